/*
 * Backs the Database Control scheduler job pages with four paged, sortable row lists chosen by
 * page name: scheduled, running, unscheduled and history. The init methods run version-dependent
 * queries against the scheduler dictionary views on the bean's connection. They turn each result
 * row into a DictionaryData holding display text, sort keys and precomputed link URLs, and cache
 * the list until a forced rebuild or resetAttributes clears it. The list getters then expose block
 * size, position, headers and formats, while handleSort and handleNavigation change a list's order
 * and visible block. The action methods call dbms_scheduler to drop, run or stop a job or purge
 * its log, put an errors or info attribute on the request, and rebuild the scheduled list after a
 * success.
 */
package oracle.sysman.db.adm.inst.schr;

import java.sql.Clob;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleResultSet;
import oracle.sysman.db.adm.LinkingUtil;
import oracle.sysman.db.adm.LoginController;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.db.adm.util.DoubleComparator;
import oracle.sysman.db.adm.util.NamedStringComparator;
import oracle.sysman.db.adm.util.NamedValueComparator;
import oracle.sysman.db.adm.util.TimestampComparator;
import oracle.sysman.db.util.ColumnInfo;
import oracle.sysman.db.util.GenDataObjectList;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.adm.instance.scheduler.JobHist;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Provides data bean class for the Database Control Database Instance : Scheduler 
 * : Job pages.
 *
 * Methods are generally stateless with a few exceptions for attributes
 * which are initialized by an init<....> method.  Such attribute lists
 * are reset to null during a controller reset to force an initialization.
 */

public class JobsBean
{
  private final static Category m_log    = Category.getInstance("em.db.adm.scheduler");

  /**
   * Connection for the list and detail queries; the action methods fetch their own connection
   * through LoginController instead. checkConnection swaps this field and clears the cached lists
   * when a different connection object arrives.
   */
  private EMConnection          m_conn = null;

  /**
   * Locale bundle loaded in the constructor and reloaded by resetAttributes; initRunning,
   * initHistory and the error paths take their labels from it, while init and the action methods
   * fetch a bundle for each request instead.
   */
  private ResourceBundle        m_bundle = null;
  /**
   * Cached row lists, one per page name; null means not built yet, which makes the matching init
   * method query again. getList, handleSort and handleNavigation choose among them by the pageName
   * parameter.
   */
  private GenDataObjectList     m_scheduleList = null;
  private GenDataObjectList     m_runningList = null;
  private GenDataObjectList     m_disableList = null;
  private GenDataObjectList     m_histList = null;
  /**
   * One-based index of the first row shown in each list's current block. handleNavigation stores
   * the requested value and the init methods pass the value minus one to setStart, so a value of
   * 26 with blocks of 25 reopens the list on its second block.
   */
  private int m_scheduleVal = 1;
  private int m_runningVal = 1;
  private int m_disableVal = 1;
  private int m_histVal = 1;

  /**
   * Built on first use by getScheduleChoiceList and then kept; it holds the single create-like
   * choice.
   */
  private GenDataObjectList     m_scheduleChoiceList = null;
  /**
   * Default selection returned by getScheduleAction, equal to the jval of that single choice.
   */
  private String                m_scheduleAction = "create_like";
  /**
   * Times the scheduled, running and history lists were last rebuilt, returned by getDate,
   * getRunDate and getHistDate.
   */
  private Date                  m_date = null;
  private Date                  m_runDate = null;
  private Date                  m_histDate = null;
  /**
   * Detail holder reused across initHistDetail calls; created on first use and cleared by
   * resetAttributes.
   */
  private JobHist               m_jobHist = null;
  /**
   * Page name that appendFromPage(String) adds as a fromPage parameter when it is not empty.
   */
  private String m_fromPage = "";
  /**
   * Scheduler window names (m_winMap) and window group names (m_winGrpMap), stored as keys with
   * null values by initWindow; init consults them only for databases older than 10.1.0.2.
   */
  private HashMap               m_winMap            = null;
  private HashMap               m_winGrpMap         = null;
  /**
   * True when the connection given to the constructor reports version 10.2 or higher; it selects
   * the history query shape and is exposed through getIsVer102Higher.
   */
  private boolean m_b102 = false;
  /**
   * Records whether m_histList was last built for a single job, so initHistory(PageInfo) can tell
   * when the filter mode changed and force a rebuild.
   */
  private boolean filtered_history = false;

  /**
   * Constructor that initializes the locale specific msg bundle and
   * the database version flag
   */
  public JobsBean
    (PageInfo      pageInfo,
     EMConnection  conn)
  {
    // The bundle is picked for the request's locale through NLSUtil; the version flag is computed
    // once here from the connection passed in.
    HttpServletRequest request = pageInfo.getServletRequest();
    m_conn = conn;
    m_bundle = NLSUtil.getBundle( jobsMsgClass.getName(), request );
    m_b102 = m_conn.isVersionEqualOrHigher("10.2");
  } // JobsBean

  //====================================================================
  // Generation methods for links to page/subpage

  /**
   * Builds editable URL for the specified schedule
   */
  public String getEditURL
    (PageInfo    pageInfo,
     int         row)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String pageName = request.getParameter("pageName");

    // Rows are found by index in the list for the current pageName. Running and unscheduled have
    // their own lists, and any other value, history included, falls back to the scheduled list, so
    // the row index must come from the list the page rendered.
    GenDataObjectList list = m_scheduleList;
    if ("running".equals(pageName))
      list = m_runningList;
    else if ("unscheduled".equals(pageName))
    list = m_disableList;

    DictionaryData data = (DictionaryData)list.getItem(row);

    String owner = (String)data.selectValue(null,"owner");
    String name = (String)data.selectValue(null,"name");

