/*
 * Drives the multi-page flow for choosing which cluster instances a resource plan is active on, on
 * top of the single-instance plan controller it extends. onEvent sends each active-instance event
 * to its handler; a null result from a handler turns the event into "generalTab" and hands it to
 * the parent class. The chosen instance list moves between pages through the shared plan bean and
 * two session attributes: the cached list of all instances and a pending list that waits for
 * confirmation. Before saving, newly added instances are checked against the database so the user
 * can confirm moving instances away from another top plan.
 */
package oracle.sysman.db.rac;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.sql.SQLException;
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
import oracle.sysman.db.adm.DBObjectLinkFactory;
import oracle.sysman.db.adm.inst.RsrcplnController;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.rac.rsrcpln.RacRsrcplnActInstInitializer;
import oracle.sysman.emo.rac.rsrcpln.RacRsrcplnActiveInstanceList;
import oracle.sysman.emo.rac.rsrcpln.RacRsrcplnBean;
import oracle.sysman.emo.rac.rsrcpln.RacRsrcplnPlanBean;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * Message bundle classes are looked up lazily through loadClass and kept in static fields, so
 * later calls reuse the first Class found.
 */
public class RacRsrcplnController extends RsrcplnController 
{
	// Session key and page paths used by this controller
	public static final String ALL_INSTANCE_LIST = "ALL_INSTANCE_LIST";
	/**
	 * Both page paths are compared with the current file name to pick help topics, page titles and
	 * breadcrumb links.
	 */
	public static final String ACTIVE_PLAN_JSP = "/rac/rsrcpln/activePlan.jsp";
	public static final String CONFIRM_ACTIVE_JSP = "/rac/rsrcpln/confirmActive.jsp";

	// Cached message bundle classes
	static Class racRsrcplnMsgClass;
	/**
	 * Filled on first use by getNavigatorPath.
	 */
	static Class dbObjectMsgClass;

	/**
	 * Calls are guarded by isEnabledFor only where the message is costly to build.
	 */
	private static final Category s_log = Category.getInstance("Console.DB.RAC");

	// This is where all route events are defined for this page flow
	protected String onEvent(String event, PageInfo info) throws ServletException, IOException {

		// The session id is logged with the event and query string so that requests from one user
		// can be matched in the log.
		if (s_log.isEnabledFor(Priority.INFO)) {
			HttpServletRequest request = info.getServletRequest();
			HttpSession session = request.getSession(true);
			s_log.info(new StringBuffer().append(session.getId()).append(" - RacRsrcplnController.onEvent - event: ").append(event).append(" - query string: ").append(request.getQueryString()).toString());
		}
		

		// Route navigation events to the correct page event that implements it
		try {

			// Each branch below either returns its handler's page or switches to the general tab,
			// which the parent onEvent then renders.
			if (event.equals("editActiveInstance")) {
				String action = onEditActiveInstance(info);
				if (action != null) {
					return action;
				} else {
					event = "generalTab";
				}
			} else if (event.equals("finishActiveInstance")) {
				String action = onFinishActiveInstance(info);
				if (action != null) {
					return action;
				} else {
					event = "generalTab";
				}
			} else if (event.equals("cancelActiveInstance")) {
				String action = onCancelActiveInstance(info);
				if (action != null) {
					return action;
				} else {
					event = "generalTab";
				}
			} else if (event.equals("confirmActiveYes")) {
				String action = onConfirmActiveYes(info);
				if (action != null) {
					return action;
				} else {
					event = "generalTab";
				}
			} else if (event.equals("confirmActiveNo")) {
				// No handler is needed for a null result here, because onConfirmActiveNo always
				// returns the active plan page.
				return onConfirmActiveNo(info);
			}

		} catch (SQLException sqlException) {
			// Only the text of the SQL error is kept, because it is passed as the message of a new
			// ServletException.
			ServletException newEx = new ServletException(sqlException.toString());
			throw newEx;

		}

		// Use default implementation of all the other events
		return super.onEvent(event, info);
	}

