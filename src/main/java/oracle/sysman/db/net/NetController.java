/*
 * Drives the request cycle for the network-configuration web pages: it dispatches the request's
 * "event" parameter to handlers, binds form fields into beans, validates them, commits them and
 * picks the next page or forward. Subclasses supply the per-page beans through getBean, the
 * default page and the handlers for deletes and other events. State is shared through the HTTP
 * session: the config context, the cached Host and host name, the main bean, a stack of cancel
 * URLs, flash messages and the login bean. handleEvent must run validateSessionState before any
 * handler, and it ends with setRequestAttributes and restoreErrorMsgs, which expose beans, titles
 * and messages to the page.
 */
package oracle.sysman.db.net;

import java.beans.IntrospectionException;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.net.URLEncoder;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Stack;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.jdbc.OracleConnection;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emSDK.admObj.AdminObject;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.creds.OracleHomeCredsBean;
import oracle.sysman.emSDK.data.TableUIDataSource;
import oracle.sysman.emSDK.data.TwoDDataSource;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.dbTarget.db.emSDKOverride.util.Em2goUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.adm.Validation;
import oracle.sysman.emo.net.LoginBean;
import oracle.sysman.emo.net.NetAdminLogin;
import oracle.sysman.emo.net.NetNavObject;
import oracle.sysman.emo.net.common.ContextException;
import oracle.sysman.emo.net.common.ContextFactory;
import oracle.sysman.emo.net.common.Host;
import oracle.sysman.emo.net.common.IOHandlerFactory;
import oracle.sysman.emo.net.common.OracleHomesTableUI;
import oracle.sysman.emo.net.common.ValidateWebIO;
import oracle.sysman.emo.net.common.WebConfigContext;
import oracle.sysman.emo.net.common.WebIOHandler;
import oracle.sysman.emo.net.config.ControllerIdentifier;
import oracle.sysman.emo.net.config.NetworkObject;
import oracle.sysman.emo.net.manager.ActionResult;
import oracle.sysman.emo.net.util.NetUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

/**
 *    Abstract class extended by subclasses in order to be called by the servlet framework
 *    to handle requests from a webpage.
 */
public abstract class NetController extends PageHandler
{
  /**
   * Session key for the WebConfigContext: the fully qualified name of BaseWebConfigContext, loaded
   * once through loadClass and cached in baseWebConfigContextClass. applyAdminObjectBean,
   * onSubmitForm, getHost, setRequestAttributes, redirectIfNotLoggedIn and onNetAdmin all read the
   * context from this key, and onNetAdmin writes it.
   */
  public static final String CONTEXT_ATTR = (NetController.baseWebConfigContextClass == null ? NetController.baseWebConfigContextClass = loadClass("oracle.sysman.emo.net.common.BaseWebConfigContext") : NetController.baseWebConfigContextClass).getName();
  /**
   * Session key for the cached Host object, the class name of Host. It is kept apart from the
   * plain "host" attribute, which holds only the host name; getHost and onNetAdmin write both so
   * that they stay in step.
   */
  protected static final String HOST_ATTR = (NetController.hostClass == null ? NetController.hostClass = loadClass("oracle.sysman.emo.net.common.Host") : NetController.hostClass).getName();
  /**
   * Request attribute in which setPageForward stores a pending forward; when handleEvent finds one
   * after dispatch, it returns that forward and the page name chosen by the handler is ignored.
   */
  protected static final String PAGE_FORWARD_ATTR = "fwdRqd";
  /**
   * Same text as the "RESET_CACHE" session attribute that handleApply sets after a successful
   * apply and handleEvent consumes, which calls resetCache.
   */
  protected static final String RESET_CACHE = "RESET_CACHE";
  /**
   * Resolves to "oracle.sysman.db.net.NetController.loginReferer"; redirectIfNotLoggedIn stores
   * the URL of the request that needed a login under this session key.
   */
  protected static final String LOGIN_REFERER_ATTR = new StringBuffer().append((NetController.netControllerClass == null ? NetController.netControllerClass = loadClass("oracle.sysman.db.net.NetController") : NetController.netControllerClass).getName()).append(".loginReferer").toString();
  
  /**
   * Log4j category "eml.net", assigned in the static block at the end of the class; every debug
   * call checks isDebugEnabled first, so the message strings are built only when debugging is on.
   */
  private static final Category s_log;
  /**
   * A single help map shared by every NetController subclass through a static field; getHelpMap
   * creates it lazily and getDefaultHelpTopic looks topics up in it.
   */
  protected static Map m_sHelpMap;
  /**
   * When the request's "pageName" equals this path, onSubmitForm also runs isValidAddress on the
   * port, host and buffer fields.
   */
  protected static final String ADDRESS_PAGE = "/net/netService/addressPage";
  public static final String DELETE_ICON_DEST = "images/deleteicon_enabled.gif";
  /**
   * Page path compared against file names and "pageName" parameters in several places: help
   * topics, bean lookup, cache reset and the view-detail event.
   */
  protected static String VIEW_DETAIL_PAGE = "/net/viewDetail";
  protected static String ERROR_PAGE = "/net/errorPage";
  protected static String CONFIRMATION_PAGE = "/net/confirmation";
  /**
   * Session key, also used as its own name; onCancel sets it to "true" when leaving a login bean,
   * and redirectIfNotLoggedIn then treats the next credential check as failed once before
   * resetting it to "false".
   */
  protected static String LOGIN_AGAIN = "LOGIN_AGAIN";
  /**
   * This page and the two below are the only file names for which getHeader returns a non-empty
   * header.
   */
  private static final String NET_ADMIN_PAGE = "/net/netAdmin";
  private static final String CHANGE_CONFIG_LOC_PAGE = "/net/changeConfigLoc";
  private static final String NET_LOGIN_PAGE = "/net/login";

  /**
   * Sets the help topic on the request before PageHandler prepares the page, so the topic is in
   * place when the page renders.
   */
  protected PageForward prepareData(PageInfo page)
     throws IOException, ServletException
  {
    setHelpTopic(page);
    return super.prepareData(page);
  }

  /**
   * Resolution order: the built-in topics and the getHelpTopic hook through _getHelpTopic, then
   * the help map through getDefaultHelpTopic; the result, possibly null, is always passed to Help.
   */
  protected void setHelpTopic(PageInfo page)
  {
    String helpTopic = _getHelpTopic(page);
    if (helpTopic == null)
      helpTopic = getDefaultHelpTopic(page);
    Help.setHelpTopic(page.getServletRequest(), helpTopic);
  }

  protected String getViewHelpTopic(PageInfo page) {
    return null;
  }

  /**
   * Chooses a topic from the PageInfo file name, not from the "pageName" request parameter, so it
   * follows the page about to be shown.
   */
  private String _getHelpTopic(PageInfo page) {
    String helpTopic = null;
    // getSession(true) creates a session when the request has none; its return value is not used.
    page.getServletRequest().getSession(true);

    String pageName = page.getFileName();

    if (pageName != null) {
      if (pageName.equals(VIEW_DETAIL_PAGE)) {
        // For the view-detail page, a subclass may supply its own topic through getViewHelpTopic;
        // only a null result falls back to "net_cs_viewDetail".
        helpTopic = getViewHelpTopic(page);
        if (helpTopic == null) {
          helpTopic = "net_cs_viewDetail";
        }
      }

      // The three page paths differ, so at most one of these checks can set a topic for a given
      // file name.
      if (pageName.equals(ERROR_PAGE)) {
        helpTopic = "net_cs_errorPage";
      }
      if (pageName.equals(CONFIRMATION_PAGE))
      {
        helpTopic = "net_cs_confirmation";
      }
    }
    // The per-page subclass hook is consulted only when no built-in topic matched, so it cannot
    // override the view-detail, error or confirmation topics.
    if (helpTopic == null) {
      helpTopic = getHelpTopic(page);
    }

    return helpTopic;
  }
  /**
   * Get the help topic for the requested page.
   * This is intended for use by subclass implementation to allow them
   * to control the help topic on a per-page basis.
   * The default implementation returns null.
   * @param pageInfo The page information for this request.
   * @return The help topic for the requested page, or null to use the
   *         the default topic for this page.
   */
  protected String getHelpTopic(PageInfo pageInfo) {
    return null;
  }

  /**
   * Get the default help topic.
   * @param pageInfo The page Info.
   * @return The default help topic.
   */
  protected String getDefaultHelpTopic(PageInfo pageInfo) {
    String helpTopic = null;
    Map map = getHelpMap(pageInfo);
    // A null or empty map, or a null key from getDefaultHelpKey, yields null; with the base
    // implementations here, which return an empty map and a null key, no default topic is ever
    // found.
    if (null != map && 0 != map.size()) {
      String key = getDefaultHelpKey(pageInfo);
      if (key != null) {
        helpTopic = (String)map.get(key);
      }
    }
    return helpTopic;
  }

  /**
   * Get the help map.
   * @param pageInfo the page information.
   * @return Map the map of help topics.
   */
  protected Map getHelpMap(PageInfo pageInfo) {
    // The first call creates the shared map; a subclass can override getHelpMap to supply its own
    // topics instead of filling the static one.
    if (null == m_sHelpMap) {
      m_sHelpMap = new HashMap();
    }
    return m_sHelpMap;
  }

  /**
   * Get the default help key.
   * @param page: the page information.
   * @return String The default help key.
   */
  protected String getDefaultHelpKey(PageInfo page) {
    return null;
  }

  /**
   * Fallback for any event handleEvent does not recognise; returning null lets handleEvent take
   * getNewPage, and through it getDefaultPage, as the destination.
   */
  protected String onEvent(String event, PageInfo page)
      throws ServletException, IOException
  {
     return null;
  }

   /**
    * Removes the cached action result from the session when the request
    * came from the view detail page.
    *
    * @param po the page information.
    */
   protected void resetCache(PageInfo po)
   {
    // Keyed on the "pageName" request parameter, that is the page the form was posted from;
    // handleEvent calls this after a cancel and after a successful apply, so a stale actionResult
    // is dropped only when leaving the view-detail page.
    HttpServletRequest request = po.getServletRequest();
    HttpSession session = request.getSession();
    String pageDest = request.getParameter("pageName");
    if (pageDest != null && pageDest.equals(VIEW_DETAIL_PAGE))
    { session.removeAttribute("actionResult");}
    
   }

