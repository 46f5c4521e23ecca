/*
 * Base page handler for database console controllers, giving each one a session cache split into
 * named compartments, error and info passing through a dedicated compartment, meta-connection
 * lookup for database targets, and table paging and sorting events. handleRequest records the
 * request path on the target's connection and then hands off to the parent handler, and
 * prepareData points the logout button at this application. Compartment keys are built from
 * target, type and a compartment name. They are resolved through the servlet context's
 * CacheManager under the current session, and a newly created compartment registers its key with
 * the target's meta connection. Subclasses supply getBean, which onGoto and onSort walk with a
 * property path to reach the table data source they change.
 */
package oracle.sysman.db.adm;

import java.beans.IntrospectionException;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.InvocationTargetException;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import javax.servlet.Servlet;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.cabo.share.config.AccessibilityMode;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.ServletRenderingContext;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.db.adm.util.SVGController;
import oracle.sysman.db.conn.DBMetaConnection;
import oracle.sysman.db.conn.DBMetaConnectionMgr;
import oracle.sysman.db.rac.util.RacTargetUtil;
import oracle.sysman.db.rsc.DBObjectMsg;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.emSDK.chart.EmChartBean;
import oracle.sysman.emSDK.data.TableUIDataSource;
import oracle.sysman.emSDK.data.TwoDDataSource;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.LinkUtil;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.dbTarget.db.emSDKOverride.util.Em2goUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.adm.ErrorBean;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

/**
 * Subclasses must implement getBean; getSourceObject, onGoto and onSort depend on it to reach the
 * data sources named by the source request parameter.
 */
public abstract class RootController extends oracle.sysman.emSDK.svlt.PageHandler
{
  // =====================================================================================
  // constants
  // =====================================================================================

  public final static int CACHE_EXPIRATION_TIME=Integer.valueOf(System.getProperty("rtctrlcacheexptime", "900000"));

  /**
   *  Request attribute under which a required page forward is stored.
   */
  public final static String PAGE_FORWARD_ATTR="fwdRqd";

  /**
   * The error keys built by getErrorKey start with this same text, followed by "@@" and the
   * controller class name.
   */
  public final static String DB_ERROR_KEY="dbError";
  final static String RECONNECT_ATTR="dbReconnect";
  /**
   * Same text as the compartment name the error and info methods pass as a literal, so every error
   * compartment key ends in dbErrorCompartment.
   */
  final static String DB_ERROR_COMPARTMENT="dbErrorCompartment";
  /**
   * Shared by all controllers; receives exception stack traces, chart page-info failures and
   * cache-timeout debug output.
   */
  private static Category logger=
    Category.getInstance("em.db.adm.misc");
  /**
   * Request attribute name for the current ErrorBean; with target and type prepended it also names
   * the session attribute for a refreshable error, e.g. target orcl and type oracle_database give
   * orcloracle_databaseerrorBean.
   */
  private static final String s_ERROR_BEAN_KEY="errorBean";

  /**
   * This method is called to process a request
   * During processing a request this sets a current request URL into 
   * the connection
   */
  public PageForward handleRequest
    (String name, Map initParams, Map otherParams, ServletContext servletContext,
    HttpServletRequest req, HttpServletResponse res)
    throws IOException, ServletException
  {
    // This PageInfo is used only by saveCurrentURL; the parent handler is passed the original
    // arguments.
    PageInfo info=
      new PageInfo(name, initParams, otherParams, servletContext, req, res);
    // Runs before the page is handled, so the connection already holds the path of the request now
    // in progress while the page works.
    saveCurrentURL(info);
    return super.handleRequest
            (name, initParams, otherParams, servletContext, req, res);
  }

  /**
   *  Sets the current URL into the connection of the requested target.
   */
  protected void saveCurrentURL
    (PageInfo info)
  {
    HttpServletRequest servletRequest =info.getServletRequest();
    String targetName=servletRequest.getParameter("target");
    String targetType=servletRequest.getParameter("type");
    EMConnection conn =null;
    // Both target and type parameters are needed; with either missing no connection is looked up
    // and nothing is recorded.
    if (targetName!=null && targetType!=null)
    {
      // getMetaConnection returns null for any type other than oracle_database, rac_database or
      // osm_instance, so other targets are skipped here.
      DBMetaConnection mc=getMetaConnection(info, targetName, targetType);
      if (mc!=null)
        conn =(EMConnection)mc.lookupDBConnection();
    }
    // The recorded value is the request's path info, not the full URL with its query string.
    if (conn!=null) 
      conn.setCurrentURL(servletRequest.getPathInfo().toString());
  }
  
