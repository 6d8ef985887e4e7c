package MelnoVio;

/**
 * Values read from the JAD by ApplicationMidlet.readConfig and shown or sent by the other screens.
 */
public class ConfigValue {

	/**
	 * Each field is null until it is set. A null one that HTTPPost concatenates goes out as the
	 * text null.
	 */
	public static String AppVer;
	public static String VenderName;
	public static String AppNAme;
	public static String SmId;
	public static String OnOffPath;
	public static String Iof;
	public static String Zid;
	public static String innerID;
	public static String WwwPath;
	public static int SmIdint;
}
