/*
 * Builds historical series for SQL metrics of one database instance. getKeyValues asks the SQL
 * data gatherer for the top statements, sometimes with thresholds taken from instance-wide
 * statistics. getIntervalDataWithKeys then fetches one statement's series in one of three forms: a
 * per-execution ratio, a share of an instance-wide total, or the raw statistic named by the
 * metric. The overload without keys calls these two in order, one series per key. Most methods log
 * exceptions and return null; getIntervalDataSeriesWithKeys instead lets them propagate.
 */
package oracle.sysman.emo.perf.hist;

import org.apache.log4j.Category;

public class SQLMet extends KeyedMetricDefinition
{
  /**
   * Within this class, used only by calcDeltaPctValues to report an unexpected number of values.
   */
  static final Category s_log = Category.getInstance("em.db.perf.sql");

  /**
   * Fraction of each instance statistic's change used as a threshold: PCT1 (0.005) for reads, CPU
   * and parse count, and PCT2 (0.1) for execute count; both are set in the static block at the
   * end.
   */
  private static final double PCT1;

  private static final double PCT2;

  public String[][] getKeyValues(Interval interval, long dbID, int instanceNumber, short metricGroup)
  {
    String[][] out = null;
    try
    {
      TopSpecification sqltop = this.getTopSpec();

      SQLDataGatherer sqlDG = ((HistoricalDataService) m_dataService).getSQLDataGatherer();

      // When feature 0 is enabled, attrs stays null and no thresholds are computed.
      boolean is10i = sqlDG._getConnection().isFeatureEnabled(0);

      long[] attrs = null;
      if (!is10i)
        attrs = getTopSqlFilters(interval, dbID, instanceNumber);

      // The threshold array travels to the gatherer as the spec's attribute; setting null also
      // replaces any attribute left on the spec by an earlier call.
      sqltop.setAttribute(attrs);
      out = sqlDG.getKeyValues(interval, dbID, instanceNumber, sqltop);
    }
    catch (Exception e)
    {
      SQLDataGatherer.logStackTrace(e);
    }
    return out;
  }

  ///////////////////////////////////////////////////////////////////////////
  // SQL Related data
  ///////////////////////////////////////////////////////////////////////////
  public IntervalDataSeries getIntervalDataWithKeys(String[] keyValues,
                                                    Interval interval, long dbID,
                                                    int instanceNumber, short metricGroup)
  {
    IntervalDataSeries out = null;
    try
    {
      SQLDataGatherer sqlDG = ((HistoricalDataService) m_dataService).getSQLDataGatherer();

      String columnName = null;

      // Per-execution metrics fetch the executions series first, then the raw column for the
      // chosen statistic, and divide one by the other.
      if (this.m_metricName.startsWith(MetadataConstants.TOPSQL_PER_EXEC_PREFIX))
      {
        IntervalDataSeries sqlExecutes = sqlDG.getIntervalData(keyValues,
            MetadataConstants.TOPSQL_EXECUTIONS,
            dbID, instanceNumber,
            interval);

        if (m_metricName.equals(MetadataConstants.TOPSQL_PER_EXEC_CPU))
        {
          columnName = MetadataConstants.TOPSQL_CPU_TIME;
        }
        else if (m_metricName.equals(MetadataConstants.TOPSQL_PER_EXEC_ELAPSED))
        {
          columnName = MetadataConstants.TOPSQL_ELAPSED_TIME;
        }
        else if (m_metricName.equals(MetadataConstants.TOPSQL_PER_EXEC_GETS))
        {
          columnName = MetadataConstants.TOPSQL_BUFFER_GETS;
        }
        else if (m_metricName.equals(MetadataConstants.TOPSQL_PER_EXEC_READS))
        {
          columnName = MetadataConstants.TOPSQL_DISK_READS;
        }
        else if (m_metricName.equals(MetadataConstants.TOPSQL_PER_EXEC_ROWS))
        {
          columnName = MetadataConstants.TOPSQL_ROWS_PROCESSED;
        }

        // If the name has the prefix but matches none of the five names, columnName is still null
        // when passed here.
        out = sqlDG.getIntervalData(keyValues, columnName,
            dbID, instanceNumber,
            interval);

        out = out.divideDiffs(sqlExecutes);
      }
      else if (this.m_metricName.startsWith(MetadataConstants.TOPSQL_PERCENT_PREFIX))
      {
        // These checks use startsWith, so a name that only begins with one of the percent names
        // still selects that branch; if none match, out stays null.
        if (m_metricName.startsWith(MetadataConstants.TOPSQL_PERCENT_OF_GETS))
        {
          // delta(TOPSQL_BUFFER_GETS)/delta(InstLogicalReads)
          out = sqlDG.getIntervalData(keyValues, MetadataConstants.TOPSQL_BUFFER_GETS,
              dbID, instanceNumber,
              interval);

          // The denominator is the instance-wide total from the instance gatherer, read with
          // metric group 0 whatever metricGroup was passed in.
          IntervalDataSeries num = ((HistoricalDataService) m_dataService).
                                   getInstanceDataGatherer().
                                   getIntervalData("session logical reads",
              interval, dbID, instanceNumber, (short) 0);
          out = out.divideDiffs(num);
          // The ratio is scaled by 100 to give a percent, as in the reads branch.
          out = IntervalDataSeries.multiplyDiffs(out, 100);
        }
        else if (m_metricName.startsWith(MetadataConstants.TOPSQL_PERCENT_OF_READS))
        {
          // delta(TOPSQL_DISK_READS)/delta(InstPhysicalReads)
          out = sqlDG.getIntervalData(keyValues, MetadataConstants.TOPSQL_DISK_READS,
              dbID, instanceNumber,
              interval);

          IntervalDataSeries num = ((HistoricalDataService) m_dataService).
                                   getInstanceDataGatherer().
                                   getIntervalData("physical reads",
              interval, dbID, instanceNumber, (short) 0);

          out = out.divideDiffs(num);
          out = IntervalDataSeries.multiplyDiffs(out, 100);
        }
        else if (m_metricName.startsWith(MetadataConstants.TOPSQL_PERCENT_OF_ELAPSED))
        {
          // delta(TOPSQL_ELAPSED_TIME)/delta(InstDBTime)
          out = sqlDG.getIntervalData(keyValues, MetadataConstants.TOPSQL_ELAPSED_TIME,
              dbID, instanceNumber,
              interval);

          IntervalDataSeries num = ((HistoricalDataService) m_dataService).
                                   getInstanceDataGatherer().
                                   getIntervalData("DB time",
              interval, dbID, instanceNumber, (short) 0);

          out = out.divideDiffs(num);
          out = IntervalDataSeries.multiplyDiffs(out, 0.01); // To convert into %
        }
      }
      else
      {
        // Assume m_metricName == the statistic requested IE "buffer_gets"
        out = sqlDG.getIntervalData(keyValues, m_metricName, dbID, instanceNumber, interval);
      }
    }
    catch (Exception e)
    {
      SQLDataGatherer.logStackTrace(e);
    }

    return out;
  }