  /**
   * Prepares the page data before the page is displayed and points the
   * logout global button to this application's context.
   */
  protected PageForward prepareData(PageInfo info) throws IOException, ServletException
  {
    ServletContext ctx=info.getServletContext();
    HttpServletRequest servletRequest=info.getServletRequest();   
    HttpServletResponse servletResponse=info.getServletResponse();
    // Called for its side effect: getSession() creates a session if none exists before the parent
    // and the cache code use it.
    servletRequest.getSession();
    
    // The parent's forward is returned unchanged on every path; this method only adjusts the
    // logout button's destination.
    PageForward forward = super.prepareData(info); // important
    
    // In standalone and embedded console modes the global buttons are left exactly as the parent
    // prepared them.
    if (EMServletUtil.isDBStandaloneMode(ctx)||EMServletUtil.isEmbeddedDBConsoleMode(ctx))
    {
      return forward;
    }

    // set logout destination, so that it points to this app's context
    String targetName=servletRequest.getParameter("target");
    String targetType=servletRequest.getParameter("type");
    DBMetaConnection mc=getMetaConnection(info, targetName, targetType);
    boolean hasMetaConnection=(mc!=null);
    // Without a meta connection for the target, the logout button keeps its default destination.
    if (hasMetaConnection)
    {
      Link[] links=LinkUtil.getGlobalButtons(ctx, servletRequest, servletResponse );
      int linkCount=links.length;
      // The loop stops at the first global button named logout.
      for (int i=0; i<linkCount; i++)
        if ("logout".equals(links[i].getName()))
        {
          String dest="";
          // Em2go requests log out through a separate path: with console servlet path P, em2go
          // gives P/database/em2go/logout and other requests P/database/logout.
          if(EMServletUtil.isEm2goApp(servletRequest))
          {
            dest=EMServletUtil.getConsoleServletPath(ctx)+"/database/em2go/logout";
          }
          else
          {
            dest=EMServletUtil.getConsoleServletPath(ctx)+"/database/logout";
          }
          // The logout page receives the same target; the name goes through URLUtil.encode while
          // the type is appended unchanged.
          if (targetName!=null && targetType!=null)
          {
            StringBuffer buf=new StringBuffer(dest);
            buf.append("?target=").append(URLUtil.encode(targetName))
                .append("&type=").append(targetType);
            dest=buf.toString();
          }
          links[i].setDestination(dest);
          
          if(EMServletUtil.isEm2goApp(servletRequest))
          {
            // Em2go pages also get the final destination as the em2go_logout request attribute.
            servletRequest.setAttribute("em2go_logout", dest);
          }

          break;
        }
    }

    return forward;
  }

  /**
   * Computes the default compartment key name, since it will be computed in
   * many places. The <b>compartment</b> is the logical grouping of cached
   * objects i.e. a hashMap of key value pairs. The compartment key is built
   * from the target name, the target type and the compartment name.
   */
  protected static String getCompartmentKey(HashMap parameters, String compartmentName)
  {
    // Missing map entries fall back to defaultTarget and defaultType; e.g. target orcl, type
    // oracle_database and name X give compartment@@orcl@@oracle_database@@X.
    String targetName=(String)parameters.get("target");
    if (targetName==null)
      targetName="defaultTarget";
    String targetType=(String)parameters.get("type");
    if (targetType==null)
      targetType="defaultType";

    StringBuffer compartmentKey=
      new StringBuffer()
        .append("compartment@@").append(targetName).append("@@")
        .append(targetType).append("@@").append(compartmentName);

    return compartmentKey.toString();
  }

  /**
   * Just a variation of the previous for use with a PageInfo parameter.
   */

  protected static String getCompartmentKey(PageInfo info, String compartmentName)
  {
    // Delegates to the request variant, which also looks at request attributes and, in em2go mode,
    // the session.
    return getCompartmentKey(info.getServletRequest(), compartmentName);
  }

  /**
   * Computes the compartment key from the target and type found in the
   * request parameters or, failing that, the request attributes.
   */
  
  protected static String getCompartmentKey(HttpServletRequest servletRequest, String compartmentName)
  {

    // getSession(true) creates a session if needed; the session is only read in em2go mode.
    HttpSession session=servletRequest.getSession(true);
    String targetName=servletRequest.getParameter("target");
    // A request parameter takes precedence over a request attribute of the same name; with both
    // missing the default name is used.
    if (targetName==null)
    {
      targetName=(String)servletRequest.getAttribute("target");
      if (targetName==null)
        targetName="defaultTarget";
    }
    String targetType=servletRequest.getParameter("type");
    if (targetType==null)
    {
      targetType=(String)servletRequest.getAttribute("type");
      if (targetType==null)
        targetType="defaultType";
    }

    // in em2go mode, fall back to the target and type kept in the session
    if (EMServletUtil.isEm2goApp(servletRequest))
    {
      // A target or type missing from the request was already replaced with the default name
      // above; that default is kept only when the session holds none either.
      if (targetName==null||targetName.equals("")
          ||(targetName.equals("defaultTarget")&&session.getAttribute("target")!=null))
        targetName=(String)session.getAttribute("target");
      // Same rule as for the target: e.g. no type parameter or attribute but a session type
      // rac_database gives rac_database instead of defaultType. An empty value is replaced by the
      // session value even when that is null, which puts the text null into the key.
      if (targetType==null||targetType.equals("")
          ||(targetType.equals("defaultType")&&session.getAttribute("type")!=null))
        targetType=(String)session.getAttribute("type");
    }
    
    // Same layout as the map variant, so both produce equal keys for equal target, type and name.
    StringBuffer compartmentKey=
      new StringBuffer()
        .append("compartment@@").append(targetName).append("@@")
        .append(targetType).append("@@").append(compartmentName);

    return compartmentKey.toString();
  }

