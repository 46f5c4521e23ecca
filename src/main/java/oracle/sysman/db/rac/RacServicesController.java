/*
 * Serves the cluster database services pages by mapping each request's event name to a handler.
 * Each handler either returns a JSP path or registers a redirect through setPageForward and
 * returns null. A RacServices bean cached per session carries the target, the selected rows, the
 * pending operation type and a message box from one request to the next. Slow work, both page
 * loads and service or instance operations, runs in a RacServicesProcessBean stored in a cached
 * process table under its id. The processing page polls with "refresh" until "endProcess" removes
 * the entry and routes the outcome message. A page code that setPageTitle stores in the request
 * then selects the help topic, the header and the navigator path.
 */
package oracle.sysman.db.rac;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.db.rac.util.ClusterUtil;
import oracle.sysman.db.rac.util.RacDatabaseUtil;
import oracle.sysman.db.rac.util.RacLinkingUtil;
import oracle.sysman.db.rac.util.RacTargetUtil;
import oracle.sysman.db.rac.util.SrvctlServiceInfo;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.rac.services.RacServices;
import oracle.sysman.emo.rac.services.RacServicesProcessBean;
import oracle.sysman.emo.util.DBVerify;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

public class RacServicesController extends RacBaseController
{
  /**
   * Filled only by setRequestAttributes; validateSelection and getNavigatorPath read it, so it
   * stays null on this controller instance until setRequestAttributes has run once.
   */
  private  ResourceBundle        m_racMsgBundle;      // message bundle
  /**
   * Appended to the context path by getControllerURI and handed to loadCredsPage, so every link
   * and credentials form built here posts back to this controller.
   */
  public static final String     RacServicesControllerPath = "/console/rac/racServices";
  /**
   * Request attribute name under which setPageTitle stores the current page code as a Short; being
   * request scoped, it starts empty on every request.
   */
  protected static final String  PAGE_TITLE_KEY = "RacServices.Title";
  
  /**
   * Page codes written by setPageTitle and read back by the help switch, getPageHeader and
   * getNavigatorPath; handleGoto and onSubmitForm also compare them with the numeric "pageKey"
   * form parameter.
   */
  protected static final short MAIN_PAGE     = 0;
  protected static final short LOGIN_PAGE    = 1;
  protected static final short DETAIL_PAGE   = 2;
  protected static final short RELOCATE_PAGE = 3;
  protected static final short PROCESS_PAGE  = 4;
  protected static final short ADD_PAGE      = 5;
  protected static final short MODIFY_PAGE   = 6;
  protected static final short REMOVE_PAGE   = 7;

  // operation types passed to the services bean and process bean
  private static final int servOpStart          = 2;
  /**
   * doOperation sends stop and disable to the confirmation page first, while start and enable run
   * at once.
   */
  private static final int servOpStop           = 3;
  private static final int servOpEnable         = 4;
  private static final int servOpDisable        = 5;
  /**
   * Relocate is always an instance-level operation: beginRelocate and doRelocate pass serviceOp
   * false.
   */
  private static final int servOpRelocate       = 6;
  private static final int servOpAddService     = 7;
  private static final int servOpModifyService  = 8;
  private static final int servOpRemoveService  = 9;
  /**
   * Used only by testConnection, which checks it with isOpAllowed itself instead of going through
   * doOperation.
   */
  private static final int servOpTestConnection = 10;
  
  /**
   * Shared log4j category; debug and error lines are guarded by level checks so the message
   * strings are built only when they will be written.
   */
  private static Category s_log = Category.getInstance("db.rac");

  // lazily resolved classes
  static Class racServicesMsgClass;
  /**
   * Class caches filled on first use by the conditional expressions at each use site through
   * classForName; each stays null until then.
   */
  static Class racCommonMsgClass;
  static Class racServicesClass;

