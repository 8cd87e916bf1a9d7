/*
 * Turns touch events on the grid into selection calls: each move passes the touch coordinates to
 * selectAt, and lifting or cancelling the touch ends the selection.
 */
package app.handlers;

import android.view.View;

import com.evrolio.activty.WordsearchGridView;

public class GridTouchListener implements View.OnTouchListener {

	private final WordsearchGridView grid;

	public GridTouchListener(WordsearchGridView grid) {
		this.grid = grid;
	}

	@Override
	public boolean onTouch(View v, android.view.MotionEvent event) {
		switch (event.getAction()) {
		// Returning true on ACTION_DOWN is what lets the view receive the following move and up
		// events.
		case android.view.MotionEvent.ACTION_DOWN:
			return true;
		case android.view.MotionEvent.ACTION_MOVE:
			grid.selectAt(event.getX(), event.getY());
			return true;
		case android.view.MotionEvent.ACTION_UP:
		case android.view.MotionEvent.ACTION_CANCEL:
			grid.endSelection();
			return true;
		}
		// Every other action is consumed as well.
		return true;
	}
}
