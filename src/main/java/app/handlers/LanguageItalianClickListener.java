package app.handlers;

import android.view.View;

import com.evrolio.activty.OyunMenu;

/**
 * One language button of the menu, passing the locale code "it".
 */
public class LanguageItalianClickListener implements View.OnClickListener {

	private final OyunMenu menu;

	public LanguageItalianClickListener(OyunMenu menu) {
		this.menu = menu;
	}

	@Override
	public void onClick(View v) {
		OyunMenu.playButtonSound(menu);
		// Switches the app language to Italian after the click sound.
		OyunMenu.setLanguage(menu, "it");
	}
}
