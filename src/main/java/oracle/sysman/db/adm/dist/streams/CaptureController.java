/*
 * Backs the Streams capture pages. onEvent maps each event name to the page path to render, and
 * setRequestAttributes then fills request attributes for that page, choosing work by the "event"
 * parameter and the page file name. Per-user objects are kept through getCachedObject and
 * setCachedObject: the capture list bean under "CaptureMainBean_<user>", and per-capture admin
 * objects and parameter lists under keys that add the capture name. When a request carries no
 * "captureName", the name comes from the row selected in the cached list bean. Start, stop and
 * delete results return to the main page as request or session values, and failures are reported
 * through an "errors" table in the request.
 */
package oracle.sysman.db.adm.dist.streams;

import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.db.adm.DBObjectLinkFactory;
import oracle.sysman.emSDK.admObj.AdminObjectContext;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.AdminObjectFactory;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.dist.streams.capture.CaptureAdminObject;
import oracle.sysman.emo.dist.streams.capture.CaptureDetailsBean;
import oracle.sysman.emo.dist.streams.capture.CaptureMainBean;
import oracle.sysman.emo.dist.streams.capture.CaptureParamsList;
import oracle.sysman.emo.dist.streams.capture.CaptureStatsBean;

import org.apache.log4j.Category;

/**
 * Controller for the Capture Pages.
 */
public class CaptureController extends StreamsController
{
  /**
   * Every debug call in this class is guarded by isDebugEnabled, so message strings are built only
   * when debug logging is on.
   */
  private static final Category s_log = Category.getInstance("eml.streams.capture");


  //==== File names
  public static final String PAGE_FORWARD_ATTR = "fwdRqd";

  /**
   * Page paths are returned by onEvent and also compared with pageInfo.getFileName() and the
   * "pageName" parameter, so each value must match those names exactly.
   */
  public final static String VIEW_DETAILS_PAGE = 
    "/database/dist/streams/capture/viewCaptureDetails";

  public final static String VIEW_STATS_PAGE = 
    "/database/dist/streams/capture/viewCaptureStats";

  public final static String EDIT_CAPTURE_PARAMS_PAGE = 
    "/database/dist/streams/capture/editCaptureParams";

  public final static String CAPTURE_MAIN_PAGE = 
	"/database/dist/streams/capture/captureMain";

  public final static String UPDATE_FIRSTSCN_PAGE = 
        "/database/dist/streams/capture/resetFirstSCN";

  public final static String RESET_FIRSTSCN_WARNING_PAGE = 
        "/database/dist/streams/capture/resetFirstSCNWarning";

  // Warning page to stop or delete Capture
  public final static String WARNING_PAGE = 
    "/database/dist/streams/capture/warningPage";

  // Information page
  public final static String INFO_PAGE = 
    "/database/dist/streams/capture/infoPage";
  
  /**
   * Unlike the other page paths this one is not final; setRequestAttributes compares the current
   * file name with it to fill the capture error page.
   */
  protected static String CAPTURE_ERROR_PAGE = 
    "/database/dist/streams/capture/captureError";

  //==== Attribute names
  public static final String DEFAULT_BEAN = "defaultBean";
  
  
  //==== Event types
  public final static String VIEW_DETAILS_EVENT = "viewCaptureDetails";
  /**
   * Re-renders the details page with the rule type taken from the "searchType" parameter.
   */
  public final static String VIEW_TYPE_EVENT = "viewType"; 

  public final static String VIEW_STATS_EVENT = "viewCaptureStats";
  /**
   * Holds the same string as REFRESHSTATS below; setRequestAttributes and addCaptureLink handle it
   * exactly like VIEW_STATS_EVENT.
   */
  public final static String REFRESH_STATS_EVENT = "refreshStatistics";

  public final static String EDIT_PARAMS_EVENT = "editCaptureParams";

  public final static String CAPTURE_MAIN_EVENT = "captureMain";
  /**
   * onEvent has no branch for this event or the next one, so both go to the superclass handler.
   */
  public final static String UPDATE_FIRSTSCN_EVENT = "resetFirstSCN";
  public static final String RESET_FIRSTSCN_WARNING_EVENT = "resetFirstSCNWarning";

  /**
   * Start and stop requests render the main page; the action itself runs in onMainEvent when that
   * page's attributes are set.
   */
  public final static String START_CAPTURE_EVENT = "startCapture"; 
  protected final static String CAPTURE_ERROR_EVENT = "captureError"; 
  public final static String STOP_CAPTURE_EVENT = "stopCapture"; 
  public final static String DELETE_CAPTURE_EVENT = 
    "deleteCapture"; 

  /**
   * Only getPageTitle and addCaptureLink use this event, to build a title; onEvent has no branch
   * for it.
   */
  public final static String START_CAPTURE_CONFIRM_EVENT = 
    "startCaptureConfirm"; 
  /**
   * Both confirm events render WARNING_PAGE, whose YES link then sends the matching stopCapture or
   * deleteCapture event.
   */
  public final static String STOP_CAPTURE_CONFIRM_EVENT = 
    "stopCaptureConfirm"; 
  public final static String DELETE_CAPTURE_CONFIRM_EVENT = 
    "deleteCaptureConfirm"; 
 
 // Attribute name, telling what text to show in the page's title label
  public final static String PAGE_TITLE = "pageTitle";
  
  // Button press events
  public final static String GO = "GO";
  /**
   * SHOW and HIDE turn the first SCN section of the edit parameters page on and off; see
   * onEditParamsEvent.
   */
  public final static String SHOW = "show";
  public final static String HIDE = "hide"; 
  /**
   * Name of the request parameter that carries the event in every handler below, not an event
   * value.
   */
  public final static String EVENT = "event";
  /**
   * Renders INFO_PAGE; the "infoCode" parameter picks which message setRequestAttributes shows.
   */
  public final static String INFO_EVENT = "infoEvent";
  public final static String SORT_EVENT = "sort";
  public final static String SEARCH_TYPE = "searchType";
  public final static String REVERT = "revert";
  /**
   * The event value is "apply_params"; onSubmitForm validates and saves the edited parameters on
   * this event.
   */
  public final static String APPLY = "apply_params";
  public final static String QSTATEMENT = "qStatement";
  public final static String MSGSTATSTATEMENT = "msgStatement";
  public final static String MSGSTATSDATASOURCE = "messageStatsDataSource";
  /**
   * Value of the "source" parameter on a goto event that means the capture details table.
   */
  public final static String DATASOURCE = "dataSource";
  public final static String REFRESHDEST = "refreshDestination";
  public final static String REFRESHSTATS = "refreshStatistics";
  /**
   * Goto events are routed by handleGoto in onEvent, and setRequestAttributes uses the "source"
   * parameter to choose which page's data to rebuild.
   */
  public final static String gotoevt = "goto";


  //The following constants define labels for the refresh selections for home pages.
  public final static String REAL_TIME_60     = "RT_60";
  public final static String REAL_TIME_MANUAL = "RT_MAN";
    
  // Events
  private final static String RESTORE_DEFAULTS_EVENT = "restore_default";
  
  private static final String   baseURL = 
                 "/console/database/dist/streams/capture";
  private static final String   baseURLRules = 
                 "/console/database/dist/streams/rules";

