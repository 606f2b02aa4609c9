package sum.math.game;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    public static final class attr {
        public static final int backgroundColor=0x7f010000;
        public static final int primaryTextColor=0x7f010001;
        public static final int secondaryTextColor=0x7f010002;
        public static final int keywords=0x7f010003;
        public static final int refreshInterval=0x7f010004;
    }
    public static final class drawable {
        public static final int end=0x7f020000;
        public static final int ic_launcher=0x7f020001;
        public static final int icon=0x7f020002;
        public static final int welcome1=0x7f020003;
    }
    public static final class id {
        public static final int back=0x7f070019;
        public static final int button_submit=0x7f07000b;
        public static final int editText1=0x7f07001a;
        public static final int logic=0x7f070002;
        public static final int logic_start=0x7f070003;
        public static final int math_start=0x7f070012;
        public static final int next_question=0x7f07000d;
        public static final int question=0x7f07001b;
        public static final int question11=0x7f070016;
        public static final int radio1=0x7f070007;
        public static final int radio2=0x7f070008;
        public static final int radio3=0x7f070009;
        public static final int radio4=0x7f07000a;
        public static final int radioGroup1=0x7f070006;
        public static final int sat=0x7f070013;
        public static final int sat_start=0x7f070014;
        public static final int score=0x7f070000;
        public static final int scrollView1=0x7f070004;
        public static final int scrollView2=0x7f070015;
        public static final int scrollView3=0x7f070017;
        public static final int solution=0x7f070018;
        public static final int solution2=0x7f07000e;
        public static final int start=0x7f07000f;
        public static final int startAppBanner=0x7f070001;
        public static final int startLogic=0x7f070010;
        public static final int startSAT=0x7f070011;
        public static final int submit=0x7f07001c;
        public static final int textView1=0x7f070005;
        public static final int textView2=0x7f07000c;
    }
    public static final class layout {
        public static final int final_result=0x7f030000;
        public static final int logic=0x7f030001;
        public static final int logic_game_layout1=0x7f030002;
        public static final int logic_result=0x7f030003;
        public static final int main=0x7f030004;
        public static final int math=0x7f030005;
        public static final int result=0x7f030006;
        public static final int sat=0x7f030007;
        public static final int sat_game_layout1=0x7f030008;
        public static final int sat_result=0x7f030009;
        public static final int solution=0x7f03000a;
        public static final int splashscreen=0x7f03000b;
        public static final int start=0x7f03000c;
    }
    public static final class string {
        public static final int Back=0x7f05000c;
        public static final int Logic=0x7f050006;
        public static final int Math=0x7f050005;
        public static final int Next_Question=0x7f050007;
        public static final int Question=0x7f050008;
        public static final int SAT=0x7f05000a;
        public static final int Sat_Message=0x7f05000b;
        public static final int Solution=0x7f05000d;
        public static final int Start=0x7f050004;
        public static final int Start_Logic_Message=0x7f050003;
        public static final int Start_Math_Message=0x7f050002;
        public static final int Submit=0x7f050009;
        public static final int app_name=0x7f050001;
        public static final int hello=0x7f050000;
        public static final int ok=0x7f050010;
        public static final int whatsNewText=0x7f05000f;
        public static final int whatsNewTitle=0x7f05000e;
    }
    public static final class styleable {
        /** Attributes that can be used with a com_google_ads_AdView. */
        public static final int[] com_google_ads_AdView = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003, 
            0x7f010004
        };
        public static final int com_google_ads_AdView_backgroundColor = 0;
        public static final int com_google_ads_AdView_primaryTextColor = 1;
        public static final int com_google_ads_AdView_secondaryTextColor = 2;
        public static final int com_google_ads_AdView_keywords = 3;
        public static final int com_google_ads_AdView_refreshInterval = 4;
    };
}
