package oracle.sysman.db.adm;

import java.io.IOException;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.db.adm.inst.SimpleProcessBean;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.db.bsln.BaselineMsg;
import oracle.sysman.db.rac.util.ClusterUtil;
import oracle.sysman.db.rac.util.RacDatabaseUtil;
import oracle.sysman.db.rac.util.RacTargetUtil;
import oracle.sysman.db.rsc.inst.DBMsg;
import oracle.sysman.db.rsc.rac.RacCommonMsg;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.dbTarget.db.emSDKOverride.util.Em2goUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.adm.DBHistoricalObject;
import oracle.sysman.emo.adm.DBMonitoringObject;
import oracle.sysman.emo.adm.ErrorBean;
import oracle.sysman.emo.adm.TimeInterval;
import oracle.sysman.emo.model.OraInstance;
import oracle.sysman.emo.perf.bean.BaseWaitsAreaChart;
import oracle.sysman.emo.perf.hist.Interval;
import oracle.sysman.emo.perf.metric.rt.SgaMetricCollectorTarget;
import oracle.sysman.emo.rac.RacDB;
import oracle.sysman.util.gui.TimeUtil;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

public abstract class BaseController extends RootController
{
  static private Category s_log =
    Category.getInstance(BaseController.class);
  static final String EMCONNECTION_ATTR =
                              EMConnection.class.getName();
  static public final String DBID_ATTR = "dbid";
  static public final String INSTANCENUMBER_ATTR = "instanceNumber";

  static final String ORAINSTANCE_ATTR =
                              OraInstance.class.getName();

  static public final String LOGIN_REFERER_ATTR = DBController.class.getName()+".loginReferer";
  static final String DBCONTROLLER_ID = "BaseController";

  /** Returns the cached instance for the current dbid and instance number,
      creating a new one if needed. Returns null for the SGA datasource.
  */
  static public OraInstance getInstance( PageInfo pageInfo )
    throws Exception
  {
    // SGA datasource requested
    if (pageInfo.getServletRequest().getParameter("datasource")!=null &&
        pageInfo.getServletRequest().getParameter("datasource").equals("SGA"))
      return null;
    OraInstance oraInstance = null;
    Object o = null;
    o = getCachedObject( pageInfo, OraInstance.class.getName(), ORAINSTANCE_ATTR );
    if ( o instanceof OraInstance )
    {
      oraInstance = (OraInstance) o;
    }
    EMConnection con = getEMConnection( pageInfo.getServletRequest() );

    long lDbid = getDatabaseId( pageInfo );
    int iInstanceId = getInstanceNumber( pageInfo );
    boolean createNewInstance = (oraInstance==null);
    if ( !createNewInstance ) {
        // The cached instance is reused only when both dbid and instance number match the current
        // request.
        createNewInstance = oraInstance.getDbId()!=lDbid ||
                            oraInstance.getInstanceNumber()!=iInstanceId;
        if ( !createNewInstance ) {
            // Reuse the cached instance with the current connection
            oraInstance.refreshConnection(con);
        }
    }
    // Without a connection no new instance is built or cached, and whatever was held in
    // oraInstance is returned.
    if ( createNewInstance && con!=null ) {
      oraInstance = new OraInstance( con, lDbid, iInstanceId);
      putInstance( pageInfo, oraInstance );
    }
    return oraInstance;
  }
  /** Caches the instance, or removes it from the cache when null.
  */
  static public void putInstance( PageInfo pageInfo, OraInstance oraInstance )
  {
    if ( oraInstance==null ) {
      removeCachedObject(pageInfo, OraInstance.class.getName(), ORAINSTANCE_ATTR);
    }
    else {
      setCachedObject(pageInfo, OraInstance.class.getName(), ORAINSTANCE_ATTR, oraInstance);
    }
  }
  /** Returns the dbid from the request attribute, falling back to the connection.
  */
  static protected long getDatabaseId(PageInfo pageInfo) 
  {
    // -1 marks "not yet known"; an attribute that does not parse is ignored and the connection is
    // asked instead.
    long dbid = -1;
    try
    {
      HttpServletRequest request = pageInfo.getServletRequest();
      Object oAttr;
      oAttr = request.getAttribute(DBID_ATTR);

      if ( oAttr != null )
      {
        try
        {
          dbid = Long.parseLong(oAttr.toString());
        }
        catch (Exception e)
        {
        }
      }

      if ( dbid == -1 )
      {
        EMConnection cmConn = getEMConnection(request);
        dbid = cmConn.getDBID();
      }
    }
    catch ( Exception e )
    {
      if (s_log.isEnabledFor(Priority.ERROR))
      {
        s_log.error(e, e);
      }
    }
    // Any failure in the connection fallback is logged and -1 is returned instead of an exception.
    return dbid;
  }
  /** Returns the instance number from the request attribute, falling back to the connection.
  */
  static protected int getInstanceNumber( PageInfo pageInfo )
  {
    int instanceNumber = 0;
    try
    {
      HttpServletRequest request = pageInfo.getServletRequest();
      Object oAttr;
      oAttr = request.getAttribute(INSTANCENUMBER_ATTR);

      try
      {
        // A missing attribute makes toString throw, which the inner catch swallows, leaving 0; an
        // attribute of "0" also falls back to the connection.
        instanceNumber = Integer.parseInt(oAttr.toString());
      }
      catch (Exception e)
      {
      }
      if ( instanceNumber == 0 )
      {
        EMConnection cmConn = getEMConnection(request);
        instanceNumber = cmConn.getInstanceNumber();
      }
    }
    catch ( Exception e )
    {
      if (s_log.isEnabledFor(Priority.ERROR))
      {
        s_log.error(e, e);
      }
    }
    // Returns 0 when neither the attribute nor the connection gives a number.
    return instanceNumber;
  }
  /** Handles events not handled by handleEvent; returns no page by default.
  */
  protected String onEvent(String event, PageInfo pageInfo)
    throws ServletException, IOException
  {
    // Subclasses override this for their own events; a null page ends on the session timeout page
    // in handleEvent.
    return(null);
  }
  /** Convenience method which returns the bean associated with this controller
  */
  protected Object getBean(PageInfo pageInfo)
  {
    return(_getBean(pageInfo));
  }
  /** Returns the cached bean, creating and caching a new one if needed.
  */
  private Object _getBean(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    // A session is created before the cache is read or written.
    request.getSession(true);
    Object bean = getCachedObject(pageInfo, getDefaultBeanName(pageInfo));
    if ( bean == null )
    {
      String event;
      event = request.getParameter("event");
      bean = getNewBean(pageInfo, event);
      if ( bean != null )
      {
        setCachedObject(pageInfo, getDefaultBeanName(pageInfo), bean);
      }
    }
    else if (bean instanceof DBMonitoringObject)
    {
      setCredentials(pageInfo, (DBMonitoringObject) bean);
    }
    return(bean);
  }

