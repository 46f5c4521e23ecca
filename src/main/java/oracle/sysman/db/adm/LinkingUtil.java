/*
 * Builds the query-string URLs that link one database console page to another, as plain strings
 * for pages to emit. Nearly every public method starts from _instancePage or _page, which join the
 * context path with a page path and add event, target and type; it then appends its page-specific
 * parameters through _add and returns the buffer as a string. _add keeps the query well formed by
 * looking for an existing '?', so parameters can be appended in any number, and appending to an
 * already finished URL also works, as the wait and aggregation overloads do. The class holds no
 * mutable state, so its methods can be called in any order. getObjectURL is the one path that
 * instead resolves its page through a DBObjectDescriptor and leaves query assembly to
 * URLUtil.getURL.
 */
package oracle.sysman.db.adm;

import java.util.HashMap;

import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.adm.DBObjectDescriptor;
import oracle.sysman.emo.adm.DBObjectDescriptors;
import oracle.sysman.emo.perf.hist.Interval;

/**
 * LinkingUtil - builds the deep URLs between the database console pages
 * (performance, sessions, SQL, waits, consumers, snapshots, tuning).
 * Every URL is the application context path, the console servlet path
 * and the page path, followed by the event, the target name and type and
 * the page's own parameters. Parameters whose value is null are left out;
 * values are URL-encoded.
 */
public class LinkingUtil
{
  /** Path of the console servlet below the application context. */
  public static final String CONSOLE = "/console";
  /** Path of the database instance pages below the context path. */
  public static final String INSTANCE = CONSOLE + "/database/instance/";

  /**
   * refreshChoice value for the real-time, manually refreshed view; getSQLDetailsURL10g falls back
   * to it when no refresh choice is given.
   */
  public static final String REALTIME_MANUAL = "RT_MAN";
  /**
   * refreshChoice value for the historical view over a chosen time window; the historical builders
   * always send it, and getRTSQLDetailsURLPre10g refuses to pass it on.
   */
  public static final String HISTORICAL = "HIST_CUST";

  // ---------------------------------------------------------------------
  // URL building helpers
  // ---------------------------------------------------------------------

  /**
   * Appends name=value to the URL, with "?" for the first parameter and
   * "&" for the others. A null value is skipped.
   */
  private static void _add(StringBuffer url, String name, String value)
  {
    // Only null is skipped: an empty string is still appended, e.g. name "sql_id" and value ""
    // give "sql_id=", which is why some callers test length() themselves before calling.
    if (value == null)
      return;
    // Scans the whole buffer built so far, so a '?' in the context path or in a caller-supplied
    // path also makes the first parameter start with '&'; e.g. "/c/x" then event doLoad gives
    // "/c/x?event=doLoad", and a following target t1 gives "&target=t1".
    url.append((url.toString().indexOf('?') < 0) ? '?' : '&');
    // Only the value goes through URLUtil.encode; the name is appended as given, so names must
    // already be safe in a query string.
    url.append(name).append('=').append(URLUtil.encode(value));
  }

  /**
   * contextPath + /console/database/instance/page with the event, target
   * and type parameters.
   */
  private static StringBuffer _instancePage(String contextPath, String page, String event,
                                            String target, String type)
  {
    // A new buffer per call, so URLs built by different callers never share state.
    StringBuffer url = new StringBuffer();
    // A null context path yields a URL that starts with "/console", relative to the server root.
    if (contextPath != null)
      url.append(contextPath);
    // INSTANCE ends with '/', so page must be a bare page name with no leading slash, e.g.
    // "sitemap" gives "/console/database/instance/sitemap".
    url.append(INSTANCE).append(page);
    // The fixed order event, target, type puts event first, so it is the parameter that receives
    // the '?' whenever the path has none and event is not null.
    _add(url, "event", event);
    _add(url, "target", target);
    _add(url, "type", type);
    return url;
  }

  /** contextPath + path (a path below the context, e.g. /console/...). */
  private static StringBuffer _page(String contextPath, String path, String event,
                                    String target, String type)
  {
    // Unlike _instancePage, the whole path below the context comes from the caller, which lets
    // em2go and caller-chosen pages share the same query building.
    StringBuffer url = new StringBuffer();
    if (contextPath != null)
      url.append(contextPath);
    // path is appended as is; if it already carries a query, _add continues it with '&'.
    url.append(path);
    _add(url, "event", event);
    _add(url, "target", target);
    _add(url, "type", type);
    return url;
  }

  /**
   * Turns a primitive long into a string that is never null, so every long parameter passed
   * through it always appears in the URL, a zero included (e.g. leftEdge 0 gives "leftEdge=0").
   */
  private static String _str(long value)
  {
    return Long.toString(value);
  }

  /**
   * Gives the start (start true) or end time of the interval as milliseconds since the epoch, in
   * decimal, or null when there is nothing to send.
   */
  private static String _str(Interval interval, boolean start)
  {
    // A null interval gives null, so callers' timestamp parameters are then dropped by _add rather
    // than sent empty.
    if (interval == null)
      return null;
    // getStartTime and getEndTime are read as java.sql.Timestamp values; either can be null
    // independently of the other.
    java.sql.Timestamp t = start ? interval.getStartTime() : interval.getEndTime();
    // getTime() keeps only millisecond precision, so finer timestamp digits are not carried in the
    // URL.
    return (t == null) ? null : Long.toString(t.getTime());
  }

  // ---------------------------------------------------------------------
  // Home and instance activity
  // ---------------------------------------------------------------------

  /**
   * The instance home page; pageNum selects its tab (1 home, 2 performance,
   * 3 administration, 4 maintenance).
   */
  public static String getHomepageURL(int pageNum, String contextPath, String target,
                                      String type)
  {
    // The page is the instance "sitemap" loaded with doLoad; e.g. pageNum 2 with context "/c",
    // target t1 and type t2 gives
    // "/c/console/database/instance/sitemap?event=doLoad&target=t1&type=t2&pageNum=2" (values
    // before encoding).
    StringBuffer url = _instancePage(contextPath, "sitemap", "doLoad", target, type);
    // pageNum is an int, so it is always present; any value, including 0 or a negative number, is
    // sent unchanged without a range check.
    _add(url, "pageNum", String.valueOf(pageNum));
    return url.toString();
  }

  /**
   * The metric detail page of one metric column of the target (the last
   * day of values).
   */
  public static String getMetricDetailURL(String contextPath, String metric,
                                          String metricColumn, String target, String type)
  {
    // The metric page lies outside the instance folder, hence the full path through _page instead
    // of _instancePage.
    StringBuffer url = _page(contextPath, CONSOLE + "/database/monitoring/metricDetail",
                             "doLoad", target, type);
    _add(url, "metric", metric);
    _add(url, "metricColumn", metricColumn);
    // The page type is fixed to "byDay"; callers cannot ask for another range through this method.
    _add(url, "pageType", "byDay");
    return url.toString();
  }

