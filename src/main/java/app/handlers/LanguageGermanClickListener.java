/*
 * Plays the menu button sound, then passes the "de" language code to OyunMenu.setLanguage when the
 * bound view is clicked.
 */
package app.handlers;

import android.view.View;

import com.evrolio.activty.OyunMenu;

public class LanguageGermanClickListener implements View.OnClickListener {

	private final OyunMenu menu;

	public LanguageGermanClickListener(OyunMenu menu) {
		this.menu = menu;
	}

	@Override
	public void onClick(View v) {
		OyunMenu.playButtonSound(menu);
		OyunMenu.setLanguage(menu, "de");
	}
}
