/*
 * Servlet controller for a tabbed resource plan editor, plus activate, deactivate and delete
 * actions on a plan. onEvent dispatches each request's event. Tab events run onSubmitForm to copy
 * the posted page's form fields into the matching bean and then switch pages. Create, edit, view
 * and delete arrive without a page name and go through onGeneralEvent. A main RsrcplnBean and a
 * family of per-tab beans live under "rsrcpln..." keys in the controller's object cache; the
 * get...Bean methods build them lazily and resetBean clears them all together. onApply commits the
 * main bean, and activation issues an ACTIVATE or DEACTIVATE command through the object type's
 * command handler, then forwards to the object search page.
 */
package oracle.sysman.db.adm.inst.rsrcmgr;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.db.adm.AdminObjectInfoException;
import oracle.sysman.db.adm.DBObjectLinkFactory;
import oracle.sysman.db.adm.RootController;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.emSDK.admObj.AdminObjectContext;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.AdminObjectFactory;
import oracle.sysman.emSDK.data.TableUIDataSource;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.adm.DBObjectCommandHandler;
import oracle.sysman.emo.adm.DBObjectDescriptors;
import oracle.sysman.emo.adm.DBObjectsDataSource;
import oracle.sysman.emo.adm.Validation;
import oracle.sysman.emo.adm.instance.rsrcpln.RsrcplnBean;
import oracle.sysman.emo.adm.instance.rsrcpln.RsrcplnCpuAllocBean;
import oracle.sysman.emo.adm.instance.rsrcpln.RsrcplnExecutionTimeBean;
import oracle.sysman.emo.adm.instance.rsrcpln.RsrcplnGeneralTableBean;
import oracle.sysman.emo.adm.instance.rsrcpln.RsrcplnGroupDirectiveBean;
import oracle.sysman.emo.adm.instance.rsrcpln.RsrcplnGroupSwitchingBean;
import oracle.sysman.emo.adm.instance.rsrcpln.RsrcplnIdleTimeBean;
import oracle.sysman.emo.adm.instance.rsrcpln.RsrcplnParallelismBean;
import oracle.sysman.emo.adm.instance.rsrcpln.RsrcplnPlanBean;
import oracle.sysman.emo.adm.instance.rsrcpln.RsrcplnSessionPoolBean;
import oracle.sysman.emo.adm.instance.rsrcpln.RsrcplnUndoPoolBean;
import oracle.sysman.emo.adm.instance.rsrcpln.RsrcplnViewDirectiveBean;
import oracle.sysman.util.jdbc.EMConnection;

public class RsrcmgrPlnController extends RsrcmgrController {

	/**
	 * Name of the main plan bean class, resolved once through classForName and kept in
	 * rsrcplnBeanClass; if the class cannot be loaded, initialization fails with
	 * NoClassDefFoundError.
	 */
	public final static String RSRCPLN_CLASS = (RsrcmgrPlnController.rsrcplnBeanClass == null ? (RsrcmgrPlnController.rsrcplnBeanClass = classForName("oracle.sysman.emo.adm.instance.rsrcpln.RsrcplnBean")) :
		RsrcmgrPlnController.rsrcplnBeanClass).getName();
	
	/**
	 * Page paths of the tabs. onEvent, onSubmitForm and getHelpTopic compare the request's
	 * pageName against these exact strings, so each page's form must post the same path.
	 */
	private final String ParallelismPage = "/database/instance/rsrcpln/rsrcplnParallelism";
	private final String ExecutionTimePage = "/database/instance/rsrcpln/rsrcplnExecutionTime";
	private final String SessionPoolPage = "/database/instance/rsrcpln/rsrcplnSessionPool";
	private final String UndoPoolPage = "/database/instance/rsrcpln/rsrcplnUndoPool";
	private final String GroupSwitchingPage = "/database/instance/rsrcpln/rsrcplnGroupSwitching";
	private final String AdvFeaturesPage = "/database/instance/rsrcpln/rsrcplnAdvFeatures";
	private final String SelectGroupSubplanPage = "/database/instance/rsrcpln/rsrcplnSelectGroupSubplan";
	private final String IdleTimePage = "/database/instance/rsrcpln/rsrcplnIdleTime";
	/**
	 * Event names sent by the tab bar. onEvent checks them before it looks at pageName, so a tab
	 * event works from any page.
	 */
	protected static final String GENERAL_TAB = "generalTab";
	protected static final String PARALLEL_TAB = "parallelismTab";
	protected static final String ADVFEATURES_TAB = "advFeaturesTab";
	protected static final String SESSIONPOOL_TAB = "sessionPoolTab";
	protected static final String UNDOPOOL_TAB = "undoPoolTab";
	protected static final String EXECUTIONTIME_TAB = "executionTimeTab";
	protected static final String GROUPSWITCHING_TAB = "groupSwitchingTab";
	protected static final String IDLETIME_TAB = "idleTimeTab";

	/**
	 * Filled lazily by the RSRCPLN_CLASS initializer.
	 */
	static Class rsrcplnBeanClass;

	/**
	 * Filled on first use by setRequestAttributes or getRsrcplnString.
	 */
	static Class rsrcPlanMsgClass;

	/**
	 * Filled on first use in setRequestAttributes.
	 */
	static Class dbObjectMsgClass;

	/**
	 * Maps the cached page name to a help topic id. It returns null when no page name is cached
	 * (resetBean clears it) or the page is not one of those listed. It reads the cached "pageName"
	 * entry, not the request parameter the other handlers use.
	 */
	protected String getHelpTopic(PageInfo pageinfo) {
		String topic = null;
		javax.servlet.http.HttpSession session = pageinfo.getServletRequest().getSession(true);
		String pageName = (String) getCachedObject(pageinfo, "pageName");
		if(pageName == null)
			return null;
		
		if (pageName.equals(getDefaultPage())) 
			topic = "oemdba_consens_resource_plan_management_general_page";
		else
		if (pageName.equals(ParallelismPage))        // parallelism page
			topic = "oemdba_consens_resource_plan_management_parallelism_page";
		else
		if (pageName.equals(SessionPoolPage))         // Session Pool page
			topic = "oemdba_consens_resource_plan_management_session_pool_page";
		else
		if (pageName.equals(UndoPoolPage))         // Undo Pool page
			topic = "oemdba_consens_resource_plan_management_undo_pool_page";
		else
		if (pageName.equals(ExecutionTimePage))         // Execution time page
			topic = "oemdba_consens_resource_plan_management_execution_time_page";
		else
		if (pageName.equals(GroupSwitchingPage))         // Group Switching page
			topic = "oemdba_consens_resource_plan_management_group_switching_page";
		else
		if (pageName.equals(IdleTimePage))         // Idle Time page
			topic = "oemdba_consens_resource_plan_management_idle_time_page";
		else
		if (pageName.equals(SelectGroupSubplanPage))         //  Group/Subplan Page
			topic = "oemdba_consens_resource_plans_management_modify_page";
		else
		if (pageName.equals(getViewPage()))         // VIEW page
			topic = "oemdba_consens_resource_plans_management_view_page";
		else
			topic = null;

		return topic;
	}

	/**
	 * Path of the General tab, the entry page for create and edit; getBean also compares pageName
	 * against it to decide which bean to return.
	 */
	protected String getDefaultPage() {
		return "/database/instance/rsrcpln/rsrcplnGeneral";
	}

	protected String getViewPage() {
		return "/database/instance/rsrcpln/rsrcplnView";
	}

	/**
	 * Same path as SelectGroupSubplanPage; onEvent and onSubmitForm use this method while
	 * getHelpTopic uses the field.
	 */
	private String getSelectDirectivePage() {
		return "/database/instance/rsrcpln/rsrcplnSelectGroupSubplan";
	}

