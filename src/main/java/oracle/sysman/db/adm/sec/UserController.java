/*
 * Servlet controller for the user administration pages. It turns request events into page paths,
 * keeps one User bean plus one table data source per tab in the session cache, and copies form
 * input into the bean that the posting page owns. onEvent first dispatches on tab, view,
 * tablespace and lock/unlock/expire events, then on the pageName parameter to per-page handlers;
 * most handlers call onSubmitForm, which picks a bean through getBean, fills it with BeanUtils and
 * validates it. Table beans are built lazily from the User bean and stay cached until resetBean
 * clears them; onApply commits the User and then applies each tab table, and onRevert reverts them
 * all. setRequestAttributes exposes the beans and message bundles that the page being rendered
 * needs.
 */
package oracle.sysman.db.adm.sec;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.db.adm.AdminObjectInfoException;
import oracle.sysman.db.adm.DBObjectLinkFactory;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.db.conn.DBMetaConnection;
import oracle.sysman.db.conn.DBMetaConnectionMgr;
import oracle.sysman.emSDK.admObj.AdminObjectContext;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.AdminObjectFactory;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.adm.DBObjectCommandHandler;
import oracle.sysman.emo.adm.DBObjectDescriptor;
import oracle.sysman.emo.adm.DBObjectDescriptors;
import oracle.sysman.emo.adm.DBObjectsOperationsChoiceInfo;
import oracle.sysman.emo.adm.SelectTablespaceObject;
import oracle.sysman.emo.adm.security.ConsumerGroupsTableDS;
import oracle.sysman.emo.adm.security.ObjPrivsTableDS;
import oracle.sysman.emo.adm.security.ObjectPrivObj;
import oracle.sysman.emo.adm.security.RolesTableDS;
import oracle.sysman.emo.adm.security.SelectObjectDataSource;
import oracle.sysman.emo.adm.security.SysPrivsTableDS;
import oracle.sysman.emo.adm.security.user.AvailUsersTableDataSource;
import oracle.sysman.emo.adm.security.user.ProxyForUsersTableDS;
import oracle.sysman.emo.adm.security.user.ProxyUsersTableDS;
import oracle.sysman.emo.adm.security.user.QuotaTableDS;
import oracle.sysman.emo.adm.security.user.User;

import org.apache.log4j.Category;

/**
 * Overrides getBean, onDelete, handleSort, handleGoto, resetBean and setRequestAttributes from
 * SecurityObjectController, and calls the super versions where the base behaviour is still needed,
 * for example super.getBean for the initial User.
 */
public class UserController extends SecurityObjectController
{
  /**
   * Public constant holding the fully qualified class name of User.
   */
  public static final String USER_CLASS = User.class.getName();
  /**
   * Debug output for caught command and reload failures is written only when this category has
   * debug enabled.
   */
  private static Category logger = Category.getInstance("em.db.adm.sec.user");

  /**
   * Session cache keys for the User bean and the tab table beans. The getters read and write them
   * through get/setCachedObject, and resetBean sets every one of them to null so that the next
   * access rebuilds the bean.
   */
  private static final String OBJECT_BEAN = "objectBean";

  private static final String ROLEPAGE_BEAN = "rolePageBean";

  private static final String PROXYUSER_BEAN = "proxyuserBean";

  private static final String PROXYFORUSER_BEAN = "proxyforuserBean";

  private static final String AVAILUSERS_BEAN = "availusersBean";

  private static final String QUOTAPAGE_BEAN = "quotaPageBean";

  private static final String SYSTEMPAGE_BEAN = "systemPageBean";

  private static final String OBJECTPAGE_BEAN = "objectPageBean";

  private static final String CONSUMERGRPPAGE_BEAN = "consumerGrpPageBean";

  /**
   * Key for the object picker data source. Unlike the other beans, getSelectObjectPageBean
   * refreshes it on every access rather than only on first use.
   */
  private static final String SELECTOBJECTPAGE_BEAN = "selectObjPageBean";

  /**
   * Tab event names. In onEvent each one first submits the current page's form and switches tabs
   * only when that submit reports no errors.
   */
  private static final String GENERAL_TAB = "generalTab";

  private static final String ROLE_TAB = "roleTab";

  private static final String QUOTA_TAB = "quotaTab";

  private static final String SYSTEM_TAB = "systemTab";

  private static final String OBJECT_TAB = "objectTab";

  private static final String CONSUMERGRP_TAB = "consumerGrpTab";

  private static final String PROXY_TAB = "proxyTab";

  /**
   * Page paths. They are returned as navigation targets and compared with the pageName request
   * parameter or with pageInfo.getFileName() to decide which bean and which handler a request
   * belongs to.
   */
  private static final String GENERAL_PAGE = "/database/security/users/generalPage";

  private static final String ROLE_PAGE = "/database/security/rolePage";

  private static final String QUOTA_PAGE = "/database/security/users/quotaPage";

  private static final String SYSTEM_PAGE = "/database/security/sysPrivPage";

  private static final String OBJECT_PAGE = "/database/security/objPrivPage";

  private static final String CONSUMERGRP_PAGE = "/database/security/consumerGrpPage";

  private static final String PROXY_PAGE = "/database/security/users/proxyUsersPage";

  private static final String PROXY_SEL_PAGE = "/database/security/users/proxySelectUser";

  private static final String VIEW_USER_PAGE = "/database/security/users/viewUserPage";

  /**
   * Add/remove pages for roles, system privileges and consumer groups. Each one shares the table
   * bean of its parent tab page in getBean and setRequestAttributes.
   */
  private static final String ADDDEL_ROLEPRIV_PAGE = "/database/security/addDelRolePrivPage";

  private static final String ADDDEL_SYSPRIV_PAGE = "/database/security/addDelSysPrivPage";

  private static final String ADDDEL_CONSUMERGRP_PAGE = "/database/security/addDelConsumerGrpPage";

  /**
   * The three add object-privilege pages. onAddObjPriv picks one of them from the object table's
   * add-type id, and onSubmitForm parses the typed object names on all three.
   */
  private static final String ADD_OBJPRIV_PAGE = "/database/security/addObjPrivPage";

  private static final String ADD_COLOBJPRIV_PAGE = "/database/security/addColObjPrivPage";

  private static final String ADD_SCHEMAOBJPRIV_PAGE = "/database/security/addSchemaObjPrivPage";

  /**
   * Picker pages opened from the add object-privilege pages. getBean routes all three to the
   * select-object data source.
   */
  private static final String SELECT_OBJ_PAGE = "/database/security/selectObjectPage";

  private static final String SELECT_COLUMN_PAGE = "/database/security/selectColumnPage";

  /**
   * Tablespace picker opened from the General page's default and temporary tablespace LOV fields.
   */
  private static final String SELECT_TBS_PAGE = "/database/selectTablespace";

  private static final String SELECT_WKSPACE_PAGE = "/database/security/selectWkspacePage";

  /**
   * Confirmation pages shown by onLock, onUnlock and onExpirePasswd before the matching do-event
   * issues the command.
   */
  private static final String LOCK_PAGE = "/database/security/users/userlockconfirmation";

  private static final String UNLOCK_PAGE = "/database/security/users/userunlockconfirmation";

  private static final String EXPIRE_PAGE = "/database/security/users/userexpireconfirmation";

  /**
   * Maps the page name cached under "pageName" to a help topic key. Returns null when nothing is
   * cached or the page has no entry, as with the tablespace and object picker pages.
   */
  protected String getHelpTopic(PageInfo pi)
  {
    String mapKey = null;
    // Makes sure a session exists before the cached page name is read.
    pi.getServletRequest().getSession(true);
    String pageName = (String) getCachedObject(pi, "pageName");
    if (pageName == null)
      return null;
    if (pageName.equals(GENERAL_PAGE))
      mapKey = "oemdba_consens_users_general_page";
    else if (pageName.equals(VIEW_USER_PAGE))
      mapKey = "oemdba_consens_users_view_page";
    else if (pageName.equals(ROLE_PAGE))
      mapKey = "oemdba_consens_users_role_page";
    else if (pageName.equals(SYSTEM_PAGE))
      mapKey = "oemdba_consens_users_system_page";
    else if (pageName.equals(OBJECT_PAGE))
      mapKey = "oemdba_consens_users_object_page";
    else if (pageName.equals(PROXY_SEL_PAGE))
      mapKey = "oemdba_consens_users_proxy_user_select_page";
    else if (pageName.equals(PROXY_PAGE))
      mapKey = "oemdba_consens_users_proxy_users_page";
    else if (pageName.equals(QUOTA_PAGE))
      mapKey = "oemdba_consens_users_quote_page";
    else if (pageName.equals(CONSUMERGRP_PAGE))
      mapKey = "oemdba_consens_users_consumer_group_page";
    else if (pageName.equals(ADD_OBJPRIV_PAGE)
        || pageName.equals(ADD_SCHEMAOBJPRIV_PAGE)
        || pageName.equals(ADD_COLOBJPRIV_PAGE))
      mapKey = "oemdba_consens_users_modify_object_privileges_page";
    else if (pageName.equals(ADDDEL_ROLEPRIV_PAGE))
      mapKey = "oemdba_consens_users_roles_roles_modify_page";
    else if (pageName.equals(ADDDEL_SYSPRIV_PAGE))
      mapKey = "oemdba_consens_users_modify_system_privileges_page";
    else if (pageName.equals(ADDDEL_CONSUMERGRP_PAGE))
      mapKey = "oemdba_consens_users_consumer_group_modify_page";
    return mapKey;
  }

  /**
   * Returns the page path to render for an event, or null when a do-event handler has already set
   * a PageForward. The order of checks matters: empty events, tab switches, view, tablespace
   * selection and the lock/unlock/expire pairs come before the per-page dispatch, and a location
   * still null at the end falls back to the posting page.
   */
  protected String onEvent(String event, PageInfo pageInfo)
    throws ServletException, IOException
  {
    HttpServletRequest m_request = pageInfo.getServletRequest();
    HttpSession session = m_request.getSession(true);
    // pageName names the page that posted the form, not the page to show next.
    String pageName = m_request.getParameter("pageName");
    Hashtable errors = null;
    String location = null;
    // A missing or empty event resets the tablespace picker and may reopen it; see onNullEvent.
    if (event == null || event.equals(""))
      return onNullEvent(pageInfo);
    if (event.equals(GENERAL_TAB))
    {
      // The form is stored before the tab is left so that edits on it are kept. A null result from
      // onSubmitForm, which is returned when no bean matches, counts as success.
      errors = onSubmitForm(pageInfo);
      if (errors == null || errors.isEmpty())
        return GENERAL_PAGE;
      // On validation errors the user stays on the posting page, and the error table is exposed as
      // the "errors" request attribute.
      m_request.setAttribute("errors", errors);
      return m_request.getParameter("pageName");
    }
    if (event.equals(ROLE_TAB))
    {
      errors = onSubmitForm(pageInfo);
      if (errors == null || errors.isEmpty())
        return ROLE_PAGE;
      m_request.setAttribute("errors", errors);
      return m_request.getParameter("pageName");
    }
    if (event.equals(SYSTEM_TAB))
    {
      errors = onSubmitForm(pageInfo);
      if (errors == null || errors.isEmpty())
        return SYSTEM_PAGE;
      m_request.setAttribute("errors", errors);
      return m_request.getParameter("pageName");
    }
    if (event.equals(OBJECT_TAB))
    {
      errors = onSubmitForm(pageInfo);
      if (errors == null || errors.isEmpty())
        return OBJECT_PAGE;
      m_request.setAttribute("errors", errors);
      return m_request.getParameter("pageName");
    }
    if (event.equals(CONSUMERGRP_TAB))
    {
      errors = onSubmitForm(pageInfo);
      if (errors == null || errors.isEmpty())
        return CONSUMERGRP_PAGE;
      m_request.setAttribute("errors", errors);
      return m_request.getParameter("pageName");
    }
    if (event.equals(QUOTA_TAB))
    {
      errors = onSubmitForm(pageInfo);
      if (errors == null || errors.isEmpty())
        return QUOTA_PAGE;
      m_request.setAttribute("errors", errors);
      return m_request.getParameter("pageName");
    }
    if (event.equals(PROXY_TAB))
    {
      errors = onSubmitForm(pageInfo);
      if (errors == null || errors.isEmpty())
        return PROXY_PAGE;
      m_request.setAttribute("errors", errors);
      return m_request.getParameter("pageName");
    }
    if (event.equals("view"))
    {
      // Clears any SQL error left in the session so that the read-only view starts without one.
      session.setAttribute("sqlError", null);
      return VIEW_USER_PAGE;
    }
    // Opening the tablespace LOV goes straight to handleSelectTablespaceNav, which records which
    // field opened it.
    if (event.equals("selectTablespace"))
      return handleSelectTablespaceNav(pageInfo);
    // Lock, unlock and expire each arrive as a pair. The plain event sets location to a
    // confirmation page. The do-event issues the database command, sets a PageForward and returns
    // null, so nothing below runs.
    if (event.equals("lockUser"))
      location = (onLock(pageInfo));
    else if (event.equals("dolockUser"))
    {
      doLock(pageInfo);
      return null;
    }
    if (event.equals("unlockUser"))
      location = (onUnlock(pageInfo));
    else if (event.equals("dounlockUser"))
    {
      doUnlock(pageInfo);
      return null;
    }
    if (event.equals("expirepasswd"))
      location = (onExpirePasswd(pageInfo));
    else if (event.equals("doexpirepasswd"))
    {
      doExpirePasswd(pageInfo);
      return null;
    }
    // The per-page dispatch runs only when nothing above chose a location, so a confirmation page
    // is never replaced by a page handler's result.
    if (pageName != null && location == null)
    {
      // The tablespace picker branch returns its handler's result directly, including null,
      // instead of falling through to the pageName fallback below.
      if (pageName.equals(GENERAL_PAGE))
        location = (onGeneralPageEvent(event, pageInfo));
      else if (pageName.equals(SELECT_TBS_PAGE))
        return onSelectTablespacePageEvent(event, pageInfo);
      else if (pageName.equals(ROLE_PAGE)
          || pageName.equals(ADDDEL_ROLEPRIV_PAGE))
        location = (onRolePageEvent(event, pageInfo));
      else if (pageName.equals(SYSTEM_PAGE)
          || pageName.equals(ADDDEL_SYSPRIV_PAGE))
        location = (onSystemPageEvent(event, pageInfo));
      else if (pageName.equals(PROXY_PAGE) || pageName.equals(PROXY_SEL_PAGE))
        location = (onProxyPageEvent(event, pageInfo));
      else if (pageName.equals(OBJECT_PAGE) || pageName.equals(ADD_COLOBJPRIV_PAGE)
          || pageName.equals(ADD_SCHEMAOBJPRIV_PAGE)
          || pageName.equals(ADD_OBJPRIV_PAGE)
          || pageName.equals(SELECT_OBJ_PAGE)
          || pageName.equals(SELECT_COLUMN_PAGE)
          || pageName.equals(SELECT_WKSPACE_PAGE))
        location = (onObjPageEvent(event, pageInfo));
      else if (pageName.equals(CONSUMERGRP_PAGE)
          || pageName.equals(ADDDEL_CONSUMERGRP_PAGE))
        location = (onConsumerGrpPageEvent(event, pageInfo));
    }
    // Handlers that return null, such as row deletion or a search criteria change, redisplay the
    // page that posted.
    if (location == null)
      location = pageName;
    return location;
  }