	// Prepares the active instance page.
	protected String onEditActiveInstance(PageInfo info) throws SQLException {
		HttpServletRequest request = info.getServletRequest();
		String from = request.getParameter("from");

		// Coming from the object search page, the return URL is saved in the session so that a
		// later cancel can go back to it.
		if (null != from && from.equals("databaseObjectsSearch")) {
			request.getSession(true).setAttribute("databaseObjectsSearch.url", request.getParameter("cancelURL"));
			// Clears the cached instance list and the bean, so the page starts from fresh database
			// data.
			resetBean(info);
			request.setAttribute("from", from);
		} else {

			// First do all the apply processing
			Hashtable errors = onSubmitForm(info);
			// A null table counts the same as an empty one, meaning the form was applied without
			// errors.
			boolean isErr = ((errors == null) || (errors.isEmpty())) ? false : true;

			if (isErr) {
				request.setAttribute("errors", errors);
				return null;
			}

		}

		// Prepare for the second page based on the submit result from the first
		// page

		RacRsrcplnPlanBean bean = (RacRsrcplnPlanBean) getRsrcplnPlanBean(info);
		// The bean's current active list is what the page shows as selected.
		RacRsrcplnActiveInstanceList activeInstances = bean.getActivatInstanceList();

		// The full instance list comes from the session cache, or from the database on the first
		// call.
		Vector inactiveInstances = activeInstances.getInactiveInstanceList(getAllInstanceList(info));
		request.setAttribute("inactiveInstances", inactiveInstances);
		request.setAttribute("activeInstances", activeInstances);

		return ACTIVE_PLAN_JSP;

	}

	/**
	 * Saves the instance selection posted by the page, or sends the user to a confirmation page
	 * when new instances already run another top plan; null tells onEvent to go on to the general
	 * tab.
	 */
	protected String onFinishActiveInstance(PageInfo info) throws SQLException, ServletException, IOException {

		HttpServletRequest request = info.getServletRequest();

		// For example, the posted value "inst1;inst2" becomes the two names inst1 and inst2.
		Vector newActiveInstances = getActiveInstanceVectorFromRequest(info);

		RacRsrcplnActiveInstanceList newActiveInstanceList = new RacRsrcplnActiveInstanceList(newActiveInstances);
		RacRsrcplnPlanBean bean = (RacRsrcplnPlanBean) getRsrcplnPlanBean(info);
		RacRsrcplnActiveInstanceList oldActiveInstanceList = bean.getActivatInstanceList();

		// get the newly added instances
		Vector newInstances = new Vector();
		// Set difference: with old {A, B} and new {B, C}, only C is left to validate, so instances
		// that were already active are not checked again.
		newInstances.addAll(newActiveInstanceList);
		newInstances.removeAll(oldActiveInstanceList);

		// validate the assignment
		String msg = validateActiveInstanceAssignment(info, newInstances, getEMConnection(info), bean.getPlanName());

		String from = request.getParameter("from");
		request.setAttribute("from", from);
		// A null message means no conflict, so the new list replaces the bean's list right away.
		if (msg == null) {
			bean.setActivatInstanceList(newActiveInstanceList);

			if (null != from && from.equals("databaseObjectsSearch")) {
				// Coming from the object search page, the change is written to the database at
				// once and the result is reported back on that page.
				handleApply(info);
				String opName = null;
				String msgContent = null;

				// handleApply reports failure through an "errors" request attribute; its
				// "mainText" entry becomes the shown message.
				Hashtable errors = (Hashtable) request.getAttribute("errors");
				if (errors != null && !errors.isEmpty()) {
					opName = "operation_failed";
					msgContent = (String) errors.get("mainText");
				} else {
					opName = "operation_successful";
					ResourceBundle bundle = ResourceBundle.getBundle((racRsrcplnMsgClass == null ? (racRsrcplnMsgClass = loadClass("oracle.sysman.db.rsc.rac.RacRsrcplnMsg")) : racRsrcplnMsgClass).getName(), info
							.getServletRequest().getLocale());
					msgContent = bundle.getString("CHANGE_MADE_MSG");
				}

				// Add the operation name to its result so that the operation
				// status page knows
				// which page to display.
				HashMap params = new HashMap();
				// The result message is keyed by the operation outcome so that the search page
				// knows whether to show success or failure.
				params.put(opName, msgContent);
				params.put("event", "redisplay");
				String fwdURL = URLUtil.getURL(resolveURLPrefix(info, "/database/databaseObjectsSearch"), params);
				// The target, type and otype request parameters are copied so that the search page
				// opens on the same target.
				fwdURL = ParamUtil.appendParams(fwdURL, "target,type,otype", request);

				setPageForward(info, new PageForward(fwdURL, true));
			}
		} else {
			request.setAttribute("mainText", msg);
			// The pending list is kept in the session until the user answers the confirmation
			// page.
			request.getSession(true).setAttribute("NewActiveInstanceList", newActiveInstanceList);
			return CONFIRM_ACTIVE_JSP;
		}

		return null;
	}

