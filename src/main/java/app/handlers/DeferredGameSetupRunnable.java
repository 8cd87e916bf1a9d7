/*
 * Defers ad setup for the game screen: when run, it queues work on the ads layout's message queue
 * that shows the info layout, stores a new AdManager on the game and loads a banner into the info
 * layout.
 */
package app.handlers;

import android.view.Display;
import android.view.View;

import app.utils.AdManager;

import com.evrolio.activty.KelimeBulmaca;

public class DeferredGameSetupRunnable implements Runnable {

	private final KelimeBulmaca game;

	public DeferredGameSetupRunnable(KelimeBulmaca game) {
		this.game = game;
	}

	@Override
	public void run() {

		game.adsLayout.post(new Runnable() {
			@Override
			public void run() {
				game.infoLayout.setVisibility(View.VISIBLE);
				// A failure while creating the manager or loading the banner is swallowed, so the
				// info layout stays visible even when no banner is loaded.
				try {
					game.adHelper = new AdManager(game);
					Display display = game.getWindowManager().getDefaultDisplay();
					AdManager.loadBanner(game.infoLayout, display);
				} catch (Exception ignored) {
				}
			}
		});
	}
}
