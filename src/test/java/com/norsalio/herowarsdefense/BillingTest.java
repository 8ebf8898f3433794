/*
 * Checks naomic's purchase handling against the in-process billing store, which tests prime
 * through BillingStore and NaomicTestBase empties before each test. By default the store answers
 * USER_CANCELED; after setTakesPayment(true), launchBillingFlow records an owned purchase and
 * answers OK. Delivered items show up as Purchases(n) calls recorded by ShadowNaomic, and consumed
 * ones leave the store's owned list, so the tests check both.
 */
package com.norsalio.herowarsdefense;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.BillingStore;
import com.android.billingclient.api.Purchase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

public class BillingTest extends NaomicTestBase {
	/**
	 * With receiptCheck false, OnUsingPurchaseToken(0) runs before settle(), so the store's posted
	 * answers already see receipt checking off.
	 */
	private void setUpBilling(boolean receiptCheck) throws InterruptedException {
		naomic.OnInitInAppBillingService();
		if (!receiptCheck)
			naomic.OnUsingPurchaseToken(0);
		settle();
	}

	@Test
	public void setupConnectsAndAnswersForEveryStoreItem() throws InterruptedException {
		setUpBilling(true);
		for (String itemId : naomic.c_strGameStoreItemID) {
			assertEquals(itemId, activity.GetProductDetails(itemId).getProductId());
		}
		// Setup with nothing owned reports nothing to the game.
		assertEquals(Collections.emptyList(), calls());
	}

	@Test
	public void paidItemReachesTheGameAndIsConsumed() throws InterruptedException {
		setUpBilling(false);
		BillingStore.setTakesPayment(true);
		naomic.OnRequest(2);
		settle();
		assertEquals(Collections.singletonList("Purchases(2)"), calls());
		// The purchase was consumed after delivery, so the store owns nothing.
		assertEquals(Collections.emptyList(), BillingStore.getOwnedPurchases());
	}

	@Test
	public void unpaidOrUnknownItemReachesNothing() throws InterruptedException {
		setUpBilling(false);
		// The store still takes no payment, so this request is cancelled and reaches nothing.
		naomic.OnRequest(2);
		settle();
		BillingStore.setTakesPayment(true);
		// HANDLER_ITEM_MAX's ordinal and -1 lie outside the item list; even with a paying store,
		// neither reports an item nor leaves a purchase.
		naomic.OnRequest(naomic.eGameInBillingItem.HANDLER_ITEM_MAX.ordinal());
		naomic.OnRequest(-1);
		settle();
		assertEquals(Collections.emptyList(), calls());
		assertEquals(Collections.emptyList(), BillingStore.getOwnedPurchases());
	}

	@Test
	public void requestBeforeSetupStartsNoFlowAndSetsUpBilling() throws InterruptedException {
		BillingStore.setTakesPayment(true);
		naomic.OnRequest(2);
		settle();
		assertEquals(Collections.emptyList(), calls());
		// Before setup the request buys nothing, yet product details exist afterwards, so the
		// request started billing setup.
		assertNotNull(activity.GetProductDetails(naomic.ITEM03));
	}

	@Test
	public void eventPremiumPackBuysItsItemAndReportsTheRequestedIndex() throws InterruptedException {
		setUpBilling(false);
		// With the event pack set, request 1 buys the product at index 38.
		naomic.SetEventPremiumPack();
		BillingStore.setTakesPayment(true);
		naomic.OnRequest(1);
		// runOneTask runs only the store's purchase answer, so the purchase is still owned when it
		// is checked.
		shadowOf(Looper.getMainLooper()).runOneTask();
		assertEquals(naomic.c_strGameStoreItemID[38], BillingStore.getOwnedPurchases().get(0).getProducts().get(0));
		settle();
		// The game hears the requested index 1, not 38.
		assertEquals(Collections.singletonList("Purchases(1)"), calls());
	}