	/**
	 * Central dispatcher. It returns the next page path, or null when the event is unknown for the
	 * page or when navigation happens through a page forward. The order of tests matters: a null
	 * event, cancel and the tab events come first; then a missing pageName routes to
	 * onGeneralEvent; then come the General and select pages. The activate family is checked last,
	 * so it is handled only when pageName names some other page.
	 */
	protected String onEvent(String event, PageInfo pageinfo)
			throws ServletException, IOException {
		HttpServletRequest request = pageinfo.getServletRequest();
		// Get the current session.
		HttpSession session = request.getSession(true);
		// Get the current page
		String pageName = request.getParameter("pageName");
		String nextPage = null;
		// Fetching the main bean here builds and caches it if needed before any handler runs; the
		// local variable itself is not read again.
		RsrcplnBean rsrcplnBean = (RsrcplnBean) getRsrcplnBean(pageinfo);

		if (null == event) {
			nextPage = null;
		} else if (event.equals("cancel")) {
			nextPage = onCancel(pageinfo);
		} else if (event.equals(GENERAL_TAB)) {
			// Handles Tab selections
			nextPage = handleTab("/database/instance/rsrcpln/rsrcplnGeneral", pageinfo);			
		} else if (event.equals(PARALLEL_TAB)) {
			// Handles Tab selections
			nextPage = handleTab(ParallelismPage, pageinfo);
		} else if (event.equals(ADVFEATURES_TAB)) {
			// Handles Tab selections
			nextPage = handleTab(AdvFeaturesPage, pageinfo);
		} else if (event.equals(SESSIONPOOL_TAB)) {
			// Handles Tab selections
			nextPage = handleTab(SessionPoolPage, pageinfo);
		} else if (event.equals(UNDOPOOL_TAB)) {
			// Handles Tab selections
			nextPage = handleTab(UndoPoolPage, pageinfo);
		} else if (event.equals(EXECUTIONTIME_TAB)) {
			// Handles Tab selections
			nextPage = handleTab(ExecutionTimePage, pageinfo);
		} else if (event.equals(GROUPSWITCHING_TAB)) {
			// Handles Tab selections
			nextPage = handleTab(GroupSwitchingPage, pageinfo);
		} else if (event.equals(IDLETIME_TAB)) {
			// Handles Tab selections
			nextPage = handleTab(IdleTimePage, pageinfo);
		} else if (null == pageName) {
			// no page name: event comes from outside the plan pages
			resetBean(pageinfo);
			// The beans are cleared before onGeneralEvent, which clears them again for create,
			// edit, view and delete.
			nextPage = onGeneralEvent(event, pageinfo);
		} else if (pageName.equals(getDefaultPage())) {
			// On-demand button handler
			if (event.equals("selectButton")) {
				// Moving to the shuttle page first submits the General form through handleTab, so
				// a field error keeps the user on General with the errors shown.
				nextPage = handleTab(SelectGroupSubplanPage,pageinfo);
			}
		} else if (pageName.equals(getSelectDirectivePage())) {
			// modify submits the shuttle lists into the CPU allocation bean and returns to
			// General. cancelModify returns without submitting, so the bean keeps its earlier
			// directive lists.
			if (event.equals("modify")) {
				nextPage = handleAddEvent(pageinfo);
			} else if (event.equals("cancelModify")) {
				nextPage = "/database/instance/rsrcpln/rsrcplnGeneral";
			}
		} else if (event.equals("activate")) {
			// activate and deactivate first show a confirmation page whose yes button posts
			// doActivate or doDeactivate; those events carry out the change through
			// handleActivate.
			nextPage = confirmActivate(pageinfo,true);
		} else if (event.equals("doActivate")) {
			nextPage = handleActivate(pageinfo,true);
		} else if (event.equals("deactivate")) {
			nextPage = confirmActivate(pageinfo,false);
		} else if (event.equals("doDeactivate")) {
			nextPage = handleActivate(pageinfo,false);
		}

		return nextPage;
	}
	
	/**
	 * Runs the activation for the plan named by the "oname" parameter. It returns null on success,
	 * because doActivate has already set a page forward. On failure it returns the object list
	 * page with the failure table in the "errors" attribute. The search bean is copied from the
	 * session into the request so the list page has it.
	 */
	private String handleActivate(PageInfo pageinfo,boolean activate) throws ServletException, IOException  {
		String nextPage=null;
		HttpServletRequest request = pageinfo.getServletRequest();
		// Get the plan name from the request parameter
		String plnName = request.getParameter("oname");
		Hashtable failedOperations = doActivate(pageinfo, plnName,activate);
		HttpSession session = request.getSession(true);
		// doActivate returns an empty table on success, so only a non-empty one sends the user to
		// the list page.
		if(failedOperations != null && !failedOperations.isEmpty()) {
			// Set failureTable and go to DBObjectsList page (i.e. results page)
			request.setAttribute("errors", failedOperations);
			DBObjectsDataSource objectSearchBean = (DBObjectsDataSource)session.getAttribute("objectSearchBean");
			request.setAttribute("objectSearchBean", objectSearchBean);
			nextPage="/database/dbObjectsList";
		} 
		return nextPage;

	}
	
	/**
	 * Builds the confirmation step. For activate the plan name comes from "oname"; for deactivate
	 * it is the bean's active plan. When that name is null or empty, nothing is confirmed:
	 * doActivate runs at once and null is returned, leaving the result page to doActivate's
	 * forward. Otherwise the request carries the message table, the plan name and the yes event
	 * for the confirmation page.
	 */
	private String confirmActivate(PageInfo pageinfo,boolean activate) throws ServletException, IOException  {
		String nextPage=null;
		// Clearing the cached beans first makes getRsrcplnBean build a new bean, so the active
		// plan is read from it rather than from one cached earlier in the session.
		resetBean(pageinfo);
		HttpServletRequest request = pageinfo.getServletRequest();
		RsrcplnBean rsrcplnBean = (RsrcplnBean) getRsrcplnBean(pageinfo);
		String plnName = request.getParameter("oname");
		if(!activate) {
			plnName = rsrcplnBean.getActivePlan();
		}
		if((null == plnName) || (0 == plnName.length())) {
			// deactivate with no pln name
			// just do it
			doActivate(pageinfo, plnName,activate);
		     
		} else {
			// deactivate or activate with plan name 
			// have to confirm
			// confirmation page
			String msgText = getConfirmMsg(pageinfo,plnName,activate);
		
			// The confirmation page gets its title and question from "msgTable"; the attributes
			// after it copy the otype, URL, target and type request parameters through unchanged.
			Hashtable msgtable = new Hashtable();
			msgtable.put("titleText",getString("CONFIRMATION", pageinfo));
			msgtable.put("msgText", msgText);
			request.setAttribute("msgTable", msgtable);
			request.setAttribute("oname", plnName);
			request.setAttribute("otype", request.getParameter("otype"));
			request.setAttribute("cancelURL", request.getParameter("cancelURL"));
		    request.setAttribute("backURL", request.getParameter("backURL"));
		    request.setAttribute("target", request.getParameter("target"));
		    
		    request.setAttribute("type", request.getParameter("type"));
		    
		    // The yes event mirrors the action: activate leads to doActivate and deactivate to
		    // doDeactivate, and onEvent routes both to handleActivate.
		    String event_name = "doDeactivate";
		    if (activate)
		      event_name = "doActivate";
		    request.setAttribute("yesEventValue", event_name);
			nextPage = "/database/instance/rsrcpln/rsrcplnActivateConfirmation";			
		}
		return nextPage;

	}
	
	/**
	 * Formats the localized question with the plan name as argument {0}. For example, activating
	 * plan DAYTIME formats the SURE_ACTIVATE pattern with "DAYTIME". A null name gives "", though
	 * confirmActivate only calls it with a non-empty name.
	 */
	private String getConfirmMsg(PageInfo pageinfo,String plnName, boolean activate) {
		String msgText = "";
		
		if (null != plnName) {
			String msgStr = "SURE_DEACTIVATE";
			if(activate)
				msgStr = "SURE_ACTIVATE";
			MessageFormat msgFormat = new MessageFormat(getString(msgStr, pageinfo));
			msgText = msgFormat.format(new Object[] { plnName });
		}

		return msgText;
	}

	/**
	 * Looks up the instance name and caches it under "RSRPLN.racInst". The query runs only when a
	 * connection exists and reports option (short) 2 as supported. In every other case, and when
	 * the query throws, the result is null. A null result is cached too, but because null also
	 * means "not cached", the lookup runs again on the next call.
	 */
	private String getRacInstSid(PageInfo pageinfo) {
			String inst = (String)RootController.getCachedObject(pageinfo, 
			                    this.getClass().getName(), "RSRPLN.racInst");
			if(inst == null){
				inst = null;
				boolean isWin2K = false;
				EMConnection emConnection = getEMConnection(pageinfo);
				isWin2K = ((emConnection != null) && emConnection.isOptionSupported((short) 2));
				try{
					if (isWin2K){
				      List queryResults = emConnection.executeQuery("SELECT instance_name FROM v$instance", 1);
				      // Each result row is a String array; the first column of the first row
				      // becomes the instance name.
				      if(queryResults != null && queryResults.size() > 0)
				        inst = ((String [])queryResults.get(0))[0];
					} 
				}catch(Exception ex){
				}
				RootController.setCachedObject(pageinfo, 
							       this.getClass().getName(), 
							       "RSRPLN.racInst", 
							       inst);
			}
			return inst;
	}
	