  /**
   * @param pageInfo
   * @param event
   * @return Object
  */
  protected Object getNewBean( PageInfo pageInfo, String event )
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    DBMonitoringObject bean = null;

    try
    {
      // A bean class that is not a DBMonitoringObject fails the cast and takes the error path
      // below.
      bean = (DBMonitoringObject)getBeanClass(pageInfo).newInstance();
      setBeanProperties(pageInfo, bean);
      if ( isLoginRequired(pageInfo) )
      {
        // login is required, use the logged in connection
        bean.initialize( getEMConnection(pageInfo) );
      }
      else {
        // we have a service to perform login for us, get the connection
        ConnectionService cs = (ConnectionService)ServiceUtil.getService(pageInfo.getServletContext(), ConnectionService.class.getName());
        EMConnection cmConn = (EMConnection) cs.getConnection(request);
        bean.initialize( cmConn );
      }
      // The session's cancelURL is overwritten with this request's parameter, even when that
      // parameter is absent.
      request.getSession(true).setAttribute("cancelURL", request.getParameter("cancelURL"));
    }
    catch ( Exception e )
    {
      if (s_log.isEnabledFor(Priority.DEBUG))
      {
        s_log.debug(e, e);
      }
      ErrorBean errorBean = new ErrorBean(
                              request.getLocale(),
                              e);
      // On failure the error is recorded for the page, and the returned bean may be null or only
      // partly initialized.
      setErrorBean(request, errorBean);
    }
    return bean;
  }

  /** Set any properties in the bean we need to set.
  */
  protected void setBeanProperties(PageInfo pageInfo, DBMonitoringObject bean)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession(true);
    bean.setLocale(NLSUtil.getClientLocale(request));
    bean.setTargetName((String)session.getAttribute("target"));
    bean.setTargetType((String)session.getAttribute("type"));
    bean.setTimestamp( new Timestamp( new Date().getTime() ) );
    bean.setPageProperties(pageInfo.getProperties());
    bean.setContextPath(request.getContextPath());
    // Credentials are set before the instance is looked up, in the same pass that fills the other
    // bean properties.
    setCredentials(pageInfo, bean);
    if (bean instanceof DBHistoricalObject)
    {
      try
      {
        ((DBHistoricalObject)bean).setInstance(getInstance(pageInfo));
      }
      catch (Exception e)
      {
        if (s_log.isEnabledFor(Priority.ERROR))
        {
          s_log.error(e, e);
        }
      }
    }
  }
  /** Passes the servlet context, request and response to the bean as credentials.
  */
  protected void setCredentials(PageInfo pageInfo, DBMonitoringObject bean)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    ServletContext servletContext = pageInfo.getServletContext();
    HttpServletResponse response = pageInfo.getServletResponse();
    Object credentials[] = { servletContext, request, response };
    bean.setCredentials(credentials);
  }
  /** Convenience method to handle commit on forms.  This is here so
      that people who want to submit forms but who don't want to write the code
      to do it directly can use this.  This method is called by
      handleGoto and handleSort.
  */
  protected Hashtable onSubmitForm(PageInfo pageInfo)
  {
    Object bean = getBean(pageInfo);
    if ( bean == null )
    {
      return(null);
    }
    HttpServletRequest request = pageInfo.getServletRequest();

    Hashtable errors = new Hashtable();
    // Conversion problems go into errors keyed by property; handleGoto and handleSort ignore the
    // returned table.
    BeanUtils.setPropertiesFromRequest(bean, request, errors);
    return(errors);
  }
  /** Sets the request attributes used by the page.
  */
  protected void setRequestAttributes(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession(true);
    setLoggedInUserNameInRequest(pageInfo);
    if ( session.getAttribute("pageForwardErrors") != null ||
         session.getAttribute("pageForwardInfo") != null )
    {
      // Messages left in the session by a previous forward are moved to this request and cleared,
      // so they show on exactly one page.
      request.setAttribute("errors", session.getAttribute("pageForwardErrors"));
      request.setAttribute("info", session.getAttribute("pageForwardInfo"));
      session.setAttribute("pageForwardErrors", null);
      session.setAttribute("pageForwardInfo", null);
    }
    Object bean = getBean(pageInfo);
    if ( bean == null )
    {
      return;
    }
    request.setAttribute(getDefaultBeanName(pageInfo), bean);
    // The refresh URL rebuilds the current page under /console with its query string.
    TimeUtil.setRefreshTime(
      request, new Date(),
      request.getContextPath()+"/console"+request.getPathInfo()+"?"+request.getQueryString());
    if ( EMServletUtil.isEm2goApp(request) )
    {
      request.setAttribute("oraclelogo", request.getContextPath() + "/images/em2go/pdaOracle.gif");
    }
    if(this.willingToShowInstList())
    {
      String target = (String)request.getAttribute("target");
      if(target == null)
        target = request.getParameter("target");
      String targetType = (String)request.getAttribute("type");
      if(targetType == null)
        targetType = request.getParameter("type");
      // isRacInstance is always set once the instance list is wanted, false unless the target is a
      // RAC database instance.
      request.setAttribute("isRacInstance", new Boolean(false));
      if((targetType != null) && targetType.equals("oracle_database") &&
         RacDatabaseUtil.isRac(pageInfo, target, targetType, false))
      {
          request.setAttribute("DBMsgBundle",new BundleDataObject(NLSUtil.getBundle
                          (DBMsg.class.getName(), request)));
          request.setAttribute("isRacInstance", new Boolean(true));
          // racInstances lists every rac_database member of the target's parent cluster.
          request.setAttribute("racInstances", 
                   ClusterUtil.getMembers(pageInfo, ClusterUtil.getParent(pageInfo, target, targetType),"rac_database"));
          request.setAttribute("target",target);
      }
    }
  }

  /**
     Sets up refresh choices as request attributes
     @parameter pageInfo a PageInfo object

  */

  protected void setupRefreshChoices(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String refresh = request.getParameter("refreshChoice");
    if (refresh == null)
    {
      request.setAttribute("refreshChoice", "30");
      request.setAttribute("manualSelected", new Boolean(false));
    }
    else
    {
      // Any refresh choice other than "-1" falls back to "30"; "-1" alone means manual refresh.
      request.setAttribute("refreshChoice", refresh.equals("-1") ? "-1" : "30");
      request.setAttribute("manualSelected", (refresh.equals("-1")) ? new Boolean(true) : new Boolean(false));
    }
  }

  protected abstract String getDefaultPage(PageInfo pageInfo);

  protected abstract Class getBeanClass(PageInfo pageInfo);

  protected String getDefaultBeanName(PageInfo pageInfo)
  {
    return("defaultBean");
  }
  /** Convenience method, called on a doLoad event
      this is a way you can write your own doLoad and still return
      the default page, by convention, this is the method you want to use
      for implementing any doLoad handling code (such as populating the bean
      with data.
  */
  protected String onDoLoad(PageInfo pageInfo)
  {
    return(getDefaultPage(pageInfo));
  }
  /** By default, we assume that every page that uses this class
      needs to be logged in to; subclasses can override this.
  */
  public boolean isLoginRequired(PageInfo pageInfo)
  {
    // Returning false makes getNewBean take its connection from ConnectionService instead of the
    // login.
    return(true);
  }
  /** Reset the bean, so that the data is fetched again
  */
  protected void resetBean(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    request.getSession(true);
    setCachedObject(pageInfo, getDefaultBeanName(pageInfo), null);
  }
  /**
     Returns a forward to the login page if there is no connection, otherwise null.
  */
  protected PageForward redirectIfNotLoggedIn(PageInfo pageInfo)
    throws ServletException, IOException
  {
    // The SGA datasource needs no database login, so no redirect is made for it.
    if (pageInfo.getServletRequest().getParameter("datasource")!=null &&
        pageInfo.getServletRequest().getParameter("datasource").equals("SGA"))
      return null;
    EMConnection connection = getEMConnection(pageInfo);
    if ( connection == null )
    {
      HttpServletRequest request = pageInfo.getServletRequest();
      HttpSession session = request.getSession(true);
      // The full current URL, including its query, is kept so the user can be returned here after
      // logging in.
      String referer = request.getRequestURI();
      String query = request.getQueryString();
      if (query!=null)
        referer = referer+"?"+query;
      setPostLoginRedirect(pageInfo, referer);
      // In embedded console mode a login is first tried automatically; an empty result table means
      // it worked and no redirect is needed.
      if ( EMServletUtil.isEmbeddedDBConsoleMode(pageInfo.getServletContext()) )
      {
        LoginController.getLoginBean(pageInfo);
        Hashtable info = LoginController.doLogin(pageInfo);
        if ( info != null && info.size() == 0 )
        {
          return(null);
        }
      }
      String params = "";
      // Request parameters win over the session values for the login page's target and type.
      String target = (request.getParameter("target") != null) ? request.getParameter("target") : (String)session.getAttribute("target");
      String type = (request.getParameter("type") != null) ? request.getParameter("type") : (String)session.getAttribute("type");
      String destination = null;
      if(EMServletUtil.isEm2goApp(request))
      {
        destination = "/console/database/login";
        destination = ParamUtil.appendParams(Em2goUtil.getEm2goPathForLink(destination), "target,type", request);
        String cancelUrl = "";
        // Only oracle_database targets get a cancel link back to the sitemap; for any other type
        // the session's cancelURL becomes empty.
        if(type != null && type.equals("oracle_database"))
          cancelUrl = request.getContextPath() +
          "/console/database/em2go/instance/sitemap" +
          "?event=doLoad" + "&target=" +
          target + "&type=" + type;

        session.setAttribute("cancelURL", cancelUrl);
      }
      else
      {
        destination = "/console/database/login";
        destination = ParamUtil.appendParams(destination, "target,type", request);
        // Subclasses that need SYSDBA credentials get needSYSDBA=true added to the login URL.
        if(useSYSDBACreds())
        {
           HashMap paramsMap = new HashMap();
           paramsMap.put("needSYSDBA", "true");
           destination = ParamUtil.appendParams(destination,paramsMap);
        }

        String cancelUrl = request.getParameter("cancelURL");
        if(cancelUrl != null)
          session.setAttribute("cancelURL", cancelUrl);
      }
      return(new PageForward(request.getContextPath()+destination, true));
    }
    else
    {
      return(null);
    }
  }
  /** Returns the path relative to the context path.
  */
  protected String getImagePath(PageInfo pageInfo, String relativePath)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    // With context path "/em" and "images/a.gif", this returns "/em/images/a.gif".
    return(request.getContextPath()+"/"+relativePath);
  }
  /** handleEvent provides the default handling for events coming in
      This method is subclassed when you want to do your own handling of
      events, you will either call this method in your subclass,
      or you'll do the appropriate event handling yourself in your subclass
      of this method.
      Any event you don't respond to, you should pass off to the superclass

  */
  protected PageForward handleEvent(PageInfo pageInfo)
    throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession(true);
    String target = null;
    // Target lookup order is request parameter, then request attribute, then page properties; type
    // follows the same order below.
    if ((request.getParameter("target") != null) )
    {
      target = request.getParameter("target");
    }
    else if ( (request.getAttribute("target") != null) )
    {
      target = (String)request.getAttribute("target");
    }

    if ( target == null )
    {
      target = (String)pageInfo.getProperties().get("target");
    }

    String type = null;

    if ((request.getParameter("type") != null) )
    {
      type = request.getParameter("type");
    }
    else if ( (request.getAttribute("type") != null) )
    {
      type = (String)request.getAttribute("type");
    }
    
    if ( type == null )
    {
      type = (String)pageInfo.getProperties().get("type");
    }

    // Session target and type change only when both are known, so they always stay a matching
    // pair.
    if ( (target != null) && (type != null) )
    {
      session.setAttribute("target", target);
      session.setAttribute("type", type);
    }
    // The login check runs after target and type reach the session, so the login redirect can read
    // them from there.
    if ( isLoginRequired(pageInfo) )
    {
      PageForward redirect = redirectIfNotLoggedIn(pageInfo);
      if ( redirect != null )
      {
        return(redirect);
      }
    }
    String event;
    event = Em2goUtil.getParameterFromRequest(request, "event");

    if ( event == null )
    {
      event = "";
    }

    // memory_debug
    System.out.println("## " + this.getClass().getName() + ": event=\"" + event + "\"");

    String newPage = null;
    // The bean is dropped before onDoLoad runs, so any getBean call during the load builds a fresh
    // bean with fresh data.
    if ( event.equals("doLoad") )
    {
      resetBean(pageInfo);
    }
    if ( event.equals("doLoad") )
    {
      newPage = onDoLoad(pageInfo);
    }
    else if ( event.equals("goto") )
    {
      newPage = handleGoto(pageInfo);
    }
    else if ( event.equals("sort") )
    {
      newPage = handleSort(pageInfo);
    }
    else if(event.equals("switchRacInstance")) // For RAC database -> instance switch  
    {
      // This branch returns at once, skipping the pending-forward check and setRequestAttributes;
      // it reloads the current URL with target replaced by the chosen instance and event forced to
      // doLoad.
      String target_temp = request.getParameter("instance");
      if( target_temp != null && !target_temp.equals(""))
      {
        String   referer     = request.getRequestURI()+"?"+request.getQueryString();
        HashMap  params      = new HashMap();  
        params.put("target", target_temp);

        params.put("event", "doLoad"); 
        String newLink = RacTargetUtil.replaceUrl(referer, params);
        return(new PageForward(newLink, true));
      }            
    }    
    else
    {
      newPage = onEvent(event, pageInfo);
    }

    // memory_debug
    System.out.println("## 1. newPage = " + newPage);

    // A pending page forward takes precedence over the new page.
    PageForward forward = getPageForward(pageInfo);
    // A forward set while the event ran, such as by onProcessRefresh, wins over newPage; a forward
    // with no path goes to the session timeout page.
    if ( forward != null )
    {
      if ( forward.getPath() == null )
      {
        return(new PageForward(request.getContextPath()+"/console/database/sessionTimeout", true));
      }
      else
      {
        return(forward);
      }
    }

    // memory_debug
    System.out.println("## 2. newPage = " + newPage);

    // A null page or a missing bean both end on the session timeout page; getBean here may still
    // build and cache a new bean.
    if ( !validateFileNameState(newPage, pageInfo) )
    {
      return(new PageForward(request.getContextPath()+"/console/database/sessionTimeout", true));
    }
    pageInfo.getServletRequest().setAttribute("newPage", newPage);
    pageInfo.setFileName(newPage);
    setRequestAttributes(pageInfo);
    return null;
  }
  /**
   * Returns true only if there is a page and a bean.
   */
  protected boolean validateFileNameState(String newPage, PageInfo pageInfo)
  {
     if ( newPage != null && getBean(pageInfo) != null )
     {
      return(true);
     }
     else
     {
      return(false);
     }
  }

  protected String handleGoto(PageInfo pageInfo)
    throws ServletException, IOException
  {
    onSubmitForm(pageInfo);
    onGoto(pageInfo);
    return getDefaultPage(pageInfo);
  }

  protected String handleSort(PageInfo pageInfo)
    throws ServletException, IOException
  {
    onSubmitForm(pageInfo);
    onSort(pageInfo);
    return getDefaultPage(pageInfo);
  }

  /**
   * Function to set the target, type, monitoring links
   */
  protected void setupMonitoringLinks(PageInfo pageInfo, DBMonitoringObject bean, TimeInterval historicalInterval)

  {
    String target = bean.getTargetName();
    String type = bean.getTargetType();
    HttpServletRequest request = pageInfo.getServletRequest();
    EMConnection cmConn = getEMConnection(pageInfo);

    String path = request.getRequestURI();
    String query = request.getQueryString();

    ResourceBundle bundle = NLSUtil.getBundle(DBMsg.class.getName(), request);

    request.setAttribute("monitoringLinks", bundle.getString("ADDITIONAL_MON_LINKS"));
    request.setAttribute("monitoringListRows", new Integer(4));

    // For a RAC database with members, the instance links point at the first member, taken from
    // element 0 of its first row, as an oracle_database target.
    if(type != null && type.equals("rac_database"))
    {
      if(bean instanceof RacDB && 
        ((RacDB)bean).m_comps!= null && ((RacDB)bean).m_comps.size() != 0){
          target = (String)(((Object[])((RacDB)bean).m_comps.get(0))[0]);
          type = "oracle_database";
      }
      request.setAttribute("monitoringLinks", 
            NLSUtil.getBundle(RacCommonMsg.class.getName(), 
            request).getString("ADDITIONAL_INSTANCE_MONITORING_LINKS"));
      request.setAttribute("monitoringListRows", new Integer(5));
    }

    boolean realtime = false;
   
    HttpSession session = request.getSession(true);
    // With a connection the flags follow the database version; without one, non-SGA views are
    // treated as 9i or lower and SGA views get "sga".
    if ( cmConn != null)
    {
       boolean version10OrHigher = cmConn.isVersionEqualOrHigher("10");
       request.setAttribute("version9iOrLower", version10OrHigher?"false":"true");
       request.setAttribute("version_le9", version10OrHigher? Boolean.FALSE:Boolean.TRUE );
       request.setAttribute("version_gte10", version10OrHigher? Boolean.TRUE: Boolean.FALSE );
    }
    else 
      if (!"SGA".equals(request.getParameter("datasource")) && 
          !"SGA".equals(session.getAttribute("viewMode"+request.getParameter("target")+request.getParameter("target_type")))
          )
    {
       request.setAttribute("version9iOrLower", "true");
       request.setAttribute("version_le9", Boolean.TRUE);
       request.setAttribute("version_gte10", Boolean.FALSE
                           );
    }else
    {
       request.setAttribute("version9iOrLower", "sga");
       request.setAttribute("version_le9", Boolean.FALSE);
       request.setAttribute("version_gte10", Boolean.FALSE);
    }

    // true when a historical refresh choice was selected
    realtime = ( "HIST_CUST".equals( request.getParameter("refreshChoice")) ||
            "1".equals( request.getParameter("refreshChoice"))
            )?true:false;
    // Real-time links are built unless refreshChoice is HIST_CUST or "1", which selects the
    // historical links in the else branch.
    if ( !realtime )
    {
      request.setAttribute("showRealTimeLinks", new Boolean(true));
      request.setAttribute("showHistoricalLinks", new Boolean(false));
      if (path.indexOf("/database/instance/waitDetails") != -1)
      {
        String label           = "SITEMAP_LW";
        String destDatasource  = "SGA";
        Boolean available = new Boolean(true);
        // The SGA collector is consulted unless the datasource parameter is SGA; if it is disabled
        // the memory mode link is hidden.
        if (!"SGA".equals(request.getParameter("datasource")) ||
            (request.getParameter("datasource") == null && 
             "SGA".equals(session.getAttribute("viewMode"+request.getParameter("target")+request.getParameter("target_type")))
            ))
        {
          // only show the SGA link if the SGA collector is enabled
          SgaMetricCollectorTarget collector = SgaMetricCollectorTarget.getSgaCollector(request, target, type);
          available = new Boolean(collector.isEnable());
        }
        
        request.setAttribute("showMemModeLink", available);
        request.setAttribute("memModeText", bundle.getString(label));
        request.setAttribute("memModeURL", LinkingUtil.getWaitDetailsURL(request.getContextPath(), target, type,
                                      request.getParameter("waitClass"))+"&datasource="+destDatasource);
      }
      else
      {
        request.setAttribute("showMemModeLink", new Boolean(false));
      }

      request.setAttribute("showTopActivityLinks", ( (path.indexOf("/database/instance/waitDetails") != -1)  &&
                                                     (query != null && query.indexOf("Overview") != -1) ) ? new Boolean(false):new Boolean(true));

      request.setAttribute("showTopSessionsLink", ( (path.indexOf("/database/instance/topSessions") == -1) &&
                                                    (path.indexOf("/rac/racSitemap") == -1 ) ) ?( new Boolean(true)) : (new Boolean(false)));

    // RT_MAN keeps manual refresh on the top sessions page; any other choice uses the default
    // link.
    if ( !("RT_MAN".equals( request.getParameter("refreshChoice"))) )
    {
      request.setAttribute("topSessionsDest", LinkingUtil.getTopSessionsURL(request.getContextPath(), target, type));
    }
    else
    {
      request.setAttribute("topSessionsDest", LinkingUtil.getTopSessionsURL(request.getContextPath(), "doLoad", target, type, "RT_MAN"));
    }

    request.setAttribute("showTopSqlLink", ( path.indexOf("/database/instance/topSqls") != -1 ) ? new Boolean(false):new Boolean(true));

    // default top SQL URL
    request.setAttribute("topSqlDest", LinkingUtil.getTopSqlURL(request.getContextPath(), target, type, "doLoad"));

    // The top consumers link is hidden on every page that is itself one of the top consumer views.
    request.setAttribute("showTopConsumersLink", ( (path.indexOf("/database/instance/topConsumersOverview") != -1 ) ||
                                                   (path.indexOf("/rac/racSitemap") != -1) ||
                                                   (path.indexOf("/database/instance/topServices") != -1) ||
                                                   (path.indexOf("/database/instance/topSM") != -1) ||
                                                   (path.indexOf("/database/instance/topSMA") != -1) ||
                                                   (path.indexOf("/database/instance/topClients") != -1) ||
                                                   (path.indexOf("/database/instance/topSessions") != -1) ) ? new Boolean(false):new Boolean(true));

    request.setAttribute("topConsumersDest", LinkingUtil.getTopConsumersOverviewURL(request.getContextPath(), "doLoad", target, type, "RT_15"));


    request.setAttribute("showInstanceLockLink", ( (path.indexOf("/database/instance/lock") == -1) &&
                                                   (path.indexOf("/rac/racSitemap") == -1) ) ?  ( new Boolean(true)) : (new Boolean(false)));
    request.setAttribute("databaseLocksDestination", LinkingUtil.getBlockingLocksURL(request.getContextPath(), target, type));

    // Instance activity
    request.setAttribute("showInstanceActivityLink",(path.indexOf("/database/instance/instanceActivity") != -1) ? new Boolean(false):new Boolean(true));

    request.setAttribute("instActDest", LinkingUtil.getInstanceActivityDefaultURL(request.getContextPath(), target, type));


    // Baseline normalized metrics links
    try
    {



        // The normalized metrics link is offered only in embedded console mode; any failure while
        // building it hides the link.
        if (EMServletUtil.isEmbeddedDBConsoleMode(request.getSession().getServletContext()))
        {
          HashMap parameters = new HashMap();
          parameters.put("target", target);
          parameters.put("type", type);
          parameters.put("event", "doLoad");
          ResourceBundle bundleBaseline = ResourceBundle.getBundle(BaselineMsg.class.getName(), request.getLocale());

          request.setAttribute("normalizedMetricsLinkShow", new Boolean(true));
          request.setAttribute("normalizedMetricsLinkDest", URLUtil.getURL(
                                                   request.getContextPath()+"/console/"+
                                                   "baselines/normalizedBaseline",
                                                   parameters));
        request.setAttribute("normalizedMetricsLinkText", bundleBaseline.getString("TITLE_NORMALIZATION"));
        }

      else
      {
        request.setAttribute("normalizedMetricsLinkShow", new Boolean(false));
      }
    }
    catch (Throwable e)
    {
      this.s_log.error(e.getMessage(), e);
      request.setAttribute("normalizedMetricsLinkShow", new Boolean(false));
    }

    // Blocking sessions
    request.setAttribute("showBlockingSessionsLink", (path.indexOf("/database/instance/blockingSessions") != -1) ? new Boolean(false):new Boolean(true));
    request.setAttribute("blockingSessionsURL", LinkingUtil.getBlockingSessionsURL(request.getContextPath(), target, type));
    request.setAttribute("showHangAnalysisLink", (path.indexOf("/database/instance/hangAnalysis") != -1) ? new Boolean(false):new Boolean(true));
    request.setAttribute("hangAnalysisURL", LinkingUtil.getHangAnalysisURL(request.getContextPath(), target, type));
    request.setAttribute("topActivityURL", LinkingUtil.getWaitDetailsURL(request.getContextPath(), target, type, "Overview"));
    request.setAttribute("showDuplicateSQLLink", (path.indexOf("/database/instance/duplicateSql") != -1) ? new Boolean(false):new Boolean(true));
    request.setAttribute("duplicateSqlURL", LinkingUtil.getDuplicateSqlURL(request.getContextPath(), target, type));
    request.setAttribute("showSearchSessionsLink", (path.indexOf("/database/instance/searchSessions") != -1) ? new Boolean(false):new Boolean(true));
    request.setAttribute("searchSessionsURL", LinkingUtil.getSearchSessionsURL(request.getContextPath(), target, type));
    // Adjust the links for the SGA datasource
    if ( "SGA".equals(request.getParameter("datasource")) || 
          "SGA".equals(session.getAttribute("viewMode"+request.getParameter("target")+request.getParameter("target_type")))
          )
    {
      // Top Activity
      request.setAttribute("showTopActivityLinks", ( (path.indexOf("/database/instance/waitDetails") != -1)  &&
                                                     (query != null && query.indexOf("Overview") != -1) ) ? new Boolean(false):new Boolean(true));
      request.setAttribute("topActivityURL", LinkingUtil.getWaitDetailsURL(request.getContextPath(), target, type, "Overview"));

      // SGA TopSessions
      request.setAttribute("showMemModeLink", new Boolean(false));
      request.setAttribute("showTopSessionsLink", new Boolean(false));
      // Top SQL
      request.setAttribute("showTopSqlLink", new Boolean(false));
      // Top Consumers
      request.setAttribute("showTopConsumersLink", new Boolean(false));
      // Duplicate SQL
      request.setAttribute("showDuplicateSQLLink", new Boolean(false));
      // Instance Locks
      request.setAttribute("showInstanceLockLink", (path.indexOf("/database/instance/lock") != -1) ? new Boolean(false):new Boolean(true));
      // Instance Activity
      request.setAttribute("showInstanceActivityLink",(path.indexOf("/database/instance/instanceActivity") != -1) ? new Boolean(false):new Boolean(true));
      // blocking session
      request.setAttribute("showBlockingSessionsLink", new Boolean(false));
      // hang analysis
      request.setAttribute("showHangAnalysisLink", (path.indexOf("/database/instance/hangAnalysis") != -1) ? new Boolean(false):new Boolean(true));
      // search session
      request.setAttribute("showSearchSessionsLink", (path.indexOf("/database/instance/searchSessions") != -1) ? new Boolean(false):new Boolean(true));
      // Normalized metrices
      request.setAttribute("normalizedMetricsLinkShow", new Boolean(false));

    }
  }
  else
  {
    request.setAttribute("showHistoricalLinks", new Boolean(true));
    request.setAttribute("showRealTimeLinks", new Boolean(false));

    // Top SQL in past
    request.setAttribute("showMemModeLink", new Boolean(false));
    String historicalURL = LinkingUtil.getTopSqlHistoricalURL(request.getContextPath(), target, type);
    String historicalActURL = LinkingUtil.getInstanceActivityHistoricalURL
      (request.getContextPath(), target, type);

    // Without a historical interval the links carry no time range parameters.
    if ( historicalInterval != null )
    {
      historicalURL = historicalURL + historicalInterval.getInterval().getParametersForLink();
      historicalActURL += historicalInterval.getParametersForLink();
    }

    request.setAttribute("topSqlHistoricalDest", historicalURL);
    String topSqlsText = bundle.getString("VIEW_TOP_SQL");
    // Databases of version 10 or higher use a different label for the top SQL link.
    if ((cmConn != null) && cmConn.isVersionEqualOrHigher("10"))
    {
      topSqlsText = bundle.getString("PERIOD_SQL");
    }

    request.setAttribute("showTopSqlsLink", ( path.indexOf("/database/instance/topSqls") != -1 ) ? new Boolean(false):new Boolean(true));
    request.setAttribute("topSqlHistoricalText", topSqlsText);

    request.setAttribute("showInstanceActivityLink", (path.indexOf("/database/instance/instanceActivity") != -1) ? new Boolean(false):new Boolean(true));
    // Normalized metrices
    ServletContext context = request.getSession().getServletContext();
    // The normalized metrics link needs an interval here; without one, or outside embedded console
    // mode, it is hidden.
    if ((historicalInterval != null) && EMServletUtil.isEmbeddedDBConsoleMode(context))
    {
      try
      {
        HashMap parameters = new HashMap();
        parameters.put("target", bean.getTargetName());
        parameters.put("type", bean.getTargetType());
        Interval interval = historicalInterval.getInterval();
        if(interval != null)
        {
          Timestamp beginTime = interval.getStartTime();
          Timestamp endTime = interval.getEndTime();
          // These formatters use the JVM default locale, not the request locale.
          DateFormat dateFormatter = DateFormat.getDateInstance(DateFormat.MEDIUM);
          // "H" gives the hour of day from 0 to 23, so 14:30 becomes "14".
          DateFormat hourFormatter = new SimpleDateFormat("H");
          parameters.put("ivdb", dateFormatter.format(beginTime));
          parameters.put("ivde", dateFormatter.format(endTime));
          parameters.put("ivhb", hourFormatter.format(beginTime));
          parameters.put("ivhe", hourFormatter.format(endTime));
        } 
        parameters.put("event", "doLoad");
        ResourceBundle bundleBaseline = ResourceBundle.getBundle(BaselineMsg.class.getName(), request.getLocale());

        request.setAttribute("normalizedMetricsLinkShow", new Boolean(true));
        request.setAttribute("normalizedMetricsLinkDest", URLUtil.getURL(
                                                 request.getContextPath()+"/console/"+
                                                 "baselines/normalizedBaseline",
                                                 parameters));
        request.setAttribute("normalizedMetricsLinkText", bundleBaseline.getString("TITLE_NORMALIZATION"));
      }
      catch (Throwable e)
      {
        this.s_log.error(e.getMessage(), e);
        request.setAttribute("normalizedMetricsLinkShow", new Boolean(false));

      }
    }
    else
    {
      request.setAttribute("normalizedMetricsLinkShow", new Boolean(false));
    }
    request.setAttribute("instActHistoricalDest", historicalActURL);
  }


  // Snapshot and SQL tuning set links
    request.setAttribute("snapshotsLink",
                        LinkingUtil.getSwrfSnapshotsURL(request.getContextPath(), target, type));
    request.setAttribute("sqlTuningSetsLink",
                        LinkingUtil.getSqlTuningSetsURL(request.getContextPath(), target, type));
  }

  protected void setSnapshotLOVDests(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    // With context "/em" and servlet "/console", the start link becomes
    // javascript:launchLov('/em/console/database/instance/selectsnapshots?event=selectStartSnapshot',700,500).
    String destPrefix = "javascript:launchLov('"+request.getContextPath()+
                        request.getServletPath()+"/"+"database/instance/selectsnapshots";
    String destPostfix = "',700,500)";
    request.setAttribute("controllerDestination", "/console/database/instance/selectsnapshots");
    request.setAttribute("startSnapshotTimeDest", destPrefix+"?event=selectStartSnapshot"+destPostfix);
    request.setAttribute("endSnapshotTimeDest", destPrefix+"?event=selectEndSnapshot"+destPostfix);
  }

  /*
   * External methods for process handling
   */
  /**
   * method    public onProcessRefresh(PageInfo pageInfo)
   * @params   Takes pageInfo as input and gets the request and session to get the processId of the job
   * @returns  The next jsp to redirect to which is either the process simple page or the redirect page
   *
   * @purpose  Depending on whether the processId is in the process bean, it returns
   *           either the process page or the redirect page with the appropriate process bean
   *           With the process bean, it also gets the appropriate error and success messages
   */
  public String onProcessRefresh(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession(true);
    String processId = request.getParameter("processId");
    SimpleProcessBean processBean = null;
    Hashtable processTable = getProcessTable(pageInfo);
    if(processId != null)
      processBean = (SimpleProcessBean)processTable.get(processId);
    // A bean is valid only while it is still running: not done, not cancelled and without errors.
    boolean validBean = (processBean != null) &&
          !(processBean.processingDone()) &&
          !(processBean.processingCancelled()) &&
          !(processBean.encounterErrors());

    // If we have a valid bean, go to the normal process page
    if(validBean)
    {
      request.setAttribute("processBean", processBean);
      return SIMPLE_PROCESS_JSP;
    }

    // If we do not have a valid bean and we are currently on the
    // normal process pages, redirect to a page to redirect to the other resource
    String pageName = request.getParameter("pageName");
    // On the process page with no running bean, the redirect page is shown, which calls back here
    // to pick the next page.
    if(SIMPLE_PROCESS_JSP.equals(pageName))
    {
      request.setAttribute("processBean", processBean);
      return SIMPLE_REDIRECT_JSP;
    }

    // If we do not have a valid bean but we are currently on the
    // redirect jsp, get the error and success message includes them
    // and set the next page forward
    else if((processBean != null) &&
          ((processBean.processingDone()) || processBean.encounterErrors()))
    {
      // A finished process is removed from the table so its id cannot be picked up again.
      processTable.remove(processId);
      String processError = processBean.getError();
      if(processError != null)
      {
        ResourceBundle bundle = NLSUtil.getBundle(DBMsg.class.getName(), request);
        Hashtable errors = new Hashtable();
        errors.put("titleText", bundle.getString("SQL_ERROR"));
        errors.put("mainText", processError);
        session.setAttribute("pageForwardErrors", errors);
        setPageForward(pageInfo, new PageForward(processBean.getErrorURL(), true));
      }
      else
      {
        ResourceBundle bundle = NLSUtil.getBundle(DBMsg.class.getName(), request);
        Hashtable info = new Hashtable();
        String successMessage = processBean.getSuccessMsg();
        if(successMessage != null)
        {
          info.put("titleText",
                   bundle.getString("CONFIRMATION"));
          info.put("mainText", successMessage);
          session.setAttribute("pageForwardInfo", info);
        }
        setPageForward(pageInfo, new PageForward(processBean.getSuccessURL(), true));
      }
    }

    // if we do not have a valid bean but we are currently on the redirect jsp and
    // the process is cancelled, does the same thing as above except that it sets
    // the next page forward as the cancel URL
    if((processBean != null) && processBean.processingCancelled())
    {
      // A cancelled process sets the error forward first when there is an error, and then the
      // cancel forward.
      processTable.remove(processId);
      String processError = processBean.getError();
      if(processError != null)
      {
        ResourceBundle bundle = NLSUtil.getBundle(DBMsg.class.getName(), request);
        Hashtable errors = new Hashtable();
        errors.put("titleText", bundle.getString("SQL_ERROR"));
        errors.put("mainText", processError);
        session.setAttribute("pageForwardErrors", errors);
        setPageForward(pageInfo, new PageForward(processBean.getErrorURL(), true));
      }
      setPageForward(pageInfo, new PageForward(processBean.getCancelURL(), true));
    }
    // The next page reaches the caller only through the forward set above; with no process id and
    // no matching page name nothing is set.
    return null;
  }

  /**
   * Constants to link to the SimpleProcessBean
   */
  protected static String SIMPLE_PROCESS_JSP =
                              "/database/instance/simpleProcessPage.jsp";

  protected static String SIMPLE_REDIRECT_JSP =
                              "/database/instance/simpleProcessRedirect.jsp";

  /**
   * getProcessTable(PageInfo pageInfo)
   *
   * returns the hashtable to be used for storing processes
   */
  protected Hashtable getProcessTable(PageInfo pageInfo)
  {
    // The table is created once per cache and reused; Hashtable keeps concurrent access to it
    // synchronized.
    Hashtable processTable = (Hashtable)
                               getCachedObject(pageInfo, "processTable");
    if(processTable == null)
    {
      processTable = new Hashtable();
      setCachedObject(pageInfo, "processTable", processTable);
    }
    return processTable;
  }


  /**
   * Starts processing using the simple process mechanism
   *
   * method  startProcessing(PageInfo pageInfo, SimpleProcessBean processBean)
   * @param  pageInfo the page info
   * @param  processBean the process to start
   * @return The next jsp file to redirect to
   *
   * @purpose Sets up the job processing and returns the simple process jsp
   */
  protected String startProcessing(PageInfo pageInfo, SimpleProcessBean processBean)
  {
    // The process is started before it is registered, and onProcessRefresh later finds it by its
    // id.
    processBean.startProcessing();
    HttpServletRequest request = pageInfo.getServletRequest();
    Hashtable processTable = getProcessTable(pageInfo);
    processTable.put(processBean.getProcessId(), processBean);
    request.setAttribute("processId", processBean.getProcessId());
    request.setAttribute("processBean", processBean);
    return SIMPLE_PROCESS_JSP;
  }

  /** Parse the startLong and endLong request parameters and create the
      Interval object. Return null if no range was given
  */
  protected Interval getIntervalFromRequest(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String startLongStr = request.getParameter("startLong");
    String endLongStr = request.getParameter("endLong");
    long startLong = 0;
    long endLong = 0;
    
    // Both ends are required; a missing or empty value on either side means no range.
    if ( startLongStr==null || startLongStr.equals("") ||
         endLongStr==null || endLongStr.equals("") )
    {
      return null;
    }
    
    // Values are read as doubles, so "1.5E12" gives 1500000000000 ms; fractions are cut off and
    // non-numeric text throws NumberFormatException.
    startLong = Double.valueOf(startLongStr).longValue();
    endLong = Double.valueOf(endLongStr).longValue();
    
    return new Interval(new Timestamp(startLong), new Timestamp(endLong));
  }
  /**
   * Sets a one day detail interval on the object from the chart slider position.
   */
  protected void _setDetailIntervalFromSlider( 
    BaseWaitsAreaChart chart, 
    DBHistoricalObject historicalObject )
  {
    // A right edge that is not a Long leaves both the interval and the slider untouched.
    Object oSlideEnd = chart.getSliderRight();
    boolean isPrefetchDrilldown = false;
    if ( oSlideEnd instanceof Long )
    {
      long lSlideEnd = ((Long)oSlideEnd).longValue();
      Object oSlideBegin = chart.getSliderLeft();
      if ( oSlideBegin instanceof Long )
      {
        long lSlideBegin = ((Long)oSlideBegin).longValue();
        // 86400000 ms is one day
        if ( lSlideEnd-lSlideBegin<86400000L )
        {
          // A slider narrower than a day is stretched forward to a full day but never past now;
          // with begin 1,000,000,000 and end 1,003,600,000, end becomes the lesser of
          // 1,086,400,000 and now.
          lSlideEnd = Math.min( 
            lSlideBegin+86400000L,
            historicalObject.now().getTime() );
        }
      }
      // The window always ends up exactly one day wide and ends at lSlideEnd; a slider wider than
      // a day keeps only its last day.
      long lSlideBegin = lSlideEnd-86400000L;
      historicalObject.setTimeInterval
        ( new TimeInterval(
            historicalObject.getLocale(),
            new Timestamp(lSlideBegin), 
            new Timestamp(lSlideEnd) ) );
      // With at least two points spanning under a day, the chart holds prefetched drilldown data,
      // so this interval replaces the slider-based one set just above.
      if ( chart.getPointCount(0)>=2 &&
           chart.getEndTime()-chart.getBeginTime()<86400000L )
      {
        isPrefetchDrilldown = true;
        //we got the prefetched drilldown, let's drilldown to show 
        //the slide period including the prefetch data but showing 1 day
        historicalObject.setTimeInterval
          ( new TimeInterval(
              historicalObject.getLocale(),
              new Timestamp(chart.getEndTime()-86400000L), 
              new Timestamp(chart.getEndTime()) ) );
      }
      
      // A non-null left edge means the slider sat mid-range, so its start is pinned to the
      // computed begin; otherwise the start is cleared to keep left alignment.
      if ( !isPrefetchDrilldown && oSlideBegin!=null )
      {
        //we have not found prefetched drilldown data but the slide was in the middle
        //so we just use the min it can have
        chart.setSliderStartTime(new Long(lSlideBegin));
      }
      else
      {
        //if slide was left aligned we want to stay in left alignment
        chart.setSliderStartTime(null);
      }
      chart.setSliderEndTime(new Long(lSlideEnd));
    }
  }

  /**
   * The default implementation of willingToShowInstList returns false. 
   *
   */
  protected boolean willingToShowInstList()
  {

    // Subclasses return true so setRequestAttributes adds the RAC instance list attributes.
    return false;
  }
}