  /**
   * The instance activity page in its default view: only event doLoad, target and type, no refresh
   * choice.
   */
  public static String getInstanceActivityDefaultURL(String contextPath, String target,
                                                     String type)
  {
    // Leaves the view to the page's own defaults, in contrast to the historical variant below that
    // forces HIST_CUST.
    return _instancePage(contextPath, "instanceActivity", "doLoad", target, type).toString();
  }

  /**
   * Same page as getInstanceActivityDefaultURL, but opened on the historical view.
   */
  public static String getInstanceActivityHistoricalURL(String contextPath, String target,
                                                        String type)
  {
    StringBuffer url = _instancePage(contextPath, "instanceActivity", "doLoad", target, type);
    // No time window is passed, so the page must choose its own start and end for the historical
    // view.
    _add(url, "refreshChoice", HISTORICAL);
    return url.toString();
  }

  /** The instance activity page at the given path with its view settings. */
  public static String getInstanceActivityURL(String contextPath, String path, String event,
                                              String target, String type, String pageNum,
                                              String rateType, String refreshChoice,
                                              String formatChoice)
  {
    // Every view setting is optional here: each one left null is omitted, so only the settings the
    // caller passes appear in the URL.
    StringBuffer url = _page(contextPath, path, event, target, type);
    _add(url, "pageNum", pageNum);
    _add(url, "rateType", rateType);
    _add(url, "refreshChoice", refreshChoice);
    _add(url, "formatChoice", formatChoice);
    return url.toString();
  }

  // ---------------------------------------------------------------------
  // Sessions
  // ---------------------------------------------------------------------

  public static String getTopSessionsURL(String contextPath, String target, String type)
  {
    // Convenience overload: loads with doLoad and leaves refreshChoice null, so the URL carries
    // only event, target and type.
    return getTopSessionsURL(contextPath, "doLoad", target, type, null);
  }

  /**
   * Top sessions with an explicit event; a null event is skipped by _add, leaving no event
   * parameter at all.
   */
  public static String getTopSessionsURL(String contextPath, String event, String target,
                                         String type, String refreshChoice)
  {
    StringBuffer url = _instancePage(contextPath, "topSessions", event, target, type);
    // Null leaves the page on its default refresh view; the overload with no refreshChoice relies
    // on this.
    _add(url, "refreshChoice", refreshChoice);
    return url.toString();
  }

  /** Top sessions ranked by one session statistic. */
  public static String getTopSessionsViewBy(String contextPath, String target, String type,
                                            String statName)
  {
    // statChoice names the statistic used for ranking; null leaves the page's default ranking.
    StringBuffer url = _instancePage(contextPath, "topSessions", "doLoad", target, type);
    _add(url, "statChoice", statName);
    return url.toString();
  }

  /**
   * The em2go variant of getTopSessionsViewBy: same parameters, different page path below the
   * console.
   */
  public static String getTopSessionsEm2goViewBy(String contextPath, String target,
                                                 String type, String statName)
  {
    // Built with _page because the em2go pages lie outside the instance folder that _instancePage
    // prepends.
    StringBuffer url = _page(contextPath, CONSOLE + "/database/em2go/instance/topSessions",
                             "doLoad", target, type);
    _add(url, "statChoice", statName);
    return url.toString();
  }

  /** All sessions of the instance, without a ranking. */
  public static String getBrowseSessionsURL(String contextPath, String event, String target,
                                            String type)
  {
    // Same page as getSearchSessionsURL but with the caller's event, so the page can be opened for
    // an action other than doLoad.
    StringBuffer url = _instancePage(contextPath, "searchSessions", event, target, type);
    return url.toString();
  }

  /**
   * The searchSessions page opened with doLoad and no further parameters.
   */
  public static String getSearchSessionsURL(String contextPath, String target, String type)
  {
    return _instancePage(contextPath, "searchSessions", "doLoad", target, type).toString();
  }

  /**
   * Identifies the session by SID alone; delegates with a null serial number, which the called
   * overload then omits.
   */
  public static String getSessionDetailsURL(String contextPath, String sid, String target,
                                            String type)
  {
    // Passing null rather than an empty string keeps "serialNum" out of the URL entirely.
    return getSessionDetailsURL(contextPath, sid, null, target, type);
  }

  /**
   * SID and serial number are both optional strings; each is sent only when non-null.
   */
  public static String getSessionDetailsURL(String contextPath, String sid, String serialNum,
                                            String target, String type)
  {
    StringBuffer url = _instancePage(contextPath, "sessionDetails", "doLoad", target, type);
    // The parameter name is the upper-case "SID" here, as in every session URL of this class.
    _add(url, "SID", sid);
    _add(url, "serialNum", serialNum);
    return url.toString();
  }

  /** Session details page at the given path, reached from the named source page. */
  public static String getSessionDetailsURL(String contextPath, String path, String event,
                                            String target, String type, String sid,
                                            String source, String pageNum)
  {
    // Fills serialNum and refreshChoice with null and defers to the ten-argument overload, which
    // in turn fills the slider edges.
    return getSessionDetailsURL(contextPath, path, event, target, type, sid, null, source,
                                pageNum, null);
  }

  public static String getSessionDetailsURL(String contextPath, String path, String event,
                                            String target, String type, String sid,
                                            String serialNum, String source, String pageNum)
  {
    // Same chain as above with the serial number kept; refreshChoice stays null.
    return getSessionDetailsURL(contextPath, path, event, target, type, sid, serialNum, source,
                                pageNum, null);
  }

  public static String getSessionDetailsURL(String contextPath, String path, String event,
                                            String target, String type, String sid,
                                            String serialNum, String source, String pageNum,
                                            String refreshChoice)
  {
    // Supplies null slider edges to the full overload; the chain of overloads ends in one builder,
    // so parameter order is the same for all of them.
    return getSessionDetailsURL(contextPath, path, event, target, type, sid, serialNum, source,
                                pageNum, refreshChoice, null, null);
  }

  /** As above, with the left and right edge of the chart slider. */
  public static String getSessionDetailsURL(String contextPath, String path, String event,
                                            String target, String type, String sid,
                                            String serialNum, String source, String pageNum,
                                            String refreshChoice, String leftEdge,
                                            String rightEdge)
  {
    // The page path comes from the caller, so this builder serves any page that reads these
    // parameter names.
    StringBuffer url = _page(contextPath, path, event, target, type);
    _add(url, "SID", sid);
    _add(url, "serialNum", serialNum);
    _add(url, "source", source);
    _add(url, "pageNum", pageNum);
    _add(url, "refreshChoice", refreshChoice);
    _add(url, "leftEdge", leftEdge);
    _add(url, "rightEdge", rightEdge);
    return url.toString();
  }

