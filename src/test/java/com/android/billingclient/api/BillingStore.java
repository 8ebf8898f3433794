package com.android.billingclient.api;

import java.util.List;

//Tests' own access to the billing stand-in's store: only tests make it take payment or hold earlier purchases.
public final class BillingStore {
	private BillingStore() {
	}

	//The store takes payment in launchBillingFlow (false: nobody pays).
	public static void setTakesPayment(boolean takesPayment) {
		synchronized (BillingClient.class) {
			BillingClient.sTakesPayment = takesPayment;
		}
	}

	//Records a paid purchase made earlier that is still owned.
	public static Purchase addOwnedPurchase(String productId) {
		return BillingClient.addOwnedPurchase(productId);
	}

	public static List<Purchase> getOwnedPurchases() {
		return BillingClient.getOwnedPurchases();
	}

	public static void reset() {
		synchronized (BillingClient.class) {
			BillingClient.sOwned.clear();
			BillingClient.sTakesPayment = false;
		}
	}
}