  // private methods
  private String onNullEvent(PageInfo pageInfo)
  {
    // Runs for requests without an event. It clears the cached tablespace picker's search text and
    // rewinds it to the first row. If the request came from the picker page, it reopens that page
    // with the destination script for the field named by tbstype; otherwise it returns null.
    String pageName;
    String location = null;
    HttpServletRequest m_request = pageInfo.getServletRequest();
    pageName = m_request.getParameter("pageName");
    SelectTablespaceObject selectTablespaceBean = getSelectTablespaceBean(pageInfo);
    // The bean is null when getSelectTablespaceBean failed to create it.
    if (selectTablespaceBean != null)
    {
      selectTablespaceBean.setTablespaceSearchCriteria("");
      selectTablespaceBean.getTablespaceDataSource().setIndexOfFirstVisibleRow(0);
      m_request.setAttribute("selectTablespaceBean", selectTablespaceBean);
    }
    if (SELECT_TBS_PAGE.equals(pageName))
    {
      String sourceFormElement = m_request.getParameter("tbstype");
      // The result is stored as the picker destination: the javascript: URL that the picker calls
      // with the chosen value. See getLOVSelectURL.
      String cancelURL = getLOVSelectURL(sourceFormElement);
      m_request.setAttribute("selectTablespaceDestination", cancelURL);
      location = SELECT_TBS_PAGE;
    }
    return location;
  }

  /**
   * Builds the lock confirmation. The prompt from getUserMsg goes into msgTable under a localized
   * CONFIRMATION title. The object and navigation parameters (oname, otype, cancelURL, backURL,
   * target, type) are copied to request attributes for the confirmation page.
   */
  private String onLock(PageInfo p_pageInfo) throws ServletException, IOException
  {
    HttpServletRequest m_request = p_pageInfo.getServletRequest();
    String location = null;
    String msg = NLSUtil.getBundle(oracle.sysman.db.rsc.sec.UserMsg.class
        .getName(), m_request).getString("USER_LOCK_OP_MSG");
    String Confirmationmsg = getUserMsg(p_pageInfo, msg);

    if (Confirmationmsg != null)
    {
      Hashtable msgtbl = new Hashtable();
      msgtbl.put("titleText", NLSUtil.getBundle(oracle.sysman.db.rsc.DBObjectMsg.class
          .getName(), m_request).getString("CONFIRMATION"));
      msgtbl.put("msgText", Confirmationmsg);
      m_request.setAttribute("msgTable", msgtbl);

      m_request.setAttribute("oname", m_request.getParameter("oname"));
      m_request.setAttribute("otype", m_request.getParameter("otype"));
      m_request.setAttribute("cancelURL", m_request.getParameter("cancelURL"));
      m_request.setAttribute("backURL", m_request.getParameter("backURL"));
      m_request.setAttribute("target", m_request.getParameter("target"));
      m_request.setAttribute("type", m_request.getParameter("type"));
      location = LOCK_PAGE;
    }
    return location;
  }

  /**
   * Issues LOCK_USER through the command handler of the descriptor registered for the otype
   * parameter, using the operation context and getEMConnection. The outcome is reported by
   * forwarding to the cancelURL parameter with operation_successful or operation_failed appended.
   * Without cancelURL no forward is set, and onEvent still returns null.
   */
  protected void doLock(PageInfo p_pageInfo) throws ServletException, IOException
  {
    AdminObjectContext m_context = getContextForOperation(p_pageInfo);
    Hashtable error = new Hashtable();
    HttpServletRequest m_request = p_pageInfo.getServletRequest();
    DBObjectDescriptor descriptor = DBObjectDescriptors.getDescriptor(
        m_request.getParameter("otype"));

    DBObjectCommandHandler commandHandler = descriptor.getCommandHandler();
    String msg = "";
    boolean operationSucceeded = true;

    // Any exception from the command is caught and turned into an error table, with SQL_ERROR as
    // the title and the exception message as the main text, instead of propagating.
    try
    {
      commandHandler.commandIssued("LOCK_USER",
          getEMConnection(p_pageInfo), m_context);
    }
    catch (Exception e)
    {
      if (logger.isDebugEnabled())
      {
        logger.debug("Exception while locking the user");
        logException(e);
      }
      error.put("titleText", NLSUtil.getBundle(oracle.sysman.db.rsc.DBObjectMsg.class
          .getName(), m_request).getString("SQL_ERROR"));
      error.put("mainText", e.getMessage());
      operationSucceeded = false;
    }

    // This branch runs when no exception was recorded. It formats MOD_MSG with {0} = the oname
    // parameter and {1} = the localized LOCKED word.
    if (error != null && error.isEmpty() || error == null)
    {
      HashMap tokens = new HashMap();
      ResourceBundle rb = NLSUtil.getBundle(oracle.sysman.db.rsc.sec.UserMsg.class
          .getName(), m_request);
      MessageFormat form = new MessageFormat(rb.getString("MOD_MSG"));
      msg = form.format(new Object[] { m_request.getParameter("oname"),
          rb.getString("LOCKED") });
      operationSucceeded = true;
    }
    String sourceURL = m_request.getParameter("cancelURL");
    if (sourceURL != null)
    {
      if (operationSucceeded)
      {
        sourceURL = appendURLParam(sourceURL, "operation_successful", msg);
        PageForward forward = new PageForward(sourceURL, true);
        setPageForward(p_pageInfo, forward);
      }
      else
      {
        // On failure the message is cached for later display as well as being passed on the
        // forward URL.
        setCachedError(p_pageInfo, error.get("mainText"));
        sourceURL = appendURLParam(sourceURL, "operation_failed", error
            .get("mainText"));
        PageForward forward = new PageForward(sourceURL, true);
        setPageForward(p_pageInfo, forward);
      }
    }
    return;
  }

  /**
   * Works like onLock but uses the USER_UNLOCK_OP_MSG phrase and returns UNLOCK_PAGE.
   */
  private String onUnlock(PageInfo p_pageInfo) throws ServletException, IOException
  {
    HttpServletRequest m_request = p_pageInfo.getServletRequest();
    String location = null;
    String msg = NLSUtil.getBundle(oracle.sysman.db.rsc.sec.UserMsg.class
        .getName(), m_request).getString("USER_UNLOCK_OP_MSG");
    String Confirmationmsg = getUserMsg(p_pageInfo, msg);

    if (Confirmationmsg != null)
    {
      Hashtable msgtbl = new Hashtable();
      msgtbl.put("titleText", NLSUtil.getBundle(oracle.sysman.db.rsc.DBObjectMsg.class
          .getName(), m_request).getString("CONFIRMATION"));
      msgtbl.put("msgText", Confirmationmsg);
      m_request.setAttribute("msgTable", msgtbl);

      m_request.setAttribute("oname", m_request.getParameter("oname"));
      m_request.setAttribute("otype", m_request.getParameter("otype"));
      m_request.setAttribute("cancelURL", m_request.getParameter("cancelURL"));
      m_request.setAttribute("backURL", m_request.getParameter("backURL"));
      m_request.setAttribute("target", m_request.getParameter("target"));
      m_request.setAttribute("type", m_request.getParameter("type"));
      location = UNLOCK_PAGE;
    }
    return location;
  }

  /**
   * Counterpart of doLock for the UNLOCK_USER command. The success text is MOD_MSG with the
   * localized UNLOCKED word, and failures are reported the same way through cancelURL.
   */
  protected void doUnlock(PageInfo p_pageInfo) throws ServletException, IOException
  {
    Hashtable errors = new Hashtable();
    AdminObjectContext m_context = getContextForOperation(p_pageInfo);
    HttpServletRequest m_request = p_pageInfo.getServletRequest();
    DBObjectDescriptor descriptor = DBObjectDescriptors.getDescriptor(
        m_request.getParameter("otype"));

    DBObjectCommandHandler commandHandler = descriptor.getCommandHandler();
    String msg = "";
    boolean operationSucceeded = true;

    try
    {
      commandHandler.commandIssued("UNLOCK_USER",
          getEMConnection(p_pageInfo), m_context);
    }
    catch (Exception e)
    {
      if (logger.isDebugEnabled())
      {
        logger.debug("Exception while unlocking user");
        logException(e);
      }
      errors.put("titleText", NLSUtil.getBundle(oracle.sysman.db.rsc.DBObjectMsg.class
          .getName(), m_request).getString("SQL_ERROR"));
      errors.put("mainText", e.getMessage());
      operationSucceeded = false;
    }

    if (errors != null && errors.isEmpty() || errors == null)
    {
      HashMap tokens = new HashMap();
      ResourceBundle rb = NLSUtil.getBundle(oracle.sysman.db.rsc.sec.UserMsg.class
          .getName(), m_request);
      MessageFormat form = new MessageFormat(rb.getString("MOD_MSG"));
      msg = form.format(new Object[] { m_request.getParameter("oname"),
          rb.getString("UNLOCKED") });
      operationSucceeded = true;
    }
    String sourceURL = m_request.getParameter("cancelURL");
    if (sourceURL != null)
    {
      if (operationSucceeded)
      {
        sourceURL = appendURLParam(sourceURL, "operation_successful", msg);
        PageForward forward = new PageForward(sourceURL, true);
        setPageForward(p_pageInfo, forward);
      }
      else
      {
        setCachedError(p_pageInfo, errors.get("mainText"));
        sourceURL = appendURLParam(sourceURL, "operation_failed", errors
            .get("mainText"));
        PageForward forward = new PageForward(sourceURL, true);
        setPageForward(p_pageInfo, forward);
      }
    }
    return;
  }

  /**
   * Builds the expire-password confirmation in the same way as onLock, using the
   * USER_EXPIRE_OP_MSG phrase and EXPIRE_PAGE.
   */
  private String onExpirePasswd(PageInfo p_pageInfo) throws ServletException, IOException
  {
    HttpServletRequest m_request = p_pageInfo.getServletRequest();
    String location = null;
    String msg = NLSUtil.getBundle(oracle.sysman.db.rsc.sec.UserMsg.class
        .getName(), m_request).getString("USER_EXPIRE_OP_MSG");
    String Confirmationmsg = getUserMsg(p_pageInfo, msg);

    if (Confirmationmsg != null)
    {
      Hashtable msgtbl = new Hashtable();
      msgtbl.put("titleText", NLSUtil.getBundle(oracle.sysman.db.rsc.DBObjectMsg.class
          .getName(), m_request).getString("CONFIRMATION"));
      msgtbl.put("msgText", Confirmationmsg);
      m_request.setAttribute("msgTable", msgtbl);
      m_request.setAttribute("oname", m_request.getParameter("oname"));
      m_request.setAttribute("otype", m_request.getParameter("otype"));
      m_request.setAttribute("cancelURL", m_request.getParameter("cancelURL"));
      // Here backURL is filled from the cancelURL parameter, whereas onLock and onUnlock copy the
      // backURL parameter.
      m_request.setAttribute("backURL", m_request.getParameter("cancelURL"));
      m_request.setAttribute("target", m_request.getParameter("target"));
      m_request.setAttribute("type", m_request.getParameter("type"));
      location = EXPIRE_PAGE;
    }
    return location;
  }

  /**
   * Issues the EXPIREPASSWD command. Its success text uses EXPIRE_MOD_MSG with only the user name
   * as {0}, unlike the two-argument lock and unlock messages; the forwarding is the same as in
   * doLock.
   */
  protected void doExpirePasswd(PageInfo p_pageInfo) throws ServletException, IOException
  {
    AdminObjectContext m_context = getContextForOperation(p_pageInfo);
    HttpServletRequest m_request = p_pageInfo.getServletRequest();
    DBObjectDescriptor descriptor = DBObjectDescriptors.getDescriptor(
        m_request.getParameter("otype"));

    DBObjectCommandHandler commandHandler = descriptor.getCommandHandler();
    Hashtable error = new Hashtable();
    String msg = "";
    boolean operationSucceeded = true;

    try
    {
      commandHandler.commandIssued("EXPIREPASSWD",
          getEMConnection(p_pageInfo), m_context);
    }
    catch (Exception e)
    {
      if (logger.isDebugEnabled())
      {
        logger.debug("Exception while expiring password for user");
        logException(e);
      }
      error.put("titleText", NLSUtil.getBundle(oracle.sysman.db.rsc.DBObjectMsg.class
          .getName(), m_request).getString("SQL_ERROR"));
      error.put("mainText", e.getMessage());
      operationSucceeded = false;
    }
    if (error != null && error.isEmpty() || error == null)
    {
      HashMap tokens = new HashMap();
      ResourceBundle rb = NLSUtil.getBundle(oracle.sysman.db.rsc.sec.UserMsg.class
          .getName(), m_request);
      MessageFormat form = new MessageFormat(rb.getString("EXPIRE_MOD_MSG"));
      msg = form.format(new Object[] { m_request.getParameter("oname") });
      operationSucceeded = true;
    }
    String sourceURL = m_request.getParameter("cancelURL");
    if (sourceURL != null)
    {
      if (operationSucceeded)
      {
        sourceURL = appendURLParam(sourceURL, "operation_successful", msg);
        PageForward forward = new PageForward(sourceURL, true);
        setPageForward(p_pageInfo, forward);
      }
      else
      {
        setCachedError(p_pageInfo, error.get("mainText"));
        sourceURL = appendURLParam(sourceURL, "operation_failed", error
            .get("mainText"));
        PageForward forward = new PageForward(sourceURL, true);
        setPageForward(p_pageInfo, forward);
      }
    }
    return;
  }

  /**
   * Formats the SURE_USEROPS confirmation with {0} = the operation phrase, {1} = otype and {2} =
   * the object name, qualified by sname when present. For example, sname HR and oname BOB give
   * HR.BOB; a missing or empty sname leaves BOB.
   */
  private String getUserMsg(PageInfo p_pageInfo, String operationMsg)
  {
    HttpServletRequest request = p_pageInfo.getServletRequest();
    String objType = request.getParameter("otype");
    String objName = request.getParameter("oname");
    String schemaName = request.getParameter("sname");
    if (schemaName != null && !schemaName.equals(""))
      objName = schemaName + "." + objName;

    ResourceBundle rb = NLSUtil.getBundle(oracle.sysman.db.rsc.DBObjectMsg.class
        .getName(), request);
    MessageFormat form = new MessageFormat(rb.getString("SURE_USEROPS"));
    String Confirmationmsg = form.format(new Object[] { operationMsg, objType,
        objName });

    return Confirmationmsg;

  }

  /**
   * Only changeType is handled here: it stores the form and redisplays the posting page. Other
   * events return null, and onEvent then falls back to pageName.
   */
  private String onGeneralPageEvent(String event, PageInfo pageInfo)
    throws ServletException, IOException
  {
    String location = null;
    if (event.equals("changeType"))
    {
      location = (onChangeType(pageInfo));
    }
    return location;
  }

  /**
   * addRolePriv opens the add/remove page. cancelAddRolePriv returns to the role tab without
   * storing the picker's input. finishAddRolePriv stores the input and returns to the tab only if
   * it validates.
   */
  private String onRolePageEvent(String event, PageInfo pageInfo)
    throws ServletException, IOException
  {
    String location = null;
    if (event.equals("addRolePriv"))
    {
      location = (onAddRolePriv(pageInfo));
    }
    else if (event.equals("cancelAddRolePriv"))
    {
      location = ROLE_PAGE;
    }
    else if (event.equals("finishAddRolePriv"))
    {
      location = (onFinishAddRolePriv(pageInfo));
    }
    return location;
  }

