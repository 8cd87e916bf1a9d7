/*
 * Listens for a failed leaderboard intent request and shows the no-internet toast whatever the
 * exception was; the exception itself is not inspected.
 */
package app.handlers;

import com.google.android.gms.tasks.OnFailureListener;
import com.evrolio.activty.OyunMenu;
import com.evrolio.wordsearch.R;

import app.utils.AppUtils;

public class SignInFailureListener implements OnFailureListener {

	private final OyunMenu menu;

	public SignInFailureListener(OyunMenu menu) {
		this.menu = menu;
	}

	@Override
	public void onFailure(Exception e) {
		AppUtils.showToast(menu, menu.getResources().getString(R.string.no_internet_wifi_connection));
	}

}
