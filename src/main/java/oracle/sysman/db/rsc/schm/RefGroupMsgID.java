/*
 * Defines the string keys shared by RefGroupMsg and its locale bundles, and each constant's value
 * equals its own name. The bundles build their key column from these constants, so a mistyped key
 * becomes a compile error instead of a MissingResourceException at lookup time.
 */
package oracle.sysman.db.rsc.schm;

/**
 * Message ID declarations for the refresh group resources
 */
public class RefGroupMsgID  {

	/**
	 * These are compile-time String constants, so their values are copied into every class that
	 * references them. Changing one requires recompiling every bundle and caller, or old and new
	 * keys diverge and lookups fail.
	 */
	public static final String GENERAL_TITLE = "GENERAL_TITLE";
	public static final String REFRESH = "REFRESH";
	public static final String REFRESH_NOW = "REFRESH_NOW";
	public static final String CHANGE = "CHANGE";
	public static final String JOB_ID = "JOB_ID";
	public static final String NEXT_DATE = "NEXT_DATE";
	public static final String INTERVAL = "INTERVAL";
	public static final String SEGMENT = "SEGMENT";
	public static final String USE_DEFAULT_RBS = "USE_DEFAULT_RBS";
	public static final String DESTROY_INST = "DESTROY_INST";
	public static final String DEFERRED_INST = "DEFERRED_INST";
	public static final String CONTINUE_INST = "CONTINUE_INST";
	public static final String ADD = "ADD";
	public static final String REMOVE = "REMOVE";
	/**
	 * HR, MIN and SEC key the hour, minute and second unit labels in the RefGroupMsg texts.
	 */
	public static final String HR = "HR";
	public static final String MIN = "MIN";
	public static final String SEC = "SEC";
	public static final String EVERY = "EVERY";
	public static final String NOW = "NOW";
	public static final String CALENDAR_DATE = "CALENDAR_DATE";
	public static final String USER_EXPRESSION = "USER_EXPRESSION";
	public static final String CREATE_HEADER = "CREATE_HEADER";
	public static final String EDIT_HEADER = "EDIT_HEADER";
	public static final String VIEW_HEADER = "VIEW_HEADER";
	public static final String RGROUP_NEED_NAME = "RGROUP_NEED_NAME";
	public static final String RGROUP_NEED_SCHEMA = "RGROUP_NEED_SCHEMA";
	/**
	 * These keys name the validation messages for the refresh group page. The RGROUP_VALUE_REQ
	 * text states the range 1 to 99999 inclusive.
	 */
	public static final String RGROUP_NEED_POSITIVE_INT = "RGROUP_NEED_POSITIVE_INT";
	public static final String RGROUP_NEED_NONE_ZERO = "RGROUP_NEED_NONE_ZERO";
	public static final String RGROUP_VALUE_REQ = "RGROUP_VALUE_REQ";
	public static final String EDIT_RGROUP_HEADER = "EDIT_RGROUP_HEADER";
	public static final String VIEW_RGROUP_HEADER = "VIEW_RGROUP_HEADER";
}
