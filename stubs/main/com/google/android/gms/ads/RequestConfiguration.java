// Stand-in for Google Mobile Ads (com.google.android.gms.ads): an ad network that always fills, in this process; it draws no ad.
package com.google.android.gms.ads;

public class RequestConfiguration {
	public static final int TAG_FOR_CHILD_DIRECTED_TREATMENT_UNSPECIFIED = -1;
	public static final int TAG_FOR_CHILD_DIRECTED_TREATMENT_FALSE = 0;

	private final int mTagForChildDirectedTreatment;

	private RequestConfiguration(int tagForChildDirectedTreatment) {
		mTagForChildDirectedTreatment = tagForChildDirectedTreatment;
	}

	public static class Builder {
		private int mTag = TAG_FOR_CHILD_DIRECTED_TREATMENT_UNSPECIFIED;

		public Builder setTagForChildDirectedTreatment(int tag) {
			mTag = tag;
			return this;
		}

		public RequestConfiguration build() {
			return new RequestConfiguration(mTag);
		}
	}
}