  // append the controller class itself as a default e.g. DBController.
  protected String getCompartmentKey(PageInfo info)
  {
    // Each controller class gets its own default compartment, named by its fully qualified runtime
    // class name.
    return getCompartmentKey(info, getClass().getName());
  }

  protected static Compartment getCompartment(PageInfo info, String compartmentKey)
  {
    // Uses the default expiration, read once from the rtctrlcacheexptime system property and
    // 900000 ms, i.e. 15 minutes, when that is unset.
    return getCompartment(info, compartmentKey, CACHE_EXPIRATION_TIME);
  }
  
  protected static Compartment getCompartment(
    PageInfo info, String compartmentKey, int expirationTime)
  {
    return
      getCompartment(
        info.getServletContext(), info.getServletRequest(), compartmentKey,
        expirationTime);
  }

  protected static Compartment getCompartment(
    ServletContext servletContext, HttpServletRequest servletRequest,
    String compartmentKey)
  {
    return getCompartment(servletContext, servletRequest, compartmentKey, CACHE_EXPIRATION_TIME);
  }
    
  protected static Compartment getCompartment(
    ServletContext servletContext, HttpServletRequest servletRequest,
    String compartmentKey, int expirationTime)
  {
    // getSession() creates a session when none exists, so a compartment always has a session to be
    // stored under.
    HttpSession session=servletRequest.getSession();
    CacheManager cacheManager=
      (CacheManager)
        oracle.sysman.emSDK.svc.ServiceUtil.getService(
          servletContext, CacheManager.class.getName());

    // The lookup is scoped by the session as well as the key.
    Compartment compartment=
      (Compartment)cacheManager
        .getCachedObject(session, compartmentKey);

    // if compartment is null,
    // create it and store in cache manager
    if (compartment==null)
    {
      // A missing compartment is replaced by a new empty one, so callers always get a non-null
      // compartment; the expiration time is used only when a compartment is created here.
      compartment=new Compartment(compartmentKey);
      cacheManager.setCachedObject(
        session, compartmentKey, compartment, expirationTime);

      // The new key is registered with the meta connection of the target and type found in the
      // request parameters; for other target types, or with no connection, it is not registered.
      DBMetaConnection mc =
        getMetaConnection(
          servletContext, servletRequest,
          servletRequest.getParameter("target"),
          servletRequest.getParameter("type"));

      if (mc!=null)
        mc.addCacheKey(compartmentKey);
    }

    return compartment;
  }

  /**
   * Returns the meta connection of a database, RAC database or OSM instance
   * target; an oracle_database target that belongs to a RAC is mapped to
   * its rac_database target.
   */
  public static DBMetaConnection getMetaConnection(PageInfo info, String instanceName,
    String instanceType)
  {
    DBMetaConnection mc=null;

    ServletContext servletContext=info.getServletContext();
    HttpServletRequest servletRequest=info.getServletRequest();
    HttpSession session=servletRequest.getSession();

    // Only these three target types have meta connections; any other type, including null, returns
    // null without touching the connection manager.
    if ("oracle_database".equals(instanceType) ||
        "rac_database".equals(instanceType) || 
        "osm_instance".equals(instanceType))
    {
      if ("oracle_database".equals(instanceType))
      {
        // An oracle_database target that is part of a RAC is looked up as its RAC: name and type
        // are replaced by the RAC target name and rac_database.
        boolean isRac=RacTargetUtil.isRac(servletContext, servletRequest, instanceName, instanceType, false);
        if (isRac)
        {
          instanceName=RacTargetUtil.getRacTargetName(servletContext, servletRequest, instanceName, instanceType, false);
          instanceType="rac_database";
        }
      }
      // The manager is obtained for the current session, then asked for the connection of the
      // possibly remapped name and type.
      mc=DBMetaConnectionMgr.getMetaConnectionMgr(session)
                            .getMetaConnection(instanceName, instanceType);
    }

    return mc;
  }

  /**
   * Returns the meta connection of a database, RAC database or OSM instance
   * target; an oracle_database target that belongs to a RAC is mapped to
   * its rac_database target.
   */
  public static DBMetaConnection getMetaConnection(ServletContext servletContext,
    HttpServletRequest servletRequest, String instanceName,
    String instanceType)
  {
    // Same lookup as the PageInfo variant, for callers that hold only the servlet context and
    // request.
    DBMetaConnection mc=null;

    HttpSession session=servletRequest.getSession();

    if ("oracle_database".equals(instanceType) ||
        "rac_database".equals(instanceType) || 
        "osm_instance".equals(instanceType))
    {
      if ("oracle_database".equals(instanceType))
      {
        boolean isRac=RacTargetUtil.isRac(servletContext, servletRequest, instanceName, instanceType, false);
        if (isRac)
        {
          instanceName=RacTargetUtil.getRacTargetName(servletContext, servletRequest, instanceName, instanceType, false);
          instanceType="rac_database";
        }
      }
      mc=DBMetaConnectionMgr.getMetaConnectionMgr(session)
                            .getMetaConnection(instanceName, instanceType);
    }

    return mc;
  }
  
