/*
 * Stores two fixed banks of multiple-choice math questions in a local SQLite file and serves them
 * one at a time: a "logic" bank and a "SAT" bank that also carries a worked solution per question.
 * On first open the helper creates both tables and seeds eleven rows into each with row ids 1 to
 * 11. Each bank is read in the same order: a random question is drawn by row id, and the returned
 * question text is then used as the lookup key for its correct answer, its shuffled options and,
 * for the SAT bank, its solution. Because later lookups match on exact question text, callers must
 * pass back the string they were given unchanged.
 */
package sum.math.game;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;

/*
    this database helps store questiona and solutions for questions for logic and SAT modules
 */

public class DatabaseHandler extends SQLiteOpenHelper {

    /**
     * Name of the database file the helper opens or creates in the app's private database
     * directory.
     */
    private static final String DATABASE_NAME = "Test1.sqlite";

    /**
     * Table for the logic questions; it has no solution column, unlike the SAT table.
     */
    private static final String DATABASE_TABLE_NAME = "Logic_Quest";

    /**
     * Table for the SAT questions, which has the same columns as the logic table plus SOLUTION.
     */
    private static final String DATABASE_SAT_TABLE_NAME = "SAT_Quest";

    /**
     * Schema version passed to SQLiteOpenHelper; raising it makes the framework call onUpgrade on
     * devices holding an older file, which wipes and reseeds both tables.
     */
    private static final int DATABASE_VERSION = 4;

    private static final String KEY_QUESTION = "QUESTION";

    /**
     * The correct answer always lives in the OPTION1 column.
     */
    private static final String KEY_CORRECT_ANSWER = "OPTION1";

    private static final String KEY_OPTION2 = "OPTION2";

    private static final String KEY_OPTION3 = "OPTION3";

    private static final String KEY_OPTION4 = "OPTION4";

    /**
     * Column only present in the SAT table; querying it against the logic table would fail because
     * that table has no such column.
     */
    private static final String KEY_SOLUTION = "SOLUTION";

    /**
     * Declared as INTEGER PRIMARY KEY, so it aliases SQLite's built-in rowid, and the seeders set
     * it explicitly to 1..11 so the random pickers can address rows by number.
     */
    private static final String KEY_ROWID = "ROWID";

    /**
     * IF NOT EXISTS lets onCreate run after onUpgrade's drops without special cases, and it does
     * not fail if the table is already present.
     */
    private static final String DATABASE_CREATE_QUESTION_TABLE =
            "CREATE TABLE IF NOT EXISTS " + DATABASE_TABLE_NAME + "( " +
                    KEY_ROWID + " INTEGER PRIMARY KEY, " +
                    KEY_QUESTION + " TEXT, " +
                    KEY_CORRECT_ANSWER + " TEXT, " +
                    KEY_OPTION2 + " TEXT, " +
                    KEY_OPTION3 + " TEXT, " +
                    KEY_OPTION4 + " TEXT " +
                    ");";

    /**
     * Same layout as the logic table with one extra SOLUTION column for the step-by-step
     * explanation shown for SAT questions.
     */
    private static final String DATABASE_CREATE_SAT_TABLE =
            "CREATE TABLE IF NOT EXISTS " + DATABASE_SAT_TABLE_NAME + "( " +
                    KEY_ROWID + " INTEGER PRIMARY KEY, " +
                    KEY_QUESTION + " TEXT, " +
                    KEY_CORRECT_ANSWER + " TEXT, " +
                    KEY_OPTION2 + " TEXT, " +
                    KEY_OPTION3 + " TEXT, " +
                    KEY_OPTION4 + " TEXT, " +
                    KEY_SOLUTION + " TEXT " +
                    ");";


