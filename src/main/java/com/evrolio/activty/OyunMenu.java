/*
 * Runs the main menu of the word game. onCreate shuffles a 50-colour tile palette into the static
 * tiles list and applies the saved language to this activity's resources. Unless the stored
 * version key already equals versiyon_degeri, it prepares the bundled word database in a
 * background task while a progress header shows. It then hands each button to a handler class that
 * receives this activity. Each onResume reloads counters and settings into static fields that
 * other screens read, raises the recorded best score, and builds the shared sound pool once per
 * instance. The back key and language changes both go through cikis_dialog, whose confirm button
 * ends the process.
 */
package com.evrolio.activty;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GoogleSignIn;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.evrolio.wordsearch.R;

import com.google.android.gms.games.Games;
import app.handlers.DeferredMenuSetupRunnable;
import app.handlers.ShareAppClickListener;
import app.handlers.StartGameClickListener;
import app.handlers.SignInClickListener;
import app.handlers.MarketClickListener;
import app.handlers.OpenSettingsClickListener;
import app.handlers.LanguageTurkishClickListener;
import app.handlers.LanguageEnglishClickListener;
import app.handlers.LanguageGermanClickListener;
import app.handlers.LanguageSpanishClickListener;
import app.handlers.LanguageFrenchClickListener;
import app.handlers.LanguageItalianClickListener;
import app.handlers.LanguagePortugueseClickListener;
import app.handlers.FacebookClickListener;
import app.database.TileColor;
import app.database.DatabaseHelper;
import app.utils.AdManager;
import app.utils.AppUtils;
import app.utils.TimerState;
import app.utils.SoundManager;

import java.io.File;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Random;

@SuppressLint({ "HandlerLeak", "DefaultLocale" })
public class OyunMenu extends BaseGameActivity {

	// Rebuilt in onCreate as a permutation of the 50 palette colours, one TileColor for each
	// palette index.
	public static ArrayList<TileColor> tiles = new ArrayList<TileColor>();
	public TextView scoreText, gameCountText;
	public AdManager adHelper;
	// Current language code: read from the "lan" preference in onCreate and replaced by
	// setLanguage, which also persists it.
	public static String lan = "tr";
	public String language = "";
	// Drives the palette shuffle in onCreate.
	public static final Random random = new SecureRandom();
	public static boolean sound = true;
	public static AppUtils helper;
	public static TimerState timerState;
	public LinearLayout adsLayout, ads_tmp;
	public static String[] words = null;
	// Board size, parsed in onResume from the "gamesize" preference string with "8" as default.
	public static int oyun_boyut = 8;
	// Refreshed in onResume from the default preferences "dogrucevap" and "renklendirme", both
	// defaulting to true.
	public static boolean dogru_cevap = true, renklendir = true,
			ratingShown = false;
	// Per-instance flag, so onResume builds the sound pool at most once for each menu instance.
	public boolean yuklendim = false;
	public static String leaderboardID = "YOUR_LEADERBOARD_ID";
	public static long elapsedSeconds = 0;
	public Dialog dialog_ = null;
	public String ads_name = "OyunMenu_ads";
	public static Handler uiHandler;
	// Serves as both the preferences file name and the key inside it that stores the prepared
	// database version.
	public String versiyon_prefs_name = "com.spritelabs.freekelimenedir.Version";
	// Compared with the stored version key in onCreate and with the database's information value
	// in DatabaseLoadTask.
	public static String versiyon_degeri = "100";
	public String prefsName = "com.evrolio.freekelimenedir";
	public static Typeface tf;
	public LinearLayout ll_image, ll_game;
	public RelativeLayout ll_progress;

	// Called from ScoreSubmitTask.onPostExecute on the UI thread to redraw the score from
	// preferences.
	public static void refreshScore(OyunMenu anasayfa) {
		anasayfa.skoru_goster();
	}

