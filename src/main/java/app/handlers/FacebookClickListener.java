/*
 * On click, plays the menu's button sound and then opens the page with a view intent.
 */
package app.handlers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.evrolio.activty.OyunMenu;
import com.evrolio.wordsearch.R;

import app.utils.AppUtils;

public class FacebookClickListener implements View.OnClickListener {

	private final OyunMenu menu;

	public FacebookClickListener(OyunMenu menu) {
		this.menu = menu;
	}

	@Override
	public void onClick(View v) {
		OyunMenu.playButtonSound(menu);
		// The studio's page opens in the Facebook app or a browser.
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/DemoStudio"));
		// startActivitySafely returns false instead of throwing when no app handles the link, and
		// the toast then tells the player.
		if (!AppUtils.startActivitySafely(menu, intent)) {
			AppUtils.showToast(menu, menu.getResources().getString(R.string.intent_mesaj));
		}
	}
}