  /**
   * Stores the add/remove page's choice into the roles table through onSubmitForm, which reads the
   * ';'-separated selectedPrivs:trailing:items list. With errors it stays on the posting page and
   * exposes the errors.
   */
  protected String onFinishAddRolePriv(PageInfo pageInfo)
  {
    Hashtable errors = onSubmitForm(pageInfo);
    HttpServletRequest m_request = pageInfo.getServletRequest();
    if (errors != null && !errors.isEmpty())
    {
      m_request.setAttribute("errors", errors);
      return m_request.getParameter("pageName");
    }

    return ROLE_PAGE;
  }

  /**
   * Same pattern as the role events, for system privileges: add, cancel without storing, and
   * finish with validation.
   */
  private String onSystemPageEvent(String event, PageInfo pageInfo)
    throws ServletException, IOException
  {
    String location = null;
    if (event.equals("addSysPriv"))
    {
      location = (onAddSysPriv(pageInfo));
    }
    else if (event.equals("cancelAddSysPriv"))
    {
      location = SYSTEM_PAGE;
    }
    else if (event.equals("finishAddSysPriv"))
    {
      location = (onFinishAddSysPriv(pageInfo));
    }
    return location;
  }

  /**
   * Serves both proxy tables and the user picker. The launchtabletype value (proxytable or
   * proxyfortable) is kept on the request across picker requests so that onFinishAddProxyUsers
   * knows which table receives the chosen users.
   */
  private String onProxyPageEvent(String event, PageInfo pageInfo)
    throws ServletException, IOException
  {
    String location = null;
    if (event.equals("addproxy"))
    {
      location = (onAddProxy(pageInfo));
    }
    else if (event.equals("addforproxy"))
    {
      location = (onAddForProxy(pageInfo));
    }
    else if (event.equals("deleteproxy"))
    {
      location = (onDelProxy(pageInfo));
    }
    else if (event.equals("deleteforproxy"))
    {
      location = (onDelForProxy(pageInfo));
    }
    else if (event.equals("searchUsers"))
    {
      // The search filter is stored in the available-users bean before it reloads. The table is
      // then rewound so that the results start at the first row.
      onSubmitForm(pageInfo);
      HttpServletRequest m_request = pageInfo.getServletRequest();
      m_request.setAttribute("launchtabletype", m_request
          .getParameter("launchtabletype"));
      try
      {
        // Each getAvailUsersBean call returns the same cached bean once it has been built, so
        // these calls act on one object.
        getAvailUsersBean(pageInfo).initAvailUsers();
        getAvailUsersBean(pageInfo).getAvailUsersTableUI()
            .setIndexOfFirstVisibleRow(0);
      }
      catch (AdminObjectException e)
      {
        if (logger.isDebugEnabled())
        {
          logger
              .debug("Exception while trying to reset index in availusersbean for event 'searchUsers'");
          logException(e);
        }
      }
      location = PROXY_SEL_PAGE;
    }
    else if (event.equals("cancelSelectUsers"))
    {
      // Cancelling clears the filter, reloads and rewinds, so that the next picker opening shows
      // the full list from the top.
      getAvailUsersBean(pageInfo).setSearchFilter("");
      try
      {
        getAvailUsersBean(pageInfo).initAvailUsers();
      }
      catch (AdminObjectException e)
      {
        if (logger.isDebugEnabled())
        {
          logger
              .debug("Exception while trying to reset availusersbean for event 'cancelselectusers'");
          logException(e);
        }
      }
      getAvailUsersBean(pageInfo).getAvailUsersTableUI()
          .setIndexOfFirstVisibleRow(0);
      location = PROXY_PAGE;
    }
    else if (event.equals("finishselectUsers"))
    {
      location = (onFinishAddProxyUsers(pageInfo));
    }
    return location;
  }

  /**
   * Stores the system privilege add/remove selection. With errors it stays on the posting page;
   * otherwise it returns to the system privilege tab.
   */
  protected String onFinishAddSysPriv(PageInfo pageInfo)
  {
    Hashtable errors = onSubmitForm(pageInfo);
    HttpServletRequest m_request = pageInfo.getServletRequest();
    if (errors != null && !errors.isEmpty())
    {
      m_request.setAttribute("errors", errors);
      return m_request.getParameter("pageName");
    }

    return SYSTEM_PAGE;
  }

  /**
   * Copies the picker's selected user names into the table named by launchtabletype: proxytable
   * fills the proxy users table, proxyfortable fills the proxy-for users table, and any other
   * value copies nothing. Afterwards the picker's filter, list and paging are reset. On form
   * errors the method returns to the posting page before any copying happens.
   */
  protected String onFinishAddProxyUsers(PageInfo pageInfo)
  {
    Hashtable errors = onSubmitForm(pageInfo);
    HttpServletRequest m_request = pageInfo.getServletRequest();
    if (errors != null && !errors.isEmpty())
    {
      m_request.setAttribute("errors", errors);
      return m_request.getParameter("pageName");
    }
    AvailUsersTableDataSource availUsers = getAvailUsersBean(pageInfo);
    String table = m_request.getParameter("launchtabletype");
    if (table != null && table.equals("proxytable"))
    {
      getProxyUserBean(pageInfo).setProxyUsers(
          availUsers.getSelectedObjectNames());
    }
    else if (table != null && table.equals("proxyfortable"))
    {
      getProxyForUserBean(pageInfo).setProxyUsers(
          availUsers.getSelectedObjectNames());
    }
    // The picker is reset after copying so that a stale filter or page position does not carry
    // over into the next opening.
    getAvailUsersBean(pageInfo).setSearchFilter("");
    try
    {
      getAvailUsersBean(pageInfo).initAvailUsers();
    }
    catch (AdminObjectException e)
    {
      if (logger.isDebugEnabled())
      {
        logger
            .debug("Exception while trying to reset availusersbean after adding proxyusers");
        logException(e);
      }
    }
    getAvailUsersBean(pageInfo).getAvailUsersTableUI()
        .setIndexOfFirstVisibleRow(0);
    return PROXY_PAGE;
  }

  /**
   * Serves the object privilege tab, its three add pages and the three picker pages. Events not
   * listed here return null.
   */
  private String onObjPageEvent(String event, PageInfo pageInfo)
    throws ServletException, IOException
  {
    String location = null;
    if (event.equals("addObjPriv"))
    {
      location = (onAddObjPriv(pageInfo));
    }
    else if (event.equals("deleteObjPriv"))
    {
      location = (onDelObjPriv(pageInfo));
    }
    else if (event.equals("changeSelectObjectSearchCriteria"))
    {
      location = (onChangeSelectObjectSearchCriteria(pageInfo));
    }
    else if (event.equals("cancelAddObjPriv"))
    {
      // Cancelling discards the pending add state in both the object table and the picker, and
      // clears the chosen object name on the User.
      getObjectPageBean(pageInfo).resetVariables();
      getSelectObjectPageBean(pageInfo).resetVariables();
      getUserBean(pageInfo).setSelectedSchemaObjectName("");
      location = OBJECT_PAGE;
    }
    else if (event.equals("selectSchemaObjectName"))
    {
      location = (onSelectObj(pageInfo));
    }
    else if (event.equals("finishAddObjPriv"))
    {
      location = (onFinishAddObjPriv(pageInfo));
    }
    return location;
  }

  /**
   * Same add, cancel and finish pattern as the role events, for consumer groups.
   */
  private String onConsumerGrpPageEvent(String event, PageInfo pageInfo)
    throws ServletException, IOException
  {
    String location = null;
    if (event.equals("addConsumerGrp"))
    {
      location = (onAddConsumerGrp(pageInfo));
    }
    else if (event.equals("cancelAddConsumerGrp"))
    {
      location = CONSUMERGRP_PAGE;
    }
    else if (event.equals("finishAddConsumerGrp"))
    {
      location = (onFinishAddConsumerGrp(pageInfo));
    }
    return location;
  }

  /**
   * Stores the consumer group add/remove selection. With errors it stays on the posting page;
   * otherwise it returns to the consumer group tab.
   */
  protected String onFinishAddConsumerGrp(PageInfo pageInfo)
  {
    Hashtable errors = onSubmitForm(pageInfo);
    HttpServletRequest m_request = pageInfo.getServletRequest();
    if (errors != null && !errors.isEmpty())
    {
      m_request.setAttribute("errors", errors);
      return m_request.getParameter("pageName");
    }

    return CONSUMERGRP_PAGE;
  }

  /**
   * Chooses the bean that onSubmitForm fills from the request. The choice is made by pageName, and
   * on the proxy and view pages also by the source parameter naming the table that raised the
   * event. A missing pageName, the General page and any unmatched page all yield the User bean.
   */
  protected Object getBean(PageInfo pageInfo)
  {
    Object sourceBean = null;
    HttpServletRequest m_request = pageInfo.getServletRequest();
    String pageName = m_request.getParameter("pageName");
    String event = m_request.getParameter("event");
    if (pageName == null || pageName.equals(GENERAL_PAGE))
    {
      sourceBean = getUserBean(pageInfo);
    }
    else
    {
      if (pageName.equals(PROXY_PAGE))
      {
        // Without a recognised source, the proxy users table is used.
        String source = m_request.getParameter("source");
        if (source != null && !source.equals("")
            && source.equals("proxyUsersTableUI"))
          sourceBean = getProxyUserBean(pageInfo);
        else if (source != null && !source.equals("")
            && source.equals("proxyForUsersTableUI"))
          sourceBean = getProxyForUserBean(pageInfo);
        else
          sourceBean = getProxyUserBean(pageInfo);
      }
      else if (pageName.equals(PROXY_SEL_PAGE))
      {
        sourceBean = getAvailUsersBean(pageInfo);
      }
      else if (pageName.equals(VIEW_USER_PAGE))
      {
        // The view page shows every tab's table, so source decides which of them is returned. An
        // empty or unknown source falls back to the User bean.
        String source = m_request.getParameter("source");
        if (source != null && !source.equals(""))
        {
          if (source.equals("rolesTableUI"))
          {
            sourceBean = getRolePageBean(pageInfo);
          }
          else if (source.equals("sysPrivsTableUI"))
          {
            sourceBean = getSystemPageBean(pageInfo);
          }
          else if (source.equals("objPrivsTableUI"))
          {
            sourceBean = getObjectPageBean(pageInfo);
          }
          else if (source.equals("quotaTableUI"))
          {
            sourceBean = getQuotaPageBean(pageInfo);
          }
          else if (source.equals("consumerGrpsTableUI"))
          {
            sourceBean = getConsumerGrpPageBean(pageInfo);
          }
          else if (source.equals("proxyUsersTableUI"))
          {
            sourceBean = getProxyUserBean(pageInfo);
          }
          else if (source.equals("proxyForUsersTableUI"))
          {
            sourceBean = getProxyForUserBean(pageInfo);
          }
          else
          {
            sourceBean = getUserBean(pageInfo);
          }
        }
        else
          sourceBean = getUserBean(pageInfo);
      }
      else if (pageName.equals(ROLE_PAGE)
          || pageName.equals(ADDDEL_ROLEPRIV_PAGE))
      {
        sourceBean = getRolePageBean(pageInfo);
      }
      else if (pageName.equals(SYSTEM_PAGE)
          || pageName.equals(ADDDEL_SYSPRIV_PAGE))
      {
        sourceBean = getSystemPageBean(pageInfo);
      }
      else if (pageName.equals(OBJECT_PAGE)
          || pageName.equals(ADD_COLOBJPRIV_PAGE)
          || pageName.equals(ADD_SCHEMAOBJPRIV_PAGE)
          || pageName.equals(ADD_OBJPRIV_PAGE))
      {
        sourceBean = getObjectPageBean(pageInfo);
      }
      else if (pageName.equals(SELECT_OBJ_PAGE)
          || pageName.equals(SELECT_COLUMN_PAGE)
          || pageName.equals(SELECT_WKSPACE_PAGE))
      {
        sourceBean = getSelectObjectPageBean(pageInfo);
      }
      else if (pageName.equals(CONSUMERGRP_PAGE)
          || pageName.equals(ADDDEL_CONSUMERGRP_PAGE))
      {
        sourceBean = getConsumerGrpPageBean(pageInfo);
      }
      else if (pageName.equals(QUOTA_PAGE))
      {
        sourceBean = getQuotaPageBean(pageInfo);
      }
      else if (pageName.equals(SELECT_TBS_PAGE))
      {
        sourceBean = getSelectTablespaceBean(pageInfo);
      }
      else if (event.equals("goto") && pageName.equals(SELECT_TBS_PAGE))
      {
        handleSelectTablespaceNav(pageInfo);
        sourceBean = getSelectTablespaceBean(pageInfo);
      }
      else
      {
        sourceBean = getUserBean(pageInfo);
      }
    }
    return sourceBean;
  }

  /**
   * Prepares the tablespace picker and always returns SELECT_TBS_PAGE. It caches the tbstype
   * parameter (defaultTablespace or tempTablespace) so that later requests without it can reuse
   * it. It switches the bean between the temporary and default lists when the type changes, and
   * sets the javascript destination for the field.
   */
  private String handleSelectTablespaceNav(PageInfo pageInfo)
  {
    HttpServletRequest m_request = pageInfo.getServletRequest();
    SelectTablespaceObject selectTablespaceBean = getSelectTablespaceBean(pageInfo);
    m_request.setAttribute("selectTablespaceBean", selectTablespaceBean);
    // the tablespace field the LOV was opened from
    String tbstype = m_request.getParameter("tbstype");
    // remember it for later events
    if (tbstype != null)
    {
      setCachedObject(pageInfo, "tbstype", tbstype);
      if (selectTablespaceBean != null)
      {
        // The list is reloaded whenever a field opens the picker, before the search text and
        // paging are reset.
        selectTablespaceBean.getTablespaces();
        // clear search fields
        selectTablespaceBean.setTablespaceSearchCriteria("");
        // go to first visible row
        selectTablespaceBean.getTablespaceDataSource()
            .setIndexOfFirstVisibleRow(0);
        m_request.setAttribute("selectTablespaceBean", selectTablespaceBean);
      }
    }
    else
    // otherwise use the cached tablespace type
    {
      tbstype = (String) getCachedObject(pageInfo, "tbstype");
    }
    // switching to the temporary tablespace list on 10.0 and later
    if (!selectTablespaceBean.tmptbsgrpfor10i
        && "tempTablespace".equals(tbstype)
        && getEMConnection(pageInfo).isVersionEqualOrHigher("10.0"))
    {
      // The flag records which list is loaded, so a reload happens only when the type changes. For
      // example, opening from tempTablespace on a 10.0 or later connection sets the flag and
      // reloads; a later opening from defaultTablespace clears it and reloads again. Below 10.0
      // the flag stays false.
      selectTablespaceBean.tmptbsgrpfor10i = true;
      // reload the temporary tablespaces
      selectTablespaceBean.getTablespaces();
    }
    // switching back to the default tablespace list
    if (selectTablespaceBean.tmptbsgrpfor10i
        && "defaultTablespace".equals(tbstype))
    {
      selectTablespaceBean.tmptbsgrpfor10i = false;
      // reload the default tablespaces
      selectTablespaceBean.getTablespaces();
    }
    // The destination depends only on tbstype; for example, tempTablespace gives
    // javascript:lovSelect(window.opener.document.foo.tempTablespace).
    String cancelURL = getLOVSelectURL(tbstype);
    m_request.setAttribute("selectTablespaceDestination", cancelURL);
    return SELECT_TBS_PAGE;
  }

