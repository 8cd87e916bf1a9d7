/*
 * When the game size preference changes, plays the settings sound and sets the preference summary
 * to the matching entry of the game_size string array; returning true keeps the value.
 */
package app.handlers;

import androidx.preference.Preference;

import com.evrolio.activty.SettingsActivity;
import com.evrolio.wordsearch.R;

public class GameSizePreferenceChangeListener implements Preference.OnPreferenceChangeListener {

	private final SettingsActivity.SettingsFragment settings;

	public GameSizePreferenceChangeListener(SettingsActivity.SettingsFragment settings) {
		this.settings = settings;
	}

	@Override
	public boolean onPreferenceChange(Preference preference, Object value) {
		SettingsActivity.SettingsFragment.playSound(5);

		int listPref =  Integer.parseInt(value.toString());
		// The parsed value is offset by 5 to index the array, so "5" picks entry 0 and "7" picks
		// entry 2; a value under 5 gives a negative index and throws.
		settings.gameSizePreference.setSummary(settings.getResources().getStringArray(R.array.game_size)[listPref - 5]);
		return true;
	}
}
