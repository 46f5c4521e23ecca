package oracle.sysman.db.net.listener;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import oracle.net.config.ListenerException;
import oracle.sysman.db.net.NetController;
import oracle.sysman.db.rsc.net.NetMsg;
import oracle.sysman.db.rsc.net.lsnr.ListenerMsg;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.MetricQuery;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.net.common.Host;
import oracle.sysman.emo.net.common.IOHandlerFactory;
import oracle.sysman.emo.net.common.TargetInfo;
import oracle.sysman.emo.net.common.WebConfigContext;
import oracle.sysman.emo.net.common.WebIOHandler;
import oracle.sysman.emo.net.config.listener.ApplyOptionObject;
import oracle.sysman.emo.net.config.listener.ListenerAdminObject;
import oracle.sysman.emo.net.config.listener.Listeners;
import oracle.sysman.emo.net.manager.ActionResult;
import oracle.sysman.emo.net.manager.ListenerActionObject;
import oracle.sysman.emo.net.manager.ListenerManager;
import oracle.sysman.emo.net.util.agent.Operation;
import oracle.sysman.emo.net.util.agent.OperationException;

import org.apache.log4j.Category;

public class ListenerController extends NetController
{
  private static final Category s_log = Category.getInstance("eml.net");

  protected static String APPLY_OPTION_PAGE = "/net/listener/applyOption";

  /**
   * When the selected listener is also a monitored target, this returns a confirmation page whose
   * delete URL also removes the target. Otherwise it falls through to the generic delete. Returns
   * null when nothing is selected or on error, with the error put on the request.
   */
  protected String onDelete(PageInfo pageInfo)
    throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = pageInfo.getServletRequest().getSession();

    String selectedListener = getSelectedListenerName(pageInfo);

