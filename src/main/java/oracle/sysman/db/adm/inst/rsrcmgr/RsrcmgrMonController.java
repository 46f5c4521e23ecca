/*
 * Drives the resource monitor pages of a database instance. It dispatches request events to
 * handlers, keeps a RsrcmonBean and its RsrcmonMonitorBean cached between requests, and picks the
 * next page or a forward URL. Most handlers first run onSubmitForm, which copies request
 * parameters into the beans and validates them; on errors they put them in the request attribute
 * "errors" and stay on the page named by the pageName parameter. resetBean drops both cached
 * beans, so the next getRsrcmonBean call builds and initializes a new one. Statistics captured by
 * a reset are cached and fed back to the monitor bean while the general page is shown.
 */
package oracle.sysman.db.adm.inst.rsrcmgr;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.db.adm.AdminObjectInfoException;
import oracle.sysman.db.adm.DBController;
import oracle.sysman.db.adm.DBObjectLinkFactory;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.emSDK.admObj.AdminObject;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.AdminObjectFactory;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.adm.DBObject;
import oracle.sysman.emo.adm.Validation;
import oracle.sysman.emo.adm.instance.rsrcmon.RsrcmonBean;
import oracle.sysman.emo.adm.instance.rsrcmon.RsrcmonMonitorBean;

public class RsrcmgrMonController extends DBController
{
 /**
  * Resolved during class initialization through loadClass, which also fills rsrcmonBeanClass as a
  * side effect of the conditional.
  */
 public static final String RSRCMON_CLASS = ((RsrcmgrMonController.rsrcmonBeanClass != null) ? 
                                  RsrcmgrMonController.rsrcmonBeanClass : (RsrcmgrMonController.rsrcmonBeanClass = 
                                    loadClass("oracle.sysman.emo.adm.instance.rsrcmon.RsrcmonBean")) ).getName();
                                                                                     
  private static final String GENERAL_TAB = "generalTab";
  /**
   * Declared without an initializer on purpose: static initializers run in textual order, so an
   * explicit "= null" here would wipe the value already stored while RSRCMON_CLASS was computed
   * above.
   */
  static Class rsrcmonBeanClass;
  /**
   * Lazily filled cache of the resource monitor message bundle class, shared by
   * setRequestAttributes and getRsrcmonString.
   */
  static Class rsrcMonitorMsgClass;
  static Class dbObjectMsgClass;

  protected String getDefaultPage()
  {
    return "/database/instance/rsrcmon/rsrcmonGeneral";
  }

  protected String getHelpTopic(PageInfo info)
  {
    return "oemdba_consens_resource_monitors_page";
  }

  /**
   * Known events are dispatched regardless of page. Any other event is routed to onGeneralEvent
   * only when no pageName parameter is present; with a pageName it falls through and null is
   * returned.
   */
  protected String onEvent(String event, PageInfo info)
    throws ServletException, IOException
  {
    HttpServletRequest request = info.getServletRequest();

    HttpSession session = request.getSession(true);

    String pageName = request.getParameter("pageName");
    String retVal = null;
	// The result is unused, but the call makes sure the bean exists in the cache (and that
	// cancelURL is captured when it is first built) before any handler runs.
	RsrcmonBean bean = (RsrcmonBean)getRsrcmonBean(info);
    if (null == event)
    {
      resetBean(info);
    }
    else if (event.equals("activate"))
    {
      retVal = handleActivate(info);
    }
    else if (event.equals("showElapsed"))
    {
      retVal = handleShowElapsed(info);
    }
    else if (event.equals("reset"))
    {
      retVal = handleReset(info);
    }
    else if (event.equals("edit"))
    {
      retVal = handleEdit(info);
    }
    else if (pageName == null)
    {
      resetBean(info);
      retVal = onGeneralEvent(event,info);
    }

    return retVal;

  }