  /**
   * Only a search criteria change is handled: the criteria are stored and the picker is prepared
   * again. Other events return null, and onEvent returns that null unchanged.
   */
  private String onSelectTablespacePageEvent(String event, PageInfo pageInfo)
  {
    if (event.equals("changeTablespaceSearchCriteria"))
    {
      onSubmitForm(pageInfo);
      return handleSelectTablespaceNav(pageInfo);
    }
    return null;
  }

  /**
   * Returns the session's tablespace picker. On first use it is created through AdminObjectFactory
   * with the client locale, the EM connection and the user controller URL as its destination, and
   * its tablespaces are loaded. When creation fails, the exception is logged and null is cached
   * and returned, so the next call tries again.
   */
  private SelectTablespaceObject getSelectTablespaceBean(PageInfo pageInfo)
  {
    HttpServletRequest m_request = pageInfo.getServletRequest();
    m_request.getSession(true);
    SelectTablespaceObject selectTablespaceBean = (SelectTablespaceObject) getCachedObject(
        pageInfo, "selectTablespaceBean");
    if (selectTablespaceBean == null)
    {
      try
      {
        selectTablespaceBean = (SelectTablespaceObject) AdminObjectFactory
            .getObjectForCreate("oracle.sysman.emo.adm.SelectTablespaceObject");
        selectTablespaceBean.setLocale(NLSUtil.getClientLocale(m_request));
        selectTablespaceBean.setEMConnection(getEMConnection(pageInfo));
        selectTablespaceBean.setDestination(resolveURLPrefix(pageInfo,
            "/database/security/user"));
        selectTablespaceBean.getTablespaces();
      }
      catch (AdminObjectException ex)
      {
        logException(ex);
      }
    }
    setCachedObject(pageInfo, "selectTablespaceBean", selectTablespaceBean);
    return selectTablespaceBean;
  }

  /**
   * Returns the cached User, taking it from the base controller on first use. On every call it
   * refreshes the User's locale, its page header (the USER label with the user name) and its login
   * name, then caches it again. Returns null when there is no User or the client locale is
   * unknown.
   */
  protected User getUserBean(PageInfo pageInfo)
  {
    HttpServletRequest m_request = pageInfo.getServletRequest();
    HttpSession session = m_request.getSession(true);
    User user = (User) getCachedObject(pageInfo, OBJECT_BEAN);
    if (user == null)
    {
      user = (User) super.getBean(pageInfo);
    }
    if (user == null || NLSUtil.getClientLocale(m_request) == null)
      return null;
    if (user != null)
    {
      user.setLocale(NLSUtil.getClientLocale(m_request));
      user.setHeader(getHeader(pageInfo, getString("USER", pageInfo), user.getName()));
    }
    // The meta connection for the target and type parameters supplies the connected user's name.
    // When none is found, the login name keeps its previous value.
    DBMetaConnection tmpDBMetaConnection = DBMetaConnectionMgr
        .getMetaConnectionMgr(session).getMetaConnection(
            m_request.getParameter("target"), m_request.getParameter("type"));
    if (tmpDBMetaConnection != null)
    {
      // record the user name of the current connection
      user.setLoginName(tmpDBMetaConnection.getUsername());
    }
    setCachedObject(pageInfo, OBJECT_BEAN, user);
    return user;
  }

  /**
   * Edit-mode variant; see the overload with the isView argument.
   */
  protected RolesTableDS getRolePageBean(PageInfo pageInfo)
  {
    return getRolePageBean(pageInfo, false);
  }

  /**
   * Builds the roles table once per cached state. Unless XML initialization is requested, it calls
   * user.initialize(16); then the table gets its locale and column names and is cached. isView
   * matters only on that first build, because later calls return the cached table. On
   * AdminObjectException, SQL_ERROR and the message go into the errors attribute, the exception is
   * logged and null is returned without caching, so the next call retries.
   */
  protected RolesTableDS getRolePageBean(PageInfo pageInfo, boolean isView)
  {
    HttpServletRequest m_request = pageInfo.getServletRequest();
    m_request.getSession(true);
    RolesTableDS rolesTableBean = (RolesTableDS) getCachedObject(pageInfo, ROLEPAGE_BEAN);
    if (rolesTableBean == null)
    {
      User user = getUserBean(pageInfo);
      try
      {
        if (!isXmlInitRequested(pageInfo))
        {
          user.initialize(16);
        }
        rolesTableBean = new RolesTableDS(user, isView);
        rolesTableBean.setLocale(NLSUtil.getClientLocale(m_request));
        rolesTableBean.setColumnNames();
        setCachedObject(pageInfo, ROLEPAGE_BEAN, rolesTableBean);
      }
      catch (AdminObjectException ex)
      {
        Hashtable errors = new Hashtable();
        errors.put("titleText", NLSUtil.getBundle(
            oracle.sysman.db.rsc.DBObjectMsg.class.getName(), m_request)
            .getString("SQL_ERROR"));
        errors.put("mainText", ex.getMessage());
        m_request.setAttribute("errors", errors);
        logException(ex);
        return null;
      }
    }
    return rolesTableBean;
  }

  /**
   * Edit-mode variant; see the overload with the isView argument.
   */
  protected QuotaTableDS getQuotaPageBean(PageInfo pageInfo)
  {
    return getQuotaPageBean(pageInfo, false);
  }

  /**
   * Same lazy pattern as getRolePageBean, but it calls user.initialize() with no argument and does
   * not log on failure.
   */
  protected QuotaTableDS getQuotaPageBean(PageInfo pageInfo, boolean isView)
  {
    HttpServletRequest m_request = pageInfo.getServletRequest();
    m_request.getSession(true);
    QuotaTableDS quotaTableBean = (QuotaTableDS) getCachedObject(
        pageInfo, QUOTAPAGE_BEAN);
    if (quotaTableBean == null)
    {
      User user = getUserBean(pageInfo);
      try
      {
        if (!isXmlInitRequested(pageInfo))
        {
          user.initialize();
        }
        quotaTableBean = new QuotaTableDS(user, isView);
        quotaTableBean.setLocale(NLSUtil.getClientLocale(m_request));
        quotaTableBean.setColumnNames();
        setCachedObject(pageInfo, QUOTAPAGE_BEAN, quotaTableBean);
      }
      catch (AdminObjectException ex)
      {
        Hashtable errors = new Hashtable();
        errors.put("titleText", NLSUtil.getBundle(
            oracle.sysman.db.rsc.DBObjectMsg.class.getName(), m_request)
            .getString("SQL_ERROR"));
        errors.put("mainText", ex.getMessage());
        m_request.setAttribute("errors", errors);
        return null;
      }
    }
    return quotaTableBean;
  }

  /**
   * Edit-mode variant; see the overload with the isView argument.
   */
  protected ProxyUsersTableDS getProxyUserBean(PageInfo pageInfo)
  {
    return getProxyUserBean(pageInfo, false);
  }

  /**
   * Same lazy pattern with user.initialize(). The proxy users table sets no column names. On
   * failure the errors attribute is set and null is returned uncached.
   */
  protected ProxyUsersTableDS getProxyUserBean(PageInfo pageInfo, boolean isView)
  {
    HttpServletRequest m_request = pageInfo.getServletRequest();
    m_request.getSession(true);
    ProxyUsersTableDS proxyuserTableBean = (ProxyUsersTableDS) getCachedObject(
        pageInfo, PROXYUSER_BEAN);
    if (proxyuserTableBean == null)
    {
      User user = getUserBean(pageInfo);
      try
      {
        if (!isXmlInitRequested(pageInfo))
        {
          user.initialize();
        }
        proxyuserTableBean = new ProxyUsersTableDS(user, isView);
        proxyuserTableBean.setLocale(NLSUtil.getClientLocale(m_request));
        setCachedObject(pageInfo, PROXYUSER_BEAN, proxyuserTableBean);
      }
      catch (AdminObjectException ex)
      {
        Hashtable errors = new Hashtable();
        errors.put("titleText", NLSUtil.getBundle(
            oracle.sysman.db.rsc.DBObjectMsg.class.getName(), m_request)
            .getString("SQL_ERROR"));
        errors.put("mainText", ex.getMessage());
        m_request.setAttribute("errors", errors);
        return null;
      }
    }
    return proxyuserTableBean;
  }

  /**
   * Edit-mode variant; see the overload with the isView argument.
   */
  protected ProxyForUsersTableDS getProxyForUserBean(PageInfo pageInfo)
  {
    return getProxyForUserBean(pageInfo, false);
  }

  /**
   * Same lazy pattern as the proxy users table, for the proxy-for users table.
   */
  protected ProxyForUsersTableDS getProxyForUserBean(PageInfo pageInfo,
      boolean isView)
  {
    HttpServletRequest m_request = pageInfo.getServletRequest();
    m_request.getSession(true);
    ProxyForUsersTableDS proxyforuserTableBean = (ProxyForUsersTableDS) getCachedObject(
        pageInfo, PROXYFORUSER_BEAN);
    if (proxyforuserTableBean == null)
    {
      User user = getUserBean(pageInfo);
      try
      {
        if (!isXmlInitRequested(pageInfo))
        {
          user.initialize();
        }
        proxyforuserTableBean = new ProxyForUsersTableDS(user, isView);
        proxyforuserTableBean.setLocale(NLSUtil.getClientLocale(m_request));
        setCachedObject(pageInfo, PROXYFORUSER_BEAN, proxyforuserTableBean);
      }
      catch (AdminObjectException ex)
      {
        Hashtable errors = new Hashtable();
        errors.put("titleText", NLSUtil.getBundle(
            oracle.sysman.db.rsc.DBObjectMsg.class.getName(), m_request)
            .getString("SQL_ERROR"));
        errors.put("mainText", ex.getMessage());
        m_request.setAttribute("errors", errors);
        return null;
      }
    }
    return proxyforuserTableBean;
  }

  /**
   * Unlike the other table getters, it always calls user.initialize() before building, with no XML
   * check and no view mode. A failure sets the errors attribute and returns null without caching.
   */
  protected AvailUsersTableDataSource getAvailUsersBean(PageInfo pageInfo)
  {
    HttpServletRequest m_request = pageInfo.getServletRequest();
    m_request.getSession(true);
    AvailUsersTableDataSource availusersTableBean = (AvailUsersTableDataSource) getCachedObject(
        pageInfo, AVAILUSERS_BEAN);
    if (availusersTableBean == null)
    {
      User user = getUserBean(pageInfo);
      try
      {
        user.initialize();
        availusersTableBean = new AvailUsersTableDataSource(user);
        availusersTableBean.setLocale(NLSUtil.getClientLocale(m_request));
        setCachedObject(pageInfo, AVAILUSERS_BEAN, availusersTableBean);
      }
      catch (AdminObjectException ex)
      {
        Hashtable errors = new Hashtable();
        errors.put("titleText", NLSUtil.getBundle(
            oracle.sysman.db.rsc.DBObjectMsg.class.getName(), m_request)
            .getString("SQL_ERROR"));
        errors.put("mainText", ex.getMessage());
        m_request.setAttribute("errors", errors);
        return null;
      }
    }
    return availusersTableBean;
  }

  /**
   * Edit-mode variant; see the overload with the isView argument.
   */
  protected SysPrivsTableDS getSystemPageBean(PageInfo pageInfo)
  {
    return getSystemPageBean(pageInfo, false);
  }

  /**
   * Same lazy pattern, calling user.initialize(32) unless XML initialization is requested, then
   * setting the locale and column names before caching.
   */
  protected SysPrivsTableDS getSystemPageBean(PageInfo pageInfo, boolean isView)
  {
    HttpServletRequest m_request = pageInfo.getServletRequest();
    m_request.getSession(true);
    SysPrivsTableDS sysPrivsTableBean = (SysPrivsTableDS) getCachedObject(
        pageInfo, SYSTEMPAGE_BEAN);
    if (sysPrivsTableBean == null)
    {
      User user = getUserBean(pageInfo);
      try
      {
        if (!isXmlInitRequested(pageInfo))
        {
          user.initialize(32);
        }
        sysPrivsTableBean = new SysPrivsTableDS(user, isView);
        sysPrivsTableBean.setLocale(NLSUtil.getClientLocale(m_request));
        sysPrivsTableBean.setColumnNames();
        setCachedObject(pageInfo, SYSTEMPAGE_BEAN, sysPrivsTableBean);
      }
      catch (AdminObjectException ex)
      {
        Hashtable errors = new Hashtable();
        errors.put("titleText", NLSUtil.getBundle(
            oracle.sysman.db.rsc.DBObjectMsg.class.getName(), m_request)
            .getString("SQL_ERROR"));
        errors.put("mainText", ex.getMessage());
        m_request.setAttribute("errors", errors);
        return null;
      }
    }
    return sysPrivsTableBean;
  }

  /**
   * Edit-mode variant; see the overload with the isView argument.
   */
  protected ObjPrivsTableDS getObjectPageBean(PageInfo pageInfo)
  {
    return getObjectPageBean(pageInfo, false);
  }

  /**
   * Same lazy pattern. It calls user.initialize(64) and then user.initialize(128) unless XML
   * initialization is requested, and sets the column names and object types before caching.
   */
  protected ObjPrivsTableDS getObjectPageBean(PageInfo pageInfo, boolean isView)
  {
    HttpServletRequest m_request = pageInfo.getServletRequest();
    m_request.getSession(true);
    ObjPrivsTableDS objectPrivsTableBean = (ObjPrivsTableDS) getCachedObject(
        pageInfo, OBJECTPAGE_BEAN);
    if (objectPrivsTableBean == null)
    {
      User user = getUserBean(pageInfo);
      try
      {
        if (!isXmlInitRequested(pageInfo))
        {
          user.initialize(64);
          user.initialize(128);
        }
        objectPrivsTableBean = new ObjPrivsTableDS(user, isView);
        objectPrivsTableBean.setLocale(NLSUtil.getClientLocale(m_request));
        objectPrivsTableBean.setColumnNames();
        objectPrivsTableBean.setObjectTypes();
        setCachedObject(pageInfo, OBJECTPAGE_BEAN, objectPrivsTableBean);
      }
      catch (AdminObjectException ex)
      {
        Hashtable errors = new Hashtable();
        errors.put("titleText", NLSUtil.getBundle(
            oracle.sysman.db.rsc.DBObjectMsg.class.getName(), m_request)
            .getString("SQL_ERROR"));
        errors.put("mainText", ex.getMessage());
        m_request.setAttribute("errors", errors);
        return null;
      }
    }
    return objectPrivsTableBean;
  }

  /**
   * Edit-mode variant; see the overload with the isView argument.
   */
  protected ConsumerGroupsTableDS getConsumerGrpPageBean(PageInfo pageInfo)
  {
    return getConsumerGrpPageBean(pageInfo, false);
  }

