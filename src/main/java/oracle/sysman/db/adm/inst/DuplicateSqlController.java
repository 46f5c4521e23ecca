/*
 * Drives the Duplicate SQL page by filling request attributes (message bundles, help topic,
 * monitoring links, collection time), routing tree-grid events and building the navigator path.
 * The bean, cast to DuplicateSql, supplies the target name and type used in every link built here.
 * onDoLoad installs an empty grid proxy, while grid events rebuild the proxy from the client state
 * parameters. Both paths store the proxy under the "proxy" attribute and return the same default
 * JSP.
 */
package oracle.sysman.db.adm.inst;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.cabo.ui.data.tree.ClientStateHGridDataProxy;
import oracle.sysman.db.adm.BaseController;
import oracle.sysman.db.adm.DBMonitoringLinkFactory;
import oracle.sysman.db.rsc.inst.DBMsg;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.perf.bean.sql.DuplicateSql;
import oracle.sysman.emo.perf.hist.ExceptionLogger;
import oracle.sysman.util.gui.TimeUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

public class DuplicateSqlController extends BaseController
{
	/** Category object */
	private static final Category m_log = Category.getInstance("em.db.perf.sql");

	/**
	 * @return the default JSP filename if no event is specified
	 */
	public String getDefaultPage(PageInfo pageInfo)
	{
		// Returned by both onDoLoad and onGridEvent, so every handled event renders this one page.
		return "/database/instance/sql/duplicateSql";
	}


	/**
	 * @param pageInfo
	 * @return the class of the bean used by this controller
	 */
	public Class getBeanClass(PageInfo pageInfo)
	{
		// getDuplicateSqlBean relies on this class when it casts the bean from getBean.
		return DuplicateSql.class;
	}


	protected void setRequestAttributes(PageInfo pageInfo)
	{
        // call parent version first
        super.setRequestAttributes(pageInfo);

		HttpServletRequest request = pageInfo.getServletRequest();

		// Add the help file id
		Help.setHelpTopic(request, "oemdba_consens_duplicate_sql_page");

		// A bundle lookup failure is logged at ERROR level and does not stop the link setup below.
		try
		{
			BundleDataObject errorlibRBDO =
					new BundleDataObject(NLSUtil.getBundle(DBMsg.class.getName(),
								request));
			// Set the D(atabase) M(essage) bundle
			request.setAttribute("ResourceBundle",errorlibRBDO);
			BundleDataObject errorlibRBDO2 =
					new BundleDataObject(NLSUtil.getBundle(DBMsg.class.getName(),
								request));
			request.setAttribute("DBMsgBundle",errorlibRBDO2);
		}
		catch (Exception e)
		{
			if (m_log.isEnabledFor(Priority.ERROR))
				m_log.error("DuplicateSqlController.setRequestAttributes() failed.", e);
		}


		// A separate try block, so the links and collection time are attempted even if the bundles
		// failed; any exception here is ignored.
		try
		{
			DuplicateSql sourceBean = this.getDuplicateSqlBean(pageInfo);
			this.setupMonitoringLinks(pageInfo, sourceBean, null);
			// For target db1 of type oracle_database this gives the request URI followed by
			// ?event=doLoad&target=db1&type=oracle_database.
			String dsLink = request.getRequestURI() + "?event=doLoad&target=" + sourceBean.getTargetName() + "&type=" + sourceBean.getTargetType();
			TimeUtil.setCollectedFromTarget(request, sourceBean.getDateCollected(), dsLink);

		}
		catch (Exception e)
		{
		}
	}


	protected DuplicateSql getDuplicateSqlBean(PageInfo pageInfo)
	{
		return (DuplicateSql)super.getBean(pageInfo);
	}


	protected String onEvent(String event, PageInfo pageInfo)
		throws ServletException, IOException
	{
		// Only these four grid events are handled; any other event name returns null.
		if (event.equals("expand") || event.equals("focus") || event.equals("expandAll") || event.equals("collapseAll"))
		{
			return onGridEvent(pageInfo, event);
		}
		else
		{
			return null;
		}
	}


