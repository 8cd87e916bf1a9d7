/*
 * Shows the settings screen in full screen, with a custom title bar, a coloured status bar and,
 * when a network is available, a banner ad. SettingsFragment loads the preference XML and attaches
 * a change or click listener to each of its known keys. The fragment's static helpers apply the
 * XML defaults and read the sound and exit-confirmation flags from the default preferences;
 * OyunMenu calls them on resume and on back. Network checks use OyunMenu.helper, which
 * OyunMenu.onCreate sets earlier in the same process.
 */
package com.evrolio.activty;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import app.utils.AdManager;
import app.handlers.FeedbackPreferenceClickListener;
import app.handlers.GameSizePreferenceChangeListener;
import app.handlers.SoundPreferenceChangeListener;
import app.handlers.ExitPreferenceChangeListener;
import app.handlers.FoundWordsPreferenceChangeListener;
import app.utils.SoundManager;

import com.evrolio.wordsearch.R;

public class SettingsActivity extends BaseActivity {

    public AdManager adBanner;
    public LinearLayout adsLayout;

    /**
     * Preference name passed to incrementLaunchCount each time the banner is set up.
     */
    public String alertLevelPref = "ads_SettingsAlertLevel";


    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(AdsApplication.localeManager.setLocale(base));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);


        String baslik = getResources().getString(R.string.options);
        ActionBar actionBar = getSupportActionBar();


        // Replaces the standard title with the custom_titlebar view and sets the translated
        // "options" text on its toolbar.
        if (actionBar != null) {

            // show the custom title view
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);

            actionBar.setCustomView(R.layout.custom_titlebar);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorPrimary)));
            View view = actionBar.getCustomView();

            Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
            toolbar.setTitle(baslik);
        }

        try {
            // The status bar colour is set only on Lollipop and later, and any exception here is
            // ignored so the screen still opens.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = this.getWindow();


                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

                window.setStatusBarColor(this.getResources().getColor(R.color.colorPrimaryDark));
            }


        } catch (Exception e) {

        }


        LinearLayout ads_tmp = (LinearLayout) findViewById(R.id.ads_tmp);
        adsLayout = (LinearLayout) findViewById(R.id.ads);

        // Without a network, both ad containers are hidden.
        if (!OyunMenu.helper.isNetworkAvailable(SettingsActivity.this)) {
            adsLayout.setVisibility(View.GONE);
            ads_tmp.setVisibility(View.GONE);
        } else {
            // Posting to adsLayout delays banner setup until the view has been attached.
            adsLayout.post(new Runnable() {
                public void run() {
                    setupAds(SettingsActivity.this);
                }
            });
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // A new fragment replaces whatever is in the container.
        fragmentTransaction.replace(R.id.container, new SettingsFragment(), null);
        fragmentTransaction.commit();
    }

    /**
     * Counts the launch under alertLevelPref, creates the ad manager and loads a banner sized by
     * the default display. Any exception is ignored, which leaves the screen without a banner.
     */
    public static void setupAds(SettingsActivity activity) {
        try {

            OyunMenu.helper.incrementLaunchCount(activity, activity.alertLevelPref);

            activity.adBanner = new AdManager(
                    activity);

            Display display = activity.getWindowManager().getDefaultDisplay();

            AdManager.loadBanner(activity.adsLayout, display);

        } catch (Exception e) {
        }

    }

    @Override
    public void onDestroy() {
        AdManager.pause();

        super.onDestroy();
    }

    @Override
    public void onResume() {

        // Ads are resumed before the activity's own resume.
        AdManager.resume();

        super.onResume();
    }

    public static class SettingsFragment extends PreferenceFragmentCompat {

        public Preference colorFoundWordsPreference;
        public Preference removeFoundWordsPreference;
        public Preference feedbackPreference;
        public Preference settingPreferenceJ;
        public Preference gameSizePreference;

        public Preference exitPreference;
        public Preference soundPreference;

        public SettingsFragment() {

        }

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            // Each key looked up below must exist in settings_preferences, because its listener is
            // attached without a null check.
            setPreferencesFromResource(R.xml.settings_preferences, rootKey);

            soundPreference = findPreference("ses");
            soundPreference.setOnPreferenceChangeListener(new SoundPreferenceChangeListener(this));
            exitPreference = findPreference("cikis");
            exitPreference.setOnPreferenceChangeListener(new ExitPreferenceChangeListener(this));
            colorFoundWordsPreference = findPreference("renklendirme");
            colorFoundWordsPreference.setOnPreferenceChangeListener(new FoundWordsPreferenceChangeListener(this));
            removeFoundWordsPreference = findPreference("dogrucevap");
            // Both found-word switches share the same listener class, each with its own instance.
            removeFoundWordsPreference.setOnPreferenceChangeListener(new FoundWordsPreferenceChangeListener(this));
            gameSizePreference = findPreference("gamesize");
            gameSizePreference.setOnPreferenceChangeListener(new GameSizePreferenceChangeListener(this));
            feedbackPreference = findPreference("feedback");
            feedbackPreference.setOnPreferenceClickListener(new FeedbackPreferenceClickListener(this));
        }

        /**
         * Applies the XML defaults first, then returns the "ses" flag, which is true when unset.
         */
        public static boolean isSoundEnabled(Context c) {

            androidx.preference.PreferenceManager.setDefaultValues(c, R.xml.settings_preferences, false);
            return PreferenceManager.getDefaultSharedPreferences(c).getBoolean("ses", true);
        }

        /**
         * Plays the sample with key idx only while OyunMenu.sound is on.
         */
        public static void playSound(int idx) {

            if (OyunMenu.sound)
                SoundManager.play(idx, 1);
        }

        /**
         * Returns the "cikis" flag, which is true when unset; OyunMenu.onBackPressed uses it to
         * choose between the dialog and an immediate exit.
         */
        public static boolean isExitConfirmEnabled(Context c) {

            androidx.preference.PreferenceManager.setDefaultValues(c, R.xml.settings_preferences, false);
            return PreferenceManager.getDefaultSharedPreferences(c).getBoolean("cikis", true);
        }

    }
}
