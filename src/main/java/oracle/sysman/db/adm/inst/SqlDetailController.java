/*
 * Serves the SQL detail page, keeping one SQLDetailUI bean per statement in the controller cache
 * under a key built from sql_id or sqlHash. handleEvent handles the redirect and invalid-SQL
 * events itself and passes every other event to the base controller. The hooks onDoLoad, onEvent
 * and onSubmitForm first copy request parameters into the bean through setBeanProperties, then
 * load only the tab named by pageNum: execution statistics, session activity, execution plan or
 * tuning. setRequestAttributes publishes the bean, its SQLDetail, tab links, refresh settings and
 * slider window as request attributes for the page. Profile and outline actions run in two steps:
 * a first event builds a confirmation page whose URL carries a do-event, and the do-event changes
 * the database and reloads the tuning data. The static updateChartData is a separate entry point
 * that finds the cached bean from a chart's context and returns fresh wait-chart data.
 */
package oracle.sysman.db.adm.inst;

import java.beans.IntrospectionException;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.InvocationTargetException;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.Servlet;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.share.config.AccessibilityMode;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.ServletRenderingContext;
import oracle.cabo.ui.data.BundleDataObject;
import oracle.cabo.ui.data.tree.ClientStateHGridDataProxy;
import oracle.sysman.db.adm.BaseController;
import oracle.sysman.db.adm.DBMonitoringLinkFactory;
import oracle.sysman.db.adm.LinkingUtil;
import oracle.sysman.db.adm.LoginController;
import oracle.sysman.db.adm.util.SVGController;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.emSDK.chart.EmChartBean;
import oracle.sysman.emSDK.chart.EmChartConstants;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.adm.DBMonitoringObject;
import oracle.sysman.emo.adm.TimeInterval;
import oracle.sysman.emo.perf.bean.BaseHistActivityBean;
import oracle.sysman.emo.perf.bean.BaseWaitsBean;
import oracle.sysman.emo.perf.bean.sql.ExecActivityBean;
import oracle.sysman.emo.perf.bean.sql.SQLDetail;
import oracle.sysman.emo.perf.bean.sql.SQLDetailUI;
import oracle.sysman.emo.perf.bean.sql.SQLPOtnIF;
import oracle.sysman.emo.perf.bean.sql.SQLPOtnsTableUIDS;
import oracle.sysman.emo.perf.bean.sql.SessActivityDetails;
import oracle.sysman.emo.perf.bean.sql.SessActivityHistBean;
import oracle.sysman.emo.perf.bean.sql.SqlUtil;
import oracle.sysman.emo.perf.bean.sql.plan.topo.SqlPlanTopoUtil;
import oracle.sysman.emo.perf.bean.wait.ActivityDetailsAreaChart;
import oracle.sysman.emo.perf.bean.wait.WaitEventAreaChart;
import oracle.sysman.emo.perf.hist.ExceptionLogger;
import oracle.sysman.emo.perf.hist.Interval;
import oracle.sysman.emo.perf.hist.InvalidIntervalException;
import oracle.sysman.emo.perf.hist.NoSuchInstanceException;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

public class SqlDetailController extends BaseController {
  /**
   * Tab ids are compared with the pageNum request parameter. getDefaultPage, setRequestAttributes
   * and onLoad treat a missing pageNum as EXEC_STATS_TAB, and setLinkRequestAttributesForTabs
   * appends these values to build the four tab links.
   */
  protected static final String    EXEC_STATS_TAB = "1";
  protected static final String    SESS_ACT_TAB = "2";
  protected static final String    EXEC_PLAN_TAB = "3";
  protected static final String    TUNING_TAB = "4";
  private static final String SQLP_OTN_TBL_NAME = "sqlprofoutlines";
  private static final String TUNING_RECOMMS_TBL_NAME = "tuningrecomms";
  /**
   * Default slider widths in milliseconds: 300000 = 5 × 60 × 1000 for real-time views and 1800000
   * = 30 × 60 × 1000 when the refresh choice is HISTORICAL, as initSessActivityTab picks them.
   */
  private static final long TIME_5_MINUTES = 300000L;
  private static final long TIME_30_MINUTES = 1800000L;
  private static final String   MOVE_SLIDER_EVENT = "moveSlider";
  private static final String   SCROLL_CHART_EVENT = "scrollChart";
  private static final String   LEFT_EDGE_PARAM = "leftEdge";
  private static final String   RIGHT_EDGE_PARAM = "rightEdge";
  private static final String   EXEC_PLAN_UI_BEAN = "executionPlanUI";
  protected static final String PAGENUM = "pageNum";
  /**
   * Base of every cache key for the bean; getBeanKey adds "_" plus the sql_id or hash after it.
   */
  private static final String SQLDETAIL_BEAN                  = "SQLDetailBean";
  private static final String   SQL_DETAIL = "sqlDetail";
  private static final String   SQL_DETAIL_UI = "sqlDetailUI";
  private static final String SHOW = "show";
  private static final String HIDE = "hide";
  private static final String SOURCE = "source";
  private static final String HIDE_SHOW_EXPLAIN_REWRITE = "hideShowExplainRewrite";
  private static final String HIDE_SHOW_STATS = "hideShowStats";
  private static final String HIDE_SHOW_SQL = "hideShowSql";
  protected static final String REFRESH_CHOICE = "refreshChoice";
  private static final String VIEW_CHART = "viewChart";
  private static final String DELETE = "delete";
  private static final String DISABLE_ENABLE = "disableEnable";
  private static final String DO_DELETE = "doDeletePO";
  private static final String DO_DISABLE_ENABLE = "doDisableEnablePO";
  private static final String CHANGE_CATEGORY = "changeCategory";
  private static final String GET_NEW_CATEGORY = "getNewCategory";
  private static final String DO_CHANGE_CATEGORY = "doChangeCategory";
  private static final String CHANGE_VIEW_DATA = "changeViewData";
  private static final String CHANGE_VIEW_CHART = "changeViewChart";
  private static final String SWITCH_DISPLAY = "switchDisplay";
  private static final String EXEC_ACT_IMAGE_MAP = "execActivityImageMap";
  private static final String EXEC_ACT_BEAN = "execActivityBean";
  private static final String SQL_DETAIL_PATH = "/database/instance/sqlDetail";

  private static final String TUNING_TEXT = "tuningText";
  private static final String SQL_TUNABLE = "sqlTunable";
  /**
   * The same comma list appears literally in the profile and outline handlers, where
   * ParamUtil.appendParams copies these request parameters onto confirmation and back URLs so the
   * page state survives the round trip.
   */
  private static final String COPY_PARAMETERS = "target,type,sql_id,planHashValue,beginTimestamp,endTimestamp,leftEdge,rightEdge,refreshChoice,pageNum";

  private static final String DISPLAY_TYPE = "displayType";
  private static final String HAS_PLAN = "hasPlan";
  /**
   * Values of the refreshChoice parameter. REAL_TIME_MANUAL is the fallback whenever neither the
   * request nor the bean gives one. HISTORICAL switches on the master time interval and the
   * 30-minute slider width. REAL_TIME_15 is written into the generated refresh URLs.
   */
  private static final String REAL_TIME_15 = "RT_15";
  private static final String REAL_TIME_MANUAL = "RT_MAN";
  private static final String HISTORICAL = "HIST_CUST";

  // lazily loaded classes, resolved through loadClass
  static Class sqlDetailUIClass;
  static Class sqlTuneControllerClass;
  static Class dbMsgClass;
  static Class sqlMsgClass;
  static Class dbObjectMsgClass;
  static Class sdkUiMsgClass;
  static Class sqlDetailControllerClass;
  static Class chartMsgClass;

  /**
   * The ternary loads this class through loadClass on first use and keeps it in
   * sqlDetailControllerClass. The later chart-callback lookups reuse it through the same idiom.
   */
  private static Category s_log = Category.getInstance (SqlDetailController.sqlDetailControllerClass == null ? (SqlDetailController.sqlDetailControllerClass = loadClass("oracle.sysman.db.adm.inst.SqlDetailController")) : SqlDetailController.sqlDetailControllerClass);

  public Link[] getNavigatorPath(PageInfo pageInfo)
  {
    // Collects Link objects in order. The header link added at the end is the last breadcrumb.
    Vector result = new Vector();
    SQLDetailUI sqlDetailUI = getSQLDetailUIBean(pageInfo);
    HttpServletRequest request = pageInfo.getServletRequest();
    String breadCrumb = request.getParameter(SqlUtil.BREAD_CRUMB);

    // A breadCrumb request attribute set by a forwarding controller is used only when there is no
    // parameter of that name.
    if (breadCrumb == null) {
      breadCrumb = (String)request.getAttribute(SqlUtil.BREAD_CRUMB);
    }
    // The breadCrumb value "1", which equals EXEC_STATS_TAB, selects the trail stored in the bean
    // by setBreadCrumbs instead of the target and activity-details links.
    if(EXEC_STATS_TAB.equals(breadCrumb))
    {
      DBMonitoringLinkFactory.addTabsInfo ( pageInfo, result);

      HashMap breadCrumbMap = sqlDetailUI.getBreadCrumbs();
      if(breadCrumbMap != null)
      {
        try{
          // URL_NUM holds the count, and names and URLs are stored under keys suffixed 1..num. For
          // example, a count of "2" adds name1/url1 and then name2/url2. A missing or non-numeric
          // count throws, the empty catch swallows it, and only the tab links remain.
          int num = Integer.parseInt((String)breadCrumbMap.get(SqlUtil.URL_NUM));
          for(int i=1;i<=num;i++)
          {
            String urlName = (String)breadCrumbMap.get(SqlUtil.URL_NAME + i);
            String url = (String)breadCrumbMap.get(SqlUtil.URL + i);

            DBMonitoringLinkFactory.addNormalLink ( pageInfo, result, urlName, url);
          }
        } catch (Exception e) {
        }
      }
    }
    else
    {
      Interval masterInterval = null;
      Interval detailInterval = null;

      // The detail interval is the slider window. It is passed to the activity-details link in
      // both real-time and historical mode.
      TimeInterval timeInt = sqlDetailUI.getDetailTimeInterval();

      if(timeInt != null)
        detailInterval = timeInt.getInterval();
     
      String rte = null; 
      // timeInt is cleared so that in real-time mode masterInterval stays null and the activity
      // link carries no master window.
      timeInt = null;
      if(!_isHistorical(pageInfo))
      {
        DBMonitoringLinkFactory.addTargetLinks ( pageInfo, result, 2);
        rte = pageInfo.getServletRequest ().getParameter (REFRESH_CHOICE);
        // A non-empty refreshChoice parameter wins over the choice stored in the bean.
        if(rte == null || rte.length() == 0) {
          rte = sqlDetailUI.getRefreshChoice();
        }    
      }
      else
      {
          // Historical mode always reports HISTORICAL. The stored master interval, when present,
          // is passed to the target links so that following them keeps the same time window.
          rte = HISTORICAL;
          timeInt = sqlDetailUI.getMasterTimeInterval();
          if(timeInt != null)
            masterInterval = timeInt.getInterval();
          if (masterInterval == null) {
            DBMonitoringLinkFactory.addTargetLinks ( pageInfo, result, 2);
            
          } else {
            DBMonitoringLinkFactory.addTargetLinks ( pageInfo, result, 2, masterInterval);            
           
          }
      }

      DBMonitoringLinkFactory.addActivityDetailsLink ( pageInfo, result,
                  masterInterval, detailInterval, rte);
      
    }
    // The bean's header is appended as plain text after all clickable links.
    if(sqlDetailUI != null)
      DBMonitoringLinkFactory.addPlainTextLink ( pageInfo, result,
                sqlDetailUI.getHeader());

    // Vector.copyInto fills the pre-sized array in list order.
    Link[] linkArray = new Link[result.size()];
    result.copyInto(linkArray);

    return linkArray;
  }

  public String getDefaultPage(PageInfo pageInfo)
  {
    HttpServletRequest req = pageInfo.getServletRequest();
    // Only the help topic depends on the tab. The returned page path is the same for every tab.
    String pNum = req.getParameter (PAGENUM);
    // set the help topic based on the tab you are on
    if (pNum == null)
      pNum = EXEC_STATS_TAB;

    if(pNum.equals(EXEC_PLAN_TAB)){
      Help.setHelpTopic(req, "oemdba_consens_sql_details_execution_plan_page");
    } else if(pNum.equals(SESS_ACT_TAB)){
      Help.setHelpTopic(req, "oemdba_consens_sql_details_session_activity_page");
    } else if(pNum.equals(TUNING_TAB)){
      // The tuning tab's help topic depends on isFeatureEnabled(0), the same connection test that
      // initTuningTab uses to choose its init flags.
      if(getDBConnection(pageInfo).isFeatureEnabled(0)) {
        Help.setHelpTopic(req, "oemdba_consens_sql_details_tuning_information_page");
      } else {
        Help.setHelpTopic(req, "oemdba_consens_sql_details_assessment_page");
      }
      // default
    } else {
      Help.setHelpTopic(req, "oemdba_consens_sql_details_execution_statistics_page");
    }

    return "/database/instance/sql/sqlDetail";
  }

  public Class getBeanClass(PageInfo pageInfo)
  {
    return getBeanClass();
  }

  public Class getBeanClass()
  {
    // Loads the bean class once through loadClass and keeps it in the static field. getBean
    // instantiates beans from it with newInstance.
    return sqlDetailUIClass == null ? (sqlDetailUIClass = loadClass("oracle.sysman.emo.perf.bean.sql.SQLDetailUI")) : sqlDetailUIClass;
  }

  protected  EMConnection getDBConnection(PageInfo pageInfo)
  {
      return (getEMConnection(pageInfo));
  }
  protected  String getDefaultBeanName(PageInfo pageInfo) {
  	
    return getDefaultBeanName();
  }

  protected static String getDefaultBeanName ()
  {
    return SQLDETAIL_BEAN;
  }


