/*
 * Drives a wizard that changes a database instance's state for a compact console. Each page method
 * stores a header on the ChangeStateObject held for the request and returns the page path to
 * render. onEvent routes "finish" to handleWait and "complete" to handleFinish, and passes every
 * other event to the parent. handleFinish submits the form, calls executeChangeState, refreshes
 * the target connection and redirects to the cancel URL kept in the session. executeChangeState
 * writes the outcome as session attributes whose names are prefixed with the target name, and the
 * message bundle classes are loaded on first use into static fields.
 */
package oracle.sysman.db.adm.inst.em2go;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.db.adm.DBObjectLinkFactory;
import oracle.sysman.db.adm.inst.ChangeStateController;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.dbTarget.db.emSDKOverride.util.Em2goUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.adm.instance.changeState.ChangeStateObject;

public class ChangeStateControllerEm2go extends ChangeStateController
{

	/**
	 * Default constructor
	 */
	public ChangeStateControllerEm2go()
	{
	}

	/**
	 * Routes wizard events; only "finish" and "complete" are handled here, and everything else
	 * goes to the parent controller.
	 */
	protected String onEvent(String event, PageInfo pageinfo)
					throws ServletException, IOException
	{
		HttpServletRequest request = pageinfo.getServletRequest();
		HttpSession session = null;
		String goto_page = null;
		String defaultPage = null;
		session = request.getSession(true);
		// A null or empty event becomes "changeState" before any comparison, so the equals calls
		// below cannot hit a null.
		if(event == null || event.equals(""))
			event = "changeState";
		defaultPage = getDefaultPage(pageinfo);
		ChangeStateObject changestateobject = (ChangeStateObject)getBean(pageinfo);
		// "finish" leads to the wait step, while "complete" runs the actual state change.
		if(event.equals("finish"))
			goto_page = handleWait(pageinfo);
		else
		if(event.equals("complete"))
			goto_page = handleFinish(pageinfo);
		else
			goto_page = super.onEvent(event, pageinfo);
		return goto_page;
	}

	/**
	 * Stores the credentials header as the current header before returning the credentials page
	 * path.
	 */
	public String getCredentialsPage(PageInfo pageinfo)
	{
		ChangeStateObject changestateobject = getChangeStateObject(pageinfo);
		String header = changestateobject.getSpecifyCredentialsHeader();
		changestateobject.setCurrentHeader(header);
		return "/database/em2go/instance/changeState/specifyCredentials";
	}

