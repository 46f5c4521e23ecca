package oracle.sysman.db.net.listener;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.ResourceBundle;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import oracle.sysman.db.net.NetController;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.net.common.IOHandlerFactory;
import oracle.sysman.emo.net.common.TargetInfo;
import oracle.sysman.emo.net.common.WebConfigContext;
import oracle.sysman.emo.net.common.WebIOHandler;
import oracle.sysman.emo.net.common.addr.ProtocolAddress;
import oracle.sysman.emo.net.config.listener.AddressesUI;
import oracle.sysman.emo.net.config.listener.DBServices;
import oracle.sysman.emo.net.config.listener.DBServicesUI;
import oracle.sysman.emo.net.config.listener.ListenerLogin;
import oracle.sysman.emo.net.config.listener.Listeners;
import oracle.sysman.emo.net.config.listener.ListenersTableUI;
import oracle.sysman.emo.net.config.listener.StaticService;
import oracle.sysman.emo.net.manager.ListenerActionObject;
import oracle.sysman.emo.net.manager.ListenerManager;

import org.apache.log4j.Category;

public class ListenerController extends NetController
{
	private static final Category s_log = Category.getInstance("eml.net");

	protected static String ACTION_CONFIRM_PAGE = "/net/listener/actionConfirm";

	protected static String ACTION_PROGRESS_PAGE = "/net/listener/actionProgress";

	protected static String LISTENER_LOGIN_PAGE = "/net/listener/lsnrLogin";


	static Class class$oracle$sysman$db$rsc$net$NetMsg;
	static Class class$oracle$sysman$db$rsc$net$lsnr$ListenerMsg;

	/*
	 * Protocol Address specific validation
	 *
	 * @param PageInfo info
	 *
	 * @param ProtocolAddress
	 */
	protected String validateProtocolAddress(PageInfo info , ProtocolAddress protAdd)
	{
		String pageName = null;
		// A null address is not validated and yields null, the same as a valid address.
		if ( protAdd != null )
		{
			HttpServletRequest req = info.getServletRequest();
			HttpSession session    = req.getSession();
			Hashtable errors       = new Hashtable();
			protAdd.validate( errors );

			// Address-level errors and the generic address checks are collected into the same
			// table, so one error page reports both.
			isValidAddress( info, errors );
			
			if ( ! errors.isEmpty() )
			{
				pageName = handleValidationError( info, errors );
				// When the error handler gives no page, the cancel destination is popped so it
				// doesn't accumulate on the stack.
				if ( pageName == null )
				{
					popCancelURL( info );
				}

				// remove flag so cache is not reset
				session.removeAttribute( "RESET_CACHE" );

				// restore mode after error
				req.setAttribute("mode",session.getAttribute("mode"));
			}
		}

		return pageName;
	}

	protected String onCancel(PageInfo info)
	{
		HttpServletRequest servletRequest = info.getServletRequest();
		// The cancel URL is taken from the session and removed right away, so a second cancel
		// falls back to the parent behavior.
		String cancelURL = (String)servletRequest.getSession().getAttribute("viewDetailCancelURL");
		// the cancel url is used only once, so remove it from session
		servletRequest.getSession().removeAttribute("viewDetailCancelURL");
		
		if(cancelURL == null)
		{
			return super.onCancel(info);
		}
		// The pushed cancel destination is popped before forwarding so the stack matches the page
		// being left.
		popCancelURL(info);
		PageForward forward = new PageForward(cancelURL, true);
		setPageForward(info ,  forward );
		if( s_log.isDebugEnabled())
			s_log.debug("ListenerController.onCancel page forward to cancel url=" + cancelURL);
		return null;
	}