   /**
    * Under the Servlet API, setAttribute with a null value acts as removeAttribute; handleEvent
    * calls this at the start of create, edit and createLike so that no bean from an earlier
    * operation leaks into the new one.
    */
   protected void resetBean(PageInfo po )
   {
     HttpServletRequest servletRequest = po.getServletRequest();
     HttpSession session = servletRequest.getSession(true);
     session.setAttribute("defaultBean", null);
     session.setAttribute("objectBean", null);
     session.setAttribute("mainNetBean", null);
   }

   /**
    * The session's "mainNetBean" is the object onApply commits and onRevert reverts;
    * setRequestAttributes also exposes it to the page as a request attribute.
    */
   protected Object getMainBean(PageInfo po )
   {
     HttpServletRequest servletRequest = po.getServletRequest();
     HttpSession session = servletRequest.getSession(true);
     return session.getAttribute("mainNetBean");
   }

  /**
   * Get the bean associated with the JSP page.
   * @param page  the page information.
   * @return java.lang.Object
   */
   protected Object getBean( PageInfo page )
   {
     //get the JSP page name
     HttpServletRequest servletRequest = page.getServletRequest();
     // The lookup uses the page the form came from; setRequestAttributes and validateFileNameState
     // instead pass a target file name to the two-argument form.
     String pageName = servletRequest.getParameter("pageName");

     //return the bean associated with this JSP page.
     return getBean(page, pageName);
   }

  /**
   * The base class returns a bean only for the view-detail page (the session's actionResult) and
   * for the confirmation page (by delegation); subclasses override this for their own pages, and
   * validateFileNameState sends handleEvent to the error page whenever this returns null.
   */
  protected Object getBean(PageInfo page, String pageName) {
    if (pageName != null) {
    	
      if (pageName.equals(VIEW_DETAIL_PAGE))
      {
        HttpServletRequest servletRequest = page.getServletRequest();
        HttpSession session = servletRequest.getSession();
        ActionResult action = (ActionResult)session.getAttribute("actionResult");
        // The message bundle is resolved for the client's locale through NLSUtil; the NetMsg class
        // name is loaded once and cached in netMsgClass.
        ResourceBundle bundle = NLSUtil.getBundle((netMsgClass == null ? netMsgClass = loadClass("oracle.sysman.db.rsc.net.NetMsg") : netMsgClass).getName(), servletRequest);
        if (action!=null)
        {
          String ti = action.getHeader();
          // A header is filled in only when the result has none, so a header set by the code that
          // stored the result is kept.
          if (ti==null)
            action.setHeader(bundle.getString("VIEW_DETAILS_HDR"));
        }
        return action;
      }
      // For the confirmation page the lookup repeats with the request's "pageName", unless that
      // is also the confirmation page.
      if (pageName.equals(CONFIRMATION_PAGE) )
       {
         // Example: a lookup for "/net/confirmation" from a request whose "pageName" is
         // "/net/viewDetail" returns the session's actionResult; the equality check stops the
         // recursion when both are the confirmation page.
         String reqPageName = page.getServletRequest().getParameter("pageName");
         if (CONFIRMATION_PAGE.equals(reqPageName))
           return null;
         return getBean(page, reqPageName );                
       }
    }
    return null;
   }

   protected String getDefaultPage()
   {
     return null;
   }
  /**
   * Read the named property from the bean of the current page.
   *
   * @param page the page information.
   * @param sourceName the name of the bean property.
   * @return the property value, or null if the page has no bean.
   */
   protected Object getSourceObject(PageInfo page, String sourceName)
      throws IntrospectionException, InvocationTargetException, IllegalAccessException
   {
     // The current page's bean comes from the request's "pageName"; readBeanProperty then fetches
     // the property named by sourceName, such as a table data source named in the "source"
     // parameter.
     Object objBean = getBean(page);
     if (objBean == null)
       return null;
     return BeanUtils.readBeanProperty(objBean, sourceName);
   }

   protected void onSort(PageInfo page)
         throws ServletException, IOException
   {
      if(s_log.isDebugEnabled()) s_log.debug("NetController.onSort IN");
      HttpServletRequest servletRequest = page.getServletRequest();
      try
      {
         // Three request parameters drive the sort: "source" names the bean property holding the
         // data, "value" the column index and "state" the current sort mode; a missing or empty
         // source or value makes this a no-op.
         String sourceName = servletRequest.getParameter("source");
         if(s_log.isDebugEnabled()) s_log.debug("source="+sourceName);
         if (sourceName != null && !sourceName.equals(""))
         {
           Object sourceObject = getSourceObject(page, sourceName);
           if(s_log.isDebugEnabled()) s_log.debug("sourceObject="+sourceObject);
           if (sourceObject == null)
              return;
           if(sourceObject instanceof TwoDDataSource)
           {
              TwoDDataSource source = (TwoDDataSource)sourceObject;

              String valueStr = servletRequest.getParameter("value");
              if(s_log.isDebugEnabled()) s_log.debug("value="+valueStr);
              if (valueStr != null && !valueStr.equals(""))
              {
                // A non-numeric value throws NumberFormatException, which the catch below turns
                // into a ServletException.
                int value = Integer.parseInt(valueStr);
                String sMode = servletRequest.getParameter("state");
                if(s_log.isDebugEnabled()) s_log.debug("state="+sMode);
                // Trace: state "ascending" gives false; "descending", any other text or a missing
                // parameter gives true, and that flag is passed to sort.
                boolean state = (sMode == null || !sMode.equals("ascending"))?true:false;
                source.sort(value, state);
                if (source instanceof TableUIDataSource)
                {
                  TableUIDataSource dsource = (TableUIDataSource) source;
                  // After a sort the table goes back to its first row, unless the index reads -1,
                  // in which case it is left as it is.
                  int firstrow = dsource.getIndexOfFirstVisibleRow();
                  if (firstrow != -1) 
                    dsource.setIndexOfFirstVisibleRow(0);
                } 
              }
           }
         }
      }
      catch(Exception ex)
      {
         // Every failure, including introspection errors from getSourceObject and the
         // ClassCastException-free casts above, is rethrown as a ServletException that carries
         // only the exception's toString text.
         if(s_log.isDebugEnabled()) s_log.debug(ex);
         throw new ServletException(ex.toString());
      }
      if(s_log.isDebugEnabled()) s_log.debug("NetController.onSort OUT");
   }

   /**
    * Commits a NetworkObject bean through an IO handler for the session context's host; it returns
    * null when the bean is null, is not a NetworkObject, or commits without error, and returns an
    * error table with "titleText" and possibly "mainText" when an AdminObjectException is thrown.
    */
   protected Hashtable applyAdminObjectBean(PageInfo po, Object objBean)
   {
     HttpServletRequest request = po.getServletRequest();
     HttpSession session = request.getSession(true);
     String verbName = null;
     try
     {

         if(objBean == null)
           return null;

         if (!(objBean instanceof NetworkObject))
           return null;
         NetworkObject obj = (NetworkObject)objBean;
         // The verb is set before the context is read, so even a missing context produces the
         // create or apply error title rather than the generic one.
         if (obj.isCreating())
         {
           verbName = "create";
         }
         else verbName = "edit";
         WebConfigContext context = (WebConfigContext)session.getAttribute(CONTEXT_ATTR);
         if (context == null)
         {
           // A missing context is reported through the same AdminObjectException path as a failed
           // commit, so callers see one kind of error table.
           throw new AdminObjectException("Internal Error: Unable to complete requested operation");
         }
         Host host = context.getHost();
         WebIOHandler ioHandler = IOHandlerFactory.getWebIOHandler(host, po.getServletContext(), request);
         obj.commit(ioHandler);
     }
     catch(AdminObjectException ao)
     {
       Hashtable errors = new Hashtable();
       ResourceBundle bundle = NLSUtil.getBundle((netMsgClass == null ? netMsgClass = loadClass("oracle.sysman.db.rsc.net.NetMsg") : netMsgClass).getName(), request);
       // ERROR_TITLE is used only if the exception arises before verbName is set; otherwise the
       // title is CREATE_ERROR for a new object or APPLY_ERROR for an edit.
       if (verbName != null)
       {
         if (verbName.equals("create"))
           errors.put("titleText", bundle.getString("CREATE_ERROR"));
         else if (verbName.equals("edit"))
           errors.put("titleText",bundle.getString("APPLY_ERROR"));
       }
       else
       {
         errors.put("titleText", bundle.getString("ERROR_TITLE"));
       }
       // "mainText" is added only for a non-null message, since a Hashtable rejects null values;
       // handleValidationError supplies a default main text when it is absent.
       if (ao != null && ao.getMessage() != null)
       { 
         errors.put("mainText",ao.getMessage());
       }
       return errors;
     }
     return null;
   }