	/**
	 * Handles events associated with the tree grid.
	 *
	 * @param pageInfo	object containing the request
	 * @param event		the grid event
	 * @return			the default page
	 */
	private String onGridEvent(PageInfo pageInfo, String event)
	{
		HttpServletRequest oRequest = pageInfo.getServletRequest();
		String sState = oRequest.getParameter("state");
		String sRootID = oRequest.getParameter("root");
		String sCurrentNodeId = oRequest.getParameter("node");
		// Falls back to the "_root" parameter when "root" is absent.
		if (sRootID == null)
		{
			sRootID = oRequest.getParameter("_root");
		}

		ClientStateHGridDataProxy oGridProxy = null;
		// The constructor is chosen by event: expand also passes the node id, focus passes only
		// state and root, and expandAll/collapseAll pass true/false.
		if (event.equals("expand"))
		{
			oGridProxy = new ClientStateHGridDataProxy(sState, sRootID, sCurrentNodeId);
		}
		else if (event.equals("focus"))
		{
			oGridProxy = new ClientStateHGridDataProxy(sState, sRootID);
		}
		else if (event.equals("expandAll"))
		{
			oGridProxy = new ClientStateHGridDataProxy(sState, sRootID, true);
		}
		else if (event.equals("collapseAll"))
		{
			oGridProxy = new ClientStateHGridDataProxy(sState, sRootID, false);
		}

		// oGridProxy is set here because onEvent forwards only the four events matched above.
		oGridProxy.setBreadCrumbsEnabled(false);
		
		oRequest.setAttribute("proxy", oGridProxy);
		return getDefaultPage(pageInfo);
	}


	/**
	 * Provide navigator path for the History, Bookmarks
	 */
  	public Link[] getNavigatorPath(PageInfo pageInfo)
  	{
		HttpServletRequest request = pageInfo.getServletRequest();

		Vector pathVec = new Vector();
		// rsb for navigator link labels
		ResourceBundle rsb = ResourceBundle.getBundle(DBMsg.class.getName(),
                                                      request.getLocale());
		Link lstLink = new Link();

		lstLink.setName("Database");
		// Tab links and database target links come first, so the Duplicate SQL link added below
		// ends the path.
		DBMonitoringLinkFactory.addTabsInfo(pageInfo, pathVec);
		DBMonitoringLinkFactory.addDBTargetLinks(pageInfo.getServletContext(),
				request, lstLink, pathVec,
				2);
		lstLink = new Link();
		lstLink.setName("Duplicate SQL");
		DuplicateSql sourceBean = getDuplicateSqlBean(pageInfo);
		// Uses the same doLoad destination pattern as dsLink in setRequestAttributes.
		lstLink.setDestination(request.getRequestURI() + "?event=doLoad&target=" + sourceBean.getTargetName() + "&type=" + sourceBean.getTargetType());
		lstLink.setText(rsb.getString("DUP_SQL_STMTS"));
		pathVec.addElement(lstLink);

		Link[] linksArray = new Link[pathVec.size()];
		pathVec.copyInto(linksArray);

		return linksArray;
  	} // getNavigatorPath()


	protected String onDoLoad(PageInfo pageInfo)
	{
		HttpServletRequest oRequest = pageInfo.getServletRequest();
		// The no-argument proxy starts the grid with no client state, unlike the event-driven
		// constructors.
		ClientStateHGridDataProxy oGridProxy = new ClientStateHGridDataProxy();

		oGridProxy.setBreadCrumbsEnabled(false);
		
		oRequest.setAttribute("proxy", oGridProxy);

		return getDefaultPage(pageInfo);
	}


	/**
	 * getPageHeader() returns string with the page header
	 *
	 * @param	pageInfo	object containing the request
	 * @return				the page header
	 */
	protected String getPageHeader(PageInfo pageInfo)
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		// The header and the navigator link both use the DUP_SQL_STMTS key; here the bundle comes
		// through NLSUtil rather than through the request locale.
		ResourceBundle rsb =
			NLSUtil.getBundle(DBMsg.class.getName(), request);
		return rsb.getString("DUP_SQL_STMTS");
	}


	/**
	 * logStackTrace() is a private utility routine to log a stack trace.
	 *
	 * @param	tw	The Throwable for which a stack trace should be printed.
	 * @return	none
	 */
	private static final void logStackTrace(Throwable tw)
	{
		// The trace is printed into an in-memory buffer and logged only when ExceptionLogger
		// reports that ERROR level is enabled.
		StringWriter sw = new StringWriter(1000);

		tw.printStackTrace(new PrintWriter(sw));

		if (new ExceptionLogger(m_log).isErrorEnabled())
			m_log.error(sw.toString());
	}


}
