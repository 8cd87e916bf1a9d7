package app.handlers;

import android.view.View;

import com.evrolio.activty.OyunMenu;

/**
 * One language button of the menu, passing the locale code "pt".
 */
public class LanguagePortugueseClickListener implements View.OnClickListener {

	private final OyunMenu menu;

	public LanguagePortugueseClickListener(OyunMenu menu) {
		this.menu = menu;
	}

	@Override
	public void onClick(View v) {
		OyunMenu.playButtonSound(menu);
		// Switches the app language to Portuguese after the click sound.
		OyunMenu.setLanguage(menu, "pt");
	}
}
