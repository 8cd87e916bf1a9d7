package com.evrolio.activty;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.evrolio.wordsearch.R;

import app.handlers.GridFocusChangeListener;
import app.handlers.GridTouchListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The letter grid: shows the board, turns a drag into a straight selection in one of the eight
 * directions, and draws the found words, the hint word and the drag line over the letters.
 */
public class WordsearchGridView extends GridView {

	/**
	 * Called by endSelection with the drag's word; true adds it to foundWords, so it stays drawn.
	 */
	public interface OnWordSelectedListener {
		/**
		 * Returns true when the selection is a word of the puzzle that was not found yet.
		 */
		boolean onWordSelected( KelimeBulmaca.Word word );
	}

	/**
	 * What the grid draws for one game: the hint word and the found words.
	 */
	public static class WordsearchGameState {
		/**
		 * Null when no hint is shown; then no cells are filled.
		 */
		public KelimeBulmaca.Word pendingWord;
		/**
		 * The order matters: a word's index picks its tile colour when colouring is on.
		 */
		public List<KelimeBulmaca.Word> foundWords = new ArrayList<KelimeBulmaca.Word>();

		public WordsearchGameState( KelimeBulmaca.Word pendingWord ){
			this.pendingWord = pendingWord;
		}
	}

	public WordsearchGameState gameState = new WordsearchGameState( null );
	/**
	 * Rebuilt on every draw, so it holds only the hint cells of the last dispatchDraw.
	 */
	public List<View> hintdrawnCells = new ArrayList<View>();
	// the first cell's bounds, the selection's first and last cell (x is the column, y the row)
	public Rect dragBox;
	public Point dragBoxStart, dragBoxEnd;
	public PointF touchStart, touchEnd;
	// from the first cell's center to the last cell's center
	public float[] dragLine;
	/**
	 * True from the first selectAt of a drag until endSelection.
	 */
	public boolean selecting = false;
	public int textColor = Color.BLACK;

	// the grid is square, of the size chosen when it is made
	public final int size = OyunMenu.oyun_boyut;
	/**
	 * Indexed [row][column]; null until setBoard, and the adapter shows no cells then.
	 */
	public char[][] board;
	public OnWordSelectedListener listener;
	public final Paint paint = new Paint( Paint.ANTI_ALIAS_FLAG );

	public WordsearchGridView( Context context, AttributeSet attrs ){
		super( context, attrs );
		setNumColumns( size );
		setOnTouchListener( new GridTouchListener( this ) );
		paint.setStrokeCap( Paint.Cap.ROUND );
		setAdapter( new BaseAdapter(){
			@Override
			public int getCount(){
				// size * size cells, 100 for a 10 by 10 grid; none while there is no board.
				return board == null ? 0 : size * size;
			}

			@Override
			public Object getItem( int position ){
				// Positions run row by row: with 10 columns, position 23 is row 2, column 3.
				return board[ position / getNumColumns() ][ position % getNumColumns() ];
			}

			@Override
			public long getItemId( int position ){
				return position;
			}

			@Override
			public View getView( int position, View cell, ViewGroup parent ){
				if( cell == null ){
					cell = LayoutInflater.from( getContext() ).inflate( R.layout.hucre, parent, false );
					// Added only when a cell is inflated; recycled cells keep theirs.
					cell.setOnFocusChangeListener( new GridFocusChangeListener( WordsearchGridView.this ) );
				}
				// square cells
				cell.setMinimumHeight( getWidth() / getNumColumns() );
				TextView letter = (TextView)cell.findViewById( R.id.lbl_char );
				letter.setText( String.valueOf( getItem( position ) ) );
				letter.setTextColor( textColor );
				return cell;
			}
		} );
	}

	@Override
	public int getNumColumns(){
		return size;
	}

	public int getNumRows(){
		return size;
	}

	public void setOnWordSelectedListener( OnWordSelectedListener listener ){
		this.listener = listener;
	}

	public void setBoard( char[][] board ){
		// Only the letters change; foundWords and the hint stay as they are.
		this.board = board;
		( (BaseAdapter)getAdapter() ).notifyDataSetChanged();
	}

	public Rect getCellBounds( View cell ){
		// In the grid's coordinates, as child positions are.
		return new Rect( cell.getLeft(), cell.getTop(), cell.getRight(), cell.getBottom() );
	}

