/*
 * Serves the console pages for a single database link: it binds form input to a DbLink bean, maps
 * events to page names and modes, deletes the link, and tests it by querying through it. The bean
 * comes from the page cache under "objectBean" when present, otherwise from the superclass.
 * Results and errors travel back as Hashtables keyed "titleText" and "mainText", stored on the
 * request as "errors" or "info". Message bundles are looked up per request by class name, with the
 * Class objects loaded once into the static fields at the end.
 */
package oracle.sysman.db.adm.schm;

import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.db.adm.DBObjectLinkFactory;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.db.util.DBLoginUtil;
import oracle.sysman.dbTarget.db.changemgr.emo.util.CMLinkUtils;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.adm.Validation;
import oracle.sysman.emo.adm.schema.dblink.DbLink;
import oracle.sysman.util.jdbc.ConnectionFactory;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

public class DbLinkController extends SchemaObjectController
{
  /**
   * Set once during class initialisation to the fully qualified name of DbLink, obtained from the
   * Class object rather than a literal.
   */
  private static final String DBLINK_CLASS;

  static
  {
    Class linkClass;
    
    // A qualified forward reference to the static field declared at the bottom; it is still null
    // here, so loadClass runs and fills the cache.
    if(DbLinkController.dbLinkClass == null)
      linkClass = DbLinkController.dbLinkClass = loadClass("oracle.sysman.emo.adm.schema.dblink.DbLink");
    else
      linkClass = DbLinkController.dbLinkClass;
    DBLINK_CLASS = linkClass.getName();
  }

  private static final String EMCONNECTION_ATTR;

  static
  {
    Class connectionClass;
    
    if(DbLinkController.emConnectionClass == null)
      connectionClass = DbLinkController.emConnectionClass = loadClass("oracle.sysman.util.jdbc.EMConnection");
    else
      connectionClass = DbLinkController.emConnectionClass;
    EMCONNECTION_ATTR = connectionClass.getName();
  }

  protected Object getBean(PageInfo pageinfo)
  {
    return getDbLinkBean(pageinfo);
  }

