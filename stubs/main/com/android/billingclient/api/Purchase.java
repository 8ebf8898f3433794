// Stand-in for Google Play Billing (com.android.billingclient.api): a store that answers unpaid, in this process.
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public class Purchase {
	public interface PurchaseState {
		int UNSPECIFIED_STATE = 0;
		int PURCHASED = 1;
		int PENDING = 2;
	}

	private final String mProductId;
	private final String mPurchaseToken;
	private final int mPurchaseState;
	private boolean mAcknowledged = false;

	public Purchase(String productId, String purchaseToken, int purchaseState) {
		mProductId = productId;
		mPurchaseToken = purchaseToken;
		mPurchaseState = purchaseState;
	}

	void acknowledge() {
		mAcknowledged = true;
	}

	public List<String> getProducts() {
		return Collections.singletonList(mProductId);
	}

	public String getPurchaseToken() {
		return mPurchaseToken;
	}

	public int getPurchaseState() {
		return mPurchaseState;
	}

	public boolean isAcknowledged() {
		return mAcknowledged;
	}
}
