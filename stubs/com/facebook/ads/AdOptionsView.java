/* Stand-in for the ad service's SDK (com.facebook.ads): not the real library; only what this app calls. */
package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

/** The small label that leads to the ad's options. */
public class AdOptionsView extends TextView {
    public AdOptionsView(Context context, NativeAd nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
        setText("AdChoices");
    }
}