	public View getCell( Point cell ){
		// getChildAt counts only the visible children, hence the subtraction; a cell off screen
		// gives null.
		return getChildAt( cell.y * getNumColumns() + cell.x - getFirstVisiblePosition() );
	}

	public static int rowStep( KelimeBulmaca.Direction dir ){
		// Screen rows grow downward, so up is -1.
		return dir.isUp() ? -1 : dir.isDown() ? 1 : 0;
	}

	public static int columnStep( KelimeBulmaca.Direction dir ){
		return dir.isLeft() ? -1 : dir.isRight() ? 1 : 0;
	}

	/**
	 * The cells a word covers, from its first letter to its last (x is the column, y the row).
	 */
	public static List<Point> cellsOf( KelimeBulmaca.Word word ){
		List<Point> cells = new ArrayList<Point>();
		for( int i = 0; i < word.word.length(); i++ ){
			// One step per letter: RIGHT from column 2 gives columns 2, 3 and 4 for a three-letter
			// word.
			cells.add( new Point( word.column + i * columnStep( word.direction ), word.row + i * rowStep( word.direction ) ) );
		}
		return cells;
	}

	/**
	 * A selection matches a solution word when it covers exactly that word's cells, read from
	 * either end.
	 */
	public static boolean matches( KelimeBulmaca.Word solution, KelimeBulmaca.Word selection ){
		List<Point> wordCells = cellsOf( solution );
		List<Point> selectedCells = cellsOf( selection );
		// Point equality compares x and y, so the lists are compared cell by cell.
		if( wordCells.equals( selectedCells ) ){
			return true;
		}
		Collections.reverse( selectedCells );
		return wordCells.equals( selectedCells );
	}

	/**
	 * The first call starts a drag at the cell under the point; later calls move its end to the
	 * cell under the point, snapped to the nearest of the eight directions and kept on the grid.
	 */
	public void selectAt( float x, float y ){
		int position = pointToPosition( (int)x, (int)y );
		// A point outside the cells changes nothing; the drag keeps its last end.
		if( position == INVALID_POSITION ){
			return;
		}
		Point cell = new Point( position % getNumColumns(), position / getNumColumns() );
		// The first hit fixes the start; later calls move only the end.
		if( !selecting ){
			selecting = true;
			touchStart = new PointF( x, y );
			dragBoxStart = cell;
			dragBox = getCellBounds( getCell( cell ) );
		}
		touchEnd = new PointF( x, y );

		int dx = cell.x - dragBoxStart.x;
		int dy = cell.y - dragBoxStart.y;
		// screen degrees, y growing downward, as Direction.angle
		double angle = ( Math.toDegrees( Math.atan2( dy, dx ) ) + 360 ) % 360;
		KelimeBulmaca.Direction nearest = KelimeBulmaca.Direction.RIGHT;
		double nearestDistance = 360;
		for( KelimeBulmaca.Direction dir : KelimeBulmaca.Direction.values() ){
			double distance = Math.abs( angle - dir.angle );
			// Measured round the circle: 350 against 0 is 10, not 350.
			distance = Math.min( distance, 360 - distance );
			// On a tie, the direction that comes first in values() wins.
			if( distance < nearestDistance ){
				nearestDistance = distance;
				nearest = dir;
			}
		}
		// The longer axis sets the length: 3 across and 1 down ends 3 cells along the snapped
		// direction.
		int length = Math.max( Math.abs( dx ), Math.abs( dy ) );
		Point end;
		// Shortens the line until its end is on the grid; at length 0 the end is the start cell.
		do{
			end = new Point( dragBoxStart.x + length * columnStep( nearest ), dragBoxStart.y + length * rowStep( nearest ) );
			length--;
		}while( end.x < 0 || end.y < 0 || end.x >= size || end.y >= size );
		dragBoxEnd = end;

		// getCell must find the end cell on screen for its bounds to be read.
		Rect endBounds = getCellBounds( getCell( end ) );
		// The line joins cell centres, not the touch points.
		dragLine = new float[]{ dragBox.exactCenterX(), dragBox.exactCenterY(), endBounds.exactCenterX(), endBounds.exactCenterY() };
		invalidate();
	}

