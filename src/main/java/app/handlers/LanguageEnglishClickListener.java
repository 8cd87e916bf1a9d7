/*
 * Plays the menu button sound, then passes the "en" language code to OyunMenu.setLanguage when the
 * bound view is clicked.
 */
package app.handlers;

import android.view.View;

import com.evrolio.activty.OyunMenu;

public class LanguageEnglishClickListener implements View.OnClickListener {

	private final OyunMenu menu;

	public LanguageEnglishClickListener(OyunMenu menu) {
		this.menu = menu;
	}

	@Override
	public void onClick(View v) {
		OyunMenu.playButtonSound(menu);
		OyunMenu.setLanguage(menu, "en");
	}
}
