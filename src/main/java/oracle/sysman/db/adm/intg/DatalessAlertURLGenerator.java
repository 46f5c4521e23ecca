package oracle.sysman.db.adm.intg;

import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;

import oracle.sysman.emSDK.intg.Condition;
import oracle.sysman.emSDK.intg.URLGenerator;

import org.apache.log4j.Category;

/**
 * The class is used to generate an URL for an alert
 */
public class DatalessAlertURLGenerator extends URLGenerator implements Condition {

  /**
   * Links an alert to the metric detail page; "refreshManual" page types switch it to the
   * current-value page.
   */
  public DatalessAlertURLGenerator() { 
    setEncodeType("PATHINFO");    // Encode path info
    setPageName("database/monitoring/metricDetail");    // Set page name
    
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
   * Each call starts from the metric detail page; a "refreshManual" page type switches only
   * that call to the current-value page.
   */
  public synchronized String getURL(ServletContext context, ServletRequest request, Map inParameters) {
    if (m_log.isDebugEnabled()) m_log.debug("MetricData override check: starting");
    setPageName("database/monitoring/metricDetail");    // Default page name
    
    if( inParameters != null ) 
    {
      String pageType =(String)inParameters.get("pageType");
      
      if ( pageType != null) 
      {
        if (m_log.isDebugEnabled()) m_log.debug("page type is: " + pageType);
        // metric data override?
        if ( "refreshManual".equals( pageType)) 
        {
           if (m_log.isDebugEnabled()) 
                m_log.debug("Page override to METRIC DETAIL CURRENT");
           
           setPageName("database/monitoring/metricDetailCurrent");
        }
      }
    }
    return super.getURL(context, request, inParameters);
  }

  public boolean isSatisified(ServletContext context, ServletRequest request, String property, Map configData)  {
    
    return DBAdminIntegration.needDBOverride( context, configData);    
  }

  private static final Category m_log = Category.getInstance(DatalessAlertURLGenerator.class);

  /*
   *  Dataless alerts
   */

  /**
   * Metric category for suspended session alert.
   */
  public static final String    METRIC_CATEGORY_SUSPSESS                     = "Suspended_Session";

  /**
   * Metric name for suspended session alert.
   */
  public static final String    METRIC_NAME_SUSPSESS_DATAOBJECT              = "Data_Object";

  /**
   * Metric name for suspended session alert.
   */
  public static final String    METRIC_NAME_SUSPSESS_QUOTA                   = "Quota";

  /**
   * Metric category for snapshot too old alert.
   */
  public static final String    METRIC_CATEGORY_SNAPSHOTTOOOLD               = "Snap_Shot_Too_Old";

  /**
   * Metric name for snapshot too old alert.
   */
  public static final String    METRIC_NAME_TABLESPACE                       = "Tablespace";

  /**
   * Metric name for snapshot too old alert.
   */
  public static final String    METRIC_NAME_RBSEGMENT                        = "Rollback_Segment";

}