  /**
   * Commits the session's main bean and, on success, forwards to the URL stored in the session's
   * "netCreateOK" attribute with flags added; it returns the error table when the commit fails,
   * and otherwise null.
   */
  protected Hashtable onApply(PageInfo page)
      throws ServletException, IOException
  {
    String pageDest;
    HttpServletRequest servletRequest = page.getServletRequest();
    HttpSession session = servletRequest.getSession(true);
    Object objBean = getMainBean(page);
    Hashtable errors = null;
    String verbName = null;
    String objName = null;
    if(s_log.isDebugEnabled()) s_log.debug("NetController.onApply: bean="+objBean);
    if(objBean == null)
      return null;
    // The verb and object name are recorded only for an AdminObject, so for other beans no success
    // flags or name are appended to the forward URL.
    if (objBean instanceof AdminObject)
    {
      AdminObject obj = (AdminObject)objBean;
      objName = obj.getName();
      if(s_log.isDebugEnabled())
      {
        s_log.debug("++++ AdminObject.CurrentAttributes().name" + obj.getCurrentAttributes().name);
        s_log.debug("++++ AdminObject.OriginalAttributes().name" + obj.getOriginalAttributes().name);
      }
      if (obj.isCreating()) verbName = "create";
      else verbName = "edit";
    }

    errors = applyAdminObjectBean(page, objBean);

    // The session's "netCreateOK" attribute holds the base URL to go to after a successful create
    // or edit.
    pageDest = (String)session.getAttribute("netCreateOK");
    if(s_log.isDebugEnabled()) s_log.debug("CREATE_OK page in session = "+pageDest);
    if(pageDest != null)
    {
      // The attribute is removed even when the commit failed, so a retry after errors no longer
      // forwards to that URL.
      session.removeAttribute("netCreateOK");
      if (verbName != null)
      {
        if (verbName.equals("create"))
        {
          // Example: a base of "/x?event=list" and creating an object named "my svc" gives
          // "/x?event=list&netCreateOK=true&netOName=my+svc", since URLEncoder turns a space into
          // '+'.
          pageDest += "&netCreateOK=true";
        }
        else if (verbName.equals("edit"))
        {
          pageDest += "&netUpdateOK=true";
        }
        // the object name may contain special characters, so encode it for the URL
        pageDest += "&netOName=" + URLEncoder.encode(objName, "UTF-8");
      }
    }

    if(s_log.isDebugEnabled()) s_log.debug("remove CREATE_OK from the session and forward the page to the create_ok destination="+pageDest);
    // Errors take precedence: with a non-empty table, no forward is set and handleApply shows the
    // errors on the posted page.
    if (errors != null && !errors.isEmpty())
      return errors;
    if (pageDest != null)
      setPageForward(page, new PageForward(pageDest, true));
    return null;
  }

  /**
   * Only an AdminObject main bean is reverted; any other bean, or none, leaves the request
   * unchanged.
   */
  protected void onRevert(PageInfo page)
      throws ServletException, IOException
  {
    Object objBean = getMainBean(page);

    if(!(objBean instanceof AdminObject))
      return;

    AdminObject obj = (AdminObject)objBean;
    obj.revert();
  }


  /**
   * The overloads all end in the three-argument form: validation is on unless stated otherwise,
   * and the checkbox names default to null.
   */
  protected Hashtable onSubmitForm(PageInfo page, Vector checkBoxNames) {
    return onSubmitForm(page, true, checkBoxNames);
  }

  protected Hashtable onSubmitForm(PageInfo page, boolean validate) {
    return onSubmitForm(page, validate, null);
  }
  /**
   * Handle notification that the form has been submitted. This will cause the
   * object bean to be accessed and the property values extracted from the HttpServletRequest
   * and injected into the bean.
   * Validation will also be performed (hence the name), pushing error/field messages to the
   * webpage that requests this controller.
   *
   * @param page the page information.
   * @return a Hashtable representing the the error/field message/description list. Or null if successful
   */
 protected Hashtable onSubmitForm(PageInfo page)
  {
    return onSubmitForm(page, true, null);
  }

  /**
   * Binds request parameters into the page's bean, adds address checks and login-credential
   * binding, then, when validate is set, runs host-side and bean validation; it returns null when
   * the page has no bean and otherwise the error table, which is empty on success.
   */
  protected Hashtable onSubmitForm(PageInfo page, boolean validate, Vector chkNames ) {

    Object objBean = getBean(page);
    if (objBean == null)
    {
      // A null result means there was nothing to bind; callers such as handleValidationError and
      // handleApply treat it like an empty table.
      return null;
    }
	
	if ( s_log.isDebugEnabled() )
	{
		Enumeration enum_obj = page.getServletRequest().getParameterNames();
		while ( enum_obj.hasMoreElements() )
		{
			String pr_name = (String)enum_obj.nextElement();
			s_log.debug( "@@@@@@@ ONSUBMITFORM PARAMETER NAME::"+pr_name);
		}
	}
	
  if ( s_log.isDebugEnabled() )
	{
    if ( objBean instanceof Validation )
    {
      s_log.debug( "A Validation bean: "+objBean.getClass().getName() );  
    }      
    else
    {
      s_log.debug( "NOT a Validation bean: "+objBean.getClass().getName() );         
    }          
  }

    HttpServletRequest request = page.getServletRequest();
    Hashtable errors  = new Hashtable();
    // With checkbox names, BeanUtils receives the list of checkbox fields on the form; without it,
    // only the parameters present in the request are bound.
    if(null == chkNames)
    {
      BeanUtils.setPropertiesFromRequest(objBean, request, errors);
    }
    else
    {
      if ( (objBean instanceof Validation) &&
           s_log.isDebugEnabled() )
      {
          for ( int i=0; i < chkNames.size(); i ++ )
          {
            s_log.debug( "CheckboxName="+chkNames.elementAt(i) );
          }
      }
    BeanUtils.setPropertiesFromRequest(objBean, request, errors, chkNames );
    }

    // Update the host credentials bean of the login bean from the request as well.
    setAddtionalBeanPropertiesFromRequest(page,errors);

    // A missing "pageName" becomes the empty string so the comparison below cannot throw.
    String pageName = request.getParameter("pageName");
    if (pageName == null) pageName = "";
    if ( pageName.equals(ADDRESS_PAGE) )
    {
        if(s_log.isDebugEnabled()) s_log.debug("CHECKING VALID ADDR for pageName = " + pageName);
        isValidAddress(page, errors);
    }
    if(s_log.isDebugEnabled()) s_log.debug("errors.isEmpty()="+errors.isEmpty());
    // Binding and address errors end the call here, before any validation, so validation never
    // runs against partly bound values.
    if (errors != null && !errors.isEmpty())
    {
      return errors;
    }

	  // With validate false only the binding above happens; handleSubmitForm uses this to keep
	  // form input without reporting validation errors.
	  if (validate)
    {
	    if(objBean instanceof ValidateWebIO)
	    {
	      WebConfigContext context = null;
	      context = (WebConfigContext)request.getSession().getAttribute(CONTEXT_ATTR);

        String oraHome = null;
	      if (context != null)
        {
          oraHome = context.getOracleHome();
          Host host = context.getHost();
	  		  if (host != null)
	  		  {
            // The credentials stored on the host for the context's home are passed to the bean so
            // it can check its values against that host through the IO handler.
            String[] str = host.getCredentials(oraHome);

            WebIOHandler ioHandler = IOHandlerFactory.getWebIOHandler(host, page.getServletContext(), request);
            if (ioHandler != null)
            {
              ((ValidateWebIO)objBean).validateWebIOHandle(ioHandler, host, str, errors);
              // Host-side validation errors are returned without title texts;
              // handleValidationError adds the default ones later.
              if (errors != null && !errors.isEmpty())
	      	      {
	              	return errors;
	      	      }
            }
	  		  }
	      }
	    }

	    // Bean validation runs whether or not the ValidateWebIO branch above ran, for example when
	    // the session has no context, host or IO handler.
	    if(objBean instanceof Validation)
	    {
        if(s_log.isDebugEnabled()) s_log.debug("Validate bean");
	      ((Validation)objBean).validate(errors);

	      if(s_log.isDebugEnabled()) s_log.debug("After validation errors.isEmpty()="+errors.isEmpty());
	      if (errors != null && !errors.isEmpty())
	      {
		      ResourceBundle bundle = ResourceBundle.getBundle((netMsgClass == null ? netMsgClass = loadClass("oracle.sysman.db.rsc.net.NetMsg") : netMsgClass).getName(), NLSUtil.getClientLocale(request));
		      // The same table is placed in the request before the titles are added, so the page
		      // sees the titles as well.
		      request.setAttribute("errors", errors);
		      errors.put("titleText", bundle.getString("VALIDATION_ERROR"));
		      errors.put("mainText",bundle.getString("PLEASE_CORRECT_ERROR"));
	      }
      }
      else
      {
	      if(s_log.isDebugEnabled()) s_log.debug("Not Validating bean");
      }
	  }

	  // On success this is an empty Hashtable, not null, so callers test isEmpty.
	  return errors;
  }
  /**
   * Binds request parameters also into the host credentials bean of the session's "netLoginBean",
   * but only when that bean is a NetAdminLogin; binding errors are added to the caller's table.
   */
  public void setAddtionalBeanPropertiesFromRequest(PageInfo page, Hashtable errors)
  {
    HttpServletRequest request = page.getServletRequest();
    HttpSession session = request.getSession(true);
    LoginBean obj = (LoginBean)session.getAttribute("netLoginBean");
    if (obj == null || !(obj instanceof NetAdminLogin)) return;
    NetAdminLogin loginBean = (NetAdminLogin)obj;
    if (loginBean == null) return;
    OracleHomeCredsBean credsBean = loginBean.getHostCredsBean(page);
    if (credsBean != null)
    {
      BeanUtils.setPropertiesFromRequest(credsBean, request, errors);
    }
  }
  
  
  /** If Controller lives in a non-root folder use this method to 
    * return the default URL for the controller, otherwise if controller
    * lives in root folder return null.
    */
  public abstract String getDefaultControllerPath();
  
  /**
   * Resolves the subclass's getDefaultControllerPath against the servlet context; onCancel,
   * getBackURL, addCancelURL and setRequestAttributes all use this URL.
   */
  public String getDefaultControllerURL(HttpServletRequest request)
  {
  	  return getServletContextPath(request, getDefaultControllerPath());
  }
  
  /**
   * Builds the window title from the TITLE_WITH_USER pattern, filling in the connected database
   * user and the page header.
   */
  protected String getWindowTitleText(PageInfo pageInfo) {
    String title = null;

    try {
      HttpServletRequest request = pageInfo.getServletRequest();
      ResourceBundle bundle = NLSUtil.getBundle((sdkUIMsgClass == null ? sdkUIMsgClass = loadClass("oracle.sysman.emSDK.eml.SDKUIMsg") : sdkUIMsgClass).getName(), request);
      ConnectionService connService = (ConnectionService)ServiceUtil.getService(pageInfo.getServletContext(), (connectionServiceClass == null ? connectionServiceClass = loadClass("oracle.sysman.emSDK.svc.conn.ConnectionService") : connectionServiceClass).getName());
      OracleConnection con = connService.getConnection(request);
      MessageFormat msgFmt = new MessageFormat(bundle.getString("TITLE_WITH_USER"));
      // Argument 0 of the pattern is the connection's user name and argument 1 is the header from
      // getHeader.
      Object[] args = { con.getUserName(), getHeader(pageInfo) };
      title = msgFmt.format(args);
    } catch (SQLException e)  {
     if(s_log.isDebugEnabled()) s_log.debug("NetController:getWindowTitleText(pageInfo) - Error in getting Title");
    }
    
    return title;
  }

