/*
 * Reads the saved language code under "lan" and falls back to the app_lan string; the result is a
 * context built with that locale.
 */
package app.utils;

import android.content.Context;
import android.content.res.Configuration;

import com.evrolio.wordsearch.R;

import java.util.Locale;

/**
 * Gives each screen the language the player chose.
 */
public class LocaleManager {

	public Context setLocale(Context base) {
		String lan = base.getSharedPreferences("com.evrolio.freekelimenedir", Context.MODE_PRIVATE)
				.getString("lan", base.getResources().getString(R.string.app_lan));
		// The copy leaves base's own configuration unchanged; only the returned context sees the
		// new locale.
		Configuration conf = new Configuration(base.getResources().getConfiguration());
		conf.setLocale(new Locale(lan));
		return base.createConfigurationContext(conf);
	}
}