  /**
   * Returns an error table keyed by field names or by titleText and mainText; an empty table means
   * the submit may proceed.
   */
  protected Hashtable onSubmitForm(PageInfo info)
  {
    RsrcmonBean bean = (RsrcmonBean)getRsrcmonBean(info);
    
    RsrcmonMonitorBean mbean = bean.getRsrcmonMonitorBean();
    HttpServletRequest request = info.getServletRequest();

	String event = request.getParameter("event");
	String pageName = request.getParameter("pageName");
    Hashtable retVal = new Hashtable();

	// Only the general page binds request parameters to both beans; other pages use the base
	// controller's binding.
	if ( pageName != null && pageName.equals(getDefaultPage()))
	{
       BeanUtils.setPropertiesFromRequest(bean,request,retVal);
       BeanUtils.setPropertiesFromRequest(mbean,request,retVal);
	}
	else
	   retVal = super.onSubmitForm(info);
       
	// Binding errors end processing early, so the edit and full validation checks below never run
	// on partly populated beans.
	if ( null != retVal && !retVal.isEmpty() )
	   return retVal;
	   
	if ( event.equals("edit") )
      bean.validateEdit(retVal);
    
    validateBean(bean,info,retVal);
    return retVal;

  }

  /**
   * The boolean result is not used by onSubmitForm; what matters to callers is that, on failure,
   * the titleText and mainText entries are added to the same errors table that the field errors
   * went into.
   */
  private boolean validateBean(Validation bean, PageInfo info, Hashtable errors)
  {  
    boolean isValid = true;
	String event = info.getServletRequest().getParameter("event");

    if ( bean instanceof Validation)
    {
      bean.validate(errors);
      if ((errors != null) && !errors.isEmpty())
      {
        errors.put("titleText",getString("VALIDATION_ERROR",info));
        errors.put("mainText",getString("CORRECT_ERROR",info));
        isValid = false;
      }
    }
    return isValid;
  }
  /**
   * Submits the form and moves to toTab only when there are no errors; otherwise it stays on the
   * current page and publishes the errors.
   */
  private String handleTab(String toTab,PageInfo info)
  {
    HttpServletRequest request = info.getServletRequest();
    String pageName = request.getParameter("pageName");

    Hashtable errors;
    errors = onSubmitForm(info);

    if (null != errors && !errors.isEmpty())
    {
      request.setAttribute("errors",errors);
      toTab = pageName;
    }

    return toTab;
  }

  /**
   * The general page binds to the monitor bean; with no pageName, or on any other page, the main
   * RsrcmonBean is used.
   */
  protected Object getBean(PageInfo info)
  {
    HttpServletRequest request = info.getServletRequest();
    String pageName = request.getParameter("pageName");
    Object bean = null;

    if (null == pageName)
      bean = getRsrcmonBean(info);
	else
	{
       String event = request.getParameter("event");
       if (pageName.equals(getDefaultPage()))
          bean = getRsrcmonMonitorBean(info);
       else
          bean = getRsrcmonBean(info);
	}
    return bean;
  }

  /**
   * Builds the bean only when the cache holds none. It then re-caches the result on every call,
   * including a null when creation failed with a swallowed AdminObjectException.
   */
  protected Object getRsrcmonBean(PageInfo info)
  {
    HttpServletRequest request = info.getServletRequest();
    HttpSession session = request.getSession(true);

    RsrcmonBean bean =
      (RsrcmonBean)getCachedObject(info,"rsrcmonBean");

    if (null == bean)
    {
      AdminObject ao = null;
      try
      {
        ao = AdminObjectFactory.getObjectForCreate(RSRCMON_CLASS);
        // A DBObject needs the EM connection and locale set before initialize(), so this order
        // must be kept.
        if (ao instanceof DBObject)
        {
          DBObject dbObj = (DBObject)ao;
          dbObj.setEMConnection(getEMConnection(info));
          dbObj.setLocale(NLSUtil.getClientLocale(request));
          dbObj.initialize();
        }
      }
      catch (AdminObjectException e) {}
      bean = (RsrcmonBean)ao;

      // cancelURL is captured only when a new bean is built; getLocalURL stores null for a URL
      // that points to another host.
      setCachedObject(info,"cancelURL",
                      getLocalURL(request,request.getParameter("cancelURL")));

      if (null != NLSUtil.getClientLocale(request) && null != bean)
        bean.setLocale(NLSUtil.getClientLocale(request));

    }
    setCachedObject(info,"rsrcmonBean",bean);
    return bean;
  }