  /**
   * Maps the three admin, config-location and login file names to their bundle headers; any other
   * file name gets an empty header.
   */
  protected String getHeader(PageInfo pageInfo)
  {
    String header = null;
    ResourceBundle bundle = ResourceBundle.getBundle((netMsgClass == null ? netMsgClass = loadClass("oracle.sysman.db.rsc.net.NetMsg") : netMsgClass).getName(), NLSUtil.getClientLocale(pageInfo.getServletRequest()));
    String pageName = pageInfo.getFileName();

    if ( pageName.equals(NET_ADMIN_PAGE) ) 
    {
      header = bundle.getString("NET_SERVICE_ADMIN_HDR");      
    }
    else if ( pageName.equals(CHANGE_CONFIG_LOC_PAGE) ) 
    {
      header = bundle.getString("CONFIG_FILE_LOC");      
    }
    else if ( pageName.equals(NET_LOGIN_PAGE) ) 
    {
      header = bundle.getString("NET_LOGIN_TITLE");      
    }
    else 
      header = "";
      
    if(s_log.isDebugEnabled()) s_log.debug("jpegu:NetController: PageName: "+pageName +" , Header :"+header);
    return header;    
  }

  /**
   * Prepares the request attributes the page reads: the PDA logo on em2go, "defaultBean",
   * "mainNetBean", the login credentials and home, the controller URL on the bean or a
   * ControllerIdentifier, the message bundle and the window title.
   */
  protected void setRequestAttributes(PageInfo po )
  {
    HttpServletRequest servletRequest = po.getServletRequest();
    if(EMServletUtil.isEm2goApp(servletRequest)) {
    	servletRequest.setAttribute("oraclelogo",
    		servletRequest.getContextPath() + "/images/em2go/pdaOracle.gif");
    }

    String pageName = po.getFileName();

    // The bean is looked up by the target file name, so "defaultBean" belongs to the page being
    // shown, not the page that posted.
    Object objBean = getBean(po, pageName);

    if(s_log.isDebugEnabled()) s_log.debug("NetController:setRequestAttributes IN");
    //set the defaultBean
    if(objBean != null)
    {
      servletRequest.setAttribute("defaultBean", objBean);
    }
    if(s_log.isDebugEnabled()) s_log.debug("request.setAttribute for =defaultBean ="+objBean+"\"");

    Object mainBean = getMainBean(po);
    if (mainBean != null)
      servletRequest.setAttribute("mainNetBean", mainBean);

    String defURL = getDefaultControllerURL(servletRequest);
    HttpSession session = servletRequest.getSession(true);
    Object loginObj = session.getAttribute("netLoginBean");
    // Credentials and the "OHOME" attribute are set only when the session's login bean is a
    // NetAdminLogin; the home comes from the session's config context.
    if (loginObj != null && loginObj instanceof NetAdminLogin)
    {
      NetAdminLogin loginBean = (NetAdminLogin)loginObj;
      if (loginBean != null)
      {
        servletRequest.setAttribute("credsBean", loginBean.getHostCredsBean(po));
        WebConfigContext context = (WebConfigContext)session.getAttribute(CONTEXT_ATTR);
        servletRequest.setAttribute("OHOME",context.getOracleHome());
      }
    }

    if(s_log.isDebugEnabled()) s_log.debug("Setting def URL-->"+ defURL);
    // Example: context path "/em" and servlet path "/console" give the URL prefix "/em/console/".
    if (objBean instanceof NetworkObject)
    { 
        NetworkObject bn = (NetworkObject)objBean;
        bn.setDefaultControllerURL( defURL );
 
        StringBuffer urlPrefixBuffer = new StringBuffer();		
        urlPrefixBuffer.append(servletRequest.getContextPath());
        urlPrefixBuffer.append(servletRequest.getServletPath());
        urlPrefixBuffer.append("/");
        bn.setURLPrefix(urlPrefixBuffer.toString());
        if(s_log.isDebugEnabled()) s_log.debug("Setting URl prefix-->"+ bn.getURLPrefix());
    }
    else
    {
      // For beans that are not a NetworkObject, a ControllerIdentifier already in the request is
      // updated in place; otherwise a new one is created with the default URL, and either way it
      // is stored back.
      ControllerIdentifier controllerIDBean = (ControllerIdentifier)servletRequest.getAttribute("controllerIDBean");
      if (controllerIDBean != null)
      {
        if(s_log.isDebugEnabled()) s_log.debug("controllerIDObj present in request");
        controllerIDBean.setDefaultControllerURL(defURL);
      }
      else
      {
        if(s_log.isDebugEnabled()) s_log.debug("Creating controllerIDObj");
        controllerIDBean = new ControllerIdentifier(defURL);
      }
      servletRequest.setAttribute("controllerIDBean", controllerIDBean);
    }
    
    // Place the Default message bundle under "defaultMsgBundle" name
    servletRequest.setAttribute("defaultMsgBundle",
                                new BundleDataObject(NLSUtil.getBundle((netMsgClass == null ? netMsgClass = loadClass("oracle.sysman.db.rsc.net.NetMsg") : netMsgClass).getName(), servletRequest)));
    // Pages receive the bundle both wrapped as a BundleDataObject and by class name.
    servletRequest.setAttribute("defaultMsgBundleName", (netMsgClass == null ? netMsgClass = loadClass("oracle.sysman.db.rsc.net.NetMsg") : netMsgClass).getName());
    if(s_log.isDebugEnabled()) s_log.debug("jpegu:NetController: Title: "+getWindowTitleText(po));
    // The title is built again here, so with debugging on, the connection is asked for the user
    // name twice.
    servletRequest.setAttribute("TITLE", getWindowTitleText(po));
    if(s_log.isDebugEnabled()) s_log.debug("NetController:setRequestAttributes OUT");
  }

   /**
    * Reads the forward that a handler stored with setPageForward; null means no forward was
    * requested during this request.
    */
   protected PageForward getPageForward(PageInfo page)
   {
      return (PageForward)page.getServletRequest().getAttribute(PAGE_FORWARD_ATTR);
   }

   /**
    * The forward lives only in the request, so it affects only the handleEvent call that is under
    * way.
    */
   protected void setPageForward(PageInfo page, PageForward fwd)
   {
      page.getServletRequest().setAttribute(PAGE_FORWARD_ATTR, fwd);
   }

   //Return the name of the page to show when no other page was chosen.
   protected String getNewPage(PageInfo pageInfo)
   {
      return getDefaultPage();
   }

   /**
    * Binds the posted form into the bean before sorting so that edits on the page are kept; the
    * result of onSubmitForm is not used, so its errors do not stop the sort.
    */
   protected String handleSort(PageInfo page)
      throws ServletException, IOException
   {
      if(s_log.isDebugEnabled()) s_log.debug("NetController.handleSort IN");
      onSubmitForm(page);
      onSort(page);
      if(s_log.isDebugEnabled()) s_log.debug("NetController.handleSort OUT");
      HttpServletRequest request = page.getServletRequest();

      // The session's "mode" value is copied into the request so that the redisplayed page keeps
      // its mode.
      request.setAttribute("mode", request.getSession().getAttribute("mode"));

      return request.getParameter("pageName");
   }

  /**
   * Handle notification of a user clicking an apply button.
   *
   * @param page the page information.
   * @return a String representing the path to the next page to be called, relative
   *         to the web root path of the application.
   */
  protected String handleApply(PageInfo page)
      throws ServletException, IOException
  {
    if (s_log.isDebugEnabled()) s_log.debug("NetController.handleApply");

    // The bean is committed only when binding and validation left no errors; otherwise the form
    // errors are what handleValidationError reports.
    Hashtable errors = onSubmitForm(page);
    if(errors == null || errors.isEmpty())
    {
      errors = onApply(page);
    }
    // handleValidationError returns the posted page only when there are errors; null means
    // success, and handleEvent then uses any forward set by onApply or falls back to getNewPage.
    String pageName = handleValidationError(page, errors);
    if (pageName == null)
    {
    
      // On success the cancel destination pushed when entering this page is discarded, so a later
      // cancel goes to the entry below it.
      popCancelURL(page);
    }
    HttpSession session = page.getServletRequest().getSession();

    // The session flag is set only on success; handleEvent consumes it right after this call and
    // then calls resetCache.
    if ( (errors == null) || (errors.isEmpty()) )
    {
      session.setAttribute("RESET_CACHE","1");
    }
    else
    {
      session.removeAttribute("RESET_CACHE");
    }

    page.getServletRequest().setAttribute("mode", session.getAttribute("mode"));

    return (pageName);
  }

   /**
    * Returns the posted page when the table has errors, after storing them as the request's
    * "errors" and filling in the default title and main text; for a null or empty table it returns
    * null.
    */
   protected String handleValidationError(PageInfo page, Hashtable errors)
   {
     String pageName = null;
     HttpServletRequest request = page.getServletRequest();
     request.getSession();

     if(errors != null && !errors.isEmpty())
     {
        request.setAttribute("errors", errors);
        ResourceBundle bundle = NLSUtil.getBundle((netMsgClass == null ? netMsgClass = loadClass("oracle.sysman.db.rsc.net.NetMsg") : netMsgClass).getName(), request);
        // Only missing texts are added, so the specific title and message from
        // applyAdminObjectBean or validation are kept.
        if (errors != null && errors.get("titleText") == null)
          errors.put("titleText", bundle.getString("VALIDATION_ERROR"));
        if (errors != null && errors.get("mainText") == null)
          errors.put("mainText",bundle.getString("PLEASE_CORRECT_ERROR"));
        // Retrieve page name from the HttpServletRequest.
        pageName = request.getParameter("pageName");
        if(s_log.isDebugEnabled()) s_log.debug("page in request = "+pageName);
     }
     if(s_log.isDebugEnabled()) s_log.debug("handleValidationError: return page = "+pageName);
     return(pageName);
   }