  /**
   * Same lazy pattern, calling user.initialize(256) unless XML initialization is requested.
   */
  protected ConsumerGroupsTableDS getConsumerGrpPageBean(PageInfo pageInfo,
      boolean isView)
  {
    HttpServletRequest m_request = pageInfo.getServletRequest();
    m_request.getSession(true);
    ConsumerGroupsTableDS consumerGrpsTableBean = (ConsumerGroupsTableDS) getCachedObject(
        pageInfo, CONSUMERGRPPAGE_BEAN);
    if (consumerGrpsTableBean == null)
    {
      User user = getUserBean(pageInfo);
      try
      {
        if (!isXmlInitRequested(pageInfo))
        {
          user.initialize(256);
        }
        consumerGrpsTableBean = new ConsumerGroupsTableDS(user, isView);
        consumerGrpsTableBean.setLocale(NLSUtil.getClientLocale(m_request));
        consumerGrpsTableBean.setColumnNames();
        setCachedObject(pageInfo, CONSUMERGRPPAGE_BEAN, consumerGrpsTableBean);
      }
      catch (AdminObjectException ex)
      {
        Hashtable errors = new Hashtable();
        errors.put("titleText", NLSUtil.getBundle(
            oracle.sysman.db.rsc.DBObjectMsg.class.getName(), m_request)
            .getString("SQL_ERROR"));
        errors.put("mainText", ex.getMessage());
        m_request.setAttribute("errors", errors);
        return null;
      }
    }
    return consumerGrpsTableBean;
  }

  /**
   * Returns the object picker's data source, kept in step with the add-type id currently set on
   * the object privilege table. On first use a new source is built with that id. A cached source
   * gets the id again and reloads its objects on every call, so repeated calls within one request
   * each re-run resetObjects. On errors the errors attribute is set and null is returned without
   * caching.
   */
  public SelectObjectDataSource getSelectObjectPageBean(PageInfo pageInfo)
  {
    HttpServletRequest m_request = pageInfo.getServletRequest();
    m_request.getSession(true);
    SelectObjectDataSource selectObjectTableBean = (SelectObjectDataSource) getCachedObject(
        pageInfo, SELECTOBJECTPAGE_BEAN);
    // The object privilege table is fetched, and built if needed, before the cached picker is even
    // consulted.
    int addObjTypeID2 = getObjectPageBean(pageInfo).getAddObjTypeID();
    try
    {
      if (selectObjectTableBean == null)
      {
        User user = getUserBean(pageInfo);
        selectObjectTableBean = new SelectObjectDataSource(user,
            addObjTypeID2);
        selectObjectTableBean.setLocale(NLSUtil.getClientLocale(m_request));
      }
      else
      {
        selectObjectTableBean.setAddObjTypeID(addObjTypeID2);
        selectObjectTableBean.resetObjects();
      }
    }
    catch (AdminObjectException ex)
    {
      Hashtable errors = new Hashtable();
      errors.put("titleText", NLSUtil.getBundle(
          oracle.sysman.db.rsc.DBObjectMsg.class.getName(), m_request).getString(
          "SQL_ERROR"));
      errors.put("mainText", ex.getMessage());
      m_request.setAttribute("errors", errors);
      return null;
    }
    setCachedObject(pageInfo, SELECTOBJECTPAGE_BEAN, selectObjectTableBean);
    return selectObjectTableBean;
  }

  /**
   * Publishes what the page named by pageInfo.getFileName() needs: the User (as objectBean and
   * mainEmoBean), the message bundles, and the table beans of that page. The view page gets every
   * table in view mode.
   */
  protected void setRequestAttributes(PageInfo pageInfo)
  {
    super.setRequestAttributes(pageInfo);
    HttpServletRequest m_request = pageInfo.getServletRequest();
    m_request.getSession(true);
    String pageName = pageInfo.getFileName();
    // if the popup lov is needed, set the destination on the request
    setLOVDestOnRequest(pageInfo);
    // Always set the User bean
    User user = getUserBean(pageInfo);
    m_request.setAttribute("objectBean", user);
    // The getters create beans on demand, so rendering a tab is what first loads its data.
    if (pageName.equals(ROLE_PAGE) || pageName.equals(ADDDEL_ROLEPRIV_PAGE))
    {
      m_request.setAttribute("rolePageBean", getRolePageBean(pageInfo));
    }
    else if (pageName.equals(SELECT_TBS_PAGE))
    {
      m_request.setAttribute("selectTablespaceBean",
          getSelectTablespaceBean(pageInfo));
    }
    else if (pageName.equals(QUOTA_PAGE))
    {
      m_request.setAttribute("quotaPageBean", getQuotaPageBean(pageInfo));
    }
    else if (pageName.equals(SYSTEM_PAGE)
        || pageName.equals(ADDDEL_SYSPRIV_PAGE))
    {
      m_request.setAttribute("systemPageBean", getSystemPageBean(pageInfo));
    }
    else if (pageName.equals(PROXY_PAGE) || pageName.equals(PROXY_SEL_PAGE))
    {
      m_request.setAttribute("proxyuserBean", getProxyUserBean(pageInfo));
      m_request.setAttribute("proxyforuserBean", getProxyForUserBean(pageInfo));
      m_request.setAttribute("availusersBean", getAvailUsersBean(pageInfo));
    }
    else if (pageName.equals(OBJECT_PAGE)
        || pageName.equals(ADD_COLOBJPRIV_PAGE)
        || pageName.equals(ADD_SCHEMAOBJPRIV_PAGE)
        || pageName.equals(ADD_OBJPRIV_PAGE))
    {
      m_request.setAttribute("objectPageBean", getObjectPageBean(pageInfo));
    }
    else if (pageName.equals(SELECT_OBJ_PAGE)
        || pageName.equals(SELECT_COLUMN_PAGE)
        || pageName.equals(SELECT_WKSPACE_PAGE))
    {
      m_request.setAttribute("selectObjPageBean",
          getSelectObjectPageBean(pageInfo));
      m_request.setAttribute("objectPageBean", getObjectPageBean(pageInfo));
    }
    else if (pageName.equals(CONSUMERGRP_PAGE)
        || pageName.equals(ADDDEL_CONSUMERGRP_PAGE))
    {
      m_request.setAttribute("consumerGrpPageBean", getConsumerGrpPageBean(
          pageInfo));
    }
    else if (pageName.equals(VIEW_USER_PAGE))
    {
      // These isView=true calls take effect only for tables not yet cached, for example after
      // resetBean; otherwise the cached edit-mode tables are returned.
      m_request.setAttribute("rolePageBean", getRolePageBean(pageInfo, true));
      m_request.setAttribute("quotaPageBean", getQuotaPageBean(pageInfo, true));
      m_request.setAttribute("systemPageBean", getSystemPageBean(
          pageInfo, true));
      m_request
          .setAttribute("objectPageBean", getObjectPageBean(pageInfo, true));
      m_request.setAttribute("consumerGrpPageBean", getConsumerGrpPageBean(
          pageInfo, true));
      m_request.setAttribute("proxyuserBean", getProxyUserBean(pageInfo,
          true));
      m_request.setAttribute("proxyforuserBean", getProxyForUserBean(
          pageInfo, true));
    }
    // Each bundle is published twice: once wrapped as a BundleDataObject and once as its class
    // name string.
    m_request.setAttribute("uixDBObjectBundle", new BundleDataObject(
        NLSUtil.getBundle(oracle.sysman.db.rsc.DBObjectMsg.class.getName(),
            m_request)));
    m_request.setAttribute("uixgranteeBundle", new BundleDataObject(
        NLSUtil.getBundle(oracle.sysman.db.rsc.sec.GranteeMsg.class
            .getName(), m_request)));
    m_request.setAttribute("uixroleBundle", new BundleDataObject(
        NLSUtil.getBundle(oracle.sysman.db.rsc.sec.RoleMsg.class
            .getName(), m_request)));
    m_request.setAttribute("uixuserBundle", new BundleDataObject(
        NLSUtil.getBundle(oracle.sysman.db.rsc.sec.UserMsg.class
            .getName(), m_request)));
    m_request.setAttribute("DBObjectBundle", oracle.sysman.db.rsc.DBObjectMsg.class
        .getName());
    m_request.setAttribute("granteeBundle", oracle.sysman.db.rsc.sec.GranteeMsg.class
        .getName());
    m_request.setAttribute("roleBundle", oracle.sysman.db.rsc.sec.RoleMsg.class
        .getName());
    m_request.setAttribute("userBundle", oracle.sysman.db.rsc.sec.UserMsg.class
        .getName());
    m_request.setAttribute("mainEmoBean", user);
  }

  /**
   * Registers popup LOV destinations through setModalLOVDest for pages that have picker fields.
   * The General page has two tablespace fields, distinguished by the tbstype suffix. Each add
   * object-privilege page has one object-name field opening selectSchemaObjectName. All of them
   * use the user controller path and pass myCallBack as the cancel argument.
   */
  private void setLOVDestOnRequest(PageInfo pageInfo)
  {
    String pageName = pageInfo.getFileName();
    String selectPageName = null;
    String cancelLOV = null;
    String destFormElement = null;
    // General page has two popup LOV fields: 1st is the default tablespace
    // 2nd is the temporary tablespace
    if (GENERAL_PAGE.equals(pageName))
    {
      destFormElement = "defaulttbslovdest";
      selectPageName = "selectTablespace";
      cancelLOV = "myCallBack";
      setModalLOVDest(pageInfo, destFormElement,
          "/database/security/user", selectPageName, GENERAL_PAGE,
          "&tbstype=defaultTablespace", cancelLOV);
      destFormElement = "tmptbslovdest";
      selectPageName = "selectTablespace";
      cancelLOV = "myCallBack";
      setModalLOVDest(pageInfo, destFormElement,
          "/database/security/user", selectPageName, GENERAL_PAGE,
          "&tbstype=tempTablespace", cancelLOV);
    }
    // ADD_COLOBJPRIV_PAGE has one popup LOV field
    else if (ADD_COLOBJPRIV_PAGE.equals(pageName))
    {
      destFormElement = "objlovdest";
      selectPageName = "selectSchemaObjectName";
      cancelLOV = "myCallBack";
      setModalLOVDest(pageInfo, destFormElement,
          "/database/security/user", selectPageName,
          ADD_COLOBJPRIV_PAGE, null, cancelLOV);
    }
    // ADD_OBJPRIV_PAGE has one popup LOV field
    else if (ADD_OBJPRIV_PAGE.equals(pageName))
    {
      destFormElement = "objlovdest";
      selectPageName = "selectSchemaObjectName";
      cancelLOV = "myCallBack";
      setModalLOVDest(pageInfo, destFormElement,
          "/database/security/user", selectPageName,
          ADD_OBJPRIV_PAGE, null, cancelLOV);
    }
    // ADD_SCHEMAOBJPRIV_PAGE has one popup LOV field
    else if (ADD_SCHEMAOBJPRIV_PAGE.equals(pageName))
    {
      destFormElement = "objlovdest";
      selectPageName = "selectSchemaObjectName";
      cancelLOV = "myCallBack";
      setModalLOVDest(pageInfo, destFormElement,
          "/database/security/user", selectPageName,
          ADD_SCHEMAOBJPRIV_PAGE, null, cancelLOV);
    }
  }

  /**
   * The General tab is the default page.
   */
  protected String getDefaultPage()
  {
    return GENERAL_PAGE;
  }

  /**
   * Commits the User first. Only if that produced no errors does it apply each tab's pending
   * changes in this order: quota, roles, system, object, consumer groups, proxy users and
   * proxy-for users. It then refreshes the User and replaces the cached object privilege table
   * with a fresh one. Returns the error table, or null on success.
   */
  protected Hashtable onApply(PageInfo pageInfo) throws ServletException,
      IOException
  {

    Hashtable errors = null;

    HttpServletRequest m_request = pageInfo.getServletRequest();
    m_request.getSession(true);
    User user = getUserBean(pageInfo);
    try
    {
      // The mode attribute is set before commit and read back afterwards to decide whether to
      // forward after a create.
      if (user.isCreating())
      {
        m_request.setAttribute("mode", "create");
      }
      else
      {
        m_request.setAttribute("mode", "edit");
      }
      // When editing with pwdchange "true" and password expiry requested, the setter is called.
      // The eventapplied field is then cleared below whenever editing, so it is false before
      // commit.
      if (user.isEditing() && user.getPwdchange().equals("true")
          && user.getExpirePassword())
      {
        user.seteventapplied(true);
      }
      if (user.isEditing() && user.eventapplied)
      {
        user.eventapplied = false;
      }
      // Password encryption is turned off for the commit; the AdminObjectException path turns it
      // back on. passwordchanged is cleared only once commit returns normally.
      user.encryptPassword = false;
      user.commit();
      user.passwordchanged = false;
      // After a successful create, the browser is forwarded to cancelURL with &createOK=true
      // appended; for example, list?x=1 becomes list?x=1&createOK=true.
      if (m_request.getAttribute("mode").equals("create"))
      {
        String sourceURL = m_request.getParameter("cancelURL");
        sourceURL = sourceURL + "&"
            + "createOK" + "=true";
        PageForward forward = new PageForward(sourceURL, true);
        setPageForward(pageInfo, forward);
      }
    }
    catch (AdminObjectInfoException e)
    {
      // Informational exceptions are converted into an error table by the base controller helper.
      errors = catchAdminObjectInfoException(e, pageInfo);
    }
    catch (AdminObjectException e)
    {
      errors = new Hashtable();
      user.encryptPassword = true;
      String titleText = "";
      ResourceBundle rb2 = NLSUtil.getBundle(oracle.sysman.db.rsc.DBObjectMsg.class
          .getName(), m_request);
      String titletext2 = rb2.getString("SQL_ERROR");
      ResourceBundle rb = java.util.ResourceBundle.getBundle(
          oracle.sysman.db.rsc.sec.GranteeMsg.class.getName(), user
              .getLocale());
      String privError = rb.getString("PRIV_ERROR");
      // When the message contains ORA-01031 or ORA-00990 at an index above 0, two things happen: a
      // failed create calls commitErrors, and the localized PRIV_ERROR text is appended to the
      // message after ". ". Other messages are shown unchanged under the SQL_ERROR title.
      if (user.isCreating()
          && (e.getMessage().indexOf("ORA-01031") > 0 || e.getMessage()
              .indexOf("ORA-00990") > 0))
      {
        user.commitErrors();
      }
      errors.put("titleText", titletext2);

      if (e.getMessage().indexOf("ORA-01031") > 0
          || e.getMessage().indexOf("ORA-00990") > 0)
      {
        String msg2 = e.getMessage() + ". " + privError;
        errors.put("mainText", msg2);
      }
      else
        errors.put("mainText", e.getMessage());
    }

    // Tab tables are applied only after the User itself has committed. A getter builds a table
    // first if its cache entry was empty.
    if (errors == null || errors.isEmpty())
    {
      getQuotaPageBean(pageInfo).apply();
      getRolePageBean(pageInfo).apply();
      getSystemPageBean(pageInfo).apply();
      getObjectPageBean(pageInfo).apply();
      getConsumerGrpPageBean(pageInfo).apply();
      getProxyUserBean(pageInfo).apply();
      getProxyForUserBean(pageInfo).apply();

      user.postCommitRefresh();
      // A fresh object privilege table, with its locale, columns and object types, replaces the
      // cached one so that it reflects the refreshed User.
      ObjPrivsTableDS objectPrivsTableBean2 = new ObjPrivsTableDS(user,
          false);
      objectPrivsTableBean2.setLocale(NLSUtil.getClientLocale(m_request));
      objectPrivsTableBean2.setColumnNames();
      objectPrivsTableBean2.setObjectTypes();

      setCachedObject(pageInfo, OBJECTPAGE_BEAN, objectPrivsTableBean2);

    }
    return errors;
  }

