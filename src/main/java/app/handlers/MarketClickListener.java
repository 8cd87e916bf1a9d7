/*
 * On click, plays the button sound and tries to open a publisher search in the store app. If that
 * fails, it tries the same search on the web store page, and it shows a toast if neither can be
 * started.
 */
package app.handlers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.evrolio.activty.OyunMenu;
import com.evrolio.wordsearch.R;

import app.utils.AppUtils;

public class MarketClickListener implements View.OnClickListener {

	private final OyunMenu menu;

	public MarketClickListener(OyunMenu menu) {
		this.menu = menu;
	}

	@Override
	public void onClick(View view) {
		OyunMenu.playButtonSound(menu);
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse("market://search?q=pub:DemoStudio"));
		// The same intent object is reused for the second attempt, with only its data URI swapped
		// for the web address.
		if (!AppUtils.startActivitySafely(menu, intent)) {
			// no store app, fall back to the web store
			intent.setData(Uri.parse("https://play.google.com/store/search?q=pub:DemoStudio"));
			if (!AppUtils.startActivitySafely(menu, intent)) {
				Toast.makeText(menu, menu.getResources().getString(R.string.marketmesaj), Toast.LENGTH_SHORT).show();
			}
		}
	}
}
