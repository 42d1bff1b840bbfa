/* Stand-in for the video player service's API (com.google.android.youtube.player): not the real library; only what this app calls. */
package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A view that holds a player; this app plays through YouTubePlayerSupportFragment instead. */
public class YouTubePlayerView extends FrameLayout {
    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