	/**
	 * Goes back to the object search page only when the saved return URL passes isLocalURL;
	 * otherwise null makes onEvent show the general tab.
	 */
	protected String onCancelActiveInstance(PageInfo info) {
		HttpServletRequest req = info.getServletRequest();

		String from = req.getParameter("from");
		// Navigate to the url
		if (null != from && from.equals("databaseObjectsSearch")) {
			// This URL was stored by onEditActiveInstance from the cancelURL parameter.
			String fwdURL = (String) req.getSession(true).getAttribute("databaseObjectsSearch.url");
			s_log.info("cancelUrl=");
			s_log.info(fwdURL);
			if (fwdURL != null && !isLocalURL(fwdURL, req)) {
				return null;
			}
			setPageForward(info, new PageForward(fwdURL, true));
			// An empty string, unlike null, makes onEvent return at once instead of going on to
			// the general tab.
			return "";

		} else {
			return null;
		}
	}

	// Returns true if the URL is relative or points to the server of this request
	private static boolean isLocalURL(String url, HttpServletRequest request) {
		try {
			URI uri = new URI(url);
			String scheme = uri.getScheme();
			// A relative reference such as "/em/console" has no scheme and no authority, so it
			// counts as local.
			if (scheme == null && uri.getRawAuthority() == null) {
				// A reference that starts with "//" is rejected even when it is parsed without an
				// authority.
				return !url.startsWith("//");
			}
			return ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
					&& uri.getHost() != null && uri.getHost().equalsIgnoreCase(request.getServerName());
		} catch (URISyntaxException e) {
			// Text that cannot be parsed as a URI is never treated as local.
			return false;
		}
	}

	/**
	 * Applies the list that was held back by onFinishActiveInstance once the user confirms it; it
	 * always returns null, so onEvent goes on to the general tab.
	 */
	protected String onConfirmActiveYes(PageInfo info) throws ServletException, IOException {
		HttpServletRequest request = info.getServletRequest();
		// This reads the pending list that onFinishActiveInstance stored in the session under the
		// same key.
		RacRsrcplnActiveInstanceList newActiveInstanceList = (RacRsrcplnActiveInstanceList) request.getSession(true).getAttribute("NewActiveInstanceList");

		// Update the request bean with the new instance list
		RacRsrcplnPlanBean bean = (RacRsrcplnPlanBean) getRsrcplnPlanBean(info);
		bean.setActivatInstanceList(newActiveInstanceList);

		String from = request.getParameter("from");
		// When the flow did not start from the object search page, the list is only set on the
		// bean and is saved later with the rest of the plan.
		if (null != from && from.equals("databaseObjectsSearch")) {

			request.setAttribute("from", from);
			// Actually apply the changes to the plan.
			handleApply(info);
			String opName = null;
			String msgContent = null;

			Hashtable errors = (Hashtable) request.getAttribute("errors");
			if (errors != null && !errors.isEmpty()) {
				opName = "operation_failed";
				msgContent = (String) errors.get("mainText");
			} else {
				opName = "operation_successful";
				ResourceBundle bundle = ResourceBundle.getBundle((racRsrcplnMsgClass == null ? (racRsrcplnMsgClass = loadClass("oracle.sysman.db.rsc.rac.RacRsrcplnMsg")) : racRsrcplnMsgClass).getName(), info
						.getServletRequest().getLocale());
				msgContent = bundle.getString("CHANGE_MADE_MSG");
			}

			// Add the operation name to its result so that the operation
			// status page knows
			// which page to display.
			HashMap params = new HashMap();
			params.put(opName, msgContent);
			params.put("event", "redisplay");
			String fwdURL = URLUtil.getURL(resolveURLPrefix(info, "/database/databaseObjectsSearch"), params);
			fwdURL = ParamUtil.appendParams(fwdURL, "target,type,otype", request);
			setPageForward(info, new PageForward(fwdURL, true));
			return null;
		} else {
			return null;
		}
	}