  /**
   * Falls back to the monitor bean owned by the main bean when none is cached, and caches whatever
   * it found, null included.
   */
  private RsrcmonMonitorBean getRsrcmonMonitorBean(PageInfo info)
  {
    HttpServletRequest request = info.getServletRequest();
    HttpSession session = request.getSession(true);

    RsrcmonMonitorBean mbean = (RsrcmonMonitorBean)getCachedObject(info,"rsrcmonMonitorBean");

    if (null == mbean)
    {
      RsrcmonBean bean = (RsrcmonBean)getRsrcmonBean(info);
      if(null != bean)
		mbean = bean.getRsrcmonMonitorBean();
    }
	setCachedObject(info,"rsrcmonMonitorBean",mbean);

	String pageName = request.getParameter("pageName");
    // On the general page, statistics saved by onReset are handed back so they serve as the
    // previous values. On any other page the saved statistics and reset time are dropped from the
    // session.
    if ( pageName != null && pageName.equals(getDefaultPage()))
    {
	   // Set Stats
	   if ( null != mbean )
       {
		  Vector stats = (Vector)getCachedObject(info,"rsrcPlanStatistics");
		  if ( null != stats )
		  {
			Timestamp timestamp = (Timestamp)getCachedObject(info,"rsrcPlanResetTime");
		    mbean.setPreviousPlanStatistics(stats,timestamp);
		  }
	   }
    }
	else
    {
      session.removeAttribute("rsrcPlanStatistics");
      session.removeAttribute("rsrcPlanResetTime");
    }

    return mbean;
  }

   /**
    * Submits the form. With errors it stays on the current page; with the value parameter
    * "general" it goes to the general page; any other value returns null.
    */
   protected String handleGoto(PageInfo info)
    throws ServletException, IOException
  {
    HttpServletRequest request = info.getServletRequest();
    String source = request.getParameter("source");
    request.setAttribute("rsrcmonMonitorBean",getRsrcmonMonitorBean(info));
    String retVal = null;

    Hashtable errors;
    errors = onSubmitForm(info);

    if (null != errors && !errors.isEmpty())
    {
      request.setAttribute("errors",errors);
      retVal = request.getParameter("pageName");
    }
    else if (request.getParameter("value").equals("general"))
      retVal =  "/database/instance/rsrcmon/rsrcmonGeneral";

    return retVal;

  }

