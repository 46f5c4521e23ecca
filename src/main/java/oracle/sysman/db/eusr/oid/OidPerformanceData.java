/*
 * Prepares the data for the OID performance page: a header, links to the home, performance and EUS
 * pages, and CPU and memory charts. setPerformanceData is the one public entry point. It calls
 * retrivePerformanceInfo, which sets the header and, only when the request exists, the three
 * destinations and the charts. The chart series are fixed sample values built in setDataSource,
 * not read from the target. Until the entry point runs, the getters return empty strings and null
 * data sources.
 */
package oracle.sysman.db.eusr.oid;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.db.eusr.rsc.OidMsg;
import oracle.sysman.db.eusr.rsc.OidMsgID;
import oracle.sysman.emSDK.chart.SimpleChartDataSource;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.URLUtil;

import org.apache.log4j.Category;

public class OidPerformanceData implements OidConstants, OidMsgID
{ 
  private String oidHomeDest = "";
  private String eusDest = "";
  private String performanceDest = "";
  private String pageHeader = "";
  /**
   * Package-private, and null until setDataSource succeeds.
   */
  SimpleChartDataSource cpuDataSource = null; 
  SimpleChartDataSource memDataSource = null; 
  private static final Category s_log = Category.getInstance(OidPerformanceData.class);


  public void setPerformanceData (PageInfo pageInfo,String targetName, String targetType )
  {
    s_log.debug("setPerformanceData:entered...");

    retrivePerformanceInfo (pageInfo,targetName, targetType );
  }
  public String getOidHomeDest() { return oidHomeDest; }
  public String getEusDest() { return eusDest; }
  public String getPerformanceDest() { return performanceDest; }
  public String getPageHeader() { return pageHeader; }
  public SimpleChartDataSource getMemDataSource() { return memDataSource; }
  public SimpleChartDataSource getCpuDataSource() { return cpuDataSource; }
  
  /**
   * Sets the page header, the page destinations and the chart data
   * for the performance page
   */
  private void retrivePerformanceInfo (PageInfo pageInfo,String targetName, String targetType )
  {
    // Set page header
    pageHeader = new OidMsg().getString ("LABEL_OID") + ": " + targetName;
    HttpServletRequest httpServletRequest = pageInfo.getServletRequest();
    
    // With no request only the header is set; destinations and charts keep their earlier values.
    if(httpServletRequest != null)
    {
      // set oid home page dest
      setOidHomeDest(httpServletRequest,targetName,targetType);
      
      // set euslog dest
      setEusDest( httpServletRequest, targetName, targetType);
      
      // Get the performance dest
      setPerformanceDest(httpServletRequest, targetName, targetType);

      setDataSource();
    }
  }

   private void setOidHomeDest( HttpServletRequest request, String targetName, String targetType)
  {
    String urlName = "oidHome";
    s_log.debug("setOidHomeDest: oidHomeDest1 = " +urlName);
    Map targetInParams  = OidUtil.getTargetProp(targetName, targetType);
    oidHomeDest = URLUtil.getURL(urlName, targetInParams);
    s_log.debug("setOidHomeDest: oidHomeDest = " + oidHomeDest);

  }
  /**
   * Same named-URL pattern as oidHome, with the target's properties as parameters.
   */
  private void setPerformanceDest( HttpServletRequest request, String targetName, String targetType)
  {
    String urlName = "oidPerformance";
    Map targetInParams  = OidUtil.getTargetProp(targetName, targetType);
    performanceDest = URLUtil.getURL(urlName, targetInParams);
    s_log.debug("setPerformanceDest: performanceDest  = " +performanceDest);
  }
  private void setEusDest( HttpServletRequest request, String targetName, String targetType)
  {

    // The EUS destination, unlike the other two, is a path under the current servlet path.
    String urlName = request.getServletPath() +"/" + "euser/userAdmin/" + "euserAdmin";
    Map targetInParams  = OidUtil.getTargetProp(targetName, targetType);
    eusDest = URLUtil.getURL(urlName, targetInParams);
    s_log.debug("setEusDest: eusDest = " +eusDest);
  }

  /**
   *   Fills the CPU and memory charts with fixed sample data
   */
  private void setDataSource()
  {
    try{
      // hh is the 12-hour field; the parsed times fall on the epoch date because the pattern has
      // no date fields.
      SimpleDateFormat dateFormat = new SimpleDateFormat("hh:mm");
      
      // Each row is series label, time and value, giving three hourly points per chart.
      Object cpuPerSeries[][] = {{"CPU Total", dateFormat.parse("01:00"), new Double(20.0)},
                                 {"CPU Total", dateFormat.parse("02:00"), new Double(120.0)},
                                 {"CPU Total", dateFormat.parse("03:00"), new Double(50.0)}};
      Object memPerSeries[][] = {{"Memory Total", dateFormat.parse("01:00"), new Double(20.0)},
                                 {"Memory Total", dateFormat.parse("02:00"), new Double(50.0)},
                                 {"Memory Total", dateFormat.parse("03:00"), new Double(140.0)}};
      
      // Both sources are assigned only after all six times parse, so a ParseException leaves both
      // unchanged.
      memDataSource =  new SimpleChartDataSource(memPerSeries);
      cpuDataSource =  new SimpleChartDataSource(cpuPerSeries);
    }catch (ParseException e) 
    {
      s_log.debug( "setDataSource:ParseException " + e.getMessage() );
      e.printStackTrace();
    }

  }
}
