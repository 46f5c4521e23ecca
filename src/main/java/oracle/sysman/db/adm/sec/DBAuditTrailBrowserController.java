package oracle.sysman.db.adm.sec;

import java.io.IOException;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.db.adm.DBObjectLinkFactory;
import oracle.sysman.db.adm.schm.DisplayContentsController;
import oracle.sysman.emSDK.admObj.AdminObjectFactory;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.adm.security.audit.DBAuditTrailDisplayContentsObject;

public class DBAuditTrailBrowserController extends DisplayContentsController {

  // class name of the admin object used to display the audit trail contents
  public static final String DISPLAYCONTENTS_OBJECT_CLASS =
      (DBAuditTrailBrowserController.dbAuditTrailDisplayContentsObjectClass == null
          ? (DBAuditTrailBrowserController.dbAuditTrailDisplayContentsObjectClass = loadClass(
              "oracle.sysman.emo.adm.security.audit.DBAuditTrailDisplayContentsObject"))
          : DBAuditTrailBrowserController.dbAuditTrailDisplayContentsObjectClass).getName();

  public static final String DB_AUDIT_TRAIL_CONTENTS_PAGE =
      "/database/security/audit/dbAuditTrailContentsPage";

  static final String AUDIT_TRAILTYPE_KEY = "audTrailType";

  protected Object getBean(PageInfo page) {
    return getDBAuditTrailDisplayContentsObject(page);
  }

  protected oracle.sysman.emo.adm.schema.DisplayContentsObject getDisplayContentsObject(PageInfo page) {
    return getDBAuditTrailDisplayContentsObject(page);
  }

  /**
   * Overrides DisplayContentsController.onEvent for handling special events.
   * @param event The event.
   * @param page The <code>PageInfo</code> object.
   * @return String The file name of the next page to load.
   * @throws ServletException jsp servlet exception.
   * @throws IOException IO error.
   */
  protected String onEvent(String event, PageInfo page) throws ServletException,
      IOException {

    HttpServletRequest request = page.getServletRequest();

    String pageName = request.getParameter("pageName");
    if (pageName == null) {
      pageName = "";
    }

    // handling show/hide sql link
    if ((event.equals("show") || event.equals("hide"))
        && pageName.equals(DB_AUDIT_TRAIL_CONTENTS_PAGE) == true) {
      DBAuditTrailDisplayContentsObject obj = getDBAuditTrailDisplayContentsObject(page);
      obj.setShowSQL(event.equals("show"));
      return pageName;
    }

    return super.onEvent(event, page);
  }