    /**
     * No CursorFactory is given, so the default cursor is used; the file is not opened here but
     * lazily on the first getWritableDatabase call.
     */
    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Called by the framework once, when the database file is first created; tables must exist
     * before the seeders insert into them, so the order of the four calls matters.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(DATABASE_CREATE_QUESTION_TABLE);
        db.execSQL(DATABASE_CREATE_SAT_TABLE);
        initializeDB(db);
        initializeSAT(db);
    }

    /**
     * Drops both tables regardless of which versions are involved and rebuilds them through
     * onCreate, so every schema bump resets the question banks to the seeded rows.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + DATABASE_TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + DATABASE_SAT_TABLE_NAME);
        onCreate(db);
    }

    /**
     * Seeds the logic table with eleven rows using row ids 1 to 11; the correct answer of each is
     * stored in OPTION1 and the three distractors in OPTION2 to OPTION4.
     */
    public void initializeDB(SQLiteDatabase db) {

        ContentValues val = new ContentValues();
        val.put(KEY_ROWID, 1);
        val.put(KEY_QUESTION, "The first room is twenty meters wide. The second room is one fourth as wide. How wide is the second room?");
        val.put(KEY_CORRECT_ANSWER, "5");
        val.put(KEY_OPTION2, "15");
        val.put(KEY_OPTION3, "4");
        val.put(KEY_OPTION4, "10");
        // SQLiteDatabase.insert returns -1 instead of throwing on a constraint error, so a
        // duplicate row id would be skipped silently rather than abort seeding.
        db.insert(DATABASE_TABLE_NAME, null, val);

        ContentValues val2 = new ContentValues();
        val2.put(KEY_ROWID, 2);
        val2.put(KEY_QUESTION, "The first room is five meters wide. The second room is thrice as wide. How wide is the second room?");
        val2.put(KEY_CORRECT_ANSWER, "15");
        val2.put(KEY_OPTION2, "50");
        val2.put(KEY_OPTION3, "14");
        val2.put(KEY_OPTION4, "9");
        db.insert(DATABASE_TABLE_NAME, null, val2);

        ContentValues val3 = new ContentValues();
        val3.put(KEY_ROWID, 3);
        val3.put(KEY_QUESTION, "The first room is three meters wide. The second room is twice as wide. How wide is the second room?");
        val3.put(KEY_CORRECT_ANSWER, "6");
        val3.put(KEY_OPTION2, "5");
        val3.put(KEY_OPTION3, "4");
        val3.put(KEY_OPTION4, "9");
        db.insert(DATABASE_TABLE_NAME, null, val3);

        ContentValues val4 = new ContentValues();
        val4.put(KEY_ROWID, 4);
        val4.put(KEY_QUESTION,"A number has a 7 in the tens place. There is a zero in the thousands place. The number 5 is in the hundreds place. The number has 5 in the ones place. There is a number 1 in the ten thousands place. Find the number.");
        val4.put(KEY_CORRECT_ANSWER, "10575");
        val4.put(KEY_OPTION2, "15075");
        val4.put(KEY_OPTION3, "51075");
        val4.put(KEY_OPTION4, "10557");
        db.insert(DATABASE_TABLE_NAME, null, val4);


        ContentValues val5 = new ContentValues();
        val5.put(KEY_ROWID, 5);
        val5.put(KEY_QUESTION,"A number has a 7 in the tens place. There is a 5 in the thousands place. Zero is in the hundreds place. There is a number 1 in the ten thousands place. Find the number.");
        val5.put(KEY_CORRECT_ANSWER, "15075");
        val5.put(KEY_OPTION2, "10575");
        val5.put(KEY_OPTION3, "51075");
        val5.put(KEY_OPTION4, "10557");
        db.insert(DATABASE_TABLE_NAME, null, val5);


        ContentValues val6 = new ContentValues();
        val6.put(KEY_ROWID, 6);
        val6.put(KEY_QUESTION,"Tom writes a total of forty words on five blank cards. He writes nine words on each of the first four cards. How many words does Tom write on the last card?");
        val6.put(KEY_CORRECT_ANSWER, "4");
        val6.put(KEY_OPTION2, "5");
        val6.put(KEY_OPTION3, "7");
        val6.put(KEY_OPTION4, "3");
        db.insert(DATABASE_TABLE_NAME, null, val6);


        ContentValues val7 = new ContentValues();
        val7.put(KEY_ROWID, 7);
        val7.put(KEY_QUESTION,"John threw twelve coins. Three times more coins landed heads up than the number that landed tails up. How many coins landed heads up?");
        val7.put(KEY_CORRECT_ANSWER, "9");
        val7.put(KEY_OPTION2, "4");
        val7.put(KEY_OPTION3, "8");
        val7.put(KEY_OPTION4, "3");
        db.insert(DATABASE_TABLE_NAME, null, val7);

        ContentValues val8 = new ContentValues();
        val8.put(KEY_ROWID, 8);
        val8.put(KEY_QUESTION, "In order to earn an A, students need to score at least 90% on the final test. Who got an A in the class?");
        val8.put(KEY_CORRECT_ANSWER, "A got 86 out of 95 questions correct");
        val8.put(KEY_OPTION2, "B got 90 out of 101 questions correct");
        val8.put(KEY_OPTION3, "C got 100 out of 120 questions correct");
        val8.put(KEY_OPTION4, "D got 8 out of 9 questions correct");
        db.insert(DATABASE_TABLE_NAME, null, val8);

        ContentValues val9 = new ContentValues();
        val9.put(KEY_ROWID, 9);
        val9.put(KEY_QUESTION, "16 is 40% of what number?");
        val9.put(KEY_CORRECT_ANSWER, "40");
        val9.put(KEY_OPTION2, "90");
        val9.put(KEY_OPTION3, "50");
        val9.put(KEY_OPTION4, "45");
        db.insert(DATABASE_TABLE_NAME, null, val9);

        ContentValues val10 = new ContentValues();
        val10.put(KEY_ROWID, 10);
        val10.put(KEY_QUESTION,"Alex starts with number 99 and counts by 66. This results in the sequence 99, 165, 231, and so on. What is the 100th number in the sequence?");
        val10.put(KEY_CORRECT_ANSWER, "6633");
        val10.put(KEY_OPTION2, "6765");
        val10.put(KEY_OPTION3, "6699");
        val10.put(KEY_OPTION4, "6831");
        db.insert(DATABASE_TABLE_NAME, null, val10);




        ContentValues val11 = new ContentValues();
        val11.put(KEY_ROWID, 11);
        val11.put(KEY_QUESTION,"We cut a stick of butter in half. It weighs 1 kilogram (1000 grams). We then cut one of the halves into 4 equal slices. Find the weight of one slice.");
        val11.put(KEY_CORRECT_ANSWER, "125 grams");
        val11.put(KEY_OPTION2, "80 grams");
        val11.put(KEY_OPTION3, "200 grams");
        val11.put(KEY_OPTION4, "120 grams");
        db.insert(DATABASE_TABLE_NAME, null, val11);



    }

    /**
     * Picks one logic question at random by row id and returns its text, which then serves as the
     * key for getCorrectAnswer and getRandomizedAns.
     */
    String getRandomQuestion() {

        SQLiteDatabase db = this.getWritableDatabase();
        // Math.random() lies in [0, 1), so the value lies in [1, 12) and the cast truncates to
        // 1..11; for example 0.95 * 11 + 1 = 11.45 gives row 11, and 0.0 gives row 1. The 11 must
        // match the number of seeded rows.
        int rowNumber = (int) (Math.random() * 11 + 1);

        String rowId = Integer.toString(rowNumber);

        Cursor cursor = db.query(DATABASE_TABLE_NAME,
                new String[]{KEY_QUESTION},
                KEY_ROWID + "=?",
                new String[]{rowId}, null, null, null, null);

        // Returned only if the query yields no cursor object; otherwise it is replaced by the
        // stored question text.
        String q = "error";
        if (cursor != null) {
            // A query result starts positioned before the first row, so the cursor has to be moved
            // onto row 0 before any column can be read.
            cursor.moveToFirst();
            Log.d("database", "row exists " + cursor.getPosition());
            q = cursor.getString(0);

            cursor.close();

        }
        return q;
    }

    /**
     * Finds the correct answer by matching the question text exactly against the QUESTION column
     * and reading OPTION1 from the first matching row.
     */
    String getCorrectAnswer(String q) {
        SQLiteDatabase db = this.getWritableDatabase();

        // The question is passed as a bound argument rather than concatenated into the selection,
        // so quotes or other SQL characters in the text are matched literally.
        Cursor cursor = db.query(DATABASE_TABLE_NAME,
                new String[]{KEY_CORRECT_ANSWER},
                KEY_QUESTION + "=?",
                new String[]{q}, null, null, null, null);
        String a;
        if (cursor != null) {
            cursor.moveToFirst();
        }
        // If the text matches no row, moveToFirst leaves the cursor with no current row and
        // reading column 0 throws, so callers must pass a question string obtained from
        // getRandomQuestion.
        a = cursor.getString(0);

        cursor.close();
        return a;
    }

    /**
     * Returns all four answer options of the matching logic question in random order; the caller
     * can identify the correct one only by comparing strings with getCorrectAnswer.
     */
    ArrayList<String> getRandomizedAns(String q) {
        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.query(DATABASE_TABLE_NAME,
                new String[]{KEY_CORRECT_ANSWER, KEY_OPTION2, KEY_OPTION3, KEY_OPTION4},
                KEY_QUESTION + "=?",
                new String[]{q}, null, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
        }

        // Columns are read in the projection order above, so before shuffling index 0 is always
        // the correct answer and indices 1 to 3 are the distractors.
        ArrayList<String> options = new ArrayList<String>();
        options.add(cursor.getString(0));
        options.add(cursor.getString(1));
        options.add(cursor.getString(2));
        options.add(cursor.getString(3));
        // Shuffles in place with the default random source, so the correct answer's position
        // varies from call to call, even for the same question.
        Collections.shuffle(options);
        cursor.close();
        return options;
    }


    /**
     * Seeds the SAT table with eleven rows using row ids 1 to 11, each with its question, the
     * correct answer in OPTION1, three distractors and a solution string.
     */
    public void initializeSAT(SQLiteDatabase db) {

        ContentValues val = new ContentValues();
        val.put(KEY_ROWID, 1);
        val.put(KEY_QUESTION,"What is eight more than twice the greatest negative integer?");
        val.put(KEY_CORRECT_ANSWER, "6");
        val.put(KEY_OPTION2, "7");
        val.put(KEY_OPTION3, "8");
        val.put(KEY_OPTION4, "9");
        // The solution text is shown as an explanation and is never compared with a player's
        // choice; only OPTION1 decides correctness.
        val.put(KEY_SOLUTION, "The greatest negative integer is −1, so the answer is 2(−1) + 8 = 6");
        db.insert(DATABASE_SAT_TABLE_NAME, null, val);

        ContentValues val2 = new ContentValues();
        val2.put(KEY_ROWID, 2);
        val2.put(KEY_QUESTION,"What is the sum of the smallest prime and the largest prime less than 10?");
        val2.put(KEY_CORRECT_ANSWER, "9");
        val2.put(KEY_OPTION2, "7");
        val2.put(KEY_OPTION3, "8");
        val2.put(KEY_OPTION4, "6");
        val2.put(KEY_SOLUTION, "The smallest prime number is 2, and the largest prime number less than 10 is 7, so the answer is 2 + 7 = 9");
        db.insert(DATABASE_SAT_TABLE_NAME, null, val2);

        ContentValues val3 = new ContentValues();
        val3.put(KEY_ROWID, 3);
        val3.put(KEY_QUESTION,"Which of these is a factor of the number 28?");
        val3.put(KEY_CORRECT_ANSWER, "7");
        val3.put(KEY_OPTION2, "6");
        val3.put(KEY_OPTION3, "8");
        val3.put(KEY_OPTION4, "9");
        val3.put(KEY_SOLUTION, "1, 2, 4, 7, 14, and 28 are the factors of 28. So the correct answer is 7");
        db.insert(DATABASE_SAT_TABLE_NAME, null, val3);

        ContentValues val4 = new ContentValues();
        val4.put(KEY_ROWID, 4);
        val4.put(KEY_QUESTION,"What is the value of the expression (3 · 2^27 − 1) ?");
        val4.put(KEY_CORRECT_ANSWER, "402653183");
        val4.put(KEY_OPTION2, "402653184");
        val4.put(KEY_OPTION3, "402653182");
        val4.put(KEY_OPTION4, "402653180");
        val4.put(KEY_SOLUTION, "2 raised to any integer power is an even number,and hence 2^27 is even. Also when we multiply it by 3 it is still divisible by 2 which makes it even. Finally when we subtract 1 from it it becomes odd number. Hence the correct answer is 402653183. Make a note that rest of the options are even numbers");
        db.insert(DATABASE_SAT_TABLE_NAME, null, val4);

        ContentValues val5 = new ContentValues();
        val5.put(KEY_ROWID, 5);
        val5.put(KEY_QUESTION,"The number 8 is what percent of the number 72 ?");
        val5.put(KEY_CORRECT_ANSWER, "11.11");
        val5.put(KEY_OPTION2, "12.13");
        val5.put(KEY_OPTION3, "20.2");
        val5.put(KEY_OPTION4, "10.55");
        val5.put(KEY_SOLUTION, "To find percentage multiple (8/72) by hundred. The correct answer is 11.11");
        db.insert(DATABASE_SAT_TABLE_NAME, null, val5);

        ContentValues val6 = new ContentValues();
        val6.put(KEY_ROWID, 6);
        val6.put(KEY_QUESTION,"(x^2)+5x-14=0. What is the possible set of values of x?");
        val6.put(KEY_CORRECT_ANSWER, "-7 and 2");
        val6.put(KEY_OPTION2, "7 and -2");
        val6.put(KEY_OPTION3, "7 and 2");
        val6.put(KEY_OPTION4, "-3 and 2");
        val6.put(KEY_SOLUTION, "The equation can be factorized to (x+7)(x-2)=0. Hence the solution either x+7=0 which means x=-7 or x-2=0 which means x=2. Hence the correct answer is -7 and 2");
        db.insert(DATABASE_SAT_TABLE_NAME, null, val6);

        ContentValues val7 = new ContentValues();
        val7.put(KEY_ROWID, 7);
        val7.put(KEY_QUESTION,"(4^n)/(4^2)=(4^8). What is the value of n?");
        val7.put(KEY_CORRECT_ANSWER, "10");
        val7.put(KEY_OPTION2, "6");
        val7.put(KEY_OPTION3, "4");
        val7.put(KEY_OPTION4, "12");
        val7.put(KEY_SOLUTION, "(x^a)-(x^b)=x^(a-b). Which means in this case 4^(n-2)=4^8. That is n-2=8, Hence the correct answer is n=10");
        db.insert(DATABASE_SAT_TABLE_NAME, null, val7);

        ContentValues val8 = new ContentValues();
        val8.put(KEY_ROWID, 8);
        val8.put(KEY_QUESTION,"If (a # b)=5a+7b for any two integers a and b. What is the value of (2 # 3)");
        val8.put(KEY_CORRECT_ANSWER, "31");
        val8.put(KEY_OPTION2, "6");
        val8.put(KEY_OPTION3, "12");
        val8.put(KEY_OPTION4, "35");
        val8.put(KEY_SOLUTION, "Substitute the values 2 and 3 in place of a and b, 5(2)+7(3), which equals 31. Hence the correct answer is 31");
        db.insert(DATABASE_SAT_TABLE_NAME, null, val8);

        ContentValues val9 = new ContentValues();
        val9.put(KEY_ROWID, 9);
        val9.put(KEY_QUESTION,"If x^(-1/2)=1/16. What is the value of x?");
        val9.put(KEY_CORRECT_ANSWER, "256");
        val9.put(KEY_OPTION2, "4");
        val9.put(KEY_OPTION3, "64");
        val9.put(KEY_OPTION4, "28");
        val9.put(KEY_SOLUTION, "x^(-1/2)=1/(x^(1/2)). Equating the denominators on both sides of the equation, x^(1/2)=16, Now, any number raised to the power 1/2 means the square root of that number. So doing square of both sides gives us x=16^2. Hence the correct answer is 256");
        db.insert(DATABASE_SAT_TABLE_NAME, null, val9);

        ContentValues val10 = new ContentValues();
        val10.put(KEY_ROWID, 10);
        val10.put(KEY_QUESTION,"The area of a circle is 16(pi). What is its circumference?");
        val10.put(KEY_CORRECT_ANSWER, "8(pi)");
        val10.put(KEY_OPTION2, "6(pi)" );
        val10.put(KEY_OPTION3, "12(pi)");
        val10.put(KEY_OPTION4, "9(pi)");
        val10.put(KEY_SOLUTION, "Area of a circle is (pi).r^2, where r is the radius of the circle. So if (pi).r^2=16(pi), then r^2=16 and hence r=4. Circumference of a circle is 2(pi).r=8(pi). Hence the correct answer is 8(pi)");
        db.insert(DATABASE_SAT_TABLE_NAME, null, val10);

        ContentValues val11 = new ContentValues();
        val11.put(KEY_ROWID, 11);
        val11.put(KEY_QUESTION,"Triangle ABC has two legs of lengths 6 (AB) and 8 (AC). If the degree measure of angle BAC is 90 degrees, what is the length of the third side BC?");
        val11.put(KEY_CORRECT_ANSWER, "10");
        val11.put(KEY_OPTION2, "6");
        val11.put(KEY_OPTION3, "4");
        val11.put(KEY_OPTION4, "8");
        val11.put(KEY_SOLUTION, "Use Pythagoras theorem since this is a right angle triangle. 6^2+8^2=(BC)^2. So (BC)^2=36+64, So BC= square root of 100 which is 10. Hence the correct answer is 10");
        db.insert(DATABASE_SAT_TABLE_NAME, null, val11);

    }

    /**
     * SAT counterpart of getRandomQuestion: draws a row id from 1 to 11 and returns that row's
     * question text for use as the key in the other SAT lookups.
     */
    String getRandomSATQuestion() {

        SQLiteDatabase db = this.getWritableDatabase();
        // Same mapping as the logic picker: a random value of 0.5 gives 0.5 * 11 + 1 = 6.5,
        // truncated to row 6. Adding SAT rows requires changing this 11 as well.
        int rowNumber = (int) (Math.random() * 11 + 1);

        String rowId = Integer.toString(rowNumber);

        Cursor cursor = db.query(DATABASE_SAT_TABLE_NAME,
                new String[]{KEY_QUESTION},
                KEY_ROWID + "=?",
                new String[]{rowId}, null, null, null, null);
        // Fallback text kept only when the query returns no cursor object.
        String q = "error";

        if (cursor != null) {
            cursor.moveToFirst();
            // Logs the cursor position after moving, which reads 0 when the row was found and -1
            // when no row matched.
            Log.d("database", "row exists " + cursor.getPosition());
            q = cursor.getString(0);
            cursor.close();
        }
        return q;
    }

    /**
     * Returns the OPTION1 value of the SAT row whose question text equals the argument exactly;
     * with duplicate question texts the first row returned is used.
     */
    String getCorrectSATAnswer(String q) {
        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.query(DATABASE_SAT_TABLE_NAME,
                new String[]{KEY_CORRECT_ANSWER},
                KEY_QUESTION + "=?",
                new String[]{q}, null, null, null, null);
        String a;
        if (cursor != null) {
            cursor.moveToFirst();
        }
        // Throws on an unmatched question for the same reason as the logic lookup, because the
        // cursor is not on a row.
        a = cursor.getString(0);
        cursor.close();
        return a;
    }

    /**
     * Builds the four SAT options in a list in the order correct answer, OPTION2, OPTION3,
     * OPTION4, then shuffles them before returning.
     */
    ArrayList<String> getRandomizedSATAns(String q) {
        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.query(DATABASE_SAT_TABLE_NAME,
                new String[]{KEY_CORRECT_ANSWER, KEY_OPTION2, KEY_OPTION3, KEY_OPTION4},
                KEY_QUESTION + "=?",
                new String[]{q}, null, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
        }

        ArrayList<String> options = new ArrayList<String>();
        options.add(cursor.getString(0));
        options.add(cursor.getString(1));
        options.add(cursor.getString(2));
        options.add(cursor.getString(3));
        // The shuffle happens after all four columns are copied out, so the cursor can be closed
        // without affecting the returned list.
        Collections.shuffle(options);
        cursor.close();
        return options;
    }


    /**
     * Reads the SOLUTION column of the SAT row matching the question text exactly; only the SAT
     * table has this column, so there is no logic-bank equivalent.
     */
    String getSATSolution(String q) {
        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.query(DATABASE_SAT_TABLE_NAME,
                new String[]{KEY_SOLUTION},
                KEY_QUESTION + "=?",
                new String[]{q}, null, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
        }
        // A column that was never filled reads back as null here, and an unmatched question makes
        // this read throw because the cursor is not positioned on a row.
        String a = cursor.getString(0);
        cursor.close();
        return a;
    }
}
