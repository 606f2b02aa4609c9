/*
 * Copies a prebuilt SQLite quiz database from the app's assets into the app's database folder,
 * then answers question lookups from its Logic_Quest and SAT_Quest tables. The constructor stores
 * the folder and file name in static fields and calls openDataBase. If the file is missing,
 * createDataBase copies the asset into place. If the file's stored version is below
 * DATABASE_VERSION, onUpgrade copies the asset over it. Every query method goes through
 * openDataBase, which keeps one read-write connection per helper. Because DB_PATH and DB_NAME are
 * static, the most recently constructed helper sets them for every instance.
 */
package sum.math.game;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;

public class ExternalDbOpenHelper extends SQLiteOpenHelper {

	/**
	 * Static, so every helper shares it. Each constructor overwrites it before any copy or open
	 * uses it.
	 */
	public static String DB_PATH;
	public static String DB_NAME ;
	/**
	 * Starts null. openDataBase opens it and reuses it from then on, and close() closes it.
	 */
	public SQLiteDatabase database;
	public final Context context;
	public SQLiteDatabase getDb() {
		return database;
	}
	public ExternalDbOpenHelper(Context context, String databaseName) {
		// The version passed here is the same DATABASE_VERSION that createDataBase compares
		// against the stored file's version.
		super(context, databaseName, null, DATABASE_VERSION);
		this.context = context;
		// The folder where the framework keeps this app's databases, with a trailing slash.
		DB_PATH = context.getDatabasePath(databaseName).getParent() + "/";
		DB_NAME = databaseName;
		// Opening here means constructing a helper already copies the asset if needed and holds an
		// open connection. A failed copy surfaces as an Error thrown from the constructor.
		openDataBase();
	}


