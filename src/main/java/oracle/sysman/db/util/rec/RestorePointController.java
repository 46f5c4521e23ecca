/*
 * Drives the restore point pages: it turns page events into calls on a RestorePointBean and picks
 * the JSP or page to show next. The bean is kept under "defaultBean" and the data source it hands
 * out is kept under "restorePointsDataSourceBean", both through the inherited
 * getCachedObject/setCachedObject. Most action handlers call onSubmitForm, act on the bean, put a
 * msgBox into the request, clear the name and type, and repopulate the list. Actions that need
 * confirmation go to restorePointConfirm.jsp with a confirmAction attribute. onConfirmYes later
 * routes that action back to a handler. Bounce actions run synchronously, or, in embedded DB
 * console mode, on a background thread while a warning page with a refresh URL is shown.
 */
package oracle.sysman.db.util.rec;

import java.beans.IntrospectionException;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.db.util.DBJobController;
import oracle.sysman.db.util.DBJobObjectLinkFactory;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.emSDK.creds.DBHostCredsBean;
import oracle.sysman.emSDK.data.TableUIDataSource;
import oracle.sysman.emSDK.data.TwoDDataSource;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;

import org.apache.log4j.Category;

public class RestorePointController extends DBJobController
{
  /**
   * Logger under the "em.jobs" category.
   */
  private static final Category m_logger = Category.getInstance("em.jobs");

  /**
   * Message classes loaded on first use by setRequestAttributes through loadClass and reused
   * later; only their names are used, to look up resource bundles.
   */
  static Class recoveryMsgClass;
  static Class commonMsgClass;
  static Class changeStateMsgClass;
  
  /**
   * Returns the page's RestorePointBean, creating it on first use. Any data source stored earlier
   * is dropped here, because getRestorePointsDataSourceBean builds its data source from the bean
   * and would otherwise keep one from a bean that has been replaced.
   */
  protected Object getBean(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    Object o = getCachedObject(pageInfo, "defaultBean");
    if (o == null)
    {
      RestorePointBean b = new RestorePointBean(pageInfo);
      initializeBean(b, pageInfo);
      o = b;
      ((RestorePointBean)o).setEmbeddedDBConsoleMode(EMServletUtil.isEmbeddedDBConsoleMode(pageInfo.getServletContext()));
      // The bean is stored before the data source key is cleared, so a later
      // getRestorePointsDataSourceBean call builds from this new bean.
      setBean(pageInfo, o);
      removeCachedObject(pageInfo, "restorePointsDataSourceBean");
    }
    return(o);
  }


  /**
   * Gets the stored data source, or builds it from the bean and stores it. Every call also
   * publishes it as a request attribute, so callers such as setRequestAttributes expose it to the
   * JSP just by calling this.
   */
  protected Object getRestorePointsDataSourceBean(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    RestorePointsDS ds = null;
    ds = (RestorePointsDS)getCachedObject(pageInfo, "restorePointsDataSourceBean");
    if (ds == null)
    {
      RestorePointBean b = (RestorePointBean)getBean(pageInfo);
      ds = b.getRestorePointsDataSource();
      setCachedObject(pageInfo, "restorePointsDataSourceBean", ds);
    }
    request.setAttribute("restorePointsDataSourceBean", ds);
    return(ds);
  }

  /**
   * Credentials come from the bean for this request. validateHostCredentials and the bounce
   * handlers depend on this being the same object the bean holds.
   */
  private Object getDBHostCredsBean(PageInfo pageInfo)
  {
    RestorePointBean b = (RestorePointBean)getBean(pageInfo);
    return((Object)b.getDBHostCredsBean(pageInfo));
  }

  /**
   * Resolves a property path, taken from the request's "source" parameter, against the restore
   * points data source. Returns null without reading when there is no data source; reflection
   * failures are thrown to the caller.
   */
  protected Object getSourceObject(PageInfo pageInfo, String path)
                     throws IntrospectionException,
                            InvocationTargetException,
                            IllegalAccessException
  {
    Object o = getRestorePointsDataSourceBean(pageInfo);
    if (o == null) return(o);

    return(BeanUtils.readBeanProperty(o, path));
  }