	// This controller will actually respond to the click of the "No" button of
	// the Confirm Deactivation page.
	protected String onConfirmActiveNo(PageInfo info) throws SQLException {
		HttpServletRequest request = info.getServletRequest();
		RacRsrcplnActiveInstanceList newActiveInstanceList = (RacRsrcplnActiveInstanceList) request.getSession(true).getAttribute("NewActiveInstanceList");
		// Goes back to the selection page showing the rejected selection, so the user can change
		// it rather than start over.
		Vector inactiveInstances = newActiveInstanceList.getInactiveInstanceList(getAllInstanceList(info));
		request.setAttribute("from", request.getParameter("from"));
		request.setAttribute("inactiveInstances", inactiveInstances);
		request.setAttribute("activeInstances", newActiveInstanceList);
		return ACTIVE_PLAN_JSP;
	}

	// Splits the ';'-separated active instance names sent with the request
	protected Vector getActiveInstanceVectorFromRequest(PageInfo info) {
		HttpServletRequest request = info.getServletRequest();
		String list = request.getParameter("activeInstanceList:trailing:items");
		// Empty tokens are skipped, so "a;;b" yields a and b.
		StringTokenizer tokens = new StringTokenizer(list, ";");
		Vector vector = new Vector();

		while (tokens.hasMoreTokens()) {
			vector.addElement(tokens.nextToken());
		}
		return vector;
	}

	/**
	 * Returns the session-cached list of every cluster instance, reading it from the database
	 * through the EM connection only when the cache is empty.
	 */
	protected RacRsrcplnActiveInstanceList getAllInstanceList(PageInfo info) throws SQLException {
		HttpSession session = info.getServletRequest().getSession(true);
		RacRsrcplnActiveInstanceList allInstances = (RacRsrcplnActiveInstanceList) session.getAttribute(ALL_INSTANCE_LIST);
		// resetBean clears this entry, which makes the next call read the instances again.
		if (allInstances == null) {
			allInstances = new RacRsrcplnActiveInstanceList();
			RacRsrcplnActInstInitializer.initializeAllInst(allInstances, getEMConnection(info));
			session.setAttribute(ALL_INSTANCE_LIST, allInstances);
		}

		return allInstances;
	}

	// Allows the controller class to put additional information in the request
	// that the page might need
	// Subclasses should add any page specific attributes to the page but should
	// also call up
	// to this method.
	protected void setRequestAttributes(PageInfo info) {
		// The parent's attributes are set first; the RAC flag and bundle are then added on top.
		super.setRequestAttributes(info);
		HttpServletRequest request = info.getServletRequest();
		request.setAttribute("isRac", Boolean.TRUE);
		request.setAttribute("racRsrcPlanBundle", new BundleDataObject(NLSUtil.getBundle((racRsrcplnMsgClass == null ? (racRsrcplnMsgClass = loadClass("oracle.sysman.db.rsc.rac.RacRsrcplnMsg")) : racRsrcplnMsgClass)
				.getName(), request)));
		String fileName = info.getFileName();
		// Help topics are set only for the two pages this controller adds; other pages keep the
		// parent's topic.
		if (fileName.equals(ACTIVE_PLAN_JSP) || fileName.equals(CONFIRM_ACTIVE_JSP)) {
			String from = request.getParameter("from");
			if (null != from && from.equals("databaseObjectsSearch")) {
				Help.setHelpTopic(request, "rac_cs_resource_plan_activate_deactivate_page");
			} else {
				Help.setHelpTopic(request, "rac_cs_resource_plan_edit_instances_page");
			}
		}
	}