  public static PageInfo getPageInfo(RenderingContext rc, EmChartBean bean)
  {
    try
    {
      // With a rendering context the request comes from it; otherwise the chart bean's dynamic
      // update request, context path, query parameters and session are used.
      if (rc != null) 
      {
        HttpServletRequest request = 
          (HttpServletRequest)ServletRenderingContext.getServletRequest(rc);
        // No response is passed in either branch, so the resulting PageInfo carries a null
        // response.
        return new PageInfo(request.getContextPath(), null, 
                            request.getParameterMap(), 
          (request.getSession()).getServletContext(), request, null);
      }
      else {
        HttpServletRequest request = 
          bean.getDynamicUpdateRequest();
        return new PageInfo(bean.getDynamicUpdateCtxPath(), null, 
                            bean.getDynamicUpdateCtxQueryParams(), 
          bean.getDynamicUpdateSession().getServletContext(), 
          request, null);
      }
    }
    catch (Exception e)
    {
      // Any failure, including a null bean when rc is null, is logged and null is returned.
      logger.error(e, e);
    }
    return null;
  }

  public static Object getCachedObject(PageInfo info, String compartmentName,
    String objectName)
  {
    // Get, set and remove all go through getCompartment, which creates the compartment when
    // missing, so even reading an absent object leaves an empty compartment in the cache.
    String compartmentKey=getCompartmentKey(info, compartmentName);
    Compartment compartment=getCompartment(info, compartmentKey);
    return compartment.get(objectName);
  }

  public static Object getCachedObject(
    ServletContext servletContext, HttpServletRequest servletRequest,
    String compartmentName, String objectName)
  {
    // The key is built from the request, so request attributes and the em2go session can supply
    // target and type.
    String compartmentKey = getCompartmentKey(servletRequest, compartmentName);
    Compartment compartment=getCompartment(servletContext, servletRequest, compartmentKey);
    return compartment.get(objectName);
  }

  public static Object getCachedObject(PageInfo info, HashMap parameters,
    String compartmentName, String objectName)
  {
    // Target and type come from the given map rather than the request, but the compartment is
    // still stored under the current session and registered with the request's target.
    String compartmentKey=getCompartmentKey(parameters, compartmentName);
    Compartment compartment=getCompartment(info, compartmentKey);
    return compartment.get(objectName);
  }

  /**
   * default compartment
   */
  protected Object getCachedObject(PageInfo info, String objectName)
  {
    // A value stored by one controller in its default compartment is not seen by another
    // controller under the same object name.
    String compartmentKey=getCompartmentKey(info);
    Compartment compartment=getCompartment(info, compartmentKey);
    return compartment.get(objectName);
  }

  public static void setCachedObject(PageInfo info, String compartmentName,
    String objectName, Object data)
  {
    String compartmentKey=getCompartmentKey(info, compartmentName);
    Compartment compartment=getCompartment(info, compartmentKey);
    compartment.put(objectName, data);
  }

  /**
   * default compartment
   */
  protected void setCachedObject(PageInfo info, String objectName, Object data)
  {
    String compartmentKey=getCompartmentKey(info);
    Compartment compartment=getCompartment(info, compartmentKey);
    compartment.put(objectName, data);
  }

  public static void removeCachedObject(PageInfo info,
    String compartmentName, String objectName)
  {
    String compartmentKey=getCompartmentKey(info, compartmentName);
    Compartment compartment=getCompartment(info, compartmentKey);
    compartment.remove(objectName);
  }

  /**
   * default compartment
   */
  protected void removeCachedObject(PageInfo info, String objectName)
  {
    // Passes the default expiration, which matters only if the compartment has to be created for
    // this removal.
    removeCachedObject(info, objectName, CACHE_EXPIRATION_TIME);
  }
  
  protected void removeCachedObject(PageInfo info, String objectName, int expirationTime)
  {
    String compartmentKey=getCompartmentKey(info);
    Compartment compartment=getCompartment(info, compartmentKey, expirationTime);
    compartment.remove(objectName);
  }
  
  /**
   * Appends the sharedKey parameter to the given URL.
   */
  public String appendSharedKeyParamToURL(String pageURL, String ID)
  {
    // appendURLParam always adds "&", so pageURL must already contain a query; e.g. page.jsp?a=1
    // with ID 7 gives page.jsp?a=1&sharedKey=7.
    return appendURLParam(pageURL, "sharedKey", ID);
  }


  protected void setCachedError(PageInfo info, Object error)
  {
    // Errors live in the dbErrorCompartment of the current target, keyed by default by
    // getErrorKey, so each controller class has its own error slot.
    String compartmentKey=getCompartmentKey(info, "dbErrorCompartment");
    Compartment compartment=getCompartment(info, compartmentKey);
    compartment.put(getErrorKey(info), error);
  }

