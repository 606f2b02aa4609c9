package sum.math.game;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Logic quiz. Each start or next tap uses up one of the "iteration" rounds passed in the intent.
 */
public class LogicGameActivity extends Activity{
	static int iteration;
	static int score;
	static String quest;
	static String correct_ans;
	/**
	 * Static, so it outlives the activity. Emptied when a quiz opens and when it reaches its last
	 * round.
	 */
	static ArrayList<String> repeat=new ArrayList<String>();
	static String solution;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.logic);
		//retrieving number of iterations and score from intent
		Intent i= getIntent();
		iteration=i.getIntExtra("iteration", 0);
		score=i.getIntExtra("score", 0);
		repeat.clear();

		Button start_logic=(Button) findViewById(R.id.logic_start);
		start_logic.setOnClickListener(onStart);
	}

	private View.OnClickListener onStart=new View.OnClickListener(){

		@Override
		public void onClick(View v) {
			//update the iteration
			iteration=iteration-1;

			//start with second layout
			setContentView(R.layout.logic_game_layout1);

			//setting the question from the database
			TextView question=(TextView) findViewById(R.id.textView1);
			Context ctx = LogicGameActivity.this.getApplicationContext();
			// A new helper for every question. Its constructor opens the database, which is closed
			// below after all reads.
			ExternalDbOpenHelper db = new ExternalDbOpenHelper(ctx,"Test.sqlite");
			quest=db.getRandomQuestion();
			// Draws again until the question is new in this sitting. This needs more distinct
			// questions in the table than rounds, or the loop never ends.
			while(repeat.contains(quest)){
				quest=db.getRandomQuestion();
			}
			// Taken before the shuffled options, so the submit check compares by text, not by
			// radio position.
			correct_ans=db.getCorrectAnswer(quest);//storing the correct answer in a String
			solution=db.getSolution(quest);
			question.setText(quest);

			//keeping track of questions already asked in this sitting
			repeat.add(quest);

			//implementing the radio group for multiple choices

			ArrayList<String> ans=db.getRandomizedAns(quest);
			RadioButton option1=(RadioButton) findViewById(R.id.radio1);
			option1.setText(ans.get(0));
			RadioButton option2=(RadioButton) findViewById(R.id.radio2);
			option2.setText(ans.get(1));
			RadioButton option3=(RadioButton) findViewById(R.id.radio3);
			option3.setText(ans.get(2));
			RadioButton option4=(RadioButton) findViewById(R.id.radio4);
			option4.setText(ans.get(3));
			db.close();
			//setting the submit button
			Button submit=(Button) findViewById(R.id.button_submit);
			submit.setOnClickListener(onSubmit);
		}

	};

	private View.OnClickListener onSubmit =new View.OnClickListener(){

		@Override
		public void onClick(View v) {
			//retrieving radio option
			RadioGroup rg1=(RadioGroup) findViewById(R.id.radioGroup1);
			// -1 means no option is checked. The tap is then ignored and the screen stays as it
			// is.
			if(rg1.getCheckedRadioButtonId()!=-1){
				int id =rg1.getCheckedRadioButtonId();
				View radioButton = rg1.findViewById(id);
				int radioId = rg1.indexOfChild(radioButton);
				RadioButton btn = (RadioButton) rg1.getChildAt(radioId);
				String selection = (String) btn.getText();//user's selected String[user's answer]
				//setting the result layout

				setContentView(R.layout.logic_result);
				TextView result=(TextView) findViewById(R.id.textView2);

				//setting the result text view
				if(selection.contentEquals(correct_ans)){
					result.setText("Correct Answer");
					score++;
				}else{
					result.setText("Wrong Answer\nCorrect Answer is: "+correct_ans);
				}

				//final result layout
				if(iteration==0){
					// Replaces the result screen at once, so the last answer's right/wrong text is
					// not seen.
					setContentView(R.layout.final_result);
					String message="";
					// The messages assume 10 rounds. Any other score leaves the message empty.
					if(score==10)
						message="Excellent!!!! You've got a perfect 10";
					if(score==9)
						message="Awesome!!!! You are close to perfection";
					if(score==8)
						message="Great job!!!! You missed just a couple";
					if(score==7)
						message="Good!!!! Some more practise and you will be perfect";
					if(score==4||score==5||score==6)
						message="Little more practise and you will do well. Please try again";
					if(score==1||score==2||score==3)
						message="Little more practise and you will be fine. Please try again";
					if(score==0)
						message="Never mind! Little more practise. Please try again";

					TextView score1=(TextView) findViewById(R.id.score);
					score1.setText("Your Score: "+score+"\n"+message);
					// Clearing here lets the next quiz reuse any question.
					repeat.clear();
				}
				//if quiz isn't finished yet
				else{

					Button next=(Button) findViewById(R.id.next_question);
					// Next reuses onStart, which takes one more round off the count.
					next.setOnClickListener(onStart);
					Button solution2=(Button) findViewById(R.id.solution2);
					solution2.setOnClickListener(onSolution);
				}
			}
		}};
		private View.OnClickListener onSolution = new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// Passes the static question and solution of the round just answered.
				Intent i=new Intent(LogicGameActivity.this, SolutionActivity.class);
				i.putExtra("solution",solution);
				i.putExtra("question",quest);

				startActivity(i);

			}};

}
