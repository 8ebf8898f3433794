// Stand-in for the User Messaging Platform (com.google.android.ump): draws no consent form; the region and the choices
// made on a form are what a consent platform keeps in the IABTCF_ entries of the default SharedPreferences.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

public class UserMessagingPlatform {
	public interface OnConsentFormLoadSuccessListener {
		void onConsentFormLoadSuccess(ConsentForm consentForm);
	}

	public interface OnConsentFormLoadFailureListener {
		void onConsentFormLoadFailure(FormError formError);
	}

	public static ConsentInformation getConsentInformation(Context context) {
		return new ConsentInformation(context);
	}

	public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
		if (getConsentInformation(activity).getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
			new ConsentForm().show(activity, listener);
		} else {
			ConsentInformation.post(() -> listener.onConsentFormDismissed(null));
		}
	}

	public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener successListener,
									   OnConsentFormLoadFailureListener failureListener) {
		if (getConsentInformation(context).isConsentFormAvailable()) {
			ConsentInformation.post(() -> successListener.onConsentFormLoadSuccess(new ConsentForm()));
		} else {
			ConsentInformation.post(() -> failureListener.onConsentFormLoadFailure(new FormError()));
		}
	}
}