  protected void setCachedError(PageInfo info, String param, Object error)
  {
    String compartmentKey=getCompartmentKey(info, "dbErrorCompartment");
    Compartment compartment=getCompartment(info, compartmentKey);
    compartment.put(param, error);
  }

  protected Object getCachedError(PageInfo info)
  {
    return getCachedError(info, getErrorKey(info));
  }

  /**
   * Reading consumes the error: it is removed right after being fetched, so it is reported once.
   */
  protected Object getCachedError(PageInfo info, String param)
  {
    String compartmentKey=getCompartmentKey(info, "dbErrorCompartment");
    Compartment compartment=getCompartment(info, compartmentKey);
    Object error=compartment.get(param);
    compartment.remove(param);
    return error;
  }

  protected boolean isCachedError(PageInfo info)
  {
    return isCachedError(info, getErrorKey(info));
  }

  /**
   * Unlike getCachedError this only checks for the error and leaves it in place.
   */
  protected boolean isCachedError(PageInfo info, String param)
  {
    String compartmentKey=getCompartmentKey(info, "dbErrorCompartment");
    Compartment compartment=getCompartment(info, compartmentKey);
    Object error=compartment.get(param);
    return error!=null;
  }

  protected String getErrorKey(PageInfo info)
  {
    // e.g. a controller of class a.b.MyController gets dbError@@a.b.MyController; getClass() gives
    // the runtime subclass, not RootController.
    return
      new StringBuffer("dbError@@").append(this.getClass().getName())
        .toString();
  }

  // cached info cover non-error purposes
  protected void setCachedInfo(PageInfo info, Object o)
  {
    // Info shares storage with errors, same compartment and key, so setCachedInfo overwrites a
    // pending error and getCachedInfo consumes it.
    setCachedError(info, o);
  }

  protected void setCachedInfo(PageInfo info, String param, Object o)
  {
    setCachedError(info, param, o);
  }

  protected Object getCachedInfo(PageInfo info)
  {
    return getCachedError(info);
  }

  protected Object getCachedInfo(PageInfo info, String param)
  {
    return getCachedError(info, param);
  }

  /**
   * Appends a URL-encoded request parameter pair to a GET url.
   *
   * @param pageName
   *            the page url
   * @param paramName
   *            parameter name
   * @param paramValue
   *            parameter value
   * @return the url followed by &amp;paramName=paramValue
   */
  public String appendURLParam(
    String pageName, String paramName, Object paramValue)
  {
    // paramValue is cast to String, so any other type throws ClassCastException; e.g. a?x=1, p and
    // v give a?x=1&p=v.
    StringBuffer buf=new StringBuffer(pageName);
    return buf.append("&").append(paramName).append("=")
               .append(URLUtil.encode((String)paramValue))
               .toString();
  }

  /**
   * Root object whose properties getSourceObject reads; a null result makes the paging and sorting
   * events do nothing.
   */
  protected abstract Object getBean(PageInfo paramInfo);

  protected Object getSourceObject(PageInfo info, String targetPath)
    throws IntrospectionException, InvocationTargetException,
      IllegalAccessException

  {
    Object bean=getBean(info);

    if (bean==null)
      return null;

    // targetPath is the property path handed to BeanUtils.readBeanProperty on the bean.
    return BeanUtils.readBeanProperty(bean, targetPath);
  }

  // =====================================================================================
  // event handling methods - onXXXX
  // =====================================================================================
  /**
   * If value is "all" show all the rows. Else if it is a positive integer
   * use row index = value -1 as the top row.
   */
  protected void onGoto(PageInfo info) throws ServletException, IOException
  {
    HttpServletRequest request=info.getServletRequest();

    try
    {
      // For em2go requests the source is read through Em2goUtil instead of the plain parameter;
      // the same holds for value below.
      String source=request.getParameter("source");
      if (EMServletUtil.isEm2goApp(request))
        source=Em2goUtil.getParameterFromRequest(request,"source");
      
      // Each missing piece, whether source, bean, non-table bean or value, ends the event quietly
      // without changing paging.
      if (source==null||source.equals(""))
        return;
      Object bean=getSourceObject(info, source);

      if (bean==null)
        return;

      if (!(bean instanceof TableUIDataSource))
        return;

      TableUIDataSource twoDDataSource=(TableUIDataSource)bean;

      String rowAsString=request.getParameter("value");
      if (EMServletUtil.isEm2goApp(request))
        rowAsString=Em2goUtil.getParameterFromRequest(request,"value");

      if (rowAsString==null||rowAsString.equals(""))
        return;

      // e.g. value 3 makes row index 2 the first visible row and turns show-all off; value all
      // starts at row 0 and shows every row.
      if (rowAsString.equals("all"))
      {
        twoDDataSource.setIndexOfFirstVisibleRow(0);
        twoDDataSource.setShowAll("yes");
      }
      else
      {
        // A non-numeric value throws NumberFormatException, which the catch below logs and wraps.
        twoDDataSource.setIndexOfFirstVisibleRow(
          Integer.parseInt(rowAsString)-1);
        twoDDataSource.setShowAll("no");
      }
    }
    catch (Exception error)
    {
      // The stack trace is logged before wrapping, since the new ServletException keeps only the
      // message text.
      logException(error);
      throw new ServletException(error.toString());
    }
  }

