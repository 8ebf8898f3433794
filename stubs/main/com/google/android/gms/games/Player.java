// Stand-in for Google Play Games (com.google.android.gms.games): no games service; leaderboards keep each account's best
// score in this process.
package com.google.android.gms.games;

public class Player {
	private final String mDisplayName;

	Player(String displayName) {
		mDisplayName = displayName;
	}
}