  /** Session details over a historical window (start and end, slider edges). */
  public static String getSessionDetailsHistoricalURL(String contextPath, String path,
                                                      String event, String target, String type,
                                                      String sid, String serialNum,
                                                      String source, String pageNum,
                                                      String startTimestamp,
                                                      String endTimestamp, String leftEdge,
                                                      String rightEdge)
  {
    // Unlike getSessionDetailsURL, the refresh choice is not a parameter: this builder always
    // sends HIST_CUST.
    StringBuffer url = _page(contextPath, path, event, target, type);
    _add(url, "SID", sid);
    _add(url, "serialNum", serialNum);
    _add(url, "source", source);
    _add(url, "pageNum", pageNum);
    // Fixed before the timestamps, so the page always sees the historical view even when no window
    // is given.
    _add(url, "refreshChoice", HISTORICAL);
    _add(url, "startTimestamp", startTimestamp);
    _add(url, "endTimestamp", endTimestamp);
    _add(url, "leftEdge", leftEdge);
    _add(url, "rightEdge", rightEdge);
    return url.toString();
  }

  /** Statistics of one session (delta or all statistics page). */
  public static String getSessionStatisticsURL(String contextPath, String path, String event,
                                               String target, String type, String sid,
                                               String serialNum, String refreshChoice)
  {
    // Same session identification as the details page, with only the refresh choice added.
    StringBuffer url = _page(contextPath, path, event, target, type);
    _add(url, "SID", sid);
    _add(url, "serialNum", serialNum);
    _add(url, "refreshChoice", refreshChoice);
    return url.toString();
  }

  /** Asks to kill a session (the session details page confirms it). */
  public static String getKillSessionURL(String contextPath, String sid, String target,
                                         String type)
  {
    // Uses the event killSession on the sessionDetails page instead of a separate page; no serial
    // number is sent, only SID.
    StringBuffer url = _instancePage(contextPath, "sessionDetails", "killSession", target, type);
    _add(url, "SID", sid);
    return url.toString();
  }

  /**
   * The blocking sessions page, loaded with doLoad and no extra parameters.
   */
  public static String getBlockingSessionsURL(String contextPath, String target, String type)
  {
    return _instancePage(contextPath, "blockingSessions", "doLoad", target, type).toString();
  }

  /**
   * The hangAnalysis page, loaded with doLoad and no extra parameters.
   */
  public static String getHangAnalysisURL(String contextPath, String target, String type)
  {
    return _instancePage(contextPath, "hangAnalysis", "doLoad", target, type).toString();
  }

  /**
   * The "lock" page filtered to blocking locks through viewBy.
   */
  public static String getBlockingLocksURL(String contextPath, String target, String type)
  {
    StringBuffer url = _instancePage(contextPath, "lock", "doLoad", target, type);
    _add(url, "viewBy", "blockingLocks");
    return url.toString();
  }

  /** The blocking locks page as the return destination of a page opened from it. */
  public static String getBlockingLocksURLforCancel(String contextPath, String target,
                                                    String type)
  {
    // Differs from getBlockingLocksURL only in the event: "switch" instead of doLoad.
    StringBuffer url = _instancePage(contextPath, "lock", "switch", target, type);
    _add(url, "viewBy", "blockingLocks");
    return url.toString();
  }

  /**
   * source, lastUpdatedTime and sids are passed through untouched; sids is one string, so any list
   * of SIDs must already be joined by the caller.
   */
  public static String getActiveSqlsURL(String contextPath, String target, String type,
                                        String source, String lastUpdatedTime, String sids)
  {
    StringBuffer url = _instancePage(contextPath, "activeSqls", "doLoad", target, type);
    _add(url, "source", source);
    _add(url, "lastUpdatedTime", lastUpdatedTime);
    _add(url, "sids", sids);
    return url.toString();
  }

  // ---------------------------------------------------------------------
  // SQL trace of the console's own session
  // ---------------------------------------------------------------------

  private static String _sqlTrace(String contextPath, String event, String mode, String target,
                                  String type, int sid, int serialNum, String cancelURL)
  {
    // All SQL trace actions go through the topSessions page; the event names the action and
    // traceMode its variant.
    StringBuffer url = _instancePage(contextPath, "topSessions", event, target, type);
    // sid and serialNum are ints, so both are always present in the URL, and a 0 is sent as "0".
    _add(url, "SID", String.valueOf(sid));
    _add(url, "serialNum", String.valueOf(serialNum));
    // Null for disabling, so a disable URL carries no traceMode parameter.
    _add(url, "traceMode", mode);
    // The cancel URL is itself URL-encoded as one value, so its own '?' and '&' do not break this
    // query.
    _add(url, "cancelURL", cancelURL);
    return url.toString();
  }

  /** Enables SQL trace of a session the 10g way (DBMS_MONITOR). */
  public static String getSQLTraceEnable10g(String contextPath, String target, String type,
                                            int sid, int serialNum, String cancelURL)
  {
    return _sqlTrace(contextPath, "enableSQLTrace", "10g", target, type, sid, serialNum,
                     cancelURL);
  }

  /** Enables SQL trace of a session the pre-10g way. */
  public static String getSQLTraceEnablePre10g(String contextPath, String target, String type,
                                               int sid, int serialNum, String cancelURL)
  {
    return _sqlTrace(contextPath, "enableSQLTrace", "pre10g", target, type, sid, serialNum,
                     cancelURL);
  }

  /**
   * Disables SQL trace of the session; the trace mode is left out because disabling does not
   * depend on it.
   */
  public static String getSQLTraceDisable(String contextPath, String target, String type,
                                          int sid, int serialNum, String cancelURL)
  {
    // Same event for both ways of enabling, but a distinct "disableSQLTrace" event here.
    return _sqlTrace(contextPath, "disableSQLTrace", null, target, type, sid, serialNum,
                     cancelURL);
  }

  /**
   * viewChoice and pageNum are both optional and sent only when non-null.
   */
  public static String getSqlHistoryURL(String contextPath, String event, String target,
                                        String type, String viewChoice, String pageNum)
  {
    StringBuffer url = _instancePage(contextPath, "sqlHistory", event, target, type);
    _add(url, "viewChoice", viewChoice);
    _add(url, "pageNum", pageNum);
    return url.toString();
  }

  // ---------------------------------------------------------------------
  // SQL
  // ---------------------------------------------------------------------

