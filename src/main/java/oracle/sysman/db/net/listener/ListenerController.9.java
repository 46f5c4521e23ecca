package oracle.sysman.db.net.listener;

import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.db.net.NetController;
import oracle.sysman.db.rsc.net.NetMsg;
import oracle.sysman.db.rsc.net.common.CommonMsg;
import oracle.sysman.db.rsc.net.lsnr.ListenerMsg;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.net.common.WebConfigContext;
import oracle.sysman.emo.net.config.listener.ListenerAdminObject;
import oracle.sysman.emo.net.manager.ActionResult;

import org.apache.log4j.Category;

public class ListenerController extends NetController {
	private static final Category s_log =
	Category.getInstance("eml.net");
	protected static String ACTION_CONFIRM_PAGE = "/net/listener/actionConfirm";
	protected static String ACTION_PROGRESS_PAGE = "/net/listener/actionProgress";
        protected static String LIST_PAGE = "/net/listener/listenersList";

        private static String GENERAL_PAGE =
        "/net/listener/generalPage";
        private static String AUTHENTICATION_TAB_PAGE =
        "/net/listener/authenticationTab";
        private static String LOG_TRACE_PAGE=
        "/net/listener/traceLogPage";
        private static String PROTOCOL_PAGE =
        "/net/listener/addressPage";
        private static String OTHER_SERVICE_TAB_PAGE =
        "/net/listener/otherServiceTab";
        private static String OTHER_SERVICE_PAGE =
        "/net/listener/otherService";
        protected static String DB_SERVICE_PAGE =
        "/net/listener/dbService";
        protected static String DB_SERVICE_TAB_PAGE =
        "/net/listener/dbServiceTab";


