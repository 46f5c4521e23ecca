/*
 * Prepares request attributes for a page that monitors one data pump job run. It reads jobName and
 * execId through getProperty and stores two message bundles on the request. It then uses a
 * ConnectionService to fetch the job's parameters with getJobParameters and the job's first target
 * with GetJobTargets. From those results it sets canMonitor and a monitorURL whose query carries
 * event, execId, oname, otype, type and target. The Class objects for the bundles and the service
 * are looked up once through loadClass and kept in static fields.
 */
package oracle.sysman.db.util.data;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.IncludedPageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 *	Data class for monitor data pump job
 */

public class MonitorData extends IncludedPageHandler
{
    /**
     * Shares the "em.jobs.datapump" category with MonitorJobsController, so both classes write to
     * one log.
     */
    private static final Category m_logger =
		Category.getInstance("em.jobs.datapump");  

  /**
   * Returns true on every path that completes; a SQLException is only logged, which leaves type
   * and target empty and canMonitor "false".
   */
  public boolean prepareData(PageInfo pageinfo)
  {
    HashMap map = new HashMap();

    String jobName = getProperty(pageinfo, "jobName");
    String execId = getProperty(pageinfo, "execId");

    map.put("event", "monitorDatapumpJob");
    map.put("execId", execId);

    if (m_logger.isEnabledFor(Priority.DEBUG))
    {
        m_logger.debug("MonitorData: prepareData(): jobName: " + jobName +
					   " execId: " + execId);
    }

    ServletContext servletcontext = pageinfo.getServletContext();
    HttpServletRequest request = pageinfo.getServletRequest();

    // The static Class field is filled on first use; only its name is passed, together with the
    // request, to NLSUtil.getBundle.
    request.setAttribute("exportBundle",
      new BundleDataObject(
          NLSUtil.getBundle(((exportMsgClass == null)
							? (exportMsgClass = loadClass("oracle.sysman.db.rsc.impexp.ExportMsg"))
							: exportMsgClass).getName(), request)));

    request.setAttribute("monitorBundle",
      new BundleDataObject(
          NLSUtil.getBundle(((monitorMsgClass == null)
							? (monitorMsgClass = loadClass("oracle.sysman.db.rsc.impexp.MonitorMsg"))
							: monitorMsgClass).getName(), request)));

    ConnectionService connectionservice = (ConnectionService)ServiceUtil.getService(servletcontext,
						((connectionServiceClass == null)
							? (connectionServiceClass = loadClass("oracle.sysman.emSDK.svc.conn.ConnectionService"))
							: connectionServiceClass).getName());
    Connection conn = null;
    PreparedStatement pstmt = null;
    ResultSet rs = null;

    // These empty defaults give the URL an empty type and target when the query fails or finds no
    // row.
    String targetNameStr= "";
    String targetTypeStr= "";
    String canMonitor = "";
    
    java.util.HashMap jobParams = null;
    
    try
    {
        conn = connectionservice.getConnection(request);

        // getJobParameters closes the connection it is given, so it is given its own connection
        // and this one stays open for the target query.
        jobParams = MonitorData.getJobParameters(connectionservice.getConnection(request), execId);
      
        pstmt = conn.prepareStatement(MonitorDataSQLList.GetJobTargets);
	pstmt.setString(1, execId);
        rs = pstmt.executeQuery();
        if(rs != null)
        {
           	// Only the first row is read; the query already limits targets to list index 1.
           	if (rs.next())
                {
                    // The URL's target gets display_name from column 1, not target_name from
                    // column 2.
                    targetNameStr= rs.getString(1);
                    rs.getString(2);
                    targetTypeStr= rs.getString(3);
                }
        }
    }
    catch(SQLException e1)
    {
         if (m_logger.isEnabledFor(Priority.ERROR))
         {
            m_logger.error("MonitorData: prepareData(): " + e1);
         }
    }
    finally
    {
         JDBCUtil.close(conn, pstmt, rs);
    }

        map.put("oname", jobName);
	map.put("otype", "monitorDatapumpJobType");

        // jobParams stays null only when getting either connection threw, because getJobParameters
        // always returns a map.
        if (jobParams != null)
	    canMonitor = (String) jobParams.get("db_10_or_higher");

	// Example: a stored value of "true" or "TRUE" gives "true"; a missing parameter leaves
	// canMonitor null and gives "false".
	if ("TRUE".equalsIgnoreCase(canMonitor))
	    request.setAttribute("canMonitor", "true");  
	else
	    request.setAttribute("canMonitor", "false");
        
        map.put("type", targetTypeStr);

        map.put("target", targetNameStr); 

	request.setAttribute("monitorURL", 
	    URLUtil.getURL(request.getContextPath() + "/console/database/data/monitor", map));
  
	return true;
  }


  /**
   * Runs GetJobParameters for one execution and returns a map of parameter name to value. On
   * SQLException it returns the rows read so far, and it closes the given connection in every
   * case.
   */
  public static java.util.HashMap getJobParameters(Connection conn, String execId)
  {
      String sql = MonitorDataSQLList.GetJobParameters;
      java.util.HashMap map = new java.util.HashMap();
      PreparedStatement pstmt = null;
      ResultSet rs = null;
      try
      {
         pstmt = conn.prepareStatement(sql);
	 pstmt.setString(1, execId);
         rs = pstmt.executeQuery();
         while(rs != null && rs.next()) 
         {
             String pname = rs.getString(1);
    	     String pvalue = rs.getString(2);

    	     // If a name repeats, the first row's value wins and later ones are dropped.
    	     if(map.containsKey(pname) == false) map.put(pname, pvalue);
             if(m_logger.isEnabledFor(Priority.DEBUG))
                m_logger.debug("MonitorData: getJobParameters(): parameter: " + pname + " value: " + pvalue);
          }
      }
      catch(SQLException e1)
      {
          if(m_logger.isEnabledFor(Priority.ERROR))
              m_logger.error("MonitorData: getJobParameters(): " + e1.getMessage(), e1);
      }
      finally
      {
          JDBCUtil.close(conn, pstmt, rs);
      }
      return map;
  }


  /**
   * Looks up key in this order: page properties, page query parameters, request parameter, request
   * attribute. The first non-null value wins; null means no source had it.
   */
  private String getProperty(PageInfo pageinfo, String key)
  {
      String aStr = (String)pageinfo.getProperties().get(key);
      if(aStr == null)
      {
          aStr = (String)pageinfo.getQueryParams().get(key);
          if(aStr == null)
          {
              HttpServletRequest request = pageinfo.getServletRequest();
              aStr = request.getParameter(key);
              if(aStr == null)
                  aStr = (String)request.getAttribute(key);
          }
      }

      return aStr;
  }

  /**
   * Turns the checked ClassNotFoundException into NoClassDefFoundError, which is an Error, so the
   * lazy field initializers need no try block.
   */
  static Class loadClass(String s)
  {
	try
	{
		return Class.forName(s);
	}
	  catch(ClassNotFoundException e)
	{
		throw new NoClassDefFoundError(e.getMessage());
  	}
  }

/**
 * Filled on first use by prepareData and reused after that.
 */
static Class exportMsgClass;

static Class monitorMsgClass;

static Class connectionServiceClass;

}