	/**
	 * Passes the instance name to the command handler through the context attribute
	 * "RSRPLN.racInst"; a null or empty name leaves the context unchanged.
	 */
	private void setRacInstContext(PageInfo pageinfo,AdminObjectContext context) {
	
			String inst = getRacInstSid(pageinfo);
			
			if(inst != null && !inst.equals("")){
				context.setContextAttribute("RSRPLN.racInst", inst);
			}
			
	}

	
	/**
	 * Issues the ACTIVATE or DEACTIVATE command and returns a table that is empty on success or
	 * holds titleText and mainText on failure; it never returns null. The request's "otype"
	 * parameter selects the descriptor whose command handler is used. On success it sets a page
	 * forward to the object search page with a message and event=redisplay.
	 */
	private Hashtable doActivate(PageInfo pageinfo, String plnName,boolean activate)throws ServletException, IOException {
		AdminObjectContext context = getContextForOperation(pageinfo);
		setRacInstContext(pageinfo,context);
		Hashtable failureTable = new Hashtable();
		
		HttpServletRequest request = pageinfo.getServletRequest();
		DBObjectCommandHandler commandHandler = DBObjectDescriptors.getDescriptor(request.getParameter("otype")).getCommandHandler();
		

		  String operation = "DEACTIVATE";
		  if(activate)
		    operation = "ACTIVATE";
		  boolean hasPlanName = false;
		  if ((null != plnName) && (0 != plnName.length())) {
		    hasPlanName = true;
		  }
		try {
		  
		   // Deactivating without a plan name issues no command, yet still reaches the success
		   // branch below with the SUCCESS_DEACTIVATE information message.
		   if ((activate) || (hasPlanName))
		    commandHandler.commandIssued(operation, getEMConnection(pageinfo), context);
		      
		} catch (Exception e) {
			failureTable.put("titleText", getString("SQL_ERROR", pageinfo));
			failureTable.put("mainText", e.getMessage());
		}


		// if successful
		if(null == failureTable || failureTable.isEmpty()) {
			// Activating DAYTIME puts the SUCCESS_ACTIVATE_OBJ text formatted with DAYTIME under
			// "operation_successful". Deactivating DAYTIME uses SUCCESS_DEACTIVATE_OBJ.
			// Deactivating with no name uses the plain SUCCESS_DEACTIVATE text under
			// "operation_information" instead.
			String messageKey = "operation_successful";
			 String successMessage = "";
			if (activate)
		      successMessage = new MessageFormat(getString("SUCCESS_ACTIVATE_OBJ", pageinfo)).format(new Object[] { plnName });
		    else if (hasPlanName)
		      successMessage = new MessageFormat(getString("SUCCESS_DEACTIVATE_OBJ", pageinfo)).format(new Object[] { plnName });
		    else {
		      successMessage = getString("SUCCESS_DEACTIVATE", pageinfo);
		      messageKey = "operation_information";
		    }

			HashMap map = new HashMap();
			map.put(messageKey, successMessage);
			map.put("event", "redisplay");

			// append successful message, target, type 
			String dbObjectsSearchUrl = URLUtil.getURL(resolveURLPrefix(pageinfo, "/database/databaseObjectsSearch"), map);

			// The map entries become query parameters of the search page URL, and ParamUtil then
			// appends the target, type and otype parameters copied from the current request by
			// name.
			dbObjectsSearchUrl = ParamUtil.appendParams(dbObjectsSearchUrl, "target,type,otype", request);
			// forward to the database object search page
			setPageForward(pageinfo, new PageForward(dbObjectsSearchUrl, true));
		}
		
		return failureTable;
	}

	/**
	 * Copies the posted fields of the page named by pageName into the beans that page edits and
	 * returns an error table, which is empty when nothing failed. Pages not listed here fall back
	 * to the parent's submit. Conversion errors are returned at once. Only when every field
	 * converts does validateBean check the plan bean, whichever page was posted.
	 */
	protected Hashtable onSubmitForm(PageInfo pageinfo) {
		RsrcplnPlanBean rsrcplnPlanBean = getRsrcplnPlanBean(pageinfo);
		RsrcplnCpuAllocBean cpuAllocBean = getCpuAllocBean(pageinfo);
		
		HttpServletRequest request = pageinfo.getServletRequest();
		String event = request.getParameter("event");
		String pageName = request.getParameter("pageName");
		Hashtable errorTable = new Hashtable();

		if ((null != pageName) && pageName.equals(getDefaultPage())) {
			// The General page edits CPU allocation rows and plan properties together; for the
			// plan bean, its list of checkbox names is also passed to BeanUtils.
			BeanUtils.setPropertiesFromRequest(cpuAllocBean, request, errorTable);
			BeanUtils.setPropertiesFromRequest(rsrcplnPlanBean, request, errorTable, rsrcplnPlanBean.getCheckboxNames());
			
		} else if ((null != pageName) && pageName.equals(getSelectDirectivePage())) {
			// The shuttle posts its two lists as "Directives:leading:items" and
			// "Directives:trailing:items". The leading list becomes the available directives and
			// the trailing list the selected ones.
			Vector avail = getShuttleItems(request, "Directives:leading");
			cpuAllocBean.setAvailDirectiveNames(avail, true);
			cpuAllocBean.setSelDirectiveNames(getShuttleItems(request, "Directives:trailing"));
		} else if ((null != pageName) && pageName.equals(AdvFeaturesPage)) {
			BeanUtils.setPropertiesFromRequest(getGroupDirectiveBean(pageinfo), request, errorTable);
			BeanUtils.setPropertiesFromRequest(rsrcplnPlanBean, request, errorTable);
			BeanUtils.setPropertiesFromRequest(cpuAllocBean, request, errorTable);
			
		} else if ((null != pageName) && pageName.equals(ParallelismPage)) {
			BeanUtils.setPropertiesFromRequest(getParallelismBean(pageinfo), request, errorTable);
		} else if ((null != pageName) && pageName.equals(ExecutionTimePage)) {
			BeanUtils.setPropertiesFromRequest(getExecutionTimeBean(pageinfo), request, errorTable);
		} else if ((null != pageName) && pageName.equals(SessionPoolPage)) {
			RsrcplnSessionPoolBean sessionPoolBean = getSessionPoolBean(pageinfo);
			BeanUtils.setPropertiesFromRequest(sessionPoolBean, request, errorTable, sessionPoolBean.getCheckboxNames());
		} else if ((null != pageName) && pageName.equals(IdleTimePage)) {
			BeanUtils.setPropertiesFromRequest(getIdleTimeBean(pageinfo), request, errorTable);
		} else if ((null != pageName) && pageName.equals(UndoPoolPage)) {
			BeanUtils.setPropertiesFromRequest(getUndoPoolBean(pageinfo), request, errorTable);
		} else if ((null != pageName) && pageName.equals(GroupSwitchingPage)) {
			RsrcplnGroupSwitchingBean groupSwitchingBean = getGroupSwitchingBean(pageinfo);
			BeanUtils.setPropertiesFromRequest(groupSwitchingBean, request, errorTable, groupSwitchingBean.getCheckboxNames());
		} else {
			errorTable = super.onSubmitForm(pageinfo);
		}

		// Conversion errors are returned as they are; the validation title and main text below are
		// only added when conversion succeeded.
		if (null != errorTable && !errorTable.isEmpty()) {
			return errorTable;
		}

		validateBean(rsrcplnPlanBean,pageinfo,errorTable);
		
		return errorTable;
		
	}

	/**
	 * Lets the bean add its own entries to errorTable. If the table then holds any entries, the
	 * generic title and main text are added and false is returned. onSubmitForm ignores the return
	 * value and checks the table instead.
	 */
	private boolean validateBean(Validation bean, PageInfo pageinfo, Hashtable errorTable) {
		boolean valid = true;
		if (bean instanceof Validation) {
			bean.validate(errorTable);
			if (null != errorTable && !errorTable.isEmpty()) {
				errorTable.put("titleText", getString("VALIDATION_ERROR", pageinfo));
				errorTable.put("mainText", getString("CORRECT_ERROR", pageinfo));
				valid = false;
			}
		}
		return valid;
	}

