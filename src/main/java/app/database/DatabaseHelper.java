/*
 * Copies the bundled database file byte for byte into the app's databases folder and opens it
 * read-only from there, so copyDatabase has to run before openDatabase for the file to exist.
 * onCreate and onUpgrade are empty, so the helper builds no tables itself. The opened handle is
 * kept in database, which close shuts before the helper's own connection.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The word database ships in the assets and is copied to the app's databases folder on the first
 * run.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

	public static String fileName = "kelimeler.db";
	public String databasePath;
	public SQLiteDatabase database;
	public final Context context;

	public DatabaseHelper(Context context) {
		super(context, fileName, null, 1);
		this.context = context;
		// getDatabasePath gives the full file path, and its parent is the folder itself; the
		// trailing slash lets the file name be appended directly.
		databasePath = context.getDatabasePath(fileName).getParent() + "/";
	}

	public void openDatabase() {
		database = SQLiteDatabase.openDatabase(databasePath + fileName, null, SQLiteDatabase.OPEN_READONLY);
	}

	public void copyDatabase() throws IOException {
		InputStream in = context.getAssets().open(fileName);
		OutputStream out = new FileOutputStream(databasePath + fileName);
		byte[] buffer = new byte[8192];
		int length;
		// read returns -1 once the asset is used up, which ends the loop.
		while ((length = in.read(buffer)) > 0) {
			out.write(buffer, 0, length);
		}
		out.close();
		in.close();
	}

	@Override
	public synchronized void close() {
		// database stays null until openDatabase has run.
		if (database != null) {
			database.close();
		}
		super.close();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