  /**
   * Class objects for the resource bundles and the admin object, filled by loadClass the first
   * time each is needed and reused after that.
   */
  static Class captureMsgClass;
  static Class dbObjectMsgClass;
  static Class captureAdminObjectClass;
  static Class streamsMsgClass;


  
  /**
   * Chooses the page for an event. The chain is tested in order and the first match wins; any
   * event not listed falls through to the superclass. Only GO does work here. Every other branch
   * just returns a path, and setRequestAttributes fills that page later.
   */
  protected String onEvent(String eventName, PageInfo pageInfo) 
    throws ServletException, java.io.IOException
  {
    if (s_log.isDebugEnabled())
      s_log.debug("CaptureController : onEvent -> IN");

    HttpServletRequest request = pageInfo.getServletRequest();
    // Makes sure a session exists, because the cached beans and the "ERRORINFO" value used later
    // live in it.
    request.getSession( true );    

    if (eventName.equals(VIEW_DETAILS_EVENT))
      {
	// viewCaptureDetails
	return VIEW_DETAILS_PAGE;
      }

    else if (eventName.equals(CAPTURE_ERROR_EVENT))
      {
	//Capture error page
	return CAPTURE_ERROR_PAGE;
      }
    
    else if (eventName.equals(GO))
      {
        // The context receives an upper-cased copy of the search string, while populateSearchData
        // receives the text as typed; for "scott" the context holds "SCOTT" and the call gets
        // "scott".
        String searchType = request.getParameter(SEARCH_TYPE);
	String searchString = request.getParameter("searchString");
	String captureName = request.getParameter("captureName");
        AdminObjectContext ctx = new AdminObjectContext();
        ctx.setContextAttribute("captureName", captureName);
        ctx.setContextAttribute("searchType", searchType);
        ctx.setContextAttribute("searchString", searchString.toUpperCase());
       	ctx.setContextAttribute("POPULATE", "TRUE");

	// getBean resolves the admin object for the capture named in the request, or for the selected
	// row when no name is given.
	CaptureAdminObject ao = (CaptureAdminObject) getBean(pageInfo);			
	try
	{
		ao.setContext(ctx);
		ao.populateSearchData(searchType, searchString);
	}
	catch (AdminObjectException e)
	{
		Hashtable errors = new Hashtable();
		// Looks up the capture message bundle lazily; the same pattern appears throughout the
		// class.
		Class  cls = captureMsgClass == null?(captureMsgClass = loadClass("oracle.sysman.db.rsc.streams.CaptureMsg")):captureMsgClass;
		ResourceBundle bundle = NLSUtil.getBundle(cls.getName(), request);
      		setErrorMessage(request, e.getMessage(), "error", bundle.getString("ERROR"), errors);			
	}

	// Goes to the details page even after a failure, so the error set above is shown there.
	return VIEW_DETAILS_PAGE;
        
      }
    
    else if (eventName.equals(SORT_EVENT))
      {
	// from sort action
	String pName = request.getParameter("pageName");
	// A sort posts the name of the page being sorted, so the same page is shown again; without it
	// the superclass picks the page.
	if (pName != null && !pName.equals(""))
	  return pName;
	else
	  return super.onEvent(eventName, pageInfo);
      }
    else if (eventName.equals(VIEW_TYPE_EVENT))
    {
	return VIEW_DETAILS_PAGE;
    }
    else if (eventName.equals(VIEW_STATS_EVENT))
      {
	return VIEW_STATS_PAGE;
      }
    else if (eventName.equals(EDIT_PARAMS_EVENT))
      {
	if (s_log.isDebugEnabled())
	  s_log.debug("CaptureController : onEvent -> " +
		      "editCaptureParams event");
	// Edit, restore defaults, revert, apply, show and hide all re-render the edit page;
	// onSubmitForm does the work that changes state.
	return EDIT_CAPTURE_PARAMS_PAGE;
      }
    else if (eventName.equals(RESTORE_DEFAULTS_EVENT))
      {
	return EDIT_CAPTURE_PARAMS_PAGE;
      }
    else if (eventName.equals(REVERT))
      {
	return EDIT_CAPTURE_PARAMS_PAGE;
      }
    else if (eventName.equals(APPLY))
    {
	 return EDIT_CAPTURE_PARAMS_PAGE;
    }
     else if (eventName.equals(SHOW))
     {
	   return EDIT_CAPTURE_PARAMS_PAGE;
     }
     else if (eventName.equals(HIDE))
     {
	   return EDIT_CAPTURE_PARAMS_PAGE;
     }
    else if (eventName.equals(CAPTURE_MAIN_EVENT))
      {
	return CAPTURE_MAIN_PAGE;
      }

    else if (eventName.equals(START_CAPTURE_EVENT))
      {
	// Start and stop show the main page; onMainEvent performs the action while it sets that page's
	// attributes.
	return CAPTURE_MAIN_PAGE;
      }
    else if (eventName.equals(STOP_CAPTURE_EVENT))
      {
	return CAPTURE_MAIN_PAGE;
      }

    else if (eventName.equals(STOP_CAPTURE_CONFIRM_EVENT))
      {
	// Both confirmations share one warning page; setRequestAttributes fills in the text and links
	// for the chosen action.
	return WARNING_PAGE;
      }
    else if (eventName.equals(DELETE_CAPTURE_CONFIRM_EVENT))
      {
	return WARNING_PAGE;
      }
    else if (eventName.equals(INFO_EVENT))
      {
	if (s_log.isDebugEnabled())
	  s_log.debug("CaptureController : onEvent -> " +
		      " event : infoEvent");
	return INFO_PAGE;
      }
    else if (eventName.equals(gotoevt))
      {
	// to handle the goto action
	return handleGoto(pageInfo);
      }

    // Unknown events, including goto when not matched above, are left to the superclass.
    return super.onEvent(eventName, pageInfo);
  }

  /**
   * Returns the name of the capture selected in the cached list bean for this user. The result is
   * null when no list bean is cached yet or when no row is selected (index below 0); with index 2
   * it returns the third capture's name.
   */
  private String getCaptureName(PageInfo pageInfo)throws AdminObjectException
    {
      String cName = null;
      CaptureMainBean mainBean = 
	(CaptureMainBean)getCachedObject(pageInfo, "CaptureMainBean_" + 
					 getEMConnection(pageInfo).getUsername());

      if (mainBean != null)
	{
	  int selectedIndex = getSelectedIndex(pageInfo, 
					       "captureUIDataSource");
	  if (selectedIndex >= 0)
	    {
	      cName = mainBean.getCaptureName(selectedIndex);
	    }
	}
      return cName;
    }

  /**
   * Builds a title of the form "<label>: <captureName>", with the label read from the capture
   * bundle in the client locale. START and STOP confirmations and the error event get their own
   * labels; any other value, such as the delete confirmation, gets the DELETE label.
   */
  private String getPageTitle(String what, HttpServletRequest request, 
			      String captureName) throws 
                                         AdminObjectException
    {
      String begin;
      Class  cls = captureMsgClass == null?(captureMsgClass = loadClass("oracle.sysman.db.rsc.streams.CaptureMsg")):captureMsgClass;
      ResourceBundle bundle = ResourceBundle.getBundle(
				 cls.getName(), 
		                 NLSUtil.getClientLocale(request));
      
      if (what.equals(START_CAPTURE_CONFIRM_EVENT))
	{
	  begin = bundle.getString("START");
	  return begin+": "+captureName;
	}
      else if (what.equals(STOP_CAPTURE_CONFIRM_EVENT))
	{
	  begin = bundle.getString("STOP");
	  return begin+": "+captureName;
	}      
      else if (what.equals(CAPTURE_ERROR_EVENT))
	{
	  begin = bundle.getString("EFCP");
	  return begin+": "+captureName;
	}   
      else
	{
	  begin = bundle.getString("DELETE");
	  return begin+": "+captureName;
	}   
    }
  
  /**
   * Prepares the edit parameters page and then processes its form. Attributes are set before
   * onSubmitForm runs, so they show the list bean as it was before any apply, restore or revert on
   * this request. The name comes from "captureName" or, failing that, the selected row.
   */
  private void onEditParamsEvent(PageInfo pageInfo) 
    throws AdminObjectException, NumberFormatException, 
    java.io.IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    
    String eventName = request.getParameter(EVENT);
    pageInfo.getFileName();
    String captureName = request.getParameter("captureName");

    if (captureName == null || captureName.equals(""))
      {
	captureName = getCaptureName(pageInfo);
      }

    
    // Cached per user and capture, so edits posted on earlier requests remain in this bean.
    CaptureParamsList params = getCaptureParamsListBean(pageInfo);

	Class  cls = captureMsgClass == null?(captureMsgClass = loadClass("oracle.sysman.db.rsc.streams.CaptureMsg")):captureMsgClass;
	NLSUtil.getBundle(
				 cls.getName(), 
		                 request);
    request.setAttribute("paramsList", params);
		request.setAttribute("defaultBean", params);
	    request.setAttribute("WINDOW_TITLE",getWindowTitleText(pageInfo)+getCaptureParamsListBean(pageInfo).getTitle());
    
	request.setAttribute("captureName", captureName);
	request.setAttribute(PAGE_TITLE, getCaptureParamsListBean(pageInfo).getTitle());
        // HIDE and SHOW set the first SCN flag directly. Any other event carries forward the value
        // posted in the form's "showFirstSCNValue" field, so an apply keeps the section as the
        // user left it.
        String showFirstSCNValue = "";
        if(eventName.equals(HIDE)) {
          showFirstSCNValue = "false";
        } else if(eventName.equals(SHOW)) {
          showFirstSCNValue = "true";
        } else {
          showFirstSCNValue = request.getParameter("showFirstSCNValue");
        }
	
        // A missing or empty value becomes false. Boolean parsing treats anything other than
        // "true" (any case) as false.
        if(showFirstSCNValue != null && !showFirstSCNValue.equals("")){
          request.setAttribute("showFirstSCN",new Boolean(showFirstSCNValue));
          request.setAttribute("showFirstSCNValue",new String(showFirstSCNValue));
        } else {
          request.setAttribute("showFirstSCN",new Boolean(false));
          request.setAttribute("showFirstSCNValue",new String("false"));
        }
	
	// onSubmitForm returns null after a successful apply, so the null check below is needed before
	// errors are read.
	Hashtable errors = onSubmitForm(pageInfo);
	cls = dbObjectMsgClass == null?(dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg")):dbObjectMsgClass;
	ResourceBundle b = NLSUtil.getBundle(
                                 cls.getName(),
                                 request);

	if (errors != null && errors.size()>0)
        {
        	// Adds the page heading for the error box, but only when there is at least one error.
        	errors.put("titleText",b.getString("DB_ERROR"));
        	request.setAttribute("errors", errors);
        }
  }

  /**
   * Fills the capture main page. It builds links to the sibling Streams pages and runs a start or
   * stop request. It turns the info and error values into the "SUCC" and "FAIL" texts and the
   * "display" mode, then refreshes the list bean so the page shows current capture states.
   */
  public void onMainEvent(PageInfo pageInfo) throws AdminObjectException, 
  java.io.IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    Class  cls = captureMsgClass == null?(captureMsgClass = loadClass("oracle.sysman.db.rsc.streams.CaptureMsg")):captureMsgClass;
    ResourceBundle bundle = NLSUtil.getBundle(
				 cls.getName(), 
		                 request);
    