	/**
	 * Calls executeActionComplete and forwards to next page.
	 * Sets error page and error page message if the executeActionComplete throws any exception.
	 * @param info - pageInfo object
	 */
	protected String handleCompleteAction(PageInfo info)
	{
		HttpServletRequest servletRequest = info.getServletRequest();
		try
		{
			ListenerActionObject listenerActionObject = getListenerActionObject(info);

			/* get the forms data*/
			onSubmitForm(info);

			 if( s_log.isDebugEnabled())
				 s_log.debug("handleCompleteAction calling executeActionComplete" );

			/* complete the action*/
			 executeActionComplete(info, listenerActionObject);

			 if( s_log.isDebugEnabled())
				 s_log.debug("executeActionComplete done" );

			 if( s_log.isDebugEnabled())
				 s_log.debug("Forwarding to :" + listenerActionObject.getOkUrl());

			 // a view action goes back to the detail view of the cancel url
			if(listenerActionObject.getActionType() == 10)
				setPageForward(info ,  new PageForward
						(listenerActionObject.getCancelUrl() + "?event=" + "viewDetail" ,  true ));
			else
			{
				// The ok URL is expected to already contain a query string, since parameters are
				// appended with "&" rather than "?".
				setPageForward(info ,  new PageForward
										(listenerActionObject.getOkUrl() + "&" +
										 "actionMsg" +  "=" + "true" + "&" +
										 "netOName" + "=" + listenerActionObject.getListenerName() ,  true ));
				info.getServletRequest().getSession().removeAttribute("listenerActionObject");
			}

		}
		catch(Exception e)
		{
			if( s_log.isDebugEnabled())
				s_log.debug("Exception in handleCompleteAction", e);
			// Any failure while completing the action is shown as an error message, and null is
			// returned so no other page name is chosen here.
			ResourceBundle netMsgBundle = ResourceBundle.getBundle(( class$oracle$sysman$db$rsc$net$NetMsg != null ? class$oracle$sysman$db$rsc$net$NetMsg : (class$oracle$sysman$db$rsc$net$NetMsg = class$("oracle.sysman.db.rsc.net.NetMsg"))).getName(),NLSUtil.getClientLocale(servletRequest) );
			setErrorMessage(info.getServletRequest(), netMsgBundle.getString("ERROR_TITLE"), e.getMessage() );
		}
		return null;
	}

	protected String handleWait(PageInfo info) throws ServletException, IOException
	{
		// removing cancel dest. from session
		popCancelURL(info);

		/* get the forms data*/
		onSubmitForm(info);

		return getProgressPage(info);
	}


    protected String getPageForListenerAuth(
		ListenerLogin listenerLogin,
		PageInfo info,
		String cancelUrl
		)
	{
		HttpServletRequest servletRequest = info.getServletRequest();
		
    	HttpSession session = servletRequest.getSession(true);

    	Hashtable formErrors = verifyLsnrPassword(info, listenerLogin);
    	// Both null and an empty error table mean the credentials are accepted and no redirect is
    	// needed.
    	if (formErrors == null || formErrors.isEmpty()) {
    		//Yes: login creds OK
    		return null;
    	} else {
    		if( s_log.isDebugEnabled())
                s_log.debug("listener credentials failed--> redirecting to login page");
    		
    		// The bean, cancel target and the current URL are stored so the login page can show
    		// itself and then return to the page that asked for it.
    		listenerLogin.setLocale(NLSUtil.getClientLocale(servletRequest));
    		session.setAttribute("netLsnrLoginBean", listenerLogin);
    		addCancelDestination(info, cancelUrl);
			session.setAttribute(LSNR_LOGIN_REFERER_ATTR, getCurrentUrl(info));
    		return LISTENER_LOGIN_PAGE;    		
    	}
	}

	protected Hashtable verifyLsnrPassword(PageInfo info)
	{
    	ListenerLogin lsnloginbean = (ListenerLogin)info.getServletRequest().getSession(true).getAttribute("netLsnrLoginBean");
    	return verifyLsnrPassword(info, lsnloginbean);
	}
	
