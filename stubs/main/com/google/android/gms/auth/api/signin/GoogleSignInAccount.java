// Stand-in for Google Sign-In (com.google.android.gms.auth.api): no sign-in service; the account that the sign-in screen
// returns (its name in the extra AccountManager.KEY_ACCOUNT_NAME) is signed in on this device.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
	private final String mEmail;

	public GoogleSignInAccount(String email) {
		mEmail = email;
	}

	public String getEmail() {
		return mEmail;
	}
}
