/*
 * Checks the first run from the splash screen. App.startMenu must leave a non-empty database file
 * and a menu that shows the game layout instead of progress, with zero score and zero games.
 */
package com.evrolio.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.robolectric.RuntimeEnvironment;

import app.database.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void firstRunFromSplashReachesTheMenu() {
		OyunMenu menu = App.startMenu();

		assertTrue(RuntimeEnvironment.getApplication().getDatabasePath(DatabaseHelper.fileName).length() > 0);
		assertEquals(View.VISIBLE, menu.ll_game.getVisibility());
		assertEquals(View.GONE, menu.ll_progress.getVisibility());
		assertEquals("0", menu.scoreText.getText().toString());
		assertEquals("0", menu.gameCountText.getText().toString());
	}
}
