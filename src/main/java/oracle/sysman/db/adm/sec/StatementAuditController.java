/*
 * Runs the pages for adding audited statements and for confirming and removing them, with onEvent
 * dispatching each request's event. One AuditStatementItem is kept in the controller cache and is
 * built lazily by getAuditStatementBean, which picks how to construct it from the request's event
 * parameter. resetBean must run before that lookup whenever a fresh item is needed. Removal takes
 * two steps: "delete" renders a confirmation page and caches its URLs, which "show"/"hide"
 * redisplays reuse. "doDelete" then issues MULTI_DELETE and redirects to the audit home page with
 * a result message that setupMsgInfo later turns into an info or error table.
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

import oracle.sysman.db.adm.DBObjectLinkFactory;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.emSDK.admObj.AdminObjectContext;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.AdminObjectFactory;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.adm.DBObjectCommandHandler;
import oracle.sysman.emo.adm.security.audit.AuditCommandHandler;
import oracle.sysman.emo.adm.security.audit.AuditConstants;
import oracle.sysman.emo.adm.security.audit.AuditStatementItem;

import org.apache.log4j.Category;

/**
 * Controller for the statement-audit create and delete pages, with helpers inherited from
 * SecurityObjectController.
 */
public class StatementAuditController extends SecurityObjectController implements AuditConstants
{
  /**
   * Written to only when the audit item fails to initialize.
   */
  private static Category logger = Category.getInstance("em.db.adm.sec.user");


  public StatementAuditController() { }

  /**
   * Returns a topic only while the cached page name is the create page, and null for every other
   * page.
   */
  protected String getHelpTopic(PageInfo pageInfo)
  {
    String helpTopic = null;

    // try to figure out context of current page
    String pageName = (String)getCachedObject(pageInfo, "pageName");

    // for now, help topic only for one context
    if (pageName != null && pageName.equals("/database/security/audit/createAuditStmtPage"))
      helpTopic = "oemdba_consens_audit_add_audited_statement_page";

    return helpTopic;
  }

  /**
   * Events that start a flow return early. Any other event, or "show"/"hide" on another page,
   * falls through and returns the request's pageName, so that page is rendered again.
   */
  protected String onEvent(String event, PageInfo pageInfo) throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    // Creates the session if none exists yet.
    request.getSession(true);
    String pageName = request.getParameter("pageName");
    String reqpage = null;

    if (event.equals("doDelete"))
    {
      return onDoDelete(pageInfo);
    }
    else if (event.equals("delete"))
    {
      // Clearing the cached item first makes getAuditStatementBean rebuild it in delete mode,
      // because this request's event parameter is "delete".
      resetBean(pageInfo);
      return onDelete(pageInfo);
    }
    else if (event.equals("createAuditStmt"))
      return onCreateAuditStmt(pageInfo);
    else if ((event.equals("show") || event.equals("hide")) && "/database/security/audit/deleteConfirmation".equals(pageName))
    {
      // Request attributes do not survive between requests, so the confirmation table is rebuilt
      // on every show/hide toggle.
      Hashtable table = new Hashtable();
      table.put("titleText", NLSUtil.getBundle(classForName("oracle.sysman.db.rsc.DBObjectMsg").getName(), request).getString("CONFIRMATION"));
      table.put("msgText", getDeleteMsg(pageInfo));
      request.setAttribute("msgTable", table);
      // These URLs come from the cache that onDelete filled, not from the current request.
      request.setAttribute("deleteURL", getCachedObject(pageInfo, "deleteURL"));
      request.setAttribute("backURL", getCachedObject(pageInfo, "backURL"));
      // "show" turns on the delete SQL display and "hide" turns it off.
      getAuditStatementBean(pageInfo).setShowDeleteSQL(event.equals("show"));
    }

