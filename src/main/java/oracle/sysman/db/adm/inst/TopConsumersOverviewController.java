package oracle.sysman.db.adm.inst;

import java.io.IOException;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.db.adm.BaseController;
import oracle.sysman.db.adm.DBMonitoringLinkFactory;
import oracle.sysman.db.adm.LinkingUtil;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.perf.bean.cnsmr.Overview;
import oracle.sysman.util.gui.TimeUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * TopConsumersOverviewController manages the Overview data.
 *
 */
public class TopConsumersOverviewController
		extends BaseController
{
	/**
	 * Uses the same log category as the top consumers controllers.
	 */
	protected final static Category	m_log = Category.getInstance("em.db.perf.cnsmr");

	static Class dbMsgClass;
	static Class topConsumersMsgClass;

	/**
	 * Given a response, this method provides the default page to use for this
	 * controller.
	 *
	 * @param	info	PageInfo for the current request.
	 * @return  The path for the default page.
	 */
	public String getDefaultPage(PageInfo info)
	{
		return ("/database/instance/consumer/overview");
	}

	/**
	 * Returns the class of the bean controlled by this controller.
	 *
	 * @return  Class the Class of the bean controlled by this controller.
	 */
	static Class overviewClass;
	/**
	 * Cached like the other controllers' bean classes; concurrent first calls only load the same
	 * Class twice.
	 */
	public Class getBeanClass(PageInfo info)
	{
		return  (overviewClass) == null ?
			overviewClass = loadClass("oracle.sysman.emo.perf.bean.cnsmr.Overview") :
			overviewClass;
	}

	/**
	 * Gets the default bean name to use for the bean.
	 *
	 * @param	info	The PageInfo for the current request.
	 * @return  The default bean name to use to store/retrieve the created bean.
	 */
	public String getDefaultBeanName(PageInfo info)
	{
		// Name under which the Overview bean is stored and looked up.
		return ("overviewBean");
	}

	/**
	 * Sets all the necessary request attributes required by the JSP.
	 *
	 * @param	info    The PageInfo object corresponding to this request.
	 */
	protected void setRequestAttributes(PageInfo info)
	{
		// Help topic is set before the try block, so it survives failures below.
		super.setRequestAttributes(info);

		HttpServletRequest request = info.getServletRequest();

		//set page help topic
		Help.setHelpTopic(request, "oemdba_consens_top_consumers_overview_page");

		try
		{
			//DB msg bundle
			ResourceBundle rb = NLSUtil.getBundle(((dbMsgClass== null) ?
					dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg") :
					dbMsgClass).getName(), request);
			BundleDataObject bdo = new BundleDataObject(rb);
			request.setAttribute("DBMsgBundle", bdo);

			// TopConsumers msg bundle
			rb = NLSUtil.getBundle(((topConsumersMsgClass== null) ?
					topConsumersMsgClass = loadClass("oracle.sysman.db.rsc.inst.TopConsumersMsg") :
					topConsumersMsgClass).getName(), request);
			bdo = new BundleDataObject(rb);
			request.setAttribute("TopConsumersMsgBundle", bdo);

			// setupMonitoringLinks runs here before the refresh handling, unlike in
			// TopConsumersController, where it runs last.
			Overview model = getOverviewBean(info);

			setupMonitoringLinks(info, model, null);

			//refresh choice
			String refreshChoice = request.getParameter("refreshChoice");
			// With no request parameter the bean's choice is shown; an explicit parameter is
			// stored back into the bean.
			if (refreshChoice == null)
			{
				request.setAttribute("refreshChoice", model.getRefreshChoice());
			}
			else
			{
				request.setAttribute("refreshChoice", refreshChoice);
				model.setRefreshChoice(refreshChoice);
			}

			String rootContext = request.getContextPath();
			String targetName = request.getParameter("target");
			String type = request.getParameter("type");

			//create links
			String link = LinkingUtil.getTopConsumersOverviewURL(rootContext,
				"doLoad", targetName, type,
				refreshChoice);

			request.setAttribute("overviewDest", link);

			//create links
			link = LinkingUtil.getTopServicesURL(rootContext,
				"doLoad", targetName, type,
				refreshChoice);

			request.setAttribute("topServicesDest", link);

			//create links
			link = LinkingUtil.getTopSMURL(rootContext,
				"doLoad", targetName, type,
				refreshChoice);

			request.setAttribute("topSMDest", link);

			//create links
			link = LinkingUtil.getTopSMAURL(rootContext,
				"doLoad", targetName, type,
				refreshChoice);

			request.setAttribute("topSMADest", link);


			//create links
			link = LinkingUtil.getTopClientsURL(rootContext,
				"doLoad", targetName, type,
				refreshChoice);

			request.setAttribute("topClientsDest", link);


			//create links
			link = LinkingUtil.getTopSessionsURL(rootContext,
				"doLoad", targetName, type,
				refreshChoice);

			request.setAttribute("topSessionsDest", link);


			//set the refresh url
			link = LinkingUtil.getTopConsumersOverviewURL(rootContext,
				"reload", targetName, type,
				refreshChoice);
			request.setAttribute("refreshDest", link);

			//set the date collected
			if (model != null)
				TimeUtil.setCollectedFromTarget(request, model.getDateCollected(), link);
		}
		catch(Exception e)
		{
			if (m_log.isEnabledFor(Priority.ERROR))
				m_log.error("TopConsumersOverviewControlloer.setRequestAttributes() failed.", e);
		}
	}


	/**
	 * Gets the model.
	 *
	 * @param	info	The PageInfo corresponding to this request.
	 * @return  The Overview.
	 */
	protected Object getBean(PageInfo info)
	{
		// Delegates to getOverviewBean, which casts the base bean.
		return  getOverviewBean(info);
	}

	/**
	 * Gets the top consumers overview model.
	 *
	 * @param	info	The PageInfo corresponding to this request.
	 * @return  The Overview.
	 */
	protected Overview getOverviewBean(PageInfo info)
	{
		// Must call super.getBean, because this.getBean would recurse.
		return (Overview)super.getBean(info);
	}

	/**
	 * Responds to an event from a JSP page. Handles 'reload' and
	 * 'changeRefreshChoice'; returns null for any other event.
	 *
	 * @param	event	The name of the event to handle.
	 * @param	info	The PageInfo object corresponding to this request.
	 *
	 * @return  The path to follow.
	 */
	protected String onEvent(String event, PageInfo info)
			throws ServletException, IOException
	{
		// Unknown events return null and are left to the framework. A null event throws.
		if (event.equals("reload"))
			return onReload(info);
		else if (event.equals("changeRefreshChoice"))
			return onChangeRefreshChoice(info);
		else
			return null;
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
			// Errors are swallowed so the page still renders the last data.
			getOverviewBean(info).refresh();
		}
		catch(Exception e)
		{
			// refresh failures are ignored
		}
		return getDefaultPage(info);
	}

	public Link[] getNavigatorPath(PageInfo info)
	{
		HttpServletRequest request = info.getServletRequest();
		Vector vCollectionBeans = new Vector();
		// Path is the service target links followed by the Overview link only, with no header
		// entry.
		DBMonitoringLinkFactory.addServiceTargetLinks(info, vCollectionBeans,
			2);
		DBMonitoringLinkFactory.addTopConsumersOverviewLink(info, vCollectionBeans);
		Link[] navPath = new Link[vCollectionBeans.size()];
		vCollectionBeans.copyInto(navPath);
		return navPath;
	}

	/**
	 * Responds to the 'changeRefreshChoice' commandButton.
	 *
	 * @param	info	The PageInfo corresponding to this request.
	 * @return  		The path of the page to show.
	 */
	protected String onChangeRefreshChoice(PageInfo info)
	{
		HttpServletRequest request = info.getServletRequest();

		// refresh choice
		String refreshChoice = request.getParameter("refreshChoice");
		// With no request parameter the bean's choice is kept; otherwise the new choice is saved
		// to the bean before the reload so the reload uses it.
		if (refreshChoice == null)
		{
			refreshChoice = getOverviewBean(info).getRefreshChoice();
			request.setAttribute("refreshChoice", refreshChoice);
		}
		else
		{
			request.setAttribute("refreshChoice", refreshChoice);
			getOverviewBean(info).setRefreshChoice(refreshChoice);
		}

		// show data with refresh choice
		String page = onReload(info);

		return page;
	}

	/**
	 * Gets the title for this page.
	 *
	 * @param	info	The PageInfo object corresponding to this request.
	 */
	protected String getPageHeader(PageInfo info)
	{
		return getOverviewBean(info).getHeader();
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
