/*
 * Drives the whole app through TerminalHost as a user would. Each test starts at the launcher,
 * taps buttons by their label, types into the input field and reads TextViews by id on the current
 * screen. Expected answers come from QuestionGenerator for the arithmetic quiz and from the app's
 * copied Test.sqlite for the Logic and SAT quizzes, so the checks use the same data the app shows.
 * playTenRounds holds the flow shared by the two multiple-choice quizzes.
 */
package sum.math.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Plays the quizzes from the app's start, through the menu, as a person would. */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {
	private final TerminalHost app = new TerminalHost();

	@Before
	public void startTheApp() throws Exception {
		app.start();
		// start has already run the splash screen's delayed tasks, so the menu is on top.
		assertTrue(app.current() instanceof MathGameActivity);
	}

	@Test
	public void menuButtonsStartTheirQuizWithTenRoundsAndScoreZero() throws Exception {
		String[] buttons = {"Math", "Logic", "SAT"};
		Class<?>[] quizzes = {MathGameActivity1.class, LogicGameActivity.class, SATquizActivity.class};
		for (int i = 0; i < buttons.length; i++) {
			assertTrue(app.tap(buttons[i]));
			Intent intent = app.current().getIntent();
			assertEquals(quizzes[i], app.current().getClass());
			assertEquals(10, intent.getIntExtra("iteration", -1));
			assertEquals(0, intent.getIntExtra("score", -1));
			// Back returns to the menu, so the next button can be found.
			app.back();
		}
	}

	@Test
	public void arithmeticQuizEndsOnTheScoreAfterTenRounds() throws Exception {
		app.tap("Math");
		app.tap("Start");
		for (int round = 1; round <= 10; round++) {
			String answer = QuestionGenerator.getAnswer(shown(R.id.question));
			// Rounds 1 to 7 are typed right, and rounds 8 to 10 get a 1 appended, so 42 becomes
			// 421 and the score is 7.
			app.type(round <= 7 ? answer : answer + "1");
			app.tap("Submit");
			// The tenth Submit leads to the score screen, so no verdict is read then.
			if (round < 10) {
				assertEquals(round <= 7 ? "Correct Answer" : "Wrong Answer\nCorrect Answer is: " + answer,
						shown(R.id.textView2));
				app.tap("Next Question");
			}
		}
		assertEquals("Your Score: 7\nGood!!!! Some more practise and you will be perfect", shown(R.id.score));
	}

	@Test
	public void typedAnswerLosesItsFractionAndLeadingZeros() throws Exception {
		app.tap("Math");
		app.tap("Start");
		String answer = QuestionGenerator.getAnswer(shown(R.id.question));
		// For example, 42.5 must be accepted where 42 is the answer.
		app.type(answer + ".5");
		app.tap("Submit");
		assertEquals("Correct Answer", shown(R.id.textView2));

		app.tap("Next Question");
		answer = QuestionGenerator.getAnswer(shown(R.id.question));
		// A zero answer is typed as it is; any other answer gets two leading zeros, as in 0042.
		app.type(answer.equals("0") ? answer : "00" + answer);
		app.tap("Submit");
		assertEquals("Correct Answer", shown(R.id.textView2));

		app.tap("Next Question");
		app.type(".");
		app.tap("Submit");
		assertTrue(shown(R.id.textView2).startsWith("Wrong Answer"));
	}

	@Test
	public void aQuizLeftEarlyLeavesNoAskedQuestionsToTheNext() throws Exception {
		String[] quizzes = {"Logic", "SAT"};
		for (int i = 0; i < quizzes.length; i++) {
			app.tap(quizzes[i]);
			app.tap("Start");
			app.back();
			app.tap(quizzes[i]);
			app.tap("Start");
			// repeat is static, so it outlives the activity left above; after reopening, it may
			// hold only the question now shown.
			List<String> asked = i == 0 ? LogicGameActivity.repeat : SATquizActivity.repeat;
			assertEquals(Arrays.asList(shown(R.id.textView1)), asked);
			app.back();
		}
	}

	@Test
	public void logicQuizShowsTheCorrectAnswerAndSolutionAndEndsOnTheScore() throws Exception {
		playTenRounds("Logic", "Logic_Quest", LogicGameActivity.class, true);
	}

	@Test
	public void satQuizSaysWrongAnswerAloneAndEndsOnTheScore() throws Exception {
		playTenRounds("SAT", "SAT_Quest", SATquizActivity.class, false);
	}

	/**
	 * Answers the first round wrong, after a Submit with nothing chosen, and opens its solution;
	 * answers the other nine right. namesTheAnswer: the wrong-answer text names the correct one.
	 */
	private void playTenRounds(String quiz, String table, Class<?> activity, boolean namesTheAnswer)
			throws Exception {
		app.tap(quiz);
		app.tap("Start");
		Set<String> asked = new HashSet<>();
		Set<Integer> placesOfTheAnswer = new HashSet<>();
		for (int round = 1; round <= 10; round++) {
			String question = shown(R.id.textView1);
			// add returns false for a question seen before, so ten rounds must show ten different
			// questions.
			assertTrue(asked.add(question));
			// row[0] is OPTION1, which the test takes as the correct option.
			String[] row = row(table, question);
			List<String> options = new ArrayList<>();
			RadioGroup group = app.current().findViewById(R.id.radioGroup1);
			for (int i = 0; i < group.getChildCount(); i++) {
				options.add(((TextView) group.getChildAt(i)).getText().toString());
			}
			assertEquals(4, new HashSet<>(options).size());
			placesOfTheAnswer.add(options.indexOf(row[0]));
			if (round == 1) {
				// A Submit with no option checked must leave the same question up.
				app.tap("Submit");
				assertEquals(question, shown(R.id.textView1));
				// With the answer removed, the first remaining option is a wrong one.
				options.remove(row[0]);
				app.tap(options.get(0));
				app.tap("Submit");
				assertEquals("Wrong Answer" + (namesTheAnswer ? "\nCorrect Answer is: " + row[0] : ""),
						shown(R.id.textView2));

				app.tap("Solution");
				assertTrue(app.current() instanceof SolutionActivity);
				assertEquals("The question was: \n" + question, shown(R.id.question11));
				assertEquals("Solution: \n" + row[1], shown(R.id.solution));
				app.tap("Back");
				assertEquals(activity, app.current().getClass());
				assertTrue(shown(R.id.textView2).startsWith("Wrong Answer"));
			} else {
				app.tap(row[0]);
				app.tap("Submit");
			}
			if (round < 10) {
				app.tap("Next Question");
			}
		}
		// More than one position over ten rounds shows that the options are shuffled. With a fair
		// shuffle, the chance that all ten land in one place is 4 × (1/4)^10, about 4 in a
		// million.
		assertTrue(placesOfTheAnswer.size() > 1);
		assertEquals("Your Score: 9\nAwesome!!!! You are close to perfection", shown(R.id.score));
	}

	/** OPTION1 and SOLUTION of the question, read from the database the app copied. */
	private String[] row(String table, String question) {
		// The activity's database path is where ExternalDbOpenHelper copied Test.sqlite. The
		// question is bound as a parameter, while the table name comes from the callers'
		// constants.
		String path = app.current().getDatabasePath("Test.sqlite").getPath();
		try (SQLiteDatabase db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
				Cursor cursor = db.rawQuery("SELECT OPTION1, SOLUTION FROM " + table + " WHERE QUESTION = ?",
						new String[] {question})) {
			assertTrue(cursor.moveToFirst());
			return new String[] {cursor.getString(0), cursor.getString(1)};
		}
	}

	private String shown(int id) {
		return ((TextView) app.current().findViewById(id)).getText().toString();
	}
}
