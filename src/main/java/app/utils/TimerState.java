package app.utils;

/**
 * The puzzle timer's state: the time played so far and since when the clock runs.
 */
public class TimerState {

	/**
	 * While the clock runs, time played is elapsedMillis plus the time since timestamp.
	 */
	public boolean started = false;
	public boolean enabled = true;
	// the clock is stopped while the game is paused
	public boolean stopped = false;
	// when the clock last started, in ms
	public long timestamp = 0;
	// ms played before timestamp
	public long elapsedMillis = 0;
}
