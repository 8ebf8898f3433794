/*
 * Checks how naomic starts, gates and shows ads, driving its static entry points on an activity
 * that NaomicTestBase builds fresh for each test. Consent is set up by writing the IAB TCF keys to
 * the default shared preferences before the entry point runs. settle() then drains what naomic
 * posts to the main looper. Results are read from the calls ShadowNaomic records and from naomic's
 * ad-loaded flags. ConsentStore.reset before each test leaves the consent form unshown, so the
 * first consent request shows it.
 */
package com.norsalio.herowarsdefense;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.preference.PreferenceManager;

import com.google.android.gms.ads.AdView;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import org.junit.Test;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.function.BooleanSupplier;

public class AdsTest extends NaomicTestBase {
	private static final String PURPOSES = "1111111111";
	/**
	 * Vendor consent string with only position 755 set: 754 zeros, then a '1'.
	 */
	private static final String VENDOR_755 = bits(755);

	//A TCF bit string: '1' at each given position (from 1), '0' elsewhere.
	private static String bits(int... positions) {
		// The array is as long as the highest position; bits(2, 4) builds four chars and gives
		// "0101".
		char[] chars = new char[Arrays.stream(positions).max().orElse(0)];
		Arrays.fill(chars, '0');
		for (int position : positions) {
			// Positions count from 1, so a position of 0 or below throws
			// ArrayIndexOutOfBoundsException.
			chars[position - 1] = '1';
		}
		return new String(chars);
	}

	//What a consent platform writes: the region, then the choices made on the form.
	private void consent(String purposeConsents, String vendorConsents, String purposeLI, String vendorLI) {
		// gdprApplies 1 puts the device in the GDPR region; commit() writes at once, so naomic
		// reads these values on its next call.
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit().putInt("IABTCF_gdprApplies", 1);
		editor.putString("IABTCF_PurposeConsents", purposeConsents).putString("IABTCF_VendorConsents", vendorConsents)
				.putString("IABTCF_PurposeLegitimateInterests", purposeLI).putString("IABTCF_VendorLegitimateInterests", vendorLI)
				.commit();
	}

	private static boolean allFullScreenAdsLoaded() {
		return naomic.IsInterstitialAdRequest() && naomic.IsRewardedAdRequest() && naomic.IsRewardedInterstitialAdRequest();
	}

	@Test
	public void outsideGdprAdsStartAndLoad() throws InterruptedException {
		// With no TCF keys written, no SetGDPRMessage call comes before the two start calls.
		naomic.OnInitializeAdmobAds();
		settle();
		assertEquals(Arrays.asList("SetInitializeBuildVersionSdk(21)", "SetDisableCountryCode(0)"), calls());
		assertTrue(allFullScreenAdsLoaded());
	}

	@Test
	public void grantedConsentShowsTheFormAndStartsAds() throws InterruptedException {
		consent(PURPOSES, VENDOR_755, "", "");
		naomic.OnInitializeAdmobAds();
		settle();
		// Consent granted: SetGDPRMessage(1) comes first, then the same two calls as outside the
		// GDPR region.
		assertEquals(Arrays.asList("SetGDPRMessage(1)", "SetInitializeBuildVersionSdk(21)", "SetDisableCountryCode(0)"), calls());
		assertEquals(ConsentInformation.ConsentStatus.OBTAINED, UserMessagingPlatform.getConsentInformation(activity).getConsentStatus());
		assertTrue(allFullScreenAdsLoaded());
	}

	@Test
	public void refusedPurposeOneStartsNoAds() throws InterruptedException {
		// The first purpose bit is '0', so the start call carries 0 and no full-screen ad is
		// requested.
		consent("0111111111", VENDOR_755, "", "");
		naomic.OnInitializeAdmobAds();
		settle();
		assertEquals(Arrays.asList("SetGDPRMessage(1)", "SetInitializeBuildVersionSdk(0)"), calls());
		assertFalse(naomic.IsInterstitialAdRequest() || naomic.IsRewardedAdRequest() || naomic.IsRewardedInterstitialAdRequest());
	}

	@Test
	public void reloadShowsTheFormAgain() throws InterruptedException {
		consent(PURPOSES, VENDOR_755, "", "");
		// The reload entry point shows the form again and reaches OBTAINED, just as initialization
		// does.
		naomic.OnReloadUmpFormUpdate();
		settle();
		assertEquals(ConsentInformation.ConsentStatus.OBTAINED, UserMessagingPlatform.getConsentInformation(activity).getConsentStatus());
	}