    protected Hashtable verifyLsnrPassword(PageInfo info, ListenerLogin lsnrLoginBean)
	{
    	Hashtable formErrs = null;
    	
		// Without a login bean there is nothing to verify, and null is returned, which callers
		// treat as success.
		if (lsnrLoginBean == null)
		{
	    	return formErrs;
		}
    	HttpSession session = info.getServletRequest().getSession(true);        
                
    	Listeners listeners = (Listeners)session.getAttribute("listeners");
    	
		// With no listeners bean in the session no login is tried and null is returned, also
		// treated as success.
		if(listeners != null)
		{
			WebConfigContext context = (WebConfigContext)session.getAttribute(CONTEXT_ATTR);
			WebIOHandler webHandler = IOHandlerFactory.getWebIOHandler
			 (context.getHost(), info.getServletContext(), info.getServletRequest());
	    	
        	formErrs = lsnrLoginBean.login(context, webHandler, listeners);	    	
		}
    	
        return formErrs;        
	}
    
    protected Object getListenerLoginBean(PageInfo pageInfo)
    {
    	return pageInfo.getServletRequest().getSession(true).getAttribute("netLsnrLoginBean");
    }
    
    protected ListenerLogin getListenerLoginBean(String listenerName, PageInfo pageInfo)
    {
    	HttpSession session = pageInfo.getServletRequest().getSession(true);
    	// One login bean is kept per listener name, so a password entered for one listener is
    	// reused for later actions on it within the session.
    	String ssnAttr = "netLsnrNameLoginBean_"+listenerName;
    	ListenerLogin lgnBean = (ListenerLogin)session.getAttribute(ssnAttr);
		if (lgnBean == null)
		{
			lgnBean = new ListenerLogin(listenerName);
			session.setAttribute(ssnAttr, lgnBean);
		}
		return lgnBean;
    }
    
    
	protected String onAction(PageInfo info, String cancelUrl, String okUrl,
			int actionType, String originPage, String listenerName)
	{
		if( s_log.isDebugEnabled())
			s_log.debug("OnAction :IN");

                // The context is read from the session with no null check, so this method assumes
                // the configuration context was stored before any listener action is dispatched.
                WebConfigContext m_context_web = (WebConfigContext)info.getServletRequest().getSession().getAttribute(CONTEXT_ATTR);
                TargetInfo curTInfo=null;
                try
		{
                    curTInfo = m_context_web.getHost().getListenerTargetInfo(info.getServletContext(),info.getServletRequest(),listenerName, m_context_web.getTNSAdmin());
                }catch(Exception ee)
                {
                    // A failure to look up the target info aborts the action with the error page,
                    // before any login bean or action object is created.
                    ResourceBundle netMsgBundle = NLSUtil.getBundle(( class$oracle$sysman$db$rsc$net$lsnr$ListenerMsg != null ? class$oracle$sysman$db$rsc$net$lsnr$ListenerMsg : (class$oracle$sysman$db$rsc$net$lsnr$ListenerMsg = class$("oracle.sysman.db.rsc.net.lsnr.ListenerMsg"))).getName(), info.getServletRequest());
                    setErrorMessage( info.getServletRequest(), netMsgBundle.getString("ERROR_TITLE"), ee.getMessage());
                    return ERROR_PAGE;
                }
                // A null target info is not an error; the listener-target session flags are then
                // left as they were, possibly from an earlier listener.
                if(curTInfo != null)
                {
                    info.getServletRequest().getSession().setAttribute("isListenerTarget", "yes");
                    info.getServletRequest().getSession().setAttribute("lsnTType", curTInfo.m_targetType);
                    info.getServletRequest().getSession().setAttribute("lsnTName", curTInfo.m_targetName);
                }
		ListenerLogin listenerLoginBean = getListenerLoginBean(listenerName, info);
		ListenerActionObject listenerActionObject = createListenerActionObject(info, listenerName);
	
		// The login check runs only when the requested actionType is 6 and the session's current
		// action type is not 3; every other combination skips the password prompt.
		if(! (listenerActionObject.getActionType() == 3
											|| actionType != 6))
		{

			if( s_log.isDebugEnabled())
				s_log.debug("check login" );



			String gotoNext = getPageForListenerAuth(listenerLoginBean, info, cancelUrl);
			if (gotoNext != null)
			{
				return gotoNext;
			}
		}

		HttpServletRequest servletRequest = info.getServletRequest();
		// createListenerActionObject returns null when no listener name can be found or the
		// listeners bean is missing, so this block is skipped; later calls on the object assume it
		// is not null.
		if(listenerActionObject != null)
		{
			listenerActionObject.setPageStatus(actionType);
			listenerActionObject.setOkUrl(okUrl);
			listenerActionObject.setOriginPage(originPage);
			listenerActionObject.setCancelUrl(cancelUrl);
                        /* Set the cancel destinattion*/
                        addCancelDestination(info,listenerActionObject.getCancelUrl());

                        if( s_log.isDebugEnabled())
				s_log.debug("Setting cancel:" + listenerActionObject.getCancelUrl());
		}
		HttpSession session = servletRequest.getSession();
		Listeners listeners = (Listeners)session.getAttribute("listeners");
		if(listeners != null)
		{
			WebConfigContext context = (WebConfigContext)session.getAttribute(CONTEXT_ATTR);
			WebIOHandler webHandler = IOHandlerFactory.getWebIOHandler
			 (context.getHost(), info.getServletContext(), info.getServletRequest());
			ListenerManager listenerManager = new ListenerManager(context.getCredentials(), webHandler, context.getHost().getHostName(), context.getOracleHome(), context.getTNSAdmin());
			listenerManager.setListeners(listeners);
			// The password comes from the per-listener login bean, which getPageForListenerAuth
			// has already checked when a login was required.
			listenerActionObject.setPassword(listenerLoginBean.getPassword());
			try
			{
				// The current state is refreshed against the live listener before the confirm or
				// progress page renders; any failure sends the user to the error page.
				listenerActionObject.updateCurrentState(listenerManager);
			}
			catch ( Exception e)
			{
				String errMsg = e.getMessage();
				ResourceBundle netMsgBundle = ResourceBundle.getBundle(( class$oracle$sysman$db$rsc$net$lsnr$ListenerMsg != null ? class$oracle$sysman$db$rsc$net$lsnr$ListenerMsg : (class$oracle$sysman$db$rsc$net$lsnr$ListenerMsg = class$("oracle.sysman.db.rsc.net.lsnr.ListenerMsg"))).getName(),NLSUtil.getClientLocale(servletRequest) );
				// An exception with a null or blank message gets a generic status error naming the
				// listener, with an empty second argument.
				if ( errMsg == null || errMsg.trim().length() == 0)
				{
					Object[] arguments = { listenerActionObject.getListenerName(), "" };
					MessageFormat mf = new MessageFormat(netMsgBundle.getString("CURRENT_STATUS_ERROR"));
					errMsg = mf.format(arguments);
				}
				setErrorMessage(servletRequest, netMsgBundle.getString("ERROR_TITLE"), errMsg );
				return ERROR_PAGE;
			}
		}
                // Action type 10 skips the confirmation page and goes straight to progress,
                // matching handleCompleteAction's special handling of the same type.
                if(listenerActionObject.getActionType() == 10)
			return getProgressPage(info);

                return getActionConfirmPage();
	}

