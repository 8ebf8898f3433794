// Stand-in for Google Mobile Ads (com.google.android.gms.ads): an ad network that always fills, in this process; it draws no ad.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
	private final int mWidth;
	private final int mHeight;

	public AdSize(int width, int height) {
		mWidth = width;
		mHeight = height;
	}

	//An anchored banner spans the given width (dp); its height grows with it, from 50 to 90 dp.
	public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
		return new AdSize(width, Math.max(50, Math.min(90, width / 8)));
	}

	public int getWidth() {
		return mWidth;
	}
}