  protected static String getBeanKey (PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest ();

    // Example keys: sql_id "abc" gives "SQLDetailBean_abc". With no sql_id but sqlHash "123" the
    // key is "SQLDetailBean_123", and with neither it is "SQLDetailBean".
    String key = getDefaultBeanName ();

    // when we press go button on the SQL Detail page we might want to create a new bean
    // lets check for sqlid first
    String sqlid = (String)request.getAttribute("sql_id");
    // A request attribute takes precedence over the parameter, so a forward that sets sql_id as an
    // attribute selects that statement's bean.
    if (sqlid == null) {
      sqlid = request.getParameter("sql_id");
    }

    // An empty sql_id counts as absent, but an empty sqlHash does not. An empty hash yields the
    // key "SQLDetailBean_".
    if (sqlid != null && sqlid.length() > 0)
    {
       key = key + '_' + sqlid;
    }
    else
    {
      // check for sqlhash
      String sqlhash = (String) request.getAttribute (
                         "sqlHash");
      if (sqlhash == null) {
        sqlhash = request.getParameter ("sqlHash");
      }

      // check for sql addr
      String sqladdr = (String) request.getAttribute (
                         "sqlAddr");
      if (sqladdr == null) {
        sqladdr = request.getParameter ("sqlAddr");
      }

      if (sqlhash != null)
      {
        key += '_' + sqlhash;
      }
    }
    return key;
  } // end getBeanKey(PageInfo pageInfo)

 /**
  * Create a bean key with the passed in parameters.
  */
  protected static String getBeanKey (Map queryParams)
  {
    // Builds the same key as getBeanKey(PageInfo) from a plain map, so updateChartData can find
    // the bean from a chart's saved query parameters. A null map gives the bare default name.
    StringBuffer key = new StringBuffer(getDefaultBeanName ());

    String sqlid = null;
    String sqlhash = null;

    // Only the map is read here. No request attribute can override the sql_id, which differs from
    // the PageInfo version.
    if (queryParams != null){
      sqlid = (String) queryParams.get("sql_id");
    }

    if (sqlid != null && sqlid.length() > 0)
    {
      key.append('_').append(sqlid);
    }
    else
    {
      // check for sqlhash
      if (queryParams != null){
        sqlhash = (String) queryParams.get ("sqlHash");
      }

      // check for sql addr
      String sqladdr = queryParams != null ? (String) queryParams.get ("sqlAddr") : null;

      if (sqlhash != null)
      {
        key.append('_').append(sqlhash);
      }
    }
    return key.toString();
  } // end getBeanKey(Map queryParams)
  

  public boolean isLoginRequired(PageInfo pageInfo)
  {
    return isLoginRequired();
  }

  public boolean isLoginRequired()
  {
    return true;
  }

  protected String getPageHeader(PageInfo pageInfo)
  {
    return getSQLDetailUIBean(pageInfo).getHeader();
  }

  protected SQLDetailUI getSQLDetailUIBean(PageInfo pageInfo)
  {
    return (SQLDetailUI) getBean(pageInfo);
  }

  protected Object getBean(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    // Creates the session if needed, before the cache lookup that may store the bean.
    HttpSession httpSession = request.getSession(true);
    String key = getBeanKey(pageInfo);

    // see if the bean is already in the session, if not then null will be returned
    SQLDetailUI bean = (SQLDetailUI) getCachedObject(pageInfo, key);

    // A bean is created only on a cache miss. Later requests for the same key reuse it, and
    // setBeanProperties refreshes its fields.
    if (bean == null)
    {
      try
      {
        // Instantiated reflectively from getBeanClass. Any failure in this block is logged, and
        // creation goes on with whatever was set before the exception.
        bean = (SQLDetailUI) getBeanClass().newInstance();

        EMConnection db = null;
        db = getDBConnection(pageInfo);
        if(db != null)
        {
          // initVersion runs only when a connection is available. getIsVer10Higher, tested just
          // below, is read from the bean after this call.
          bean.initVersion (db);
        }

        // Copies sql_id, hash, address and plan hash from the request. On a hash-only request this
        // may query the database.
        setSQLDetailIdentity(pageInfo, bean);
      }
      catch (Exception e)
      {
        if(s_log.isEnabledFor(Priority.ERROR)) s_log.error(e, e);
      }

      // bean stays non-null once newInstance has succeeded, so a bean whose identity setup threw
      // is still cached under the key.
      if (bean != null)
      {
        setCachedObject(pageInfo, key, bean);

        SQLDetailUI sqlDetailUI = bean;
        String pageNum = request.getParameter(PAGENUM);
        // Session activity is initialized at creation time only when the first request already
        // opens the session activity tab on a version-10-or-higher database.
        if (sqlDetailUI.getIsVer10Higher() && SESS_ACT_TAB.equals(pageNum))
        {
          SessActivityDetails sessActivity = sqlDetailUI.getSessionActivity(getEMConnection(pageInfo));
          super.setBeanProperties(pageInfo, (DBMonitoringObject)sessActivity);
          try {
            ((DBMonitoringObject)sessActivity).initialize(getEMConnection(pageInfo));
          }
          catch(Exception e) {
            if(s_log.isEnabledFor(Priority.ERROR)) s_log.error(e, e);
          }
        }
      }
    }

    // Runs on every lookup, cached or new, so a pending breadcrumb handoff reaches the bean
    // whichever path produced it.
    setBreadCrumbs(pageInfo, bean);
    return bean;
  } // end getBean(PageInfo pageInfo)

  private void setBreadCrumbs(PageInfo pageInfo, SQLDetailUI bean)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession httpSession = request.getSession(true);

    // The sqlKey parameter names a session cache entry that holds a breadcrumb map prepared
    // elsewhere.
    String sqlKey = request.getParameter(SqlUtil.SQL_KEY);

