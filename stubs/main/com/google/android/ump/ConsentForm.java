// Stand-in for the User Messaging Platform (com.google.android.ump): draws no consent form; the region and the choices
// made on a form are what a consent platform keeps in the IABTCF_ entries of the default SharedPreferences.
package com.google.android.ump;

import android.app.Activity;

public class ConsentForm {
	public interface OnConsentFormDismissedListener {
		void onConsentFormDismissed(FormError formError);
	}

	ConsentForm() {
	}

	//The form is dismissed at once, with no error.
	public void show(Activity activity, OnConsentFormDismissedListener listener) {
		ConsentInformation.sFormShown = true;
		ConsentInformation.post(() -> listener.onConsentFormDismissed(null));
	}
}
