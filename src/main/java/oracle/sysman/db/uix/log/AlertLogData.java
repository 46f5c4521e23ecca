/*
 * Serves the alert log pages of a monitored database. Event handlers (the do methods) and data
 * providers (the get methods) both work through session-held DictionaryData caches. The entries
 * table is fetched by SQL into a GenDataObjectList kept in a cache per page, target, type and
 * interval, and sorting, paging, filtering, clearing and purging all act on that list in place.
 * Clearing or purging takes two requests: doValidateClearSelection stores indices and a purge flag
 * in page state, then doClearSelected consumes them and writes to the repository. The content page
 * fetches raw log text from the agent through a metric query, optionally narrowed by dates that
 * doSearchAlertLog leaves on the request for getLogContent.
 */
package oracle.sysman.db.uix.log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Dictionary;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.state.MutableState;
import oracle.cabo.servlet.state.State;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.ServletRenderingContext;
import oracle.cabo.ui.beans.table.SelectionUtils;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.cabo.ui.data.MessageData;
import oracle.cabo.ui.data.ServletRequestDataSet;
import oracle.sysman.db.adm.util.DoubleComparator;
import oracle.sysman.db.adm.util.NamedStringComparator;
import oracle.sysman.db.adm.util.TimestampComparator;
import oracle.sysman.db.rsc.inst.DBMsg;
import oracle.sysman.db.util.ColumnInfo;
import oracle.sysman.db.util.EMDLocator;
import oracle.sysman.db.util.GenDataObjectList;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.MetricQuery;
import oracle.sysman.emSDK.emd.comm.NVProperty;
import oracle.sysman.emSDK.emd.dtd.ColType;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.error.ErrorData;
import oracle.sysman.emSDK.util.error.ErrorUtil;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.DateTimeParser;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * Every member declared here is static. The only class-wide value changed at run time is viewSize;
 * all per-user state lives in session caches, page state, request attributes or context
 * properties.
 */
public class AlertLogData extends AlertLogMntrSql implements AlertLogConstants{

  /**
   * Image paths for severity flags. _setSeverity resolves them against the context path: code 25
   * gets the critical image, 20 the warning image, and every other code the OK image.
   */
  public static final String CRITICAL_FLAG = "images/critical.gif";
  public static final String OK_FLAG = "images/ok.gif";
  public static final String WARNING_FLAG = "images/warning.gif";
  public static final String UNKNOWN_FLAG = "images/unknown.gif";

  /**
   * doValidateClearSelection treats purge and purgeAll as purging, and clearAll and purgeAll as
   * acting on every entry. doFilterAlerts treats only showAllAlerts as show-all, so any other
   * event name it receives selects open alerts only.
   */
  public static final String EVENT_CLEAR = "clear";
  public static final String EVENT_PURGE = "purge";
  public static final String EVENT_CLEARALL = "clearAll";
  public static final String EVENT_PURGEALL = "purgeAll";

  public static final String EVENT_SHOWALL = "showAllAlerts";
  public static final String EVENT_SHOWOPEN = "showOpenAlerts";

  // confirmation data keys
  public static final String ISCONFIRMING_KEY = "isConfirming";
  /**
   * Keys of the confirmation DictionaryData built by doValidateClearSelection and handed to the
   * page by getConfirmation. isConfirming holds a Boolean, while getConfirming holds the same
   * value as a string.
   */
  public static final String GETCONFIRMING_KEY = "getConfirming";
  public static final String CONFIRMTYPE_KEY = "confirmType";
  public static final String CONFIRMMESSAGE_KEY = "confirmMessage";
  public static final String ISWARNING_KEY = "isWarning";

  // result message data keys
  public static final String SHOWRESULT_KEY = "showResult";
  /**
   * Keys of the one-shot result message in the table cache. _inAnyEvent resets all three at the
   * start of most events, so a message is shown only after the event that set it.
   */
  public static final String RESULTSTATUS_KEY = "resultStatus";
  public static final String RESULTMESSAGE_KEY = "resultMessage";

  /**
   * The show-all flag is read both from the table cache and from a request attribute of the same
   * name. In _populateTablePageCache the request attribute takes priority.
   */
  public static final String SHOWALL_KEY = "isShowAllAlerts";

  public static final String STYLECLASS_KEY = "styleClass";

  // keys to various data objects:
  public static final String CONFIRMATIONDATA_CONTEXTPROP = "confirmationData";
  /**
   * Page-state keys under which a pending clear or purge waits between the confirming request and
   * doClearSelected. doLoad and doClearSelected set them to null once they have read them.
   */
  public static final String PURGEFLAG_PAGESTATE = "andPurge";
  public static final String SELECTEDINDICES_PAGESTATE = "selectedIndices";

  /**
   * Style classes for rows and message lines. composeItem gives the strong variant to the entry
   * whose key matches the page's keyValue property.
   */
  public static final String DEFAULT_STYLE_CLASS = "OraInstructionText";
  public static final String HIGHLIGHT_STYLE_CLASS = "OraInstructionTextStrong";

  private static final String PARTIALLY_DISPLAY_NOTE = "Note: The table only shows the first {0,number,integer} of {1,number,integer} entries found.  The {0,number,integer} entries are sorted by severity.";
  private static final String TABLE_HEADER = "Alert Log Entries";

  private static final String VIEW_ALERT_LOG = "Alert Log";
  private static final String ALERT_LOG_CONTENT = "Alert Log Content";

  private static final String ALERT_LOG_CONTENT_ERR01 = "Error: Failed to open the following alert log file.";
  private static final String ALERT_LOG_CONTENT_ERR02 = "Error occurred while reading the following alert log.";
  private static final String ALERT_LOG_CONTENT_ERR03 = "Error occurred while reading the following alert log.";
  private static final String ALERT_LOG_CONTENT_ERR04 = "Error: Null handle to the log content.";
  private static final String ALERT_LOG_CONTENT_ERR05 = "Error: Empty alert log content retrieved.";

  private static final String METRIC_COLUMN_NOT_FOUND = "All required columns not found in metric result.";
  /**
   * Drives the sizeToView value sent with the content query when isEm2goApp is true: sizeToView is
   * viewSize*55. The default 45 asks for 2475, and one step up (70) asks for 3850. Being static,
   * one value is shared by every session.
   */
  private static int viewSize = 45;

  /**
   * Show-all mode applies whenever neither the request nor the cache supplies a flag.
   */
  private static final boolean SHOW_ALL_DEFAULT = true;

  /**
   * Index of the time column in getColumnInfo; it is the default sort column.
   */
  private static final int TIME_COLUMN = 2;

  private static Category s_log =
        Category.getInstance("emo.log.alertlog");

  public static final String TARGET_TYPE_VALUE = "oracle_database";

  /**
   * Writes the full stack trace as one error record. The trace is formatted only when ERROR is
   * enabled, so the string work is skipped otherwise.
   */
  private static final void logStackTrace(Throwable ex)
  {
      if(s_log.isEnabledFor(Priority.ERROR))
      {
          StringWriter stringWriter = new StringWriter(1000);
          ex.printStackTrace(new PrintWriter(stringWriter));

          s_log.error(stringWriter.toString());
      }
  }

  /**
   * When PageUtil.checkParams returns false for target and type, viewSize grows by 25 and the page
   * is shown again. When it returns true, an error page shows the messages it collected. The new
   * size takes effect on the next fetch in getLogContent.
   */
  public static EventResult doShowMore(BajaContext context, Page page,
                                       PageEvent pe) throws Throwable {


      EventResult result = null;
      String propertyFile = null;
      PageUtil.decodePageProperties(page);

      String[] names = { "target", "type" };
      MessageData errors = new MessageData();

      if (!PageUtil.checkParams(page, names, errors)) {

          viewSize += 25;
          result = new EventResult(page);
      } else {
          Page errPage = new Page("error");
          UIEventResult errPageResult = new UIEventResult(errPage);
          errPageResult.setDataProvider(errors.toDataProvider());

          result = errPageResult;
      }

      return result;
  }


  /**
   * Same check as doShowMore, but viewSize shrinks by 25 only while it is above 45. The smallest
   * reachable value is therefore the initial 45: 95, then 70, then 45, then 45 again.
   */
  public static EventResult doShowLess(BajaContext context, Page page,
                                       PageEvent pe) throws Throwable {

      EventResult result = null;
      String propertyFile = null;
      PageUtil.decodePageProperties(page);

      String[] names = { "target", "type" };
      MessageData errors = new MessageData();

      if (!PageUtil.checkParams(page, names, errors)) {
          if(viewSize > 45){
            viewSize -= 25;
          }
          result = new EventResult(page);
      } else {
          Page errPage = new Page("error");
          UIEventResult errPageResult = new UIEventResult(errPage);
          errPageResult.setDataProvider(errors.toDataProvider());

          result = errPageResult;
      }

      return result;
  }

  /**
   * Handles the initial load of either alert log page. On the entries page it consumes any pending
   * clear or purge state. If both values were present, the action was never confirmed, so a no-op
   * message is shown and the cache is kept. Otherwise the interval is reset to all and the entries
   * cache is flagged for refetch. A help topic is set per page in every case.
   */
  public static EventResult doLoad(BajaContext context, Page page,
                                   PageEvent pe) throws Throwable {

      EventResult result = null;
      String propertyFile = null;
      // Only the entries page has a table cache and pending-action state; for the content page
      // this method only checks parameters and sets the help topic.
      boolean isEntriesPage = "database/monitoring/alertLogEntries".equals(page.getName());

      HttpServletRequest req = context.getServletRequest();
      PageUtil.decodePageProperties(page);

      String[] names = { "target", "type" };
      MessageData errors = new MessageData();

      if (!PageUtil.checkParams(page, names, errors)) {

          if (isEntriesPage) {
              // extract parameters from the page state:
              State state = page.getState();
              int[] selectedIndices = null;
              // not really needed - just return to the false value to initialise state
              Boolean andPurge = Boolean.FALSE;

              if (state != null) {
                  selectedIndices = (int[]) state.getValue( SELECTEDINDICES_PAGESTATE );
                  andPurge = (Boolean) state.getValue( PURGEFLAG_PAGESTATE );
                  // The stored values are cleared so that a later load or confirmation does not
                  // find the same selection again.
                  if (state instanceof MutableState)
                  {
                      ((MutableState) state).putValue(
                            SELECTEDINDICES_PAGESTATE, null);
                      ((MutableState) state).putValue(
                            PURGEFLAG_PAGESTATE, null);
                  }
              }

              // for alert log entries (query result), bind the page cache:
              DictionaryData cache = _getTablePageCache(context, page);

              // _inAnyEvent runs before the no-op message is written, so that message is the only
              // result shown in this request.
              _inAnyEvent(cache);
              
              if ( (selectedIndices!=null) && (andPurge!=null)) {
                // report the no-op result of the pending clear or purge
                cache.put(SHOWRESULT_KEY, Boolean.TRUE.toString());
                cache.put(RESULTSTATUS_KEY, "confirmation");
                cache.put(RESULTMESSAGE_KEY,
                          NLSUtil.getBundle(DBMsg.class.getName(),req).
                          getString (
                          andPurge.booleanValue() ?  "ALERTLOG_ENTRIES_PURGENOOP"
                                 : "ALERTLOG_ENTRIES_CLEARNOOP"));
              }
              else {

                  // make certain we go back to the default time interval
                  AlertLogTimeContextChoice choice =
                        _getCachedRefreshChoice(context, page);
                  // Reset before _resetCachedEntries so the next population queries with interval
                  // all. The choice object is shared by all intervals of this page and target.
                  choice.setSelectedInterval("all");

                  // enforce refetch of entries:
                  _resetCachedEntries(context, page);

              }

          }

          result = new EventResult(page);
      } else {

          Page errPage = new Page("error");
          UIEventResult errPageResult = new UIEventResult(errPage);
          errPageResult.setDataProvider(errors.toDataProvider());

          result = errPageResult;
      }

      // The help topic is set on both the success path and the error path.
      Help.setHelpTopic(context, 
              isEntriesPage 
              ? "oemdba_consens_alert_log_errors_page" 
              : "oemdba_consens_alert_log_contents_page"
              );
      
      return result;
  }