	// The menu argument is not used. Sound 5 is the button click loaded in onResume, and it plays
	// only while the static sound flag is on.
	public static void playButtonSound(OyunMenu anasayfa) {
		if (sound)
			SoundManager.play(5, 1);
	}

	// Stores the code and looks up its display name. An unrecognised code still becomes lan but
	// leaves language at its earlier value, so the dialog would show the old name.
	public static void setLanguage(OyunMenu anasayfa, String lang) {
		lan = lang;
		if (lang.equals("tr"))
			anasayfa.language = anasayfa.getResources().getString(R.string.dil_tr);
		else if (lang.equals("en"))
			anasayfa.language = anasayfa.getResources().getString(R.string.dil_en);
		else if (lang.equals("de"))
			anasayfa.language = anasayfa.getResources().getString(R.string.dil_de);
		else if (lang.equals("es"))
			anasayfa.language = anasayfa.getResources().getString(R.string.dil_es);
		else if (lang.equals("fr"))
			anasayfa.language = anasayfa.getResources().getString(R.string.dil_fr);
		else if (lang.equals("it"))
			anasayfa.language = anasayfa.getResources().getString(R.string.dil_it);
		else if (lang.equals("pt"))
			anasayfa.language = anasayfa.getResources().getString(R.string.dil_pt);

		SharedPreferences sp = anasayfa.getSharedPreferences(
				anasayfa.prefsName, Context.MODE_PRIVATE);
		Editor editor = sp.edit();

		// commit writes synchronously, so the choice is on disk before the dialog can end the
		// process.
		editor.putString("lan", lan);
		editor.commit();

		// Mode 1 shows the language message. After the process exits, the next onCreate reads
		// "lan" and applies the new locale.
		anasayfa.cikis_dialog(1);
	}

	@Override
	public void attachBaseContext(Context base) {
		// Wraps the base context with the application's locale manager so resources resolve in the
		// chosen language from the start.
		super.attachBaseContext(AdsApplication.localeManager.setLocale(base));
	}