   protected String handleSubmitForm(PageInfo page)
      throws ServletException, IOException
   {
     return handleSubmitForm(page, true);
   }
   
   /**
    * Without validation the form is only bound and null is returned, so the caller moves on to the
    * default page.
    */
   protected String handleSubmitForm(PageInfo page, boolean validate)
      throws ServletException, IOException
   {
      if(s_log.isDebugEnabled()) s_log.debug("NetController.handleSubmitForm");
      if (!validate)
      {
        onSubmitForm(page, false);
        return null;
      }
      Hashtable errors = onSubmitForm(page);
      return handleValidationError(page, errors);
	}

   /**
    * After reverting, the same page is shown again, as named by the request's "pageName".
    */
   protected String handleRevert(PageInfo page)
         throws ServletException, IOException
   {
      onRevert(page);
      return page.getServletRequest().getParameter("pageName");
   }

   /**
    * Main entry for an event request: reads "event", stores a chosen host, checks the session,
    * runs the delete and reset handlers, then the second dispatch; a pending page forward wins
    * over the page name, and any page whose bean cannot be found becomes the error page.
    */
   protected PageForward handleEvent(PageInfo page)
      throws ServletException, IOException
   {
      if(s_log.isDebugEnabled()) s_log.debug("NetController.in handleEvent");
      HttpServletRequest servletRequest = page.getServletRequest();
      String pageDest = null;
      HttpSession session = servletRequest.getSession();
      String event = servletRequest.getParameter("event");
		

      // In the em2go application the event is read through Em2goUtil instead of the plain request
      // parameter.
      if(EMServletUtil.isEm2goApp(servletRequest)) {
      	event = Em2goUtil.getParameterFromRequest(servletRequest, "event");
      }
      
      // A missing event becomes the empty string, which matches no branch and so ends in onEvent.
      if( event == null ) 
        event="";

      if(s_log.isDebugEnabled())
      {
         if(s_log.isDebugEnabled()) s_log.debug("PageInfo-->getFileName = ["+page.getFileName()+"]");
         if(s_log.isDebugEnabled()) s_log.debug("PageInfo-->getPath = ["+page.getPath()+"]");
         if(s_log.isDebugEnabled()) s_log.debug("## "+getClass().getName()+": event=\""+event+"\"");

         Enumeration enum_obj;

         enum_obj = servletRequest.getAttributeNames();
         while ( enum_obj.hasMoreElements() )
         {
           String pr_name = (String)enum_obj.nextElement();
         }

         s_log.debug("Check Request Parameters ");
         enum_obj = servletRequest.getParameterNames();
         while ( enum_obj.hasMoreElements() )
         {
           String pr_name = (String)enum_obj.nextElement();
         }
      }
      /* Save selected host in session attribute */
      if (event.equals("admin"))
      {
        // The "admin" event stores the chosen host name in the session; getHost then sees the
        // changed name and builds a new Host.
        String selHost = servletRequest.getParameter("host");
        if (selHost != null)
        {
          if (s_log.isDebugEnabled()) s_log.debug("hostTargetName = "+ selHost);
          session.setAttribute("host", selHost);
        }
        else
        {
          if (s_log.isDebugEnabled()) s_log.error("NO HOST: PAGE ERROR\n\n");
        }
      }
      // The session check runs after the host has been stored, so a newly chosen host counts; when
      // no Host can be found or built, the user is sent to the session-timeout page.
      if (!validateSessionState(page))
        return new PageForward(getServletContextPath(servletRequest, "net/sessionTimeout"), true);

      // Only doDelete and delete can set a destination in this first step; a non-null result skips
      // the second dispatch below.
      if (event.equals("doDelete"))
      {
        pageDest = onDoDelete(page);
      }
      else if (event.equals("delete"))
      {
        pageDest = onDelete(page);
      }
      else if (event.equals("create") || event.equals("edit") || event.equals("createLike") || event.equals("delete")) {
      	// clear all temporary beans stored in session before starting.
      	resetBean(page);
      }
      // Second dispatch; a null result from any handler leaves the choice to the forward check and
      // getNewPage.
      if (pageDest == null)
      {
        if (event.equals("cancel"))
        {
          pageDest = onCancel(page);
          resetCache(page);
        }
        else if (event.equals("sort"))
        {
          pageDest = handleSort(page);
        }
        else if (event.equals("goto"))
        {
          pageDest = handleGoto(page);
        }
        else if (event.equals("apply"))
        {
          pageDest = handleApply(page);
          // The flag set by handleApply on success is consumed here, so resetCache runs only once
          // per successful apply.
          Object obj = session.getAttribute("RESET_CACHE");
          if(obj != null)
          {
            session.removeAttribute("RESET_CACHE");
            resetCache(page);
          }
        }
        else if (event.equals("viewDetail"))
        {
          pageDest = getViewDetailPage(page);
        }
        else
        {
          pageDest = onEvent(event, page);
        }
      }
      if(s_log.isDebugEnabled()) s_log.debug("## 1. newPage = "+pageDest);
      if(s_log.isDebugEnabled()) s_log.debug("ParameterNames.PAGE_NAME = "+servletRequest.getParameter("pageName"));
      // A forward stored by a handler, such as onCancel or onApply, is returned at once, and the
      // flash messages are moved to the session first.
      PageForward pageFwd = getPageForward(page);
      if (pageFwd != null)
      {
        if(s_log.isDebugEnabled()) s_log.debug("pageFwd.getPath = "+pageFwd.getPath());
        handlePrePageForward(page);
        return pageFwd;
      }
      // With no page and no forward, the subclass's getNewPage, by default getDefaultPage, picks
      // the destination.
      if(pageDest == null)
      {
         pageDest = getNewPage(page);
      }
       if(s_log.isDebugEnabled()) s_log.debug("## 2. newPage = "+pageDest);
      // The error page is never checked, so falling back to it cannot loop; any other page must
      // have a bean, and a forward set during that check is honoured instead.
      if (!ERROR_PAGE.equals(pageDest))
      {
        if (!validateFileNameState(pageDest, page))
        {
          // check if I got a page forward
          pageFwd = getPageForward(page);
          if (pageFwd != null)
          {
            if(s_log.isDebugEnabled()) s_log.debug("pageFwd.getPath = "+pageFwd.getPath());
            handlePrePageForward(page);
            return pageFwd;
          }
          pageDest = ERROR_PAGE;
        }
      }
      // From here on the file name is the page about to render, which setRequestAttributes uses
      // for its bean lookup.
      page.setFileName(pageDest);
      setRequestAttributes(page);
      restoreErrorMsgs(page);
      return null;
   }

  /**
   * Copies the request's "messageType" and "errors" into the session, since they would otherwise
   * be lost with the request when it forwards; restoreErrorMsgs moves them back on the request
   * that renders the next page.
   */
  private void handlePrePageForward(PageInfo page)
  {
    HttpServletRequest request = page.getServletRequest();
    HttpSession session =  page.getServletRequest().getSession();
    Object obj = request.getAttribute("messageType");
    Object errObj = request.getAttribute("errors");
    if (obj != null)
      session.setAttribute("messageType", obj);
    if (errObj != null)
      session.setAttribute("errors", errObj);
  }

  /**
   * Session messages fill in only what the current request lacks, so messages set during this
   * request take precedence; both session copies are then removed, so each message is shown once.
   */
  private void restoreErrorMsgs(PageInfo page)
  {
    HttpServletRequest request = page.getServletRequest();
    HttpSession session =  page.getServletRequest().getSession();
    Object s_obj = session.getAttribute("messageType");
    Object obj = request.getAttribute("messageType");
    Object s_errObj = session.getAttribute("errors");
    Object errObj = request.getAttribute("errors");

    if (obj == null && s_obj != null)
      request.setAttribute("messageType", s_obj);
    if (errObj == null && s_errObj != null)
      request.setAttribute("errors", s_errObj);
    session.removeAttribute("messageType");
    session.removeAttribute("errors");
  }

  /**
   * A page counts as valid only when getBean returns a bean for it; with the base getBean, only
   * the view-detail page with a stored actionResult, or the confirmation page reached from such a
   * page, passes.
   */
  protected boolean validateFileNameState(String newPage, PageInfo page)
  {
    if (newPage == null)
      return false;
    return (getBean(page, newPage) != null);
  }

  /**
   * The view-detail page is returned only when an actionResult is in the session; a cancel
   * destination is then pushed first so that a cancel leads back to the default controller URL.
   */
  protected String getViewDetailPage(PageInfo page)
         throws ServletException, IOException
  {
    HttpServletRequest request = page.getServletRequest();
    HttpSession session = request.getSession();
    ActionResult action = (ActionResult)session.getAttribute("actionResult");
    String pageDest = null;
    if (action != null)
    {
      addCancelURL(page, null);
      pageDest = VIEW_DETAIL_PAGE;
    }
    return pageDest;
  }

  /**
   * True when getHost yields a Host; a ContextException is turned into an error message on the
   * request and counts as false, and so does a null Host.
   */
  protected boolean validateSessionState(PageInfo page)
  {
    Host oHost = null;
    try
    {
      oHost = getHost(page);
    }
    catch(ContextException ce)
    {
      HttpServletRequest request = page.getServletRequest();
      setErrorMessage(request, ResourceBundle.getBundle((netMsgClass == null ? netMsgClass = loadClass("oracle.sysman.db.rsc.net.NetMsg") : netMsgClass).getName(), NLSUtil.getClientLocale(request)).getString("ERROR_TITLE"), ce.getMessage());
    }
    return oHost != null;
  }

