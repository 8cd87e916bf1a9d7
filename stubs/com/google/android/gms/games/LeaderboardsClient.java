// Stand-in for the Play Games leaderboards client, which no registry serves: it keeps the last
// submitted score and answers the leaderboards screen's intent.
package com.google.android.gms.games;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class LeaderboardsClient {

	public static final String ACTION_SHOW_LEADERBOARDS = "com.google.android.gms.games.SHOW_LEADERBOARDS";

	// the last score submitted, and to which leaderboard, by any client
	public static String submittedLeaderboardId;
	public static long submittedScore;

	public final GoogleSignInAccount account;

	public LeaderboardsClient(Activity activity, GoogleSignInAccount account) {
		this.account = account;
	}

	public Task<Intent> getAllLeaderboardsIntent() {
		Intent intent = new Intent(ACTION_SHOW_LEADERBOARDS);
		intent.putExtra("account", account.getEmail());
		return Tasks.forResult(intent);
	}

	public void submitScore(String leaderboardId, long score) {
		// Only records the score; the library sends it to Play Games.
		submittedLeaderboardId = leaderboardId;
		submittedScore = score;
	}
}