  /**
   * Pages the table. The grid controller sends a 1-based value for the first row of the block to
   * show, so value 21 sets the list start to offset 20. The value is echoed into the cache so the
   * controller shows the same position. Nothing happens until the cache has been populated.
   */
  public static EventResult doGoto(BajaContext context, Page page,
                                   PageEvent pe) throws Throwable {

      String propertyFile = null;
      PageUtil.decodePageProperties(page);

      DictionaryData cache = _getTablePageCache(context, page);

      _inAnyEvent(cache);


      // only page through an initialized cache:
      if (_isCacheInitialized( cache )) {
          /*
           * since range is constant, value to control grid paging is
           * trivially related to row selected:
           * - controller named "goto":
           */
          String source = pe.getParameter("source");
          // Integer.parseInt throws for a missing or non-numeric value, and that exception leaves
          // the handler.
          int value     = Integer.parseInt( pe.getParameter("value") );

          // extract the range:
          GenDataObjectList entries = (GenDataObjectList)
                cache.selectValue(null, "row");

          entries.setStart( value - 1 );
          cache.put("value", pe.getParameter("value"));
      }

      return new EventResult(page);
  }

  /**
   * Switches the time interval of the entries table. The table cache key includes the page's
   * timeInterval property, so changing that property moves later lookups to the new interval's
   * cache. The reset below therefore marks the new interval's cache for refetch.
   */
  public static EventResult doRefresh(BajaContext context, Page page,
                                       PageEvent pe) throws Throwable {


      String propertyFile = null;
      PageUtil.decodePageProperties(page);

      DictionaryData cache = _getTablePageCache(context, page);

      // workaround: store isShowAllAlerts so that it does not get lost...
      Object value = cache.selectValue(null, SHOWALL_KEY);

      // keep state:
      if (value!=null) {
          // The new interval's cache may not hold the show-all flag yet. It is carried over as a
          // request attribute, which _populateTablePageCache reads before the cache.
          context.getServletRequest().setAttribute(SHOWALL_KEY,
                  value);
      }

      _inAnyEvent(cache);

      // _populateTablePageCache passes the choice's interval, not the page property, to the query,
      // so both are updated together below.
      String timeInterval = pe.getParameter("timeInterval");

      AlertLogTimeContextChoice choice =
            _getCachedRefreshChoice(context, page);

      // interval changed?
      if (!timeInterval.equals(choice.getSelectedInterval())) {

          choice.setSelectedInterval(timeInterval);

          // for presentment:
          page.setProperty("timeInterval", timeInterval);

          _inAnyEvent(cache);

          // enforce refetch of entries:
          _resetCachedEntries(context, page);
      }

      return new EventResult(page);
  }

  /**
   * Switches between all alerts and open alerts only, decided by the event name. The flag goes to
   * the request for population in this request and to the cache for later ones. The cached entries
   * are marked stale so the other query runs.
   */
  public static EventResult doFilterAlerts(BajaContext context, Page page,
                                           PageEvent pe) throws Throwable {

      String propertyFile = null;
      PageUtil.decodePageProperties(page);

      boolean showAll = EVENT_SHOWALL.equals(pe.getName());

      // store data in request so that we can access it later...
      context.getServletRequest().setAttribute(SHOWALL_KEY,
                                   new Boolean (showAll));

      _resetCachedEntries(context, page);

      DictionaryData cache = _getTablePageCache(context, page);
      cache.put(SHOWALL_KEY, new Boolean(showAll));

      return new EventResult(page);
  }

  /**
   * First step of clear or purge. It turns the chosen rows into absolute list indices and drops
   * rows already cleared unless purging. If any rows remain, it stores a confirmation for
   * getConfirmation and stores the indices and purge flag in page state for doClearSelected. If
   * none remain, it sets an info no-op message instead.
   */
  public static EventResult doValidateClearSelection(BajaContext context, Page page,
                                                     PageEvent pe) throws Throwable {

      EventResult result = null;
      PageUtil.decodePageProperties(page);
      HttpServletRequest req = context.getServletRequest();

      String controller = pe.getName();
      boolean andPurge = EVENT_PURGE.equals(controller) || EVENT_PURGEALL.equals(controller);
      boolean forAll = EVENT_CLEARALL.equals(controller) || EVENT_PURGEALL.equals(controller);

      DictionaryData cache = _getTablePageCache(context, page);
      _inAnyEvent(cache);

      // get wth page cache, to get "real" list index of entry:
      GenDataObjectList entries = _getEntriesViaCache(context, page);

      // Entries come through _getEntriesViaCache, which repopulates the cache when needed. The
      // indices built below address the whole list, not the visible block.
      int[] selectedIndices = null;
      /*
       * Indices for selected entries are selection, relative to
       * "displayed" intervall affected by list grid controller. In order
       * get to those entries, they need to be decoded:
       */
      if (forAll) {
          // make "artificial" data:
          int numValues = entries.getMax();
          // For clearAll or purgeAll every entry counts: if getMax() returns 37, the indices are 0
          // through 36.
          selectedIndices = new int[numValues];

          for (int i=0; i<numValues; i++) {
              selectedIndices[i]=i;
          }

      } else {
          // retrieve actual selection:
          selectedIndices = SelectionUtils.
                getSelectedIndices( new ServletRequestDataSet(
                      context.getServletRequest(),
                "alertLogEntries") );

          /*
           * as explained above, need to adjust indices appropriately, since
           * selected values are only relative to displayed portion of data:
           */
          int numValues = selectedIndices.length;
          // Selections arrive relative to the displayed block, and adding the list start turns
          // them into list positions. For example, start 20 with rows 0 and 3 selected gives 20
          // and 23.
          int range = entries.getStart();

          for (int i=0; i<numValues; i++) {
              selectedIndices[i] +=
                    range;
          }
      }

      // do not clear already cleared values:
      // - purge combined with showall requires purging of alert entries, too, but not actual clearing
      if (!andPurge) {
          // Clearing skips entries whose severity code is already 15, the code a completed clear
          // writes. Purging keeps them because their history rows still need deleting. An entry
          // without an Integer severityCode also reads as 15.
          ArrayList validIndices = new ArrayList();
          for (int i=0; i<selectedIndices.length; i++) {
              if (_getSeverityValue(  entries.getActualItem( selectedIndices[i] ) )
                    != 15) {

                  validIndices.add( new Integer( selectedIndices[i] ) );
              }
          }

          // cast indices back to required format, store in selected indices, too:
          selectedIndices = new int[validIndices.size()];

          // The kept indices are copied back to an int array in their original selection order.
          for (int i=0; i<selectedIndices.length; i++) {
              selectedIndices[i] =
                    ( (Integer) validIndices.get(i) ).intValue();
          }
      }

      // The confirmation is built only when some entry is left to act on. Purges are shown as
      // warnings and clears as confirmations.
      if (selectedIndices.length >0) {

          // generate confirmation message:
          // - as data object for eventResult ...
          DictionaryData confirmation =
                new DictionaryData(ISCONFIRMING_KEY, Boolean.TRUE);
              confirmation.put( GETCONFIRMING_KEY,
                              Boolean.TRUE.toString() );

              confirmation.put( CONFIRMTYPE_KEY, 
                                andPurge
                                ? "warning"
                                : "confirmation" );

              // One of four bundle keys is chosen from forAll and andPurge, and the message is
              // formatted with the number of entries left.
              confirmation.put( CONFIRMMESSAGE_KEY,
                                MessageFormat.format(
                                      NLSUtil.getBundle(DBMsg.class.getName(),
                                      req)
                                      .getString (
                                      forAll
                                      ?
                                       andPurge ? "ALERTLOG_ENTRIES_PURGEWARNINGALL" : "ALERTLOG_ENTRIES_CLEARCONFIRMALL"
                                      :
                                       andPurge ? "ALERTLOG_ENTRIES_PURGEWARNINGSOME" : "ALERTLOG_ENTRIES_CLEARCONFIRMSOME")
                                      , new Integer(selectedIndices.length)
                                ));

              confirmation.put( ISWARNING_KEY, new Boolean(andPurge) );

          // ...and put data object in context, to render response:
          context.setProperty(null, CONFIRMATIONDATA_CONTEXTPROP, confirmation);

          // ...and store selected indices in page state management for later access:
          State state = page.getState();
          // The indices and flag must survive until the confirming request, so they go into page
          // state. When the page has no MutableState, a fresh one is created and attached.
          MutableState mutable = null;

          if (state instanceof MutableState) {
              mutable = (MutableState) state;
          } else {

              mutable = context.getStateManager(true).getNewState();
              page.setState( mutable );
          }

          mutable.putValue( PURGEFLAG_PAGESTATE,
                            new Boolean(andPurge));
          mutable.putValue( SELECTEDINDICES_PAGESTATE,
                            selectedIndices);

          result = new EventResult(page);

      } else {
          // Nothing is left to act on, for example when every selected entry is already cleared,
          // so a no-op is reported as info.
          cache.put(SHOWRESULT_KEY, Boolean.TRUE.toString());
          cache.put(RESULTSTATUS_KEY, "info");
          cache.put(RESULTMESSAGE_KEY,
          NLSUtil.getBundle(DBMsg.class.getName(),req).
                            getString ( 
                            andPurge ? "ALERTLOG_ENTRIES_PURGENOOP"
                                   : "ALERTLOG_ENTRIES_CLEARNOOP"
                            ));
      }

      return result;
  }

