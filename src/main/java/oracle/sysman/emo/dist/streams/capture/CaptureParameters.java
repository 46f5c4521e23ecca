package oracle.sysman.emo.dist.streams.capture;

public class CaptureParameters
{

  // Action States and Parameters associated with Edit Capture Params UI page
  public static final String TRACE_LEVEL =  "TRACE_LEVEL";
  public static final String PARALLELISM =  "PARALLELISM";
  public static final String MESSAGE_LIMIT = "MESSAGE_LIMIT";
  public static final String TIME_LIMIT = "TIME_LIMIT";
  /**
   * The value column of a MAXIMUM_SCN row holds either this INFINITE constant or a number;
   * restoreDefaultParams writes INFINITE here, and the same applies to TIME_LIMIT and
   * MESSAGE_LIMIT.
   */
  public static final String MAXIMUM_SCN = "MAXIMUM_SCN";
  public static final String WRITE_ALERT_LOG = "WRITE_ALERT_LOG";
  public static final String DISABLE_ON_LIMIT = "DISABLE_ON_LIMIT";

  /**
   * INFINITE and FINITE are the two choices a limit can take; with FINITE, the number is read from
   * the matching *_VALUE key.
   */
  public static final String INFINITE = "INFINITE";
  public static final String FINITE = "FINITE";

  public static final String ACTION = "ACTION";

  public static final String OK = "OK";
  public static final String CANCEL = "CANCEL";

  public static final String RESTORE_DEFAULT = "RESTORE_DEFAULT";

  public static final String MESSAGE_LIMIT_VALUE =  "MESSAGE_LIMIT_VALUE";
  public static final String TIME_LIMIT_VALUE =  "TIME_LIMIT_VALUE";
  public static final String MAXIMUM_SCN_VALUE =  "MAXIMUM_SCN_VALUE";

  public static final String YES = "YES";
  public static final String NO = "NO";

  // Actions and params associated with Reset First SCN to Current First SCN dialog
  public static final String CURRENT_FIRSTSCN =  "CURRENT_FIRSTSCN";

  // Actions and Parameters associated with Reset First SCN Dialog
  public static final String NEWSCN  = "newFirstSCN";
  public static final String CAPTURE_NAME  = "captureName";

  // Action States and parameters associated with View Details Dialog
  public static final String STATS_INFO = "statsInfo";

  // String that needs to be displayed when not applicable
  public static final String NA  = "n/a";

  // Continue if already started or stopped
  public static final String ALREADY_STARTED_INFO = "alreadyStarted";
  public static final String ALREADY_STOPPED_INFO = "alreadyStopped";

  public static final String MSGTYPE = "MSGTYPE";

  public static final String TITLE = "TITLE";

  public static final String SEARCH_STRING = "searchString";
}
