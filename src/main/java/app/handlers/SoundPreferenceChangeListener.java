/*
 * Plays the settings fragment's sound when this preference changes, and returns true so the
 * preference keeps the new value; the fragment passed in is not stored.
 */
package app.handlers;

import androidx.preference.Preference;

import com.evrolio.activty.SettingsActivity;

public class SoundPreferenceChangeListener implements Preference.OnPreferenceChangeListener {

	public SoundPreferenceChangeListener(SettingsActivity.SettingsFragment fragment) {
	}

	@Override
	public boolean onPreferenceChange(Preference change, Object newValue) {
		SettingsActivity.SettingsFragment.playSound(5);
		return true;
	}
}