  /**
   * Reverts the User and then every tab table. Any table not yet cached is built by its getter
   * before being reverted.
   */
  protected void onRevert(PageInfo pageInfo) throws ServletException,
      IOException
  {
    User user = getUserBean(pageInfo);
    user.revert();
    getRolePageBean(pageInfo).revert();
    getQuotaPageBean(pageInfo).revert();
    getSystemPageBean(pageInfo).revert();
    getObjectPageBean(pageInfo).revert();
    getConsumerGrpPageBean(pageInfo).revert();
    getProxyUserBean(pageInfo).revert();
    getProxyForUserBean(pageInfo).revert();
  }

  /**
   * After the base sort, puts back what the posting page needs. For the user picker that is
   * launchtabletype. For the tablespace picker it is tbstype, taken from the request and cached or
   * else read from the cache, together with its destination script. Returns the posting page.
   */
  protected String handleSort(PageInfo pageInfo) throws ServletException,
      IOException
  {
    super.handleSort(pageInfo);
    HttpServletRequest m_request = pageInfo.getServletRequest();
    String pageName = m_request.getParameter("pageName");
    if (pageName.equals(PROXY_SEL_PAGE))
    {
      m_request.setAttribute("launchtabletype", m_request
          .getParameter("launchtabletype"));
    }
    else if (pageName.equals(SELECT_TBS_PAGE))
    {
      String tbsType = m_request.getParameter("tbstype");
      if (tbsType != null)
      {
        setCachedObject(pageInfo, "tbstype", tbsType);
      }
      else
      {
        tbsType = (String) getCachedObject(pageInfo, "tbstype");
      }
      String cancelURL = getLOVSelectURL(tbsType);
      m_request.setAttribute("selectTablespaceDestination", cancelURL);
    }
    return pageName;
  }

  /**
   * Builds the javascript: URL that hands the chosen value to the opener form field named
   * formElement. The name is used only if it is non-empty, does not start with a digit and
   * contains only letters, digits, _ or $; otherwise the literal null is inserted. For example,
   * defaultTablespace gives javascript:lovSelect(window.opener.document.foo.defaultTablespace),
   * while 2tbs, a-b or a null argument give ...foo.null).
   */
  private static String getLOVSelectURL(String formElement)
  {
    boolean identifier = formElement != null && formElement.length() > 0
        && !Character.isDigit(formElement.charAt(0));
    // The loop stops at the first character that is not allowed, leaving identifier false.
    for (int i = 0; identifier && i < formElement.length(); i++)
    {
      char c = formElement.charAt(i);
      identifier = Character.isLetterOrDigit(c) || c == '_' || c == '$';
    }
    return "javascript:lovSelect(window.opener.document.foo."
        + (identifier ? formElement : "null") + ")";
  }

  /**
   * Runs the base paging first, then chooses the page to show. Paging of the tablespace data
   * source returns the picker, with tbstype and its destination restored as in handleSort. Paging
   * on the view page returns the view page in viewmode. Anything else returns the posting page
   * with its tab beans published again.
   */
  protected String handleGoto(PageInfo pageInfo) throws ServletException,
      IOException
  {
    HttpServletRequest m_request = pageInfo.getServletRequest();
    String pageName = m_request.getParameter("pageName");
    String source = m_request.getParameter("source");
    super.handleGoto(pageInfo);
    if (source != null)
    {
      // source names the table that was paged; without it, only the pageName checks below apply.
      if (source.equals("tablespaceDataSource"))
      {
        // the tablespace field the LOV was opened from
        String tbsType = m_request.getParameter("tbstype");
        // remember it for later events
        if (tbsType != null)
        {
          setCachedObject(pageInfo, "tbstype", tbsType);
        }
        else
        // otherwise use the cached tablespace type
        {
          tbsType = (String) getCachedObject(pageInfo, "tbstype");
        }
        String cancelURL = getLOVSelectURL(tbsType);
        m_request.setAttribute("selectTablespaceDestination", cancelURL);
        return SELECT_TBS_PAGE;
      }
      else if (pageName.equals(VIEW_USER_PAGE))
      {
        m_request.setAttribute("viewmode", "true");
        return VIEW_USER_PAGE;
      }
    }
    if (pageName.equals(ROLE_PAGE))
    {
      m_request.setAttribute("rolePageBean", getRolePageBean(pageInfo));
    }
    if (pageName.equals(QUOTA_PAGE))
    {
      m_request.setAttribute("quotaPageBean", getQuotaPageBean(pageInfo));
    }
    else if (pageName.equals(SYSTEM_PAGE))
    {
      m_request.setAttribute("systemPageBean", getSystemPageBean(pageInfo));
    }
    else if (pageName.equals(OBJECT_PAGE))
    {
      m_request.setAttribute("objectPageBean", getObjectPageBean(pageInfo));
    }
    else if (pageName.equals(PROXY_PAGE))
    {
      m_request.setAttribute("objectBean", getUserBean(pageInfo));
      m_request.setAttribute("proxyuserBean", getProxyUserBean(pageInfo));
      m_request.setAttribute("proxyforuserBean", getProxyForUserBean(pageInfo));
    }
    else if (pageName.equals(PROXY_SEL_PAGE))
    {
      m_request.setAttribute("launchtabletype", m_request
          .getParameter("launchtabletype"));
      m_request.setAttribute("objectBean", getUserBean(pageInfo));
      m_request.setAttribute("availusersBean", getAvailUsersBean(pageInfo));
    }
    else if (pageName.equals(CONSUMERGRP_PAGE))
    {
      m_request.setAttribute("consumerGrpPageBean", getConsumerGrpPageBean(
          pageInfo));
    }
    return pageName;
  }

  /**
   * Builds breadcrumb links. The picker pages get none. The object list page gets the target links
   * plus a search result link labelled with the localized display name of the cached operations
   * choice descriptor. Every other page gets target links, a search result link and a user link
   * labelled with the User header.
   */
  public Link[] getNavigatorPath(PageInfo pageInfo)
  {

    User user = getUserBean(pageInfo);
    String rootNodeLabel = "";
    ResourceBundle rb = ResourceBundle.getBundle(
        oracle.sysman.db.rsc.sec.UserMsg.class.getName(), user.getLocale());
    String userlabel = getString("USER", pageInfo);
    String username = user.getName();
    String pageName = pageInfo.getFileName();
    if (pageName.equals(SELECT_OBJ_PAGE)
        || pageName.equals(SELECT_COLUMN_PAGE)
        || pageName.equals(SELECT_WKSPACE_PAGE))
    {
      return null;
    }
    else if (pageName.equals("/database/dbObjectsList"))
    {
      Vector paths = new Vector();
      DBObjectLinkFactory.addTargetLinks(pageInfo, paths);
      DBObjectsOperationsChoiceInfo descCache =
        (DBObjectsOperationsChoiceInfo) getCachedObject(pageInfo, "", "operationsChoiceBean");
      DBObjectDescriptor desc = null;
      if (descCache != null)
      {
        desc = descCache.getDescriptor();
      }
      // The descriptor's display name serves as a key into the DBObjectMsg bundle for the request
      // locale.
      String key = desc.getMCWInfo().getDisplayName();
      HttpServletRequest m_request = pageInfo.getServletRequest();
      // get the appropriate display name for this object type
      String name = ResourceBundle.getBundle(
          oracle.sysman.db.rsc.DBObjectMsg.class.getName(), m_request.getLocale())
          .getString(key);

      DBObjectLinkFactory.addSearchResultLink(pageInfo, paths, name);
      Link[] result = new Link[paths.size()];
      paths.copyInto(result);
      return result;
    }
    else
    {
      Vector paths = new Vector();
      DBObjectLinkFactory.addTargetLinks(pageInfo, paths);
      DBObjectLinkFactory.addSearchResultLink(pageInfo, paths);
      DBObjectLinkFactory.addUserLink(pageInfo, paths, getHeader(pageInfo,
          userlabel, username));
      Link[] result = new Link[paths.size()];

      paths.copyInto(result);
      return result;
    }
  }

  /**
   * After the base reset, drops every cached bean and the cached pageName, so that the next getter
   * call rebuilds each one from the User and the database. The cached tbstype entry is left in
   * place.
   */
  protected void resetBean(PageInfo pageInfo)
  {
    pageInfo.getServletRequest().getSession(true);
    super.resetBean(pageInfo);
    setCachedObject(pageInfo, OBJECT_BEAN, null);
    setCachedObject(pageInfo, ROLEPAGE_BEAN, null);
    setCachedObject(pageInfo, QUOTAPAGE_BEAN, null);
    setCachedObject(pageInfo, SYSTEMPAGE_BEAN, null);
    setCachedObject(pageInfo, OBJECTPAGE_BEAN, null);
    setCachedObject(pageInfo, CONSUMERGRPPAGE_BEAN, null);
    setCachedObject(pageInfo, SELECTOBJECTPAGE_BEAN, null);
    setCachedObject(pageInfo, PROXYUSER_BEAN, null);
    setCachedObject(pageInfo, PROXYFORUSER_BEAN, null);
    setCachedObject(pageInfo, AVAILUSERS_BEAN, null);
    setCachedObject(pageInfo, "selectTablespaceBean", null);
    setCachedObject(pageInfo, "pageName", null);

  }

  /**
   * Opens the role add/remove page with the roles table published and javascript:lovClose() as the
   * picker destination. Unlike the other add handlers, it does not submit the form first.
   */
  protected String onAddRolePriv(PageInfo pageInfo) throws ServletException,
      IOException
  {
    HttpServletRequest m_request = pageInfo.getServletRequest();
    m_request.setAttribute("rolePageBean", getRolePageBean(pageInfo));
    m_request.setAttribute("selectRoleDestination", "javascript:lovClose()");
    return ADDDEL_ROLEPRIV_PAGE;
  }

  /**
   * Stores the system tab's edits, then opens its add/remove page.
   */
  protected String onAddSysPriv(PageInfo pageInfo) throws ServletException,
      IOException
  {
    onSubmitForm(pageInfo);
    return ADDDEL_SYSPRIV_PAGE;
  }

  /**
   * Stores the form and opens the user picker with launchtabletype set to proxytable; later picker
   * requests carry that value back as a parameter.
   */
  protected String onAddProxy(PageInfo pageInfo) throws ServletException,
      IOException
  {
    onSubmitForm(pageInfo);
    pageInfo.getServletRequest().setAttribute("launchtabletype", "proxytable");
    return PROXY_SEL_PAGE;
  }

  /**
   * Same as onAddProxy, but marks the picker for the proxy-for table with proxyfortable.
   */
  protected String onAddForProxy(PageInfo pageInfo) throws ServletException,
      IOException
  {
    onSubmitForm(pageInfo);
    pageInfo.getServletRequest().setAttribute("launchtabletype", "proxyfortable");
    return PROXY_SEL_PAGE;
  }

  /**
   * Stores the consumer group tab's edits, then opens its add/remove page.
   */
  protected String onAddConsumerGrp(PageInfo pageInfo) throws ServletException,
      IOException
  {
    onSubmitForm(pageInfo);
    return ADDDEL_CONSUMERGRP_PAGE;
  }

  /**
   * After onSubmitForm has stored the form, the table's add-type id selects the add page. Ids 1
   * and 3 open the column page. Ids 15 and 17 open ADD_OBJPRIV_PAGE, with objTypeId set on the
   * request. Any other id opens the schema-object page.
   */
  protected String onAddObjPriv(PageInfo pageInfo) throws ServletException,
      IOException
  {
    onSubmitForm(pageInfo);
    ObjPrivsTableDS objectPrivsTableBean2 = getObjectPageBean(pageInfo);
    if (objectPrivsTableBean2.getAddObjTypeID() == 1
        || objectPrivsTableBean2.getAddObjTypeID() == 3)
    {
      return ADD_COLOBJPRIV_PAGE;
    }
    else if (objectPrivsTableBean2.getAddObjTypeID() == 15
        || objectPrivsTableBean2.getAddObjTypeID() == 17)
    {
      HttpServletRequest m_request = pageInfo.getServletRequest();
      m_request.setAttribute("objTypeId", String
          .valueOf(objectPrivsTableBean2.getAddObjTypeID()));
      return ADD_OBJPRIV_PAGE;
    }
    else
    {
      return ADD_SCHEMAOBJPRIV_PAGE;
    }
  }

  /**
   * Rewinds the object picker and clears its previous selection, stores the form, then opens the
   * picker that matches the add-type id: 15 or 17 give the workspace picker, 1 or 3 the column
   * picker, and anything else the object picker.
   */
  protected String onSelectObj(PageInfo pageInfo)
  {
    getSelectObjectPageBean(pageInfo).getSelectObjectUI()
        .setIndexOfFirstVisibleRow(0);
    getSelectObjectPageBean(pageInfo).resetSelectedObjects();
    onSubmitForm(pageInfo);
    int addObjTypeID2 = getObjectPageBean(pageInfo).getAddObjTypeID();
    if (addObjTypeID2 == 15
        || addObjTypeID2 == 17)
    {
      return SELECT_WKSPACE_PAGE;
    }
    else if (addObjTypeID2 == 1
        || addObjTypeID2 == 3)
    {
      return SELECT_COLUMN_PAGE;
    }
    return SELECT_OBJ_PAGE;
  }

  /**
   * onSubmitForm parses and validates the typed object names and privileges; see the add
   * object-privilege branch there. With errors, objTypeId is put back on the request and the
   * posting page is shown again. Otherwise updatePrivileges applies the selection, and the picker
   * selection, the table's add state and the User's chosen name are all cleared before returning
   * to the object tab.
   */
  protected String onFinishAddObjPriv(PageInfo pageInfo)
  {
    Hashtable errors = onSubmitForm(pageInfo);
    HttpServletRequest m_request = pageInfo.getServletRequest();
    ObjPrivsTableDS objectPrivsTableBean = getObjectPageBean(pageInfo);
    SelectObjectDataSource selectObjectBean = getSelectObjectPageBean(pageInfo);
    if (errors != null && !errors.isEmpty())
    {
      m_request.setAttribute("errors", errors);
      m_request.setAttribute("objTypeId", String.valueOf(
          objectPrivsTableBean.getAddObjTypeID()));
      return m_request.getParameter("pageName");
    }
    objectPrivsTableBean.updatePrivileges();
    selectObjectBean.resetSelectedObjects();
    objectPrivsTableBean.resetVariables();
    getUserBean(pageInfo).setSelectedSchemaObjectName("");
    return OBJECT_PAGE;
  }

