// Stand-in for Google Sign-In (com.google.android.gms.auth.api): no sign-in service; the account that the sign-in screen
// returns (its name in the extra AccountManager.KEY_ACCOUNT_NAME) is signed in on this device.
package com.google.android.gms.auth.api;

import android.accounts.AccountManager;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;

public class Auth {
	public static final GoogleSignInApi GoogleSignInApi = new GoogleSignInApi();

	public static class GoogleSignInApi {
		public GoogleSignInResult getSignInResultFromIntent(Intent data) {
			String accountName = data == null ? null : data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
			if (accountName == null)
				return new GoogleSignInResult(null);
			GoogleSignInAccount account = new GoogleSignInAccount(accountName);
			GoogleSignIn.setSignedInAccount(account);
			return new GoogleSignInResult(account);
		}
	}
}
