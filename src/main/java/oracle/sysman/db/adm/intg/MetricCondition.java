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
 * The class is used to control display of an URL based on the name of a metric
 */
public class MetricCondition implements Condition {
  
  /**
   * A null metric name makes isSatisified throw once config data is present.
   */
  public MetricCondition(String metricName) { 
    metricname=metricName;
  }

  /**
   *  Optionally enables a DB version check in addition to the metric name check.
   *  The version string passed in is the minimum version the target has to have.
   * @param checkVersion whether the version check is done
   * @param minVer minimum version to be supported
   */
  public void setDBVersionCheck(boolean checkVersion, String minVer)
  {
    versionCheck = checkVersion;
    minVersion   = minVer;
  } 
 
  /**
   * With the version check on, a metric mismatch skips the database query because &&
   * short-circuits.
   */
  public boolean isSatisified(ServletContext context, ServletRequest request, String property, Map configData)  {
    boolean isSatisified = false;
    
    if(configData != null)
      isSatisified = metricname.equals(configData.get("metric"));
    
    if (versionCheck)
      // When versionCheck is TRUE, DB Version & patchset check is needed
      isSatisified = isSatisified && isVersionEqualOrHigher (context, configData, request);
    
    return isSatisified;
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
    
    // The request must be an HttpServletRequest; any other request fails the cast and the method
    // returns false.
    final ConnectionService cs = (ConnectionService)ServiceUtil.getService(context,ConnectionService.class.getName());

    OracleConnection con = null;
    PreparedStatement ps = null;
    ResultSet rs = null;
    
    try
    {
      con = cs.getConnection((HttpServletRequest)request);
      //fetching the minimum necessary info. - expecting version to be in x.y.z.w.v format in mgmt_target_properties.
      ps = con.prepareStatement("select p.property_value from mgmt_targets t, mgmt_target_properties p where t.target_type = ? and t.target_name = ? and p.target_guid = t.target_guid and p.property_name='Version'");
      ps.setString(1, (String)configData.get("type"));
      ps.setString(2, (String)configData.get("target"));
      rs = ps.executeQuery();
      // If several version rows come back, only the last one decides; no rows leaves the result
      // false.
      while(rs.next()) {
         // Only a result of exactly -1 counts as lower, so the target version must be equal or
         // higher to pass.
         if((VersionUtil.compareVersion(rs.getString(1),minVersion) == -1))
           // If Current Version is lesser than (LT) minimum version
           result = false;
         else
           result = true;
      } 
    }
    
    catch(Exception e)
    {
      MetricCondition.logException(e);
      return false;
    }
   
    finally
    {
      // Unlike the advisory lookup, this closes the connection too.
      JDBCUtil.close(con, ps, rs);
    }
    
    return result;
  }
  
  /**
   * log an exception trace to log4j logger
   * @param  e   Throwable/Exception object
   */    
  protected static final void logException(Throwable e)
  {
  
   StringWriter out = new StringWriter(1000);
   e.printStackTrace(new PrintWriter(out));
   logger.error(out.toString());
  } 
  
  private String metricname;
  private boolean versionCheck = false; 
  private String minVersion    = "";
  
  private static Category logger         = Category.getInstance("em.db.adm.intg.MetricCondition");
}