  public static String getTopSqlURL(String contextPath, String target, String type,
                                    String event)
  {
    // The event is the last argument here, unlike most builders in this class; a null event leaves
    // no event parameter.
    return _instancePage(contextPath, "topSqls", event, target, type).toString();
  }

  /**
   * Historical top SQL with no page name, so the page opens on its default tab.
   */
  public static String getTopSqlHistoricalURL(String contextPath, String target, String type)
  {
    // Passes a null page name, which the four-argument overload then omits.
    return getTopSqlHistoricalURL(contextPath, target, type, null);
  }

  /** Top SQL over snapshots; pageName selects the page of the top SQL tabs. */
  public static String getTopSqlHistoricalURL(String contextPath, String target, String type,
                                              String pageName)
  {
    // Always doLoad, with refreshChoice fixed to HIST_CUST.
    StringBuffer url = _instancePage(contextPath, "topSqls", "doLoad", target, type);
    _add(url, "refreshChoice", HISTORICAL);
    _add(url, "pageName", pageName);
    return url.toString();
  }

  /**
   * The duplicateSql page, loaded with doLoad and no extra parameters.
   */
  public static String getDuplicateSqlURL(String contextPath, String target, String type)
  {
    return _instancePage(contextPath, "duplicateSql", "doLoad", target, type).toString();
  }

  /** The SQL response time baseline page. */
  public static String getBaselineSQLURL(String contextPath, String target, String type)
  {
    // The page name is "response", not a name that contains "baseline".
    return _instancePage(contextPath, "response", "doLoad", target, type).toString();
  }

  /**
   * SQL details of a 10g (or later) statement by SQL id: a missing or
   * empty refresh choice becomes RT_MAN; historical windows and slider
   * edges are passed on when given.
   */
  public static String getSQLDetailsURL10g(String contextPath, String target, String type,
                                           String sqlId, String planHashValue,
                                           String refreshChoice, String startTimestamp,
                                           String endTimestamp, String leftEdge,
                                           String rightEdge, String event, String pageNum)
  {
    // Defaults breadCrumb to false, so the URL carries no breadCrumb parameter.
    return getSQLDetailsURL10g(contextPath, target, type, sqlId, planHashValue, refreshChoice,
                               startTimestamp, endTimestamp, leftEdge, rightEdge, event,
                               pageNum, false);
  }

  /**
   * As above; breadCrumb true keeps the bread crumbs of the SQL details
   * page the link is made on.
   */
  public static String getSQLDetailsURL10g(String contextPath, String target, String type,
                                           String sqlId, String planHashValue,
                                           String refreshChoice, String startTimestamp,
                                           String endTimestamp, String leftEdge,
                                           String rightEdge, String event, String pageNum,
                                           boolean breadCrumb)
  {
    // A null event becomes doLoad, so this URL, unlike the plain _instancePage callers, always
    // carries an event.
    if (event == null)
      event = "doLoad";
    // Both null and "" become RT_MAN, so refreshChoice is always sent; e.g. refreshChoice "" gives
    // "refreshChoice=RT_MAN".
    if (refreshChoice == null || refreshChoice.length() == 0)
      refreshChoice = REALTIME_MANUAL;
    StringBuffer url = _instancePage(contextPath, "sqlDetail", event, target, type);
    _add(url, "sql_id", sqlId);
    _add(url, "planHashValue", planHashValue);
    // Any given choice is passed on as is, HIST_CUST included, which is how historical SQL details
    // are reached through this method.
    _add(url, "refreshChoice", refreshChoice);
    // The start time is sent under the name beginTimestamp, not startTimestamp as on the wait and
    // session pages.
    _add(url, "beginTimestamp", startTimestamp);
    _add(url, "endTimestamp", endTimestamp);
    _add(url, "leftEdge", leftEdge);
    _add(url, "rightEdge", rightEdge);
    // Only pageNum gets this length check; an empty sqlId or planHashValue is still appended as an
    // empty value.
    if (pageNum != null && pageNum.length() > 0)
      _add(url, "pageNum", pageNum);
    // Only the value "true" is ever sent; false leaves the parameter out rather than sending
    // "false".
    if (breadCrumb)
      _add(url, "breadCrumb", "true");
    return url.toString();
  }

  /**
   * SQL details of a statement of a release before 10g, by hash value and
   * address.
   */
  public static String getRTSQLDetailsURLPre10g(String contextPath, String target, String type,
                                                String dbUser, String sqlHash, String sqlAddr,
                                                String childNum, String planHashValue,
                                                String refreshChoice, String event,
                                                String source)
  {
    // Defaults breadCrumb to false and delegates.
    return getRTSQLDetailsURLPre10g(contextPath, target, type, dbUser, sqlHash, sqlAddr,
                                    childNum, planHashValue, refreshChoice, event, source,
                                    false);
  }

  /**
   * Real-time pre-10g SQL details: the statement is identified by hash value, address, user and
   * child number rather than by SQL id.
   */
  public static String getRTSQLDetailsURLPre10g(String contextPath, String target, String type,
                                                String dbUser, String sqlHash, String sqlAddr,
                                                String childNum, String planHashValue,
                                                String refreshChoice, String event,
                                                String source, boolean breadCrumb)
  {
    if (event == null)
      event = "doLoad";
    StringBuffer url = _instancePage(contextPath, "sqlDetail", event, target, type);
    _add(url, "sqlHash", sqlHash);
    // An empty address is skipped like a null one, so no "sqlAddr=" with an empty value is sent.
    if (sqlAddr != null && sqlAddr.length() > 0)
      _add(url, "sqlAddr", sqlAddr);
    _add(url, "dbUser", dbUser);
    _add(url, "childNum", childNum);
    _add(url, "planHashValue", planHashValue);
    // HIST_CUST is dropped here, so a historical choice opens this page in its default view; null
    // and "" are dropped as well, and any other value is passed on.
    if (refreshChoice != null && refreshChoice.length() > 0
        && !HISTORICAL.equals(refreshChoice))
      _add(url, "refreshChoice", refreshChoice);
    _add(url, "source", source);
    if (breadCrumb)
      _add(url, "breadCrumb", "true");
    return url.toString();
  }

  /** SQL details of a pre-10g statement from the snapshot history. */
  public static String getHistSQLDetailsURLPre10g(String contextPath, String target,
                                                  String type, String sqlHash,
                                                  String planHashValue,
                                                  String startTimestamp,
                                                  String endTimestamp, String leftEdge,
                                                  String rightEdge, String event,
                                                  String pageNum)
  {
    // A null event becomes doLoad, as in the 10g builder.
    if (event == null)
      event = "doLoad";
    StringBuffer url = _instancePage(contextPath, "sqlDetail", event, target, type);
    _add(url, "sqlHash", sqlHash);
    _add(url, "planHashValue", planHashValue);
    // Always historical; the caller supplies the window through beginTimestamp and endTimestamp.
    _add(url, "refreshChoice", HISTORICAL);
    _add(url, "beginTimestamp", startTimestamp);
    _add(url, "endTimestamp", endTimestamp);
    _add(url, "leftEdge", leftEdge);
    _add(url, "rightEdge", rightEdge);
    _add(url, "pageNum", pageNum);
    return url.toString();
  }