	// Mode 0 asks for exit confirmation and may offer rating; any other mode announces a language
	// change. In both modes the confirm button exits, the second button opens the store, and close
	// only dismisses.
	public final void cikis_dialog(final int mod) {

		dialog_ = new Dialog(OyunMenu.this, R.style.GameDialogTheme2);
		// The animation style is set on the window attributes before show() so that it applies to
		// this dialog.
		dialog_.getWindow().getAttributes().windowAnimations = R.style.Kredi_DialogAnimation;
		Drawable d = new ColorDrawable(Color.TRANSPARENT);
		dialog_.getWindow().setBackgroundDrawable(d);
		dialog_.setContentView(R.layout.cikis_dialog);
		Button btn_evet = (Button) dialog_.getWindow().findViewById(
				R.id.btn_evet);
		Button btn_hayir = (Button) dialog_.getWindow().findViewById(
				R.id.btn_hayir);
		btn_evet.setText(getResources().getString(R.string.tamam));
		btn_hayir.setText(getResources().getString(R.string.menu_vote));

		Button close = (Button) dialog_.getWindow().findViewById(
				R.id.close_button);
		TextView textView = (TextView) dialog_.getWindow().findViewById(
				R.id.message);

		if (mod == 0) {
			// the app was already rated: no rate button
			if (getSharedPreferences("com.evrolio.util", Context.MODE_PRIVATE).getInt("save_rate", 0) == 1) {
				textView.setText(getResources().getString(R.string.cikis_mesaj1));
				btn_hayir.setVisibility(View.GONE);
			} else
				textView.setText(getResources().getString(R.string.cikis_mesaj));
		} else {
			// Every "%" in the dil_secim text is replaced by the display name that setLanguage
			// stored in language.
			textView.setText(getResources().getString(R.string.dil_secim)
					.replace("%", language));
			btn_hayir.setVisibility(View.GONE);
		}

		// Confirm dismisses the dialog, in mode 1 writes lan once more, then exits the process.
		btn_evet.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				playButtonSound(OyunMenu.this);
				dialog_.dismiss();

				if (mod == 1) {
					SharedPreferences sp = getSharedPreferences(
							prefsName, Context.MODE_PRIVATE);
					Editor editor = sp.edit();

					editor.putString("lan", lan);
					editor.commit();
				}

				// Ending the process resets every static field, such as tiles, lan and the sound
				// pool, for the next launch.
				System.exit(0);
			}

		});

		// Rating works only with a network connection; without one the tap is ignored and the
		// dialog stays open. Otherwise it records the rating, opens the store page for this
		// package and dismisses.
		btn_hayir.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				playButtonSound(OyunMenu.this);
				if (helper.isNetworkAvailable(OyunMenu.this)) {
					helper.markRated(OyunMenu.this);
					helper.openStore(OyunMenu.this, getPackageName());
					dialog_.dismiss();
				}
			}

		});

		close.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				playButtonSound(OyunMenu.this);
				dialog_.dismiss();

			}
		});

		dialog_.show();
	}

	// Shows the long "scores" value, or 0 when it is absent. It needs scoreText, so it must run
	// after onCreate has found the views.
	public final void skoru_goster() {
		SharedPreferences sp = getSharedPreferences(
				prefsName, Context.MODE_PRIVATE);
		String s_scores = String.valueOf(sp.getLong("scores", 0));
		scoreText.setText(s_scores);
	}

	@Override
	public void onBackPressed() {

		// The "cikis" setting, true by default, decides whether back shows the confirmation or
		// exits at once.
		if (SettingsActivity.SettingsFragment.isExitConfirmEnabled(this)) {
			cikis_dialog(0);
		} else {
			System.exit(0);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// The asset font is loaded on every create and applied to both counters below.
		tf = Typeface.createFromAsset(getAssets(), "font.ttf");

		// The palette holds 50 ARGB colours at alpha 127 or 150, with most colours repeated at two
		// neighbouring indices.
		int[] renklerTile = new int[50];
		renklerTile[0] = Color.argb(127, 255, 0, 0);
		renklerTile[1] = Color.argb(127, 255, 0, 0);
		renklerTile[2] = Color.argb(127, 148, 0, 211);
		renklerTile[3] = Color.argb(127, 148, 0, 211);
		renklerTile[4] = Color.argb(127, 176, 48, 96);
		renklerTile[5] = Color.argb(127, 176, 48, 96);
		renklerTile[6] = Color.argb(150, 204, 166, 172);
		renklerTile[7] = Color.argb(150, 204, 166, 172);
		renklerTile[8] = Color.argb(127, 255, 192, 203);
		renklerTile[9] = Color.argb(127, 255, 192, 203);
		renklerTile[10] = Color.argb(150, 152, 251, 152);
		renklerTile[11] = Color.argb(150, 152, 251, 152);
		renklerTile[12] = Color.argb(150, 102, 205, 170);
		renklerTile[13] = Color.argb(150, 102, 205, 170);
		renklerTile[14] = Color.argb(150, 255, 192, 203);
		renklerTile[15] = Color.argb(150, 255, 192, 203);
		renklerTile[16] = Color.argb(150, 205, 91, 60);
		renklerTile[17] = Color.argb(150, 205, 91, 60);
		renklerTile[18] = Color.argb(150, 255, 173, 70);
		renklerTile[19] = Color.argb(150, 255, 173, 70);
		renklerTile[20] = Color.argb(150, 250, 209, 101);
		renklerTile[21] = Color.argb(150, 250, 209, 101);
		renklerTile[22] = Color.argb(150, 185, 154, 255);
		renklerTile[23] = Color.argb(150, 185, 154, 255);
		renklerTile[24] = Color.argb(150, 164, 122, 226);
		renklerTile[25] = Color.argb(150, 205, 116, 230);
		renklerTile[26] = Color.argb(150, 154, 156, 255);
		renklerTile[27] = Color.argb(150, 251, 233, 131);
		renklerTile[28] = Color.argb(150, 255, 117, 55);
		renklerTile[29] = Color.argb(150, 255, 117, 55);
		renklerTile[30] = Color.argb(150, 246, 145, 178);
		renklerTile[31] = Color.argb(150, 246, 145, 178);
		renklerTile[32] = Color.argb(150, 73, 134, 231);
		renklerTile[33] = Color.argb(150, 179, 220, 108);
		renklerTile[34] = Color.argb(150, 179, 220, 108);
		renklerTile[35] = Color.argb(150, 250, 87, 60);
		renklerTile[36] = Color.argb(150, 250, 87, 60);
		renklerTile[37] = Color.argb(150, 123, 209, 72);
		renklerTile[38] = Color.argb(150, 159, 198, 231);
		renklerTile[39] = Color.argb(150, 159, 198, 231);
		renklerTile[40] = Color.argb(150, 202, 189, 191);
		renklerTile[41] = Color.argb(150, 202, 189, 191);
		renklerTile[42] = Color.argb(150, 159, 225, 231);
		renklerTile[43] = Color.argb(150, 66, 214, 146);
		renklerTile[44] = Color.argb(150, 146, 225, 192);
		renklerTile[45] = Color.argb(150, 146, 225, 192);
		renklerTile[46] = Color.argb(150, 194, 194, 194);
		renklerTile[47] = Color.argb(150, 194, 194, 194);
		renklerTile[48] = Color.argb(127, 255, 0, 255);
		renklerTile[49] = Color.argb(127, 255, 0, 255);
		tiles = new ArrayList<TileColor>();
		final ArrayList<Integer> diziTut = new ArrayList<Integer>();
		// Shuffles by rejection. A drawn index that is already taken is undone by k--, so the loop
		// ends only after all 50 distinct indices 0..49 have been added.
		for (int k = 0; k < 50; k++) {
			// nextDouble is below 1, so value ranges from 1 to 50; for example, 0.987 gives (int)
			// 49.35 + 1 = 50, which is palette index 49.
			int value = (int) (random.nextDouble() * 50) + 1;
			if (diziTut.contains(value - 1) == false) {
				diziTut.add(value - 1);
				TileColor yeni = new TileColor();
				yeni.color = renklerTile[value - 1];
				tiles.add(yeni);
			} else
				k--;
		}

		// The layout must be set before any findViewById below.
		setContentView(R.layout.oyun_menu);
		helper = new AppUtils();
		SharedPreferences sp = getSharedPreferences(prefsName,
				Context.MODE_PRIVATE);

		// Uses the saved language, or the app_lan resource when none has been saved.
		lan = sp.getString("lan", getResources().getString(R.string.app_lan));

		// Pushes the locale into this activity's resource configuration so the strings fetched
		// afterwards use it.
		Locale locale = new Locale(lan);
		DisplayMetrics dm = getResources().getDisplayMetrics();
		Configuration conf = getResources().getConfiguration();
		conf.locale = locale;
		getResources().updateConfiguration(conf, dm);

		adsLayout = (LinearLayout) findViewById(R.id.ads);
		ads_tmp = (LinearLayout) findViewById(R.id.ads_tmp);

		// The deferred setup is posted 3000 ms later, and only when a network is available.
		if (helper.isNetworkAvailable(OyunMenu.this)) {

			Handler handler = new Handler();
			handler.postDelayed(new DeferredMenuSetupRunnable(OyunMenu.this),
					3000);
		}

		ll_image = (LinearLayout) findViewById(R.id.LL_image);
		ll_game = (LinearLayout) findViewById(R.id.LL_game);
		ll_progress = (RelativeLayout) findViewById(R.id.header_prog);

		SharedPreferences sp_db = getSharedPreferences(versiyon_prefs_name,
				Context.MODE_PRIVATE);
		// Returns "0" when nothing has been stored yet, which never matches versiyon_degeri, so
		// the first launch always runs the load task.
		String sonuc = sp_db.getString(versiyon_prefs_name, "0");

		// A matching key means the database was prepared earlier, so the menu is shown at once;
		// otherwise DatabaseLoadTask.onPostExecute shows it.
		if (sonuc.equals(versiyon_degeri)) {
			ll_image.setVisibility(View.VISIBLE);
			ll_game.setVisibility(View.VISIBLE);
			ll_progress.setVisibility(View.GONE);
		} else {
			DatabaseLoadTask task = new DatabaseLoadTask();
			task.execute();
		}

		ImageView dil_tr = (ImageView) findViewById(R.id.dil_tr);
		ImageView dil_en = (ImageView) findViewById(R.id.dil_en);
		ImageView dil_de = (ImageView) findViewById(R.id.dil_de);
		ImageView dil_es = (ImageView) findViewById(R.id.dil_es);
		ImageView dil_fr = (ImageView) findViewById(R.id.dil_fr);
		ImageView dil_it = (ImageView) findViewById(R.id.dil_it);
		ImageView dil_pt = (ImageView) findViewById(R.id.dil_pt);

		// Hides the flag of the current language; an unrecognised code hides none.
		if (lan.equals("tr"))
			dil_tr.setVisibility(View.GONE);
		else if (lan.equals("en"))
			dil_en.setVisibility(View.GONE);
		else if (lan.equals("de"))
			dil_de.setVisibility(View.GONE);
		else if (lan.equals("es"))
			dil_es.setVisibility(View.GONE);
		else if (lan.equals("fr"))
			dil_fr.setVisibility(View.GONE);
		else if (lan.equals("it"))
			dil_it.setVisibility(View.GONE);
		else if (lan.equals("pt"))
			dil_pt.setVisibility(View.GONE);

		dil_tr.setOnClickListener(new LanguageTurkishClickListener(this));

		dil_en.setOnClickListener(new LanguageEnglishClickListener(this));

		dil_de.setOnClickListener(new LanguageGermanClickListener(this));

		dil_es.setOnClickListener(new LanguageSpanishClickListener(this));

		dil_fr.setOnClickListener(new LanguageFrenchClickListener(this));

		dil_it.setOnClickListener(new LanguageItalianClickListener(this));

		dil_pt.setOnClickListener(new LanguagePortugueseClickListener(this));

		ImageView homeClassic = (ImageView) findViewById(R.id.homeClassic);
		ImageView settingsButton = (ImageView) findViewById(R.id.homeSettings);
		ImageView homeDaily = (ImageView) findViewById(R.id.homeDaily);

		ImageView img_facebook = (ImageView) findViewById(R.id.img_facebook);

		img_facebook.setOnClickListener(new FacebookClickListener(this));

		ImageView shareButton = (ImageView) findViewById(R.id.img_share);
		shareButton.setOnClickListener(new ShareAppClickListener(this));

		ImageView mButtonLeaderboard = (ImageView) findViewById(R.id.homeLeaderboard);
		scoreText = (TextView) findViewById(R.id.gameScore);
		gameCountText = (TextView) findViewById(R.id.gameXp);

		gameCountText.setTypeface(tf);

		scoreText.setTypeface(tf);

		// Each handler receives this activity so it can reach its public fields and methods.
		homeClassic.setOnClickListener(new StartGameClickListener(this));
		mButtonLeaderboard.setOnClickListener(new SignInClickListener(this));
		homeDaily.setOnClickListener(new MarketClickListener(this));
		settingsButton.setOnClickListener(new OpenSettingsClickListener(this));

	}

	// Runs off the UI thread. It copies the bundled database when the file is missing, reads the
	// version from the information table, copies again on a mismatch, and only then stores the
	// version key.
	public class DatabaseLoadTask extends AsyncTask<Void, Void, Void> {
		@Override
		public void onPreExecute() {

		}

		@Override
		public Void doInBackground(Void... params) {
			DatabaseHelper myDbHelper = new DatabaseHelper(OyunMenu.this);

			try {
				boolean dbExists = false;
				// The database file path is the helper's directory followed by the file name.
				String myPath = myDbHelper.databasePath
						+ DatabaseHelper.fileName;
				File dbfile = new File(myPath);
				dbExists = dbfile.exists();

				// The file is copied in when it is absent; one of another version is replaced below.
				if (!dbExists) {
					// The helper opens and closes the database before copyDatabase writes the
					// bundled file.
					myDbHelper.getReadableDatabase();
					myDbHelper.close();
					myDbHelper.copyDatabase();
				}

			} catch (IOException e) {
				// A failed copy leaves no database and no version key, so the next start copies again.
				deleteDatabase(DatabaseHelper.fileName);
				return null;
			}

			SQLiteDatabase db_con = null;
			myDbHelper.close();
			// After openDatabase, the open handle is read from the helper's database field.
			myDbHelper.openDatabase();
			db_con = myDbHelper.database;

			String sonuc = "0";
			// Only the first row's Value is used. An empty table leaves "0", which differs from
			// versiyon_degeri and leads to a fresh copy.
			Cursor cursor = db_con.rawQuery("SELECT Value FROM information",
					null);
			if (cursor.moveToFirst()) {
				sonuc = cursor.getString(0);
			}
			if (cursor.isClosed() == false) {
				cursor.close();
			}

			myDbHelper.close();
			// A database of another version is replaced by the bundled one before the version key
			// is written.
			if (!sonuc.equals(versiyon_degeri)) {
				try {
					myDbHelper.copyDatabase();
				} catch (IOException e) {
					deleteDatabase(DatabaseHelper.fileName);
					return null;
				}
			}
			// Reached only when the database matches or has just been copied, so later starts skip
			// this task.
			SharedPreferences sp = getSharedPreferences(versiyon_prefs_name,
					Context.MODE_PRIVATE);
			Editor editor = sp.edit();
			editor.putString(versiyon_prefs_name, versiyon_degeri);
			editor.commit();

			return null;
		}

		/**
		 * Runs on the UI thread even when doInBackground returned early after a failed copy.
		 */
		@Override
		public void onPostExecute(Void result) {

			ll_image.setVisibility(View.VISIBLE);
			ll_game.setVisibility(View.VISIBLE);
			ll_progress.setVisibility(View.GONE);
		}
	}

	@Override
	public void onDestroy() {
		// Ads are paused before the activity is torn down.
		AdManager.pause();

		super.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();

		AdManager.resume();

		SharedPreferences sp = getSharedPreferences(prefsName, Context.MODE_PRIVATE);

		// Shows the game count stored under "oyun_say", with 0 as default.
		gameCountText.setText(String.valueOf(sp.getLong("oyun_say", 0)));
		skoru_goster();
		// raises the best score when the last game beat it
		new ScoreSubmitTask().execute();

		// Sound, colouring and found-word settings are read on every resume, so changes made in
		// the settings screen apply on return.
		sound = SettingsActivity.SettingsFragment.isSoundEnabled(this);
		// With readAgain false, the XML defaults are written only if they were never applied, so
		// stored choices are kept.
		androidx.preference.PreferenceManager.setDefaultValues(this, R.xml.settings_preferences, false);
		sp = PreferenceManager.getDefaultSharedPreferences(this);
		renklendir = sp.getBoolean("renklendirme", true);
		androidx.preference.PreferenceManager.setDefaultValues(this, R.xml.settings_preferences, false);
		sp = PreferenceManager.getDefaultSharedPreferences(this);
		dogru_cevap = sp.getBoolean("dogrucevap", true);

		String defaultPrefsName = PreferenceManager.getDefaultSharedPreferencesName(this);
		SharedPreferences prefs = getSharedPreferences(defaultPrefsName, Context.MODE_PRIVATE);
		// The size is stored as a string, so parseInt is needed.
		oyun_boyut = Integer.parseInt(prefs.getString("gamesize", "8"));
		// If sound is off on this resume, the pool is not built; a later resume with sound on
		// builds it.
		if (sound && !yuklendim) {
			// set up the shared sound pool and load the game sounds
			synchronized (SoundManager.class) {
				if (SoundManager.instance == null) {
					SoundManager.instance = new SoundManager();
				}
			}
			SoundManager.context = getBaseContext();
			// the pool of an earlier menu is released before this one replaces it
			if (SoundManager.soundPool != null) {
				SoundManager.soundPool.release();
			}
			// Up to 7 sounds can play at once on the music stream.
			SoundManager.soundPool = new SoundPool(7, AudioManager.STREAM_MUSIC, 0);
			SoundManager.soundPoolMap = new HashMap<>();
			SoundManager.audioManager = (AudioManager) SoundManager.context.getSystemService(Context.AUDIO_SERVICE);
			// Keys 1 to 7 map to the loaded sample IDs; SoundManager.play looks sounds up by these
			// keys, such as 5 for the button click.
			SoundManager.soundPoolMap.put(1, SoundManager.soundPool.load(SoundManager.context, R.raw.keyboard, 1));
			SoundManager.soundPoolMap.put(2, SoundManager.soundPool.load(SoundManager.context, R.raw.correct, 1));
			SoundManager.soundPoolMap.put(3, SoundManager.soundPool.load(SoundManager.context, R.raw.error, 1));
			SoundManager.soundPoolMap.put(4, SoundManager.soundPool.load(SoundManager.context, R.raw.shuffle, 1));
			SoundManager.soundPoolMap.put(5, SoundManager.soundPool.load(SoundManager.context, R.raw.btnclick, 1));
			SoundManager.soundPoolMap.put(6, SoundManager.soundPool.load(SoundManager.context, R.raw.zoom, 1));
			SoundManager.soundPoolMap.put(7, SoundManager.soundPool.load(SoundManager.context, R.raw.bonus, 1));
			yuklendim = true;
		}
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@SuppressLint("HandlerLeak")
	public class ScoreSubmitTask extends AsyncTask<Void, Void, Void> {
		/**
		 * Created with this activity as its context; it is shown before the background work and
		 * dismissed after it.
		 */
		public ProgressDialog progress = new ProgressDialog(OyunMenu.this);

		@Override
		public void onPreExecute() {
			progress.show();
		}

		@Override
		public Void doInBackground(Void... params) {

			boolean submit = false;
			long veri = 0;
			SharedPreferences sp = getSharedPreferences(
					prefsName, Context.MODE_PRIVATE);
			// Submits only when the last games' best is higher than the recorded score: with
			// scores 120 and games_scores 150, 150 is sent and stored, and onPostExecute displays
			// 150. Equal or lower values change nothing.
			if (sp.getLong("scores", 0) < sp.getLong("games_scores", 0)) {
				veri = sp.getLong("games_scores", 0);
				submit = true;
			}

			if (submit) {
				if (veri > 0) {
					GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(OyunMenu.this);
					// The leaderboard gets the score only with a signed-in account, but the stored
					// best is raised either way.
					if (account != null) {
						Games.getLeaderboardsClient(OyunMenu.this, account).submitScore(leaderboardID, veri);
					}

					SharedPreferences sp2 = getSharedPreferences(
							prefsName, Context.MODE_PRIVATE);
					Editor editor = sp2.edit();
					// Rereads the stored value just before writing so a lower value never
					// overwrites a higher one.
					if (veri > sp2.getLong("scores", 0)) {
						editor.putLong("scores", veri);
						editor.commit();
					}
				}
			}

			return null;
		}

		@Override
		public void onPostExecute(Void result) {
			refreshScore(OyunMenu.this);
			progress.dismiss();
		}

	}

}
