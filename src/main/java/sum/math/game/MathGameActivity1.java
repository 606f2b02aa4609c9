/*
 * Runs the ten-round arithmetic quiz. It reads the round count and starting score from the
 * launching intent. Each onStart takes one round off and shows a question from QuestionGenerator.
 * onSubmit tidies the typed answer, compares it as text with QuestionGenerator.getAnswer, adds a
 * point on a match, and either rebinds Next to onStart or, once the count reaches 0, shows the
 * final score. All quiz state is held in static fields.
 */
package sum.math.game;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public class MathGameActivity1 extends Activity {
	/**
	 * Rounds left, decremented at the start of each round. From 10 it goes 9 down to 0, and the
	 * submit that sees 0 ends the quiz.
	 */
	static int iteration;
	static int score;
	static String input;
	/**
	 * The question currently shown. onSubmit recomputes its answer from this text.
	 */
	static String ques;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//retrieve number of iterations and score from the intent
		Intent i=getIntent();
		iteration=i.getIntExtra("iteration", 0);
		score=i.getIntExtra("score", 0);
		setContentView(R.layout.math);
		Button start_math=(Button) findViewById(R.id.math_start);
		start_math.setOnClickListener(onStart);

	}
	
	private View.OnClickListener onStart=new View.OnClickListener(){

		@Override
		public void onClick(View v) {
			iteration=iteration-1;//updating the iteration

			setContentView(R.layout.start);
			TextView question=(TextView) findViewById(R.id.question);

			ques=QuestionGenerator.getQuestion();//get the question from the other class

			question.setText(ques);

			Button submit=(Button) findViewById(R.id.submit);
			submit.setOnClickListener(onSubmit);
		}

	};

	private View.OnClickListener onSubmit =new View.OnClickListener(){

		@Override
		public void onClick(View v) {
			EditText inp=(EditText) findViewById(R.id.editText1);
			input=inp.getText().toString();//the user's answer
			//correction and rectification of result
			if(input.contains(".")){
				// Drops the fractional part, so "12.5" becomes "12" and "." becomes "". The check is a
				// plain string comparison, not a rounding.
				input=input.split("\\.", -1)[0];
			}
			// Strips leading zeros only from inputs longer than one character, so "007" becomes
			// "7", while a lone "0" stays "0".
			if(input.length()>1){
				if(input.contains("0")){
					while(input.startsWith("0")){
						input=input.substring(1);
					}
				}
			}

			//new layout as next screen
			setContentView(R.layout.result);
			// Computed from the question text, so it is always a whole number written without
			// leading zeros, for example "12".
			String ans= QuestionGenerator.getAnswer(ques);
			TextView result=(TextView) findViewById(R.id.textView2);
			
			//setting the result TextView
			if(ans.contentEquals(input)){
				result.setText("Correct Answer");
				score++;
			}else{
				result.setText("Wrong Answer\nCorrect Answer is: "+ans);
			}

			//if iterations finished
			if(iteration==0){
				// Replaces the result layout straight away, so on the last round the Correct/Wrong
				// text is not left on screen.
				setContentView(R.layout.final_result);
				String message="";
				// Score bands: 10, 9, 8 and 7 each get their own message, then 4 to 6, 1 to 3, and
				// 0.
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
			}else{
				Button next=(Button) findViewById(R.id.next_question);

				// Next runs onStart again, which takes off another round and lays out a new
				// question.
				next.setOnClickListener(onStart);
			}
		}};}
