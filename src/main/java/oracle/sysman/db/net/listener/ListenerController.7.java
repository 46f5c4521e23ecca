package oracle.sysman.db.net.listener;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.ResourceBundle;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import oracle.net.config.ListenerException;
import oracle.sysman.db.net.NetController;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.net.common.IOHandlerFactory;
import oracle.sysman.emo.net.common.TargetInfo;
import oracle.sysman.emo.net.common.WebConfigContext;
import oracle.sysman.emo.net.common.WebIOHandler;
import oracle.sysman.emo.net.config.listener.DBServices;
import oracle.sysman.emo.net.config.listener.ListenerAdminObject;
import oracle.sysman.emo.net.config.listener.ListenerBean;
import oracle.sysman.emo.net.config.listener.Listeners;
import oracle.sysman.emo.net.config.listener.OtherServices;
import oracle.sysman.emo.net.manager.ActionResult;
import oracle.sysman.emo.net.manager.ListenerActionObject;
import oracle.sysman.emo.net.manager.ListenerManager;

import org.apache.log4j.Category;

public class ListenerController extends NetController
{
  private static final Category s_log = Category.getInstance("eml.net");
  private static String OTHER_SERVICE_TAB_PAGE = "/net/listener/otherServiceTab";
  private static String OTHER_SERVICE_PAGE = "/net/listener/otherService";
  protected static String DB_SERVICE_PAGE = "/net/listener/dbService";
  protected static String DB_SERVICE_TAB_PAGE = "/net/listener/dbServiceTab";
  static Class class$oracle$sysman$db$rsc$net$NetMsg;
  static Class class$oracle$sysman$db$rsc$net$lsnr$ListenerMsg;

