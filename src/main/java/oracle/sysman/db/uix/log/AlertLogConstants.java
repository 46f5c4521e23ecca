/*
 * Gathers the string keys, fixed values and interval table that the alert log pages share. They
 * are interface fields, so they are implicitly public, static and final, and an implementing class
 * such as AlertLogTimeContextChoice reads them without qualification. Most strings are keys for
 * page data or request values. ALERT_LOG_INTERVALS pairs each look-back value with a resource
 * bundle key for its label, and the three int constants after it pick a column or the default row
 * of that table.
 */
package oracle.sysman.db.uix.log;

import oracle.sysman.db.uix.Constants;

/**
 * Class AlertLogConstants - define constants to use in the Alert Log UIX pages
 *
 */
public interface AlertLogConstants extends Constants {

  /**
   * Pages match these string values, not the field names, so changing a value means changing every
   * place that uses that string.
   */
  static final String PAGE_HEADER_KEY          = "header";
  static final String HAS_ANY_ENTRY_KEY        = "hasLogEntries";
  /**
   * HAS_ANY_ENTRY_KEY values are the strings "false" and "true", not Boolean objects.
   */
  static final String HAS_NO_ENTRY_VALUE       = "false";
  static final String HAS_ENTRY_VALUE          = "true";
  static final String ALERT_LOG_ENTRY_KEY      = "alertLogEntry";
  static final String ENTRY_LINE_NUMBER_KEY    = "lineNumber";
  static final String ENTRY_LINE_ALERTTRIGGER_KEY = "alertTrigger"; 
  static final String ENTRY_LINE_CONTENT_KEY   = "lineContent";
  static final String ENTRY_KEY                = "row";
  static final String TIMESTAMP_KEY            = "timestamp";
  static final String TIMESTAMP_DATE_KEY       = "timestamp_date";
  static final String METRICCOLUMN_KEY         = "metric_column";
  static final String CATEGORY_KEY             = "category";
  static final String SEVERITY_CODE_KEY        = "severityCode";
  static final String HAS_TRACE_FILE_KEY       = "hasTraceFile";
  static final String TRACE_FILE_NAME_KEY      = "traceFileName";
  static final String SEVERITY_KEY             = "severityFlag";
  static final String SEVERITY_VALUE_KEY       = "severityValue";
  static final String NOTE_KEY                 = "note";
  static final String TIMECONTEXTS_KEY         = "timeContexts";
  static final String CURRENT_KEY              = "current";
  static final String TIMELABEL_KEY            = "timeLabel";
  static final String TIMEINTERVAL_KEY         = "timeInterval";
  static final String VIEWLOG_KEY              = "viewLog";
  static final String ALERT_LOG_DEST_KEY       = "alertLogDest";
  static final String ALERT_LOG_CONTENT_DEST_KEY = "alertLogContentDest";
  static final String ALERT_LOG_CONTENT_KEY    = "alertLogContent";
  static final String ALERT_LOG_CONFIG_DEST_KEY = "alertLogConfigDest";
  static final String EDIT_METRIC_THRESHOLDS_DEST_KEY = "editMetricThresholdsDest";
  static final String LOG_CONTENT_KEY          = "logContent";
  static final String CONTENTDESC_KEY          = "logContentDesc";
  static final String CONTENTLINES_KEY         = "logContentLines";
  static final String RETURNURL_KEY            = "returnURL";
  static final String KEYVALUE_KEY             = "key_value";
  static final String COLLECTIONTIMESTAMP_KEY  = "collection_timestamp";
  static final String TRIGGEREDTIMESTAMP_KEY   = "triggered_timestamp";
  static final String TRIGGEREDTIMESTAMP_DATE_KEY = "triggered_timestamp_date";
  

  static final Integer ALERT_ENTRIES_MINVALUE     = new Integer(1);
  static final Integer ALERT_ENTRIES_INITIALVALUE = new Integer(1);  
  static final Integer ALERT_ENTRIES_BLOCKSIZE    = new Integer(25);
  
