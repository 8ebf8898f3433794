// Stand-in for Google Play Billing (com.android.billingclient.api): a store that answers unpaid, in this process.
package com.android.billingclient.api;

public class ProductDetails {
	private final String mProductId;

	ProductDetails(String productId) {
		mProductId = productId;
	}

	public String getProductId() {
		return mProductId;
	}
}
