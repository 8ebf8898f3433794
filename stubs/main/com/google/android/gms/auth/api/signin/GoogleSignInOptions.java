// Stand-in for Google Sign-In (com.google.android.gms.auth.api): no sign-in service; the account that the sign-in screen
// returns (its name in the extra AccountManager.KEY_ACCOUNT_NAME) is signed in on this device.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GoogleSignInOptions {
	public static final GoogleSignInOptions DEFAULT_GAMES_SIGN_IN =
			new GoogleSignInOptions(Arrays.asList(new Scope("https://www.googleapis.com/auth/games_lite")), false);

	private final List<Scope> mScopes;
	private final boolean mRequestEmail;

	private GoogleSignInOptions(List<Scope> scopes, boolean requestEmail) {
		mScopes = scopes;
		mRequestEmail = requestEmail;
	}

	String[] getScopeUris() {
		String[] uris = new String[mScopes.size()];
		for (int i = 0; i < uris.length; i++) {
			uris[i] = mScopes.get(i).getScopeUri();
		}
		return uris;
	}

	public static class Builder {
		private final List<Scope> mScopes;
		private boolean mRequestEmail;

		public Builder(GoogleSignInOptions options) {
			mScopes = new ArrayList<>(options.mScopes);
			mRequestEmail = options.mRequestEmail;
		}

		public Builder requestScopes(Scope scope, Scope... scopes) {
			mScopes.add(scope);
			mScopes.addAll(Arrays.asList(scopes));
			return this;
		}

		public Builder requestEmail() {
			mRequestEmail = true;
			return this;
		}

		public GoogleSignInOptions build() {
			return new GoogleSignInOptions(mScopes, mRequestEmail);
		}
	}
}
