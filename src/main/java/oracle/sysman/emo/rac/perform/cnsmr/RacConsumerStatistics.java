/*
 * Chooses the statistics metric from m_type: SERVICE, SM, SMA and CLIENT each map to their own
 * cluster stats metric, and any other type gives null.
 */
package oracle.sysman.emo.rac.perform.cnsmr;

import oracle.sysman.emo.perf.bean.cnsmr.ConsumerStatistics;

/**
 * This class gets statistics for any RAC Consumer.
 */
public class RacConsumerStatistics extends ConsumerStatistics {
  public RacConsumerStatistics() {
    super();  
  }
  
  protected String getMetric() {
    if(m_type.equals("SERVICE"))
      return "RAC_SERVICE_STATS";
    if(m_type.equals("SM"))
      return "RAC_SM_STATS";
    if(m_type.equals("SMA"))
      return "RAC_SMA_STATS";
    if(m_type.equals("CLIENT"))
      return "RAC_CLIENT_STATS";
    
    return null;
  }
}