	/**
	 * Copies the posted fields into the beans, sorts, then aligns the scroll position of the other
	 * group tables with the sorted one, and stays on the posted page. The table returned by
	 * onSubmitForm is not read here.
	 */
	protected String handleSort(PageInfo pageinfo) throws ServletException,
			IOException {

		onSubmitForm(pageinfo);
		
		onSort(pageinfo);
		
		syncVisibleGroupTableRows(pageinfo);
		
		HttpServletRequest request = pageinfo.getServletRequest();
		return request.getParameter("pageName");
	}

	/**
	 * The bean parameter is the target page path. The current page is submitted first. On errors
	 * the user stays on the posted page with the table in "errors"; otherwise the user moves to
	 * the target. For example, clicking the parallelism tab from General with an unconvertible
	 * field returns the General path.
	 */
	private String handleTab(String bean, PageInfo pageinfo) {
		HttpServletRequest request = pageinfo.getServletRequest();
		String curPage = request.getParameter("pageName");
		
		Hashtable errTable = onSubmitForm(pageinfo);
		if (errTable != null && !errTable.isEmpty()) {
			request.setAttribute("errors", errTable);
		} else {
			curPage = bean;
		}
		return curPage;
	}

	/**
	 * Gives the parent the bean to work on: the plan bean when the General page is posted, and the
	 * main bean for every other page or when no page name is given.
	 */
	protected Object getBean(PageInfo pageinfo) {
		HttpServletRequest request = pageinfo.getServletRequest();
		String pageName = request.getParameter("pageName");
		Object bean = null;
		if (null == pageName) {
			bean = getRsrcplnBean(pageinfo);
		} else {
			String event = request.getParameter("event");
			if (pageName.equals(getDefaultPage())) {
				bean = getRsrcplnPlanBean(pageinfo);
			} else {
				bean = getRsrcplnBean(pageinfo);
			}
		}
		return bean;
	}
	
	
	/**
	 * Returns the cached view directive bean, creating it on first use with a connection and a
	 * destination. The plan bean is set on every call, not only at creation, so the cached bean
	 * always holds the plan bean currently in the cache.
	 */
	private RsrcplnViewDirectiveBean getViewDirectiveBean(PageInfo pageinfo)
	{
		HttpServletRequest request = pageinfo.getServletRequest();
		HttpSession session = request.getSession(true);

		String beanName = "ViewDirectiveBean";

		RsrcplnViewDirectiveBean bean = (RsrcplnViewDirectiveBean) getCachedObject(pageinfo, "rsrcpln" + beanName);
		if (null == bean) {
			try {
				// The class name is built from the prefix and beanName, so "ViewDirectiveBean"
				// gives RsrcplnViewDirectiveBean. The cache key "rsrcplnViewDirectiveBean" must
				// match the key cleared in resetBean.
				bean = (RsrcplnViewDirectiveBean) AdminObjectFactory.getObjectForCreate("oracle.sysman.emo.adm.instance.rsrcpln.Rsrcpln" + beanName);
			
				// Set connection
				EMConnection oConn = getEMConnection(pageinfo);
				bean.setEMConnection(oConn);

				// Set destination to go to after operation has been commited
				String destination = resolveURLPrefix(pageinfo, "/database/instance/rsrcpln");
				bean.setDestination(destination);

				// For now, this is the only way I can find a cancel URL during commit!
				setCachedObject(pageinfo, "cancelURL", request.getParameter("cancelURL"));
			}
			catch (AdminObjectException aoe) {
			}
		}

		// Set the properties needed by this bean by getting a handle to any
		// bean that contains them (most of the properties are common to 
		// multiple beans).
		bean.setPlanBean(getRsrcplnPlanBean(pageinfo));

		setCachedObject(pageinfo, "rsrcpln" + beanName, bean);

		return bean;
	}
	
	/**
	 * Returns the cached CPU allocation bean, creating it on first use. On every call it is wired
	 * to the plan bean and linked both ways with the main bean, through setParentBean here and
	 * setCpuAllocBean on the main bean.
	 */
	private RsrcplnCpuAllocBean getCpuAllocBean(PageInfo pageinfo)
	{
		HttpServletRequest request = pageinfo.getServletRequest();
		HttpSession session = request.getSession(true);

		String beanName = "CpuAllocBean";

		RsrcplnCpuAllocBean bean = (RsrcplnCpuAllocBean) getCachedObject(pageinfo, "rsrcpln" + beanName);
		if (null == bean) {
			try {
				bean = (RsrcplnCpuAllocBean) AdminObjectFactory.getObjectForCreate("oracle.sysman.emo.adm.instance.rsrcpln.Rsrcpln" + beanName);
			
				// Set connection
				EMConnection oConn = getEMConnection(pageinfo);
				bean.setEMConnection(oConn);

				// Set destination to go to after operation has been commited
				String destination = resolveURLPrefix(pageinfo, "/database/instance/rsrcpln");
				bean.setDestination(destination);

				// For now, this is the only way I can find a cancel URL during commit!
				setCachedObject(pageinfo, "cancelURL", request.getParameter("cancelURL"));

			}
			catch (AdminObjectException aoe) {
			}
		}

		// Set the properties needed by this bean by getting a handle to any
		// bean that contains them (most of the properties are common to 
		// multiple beans).
		RsrcplnBean rsrcplnBean = (RsrcplnBean) getRsrcplnBean(pageinfo);
		bean.setPlanBean(getRsrcplnPlanBean(pageinfo));
		bean.setParentBean(rsrcplnBean);
		setCachedObject(pageinfo,  "rsrcpln" + beanName, bean);
		rsrcplnBean.setCpuAllocBean(bean);

		return bean;
	}

	/**
	 * Cached parallelism bean, built on first use like the others, with only the plan bean wired
	 * on each call.
	 */
	private RsrcplnParallelismBean getParallelismBean(PageInfo pageinfo)
	{
		HttpServletRequest request = pageinfo.getServletRequest();
		HttpSession session = request.getSession(true);

		String beanName = "ParallelismBean";

		RsrcplnParallelismBean bean = (RsrcplnParallelismBean) getCachedObject(pageinfo, "rsrcpln" + beanName);
		if (null == bean) {
			try {
				bean = (RsrcplnParallelismBean) AdminObjectFactory.getObjectForCreate("oracle.sysman.emo.adm.instance.rsrcpln.Rsrcpln" + beanName);
			
				// Set connection
				EMConnection oConn = getEMConnection(pageinfo);
				bean.setEMConnection(oConn);

				// Set destination to go to after operation has been commited
				String destination = resolveURLPrefix(pageinfo, "/database/instance/rsrcpln");
				bean.setDestination(destination);

				// For now, this is the only way I can find a cancel URL during commit!
				setCachedObject(pageinfo, "cancelURL", request.getParameter("cancelURL"));

			}
			catch (AdminObjectException aoe) {
			}
		}

		// Set the properties needed by this bean by getting a handle to any
		// bean that contains them (most of the properties are common to 
		// multiple beans).
		bean.setPlanBean(getRsrcplnPlanBean(pageinfo));
		
		setCachedObject(pageinfo, "rsrcpln" + beanName, bean);

		return bean;
	}
	
	/**
	 * Cached session pool bean; onSubmitForm passes its checkbox names to BeanUtils, and the plan
	 * bean is rewired on each call.
	 */
	private RsrcplnSessionPoolBean getSessionPoolBean(PageInfo pageinfo)
	{
		HttpServletRequest request = pageinfo.getServletRequest();
		HttpSession session = request.getSession(true);

		String beanName = "SessionPoolBean";

		RsrcplnSessionPoolBean bean = (RsrcplnSessionPoolBean) getCachedObject(pageinfo, "rsrcpln" + beanName);
		if (null == bean) {
			try {
				bean = (RsrcplnSessionPoolBean) AdminObjectFactory.getObjectForCreate("oracle.sysman.emo.adm.instance.rsrcpln.Rsrcpln" + beanName);
			
				// Set connection
				EMConnection oConn = getEMConnection(pageinfo);
				bean.setEMConnection(oConn);

				// Set destination to go to after operation has been commited
				String destination = resolveURLPrefix(pageinfo, "/database/instance/rsrcpln");
				bean.setDestination(destination);

				// For now, this is the only way I can find a cancel URL during commit!
				setCachedObject(pageinfo, "cancelURL", request.getParameter("cancelURL"));

			}
			catch (AdminObjectException aoe) {
			}
		}

		// Set the properties needed by this bean by getting a handle to any
		// bean that contains them (most of the properties are common to 
		// multiple beans).
		bean.setPlanBean(getRsrcplnPlanBean(pageinfo));
		
		setCachedObject(pageinfo, "rsrcpln" + beanName, bean);

		return bean;
	}
	
