/*
 * Backs a database reports page. At construction or when new page info is set, it reads the report
 * type, target name and type, search name and first selected database from the request. For a RAC
 * database showing an instance-specific report, it also loads the member instance names from the
 * repository and picks one. getReportTable returns a table data source for the current report,
 * reusing a copy from the report cache when one exists; it stores a copy only when building it
 * reported no errors, and it publishes the error table as the request attribute "errors". The
 * remaining getters build console URLs for tabs, history, cancel and target home pages, and
 * getLastUpdatedTime queries and caches the latest collection timestamp. The static
 * clearReportCache removes cache entries built from a prefix and the known report types.
 */
package oracle.sysman.db.rprt;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * One instance serves one request's view of a report, so its fields mirror that request's
 * parameters; setPageInfo re-reads them.
 */
public class ReportTableBean implements ReportConstants
{
  /**
   * Supplies both the servlet request and context, so it must be non-null before setParameters
   * runs.
   */
  PageInfo m_pageInfo;

  public String m_reportType;
  public String m_target;
  public String m_targetName;
  public String m_targetType;
  public String m_initParamName;
  public String m_initParamValue;
  public String m_initParamComparator;
  public String m_searchName;
  public String m_instanceName;

  /**
   * Null until getRacInstances runs; afterwards an array of member instance names, empty if the
   * query found none or failed.
   */
  String[] m_instanceList;

  /**
   * Request value that is copied into dblist destination URLs; it is separate from the cached
   * first selected database returned by getFirstSelectedDbName.
   */
  private String m_firstSelectedDb;

  private String m_searchTarget = "";

  private Timestamp m_tsCurrentTime = null;

  private int m_subTabBarSelectedIndex = 0;

  /**
   * Defaults used when no locale is supplied and no servlet context path is resolved.
   */
  protected Locale  m_locale = Locale.getDefault();
  protected String  m_consoleRoot ="/console";
  protected boolean  m_isFromDbContext = false;

  /**
   * Report types whose cached data sources and timestamps clearReportCache removes; "dblist" and
   * "second_dblist" are handled separately there.
   */
  private static final String[] s_reportTypes = {
                                                    "dbNInstanceInfo", "initParams", "tablespaces", 
                                                    "datafiles", "redoLogs", "controlfiles", "sga", "rollbacksegs", 
                                                    "license", "initParamsHistory", "ha"
                                                                 };

  /**
   * Lazily filled by lookupClass the first time a resource bundle or the connection service is
   * needed.
   */
  static Class dbConfigCommonMsgClass ;
  static Class connectionServiceClass ;
  
  public ReportTableBean(PageInfo pageInfo)
  {
    m_pageInfo = pageInfo;

    // Reads the request immediately, so a bean is usable as soon as it is constructed.
    setParameters();
  }

  public void setPageInfo(PageInfo pageInfo)
  {
    m_pageInfo = pageInfo;


    setParameters();
  }

  public void setBeanLocale(Locale locale)
  {
    if(locale != null)
    {
      m_locale = locale;
    }
  }

  ResourceBundle getBeanResourceBundle()
  {
    // Resolves the message bundle class once, then loads that bundle for m_locale; the lookup
    // throws NoClassDefFoundError if the class is absent.
    return ResourceBundle.getBundle((dbConfigCommonMsgClass == null ? dbConfigCommonMsgClass = lookupClass("oracle.sysman.db.rsc.rprt.DBConfigCommonMsg") : dbConfigCommonMsgClass).getName(), m_locale);
  }

  private void setParameters()
  {
    HttpServletRequest request = m_pageInfo.getServletRequest();

    m_reportType = request.getParameter("reportType");
    m_targetName = request.getParameter("target");
    m_targetType = request.getParameter("type");
    m_firstSelectedDb = request.getParameter("firstSelectedDb");

    m_searchName = request.getParameter("list_dbname");

    // Replaces the "/console" default with the servlet path for this context.
    if (m_pageInfo != null)
      m_consoleRoot = EMServletUtil.getConsoleServletPath(m_pageInfo.getServletContext());

    // Get the RAC instance name parameters
    if(m_targetType != null && ((m_targetType.equals("rac_database"))
      && (m_reportType.equals("dbNInstanceInfo") || m_reportType.equals("initParams") 
        ||  m_reportType.equals("initParamsHistory") ||  m_reportType.equals("sga") )))
    {
      getRacInstances();
      
      // An explicit "instance" parameter wins; otherwise the first member is chosen. For example,
      // members [db1, db2] and no parameter give db1.
      String instanceName = request.getParameter("instance");
      if(instanceName != null)
      {
        m_instanceName = instanceName;
      }

      if(m_instanceName == null && m_instanceList != null && m_instanceList.length > 0)
        m_instanceName = m_instanceList[0];
    }

  }

