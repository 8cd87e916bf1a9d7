package app.handlers;

import android.content.Intent;

import com.evrolio.activty.OyunMenu;

/**
 * Holds the menu for a success callback on an Intent result.
 */
public class SignInSuccessListener implements d.b.b.a.m.d_2<Intent> {

	private final OyunMenu menu;

	public SignInSuccessListener(OyunMenu menu) {
		this.menu = menu;
	}

}