    // A null fromPage makes the private getEventURL fall back to the bean's stored m_fromPage.
    return getEventURL(pageInfo, owner, name, "edit", null);
  } // getEditURL

  /**
   * Builds create like URL for the specified schedule
   */
  public String getCreateLikeURL
    (PageInfo    pageInfo,
     int         row)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String pageName = request.getParameter("pageName");

    GenDataObjectList list = m_scheduleList;
    if ("running".equals(pageName))
      list = m_runningList;
    else if ("unscheduled".equals(pageName))
    list = m_disableList;

    DictionaryData data = (DictionaryData)list.getItem(row);

    String sname = (String)data.selectValue(null,"owner");
    String oname = (String)data.selectValue(null,"name");

    // The row's owner and name become sname and oname of a create_like event on the job page;
    // target and type are copied from the current request and the stored fromPage is appended
    // last.
    HashMap        params   = new HashMap(3);
    params.put("event", "create_like");
    params.put("sname",      sname);
    params.put("oname",      oname);
    // The base is context path, servlet path and the fixed job page path; with a context path of
    // /a and a servlet path of /b it becomes /a/b/database/instance/schr/job.
    String url = URLUtil.getURL(new StringBuffer().append(request.getContextPath()).append(request.getServletPath()).append("/").append("database/instance/schr/job").toString(),
                                params, null, true);
    url = ParamUtil.appendParams(url, "target,type", request);

    return appendFromPage(url);
  } // getCreateLikeURL

  /**
   * Builds a link to view the database user named by schema through LinkingUtil, passing fromPage
   * as the return URL together with the request's target and type. When either of those is
   * missing, both are passed as empty strings, so LinkingUtil never gets one set and one null.
   */
  public static String getUserViewURL(String schema, String fromPage,HttpServletRequest request )
  {
    String target = request.getParameter("target");
    String type = request.getParameter("type");
    if (target == null || type == null)
    {
      target = "";
      type = "";
    }
    return (LinkingUtil.getObjectURL(
                "view", "",schema,
                "USER", "", fromPage,
                target,type));
  }

  /**
   * Builds view URL for the specified schedule
   */
  public String getViewURL
    (PageInfo  pageInfo,
     int       row)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String     pageName = request.getParameter("pageName");
    // Unlike getEditURL, this also maps the history page to m_histList. The result is the jobDest
    // value computed when the list was built, so no URL is assembled here.
    GenDataObjectList list = m_scheduleList;
    if ("running".equals(pageName))
      list = m_runningList;
    else if ("history".equals(pageName))
      list = m_histList;
    else if ("unscheduled".equals(pageName))
      list = m_disableList;

    DictionaryData data = (DictionaryData)list.getItem(row);
    return ((String)data.selectValue(null,"jobDest"));
  } // getViewURL

  /**
   * Builds the job page URL for any event, with owner as sname and name as oname, and carries over
   * only the target and type parameters of the current request. It adds no fromPage; the private
   * overload below does that.
   */
  public static String getEventURL
    (PageInfo pageInfo,
     String   owner,
     String   name,
     String   event)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    HashMap        params   = new HashMap(3);
    params.put("event", event);
    params.put("sname", owner);
    params.put("oname", name);

    String url = URLUtil.getURL(new StringBuffer().append(request.getContextPath()).append(request.getServletPath()).append("/").append("database/instance/schr/job").toString(),
                                params, null, true);
    String url2 = ParamUtil.appendParams(url, "target,type", request);

    return url2;
  } // getEventURL

  private String getEventURL
    (PageInfo pageInfo,
     String   owner,
     String   name,
     String   event,
     String   fromPage)
  {
    // Adds a fromPage: the given one when it is not empty, otherwise the bean's m_fromPage, and
    // nothing when both are empty.
    String url = getEventURL(pageInfo, owner, name, event);
    if (fromPage == null || fromPage.equals(""))
      url = appendFromPage(url);
    else
      url = appendFromPage(url, fromPage);

    return url;
  } // getEventURL

   /**
   * Builds view URL for the specified job
   */
  public String getViewURL
    (PageInfo pageInfo,
     String   owner,
     String   name)
  {
    // Delegates with a null fromPage, so the stored page is used.
    return getEventURL(pageInfo, owner, name, "view", null);
  } // getViewURL

  /**
   * Builds view URL for the specified job, returning to the given page
   */
  public String getViewURL
    (PageInfo pageInfo,
     String   owner,
     String   name,
     String   fromPage)
  {
    // An empty or null fromPage falls back to the stored page; the init methods pass scheduled,
    // running or history here so the job page knows which list to return to.
    return getEventURL(pageInfo, owner, name, "view", fromPage);
  } // getViewURL

  /**
   * Builds view URL for the specified running schedule
   */
  public String getViewRunURL
    (PageInfo pageInfo,
     int      row)
  {
    // Returns the runDest stored for a running-list row, or an empty string while the running list
    // has not been built.
    String                     ret  = "";
    if (m_runningList != null)
    {
      DictionaryData data = (DictionaryData)m_runningList.getItem(row);
      ret = (String)data.selectValue(null,"runDest");
    }
    return ret;
  } // getViewRunURL

  /**
   * Builds view URL for the specified running schedule
   */
  public static String getViewRunURL
    (PageInfo pageInfo,
     String   owner,
     String   name)
  {
    // fromPage is fixed to running here because this static method has no bean state to take it
    // from.
    HttpServletRequest request = pageInfo.getServletRequest();
    HashMap        params   = new HashMap(3);
    params.put("event", "viewRun");
    params.put("sname", owner);
    params.put("oname", name);
    params.put("fromPage", "running");
    String url = URLUtil.getURL(new StringBuffer().append(request.getContextPath()).append(request.getServletPath()).append("/").append("database/instance/schr/job").toString(),
                                params, null, true);
    String url2 = ParamUtil.appendParams(url, "target,type", request);

    return url2;
  } // getViewRunURL

  /**
   * Builds view URL for the specified history status
   */
  public String getViewStatusURL
    (PageInfo  pageInfo,
     int       row)
  {
    // Returns the statusDest stored for a history row, or an empty string before the history list
    // exists.
    String                     ret  = "";
    if (m_histList != null)
    {
      DictionaryData data = (DictionaryData)m_histList.getItem(row);
      ret = (String)data.selectValue(null,"statusDest");
    }
    return ret;
  } // getViewStatusURL

  /**
   * Builds view URL for the specified history status
   */
  public String getViewStatusURL
    (PageInfo pageInfo,
     String   owner,
     String   name,
     String   id)
  {
    // Targets the job page with event viewStatus, pageName status and the log id, and fixes
    // fromPage to history. initHistory calls this for each row with that row's log id, which on
    // 10.2 may be the chain log id.
    HttpServletRequest request = pageInfo.getServletRequest();
    HashMap        params   = new HashMap(6);
    params.put("event", "viewStatus");
    params.put("pageName", "status");
    params.put("sname", owner);
    params.put("oname", name);
    params.put("log_id", id);
    params.put("fromPage", "history");
    String url = URLUtil.getURL(new StringBuffer().append(request.getContextPath()).append(request.getServletPath()).append("/").append("database/instance/schr/job").toString(),
                                params, null, true);
    String url2 = ParamUtil.appendParams(url, "target,type", request);

    return url2;
  } // getViewStatusURL


  /**
   * Builds edit URL for the specified schedule
   */
  public String getEditLink
    (PageInfo pageInfo,
     String   owner,
     String   name)
  {
    // Unlike getEventURL, this sets state=edit as well as event=edit and adds no fromPage.
    HttpServletRequest request = pageInfo.getServletRequest();
    HashMap params = new HashMap(4);
    params.put("event", "edit");
    params.put("state", "edit");
    params.put("sname", owner);
    params.put("oname", name);
    return ParamUtil.appendParams(URLUtil.getURL(new StringBuffer().append(request.getContextPath()).append(request.getServletPath()).append("/").append("database/instance/schr/job").toString(),
                                                 params, null, true),
                                  "target,type",
                                  request);
  } // getEditLink

  /**
   * Builds edit URL for the specified class
   */
  public String getEditClassLink
    (PageInfo pageInfo,
     String   name)
  {
    // Points at the job class page rather than the job page and sends only the class name as
    // oname, with no owner. init uses it for the classDest link of rows that have a class name.
    HttpServletRequest request = pageInfo.getServletRequest();
    HashMap params = new HashMap(4);
    params.put("event", "edit");
    params.put("state", "edit");
    params.put("oname", name);
    return ParamUtil.appendParams(URLUtil.getURL(new StringBuffer().append(request.getContextPath()).append(request.getServletPath()).append("/").append("database/instance/schr/class").toString(),
                                                 params, null, true),
                                  "target,type",
                                  request);
  } // getEditClassLink
  
  /** Builds edit URL for the specified schedule history */
  public String getEditHistLink
    (PageInfo pageInfo,
     int      log_id)
  {
    // Links to the jobs list page, not the job page, with event viewHist and the log id as decimal
    // text, so 42 becomes log_id=42.
    HttpServletRequest request = pageInfo.getServletRequest();
    HashMap        params   = new HashMap(3);
    params.put("event", "viewHist");
    params.put("log_id", new StringBuffer().append(log_id).append("").toString());

    String url = URLUtil.getURL(new StringBuffer().append(request.getContextPath()).append(request.getServletPath()).append("/").append("database/instance/schr/jobs").toString(),
                                params, null, true);
    String url2 = ParamUtil.appendParams(url, "target,type", request);
    return url2;
  } // getEditHistLink

  //====================================================================
  // Generation methods for links to page/subpage

  /**
   * Builds view URL for the page and subpage
   */
  public String getJobsLink
    (PageInfo pageInfo,
     String   pageName)
  {
    // Copies sname, oname and filter from the current request, so a link back to the list keeps
    // the single-job history filter that isFilteredHistoryQuery reads. The init methods use it as
    // the return URL of owner links.
    HttpServletRequest request = pageInfo.getServletRequest();
    HashMap params   = new HashMap();
    params.put("pageName", pageName);
    params.put("sname", request.getParameter("sname"));
    params.put("oname", request.getParameter("oname"));
    params.put("filter", request.getParameter("filter"));
    String url = URLUtil.getURL(new StringBuffer().append(request.getContextPath()).append(request.getServletPath()).append("/").append("database/instance/schr/jobs").toString(),
                                params, null, true);
    String url2 = ParamUtil.appendParams(url, "target,type", request);

    return url2;
  } // getJobsLink

  /** Builds view URL for the specified session */
  public String getSessionLink
    (PageInfo pageInfo,
     String   sid)
  {
    // Opens the session details page for the given session id on its first page through the doLoad
    // event; initRunning uses it for sessionDest.
    HttpServletRequest request = pageInfo.getServletRequest();
    HashMap params = new HashMap(4);
    params.put("event", "doLoad");
    params.put("SID", sid);
    params.put("pageNum", "1");
    return ParamUtil.appendParams(URLUtil.getURL(new StringBuffer().append(request.getContextPath()).append(request.getServletPath()).append("/").append("database/instance/sessionDetails").toString(),
                                                 params, null, true),
                                  "target,type",
                                  request);
  } // getSessionLink

  public void init
    (PageInfo   pageInfo )
  {
    // Builds the scheduled list only if it is not cached yet.
    init (pageInfo, false);
  }

  public void initWindow
    (PageInfo pageInfo)
  {
    PreparedStatement ps = null;
    OracleResultSet   rs = null;
    // The maps are replaced before the query, so a failed query leaves them empty instead of
    // holding names from an earlier call.
    m_winMap            = new HashMap();
    m_winGrpMap         = new HashMap();

    try
    {
      ServletContext servletContext = pageInfo.getServletContext();
      HttpServletRequest  request         = pageInfo.getServletRequest();

      // The UNION tags each name with 1 for a window or 2 for a window group, so one pass over the
      // result fills both maps; UNION also drops repeated name and tag pairs.
      ps = m_conn.prepareStatement(new StringBuffer().append("SELECT window_name, 1 ").append("FROM all_scheduler_windows").append(" UNION ").append(" SELECT window_group_name, 2 ").append("FROM all_scheduler_window_groups").toString());
      rs = (OracleResultSet) ps.executeQuery();
      while (rs != null && rs.next())
      {
        int i=1;
        String windowName       = rs.getString(i++);
        int id                  = rs.getInt(i++);
        // Only the keys matter: the values are null and init tests membership with containsKey.
        if(id == 1)
          m_winMap.put(windowName, null);
        else
          m_winGrpMap.put(windowName, null);
      }
    }
    catch (SQLException e)
    {
      // A query failure is dropped without a message, so init then finds no window names and keeps
      // the next run text it already had.
      return;
    }
    finally
    {
      JDBCUtil.close(ps, rs);
    }
  }
  //====================================================================
  // Initialization routines (called during a processEvent)

  /**
   * Initializes the schedule list
   */
  public void init
    (PageInfo   pageInfo,
     boolean    force    )
  {
    // True for databases older than 10.1.0.2. On those, window schedules are recognised by looking
    // up the schedule name in the maps filled by initWindow; newer versions use the schedule_type
    // column instead.
    boolean verLTER_10102 = !m_conn.isVersionEqualOrHigher("10.1.0.2");

    // A cached list is kept unless force is set; each action method passes true to rebuild after a
    // change.
    if ( m_scheduleList != null && !force )
    {
      return;
    }
    m_date = new Date();

    if (verLTER_10102)
    {
      initWindow(pageInfo); 
    }

    PreparedStatement ps = null;
    OracleResultSet   rs = null;
    // Both lists are replaced before querying, so a SQL error leaves only the rows read before the
    // failure, plus the error attribute, not stale rows from an earlier build.
    m_scheduleList = new GenDataObjectList();
    m_disableList = new GenDataObjectList();
    HttpServletRequest  request         = pageInfo.getServletRequest();
    // The bundle is fetched for this request's locale here instead of reading m_bundle.
    ResourceBundle  bundle          = NLSUtil.getBundle( jobsMsgClass.getName(), request );

    try
    {
      ServletContext servletContext = pageInfo.getServletContext();
      // From 10.2 on, rows with a job_subname are skipped, so only top-level jobs are listed. Both
      // query shapes return the same 18 columns in the same order, which the index-based reads
      // below rely on.
      if(m_conn.isVersionEqualOrHigher("10.2"))
      {
        // Each date comes as three columns: the value cast to TIMESTAMP for display, its zone
        // offset as TZH:TZM text such as +05:30, and the UTC value from sys_extract_utc, which is
        // kept as the sort key. The DECODE masks flags with BITAND and maps the resulting bit
        // combinations to the schedule type labels that the WINDOW and WINDOW_GROUP branches below
        // read.
        ps = m_conn.prepareStatement
          ("SELECT state, " +
           "job_name, " +
           "owner, " +
           " CAST(start_date AS TIMESTAMP), " +
           "to_char(start_date, 'TZH:TZM'), " +
           "sys_extract_utc(start_date), " +
           "CAST(last_start_date AS TIMESTAMP), " +
           "to_char(last_start_date, 'TZH:TZM'), " +
           "sys_extract_utc(last_start_date), " +
           "CAST(next_run_date AS TIMESTAMP), " +
           "to_char(next_run_date, 'TZH:TZM'), " +
           "sys_extract_utc(next_run_date), " +
           "job_class, " +
           "run_count, " +
           "schedule_owner, " +
           "schedule_name, " +
           "DECODE(BITAND(flags,512+1024+2048+4096+8192+16384+2+1), " +
           "       512, 'PLSQL_EXPR', " +
           " 1024, 'NAMED', 1024+1, 'NON_EXIST', " +
           "       2048, 'CALENDAR_STRING', 4096, 'WINDOW', 4096+2, 'WINDOW_GROUP', " +
           "       8192, 'ONCE', 16384, 'NOW', '') schedule_type, " +
           "enabled "+
           "FROM all_scheduler_jobs "+
           "WHERE job_subname is NULL");
      }
      else
      {
        ps = m_conn.prepareStatement
          ("SELECT state, " +
           "job_name, " +
           "owner, " +
           " CAST(start_date AS TIMESTAMP), " +
           "to_char(start_date, 'TZH:TZM'), " +
           "sys_extract_utc(start_date), " +
           "CAST(last_start_date AS TIMESTAMP), " +
           "to_char(last_start_date, 'TZH:TZM'), " +
           "sys_extract_utc(last_start_date), " +
           "CAST(next_run_date AS TIMESTAMP), " +
           "to_char(next_run_date, 'TZH:TZM'), " +
           "sys_extract_utc(next_run_date), " +
           "job_class, " +
           "run_count, " +
           "schedule_owner, " +
           "schedule_name, " +
           "DECODE(BITAND(flags,512+1024+2048+4096+8192+16384+2+1), " +
           "       512, 'PLSQL_EXPR', " +
           " 1024, 'NAMED', 1024+1, 'NON_EXIST', " +
           "       2048, 'CALENDAR_STRING', 4096, 'WINDOW', 4096+2, 'WINDOW_GROUP', " +
           "       8192, 'ONCE', 16384, 'NOW', '') schedule_type, " +
           "enabled "+
           "FROM all_scheduler_jobs");
      }

      rs = (OracleResultSet) ps.executeQuery();
      // rs is checked for null before each call to next. Each row becomes one DictionaryData, with
      // null text columns turned into empty strings.
      while (rs != null && rs.next())
      {
        // Columns are read in SELECT order through a running index, so adding or moving a column
        // in either query means moving the matching read here.
        int i=1;
        String dbStateText_     = rs.getString(i++);
        String dbStateText      = (dbStateText_ == null) ? "" : dbStateText_;

        String nameText_        = rs.getString(i++);
        String nameText         = (nameText_ == null) ? "" : nameText_;

        String owner_           = rs.getString(i++);
        String owner            = (owner_ == null) ? "" : owner_;

        // Start date
        Timestamp startDate     = rs.getTimestamp(i++);
        String start_tzoffset_  = rs.getString(i++);
        String start_tzoffset   = (start_tzoffset_ == null) ? "" : start_tzoffset_;
        String startDateText    = "";

        // The display text is the locale-formatted date, a space and the offset, for example the
        // formatted date followed by +02:00. A null date leaves the start text empty.
        if (startDate != null)
        {
          StringBuffer sb = new StringBuffer();
          sb.append(NLSUtil.getFormattedDate(servletContext,request,startDate));
          sb.append(" ");
          sb.append(start_tzoffset);
          startDateText          = sb.toString();
        }

        // The UTC value, not the local one, is kept as the sort key, so jobs in different time
        // zones sort by the actual instant.
        Timestamp startDateTs      = rs.getTimestamp(i++);

        // Last Start date
        Timestamp lastStartDate    = rs.getTimestamp(i++);
        String last_start_tzoffset_= rs.getString(i++);
        String last_start_tzoffset = (last_start_tzoffset_ == null) ? "" : last_start_tzoffset_;
        // A job that has never run shows the bundle's NA text as its last run date.
        String lastStartDateText   = bundle.getString("NA");

        if (lastStartDate != null)
        {
          StringBuffer sb = new StringBuffer();
          sb.append(NLSUtil.getFormattedDate(servletContext,request,lastStartDate));
          sb.append(" ");
          sb.append(last_start_tzoffset);
          lastStartDateText      = sb.toString();
        }
        Timestamp lastDateTs     = rs.getTimestamp(i++);

        // Next Run time
        Timestamp nextRunDate    = rs.getTimestamp(i++);
        String next_run_tzoffset_= rs.getString(i++);
        String next_run_tzoffset = (next_run_tzoffset_ == null) ? "" : next_run_tzoffset_;
        String nextRunDateText ="";

        // A running job shows the NOW_RUNNING text instead of its next run date, even when that
        // date is set.
        if ("RUNNING".equals(dbStateText))
        {
          nextRunDateText        = bundle.getString("NOW_RUNNING");
        }
        else if (nextRunDate != null)
        {
          StringBuffer sb = new StringBuffer();
          sb.append(NLSUtil.getFormattedDate(servletContext,request,nextRunDate));
          sb.append(" ");
          sb.append(next_run_tzoffset);
          nextRunDateText        = sb.toString();
        }
        Timestamp nextRunDateTs = rs.getTimestamp(i++);

        String jobClassText_    = rs.getString(i++);
        String jobClassText     = (jobClassText_ == null) ? "" : jobClassText_;

        // getInt returns 0 for a null run_count.
        int runCount            = rs.getInt(i++);
        String scheduleOwner    = rs.getString(i++);
        String scheduleName     = rs.getString(i++);
        String scheduleType     = rs.getString(i++);

        String enabled          = rs.getString(i++);

        DictionaryData data = new DictionaryData();

        data.put("enabled",enabled);

        data.put("completion_status",dbStateText);

        // Job job
        data.put("name",nameText);
        data.put("owner",owner);

        // View URL for the scheduled page; it is stored as jobDest further down.
        String url = getViewURL(pageInfo, owner, nameText, "scheduled");
        data.put("start_date",startDateText);

        // A missing start date is stored as a single space, so the key is never null.
        if (startDateTs == null)
          {
            data.put("start_date_ts"," ");
          }
        else
          {
            data.put("start_date_ts",startDateTs);
          }

        // Last Run Date
        data.put("last_run_date",lastStartDateText);

        // When there is no last run, the sort key holds the NA text instead of a Timestamp.
        if (lastDateTs == null)
          {
            data.put("last_run_date_ts",bundle.getString("NA"));
          }
        else
          {
            data.put("last_run_date_ts",lastDateTs);
          }

        String window_link = "";

        // On older databases, the next run text is replaced only when it is empty and the schedule
        // is owned by SYS. A schedule name found among the windows or window groups then becomes
        // the next run text and gets an edit link to the window or window group page.
        if (verLTER_10102)
          {
            if ("".equals(nextRunDateText) && "SYS".equals(scheduleOwner))
              {
                if ( m_winMap != null && m_winMap.containsKey(scheduleName))
                  {
                    nextRunDateText= scheduleName;
                    HashMap        params   = new HashMap();
                    params.put("event", "edit");
                    params.put("oname", scheduleName);
                    // The window link is built on the relative page name window or windowGroup,
                    // not on the full servlet path the other links use.
                    String linkURL = URLUtil.getURL("window", params, null, true);
                    window_link = ParamUtil.appendParams(linkURL, "target,type", request);
                  }
                else if ( m_winGrpMap != null && m_winGrpMap.containsKey(scheduleName))
                  {
                    nextRunDateText= scheduleName;
                    HashMap        params   = new HashMap();
                    params.put("event", "edit");
                    params.put("oname", scheduleName);
                    String linkURL = URLUtil.getURL("windowGroup", params, null, true);
                    window_link = ParamUtil.appendParams(linkURL, "target,type", request);
                  }
              }
          }
        else // 10.1.0.2 and higher
          {
            // Newer databases read the schedule type directly: WINDOW or WINDOW_GROUP replaces the
            // next run text with the schedule name and links to the matching edit page, whatever
            // the owner.
            if ("WINDOW".equals(scheduleType))
              {
                nextRunDateText= scheduleName;
                HashMap        params   = new HashMap();
                params.put("event", "edit");
                params.put("oname", scheduleName);
                String linkURL = URLUtil.getURL("window", params, null, true);
                window_link = ParamUtil.appendParams(linkURL, "target,type", request);
              }
            else if ("WINDOW_GROUP".equals(scheduleType))
              {
                nextRunDateText= scheduleName;
                HashMap        params   = new HashMap();
                params.put("event", "edit");
                params.put("oname", scheduleName);
                String linkURL = URLUtil.getURL("windowGroup", params, null, true);
                window_link = ParamUtil.appendParams(linkURL, "target,type", request);
              }
          }
        
        // Only the exact text FALSE counts as disabled. Such a job shows NA for its next run, its
        // sort key becomes the text n/a, and it gets no enabledDest. Every other row, a null
        // enabled value included, gets the true.gif path as enabledDest.
        if("FALSE".equals(enabled))
          {
            data.put("next_run_date_ts", "n/a"); 
            data.put("next_run_date",bundle.getString("NA"));
          }
        else
          {
            data.put("enabledDest","/em/images/true.gif");
            // Next Run Date
            if (nextRunDateTs == null)
              {
                data.put("next_run_date_ts", " "); 
              }
            else
              {
                data.put("next_run_date_ts", nextRunDateTs);
              }
            data.put("next_run_date",nextRunDateText);
          }
            
        // Stored for every row, and empty when the schedule is neither a window nor a window
        // group.
        data.put("window_link",window_link);

        data.put("class_name", jobClassText);
        // A class edit link is added only when the row has a class name; rows without one have no
        // classDest key at all.
        if (!(null == jobClassText) && !(jobClassText.equals("")))
          {
            data.put("classDest",getEditClassLink(pageInfo, jobClassText));
          }
        // Stored as an Integer object under the key that the NamedValueComparator of the EXECUTES
        // column reads.
        data.put("run_count",new Integer( runCount));
        url = appendFromPage(url,"scheduled");
        data.put("jobDest",url);

        // The owner link returns to the scheduled jobs page and carries the current request's
        // sname, oname and filter through getJobsLink.
        String ownerURL = getUserViewURL(owner, getJobsLink(pageInfo,"scheduled"), request);
        data.put("ownerDest",(ownerURL == null) ? "" : ownerURL);

        m_scheduleList.addItem(data);
      }
    }
    catch (SQLException e)
    {
      // On a SQL error the rows read so far stay in the list, and an errors attribute with the
      // ERROR title and the exception text is put on the request.
      Hashtable es = new Hashtable();
      es.put("titleText", bundle.getString("ERROR"));
      es.put("mainText", e.toString());
      request.setAttribute("errors", es);
    }
    finally
    {
      JDBCUtil.close(ps, rs);
    }
    // The position in this array is the column index that handleSort receives as value, and the
    // eight entries of getScheduleColFormats follow the same order. The column info is set even
    // after an error.
    ColumnInfo[] columnInfo = new ColumnInfo[8];
    columnInfo[0]= new ColumnInfo(bundle.getString("NAME"), new NamedStringComparator("name"), true);
    columnInfo[1]= new ColumnInfo(bundle.getString("OWNER"), new NamedStringComparator("owner"), true);
    columnInfo[2]= new ColumnInfo(bundle.getString("EXEC_DATE"), new TimestampComparator("next_run_date_ts"), true);
    columnInfo[3]= new ColumnInfo(bundle.getString("LAST_RUN_DATE"), new TimestampComparator("last_run_date_ts"), true);
    columnInfo[4]= new ColumnInfo(bundle.getString("LAST_RUN_STATUS"), new NamedStringComparator("completion_status"), true);
    columnInfo[5]= new ColumnInfo(bundle.getString("ENABLED"), new NamedStringComparator("enabled"), true);
    columnInfo[6]= new ColumnInfo(bundle.getString("CLASS_NAME"), new NamedStringComparator("class_name"), true);
    columnInfo[7]= new ColumnInfo(bundle.getString("EXECUTES"), new NamedValueComparator("run_count"), true);
    
    m_scheduleList.setColumnInfo(columnInfo);

    // Rows are shown 25 at a time, starting at the block last chosen through handleNavigation.
    m_scheduleList.setBlockSize(25);
    m_scheduleList.setStart(m_scheduleVal - 1);
  } // init

  public void initRunning
    (PageInfo   pageInfo,
     boolean    force    )
  {
    // Same caching rule as init: the running list is rebuilt only when it is missing or force is
    // set.
    if (m_runningList != null && !force )
    {
      return;
    }
    m_runDate = new Date();
    PreparedStatement ps = null;
    OracleResultSet rs = null;
    m_runningList = new GenDataObjectList();

      try
      {
        ServletContext servletContext = pageInfo.getServletContext();
        HttpServletRequest  request         = pageInfo.getServletRequest();
        // Both queries outer-join the jobs to the running-jobs view with (+). A job in a running
        // state with no running-jobs row therefore still appears, with null elapsed time, CPU
        // time, session and group. From 10.2 on, chain-stalled jobs are included and sub-jobs are
        // excluded.
        if(m_conn.isVersionEqualOrHigher("10.2"))
          {
            // Elapsed and CPU intervals are flattened to seconds as days*86400 + hours*3600 +
            // minutes*60 + seconds; 1 hour, 2 minutes and 3.5 seconds give 3600 + 120 + 3.5 =
            // 3723.5.
            ps = m_conn.prepareStatement
              ("SELECT j.job_name, "+
               "j.owner, "+
               " CAST(j.last_start_date AS TIMESTAMP), "+
               "to_char(last_start_date, 'TZH:TZM'), "+
               "sys_extract_utc(j.last_start_date), "+
               "j.run_count, "+
               "EXTRACT(DAY FROM r.elapsed_time)*24*60*60+EXTRACT(HOUR FROM r.elapsed_time)*60*60 "+
               "+EXTRACT(MINUTE FROM r.elapsed_time)*60+EXTRACT(SECOND FROM r.elapsed_time) etime, "+
               "EXTRACT(DAY FROM r.cpu_used)*24*60*60+EXTRACT(HOUR FROM r.cpu_used)*60*60 "+
               "+EXTRACT(MINUTE FROM r.cpu_used)*60+EXTRACT(SECOND FROM r.cpu_used) ctime, "+
               "r.session_id, "+
               "r.resource_consumer_group "+
               "FROM all_scheduler_jobs j, all_scheduler_running_jobs r "+
               "WHERE (j.state = 'RUNNING' OR j.state = 'CHAIN_STALLED') "+
               "AND j.job_subname is NULL "+
               "AND r.job_subname is NULL "+
               "AND j.job_name = r.job_name(+) "+
               "AND j.owner = r.owner(+)");
        }
        else
          {
            // Before 10.2, cpu_used is divided by 100 rather than taken apart as an interval, and
            // only the RUNNING state is selected.
            ps = m_conn.prepareStatement
              ("SELECT j.job_name, "+
               "j.owner, "+
               " CAST(j.last_start_date AS TIMESTAMP), "+
               "to_char(last_start_date, 'TZH:TZM'), "+
               "sys_extract_utc(j.last_start_date), "+
               "j.run_count, "+
               "EXTRACT(DAY FROM r.elapsed_time)*24*60*60+EXTRACT(HOUR FROM r.elapsed_time)*60*60 "+
               "+EXTRACT(MINUTE FROM r.elapsed_time)*60+EXTRACT(SECOND FROM r.elapsed_time) etime, "+
               "r.cpu_used/100, "+
               "r.session_id, "+
               "r.resource_consumer_group "+
               "FROM all_scheduler_jobs j, all_scheduler_running_jobs r "+
               "WHERE j.state = 'RUNNING' "+
               "AND j.job_name = r.job_name(+) "+
               "AND j.owner = r.owner(+)");
          }
        rs = (OracleResultSet) ps.executeQuery();
        while (rs != null && rs.next())
          {
            int i=1;
            String name_         = rs.getString(i++);
            String name          = (name_ == null) ? "" : name_;

            String owner_        = rs.getString(i++);
            String owner         = (owner_ == null) ? "" : owner_;

            // Last start date
            Timestamp lastStartDate    = rs.getTimestamp(i++);
            String tz_           = rs.getString(i++);
            String tz            = (tz_ == null) ? "" : tz_;
            String lastStartDateText   = "";

            if (lastStartDate != null)
              {
                StringBuffer sb = new StringBuffer();
                sb.append(NLSUtil.getFormattedDate(servletContext,request,lastStartDate));
                sb.append(" ");
                sb.append(tz);
                lastStartDateText      = sb.toString();
              }
            Timestamp startDateTs   = rs.getTimestamp(i++);

            int run_count           = rs.getInt(i++);

            // Elapsed and CPU times are read and stored as text, with null becoming an empty
            // string; their columns sort through DoubleComparator.
            String elapsedTime_     = rs.getString(i++);
            String elapsedTime      = (elapsedTime_ == null) ? "" : elapsedTime_;

            String cpuTime_         = rs.getString(i++);
            String cpuTime          = (cpuTime_ == null) ? "" : cpuTime_;

            String sessionID        = rs.getString(i++);

            String rsc_grp_         = rs.getString(i++);
            String rsc_grp          = (rsc_grp_ == null) ? "" : rsc_grp_;

            DictionaryData data = new DictionaryData();

            data.put("name",name);
            data.put("owner",owner);

            String url = getViewURL(pageInfo, owner, name, "running");
            data.put("jobDest",url);

            data.put("start_date",lastStartDateText);
            if (startDateTs == null)
            {
              data.put("start_date_ts", " ");
            }
            else
            {
              data.put("start_date_ts", startDateTs);
            }
            data.put("run_count", new Integer(run_count));
            data.put("elapsed_time", elapsedTime);
            data.put("cpu_time", cpuTime);
            // A missing session gives an empty id and an empty link. Otherwise the id is stored as
            // an Integer, so the session_id column must hold digits, and the row links to the
            // session details page.
            if (sessionID == null || sessionID.equals(""))
              {
                data.put("session_id", "");
                data.put("sessionDest","");
              }
            else
              {
                data.put("session_id", new Integer(sessionID));
                url = getSessionLink(pageInfo,sessionID);
                data.put("sessionDest",url);
              }
            data.put("rsc_grp", rsc_grp);

            String ownerURL = getUserViewURL(owner, getJobsLink(pageInfo,"running"), request);
            data.put("ownerDest",(ownerURL == null) ? "" : ownerURL);

            // runDest points at the job page's viewRun event; getViewRunURL(PageInfo, int) returns
            // it for this row.
            url = getViewRunURL(pageInfo, owner, name);
            data.put("runDest",(url == null) ? "" : url);

            m_runningList.addItem(data);
          }
      }
      catch (SQLException e)
      {
        // Errors are reported the same way as in init, but with the title taken from m_bundle.
        Hashtable es = new Hashtable();
        es.put("titleText", m_bundle.getString("ERROR"));
        es.put("mainText", e.toString());
        pageInfo.getServletRequest().setAttribute("errors", es);
      }
      finally
      {
        JDBCUtil.close(ps, rs);
      }
    // Column 0 has no comparator; it lines up with the icon button entry that opens
    // getRunningColFormats.
    ColumnInfo[] columnInfo = new ColumnInfo[9];
    columnInfo[0]= new ColumnInfo(m_bundle.getString("STATUS"), null, true);
    columnInfo[1]= new ColumnInfo(m_bundle.getString("NAME"), new NamedStringComparator("name"), true);
    columnInfo[2]= new ColumnInfo(m_bundle.getString("OWNER"), new NamedStringComparator("owner"), true);
    columnInfo[3]= new ColumnInfo(m_bundle.getString("START_DATE"), new TimestampComparator("start_date_ts"), true);
    columnInfo[4]= new ColumnInfo(m_bundle.getString("ELAPSED_TIME"), new DoubleComparator("elapsed_time"), true);
    columnInfo[5]= new ColumnInfo(m_bundle.getString("CPU_TIME"), new DoubleComparator("cpu_time"), true);
    columnInfo[6]= new ColumnInfo(m_bundle.getString("SESSION_ID"), new NamedValueComparator("session_id"), true);
    columnInfo[7]= new ColumnInfo(m_bundle.getString("RSC_GRP"), new NamedStringComparator("rsc_grp"), true);
    columnInfo[8]= new ColumnInfo(m_bundle.getString("EXECUTES"), new NamedValueComparator("run_count"), true);
    m_runningList.setColumnInfo(columnInfo);

    m_runningList.setBlockSize(25);
    m_runningList.setStart(m_runningVal - 1);
  } // initRunning

  /**
   * Initializes the history list
   */
  public void initHistory(PageInfo pageInfo)
  {
    boolean force = false;

    // A rebuild is forced when the request's filter mode differs from the mode of the cached list,
    // for example when the full history is cached and the request carries sname, oname and
    // filter=true.
    if (isFilteredHistoryQuery(pageInfo) && !filtered_history ||
        !isFilteredHistoryQuery(pageInfo) && filtered_history)
    {
      force = true;
    }
    initHistory(pageInfo, force);
  }

  /**
   * Return true if the request asks for the history of a single job
   * (schema and job name given and filter set to 'true').
   */
  private boolean isFilteredHistoryQuery(PageInfo pageInfo)
  {
    // Case matters: filter=TRUE does not select the single-job history.
    HttpServletRequest request = pageInfo.getServletRequest();
    String owner = request.getParameter("sname");
    String name = request.getParameter("oname");
    String event = request.getParameter("event");

    if (owner == null || owner.equals(""))
      return false;
    if (name == null || name.equals(""))
      return false;
    String filterStr = request.getParameter("filter");
    return "true".equals(filterStr);
  }

  /**
   * Initializes the history list
   */
  public void initHistory
    (PageInfo   pageInfo,
     boolean    force    )
  {
    // Rebuilt only when missing or forced; initHistory(PageInfo) sets force from the filter mode.
    if (m_histList != null && !force )
    {
      return;
    }

    m_histDate = new Date();
    PreparedStatement ps = null;
    OracleResultSet rs = null;

    // Replaced before querying, so an error leaves only the rows read before it, plus the error
    // attribute.
    m_histList = new GenDataObjectList();

      String jobName = "";
      try
      {
        String owner_ = pageInfo.getServletRequest().getParameter("sname");
        String name_ = pageInfo.getServletRequest().getParameter("oname");
        String stmt = null;
        // Within one version, the filtered and unfiltered statements differ only by the job name
        // and owner conditions. The flag is recorded before the query runs, so it follows the
        // request even when the query then fails.
        if (isFilteredHistoryQuery(pageInfo))
        {
          filtered_history = true;
          if (m_b102)
            {
              // From 10.2 on, sub-jobs are excluded and a tenth column is selected. regexp_substr
              // takes CHAIN_LOG_ID="n" out of additional_info, and translate deletes the label
              // letters, equals sign and quotes, leaving the digits; CHAIN_LOG_ID="123" becomes
              // 123.
              stmt =
                "SELECT l.log_id, " +
                "l.job_name, " +
                "l.owner, " +
                "l.status, " +
                "CAST(l.log_date AS TIMESTAMP), " +
                "to_char(l.log_date, 'TZH:TZM'), " +
                "sys_extract_utc(l.log_date), " +
                "l.operation, " +
                "TRUNC(EXTRACT(DAY FROM r.run_duration)*24*60+EXTRACT(HOUR FROM r.run_duration)*60"+
                "+EXTRACT(MINUTE FROM r.run_duration)+EXTRACT(SECOND FROM r.run_duration)/60, 2) duration, " +
                "translate(regexp_substr(to_char(l.additional_info), 'CHAIN_LOG_ID=\"[0-9]*\"'),'XCHAIN_LOG_ID=\"',' ') " +
                "FROM all_scheduler_job_log l, all_scheduler_job_run_details r " +
                "WHERE l.log_id = r.log_id " +
                "AND l.job_subname is NULL AND r.job_subname is NULL " +
                "AND l.job_name=? AND l.owner=? " +
                "ORDER by l.log_date desc";
            }
          else
            {
              // Before 10.2, only RUN operations are listed and no chain column is selected. In
              // every shape the duration is days*1440 + hours*60 + minutes + seconds/60, truncated
              // to two decimals, so 1 hour, 2 minutes and 30 seconds give 62.5 minutes.
              stmt =
                "SELECT l.log_id, " +
                "l.job_name, " +
                "l.owner, " +
                "l.status, " +
                "CAST(l.log_date AS TIMESTAMP), " +
                "to_char(l.log_date, 'TZH:TZM'), " +
                "sys_extract_utc(l.log_date), " +
                "l.operation, " +
                "TRUNC(EXTRACT(DAY FROM r.run_duration)*24*60+EXTRACT(HOUR FROM r.run_duration)*60"+
                "+EXTRACT(MINUTE FROM r.run_duration)+EXTRACT(SECOND FROM r.run_duration)/60, 2) " +
                "FROM all_scheduler_job_log l, all_scheduler_job_run_details r " +
                "WHERE operation='RUN' " +
                "AND l.log_id = r.log_id " +
                "AND l.job_name=? AND l.owner=? " +
                "ORDER by l.log_date desc";
            }
          ps = m_conn.prepareStatement(stmt);
          // Binds follow the WHERE clause: job name first, then owner.
          ps.setString(1, name_);
          ps.setString(2, owner_);
        }
        else
        {
          filtered_history = false;
          if (m_b102)
            {
              stmt =
                "SELECT l.log_id, " +
                "l.job_name, " +
                "l.owner, " +
                "l.status, " +
                "CAST(l.log_date AS TIMESTAMP), " +
                "to_char(l.log_date, 'TZH:TZM'), " +
                "sys_extract_utc(l.log_date), " +
                "l.operation, " +
                "TRUNC(EXTRACT(DAY FROM r.run_duration)*24*60+EXTRACT(HOUR FROM r.run_duration)*60"+
                "+EXTRACT(MINUTE FROM r.run_duration)+EXTRACT(SECOND FROM r.run_duration)/60, 2) duration, " +
                "translate(regexp_substr(to_char(l.additional_info), 'CHAIN_LOG_ID=\"[0-9]*\"'),'XCHAIN_LOG_ID=\"',' ') " +
                "FROM all_scheduler_job_log l, all_scheduler_job_run_details r " +
                "WHERE l.log_id = r.log_id " +
                "AND l.job_subname is NULL AND r.job_subname is NULL " +
                "ORDER by l.log_date desc";
            }
          else
            {
              stmt =
                "SELECT l.log_id, " +
                "l.job_name, " +
                "l.owner, " +
                "l.status, " +
                "CAST(l.log_date AS TIMESTAMP), " +
                "to_char(l.log_date, 'TZH:TZM'), " +
                "sys_extract_utc(l.log_date), " +
                "l.operation, " +
                "TRUNC(EXTRACT(DAY FROM r.run_duration)*24*60+EXTRACT(HOUR FROM r.run_duration)*60"+
                "+EXTRACT(MINUTE FROM r.run_duration)+EXTRACT(SECOND FROM r.run_duration)/60, 2) " +
                "FROM all_scheduler_job_log l, all_scheduler_job_run_details r " +
                "WHERE operation='RUN' " +
                "AND l.log_id = r.log_id " +
                "ORDER by l.log_date desc";
            }
          ps = m_conn.prepareStatement(stmt);
        }
        ServletContext servletContext = pageInfo.getServletContext();
        HttpServletRequest  request         = pageInfo.getServletRequest();
        rs = (OracleResultSet) ps.executeQuery();
        // Rows arrive newest first because of the ORDER BY, and each becomes one history entry
        // with null text turned into empty strings.
        while (rs != null && rs.next())
        {
          int i=1;
          int logID        = rs.getInt(i++);

          jobName          = rs.getString(i++);
          if (jobName == null)
          {
            jobName = "";
          }

          String owner     = rs.getString(i++);
          if (owner == null)
          {
            owner = "";
          }

          String status     = rs.getString(i++);
          if (status == null)
          {
            status = "";
          }

          Timestamp logDate    = rs.getTimestamp(i++);
          String tz_           = rs.getString(i++);
          String tz            = (tz_ == null) ? "" : tz_;
          String logDateText   = "";

          if (logDate != null)
          {
            StringBuffer sb = new StringBuffer();
            sb.append(NLSUtil.getFormattedDate(servletContext,request,logDate));
            sb.append(" ");
            sb.append(tz);
            logDateText          = sb.toString();
          }

          // The UTC value is the sort key read by the COMPLETE_DATE column.
          Timestamp logDateTs   = rs.getTimestamp(i++);

          String operation_     = rs.getString(i++);
          String operation      = (operation_ == null) ? "" : operation_;

          // getDouble returns 0.0 for a null duration.
          double runDuration    = rs.getDouble(i++);

          // On 10.2, a chain log id that parses as an integer replaces the row's own log id, so
          // the log_id key and the status link use the id named by CHAIN_LOG_ID. A null value or
          // one that does not parse keeps the original id.
          if (m_b102)
            {
              String chainLogId_ = rs.getString(i++);
              if (chainLogId_ != null)
                try
                  {
                    logID = Integer.parseInt(chainLogId_);
                  }
                catch (Exception sqle)
                  {
                  }
            }

          DictionaryData data = new DictionaryData();
          data.put("log_id",new Integer( logID));
          data.put("name",jobName);
          data.put("owner",owner);
          data.put("completion_status",status);
          data.put("operation",operation);
          // Stored as the text of the Java double, so 62.5 becomes "62.5" and 0 becomes "0.0"; the
          // RUN_DURATION column sorts it with DoubleComparator.
          data.put("run_duration",new StringBuffer().append(runDuration).append("").toString());
          data.put("log_date",logDateText);
          if (logDateTs == null)
          {
            data.put("log_date_ts", " ");
          }
          else
          {
            data.put("log_date_ts", logDateTs);
          }
          // Besides fromPage history, the job view link carries a cancelURL pointing back to the
          // history list.
          HashMap params = new HashMap(1);
          params.put("cancelURL", getJobsLink(pageInfo, "history"));
          String url = getViewURL(pageInfo, owner, jobName, "history");
          url = ParamUtil.appendParams(url, params);
          data.put("jobDest",url);

          String ownerURL = getUserViewURL(owner, getJobsLink(pageInfo,"history"), request);
          data.put("ownerDest",(ownerURL == null) ? "" : ownerURL);

          // FAILED and SUCCEEDED get their own icons; any other status, the empty string included,
          // gets the stopped icon.
          if ("FAILED".equals(status)) {
            data.put("statusIcon", "/em/images/database/schr/failed.gif");
	  }
          else if ("SUCCEEDED".equals(status)) {
            data.put("statusIcon", "/em/images/database/schr/succeed.gif");
	  }
          else {
            data.put("statusIcon", "/em/images/database/schr/stopped.gif");
	  }
      
          url = getViewStatusURL(pageInfo, owner, jobName, String.valueOf(logID));
          data.put("statusDest",url);

          m_histList.addItem(data);
        }
        }
        catch (SQLException e)
        {
          Hashtable es = new Hashtable();
          es.put("titleText", m_bundle.getString("ERROR"));
          es.put("mainText", e.toString());
          pageInfo.getServletRequest().setAttribute("errors", es);
        }
        finally
        {
          JDBCUtil.close(ps, rs);
        }

    ColumnInfo[] columnInfo = new ColumnInfo[5];
    columnInfo[0]= new ColumnInfo(m_bundle.getString("STATUS"), new NamedStringComparator("completion_status"), true);
    columnInfo[1]= new ColumnInfo(m_bundle.getString("NAME"), new NamedStringComparator("name"), true);
    columnInfo[2]= new ColumnInfo(m_bundle.getString("OWNER"), new NamedStringComparator("owner"), true);
    columnInfo[3]= new ColumnInfo(m_bundle.getString("COMPLETE_DATE"), new TimestampComparator("log_date_ts"), true);
    columnInfo[4]= new ColumnInfo(m_bundle.getString("RUN_DURATION"), new DoubleComparator("run_duration"), true);
    m_histList.setColumnInfo(columnInfo);
    // Column 3, the completion date, is recorded as the sort state with false as its flag. No sort
    // runs here, so the rows keep the query's newest-first order.
    m_histList.setSortState(3,false);

    m_histList.setBlockSize(25);
    m_histList.setStart(m_histVal - 1);
  } // initHistory

  //====================================================================
  // Navigation and column data methods (called by UI renderer)

  // Common List methods

  public GenDataObjectList getList(String pageName )
  {
    // Unknown or null page names fall back to the scheduled list; getSchemaName and getJobName
    // index into whatever list this returns.
    GenDataObjectList list = m_scheduleList;
    if ("scheduled".equals(pageName))
      list = m_scheduleList;
    else if ("running".equals(pageName))
      list = m_runningList;
    else if ("unscheduled".equals(pageName))
      list = m_disableList;
    else if ("history".equals(pageName))
      list = m_histList;

    return list;
  }


  public String getSchemaName(String pageName, int row)
  {
    // The list for pageName must already be built, because a null list fails at getItem.
    DictionaryData data = (DictionaryData)getList(pageName).getItem(row);
    return (String)data.selectValue(null,"owner");
  } // getSchemaName

  public String getJobName(String pageName, int row)
  {
    DictionaryData data = (DictionaryData)getList(pageName).getItem(row);
    return (String)data.selectValue(null,"name");
  } // getJobName

  public int getLogID(int row)
  {
    // Returns the log id stored for a history row, which on 10.2 may be the chain log id
    // substituted in initHistory; m_histList must exist.
    DictionaryData data = (DictionaryData)m_histList.getItem(row);
    return ((Integer)data.selectValue(null,"log_id")).intValue();
  } // getLogID

  // Jobs Scheduled

  public int getScheduleBlockSize()
  {
    // The scheduled-list getters read m_scheduleList directly and need init to have run first.
    return m_scheduleList.getBlockSize();
  }

  public int getScheduleValue()
  {
    // One-based block start stored by handleNavigation.
    return m_scheduleVal;
  }

  public int getScheduleMinValue()
  {
    return 1;
  }

  public int getScheduleMaxValue()
  {
    return m_scheduleList.getMax();
  } // getScheduleMaxValue

  public DataObjectList getScheduleList()
  {
    return m_scheduleList;
  }

  public DataObjectList getScheduleColFormats()
  {
    // One format entry per scheduled column, in the same order as the ColumnInfo array in init.
    // The sixth entry, an icon button format, lines up with ENABLED, and the widths add up to
    // 100%.
    GenDataObjectList    colFormat = new GenDataObjectList(false);
    DictionaryData formatData = null;
    formatData = new DictionaryData();
    formatData.put("columnDataFormat", "textFormat");
    formatData.put("width","10%");
    colFormat.addItem( formatData);
    formatData = new DictionaryData();
    formatData.put("columnDataFormat", "textFormat");
    formatData.put("width","10%");
    colFormat.addItem( formatData);
    formatData = new DictionaryData();
    formatData.put("columnDataFormat", "textFormat");
    formatData.put("width","20%");
    colFormat.addItem( formatData);
    formatData = new DictionaryData();
    formatData.put("columnDataFormat", "textFormat");
    formatData.put("width","20%");
    colFormat.addItem( formatData);
    formatData = new DictionaryData();
    formatData.put("columnDataFormat", "textFormat");
    formatData.put("width","10%");
    colFormat.addItem( formatData);
    formatData = new DictionaryData();
    formatData.put("columnDataFormat", "iconButtonFormat");
    formatData.put("width","5%");
    colFormat.addItem( formatData);
    formatData = new DictionaryData();
    formatData.put("columnDataFormat", "textFormat");
    formatData.put("width","15%");
    colFormat.addItem( formatData);
    formatData = new DictionaryData();
    formatData.put("columnDataFormat", "numberFormat");
    formatData.put("width","10%");
    colFormat.addItem( formatData);
    return( colFormat);
  }

  public DataObjectList getScheduleColHeader()
  {
    // Headers come from the ColumnInfo set at the end of init.
    return m_scheduleList.getColumnData();
  }

  // Jobs Running

  public int getRunningBlockSize()
  {
    // The running-list getters need initRunning to have run first.
    return m_runningList.getBlockSize();
  }

  public int getRunningValue()
  {
    return m_runningVal;
  }

  public int getRunningMinValue()
  {
    return 1;
  }

  public int getRunningMaxValue()
  {
    return m_runningList.getMax();
  } // getRunningMaxValue

  public DataObjectList getRunningList()
  {
    return m_runningList;
  }

  public DataObjectList getRunningColFormats()
  {
    // Nine entries in the order of the nine running columns; the first, an icon button, sits under
    // the status column that has no comparator.
    GenDataObjectList    colFormat = new GenDataObjectList(false);
    DictionaryData formatData = null;
    formatData = new DictionaryData();
    formatData.put("columnDataFormat", "iconButtonFormat");
    formatData.put("width","5%");
    colFormat.addItem( formatData);
    formatData = new DictionaryData();
    formatData.put("columnDataFormat", "textFormat");
    formatData.put("width","15%");
    colFormat.addItem( formatData);
    formatData = new DictionaryData();
    formatData.put("columnDataFormat", "textFormat");
    formatData.put("width","10%");
    colFormat.addItem( formatData);
    formatData = new DictionaryData();
    formatData.put("columnDataFormat", "textFormat");
    formatData.put("width","20%");
    colFormat.addItem( formatData);
    formatData = new DictionaryData();
    formatData.put("columnDataFormat", "numberFormat");
    formatData.put("width","15%");
    colFormat.addItem( formatData);
    formatData = new DictionaryData();
    formatData.put("columnDataFormat", "numberFormat");
    formatData.put("width","10%");
    colFormat.addItem( formatData);
    formatData = new DictionaryData();
    formatData.put("columnDataFormat", "textFormat");
    formatData.put("width","10%");
    colFormat.addItem( formatData);
    formatData = new DictionaryData();
    formatData.put("columnDataFormat", "textFormat");
    formatData.put("width","15%");
    colFormat.addItem( formatData);
    formatData = new DictionaryData();
    formatData.put("columnDataFormat", "numberFormat");
    formatData.put("width","5%");
    colFormat.addItem( formatData);
    return( colFormat);
  }

  public DataObjectList getRunningColHeader()
  {
    return m_runningList.getColumnData();
  }

  // Jobs Unscheduled

  public int getDisableBlockSize()
  {
    // The unscheduled-list getters use the list that init creates, so init must have run first.
    return m_disableList.getBlockSize();
  }

  public int getDisableValue()
  {
    return m_disableVal;
  }

  public int getDisableMinValue()
  {
    return 1;
  }

  public int getDisableMaxValue()
  {
    return m_disableList.getMax();
  } // getDisableMaxValue

  public DataObjectList getDisableList()
  {
    return m_disableList;
  }

  public DataObjectList getDisableColFormats()
  {
    // Six format entries for the unscheduled list, with widths adding up to 100%.
    GenDataObjectList    colFormat = new GenDataObjectList(false);
    DictionaryData formatData = null;
    formatData = new DictionaryData();
    formatData.put("columnDataFormat", "textFormat");
    formatData.put("width","15%");
    colFormat.addItem( formatData);
    formatData = new DictionaryData();
    formatData.put("columnDataFormat", "textFormat");
    formatData.put("width","15%");
    colFormat.addItem( formatData);
    formatData = new DictionaryData();
    formatData.put("columnDataFormat", "textFormat");
    formatData.put("width","15%");
    colFormat.addItem( formatData);
    formatData = new DictionaryData();
    formatData.put("columnDataFormat", "textFormat");
    formatData.put("width","25%");
    colFormat.addItem( formatData);
    formatData = new DictionaryData();
    formatData.put("columnDataFormat", "textFormat");
    formatData.put("width","20%");
    colFormat.addItem( formatData);
    formatData = new DictionaryData();
    formatData.put("columnDataFormat", "numberFormat");
    formatData.put("width","10%");
    colFormat.addItem( formatData);
    return( colFormat);
  }

  public DataObjectList getDisableColHeader()
  {
    return m_disableList.getColumnData();
  }

  // Job History

  public int getHistBlockSize()
  {
    // The history getters need initHistory to have run first.
    return m_histList.getBlockSize();
  }

  public int getHistValue()
  {
    return m_histVal;
  }

  public int getHistMinValue()
  {
    return 1;
  }

  public int getHistMaxValue()
  {
    return m_histList.getMax();
  } // getHistMaxValue

  public DataObjectList getHistList()
  {
    return m_histList;
  }

  public DataObjectList getHistColFormats()
  {
    // Five entries in the order of the five history columns; the first, an icon button, sits under
    // the status column, whose rows carry statusIcon.
    GenDataObjectList    colFormat = new GenDataObjectList(false);
    DictionaryData formatData = null;
    formatData = new DictionaryData();
    formatData.put("columnDataFormat", "iconButtonFormat");
    formatData.put("width","10%");
    colFormat.addItem( formatData);
    formatData = new DictionaryData();
    formatData.put("columnDataFormat", "textFormat");
    formatData.put("width","20%");
    colFormat.addItem( formatData);
    formatData = new DictionaryData();
    formatData.put("columnDataFormat", "textFormat");
    formatData.put("width","20%");
    colFormat.addItem( formatData);
    formatData = new DictionaryData();
    formatData.put("columnDataFormat", "textFormat");
    formatData.put("width","30%");
    colFormat.addItem( formatData);
    formatData = new DictionaryData();
    formatData.put("columnDataFormat", "textFormat");
    formatData.put("width","20%");
    colFormat.addItem( formatData);
    return( colFormat);
  }

  public DataObjectList getHistColHeader()
  {
    return m_histList.getColumnData();
  }

  // Selection List Methods

  public String getScheduleAction()
  {
    return m_scheduleAction;
  } // getScheduleAction

  public DataObjectList getScheduleChoiceList()
  {
    // Built once on first call, with its label taken from the bundle current at that moment;
    // resetAttributes does not clear it.
    if (m_scheduleChoiceList == null)
    {
      m_scheduleChoiceList = new GenDataObjectList(false);
      DictionaryData item = new DictionaryData();
      item.put("jtext",m_bundle.getString("CREATE_LIKE"));
      item.put("jval","create_like");
      m_scheduleChoiceList.addItem(item);
    }
    return m_scheduleChoiceList;
  } // getScheduleChoiceList

  //====================================================================
  // Event processing methods (sort, navigation & select row)

  // Generic Navigation Events

  /**
   * Event Processor: SORT ACTION
   * Sorts the specified table(page name)
   */
  public void handleSort
    (PageInfo   pageInfo )
  {
    // The table to sort is named by the request's pageName parameter.
    String pageName = pageInfo.getServletRequest().getParameter("pageName");
    handleSort(pageInfo,pageName);
  }

  public void handleSort
    (PageInfo   pageInfo,
     String     pageName  )
  {
    HttpServletRequest request  = pageInfo.getServletRequest();
    String     val      = "0";
    String     state    = null;

    GenDataObjectList list;
    // Unknown page names sort the scheduled list, as in getList.
    if ("running".equals(pageName))
      list = m_runningList;
    else if ("unscheduled".equals(pageName))
      list = m_disableList;
    else if ("history".equals(pageName))
      list = m_histList;
    else
      list = m_scheduleList;

    String    valueStr = request.getParameter("value");
    String    stateStr = request.getParameter("state");

    // value holds the column index and state the direction. state is read only when value is
    // present, so a state without a value is ignored and column 0 is sorted with the one-argument
    // sort.
    if (valueStr != null)
    {
      val                       = valueStr;
      state                     = stateStr;
    }
    int defaultCol              = 0;
    if (val != null)
    {
      try
      {
        // A non-numeric value keeps column 0.
        defaultCol = Integer.parseInt(val);
      }
      catch (NumberFormatException e)
      {
      }

      // A state of ascending passes false to both sort and setSortState, and any other non-blank
      // state passes true. With no state, the one-argument sort runs and true is recorded, so
      // value=3 with state=ascending sorts column 3 with false.
      if (state != null && !state.trim().equals(""))
      {
        boolean old = false;
        String direction = "descending";
        if (state.equals("ascending"))
        {
          old = true;
          direction = "ascending";
        }

        list.sort(defaultCol, !old);
        list.setSortState(defaultCol, !old);
      }
      else
      {
        list.sort(defaultCol);
        list.setSortState(defaultCol, true);
        String direction = "ascending";
      }
    }
  } // handleSort

  /**
   * Event Processor: NAVIGATION ACTION
   * Handles generic block navigation for the specified table
   */
  public void handleNavigation
    (PageInfo   pageInfo )
  {
    HttpServletRequest request  = pageInfo.getServletRequest();
    String     pageName     = request.getParameter("pageName");
    // The list is chosen by the same pageName rule as in handleSort.
    GenDataObjectList list = m_scheduleList;
    if ("running".equals(pageName))
      list = m_runningList;
    else if ("unscheduled".equals(pageName))
      list = m_disableList;
    else if ("history".equals(pageName))
      list = m_histList;

    String    valueStr = request.getParameter("value");

    // value is the one-based first row of the requested block and defaults to 1; a non-numeric
    // value also ends up as 1.
    String val      = "1";
    if (valueStr != null)
    {
      val                       = valueStr;
    }
    int blockSize = list.getBlockSize();
    int listMax   = list.getMax();

    // A list that fits in one block is left alone, for example 20 rows with a block size of 25,
    // and its stored position keeps its old value.
    if (listMax <= blockSize)
    {
      return;
    }

    int defaultValue            = 1;

    if (val != null)
    {
      try
      {
        defaultValue            = Integer.parseInt(val);
      }
      catch (NumberFormatException e)
      {
      }
    }
    // setStart takes a zero-based offset, so value 26 starts at index 25, the second block of 25.
    // The value is also saved in the matching field, so a later rebuild by an init method restores
    // the same block.
    list.setStart( defaultValue - 1);
    // Comparing by identity works because list is always one of the four list fields.
    if (list == m_scheduleList)
    {
      m_scheduleVal = defaultValue;
    }
    else if (list == m_runningList)
    {
      m_runningVal = defaultValue;
    }
    else if (list == m_disableList)
    {
      m_disableVal = defaultValue;
    }
    else if (list == m_histList)
    {
      m_histVal = defaultValue;
    }
  } // handleNavigation

  // SPECIFIC Events

  public String getDropForce()
  {
    return "FALSE";
  }

  private void removeBean(PageInfo pageInfo,
                          String owner,
                          String name)
  {
    // The cache key is the Job class name, an underscore, then owner.name; owner A and name J1
    // give oracle.sysman.emo.adm.instance.scheduler.Job_A.J1. It has to equal the key under which
    // the job's bean was cached in the session.
    String key = jobClass.getName() + "_" + owner + "." + name;

    ServletContext ctx = pageInfo.getServletContext();
    HttpSession    ses = pageInfo.getServletRequest().getSession();
    
    CacheManager serviceCM = (CacheManager)
      ServiceUtil.getService(ctx,
                             "oracle.sysman.emSDK.svc.cache.CacheManager");

    // The CacheManager service is looked up by class name in the servlet context, and an entry is
    // removed only when one is cached under the key.
    if (serviceCM.getCachedObject(ses, key) != null)
      serviceCM.removeCachedObject(ses, key);
  }
  /**
   * Event Processor: SPECIFIC ACTION
   * Performs a drop operation on the specified job
   */
  public void deleteJob
    (PageInfo   pageInfo,
     String     owner_,
     String     name_    )
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String     pageName     = request.getParameter("pageName");
    // The default is a plain drop; dropForce=TRUE switches to force => TRUE.
    String     stmt         = "BEGIN \n" +
                              "  dbms_scheduler.drop_job( job_name => ?, force => FALSE); \n" +
                              "END;\n";
    boolean error = false;

    GenDataObjectList list = m_scheduleList;

    String     dropForce_   = request.getParameter("dropForce");
    if ("TRUE".equals(dropForce_))
    {
      stmt = "BEGIN \n" +
             "  dbms_scheduler.drop_job( job_name => ?, force => TRUE); \n" +
             "END;\n";
    }

    // On the running page the job is stopped with force, committed and then dropped, all in one
    // block. That block has two placeholders, and both are bound to the same qualified name below.
    if ("running".equals(pageName))
    {
      list = m_runningList;
      stmt = "BEGIN \n" +
             "  dbms_scheduler.stop_job( job_name => ?, force => TRUE ); \n" +
             "  commit;\n" +
             "  dbms_scheduler.drop_job( job_name => ?, force => FALSE ); \n" +
             "END;\n";
      if ("TRUE".equals(dropForce_))
      {
        stmt = "BEGIN \n" +
               "  dbms_scheduler.stop_job( job_name => ?, force => TRUE ); \n" +
               "  commit;\n" +
               "  dbms_scheduler.drop_job( job_name => ?, force => TRUE ); \n" +
               "END;\n";
      }
    }
    else if ("unscheduled".equals(pageName))
      list = m_disableList;

    // Each part goes through BeanUtils.addQuotes before the parts are joined with a dot, and the
    // result is bound as the job_name argument.
    String jobName     = new StringBuffer().append(BeanUtils.addQuotes(owner_)).append(".").append(BeanUtils.addQuotes(name_)).toString();

    PreparedStatement ps = null;
    try
    {
      // Actions run on the login controller's connection for this request, not on m_conn, and are
      // committed right after execute.
      EMConnection conn = LoginController.getEMConnection(request);
      ps = conn.prepareStatement(stmt);
      ps.clearParameters();
      ps.setString(1,jobName);
      if ("running".equals(pageName))
        ps.setString(2,jobName);
      ps.execute();
      conn.commit();
    }
    catch (SQLException e)
    {
      error = true;

      Hashtable es = new Hashtable();
      es.put("titleText", m_bundle.getString("ERROR"));
      es.put("mainText", e.toString());
      request.setAttribute("errors", es);
    }
    finally
    {
      JDBCUtil.close(ps);
    }

    // On success the scheduled list is rebuilt with force, and a confirmation from
    // SUCCESS_DEL_OBJ_WITH_ARGS, with the JOB label and owner.name as arguments, goes to the info
    // attribute. The dropped job's cached bean is then removed from the session. On failure only
    // the errors attribute is set.
    if (!error)
    {
      // Re-initialize
      init(pageInfo, true);

      ResourceBundle    bundle  = NLSUtil.getBundle( jobsMsgClass.getName(), request );
      ResourceBundle  bundle1         = NLSUtil.getBundle( dbObjectMsgClass.getName(), request );
      MessageFormat mf = new MessageFormat(bundle1.getString("SUCCESS_DEL_OBJ_WITH_ARGS"));
      Object[] args = new Object[2];
      args[0] = bundle.getString("JOB");
      args[1] = new StringBuffer().append(owner_).append(".").append(name_).toString();
      String confirm = mf.format(args);

      Hashtable cs = new Hashtable();
      cs.put("titleText", bundle1.getString("CONFIRMATION"));
      cs.put("mainText", confirm);
      request.setAttribute("info", cs);
      removeBean(pageInfo, owner_, name_);
    }
  } // deleteJob

  /**
   * Event Processor: SPECIFIC ACTION
   * Performs a run operation on the specified running schedule
   */
  public void runJob
    (PageInfo             pageInfo,
     int                  row)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String pageName = request.getParameter("pageName");

    // The row index is always read from the scheduled list, whatever pageName says.
    DictionaryData data = (DictionaryData)m_scheduleList.getItem(row);

    String owner = (String)data.selectValue(null,"owner");
    String name = (String)data.selectValue(null,"name");
    String jobName = new StringBuffer().append(BeanUtils.addQuotes(owner)).append(".").append(BeanUtils.addQuotes(name)).toString();
    boolean error = false;

    PreparedStatement ps = null;
    boolean verLTER_10102 = false;
    try
    {
      EMConnection conn = LoginController.getEMConnection(request);
      String stmt = "BEGIN \n" +
                    "  dbms_scheduler.run_job( job_name => ?, use_current_session => FALSE ); \n" +
                    "END;\n";
      verLTER_10102 = !conn.isVersionEqualOrHigher("10.1.0.2");
      if (verLTER_10102)
          stmt = "BEGIN \n" +
                 "  dbms_scheduler.run_job( job_name => ?); \n" +
                 "END;\n";

      ps = conn.prepareStatement(stmt);
      ps.clearParameters();
      ps.setString(1,jobName);
      ps.execute();
      conn.commit();
    }
    catch (SQLException e)
    {
      error = true;

      Hashtable es = new Hashtable();
      es.put("titleText", m_bundle.getString("ERROR"));
      es.put("mainText", e.toString());
      request.setAttribute("errors", es);
    }
    finally
    {
      JDBCUtil.close(ps);
    }

    if (!error)
    {
      init(pageInfo, true);

      ResourceBundle  bundle         = NLSUtil.getBundle( jobsMsgClass.getName(), request );
      ResourceBundle  bundle1         = NLSUtil.getBundle( dbObjectMsgClass.getName(), request );
      MessageFormat mf =  new MessageFormat(bundle.getString("JOB_RUNNING"));
      // The confirmation uses JOB_RUNNING, or JOB_COMPLETE for the older call form, with
      // owner.name as its only argument.
      if (verLTER_10102)
          mf = new MessageFormat(bundle.getString("JOB_COMPLETE"));
      Object[] args = new Object[1];
      args[0] = new StringBuffer().append(owner).append(".").append(name).toString();
      String confirm = mf.format(args);

      Hashtable cs = new Hashtable();
      cs.put("titleText", bundle1.getString("CONFIRMATION"));
      cs.put("mainText", confirm);
      request.setAttribute("info", cs);
    }
  } // runJob

  /**
   * Event Processor: SPECIFIC ACTION
   * Performs a stop operation on the specified running schedule
   */
  public void stopJob
    (PageInfo             pageInfo,
     String               oname_,
     String               jname_           )
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    String owner = oname_;
    String name = jname_;
    String jobName = new StringBuffer().append(BeanUtils.addQuotes(owner)).append(".").append(BeanUtils.addQuotes(name)).toString();
    boolean error = false;

    PreparedStatement ps = null;
    // The dropForce parameter also controls stopping: TRUE adds force => TRUE, otherwise stop_job
    // runs without a force argument.
    String stmt = "BEGIN \n" +
                  "  dbms_scheduler.stop_job( job_name => ? ); \n" +
                  "END;\n";
    String     dropForce_   = request.getParameter("dropForce");
    if ("TRUE".equals(dropForce_))
    {
      stmt = "BEGIN \n" +
             "  dbms_scheduler.stop_job( job_name => ?, force => TRUE ); \n" +
             "END;\n";
    }

    try
    {
      EMConnection conn = LoginController.getEMConnection(request);
      ps = conn.prepareStatement(stmt);
      ps.clearParameters();
      ps.setString(1,jobName);
      ps.execute();
      conn.commit();
    }

    catch (SQLException e)
    {
      error = true;

      Hashtable es = new Hashtable();
      es.put("titleText", m_bundle.getString("ERROR"));
      es.put("mainText", e.toString());
      request.setAttribute("errors", es);
    }
    finally
    {
      JDBCUtil.close(ps);
    }

    if (!error)
    {
      // Success rebuilds the scheduled list and reports JOB_STOP with owner.name.
      init(pageInfo, true);

      ResourceBundle  bundle         = NLSUtil.getBundle( jobsMsgClass.getName(), request );
      ResourceBundle  bundle1         = NLSUtil.getBundle( dbObjectMsgClass.getName(), request );
      MessageFormat mf = new MessageFormat(bundle.getString("JOB_STOP"));
      Object[] args = new Object[1];
      args[0] = new StringBuffer().append(owner).append(".").append(name).toString();
      String confirm = mf.format(args);

      Hashtable cs = new Hashtable();
      cs.put("titleText", bundle1.getString("CONFIRMATION"));
      cs.put("mainText", confirm);
      request.setAttribute("info", cs);
    }
  } // stopJob

  public String getPurgeAll()
  {
    // Default value returned for the purge-all choice, next to the default day count below.
    return "TRUE";
  }

  public String getPurgeDays()
  {
    return "30";
  }

  public void purgeJob
    (PageInfo   pageInfo,
     String     owner_,
     String     name_    )
  {
    HttpServletRequest  request   = pageInfo.getServletRequest();
    String jobName = new StringBuffer().append(BeanUtils.addQuotes(owner_)).append(".").append(BeanUtils.addQuotes(name_)).toString();
    boolean error = false;

    boolean z=false;
    String zt="";
    // By default the named job's whole job log is purged. purgeAll=FALSE adds a log_history
    // argument bound from purgeDays, so purgeDays=30 binds 30.
    String stmt = "BEGIN \n" +
                 "  dbms_scheduler.purge_log( job_name => ?, " +
                 "which_log => 'JOB_LOG'); \n" +
                 "END;\n";
    if ("FALSE".equals(request.getParameter("purgeAll")))
    {                             
      stmt = "BEGIN \n" +
             "  dbms_scheduler.purge_log( job_name => ?, " +
             "log_history => ?, " +
             "which_log => 'JOB_LOG'); \n" +
             "END;\n";
      z=true;
      zt=request.getParameter("purgeDays");

    }

    
    PreparedStatement ps   = null;
    try
    {

      EMConnection conn = LoginController.getEMConnection(request);
      ps                = conn.prepareStatement(stmt);
      ps.clearParameters();
      ps.setString(1,jobName);
      // A missing or non-numeric purgeDays makes parseInt throw NumberFormatException before
      // execute, and the generic catch below reports it as an error.
      if(z)
        ps.setInt(2, Integer.parseInt(zt));
      ps.execute();
      conn.commit();
    }  
    catch (SQLException e)
    {
      error                               = true;
      Hashtable  es                       = new Hashtable();
      es.put("titleText", m_bundle.getString("ERROR"));
      es.put("mainText", e.toString());
      request.setAttribute("errors", es);
    }
    catch(Exception ex)
    {
      error                               = true;
      Hashtable  es                       = new Hashtable();
      es.put("titleText", m_bundle.getString("ERROR"));

      if (ex != null)
        es.put("mainText", ex.toString());
      request.setAttribute("errors", es);
    }
    finally
    {
      JDBCUtil.close(ps);
    }
    // Success rebuilds the scheduled list and reports JOB_PURGE with owner.name.
    if (!error)
    {
      // Re-initialize
      init(pageInfo, true);

      ResourceBundle  bundle         = NLSUtil.getBundle( jobsMsgClass.getName(), request );
      ResourceBundle  bundle1         = NLSUtil.getBundle( dbObjectMsgClass.getName(), request );
      MessageFormat mf = new MessageFormat(bundle.getString("JOB_PURGE"));
      Object[] args = new Object[1];
      args[0] = new StringBuffer().append(owner_).append(".").append(name_).toString();
      String confirm = mf.format(args);

      Hashtable cs = new Hashtable();
      cs.put("titleText", bundle1.getString("CONFIRMATION"));
      cs.put("mainText", confirm);
      request.setAttribute("info", cs);
    }
  } // purgeJob

  public void purgeAllLogs
    (PageInfo pageInfo)
  {
    HttpServletRequest  request   = pageInfo.getServletRequest();
    boolean error = false;

    // purge_log is called with no arguments, and the confirmation is the fixed JOB_PURGE_ALL text.
    String stmt = "BEGIN \n" +
                  "  dbms_scheduler.purge_log(); \n" +
                  "END;\n";
    PreparedStatement ps   = null;
    try
    {
      EMConnection conn = LoginController.getEMConnection(request);
      ps                = conn.prepareStatement(stmt);
      ps.clearParameters();
      ps.execute();
      conn.commit();
    }
    catch (SQLException e)
    {
      error                               = true;
      Hashtable  es                       = new Hashtable();
      es.put("titleText", m_bundle.getString("ERROR"));
      es.put("mainText", e.toString());
      request.setAttribute("errors", es);
    }
    finally
    {
      JDBCUtil.close(ps);
    }
    if (!error)
    {
      // Re-initialize
      init(pageInfo, true);

      ResourceBundle  bundle         = NLSUtil.getBundle( jobsMsgClass.getName(), request );
      ResourceBundle  bundle1         = NLSUtil.getBundle( dbObjectMsgClass.getName(), request );

      Hashtable cs = new Hashtable();
      cs.put("titleText", bundle1.getString("CONFIRMATION"));
      cs.put("mainText", bundle.getString("JOB_PURGE_ALL"));
      request.setAttribute("info", cs);
    }
  } // purgeAllLogs

  //====================================================================
  // Status related methods (Job History)

  public Date getDate()
  {
    return( m_date);
  } // getDate

  public Date getRunDate()
  {
    return( m_runDate);
  } // getRunDate

  public Date getHistDate()
  {
    return( m_histDate);
  } // getHistDate

  public JobHist getJobHist()
  {
    return( m_jobHist);
  } // getJobHist

  /**
   * Initializes the current job run history status bean
   */
  public void initHistDetail
    (PageInfo  pageInfo,
     int      htype)
  {
    HttpServletRequest  request = pageInfo.getServletRequest();
    // A log_id parameter takes priority; a non-numeric one leaves logId at -1, which is then bound
    // as is. Only when the parameter is absent does the id come from history row htype, so htype
    // is a row index into m_histList and that list must exist.
    String log_id = request.getParameter("log_id");
    int logId = -1;

    try
    {
      logId = Integer.parseInt(log_id);
    }
    catch (NumberFormatException e)
    {
    }

    if (log_id == null)
    {
      logId = getLogID(htype);
    }

    // The same JobHist is reused and overwritten field by field, so fields this call does not
    // reach keep values from the previous log id, for example when no log row matches.
    if (m_jobHist == null)
    {
      m_jobHist = new JobHist(m_bundle);
    }
    m_jobHist.setLogID(new StringBuffer().append(logId).append("").toString());
    ServletContext servletContext = pageInfo.getServletContext();

    PreparedStatement ps = null;
    OracleResultSet rs = null;
    try
    {
      boolean verGTER_10101 = m_conn.isVersionEqualOrHigher("10.1.0.1");

      String stmt0 =
        "SELECT job_name, " +
        "owner, " +
        "CAST(log_date AS TIMESTAMP), " +
        "to_char(log_date, 'TZH:TZM'), " +
        "operation, " +
        "status, " +
        "user_name, " +
        "additional_info " +
        "FROM all_scheduler_job_log " +
        "WHERE log_id = ?";
      ps = m_conn.prepareStatement(stmt0);
      ps.setInt(1,logId);
      // Only the first matching log row is used; with no match, only the log id is updated.
      rs = (OracleResultSet) ps.executeQuery();
      if (rs != null && rs.next())
      {
        int i=1;
        String name_        = rs.getString(i++);
        String name         = (name_ == null) ? "" : name_;
        m_jobHist.setName( name);

        String owner_       = rs.getString(i++);
        String owner        = (owner_ == null) ? "" : owner_;
        m_jobHist.setOwner( owner);


        Timestamp logDate    = rs.getTimestamp(i++);
        String  tz_          = rs.getString(i++);
        String  tz           = (tz_ == null) ? "" : tz_;
        String logDateText   = "";

        if (logDate != null)
        {
          StringBuffer sb = new StringBuffer();
          sb.append(NLSUtil.getFormattedDate(servletContext,request,logDate));
          sb.append(" ");
          sb.append(tz);
          logDateText          = sb.toString();
        }

        m_jobHist.setLogDate( logDateText);

        String operation_   = rs.getString(i++);
        String operation    = (operation_ == null) ? "" : operation_;

        m_jobHist.setOperation( operation);

        String status_      = rs.getString(i++);
        String status       = (status_ == null) ? "" : status_;

        m_jobHist.setStatus( status);

        String userName_    = rs.getString(i++);
        String userName     = (userName_ == null) ? "" : userName_;

        m_jobHist.setUserName( userName);

        String logInfo_ = null;
        if (verGTER_10101)
          {
            // At most 32 * 1024 = 32768 characters are taken from the start of the CLOB: a
            // 1000-character CLOB is read whole, and a 50000-character one is cut at 32768.
            // getSubString counts positions from 1.
            Clob clob = rs.getClob(i++);
            if (clob != null)
              {
                long len = clob.length();
                int bytes = 32*1024; // at most 32K characters
                
                if (bytes > len)
                  bytes = (int)len;
                
                logInfo_ = clob.getSubString(1L,bytes);
              }
          }
        else
          {
            logInfo_          = rs.getString(i++);
          }
        String logInfo      = (logInfo_ == null) ? "" : logInfo_;

        m_jobHist.setLogInfo( logInfo);

        // The first statement is closed before the second is prepared into the same variables, and
        // the finally block then closes the second pair.
        JDBCUtil.close(ps, rs);

        // The run details query uses the same log id. Its duration follows the minutes formula of
        // initHistory, and cpu_used is divided by 100.
        String stmt1 =
          "SELECT error#, " +
          "CAST(req_start_date AS TIMESTAMP), " +
          "to_char(req_start_date, 'TZH:TZM'), " +
          "CAST(actual_start_date AS TIMESTAMP), " +
          "to_char(actual_start_date, 'TZH:TZM'),  " +
          "TRUNC(EXTRACT(DAY FROM run_duration)*24*60"+
          "+EXTRACT(HOUR FROM run_duration)*60"+
          "+EXTRACT(MINUTE FROM run_duration)"+
          "+EXTRACT(SECOND FROM run_duration)/60,2), " +
          " instance_id, " +
          "session_id, " +
          "slave_pid, " +
          "cpu_used/100, " +
          "additional_info " +
          "FROM all_scheduler_job_run_details " +
          "WHERE log_id = ?";
        ps = m_conn.prepareStatement(stmt1);
        ps.setInt(1,logId);
        rs = (OracleResultSet) ps.executeQuery();

        // showDetails records whether a run details row exists; without one the detail bean
        // carries only the log fields.
        if (rs != null && rs.next())
        {
          i=1;
          m_jobHist.setShowDetails( true);

          // Numbers are stored as Java text, and getInt and getDouble give 0 and 0.0 for nulls, so
          // a missing error number shows as 0.
          int errorNo        = rs.getInt(i++);
          m_jobHist.setErrorNo( new StringBuffer().append(errorNo).append("").toString());

          Timestamp reqStartDate  = rs.getTimestamp(i++);
          String  reqTz_          = rs.getString(i++);
          String  reqTz           = (reqTz_ == null) ? "" : reqTz_;
          String  reqStartDateText = "";

          if (reqStartDate != null)
          {
            StringBuffer sb = new StringBuffer();
            sb.append(NLSUtil.getFormattedDate(servletContext,request,reqStartDate));
            sb.append(" ");
            sb.append(reqTz);
            reqStartDateText          = sb.toString();
          }

          m_jobHist.setReqStartDate( reqStartDateText);

          Timestamp startDate  = rs.getTimestamp(i++);
          String  startTz_        = rs.getString(i++);
          String  startTz         = (startTz_ == null) ? "" : startTz_;
          String  startDateText = "";

          if (startDate != null)
          {
            StringBuffer sb = new StringBuffer();
            sb.append(NLSUtil.getFormattedDate(servletContext,request,startDate));
            sb.append(" ");
            sb.append(startTz);
            startDateText          = sb.toString();
          }
          m_jobHist.setActualStartDate( startDateText);

          double runDuration  = rs.getDouble(i++);
          m_jobHist.setRunDuration( new StringBuffer().append(runDuration).append("").toString());

          int instID        = rs.getInt(i++);
          m_jobHist.setInstID( new StringBuffer().append(instID).append("").toString());

          // Session and process ids are passed on as returned and may be null.
          String sessionID = rs.getString(i++);
          m_jobHist.setSessionID( sessionID);

          String processID = rs.getString(i++);
          m_jobHist.setProcessID( processID);

          double cpuUsed  = rs.getDouble(i++);
          m_jobHist.setCpuUsed( new StringBuffer().append(cpuUsed).append("").toString());

          String details_ = rs.getString(i++);
          String details  = (details_ == null) ? "" : details_;
          m_jobHist.setDetails( details);
        }
        else
        {
          m_jobHist.setShowDetails( false);
        }
      }
    }
    catch (SQLException e)
    {
      // Errors go to the request's errors attribute, as in the list builders.
      Hashtable es = new Hashtable();
      es.put("titleText", m_bundle.getString("ERROR"));
      es.put("mainText", e.toString());
      request.setAttribute("errors", es);
    }
    finally
    {
      JDBCUtil.close(ps, rs);
    }
  } // initHistDetail

  //====================================================================
  // Continuation related to controller (caching, reset & finish actions)

  public void resetAttributes
    (PageInfo pageInfo)
  {
    // Job lists
    m_scheduleList = null;
    // Every cached list and position is cleared, so the next init calls rebuild from scratch. The
    // window maps, the choice list, fromPage and the filter flag keep their values.
    m_runningList = null;
    m_disableList = null;
    m_histList = null;
    m_scheduleVal = 1;
    m_runningVal = 1;
    m_disableVal = 1;
    m_histVal = 1;
    m_date                  = null;
    m_runDate = null;
    m_histDate = null;

    m_jobHist               = null;

    // Reload nls strings
    HttpServletRequest request = pageInfo.getServletRequest();
    // The bundle is reloaded, so a locale change in the request takes effect.
    m_bundle = NLSUtil.getBundle( jobsMsgClass.getName(), request );
  } // resetAttributes

  //====================================================================
  // Miscellaneous/Linkage
  public void setFromPage(String val)
  {
    m_fromPage = val;
  }

  public String getFromPage()
  {
    return m_fromPage;
  }

  public String appendFromPage(String baseURL)
  {

    // A null or empty stored page leaves the URL unchanged; otherwise ParamUtil adds it as
    // fromPage.
    if (m_fromPage == null || m_fromPage.equals(""))
      {
      }
    else
      {
        HashMap params = new HashMap(1);
        params.put("fromPage",m_fromPage);
        baseURL = ParamUtil.appendParams(baseURL, params);
      }
    return baseURL;
  }

  public String appendFromPage(String baseURL, String overRide)
  {
    // Same as above, but with the given page. The stored page is not used, even when overRide is
    // empty.
    if (overRide == null || overRide.equals(""))
      {
      }
    else
      {
        HashMap params = new HashMap(1);
        params.put("fromPage",overRide);
        baseURL = ParamUtil.appendParams(baseURL, params);
      }
    return baseURL;
  }

  public void checkConnection
    (EMConnection conn,
     PageInfo pageInfo)
  {
    // The comparison is by object identity, so a new connection object to the same database still
    // clears all cached lists; m_b102 keeps the value set by the constructor.
    if (m_conn == null || conn != m_conn)
    {
      m_conn = conn;
      resetAttributes(pageInfo);
    }
  } // checkConnection

  public boolean getIsVer102Higher()
  {
    return m_b102;
  }

  // Loads a class by name; a missing class is reported as NoClassDefFoundError
  static Class loadClass( String name) {
    try {
      // Because the failure is turned into an Error, a missing class makes initialization of
      // JobsBean itself fail, since the static fields below call this method.
      return Class.forName(name);
    }

    catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }


  /**
   * Resolved once when the class is initialized: the two message classes name the bundles passed
   * to NLSUtil, and the Job class name prefixes the session cache keys built in removeBean.
   */
  static Class jobsMsgClass = loadClass("oracle.sysman.db.rsc.inst.JobsMsg");
  static Class jobClass = loadClass("oracle.sysman.emo.adm.instance.scheduler.Job");
  static Class dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg");

} // JobsBean