    String event = request.getParameter(EVENT);


    
    // Target name and type are copied into every link built below, so each link stays on the same
    // database.
    String pName = request.getParameter("target");
    String type = request.getParameter("type");

		// The new improved capture link
		 Hashtable params = new Hashtable();
		 params.put("type", type);
		 params.put("target", pName);
		 params.put("event","captureMain");
	     // Each link is the context path plus the URL built by URLUtil from the base path and the
	     // parameter table.
	     String url = request.getContextPath()+URLUtil.getURL("/console/database/dist/streams/capture", params);
		 // The new improved propagate link
		 Hashtable params7 = new Hashtable();
		 params7.put("type", type);
		 params7.put("target", pName);
		 params7.put("event","propagateMain");
		 String prop = request.getContextPath()+URLUtil.getURL("/console/database/dist/streams/propagate",params7);

		 // The new improved apply link
		 Hashtable paramsO = new Hashtable();
		 paramsO.put("type", type);
		 paramsO.put("target", pName);
		 paramsO.put("event","applyMain");
	     String apply = request.getContextPath()+URLUtil.getURL("/console/database/dist/streams/apply", paramsO);

		 // The new improved queue link
		 Hashtable paramsS = new Hashtable();
		 paramsS.put("type", type);
		 paramsS.put("target", pName);
		 // The queue link carries no event; it passes "otype" and "objectType" instead.
		 paramsS.put("otype", "schema");
		 paramsS.put("objectType", "QUEUE");
	     String error = request.getContextPath()+URLUtil.getURL("/console/database/dist/streams/queue", paramsS);


		 // The new improved setup link
                 Hashtable params1 = new Hashtable();
		 params1.put("type",type);		
                 params1.put("target", pName);
                 params1.put("event", "configStrm");
                 // previousPage and backURL tell the setup, remove and TTS pages to come back to
                 // this main page.
                 params1.put("previousPage", "captureMain");
                 String setup =request.getContextPath()+URLUtil.getURL("/console/database/dist/streams/setup", params1);

		 // The new improved remove link
		 Hashtable params2 = new Hashtable();
		 params2.put("type",type);		
                 params2.put("target", pName);		 
		 params2.put("event", "removeStreams");
		 params2.put("backURL", "captureMain");
		 String remove = request.getContextPath()+URLUtil.getURL("/console/database/dist/streams", params2);

                 Hashtable ttsParams = new Hashtable();
   		 ttsParams.put("type", type);
		 ttsParams.put("target", pName);
		 ttsParams.put("event", "replicateTTS");
		 ttsParams.put("previousPage", "captureMain");
		 String replicateTTSURL =request.getContextPath()+URLUtil.getURL("/console/database/dist/streams/tts", ttsParams);
		 
		 // Setting all the actions in the Streams buttons
		 request.setAttribute("TTSLINK", replicateTTSURL);
                 request.setAttribute("CAPTUREDEST", url);
		 request.setAttribute("PROPAGATEDEST", prop);
		 request.setAttribute("APPLYDEST", apply);
                 request.setAttribute("MSGDEST",error);
		 request.setAttribute("SETUPLINK", setup);
		 request.setAttribute("REMOVELINK", remove);
		 // The superclass's administration URL gets a backURL appended so that page returns here.
		 request.setAttribute("AdministrationURL", super.getAdministrationURL(pageInfo)+"&backURL=captureMain"); 
		 request.setAttribute("PREVLINKID", "capture");



    
    String infoMsg = request.getParameter("infoMsg");
    String errMsg = request.getParameter("errorInfo");
    
    String cName = "";
    // setRequestAttributes calls this method for the main page even when the event is null, so
    // the comparisons below start from the constants.
    if (START_CAPTURE_EVENT.equals(event))
    {
	// Start acts on the capture selected in the list, while stop below uses the "captureName"
	// request parameter.
	CaptureAdminObject ao = getAdminObject(
	    pageInfo, getCaptureName(pageInfo));
	try
	{
	    // An already enabled capture is not started again; the user gets an informational message
	    // instead.
	    boolean started = ao.isCaptureEnabled();
	    if (started)
	    {
		// Message keys are lower-cased here and upper-cased again for the bundle lookup below, so
		// "already_running" reads the "ALREADY_RUNNING" text.
		infoMsg = "ALREADY_RUNNING".toLowerCase();
	    }
	    else
	    {
		ao.startCapture(); 
		infoMsg = "STARTED_CAPTURE".toLowerCase();
	    }
        }
	catch(AdminObjectException e){
	Hashtable errors = new Hashtable();
	// On failure the error table is set and infoMsg keeps whatever value the request carried.
	setErrorMessage(request, e.getMessage(), "error",
			bundle.getString("ERROR"), errors,
			bundle.getString("ERROR"));		
	}
   
	
    }
    else if (STOP_CAPTURE_EVENT.equals(event))
    {
	cName = request.getParameter("captureName");
	CaptureAdminObject ao = getAdminObject(pageInfo, cName);
	
	try 
	{
	    ao.stopCapture();
	    infoMsg = "STOPPED_CAPTURE".toLowerCase();
	}
	catch (AdminObjectException e)
	{
	    // The exception text is kept in the session, and "conf" tells the FAIL block below to read
	    // it from there.
	    request.getSession().setAttribute("ERRORINFO", e.toString());
	    errMsg = "conf";
	}
    }
   
    // infoMsg can also arrive as a request parameter, as when redirectToMainPage sends
    // "deleted_capture" after a delete.
    if (infoMsg == null || infoMsg.equals(""))
    {
    }
    else
    {
        cName = request.getParameter("captureName");
	if (cName == null || cName.equals(""))
	    cName = getCaptureName(pageInfo);

	// The bundle text is a MessageFormat pattern whose {0} is the capture name.
	request.setAttribute("SUCC", new MessageFormat(
	    bundle.getString(infoMsg.toUpperCase())).format
	    (new Object[] {cName}));

	// An "already running" result uses the "information" display style; every other result uses
	// "info".
	if (infoMsg.equalsIgnoreCase("ALREADY_RUNNING"))
	{
	    request.setAttribute("display", "information");
	}
	else
	{
	    request.setAttribute("display", "info");
	}
    }

    String errorMsg = "";
    if (errMsg == null || errMsg.equals(""))
    {
    }
    else
    {
	// "conf" marks an error stored in the session by a failed delete or stop.
	// Any other errMsg value results in an empty FAIL text, because errorMsg stays "".
	if (errMsg.equals("conf"))
	    errorMsg =(String) request.getSession().getAttribute("ERRORINFO");
	// FAIL is set after SUCC, so when both are present "display" ends as "error".
	request.setAttribute("FAIL", errorMsg);
	request.setAttribute("display", "error");
    }

    /* Update possible changes in the topology */
    CaptureMainBean bean = (CaptureMainBean)getBean(pageInfo);
    // Reloads the list so the page shows the states left by the start or stop above.
    bean.refreshData();
    Object defaultBean = null;