	/**
	 * Cached idle time bean, built on first use, with the plan bean set on each call.
	 */
	private RsrcplnIdleTimeBean getIdleTimeBean(PageInfo pageinfo)
	{
		HttpServletRequest request = pageinfo.getServletRequest();
		HttpSession session = request.getSession(true);

		String beanName = "IdleTimeBean";

		RsrcplnIdleTimeBean bean = (RsrcplnIdleTimeBean) getCachedObject(pageinfo, "rsrcpln" + beanName);
		if (null == bean) {
			try {
				bean = (RsrcplnIdleTimeBean) AdminObjectFactory.getObjectForCreate("oracle.sysman.emo.adm.instance.rsrcpln.Rsrcpln" + beanName);
			
				// Set connection
				EMConnection oConn = getEMConnection(pageinfo);
				bean.setEMConnection(oConn);

				// Set destination to go to after operation has been commited
				String destination = resolveURLPrefix(pageinfo, "/database/instance/rsrcpln");
				bean.setDestination(destination);

				// For now, this is the only way I can find a cancel URL during commit!
				setCachedObject(pageinfo, "cancelURL", request.getParameter("cancelURL"));

			}
			catch (AdminObjectException aoe) {
			}
		}

		// Set the properties needed by this bean by getting a handle to any
		// bean that contains them (most of the properties are common to 
		// multiple beans).
		bean.setPlanBean(getRsrcplnPlanBean(pageinfo));
		
		setCachedObject(pageinfo, "rsrcpln" + beanName, bean);

		return bean;
	}
	
	/**
	 * Cached execution time bean, built on first use, with the plan bean set on each call.
	 */
	private RsrcplnExecutionTimeBean getExecutionTimeBean(PageInfo pageinfo)
	{
		HttpServletRequest request = pageinfo.getServletRequest();
		HttpSession session = request.getSession(true);

		String beanName = "ExecutionTimeBean";

		RsrcplnExecutionTimeBean bean = (RsrcplnExecutionTimeBean) getCachedObject(pageinfo, "rsrcpln" + beanName);
		if (null == bean) {
			try {
				bean = (RsrcplnExecutionTimeBean) AdminObjectFactory.getObjectForCreate("oracle.sysman.emo.adm.instance.rsrcpln.Rsrcpln" + beanName);
			
				// Set connection
				EMConnection oConn = getEMConnection(pageinfo);
				bean.setEMConnection(oConn);

				// Set destination to go to after operation has been commited
				String destination = resolveURLPrefix(pageinfo, "/database/instance/rsrcpln");
				bean.setDestination(destination);

				// For now, this is the only way I can find a cancel URL during commit!
				setCachedObject(pageinfo, "cancelURL", request.getParameter("cancelURL"));

			}
			catch (AdminObjectException aoe) {
			}
		}

		// Set the properties needed by this bean by getting a handle to any
		// bean that contains them (most of the properties are common to 
		// multiple beans).
		bean.setPlanBean(getRsrcplnPlanBean(pageinfo));
		
		setCachedObject(pageinfo, "rsrcpln" + beanName, bean);

		return bean;
	}
	
	/**
	 * Cached undo pool bean, built on first use, with the plan bean set on each call.
	 */
	private RsrcplnUndoPoolBean getUndoPoolBean(PageInfo pageinfo)
	{
		HttpServletRequest request = pageinfo.getServletRequest();
		HttpSession session = request.getSession(true);

		String beanName = "UndoPoolBean";

		RsrcplnUndoPoolBean bean = (RsrcplnUndoPoolBean) getCachedObject(pageinfo, "rsrcpln" + beanName);
		if (null == bean) {
			try {
				bean = (RsrcplnUndoPoolBean) AdminObjectFactory.getObjectForCreate("oracle.sysman.emo.adm.instance.rsrcpln.Rsrcpln" + beanName);
			
				// Set connection
				EMConnection oConn = getEMConnection(pageinfo);
				bean.setEMConnection(oConn);

				// Set destination to go to after operation has been commited
				String destination = resolveURLPrefix(pageinfo, "/database/instance/rsrcpln");
				bean.setDestination(destination);

				// For now, this is the only way I can find a cancel URL during commit!
				setCachedObject(pageinfo, "cancelURL", request.getParameter("cancelURL"));

			}
			catch (AdminObjectException aoe) {
			}
		}

		// Set the properties needed by this bean by getting a handle to any
		// bean that contains them (most of the properties are common to 
		// multiple beans).
		bean.setPlanBean(getRsrcplnPlanBean(pageinfo));
		
		setCachedObject(pageinfo, "rsrcpln" + beanName, bean);

		return bean;
	}
	
	
	/**
	 * Cached group switching bean; besides the plan bean, each call also sets the main bean as its
	 * parent.
	 */
	private RsrcplnGroupSwitchingBean getGroupSwitchingBean(PageInfo pageinfo)
	{
		HttpServletRequest request = pageinfo.getServletRequest();
		HttpSession session = request.getSession(true);

		String beanName = "GroupSwitchingBean";

		RsrcplnGroupSwitchingBean bean = (RsrcplnGroupSwitchingBean) getCachedObject(pageinfo, "rsrcpln" + beanName);
		if (null == bean) {
			try {
				bean = (RsrcplnGroupSwitchingBean) AdminObjectFactory.getObjectForCreate("oracle.sysman.emo.adm.instance.rsrcpln.Rsrcpln" + beanName);
			
				// Set connection
				EMConnection oConn = getEMConnection(pageinfo);
				bean.setEMConnection(oConn);

				// Set destination to go to after operation has been commited
				String destination = resolveURLPrefix(pageinfo, "/database/instance/rsrcpln");
				bean.setDestination(destination);

				// For now, this is the only way I can find a cancel URL during commit!
				setCachedObject(pageinfo, "cancelURL", request.getParameter("cancelURL"));

			}
			catch (AdminObjectException aoe) {
			}
		}

		// Set the properties needed by this bean by getting a handle to any
		// bean that contains them (most of the properties are common to 
		// multiple beans).
		bean.setPlanBean(getRsrcplnPlanBean(pageinfo));
		bean.setParentBean((RsrcplnBean) getRsrcplnBean(pageinfo));
		setCachedObject(pageinfo, "rsrcpln" + beanName, bean);

		return bean;
	}

	/**
	 * Cached group directive bean, filled from the advanced features page; each call sets both the
	 * plan bean and the main bean as its parent.
	 */
	private RsrcplnGroupDirectiveBean getGroupDirectiveBean(PageInfo pageinfo)
	{
		HttpServletRequest request = pageinfo.getServletRequest();
		HttpSession session = request.getSession(true);

		String beanName = "GroupDirectiveBean";

		RsrcplnGroupDirectiveBean bean = (RsrcplnGroupDirectiveBean) getCachedObject(pageinfo, "rsrcpln" + beanName);
		if (null == bean) {
			try {
				bean = (RsrcplnGroupDirectiveBean) AdminObjectFactory.getObjectForCreate("oracle.sysman.emo.adm.instance.rsrcpln.Rsrcpln" + beanName);
			
				// Set connection
				EMConnection oConn = getEMConnection(pageinfo);
				bean.setEMConnection(oConn);

				// Set destination to go to after operation has been commited
				String destination = resolveURLPrefix(pageinfo, "/database/instance/rsrcpln");
				bean.setDestination(destination);

				// For now, this is the only way I can find a cancel URL during commit!
				setCachedObject(pageinfo, "cancelURL", request.getParameter("cancelURL"));

			}
			catch (AdminObjectException aoe) {
			}
		}

		// Set the properties needed by this bean by getting a handle to any
		// bean that contains them (most of the properties are common to 
		// multiple beans).
		bean.setPlanBean(getRsrcplnPlanBean(pageinfo));
		bean.setParentBean((RsrcplnBean) getRsrcplnBean(pageinfo));
		setCachedObject(pageinfo, "rsrcpln" + beanName, bean);

		return bean;
	}