  // ---------------------------------------------------------------------
  // SQL tuning
  // ---------------------------------------------------------------------

  public static String getSqlTuningSetsURL(String contextPath, String target, String type)
  {
    return _instancePage(contextPath, "sqlSet", "doLoad", target, type).toString();
  }

  /** Creates a SQL tuning set; backURL is where the page returns to. */
  public static String getCreateStsURL(String contextPath, String target, String type,
                                       String backURL)
  {
    // Uses the doCreate event on the sqlSet page; a null backURL is simply omitted.
    StringBuffer url = _instancePage(contextPath, "sqlSet", "doCreate", target, type);
    _add(url, "backURL", backURL);
    return url.toString();
  }

  /** Tunes the statements of a SQL tuning set. */
  public static String getSqlTuningURL(String contextPath, String target, String type,
                                       String stsOwner, String stsName)
  {
    // The set is named by "sts" and its owner by "stsOwner"; each is omitted when null.
    StringBuffer url = _instancePage(contextPath, "sqltune", "tunests", target, type);
    _add(url, "sts", stsName);
    _add(url, "stsOwner", stsOwner);
    return url.toString();
  }

  /** Tuning options page for a SQL tuning set. */
  public static String getSqlTuningOptionsURL(String contextPath, String target, String type,
                                              String stsName, String backURL)
  {
    // Same page and event as getSqlTuningURL, but sends isSTS=true and a backURL instead of the
    // owner.
    StringBuffer url = _instancePage(contextPath, "sqltune", "tunests", target, type);
    _add(url, "sts", stsName);
    // Always the literal "true"; no variant of this method sends false.
    _add(url, "isSTS", "true");
    _add(url, "backURL", backURL);
    return url.toString();
  }

  /** Tunes one statement that is in the cursor cache. */
  public static String getSqlTuningOneStmtURL(String contextPath, String target, String type,
                                              String sqlId, String planHashValue,
                                              String backURL)
  {
    // The tunesql event tunes one statement by SQL id and plan hash value.
    StringBuffer url = _instancePage(contextPath, "sqltune", "tunesql", target, type);
    _add(url, "sql_id", sqlId);
    _add(url, "planHashValue", planHashValue);
    _add(url, "backURL", backURL);
    return url.toString();
  }

  /** Tunes one statement from the snapshots between two snapshot ids. */
  public static String getSqlTuningOneStmtURLHist(String contextPath, String target,
                                                  String type, String sqlId,
                                                  String planHashValue, String backURL,
                                                  String beginSnapId, String endSnapId)
  {
    // Same as getSqlTuningOneStmtURL plus the snapshot range; either snapshot id is dropped when
    // null.
    StringBuffer url = _instancePage(contextPath, "sqltune", "tunesql", target, type);
    _add(url, "sql_id", sqlId);
    _add(url, "planHashValue", planHashValue);
    _add(url, "backURL", backURL);
    _add(url, "beginSnapId", beginSnapId);
    _add(url, "endSnapId", endSnapId);
    return url.toString();
  }

  // ---------------------------------------------------------------------
  // Diagnostics and snapshots
  // ---------------------------------------------------------------------

  /** Findings of one diagnostic task. */
  public static String getAddmDetailsURL(String contextPath, String target, String type,
                                         String taskId, String dbPageNum)
  {
    // Defaults refreshChoice and both timestamps to null, so only task_id and dbPageNum follow the
    // common parameters.
    return getAddmDetailsURL(contextPath, target, type, taskId, dbPageNum, null, null, null);
  }

  public static String getAddmDetailsURL(String contextPath, String target, String type,
                                         String taskId, String dbPageNum,
                                         String refreshChoice, String startTimestamp,
                                         String endTimestamp)
  {
    // The hdm page with the view_result event; the task is passed as task_id.
    StringBuffer url = _instancePage(contextPath, "hdm", "view_result", target, type);
    _add(url, "task_id", taskId);
    _add(url, "dbPageNum", dbPageNum);
    _add(url, "refreshChoice", refreshChoice);
    _add(url, "startTimestamp", startTimestamp);
    _add(url, "endTimestamp", endTimestamp);
    return url.toString();
  }

  /** Runs the diagnostic advisor now, from the performance page. */
  public static String getRunADDMNowURLFromDBPerfPage(String contextPath, String target,
                                                      String type)
  {
    // The runADDMNow event with source fixed to "perfPage", so the page can tell where the request
    // came from.
    StringBuffer url = _instancePage(contextPath, "hdm", "runADDMNow", target, type);
    _add(url, "source", "perfPage");
    return url.toString();
  }

  /** Findings of the diagnostic task that covers a range of snapshots. */
  public static String getViewHdmRunURL(String contextPath, String target, String type,
                                        String startSnapId, String endSnapId)
  {
    // Note the upper-case "ID" in startSnapID and endSnapID, unlike the snapshot ids of the tuning
    // URLs.
    StringBuffer url = _instancePage(contextPath, "hdm", "view", target, type);
    _add(url, "startSnapID", startSnapId);
    _add(url, "endSnapID", endSnapId);
    return url.toString();
  }

  /**
   * The ashReport page with no window, leaving the page to pick the default period.
   */
  public static String getAshReportURL(String contextPath, String target, String type)
  {
    return _instancePage(contextPath, "ashReport", "doLoad", target, type).toString();
  }

  /** Session history report of a window (start in milliseconds, length). */
  public static String getAshReportURL(String contextPath, String target, String type,
                                       long startLong, long intervalLong)
  {
    StringBuffer url = _instancePage(contextPath, "ashReport", "doLoad", target, type);
    // Both longs always appear, since _str(long) never returns null; e.g. startLong 1000 and
    // intervalLong 60000 give "startLong=1000&intervalLong=60000".
    _add(url, "startLong", _str(startLong));
    _add(url, "intervalLong", _str(intervalLong));
    return url.toString();
  }

  public static String getWorkloadRepositoryURL(String contextPath, String target, String type)
  {
    return _instancePage(contextPath, "workloadRepos", "doLoad", target, type).toString();
  }

