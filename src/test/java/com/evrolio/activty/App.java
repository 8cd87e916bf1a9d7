package com.evrolio.activty;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/**
 * Starts the app as the launcher does and follows it from screen to screen. AsyncTask work runs
 * on the main thread, so each screen is ready when a call returns.
 */
public final class App {

	// the controller of each activity opened here, to take it through its lifecycle
	public static final Map<Activity, ActivityController<?>> controllers = new HashMap<>();

	private App() {
	}

	/**
	 * The activity leaves the screen and comes back, as when another one was on top of it.
	 */
	public static void comeBack(Activity activity) {
		// The activity must have been opened through next; the menu qualifies, the splash does
		// not.
		controllers.get(activity).pause().stop().restart().start().resume();
		// Runs what the resume posted to the main looper.
		shadowOf(Looper.getMainLooper()).idle();
	}

	public static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/**
	 * The launcher's intent opens the splash, which hands on to the menu.
	 */
	public static OyunMenu startMenu() {
		// AsyncTasks run inline on the calling thread, as the class comment relies on.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.evrolio.wordsearch");
		// setup takes the splash through create, start and resume.
		Splash splash = Robolectric.buildActivity(Splash.class, launch).setup().get();
		return next(splash, OyunMenu.class);
	}

	/**
	 * The menu's play button opens a puzzle.
	 */
	public static KelimeBulmaca startGame() {
		OyunMenu menu = startMenu();
		menu.findViewById(com.evrolio.wordsearch.R.id.homeClassic).performClick();
		return next(menu, KelimeBulmaca.class);
	}

	/**
	 * Opens the activity that the given one started last.
	 */
	public static <T extends Activity> T next(Activity from, Class<T> type) {
		// 2000 ms is past the splash's 1500 ms delay, so its hand-off has run.
		idle(2000);
		// getNextStartedActivity removes the intent it returns, so each start is seen once.
		Intent intent = shadowOf(from).getNextStartedActivity();
		if (!intent.getComponent().getClassName().equals(type.getName())) {
			throw new AssertionError("started " + intent);
		}
		ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
		T activity = controller.get();
		// Kept so comeBack can drive this activity later.
		controllers.put(activity, controller);
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}
}