  protected void onSort(PageInfo info) throws ServletException, IOException
  {
    HttpServletRequest request=info.getServletRequest();

    try
    {
      // Unlike onGoto, source, value and state are read only as plain parameters, also in em2go
      // mode.
      String source=request.getParameter("source");

      if (source==null||source.equals(""))
        return;

      Object bean=getSourceObject(info, source);

      if (bean==null)
        return;

      if (!(bean instanceof TwoDDataSource))
        return;

      TwoDDataSource twoDDataSource=(TwoDDataSource)bean;

      String colNumberAsString=request.getParameter("value");

      if (colNumberAsString==null||colNumberAsString.equals(""))
        return;

      // The value parameter is the column number passed to sort unchanged; a non-number ends in
      // the ServletException below.
      int colNumber=Integer.parseInt(colNumberAsString);
      String state=request.getParameter("state");
      boolean isAscending=true;

      // the requested state is passed to sort() reversed
      if (null!=state&&state.equals("ascending"))
        isAscending=false;

      twoDDataSource.sort(colNumber, isAscending);

      if (twoDDataSource instanceof TableUIDataSource)
      {
        TableUIDataSource tableUIDataSource=(TableUIDataSource)twoDDataSource;

        int indexOfFirstVisibleRow=tableUIDataSource
                                    .getIndexOfFirstVisibleRow();

        // A first visible row of -1 is left alone; otherwise the table goes back to its first row
        // after sorting, e.g. from row 20 to row 0.
        if (indexOfFirstVisibleRow==-1)
          return;

        tableUIDataSource.setIndexOfFirstVisibleRow(0);
        return;
      }
    }
    catch (Exception error)
    {
      logException(error);
      throw new ServletException(error.toString());
    }
  }


  public static EMConnection getEMConnection(HttpServletRequest request)
  {
    if (request.getParameter("datasource")!=null)
    {
      // The SGA data source gets no connection: null is returned before any login lookup or error
      // refresh.
      if (request.getParameter("datasource").equals("SGA"))
      {
         return null;
      }
    }
    // _getErrorBean reads the refreshable error saved in the session for this target and type;
    // when one is present the connection is refreshed to retry.
    EMConnection conn=LoginController.getEMConnection(request);
    ErrorBean errorBean = _getErrorBean(request);
    // a refreshable error was saved earlier: try to refresh the connection
    if (errorBean != null && errorBean != ErrorBean.NO_ERROR)
    {
      try
      {
       if (conn != null)
           {
               conn.refresh();
           }
        // Cleared when the refresh succeeds or there is no connection; a failing refresh instead
        // stores a new ErrorBean, which setErrorBean keeps only if the request holds no other
        // error yet.
        _clearErrorBean(request);
      }
      catch (SQLException sqle)
      {
        errorBean =  new ErrorBean( request.getLocale(), sqle );
        setErrorBean(request, errorBean);
      }
    }

    return conn;
  }

  protected EMConnection getEMConnection(PageInfo info)
  {
    // Repeats the SGA check so the PageInfo variant also returns null before delegating.
    if (info.getServletRequest().getParameter("datasource")!=null)
    {
      if (info.getServletRequest().getParameter("datasource").equals("SGA"))
      {
        return null;
      }
    }
    return getEMConnection(info.getServletRequest());
  }

  protected PageForward getPageForward(PageInfo info)
  {
    // Null unless setPageForward was called earlier in the same request, e.g. by
    // handleCacheMgrTimeout.
    return (PageForward)info.getServletRequest().getAttribute(PAGE_FORWARD_ATTR);
  }

  protected void setPageForward(PageInfo info, PageForward pageForward)
  {
    info.getServletRequest().setAttribute(PAGE_FORWARD_ATTR, pageForward);
  }

  ///////////////////////////////
  // Login controller helper methods
  ///////////////////////////////

  /**
   * mark current page with redirection references
   */
  protected void setPostLoginRedirect(PageInfo info, String redirectURL)
  {
    // forward this page thru
    // the login screen
    setCachedObject(info, DBController.class.getName(),
      DBController.LOGIN_REFERER_ATTR, redirectURL); // e.g. performance.jsp?type=host_type&target=host_target&sqlid=142342...
  }

  protected static void logException(Throwable e)
  {
    // The full stack trace is collected so it goes into a single log entry.
    StringWriter strWriter=new StringWriter(1000);
    e.printStackTrace(new PrintWriter(strWriter));
    logger.error(strWriter.toString());
  }

  protected String getLoggedInUserName(PageInfo info)
  {
    return LoginController.getLoggedinUserName(info);
  }

