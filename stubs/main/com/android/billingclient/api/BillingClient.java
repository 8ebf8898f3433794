// Stand-in for Google Play Billing (com.android.billingclient.api): a store that answers unpaid, in this process.
// The store's own state (owned purchases, whether it takes payment) is static, as a real store keeps it on its side.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class BillingClient {
	public interface BillingResponseCode {
		int OK = 0;
		int USER_CANCELED = 1;
		int ITEM_ALREADY_OWNED = 7;
		int ITEM_NOT_OWNED = 8;
	}

	public interface ProductType {
		String INAPP = "inapp";
	}

	//Package-private: only the store, and a test's helper in this package, reach them.
	static final List<Purchase> sOwned = new ArrayList<>();
	static boolean sTakesPayment = false;

	private final PurchasesUpdatedListener mListener;
	private boolean mReady = false;

	private BillingClient(PurchasesUpdatedListener listener) {
		mListener = listener;
	}

	/**
	 * The context is ignored here; Play Billing uses it to bind to the Play Store service.
	 */
	public static Builder newBuilder(Context context) {
		return new Builder();
	}

	public static class Builder {
		private PurchasesUpdatedListener mListener;

		public Builder setListener(PurchasesUpdatedListener listener) {
			mListener = listener;
			return this;
		}

		public Builder enablePendingPurchases() {
			return this;
		}

		public BillingClient build() {
			return new BillingClient(mListener);
		}
	}

	static synchronized Purchase addOwnedPurchase(String productId) {
		Purchase purchase = new Purchase(productId, UUID.randomUUID().toString(), Purchase.PurchaseState.PURCHASED);
		sOwned.add(purchase);
		return purchase;
	}

	static synchronized List<Purchase> getOwnedPurchases() {
		return new ArrayList<>(sOwned);
	}

	private static synchronized Purchase findOwned(String purchaseToken, boolean remove) {
		for (Purchase purchase : sOwned) {
			if (purchase.getPurchaseToken().equals(purchaseToken)) {
				if (remove)
					sOwned.remove(purchase);
				return purchase;
			}
		}
		return null;
	}

	private static void post(Runnable runnable) {
		new Handler(Looper.getMainLooper()).post(runnable);
	}

	public void startConnection(BillingClientStateListener listener) {
		// Ready at once and set up with OK; Play Billing is ready only after its service connects.
		mReady = true;
		post(() -> listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK)));
	}

	public void endConnection() {
		mReady = false;
	}

	public boolean isReady() {
		return mReady;
	}

	/**
	 * Details are made for every product asked, holding only its id; Play Billing returns only
	 * products set up in Play Console.
	 */
	public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
		List<ProductDetails> detailsList = new ArrayList<>();
		for (QueryProductDetailsParams.Product product : params.getProductList()) {
			detailsList.add(new ProductDetails(product.getProductId()));
		}
		post(() -> listener.onProductDetailsResponse(new BillingResult(BillingResponseCode.OK), detailsList));
	}

	public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
		List<Purchase> owned = getOwnedPurchases();
		post(() -> listener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK), owned));
	}

	/**
	 * No purchase screen: the answer follows the owned list and sTakesPayment, and the returned
	 * result is always OK.
	 */
	public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
		String productId = params.getProductDetailsParamsList().get(0).getProductDetails().getProductId();
		int responseCode;
		List<Purchase> purchases = null;
		synchronized (BillingClient.class) {
			boolean owned = false;
			for (Purchase purchase : sOwned) {
				owned |= purchase.getProducts().contains(productId);
			}
			if (owned) {
				responseCode = BillingResponseCode.ITEM_ALREADY_OWNED;
			} else if (!sTakesPayment) {
				responseCode = BillingResponseCode.USER_CANCELED;
			} else {
				responseCode = BillingResponseCode.OK;
				purchases = new ArrayList<>();
				purchases.add(addOwnedPurchase(productId));
			}
		}
		BillingResult result = new BillingResult(responseCode);
		List<Purchase> updated = purchases;
		post(() -> mListener.onPurchasesUpdated(result, updated));
		return new BillingResult(BillingResponseCode.OK);
	}

	public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
		Purchase purchase = findOwned(params.getPurchaseToken(), false);
		if (purchase != null)
			purchase.acknowledge();
		int responseCode = purchase != null ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED;
		post(() -> listener.onAcknowledgePurchaseResponse(new BillingResult(responseCode)));
	}

	public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
		String purchaseToken = params.getPurchaseToken();
		int responseCode = findOwned(purchaseToken, true) != null ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED;
		post(() -> listener.onConsumeResponse(new BillingResult(responseCode), purchaseToken));
	}
}
