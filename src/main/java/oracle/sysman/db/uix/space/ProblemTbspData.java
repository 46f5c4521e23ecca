/*
 * Builds a paged table of problem tablespaces for one monitored target from repository severity
 * and metric tables, and keeps it in a per-session cache. getProblemTbspData returns the cached
 * DictionaryData and calls populateTablePageCache when nothing usable is cached.
 * populateTablePageCache queries the flagged tablespaces, their worst severity, their localized
 * message and their segment counts, then stores rows, column info, paging values and a timestamp.
 * The handlers doLoad, doGoto and doSort all use the same cache entry, found by a key built from
 * the page name and its target and type properties. doLoad blanks that entry so the next render
 * rebuilds it, doGoto moves the page start, and doSort reorders the rows.
 */
package oracle.sysman.db.uix.space;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.MessageData;
import oracle.sysman.db.uix.Constants;
import oracle.sysman.db.uix.DBStr;
import oracle.sysman.db.util.ColumnInfo;
import oracle.sysman.db.util.GenDataObjectList;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * The implemented interfaces supply the constants used below, such as PROBLEM_TABLESPACE_BLOCKSIZE
 * and PROBLEM_TABLESPACE_MINVALUE.
 */
public class ProblemTbspData implements oracle.sysman.db.uix.Constants, SqlConstants, MntrSql
{

  private static Category s_log = Category.getInstance("em.db.perf.space");
  /**
   * Class objects are looked up once through classForName and then reused, but only their
   * getName() value is ever read.
   */
  static Class dbMsgClass;
  static Class connectionServiceClass;

  /**
   * Handles a page-navigation event whose "value" parameter is a 1-based row index. A value that
   * does not parse as an integer throws out of the handler. If nothing is cached, the page is
   * returned unchanged.
   */
  public static EventResult doGoto(BajaContext bctx, Page cp, PageEvent e) throws Throwable
  {

    // Update the lower page nav.
    UIEventResult uieResult = null;

    // Properties must be decoded before getTablePageCache builds the key from target and type.
    PageUtil.decodePageProperties(cp);

    // Get cached TablePage data.
    DictionaryData tp = getTablePageCache(bctx, cp);

    // Update cache data.
    String source = e.getParameter("source");
    if (tp != null)
    {
      int index = Integer.parseInt(e.getParameter("value"));

      GenDataObjectList list = (GenDataObjectList)tp.selectValue(null, "row");
      // Converts the 1-based index to the list's 0-based start, so "value" 11 gives setStart(10).
      list.setStart(index - 1);

      // Update page data.
      tp.put("value", e.getParameter("value"));
    }

    return (new EventResult(cp));
  }


  /**
   * Sorts the cached rows by the column index in "value", then returns to the first page.
   */
  public static EventResult doSort(BajaContext bctx, Page cp, PageEvent e) throws Throwable
  {
    PageUtil.decodePageProperties(cp);

    // Get cached TablePage data.
    CacheManager cm = (CacheManager)ServiceUtil.getService(bctx,
      "oracle.sysman.emSDK.svc.cache.CacheManager");
    // Reads the same session entry that getTablePageCache reads, using the key from
    // getPageCacheKey.
    DictionaryData tp = (DictionaryData)cm.getCachedObject(bctx.getServletRequest().getSession(),
      getPageCacheKey(cp));

    // Get the parameters from the event.
    String column = e.getParameter("value");
    String action = e.getParameter("state");

    if (tp != null)
    {
      // The flag is the inverse of _getAscending, so a state of "ascending" sorts with false and
      // any other non-blank state sorts with true.
      boolean sortState = !_getAscending(action);
      GenDataObjectList list = (GenDataObjectList)tp.selectValue(null, "row");

      // A column value that is missing or not numeric becomes -1.
      int iColumn = _getSortColumn(column);

      // A null or blank state uses the list's one-argument sort and ignores sortState.
      if (action == null || "".equals(action.trim()))
      {
        list.sort(iColumn);
      }
      else
      {
        list.sort(iColumn, sortState);
      }
      // Reset to beginning of list.
      list.setStart(0);

      // Update page data.
      tp.put("value", "" + (list.getStart() + 1));

      tp.put("column", list.getColumnData());

    }
    else
    {
      // Cache expired, keep sort info for next time.
      cp.setProperty("value", column);
      // With no cached table, the requested column and state are kept as page properties instead
      // of being applied.
      cp.setProperty("state", action);

    }

    return (new EventResult(cp));
  }