    if(sqlKey != null && !sqlKey.equals(""))
    {
      CacheManager service = (CacheManager) ServiceUtil.getService(pageInfo.getServletContext(), "oracle.sysman.emSDK.svc.cache.CacheManager");
      HashMap breadCrumbs = (HashMap)service.getCachedObject(httpSession, sqlKey);
      if(breadCrumbs != null)
      {
        // SQL_TEXT is dropped from the map before it is stored in the bean, so only the breadcrumb
        // entries remain.
        breadCrumbs.remove(SqlUtil.SQL_TEXT);
        if(bean != null)
          bean.setBreadCrumbs(breadCrumbs);
        // The entry is removed after use, making this a one-time handoff. A repeated request with
        // the same sqlKey finds nothing, and the bean keeps the breadcrumbs it already has.
        service.removeCachedObject(httpSession,sqlKey);
      }
    }
  }

  /**
   * This copies the statement identity from the request into the SQLDetail. An empty planHashValue
   * is ignored. When only a hash is given, the address is looked up through SqlUtil, and on 10g
   * and later, where the statement is read by its sql_id, the sql_id in V$SQL.
   */
  protected void setSQLDetailIdentity(PageInfo pageInfo, SQLDetailUI sqlDetailUI) throws SQLException
  {
    // Also called from getBean when creation partly failed, so a null bean is ignored rather than
    // dereferenced.
    if (sqlDetailUI == null) {
      return;
    }
    HttpServletRequest request = pageInfo.getServletRequest ();
    String sqlHash = request.getParameter("sqlHash");
    String sqlAddr = request.getParameter("sqlAddr");
    String sqlId = request.getParameter("sql_id");
    String planHashValue = request.getParameter("planHashValue");

    SQLDetail sqlDetail = sqlDetailUI.getSQLDetail();

    // Parameters that are absent leave the existing values in SQLDetail unchanged. The bean is
    // cached, so those values carry over between requests.
    if (sqlId != null) {
      sqlDetail.setSqlId(sqlId);
    }

    if( (planHashValue != null) && (planHashValue.length() >0)){
      sqlDetail.setPlanHashValue(planHashValue);
    }

    if (sqlHash != null) {
      sqlDetail.setHashValue(sqlHash);
      // The address is looked up from the hash only when the request gave none or an empty one.
      if (sqlAddr == null || sqlAddr.length() == 0) {
        sqlAddr = SqlUtil.getAddr (sqlHash, getDBConnection (pageInfo));
      }

      // An address equal to the literal text "null" is not stored. Any other value, including one
      // returned by SqlUtil.getAddr, replaces the stored address.
      if(!"null".equals(sqlAddr)){
        sqlDetail.setAddress(sqlAddr);
      }
      // Runs only when the request had no sql_id and the connection passes isFeatureEnabled(0).
      // The hash is passed as a bind value, not concatenated into the SQL.
      if (sqlId == null && getDBConnection (pageInfo).isFeatureEnabled (0)) {
        java.util.List ids = getDBConnection (pageInfo).executeQuery ("SELECT sql_id FROM v$sql WHERE hash_value = :1", new String[] {sqlHash}, 1);
        // Takes the first column of the first returned row. With no row the sql_id stays unset,
        // and later links fall back to hash and address.
        if (ids.size () > 0) {
          sqlDetail.setSqlId (((String[]) ids.get (0))[0]);
        }
      }
    }
  }

  protected void setBeanProperties(PageInfo pageInfo, DBMonitoringObject bean)
  {
    // Other DBMonitoringObject types passed in are ignored. The base class version is not run for
    // them here.
    if(!(bean instanceof SQLDetailUI)) {
      return;
    }

    SQLDetailUI sqlDetailUI = (SQLDetailUI)bean;

    SQLDetail sqlDetail = sqlDetailUI.getSQLDetail();

    if (sqlDetail == null) {
      return;
    }

    HttpServletRequest request = pageInfo.getServletRequest();

    String dbUser = request.getParameter("dbUser");
    String newRefreshChoice = request.getParameter(REFRESH_CHOICE);
    String beginStr = request.getParameter ("beginTimestamp");
    String endStr = request.getParameter ("endTimestamp");
    String leftEdge = request.getParameter(LEFT_EDGE_PARAM);
    String rightEdge = request.getParameter(RIGHT_EDGE_PARAM);

    // Each property below is applied only when its parameter is present and non-empty, so values
    // stored by earlier requests persist.
    if (dbUser != null && dbUser.length() > 0) {
      sqlDetail.setDbUser(dbUser);
    }


    if (newRefreshChoice != null && newRefreshChoice.length () > 0) {
      sqlDetailUI.setRefreshChoice(newRefreshChoice);
    }

    TimeInterval intrvl = null;
    // The master interval comes from beginTimestamp and endTimestamp in milliseconds. For example,
    // "1000" and "2000" give a TimeInterval from 1000 to 2000 ms. If either is missing, the result
    // is null and the stored interval is kept.
    intrvl = _getTimeInterval (beginStr, endStr, request.getLocale ());

    if (intrvl != null)
    {
      sqlDetailUI.setMasterTimeInterval (intrvl);
    }

    // leftEdge and rightEdge give the slider window, stored as the detail interval under the same
    // rules.
    intrvl = _getTimeInterval(leftEdge, rightEdge, request.getLocale());
    if(intrvl != null){
      sqlDetailUI.setDetailTimeInterval (intrvl);
    }

    // The full URL with its query string is stored so the bean can link back to the exact current
    // view.
    String url = request.getRequestURI();
    String query = request.getQueryString();
    if(query != null)
      url += "?" + query;

    sqlDetailUI.setCurrentUrl(url);
    sqlDetailUI.setUseSVG(usingSVG (pageInfo));

    // The bean's own fields are set first, then the base class applies its properties to the
    // detail and to the UI bean.
    super.setBeanProperties(pageInfo, sqlDetail);
    super.setBeanProperties(pageInfo, sqlDetailUI);

    // Session activity exists only on databases where getIsVer10Higher is true. It receives the
    // client locale before initialize so its text is formatted for the user.
    if(sqlDetailUI.getIsVer10Higher())
    {
      SessActivityDetails sessActivity = sqlDetailUI.getSessionActivity(getEMConnection(pageInfo));
      super.setBeanProperties(pageInfo, (DBMonitoringObject)sessActivity);

      Locale clientLocale = NLSUtil.getClientLocale (request);
      if (sessActivity instanceof DBMonitoringObject)
      {
        ((DBMonitoringObject) sessActivity).setLocale(clientLocale);
        try
        {
          ((DBMonitoringObject) sessActivity).initialize(getEMConnection(pageInfo));
        }
        catch(Exception e)
        {
          logStackTrace(e);
        }
      }
    }
  }
   /**
    * SVG is used only when the SVG controller allows it and accessibility
    * mode is not on.
    */
  public static boolean getUseSVG (PageInfo pageInfo )
  {
    return SVGController.usingSVG(pageInfo) && !isAccessibilityOn(pageInfo);
  }
  /**
   * Gives the same result as getUseSVG. setBeanProperties stores this value in the bean.
   */
  public static boolean usingSVG (PageInfo pageInfo)
  {
    return ( getUseSVG (pageInfo) ) ;
  }

  public static boolean isAccessibilityOn (PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest ();
    // The request must carry the servlet under this attribute name. getServletConfig is then
    // called on it to build the rendering context.
    Servlet servlet = (Servlet)request.getAttribute("oracle.sysman.emSDK.svlt.EMServlet");
    ServletRenderingContext rc = new ServletRenderingContext(request, pageInfo.getServletResponse(), servlet.getServletConfig());
    // Returns the negation of AccessibilityMode.isInaccessibleMode for this request's
    // configuration.
    return ! AccessibilityMode.isInaccessibleMode(rc.getConfiguration());
  }

  protected void setRequestAttributes(PageInfo pageInfo)
  {
    super.setRequestAttributes(pageInfo);
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession httpSession = request.getSession(true);
    // The destination URI is set again in setRequestAttributesForActivityPage with the same value.
    request.setAttribute("destURI", request.getRequestURI());

    SQLDetailUI sqlDetailUI = getSQLDetailUIBean(pageInfo);
    if (sqlDetailUI != null) {

      request.setAttribute(SQL_DETAIL_UI, sqlDetailUI);

      SQLDetail sqlDetail = sqlDetailUI.getSQLDetail();
      request.setAttribute(SQL_DETAIL, sqlDetail);
      String sqlId = sqlDetail.getSqlId();

      // The page identifies the statement by sql_id when one is known, and otherwise by hash and
      // address.
      if (sqlId != null) {
        request.setAttribute("sql_id", sqlId);
      } else {
        request.setAttribute("sqlHash", sqlDetail.getHashValue());
        String sqladdr = sqlDetail.getAddress();
        if (sqladdr == null) {
          sqladdr = "";
        }
        request.setAttribute("sqlAddr", sqlDetail.getAddress());
      }

      // Whether the statement can be tuned is queried on each render and published as a Boolean.
      boolean status = sqlDetailUI.getSqlTunable(getEMConnection(pageInfo));
      request.setAttribute(SQL_TUNABLE, new Boolean(status));
    }

    // The tab number is written back as an attribute so the page can read the defaulted value when
    // the parameter was absent.
    String tabNum = request.getParameter(PAGENUM);

    if(tabNum == null)
      tabNum = EXEC_STATS_TAB;

    request.setAttribute(PAGENUM, tabNum);

    // For the execution plan tab, HAS_PLAN tells the page whether a plan exists. When it does, the
    // plan steps and a cancel URL are cached under keys from SqlPlanTopoUtil for the plan topology
    // view.
    if(EXEC_PLAN_TAB.equals(tabNum))
    {
      request.setAttribute(EXEC_PLAN_UI_BEAN, sqlDetailUI.getExecutionPlanUI());
      if (sqlDetailUI.getExecutionPlanUI().getExecutionPlan() == null) {
        request.setAttribute(HAS_PLAN, new Boolean(false));
      } else {  //execution plan exists
        request.setAttribute(HAS_PLAN, new Boolean(true));
        String sqlPlanID = SqlPlanTopoUtil.getSqlPlanTopoKey(request);

        SqlPlanTopoUtil.setCachedObject(pageInfo, sqlPlanID, sqlDetailUI.getExecutionPlanUI().getExecutionPlan().getExecutionPlanSteps());

        // The cancel URL returns to this page with event doLoad and the statement's identifying
        // parameters.
        String cancelURL = getCancelURLForViewObj(pageInfo, "doLoad");
        String cancelURLKey = SqlPlanTopoUtil.getSqlPlanTopoKey(request, "", "cancelURL");
        SqlPlanTopoUtil.setCachedObject(pageInfo, cancelURLKey, cancelURL);

      }
    }

    // The tuning tab label differs by database version, see getTuningText.
    request.setAttribute(TUNING_TEXT, getTuningText(pageInfo));
    setLinkRequestAttributesForTabs(pageInfo);

    setRequestAttributesForActivityPage(pageInfo);

    // show errors left behind by the SQL tuning controller
    Hashtable errors = (Hashtable) getCachedObject(pageInfo, (sqlTuneControllerClass == null ? (sqlTuneControllerClass = loadClass("oracle.sysman.db.adm.inst.SqltuneController")) : sqlTuneControllerClass).getName(),"sqlTuningTask_error");

    // Errors left by the tuning controller are shown once and then removed, so a reload does not
    // repeat them.
    if(errors != null && errors.size() > 0)
    {
      request.setAttribute("errors", errors);
      removeCachedObject(pageInfo, (sqlTuneControllerClass == null ? (sqlTuneControllerClass = loadClass("oracle.sysman.db.adm.inst.SqltuneController")) : sqlTuneControllerClass).getName(),"sqlTuningTask_error");
    }
  } // end setRequestAttributes(PageInfo pageInfo)

  private void loadExecStats(PageInfo pageInfo, boolean initAwrStats)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    EMConnection conn = getDBConnection(pageInfo);
    try
    {
      SQLDetailUI sqlDetailUI = getSQLDetailUIBean(pageInfo);
      SQLDetail sqlDetail = sqlDetailUI.getSQLDetail();
      // The error flag is cleared first, and every failure path below sets it again.
      sqlDetailUI.setStatsDBErr(false);
      // only bother with historical stats if rt is not enabled

      if (!sqlDetail.isRealtime())
      {
        // Only the historical (non-realtime) view needs the activity bean for the chart.
        ExecActivityBean beanExecActivity = sqlDetailUI.getExecActivityBean();

        super.setBeanProperties(pageInfo, beanExecActivity);

        //Let's Initialize only if not initialized
        if (!beanExecActivity.getIsInit())
        {
          beanExecActivity.init(getEMConnection(pageInfo));
        }

        // The chart choice comes from the bean. An unset or empty choice defaults to
        // "ELAPSED_EXEC".
        String viewChart = sqlDetailUI.getViewChart();

        try
        {
          if(viewChart == null || viewChart.equals(""))
            viewChart = "ELAPSED_EXEC";

          beanExecActivity.setupData(viewChart);
        }
        catch(InvalidIntervalException iie)
        {
          // Interval and instance errors are reported through setIntervalWarningsOrErrors and end
          // the method early, so the detail statistics are not loaded.
          setIntervalWarningsOrErrors("INTERVAL_INVALID_SNAP_NUM", "warning", pageInfo);
          sqlDetailUI.setStatsDBErr(true);
          return;
        }
        catch(NoSuchInstanceException nse)
        {
          setIntervalWarningsOrErrors("NO_STATSPACK_FOUND", "error", pageInfo);
          sqlDetailUI.setStatsDBErr(true);
          return;
        }
        catch(Exception e)
        {
          if(e != null)
          {
            String errorMessage = e.getMessage();
            // SQL error code 942 on a connection below version 10.0 is shown with the
            // NO_STATSPACK_FOUND text. Other errors show their own message.
            if (e instanceof SQLException && ( (SQLException) e).getErrorCode() == 942 && !conn.isVersionEqualOrHigher("10.0"))
            {
              // statspack is not installed
              ResourceBundle rb = NLSUtil.getBundle((dbMsgClass == null ? (dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass).getName(), request);
              errorMessage = rb.getString("NO_STATSPACK_FOUND");
            }

            setDBError(errorMessage, pageInfo);
          }

          sqlDetailUI.setStatsDBErr(true);
          return;
        }
      }

      // initMask is 1 << 2 = 4, the same bit onIconClicked resets to force statistics to reload.
      // With initAwrStats it becomes 4 | 0x400 = 1028. Only the changePlanHash event passes false.
      int initMask = 1 << 2;
      if(initAwrStats)
        initMask = initMask | 0x400;
      sqlDetail.init(conn, initMask);

      // These attributes are set only after init succeeds. On failure the page renders without
      // them and with the error message.
      request.setAttribute(EXEC_ACT_IMAGE_MAP, sqlDetailUI.getExecActivityImageMap(pageInfo));
      request.setAttribute(EXEC_ACT_BEAN, sqlDetailUI.getExecActivityBean());

    }// end of try
    catch(Exception e)
    {
      // Any failure in the whole load is shown as a database error and logged.
      if(e != null)
      {
        setDBError( ( e.getMessage()), pageInfo);
      }
      if(s_log.isEnabledFor(Priority.ERROR)) s_log.error(e, e);
    }
  } // end loadExecStats

  /**
   * Applies the request parameters to the bean and loads the current tab.
   */
  protected String onDoLoad(PageInfo pageInfo)
  {
    setBeanProperties(pageInfo, getSQLDetailUIBean(pageInfo));
    return onLoad(pageInfo);
  }

  private String onLoad(PageInfo pageInfo)
  {
    // Every caller except the changePlanHash event uses this overload, which asks for the extra
    // statistics.
    return onLoad ( pageInfo, true);
  }

  private String onLoad(PageInfo pageInfo, boolean initAwrStats)
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    // Missing pageNum defaults to the execution statistics tab, the same default used in
    // getDefaultPage.
    String tabNum = request.getParameter(PAGENUM);
    if(tabNum == null)
      tabNum = EXEC_STATS_TAB;

    EMConnection db = getDBConnection(pageInfo);

    // if the tab number is for execution plan
    if (tabNum.equals(EXEC_PLAN_TAB))
    {
      // Plan load failures are only logged, and the proxy below is still set so the HGrid can
      // render.
      try
      {
        SQLDetailUI sqlDetailUI = getSQLDetailUIBean(pageInfo);

        // Load execution plan.
        sqlDetailUI.init(db, 1<<1);
        // The explain-rewrite state is reset each time the plan tab loads.
        sqlDetailUI.resetExplainRewrite();
      }
      catch(Exception e)
      {
        if(s_log.isEnabledFor(Priority.ERROR)) s_log.error(e, e);
      }

      // A fresh proxy with no client state renders the plan HGrid in its default expansion, with
      // breadcrumbs turned off.
      ClientStateHGridDataProxy proxy = new ClientStateHGridDataProxy();
      proxy.setBreadCrumbsEnabled (false);
      request.setAttribute ("proxy", proxy);
    } // end "if execution plan tab is loaded
    else if (tabNum.equals(SESS_ACT_TAB))
    {
      initSessActivityTab(pageInfo);
    }
    else if(tabNum.equals(TUNING_TAB))
    {
      initTuningTab(pageInfo);
    }
    else
    {
      loadExecStats(pageInfo, initAwrStats);
    }

    // Runs after any tab load. setInformation replaces any "info" table set earlier in the
    // request, such as a scroll message.
    SQLDetailUI sqlDetailUI = getSQLDetailUIBean(pageInfo);
    if( !sqlDetailUI.isSQLTextAvailable()){
      ResourceBundle rb = NLSUtil.getBundle((sqlMsgClass == null ? (sqlMsgClass = loadClass("oracle.sysman.db.rsc.inst.SQLMsg")) : sqlMsgClass).getName(), request);
      String InfoMsg = rb.getString("SQL_TEXT_NOT_FOUND");
      setInformation(InfoMsg, pageInfo);
    }
    return getDefaultPage(pageInfo);
  }

  protected String onEvent(String action, PageInfo pageInfo)
                   throws ServletException, IOException
    {

      SQLDetailUI sqlDetailUI = getSQLDetailUIBean(pageInfo);
      // Request parameters are applied before any event, so every handler below sees current
      // values.
      setBeanProperties(pageInfo, sqlDetailUI);

      HttpServletRequest request = pageInfo.getServletRequest();
      String tabNum = request.getParameter(PAGENUM);

      // ACTION: show (explain rewrite, stats, sql)
      if (SHOW.equals(action))
      {
        // The source parameter decides which section show affects. For any other source, show
        // clears the text-state flag.
        String source = request.getParameter (SOURCE);

        if(HIDE_SHOW_EXPLAIN_REWRITE.equals(source)){
          sqlDetailUI.setDiscloseExplainRewrite (true);
        } else if(HIDE_SHOW_STATS.equals(source)) {
          sqlDetailUI.setHideStats (true);
        } else
          sqlDetailUI.setShowTextState(false);
        return onLoad(pageInfo);
      }
      // ACTION: hide (explain rewrite, stats, sql)
      else if (HIDE.equals(action)) {
        String source = request.getParameter (SOURCE);

        // Mirror of show. For any other source, hide sets the text-state flag.
        if(HIDE_SHOW_EXPLAIN_REWRITE.equals(source)) {
          sqlDetailUI.setDiscloseExplainRewrite (false);
        } else if(HIDE_SHOW_STATS.equals(source)) {
          sqlDetailUI.setHideStats (false);
        } else {
          sqlDetailUI.setShowTextState(true);
        }
        return onLoad(pageInfo);
      } // end if hide explain rewrite
      // ACTION: change plan hash value
      else if("changePlanHash".equals(action)) // change plan hash value
      {

        // The plan hash is stored without validation, and the reload skips the extra statistics
        // bit.
        String planHashValue = request.getParameter("planHashValue");
        sqlDetailUI.setPlanHashValue(planHashValue);

        return onLoad(pageInfo, false);
      }
      // ACTION: change view data
      else if(CHANGE_VIEW_DATA.equals(action))
      {
        // The refreshChoice parameter has already been applied by setBeanProperties when
        // non-empty. Setting it here again also stores a null or empty value.
        String viewData = request.getParameter(REFRESH_CHOICE);
        sqlDetailUI.setRefreshChoice(viewData);

        return onLoad(pageInfo);
      }
      // ACTION: change view chart
      else if(CHANGE_VIEW_CHART.equals(action))
      {
        String viewChart = request.getParameter(VIEW_CHART);
        sqlDetailUI.setViewChart(viewChart);

        return onLoad(pageInfo);
      }
      // ACTION: THE USER CLICKED ON AN ICON
      else if("iconClicked".equals(action))
      {
        onIconClicked(pageInfo);
        return onLoad(pageInfo);
      } // end if icon clicked
      // ACTION: scrollChart on the session activity tab
      else if(SCROLL_CHART_EVENT.equals(action) && SESS_ACT_TAB.equals(tabNum))
      {
        // On the session activity tab the scroll moves the activity chart. On other tabs it moves
        // the execution statistics chart below.
        return handleScrollChart(pageInfo,action);
      }
      // ACTION: scrollChart params: direction
      else if(SCROLL_CHART_EVENT.equals(action))
      {
        onScrollChart(pageInfo);
        return onLoad(pageInfo);
      }
      // ACTION: go to the details of a given sqlid
      else if("go".equals(action))
      {
        // A null URL means the entered id was empty. Control then falls out of this chain to the
        // HGrid handling below, and the page is redrawn with the warning.
        String destURL = onSwitchID(pageInfo);
        if (destURL != null)
        {
          // The forward carries the new sql_id, and null tells the framework there is no page to
          // render here.
          setPageForward(pageInfo, new PageForward(destURL, true));
          return(null);
        }
      }
      // ACTION: movedSlider params: leftEdge, rightEdge
      else if (MOVE_SLIDER_EVENT.equals(action))
      {
        // The slider move updates only the session activity state. The page is redrawn without
        // reloading any tab data.
        handleMoveSlider(pageInfo, action);

        return getDefaultPage(pageInfo);
      }

      // sql tuning url for link in dblink to sqladvisor UI
      else if(action.equals("sqlTuning"))
      {
        return onSqlTuning(pageInfo);
      }

      else if(action.equals(DELETE))
      {
        return onDeletePO(pageInfo);
      }

      else if (action.equals (CHANGE_CATEGORY))
      {
        return onChangeCategoryForPO(pageInfo);
      }

      else if(action.equals(DISABLE_ENABLE))
      {
        return onDisableEnablePO(pageInfo);
      }

      else if(action.equals(DO_DELETE))
      {
        return onDoDeletePO(pageInfo);
      }

      else if(action.equals(GET_NEW_CATEGORY))
      {
        return onGetNewCategoryForPO(pageInfo);
      }

      else if(action.equals(DO_CHANGE_CATEGORY))
      {
        return onDoChangeCategoryForPO(pageInfo);
      }

      else if (action.equals (DO_DISABLE_ENABLE))
      {
        return onDoDisableEnablePO(pageInfo);
      }

      else if(action.equals(SWITCH_DISPLAY)){
        // After the display type is changed, control continues to the HGrid code below, which sets
        // a default proxy.
        String displayType = request.getParameter(DISPLAY_TYPE);
        sqlDetailUI.getExecutionPlanUI().setDisplayType(displayType);
      }
      // the default event handler looks for hgrid specific events
      // and sets a proxy in the request
      String hgridState = request.getParameter ("state");
      String root = request.getParameter ("root");
      String node = request.getParameter ("node");

      if(root == null)
        root = request.getParameter ("_root");

        ClientStateHGridDataProxy proxy = null;
      // expand and focus rebuild the proxy from client state. expandAll and collapseAll pass true
      // or false. Any other action gets a default proxy.
      if ("expand".equals(action)) {
        proxy = new ClientStateHGridDataProxy (hgridState, root, node);
      }
      else if ("focus".equals(action)) {
        proxy = new ClientStateHGridDataProxy (hgridState, root);
      }
      else if ("expandAll".equals(action))
      {
        proxy = new ClientStateHGridDataProxy (hgridState, root, true);
      }
      else if ("collapseAll".equals(action))
      {
        proxy = new ClientStateHGridDataProxy (hgridState, root, false);
      }
      else {
        proxy = new ClientStateHGridDataProxy ();
      }
      // Every proxy built here has breadcrumbs turned off, and the page is redrawn from the cached
      // bean.
      proxy.setBreadCrumbsEnabled (false);
      request.setAttribute ("proxy", proxy);

      return getDefaultPage(pageInfo);

    } // end onEvent

    protected Object getSourceObject( PageInfo pageInfo, String dataSourceID)
                    throws IntrospectionException,
                           InvocationTargetException,
                           IllegalAccessException
    {
      SQLDetailUI bean = getSQLDetailUIBean(pageInfo);
      EMConnection conn = getEMConnection(pageInfo);
      try
      {
        // Maps a table's data source id to its model. Unknown ids and any exception return null,
        // so the table renders without data.
        if (dataSourceID.equals("aggregatedDetailsTable"))
        {
          return bean.getSessionActivity(conn).getAggregatedDetailsTable();
        }
        else if(dataSourceID.equals(TUNING_RECOMMS_TBL_NAME))
        {
          return bean.getTuningRecommsTableUIDS();
        }
        else if(dataSourceID.equals(SQLP_OTN_TBL_NAME))
        {
          return bean.getSQLPOtnsTableUIDS();
        }
      }
      catch(Exception e)
      {
      }

      return null;
    }


  /**
   * Event handler for sql tuning event
   * @param pageInfo
   * @return url
   */
   private String onSqlTuning(PageInfo pageInfo)
   {
      HttpServletRequest request = pageInfo.getServletRequest();
      ResourceBundle rb = NLSUtil.getBundle((dbMsgClass == null ? (dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass).getName(), request);

      SQLDetailUI bean = getSQLDetailUIBean(pageInfo);
      // The back URL returns to this page with doLoad, and getTargetInfoForLink appends the target
      // and statement identity.
      String backURL = request.getContextPath() + "/console/database/instance/sqlDetail?event=doLoad";
      backURL = backURL + getTargetInfoForLink(pageInfo);
      String destUrl = bean.getSqlTuningUrl(backURL);
      // The framework follows the forward, and the null return means no local page is rendered.
      setPageForward(pageInfo, new PageForward(destUrl, true));
      return(null);
   }

   /**
     * Event Handler for delete stored outline event
     *
     * @param pageInfo
     */
   private String onDeletePO(PageInfo pageInfo)
       throws ServletException, IOException
   {
     // Confirmation step for a delete. The selected row is stored in the table model, so the later
     // doDeletePO step acts on the same row without an index parameter.
     HttpServletRequest request = pageInfo.getServletRequest();
     SQLDetailUI bean = getSQLDetailUIBean(pageInfo);

     //init if not already existing
     if(!bean.isInitialized(128)){
       // Bit 128 marks tuning data as loaded. When it is not set, initTuningTab loads it, so the
       // profile and outline table exists before selection.
       initTuningTab(pageInfo);
     }
    
     SQLPOtnsTableUIDS sqlpOtnsTableUIDS = bean.getSQLPOtnsTableUIDS();
     // The index comes from getSelectedIndex, which falls back to 0, the first row, when the radio
     // value is missing or not a number.
     sqlpOtnsTableUIDS.setSelectedIndex(getSelectedIndex(pageInfo));
     SQLPOtnIF sqlpo = sqlpOtnsTableUIDS.getSelectedSQLProfOrOutline();

     // With no selection the handler shows the NO_PO_SELECTION error and redraws the detail page.
     if(sqlpo == null){
       setNoSelectionInfo(pageInfo);
       return getDefaultPage(pageInfo);
     }

     ResourceBundle dbResBundle = NLSUtil.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), request);

     ResourceBundle rb = NLSUtil.getBundle((dbMsgClass == null ? (dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass).getName(), request);
     ResourceBundle sqlResBundle = NLSUtil.getBundle((sqlMsgClass == null ? (sqlMsgClass = loadClass("oracle.sysman.db.rsc.inst.SQLMsg")) : sqlMsgClass).getName(), request);

     String contextPath = request.getContextPath();
     // All confirmation and back URLs target this controller under the servlet path.
     contextPath = contextPath + request.getServletPath() + "/database/instance/sqlDetail";
     // calculate doDelete URL
     String doDeleteURL = contextPath;
     HashMap commonParams = new HashMap();
     commonParams.put("event", DO_DELETE);

     doDeleteURL = URLUtil.getURL(doDeleteURL, commonParams);
     // The do-delete URL keeps the statement, time window, refresh choice and tab, so the action
     // and the redraw that follows apply to the same view.
     doDeleteURL = ParamUtil.appendParams(doDeleteURL, "target,type,sql_id,planHashValue,beginTimestamp,endTimestamp,leftEdge,rightEdge,refreshChoice,pageNum",request);
       // calculate Back URL for Confirmation Page

     commonParams = new HashMap();
     commonParams.put("event", "doLoad");

     String backURL = contextPath;
     backURL = URLUtil.getURL(backURL, commonParams);
     backURL = ParamUtil.appendParams(backURL, "target,type,sql_id,planHashValue,beginTimestamp,endTimestamp,leftEdge,rightEdge,refreshChoice,pageNum",request);

     // message to be showed on the confirmation page
     String key = "SURE_DELETE";

     MessageFormat format = new MessageFormat(dbResBundle.getString(key));

     // The message arguments are the localized type name, looked up with getTypeMsgId, and the
     // qualified name of the selected item.
     String confirmMessage = format.format(new Object[] {sqlResBundle.getString(sqlpo.getTypeMsgId()), sqlpo.getQualifiedName()});

     Hashtable msgProperties = new Hashtable();
     String hdr = dbResBundle.getString("CONFIRMATION");

     msgProperties.put("titleText",  hdr);
     msgProperties.put("msgText", confirmMessage);

     // The confirmation page reads "deleteURL" as its proceed action. The category and
     // enable/disable handlers reuse the same attribute name.
     request.setAttribute("msgTable", msgProperties );
     request.setAttribute("deleteURL", doDeleteURL );
     request.setAttribute("backURL", backURL );

     return ("/database/confirmation");
   }

   /**
     * Event Handler for do delete stored outline event
     *
     * @param pageInfo
     */
   private String onDoDeletePO(PageInfo pageInfo)
   {
     // Second step of delete, reached from the confirmation page. It uses the selection stored in
     // the cached table model.
     HttpServletRequest request = pageInfo.getServletRequest();
     SQLDetailUI bean = getSQLDetailUIBean(pageInfo);

     //init if not already existing
     if(!bean.isInitialized(128)){
       initTuningTab(pageInfo);
     }
    
     SQLPOtnIF sqlpo = bean.getSQLPOtnsTableUIDS().getSelectedSQLProfOrOutline();
     if(sqlpo == null){
       setNoSelectionInfo(pageInfo);
       return getDefaultPage(pageInfo);
     }

     Hashtable msgTable = new Hashtable();
     ResourceBundle sqlResBundle = NLSUtil.getBundle((sqlMsgClass == null ? (sqlMsgClass = loadClass("oracle.sysman.db.rsc.inst.SQLMsg")) : sqlMsgClass).getName(), request);
     ResourceBundle dbResBundle = NLSUtil.getBundle((dbMsgClass == null ? (dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass).getName(), request);

     try
     {
       // Success and failure are both reported through setOperationInfo. A failure appends the
       // database message to the error text.
       sqlpo.delete(getDBConnection(pageInfo));
       setOperationInfo(request, sqlpo, "SUCC_DELETE", true, null);
     }
     catch (SQLException e)
     {
       setOperationInfo(request, sqlpo, "FAIL_DELETE", false, e.getMessage());
     }

     try
     {
       // Tuning data is reloaded with bit 128 so the table reflects the change. Reload errors are
       // ignored and the message already set stays.
       bean.init(getDBConnection(pageInfo), 128);
     }
     catch (Exception e)
     {
     }

     return getDefaultPage(pageInfo);
   }

   private String onChangeCategoryForPO(PageInfo pageInfo)
       throws ServletException, IOException
   {
     // Middle step of the category change. It does not read a selection index and relies on the
     // row chosen in onGetNewCategoryForPO.
     HttpServletRequest request = pageInfo.getServletRequest();
     SQLDetailUI bean = getSQLDetailUIBean(pageInfo);

     //init if not already existing
     if(!bean.isInitialized(128))
       initTuningTab(pageInfo);

     SQLPOtnIF sqlpo = bean.getSQLPOtnsTableUIDS().getSelectedSQLProfOrOutline();
     if(sqlpo == null){
       setNoSelectionInfo(pageInfo);
       return getDefaultPage(pageInfo);
     }

     ResourceBundle dbResBundle = NLSUtil.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), request);

     ResourceBundle rb = NLSUtil.getBundle((dbMsgClass == null ? (dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass).getName(), request);
     ResourceBundle sqlResBundle = NLSUtil.getBundle((sqlMsgClass == null ? (sqlMsgClass = loadClass("oracle.sysman.db.rsc.inst.SQLMsg")) : sqlMsgClass).getName(), request);

     String contextPath = request.getContextPath();
     contextPath = contextPath + request.getServletPath() + "/database/instance/sqlDetail";

     // calculate doChangeCategory URL
     String doChangeCategoryURL = contextPath;
     HashMap commonParams = new HashMap();
     commonParams.put("event",DO_CHANGE_CATEGORY);
     // The category entered by the user is carried into the do-change URL, where
     // onDoChangeCategoryForPO reads it back as a parameter.
     commonParams.put("category",request.getParameter("category"));
     doChangeCategoryURL = URLUtil.getURL(doChangeCategoryURL, commonParams);
     doChangeCategoryURL = ParamUtil.appendParams(doChangeCategoryURL, "target,type,sql_id,planHashValue,beginTimestamp,endTimestamp,leftEdge,rightEdge,refreshChoice,pageNum",request);

     // calculate Back URL for Confirmation Page
     commonParams = new HashMap();
     commonParams.put("event","doLoad");

     String backURL = contextPath;
     backURL = URLUtil.getURL(backURL, commonParams);
     backURL = ParamUtil.appendParams(backURL, "target,type,sql_id,planHashValue,beginTimestamp,endTimestamp,leftEdge,rightEdge,refreshChoice,pageNum",request);

     // message to be showed on the confirmation page
     String key = "SURE_CHANGE_CATE";
     String status = sqlpo.getStatus();
     // The confirmation text comes from SQLMsg here, while the title comes from DBObjectMsg.
     MessageFormat format = new MessageFormat(sqlResBundle.getString(key));
     String confirmMessage = format.format(new Object[] {sqlResBundle.getString(sqlpo.getTypeMsgId()), sqlpo.getQualifiedName()});

     Hashtable msgProperties = new Hashtable();

     String hdr = dbResBundle.getString("CONFIRMATION");

     msgProperties.put("titleText",  hdr);
     msgProperties.put("msgText", confirmMessage);

     request.setAttribute("msgTable", msgProperties );
     request.setAttribute("deleteURL", doChangeCategoryURL );
     request.setAttribute("backURL", backURL );

     return ("/database/confirmation");
   }


  /**
   * Event Handler for GET onGetNewCategory
   *
   * @param pageInfo
   */
   private String onGetNewCategoryForPO(PageInfo pageInfo)
   {
     // First step of the category change. It records the selected row and shows a form pre-filled
     // with that row's current category.
     HttpServletRequest request = pageInfo.getServletRequest();
     SQLDetailUI bean = getSQLDetailUIBean(pageInfo);

     //init if not already existing
     if(!bean.isInitialized(128)){
       initTuningTab(pageInfo);
     }
    
     SQLPOtnsTableUIDS sqlpOtnsTableUIDS = bean.getSQLPOtnsTableUIDS();
     sqlpOtnsTableUIDS.setSelectedIndex(getSelectedIndex(pageInfo));
     SQLPOtnIF sqlpo = sqlpOtnsTableUIDS.getSelectedSQLProfOrOutline();

     if(sqlpo == null){
       setNoSelectionInfo(pageInfo);
       return getDefaultPage(pageInfo);
     }

     ResourceBundle dbResBundle = NLSUtil.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), request);

     ResourceBundle rb = NLSUtil.getBundle((dbMsgClass == null ? (dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass).getName(), request);
     ResourceBundle sqlResBundle = NLSUtil.getBundle((sqlMsgClass == null ? (sqlMsgClass = loadClass("oracle.sysman.db.rsc.inst.SQLMsg")) : sqlMsgClass).getName(), request);

     String contextPath = request.getContextPath();
     contextPath = contextPath + request.getServletPath() + "/database/instance/sqlDetail";
     // calculate doChangeCategory URL
     String doChangeCategoryURL = contextPath;

     HashMap commonParams = new HashMap();
     // The form posts back with event changeCategory. The current category is placed in the URL as
     // the category parameter.
     commonParams.put("event",CHANGE_CATEGORY);
     commonParams.put("category",sqlpo.getCategory());

     doChangeCategoryURL = URLUtil.getURL(doChangeCategoryURL, commonParams);
     doChangeCategoryURL = ParamUtil.appendParams(doChangeCategoryURL, "target,type,sql_id,planHashValue,beginTimestamp,endTimestamp,leftEdge,rightEdge,refreshChoice,pageNum",request);
       // calculate Back URL for Confirmation Page

     commonParams = new HashMap();
     commonParams.put("event","doLoad");

     String backURL = contextPath;
     backURL = URLUtil.getURL(backURL, commonParams);
     backURL = ParamUtil.appendParams(backURL, "target,type,sql_id,planHashValue,beginTimestamp,endTimestamp,leftEdge,rightEdge,refreshChoice,pageNum",request);

     String status = sqlpo.getStatus();
     // The header names the type and the plain name of the item. The confirmation steps use the
     // qualified name instead.
     MessageFormat format = new MessageFormat(sqlResBundle.getString("CHANGE_CATEG_HDR"));
     String confirmMessage = format.format(new Object[] { sqlResBundle.getString(sqlpo.getTypeMsgId()),
                                                          sqlpo.getName()});

     request.setAttribute("hdr", confirmMessage );
     request.setAttribute("category", sqlpo.getCategory());
     request.setAttribute("deleteURL", doChangeCategoryURL );
     request.setAttribute("backURL", backURL );

     Help.setHelpTopic(request, "oemdba_consens_sql_details_change_category_page");

     // Renders the category form rather than the confirmation page.
     return ("/database/instance/sql/changeCategory");
   }


   /**
     * Event Handler for DO change stored outline category  event
     *
     * @param pageInfo
     */
   private String onDoChangeCategoryForPO(PageInfo pageInfo)
   {
     HttpServletRequest request = pageInfo.getServletRequest();
     SQLDetailUI bean = getSQLDetailUIBean(pageInfo);

     //init if not already existing
     if(!bean.isInitialized(128)){
       initTuningTab(pageInfo);
     }
    
     SQLPOtnIF sqlpo = bean.getSQLPOtnsTableUIDS().getSelectedSQLProfOrOutline();
     if(sqlpo == null){
       setNoSelectionInfo(pageInfo);
       return getDefaultPage(pageInfo);
     }

     Hashtable msgTable = new Hashtable();
     ResourceBundle sqlResBundle = NLSUtil.getBundle((sqlMsgClass == null ? (sqlMsgClass = loadClass("oracle.sysman.db.rsc.inst.SQLMsg")) : sqlMsgClass).getName(), request);
     ResourceBundle dbResBundle = NLSUtil.getBundle((dbMsgClass == null ? (dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass).getName(), request);

     // The new category is passed to changeCategory exactly as received in the request.
     String category = request.getParameter("category");

     try
     {
       // Only SQLException is caught. Success and failure messages are set through
       // setOperationInfo with the CAT keys.
       sqlpo.changeCategory(getDBConnection(pageInfo), category);
       setOperationInfo(request, sqlpo, "SUCC_CHANGE_CAT", true, null);
     }
     catch (SQLException e)
     {
       setOperationInfo(request, sqlpo, "FAIL_CHANGE_CAT", false, e.getMessage());
     }

     try
     {
       bean.init(getDBConnection(pageInfo), 128);
     }
     catch (Exception e)
     {
     }
     return getDefaultPage(pageInfo);
   }

   /**
    * Confirmation step for enable or disable. It records the selected row for the later
    * doDisableEnablePO step.
    */
   private String onDisableEnablePO(PageInfo pageInfo)
       throws ServletException, IOException
   {
     HttpServletRequest request = pageInfo.getServletRequest();
     SQLDetailUI bean = getSQLDetailUIBean(pageInfo);

     //init if not already existing
     if(!bean.isInitialized(128)){
       initTuningTab(pageInfo);
     }
    
     SQLPOtnsTableUIDS sqlpOtnsTableUIDS = bean.getSQLPOtnsTableUIDS();
     sqlpOtnsTableUIDS.setSelectedIndex(getSelectedIndex(pageInfo));
     SQLPOtnIF sqlpo = sqlpOtnsTableUIDS.getSelectedSQLProfOrOutline();

     if(sqlpo == null){
       setNoSelectionInfo(pageInfo);
       return getDefaultPage(pageInfo);
     }

     ResourceBundle dbResBundle = NLSUtil.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), request);

     ResourceBundle rb = NLSUtil.getBundle((dbMsgClass == null ? (dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass).getName(), request);
     ResourceBundle sqlResBundle = NLSUtil.getBundle((sqlMsgClass == null ? (sqlMsgClass = loadClass("oracle.sysman.db.rsc.inst.SQLMsg")) : sqlMsgClass).getName(), request);

     String contextPath = request.getContextPath();
     contextPath = contextPath + request.getServletPath() + "/database/instance/sqlDetail";
     // calculate doDisableEnable URL
     String doDisableEnablePOURL = contextPath;

     HashMap commonParams = new HashMap();
     commonParams.put("event",DO_DISABLE_ENABLE);
     doDisableEnablePOURL = URLUtil.getURL(doDisableEnablePOURL, commonParams);
     doDisableEnablePOURL = ParamUtil.appendParams(doDisableEnablePOURL, "target,type,sql_id,planHashValue,beginTimestamp,endTimestamp,leftEdge,rightEdge,refreshChoice,pageNum",request);

     // calculate Back URL for Confirmation Page
     commonParams = new HashMap();
     commonParams.put("event","doLoad");

     String backURL = contextPath;
     backURL = URLUtil.getURL(backURL, commonParams);
     backURL = ParamUtil.appendParams(backURL, "target,type,sql_id,planHashValue,beginTimestamp,endTimestamp,leftEdge,rightEdge,refreshChoice,pageNum",request);

     String status = sqlpo.getStatus();
     // message to be showed on the confirmation page
     String key = null;
     MessageFormat format = null;
     // Status "ENABLED" asks to disable. Any other status, including null, asks to enable.
     if("ENABLED".equals(status))
     {
       format = new MessageFormat(sqlResBundle.getString("SURE_DISABLE"));
     }
     else
     {
       format = new MessageFormat(sqlResBundle.getString("SURE_ENABLE"));
     }
     String confirmMessage = format.format(new Object[] {sqlResBundle.getString(sqlpo.getTypeMsgId()),
                                                         sqlpo.getQualifiedName()});

     Hashtable msgProperties = new Hashtable();
     String hdr = dbResBundle.getString("CONFIRMATION");

     msgProperties.put("titleText",  hdr);
     msgProperties.put("msgText", confirmMessage);

     request.setAttribute("msgTable", msgProperties );
     request.setAttribute("deleteURL", doDisableEnablePOURL );
     request.setAttribute("backURL", backURL );

     return ("/database/confirmation");
   }

   /**
     * Event handler for DO disable desabled stored outline event
     *
     * @param pageInfo
     */
   private String onDoDisableEnablePO(PageInfo pageInfo)
   {
     // Performs the toggle on the row selected in the confirmation step.
     HttpServletRequest request = pageInfo.getServletRequest();
     SQLDetailUI bean = getSQLDetailUIBean(pageInfo);

     //init if not already existing
     if(!bean.isInitialized(128)){
       initTuningTab(pageInfo);
     }
    
     SQLPOtnIF sqlpo = bean.getSQLPOtnsTableUIDS().getSelectedSQLProfOrOutline();
     if(sqlpo == null){
       setNoSelectionInfo(pageInfo);
       return getDefaultPage(pageInfo);
     }

     // The current state is read once before the change. The target state passed on is its
     // negation.
     boolean isSQLPOEnabled = sqlpo.isEnabled();
     Hashtable msgTable = new Hashtable();
     ResourceBundle sqlResBundle = NLSUtil.getBundle((sqlMsgClass == null ? (sqlMsgClass = loadClass("oracle.sysman.db.rsc.inst.SQLMsg")) : sqlMsgClass).getName(), request);
     ResourceBundle dbResBundle = NLSUtil.getBundle((dbMsgClass == null ? (dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass).getName(), request);

     try
     {
       // For example, an enabled item has isSQLPOEnabled true, so false is passed: disable, then
       // the SUCC_DISABLE or FAIL_DISABLE text.
       sqlpo.disableEnable(getDBConnection(pageInfo), !isSQLPOEnabled);
       setDisableEnableSuccessInfo(request, sqlpo, !isSQLPOEnabled);
     }
     catch (SQLException e)
     {
       setDisableEnableFailedInfo(request, sqlpo, e.getMessage(), !isSQLPOEnabled);
     }

     try
     {
       bean.init(getDBConnection(pageInfo), 128);
     }
     catch (Exception e)
     {
     }
     return getDefaultPage(pageInfo);
   }

   /**
    * isSQLPOEnabled here receives the target state, so true selects FAIL_ENABLE. The database
    * message is appended directly after the formatted text.
    */
   private void setDisableEnableFailedInfo(HttpServletRequest request,
                                           SQLPOtnIF po,
                                           String sqlMsg,
                                           boolean isSQLPOEnabled)
   {
     MessageFormat format = null;
     ResourceBundle sqlResBundle = NLSUtil.getBundle((sqlMsgClass == null ? (sqlMsgClass = loadClass("oracle.sysman.db.rsc.inst.SQLMsg")) : sqlMsgClass).getName(), request);
     ResourceBundle dbResBundle = NLSUtil.getBundle((dbMsgClass == null ? (dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass).getName(), request);

     if (isSQLPOEnabled)
     {
       format = new MessageFormat(sqlResBundle.getString("FAIL_ENABLE"));
     }
     else
     {
       format = new MessageFormat(sqlResBundle.getString("FAIL_DISABLE"));
     }
     String sqlPOType = sqlResBundle.getString(po.getTypeMsgId());
     Object[] objs = new Object[] {sqlPOType};
     String mainText =  format.format(objs);
     mainText += sqlMsg;

     Hashtable tbl = new Hashtable();
     tbl.put("titleText", dbResBundle.getString("SQL_ERROR"));
     tbl.put("mainText", mainText);

     request.setAttribute("errors", tbl);
   }

   /**
    * isSQLPOEnabled is the state just set: true gives SUCC_ENABLE, false gives SUCC_DISABLE.
    */
   private void setDisableEnableSuccessInfo(HttpServletRequest request,
                                            SQLPOtnIF po,
                                            boolean isSQLPOEnabled)
   {
     ResourceBundle sqlResBundle = NLSUtil.getBundle((sqlMsgClass == null ? (sqlMsgClass = loadClass("oracle.sysman.db.rsc.inst.SQLMsg")) : sqlMsgClass).getName(), request);
     ResourceBundle dbResBundle = NLSUtil.getBundle((dbMsgClass == null ? (dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass).getName(), request);
     MessageFormat format = null;
     if (isSQLPOEnabled)
     {
       format = new MessageFormat(sqlResBundle.getString("SUCC_ENABLE"));
     }
     else
     {
       format = new MessageFormat(sqlResBundle.getString("SUCC_DISABLE"));
     }
     String poType = sqlResBundle.getString(po.getTypeMsgId());

     String mainText =  format.format(new Object[]{ poType});

     Hashtable tbl = new Hashtable();
     tbl.put("titleText", dbResBundle.getString("CONFIRMATION"));
     tbl.put("mainText", mainText);

     request.setAttribute("info", tbl);
   }

   /**
    * actionKey names the SQLMsg pattern, for example SUCC_DELETE or FAIL_CHANGE_CAT. The type name
    * fills its first argument.
    */
   private void setOperationInfo(HttpServletRequest request,
                                 SQLPOtnIF po,
                                 String actionKey,
                                 boolean succ,
                                 String sqlMsg)
   {
     ResourceBundle sqlResBundle = NLSUtil.getBundle((sqlMsgClass == null ? (sqlMsgClass = loadClass("oracle.sysman.db.rsc.inst.SQLMsg")) : sqlMsgClass).getName(), request);
     ResourceBundle dbResBundle = NLSUtil.getBundle((dbMsgClass == null ? (dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass).getName(), request);
     MessageFormat format = null;

     format = new MessageFormat(sqlResBundle.getString(actionKey));
     String sqlPOType = sqlResBundle.getString(po.getTypeMsgId());
     Object[] objs = new Object[] {sqlPOType};
     String mainText =  format.format(objs);
     // Only failures append sqlMsg. Successes ignore it, so callers pass null.
     if(!succ)
     {
       mainText += sqlMsg;
     }

     Hashtable tbl = new Hashtable();
     // Success goes to the "info" attribute with a confirmation title, and failure to "errors"
     // with the SQL error title.
     if(succ)
     {
       tbl.put("titleText", dbResBundle.getString("CONFIRMATION"));
     }
     else
     {
       tbl.put("titleText", dbResBundle.getString("SQL_ERROR"));
     }
     tbl.put("mainText", mainText);

     if(succ)
     {
       request.setAttribute("info", tbl);
     }
     else
     {
       request.setAttribute("errors", tbl);
     }
   }

   private void setNoSelectionInfo(PageInfo pageInfo)
   {
     HttpServletRequest request = pageInfo.getServletRequest();
     ResourceBundle sqlResBundle = NLSUtil.getBundle((sqlMsgClass == null ? (sqlMsgClass = loadClass("oracle.sysman.db.rsc.inst.SQLMsg")) : sqlMsgClass).getName(), request);
     ResourceBundle uiResBundle = NLSUtil.getBundle((sdkUiMsgClass == null ? (sdkUiMsgClass = loadClass("oracle.sysman.emSDK.eml.SDKUIMsg")) : sdkUiMsgClass).getName(), request);

     // Shown in the errors area under the generic SDK error title.
     String noSelectonErr = sqlResBundle.getString("NO_PO_SELECTION");
     Hashtable tbl = new Hashtable();
     tbl.put("titleText", uiResBundle.getString("ERROR"));
     tbl.put("mainText", noSelectonErr);
     request.setAttribute("errors", tbl);
   }

  /**
   * Event handler for switch id event
   * @param pageInfo
   * @return url
   */
   private String onSwitchID(PageInfo pageInfo)
   {
     String url = null;
     HttpServletRequest request = pageInfo.getServletRequest();

     // Whitespace is trimmed, so " abc " becomes "abc". A blank entry shows the SWITCH_ID_WARN
     // information and returns null.
     String sqlID = request.getParameter("switchID");
     if(sqlID != null)
     {
       sqlID = sqlID.trim();
     }

     if(sqlID != null && !sqlID.equals(""))
     {
       HashMap commonParams = new HashMap();
       commonParams.put("sql_id", sqlID);

       // The current tab is kept only when pageNum is non-empty.
       String param = request.getParameter(PAGENUM);
       if(param != null && ! param.equals(""))
       {
         commonParams.put(PAGENUM,param);
       }
       commonParams.put("event","doLoad");

       // Refresh choice falls back from the parameter to the bean and then to REAL_TIME_MANUAL, so
       // the new URL always carries one.
       param = request.getParameter (REFRESH_CHOICE);
       if( param == null )
       {
         SQLDetailUI bean = getSQLDetailUIBean(pageInfo);
         if(bean != null)
         {
           param = bean.getRefreshChoice();
         }
       }
       if( param == null )
         param = REAL_TIME_MANUAL;
       commonParams.put(REFRESH_CHOICE, param);

       // The target is this page under the current servlet path. Only target and type are copied
       // from the request, so other statement parameters such as sqlHash are dropped.
       String targetURL = request.getContextPath() + request.getServletPath() + SQL_DETAIL_PATH ;
       url = URLUtil.getURL(targetURL,commonParams,null,true);

       url = ParamUtil.appendParams(url, "target,type",request);
     }
     else
     {
       ResourceBundle rb = NLSUtil.getBundle((sqlMsgClass == null ? (sqlMsgClass = loadClass("oracle.sysman.db.rsc.inst.SQLMsg")) : sqlMsgClass).getName(), request);
       String infoString = rb.getString("SWITCH_ID_WARN");
       setInformation(infoString, pageInfo);
     }
     return url;
   }

  /**
   * Function which loads the tuning tab with information.
   * @param pageInfo
   */
  private void initTuningTab(PageInfo pageInfo)
  {
    // Tuning init failures are only logged. The do-handlers then see whatever table state the bean
    // holds.
    EMConnection conn = getDBConnection(pageInfo);
    try{
      SQLDetailUI detailUI = getSQLDetailUIBean(pageInfo);

      // flags becomes 1 + 480 = 481 when isFeatureEnabled(0) holds, and 1 + 14 = 15 otherwise.
      // Both values pass to the bean's init.
      int flags = 1;

      if(conn.isFeatureEnabled(0)){
        flags += 480;
      }else{
        flags += 14;
      }

      detailUI.init(conn, flags);
    }catch(Exception e){
      if(s_log.isEnabledFor(Priority.ERROR)) s_log.error(e, e);
    }
  }


  protected String getTargetInfoForLink(PageInfo pageInfo)
  {
    SQLDetailUI bean = getSQLDetailUIBean(pageInfo);
    SQLDetail sqlDetail = bean.getSQLDetail();

    // Builds a query fragment that starts with "&". For example, type X, target Y, sql_id abc and
    // plan hash 42 give "&type=X&target=Y&sql_id=abc&planHashValue=42" before the slider and tab
    // parts.
    StringBuffer info = new StringBuffer();
    info.append("&type=").append(sqlDetail.getTargetType());
    info.append("&target=").append(sqlDetail.getTargetName());

    sqlDetail.getSqlEntity();

    HttpServletRequest request = pageInfo.getServletRequest();
    String breadcrumb = request.getParameter(SqlUtil.BREAD_CRUMB);
    if(breadcrumb != null && breadcrumb.length() > 0)
    {
      info.append("&").append(SqlUtil.BREAD_CRUMB).append("=").append(breadcrumb);
    }

    // With a sql_id, the plan hash is added. Without one, hash and address identify the statement.
    String param = sqlDetail.getSqlId();
    if(param != null && param.length() > 0)
    {
      info.append("&").append("sql_id").append("=").append(param);
      param = sqlDetail.getPlanHashValue();
      if(param != null)
      {
        info.append("&").append("planHashValue").append("=").append(param);
      }
    }
    else
    {
      param = sqlDetail.getHashValue();
      if(param != null)
      {
        info.append("&").append("sqlHash").append("=").append(param);
      }
      param = sqlDetail.getAddress();
      if(param != null && param.length() > 0)
      {
        info.append("&").append("sqlAddr").append("=").append(param);
      }
    }

    // The slider edges and tab are copied from the current request when present, so the return
    // link restores the same view.
    String leftEdge = request.getParameter(LEFT_EDGE_PARAM);
    String rightEdge = request.getParameter(RIGHT_EDGE_PARAM);

    if (leftEdge != null) {
      info.append('&').append(LEFT_EDGE_PARAM).append('=').append(leftEdge);
    }
    if (rightEdge != null) {
      info.append('&').append(RIGHT_EDGE_PARAM).append('=').append(rightEdge);
    }

    String pageNum = request.getParameter(PAGENUM);
    if(pageNum != null)
      info.append('&').append(PAGENUM).append('=').append(pageNum);

    return info.toString();
  }

  private void handleInitWaitAreaChart(PageInfo pageInfo, SessActivityDetails sessActivity) throws Exception
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    if (sessActivity != null)
    {
      // Only historical activity beans take a time range. For other session activity beans the
      // chart is populated without setting one.
      if (sessActivity instanceof BaseHistActivityBean)
      {
        try
        {
          // -1 marks a timestamp that is absent. A non-numeric value throws NumberFormatException,
          // which this method's throws clause passes to the caller.
          long begin = -1L;
          long end = -1L;
          String tiBeginStr = request.getParameter ("beginTimestamp");
          if (tiBeginStr != null)
          {
            begin = Long.valueOf(tiBeginStr).longValue();
          }
          String tiEndStr = request.getParameter ("endTimestamp");
          if (tiEndStr != null)
          {
            end = Long.valueOf(tiEndStr).longValue();
          }

          SQLDetailUI sqlDetailUI = getSQLDetailUIBean(pageInfo);
          // Priority: both request timestamps, then the bean's master interval, then the bean's
          // default interval when it has none yet.
          if ( begin != -1L && end != -1L)
          {
            ( (BaseHistActivityBean) sessActivity).initTimeInterval(begin, end);
          }
          else
          {
            if (sqlDetailUI.getMasterTimeInterval() != null)
            {
              Interval timeI = sqlDetailUI.getMasterTimeInterval().getInterval();
              ( (BaseHistActivityBean) sessActivity).initTimeInterval(timeI.getStartTime().getTime(),
                                                                      timeI.getEndTime().getTime()
                                                                      );
            }
            else
            {
              TimeInterval ti = ( (BaseHistActivityBean) sessActivity).getTimeInterval();
              TimeInterval ti2 = null;
              if (ti == null)
              {
                ( (BaseHistActivityBean) sessActivity).initDefaultTimeInterval();
              }
            }
          }
        }
        catch(InvalidIntervalException e) {
          // Interval and instance problems become page messages. The chart is still populated
          // afterwards.
          setIntervalWarningsOrErrors("INTERVAL_INVALID_SNAP_NUM", "warning", pageInfo);
        }
        catch(SQLException e)
        {
          setDBError(e.getMessage(), pageInfo);
        }
        catch(NoSuchInstanceException nsie) {
          setIntervalWarningsOrErrors("NO_STATSPACK_FOUND", "error", pageInfo);
        }
      }
    }

    // The wait chart is populated from the servlet context and request on every call.
    WaitEventAreaChart waitAreaChart = sessActivity.getWaitAreaChart();
    waitAreaChart.populate ( pageInfo.getServletContext(),
                             request);
  }

  private void initSessActivityTab(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    SQLDetailUI bean = getSQLDetailUIBean(pageInfo);

    EMConnection conn = getDBConnection(pageInfo);
    // Does nothing unless isFeatureEnabled(0) holds on the connection, so the session activity tab
    // stays unloaded otherwise.
    if(!conn.isFeatureEnabled(0))
    {
      return;
    }

    // Init flag 1 is passed to the bean. Failure is logged and the setup continues.
    int flags = 1;
    try
    {
      bean.init(conn, flags);
    }
    catch(Exception e)
    {
      s_log.error(e, e);
    }

    SessActivityDetails sessActivity = bean.getSessionActivity(getEMConnection(pageInfo));

    // Session activity receives base-class properties, the client locale and initialization, in
    // that order, before the chart is built.
    if (sessActivity instanceof DBMonitoringObject)
    {
      super.setBeanProperties(pageInfo, (DBMonitoringObject) sessActivity);

      Locale clientLocale = NLSUtil.getClientLocale (request);
      try
      {
        ((DBMonitoringObject) sessActivity).setLocale(clientLocale);
        ((DBMonitoringObject) sessActivity).initialize(getEMConnection(pageInfo));
      }
      catch(Exception e)
      {
        logStackTrace(e);
      }
    }

    try{

      handleInitWaitAreaChart(pageInfo, sessActivity);

      // if scrolling, store the left edge/right edge
      String leftEdge = request.getParameter(LEFT_EDGE_PARAM);
      String rightEdge = request.getParameter(RIGHT_EDGE_PARAM);
      // a slider position was passed in or is already stored
      if((leftEdge != null && !leftEdge.equals("")) ||
         (bean.getDetailTimeInterval() != null))
      {
        // Slider placement runs only when a leftEdge parameter is given or a detail interval is
        // already stored.
        long leftTime = -1;
        long rightTime = -1;

        // leftEdge is parsed as a double and truncated. For example, "1000.9" gives 1000. Without
        // it, the stored interval's start is used.
        if (leftEdge != null && ! leftEdge.equals(""))
        {
          leftTime = new Double(leftEdge).longValue();
        }
        else
        {
          Interval interval = bean.getDetailTimeInterval().getInterval();
          leftTime = interval.getStartTime().getTime();
        }

        // The default width is 5 minutes in real time and 30 minutes in historical mode. An
        // explicit rightEdge overrides it.
        long defaultOffset = TIME_5_MINUTES;
        if (_isHistorical(pageInfo))
        {
          defaultOffset = TIME_30_MINUTES;
        }

        // set default right time
        rightTime = leftTime + defaultOffset;

        // set right time from right edge if its available
        if(rightEdge != null && ! rightEdge.equals(""))
        {
          rightTime = new Double(rightEdge).longValue();
        }
        WaitEventAreaChart chart = sessActivity.getWaitAreaChart();

        // keep the slider interval within the chart range
        if(chart.getBeginDate().before(new Date(rightTime)) ||
           chart.getEndDate().after(new Date(leftTime)))
        {
          // If the chart begins at 10000 and leftTime is 9000, the window moves to 10000..310000
          // in real time. A rightEdge given with the request is replaced by the default width.
          if(chart.getBeginDate().getTime() > leftTime)
          {
            leftTime = chart.getBeginDate().getTime();
            rightTime = leftTime + defaultOffset;
          }

          // If the window then ends after the chart's end, it is pinned to end at the chart's end
          // with the default width. This clamp wins over the begin clamp when the chart is shorter
          // than the window.
          if(chart.getEndDate().getTime() < rightTime)
          {
            rightTime = chart.getEndDate().getTime();
            leftTime = rightTime - defaultOffset;
          }

          // The adjusted edges are stored in the session activity bean, which
          // setRequestAttributesForActivityPage reads as the selected range.
          sessActivity.updateSlider(new Long(leftTime), new Long(rightTime));
        }
      }
    }
    catch(Exception e)
    {
      s_log.error(e, e);
    }
  } // end of initSessActivityTab

  public static Vector updateChartData(
                     RenderingContext rc,
                     EmChartBean emChart)
  {
    // A null PageInfo from the chart context returns an empty Vector, and no update properties are
    // set.
    PageInfo pageInfo = getPageInfo(rc, emChart);
    Vector data = new Vector();
    if(pageInfo == null)
      return data;

    try{
      SQLDetailUI sqlDetailUI = null;
      // Without a rendering context, the request cannot identify the bean, so the key and lookup
      // use the chart's stored dynamic-update query parameters.
      if(rc == null)
      {
        sqlDetailUI = (SQLDetailUI)getCachedObject(pageInfo,
                                 emChart.getDynamicUpdateCtxQueryParams(),
                                 (sqlDetailControllerClass == null ? (sqlDetailControllerClass = loadClass("oracle.sysman.db.adm.inst.SqlDetailController")) : sqlDetailControllerClass).getName(),
                                 getBeanKey(emChart.getDynamicUpdateCtxQueryParams()));
      }
      else
      {
        sqlDetailUI = (SQLDetailUI)getCachedObject(pageInfo,
                                 (sqlDetailControllerClass == null ? (sqlDetailControllerClass = loadClass("oracle.sysman.db.adm.inst.SqlDetailController")) : sqlDetailControllerClass).getName(),
                                 getBeanKey(pageInfo));
      }
      // The connection comes from LoginController because this static callback has no controller
      // instance.
      SessActivityDetails sessAct = sqlDetailUI.getSessionActivity(LoginController.getEMConnection(pageInfo.getServletRequest()));
      WaitEventAreaChart waitChart = sessAct.getWaitAreaChart();
      waitChart.populate(null,pageInfo.getServletRequest());
      data = waitChart.getChartTagDataSource();

      // reset the slider position if necessary
      String newSlider = "function sliderOffLeft(loc){ \n  parent.sliderOffLeft(loc); }";
      String funcUrl = getSessionActivityURL(pageInfo, sqlDetailUI);

      emChart.setDynamicUpdateMethod(newSlider,
                                     "sliderOffLeft",
                                     funcUrl);

      // If the slider's left edge is before the chart's new begin, for example begin 10000 and
      // slider at 5000, the page function is called. Otherwise only the axis range and maximum are
      // updated in place.
      if(waitChart.getSliderLeft() != null && waitChart.getBeginDate().getTime() > (Long)waitChart.getSliderLeft())
      {
        emChart.setCallDynamicUpdateMethod(true);
      }
      else
      {
        emChart.setCallDynamicUpdateMethod(false);
        emChart.setDynamicUpdateProperty(EmChartConstants.XAXISMIN_ATTR, waitChart.getBeginDate());
        emChart.setDynamicUpdateProperty(EmChartConstants.XAXISMAX_ATTR, waitChart.getEndDate());
        emChart.setDynamicUpdateProperty(EmChartConstants.AXISMAX_ATTR, waitChart.getActualMaxValue());
      }

      // When the set of wait events changes, the chart cannot update in place. The callback URL
      // then carries the chart's full begin and end as slider edges, and the function call is
      // forced.
      if (waitChart.checkEventCountChanged())
      {
        long avgTime = ((waitChart.getBeginDate().getTime() + waitChart.getEndDate().getTime())/2);
        emChart.setDynamicUpdateMethod(newSlider,
                                       "sliderOffLeft",
                                       getSessionActivityURL(pageInfo, sqlDetailUI)
                                       + "&leftEdge=" + String.valueOf(waitChart.getBeginDate().getTime())
                                       + "&rightEdge=" + String.valueOf(waitChart.getEndDate().getTime()));
        emChart.setCallDynamicUpdateMethod(true);
      }
    }
    catch(Exception e)
    {
      s_log.error(e, e);
    }
    // On any failure the log gets the error, and the data gathered so far, possibly empty, is
    // returned.
    return data;
  } // end updateChartData


 /**
  * Returns the url of the session activity tab of the SQL details page.
  * This url will callback into this controller to query for fresh data in order
  * to update the chart.
  */
  public static String getSessionActivityURL(PageInfo pageInfo, SQLDetailUI sqlDetailUI)
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    // The URL always asks for the historical view of the session activity tab with event doLoad,
    // and leaves the times null.
    String sqlDetailsURL = LinkingUtil.getSQLDetailsURL10g(request.getContextPath(),
                                  sqlDetailUI.getTargetName(),
                                  sqlDetailUI.getTargetType(),
                                  sqlDetailUI.getSQLDetail().getSqlId(),
                                  sqlDetailUI.getPlanHashValue(),
                                  HISTORICAL,
                                  null,
                                  null,
                                  null,
                                  null,
                                  "doLoad", SESS_ACT_TAB, true);


    return sqlDetailsURL;
  }

  protected void setRequestAttributesForActivityPage(PageInfo pageInfo)
  {
    EMConnection conn = getEMConnection(pageInfo);
    // Activity attributes exist only for version 10 or higher. Older databases get none of them.
    if(!conn.isVersionEqualOrHigher("10")) return;

    HttpServletRequest request = pageInfo.getServletRequest();

    SQLDetailUI bean = getSQLDetailUIBean(pageInfo);
    SessActivityDetails sessActivity = bean.getSessionActivity(conn);

    // The session activity bean and the message bundles are exposed for the activity region of the
    // page.
    request.setAttribute("sessionActivityBean", sessActivity);

    request.setAttribute("DBMsgBundle", new BundleDataObject(NLSUtil.getBundle((dbMsgClass == null ? (dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass).getName(), request)));

    request.setAttribute("ChartMsgBundle", new BundleDataObject(NLSUtil.getBundle((chartMsgClass == null ? (chartMsgClass = loadClass("oracle.sysman.emSDK.chart.ChartMsg")) : chartMsgClass).getName(), request)));

    request.setAttribute("destURI", request.getRequestURI());

    request.setAttribute("uixDBObjectBundle", new BundleDataObject(NLSUtil.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), request)));

    // Sets the refresh attributes and the two refresh URLs before the slider attributes below.
    _setRefreshChoice(pageInfo, bean, sessActivity);

    HttpSession httpSession = request.getSession(true);

    WaitEventAreaChart waitChart = sessActivity.getWaitAreaChart();
    ActivityDetailsAreaChart adChart = sessActivity.getActivityDetailsChart();
    // Details are hidden when the connection fails isFeatureEnabled(0) in historical mode, or when
    // the details chart itself is off.
    if ((!getEMConnection(pageInfo).isFeatureEnabled(0) && _isHistorical(pageInfo))||
        (!adChart.getShowChart()))
    {
      request.setAttribute("showDetails", Boolean.FALSE);
    }
    else
    {
      request.setAttribute("showDetails", Boolean.TRUE);
    }

    // With a stored slider, the historical view uses 900 seconds and 2 bands, and real time uses
    // 60 seconds and 5 bands.
    if (waitChart.getSliderLeft() != null && waitChart.getSliderRight() != null)
    {
      if(_isHistorical(pageInfo))
      {
        request.setAttribute("intervalTimeSec", "900");
        request.setAttribute("numBandsSelected", "2");
      }
      else
      {
        request.setAttribute("intervalTimeSec", "60");
        request.setAttribute("numBandsSelected", "5");
      }
      request.setAttribute("selectedMinDate", new Date(((Long)waitChart.getSliderLeft()).longValue()));
      request.setAttribute("selectedMaxDate", new Date(((Long)waitChart.getSliderRight()).longValue()));
    }
    else
    {
      // Without a slider, the whole chart is selected as one band. For example, a span of 3600000
      // ms gives intervalTimeSec "3600".
      long diff = waitChart.getEndDate().getTime() - waitChart.getBeginDate().getTime();
      request.setAttribute("selectedMinDate", waitChart.getBeginDate());
      request.setAttribute("selectedMaxDate", waitChart.getEndDate());
      request.setAttribute("intervalTimeSec", Integer.toString((int)diff/1000));
      request.setAttribute("numBandsSelected", "1");
    }
  }

  private void _setRefreshChoice(PageInfo pageInfo, SQLDetailUI bean, SessActivityDetails sessActivity)
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    // Same fallback order as onSwitchID: request parameter, then bean, then REAL_TIME_MANUAL.
    String refreshChoice = request.getParameter(REFRESH_CHOICE);
    if( refreshChoice == null )
      refreshChoice = bean.getRefreshChoice();
    if( refreshChoice == null )
      refreshChoice = REAL_TIME_MANUAL;

    request.setAttribute ("refreshChoiceSelected", refreshChoice);

    String tabNum = request.getParameter(PAGENUM);
    // The manual and historical choices disable both SVG updates and page refresh. An
    // svgUpdateRate of "-1" means no SVG update.
    if (refreshChoice.equals(REAL_TIME_MANUAL) || refreshChoice.equals(HISTORICAL))
    {
      // no automatic refresh
      request.setAttribute ("svgUpdateRate", "-1");
      request.setAttribute( "autoRefresh", "false");
    }
    else if(! SESS_ACT_TAB.equals(tabNum))
    {
       // Any other real-time choice on a tab other than session activity refreshes the whole page.
       request.setAttribute ("svgUpdateRate", "-1");
       request.setAttribute( "autoRefresh", "true");
    }
    else
    {
      // On the session activity tab, the page refreshes fully when the view is stuck right, when
      // SVG is off, or when RT_15 has no right slider edge.
      WaitEventAreaChart waitChart = sessActivity.getWaitAreaChart();

      // real time: refresh the whole page unless the SVG chart can update itself
      if (sessActivity.isStuckRight() || !getUseSVG(pageInfo) || (waitChart.getSliderRight() == null && refreshChoice.equals(REAL_TIME_15)))
      {
        request.setAttribute ("svgUpdateRate", "-1");
        request.setAttribute( "autoRefresh", "true");
      }
      else
      {
        // Otherwise the SVG chart updates itself every 15 and the page does not refresh.
        request.setAttribute( "svgUpdateRate", "15");
        request.setAttribute( "autoRefresh", "false");
      }
    }

    // The refresh URL identifies the statement by sql_id and forces the REAL_TIME_15 choice. The
    // type is fixed rather than copied from the request.
    String sqlDetailURL = request.getContextPath() + "/console/database/instance/sqlDetail?event=doLoad";
    sqlDetailURL += "&pageNum=" + URLUtil.encode(request.getParameter(PAGENUM));
    sqlDetailURL += "&sql_id=" + URLUtil.encode(request.getParameter("sql_id"));
    sqlDetailURL += "&target=" + URLUtil.encode(request.getParameter("target"));
    sqlDetailURL += "&type=oracle_database";
    sqlDetailURL += "&breadCrumb=" + URLUtil.encode(request.getParameter("breadCrumb"));
    sqlDetailURL += "&refreshChoice=" + REAL_TIME_15;

    request.setAttribute( "sqlDetailRefreshURL", sqlDetailURL);

    // The same refresh URL, with the statement identified by hash and address for databases that
    // have no sql_id.
    String sqlDetailURLPre10g = request.getContextPath() + "/console/database/instance/sqlDetail?event=doLoad";
    sqlDetailURLPre10g += "&pageNum=" + URLUtil.encode(request.getParameter(PAGENUM));
    sqlDetailURLPre10g += "&sqlHash=" + URLUtil.encode(request.getParameter("sqlHash"));
    sqlDetailURLPre10g += "&sqlAddr=" + URLUtil.encode(request.getParameter("sqlAddr"));
    sqlDetailURLPre10g += "&target=" + URLUtil.encode(request.getParameter("target"));
    sqlDetailURLPre10g += "&type=oracle_database";
    sqlDetailURLPre10g += "&breadCrumb=" + URLUtil.encode(request.getParameter("breadCrumb"));
    sqlDetailURLPre10g += "&refreshChoice=" + REAL_TIME_15;

    request.setAttribute( "sqlDetailRefreshURLpre10g", sqlDetailURLPre10g);
  }

  private boolean _isHistorical(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    // A non-empty parameter wins. Otherwise the bean's stored choice decides. With neither, the
    // view is not historical.
    String rte = request.getParameter(REFRESH_CHOICE);
    if(rte == null || rte.length() == 0)
    {
      SQLDetailUI bean = getSQLDetailUIBean(pageInfo);
      if(bean != null)
        rte = bean.getRefreshChoice();
    }

    return HISTORICAL.equals(rte);
  }

  private void handleMoveSlider(PageInfo pageInfo, String action)
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    // Only the session activity slider is moved. The chart data is not reloaded.
    SessActivityDetails sessActivity = getSQLDetailUIBean(pageInfo).getSessionActivity(getEMConnection(pageInfo));

    String leftEdge = request.getParameter(LEFT_EDGE_PARAM);
    String rightEdge = request.getParameter(RIGHT_EDGE_PARAM);

    try
    {
       // Edges are parsed as doubles and truncated to milliseconds, for example "1500.7" becomes
       // 1500. A missing or bad edge throws, is logged, and leaves the slider unchanged.
       Double left = new Double(leftEdge);
       Double right = new Double(rightEdge);

       Long mnx = new Long(left.longValue());
       Long mxx = new Long(right.longValue());

       sessActivity.updateSlider(new Long(left.longValue()), new Long(right.longValue()));
    }
    catch(Exception e)
    {
      if(s_log.isEnabledFor(Priority.ERROR)) s_log.error(e, e);
    }
  }

  private void onIconClicked(PageInfo pageInfo)
  {
    // A missing or non-numeric iconIndex leaves -1, and the method returns without changing the
    // selection. An explicit "-1" is ignored the same way.
    String index = pageInfo.getServletRequest().getParameter("iconIndex");
    int iconIndex = -1;
    if(index != null)
    {
      try{
        iconIndex = Integer.parseInt(index);
      }catch(Exception e) {
        // treat as invalid index
      }
    }
    if(iconIndex == -1) return;

    SQLDetail sqlDetail = getSQLDetailUIBean(pageInfo).getSQLDetail();
    // The selected icon is stored before the statistics bit is reset, so the next onLoad reloads
    // statistics for the new selection.
    sqlDetail.setSelectedIndex(iconIndex);
    // force the statistics to be loaded again
    sqlDetail.resetInitialized(1<<2);
  }

  /**
   * Handles the scrollChart event for the execution statistics chart.
   *
   * @param pageInfo
   */
  private void onScrollChart( PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    // Directions other than SCROLL_LEFT or SCROLL_RIGHT scroll nothing but still show any pending
    // boundary message.
    String direction = request.getParameter ("direction");

    SQLDetailUI bean = getSQLDetailUIBean(pageInfo);
    // Scrolls the execution activity bean held by SQLDetail, which loadExecStats reloads
    // afterwards through onLoad.
    ExecActivityBean beanExecActivity = bean.getSQLDetail().getExecActivityBean();

    ResourceBundle rb = NLSUtil.getBundle((sqlMsgClass == null ? (sqlMsgClass = loadClass("oracle.sysman.db.rsc.inst.SQLMsg")) : sqlMsgClass).getName(), request);

    try
    {
      // based on the scroll direction, invoke the appropriate scroll method on the activity bean
      if(BaseWaitsBean.SCROLL_LEFT.equals(direction))
      {
        beanExecActivity.scrollLeft();
      }
      else if(BaseWaitsBean.SCROLL_RIGHT.equals(direction))
      {
        beanExecActivity.scrollRight();
      }
      // get messages associated with boundary conditions
      String infoString = beanExecActivity.getScrollInfoMsg();
      if(infoString != null)
        setInformation(infoString, pageInfo);
    }
    catch(SQLException e)
    {
      setDBError(e.getMessage(), pageInfo);
    }
    catch(InvalidIntervalException e)
    {
      setIntervalWarningsOrErrors("INTERVAL_INVALID_SNAP_NUM", "warning", pageInfo);
    }
    catch(NoSuchInstanceException e)
    {
      setIntervalWarningsOrErrors("NO_STATSPACK_FOUND", "error", pageInfo);
    }
  } // end onScrollChart

  /**
   * Method for setting in information/warning to display the user.
   * @param info  The information/warning string
   * @param pageInfo
   */
  public static void setInformation(String info, PageInfo pageInfo)
  {
    if (info == null)
    {
      return;
    }

    // Replaces any "info" table already on the request. A null info returns before this point, so
    // there is no half-filled table.
    Hashtable msgTbl = new Hashtable();
    HttpServletRequest request = pageInfo.getServletRequest();

    ResourceBundle infoRB = NLSUtil.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), request);
    msgTbl.put("titleText", infoRB.getString("INFORMATION"));
    if (info != null)
    {
      msgTbl.put("mainText", info);
    }
    // The page shows this under the localized INFORMATION title.
    request.setAttribute("info", msgTbl);
  }


  /**
   * Method for setting in SQL Error to display the user.
   * @param sqlerr  The sql error string
   * @param pageInfo
   */
  public static void setDBError(String sqlerr, PageInfo pageInfo)
  {
    // Replaces any "errors" table already on the request, so only the last error set in a request
    // is shown.
    Hashtable msgTbl = new Hashtable();
    HttpServletRequest request = pageInfo.getServletRequest();

    ResourceBundle errRB = NLSUtil.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), request);
    msgTbl.put("titleText", errRB.getString("DB_ERROR"));
    // A null message becomes an empty main text under the DB_ERROR title.
    if (sqlerr == null)
    {
      sqlerr = "";
    }
    msgTbl.put("mainText", sqlerr);
    request.setAttribute("errors", msgTbl);
  } // end setDBerr

 /**
  * Common function to set the tell the user about interval warnings.
  * @param warningKey  The warning key
  * @param type  warning or error
  * @param pageInfo
  */

  public static void  setIntervalWarningsOrErrors(String warningKey, String type, PageInfo pageInfo)
  {
    // A null type does nothing. "warning" goes to intervalWarning, and any other value, normally
    // "error", goes to intervalError.
    if (type == null)
    {
      return;
    }

    HttpServletRequest request = pageInfo.getServletRequest();
    Locale locale = NLSUtil.getClientLocale (request);

    String intervalwarning = null;
    // The bundle is loaded with ResourceBundle.getBundle for the client locale. The other message
    // helpers use NLSUtil.getBundle with the request instead.
    ResourceBundle dbRB = ResourceBundle.getBundle((dbMsgClass == null ? (dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass).getName(), locale);
    intervalwarning = dbRB.getString(warningKey);
    Hashtable msgTbl = new Hashtable();
    msgTbl.put("exceptionText", intervalwarning);
    if (type.equals("warning"))
    {
      request.setAttribute("intervalWarning", msgTbl);
    }
    else
    {
      request.setAttribute("intervalError", msgTbl);
    }
  } // end setIntervalWarningsOrErrors

  /**
   * Makes a timeinterval from the beginTimestamp and endTimestamp.
   */
  private TimeInterval _getTimeInterval (String ti_begin, String ti_end, Locale loc) {
    // Both strings must be non-empty, or the method returns null and the caller keeps its stored
    // interval.
    TimeInterval ti = null;
    if( (ti_begin == null) || (ti_begin.length() <=0) ||
        (ti_end == null) || (ti_end.length() <=0) ){
      return null;
    }

    long beginTime = -1L;
    long endTime = -1L;

    // Values are parsed as doubles and truncated, so "1.5E12" becomes 1500000000000. A parse
    // failure sets both to -1.
    try
    {
      Double tiBegin = new Double (ti_begin);
      Double tiEnd = new Double (ti_end);
      beginTime = tiBegin.longValue ();
      endTime = tiEnd.longValue ();
    }
    catch (Exception ex)
    {
      beginTime = -1L;
      endTime = -1L;
    }

    // -1 serves as the failure marker, so a value that truncates to exactly -1 also gives null.
    if (beginTime != -1L && endTime != -1L)
    {
      ti = new TimeInterval (loc,
                             new Timestamp (beginTime),
                             new Timestamp (endTime));
    }
    return ti;
  }

  /**
   * Sets the destinations of the exec stats/activity/exec plan/tuning tabs.
   */
  private void setLinkRequestAttributesForTabs(PageInfo pageInfo )
  {
    // Builds the four tab links from the bean's current window, so switching tabs keeps the chart
    // range and slider position.
    HttpServletRequest request = pageInfo.getServletRequest();
    SQLDetailUI bean = getSQLDetailUIBean(pageInfo);
    SQLDetail sqlDetail = bean.getSQLDetail();

    String masterBeginTime=null;
    String masterEndTime=null;
    String sliderLeftTime=null;
    String sliderRightTime=null;

    //The graph spans the masterBegin to masterEnd time.
    //The masterBegin & masterEnd time are Timestamp
    Timestamp tempTS = sqlDetail.getMasterBeginTimestamp();
    // Times are sent as millisecond strings. A null timestamp leaves its parameter null for
    // LinkingUtil.
    if(tempTS!=null)
      masterBeginTime = Long.toString(tempTS.getTime());
    tempTS = sqlDetail.getMasterEndTimestamp();
    if(tempTS!=null)
      masterEndTime = Long.toString(tempTS.getTime());

    //The slider occupies sliderLeftTime to sliderRightTime
    //The sliderLeftTime and sliderRightTime are Timestamp
    tempTS = sqlDetail.getDetailBeginTimestamp();
    if(tempTS!=null)
      sliderLeftTime = Long.toString(tempTS.getTime());

    tempTS = sqlDetail.getDetailEndTimestamp();
    if(tempTS!=null)
      sliderRightTime = Long.toString(tempTS.getTime());

    String sqlDetailURL = null;
    // Version 10 or higher links by sql_id. Older databases link by hash and address in real time,
    // or by hash and plan hash in historical mode.
    if (bean.getIsVer10Higher())
    {
      sqlDetailURL = LinkingUtil.getSQLDetailsURL10g(request.getContextPath(),
                              bean.getTargetName(), bean.getTargetType(),
                              sqlDetail.getSqlId(), bean.getPlanHashValue(),
                              bean.getRefreshChoice(), masterBeginTime, masterEndTime,
                              sliderLeftTime, sliderRightTime, null, null, true);
    }
    else
    {
      // Same refresh choice rule as _isHistorical: a non-empty parameter, otherwise the bean's
      // value.
      String refreshChoice = request.getParameter(REFRESH_CHOICE);
      if(refreshChoice == null || refreshChoice.length() == 0)
      {
          refreshChoice = bean.getRefreshChoice();
      }

      if(!HISTORICAL.equals(refreshChoice)) {
        sqlDetailURL = LinkingUtil.getRTSQLDetailsURLPre10g(request.getContextPath(),
              bean.getTargetName(), bean.getTargetType(), null,
              sqlDetail.getHashValue(), sqlDetail.getAddress(), null,
              bean.getPlanHashValue(),bean.getRefreshChoice(),
              null, null, true);
      } else {
        sqlDetailURL = LinkingUtil.getHistSQLDetailsURLPre10g(request.getContextPath(),
              bean.getTargetName(), bean.getTargetType(),
              sqlDetail.getHashValue(), sqlDetail.getPlanHashValue(),
              masterBeginTime, masterEndTime, sliderLeftTime, sliderRightTime,
              null, null);

      }
    }

    String breadCrumbs = request.getParameter( SqlUtil.BREAD_CRUMB );
    // Only the breadcrumb value "1" is carried over to the tab links.
    if(breadCrumbs != null && "1".equals(breadCrumbs))
    {
      sqlDetailURL += "&breadCrumb=" + breadCrumbs;
    }

    // For example, partialURL plus "3" gives plnDest for the execution plan tab.
    String partialURL = sqlDetailURL + "&pageNum=" ;

    request.setAttribute("exeDest",  partialURL + EXEC_STATS_TAB);
    request.setAttribute("actDest",  partialURL + SESS_ACT_TAB);
    request.setAttribute("plnDest",  partialURL + EXEC_PLAN_TAB);
    request.setAttribute("tunDest",  partialURL + TUNING_TAB);
  }

 /*
  * Function that handles scrolling for the activity chart for 10g historical
  */
  private String handleScrollChart(PageInfo pageInfo, String action)
  {
    String direction = pageInfo.getServletRequest().getParameter("direction");

    SQLDetailUI bean = getSQLDetailUIBean(pageInfo);

    // Only historical session activity can scroll. For other beans the page is just redrawn.
    SessActivityDetails sessActivity = bean.getSessionActivity(getEMConnection(pageInfo));

    // currently only historical is supported
    if(sessActivity instanceof BaseHistActivityBean)
    {
      // Direction handling matches onScrollChart, but it scrolls the session activity bean after
      // casting it to SessActivityHistBean.
      try{
        if(BaseWaitsBean.SCROLL_LEFT.equals(direction))
        {
          ((SessActivityHistBean)sessActivity).scrollLeft();
        }
        else if(BaseWaitsBean.SCROLL_RIGHT.equals(direction))
        {
          ((SessActivityHistBean)sessActivity).scrollRight();
        }

        String infoString = ((SessActivityHistBean)sessActivity).getScrollInfoMsg();
        if(infoString != null)
          setInformation(infoString, pageInfo);
      }catch(InvalidIntervalException e)
      {
        // An invalid interval is reported through intervalError here, while onScrollChart reports
        // it as a warning.
        setIntervalWarningsOrErrors("INTERVAL_INVALID_SNAP_NUM", "error", pageInfo);
      }catch(SQLException e)
      {
        setDBError(e.getMessage(), pageInfo);
      }catch(NoSuchInstanceException nsie) {
      }
    }
    // return the user to the SQL details page
    return getDefaultPage(pageInfo);
  }

 /*
  * Returns the label of the tuning tab: tuning information for 10g and
  * higher, SQL assessment otherwise.
  */
  private String getTuningText(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    EMConnection conn = getEMConnection(pageInfo);
     String bundleStr = null;
    // The label is chosen by database version: TUNING_INFO from SQLMsg for 10 or higher,
    // SQL_ASSESSMENT from DBMsg below.
    if(conn.isVersionEqualOrHigher("10")) {
      bundleStr = NLSUtil.getBundle((sqlMsgClass == null ? (sqlMsgClass = loadClass("oracle.sysman.db.rsc.inst.SQLMsg")) : sqlMsgClass).getName(), request).getString("TUNING_INFO");
    }else {
      bundleStr =  NLSUtil.getBundle((dbMsgClass == null ? (dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass).getName(), request).getString("SQL_ASSESSMENT");
    }
    return bundleStr;
  }

  public String getErrorPage(PageInfo pageInfo){
    // Sets the error page's help topic and returns its path. handleEvent stores this path as the
    // file name to render.
    HttpServletRequest request = pageInfo.getServletRequest();

    // set the help topic
    Help.setHelpTopic(request, "oemdba_consens_sql_details_error_page");
    String retFileName = "/database/instance/sql/error";
    return retFileName;
  }

  protected PageForward handleEvent(PageInfo pageInfo)
    throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String event = request.getParameter("event");

    // The redirect event is handled before the base class: the URL is validated first, then the
    // login check runs, then the target page is resolved.
    if(SqlUtil.REDIRECT.equals(event))
    {
      // Is this a valid request.
      PageForward invalidPageForward = SqlUtil.getInvalidURL(pageInfo);
      if(invalidPageForward != null){
        return(invalidPageForward);
      }

      // Check to see if the user is logged in.
      if(isLoginRequired(pageInfo))
      {
        // A non-null forward sends a user who is not logged in to login. Otherwise processing
        // continues.
        PageForward redirectToLoginPF = redirectIfNotLoggedIn(pageInfo);
        if(redirectToLoginPF != null){
          return redirectToLoginPF;
        }
      }
      // Redirect to the correct page based on the passed in targetType
      // and targetName.
      Hashtable errors = new Hashtable();
      // getRedirectURL fills errors when it cannot resolve the target. The forward is used only
      // when errors stays empty.
      PageForward redirectPageForward = SqlUtil.getRedirectURL(pageInfo, errors);
      if(!errors.isEmpty())
      {
        // set the errors object and get out.
        SQLDetailUI bean = getSQLDetailUIBean(pageInfo);
        // Breadcrumbs are applied before the error page renders so the trail still shows.
        setBreadCrumbs(pageInfo, bean);
        request.setAttribute(SqlUtil.ERRORS, errors);
        String errorPage = getErrorPage(pageInfo);
        // Setting the file name and returning null renders the error page instead of forwarding.
        pageInfo.setFileName(errorPage);
        return(null);
      }
      // Redirect to the appropriate sql page
      return(redirectPageForward);
    }
    else if(SqlUtil.INVALID_SQL.equals(event))
    {
      // This event only shows the SQL_NOT_SUPPORT error. The bundle uses the request locale
      // directly.
      ResourceBundle rb = ResourceBundle.getBundle((dbMsgClass == null ? (dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass).getName(),
                                                   request.getLocale());

      Hashtable errors = new Hashtable();
      errors.put(SqlUtil.TITLE_TEXT, rb.getString("ERROR_HEADER"));
      errors.put(SqlUtil.MSG_TEXT, rb.getString("SQL_NOT_SUPPORT"));

      request.setAttribute(SqlUtil.ERRORS, errors);

      String errorPage = getErrorPage(pageInfo);
      pageInfo.setFileName(errorPage);
      return null;
    }
    else
    {
      // All other events, including doLoad and the events handled in onEvent, go through the base
      // controller.
      return(super.handleEvent(pageInfo));
    }
  }// end handleevent


  protected Hashtable onSubmitForm(PageInfo pageInfo)
  {
    // Request parameters are applied to the bean before the base class processes the submitted
    // form.
    setBeanProperties(pageInfo, getSQLDetailUIBean(pageInfo));
    return super.onSubmitForm(pageInfo);
  }

  private  static final void logStackTrace (Throwable t)
  {
    // The full stack trace is rendered to a string, starting with a 1000-character buffer that
    // grows as needed. It is logged as one error entry only when error logging is enabled.
    StringWriter sw = new StringWriter (1000);
    t.printStackTrace(new PrintWriter (sw));
    ExceptionLogger expLogger = new ExceptionLogger (s_log);
    if (expLogger.isErrorEnabled ())
      s_log.error (sw.toString());
  }

 /**
   * Utility to retrieve selected index from a table.
   * @param pageInfo page info.
   * @return selected index.
   */
  protected int getSelectedIndex(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    // The profile and outline table posts its radio choice as "sqlprofoutlines:selected".
    String selected = request.getParameter(SQLP_OTN_TBL_NAME+":selected");
    // A missing or non-numeric value yields 0, the first row. The confirmation handlers then act
    // on that row.
    int selectedIndex = 0;
    if(selected != null)
    {
      try{
        selectedIndex = Integer.parseInt(selected);
      }catch(Exception e) {
        // treat as invalid index
      }
    }
    return selectedIndex;
  }

  /**
   * Get the href for view object URL
   * @param pageInfo page info
   * @param event event to put into the URL
   * @return href for viewobject URL
   */
  protected String getCancelURLForViewObj( PageInfo pageInfo, String event)
  {
      HttpServletRequest request = pageInfo.getServletRequest();

      // The cancel URL returns to the current request URI with the given event.
      String cancelUrl = request.getRequestURI();
      Hashtable commonParams = new Hashtable();
      commonParams.put("event",event);

      String url = URLUtil.getURL(cancelUrl, commonParams);

      // Copies target, statement identity, display type and tab, so cancelling from the plan view
      // restores the same plan display.
      return ParamUtil.appendParams( url,
                                     "target,type,sql_id,sqlHash,sqlAddr,displayType,pageNum", request);
  }

   static Class loadClass(String className) {
    try {
      // Every lazy class field above is resolved through this method.
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      // A missing class is rethrown as NoClassDefFoundError, an Error, so the catch (Exception)
      // blocks in this class do not catch it.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
