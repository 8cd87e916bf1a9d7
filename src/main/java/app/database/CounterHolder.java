package app.database;

/**
 * One tile colour of the found-word highlights.
 */
public class CounterHolder {

	public int count;
}
