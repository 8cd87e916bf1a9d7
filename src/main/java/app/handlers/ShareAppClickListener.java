/*
 * Shares the app as plain text. It plays the button sound, builds a subject and a message that
 * ends with the store page link for this package, and sends them with ACTION_SEND, showing a toast
 * when nothing can handle the intent.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import com.evrolio.activty.OyunMenu;
import com.evrolio.wordsearch.R;

import app.utils.AppUtils;

public class ShareAppClickListener implements View.OnClickListener {

	private final OyunMenu menu;

	public ShareAppClickListener(OyunMenu menu) {
		this.menu = menu;
	}

	@Override
	public void onClick(View v) {
		OyunMenu.playButtonSound(menu);
		// The link is built from getPackageName, so it always points to the installed package's
		// id.
		String message = menu.getResources().getString(R.string.paylas_uygulama_yazi)
                + "\n\nhttps://play.google.com/store/apps/details?id=" + menu.getPackageName();
		String subject = menu.getResources().getString(R.string.paylas_uygulama);
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra(Intent.EXTRA_SUBJECT, subject);
		intent.putExtra(Intent.EXTRA_TEXT, message);
		// A false result from startActivitySafely means no activity was started, and the fallback
		// toast is shown.
		if (!AppUtils.startActivitySafely(menu, intent)) {
			AppUtils.showToast(menu, menu.getResources().getString(R.string.intent_mesaj));
		}
	}
}
