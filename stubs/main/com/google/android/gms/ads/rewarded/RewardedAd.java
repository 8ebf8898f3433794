// Stand-in for Google Mobile Ads (com.google.android.gms.ads): an ad network that always fills, in this process; it draws no ad.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd {
	private final String mAdUnitId;

	private RewardedAd(String adUnitId) {
		mAdUnitId = adUnitId;
	}

	public static void load(Context context, String adUnitId, AdRequest adRequest, RewardedAdLoadCallback callback) {
		MobileAds.post(() -> callback.onAdLoaded(new RewardedAd(adUnitId)));
	}

	//The ad plays to its end: the user earns one reward.
	public void show(Activity activity, OnUserEarnedRewardListener listener) {
		MobileAds.post(() -> listener.onUserEarnedReward(() -> 1));
	}
}