  protected void setIsFromDbContext(boolean isFromDbContext)
  {
    m_isFromDbContext = isFromDbContext;
  }

  public boolean getIsFromDbContext()
  {
    return m_isFromDbContext;
  }

  /*****************************************************
   ******* INTERFACE METHODS FOR dbList PAGE ***********
   *****************************************************/
  public ReportTableUIDataSource getDbList()
  {
    return getReportTable();
  }

  public ReportTableUIDataSource getReportTable()
  {
    // Only these two report types pass numOfTypes 1 to the data source; every other type passes 0.
    if("dbNInstanceInfo".equals(m_reportType) || "ha".equals(m_reportType))
    {
      return getReportTable(m_reportType, 1);
    }

    return getReportTable(m_reportType);
  }

  public ReportTableUIDataSource getReportTable(String reportType)
  {
    return getReportTable(reportType, 0);
  }

  public ReportTableUIDataSource getReportTable(String reportType, int numOfTypes)
  {
    Hashtable errorHash = null;
    HttpServletRequest request = m_pageInfo.getServletRequest();

    ReportTableUIDataSource reportTableUIDataSource;

    // Builds the key from target, instance and report type. For example, target "orcl", type
    // "oracle_database", instance "orcl1" and report "sga" give
    // "orcloracle_databaseorcl1sgaReportTableDataUISource".
    String cacheKeyName = m_targetName + m_targetType;
    // Both database list report types are keyed by the searched name instead of by target.
    if(("dblist".equals(reportType)) || ("second_dblist".equals(reportType)))
      cacheKeyName = m_searchName;

    if(m_instanceName != null && m_instanceName.length() > 0)
      cacheKeyName += m_instanceName;

    String cacheName = cacheKeyName + reportType + "ReportTableDataUISource";

    reportTableUIDataSource = (ReportTableUIDataSource)ReportsController.getRprtCachedObject(m_pageInfo, cacheName);


    // A cache hit returns at once, so the "errors" request attribute is not set on this path.
    if(reportTableUIDataSource != null)
      return reportTableUIDataSource;

    errorHash = new Hashtable();

    // The same errorHash is handed to the data source; the check below decides whether the result
    // may be reused.
    reportTableUIDataSource = new ReportTableUIDataSource(new ReportTableDataSource(m_pageInfo, reportType, m_targetName, m_targetType, m_instanceName, numOfTypes, errorHash), m_pageInfo);
    // Only list-type reports get the report type set on the UI source; the substring test matches
    // both "dblist" and "second_dblist".
    if(reportType!=null && reportType.indexOf("dblist")>=0)
    {
      reportTableUIDataSource.setReportType(reportType);
    }

    // Caching only error-free results means a failed load is rebuilt on the next request instead
    // of being served from cache.
    if(errorHash==null || errorHash.isEmpty())
      ReportsController.setRprtCachedObject(m_pageInfo, cacheName, reportTableUIDataSource);

    // Set even when empty, so the page can always read the attribute.
    request.setAttribute("errors", errorHash);

    return reportTableUIDataSource;
  }

  public String getReportHeader()
  {
    return ReportTableDataSource.reportDisplayName(m_pageInfo, m_reportType);
  }

  public String getReportTableDestination()
  {
    return getReportTableDestination(m_reportType);
  }

