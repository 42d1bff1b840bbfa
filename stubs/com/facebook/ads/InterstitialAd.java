/* Stand-in for the ad service's SDK (com.facebook.ads): not the real library; only what this app calls. */
package com.facebook.ads;

import android.content.Context;

/** A full-screen ad: loadAd makes it ready at once; show uses it up. */
public class InterstitialAd implements Ad {
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
    }

    public void loadAd() {
        loaded = true;
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /** Stands in for the full-screen ad; an ad is shown once. */
    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        return true;
    }
}