  /**
   * Builds a redirect back to this same URI with the noLoadDetails event, so the details page is
   * redrawn from the bean without starting a new load. Target name and type are appended as they
   * stand. Example: URI "/em/console/rac/racServices", target "db1", type "rac_database" gives
   * "/em/console/rac/racServices?event=noLoadDetails&target=db1&type=rac_database".
   */
  public String getDetailForwardURL(PageInfo pageInfo) 
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    RacServices racServices = getServicesBean(pageInfo);
    return(request.getRequestURI() + "?event=noLoadDetails&target=" + 
                    racServices.getTargetName() + "&type=" + racServices.getTargetType());

  }
  /**
   * Same as getDetailForwardURL but with noLoadMain, which redraws the services list from the
   * bean's existing data and clears the pending operation type.
   */
  public String getMainForwardURL(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    RacServices racServices = getServicesBean(pageInfo);
    return(request.getRequestURI() + "?event=noLoadMain&target=" + 
                     racServices.getTargetName() + "&type=" + racServices.getTargetType());
  }
  /**
   * Read by setRequestAttributes on the detail page as "modifyServiceURL"; its event makes onEvent
   * open the modify page with populate true and a cancel that returns to the details page.
   */
  public String getModifyServiceURL(PageInfo pageInfo) 
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    RacServices racServices = getServicesBean(pageInfo);
    return(request.getRequestURI() + "?event=" + "loadModifyServiceFromDetails" + "&target=" + 
                     racServices.getTargetName() + "&type=" + racServices.getTargetType());
  }
  // returns the landing page if no processing is needed (example: just got here, click on tab)
  public String getDefaultPage(PageInfo pageInfo){
    // Marks the request as the credentials page before anything else, so help, header and
    // navigator follow it unless a later handler sets another code.
    setPageTitle(pageInfo, LOGIN_PAGE);  
    ResourceBundle msgBundle = ResourceBundle.getBundle(racServicesMsgClass == null ? (racServicesMsgClass = classForName("oracle.sysman.db.rsc.rac.RacServicesMsg")).getName() : racServicesMsgClass.getName(), pageInfo.getServletRequest().getLocale());
    // Cancelling the credentials form raises the "cancel" event and submitting it raises
    // "loadMain", which retries doLoadMain with the new credentials.
    return (super.loadCredsPage(pageInfo, RacServicesControllerPath,
                        msgBundle.getString("SPECIFY_CREDENTIALS_HEADER"),
                        msgBundle.getString("SPECIFY_CREDENTIALS_DESC"),
                        "cancel", "loadMain", false, null, true));
  }

  /**
   * Clears the bean's message box so an old bean message is not shown again on the credentials
   * page; request attributes such as "msgBox" that the caller already set are left in place.
   */
  public String getDefaultWithErrors(PageInfo pageInfo){
    RacServices racServices = getServicesBean(pageInfo);
    if (racServices != null) 
    {
        racServices.resetMsgBox();
    }
    return getDefaultPage(pageInfo);
  }

  /********** JSP Getter Methods *************/  
  public String getMainPage(PageInfo pageInfo)
  {
    // Each page getter sets its page code before returning the JSP path, so the help topic, header
    // and navigator computed later in the same request match the page being shown.
    setPageTitle(pageInfo, MAIN_PAGE);
    return  "/rac/services/servicesMain";
  }
  public String getDetailsPage(PageInfo pageInfo)
  {
    setPageTitle(pageInfo, DETAIL_PAGE);
    return  "/rac/services/servicesDetail";
  }
   public String getRelocatePage(PageInfo pageInfo)
  {
    setPageTitle(pageInfo, RELOCATE_PAGE);
    return  "/rac/services/servicesRelocate";
  }
  public String getProcessingPage(PageInfo pageInfo)
  {
    setPageTitle(pageInfo, PROCESS_PAGE);
    return "/rac/services/processingPage";
  }
  /**
   * The confirmation page reuses the detail page code, so it gets the detail page's help topic,
   * header and breadcrumb.
   */
  public String getConfirmPage(PageInfo pageInfo){
    setPageTitle(pageInfo, DETAIL_PAGE); // return to detail page after confirmation page
    return "/rac/services/servicesConfirm";
  }

  /**
   * Add and modify render the same JSP; reloadAddServicePage and reloadModifyServicePage tell them
   * apart through the "addModifyEvent" and "cancelEvent" request attributes.
   */
  public String getAddServicePage(PageInfo pageInfo)
  {
    setPageTitle(pageInfo, ADD_PAGE);
    return "/rac/services/servicesAddModify";
  }
  public String getModifyServicePage(PageInfo pageInfo)
  {
    setPageTitle(pageInfo, MODIFY_PAGE);
    return "/rac/services/servicesAddModify";
  }
   public String getRemoveServicePage(PageInfo pageInfo)
  {
    setPageTitle(pageInfo, REMOVE_PAGE);
    return "/rac/services/servicesRemove";
  }
  
  /********** Event Handlers *****************/
  protected String onEvent(String event, PageInfo pageInfo) throws ServletException, IOException
  {
    // The credentials page is computed first as the fallback result; this also sets the page code
    // to LOGIN_PAGE, which the chosen handler later overrides when it returns a page.
    String returnPage = getDefaultPage(pageInfo);    
    // Form inputs are parsed before the timeout check and before any handler runs, so handlers can
    // read selections from the bean; a post from the detail page also records its selected
    // instance here.
    onSubmitForm(pageInfo);
    
    // When the session has timed out, null is returned and the response is left to whatever
    // checkSessionTimeout arranged.
    if (checkSessionTimeout(pageInfo))
    {
        return null;
    }
    // The cancel events form their own chain; the next chain begins with a new if, and none of its
    // names match a cancel event, so a cancel result passes through unchanged.
    if (event.equals("cancel"))
    {
        returnPage = onCancel(pageInfo);
    }
    else if (event.equals("cancelDetails"))
    {
        returnPage = onCancelToDetails(pageInfo);
    }
    else if (event.equals("cancelMain"))
    {
        returnPage = onCancelToMain(pageInfo);
    }
    else if (event.equals("cancelAdd"))
    {
        returnPage = onCancelAdd(pageInfo);
    }
    if (event.equals("loadMain"))
    {
        returnPage = doLoadMain(pageInfo);
    }
    else if (event.equals("noLoadMain"))
    {
        returnPage = getMainNoLoad(pageInfo);
    }
    else if (event.equals("handleDetails"))
    {
        returnPage = handleDetails(pageInfo);
    }
    else if (event.equals("loadDetails"))
    {
        returnPage = doLoadDetails(pageInfo);
    }
    else if (event.equals("noLoadDetails"))
    {
        returnPage = getDetailsNoLoad(pageInfo);
    }
    else if (event.equals("chooseAction")){
        // The form's action selector is parsed again and the chosen action name from the bean is
        // dispatched recursively as if it had been the event itself, for example "doStop" from a
        // drop-down list.
        onSubmitForm(pageInfo);
        returnPage = onEvent(getServicesBean(pageInfo).getSelectedAction(), pageInfo);
    }
    else if (event.equals("refresh"))
    {
        // Polled by the processing page while a process bean runs; see onProcessPageRefresh.
        returnPage = onProcessPageRefresh(pageInfo);
    }
    else if (event.equals("endProcess"))
    {
        // Called once the process finishes; it removes the process bean and turns its outcome into
        // a message and a destination.
        returnPage = onEndProcess(pageInfo);
    }
    else if (event.equals("testConnection")){
        returnPage = testConnection(pageInfo);
    }
    else if (event.equals("doEnable")) // Main page and details page actions
    {
        // The plain "do" events come from the details page and act on the selected instance
        // (serviceOp false); the "Service" variants below act on the selected service row of the
        // main page.
        returnPage = handleEnable(pageInfo);
    }
    else if (event.equals("doDisable")) 
    {
        returnPage = handleDisable(pageInfo);
    }
    else if (event.equals("doStart")) 
    {
        returnPage = handleStart(pageInfo);
    }
    else if (event.equals("doStop")) 
    {
        returnPage = handleStop(pageInfo);
    }
    else if (event.equals("beginRelocate"))
    {
        returnPage = beginRelocate(pageInfo);
    }
    else if (event.equals("finishRelocate"))
    {
        returnPage = doRelocate(pageInfo);
    }
    else if (event.equals("loadAddService"))
    {
        returnPage = loadAddServicePage(pageInfo);
    }
    else if (event.equals("loadModifyService"))
    {
        returnPage = loadModifyServicePage(pageInfo);
    }
    else if (event.equals("loadModifyServiceFromDetails"))
    {
        // Unlike "loadModifyService", this path skips validateSelection and uses the service
        // already held in the bean, and its cancel returns to the details page.
        returnPage = reloadModifyServicePage(pageInfo, true, "cancelDetails");
    }
    else if (event.equals("loadRemoveService")) 
    {
        returnPage = loadRemoveServicePage(pageInfo);
    }
    else if (event.equals("doAddService")) 
    {
        returnPage = handleAddService(pageInfo);
    }
    else if (event.equals("doModifyService")) 
    {
        returnPage = handleModifyService(pageInfo);
    }
    else if (event.equals("doRemoveService")) 
    {
        returnPage = handleRemoveService(pageInfo);
    }
    else if (event.equals("doEnableService")) 
    {
        returnPage = handleEnableService(pageInfo);
    }
    else if (event.equals("doDisableService")) 
    {
        returnPage = handleDisableService(pageInfo);
    }
    else if (event.equals("doStartService")) 
    {
        returnPage = handleStartService(pageInfo);
    }
    else if (event.equals("doStopService")) 
    {
        returnPage = handleStopService(pageInfo);
    }
    else if (event.equals("okConfirm"))
    {
        returnPage = onConfirmOp(pageInfo);
    }
    return returnPage;  
  }

  /**
   * A plain load of the controller behaves the same as the "loadMain" event.
   */
  protected String onDoLoad(PageInfo pageInfo)
  {
     return doLoadMain(pageInfo);
  }


  /**
   * Requires saved credentials. Without them it puts the login errors into "msgBox" as an error
   * and returns the credentials page. With them it stamps the refresh time and starts a background
   * load that both populates the services and updates their status, returning the processing page.
   */
  protected String doLoadMain(PageInfo pageInfo)
  {
      HttpServletRequest request = pageInfo.getServletRequest();
      /* Retrieving the session data */
      request.getSession(true);
      // restore the credentials bean
      setCredsBeanInRequest(pageInfo);
      if(!haveLoginCredentials(pageInfo))
      {
          request.setAttribute("msgBox", getLoginErrors(pageInfo));
          request.setAttribute("messageType", "error");
          return(getDefaultWithErrors(pageInfo));
      } 
      RacServices racServices = getServicesBean(pageInfo);
      if(racServices != null)
      {
          racServices.setRefreshTime();
          return(processPageLoad(pageInfo, racServices, true, true));
      } 
      // Reached only when getServicesBean yields null.
      return(getDefaultPage(pageInfo));
  }
  /**
   * Copies the bean's message into the request only when both title and text are set, then clears
   * the box, so a message set before a redirect appears on exactly one render.
   */
  protected String getDetailsNoLoad(PageInfo pageInfo)
  {
      HttpServletRequest request = pageInfo.getServletRequest();
      RacServices racServices = getServicesBean(pageInfo);
      if(!haveLoginCredentials(pageInfo)){
        return getDefaultPage(pageInfo);
      }
      if (racServices.getMsgTitle() != null && racServices.getMsg() != null) 
      {
          setMessage(request, racServices.getMsgType(), racServices.getMsgTitle(), racServices.getMsg());
      }
      racServices.resetMsgBox();
      // reset the newServiceInfo (in case another service was added, or adding/modifying operation was
      // cancelled)
      racServices.resetNewServiceInfo();
      return(getDetailsPage(pageInfo));
  }
  /**
   * An operation type of 0 matches none of the operation codes, so returning to the list drops any
   * pending operation.
   */
  protected String getMainNoLoad(PageInfo pageInfo)
  {
      HttpServletRequest request = pageInfo.getServletRequest();
      RacServices racServices = getServicesBean(pageInfo);
      if(!haveLoginCredentials(pageInfo)){
        return getDefaultPage(pageInfo);
      }
      racServices.setOpType(0);
      if (racServices.getMsgTitle() != null && racServices.getMsg() != null) 
      {
          setMessage(request, racServices.getMsgType(), racServices.getMsgTitle(), racServices.getMsg());
      }
      racServices.resetMsgBox();
      // reset the newServiceInfo (in case another service was added, or adding/modifying operation was
      // cancelled)
      racServices.resetNewServiceInfo();
      return(getMainPage(pageInfo));
  }
  /**
   * Stores the chosen row index in the bean, then redirects to "loadDetails" with
   * detailCallPage=main, so a browser reload repeats the redirected GET instead of the original
   * post.
   */
  protected String handleDetails(PageInfo pageInfo)
  {
      HttpServletRequest request = pageInfo.getServletRequest();
      RacServices racServices = getServicesBean(pageInfo);
      String detailURL = request.getRequestURI() + "?event=" + "loadDetails" + "&target=" + 
                     racServices.getTargetName() + "&type=" + racServices.getTargetType() + "&detailCallPage=main";
      racServices.setSelectedServiceIndex(getSelectedServicesIndex(pageInfo));
      setPageForward(pageInfo, new PageForward(detailURL, true));
      return(null);
  }
  /**
   * Loads the details of the service named by the "service" parameter, or of the one already
   * selected when the parameter is absent, through a background page load that never repopulates
   * the service list.
   */
  protected String doLoadDetails(PageInfo pageInfo)
  {
      HttpServletRequest request = pageInfo.getServletRequest();
      /* Retrieving the session data */
      RacServices racServices = getServicesBean(pageInfo);
      request.getSession(true);
      String serviceName = request.getParameter("service");
      if(!haveLoginCredentials(pageInfo)){
        return getDefaultPage(pageInfo);
      }
      String detailCallPage = request.getParameter("detailCallPage");
      // A missing detailCallPage is turned into an empty string so the equals test below works and
      // counts as "not from main".
      if (detailCallPage == null)
      {
         detailCallPage = "";
      }
      if (racServices != null) 
      {
	// Gives the page a refresh time on its first load even when the status refresh below is
	// skipped.
	if (racServices.getRefreshTime() == null)
        {
            racServices.setRefreshTime();
        }
        // Save the selected details tab
        if (serviceName != null)
        {
            racServices.setSelServiceName(serviceName);
        }
        boolean refreshServicesInfo = false;
        // Coming from the main list (handleDetails) the status was just loaded, so no status
        // update is requested; from anywhere else, such as tab clicks or finished operations, the
        // status is refreshed and the refresh time moved.
        if(!detailCallPage.equals("main")){
            refreshServicesInfo = true;
            racServices.setRefreshTime();
        }
        // when this page is called from the details page (after an event has completed or when the
        // tabs are clicked, we just want to reload the new information into the same racServices bean
        return(processPageLoad(pageInfo, racServices, false, refreshServicesInfo));
      }
      else
          return( getMainPage(pageInfo));
  }



 // method to loadProcessingPage so that threads can be created and a message can be shown
  public String processPageLoad(PageInfo pageInfo, RacServices racServices, boolean populateServices, 
                                                                                        boolean updateServicesStatus){
          
	  // Gives the bean the current request, marks the work as a page load rather than an
	  // operation, and starts the process. The process is registered in the session's process
	  // table under its id, and that id is exposed as "processId" so the processing page can poll
	  // "refresh" and later call "endProcess" with it.
	  HttpServletRequest request = pageInfo.getServletRequest();
	  racServices.setPageInfo(pageInfo);
	  RacServicesProcessBean processBean = new RacServicesProcessBean(racServices, populateServices, 
                                                                                   updateServicesStatus);
          racServices.setIsOp(false);
          processBean.startPageLoadProcessing();
	  if(s_log.isDebugEnabled())
	  {
	      s_log.debug("RacServicesController:processPageLoad: started page load process....");
	  }
	  Hashtable processTable = getProcessTable(pageInfo);
	  processTable.put(processBean.getProcessId(), processBean);
          request.setAttribute("processId", processBean.getProcessId());
  	  return(getProcessingPage(pageInfo));	
  }

  /**
   * Instance-level handlers: serviceOp false makes validation read the detail table's instance
   * selection, and failures or refusals redirect back to the details page.
   */
  protected String handleEnable(PageInfo pageInfo){
    return doOperation(pageInfo, servOpEnable, false);
  }
  protected String handleDisable(PageInfo pageInfo){
    return doOperation(pageInfo, servOpDisable, false);
  }
  protected String handleStart(PageInfo pageInfo){
    return doOperation(pageInfo, servOpStart, false);
  }
  protected String handleStop(PageInfo pageInfo){
    return doOperation(pageInfo, servOpStop, false);
  }

  // load the add service popup (add a slighly modified version of the modify page)
  protected String loadAddServicePage(PageInfo pageInfo ){
      // The new service data is cleared first so the add form never shows values left from an
      // earlier add or modify.
      RacServices racServices = getServicesBean(pageInfo);
      racServices.resetNewServiceInfo(); // reset info for a new page
      return(reloadAddServicePage(pageInfo, true));
  }
  
  // reload add service popup; if populate = true, get the popup information from the database;
  // otherwise just reload (the information should already exist in the bean)
  protected String reloadAddServicePage(PageInfo pageInfo, boolean populate){
      // With populate false the form is redrawn from the data already in the bean, which is how
      // doOperation and handleGoto redisplay it with a warning. Cancel always goes back to the
      // main list through "cancelAdd".
      HttpServletRequest request = pageInfo.getServletRequest();
      RacServices racServices = getServicesBean(pageInfo);
      request.setAttribute("cancelEvent", "cancelAdd");
      racServices.setOpType(servOpAddService);
      if(populate){ // get the current info - used to display page 
          racServices.populateAddServicePage(); 
      }
      if(racServices.getMsgTitle() != null && racServices.getMsg() != null){ 
          setMessage(request, racServices.getMsgType(), racServices.getMsgTitle(), racServices.getMsg());
      }
      racServices.resetMsgBox();
      request.setAttribute("addModifyEvent", "doAddService"); // event to be activated on submit
      return(getAddServicePage(pageInfo));
      
  }

   // method to load the modify servicepage; this populates the modify page with the existing
   // information for the service
  protected String loadModifyServicePage(PageInfo pageInfo){
      // validateSelection has already stored an error and registered a redirect to the main list
      // when no service row was selected, so null is returned here.
      if(!validateSelection(pageInfo, servOpModifyService, true)) return(null);
      return(reloadModifyServicePage(pageInfo, true, "cancelAdd"));
  }

  // reload modify service popup; if populate = true, get the popup information from the database;
  // otherwise just reload (the information should already exist in the bean)
  protected String reloadModifyServicePage(PageInfo pageInfo, boolean populate, 
                                                  String cancelEvent){
      // cancelEvent comes from the caller: "cancelAdd" when opened from the main list,
      // "cancelDetails" when opened from the details page, or the posted value when redrawn after
      // a warning or a goto.
      HttpServletRequest request = pageInfo.getServletRequest();
      RacServices racServices = getServicesBean(pageInfo);
      request.setAttribute("cancelEvent", cancelEvent);
      racServices.setOpType(servOpModifyService);
      if(populate){
          //Modify service page
          racServices.populateModifyServicePage();
      }
      if(racServices.getMsgTitle() != null && racServices.getMsg() != null){ 
          setMessage(request, racServices.getMsgType(), racServices.getMsgTitle(), racServices.getMsg());
      }
      racServices.resetMsgBox();
      request.setAttribute("addModifyEvent", "doModifyService");
      return(getModifyServicePage(pageInfo));
      
  }

   // load the remove service page for the selected service
  protected String loadRemoveServicePage(PageInfo pageInfo){
      // The operation type is set before validation, so the bean is already in remove mode even if
      // the selection check fails and redirects.
      HttpServletRequest request = pageInfo.getServletRequest();
      RacServices racServices = getServicesBean(pageInfo);
      racServices.setOpType(servOpRemoveService);
      if(!validateSelection(pageInfo, servOpRemoveService, true)) return(null);
      if(racServices.getMsgTitle() != null && racServices.getMsg() != null){ 
          setMessage(request, racServices.getMsgType(), racServices.getMsgTitle(), racServices.getMsg());
      }
      racServices.resetMsgBox();
      return(getRemoveServicePage(pageInfo));
      
  }
  
  /**
   * The bean's flags are reset before the form is read again; then the operation runs with
   * selection validation off, since the add form has no selected row and modify and remove were
   * validated when their pages were loaded.
   */
  protected String handleAddService(PageInfo pageInfo){
      getServicesBean(pageInfo).resetBooleans();
      onSubmitForm(pageInfo);
      return(doOperation(pageInfo, servOpAddService, true, false));
  }
  protected String handleModifyService(PageInfo pageInfo){
      getServicesBean(pageInfo).resetBooleans();
      onSubmitForm(pageInfo);
      return(doOperation(pageInfo, servOpModifyService, true, false));
  }
  protected String handleRemoveService(PageInfo pageInfo){
    getServicesBean(pageInfo).resetBooleans();
    onSubmitForm(pageInfo);
    return(doOperation(pageInfo, servOpRemoveService, true, false));
  }
  /**
   * Service-level handlers for the main page's selected row: serviceOp true, with validation on
   * through the three-argument overload.
   */
  protected String handleEnableService(PageInfo pageInfo){
      return(doOperation(pageInfo, servOpEnable, true));
  }
  protected String handleDisableService(PageInfo pageInfo){
      return(doOperation(pageInfo, servOpDisable, true));
  }
  protected String handleStartService(PageInfo pageInfo){
      return(doOperation(pageInfo, servOpStart, true));
  }
  protected String handleStopService(PageInfo pageInfo){
      return(doOperation(pageInfo, servOpStop, true));
  }

  /**
   * Validates the selection when asked, records the operation type, then asks the bean whether the
   * operation is allowed. Allowed enable, start, add, modify and remove run at once through
   * processOperation; allowed stop and disable first show the confirmation page. A refused
   * operation leaves a warning in the bean and redraws the add or modify form, or redirects to the
   * details page for instance operations and to the main list for service operations.
   */
  private String doOperation(PageInfo pageInfo, int opType, boolean serviceOp, 
                                                boolean validateFlag){
      HttpServletRequest request = pageInfo.getServletRequest();
      /* Retrieving the session data */
      request.getSession(true);
      RacServices racServices = getServicesBean(pageInfo);
      if (validateFlag &&!validateSelection(pageInfo, opType, serviceOp)) return(null);
      racServices.setOpType(opType);
      if(racServices.isOpAllowed(opType, serviceOp))
      {
          if(opType == servOpEnable || opType == servOpStart || opType == servOpAddService
              || opType == servOpModifyService || opType == servOpRemoveService)
          {
              // do not show confirmation page if adding/modifying/starting/enabling a service
              return(processOperation(pageInfo, racServices, opType, serviceOp));
          }
          else
          {
              return(loadConfPage(pageInfo, opType, serviceOp));
          }
      }
      else{// if operation is not allowed
          String msg = racServices.getNotAllowedMsg(opType, serviceOp);
          String msgTitle = racServices.getInfoTitle(opType);
          racServices.setMsg(msg);
          racServices.setMsgTitle(msgTitle);
          racServices.setMsgType("warning");
          // redisplay the add/modify page with the warning message
          if(opType == servOpAddService)
          {
            return(reloadAddServicePage(pageInfo, false));
          }
          else if(opType == servOpModifyService){
            // The modify form posts back its own cancelEvent, so the redrawn form keeps whichever
            // cancel destination it was first opened with.
            return(reloadModifyServicePage(pageInfo, false, request.getParameter("cancelEvent")));
          }
          else
          {
            if(!serviceOp)
            {
                setPageForward(pageInfo, new PageForward(getDetailForwardURL(pageInfo), true));
            }
            else{
                setPageForward(pageInfo, new PageForward(getMainForwardURL(pageInfo), true));
            }
            return (null);
          }
      }
  }
  /**
   * Overload with selection validation on, used by all enable, disable, start and stop handlers.
   */
  private String doOperation(PageInfo pageInfo, int opType, boolean serviceOp)
  {
      return(doOperation(pageInfo, opType, serviceOp, true));
  }

  /**
   * Stores the operation type and scope in the bean because the confirmation page posts only
   * "okConfirm", and onConfirmOp reads both back from the bean. Cancel returns to details for
   * instance operations and to the main list for service operations.
   */
  public String loadConfPage(PageInfo pageInfo, int opType, boolean serviceOp){
      RacServices  racServices = getServicesBean(pageInfo);
      HttpServletRequest request = pageInfo.getServletRequest();

      racServices.setOpType(opType);
      racServices.setIsServiceOp(serviceOp);

      if(!serviceOp){
        request.setAttribute("cancelEvent", "cancelDetails");
      }
      else{
        request.setAttribute("cancelEvent", "cancelMain");
      }
      return getConfirmPage(pageInfo);

  }

  public String onConfirmOp(PageInfo pageInfo){
    // run the operation that was stored in the bean before the confirmation page
    RacServices  racServices = getServicesBean(pageInfo);
    // The operation replayed is whatever the bean holds at confirmation time, as recorded by
    // loadConfPage.
    int opType = racServices.getOpType();

    return( processOperation(pageInfo, racServices, opType, racServices.isServiceOp()) );
  }
  // method that starts the processing of the start, stop, enable, disable and other operations
  public String processOperation(PageInfo pageInfo, RacServices racServices, int opType, 
                                                                  boolean serviceOp){
	  // Mirrors processPageLoad but marks the bean as running an operation and records its type
	  // and scope, so onEndProcess can choose success or error text and a destination. The process
	  // bean is built with the same type and scope.
	  HttpServletRequest request = pageInfo.getServletRequest();
	  RacServicesProcessBean processBean = new RacServicesProcessBean(racServices, opType, serviceOp);
          racServices.setIsOp(true);
          racServices.setOpType(opType);
          racServices.setIsServiceOp(serviceOp);
          processBean.startOpProcessing();
	  if(s_log.isDebugEnabled())
	  {
	      s_log.debug("RacServicesController.processOperation: started operation process....");
	  }
	  Hashtable processTable = getProcessTable(pageInfo);
	  processTable.put(processBean.getProcessId(), processBean);
          request.setAttribute("processId", processBean.getProcessId());
  	  return(getProcessingPage(pageInfo));
  	
  }

  /**
   * Session-cached map from process id to process bean, created on first use under "processTable".
   * An entry lives from the request that starts a process until onEndProcess removes it.
   */
  protected Hashtable getProcessTable(PageInfo pageInfo)
  {
  	Hashtable processTable = (Hashtable) (getCachedObject(pageInfo, "processTable"));
  	if (processTable == null)
  	{
  	    processTable = new Hashtable();
  	    setCachedObject(pageInfo, "processTable", processTable);
  	}
  	return(processTable);
  }

  // method called to refresh the very first processing page (when the first processing loads)
  public String onProcessPageRefresh(PageInfo pageInfo)
  {
      HttpServletRequest request = pageInfo.getServletRequest();
      String processId = request.getParameter("processId");
      RacServicesProcessBean pBean = null;

      // A missing or unknown process id leaves pBean null, and the code then treats the process as
      // finished.
      Hashtable processTable = getProcessTable(pageInfo);
      if (processId != null)
      {
  	    pBean = (RacServicesProcessBean) processTable.get(processId);
      }

      /*
      ** check to see if processing/thread has finished
      */
      if (pBean != null && !pBean.processingDone()) 
      {
	    /*
	    ** Processing is not finished, return original loading page
	    */  
	    return(getProcessingPage(pageInfo));
      }

      // When the poll comes from the processing page itself (its "pageName" equals that JSP's
      // path), the redirect JSP is returned to move the browser on; any other page name is logged
      // and falls back to the details page.
      String pageName = request.getParameter("pageName");
      if (getProcessingPage(pageInfo).equals(pageName))
      { 	
        return("/rac/services/redirect");
      }
      else
      {	
	if (s_log.isEnabledFor(Priority.ERROR))
	{
	    s_log.error("RacServicesController.onProcessPageRefresh: process is done but redirect page name is not recognized.  No redirect done.");
	}
      }
      return(getDetailsPage(pageInfo));
  }
  /**
   * Turns a finished process into a message and a destination. Example: a successful service
   * "doStartService" sets the success message and reloads the main list through doLoadMain, which
   * starts a new page load. A successful instance stop updates the bean's status and redirects to
   * the details page. A failed load that started from the main page shows the credentials page
   * with the error.
   */
  public String onEndProcess(PageInfo pageInfo)
  {	  
      HttpServletRequest request = pageInfo.getServletRequest();	  
      RacServices racServices = getServicesBean(pageInfo);
      boolean isServOp = false;
      String processId = request.getParameter("processId"); 	  
      int operation = 0;
      RacServicesProcessBean pBean = null;

      Hashtable processTable = getProcessTable(pageInfo);
      if (processId != null) 
      {
          pBean = (RacServicesProcessBean) processTable.get(processId);
      }

      /*
      ** no processing bean, this should not happen.
      ** send back to the default page
      */
      if (pBean == null)
      {
        // Without a process bean there is no outcome to report, so the user is returned to the
        // credentials page with the bean's message box cleared.
        return(getDefaultWithErrors(pageInfo));
      }

      if (pBean != null)
      {	    
          // The entry is removed before the outcome is handled, so a repeated "endProcess" with
          // the same id takes the null branch above.
          processTable.remove(processId);	    
          int errUpdateStatus = 0;
          boolean errInOpProcess = pBean.hasError();
          int errorType = pBean.getErrorType();
          String errMsg = pBean.getErrorMsg();
          if(s_log.isDebugEnabled())
          {	        
              s_log.debug("RacServicesController.onEndProcess: hasErr = " + errInOpProcess +
	  	                                 ", errMsg= " + errMsg + ", errType = " + errorType);
          }	    

          // Only operation processes carry an operation type and scope; for page loads, operation
          // stays 0 and isServOp stays false.
          if(pBean.isOpProcess())// operation processes carry the operation type
          {	        
              operation = pBean.getOpType();
              isServOp = pBean.isServiceOp();
          }	

          if(!errInOpProcess) // no problems, process without messages
          {
            if(pBean.isOpProcess())// if this was an operation, set success message
            {
                String msg = racServices.getSuccessMsg(operation, isServOp); 
                String msgTitle = racServices.getSuccessTitle(operation);
                racServices.setMsg(msg);
                racServices.setMsgTitle(msgTitle);
                racServices.setMsgType("info");
         
                // if the service was just added, clear the new service information
                if (operation == servOpAddService)
                {
                  racServices.resetNewServiceInfo();
                }
                
                if(!isServOp)// if it was an instance op, return to instance details
                {
                    racServices.updateStatus(operation);
                    setPageForward(pageInfo, new PageForward(getDetailForwardURL(pageInfo), true));
                    return null;
                }

                return(doLoadMain(pageInfo));
            }
            else{
                // A successful page load only needs to redraw the page it came from, without
                // another load: the main list or the details.
                if(pBean.isMainPage())// if just refreshed populate the services page
                {
                    setPageForward(pageInfo, new PageForward(getMainForwardURL(pageInfo), true));
                    return null;
                }
                else{
                    setPageForward(pageInfo, new PageForward(getDetailForwardURL(pageInfo), true));
                    return null;
                }
            }
        }
        else{ // process had error
            String appendMsg = "";
            String msg;
            // The last argument tells the bean whether the error came from an operation or from a
            // page load, so it can choose the wording.
            if(pBean.isOpProcess())
            {
                msg = racServices.getErrorMsgForType(errorType, errMsg, true);
            }   
            else{
                msg = racServices.getErrorMsgForType(errorType, errMsg, false);
            }
            String msgTitle = racServices.getErrorTitleForType(errorType);
            racServices.setMsg(msg);
            racServices.setMsgTitle(msgTitle);
            racServices.setMsgType("error");
            // Operation errors are stored in the bean and shown after a redirect, on details for
            // instance operations and on the main list for service operations.
            if(pBean.isOpProcess())
            {
		    if(!isServOp)// if it was an instance op, go to instance detail page
                {
                    setPageForward(pageInfo, new PageForward(getDetailForwardURL(pageInfo), true));
                    return null;
                }
                else{
                     setPageForward(pageInfo, new PageForward(getMainForwardURL(pageInfo), true));
                     return null;
                }
            }
            else{ // if it was from the refresh page
                // Page-load errors go straight into the request because getDefaultWithErrors
                // clears the bean's message box before the credentials page is drawn.
                setMessage(request, "error", msgTitle, msg);
                if(pBean.isMainPage())// if originally loaded with main landing page,
                {                           // retain the error message box
                    return(getDefaultWithErrors(pageInfo));
                }
                else{
                    setPageForward(pageInfo, new PageForward(getMainForwardURL(pageInfo), true));
                    return null;
                }
            }
        }
      }
      else{
          if(s_log.isEnabledFor(Priority.ERROR)){
              s_log.error("RacServicesController.onEndProcess: processBean is null.");
          }
          return (getDetailsPage(pageInfo));
      }
  }
  
  /**
   * Opens the relocate page for the instance selected on the details page. Relocation is refused
   * with a warning and a redirect to details when the bean reports no instances to relocate to, or
   * when the selected service is not started on the selected instance.
   */
  protected String beginRelocate(PageInfo pageInfo)
  {
      /* Retrieving the session data */
      pageInfo.getServletRequest().getSession(true);
      
      RacServices racServices = getServicesBean(pageInfo);
      int op = servOpRelocate;
      if (!validateSelection(pageInfo, op, false))
      {
          return null;
      }

      // The service info is taken before populateRelocatePage and used for the started check on
      // the selected service and instance.
      SrvctlServiceInfo servInfo = racServices.getSelServiceInfo();
      racServices.populateRelocatePage();
      if(!racServices.relocateHasInsts() 
         || !servInfo.isInstStarted(racServices.getSelServiceName(), 
                                                   racServices.getSelInstName()))
      {
          String msg = racServices.getNotAllowedMsg(op, false);
          String msgTitle = racServices.getInfoTitle(op);
          racServices.setMsg(msg);
          racServices.setMsgTitle(msgTitle);
          racServices.setMsgType("warning");
          setPageForward(pageInfo, new PageForward(getDetailForwardURL(pageInfo), true));
          return null;
      }
      else
      {
          return getRelocatePage(pageInfo);
      }
      
  
  }
  
  // method to start the relocate operation for the selected target instance
  protected String doRelocate(PageInfo pageInfo){
    /* Retrieving the session data */
      HttpServletRequest request = pageInfo.getServletRequest();
      // Validates the instance selection, or the relocate-target row when the request's page code
      // is RELOCATE_PAGE, then runs relocate directly as an instance-level operation without a
      // confirmation page.
      RacServices racServices = getServicesBean(pageInfo);
      request.getSession(true);
      int op = servOpRelocate;
      if (!validateSelection(pageInfo, op, false)) return(null);
      return(processOperation(pageInfo, racServices, op, false));
  }

  /**
   * Tests a connection to the selected service. The service name gets the domain appended when
   * RacDatabaseUtil decides it needs one, and a connection descriptor is built for that service
   * instead of the local one. saveTns before and revertTns after put the bean's usual descriptor
   * back once the test is done. The page always ends with a redirect to the main list.
   */
  protected String testConnection(PageInfo pageInfo)
  {
        RacServices racServices = getServicesBean(pageInfo);
        racServices.setOpType(servOpTestConnection); 
        if (!validateSelection(pageInfo, servOpTestConnection, true)) return(null);
        if(!racServices.isOpAllowed(servOpTestConnection, true))
        {
            String msg = racServices.getNotAllowedMsg(servOpTestConnection, true);
            String msgTitle = racServices.getInfoTitle(servOpTestConnection);
            racServices.setMsg(msg);
            racServices.setMsgTitle(msgTitle);
            racServices.setMsgType("warning");
            setPageForward(pageInfo, new PageForward(getMainForwardURL(pageInfo), true));
            return null;
        }
	// append domain name if needed
	String serviceName = racServices.getServiceName();
	serviceName = RacDatabaseUtil.appendDomainToService(ClusterUtil.getRepConnection(pageInfo),
							    racServices.getTargetName(), 
							    racServices.getTargetType(), 
							    serviceName);
	// save tns settings

	  racServices.saveTns();
	  String tnsDesc = RacDatabaseUtil.getConnectionString(ClusterUtil.getRepConnection(pageInfo),
							       racServices.getTargetName(),
							       racServices.getTargetType(), 
							       false, // don't use local service
							       serviceName);
	  racServices.setTnsDescriptor(tnsDesc);

      racServices.testConnection();
	  // restore connection string settings
	  racServices.revertTns();
      setPageForward(pageInfo, new PageForward(getMainForwardURL(pageInfo), true));
        return null;
  }

  /**
   * Chooses the cancel destination in this order: the bean's cancel URL when isLocalURL accepts
   * it, then the session's "cancelURL" attribute when the bean gives null or an empty string, then
   * the target's home page.
   */
  protected String onCancel(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession(true);
    String URLParam = getServicesBean(pageInfo).getCancelURL();
    if(URLParam != null && !isLocalURL(request, URLParam)){
        URLParam = null;
    }
    // A bean URL rejected by isLocalURL has already been set to null, so it also falls through to
    // the session value.
    if(URLParam == null || URLParam.equals("")){
        URLParam = (String) session.getAttribute("cancelURL");
    }
    if(URLParam != null)
    {
        setPageForward(pageInfo, new PageForward(URLParam, true));
        return null;
    }
    // no cancel URL available
    String target = request.getParameter("target");
    // With no cancel URL at all, the target name and type come from the current request parameters
    // and are passed to RacLinkingUtil to build the home page link.
    String targetType = request.getParameter("type");
    
    // back to the Targets Homepage
    String finalDest = RacLinkingUtil.getHomepageURL(request.getContextPath(),
                                    "doLoad", target, targetType, "4");
    setPageForward(pageInfo, new PageForward(finalDest, true));
    return null;
  }
  // a redirect destination must be relative or point back to this server
  private static boolean isLocalURL(HttpServletRequest request, String url)
  {
    try
    {
      URI uri = new URI(url);
      if (uri.getScheme() == null && uri.getRawAuthority() == null)
      {
        // A reference with neither scheme nor authority is treated as relative, except for text
        // starting with "//", which a browser would read as pointing to another host.
        return !url.startsWith("//");
      }
      String scheme = uri.getScheme();
      String host = uri.getHost();
      return scheme != null && host != null
             && (scheme.equalsIgnoreCase("http") || scheme.equalsIgnoreCase("https"))
             && host.equalsIgnoreCase(request.getServerName());
    }
    catch (URISyntaxException e)
    {
      // Text that java.net.URI cannot parse is rejected.
      return false;
    }
  }

  /**
   * Redirects instead of returning the page, so the details page is drawn through noLoadDetails
   * with the bean's message shown and cleared.
   */
  protected String onCancelToDetails(PageInfo pageInfo) {
    HttpServletRequest request = pageInfo.getServletRequest();
    request.getSession(true);
    setPageForward(pageInfo, new PageForward(getDetailForwardURL(pageInfo), true));
    return null;
  }
  protected String onCancelToMain(PageInfo pageInfo) {
    HttpServletRequest request = pageInfo.getServletRequest();
    request.getSession(true);
    setPageForward(pageInfo, new PageForward(getMainForwardURL(pageInfo), true));
    return null;
  }
  /**
   * Cancelling add or modify from the main list simply returns to the main list.
   */
  protected String onCancelAdd(PageInfo pageInfo) {
    return onCancelToMain(pageInfo);
  }

  // method that is called before page is displayed; setting various attribute that need to be
  // populated before page is loaded
  protected void setRequestAttributes(PageInfo pageInfo)
  {     
      HttpServletRequest request = pageInfo.getServletRequest();
      /* Retrieving the session data */
      request.getSession(true);
      RacServices racServices = getServicesBean(pageInfo);
      request.setAttribute(getDefaultBeanName(pageInfo), getServicesBean(pageInfo));
      request.setAttribute("racServicesMsgBundle", new BundleDataObject(NLSUtil.getBundle(racServicesMsgClass == null ? (racServicesMsgClass = classForName("oracle.sysman.db.rsc.rac.RacServicesMsg")).getName() : racServicesMsgClass.getName(), request)));
      request.setAttribute("racCommonMsgBundle", new BundleDataObject(NLSUtil.getBundle(racCommonMsgClass == null ? (racCommonMsgClass = classForName("oracle.sysman.db.rsc.rac.RacCommonMsg")).getName() : racCommonMsgClass.getName(), request)));

      request.setAttribute("tipImage", "/em/images/tipicon_status.gif");

      String target = request.getParameter("target");

      // "instNum" overrides the block size only when it parses to a non-zero number. Example: "25"
      // stores 25 in the bean and the request; "abc" or "0" gives 0 and sets neither. Without the
      // parameter, the bean's saved value is exposed instead.
      int blockSize = 0;
      if (racServices != null) 
      {
          // check for the block size in the "instNum" parameter - once entered, this number
          // exists in the bean
          
          String blocksize = request.getParameter("instNum");
          if(blocksize != null)
          {
              try
              {
                  blockSize = Integer.parseInt(blocksize);
              }
              catch(NumberFormatException e)
              {
                  blockSize = 0;
              }
              if(blockSize != 0)
              {
                  if(s_log.isDebugEnabled()){
                      s_log.debug("Setting blocksize = " + blockSize);
                  }
                  request.setAttribute("blockSize", new Integer(blockSize));
                  // set the blocksize in the bean
                  racServices.setBlocksize(blockSize);
              }
          }
          else
          {
              if(s_log.isDebugEnabled()){
                  s_log.debug("Retrieving blocksize from bean, setting = " + racServices.getBlocksize());
              }
              request.setAttribute("blockSize", new Integer(racServices.getBlocksize()));
          }

	  request.setAttribute("credsBean", racServices);
          
          // The bean receives this request before initCreds, so the credentials are tied to the
          // target named in the current request parameters.
          racServices.setPageInfo(pageInfo);
          // initialize the credentials (if they have not yet been created) - associate
          // the remote target with the credentials
	  racServices.initCreds(target, false); 
          // These refresh links use the loading events, so following them starts a new background
          // load instead of redrawing cached data.
          request.setAttribute("refreshDetailsDest", request.getRequestURI() + "?event=" 
                                                          + "loadDetails" + "&target=" + 
                                      racServices.getTargetName() + "&type=" + racServices.getTargetType());
          request.setAttribute("refreshMainDest", request.getRequestURI() + "?event=loadMain" 
                                                                  + "&target=" + 
                                   racServices.getTargetName() + "&type=" + racServices.getTargetType());

          // attribute to be set for links to resource mgmt alter plan and job classes pages
          String rscPlanURL = request.getContextPath() + 
                              "/console/database/instance/rsrcmap?target=" + 
                              racServices.getTargetName() + "&type=" + 
                              racServices.getTargetType();
          request.setAttribute("resourceMgmtURL", rscPlanURL);
          String jobClassesURL = request.getContextPath() + 
                                 "/console/database/instance/schr/classes?target="+ 
                                 racServices.getTargetName() + "&type=" + 
                                 racServices.getTargetType();
          request.setAttribute("jobClassURL", jobClassesURL);

          // The bean's cancel URL changes only for a non-empty value that isLocalURL accepts; an
          // empty or rejected value keeps the earlier one.
          String cancelURLParam = request.getParameter("cancelURL");
          if(cancelURLParam != null && !cancelURLParam.equals("")
             && isLocalURL(request, cancelURLParam)){
            racServices.setCancelURL(cancelURLParam);
          }

      }
      // Refreshed on every page so validateSelection and getNavigatorPath use the current
      // request's locale.
      m_racMsgBundle = NLSUtil.getBundle(racServicesMsgClass == null ? (racServicesMsgClass = classForName("oracle.sysman.db.rsc.rac.RacServicesMsg")).getName() : racServicesMsgClass.getName(), request);
      short page = getPageTitle(pageInfo);
    // PROCESS_PAGE has no case, so the processing page sets no help topic.
    switch (page)
    {
    case MAIN_PAGE:
        Help.setHelpTopic(request, "rac_cs_database_services_page");
        break;
    case LOGIN_PAGE:
        Help.setHelpTopic(request, "rac_cs_database_services_credentials_page");
        break;
    case DETAIL_PAGE:
        Help.setHelpTopic(request, "rac_cs_database_service_detail_page");
        break;
    case RELOCATE_PAGE:
        Help.setHelpTopic(request, "rac_cs_database_service_relocate_page");
        break;
    case ADD_PAGE:
        Help.setHelpTopic(request, "rac_cs_database_create_service_page");
        break;
    case MODIFY_PAGE:
        Help.setHelpTopic(request, "rac_cs_database_edit_service_page");
        break;
    case REMOVE_PAGE:
        Help.setHelpTopic(request, "rac_cs_database_delete_service_page");
        break;  
    }

          // The detail page needs a link to the service's performance page for this service name
          // and the URL that opens the modify form from details.
          if(page == DETAIL_PAGE){ // define variables in service details page request
                                           // (performance consumer url, modify service url)
          String mySID = racServices.getServiceName();
	      String link = RacLinkingUtil.getConsumerDetailsURL(4, 
	                                                    request.getContextPath(),
                                                        "doLoad", 
                                                        racServices.getTargetName(), 
                                                        racServices.getTargetType(), 
                                                        "1", 
                                                        "",  mySID,
                                                        "", "", "");
	      
	      request.setAttribute("perfPageURL", link);

              request.setAttribute("modifyServiceURL", getModifyServiceURL(pageInfo));
	  }
  }
  
  /**
   * Lazily loads the bean class; the base controller's bean creation in getBean instantiates
   * whatever this returns.
   */
  public Class getBeanClass(PageInfo pageInfo) 
  {
    return racServicesClass == null ? (racServicesClass = classForName("oracle.sysman.emo.rac.services.RacServices")) : racServicesClass;
  }

  /**
   * One name serves as both the session cache key in getBean and the request attribute the JSPs
   * read.
   */
  protected String getDefaultBeanName(PageInfo pageInfo)
  {
      return "racServicesBean";
  }
  
  /*
  ** Return the services bean from cache (created there if it doesn't exist).
  */
  protected RacServices getServicesBean(PageInfo pageInfo)
  {
      /* Retrieving the session data */
      pageInfo.getServletRequest().getSession(true);
      // The bean gets the current request on every lookup, because the cached instance outlives
      // the request it was created in.
      RacServices servicesBean = (RacServices) getBean(pageInfo);
      servicesBean.setPageInfo(pageInfo);
      return(servicesBean);
  }
  
  /*
  ** Return an object from cache, or create a new one if it doesn't exist.
  ** If created, set it in cache.
  */
  protected Object getBean(PageInfo pageInfo)
  {
      /* Retrieving the session data */
      pageInfo.getServletRequest().getSession(true);

      // The bean is built once per session: it is instantiated, given its properties and this
      // request, then filled from the database properties, where indexes 1 through 4 give the db
      // name, Oracle home, EMD URL and TNS descriptor. Locale and script paths are set next, and
      // the bean is cached only after every step succeeds.
      RacServices servicesBean = (RacServices) getCachedObject(pageInfo, getDefaultBeanName(pageInfo));
	  if (servicesBean == null)
	  {
  	// Any failure while building the bean is only logged. The partly initialised instance is
  	// returned for this request but not cached, or null is returned if instantiation itself
  	// failed, and callers such as getServicesBean then dereference it.
  	try
	{
	        servicesBean = (RacServices) getBeanClass(pageInfo).newInstance();
                setBeanProperties(pageInfo, servicesBean);
  	        servicesBean.setPageInfo(pageInfo);
                
		String[] dbProps = DBVerify.getDBProperties(pageInfo, 
										   servicesBean.getTargetName(), 
											servicesBean.getTargetType(), 
											false);
                
	        // set db name, oracle home, emd url and tns descriptor
	        servicesBean.setDbName(dbProps[1]);     
		servicesBean.setOracleHome(dbProps[2]);
                servicesBean.setEmdURL(dbProps[3]);
	        servicesBean.setTnsDescriptor(dbProps[4]);

                servicesBean.setLocale(pageInfo.getServletRequest().getLocale());
	        servicesBean.setServicesPerlPath(pageInfo);
                servicesBean.setDBStatePerlPath(pageInfo);
	}
	catch (Exception e)
	{
	  RacTargetUtil.logStackTrace(s_log, "ERROR in RacServicesController.getBean(): " + e.toString(),
				      e);
	  return(servicesBean);
	}

        if(servicesBean != null)
        {
      	      setCachedObject(pageInfo, getDefaultBeanName(pageInfo), servicesBean);
        }
	  }
    
	return(servicesBean);
  }
  
  /**
   * After the base class parses the form, a post whose "pageKey" is the detail page code (2) also
   * records the selected instance. The pageKey value must be numeric when present, or
   * Integer.parseInt throws.
   */
  protected Hashtable onSubmitForm(PageInfo pageInfo)
  {
        HttpServletRequest request = pageInfo.getServletRequest();	  
  	Hashtable inputsTable = super.onSubmitForm(pageInfo);
  	String _pageKey = request.getParameter("pageKey");
  	if(_pageKey != null)
  	{
	  if(Integer.parseInt(_pageKey) == DETAIL_PAGE)
	  {
	      getSelectedInstIndex(pageInfo);
	  }
  	}
  	return(inputsTable);
  }

  /**
   * Goes to the page named by the numeric "pageKey": 5 redraws the add form and 6 the modify form
   * from bean data without repopulating, 2 redirects to details, and any other value shows the
   * credentials page.
   */
  protected String handleGoto(PageInfo pageInfo)
      throws ServletException, IOException
  {
      HttpServletRequest request = pageInfo.getServletRequest();

       onSubmitForm(pageInfo);
       onGoto(pageInfo);
       int goToPageNum = Integer.parseInt(request.getParameter("pageKey"));
       if(goToPageNum == ADD_PAGE){
        return(reloadAddServicePage(pageInfo, false));
       }
       else if(goToPageNum == MODIFY_PAGE){
        return(reloadModifyServicePage(pageInfo, false, request.getParameter("cancelEvent")));
       }
       else if(goToPageNum == DETAIL_PAGE){
	        setPageForward(pageInfo, new PageForward(getDetailForwardURL(pageInfo), true));
	  return( null );
       }
       return(getDefaultPage(pageInfo));
  }


  /**
   * Checks that the required row is selected by parsing its index: the relocate target on the
   * relocate page, the detail table's instance for instance operations, or the main table's
   * service otherwise. Only a NumberFormatException counts as no selection. It stores the
   * operation's error title and the SELECT_INSTANCE text in the bean, registers a redirect to
   * details or main, and returns false, so callers must return null.
   */
  private boolean validateSelection(PageInfo pageInfo, int op, boolean serviceSelect){
      HttpServletRequest request = pageInfo.getServletRequest();
      RacServices racServices = getServicesBean(pageInfo);
      int selection = 0;
      try
      {
          // The page code here is the one set earlier in this request, so the relocate target
          // table is read only once RELOCATE_PAGE has been set.
          if(op == servOpRelocate && getPageTitle(pageInfo) == RELOCATE_PAGE)
          {
              selection = getSelectedRelocateTargetIndex(pageInfo);
          }
          else if(!serviceSelect)
          {
            selection = getSelectedInstIndex(pageInfo);
          }
          else{
            selection = getSelectedServicesIndex(pageInfo);
          }
          return true;
     }
     catch(NumberFormatException e)
     {
      	  String msgTitle = racServices.getErrorTitle(op);
      	  racServices.setMsg(m_racMsgBundle.getString("SELECT_INSTANCE"));
      	  racServices.setMsgTitle(msgTitle);
      	  racServices.setMsgType("error");
          if(!serviceSelect){
               setPageForward(pageInfo, new PageForward(getDetailForwardURL(pageInfo), true));
          } else{
                 setPageForward(pageInfo, new PageForward(getMainForwardURL(pageInfo), true));
          }
          return false;
     }
  
  }
  
  /**
   * A missing parameter passes null to Integer.parseInt, which throws NumberFormatException; this
   * is how validateSelection learns that no service row was chosen. A parsed index, including a
   * negative one, is stored in the bean.
   */
  private int getSelectedServicesIndex(PageInfo pageInfo) throws NumberFormatException
  {	
      HttpServletRequest request = pageInfo.getServletRequest();
      int selectedIndex = 0;
      String selected = request.getParameter("servicesDataSource:selected");
      selectedIndex = Integer.parseInt(selected);
      if (selectedIndex < 0)
      {
          s_log.info("## Error: selectedIndex < 0,  = " + selectedIndex);
      }
      getServicesBean(pageInfo).setSelectedServiceIndex(selectedIndex);
      return(selectedIndex);
  }


  /**
   * Unlike the services version, a missing parameter returns 0 without throwing and leaves the
   * bean's instance unchanged. The row index is mapped to that row's instance id. Example:
   * selected "1" reads the parameter "serviceDetailDataSource:instid:1" and makes its value the
   * selected instance.
   */
  private int getSelectedInstIndex(PageInfo pageInfo) throws NumberFormatException
  {
      HttpServletRequest request = pageInfo.getServletRequest();
      int selectedIndex = 0;
      String selected = request.getParameter("serviceDetailDataSource:selected");
      if(selected != null)
      {
          selectedIndex = Integer.parseInt(selected);
          if (selectedIndex >= 0)
          {
                // retrieve the instance id of the selected row (http request parameter) ...
                String instNameForSelectedRow = request.getParameter("serviceDetailDataSource:instid" + ":" + selectedIndex);
                // ...and set that to be the selected instance in the bean
                getServicesBean(pageInfo).setSelectedInstIndex(instNameForSelectedRow);
          }
          else
          {
                s_log.info("## Error: selectedIndex < 0,  = " + selectedIndex);
          }
      }
      return(selectedIndex);
  }

  // method to determine selected instance to which the service may be relocated
  private int getSelectedRelocateTargetIndex(PageInfo pageInfo) throws NumberFormatException
  {	
      HttpServletRequest request = pageInfo.getServletRequest();
      int selectedIndex = 0;
      String selected = request.getParameter("relocateTargetDataSource:selected");
      selectedIndex = Integer.parseInt(selected);
      if (selectedIndex < 0)
      {
         s_log.info("## Error: selectedIndex < 0,  = " + selectedIndex);
      }
          getServicesBean(pageInfo).setSelectedRelocateTargetIndex(selectedIndex);
      return(selectedIndex);
  }
  
  
  /**
   * Credentials are checked inside the handlers through haveLoginCredentials, which show the
   * credentials page when needed.
   */
  public boolean isLoginRequired(PageInfo pageInfo)
  {
    return false;
  }

  /*** Navigator Methods *****/
  protected String getControllerURI(PageInfo pageInfo) 
  {          
    String result = null;
    HttpServletRequest request = pageInfo.getServletRequest();
    String contextPath = request.getContextPath();
    result = contextPath + RacServicesControllerPath;
    return(result);
  }

  /**
   * Builds the breadcrumb. Target links come first, then the credentials level on the login page,
   * or the services level followed by details and a third level on deeper pages. Example for
   * MODIFY_PAGE: the target links, then "Services" using noLoadMain, then "Service_Level2" using
   * loadModifyService with the add/modify title.
   */
  public Link[] getNavigatorPath(PageInfo pageInfo) 
  {
    Vector result = new Vector();

    RacServices racServices = getServicesBean(pageInfo);	  
    String clusterName = racServices.getClusterName();
    String targetName = racServices.getTargetName(); 
    if (clusterName == null)
    {
    	// A bean without a cluster name falls back to the target's "ClusterName" property.
    	clusterName = RacTargetUtil.getPropValue(pageInfo, racServices.getTargetName(), 
						  racServices.getTargetType(),
				    		   "ClusterName");
    }
     if (targetName == null)
     {
         targetName = "";
     }

    RacLinkFactory.addTargetLinks(pageInfo.getServletContext(), 
    					   pageInfo.getServletRequest(), 
					   clusterName, 
					   targetName, 
					   4, result);
    
    short page = getPageTitle(pageInfo);

    // The processing page shows no breadcrumb, even though the target links were already gathered.
    if(page == PROCESS_PAGE){
        // no navigator hierarchy needed
        return(null);
    }
    if(page == LOGIN_PAGE){
      Link level2Link = new Link();
      level2Link.setName("Services_Login");
      level2Link.setDestination(getControllerURI(pageInfo) + "?target=" + racServices.getTargetName() + "&type=" + 
        racServices.getTargetType() + "&event=doLoad");
      level2Link.setText(m_racMsgBundle.getString("SPECIFY_CREDENTIALS_HEADER"));
      result.addElement(level2Link);
    }
    else{
    Link level2Link = null;
    String level3Event = null;
    String level2Event;
    // Details and relocate return to the list through "loadMain" so the list is reloaded; from the
    // add, modify and remove pages, "noLoadMain" redraws the list already in the bean.
    if(page == DETAIL_PAGE || page == RELOCATE_PAGE){
        level2Event = "loadMain"; // would need to reload main page
    }
    else{
        level2Event = "noLoadMain";
    }
            

          level2Link = new Link();
          level2Link.setName("Services");
          level2Link.setDestination(getControllerURI(pageInfo) + "?target=" + 
                                racServices.getTargetName() + "&type=" + 
                                racServices.getTargetType() + 
                                "&event=" + level2Event);
          level2Link.setText(m_racMsgBundle.getString("SERVICES_TITLE"));
          result.addElement(level2Link);
      
      if(page == DETAIL_PAGE || page == RELOCATE_PAGE){
          level2Link = new Link();
          level2Link.setName("Service_Details");
          // The link uses "loadDetails", so the details page is reloaded.
          level2Link.setDestination(getControllerURI(pageInfo) + "?event=loadDetails" + 
                              "&target=" + racServices.getTargetName() +
                              "&type=" + racServices.getTargetType());
          level2Link.setText(racServices.getDetailHeaderText());
          result.addElement(level2Link);
      }
      // relocate, add, modify and remove pages get one more level of hierarchy
      if(page == RELOCATE_PAGE || page == ADD_PAGE || page == MODIFY_PAGE || page == REMOVE_PAGE){
          String headerText = null;
          
          if(page == RELOCATE_PAGE){
            level3Event = "beginRelocate";
            headerText = racServices.getRelocateHeaderText();
        }
          else if(page == ADD_PAGE){
            level3Event = "loadAddService";
              headerText = racServices.getAddModifyTitle();
          }
          else if(page == MODIFY_PAGE){
            level3Event = "loadModifyService";
              headerText = racServices.getAddModifyTitle();
          }
          else if(page == REMOVE_PAGE){
            level3Event = "loadRemoveService";
              headerText = racServices.getRemoveServiceTitle();
          }
          
          level2Link = new Link();
          level2Link.setName("Service_Level2");
          // The third-level link carries only its event, with no target or type, so it relies on
          // the session bean for the target.
          level2Link.setDestination(getControllerURI(pageInfo) + "?event=" + level3Event);
          level2Link.setText(headerText);
          result.addElement(level2Link);
      }
    }
    // The Vector is copied into an array in insertion order, so the links appear in the order they
    // were added.
    Link[] navPath = new Link[result.size()];
    result.copyInto(navPath);
    return(navPath);
  }

  /**
   * The code is stored as a request attribute, so each request starts without one.
   */
  protected void setPageTitle(PageInfo pageInfo, short title) 
  {
    pageInfo.getServletRequest().setAttribute(PAGE_TITLE_KEY, new Short(title));
  }

  protected short getPageTitle(PageInfo pageInfo) 
  {
    // When no page code was set in this request, the login page is assumed.
    Short result = (Short) pageInfo.getServletRequest().getAttribute(PAGE_TITLE_KEY);
    if (result == null)
    {
        result = new Short(LOGIN_PAGE);
    }
    return(result.shortValue());
  }

  /**
   * Returns the page header: the two bundle titles come from the message bundle for the request
   * locale, and the others come from the bean's current state. Unknown codes give null.
   */
  public String getPageHeader(PageInfo pageInfo) 
  {
    ResourceBundle ourMsgBundle = ResourceBundle.getBundle(racServicesMsgClass == null ? (racServicesMsgClass = classForName("oracle.sysman.db.rsc.rac.RacServicesMsg")).getName() : racServicesMsgClass.getName(), pageInfo.getServletRequest().getLocale());
    
    RacServices racServices = getServicesBean(pageInfo);
    short page = getPageTitle(pageInfo);
    switch(page) 
    {
        case MAIN_PAGE : 
    	      return ourMsgBundle.getString("SERVICES_TITLE");
        case DETAIL_PAGE : 
    	      return racServices.getDetailHeaderText();
        case RELOCATE_PAGE : 
    	      return racServices.getRelocateHeaderText();
        case PROCESS_PAGE :
              return racServices.getProcessPageHeader();
        case LOGIN_PAGE :
              return ourMsgBundle.getString("SPECIFY_CREDENTIALS_HEADER");
        case ADD_PAGE : 
            return racServices.getAddModifyTitle();
        case MODIFY_PAGE : 
            return racServices.getAddModifyTitle();
        case REMOVE_PAGE : 
            return racServices.getRemoveServiceTitle();
        default       : 
	      return(null);	
    }
    
  }

    /**
     * Turns the checked ClassNotFoundException into a NoClassDefFoundError so the lazy class
     * fields can be filled inside expressions without try blocks.
     */
    static Class classForName(String x) 
    {
        try 
        {
            return Class.forName(x);
        }
        catch(ClassNotFoundException e) 
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

  
}