  /**
   * Builds the info message shown after a listener is created or updated and stores it as request
   * attributes "errors", "messageType" and "msgUrls". Results of follow-up actions kept in the
   * session are folded into the text and into one combined session result.
   */
  public static  void setCreateMessage(String lName, HttpServletRequest request)
   {
   boolean newly = false;
   boolean tApply = false;
   if (s_log.isDebugEnabled())
     s_log.debug("@@@@@@@@@@@@@   Inside  setCreateMessage" );
   // Any value of netCreateOK, even an empty one, selects the creation message and title instead
   // of the update ones.
   if(request.getParameter("netCreateOK") != null)
   {
        newly = true;
   }
    ResourceBundle myResourceBundle = ResourceBundle.getBundle( ListenerMsg.class.getName(), NLSUtil.getClientLocale(request));

    ResourceBundle commonResourceBundle = ResourceBundle.getBundle( NetMsg.class.getName(), NLSUtil.getClientLocale(request));
   String key = newly? "LSN_SUC_CREATION_MSG":"LSN_SUC_UPDATE_MSG";
    HttpSession session = request.getSession();
   Hashtable h = new Hashtable();
   String action;
   StringBuffer moreInfo = null;
   StringBuffer moreInfoURL = null;

   ActionResult spcAR = (ActionResult)session.getAttribute("stopForProtChangeActionResult");
   ActionResult scAR = (ActionResult)session.getAttribute("stateChangeActionResult");
   ActionResult tuAR = (ActionResult)session.getAttribute("targetUpdateActionResult");
   ActionResult aO =null;
    // Any pending action result from the session switches the message to the update form. The
    // buffers below are created only here, and every later append to moreInfo sits under one of
    // these same three null checks, so it is never used while null.
    if(scAR != null || tuAR != null || spcAR != null)
    {
                // Update Scenario
                tApply = true;
                Hashtable h1 = new Hashtable();
                String actionUrl = null;
                String lsnTType =(String)request.getAttribute("lsnTType");
                String lsnTName=(String)request.getAttribute("lsnTName");
                if(s_log.isDebugEnabled())
                 s_log.debug("ListenerController.setCreateMessage : Target Type = "+lsnTType+" Target Name = "+lsnTName);
	        Hashtable acth = new Hashtable();
	        acth.put("event", "viewDetail");
                 // The target type and name are added to the link only when both are present;
                 // otherwise the link carries the event alone.
                 if(lsnTType != null && lsnTName != null)
                 {
                     acth.put("lsnTType",lsnTType);
                     acth.put("lsnTName",lsnTName);
                 }
	        actionUrl = URLUtil.getURL("listener",acth);
	        h1.put("VIEW_DETAIL", actionUrl);
                request.setAttribute("msgUrls", h1);
                // The empty VIEW_DETAIL entry sits next to the link stored under the same key in
                // msgUrls, set as a request attribute above.
                h.put("VIEW_DETAIL","");
                moreInfo = new StringBuffer();
                moreInfoURL = new StringBuffer();
    }
   String operation,operationResult,targetName,targetType;
   if(spcAR != null)
   {
            operation = myResourceBundle.getString("STOP_FOR_PROT_CHANGE");
            if(spcAR.wasSuccessful())
		operationResult = commonResourceBundle.getString("ACTION_SUCC");
            else
		operationResult = commonResourceBundle.getString("ACTION_FAIL");
	        // The target name and type slots of ACTION_UPDATE are filled with empty strings, so
	        // only the operation and its outcome show in the text.
	        targetName = "";
	        targetType = "";
	        Object[] msg = new Object[]{operation,operationResult,targetName,targetType};
	        moreInfo.append(MessageFormat.format(commonResourceBundle.getString("ACTION_UPDATE"),msg));
                aO = spcAR;
   }
   if(scAR != null)
   {
            operation = myResourceBundle.getString("CHANGE_STATE");
            if(scAR.wasSuccessful())
		operationResult = commonResourceBundle.getString("ACTION_SUCC");
            else
		operationResult = commonResourceBundle.getString("ACTION_FAIL");
	        targetName = "";
	        targetType = "";
	        Object[] msg = new Object[]{operation,operationResult,targetName,targetType};
	        moreInfo.append(MessageFormat.format(commonResourceBundle.getString("ACTION_UPDATE"),msg));
                // The stop-for-protocol-change result, when present, becomes the combined result;
                // later outputs are appended to its output after a blank line, so that object is
                // changed in place.
                if(aO == null)
                    aO = scAR;
                else
                    aO.appendOutput("\n\n"+scAR.getOutput());

   }
   if(tuAR != null)
   {
            operation = myResourceBundle.getString("TARGET_UPDATE");
            if(tuAR.wasSuccessful())
		operationResult = commonResourceBundle.getString("ACTION_SUCC");
            else
		operationResult = commonResourceBundle.getString("ACTION_FAIL");
	        targetName = "";
	        targetType = "";
	        Object[] msg = new Object[]{operation,operationResult,targetName,targetType};
	        moreInfo.append(MessageFormat.format(commonResourceBundle.getString("ACTION_UPDATE"),msg));
                if(aO == null)
                    aO = tuAR;
                else
                    aO.appendOutput("\n\n"+tuAR.getOutput());
   }
   if(aO != null)
   {
   session.setAttribute("actionResult",aO);
   session.removeAttribute("stopForProtChangeActionResult");
   session.removeAttribute("stateChangeActionResult");
   // Only runs when at least one of the three results was present, so the shared result replaces
   // them and they are not reported again on a later request.
   session.removeAttribute("targetUpdateActionResult");
   }

   StringBuffer mainText = new StringBuffer();
   String moreInfoText = "";
   // lName fills the first placeholder of the creation or update sentence.
   mainText.append(MessageFormat.format(myResourceBundle.getString(key), new String[]{lName}));
   if(tApply)
   {
           moreInfoText = myResourceBundle.getString("VIEW_DETAIL");
		// moreInfo holds one ACTION_UPDATE sentence per pending action, in the fixed order stop
		// for protocol change, state change, target update.
		mainText.append(" "+moreInfo.toString());
		mainText.append(" "+ MessageFormat.format(commonResourceBundle.getString("SEE_DETAILS_MSG"), new String[]{moreInfoText}));
   }
   h.put("mainText",mainText.toString());
   String title = newly ? myResourceBundle.getString("CREATION_TITLE"):
   myResourceBundle.getString("UPDATE_TITLE");
   h.put("titleText",title);
   request.setAttribute("messageType","info");
   request.setAttribute("errors",h);
    if (s_log.isDebugEnabled())
     s_log.debug("@@@@@ Message :: "+mainText.toString());

   }

