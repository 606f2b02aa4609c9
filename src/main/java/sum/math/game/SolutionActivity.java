/*
 * Shows the solution and question text passed in the launching intent's "solution" and "question"
 * extras, and closes itself when the back button is pressed.
 */
package sum.math.game;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class SolutionActivity extends Activity {
    /** Called when the activity is first created. */

	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.solution);
        
        Intent i = getIntent();
		String solution = i.getStringExtra("solution");
		String question = i.getStringExtra("question");
		TextView solution1=(TextView)findViewById(R.id.solution);
		solution1.setText("Solution: \n"+solution);
		
		TextView question11=(TextView)findViewById(R.id.question11);
		question11.setText("The question was: \n"+question);
		
		Button back=(Button)findViewById(R.id.back);
		back.setOnClickListener(onback);
    }
	
	private View.OnClickListener onback = new View.OnClickListener() 
	{ 
        public void onClick(View v) { 
        	// Finishing ends this activity, so the activity that started it, such as the quiz
        	// result screen, shows again.
        	finish();
        }
	};
}