  public String getReportTableDestination(String reportType)
  {
    // The URL carries the bean's current report type rather than the reportType argument.
    HashMap destParams = new HashMap(5, 1.0F);

    destParams.put("type", m_targetType);
    destParams.put("target", m_targetName);

    destParams.put("reportType", m_reportType);
    
    // The substring match covers both database list types, which add the calling context and the
    // first selected database.
    if(m_reportType.indexOf("dblist")>=0)
    {
      if(m_isFromDbContext)
        destParams.put("reportCxt", "dbCxt");
      else
        destParams.put("reportCxt", "ecmCxt");
      destParams.put("firstSelectedDb", m_firstSelectedDb);
    }

    String destination = URLUtil.getURL(m_consoleRoot+"/database/reports/reports", destParams);

    return destination;
  }

  public String getLastUpdatedTime()
  {
    m_pageInfo.getServletRequest();

    // The timestamp key has no instance part. For example, "orcl", "oracle_database" and "sga"
    // give "orcloracle_databasesgaReportTableDataTimeStamp".
    String lastUpdated = (String)ReportsController.getRprtCachedObject(m_pageInfo, m_targetName+m_targetType+m_reportType+"ReportTableDataTimeStamp");

    if(lastUpdated != null)
      return lastUpdated;

    ConnectionService connectionService = (ConnectionService)
        ServiceUtil.getService(m_pageInfo.getServletContext(),
                               (connectionServiceClass == null ? connectionServiceClass = lookupClass("oracle.sysman.emSDK.svc.conn.ConnectionService") : connectionServiceClass).getName());

    OracleConnection connection = null;

    // The table name comes from the report type and is appended to the SQL text; the target name
    // and type are bound as parameters.
    StringBuffer sortedCommand  = new StringBuffer("SELECT MAX(COLLECTION_TIMESTAMP) FROM ");
    sortedCommand.append(ReportTableDataSource.repositoryTableName(m_reportType));
    sortedCommand.append(" WHERE TARGET_NAME= ? AND TARGET_TYPE = ? ");


    PreparedStatement preparedStatement  = null;
    ResultSet resultSet    = null;

    String repositoryTimeStr = null;

    try
    {
      connection = connectionService.getConnection(m_pageInfo.getServletRequest());
      preparedStatement = connection.prepareStatement(sortedCommand.toString());

      preparedStatement.setString(1, m_targetName);
      preparedStatement.setString(2, m_targetType);

      resultSet = preparedStatement.executeQuery();

      // MAX returns a single row; the check below covers null, blank and literal "null" formatted
      // results and replaces them with the localized UNAVAILABLE text.
      if ( resultSet.next())
      {
        repositoryTimeStr = ReportTableDataSource.formatTimestamp(resultSet.getTimestamp(1), m_locale);
      }

      if((repositoryTimeStr == null)
         || repositoryTimeStr.trim().equals("")
         || repositoryTimeStr.trim().equals("null"))
      {
        repositoryTimeStr = getBeanResourceBundle().getString("UNAVAILABLE");
      }

      // Caching happens only on success; a SQLException returns UNAVAILABLE uncached, so the next
      // call queries again.
      ReportsController.setRprtCachedObject(m_pageInfo, m_targetName+m_targetType+m_reportType+"ReportTableDataTimeStamp", repositoryTimeStr);

      return repositoryTimeStr;
    }

    catch(SQLException se)
    {
      return getBeanResourceBundle().getString("UNAVAILABLE");
    }
        finally
        {
            // Runs on every exit, including both return statements, so the connection, statement
            // and result set are always handed to JDBCUtil.close.
            JDBCUtil.close(connection, preparedStatement, resultSet);
        }
  }

  /** Interface methods for Tabs **/

  private String getTabDestination(String p_reportType)
  {
    // Tab URLs carry only type, target and the tab's report type; no report context or first
    // selected database is added.
    HashMap destParams = new HashMap(3, 1.0F);

    destParams.put("type", m_targetType);
    destParams.put("target", m_targetName);
    destParams.put("reportType", p_reportType);

    return URLUtil.getURL(m_consoleRoot+"/database/reports/reports", destParams);
  }

  public String getGeneralTabDestination()
  {
    return getTabDestination("dbNInstanceInfo");
  }

  public String getInitParamsTabDestination()
  {
    return getTabDestination("initParams");
  }

  public String getSgaTabDestination()
  {
    return getTabDestination("sga");
  }

  public String getTbspTabDestination()
  {
    return getTabDestination("tablespaces");
  }

  public String getDatafileTabDestination()
  {
    return getTabDestination("datafiles");
  }

