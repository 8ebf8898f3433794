/*
 * Hosts the Cocos2d-x game and connects its native side to Android services: AdMob banner,
 * interstitial, rewarded and rewarded-interstitial ads, UMP consent, Play Billing in-app
 * purchases, Play Games sign-in and leaderboards, clipboard, device ID, locale and network state.
 * Native code calls the static entry points, and most of them hop to the UI thread through
 * runOnUiThread on the static appActivity before calling an instance method. Results go back
 * through the native methods, such as Purchases, SetRewardedAdCompleted, GetUUID and
 * SendPurchaseToken. Each ad format keeps a single static slot that is filled on load and cleared
 * on show. The billing client, its listeners and the product list are all built by
 * initInAppBillingService, and a purchase can only start once product details have arrived.
 */
package com.norsalio.herowarsdefense;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.preference.PreferenceManager;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.LeaderboardsClient;
import com.google.android.gms.games.Player;
import com.google.android.gms.games.PlayersClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.google.api.client.googleapis.auth.oauth2.GoogleCredential;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * Cocos2dxActivity supplies the GL surface and the game loop; this subclass adds the service
 * bridges on top of it.
 */
public class naomic extends Cocos2dxActivity {

	/**
	 * Assigned in onCreate only when the activity is the task root. Every static bridge method
	 * reaches instance state through this field, so each of them relies on that assignment having
	 * happened.
	 */
	public static naomic appActivity;
	private static Cocos2dxActivity activity;
	public RelativeLayout mAdLayout;

	private Boolean bUnityTestMode = false;
	private static final String c_strUnityGameID = "UNITY_GAME_ID";

	/**
	 * The default is ID_VIDEO_ADMOB; OnUsingVideoAdsID switches it to ID_VIDEO_UNITY when it
	 * receives 1.
	 */
	public enum eVideoAdsID{ID_VIDEO_ADMOB, ID_VIDEO_UNITY};

	//In AppBilling ID.
	public static final String[] c_strGameStoreItemID = {
			"com.norsalio.herowarsdefense.item01_v2",
			"com.norsalio.herowarsdefense.item02",
			"com.norsalio.herowarsdefense.item03",
			"com.norsalio.herowarsdefense.item04",
			"com.norsalio.herowarsdefense.item05",
			"com.norsalio.herowarsdefense.item06",
			"com.norsalio.herowarsdefense.item11_v2",
			"com.norsalio.herowarsdefense.item12",
			"com.norsalio.herowarsdefense.item13",
			"com.norsalio.herowarsdefense.item14",
			"com.norsalio.herowarsdefense.item15",
			"com.norsalio.herowarsdefense.item16",
			"com.norsalio.herowarsdefense.item101",
			"com.norsalio.herowarsdefense.item102",
			"com.norsalio.herowarsdefense.item103",
			"com.norsalio.herowarsdefense.item104",
			"com.norsalio.herowarsdefense.item105",
			"com.norsalio.herowarsdefense.item106",
			"com.norsalio.herowarsdefense.item107",
			"com.norsalio.herowarsdefense.item108",
			"com.norsalio.herowarsdefense.item109",
			"com.norsalio.herowarsdefense.item110",
			"com.norsalio.herowarsdefense.item111",
			"com.norsalio.herowarsdefense.item112",
			"com.norsalio.herowarsdefense.item113",
			"com.norsalio.herowarsdefense.item114",
			"com.norsalio.herowarsdefense.item115",
			"com.norsalio.herowarsdefense.item116",
			"com.norsalio.herowarsdefense.item117",
			"com.norsalio.herowarsdefense.item118",
			"com.norsalio.herowarsdefense.item119",
			"com.norsalio.herowarsdefense.item120",
			"com.norsalio.herowarsdefense.item121",
			"com.norsalio.herowarsdefense.item122",
			"com.norsalio.herowarsdefense.item123",
			"com.norsalio.herowarsdefense.item124",
			"com.norsalio.herowarsdefense.item125",
			"com.norsalio.herowarsdefense.item126",
			"com.norsalio.herowarsdefense.item1001",
			"com.norsalio.herowarsdefense.item1002",
			"com.norsalio.herowarsdefense.item1003",
			"com.norsalio.herowarsdefense.item1004",
			"com.norsalio.herowarsdefense.item1005",
			"com.norsalio.herowarsdefense.item1006",
			"com.norsalio.herowarsdefense.item1007",
			"com.norsalio.herowarsdefense.item1008",
			"com.norsalio.herowarsdefense.item1009",
			"com.norsalio.herowarsdefense.item1010",
			"com.norsalio.herowarsdefense.item1011",
			"com.norsalio.herowarsdefense.item1012"
	};

	//In AppBilling 아이템 접두사.
	public static String ITEM01 = c_strGameStoreItemID[0];
	/**
	 * The ITEM fields start as one-to-one aliases of c_strGameStoreItemID in order, 50 entries at
	 * indices 0 to 49, matching the eGameInBillingItem ordinals. setEventPremiumPack later points
	 * many of them at shared products, and OnRequest and SetSkuDetailList always read the current
	 * values.
	 */
	public static String ITEM02 = c_strGameStoreItemID[1];
	public static String ITEM03 = c_strGameStoreItemID[2];
	public static String ITEM04 = c_strGameStoreItemID[3];
	public static String ITEM05 = c_strGameStoreItemID[4];
	public static String ITEM06 = c_strGameStoreItemID[5];
	public static String ITEM11 = c_strGameStoreItemID[6];
	public static String ITEM12 = c_strGameStoreItemID[7];
	public static String ITEM13 = c_strGameStoreItemID[8];
	public static String ITEM14 = c_strGameStoreItemID[9];
	public static String ITEM15 = c_strGameStoreItemID[10];
	public static String ITEM16 = c_strGameStoreItemID[11];
	public static String ITEM101 = c_strGameStoreItemID[12];
	public static String ITEM102 = c_strGameStoreItemID[13];
	public static String ITEM103 = c_strGameStoreItemID[14];
	public static String ITEM104 = c_strGameStoreItemID[15];
	public static String ITEM105 = c_strGameStoreItemID[16];
	public static String ITEM106 = c_strGameStoreItemID[17];
	public static String ITEM107 = c_strGameStoreItemID[18];
	public static String ITEM108 = c_strGameStoreItemID[19];
	public static String ITEM109 = c_strGameStoreItemID[20];
	public static String ITEM110 = c_strGameStoreItemID[21];
	public static String ITEM111 = c_strGameStoreItemID[22];
	public static String ITEM112 = c_strGameStoreItemID[23];
	public static String ITEM113 = c_strGameStoreItemID[24];
	public static String ITEM114 = c_strGameStoreItemID[25];
	public static String ITEM115 = c_strGameStoreItemID[26];
	public static String ITEM116 = c_strGameStoreItemID[27];
	public static String ITEM117 = c_strGameStoreItemID[28];
	public static String ITEM118 = c_strGameStoreItemID[29];
	public static String ITEM119 = c_strGameStoreItemID[30];
	public static String ITEM120 = c_strGameStoreItemID[31];
	public static String ITEM121 = c_strGameStoreItemID[32];
	public static String ITEM122 = c_strGameStoreItemID[33];
	public static String ITEM123 = c_strGameStoreItemID[34];
	public static String ITEM124 = c_strGameStoreItemID[35];
	public static String ITEM125 = c_strGameStoreItemID[36];
	public static String ITEM126 = c_strGameStoreItemID[37];
	public static String ITEM1001 = c_strGameStoreItemID[38];
	public static String ITEM1002 = c_strGameStoreItemID[39];
	public static String ITEM1003 = c_strGameStoreItemID[40];
	public static String ITEM1004 = c_strGameStoreItemID[41];
	public static String ITEM1005 = c_strGameStoreItemID[42];
	public static String ITEM1006 = c_strGameStoreItemID[43];
	public static String ITEM1007 = c_strGameStoreItemID[44];
	public static String ITEM1008 = c_strGameStoreItemID[45];
	public static String ITEM1009 = c_strGameStoreItemID[46];
	public static String ITEM1010 = c_strGameStoreItemID[47];
	public static String ITEM1011 = c_strGameStoreItemID[48];
	public static String ITEM1012 = c_strGameStoreItemID[49];

	//AdMob 관련 접두사.
	private static String c_strAdMobAppID = "ADMOB_APP_ID";
	/**
	 * Each of these is passed unchanged as the ad unit ID to the matching load call below.
	 */
	private static String c_strAdMobBannerID = "ADMOB_BANNER_AD_UNIT_ID";
	private static String c_strAdMobInterstitialID = "ADMOB_INTERSTITIAL_AD_UNIT_ID";
	private static String c_strAdMobRewardedInterstitialID = "ADMOB_REWARDED_INTERSTITIAL_AD_UNIT_ID";
	private static String c_strAdMobFullRewardID = "ADMOB_REWARDED_AD_UNIT_ID";

	//Unity Ads 관련 접두사.
	private static String c_strAndroidInterstitialID = "Android_Interstitial";
	private static String c_strAndroidRewardedID = "Android_Rewarded";

	//AdMob InterstitialAd 관련 변수.
	private static InterstitialAd mInterstitialAd;
	private static boolean bInterstitialAd = false;
	//AdMob AdLoader 관련 변수.
	private static RewardedAd mRewardedVideoAd;
	/**
	 * Each ad slot holds at most one loaded ad. The Load methods return early while a slot is
	 * non-null, and the show methods null the slot right after show, so the next check or show
	 * starts a fresh load.
	 */
	private static RewardedInterstitialAd mRewardedInterstitialAd;
	//AdMob BannerView 관련 변수.
	private static AdView mAdView;
	//Play Game SignIn 관련 변수.
	private static final int RC_SIGN_IN = 9001;
	/**
	 * RC_SIGN_IN is the only request code checked in onActivityResult; RC_LEADERBOARD_UI is only
	 * passed when launching the leaderboard screen.
	 */
	private static final int RC_LEADERBOARD_UI = 9004;
	/**
	 * Stays null until PlayGameGoogleSignIn or PlayGamestartSignInIntent builds it.
	 * PlayGamesignInSilently returns at once while it is null, so silent sign-in on resume works
	 * only after an explicit sign-in has created the client in this process.
	 */
	private static GoogleSignInClient mGoogleSignInClient = null;
	/**
	 * Both are set by onConnected after a successful silent sign-in. The score and leaderboard
	 * calls return without effect while mLeaderboardsClient is null.
	 */
	private static LeaderboardsClient mLeaderboardsClient = null;
	private static PlayersClient mPlayersClient = null;
	//Permission Request 관련 접두사.
	private static final int REQ_POST_NOTIFICATIONS = 101;
	/**
	 * Holds the same object as appActivity; the leaderboard and sign-in paths cast it back to
	 * naomic to start activities for a result.
	 */
	private static Context mCurrentContext = null;
	//게임 스타트 시간 변수.
	private static int m_iGameStartTick = 0;	//사용은 안함.

