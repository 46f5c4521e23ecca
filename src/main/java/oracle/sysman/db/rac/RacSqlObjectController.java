/*
 * Builds the page for one SQL statement on a cluster database target and keeps its RacSqlObject
 * bean in a cache under a name derived from the request's sqlKey parameter. getBean creates the
 * bean on a cache miss and fills it with the request's database user and with SQL text found in a
 * session cache HashMap stored under that same sqlKey. setRequestAttributes and getNavigatorPath
 * then read the bean back through getSqlObjectBean. The navigator path is built from links stored
 * in that session cache entry, or from target links when the entry has none. The "test" event
 * stores such an entry under a fresh key itself, then forwards to this page with that key.
 */
package oracle.sysman.db.rac;

import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.db.adm.DBMonitoringLinkFactory;
import oracle.sysman.db.adm.LoginController;
import oracle.sysman.db.rac.util.RacTargetUtil;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.perf.bean.sql.SqlUtil;
import oracle.sysman.emo.rac.perform.sql.RacSqlObject;
import oracle.sysman.util.gui.TimeUtil;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * The controller to handle the sql object page.
 */
public class RacSqlObjectController extends RacBaseController
{
  /**
   * Written to only when bean creation fails in getBean.
   */
  private static Category s_log = Category.getInstance("db.rac");

  public String getDefaultPage(PageInfo pageInfo)
  {
    return "/rac/perform/sql/sqlObject";
  }

