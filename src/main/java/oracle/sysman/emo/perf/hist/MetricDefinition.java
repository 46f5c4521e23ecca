/*
 * Base for metric definitions that produce an IntervalDataSeries for one database instance over an
 * Interval. MetadataFacility creates subclasses reflectively and sets their metric name, while the
 * data service is set separately. Subclasses supply the four-argument getIntervalData, and the
 * three-argument form forwards to it with a reduceRate of 1.
 */
package oracle.sysman.emo.perf.hist;

import java.sql.SQLException;

public abstract class
  MetricDefinition
{  
  protected String m_metricName ;

  /**
   * Null until setDataService is called; the reflective creation in MetadataFacility does not set
   * it.
   */
  protected DataService m_dataService;

  public String toString()
  {
    StringBuffer retVal = new StringBuffer() ;
    retVal.append("MetricDefinition :");
    retVal.append(" metricName = "+m_metricName);
    return retVal.toString();
  }

  public void setDataService(DataService dataService)
  {
    m_dataService = dataService ;
  }

  public DataService getDataService()
  {
    return m_dataService ;
  }

  public void setMetricName(String metricName)
  {
    m_metricName = metricName ;
  }

  public String getMetricName()
  {
    return m_metricName ;
  }

  public IntervalDataSeries getIntervalData(
    Interval interval,
    long dbId,
    int instanceNumber)
    throws StatisticNameNotFoundException,
    SQLException,
    NotEnoughSnapshotsException,
      NoSuchInstanceException
  {
    return getIntervalData(interval, dbId, instanceNumber,
      (short) 1);
  }

  public abstract IntervalDataSeries
  getIntervalData(
    Interval interval,
    long dbId,
    int instanceNumber,
    short reduceRate)
    throws StatisticNameNotFoundException,
    SQLException,
    NotEnoughSnapshotsException,
      NoSuchInstanceException ;
}
