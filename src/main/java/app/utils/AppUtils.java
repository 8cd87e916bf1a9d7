package app.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.widget.LinearLayout;
import android.widget.Toast;

/**
 * Small helpers shared by the screens: network, store, launch counts, toasts.
 */
public class AppUtils {

	/**
	 * One preference file holds both the rate flag and the launch counts.
	 */
	public static final String PREFS_NAME = "com.evrolio.util";

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		// getActiveNetworkInfo gives null when there is no active network.
		return info != null && info.isConnected();
	}

	/**
	 * Remembers that the app was rated, so the exit dialogs offer no rate button again.
	 */
	public static void markRated(Context context) {
		// commit writes synchronously, so the flag is stored before the call returns.
		context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putInt("save_rate", 1).commit();
	}

	/**
	 * Opens the package's store page in the store app, or on the web when no store app is there.
	 */
	public static void openStore(Context context, String packageName) {
		if (!startActivitySafely(context, new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)))) {
			startActivitySafely(context, new Intent(Intent.ACTION_VIEW,
					Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
		}
	}

	public static void incrementLaunchCount(Context context, String key) {
		SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		// A missing key counts from 0, so the first call stores 1.
		sp.edit().putInt(key, sp.getInt(key, 0) + 1).commit();
	}

	/**
	 * Returns false when no activity takes the intent.
	 */
	public static boolean startActivitySafely(Context context, Intent intent) {
		// Only ActivityNotFoundException is caught; other failures still propagate.
		try {
			context.startActivity(intent);
			return true;
		} catch (ActivityNotFoundException e) {
			return false;
		}
	}

	public static void showToast(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Leaves room at the bottom of the layout for the banner, so the banner covers none of it.
	 */
	public static void prepareLayout(Activity activity, LinearLayout layout) {
		// Replaces any bottom padding with the banner height, for example 150 px at density 3.0.
		layout.setPadding(layout.getPaddingLeft(), layout.getPaddingTop(), layout.getPaddingRight(),
				AdManager.bannerHeight(activity));
	}
}
