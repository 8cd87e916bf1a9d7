/*
 * Handles a click that plays the game's sound when sound is enabled, closes the exit dialog, and
 * then hands the game to KelimeBulmaca.resetAndFinish.
 */
package app.handlers;

import android.view.View;

import com.evrolio.activty.KelimeBulmaca;

public class ClearDialogClickListener implements View.OnClickListener {

	private final KelimeBulmaca game;

	public ClearDialogClickListener(KelimeBulmaca game) {
		this.game = game;
	}

	@Override
	public void onClick(View v) {
		KelimeBulmaca.playSoundIfEnabled(game);
		game.exitDialog.dismiss();
		KelimeBulmaca.resetAndFinish(game);
	}
}
