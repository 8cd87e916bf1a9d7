/*
 * On click, plays the sound and, only when a network is available, records the rating through
 * OyunMenu.helper, opens the store page for this app's own package and closes the exit dialog.
 */
package app.handlers;

import android.view.View;

import com.evrolio.activty.KelimeBulmaca;
import com.evrolio.activty.OyunMenu;
import app.utils.AppUtils;

public class RateDialogClickListener implements View.OnClickListener {

	private final KelimeBulmaca menu;

	public RateDialogClickListener(KelimeBulmaca menu) {
		this.menu = menu;
	}

	@Override
	public void onClick(View v) {
		KelimeBulmaca.playSoundIfEnabled(menu);
		// Without a network nothing else happens, and the dialog stays open.
		if (AppUtils.isNetworkAvailable(menu)) {
			OyunMenu.helper.markRated(menu);
			AppUtils.openStore(menu, menu.getPackageName());
			menu.exitDialog.dismiss();
		}
	}
}
