package app.database;

/**
 * An entry of the puzzle's word cache.
 */
public class WordHolder {
}