  /**
   * Applies new search criteria to the object picker: it rewinds the picker, copies the request
   * properties into it and reloads its objects. Returns null so that onEvent redisplays the
   * posting picker page. A reload failure is logged.
   */
  protected String onChangeSelectObjectSearchCriteria(PageInfo pageInfo)
  {
    getSelectObjectPageBean(pageInfo).getSelectObjectUI()
        .setIndexOfFirstVisibleRow(0);
    HttpServletRequest m_request = pageInfo.getServletRequest();
    String pageName = m_request.getParameter("pageName");
    Hashtable errors = new Hashtable();
    BeanUtils.setPropertiesFromRequest(getSelectObjectPageBean(pageInfo),
        m_request, errors);
    try
    {
      getSelectObjectPageBean(pageInfo).resetObjects();
    }
    catch (AdminObjectException e)
    {
      logException(e);
      errors.put("", e.getMessage());
    }
    return null;
  }

  /**
   * Stores the form, which marks the selected rows of the proxy users table (the deleteproxy event
   * selects that table in onSubmitForm). It then deletes those rows, rewinds the table and returns
   * null to stay on the page.
   */
  protected String onDelProxy(PageInfo pageInfo) throws ServletException,
      IOException
  {
    onSubmitForm(pageInfo);
    getProxyUserBean(pageInfo).deleteSelectedRows();
    getProxyUserBean(pageInfo).getProxyUsersTableUI()
        .setIndexOfFirstVisibleRow(0);
    return null;
  }

  /**
   * Same as onDelProxy, for the proxy-for users table and the deleteforproxy event.
   */
  protected String onDelForProxy(PageInfo pageInfo) throws ServletException,
      IOException
  {
    onSubmitForm(pageInfo);
    getProxyForUserBean(pageInfo).deleteSelectedRows();
    getProxyForUserBean(pageInfo).getProxyForUsersTableUI()
        .setIndexOfFirstVisibleRow(0);
    return null;
  }

  /**
   * Removes one object privilege row. The objPrivsTableUI:selected parameter is the row index
   * within the visible page, so the first visible row is added to it: selected 2 with first
   * visible row 10 removes row 12. With no selection nothing happens; after a removal the table is
   * rewound.
   */
  protected String onDelObjPriv(PageInfo pageInfo) throws ServletException,
      IOException
  {
    onSubmitForm(pageInfo);
    HttpServletRequest m_request = pageInfo.getServletRequest();
    String tempselected = m_request.getParameter("objPrivsTableUI:selected");
    if (tempselected == null)
      return null;
    int selected = Integer.parseInt(tempselected)
        + getObjectPageBean(pageInfo).getObjPrivsTableUI()
            .getIndexOfFirstVisibleRow();
    getObjectPageBean(pageInfo).removeRowAt(selected);
    getObjectPageBean(pageInfo).getObjPrivsTableUI().setIndexOfFirstVisibleRow(
        0);
    return null;
  }

  /**
   * When the user owns objects, shows a cascade confirmation built from CONFIRM_CASCADE_DELETE,
   * with the oname parameter as both {0} and {1}, and passes deleteURL and backURL on to the page.
   * Otherwise the base delete runs.
   */
  protected String onDelete(PageInfo pageInfo) throws ServletException,
      IOException
  {
    User user = getUserBean(pageInfo);
    if (user.ownsObjects())
    {
      HttpServletRequest m_request = pageInfo.getServletRequest();
      String msg = "";
      ResourceBundle rb = NLSUtil.getBundle(
          oracle.sysman.db.rsc.sec.UserMsg.class.getName(), m_request);
      MessageFormat form = new MessageFormat(rb
          .getString("CONFIRM_CASCADE_DELETE"));
      String uname = m_request.getParameter("oname");
      msg = form.format(new Object[] { uname, uname });
      Hashtable msgtbl = new Hashtable();
      msgtbl.put("titleText", NLSUtil.getBundle(
          oracle.sysman.db.rsc.DBObjectMsg.class.getName(), m_request).getString(
          "CONFIRMATION"));
      msgtbl.put("msgText", msg);
      m_request.setAttribute("msgTable", msgtbl);
      m_request
          .setAttribute("deleteURL", m_request.getParameter("deleteURL"));
      m_request.setAttribute("backURL", m_request.getParameter("backURL"));
      return "/database/confirmation";
    }
    else
      return super.onDelete(pageInfo);
  }

  /**
   * Stores the form and redisplays the posting page.
   */
  protected String onChangeType(PageInfo pageInfo)
    throws javax.servlet.ServletException, java.io.IOException
  {
    onSubmitForm(pageInfo);
    HttpServletRequest m_request = pageInfo.getServletRequest();
    String pageName = m_request.getParameter("pageName");
    return pageName;
  }

