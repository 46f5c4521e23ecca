/*
 * Serves the real-time SQL detail page as a subclass of SqlObjectController, working from a lazily
 * resolved bean class. It builds breadcrumb navigation either from links stored in the bean or
 * from the default target and top-SQL links, and puts the tab URLs and the SQL entity into request
 * attributes. getTargetInfoForLink supplies the query string shared by the tab URLs and the tuning
 * redirect. handleEvent takes the redirect and invalid-SQL events before the parent class sees
 * them, and onEvent sends the "sqlTuning" event to a page forward.
 */
package oracle.sysman.db.adm.inst;

import java.io.IOException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.db.adm.DBMonitoringLinkFactory;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.perf.bean.sql.RealTimeSqlObject;
import oracle.sysman.emo.perf.bean.sql.SqlEntity;
import oracle.sysman.emo.perf.bean.sql.SqlObject;
import oracle.sysman.emo.perf.bean.sql.SqlUtil;
import oracle.sysman.util.jdbc.EMConnection;

public class RealTimeSqlObjectController extends SqlObjectController
{
  /**
   * Resolves the bean class through classForName on the first call and returns the cached static
   * value after that.
   */
  public Class getBeanClass()
  {
    if (realTimeSqlObjectClass == null)
      realTimeSqlObjectClass = classForName("oracle.sysman.emo.perf.bean.sql.RealTimeSqlObject");
    return realTimeSqlObjectClass;
  }

  public boolean isLoginRequired()
  {
    return true;
  }

  public Link[] getNavigatorPath(PageInfo info)
  {
    Vector vector = new Vector();
    SqlObject sqlObject = getSqlObjectBean(info);
    String breadCrumb = info.getServletRequest().getParameter(SqlUtil.BREAD_CRUMB);
    // A breadcrumb value of "1" selects the stored trail: URL_NUM holds a count, and entries 1
    // through that count are read. For example, a count of "2" adds links built from
    // URL1/URL_NAME1 and URL2/URL_NAME2.
    if ("1".equals(breadCrumb))
    {
      DBMonitoringLinkFactory.addTabsInfo(info, vector);
      HashMap breadCrumbs = sqlObject.getBreadCrumbs();
      if (breadCrumbs != null)
        try
        {
          // A bad number or a missing entry is swallowed by the empty catch, so the links added
          // before the failure remain.
          int urlCount = Integer.parseInt((String)breadCrumbs.get(SqlUtil.URL_NUM));
          for (int i = 1; i <= urlCount; i++)
          {
            String url = (String)breadCrumbs.get(SqlUtil.URL + i);
            DBMonitoringLinkFactory.addNormalLink(info, vector, (String)breadCrumbs.get(SqlUtil.URL_NAME + i), url);
          }
        }
        catch (Exception e)
        {
        }
    }
    else
    {
      // Without the stored trail, the path is the target links followed by the top-SQL page, both
      // at level 2.
      DBMonitoringLinkFactory.addTargetLinks(info, vector, 2);
      DBMonitoringLinkFactory.addTopSqlPage(info, vector, String.valueOf(2));
    }
    // The last crumb is plain text showing the bean's header.
    if (sqlObject != null)
      DBMonitoringLinkFactory.addPlainTextLink(info, vector, sqlObject.getHeader());
    Link[] links = new Link[vector.size()];
    vector.copyInto(links);
    return links;
  }

