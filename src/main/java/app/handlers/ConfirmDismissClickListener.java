/*
 * On click, closes the pending dialog without playing any sound and then hands the game to
 * KelimeBulmaca.resetAndFinish.
 */
package app.handlers;

import android.view.View;

import com.evrolio.activty.KelimeBulmaca;

public class ConfirmDismissClickListener implements View.OnClickListener {

	private final KelimeBulmaca game;

	public ConfirmDismissClickListener(KelimeBulmaca game) {
		this.game = game;
	}

	@Override
	public void onClick(View v) {
		game.pendingDialog.dismiss();
		KelimeBulmaca.resetAndFinish(game);
	}
}