  /**
   * Called when the listener configuration is applied.
   * 
   * @param info
   * @return a Hashtable of error message
   * @exception ServletException
   * @exception IOException
   */
  protected Hashtable onListenerApply(PageInfo info)
    throws ServletException, IOException {
    HttpSession session = info.getServletRequest().getSession();
    WebIOHandler webIOHandler;

    boolean lsnrStarted = false;
    StringBuffer sb = null;

    String newPortNumber = null;
    String lsnrTargetPort = null;

    if (s_log.isDebugEnabled()) {
      s_log.debug("Checking if listener is an EM Target");
    }

    ListenerAdminObject lao = this.getListenerAdminObject(info);
    if (s_log.isDebugEnabled()) {
      s_log.debug("##### CurrentAttributes.isModified() :: " +
                   ((ListenerBean)lao.getCurrentAttributes()).isModified());
      s_log.debug("##### OriginalAttributes.isModified() :: " +
                   ((ListenerBean)lao.getOriginalAttributes()).isModified());
    }

    WebConfigContext webContext =
        (WebConfigContext)session.getAttribute(this.CONTEXT_ATTR);
    TargetInfo target = null;

    try {
      target =
          webContext.getHost().getListenerTargetInfo(info.getServletContext(),
                                                     info.getServletRequest(),
                                                     lao.getOriginalAttributes().name,
                                                     webContext.getTNSAdmin());

    } catch (Exception ex) {
      Hashtable hErrors = new Hashtable();


      ResourceBundle rb =
          NLSUtil.getBundle((class$oracle$sysman$db$rsc$net$NetMsg==null?(class$oracle$sysman$db$rsc$net$NetMsg = class$("oracle.sysman.db.rsc.net.NetMsg")) :class$oracle$sysman$db$rsc$net$NetMsg).getName(),
                            info.getServletRequest());
      hErrors.put("titleText", rb.getString("APPLY_ERROR"));
      hErrors.put("mainText", ex.getMessage());

      return hErrors;
    }

    if (target!=null) {
      /*
       * First check if the EM target exists
       */
      if (s_log.isDebugEnabled()) {
        s_log.debug("It is an EM TARGET");
      }

      String originalPort = target.getProperty("Port");
      lsnrTargetPort = originalPort;
      String changedTCPPort = lao.getChangedTCPPort(originalPort);
      if (s_log.isDebugEnabled()) {
        s_log.debug("changedTCPPort=" + changedTCPPort);
      }
      /* If the user pressed apply without specifying a value
       * for the tcp port. Throw error ..
       */
      if (changedTCPPort == null) {
        Hashtable hErrors = new Hashtable();

        ResourceBundle rb =
            NLSUtil.getBundle((class$oracle$sysman$db$rsc$net$NetMsg==null?(class$oracle$sysman$db$rsc$net$NetMsg = class$("oracle.sysman.db.rsc.net.NetMsg")) :class$oracle$sysman$db$rsc$net$NetMsg).getName(),
                              info.getServletRequest());
        ResourceBundle lrb =
            NLSUtil.getBundle((class$oracle$sysman$db$rsc$net$lsnr$ListenerMsg==null?(class$oracle$sysman$db$rsc$net$lsnr$ListenerMsg = class$("oracle.sysman.db.rsc.net.lsnr.ListenerMsg")) :class$oracle$sysman$db$rsc$net$lsnr$ListenerMsg).getName(),
                              info.getServletRequest());
        hErrors.put("titleText", rb.getString("APPLY_ERROR"));
        hErrors.put("mainText",
                    lrb.getString("TARGET_NO_PORT"));
        return hErrors;
      }

      // newPortNumber stays null when the port is unchanged, so an unchanged port never adds the
      // port parameters to the forward URL.
      if ((changedTCPPort != null)&&(!changedTCPPort.equals(originalPort)))
        newPortNumber = changedTCPPort;
    }

    if (s_log.isDebugEnabled()) {
      s_log.debug("newTargetPort=" + newPortNumber);
    }

    webIOHandler =
        IOHandlerFactory.getWebIOHandler(webContext.getHost(), info.getServletContext(),
                                         info.getServletRequest());

    ListenerManager manager =
        new ListenerManager(webContext.getCredentials(), webIOHandler,
                            webContext.getHost().getHostName(),
                            webContext.getOracleHome(),
                            webContext.getTNSAdmin());
    ActionResult res = null;
    boolean old_password_auth = false;

    try {
      res = manager.getListenerState(lao.getOriginalAttributes().name);
      lsnrStarted = res.wasSuccessful();

      /* If the listener is up and the user has requested to change the password
       * then authenticate once using old password
       */
      if (lsnrStarted && lao.isChangingPassword()) {
        // The stored encrypted password is set on the manager even when empty, but the
        // old-password check runs only when it is non-empty; with no stored password the change
        // proceeds without checking.
        String storedEncPwd = lao.getStoredEncryptedPassword();
        manager.setEncryptedPassword(storedEncPwd);
        if (storedEncPwd != null && storedEncPwd.length() > 0) {
          try {
            // Any failure while checking counts as a wrong old password, so the apply stops with
            // OLD_PASSWORD_INCORRECT_INLSNRCTL.
            old_password_auth = manager.isPasswordValid(lao.getName());
          } catch (Exception pe) {
            old_password_auth = false;
          }
          if (!old_password_auth) {
            // The old password authentication failed. Show error message 
            Hashtable hErrors = new Hashtable();

            ResourceBundle rb =
              NLSUtil.getBundle((class$oracle$sysman$db$rsc$net$NetMsg==null?(class$oracle$sysman$db$rsc$net$NetMsg = class$("oracle.sysman.db.rsc.net.NetMsg")) :class$oracle$sysman$db$rsc$net$NetMsg).getName(),
                                info.getServletRequest());
            ResourceBundle lrb =
              NLSUtil.getBundle((class$oracle$sysman$db$rsc$net$lsnr$ListenerMsg==null?(class$oracle$sysman$db$rsc$net$lsnr$ListenerMsg = class$("oracle.sysman.db.rsc.net.lsnr.ListenerMsg")) :class$oracle$sysman$db$rsc$net$lsnr$ListenerMsg).getName(),
                                info.getServletRequest());
            hErrors.put("titleText", rb.getString("APPLY_ERROR"));
            hErrors.put("mainText",
                        lrb.getString("OLD_PASSWORD_INCORRECT_INLSNRCTL"));
            return hErrors;
          }
        }
      }
    } catch (Exception ex) {
      // treat the listener as started when its state cannot be read
      lsnrStarted = true;
    }

    // A forward to the lsnApplyOption event is built when the TCP port of the EM target changes,
    // when the listener is running or its state could not be read, or when a listener that is an
    // EM target is renamed. In these cases nothing is saved here; the follow-up event carries the
    // decision.
    if (newPortNumber != null || lsnrStarted ||
        ((!lao.getCurrentAttributes().name.trim().equalsIgnoreCase(lao.getOriginalAttributes().name.trim())) &&
         target!=null)) {
      sb = new StringBuffer();
      sb.append(this.getDefaultControllerURL(info.getServletRequest()));
      sb.append("?event=lsnApplyOption");
      if (target!=null) sb.append("&lsnTName=" + target.m_targetName);
    }

    /* Pass the information, if the TCP port of the EM target has to
     * be changed
     */
    if (newPortNumber != null) {
      // Reached only when a target exists and its port changed, which is also when sb was created
      // above, so sb is not null here.
      sb.append("&netNewTargetPort=" + newPortNumber);
      sb.append("&netOldTargetPort=" + lsnrTargetPort);
    }
    /* Pass information if listener is up
     */
    if (lsnrStarted) {
      // lsnrStarted alone also creates sb above, so this append is always on a built buffer.
      sb.append("&netLsnrStarted=" + lsnrStarted);
    }

    if (sb!=null) {
      if (target!=null) {
        sb.append("&lsnrTargetGUID=" + target.m_targetGUID);
        if (s_log.isDebugEnabled()) {
          s_log.debug("####### onListenerApply() ParameterNames.LSNR_TARGET_GUID: " +
                       target.m_targetGUID);
        }
      }
      if (lao.protocolChanged()) 
        sb.append("&netLsnrProtocolChanged=true");
      if (lao.isChangingPassword())
        sb.append("&netLsnrPasswordChanged=true");

      PageForward pf = new PageForward(sb.toString(), true);
      this.setPageForward(info, pf);

      String cancelURL = this.popCancelURL(info);
      if (cancelURL != null) {
        this.addCancelDestination(info, cancelURL);

        // add cancel url again, popcancelURL will remove it from history
        this.addCancelDestination(info, cancelURL);
      }


      return null;
    }

    if (s_log.isDebugEnabled()) {
      s_log.debug("call super.apply");
    }

    // A first save checks for errors before applying; a non-null result is returned unchanged and
    // nothing is applied.
    Hashtable hPre = this.saveListeners(info);

    // detect a rename so the entry under the original name can be removed
    String current = lao.getCurrentAttributes().name;
    String original = lao.getOriginalAttributes().name;
    // Null names become empty strings so the rename test cannot throw; names are compared trimmed
    // and ignoring case.
    String trim_current = current != null ? current.trim() : "";
    String trim_original = original != null ? original.trim() : "";
    boolean rename = false;
    if (!trim_current.equalsIgnoreCase(trim_original))
        rename = true;

    if (s_log.isDebugEnabled() && rename) {
        s_log.debug
      ("LSNR RENAMED: \n" +
        "@@@@@@@@  ListenerBean.CurrentAttributes.name ='" +
         lao.getCurrentAttributes().name + "'");
        s_log.debug
      ("\n@@@@@@@@  ListenerBean.OriginalAttributes.name ='" +
            lao.getOriginalAttributes().name + "'");
    }

    if (hPre == null) {
      Hashtable hApply = super.onApply(info);

      if (rename) {
          Listeners listeners = (Listeners)session.getAttribute("listeners");
          try {
              // The entry under the original name is removed after super.onApply so the renamed
              // listener replaces it; a delete failure is only logged.
              listeners.delete(trim_original);
          } catch (ListenerException le) {
              if (s_log.isDebugEnabled()) s_log.debug
                ("@@@@@@@@  ListenerException " + le.toString());
          }
      }

      if (hApply == null) {
          // The listeners are saved again after apply and rename. On save errors the context is
          // reloaded from disk so the session shows the file's real state, and the errors are put
          // into the session.
          hApply = this.saveListeners(info);
          if (hApply != null && !hApply.isEmpty()) {
              // error in save process
              HttpServletRequest httpServletRequest = null;
              try {
                httpServletRequest = info.getServletRequest();
                session = httpServletRequest.getSession();
                webContext = (WebConfigContext)session.getAttribute(this.CONTEXT_ATTR);
                webIOHandler = IOHandlerFactory.getWebIOHandler(webContext.getHost(),info.getServletContext(), httpServletRequest);
                webContext.loadContext(webIOHandler, 0);
                ResourceBundle rb =
                    ResourceBundle.getBundle((class$oracle$sysman$db$rsc$net$NetMsg==null?(class$oracle$sysman$db$rsc$net$NetMsg = class$("oracle.sysman.db.rsc.net.NetMsg")) :class$oracle$sysman$db$rsc$net$NetMsg).getName(),
                                              NLSUtil.getClientLocale(info.getServletRequest()));
                session.setAttribute("errors", hApply);
                setErrorMessage(httpServletRequest, rb.getString("ERROR_TITLE"), hApply);
              } catch (Exception ex) {
                  ResourceBundle rb =
                            ResourceBundle.getBundle((class$oracle$sysman$db$rsc$net$lsnr$ListenerMsg==null?(class$oracle$sysman$db$rsc$net$lsnr$ListenerMsg = class$("oracle.sysman.db.rsc.net.lsnr.ListenerMsg")) :class$oracle$sysman$db$rsc$net$lsnr$ListenerMsg).getName(),
                                                      NLSUtil.getClientLocale(httpServletRequest));

                      setErrorMessage(httpServletRequest, rb.getString("ERR_OCCUR"), ex.getMessage());
              }
          }
      }

      return hApply;
    } else {


      return hPre;
    }
  }

