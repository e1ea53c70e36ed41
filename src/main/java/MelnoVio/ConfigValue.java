package MelnoVio;

/** Values that ApplicationMidlet reads from the JAD at start-up. */
public class ConfigValue {

	/** IOF: "No" skips the on/off server check */
	public static String OnOffCheck;
	/** MIDlet-Name */
	public static String AppName;
	/** "Version " and MIDlet-Version */
	public static String AppVersion;
	/** MIDlet-Vendor */
	public static String AppVendor;
	/** SMID as written in the JAD */
	public static String SmId;
	/** STATS: URL of the on/off server */
	public static String OnOffPath;
	/** SMID as a number */
	public static int SmIdint;
}