  /**
   * Second step of clear or purge, run after confirmation. For each stored index it clears a
   * not-yet-cleared alert through the repository procedure and, when purging, deletes that entry's
   * history row. All of this runs in one transaction committed at the end. It then updates the
   * cached list and sets a success or failure message with the count of entries affected.
   */
  public static EventResult doClearSelected(BajaContext context, Page page,
                                            PageEvent pe) throws Throwable {


      String propertyFile = null;

      PageUtil.decodePageProperties(page);
      HttpServletRequest req = context.getServletRequest();
      // got already list indices from previous calls:
      State state = page.getState();

      // This depends on doValidateClearSelection having stored both values in the page state
      // first. When either is missing, there is nothing pending and the page is shown again.
      int[] selectedIndices = (int[]) state.getValue(SELECTEDINDICES_PAGESTATE );
      Boolean purgeFlag     = (Boolean) state.getValue(PURGEFLAG_PAGESTATE );
      if (selectedIndices == null || purgeFlag == null) {
          return new EventResult(page);
      }
      boolean andPurge      = purgeFlag.booleanValue();

      // close purging state of state:
      if (state instanceof MutableState) {
          ( (MutableState) state).putValue( SELECTEDINDICES_PAGESTATE,
                                            null);
          ( (MutableState) state).putValue( PURGEFLAG_PAGESTATE,
                                            null);
      }

      // The stored indices are positions in this cached list, as resolved earlier by
      // doValidateClearSelection.
      DictionaryData cache = _getTablePageCache(context, page);
      _inAnyEvent(cache);

      // retrieve main values:
      GenDataObjectList entries = _getEntriesViaCache(context, page);
      int numValues = entries.getMax();

      cache.put( SHOWRESULT_KEY, Boolean.TRUE.toString() );

      // catch case that nothing is selected:
      int numSelected = selectedIndices.length;
      // actuallySelected counts entries whose clear succeeded when not purging, or whose history
      // row was deleted when purging. It is the number shown in the success message.
      int actuallySelected = 0;
      if (numSelected >0) {
          // retrieve metric connection:
          Connection conn = null;          
          CallableStatement addClearMetricStmt = null;
          PreparedStatement deleteMetricsStmt = null;
          ResultSet rs = null;
          ConnectionService connSvc =
                (ConnectionService) ServiceUtil.getService
                (context, ConnectionService.class.getName());

          try {
              conn = connSvc.getConnection(context.getServletRequest());
              // The call statement, and for purges the delete statement, are prepared once and
              // reused for every selected entry with fresh parameters.
              addClearMetricStmt = conn.prepareCall("CALL emd_schema.add_severity_clear(:1, :2, :3, :4, :5, :6, :7, :8)");
              // The delete matches the history row by target, metric alertLog, key value and
              // collection time. The time text is parsed with DD-MON-YYYY HH24:MI:SS, so
              // collection_timestamp in the cached entries must be in that form.
              if (andPurge)
                  deleteMetricsStmt = conn.prepareStatement("DELETE FROM mgmt_string_metric_history h WHERE (h.target_guid, h.metric_guid, h.key_value, h.collection_timestamp) IN (SELECT t.target_guid, m.metric_guid, :1, TO_DATE(:2, 'DD-MON-YYYY HH24:MI:SS') FROM mgmt_targets t, mgmt_metrics m WHERE t.target_name = :3 AND t.target_type = :4 AND m.target_type = t.target_type AND m.metric_name = :5 AND m.type_meta_ver = t.type_meta_ver AND (m.category_prop_1 = t.category_prop_1 OR m.category_prop_1 = ' ') AND (m.category_prop_2 = t.category_prop_2 OR m.category_prop_2 = ' ') AND (m.category_prop_3 = t.category_prop_3 OR m.category_prop_3 = ' ') AND (m.category_prop_4 = t.category_prop_4 OR m.category_prop_4 = ' ') AND (m.category_prop_5 = t.category_prop_5 OR m.category_prop_5 = ' '))");

              for (int i=0; i<numSelected; i++) {

                  DataObject DataObj = entries.getActualItem( selectedIndices[i] );

                  // Entries that are not DictionaryData are skipped and not counted.
                  if(DataObj instanceof DictionaryData){
                      DictionaryData entry = (DictionaryData) DataObj;


                      // cache key value for now:
                      String targetName = page.getProperty("target");
                      String targetType = page.getProperty("type");
                      String keyValue =
                            entry.selectValue(null, "key_value").toString();
                      String ts = entry.selectValue(null, "collection_timestamp").toString();
                      String metricColumn = entry.selectValue(null, "metric_column").toString();
                      // Only entries not already at code 15 are cleared. During a purge, cleared
                      // entries still reach the delete below.
                      boolean clear = (_getSeverityValue(entry)
                                       != 15);

                      if (clear) {
                          // _clearSeverity returns true whenever the call does not throw. During a
                          // purge the local severity is not updated, because the entry is removed
                          // from the list afterwards.
                          if (_clearSeverity(addClearMetricStmt, targetName, targetType, keyValue, metricColumn) && !andPurge) {

                              _setSeverity( context,
                                    entry,
                                    15 );
                              actuallySelected++;
                          }
                      }
                  
                      if (andPurge) {
                          // use the above defined prepared statement to delete the latest 
                          // version of the selected alert log metric
                          if(_purgeMetricData(deleteMetricsStmt,
                                                      targetName, 
                                                      targetType, 
                                                      keyValue, 
                                                      ts)){
                              actuallySelected++;
                          }
                      }
                      
                      // after clearing the alert, check to see if the alert key value in 
                      // the cache has also been cleared.  If so, then reset it.
                      _clearKeyValueInCache(cache, keyValue);
                  }
              }

              // A single commit covers all clears and deletes, so an SQLException on any entry
              // leads to a rollback of the whole batch in the catch below.
              conn.commit();
              
              int numOfSelectedItemsToClear = selectedIndices.length;
              // Rows leave the cached list when they were purged, or when the view lists open
              // alerts only and they were just cleared. In show-all mode, cleared rows stay and
              // show the OK flag.
              Boolean showAllValue = (Boolean) cache.selectValue( null, SHOWALL_KEY );
          
              // also actually remove values, if "all shown":
              if ( (andPurge) || (!showAllValue.booleanValue())) {

                  // remove in reverse order, so that the remaining indices stay valid:
                  // NOTE: We now no longer have to resort because they come back already sorted from the user selection
                  // and are resorted when data fetched
                  if(numOfSelectedItemsToClear > 0){
                      // Removing from the highest index down keeps the lower indices valid. For 3
                      // and 7, removing 7 first leaves 3 in place, whereas removing 3 first would
                      // move the old 7 to 6. This relies on the indices being in ascending order.
                      for (int i=numOfSelectedItemsToClear-1; i>=0; i--) {
                          int toBeRemoved = selectedIndices[i];
                          entries.removeActualItem( toBeRemoved );
                      }
                    // Grid bounds are refreshed from the shortened list, and an empty list
                    // switches the table to its no-entries state.
                    int maxValue = entries.getMax();
                    if (maxValue==0) {
                          cache.put("hasLogEntries", "false");
                      } else {
                          cache.put("maxValue", new Integer(maxValue).toString());
                      }
                    
                  }
              }

              cache.put(RESULTSTATUS_KEY, "confirmation");
              cache.put(RESULTMESSAGE_KEY,
                        MessageFormat.format(NLSUtil.getBundle(DBMsg.class.getName(),req)
                              .getString (
                              andPurge 
                              ? "ALERTLOG_ENTRIES_PURGESUCCESS" 
                              : "ALERTLOG_ENTRIES_CLEARSUCCESS"
                              ),
                              new Integer(actuallySelected)));


          }  catch (SQLException sqlEx) {

              // A failed rollback is ignored so that the failure message below is still set.
              try { if(conn != null) {conn.rollback();}}catch(SQLException rollbackSqlEx){}


              cache.put(RESULTSTATUS_KEY, "error");
              cache.put(RESULTMESSAGE_KEY,
                        NLSUtil.getBundle(DBMsg.class.getName(),req)
                              .getString ( 
                              andPurge
                              ? "ALERTLOG_ENTRIES_PURGEFAILURE"
                              : "ALERTLOG_ENTRIES_CLEARFAILURE"
                              ));

              if(s_log.isEnabledFor(Priority.ERROR))
              {
                  s_log.error(new StringBuffer().append(sqlEx).append(": ").append(sqlEx.getMessage()).toString());
              }

          } finally {
              // The delete statement exists only for purges. The connection and the call statement
              // are always released here.
              if(andPurge)             
                JDBCUtil.close(deleteMetricsStmt);      
              JDBCUtil.close(conn,addClearMetricStmt);
          }
      }

      return new EventResult(page);
  }

  /**
   * Returns the show-all-alerts flag stored in the table page cache.
   *
   * @param rc RenderingContext
   * @param strName String
   * @param type String
   * @return DataObject
   */
  public static DataObject getShowAllAlertsData(RenderingContext rc, String strName,
                                       String type){

      // Gives the page the flag as the string true or false, defaulting to true when no flag is
      // cached yet. It reads the table cache but never populates it.
      BajaContext context = BajaRenderingContext.getBajaContext(rc);
      Page page = BajaRenderingContext.getPage(rc);

      DictionaryData cache = _getTablePageCache(context, page);

 //       Data used to populate View Alert Log page UI
        Boolean showAll =
              (Boolean) cache.selectValue(null,
                                          SHOWALL_KEY);

        if (showAll==null) {
            showAll = new Boolean (SHOW_ALL_DEFAULT);
        }
        DictionaryData returnData=new DictionaryData(SHOWALL_KEY,showAll.toString());

        return returnData;
  }

  /**
   * Returns the confirmation that doValidateClearSelection put into the context, or a
   * not-confirming object holding false both as a Boolean and as a string, so the page can test
   * either key.
   */
  public static DataObject getConfirmation(RenderingContext rc, String strName, String type){


      BajaContext context = BajaRenderingContext.getBajaContext(rc);

      DataObject results = null;

        // need to derive entries from context:
        Object value = context.getProperty(null, CONFIRMATIONDATA_CONTEXTPROP);

        DataObject confirm;
        if (value instanceof DataObject) {

            confirm = (DataObject) value;

        } else {

            DictionaryData notConfirming = new DictionaryData(ISCONFIRMING_KEY,
                  Boolean.FALSE);
            notConfirming.put(GETCONFIRMING_KEY,
                              Boolean.FALSE.toString());

            confirm = notConfirming;
        }

        results = confirm;
    
      return results;
  }


    /**
     * Supplies the cached time-interval choice for the interval selector, creating it with the
     * client locale on first use.
     */
    public static DataObject getTimeContext(RenderingContext rc, String strName, String type){

        BajaContext context = BajaRenderingContext.getBajaContext(rc);
        Page page = BajaRenderingContext.getPage(rc);

         AlertLogTimeContextChoice choice = _getCachedRefreshChoice(context, page);

        return choice;
    }


    /**
     * Returns the alert log entries table data, stamped with the current time.
     *
     * @param rc RenderingContext
     * @param name String
     * @param type String
     * @return DataObject
     */
    public static DataObject getEntries(
          RenderingContext rc,
          String name, String type) {

          // Populates the entries cache, refetching only when needed, then stamps it with the
          // current time and returns the cache itself as the table data.
          BajaContext context = BajaRenderingContext.getBajaContext(rc);
          Page page = BajaRenderingContext.getPage(rc);


        // retaining old result code for now, in case ui tweaks prove to be major
        DictionaryData results = 
          (DictionaryData) _populateTablePageCache(rc);
        
        results.put("timestamp",DateTimeParser.getCurrentTime());
        return results;
    }


