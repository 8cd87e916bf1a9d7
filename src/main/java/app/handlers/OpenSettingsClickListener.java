/*
 * Plays the menu button sound and starts SettingsActivity from the menu without finishing the
 * menu.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import com.evrolio.activty.OyunMenu;
import com.evrolio.activty.SettingsActivity;

public class OpenSettingsClickListener implements View.OnClickListener {

	private final OyunMenu menu;

	public OpenSettingsClickListener(OyunMenu menu) {
		this.menu = menu;
	}

	@Override
	public void onClick(View v) {
		OyunMenu.playButtonSound(menu);
		Intent i = new Intent(menu, SettingsActivity.class);
		menu.startActivity(i);
	}
}
