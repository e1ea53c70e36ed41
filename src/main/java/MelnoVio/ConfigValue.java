package MelnoVio;

/** Values that ApplicationMidlet reads from the JAD at start-up. */
public class ConfigValue {

	/** IOF: "No" skips the on/off server check */
	public static String a;
	/** MIDlet-Name */
	public static String b;
	/** "Version " and MIDlet-Version */
	public static String c;
	/** MIDlet-Vendor */
	public static String d;
	/** SMID as written in the JAD */
	public static String e;
	/** STATS: URL of the on/off server */
	public static String OnOffPath;
	/** SMID as a number */
	public static int SmIdint;
}
