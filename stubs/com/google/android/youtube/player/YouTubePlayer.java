/* Stand-in for the video player service's API (com.google.android.youtube.player): not the real library; only what this app calls. */
package com.google.android.youtube.player;

/** A player that plays one video at a time. */
public interface YouTubePlayer {
    void loadVideo(String videoId);

    /** Something that can make a player for a key. */
    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }
}
