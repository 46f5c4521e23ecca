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

	protected String onEvent(String s, PageInfo pageinfo)
					throws ServletException, IOException
	{
		HttpServletRequest request = pageinfo.getServletRequest();
		HttpSession session = null;
		String goto_page = null;
		String defaultPage = null;
		session = request.getSession(true);
		// An empty or missing event falls back to "changeState", so the first visit behaves like
		// that event in the parent controller.
		if(s == null || s.equals(""))
			s = "changeState";
		defaultPage = getDefaultPage(pageinfo);
		ChangeStateObject changestateobject = (ChangeStateObject)getBean(pageinfo);
		// "finish" maps to handleWait and "complete" to handleFinish: the finish button first
		// shows the wait page, and the wait page then posts "complete" to do the work. All other
		// events go to the parent controller.
		if(s.equals("finish"))
			goto_page = handleWait(pageinfo);
		else
		if(s.equals("complete"))
			goto_page = handleFinish(pageinfo);
		else
			goto_page = super.onEvent(s, pageinfo);
		return goto_page;
	}

	public String getCredentialsPage(PageInfo pageinfo)
	{
		ChangeStateObject changestateobject = getChangeStateObject(pageinfo);
		String s = changestateobject.getSpecifyCredentialsHeader();
		changestateobject.setCurrentHeader(s);
		return "/database/em2go/instance/changeState/specifyCredentials";
	}

	public Link[] getNavigatorPath(PageInfo pageinfo)
	{
		HttpServletRequest httpServletRequest = pageinfo.getServletRequest();
		ChangeStateObject changestateobject = getChangeStateObject(pageinfo);
		// When the repository is down no navigator path is produced and null is returned instead
		// of an empty array.
		if(changestateobject.isRepDown())
			return null;
		Vector vector = new Vector();
		DBObjectLinkFactory.addTabsInfo(pageinfo, vector);
		Link link = new Link();
		link.setName("level1");
		String s = changestateobject.getTargetName();
		String s1 = changestateobject.getTargetType();
		ResourceBundle resourcebundle = ResourceBundle.getBundle((dbMsgClass == null ? (dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass).getName(), NLSUtil.getClientLocale(httpServletRequest));
		String s2 = resourcebundle.getString("HOMEPAGE_HEADER");
		MessageFormat messageformat = new MessageFormat(s2);
		// HOMEPAGE_HEADER is a MessageFormat pattern whose {0} is the target name, for example
		// "Database: {0}" with "orcl" gives "Database: orcl".
		link.setText(messageformat.format(new String[] {
			s
		}));
		String s3 = "";
		s3 = "database/em2go/instance/sitemap?event=doLoad&target=" + s + "&type=" + s1;
		// The destination is built under the context path plus "/console/", so the sitemap link
		// stays inside this web application.
		link.setDestination(httpServletRequest.getContextPath() + "/console/" + s3);
		vector.addElement(link);
		Link link1 = new Link();
		// The last crumb has no destination, marking the current page.
		link1.setName("Change Status");
		link1.setText("Change Status");
		vector.addElement(link1);
		Link alink[] = new Link[vector.size()];
		vector.copyInto(alink);
		return alink;
	}

	public String getOperationsPageForStartedState(PageInfo pageinfo)
	{
		ChangeStateObject changestateobject = getChangeStateObject(pageinfo);
		String s = changestateobject.getSpecifyOperationHeader();
		changestateobject.setCurrentHeader(s);
		return "/database/em2go/instance/changeState/specifyOperationForStartedState";
	}

	public String getProgressPage(PageInfo pageinfo)
	{
		HttpServletRequest request = pageinfo.getServletRequest();
		ChangeStateObject changestateobject = getChangeStateObject(pageinfo);
		ResourceBundle resourcebundle = ResourceBundle.getBundle((changeStateMsgClass == null ? (changeStateMsgClass = loadClass("oracle.sysman.db.rsc.inst.ChangeStateMsg")) : changeStateMsgClass).getName(), NLSUtil.getClientLocale(request));
		String s = resourcebundle.getString("ACTIVITY_HEADER");
		changestateobject.setCurrentHeader(s);
		return "/database/em2go/instance/changeState/progress";
	}

	public String getOperationsPageForMountedState(PageInfo pageinfo)
	{
		ChangeStateObject changestateobject = getChangeStateObject(pageinfo);
		String s = changestateobject.getSpecifyOperationHeader();
		changestateobject.setCurrentHeader(s);
		return "/database/em2go/instance/changeState/specifyOperationForMountedState";
	}

	public String getOperationsPage(PageInfo pageinfo)
	{
		ChangeStateObject changestateobject = getChangeStateObject(pageinfo);
		String s = changestateobject.getSpecifyOperationHeader();
		changestateobject.setCurrentHeader(s);
		return "/database/em2go/instance/changeState/specifyOperation";
	}

	public String getCurrentOperationPage(PageInfo pageinfo)
	{
		ChangeStateObject changestateobject = getChangeStateObject(pageinfo);
		String s = changestateobject.getCurrentOperationHeader();
		changestateobject.setCurrentHeader(s);
		return "/database/em2go/instance/changeState/currentOperation";
	}

	public String getViewLastResultsPage(PageInfo pageinfo)
	{
		HttpServletRequest request = pageinfo.getServletRequest();
		ResourceBundle resourcebundle = ResourceBundle.getBundle((changeStateMsgClass == null ? (changeStateMsgClass = loadClass("oracle.sysman.db.rsc.inst.ChangeStateMsg")) : changeStateMsgClass).getName(), NLSUtil.getClientLocale(request));
		ChangeStateObject changestateobject = getChangeStateObject(pageinfo);
		String s = "";
		if(!changestateobject.isToSameState())
			s = resourcebundle.getString("VIEW_UPDATE_DETAILS");
		else
			s = resourcebundle.getString("VIEW_UPDATE_DETAILS_FOR_RESTART_DB");
		changestateobject.setCurrentHeader(s);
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
		String s = "/console/database/em2go/instance/changeState?event=operationSpecified";
		// Copies the target and type request parameters onto the back URL so the operation page
		// reopens for the same target.
		String s1 = ParamUtil.appendParams(s, "target,type", pageinfo.getServletRequest());
		return s1;
	}

	public String getOpenOptionsPage(PageInfo pageinfo)
	{
		ChangeStateObject changestateobject = getChangeStateObject(pageinfo);
		String s = changestateobject.getOpenOptionsHeader();
		changestateobject.setCurrentHeader(s);
		return "/database/em2go/instance/changeState/specifyOpenOptions";
	}

	protected String handleFinish(PageInfo pageinfo)
					throws ServletException, IOException
	{
		ChangeStateObject changestateobject = getChangeStateObject(pageinfo);
		// Order matters: the form is read into the bean before the state change runs, and the
		// target connection is refreshed only after the database state has changed.
		onSubmitForm(pageinfo);
		executeChangeState(pageinfo);
		refreshTargetConnection(pageinfo);
		HttpServletRequest request = pageinfo.getServletRequest();
		HttpSession session = request.getSession(true);
		String s = null;
		String s1 = (String)session.getAttribute("cancelURL");
		s = Em2goUtil.getEm2goPathForLink(s1);
		// If no em2go path can be derived from the stored cancel URL, the user is sent to the
		// application root.
		if(s == null || s.equals(""))
			s = request.getContextPath();
		setPageForward(pageinfo, new PageForward(s, true));
		// Returns null because navigation is done by the page forward set above, not by a page
		// name.
		return null;
	}

	protected void executeChangeState(PageInfo pageinfo)
	{
		HttpServletRequest request = pageinfo.getServletRequest();
		HttpSession session = request.getSession(true);
		ChangeStateObject changestateobject = getChangeStateObject(pageinfo);
		// The EMD URL must be set before the check below; if it is still null no state change runs
		// and no session message is written.
		setEMDUrl(pageinfo, null);
		if(changestateobject.getEMDUrl() != null)
		{
			boolean flag = changestateobject.handleEm2GoChangeState();
			String s2 = request.getParameter("target");
			// Session keys are prefixed with the target name so messages for different targets in
			// one session do not overwrite each other; "defaultTarget" is used when no target is
			// sent.
			if(s2 == null)
				s2 = "defaultTarget";
			session.setAttribute(s2 + "stateChange", "true");
			ResourceBundle resourcebundle = ResourceBundle.getBundle((changeStateMsgClass == null ? (changeStateMsgClass = loadClass("oracle.sysman.db.rsc.inst.ChangeStateMsg")) : changeStateMsgClass).getName(), NLSUtil.getClientLocale(request));
			if(!flag)
			{
				session.setAttribute(s2 + "stateChangeMessageType", "error");
				session.setAttribute(s2 + "stateChangeMessage", resourcebundle.getString("ERROR_MESSAGE_TITLE"));
				session.setAttribute(s2 + "stateChangeText", resourcebundle.getString("ERROR_MESSAGE_TEXT"));
			} else
			{
				session.setAttribute(s2 + "stateChangeMessageType", "info");
				session.setAttribute(s2 + "stateChangeMessage", resourcebundle.getString("UPDATE_MESSAGE_TITLE"));
				// Message choice order: failure, then SYSOPER, then a change to a different state,
				// then an archive log mode change, then a restart, then the generic update text.
				// Only the first matching branch sets stateChangeText.
				if(changestateobject.isSYSOPER())
				{
					Object obj = null;
					MessageFormat messageformat = null;
					Object aobj[] = new Object[1];
					aobj[0] = changestateobject.getToStateStr();
					obj = aobj;
					// OSM instances take the main text from the OSM bundle but still append the
					// note from the change state bundle.
					if(changestateobject.getIsOsmInstance())
					{
						String s4 = "oracle.sysman.db.rsc.osm.OsmObjectMsg";
						ResourceBundle resourcebundle2 = ResourceBundle.getBundle((osmObjectMsgClass == null ? (osmObjectMsgClass = loadClass(s4)) : osmObjectMsgClass).getName(), NLSUtil.getClientLocale(request));
						messageformat = new MessageFormat(resourcebundle2.getString("CHANGE_STATE_SYSOPER_UPDATE_MESSAGE_TEXT") + " " + resourcebundle.getString("CHANGE_STATE_UPDATE_NOTE"));
					} else
					{
						messageformat = new MessageFormat(resourcebundle.getString("CHANGE_STATE_SYSOPER_UPDATE_MESSAGE_TEXT") + " " + resourcebundle.getString("CHANGE_STATE_UPDATE_NOTE"));
					}
					session.setAttribute(s2 + "stateChangeText", messageformat.format(obj));
				} else
				if(!changestateobject.isToSameState())
				{
					Object obj1 = null;
					MessageFormat messageformat1 = null;
					// The pattern takes two arguments: {0} is the current status and {1} is the
					// target state.
					Object aobj1[] = new Object[2];
					aobj1[0] = changestateobject.getCurrentStatus();
					aobj1[1] = changestateobject.getToStateStr();
					obj1 = aobj1;
					if(changestateobject.getIsOsmInstance())
					{
						String s5 = "oracle.sysman.db.rsc.osm.OsmObjectMsg";
						ResourceBundle resourcebundle3 = ResourceBundle.getBundle((osmObjectMsgClass == null ? (osmObjectMsgClass = loadClass(s5)) : osmObjectMsgClass).getName(), NLSUtil.getClientLocale(request));
						messageformat1 = new MessageFormat(resourcebundle3.getString("CHANGE_STATE_UPDATE_MESSAGE_TEXT") + " " + resourcebundle.getString("CHANGE_STATE_UPDATE_NOTE"));
					} else
					{
						messageformat1 = new MessageFormat(resourcebundle.getString("CHANGE_STATE_UPDATE_MESSAGE_TEXT") + " " + resourcebundle.getString("CHANGE_STATE_UPDATE_NOTE"));
					}
					session.setAttribute(s2 + "stateChangeText", messageformat1.format(obj1));
				} else
				if(changestateobject.getNewArchiveLogMode() != null)
				{
					Object obj2 = null;
					Object aobj2[] = new Object[1];
					aobj2[0] = changestateobject.getNewArchiveLogMode();
					obj2 = aobj2;
					MessageFormat messageformat2 = new MessageFormat(resourcebundle.getString("RESTART_DB_ARCHIVELOGMODE_UPDATE_MESSAGE_TEXT"));
					session.setAttribute(s2 + "stateChangeText", messageformat2.format(obj2));
				} else
				if(changestateobject.isRestartDBWithInitParameters() || changestateobject.isRestartDB())
				{
					if(changestateobject.getIsOsmInstance())
					{
						String s6 = "oracle.sysman.db.rsc.osm.OsmObjectMsg";
						ResourceBundle resourcebundle4 = ResourceBundle.getBundle((osmObjectMsgClass == null ? (osmObjectMsgClass = loadClass(s6)) : osmObjectMsgClass).getName(), NLSUtil.getClientLocale(request));
						session.setAttribute(s2 + "stateChangeText", resourcebundle4.getString("RESTART_OSM_UPDATE_MESSAGE_TEXT"));
					} else
					{
						session.setAttribute(s2 + "stateChangeText", resourcebundle.getString("RESTART_DB_UPDATE_MESSAGE_TEXT"));
					}
				} else
				{
					session.setAttribute(s2 + "stateChangeText", resourcebundle.getString("UPDATE_MESSAGE_TEXT"));
				}
			}
		}
	}

	private static Class loadClass(String s)
	{
		try
		{
			return Class.forName(s);
		}
		catch(ClassNotFoundException classnotfoundexception)
		{
			throw new NoClassDefFoundError(classnotfoundexception.getMessage());
		}
	}

	static Class dbMsgClass;
	static Class changeStateMsgClass;
	static Class osmObjectMsgClass;
}
