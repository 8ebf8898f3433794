// Stand-in for the User Messaging Platform (com.google.android.ump): draws no consent form; the region and the choices
// made on a form are what a consent platform keeps in the IABTCF_ entries of the default SharedPreferences.
package com.google.android.ump;

public class FormError {
}
