package oracle.sysman.db.adm.intg;

import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;

import oracle.sysman.emSDK.intg.Condition;

/**
 * The class is used to control display of an URL based on the name of the metric,
 * either 'problemSegTbsp' or 'problemTbsp'
 */
public class TablespaceMetricCondition implements Condition
{
  
  /**
   * Matches either tablespace metric name; a null config map gives false.
   */
  public boolean isSatisified(ServletContext context, ServletRequest request, String property, Map configData)
  {
    boolean isSatisified = false;    
    if(configData != null)
      isSatisified = "problemSegTbsp".equals(configData.get("metric")) ||
                     "problemTbsp".equals(configData.get("metric")) ;
    return isSatisified;        
  }
   
}