  public IntervalDataSeries[] getIntervalDataWithKeys(Interval interval, long dbID,
                                                      int instanceNumber,
                                                      short metricGroup)
  {
    IntervalDataSeries[] out = null;
    try
    {
      // If getKeyValues failed and returned null, keys.length throws here, the catch logs it, and
      // null is returned.
      String[][] keys = this.getKeyValues(interval, dbID, instanceNumber, metricGroup);
      out = new IntervalDataSeries[keys.length];

      for (int i = 0; i < keys.length; i++)
      {
        // Each key is fetched on its own, so a failed fetch leaves only that element null and the
        // array still matches keys one for one.
        out[i] = this.getIntervalDataWithKeys(keys[i], interval,
            dbID, instanceNumber, metricGroup);
      }
    }
    catch (Exception e)
    {
      SQLDataGatherer.logStackTrace(e);
    }

    return out;
  }

  public IntervalDataSeries[] getIntervalDataSeriesWithKeys(String[] keyValues,
      long dbID,
      int instanceNumber,
      Interval interval) throws Exception
  {
    Interval delta = null;

    IntervalDataSeries[] out = null;

    SQLDataGatherer sqlDG = ((HistoricalDataService) m_dataService).getSQLDataGatherer();

    // Passes null as the column name and lets any exception propagate to the caller.
    out = sqlDG.getIntervalDataSeries(keyValues, null, dbID, instanceNumber, interval);

    return out;
  }

  /**
   * Reads five instance statistics over the interval and turns each into a threshold equal to a
   * fixed fraction of its change; slot positions 0 to 4 carry the meaning, in the order physical
   * reads, logical reads, CPU, parse count, execute count.
   */
  private long[] getTopSqlFilters(Interval interval, long dbID, int instanceNumber)
      throws Exception
  {
    InstanceDataGatherer instDG = ((HistoricalDataService) m_dataService).getInstanceDataGatherer();

    IntervalDataSeries phyReads = instDG.getIntervalData("physical reads",
        interval, dbID, instanceNumber, (short) 0);

    IntervalDataSeries logReads = instDG.getIntervalData("session logical reads",
        interval, dbID, instanceNumber, (short) 0);

    IntervalDataSeries cpuTime = instDG.getIntervalData("CPU used when call started",
        interval, dbID, instanceNumber, (short) 0);

    IntervalDataSeries parseCnt = instDG.getIntervalData("parse count (total)",
        interval, dbID, instanceNumber, (short) 0);

    IntervalDataSeries execCnt = instDG.getIntervalData("execute count",
        interval, dbID, instanceNumber, (short) 0);

    long[] out = new long[5];
    out[0] = calcDeltaPctValues(phyReads, PCT1);
    out[1] = calcDeltaPctValues(logReads, PCT1);
    // The CPU threshold is truncated to a long and then scaled by 10000; for example, a CPU change
    // of 3000 gives 3000 * 0.005 = 15, stored as 150000.
    out[2] = calcDeltaPctValues(cpuTime, PCT1) * 10000;
    out[3] = calcDeltaPctValues(parseCnt, PCT1);
    out[4] = calcDeltaPctValues(execCnt, PCT2);

    return out;
  }

  /**
   * One value gives value * pct; two values give (second - first) * pct, so [1000, 5000] with
   * 0.005 gives 4000 * 0.005 = 20. An empty array gives 0. More than two values are logged and
   * also give 0. The cast truncates toward zero.
   */
  private long calcDeltaPctValues(IntervalDataSeries ids, double pct)
  {
    long out = 0;

    double[] deltas = ids.getValues();

    if (deltas.length == 1)
    {
      out = (long) (deltas[0] * pct);
    }
    else if (deltas.length == 2)
    {
      out = (long) ((deltas[1] - deltas[0]) * pct);
    }
    else if (deltas.length > 2)
    {
      // An interval that hasn't been divided should not
      // have more than 2 delta values. So this is an error
      // condition.
      s_log.error("SQLMet.calcDeltaPctValues(): The length of "
          + "values is : " + deltas.length);
    }
    return out;
  }

  static
  {
    PCT1 = 0.005;
    PCT2 = 0.1;
  }
}