  protected String onDisplayContents(PageInfo pageInfo) {

    HttpServletRequest request = pageInfo.getServletRequest();

    // get bean
    DBAuditTrailDisplayContentsObject bean = getDBAuditTrailDisplayContentsObject(pageInfo);

    // retrieve the filter vector (if any)

    Vector filterCols = null;

    Object qForwardParam = null;
    qForwardParam = request.getParameter("trailType");

    String queryForward = "";
    if (qForwardParam != null) {
      queryForward = (String) qForwardParam;
    } //end if

    // setup messages
    ResourceBundle msgBundle = NLSUtil.getBundle(
        (auditMsgClass == null ? (auditMsgClass = loadClass("oracle.sysman.db.rsc.sec.AuditMsg"))
            : auditMsgClass).getName(), request);

    if (queryForward.equals("auditFailedLogins")) {
      // The cached filter columns and where clause are removed once read, so they apply only to
      // the first display after the failed-logins query is forwarded here.
      filterCols = (Vector) getCachedObject(pageInfo, "", "audFailedLoginFilterCols");
      removeCachedObject(pageInfo, "", "audFailedLoginFilterCols");

      String wClause = (String) getCachedObject(pageInfo, "", "whereClause");
      removeCachedObject(pageInfo, "", "whereClause");
      bean.setWhereClause(wClause);
    }
    else if (queryForward.equals("auditPrivilegeTrail")) {
      filterCols = (Vector) getCachedObject(pageInfo, "", "privAudFilterColumns");
      removeCachedObject(pageInfo, "", "privAudFilterColumns");

      String fClause = (String) getCachedObject(pageInfo, "", "fromClause");
      removeCachedObject(pageInfo, "", "fromClause");
      bean.setFromClause(fClause);

      String wClause = (String) getCachedObject(pageInfo, "", "whereClause");
      removeCachedObject(pageInfo, "", "whereClause");
      bean.setWhereClause(wClause);

      // Privilege trail supplies both a from clause and a where clause, so the bean must not
      // insert its own WHERE keyword.
      bean.setApplyWhereKeyword(false); // because we'll be setting a from clause and a where clause. so don't need where keyword

    }
    else if (queryForward.equals("auditObjectTrail")) {
      filterCols = (Vector) getCachedObject(pageInfo, "", "objAudFilterColumns");
      String fClause = (String) getCachedObject(pageInfo, "", "fromClause");
      // A blank or missing from clause leaves the bean's from clause and WHERE keyword setting
      // untouched, and the cached entry is then kept for a later request.
      if (fClause != null && fClause.trim().length() > 0) {
        bean.setFromClause(fClause);
        removeCachedObject(pageInfo, "", "fromClause");
        bean.setApplyWhereKeyword(false);
      }
      // Filter columns are removed whether or not a from clause was found.
      removeCachedObject(pageInfo, "", "objAudFilterColumns");
    }
    else if (queryForward.equals("auditStatementTrail")) {
      filterCols = (Vector) getCachedObject(pageInfo, "", "stmtAudFilterColumns");
      removeCachedObject(pageInfo, "", "stmtAudFilterColumns");
    }

    // set the filter columns.

    if (filterCols != null) {
      try {
        // Column info is loaded before the filter columns are set; a SQLException here is ignored
        // and the filter columns are still applied.
        bean.setColumnsInfo();
      }
      catch (SQLException sqlEx) {}

      bean.setFilterColumns(filterCols, true);
      bean.setDisplayOption(1);
    }

    // Stays -1 if the row count query fails, which falls through to displaying all rows.
    int numRows = -1;
    try {
      numRows = bean.getNumRowsInfo();
    }
    catch (SQLException sqlEx) {}

    String returnPage = "";

    // Above 2000 rows the options page is shown with a warning instead of the rows themselves.
    if (numRows > 2000) {
      Hashtable info = new Hashtable();
      info.put("titleText", "Warning");
      info.put("mainText", bean.getDisplayOptionText());
      request.setAttribute("info", info);
      try {
        // With no filter columns chosen, a default set of available columns is preset so the
        // options page has something to offer.
        if (bean.getFilterColumns().size() == 0) {
          bean.presetAvailableColumns();
        }
        bean.setDisplayOption(1);
      }
      catch (SQLException sqlEx) {}

      returnPage = "/database/schema/dataBrowsingOptionPage";
    }
    else {
      // reset the display options to ALL rows if no filtered columns found.
      if (bean.getFilterColumns().size() == 0) {
        bean.setDisplayOption(0);
      }
      returnPage = this.onDisplayAllRows(pageInfo);
    }

    return returnPage;
  }

  /**
   * Returns the session-cached bean, creating it on a "displayContents" event. Returns null when
   * the request has no "event" parameter, so callers that dereference the result need an event on
   * the request.
   */
  protected DBAuditTrailDisplayContentsObject getDBAuditTrailDisplayContentsObject(PageInfo page) {
    HttpServletRequest request = page.getServletRequest();

    getCachedObject(page, "objectBean");

    DBAuditTrailDisplayContentsObject bean =
        (DBAuditTrailDisplayContentsObject) getCachedObject(page, "objectBean");

    String event = request.getParameter("event");

    // The cancel URL is cached and set on the request before the null-event return, so it is
    // available even when no bean is returned.
    setCachedObject(page, "cancelURL", getCancelURL(page));
    request.setAttribute("cancelURL", getCancelURL(page));

    if (event == null) {
      return null;
    }

    if (bean != null) {
      return bean;
    }

    // retrieve the target from the query string
    String schemaName = this.getSchemaName(page);
    String objName = this.getObjectName(page);
    String objType = this.getObjectType(page);

    // create a new bean.
    try {
      // Only "displayContents" builds an audit trail bean here; other events take the superclass
      // bean, which is cast to the audit trail type.
      if (event.equals("displayContents")) {

        bean =
            (DBAuditTrailDisplayContentsObject) AdminObjectFactory.getObjectForCreate(DISPLAYCONTENTS_OBJECT_CLASS);
        bean.setEMConnection(getEMConnection(page));
        bean.setSchemaName(schemaName);
        bean.setName(objName);
        bean.setDBObjectType(objType);

        // Any exception during creation is rethrown, so nothing is cached under
        // "objectBean".
        bean.initialize(); // to retrieve basic info.
      }
      else {
        bean = (DBAuditTrailDisplayContentsObject) super.getBean(page);
      }
    }
    catch (Exception ex) {
      throw new RuntimeException(ex);
    }

    setCachedObject(page, "cancelURL", this.getCancelURL(page));

    // cache the bean
    setCachedObject(page, "objectBean", bean);
    return bean;
  }

