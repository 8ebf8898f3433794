// Stand-in for Google Sign-In (com.google.android.gms.auth.api): no sign-in service; the account that the sign-in screen
// returns (its name in the extra AccountManager.KEY_ACCOUNT_NAME) is signed in on this device.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;

public class GoogleSignIn {
	private static GoogleSignInAccount sSignedInAccount = null;

	public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
		return new GoogleSignInClient(options);
	}

	public static synchronized GoogleSignInAccount getLastSignedInAccount(Context context) {
		return sSignedInAccount;
	}

	public static synchronized void setSignedInAccount(GoogleSignInAccount account) {
		sSignedInAccount = account;
	}
}
