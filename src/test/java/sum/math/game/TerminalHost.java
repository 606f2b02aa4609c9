/*
 * Runs the app inside Robolectric without a device and mirrors Android's back stack in a deque of
 * activity controllers, whose head is the screen in front. tap and back act on the current
 * activity and then call settle, which drains the main looper and pushes whatever was started or
 * pops whatever finished, so the stack keeps the screen a user would see on top. views collects
 * the visible TextViews sorted by height, and tap, type and screen all search that list. QuizTest
 * uses the same public methods without standard input.
 */
package sum.math.game;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The host's part for a person at a terminal: starts the launcher activity in Robolectric, keeps
 * the started activities on a stack as a phone does, prints what the current screen shows after
 * each step and reads commands on standard input: "tap TEXT", "type TEXT" and "back".
 * Run with: mvn -B -q test-compile exec:java@app
 */
@RunWith(RobolectricTestRunner.class)
public class TerminalHost {
	private final ArrayDeque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();

	public static void main(String[] args) {
		// Going through JUnitCore lets RobolectricTestRunner build the Android environment before
		// run is called.
		Result session = new JUnitCore().run(TerminalHost.class);
		for (Failure crash : session.getFailures()) {
			System.err.println(crash.getTrace());
		}
		System.exit(session.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void run() throws Exception {
		start();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		// line starts empty, so the first pass only reprints the screen. The loop ends at the end
		// of input or when the last activity has gone.
		for (String line = ""; line != null && !stack.isEmpty(); line = in.readLine()) {
			// The limit of 2 keeps spaces in the argument, so tap Next Question gives the argument
			// Next Question.
			String[] words = line.trim().split(" ", 2);
			String arg = words.length > 1 ? words[1].trim() : "";
			if (words[0].equals("tap")) {
				if (!tap(arg)) System.out.println("No button or option says: " + arg);
			} else if (words[0].equals("type")) {
				if (!type(arg)) System.out.println("This screen has no input field.");
			} else if (words[0].equals("back")) {
				back();
			} else if (!words[0].isEmpty()) {
				System.out.println("Unknown command: " + line.trim() + " (use: tap TEXT, type TEXT, back)");
				continue;
			}
			System.out.println(stack.isEmpty() ? "The app has closed." : "----\n" + String.join("\n", screen()));
		}
	}

	/** Starts the activity that the manifest names as launcher and lets its splash time pass. */
	public void start() throws Exception {
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		String launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.resolveActivity(main, 0).activityInfo.name;
		main.setClassName(RuntimeEnvironment.getApplication(), launcher);
		stack.push(Robolectric.buildActivity(Class.forName(launcher).asSubclass(Activity.class), main).setup());
		// The screen is printed before the tasks run, so the first screen shown is the launcher's
		// own. runToEndOfTasks then runs its delayed posts, and settle follows what they started.
		System.out.println("----\n" + String.join("\n", screen()));
		shadowOf(Looper.getMainLooper()).runToEndOfTasks();
		settle();
	}

	public Activity current() {
		return stack.peek().get();
	}

	/** Taps the visible button or radio option that shows this text. */
	public boolean tap(String text) throws Exception {
		for (View view : views(current().getWindow().getDecorView())) {
			// Radio options are CompoundButtons, which are Buttons, so they match too. Case is
			// ignored, and the topmost match wins.
			if (view instanceof Button && ((Button) view).getText().toString().equalsIgnoreCase(text)) {
				view.performClick();
				settle();
				return true;
			}
		}
		return false;
	}

	/** Types the text into the visible input field. */
	public boolean type(String text) {
		for (View view : views(current().getWindow().getDecorView())) {
			if (view instanceof EditText) {
				((EditText) view).setText(text);
				return true;
			}
		}
		return false;
	}

	public void back() throws Exception {
		current().onBackPressed();
		settle();
	}

	/** The texts of the visible text views, input field, buttons and options, in screen order. */
	public List<String> screen() {
		List<String> lines = new ArrayList<>();
		for (View view : views(current().getWindow().getDecorView())) {
			// Every collected view is a TextView, so the cast holds. CompoundButton is tested
			// before Button because it is a subclass.
			String text = ((TextView) view).getText().toString();
			if (view instanceof CompoundButton) {
				lines.add((((CompoundButton) view).isChecked() ? "(*) " : "( ) ") + text);
			} else if (view instanceof Button) {
				lines.add("[" + text + "]");
			} else if (view instanceof EditText) {
				lines.add("input: " + text);
			} else if (!text.isEmpty()) {
				lines.add(text);
			}
		}
		return lines;
	}

	/** Opens what the current activity started, and returns from those that finished. */
	private void settle() throws Exception {
		shadowOf(Looper.getMainLooper()).idle();
		while (!stack.isEmpty()) {
			Intent next = shadowOf(current()).getNextStartedActivity();
			// Example: a splash that started the menu and finished is popped without resuming what
			// lies beneath it, and the menu is pushed. The next pass finds nothing started and
			// returns.
			if (current().isFinishing()) {
				stack.pop().pause().stop().destroy();
				// Only when the finished activity started nothing does the one below come back to
				// the front.
				if (next == null && !stack.isEmpty()) stack.peek().restart().resume();
			} else if (next != null) {
				// A live activity that started another is paused and stopped, as it would be when
				// covered.
				stack.peek().pause().stop();
			}
			if (next == null) return;
			Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
			stack.push(Robolectric.buildActivity(type, next).setup());
		}
	}

	/** The visible text views under this one, from the top of the screen down. */
	private static List<View> views(View root) {
		List<View> found = new ArrayList<>();
		collect(root, found);
		// List.sort is stable, so views on the same row keep their tree order.
		found.sort(Comparator.comparingInt(view -> {
			int[] place = new int[2];
			view.getLocationOnScreen(place);
			return place[1];
		}));
		return found;
	}

	private static void collect(View view, List<View> found) {
		// A hidden parent hides its whole subtree, so its children are not visited.
		if (view.getVisibility() != View.VISIBLE) return;
		if (view instanceof TextView) found.add(view);
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), found);
			}
		}
	}
}
