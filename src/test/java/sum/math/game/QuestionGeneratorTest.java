/*
 * Checks QuestionGenerator's two static methods: getAnswer must evaluate each operator, and
 * getQuestion must only produce single-operator questions whose answers are whole and not
 * negative.
 */
package sum.math.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

public class QuestionGeneratorTest {

	@Test
	public void answersEachOperator() {
		assertEquals("42", QuestionGenerator.getAnswer("30+12"));
		assertEquals("42", QuestionGenerator.getAnswer("50-8"));
		assertEquals("42", QuestionGenerator.getAnswer("6*7"));
		assertEquals("42", QuestionGenerator.getAnswer("84/2"));
	}

	@Test
	public void questionsHoldOneOperatorWithoutNegativeOrFractionalAnswers() {
		// The pattern allows unsigned digits around exactly one operator, so a leading minus or a
		// second operator makes matches() fail.
		Pattern form = Pattern.compile("(\\d+)([-+*/])(\\d+)");
		for (int i = 0; i < 2000; i++) {
			Matcher question = form.matcher(QuestionGenerator.getQuestion());
			assertTrue(question.matches());
			int left = Integer.parseInt(question.group(1));
			int right = Integer.parseInt(question.group(3));
			if (question.group(2).equals("-")) {
				assertTrue(left >= right);
			}
			if (question.group(2).equals("/")) {
				// For example, 84/2 passes, while 7/2 and 5/0 fail.
				assertTrue(right > 0 && left % right == 0);
			}
		}
	}
}
