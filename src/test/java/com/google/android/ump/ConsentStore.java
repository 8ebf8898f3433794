package com.google.android.ump;

//Tests' own access to the consent stand-in: no consent form shown yet on this device.
public final class ConsentStore {
	private ConsentStore() {
	}

	public static void reset() {
		ConsentInformation.sFormShown = false;
	}
}