  public String getControlfileTabDestination()
  {
    return getTabDestination("controlfiles");
  }

  public String getRedoTabDestination()
  {
    return getTabDestination("redoLogs");
  }

  public String getRollbackTabDestination()
  {
    return getTabDestination("rollbacksegs");
  }

  public String getHaTabDestination()
  {
    return getTabDestination("ha");
  }

  public String getLicenseTabDestination()
  {
    return getTabDestination("license");
  }

  public String getOptionsTabDestination()
  {
    return getTabDestination("option");
  }

  public int getSubTabBarSelectedIndex()
  {
    return ReportTableDataSource.reportPageIndex(m_reportType);
  }

  public void setSubTabBarSelectedIndex(int selectedTabBarItem)
  {
    m_subTabBarSelectedIndex = selectedTabBarItem;
  }

  public String getSubHeaderText()
  {
    return ReportTableDataSource.reportDisplayName(m_pageInfo, m_reportType);
  }

  public String getReportType()
  {
    return m_reportType;
  }

  public void setReportType(String reportType)
  {
    m_reportType = reportType;
  }

  public String getTargetName()
  {
    return m_target;
  }

  public void setTargetName(String target)
  {
    m_target = target;
  }

  public String getSearchTarget()
  {
    // A null search name and the "all_databases" choice both yield an empty string.
    String target = m_searchName;
    if((target != null) && (!"all_databases".equals(target)))
      return target;

    return "";
  }

  public String getTargetType()
  {
    return m_targetType;
  }

  public void setTargetType(String targetType)
  {
    m_targetType = targetType;
  }

  public String getHistory()
  {
    HashMap destParams = new HashMap(3, 1.0F);

    destParams.put("type", m_targetType);
    destParams.put("target", m_targetName);
    // The history report is named by suffix, so "initParams" becomes "initParamsHistory".
    destParams.put("reportType", m_reportType + "History");

    String destination = URLUtil.getURL(m_consoleRoot+"/database/reports/reports", destParams);

    return destination;
  }

  public String getFunctionPage()
  {
    return m_consoleRoot + "/functions";
  }

  public String getCancelURL()
  {
    // From the database context, cancel returns to page 3 of the first selected database's
    // sitemap; otherwise it goes to the functions page.
    if(m_isFromDbContext)
    {
      HashMap destParams = new HashMap(4, 1.0F);

      destParams.put("target", getFirstSelectedDbName());
      destParams.put("type", "oracle_database");
      destParams.put("event", "doLoad");
      destParams.put("pageNum", "3");

      return URLUtil.getURL(m_consoleRoot+"/database/"
                               + "instance/sitemap", destParams); 
    }
    else
      return getFunctionPage();
  }

  public String getFirstSelectedDbName()
  {
    // Read from the report cache, not from the firstSelectedDb request parameter, so it is null
    // unless something stored it there.
    String firstSelectedDbName = (String)ReportsController.getRprtCachedObject(m_pageInfo, "firstSelectedDb");
    return firstSelectedDbName;
  }
   
  public String getFirstSelectedDbHomeDestination()
  {
    return getTargetHomeDestination(getFirstSelectedDbName(), "oracle_database");
  }

  protected String getTargetHomeDestination(String targetName, String targetType)
  {
    String destination = null;

    // A null name or type returns null, and so does any type other than the two handled below.
    if((targetName == null) || (targetType == null))
      return null;

    String consRoot = EMServletUtil.getConsoleServletPath(m_pageInfo.getServletContext());


    // Database targets use URLUtil, while host targets go through PageUtil.getDestination with a
    // Hashtable.
    if(targetType.equals("oracle_database"))
    {
      HashMap destParams = new HashMap(3, 1.0F);

      destParams.put("target", targetName);
      destParams.put("type", "oracle_database");
      destParams.put("event", "doLoad");

      destination = consRoot+"/database/"
                               + "instance/sitemap";

      destination = URLUtil.getURL(destination, destParams);
    }
    else if(targetType.equals("host"))
    {
      Hashtable destParams = new Hashtable(2, 1.0F);

      destParams.put("target", targetName);
      destParams.put("type", "host");

      destination = consRoot+"/"
                               + "monitoring/hostOverview";

      destination =
         PageUtil.getDestination(destination, destParams, null);
    }

    return destination;
  }

