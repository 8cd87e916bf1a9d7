/*
 * Drives the main menu under Robolectric by clicking its buttons and checking the preferences,
 * dialogs, toasts and started intents each click leaves behind. Before every test, start() clears
 * the stored sign-in state and the score recorded by LeaderboardsClient, so no test sees another's
 * sign-in or submission. The helpers are the shared steps. click runs a view's handler and then
 * lets posted work finish. message reads the text of the menu's current dialog. noNetwork removes
 * connectivity. signIn stores a default games account so that later clicks take the signed-in
 * path.
 */
package com.evrolio.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.evrolio.wordsearch.R;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.zzp;
import com.google.android.gms.games.LeaderboardsClient;

import app.database.DatabaseHelper;
import app.handlers.SignInFailureListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	/**
	 * The Robolectric application used by every helper; the tests read or rig its preferences,
	 * package manager and connectivity service.
	 */
	Application app = RuntimeEnvironment.getApplication();
	OyunMenu menu;

	@Before
	public void start() {
		zzp.zzd(app).clear();
		LeaderboardsClient.submittedScore = 0;
		menu = App.startMenu();
		// Cleared after the menu is open, so a test's first getNextStartedActivity returns only
		// what its own clicks started.
		shadowOf(app).clearNextStartedActivities();
	}

	/**
	 * Clicks the view with this id, then calls App.idle(100) so work the click posts, such as
	 * dialogs, runs before the assertions.
	 */
	void click(int id) {
		menu.findViewById(id).performClick();
		App.idle(100);
	}

	/**
	 * Reads the message view of the menu's dialog_, so it only works after a click or back press
	 * has built that dialog.
	 */
	String message() {
		return ((TextView) menu.dialog_.findViewById(R.id.message)).getText().toString();
	}

	/**
	 * Clears the active network on the shadow connectivity manager, so the menu's network check
	 * finds no connection.
	 */
	void noNetwork() {
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
	}

	// what the sign-in screen keeps when the player signs in
	void signIn() {
		zzp.zzd(app).zzc(GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN, GoogleSignInAccount.createDefault());
	}

	/**
	 * A resolve entry for an activity in another package; registered below, it gives a view intent
	 * somewhere to go once activity checking is on.
	 */
	static ResolveInfo handler() {
		ResolveInfo info = new ResolveInfo();
		info.activityInfo = new ActivityInfo();
		info.activityInfo.packageName = "other.app";
		info.activityInfo.name = "other.app.Viewer";
		return info;
	}

	@Test
	public void aFlagSwitchesTheLanguageFromTheNextStart() {
		click(R.id.dil_en);
		assertEquals("en", app.getSharedPreferences("com.evrolio.freekelimenedir", Context.MODE_PRIVATE).getString("lan", null));
		assertTrue(message().contains(app.getString(R.string.dil_en)));

		// The rebuilt menu hides the English flag, offers Turkish, runs in an English locale and
		// builds English puzzles.
		menu = App.startMenu();
		assertEquals(View.GONE, menu.findViewById(R.id.dil_en).getVisibility());
		assertEquals(View.VISIBLE, menu.findViewById(R.id.dil_tr).getVisibility());
		assertEquals("en", menu.getResources().getConfiguration().getLocales().get(0).getLanguage());

		menu.findViewById(R.id.homeClassic).performClick();
		KelimeBulmaca game = App.next(menu, KelimeBulmaca.class);
		List<String> english = new ArrayList<>();
		// Reads every word of the en table straight from the database file named by
		// DatabaseHelper, so the check does not go through the app's own queries.
		SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath(DatabaseHelper.fileName).getPath(), null, SQLiteDatabase.OPEN_READONLY);
		try (Cursor cursor = db.rawQuery("SELECT word FROM en", null)) {
			while (cursor.moveToNext()) {
				english.add(cursor.getString(0));
			}
		}
		db.close();
		for (KelimeBulmaca.Word word : game.solutionWords) {
			// The word is passed as the failure message, so a miss names the word that was not
			// found.
			assertTrue(word.word, english.contains(word.word));
		}
	}

	@Test
	public void theItalianAndPortugueseFlagsSaveTheirLanguage() {
		// The Italian choice is checked through the static OyunMenu.lan and the Portuguese one
		// through the stored preference; the second click overrides the first.
		click(R.id.dil_it);
		assertEquals("it", OyunMenu.lan);
		assertTrue(message().contains(app.getString(R.string.dil_it)));
		click(R.id.dil_pt);
		assertEquals("pt", app.getSharedPreferences("com.evrolio.freekelimenedir", Context.MODE_PRIVATE).getString("lan", null));
		assertTrue(message().contains(app.getString(R.string.dil_pt)));
	}

	@Test
	public void backAsksBeforeLeavingAndOffersToRate() {
		// The first back press asks before quitting. Its no button records save_rate 1, closes the
		// dialog and opens the store page for the app.
		menu.onBackPressed();
		assertTrue(menu.dialog_.isShowing());
		assertEquals(app.getString(R.string.cikis_mesaj), message());
		menu.dialog_.findViewById(R.id.btn_hayir).performClick();
		assertFalse(menu.dialog_.isShowing());
		assertEquals(1, app.getSharedPreferences("com.evrolio.util", Context.MODE_PRIVATE).getInt("save_rate", 0));
		assertEquals("market://details?id=com.evrolio.wordsearch", shadowOf(menu).getNextStartedActivity().getDataString());

		// Once save_rate is 1, the dialog hides the no button and shows cikis_mesaj1 instead, and
		// close dismisses it.
		menu.onBackPressed();
		assertEquals(View.GONE, menu.dialog_.findViewById(R.id.btn_hayir).getVisibility());
		assertEquals(app.getString(R.string.cikis_mesaj1), message());
		menu.dialog_.findViewById(R.id.close_button).performClick();
		assertFalse(menu.dialog_.isShowing());
	}

	@Test
	public void aFinishedGameRaisesTheBestScore() {
		menu.findViewById(R.id.homeClassic).performClick();
		KelimeBulmaca game = App.next(menu, KelimeBulmaca.class);
		// Selecting every solution word finishes the game, which leaves pendingDialog open.
		for (KelimeBulmaca.Word word : new ArrayList<>(game.solutionWords)) {
			game.onWordSelected(word);
		}
		int score = game.score;
		// Declines the end-of-game dialog and brings the menu back, so the menu's resume step
		// shows the new best score and game count.
		game.pendingDialog.findViewById(R.id.btn_hayir).performClick();
		App.comeBack(menu);
		assertEquals(String.valueOf(score), menu.scoreText.getText().toString());
		assertEquals("1", menu.gameCountText.getText().toString());
		// With no signed-in account nothing is submitted, so the recorded score stays at the zero
		// set in start().
		assertEquals(0, LeaderboardsClient.submittedScore);

		// signed in, a better game goes to the leaderboard too
		signIn();
		// Writes a best score 100 above the game's into games_scores. For example, a game score of
		// 40 means the menu must show 140 and submit 140 to OyunMenu.leaderboardID.
		app.getSharedPreferences("com.evrolio.freekelimenedir", Context.MODE_PRIVATE).edit().putLong("games_scores", score + 100).commit();
		App.comeBack(menu);
		assertEquals(String.valueOf(score + 100), menu.scoreText.getText().toString());
		assertEquals(score + 100, LeaderboardsClient.submittedScore);
		assertEquals(OyunMenu.leaderboardID, LeaderboardsClient.submittedLeaderboardId);
	}

	@Test
	public void theLeaderboardButtonSignsInFirst() {
		// Signed out, the button starts the sign-in hub for RC_SIGN_IN and shows no toast.
		click(R.id.homeLeaderboard);
		ShadowActivity.IntentForResult signIn = shadowOf(menu).getNextStartedActivityForResult();
		assertEquals(menu.RC_SIGN_IN, signIn.requestCode);
		assertTrue(signIn.intent.getComponent().getClassName().endsWith("SignInHubActivity"));
		assertNull(ShadowToast.getLatestToast());

		signIn();
		click(R.id.homeLeaderboard);
		assertEquals(LeaderboardsClient.ACTION_SHOW_LEADERBOARDS, shadowOf(menu).getNextStartedActivityForResult().intent.getAction());

		// The failure listener is driven directly with any exception, and it toasts the same text
		// as the no-network case.
		new SignInFailureListener(menu).onFailure(new Exception());
		assertEquals(app.getString(R.string.no_internet_wifi_connection), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void theLeaderboardButtonNeedsANetwork() {
		// With no active network the button starts nothing and only toasts.
		noNetwork();
		click(R.id.homeLeaderboard);
		assertNull(shadowOf(menu).getNextStartedActivityForResult());
		assertEquals(app.getString(R.string.no_internet_wifi_connection), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void moreGamesOpensTheStoreOrTheWeb() {
		// With no activity checking, the first more-games click starts the store search intent
		// directly.
		click(R.id.homeDaily);
		assertEquals("market://search?q=pub:DemoStudio", shadowOf(menu).getNextStartedActivity().getDataString());

		// From here Robolectric only starts intents that resolve to a registered activity, so the
		// store intent fails and the menu falls back to the web search page.
		shadowOf(app).checkActivities(true);
		Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/search?q=pub:DemoStudio"));
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, handler());
		click(R.id.homeDaily);
		assertEquals(web.getData(), shadowOf(menu).getNextStartedActivity().getData());

		// With no handler left for either intent, the menu starts nothing and toasts marketmesaj.
		shadowOf(app.getPackageManager()).removeResolveInfosForIntent(web, "other.app");
		click(R.id.homeDaily);
		assertNull(shadowOf(menu).getNextStartedActivity());
		assertEquals(app.getString(R.string.marketmesaj), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void shareFacebookAndSettingsOpenTheirScreens() {
		// Share sends text ending with the app's store page, the page button opens its web link
		// and settings opens SettingsActivity.
		click(R.id.img_share);
		Intent share = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://play.google.com/store/apps/details?id=com.evrolio.wordsearch"));
		click(R.id.img_facebook);
		assertEquals("https://www.facebook.com/DemoStudio", shadowOf(menu).getNextStartedActivity().getDataString());
		click(R.id.homeSettings);
		assertEquals(SettingsActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());

		// nothing takes them
		shadowOf(app).checkActivities(true);
		// Once nothing resolves, share and the page button both toast intent_mesaj instead of
		// starting anything.
		click(R.id.img_share);
		assertEquals(app.getString(R.string.intent_mesaj), ShadowToast.getTextOfLatestToast());
		// Reset, so the next assertion cannot pass on the toast left by share.
		ShadowToast.reset();
		click(R.id.img_facebook);
		assertEquals(app.getString(R.string.intent_mesaj), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void theBannerShowsThreeSecondsAfterStart() {
		// After 3000 idle, the banner area and its placeholder are visible with one child, and the
		// game layout's bottom padding equals that child's height.
		App.idle(3000);
		assertEquals(View.VISIBLE, menu.adsLayout.getVisibility());
		assertEquals(View.VISIBLE, menu.ads_tmp.getVisibility());
		assertEquals(1, menu.adsLayout.getChildCount());
		assertEquals(menu.adsLayout.getChildAt(0).getLayoutParams().height, menu.ll_game.getPaddingBottom());
	}
}
