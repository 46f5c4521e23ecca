/*
 * Builds links from an alert to the database/pref/selectIndexes page, passing the same eight
 * properties as path info and leaving URL building to the base URLGenerator. The link is offered
 * only when DBAdminIntegration.needDBOverride accepts the context and config map.
 */
package oracle.sysman.db.adm.intg;

import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;

import oracle.sysman.emSDK.intg.Condition;
import oracle.sysman.emSDK.intg.URLGenerator;

import org.apache.log4j.Category;

/**
 * The class is used to generate an URL to the notification rules for an alert
 */
public class NotifRulesURLGenerator extends URLGenerator implements Condition {

  public NotifRulesURLGenerator() { 
    setEncodeType("PATHINFO");    // Encode path info
    setPageName("database/pref/selectIndexes");
    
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
   * Delegates unchanged, so the page set in the constructor is used on every call.
   */
  public String getURL(ServletContext context, ServletRequest request, Map inParameters) {
    return super.getURL(context, request, inParameters);
  }

  /**
   * The request and property arguments play no part in the decision.
   */
  public boolean isSatisified(ServletContext context, ServletRequest request, String property, Map configData)  {
    return DBAdminIntegration.needDBOverride(context,configData);
  }

  private static final Category m_log = Category.getInstance(AllMetricsURLGenerator.class);

}
