/*
 * Holds shared static values: screen size slots, key codes to compare with canvas key events, name
 * strings, colours, user-facing texts and the word-puzzle table. It has no methods, so every value
 * is read straight from the fields, and the non-final ones can be changed by any class at run
 * time.
 */
package MelnoVio;

public class Constants {

    /**
     * Not final and 0 until assigned, so any layout computed from them before assignment gets zero
     * sizes.
     */
    public static int CANVAS_WIDTH;
    public static int CANVAS_HEIGHT;
    /**
     * Negative codes for arrows, select and soft keys are device-dependent values rather than MIDP
     * game actions, so they only match handsets that report these numbers.
     */
    public static final int UP_KEY = -1;
    public static final int DOWN_KEY = -2;
    public static final int RIGHT_KEY = -4;
    public static final int LEFT_KEY = -3;
    public static final int OK_KEY = -5;
    public static final int RIGHT_SOFT_KEY = -7;
    public static final int LEFT_SOFT_KEY = -6;
    /**
     * Digit codes equal the character codes of '0' to '9' (48 to 57), the same as MIDP's KEY_NUM0
     * to KEY_NUM9; HASH_KEY 35 is the code of '#'.
     */
    public static final int ZERO_KEY = 48;
    public static final int ONE_KEY = 49;
    public static final int TWO_KEY = 50;
    public static final int THREE_KEY = 51;
    public static final int FOUR_KEY = 52;
    public static final int FIVE_KEY = 53;
    public static final int SIX_KEY = 54;
    public static final int SEVEN_KEY = 55;
    public static final int EIGHT_KEY = 56;
    public static final int NINE_KEY = 57;
    public static final int ASTERIC_KEY = 117;
    public static final int HASH_KEY = 35;
    public static final int CLEAR_KEY=-8;
    public static final String MENU = "MENU";
    public static final String PROFILE = "PROFILE";
    public static final String PROFILE_NAME = "Name";
    public static final String CONFERENCE_NUMBER = "Number";
    public static final String CONFERENCE_CODE = "Code";
    public static final String LEADER_PIN = "Pin";
    public static final String NOTES = "Notes";
     public static final int[] CHARACTER_POSITION_ARRAY = {0, 2, 32, 36, 40, 44, 48, 52, 57, 61, 66, 69, 74, 76};

    public static final String SMALL_LATTER = " 0_$()\"'/&*@.?#-,:;%=+<>[]^`{!}1abc2def3ghi4jkl5mno6pqrs7tuv8wxyz9";
    /**
     * Colours are 24-bit 0xRRGGBB ints of the kind Graphics.setColor takes; 0x00000 is simply 0,
     * black.
     */
    public static int appThemeColorCode = 0xffffff;  //white
    public static int appFontColorCode = 0x00000;
    /**
     * 0x8000 sets only the green byte to 0x80, a medium green, with red and blue at zero.
     */
    public static int selectedAdsColorCode = 0x8000; //green
    public static String privacy_Policy="http://sample-studio.example/privacypolicy.html";
     /**
      * Plain texts for display; they are mutable statics, so changing them at run time affects
      * every screen that shows them.
      */
     public static String HelpUS="If you like our application please support us, by clicking the ads, "
			+ "to provide you with these kind of lovely application in future also. Please click on ads and "
			+ "enable us to keep you provide more application.";
     public static String disclaimer ="This game is developed purely for fun by Sample Studio. All information contianed in application are collected "
    		                          +	"from internet and developer has tried his best for its accurary. But the accuracy of this information "
    		                          +	"is not granteed and user can not challenge the developer for the accuracy legally or in any other way."
    		                          +	"All information contianed in application are collected "
    		                          +	"from internet and developer has tried his best for its accurary. But the accuracy of this information "
    		                          +	"is not granteed and user can not challenge the developer for the accuracy legally or in any other way. ";
     	
    public static String helpText="Its a fun game, think about the card and your card will be disappeared in few seconds..";
    
    /**
     * Each row pairs a prompt with its answer word, 20 rows in all, with letter case kept as
     * written: "monkey" starts lower-case while the others start upper-case, which matters to any
     * case-sensitive comparison.
     */
    public static String[][]qWords={{"Identify the word and arrange them", "Baboon"}
    		,{"Identify the word and arrange them", "Badger"}
    		,{"Identify the word and arrange them", "Bear"}
    		,{"Identify the word and arrange them", "Bee"} 
    		,{"Identify the word and arrange them", "Bird"} 
    		,{"Identify the word and arrange them", "Butterfly"} 
    		,{"Identify the word and arrange them", "Camel"} 
    		,{"Identify the word and arrange them", "Cat"} 
    		,{"Identify the word and arrange them", "Chicken"} 
    		,{"Identify the word and arrange them", "Clam"} 
    		,{"Identify the word and arrange them", "monkey"} 
    		,{"Identify the word and arrange them", "Crow"} 
    		,{"Identify the word and arrange them", "Deer"} 
    		,{"Identify the word and arrange them", "Dinosaur"} 
    		,{"Identify the word and arrange them", "Dog"} 
    		,{"Identify the word and arrange them", "Donkey"} 
    		,{"Identify the word and arrange them", "Dove"} 
    		,{"Identify the word and arrange them", "Eagle"} 
    		,{"Identify the word and arrange them", "Fish"} 
    		,{"Identify the word and arrange them", "Fox"} 
    };
}
