/*
 * Serves the leaderboard button. Without a network it shows a toast. With a network, it starts
 * sign-in when no account is signed in; otherwise it asks the Games leaderboards client for the
 * all-leaderboards intent and hands the result to the success and failure listeners.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.games.Games;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.evrolio.activty.OyunMenu;
import com.evrolio.wordsearch.R;

import app.utils.AppUtils;

public class SignInClickListener implements View.OnClickListener {

	private final OyunMenu menu;

	public SignInClickListener(OyunMenu menu) {
		this.menu = menu;
	}

	@Override
	public void onClick(View view) {
		OyunMenu.playButtonSound(menu);
		if (AppUtils.isNetworkAvailable(menu)) {
			// A null last signed-in account means no one is signed in; the account is read a
			// second time below.
			boolean isSignedIn = GoogleSignIn.getLastSignedInAccount(menu) != null;
			if (!isSignedIn) {
				// startSignIn(false) takes over, so no leaderboard request is made on this click.
				menu.startSignIn(false);
				return;
			}
			if (isSignedIn) {

				GoogleSignInAccount signInAccount = GoogleSignIn.getLastSignedInAccount(menu);
				// If the second read returns null, the user_error toast below is shown instead of
				// making the request.
				if (signInAccount != null) {
					Task<Intent> task = Games.getLeaderboardsClient(menu, signInAccount)
							.getAllLeaderboardsIntent();
					// Both listeners run on the main thread executor, so starting the activity and
					// showing the toast happen on the UI thread.
					SignInSuccessListener successListener = new SignInSuccessListener(menu);

					// success listener on the main thread executor
					task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, successListener);

					// failure listener on the main thread executor
					SignInFailureListener failureListener = new SignInFailureListener(menu);
					task.addOnFailureListener(TaskExecutors.MAIN_THREAD, failureListener);
					return;
				}
				AppUtils.showToast(menu, menu.getResources().getString(R.string.user_error));
				return;
			}
		}
		// Reached only when no network is available, since every path through the signed-in checks
		// returns earlier.
		AppUtils.showToast(menu, menu.getResources().getString(R.string.no_internet_wifi_connection));
	}
}
