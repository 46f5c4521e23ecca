package oracle.sysman.emo.perf.hist;

import java.sql.SQLException;

/**
 * This class is for retrieving the data for a general system statistics.
 */

public class SysstatMet extends MetricDefinition
{
  public SysstatMet()
  {
  }

  public void setMetricName(String m_name)
  {
    super.setMetricName(m_name);
  }

  /**
   * Reads the instance statistic named by the metric name after its "SYSSTAT_" prefix. A shutdown
   * found during validation is ignored so data is still read.
   */
  public IntervalDataSeries getIntervalData(
                                          Interval timeInterval,
                                          long dbID, int instanceNumber, short metricGroups)
                           throws StatisticNameNotFoundException, SQLException,
                                  NotEnoughSnapshotsException, NoSuchInstanceException
  {
    IntervalDataSeries out = null;

    // validate interval
    try
    {
      ((HistoricalDataService) m_dataService).validate(dbID, instanceNumber, timeInterval, true);
    }
    catch (InstanceShutdownException ishe)
    { /* do nothing for this eventuality */ }

    // the statistic name is the metric name without the "SYSSTAT_" prefix
    out = m_dataService.getInstanceDataGatherer().
          getIntervalData(
                m_metricName.substring("SYSSTAT_".length(),
                      m_metricName.length()), timeInterval, dbID,
                      instanceNumber, metricGroups);

    return out;
  }
} // Class SysstatMet