  /**
   * Builds the default controller URL with attrList added as parameters by URLUtil, then pushes it
   * as a cancel destination.
   */
  protected final void addCancelURL(PageInfo page, HashMap attrList)
  {
    String destination = URLUtil.getURL(getDefaultControllerURL(page.getServletRequest()), attrList);
    addCancelDestination(page, destination);
  }

  /**
   * Cancel destinations form a per-session stack under "netCancelURL": each page entered pushes
   * one, and onCancel or a successful apply pops one; a missing attribute, or one that is not a
   * Stack, is replaced by a new empty stack.
   */
  protected final void addCancelDestination(PageInfo page, String destination)
  {
    if(s_log.isDebugEnabled()) s_log.debug("NetController.addCancelDestination--cancel Destination="+destination);
    HttpSession session = page.getServletRequest().getSession(true);
    Object obj = session.getAttribute("netCancelURL");
    Stack inst = null;
    if (obj != null && (obj instanceof Stack))
    {
      inst = (Stack)obj;
    }
    if (inst == null)
    {
      if(s_log.isDebugEnabled())
        s_log.debug("Create new cancelURL Object");
      inst = new Stack();
      session.setAttribute("netCancelURL", inst);
    }
    inst.push(destination);
  }

  /**
   * Returns null when no stack exists or it is empty; onCancel then goes to the default controller
   * URL.
   */
  protected final String popCancelURL(PageInfo page)
  {
    HttpSession session = page.getServletRequest().getSession(true);
    String val = null;
    Stack inst = (Stack)session.getAttribute("netCancelURL");
    if (inst != null && !inst.empty())
    {
      val = (String) inst.pop();
    }
    if(s_log.isDebugEnabled()) s_log.debug("NetController.popCancelURL--cancel URL="+val);
    return val;
  }

  /**
   * Pops the latest cancel destination and forwards to it, or to the default controller URL when
   * the stack is empty; it always returns null, so handleEvent takes the forward.
   */
  protected String onCancel(PageInfo page)
   {
     HttpSession session = page.getServletRequest().getSession(true);
     String cancelURL = popCancelURL(page);

     // Leaving a login bean by cancel sets LOGIN_AGAIN, so the next redirectIfNotLoggedIn call
     // asks for credentials again even if the stored ones still work.
     if ( getBean(page) instanceof NetAdminLogin )
       session.setAttribute(LOGIN_AGAIN,"true");

     if (cancelURL == null)
     {
       if(s_log.isDebugEnabled()) s_log.debug("NetController.onCancel page forward to efault controller URL ="+this);
       setPageForward(page, new PageForward(getDefaultControllerURL(page.getServletRequest()), true));
       return null;
     }
     setPageForward(page, new PageForward(cancelURL, true));
     if(s_log.isDebugEnabled()) s_log.debug("NetController.onCancel page forward to cancel url="+cancelURL);
     return null;
   }

  /**
   * Get the Host for the host name stored in the session, creating and
   * caching a new Host object when needed.
   *
   * @param page the page information.
   */
  protected Host getHost(PageInfo page )
      throws ContextException
  {
    // Obtain host from the session for most actions.
    if(s_log.isDebugEnabled()) s_log.debug("NetController.Host: IN");

     HttpSession session = page.getServletRequest().getSession(true);
     Host oHost = (Host)session.getAttribute(HOST_ATTR);
     String host = (String)session.getAttribute("host");
     // These two session values are passed to the four-argument Host constructor only when the
     // "HandleRepLsnrDn" attribute is present.
     String repLsnrDnOH = (String)session.getAttribute("HandleRepLsnrDnOH");
     String repLsnrDnTA = (String)session.getAttribute("HandleRepLsnrDnTA");

     // Create a new Host if none is cached or the host name has changed.
     if (oHost == null || !oHost.getHostName().equals(host))
     {
        if (s_log.isDebugEnabled() )
          s_log.debug("NetController.Host: CREATING Host: ["+host+"]");

        // Example: a cached Host named "a" and a session host name "b" build a new Host for "b";
        // with no session host name at all, the config context's Host is used instead.
        if (host != null)
        {
          if (session.getAttribute("HandleRepLsnrDn") != null)
            oHost = new Host(page, host, repLsnrDnOH ,repLsnrDnTA);
          else
            oHost = new Host(page, host);
        } else
        {
          // With no host name and no context, oHost stays null and nothing is cached, which
          // validateSessionState reports as an expired session.
          WebConfigContext context = (WebConfigContext)session.getAttribute(CONTEXT_ATTR);
          if (context != null)
            oHost = context.getHost();
        }
        // The name is written back from the Host itself, so after a fallback to the context's
        // host, the "host" attribute matches the cached Host.
        if (oHost != null)
        {
          session.setAttribute(HOST_ATTR, oHost);
          session.setAttribute("host", oHost.getHostName());
        }
     }

     if(s_log.isDebugEnabled()) s_log.debug("NetController.Host: netobject = "+ oHost);
     if(s_log.isDebugEnabled()) s_log.debug("NetController.Host: OUT");

     return oHost;
  }


  /** 
    * Resolve the path to a JSP against the servlet context.
    * @param request HttpServletRequest generated for this session
    * @param jspName Absolute or Relative path to a JSP reference
    */
  public static String getServletContextPath(HttpServletRequest request, String jspName) {
    // Delegates to ServletUtil so that all controllers resolve relative and absolute page paths
    // the same way.
    return ServletUtil.getServletContextPath(request, jspName);
  }

  /**
   * Get the path to the root of this controller.
   * Subclasses may override this if they know they will always be at the
   * root of the application or if they want to define a different path.
   * @param request  The servlet request.
   * @return The path.
   */
  public String getRootPath(HttpServletRequest request)
  {
     // By default this is the web application's context path; subclasses may override it.
     return request.getContextPath();
  }

  /**
   * Checks if the user has logged in. If not logged in, forward to login page.
   * The "cancelUrl" should be fowarded to after the user logs in successfully
   * @param page  the page information.
   * @param cancelUrl  the url to forward to after redirection to login page
   */
  protected PageForward redirectIfNotLoggedIn(PageInfo page,String cancelUrl)
           throws ServletException, IOException
  {
    // Returns null when there is no config context or the stored credentials pass; otherwise it
    // prepares a login bean, records the current URL and cancelUrl, and returns a forward to the
    // login page.
    PageForward pageFwd = null;
    HttpServletRequest request = page.getServletRequest();
    HttpSession session = request.getSession(true);
    WebConfigContext context = (WebConfigContext)session.getAttribute(CONTEXT_ATTR);
    if (context != null)
    {
      WebIOHandler ioHandler = IOHandlerFactory.getWebIOHandler(context.getHost(), page.getServletContext(), request);
      if (s_log.isDebugEnabled()) s_log.debug("In redirectIfNotLoggedIn: checking credentials");
      // failed starts as true, so an exception during verification counts as failed credentials.
      boolean failed = true;
      try
      {
        failed = !context.verifyExistingCredentials(ioHandler); 

        String LoginAgain = (String)session.getAttribute(LOGIN_AGAIN);
        if (s_log.isDebugEnabled())
          s_log.debug("@@@@@ LOGIN_AGAIN "+LoginAgain);

        if ( LoginAgain == null )
          LoginAgain = "false";
        // A pending LOGIN_AGAIN of "true" forces a login even when the stored credentials passed.
        if ( ( LoginAgain.equals( "true") ) && (!failed) ) 
          failed = true;  
      }
      catch(Exception e)
      {
         if(s_log.isDebugEnabled()) s_log.debug(e.getMessage());
      }

      // The flag is cleared on every check, so a forced login happens at most once per cancel.
      session.setAttribute(LOGIN_AGAIN,"false");
      if (failed)
      {
        if (s_log.isDebugEnabled()) s_log.debug("credentials failed--> redirecting to login page");
        // The URL of the current request is stored as the login referer before going to the login
        // page.
        session.setAttribute(LOGIN_REFERER_ATTR, getCurrentUrl(page));
        NetAdminLogin netLoginBean = null;
        try {
	        netLoginBean = new NetAdminLogin();
                if (!EMServletUtil.isEm2goApp(request))
		{
		  // Preferred credentials for the host and home are loaded, except in the em2go
		  // application.
		  netLoginBean.initPrefCreds(page, getHost(page).getHostName(), "host", context.getOracleHome());
		}
                if(s_log.isDebugEnabled())
	          s_log.debug("Created Login Bean : " + netLoginBean);
        }
        catch (ContextException ctxtexc) {
        }
        netLoginBean.setLocale(NLSUtil.getClientLocale(request));
        ResourceBundle bundle = ResourceBundle.getBundle((netMsgClass == null ? netMsgClass = loadClass("oracle.sysman.db.rsc.net.NetMsg") : netMsgClass).getName(), NLSUtil.getClientLocale(request));
        netLoginBean.setContextType(bundle.getString("HOST_CONTEXT"));

        netLoginBean.setContextValue(context.getHost().getHostName());

        session.setAttribute("netLoginBean", netLoginBean);
        // cancelUrl is pushed so that cancelling the login page returns to it.
        addCancelDestination(page, cancelUrl);
        // The em2go application gets its own login page; both paths are resolved against the
        // servlet context.
        pageFwd = new PageForward(getServletContextPath(request, EMServletUtil.isEm2goApp(request)?"net/em2go/login":"net/login"), true);
      }
      else
      {
        if (s_log.isDebugEnabled()) s_log.debug("credentials PASSED");
      }
    }
    return pageFwd;
  }