	/**
	 * Cached general table bean; each call sets both the plan bean and the main bean as its
	 * parent.
	 */
	private RsrcplnGeneralTableBean getGeneralTableBean(PageInfo pageinfo)
	{
		HttpServletRequest request = pageinfo.getServletRequest();
		HttpSession session = request.getSession(true);

		String beanName = "GeneralTableBean";

		RsrcplnGeneralTableBean bean = (RsrcplnGeneralTableBean) getCachedObject(pageinfo, "rsrcpln" + beanName);
		if (null == bean) {
			try {
				bean = (RsrcplnGeneralTableBean) AdminObjectFactory.getObjectForCreate("oracle.sysman.emo.adm.instance.rsrcpln.Rsrcpln" + beanName);
			
				// Set connection
				EMConnection oConn = getEMConnection(pageinfo);
				bean.setEMConnection(oConn);

				// Set destination to go to after operation has been commited
				String destination = resolveURLPrefix(pageinfo, "/database/instance/rsrcpln");
				bean.setDestination(destination);

				// For now, this is the only way I can find a cancel URL during commit!
				setCachedObject(pageinfo, "cancelURL", request.getParameter("cancelURL"));

			}
			catch (AdminObjectException aoe) {
			}
		}

		// Set the properties needed by this bean by getting a handle to any
		// bean that contains them (most of the properties are common to 
		// multiple beans).
		bean.setPlanBean(getRsrcplnPlanBean(pageinfo));
		bean.setParentBean((RsrcplnBean) getRsrcplnBean(pageinfo));
		setCachedObject(pageinfo, "rsrcpln" + beanName, bean);

		return bean;
	}
	
	/**
	 * The page header: the header of the plan being worked on (for example "Resource Plan: name"),
	 * or the object type alone when no plan bean can be had.
	 */
	protected String getPageHeader(PageInfo pageinfo) {
		RsrcplnBean plnBean = (RsrcplnBean) getRsrcplnBean(pageinfo);
		return (null == plnBean) ? getString("RESOURCE_PLAN", pageinfo) : plnBean.getHeader();
	}

	/**
	 * Returns the main plan bean from the "rsrcplnBean" cache entry, asking the parent for one on
	 * a miss. If the parent hands back something other than an RsrcplnBean, its "defaultBean" and
	 * "objectBean" entries are cleared and it is asked again. The header is rebuilt from the plan
	 * name on every call, and the bean is cached again even when null.
	 */
	protected Object getRsrcplnBean(PageInfo pageinfo) {

		Object bean = null;
		HttpServletRequest request = pageinfo.getServletRequest();
		HttpSession session = request.getSession(true);

		// Get the rsrcpln bean, it is the main bean
		bean = (RsrcplnBean) getCachedObject(pageinfo, "rsrcplnBean");
		
		if (null == bean) {
			bean = super.getBean(pageinfo);
			if (!(bean instanceof RsrcplnBean)) {
				// How did we get here??
				setCachedObject(pageinfo, "defaultBean", null);
				setCachedObject(pageinfo, "objectBean", null);
				bean = super.getBean(pageinfo);
			}
			// The client locale, when the request gives one, is set only on a newly obtained bean,
			// not on a cached one.
			if(null != NLSUtil.getClientLocale(request) && null != (RsrcplnBean) bean)
			    ((RsrcplnBean) bean).setLocale(NLSUtil.getClientLocale(request));
		}
		// Get plan name and set the bean header
		RsrcplnBean plnBean = (RsrcplnBean) bean;
		if(null != plnBean) {
			String plnName = plnBean.getName();
			plnBean.setHeader(getHeader(pageinfo, getString("RESOURCE_PLAN", pageinfo), plnName));
		}
		
		setCachedObject(pageinfo, "rsrcplnBean", bean);

		return bean;
	}
	

	/**
	 * The plan bean is taken from the main bean, then initialized and given a connection only when
	 * first taken. A null main bean or an AdminObjectException leaves null in the cache, so the
	 * next call tries again.
	 */
	protected RsrcplnPlanBean getRsrcplnPlanBean(PageInfo pageinfo) {
		HttpServletRequest request = pageinfo.getServletRequest();
		HttpSession session = request.getSession(true);

		// Get the rsrcpln plan bean
		RsrcplnPlanBean planBean = (RsrcplnPlanBean) getCachedObject(pageinfo, "rsrcplnPlanBean");
		if (null == planBean) {
			try
			{
				RsrcplnBean plnBean = (RsrcplnBean)getRsrcplnBean(pageinfo);
				if (null != plnBean)
				{
					planBean = plnBean.getRsrcplnPlanBean();
					planBean.initialize();
					// Set Connection
					EMConnection oConn = getEMConnection(pageinfo);
					planBean.setEMConnection(oConn);
				}
			}
			catch (AdminObjectException aoe) {
			}
		}
		setCachedObject(pageinfo, "rsrcplnPlanBean", planBean);

		return planBean;
	}


	/**
	 * Handles table navigation and the "value" jump. The form is submitted first, and errors keep
	 * the user on the posted page. A value of "general" goes straight to General. Clicks from the
	 * four view tables open the view page in view mode. Clicks from any other table stay on the
	 * posted page after the sibling tables are scrolled to match. With no "source" parameter the
	 * result is null.
	 */
	protected String handleGoto(PageInfo pageinfo) throws ServletException,
			IOException {
		HttpServletRequest request = pageinfo.getServletRequest();
		String sourceId = request.getParameter("source");
		String event = request.getParameter("event");
		String origin = request.getParameter("pageName");
		// The plan bean is placed in the request before anything can return, so it is present on
		// every path, including the error path.
		request.setAttribute("rsrcplnPlanBean", getRsrcplnPlanBean(pageinfo));
		String where = null;

		Hashtable errTable = onSubmitForm(pageinfo);
		if (errTable != null && !errTable.isEmpty()) {
			request.setAttribute("errors", errTable);
			return origin;
		}
		String dest=request.getParameter("value");
		if(dest.equals("general")){
			return getDefaultPage();
		}

		if (null != sourceId) {
			if(sourceId.equals("cpuAllocViewTable")
					|| sourceId.equals("groupDirectiveViewTable")
					|| sourceId.equals("groupSwitchingViewTable")
					|| sourceId.equals("viewDirectiveTable")) {
				super.handleGoto(pageinfo);
				where = getViewPage();
				request.setAttribute("viewmode", "true");
			} else {
				super.handleGoto(pageinfo);
				syncVisibleGroupTableRows(pageinfo);
				where = origin;
			}
		}
		return where;
	}

	/**
	 * Copies the first visible row index of the table that raised the event to the group tables on
	 * the other tabs, so the tabs show the same rows. The version flags decide which tables are
	 * touched: on pre-9.0.1 only the parallelism table, on pre-10 all but the idle time table.
	 * cpuAllocTable and generalTable are never used as sources, and an index of -1 changes
	 * nothing.
	 */
	private void syncVisibleGroupTableRows(PageInfo pageinfo)
	{
		HttpServletRequest request = pageinfo.getServletRequest();
		String sourceId = request.getParameter("source");

		RsrcplnBean plnBean = (RsrcplnBean) getRsrcplnBean(pageinfo);

		boolean dbVersionPre901 = plnBean.getDbVersionPre901();
		boolean dbVersionPre10 = plnBean.getDbVersionPre10();

		if ((null != sourceId)
				&& (!sourceId.equals("cpuAllocTable"))
				&& (!sourceId.equals("generalTable"))) {
			// Example: scrolling the undo pool table to row 20 on a database that is neither
			// pre-9.0.1 nor pre-10 sets 20 on the parallelism, session pool, undo pool, execution
			// time, group switching and idle time tables.
			int index = getIndexOfFirstVisibleRow(pageinfo, sourceId);
			if (index != -1) {
				setIndexOfFirstVisibleRow(pageinfo, "parallelismTable", index);
				if (!dbVersionPre901) {
					setIndexOfFirstVisibleRow(pageinfo, "sessionPoolTable", index);
					setIndexOfFirstVisibleRow(pageinfo, "undoPoolTable", index);
					setIndexOfFirstVisibleRow(pageinfo, "executionTimeTable", index);
					setIndexOfFirstVisibleRow(pageinfo, "groupSwitchingTable", index);
					if (!dbVersionPre10) 
						setIndexOfFirstVisibleRow(pageinfo, "idleTimeTable", index);
				}
			}
		}
	}
	
