package oracle.sysman.db.adm.intg;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.intg.Condition;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * Maps an advisory id to the page an alert for it should link to; the id is looked up per alert
 * from the database, and a page must be registered for it or no URL is produced.
 */
public class AlertAdvisoryURLGenerator extends URLGenerator implements Condition
{
  // Pagename position in array of page details
  private final static int PAGENAME_POSITION = 0;

  // Properties position in array of page details
  private final static int PROPERTIES_POSITION = 1;

  /**
   * Registers the page name and any properties that need to be duplicated for the advisory.
   * @param advisoryId the advisory id
   * @param pageName the page name
   * @param properties the properties
   */
  public void registerAdvisoryDestination(String advisoryId, String pageName, Map properties)
  {
    // A second registration for the same advisory id replaces the first; the properties map is
    // stored as given, so later changes to it show up in generated URLs.
    m_advisoryIdToPageDetails.put(advisoryId, new Object[]{pageName, properties});
  }

  /**
   * Registers the page name for the advisory.
   * @param advisoryId the advisory id
   * @param pageName the page name
   */
  public void registerAdvisoryDestination(String advisoryId, String pageName)
  {
    m_advisoryIdToPageDetails.put(advisoryId, new Object[]{pageName, new HashMap(1)});
  }  

  /**
   * Returns null when context, request or parameters are missing, when no advisory id is found, or
   * when no page is registered for the id.
   */
  public String getURL(ServletContext context, ServletRequest request, Map inParameters)
  {
    String url = null;

    if (context != null && request != null && inParameters != null)
    {
      String targetName = (String)inParameters.get("target");
      String targetType = (String)inParameters.get("type");

      // Fetch the parameters for the alert
      String advisoryId = _getAdvisoryIdFor(targetName,
                                            targetType,
                                            (String)inParameters.get("metric"),
                                            (String)inParameters.get("metricColumn"),
                                            (String)inParameters.get("keyValue"),
                                            context,
                                            request);
      String pageName = null;
      Map properties = Collections.EMPTY_MAP;
      // A null advisory id is a valid HashMap key, so a page registered under null would be used
      // for alerts with no advisory.
      Object[] advisoryPageDetails = (Object[])m_advisoryIdToPageDetails.get(advisoryId);

      // Did we get any page details registered for the advisory?
      if (advisoryPageDetails != null && advisoryPageDetails.length > 0)
      {
        // Decipher the registered details
        if (advisoryPageDetails[PAGENAME_POSITION] instanceof String)
        {
          pageName = (String)advisoryPageDetails[PAGENAME_POSITION];

          if (advisoryPageDetails.length > PROPERTIES_POSITION && 
              advisoryPageDetails[PROPERTIES_POSITION] instanceof Map)
          {
            // Without a valid properties entry the page still gets a URL, just with only target
            // and type.
            properties = (Map)advisoryPageDetails[PROPERTIES_POSITION];
          }
        }

      }

      // Was a page registered for the advisory?
      if (pageName != null)
      {
        // We found the advisory
        HashMap outParameters = new HashMap();

        // Pass along the target type and target name
        outParameters.put("target", targetName);
        // Registered properties are added after target and type, so a property named "target" or
        // "type" overrides the alert's own value.
        outParameters.put("type", targetType);

        // Add the incidental properties needed for the page
        outParameters.putAll(properties);

        url = URLUtil.getURL(pageName, null, outParameters);
      }

    } // End if we have enough params

    return url;
  }

  /**
   * Only applies to targets whose type is "oracle_database"; the context, request and property are
   * not consulted.
   */
  public boolean isSatisified(ServletContext context, ServletRequest request, String property, Map configData)
  {
    boolean isSatisified = false;

    if (configData != null)
    {
      isSatisified = "oracle_database".equals(configData.get("type"));
    }

    return isSatisified;
  }

  /**
   * Fetch the advisory id for the target specified.
   */
  static String _getAdvisoryIdFor(String targetName,
                                  String targetType,
                                  String metricName,
                                  String metricColumn,
                                  String keyValue,
                                  ServletContext context,
                                  ServletRequest request)
  {
    String advisoryId = null;
    // A missing key value is sent as a single space so it can match rows whose key_value is stored
    // as a blank rather than null.
    String keyValueToUse = keyValue == null ? " " : keyValue;

    // Key value is the only optional input; any other missing value skips the query and yields
    // null.
    if (targetName != null && targetType != null && metricName != null && metricColumn != null)
    {
      PreparedStatement ps = null;
      ResultSet rset = null;

      try 
      {

        ConnectionService service = (ConnectionService)ServiceUtil.getService(context, 
                                                                        ConnectionService.class.getName());
        // A connection can only be had from an HTTP request, so other request types yield null
        // without logging.
        if (request instanceof HttpServletRequest)
        {
          HttpServletRequest httpReq = (HttpServletRequest)request;
          Connection conn = service.getConnection(httpReq);
  
          if (conn != null)
          {
            ps = conn.prepareStatement(IntegrationSQLList.ADVISORY_OF_ALERT_CMD);
            if (ps != null)
            {
              ps.setString(IntegrationSQLList.ADVISORY_OF_ALERT_PARAM_TARGETNAME, targetName);
              ps.setString(IntegrationSQLList.ADVISORY_OF_ALERT_PARAM_TARGETTYPE, targetType);
              ps.setString(IntegrationSQLList.ADVISORY_OF_ALERT_PARAM_METRICNAME, metricName);
              ps.setString(IntegrationSQLList.ADVISORY_OF_ALERT_PARAM_METRICCOLUMN, metricColumn);
              ps.setString(IntegrationSQLList.ADVISORY_OF_ALERT_PARAM_KEYVALUE, keyValueToUse);
      
              rset = ps.executeQuery();
              if (rset != null)
              {
                // Only the first matching row is used; if several rows match, which one wins
                // depends on the query's row order.
                if (rset.next())
                  advisoryId = rset.getString(IntegrationSQLList.ADVISORY_OF_ALERT_COLUMN_ADVISORYID);
              }
            }
          } // End if we have a connection
        
        } // End if the request is http  
        
      } 
      catch (Exception e)
      {
        // Failures are logged and swallowed, so a database error looks the same to callers as
        // having no advisory.
        Category logger = Category.getInstance("em.database.AlertAdvisory");

        if (logger != null && logger.isEnabledFor(Priority.ERROR))
        {
          logger.error("Cannot retrieve advisory_id from alert: target: " 
                       + targetType + "." + targetName + " metric: "
                       + metricName + "." + metricColumn);
          logger.error(e + " " + e.getMessage());
        }

      }
      finally
      {
        // Runs whether or not the query succeeded; the connection itself is not closed here.
        JDBCUtil.close(ps, rset);
      }

    } // End if we have target
      
    return advisoryId;    
  }

  private HashMap m_advisoryIdToPageDetails = new HashMap();
} // End class AlertAdvisoryURLGenerator