    if (reqpage == null)
      reqpage = pageName;
    return reqpage;
  }

  /**
   * Because the cache is reset and the event is "createAuditStmt", the item is rebuilt through
   * AdminObjectFactory.getObjectForCreate.
   */
  protected String onCreateAuditStmt(PageInfo pageInfo)
  {
    resetBean(pageInfo);
    getAuditStatementBean(pageInfo).setShowUserProxyControll(true);

    HttpServletRequest request = pageInfo.getServletRequest();

    // linkTarget gives null for a scheme other than http/https, so both the attribute and the
    // cache then hold null.
    String cancelUrl = linkTarget(request.getParameter("cancelURL"));
    request.setAttribute("cancelURL", cancelUrl);
    setCachedObject(pageInfo, "cancelURL", cancelUrl);

    return "/database/security/audit/createAuditStmtPage";
  }

  /**
   * Counts the cached selection, for example three selected items gives the count "3" to the
   * SURE_NO_AUDIT_STATEMENTS pattern. With no selection cached it returns an empty string, not
   * null.
   */
  private String getDeleteMsg(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    ResourceBundle dbObjectMsgBundle = ResourceBundle.getBundle(classForName("oracle.sysman.db.rsc.DBObjectMsg").getName(), request.getLocale());
    ResourceBundle auditMsgBundle = ResourceBundle.getBundle(classForName("oracle.sysman.db.rsc.sec.AuditMsg").getName(), request.getLocale());

    Vector selectedItemsHash = (Vector)getCachedObject(pageInfo, "", "selectedItemsKey");

    if (selectedItemsHash != null)
    {
      MessageFormat unformFormat = new MessageFormat(auditMsgBundle.getString("SURE_NO_AUDIT_STATEMENTS"));
      return unformFormat.format(new Object[] { String.valueOf(selectedItemsHash.size()) });
    }

    return "";
  }

  /**
   * Tells the command handler to delete objects of type "statementType", passing the cached
   * selection list as the objects. Returns null when nothing is cached.
   */
  protected AdminObjectContext getContextForOperation(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    Vector selectedItemsHash = (Vector)getCachedObject(pageInfo, "", "selectedItemsKey");

    if (selectedItemsHash != null)
    {
      AdminObjectContext adminObjectContext = new AdminObjectContext();
      adminObjectContext.setContextAttribute("deleteObjectType", "statementType");
      adminObjectContext.setContextAttribute("deleteObjects", selectedItemsHash);
      return adminObjectContext;
    }

    return null;
  }

  /**
   * Performs the removal and always answers with a redirect, so it returns null instead of a page
   * name.
   */
  protected String onDoDelete(PageInfo pageInfo) throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    DBObjectCommandHandler commandHandler = getAuditStatementBean(pageInfo).getCommandHandler();

    ResourceBundle dbObjMsg = NLSUtil.getBundle(classForName("oracle.sysman.db.rsc.DBObjectMsg").getName(), request);
    ResourceBundle auditMsg = NLSUtil.getBundle(classForName("oracle.sysman.db.rsc.sec.AuditMsg").getName(), request);

    AdminObjectContext aocontext = getContextForOperation(pageInfo);

    HashMap params = new HashMap();
    boolean isSuccessful = true;
    // "redisplay" and the current subTabIndex are passed along so the audit home page reopens on
    // the tab the user came from.
    params.put("event", "redisplay");
    String subTabIndex = request.getParameter("subTabIndex");
    params.put("subTabIndex", subTabIndex);

    try
    {
      if (commandHandler != null)
        commandHandler.commandIssued("MULTI_DELETE", getEMConnection(pageInfo), aocontext);
    }
    catch (Exception e)
    {
      // The exception message travels as the operation_failed URL parameter, which setupMsgInfo on
      // the home page shows as an error.
      isSuccessful = false;
      params.put("operation_failed", e.getMessage());
    }

    if (isSuccessful)
    {
      // Set only when no exception was thrown.
      String successMsg = auditMsg.getString("SUCCESS_REMOVE_AUDITED_STMTS");
      params.put("operation_successful", successMsg);
    }

    String url = request.getContextPath() + "/console/database/security/auditHome";
    url = URLUtil.getURL(url, params);
    // The target and type request parameters are carried into the redirect URL.
    url = ParamUtil.appendParams(url, "target,type", request);
    // redirect to the parent page
    PageForward forward = new PageForward(url, true);
    // The true flag passed to PageForward is the one the trailing comment calls a redirect.
    setPageForward(pageInfo, forward);
    return null;
  }

  /**
   * Builds the URL that brings the request back to this controller with event "doDelete", which
   * onEvent sends to onDoDelete.
   */
  public String getDeleteURL(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String url = request.getContextPath() + "/console/database/security/audit";
    HashMap params = new HashMap();
    params.put("event", "doDelete");
    url = URLUtil.getURL(url, params);
    url = ParamUtil.appendParams(url, "target,type", request);
    return url;
  }

  /**
   * Points to the audit home page, with only the target and type parameters appended.
   */
  protected String getCreateCancelUrl(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    ResourceBundle auditMsg = ResourceBundle.getBundle(classForName("oracle.sysman.db.rsc.sec.AuditMsg").getName(), request.getLocale());
    String url = request.getContextPath() + "/console/database/security/auditHome";
    HashMap params = new HashMap();
    url = URLUtil.getURL(url, params);
    url = ParamUtil.appendParams(url, "target,type", request);
    return url;
  }

  /**
   * Returns the cached item or, when none is cached, builds one according to the event.
   * "createAuditStmt" goes through the factory, "delete" builds an item in delete mode, and any
   * other event or no event builds a plain item. Each build then gets the connection and client
   * locale before initialize.
   */
  protected AuditStatementItem getAuditStatementBean(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    AuditStatementItem auditItem = null;

    auditItem = (AuditStatementItem)getCachedObject(pageInfo, "auditStatementItem");
    String event = request.getParameter("event");

    if (event == null)
      event = "";
    if (auditItem == null)
    {
      try
      {
        if (event.equals("createAuditStmt"))
        {
          auditItem = (AuditStatementItem)AdminObjectFactory.getObjectForCreate("oracle.sysman.emo.adm.security.audit.AuditStatementItem");
        }
        else if (event.equals("delete"))
        {
          auditItem = new AuditStatementItem();
          auditItem.setDeleteMode();
        }
        else
        {
          auditItem = new AuditStatementItem();
        }

        auditItem.setEMConnection(getEMConnection(pageInfo));
        auditItem.setLocale(NLSUtil.getClientLocale(request));
        auditItem.initialize();
      }
      catch (AdminObjectException e)
      {
        logger.error("Unable to initialize audit statement item", e);
        // Only the message is kept, so the logged exception is the one place the full cause
        // appears.
        throw new RuntimeException(e.getMessage());
      }
    }

    // Stored again on every call, so "mainEmoBean" always names the same object as
    // "auditStatementItem".
    setCachedObject(pageInfo, "auditStatementItem", auditItem);
    setCachedObject(pageInfo, "mainEmoBean", auditItem);
    return auditItem;
  }

  /**
   * Exposes the audit item as the generic bean the base controller works with.
   */
  protected Object getBean(PageInfo pageInfo)
  {
    return getAuditStatementBean(pageInfo);
  }

  protected void setRequestAttributes(PageInfo pageInfo)
  {
    super.setRequestAttributes(pageInfo);

    HttpServletRequest request = pageInfo.getServletRequest();
    request.getSession(true);
    String fileName = pageInfo.getFileName();

    if (fileName == null)
      fileName = "";

    ResourceBundle auditMsgBundle = ResourceBundle.getBundle(classForName("oracle.sysman.db.rsc.sec.AuditMsg").getName(), request.getLocale());
    // Called for every page, so this also creates the item when it is not cached.
    AuditStatementItem auditStmtBean = getAuditStatementBean(pageInfo);

    if (fileName.equals("/database/security/audit/createAuditStmtPage"))
    {
      // The header set here is the text getNavigatorPath later shows as the last breadcrumb.
      auditStmtBean.setHeader(auditMsgBundle.getString("CREATE_STMT_AUDIT_HDR"));
      request.setAttribute("auditStmtBean", auditStmtBean);
    }
    else if (fileName.equals("/database/security/audit/deleteConfirmation"))
    {
      request.setAttribute("mainEmoBean", getAuditStatementBean(pageInfo));
    }
  }

  /**
   * Builds the breadcrumbs: the target links, then an "Audit" entry linking to audit home on
   * subTabIndex 2 with "redisplay", then an unlinked entry showing the item's header.
   */
  public Link[] getNavigatorPath(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    Vector vector = new Vector();
    DBObjectLinkFactory.addTargetLinks(pageInfo, vector);
    Link link = new Link();
    ResourceBundle bundle = ResourceBundle.getBundle(classForName("oracle.sysman.db.rsc.DBObjectMsg").getName(), request.getLocale());
    ResourceBundle auditMsgBundle = ResourceBundle.getBundle(classForName("oracle.sysman.db.rsc.sec.AuditMsg").getName(), request.getLocale());
    link.setName(bundle.getString("AUDIT"));
    link.setText(bundle.getString("AUDIT"));
    vector.addElement(link);
    String fileName = pageInfo.getFileName();
    if (fileName == null)
      fileName = "";
    // Takes the "Audit" link that was just appended, so the destination is set on that entry.
    Link auditLink = (Link)vector.lastElement();
    if (auditLink != null)
    {
      String contextPath = request.getContextPath();
      String auditHomeUrl = contextPath + "/console/database/security/auditHome";
      String destination = ParamUtil.appendParams(auditHomeUrl, "target,type", pageInfo.getServletRequest());
      destination = appendURLParam(destination, "subTabIndex", "2");
      destination = appendURLParam(destination, "event", "redisplay");
      auditLink.setDestination(destination);
    }
    Link linkForEditPage = new Link();
    linkForEditPage.setText(getAuditStatementBean(pageInfo).getHeader());
    vector.addElement(linkForEditPage);
    Link[] links = new Link[vector.size()];
    vector.copyInto(links);
    return links;
  }

  /**
   * Drops the cached item and both confirmation URLs, so the next getAuditStatementBean call
   * builds a new item.
   */
  protected void resetBean(PageInfo pageInfo)
  {
    super.resetBean(pageInfo);
    removeCachedObject(pageInfo, "auditStatementItem");
    removeCachedObject(pageInfo, "backURL");
    removeCachedObject(pageInfo, "deleteURL");
  }

  /**
   * Only the create page is processed. It fills the item from the request and validates it, and an
   * empty table means the submission passed.
   */
  protected Hashtable onSubmitForm(PageInfo pageinfo)
  {
    HttpServletRequest request = pageinfo.getServletRequest();
    String pageName = request.getParameter("pageName");
    String source = request.getParameter("source");
    String event = request.getParameter("event");
    Hashtable errorHashtable = new Hashtable();

    if (pageName == null)
      pageName = "";
    if (source == null)
      source = "";
    if (event == null)
      event = "";
    if (pageName.equals("/database/security/audit/createAuditStmtPage"))
    {
      AuditStatementItem auditItem = getAuditStatementBean(pageinfo);
      // The leading list holds the available options and the trailing list the selected ones, both
      // semicolon-separated. StringTokenizer skips empty tokens, so "A;;B;" gives [A, B].
      String items = request.getParameter("stmtAuditOptions:leading:items");

      if (items != null)
      {
        StringTokenizer st = new StringTokenizer(items, ";");
        Vector avail = new Vector();

        while (st.hasMoreTokens())
          avail.addElement(st.nextToken());

        // When a parameter is absent, the item keeps its earlier list instead of being cleared.
        auditItem.setAvailStatementOptions(avail);
      }

      items = request.getParameter("stmtAuditOptions:trailing:items");

      if (items != null)
      {
        StringTokenizer st = new StringTokenizer(items, ";");
        Vector selected = new Vector();
        while (st.hasMoreTokens())
        {
          selected.addElement(st.nextToken());
        }
        auditItem.setSelectedStatementOptions(selected);
      }
      // Request properties are copied first so that validate checks the values just submitted.
      BeanUtils.setPropertiesFromRequest(auditItem, request, errorHashtable);
      auditItem.validate(errorHashtable);
    }

    if (errorHashtable != null && !errorHashtable.isEmpty())
    {
      // Title and main text are added only when errors were recorded, so the table stays empty on
      // success.
      ResourceBundle dbObjectMsgBundle = NLSUtil.getBundle(classForName("oracle.sysman.db.rsc.DBObjectMsg").getName(), request);
      errorHashtable.put("titleText", dbObjectMsgBundle.getString("VALIDATION_ERROR"));
      errorHashtable.put("mainText", dbObjectMsgBundle.getString("CORRECT_ERROR"));
    }

    return errorHashtable;
  }

  /**
   * Shows at most one message, in this order: the createOK success message, then
   * operation_information, then operation_failed.
   */
  protected void setupMsgInfo(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    ResourceBundle dbObjectMsgBundle = NLSUtil.getBundle(classForName("oracle.sysman.db.rsc.DBObjectMsg").getName(), request);
    ResourceBundle auditMsgBundle = NLSUtil.getBundle(classForName("oracle.sysman.db.rsc.sec.AuditMsg").getName(), request);
    String successMsg = null;

    if (request.getParameter("createOK") != null)
      successMsg = auditMsgBundle.getString("SUCCESS_CREATE_AUDITED_STMTS");

    // A request attribute set during this request is preferred over a parameter of the same name
    // carried in the URL.
    String infoText = (String)request.getAttribute("operation_information");
    if (infoText == null)
      infoText = request.getParameter("operation_information");

    String errorText = (String)request.getAttribute("operation_failed");
    if (errorText == null)
      errorText = request.getParameter("operation_failed");

    if (successMsg != null)
    {
      Hashtable infoTable = new Hashtable();
      infoTable.put("titleText", dbObjectMsgBundle.getString("UPDATE_MESSAGE"));
      infoTable.put("mainText", successMsg);
      request.setAttribute("info", infoTable);
    }
    else if (infoText != null)
    {
      Hashtable infoTable = new Hashtable();
      infoTable.put("titleText", dbObjectMsgBundle.getString("INFORMATION"));
      infoTable.put("mainText", infoText);
      request.setAttribute("info", infoTable);
    }
    else if (errorText != null)
    {
      Hashtable errorTable = new Hashtable();
      errorTable.put("titleText", dbObjectMsgBundle.getString("ERRORS"));
      errorTable.put("mainText", errorText);
      request.setAttribute("errors", errorTable);
    }
  }

  /**
   * Prepares the confirmation page. The message shows the selection count, and both URLs pass
   * through linkTarget before being exposed and cached for later show/hide requests.
   */
  protected String onDelete(PageInfo pageInfo) throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String deleteMsg = getDeleteMsg(pageInfo);

    if (deleteMsg != null)
    {
      Hashtable table = new Hashtable();
      table.put("titleText", NLSUtil.getBundle(classForName("oracle.sysman.db.rsc.DBObjectMsg").getName(), request).getString("CONFIRMATION"));
      table.put("msgText", deleteMsg);
      request.setAttribute("msgTable", table);
      String deleteUrl = linkTarget(request.getParameter("deleteURL"));
      String backUrl = linkTarget(request.getParameter("backURL"));
      request.setAttribute("deleteURL", deleteUrl);
      request.setAttribute("backURL", backUrl);

      AuditStatementItem auditStmtItem = getAuditStatementBean(pageInfo);
      AuditCommandHandler commandHandler = auditStmtItem.getCommandHandler();

      // If building the SQL preview fails, the exception is dropped and the confirmation still
      // renders, with whatever delete SQLs the item already holds.
      try
      {
        auditStmtItem.setDeleteSQLs(commandHandler.getDeleteSQLs(getContextForOperation(pageInfo)));
      }
      catch (Exception e)
      {
      }

      setCachedObject(pageInfo, "backURL", backUrl);
      setCachedObject(pageInfo, "deleteURL", deleteUrl);

      return "/database/security/audit/deleteConfirmation";
    }

    return null;
  }

  // accepts relative URLs and absolute http/https URLs only
  private static String linkTarget(String url)
  {
    if (url == null)
      return null;
    for (int i = 0; i < url.length(); i++)
    {
      char c = url.charAt(i);
      if (c == '/' || c == '?' || c == '#')
        return url;
      if (c == ':')
      {
        String scheme = url.substring(0, i);
        return ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) ? url : null;
      }
    }
    return url;
  }

  /**
   * Turns the checked ClassNotFoundException into a NoClassDefFoundError, so the bundle lookups
   * that use this helper need no try block.
   */
  static Class classForName(String s)
  {
    try
    {
      return Class.forName(s);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