	@Test
	public void consentRules() throws Exception {
		// canShowAds is private, so it is reached by reflection and invoked on the activity
		// instance.
		Method canShowAds = naomic.class.getDeclaredMethod("canShowAds");
		canShowAds.setAccessible(true);
		String purposeOne = bits(1);
		//Purpose 1 takes consent with the vendor's consent; legitimate interest never stands in for it.
		consent(PURPOSES, bits(1), PURPOSES, VENDOR_755);
		// Vendor consent covers only vendor 1, so even full legitimate interest strings give
		// false.
		assertFalse((boolean) canShowAds.invoke(activity));
		consent("0111111111", VENDOR_755, PURPOSES, VENDOR_755);
		// Purpose 1 is refused while everything else is consented and legitimate, and the answer
		// is still false.
		assertFalse((boolean) canShowAds.invoke(activity));
		//Purposes 2, 7, 9 and 10: legitimate interest with the vendor's legitimate interest.
		consent(purposeOne, VENDOR_755, PURPOSES, VENDOR_755);
		assertTrue((boolean) canShowAds.invoke(activity));
		// With vendor legitimate interest empty, the purposes' legitimate interest alone is not
		// enough.
		consent(purposeOne, VENDOR_755, PURPOSES, "");
		assertFalse((boolean) canShowAds.invoke(activity));
		// Only purpose 10's legitimate interest is off, and that alone gives false.
		consent(purposeOne, VENDOR_755, "1111111110", VENDOR_755);
		assertFalse((boolean) canShowAds.invoke(activity));
		//A string shorter than the position asked for counts as no.
		consent("111111111", VENDOR_755, "", "");
		assertFalse((boolean) canShowAds.invoke(activity));
		// The vendor string ends at position 754, one short of 755, so vendor consent reads as no.
		consent(PURPOSES, bits(754), "", "");
		assertFalse((boolean) canShowAds.invoke(activity));
	}

	@Test
	public void bannerLoadsOnceHiddenAcrossTheScreenAndShowsOnRequest() throws InterruptedException {
		// Showing before any load neither loads nor requests a banner.
		naomic.OnBannerView(1);
		assertFalse(naomic.IsBannerViewAdRequest());

		naomic.OnLoadBannerViewAds();
		settle();
		AdView adView = naomic.getAdView();
		assertTrue(naomic.IsBannerViewAdRequest());
		// The loaded banner starts invisible inside mAdLayout, and mAdLayout is added under the
		// activity's content view.
		assertEquals(View.INVISIBLE, adView.getVisibility());
		assertSame(activity.mAdLayout, adView.getParent());
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertSame(content, activity.mAdLayout.getParent());
		float density = activity.getResources().getDisplayMetrics().density;
		// The adaptive width is the screen width in dp, truncated: 1080 px at density 2.625 gives
		// 411.
		assertEquals((int) (activity.getResources().getDisplayMetrics().widthPixels / density), adView.getAdSize().getWidth());

		naomic.OnBannerView(1);
		assertEquals(View.VISIBLE, adView.getVisibility());
		naomic.OnBannerView(0);
		assertEquals(View.INVISIBLE, adView.getVisibility());

		// A second load adds no view and keeps the same AdView.
		int children = content.getChildCount();
		naomic.OnLoadBannerViewAds();
		settle();
		assertEquals(children, content.getChildCount());
		assertSame(adView, naomic.getAdView());
	}

	@Test
	public void interstitialIsGoneOnceShownUntilTheNextLoads() throws InterruptedException {
		naomic.OnLoadInterstitialAds();
		settle();
		assertTrue(naomic.IsInterstitialAdRequest());
		naomic.OnInterstitialAd();
		settle();
		// Showing the interstitial clears its loaded flag.
		assertFalse(naomic.IsInterstitialAdRequest());
		naomic.IsInterstitialAd();
		settle();
		// Once IsInterstitialAd has run and settled, the next interstitial is loaded again.
		assertTrue(naomic.IsInterstitialAdRequest());
	}

	@Test
	public void admobAdsLoadOneSecondApart() {
		// idleFor advances the looper clock without real sleep. The loads are posted one second
		// apart: after 1 s only the interstitial is loaded, after 2 s the rewarded one is too, and
		// after 3 s the rewarded interstitial.
		naomic.OnLoadAdmobAds();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(Arrays.asList(true, false, false), Arrays.asList(naomic.IsInterstitialAdRequest(),
				naomic.IsRewardedAdRequest(), naomic.IsRewardedInterstitialAdRequest()));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(naomic.IsRewardedAdRequest());
		assertFalse(naomic.IsRewardedInterstitialAdRequest());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(naomic.IsRewardedInterstitialAdRequest());
	}

	//A rewarded ad asked for with none loaded: nothing completes and one loads; once loaded, it completes and is gone.
	private void assertRewardCompletesOnlyOnceLoaded(Runnable show, BooleanSupplier loaded) throws InterruptedException {
		// The first call, with none loaded, reports nothing but starts a load, seen by the flag
		// turning true.
		show.run();
		settle();
		assertEquals(Collections.emptyList(), calls());
		assertTrue(loaded.getAsBoolean());

		// The second call shows the loaded ad. It gives exactly one SetRewardedAdCompleted(1), and
		// the flag drops until the next load.
		show.run();
		settle();
		assertEquals(Collections.singletonList("SetRewardedAdCompleted(1)"), calls());
		assertFalse(loaded.getAsBoolean());
	}

	@Test
	public void rewardedVideoCompletesOnlyOnceLoaded() throws InterruptedException {
		// Both rewarded kinds go through the same check, given as the show entry point and its
		// loaded flag.
		assertRewardCompletesOnlyOnceLoaded(naomic::OnRewardedAd, naomic::IsRewardedAdRequest);
	}

	@Test
	public void rewardedInterstitialCompletesOnlyOnceLoaded() throws InterruptedException {
		assertRewardCompletesOnlyOnceLoaded(naomic::OnRewardedInterstitialAd, naomic::IsRewardedInterstitialAdRequest);
	}
}
