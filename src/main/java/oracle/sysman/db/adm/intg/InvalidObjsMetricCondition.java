/*
 * Holds only when the config map's metric entry equals invalid_objects; a null map or a missing
 * metric gives false.
 */
package oracle.sysman.db.adm.intg;

import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;

import oracle.sysman.emSDK.intg.Condition;

public class InvalidObjsMetricCondition implements Condition
{

  public boolean isSatisified( ServletContext context, ServletRequest request, String property, Map configData )
  {
    boolean isSatisfied = false;
    if ( configData != null )
    {
      Object metric = configData.get( "metric" );
      isSatisfied = "invalid_objects".equals( metric );
    }
    return isSatisfied;
  }
}
