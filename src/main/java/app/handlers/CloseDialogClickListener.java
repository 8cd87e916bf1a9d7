/*
 * Handles a click that plays the game's sound when sound is enabled and only dismisses the exit
 * dialog, leaving the game state as it was.
 */
package app.handlers;

import android.view.View;

import com.evrolio.activty.KelimeBulmaca;

public class CloseDialogClickListener implements View.OnClickListener {

	private final KelimeBulmaca game;

	public CloseDialogClickListener(KelimeBulmaca game) {
		this.game = game;
	}

	@Override
	public void onClick(View v) {
		KelimeBulmaca.playSoundIfEnabled(game);
		game.exitDialog.dismiss();
	}
}