	protected String getActionConfirmPage()
	{
		return ACTION_CONFIRM_PAGE;
	}

	protected String getActionProgressPage()
	{
		return ACTION_PROGRESS_PAGE;
	}

	public String getProgressPage(PageInfo info)
	{
		HttpServletRequest servletRequest = info.getServletRequest();

		ListenerActionObject listenerActionObject = getListenerActionObject(info);
		ResourceBundle netMsgBundle = ResourceBundle.getBundle(( class$oracle$sysman$db$rsc$net$NetMsg != null ? class$oracle$sysman$db$rsc$net$NetMsg : (class$oracle$sysman$db$rsc$net$NetMsg = class$("oracle.sysman.db.rsc.net.NetMsg"))).getName(),NLSUtil.getClientLocale(servletRequest) );
		// For action type 3, an existing target with the same name stops the action with an error
		// and returns null instead of the progress page.
		if(listenerActionObject.getActionType() == 3)
                {
                    WebConfigContext m_context_web = (WebConfigContext)info.getServletRequest().getSession().getAttribute(CONTEXT_ATTR);
                    boolean bTarget = m_context_web.getHost().isTargetInfo(info.getServletContext(),  info.getServletRequest(), listenerActionObject.getTargetName());
                    if(s_log.isDebugEnabled())
                        s_log.debug("listenerActionObject.getTargetName():: "+listenerActionObject.getTargetName());
                    if(bTarget == true)
                    {
                        ResourceBundle listenerBundle = NLSUtil.getBundle(( class$oracle$sysman$db$rsc$net$lsnr$ListenerMsg != null ? class$oracle$sysman$db$rsc$net$lsnr$ListenerMsg : (class$oracle$sysman$db$rsc$net$lsnr$ListenerMsg = class$("oracle.sysman.db.rsc.net.lsnr.ListenerMsg"))).getName(), info.getServletRequest());
                        setErrorMessage( servletRequest, netMsgBundle.getString("ERROR_TITLE"), MessageFormat.format(listenerBundle.getString("LISTENER_TARGET_EXISTS"), new String [] {listenerActionObject.getTargetName()}) );
                        String strPageName = servletRequest.getParameter("pageName");
                        if(s_log.isDebugEnabled())
                            s_log.debug("ParameterNames.PAGE_NAME:: "+strPageName);
                        return null;
                    }

                }
                
		listenerActionObject.updateCurrentHeaderForProgress();
		return ACTION_PROGRESS_PAGE;		
	}

