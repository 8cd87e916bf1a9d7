/*
 * On the back key, closes the dialog and hands the game to KelimeBulmaca.resetAndFinish; other
 * keys are not handled here.
 */
package app.handlers;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.evrolio.activty.KelimeBulmaca;

public class KeyDismissListener implements DialogInterface.OnKeyListener {

	private final KelimeBulmaca game;

	public KeyDismissListener(KelimeBulmaca game) {
		this.game = game;
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			dialog.dismiss();
			KelimeBulmaca.resetAndFinish(game);
		}
		// Returning false leaves every key event unconsumed, the back key included, so the
		// dialog's own key handling still runs.
		return false;
	}
}
