/*
 * Checks the two question stores against the data the quizzes draw from. ExternalDbOpenHelper
 * copies a bundled SQLite file into the database folder when it is constructed, and replaces a
 * stored copy whose version is older. DatabaseHandler builds its own tables of eleven rows. Each
 * test opens a store on the Robolectric application and pulls every row out through the random
 * getters with drawAll, then checks the options, answers and solutions of the rows it found.
 */
package sum.math.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class QuestionBankTest {
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void bundledDatabaseIsCopiedAndServesEveryRowTheQuizzesDraw() {
		ExternalDbOpenHelper db = new ExternalDbOpenHelper(context, "Test.sqlite");
		// The constructor alone must leave the copy on disk, before any query has run.
		assertTrue(context.getDatabasePath("Test.sqlite").isFile());
		// 44 and 45 are the row counts the bundled Logic_Quest and SAT_Quest tables must have, and
		// the returned sets hold every question found in them.
		Set<String> logic = drawAll(44, db::getRandomQuestion, db::getCorrectAnswer, db::getRandomizedAns);
		Set<String> sat = drawAll(45, db::getRandomSATQuestion, db::getCorrectSATAnswer, db::getRandomizedSATAns);
		for (String question : logic) {
			assertFalse(db.getSolution(question).isEmpty());
		}
		for (String question : sat) {
			assertFalse(db.getSATSolution(question).isEmpty());
		}
		db.close();
	}

	@Test
	public void storedDatabaseOfAnOlderVersionIsReplacedByTheAsset() {
		new ExternalDbOpenHelper(context, "Test.sqlite").close();
		String path = context.getDatabasePath("Test.sqlite").getPath();
		SQLiteDatabase stored = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE);
		// Emptying Logic_Quest and stamping version 3 makes a kept file show itself: it would
		// report 0 rows, while a replaced one reports 44 rows and version 4.
		stored.execSQL("DELETE FROM Logic_Quest");
		stored.setVersion(3);
		stored.close();

		ExternalDbOpenHelper db = new ExternalDbOpenHelper(context, "Test.sqlite");
		assertEquals(44, DatabaseUtils.queryNumEntries(db.getDb(), "Logic_Quest"));
		assertEquals(4, db.getDb().getVersion());
		assertTrue(db.getDb().isDatabaseIntegrityOk());
		db.close();
	}

	@Test
	public void seededBankHoldsElevenRowsInEachTable() {
		DatabaseHandler db = new DatabaseHandler(context);
		assertEquals(11, DatabaseUtils.queryNumEntries(db.getReadableDatabase(), "Logic_Quest"));
		assertEquals(11, DatabaseUtils.queryNumEntries(db.getReadableDatabase(), "SAT_Quest"));
		drawAll(11, db::getRandomQuestion, db::getCorrectAnswer, db::getRandomizedAns);
		Set<String> sat = drawAll(11, db::getRandomSATQuestion, db::getCorrectSATAnswer, db::getRandomizedSATAns);
		for (String question : sat) {
			assertFalse(db.getSATSolution(question).isEmpty());
		}
		// These fixed pairs tie the answer lookups to the seeded text itself, not only to the
		// options the same store returns.
		assertEquals("40", db.getCorrectAnswer("16 is 40% of what number?"));
		assertEquals("31", db.getCorrectSATAnswer(
				"If (a # b)=5a+7b for any two integers a and b. What is the value of (2 # 3)"));
		db.close();
	}

	/**
	 * The questions that a thousand random draws give: there must be as many as the table has rows,
	 * and each must have four different options, one of them its answer.
	 */
	private static Set<String> drawAll(int rows, Supplier<String> draw, Function<String, String> answer,
			Function<String, List<String>> options) {
		Set<String> questions = new HashSet<>();
		// A thousand draws make a missed row unlikely: with 45 rows, one given row is skipped on
		// every draw with chance (44/45)^1000, about 2 in ten billion.
		for (int i = 0; i < 1000; i++) {
			questions.add(draw.get());
		}
		assertEquals(rows, questions.size());
		for (String question : questions) {
			List<String> shown = options.apply(question);
			assertEquals(4, new HashSet<>(shown).size());
			assertTrue(shown.contains(answer.apply(question)));
		}
		return questions;
	}
}
