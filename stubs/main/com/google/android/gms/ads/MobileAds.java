// Stand-in for Google Mobile Ads (com.google.android.gms.ads): an ad network that always fills, in this process; it draws no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
	private static RequestConfiguration sRequestConfiguration = new RequestConfiguration.Builder().build();

	public static void initialize(Context context, OnInitializationCompleteListener listener) {
		post(() -> listener.onInitializationComplete(new InitializationStatus() {}));
	}

	public static void setRequestConfiguration(RequestConfiguration requestConfiguration) {
		sRequestConfiguration = requestConfiguration;
	}

	//Callbacks reach the app on the main thread, as the real SDK delivers them.
	public static void post(Runnable runnable) {
		new Handler(Looper.getMainLooper()).post(runnable);
	}
}
