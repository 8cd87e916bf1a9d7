/*
 * Acts as the success half of the leaderboard request made from the menu, launching the received
 * intent with startActivityForResult so the result comes back tagged with RC_LEADERBOARD_UI.
 */
package app.handlers;

import android.content.Intent;

import com.google.android.gms.tasks.OnSuccessListener;
import com.evrolio.activty.OyunMenu;

/**
 * Opens the leaderboards screen once its intent arrives.
 */
public class SignInSuccessListener implements OnSuccessListener<Intent> {

	/**
	 * Request code under which the menu receives the result of the leaderboards screen.
	 */
	public static final int RC_LEADERBOARD_UI = 9004;

	private final OyunMenu menu;

	public SignInSuccessListener(OyunMenu menu) {
		this.menu = menu;
	}

	@Override
	public void onSuccess(Intent intent) {
		menu.startActivityForResult(intent, RC_LEADERBOARD_UI);
	}

}