	public Link[] getNavigatorPath(PageInfo pageinfo)
	{
		HttpServletRequest httpServletRequest = pageinfo.getServletRequest();
		ChangeStateObject changestateobject = getChangeStateObject(pageinfo);
		// When isRepDown is true, no breadcrumb trail is returned; the caller gets null.
		if(changestateobject.isRepDown())
			return null;
		Vector crumbs = new Vector();
		// The trail is the tab entries, then a home link named with the target, then a "Change
		// Status" entry.
		DBObjectLinkFactory.addTabsInfo(pageinfo, crumbs);
		Link link = new Link();
		link.setName("level1");
		String targetName = changestateobject.getTargetName();
		String targetType = changestateobject.getTargetType();
		// The bundle is resolved for the client's locale, and HOMEPAGE_HEADER is formatted with
		// the target name as its only argument.
		ResourceBundle bundle = ResourceBundle.getBundle((dbMsgClass == null ? (dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass).getName(), NLSUtil.getClientLocale(httpServletRequest));
		String pattern = bundle.getString("HOMEPAGE_HEADER");
		MessageFormat format = new MessageFormat(pattern);
		link.setText(format.format(new String[] {
			targetName
		}));
		String sitemapPath = "";
		// With context path "/em", target "orcl" and type "db", the destination is
		// "/em/console/database/em2go/instance/sitemap?event=doLoad&target=orcl&type=db".
		sitemapPath = "database/em2go/instance/sitemap?event=doLoad&target=" + targetName + "&type=" + targetType;
		link.setDestination(httpServletRequest.getContextPath() + "/console/" + sitemapPath);
		crumbs.addElement(link);
		// The last crumb is the current page, so it is given no destination.
		Link currentLink = new Link();
		currentLink.setName("Change Status");
		currentLink.setText("Change Status");
		crumbs.addElement(currentLink);
		Link path[] = new Link[crumbs.size()];
		crumbs.copyInto(path);
		return path;
	}

	public String getOperationsPageForStartedState(PageInfo pageinfo)
	{
		ChangeStateObject changestateobject = getChangeStateObject(pageinfo);
		String header = changestateobject.getSpecifyOperationHeader();
		changestateobject.setCurrentHeader(header);
		return "/database/em2go/instance/changeState/specifyOperationForStartedState";
	}

	public String getProgressPage(PageInfo pageinfo)
	{
		HttpServletRequest request = pageinfo.getServletRequest();
		ChangeStateObject changestateobject = getChangeStateObject(pageinfo);
		// Unlike the other pages, the progress header comes from the ChangeStateMsg bundle
		// (ACTIVITY_HEADER) rather than from the state object.
		ResourceBundle bundle = ResourceBundle.getBundle((changeStateMsgClass == null ? (changeStateMsgClass = loadClass("oracle.sysman.db.rsc.inst.ChangeStateMsg")) : changeStateMsgClass).getName(), NLSUtil.getClientLocale(request));
		String header = bundle.getString("ACTIVITY_HEADER");
		changestateobject.setCurrentHeader(header);
		return "/database/em2go/instance/changeState/progress";
	}

	public String getOperationsPageForMountedState(PageInfo pageinfo)
	{
		ChangeStateObject changestateobject = getChangeStateObject(pageinfo);
		String header = changestateobject.getSpecifyOperationHeader();
		changestateobject.setCurrentHeader(header);
		return "/database/em2go/instance/changeState/specifyOperationForMountedState";
	}

	public String getOperationsPage(PageInfo pageinfo)
	{
		ChangeStateObject changestateobject = getChangeStateObject(pageinfo);
		String header = changestateobject.getSpecifyOperationHeader();
		changestateobject.setCurrentHeader(header);
		return "/database/em2go/instance/changeState/specifyOperation";
	}

	public String getCurrentOperationPage(PageInfo pageinfo)
	{
		ChangeStateObject changestateobject = getChangeStateObject(pageinfo);
		String header = changestateobject.getCurrentOperationHeader();
		changestateobject.setCurrentHeader(header);
		return "/database/em2go/instance/changeState/currentOperation";
	}

	public String getViewLastResultsPage(PageInfo pageinfo)
	{
		HttpServletRequest request = pageinfo.getServletRequest();
		ResourceBundle bundle = ResourceBundle.getBundle((changeStateMsgClass == null ? (changeStateMsgClass = loadClass("oracle.sysman.db.rsc.inst.ChangeStateMsg")) : changeStateMsgClass).getName(), NLSUtil.getClientLocale(request));
		ChangeStateObject changestateobject = getChangeStateObject(pageinfo);
		String header = "";
		// A change to a different state uses the update-details heading; a restart into the same
		// state uses the restart variant.
		if(!changestateobject.isToSameState())
			header = bundle.getString("VIEW_UPDATE_DETAILS");
		else
			header = bundle.getString("VIEW_UPDATE_DETAILS_FOR_RESTART_DB");
		changestateobject.setCurrentHeader(header);
		return "/database/em2go/instance/changeState/viewLastResults";
	}

	public String getStartupPage(PageInfo pageinfo)
	{
		ChangeStateObject changestateobject = getChangeStateObject(pageinfo);
		changestateobject.setCurrentHeader(changestateobject.getStartupOptionsHeader());
		return "/database/em2go/instance/changeState/startupPage";
	}

	public String getShutdownOptionsPage(PageInfo pageinfo)
	{
		ChangeStateObject changestateobject = getChangeStateObject(pageinfo);
		changestateobject.setCurrentHeader(changestateobject.getShutdownOptionsHeader());
		return "/database/em2go/instance/changeState/specifyShutdownOptions";
	}

	protected String getBackURL(PageInfo pageinfo)
	{
		ChangeStateObject changestateobject = getChangeStateObject(pageinfo);
		// The back link reopens the wizard at the operationSpecified event; the target and type
		// request parameters are handed to ParamUtil.appendParams along with this path.
		String backPath = "/console/database/em2go/instance/changeState?event=operationSpecified";
		String backURL = ParamUtil.appendParams(backPath, "target,type", pageinfo.getServletRequest());
		return backURL;
	}

	public String getOpenOptionsPage(PageInfo pageinfo)
	{
		ChangeStateObject changestateobject = getChangeStateObject(pageinfo);
		String header = changestateobject.getOpenOptionsHeader();
		changestateobject.setCurrentHeader(header);
		return "/database/em2go/instance/changeState/specifyOpenOptions";
	}

	protected String handleFinish(PageInfo pageinfo)
					throws ServletException, IOException
	{
		// The order matters: the form values are applied before the change runs, and the
		// connection is refreshed only after the change has been attempted.
		ChangeStateObject changestateobject = getChangeStateObject(pageinfo);
		onSubmitForm(pageinfo);
		executeChangeState(pageinfo);
		refreshTargetConnection(pageinfo);
		HttpServletRequest request = pageinfo.getServletRequest();
		HttpSession session = request.getSession(true);
		String forwardURL = null;
		String cancelURL = (String)session.getAttribute("cancelURL");
		// The session's cancelURL is mapped to its em2go form; if that gives null or an empty
		// string, the redirect goes to the context path instead.
		forwardURL = Em2goUtil.getEm2goPathForLink(cancelURL);
		if(forwardURL == null || forwardURL.equals(""))
			forwardURL = request.getContextPath();
		// The response is handled through the page forward, so null is returned instead of a page
		// path.
		setPageForward(pageinfo, new PageForward(forwardURL, true));
		return null;
	}

	protected void executeChangeState(PageInfo pageinfo)
	{
		HttpServletRequest request = pageinfo.getServletRequest();
		HttpSession session = request.getSession(true);
		ChangeStateObject changestateobject = getChangeStateObject(pageinfo);
		// The EMD URL is reset with null before it is checked; if it is still null afterwards, no
		// change runs and no session attributes are written.
		setEMDUrl(pageinfo, null);
		if(changestateobject.getEMDUrl() != null)
		{
			boolean succeeded = changestateobject.handleEm2GoChangeState();
			String target = request.getParameter("target");
			// Without a target parameter the prefix is "defaultTarget"; with target "orcl" the
			// flag is stored as "orclstateChange".
			if(target == null)
				target = "defaultTarget";
			session.setAttribute(target + "stateChange", "true");
			ResourceBundle bundle = ResourceBundle.getBundle((changeStateMsgClass == null ? (changeStateMsgClass = loadClass("oracle.sysman.db.rsc.inst.ChangeStateMsg")) : changeStateMsgClass).getName(), NLSUtil.getClientLocale(request));
			// A failed change stores the "error" type with the error title and text, and skips
			// every success branch.
			if(!succeeded)
			{
				session.setAttribute(target + "stateChangeMessageType", "error");
				session.setAttribute(target + "stateChangeMessage", bundle.getString("ERROR_MESSAGE_TITLE"));
				session.setAttribute(target + "stateChangeText", bundle.getString("ERROR_MESSAGE_TEXT"));
			} else
			{
				session.setAttribute(target + "stateChangeMessageType", "info");
				session.setAttribute(target + "stateChangeMessage", bundle.getString("UPDATE_MESSAGE_TITLE"));
				// Success messages are chosen in this order: SYSOPER, then a change to another
				// state, then a new archive log mode, then a restart, and otherwise a generic
				// text.
				if(changestateobject.isSYSOPER())
				{
					Object formatArg = null;
					MessageFormat format = null;
					Object args[] = new Object[1];
					args[0] = changestateobject.getToStateStr();
					formatArg = args;
					// For OSM instances the main text comes from the OsmObjectMsg bundle, but the
					// note appended after a space always comes from ChangeStateMsg.
					if(changestateobject.getIsOsmInstance())
					{
						String osmBundleName = "oracle.sysman.db.rsc.osm.OsmObjectMsg";
						ResourceBundle osmBundle = ResourceBundle.getBundle((osmObjectMsgClass == null ? (osmObjectMsgClass = loadClass(osmBundleName)) : osmObjectMsgClass).getName(), NLSUtil.getClientLocale(request));
						format = new MessageFormat(osmBundle.getString("CHANGE_STATE_SYSOPER_UPDATE_MESSAGE_TEXT") + " " + bundle.getString("CHANGE_STATE_UPDATE_NOTE"));
					} else
					{
						format = new MessageFormat(bundle.getString("CHANGE_STATE_SYSOPER_UPDATE_MESSAGE_TEXT") + " " + bundle.getString("CHANGE_STATE_UPDATE_NOTE"));
					}
					// The SYSOPER text takes one argument, the target state; for example args =
					// {"OPEN"} fills placeholder {0}.
					session.setAttribute(target + "stateChangeText", format.format(formatArg));
				} else
				if(!changestateobject.isToSameState())
				{
					Object formatArg = null;
					MessageFormat format = null;
					// This branch passes two arguments, the current status as {0} and the target
					// state as {1}.
					Object args[] = new Object[2];
					args[0] = changestateobject.getCurrentStatus();
					args[1] = changestateobject.getToStateStr();
					formatArg = args;
					if(changestateobject.getIsOsmInstance())
					{
						String osmBundleName = "oracle.sysman.db.rsc.osm.OsmObjectMsg";
						ResourceBundle osmBundle = ResourceBundle.getBundle((osmObjectMsgClass == null ? (osmObjectMsgClass = loadClass(osmBundleName)) : osmObjectMsgClass).getName(), NLSUtil.getClientLocale(request));
						format = new MessageFormat(osmBundle.getString("CHANGE_STATE_UPDATE_MESSAGE_TEXT") + " " + bundle.getString("CHANGE_STATE_UPDATE_NOTE"));
					} else
					{
						format = new MessageFormat(bundle.getString("CHANGE_STATE_UPDATE_MESSAGE_TEXT") + " " + bundle.getString("CHANGE_STATE_UPDATE_NOTE"));
					}
					session.setAttribute(target + "stateChangeText", format.format(formatArg));
				} else
				if(changestateobject.getNewArchiveLogMode() != null)
				{
					Object formatArg = null;
					Object args[] = new Object[1];
					args[0] = changestateobject.getNewArchiveLogMode();
					formatArg = args;
					// The single argument here is the new archive log mode, and no note is
					// appended.
					MessageFormat format = new MessageFormat(bundle.getString("RESTART_DB_ARCHIVELOGMODE_UPDATE_MESSAGE_TEXT"));
					session.setAttribute(target + "stateChangeText", format.format(formatArg));
				} else
				if(changestateobject.isRestartDBWithInitParameters() || changestateobject.isRestartDB())
				{
					if(changestateobject.getIsOsmInstance())
					{
						String osmBundleName = "oracle.sysman.db.rsc.osm.OsmObjectMsg";
						ResourceBundle osmBundle = ResourceBundle.getBundle((osmObjectMsgClass == null ? (osmObjectMsgClass = loadClass(osmBundleName)) : osmObjectMsgClass).getName(), NLSUtil.getClientLocale(request));
						session.setAttribute(target + "stateChangeText", osmBundle.getString("RESTART_OSM_UPDATE_MESSAGE_TEXT"));
					} else
					{
						session.setAttribute(target + "stateChangeText", bundle.getString("RESTART_DB_UPDATE_MESSAGE_TEXT"));
					}
				} else
				{
					// Used when no earlier case applies, for example a restart into the same state
					// with no archive log or restart flags set.
					session.setAttribute(target + "stateChangeText", bundle.getString("UPDATE_MESSAGE_TEXT"));
				}
			}
		}
	}

	/**
	 * Turns ClassNotFoundException into NoClassDefFoundError, so the lazy-load expressions need no
	 * try block.
	 */
	private static Class loadClass(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch(ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * Class caches shared by all instances; each stays null until the bundle name is first
	 * resolved.
	 */
	static Class dbMsgClass;
	static Class changeStateMsgClass;
	static Class osmObjectMsgClass;
}