  /**
   * Opens the snapshots page with no starting action.
   */
  public static String getSwrfSnapshotsURL(String contextPath, String target, String type)
  {
    // A null action is omitted by _add.
    return getSwrfSnapshotsURL(contextPath, target, type, null);
  }

  /** The snapshots page, with the action to start with (e.g. CREATE_BASELINE). */
  public static String getSwrfSnapshotsURL(String contextPath, String target, String type,
                                           String action)
  {
    // The action value is passed through as given; nothing here checks it.
    StringBuffer url = _instancePage(contextPath, "swrfSnapshots", "doLoad", target, type);
    _add(url, "action", action);
    return url.toString();
  }

  /**
   * Details of one snapshot: the period that ends with it (from the
   * snapshot before).
   */
  public static String getSwrfSnapshotDetailsURL(String contextPath, String target,
                                                 String type, String snapId)
  {
    // The start id defaults to null so that the null-input path below leaves it unset.
    String startId = null;
    try
    {
      // Snapshot n is shown as the period from snapshot n-1 to n; e.g. " 42 " gives startID 41
      // while endID stays " 42 ", untrimmed; "0" gives "-1", and the smallest long wraps around to
      // the largest with no error.
      startId = Long.toString(Long.parseLong(snapId.trim()) - 1);
    }
    catch (Exception e)
    {
      // A non-numeric id such as "abc" makes both ids equal; a null snapId throws on trim() and
      // lands here too, so startId stays null and _add drops both startID and endID.
      startId = snapId;
    }
    StringBuffer url = _instancePage(contextPath, "swrfSnapshotDetails", "doLoad", target, type);
    // Parameter names are startID and endID, the same pair that getSwrfBaselineDetailsURL uses on
    // this page.
    _add(url, "startID", startId);
    _add(url, "endID", snapId);
    return url.toString();
  }

  /**
   * The swrfBaselines page, loaded with doLoad and no extra parameters.
   */
  public static String getSwrfBaselinesURL(String contextPath, String target, String type)
  {
    return _instancePage(contextPath, "swrfBaselines", "doLoad", target, type).toString();
  }

  /** Details of a preserved snapshot set. */
  public static String getSwrfBaselineDetailsURL(String contextPath, String target, String type,
                                                 String startId, String endId,
                                                 String baselineId, String baselineName)
  {
    // Same page as snapshot details; the baseline id and name are added after the snapshot range,
    // and here both ids come straight from the caller with no arithmetic.
    StringBuffer url = _instancePage(contextPath, "swrfSnapshotDetails", "doLoad", target, type);
    _add(url, "startID", startId);
    _add(url, "endID", endId);
    _add(url, "baselineID", baselineId);
    _add(url, "baselineName", baselineName);
    return url.toString();
  }

  // ---------------------------------------------------------------------
  // Init parameters
  // ---------------------------------------------------------------------

  /** The init parameters page filtered on one parameter name. */
  public static String getInitParametersFindParamURL(String contextPath, String target,
                                                     String type, String paramName)
  {
    // Opens the init parameters page on its search event, with initParamName as the search value.
    StringBuffer url = _instancePage(contextPath, "initParameters", "search", target, type);
    _add(url, "initParamName", paramName);
    return url.toString();
  }

  /** The init parameters page with a new value proposed for one parameter. */
  public static String getInitParametersParamWithNewValueURL(String contextPath, String target,
                                                             String type, String paramName,
                                                             String newValue, String backURL)
  {
    // Delegates with no message text and no message type, so neither appears in the URL.
    return getInitParametersParamWithNewValueURL(contextPath, target, type, paramName,
                                                 newValue, backURL, null, null);
  }

  /** As above, with a message (and its type, e.g. "info") to show. */
  public static String getInitParametersParamWithNewValueURL(String contextPath, String target,
                                                             String type, String paramName,
                                                             String newValue, String backURL,
                                                             String messageText,
                                                             String messageType)
  {
    // The same search event as getInitParametersFindParamURL, with the proposed value, a return
    // URL and an optional message added.
    StringBuffer url = _instancePage(contextPath, "initParameters", "search", target, type);
    _add(url, "initParamName", paramName);
    _add(url, "newParamValue", newValue);
    _add(url, "backURL", backURL);
    _add(url, "messageText", messageText);
    _add(url, "messageType", messageType);
    return url.toString();
  }

  // ---------------------------------------------------------------------
  // Waits
  // ---------------------------------------------------------------------

  public static String getWaitDetailsURL(String contextPath, String target, String type,
                                         String waitClass)
  {
    // Wait class details loaded with doLoad, with no tab and no slider edges.
    StringBuffer url = _instancePage(contextPath, "waitDetails", "doLoad", target, type);
    _add(url, "waitClass", waitClass);
    return url.toString();
  }

  /** Wait class details with the chart slider at the given edges. */
  public static String getWaitDetailsURL(String contextPath, String target, String type,
                                         String waitClass, long leftEdge, long rightEdge)
  {
    // Passes a null tab, so tabName is omitted while both edges are always sent.
    return getWaitDetailsURL(contextPath, target, type, waitClass, null, leftEdge, rightEdge);
  }

  /**
   * tabName is optional, but leftEdge and rightEdge are primitive longs and always sent.
   */
  public static String getWaitDetailsURL(String contextPath, String target, String type,
                                         String waitClass, String tab, long leftEdge,
                                         long rightEdge)
  {
    StringBuffer url = _instancePage(contextPath, "waitDetails", "doLoad", target, type);
    _add(url, "waitClass", waitClass);
    _add(url, "tabName", tab);
    // Edges are sent as decimal strings with no check that leftEdge is less than rightEdge.
    _add(url, "leftEdge", _str(leftEdge));
    _add(url, "rightEdge", _str(rightEdge));
    return url.toString();
  }

  /** Wait class details opened on one of its tabs. */
  public static String getWaitDetailsTabURL(String contextPath, String target, String type,
                                            String waitClass, String tab)
  {
    StringBuffer url = _instancePage(contextPath, "waitDetails", "doLoad", target, type);
    _add(url, "waitClass", waitClass);
    _add(url, "tabName", tab);
    return url.toString();
  }

  /**
   * Same as the tab variant above, switching to the historical view only when an interval is
   * given.
   */
  public static String getWaitDetailsTabURL(String contextPath, String target, String type,
                                            String waitClass, String tab, Interval interval)
  {
    StringBuffer url = _instancePage(contextPath, "waitDetails", "doLoad", target, type);
    _add(url, "waitClass", waitClass);
    _add(url, "tabName", tab);
    // With a null interval the URL stays on the default view, with no refreshChoice; with an
    // interval whose start or end is null, just that timestamp is dropped.
    if (interval != null)
    {
      _add(url, "refreshChoice", HISTORICAL);
      _add(url, "startTimestamp", _str(interval, true));
      _add(url, "endTimestamp", _str(interval, false));
    }
    return url.toString();
  }