  /**
   * Builds a confirmation message from the session's "actionResult". Nothing is set when no result
   * is stored. The result is read but not removed, so a later call shows the same message again.
   */
  public static void setActionMessage(String lName,HttpServletRequest request)
  {
    HttpSession session = request.getSession();
    ActionResult o = (ActionResult)session.getAttribute("actionResult");
    if(o != null)
        {
                ResourceBundle myResourceBundle = ResourceBundle.getBundle( ListenerMsg.class.getName(), NLSUtil.getClientLocale(request));

                ResourceBundle commonResourceBundle = ResourceBundle.getBundle( NetMsg.class.getName(), NLSUtil.getClientLocale(request));

	        Hashtable h = new Hashtable();
	        Hashtable h1 = new Hashtable();
		Object hashLTargetAdmin = session.getAttribute("listenerTargetAdmin");

	        String moreInfoText = myResourceBundle.getString("VIEW_DETAIL");

                StringBuffer mainText = new StringBuffer();
                mainText.append(o.getOperationStateMsg());
                // The target status note is added only when a "listenerTargetAdmin" session
                // attribute exists, whatever its value.
                if (hashLTargetAdmin != null)
                      mainText.append(" "+myResourceBundle.getString("LSN_TARGET_STATUS_CHANGE_NOTE"));
        	// This sentence is appended with no separating space, unlike the note above.
        	mainText.append(MessageFormat.format(commonResourceBundle.getString("SEE_DETAILS_MSG"), new String[]{moreInfoText}));


	        h.put("mainText",mainText.toString());
	        String title = commonResourceBundle.getString("CONFIRMATION");
	        h.put("titleText",title);
	        // This link carries no listener target parameters, unlike the one built in
	        // setCreateMessage.
	        String url = "listener?event=viewDetail";
	          h1.put("VIEW_DETAIL", url);
               request.setAttribute("msgUrls", h1);
                h.put("VIEW_DETAIL","");
	        request.setAttribute("messageType","confirmation");
        	request.setAttribute("errors",h);
		if (s_log.isDebugEnabled())
                s_log.debug("@@@@@@@@@@@@@@@@@@In ListenerController : setActionMessage(listenerName, request)  Message :: "+mainText.toString());

        }

  }

    /**
     * Chooses the page header from the page file name and the request attribute "mode". Unknown
     * pages get an empty string. On the service and address pages, a mode other than "create" or
     * "edit" leaves the header null.
     */
    protected String getHeader(PageInfo pgi)
    {
       String result = null;
       ResourceBundle LSRBundle = ResourceBundle.getBundle(
				ListenerMsg.class.getName(),
				NLSUtil.getClientLocale(pgi.getServletRequest()));
       ResourceBundle netRBundle = ResourceBundle.getBundle(
				CommonMsg.class.getName(),
				NLSUtil.getClientLocale(pgi.getServletRequest()));


       String pageName = pgi.getFileName();
       String mode = (String)pgi.getServletRequest().getAttribute("mode");
        // Fetched for every page, even those whose header does not use it.
        ListenerAdminObject LAO = getListenerAdminObject(pgi);

       if(pageName.equals(LIST_PAGE))
       {
            // The list header fills LISTENERS_HDR with the TNS admin location from the web config
            // context kept in the session.
            WebConfigContext wcc = (WebConfigContext)pgi.getServletRequest().getSession().getAttribute(CONTEXT_ATTR);
            String tnsAdmin = wcc.getTNSAdmin();
            Object[] msg = new Object[]{tnsAdmin};
            result = MessageFormat.format(LSRBundle.getString("LISTENERS_HDR"),msg);
       }
       else if(pageName.equals(GENERAL_PAGE) || pageName.equals(DB_SERVICE_TAB_PAGE) ||
                pageName.equals(OTHER_SERVICE_TAB_PAGE) || pageName.equals(AUTHENTICATION_TAB_PAGE) ||
                pageName.equals(LOG_TRACE_PAGE))
       {
            result = LAO.getHeader();
       }
       else if(pageName.equals(DB_SERVICE_PAGE))
       {
            // On the service and address pages, mode must be set in the request, because equals is
            // called on it directly.
            if(mode.equals("create"))
                result = LSRBundle.getString("CREATE_DB_SERVICE");
            else if(mode.equals("edit"))
                result = LSRBundle.getString("EDIT_DB_SERVICE");

       }
       else if(pageName.equals(PROTOCOL_PAGE))
       {
            if(mode.equals("create"))
                result = netRBundle.getString("ADDR_PAGE_HDR_CREATE");
            else if(mode.equals("edit"))
            {
                // In edit mode the header names the protocol of the address being edited.
                Object[] msg = new Object[]{getAddress(pgi).getProtocol()};
                result = MessageFormat.format(netRBundle.getString("ADDR_PAGE_HDR_EDIT"),msg);
            }

       }
       else if(pageName.equals(OTHER_SERVICE_PAGE))
       {
            if(mode.equals("create"))
                result = LSRBundle.getString("CREATE_OTHER_SERVICE");
            else if(mode.equals("edit"))
                result = LSRBundle.getString("EDIT_OTHER_SERVICE");

       }
       else if(pageName.equals(ACTION_CONFIRM_PAGE))
       {
            result = getListenerActionObject(pgi).getHeader();
       }
       else if(pageName.equals(VIEW_DETAIL_PAGE))
       {
            result = LSRBundle.getString("LSNRCL_STATUS_TITLE");
       }
       else if(pageName.equals(ACTION_PROGRESS_PAGE))
       {
            result = getListenerActionObject(pgi).getHeader();
       }
       else
       {
            result = "";
       }
       if (s_log.isDebugEnabled())
        s_log.debug("devuser:ListenerController: " + "PageName: "+pageName+" , Header :" + result + ", mode: " + mode);

      return result;
    }
}