  static final String ALERTLOGENTRIES_TABLENAME    = "alertLogEntries";
  /**
   * ALERT_LOG_TIMESTAMP_FORMAT is an Oracle date format model: weekday abbreviation, month
   * abbreviation, day, 24-hour time and four-digit year.
   */
  static final String ALERT_LOG_LINE_DELIMITER     = "~";
  static final String ALERT_LOG_TIMESTAMP_FORMAT   = "DY MON DD HH24:MI:SS YYYY";
  static final long   ALERT_LOG_CONTENT_BYTES      = 100000;
  static final String  ALERT_LOG_ALL_INTERVAL       = "all";

  /**
   * Each row is {look-back value, label key}; the values are the Integer strings "1", "7" and
   * "31", then ALERT_LOG_ALL_INTERVAL. AlertLogTimeContextChoice builds one choice per row in this
   * order, so adding, removing or reordering rows changes the choices and can move
   * ALERT_LOG_INTERVAL_DEFAULT onto a different row.
   */
  static final String[][] ALERT_LOG_INTERVALS       = {{new Integer(1).toString(), "HIST_24_HOURS"} , {new Integer(7).toString(), "HIST_7_DAYS"} , { new Integer(31).toString(), "HIST_31_DAYS"} , {ALERT_LOG_ALL_INTERVAL, "ALL_DAYS"}};

  /**
   * These inner-array indexes must stay 0 and 1 to fit the two-element rows above.
   */
  static final int ALERT_LOG_INTERVAL_TIMEDIM      = 0;  // interval value
  static final int ALERT_LOG_INTERVAL_LABELDIM     = 1;  // string value that will be displayed
  /**
   * This is a row index, not an interval value. It must stay below ALERT_LOG_INTERVALS.length, now
   * 4, or the AlertLogTimeContextChoice constructor throws ArrayIndexOutOfBoundsException.
   */
  static final int ALERT_LOG_INTERVAL_DEFAULT      = 3;  // all days

  /**
   * Each B-prefixed key here has a matching E-prefixed key below, for the end of the date range.
   */
  static final String DATETIP_KEY	        = "dateTip";
  static final String BDATE_INLINE_MSG_KEY      = "bdateInlineMsg";
  static final String BDATE_MSG_TYPE_KEY        = "bdateMsgType";
  static final String BDATE_KEY                 = "bDate";
  static final String BHOUR_KEY                 = "bHour";
  static final String BMIN_KEY                  = "bMin";
  static final String BTIME_KEY                 = "bTime";
  static final String BDATE_ANCHOR_KEY          = "bdateAnchor";
  
  static final String EDATE_INLINE_MSG_KEY      = "edateInlineMsg";
  static final String EDATE_MSG_TYPE_KEY        = "edateMsgType";
  static final String EDATE_KEY                 = "eDate";
  static final String EHOUR_KEY                 = "eHour";
  static final String EMIN_KEY                  = "eMin";
  static final String ETIME_KEY                 = "eTime";
  static final String EDATE_ANCHOR_KEY          = "edateAnchor";

  static final String AM_VALUE = "am";
  static final String PM_VALUE = "pm";
	
  static final String ERROR_OCCURRED     = "errorOccurred";
  static final String ERROR_DATA         = "errorData";
  static final String END_BEFORE_BEGIN_ERR = "endBeforeBeginErr";

  static final String BEGIN_DATE_FILTER  = "beginDateFilter";
  static final String END_DATE_FILTER    = "endDateFilter";
  
  static final String BEGIN_DATE_CAL     = "beginDateCal";
  static final String END_DATE_CAL       = "endDateCal";

  /**
   * This is a page path, unlike the data keys above.
   */
  static final String ALERTLOG_CONTENT_PAGE = "database/monitoring/alertLogContent";

}