  /**
   * Applies the detail page of a database or other service and returns to its tab page. Any other
   * page, or a missing pageName, keeps the result of super.handleApply.
   */
  protected String handleApply(PageInfo info)
    throws ServletException, IOException {
    String pageRst = super.handleApply(info);

    if (pageRst == null) {
      // apply on subtab pages
      HttpServletRequest httpServletRequest = info.getServletRequest();
      HttpSession session = info.getServletRequest().getSession();

      String pageName = httpServletRequest.getParameter("pageName");

      if (s_log.isDebugEnabled()) {
        s_log.debug("page in request = " + pageName);
      }

      if (pageName == null)
        return pageRst;

      if (pageName.equals(DB_SERVICE_PAGE)) {
        ((DBServices)session.getAttribute("dbServices")).saveCurrentService();

        session.removeAttribute("dbService");

        pageRst = DB_SERVICE_TAB_PAGE;

        return pageRst;
      } else if (pageName.equals(OTHER_SERVICE_PAGE)) {
        ((OtherServices)session.getAttribute("otherServices")).saveCurrentService();

        session.removeAttribute("otherService");

        // The environment list belongs only to the other-service detail page, so it is cleared
        // with that page.
        session.removeAttribute("otherServiceEnvsList");

        pageRst = OTHER_SERVICE_TAB_PAGE;

        return pageRst;
      }
    }

    return pageRst;
  }

