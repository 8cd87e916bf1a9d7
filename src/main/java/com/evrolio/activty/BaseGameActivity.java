package com.evrolio.activty;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

/**
 * Signs the player in to the games services.
 */
public class BaseGameActivity extends BaseActivity {

	/**
	 * Request code of the interactive sign-in; it must differ from the activity's other request
	 * codes.
	 */
	public int RC_SIGN_IN = 10001;

	/**
	 * A silent sign-in asks for no interaction; otherwise the sign-in screen opens and its result
	 * comes back under RC_SIGN_IN.
	 */
	public void startSignIn(boolean silent) {
		// The same client options serve both the silent and the interactive path.
		GoogleSignInClient client = GoogleSignIn.getClient(this, GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN);
		if (silent) {
			client.silentSignIn();
		} else {
			startActivityForResult(client.getSignInIntent(), RC_SIGN_IN);
		}
	}
}
