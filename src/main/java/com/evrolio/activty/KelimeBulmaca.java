/*
 * Runs a word-search game screen. A new game loads random words from a database table in the
 * background, then places them on a letter grid in a second background task, favoring positions
 * that share the most letters with words already placed. The placed words become the solution set.
 * Selections reported by the grid view are checked against that set, score points and strike or
 * remove words from the on-screen list. The solution, the found words and the score survive a
 * recreate through the saved-state bundle, and the grid is rebuilt from the solution.
 */
package com.evrolio.activty;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrolio.wordsearch.R;

import app.database.DatabaseHelper;
import app.database.WordHolder;
import app.handlers.ConfirmDismissClickListener;
import app.handlers.HideAnimationListener;
import app.handlers.KeyDismissListener;
import app.handlers.NewGameClickListener;
import app.handlers.ClearDialogClickListener;
import app.handlers.CloseDialogClickListener;
import app.handlers.RateDialogClickListener;
import app.handlers.TimerTickRunnable;
import app.utils.AdManager;
import app.utils.TimerState;
import app.utils.SoundManager;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class KelimeBulmaca extends Activity implements WordsearchGridView.OnWordSelectedListener {


	/**
	 * The eight directions a word can run on the grid. The angles are in degrees with y growing
	 * downward, so DOWN is 90 and DOWN_RIGHT is 45. The isUp, isDown, isLeft and isRight tests
	 * drive the row and column steps in placeWord and the placement loop.
	 */
	public enum Direction {
		RIGHT 		(0.0f),
		UP_RIGHT    (270.0f + 45.0f),
		UP 			(270.0f),
		UP_LEFT     (180.0f + 45.0f),
		LEFT 		(180.0f),
		DOWN_LEFT   (90.0f + 45.0f),
		DOWN 		(90.0f),
		DOWN_RIGHT  (45.0f),;
		
		public float angle;
		
		Direction(float angle){
			this.angle = angle;
		}
		

		public boolean isRight(){
			return this == Direction.RIGHT || this == Direction.UP_RIGHT || this == Direction.DOWN_RIGHT;
		}
		public boolean isLeft(){
			return this == Direction.LEFT || this == Direction.UP_LEFT || this == Direction.DOWN_LEFT;
		}
		public boolean isUp(){
			return this == Direction.UP || this == Direction.UP_LEFT || this == Direction.UP_RIGHT;
		}
		public boolean isDown(){
			return this == Direction.DOWN || this == Direction.DOWN_LEFT || this == Direction.DOWN_RIGHT;
		}
		public boolean isDiagonal(){
			return this == Direction.UP_RIGHT || this == Direction.DOWN_RIGHT || this == Direction.UP_LEFT || this == Direction.DOWN_LEFT;
		}
	}

	/**
	 * A placed word: its text, the grid cell of its first letter and the direction it runs.
	 * Equality and hashing use all four fields, but compareTo uses the text only, so sorting
	 * orders the word list alphabetically.
	 */
	public static final class Word implements Parcelable, Comparable<Word> {
		public static final Parcelable.Creator<Word> CREATOR = new Parcelable.Creator<Word>(){
			@Override
			public Word createFromParcel( Parcel parcel ){
				return new Word( parcel );
			}

			@Override
			public Word[] newArray( int size ){
				return new Word[ size ];
			}
		};

		public String word;
		public int row;
		public int column;
		public Direction direction;

		/**
		 * Reads fields in the same order writeToParcel writes them; the direction travels as its
		 * enum name and is turned back into the enum with valueOf.
		 */
		public Word( Parcel parcel ){
			word = parcel.readString();
			row = parcel.readInt();
			column = parcel.readInt();
			direction = Direction.valueOf( parcel.readString() );
		}

		public Word( String word, int row, int column, Direction direction ){
			this.word = word;
			this.row = row;
			this.column = column;
			this.direction = direction;
		}

		@Override
		public int compareTo( Word other ){
			return word.compareTo( other.word );
		}

		@Override
		public boolean equals( Object o ){
			if( this == o ){
				return true;
			}
			if( o == null ){
				return false;
			}
			if( Word.class != o.getClass() ){
				return false;
			}
			Word other = (Word)o;
			if( column != other.column ){
				return false;
			}
			if( direction != other.direction ){
				return false;
			}
			if( row != other.row ){
				return false;
			}
			if( word == null ){
				if( other.word != null ){
					return false;
				}
			}else if( !word.equals( other.word ) ){
				return false;
			}
			return true;
		}

		@Override
		public int hashCode(){
			// Combines the same four fields that equals compares, so equal words hash alike and
			// collapse to one entry in the solution and found sets.
			int result = 1;
			result = 31 * result + column;
			result = 31 * result + ( direction == null ? 0 : direction.hashCode() );
			result = 31 * result + row;
			result = 31 * result + ( word == null ? 0 : word.hashCode() );
			return result;
		}

		@Override
		public String toString(){
			return "Word [mWord=" + word + ", mRow=" + row + ", mCol=" + column + ", mDirection=" + direction + "]";
		}

		@Override
		public void writeToParcel( Parcel parcel, int flags ){
			parcel.writeString( word );
			parcel.writeInt( row );
			parcel.writeInt( column );
			// Written by name so the Direction.valueOf call in the parcel constructor can restore
			// it.
			parcel.writeString( direction.name() );
		}

		@Override
		public int describeContents(){
			return 0;
		}
	}

	public static Paint selectPaint;
	public static Paint linePaint;
	public static Paint textPaint;
	
	public static ArrayList<WordHolder> cachedWords = new ArrayList<WordHolder>();
	public static int selectColor = Color.argb( 127, 0xff, 0, 0xff);
	public static int foundColor =  Color.argb( 127, 0xff, 0, 0xff);

	public LinearLayout infoLayout;
	public TextView scoreText;
	public TextView timerText;

	public TextView foundCountText;
	public TextView wordListText;
	public TextView overlayText;
	public TextView pauseText;
	public LinearLayout adsLayout;

	/**
	 * Shared SecureRandom instance; the placement task below seeds its own Random objects instead.
	 */
	public final static Random random = new SecureRandom();
	public Animation moveFadeAnimation;

	public static int hintCount = 0;
	public String prefsName = "com.evrolio.freekelimenedir";
	/**
	 * Defaults from the menu's chosen size; onCreate replaces both with the grid view's own row
	 * and column counts.
	 */
	public int columnCount = OyunMenu.oyun_boyut;
	public int rowCount = OyunMenu.oyun_boyut;
	public int score = 0;
	public Dialog progressDialog = null;
	public Dialog exitDialog = null;
	public Dialog pendingDialog = null;
	public boolean paused = false;
	public int pendingCount = 0;
	public int hintsUsed = 0;
	public boolean hintUsed = false;

	/**
	 * Every linear cell index of the grid in shuffled order, so placement tries start cells in a
	 * random order.
	 */
	public int[] cellOrder;
	public AdManager adHelper;
	/**
	 * Letters of the board, indexed [row][column]; filled marks which of these cells already hold
	 * a placed word's letter.
	 */
	public char[][] grid;

	public boolean[][] filled;

	/**
	 * Shuffled in place once per word during placement, which changes the order in which
	 * directions are tried.
	 */
	public final Direction[] directions = Direction.values();

	/**
	 * All placed words; foundWords holds the ones the player has found so far, and the game ends
	 * when their sizes match.
	 */
	public Set<Word> solutionWords = new HashSet<Word>();
	public Set<Word> foundWords = new HashSet<Word>();

	@Override
	public void attachBaseContext( Context newBase ){
		super.attachBaseContext( AdsApplication.localeManager.setLocale( newBase ) );
	}
	@SuppressLint ("InflateParams")
	@Override
	public void onCreate( Bundle savedInstanceState ){
		super.onCreate( savedInstanceState );

		setContentView( R.layout.wordsearch_view );
		getWindow().setFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN );

		android.widget.ImageView hint = (android.widget.ImageView)findViewById( R.id.img_ipucu );
		// Puan metni, Bulunması gereken kelimelerin listesi ve bulunulan kelimelerin sayısını belirten zaman metni	
		timerText = (TextView)findViewById( R.id.zaman_yaz );
		scoreText = (TextView)findViewById( R.id.txt_toplam_puan );
		wordListText = (TextView)findViewById( R.id.txt_kelime );
		foundCountText = (TextView)findViewById( R.id.txt_bulunan_kelime );

		adsLayout = (LinearLayout)findViewById( R.id.ads );

		// The ad banner is only set up when a network is available, three seconds after the layout
		// is shown.
		if( OyunMenu.helper.isNetworkAvailable( KelimeBulmaca.this ) ){

			Handler mHandler = new Handler();
			mHandler.postDelayed( new Runnable(){

				// The banner is set up a few seconds after the page has loaded
				@Override
				public void run(){
					adsLayout.post( new Runnable(){
						@Override
						public void run(){
							adsLayout.setVisibility( View.VISIBLE );
							try{
								adHelper = new AdManager( KelimeBulmaca.this );
								Display display = getWindowManager().getDefaultDisplay();
								AdManager.loadBanner( adsLayout, display );
							}catch( Exception e ){
							}
						}
					} );

				}
			}, 3000 );

		}



		// The grid arrays are sized from the grid view, so they must be allocated before any word
		// is placed or restored.
		columnCount = getGridView().getNumColumns();
		rowCount = getGridView().getNumRows();

		grid = new char[ rowCount ][ columnCount ];
		filled = new boolean[ rowCount ][ columnCount ];

		if( savedInstanceState != null ){
			ArrayList<Word> solution = savedInstanceState.getParcelableArrayList( "solution" );
			// Re-placing each saved word rebuilds the grid letters, the filled marks and
			// solutionWords, since the grid itself is not saved.
			for( Word word : solution ){
				placeWord( word );
			}

			ArrayList<Word> found = savedInstanceState.getParcelableArrayList( "found" );
			foundWords = new HashSet<Word>( found );
		}
		getGridView().setOnWordSelectedListener( this );
		// A new puzzle: the word load runs first and starts board placement from its onPostExecute,
		// so placement always sees the loaded words. A restored puzzle shows its saved board.
		if( savedInstanceState == null ){
			new LoadWordsTask().execute();
		}else{
			startGame( this );
			// startGame resets score to zero, so the saved score must be restored after it.
			score = savedInstanceState.getInt( "score" );
			scoreText.setText( String.valueOf( score ) );
			// Copies the found words into the grid view's state so it can show them after a
			// restore.
			getGridView().gameState.foundWords.addAll( foundWords );
			updateStruckWords();
		}
		moveFadeAnimation = AnimationUtils.loadAnimation( this, R.anim.moveandfadeout );
		paused = false;
		hintUsed = false;
		overlayText = new TextView( this );
		pauseText = new TextView( this );
		pauseText.setText( getResources().getString( R.string.pause ) );

		pauseText.setVisibility( View.GONE );
		overlayText.setGravity( Gravity.CENTER );
		overlayText.setPadding( 16, 16, 16, 16 );
		overlayText.setTypeface( Typeface.DEFAULT_BOLD );
		overlayText.setVisibility( View.GONE );
		pauseText.setGravity( Gravity.CENTER );
		pauseText.setTextColor( Color.WHITE );
		pauseText.setBackgroundColor( Color.argb( 66, 33, 33, 33 ) );
		pauseText.setTextSize( TypedValue.COMPLEX_UNIT_DIP, 60 );
		pauseText.setPadding( 16, 16, 16, 16 );
		RelativeLayout rlayout = (RelativeLayout)findViewById( R.id.lay_wordsearch );
		rlayout.addView( pauseText );
		rlayout.addView( overlayText );

		RelativeLayout.LayoutParams params0 = (RelativeLayout.LayoutParams)pauseText.getLayoutParams();
		params0.addRule( RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE );
		pauseText.setLayoutParams( params0 );
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)overlayText.getLayoutParams();
		params.addRule( RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE );
		overlayText.setLayoutParams( params );

		// Tapping the pause text resumes: it shows the grid again and, if a started timer was
		// stopped, takes a fresh timestamp so the paused interval is not counted.
		pauseText.setOnClickListener( new View.OnClickListener(){

			@Override
			public void onClick( View v ){
				paused = false;
				getGridView().setVisibility( View.VISIBLE );
				pauseText.setVisibility( View.GONE );
				if( OyunMenu.timerState.stopped ){
					if( OyunMenu.timerState.started ){
						OyunMenu.timerState.timestamp = System.currentTimeMillis();
						OyunMenu.timerState.stopped = false;
					}
				}

			}

		} );

		hint.setOnClickListener( new View.OnClickListener(){

			@Override
			public void onClick( View v ){
				// hintUsed is only cleared in onCreate, so at most one hint is granted per
				// activity instance.
				if( hintUsed == false ){

					if( paused ){
						return;
					}

					// A hint costs 200 points and can be used once a game; with fewer points
					// there is no hint.
					if( score >= 200 ){
						hintUsed = true;
						score -= 200;
						scoreText.setText( String.valueOf( score ) );
					}else{
						return;
					}

					// Takes the first word still unfound, in the set's iteration order, and hands
					// it to the grid view as the pending word before requesting a redraw.
					List<Word> sortedSolution = new ArrayList<Word>( solutionWords );
					sortedSolution.removeAll( foundWords );
					Word pendingWord = sortedSolution.get( 0 );

					final WordsearchGridView gridView = getGridView();

					gridView.gameState.pendingWord = pendingWord;
					gridView.postInvalidate();

				}
			}

		} );

	}

	@Override
	public void onBackPressed(){
		// With exit confirmation on, a dialog is shown instead of leaving right away; otherwise
		// the activity finishes.
		if( SettingsActivity.SettingsFragment.isExitConfirmEnabled( KelimeBulmaca.this ) ){
			exitDialog = new Dialog( KelimeBulmaca.this, R.style.GameDialogTheme2 );
			exitDialog.getWindow().getAttributes().windowAnimations = R.style.Kredi_DialogAnimation;
			exitDialog.getWindow().setBackgroundDrawable( new ColorDrawable( Color.TRANSPARENT ) );
			exitDialog.setContentView( R.layout.cikis_dialog );

			Button accept = (Button)exitDialog.getWindow().findViewById( R.id.btn_evet );
			Button close = (Button)exitDialog.getWindow().findViewById( R.id.btn_hayir );

			accept.setText( getResources().getString( R.string.tamam ) );
			close.setText( getResources().getString( R.string.menu_vote ) );

			Button closeButton = (Button)exitDialog.getWindow().findViewById( R.id.close_button );
			TextView message = (TextView)exitDialog.getWindow().findViewById( R.id.message );
			// Once save_rate is 1, the rating button is hidden and a different message is shown.
			if( getSharedPreferences( "com.evrolio.util", Context.MODE_PRIVATE ).getInt( "save_rate", 0 ) == 1 ){
				close.setVisibility( View.GONE );
				message.setText( getResources().getString( R.string.cikis_mesaj1 ) );
			}else{
				message.setText( getResources().getString( R.string.cikis_mesaj ) );
			}
			accept.setOnClickListener( new ClearDialogClickListener( this ) );
			close.setOnClickListener( new RateDialogClickListener( this ) );
			closeButton.setOnClickListener( new CloseDialogClickListener( this ) );
			exitDialog.show();
		}else{
			finish();
		}
	}

	@Override
	public void onPause(){
		super.onPause();
		try{
			// Only a running timer is paused, which keeps the elapsed time from being added twice
			// when onPause runs again while already stopped.
			if( OyunMenu.timerState.started && OyunMenu.timerState.enabled && !OyunMenu.timerState.stopped ){

				// Adds the milliseconds since the timestamp. Clicking the pause text later sets a
				// new timestamp and clears stopped, so time spent paused is not counted.
				OyunMenu.timerState.elapsedMillis += ( System.currentTimeMillis() - OyunMenu.timerState.timestamp );
				OyunMenu.timerState.stopped = true;
			}
			// Hiding the grid keeps the board out of view while paused; onResume then shows the
			// pause text, which brings the grid back when tapped.
			getGridView().setVisibility( View.GONE );
			paused = true;
		}catch( Exception e ){
		}
	}

	@Override
	public void onDestroy(){
		AdManager.pause();
		super.onDestroy();
	}

	@Override
	public void onResume(){
		super.onResume();
		AdManager.resume();
		if( paused ){
			pauseText.setVisibility( View.VISIBLE );
		}

	}

	@Override
	public void onSaveInstanceState( Bundle outState ){
		super.onSaveInstanceState( outState );

		// Only the words, found words and score are saved; onCreate rebuilds the board from the
		// solution words.
		outState.putParcelableArrayList( "solution", new ArrayList<Word>( solutionWords ) );
		outState.putParcelableArrayList( "found", new ArrayList<Word>( foundWords ) );
		outState.putInt( "score", score );
	}

	/**
	 * First of the two background steps of a new game: fills OyunMenu.words behind a
	 * non-cancelable progress dialog, then starts PlaceWordsTask so placement runs only after the
	 * load finishes.
	 */
	public class LoadWordsTask extends AsyncTask<Void,Void,Void>{

		@Override
		public Void doInBackground( Void... params ){
			loadWords( KelimeBulmaca.this );

			return null;
		}

		@Override
		public void onPreExecute(){

			progressDialog = new Dialog( KelimeBulmaca.this, R.style.TransparentProgressDialog );
			progressDialog.getWindow().requestFeature( Window.FEATURE_NO_TITLE );
			progressDialog.setContentView( R.layout.progressbar_handler );
			progressDialog.setCancelable( false );
			progressDialog.show();
		}

		@Override
		public void onPostExecute( Void result ){
			progressDialog.dismiss();

			new PlaceWordsTask().execute();

		}

	}

	/**
	 * Second background step: clears the previous game, builds a new board from OyunMenu.words and
	 * calls startGame on the main thread when done.
	 */
	public class PlaceWordsTask extends AsyncTask<Void,Void,Void>{

		@Override
		public Void doInBackground( Void... params ){
			// Clearing both sets and the grid view's drag, touch and hint state keeps nothing from
			// the previous game on the new board.
			foundWords.clear();
			solutionWords.clear();
			WordsearchGridView gridView = getGridView();
			if( gridView.hintdrawnCells != null ){
				gridView.hintdrawnCells.clear();
			}
			gridView.gameState = new WordsearchGridView.WordsearchGameState( null );
			gridView.dragBox = null;
			gridView.dragBoxStart = null;
			gridView.dragBoxEnd = null;
			gridView.touchStart = null;
			gridView.touchEnd = null;
			gridView.dragLine = null;

			// Tüm hücreler boş olarak işaretlenir.
			for( int i = 0; i < filled.length; i++ ){
				for( int j = 0; j < filled[ i ].length; j++ ){
					filled[ i ][ j ] = false;
				}
			}

			// Izgara "Z" karakterleri ile doldurulur

			for( int i = 0; i < grid.length; i++ ){
				for( int j = 0; j < grid[ i ].length; j++ ){
					grid[ i ][ j ] = 'Z';
				}
			}
			// Kelimeleri yerleştirmek için, onları karıştırarak başlayın. 
			Random rnd = new Random( System.currentTimeMillis() );
			// Shuffles the word list by swapping each position i with a random index from 0 to
			// i-1.
			for( int i = OyunMenu.words.length - 1; i >= 1; i-- ){
				int swapIndex = rnd.nextInt( i );
				String temp = OyunMenu.words[ i ];
				OyunMenu.words[ i ] = OyunMenu.words[ swapIndex ];
				OyunMenu.words[ swapIndex ] = temp;
			}

			// A cell's row and column follow from its linear index: with 10 columns, index 37 is
			// row 3, column 7.
			cellOrder = new int[ rowCount * columnCount ];
			// Yerleşik hücrelerin sırasını karıştır. 
			// Bu harici depolama gerektirmez, çünkü öğenin lineer indeksinden her satır ve sütunu hesaplayabiliriz.		
			Random rand = new Random( System.currentTimeMillis() );
			for( int i = 0; i < cellOrder.length; i++ ){
				cellOrder[ i ] = i;
			}

			for( int i = cellOrder.length - 1; i >= 1; i-- ){
				int swapIndex = rand.nextInt( i );
				int temp = cellOrder[ i ];
				cellOrder[ i ] = cellOrder[ swapIndex ];
				cellOrder[ swapIndex ] = temp;
			}

			for( int i = OyunMenu.words.length - 1; i >= 1; i-- ){
				int swapIndex = rand.nextInt( i );
				String temp = OyunMenu.words[ i ];
				OyunMenu.words[ i ] = OyunMenu.words[ swapIndex ];
				OyunMenu.words[ swapIndex ] = temp;
			}

			for( String word : OyunMenu.words ){
				// Skips only words longer than both dimensions; a word too long for one dimension
				// is still rejected per direction by the maxDistance check below.
				if( word.length() > columnCount && word.length() > rowCount ){
					continue;
				}

				// Starts below zero, so the first position that fits with no shared letters is
				// still accepted.
				int maxOverlap = -1;
				int bestRow = -1;
				int bestCol = -1;
				Direction bestDir = null;

				Random rand1 = new Random();
				// Reshuffling the directions for every word varies which direction wins when
				// several score the same, since only a strictly higher score replaces the best.
				for( int i = directions.length - 1; i >= 1; i-- ){
					int swapIndex = rand1.nextInt( i );
					Direction temp = directions[ i ];
					directions[ i ] = directions[ swapIndex ];
					directions[ swapIndex ] = temp;
				}

				// İzgaradaki her hücreden geçerken, kelimeyi üzerine çekip çekmeyeceğimizi test ederiz. 
				for( int cellIndex : cellOrder ){
					int row = cellIndex / columnCount;
					int col = cellIndex % columnCount;

					// Kelimenin hücreye bindirilip bindirilmeyeceğini belirlemek için hesaplanabilecek mesafe kısıtlamaları vardır

					for( Direction dir : directions ){
						// maxDistance counts the cells from the start cell to the grid edge, start
						// cell included, in that direction. With 10 columns, RIGHT from column 7
						// gives 3 cells, so a 4-letter word does not fit there.
						int maxDistance = 0;
						switch( dir ){
						case RIGHT:
							maxDistance = columnCount - col;
							break;
						case UP_RIGHT:
							maxDistance = Math.min( row + 1, columnCount - col );
							break;
						case UP:
							maxDistance = row + 1;
							break;
						case UP_LEFT:
							maxDistance = Math.min( row + 1, col + 1 );
							break;
						case LEFT:
							maxDistance = col + 1;
							break;
						case DOWN_LEFT:
							maxDistance = Math.min( rowCount - row, col + 1 );
							break;
						case DOWN:
							maxDistance = rowCount - row;
							break;
						case DOWN_RIGHT:
							maxDistance = Math.min( rowCount - row, columnCount - col );
							break;
						}

						// Number of letters shared with already placed words, -1 if the word cannot go here
						int score = -1;
						if( maxDistance >= word.length() ){

							int r = row;
							int c = col;
							score = 0;
							for( int i = 0; i < word.length(); i++ ){
								char character = word.charAt( i );

								// A filled cell that holds a different letter blocks the position;
								// a filled cell with the same letter is a shared crossing and
								// raises the score.
								if( filled[ r ][ c ] && grid[ r ][ c ] != character ){
									score = -1;
									break;
								}else if( filled[ r ][ c ] ){
									score++;
								}

								if( dir.isUp() ){
									r--;
								}else if( dir.isDown() ){
									r++;
								}

								if( dir.isLeft() ){
									c--;
								}else if( dir.isRight() ){
									c++;
								}
							}
						}

						// Keeps the position with the most shared letters. If a 3-letter word can
						// cross one placed letter at one spot and none anywhere else, the crossing
						// spot (score 1) wins over every score-0 spot.
						if( score > maxOverlap ){
							maxOverlap = score;
							bestRow = row;
							bestCol = col;
							bestDir = dir;

						}

					}
				}

				// A word with no fitting position keeps maxOverlap at -1 and is left out of the
				// puzzle.
				if( maxOverlap >= 0 ){
					Word w = new Word( word, bestRow, bestCol, bestDir );
					placeWord( w );

				}

			}

			return null;
		}

		@Override
		public void onPostExecute( Void result ){

			// Runs on the main thread, where the grid view and the text views can be updated.
			startGame( KelimeBulmaca.this );
			progressDialog.dismiss();
		}

		@Override
		public void onPreExecute(){
			progressDialog = new Dialog( KelimeBulmaca.this, R.style.TransparentProgressDialog );
			progressDialog.getWindow().requestFeature( Window.FEATURE_NO_TITLE );
			progressDialog.setContentView( R.layout.progressbar_handler );
			progressDialog.setCancelable( false );
			progressDialog.show();
		}
	}

	/**
	 * Reads up to 5000 random rows from the table named by OyunMenu.lan and stores each trimmed
	 * "word" value in a new OyunMenu.words array. The array is sized from the row count when the
	 * first row is read, so the array is only replaced when the query returns at least one row.
	 */
	public static void loadWords( KelimeBulmaca bulmaca ){
		String query = "select * from " + OyunMenu.lan + " Order BY RANDOM() LIMIT 5000";
		String singleWord = null;
		Cursor myCursor = null;
		DatabaseHelper mDbHelper = new DatabaseHelper( bulmaca );
		mDbHelper.openDatabase();
		try{
			myCursor = mDbHelper.database.rawQuery( query, null );
			if( myCursor.moveToFirst() ){
				int length = 0;
				int i = 0;
				do{
					if( length == 0 ){
						length = myCursor.getCount();
						OyunMenu.words = new String[length];
					}
					singleWord = myCursor.getString( myCursor.getColumnIndex( "word" ) ).trim();

					OyunMenu.words[ i++ ] = singleWord;

				}while( myCursor.moveToNext() );
			}

			if( !myCursor.isClosed() ) myCursor.close();
		}catch( Exception e ){
			if( myCursor != null && !myCursor.isClosed() ) myCursor.close();
		}
		mDbHelper.close();
	}

	/**
	 * Writes each letter along the word's direction and marks its cell filled, then adds the word
	 * to solutionWords. It checks no bounds, so the word must fit on the grid from its start cell.
	 */
	public final void placeWord( Word word ){
		int row = word.row;
		int col = word.column;
		String word1 = word.word;
		Direction dir = word.direction;

		for( int i = 0; i < word1.length(); i++ ){
			char c = word1.charAt( i );
			grid[ row ][ col ] = c;
			filled[ row ][ col ] = true;

			if( dir.isUp() ){
				row--;
			}else if( dir.isDown() ){
				row++;
			}

			//Update column
			if( dir.isLeft() ){
				col--;
			}else if( dir.isRight() ){
				col++;
			}
		}

		solutionWords.add( word );
	}

	/**
	 * Bulunan kelime dikralarını günceller
	 */
	public final void updateStruckWords(){
		// Works on the list text startGame built, where every entry is the word followed by two
		// spaces.
		String textList = wordListText.getText().toString();

		// Depending on OyunMenu.dogru_cevap, found words are either removed from the list or shown
		// struck through.
		if( OyunMenu.dogru_cevap ){
			String s = "";
			for( Word word : foundWords ){
				// The two trailing spaces match the separator startGame adds after each word, and
				// no letter may stand before it, so only whole list entries are removed.
				String word1 = "(?<!\\S)" + Pattern.quote( word.word ) + "  ";
				s = textList.replaceAll( word1, "" );
				textList = s;
			}
			wordListText.setText( TextUtils.concat( s ) );
		}else{
			SpannableString ss1 = new SpannableString( wordListText.getText().toString() );
			for( Word word : foundWords ){
				// Strikes the entry that is the whole word, not a longer entry that contains it.
				Matcher entry = Pattern.compile( "(?<!\\S)" + Pattern.quote( word.word ) + "(?!\\S)" ).matcher( textList );
				if( entry.find() ){
					// The span covers just the word's letters, not the two separator spaces after
					// it.
					int idx = entry.start();
					ss1.setSpan( new StrikethroughSpan(), idx, idx + word.word.length(), 0 );
				}
			}

			wordListText.setText( TextUtils.concat( ss1 ) );
		}
	}

	/**
	 * Shows the board and the word list, resets the score and counter, and starts a new timer that
	 * TimerTickRunnable drives through a new UI handler.
	 */
	public static void startGame( KelimeBulmaca bulmaca ){
		// Metni ızgara üzerine koy. 
		// Bulunduğunda bulunan kelimeler düzenlenecek
		bulmaca.getGridView().setBoard( bulmaca.grid );

		// Bulunması gereken kelimeleri olan bir dize verin.
		StringBuilder leftBuilder = new StringBuilder();
		StringBuilder rightBuilder = new StringBuilder();

		// Sorted alphabetically by compareTo, then split in two lines: with 7 words, halfSize is
		// 3, so the first 3 go on the first line and the remaining 4 on the second.
		List<Word> words = new ArrayList<Word>( bulmaca.solutionWords );
		Collections.sort( words );

		int halfSize = words.size() / 2;

		int count = 0;
		for( Word word1 : words ){
			// The two trailing spaces separate entries and are the separator updateStruckWords
			// relies on when it finds an entry.
			String currentWord = word1.word + "  ";
			if( count < halfSize ){
				if( leftBuilder.toString().trim().length() == 0 ){
					leftBuilder = new StringBuilder( currentWord );
				}else{
					leftBuilder.append( currentWord );
				}
			}else{
				if( rightBuilder.toString().trim().length() == 0 ){
					rightBuilder = new StringBuilder( currentWord );
				}else{
					rightBuilder.append( currentWord );
				}
			}
			count++;
		}

		SpannableString leftString = new SpannableString( leftBuilder.toString() );
		SpannableString newLine = new SpannableString( "\n" );
		SpannableString rightString = new SpannableString( rightBuilder.toString() );

		CharSequence combinedString = TextUtils.concat( leftString, newLine, rightString );

		bulmaca.wordListText.setText( combinedString );

		bulmaca.foundCountText.setText( String.valueOf( bulmaca.foundWords.size() ) + "/" + String.valueOf( bulmaca.solutionWords.size() ) );
		bulmaca.score = 0;
		// Reklam Ayarlarını Yap.
		OyunMenu.timerState = new TimerState();
		if( !OyunMenu.timerState.started ){
			OyunMenu.timerState.timestamp = System.currentTimeMillis();
			OyunMenu.timerState.started = true;
		}
		OyunMenu.ratingShown = false;

		OyunMenu.uiHandler = new Handler();
		Runnable runnable = new TimerTickRunnable( bulmaca );
		OyunMenu.uiHandler.post( runnable );

	}

	/**
	 * Sound 5 plays only when sound is enabled in the menu.
	 */
	public static void playSoundIfEnabled( KelimeBulmaca bulmaca ){
		if( OyunMenu.sound ){
			SoundManager.play( 5, 1.0f );
		}
	}

	public static void resetAndFinish( KelimeBulmaca bulmaca ){
		// Clears the menu's elapsed-seconds count before closing the screen.
		OyunMenu.elapsedSeconds = 0L;
		bulmaca.finish();
	}

	/**
	 * A selection that covers an unfound word finds it: 10 points a letter, shown over the grid.
	 * Finding the last word saves the game and opens the game-over dialog.
	 */
	@Override
	public boolean onWordSelected( Word selection ){
		Word found = null;
		// Checks every unfound word against the selection through WordsearchGridView.matches; if
		// several match, the last one in iteration order is taken.
		for( Word word : solutionWords ){
			if( !foundWords.contains( word ) && WordsearchGridView.matches( word, selection ) ){
				found = word;
			}
		}
		if( found == null ){
			// A miss plays sound 3 and leaves the score unchanged.
			if( OyunMenu.sound ){
				SoundManager.play( 3, 1.0f );
			}
			return false;
		}
		foundWords.add( found );
		updateStruckWords();
		foundCountText.setText( String.valueOf( foundWords.size() ) + "/" + String.valueOf( solutionWords.size() ) );
		// Ten points a letter: finding a 5-letter word adds 50.
		int points = found.word.length() * 10;
		score += points;
		scoreText.setText( String.valueOf( score ) );

		overlayText.setText( "+" + points );
		overlayText.setVisibility( View.VISIBLE );
		// HideAnimationListener receives the activity when the "+points" overlay animation is set
		// up.
		moveFadeAnimation.setAnimationListener( new HideAnimationListener( this ) );
		overlayText.startAnimation( moveFadeAnimation );

		WordsearchGridView gridView = getGridView();
		// Finding the hinted word clears it from the grid view's state.
		if( found.equals( gridView.gameState.pendingWord ) ){
			gridView.gameState.pendingWord = null;
		}
		if( OyunMenu.sound ){
			SoundManager.play( 2, 1.0f );
		}
		// All words found ends the game; foundWords only ever holds solution words, so the sizes
		// match only at that point.
		if( foundWords.size() == solutionWords.size() ){
			endGame();
		}
		return true;
	}

	/**
	 * Saves the score and the games played, where the menu reads them, and offers a new game.
	 */
	public final void endGame(){
		SharedPreferences sp = getSharedPreferences( prefsName, Context.MODE_PRIVATE );
		// games_scores is overwritten with this game's score, while oyun_say counts up by one;
		// commit writes both before the dialog opens.
		sp.edit().putLong( "games_scores", score ).putLong( "oyun_say", sp.getLong( "oyun_say", 0 ) + 1 ).commit();

		pendingDialog = new Dialog( KelimeBulmaca.this, R.style.GameDialogTheme2 );
		pendingDialog.getWindow().getAttributes().windowAnimations = R.style.Kredi_DialogAnimation;
		pendingDialog.getWindow().setBackgroundDrawable( new ColorDrawable( Color.TRANSPARENT ) );
		pendingDialog.setContentView( R.layout.cikis_dialog );
		TextView message = (TextView)pendingDialog.findViewById( R.id.message );
		message.setText( getResources().getString( R.string.oyun_bitti ) );
		Button newGame = (Button)pendingDialog.findViewById( R.id.btn_evet );
		newGame.setText( getResources().getString( R.string.yeni_oyun ) );
		newGame.setOnClickListener( new NewGameClickListener( this ) );
		Button menu = (Button)pendingDialog.findViewById( R.id.btn_hayir );
		menu.setText( getResources().getString( R.string.ana_menu ) );
		menu.setOnClickListener( new ConfirmDismissClickListener( this ) );
		// The close button is hidden, so the game-over dialog is left through its two buttons or
		// the key listener.
		pendingDialog.findViewById( R.id.close_button ).setVisibility( View.GONE );
		pendingDialog.setOnKeyListener( new KeyDismissListener( this ) );
		pendingDialog.show();
	}

	/**
	 * Looks the grid view up on each call instead of keeping a reference.
	 */
	public final WordsearchGridView getGridView(){
		return (WordsearchGridView)findViewById( R.id.grd_wordsearch );
	}

}
