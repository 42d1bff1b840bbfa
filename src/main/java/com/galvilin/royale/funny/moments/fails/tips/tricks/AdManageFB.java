/*
 * Keeps one interstitial ad in a static field, so one screen can create and load it and another
 * can later fetch and show it.
 */
package com.galvilin.royale.funny.moments.fails.tips.tricks;

import android.app.Activity;

import com.facebook.ads.InterstitialAd;

public class AdManageFB {

	String placementID;
	Activity activity;
	private static InterstitialAd interstitialAd;

	AdManageFB(Activity activity) {
		this.activity = activity;
	}

	/**
	 * Returns null until createAd has run in this process.
	 */
	static InterstitialAd getAd() {
		return interstitialAd;
	}

	void createAd() {
		interstitialAd = new InterstitialAd(activity, "YOUR_INTERSTITIAL_PLACEMENT_ID");
		interstitialAd.loadAd();
	}
}