    // bind view entire log data:
    public static DataObject getLogContent(
        RenderingContext rc,
        String name,
        String type) {


        // Builds the content page data: header, render time, a return link to the target home
        // page, the date-range inputs and date tip, and either validation errors or the log text
        // fetched from the agent with its line count.
        DictionaryData results = new DictionaryData();

        results.put("header", ALERT_LOG_CONTENT);

        BajaContext context = BajaRenderingContext.getBajaContext(rc);
        results.put("timestamp", NLSUtil.getFormattedDate(context, new java.util.Date()));

        Page page = BajaRenderingContext.getPage(rc);

        String targetName = page.getProperty("target");
        String targetType = page.getProperty("type");
        String emdLocation = null;
        Exception locateEMDException = null;
        long iNumLines = -1;
        HashMap returnValues = new HashMap();
        boolean iFromTodayMode = false;
      // All page properties are copied into the map so that the home-page URL can carry them.
      Dictionary props = page.getProperties();
        Enumeration propKeys = props.keys ();
      while (propKeys.hasMoreElements ()) 
      {
        Object key = propKeys.nextElement ();
        returnValues.put(key,props.get (key));
      }

        HttpServletRequest req = context.getServletRequest();
        
        
        String returnUrl = IntegrationManager.getTargetHomepageURL(ServletRenderingContext.getServletContext
                          (rc), 
                          req, 
                          targetType, 
                          returnValues);

        results.put("returnURL", returnUrl);
        
      Locale clientLoc = req.getLocale();
      
        // A failure to locate the agent is remembered instead of thrown. The content fetch is then
        // skipped, and the line count shows the error text.
        try {
            emdLocation = EMDLocator.locateEMD(context,
                                               targetName,
                                               targetType);
        } catch (Exception ex) {

            logStackTrace(ex);
            locateEMDException = ex;
        }

        EMDClient emdClient = EMDClient.createRemoteEMDClient(emdLocation);
        
        boolean showAlertLogFromDate = false;
        try {
            // The version call sits in its own try, so any failure there is only logged and the
            // page still renders.
            emdClient.getAgentVersion(); 
          
        } catch (Exception e) {
          logStackTrace(e);
        }
        
        boolean isAgentOldent = false;
        
        
        
        // check if there are any errors
        boolean isErrorPresent = _hasErrorOccurred(page, req);
        
        
        // Validation errors from doSearchAlertLog, as listed by _getListOfErrors, replace the
        // content with error data, and nothing is fetched.
        if (isErrorPresent) {
            ErrorUtil.getErrorData(results,
                                   req,
                                   _getListOfErrors(page),
                                   _getErrorDetails(page, req),
                                   "errorData",
                                   "errorOccurred");

        } else {
            ResourceBundle bundle = ResourceBundle.getBundle(DBMsg.class.getName(),clientLoc);
            
            
            // These attributes exist only when doSearchAlertLog ran in this request. Otherwise
            // both filters read as 0, meaning no date range.
            String bDateString =(String)req.getAttribute("beginDateFilter");
            String eDateString = (String)req.getAttribute("endDateFilter");
            
            String beginDateFilter = (bDateString == null) ? "0" : bDateString;
            String endDateFilter = (eDateString == null) ? "0" :eDateString;
            
            NumberFormat nfmt = NumberFormat.getInstance(clientLoc);
            
           
              // Without a date range, the description states the size requested: viewSize*55 for
              // the isEm2goApp case (2475 at the default 45) and 100000 otherwise. With either
              // filter set, date-range mode is switched on instead.
              if("0".equals(beginDateFilter)
                  &&
                  "0".equals(endDateFilter)){
                  if (EMServletUtil.isEm2goApp(req)) {
                    results.put("logContentDesc", MessageFormat.format(
                          bundle.getString("ALERTLOGCONTENT_DESC"),
                          nfmt.format(viewSize>=45 ? viewSize*55 : 2475)));
                  } else {
                    results.put("logContentDesc", MessageFormat.format(
                                bundle.getString("ALERTLOGCONTENT_DESC"),
                                nfmt.format(100000)));
                  }
              } else {
                  iFromTodayMode = true;
              }
            
          if (locateEMDException==null) {
              // retrieve content:
              try {

                  boolean stripGet = false;
        
                  MetricQuery query =
                        new MetricQuery(targetType,
                              targetName,
                              "alertLogContent");

                  // sizeToView matches the description above; below 45 it falls back to 2475, the
                  // value for 45.
                  if (EMServletUtil.isEm2goApp(req)) {
                    if(viewSize < 45){
                      query.addNVProperty(new NVProperty(
                            "sizeToView", "2475"));
                    } else {
                      query.addNVProperty(new NVProperty(
                            "sizeToView", 
                            String.valueOf((viewSize * 55))));
                        }
                   } else {
                    query.addNVProperty(new NVProperty(
                          "sizeToView", "100000"));
                   } 
                   if (showAlertLogFromDate){
                        query.addNVProperty(new NVProperty("startTime",beginDateFilter));
                        query.addNVProperty(new NVProperty("endTime",endDateFilter));
                   }

                  // The result must contain a column named alertLogContent. Without it a
                  // RuntimeException is thrown and handled by the catch below like any other fetch
                  // failure.
                  MetricResult metricResult = emdClient.getMetric(query, stripGet);
                  Vector cols = metricResult.getTypeHdr().getColTypes();
                  int numColumns = (cols!=null) ? cols.size() : 0;
                  int contentColumn = -1;

                  // extract key column info:
                  for (int i=0; i<numColumns; i++) {

                      ColType colType = (ColType) cols.elementAt(i);
                      String columnName = colType.getName();

                      if ("alertLogContent".equals(columnName))
                          contentColumn = i;
                  }

                  if ( (contentColumn==-1)) {
                      throw new RuntimeException(METRIC_COLUMN_NOT_FOUND);
                  }

                  // extract data from metric result:
                  Vector data = metricResult.getValueRows();
        
                  String content = null;
                  java.util.Date timestampValue = null;

        
                  // Only the first value row is read. An empty result throws here and ends in the
                  // same catch.
                  ValueRow valueRow = (ValueRow) data.elementAt(0);
        
                  if(valueRow != null){
                  content = valueRow.getValue(contentColumn);
              
            // check for error values:
            if (content==null) {

                    // A null value gets an error message only when no date range is set.
                    if(iFromTodayMode == false) {
                      results.put("logContent", ALERT_LOG_CONTENT_ERR04);
                    }                
            } else {
               content = content.trim();
                    
               boolean validContent = false;
                    
              
               // check if the content starts with an agent error code:
              if (content.trim().equals("")) {
                    results.put("logContent", ALERT_LOG_CONTENT_ERR05);
              } else {
                    // Agent errors arrive as text starting with one of three 25-character
                    // prefixes, and each maps to a fixed message followed by the rest of the text.
                    // Content of 25 characters or fewer is taken as log text.
                    if (content.length() >"em_alertLogViewerError01:".length()) {
                    String prefix = content.substring(0,25);
              
                    if ("em_alertLogViewerError01:".equals(prefix)) {
                      results.put("logContent", ALERT_LOG_CONTENT_ERR01 + content.substring(25));
                    } else if ("em_alertLogViewerError02:".equals(prefix)) {
                      results.put("logContent", ALERT_LOG_CONTENT_ERR02 + content.substring(25));
                    } else if ("em_alertLogViewerError03:".equals(prefix)) {
                      results.put("logContent", ALERT_LOG_CONTENT_ERR03 + content.substring(25));
                    } else {
                      validContent = true;
                    }
                    } else {
                validContent = true;
                    }
              }
                    
            // Only valid content is stored and counted. The count is taken after date filtering,
            // so it reflects the lines actually shown.
            if (validContent) {
                      
                // In date-range mode the text is narrowed locally using the Calendars that
                // doSearchAlertLog stored on the request.
                if(showAlertLogFromDate == false && iFromTodayMode){
                    content = AlertLogData.filterAlertLog(content, 
                        (Calendar)req.getAttribute("beginDateCal"), 
                        (Calendar)req.getAttribute("endDateCal"));
                }
                // determine content size - good chance that by now, cached content is
                // done w/ ...
                iNumLines = _countLines(content);
                      
                results.put("logContent", content);
                
              }
              
              }
              
            }

              } catch (Exception ex) {

                  logStackTrace(ex);
                  locateEMDException = ex;
              }
          }


          // log content format:
          String logLine;
        // A non-negative count means content was shown. Otherwise the error text appears, except
        // in date-range mode, where no match is reported as 0.
        if (iNumLines>=0)
            logLine = nfmt.format( iNumLines );
        else
        {
            if(iFromTodayMode == false){
                logLine = bundle.getString("ALERTLOGCONTENT_ERROR");
            } else {
                logLine = nfmt.format( 0 );
            }
        }
          results.put("logContentLines", logLine);
        }
          // Both the date tip and the date-range inputs are bound even on the error path, so the
          // date form keeps rendering.
          results.put("dateTip", _getDateTip( clientLoc ));
          _bindAlertLogContent( rc, results );
        
          return results;
    }

    /**
     * A missing or non-Boolean flag is treated as not initialized.
     */
    private static boolean _isCacheInitialized(DataObject cache) {

        Boolean result = Boolean.FALSE;

        Object lookup = cache.selectValue(null, CACHE_INITIALIZED);

        if (lookup instanceof Boolean) {
            result = (Boolean) lookup;
        }

        return result.booleanValue();
    }


    /**
     * Key of the Boolean that says whether the cached row list is current; false makes
     * _populateTablePageCache fetch again.
     */
    public static final String CACHE_INITIALIZED="cacheInitialized";





    /**
     * If current key value has been cleared,
     * then remove it from cache, because it will not be valid any longer
     *
     * @param cache DictionaryData
     * @param key String
     */
    private static void _clearKeyValueInCache(DictionaryData cache,
                                              String key) {
        // Blanks the cached keyValue when it equals the key just cleared. Other values and empty
        // values are left as they are.
        String currentKeyValue = (String) cache.selectValue(null,"keyValue");

        if (currentKeyValue!=null && currentKeyValue.length()>0) {
            if (currentKeyValue.equals(key)) {
                cache.put("keyValue","");
            }
        }
    }
    
    /**
     * Re-adjusts view so that selected item is shown. Careful, this re-positions
     * start of view to start of respective block.
     */
     private static void _locateSelectedEntry(DictionaryData cache, String key) {
         
       // Moves the grid to the block holding the first entry whose keyValue equals key. For
       // example, with a block size of 10 and minimum value 1, a match at position 23 is in block
       // 2. That gives start index 21, list offset 20 and grid value 21.
       if (key!=null && key.length()!=0) {
           Object listValue = cache.selectValue(null, "row");
           if (listValue instanceof GenDataObjectList) {
               GenDataObjectList list = (GenDataObjectList) listValue;
               
               int numElems = list.getMax();
               
               // find item:
               for (int i=0; i<numElems; i++) {
                   // careful: item might not be mutable!!
                   DictionaryData item = (DictionaryData) list.getItem(i);

                   // Only the first match moves the view, and a null item is skipped.
                   if ( (item != null)
                       // make sure comparison works if stored value is null
                       && ( key.equals( (String) item.selectValue(null, "keyValue") ) ) ) {

                       // determine position of affected block:
                       int blockSize = AlertLogConstants.ALERT_ENTRIES_BLOCKSIZE.intValue();

                       int blockIndex = i / blockSize;

                       // start offset is based of "+1" - block index (0) -->
                       // start index == 1
                       int startIndex = AlertLogConstants.ALERT_ENTRIES_MINVALUE.intValue() +
                                        (blockIndex*blockSize);

                       list.setStart(startIndex-1);

                       cache.put("value",""+startIndex);

                       break;
                   }
               }
           }
       }
     }


