package oracle.sysman.db.adm.inst;

import java.io.IOException;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.db.adm.DBMonitoringLinkFactory;
import oracle.sysman.db.rac.util.RacTargetUtil;
import oracle.sysman.db.rsc.DBObjectMsg;
import oracle.sysman.db.rsc.inst.DBMsg;
import oracle.sysman.db.rsc.inst.TopConsumersMsg;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.perf.bean.cnsmr.ConsumerDetails;
import oracle.sysman.emo.rac.perform.cnsmr.SQLTraceDisableDataSource;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * Base controller for consumer detail pages; subclasses supply the top consumers link through
 * addTopLink.
 */
public abstract class ConsumerDetailsController extends ConsumerController
{
	/** Category object */
	protected static final Category m_log = Category.getInstance("em.db.perf.cnsmr");


	/**
	 * @param pageInfo	object containing the request 
	 * @return			nothing
	 * Sets the request attributes using pageInfo
	 */
	protected void setRequestAttributes(PageInfo pageInfo)
	{
        // call parent version first
        super.setRequestAttributes(pageInfo);

		// The bean is fetched before the try block, so a failure in getBean is not caught or
		// logged here.
		HttpServletRequest request = pageInfo.getServletRequest();
		ConsumerDetails sourceBean = (ConsumerDetails)this.getBean(pageInfo);

		try
		{
     		// Each bundle is exposed under its own request attribute name, which the page reads by
     		// that name.
     		BundleDataObject errorlibRBDO =
					new BundleDataObject(NLSUtil.getBundle(DBMsg.class.getName(),
							request));
			request.setAttribute("DBMsgBundle",errorlibRBDO);
			BundleDataObject errorlibRBDO2 =
					new BundleDataObject(NLSUtil.getBundle(DBObjectMsg.class.getName(),
							request));
			request.setAttribute("DBObjectMsgBundle",errorlibRBDO2);

			BundleDataObject errorlibRBDO5 =
					new BundleDataObject(NLSUtil.getBundle(TopConsumersMsg.class.getName(),
							request));
			request.setAttribute("TopConsumersMsgBundle",errorlibRBDO5);

			// The current URI becomes the form destination, so posts return to this same
			// controller.
			request.setAttribute("consumerDetailsDest", request.getRequestURI());
			String refreshChoiceFromRequest = request.getParameter("refreshChoice");
			// A refreshChoice parameter wins over the bean and is stored back into it, so later
			// requests without the parameter keep the last choice.
			if (refreshChoiceFromRequest == null)
				request.setAttribute("refreshChoice", sourceBean.getRefreshChoice());
			else
			{

				request.setAttribute("refreshChoice", refreshChoiceFromRequest);
				sourceBean.setRefreshChoice(refreshChoiceFromRequest);
			}

			// pageNum is passed through only when present; it is never stored in the bean.
			String pageNumFromRequest = request.getParameter("pageNum");
			if (pageNumFromRequest != null)
				request.setAttribute("pageNum", pageNumFromRequest);

			// Set if RAC or not
			if (RacTargetUtil.isRac(pageInfo))
			{
				// isRac is a String while isNonRac is a Boolean; pages reading either attribute
				// depend on those types.
				request.setAttribute("isRac","true");
				request.setAttribute("isNonRac", Boolean.valueOf(false));
			}
			else
			{
				request.setAttribute("isRac", "false");
				request.setAttribute("isNonRac", Boolean.valueOf(true));
			}

		}
		catch (Exception e)
		{
			// Any failure above is only logged, so attributes set after the failing step are
			// absent from the request.
			if (m_log.isEnabledFor(Priority.ERROR))
				m_log.error("ConsumerStatisticsController.setRequestAttributes() failed.", e);
		}


		return;
	}


	/**
	 * OnEvent() handles reload and refresh choice events and passes
	 * any other event to the consumer event handler
	 *
	 * @param	event		string containing event name
	 * @param	pageInfo	object containing the request
	 * @return				string containing path to forward to
	 * @throws				IOException
	 * @throws				ServletException
	 */
	protected String onEvent(String event, PageInfo pageInfo)
		throws ServletException, IOException
	{
		// A null event throws NullPointerException here; events other than these two go to the
		// consumer event handler.
		if (event.equals("reload"))
			return onReload(pageInfo);

		else if (event.equals("changeRefreshChoice"))
			return onChangeRefreshChoice(pageInfo);

		else
			return super.handleConsumerEvent(event, pageInfo);
	}


	/**
	 * onReload() handles reload event
	 *
	 * @param	pageInfo	object containing the request
	 * @return				path to forward the request to
	*/
	protected String onReload(PageInfo pageInfo)
	{
		// Reload runs the same path as a first load.
		return this.onDoLoad(pageInfo);
	}


	/**
	 * getNavigatorPath() provides navigator path for the History, Bookmarks
	 *
	 * @param	pageInfo	object containing the request
	 * @return				the navigator links
	 */
	public Link[] getNavigatorPath(PageInfo pageInfo)
  	{
		Vector pathVec = new Vector();
		// Service target links come first, then the subclass top link, then this page as the last
		// crumb.
		DBMonitoringLinkFactory.addServiceTargetLinks(pageInfo, pathVec, 2);
		addTopLink(pageInfo, pathVec);
		Link lstLink = new Link();
		lstLink.setName("Consumer Details");
		// An empty destination leaves the current page crumb without a target.
		lstLink.setDestination("");
		String navigatorText = ((ConsumerDetails)this.getBean(pageInfo)).getHeader();

		lstLink.setText(navigatorText);
		pathVec.addElement(lstLink);


		Link[] linksArray = new Link[pathVec.size()];
		pathVec.copyInto(linksArray);

		return linksArray;
  	} // getNavigatorPath()


	/**
	 * Add the link for the Top Consumers page
	 *
	 * @param	pageInfo		object containing the request
	 * @param	pathVec			navigator path vector to add the link to
	 */
	protected abstract void addTopLink(PageInfo pageInfo, Vector pathVec);


	/**
	 * Return refresh selector value.
	 * @param pageInfo
	 * @return refresh selector value
	 */
	protected String getRefreshChoice(PageInfo pageInfo)
	{
		return ((ConsumerDetails)getBean(pageInfo)).getRefreshChoice();
	}


	/**
	 * Set refresh selector value.
	 * @param pageInfo
	 * @param refreshChoice
	 */
	protected void setRefreshChoice(PageInfo pageInfo, String refreshChoice)
	{
		((ConsumerDetails)getBean(pageInfo)).setRefreshChoice(refreshChoice);
	}


	protected String getPageHeader(PageInfo pageInfo)
	{
		return ((ConsumerDetails)getBean(pageInfo)).getHeader();
	}


	/**
	 * Returns null here; subclasses override this where a trace-disable data source exists.
	 */
	protected SQLTraceDisableDataSource getSQLTraceDisableDataSource(PageInfo pageInfo)
	{
		return null;
	}
}
