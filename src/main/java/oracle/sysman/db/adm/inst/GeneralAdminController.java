package oracle.sysman.db.adm.inst;

import java.io.IOException;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.db.adm.BaseController;
import oracle.sysman.db.adm.DBMonitoringLinkFactory;
import oracle.sysman.db.adm.LinkingUtil;
import oracle.sysman.db.rsc.DBObjectMsg;
import oracle.sysman.db.rsc.inst.DBMsg;
import oracle.sysman.db.rsc.inst.TopConsumersMsg;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.perf.bean.cnsmr.GeneralAdmin;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * Base controller for pages that edit a table of rows and then return to the page they came from,
 * named by the bean source.
 */
public abstract class GeneralAdminController extends BaseController
{
	/** Category object */
	protected static final Category m_log = Category.getInstance("em.db.perf.cnsmr");


	/**
	 * @param pageInfo	object containing the request
	 */
	protected void setRequestAttributes(PageInfo pageInfo)
	{
        // call parent version first
        super.setRequestAttributes(pageInfo);

		HttpServletRequest request = pageInfo.getServletRequest();

		// The bean is cast outside the try block, so a wrong bean type fails before any attribute
		// is set.
		GeneralAdmin sourceBean = (GeneralAdmin)this.getBean(pageInfo);

		try
		{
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

			// Setup the bean
			request.setAttribute("dataSourceBean", sourceBean);

			String refreshChoiceFromRequest = request.getParameter("refreshChoice");
			// With no refreshChoice parameter the bean is reset to "-1" on every request,
			// discarding an earlier choice.
			if (refreshChoiceFromRequest == null)
				sourceBean.setRefreshChoice("-1");
			else
			{
				sourceBean.setRefreshChoice(refreshChoiceFromRequest);
			}
		}
		catch (Exception e)
		{
			if (m_log.isEnabledFor(Priority.ERROR))
				m_log.error("GeneralEnableController.setRequestAttributes() failed.", e);
		}
	}


	/**
	 * Divert control to appropriate routines based on the event passed in.
	 * @param event      the event
	 * @param pageInfo   the page information
	 * @return           the path of the JSP to render next
	 */
	protected String onEvent(String event, PageInfo pageInfo)
		throws ServletException, IOException
	{
		// Unknown events just render the default page again.
		if (event.equals("onDoLoad"))
			return onDoLoad(pageInfo);
		else if (event.equals("add"))
			return onAdd(pageInfo);
		else if (event.equals("remove"))
			return onRemove(pageInfo);
		else if (event.equals("ok"))
			return onOK(pageInfo);
		else if (event.equals("cancel"))
			return onCancel(pageInfo);
		else
			return getDefaultPage(pageInfo);
	}


	/**
	 * The onDoLoad() handles doLoad event
	 * @param pageInfo
	 * @return the default page
	 */
	protected String onDoLoad(PageInfo pageInfo)
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		GeneralAdmin sourceBean = (GeneralAdmin)getBean(pageInfo);
		String sourceFromRequest = request.getParameter("source");

		// source is kept in the bean across requests and drives getBackURL; it is only replaced
		// when the parameter is present.
		if (sourceFromRequest != null)
			sourceBean.setSource(sourceFromRequest);