    defaultBean=bean;
    request.setAttribute("defaultBean",defaultBean);
    request.setAttribute("WINDOW_TITLE",getWindowTitleText(pageInfo)+bundle.getString("STRM_MSG"));
  }

  
  /**
   * Fills the details page for one capture. It resolves the capture, sets the rule type shown in
   * the objects table, and builds the rule set and first SCN links. The name comes from
   * "captureName" or else the selected row.
   */
  private void onViewDetails(PageInfo pageInfo) 
    throws AdminObjectException
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    String eventName = request.getParameter(EVENT);
    String pName = request.getParameter("target");
    String type = request.getParameter("type");
    
    String captureName = request.getParameter("captureName");

    

    if (captureName == null || captureName.equals(""))
      {
	captureName = getCaptureName(pageInfo);
      }
    
    CaptureAdminObject ao = getAdminObject(pageInfo, captureName);
    CaptureDetailsBean bean = ao.getCaptureDetailsBean();

    bean.setLocale(NLSUtil.getClientLocale(request));
    
    // Starts from "RULE_TYPE"; only viewType and GO replace it with the posted "searchType".
    String rType = "RULE_TYPE";
    
    if (eventName.equals(VIEW_DETAILS_EVENT))
      {
	// refresh the populated data for a different capture
	// agent (if its the case) is selected
	bean.getObjectsDataSource().clearDataSource();
      }
    else if (eventName.equals(VIEW_TYPE_EVENT))
    {
     	rType = request.getParameter(SEARCH_TYPE);
    }
    else if (eventName.equals(GO))
      {
	rType = request.getParameter(SEARCH_TYPE);

	request.setAttribute("searchStr", request.getParameter("searchString"));
      }
    
    // A null rule type, such as a viewType request without "searchType", leaves the bean's current
    // setting alone.
    if (rType != null)
      {
	bean.setSearchType(rType);
	request.setAttribute("searchType", rType);
      }
    
    //		The new improved view details link
		 Hashtable params = new Hashtable();
		 params.put("type", type);
		 params.put("target", pName);
		 params.put("captureName",captureName);
	     // Unlike the main page links, this URL is not prefixed with the context path.
	     String url = URLUtil.getURL("/console/database/dist/streams/capture", params);

		 // The new improved positive  link
		 Hashtable params3 = new Hashtable();
		 params3.clear();
                 params3.put("type", type);
                 params3.put("target", pName);
		 params3.put("stream_type", "capture");
		 params3.put("ctxType","databases");		
                 params3.put("previousPage", "captureMain");
                 params3.put("stream_name", captureName);
                 params3.put("event", "viewRuleSet");
		 StringBuffer poslink=new StringBuffer();
		 poslink.append(URLUtil.getURL("/console/database/dist/streams/rules", params3));
        // rule_type is appended by hand after getURL, with the value URL-encoded as UTF-8.
        poslink.append("&rule_type=").append(URLUtil.encode("positive", "UTF-8"));
	    String getPos = poslink.toString();

		// The new improved negative  link
		 Hashtable params4 = new Hashtable();
		 params4.clear();
                 params4.put("type", type);
                 params4.put("target", pName);
		 params4.put("stream_type", "capture");
		 params4.put("ctxType","databases");		
                 params4.put("previousPage", "captureMain");
                 params4.put("stream_name", captureName);
                 params4.put("event", "viewRuleSet");
		 StringBuffer neglink =new StringBuffer();
		 neglink.append(URLUtil.getURL("/console/database/dist/streams/rules", params4));
	 neglink.append("&rule_type=").append(URLUtil.encode("negative", "UTF-8"));
		String getNeg = neglink.toString();

	//The new improved first scn  link
	Hashtable params5 = new Hashtable();
	params5.put("type", type);
        params5.put("target", pName);
	params5.put("captureName",captureName);
	// With event "show", onEvent routes to the edit parameters page and onEditParamsEvent then
	// sets showFirstSCN to true, so the link opens that page with the first SCN section visible.
	params5.put("event", SHOW);
	params5.put("source", "firstscnHS");
	String firstscnLink = URLUtil.getURL("/console/database/dist/streams/capture", params5);
		
		 request.setAttribute(DEFAULT_BEAN, bean);

		 // Setting all the actions in the Streams buttons
        request.setAttribute("goBinding",url);
		 request.setAttribute("POSLINK", getPos);
		 request.setAttribute("NEGLINK", getNeg);
		 request.setAttribute("firstSCNURL", firstscnLink);
		 request.setAttribute("WINDOW_TITLE",getWindowTitleText(pageInfo)+bean.getTitle());
  }

  /**
   * Sets page attributes after the page has been chosen. An if chain on the event handles the main
   * page, confirmations, delete, details, goto and statistics. Separate checks follow for the
   * error page or info event, and for the edit page, so those can run in addition. Any exception
   * is turned into an error message rather than passed to the caller.
   */
  protected void setRequestAttributes(PageInfo pageInfo)
  {
    super.setRequestAttributes(pageInfo);
    HttpServletRequest request = pageInfo.getServletRequest();

    String eventName = request.getParameter(EVENT);
    String pageName = pageInfo.getFileName();
    Class  cls = captureMsgClass == null?(captureMsgClass = loadClass("oracle.sysman.db.rsc.streams.CaptureMsg")):captureMsgClass;
    ResourceBundle bundle = NLSUtil.getBundle(
				 cls.getName(), 
		                 request);

    if (s_log.isDebugEnabled())
      {
	s_log.debug("\n\nCaptureController : setRequestAttributes : "+
		    "pageName : " + pageName + " , event : " + eventName);
      }

    try
      {
	// A request without an event is treated as the main page, as is any request whose file is the
	// main page.
	if (eventName == null || 
	    pageName.equals(CAPTURE_MAIN_PAGE))
	  {
	    onMainEvent(pageInfo);
	  }
	else if (eventName.equals(STOP_CAPTURE_CONFIRM_EVENT))
	  {
	    String pName = request.getParameter("target");
	    String type = request.getParameter("type");
	    // The confirmation names the selected capture, and the YES link carries that name so
	    // stopCapture acts on the same one.
	    String cName = getCaptureName(pageInfo);
	

		// The new improved capture  link
		 Hashtable params1 = new Hashtable();
		 params1.put("type", type);
		 params1.put("target", pName);
		 params1.put("event","stopCapture");
	     	 params1.put("captureName",cName);
	     	 String yes = request.getContextPath()+URLUtil.getURL("/console/database/dist/streams/capture", params1);

		// The new improved capture  link
		 Hashtable params2 = new Hashtable();	
		 params2.put("type", type);
		 params2.put("target", pName);
		 params2.put("event","captureMain");
	     	 String no = request.getContextPath()+URLUtil.getURL("/console/database/dist/streams/capture", params2);
	    
	
	    request.setAttribute("YES", yes);
	    request.setAttribute("NO", no);
	    // The warning page shows ERRORMSG in confirmation style with YES and NO buttons.
	    request.setAttribute("MSGTYPE", "confirmation");
	    request.setAttribute("ERRORMSG", bundle.getString("STOP_CAPTURE_WARN"));
	    request.setAttribute("TITLE", 
				 getPageTitle(STOP_CAPTURE_CONFIRM_EVENT,
					      request, cName));
	  }
	else if (eventName.equals(DELETE_CAPTURE_CONFIRM_EVENT))
	  {
	    String pName = request.getParameter("target");
	    String type = request.getParameter("type");
	    String cName = getCaptureName(pageInfo);
	  

 		// The new improved capture  link
		 Hashtable params1 = new Hashtable();
		 params1.put("type", type);
		 params1.put("target", pName);
		 params1.put("event","deleteCapture");
	     	 params1.put("captureName",cName);
	     	 String yes = request.getContextPath()+URLUtil.getURL("/console/database/dist/streams/capture", params1);

		 // The new improved capture  link
		 Hashtable params4 = new Hashtable();
		 params4.put("type", type);
                 params4.put("target", pName);
                 params4.put("event","captureMain");
	     	 String no = request.getContextPath()+URLUtil.getURL("/console/database/dist/streams/capture", params4);


	    request.setAttribute("YES", yes);
	    request.setAttribute("NO", no);
	    request.setAttribute("MSGTYPE", "confirmation");
	    request.setAttribute("ERRORMSG", bundle.getString("DELETE_CAPTURE_WARN"));
	    request.setAttribute("TITLE", 
				 getPageTitle(DELETE_CAPTURE_CONFIRM_EVENT,
					      request, cName));
	  }
	else if (eventName.equals(DELETE_CAPTURE_EVENT))
	  {
	    // do the delete action here
	    CaptureMainBean bean = (CaptureMainBean)getBean(pageInfo);
	    String pName = request.getParameter("target");
	    String type = request.getParameter("type");
	    String cName = request.getParameter("captureName");
	    try {
		bean.deleteCapture(request.getParameter("captureName"));
		redirectToMainPage(pageInfo, cName, "DELETED_CAPTURE".toLowerCase(), 
		null);
	    } catch(AdminObjectException e){
	     String errMsg = e.toString();
	     // On failure the text goes into the session and the redirect carries errorInfo=conf,
	     // which onMainEvent reads back as the FAIL message.
	     request.getSession().setAttribute("ERRORINFO", errMsg);
	     // Built by hand, so target and type are encoded through encodeParam.
	     String newUrl = request.getContextPath()+
	     "/console/database/dist/streams/capture?"+
	     "event=captureMain&errorInfo=" + "conf" +
	    "&target="+encodeParam(pName)+"&type="+encodeParam(type);
	     try {
		 pageInfo.getServletResponse().sendRedirect(pageInfo.
                    getServletResponse().encodeRedirectURL(newUrl));
		} catch(Exception ex) 		{
		if (s_log.isDebugEnabled())
		s_log.debug("Exception in setRequestAttributes() -> ",ex);
	
		}
	     }
	    }
	else if (eventName.equals(VIEW_DETAILS_EVENT) ||
		 eventName.equals(GO)             ||
		 eventName.equals(VIEW_TYPE_EVENT))
	  {
	    onViewDetails(pageInfo);
	  }
	else if (eventName.equals(gotoevt))
        {
          	// The source of the goto decides which page's data is rebuilt; with no source nothing
          	// is set.
          	String source = request.getParameter("source");
          	if(source != null)
          	{

           		if (source.equals(DATASOURCE))
           		{
             		// Need to fill out the data from the capture details data source
           			onViewDetails(pageInfo);
           		}
           		else if (source.equals("captureUIDataSource"))
           		{
            		// Need to fill out the data from the capture anchor data source
             		onMainEvent(pageInfo);
           		}
          	}

        }
	else if ((eventName.equals(VIEW_STATS_EVENT))||(eventName.equals(REFRESH_STATS_EVENT )))
	{
		if (s_log.isDebugEnabled())
		s_log.debug("CaptureController setRequestAttributes() -> : "+
		"VIEW_STATS_EVENT -> IN ");
					    
		// Falls back to the selected capture when no name is posted.
		String cName = request.getParameter("captureName");
		if (cName == null || cName.equals(""))
		cName = getCaptureName(pageInfo);
		CaptureAdminObject ao = getAdminObject(pageInfo, cName);
           	String pName = request.getParameter("target");
            	String type = request.getParameter("type");
		CaptureStatsBean bean = ao.getCaptureStatsBean();
		bean.setLocale(NLSUtil.getClientLocale(request));
		// Statistics are shown only for an enabled capture; otherwise the user is redirected to
		// the info page with infoCode "statsInfo".
		boolean enabled = ao.isCaptureEnabled();
		if (enabled)
		{
				request.setAttribute( DEFAULT_BEAN, bean ); 
				request.setAttribute( "captureName", cName ); 

		// The new improved View New Stats link
		 Hashtable params = new Hashtable();
		 params.put("type", type);
		 params.put("target", pName);
		 params.put("event","viewCaptureStats");
	     	 params.put("captureName",bean.getCaptureName());
	     	// The refresh link repeats viewCaptureStats for the same capture and is exposed as
	     	// "refreshDestination".
	     	String refreshdest = request.getContextPath()+URLUtil.getURL("/console/database/dist/streams/capture", params);

		request.setAttribute(REFRESHDEST, refreshdest);
		}
		else
		{
		String info = "statsInfo";

			// The new improved View info Stats link
		 	Hashtable params = new Hashtable();
		 	params.put("type", type);
			params.put("infoCode", info);
		 	params.put("target", pName);
		 	params.put("event",INFO_EVENT);
	     	 	params.put("captureName",bean.getCaptureName());
	     	String infoDest = request.getContextPath()+URLUtil.getURL("/console/database/dist/streams/capture", params);
			pageInfo.getServletResponse().sendRedirect(infoDest);
		}
		
		// The window title is set on both paths, even when a redirect has already been sent.
		request.setAttribute("WINDOW_TITLE",getWindowTitleText(pageInfo)+bean.getTitle());
	}
	else if (eventName.equals(gotoevt))
         {
          	if (pageName.equals(VIEW_DETAILS_PAGE))
          	{
          		request.getParameter("captureName");
          		CaptureAdminObject ao = (CaptureAdminObject)getBean(pageInfo);
          		ao.getCaptureDetailsBean().setLocale(NLSUtil.getClientLocale(request));
          		request.setAttribute(DEFAULT_BEAN, ao.getCaptureDetailsBean());
          	}
          	if (pageName.equals(CAPTURE_MAIN_PAGE))
          	{
          		onMainEvent(pageInfo);
          	}
        }

    	// The error page shows the error record kept in the list bean: element 0 is the error time
    	// and element 1 the details.
    	if (pageName.equals(CAPTURE_ERROR_PAGE))
    	{
    		try 
		{
			CaptureMainBean bean = (CaptureMainBean)getBean(pageInfo);
			String pName = request.getParameter("target");
			String type = request.getParameter("type");		      
        		String cName = request.getParameter("captureName");
			
 		// The new improved return to capture link
		 Hashtable params = new Hashtable();
		 params.put("type", type);
		 params.put("target", pName);
		 // The OK button goes back to the capture main page on the same target.
		 params.put("event", CAPTURE_MAIN_EVENT);
	     	 String okdest = request.getContextPath()+URLUtil.getURL("/console/database/dist/streams/capture", params);


			String title = getPageTitle(CAPTURE_ERROR_EVENT, request, cName);
			
			String[] captureRecord = null;
			captureRecord = bean.getErrorDetails(cName);
			String etime = captureRecord[0];
			String errordetails = captureRecord[1];	
			// Now get the title for the page
  			request.setAttribute("title", title);
  			request.setAttribute("okDest", okdest);
			
			request.setAttribute("errorTime", etime);
			request.setAttribute("errorDetails", errordetails);
			request.setAttribute("pageTitle", getWindowTitleText(pageInfo)+title);
		
		}
		catch(AdminObjectException e)
		{	
			Hashtable errors = new Hashtable();  	
			setErrorMessage(request, e.getMessage(), "error", 
	              	bundle.getString("ERROR"), errors);			
		}
	}
	else if (INFO_EVENT.equals(eventName))
	{
			String pName = request.getParameter("target");
       			String type = request.getParameter("type");
			String cName = request.getParameter("captureName");
			
			String info="";
			String title="";
	    		// infoCode picks the message and title. statsInfo uses the statistics bean title,
	    		// and alreadyStarted or alreadyStopped use the start or stop title. Any other code
	    		// leaves both empty.
	    		String infoCode = request.getParameter("infoCode");
 		// The new improved return to capture link
		 Hashtable params = new Hashtable();
		 params.put("type", type);
		 params.put("target", pName);
		 params.put("event", CAPTURE_MAIN_EVENT);
	     	 String okdest = request.getContextPath()+URLUtil.getURL("/console/database/dist/streams/capture", params);
		if (infoCode.equals("statsInfo"))
		{
			CaptureStatsBean bean = getAdminObject(pageInfo, cName).getCaptureStatsBean();
			bean.setLocale(NLSUtil.getClientLocale(request));
			title = bean.getTitle();
			info =bundle.getString("STATS_INFO");
		}
		else if (infoCode.equals("alreadyStarted"))
		{
			info = bundle.getString("ALREADY_RUNNING");	
			title = getPageTitle(START_CAPTURE_CONFIRM_EVENT,  request, cName);
		}
		else if (infoCode.equals("alreadyStopped"))
		{
			info = bundle.getString("ALREADY_NOT_RUNNING");	
			title = getPageTitle(STOP_CAPTURE_CONFIRM_EVENT,  request, cName);
		}

  		request.setAttribute("TITLE", title);
  		request.setAttribute("OK", okdest);
  		request.setAttribute("INFOMSG", info);
		
	}

		
    // The edit page is handled whatever the event was. onEditParamsEvent sets these attributes
    // again and then processes the form.
    if (pageName.equals(EDIT_CAPTURE_PARAMS_PAGE))
      {
	CaptureParamsList params = getCaptureParamsListBean(pageInfo);
	request.setAttribute("paramsList", params); 
	request.setAttribute(PAGE_TITLE, 
			     getCaptureParamsListBean(pageInfo).getTitle());
	request.setAttribute("WINDOW_TITLE",getWindowTitleText(pageInfo)+getCaptureParamsListBean(pageInfo).getTitle());
	onEditParamsEvent(pageInfo);
      
      }

      }
    catch (Exception e)
      {
	if (s_log.isDebugEnabled())
	  s_log.debug("CaptureController -> setRequestAttributes : EXCEPTION  ", e);
	Hashtable errors = new Hashtable();
	setErrorMessage(request, e.toString(), "error",
			bundle.getString("ERROR"), errors, 
			bundle.getString("ERROR"));
      }
    
  }

  /**
   * Redirects to the capture main page for the current target. captureName is added only with an
   * info or error message, and a redirect failure is rethrown as AdminObjectException. For
   * example, a delete of C1 gives event=captureMain, captureName=C1 and infoMsg=deleted_capture.
   */
  private void redirectToMainPage(PageInfo pageInfo, String captureName, 
				String infoMsg, String errMsg) 
	throws AdminObjectException
  {
    try
    {
      HttpServletRequest request = pageInfo.getServletRequest();
      String pName = request.getParameter("target");
      String type = request.getParameter("type");

      Hashtable params = new Hashtable();
      params.put("type", type);
      params.put("target", pName);
      params.put("event", CAPTURE_MAIN_EVENT);
      if (infoMsg != null && !infoMsg.equals(""))
      {			
	  params.put("captureName", captureName);				
	  params.put( "infoMsg", infoMsg);
      }
      if (errMsg != null && !errMsg.equals(""))
      {			
	  params.put("captureName", captureName);				
	  params.put( "errMsg", errMsg);
      }

      String newURL = request.getContextPath()+URLUtil.getURL("/console/database/dist/streams/capture", params);
      if (s_log.isDebugEnabled())
	s_log.debug("CaptureController.redirectToMainPage() -> newURL :" + newURL);
      pageInfo.getServletResponse().sendRedirect(newURL);
    }
    catch (java.io.IOException e)
    {
	throw new AdminObjectException(e.toString());
    } 
  }

  /**
   * Checks one parameter value and, if it is invalid, puts a formatted message into errorHash
   * under the parameter's name. MAXIMUM_SCN, MESSAGE_LIMIT and TIME_LIMIT accept INFINITE (any
   * case) or a value above 0. STARTUP_SECONDS accepts INFINITE or 0 and up. TRACE_LEVEL accepts 0
   * and up with no INFINITE. Everything else needs a value above 0.
   */
  private void posIntegerCheck(String paramName, String inValue,
                                      Hashtable         errorHash,
                                      HttpServletRequest req)
  {
    boolean valid = false;

    String msgKey = "ENTER_POS_INT";
     if (paramName.equals("MAXIMUM_SCN") || paramName.equals("MESSAGE_LIMIT") || paramName.equals("TIME_LIMIT"))
      {
        msgKey = "POSINT_OR_INFINITE";
      }
    if (paramName.equals("STARTUP_SECONDS"))
    {
      msgKey = "POSINT_OR_0_INFINITE";
    }
    // Only the two keys that permit INFINITE test for that word before parsing.
    if ((msgKey.equalsIgnoreCase("POSINT_OR_INFINITE")) ||
        (msgKey.equalsIgnoreCase("POSINT_OR_0_INFINITE")))
    {
	if (inValue.equalsIgnoreCase("INFINITE"))
	{
	      valid = true;
	}
	else
	{
	    try
	    {
	        // Text that is not a whole number, or is outside the long range, throws
	        // NumberFormatException and is marked invalid; "12a" fails this way.
	        long l = Long.parseLong(inValue);
	        // Zero is allowed only for STARTUP_SECONDS and TRACE_LEVEL, so TIME_LIMIT "0" is
	        // rejected while STARTUP_SECONDS "0" passes.
	        if (msgKey.equalsIgnoreCase("POSINT_OR_0_INFINITE") ||
		    paramName.equals("TRACE_LEVEL"))
	        {
		    if (l >= 0)
		    {
		        valid = true;
		    }
	        }
	        else
	        {
		    if (l > 0)
		    {
		        valid = true;
		    }
	        }
	    }
	    catch (NumberFormatException nfe)
	    {
	        valid = false;
	    }
	 }
    }
    else
    {
	try
	{
	    // Same numeric rule for parameters that do not allow INFINITE; for TRACE_LEVEL, -1 fails
	    // and 0 passes.
	    long l = Long.parseLong(inValue);
	    if (msgKey.equalsIgnoreCase("POSINT_OR_0_INFINITE") ||
		paramName.equals("TRACE_LEVEL"))
	    {
		if (l >= 0)
		{
		    valid = true;
		}
	     }
	     else
	     {
		if (l > 0)
		{
		    valid = true;
		}
	    }
	}
        catch (NumberFormatException nfe)
        {
		valid = false;
        }
    }

    if (!valid)
    {
        Class  cls = captureMsgClass == null?(captureMsgClass = loadClass("oracle.sysman.db.rsc.streams.CaptureMsg")):captureMsgClass;
        ResourceBundle b = NLSUtil.getBundle(
                                 cls.getName(),
                                 req);

        // The chosen message key is a pattern whose {0} is the parameter name.
        MessageFormat mf = new MessageFormat(b.getString(msgKey));
        errorHash.put(paramName, mf.format(new Object[] { paramName }));
    }
  }
  

  protected String getDefaultPage()
  {
	return VIEW_DETAILS_PAGE;
  }

  /**
   * Builds the breadcrumb trail: target links first, then Streams, then Capture when
   * addCaptureLink adds it. The warning page gets no trail at all.
   */
  public Link[] getNavigatorPath(PageInfo pageInfo)
  {
    if (s_log.isDebugEnabled())
      s_log.debug("CaptureController : getNavigatorPath : IN");

    String pageName = pageInfo.getFileName();

    if (pageName.equals(WARNING_PAGE))
      return null;

    if (s_log.isDebugEnabled())
      {
	s_log.debug("CaptureController : getNavigatorPath : "+
		    "pageName : " + pageName);	
      }
    
    Vector navLinks = new Vector();
    
    // add target links: Database type and name
    DBObjectLinkFactory.addTargetLinks(pageInfo, navLinks, 4);

    // add Streams link
    addStreamLink(pageInfo, navLinks);

    // add capture link
    addCaptureLink(pageInfo, navLinks);
        
    Link[] linkArr = new Link[navLinks.size()];
    // The array is sized to the vector, so copyInto fills it exactly.
    navLinks.copyInto((Object[])linkArr);
    
    if (s_log.isDebugEnabled())
      s_log.debug("CaptureController : getNavigatorPath : OUT "+
		  linkArr);

    return linkArr;
  }

  /**
   * The Streams breadcrumb leads to the capture main page for the same target, with target and
   * type encoded.
   */
  protected void addStreamLink(PageInfo pageInfo, Vector navLinks)
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    pageInfo.getFileName();
    
    String target = request.getParameter("target");
    String type = request.getParameter("type");
    
    String destination=
      "/console/database/dist/streams/capture?"+
      "event=captureMain&target="+
      encodeParam(target)+"&type="+encodeParam(type);
    
    DBObjectLinkFactory.addLink(pageInfo.getServletRequest(), navLinks, 
		"Streams", destination, null, null, 
        getDefaultStreamsHeader(pageInfo));
  }
  
  /**
   * Adds the Capture breadcrumb, with text matching the current page. It is left out on the main
   * page itself. A missing event parameter is treated as the main page.
   */
  private void addCaptureLink(PageInfo pageInfo, 
			      Vector navLinks)
  {
    Link captureLink = new Link();
    captureLink.setName("Capture");
    captureLink.setDestination("");

    pageInfo.getFileName();
    HttpServletRequest request = pageInfo.getServletRequest();
    
    String eventName = request.getParameter(EVENT);
    if (eventName == null)
      eventName = CAPTURE_MAIN_EVENT;

    try
      {
    
	// Details views take their title from the details bean of the named or selected capture.
	if (eventName.equals(VIEW_DETAILS_EVENT) ||
	    eventName.equals(GO)             ||
	    eventName.equals(VIEW_TYPE_EVENT))
	  {
	    String captureName = request.getParameter("captureName");
	    if (captureName == null || captureName.equals(""))
	      {
		captureName = getCaptureName(pageInfo);
	      }
	    CaptureAdminObject ao = getAdminObject(pageInfo, captureName);
	    CaptureDetailsBean bean = ao.getCaptureDetailsBean();
	    bean.setLocale(NLSUtil.getClientLocale(request));
	    captureLink.setText(bean.getTitle());
	  }
	else if (eventName.equals(gotoevt))
        {	 
		String source = request.getParameter("source");        
		 if(source != null && source.equals(DATASOURCE))
		{
			String captureName = request.getParameter("captureName");
	    		CaptureAdminObject ao =
				 getAdminObject(pageInfo, captureName);
	    		CaptureDetailsBean bean = ao.getCaptureDetailsBean();
	    		bean.setLocale(NLSUtil.getClientLocale(request));
	    		captureLink.setText(bean.getTitle());
}

	}
	 else if (eventName.equals(VIEW_STATS_EVENT)||
		 eventName.equals(REFRESH_STATS_EVENT ))
	  {
	    String captureName = request.getParameter("captureName");
	    if (captureName == null || captureName.equals(""))
	    {	      	captureName = getCaptureName(pageInfo);
	     }
	    CaptureAdminObject ao = getAdminObject(pageInfo, captureName);
	    CaptureStatsBean bean = ao.getCaptureStatsBean();
	    bean.setLocale(NLSUtil.getClientLocale(request));
              captureLink.setText(bean.getTitle());
	  }
	else if (eventName.equals(CAPTURE_ERROR_EVENT))
	    captureLink.setText(getPageTitle(eventName, request, 
					     request.getParameter("captureName")));
	else if (eventName.equals(STOP_CAPTURE_CONFIRM_EVENT) ||
		 eventName.equals(DELETE_CAPTURE_CONFIRM_EVENT)||
		 eventName.equals(START_CAPTURE_CONFIRM_EVENT))
	  {
	    captureLink.setText(getPageTitle(eventName, request, 
					     getCaptureName(pageInfo)));
	  }
	else if (eventName.equals(INFO_EVENT))
	{
	    CaptureAdminObject ao = (CaptureAdminObject)getBean(pageInfo);
	  		  
	    String infoCode = request.getParameter("infoCode");
	    String cName = request.getParameter("captureName");
	    if (infoCode.equals("statsInfo"))
	    {
		CaptureStatsBean bean = ao.getCaptureStatsBean();
		bean.setLocale(NLSUtil.getClientLocale(request));
		captureLink.setText(bean.getTitle());
	    }
 	    else if (infoCode.equals("alreadyStarted"))
	    {
		captureLink.setText(getPageTitle(START_CAPTURE_CONFIRM_EVENT,
					      request, cName));
	    }
	    else if (infoCode.equals("alreadyStopped"))
	    {
		captureLink.setText(getPageTitle(STOP_CAPTURE_CONFIRM_EVENT,
					     request, cName));
	    }
	}
     }
  catch(AdminObjectException e)
    {
    Hashtable errors = new Hashtable();
    Class  cls = captureMsgClass == null?(captureMsgClass = loadClass("oracle.sysman.db.rsc.streams.CaptureMsg")):captureMsgClass;
    ResourceBundle bundle = NLSUtil.getBundle(
				 cls.getName(), 
		                 request);
    setErrorMessage(request, e.getMessage(), "error", 
	              bundle.getString("ERROR"), 
		      errors, bundle.getString("ERROR"));
    }
   
    // No Capture crumb is added on the main page itself, including requests without an event.
    if (! eventName.equals(CAPTURE_MAIN_EVENT))
      navLinks.addElement(captureLink);

  }

  /**
   * Returns the bean that backs the current page: the per-user capture list bean or one capture's
   * admin object. A missing name is filled from the selected row only when an event other than
   * captureMain is present. A missing event then counts as captureMain, and a "pageName" parameter
   * overrides the file name. Failures are reported and null is returned.
   */
  public Object getBean(PageInfo pageInfo)
    {               
        String pageName = pageInfo.getFileName();
        CaptureAdminObject ao = null;
        HttpServletRequest request = pageInfo.getServletRequest();
        String pname = request.getParameter("pageName");
	String event = request.getParameter(EVENT);

	try
	  {                

	    String cName = request.getParameter("captureName");

	    // It is possible to decide className and bean name 
	    // candidate on the basis of the pageName.

		if ((cName == null || cName.equals("")) && event != null && !event.equals(CAPTURE_MAIN_EVENT))
		  {
		    cName = getCaptureName(pageInfo);
		  }
	    // Create the bean to render the page.

		if (event == null)
		    event = CAPTURE_MAIN_EVENT;

		if (pname != null && !pname.equals(""))
		  pageName = pname;
	
	    
		// The list bean is used for the main page, when no capture name could be found, and for
		// delete, sort and error events; for example, viewCaptureStats with captureName=C1 falls
		// past this test and gets C1's admin object.
		if (pageName.equals(CAPTURE_MAIN_PAGE) ||
		    cName == null ||
		    event.equals(DELETE_CAPTURE_EVENT) || event.equals(SORT_EVENT) || 
			event.equals(CAPTURE_ERROR_EVENT))
		  {
		    CaptureMainBean bean = (CaptureMainBean)getCachedObject(pageInfo, "CaptureMainBean_"+getEMConnection(pageInfo).getUsername());
		    // Created once per user and cached; locale, database, type and connection are set
		    // again on each call because the cached bean outlives the request.
		    if (bean == null)
		      {
			bean = new CaptureMainBean(request.getContextPath());
			setCachedObject(pageInfo, "CaptureMainBean_"+getEMConnection(pageInfo).getUsername(), bean);
		      }

		    bean.setLocale(NLSUtil.getClientLocale(request));
		    bean.setDbName(pageInfo.getServletRequest().getParameter("target"));
	    		bean.setDbType(pageInfo.getServletRequest().getParameter("type"));
		    bean.setEMConnection(getEMConnection(pageInfo));
		    
		    return bean;
		  }
		ao = getAdminObject(pageInfo, cName);
	  }
	catch (AdminObjectException e)
	  {
		Hashtable errors = new Hashtable();
		Class  cls = captureMsgClass == null?(captureMsgClass = loadClass("oracle.sysman.db.rsc.streams.CaptureMsg")):captureMsgClass;
		ResourceBundle bundle = NLSUtil.getBundle(
				 cls.getName(), 
		                 request);
		setErrorMessage(request, e.getMessage(), "error",
				bundle.getString("ERROR"), errors,
				bundle.getString("ERROR"));			
	  }
	catch (Exception e)
	  {                       
		if (s_log.isDebugEnabled())
		s_log.debug("CaptureController" + " : " + e.toString());
                Hashtable errors = new Hashtable();
		Class  cls = captureMsgClass == null?(captureMsgClass = loadClass("oracle.sysman.db.rsc.streams.CaptureMsg")):captureMsgClass;
		ResourceBundle bundle = NLSUtil.getBundle(
				 cls.getName(), 
		                 request);
		setErrorMessage(request, e.getMessage(), "error",
				bundle.getString("ERROR"), errors,
				bundle.getString("ERROR"));

	  }
	
	return ao;
  }

  /**
   * Puts the title under "titleText" and the message under the given key in errs, then sets both
   * as request attributes, replacing any earlier "errors" attribute.
   */
  public void setErrorMessage(HttpServletRequest request, String message,
		    		      String messageType, String errTitle, 
				      Hashtable errs, String key)
  {
  	errs.put("titleText", errTitle);
  	errs.put(key, message);
  	request.setAttribute("messageType", messageType);
  	request.setAttribute("errors", errs);
  }

  
  /**
   * Returns the cached admin object for this user and capture, creating it through
   * AdminObjectFactory with the name in its context on first use. For user U and capture C1 the
   * key is "CaptureAdminObject_U_C1"; a null name gives the key suffix "null". Connection and
   * locale are set again on each call since the cached object spans requests.
   */
  public CaptureAdminObject getAdminObject(PageInfo pageInfo, 
                                           String cName) 
        throws AdminObjectException
    {           
        CaptureAdminObject ao = (CaptureAdminObject)getCachedObject(pageInfo, "CaptureAdminObject_"+getEMConnection(pageInfo).getUsername()+"_"+cName);
        if (ao == null)
        {
	    AdminObjectContext ctx = new AdminObjectContext();
	    ctx.setContextAttribute("captureName", cName);
            Class  cls = captureAdminObjectClass == null?(captureAdminObjectClass = loadClass("oracle.sysman.emo.dist.streams.capture.CaptureAdminObject")):captureAdminObjectClass;
            ao = (CaptureAdminObject)AdminObjectFactory.getObjectForCreate(cls.getName(), ctx);
	    setCachedObject(pageInfo, "CaptureAdminObject_"+getEMConnection(pageInfo).getUsername()+"_"+cName, ao);
        }

	ao.setEMConnection(getEMConnection(pageInfo));

	ao.setLocale(NLSUtil.getClientLocale(pageInfo.getServletRequest()));

      return ao;
    }

  // Method to handle refresh
  protected String onRefreshStatistics(PageInfo pageInfo) 
  {
      //------------------------------------------------------------------
      // Get refresh selections
      //------------------------------------------------------------------
      setupRefreshChoices(pageInfo);

      //------------------------------------------------------------------
      // Check refresh, update bean and get pageName
      //------------------------------------------------------------------
      String                pageName              = null;
      HttpServletRequest    req                   = pageInfo.getServletRequest();
 
      try
      {
           String             cName               = null;
           String             pgNm                = req.getParameter("pageName");

	   cName = req.getParameter("captureName");
           CaptureAdminObject bean = getAdminObject(
               pageInfo, cName);
           if (pgNm != null && !pgNm.trim().equals(""))
           {
               pageName     = pgNm;
	       bean.refreshStatsBean();
           }
      

           if (s_log.isDebugEnabled())
           {
                s_log.debug(" #### ApplyController:onRefreshStatistics() : "  +
                            "currentPage: " + pageName                        
                           );
           }
      }
      catch(Exception e)
      {
         Hashtable errors = new Hashtable();
	 Class  cls = captureMsgClass == null?(captureMsgClass = loadClass("oracle.sysman.db.rsc.streams.CaptureMsg")):captureMsgClass;
	 ResourceBundle bundle = NLSUtil.getBundle(
				 cls.getName(), 
		                 req);
	 setErrorMessage(req, e.toString(), "error",
				bundle.getString("ERROR"), errors,
				bundle.getString("ERROR"));

	 if (s_log.isDebugEnabled())
		s_log.debug("Exception in onRefreshStatistics() -> ", e);  
      
      }

      return pageName;

  }

  //------------------------------------------------------------------
  // setupRefreshChoices
  //------------------------------------------------------------------
  protected void setupRefreshChoices(PageInfo pageInfo)
  {
      HttpServletRequest req         = pageInfo.getServletRequest();
      String             refreshHom  = req.getParameter("refreshHome");
      
      if (refreshHom == null)
      {
          req.setAttribute("refreshHomeSelected",  REAL_TIME_MANUAL);
	  req.setAttribute("autoHomeRefresh",  "false");
      }
      else
      {
          req.setAttribute("refreshHomeSelected",  refreshHom);
	  req.setAttribute("autoHomeRefresh",  
		REAL_TIME_MANUAL.equals(refreshHom)?"false":"true");
      }          
  }

  /**
   * Maps the current page to its help topic. On the warning page the topic depends on whether stop
   * or delete is being confirmed, and any other event there returns null. Pages not listed also
   * get null.
   */
  public String getHelpTopic(PageInfo pageInfo)
  {
    String pageName = pageInfo.getFileName();
    String topic = null;

    // Compare pageName to various pages and return topic

    if (pageName.equals(VIEW_DETAILS_PAGE)) 
      topic = "strms_cs_capture_details";
    else if (pageName.equals(EDIT_CAPTURE_PARAMS_PAGE)) 
      topic = "strms_cs_capture_edit";
    else if (pageName.equals(VIEW_STATS_PAGE)) 
      topic = "strms_cs_capture_statistics";
    else if (pageName.equals(WARNING_PAGE)) {
        String eventName  = pageInfo.getServletRequest().getParameter(EVENT);
 
        if (eventName.equals(STOP_CAPTURE_CONFIRM_EVENT))
	   topic = "strms_cs_capture_stop_confirm";
	else if (eventName.equals(DELETE_CAPTURE_CONFIRM_EVENT))
	   topic = "strms_cs_capture_delete_confirm";
	else
            return null;
        }

    else if (pageName.equals(CAPTURE_MAIN_PAGE))
	topic = "strms_cs_capture_page";

    return topic;
  }

  /**
   * Returns the parameter list for the named or selected capture, cached per user and capture. It
   * is loaded from the server only when it is first created, so later edits stay in the cached
   * copy. Any exception is only logged, so callers may get null.
   */
  public CaptureParamsList getCaptureParamsListBean(PageInfo pageInfo)
    {
      HttpServletRequest req = pageInfo.getServletRequest();
      String captureName = req.getParameter("captureName");
      CaptureParamsList params = null;
      try
	{
	  if (captureName == null || captureName.equals(""))
	    {
	      captureName = getCaptureName(pageInfo);
	    }

	   params = 
	       (CaptureParamsList)getCachedObject(pageInfo, 
		    "CaptureParamsList_"+getEMConnection(pageInfo).getUsername()+"_"+captureName);
	if (params == null)
	{
		params = new CaptureParamsList(getEMConnection(pageInfo), captureName, 
			      NLSUtil.getClientLocale(req));
		params.populateList();
		setCachedObject(pageInfo, "CaptureParamsList_"+getEMConnection(pageInfo).getUsername()+"_"+captureName, params);
	}
	params.setLocale(NLSUtil.getClientLocale(req));
	}
      catch (Exception e)
	{
	  if (s_log.isDebugEnabled())
	    s_log.debug("Exception creating CaptureParamsList :: " +
			"getCaptureParamsListBean method " + e.toString());
	}
		      
      return params;
    }
  
  /**
   * Only the edit parameters page has a data source, named "paramsList"; for other pages this
   * returns null.
   */
  public Object getUIXDataSource(PageInfo pageInfo)
  {
    Object returnSource = null;
    
    HttpServletRequest req = pageInfo.getServletRequest();
    if (req.getParameter("pageName").equals(EDIT_CAPTURE_PARAMS_PAGE))
      {
	req.setAttribute("uixDSName", "paramsList");
	returnSource = getCaptureParamsListBean(pageInfo);
      }

    return returnSource;
    
  }

  /**
   * Processes the edit parameters form and returns a table of errors, which is empty when nothing
   * failed. A successful apply returns null after setting the info message. The page comes from
   * the "pageName" parameter or the file name, and other pages go to the superclass.
   */
  public Hashtable onSubmitForm(PageInfo pageInfo)
  {
    HttpServletRequest req = pageInfo.getServletRequest();
    String pageName = req.getParameter("pageName");
    
    if (pageName == null)
      pageName = pageInfo.getFileName();

    String eventName = req.getParameter(EVENT);

    Hashtable errs = new Hashtable();
    String temp;
    int count = 0;
    Class  cls = streamsMsgClass == null?(streamsMsgClass = loadClass("oracle.sysman.db.rsc.streams.StreamsMsg")):streamsMsgClass;
    ResourceBundle b = NLSUtil.getBundle(
                                 cls.getName(),
                                 req);
    cls = dbObjectMsgClass == null?(dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg")):dbObjectMsgClass;
    ResourceBundle bd = NLSUtil.getBundle(
                                 cls.getName(),
                                 req);
    cls = captureMsgClass == null?(captureMsgClass = loadClass("oracle.sysman.db.rsc.streams.CaptureMsg")):captureMsgClass;
    ResourceBundle bc = NLSUtil.getBundle(
                                 cls.getName(),
                                 req);
    if (pageName.equals(EDIT_CAPTURE_PARAMS_PAGE))
      {
	CaptureParamsList params = getCaptureParamsListBean(pageInfo);
	temp = req.getParameter("paramsList.length");

	// The table shows a window of rows: 25 unless "paramsList.length" says otherwise. Field i maps
	// to row startIndex-1+i, so with start index 26, field 0 updates row 25.
	int span = 25;

	if (temp != null)
	  span = Integer.parseInt(temp);
   
	// updating the value of the params here
	int offset = params.getStartIndex()-1;
	int size = params.getRowCount();
	String value;
	for (int i = 0; i < span; i++)
	  {
	    value = 
	      req.getParameter("paramsList:paramValueIndex:" + i);
	    int index = i + offset;
	    // Rows beyond the list and blank fields are skipped, so an emptied field keeps its old
	    // value; column 1 is the value column.
	    if (index < size && value != null && !value.equals(""))
	      {
		params.setData(index, 1, value);
	      }
	  }

	String startSCN = req.getParameter("startSCN");
	String firstSCN = req.getParameter("firstSCN");
	// Each SCN is copied only when the form posts it.
	if (startSCN != null)
	{
	    params.setStartSCN(startSCN);
	}
	if (firstSCN != null)
	{
		params.setFirstSCN(firstSCN);
	}
	if (eventName.equals(APPLY))
    	{
	    // Validate all of the values...
	    //      all should be positive integers (infinite is ok too)
	    // apply changes
	    errs = validateCaptureParams(pageInfo);
	    int numChanges = 0;
                
   	    // Changes are written only when validation found no errors; updateParamsList returns how
   	    // many values changed and may add its own errors.
   	    if (errs.size() <= 0)
	    {
		numChanges = params.updateParamsList(errs);
		
   		try {
		    // Reloading from the server makes the list show the stored values after the update.
		    params.populateList();
		}
		catch (Exception e)
		{
		    errs.put(b.getString("ERROR"),e.toString());
		}
   	    }	    
	
	    if (errs.size() <= 0)
	    {
		String mes = "EDITED_CAPTURE";
	      	// With no changed values the message reports that nothing changed rather than that the
	      	// capture was edited.
	      	if (numChanges == 0)
		{
	    	    mes = "NO_CHANGES_MADE";
		}
		MessageFormat f = new MessageFormat(bc.getString(mes));
		String message = f.format(new Object[] 
		      {params.getCaptureName()});
	
	    	Hashtable info = new Hashtable();
		info.put("titleText", bd.getString("INFORMATION"));
	    	info.put("mainText", message);
	    	req.setAttribute("info", info);
		// null tells onEditParamsEvent that there are no errors to show.
		return null;
		}
    	}    
     	else if (eventName.equals(RESTORE_DEFAULTS_EVENT))
    	{
	    params.restoreDefaultParams(errs);
	    try
	    {
		params.populateList();
	    }
	    catch (Exception e)
	    {
		// Reload failures are stored under the bundle's "ERROR" text as the key, so only the last
		// one is kept.
		errs.put(b.getString("ERROR"),e.toString());
	    }

	    if (errs.size() <= 0)
	    {
           	String message = new MessageFormat(
           	bc.getString("RESTORED_DEFAULTS")).format(
			   new Object [] {params.getCaptureName()});

            	Hashtable info = new Hashtable();
            	info.put("titleText", bd.getString("INFORMATION"));
            	info.put("mainText", message);
            	req.setAttribute("info", info);
            }
    	}
    	else if(eventName.equals(REVERT))
    	{
	    // Reverting only resets the cached bean to its original values; nothing is written to the
	    // server.
	    params.revertToOriginal();
    	}
        

	return errs;
      }
    else
      {
	return super.onSubmitForm(pageInfo);
      }
}

  /**
   * Checks every parameter row, with the name in column 0 and the value in column 1. PARALLELISM
   * must pass posIntegerCheck and must not exceed the server maximum. WRITE_ALERT_LOG,
   * DISABLE_ON_LIMIT and DOWNSTREAM_REAL_TIME_MINE must be Y or N in any case. Names starting with
   * "_" are not checked, and all others go through posIntegerCheck. Errors are keyed by parameter
   * name.
   */
  private Hashtable validateCaptureParams(PageInfo pageInfo)
  {
     Hashtable errs = new Hashtable();
     HttpServletRequest req = pageInfo.getServletRequest();
     Class  cls = streamsMsgClass == null?(streamsMsgClass = loadClass("oracle.sysman.db.rsc.streams.StreamsMsg")):streamsMsgClass;
     ResourceBundle b = NLSUtil.getBundle(
                                 cls.getName(),
                                 req);
     cls = captureMsgClass == null?(captureMsgClass = loadClass("oracle.sysman.db.rsc.streams.CaptureMsg")):captureMsgClass;
     ResourceBundle bc = NLSUtil.getBundle(
                                 cls.getName(),
                                 req);
     CaptureParamsList params = getCaptureParamsListBean(pageInfo);
     String cName = params.getCaptureName();
     for (int i=0; i < params.getRowCount();i++)
     {
         String paramName = (String) params.getDataAt(i , 0);
	 String inValue = (String) params.getDataAt(i , 1);

	 if (paramName.equalsIgnoreCase("PARALLELISM"))
	 {
	     // must be a positive integer not above the server maximum
	     posIntegerCheck(paramName, inValue, errs, req);
	     try
	     {
		 CaptureAdminObject ao = getAdminObject(pageInfo, cName);
		 // The limit is checked only after the format check passed; a value that fits a long but
		 // not an int fails parseInt and is reported through the catch below.
		 if (!errs.containsKey(paramName))
		 {
		     int value = Integer.parseInt(inValue);
		     int max = ao.getParallelServersMaxValue();

		     // A negative maximum means it could not be read; otherwise a value of 8 with a
		     // maximum of 4 gets the server limit message formatted with "4".
		     if (max >= 0)
		     { 
		 	if (value > max)
			{
	     		    MessageFormat mf = new MessageFormat(
	    		    bc.getString("PARALLEL_MAX_SERVER_ERROR"));
	             	    errs.put(paramName, mf.
		    	        format(new Object[] {String.valueOf(max)}));
			}
		     }
		     else
		     {
			errs.put(paramName, 
			    bc.getString("ERROR_GETTING_PARALLEL_VALUES"));
		     }
		 }
	     }
	     catch(Exception e)
	     {
	        // Exceptions go under the single "ERROR" key, so a later one replaces an earlier one.
	        errs.put(b.getString("ERROR"),e.toString());
	     }
	 }
	 else if (paramName.equals("WRITE_ALERT_LOG")  ||
		 paramName.equals("DISABLE_ON_LIMIT") ||
		 paramName.equals("DOWNSTREAM_REAL_TIME_MINE"))
	 {
		 if (!inValue.equalsIgnoreCase("Y") &&
		     !inValue.equalsIgnoreCase("N"))
		  {
		      MessageFormat f = new MessageFormat(
		      bc.getString("Y_OR_N"));
		      errs.put(paramName, f.format(new Object[] 
		      {paramName}));
		  }
		 
	 }
	 else
	 {
		 if (!paramName.startsWith("_"))
		    posIntegerCheck(paramName, inValue, errs, req);
	 }
      }
      
      return errs;
  }

/**
 * Encodes a parameter value as UTF-8 for hand-built URLs; null stays null.
 */
private static String encodeParam(String value)
{
   return value == null ? null : URLUtil.encode(value, "UTF-8");
}

/**
 * Loads a class by name and turns ClassNotFoundException into NoClassDefFoundError, an unchecked
 * error, so callers need no try block.
 */
static Class loadClass(String className){
      Class theClass;
      try {
          theClass = Class.forName(className);
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
   }
   return theClass;
}
  
}
