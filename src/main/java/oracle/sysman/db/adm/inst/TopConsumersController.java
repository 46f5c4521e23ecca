package oracle.sysman.db.adm.inst;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.db.adm.DBMonitoringLinkFactory;
import oracle.sysman.db.adm.LinkingUtil;
import oracle.sysman.db.rac.util.RacTargetUtil;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.perf.bean.cnsmr.SQLTraceEnableDataSource;
import oracle.sysman.emo.perf.bean.cnsmr.TopConsumers;
import oracle.sysman.emo.rac.perform.cnsmr.SQLTraceDisableDataSource;
import oracle.sysman.util.gui.TimeUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * Base controller for the top consumers pages.
 *
 */
public abstract class TopConsumersController
			extends ConsumerController
{
	/**
	 * Every top consumers controller logs under this one shared category.
	 */
	protected final static Category	m_log = Category.getInstance("em.db.perf.cnsmr");
	/**
	 * Source tags passed to the admin URLs so the target page can tell which top consumers view
	 * opened it.
	 */
	public final static String TOP_SERVICES_SOURCE   = "topServices";
	public final static String TOP_SM_SOURCE   = "topSM";
	public final static String TOP_SMA_SOURCE   = "topSMA";
	public final static String TOP_CLIENTS_SOURCE   = "topClients";

	/**
	 * Lazily loaded and shared across requests, and used only for their names when looking up the
	 * resource bundles.
	 */
	static Class dbMsgClass;
	static Class dbObjectMsgClass;
	static Class topConsumersMsgClass;


	/**
	 * Sets all the necessary request attributes required by the JSP.
	 *
	 * @param	info	The PageInfo object corresponding to this request.
	 */
	protected void setRequestAttributes(PageInfo info)
	{
		// The parent class sets its attributes first. Everything after this point sits in one try
		// block, so a failure at any step silently skips the rest and is only logged.
		super.setRequestAttributes(info);

		HttpServletRequest request = info.getServletRequest();

		try
		{
			//DB msg bundle
			ResourceBundle rb = NLSUtil.getBundle(((dbMsgClass== null) ?
					dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg") :
					dbMsgClass).getName(), request);
			BundleDataObject bdo = new BundleDataObject(rb);
			request.setAttribute("DBMsgBundle", bdo);
			//DBObject msg bundle
			rb = NLSUtil.getBundle(((dbObjectMsgClass== null) ?
					dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg") :
					dbObjectMsgClass).getName(), request);
			bdo = new BundleDataObject(rb);
			request.setAttribute("DBObjectMsgBundle", bdo);

			// TopConsumers msg bundle
			rb = NLSUtil.getBundle(((topConsumersMsgClass== null) ?
					topConsumersMsgClass = loadClass("oracle.sysman.db.rsc.inst.TopConsumersMsg") :
					topConsumersMsgClass).getName(), request);
			bdo = new BundleDataObject(rb);
			request.setAttribute("TopConsumersMsgBundle", bdo);

			// getBean is overridden per subclass and must return a TopConsumers, otherwise this
			// cast throws and the remaining attributes are skipped.
			TopConsumers model = (TopConsumers)getBean(info);

			//model
			request.setAttribute("dataSourceBean", model);


			//refresh choice
			String refreshChoice = request.getParameter("refreshChoice");
			// With no request parameter the bean's stored choice is shown; an explicit parameter
			// is stored back into the bean so later requests keep it.
			if (refreshChoice == null)
			{
				request.setAttribute("refreshChoice", model.getRefreshChoice());
			}
			else
			{
				request.setAttribute("refreshChoice", refreshChoice);
				model.setRefreshChoice(refreshChoice);
			}

			//real time
			String realTime = (String)request.getAttribute("refreshChoice");
			// Reads the attribute rather than the parameter, so a value is always present once the
			// bean supplies one. A null from the bean would throw here and end the setup. "RT_15"
			// and "15" both switch on the auto-refresh meta tag.
			if (realTime.equals("RT_15") ||
					realTime.equals("15"))
				request.setAttribute("showRefreshMeta", Boolean.TRUE);
			else
				request.setAttribute("showRefreshMeta", Boolean.FALSE);

			// The links below pass the raw refreshChoice parameter, which may be null, not the
			// resolved value held in the attribute.
			String rootContext = request.getContextPath();
			String targetName = request.getParameter("target");
			String type = request.getParameter("type");

			//create links
			String link = LinkingUtil.getTopConsumersOverviewURL(rootContext,
				"doLoad", targetName, type, refreshChoice);

			request.setAttribute("overviewDest", link);

			//create links
			link = LinkingUtil.getTopServicesURL(rootContext,
				"doLoad", targetName, type, refreshChoice);

			request.setAttribute("topServicesDest", link);

			//create links
			link = LinkingUtil.getTopSMURL(rootContext,
				"doLoad", targetName, type, refreshChoice);

			request.setAttribute("topSMDest", link);


			//create links
			link = LinkingUtil.getTopSMAURL(rootContext,
				"doLoad", targetName, type, refreshChoice);

			request.setAttribute("topSMADest", link);


			//create links
			link = LinkingUtil.getTopClientsURL(rootContext,
				"doLoad", targetName, type, refreshChoice);

			request.setAttribute("topClientsDest", link);

			//create links
			link = LinkingUtil.getTopSessionsURL(rootContext,
				"doLoad", targetName, type, refreshChoice);

			request.setAttribute("topSessionsDest", link);


			//set the refresh url
			link = getRefreshDest(info);
			// The date-collected text reuses the refresh URL as its link.
			request.setAttribute("refreshDest", link);

			//set the date collected
			if (model != null)
				TimeUtil.setCollectedFromTarget(request, model.getDateCollected(), link);

			//for Retarget menu
			if (RacTargetUtil.isRac(info))
			{
				// Two forms are set for the JSP: a string and the negated Boolean.
				request.setAttribute("isRac", "true");
				request.setAttribute("isNonRac", Boolean.FALSE);
			}
			else
			{
				request.setAttribute("isRac", "false");
				request.setAttribute("isNonRac", Boolean.TRUE);
			}

			// Called last, so a failure earlier in the block also skips the monitoring links.
			setupMonitoringLinks(info, model, null);
		}
		catch(Exception e)
		{
			if (m_log.isEnabledFor(Priority.ERROR))
				m_log.error("TopConsumersControlloer.setRequestAttributes() failed.", e);
		}
	}

	/**
	 * Responds to an event from a JSP page. This method handles the
	 * 'reload' event and passes all other events to handleConsumerEvent().
	 *
	 * @param	event	The name of the event to handle.
	 * @param	info	The PageInfo object corresponding to this request.
	 * @return  The path to follow.
	 */
	protected String onEvent(String event, PageInfo info)
			throws ServletException, IOException
	{
		// A null event would throw NullPointerException here, so callers must supply one.
		if (event.equals("reload"))
			return onReload(info);
		else
			return super.handleConsumerEvent(event, info);
	}

	protected TopConsumers getConsumerDS(PageInfo info)
	{
		return (TopConsumers)getBean(info);
	}

	protected SQLTraceEnableDataSource getSQLTraceEnableDataSource(PageInfo info)
	{
		return ((TopConsumers)getBean(info)).getSQLTraceEnableDataSource();
	}

	protected SQLTraceDisableDataSource getSQLTraceDisableDataSource(PageInfo info)
	{
		// Top consumer pages supply no disable data source. Callers must handle a null return.
		return null;
	}

	/**
	 * Gets the refresh destination URL.
	 *
	 * @param	request			The context path of the request.
	 * @param	targetName		The name of the parent target.
	 * @param	targetType		The type of the parent target.
	 * @param	refreshChoice	The existing refresh settings.
	 * @return  The refresh destination URL.
	 */
	abstract protected String getRefreshDest(
		String request, String targetName, String targetType,
		String refreshChoice);


	/**
	 * Collects the target parameters from the request and delegates to the subclass-specific
	 * overload.
	 */
	protected String getRefreshDest(PageInfo info)
	{
		HttpServletRequest request = info.getServletRequest();
		return getRefreshDest(
				request.getContextPath(),
				request.getParameter("target"),
				request.getParameter("type"),
				request.getParameter("refreshChoice"));
	}

	/*
	** Handle selecting and unselection of table rows in the JSP
	*/
	protected int updateSelection(PageInfo info)
	{
		int numSelected = 0;
		HttpServletRequest request = info.getServletRequest();
		//
		// Format of 'parameter' is:
		// twoDUIDataSource:selected:row#
		//
		final String prefix = "twoDUIDataSource:selected:";

		// Throws NumberFormatException if the length parameter is missing or not numeric.
		int length = Integer.parseInt(request.getParameter("twoDUIDataSource:length"));
		//
		// build a list of all selected meta maps based on the existance of
		// each row's "selected" parameter.
		//
		ArrayList meta = new ArrayList();
		// One map per row, in row order, so the list index matches the row number. A row counts as
		// selected when its parameter is present at all, whatever its value. For example, length 3
		// with only ":selected:1" present gives [FALSE, TRUE, FALSE] and returns 1.
		for (int ii = 0; ii < length; ++ii)
		{
			String parameter = request.getParameter(prefix + ii);
			HashMap map = new HashMap();
			if (parameter != null)
			{
				map.put("selected", Boolean.TRUE);
				numSelected++;
			}
			else
			{
				map.put("selected", Boolean.FALSE);
			}
			meta.add(map);
		}
		//
		// tell the datasource about the new selection
		//
		((TopConsumers)getBean(info)).setSelection(meta);
		return numSelected;
	}

	/**
	 * Responds to the 'Reload' commandButton on any of the DetailType JSP
	 * pages. Refreshes the model and returns getDefaultPage().
	 *
	 * @param	info	The PageInfo object corresponding to this request.
	 * @return  The path of the page to show.
	 */
	protected String onReload(PageInfo info)
	{
		HttpServletRequest request = info.getServletRequest();
		try
		{
			((TopConsumers)getBean(info)).refresh();
		}
		catch(Exception e)
		{
			// refresh failures are ignored
		}
		// Returns the default page even when the refresh fails, so the user sees the previous
		// data.
		return getDefaultPage(info);
	}

	/**
	 * Responds to the sort of columns on any of the digs JSP pages. Reloads
	 * the data first unless the refresh choice is manual.
	 *
	 * @param	info	The PageInfo object corresponding to this request.
	 */
	protected void onSort(PageInfo info)
		throws ServletException, IOException
	{
		String refreshChoice = info.getServletRequest().getParameter(
			"refreshChoice");
		// A missing refreshChoice or "RT_MAN" sorts the cached data without re-querying.
		if (refreshChoice != null)
		{
			if (!refreshChoice.equals("RT_MAN"))
				onReload(info);
		}
		// The sort runs after the optional reload, so it applies to the fresh rows.
		super.onSort(info);
	}

	public Link[] getNavigatorPath(PageInfo info)
	{
		HttpServletRequest request = info.getServletRequest();
		Vector vCollectionBeans = new Vector();
		// Navigation order is the service target links, then the page's own top link, then an
		// optional extra entry.
		DBMonitoringLinkFactory.addServiceTargetLinks(info, vCollectionBeans,
			2);
		addTopLink(info, vCollectionBeans);
		TopConsumers model = (TopConsumers)getBean(info);

		// Throws if the bean has no header, since equals is called on it.
		String header = model.getHeader();
		String pageHeader = getPageHeader(info);
		//only add it when the header is different with the menu name
		if (!header.equals(pageHeader))
		{
			// Link with no destination, used only as the trailing page title.
			Link link = new Link();
			link.setName("");
			link.setDestination("");
			link.setText(pageHeader);
			vCollectionBeans.addElement(link);
		}

		Link[] navPath = new Link[vCollectionBeans.size()];
		vCollectionBeans.copyInto(navPath);
		return navPath;
	}

	/**
	 * Adds the 'top xxxx' link into navigation path. It is abstract
	 * since the destination for this link varies with each 'top xxx' page.
	 *
	 * @param	info	The PageInfo corresponding to this request.
	 * @param  	linkArray  	The array of links.
	 */
	abstract protected void addTopLink(PageInfo info, Vector linkArray);


	/**
	 * Gets page header.
	 *
	 * @param	info	The PageInfo corresponding to this request.
	 */
	protected String getPageHeader(PageInfo info)
	{
		HttpServletRequest request = info.getServletRequest();
		//It is different with the menu name when performing a long running job
		//from the detail page.
		String event = request.getParameter("event");
		// Any other or absent event falls through to the bean header.
		if (event != null)
		{
			if (event.equals("enableSQLTrace"))
			{
				TopConsumers model = (TopConsumers)getBean(info);
				// The special title is used only when rows are selected. With nothing selected the
				// normal header is shown.
				if (model.getSelectedItems() != null && !model.getSelectedItems().isEmpty())
				{
					ResourceBundle rb = NLSUtil.getBundle(((topConsumersMsgClass== null) ?
						topConsumersMsgClass = loadClass("oracle.sysman.db.rsc.inst.TopConsumersMsg") :
						topConsumersMsgClass).getName(), request);
					return rb.getString("ENABLE_SQL_TRACE");
				}
			}
			else if (event.equals("viewSQLTraceFile"))
			{
				TopConsumers model = (TopConsumers)getBean(info);
				if (model.getSelectedItems() != null && !model.getSelectedItems().isEmpty())
				{
					ResourceBundle rb = NLSUtil.getBundle(((topConsumersMsgClass== null) ?
						topConsumersMsgClass = loadClass("oracle.sysman.db.rsc.inst.TopConsumersMsg") :
						topConsumersMsgClass).getName(), request);
					return rb.getString("VIEW_SQL_TRACE_FILE");
				}
			}
		}
		return ((TopConsumers)getBean(info)).getHeader();
	}

	/**
	 * Return the refresh choice.
	 *
	 * @param	info	The PageInfo corresponding to this request.
	 */
	protected String getRefreshChoice(PageInfo info)
	{
		return ((TopConsumers)getBean(info)).getRefreshChoice();
	}

	/**
	 * Set the refresh choice.
	 *
	 * @param	info	The PageInfo corresponding to this request.
	 */
	protected void setRefreshChoice(PageInfo info, String refreshChoice)
	{
		((TopConsumers)getBean(info)).setRefreshChoice(refreshChoice);
	}

	/**
	 * Handles sort.
	 *
	 * @param	info	The PageInfo corresponding to this request.
	 *
	 */
	protected String handleSort(PageInfo info)
		throws ServletException, IOException
	{
		// The base sort runs first. A missing source parameter would then throw here.
		super.handleSort(info);

		HttpServletRequest request = info.getServletRequest();
		//handle enable SQL Trace sort
		String source = request.getParameter("source");
		if (source.equals("SQLTraceEnableDataSource"))
		{
			// Passing false to getSQLTraceEnableDataSource, unlike the no-argument call, lets this
			// branch return the trace page with the data source to be re-sorted.
			request.setAttribute("SQLTraceDataSourceBean",
				((TopConsumers)getBean(info)).getSQLTraceEnableDataSource(false));
			// The trace page is given the current URI as its way back.
			request.setAttribute("topDest", request.getRequestURI());
			return "/database/instance/consumer/SQLTraceEnable";
		}
		return getDefaultPage(info);
	}

	/**
	 * Loads a class. Convenience method extracted so that only one try/catch
	 * block is needed for all class loads.
	 * @param className		The name of the class to load.
	 * @return			The class.
	 */
	static Class loadClass(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch (ClassNotFoundException ce)
		{
			throw new NoClassDefFoundError(ce.getMessage());
		}
	}

}
