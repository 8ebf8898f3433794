// Stand-in for Google Play Games (com.google.android.gms.games): no games service; leaderboards keep each account's best
// score in this process.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class LeaderboardsClient {
	public static final String ACTION_SHOW_LEADERBOARD = "com.google.android.gms.games.SHOW_LEADERBOARD";
	public static final String EXTRA_LEADERBOARD_ID = "leaderboardId";
	public static final String EXTRA_BEST_SCORE = "bestScore";

	//Best score by account and leaderboard.
	private static final Map<String, Long> sBestScores = new HashMap<>();

	private final GoogleSignInAccount mAccount;

	LeaderboardsClient(GoogleSignInAccount account) {
		mAccount = account;
	}

	private String key(String leaderboardId) {
		return mAccount.getEmail() + "/" + leaderboardId;
	}

	public Task<Intent> getLeaderboardIntent(String leaderboardId) {
		Long best;
		synchronized (sBestScores) {
			best = sBestScores.get(key(leaderboardId));
		}
		Intent intent = new Intent(ACTION_SHOW_LEADERBOARD).putExtra(EXTRA_LEADERBOARD_ID, leaderboardId);
		if (best != null)
			intent.putExtra(EXTRA_BEST_SCORE, best.longValue());
		return Tasks.forResult(intent);
	}

	public void submitScore(String leaderboardId, long score) {
		synchronized (sBestScores) {
			sBestScores.merge(key(leaderboardId), score, Math::max);
		}
	}
}
