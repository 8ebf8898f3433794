// Stand-in for the User Messaging Platform (com.google.android.ump): draws no consent form; the region and the choices
// made on a form are what a consent platform keeps in the IABTCF_ entries of the default SharedPreferences.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.preference.PreferenceManager;

public class ConsentInformation {
	public interface ConsentStatus {
		int UNKNOWN = 0;
		int NOT_REQUIRED = 1;
		int REQUIRED = 2;
		int OBTAINED = 3;
	}

	public interface OnConsentInfoUpdateSuccessListener {
		void onConsentInfoUpdateSuccess();
	}

	public interface OnConsentInfoUpdateFailureListener {
		void onConsentInfoUpdateFailure(FormError formError);
	}

	//Whether a consent form has been shown on this device.
	static boolean sFormShown = false;

	private final Context mContext;

	ConsentInformation(Context context) {
		mContext = context;
	}

	static void post(Runnable runnable) {
		new Handler(Looper.getMainLooper()).post(runnable);
	}

	public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
										 OnConsentInfoUpdateSuccessListener successListener,
										 OnConsentInfoUpdateFailureListener failureListener) {
		post(successListener::onConsentInfoUpdateSuccess);
	}

	public boolean isConsentFormAvailable() {
		return PreferenceManager.getDefaultSharedPreferences(mContext).getInt("IABTCF_gdprApplies", 0) == 1;
	}

	public int getConsentStatus() {
		if (!isConsentFormAvailable())
			return ConsentStatus.NOT_REQUIRED;
		return sFormShown ? ConsentStatus.OBTAINED : ConsentStatus.REQUIRED;
	}

	public boolean canRequestAds() {
		int status = getConsentStatus();
		return status == ConsentStatus.NOT_REQUIRED || status == ConsentStatus.OBTAINED;
	}
}
