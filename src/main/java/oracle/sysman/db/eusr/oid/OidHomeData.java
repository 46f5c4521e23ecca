/*
 * Gathers what the OID target home page shows: a header, load time, status, availability, security
 * event counts, navigation URLs and a table of server instances. setLdapHomeData is the single
 * entry point. It first runs retriveLdapInfo, which makes one PL/SQL call and fills the text
 * fields, the destinations and the bar chart. It then runs retriveServerInst, which builds the
 * instance table and sets the start/stop flags and the status icon. The getters only return what
 * these two steps stored, so they give empty strings, null or the initial true flags until
 * setLdapHomeData has run, and a partly failed call can leave values from an earlier one.
 */
package oracle.sysman.db.eusr.oid;

import java.sql.ResultSet;
import java.text.DateFormat;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sysman.db.eusr.rsc.OidMsg;
import oracle.sysman.db.eusr.rsc.OidMsgID;
import oracle.sysman.emSDK.chart.SimpleChartDataSource;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class OidHomeData implements OidConstants, OidMsgID
{ 
  private String targetStatus = "";
  private String availStr = "";
  private String numAlerts = "";
  private String criticalAlert = "";
  private String lastLoadTime = "";
  private String homePageHeader = "";
  private String trafficImage = "";
  private String ldapRep = "";
  private String oidHomeDest = "";
  private String allMetricsDest = "";
  private String eusDest = "";
  private String availDest = "";
  private String detailDest = "";
  private String performanceDest = "";
  private String oidStatusImage = "";
  /**
   * Both buttons start disabled; retriveServerInst enables exactly one of them when it finds
   * instances, and leaves both as they were when the instance table has no rows.
   */
  private boolean disableStop = true;
  private boolean disableStart = true;
  private OidTableUI oidTableUI = null;
  /**
   * Package-private, unlike the other fields; filled by setBarDataSource only when the request is
   * non-null.
   */
  SimpleChartDataSource barDataSource = null; 
  private static final Category s_log = Category.getInstance(OidHomeData.class);


  public void setLdapHomeData (PageInfo pageInfo, String targetName, String targetType )
  {
    s_log.debug("setLdapHomeData:entered...");

    // Set target status
    retriveLdapInfo (pageInfo,targetName, targetType );

    // Set server instances table
    retriveServerInst ( pageInfo, targetName, targetType);

  }
  public String getHomePageHeader() { return homePageHeader; }
  public String getTargetStatus() { return targetStatus; }
  public String getAvailStr() { return availStr; }
  public String getLastLoadTime() { return lastLoadTime; }
  public String getCriticalAlert() { return criticalAlert; }
  public String getNumAlerts() { return numAlerts; } 
  public OidTableUI getOidTableUI()
  {
    if( oidTableUI != null)
    {
      // Runs on every fetch, so each caller gets the table with its first visible row index reset
      // to -1, whatever a previous caller set.
      oidTableUI.setIndexOfFirstVisibleRow(-1);
    }
    return oidTableUI; 
  }
  public String getTrafficImage () { return trafficImage; }
  public String getLdapRep(){ return ldapRep; }
  public String getOidHomeDest() { return oidHomeDest; }
  public String getAllMetricsDest() { return allMetricsDest; }
  public String getEusDest() { return eusDest; }
  public String getPerformanceDest() { return performanceDest; }
  public String getDetailDest() { return detailDest; }
  public String getAvailDest() { return availDest; }
  public boolean getDisableStop () { return disableStop; }
  public boolean getDisableStart () { return disableStart; }
  public String getOidStatusImage() { return oidStatusImage; }
  public SimpleChartDataSource getBarDataSource() { return barDataSource; }

  /**
   * Retrieves the LDAP load time, status, availability and security event counts.
   * <p>
   * The method then updates display contents on the home page
   */
  private void retriveLdapInfo (PageInfo pageInfo,String targetName, String targetType )
  {
    // Set page header
    homePageHeader = new OidMsg().getString ("LABEL_OID") + ": " + targetName;

    HttpServletRequest request = pageInfo.getServletRequest();
    ServletContext         servletContext                = pageInfo.getServletContext ();
    
    OracleConnection            connection          = null;
    OracleCallableStatement     stmt                = null;
    String strEndClause = "; end;";
    String strCallBegin = "begin ";
    // Nine placeholders, matching the registrations below: 1-2 are the target name and type
    // inputs, 3 the load date, 4 the status code, 5 the availability value and 6-9 four event
    // cursors.
    String strStmt = "ldap_mntr.get_ldap_home_info(?,?,?,?,?,?,?,?,?)";
    String statusCode = "";
    // -1.0 means availability was never read; it stays so only when the call fails before
    // parameter 5 is fetched, and the page then shows the NOT_APPLICABLE text.
    double availStats = -1.0;
    ResultSet detailResult = null;
    int countEvent[] = new int[4]; 
     
    ResourceBundle sdkResourceBundle = NLSUtil.getBundle(SDKUIMsg.class.getName(), request);
    ConnectionService connectionService = (ConnectionService) ServiceUtil.getService(servletContext, ConnectionService.class.getName());
    // Without the connection service the method returns with only the header updated; status,
    // availability text, destinations and chart keep their previous values.
    if ( connectionService == null )
    {
      s_log.debug("retriveLdapInfo: connectionService = " + connectionService);
      return;
     }
    try
    {
      StringBuffer incidentQry = new StringBuffer();
      // Wraps the call as begin ...; end; so it runs as an anonymous PL/SQL block with the
      // placeholders bound by position.
      incidentQry.append(strCallBegin).append(strStmt).append(strEndClause);
      s_log.debug("Query: " + incidentQry.toString());
      
      connection          = connectionService.getConnection (request);
      if ( connection != null )
      {
        stmt = (OracleCallableStatement) connection.prepareCall (incidentQry.toString ());
        if ( stmt != null )
        {
          stmt.clearParameters();
          stmt.setString(1, targetName);
          stmt.setString(2, targetType);
          stmt.registerOutParameter(3, java.sql.Types.DATE);
          stmt.registerOutParameter(4, OracleTypes.NUMBER);
          stmt.registerOutParameter(5, OracleTypes.FLOAT);
          stmt.registerOutParameter(6, OracleTypes.CURSOR);
          stmt.registerOutParameter(7, OracleTypes.CURSOR);
          stmt.registerOutParameter(8, OracleTypes.CURSOR);
          stmt.registerOutParameter(9, OracleTypes.CURSOR);
          // The boolean result is only logged; all values come from the OUT parameters.
          boolean ret = stmt.execute();
          s_log.debug("retriveLdapInfo:ignore: " + ret);
          
          // Parameter 3 is null for a target that has not been loaded yet; lastLoadTime then stays
          // empty and the status, availability and event counts are still read.
          java.util.Date loadDate = stmt.getDate(3);
          if (loadDate != null)
          {
            lastLoadTime = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM).format(loadDate);
          }
          s_log.debug("retriveLdapInfo: lastLoadTime = " + lastLoadTime );
          
          statusCode = stmt.getString(4);
          s_log.debug("retriveLdapInfo: curStatus = " + statusCode);
          
          // JDBC getDouble returns 0 for SQL NULL, so a missing availability shows as 0% rather
          // than as not applicable.
          availStats = stmt.getDouble(5);
          s_log.debug("retriveLdapInfo: availPct = " + availStats); 
          
          // Count the rows of each security event cursor
          for(int i=6; i <10; i++)
          {
            // Parameters 6 to 9 map to countEvent slots 0 to 3 through i-6; a null cursor counts
            // as zero.
            detailResult = stmt.getCursor(i);
            s_log.debug("retriveLdapInfo: detailsResult = " + detailResult);
            int counter = 0;
            while(detailResult != null && detailResult.next ())
            {
              String sampleID  = detailResult.getString(1);
              s_log.debug("retriveLdapInfo: security sampleID = " + sampleID);           
              counter ++;
            }
            s_log.debug("retriveLdapInfo: total event "+ i + " = " + counter);
            countEvent[i-6] = counter;
          }
        }
      }
    }
    catch (Exception e)
    {
      // Any SQL or cast failure lands here; fields already read keep their new values, the rest
      // keep their defaults, and the formatting below still runs.
      e.printStackTrace ();
      s_log.debug( "retriveLdapInfo:Exception " + e.getMessage() );
      
    }
    finally
    {
      JDBCUtil.close(detailResult);
      // Connection and statement are closed whether or not the call succeeded, before the results
      // are turned into display text.
      JDBCUtil.close (connection, stmt);
    }

    int errorStatus = 6;
   // convert status to int status that metric util understands
    try
    {
      // A null or non-numeric status code, including the empty string left by a failed call, makes
      // parseInt throw, so errorStatus falls back to 6 and the error is logged.
      errorStatus = Integer.parseInt(statusCode);
      
    }catch (Exception e)
    {
      s_log.error(e.getMessage (), e);
      errorStatus = 6;
    }
    //set availstr
    if(availStats != -1.0)
    {
      // Drops the fraction when the first two decimals are zero: 99.0 gives 9900 % 100 = 0 and
      // shows 99%, while 99.5 gives 9950 % 100 = 50 and shows 99.5%.
      if((int)(availStats*100)%100 == 0)
      {
        availStr = (int)availStats + "%";
      }else
      {
        availStr = availStats + "%";
      }
    }else
    {
      availStr = sdkResourceBundle.getString("NOT_APPLICABLE");     
    }
    
    //Set target status
    if(request != null)
    {
      // The label and the traffic icon are both derived from the same errorStatus.
      targetStatus = MetricUtil.getAvailabilityLabel( request, errorStatus );
      //Set target traffic icon
      setTrafficImage(MetricUtil.getAvailTrafficIconDest(request, errorStatus));
      
      // set oid home page dest
      setOidHomeDest(request,targetName,targetType);
      
      // set all metrics dest
      setAllMetricsDest(request,targetName,targetType);
      
      // set euslog dest
      setEusDest( request, targetName, targetType);
      
      // set availability page dest
      setAvailDest (request, targetName, targetType);
      
      // set detail page dest
      setDetailDest (request, targetName, targetType);
      
      // set performance page dest
      setPerformanceDest (request, targetName, targetType);
      
      // The chart is built even after a failed call, with zero counts for cursors that were not
      // read.
      setBarDataSource (countEvent);
    }  
    
  }

  private void setTrafficImage ( String trafficUrl)
  {
    trafficImage = trafficUrl;
  }
  
  private void setLdapRep() {
    OidTargetProp ldapProp = OidAdmin.getTargetProperties();
    if( ldapProp != null )
    {
      // Produces host:port:sid, e.g. h1:4000:s1; when no properties are returned, ldapRep keeps
      // its previous value, which is empty at first.
      ldapRep = ldapProp.getLdapHost() +":"+ ldapProp.getLdapRepPort() + ":" + ldapProp.getLdapDbSid();
     
    }
  }
  
  private void setOidHomeDest( HttpServletRequest request, String targetName, String targetType)
  {
    String urlName = "oidHome";
    s_log.debug("setOidHomeDest: oidHomeDest1 = " +urlName);
    Map targetInParams  = OidUtil.getTargetProp(targetName, targetType);
    // URLUtil.getURL gets a page name and the target's property map; the performance and security
    // event destinations use the same pattern.
    oidHomeDest = URLUtil.getURL(urlName, targetInParams);
    s_log.debug("setOidHomeDest: oidHomeDest = " + oidHomeDest);

  }
  
  private void setPerformanceDest( HttpServletRequest request, String targetName, String targetType)
  {
    String urlName = "oidPerformance";
    Map targetInParams  = OidUtil.getTargetProp(targetName, targetType);
    performanceDest = URLUtil.getURL(urlName, targetInParams);
    s_log.debug("setPerformanceDest: performanceDest  = " +performanceDest);
  }
  
  private void setAllMetricsDest( HttpServletRequest request, String targetName, String targetType)
  {
    // Unlike oidHome, this destination is a path under the current servlet path, with ctxType
    // added to the target properties.
    String urlName = request.getServletPath() +"/metrics/allMetrics" ;

    Map targetInParams  = OidUtil.getTargetProp(targetName, targetType);
    targetInParams.put("ctxType", "All Targets");
    allMetricsDest = URLUtil.getURL(urlName, targetInParams);
    s_log.debug("setAllMetricsDest: allMetricsDest = " +allMetricsDest);
  }
  
  private void setEusDest( HttpServletRequest request, String targetName, String targetType)
  {

    String urlName = request.getServletPath() +"/" + "euser/userAdmin/" + "euserAdmin";
    Map targetInParams  = OidUtil.getTargetProp(targetName, targetType);
    eusDest = URLUtil.getURL(urlName, targetInParams);
    s_log.debug("setEusDest: eusDest = " +eusDest);
  }
  
  private void setDetailDest( HttpServletRequest request, String targetName, String targetType)
  {
    String urlName ;
    urlName = "securityEvents";
    Map targetInParams  = OidUtil.getTargetProp(targetName, targetType);
    detailDest = URLUtil.getURL(urlName, targetInParams);
    s_log.debug("setDetailDest: detailDest = " +detailDest);
  }
  
  private void setAvailDest( HttpServletRequest request, String targetName, String targetType)
  {
    availDest = request.getServletPath() + "/" + "monitoring/availOverview";
    // Built by hand with $ as separator; e.g. servlet path /em, target t1 and type x give
    // /em/monitoring/availOverview$ctxType=All%20Targets$target=t1$type=x$pageType=byDay.
    String availParams = "$ctxType=All%20Targets$target=" + targetName + "$" + "type" + "=" + targetType;
    availDest = availDest + availParams + "$" + "pageType=byDay";
  }

  /**
   * Retrieves the OID server instances and sets the start/stop state
   */
  private void retriveServerInst (PageInfo pageInfo,String targetName, String targetType )
  {        
    s_log.debug("retriveServerInst: entered");
    // The table model is built from the page request and the target; the flags and icon below are
    // derived from it.
    OidRunningInstTable dataModel = new OidRunningInstTable(pageInfo, targetName, targetType);
    oidTableUI = new OidTableUI(dataModel);
        
    String contextPath = pageInfo.getServletRequest().getContextPath();
    s_log.debug( "retriveServerInst: contextpath=" + contextPath);
    // The down icon is the default and is replaced only when an instance is running.
    oidStatusImage = contextPath + "/images/down.gif";
    if (dataModel != null)
    {
      // A running instance enables Stop and disables Start; failing that, any rows at all (stopped
      // instances) enable Start and disable Stop.
      if(dataModel.isOidRun())
      {
        s_log.debug("retriveServerInst: There is at least one OID instance run");
        disableStop = false;
        disableStart = true;
        oidStatusImage = contextPath + "/images/up.gif";
      }else if (dataModel.getRowCount() > 0)
      {
        s_log.debug("retriveServerInst: some stoped OID instances");
        disableStop = true;
        disableStart = false;        
      }
    }
    
    // ldapRep comes from OidAdmin's static target properties, not from this target's name or type.
    setLdapRep();
    
  }

  private void setBarDataSource(int countEvent[])
  {
    // One series: the localized label followed by the four event counts in cursor order 6 to 9.
    Object chartSeries[][] = {{ new OidMsg().getString ("LABEL_TOTAL_EVENTS"), new Double(countEvent[0]), new Double(countEvent[1]), 
                                            new Double(countEvent[2]), new Double(countEvent[3])}};

    barDataSource = new SimpleChartDataSource(chartSeries);
  }
}