  protected void setRequestAttributes(PageInfo info)
  {
    super.setRequestAttributes(info);
    HttpServletRequest request = info.getServletRequest();
    request.getSession(true);
    // The four tab URLs share one prefix and differ only in pageNum, 1 to 4. getTargetInfoForLink
    // adds the target and statement identifiers.
    String dest = "realTimeSqlObject?event=doLoad" + getTargetInfoForLink(info) + "&pageNum=";
    request.setAttribute("explainDest", dest + "1");
    request.setAttribute("statDest", dest + "2");
    request.setAttribute("execHisDest", dest + "3");
    request.setAttribute("assessDest", dest + "4");
    SqlObject sqlObject = getSqlObjectBean(info);
    if (sqlObject != null)
    {
      SqlEntity sqlEntity = sqlObject.getSqlEntityObject();
      request.setAttribute("sqlBean", sqlEntity);
      String sqlText = sqlEntity.getSqlText();
      // A null or empty SQL text publishes an "info" table with a localized title and message,
      // while sqlBean is still set.
      if ((sqlText == null) || (sqlText.length() == 0))
      {
        Hashtable infoTable = new Hashtable();
        ResourceBundle dbMsgBundle = ResourceBundle.getBundle((dbMsgClass == null ? (dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass).getName(), request.getLocale());
        ResourceBundle dbObjectMsgBundle = ResourceBundle.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), request.getLocale());
        infoTable.put("titleText", dbObjectMsgBundle.getString("INFORMATION"));
        infoTable.put("mainText", dbMsgBundle.getString("SQL_TEXT_NOT_FOUND_IN_CACHE"));
        request.setAttribute("info", infoTable);
      }
    }
  }

  /**
   * The result starts with "&" so it can be appended after "?event=doLoad". It needs a non-null
   * bean, because getTargetType is called on it directly.
   */
  protected String getTargetInfoForLink(PageInfo info)
  {
    SqlObject sqlObject = getSqlObjectBean(info);
    StringBuffer buffer = new StringBuffer();
    buffer.append("&type=").append(sqlObject.getTargetType());
    buffer.append("&target=").append(sqlObject.getTargetName());
    sqlObject.getSqlEntityObject();
    String breadCrumb = info.getServletRequest().getParameter(SqlUtil.BREAD_CRUMB);
    if ((breadCrumb != null) && (breadCrumb.length() > 0))
      buffer.append("&").append(SqlUtil.BREAD_CRUMB).append("=").append(breadCrumb);
    String sqlId = sqlObject.getSqlIdForURL();
    String value;
    // When sql_id is present, it identifies the statement together with an optional plan hash. For
    // example, sql_id "abc" and plan "123" give "&sql_id=abc&planHashValue=123".
    if ((sqlId != null) && (sqlId.length() > 0))
    {
      buffer.append("&").append("sql_id").append("=").append(sqlId);
      value = sqlObject.getPlanHashValueForURL();
      if (value != null)
        buffer.append("&").append("planHashValue").append("=").append(value);
    }
    else
    {
      // Without sql_id, the legacy identifiers are used. sqlHash and childNum are added whenever
      // they are non-null, even if empty, but sqlAddr is added only when it is non-empty.
      value = sqlObject.getHashValueForURL();
      if (value != null)
        buffer.append("&").append("sqlHash").append("=").append(value);
      value = sqlObject.getSqlAddressForURL();
      if ((value != null) && (value.length() > 0))
        buffer.append("&").append("sqlAddr").append("=").append(value);
      value = sqlObject.getChildNumberForURL();
      if (value != null)
        buffer.append("&").append("childNum").append("=").append(value);
    }
    return buffer.toString();
  }

  protected String getDefaultBeanKey(PageInfo info)
  {
    return "rtSqlObject";
  }

  protected EMConnection getDBConnection(PageInfo info)
  {
    return getEMConnection(info);
  }

  protected String onEvent(String event, PageInfo info)
    throws ServletException, IOException
  {
    info.getServletRequest();
    // event must be non-null, because equals is called on it.
    if (event.equals("sqlTuning"))
      return onSqlTuning(info);
    return super.onEvent(event, info);
  }

  /**
   * Builds a return URL to the pageNum=4 tab under the context path's /console/ area. The bean
   * turns it into the tuning URL, and the page is forwarded there.
   */
  private String onSqlTuning(PageInfo info)
  {
    HttpServletRequest request = info.getServletRequest();
    NLSUtil.getBundle((dbMsgClass == null ? (dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass).getName(), request);
    RealTimeSqlObject realTimeSqlObject = (RealTimeSqlObject)getSqlObjectBean(info);
    String contextPath = request.getContextPath();
    StringBuffer buffer = new StringBuffer();
    buffer.append(contextPath);
    buffer.append("/console/");
    buffer.append("database/instance/realTimeSqlObject?event=doLoad");
    buffer.append(getTargetInfoForLink(info));
    buffer.append("&pageNum=4");
    String tuningUrl = realTimeSqlObject.getSqlTuningUrl(buffer.toString());
    setPageForward(info, new PageForward(tuningUrl, true));
    return null;
  }

  public String getErrorPage(PageInfo info)
  {
    Help.setHelpTopic(info.getServletRequest(), "oemdba_consens_sql_details_error_page");
    return "/database/instance/sql/error";
  }

  protected PageForward handleEvent(PageInfo info)
    throws ServletException, IOException
  {
    HttpServletRequest request = info.getServletRequest();
    String event = request.getParameter("event");
    // The checks run in order: the invalid-URL check, then the login redirect when login is
    // required, then SqlUtil's redirect lookup. Any errors collected in the table render the error
    // page instead of forwarding.
    if (SqlUtil.REDIRECT.equals(event))
    {
      PageForward forward = SqlUtil.getInvalidURL(info);
      if (forward != null)
        return forward;
      if (isLoginRequired(info))
      {
        forward = redirectIfNotLoggedIn(info);
        if (forward != null)
          return forward;
      }
      Hashtable errors = new Hashtable();
      forward = SqlUtil.getRedirectURL(info, errors);
      if (!errors.isEmpty())
      {
        request.setAttribute(SqlUtil.ERRORS, errors);
        info.setFileName(getErrorPage(info));
        setLoggedInUserNameInRequest(info);
        return null;
      }
      return forward;
    }
    // An invalid-SQL event renders the error page with a localized header and a "not supported"
    // message, without reaching the parent's handling.
    if (SqlUtil.INVALID_SQL.equals(event))
    {
      ResourceBundle bundle = ResourceBundle.getBundle((dbMsgClass == null ? (dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass).getName(), request.getLocale());
      Hashtable errors = new Hashtable();
      errors.put(SqlUtil.TITLE_TEXT, bundle.getString("ERROR_HEADER"));
      errors.put(SqlUtil.MSG_TEXT, bundle.getString("SQL_NOT_SUPPORT"));
      request.setAttribute(SqlUtil.ERRORS, errors);
      info.setFileName(getErrorPage(info));
      setLoggedInUserNameInRequest(info);
      return null;
    }
    return super.handleEvent(info);
  }

  /**
   * Rethrows ClassNotFoundException as NoClassDefFoundError so callers have no checked exception
   * to handle. Only the message is carried over, not the cause.
   */
  static Class classForName(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  // Lazily resolved class references
  static Class realTimeSqlObjectClass = null;
  /**
   * These static caches are shared by every instance and are filled inline by the ternary lookups
   * on first use.
   */
  static Class dbMsgClass = null;
  static Class dbObjectMsgClass = null;
}