  /**
   * Handles pressing the NetAdmin button.
   * Sets up the config context for the host, Oracle home and config location,
   * marks the context as changed when any of them differ, checks the credentials
   * and loads the configuration when the context has changed.
   * @param host The host to administer.
   */
  public PageForward onNetAdmin(PageInfo page, Host host, String selOracleHome, String configLocation, Hashtable errors, String cancelURL, int configType)
             throws ServletException, IOException
  {
    PageForward pageFwd = null;
    WebConfigContext context = null;
    HttpServletRequest request = page.getServletRequest();
    HttpSession session = request.getSession(true);
    boolean reload = false;

    // A new context is made only when none exists or the host name differs; otherwise the existing
    // context is reused and updated below.
    context = (WebConfigContext)session.getAttribute(CONTEXT_ATTR);
    // If we arent talking to the same host, create new context
    if (context == null || !context.getHost().getHostName().equals(host.getHostName()))
    {
      context = ContextFactory.getWebConfigContext(host);
      session.setAttribute(CONTEXT_ATTR, context);
      session.setAttribute(HOST_ATTR, host);
      session.setAttribute("host", host.getHostName());
      reload = true;
    }
    if (s_log.isDebugEnabled()) s_log.debug("context=["+context+"]    selOracleHome=["+selOracleHome+"]");
    if (s_log.isDebugEnabled()) s_log.debug("context=["+context+"]    configLocation=["+configLocation+"]");

    // If Oracle home has changed, point context at new Oracle home.
    String ohome = context.getOracleHome();
    // A null home in the context always counts as a change, so the first visit marks the context
    // as changed.
    if(ohome == null || !ohome.equals(selOracleHome))
    {
      reload = true;
      context.setOracleHome(selOracleHome);
    }

    // If config Location has changed, point context at new config Location.
    String cfgLocation = context.getTNSAdmin();
    // The TNS admin location is compared the same way; a change points the context at the new
    // location.
    if(cfgLocation == null || !cfgLocation.equals(configLocation))
    {
      // Same host, but change in cfg file location, reload
      reload = true;
      context.setTNSAdmin(configLocation);
    }

    // If config Type has changed, reload
    if (context.getConfigType() != configType)
    {
      // A different config type only marks a reload; the context's config type is not changed
      // here.
      reload = true;
    }
    if (reload)
    {
      // The change is recorded in the session rather than in the local reload flag, so a later
      // request can still load the configuration if this one stops at the login redirect.
      session.setAttribute("isContextChanged", new Boolean(true));
    }

    WebIOHandler ioHandler = IOHandlerFactory.getWebIOHandler(context.getHost(), page.getServletContext(), request);
    // Default credentials are loaded before the login check, so redirectIfNotLoggedIn verifies
    // them.
    context.loadDefaultCredentials(ioHandler);
    // When a login is needed, the forward is returned at once and the configuration is not loaded.
    pageFwd = redirectIfNotLoggedIn(page,cancelURL);
    if (pageFwd != null)
      return pageFwd;
    // Configuration is loaded only when the caller's error table is still empty.
    if (errors.isEmpty())
    {
      try
      {

        Boolean ctxtChanged = (Boolean)session.getAttribute("isContextChanged");

        // only load the configuration when the context has been marked as changed
        if(ctxtChanged != null && ctxtChanged.booleanValue())
	{
          if (s_log.isDebugEnabled()) s_log.debug("Config settings changed= " + reload + "  Loading config files from remote host\n");
          // loadContext loads the config files through the IO handler; a return of 5 is reported
          // as the NOT_SUPP_CONFIG message, filled with the config type's name, the home and the
          // TNS admin location.
          if (context.loadContext(ioHandler, configType) == 5)
          {
            ResourceBundle bundle = NLSUtil.getBundle((netMsgClass == null ? netMsgClass = loadClass("oracle.sysman.db.rsc.net.NetMsg") : netMsgClass).getName(), request);
            errors.put("mainText", new MessageFormat(bundle.getString("NOT_SUPP_CONFIG")).format(new Object[] { OracleHomesTableUI.mapConfigOperationTypeToNameID(configType), context.getOracleHome(), context.getTNSAdmin()}));
          }
        }
      }
      catch(ContextException ce)
      {
        // A context failure is added to the caller's table as "mainText"; the caller decides how
        // to show it.
        errors.put("mainText", ce.getMessage());
      }
    }
    return pageFwd;
  }

  /**
   * Handle the doDelete event. Subclasses override this; the default
   * implementation returns null.
   * @param page the PageInfo object
   * @return the page to show next, or null
   */
  protected String onDoDelete(PageInfo page)
     throws ServletException, IOException
  {
    return null;
  }

  /**
   * Builds the SURE_DELETE text from "netOType" and the object name; example: "netSName" "hr" and
   * "netOName" "emp" give the name "hr.emp", while an empty or missing "netSName" leaves "emp".
   */
  protected String getDeleteMsg(PageInfo page)
  {
    HttpServletRequest request = page.getServletRequest();
    String objType = request.getParameter("netOType");
    String objName = request.getParameter("netOName");
    String sName = request.getParameter("netSName");
    if ( (sName != null) && (!sName.equals("")) )
      objName = sName + "." + objName;
    ResourceBundle bundle = NLSUtil.getBundle((netMsgClass == null ? netMsgClass = loadClass("oracle.sysman.db.rsc.net.NetMsg") : netMsgClass).getName(), request);
    return new MessageFormat(bundle.getString("SURE_DELETE")).format(new Object[] { objType, objName });
  }

  /**
   * Puts the confirmation title and text in the request's "msgTable", with the decoded delete URL
   * and the back URL, and shows the confirmation page; the actual delete arrives later as a
   * doDelete event.
   */
  protected String onDelete(PageInfo page)
        throws ServletException, IOException
  {
    String msg = getDeleteMsg(page);
    if (msg != null)
    {
      HttpServletRequest request = page.getServletRequest();
      // move message to the confirmation page
      Hashtable messages = new Hashtable();
      ResourceBundle bundle = NLSUtil.getBundle((netMsgClass == null ? netMsgClass = loadClass("oracle.sysman.db.rsc.net.NetMsg") : netMsgClass).getName(), request);
      messages.put("titleText", bundle.getString("CONFIRMATION"));
      messages.put("msgText", msg);
      request.setAttribute("msgTable", messages);
      // getDeleteURL is empty in the base class; subclasses supply the URL that the confirmation
      // page's delete action uses.
      request.setAttribute("netDeleteURL",URLUtil.decode(getDeleteURL(page)));
      request.setAttribute("netBackURL",getBackURL(page));
      return CONFIRMATION_PAGE; 
    }
  return null;
  }
  /**
   * By default, "back" from the confirmation page returns to the default controller URL.
   */
  protected String getBackURL(PageInfo page)
  {
    return getDefaultControllerURL(page.getServletRequest());
  }
  
  protected String getDeleteURL(PageInfo page)
  {
    return "";
  }

  /**
   * setInfoMessage: set info message for display on next page.
   * @param request  the servlet request
   * @param sTitle   message title
   * @param sMsg     message text
   */
  public static void setInfoMessage(HttpServletRequest request, String sTitle, String sMsg)
  {
    // Stored as request attributes, the message reaches the next page directly, or through the
    // session when handleEvent forwards.
    setMessage(request, "info", sTitle, sMsg);
  }
  
  /**
   * setInfoMessage: set info message with standard title
   * @param request  the servlet request
   * @param sMsg     message text
   */
  public static void setInfoMessage(HttpServletRequest request, String sMsg)
  {
    // The title comes from INFO_TITLE in the client's locale.
    ResourceBundle bundle = ResourceBundle.getBundle((netMsgClass == null ? netMsgClass = loadClass("oracle.sysman.db.rsc.net.NetMsg") : netMsgClass).getName(), NLSUtil.getClientLocale(request));
    setMessage(request, "info", bundle.getString("INFO_TITLE"), sMsg);
  }

  /**
   * setErrorMessage: set error message for display on next page.
   * @param request  the servlet request
   * @param sTitle   message title
   * @param htMsg     message Table
   */
  public static void setErrorMessage(HttpServletRequest request, String sTitle, Hashtable htMsg)
  {
    setMessage(request, "error", sTitle, htMsg);
  }

  /**
   * setErrorMessage: set error message for display on next page.
   * @param request  the servlet request
   * @param sTitle   message title
   * @param sMsg     message text
   */
  public static void setErrorMessage(HttpServletRequest request, String sTitle, String sMsg)
  {
    setMessage(request, "error", sTitle, sMsg);
  }

 /**
   * setErrorMessage: set error message with standard title for display on next page.
   * @param request  the servlet request
   * @param sMsg     message text
   */
  public static void setErrorMessage(HttpServletRequest request, String sMsg)
  {
    ResourceBundle bundle = ResourceBundle.getBundle((netMsgClass == null ? netMsgClass = loadClass("oracle.sysman.db.rsc.net.NetMsg") : netMsgClass).getName(), NLSUtil.getClientLocale(request));
    // The title comes from ERROR_TITLE in the client's locale.
    setMessage(request, "error", bundle.getString("ERROR_TITLE"), sMsg);
  }

 /**
   * setErrorMessage: set error message with standard title for display on next page.
   * @param request  the servlet request
   * @param errs     message table
   */
  public static void setErrorMessage(HttpServletRequest request, Hashtable errs)
  {
    ResourceBundle bundle = ResourceBundle.getBundle((netMsgClass == null ? netMsgClass = loadClass("oracle.sysman.db.rsc.net.NetMsg") : netMsgClass).getName(), NLSUtil.getClientLocale(request));
    setMessage(request, "error", bundle.getString("ERROR_TITLE"), errs);
  }
  
  /**
   * setMessage: set message for display on next page.
   * @param request  the servlet request
   * @param msgType  message type (error, info)
   * @param sTitle   message title
   * @param htMsg    message table
   */
  public static void setMessage(HttpServletRequest request, String msgType, String sTitle, Hashtable htMsg)
  {
    // The caller's table is changed in place: any existing "titleText" is replaced, and the table
    // itself becomes the request's "errors" attribute.
    htMsg.put("titleText", sTitle);
    request.setAttribute("messageType", msgType);
    request.setAttribute("errors", htMsg);
  }


  /**
   * setMessage: set message for display on next page.
   * @param request  the servlet request
   * @param msgType  message type (error, info)
   * @param sTitle   message title
   * @param sMsg     message text
   */
  public static void setMessage(HttpServletRequest request, String msgType, String sTitle, String sMsg)
  {
    Hashtable details = new Hashtable();
    // A null message becomes the empty string, since a Hashtable rejects null values.
    details.put("mainText", (sMsg != null) ? sMsg : "");
    setMessage(request, msgType, sTitle, details);
  }

