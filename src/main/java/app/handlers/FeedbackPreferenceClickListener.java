/*
 * On a preference click, plays the settings sound and opens a chooser for an email draft whose
 * subject puts the app name and the feedback string inside brackets, showing a toast when no
 * activity can take it.
 */
package app.handlers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.preference.Preference;

import com.evrolio.activty.SettingsActivity;
import com.evrolio.wordsearch.R;

import java.net.URLEncoder;

public class FeedbackPreferenceClickListener implements Preference.OnPreferenceClickListener {

	private final SettingsActivity.SettingsFragment settings;

	public FeedbackPreferenceClickListener(SettingsActivity.SettingsFragment settings) {
		this.settings = settings;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		SettingsActivity.SettingsFragment.playSound(5);

		Context context = settings.requireContext();
		String subject = "[" + context.getResources().getString(R.string.app_name) + " " +
				context.getResources().getString(R.string.feedback) + "]";
		// ACTION_SENDTO with a mailto URI limits the choices to apps that handle email addresses.
		Intent intent = new Intent(Intent.ACTION_SENDTO);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		String emailAddress = "feedback@studio.example";
		// encode turns spaces into plus signs, and the replace turns them back into spaces; a
		// literal plus in the subject is already escaped by then, so only spaces change. For
		// example, "[A B]" becomes "%5BA+B%5D" and then "%5BA B%5D".
		String uriText = "mailto:" + emailAddress + "?subject=" +
				URLEncoder.encode(subject).replace("+", " ");
		Uri uri = Uri.parse(uriText);
		intent.setData(uri);
		try {
			context.startActivity(Intent.createChooser(intent,
							context.getResources().getString(R.string.feedback)));
		} catch (Exception e) {
			// Any failure to start the chooser ends here with a short toast instead of a crash.
			Toast.makeText(context, context.getResources().getString(R.string.intent_mesaj),
					Toast.LENGTH_SHORT).show();
		}
		// Returning true marks the click as handled whether or not the chooser opened.
		return true;
	}
}
