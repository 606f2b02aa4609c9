/*
 * Builds random two-operand arithmetic questions such as "42-17" and computes their answers by
 * parsing the string back. Operands are 0 to 99. Subtraction and division are ordered so the
 * result is not negative, and division is made exact.
 */
package sum.math.game;

public class QuestionGenerator {
	private static String[] operators = {"+","-","*","/"} ;
	public static String getQuestion(){
		//operators syntax
		//"+" 0
		//"-" 1
		//"*" 2
		//"/" 3

		//getting num1
		int num1 = (int) (Math.random() *  (100-0) ) + 0;

		//getting num2
		int num2 =(int) (Math.random() *  (100-0) ) + 0;

		// Index 0..3 into the operators array.
		String operator = operators[(int) (Math.random() * operators.length)];

		// Putting the larger number first keeps "-" and "/" results at zero or above, for example
		// 12 and 40 become "40-12".
		if( (operator.contentEquals("/")||operator.contentEquals("-")) && num1<num2){
			int temp=num1;
			num1=num2;
			num2=temp;
		}
		// Makes the quotient a whole number. A divisor of 0 becomes 1. If num1 is not a multiple,
		// it becomes num2 times 1 to 10, for example 37/5 becomes 15/5, which gives 3.
		if(operator.contentEquals("/")){
			if(num2==0){
				num2=1;
			}
			if((num1%num2)!=0){
				num1=num2*((int) (Math.random()*10)+1);
			}
		}

		return num1+operator+num2;

	}

	/**
	 * Splits on each operator symbol in turn and applies it when the split gives two parts. A
	 * generated question holds exactly one symbol, so one branch sets the answer. Division is
	 * integer division, so "84/7" gives "12". Text matching no branch gives "0".
	 */
	public static String getAnswer(String question){

		int ans=0;
		if(question.contains("+")){
			if(question.split("\\+").length==2){
				int num1=Integer.parseInt(question.split("\\+")[0]);
				int num2=Integer.parseInt(question.split("\\+")[1]);
				ans=num1+num2;
			}}
		if(question.contains("-")){
			if(question.split("\\-").length==2){
				int num1=Integer.parseInt(question.split("\\-")[0]);
				int num2=Integer.parseInt(question.split("\\-")[1]);
				ans=num1-num2;
			}}
		if(question.contains("/")){
			if(question.split("\\/").length==2){
				int num1=Integer.parseInt(question.split("\\/")[0]);
				int num2=Integer.parseInt(question.split("\\/")[1]);
				ans=num1/num2;
			}}
		if(question.contains("*")){
			if(question.split("\\*").length==2){
				int num1=Integer.parseInt(question.split("\\*")[0]);
				int num2=Integer.parseInt(question.split("\\*")[1]);
				ans=num1*num2;
			}}
		return Integer.toString(ans);
	}
}
