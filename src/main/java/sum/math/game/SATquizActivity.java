/*
 * Runs a multiple-choice SAT quiz. The intro button's onStart handler picks a random question from
 * the Test.sqlite database that this quiz has not asked yet and fills four radio buttons with its
 * options. onSubmit grades the checked option and updates the score. It then either offers the
 * next question and its solution, or shows the final score. The handlers share state through
 * static fields, and onStart must run before each onSubmit.
 */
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

public class SATquizActivity extends Activity{

	/**
	 * Static fields outlive this activity instance, so the quiz state carries over between
	 * launches. repeat holds the questions asked in this quiz and is emptied when a quiz opens and
	 * when it ends.
	 */
	static String correct_ans,solution;
	static int iteration,score;
	static ArrayList <String> repeat= new ArrayList<String>();
	static String quest="";
	
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
	    setContentView(R.layout.sat);
	       
	    Intent i = getIntent();
		// Both values come from the launching intent and default to 0. With iteration 10 the quiz
		// asks ten questions, because each start decrements it and a submit that sees 0 shows the
		// final screen.
		iteration = i.getIntExtra("iteration", 0);
		score = i.getIntExtra("score", 0);        
		repeat.clear();
	    Button start_SAT=(Button) findViewById(R.id.sat_start);
	    start_SAT.setOnClickListener(onStart);
    }

    private View.OnClickListener onStart = new View.OnClickListener() 
    { 
        public void onClick(View v) { 
        	// The decrement comes first, so iteration counts the questions still to come after
        	// this one.
        	iteration--;
        	setContentView(R.layout.sat_game_layout1);	  
        	        	
        	TextView question = (TextView) findViewById(R.id.textView1);
    		Context context = getApplicationContext();
    		ExternalDbOpenHelper db= new ExternalDbOpenHelper(context, "Test.sqlite");
    		

    		quest= db.getRandomSATQuestion();
    		// A question already in repeat is drawn again. Adding the new one below keeps the
    		// questions of one quiz distinct.
    		while(repeat.contains(quest)){
    			quest= db.getRandomSATQuestion();
    		}      		
    		repeat.add(quest);
    		
    		// These are stored statically so onSubmit and onSolution can read this question's
    		// answer and solution after the layout changes.
    		correct_ans=db.getCorrectSATAnswer(quest);
    		solution=db.getSATSolution(quest);
    		question.setText(quest);
                		
    		//randomly generate the location of incorrect and correct answers//
    		ArrayList<String> ans=db.getRandomizedSATAns(quest);
        	
    		
    		RadioButton option1 = (RadioButton) findViewById(R.id.radio1);
    		option1.setText(ans.get(0));
     		RadioButton option2 = (RadioButton) findViewById(R.id.radio2);
    		option2.setText(ans.get(1));
    		RadioButton option3 = (RadioButton) findViewById(R.id.radio3);
    		option3.setText(ans.get(2));
    		RadioButton option4 = (RadioButton) findViewById(R.id.radio4);
    		option4.setText(ans.get(3));
    		 		
    		// A new helper is opened on each start and closed once every lookup for this question
    		// is done.
    		db.close();
        	Button submit = (Button) findViewById(R.id.button_submit);
        	// setContentView inflated new views, so the listener must be attached again.
        	submit.setOnClickListener(onSubmit);
        } 
};    
   
   private View.OnClickListener onSubmit = new View.OnClickListener() 
   { 
       public void onClick(View v) { 
       	
       	RadioGroup rg1 = (RadioGroup) findViewById(R.id.radioGroup1);
       	// -1 means no option is checked. The click then does nothing and the question stays on
       	// screen.
       	if(rg1.getCheckedRadioButtonId() != -1)
       	{
       		  int id= rg1.getCheckedRadioButtonId();
       	      View radioButton = rg1.findViewById(id);
       	      // The checked id is turned into a child index and back into the button so its label
       	      // can be read.
       	      int radioId = rg1.indexOfChild(radioButton);
       	      RadioButton btn = (RadioButton) rg1.getChildAt(radioId);
       	      String selection = (String) btn.getText();
       	      setContentView(R.layout.sat_result);
       	      TextView result= (TextView) findViewById(R.id.textView2);
       	      
       	      // Grading compares the displayed label with the stored answer string, so the two
       	      // must match exactly.
       	      if(selection.contentEquals(correct_ans)){
       	    	  result.setText("Correct Answer");
       	    	  score++;
       	      }
       	      else{
           	      result.setText("Wrong Answer");
       	      }
       	      // On the last question, the sat_result layout just set is replaced at once by
       	      // final_result.
       	      if(iteration == 0){ 
       	    	setContentView(R.layout.final_result);
    	    	String message="";
   	    		// Each score from 0 to 10 gets a message. Any other value, such as 11, leaves the
   	    		// message empty and shows only the score line.
   	    		if(score==10){
					message = "Excellent!!!! You've got a perfect 10";
				}
				if(score==9){
					message = "Awesome!!!! You are close to perfection";
				}
				if(score==8){
					message = "Great job!!!! You missed just a couple";
				}
				if(score==7){
					message = "Good!!!! Some more practise and you will be perfect";
				}
				if(score==4 || score==5 || score==6){
					message = "Little more practise and you will do well. Please try again";
				}
				if(score==1 || score==2 || score==3){
					message = "Little more practise and you will be fine. Please try again";
				}
				if(score==0){
					message = "Never mind! Little more practise. Please try again";
				}
				TextView score1=(TextView)findViewById(R.id.score);
				score1.setText("Your Score: "+score+"\n"+message);
				repeat.clear();
       	      }
       	      else
       	      {
                    Button next=(Button) findViewById(R.id.next_question);
	       	      	// Next reuses onStart, which decrements iteration and loads another question
	       	      	// into a fresh layout.
	       	      	next.setOnClickListener(onStart);
	       	      	   	
		       	Button solution2=(Button)findViewById(R.id.solution2);
		       	solution2.setOnClickListener(onSolution);
       	      }
       	}
   	}
   }; 
      private View.OnClickListener onSolution = new View.OnClickListener() 
      { 
          public void onClick(View v) { 
        	  Intent i = new Intent(SATquizActivity.this, SolutionActivity.class);
        	  // The solution and question sent are the static values of the last question loaded.
        	  i.putExtra("solution", solution);
        	  i.putExtra("question", quest);
        	  startActivity(i);
          }
      };
      
}
