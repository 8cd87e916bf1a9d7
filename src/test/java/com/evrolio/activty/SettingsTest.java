/*
 * Opens the settings screen from the menu and checks its list, how each preference is stored, and
 * whether a fresh menu and the next puzzle follow the stored values. open clicks the menu's
 * settings button and returns the activity that was started. list and pref reach the settings
 * fragment in R.id.container and its preferences by key. backToMenu builds a new menu whose resume
 * step reads the stored settings. The ad area and the launch count under alertLevelPref are
 * checked both with and without an active network.
 */
package com.evrolio.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.preference.Preference;

import com.evrolio.wordsearch.R;

import app.utils.AdManager;
import app.utils.AppUtils;
import app.utils.SoundManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	/**
	 * Relies on App.next returning the SettingsActivity that the click started from this menu.
	 */
	private static SettingsActivity open(OyunMenu menu) {
		menu.findViewById(R.id.homeSettings).performClick();
		return App.next(menu, SettingsActivity.class);
	}

	private static SettingsActivity.SettingsFragment list(SettingsActivity settings) {
		return (SettingsActivity.SettingsFragment) settings.getSupportFragmentManager()
				.findFragmentById(R.id.container);
	}

	private static Preference pref(SettingsActivity settings, String key) {
		return list(settings).findPreference(key);
	}

	/** The menu as it comes back: its onResume reads the settings. */
	private static OyunMenu backToMenu() {
		return Robolectric.buildActivity(OyunMenu.class).setup().get();
	}

	@Test
	public void opensFromTheMenuWithItsTitleBarAndTheSettingsList() {
		SettingsActivity settings = open(App.startMenu());

		Toolbar bar = settings.findViewById(R.id.toolbar);
		assertTrue(bar.isShown());
		assertEquals("Ayarlar", bar.getTitle().toString());
		assertEquals(6, list(settings).getListView().getAdapter().getItemCount());
	}

	@Test
	public void checkboxesPlayTheClickAreStoredAndTheMenuAndPuzzleFollowThem() {
		SettingsActivity settings = open(App.startMenu());
		ShadowSoundPool pool = shadowOf(SoundManager.soundPool);
		// Drops clicks recorded before this point, so the count below covers only the four
		// checkbox clicks.
		pool.clearPlayed();

		String[] keys = {"ses", "cikis", "renklendirme", "dogrucevap"};
		// One click on each checkbox must turn it off. The read below defaults to true, so a key
		// that was never written fails the check.
		for (String key : keys) {
			pref(settings, key).performClick();
		}

		// One btnclick playback per checkbox, four in all.
		assertEquals(4, pool.getResourcePlaybacks(R.raw.btnclick).size());
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(settings);
		for (String key : keys) {
			assertFalse(key, prefs.getBoolean(key, true));
		}
		OyunMenu menu = backToMenu();
		assertFalse(OyunMenu.sound);
		assertFalse(OyunMenu.renklendir);
		assertFalse(OyunMenu.dogru_cevap);
		menu.findViewById(R.id.homeClassic).performClick();
		// Still four after the classic button is clicked, since OyunMenu.sound is now false and
		// the menu plays no click sound.
		assertEquals(4, pool.getResourcePlaybacks(R.raw.btnclick).size());
		KelimeBulmaca puzzle = App.next(menu, KelimeBulmaca.class);
		// With these stored settings, one back press finishes the puzzle at once.
		puzzle.onBackPressed();
		assertTrue(puzzle.isFinishing());
	}

	@Test
	public void gridSizeIsStoredShownAndSizesTheNextPuzzle() {
		SettingsActivity settings = open(App.startMenu());
		Preference size = pref(settings, "gamesize");

		// The click opens the size list dialog; idling lets it show before the latest dialog is
		// taken.
		size.performClick();
		App.idle(0);
		((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 5, 5);
		App.idle(0);

		assertEquals("10", PreferenceManager.getDefaultSharedPreferences(settings).getString("gamesize", null));
		assertEquals("10 x 10", size.getSummary().toString());
		OyunMenu menu = backToMenu();
		menu.findViewById(R.id.homeClassic).performClick();
		KelimeBulmaca puzzle = App.next(menu, KelimeBulmaca.class);
		// Both the grid view's column count and the grid array's length follow the stored 10.
		assertEquals(10, puzzle.getGridView().getNumColumns());
		assertEquals(10, puzzle.grid.length);
	}

	@Test
	public void feedbackOpensAMailChooserOrToastsWhenNoAppTakesIt() {
		SettingsActivity settings = open(App.startMenu());
		Preference feedback = pref(settings, "feedback");

		// Feedback wraps a mailto SENDTO intent in a chooser whose data ends with the subject
		// query.
		feedback.performClick();
		Intent chooser = shadowOf(settings).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("mailto", mail.getData().getScheme());
		assertTrue(mail.getData().getSchemeSpecificPart().endsWith("?subject=[Kelime Avı Geri Bildirim]"));

		// With activity checking on, the chooser no longer resolves, so the preference toasts
		// intent_mesaj instead.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		feedback.performClick();
		assertEquals(settings.getString(R.string.intent_mesaj), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void adsShowTheBannerPlaceholderWithANetworkAndCollapseWithout() {
		OyunMenu menu = App.startMenu();
		SharedPreferences launches = menu.getSharedPreferences(AppUtils.PREFS_NAME, Context.MODE_PRIVATE);

		SettingsActivity settings = open(menu);
		// With a network, settings adds one banner child of AdManager.bannerHeight and raises the
		// launch count under alertLevelPref to 1.
		assertEquals(1, settings.adsLayout.getChildCount());
		assertEquals(AdManager.bannerHeight(settings), settings.adsLayout.getChildAt(0).getLayoutParams().height);
		assertEquals(1, launches.getInt(settings.alertLevelPref, 0));

		// Without a network, a second settings screen hides both banner views and leaves the count
		// at 1, so this path does not raise it.
		shadowOf((ConnectivityManager) menu.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		settings = open(menu);
		assertEquals(View.GONE, settings.adsLayout.getVisibility());
		assertEquals(View.GONE, settings.findViewById(R.id.ads_tmp).getVisibility());
		assertEquals(1, launches.getInt(settings.alertLevelPref, 0));
	}
}