	/**
	 * Ensures a current database file exists at DB_PATH + DB_NAME before openDataBase opens it
	 * read-write. With no file, it copies the asset. With a file, it recopies only when the stored
	 * version is lower.
	 */
	public void createDataBase() {
		boolean dbExist = checkDataBase();
		if(!dbExist){
			// Lets the framework create an empty database at this path, and its folder, so the
			// FileOutputStream in copyDataBase has a folder to write into.
			this.getReadableDatabase();
			try {
				copyDataBase();
			} catch (IOException e) {
				Log.e(this.getClass().toString(), "Copying error");
				// A failed copy is turned into an Error rather than a checked exception, so
				// callers catching Exception do not catch it.
				throw new Error("Error copying database!");
			}
		} else {
			Log.i(this.getClass().toString(), "Database already exists");
			// The version check for a stored file. onUpgrade copies the asset over the file, so it
			// runs with no connection open on it, and its db argument is unused.
			SQLiteDatabase stored = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READONLY);
			int storedVersion = stored.getVersion();
			stored.close();
			// For example, a stored version of 3 is below 4, so the asset is copied over the file.
			// A stored version of 4 keeps the existing file.
			if (storedVersion < DATABASE_VERSION) {
				onUpgrade(null, storedVersion, DATABASE_VERSION);
			}
		}
	}

	/**
	 * Treats "opens read-only without SQLException" as "exists". A missing or unopenable file is
	 * logged and gives false. A successful probe handle is closed at once, so it never holds the
	 * file.
	 */
	private boolean checkDataBase() {
		SQLiteDatabase checkDb = null;
		try{
			String path = DB_PATH + DB_NAME;
			checkDb = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
		}
		catch(SQLException e){
			Log.i(this.getClass().toString(), "Error while checking db");
		}
		if (checkDb != null){
			checkDb.close();
		}
		return checkDb != null;
	}
	/**
	 * Overwrites the target file with the asset that has the same name as the database, streaming
	 * 1024 bytes at a time. Both streams are closed in the finally block even when a read or write
	 * fails.
	 */
	private void copyDataBase() throws IOException {
		InputStream externalDbStream = context.getAssets().open(DB_NAME);
		String outFileName = DB_PATH + DB_NAME;
		OutputStream localDbStream = new FileOutputStream(outFileName);
		try {
			byte[] buffer = new byte[1024];
			int bytesRead;
			// read returns -1 at end of stream, which ends the loop.
			while ((bytesRead = externalDbStream.read(buffer)) > 0) {
				localDbStream.write(buffer, 0, bytesRead);
			}
		} finally {
			localDbStream.close();
			externalDbStream.close();
		}
	}

	/**
	 * Calls createDataBase, and so runs the existence and version checks, only while this helper
	 * holds no connection. Later calls return the cached connection without touching the file.
	 */
	public SQLiteDatabase openDataBase() throws SQLException {
		String path = DB_PATH + DB_NAME;
		if (database == null) {
			createDataBase();
			database = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE);
		}
		return database;
	}

	@Override
	public synchronized void close() {
		if(database != null)
			database.close();
		super.close();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {//does nothing
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		boolean dbExist = checkDataBase();
		if(!dbExist){
			this.getReadableDatabase();
			try {
				copyDataBase();
			} catch (IOException e) {
				Log.e(this.getClass().toString(), "Copying error");
				throw new Error("Error copying database!");
			}
		} else {
			Log.i(this.getClass().toString(), "Upgrading Database");
			try {
				copyDataBase();
			} catch (IOException e) {
				Log.e(this.getClass().toString(), "Copying error");
				throw new Error("Error copying database!");
			}
		}
	}
	//for the logic part LOGIC_QUEST

	private static final String KEY_CORRECT_ANSWER = "OPTION1";
	private static final String KEY_OPTION2 = "OPTION2";
	private static final String KEY_OPTION3 = "OPTION3";
	private static final String KEY_OPTION4 = "OPTION4";
	private static final String KEY_SOLUTION = "SOLUTION";
	private static final String DATABASE_TABLE_NAME = "Logic_Quest";
	private static final String DATABASE_CREATE_QUESTION_TABLE = "CREATE TABLE IF NOT EXISTS " +DATABASE_TABLE_NAME+"( ROWID INTEGER PRIMARY KEY, QUESTION TEXT, "+KEY_CORRECT_ANSWER+" TEXT, "+KEY_OPTION2+" TEXT, "+KEY_OPTION3+" TEXT, "+KEY_OPTION4+" TEXT );";

	/**
	 * Picks a row id from 1 to 44: Math.random() * 44 lies in [0, 44), the cast gives 0 to 43, and
	 * adding 1 gives 1 to 44. For example, 0.5 gives 22 + 1 = row 23. It returns that row's
	 * QUESTION text.
	 */
	String getRandomQuestion(){
		SQLiteDatabase db=openDataBase();

		int rowNumber = (int) (Math.random() *  (45-1) ) + 1;
		String rowId= Integer.toString(rowNumber);
		Cursor cursor = db.query(DATABASE_TABLE_NAME, new String[] {KEY_QUESTION}, KEY_ROWID + "=?",
				new String[] { rowId }, null, null, null, null);
		if (cursor != null) {
			cursor.moveToFirst();
			Log.d("database", "row exists " + cursor.getPosition());
			String quest =cursor.getString(0);
			cursor.close();
			return quest;
		}return "error";
	}

	/**
	 * Matches on the exact question text and returns OPTION1 of the first matching row.
	 * KEY_CORRECT_ANSWER names the OPTION1 column.
	 */
	String getCorrectAnswer(String q){
		SQLiteDatabase db=openDataBase();

		Cursor cursor = db.query(DATABASE_TABLE_NAME, new String[] {KEY_CORRECT_ANSWER}, KEY_QUESTION + "=?",
				new String[] { q }, null, null, null, null);
		if (cursor != null) {
			cursor.moveToFirst();
		}
		String answer=cursor.getString(0);
		cursor.close();
		return answer;
	}

	/**
	 * Reads the correct answer and the three other options, then shuffles them. Callers find the
	 * correct choice by comparing text, not by its position in the list.
	 */
	ArrayList<String> getRandomizedAns(String q){
		SQLiteDatabase db=openDataBase();

		Cursor cursor = db.query(DATABASE_TABLE_NAME, new String[] {KEY_CORRECT_ANSWER,KEY_OPTION2,KEY_OPTION3,KEY_OPTION4}, KEY_QUESTION + "=?",
				new String[] { q }, null, null, null, null);
		if (cursor != null) {
			cursor.moveToFirst();
		}
		ArrayList<String> options=new ArrayList<String>();
		options.add(cursor.getString(0));
		options.add(cursor.getString(1));
		options.add(cursor.getString(2));
		options.add(cursor.getString(3));
		Collections.shuffle(options);
		cursor.close();
		return options;
	}
	/**
	 * Returns the SOLUTION text of the first row whose QUESTION equals q exactly.
	 */
	String getSolution(String q){
		SQLiteDatabase db=openDataBase();

		Cursor cursor = db.query(DATABASE_TABLE_NAME, new String[] {KEY_SOLUTION}, KEY_QUESTION + "=?",
				new String[] { q }, null, null, null, null);
		if (cursor != null) {
			cursor.moveToFirst();
		}
		String solution=cursor.getString(0);
		cursor.close();
		return solution;
	}
	///for the SAT part

	private static final String DATABASE_SAT_TABLE_NAME = "SAT_Quest";
	private static final String DATABASE_CREATE_SAT_TABLE = "CREATE TABLE IF NOT EXISTS " +DATABASE_SAT_TABLE_NAME+"( ROWID INTEGER PRIMARY KEY, QUESTION TEXT, "+KEY_CORRECT_ANSWER+" TEXT, "+KEY_OPTION2+" TEXT, "+KEY_OPTION3+" TEXT, "+KEY_OPTION4+" TEXT, "+KEY_SOLUTION+" TEXT );";

	/**
	 * Same scheme as getRandomQuestion, but the range is 1 to 45: Math.random() * 45 gives 0 to 44
	 * after the cast. For example, 0.99 gives 44 + 1 = row 45.
	 */
	String getRandomSATQuestion(){
		SQLiteDatabase db=openDataBase();

		int rowNumber = (int) (Math.random() *  (46-1) ) + 1;
		String rowId= Integer.toString(rowNumber);
		Cursor cursor = db.query(DATABASE_SAT_TABLE_NAME, new String[] {KEY_QUESTION}, KEY_ROWID + "=?",
				new String[] { rowId }, null, null, null, null);
		if (cursor != null) {
			cursor.moveToFirst();
			Log.d("database", "row exists " + cursor.getPosition());
			String quest =cursor.getString(0);
			cursor.close();
			return quest;
		}return "error";
	}

	/**
	 * Like getCorrectAnswer, but against SAT_Quest: OPTION1 of the first row whose text matches q.
	 */
	String getCorrectSATAnswer(String q){
		SQLiteDatabase db=openDataBase();

		Cursor cursor = db.query(DATABASE_SAT_TABLE_NAME, new String[] {KEY_CORRECT_ANSWER}, KEY_QUESTION + "=?",
				new String[] { q }, null, null, null, null);
		if (cursor != null) {
			cursor.moveToFirst();
		}
		String answer=cursor.getString(0);
		cursor.close();
		return answer;
	}

	/**
	 * SAT_Quest version of getRandomizedAns: the four option texts in shuffled order.
	 */
	ArrayList<String> getRandomizedSATAns(String q){
		SQLiteDatabase db=openDataBase();

		Cursor cursor = db.query(DATABASE_SAT_TABLE_NAME, new String[] {KEY_CORRECT_ANSWER,KEY_OPTION2,KEY_OPTION3,KEY_OPTION4}, KEY_QUESTION + "=?",
				new String[] { q }, null, null, null, null);
		if (cursor != null) {
			cursor.moveToFirst();
		}
		ArrayList<String> options=new ArrayList<String>();
		options.add(cursor.getString(0));
		options.add(cursor.getString(1));
		options.add(cursor.getString(2));
		options.add(cursor.getString(3));
		Collections.shuffle(options);
		cursor.close();
		return options;
	}
	/**
	 * SOLUTION of the first SAT_Quest row matching q.
	 */
	String getSATSolution(String q){
		SQLiteDatabase db=openDataBase();

		Cursor cursor = db.query(DATABASE_SAT_TABLE_NAME, new String[] {KEY_SOLUTION}, KEY_QUESTION + "=?",
				new String[] { q }, null, null, null, null);
		if (cursor != null) {
			cursor.moveToFirst();
		}
		String solution=cursor.getString(0);
		cursor.close();
		return solution;
	}
	private static final String DATABASE_NAME = "Test.sqlite";
	/**
	 * Used as the column in the random-row lookups. Both table definitions declare ROWID as
	 * INTEGER PRIMARY KEY.
	 */
	private static final String KEY_ROWID = "ROWID";
	private static final String KEY_QUESTION = "QUESTION";

	/**
	 * Raising this makes createDataBase copy the asset over any stored file whose version is
	 * lower.
	 */
	private static final int DATABASE_VERSION = 4;


}