  /**
   * Historical wait details with no window: HIST_CUST is still sent, but no timestamps.
   */
  public static String getWaitDetailsHistoricURL(String contextPath, String target, String type,
                                                 String waitClass)
  {
    // The cast picks the Interval overload; a bare null would match both the Interval and the
    // String-tab five-argument signatures and not compile.
    return getWaitDetailsHistoricURL(contextPath, target, type, waitClass, (Interval)null);
  }

  /** Wait class details over a historical window. */
  public static String getWaitDetailsHistoricURL(String contextPath, String target, String type,
                                                 String waitClass, Interval interval)
  {
    // Unlike getWaitDetailsTabURL, HIST_CUST is sent even when interval is null.
    StringBuffer url = _instancePage(contextPath, "waitDetails", "doLoad", target, type);
    _add(url, "waitClass", waitClass);
    _add(url, "refreshChoice", HISTORICAL);
    // The interval's start and end go out as epoch milliseconds, e.g. a start of 1000 ms gives
    // "startTimestamp=1000".
    _add(url, "startTimestamp", _str(interval, true));
    _add(url, "endTimestamp", _str(interval, false));
    return url.toString();
  }

  public static String getWaitDetailsHistoricURL(String contextPath, String target, String type,
                                                 String waitClass, Interval interval,
                                                 long leftEdge, long rightEdge)
  {
    // Passes a null tab to the eight-argument overload, so tabName is omitted.
    return getWaitDetailsHistoricURL(contextPath, target, type, waitClass, interval, null,
                                     leftEdge, rightEdge);
  }

  public static String getWaitDetailsHistoricURL(String contextPath, String target, String type,
                                                 String waitClass, Interval interval,
                                                 String tab, long leftEdge, long rightEdge)
  {
    // Builds on the finished URL of the five-argument overload; that URL already holds a '?', so
    // _add continues it with '&'.
    StringBuffer url = new StringBuffer(getWaitDetailsHistoricURL(contextPath, target, type,
                                                                  waitClass, interval));
    _add(url, "tabName", tab);
    _add(url, "leftEdge", _str(leftEdge));
    _add(url, "rightEdge", _str(rightEdge));
    return url.toString();
  }

  /**
   * Histogram of one wait event; the event name is passed as waitEvent.
   */
  public static String getWaitHistogramURL(String contextPath, String target, String type,
                                           String waitEvent)
  {
    StringBuffer url = _instancePage(contextPath, "waitHistogram", "doLoad", target, type);
    _add(url, "waitEvent", waitEvent);
    return url.toString();
  }

  /** Sessions waiting in a wait class. */
  public static String getWaitingSessionsURL(String contextPath, String target, String type,
                                             String waitClass)
  {
    // The waitDrilldown page filtered on waitClass; getWaitingSessionsURLForWaitEvent uses the
    // same page with waitEvent instead.
    StringBuffer url = _instancePage(contextPath, "waitDrilldown", "doLoad", target, type);
    _add(url, "waitClass", waitClass);
    return url.toString();
  }

  public static String getWaitingSessionsEm2goURL(String contextPath, String target,
                                                  String type, String waitClass)
  {
    // em2go counterpart of getWaitingSessionsURL, built with _page because its path lies outside
    // the instance folder.
    StringBuffer url = _page(contextPath, CONSOLE + "/database/em2go/instance/waitDrilldown",
                             "doLoad", target, type);
    _add(url, "waitClass", waitClass);
    return url.toString();
  }

  /** Sessions waiting on one wait event. */
  public static String getWaitingSessionsURLForWaitEvent(String contextPath, String target,
                                                         String type, String waitEvent)
  {
    // Sends waitEvent rather than waitClass, so the page filters on one event.
    StringBuffer url = _instancePage(contextPath, "waitDrilldown", "doLoad", target, type);
    _add(url, "waitEvent", waitEvent);
    return url.toString();
  }

  /** Sessions waiting on latches. */
  public static String getLatchAnalysisURL(String contextPath, String target, String type)
  {
    StringBuffer url = _instancePage(contextPath, "waitDrilldown", "doLoad", target, type);
    // Fixed filter: the Concurrency wait class and source "latch", with no caller input beyond
    // target and type.
    _add(url, "waitClass", "Concurrency");
    _add(url, "source", "latch");
    return url.toString();
  }

  // ---------------------------------------------------------------------
  // Top consumers
  // ---------------------------------------------------------------------

  private static String _consumer(String page, String contextPath, String event, String target,
                                  String type, String refreshChoice)
  {
    // Shared by the top consumer pages, which differ only in page name; refreshChoice is omitted
    // when null.
    StringBuffer url = _instancePage(contextPath, page, event, target, type);
    _add(url, "refreshChoice", refreshChoice);
    return url.toString();
  }

  /**
   * Each top consumer method below passes its own page name to _consumer and is otherwise
   * identical.
   */
  public static String getTopConsumersOverviewURL(String contextPath, String event,
                                                  String target, String type,
                                                  String refreshChoice)
  {
    return _consumer("topConsumersOverview", contextPath, event, target, type, refreshChoice);
  }

  public static String getTopServicesURL(String contextPath, String event, String target,
                                         String type, String refreshChoice)
  {
    return _consumer("topServices", contextPath, event, target, type, refreshChoice);
  }

  public static String getTopSMURL(String contextPath, String event, String target, String type,
                                   String refreshChoice)
  {
    return _consumer("topSM", contextPath, event, target, type, refreshChoice);
  }

  public static String getTopSMAURL(String contextPath, String event, String target,
                                    String type, String refreshChoice)
  {
    return _consumer("topSMA", contextPath, event, target, type, refreshChoice);
  }

  public static String getTopClientsURL(String contextPath, String event, String target,
                                        String type, String refreshChoice)
  {
    return _consumer("topClients", contextPath, event, target, type, refreshChoice);
  }

  public static String getServiceDetailsURL(String contextPath, String event, String target,
                                            String type, String service, String pageNum,
                                            String refreshChoice)
  {
    StringBuffer url = _instancePage(contextPath, "serviceDetails", event, target, type);
    _add(url, "service", service);
    _add(url, "pageNum", pageNum);
    _add(url, "refreshChoice", refreshChoice);
    return url.toString();
  }

  public static String getSMDetailsURL(String contextPath, String event, String target,
                                       String type, String service, String module,
                                       String pageNum, String refreshChoice)
  {
    StringBuffer url = _instancePage(contextPath, "sMDetails", event, target, type);
    _add(url, "service", service);
    _add(url, "module", module);
    _add(url, "pageNum", pageNum);
    _add(url, "refreshChoice", refreshChoice);
    return url.toString();
  }

