// Stand-in for Google Mobile Ads (com.google.android.gms.ads): an ad network that always fills, in this process; it draws no ad.
package com.google.android.gms.ads.rewardedinterstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedInterstitialAd {
	private final String mAdUnitId;
	private FullScreenContentCallback mCallback;

	private RewardedInterstitialAd(String adUnitId) {
		mAdUnitId = adUnitId;
	}

	public static void load(Context context, String adUnitId, AdRequest adRequest, RewardedInterstitialAdLoadCallback callback) {
		MobileAds.post(() -> callback.onAdLoaded(new RewardedInterstitialAd(adUnitId)));
	}

	public void setFullScreenContentCallback(FullScreenContentCallback callback) {
		mCallback = callback;
	}

	//The ad plays to its end: the user earns one reward, then the ad is dismissed.
	public void show(Activity activity, OnUserEarnedRewardListener listener) {
		FullScreenContentCallback callback = mCallback;
		MobileAds.post(() -> {
			listener.onUserEarnedReward(() -> 1);
			if (callback != null)
				callback.onAdDismissedFullScreenContent();
		});
	}
}
