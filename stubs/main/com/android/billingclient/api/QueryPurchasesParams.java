// Stand-in for Google Play Billing (com.android.billingclient.api): a store that answers unpaid, in this process.
package com.android.billingclient.api;

public class QueryPurchasesParams {
	private final String mProductType;

	private QueryPurchasesParams(String productType) {
		mProductType = productType;
	}

	public static Builder newBuilder() {
		return new Builder();
	}

	public static class Builder {
		private String mProductType;

		public Builder setProductType(String productType) {
			mProductType = productType;
			return this;
		}

		public QueryPurchasesParams build() {
			return new QueryPurchasesParams(mProductType);
		}
	}
}
