/*
 * Checks Play Games sign-in and leaderboards. signIn drives the round trip through the sign-in
 * screen, then the tests check the toast, the SetLoadDatas call, and whether score submission and
 * the leaderboard screen go through.
 */
package com.norsalio.herowarsdefense;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.games.LeaderboardsClient;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

public class PlayGamesTest extends NaomicTestBase {
	//The game asks for sign-in; the sign-in screen answers; naomic is resumed.
	private void signIn(int resultCode, Intent data) throws InterruptedException {
		naomic.PlayGameGoogleSignIn();
		ShadowActivity.IntentForResult signInScreen = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(9001, signInScreen.requestCode);
		// Pausing, delivering the result and resuming mirrors the activity leaving for the sign-in
		// screen (request code 9001) and coming back; settle() runs what the result posts.
		controller.pause();
		shadowOf(activity).receiveResult(signInScreen.intent, resultCode, data);
		controller.resume();
		settle();
	}

	@Test
	public void signedInPlayerConnectsSubmitsScoresAndShowsLeaderboard() throws InterruptedException {
		assertFalse(naomic.IsPlayGameSignedIn());
		// RESULT_OK with an account name signs the player in.
		signIn(Activity.RESULT_OK, new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, "player@example.com"));

		assertEquals("Connected to Play Game.", ShadowToast.getTextOfLatestToast());
		assertEquals(Collections.singletonList("SetLoadDatas()"), calls());
		assertTrue(naomic.IsPlayGameSignedIn());

		naomic.PlayGameSetScore("lb", 1200);
		naomic.PlayGameShowLeaderBoards("lb");
		settle();
		ShadowActivity.IntentForResult leaderboard = shadowOf(activity).getNextStartedActivityForResult();
		// The leaderboard screen is started for a result with code 9004 and carries the board id
		// and the score submitted just before.
		assertEquals(9004, leaderboard.requestCode);
		assertEquals("lb", leaderboard.intent.getStringExtra(LeaderboardsClient.EXTRA_LEADERBOARD_ID));
		assertEquals(1200L, leaderboard.intent.getLongExtra(LeaderboardsClient.EXTRA_BEST_SCORE, 0));
	}

	@Test
	public void screenLeftWithoutAccountConnectsNothing() throws InterruptedException {
		// A cancelled result with no data gives no load and no sign-in, and the score and
		// leaderboard calls start nothing.
		signIn(Activity.RESULT_CANCELED, null);

		assertEquals("Play Game - Failure.", ShadowToast.getTextOfLatestToast());
		assertEquals(Collections.emptyList(), calls());
		assertFalse(naomic.IsPlayGameSignedIn());
		naomic.PlayGameSetScore("lb", 1200);
		naomic.PlayGameShowLeaderBoards("lb");
		settle();
		assertNull(shadowOf(activity).getNextStartedActivityForResult());
	}
}
