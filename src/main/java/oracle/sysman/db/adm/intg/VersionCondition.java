package oracle.sysman.db.adm.intg;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.intg.Condition;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.jdk.VersionUtil;

import org.apache.log4j.Category;

/**
 * The class is used to control display of an URL based on a minimum DB version.
 * The minimum version is given when instantiating the class.
 */
public class VersionCondition implements Condition {
  
  /**
   *  @param minVer the minimum DB version
   */
  public VersionCondition(String minVer) { 
    version = minVer;
  } 
 
  /**
   * Every call queries the database; property and metric name play no part.
   */
  public boolean isSatisified(ServletContext context, ServletRequest request, String property, Map configData)
  {
    return isVersionEqualOrHigher (context, configData, request);  
  } 
  
  /**
   * This method fetches the version of the DB target and checks if it is at least
   * the minimum version.
   * @param  context     servlet context
   * @param  configData  config Map
   * @param  request     servlet request from which a DB Connection object is obtained.  
   * @return true if the target version is equal or higher than the minimum version
   */       
  public boolean isVersionEqualOrHigher(ServletContext context, Map configData, ServletRequest request)
  {
    boolean result = false;
    
    final ConnectionService cs = (ConnectionService)ServiceUtil.getService(context,ConnectionService.class.getName());

    OracleConnection con = null;
    PreparedStatement ps = null;
    ResultSet rs = null;
    
    try
    {
      // The request must be an HttpServletRequest; any other request fails the cast and the method
      // returns false.
      con = cs.getConnection((HttpServletRequest)request);
      //fetching the minimum necessary info. - expecting version to be in x.y.z.w.v format in mgmt_target_properties.
      ps = con.prepareStatement("select p.property_value from mgmt_targets t, mgmt_target_properties p where t.target_type = ? and t.target_name = ? and p.target_guid = t.target_guid and p.property_name='Version'");
      ps.setString(1, (String)configData.get("type"));
      ps.setString(2, (String)configData.get("target"));
      rs = ps.executeQuery();
      // If several version rows come back, only the last one decides; with no rows the condition
      // is false.
      while(rs.next()) {
         // Only a result of exactly -1 counts as below the minimum; equal versions pass.
         if((VersionUtil.compareVersion(rs.getString(1),version) == -1))
           // If Current Version is lesser than (LT) input version
           result = false;
         else
           result = true;
      } 
    }
    
    catch(Exception e)
    {
      VersionCondition.logException(e);
      return false;
    }
   
    finally
    {
      // Closes the connection as well as the statement and result set, on success or failure.
      JDBCUtil.close(con, ps, rs);
    }
    
    return result;
  }

  /**
   * Log an exception trace to log4j logger
   * @param  e   Throwable/Exception object
   */    
  protected static final void logException(Throwable e)
  {
    StringWriter out = new StringWriter(1000);
    e.printStackTrace(new PrintWriter(out));
    logger.error(out.toString());
  } 

  /**
   * The constructor always overwrites this default with the given minimum version, even with null.
   */
  private String version = ""; 
  private static Category logger = Category.getInstance("em.db.adm.intg.VersionCondition");
  
}