  protected String getHeader(PageInfo page,
      String taskName) {
    String header = "";

    HttpServletRequest request = page.getServletRequest();

    // determine the audit trail type
    Object qForwardParam = request.getParameter("trailType");
    String queryForward = "";

    if (qForwardParam != null) {
      queryForward = (String) qForwardParam;
      // cache this qForwardParam as an attribute so that it can be retrieved there after
      setCachedObject(page, AUDIT_TRAILTYPE_KEY, queryForward);
    } //end if
    else {
      // retrieve the cached trail type
      queryForward = (String) getCachedObject(page, AUDIT_TRAILTYPE_KEY);
    }

    // No trail type on the request and none cached gives an empty header.
    if (queryForward == null) {
      return header;
    }

    ResourceBundle msgBundle = NLSUtil.getBundle(
        (auditMsgClass == null ? (auditMsgClass = loadClass("oracle.sysman.db.rsc.sec.AuditMsg"))
            : auditMsgClass).getName(), request);

    if (queryForward.equals("auditPrivilegeTrail")) {
      header = msgBundle.getString("AUDITED_PRIVS");
    }
    else if (queryForward.equals("auditObjectTrail")) {
      header = msgBundle.getString("AUDITED_OBJS");
    }
    else if (queryForward.equals("auditStatementTrail")) {
      header = msgBundle.getString("AUDITED_STMTS");
    }
    else if(queryForward.equals("auditFailedLogins")){
		// Unlike the other trail types, this header comes from a literal rather than the message
		// bundle.
		header = "Audited Failed Logins";
    }

    return header;
  }

  /**
   * Constructs an array of <code>Link</code> objects that represents the
   * navigator path.
   * @param page The <code>PageInfo</code> object.
   * @return Link[] The array of <code>Link</code> objects for the navigator
   * path.
   * @see Link
   */
  public Link[] getNavigatorPath(PageInfo page) {
    HttpServletRequest request = page.getServletRequest();

    java.util.Vector vec = new java.util.Vector();
    DBObjectLinkFactory.addTargetLinks(page, vec); // add the target link

    // add the audit home link
    AuditHomeController.setAuditTrailsNavigationPath(page, vec);

    // now add current page
    String event = request.getParameter("event"); // refineQuery or displayConents
    String pageName = request.getParameter("pageName");

    // retrieve the bean from from the session "cache"
    DBAuditTrailDisplayContentsObject bean = getDBAuditTrailDisplayContentsObject(page);

    ResourceBundle dbObjectMsgBundle = bean.getDBObjectMsgBundle();
    ResourceBundle dbObjectDBBrowserMsgBundle = bean.getDataBrowserMsgBundle();

    MessageFormat msgFormat = new MessageFormat(dbObjectDBBrowserMsgBundle.getString("DISPLAY_CONTENTS_HEADER")); //$NON-NLS-1$

    // "refineQuery" switches the last link to the options header; any other event keeps the
    // display contents header. A missing event throws here.
    if (event.equals("refineQuery")) {
      msgFormat = new MessageFormat(dbObjectDBBrowserMsgBundle.getString("OPTION_HEADER")); //$NON-NLS-1$
    }

    String schemaName = bean.getSchemaName();
    String objectName = bean.getName();
    String objectType = bean.getDBObjectType();

    // For example schema "SYS" and name "AUD$" give "SYS.AUD$".
    String fullyQualifiedObjectName = new StringBuffer().append(schemaName).append(".").append(objectName).toString(); //$NON-NLS-1$

    // The object type is used directly as a key into the object message bundle.
    String localizedObjectType = dbObjectMsgBundle.getString(objectType);

    // add the page link
    DBObjectLinkFactory.addPlainLink(vec, msgFormat.format(new Object[]{
        localizedObjectType, fullyQualifiedObjectName
    }));
    Link[] links = new Link[vec.size()];
    vec.copyInto(links);
    return links;
  }

  protected String getDefaultPage() {
    return DB_AUDIT_TRAIL_CONTENTS_PAGE;
  }

  protected void resetBean(PageInfo page) {
    super.resetBean(page);

    // Clears the cached trail type so the next header is taken only from a fresh trailType
    // parameter.
    removeCachedObject(page, AUDIT_TRAILTYPE_KEY);

  } //end resetBean()

  private static Class dbAuditTrailDisplayContentsObjectClass;

  private static Class auditMsgClass;

  /**
   * Wraps Class.forName so the static class caches can be filled inline; a missing class becomes a
   * NoClassDefFoundError.
   */
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e) {
      // ClassNotFoundException will never be thrown, but as a last resort
      // throw a NoClassDefFoundError.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
