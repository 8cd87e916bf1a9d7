/*
 * Plays the button sound and starts the game activity from the menu, without finishing the menu.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import com.evrolio.activty.KelimeBulmaca;
import com.evrolio.activty.OyunMenu;

public class StartGameClickListener implements View.OnClickListener {

	private final OyunMenu menu;

	public StartGameClickListener(OyunMenu menu) {
		this.menu = menu;
	}

	@Override
	public void onClick(View v) {
		OyunMenu.playButtonSound(menu);
		Intent i = new Intent(menu, KelimeBulmaca.class);
		menu.startActivity(i);
		// This is called right after startActivity so that the platform slide animations replace
		// the default transition for this launch.
		menu.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
	}
}