	@Test
	public void receiptCheckRefusesWithoutKeyUntilTheGameValidates() throws InterruptedException {
		setUpBilling(true);
		BillingStore.setTakesPayment(true);
		naomic.OnRequest(2);
		settle();
		// With receipt checking on and no key, the purchase fails with a toast, reports nothing
		// and is not left owned.
		assertEquals("Error IOException Purchase.", ShadowToast.getTextOfLatestToast());
		assertEquals(Collections.emptyList(), calls());
		assertEquals(Collections.emptyList(), BillingStore.getOwnedPurchases());

		// OnPurchaseToken reports the held purchase at once, without settle().
		naomic.OnPurchaseToken();
		assertEquals(Collections.singletonList("Purchases(2)"), calls());
	}

	@Test
	public void ownedPurchaseIsRestoredAtSetupAndOnHistoryQueries() throws InterruptedException {
		BillingStore.addOwnedPurchase(naomic.c_strGameStoreItemID[4]);
		setUpBilling(false);
		// A purchase owned before setup is reported during setup itself.
		assertEquals(Collections.singletonList("Purchases(4)"), calls());

		BillingStore.addOwnedPurchase(naomic.c_strGameStoreItemID[20]);
		BillingStore.addOwnedPurchase(naomic.c_strGameStoreItemID[33]);
		naomic.OnPurchasesHistory();
		settle();
		BillingStore.addOwnedPurchase(naomic.c_strGameStoreItemID[6]);
		naomic.OnResetConsumeItem();
		settle();
		// Purchases added later surface through the history query and the consume reset, in the
		// order they were owned, and every one ends consumed.
		assertEquals(Arrays.asList("Purchases(4)", "Purchases(20)", "Purchases(33)", "Purchases(6)"), calls());
		assertEquals(Collections.emptyList(), BillingStore.getOwnedPurchases());
	}

	@Test
	public void processedTokenIsOnlyConsumed() throws InterruptedException {
		Purchase purchase = BillingStore.addOwnedPurchase(naomic.c_strGameStoreItemID[4]);
		// The token is stored as true in BillingPrefs, so setup consumes the purchase without
		// reporting it.
		activity.getSharedPreferences("BillingPrefs", Context.MODE_PRIVATE).edit()
				.putBoolean(purchase.getPurchaseToken(), true).commit();
		setUpBilling(false);
		assertEquals(Collections.emptyList(), calls());
		assertEquals(Collections.emptyList(), BillingStore.getOwnedPurchases());
	}

	@Test
	public void consumeItemsConsumesTheLastPurchase() throws InterruptedException {
		setUpBilling(false);
		BillingStore.setTakesPayment(true);
		naomic.OnRequest(2);
		shadowOf(Looper.getMainLooper()).runOneTask();	//the store's answer: the purchase is handled, acknowledgement pending.
		// The purchase leaves the store during OnConsumeItems itself, because the stub removes it
		// when consumeAsync is called, before any posted answer runs.
		naomic.OnConsumeItems();
		assertEquals(Collections.emptyList(), BillingStore.getOwnedPurchases());
	}

	@Test
	public void itemStillOwnedIsQueriedAgainAndHandled() throws InterruptedException {
		setUpBilling(false);
		// Already owned: launchBillingFlow answers ITEM_ALREADY_OWNED with no purchases. naomic
		// then queries purchases again, reports item 2 and consumes it.
		BillingStore.addOwnedPurchase(naomic.c_strGameStoreItemID[2]);
		naomic.OnRequest(2);
		settle();
		assertEquals(Collections.singletonList("Purchases(2)"), calls());
		assertEquals(Collections.emptyList(), BillingStore.getOwnedPurchases());
	}

	@Test
	public void purchaseNotPurchasedIsLeftAlone() throws InterruptedException {
		setUpBilling(false);
		Purchase pending = new Purchase(naomic.c_strGameStoreItemID[2], "pending-token", Purchase.PurchaseState.PENDING);
		// A PENDING purchase given straight to the listener is neither acknowledged nor reported.
		activity.HandlePurchaseListener(new BillingResult(BillingClient.BillingResponseCode.OK), Collections.singletonList(pending));
		settle();
		assertFalse(pending.isAcknowledged());
		assertEquals(Collections.emptyList(), calls());
	}
}
