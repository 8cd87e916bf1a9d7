package com.evrolio.activty;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import com.evrolio.wordsearch.R;

import app.handlers.SplashToMenuRunnable;

/**
 * The Handler binds to this thread's looper, the main one, since onCreate runs there.
 */
public class Splash extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		// The menu opens after a short look at the splash.
		new Handler().postDelayed(new SplashToMenuRunnable(this), 1500);
	}
}
