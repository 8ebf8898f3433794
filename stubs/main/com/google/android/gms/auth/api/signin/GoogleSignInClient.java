// Stand-in for Google Sign-In (com.google.android.gms.auth.api): no sign-in service; the account that the sign-in screen
// returns (its name in the extra AccountManager.KEY_ACCOUNT_NAME) is signed in on this device.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {
	public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

	private final GoogleSignInOptions mOptions;

	GoogleSignInClient(GoogleSignInOptions options) {
		mOptions = options;
	}

	//The sign-in screen; it answers with the chosen account's name in AccountManager.KEY_ACCOUNT_NAME.
	public Intent getSignInIntent() {
		return new Intent(ACTION_SIGN_IN).putExtra("scopes", mOptions.getScopeUris());
	}

	public Task<GoogleSignInAccount> silentSignIn() {
		GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(null);
		if (account == null)
			return Tasks.forException(new ApiException(new Status(CommonStatusCodes.SIGN_IN_REQUIRED)));
		return Tasks.forResult(account);
	}

	public Task<Void> signOut() {
		GoogleSignIn.setSignedInAccount(null);
		return Tasks.forResult(null);
	}
}
