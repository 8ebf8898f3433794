// Stand-in for Google Play Billing (com.android.billingclient.api): a store that answers unpaid, in this process.
package com.android.billingclient.api;

public class ConsumeParams {
	private final String mPurchaseToken;

	private ConsumeParams(String purchaseToken) {
		mPurchaseToken = purchaseToken;
	}

	public String getPurchaseToken() {
		return mPurchaseToken;
	}

	public static Builder newBuilder() {
		return new Builder();
	}

	public static class Builder {
		private String mPurchaseToken;

		public Builder setPurchaseToken(String purchaseToken) {
			mPurchaseToken = purchaseToken;
			return this;
		}

		public ConsumeParams build() {
			return new ConsumeParams(mPurchaseToken);
		}
	}
}