	// reset/clear the page including all the bean variables
	protected void resetBean(PageInfo page) {
		// Dropping the cached instance list makes instances that were added or removed in the
		// cluster show up on the next visit.
		HttpSession session = page.getServletRequest().getSession(true);
		session.setAttribute(ALL_INSTANCE_LIST, null);

		super.resetBean(page);
	}

	// Returns an error message, or null if the assignment is valid
	protected String validateActiveInstanceAssignment(PageInfo info, Vector newInstances, EMConnection con, String newPlanName) throws SQLException {
		String retMsg = null;

		// if the newly assigned instance list is empty, no need to validate it.
		if (newInstances == null || newInstances.size() == 0) {
			return retMsg;
		}

		// get the instances that are assigned to other plans
		Vector instances = new Vector();
		Vector plans = new Vector();

		String sql = null;
		// From version 10.0, the top plan of each instance is read from gv$rsrc_plan; older
		// versions read the resource_manager_plan parameter instead.
		if (con.isVersionEqualOrHigher("10.0")) {
			sql = new StringBuffer().append("SELECT ").append("p.name ").append("FROM gv$rsrc_plan p, gv$instance i ").append("WHERE p.is_top_plan = 'TRUE' ").append("AND i.inst_id = p.inst_id ").append(
					"AND instance_name = ?").toString();
		} else {
			sql = new StringBuffer().append("SELECT value ").append("FROM gv$parameter p, gv$instance i ").append("WHERE name = 'resource_manager_plan' ").append("AND i.inst_id = p.inst_id ").append(
					"AND instance_name = ?").toString();
		}

		for (int i = 0; i < newInstances.size(); i++) {
			String curInstName = (String) newInstances.elementAt(i);
			// Each newly added instance is queried by name as a bind variable, one query per
			// instance.
			List curPlans = con.executeQuery(sql, new String[] { curInstName }, 1);

			// no record returns
			if (curPlans == null || curPlans.size() <= 0) {
				continue;
			}
			// Only the first column of the first row is used as that instance's current plan.
			String curPlanName = ((String[]) curPlans.get(0))[0];
			// An instance with no plan, a blank plan or the plan being edited is not a conflict.
			if (curPlanName == null || curPlanName.trim().equals("") || curPlanName.equals(newPlanName)) {

				continue;
			}

			// here the instance is assigned to another plan
			instances.addElement(curInstName);
			plans.addElement(curPlanName);

		}

		// if none of the newly activated instances are assigned to other plans,
		// no message is returned.
		ResourceBundle bundle = ResourceBundle.getBundle((racRsrcplnMsgClass == null ? (racRsrcplnMsgClass = loadClass("oracle.sysman.db.rsc.rac.RacRsrcplnMsg")) : racRsrcplnMsgClass).getName(), info.getServletRequest()
				.getLocale());
		// One conflict uses VALIDATEMSG1; two or more use VALIDATEMSG2 with names joined by
		// commas.
		if (instances.size() > 0) {
			if (instances.size() == 1) {
				retMsg = MessageFormat.format(bundle.getString("VALIDATEMSG1"), (String) instances.elementAt(0), (String) plans.elementAt(0), newPlanName);

			} else {
				String curInst = (String) instances.elementAt(0);
				String curPlan = (String) plans.elementAt(0);
				// For example, inst1 on P1 and inst2 on P2 give "inst1, inst2" and "P1, P2"; the
				// two lists keep the same order.
				for (int i = 1; i < instances.size(); i++) {
					curInst = new StringBuffer().append(curInst).append(", ").append((String) instances.elementAt(i)).toString();
					curPlan = new StringBuffer().append(curPlan).append(", ").append((String) plans.elementAt(i)).toString();

				}
				retMsg = MessageFormat.format(bundle.getString("VALIDATEMSG2"), curInst, curPlan, newPlanName);

			}
		}

		return retMsg;

	}

