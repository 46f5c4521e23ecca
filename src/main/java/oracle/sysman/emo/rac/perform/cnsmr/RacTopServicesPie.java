/*
 * Builds RAC-specific service detail links for the service pie chart, taking context path, target
 * and refresh choice from the parent overview bean.
 */
package oracle.sysman.emo.rac.perform.cnsmr;

import oracle.sysman.db.rac.util.RacLinkingUtil;
import oracle.sysman.emo.adm.DBMonitoringObject;
import oracle.sysman.emo.perf.bean.cnsmr.TopServicesPie;

public class RacTopServicesPie extends TopServicesPie
{
  public RacTopServicesPie(DBMonitoringObject parentBean)
  {
    super(parentBean);
  }
  
  protected String getServiceDetailsURL(String serviceName)
  {
    // This cast needs the constructor's parent bean to be a RacOverview; any other
    // DBMonitoringObject throws ClassCastException when a link is built.
    RacOverview overview = (RacOverview)m_parentBean;
    return RacLinkingUtil.getConsumerDetailsURL(4, overview.getContextPath(), 
      "doLoad", overview.getTargetName(), overview.getTargetType(), "1", overview.getRefreshChoice(), 
      serviceName, "", "", "");
  }
}
