package app.utils;

/**
 * The puzzle timer's state: the time played so far and since when the clock runs.
 */
public class RateState {

	// the clock was started
	public boolean rated = false;
	public boolean enabled = true;
	// the clock is stopped while the game is paused
	public boolean dismissed = false;
	// when the clock last started, in ms
	public long timestamp = 0;
	// ms played before timestamp
	public long launchCount = 0;
}
