// Stand-in for the game's native side (the cocos2d-x C++ library) that implements naomic's native methods.
// A Robolectric shadow of naomic: each call that reaches the game is kept in order as text, e.g. "Purchases(2)", and printed.
package com.norsalio.herowarsdefense;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

@Implements(naomic.class)
public class ShadowNaomic extends ShadowActivity {
	private static final List<String> sCalls = new ArrayList<>();

	private static synchronized void reach(String call) {
		sCalls.add(call);
		System.out.println("game <- " + call);
	}

	public static synchronized List<String> calls() {
		return new ArrayList<>(sCalls);
	}

	@Resetter
	public static synchronized void reset() {
		sCalls.clear();
	}

	@Implementation
	protected static void SetRewardedAdCompleted(int iCompleted) {
		reach("SetRewardedAdCompleted(" + iCompleted + ")");
	}

	@Implementation
	protected static void SetInitializeBuildVersionSdk(int iSdk) {
		reach("SetInitializeBuildVersionSdk(" + iSdk + ")");
	}

	@Implementation
	protected static void SetDisableCountryCode(int iSetRequest) {
		reach("SetDisableCountryCode(" + iSetRequest + ")");
	}

	@Implementation
	protected static void SetGDPRMessage(int iRequest) {
		reach("SetGDPRMessage(" + iRequest + ")");
	}

	@Implementation
	protected static void SetLoadDatas() {
		reach("SetLoadDatas()");
	}

	@Implementation
	protected static void SendPurchaseToken(String strPurchaseToken) {
		reach("SendPurchaseToken(" + strPurchaseToken + ")");
	}

	@Implementation
	protected static void Purchases(int iPurchaseID) {
		reach("Purchases(" + iPurchaseID + ")");
	}

	@Implementation
	protected static void GetLanguage(String strLanguage) {
		reach("GetLanguage(" + strLanguage + ")");
	}

	@Implementation
	protected static void GetUUID(String strUUID) {
		reach("GetUUID(" + strUUID + ")");
	}

	@Implementation
	protected static void SetVideoUse(int iUse) {
		reach("SetVideoUse(" + iUse + ")");
	}
}
