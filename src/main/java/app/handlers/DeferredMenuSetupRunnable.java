/*
 * Defers menu ad setup onto the ads layout's message queue, where it shows both ad layouts,
 * prepares the game layout, stores a new AdManager on the menu and loads a banner into the ads
 * layout.
 */
package app.handlers;

import android.view.Display;
import android.view.View;

import app.utils.AdManager;
import app.utils.AppUtils;

import com.evrolio.activty.OyunMenu;

public class DeferredMenuSetupRunnable implements Runnable {

	private final OyunMenu menu;

	public DeferredMenuSetupRunnable(OyunMenu menu) {
		this.menu = menu;
	}

	@Override
	public void run() {

		menu.adsLayout.post(new Runnable() {
			@Override
			public void run() {

				menu.adsLayout.setVisibility(View.VISIBLE);
				menu.ads_tmp.setVisibility(View.VISIBLE);
				// An exception at any step skips the steps after it and is swallowed; the layouts
				// made visible above stay visible.
				try {
					AppUtils.prepareLayout(menu, menu.ll_game);
					menu.adHelper = new AdManager(menu);
					Display display = menu.getWindowManager().getDefaultDisplay();
					AdManager.loadBanner(menu.adsLayout, display);
				} catch (Exception ignored) {
				}
			}
        });

	}

}
