/*
 * Declares the string keys shared by WindowMsg and its locale variants, and every bundle row uses
 * one of these constants as its key. A caller passing WindowMsgID.DURATION gets "Duration (min)"
 * from the base table or "Dauer (Min.)" from the German one. Each constant's value is its own
 * name, and the values must stay distinct: two constants with the same text would collide as one
 * bundle key, with the later table row overwriting the earlier.
 */
package oracle.sysman.db.rsc.inst;

/**
  * <p>Resource key definitions for the localizable scheduler window
  * messages.</p>
  */

public class WindowMsgID
{
  /**
   * Labels for the window list and its columns, such as the start, next open and end dates.
   */
  public static final String WINDOWS = "WINDOWS";
  public static final String START_DATE = "START_DATE";
  public static final String NEXT_START_DATE = "NEXT_START_DATE";
  public static final String END_DATE = "END_DATE";
  public static final String DURATION = "DURATION";
  public static final String WINDOW_TEXT = "WINDOW_TEXT";
  public static final String NO_WINDOW = "NO_WINDOW";
  public static final String WINDOW = "WINDOW";
  public static final String SCHEDULE = "SCHEDULE";
  public static final String PRIORITY = "PRIORITY";
  public static final String COMMENTS = "COMMENTS";
  public static final String HIGH = "HIGH";
  public static final String LOW = "LOW";
  public static final String SCHE_CAL = "SCHE_CAL";
  public static final String SCHE_NAME = "SCHE_NAME";
  public static final String JOBS = "JOBS";
  public static final String SCHEDULE_TYPE = "SCHEDULE_TYPE";
  public static final String HOURS = "HOURS";
  public static final String MINUTES = "MINUTES";
  public static final String CREATE_RESOURCE_PLAN = "CREATE_RESOURCE_PLAN";
  public static final String FORCE_DROP = "FORCE_DROP";
  public static final String OPEN = "OPEN";
  public static final String CLOSE = "CLOSE";
  /**
   * Titles and explanatory text for the dialogs that open or close a window early.
   */
  public static final String OPEN_WINDOW = "OPEN_WINDOW";
  public static final String OPEN_WINDOW_TEXT = "OPEN_WINDOW_TEXT";
  public static final String CLOSE_WINDOW = "CLOSE_WINDOW";
  public static final String CLOSE_WINDOW_TEXT = "CLOSE_WINDOW_TEXT";
  public static final String FORCE_CLOSE = "FORCE_CLOSE";
  /**
   * In each table, the texts for these keys end with a {0} placeholder that is filled in when the
   * text is formatted.
   */
  public static final String OPEN_WINDOW_BIND = "OPEN_WINDOW_BIND";
  public static final String CLOSE_WINDOW_BIND = "CLOSE_WINDOW_BIND";
  public static final String SCHEDULE_NAME = "SCHEDULE_NAME";
  public static final String VIEW_RESOURCE_PLAN = "VIEW_RESOURCE_PLAN";
  public static final String CREATE_SCHEDULE = "CREATE_SCHEDULE";
  public static final String SELECT_SCHEDULE = "SELECT_SCHEDULE";
  public static final String FAILED_TO_LOAD_SCH_DETAIL = "FAILED_TO_LOAD_SCH_DETAIL";
  public static final String DETAILS = "DETAILS";
  public static final String ACTIVE = "ACTIVE";
  public static final String FORCE_OPEN = "FORCE_OPEN";
  /**
   * Delete confirmation: the DEL_QUES text takes the window as {0} and ends with a colon, ahead of
   * the list of dependent jobs.
   */
  public static final String DEL_QUES = "DEL_QUES";
  public static final String DEL_MSG = "DEL_MSG";
  /**
   * Purge prompts and results; the SURE_PURGE and WIN_PURGE texts hold a {0} placeholder.
   */
  public static final String PURGE_LOG = "PURGE_LOG";
  public static final String PURGE_ALL_LOGS = "PURGE_ALL_LOGS";
  public static final String SURE_PURGE_ALL = "SURE_PURGE_ALL";
  public static final String SURE_PURGE = "SURE_PURGE";
  public static final String PURGE_ALL = "PURGE_ALL";
  public static final String PURGE_PART = "PURGE_PART";
  public static final String WIN_PURGE = "WIN_PURGE";
  public static final String WIN_PURGE_ALL = "WIN_PURGE_ALL";
  /**
   * Column labels for the window operation log.
   */
  public static final String OP_DETAIL = "OP_DETAIL";
  public static final String LOG_ID = "LOG_ID";
  public static final String LOG_DATE = "LOG_DATE";
  public static final String NAME = "NAME";
  public static final String OPERATION = "OPERATION";
  public static final String STATUS = "STATUS";
  public static final String USER_NAME = "USER_NAME";
  public static final String LOG_INFO = "LOG_INFO";
  public static final String REQ_START_DATE = "REQ_START_DATE";
  public static final String ACT_START_DATE = "ACT_START_DATE";
  public static final String WINDOW_DURATION = "WINDOW_DURATION";
  public static final String ACT_DURATION = "ACT_DURATION";
  public static final String INSTANCE_ID = "INSTANCE_ID";

  /**
   * General-purpose labels: OK, General and View.
   */
  public static final String OK = "OK";
  public static final String GENERAL = "GENERAL";
  public static final String VIEW = "VIEW";
}
