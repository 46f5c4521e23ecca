/*
 * Holds only public static final String constants, grouped by blank lines, with no methods or
 * state, so any change to a value reaches every caller that matches against it.
 */
package oracle.sysman.emo.perf.bean.sql;

public class SQLDetailConstants
{
	public static final String EXEC = "exec";
	public static final String ELAPSED_TIME = "elapsedTime";
	public static final String DISK_READS = "diskReads";
	public static final String BUF_GETS = "bufGets";

	public static final String SCROLL_CHART = "scrollChart";
	public static final String DIRECTION = "direction";

	public static final String ICON_CLICKED = "iconClicked";
	public static final String ICON_INDEX = "iconIndex";

	//used in switching plan hash value
	public static final String CHANGE_PLAN_HASH = "changePlanHash";
	public static final String GO = "go";
	public static final String DO_LOAD = "doLoad";

	public static final String EVENT = "event";

	public static final String SWITCH_ID = "switchID";
	
	/**
	 * NULL is the four-character text "null", not a Java null reference, so code must test it with
	 * equals on a string.
	 */
	public static final String NULL = "null";
};