  /**
   * Sets up the request for the JSP: the recovery and common message bundles, the stored bean, the
   * data source (published as a side effect of the call below), and the change-state bundle.
   */
  protected void setRequestAttributes(PageInfo pageInfo)
  {
    super.setRequestAttributes(pageInfo);
    setLoggedInUserNameInRequest(pageInfo);

    HttpServletRequest req = pageInfo.getServletRequest();

    req.setAttribute("recoveryBundle", new BundleDataObject(NLSUtil.getBundle(((recoveryMsgClass == null) ? (recoveryMsgClass = loadClass("oracle.sysman.db.rsc.rec.RecoveryMsg")) : recoveryMsgClass).getName(), req)));

    req.setAttribute("commonBundle", new BundleDataObject(NLSUtil.getBundle(((commonMsgClass == null) ? (commonMsgClass = loadClass("oracle.sysman.db.rsc.rec.CommonMsg")) : commonMsgClass).getName(), req)));

    req.setAttribute("defaultBean", getCachedObject(pageInfo, "defaultBean"));

    Object o = getRestorePointsDataSourceBean(pageInfo);
      
    String fileName = pageInfo.getFileName();

    // Only the confirm page gets host credentials, because bounce confirmations ask for them
    // there.
    if (fileName.equals("database/rec/restorePoint/restorePointConfirm.jsp"))
    {
       RestorePointBean b = (RestorePointBean)getBean(pageInfo);
       Object credsBean = b.getDBHostCredsBean(pageInfo);
       req.setAttribute("credsBean", getDBHostCredsBean(pageInfo));
    }

    req.setAttribute("ChangeStateMsgBundle", new BundleDataObject(NLSUtil.getBundle(((changeStateMsgClass == null) ? (changeStateMsgClass = loadClass("oracle.sysman.db.rsc.inst.ChangeStateMsg")) : changeStateMsgClass).getName(), req)));
  }

  /**
   * Entry point of the management page: runs the superclass start handling, makes sure the bean
   * exists, then reloads the list from the database.
   */
  protected String handleStart(PageInfo pageInfo)
    throws ServletException, IOException
  {
    super.handleStart(pageInfo);
    HttpServletRequest request = pageInfo.getServletRequest();
    Help.setHelpTopic(request, "oembkup_cs_manage_restore_points_page");
    RestorePointBean b = (RestorePointBean)getBean(pageInfo);
    populateRestorePointsDataSourceBean(pageInfo);
    return("database/rec/restorePoint/restorePointMgmt.jsp");
  }

  /**
   * Reloads the list and scrolls back to the first row. Any exception is printed and swallowed, so
   * the page still renders with whatever rows the data source holds.
   */
  protected void populateRestorePointsDataSourceBean(PageInfo pageInfo)
  {
    try
    {
      RestorePointsDS ds = (RestorePointsDS)getRestorePointsDataSourceBean(pageInfo);
      ds.populate();
      RestorePointsUI ui = (RestorePointsUI) ds.getRestorePointsUI();
      ui.setIndexOfFirstVisibleRow(0);      
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }

  }

  /**
   * Table paging. A missing source or "tableNav" goes to the superclass handler. Otherwise the
   * named property must be a RestorePointsUI. The "value" parameter is one-based: for example "11"
   * sets the first visible row index to 10. A non-numeric value throws NumberFormatException out
   * of this method.
   */
  protected String handleGoto(PageInfo pageInfo)
                                          throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String name = request.getParameter("source");

    if (name == null || name.equals("tableNav"))
      return(super.handleGoto(pageInfo));
    // Form input is applied to the bean before the source object is looked up.
    onSubmitForm(pageInfo);

    Object o = null;

    try
    {
      o = getSourceObject(pageInfo, name);
    }
    catch(Exception ex)
    {
      ex.printStackTrace();
      throw new ServletException(ex.toString());
    }

    // Returns null when the property path resolves to nothing.
    if (o == null) return(null);

    String value = request.getParameter("value");
 
    RestorePointsUI ui = (RestorePointsUI)o;

    if (value != null && !value.equals(""))
       ui.setIndexOfFirstVisibleRow((Integer.parseInt(value)-1));