	/**
	 * -1 stands for "no index". It is returned when the source object is missing, is not a
	 * TableUIDataSource, or the lookup throws any exception.
	 */
	private int getIndexOfFirstVisibleRow(PageInfo pageinfo, String sourceId)
	{
		int index = -1;
		try {
			Object sourceObj = getSourceObject(pageinfo, sourceId);
			if ((null != sourceObj) && (sourceObj instanceof TableUIDataSource)) {
				index = ((TableUIDataSource) sourceObj).getIndexOfFirstVisibleRow();
			}
		}
		catch (Exception e) {
		}
		return index;
	}
	
	/**
	 * Does nothing when the table source is missing, is of another type, or throws.
	 */
	private void setIndexOfFirstVisibleRow(PageInfo pageinfo, String sourceId, int index)
	{
		try {
			Object sourceObj = getSourceObject(pageinfo, sourceId);
			if ((null != sourceObj) && (sourceObj instanceof TableUIDataSource)) {
				((TableUIDataSource) sourceObj).setIndexOfFirstVisibleRow(index);
			}
		}
		catch (Exception e) {
		}
	}
	
	/**
	 * Exposes the main bean, also as "mainEmoBean", and every per-tab bean to the page. Calling
	 * each getter here creates and caches any bean not yet built, so every page finds all of them.
	 * The resource plan bundle and the object bundle are also placed in the request; the object
	 * bundle is placed both by class name and as a data object.
	 */
	protected void setRequestAttributes(PageInfo pageinfo)
	{
		super.setRequestAttributes(pageinfo);
		
		HttpServletRequest request = pageinfo.getServletRequest();
		HttpSession session = request.getSession(true);
		
		RsrcplnBean rsrcplnBean = (RsrcplnBean)getRsrcplnBean(pageinfo);
		request.setAttribute("rsrcplnBean", rsrcplnBean);
		request.setAttribute("mainEmoBean", rsrcplnBean);
		request.setAttribute("rsrcplnPlanBean",getRsrcplnPlanBean(pageinfo));
		request.setAttribute("rsrcplnParallelismBean", getParallelismBean(pageinfo));
		request.setAttribute("rsrcplnCpuAllocBean", getCpuAllocBean(pageinfo));
		request.setAttribute("rsrcplnViewDirectiveBean", getViewDirectiveBean(pageinfo));
		request.setAttribute("rsrcplnSessionPoolBean", getSessionPoolBean(pageinfo));
		request.setAttribute("rsrcplnIdleTimeBean", getIdleTimeBean(pageinfo));
		request.setAttribute("rsrcplnUndoPoolBean", getUndoPoolBean(pageinfo));
		request.setAttribute("rsrcplnExecutionTimeBean", getExecutionTimeBean(pageinfo));
		request.setAttribute("rsrcplnGroupSwitchingBean", getGroupSwitchingBean(pageinfo));
		request.setAttribute("rsrcplnGroupDirectiveBean", getGroupDirectiveBean(pageinfo));
		request.setAttribute("rsrcplnGeneralTableBean", getGeneralTableBean(pageinfo));

		// Place the bundle string properties in the request so we can access it from JSP.
		request.setAttribute("rsrcPlanBundle", new BundleDataObject(NLSUtil.getBundle((rsrcPlanMsgClass == null ? rsrcPlanMsgClass = classForName("oracle.sysman.db.rsc.inst.RsrcPlanMsg") : rsrcPlanMsgClass).getName(), request)));
		
		// As request attributes, place the name of the DBObject bundle as well.
		String name = (dbObjectMsgClass == null ? dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg") : dbObjectMsgClass).getName();
		request.setAttribute("DBObjectBundle", name);
		
		// Place the DBObject bundle itself in the request as well.
		request.setAttribute("uixDBObjectBundle", new BundleDataObject(NLSUtil.getBundle((dbObjectMsgClass == null ? dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg") : dbObjectMsgClass).getName(), request)));
	}
	
	/**
	 * Commits the main bean and records "create" or "edit" in the "mode" request attribute, which
	 * handleApply reads. A create ends with a forward to the cached cancel URL with createOK=true
	 * added; an edit reloads all data into the beans. It returns null on success or an error table
	 * on failure.
	 */
	protected Hashtable onApply(PageInfo pageinfo) throws ServletException,IOException 
	{
		HttpServletRequest request = pageinfo.getServletRequest();
		HttpSession session = request.getSession(true);
		RsrcplnBean rsrcplnBean = (RsrcplnBean) getRsrcplnBean(pageinfo);

		Hashtable errorTable = null;
		try {
			String mode = "edit";
			if(rsrcplnBean.isCreating())
				mode = "create";
			request.setAttribute("mode", mode);
			rsrcplnBean.commit();

			if(mode.equals("create"))
			{
				// The cancel URL was cached, from that request's "cancelURL" parameter, when the
				// first per-tab bean was built.
				String cancelURL = getLocalURL((String)getCachedObject(pageinfo, "cancelURL"));
				cancelURL = appendURLParam(cancelURL, "createOK", "true");
				setPageForward(pageinfo, new PageForward(cancelURL, true) );
			}
			else
				rsrcplnBean.initializeAll();
		} catch (AdminObjectInfoException aoie) {
			// AdminObjectInfoException is caught before the general AdminObjectException, and its
			// table comes from the parent's handler.
			errorTable = catchAdminObjectInfoException(aoie, pageinfo);
		} catch (AdminObjectException aoe) {
			rsrcplnBean.onCommitError();
			errorTable = new Hashtable();
			// handleApply matches this literal title "SQL Error" to keep the message under
			// "sqlError", so both places must change together.
			errorTable.put("titleText", "SQL Error");	
			errorTable.put("mainText", aoe.getMessage());
		}
		return errorTable;
	}

	/**
	 * After the parent's apply, the page is chosen from the request's "errors" and "info"
	 * attributes. Errors keep the posted page, and an "SQL Error" message is also cached as
	 * "sqlError". Info alone also keeps the posted page. An edit with neither clears "sqlError"
	 * and adds a plan modified message. A create returns null, so the forward set by onApply takes
	 * effect.
	 */
	protected String handleApply(PageInfo pageinfo) throws ServletException, IOException
	{
		super.handleApply(pageinfo);
		HttpServletRequest request = pageinfo.getServletRequest();
		HttpSession session = request.getSession(true);
		String page = null;
		Hashtable errorTable = (Hashtable) request.getAttribute("errors");
		if (null != errorTable && !errorTable.isEmpty()) {
			String title = (String)errorTable.get("titleText");
			if((null != title) && title.equals("SQL Error")) {
				setCachedObject(pageinfo, "sqlError", errorTable.get("mainText"));
			}
			page = request.getParameter("pageName");
		} else {
			Hashtable infoTable = (Hashtable) request.getAttribute("info");
			if(null != infoTable && !infoTable.isEmpty()) {
				page = request.getParameter("pageName");
			} else {

				// Clear existing SQL error messages.
				setCachedObject(pageinfo, "sqlError", null);
				String mode = (String)request.getAttribute("mode");
				if(!mode.equals("create"))
				{	
					infoTable = new Hashtable();
					infoTable.put("titleText", getString("UPDATE_MESSAGE",pageinfo));
					infoTable.put("mainText", getRsrcplnString("PLAN_MODIFIED_MSG", pageinfo));
					request.setAttribute("info", infoTable);
					page = request.getParameter("pageName");
				}
			}
		}
		return page;
	}

	/**
	 * Discards pending changes held in the main bean.
	 */
	protected void onRevert(PageInfo pageinfo) throws ServletException,IOException {
		RsrcplnBean rsrcplnBean = (RsrcplnBean) getRsrcplnBean(pageinfo);
		rsrcplnBean.revert();
	}

	/**
	 * Called for the modify event on the select page. The shuttle lists are submitted, and without
	 * errors the user returns to General; with errors the select page is shown again with them.
	 */
	private String handleAddEvent(PageInfo pageinfo) throws ServletException, IOException
	{
		Hashtable errTable = onSubmitForm(pageinfo);
		String destination = null;
		HttpServletRequest request = pageinfo.getServletRequest();
		String pageName = request.getParameter("pageName");
		if (errTable != null && !errTable.isEmpty()) {
			request.setAttribute("errors", errTable);
			destination = pageName;
		} else
			destination = onAddEvent(pageinfo);
		return destination;
	}

	/**
	 * Always returns the General page path.
	 */
	private String onAddEvent(PageInfo pageinfo)
	{
		String pageName = getDefaultPage();
		HttpServletRequest request = pageinfo.getServletRequest();
		return pageName;
	}

	/**
	 * After the parent's revert, the SQL error is cleared directly from the session, and the
	 * posted page is shown again.
	 */
	protected String handleRevert(PageInfo pageinfo) throws ServletException, IOException
	{
		super.handleRevert(pageinfo);
		HttpServletRequest request = pageinfo.getServletRequest();
		HttpSession session = request.getSession(true);
		session.setAttribute("sqlError", null);
		return request.getParameter("pageName");
	}
	
	/**
	 * Builds the breadcrumb from the target links, the search link for resource plans and a link
	 * for the current plan. An originParam in the request is stored on the bean; when the request
	 * has none, the stored one is used, so the value carries from page to page. For deactivate,
	 * the active plan names the header. The selectButton event gets no path at all (null).
	 */
	public Link[] getNavigatorPath(PageInfo pageInfo) {
		HttpServletRequest request = pageInfo.getServletRequest();
		Link[] links = null;
		String originParam = null;
		RsrcplnBean bean = (RsrcplnBean)getRsrcplnBean(pageInfo);
		Vector path = new Vector();
		String defaultHeader = getString("RESOURCE_PLAN", pageInfo);
		String defaultName = bean.getName();
		String defaultGroupList = getString("RESOURCE_PLANS", pageInfo);

		originParam = request.getParameter("originParam");
		if(null != originParam) {
			bean.setOriginParam(originParam);
		} else {
			 originParam = bean.getOriginParam();
		}
		
		String event = request.getParameter("event");
		if((null != event) && event.equals("deactivate")) {
			defaultName = bean.getActivePlan();
			bean.setHeader(getHeader(pageInfo, defaultHeader, defaultName));
		}
		// no navigator path for the select button
		if(null != event && event.equals("selectButton")) {
			links = null;
		} else {
			// add target links, then the default links
			DBObjectLinkFactory.addTargetLinks(pageInfo, path);
			DBObjectLinkFactory.addSearchObjectsLink(pageInfo,  "RESOURCE_PLAN", defaultGroupList, path);
			DBObjectLinkFactory.addRsrcplnLink(pageInfo, path, getHeader(pageInfo, defaultHeader, defaultName));
			links = new Link[path.size()];
			path.copyInto(links);
		}
		return links;
		
	}

	/**
	 * Clears every cache key used by the get...Bean methods, plus the cached page name. A new
	 * per-tab bean getter needs its key added here, or its cached bean would stay in place across
	 * plans.
	 */
	protected void resetBean(PageInfo pageinfo) {
		super.resetBean(pageinfo);
		HttpServletRequest request = pageinfo.getServletRequest();
		HttpSession session = request.getSession(true);
		// Clear the cached beans
		setCachedObject(pageinfo, "rsrcplnBean", null);
		setCachedObject(pageinfo, "rsrcplnPlanBean", null);
		setCachedObject(pageinfo, "rsrcplnCpuAllocBean", null);
		setCachedObject(pageinfo, "rsrcplnViewDirectiveBean", null);
		setCachedObject(pageinfo, "rsrcplnParallelismBean", null);
		setCachedObject(pageinfo, "rsrcplnSessionPoolBean", null);
		setCachedObject(pageinfo, "rsrcplnIdleTimeBean", null);
		setCachedObject(pageinfo, "rsrcplnUndoPoolBean", null);
		setCachedObject(pageinfo, "rsrcplnExecutionTimeBean", null);
		setCachedObject(pageinfo, "rsrcplnGroupSwitchingBean", null);
		setCachedObject(pageinfo, "rsrcplnGroupDirectiveBean", null);
		setCachedObject(pageinfo, "rsrcplnGeneralTableBean", null);
		setCachedObject(pageinfo, "pageName", null);
	}

	/**
	 * Handles events that enter the plan pages from outside: create, edit and view start from
	 * cleared beans, delete shows a confirmation, doDelete removes the plan and returns null, or
	 * the object list page with the error when removal fails.
	 */
	private String onGeneralEvent(String event, PageInfo pageinfo) throws ServletException, IOException
	{
		HttpServletRequest request = pageinfo.getServletRequest();
		HttpSession session = request.getSession(true);
		String where = null;

		// Create and edit take the same steps here; onApply later tells them apart through the
		// bean's isCreating.
		if (event.equals("create")) {
			resetBean(pageinfo);
			// Clear any SQL error messages from session
			setCachedObject(pageinfo, "sqlError", null);
			where = "/database/instance/rsrcpln/rsrcplnGeneral";
		} else if (event.equals("edit")) {
			resetBean(pageinfo);
			// Clear any SQL error messages from session
			setCachedObject(pageinfo, "sqlError", null);
			where = "/database/instance/rsrcpln/rsrcplnGeneral";
		} else if (event.equals("view")) {
			resetBean(pageinfo);
			// Clear any SQL error messages from session
			setCachedObject(pageinfo, "sqlError", null);
			where = "/database/instance/rsrcpln/rsrcplnView";
		} else if (event.equals("delete")) {
			resetBean(pageinfo);
			where = "/database/instance/rsrcpln/deleteRsrcplnConfirmation";
		} else if (event.equals("doDelete")) {
			// The bean is built from the current request's context, since create, edit and delete
			// have already cleared the cache; on a successful remove, where stays null.
			RsrcplnBean rsrcplnBean = (RsrcplnBean) getRsrcplnBean(pageinfo);
			try {
				rsrcplnBean.remove();
			} catch (AdminObjectException aoe) {
				// A failed delete lets the bean clear its pending state and shows the error on the
				// object list page.
				rsrcplnBean.onCommitError();
				Hashtable failureTable = new Hashtable();
				failureTable.put("titleText", getString("SQL_ERROR", pageinfo));
				failureTable.put("mainText", aoe.getMessage());
				request.setAttribute("errors", failureTable);
				request.setAttribute("objectSearchBean", session.getAttribute("objectSearchBean"));
				where = "/database/dbObjectsList";
			}
		} else if (event.equals("finishShowSql")) {
			where = (String) getCachedObject(pageinfo, "prevPage");
		}

		// finishShowSql returns to the page cached under "prevPage"; any other event returns null.
		return where;
	}

	/**
	 * Splits the "<name>:items" parameter on ';'. StringTokenizer skips empty tokens, so "A;;B;"
	 * yields [A, B]; a missing parameter yields an empty Vector.
	 */
	private Vector getShuttleItems(HttpServletRequest request, String shuttleName)
	{
		String items = request.getParameter(shuttleName + ":items");
		Vector itemNames = new Vector();
		
		if (null != items)
		{
			StringTokenizer tk = new StringTokenizer(items, ";");
			while (tk.hasMoreTokens()) {
				itemNames.addElement(tk.nextToken());
			}
		}
		return itemNames;
	}

	/**
	 * Looks up a key in the resource plan bundle for the client's locale; ResourceBundle.getString
	 * throws MissingResourceException when the key is absent.
	 */
	private String getRsrcplnString(String key, PageInfo pageinfo) {
		ResourceBundle bundle = getBundle( pageinfo, (rsrcPlanMsgClass == null ? rsrcPlanMsgClass = classForName("oracle.sysman.db.rsc.inst.RsrcPlanMsg") : rsrcPlanMsgClass).getName());
		return bundle.getString(key);
	}

	private ResourceBundle getBundle(PageInfo pageinfo, String name) {
		HttpServletRequest request = pageinfo.getServletRequest();
		ResourceBundle bundle = NLSUtil.getBundle(name, request);
		return bundle;
	}
	
	/**
	 * Loads a class by name and turns ClassNotFoundException into NoClassDefFoundError, an
	 * unchecked error, so it can be used in field initializers and expressions without a throws
	 * clause.
	 */
	static Class classForName(String s) {
		try {
			return Class.forName(s);
		} catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}
}
