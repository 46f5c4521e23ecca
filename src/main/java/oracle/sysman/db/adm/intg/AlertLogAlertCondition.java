/*
 * Decides whether an alert-log link applies. The condition holds only when the config map names
 * the alertLog metric and one of the four error-stack columns defined below, all compared as
 * exact, case-sensitive strings.
 */
package oracle.sysman.db.adm.intg;

import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;

import oracle.sysman.emSDK.intg.Condition;

public class AlertLogAlertCondition implements Condition
{

  public boolean isSatisified( ServletContext context, ServletRequest request, String property, Map configData )
  {
    boolean isSatisfied = false;
    if ( configData != null )
    {
      Object metric       = configData.get( "metric" );
      Object metricColumn = configData.get( "metricColumn" );
      // A missing metric or column is null and fails every equals check, so absent keys give false
      // rather than an exception.
      isSatisfied         = METRIC_CATEGORY_ALERTLOG.equals( metric )           &&
                             ( METRIC_NAME_ALERTLOG_GENERIC.equals( metricColumn )          ||
                               METRIC_NAME_ALERTLOG_ARCHIVEHUNG.equals( metricColumn )      ||
                               METRIC_NAME_ALERTLOG_BLOCKCORRUPT.equals( metricColumn )     ||
                               METRIC_NAME_ALERTLOG_SESSTERMINATED.equals( metricColumn ) );
    }
    return isSatisfied;
  }

    
  /**
   * A new alert-log column must also be added to the test above, or it will never match.
   */
  public static final String METRIC_CATEGORY_ALERTLOG                         = "alertLog";
  public static final String METRIC_NAME_ALERTLOG_GENERIC                     = "genericErrStack";
  public static final String METRIC_NAME_ALERTLOG_ARCHIVEHUNG                 = "archiveHungErrStack";
  public static final String METRIC_NAME_ALERTLOG_BLOCKCORRUPT                = "blockCorruptErrStack";
  public static final String METRIC_NAME_ALERTLOG_SESSTERMINATED              = "sessTerminateErrStack";

}