  protected String getBackURL(PageInfo info) {
    return this.getDefaultControllerURL(info.getServletRequest());
  }

  protected String getTargetDeleteURL(PageInfo info, TargetInfo target,
                                      String listenerName) {
    StringBuffer sbURL =
      new StringBuffer().append(this.getDefaultControllerURL(info.getServletRequest()));
    sbURL.append("?event=").append("targetDelete").
      append("&").append("lsnTName").append("=").append(target.m_targetName).
      append("&").append("lsnTType").append("=").append(target.m_targetType).
      append("&").append("netOName").append("=").append(listenerName);

    return sbURL.toString();
  }

  protected String getDeleteURL(PageInfo info) {
    String listenerName = this.getSelectedListenerName(info);

    StringBuffer sbURL =
      new StringBuffer().append(this.getDefaultControllerURL(info.getServletRequest()));
    sbURL.append("?event=").append("doDelete").
      append("&").append("netOName").append("=").append(listenerName);

    return sbURL.toString();
  }

  protected String getDeleteMsg(PageInfo info) {
    HttpServletRequest req = info.getServletRequest();

    String type = "Listener";

    String name = this.getSelectedListenerName(info);

    ResourceBundle m_res =
      NLSUtil.getBundle((class$oracle$sysman$db$rsc$net$NetMsg==null?(class$oracle$sysman$db$rsc$net$NetMsg = class$("oracle.sysman.db.rsc.net.NetMsg")) :class$oracle$sysman$db$rsc$net$NetMsg).getName(),
                        req);
    MessageFormat confirm_msg =
      new MessageFormat(m_res.getString("SURE_DELETE"));

    // The name is wrapped in double quotes before formatting, so SURE_DELETE receives the type as
    // {0} and the quoted name as {1}.
    return confirm_msg.format(new Object[] { type, "\"" + name + "\"" });
  }