    return("database/rec/restorePoint/restorePointMgmt.jsp");
  }

  /**
   * Maps each event name to its handler. Any unknown event keeps the management page and only
   * resets the help topic.
   */
  protected String onEvent(String eventName, PageInfo pageInfo)
                                          throws ServletException, IOException
  {
    HttpServletRequest req = pageInfo.getServletRequest();
    String ret = "database/rec/restorePoint/restorePointMgmt.jsp";

    if (eventName.equals("create"))
      ret = onCreate(pageInfo);
    else if (eventName.equals("cancel"))
      ret = onCancel(pageInfo);
    else if (eventName.equals("createRestorePoint"))
      ret = onCreateRestorePoint(pageInfo);
    else if (eventName.equals("delete"))
      ret = onDelete(pageInfo);
    else if (eventName.equals("confirmYes"))
      ret = onConfirmYes(pageInfo);
    else if (eventName.equals("deleteRestorePoint"))
      ret = onDeleteRestorePoint(pageInfo);
    else if (eventName.equals("recoverDatabase"))
      ret = onRecoverDatabase(pageInfo);
    else
      Help.setHelpTopic(req, "oembkup_cs_manage_restore_points_page");

    return(ret);
  }

  /**
   * Clears the previous error text so the create page opens without an old message.
   */
  protected String onCreate(PageInfo pageInfo)
  {
    HttpServletRequest req = pageInfo.getServletRequest();
    RestorePointBean b = (RestorePointBean)getBean(pageInfo);
    b.setErrMsg("");
    String ret = "database/rec/restorePoint/restorePointCreate.jsp";
    Help.setHelpTopic(req, "oembkup_cs_create_restore_points_page");
    return(ret);
  }

  /**
   * Leaves the create page. The name is emptied and the type reset to "NO", so the next create
   * form starts blank, and the list is reloaded.
   */
  protected String onCancel(PageInfo pageInfo)
  {
    String ret = "database/rec/restorePoint/restorePointMgmt.jsp";
    onSubmitForm(pageInfo);
    RestorePointBean b = (RestorePointBean)getBean(pageInfo);
    b.setRestorePointName("");
    b.setRestorePointType("NO");
    populateRestorePointsDataSourceBean(pageInfo);    
    Help.setHelpTopic(pageInfo.getServletRequest(), "oembkup_cs_manage_restore_points_page");
    return(ret);
  }

  /**
   * Validates the name, then either asks for a bounce confirmation or creates the restore point at
   * once. An empty or null name goes back to the create page with an error box and leaves the bean
   * untouched.
   */
  protected String onCreateRestorePoint(PageInfo pageInfo)
  {
    String ret = "database/rec/restorePoint/restorePointMgmt.jsp";
    onSubmitForm(pageInfo);
    RestorePointBean b = (RestorePointBean)getBean(pageInfo);
    HttpServletRequest req = pageInfo.getServletRequest();
    String rpName = b.getRestorePointName();
    ResourceBundle message_bundle = null;
    Hashtable msgs = new Hashtable();

    message_bundle = b.getMsgBundle();

    if (rpName == null || rpName.length() == 0)
    {
      ret = "database/rec/restorePoint/restorePointCreate.jsp";
      msgs.put("titleText", message_bundle.getString("ERROR_TITLE"));
      msgs.put("mainText", MessageFormat.format((message_bundle.getString("RP_NAME_ERROR")),
                                            new String[] {rpName}));
      msgs.put("", b.getErrMsg());
      req.setAttribute("messageType", "error");
      req.setAttribute("msgBox", msgs);
      Help.setHelpTopic(req, "oembkup_cs_create_restore_points_page");
      return(ret);
    }
    
    // A "YES" type asks for a database bounce first, when getFlashbackOn() and
    // getGuaranteedExist() are both false. The confirm page then posts confirmAction "create",
    // which onConfirmYes sends to onBounceAndCreateRestorePoint.
    if ("YES".equals(b.getRestorePointType()) && !b.getFlashbackOn() && !b.getGuaranteedExist())
    {
       ret = "database/rec/restorePoint/restorePointConfirm.jsp";
       req.setAttribute("confirmMsg", MessageFormat.format(
          (message_bundle.getString("BOUNCE_CONFIRM")),
          new String[] {message_bundle.getString("CREATE_ACTION"), b.getRestorePointName()}));
       req.setAttribute("confirmAction", "create");
       return(ret);
    }
    else if (b.createRestorePoint())
    {
      msgs.put("titleText", message_bundle.getString("INFO_TITLE"));
      msgs.put("mainText", MessageFormat.format((message_bundle.getString("RP_CREATION_SUCCESS")),
                                            new String[] {rpName}));
      req.setAttribute("messageType", "info");      
    }		
    else
    {
      msgs.put("titleText", message_bundle.getString("ERROR_TITLE"));
      msgs.put("mainText", MessageFormat.format((message_bundle.getString("RP_CREATION_FAILURE")),
                                            new String[] {rpName}));
      msgs.put("", b.getErrMsg());
      req.setAttribute("messageType", "error");      
    }
    req.setAttribute("msgBox", msgs);
    // After a create attempt the form fields are reset and the list is reloaded, so the new row
    // shows up.
    b.setRestorePointName("");
    b.setRestorePointType("NO");
    populateRestorePointsDataSourceBean(pageInfo);
    Help.setHelpTopic(req, "oembkup_cs_manage_restore_points_page");
    return(ret);
  }

  /**
   * Second step of every confirmation. The "confirmAction" request parameter chooses the handler:
   * create, delete, bounceAndDelete, recoverDatabase or bounceDb. A missing or unknown action
   * stays on the management page.
   */
  protected String onConfirmYes(PageInfo pageInfo)
  {
    String ret = "database/rec/restorePoint/restorePointMgmt.jsp";
    onSubmitForm(pageInfo);
    HttpServletRequest req = pageInfo.getServletRequest();
    String action = req.getParameter("confirmAction");
    if (action == null)
    {
       Help.setHelpTopic(req, "oembkup_cs_manage_restore_points_page");
       return(ret);
    }

    if (action.equals("create"))
      ret = onBounceAndCreateRestorePoint(pageInfo);
    else if (action.equals("delete"))
      ret = onDeleteRestorePoint(pageInfo);
    else if (action.equals("bounceAndDelete"))
      ret = onBounceAndDeleteRestorePoint(pageInfo);
    else if (action.equals("recoverDatabase"))
      ret = onRecoverDatabaseToRestorePoint(pageInfo);
    else if (action.equals("bounceDb"))
      ret = onBounceDb(pageInfo);
    else
      Help.setHelpTopic(req, "oembkup_cs_manage_restore_points_page");
    return(ret);
  }
  
  private ResourceBundle getCommonMsgBundle(PageInfo pageInfo) 
  {
    RestorePointBean b = (RestorePointBean)getBean(pageInfo);
    return(b.getCommonMsgBundle());
  }

  /**
   * Reads credential fields from the request into the credentials bean, then validates them. On
   * success it saves them and returns true. On failure it fills an error msgBox and returns false.
   * A null credentials bean skips everything and counts as valid.
   */
  private boolean validateHostCredentials(PageInfo pageInfo)
  {
    Hashtable msgs = new Hashtable();
    DBHostCredsBean credsBean = (DBHostCredsBean)getDBHostCredsBean(pageInfo);
    HttpServletRequest req = pageInfo.getServletRequest();

    if (credsBean != null)
    {
      BeanUtils.setPropertiesFromRequest(credsBean, req, msgs);
      String errMsg = credsBean.validateCreds(pageInfo);

      if (errMsg != null)
      {
        ResourceBundle commonBundle = getCommonMsgBundle(pageInfo);
        msgs.put("titleText", commonBundle.getString("ERROR_VALIDATION_TITLE"));
        msgs.put("mainText", commonBundle.getString("ERROR_VALIDATION_TEXT"));
        msgs.put(commonBundle.getString("ERROR"), errMsg);

        req.setAttribute("messageType","error");
        req.setAttribute("msgBox", msgs);
        return false;
      }
      else
        credsBean.saveCreds(pageInfo);
    }
    return true;
  }


  /**
   * Builds the URL that reloads the management page through the start event, carrying the target
   * and type request parameters. With context path "/em" the base is
   * "/em/console/database/rec/restorePoint?event=start".
   */
  private String getRestorePointUrl(PageInfo pageInfo)
  {
    HttpServletRequest req = pageInfo.getServletRequest();

    String redirectUrl =  ((req.getContextPath()).toString() +
                    "/console/database/rec/restorePoint" + "?event=start");
    redirectUrl = ParamUtil.appendParams(redirectUrl, "target,type", req);
    return(redirectUrl);
  }

  /**
   * Confirmed bounce-and-create. Bad credentials redisplay the same confirm page with
   * confirmAction "create", so the user can retry.
   */
  protected String onBounceAndCreateRestorePoint(PageInfo pageInfo)
  {
    onSubmitForm(pageInfo);
    String ret = "database/rec/restorePoint/restorePointMgmt.jsp";
    RestorePointBean b = (RestorePointBean)getBean(pageInfo);
    HttpServletRequest req = pageInfo.getServletRequest();
    ResourceBundle message_bundle = b.getMsgBundle();
  
    if (!validateHostCredentials(pageInfo))
    {
      ret = "database/rec/restorePoint/restorePointConfirm.jsp";
      req.setAttribute("confirmMsg", MessageFormat.format(
          (message_bundle.getString("BOUNCE_CONFIRM")),
          new String[] {message_bundle.getString("CREATE_ACTION"), b.getRestorePointName()}));
      req.setAttribute("confirmAction", "create");
      return(ret);
    }

    Hashtable msgs = new Hashtable();

    String rpName = b.getRestorePointName();

    Object ret_val = null;

    Object credsBean = getDBHostCredsBean(pageInfo);
    // The credentials bean is stored under "credsBean" and the bean gets a repository connection
    // before the bounce starts.
    setCachedObject(pageInfo, "credsBean", credsBean);
    b.setRepositoryConnection(getRepositoryConnection(pageInfo));

    // Embedded mode: the bean's connection is replaced with a private one that the worker thread
    // closes when it finishes. The response is the warning page at once, and its refresh URL shows
    // the outcome once the list reloads.
    if (EMServletUtil.isEmbeddedDBConsoleMode(pageInfo.getServletContext())){
      b.setRepositoryConnection(getPrivateRepConnection(pageInfo));
      Thread bounceDBProcessThread = new Thread(new BounceDBProcessThread(b, "create"));
      bounceDBProcessThread.start();
      
      String connectionErrorMsg = "";
      req.setAttribute("webBounceWarningMsg", MessageFormat.format(
                    (message_bundle.getString("BOUNCE_DB_RP")),
                    new String[] {message_bundle.getString("CREATE_ACTION")}));
      req.setAttribute("currentOperationHeader", message_bundle.getString("CREATE_RESTORE_POINT"));
      req.setAttribute("refreshUrl", getRestorePointUrl(pageInfo));
      ret = "/database/instance/changeState/webBounceWarningPage";
  
    }
    else
    {
      // Synchronous path. The call returns a list whose element 0 is an error number as a string
      // and element 1 is a status message.
      ret_val = b.bounceAndCreateOrDeleteRP("create");
      String connectionErrorMsg = "";
  
      // The target connection is refreshed after the bounce; a failure here is recorded as text
      // instead of being thrown.
      try
      {
         b.refreshTargetConnection();
      }
      catch(SQLException sqlexp)
      {
         connectionErrorMsg = sqlexp.toString();
      }
  
      int error_no = Integer.parseInt((String)((ArrayList)ret_val).get(0));
      String rpStatusMessage = (String)((ArrayList)ret_val).get(1);
      
      
      // Three outcomes. Error 0 with no connection error gives an info box. Error 0 with a
      // connection error gives RP_CREATION_SUCCESS_NO_CONN, an error box that names both. A
      // nonzero error gives RP_CREATION_FAILURE. Each error box also carries the status message.
      if (error_no == 0 && connectionErrorMsg.length() == 0)
  
      {
        msgs.put("titleText", message_bundle.getString("INFO_TITLE"));
        msgs.put("mainText", MessageFormat.format((message_bundle.getString("RP_CREATION_SUCCESS")),
                                                new String[] {rpName}));
  
        req.setAttribute("messageType", "info");      
      }		
      else
      {
        msgs.put("titleText", message_bundle.getString("ERROR_TITLE"));
        if (error_no == 0)
          msgs.put("mainText", MessageFormat.format(
          (message_bundle.getString("RP_CREATION_SUCCESS_NO_CONN")),
          new String[] {rpName, connectionErrorMsg}));
        else
          msgs.put("mainText", MessageFormat.format((message_bundle.getString("RP_CREATION_FAILURE")),
                                                new String[] {rpName}));
        msgs.put("", rpStatusMessage);
        req.setAttribute("messageType", "error");      
      }
  
      req.setAttribute("msgBox", msgs);
      b.setRestorePointName("");
      b.setRestorePointType("NO");
      populateRestorePointsDataSourceBean(pageInfo);
      Help.setHelpTopic(req, "oembkup_cs_manage_restore_points_page");
    }
    return(ret);
  }

  
  /**
   * Same flow as onBounceAndCreateRestorePoint, but for deletion. Invalid credentials return to
   * the confirm page with confirmAction "bounceAndDelete". The worker thread and the synchronous
   * call both receive "delete", and the deletion message keys are used.
   */
  protected String onBounceAndDeleteRestorePoint(PageInfo pageInfo)
  {
    onSubmitForm(pageInfo);
    String ret = "database/rec/restorePoint/restorePointMgmt.jsp";
    RestorePointBean b = (RestorePointBean)getBean(pageInfo);
    HttpServletRequest req = pageInfo.getServletRequest();
    ResourceBundle message_bundle = b.getMsgBundle();

    if (!validateHostCredentials(pageInfo))
    {
      ret = "database/rec/restorePoint/restorePointConfirm.jsp";
      req.setAttribute("confirmMsg", MessageFormat.format(
          (message_bundle.getString("BOUNCE_CONFIRM")),
          new String[] {message_bundle.getString("DELETE_ACTION"), b.getRestorePointName()}));
      req.setAttribute("confirmAction", "bounceAndDelete");
      return(ret);
    }

    Hashtable msgs = new Hashtable();

    String rpName = b.getRestorePointName();
    Object ret_val = null;

    Object credsBean = getDBHostCredsBean(pageInfo);
    setCachedObject(pageInfo, "credsBean", credsBean);
    b.setRepositoryConnection(getRepositoryConnection(pageInfo));
    
    if (EMServletUtil.isEmbeddedDBConsoleMode(pageInfo.getServletContext())){
      b.setRepositoryConnection(getPrivateRepConnection(pageInfo));
      Thread bounceDBProcessThread = new Thread(new BounceDBProcessThread(b, "delete"));
      bounceDBProcessThread.start();
      
      String connectionErrorMsg = "";
      req.setAttribute("webBounceWarningMsg", MessageFormat.format(
                    (message_bundle.getString("BOUNCE_DB_RP")),
                    new String[] {message_bundle.getString("DELETE_ACTION")}));
      req.setAttribute("currentOperationHeader", message_bundle.getString("DELETE_RESTORE_POINT"));
      req.setAttribute("refreshUrl", getRestorePointUrl(pageInfo));
      ret = "/database/instance/changeState/webBounceWarningPage";
  
    }
    else
    {
      ret_val = b.bounceAndCreateOrDeleteRP("delete");
         
      String connectionErrorMsg = "";

      try
      {
         b.refreshTargetConnection();
      }
      catch(SQLException sqlexp)
      {
         connectionErrorMsg = sqlexp.toString();
      }
      // Element 0 of the result must parse as an integer; element 1 is the status text shown in
      // error boxes.
      int error_no = Integer.parseInt((String)((ArrayList)ret_val).get(0));
      String rpStatusMessage = (String)((ArrayList)ret_val).get(1);
      
      if (error_no == 0 && connectionErrorMsg.length() == 0)
	    {
        msgs.put("titleText", message_bundle.getString("INFO_TITLE"));
        msgs.put("mainText", MessageFormat.format((message_bundle.getString("RP_DELETION_SUCCESS")),
                                                new String[] {rpName}));
        req.setAttribute("messageType", "info");      
      }		
      else
      {
        msgs.put("titleText", message_bundle.getString("ERROR_TITLE"));
        if (error_no == 0)
          msgs.put("mainText", MessageFormat.format(
           (message_bundle.getString("RP_DELETION_SUCCESS_NO_CONN")),
          new String[] {rpName, connectionErrorMsg}));
        else  
          msgs.put("mainText", MessageFormat.format(
           (message_bundle.getString("RP_DELETION_FAILURE")),
           new String[] {rpName}));
        msgs.put("", rpStatusMessage);
        req.setAttribute("messageType", "error");      
      }
  
      req.setAttribute("msgBox", msgs);
      b.setRestorePointName("");
      b.setRestorePointType("NO");
      populateRestorePointsDataSourceBean(pageInfo);
      Help.setHelpTopic(req, "oembkup_cs_manage_restore_points_page");
    }
    return(ret);
  }



  /**
   * Plain deletion with no bounce, used for confirmAction "delete". The box uses the bean's name
   * before the name is cleared below.
   */
  protected String onDeleteRestorePoint(PageInfo pageInfo)
  {
    onSubmitForm(pageInfo);
    String ret = "database/rec/restorePoint/restorePointMgmt.jsp";
    RestorePointBean b = (RestorePointBean)getBean(pageInfo);
    HttpServletRequest req = pageInfo.getServletRequest();
    ResourceBundle message_bundle = b.getMsgBundle();

    Hashtable msgs = new Hashtable();

    if (b.deleteRestorePoint()) 
	  {
      msgs.put("titleText", message_bundle.getString("INFO_TITLE"));
      msgs.put("mainText", MessageFormat.format((message_bundle.getString("RP_DELETION_SUCCESS")),
                                              new String[] {b.getRestorePointName()}));
      req.setAttribute("messageType", "info");      
    }		
    else
    {
      msgs.put("titleText", message_bundle.getString("ERROR_TITLE"));
      msgs.put("mainText", MessageFormat.format((message_bundle.getString("RP_DELETION_FAILURE")),
                                          new String[] {b.getRestorePointName()}));
      msgs.put("", b.getErrMsg());
      req.setAttribute("messageType", "error");      
    }
    req.setAttribute("msgBox", msgs);
    b.setRestorePointName("");
    b.setRestorePointType("NO");
    populateRestorePointsDataSourceBean(pageInfo);
    Help.setHelpTopic(req, "oembkup_cs_manage_restore_points_page");
    return(ret);
  }


  /**
   * Picks which confirmation to show before a delete. A "YES" type with flashback off that is the
   * last guaranteed point, on a SYSDBA target, needs a bounce ("bounceAndDelete"). Every other
   * case gets a plain delete confirmation.
   */
  protected String onDelete(PageInfo pageInfo)
  {
    String ret = "database/rec/restorePoint/restorePointConfirm.jsp";
    onSubmitForm(pageInfo);
    RestorePointBean b = (RestorePointBean)getBean(pageInfo);
    // The error text is cleared here, so a failure from onDeleteRestorePoint shows only that
    // attempt's message.
    b.setErrMsg("");
    HttpServletRequest req = pageInfo.getServletRequest();
    ResourceBundle message_bundle = b.getMsgBundle();
    if ("YES".equals(b.getRestorePointType()) && !b.getFlashbackOn() &&
        b.isLastGuaranteed() && b.isTargetSYSDBA())
    {
   	  req.setAttribute("confirmMsg", MessageFormat.format(
   	    (message_bundle.getString("BOUNCE_CONFIRM")),
        new String[] {message_bundle.getString("DELETE_ACTION"), b.getRestorePointName()}));
   	  req.setAttribute("confirmAction", "bounceAndDelete");
    }
    else
    {
      req.setAttribute("confirmMsg", MessageFormat.format((message_bundle.getString("RP_DELETION_CONFIRM")),
                                         new String[] {b.getRestorePointName()}));

      req.setAttribute("confirmAction", "delete");
    }
    return(ret);
  }


  /**
   * Confirmation before a flashback. Embedded mode routes to onBounceDb through confirmAction
   * "bounceDb". Otherwise "recoverDatabase" leads to the redirect in
   * onRecoverDatabaseToRestorePoint.
   */
  protected String onRecoverDatabase(PageInfo pageInfo)
  {
    String ret = "database/rec/restorePoint/restorePointConfirm.jsp";
    onSubmitForm(pageInfo);
    RestorePointBean b = (RestorePointBean)getBean(pageInfo);
    HttpServletRequest req = pageInfo.getServletRequest();
    ResourceBundle message_bundle = b.getMsgBundle();
    
    if(EMServletUtil.isEmbeddedDBConsoleMode(pageInfo.getServletContext()))
    {
      req.setAttribute("confirmMsg",
                       MessageFormat.format((message_bundle.getString("RP_FLASHBACK_CONFIRM_DBCTRL")),
                                      new String[] {b.getRestorePointName()}));
      req.setAttribute("confirmAction", "bounceDb");
    }
    else
    {
      req.setAttribute("confirmMsg", MessageFormat.format(
       (message_bundle.getString("RP_FLASHBACK_CONFIRM")), new String[] {b.getRestorePointName()}));
      req.setAttribute("confirmAction", "recoverDatabase");
    }
      
    return(ret);
  }


  /**
   * Redirects to the recovery controller with the recoverDatabaseToRestorePoint event, passing the
   * restore point name, type and SCN. The SCN becomes a string by concatenation, for example 12345
   * gives "12345". It returns null; the PageForward set just before decides where the browser
   * goes.
   */
  protected String onRecoverDatabaseToRestorePoint(PageInfo pageInfo)
  {
    HttpServletRequest req = pageInfo.getServletRequest();

    Object credsBean = getDBHostCredsBean(pageInfo);
    // The credentials are stored in the recovery controller's space under "credsBean", so that
    // controller can find them after the redirect.
    setCachedObject(pageInfo, 
                    "oracle.sysman.db.util.rec.RecoveryController",
                    "credsBean", 
                    credsBean);

    RestorePointBean b = (RestorePointBean)getBean(pageInfo);

    HashMap map = new HashMap();
    map.put("event", "recoverDatabaseToRestorePoint");
    map.put("restorePointName", b.getRestorePointName());
    map.put("restorePointType", b.getRestorePointType());

    String rpSCN = new String(b.getRestorePointSCN() + "");
    map.put("restorePointSCN", rpSCN);
    String url = URLUtil.getURL("/console/database/rec/recovery", map);
    url = ParamUtil.appendParams(url, "target,type", req);
    setPageForward(pageInfo, new PageForward(req.getContextPath() + url, true));
    return (null);
  }

  /**
   * Embedded-mode flashback: after valid credentials, a worker thread bounces the database to
   * mount, and the warning page is shown. Invalid credentials redisplay the DBCTRL confirmation
   * with confirmAction "bounceDb".
   */
  protected String onBounceDb(PageInfo pageInfo)
  {
    HttpServletRequest req = pageInfo.getServletRequest();
    RestorePointBean b = (RestorePointBean)getBean(pageInfo);
    ResourceBundle message_bundle = b.getMsgBundle();
    if (!validateHostCredentials(pageInfo))
    {
      req.setAttribute("confirmMsg",
                       MessageFormat.format((message_bundle.getString("RP_FLASHBACK_CONFIRM_DBCTRL")),
                                      new String[] {b.getRestorePointName()}));
      req.setAttribute("confirmAction", "bounceDb");
      return("database/rec/restorePoint/restorePointConfirm.jsp");        
    }

    b.setRepositoryConnection(getPrivateRepConnection(pageInfo));
    Thread bounceDBProcessThread = new Thread(new BounceDBProcessThread(b, "bounce"));
    bounceDBProcessThread.start();
    
    String connectionErrorMsg = "";
    req.setAttribute("webBounceWarningMsg", message_bundle.getString("BOUNCE_DB_RP_REC"));
    req.setAttribute("currentOperationHeader", message_bundle.getString("FLASHBACK_DB_TO"));    
    req.setAttribute("refreshUrl", getRestorePointUrl(pageInfo));
    return("/database/instance/changeState/webBounceWarningPage");
  }

  /**
   * Records the row selected in the "restorePointsUI" table on the data source from the request.
   */
  protected void setCheckBoxes(PageInfo pageInfo, int index)
  {
    HttpServletRequest req = pageInfo.getServletRequest();
    
    RestorePointsDS b = (RestorePointsDS)getRestorePointsDataSourceBean(pageInfo);
    b.setSelectedIndex(req, "restorePointsUI");
  }
  
  private String getControllerURI(PageInfo pageInfo)
  {
    HttpServletRequest req = pageInfo.getServletRequest();
    String contextPath = req.getContextPath();
    return(contextPath + "/console/database/rec/restorePoint");
  }

  private String getRecoveryControllerURI(PageInfo pageInfo)
  {
    HttpServletRequest req = pageInfo.getServletRequest();
    String contextPath = req.getContextPath();
    return(contextPath + "/console/database/rec/recovery");
  }

  /**
   * Breadcrumbs: target links first. The management page adds an unlinked "manage" entry. The
   * create page adds a "manage" link that fires the cancel event, which resets the form, followed
   * by an unlinked "create" entry. Other pages get only the target links.
   */
  public Link[] getNavigatorPath(PageInfo pageInfo)
  {
    Vector<Link> v = new Vector<Link>();
    Link l = null;
    
    DBJobObjectLinkFactory.addTargetLinks(pageInfo, v);

    HttpServletRequest req = pageInfo.getServletRequest();
    RestorePointBean b = (RestorePointBean)getBean(pageInfo);
    ResourceBundle message_bundle = b.getMsgBundle();
    
    String fileName = pageInfo.getFileName();

    if (fileName.equals("database/rec/restorePoint/restorePointMgmt.jsp"))
    {
      l = new Link();
      l.setText(message_bundle.getString("MANAGE_RESTORE_POINTS"));
      v.addElement(l);
    }
    else if (fileName.equals("database/rec/restorePoint/restorePointCreate.jsp"))
    {
      l = new Link();
      l.setText(message_bundle.getString("MANAGE_RESTORE_POINTS"));
      String destination = getControllerURI(pageInfo) + "?event=cancel";
      destination = ParamUtil.appendParams(destination, "target,type", req);
      l.setDestination(destination);

      v.addElement(l);
      l = new Link();
      l.setText(message_bundle.getString("CREATE_RESTORE_POINT"));
      v.addElement(l);
    }
    
    Link[] array = new Link[v.size()];
    v.copyInto(array);
    return(array);    
  }

  /**
   * The title is the "manage" text on every page except the create page.
   */
  protected String getPageHeader(PageInfo pageInfo)
  {
    HttpServletRequest req = pageInfo.getServletRequest();
    RestorePointBean b = (RestorePointBean)getBean(pageInfo);
    ResourceBundle message_bundle = b.getMsgBundle();
    String fileName = pageInfo.getFileName();
    
    String pageHeader = message_bundle.getString("MANAGE_RESTORE_POINTS");
    
    if (fileName.equals("database/rec/restorePoint/restorePointCreate.jsp"))
    {
      pageHeader = message_bundle.getString("CREATE_RESTORE_POINT"); 
    }

    return(pageHeader);
  }


  /**
   * Sorts the table named by "source" on the column given by the one-argument "value". Descending
   * is the default: for example value "2" with state "ascending" calls sort(2, false), and a
   * missing state sorts descending. Sorting scrolls back to the first row. Any exception becomes a
   * ServletException.
   */
  protected String handleSort(PageInfo pageInfo)
                                          throws ServletException, IOException
  {
    onSubmitForm(pageInfo);
    HttpServletRequest request = pageInfo.getServletRequest();

    try
    {
      String name = request.getParameter("source");

      // An empty source, a null source object or an empty column value leaves the page unsorted.
      if (name == null || name.equals(""))
        return("database/rec/restorePoint/restorePointMgmt.jsp");

      Object o = getSourceObject(pageInfo, name);

      if (o == null) return("database/rec/restorePoint/restorePointMgmt.jsp");
      if (o instanceof TwoDDataSource)
      {
         TwoDDataSource t = (TwoDDataSource)o;
         String value = request.getParameter("value");
         if (value == null || value.equals(""))
           return("database/rec/restorePoint/restorePointMgmt.jsp");
         int i = Integer.parseInt(value);
         String state = request.getParameter("state");
         boolean descending = (state == null) ||
                              !state.equals("ascending");
         t.sort(i, descending);
         if (t instanceof TableUIDataSource)
           ((TableUIDataSource)t).setIndexOfFirstVisibleRow(0);
      }
     return("database/rec/restorePoint/restorePointMgmt.jsp");
    }
    catch(Exception e)
    {
      e.printStackTrace();
      throw new ServletException(e.toString());
    }
  }

  /**
   * Converts ClassNotFoundException into NoClassDefFoundError, an unchecked error, so the lazy
   * field initializers in setRequestAttributes need no throws clause.
   */
  static Class loadClass(String name)
  {
    try
    {
      return Class.forName(name);
    }
    catch(ClassNotFoundException e)
    {
    throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * Runnable for bounces that run outside the request. "bounce" mounts the database through
   * bounceDb. Any other action, "create" or "delete" as passed by the handlers, goes to
   * bounceAndCreateOrDeleteRP, and its result is not used here.
   */
  private class BounceDBProcessThread implements Runnable
  {
    RestorePointBean m_rpBean;
    String m_action = "";
    
    public BounceDBProcessThread(RestorePointBean rpBean, String action)
    {
      m_rpBean = rpBean;
      m_action = action;
    }

     /**
      * Callers set a private repository connection on the bean before starting this; it is closed
      * after the work returns, but only if that work does not throw.
      */
     public void run()
     {
      if(m_action.equals("bounce"))
      {
        m_rpBean.bounceDb("mount"); 
      }
      else
      {
         m_rpBean.bounceAndCreateOrDeleteRP(m_action);
      }          
      /* closes the connection created for the thread */
      m_rpBean.closeRepConnection();
    }
  }
}