  /**
   * Returns null when no bean exists, the binding errors if request-to-bean copying failed,
   * validation errors with a localized title and main text, or an empty table on success.
   */
  protected Hashtable onSubmitForm(PageInfo pageinfo)
  {
    DbLink dblink = (DbLink)getBean(pageinfo);
    if(dblink == null)
      return null;
    HttpServletRequest request = pageinfo.getServletRequest();
    Hashtable errors = new Hashtable();
    String event = request.getParameter("event");
    dblink.setEventType(event);
    Vector specialProps = new Vector();
    // isPublic is the only name passed as a special property to the request binder.
    specialProps.addElement("isPublic");
    BeanUtils.setPropertiesFromRequest(dblink, request, errors, specialProps);
    // Binding errors stop processing before validation so the two kinds of error never mix in one
    // table.
    if(errors != null && !errors.isEmpty())
      return errors;
    if(dblink instanceof Validation)
    {
      ((Validation)dblink).validate(errors);
      if(errors != null && !errors.isEmpty())
      {
        ResourceBundle bundle = NLSUtil.getBundle(dbObjectMsgClass == null ? (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg")).getName() : dbObjectMsgClass.getName(), request);
        errors.put("titleText", bundle.getString("VALIDATION_ERROR"));
        errors.put("mainText", bundle.getString("CORRECT_ERROR"));
      }
    }
    return errors;
  }

  public Link[] getNavigatorPath(PageInfo pageinfo)
  {
    // XML-initialised requests take their breadcrumb from the change-management helper instead of
    // the one built below.
    if(isXmlInitRequested(pageinfo))
      return CMLinkUtils.getCMNavigatorPath(pageinfo, "SEQUENCE");
    Vector linkVector = new Vector();
    DBObjectLinkFactory.addTargetLinks(pageinfo, linkVector);
    DBObjectLinkFactory.addSearchResultLink(pageinfo, linkVector);
    DbLink dblink = getDbLinkBean(pageinfo);
    HttpServletRequest request = pageinfo.getServletRequest();
    ResourceBundle bundle = NLSUtil.getBundle(dbObjectMsgClass == null ? (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg")).getName() : dbObjectMsgClass.getName(), request);
    // A bean in create state ends the path with the singular "DATABASE_LINK" create link;
    // otherwise the plural list link is added.
    if(dblink.isCreating())
    {
      String linkText = bundle.getString("DATABASE_LINK");
      DBObjectLinkFactory.addCreateSchemaObjectLink(pageinfo, linkVector, linkText);
    } else
    {
      String linksText = bundle.getString("DATABASE_LINKS");
      DBObjectLinkFactory.addSchemaObjectLink(pageinfo, linkVector, linksText);
    }
    Link links[] = new Link[linkVector.size()];
    linkVector.copyInto(links);
    return links;
  }

  /**
   * Sets the bean's event type and mode (create and createLike 0, edit 1, view 2, delete 3) and
   * returns the page to render; delete, ok and unknown events return null.
   */
  protected String onEvent(String event, PageInfo pageinfo)
    throws ServletException, IOException
  {
    Object page = null;
    DbLink dblink = (DbLink)getBean(pageinfo);
    if(dblink == null)
      return null;
    dblink.setEventType(event);
    if("create".equals(event) || "createLike".equals(event))
    {
      dblink.setMode(0);
      page = "/database/schema/dblink/createDbLinkPage";
    } else
    if("edit".equals(event))
    {
      dblink.setMode(1);
      page = "/database/schema/dblink/createDbLinkPage";
    } else
    if("view".equals(event))
    {
      dblink.setMode(2);
      page = "/database/schema/dblink/viewDbLinkPage";
    } else
    if("delete".equals(event))
    {
      dblink.setMode(3);
    } else
    if("test".equals(event))
    {
      ResourceBundle bundle = NLSUtil.getBundle(dbLinkMsgClass == null ? (dbLinkMsgClass = loadClass("oracle.sysman.db.rsc.schm.DbLinkMsg")).getName() : dbLinkMsgClass.getName(), pageinfo.getServletRequest());
      Hashtable testResult = testDbLink(dblink, pageinfo);
      if(testResult != null)
      {
        HttpServletRequest request = pageinfo.getServletRequest();
        // Only the internal-error title is treated as an error; a failed test that reached the
        // database is shown as information.
        if(bundle.getString("DBLINK_INTERNAL_ERROR").equals(testResult.get("titleText")))
          request.setAttribute("errors", testResult);
        else
          request.setAttribute("info", testResult);
      }
      // The mode read from the bean returned by the superclass decides whether the user stays on
      // the view page or the create/edit page after testing.
      if(((DbLink)super.getBean(pageinfo)).getMode() == 2)
        page = "/database/schema/dblink/viewDbLinkPage";
      else
        page = "/database/schema/dblink/createDbLinkPage";
    } else
    if("ok".equals(event))
      page = onCancel(pageinfo);
    return ((String) (page));
  }

  /**
   * Forwards to the saved cancel URL, or to the object search page with event=redisplay; for
   * context path "/em" the fallback is
   * "/em/console//database/databaseObjectsSearch?event=redisplay".
   */
  protected String onCancel(PageInfo pageinfo)
  {
    HttpServletRequest request = pageinfo.getServletRequest();
    String cancelUrl = getCancelURL(pageinfo);
    if(cancelUrl == null || cancelUrl.equals(""))
      cancelUrl = (new StringBuffer()).append(request.getContextPath()).append("/console/").append("/database/databaseObjectsSearch").append("?event=redisplay").toString();
    // Drops any cached SQL error so it does not reappear on the next page.
    removeCachedObject(pageinfo, "sqlError");
    setPageForward(pageinfo, new PageForward(cancelUrl, true));
    return null;
  }

  protected String onDoDelete(PageInfo pageinfo)
    throws ServletException, IOException
  {
    HttpServletRequest request = pageinfo.getServletRequest();
    // Removing the cached bean first makes getDbLinkBean fall back to the superclass bean for the
    // delete.
    removeCachedObject(pageinfo, "objectBean");
    try
    {
      DbLink dblink = getDbLinkBean(pageinfo);
      dblink.remove();
    }
    catch(Exception e)
    {
      Hashtable errors = new Hashtable();
      errors.put("titleText", NLSUtil.getBundle(dbObjectMsgClass == null ? (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg")).getName() : dbObjectMsgClass.getName(), request).getString("SQL_ERROR"));
      // String.valueOf turns a null exception message into the text "null" rather than failing.
      errors.put("mainText", String.valueOf(e.getMessage()));
      request.setAttribute("errors", errors);
    }
    return null;
  }

  protected String getDefaultPage()
  {
    return "/database/schema/dblink/viewDbLinkPage";
  }

  /**
   * Both message bundles are exposed to the page templates before the superclass adds its own
   * attributes.
   */
  protected void setRequestAttributes(PageInfo pageinfo)
  {
    HttpServletRequest request = pageinfo.getServletRequest();
    BundleDataObject bundledataobject = new BundleDataObject(NLSUtil.getBundle(dbObjectMsgClass == null ? (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg")).getName() : dbObjectMsgClass.getName(), request));
    request.setAttribute("uixDBObjectBundle", bundledataobject);
    bundledataobject = new BundleDataObject(NLSUtil.getBundle(dbLinkMsgClass == null ? (dbLinkMsgClass = loadClass("oracle.sysman.db.rsc.schm.DbLinkMsg")).getName() : dbLinkMsgClass.getName(), request));
    request.setAttribute("uixDbLinkBundle", bundledataobject);
    super.setRequestAttributes(pageinfo);
  }

  /**
   * Each call also records the cancel URL in the page cache and on the request, so any caller that
   * fetches the bean leaves both set.
   */
  private DbLink getDbLinkBean(PageInfo pageinfo)
  {
    HttpServletRequest request = pageinfo.getServletRequest();
    setCachedObject(pageinfo, "cancelURL", getCancelURL(pageinfo));
    request.setAttribute("cancelURL", getCancelURL(pageinfo));
    DbLink dblink = (DbLink)getCachedObject(pageinfo, "objectBean");
    if(dblink == null)
      dblink = (DbLink)super.getBean(pageinfo);
    return dblink;
  }

  /**
   * Always returns a table: internal error when no connection or no link name, test OK or fail
   * from the query count, or fail with the SQL message.
   */
  private Hashtable testDbLink(DbLink dblink, PageInfo pageinfo)
  {
    HttpServletRequest request = pageinfo.getServletRequest();
    ResourceBundle bundle = NLSUtil.getBundle(dbLinkMsgClass == null ? (dbLinkMsgClass = loadClass("oracle.sysman.db.rsc.schm.DbLinkMsg")).getName() : dbLinkMsgClass.getName(), request);
    Hashtable result = new Hashtable();
    EMConnection conn = createEMConnection(pageinfo);
    if(conn == null || dblink.getCurrentAttributes().name == null || dblink.getCurrentAttributes().name.equals(""))
    {
      result.put("titleText", bundle.getString("DBLINK_INTERNAL_ERROR"));
      result.put("mainText", bundle.getString("DBLINK_INVALID_CONNECTION_OR_DBLINK_NAME"));
      return result;
    }
    Object statement = null;
    ResultSet rs = null;
    try
    {
      // The link name is double-quoted with embedded quotes doubled, so a name ab"c becomes
      // dual@"ab""c".
      statement = conn.prepareStatement((new StringBuffer()).append("SELECT count(*) FROM dual@\"").append(dblink.getCurrentAttributes().name.replace("\"", "\"\"")).append("\"").toString());
      rs = ((PreparedStatement) (statement)).executeQuery();
      if(rs.next())
      {
        String count = rs.getString(1);
        // A count of "" or "0" means the link answered without a row from dual, so it is reported
        // as a failure.
        if(count.equals("") || count.equals("0"))
          result.put("titleText", bundle.getString("DBLINK_TEST_FAIL"));
        else
          result.put("titleText", bundle.getString("DBLINK_TEST_OK"));
        // Ends the transaction the query through the link may have opened on this connection.
        conn.rollback();
      }
    }
    catch(SQLException e)
    {
      // The first statement and result set are closed here because their variables are reused for
      // the local query and only the last pair reaches the finally block.
      JDBCUtil.close(((java.sql.Statement) (statement)), rs);
      result.put("titleText", bundle.getString("DBLINK_TEST_FAIL"));
      result.put("mainText", e.getMessage());
      // Query the local database after the failed remote query
      try
      {
        statement = conn.prepareStatement("SELECT count(*) FROM dual");
        rs = ((PreparedStatement) (statement)).executeQuery();
      }
      catch(SQLException e1) { }
    }
    finally
    {
      // Closes the connection opened for this test together with whichever statement and result
      // set are current.
      JDBCUtil.close(conn, ((java.sql.Statement) (statement)), rs);
    }
    return result;
  }

  /**
   * Builds a new connection from the login details held for the page; returns null when username,
   * password or connect string is missing or empty, or when connecting throws SQLException.
   */
  private EMConnection createEMConnection(PageInfo pageinfo)
  {
    EMConnection conn = null;
    HttpServletRequest request = pageinfo.getServletRequest();
    // The session is obtained so one exists before the login details are read.
    request.getSession();
    String username = DBLoginUtil.getUsername(pageinfo);
    String password = DBLoginUtil.getPassword(pageinfo);
    String connectString = DBLoginUtil.getConnectString(pageinfo);
    String role = DBLoginUtil.getRole(pageinfo);
    if(username == null || username.equals("") || password == null || password.equals("") || connectString == null || connectString.equals(""))
      return null;
    if(role == null || role.equals(""))
      role = "NORMAL";
    ConnectionFactory connectionfactory = new ConnectionFactory();
    try
    {
      conn = (EMConnection)connectionfactory.createConnection(connectString, username, password, role);
      return conn;
    }
    catch(SQLException e)
    {
      return null;
    }
  }

  protected String getHelpTopic(PageInfo pageinfo)
  {
    String topic = null;
    HttpServletRequest request = pageinfo.getServletRequest();
    // Pages other than the create and view pages, or no cached page name, give a null topic.
    String pageName = (String)getCachedObject(pageinfo, "pageName");
    if(pageName == null)
      return null;
    if(pageName.equals("/database/schema/dblink/createDbLinkPage"))
      topic = "oemdba_consens_database_links_page";
    else
    if(pageName.equals("/database/schema/dblink/viewDbLinkPage"))
      topic = "oemdba_consens_database_links_view_page";
    return topic;
  }

  /**
   * Wraps ClassNotFoundException in the unchecked NoClassDefFoundError so static initialisers and
   * inline expressions can call it without a try block.
   */
  static Class loadClass(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch(ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * Lazily filled Class caches; each inline ternary loads its class on first use and reuses it
   * afterwards.
   */
  static Class dbLinkClass;
  static Class emConnectionClass;
  static Class dbObjectMsgClass;
  static Class dbLinkMsgClass;

}