    /**
     * Returns the cached row list after making sure it is populated. It returns null when
     * population left the cache uninitialized, as after a failed fetch.
     */
    private static GenDataObjectList _getEntriesViaCache(BajaContext context, Page page) {

        GenDataObjectList entries = null;
        

        DataObject cache =
              _populateTablePageCache(context, page);

        if (_isCacheInitialized(cache)) {

            Object fromCache = cache.selectValue(null, "row");

            if (fromCache instanceof GenDataObjectList) {
                entries = (GenDataObjectList) fromCache;
            }
        }

      return entries;
    }

    /**
     * Counts lines as non-empty tokens between newlines, so blank lines are not counted: a,
     * newline, newline, b, newline gives 2.
     */
    private static long _countLines(String content) {

        StringTokenizer tokenizer =
              new StringTokenizer(content, "\n");

        return tokenizer.countTokens();
    }


    /**
     * Fills the session table cache when it is not initialized or when the page carries a keyValue
     * to locate. It resolves the show-all flag, runs one of four queries chosen by interval and
     * flag, and turns each row into an entry through composeItem. It then stores the list, bounds
     * and links, plus the column headers and sort order on first use. Without a refetch, the cache
     * is returned unchanged.
     */
    private static DataObject _populateTablePageCache(
          BajaContext context,
          Page page) {

        // get page cache:
        DictionaryData cache = _getTablePageCache(context, page);

        // retrieve parameters:

        boolean initialized = false;
        boolean refresh = false;

        GenDataObjectList entries = null;

        String keyValue = page.getProperty("keyValue");


        HttpServletRequest req = context.getServletRequest();

        // The request attribute, set by doFilterAlerts or doRefresh in this request, outranks the
        // cached flag.
        Boolean showAll = (Boolean) req.getAttribute(SHOWALL_KEY);


        // check conditions for refresh - later, if time interval has changed!
        initialized = (Boolean) cache.selectValue(null, CACHE_INITIALIZED);
        // A non-empty keyValue page property forces a refetch every time, so the entry it names
        // can be found and highlighted.
        refresh = (!initialized) || (keyValue!=null && keyValue.length()>0);

        // refresh or force refresh?
        // re-populate cache, if necessary:
        if (refresh) {


            // retrieve target parameters:
            String targetName = page.getProperty("target");
            String targetType = page.getProperty("type");

            // track show all (or not) and its value:
            boolean showAllAlerts = SHOW_ALL_DEFAULT;

            if (showAll!=null) {
                showAllAlerts = showAll.booleanValue();
                cache.put(SHOWALL_KEY, showAll);
            } else {

                /* check if there is info about show-all param from previous cache,
                 * otherwise default to show-all-mode
                 */
                Boolean showAllBoolean = (Boolean) cache.selectValue(
                      null,
                      SHOWALL_KEY );

                if (showAllBoolean==null) {
                    cache.put( SHOWALL_KEY, new Boolean(SHOW_ALL_DEFAULT) );
                } else {
                    showAllAlerts = showAllBoolean.booleanValue();
                }
            }

            boolean locateNewItem =
                  (
                  keyValue!=null
                  && keyValue.length()>0);


            // A fresh list replaces the cached one on every refetch. Its start is the minimum
            // value minus 1, which is the first block.
            entries = new GenDataObjectList(true,
                                                   ALERT_ENTRIES_BLOCKSIZE.intValue());

            // just set start, don't bother about adding items: quick and dirty hack!
            entries.setStart(ALERT_ENTRIES_MINVALUE.intValue()-1);

            Connection conn = null;
            PreparedStatement stmt = null;
            ResultSet rs = null;
            boolean fetchFailed = false;
            ConnectionService connSvc =
                  (ConnectionService) ServiceUtil.getService
                  (context, ConnectionService.class.getName());

            try {
                conn = connSvc.getConnection(context.getServletRequest());

                String timeInterval = _getCachedRefreshChoice(context, page).
                      getSelectedInterval();

                // Interval all uses the all-entries queries bound to target name and type. Any
                // other interval is passed as the third parameter of the recent-entries queries.
                // In both cases the show-all flag picks between the all and open-only variants.
                if ("all".equals(timeInterval)) {

                    String stmtText = null;

                    // retrieve all alert log entries:
                    if (!showAllAlerts) {
                        stmtText = getAllOpenAlertLogEntries();
                    } else {
                        stmtText = getAllAlertLogEntries();
                    }

                    stmt = conn.prepareStatement(stmtText);
                    stmt.setString(1, targetName);
                    stmt.setString(2, targetType);

                } else {

                    // retrieve only the applicable interval:
                    String stmtText = null;

                    if (!showAllAlerts) {
                        stmtText = getRecentOpenAlertLogEntries();
                    } else {
                        stmtText = getRecentAlertLogEntries();
                    }
                    stmt = conn.prepareStatement(stmtText);

                    stmt.setString(1, targetName);
                    stmt.setString(2, targetType);
                    stmt.setString(3, timeInterval);
                }

                // Both loops read the same columns: 1 first-seen time, 2 line number, 3 category,
                // 4 message, 5 trace file, 6 severity, 7 collection time as text, 8 trigger time,
                // 9 key value. composeItem takes severity before trace file. When locating, the
                // row whose key equals keyValue is built highlighted.
                boolean selectElem = false;
                if (locateNewItem) {
                    rs = stmt.executeQuery();

                    while (rs.next()) {
                        // select item, if the next record was the selected item
                        try {
                            String selectedKeyValue = rs.getString(9);

                            selectElem = false;

                            if (selectedKeyValue!=null && selectedKeyValue.length()>0) {

                                selectElem = keyValue.equals(selectedKeyValue);
                            }

                            entries.addItem( composeItem(rs.getTimestamp(1),
                                                         rs.getString(2),
                                                         rs.getString(3),
                                                         rs.getString(4),
                                                         rs.getInt(6),
                                                         rs.getString(5),
                                                         rs.getString(7),
                                                         rs.getTimestamp(8),
                                                         selectedKeyValue,
                                                         selectElem, context) );
                        } catch (Throwable ex) {
                            // A row that fails to convert is logged and left out, and the rest of
                            // the result is still read.
                            if(s_log.isEnabledFor(Priority.ERROR))
                            {
                                s_log.error(ex.getMessage());
                            }
                        }

                    }

                } else {

                    rs = stmt.executeQuery();

                    while (rs.next()) {

                        try {
                            String key = rs.getString(9);

                            selectElem = false;

                            entries.addItem( composeItem(rs.getTimestamp(1),
                                                         rs.getString(2),
                                                         rs.getString(3),
                                                         rs.getString(4),
                                                         rs.getInt(6),
                                                         rs.getString(5),
                                                         rs.getString(7),
                                                         rs.getTimestamp(8),
                                                         key,
                                                         selectElem, context) );
                        } catch (Throwable ex) {
                            if(s_log.isEnabledFor(Priority.ERROR))
                            {
                                s_log.error(ex.getMessage());
                            }
                        }
                    }
                }

            } catch (SQLException sqlEx) {

                if(s_log.isEnabledFor(Priority.ERROR))
                {
                    s_log.error(sqlEx.getMessage());
                }

                // report the failure, so that an empty table is not taken for no entries:
                fetchFailed = true;
                cache.put(SHOWRESULT_KEY, Boolean.TRUE.toString());
                cache.put(RESULTSTATUS_KEY, "error");
                cache.put(RESULTMESSAGE_KEY, String.valueOf(sqlEx.getLocalizedMessage()));

            } finally {

                // This runs even after an SQLException. The cache then holds whatever rows were
                // read before the failure, possibly none; it is not marked as initialized below,
                // so the next request fetches the entries again.
                JDBCUtil.close(conn,stmt,rs);
                // hasLogEntries and maxValue drive the table's empty state and grid range, and
                // note is emptied on every refetch.
                if (entries.getLength()==0) {
                    cache.put("hasLogEntries", "false");
                } else {
                    cache.put("hasLogEntries", "true");
                }

                cache.put("row", entries);

                int maxValue = entries.getMax();
                cache.put("maxValue", new Integer(maxValue).toString());

                // reset note data as well - does not scale and is not updated properly anyway...
                cache.put("note", "");
            }


            // generate refresh link:
            ArrayMap paramMap = new ArrayMap(5, 5);
            // Both links carry target, type and the doLoad event, so the content page and the
            // thresholds page open through their load handlers.
            paramMap.put("target", targetName);
            paramMap.put("type", targetType);

            ArrayMap parameter = new ArrayMap(1);

            parameter.put("event",
                          "doLoad");

            // create a destination using the callback event based on the parameters
            // given
            cache.put(
                  "alertLogContentDest",
                  PageUtil.getDestination(
                   BajaUtil.getServletContextPath(context, "database/monitoring/alertLogContent"),
                   paramMap,
                   parameter));


            cache.put("editMetricThresholdsDest",
                      PageUtil.getDestination(
                        BajaUtil.getServletContextPath(context, "monitoring/editMetricThresholds"),
                        paramMap, parameter));

            // define column headers, if empty:
            if (cache.selectValue(null, "column") == null) {
                // Column headers and the initial sort are set only while the cache has no column
                // data, so a later refetch keeps the earlier column data.
                entries.setColumnInfo( getColumnInfo(req) );

                cache.put("column", entries.getColumnData());

                // sort entries, if requested:
                // cached-sort-bug workarounds:
                String sortValue = page.getProperty("value");
                String sortState = page.getProperty("state");
                if (sortValue != null) {
                    // The sort direction is the inverse of the state string. State ascending
                    // passes false; descending or any other non-blank text passes true; a blank or
                    // missing state uses the one-argument sort. A non-numeric value gives column
                    // -1.
                    int columnIndex = getSortColumn(sortValue);
                    boolean ascending =
                          !getAscending(sortState);

                    // sort, based on sort order:
                    if (sortState !=null && !"".equals(sortState.trim()) ) {
                        entries.sort(columnIndex, ascending);
                    } else {
                        entries.sort(columnIndex);
                    }

                } else {
                    // set default sorting by timestamp metric:
                    entries.setSortState(TIME_COLUMN, false);
                }
            }

            /*
             * reset alert log grid view, so that respectively selected item
             * will be shown:
             */
            if (locateNewItem) {
                // Locating runs after sorting, so the block found matches the final order.
                _locateSelectedEntry( cache, keyValue );
            }

            // mark cache as initialized, unless the entries could not be read:
            cache.put(CACHE_INITIALIZED, fetchFailed ? Boolean.FALSE : Boolean.TRUE);
        }

        return cache;
    }

    /**
     * Populates the cache as above and adds a link to the alert log configuration page carrying
     * target, type and the doLoad event. The link is rebuilt on every call.
     */
    private static DataObject _populateTablePageCache(
                RenderingContext rc){
      BajaContext context = BajaRenderingContext.getBajaContext(rc);
      Page page = BajaRenderingContext.getPage(rc);
      DictionaryData cache = (DictionaryData) _populateTablePageCache(context, page);

      // link to the alert log configuration page:
      HashMap params = new HashMap();
      params.put("target", page.getProperty("target"));
      params.put("type", page.getProperty("type"));
      params.put("event", "doLoad");

      cache.put("alertLogConfigDest",
                URLGenerator.create("database/instance/alertlog").getURL(
                      ServletRenderingContext.getServletContext(rc),
                      context.getServletRequest(),
                      params));
        
        return cache;
    }


