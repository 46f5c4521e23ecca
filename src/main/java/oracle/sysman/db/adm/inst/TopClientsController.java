package oracle.sysman.db.adm.inst;

import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.db.adm.DBMonitoringLinkFactory;
import oracle.sysman.db.adm.LinkingUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emo.perf.bean.cnsmr.TopClients;

/**
 * TopClientsController manages the TopClients data.
 *
 */
public class TopClientsController
		extends TopConsumersController
{
	/**
	 * Given a response, this method provides the default page to use for this
	 * controller.
	 *
	 * @param	info	PageInfo for the current request.
	 * @return	The path for the default page.
	 */
	public String getDefaultPage(PageInfo info)
	{
		// Path of the JSP shown after load, reload and sort; TopConsumersController.onReload and
		// handleSort fall back to it.
		return ("/database/instance/consumer/topClients");
	}

	/**
	 * Returns the class of the bean controlled by this controller.
	 *
	 * @return	Class the Class of the bean controlled by this controller.
	 */
	static Class topClientsClass;
	/**
	 * Lazily caches the Class in a static field. Two threads racing may both load it, but both
	 * store the same Class, so the race is harmless.
	 */
	public Class getBeanClass(PageInfo info)
	{
		// The assignment inside the conditional fills the cache on the first call and returns the
		// cached value afterwards.
		return  (topClientsClass) == null ?
			topClientsClass = loadClass("oracle.sysman.emo.perf.bean.cnsmr.TopClients") :
			topClientsClass;
	}

	/**
	 * Gets the default bean name to use for the bean.
	 *
	 * @param	info	The PageInfo for the current request.
	 * @return  The default bean name to use to store/retrieve the created bean.
	 */
	public String getDefaultBeanName(PageInfo info)
	{
		// Name under which the bean is stored and looked up, so it must stay distinct from the
		// names used by the other top consumer controllers.
		return ("topClientsBean");
	}

	/**
	 * Sets all the necessary request attributes required by the JSP.
	 *
	 * @param	info    The PageInfo object corresponding to this request.
	 */
	protected void setRequestAttributes(PageInfo info)
	{
		// Runs the shared setup first, so the bundles, links and refresh attributes exist before
		// the help topic is added.
		super.setRequestAttributes(info);

		HttpServletRequest request = info.getServletRequest();

		//to set page help topic
		String event = request.getParameter("event");
		// During the enableSQLTrace event no help topic is set here, leaving any topic already set
		// for the trace page in place. A null event means a plain page load and gets the Top
		// Clients topic.
		if (event == null || !event.equals("enableSQLTrace"))
			Help.setHelpTopic(request, "oemdba_consens_top_consumers_top_clients_page");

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
	protected String getRefreshDest(String request, String targetName,
		String targetType, String refreshChoice)
	{
		// Refresh uses the "reload" event so that TopConsumersController.onEvent routes it to
		// onReload and the data is re-queried.
		return LinkingUtil.getTopClientsURL(request, "reload",
			targetName, targetType, refreshChoice);
	}

	/**
	 * Gets the model.
	 *
	 * @param	info	The PageInfo corresponding to this request.
	 * @return  The TopClients.
	 */
	protected Object getBean(PageInfo info)
	{
		// Narrows the type through getTopClientsBean. A bean of another class stored under this
		// name fails here with ClassCastException.
		return getTopClientsBean(info);
	}

	/**
	 * Gets the top clients bean.
	 *
	 * @param	info	The PageInfo corresponding to this request.
	 * @return  The TopClients.
	 */
	protected TopClients getTopClientsBean(PageInfo info)
	{
		// Calls super.getBean directly. Calling this.getBean would come back to the override above
		// and recurse without end.
		return (TopClients)super.getBean(info);
	}

	/**
	 * Adds 'Top Clients' link into navigation path.
	 *
	 * @param	info	The PageInfo corresponding to this request.
	 * @param  	linkArray  	The array of links.
	 */
	protected void addTopLink(PageInfo info, Vector linkArray)
	{
		// Supplies the subclass-specific entry that getNavigatorPath appends after the service
		// target links.
		DBMonitoringLinkFactory.addTopClientsLink(info, linkArray);
	}


	/**
	 * Gets the URL to the SQL trace page of the current top clients target.
	 *
	 * @param	info	The PageInfo corresponding to this request.
	 * @return  The URL to the top clients target SQL trace page.
	 */
	protected String getSQLTraceAdminURL(PageInfo info)
	{
		HttpServletRequest request = info.getServletRequest();
		// TOP_CLIENTS_SOURCE tells the trace page which top consumers page it was opened from. A
		// missing target, type or refreshChoice parameter is passed on as null.
		return LinkingUtil.getSQLTraceAdminClientURL(request.getContextPath(),
			"doLoad",
			request.getParameter("target"),
			request.getParameter("type"),
			request.getParameter("refreshChoice"),
			TOP_CLIENTS_SOURCE);
	}


	/**
	 * Gets the URL to the statistics aggregation page of the current top clients target.
	 *
	 * @param	info	The PageInfo corresponding to this request.
	 * @return  URL to the top clients target statistics aggregation page.
	 */
	protected String getStatAggrAdminURL(PageInfo info)
	{
		HttpServletRequest request = info.getServletRequest();
		// Same parameters as the SQL trace URL, so both admin pages get the same target and
		// source.
		return LinkingUtil.getAggregationAdminClientURL(request.getContextPath(),
			"doLoad",
			request.getParameter("target"),
			request.getParameter("type"),
			request.getParameter("refreshChoice"),
			TOP_CLIENTS_SOURCE);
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
			// Used only with fixed class names, so a failure here means a deployment or classpath
			// problem rather than bad input.
			return Class.forName(className);
		}
		catch (ClassNotFoundException ce)
		{
			// Rethrown as an Error so that callers need no checked exception handling. Only the
			// message is kept, not the cause.
			throw new NoClassDefFoundError(ce.getMessage());
		}
	}
}
