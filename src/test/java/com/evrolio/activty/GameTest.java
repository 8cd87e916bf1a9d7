/*
 * Robolectric tests that play a real puzzle opened by App.startGame, driving it through touch
 * events at cell centers, view clicks and back presses. The helpers build on one another: touch
 * sends one event at a cell's center, drag sends down, move, move and up between two cells, and
 * find drags a whole word. Elapsed time is faked by moving the shared OyunMenu.timerState
 * timestamp into the past. Static OyunMenu flags such as renklendir and dogru_cevap outlive a
 * test, so tests that depend on them set them first.
 */
package com.evrolio.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.preference.PreferenceManager;

import com.evrolio.wordsearch.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

	KelimeBulmaca game;
	WordsearchGridView grid;

	/**
	 * Runs before every test, so each test starts on a new puzzle reached through the splash, the
	 * menu and its play button.
	 */
	@Before
	public void start() {
		game = App.startGame();
		grid = game.getGridView();
	}

	/**
	 * Bounds come from the cell's left, top, right and bottom inside the grid, so the event's
	 * coordinates are in the grid's own space, as dispatchTouchEvent expects.
	 */
	void touch(int action, Point cell) {
		Rect bounds = grid.getCellBounds(grid.getCell(cell));
		grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, bounds.exactCenterX(), bounds.exactCenterY(), 0));
	}

	void drag(Point from, Point to) {
		touch(MotionEvent.ACTION_DOWN, from);
		// A move at the first cell fixes the drag's start there before the move to the end cell.
		touch(MotionEvent.ACTION_MOVE, from);
		touch(MotionEvent.ACTION_MOVE, to);
		touch(MotionEvent.ACTION_UP, to);
	}

	void find(KelimeBulmaca.Word word) {
		List<Point> cells = WordsearchGridView.cellsOf(word);
		// The drag runs from the word's last cell to its first, so it is accepted only because
		// matches also compares the reversed cell list.
		drag(cells.get(cells.size() - 1), cells.get(0));
	}

	/**
	 * removeAll compares by Word.equals; once every word is found, get(0) throws
	 * IndexOutOfBoundsException.
	 */
	KelimeBulmaca.Word unfound() {
		List<KelimeBulmaca.Word> words = new ArrayList<>(game.solutionWords);
		words.removeAll(game.foundWords);
		return words.get(0);
	}

	@Test
	public void newPuzzlePlacesTheWordsAndRunsTheClock() {
		assertEquals(OyunMenu.oyun_boyut, grid.getNumColumns());
		// One child per cell shows the whole board is laid out, for example 100 children for a
		// size of 10.
		assertEquals(OyunMenu.oyun_boyut * OyunMenu.oyun_boyut, grid.getChildCount());
		assertTrue(game.solutionWords.size() > 3);
		for (KelimeBulmaca.Word word : game.solutionWords) {
			assertTrue(game.wordListText.getText().toString().contains(word.word + "  "));
			// every word reads from the grid at its row, column and direction
			StringBuilder read = new StringBuilder();
			for (Point cell : WordsearchGridView.cellsOf(word)) {
				read.append(game.grid[cell.y][cell.x]);
			}
			assertEquals(word.word, read.toString());
		}
		assertEquals("0/" + game.solutionWords.size(), game.foundCountText.getText().toString());
		// the clock counts from its start time
		OyunMenu.timerState.timestamp = System.currentTimeMillis() - 65000;
		App.idle(1000);
		// 65000 ms is 65 seconds, shown in minutes and seconds as 01:05.
		assertEquals("01:05", game.timerText.getText().toString());
	}

	@Test
	public void draggingAcrossAWordFindsIt() {
		OyunMenu.dogru_cevap = false;
		KelimeBulmaca.Word word = unfound();
		find(word);

		assertTrue(game.foundWords.contains(word));
		assertEquals("1/" + game.solutionWords.size(), game.foundCountText.getText().toString());
		// Ten points per letter: a five-letter word scores 50 and the overlay shows "+50".
		assertEquals(String.valueOf(word.word.length() * 10), game.scoreText.getText().toString());
		assertEquals("+" + word.word.length() * 10, game.overlayText.getText().toString());
		assertEquals(View.VISIBLE, game.overlayText.getVisibility());
		Spanned list = (Spanned) game.wordListText.getText();
		StrikethroughSpan[] struck = list.getSpans(0, list.length(), StrikethroughSpan.class);
		// Exactly one strikethrough span, and it covers this word's own text in the list.
		assertEquals(1, struck.length);
		assertEquals(word.word, list.subSequence(list.getSpanStart(struck[0]), list.getSpanEnd(struck[0])).toString());
		assertEquals(1, grid.gameState.foundWords.size());
		App.idle(1500);
		assertEquals(View.GONE, game.overlayText.getVisibility());

		// the same word again, or a line that is no word, changes nothing
		find(word);
		drag(new Point(0, 0), new Point(0, 0));
		// The score still equals the first find's points, so neither the repeated word nor the
		// single cell scored.
		assertEquals(word.word.length() * 10, game.score);
		assertEquals(1, game.foundWords.size());
	}

	/**
	 * Draws the grid into a bitmap and samples the integer midpoint between two cell centers. For
	 * example, centers at x 30 and x 90 give x 60, which lies on a highlight line through adjacent
	 * cells.
	 */
	int drawnBetween(Point a, Point b) {
		Bitmap bitmap = Bitmap.createBitmap(grid.getWidth(), grid.getHeight(), Bitmap.Config.ARGB_8888);
		grid.draw(new Canvas(bitmap));
		Rect first = grid.getCellBounds(grid.getCell(a));
		Rect second = grid.getCellBounds(grid.getCell(b));
		return bitmap.getPixel((first.centerX() + second.centerX()) / 2, (first.centerY() + second.centerY()) / 2);
	}

	static void assertColor(int expected, int actual) {
		for (int shift = 0; shift < 32; shift += 8) {
			// Shifts of 0, 8, 16 and 24 compare blue, green, red and alpha in turn, each allowed
			// to differ by 2 for anti-aliasing.
			assertEquals(expected >>> shift & 0xFF, actual >>> shift & 0xFF, 2);
		}
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void aFoundWordIsHighlightedInItsColour() {
		KelimeBulmaca.Word word = unfound();
		find(word);
		List<Point> cells = WordsearchGridView.cellsOf(word);
		// The flag is set after the find, because dispatchDraw reads it at every draw. The first
		// found word, at index 0, takes tiles.get(0).color.
		OyunMenu.renklendir = true;
		assertColor(OyunMenu.tiles.get(0).color, drawnBetween(cells.get(0), cells.get(1)));
		OyunMenu.renklendir = false;
		assertColor(KelimeBulmaca.foundColor, drawnBetween(cells.get(0), cells.get(1)));
	}

	@Test
	public void aWordInsideAnotherEntryMarksOnlyItsOwnEntry() {
		game.solutionWords.clear();
		// Word takes its row before its column, so OKUL fills row 0 and KUL fills row 2, each
		// starting at column 0.
		game.placeWord(new KelimeBulmaca.Word("OKUL", 0, 0, KelimeBulmaca.Direction.RIGHT));
		game.placeWord(new KelimeBulmaca.Word("KUL", 2, 0, KelimeBulmaca.Direction.RIGHT));
		KelimeBulmaca.startGame(game);
		OyunMenu.dogru_cevap = true;
		// A Point's x is the column, so this drag covers row 2, columns 0 to 2, which spell KUL.
		drag(new Point(0, 2), new Point(2, 2));
		assertEquals("\nOKUL  ", game.wordListText.getText().toString());
	}

	@Test
	public void aHintCostsTwoHundredPointsOnceAGame() {
		View hint = game.findViewById(R.id.img_ipucu);
		hint.performClick();
		// The starting score is too low, so the click shows no hint.
		assertNull(grid.gameState.pendingWord);

		game.score = 250;
		hint.performClick();
		// 250 - 200 = 50.
		assertEquals(50, game.score);
		KelimeBulmaca.Word shown = grid.gameState.pendingWord;
		assertFalse(game.foundWords.contains(shown));
		grid.draw(new Canvas(Bitmap.createBitmap(grid.getWidth(), grid.getHeight(), Bitmap.Config.ARGB_8888)));
		// hintdrawnCells is refilled during dispatchDraw, so the draw must come before counting
		// one cell per letter.
		assertEquals(shown.word.length(), grid.hintdrawnCells.size());

		game.score = 250;
		hint.performClick();
		// A second hint in the same game is refused, and the score stays at 250.
		assertEquals(250, game.score);

		find(shown);
		assertNull(grid.gameState.pendingWord);
	}

	@Test
	public void leavingPausesTheGridAndTheClock() {
		OyunMenu.timerState.timestamp = System.currentTimeMillis() - 3000;
		game.onPause();
		assertEquals(View.GONE, grid.getVisibility());
		OyunMenu.timerState.timestamp = System.currentTimeMillis() - 10000;
		App.idle(1000);
		game.onResume();
		// The 3000 ms played before the pause are kept, and the 10000 ms of time set while paused
		// are not counted.
		assertEquals("00:03", game.timerText.getText().toString());
		assertEquals(View.VISIBLE, game.pauseText.getVisibility());

		game.pauseText.performClick();
		assertEquals(View.VISIBLE, grid.getVisibility());
		assertEquals(View.GONE, game.pauseText.getVisibility());
		OyunMenu.timerState.timestamp = System.currentTimeMillis() - 60000;
		App.idle(1000);
		// 3 s kept from before the pause plus 60 s since the pause text was tapped makes 63 s,
		// shown as 01:03.
		assertEquals("01:03", game.timerText.getText().toString());
	}

	@Test
	public void backOpensTheExitDialog() {
		game.onBackPressed();
		game.exitDialog.findViewById(R.id.close_button).performClick();
		assertFalse(game.exitDialog.isShowing());
		assertFalse(game.isFinishing());

		game.onBackPressed();
		game.exitDialog.findViewById(R.id.btn_hayir).performClick();
		// "com.evrolio.util" is AppUtils.PREFS_NAME, and the market URI is openStore's first try.
		assertEquals(1, RuntimeEnvironment.getApplication().getSharedPreferences("com.evrolio.util", Context.MODE_PRIVATE).getInt("save_rate", 0));
		assertEquals("market://details?id=com.evrolio.wordsearch", shadowOf(game).getNextStartedActivity().getDataString());

		game.onBackPressed();
		// Once save_rate is 1, the rate button stays hidden.
		assertEquals(View.GONE, game.exitDialog.findViewById(R.id.btn_hayir).getVisibility());
		game.exitDialog.findViewById(R.id.btn_evet).performClick();
		assertTrue(game.isFinishing());
	}

	@Test
	public void backWithoutExitConfirmationFinishes() {
		PreferenceManager.getDefaultSharedPreferences(game).edit().putBoolean("cikis", false).commit();
		game.onBackPressed();
		// With exit confirmation off, the dialog is never built.
		assertNull(game.exitDialog);
		assertTrue(game.isFinishing());
	}

	@Test
	public void theLastWordEndsTheGame() {
		int words = game.solutionWords.size();
		while (game.foundWords.size() < words) {
			find(unfound());
		}
		SharedPreferences sp = game.getSharedPreferences("com.evrolio.freekelimenedir", Context.MODE_PRIVATE);
		// The final score is saved, and oyun_say counts finished games.
		assertEquals(game.score, sp.getLong("games_scores", -1));
		assertEquals(1, sp.getLong("oyun_say", 0));
		assertTrue(game.pendingDialog.isShowing());

		// Set true only to show that starting a new puzzle clears it.
		game.hintUsed = true;
		game.pendingDialog.findViewById(R.id.btn_evet).performClick();
		App.idle(100);
		assertFalse(game.pendingDialog.isShowing());
		assertEquals(0, game.score);
		assertFalse(game.hintUsed);
		assertTrue(game.foundWords.isEmpty());
		assertEquals("0/" + game.solutionWords.size(), game.foundCountText.getText().toString());

		// Reads the size anew, because the new puzzle may hold a different number of words.
		while (game.foundWords.size() < game.solutionWords.size()) {
			find(unfound());
		}
		assertEquals(2, sp.getLong("oyun_say", 0));
		game.pendingDialog.findViewById(R.id.btn_hayir).performClick();
		assertTrue(game.isFinishing());
	}

	@Test
	public void theBackKeyOnTheGameOverDialogEndsThePuzzle() {
		game.endGame();
		game.pendingDialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertFalse(game.pendingDialog.isShowing());
		assertTrue(game.isFinishing());
	}

	@Test
	public void aRecreatedPuzzleKeepsItsBoardFoundWordsAndScore() {
		KelimeBulmaca.Word word = unfound();
		find(word);
		List<KelimeBulmaca.Word> solution = new ArrayList<>(game.solutionWords);

		// recreate returns a new activity instance, so the field is swapped to it.
		game = (KelimeBulmaca) App.controllers.get(game).recreate().get();
		App.idle(100);
		// Both containsAll checks compare the words as sets and ignore their order.
		assertTrue(game.solutionWords.containsAll(solution) && solution.containsAll(game.solutionWords));
		assertEquals(word.word.charAt(0), game.grid[word.row][word.column]);
		assertEquals(1, game.foundWords.size());
		assertEquals("1/" + solution.size(), game.foundCountText.getText().toString());
		assertEquals(String.valueOf(word.word.length() * 10), game.scoreText.getText().toString());
		assertEquals(1, game.getGridView().gameState.foundWords.size());
	}

	@Test
	public void theBannerShowsThreeSecondsAfterStart() {
		assertEquals(View.GONE, game.adsLayout.getVisibility());
		App.idle(3000);
		// The single child is the banner view.
		assertEquals(View.VISIBLE, game.adsLayout.getVisibility());
		assertEquals(1, game.adsLayout.getChildCount());
		assertNotNull(game.adHelper);
	}

	@Test
	public void aSelectionMatchesFromEitherEndAlongAStraightLine() {
		KelimeBulmaca.Word word = new KelimeBulmaca.Word("OKUL", 1, 1, KelimeBulmaca.Direction.DOWN_RIGHT);
		// OKUL runs from (1,1) down-right to (4,4), and LUKO runs up-left over the same four cells
		// in reverse. A three-letter selection, or the same start going down, covers other cells.
		assertTrue(WordsearchGridView.matches(word, new KelimeBulmaca.Word("LUKO", 4, 4, KelimeBulmaca.Direction.UP_LEFT)));
		assertFalse(WordsearchGridView.matches(word, new KelimeBulmaca.Word("OKU", 1, 1, KelimeBulmaca.Direction.DOWN_RIGHT)));
		assertFalse(WordsearchGridView.matches(word, new KelimeBulmaca.Word("OKUL", 1, 1, KelimeBulmaca.Direction.DOWN)));

		// a drag off the eight directions snaps to the nearest one
		touch(MotionEvent.ACTION_MOVE, new Point(0, 0));
		touch(MotionEvent.ACTION_MOVE, new Point(3, 1));
		// From (0,0) to (3,1), atan2(1,3) is about 18.4 degrees and snaps right. The length
		// max(3,1) = 3 then lands on (3,0). At (3,2), about 33.7 degrees snaps down-right to
		// (3,3).
		assertEquals(new Point(3, 0), grid.dragBoxEnd);
		touch(MotionEvent.ACTION_MOVE, new Point(3, 2));
		assertEquals(new Point(3, 3), grid.dragBoxEnd);
		touch(MotionEvent.ACTION_UP, new Point(3, 2));
		// Lifting the finger ends the selection and clears its start.
		assertNull(grid.dragBoxStart);
	}
}