  public static void clearReportCache(String pakName, HttpServletRequest request, ServletContext ctx)
  {
    // getSession(true) creates a session if none exists, so the removal calls always get a
    // session.
    clearReportCache(pakName, request.getSession(true), (CacheManager)ServiceUtil.getService(ctx, "oracle.sysman.emSDK.svc.cache.CacheManager"));
  }

  public static void clearReportCache(String pakName, HttpServletRequest request, BajaContext ctx)
  {
    clearReportCache(pakName, request.getSession(true), (CacheManager)ServiceUtil.getService(ctx, "oracle.sysman.emSDK.svc.cache.CacheManager"));
  }

  private static void clearReportCache(String pakName, HttpSession session, CacheManager cacheManager)
  {
    // Each key is the prefix followed by a report name and a suffix, e.g. prefix "p" and "sga"
    // give "psgaReportTableDataUISource".
    cacheManager.removeCachedObject(session, pakName + "reportTableBean");

    cacheManager.removeCachedObject(session, pakName + "dblist" + "ReportTableDataUISource");
    cacheManager.removeCachedObject(session, pakName + "second_dblist" + "ReportTableDataUISource");

    // Both the data source entry and the timestamp entry are removed for every type in
    // s_reportTypes.
    for(int index = 0;index < s_reportTypes.length;index++)
    {
      cacheManager.removeCachedObject(session, pakName + s_reportTypes[index] + "ReportTableDataUISource");
      cacheManager.removeCachedObject(session, pakName + s_reportTypes[index] + "ReportTableDataTimeStamp");
    }
  }


  public boolean getShowHistoryLink()
  {
    // Only the initialization parameter report offers a history link.
    return (m_reportType.equals("initParams"));
  }

  /** isRac - to display the rac instances in the drop down **/
  public boolean getShowRAC()
  {
    if("rac_database".equals(m_targetType) && (("dbNInstanceInfo".equals(m_reportType) || 
        "initParams".equals(m_reportType) || "initParamsHistory".equals(m_reportType) 
        || "sga".equals(m_reportType))))
      return true;
    
    return false;
  }

  public String[] getRacInstanceOptions()
  {
    return m_instanceList;
  }

  private void getRacInstances()
  {
    // The list is fetched at most once per bean; later calls keep the existing array.
    if(m_instanceList == null)
    {
      Vector instances = new Vector();

    // Fetch the member instances of the RAC database from the repository
    ConnectionService connectionService = (ConnectionService)
        ServiceUtil.getService(m_pageInfo.getServletContext(),
                               (connectionServiceClass == null ? connectionServiceClass = lookupClass("oracle.sysman.emSDK.svc.conn.ConnectionService") : connectionServiceClass).getName());

    OracleConnection connection = null;

    StringBuffer sortedCommand  = new StringBuffer("select member_target_name from mgmt$target_composite  where composite_name=?");
    // The composite type is a literal in the SQL text, so only the composite name is bound.
    sortedCommand.append(" AND composite_type='"+"rac_database"+"'");


    PreparedStatement preparedStatement  = null;
    ResultSet resultSet    = null;

    try
    {
      connection = connectionService.getConnection(m_pageInfo.getServletRequest());
      preparedStatement = connection.prepareStatement(sortedCommand.toString());

      preparedStatement.setString(1, m_targetName);

      resultSet = preparedStatement.executeQuery();

      while(resultSet.next())
      {
        instances.addElement(resultSet.getString(1));
      }

    }

    catch(SQLException se)
    {
    }
    finally
    {
        JDBCUtil.close(connection, preparedStatement, resultSet);
    }

    // Holds the rows read before any SQLException, since the exception is swallowed; the result is
    // an empty array when the query fails at once.
    m_instanceList = new String[instances.size()];

    for(int i = 0; i < instances.size(); i++)
      m_instanceList[i] = (String)instances.elementAt(i);

  }


  }

  public String getRacInstance()
  {
    return m_instanceName;
  }

  /**
   * Converts ClassNotFoundException into NoClassDefFoundError and keeps its message, so callers
   * need no checked-exception handling.
   */
  static Class lookupClass(String sName)
  {
    try
    {
      return Class.forName(sName);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

}