  protected void setLoggedInUserNameInRequest(PageInfo info)
  {
    HttpServletRequest request=info.getServletRequest();
    String loggedInUserName=null;

    String type=request.getParameter("type");
    // In embedded console mode the name comes from LoginUtil, except for osm_instance targets,
    // which use the login controller as every other mode does.
    if (EMServletUtil.isEmbeddedDBConsoleMode(info.getServletContext())&&(type==null||!type.equals("osm_instance")))
    {
      loggedInUserName=LoginUtil.getUserName(request);
    }
    else
    {
      loggedInUserName=getLoggedInUserName(info);
    }

    // A null or empty name leaves both attributes unset; otherwise the label shows the name
    // upper-cased, e.g. abc becomes ABC.
    if (loggedInUserName!=null&&!loggedInUserName.equals(""))
    {
      request.setAttribute("loggedInAsLabel",
        MessageFormat.format(
          NLSUtil.getBundle(DBObjectMsg.class.getName(), request).getString("LOGGED_IN_AS"),
          new Object[] {
            loggedInUserName.toUpperCase(),
        }));
      request.setAttribute("loggedInUserNameAvailable", Boolean.TRUE); // MUST BE BOOLEAN
    }

    // Each call ends by offering NO_ERROR, which setErrorBean stores only when no real error is
    // already on the request.
    setErrorBean(request, ErrorBean.NO_ERROR);
  }
  
    public static void setErrorBean(HttpServletRequest request, ErrorBean errorBean)
    {
        // The first real error wins: one already on the request is never replaced, only null or
        // NO_ERROR are overwritten.
        ErrorBean oldErrorBean = (ErrorBean) request.getAttribute(s_ERROR_BEAN_KEY);
        if (oldErrorBean == null || oldErrorBean == ErrorBean.NO_ERROR)
        {
            request.setAttribute(s_ERROR_BEAN_KEY, errorBean);

            // if the error is refreshable, save the error bean at session
            // scope, associated with the current target/type, so that it
            // can be used for later retries
            if (errorBean.isRefreshable())
            {
                String curType = request.getParameter("type");
                String curTarget = request.getParameter("target");
                HttpSession session = request.getSession();
                // The session key concatenates target, type and errorBean; a missing target or
                // type parameter contributes the text null.
                session.setAttribute(curTarget + curType + s_ERROR_BEAN_KEY, 
                    errorBean);
            }
        }
    }

    private static ErrorBean _getErrorBean(HttpServletRequest request)
    {
        String curType = request.getParameter("type");
        String curTarget = request.getParameter("target");
        HttpSession session = request.getSession();
        return (ErrorBean) session.getAttribute(curTarget + curType + s_ERROR_BEAN_KEY);
    }

    private static void _clearErrorBean(HttpServletRequest request)
    {
        // Removes both the request and the session copy, so the next getEMConnection for this
        // target makes no refresh attempt.
        request.removeAttribute(s_ERROR_BEAN_KEY);
        String curType = request.getParameter("type");
        String curTarget = request.getParameter("target");
        HttpSession session = request.getSession();
        session.removeAttribute(curTarget + curType + s_ERROR_BEAN_KEY);
    }


    /*
     * Subclasses that need to go to the database as SYSDBA override this method and return true.
     */
    protected boolean useSYSDBACreds()
    {
    	return false;
    }
    
    /**
     * Returns whether or not SVG is used: the browser must support SVG
     * and accessibility mode must be off.
     * @param info The PageInfo object
     * @return true if the browser supports SVG, false if not OR
     * accessibility mode is on
     */
    public static boolean getUseSVG(PageInfo info){
        // SVG needs both support reported by SVGController and isAccessibilityOn returning false.
        return SVGController.usingSVG(info) && !isAccessibilityOn(info);
    }

    /**
     * Same as getUseSVG.
     * @param info The PageInfo object
     * @return true if SVG is used, false if not
     */
    public static boolean usingSVG(PageInfo info){
            return getUseSVG(info);
    }


/**
* Returns whether accessibility mode is on, read from the rendering
* configuration of the EMServlet stored in the request.
* @param info The PageInfo object
* @return true if accessibility mode is on
*/

    public static boolean isAccessibilityOn(PageInfo info){

    HttpServletRequest req=info.getServletRequest();

    // The servlet is read from a request attribute named after the EMServlet class; its config
    // builds the rendering context whose configuration is checked.
    Servlet emServlet =
      (Servlet)req.getAttribute("oracle.sysman.emSDK.svlt.EMServlet");
    ServletRenderingContext context = new ServletRenderingContext(req, info.getServletResponse(), emServlet.getServletConfig());
    boolean accessibilityMode =
      oracle.cabo.share.config.AccessibilityMode.isInaccessibleMode(context.getConfiguration());
    return !accessibilityMode;
  }
    