  protected ActionResult performListenerAction(PageInfo info,
                                               String oldListenerName,
                                               int actionType,
                                               String password) {
    return performListenerAction(info,
                                 new ListenerActionObject(oldListenerName,
        actionType), password);
  }

  /**
   * Returns null when the action has no listener name or no listener collection is in the session.
   * A listener missing from the collection still gets the action, but no bean state is updated.
   */
  protected ActionResult performListenerAction(PageInfo info,
                                               ListenerActionObject action,
                                               String password) {

    ActionResult ar = null;
    if (s_log.isDebugEnabled()) {
      s_log.debug("ListenerController:performListenerAction IN");
    }

    String currentListenerName = action.getListenerName();


    if (currentListenerName != null) {
      HttpSession session = info.getServletRequest().getSession();
      Listeners listeners = (Listeners)session.getAttribute("listeners");
      if (listeners != null) {
        ListenerBean listenerBean = null;
        try {
          listenerBean = listeners.getListener(currentListenerName);
          if (s_log.isDebugEnabled()) {
            s_log.debug("@@@@@@@@ ListenerController: listener  " +
                         currentListenerName);
          }
        } catch (Exception e) {
          if (s_log.isDebugEnabled()) {
            s_log.debug("ListenerController: Error while trying to get listener  " +
                         currentListenerName);
          }

        }

        WebConfigContext webContext =
          (WebConfigContext)session.getAttribute(this.CONTEXT_ATTR);


        WebIOHandler webIOHandler =
          IOHandlerFactory.getWebIOHandler(webContext.getHost(), info.getServletContext(),
                                           info.getServletRequest());
        ListenerManager manager =
          new ListenerManager(webContext.getCredentials(), webIOHandler,
                              webContext.getHost().getHostName(),
                              webContext.getOracleHome(),
                              webContext.getTNSAdmin());

        // The manager gets the session listeners so the action works on the same collection the
        // pages show.
        manager.setListeners(listeners);
        // A non-empty password argument is taken as encrypted;
        // otherwise the action's plain password is used.
        if (password != null && password.length() > 0)
          manager.setEncryptedPassword(password);
        else
          manager.setPlainPassword(action.getPassword());
        ar = manager.doStateAction(action);
        // The bean's running flag is refreshed with a new state query after the action, not taken
        // from the action result.
        if (listenerBean!=null)
          listenerBean.setState(manager.getListenerState(currentListenerName).wasSuccessful());

        ar.setCurrentStatus(action.getCurrentStateMsg());
        ar.setOutputDesc(action.getOutputDesc());
        ar.setOperation(action.getOperationMsg());
        // Action type 10 gets the status title as its header; every other action is named after
        // the listeners' action type.
        if (action.getActionType()==10){
          ResourceBundle lrb =
            NLSUtil.getBundle((class$oracle$sysman$db$rsc$net$lsnr$ListenerMsg==null?(class$oracle$sysman$db$rsc$net$lsnr$ListenerMsg = class$("oracle.sysman.db.rsc.net.lsnr.ListenerMsg")) :class$oracle$sysman$db$rsc$net$lsnr$ListenerMsg).getName(),
                              info.getServletRequest());

          ar.setHeader(lrb.getString("LSNRCL_STATUS_TITLE"));
        }
        else {
          ar.setActionName(listeners.getActionType());
        }
        if (s_log.isDebugEnabled()) {
          s_log.debug("ListenerController:performListenerAction OUT");
        }
        return ar;
      }
    }
    if (s_log.isDebugEnabled()) {
      s_log.debug("ListenerController:performListenerAction OUT .Returning null");
    }
    return null;


  }

  protected ActionResult performListenerAction(PageInfo info,
                                               String oldListenerName,
                                               int actionType) {

    return performListenerAction(info,
                                 new ListenerActionObject(oldListenerName,
        actionType));
  }

  protected ActionResult performListenerAction(PageInfo info,
                                               ListenerActionObject laction) {

    // A null password makes the manager use the action's plain password.
    return performListenerAction(info, laction, null);
  }

}
