// Stand-in for Google Mobile Ads (com.google.android.gms.ads): an ad network that always fills, in this process; it draws no ad.
package com.google.android.gms.ads;

public class AdError {
}