	protected ListenerActionObject createListenerActionObject(PageInfo info, String listenerName)
	{
		// A null name falls back to the table selection, then the "id" request parameter, then the
		// "id" session attribute.
		if (listenerName == null)
		{
			listenerName = getSelectedListenerName(info);
		}
		if(listenerName != null)
		{
			if( s_log.isDebugEnabled())
				s_log.debug("listener:" + listenerName );
			HttpServletRequest servletRequest = info.getServletRequest();
			HttpSession session = servletRequest.getSession(true);
			Listeners listeners = (Listeners)session.getAttribute("listeners");
			if(listeners != null)
			{
				try
				{
					ListenerActionObject listenerActionObject =
						 new ListenerActionObject(listenerName, listeners.getSelectedAction());
					listenerActionObject.setLocale(NLSUtil.getClientLocale(servletRequest));
					listenerActionObject.setDefaultControllerURL(
							getServletContextPath(servletRequest, "net/listener/listener"));
					// The new action object replaces any earlier one in the session; on a
					// construction failure an error message is set and null is returned.
					session.setAttribute("listenerActionObject", listenerActionObject);
					return listenerActionObject;
				}
				catch(Exception e)
				{
					ResourceBundle netMsgBundle = ResourceBundle.getBundle(( class$oracle$sysman$db$rsc$net$lsnr$ListenerMsg != null ? class$oracle$sysman$db$rsc$net$lsnr$ListenerMsg : (class$oracle$sysman$db$rsc$net$lsnr$ListenerMsg = class$("oracle.sysman.db.rsc.net.lsnr.ListenerMsg"))).getName(),NLSUtil.getClientLocale(servletRequest) );
					setErrorMessage( servletRequest, netMsgBundle.getString("LSN_STATUS_CHANGE_ERROR_TITLE"), e.getMessage());
				}
			}
		}
		return null;
	}

	protected ListenerActionObject getListenerActionObject(PageInfo info)
	{
		HttpSession session = info.getServletRequest().getSession(true);
		ListenerActionObject listenerActionObject = (ListenerActionObject)session.getAttribute("listenerActionObject");
		if( s_log.isDebugEnabled())
			s_log.debug("listenerActionObject in session=" + listenerActionObject);
		// With no stored action object, a new one is built from the current selection and stored,
		// or null if none can be made.
		if(listenerActionObject == null)
		{
			listenerActionObject = createListenerActionObject(info, null);
		}
		return listenerActionObject;
	}