  /**
   * Filled lazily by getBeanClass. Concurrent first calls may each load and assign it, but they
   * resolve the same class name.
   */
  static Class racSqlObjectClass;
  /**
   * Turns the checked ClassNotFoundException into an Error, so the lazy loads in getBeanClass and
   * getNavigatorPath need no throws clause.
   */
  static Class classForName(String name)
  {
  try
    {
      return Class.forName(name);
    }
  catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  public Class getBeanClass(PageInfo pageInfo)
  {
    return racSqlObjectClass == null ?
      (racSqlObjectClass = classForName("oracle.sysman.emo.rac.perform.sql.RacSqlObject")) :
      (racSqlObjectClass);

  }


  protected String getDefaultBeanName(PageInfo pageInfo)
  {
    return "racSqlObjectBean";
  }

  /**
   * Get sql object bean from cache; create new one if needed
   * @param pageInfo - page info for current request
   * @return RacSqlObject bean from cache or new one
   */
  protected Object getSqlObjectBean(PageInfo pageInfo)
  {
    // Cached beans are keyed per sqlKey, so different statements in one session do not overwrite
    // each other.
    String cacheName = getCacheName(pageInfo);
    RacSqlObject sqlObjectBean =
      (RacSqlObject) getCachedObject(pageInfo, cacheName);
    if (sqlObjectBean == null)
      {
        // getBean repeats the cache lookup, then creates, initializes and caches a new bean.
        sqlObjectBean = (RacSqlObject) getBean(pageInfo);
      }
    return sqlObjectBean;
  }

  /**
   * Loaded lazily in getNavigatorPath, only for its name, which serves as the resource bundle
   * name.
   */
  static Class racCommonMsgClass;

  protected void setRequestAttributes(PageInfo pageInfo)
  {
    super.setRequestAttributes(pageInfo);
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession(true);
    CacheManager cacheManager = (CacheManager)
      ServiceUtil.getService(pageInfo.getServletContext(),
                             "oracle.sysman.emSDK.svc.cache.CacheManager");
    RacSqlObject sqlObjectBean = (RacSqlObject) getSqlObjectBean(pageInfo);
    request.setAttribute(getDefaultBeanName(pageInfo), sqlObjectBean);
    // Defaults to "false" and becomes "true" only when the bean holds non-empty SQL text.
    request.setAttribute("showSqlText", "false");
    if (sqlObjectBean.getSqlText() != null &&
        !sqlObjectBean.getSqlText().equals(""))
      {
        request.setAttribute("showSqlText", "true");
      }

    // Each render starts the per-instance data source at its first row.
    sqlObjectBean.getSqlByInstDS().setIndexOfFirstVisibleRow(0);
    setRefreshRequest(request, "15");
    // The destination URL keeps the refresh and view choices, so the refreshed page shows the same
    // view.
    TimeUtil.setLatestFromTarget (request, sqlObjectBean.getLastUpdatedTime(),
                                  getDestUrl(pageInfo));
  }

  protected String onEvent(String event, PageInfo pageInfo)
    throws ServletException, IOException
  {
    // Reads a user and SQL text from the database and stores the text in the session cache under a
    // new key. It then redirects to this page with event doLoad, so getBean finds the text through
    // that key.
    if (event.equals("test"))
    {
      HttpServletRequest hsr = pageInfo.getServletRequest();
      HashMap hashMap = new HashMap();
      setupTest(LoginController.getEMConnection(hsr), hashMap);
      String sqlText = (String) hashMap.get("sqlText");
      String dbUser = (String) hashMap.get("dbUser");
      HashMap sqlParams = new HashMap();
      sqlParams.put("event","doLoad");
      sqlParams.put("dbUser", dbUser);
      // The current time in milliseconds, as a decimal string, serves as the key for this entry.
      String sqlKey = "" + System.currentTimeMillis();
      HashMap hm2 = new HashMap();
      // The literal "sqlText" is written here, while getBean reads SqlUtil.SQL_TEXT.
      hm2.put("sqlText", sqlText);
      sqlParams.put("sqlKey", sqlKey);
      HttpSession session = hsr.getSession();
      CacheManager cache = (CacheManager)
        ServiceUtil.getService(pageInfo.getServletContext(),
                               "oracle.sysman.emSDK.svc.cache.CacheManager");
      // Long.MAX_VALUE is passed as the cache entry's time argument.
      cache.setCachedObject(session, sqlKey, hm2,
                            Long.MAX_VALUE);
      RacSqlObject sqlObjBean= (RacSqlObject) getSqlObjectBean(pageInfo);
      sqlParams.put("target",sqlObjBean.getTargetName());
      sqlParams.put("type","rac_database");
      String url = URLUtil.getURL(hsr.getContextPath()+
                                  "/console/rac/racSqlObject",sqlParams, null, true);
      PageForward pageForward = new PageForward(url, true);
      setPageForward(pageInfo, pageForward);
      return getDefaultPage(pageInfo);
    }
    // Every other event is handled by the base controller.
    return super.onEvent(event, pageInfo);
  }


  /**
   * Get the page bean from cache or create new one if not exist
   * @param pageInfo    -  page information
   * @return bean instance
   */
  protected Object getBean(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    RacSqlObject racSqlObject = (RacSqlObject) getCachedObject(pageInfo,
                                                                getCacheName(pageInfo));

    try
      {
        // Everything below runs only on a cache miss. A cached bean skips initialization but still
        // gets the per-request settings after the try block.
        if (racSqlObject == null)
          {
            racSqlObject = (RacSqlObject) getBeanClass(pageInfo).newInstance();
            setBeanProperties(pageInfo, racSqlObject);
            // The nested per-instance data source receives the same request-driven properties as
            // the bean itself.
            setBeanProperties(pageInfo, racSqlObject.getSqlByInstDS());

            // get owner name from the request and sql text from the session cache
            HttpSession session = request.getSession(true);
            CacheManager cache = (CacheManager)
                  ServiceUtil.getService(pageInfo.getServletContext(),
                                         "oracle.sysman.emSDK.svc.cache.CacheManager");
            String dbUser = request.getParameter(SqlUtil.DB_USER);
            String sqlText = null;
            String sqlKey = request.getParameter(SqlUtil.SQL_KEY);
            // sqlText stays null when the request has no sqlKey or the session holds no entry for
            // it.
            if (sqlKey != null)
              {
                HashMap hashMap = (HashMap) cache.getCachedObject(session, sqlKey);
                if (hashMap != null)
                  {
                    sqlText = (String) hashMap.get(SqlUtil.SQL_TEXT);
                  }
              }
            racSqlObject.setProperties(dbUser, sqlText);
            racSqlObject.init(null);
          }
      }
    catch (Exception ex)
      {
        // Any creation or initialization failure is logged with its stack trace. It is then
        // rethrown as an unchecked exception that carries only the message text.
        RacTargetUtil.logStackTrace(s_log,
          "ERROR in RacSqlObjectController.getBean(): " + ex.toString(), ex);
        throw new RuntimeException(ex.toString());
      }

    if (racSqlObject != null)
      {
        // Locale, context path and page info come from the current request, so a bean cached
        // earlier is updated before it is stored again.
        racSqlObject.setLocale(NLSUtil.getClientLocale(request));
        racSqlObject.setContextPath(request.getContextPath());
        racSqlObject.getSqlByInstDS().setPageInfo(pageInfo);
        setCachedObject(pageInfo, getCacheName(pageInfo), racSqlObject);
      }

    return racSqlObject;
  }

  public boolean isLoginRequired()
  {
    return true;
  }

  public Link[] getNavigatorPath(PageInfo pageInfo)
  {
    Vector pathElemVec=new Vector();
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession(true);
    CacheManager cache = (CacheManager)
                           ServiceUtil.getService(pageInfo.getServletContext(),
                           "oracle.sysman.emSDK.svc.cache.CacheManager");
    // Two outcomes: a cached entry with a URL count gives a path built from that entry's stored
    // links, otherwise target links plus a link back to this page are used.
    String sqlKey = request.getParameter(SqlUtil.SQL_KEY);
    if (sqlKey != null)
    {
      HashMap hashMap = (HashMap) cache.getCachedObject(session, sqlKey);
      if (hashMap != null)
      {
        // URL_NUM holds the link count n. Links are read from keys URL+1..URL+n with names from
        // URL_NAME+1..URL_NAME+n, so "2" adds two links after the tab entries.
        String urlNumStr = (String) hashMap.get(SqlUtil.URL_NUM);
        if (urlNumStr != null)
        {
          DBMonitoringLinkFactory.addTabsInfo(pageInfo, pathElemVec);
          try
          {
            int urlNum = Integer.parseInt(urlNumStr);
            String url;
            for (int i=1; i <= urlNum; i++)
            {
              url =(String)hashMap.get(SqlUtil.URL+i);
              DBMonitoringLinkFactory.addNormalLink(pageInfo, pathElemVec,
              (String)hashMap.get(SqlUtil.URL_NAME+i), url);
            }
          }
          catch (Exception e)
          {
            // ignore exception
          }
          Link navPath[] = new Link[pathElemVec.size()];
          pathElemVec.copyInto(navPath);
          return (navPath);
        }
      }
    }

    // Fallback when no cached link list applies.
    RacSqlObject sqlObject = (RacSqlObject) getSqlObjectBean(pageInfo);
    String clusterDbName=
            RacTargetUtil.getPropValue(pageInfo,sqlObject.getTargetName(),
                                    sqlObject.getTargetType(),"ClusterName");
    String databaseTargetName=sqlObject.getTargetName();
    RacLinkFactory.addTargetLinks(pageInfo.getServletContext(),
                                  pageInfo.getServletRequest(),
                                  clusterDbName,databaseTargetName,
                                  2,
                                  pathElemVec);
   	Link detailLink=new Link();
    detailLink.setName("racSqlObject");
    Hashtable params = new Hashtable();
    params.put("target", sqlObject.getTargetName());
    params.put("type", sqlObject.getTargetType());
    params.put("event", "doLoad");
    detailLink.setDestination(URLUtil.getURL(request.getContextPath() +
            "/console/rac/racSqlObject",params));
    // The link text is the SQL_OBJECT entry of that bundle in the client's locale.
    detailLink.setText(NLSUtil.getBundle(
            (racCommonMsgClass == null ? (racCommonMsgClass = classForName("oracle.sysman.db.rsc.rac.RacCommonMsg")) : racCommonMsgClass).getName(),
            request).getString("SQL_OBJECT"));
    pathElemVec.addElement(detailLink);
    Link[] pathElements = new Link[pathElemVec.size()];
    pathElemVec.copyInto(pathElements);
    return pathElements;
  }

  public String getPageHeader(PageInfo pageInfo)
  {
    return ((RacSqlObject) getSqlObjectBean(pageInfo)).getHeader();
  }

  protected String getCompartmentKey(PageInfo pageInfo)
  {
    return getShareableCompartmentKey(pageInfo);
  }

  /**
   * Builds the page URL with event doLoad for the current target. refreshChoice and viewChoice are
   * copied only when present in the request.
   */
  private String getDestUrl(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    RacSqlObject sqlObject = (RacSqlObject)getSqlObjectBean(pageInfo);
    Hashtable params = new Hashtable();
    params.put("target", sqlObject.getTargetName());
    params.put("type", sqlObject.getTargetType());
    params.put("event", "doLoad");
    // for auto-refresh
    String refreshChoice =
                request.getParameter("refreshChoice");
    if (refreshChoice != null)
      params.put("refreshChoice", refreshChoice);
    String viewChoice =
                request.getParameter("viewChoice");
    if (viewChoice != null)
      params.put("viewChoice", viewChoice);
    return URLUtil.getURL(request.getContextPath() +
            "/console/rac/racSqlObject",params);
  }

  /**
   * Get the cache name for sql object
   * @param pageInfo
   * @return cache name
   */
  protected String getCacheName(PageInfo pageInfo)
  {
    // A missing or empty sqlKey gives the bare bean name. For example, sqlKey "42" gives
    // "racSqlObjectBean@42".
    HttpServletRequest req = pageInfo.getServletRequest();
    String sqlKey = req.getParameter(SqlUtil.SQL_KEY);
    if (sqlKey == null || sqlKey.equals(""))
      return getDefaultBeanName(pageInfo);
    return getDefaultBeanName(pageInfo) + "@" + sqlKey;
  }

  /**
   * Puts one username and SQL text, joined on the parsing user id, into hashMap. With rownum=1 the
   * loop runs at most once. With no rows, or on an exception (printed, not thrown), the map is
   * left unchanged and the caller reads nulls.
   */
  public static void setupTest(EMConnection conn, HashMap hashMap)
  {
    PreparedStatement stmt = null;
    ResultSet rs = null;
    try {
      String sg = "select u.username, s.sql_text " +
          "from all_users u, v$sql s " +
          "where s.parsing_user_id = u.user_id and rownum=1";
      // prepareCall is used here for a plain query.
      stmt = conn.prepareCall(sg);
      rs = stmt.executeQuery();
      while(rs.next()){
        hashMap.put("dbUser", rs.getString(1));
        hashMap.put("sqlText", rs.getString(2));
      }
    }catch(Exception e){
      e.printStackTrace();
    }finally{
      // Runs on success and failure alike, closing the statement and the result set.
      JDBCUtil.close(stmt, rs);
    }
  }
}