    /**
     * Builds the title for the two active-instance pages from the RAC bundle and also stores it as
     * the RacRsrcplnPageTitle request attribute; a null file name defers to the parent.
     */
    protected String getPageHeader(PageInfo info){

        String file=info.getFileName();
        HttpServletRequest request=info.getServletRequest();
        String pageHeader=null;

        ResourceBundle bundle = ResourceBundle.getBundle((racRsrcplnMsgClass == null ? (racRsrcplnMsgClass = loadClass("oracle.sysman.db.rsc.rac.RacRsrcplnMsg")) : racRsrcplnMsgClass).getName(), request.getLocale());

        if(file != null){
            if(file.equals(ACTIVE_PLAN_JSP)) {
                String from = request.getParameter("from");
                if (null != from && from.equals("databaseObjectsSearch")) {
                    // From the object search page, the title includes the plan name from the bean.
                    pageHeader = MessageFormat.format(bundle.getString("ACTIVERSPLNTITLE_1"),getCurrentResourcePlanName(info));

                } else {
                    pageHeader =bundle.getString("ACTIVERSPLNTITLE");

                }
                
            }else if(file.equals(CONFIRM_ACTIVE_JSP)) {
                pageHeader =bundle.getString("CONFIRMATIONTITLE");

            }

            // For any page other than the two listed here, pageHeader stays null.
            request.setAttribute("RacRsrcplnPageTitle", pageHeader);
             return pageHeader;
        }else{
           return super.getPageHeader(info);
        }

    }

    /**
     * Reads the plan name from the shared plan bean, which holds the plan being edited.
     */
    protected String getCurrentResourcePlanName(PageInfo info) {
        RacRsrcplnPlanBean bean = (RacRsrcplnPlanBean)getRsrcplnPlanBean(info);
        return bean.getPlanName();
    }

    
	/**
	 * Builds the breadcrumb links for the page; the result is null when no link was added.
	 */
	public Link[] getNavigatorPath(PageInfo info) {
	    HttpServletRequest request = info.getServletRequest();
        Link[] links = null;
        RacRsrcplnBean bean = (RacRsrcplnBean)getRsrcplnBean(info);

        Vector vLinks = new Vector();


        String planTxt = getString("RAC_RESOURCE_PLAN", info);//"Resource Plan";
        String planName = bean.getName();
        getString("RAC_RESOURCE_PLANS", info);
	    String from = request.getParameter("originParam");

	    String evt = request.getParameter("event");
        // The selectButton event leaves vLinks empty, so no breadcrumb is shown.
        if(null != evt && evt.equals("selectButton")){
           links =null;
        }else if(CONFIRM_ACTIVE_JSP.equals(info.getFileName())){
			DBObjectLinkFactory.addTabsInfo(info, vLinks);
        }else if(null != from && from.equals("fromRsrcMonitors")) {
            return super.getNavigatorPath(info);
        }else {
            DBObjectLinkFactory.addTargetLinks(info, vLinks);
            DBObjectLinkFactory.addSearchResultLink(info, vLinks, ResourceBundle.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), request.getLocale()).getString("RAC_RESOURCE_PLANS")  );

            
            String from1 = request.getParameter("from");
            // The link back to the plan's general tab is left out when the flow started from the
            // object search page.
            if(null == from1 || !from1.equals("databaseObjectsSearch")){
               String text = getHeader(info, planTxt, planName);
               Link link = new Link();
               link.setName("racrsrcplnlink");
               link.setText(text);
               link.setDestination("racRsrcpln?event=generalTab");
               vLinks.addElement(link);
            }
            // On the active plan page, the last breadcrumb is the page title without a
            // destination.
            if(ACTIVE_PLAN_JSP.equals(info.getFileName())) {
                    Link link = new Link();
                    link.setText(getPageHeader(info));
                    vLinks.addElement(link);

            }
        }

		// An empty vector leaves links null instead of returning an empty array.
		if (vLinks.size() > 0) {
			links = new Link[vLinks.size()];
			vLinks.copyInto(links);
		}

		return links;
	}

    
/**
 * Turns a missing class into NoClassDefFoundError, an unchecked Error, so that the callers using
 * it in lazy field setup do not need to handle ClassNotFoundException.
 */
static Class loadClass(String className) {
  try {
    return Class.forName(className);
  } catch(ClassNotFoundException e) {
    throw new NoClassDefFoundError(e.getMessage());
  }
}
}
