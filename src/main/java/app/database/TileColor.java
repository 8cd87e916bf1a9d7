package app.database;

/**
 * One tile colour of the found-word highlights.
 */
public class TileColor {

	/**
	 * An ARGB colour int that the grid hands straight to Paint.setColor.
	 */
	public int color;
}