  /**
   * Exposes the main bean under two attribute names and the monitor bean, along with the message
   * bundles the pages need.
   */
  protected void setRequestAttributes(PageInfo info)
  {
    super.setRequestAttributes(info);
    HttpServletRequest request = info.getServletRequest();
    HttpSession session = request.getSession(true);

    RsrcmonBean bean = (RsrcmonBean)getRsrcmonBean(info);
    request.setAttribute("rsrcmonBean",bean);
    request.setAttribute("mainEmoBean",bean);
    request.setAttribute("rsrcmonMonitorBean",getRsrcmonMonitorBean(info));

	// Message Bundles
	request.setAttribute("rsrcMonitorBundle",
      new BundleDataObject(NLSUtil.getBundle(((RsrcmgrMonController.rsrcMonitorMsgClass != null) ? 
                                   RsrcmgrMonController.rsrcMonitorMsgClass : (RsrcmgrMonController.rsrcMonitorMsgClass = loadClass("oracle.sysman.db.rsc.inst.RsrcMonitorMsg"))   ).getName(),request)    ));

	// This attribute holds the bundle class name as a String, while uixDBObjectBundle below wraps
	// the loaded bundle itself.
	request.setAttribute("DBObjectBundle",((RsrcmgrMonController.dbObjectMsgClass != null) ? RsrcmgrMonController.dbObjectMsgClass : (RsrcmgrMonController.dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg")) ).getName());

	request.setAttribute("uixDBObjectBundle",new BundleDataObject(NLSUtil.getBundle(((RsrcmgrMonController.dbObjectMsgClass != null) ? RsrcmgrMonController.dbObjectMsgClass : (RsrcmgrMonController.dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg")) ).getName(),request)));

    setRefreshAttributes(info);
  }

  /**
   * The refreshChoice parameter is honoured only when the event is showElapsed or absent;
   * otherwise the defaults are published. For example, event=showElapsed with refreshChoice=30000
   * gives autoSelected true, while event=reset gives "100000000" and false.
   */
  private void setRefreshAttributes(PageInfo info)
  {
    HttpServletRequest request = info.getServletRequest();
    String event = request.getParameter("event");
    HttpSession session = request.getSession(true);
    boolean autoSelected = false;
    String refreshChoice = "100000000";
    String param = request.getParameter("refreshChoice");
    boolean isShowElapsed = true;

    if ( null != event &&
        !event.equals("showElapsed") )
      isShowElapsed = false;

    if ( isShowElapsed && null != param )
    {
      // Any value other than the default string counts as an automatic refresh choice.
      autoSelected = !param.equals("100000000");
      refreshChoice = param;
    }

    request.setAttribute("refreshChoice",refreshChoice);
    request.setAttribute("autoSelected",new Boolean(autoSelected));
  }
  /**
   * Returns null on success, or an error table with titleText and mainText when the commit throws.
   */
  protected Hashtable onApply(PageInfo info)
    throws ServletException, IOException
  {

    Hashtable retVal   = null;
    try
    {
      HttpServletRequest request = info.getServletRequest();
      HttpSession session = request.getSession(true);
      RsrcmonBean bean   = (RsrcmonBean)getRsrcmonBean(info);

      // The mode is read before commit() so the outcome reflects whether this apply created the
      // object.
      String mode = "edit";
      if (bean.isCreating())
        mode = "create";
      request.setAttribute("mode",mode);

      bean.commit();

      if (mode.equals("create"))
      {
    	String cancelURL = (String)getCachedObject(info,"cancelURL");
        // After a successful create the browser is sent back to the cached cancelURL, with
        // createOK=true appended as an extra query parameter.
        setPageForward(info,
          new PageForward(cancelURL  +  '&' + "createOK"
                + '=' + true, true));
      }

    }
    catch (AdminObjectInfoException e)
    {
        retVal = catchAdminObjectInfoException(e,info);
    }
    catch (AdminObjectException e)
    {
      retVal = new Hashtable();
      retVal.put("titleText",getString("SQL_ERROR",info));
      retVal.put("mainText",e.getMessage());
    }
    return retVal;
  }

  /**
   * Reads the errors and info attributes left by the base handling. Either one keeps the user on
   * the current page; a null return otherwise.
   */
  protected String handleApply(PageInfo info)
   throws ServletException, IOException
 {
   	super.handleApply(info);
    HttpServletRequest request = info.getServletRequest();
   	HttpSession session = request.getSession(true);
    
	String retVal = null;
	Hashtable errors = (Hashtable)request.getAttribute("errors");
	if (null != errors && !errors.isEmpty())
	{
       String titleText = (String)errors.get("titleText");
       // Only SQL errors are kept in the cache as sqlError, so the message survives to the next
       // render; other errors are shown just once.
       if ( titleText.equals(getString("SQL_ERROR",info)) )
	      setCachedObject(info,"sqlError",errors.get("mainText"));
       retVal = request.getParameter("pageName");
	}
	else
      setCachedObject(info,"sqlError",null);

	// Activate
    errors = (Hashtable)request.getAttribute("info");
	// A non-empty info table, as set by handleEdit or handleActivate, also keeps the current page.
	if (null != errors && !errors.isEmpty())
	{
	   retVal = request.getParameter("pageName");
	}

    return retVal;

 }

  /**
   * Clears any stored SQL error and forwards to the cancel URL captured when the bean was first
   * built; returning null leaves navigation to that forward.
   */
  protected String onCancel(PageInfo info)
  {
    HttpServletRequest request = info.getServletRequest();
    HttpSession session = request.getSession(true);
    setCachedObject(info, "sqlError",null);
    String cancelURL = (String)getCachedObject(info,"cancelURL");
    setPageForward(info,
      new PageForward(cancelURL, true));
    return null;
  }

  protected void onRevert(PageInfo info)
    throws ServletException, IOException
  {
    RsrcmonBean bean = (RsrcmonBean)getRsrcmonBean(info);
    bean.revert();
  }

  private String handleSelectButton(PageInfo info)
  {
    Hashtable errors = onSubmitForm(info);
    return getDefaultPage();
  }

  private String handleAdd(PageInfo info)
    throws ServletException, IOException
  {
    Hashtable errors = onSubmitForm(info);
	HttpServletRequest request = info.getServletRequest();
    String retVal = request.getParameter("pageName");

    if(errors != null && !errors.isEmpty())
    {
      request.setAttribute("errors", errors);
    }
    else
      retVal = onAddEvent(info);

    return retVal;

  }

  private String onAddEvent(PageInfo info) 
  {
    HttpServletRequest request = info.getServletRequest();
		  
    return getDefaultPage();
  }
  protected String handleRevert(PageInfo info)
    throws ServletException, IOException
  {

	super.handleRevert(info);
    HttpServletRequest request = info.getServletRequest();
    HttpSession session = request.getSession(true);
	
	String retVal = request.getParameter("pageName");
    // Clears sqlError directly on the session rather than through setCachedObject.
    session.setAttribute("sqlError",null);
	return retVal;
  }

  /**
   * Builds the breadcrumb path: the target links first, then the resource monitors entry, copied
   * into an array in that order.
   */
  public Link[] getNavigatorPath(PageInfo pInfo)
  {
    RsrcmonBean bean = (RsrcmonBean)getRsrcmonBean(pInfo);
    Vector elems = new Vector();
	
	// Navigation links
	DBObjectLinkFactory.addTargetLinks(pInfo,elems);
    DBObjectLinkFactory.addRsrcmonLink(pInfo,elems,getString("RESOURCE_MONITORS",pInfo));

	Link[] links = new Link[elems.size()];
    elems.copyInto(links);

    return links;
  }

  /**
   * Clearing both entries matters: getRsrcmonMonitorBean would otherwise keep returning a monitor
   * bean tied to the old main bean.
   */
  protected void resetBean(PageInfo info)
    {
      super.resetBean(info);
      HttpSession session = info.getServletRequest().getSession(true);
      setCachedObject(info,"rsrcmonBean",null);
      setCachedObject(info,"rsrcmonMonitorBean",null);
    }

  //////////////////////////////////////////////////////////////////////////////
  //                             Private Methods
  //////////////////////////////////////////////////////////////////////////////

   private String handleEdit(PageInfo info)
    throws ServletException, IOException
  {
    Hashtable errors = onSubmitForm(info);
	HttpServletRequest request = info.getServletRequest();
    String retVal = request.getParameter("pageName");
	String originParam = request.getParameter("originParam");

    if(errors != null && !errors.isEmpty())
    {
      request.setAttribute("errors", errors);
    }
	else if ( null != originParam &&
	          originParam.equals("fromRsrcMonitorsGroupEdit") )
	{
      errors  = new Hashtable();
      errors.put("titleText",getString("INFORMATION",info));
	  errors.put("mainText",getRsrcmonString("OTHER_GROUPS_EDIT_MSG",info));
      request.setAttribute("info", errors);
	}
    else
      retVal = onEdit(info);

    return retVal;

  }

  /**
   * Returns null without forwarding when there is no monitor bean or no active plan. Otherwise it
   * forwards to the resource plan editor for the active plan and returns that URL.
   */
  private String onEdit(PageInfo info) 
  {
	String retVal = null;
    HttpServletRequest request = info.getServletRequest();

	RsrcmonMonitorBean mbean = getRsrcmonMonitorBean(info);
	if ( null == mbean )
       return retVal;

    String activePlan = mbean.getActivePlan();
	if ( null == activePlan )
	   return retVal;
	   	   	
	String url = resolveURLPrefix(info, "/database/instance/rsrcpln");
	HashMap params = new HashMap();
	params.put("otype","RESOURCE_PLAN");
	params.put("oname",activePlan);
	params.put("event","edit");
	params.put("originParam","fromRsrcMonitors");
	
	// The target and type request parameters are carried over, so the plan page opens on the same
	// database target.
	String urlStr = ParamUtil.appendParams(URLUtil.getURL(url, params), "target,type", request);
	PageForward fwd = new PageForward(urlStr, true);
	setPageForward(info, fwd);

	// The active plan is recorded as selected only after the forward is set up.
	mbean.setSelectedPlan(activePlan);

	return urlStr;
  }

  /**
   * Runs activation only on a clean submit, then reuses the same errors and info handling as
   * handleApply. On success it reports activated or deactivated based on the freshly loaded bean.
   */
  private String handleActivate(PageInfo info)
    throws ServletException, IOException
  {
    Hashtable errors = onSubmitForm(info);
	HttpServletRequest request = info.getServletRequest();
    HttpSession session = request.getSession(true);
    
	String pageName = request.getParameter("pageName");

	if(errors != null && !errors.isEmpty())
    {
      request.setAttribute("errors", errors);
    }
    else
	{
      onActivate(info);
	  // onActivate publishes its errors only as a request attribute, so they are read back here.
	  errors = (Hashtable)request.getAttribute("errors");
	}

	if ( null != errors && !errors.isEmpty() )
	{
	   String titleText = (String)errors.get("titleText");
       if ( titleText.equals(getString("SQL_ERROR",info)) )
	       setCachedObject(info,"sqlError",errors.get("mainText"));

       pageName = request.getParameter("pageName");
    }
	else
	{
      setCachedObject(info,"sqlError",null);

	  // onActivate reset the cache, so this call builds a new bean whose getHasActivePlan reflects
	  // the state after activation.
	  RsrcmonBean bean = (RsrcmonBean)getRsrcmonBean(info);
      String key = "PLAN_DEACTIVATED_MSG";
      if ( null != bean && bean.getHasActivePlan() )
		key = "PLAN_ACTIVATED_MSG";

	  errors  = new Hashtable();
      errors.put("titleText",getString("UPDATE_MESSAGE",info));
	  errors.put("mainText",getRsrcmonString(key,info));

      request.setAttribute("info", errors);
	}

    return pageName;
  }

  /**
   * A non-empty message from activatePlan is treated as an SQL error and merged into any existing
   * errors table. The beans are reset afterwards so later reads reload from the database.
   */
  private String onActivate(PageInfo info) 
  {
    HttpServletRequest request = info.getServletRequest();
    Hashtable errors = (Hashtable)request.getAttribute("errors");

	String mesg = getRsrcmonMonitorBean(info).activatePlan(getEMConnection(info));
	if ( null != mesg && 0 != mesg.length() )
	{
	  if ( null == errors )
	    errors = new Hashtable();

      errors.put("titleText",getString("SQL_ERROR",info));
	  errors.put("mainText",mesg);
	}

	if ((errors != null) && !errors.isEmpty())
      request.setAttribute("errors",errors);

	resetBean(info);
    return request.getParameter("pageName");
  }

  private String handleReset(PageInfo info)
    throws ServletException, IOException
  {
    Hashtable errors = onSubmitForm(info);
	HttpServletRequest request = info.getServletRequest();
    String retVal = request.getParameter("pageName");

    if(errors != null && !errors.isEmpty())
    {
      request.setAttribute("errors", errors);
    }
    else
      retVal = onReset(info);

    return retVal;

  }

  /**
   * The beans are rebuilt and published before the reset. The statistics are then reset, and a
   * snapshot is taken with the current time and cached under rsrcPlanStatistics and
   * rsrcPlanResetTime. getRsrcmonMonitorBean later feeds that snapshot back while the general page
   * is shown.
   */
  private String onReset(PageInfo info) 
  {
    HttpServletRequest request = info.getServletRequest();
    resetBean(info);
    setRequestAttributes(info);

    RsrcmonMonitorBean bean = getRsrcmonMonitorBean(info);

	// Do Reset
	bean.resetPlanStatistics();

    HttpSession session = request.getSession(true);

	// Set Stats to be PREVIOUS
	Timestamp resetTime = new Timestamp((new Date()).getTime());
	// The reset happens before the snapshot, so the cached values belong to the moment of the
	// reset.
	Vector stats = bean.getPreviousPlanStatistics(resetTime);
	setCachedObject(info,"rsrcPlanStatistics",stats);
	setCachedObject(info,"rsrcPlanResetTime",resetTime);

    return request.getParameter("pageName");
  }

  private String handleShowElapsed(PageInfo info)
    throws ServletException, IOException
  {
    Hashtable errors = onSubmitForm(info);
	HttpServletRequest request = info.getServletRequest();
    String retVal = request.getParameter("pageName");

    if(errors != null && !errors.isEmpty())
    {
      request.setAttribute("errors", errors);
    }
    else
      retVal = onShowElapsed(info);

    return retVal;

  }

  /**
   * Reloads all bean data, ignoring AdminObjectException, and then republishes the refresh
   * attributes for the current page.
   */
  private String onShowElapsed(PageInfo info) 
  {
    HttpServletRequest request = info.getServletRequest();
    RsrcmonBean bean = (RsrcmonBean)getRsrcmonBean(info);

    try
    {
	  bean.initializeAll();	  
    }
	catch (AdminObjectException e) {}

    String retVal = request.getParameter("pageName");
    setRefreshAttributes(info);
    return retVal;
  }

   /**
    * create and edit start from fresh beans and clear any old SQL error. delete shows the
    * confirmation page. doDelete removes the object and returns null, as does any unknown event.
    * finishShowSql returns to the cached prevPage.
    */
   private String onGeneralEvent(String event,PageInfo info)
    throws ServletException, IOException
  {
    HttpServletRequest request = info.getServletRequest();

    HttpSession session = request.getSession(true);
    String retVal      = null;
    if (event.equals("create"))
    {
      resetBean(info);
      // clear any previous SQL error
      setCachedObject(info,"sqlError",null);
      retVal = "/database/instance/rsrcmon/rsrcmonGeneral";
    }
    else if (event.equals("edit"))
    {
      resetBean(info);
      // clear any previous SQL error
      setCachedObject(info,"sqlError",null);
      retVal =  "/database/instance/rsrcmon/rsrcmonGeneral";
    }
    else if (event.equals("delete"))
    {
      resetBean(info);
      retVal = "/database/instance/rsrcmon/deleteRsrcmonConfirmation";
    }
    else if (event.equals("doDelete"))
    {
      try
      {
        RsrcmonBean bean =
          (RsrcmonBean)getRsrcmonBean(info);
        // A failed removal is swallowed, so the caller cannot tell it apart from a successful one.
        bean.remove();
      }
      catch (AdminObjectException e) {}
    }
    else if (event.equals("finishShowSql"))
    {
      retVal = (String)getCachedObject(info,"prevPage");
    }
    return retVal;

  }

  /**
   * Reads the parameter name + ":items" and splits it on ';'. StringTokenizer skips empty tokens,
   * so "a;;b" gives [a, b]; a missing parameter gives an empty Vector.
   */
  private Vector getShuttleItems(HttpServletRequest request, String name)
  {
    name = name + ":items";
    String itemsStr = request.getParameter(name);
    Vector retVal = new Vector();

    if (null != itemsStr)
    {
      StringTokenizer tk = new StringTokenizer(itemsStr,";");
      while (tk.hasMoreTokens())
        retVal.addElement(tk.nextToken());
    }
    return retVal;
  }


  /**
   *  Returns the URL if it points to this server (relative, or absolute
   *  http/https with the request's host name), otherwise null.
   */
  private static String getLocalURL(HttpServletRequest request, String url)
  {
    if (null == url)
      return null;
    try
    {
      URI uri = new URI(url);
      String scheme = uri.getScheme();
      if (null == scheme && null == uri.getRawAuthority())
        return url;
      if ((null == scheme || "http".equalsIgnoreCase(scheme) ||
           "https".equalsIgnoreCase(scheme)) &&
          null != uri.getHost() &&
          uri.getHost().equalsIgnoreCase(request.getServerName()))
        return url;
    }
    catch (URISyntaxException e) {}
    return null;
  }

  /**
   * Loads the bundle for the request's locale on each call; ResourceBundle.getString throws
   * MissingResourceException for an unknown key.
   */
  private String getRsrcmonString(String key,PageInfo info)
  {
    HttpServletRequest request = info.getServletRequest();
    ResourceBundle res =
         NLSUtil.getBundle(((RsrcmgrMonController.rsrcMonitorMsgClass != null) ? 
                                   RsrcmgrMonController.rsrcMonitorMsgClass : (RsrcmgrMonController.rsrcMonitorMsgClass = loadClass("oracle.sysman.db.rsc.inst.RsrcMonitorMsg"))   ).getName(),request);  
    return res.getString(key);

  }

  /**
   * Turns the checked ClassNotFoundException into an Error, so the lookup can run inside the
   * static field initializer, which cannot throw checked exceptions.
   */
  static Class loadClass(String name)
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
}