	/**
	 * 1 sends purchases through SetAccessPurchaseToken for server receipt checks; any other value
	 * reports them straight to the game through setPurchase.
	 */
	private static int m_iUsingPurchaseToken = 1;	//1 - 영수증 검증 사용, 그 외 - 사용 안함.
	/**
	 * Holds the ordinal last requested through OnRequest or OnLoadPurchaseID. setPurchase reports
	 * it instead of the matched array index in event mode, because several slots then share one
	 * product ID and the product alone cannot tell which slot was bought.
	 */
	private static int m_iPurchaseID = 0;
	/**
	 * Set to true by setEventPremiumPack; it switches how setPurchase chooses the index it
	 * reports.
	 */
	private static boolean m_bEventPremiumPack = false;
	private static eVideoAdsID m_eUsingVideoAdsID = eVideoAdsID.ID_VIDEO_ADMOB;

	/**
	 * Cached result that only SetIsConnectedNetwork refreshes. IsConnectedNetwork returns false
	 * until the first check runs and afterwards returns the last computed state.
	 */
	private static boolean mbIsConnectedNetwork = false;
	/**
	 * Stays null until GetClipBoardManager's runnable runs on the UI thread; SetClipboardText
	 * dereferences it, so OnGetClipBoardManager has to complete first.
	 */
	private static ClipboardManager mClipboard;

	/**
	 * A single-thread executor used for one task. runExecutorTask shuts it down and nulls it after
	 * that task, and onCreate creates it again only when it is null or shut down.
	 */
	private static ExecutorService m_Executor = null;

	/**
	 * Assigned in OnConsentInfoUpdate. OnLoadUmpForm is reached from that method's success
	 * listener, so the field is already set when the form callback reads it.
	 */
	private ConsentInformation consentInformation;

	//get View 관련 메소드.
	public static AdView getAdView() {
		return mAdView;
	}

	public static InterstitialAd getInterstitialAd() {
		return mInterstitialAd;
	}

	public static RewardedInterstitialAd getRewardedInterstitialAd() {
		return mRewardedInterstitialAd;
	}

	public static RewardedAd getRewardedVideoAd() {
		return mRewardedVideoAd;
	}

	public static Context getCurrentContext() {
		return mCurrentContext;
	}

	/**
	 * These native callbacks carry results from Java back into the game: ad availability and
	 * completion, consent flags, purchase index or verification URL, UUID and language.
	 */
	public static native void SetInterstitialAdUse(int iUse);
	public static native void SetRewardedAdUse(int iUse);
	public static native void SetRewardedAdCompleted(int iCompleted);
	public static native void SetInitializeBuildVersionSdk(int iSdk);
	public static native void SetInitializeAdmobAds(int iInit);
	public static native void SetDisableCountryCode(int iSetRequest);
	public static native void SetGDPRMessage(int iRequest);
	public static native void SetVideoCompleted(int iCompleted);
	public static native void SetLoadDatas();
	public static native void IsUsingPurchaseToken();
	public static native void SendPurchaseToken(String strPurchaseToken);	//영수증 검증 URL을 코코스로 보냄.
	public static native void Purchases(int iPurchaseID);	//구매한 아이템 인덱스를 코코스로 보냄.
	public static native void OnContentDismiss(int iIsDismiss);
	public static native void OnContentShow(int iIsShow);
	public static native void GetLanguage(String strLanguage);
	public static native void GetUUID(String strUUID);
	public static native void PurchasesError(int iError);
	public static native void PurchasesMessage(int iPurchaseMessage);
	//InApp Rewarded
	public static native void GetUsingVideoAdsID();
	public static native void SetVideoUse(int iUse);
	//OffWall Rewarded
	public static native void GetOfferwallEarn(int iEarn);
	public static native void SetOfferwallUse(int iUse);

	@Override
    public final void onCreate(Bundle savedInstanceState) {
		// Placed before super.onCreate so the flag is already set while the base activity performs
		// its setup.
		super.setEnableVirtualButton(false);
		super.onCreate(savedInstanceState);

		// 태스크가 루트가 아닌 경우 재초기화 방지
		if (!isTaskRoot()) {
			return;
		}

		// The executor is rebuilt when it is missing or already shut down, since runExecutorTask
		// and onDestroy both shut it down and clear it.
		if (m_Executor == null || m_Executor.isShutdown()) {
			m_Executor = Executors.newSingleThreadExecutor();
		}

		//화면이 꺼지지 않도록 설정.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// The static references are published only after super.onCreate has succeeded and only for
		// the root task instance; all static entry points go through them.
		appActivity = this;
		activity = this;
		mCurrentContext = this;

		// Runs last so that the decor view and the GL surface created by super.onCreate already
		// exist.
		InitializeHideSystemUI();
	}

	//HideStatusBar 함수.
	private void InitializeHideSystemUI() {
		// Chooses one of three system-bar strategies by API level: inset padding on API 35 and
		// above, hidden bars through WindowInsetsController on API 30 to 34, and legacy immersive
		// flags below that.
		View decorView = getWindow().getDecorView();

		// From VANILLA_ICE_CREAM on, the bars stay visible and the GL view is padded by their
		// insets so that game content is not drawn under them. Passing false to the light-bar
		// calls keeps the bar icons light.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
			//GLSurfaceView에 inset 리스너 등록
			View glView = getGLSurfaceView();
			ViewCompat.setOnApplyWindowInsetsListener(glView, (view, insets) -> applySystemBarInsets(view, insets));
			glView.requestApplyInsets();
			//상태바/네비게이션 색상 설정
			WindowInsetsControllerCompat controller =
					new WindowInsetsControllerCompat(getWindow(), decorView);
			controller.setAppearanceLightStatusBars(false);
			controller.setAppearanceLightNavigationBars(false);
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			// Lets the window draw behind the bars, then hides them; a swipe shows them
			// temporarily and they hide again on their own.
			WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
			WindowInsetsController controller = getWindow().getInsetsController();
			if (controller != null) {
				controller.hide(WindowInsets.Type.systemBars());
				controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
			}
		} else {
			// IMMERSIVE_STICKY together with the HIDE and LAYOUT flags hides both bars while
			// keeping the layout stable when a swipe shows them for a moment.
			decorView.setSystemUiVisibility(
					View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
							| View.SYSTEM_UI_FLAG_LAYOUT_STABLE
							| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
							| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
							| View.SYSTEM_UI_FLAG_FULLSCREEN
							| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
		}
	}

	// 시스템 바 인셋 처리 함수 (static)
	private static WindowInsetsCompat applySystemBarInsets(View view, WindowInsetsCompat insets) {
		// Pads the view by the system-bar insets in pixels. For example, a 63 px status bar and a
		// 126 px navigation bar give padding (0, 63, 0, 126). The insets are returned unconsumed,
		// so child views still receive them.
		Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
		view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
		return insets;
	}

    @Override
    public void onDestroy() {
		//AppInBilling.
		if (mBillingClient != null) {
			// Closes the Play Billing connection that initBillingClient opened, so that its
			// listeners stop receiving callbacks before the fields below are cleared.
			mBillingClient.endConnection();
		}

        //ExecutorService 종료
		if (m_Executor != null) {
			// shutdown lets the running task finish; awaitTermination then waits at most 500 ms
			// for it before the field is cleared.
			m_Executor.shutdown();
			try {
				if (!m_Executor.awaitTermination(500, TimeUnit.MILLISECONDS)) {
					m_Executor.shutdown();
				}
			} catch (InterruptedException e) {
				m_Executor.shutdown();
			}
			m_Executor = null;
		}

		//AppInBilling
		mProductDetailsList = null;
		mConsumeListener = null;
		mPurchasesResponseListener = null;
		mBillingClientStateListener = null;
        super.onDestroy();
    }

	/**
	 * On each resume this tries silent Play Games sign-in, which does nothing until a sign-in
	 * client exists, and re-queries owned purchases, which does nothing until product details have
	 * loaded. It also clears mbConsumeAsync and locks the orientation to sensor-driven landscape.
	 */
	@Override
    public void onResume() {
        //Play Game SignIn Silently.
        PlayGamesignInSilently();
		//Purchases History
		GetPurchasesHistory();
		// consumeItem sets this flag when it starts an asynchronous consume; resuming resets it.
		mbConsumeAsync = false;
        super.onResume();

		//센서에 따른 가로 방향 고정.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
    }

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Sign-in result from PlayGameGoogleSignIn or PlayGamestartSignInIntent. The account is
		// read but not stored; the leaderboard clients are only set through the silent sign-in
		// path on resume.
		if (requestCode == RC_SIGN_IN) {
			GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);