  /**
   * Entry handler: checks for the required target and type parameters, copies the event's
   * parameters onto the page, and invalidates the cached table.
   */
  public static EventResult doLoad(BajaContext bctx, Page cp, PageEvent e) throws Throwable
  {
    EventResult eresult = null;

    // Required page params.
    String[] names =
    {
      "target",
      "type"
    };
    MessageData msgdata = new MessageData();

    // Check the parameters are all there.
    if (PageUtil.checkParams(cp, names, msgdata))
    {
      // not there, return to error page.
      Page err_page = new Page("error");

      UIEventResult uieResult = new UIEventResult(err_page);

      uieResult.setDataProvider(msgdata.toDataProvider());

      eresult = uieResult;
    }
    else
    {
      // Event parameters are copied first, so the cache key below uses the newly requested target
      // and type.
      PageUtil.eventToPage(e, cp);

      // Now that page props are up-to-date, decode necessary props.
      PageUtil.decodePageProperties(cp);

      // Reset page cache.
      CacheManager cm = (CacheManager)ServiceUtil.getService(bctx,
        "oracle.sysman.emSDK.svc.cache.CacheManager");
      // Reset cache.
      cm.setCachedObject(bctx.getServletRequest().getSession(), getPageCacheKey(cp), "");

      eresult = (new EventResult(cp));

    }
    return eresult;
  }

  /**
   * Parses a column index and returns -1 for null or non-numeric input, since Integer.parseInt
   * throws NumberFormatException in both cases; "2" gives 2 and "abc" gives -1.
   */
  private static int _getSortColumn(String value)
  {
    int iColumn = -1;

    try
    {
      iColumn = Integer.parseInt(value);
    }
    catch (NumberFormatException nfe)
    {
    }
    return iColumn;
  }

  /**
   * True only for the exact string "ascending"; null and any other text give false.
   */
  private static boolean _getAscending(String state)
  {
    boolean sortState = false;

    if ("ascending".equals(state))
    {
      sortState = true;
    }
    return (sortState);
  }

  /**
   * Returns the cached table, or null when the lookup or the cast throws. That null is what tells
   * getProblemTbspData to repopulate.
   */
  private static DictionaryData getTablePageCache(BajaContext bctx, Page pg)
  {
    DictionaryData data = null;

    try
    {
      // Get cached TablePage data.
      CacheManager cm = (CacheManager)ServiceUtil.getService(bctx,
        "oracle.sysman.emSDK.svc.cache.CacheManager");
      data = (DictionaryData)cm.getCachedObject(bctx.getServletRequest().getSession(), getPageCacheKey(pg));
    }
    catch (Exception e1)
    {
    }
    return (data);
  }

  /**
   * Builds the URL of the tablespace edit page for objName. Its cancelURL is a nested URL that
   * leads back to the database objects search page with a redisplay event for the same target and
   * type.
   */
  protected static String getProblemTablespaceDest(BajaContext bctx, String target, String type, String objName)
  {
    HashMap retparams = new HashMap();

    // Parameters for the page the cancel action returns to.
    retparams.put("target", target);
    retparams.put("type", type);
    retparams.put("event", "redisplay");

    HashMap retparams2 = new HashMap();
    retparams2.put("event", "edit");
    retparams2.put("otype", "TABLESPACE");

    retparams2.put("oname", objName);
    retparams2.put("cancelURL", URLUtil.getUixURL(bctx, "/console/database/databaseObjectsSearch", null, retparams));

    retparams2.put("target", target);
    retparams2.put("type", type);
    return URLUtil.getUixURL(bctx, "/console/database/storage/tablespace", null, retparams2);
  }

