/*
 * Holds app-wide constants and a few mutable statics: key codes, record keys, colors, the text for
 * the menu's info screens and a table of word puzzles. CANVAS_WIDTH and CANVAS_HEIGHT start at 0
 * and are written by the LoadingCanvas constructor with its full-screen size.
 */
package MelnoVio;

public class Constants {

	public static int CANVAS_WIDTH = 0;
	public static int CANVAS_HEIGHT = 0;

	/**
	 * Negative values are raw codes keyPressed receives for navigation and soft keys; MainCanvas
	 * compares incoming key codes against these directly.
	 */
	public static final int UP_KEY = -1;
	public static final int DOWN_KEY = -2;
	public static final int RIGHT_KEY = -4;
	public static final int LEFT_KEY = -3;
	public static final int OK_KEY = -5;
	public static final int RIGHT_SOFT_KEY = -7;
	public static final int LEFT_SOFT_KEY = -6;
	/**
	 * Digit keys equal the character codes of '0' to '9', and HASH_KEY equals the code of '#'.
	 */
	public static final int ZERO_KEY = 48;
	public static final int ONE_KEY  = 49;
	public static final int TWO_KEY  = 50;
	public static final int THREE_KEY  = 51;
	public static final int FOUR_KEY = 52;
	public static final int FIVE_KEY  = 53;
	public static final int SIX_KEY = 54;
	public static final int SEVEN_KEY  = 55;
	public static final int EIGHT_KEY = 56;
	public static final int NINE_KEY = 57;
	public static final int ASTERIC_KEY = 117;
	public static final int HASH_KEY = 35;
	public static final int CLEAR_KEY = -8;

	// menu
	public static final String MENU = "MENU";
	public static final String PROFILE = "PROFILE";
	// name
	public static final String PROFILE_NAME = "Name";
	public static final String CONFERENCE_NUMBER = "Number";
	public static final String CONFERENCE_CODE = "Code";
	public static final String LEADER_PIN = "Pin";
	public static final String NOTES = "Notes";



	public final static int[] CHARACTER_POSITION_ARRAY = new int[] {0, 2, 32,
		36, 40, 44, 48, 52, 57, 61, 66, 69, 74, 76 };
	public final static String SMALL_LATTER = " 0_$()\"'/&*@.?#-,:;%=+<>[]^`{!}1abc2def3ghi4jkl5mno6pqrs7tuv8wxyz9";

	// color values
	public static int appThemeColorCode = 0xffffff;
	/**
	 * Colors are 0xRRGGBB ints in the form Graphics.setColor takes.
	 */
	public static int appFontColorCode = 0x00;
	public static int selectedAdsColorCode = 0x008000;

	/**
	 * Opened through iOpenUrl when the About screen's privacy item is chosen by key or touch.
	 */
	public static String privacy_Policy = "http://publisher.example/privacypolicy.html";
	public static String HelpUS = "If you like our application please support us, by clicking the ads, to provide you with these kind of lovely application in future also. Please click on ads and enable us to keep you provide more application.";
	/**
	 * disclaimer and helpText are split into rows by CommanFunctions.getTextRows in the MainCanvas
	 * constructor, at screen width minus 30 and minus 35 pixels.
	 */
	public static String disclaimer ="This game is developed purely for fun by Sample Studio.";
	public static String helpText = "Destroy all rockets to procced to next level and acheive glory and beware of falling stones.use arrow keys to move/touch on left to move left or right to move right and to fire ";

	/**
	 * Twenty rows, each a prompt followed by its answer word; the prompt is the same in every row.
	 */
	public static String[][] qWords = { { "Identify the word and arrange them", "Baboon" },
		{ "Identify the word and arrange them", "Badger" },
		{ "Identify the word and arrange them", "Bear" },
		{ "Identify the word and arrange them", "Bee" },
		{ "Identify the word and arrange them", "Bird" },
		{ "Identify the word and arrange them", "Butterfly" },
		{ "Identify the word and arrange them", "Camel" },
		{ "Identify the word and arrange them", "Cat" },
		{ "Identify the word and arrange them", "Chicken" },
		{ "Identify the word and arrange them", "Clam" },
		{ "Identify the word and arrange them", "monkey" },
		{ "Identify the word and arrange them", "Crow" },
		{ "Identify the word and arrange them", "Deer" },
		{ "Identify the word and arrange them", "Dinosaur" },
		{ "Identify the word and arrange them", "Dog" },
		{ "Identify the word and arrange them", "Donkey" },
		{ "Identify the word and arrange them", "Dove" },
		{ "Identify the word and arrange them", "Eagle" },
		{ "Identify the word and arrange them", "Fish" },
		{ "Identify the word and arrange them", "Fox" } };
}