	/**
	 * The selected cells as a word, read from the first cell of the drag.
	 */
	public KelimeBulmaca.Word getSelectedWord(){
		// signum gives each step's move, -1, 0 or 1, in the same terms as columnStep and rowStep.
		int dx = Integer.signum( dragBoxEnd.x - dragBoxStart.x );
		int dy = Integer.signum( dragBoxEnd.y - dragBoxStart.y );
		KelimeBulmaca.Direction direction = KelimeBulmaca.Direction.RIGHT;
		// A single cell matches no direction, so it is read as RIGHT.
		for( KelimeBulmaca.Direction dir : KelimeBulmaca.Direction.values() ){
			if( columnStep( dir ) == dx && rowStep( dir ) == dy ){
				direction = dir;
			}
		}
		// The +1 counts both ends: column 2 to column 5 is 4 letters.
		int length = Math.max( Math.abs( dragBoxEnd.x - dragBoxStart.x ), Math.abs( dragBoxEnd.y - dragBoxStart.y ) ) + 1;
		StringBuilder letters = new StringBuilder();
		for( int i = 0; i < length; i++ ){
			letters.append( board[ dragBoxStart.y + i * dy ][ dragBoxStart.x + i * dx ] );
		}
		// The Word constructor takes the row before the column.
		return new KelimeBulmaca.Word( letters.toString(), dragBoxStart.y, dragBoxStart.x, direction );
	}

	/**
	 * Hands the selection to the listener; a word it accepts stays highlighted.
	 */
	public void endSelection(){
		// Without a started drag, this only clears the state.
		if( selecting && listener != null ){
			KelimeBulmaca.Word word = getSelectedWord();
			if( listener.onWordSelected( word ) ){
				// Stored as selected, which may run opposite to the solution's direction.
				gameState.foundWords.add( word );
			}
		}
		// Cleared even when the word was rejected, so the next touch starts a new drag.
		selecting = false;
		dragBox = null;
		dragBoxStart = null;
		dragBoxEnd = null;
		touchStart = null;
		touchEnd = null;
		dragLine = null;
		invalidate();
	}

	/**
	 * The cell views of the current selection, or null when nothing is selected.
	 */
	public static List<View> getSelectedViews( WordsearchGridView grid ){
		// selectAt sets the start and the end in the same call, so getSelectedWord can use both.
		if( grid.dragBoxStart == null ){
			return null;
		}
		List<View> views = new ArrayList<View>();
		for( Point cell : cellsOf( grid.getSelectedWord() ) ){
			// May hold nulls for cells scrolled out of view.
			views.add( grid.getCell( cell ) );
		}
		return views;
	}

	@Override
	public void dispatchDraw( Canvas canvas ){
		super.dispatchDraw( canvas );
		// There are no cells before layout or without a board, and the stroke width needs one.
		if( getChildCount() == 0 ){
			return;
		}
		// Strokes are 70% of a cell's height: 60 px cells give 42 px lines.
		float width = getChildAt( 0 ).getHeight() * 0.7f;
		paint.setStrokeWidth( width );

		// found words: their own tile colour when colouring is on
		for( int i = 0; i < gameState.foundWords.size(); i++ ){
			List<Point> cells = cellsOf( gameState.foundWords.get( i ) );
			// Colours cycle: with 4 tiles, the fifth word takes the first colour again.
			paint.setColor( OyunMenu.renklendir ? OyunMenu.tiles.get( i % OyunMenu.tiles.size() ).color : KelimeBulmaca.foundColor );
			Rect first = getCellBounds( getCell( cells.get( 0 ) ) );
			Rect last = getCellBounds( getCell( cells.get( cells.size() - 1 ) ) );
			canvas.drawLine( first.exactCenterX(), first.exactCenterY(), last.exactCenterX(), last.exactCenterY(), paint );
		}

		// the hint word's cells
		hintdrawnCells.clear();
		if( gameState.pendingWord != null ){
			// Alpha 110 of 255 leaves the letters readable under the fill.
			paint.setColor( Color.argb( 110, 255, 193, 7 ) );
			for( Point cell : cellsOf( gameState.pendingWord ) ){
				View view = getCell( cell );
				hintdrawnCells.add( view );
				canvas.drawRect( getCellBounds( view ), paint );
			}
		}

		// Drawn last, so the drag line lies above the found words and the hint.
		if( dragLine != null ){
			paint.setColor( KelimeBulmaca.selectColor );
			canvas.drawLine( dragLine[ 0 ], dragLine[ 1 ], dragLine[ 2 ], dragLine[ 3 ], paint );
		}
	}
}