  /**
   * Rendering entry point: serves the cached table and builds it only on a miss, so paging and
   * sorting keep working on the same rows until doLoad clears them.
   */
  public static DataObject getProblemTbspData(RenderingContext rctx, String targetName, String targetType)
  {

    BajaContext bctx = BajaRenderingContext.getBajaContext(rctx);
    Page cp = BajaRenderingContext.getPage(rctx);

    DictionaryData view = getTablePageCache(bctx, cp);

    if (view == null)
      view = (DictionaryData)populateTablePageCache(bctx, cp);
    return view;

  }

  /**
   * Key format is name?target?type, so page "pg" with target "T1" and type "X" gives "pg?T1?X". A
   * missing property is appended as the text "null".
   */
  private static String getPageCacheKey(Page cp)
  {
    StringBuffer key = new StringBuffer();
    key.append(cp.getName()).append("?");
    key.append(cp.getProperty("target")).append("?");
    key.append(cp.getProperty("type"));

    return (key.toString());
  }

  /**
   * Runs the repository queries and builds a DictionaryData holding rows, column info, header,
   * paging values, timestamp and a hasProblem flag. The new object is stored under the page key
   * before any query runs. A SQLException is logged, and the method still returns whatever rows
   * were collected; the timestamp and maxValue keys are then absent.
   */
  private static DataObject populateTablePageCache(BajaContext bctx, Page cp)
  {
    HttpServletRequest request = bctx.getServletRequest();

    ResourceBundle msg;

    msg = NLSUtil.getBundle((dbMsgClass == null
      ? (dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg"))
      : dbMsgClass).getName(), request);

    String okIconPath = BajaUtil.getContextPath(bctx, "images/ok.gif");
    String warningIconPath = BajaUtil.getContextPath(bctx, "images/warning.gif");
    String criticalIconPath = BajaUtil.getContextPath(bctx, "images/critical.gif");

    String target = cp.getProperty("target");
    String type = cp.getProperty("type");

    ConnectionService cs = (ConnectionService)ServiceUtil.getService(bctx,
      (connectionServiceClass == null
      ? (connectionServiceClass = classForName("oracle.sysman.emSDK.svc.conn.ConnectionService"))
      : connectionServiceClass).getName());

    Connection conn = null;
    PreparedStatement ps_problem = null;
    ResultSet rs_problem = null;
    PreparedStatement ps_segments = null;
    ResultSet rs_segments = null;
    PreparedStatement ps_msg = null;
    ResultSet rs_msg = null;
    PreparedStatement qStr = null;
    ResultSet rsStr = null;
    PreparedStatement qTimestamp = null;
    ResultSet rsTimestamp = null;

    DictionaryData cache = new DictionaryData();

    // Set the cache to be refreshed prior to doing anything.
    CacheManager cm = (CacheManager)ServiceUtil.getService(bctx,
      "oracle.sysman.emSDK.svc.cache.CacheManager");
    HttpSession session = bctx.getServletRequest().getSession();
    // The list pages in blocks of PROBLEM_TABLESPACE_BLOCKSIZE rows and starts at the 0-based
    // position matching the 1-based PROBLEM_TABLESPACE_MINVALUE.
    GenDataObjectList list = new GenDataObjectList(true, PROBLEM_TABLESPACE_BLOCKSIZE.intValue());
    list.setStart(PROBLEM_TABLESPACE_MINVALUE.intValue() - 1);

    // Set the cache keys.
    cache.put("blockSize", PROBLEM_TABLESPACE_BLOCKSIZE.toString());
    cache.put("minValue", PROBLEM_TABLESPACE_MINVALUE.toString());
    // "value" starts equal to minValue, which keeps the pager in step with the start set above.
    cache.put("value", PROBLEM_TABLESPACE_MINVALUE.toString());
    cache.put("header", msg.getString("PROBLEM_TABLESPACES"));
    cm.setCachedObject(session, getPageCacheKey(cp), cache);

    try
    {
      conn = cs.getConnection(bctx.getServletRequest());
      // Returns one row per group of target, metric and tablespace key, with the highest severity
      // code in that group, ordered by severity descending and then by key. Every query here
      // matches a metric category property only when it equals the target's or is a single space.
      ps_problem =
          conn.prepareStatement("select distinct(cs.key_value), max(cs.severity_code) " + "severity "
          + "from mgmt_targets t, mgmt_metrics m, mgmt_current_severity cs " + "where t.target_name = :1 and "
          + "t.target_type = :2 and " + "      t.target_guid = cs.target_guid and " + "      (m.metric_name = :3 or "
          + "m.metric_name = :4 or " + "m.metric_name = :5) and " + "      m.metric_guid = cs.metric_guid "
          + "      AND m.type_meta_ver = t.type_meta_ver "
          + "      AND  (m.category_prop_1 = t.category_prop_1 OR " + "          m.category_prop_1 = ' ') "
          + "      AND (m.category_prop_2 = t.category_prop_2 OR " + "           m.category_prop_2 = ' ') "
          + "      AND (m.category_prop_3 = t.category_prop_3 OR " + "           m.category_prop_3 = ' ') "
          + "      AND (m.category_prop_4 = t.category_prop_4 OR " + "           m.category_prop_4 = ' ') "
          + "      AND (m.category_prop_5 = t.category_prop_5 OR " + "           m.category_prop_5 = ' ') " + "group by "
          + "cs.target_guid, m.metric_name, cs.key_value " + "order by " + "severity " + "desc, cs.key_value asc");

      // Returns metric_column and value pairs from current metrics for one tablespace key. The
      // join on current severity keeps only keys that have a severity row.
      ps_segments =
          conn.prepareStatement("select m.metric_column, cm.value " + "from " + "mgmt_targets t, mgmt_metrics m, "
          + "mgmt_current_severity cs, mgmt_current_metrics cm " + "where t.target_name = :1 and "
          + "t.target_type = :2 and " + "      cm.target_guid = t.target_guid and " + "      (m.metric_name = :3) and "
          + "      m.metric_guid = cm.metric_guid and " + "      cm.key_value   = :4 and "
          + "      cs.target_guid = cm.target_guid and " + "      cs.metric_guid = cm.metric_guid and "
          + "      cs.key_value = cm.key_value " + "     AND m.type_meta_ver = t.type_meta_ver "
          + "      AND  (m.category_prop_1 = t.category_prop_1 OR " + "          m.category_prop_1 = ' ') "
          + "      AND (m.category_prop_2 = t.category_prop_2 OR " + "           m.category_prop_2 = ' ') "
          + "      AND (m.category_prop_3 = t.category_prop_3 OR " + "           m.category_prop_3 = ' ') "
          + "      AND (m.category_prop_4 = t.category_prop_4 OR " + "           m.category_prop_4 = ' ') "
          + "      AND (m.category_prop_5 = t.category_prop_5 OR " + "           m.category_prop_5 = ' ') ");

      // Returns the string value of one named metric column for one tablespace key.
      qStr =
          conn.prepareStatement("select cm.string_value from " + "mgmt_targets t, mgmt_metrics m, "
          + "mgmt_current_metrics cm " + "where t.target_name = :1 and " + "t.target_type = :2 and "
          + "      cm.key_value = :3 and " + "m.metric_name = :4 and " + "m.metric_column = :5 and "
          + "      cm.target_guid = t.target_guid and " + "      m.metric_guid = cm.metric_guid "
          + "     AND m.type_meta_ver = t.type_meta_ver "
          + "      AND  (m.category_prop_1 = t.category_prop_1 OR " + "          m.category_prop_1 = ' ') "
          + "      AND (m.category_prop_2 = t.category_prop_2 OR " + "           m.category_prop_2 = ' ') "
          + "      AND (m.category_prop_3 = t.category_prop_3 OR " + "           m.category_prop_3 = ' ') "
          + "      AND (m.category_prop_4 = t.category_prop_4 OR " + "           m.category_prop_4 = ' ') "
          + "      AND (m.category_prop_5 = t.category_prop_5 OR " + "           m.category_prop_5 = ' ') ");

      // Returns the stored severity message, its NLS id and its parameters for the pctUsed column
      // of either tablespace metric.
      ps_msg =
          conn.prepareStatement("select cs.message, cs.message_nlsid, cs.message_params "
          + "from " + "mgmt_targets t, mgmt_metrics m, " + "mgmt_current_severity cs " + "where "
          + "t.target_name = :1 and " + "t.target_type = :2 and " + "      cs.key_value = :3 and "
          + "(m.metric_name = :4 or " + "m.metric_name = :5) and " + "m.metric_column = :6 and "
          + "      cs.target_guid = t.target_guid and " + "      m.metric_guid = cs.metric_guid "
          + "     AND m.type_meta_ver = t.type_meta_ver "
          + "      AND  (m.category_prop_1 = t.category_prop_1 OR " + "          m.category_prop_1 = ' ') "
          + "      AND (m.category_prop_2 = t.category_prop_2 OR " + "           m.category_prop_2 = ' ') "
          + "      AND (m.category_prop_3 = t.category_prop_3 OR " + "           m.category_prop_3 = ' ') "
          + "      AND (m.category_prop_4 = t.category_prop_4 OR " + "           m.category_prop_4 = ' ') "
          + "      AND (m.category_prop_5 = t.category_prop_5 OR " + "           m.category_prop_5 = ' ') ");

      ps_problem.setString(1, target);
      ps_problem.setString(2, type);
      ps_problem.setString(3, "problemTbsp");
      ps_problem.setString(4, "problemTbsp10iDct");
      ps_problem.setString(5, "problemSegTbsp");

      rs_problem = ps_problem.executeQuery();

      // Fetch each problematic tablespace:
      while (rs_problem.next())
      {
        // Icon.
        String objName = rs_problem.getString(1);
        String icon = null;
        // Severity code 15 uses the ok icon, 20 the warning icon and 25 the critical icon; any
        // other code falls back to the ok icon.
        switch (rs_problem.getInt(2))
        {
          case 15:
            icon = okIconPath;
            break;
          case 20:
            icon = warningIconPath;
            break;
          case 25:
            icon = criticalIconPath;
            break;
          default:
            icon = okIconPath;
        }

        // Message.
        String message = null;
        // Parameters are cleared before each tablespace so no binding from the previous row is
        // reused.
        ps_msg.clearParameters();
        ps_msg.setString(1, target);
        ps_msg.setString(2, type);
        ps_msg.setString(3, objName);
        ps_msg.setString(4, "problemTbsp");
        ps_msg.setString(5, "problemTbsp10iDct");
        ps_msg.setString(6, "pctUsed");

        rs_msg = ps_msg.executeQuery();
        if (rs_msg.next())
        {

          // The raw message is stored in the repository; localize it.
          message = rs_msg.getString(1);

          try
          {
            // If localization throws, the raw repository message is kept, and the error is logged
            // only when ERROR logging is enabled.
            message = TargetMetricUtil.getLocalizedSeverityMessage(request,type,message, rs_msg.getString(2),
              rs_msg.getString(3));
          }
          catch (Throwable unknown)
          {
            if (s_log.isEnabledFor(Priority.ERROR))
            {
              s_log.error(unknown + ": " + unknown.getMessage());
              logStackTrace(unknown);
            }
          }
        }
        // Free message result set.
        JDBCUtil.close(rs_msg);

        // Add segment problems.
        ps_segments.clearParameters();
        ps_segments.setString(1, target);
        ps_segments.setString(2, type);
        ps_segments.setString(3, "problemSegTbsp");
        ps_segments.setString(4, objName);

        // -1 means the column did not appear; only counts above zero add text, so a count of 0 and
        // a missing column are treated alike.
        int iChunkSmlCnt = -1;
        int iMaxExtsCnt = -1;

        rs_segments = ps_segments.executeQuery();
        while (rs_segments.next())
        {
          String key = rs_segments.getString(1);
          int value = rs_segments.getInt(2);

          if (key.equals("segsChunkSmlCnt"))
            iChunkSmlCnt = value;
          else if (key.equals("segsMaxExtsCnt")) iMaxExtsCnt = value;
        }
        // explicitly free columns
        JDBCUtil.close(rs_segments);

        //
        // Calculate and append the problem message(s).
        //
        String sProblem = "";

        // Add segment problem message(s).
        if (message != null)
        {
          // The severity message comes first in the problem text, followed by ". ".
          sProblem = message + ". ";
        }

        // Chunk small.
        if (iChunkSmlCnt > 0)
        {
          String sMessage = "";

          // Done. Get the messages.
          qStr.clearParameters();
          qStr.setString(1, target);
          qStr.setString(2, type);
          qStr.setString(3, objName);
          qStr.setString(4, "problemSegTbsp");
          qStr.setString(5, "segsChunkSmlMessage");

          // When no string row exists, the detail text stays empty.
          rsStr = qStr.executeQuery();
          if (rsStr.next())
          {
            sMessage = rsStr.getString(1);
          }

          JDBCUtil.close(rsStr);
          rsStr = null;

          // Add the chunk message.
          String args[] =
          {
            new Integer(iChunkSmlCnt).toString(), sMessage
          };
          // The count and the detail text fill {0} and {1}: a count of 3 with detail "d" appends
          // "Segments Unable to Extend: 3 (d). ".
          sProblem = sProblem + DBStr.getMessage("Segments Unable to Extend: {0} ({1}). ", args);
        }

        // Approaching max extents.
        if (iMaxExtsCnt > 0)
        {
          String sMessage = "";

          // Done. Get the messages.
          qStr.clearParameters();
          qStr.setString(1, target);
          qStr.setString(2, type);
          qStr.setString(3, objName);
          qStr.setString(4, "problemSegTbsp");
          qStr.setString(5, "segsMaxExtsMessage");

          rsStr = qStr.executeQuery();
          if (rsStr.next())
          {
            sMessage = rsStr.getString(1);
          }

          // Add the extents message.
          String args[] =
          {
            new Integer(iMaxExtsCnt).toString(), sMessage
          };
          // Appended after any chunk message, so a tablespace can show the severity text, then the
          // chunk text, then this text.
          sProblem = sProblem + DBStr.getMessage("Segments Approaching MaxExtents: {0} ({1}). ", args);
        }

        DictionaryData probData = new DictionaryData();
        probData.put("severity", icon);
        probData.put("name", objName);
        probData.put("problem", sProblem);
        // Each row keeps the icon path, the tablespace name, the combined problem text and a link
        // to that tablespace's edit page.
        probData.put("tbspNameDest", getProblemTablespaceDest(bctx, target, type, objName));

        list.addItem(probData);

      }

      // Fetch last updated time.
      String sTimestamp = "uninitialized";
      qTimestamp = null;
      rsTimestamp = null;
      // Only the first row is read. If the query returns no rows, the timestamp stays
      // "uninitialized".
      qTimestamp =
          conn.prepareStatement("select distinct "
          + "TO_CHAR(cm.collection_timestamp) from " + "mgmt_targets t, mgmt_metrics m, mgmt_current_metrics cm "
          + "where       " + "t.target_name = :1 and " + "t.target_type = :2 and " + "      t.target_guid = cm.target_guid and "
          + "      (m.metric_name = :3 or " + "m.metric_name = :4 or " + "m.metric_name = :5) and "
          + "      m.metric_guid = cm.metric_guid " + "     AND m.type_meta_ver = t.type_meta_ver "
          + "      AND  (m.category_prop_1 = t.category_prop_1 OR " + "          m.category_prop_1 = ' ') "
          + "      AND (m.category_prop_2 = t.category_prop_2 OR " + "           m.category_prop_2 = ' ') "
          + "      AND (m.category_prop_3 = t.category_prop_3 OR " + "           m.category_prop_3 = ' ') "
          + "      AND (m.category_prop_4 = t.category_prop_4 OR " + "           m.category_prop_4 = ' ') "
          + "      AND (m.category_prop_5 = t.category_prop_5 OR " + "           m.category_prop_5 = ' ') ");
      qTimestamp.setString(1, target);
      qTimestamp.setString(2, type);
      qTimestamp.setString(3, "problemTbsp");
      qTimestamp.setString(4, "problemTbsp10iDct");
      qTimestamp.setString(5, "problemSegTbsp");

      rsTimestamp = qTimestamp.executeQuery();
      if (rsTimestamp.next())
        sTimestamp = rsTimestamp.getString(1);
      cache.put("lastUpdated", msg.getString("LAST_UPDATED_TIME"));
      cache.put("timestamp", sTimestamp);

      // The list's getMax() value is stored as "maxValue" for the pager.
      cache.put("maxValue", new Integer(list.getMax()).toString());

    }
    catch (SQLException e)
    {
      logStackTrace(e);
    }
    finally
    {
      // Statements and result sets are closed here whether or not an exception occurred, and the
      // connection is closed last together with the main query.
      JDBCUtil.close(qTimestamp, rsTimestamp);
      JDBCUtil.close(qStr, rsStr);
      JDBCUtil.close(ps_msg, rs_msg);
     JDBCUtil.close(ps_segments, rs_segments);
      JDBCUtil.close(conn, ps_problem, rs_problem);
    }

    // Build shared columninfo set.
    ColumnInfo ci[] =
    {
      new ColumnInfo(msg.getString("DB_STATUS"), null, false),
      new ColumnInfo(msg.getString("TBLUSE_TABLESPACE"), null, true),
      new ColumnInfo(msg.getString("PROBLEM"), null, false)
    };

    // Provide column info to list.
    list.setColumnInfo(ci);

    // Marks column 0 in the list's sort state, using the list's own convention for the false flag.
    list.setSortState(0, false);

    // column info is now available for accessor methods.
    cache.put("column", list.getColumnData());

    // Provide 0-based list to the cache.
    cache.put("row", list);

    // Check if database status or problem tablespace.
    if (list.getLength() == 0)
      cache.put("hasProblem", "false");
    else
      cache.put("hasProblem", "true");

    // hasProblem is "false" only when no rows were added, including when the queries failed before
    // adding any.
    return cache;
  }

  /**
   * Writes the full stack trace as one ERROR entry through s_log. The 1000 passed to StringWriter
   * is only its starting buffer size.
   */
  private static final void logStackTrace(Throwable t)
  {
    StringWriter sw = new StringWriter(1000);
    t.printStackTrace(new PrintWriter(sw));
    s_log.error(sw.toString());
  }


  /**
   * Turns the checked ClassNotFoundException into a NoClassDefFoundError, so the inline class
   * lookups above need no try block.
   */
  static Class classForName(String s)
  {
    try
    {
      return Class.forName(s);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }


}