  /**
   * Checks whether the cached objects have expired; if so, sets a page
   * forward to the objects search page or the sitemap and returns true.
   */
  protected boolean handleCacheMgrTimeout(PageInfo info, String beanControllerClass)
  {
	    HttpServletRequest request=info.getServletRequest();
	    HttpSession session=request.getSession();
	    // True only when the session has been idle longer than the cache expiration; a page
	    // forward is then stored for the caller to follow.
	    boolean objectTimedout=false;
	    
	    String pageName=request.getParameter("pageName");
	    String className=this.getClass().getName();
	    if (logger.isDebugEnabled())
	    {
	      logger.debug(className + ": session last accessed time "+
	          (new java.util.Date(request.getSession().getLastAccessedTime()).toString()));
	      logger.debug(className + ": current time in milliseconds is "+
	          System.currentTimeMillis());
	      logger.debug(className + ": cachemgr timeout time " + CACHE_EXPIRATION_TIME );
	      logger.debug(className + ": current time in string format "+(new Date().toString()));
	      logger.debug(className + ": session id is "+session.getId());     
	    }
	    
	    // The CacheMgr is timing out ONLY AFTER the time period given by cachemgrtimeout.

	    if (System.currentTimeMillis() - session.getLastAccessedTime() > CACHE_EXPIRATION_TIME)
	    {
	      if (logger.isDebugEnabled())
	      {
	        logger.debug("Objects in the cachemgr have expired after " + 
	            "cachemgrtimeout.");
	      }

	      // e.g. with the default 900000 ms, a session last accessed 16 minutes ago counts as
	      // timed out.
	      objectTimedout=true;
		  
	      String forwardResourceUrl=null;

		  // With object type and name in the request the user returns to the objects search page
		  // with a redisplay event and the timeout message; otherwise to the database sitemap.
		  if (request.getParameter("otype") != null && 
		          request.getParameter("oname") != null )
		  {
		    HashMap destParams = new HashMap();
		    destParams.put("operation_successful", NLSUtil.getBundle(
		        DBObjectMsg.class.getName(),request).getString(
		            "OBJECT_TIMEOUT_MSG"));
		    destParams.put("oname", request.getParameter("oname"));
		    destParams.put("otype", request.getParameter("otype"));
		    if (request.getParameter("sname") != null )
		    {
		      // The schema name is passed on only when present, so the search page can show the
		      // same object again.
		      destParams.put("sname",request.getParameter("sname"));
		    }
		    
		    destParams.put("event", "redisplay");
		    forwardResourceUrl =URLUtil
									.getURL(
											info.getServletRequest()
													.getContextPath()
													+ "/console/database/databaseObjectsSearch",
											destParams);
		  }
		  else
		  {
		    HashMap destParams = new HashMap();
		    destParams.put("timeout_msg", NLSUtil.getBundle(
		        DBObjectMsg.class.getName(),request).getString(
		            "OBJECT_TIMEOUT_MSG"));
		    // The sitemap is reloaded through its doLoad event in the Databases context, with the
		    // timeout message as a parameter.
		    destParams.put("event", "doLoad");
		    destParams.put("ctxType", "Databases");
		    forwardResourceUrl=URLUtil.getURL(info.getServletRequest()
		                                            .getContextPath()+     	    
		                                      "/console/database/instance/sitemap",
		                                      destParams);

		  }
		  
		  if (logger.isDebugEnabled())
		    logger.debug("forwardURL is "+forwardResourceUrl);
		  // keep the target and type parameters in the forward URL
		  setPageForward(info, new PageForward(ParamUtil.appendParams(forwardResourceUrl,"target,type", request), true));
	    
	    
	    } //end of cache manager timeout check:
	    // False leaves no page forward set, so callers go on with the normal page.
	    return objectTimedout;
  }
  /**
   * Writes text as a UTF-8 file download named fileName; with null or empty text it falls back to
   * the normal page handling of the parent.
   */
  protected PageForward handleSaveToFileHelper(String fileName, String text, String pageName,
      Map initParams, Map otherParams, ServletContext servletContext,
      HttpServletRequest request, HttpServletResponse response) {
        
      String content = null;
      String contentType = request.getContentType();
      String dispHeader =  request.getHeader("Content-Disposition");

      try{
         if (text == null || text.length() == 0) {
            PageForward forward=super.handleRequest(pageName, initParams, otherParams, servletContext, request, response);
            return forward;
          }

         // A meta tag declaring UTF-8 is put before the text so the saved file is read with that
         // charset.
         content = "<meta http-equiv=\"content-type\" content=\"text/html; charset=UTF-8\">"+text;

         response.setContentType("application/text/plain; charset=UTF-8");
         response.setHeader("Content-Disposition","attachment;filename="+fileName);
         OutputStream oStream = response.getOutputStream();
         OutputStreamWriter oStreamWriterUTF8 = new OutputStreamWriter(oStream, "UTF-8" );
         PrintWriter out = new PrintWriter(oStreamWriterUTF8);
         out.write(content); out.flush(); out.close();
         // Returns null once the body is written, as no page forward follows a download.
         return null;
       
      }
      catch (Exception e) {
        // On failure an errors map with titleText and mainText is set on the request and null is
        // returned; the exception itself is not logged.
        String errorMsg = e.getMessage();
        Hashtable errors = new Hashtable();
        errors.put("titleText", "error");
        errors.put("mainText", errorMsg);
        request.setAttribute("errors", errors);
        return null;
      }
   }
  
}