    /**
     * Looks up the session cache for this page, target, type and interval. When it is absent, a
     * default one is created and registered: block size and bounds from AlertLogConstants,
     * position at the minimum value, and not initialized. Lookup errors are swallowed, so without
     * a CacheManager a new, unregistered dictionary is returned.
     */
    private static DictionaryData _getTablePageCache(BajaContext context, Page page) {

        DictionaryData template = null;

        CacheManager cacheMgr = null;
        HttpSession session = null;
        try {
            cacheMgr =
                  (CacheManager) ServiceUtil.getService(context,
                  CacheManager.class.getName());

            session = context.getServletRequest().getSession();

            template =
                  (DictionaryData) cacheMgr.getCachedObject(session,
                  _getPageCacheKey(page));

        } catch (Exception ex) {
            // we don't handle this at all ...

        } finally {

            // initialize dictionary, if necessary:
            if (template == null) {

                template = new DictionaryData();

                template.put( "blockSize", ALERT_ENTRIES_BLOCKSIZE.toString());
                template.put( "minValue", ALERT_ENTRIES_MINVALUE.toString());
                template.put( "value", ALERT_ENTRIES_MINVALUE.toString());

                template.put( CACHE_INITIALIZED , Boolean.FALSE);

                if (cacheMgr!=null) {
                    cacheMgr.setCachedObject(session,
                                             _getPageCacheKey(page),
                                             template);
                }
            }
        }

        return template;
    }

    /**
     * Only marks the cache stale; the rows stay until the next population replaces them.
     */
    private static void _resetCachedEntries(
          BajaContext context,
          Page page) {

        DictionaryData cache = _getTablePageCache(context,
              page);

        cache.put(CACHE_INITIALIZED, Boolean.FALSE);
    }

    /**
     * As a side effect, a missing or empty timeInterval property is set to all on the page, so the
     * first call fixes the interval that later calls see. The key joins page name, target, type
     * and interval with a question mark.
     */
    private static String _getPageCacheKey(Page page) {

        String timeInterval = page.getProperty("timeInterval");

        // default time interval: ALL
        if (timeInterval == null || timeInterval.length() == 0) {
            timeInterval = "all";
            page.setProperty("timeInterval", timeInterval);
        }

        return page.getName() + "?" +
              page.getProperty("target") + "?" +
              page.getProperty("type") + "?" +
              timeInterval ;
    }

    /**
     * The interval choice is keyed by page name and target only, so all intervals and types share
     * one choice.
     */
    private static String _getChoiceCacheKey(Page page) {

        return page.getName() + "?" +
              "timeContexts" + "?" +
              page.getProperty("target");
    }


    /**
     * Builds one table entry. The message is split on ~ into display lines, each given the row's
     * style class. The category is mapped to a localized label, with unknown categories falling
     * back to the generic one. The raw category is kept as metric_column for doClearSelected.
     */
    public static DataObject composeItem(Timestamp firstSeen,
                                         String lineNo,
                                         String category,
                                         String messageValue,
                                         int severity,
                                         String traceFile,
                                         String collection_timestamp,
                                         Timestamp triggeredTimestamp,
                                         String keyValue,
                                         boolean selected,
                                         BajaContext context) {



        DictionaryData results = new DictionaryData();


        ListDataObjectList list = new ListDataObjectList();

        // StringTokenizer never yields empty tokens, so a~~b gives two lines, a and b.
        StringTokenizer st = new StringTokenizer(messageValue, "~");
         String line = null;

         while (st.hasMoreTokens()) {

             line = st.nextToken();

             if (line != null && line.length() > 0) {
                 DictionaryData lineData = new DictionaryData(
                       "lineContent", line);

                 if (selected) {
                     lineData.put(STYLECLASS_KEY, HIGHLIGHT_STYLE_CLASS);
                 } else {
                     lineData.put(STYLECLASS_KEY, DEFAULT_STYLE_CLASS);
                 }           

                 list.addItem( lineData );
             }
         }

        results.put("alertLogEntry", list);

        results.put("lineNumber", lineNo);

        // set locale dependent tstamp value:
        if (firstSeen != null) {
            // The raw Timestamp is kept beside the formatted text because the time column sorts on
            // timestamp_date. A null time leaves only an empty display string, with no sort key.
            results.put("timestamp_date", firstSeen);
            results.put("timestamp", NLSUtil.getFormattedDate(context,firstSeen));
        } else {
            results.put("timestamp", "");
        }

        String metricData = null;
        if ("archiveHungErrStack".equals(category)) {
            metricData = "ALERTLOG_ENTRIES_ARCHIVEHUNGCATEGORY";
        } else if ("blockCorruptErrStack".equals(category)) {
            metricData = "ALERTLOG_ENTRIES_BLOCKCORRUPTCATEGORY";
        } else if ("sessTerminateErrStack".equals(category)) {
            metricData = "ALERTLOG_ENTRIES_SESSTERMINATECATEGORY";
        } else if ("mediaFailureErrStack".equals(category)) {
            metricData = "ALERTLOG_ENTRIES_MEDIAFAILURECATEGORY";
        } else {
            metricData = "ALERTLOG_ENTRIES_GENERICCATEGORY";
        }
        HttpServletRequest req = context.getServletRequest();
        results.put("category",
                    NLSUtil.getBundle(DBMsg.class.getName(),req).
              getString (metricData));

        _setSeverity( context, results,
                                severity);

        // A trace file name of one character or fewer counts as no trace file.
        if (traceFile!=null && traceFile.length()>1) {
            results.put("hasTraceFile", Boolean.TRUE.toString());
            results.put("traceFileName", traceFile);

        } else {
            results.put("hasTraceFile", "false");
        }

        // key_value feeds the repository calls in doClearSelected, while keyValue is what
        // _locateSelectedEntry compares. Both hold the same value.
        results.put("key_value", keyValue);
        /*
         * No need to spend extra resources on locale dependent reformatting -
         * data does only get used for back-end identification:
         */
        results.put("collection_timestamp", collection_timestamp);

        // trigger timestamp:
        /*
         * Set locale dependent tstamp value:
         * Note that cached timestamp refers to collection time, not trigger time:
         * we need to set trigger time instead!
         */
        if (triggeredTimestamp != null) {
            results.put("triggered_timestamp_date", triggeredTimestamp);
            results.put("triggered_timestamp", NLSUtil.getFormattedDate(context,triggeredTimestamp));
        } else {
            results.put("triggered_timestamp", "");
        }

        results.put("keyValue", keyValue);


        if (selected) {
            results.put(STYLECLASS_KEY, HIGHLIGHT_STYLE_CLASS);
        } else {
            results.put(STYLECLASS_KEY, DEFAULT_STYLE_CLASS);
        }
        
        // store metric column name of this item, like archiver hung, block corruption, session termination etc
        results.put("metric_column", category);

        return results;
    }

    /**
     * Uses category genericErrStack, so the generic category label applies.
     */
    public static DataObject composeItem(Timestamp firstSeen,
                                         String lineNo,
                                         String messageValue,
                                         int severity,
                                         String traceFile,
                                         String collection_timestamp,
                                         Timestamp triggeredTimestamp,
                                         String keyValue,
                                         boolean selected, 
                                         BajaContext context) {



        return composeItem(firstSeen, 
                           lineNo, 
                           "genericErrStack", 
                           messageValue, 
                           severity, 
                           traceFile, 
                           collection_timestamp, 
                           triggeredTimestamp, 
                           keyValue, 
                           selected, 
                           context);
    }

    /**
     * Minimal form: no trace file, empty collection time and key, no trigger time, and not
     * highlighted.
     */
    public static DataObject composeItem(Timestamp firstSeen,
                                         String lineNo,
                                         String messageValue,
                                         int severity, BajaContext context) {

        return composeItem(firstSeen, lineNo, messageValue, severity, null, "", null, "", false, context);
    }

    /**
     * Returns the session's interval choice for this page and target, creating it with the client
     * locale when it is absent or of another type. Unlike the table cache, a new choice is always
     * registered with the CacheManager, so the CacheManager must be obtainable.
     */
    private static AlertLogTimeContextChoice _getCachedRefreshChoice(BajaContext context, Page page) {
        CacheManager cacheMgr = null;
        Object cachedChoice = null;
        HttpSession session = null;

        HttpServletRequest req = null;
        try {
            cacheMgr =
                  (CacheManager) ServiceUtil.getService(context,
                  CacheManager.class.getName());

            req = context.getServletRequest();

            session = req.getSession();

            cachedChoice =
                  cacheMgr.getCachedObject(session,
                  _getChoiceCacheKey(page));

        } catch (Exception ex) {
            // we don't handle this at all ...

        } finally {

            // initialize choice, if necessary:
            if (!(cachedChoice instanceof AlertLogTimeContextChoice)) {

                AlertLogTimeContextChoice choice = new AlertLogTimeContextChoice(NLSUtil.getClientLocale(req));

                cacheMgr.setCachedObject(session, _getChoiceCacheKey(page), choice);

                cachedChoice = choice;

            }
        }

        return (AlertLogTimeContextChoice) cachedChoice;
    }

    /**
     * Binds the clear procedure's eight positional parameters: target name, type, the metric name
     * alertLog, the entry's metric column, its key value, the fixed number 2, a note from the
     * DBMsg bundle in the default locale, and an empty string. Parameters are cleared first
     * because the statement is reused per entry. Returns true unless the call throws.
     */
    private static boolean _clearSeverity(CallableStatement addClearMetricStmt, String targetName, String targetType, String keyValue, String metricColumnName) throws SQLException {
        String defaultComment = ResourceBundle.getBundle(DBMsg.class.getName()).getString("ALERTLOG_ENTRIES_CLEARNOTE");

        addClearMetricStmt.clearParameters();
        addClearMetricStmt.setString(1, targetName);
        addClearMetricStmt.setString(2, targetType);
        addClearMetricStmt.setString(3, "alertLog");
        addClearMetricStmt.setString(4, metricColumnName);
        addClearMetricStmt.setString(5, keyValue);
        addClearMetricStmt.setInt(6, 2);
        addClearMetricStmt.setString(7, defaultComment);
        addClearMetricStmt.setString(8, "");

        addClearMetricStmt.execute();

        return true;
    }
    
    /**
     * Binds the delete by placeholder number: 1 key value, 2 collection time text, 3 target name,
     * 4 type, 5 metric name alertLog. Returns whether at least one row was deleted, so a row that
     * is already gone counts as nothing purged.
     */
    private static boolean _purgeMetricData(PreparedStatement deleteMetricsStmt, String targetName, String targetType, String keyValue, String ts) throws SQLException {
        int recsDeleted = 0;
        deleteMetricsStmt.clearParameters();
        deleteMetricsStmt.setString(3, targetName);
        deleteMetricsStmt.setString(4, targetType);
        deleteMetricsStmt.setString(5, "alertLog");
        deleteMetricsStmt.setString(1, keyValue);
        deleteMetricsStmt.setString(2, ts);
        recsDeleted = deleteMetricsStmt.executeUpdate();
    return (recsDeleted > 0 ? true : false);
    }

