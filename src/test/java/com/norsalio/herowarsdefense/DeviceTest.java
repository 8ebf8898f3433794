/*
 * Checks naomic's device-facing entry points: the device id and language handed to the game, the
 * clipboard, network state, the notification permission, toasts, the fully drawn report and
 * teardown. Each test sets device state through Robolectric shadows or Settings and calls the
 * entry point. It then reads back either ShadowNaomic's recorded calls or the shadow's own record.
 */
package com.norsalio.herowarsdefense;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.provider.Settings;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public class DeviceTest extends NaomicTestBase {
	@Test
	public void deviceDataReachesTheGame() throws Exception {
		Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
		Locale.setDefault(Locale.KOREA);
		// m_Executor is static, so it is read with a null target, and it is read before
		// OnExecutor's task shuts it down.
		ExecutorService executor = (ExecutorService) field(null, "m_Executor");
		naomic.OnExecutor();
		assertTrue(executor.awaitTermination(5, TimeUnit.SECONDS));	//The task shuts its executor down as it ends.
		settle();
		//The game loads its data with the device's UUID: GetUUID reaches it first.
		assertEquals(Arrays.asList("GetUUID(a1b2c3)", "SetLoadDatas()"), calls());

		// Clears the recorded calls, so the next check sees only what follows.
		ShadowNaomic.reset();
		naomic.OnGetUniqueDeviceID();
		activity.GetLanguageCode();
		activity.InitializeBuildVersionSdk();
		settle();
		// Locale.KOREA gives the tag "ko-KR", and the Settings device id reaches GetUUID
		// unchanged.
		assertEquals(Arrays.asList("GetUUID(a1b2c3)", "GetLanguage(ko-KR)", "SetInitializeBuildVersionSdk(19)"), calls());
	}

	@Test
	public void clipboardHoldsTheText() throws InterruptedException {
		// The clipboard manager is fetched and settled first; SetClipboardText then writes the
		// primary clip read back below.
		naomic.OnGetClipBoardManager();
		settle();
		naomic.SetClipboardText("abc");
		ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
		assertEquals("abc", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
	}

	@Test
	public void networkIsConnectedOnlyWithValidatedInternet() {
		ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);
		NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
		shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
		shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
		shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
		// An active network with both INTERNET and VALIDATED counts as connected.
		naomic.SetIsConnectedNetwork();
		assertTrue(naomic.IsConnectedNetwork());

		shadowOf(connectivity).setActiveNetworkInfo(null);
		// With no active network the state turns false; SetIsConnectedNetwork re-reads it before
		// each check.
		naomic.SetIsConnectedNetwork();
		assertFalse(naomic.IsConnectedNetwork());
	}

	@Test
	public void notificationPermissionIsRequestedOnlyWhenNotGranted() {
		shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
		naomic.DrawRequestPermissions();
		// With the permission granted, no request is made.
		assertNull(shadowOf(activity).getLastRequestedPermission());

		shadowOf(activity.getApplication()).denyPermissions(Manifest.permission.POST_NOTIFICATIONS);
		naomic.DrawRequestPermissions();
		ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
		// With it denied, POST_NOTIFICATIONS alone is requested, with request code 101.
		assertEquals(101, request.requestCode);
		assertArrayEquals(new String[] {Manifest.permission.POST_NOTIFICATIONS}, request.requestedPermissions);
	}

	@Test
	public void toastShowsLong() {
		naomic.DrawTextToast("Hello");
		assertEquals("Hello", ShadowToast.getTextOfLatestToast());
		assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
	}

	@Test
	public void gameDataLoadedReportsFullyDrawn() {
		naomic.OnGameDataLoaded();
		assertTrue(shadowOf(activity).getReportFullyDrawn());
	}

	@Test
	public void videoSwitchTellsTheGameNoVideo() {
		naomic.IsVideo();
		// IsVideo answers the game with SetVideoUse(0) right away, with no settle() needed.
		assertEquals(Collections.singletonList("SetVideoUse(0)"), calls());
	}

	@Test
	public void destroyEndsBillingAndShutsTheExecutorDown() throws Exception {
		naomic.OnInitInAppBillingService();
		settle();
		BillingClient billingClient = (BillingClient) field(activity, "mBillingClient");
		ExecutorService executor = (ExecutorService) field(null, "m_Executor");
		assertTrue(billingClient.isReady());
		// destroy() runs the activity's teardown, which ends the billing connection and shuts the
		// static executor down.
		controller.destroy();
		assertFalse(billingClient.isReady());
		assertTrue(executor.isShutdown());
	}
}