  /**
   * Copies request parameters into the bean chosen by getBean, then does page-specific work. That
   * work covers validating the User or quotas; copying table cell values, selected rows or
   * ';'-separated picker lists into the tab beans; and parsing typed object names on the add
   * object-privilege pages. Returns null when no bean applies; otherwise returns an error table
   * that, when non-empty, also carries titleText and mainText.
   */
  protected Hashtable onSubmitForm(PageInfo pageInfo)
  {

    Object bean = getBean(pageInfo);
    if (bean == null)
    {
      return null;
    }
    HttpServletRequest m_request = pageInfo.getServletRequest();
    String pageName = m_request.getParameter("pageName");
    Hashtable errors = new Hashtable();
    BeanUtils.setPropertiesFromRequest(bean, m_request, errors);
    if (pageName != null)
    {
      if (pageName.equals(GENERAL_PAGE))
      {
        // A user being created gets CONNECT appended to the selected roles before validation.
        if (((User) bean).isCreating())
        {
          java.util.Vector selectedPrivileges = getRolePageBean(pageInfo)
              .getSelectedPrivNames();
          selectedPrivileges.addElement("CONNECT");
          getRolePageBean(pageInfo)
              .setSelectedPrivNames(selectedPrivileges);
        }

        ((User) bean).validate(errors);
      }
      else if (pageName.equals(ROLE_PAGE))
      {
        // The table posts its row count as rolesTableUI:length. For each row i, the names
        // rolesTableUI:1:i and rolesTableUI:2:i are passed to BeanUtils as the attribute list; for
        // example, length 2 gives 1:0, 2:0, 1:1, 2:1.
        String totattr = m_request.getParameter("rolesTableUI:length");
        if (totattr != null)
        {
          int tree = Integer.parseInt(totattr);
          java.util.Vector attrlst = new java.util.Vector();
          for (int i = 0; i < tree; i++)
          {
            attrlst.addElement("rolesTableUI:1:" + i);
            attrlst.addElement("rolesTableUI:2:" + i);
          }
          BeanUtils.setPropertiesFromRequest(getRolePageBean(pageInfo),
              m_request, errors, attrlst);
        }
      }
      else if (pageName.equals(SELECT_TBS_PAGE))
      {
        // The picker is rewound before the new search properties are stored, so that results start
        // at the first row.
        SelectTablespaceObject tablespaceBean = getSelectTablespaceBean(pageInfo);
        if (tablespaceBean != null)
        {
          tablespaceBean.getTablespaceDataSource().setIndexOfFirstVisibleRow(0);
        }
        BeanUtils.setPropertiesFromRequest(
            tablespaceBean, m_request, errors);
      }
      else if (pageName.equals(QUOTA_PAGE))
      {
        BeanUtils.setPropertiesFromRequest(getQuotaPageBean(pageInfo),
            m_request, errors);
        getQuotaPageBean(pageInfo).validate(errors);
      }
      else if (pageName.equals(SYSTEM_PAGE))
      {
        // Only column 1 of each row is collected for the system privilege table. The object table
        // below uses column 3, and the consumer group table uses column 1.
        String totattr = m_request.getParameter("sysPrivsTableUI:length");
        if (totattr != null)
        {
          int tree = Integer.parseInt(totattr);
          java.util.Vector attrlst = new java.util.Vector();
          for (int i = 0; i < tree; i++)
          {
            attrlst.addElement("sysPrivsTableUI:1:" + i);
          }
          BeanUtils.setPropertiesFromRequest(getSystemPageBean(pageInfo),
              m_request, errors, attrlst);
        }
      }
      else if (pageName.equals(OBJECT_PAGE))
      {
        String totattr = m_request.getParameter("objPrivsTableUI:length");
        if (totattr != null)
        {
          int tree = Integer.parseInt(totattr);
          java.util.Vector attrlst = new java.util.Vector();
          for (int i = 0; i < tree; i++)
          {
            attrlst.addElement("objPrivsTableUI:3:" + i);
          }
          BeanUtils.setPropertiesFromRequest(getObjectPageBean(pageInfo),
              m_request, errors, attrlst);
        }
      }
      else if (pageName.equals(PROXY_PAGE))
      {
        String source = m_request.getParameter("source");
        String event = m_request.getParameter("event");
        // The deleteproxy and deleteforproxy events select the table whose rows are marked even
        // when no source is given; for other events the source parameter decides.
        if (event.equals("deleteproxy")
            || (source != null && source.equals("proxyUsersTableUI")))
        {
          getProxyUserBean(pageInfo).setSelectedRows(m_request,
              "proxyUsersTableUI");
        }
        else if (event.equals("deleteforproxy")
            || (source != null && source.equals("proxyForUsersTableUI")))
        {
          getProxyForUserBean(pageInfo).setSelectedRows(m_request,
              "proxyForUsersTableUI");
        }
      }
      else if (pageName.equals(PROXY_SEL_PAGE))
      {

        getAvailUsersBean(pageInfo).setSelectedRows(m_request,
            "availUsersTableUI");
      }
      else if (pageName.equals(CONSUMERGRP_PAGE))
      {
        String totattr = m_request
            .getParameter("consumerGrpsTableUI:length");
        if (totattr != null)
        {
          int tree = Integer.parseInt(totattr);
          java.util.Vector attrlst = new java.util.Vector();
          for (int i = 0; i < tree; i++)
          {
            attrlst.addElement("consumerGrpsTableUI:1:" + i);
          }
          BeanUtils.setPropertiesFromRequest(getConsumerGrpPageBean(
              pageInfo), m_request, errors, attrlst);
        }
      }
      else if (pageName.equals(ADDDEL_ROLEPRIV_PAGE))
      {
        // The picker's chosen list arrives as one ';'-separated string; for example, A;B;C becomes
        // the three names A, B and C, and StringTokenizer skips empty tokens.
        if (bean instanceof RolesTableDS)
          ((RolesTableDS) bean).getRolesTableUI()
              .setIndexOfFirstVisibleRow(0);
        String selectedPrivs = m_request.getParameter("selectedPrivs:trailing:items");
        if (selectedPrivs != null)
        {
          StringTokenizer st = new StringTokenizer(selectedPrivs, ";");
          Vector v = new Vector();
          while (st.hasMoreTokens())
          {
            v.addElement(st.nextToken());
          }
          getRolePageBean(pageInfo).setSelectedPrivNames(v);
        }
      }
      else if (pageName.equals(ADDDEL_SYSPRIV_PAGE))
      {
        if (bean instanceof SysPrivsTableDS)
          ((SysPrivsTableDS) bean).getSysPrivsTableUI()
              .setIndexOfFirstVisibleRow(0);
        String selectedPrivs = m_request.getParameter("selectedPrivs:trailing:items");
        if (selectedPrivs != null)
        {
          StringTokenizer st = new StringTokenizer(selectedPrivs, ";");
          Vector v = new Vector();
          while (st.hasMoreTokens())
          {
            v.addElement(st.nextToken());
          }
          getSystemPageBean(pageInfo).setSelectedPrivNames(v);
        }
      }
      else if (pageName.equals(ADDDEL_CONSUMERGRP_PAGE))
      {
        String selectedPrivs = m_request.getParameter("selectedPrivs:trailing:items");
        if (selectedPrivs != null)
        {
          StringTokenizer st = new StringTokenizer(selectedPrivs, ";");
          Vector v = new Vector();
          while (st.hasMoreTokens())
          {
            v.addElement(st.nextToken());
          }
          getConsumerGrpPageBean(pageInfo).setSelectedPrivNames(v);
        }
      }
      else if (pageName.equals(ADD_COLOBJPRIV_PAGE)
          || pageName.equals(ADD_SCHEMAOBJPRIV_PAGE)
          || pageName.equals(ADD_OBJPRIV_PAGE))
      {
        // Validation messages come from the grantee bundle for the client locale.
        ResourceBundle rb = java.util.ResourceBundle.getBundle(
            oracle.sysman.db.rsc.sec.GranteeMsg.class.getName(), NLSUtil
                .getClientLocale(m_request));
        if (bean instanceof ObjPrivsTableDS)
        {
          ((ObjPrivsTableDS) bean).getObjPrivsTableUI()
              .setIndexOfFirstVisibleRow(0);
        }
        String selectedPrivs = m_request.getParameter("selectedPrivs:trailing:items");
        String schemaObjectName = m_request
            .getParameter("selectedSchemaObjectName");
        // Checks run before parsing. A missing name gives a page-specific message; on
        // ADD_OBJPRIV_PAGE that is WKSPC_NULL_ERROR for type id 15 and JOBCLASS_NULL_ERROR
        // otherwise.
        if (schemaObjectName == null || schemaObjectName.equals(""))
        {
          if (pageName.equals(ADD_OBJPRIV_PAGE))
          {
            m_request.setAttribute("objTypeId", String
                .valueOf(((ObjPrivsTableDS) bean)
                    .getAddObjTypeID()));
            if (((ObjPrivsTableDS) bean).getAddObjTypeID() == 15)
            {
              errors.put("selectedSchemaObjectName", rb.getString("WKSPC_NULL_ERROR"));
            }
            else
            {
              errors.put("selectedSchemaObjectName", rb.getString("JOBCLASS_NULL_ERROR"));
            }
          }
          else
          {
            errors.put("selectedSchemaObjectName", rb.getString("SCHEMA_NULL_ERROR"));
          }
        }
        // On the column and schema-object pages a name must contain a dot: EMP alone is rejected,
        // while SCOTT.EMP passes.
        if (schemaObjectName != null && schemaObjectName.indexOf(".") == -1
            && !pageName.equals(ADD_OBJPRIV_PAGE))
        {
          if (pageName.equals(ADD_COLOBJPRIV_PAGE))
          {
            errors.put("selectedSchemaObjectName", rb.getString("SCHEMA_COL_OBJ_USAGE_ERROR"));
          }
          else
          {
            errors.put("selectedSchemaObjectName", rb.getString("SCHEMA_OBJ_USAGE_ERROR"));
          }
        }
        // On ADD_OBJPRIV_PAGE the reverse holds: a name containing a dot is rejected with
        // WKSPC_USAGE_ERROR.
        if (schemaObjectName != null && schemaObjectName.indexOf(".") != -1
            && pageName.equals(ADD_OBJPRIV_PAGE))
        {
          errors.put("selectedSchemaObjectName", rb.getString("WKSPC_USAGE_ERROR"));
        }
        // A name with no privileges chosen is rejected as well.
        if (schemaObjectName != null && (selectedPrivs == null || selectedPrivs.equals("")))
        {
          errors.put("privnames", rb.getString("PRIVS_NULL_ERROR"));
        }
        ObjPrivsTableDS objectPrivsTableBean2 = getObjectPageBean(pageInfo);
        // Parsing runs only when every check has passed, including any errors BeanUtils recorded
        // earlier.
        if (schemaObjectName != null && errors.size() == 0)
        {
          // The input may list several names separated by commas. A name without a comma takes the
          // single-name path below.
          StringTokenizer token = new StringTokenizer(schemaObjectName, ",");
          Vector v = new Vector();
          if (schemaObjectName.indexOf(",") == -1
              || schemaObjectName.indexOf(",") == schemaObjectName.length())
          {
            // For a single name, surrounding spaces are trimmed and one ObjectPrivObj is built.
            schemaObjectName = schemaObjectName.trim();
            ObjectPrivObj objectPriv = new ObjectPrivObj();
            StringTokenizer token2 = new StringTokenizer(
                schemaObjectName, ".");
            // A plain name on ADD_OBJPRIV_PAGE is stored as the object name exactly as typed, with
            // no case change.
            if ((pageName.equals(ADD_OBJPRIV_PAGE) && (
                schemaObjectName.indexOf(".") == -1)))
            {
              objectPriv.objectName = schemaObjectName;
            }
            else if ((pageName.equals(ADD_COLOBJPRIV_PAGE) || pageName
                .equals(ADD_SCHEMAOBJPRIV_PAGE))
                && schemaObjectName.indexOf(".") == -1)
            {
              if (pageName.equals(ADD_COLOBJPRIV_PAGE))
              {
                int quot_index = schemaObjectName.indexOf(".");
                if (quot_index == -1)
                {
                  errors.put("selectedSchemaObjectName", rb.getString("SCHEMA_COL_OBJ_USAGE_ERROR"));
                }
                else if (quot_index >= 0
                    && schemaObjectName.indexOf(".", quot_index) == -1)
                {
                  errors.put("selectedSchemaObjectName", rb.getString("SCHEMA_COL_OBJ_USAGE_ERROR"));
                }
              }
              else
              {
                errors.put("selectedSchemaObjectName", rb.getString("SCHEMA_OBJ_USAGE_ERROR"));
              }
            }
            else
            {
              // Quoted input is accepted when it starts or ends with a quote or contains at least
              // two quotes. A lone inner quote, as in sc"ott.emp, gives QUOTE_ERROR under the
              // SchemaObjectName key.
              if (schemaObjectName.indexOf("\"") != -1)
              {
                if (schemaObjectName.indexOf("\"") == 0
                    || schemaObjectName.endsWith("\"")
                    || schemaObjectName.indexOf("\"", schemaObjectName
                        .indexOf("\"") + 1) > 0)
                {
                  // With a leading quoted schema, the schema keeps its quotes and case. For
                  // example, on the column page "Sc"."Tab".col gives schema "Sc", object "Tab" and
                  // column COL.
                  if (schemaObjectName.indexOf("\"") == 0)
                  {
                    objectPriv.schemaName = schemaObjectName.substring(
                        0, schemaObjectName.indexOf("\"", 1) + 1);
                    if (pageName
                        .equals(ADD_COLOBJPRIV_PAGE))
                    {
                      String objectAndColumn = schemaObjectName
                          .substring(
                              schemaObjectName
                                  .indexOf(objectPriv.schemaName)
                                  + objectPriv.schemaName
                                      .length() + 1)
                          .trim();
                      if (objectAndColumn.startsWith("\""))
                      {
                        objectPriv.objectName = objectAndColumn.substring(
                            0, objectAndColumn.indexOf("\"", 1) + 1);
                      }
                      else
                      {
                        objectPriv.objectName = objectAndColumn.substring(
                            0, objectAndColumn.indexOf(".")).trim();
                      }
                      objectPriv.columnName = schemaObjectName
                          .substring(
                              schemaObjectName
                                  .indexOf(objectPriv.objectName)
                                  + objectPriv.objectName
                                      .length() + 1)
                          .trim();
                      // Parts without quotes are uppercased; parts in quotes keep their case.
                      if (objectPriv.columnName
                          .indexOf("\"") < 0)
                      {
                        objectPriv.columnName = objectPriv.columnName
                            .toUpperCase();
                      }
                      if (objectPriv.objectName.indexOf("\"") < 0)
                      {
                        objectPriv.objectName = objectPriv.objectName
                            .toUpperCase();
                      }
                    }
                    else
                    {
                      // On the schema-object page, everything after the schema and its dot is the
                      // object; for example, "Sc".emp gives object emp, which is uppercased below
                      // to EMP.
                      objectPriv.objectName = schemaObjectName
                          .substring(schemaObjectName
                              .indexOf(objectPriv.schemaName)
                              + objectPriv.schemaName.length()
                              + 1).trim();
                    }
                    if (objectPriv.objectName.indexOf("\"") < 0)
                    {
                      objectPriv.objectName = objectPriv.objectName
                          .toUpperCase();
                    }
                  }
                  else
                  {
                    // With an unquoted schema and a quoted later part, the schema is the text
                    // before the first dot, uppercased; for example, scott."Emp" gives SCOTT.
                    objectPriv.schemaName = schemaObjectName.substring(
                        0, schemaObjectName.indexOf("."))
                        .toUpperCase();
                    if (pageName.equals(ADD_COLOBJPRIV_PAGE))
                    {
                      if (schemaObjectName
                          .substring(
                              schemaObjectName
                                  .indexOf(schemaObjectName
                                      .substring(
                                          0,
                                          schemaObjectName
                                              .indexOf(".")))
                                  + objectPriv.schemaName.length()
                                  + 1).startsWith("\""))
                      {
                        // On the column page with a quoted object, the object is the text between
                        // the first two quotes, quotes included. The column is whatever follows
                        // the object and one separator; for example, scott."Tab".col gives "Tab"
                        // and COL.
                        objectPriv.objectName = schemaObjectName
                            .substring(schemaObjectName
                                .indexOf("\""), schemaObjectName
                                .indexOf("\"", schemaObjectName
                                    .indexOf("\"") + 1) + 1);
                        objectPriv.columnName = schemaObjectName
                            .substring(schemaObjectName
                                .indexOf(objectPriv.objectName)
                                + objectPriv.objectName.length()
                                + 1);
                        if (objectPriv.columnName.indexOf("\"") < 0)
                        {
                          objectPriv.columnName = objectPriv.columnName
                              .toUpperCase();
                        }
                      }
                      else
                      {
                        // On the column page with an unquoted object, the object lies between the
                        // first and second dots and is uppercased, and the column is the rest. For
                        // example, scott.emp."Col" gives EMP, and "Col" is kept as typed.
                        objectPriv.objectName = schemaObjectName
                            .substring(schemaObjectName
                                .indexOf(".") + 1,
                                schemaObjectName
                                    .indexOf(
                                        ".",
                                        schemaObjectName
                                            .indexOf(".") + 1));
                        objectPriv.columnName = schemaObjectName
                            .substring(schemaObjectName
                                .indexOf(objectPriv.objectName)
                                + objectPriv.objectName.length()
                                + 1);
                        objectPriv.objectName = objectPriv.objectName
                            .toUpperCase();
                      }
                    }
                    else
                    {
                      // On the schema-object page, the object is everything from the first quote
                      // on, with quotes kept; for example, scott."Emp" gives "Emp".
                      objectPriv.objectName = schemaObjectName
                          .substring(schemaObjectName
                              .indexOf("\""));
                    }
                  }
                }
                else
                {
                  errors.put("SchemaObjectName", rb.getString("QUOTE_ERROR"));
                }
              }
              else
              {
                // With no quotes, the name is split on dots, and each part is trimmed and
                // uppercased. A third part becomes the column; for example, scott.emp.sal gives
                // SCOTT, EMP and SAL.
                int i = token2.countTokens();
                objectPriv.schemaName = token2.nextToken()
                    .trim().toUpperCase();
                objectPriv.objectName = token2.nextToken()
                    .trim().toUpperCase();
                if (i == 3)
                {
                  objectPriv.columnName = token2.nextToken()
                      .trim().toUpperCase();
                }
              }
            }
            v.addElement(objectPriv);
          }
          else
          {
            // For a comma-separated list, each item is trimmed and parsed with the same rules as a
            // single name; for example, scott.emp, hr.dept gives two entries.
            while (token.hasMoreTokens())
            {
              ObjectPrivObj objectPriv = new ObjectPrivObj();
              String schemaObjName = (token.nextToken()).trim();
              if ((pageName.equals(ADD_OBJPRIV_PAGE) && (
                  schemaObjName.indexOf(".") == -1)))
              {
                objectPriv.objectName = schemaObjName;
              }
              else if ((pageName.equals(ADD_COLOBJPRIV_PAGE) || pageName
                  .equals(ADD_SCHEMAOBJPRIV_PAGE))
                  && schemaObjName.indexOf(".") == -1)
              {
                if (pageName.equals(ADD_COLOBJPRIV_PAGE))
                {
                  int quot_index = schemaObjName.indexOf(".");
                  if (quot_index == -1)
                  {
                    errors.put("selectedSchemaObjectName", rb.getString("SCHEMA_COL_OBJ_USAGE_ERROR"));
                  }
                  else if (quot_index >= 0
                      && schemaObjName.indexOf(".", quot_index) == -1)
                  {
                    errors.put("selectedSchemaObjectName", rb.getString("SCHEMA_COL_OBJ_USAGE_ERROR"));
                  }
                }
                else
                {
                  errors.put("selectedSchemaObjectName", rb.getString("SCHEMA_OBJ_USAGE_ERROR"));
                }
              }
              else
              {
                StringTokenizer token2 = new StringTokenizer(
                    schemaObjName, ".");
                // The quote handling here is the same as in the single-name path above, applied to
                // the current item.
                if (schemaObjName.indexOf("\"") != -1)
                {
                  if (schemaObjName.indexOf("\"") == 0
                      || schemaObjName.endsWith("\"")
                      || schemaObjName
                          .indexOf("\"", schemaObjName.indexOf("\"") + 1) > 0)
                  {
                    if (schemaObjName.indexOf("\"") == 0)
                    {
                      objectPriv.schemaName = schemaObjName
                          .substring(0, schemaObjName.indexOf("\"", 1) + 1);
                      if (pageName.equals(ADD_COLOBJPRIV_PAGE))
                      {
                        String objectAndColumn = schemaObjName
                            .substring(
                                schemaObjName
                                    .indexOf(objectPriv.schemaName)
                                    + objectPriv.schemaName
                                        .length() + 1)
                            .trim();
                        if (objectAndColumn.startsWith("\""))
                        {
                          objectPriv.objectName = objectAndColumn.substring(
                              0, objectAndColumn.indexOf("\"", 1) + 1);
                        }
                        else
                        {
                          objectPriv.objectName = objectAndColumn.substring(
                              0, objectAndColumn.indexOf(".")).trim();
                        }
                        objectPriv.columnName = schemaObjName
                            .substring(schemaObjName
                                .indexOf(objectPriv.objectName)
                                + objectPriv.objectName.length()
                                + 1).trim();
                        if (objectPriv.columnName.indexOf("\"") < 0)
                        {
                          objectPriv.columnName = objectPriv.columnName
                              .toUpperCase();
                        }
                        if (objectPriv.objectName.indexOf("\"") < 0)
                        {
                          objectPriv.objectName = objectPriv.objectName
                              .toUpperCase();
                        }
                      }
                      else
                      {
                        objectPriv.objectName = schemaObjName
                            .substring(
                                schemaObjName.indexOf(objectPriv.schemaName)
                                    + objectPriv.schemaName
                                        .length() + 1).trim();
                      }
                      if (objectPriv.objectName.indexOf("\"") < 0)
                      {
                        objectPriv.objectName = objectPriv.objectName
                            .toUpperCase();
                      }
                    }
                    else
                    {
                      objectPriv.schemaName = schemaObjName.substring(
                          0, schemaObjName.indexOf("."))
                          .toUpperCase();
                      if (pageName.equals(ADD_COLOBJPRIV_PAGE))
                      {
                        if (schemaObjName
                            .substring(
                                schemaObjName
                                    .indexOf(schemaObjName
                                        .substring(
                                            0,
                                            schemaObjName
                                                .indexOf(".")))
                                    + objectPriv.schemaName.length()
                                    + 1).startsWith("\""))
                        {
                          objectPriv.objectName = schemaObjName
                              .substring(schemaObjName
                                  .indexOf("\""), schemaObjName
                                  .indexOf("\"", schemaObjName
                                      .indexOf("\"") + 1) + 1);
                          objectPriv.columnName = schemaObjName
                              .substring(schemaObjName
                                  .indexOf(objectPriv.objectName)
                                  + objectPriv.objectName.length()
                                  + 1);
                          if (objectPriv.columnName.indexOf("\"") < 0)
                          {
                            objectPriv.columnName = objectPriv.columnName
                                .toUpperCase();
                          }
                        }
                        else
                        {
                          objectPriv.objectName = schemaObjName
                              .substring(schemaObjName
                                  .indexOf(".") + 1,
                                  schemaObjName
                                      .indexOf(".", schemaObjName
                                          .indexOf(".") + 1));
                          objectPriv.columnName = schemaObjName
                              .substring(schemaObjName
                                  .indexOf(objectPriv.objectName)
                                  + objectPriv.objectName.length()
                                  + 1);
                          objectPriv.objectName = objectPriv.objectName
                              .toUpperCase();
                        }
                      }
                      else
                      {
                        objectPriv.objectName = schemaObjName
                            .substring(schemaObjName
                                .indexOf("\""));
                      }
                    }
                  }
                  else
                  {
                    errors.put("SchemaObjectName", rb.getString("QUOTE_ERROR"));
                  }
                }
                else
                {
                  int i = token2.countTokens();
                  objectPriv.schemaName = token2.nextToken()
                      .trim().toUpperCase();
                  objectPriv.objectName = token2.nextToken()
                      .trim().toUpperCase();
                  if (i == 3)
                  {
                    objectPriv.columnName = token2.nextToken()
                        .trim().toUpperCase();
                  }
                }
              }
              // An item is added only while no error has been recorded, so items after a failing
              // one are parsed but not added.
              if (errors.isEmpty())
              {
                v.addElement(objectPriv);
              }
            }
          }
          // The parsed entries replace the object table's selected objects.
          objectPrivsTableBean2.setSelectedObjects(v);
        }
        // The ';'-separated privilege list is stored only when parsing left no errors.
        if (schemaObjectName != null && errors.size() == 0)
        {
          if (selectedPrivs != null)
          {
            StringTokenizer st = new StringTokenizer(selectedPrivs, ";");
            Vector v = new Vector();
            while (st.hasMoreTokens())
            {
              v.addElement(st.nextToken());
            }
            objectPrivsTableBean2.setSelectedPrivNames(v);
          }
        }
      }
      else if (pageName.equals(SELECT_COLUMN_PAGE)
          || pageName.equals(SELECT_OBJ_PAGE)
          || pageName.equals(SELECT_WKSPACE_PAGE))
      {
        // On the picker pages, the rows chosen in selectObjectUI are marked on the select-object
        // data source.
        getSelectObjectPageBean(pageInfo).setSelectedRows(
            m_request, "selectObjectUI");
      }
    }
    // Any error adds the VALIDATION_ERROR title and CORRECT_ERROR main text, so callers only need
    // to test whether the table is empty.
    if (errors != null && !errors.isEmpty())
    {
      ResourceBundle rb = NLSUtil.getBundle(oracle.sysman.db.rsc.DBObjectMsg.class
          .getName(), m_request);
      errors.put("titleText", rb.getString("VALIDATION_ERROR"));
      errors.put("mainText", rb.getString("CORRECT_ERROR"));
    }
    return errors;
  }

}