		return super.onDoLoad(pageInfo);
	}


	/**
	 * onAdd() handles Add button
	 * Updates all rows from request parameters.
	 * Adds a row to allow entering additional info
	 * @param pageInfo		request object
	 * @return				reloaded page
	 */
	protected String onAdd(PageInfo pageInfo)
	{
		// Update all rows from request parameters
      	onSubmitForm(pageInfo);
      	// Rows are updated from the form first, so values typed before pressing Add are kept.
      	GeneralAdmin sourceBean = (GeneralAdmin)getBean(pageInfo);

		// Add a row
		sourceBean.addRows(1);

		return getDefaultPage(pageInfo);
	}


	/**
	 * onRemove() handles Remove button
	 * Updates all rows from request parameters.
	 * Removes the row from the table
	 * @param pageInfo		request object
	 * @return				reloaded page
	 */
	protected String onRemove(PageInfo pageInfo)
	{
		// Update all rows from request parameters
		onSubmitForm(pageInfo);

		// Remove selected row
		HttpServletRequest oRequest = pageInfo.getServletRequest();
      	// The selected index is relative to the visible page, so the first visible row offset is
      	// added; a non-numeric value throws NumberFormatException. Example: offset 10 and selected
      	// 2 remove row 12.
      	String strIndex = oRequest.getParameter("twoDUIDataSource:selected");
	  	if (strIndex != null)
		{
			GeneralAdmin sourceBean = (GeneralAdmin)getBean(pageInfo);
			sourceBean.removeRowAt(sourceBean.getIndexOfFirstVisibleRow() + Integer.parseInt(strIndex));
		}

		return getDefaultPage(pageInfo);
  	}


	/**
	 * onOK() handles OK button
	 * Updates all rows from request parameters.
	 * Executes
	 * @param pageInfo		request object
	 * @return				reloaded page on errors, otherwise null
	 */
	protected String onOK(PageInfo pageInfo)
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		GeneralAdmin oGeneralEnableService = (GeneralAdmin)getBean(pageInfo);

		// Update all rows from request parameters
      	Hashtable errors = onSubmitForm(pageInfo);

		// If no input errors found, apply/enable specifed objects
		boolean bSQLError = false;
		// validate runs only when the form had no input errors, and execute only when validation
		// added none, so nothing runs against partly invalid input.
		try
		{
			if (errors.isEmpty())
			{
				oGeneralEnableService.validate(errors);
			}

			if (errors.isEmpty())
			{
				oGeneralEnableService.execute();
			}
		}
		catch(Exception e)
		{
			// Any exception from validate or execute is reported as a SQL error with the exception
			// message after the failure text.
			bSQLError = true;
			// Add error string to errors hashtable
			errors.put("mainText", getFailureMessage(request) + e.getMessage());
		}

		// With errors the same page is shown again with an error title; otherwise the request is
		// redirected and null is returned.
		if (!errors.isEmpty())
		{
			ResourceBundle rs = NLSUtil.getBundle(DBObjectMsg.class.getName(), request);
			if (bSQLError)
				errors.put("titleText", rs.getString("SQL_ERROR"));
			else
				errors.put("titleText", rs.getString("VALIDATION_ERROR"));
			request.setAttribute("errors", errors);
			return getDefaultPage(pageInfo);
		}

		// Redirect back to the source page.
		String sSrc = getBackURL(pageInfo);
		// The redirect goes to getBackURL, which is null for an unknown source.
		this.setPageForward(pageInfo, new PageForward(sSrc, true));

		return null;
    }


	/**
	 * Get the enable failure message
	 * @param request
	 * @return enable failure message
	 */
	protected String getFailureMessage(HttpServletRequest request)
	{
		ResourceBundle rs = NLSUtil.getBundle(TopConsumersMsg.class.getName(), request);
		return rs.getString("FAILED_TO_ENABLE_STAT_AGGR");
	}


	/**
	 * onCancel() handles Cancel button
	 * Redirects back to the source page.
	 * @param pageInfo		request object
	 * @return				null
	 */
	protected String onCancel(PageInfo pageInfo)
    {
		// Redirect back to the source page.
		String sSrc = getBackURL(pageInfo);
		this.setPageForward(pageInfo, new PageForward(sSrc, true));

        return null;
    }


	protected String getBackURL(PageInfo pageInfo)
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		GeneralAdmin sourceBean = (GeneralAdmin)getBean(pageInfo);
		String contextRoot = request.getContextPath();
		String targetName = sourceBean.getTargetName();
		String targetType = sourceBean.getTargetType();
		String refreshChoice = sourceBean.getRefreshChoice();

		// getSource must not be null here or equals throws; unmatched sources return null.
		if (sourceBean.getSource().equals("topServices"))
			return LinkingUtil.getTopServicesURL(contextRoot, "doLoad", targetName, targetType, refreshChoice);
		else if (sourceBean.getSource().equals("topSM"))
			return LinkingUtil.getTopSMURL(contextRoot, "doLoad", targetName, targetType, refreshChoice);
		else if (sourceBean.getSource().equals("topSMA"))
			return LinkingUtil.getTopSMAURL(contextRoot, "doLoad", targetName, targetType, refreshChoice);
		else if (sourceBean.getSource().equals("topClients"))
			return LinkingUtil.getTopClientsURL(contextRoot, "doLoad", targetName, targetType, refreshChoice);
		else if (sourceBean.getSource().equals("serviceDetails"))
		{
			// service and module are read from the current request rather than the bean, so the
			// form must carry them.
			String service = request.getParameter("service");
			// Detail pages are reopened with the reload event and page "1", and keep the refresh
			// choice.
			return LinkingUtil.getServiceDetailsURL(contextRoot, "reload", targetName, targetType, service, "1", refreshChoice);
		}
		else if (sourceBean.getSource().equals("moduleDetails"))
		{
			String service = request.getParameter("service");
			String sModule = request.getParameter("module");
			return LinkingUtil.getSMDetailsURL(contextRoot, "reload", targetName, targetType, service, sModule, "1", refreshChoice);
		}

		return null;
	}


	/**
	 * getNavigatorPath() provides navigator path for the History, Bookmarks
	 *
	 * @param	pageInfo	object containing the request
	 * @return				the navigator links
	 */
	public Link[] getNavigatorPath(PageInfo pageInfo)
  	{
		HttpServletRequest request = pageInfo.getServletRequest();
		Vector pathVec = new Vector();
		DBMonitoringLinkFactory.addServiceTargetLinks(pageInfo, pathVec, 2);
		addTopLink(pageInfo, pathVec);
		Link lstLink = null;
  		lstLink = new Link();
  		// The last crumb has no destination and uses the bean title as text.
  		lstLink.setName("enable");
  		lstLink.setDestination("");
		lstLink.setText(getPageHeader(pageInfo));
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


	protected String getPageHeader(PageInfo pageInfo)
	{
		return ((GeneralAdmin)getBean(pageInfo)).getTitle();
	}

}