    /**
     * Reads severityCode. Anything other than an Integer, including a missing value, reads as 15,
     * the cleared code, so such entries are never cleared again.
     */
    private static int _getSeverityValue(DataObject entry) {

        int value = 15;

        Object found = entry.selectValue(null, "severityCode");

        if (found instanceof Integer) {
            Integer castFound = (Integer) found;

            value = castFound.intValue();
        }

        return value;
    }


    /**
     * Keeps three fields in step: the Integer code used by the logic, its string form used by the
     * severity column's DoubleComparator, and the flag image. Code 25 is critical, 20 is warning,
     * and everything else, including the cleared 15, is OK.
     */
    private static void _setSeverity(BajaContext context,
                              DictionaryData entry,
                              int newSeverity)  {

            entry.put( "severityCode",
                       new Integer(newSeverity) );

            entry.put( "severityValue",
                       "" + newSeverity );

            if (newSeverity==25) {
                entry.put("severityFlag",
                          BajaUtil.getContextPath(context, CRITICAL_FLAG));
            } else if (newSeverity==20) {
                entry.put("severityFlag",
                          BajaUtil.getContextPath(context, WARNING_FLAG));
            } else {
                entry.put("severityFlag",
                          BajaUtil.getContextPath(context, OK_FLAG));
            }

    }


    /**
     * Reset any universal data in certain events in page cache.
     * In particular, make sure no "historic" results get displayed.
     * @param cache
     *
     */
    private static void _inAnyEvent(DictionaryData cache) {

        // showResult is stored as the string false, matching the string true that other paths
        // write.
        cache.put(SHOWRESULT_KEY, Boolean.FALSE.toString());
        cache.put(RESULTSTATUS_KEY, "");
        cache.put(RESULTMESSAGE_KEY, "");
    }


  /**
   * Returns -1 for a missing or non-numeric value.
   */
  private static int getSortColumn(String value) {
      int index = -1;

      try {
          index = Integer.parseInt(value);

      } catch (NumberFormatException ex) {
          ; // ignore
      }

      return index;
  }

  /**
   * True only for exactly ascending; callers invert the result before sorting.
   */
  private static boolean getAscending(String state) {

      boolean flag = false;

      if ("ascending".equals(state)) {
          flag = true;

      }

      return flag;
  }


    /**
     * Sorts the cached rows by the column and state from the event, returns to the first block,
     * and refreshes the grid and column data in the cache. It acts only on an initialized cache,
     * populating it first through _getEntriesViaCache.
     */
    public static EventResult doSort(BajaContext context, Page page,
                                     PageEvent pageEvent) throws Throwable {

        String propertyFile = null;
        PageUtil.decodePageProperties(page);
        HttpServletRequest req = context.getServletRequest();

        String action = pageEvent.getName();


        GenDataObjectList entries =
              _getEntriesViaCache(context, page);


        DictionaryData cache = _getTablePageCache(context, page);
        _inAnyEvent(cache);

        // just go on, if the cache is initialized - otherwise, the table does not exist
        if (_isCacheInitialized( cache )) {

            /*
             * cached-sort-bug workarounds:
             * - have to use page variables, rather than getParameter for new
             * session - putting sort instructions in cache, since "by name"
             * approach from jpageletcaching class breaks.
             */
            String sortValue = pageEvent.getParameter("value");
            String sortState = pageEvent.getParameter("state");

            if (cache != null) {
                int columnIndex = getSortColumn(sortValue);
                boolean ascending =
                      !getAscending(sortState);

                // sort, based on sort order:
                GenDataObjectList entry = (GenDataObjectList) cache.selectValue(null,
                      "row");
                if (sortState !=null && !"".equals(sortState.trim()) ) {
                    entry.sort(columnIndex, ascending);
                } else {
                    entry.sort(columnIndex);
                }
                // After a resort, the first block is shown, so the grid value written below
                // becomes 1.
                entry.setStart(0); //reset the start to show the first page

                int max = entry.getMax();
                // Grid values are rewritten only when the entries span more than one block; with
                // 120 entries, maxValue becomes 120.
                if (max > entry.getBlockSize()) {
                    // set grid data, assuming that the entries are sorted again:
                    cache.put("blockSize",
                              ALERT_ENTRIES_BLOCKSIZE.toString());
                    cache.put("minValue", "1");
                    cache.put("maxValue",
                              new StringBuffer().append(entry.getMax()).
                              append("").toString());
                    cache.put("value",
                              new StringBuffer().append(entry.getStart() + 1).
                              append("").toString());
                }
                // workaround: readd column data, otherwise those will get lost for some reason:
                if (entry.getColumnData()==null) {
                    // A list built by a later refetch gets no column info in
                    // _populateTablePageCache, so it is supplied here when missing.
                    entry.setColumnInfo( getColumnInfo(req) );
                }
                cache.put("column", entry.getColumnData());
            } else {
                // circumvent cache effects:
                page.setProperty("value", sortValue);
                page.setProperty("state", sortState);
            }
        }
      return new EventResult(page);
  }



    /**
     * Defines six columns in display order, with index 2 as the time column used for the default
     * sort. Severity sorts numerically on severityValue, category by name, and both time columns
     * by their raw Timestamps. The stack and line-number columns have no comparator.
     */
    private static ColumnInfo[] getColumnInfo(HttpServletRequest req) {

      ResourceBundle bundleDbMsg = 
        NLSUtil.getBundle(DBMsg.class.getName(), req);
        
      ResourceBundle bundleSDKMsg = 
         NLSUtil.getBundle(SDKUIMsg.class.getName(), req);

      ColumnInfo[] info = new ColumnInfo[6];

      info[0] = new ColumnInfo(bundleSDKMsg.getString("SEVERITY"),
                               new DoubleComparator("severityValue"),
                               false);

      info[1] = new ColumnInfo(
                   bundleDbMsg.getString(
                   "ALERTLOG_ENTRIES_CATEGORY"),
                   new NamedStringComparator("category"),
                   true);

     info[2] = new ColumnInfo(bundleSDKMsg.getString("TIME"),
                          new TimestampComparator(
                                "timestamp_date"),
                          true);


      info[3] = new ColumnInfo(
                   bundleDbMsg.getString(
                   "ALERTLOGENTRIES_STACK"),
                   null,
                   true);
      info[4] = new ColumnInfo(
                   bundleDbMsg.getString(
                   "ALERT_TRIGGERED"),
                   new TimestampComparator(
                   "triggered_timestamp_date"),
                   true);
      info[5] = new ColumnInfo(
                      bundleDbMsg.getString(
                      "ALERTLOGENTRIES_LINENUM"),
                      null,
                      true);
      return info;
    }

    /**
     * The tip shows today's date in the client's medium date style, the same style _parseDate
     * tries first.
     */
    private static String _getDateTip(Locale clientLoc) {

        ResourceBundle bundle = ResourceBundle.getBundle(SDKUIMsg.class.getName(), clientLoc);

        String pattern = bundle.getString("DATE_INPUT_TIP_CUSTOM");

        String format =
              DateFormat.getDateInstance(DateFormat.MEDIUM, clientLoc).format(new Date());

      return MessageFormat.format(pattern, format);
    }


    /**
     * Copies the eight date-range inputs from the content cache into the page data, so the form
     * shows what was last searched.
     */
    private static void _bindAlertLogContent(RenderingContext rc,
                                                   DictionaryData content) {

        DictionaryData cache = _getAlertLogContentPageCache(BajaRenderingContext.getBajaContext(rc),
                                                            BajaRenderingContext.getPage(rc));

            Object bDate = cache.selectValue(null, "bDate");
            Object bHour = cache.selectValue(null, "bHour");
            Object bMin = cache.selectValue(null, "bMin");
            Object bTime = cache.selectValue(null, "bTime");
            Object eDate = cache.selectValue(null, "eDate");
            Object eHour = cache.selectValue(null, "eHour");
            Object eMin = cache.selectValue(null, "eMin");
            Object eTime= cache.selectValue(null, "eTime");

            content.put("bDate", bDate);
            content.put("bHour", bHour);
            content.put("bMin", bMin);
            content.put("bTime", bTime);
            content.put("eDate", eDate);
            content.put("eHour", eHour);
            content.put("eMin", eMin);
            content.put("eTime", eTime);
    }


    /**
     * Handles a date-range search on the content page. Raw inputs are cached without validation so
     * they can be redisplayed. Parsable dates become Calendars and colon-separated filter strings,
     * which are left on the request, together with an end-before-begin flag, for getLogContent in
     * the same request.
     */
    public static EventResult doSearchAlertLog(BajaContext context, Page page,
                                               PageEvent pe) throws Throwable {

        String propertyFile = null;
        PageUtil.decodePageProperties(page);

        // retrieve browsing history cache:
        DictionaryData cache = _getAlertLogContentPageCache(context, page);

        // retrieve date values:
        String bDate = pe.getParameter("bDate");

        // Missing parameters become empty strings, so neither the cache nor the trim calls below
        // ever see null.
        if (bDate==null) {
            bDate = "";
        }

        String bHour = pe.getParameter("bHour");

        if (bHour==null) {
            bHour = "";
        }

        String bMin = pe.getParameter("bMin");

        if (bMin==null) {
            bMin = "";
        }

        String bTime = pe.getParameter("bTime");

        if (bTime==null) {
            bTime = "";
        }

        String eDate = pe.getParameter("eDate");

        if (eDate==null) {
            eDate = "";
        }

        String eHour = pe.getParameter("eHour");

        if (eHour==null) {
            eHour = "";
        }

        String eMin = pe.getParameter("eMin");

        if (eMin==null) {
            eMin = "";
        }

        String eTime = pe.getParameter("eTime");
        if (eTime==null) {
            eTime = "";
        }

        // do not validate - re-bind values:

        cache.put("bDate", bDate);
        cache.put("bHour", bHour);
        cache.put("bMin", bMin);
        cache.put("bTime", bTime);

        cache.put("eDate", eDate);
        cache.put("eHour", eHour);
        cache.put("eMin", eMin);
        cache.put("eTime", eTime);

        Calendar beginCal = null;
        Calendar endCal = null;
        HttpServletRequest req = context.getServletRequest();
        Locale clientLoc = req.getLocale();
        
  
        String beginDateFilter = "0";
        String endDateFilter = "0";
 
      // A begin time needs a date. An unparsable hour or minute falls back to 0.
      if(bDate.trim().length() > 0){
        int iHour = 0;
        int iMin = 0;
         
        
        if(bHour.trim().length() > 0) {
          try{iHour = Integer.parseInt(bHour);}
          catch(Exception e){iHour = 0;}
        }
        if(bMin.trim().length() > 0) {
          try{iMin = Integer.parseInt(bMin);}
          catch(Exception e){iMin = 0;}
        }

        beginCal = _getDate(bDate, iHour, iMin, bTime, clientLoc);

        if (beginCal !=null) {

            int minute = beginCal.get(Calendar.MINUTE);
            int hour = beginCal.get(Calendar.HOUR_OF_DAY);
            int day = beginCal.get(Calendar.DATE);
            int month = beginCal.get(Calendar.MONTH);
            int year = beginCal.get(Calendar.YEAR);
            // The filter format is 0:minute:hour:day:month:year with Calendar's zero-based month.
            // So 14:05 on day 3 of the fourth month gives 0:5:14:3:3 followed by the year.
            beginDateFilter = ""+0+":"+minute+":"+hour+":"+day+":"+
                                     month+":"+year;
        }
     }
     
      if(eDate.trim().length() > 0){
        int iHour = 0;
        int iMin = 0;
         
        
        if(eHour.trim().length() > 0) {
          try{iHour = Integer.parseInt(eHour);}
          catch(Exception e){iHour = 0;}
        }
        if(eMin.trim().length() > 0) {
          try{iMin = Integer.parseInt(eMin);}
          catch(Exception e){iMin = 0;}
        }

        endCal = _getDate(eDate, iHour, iMin, eTime, clientLoc);

        if (endCal !=null) {

            int minute = endCal.get(Calendar.MINUTE);
            int hour = endCal.get(Calendar.HOUR_OF_DAY);
            int day = endCal.get(Calendar.DATE);
            int month = endCal.get(Calendar.MONTH);
            int year = endCal.get(Calendar.YEAR);
            endDateFilter = ""+0+":"+minute+":"+hour+":"+day+":"+
                                     month+":"+year;
        }
      }

      // The order of the two dates is checked only when both parsed. The flag set here is the
      // attribute that _hasErrorOccurred looks for.
      if((endCal != null && beginCal != null) &&
          endCal.before(beginCal))
        req.setAttribute("endBeforeBeginErr", new Boolean(true));

        // A missing or unparsable date leaves its filter at 0. When both are 0, getLogContent
        // shows the whole content; otherwise filterAlertLog treats a null Calendar as an open
        // bound.
        req.setAttribute("beginDateFilter", beginDateFilter);
        req.setAttribute("endDateFilter", endDateFilter);
        req.setAttribute("beginDateCal",beginCal);
        req.setAttribute("endDateCal",endCal);
        
        EventResult eventResult = new EventResult(page);

        Help.setHelpTopic(context, "oemdba_consens_alert_log_contents_page");
        
        return eventResult;


    }

