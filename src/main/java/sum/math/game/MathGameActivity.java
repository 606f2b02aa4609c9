/*
 * Main menu. It starts the StartAppAd SDK, shows its splash and slider, and wires three buttons
 * that each launch a quiz activity: arithmetic, logic or SAT. Each launch passes iteration 10 and
 * score 0 as extras, so every quiz starts with ten rounds and no points. The ad object receives
 * this activity's resume, pause and back-press events.
 */
package sum.math.game;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.startapp.android.publish.StartAppAd;

public class MathGameActivity extends Activity {
	/**
	 * Built from this activity at field initialisation, and used only for the lifecycle forwarding
	 * below.
	 */
	private StartAppAd startAppAd = new StartAppAd(this);
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs before showSplash and setContentView, so the SDK is initialised before any ad view
		// is shown.
		StartAppAd.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID");
		StartAppAd.showSplash(this, savedInstanceState);
		setContentView(R.layout.main);//loads the main layout
		StartAppAd.showSlider(this);

		Button start=(Button) findViewById(R.id.start);
		start.setOnClickListener(onStart);
		Button logic=(Button) findViewById(R.id.startLogic);
		logic.setOnClickListener(onLogic);
		Button sat=(Button) findViewById(R.id.startSAT);
		sat.setOnClickListener(onStartSAT);
	}

	//starts the arithmetic quiz with 10 questions
	private View.OnClickListener onStart=new View.OnClickListener(){
		@Override
		public void onClick(View v) {
			Intent i=new Intent(MathGameActivity.this, MathGameActivity1.class);
			// The quiz activity counts this value down once per question and shows its final
			// screen when the count reaches 0.
			i.putExtra("iteration", 10);
			i.putExtra("score", 0);
			startActivity(i);
		}
	};

	//starts the logic quiz with 10 questions
	private View.OnClickListener onLogic=new View.OnClickListener(){
		@Override
		public void onClick(View v) {
			Intent i=new Intent(MathGameActivity.this, LogicGameActivity.class);
			i.putExtra("iteration", 10);
			i.putExtra("score", 0);
			startActivity(i);
		}
	};

	//starts the SAT quiz with 10 questions
	private View.OnClickListener onStartSAT=new View.OnClickListener(){
		@Override
		public void onClick(View v) {
			Intent i=new Intent(MathGameActivity.this, SATquizActivity.class);
			i.putExtra("iteration", 10);
			i.putExtra("score", 0);
			startActivity(i);
		}
	};

	@Override
	public void onResume() {
		super.onResume();
		startAppAd.onResume();
	}

	@Override
	public void onBackPressed() {
		// The ad object is told about the back press before the superclass finishes the activity.
		startAppAd.onBackPressed();
		super.onBackPressed();
	}

	@Override
	public void onPause() {
		super.onPause();
		startAppAd.onPause();
	}
}
