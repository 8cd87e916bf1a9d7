package app.handlers;

import com.evrolio.activty.OyunMenu;
import com.evrolio.wordsearch.R;

import app.utils.AppUtils;

/**
 * Any failure is reported as a connection problem, whatever the exception.
 */
public class SignInFailureListener implements d.b.b.a.m.c_2 {

	private final OyunMenu menu;

	public SignInFailureListener(OyunMenu menu) {
		this.menu = menu;
	}

	@Override
	public void a(Exception e) {
		AppUtils.showToast(menu, menu.getResources().getString(R.string.no_internet_wifi_connection));
	}

}