  public static String getSMADetailsURL(String contextPath, String event, String target,
                                        String type, String service, String module,
                                        String action, String refreshChoice)
  {
    StringBuffer url = _instancePage(contextPath, "sMADetails", event, target, type);
    _add(url, "service", service);
    _add(url, "module", module);
    _add(url, "action", action);
    _add(url, "refreshChoice", refreshChoice);
    return url.toString();
  }

  /** Sessions of one client identifier. */
  public static String getClientDetailsURL(String contextPath, String event, String target,
                                           String type, String clientId, String refreshChoice)
  {
    StringBuffer url = _instancePage(contextPath, "topClients", event, target, type);
    _add(url, "clientId", clientId);
    _add(url, "refreshChoice", refreshChoice);
    return url.toString();
  }

  // statistics aggregation and SQL trace administration pages

  private static String _admin(String page, String mode, String contextPath, String event,
                               String target, String type, String refreshChoice,
                               String source)
  {
    StringBuffer url = _instancePage(contextPath, page, event, target, type);
    _add(url, "mode", mode);
    _add(url, "refreshChoice", refreshChoice);
    _add(url, "source", source);
    return url.toString();
  }

  /**
   * The _admin methods pair a page with a mode: "aggregation" here, "trace" for the SQL trace
   * variants, each on the same three admin pages.
   */
  public static String getAggregationAdminClientURL(String contextPath, String event,
                                                    String target, String type,
                                                    String refreshChoice, String source)
  {
    // clientAdmin in aggregation mode; refreshChoice and source are optional.
    return _admin("clientAdmin", "aggregation", contextPath, event, target, type,
                  refreshChoice, source);
  }

  public static String getAggregationAdminSMURL(String contextPath, String event,
                                                String target, String type,
                                                String refreshChoice, String source)
  {
    return _admin("sMAdmin", "aggregation", contextPath, event, target, type, refreshChoice,
                  source);
  }

  public static String getAggregationAdminSMAURL(String contextPath, String event,
                                                 String target, String type,
                                                 String refreshChoice, String source)
  {
    return _admin("sMAAdmin", "aggregation", contextPath, event, target, type, refreshChoice,
                  source);
  }

  public static String getSQLTraceAdminClientURL(String contextPath, String event,
                                                 String target, String type,
                                                 String refreshChoice, String source)
  {
    return _admin("clientAdmin", "trace", contextPath, event, target, type, refreshChoice,
                  source);
  }

  /**
   * Builds exactly the same URL as getSQLTraceAdminSMURL: sMAdmin page in trace mode.
   */
  public static String getSQLTraceAdminServiceURL(String contextPath, String event,
                                                  String target, String type,
                                                  String refreshChoice, String source)
  {
    // the service and module page also administers the tracing of whole services
    return _admin("sMAdmin", "trace", contextPath, event, target, type, refreshChoice,
                  source);
  }

  /**
   * sMAdmin page in trace mode.
   */
  public static String getSQLTraceAdminSMURL(String contextPath, String event, String target,
                                             String type, String refreshChoice, String source)
  {
    return _admin("sMAdmin", "trace", contextPath, event, target, type, refreshChoice, source);
  }

  public static String getSQLTraceAdminSMAURL(String contextPath, String event,
                                              String target, String type,
                                              String refreshChoice, String source)
  {
    return _admin("sMAAdmin", "trace", contextPath, event, target, type, refreshChoice,
                  source);
  }

  /** Aggregation of the modules of one service. */
  public static String getModuleAggregationAdminURL(String contextPath, String event,
                                                    String target, String type,
                                                    String refreshChoice, String source,
                                                    String service)
  {
    // Continues the query returned by _admin, so service follows mode, refreshChoice and source
    // after an '&'.
    StringBuffer url = new StringBuffer(_admin("moduleAdmin", "aggregation", contextPath,
                                               event, target, type, refreshChoice, source));
    _add(url, "service", service);
    return url.toString();
  }

  /** Aggregation of the actions of one module of a service. */
  public static String getActionAggregationAdminURL(String contextPath, String event,
                                                    String target, String type,
                                                    String refreshChoice, String source,
                                                    String service, String module)
  {
    // Same as the module variant, with module added after service.
    StringBuffer url = new StringBuffer(_admin("actionAdmin", "aggregation", contextPath,
                                               event, target, type, refreshChoice, source));
    _add(url, "service", service);
    _add(url, "module", module);
    return url.toString();
  }

  // ---------------------------------------------------------------------
  // Schema objects
  // ---------------------------------------------------------------------

  /**
   * The page of a schema object (user, table, data file ...) as its
   * descriptor names it, for the given event; cancelURL is where the page
   * returns to.
   */
  public static String getObjectURL(String event, String schema, String name, String objType,
                                    String contextPath, String cancelURL)
  {
    return getObjectURL(event, schema, name, objType, contextPath, cancelURL, null, null);
  }

  public static String getObjectURL(String event, String schema, String name, String objType,
                                    String contextPath, String cancelURL, String target,
                                    String type)
  {
    // The descriptor for objType supplies the page path; the schema, name and type go in the
    // query.
    DBObjectDescriptor desc = DBObjectDescriptors.getDescriptor(objType);
    // An unknown type, or one with no page, yields null instead of a URL, so callers must handle a
    // null result.
    if (desc == null || desc.getUrl() == null)
      return null;

    // Unlike the other builders, parameters are collected in a map and the query is left to
    // URLUtil.getURL.
    HashMap params = new HashMap();
    if (schema != null)
      params.put("sname", schema);
    if (name != null)
      params.put("oname", name);
    // otype is put without a null check, unlike the other entries, which are put only when
    // non-null.
    params.put("otype", objType);
    if (event != null)
      params.put("event", event);
    if (cancelURL != null)
      params.put("cancelURL", cancelURL);
    if (target != null)
      params.put("target", target);
    if (type != null)
      params.put("type", type);

    // A null context path becomes "", giving a path that starts at the descriptor's URL.
    String path = ((contextPath == null) ? "" : contextPath) + desc.getUrl();
    // Encoding and joining of the map entries happen inside URLUtil.getURL, not in this class's
    // _add.
    return URLUtil.getURL(path, params);
  }

  /** The view page of a database user. */
  public static String getViewUserURL(String contextPath, String target, String type,
                                      String userName, String cancelURL)
  {
    // The schema is passed as "" rather than null, so an sname entry is always put for users, with
    // an empty value.
    return getObjectURL("view", "", userName, "USER", contextPath, cancelURL, target, type);
  }
}
