package app.handlers;

import android.view.View;

import com.evrolio.activty.OyunMenu;

public class MenuPtClickListener implements View.OnClickListener {

	private final OyunMenu menu;

	public MenuPtClickListener(OyunMenu menu) {
		this.menu = menu;
	}

	@Override
	public void onClick(View v) {
		OyunMenu.playButtonSound(menu);
		// Switches the app language to Portuguese after the click sound.
		OyunMenu.setLanguage(menu, "pt");
	}
}