    if (selectedListener != null)
    {
      try
      {
        WebConfigContext context = (WebConfigContext)session.getAttribute(CONTEXT_ATTR);

        // A non-null result means the listener is registered as a monitored target under this TNS
        // admin directory.
        TargetInfo oTargetInfo = context.getHost().getListenerTargetInfo(pageInfo.getServletContext(), pageInfo.getServletRequest(), selectedListener, context.getTNSAdmin());

        if (oTargetInfo != null)
        {
          if (s_log.isDebugEnabled())
            s_log.debug(selectedListener + " is a target too");
          Hashtable msgTable = new Hashtable();

          ResourceBundle messageBundle = NLSUtil.getBundle(NetMsg.class.getName(), request);
          ResourceBundle listenerMessageBundle = NLSUtil.getBundle(ListenerMsg.class.getName(), request);

          msgTable.put("titleText", messageBundle.getString("CONFIRMATION"));
          msgTable.put("msgText", new MessageFormat(listenerMessageBundle.getString("LISTENER_TARGET_DEL_CONFIRMATION")).format(new Object[] { oTargetInfo.m_targetDisplayName, 
                                                                                  oTargetInfo.m_targetTypeDisplayName, context.getTNSAdmin() }));

          request.setAttribute("msgTable", msgTable);

          String deleteURL = getTargetDeleteURL(pageInfo, oTargetInfo, selectedListener);
          // The URL is decoded because the confirmation page embeds it as is.
          request.setAttribute("netDeleteURL", URLUtil.decode(deleteURL));

          String backURL = getBackURL(pageInfo);
          request.setAttribute("netBackURL", backURL);

          if (s_log.isDebugEnabled()) s_log.debug("Sending it to confirmation again for target delete");
          return CONFIRMATION_PAGE;
        }

        return super.onDelete(pageInfo);
      }
      catch (Exception e)
      {
        if (s_log.isDebugEnabled())
          s_log.debug(e);
        ResourceBundle messages = ResourceBundle.getBundle(NetMsg.class.getName(), NLSUtil.getClientLocale(request));
        setErrorMessage(request, messages.getString("DELETE_ERROR"), e.getMessage());
        return null;
      }

    }
    return null;
  }

  /**
   * Only the apply-option page supplies checkbox names; every other page passes null to the
   * generic handler.
   */
  protected Hashtable onSubmitForm(PageInfo pageInfo)
  {

    HttpServletRequest request = pageInfo.getServletRequest();
    pageInfo.getServletRequest().getSession();

    String page = request.getParameter("pageName");

    if (s_log.isDebugEnabled())
    {
      s_log.debug("ListenerController.onSubmitForm page in request = " + page);
    }

    Vector vCheckboxControlNames = null;
    Hashtable msgTable = null;

    // Treats a missing page name as empty so the equals check below cannot throw.
    if (page == null) page = "";

    if (page.equals(APPLY_OPTION_PAGE))
    {
      ApplyOptionObject alpToApplyObj = getApplyOptionObject(pageInfo);

      if (alpToApplyObj != null)
      {
        vCheckboxControlNames = alpToApplyObj.getCheckboxNames();
      }
    }

    msgTable = onSubmitForm(pageInfo, vCheckboxControlNames);

    return msgTable;
  }

  /**
   * Deletes the listener named by "netOName"; a missing name does nothing. Always returns null, so
   * the caller decides the next page, and errors are left on the request.
   */
  protected String onDoDelete(PageInfo pageInfo)
    throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    pageInfo.getServletRequest().getSession();
    String deleteName = request.getParameter("netOName");

    if (deleteName != null)
    {
      try {
        deleteListener(pageInfo, deleteName);

      }
      catch (Exception e)
      {
        if (s_log.isDebugEnabled())
          s_log.debug(e);
        ResourceBundle messages = ResourceBundle.getBundle(NetMsg.class.getName(), NLSUtil.getClientLocale(request));
        setErrorMessage(request, messages.getString("DELETE_ERROR"), e.getMessage());
      }

    }

    return null;
  }

  /**
   * Builds the apply-option state for the edited listener from the request flags (port, protocol,
   * password, start state) and keeps it in the session for the apply-option page. Returns null
   * when no admin object is being edited.
   */
  protected String getListenerApplyOptionPage(PageInfo pageInfo)
    throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = pageInfo.getServletRequest().getSession();

    // The previous object is removed first so a stale one never survives when no admin object
    // exists.
    session.removeAttribute("applyOptionObject");

    ListenerAdminObject alpObject = getListenerAdminObject(pageInfo);
    if (alpObject != null)
    {
      String portChanged = request.getParameter("netNewTargetPort");
      String oldPort = request.getParameter("netOldTargetPort");
      String target = request.getParameter("lsnTName");

      // These flags are set by their presence alone; their values are never read.
      boolean protocolChanged = request.getParameter("netLsnrProtocolChanged") != null;
      boolean bPasswordChanged = request.getParameter("netLsnrPasswordChanged") != null;
      boolean restartGTab = request.getParameter("netLsnrStarted") != null;

      ApplyOptionObject agpObject = new ApplyOptionObject(alpObject.getCurrentAttributes().name, alpObject.getOriginalAttributes().name, target, portChanged, oldPort, restartGTab, protocolChanged);

      agpObject.setLsnrTargetGUID(request.getParameter("lsnrTargetGUID"));

      if (s_log.isDebugEnabled())
      {
        s_log.debug("@@@@@@@@@@@ getListenerApplyOptionPage : " + alpObject.getOriginalAttributes().name);
      }

      agpObject.setPasswordChanged(bPasswordChanged);

      session.setAttribute("applyOptionObject", agpObject);

      agpObject.setLocale(NLSUtil.getClientLocale(request));

      HashMap urlargs = new HashMap();

      urlargs.put("event", "generalTab");

      addCancelURL(pageInfo, urlargs);

      return APPLY_OPTION_PAGE;
    }

    return null;
  }

  protected ApplyOptionObject getApplyOptionObject(PageInfo pageInfo)
  {
    HttpSession session = pageInfo.getServletRequest().getSession();

    ApplyOptionObject alpObject = (ApplyOptionObject)session.getAttribute("applyOptionObject");

    return alpObject;
  }

  
  /**
   * Removes the agent target first, then the cached target info, then the listener configuration.
   * Requires "netOName", "lsnTName" and "lsnTType"; if any is missing nothing happens. If the
   * target removal throws, the listener is not deleted.
   */
  protected String onDeleteAndRemoveTarget(PageInfo pageInfo)
    throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = null;
    session = request.getSession(true);
    String deleteName = request.getParameter("netOName");
    String lsnrTargetName = request.getParameter("lsnTName");
    String lsnrTargetType = request.getParameter("lsnTType");

    if ((deleteName != null) && (lsnrTargetName != null) && (lsnrTargetType != null))
    {
      try
      {
        ServletContext servletContext = pageInfo.getServletContext();
        EMDClient oDClient = Operation.createRemoteEMDClient(servletContext,request,lsnrTargetName,lsnrTargetType);

        if (s_log.isDebugEnabled()){
          s_log.debug("Client created : " + oDClient);
          s_log.debug("removeTarget:" + lsnrTargetName + " type = " + lsnrTargetType);
	}  

        oDClient.removeTarget(lsnrTargetType,lsnrTargetName);

        Host oHost = (Host)session.getAttribute(HOST_ATTR);

        // Removes the listener target info
	
        Host.removeListenerTargetInfo(lsnrTargetName, servletContext,request);

        deleteListener(pageInfo, deleteName);

      }
      catch (Exception e)
      {
        ResourceBundle messages = ResourceBundle.getBundle(NetMsg.class.getName(), NLSUtil.getClientLocale(request));
        setErrorMessage(request, messages.getString("DELETE_ERROR"), e.getMessage());
                                    }
    }
    return null;
  }

  /**
   * Deletes a listener from the session's "listeners" configuration, stopping it first if it is
   * running. Does nothing when no "listeners" list is in the session. Failures to stop or save are
   * reported through setErrorMessage, not thrown, so callers return normally either way.
   */
  private void deleteListener(PageInfo pageInfo, String deleteName)
    throws ServletException, IOException, ListenerException,
    OperationException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = pageInfo.getServletRequest().getSession();
    Listeners alcList = (Listeners)session.getAttribute("listeners");

    if (alcList != null)
    {
      if (s_log.isDebugEnabled())
      {
        s_log.debug("Deleting listener:" + deleteName);
      }

      WebConfigContext context = (WebConfigContext)session.getAttribute(CONTEXT_ATTR);
      WebIOHandler handler = IOHandlerFactory.getWebIOHandler(context.getHost(), pageInfo.getServletContext(),request);
      ListenerManager manager = new ListenerManager(context.getCredentials(), handler, context.getHost().getHostName(), context.getOracleHome(), context.getTNSAdmin());

      boolean bListenerStarted = manager.getListenerState(deleteName).wasSuccessful();

      if (s_log.isDebugEnabled())
        s_log.debug("@@@@@@ deleteListener :: bListenerStarted:" + bListenerStarted);

      ActionResult alpActionResult = null;
      if (bListenerStarted)
      {

        // Action code 5 is passed to performListenerAction here; whether the listener may be
        // deleted then depends only on whether this action succeeds.
        alpActionResult = performListenerAction(pageInfo, deleteName, 5);

        if (s_log.isDebugEnabled())
        {
          s_log.debug("@@@@@@ deleteListener result.wasSuccessful():" + alpActionResult.wasSuccessful());
          s_log.debug("@@@@@@ deleteListener result.hasOperationError():" + alpActionResult.hasOperationError());
        }

        // From here bListenerStarted holds the action's outcome, not the listener state: true
        // means the action succeeded and deletion may go on.
        bListenerStarted = alpActionResult.wasSuccessful();
      }

      // A listener that was never started had no action run; treat it as clear to delete by
      // setting the flag true.
      if (alpActionResult == null)
        bListenerStarted = true;

      // The action on a running listener failed: the configuration is reloaded from disk so the
      // session drops any pending edits, and the user sees a failure message naming the listener.
      if (bListenerStarted == false)
      {
        try {
          context.loadContext(handler, 0);

          if (s_log.isDebugEnabled())
            s_log.debug("@@@@@@ IOHandlerFactory.getWebIOHandler: ");

          ResourceBundle messages = ResourceBundle.getBundle(ListenerMsg.class.getName(), NLSUtil.getClientLocale(pageInfo.getServletRequest()));

          if (s_log.isDebugEnabled())
            s_log.debug("@@@@@@ ResourceBundle.getBundle: ");

          MessageFormat operationFailFormat = new MessageFormat(messages.getString("STOP_OPERATION_CNFM_FAIL"));

          if (s_log.isDebugEnabled())
            s_log.debug("@@@@@@ MessageFormat");

          String operationFailMsg = operationFailFormat.format(new String[] { deleteName });

          if (s_log.isDebugEnabled()) s_log.debug("@@@@@@ operationFailMsg: " + operationFailMsg);

          setErrorMessage(pageInfo.getServletRequest(), messages.getString("ERR_OCCUR"), operationFailMsg);

          

        }
        catch (Exception e)
        {
          ResourceBundle lsnrMessageBundle = ResourceBundle.getBundle(ListenerMsg.class.getName(),
            NLSUtil.getClientLocale(request));

          setErrorMessage(request, lsnrMessageBundle.getString("ERR_OCCUR"), e.getMessage());

          if (s_log.isDebugEnabled()) {
            s_log.debug("@@@@@@ exp.getMessage(): " + e.getMessage());
            s_log.debug("@@@@@@ exp.toString(): " + e.toString());
          }
        }
      }
      else
      {
        // Pending edits are saved before the delete, so a delete never goes out mixed with an
        // unsaved failing change. A null result means the save succeeded.
        Hashtable errors = saveListeners(pageInfo);

        if (errors == null)
        {
          // The selection is cleared with the delete, because the selected listener no longer
          // exists.
          alcList.delete(deleteName);
          session.removeAttribute("listenersUI:selected");
          // A second save writes the configuration without the deleted listener.
          errors = saveListeners(pageInfo);
        }

        // Either save failed: the context is reloaded so session state matches the files again,
        // and the errors are shown.
        if (errors != null)
        {
          try {
            context.loadContext(handler, 0);
            ResourceBundle messages = ResourceBundle.getBundle(NetMsg.class.getName(), NLSUtil.getClientLocale(pageInfo.getServletRequest()));

            setErrorMessage(pageInfo.getServletRequest(), messages.getString("ERROR_TITLE"), errors);
          }
          catch (Exception e)
          {
            ResourceBundle lsnrMessageBundle = ResourceBundle.getBundle(ListenerMsg.class.getName(),
              NLSUtil.getClientLocale(request));

            setErrorMessage(request, lsnrMessageBundle.getString("ERR_OCCUR"), e.getMessage());
          }
        }

        if (errors == null)
        {
          ResourceBundle lsnrMessageBundle = ResourceBundle.getBundle(ListenerMsg.class.getName(),
            NLSUtil.getClientLocale(request));

          ResourceBundle messageBundle = ResourceBundle.getBundle(NetMsg.class.getName(),
            NLSUtil.getClientLocale(request));

          // The second argument is empty; the message pattern takes two arguments but only the
          // listener name is known here.
          Object[] args = { deleteName, "" };

          MessageFormat infoFormat = new MessageFormat(lsnrMessageBundle.getString("LSN_SUC_DELETE_MSG"));

          String message = infoFormat.format(args);

          Hashtable msgTable = new Hashtable();
          msgTable.put("mainText", message);
          msgTable.put("titleText", messageBundle.getString("CONFIRMATION"));

          request.setAttribute("messageType", "confirmation");
          request.setAttribute("errors", msgTable);
        }
      }
    }
  }

  /**
   * Runs the requested listener action and stores the result, with its confirm message, in the
   * session under "actionResult". Then refreshes target metrics if needed.
   */
  protected void executeActionComplete(PageInfo pageInfo, ListenerActionObject objActionListener)
    throws ServletException, IOException, ListenerException,
    OperationException
  {
    if (s_log.isDebugEnabled())
    {
      s_log.debug("executeActionComplete: listener=" + objActionListener.getListenerName() + " calling performListenerAction");
    }

    ActionResult actionResult = performListenerAction(pageInfo, objActionListener);

    if (s_log.isDebugEnabled())
    {
      s_log.debug("performListenerAction done, setting action message");
    }

    HttpSession session = pageInfo.getServletRequest().getSession();

    String state = objActionListener.getOperationConfirmMsg(actionResult.wasSuccessful());

    actionResult.setOperationStateMsg(state);

    if (s_log.isDebugEnabled())
    {
      s_log.debug("@@@@  result.getOperationStateMsg() :: " + actionResult.getOperationStateMsg());
    }

    session.setAttribute("actionResult", actionResult);

    handleTargetPostAction(pageInfo);
  }

  /**
   * Only when the session is flagged as a listener target, this asks the agent to collect the
   * Response, Load and General Status metrics at once, so the status shown after an action is
   * current.
   */
  protected void handleTargetPostAction(PageInfo pageInfo)
  {
  
    if (s_log.isDebugEnabled()) s_log.debug("handleTargetPostAction IN");
    HttpServletRequest request = pageInfo.getServletRequest();

    HttpSession session = pageInfo.getServletRequest().getSession();

    if(session.getAttribute("isListenerTarget") != null) {
      try {
        String lsnrTargetType = (String)session.getAttribute("lsnTType");
      
        String lsnrTargetName = (String)session.getAttribute("lsnTName");

        EMDClient oDClient = Operation.createRemoteEMDClient(pageInfo.getServletContext(),request,lsnrTargetName,lsnrTargetType);

        if (s_log.isDebugEnabled())
          s_log.debug("Collect Metrics Start");

        java.util.Vector vSevCids = new java.util.Vector();

        vSevCids.addElement(new MetricQuery(lsnrTargetType, lsnrTargetName, "Response"));
        vSevCids.addElement(new MetricQuery(lsnrTargetType, lsnrTargetName, "Load"));
        vSevCids.addElement(new MetricQuery(lsnrTargetType, lsnrTargetName, "General Status"));

        oDClient.collectDefinedColls(vSevCids);

        if (s_log.isDebugEnabled())
          s_log.debug("collect Metrics end");

        // The flag is cleared only on success, so a failed collection is tried again after the
        // next action.
        session.removeAttribute("isListenerTarget");
      }
      catch(Exception e) {
        if (s_log.isDebugEnabled())
        s_log.debug(e);
        ResourceBundle messages = ResourceBundle.getBundle(NetMsg.class.getName(), NLSUtil.getClientLocale(request));
        setErrorMessage(request, messages.getString("ERROR_TITLE"), e.getMessage());

      }
    }
  }
}
