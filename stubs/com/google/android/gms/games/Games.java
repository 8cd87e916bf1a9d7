// Stand-in for the Play Games client library, which no registry serves: only the calls this app
// makes, working on this machine without the Play Games service.
package com.google.android.gms.games;

import android.app.Activity;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class Games {

	private Games() {
	}

	public static LeaderboardsClient getLeaderboardsClient(Activity activity, GoogleSignInAccount account) {
		return new LeaderboardsClient(activity, account);
	}
}