	protected String getSelectedListenerName(PageInfo info)
	{

		String index = null;
		String selectedLis = null;
		HttpServletRequest servletRequest = info.getServletRequest();
		HttpSession session = servletRequest.getSession();

		int idx = getSelectedIndex(info, "listenersUI");
		// A selected-row index of -1 means no row was chosen in the table, so the name is looked
		// up from the request or session instead.
		if (idx != -1)
		{
			index = String.valueOf(idx);

			if( s_log.isDebugEnabled())
				s_log.debug("index = " + index);

			Listeners listeners = (Listeners)session.getAttribute("listeners");
			if(listeners != null)
			{
				ListenersTableUI listenersTableUI = listeners.getlistenersUI();
				if(listenersTableUI != null)
				{
					int absIndex = Integer.parseInt(index);
					listenersTableUI.setSelectedIndex(absIndex);
					// The page-relative index is set first and then turned into an absolute row;
					// column 0 of that row holds the listener name.
					selectedLis = (String)listenersTableUI.getlistenersUI().getDataAt(listenersTableUI.getAbsoluteSelectedIndex(), 0);
				}
			}
		}
		else
		{
			selectedLis = servletRequest.getParameter("id");
			if( s_log.isDebugEnabled())
				s_log.debug("From request-->selectedLis= " + selectedLis);
			if(selectedLis == null)
			{
				selectedLis = (String)session.getAttribute("id");
			}

			if( s_log.isDebugEnabled())
				s_log.debug("From session-->selectedLis= " + selectedLis);
		}
		return selectedLis;
	}

	protected ProtocolAddress getSelectedAddress(PageInfo info)
	{
		String index = null;
		ProtocolAddress protAdd = null;
		HttpSession session = info.getServletRequest().getSession();
		int idx = getSelectedIndex(info, "addressesUI");
		if (idx != -1)
		{
			index = String.valueOf(idx);

			if( s_log.isDebugEnabled())
				s_log.debug("index = " + index);

			AddressesUI addressesUI = (AddressesUI)session.getAttribute("addresses");
			if(addressesUI != null)
			{
				int selectedIndex = Integer.parseInt(index);
				// The relative selection is mapped to an absolute index before reading the
				// address, so paging in the table doesn't pick the wrong entry.
				addressesUI.setSelectedIndex(selectedIndex);
				int absIdx = addressesUI.getAbsoluteSelectedIndex();
				protAdd = addressesUI.getAddressAt(absIdx);
			}
		}
		return protAdd;
	}

	protected StaticService getSelectedDBService(PageInfo info)
	{
		HttpServletRequest servletRequest = info.getServletRequest();
		HttpSession session = servletRequest.getSession();
		String index = null;
		StaticService dbStatSer = null;
		int idx = getSelectedDBServiceIndex(info);
		if (idx != -1)
		{
                        index = String.valueOf(idx);

                        if( s_log.isDebugEnabled())
                            s_log.debug("index = " + index);

                        DBServices dbServices = (DBServices)session.getAttribute("dbServices");

                        if( s_log.isDebugEnabled())
                            s_log.debug("dbServices = " + dbServices);

                        if(dbServices != null)
                        {
                            int selectedIndex = Integer.parseInt(index);
                            dbServices.setSelectedIndex(selectedIndex);
                            DBServicesUI dbServicesUI = dbServices.getDBServicesUI();

                            if(dbServicesUI != null)
                            {
                                int absIdx = dbServicesUI.getAbsoluteSelectedIndex();
                                dbStatSer = dbServices.getServiceObjectAt(absIdx);
                            }
                        }
                }
		// The locale is set only when a service was found; null is returned for no selection or a
		// missing bean.
		if(dbStatSer != null)
		{
			dbStatSer.setLocale(NLSUtil.getClientLocale(servletRequest));
		}
		return dbStatSer;
	}

	protected int getSelectedDBServiceIndex(PageInfo info)
	{
		return getSelectedIndex(info, "DBServicesUI");
	}

	protected int getSelectedOtherServiceIndex(PageInfo info)
	{
		return getSelectedIndex(info, "otherServicesUI");
	}
}
