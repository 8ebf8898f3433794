// Stand-in for Google Mobile Ads (com.google.android.gms.ads): an ad network that always fills, in this process; it draws no ad.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

public class InterstitialAd {
	private final String mAdUnitId;

	private InterstitialAd(String adUnitId) {
		mAdUnitId = adUnitId;
	}

	public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback callback) {
		MobileAds.post(() -> callback.onAdLoaded(new InterstitialAd(adUnitId)));
	}

	public void show(Activity activity) {
	}
}
