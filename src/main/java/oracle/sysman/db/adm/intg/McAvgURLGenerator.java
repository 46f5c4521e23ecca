package oracle.sysman.db.adm.intg;

import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;

import oracle.sysman.emSDK.intg.Condition;
import oracle.sysman.emSDK.intg.URLGenerator;

import org.apache.log4j.Category;

/**
 * The class is used to generate an URL which shows the average values of Multi
 * Column metrics.
 */
public class McAvgURLGenerator extends URLGenerator implements Condition {

  /**
   * Links multi-column metric alerts to the averages page, passing the listed parameters in the
   * path info.
   */
  public McAvgURLGenerator() { 
    setEncodeType("PATHINFO");                     // Encode path info
    setPageName("database/monitoring/mcAvg");      // Set page name
    setProperties(new String[]{"target", 
                               "type", 
                               "metric", 
                               "metricColumn",
                               "keyValue", 
                               "pageType",
                               "memberStatus",
                               "alertType"});
  }
  
  /**
   * Alters the caller's map: "timePeriod" is moved into "pageType", replacing any pageType already
   * there.
   */
  public synchronized String getURL(ServletContext context, ServletRequest request, Map inParameters) {
    setPageName("database/monitoring/mcAvg");
    if (inParameters != null){
      String period = (String)inParameters.get("timePeriod");
      if (period != null){
        //propagate pageType to metric detail page
        inParameters.put("pageType", period);
        inParameters.remove("timePeriod");
        if ("current".equals(period)){
          //go back to mcCurrent page
          if (m_log.isDebugEnabled()) m_log.debug("Page override back to mcCur page!");
          // Changes this generator's state for this call only; each call starts again from the
          // mcAvg page.
          setPageName("database/monitoring/mcCurrent");
        }
      }
    }
    return super.getURL(context, request, inParameters);
  }

  public boolean isSatisified(ServletContext context, ServletRequest request, String property, Map configData)  {
    
    return DBAdminIntegration.needDBOverride(context,configData);
  }

  private static final Category m_log = Category.getInstance(McAvgURLGenerator.class);
}
