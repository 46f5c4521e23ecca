package oracle.sysman.db.adm.inst;

import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.db.adm.DBMonitoringLinkFactory;
import oracle.sysman.db.adm.LinkingUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emo.perf.bean.cnsmr.TopSMA;

/**
 * TopSMAController manages the TopSMA data.
 *
 */
public class TopSMAController extends TopConsumersController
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
		// Path of the JSP used after load, reload and sort.
		return ("/database/instance/consumer/topSMA");
	}

	/**
	 * Returns the class of the bean controlled by this controller.
	 *
	 * @return	Class the Class of the bean controlled by this controller.
	 */
	static Class topSMAClass;
	/**
	 * Static lazy cache; a racing first load only repeats the same Class.
	 */
	public Class getBeanClass(PageInfo info)
	{
		return  (topSMAClass) == null ?
			topSMAClass = loadClass("oracle.sysman.emo.perf.bean.cnsmr.TopSMA") :
			topSMAClass;
	}

	/**
	 * Gets the default bean name to use for the bean.
	 *
	 * @param	info	The PageInfo for the current request.
	 * @return  The default bean name to use to store/retrieve the created bean.
	 */
	public String getDefaultBeanName(PageInfo info)
	{
		// Must stay distinct from the other controllers' bean names.
		return ("topSMABean");
	}

	/**
	 * Sets all the necessary request attributes required by the JSP.
	 *
	 * @param	info    The PageInfo object corresponding to this request.
	 */
	protected void setRequestAttributes(PageInfo info)
	{
		// Shared setup runs first, and the help topic follows it.
		super.setRequestAttributes( info );

		HttpServletRequest request = info.getServletRequest();

		//to set page help topic
		String event = request.getParameter("event");
		// The enableSQLTrace event keeps any trace page help topic already set.
		if (event == null || !event.equals("enableSQLTrace"))
			Help.setHelpTopic(request, "oemdba_consens_top_consumers_top_actions_page");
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
	protected String getRefreshDest( String request, String targetName,
		String targetType, String refreshChoice )
	{
		// The "reload" event routes through onEvent to onReload.
		return LinkingUtil.getTopSMAURL( request, "reload",
			targetName, targetType, refreshChoice );
	}


	/**
	 * Gets the model.
	 *
	 * @param	info	The PageInfo corresponding to this request.
	 * @return  The TopSMA.
	 */
	protected  Object getBean( PageInfo info )
	{
		// A stored bean of the wrong type fails with ClassCastException here.
		return  getTopSMABean( info );
	}

	/**
	 * Gets the top SMA bean.
	 *
	 * @param	info	The PageInfo corresponding to this request.
	 * @return  The TopSMA.
	 */
	protected TopSMA getTopSMABean( PageInfo info )
	{
		// Must call super.getBean to avoid recursing into the override above.
		return (TopSMA)super.getBean( info );
	}

	/**
	 * Adds 'Top SMA' link into navigation path.
	 *
	 * @param	info	The PageInfo corresponding to this request.
	 * @param  linkArray   The array of links.
	 */
	protected void addTopLink(PageInfo info, Vector linkArray)
	{
		// Supplies the entry that getNavigatorPath appends after the service links.
		DBMonitoringLinkFactory.addTopSMALink(info, linkArray);
	}

	/**
	 * Gets the URL to the SQL trace page of the current top SMA target.
	 *
	 * @param	info	The PageInfo corresponding to this request.
	 * @return  The URL to the top SMA target SQL trace page.
	 */
	protected String getSQLTraceAdminURL( PageInfo info )
	{
		HttpServletRequest request = info.getServletRequest();
		// TOP_SMA_SOURCE tells the trace page its origin. Missing parameters are passed on as
		// null.
		return LinkingUtil.getSQLTraceAdminSMAURL(
			request.getContextPath(),
			"doLoad",
			request.getParameter( "target" ),
			request.getParameter( "type" ),
			request.getParameter( "refreshChoice" ),
			TOP_SMA_SOURCE );
	}


	/**
	 * Gets the URL to the statistics aggregation page of the current top SMA target.
	 *
	 * @param	info	The PageInfo corresponding to this request.
	 * @return  URL to the top SMA target statistics aggregation page.
	 */
	protected String getStatAggrAdminURL( PageInfo info )
	{
		HttpServletRequest request = info.getServletRequest();
		// Same parameters and source as the SQL trace URL.
		return LinkingUtil.getAggregationAdminSMAURL(
			request.getContextPath(),
			"doLoad",
			request.getParameter( "target" ),
			request.getParameter( "type" ),
			request.getParameter( "refreshChoice" ),
			TOP_SMA_SOURCE );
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
			// Only the message is kept; the ClassNotFoundException cause is dropped.
			throw new NoClassDefFoundError(ce.getMessage());
		}
	}
}
