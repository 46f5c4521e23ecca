/*
 * Builds links from an alert to the all-metrics page, passing eight named request properties as
 * path info. The base URLGenerator builds the URL from the page name, encoding and property list
 * set in the constructor. DBAdminIntegration.needDBOverride decides whether this generator
 * applies.
 */
package oracle.sysman.db.adm.intg;

import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;

import oracle.sysman.emSDK.intg.Condition;
import oracle.sysman.emSDK.intg.URLGenerator;

import org.apache.log4j.Category;

/**
 * The class is used to generate an URL for an alert to the all metrics page
 */
public class AllMetricsURLGenerator extends URLGenerator implements Condition {

  public AllMetricsURLGenerator() { 
    setEncodeType("PATHINFO");    // Encode path info
    setPageName("database/metrics/allMetrics");    // Set page name
    
    // Set parameters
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
   * Delegates unchanged, so every call uses the fixed page set in the constructor.
   */
  public String getURL(ServletContext context, ServletRequest request, Map inParameters) {
    return super.getURL(context, request, inParameters);
  }

  /**
   * The request and property arguments are ignored; only the context and config map reach the
   * shared override check.
   */
  public boolean isSatisified(ServletContext context, ServletRequest request, String property, Map configData)  {
    return DBAdminIntegration.needDBOverride(context,configData);
  }

  private static final Category m_log = Category.getInstance(AllMetricsURLGenerator.class);

}