			if (result != null && result.isSuccess()) {
				result.getSignInAccount();
			}
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);

		// Only the first entry is read, because DrawRequestPermissions asks for just the one
		// notification permission.
		if (requestCode == REQ_POST_NOTIFICATIONS && grantResults.length > 0) {
			int iResult = grantResults[0];
		}
	}

	//AdMob Setting Function.
	private void initializeAdmobAds() {
		// The request configuration is applied before MobileAds.initialize, so the first ad
		// requests already carry it.
		SetAdMobRequestConfiguration(true);
		// The load calls go through the static On* wrappers because InitializeAdmobAds runs this
		// method on a background thread. The wrappers post each load to the UI thread.
		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
				OnLoadInterstitialAds();
				OnLoadRewardedVideoAd();
				OnLoadRewardedInterstitialAd();
			}
		});
	}

	private void SetAdMobRequestConfiguration(boolean bExceptConsent) {
		RequestConfiguration.Builder builder = new RequestConfiguration.Builder();

		// Marks every ad request as not child-directed.
		RequestConfiguration requestConfiguration = builder.setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_FALSE).build();
		MobileAds.setRequestConfiguration(requestConfiguration);
	}

	//Toast 메시지 출력.
	public static void DrawTextToast(String strMessage) {
		// The message is stored in a shared field and read only when the runnable runs. If a
		// second call arrives before that, both toasts show the newer text.
		appActivity.m_ToastMessage = strMessage;
		appActivity.runOnUiThread(new Runnable() {public void run() {appActivity.SetToastMessage();}});
	}

	//AdMob OnBanner View Function(Cocos2d::Thread).
	public static void OnLoadBannerViewAds() {
		appActivity.runOnUiThread(new Runnable() {public void run() {appActivity.LoadBannerViewAd();}});
	}

	/**
	 * A nonzero iView shows the banner and 0 hides it. INVISIBLE keeps the banner's layout space,
	 * and nothing happens until LoadBannerViewAd has created the view.
	 */
	public static void OnBannerView(final int iView) {
		appActivity.runOnUiThread(new Runnable() {
			public void run() {
				//null 체크 - NullPointerException 방지
				if (naomic.getAdView() != null) {
					if (iView != 0) {
						//광고 보이기
						naomic.getAdView().setVisibility(View.VISIBLE);
					}
					else {
						//광고 가리기
						naomic.getAdView().setVisibility(View.INVISIBLE);
					}

					System.out.println("OnBannerView.");
				}
			}
		});
	}

	/**
	 * This turns true as soon as LoadBannerViewAd creates the AdView, even before its ad has
	 * finished loading.
	 */
	public static boolean IsBannerViewAdRequest() {
		boolean bRequest = false;
		if (mAdView != null)
			bRequest = true;
		return bRequest;
	}

	public static void OnLoadInterstitialAds() {
		appActivity.runOnUiThread(new Runnable() {public void run() {appActivity.LoadInterstitialAd();}});
	}

	//광고를 1초 간격으로 순차 로드.
	public static void OnLoadAdmobAds() {
		appActivity.runOnUiThread(new Runnable() {
			public void run() {
				// The three loads are staggered at 1, 2 and 3 seconds on the main looper instead
				// of being issued together. Each load still returns early if its slot is already
				// filled.
				new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {public void run() {appActivity.LoadInterstitialAd();}}, 1000L);
				new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {public void run() {appActivity.LoadRewardedVideoAd();}}, 2000L);
				new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {public void run() {appActivity.LoadRewardedInterstitialAd();}}, 3000L);
			}
		});
	}

	//In AppBilling Request Function(Cocos2d::Thread).
	public static void OnRequest(final int iItem) {
		appActivity.runOnUiThread(new Runnable() {
			public void run() {
				String strItemID = null;
				// Maps an enum ordinal to the current ITEM field. For example, 12 is
				// HANDLER_ITEM101, which gives ITEM101: normally c_strGameStoreItemID[12], and
				// after setEventPremiumPack index 16. An ordinal outside 0 to 49 leaves strItemID
				// null.
				if (iItem == eGameInBillingItem.HANDLER_ITEM01.ordinal())			strItemID = ITEM01;
				else if (iItem == eGameInBillingItem.HANDLER_ITEM02.ordinal())		strItemID = ITEM02;
				else if (iItem == eGameInBillingItem.HANDLER_ITEM03.ordinal())		strItemID = ITEM03;
				else if (iItem == eGameInBillingItem.HANDLER_ITEM04.ordinal())		strItemID = ITEM04;
				else if (iItem == eGameInBillingItem.HANDLER_ITEM05.ordinal())		strItemID = ITEM05;
				else if (iItem == eGameInBillingItem.HANDLER_ITEM06.ordinal())		strItemID = ITEM06;
				else if (iItem == eGameInBillingItem.HANDLER_ITEM11.ordinal())		strItemID = ITEM11;
				else if (iItem == eGameInBillingItem.HANDLER_ITEM12.ordinal())		strItemID = ITEM12;
				else if (iItem == eGameInBillingItem.HANDLER_ITEM13.ordinal())		strItemID = ITEM13;
				else if (iItem == eGameInBillingItem.HANDLER_ITEM14.ordinal())		strItemID = ITEM14;
				else if (iItem == eGameInBillingItem.HANDLER_ITEM15.ordinal())		strItemID = ITEM15;
				else if (iItem == eGameInBillingItem.HANDLER_ITEM16.ordinal())		strItemID = ITEM16;
				else if (iItem == eGameInBillingItem.HANDLER_ITEM101.ordinal())		strItemID = ITEM101;
				else if (iItem == eGameInBillingItem.HANDLER_ITEM102.ordinal())		strItemID = ITEM102;
				else if (iItem == eGameInBillingItem.HANDLER_ITEM103.ordinal())		strItemID = ITEM103;
				else if (iItem == eGameInBillingItem.HANDLER_ITEM104.ordinal())		strItemID = ITEM104;
				else if (iItem == eGameInBillingItem.HANDLER_ITEM105.ordinal())		strItemID = ITEM105;
				else if (iItem == eGameInBillingItem.HANDLER_ITEM106.ordinal())		strItemID = ITEM106;
				else if (iItem == eGameInBillingItem.HANDLER_ITEM107.ordinal())		strItemID = ITEM107;
				else if (iItem == eGameInBillingItem.HANDLER_ITEM108.ordinal())		strItemID = ITEM108;
				else if (iItem == eGameInBillingItem.HANDLER_ITEM109.ordinal())		strItemID = ITEM109;
				else if (iItem == eGameInBillingItem.HANDLER_ITEM110.ordinal())		strItemID = ITEM110;
				else if (iItem == eGameInBillingItem.HANDLER_ITEM111.ordinal())		strItemID = ITEM111;
				else if (iItem == eGameInBillingItem.HANDLER_ITEM112.ordinal())		strItemID = ITEM112;
				else if (iItem == eGameInBillingItem.HANDLER_ITEM113.ordinal())		strItemID = ITEM113;
				else if (iItem == eGameInBillingItem.HANDLER_ITEM114.ordinal())		strItemID = ITEM114;
				else if (iItem == eGameInBillingItem.HANDLER_ITEM115.ordinal())		strItemID = ITEM115;
				else if (iItem == eGameInBillingItem.HANDLER_ITEM116.ordinal())		strItemID = ITEM116;
				else if (iItem == eGameInBillingItem.HANDLER_ITEM117.ordinal())		strItemID = ITEM117;
				else if (iItem == eGameInBillingItem.HANDLER_ITEM118.ordinal())		strItemID = ITEM118;
				else if (iItem == eGameInBillingItem.HANDLER_ITEM119.ordinal())		strItemID = ITEM119;
				else if (iItem == eGameInBillingItem.HANDLER_ITEM120.ordinal())		strItemID = ITEM120;
				else if (iItem == eGameInBillingItem.HANDLER_ITEM121.ordinal())		strItemID = ITEM121;
				else if (iItem == eGameInBillingItem.HANDLER_ITEM122.ordinal())		strItemID = ITEM122;
				else if (iItem == eGameInBillingItem.HANDLER_ITEM123.ordinal())		strItemID = ITEM123;
				else if (iItem == eGameInBillingItem.HANDLER_ITEM124.ordinal())		strItemID = ITEM124;
				else if (iItem == eGameInBillingItem.HANDLER_ITEM125.ordinal())		strItemID = ITEM125;
				else if (iItem == eGameInBillingItem.HANDLER_ITEM126.ordinal())		strItemID = ITEM126;
				else if (iItem == eGameInBillingItem.HANDLER_ITEM1001.ordinal())	strItemID = ITEM1001;
				else if (iItem == eGameInBillingItem.HANDLER_ITEM1002.ordinal())	strItemID = ITEM1002;
				else if (iItem == eGameInBillingItem.HANDLER_ITEM1003.ordinal())	strItemID = ITEM1003;
				else if (iItem == eGameInBillingItem.HANDLER_ITEM1004.ordinal())	strItemID = ITEM1004;
				else if (iItem == eGameInBillingItem.HANDLER_ITEM1005.ordinal())	strItemID = ITEM1005;
				else if (iItem == eGameInBillingItem.HANDLER_ITEM1006.ordinal())	strItemID = ITEM1006;
				else if (iItem == eGameInBillingItem.HANDLER_ITEM1007.ordinal())	strItemID = ITEM1007;
				else if (iItem == eGameInBillingItem.HANDLER_ITEM1008.ordinal())	strItemID = ITEM1008;
				else if (iItem == eGameInBillingItem.HANDLER_ITEM1009.ordinal())	strItemID = ITEM1009;
				else if (iItem == eGameInBillingItem.HANDLER_ITEM1010.ordinal())	strItemID = ITEM1010;
				else if (iItem == eGameInBillingItem.HANDLER_ITEM1011.ordinal())	strItemID = ITEM1011;
				else if (iItem == eGameInBillingItem.HANDLER_ITEM1012.ordinal())	strItemID = ITEM1012;

				// The requested ordinal is recorded before buyItem, so setPurchase can report it
				// later in event mode. An unknown ordinal changes nothing.
				if (strItemID != null) {
					m_iPurchaseID = iItem;
					appActivity.buyItem(strItemID);
				}
			}
		});
	}

	/**
	 * Sets the slot directly on the caller's thread without posting, for example to restore the
	 * pending ordinal before setPurchase reports it.
	 */
	public static void OnLoadPurchaseID(final int iPurchaseID) {
		m_iPurchaseID = iPurchaseID;
	}

	//In AppBilling Consume Function(Cocos2d::Thread).
	public static void OnResetConsumeItem() {
		appActivity.runOnUiThread(new Runnable() {
			public void run() {
				appActivity.ResetConsumeItem();
			}
		});
	}

	//In AppBilling Resource Consume Function(naomic function).
	public static void OnConsumeItems() {
		// Consumes the purchase that handlePurchase last stored in m_Purchase. It returns quietly
		// when billing, the consume listener or the purchase is missing.
		appActivity.runOnUiThread(new Runnable() {
			public void run() {
				Purchase purchase;

				if(appActivity.mBillingClient == null) {
					//오류 메시지를 UI에 표시하는 것이 좋다.
					return;
				}

				if (appActivity.mConsumeListener == null) {
					return;
				}

				purchase = appActivity.m_Purchase;
				if (purchase == null) {
					return;
				}

				ConsumeParams consumeParams = ConsumeParams.newBuilder()
						.setPurchaseToken(purchase.getPurchaseToken())
						.build();
				// The consume result goes to mConsumeListener, which reads the response code and
				// takes no further action.
				appActivity.mBillingClient.consumeAsync(consumeParams, appActivity.mConsumeListener);
			}
		});
	}

	//In AppBilling Init Function(Cocos2d::Thread).
	public static void OnInitInAppBillingService() {
		// Runs initInAppBillingService on a new thread. That method builds the listeners and then
		// starts the billing connection; the product query and the owned-purchase query follow
		// when setup reports OK.
		new Thread(naomic::runInitInAppBillingService).start();
	}

	private static void runInitInAppBillingService() {
		appActivity.initInAppBillingService();
	}

	/**
	 * The boolean from the instance method is dropped inside the Runnable. The effect of these Is*
	 * wrappers is to start a load when no ad is ready; the game reads availability through the
	 * matching *Request methods.
	 */
	public static void IsInterstitialAd() {
		appActivity.runOnUiThread(new Runnable() {public void run() {appActivity.IsAdmobInterstitialAd();}});
	}
	public static void OnInterstitialAd() {
		appActivity.runOnUiThread(new Runnable() {public void run() {appActivity.OnAdmobInterstitialAd();}});
	}
	/**
	 * Reads the static slot directly on the caller's thread. It is true only between a successful
	 * load and the next show.
	 */
	public static boolean IsInterstitialAdRequest() {
		boolean bRequest = false;
		if (mInterstitialAd != null)
			bRequest = true;
		return bRequest;
	}

	public static void OnLoadRewardedInterstitialAd() {
		appActivity.runOnUiThread(new Runnable() {public void run() {appActivity.LoadRewardedInterstitialAd();}});
	}
	public static void IsRewardedInterstitialAd() {
		appActivity.runOnUiThread(new Runnable() {public void run() {appActivity.IsAdmobRewardedInterstitialAd();}});
	}
	public static void OnRewardedInterstitialAd() {
		appActivity.runOnUiThread(new Runnable() {public void run() {appActivity.OnAdmobRewardedInterstitialAd();}});
	}

	public static void OnLoadRewardedVideoAd() {
		appActivity.runOnUiThread(new Runnable() {public void run() {appActivity.LoadRewardedVideoAd();}});
	}
	public static void IsRewardedAd() {
		appActivity.runOnUiThread(new Runnable() {public void run() {appActivity.IsAdmobRewardedVideoAd();}});
	}
	public static void OnRewardedAd() {
		appActivity.runOnUiThread(new Runnable() {public void run() {appActivity.OnAdmobRewardedVideoAd();}});
	}
	public static boolean IsRewardedAdRequest() {
		boolean bRequest = false;
		if (mRewardedVideoAd != null)
			bRequest = true;
		return bRequest;
	}

	public static boolean IsRewardedInterstitialAdRequest() {
		boolean bRequest = false;
		if (mRewardedInterstitialAd != null)
			bRequest = true;
		return bRequest;
	}
	//Unity Ads Video Function.
	public static void IsVideo() {appActivity.runOnUiThread(new Runnable() {public void run() {SetVideoUse(0);}});}
	public static void OnVideo() {appActivity.runOnUiThread(new Runnable() {public void run() {}});}

	/**
	 * Only on API 33 (TIRAMISU) and above, where posting notifications needs a runtime grant. The
	 * request is made only when the permission is not yet granted, and its result arrives in
	 * onRequestPermissionsResult with code 101.
	 */
	public static void DrawRequestPermissions() {
		//게임에서 필요한 권한들 비동기 방식으로 처리.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
			int ret = ContextCompat.checkSelfPermission(appActivity, Manifest.permission.POST_NOTIFICATIONS);
			if (ret != PackageManager.PERMISSION_GRANTED) {
				ActivityCompat.requestPermissions(appActivity, new String[] { Manifest.permission.POST_NOTIFICATIONS }, REQ_POST_NOTIFICATIONS);
			}
		}
	}

	/**
	 * Tells the platform the first full frame of game data is drawn. A SecurityException is caught
	 * so that the game's load path continues.
	 */
	public static void OnGameDataLoaded() {
		try {
			appActivity.reportFullyDrawn();
		} catch (SecurityException e) {
		}
	}

	/**
	 * Submits the one-off task; m_Executor must be non-null here, so this can run once after each
	 * onCreate creates the executor.
	 */
	public static void OnExecutor() {m_Executor.execute(naomic::runExecutorTask);}
	private static void runExecutorTask() {
		// GetUniqueDeviceID posts GetUUID to the main thread. The SetLoadDatas post below is
		// queued after it, so the main looper runs GetUUID first and the game has the UUID when it
		// loads data.
		appActivity.GetUniqueDeviceID();	//UUID 받아와야됨.
		appActivity.runOnUiThread(naomic::SetLoadDatas);	//UUID 값이 있어야함: 메인 스레드에서 GetUUID 다음에.
		// Calling shutdown from inside the executor's own task only stops new submissions; this
		// task still finishes.
		if (m_Executor != null) {
			m_Executor.shutdown();
			m_Executor = null;
		}
	}

	/**
	 * The value is applied on the UI thread, in the same order as the purchase callbacks that read
	 * it.
	 */
	public static void OnUsingPurchaseToken(final int iPurchaseToken) {
		appActivity.runOnUiThread(new Runnable() {
			public void run() {
				m_iUsingPurchaseToken = iPurchaseToken;
			}
		});
	}

	/**
	 * Reports the stored purchase to the game through setPurchase on the UI thread.
	 */
	public static void OnPurchaseToken() {
		appActivity.runOnUiThread(new Runnable() {public void run() {appActivity.setPurchase();}});
	}

	public static void OnPurchasesHistory() {
		appActivity.runOnUiThread(new Runnable() {
			public void run() {
				appActivity.GetPurchasesHistory();
				System.out.println("OnPurchasesHistory.");
			}
		});
	}

	public static void OnUsingVideoAdsID(final int iAdsID) {
		appActivity.runOnUiThread(new Runnable() {
			public void run() {
				// Only 1 changes the setting. Any other value leaves the current choice in place,
				// so once it is set to UNITY this method cannot set it back.
				if (iAdsID == 1) {
					m_eUsingVideoAdsID = eVideoAdsID.ID_VIDEO_UNITY;
				}
			}
		});
	}

	//Offerwall Request Function.
	public static void OnOfferwall() {appActivity.runOnUiThread(new Runnable() {public void run() {}});}
	public static void IsOfferwall() {appActivity.runOnUiThread(new Runnable() {public void run() {}});}

	//Google Play Game Function(cocos2dx Thread).
	public static void PlayGameShowLeaderBoards(final String strLeaderboard) {
		// Copied to a local variable so the null check and the use see the same reference. The
		// call does nothing until a silent sign-in has created the client.
		LeaderboardsClient leaderboardsClient = mLeaderboardsClient;
		if (leaderboardsClient == null) {
			return;
		}

		leaderboardsClient.getLeaderboardIntent(strLeaderboard).addOnSuccessListener(new OnSuccessListener<Intent>() {
			@Override
			public void onSuccess(Intent intent) {
				((naomic) getCurrentContext()).startActivityForResult(intent, RC_LEADERBOARD_UI);
			}
		});
	}
	/**
	 * Checks for any cached signed-in Google account, not for a Play Games session.
	 */
	public static boolean IsPlayGameSignedIn() {
		return GoogleSignIn.getLastSignedInAccount(appActivity) != null;
	}
	public static void PlayGameSetScore(final String strLeaderboard, final int iScore) {
		LeaderboardsClient leaderboardsClient = mLeaderboardsClient;
		if (leaderboardsClient == null) {
			return;
		}
		leaderboardsClient.submitScore(strLeaderboard, iScore);
	}
	/**
	 * Builds the client with default games sign-in, the drive.file scope and email, and then
	 * starts the sign-in screen. Storing the client is what lets later onResume calls try silent
	 * sign-in.
	 */
	public static void PlayGameGoogleSignIn() {
		// Create the client used to sign in.
		mGoogleSignInClient = GoogleSignIn.getClient(appActivity, new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN).requestScopes(new Scope("https://www.googleapis.com/auth/drive.file")).requestEmail().build());
		((naomic) mCurrentContext).startActivityForResult(mGoogleSignInClient.getSignInIntent(), RC_SIGN_IN);
	}

	/**
	 * Unlike most bridges, this one calls straight into the instance on the caller's thread
	 * without posting to the UI thread.
	 */
	public static void OnInitializeAdmobAds() {appActivity.OnConsentInfoUpdate();}
	public static void OnReloadUmpFormUpdate() {appActivity.runOnUiThread(new Runnable() {public void run() {appActivity.OnReloadUmpForm();}});}

	//Requesting Function(Cpp 2.0)------------------------------------------------------------------------------------------
	public static void OnGetClipBoardManager() {
		appActivity.runOnUiThread(new Runnable() {
			public void run() {
				appActivity.GetClipBoardManager();
			}
		});
	}
	public static void SetClipboardText(final String strText) {
		System.out.println("SetClipboardText.");
		ClipData clip = ClipData.newPlainText("label", strText);
		mClipboard.setPrimaryClip(clip);
	}
	public static void OnGetUniqueDeviceID() {
		appActivity.runOnUiThread(new Runnable() {
			public void run() {
				appActivity.GetUniqueDeviceID();
			}
		});
	}
	public static void SetEventPremiumPack() {
		appActivity.setEventPremiumPack();
	}
	public static void SetGameStartTick(final int iStartTick) {
		m_iGameStartTick = iStartTick;
	}
	/**
	 * Returns the value cached by the last SetIsConnectedNetwork call and does not query the
	 * system itself.
	 */
	public static boolean IsConnectedNetwork() {
		return mbIsConnectedNetwork;
	}
	/**
	 * Recomputes the cached network flag synchronously on the caller's thread.
	 */
	public static void SetIsConnectedNetwork() {
		//Permission : ACCESS_NETWORK_STATE
		ConnectivityManager conMgr = (ConnectivityManager) mCurrentContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (conMgr == null) {
			mbIsConnectedNetwork = false;
			return;
		}

		//인터넷 연결 상태 확인
		//Build.VERSION.SDK_INT >= Build.VERSION_CODES.M 필요.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			// On API 23 and above the active network must report both INTERNET and VALIDATED. A
			// network that offers internet but fails the system's connectivity check, for example
			// a captive-portal Wi-Fi, counts as disconnected.
			Network nw = conMgr.getActiveNetwork();
			if (nw != null) {
				NetworkCapabilities networkCapabilities = conMgr.getNetworkCapabilities(nw);
				if (networkCapabilities == null) {
					mbIsConnectedNetwork = false;
					return;
				}

				boolean bValidated = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);	//유효성
				boolean bInternet = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);	//인터넷

				if (bValidated && bInternet) mbIsConnectedNetwork = true;
				else mbIsConnectedNetwork = false;
			}
			else mbIsConnectedNetwork = false;
		}
		else {
			//Version.M보다 낮음.(네트워크 연결 상태 확인)
			NetworkInfo networkInfo = conMgr.getActiveNetworkInfo();

			// Below API 23 a network that is still connecting already counts as connected.
			if (networkInfo != null && networkInfo.isConnectedOrConnecting()) mbIsConnectedNetwork = true;
			else mbIsConnectedNetwork = false;
		}
	}
