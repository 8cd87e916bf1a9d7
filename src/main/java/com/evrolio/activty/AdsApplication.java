package com.evrolio.activty;

import android.app.Application;

import app.utils.LocaleManager;

/**
 * The application object named in the manifest; it holds the locale helper every activity wraps
 * its base context with.
 */
public class AdsApplication extends Application {

	/**
	 * LocaleManager has no fields, so one static instance serves every activity.
	 */
	public static LocaleManager localeManager = new LocaleManager();
}