    /**
     * Tries the client's medium date style first, then MM-dd-yyyy. If both fail, the second
     * ParseException propagates.
     */
    private static java.util.Date _parseDate(String date, Locale clientLoc) throws ParseException {

        java.util.Date dateVal = null;

        try {

            dateVal = DateFormat.getDateInstance(DateFormat.MEDIUM, clientLoc).parse(date);

        } catch (ParseException ex) {

            // fallback:
            SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd-yyyy");

            dateVal = dateFormat.parse(date);
        }

        return dateVal;
    }




    /**
     * set up calendar object which we later use for comparison against
     * contents of alert log entries
     * @param date
     * @param hour
     * @param minute
     * @param meridiem
     * @param clientLoc
     * @return the calendar, or null if the date cannot be parsed
     */
    private static Calendar _getDate(String date, int hour, int minute,
                              String meridiem, Locale clientLoc) {

        // Returns null for a null or unparsable date; callers then leave the matching filter
        // unset.
        Calendar cal = null;
        if(date == null)
          return cal;

        java.util.Date dateVal = null;

        try {
            dateVal = _parseDate(date, clientLoc);

        } catch (ParseException ex) {

            dateVal = null;
        }

        if (dateVal != null) {
            cal = Calendar.getInstance();
            cal.setTime(dateVal);
        } else {
          return cal;
        }

        // Hours use the 12-hour field together with AM/PM, so 12 is turned into 0 first: 12 am
        // gives midnight, 12 pm gives noon, and 3 pm gives 15:00.
        if (hour==12) {
            hour = 0;
        }

        cal.set(Calendar.HOUR, hour);
        cal.set(Calendar.MINUTE, minute);

        int am_pm = Calendar.AM;
        // Only the exact lowercase pm selects PM; any other meridiem value means AM.
        if ("pm".equals(meridiem)) {
            am_pm = Calendar.PM;
        }

        cal.set(Calendar.AM_PM, am_pm);

        return cal;
    }

    /**
     * Lists the request attributes that mark validation errors. Only the content page has one;
     * other pages get null.
     */
    private static String[] _getListOfErrors(Page page) {
      String name = page.getName();

        String[] errors = null;

        if ("database/monitoring/alertLogContent".equals(name)) {

            errors = new String[] {
                "endBeforeBeginErr"
            };
        }

        return errors;
    }

    /**
     * Returns true as soon as one listed attribute is Boolean true; missing attributes do not
     * count.
     */
    private static boolean _hasErrorOccurred(Page page, HttpServletRequest req) {

        String[] errors = _getListOfErrors(page);

        boolean result = false;

        if (errors != null && errors.length != 0) {

            for (int i = 0; i < errors.length; i++) {

                Boolean errorOccurred =
                      (Boolean) req.getAttribute(errors[i]);

                if (errorOccurred !=null) {
                    boolean error = errorOccurred.booleanValue();

                    if (error) {
                        result = true;
                        break;
                    }
                }

            }
        }

        return result;
    }

    /**
     * Gives one ErrorData per name from _getListOfErrors: the end-date field with its message,
     * prompt and the anchor and field names the page uses.
     */
    private static ErrorData[] _getErrorDetails(Page page,
          HttpServletRequest req) {
      String name = page.getName();

        ErrorData[] errorDetails = null;

        if ("database/monitoring/alertLogContent".equals(name)) {

            ResourceBundle msgBundle = NLSUtil.getBundle(DBMsg.class.getName(), req);
          
          ResourceBundle sdkBundle =  NLSUtil.getBundle(SDKUIMsg.class.getName(), req);
          errorDetails =  new ErrorData[1];
          
            errorDetails[0] = new ErrorData(
            false,
            
                  sdkBundle.getString("END_DATE"),
                  msgBundle.getString(
                  "END_DATE_BEFORE_BEGIN"),
                  "edateAnchor",
                  "eDate",
                  "edateInlineMsg",
                  msgBundle.getString("END_DATE_BEFORE_BEGIN_PROMPT"),
                  "edateMsgType");
        }

        return errorDetails;
    }


    /**
     * Session cache of the date-range inputs, keyed by page, target and type. A new cache starts
     * with empty fields and am for both meridiems.
     */
    private static DictionaryData _getAlertLogContentPageCache(
          BajaContext context,
          Page page) {

        DictionaryData template = null;

        CacheManager cacheMgr = null;
        HttpSession session = null;
        try {
            cacheMgr =
                  (CacheManager) ServiceUtil.getService(context,
                  CacheManager.class.getName());

            session = context.getServletRequest().getSession();

            template =
                  (DictionaryData) cacheMgr.getCachedObject( session,
                  _getAlertLogContentCacheKey(page) );

        } catch (Exception ex) {
            // we don't handle this at all ...

        } finally {

            // initialize dictionary, if necessary:
            if (template == null) {

                template = new DictionaryData();

                template.put( "bDate", "");
                template.put( "bHour", "");
                template.put( "bMin", "");
                template.put( "bTime", "am");

                template.put( "eDate", "" );
                template.put( "eHour", "");
                template.put( "eMin", "");
                template.put( "eTime", "am");

                if (cacheMgr!=null) {
                    cacheMgr.setCachedObject(session,
                                             _getAlertLogContentCacheKey(page),
                                             template);
                }
            }
        }

        return template;
    }


    /*
     * Cache key used to store the date filter inputs of the alert log content page.
     */
    private static String _getAlertLogContentCacheKey(Page page) {
        return page.getName() + "?" +
              page.getProperty("target") + "?" +
              page.getProperty("type");
    }

    /**
     * Parses a timestamp line made of day name, month name, day, time and year, using the JVM
     * default locale. DateFormat.parse reads from the start of the text, so trailing text after
     * the timestamp is ignored. Failures give null, so ordinary lines are not treated as
     * timestamps.
     */
    private static Date parseDate(String dateString) {
      SimpleDateFormat sdf = new SimpleDateFormat("EEE MMM d HH:mm:ss yyyy") ;
      Date dRet = null;
      try {
        dRet = sdf.parse(dateString);
      } catch(Exception e) {        
      }
        return dRet;
    }

    /**
     * Keeps the lines from the first timestamp inside begin to end onward, and stops at a
     * timestamp later than end. Lines between timestamps follow the timestamp before them, and a
     * null bound becomes 0, meaning open. Example: with begin 10:00, end 11:00 and timestamps at
     * 09:30, 10:15 and 11:30, only the 10:15 line and the lines after it up to 11:30 are returned.
     */
    private static String filterAlertLog(String in, Calendar beginCal, Calendar endCal){

        StringBuffer sb = new StringBuffer(in);
      
        StringBuffer sb_ret = new StringBuffer();

        int nextNewLine = 0;
        int lastIndex = 0;
        long sbLen = sb.length();
      long startCalTime = 0;
      if(beginCal != null){
        java.util.Date startDate = beginCal.getTime();
        if(startDate != null)
          startCalTime = startDate.getTime();
      }
      long endCalTime = 0;
      if(endCal != null){
        java.util.Date endDate = endCal.getTime();
        if(endDate != null)
          endCalTime = endDate.getTime();
      }
      String entry = null;
      boolean hitRange = false;
      boolean higherTime = false;

        do{
        nextNewLine = sb.indexOf("\n", lastIndex);
        if (nextNewLine != -1) {
          entry = sb.substring(lastIndex, nextNewLine + 1);

          if(entry != null){
            Date entryDate = null;
            try{
              // With no end bound, lines are no longer parsed once the range is hit, since
              // everything after it is kept.
              if(hitRange == false || endCalTime != 0) {
                entryDate = AlertLogData.parseDate(entry.trim());
                if(entryDate != null){
                  long entryTime = entryDate.getTime();
                  if(entryTime >= startCalTime && (entryTime <= endCalTime || endCalTime == 0)){
                    hitRange = true;
                  } else if(entryTime > endCalTime && endCalTime != 0)
                  {
                    higherTime = true;
                    // Leaving with higherTime set also skips the handling of the text after the
                    // last newline below.
                    lastIndex = nextNewLine + 1;
                    break;
                  }
                }
              }
              if(hitRange == true)
                sb_ret.append(entry);
            } finally {
              if(entryDate == null){
              }
            }
          }

          lastIndex = nextNewLine + 1;
        }
      } while (nextNewLine != -1 && (lastIndex<sbLen));

      // The text after the last newline is handled the same way, but only when at least two
      // characters remain. An out-of-range time there just keeps it from being added.
      if(higherTime == false && (lastIndex<sbLen - 1)){
        entry = sb.substring(lastIndex);
        if(entry != null){
          Date entryDate = null;
          try{
            if(hitRange == false || endCalTime != 0) {
              entryDate = AlertLogData.parseDate(entry.trim());
              if(entryDate != null){
                long entryTime = entryDate.getTime();
                if(entryTime >= startCalTime && (entryTime <= endCalTime || endCalTime == 0)){
                  hitRange = true;
                } else if(entryTime > endCalTime && endCalTime != 0)
                {
                  hitRange = false;
                }
              }
            }
            if(hitRange == true)
              sb_ret.append(entry);
          } finally {
            if(entryDate == null){
            }
          }
        }
      }
      
        return sb_ret.toString();
    }
}