//------------------------------------------------------------------------------------------------------------------------

	public static void SetOfferwallBalance() {
		appActivity.runOnUiThread(new Runnable() {public void run() {}});
	}
	public static void SetOfferwallEarned() {
		appActivity.runOnUiThread(new Runnable() {public void run() {}});
	}

	/**
	 * Creates the banner at most once per process, since the static mAdView survives later calls.
	 */
	private void LoadBannerViewAd() {
		if (mAdView != null)
			return;

		// The banner gets its own wrap-content RelativeLayout, added over the GL content view.
		mAdLayout = new RelativeLayout(activity);
		activity.addContentView(mAdLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		mAdView = new AdView(activity);
		DisplayMetrics displayMetrics = mCurrentContext.getResources().getDisplayMetrics();
		float density = displayMetrics.density;
		if(density != 0){
			// The adaptive size uses the screen width in dp. For example, 2400 px at density 3.0
			// gives 800 dp. A density of 0 skips sizing.
			int adWidth = (int)(displayMetrics.widthPixels / density);
			AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(mCurrentContext, adWidth);
			mAdView.setAdSize(adSize);
		}

		mAdView.setAdUnitId(c_strAdMobBannerID);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		mAdLayout.addView(mAdView);
		// The banner starts hidden; OnBannerView with a nonzero value shows it.
		mAdView.setVisibility(View.INVISIBLE);
	}

	/**
	 * Loads without blocking. A success fills the slot, and the slot stays null until then, so
	 * IsInterstitialAdRequest reports false while a load is in flight.
	 */
	private void LoadInterstitialAd() {
		if (mInterstitialAd != null)
			return;

		AdRequest adRequest = new AdRequest.Builder().build();
		InterstitialAd.load(this, c_strAdMobInterstitialID, adRequest, new InterstitialAdLoadCallback() {
			@Override
			public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
				// The mInterstitialAd reference will be null until
				// an ad is loaded.
				mInterstitialAd = interstitialAd;
			}
			// A failure leaves the slot null, so the next IsAdmobInterstitialAd or
			// OnAdmobInterstitialAd call tries another load.
			@Override
			public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
				// Handle the error
				mInterstitialAd = null;
			}
		});
	}

	public boolean IsUnityInterstitialAd() {return false;}
	public boolean OnUnityInterstitialAd() {return false;}

	/**
	 * Reports readiness and starts a load when the slot is empty, so a false answer also starts a
	 * reload.
	 */
	public boolean IsAdmobInterstitialAd() {
		boolean bIsLoaded = false;
		if (mInterstitialAd != null) {
			bIsLoaded = true;
		} else {
			LoadInterstitialAd();
		}
		return bIsLoaded;
	}

	/**
	 * Shows the ready interstitial, or starts a load and returns false when none is ready. No
	 * full-screen callback is attached, so a dismissal does not trigger a reload by itself.
	 */
	public boolean OnAdmobInterstitialAd() {
		boolean bIsLoaded = false;
		if (mInterstitialAd != null) {
			//Video Request Blocking Ad.
			CreateAcknowledged("Requesting Ad...");
			mInterstitialAd.show(appActivity);
			// The ad object is cleared right after show, so it can be shown only once.
			mInterstitialAd = null;
			bIsLoaded = true;
			System.out.println("OnInterstitialAd.");
		} else {
			LoadInterstitialAd();
		}
		return bIsLoaded;
	}

	/**
	 * Follows the same pattern as LoadInterstitialAd. A failed load leaves mRewardedVideoAd null,
	 * so the next check retries.
	 */
	public void LoadRewardedVideoAd() {
		if (mRewardedVideoAd != null)
			return;

		AdRequest adRequest = new AdRequest.Builder().build();
		RewardedAd.load(this, c_strAdMobFullRewardID, adRequest, new RewardedAdLoadCallback() {
			@Override
			public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
				// Handle the ad is loaded.
				mRewardedVideoAd = rewardedAd;
			}

			@Override
			public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
				//Handle the error.
			}
		});
	}

	public boolean IsUnityRewardedVideoAd() {return false;}
	public boolean OnUnityRewardedVideoAd() {return false;}

	public boolean IsAdmobRewardedVideoAd() {
		boolean bIsLoaded = false;
		if (mRewardedVideoAd != null) {
			bIsLoaded = true;
		} else {
			LoadRewardedVideoAd();
		}
		return bIsLoaded;
	}

	/**
	 * The reward is reported through SetRewardedAdCompleted(1) only when onUserEarnedReward fires;
	 * closing early reports nothing.
	 */
	public boolean OnAdmobRewardedVideoAd() {
		boolean bIsLoaded = false;
		if (mRewardedVideoAd != null) {
			//Video Request Blocking Ad.
			CreateAcknowledged("Requesting Ad...");
			mRewardedVideoAd.show(appActivity, new OnUserEarnedRewardListener() {
				@Override
				public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
					// Handle the reward here
					SetRewardedAdCompleted(1);
					ReleaseAcknowledged("Requesting Ad...");
				}
			});
			// Cleared right after show, in the same way as the interstitial, so the next check or
			// show loads a new ad.
			mRewardedVideoAd = null;
			bIsLoaded = true;
		} else {
			LoadRewardedVideoAd();
		}
		return bIsLoaded;
	}

	/**
	 * The reload in onAdFailedToShowFullScreenContent goes through this method, which returns
	 * early while the slot holds an ad, so the reload only takes effect once
	 * OnAdmobRewardedInterstitialAd has cleared the slot.
	 */
	private void LoadRewardedInterstitialAd() {
		if (mRewardedInterstitialAd != null)
			return;

		AdRequest adRequest = new AdRequest.Builder().build();

		RewardedInterstitialAd.load(this, c_strAdMobRewardedInterstitialID, adRequest, new RewardedInterstitialAdLoadCallback() {
			@Override
			public void onAdLoaded(@NonNull RewardedInterstitialAd rewardedInterstitialAd) {
				mRewardedInterstitialAd = rewardedInterstitialAd;

				// The callback is attached as soon as the ad loads, so it is already in place when
				// the ad is shown later.
				mRewardedInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
					@Override
					public void onAdDismissedFullScreenContent() {

					}

					@Override
					public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
						LoadRewardedInterstitialAd();
					}
				});
			}

			@Override
			public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
				//Handle the error
			}
		});
	}

	public boolean IsAdmobRewardedInterstitialAd() {
		boolean bIsLoaded = false;
		if (mRewardedInterstitialAd != null) {
			bIsLoaded = true;
		} else {
			LoadRewardedInterstitialAd();
		}
		return bIsLoaded;
	}

	/**
	 * Works like OnAdmobRewardedVideoAd: reward completion goes to SetRewardedAdCompleted(1), and
	 * the slot is emptied after show.
	 */
	public boolean OnAdmobRewardedInterstitialAd() {
		boolean bIsLoaded = false;

		if (mRewardedInterstitialAd != null) {
			CreateAcknowledged("Requesting Ad...");
			mRewardedInterstitialAd.show(appActivity, new OnUserEarnedRewardListener() {
				@Override
				public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
					SetRewardedAdCompleted(1);
					ReleaseAcknowledged("Requesting Ad...");
				}
			});
			mRewardedInterstitialAd = null;
			bIsLoaded = true;
		} else {
			LoadRewardedInterstitialAd();
		}

		return bIsLoaded;
	}

	//UMP 동의 정보 갱신.
	public void OnConsentInfoUpdate() {
		ConsentRequestParameters params = new ConsentRequestParameters.Builder().build();
		consentInformation = UserMessagingPlatform.getConsentInformation(this);
		consentInformation.requestConsentInfoUpdate(this, params,
				new ConsentInformation.OnConsentInfoUpdateSuccessListener() {
					@Override
					public void onConsentInfoUpdateSuccess() {
						// An available form always goes through OnLoadUmpForm, which shows it if
						// required and then runs its own ad-init check.
						if (consentInformation.isConsentFormAvailable()) {
							OnLoadUmpForm();
							return;
						}

						// Without a form, a status of REQUIRED or UNKNOWN returns here without
						// initialising ads.
						int iConsentStatus = consentInformation.getConsentStatus();
						if (iConsentStatus != ConsentInformation.ConsentStatus.NOT_REQUIRED
								&& iConsentStatus != ConsentInformation.ConsentStatus.OBTAINED) {
							return;
						}

						// Sets the same native flags as the success branch of OnLoadUmpForm before
						// the ads are initialised.
						SetInitializeBuildVersionSdk(21);
						SetDisableCountryCode(0);
						InitializeAdmobAds();
					}
				},
				formError -> {});
	}

	//UMP 동의 폼 표시 후 광고 초기화 여부 결정.
	public void OnLoadUmpForm() {
		// The listener runs once the form is dismissed, or immediately when no form was required.
		// It then decides from the consent status and the stored IAB TCF strings whether ads may
		// start.
		UserMessagingPlatform.loadAndShowConsentFormIfRequired(this, new ConsentForm.OnConsentFormDismissedListener() {
			@Override
			public void onConsentFormDismissed(@Nullable FormError formError) {
				SetGDPRMessage(1);

				// Ads are allowed unless the user is in a GDPR region and the TCF strings deny
				// them. For example, gdprApplies 0 makes bCanRequest true whatever the consent
				// strings say.
				boolean bCanRequest = !(isGDPR() && !canShowAds());
				// The status is read again after the form, because the user's choice in the form
				// may have changed it.
				int iConsentStatus = UserMessagingPlatform.getConsentInformation(naomic.this).getConsentStatus();
				boolean bConsented = iConsentStatus == ConsentInformation.ConsentStatus.NOT_REQUIRED
						|| iConsentStatus == ConsentInformation.ConsentStatus.OBTAINED;

				if (bConsented && bCanRequest) {
					SetInitializeBuildVersionSdk(21);
					SetDisableCountryCode(0);
					InitializeAdmobAds();
				}
				else {
					// Reports 0 when consent is missing, so the game knows the ads were not
					// initialised.
					SetInitializeBuildVersionSdk(0);
				}

				consentInformation.canRequestAds();
			}
		});
	}

	/**
	 * Loads and shows the consent form unconditionally, for example so the user can revisit
	 * privacy choices. Errors are ignored, and this path does not re-run ad initialisation.
	 */
	public void OnReloadUmpForm() {
		UserMessagingPlatform.loadConsentForm(this,
				consentForm -> consentForm.show(naomic.this, formError -> {}),
				formError -> {});
	}

	//GDPR 적용 지역 여부.
	private boolean isGDPR() {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(Cocos2dxActivity.getContext());
		// The UMP SDK stores IABTCF_gdprApplies as an int in the default shared preferences. A
		// missing key gives 0, which counts as not GDPR.
		return prefs.getInt("IABTCF_gdprApplies", 0) == 1;
	}

	//IAB TCF 동의 문자열로 광고 표시 가능 여부 판단.
	private boolean canShowAds() {
		// The TCF consent values are strings of '0' and '1', where position n is purpose or vendor
		// n. Missing keys give empty strings, which make every check false.
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(Cocos2dxActivity.getContext());
		String purposeConsent = prefs.getString("IABTCF_PurposeConsents", "");
		String vendorConsent = prefs.getString("IABTCF_VendorConsents", "");
		String vendorLI = prefs.getString("IABTCF_VendorLegitimateInterests", "");
		String purposeLI = prefs.getString("IABTCF_PurposeLegitimateInterests", "");

		//벤더 ID 755의 동의 / 정당한 이익 여부.
		boolean hasVendorConsent = hasAttribute(vendorConsent, 755);
		boolean hasVendorLI = hasAttribute(vendorLI, 755);

		// Purpose 1 needs explicit consent, while purposes 2, 7, 9 and 10 may rely on consent or
		// legitimate interest; each purpose is paired with the matching vendor-755 flag.
		boolean bConsent = hasConsentFor(Collections.singletonList(1), purposeConsent, hasVendorConsent);
		boolean bConsentOrLI = hasConsentOrLegitimateInterestFor(Arrays.asList(2, 7, 9, 10),
				purposeConsent, purposeLI, hasVendorConsent, hasVendorLI);

		return bConsent && bConsentOrLI;
	}

	//문자열의 index번째(1부터) 값이 '1'인지 확인.
	private boolean hasAttribute(String input, int index) {
		// Uses a 1-based position. For "0101", index 2 checks charAt(1), which is '1', so it
		// returns true; index 5 exceeds the length of 4 and returns false instead of throwing.
		return input.length() >= index && input.charAt(index - 1) == '1';
	}

	/**
	 * Every listed purpose needs a '1' in the consent string, and then vendor consent decides. For
	 * example, purposes [1] with "1..." and vendor consent give true.
	 */
	private boolean hasConsentFor(List<Integer> purposes, String purposeConsent, boolean hasVendorConsent) {
		for (Integer p : purposes) {
			if (!hasAttribute(purposeConsent, p)) {
				return false;
			}
		}
		return hasVendorConsent;
	}

	/**
	 * Each purpose passes when its legitimate-interest bit is set together with vendor legitimate
	 * interest, or its consent bit together with vendor consent. The first purpose that fails
	 * returns false, and an empty list returns true.
	 */
	private boolean hasConsentOrLegitimateInterestFor(List<Integer> purposes, String purposeConsent, String purposeLI,
													  boolean hasVendorConsent, boolean hasVendorLI) {
		for (Integer p : purposes) {
			// For example, purpose 7 with purposeLI "0000001000" and hasVendorLI true passes
			// through the legitimate-interest side even when purposeConsent has '0' at position 7.
			if ((hasAttribute(purposeLI, p) && hasVendorLI) || (hasAttribute(purposeConsent, p) && hasVendorConsent)) {
				continue;
			}
			return false;
		}
		return true;
	}

	public void GetLanguageCode() {
		appActivity.runOnUiThread(new Runnable() {
			public void run() {
				// Sends a BCP 47 tag such as "ko-KR" or "en-US" from the default locale.
				String strLanguageCode = Locale.getDefault().toLanguageTag();
				GetLanguage(strLanguageCode);
			}});
	}
	public void CreateAcknowledged(String strSku) {
	}
	public void ReleaseAcknowledged(String strSku) {
	}
	public void InitializeBuildVersionSdk() {
		appActivity.runOnUiThread(new Runnable() {
			public void run() {
				int iSDKIndex = 0;

				// Reports KITKAT (API 19) on any device at that level or newer, and 0 on older
				// ones.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
					iSDKIndex = Build.VERSION_CODES.KITKAT;
				}

				SetInitializeBuildVersionSdk(iSDKIndex);
			}});
	}
	/**
	 * OnGetClipBoardManager already runs on the UI thread and this posts once more, so mClipboard
	 * is set one main-loop pass later than the call.
	 */
	public void GetClipBoardManager() {
		appActivity.runOnUiThread(new Runnable() {
			public void run() {
				mClipboard = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
		}});
	}

	/**
	 * The ID is read on the UI thread and sent to the game through GetUUID; runExecutorTask
	 * depends on this post being queued before its own.
	 */
	public void GetUniqueDeviceID() {
		appActivity.runOnUiThread(new Runnable() {
			public void run() {
				String strDeviceID = GetDevicesUUID(getBaseContext());
				System.out.println("UniqueDeviceIDActivity: " + strDeviceID);
				GetUUID(strDeviceID);
			}});
	}
	private String GetDevicesUUID(Context context){
		// Settings.Secure.ANDROID_ID is a hex string that stays stable across app restarts on the
		// same device and user.
		return Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	/**
	 * Each call starts a new thread that runs initializeAdmobAds, so calling it twice runs the
	 * configuration and initialisation twice.
	 */
	public void InitializeAdmobAds() {new Thread(() -> {initializeAdmobAds();}).start();}
	private void RegisterReceiver() {}
	private void UnregisterReceiver() {}

	private boolean isPlayGameSignedIn() {return GoogleSignIn.getLastSignedInAccount(this) != null;}
	private boolean SetIsPlayGameSignedIn() {return GoogleSignIn.getLastSignedInAccount(appActivity) != null;}

	//Setting Message Toast Function(Cocos2d::Thread).
	public void SetToastMessage() {Toast.makeText(this, m_ToastMessage, Toast.LENGTH_LONG).show();}
	/**
	 * Written by DrawTextToast and read by SetToastMessage on the UI thread.
	 */
	private String m_ToastMessage;

	//AppInBilling.------------------------------------------------------------------------
	private boolean mbConsumeAsync;
	/**
	 * Makes sure the Play Games connection toast, success or failure, appears once per activity
	 * instance.
	 */
	private boolean mbPlayGamesignInSilently;
	/**
	 * Limits reconnection to one attempt after a disconnect; a successful setup clears it so the
	 * next disconnect may retry again.
	 */
	private boolean mBillingServiceDisconnected = false;

	/**
	 * The product ID last passed to buyItem.
	 */
	private String m_skuId;
	private String m_skuIdSUB;
	/**
	 * Created by initBillingClient and ended in onDestroy. Most billing methods return early while
	 * it is null or not ready.
	 */
	private BillingClient mBillingClient;

	/**
	 * Stays null until queryProductDetailsAsync answers. While it is null, buyItem restarts
	 * billing setup and GetPurchasesHistory does nothing.
	 */
	private List<ProductDetails> mProductDetailsList = null;
	/**
	 * The purchase last handled. setPurchase and OnConsumeItems both read it after handlePurchase
	 * has stored it.
	 */
	private Purchase m_Purchase;

	/**
	 * Built in initInAppBillingService; initBillingClient refuses to build a client until this
	 * listener and the state listener exist.
	 */
	private PurchasesUpdatedListener mPurchasesUpdatedListener;
	private PurchasesResponseListener mPurchasesResponseListener;
	private ConsumeResponseListener mConsumeListener;
	private BillingClientStateListener mBillingClientStateListener;

	/**
	 * The ordinals 0 to 49 line up with c_strGameStoreItemID indices and the ITEM fields. Adding a
	 * product means inserting it at the same position in all three places.
	 */
	public enum eGameInBillingItem {
		HANDLER_ITEM01,
		HANDLER_ITEM02,
		HANDLER_ITEM03,
		HANDLER_ITEM04,
		HANDLER_ITEM05,
		HANDLER_ITEM06,
		HANDLER_ITEM11,
		HANDLER_ITEM12,
		HANDLER_ITEM13,
		HANDLER_ITEM14,
		HANDLER_ITEM15,
		HANDLER_ITEM16,
		HANDLER_ITEM101,
		HANDLER_ITEM102,
		HANDLER_ITEM103,
		HANDLER_ITEM104,
		HANDLER_ITEM105,
		HANDLER_ITEM106,
		HANDLER_ITEM107,
		HANDLER_ITEM108,
		HANDLER_ITEM109,
		HANDLER_ITEM110,
		HANDLER_ITEM111,
		HANDLER_ITEM112,
		HANDLER_ITEM113,
		HANDLER_ITEM114,
		HANDLER_ITEM115,
		HANDLER_ITEM116,
		HANDLER_ITEM117,
		HANDLER_ITEM118,
		HANDLER_ITEM119,
		HANDLER_ITEM120,
		HANDLER_ITEM121,
		HANDLER_ITEM122,
		HANDLER_ITEM123,
		HANDLER_ITEM124,
		HANDLER_ITEM125,
		HANDLER_ITEM126,
		HANDLER_ITEM1001,
		HANDLER_ITEM1002,
		HANDLER_ITEM1003,
		HANDLER_ITEM1004,
		HANDLER_ITEM1005,
		HANDLER_ITEM1006,
		HANDLER_ITEM1007,
		HANDLER_ITEM1008,
		HANDLER_ITEM1009,
		HANDLER_ITEM1010,
		HANDLER_ITEM1011,
		HANDLER_ITEM1012,
		/**
		 * Its ordinal, 50, equals the array length, and setPurchase uses it as the loop bound.
		 */
		HANDLER_ITEM_MAX
	}

	/**
	 * Asks Play for currently owned in-app purchases. The answer goes through
	 * mPurchasesResponseListener into HandlePurchaseListener, which consumes tokens that were
	 * already processed and grants new ones.
	 */
	public void ResetConsumeItem() {
		if(mBillingClient == null || mPurchasesResponseListener == null) return;
		// The query is skipped while the connection is still being set up; onBillingSetupFinished
		// calls this method again once setup reports OK.
		if(!mBillingClient.isReady()) return;

		mBillingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(), mPurchasesResponseListener);
	}

	public void GetPurchasesHistory() {
		// Gated on product details, so the purchase query only runs after a successful setup and
		// product query.
		if (mProductDetailsList == null)
			return;

		//앱 스토어에서 이전에 구매한 항목을 불러오려면 queryPurchasesAsync 호출.
		ResetConsumeItem();
	}

	public void buyItem(String strItem) {
		m_skuId = strItem;
		ProductDetails productDetails = GetProductDetails(m_skuId);
		// Without a client or details for this product, billing setup starts again and the request
		// is dropped, so the player has to buy again once the details have loaded.
		if(mBillingClient == null || productDetails == null) {
			//오류 메시지를 UI에 표시하는 것이 좋다.
			initInAppBillingService();
			return;
		}
		CreateAcknowledged(m_skuId);
		LaunchPurchaseFlow(this, productDetails);
	}


	/**
	 * Linear search by product ID; it returns null when the list is null or has no match.
	 */
	public ProductDetails GetProductDetails(String skuID) {
		ProductDetails productDetails = null;
		if (mProductDetailsList != null) {
			for (int i = 0; i < mProductDetailsList.size(); i++) {
				productDetails = mProductDetailsList.get(i);
				if (productDetails.getProductId().equals(skuID))
					return productDetails;
			}
		}
		return null;
	}

	//InitBillingClient.------------------------------------------.
	public void initBillingClient() {
		// Cocos2dxActivity.getContext supplies the context for the billing client.
		Context context = Cocos2dxActivity.getContext();
		if (context == null) {
			//오류 메시지를 UI에 표시하는 것이 좋다.
			return;
		}

		// initInAppBillingService assigns the listeners before calling this method; without them
		// it returns without creating a client.
		if(mPurchasesUpdatedListener == null) {
			//오류 메시지를 UI에 표시하는 것이 좋다.
			return;
		}

		if (mBillingClientStateListener == null) {
			return;
		}

		//Establish a connection to Google Play.
		mBillingClient = BillingClient.newBuilder(context).setListener(mPurchasesUpdatedListener).enablePendingPurchases().build();

		// Connects asynchronously; mBillingClientStateListener then either queries products and
		// owned purchases or handles the disconnect.
		mBillingClient.startConnection(mBillingClientStateListener);
	}
	//----------------------------------------------------------.

	//PurchasesUpdatedListener.----------------------------------.
	public void HandlePurchaseListener(@NonNull BillingResult result, @Nullable List<Purchase> purchaseList) {
		// Handles both live purchase updates and owned-purchase query results. With OK, each
		// purchase is either consumed again, when its token is already recorded, or passed to
		// handlePurchase; pending ones are skipped.
		Purchase purchase;

		// The acknowledgement marker for the product being bought is released before the result is
		// examined.
		ReleaseAcknowledged(m_skuId);
		if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
			if(purchaseList == null) {
				//오류 메시지를 UI에 표시하는 것이 좋다.
				return;
			}

			for (Purchase purchase1 : purchaseList) {
				if (purchase1 == null)
					continue;

				purchase = purchase1;
				// A token already in BillingPrefs is consumed again but never granted twice. For
				// example, if the app stopped after saving a token but before consuming, the next
				// owned-purchase query reaches this branch and only consumes.
				if (isTokenAlreadyProcessed(purchase.getPurchaseToken())) {
					// 이미 처리된 토큰은 소비만 처리하여 결제 상태 변경을 유지합니다.
					// purchaseList 자체를 비우지 말고 루프를 통해 처리합니다.
					if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
						consumeItem(purchase);
					}
					continue; // 다음 항목으로 넘어감
				}

				//PURCHASED 상태만 처리.
				if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED)
					continue;

				// Only a PURCHASED state with a new token gets this far.
				handlePurchase(purchase);
			}
		}
		else if (result.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {

		}
		else if (result.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
			// ITEM_ALREADY_OWNED means an earlier purchase was never consumed, so owned purchases
			// are queried again and run through this handler to be consumed.
			ResetConsumeItem();
		}
	}

	//처리된 결제 토큰 조회.
	private boolean isTokenAlreadyProcessed(String purchaseToken) {
		// The private "BillingPrefs" file keys each entry by the raw purchase token; a missing key
		// reads as false.
		SharedPreferences prefs = getSharedPreferences("BillingPrefs", MODE_PRIVATE);
		return prefs.getBoolean(purchaseToken, false);
	}

	//처리된 결제 토큰 저장.
	private void saveProcessedToken(String purchaseToken) {
		SharedPreferences prefs = getSharedPreferences("BillingPrefs", MODE_PRIVATE);
		// apply writes to disk asynchronously, although later reads in this process already see
		// the new value.
		prefs.edit().putBoolean(purchaseToken, true).apply();
	}

	/**
	 * Points the ITEM slots at a smaller set of existing products for the event; for example,
	 * ITEM02 (ordinal 1) becomes c_strGameStoreItemID[38]. Because several slots now share one ID,
	 * setPurchase reports m_iPurchaseID instead of the array index.
	 */
	public void setEventPremiumPack() {
		// The remapping has to happen before SetSkuDetailList builds its query for the new IDs to
		// be the ones queried, and before OnRequest for purchases to use them.
		ITEM01 = c_strGameStoreItemID[0];
		ITEM02 = c_strGameStoreItemID[38];
		ITEM03 = c_strGameStoreItemID[16];
		ITEM04 = c_strGameStoreItemID[2];
		ITEM05 = c_strGameStoreItemID[3];
		ITEM06 = c_strGameStoreItemID[37];

		ITEM11 = c_strGameStoreItemID[0];
		ITEM12 = c_strGameStoreItemID[38];
		ITEM13 = c_strGameStoreItemID[16];
		ITEM14 = c_strGameStoreItemID[2];
		ITEM15 = c_strGameStoreItemID[3];
		ITEM16 = c_strGameStoreItemID[37];

		ITEM101 = c_strGameStoreItemID[16];
		ITEM102 = c_strGameStoreItemID[15];
		ITEM103 = c_strGameStoreItemID[38];
		ITEM104 = c_strGameStoreItemID[17];
		ITEM105 = c_strGameStoreItemID[43];

		ITEM106 = c_strGameStoreItemID[1];
		ITEM107 = c_strGameStoreItemID[1];
		ITEM108 = c_strGameStoreItemID[1];
		ITEM109 = c_strGameStoreItemID[16];
		ITEM110 = c_strGameStoreItemID[1];
		ITEM111 = c_strGameStoreItemID[17];

		ITEM112 = c_strGameStoreItemID[19];
		ITEM113 = c_strGameStoreItemID[19];
		ITEM114 = c_strGameStoreItemID[2];
		ITEM115 = c_strGameStoreItemID[19];
		ITEM116 = c_strGameStoreItemID[21];

		ITEM117 = c_strGameStoreItemID[15];
		ITEM118 = c_strGameStoreItemID[22];
		ITEM119 = c_strGameStoreItemID[2];
		ITEM120 = c_strGameStoreItemID[23];
		ITEM121 = c_strGameStoreItemID[3];

		ITEM122 = c_strGameStoreItemID[31];
		ITEM123 = c_strGameStoreItemID[2];
		ITEM124 = c_strGameStoreItemID[22];
		ITEM125 = c_strGameStoreItemID[37];
		ITEM126 = c_strGameStoreItemID[13];

		ITEM1001 = c_strGameStoreItemID[0];
		ITEM1002 = c_strGameStoreItemID[38];
		ITEM1003 = c_strGameStoreItemID[1];
		ITEM1004 = c_strGameStoreItemID[1];
		ITEM1005 = c_strGameStoreItemID[16];

		ITEM1006 = c_strGameStoreItemID[0];
		ITEM1007 = c_strGameStoreItemID[17];
		ITEM1008 = c_strGameStoreItemID[19];
		ITEM1009 = c_strGameStoreItemID[19];
		ITEM1010 = c_strGameStoreItemID[17];

		ITEM1011 = c_strGameStoreItemID[21];
		ITEM1012 = c_strGameStoreItemID[2];

		m_bEventPremiumPack = true;
	}
	//ConsumeListener.-------------------------------------------.
	public void consumeItem(Purchase purchase) {

		// Consuming makes the one-time product purchasable again. It is skipped silently when
		// billing is not set up.
		if(mBillingClient == null) {
			//오류 메시지를 UI에 표시하는 것이 좋다.
			return;
		}

		if (mConsumeListener == null) {
			return;
		}

		// A PENDING purchase is not consumed; it comes back through the update listener once it
		// turns PURCHASED.
		if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {	//Purchase.PurchaseState.PENDING.
			return;
		}

		ConsumeParams consumeParams = ConsumeParams.newBuilder()
				.setPurchaseToken(purchase.getPurchaseToken())
				.build();
		// The flag is set as soon as the consume starts, without waiting for its result.
		mBillingClient.consumeAsync(consumeParams, mConsumeListener);
		mbConsumeAsync = true;
	}
	//-----------------------------------------------------------.

	public void setPurchase() {
		Purchase purchase;
		String strSKU;

		// Releases the "Validating Purchase..." marker that SetAccessPurchaseToken created.
		ReleaseAcknowledged("Validating Purchase...");
		purchase = m_Purchase;

		if (purchase == null) {
			return;
		}

		// The raw value 1 is Purchase.PurchaseState.PURCHASED, so any other state stops here.
		if (purchase.getPurchaseState() != 1) {
			return;
		}

		// Only the first product of the purchase is used, because LaunchPurchaseFlow always sends
		// a single product.
		strSKU = purchase.getProducts().get(0);
		int iIndex = 0;
		// Finds the product's array index. For example, "item03" matches at i = 2 and Purchases(2)
		// is sent; in event mode m_iPurchaseID is sent instead. If nothing matches, iIndex stays
		// 0.
		for (int i = 0; i < eGameInBillingItem.HANDLER_ITEM_MAX.ordinal(); ++i) {
			if (strSKU.equals(c_strGameStoreItemID[i])) {
				if (m_bEventPremiumPack == true)
					iIndex = m_iPurchaseID;
				else
					iIndex = i;
				break;
			}
		}

		Purchases(iIndex);
	}

	public void initInAppBillingService() {
		// The consume result is only compared with OK; nothing else follows from it.
		mConsumeListener = (@NonNull BillingResult result, @NonNull String purchaseToken) -> {
			if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
			}
		};

		//구매 완료 리스너 초기화. 결제 상태가 보류 중 또는 기타 상태로 변경되는 경우를 포함하여 처리.
		mPurchasesUpdatedListener = (@NonNull BillingResult result, @Nullable List<Purchase> purchaseList) -> {
			// Purchases from launchBillingFlow come in here and are handled by the same method as
			// query results.
			HandlePurchaseListener(result, purchaseList);
		};

		//Async로 구매 정보 쿼리시 사용.
		mPurchasesResponseListener = (@NonNull BillingResult result, @NonNull List<Purchase> purchaseList) -> {
			// Results of queryPurchasesAsync, started by ResetConsumeItem, come in here.
			HandlePurchaseListener(result, purchaseList);
		};

		// On successful setup this queries products, re-checks owned purchases and re-arms the
		// one-time reconnect. On disconnect it reconnects once unless the client is already ready.
		mBillingClientStateListener = new BillingClientStateListener() {
			@Override
			public void onBillingSetupFinished(@NonNull BillingResult result) {
				// Any other setup result leaves mProductDetailsList null, so buyItem will start
				// billing setup again.
				if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
					SetSkuDetailList();
					ResetConsumeItem();

					mBillingServiceDisconnected = false;
				}
			}
			@Override
			public void onBillingServiceDisconnected() {
				// 연결 재개를 한 번만 시도합니다.
				// 다시 onBillingSetupFinished()가 호출됩니다.
				if(mBillingClient == null) {
					//UI에 오류 메시지를 표시하는 것이 좋습니다.
					return;
				}

				// One retry per disconnect: the flag stays true until onBillingSetupFinished
				// reports OK, so repeated failures do not loop.
				if (!mBillingClient.isReady() && mBillingServiceDisconnected == false) {
					mBillingClient.startConnection(mBillingClientStateListener);
					mBillingServiceDisconnected = true;
				}
			}
		};

		// Runs after all the listeners exist, because initBillingClient returns early when they
		// are null.
		initBillingClient();
	}

	public void LaunchPurchaseFlow(@NonNull Activity activity, @NonNull ProductDetails productDetails) {
		// Buys exactly one product; its outcome arrives in mPurchasesUpdatedListener.
		ArrayList<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = new ArrayList<>();
		productDetailsParamsList.add
				(
						BillingFlowParams.ProductDetailsParams.newBuilder()
								.setProductDetails(productDetails)
								.build()

						);

		BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
				.setProductDetailsParamsList(productDetailsParamsList)
				.build();

		//결제 화면 시작.
		mBillingClient.launchBillingFlow(activity, billingFlowParams);
	}

	/**
	 * For a purchase that is not yet acknowledged, this records its token, acknowledges it, and on
	 * OK consumes it and reports it. An acknowledged purchase is consumed and reported straight
	 * away. The report goes either directly through setPurchase or through server verification,
	 * depending on m_iUsingPurchaseToken.
	 */
	public void handlePurchase(Purchase purchase) {
		if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
			return;
		}

		// Grant entitlement to the user.
		String purchaseToken = purchase.getPurchaseToken();
		// Without a token the purchase cannot be acknowledged, consumed or verified, so it is
		// ignored.
		if(purchaseToken == null || purchaseToken.isEmpty()) {
			//결제 토큰이 없으면 처리할 수 없습니다.
			return;
		}

		// Stored before acknowledging, so setPurchase and OnConsumeItems can see the purchase even
		// if the acknowledgement fails.
		m_Purchase = purchase;
		// Acknowledge the purchase if it hasn't already been acknowledged.
		if (!purchase.isAcknowledged()) {
			String sku = purchase.getProducts().get(0);
			CreateAcknowledged(sku);

			//유저 검증을 위해 저장.
			saveProcessedToken(purchase.getPurchaseToken());

			// The token is recorded before the acknowledgement, so a re-query after a crash finds
			// it processed and consumes it without granting it again.
			AcknowledgePurchaseParams acknowledgePurchaseParams =
					AcknowledgePurchaseParams.newBuilder()
							.setPurchaseToken(purchase.getPurchaseToken())
							.build();
			// The callback runs after Play answers; a non-OK result leaves the purchase unconsumed
			// and unreported, and a later owned-purchase query consumes it through the
			// processed-token branch.
			mBillingClient.acknowledgePurchase
					(
							acknowledgePurchaseParams,
							(@NonNull BillingResult billingResult) -> {
								ReleaseAcknowledged(sku);
								if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
									if(purchase == null)
										return;//오류 메시지를 UI에 표시하는 것이 좋다.

									m_Purchase = purchase;
									consumeItem(purchase);
									// With 1, the game gets a verification URL instead of the item
									// index; any other value reports the item directly.
									if (m_iUsingPurchaseToken != 1) {
										System.out.println("영수증 체크 사용 안함.");
										setPurchase();
									}
									else {
										SetAccessPurchaseToken(purchase);
									}
								}
							}
					);
		}
		else {
			consumeItem(purchase);
			if (m_iUsingPurchaseToken != 1) {
				System.out.println("영수증 체크 사용 안함.");
				setPurchase();
			}
			else {
				SetAccessPurchaseToken(purchase);
			}
		}
	}

	/**
	 * Builds a Play Developer API purchase lookup URL with a fresh OAuth access token and hands it
	 * to the game through SendPurchaseToken. It returns true only when that URL was sent.
	 */
	public boolean SetAccessPurchaseToken(Purchase purchase) {
		if(purchase == null)
			return false;

		//PURCHASE_STATE_PENDING - 대기상태, PURCHASE_STATE_PURCHASED - 구매완료, PURCHASE_STATE_UNSPECIFIED - 상태없음(버그상태.)
		if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
			try {
				// 서버 검증을 위해 OAuth2 인증 코드 작성.
				CreateAcknowledged("Validating Purchase...");

				// The package name and product ID form the path of the purchases.products.get
				// call.
				String pkgName = this.getPackageName();
				String productId = purchase.getProducts().get(0);
				String purchaseToken = purchase.getPurchaseToken();
				// A service-account JSON bundled in the app's assets supplies the credential,
				// scoped to androidpublisher.
				InputStream input = getApplicationContext().getAssets().open("SERVICE_ACCOUNT_KEY.json");

				GoogleCredential googleCredential = GoogleCredential.fromStream(input)
						.createScoped(Collections.singleton("https://www.googleapis.com/auth/androidpublisher"));
				if (googleCredential == null)
					return false;

				//현재 OAuth 2.0 토큰을 생성하고 해당 액세스 토큰을 반환.
				boolean bRet = googleCredential.refreshToken();
				// refreshToken fetches the access token over the network; if it fails, the
				// validation marker is released and false is returned.
				if (bRet == false) {
					ReleaseAcknowledged("Validating Purchase...");
				}
				else {
					// The result has the form
					// .../applications/<package>/purchases/products/<product>/tokens/<purchaseToken>?access_token=<token>,
					// with the access token carried in the query string.
					String urlString = "https://androidpublisher.googleapis.com/androidpublisher/v3/applications/" + pkgName
							+ "/purchases/products/" + productId
							+ "/tokens/" + purchaseToken
							+ "?access_token=" + googleCredential.getAccessToken();
					SendPurchaseToken(urlString);
					return true;
				}

			} catch (IOException e) {
				// Both a missing asset and a network failure of the token refresh end up here and
				// show a toast.
				DrawTextToast("Error IOException Purchase.");

				ReleaseAcknowledged("Validating Purchase...");
			}
		}
		return false;
	}

	//BillingClient.----------------------------------------------.
	//BillingClient.launchBillingFlow()를 호출하려면
	//쿼리를 사용해서 전달할 구매 시트 객체를 구성하는데 필요한 상세 정보와 토큰을 포함.
	public void SetSkuDetailList() {

		// The list is built from the current ITEM fields, so a call after setEventPremiumPack
		// queries the remapped IDs, duplicates included.
		ArrayList<String> strIAPIDList = new ArrayList<String>();

		strIAPIDList.add(ITEM01);
		strIAPIDList.add(ITEM02);
		strIAPIDList.add(ITEM03);
		strIAPIDList.add(ITEM04);
		strIAPIDList.add(ITEM05);
		strIAPIDList.add(ITEM06);

		strIAPIDList.add(ITEM11);
		strIAPIDList.add(ITEM12);
		strIAPIDList.add(ITEM13);
		strIAPIDList.add(ITEM14);
		strIAPIDList.add(ITEM15);
		strIAPIDList.add(ITEM16);

		strIAPIDList.add(ITEM101);
		strIAPIDList.add(ITEM102);
		strIAPIDList.add(ITEM103);
		strIAPIDList.add(ITEM104);
		strIAPIDList.add(ITEM105);
		strIAPIDList.add(ITEM106);
		strIAPIDList.add(ITEM107);
		strIAPIDList.add(ITEM108);
		strIAPIDList.add(ITEM109);
		strIAPIDList.add(ITEM110);

		strIAPIDList.add(ITEM111);
		strIAPIDList.add(ITEM112);
		strIAPIDList.add(ITEM113);
		strIAPIDList.add(ITEM114);
		strIAPIDList.add(ITEM115);
		strIAPIDList.add(ITEM116);
		strIAPIDList.add(ITEM117);
		strIAPIDList.add(ITEM118);
		strIAPIDList.add(ITEM119);
		strIAPIDList.add(ITEM120);

		strIAPIDList.add(ITEM121);
		strIAPIDList.add(ITEM122);
		strIAPIDList.add(ITEM123);
		strIAPIDList.add(ITEM124);
		strIAPIDList.add(ITEM125);
		strIAPIDList.add(ITEM126);

		strIAPIDList.add(ITEM1001);
		strIAPIDList.add(ITEM1002);
		strIAPIDList.add(ITEM1003);
		strIAPIDList.add(ITEM1004);
		strIAPIDList.add(ITEM1005);
		strIAPIDList.add(ITEM1006);
		strIAPIDList.add(ITEM1007);
		strIAPIDList.add(ITEM1008);
		strIAPIDList.add(ITEM1009);
		strIAPIDList.add(ITEM1010);

		strIAPIDList.add(ITEM1011);
		strIAPIDList.add(ITEM1012);

		if(mBillingClient == null) {
			//오류 메시지를 UI에 표시하는 것이 좋다.
			return;
		}

		// The query is skipped while the client is still connecting; onBillingSetupFinished calls
		// this method again after a successful setup.
		if(!mBillingClient.isReady()) {
			return;
		}

		//스토어에서 배열된 구매 항목을 가져오기
		List<QueryProductDetailsParams.Product> productList = new ArrayList<>();
		// Every ID is queried as an in-app product, none as a subscription.
		for (String skuID : strIAPIDList) {
			QueryProductDetailsParams.Product product = QueryProductDetailsParams.Product.newBuilder()
					.setProductId(skuID)
					.setProductType(BillingClient.ProductType.INAPP)
					.build();
			productList.add(product);
		}

		//상품 정보를 가져오기 위한 쿼리
		QueryProductDetailsParams queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
				.setProductList(productList)
				.build();

		//ProductDetails 객체를 가져오기.
		mBillingClient.queryProductDetailsAsync(queryProductDetailsParams, (@NonNull BillingResult billingResult, @NonNull List<ProductDetails> productDetailsList) -> {
			// The list is replaced on every response, whatever the result code; an empty list
			// makes buyItem start billing setup again.
			mProductDetailsList = productDetailsList;
		});
	}
	//------------------------------------------------------------.
	private void SetPlayGameSetScore(String strLeaderboard, int iScore) {
		// Instance form of PlayGameSetScore; it returns without effect until onConnected has set
		// the client.
		LeaderboardsClient leaderboardsClient = mLeaderboardsClient;
		if (leaderboardsClient == null) {
			return;
		}
		leaderboardsClient.submitScore(strLeaderboard, iScore);
	}

	private void PlayGamestartSignInIntent() {
		// Uses default games sign-in only, without the extra drive.file scope and email that
		// PlayGameGoogleSignIn requests.
		mGoogleSignInClient = GoogleSignIn.getClient(this, GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN);
		startActivityForResult(mGoogleSignInClient.getSignInIntent(), RC_SIGN_IN);
	}

	/**
	 * Needs a sign-in client created earlier. On success it connects the Games clients; either
	 * outcome shows a toast once per activity instance.
	 */
	private void PlayGamesignInSilently() {
		if (mGoogleSignInClient == null) {
			return;
		}
		mGoogleSignInClient.silentSignIn().addOnSuccessListener(
				new OnSuccessListener<GoogleSignInAccount>() {
					@Override
					public void onSuccess(GoogleSignInAccount googleSignInAccount) {
						onConnected(googleSignInAccount);

						if (mbPlayGamesignInSilently == false) {
							DrawTextToast("Connected to Play Game.");
							mbPlayGamesignInSilently = true;
						}
					}
				}).addOnFailureListener(new OnFailureListener() {
			@Override
			public void onFailure(@NonNull Exception e) {
				if (mbPlayGamesignInSilently == false) {
					DrawTextToast("Play Game - Failure.");
					mbPlayGamesignInSilently = true;
				}
			}
		});
	}

	/**
	 * Builds the leaderboard and player clients for the account, then loads the current player; a
	 * non-null player triggers SetLoadDatas on the game side.
	 */
	private void onConnected(GoogleSignInAccount googleSignInAccount) {
		mLeaderboardsClient = Games.getLeaderboardsClient(this, googleSignInAccount);
		mPlayersClient = Games.getPlayersClient(this, googleSignInAccount);

		mPlayersClient.getCurrentPlayer().addOnCompleteListener(new OnCompleteListener<Player>() {
			@Override
			public void onComplete(@NonNull Task<Player> task) {
				if (task.isSuccessful()){
					if (task.getResult() == null)
						return;

					// SetLoadDatas is also posted by runExecutorTask, so the game can receive it
					// from both paths.
					SetLoadDatas();
				}
			}
		});
	}

	/**
	 * The outcome, success or failure, is reported through a toast only.
	 */
	private void PlayGamesignOut() {
		mGoogleSignInClient.signOut().addOnCompleteListener(this,
				new OnCompleteListener<Void>() {
					@Override
					public void onComplete(@NonNull Task<Void> task) {
						boolean successful = task.isSuccessful();
						DrawTextToast("signOut(): "+(successful?"success":"failed"));
					}
				});
	}

	/**
	 * Same flow as the static PlayGameShowLeaderBoards, starting the leaderboard screen from this
	 * instance.
	 */
	private void SetPlayGameShowLeaderBoards(String strLeaderboard) {
		LeaderboardsClient leaderboardsClient = mLeaderboardsClient;
		if (leaderboardsClient == null) {
			return;
		}

		leaderboardsClient.getLeaderboardIntent(strLeaderboard).addOnSuccessListener(new OnSuccessListener<Intent>() {
			@Override
			public void onSuccess(Intent intent) {
				startActivityForResult(intent, RC_LEADERBOARD_UI);
			}
		});
	}

}