  /**
   * The selected row of table tnm is read from the "tnm:selected" parameter, or from the session
   * when the parameter is absent, and is remembered in the session; it returns -1 when neither
   * holds a value.
   */
  protected int getSelectedIndex (PageInfo page, String tnm)
  {
    HttpServletRequest request = page.getServletRequest();
    HttpSession session = request.getSession();
    String selectedStr = request.getParameter(tnm+":selected");
    if (selectedStr == null) 
      selectedStr = (String)session.getAttribute(tnm+":selected");
    if(s_log.isDebugEnabled()) s_log.debug("selected iD for table="+tnm+" = "+selectedStr);
    int ind = -1;
    if (selectedStr != null) 
    {
      session.setAttribute(tnm+":selected", selectedStr);
      // Integer.decode also reads hex and octal forms: "12" gives 12, "0x1F" gives 31 and "010"
      // gives 8; text it cannot parse throws NumberFormatException.
      ind = Integer.decode(selectedStr).intValue();
      if(s_log.isDebugEnabled()) s_log.debug("ind = "+ind);
    }
    return ind;
  }

  /**
   * Handle the goto event, either for the navigation bar or for a table.
   *
   * @param page the page information.
   * @return the page to show next.
   */
   protected String handleGoto(PageInfo page)
      throws ServletException, IOException
   {

      // Binds the form, then either moves through the navigation train (source "netNav") or pages
      // a table through onGoto; any failure becomes a ServletException.
      HttpServletRequest request = page.getServletRequest();
      onSubmitForm(page);
      try
      {
        String sourceName = request.getParameter("source");
        if(s_log.isDebugEnabled()) s_log.debug("in NetController.handleGoto source="+sourceName);
        if (sourceName != null && !sourceName.equals(""))
        {
	  // For the navigation train the form is bound again and its errors are kept, so that moving
	  // forward can be blocked.
	  if ( sourceName.equals("netNav"))
	  {	
	    Hashtable errors = onSubmitForm(page);
	    String pgName = request.getParameter("pageName");   
 	    // The page's bean must be a NetNavObject; any other bean throws ClassCastException, which
 	    // the outer catch turns into a ServletException.
 	    NetNavObject nno = (NetNavObject)getBean(page); 
            String newNavValStr = request.getParameter("value");
            int newNavVal;
            try
            {
              newNavVal = Integer.parseInt(newNavValStr);
            }
            catch (Exception e)
	    {
	      // A missing or non-numeric "value" leaves the user on the posted page.
	      return pgName;
	    }
 	    String []ptpgs = nno.getPages();
 	    int lastNavVal = getCurrentNavValue(ptpgs,pgName);
	    // Example: with pages {"/a","/b","/c"} and "/b" current (position 2), value 3 while the
	    // form has errors stays on "/b"; value 1 goes back to "/a" despite the errors.
	    if ( newNavVal > lastNavVal && ( errors != null ) && ( !errors.isEmpty() ) )
	    {
	      request.setAttribute("errors", errors);
	      nno.setNavValue(lastNavVal);
	      return pgName;	 
            }
            // actually goto value
            nno.setNavValue(newNavVal);
            // Navigation values are 1-based, so value 3 shows the page at index 2.
            return ptpgs[newNavVal-1];
          }
          // Any other source is treated as a table and moved by onGoto.
          onGoto(page);
        }
      }
      catch(Exception ex)
      {
         if(s_log.isDebugEnabled()) s_log.debug(ex);
         throw new ServletException(ex.toString());
      }
      // Table paging, and a missing source, redisplay the posted page.
      return request.getParameter("pageName");
   }

   /**
    * Move the first visible row of the source table to the requested value.
    */
    protected void onGoto(PageInfo page)
         throws ServletException, IOException
    {
      // The "value" parameter is a 1-based row number; the named source must be a
      // TableUIDataSource, otherwise nothing changes.
      HttpServletRequest request = page.getServletRequest();
      try
      {
         String sourceName = request.getParameter("source");
         if(s_log.isDebugEnabled()) s_log.debug("in NetController.onGoto source="+sourceName);
         if (sourceName == null || sourceName.equals(""))
				     {
					   return;
				     }
        Object sourceObject = getSourceObject(page, sourceName);
        if(s_log.isDebugEnabled()) s_log.debug("in NetController.onGoto sourceObject="+sourceObject);
        if (sourceObject == null)
			  {
			    return;
			  }
        if( sourceObject instanceof TableUIDataSource)
        {
          TableUIDataSource source = (TableUIDataSource)sourceObject;
          String valueStr = request.getParameter("value");

          if (valueStr == null || valueStr.equals(""))
            return;
          int value = Integer.parseInt(valueStr);
          // Example: value "11" makes row index 10 the first visible row.
          source.setIndexOfFirstVisibleRow(value-1);
        }

      }
      catch(Exception ex)
      {
        if(s_log.isDebugEnabled()) s_log.debug(ex);
        throw new ServletException(ex.toString());
      }
    }

  /**
   * Returns the 1-based position of pgName in the navigation pages, or -1 when it is not found.
   */
  private int getCurrentNavValue(String []pmpgs, String pgName)
  {
    for (int i=0 ; i < pmpgs.length; i++)
    {
      if (pgName.equals(pmpgs[i]))
        return i+1;
    }

    // page not found in the navigation pages
    return -1;
  }

   /**
    * Rebuilds the request URL with its query string; example: URI "/em/console/net" without a
    * query string and event "admin" gives "/em/console/net?event=admin".
    */
   protected final String getCurrentUrl(PageInfo page)
   {
     HttpServletRequest request = page.getServletRequest();
     String currentURL = request.getRequestURI();
     String queryString = request.getQueryString();
     if(s_log.isDebugEnabled()) s_log.debug("currentUrl="+currentURL);
     if(s_log.isDebugEnabled()) s_log.debug("queryString=" + queryString);
     if (queryString == null)
     {
       // Fall back to the event parameter
       queryString = new StringBuffer().append("event=").append(request.getParameter("event")).toString();
     }
     String url = new StringBuffer().append(currentURL).append("?").append(queryString).toString();
     if(s_log.isDebugEnabled())  s_log.debug("Final currentUrl=" + url);
     return url;
   }

   /**
    * Example: context path "/em" and image "images/x.gif" give "/em/images/x.gif"; the image name
    * should not start with a slash.
    */
   protected String getImagePath(PageInfo page,String imageName)
   {
	HttpServletRequest servletRequest = page.getServletRequest();
	StringBuffer pagePath  = new StringBuffer();
        pagePath.append(servletRequest.getContextPath());
	pagePath.append("/");
        pagePath.append(imageName);
   	return pagePath.toString(); 
   }
   /**
    * Resolves a page path the same way as getServletContextPath.
    */
   public String  getPageDest ( HttpServletRequest request, String pageDest )
   {
    return getServletContextPath( request, pageDest);
   }

   /**
    * Example: context path "/em" gives "/em/images/deleteicon_enabled.gif".
    */
   public String  getDeleteIconDest(HttpServletRequest request)
   {

       StringBuffer deleteiconPathBuffer = new StringBuffer();		
       deleteiconPathBuffer.append(request.getContextPath());
       deleteiconPathBuffer.append("/");
       deleteiconPathBuffer.append(DELETE_ICON_DEST);
       return deleteiconPathBuffer.toString();  
   }
   /**
    * Checks the address form's port, host and buffer fields; missing or blank fields are skipped,
    * and each invalid one adds its own field key and message to errors.
    */
   protected void isValidAddress(PageInfo page,Hashtable errors)
   {
     HttpServletRequest  request = page.getServletRequest();
     String port    = request.getParameter("port");
     String host    = request.getParameter("host");
     String sendBuf = request.getParameter("sendBuf");
     String recvBuf = request.getParameter("recvBuf");
     // Unlike the other bundle lookups, this one uses the request's own locale rather than
     // NLSUtil's client locale.
     ResourceBundle bundle = ResourceBundle.getBundle((serviceMsgClass == null ? serviceMsgClass = loadClass("oracle.sysman.db.rsc.net.srvc.ServiceMsg") : serviceMsgClass).getName(), request.getLocale());       
     if ( (port != null) && (port.trim().length() > 0) && (!NetUtil.isValidNumber(port)) )
     {
       errors.put("PORT_FIELD",bundle.getString("INVALID_PORT"));
     }
     if ( (host != null) && (host.trim().length() > 0) && (!NetUtil.isValidName(host)) )
     {
       errors.put("HOST_FIELD",bundle.getString("INVALID_HOST"));
     }
     if ( (sendBuf != null) && (sendBuf.trim().length() > 0) && (!NetUtil.isValidNumber(sendBuf)) )
     {
       errors.put("TOTAL_SEND_BUF_FIELD",bundle.getString("INVALID_SEND_BUFFER"));
     }
     if ( (recvBuf != null) && (recvBuf.trim().length() > 0) && (!NetUtil.isValidNumber(recvBuf)) )
     {
       errors.put("TOTAL_RECV_BUF_FIELD",bundle.getString("INVALID_RECV_BUFFER"));
     }
   }
   /**
    * A missing class turns into NoClassDefFoundError, so a lookup of one of the named classes
    * fails as an error rather than a checked exception.
    */
   static Class loadClass(String str)
   {
     try{
       return Class.forName(str);
       } catch (ClassNotFoundException ce) {
       NoClassDefFoundError ne = new NoClassDefFoundError(ce.getMessage());
       throw ne;
     }
   }

  /**
   * These cached Class fields have no initializer, so the values stored in them while the
   * constants near the top of the class initialize are kept.
   */
  static Class baseWebConfigContextClass;
  static Class hostClass;
  static Class netControllerClass;
  static Class netMsgClass;
  static Class sdkUIMsgClass;
  static Class connectionServiceClass;
  static Class serviceMsgClass;

  /**
   * Runs after the field initializers above, so s_log is null while those constants are built;
   * none of them logs.
   */
  static 
  {
    s_log = Category.getInstance("eml.net");
    
    m_sHelpMap = null;
  }
}
