package oracle.sysman.emo.perf.metric.rt;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Date;

import oracle.sysman.emSDK.emd.dtd.ColType;
import oracle.sysman.emSDK.emd.dtd.Metric;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.TypeHeader;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emo.perf.metric.eng.MetricCached;
import oracle.sysman.emo.perf.metric.eng.MetricCollectorWarningException;
import oracle.sysman.emo.util.ValueResolver;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 *  The get data method for the session stats metric. It will calculate
 *  the deltas and rate for the stats of this session. It uses the ValueResolver
 *  class for the mapping between statistic #s and name.
 *
 * key = "sessstatName"     value = name of this statistic
 * key = "sessstatValue"    value = delta value of this statistic
 * key = "sessstatCurValue" value = current value of this statistic
 * key = "sessstatRate"     value = rate for this statistic
 */
public class DbSessionStatsDelta extends MetricCached
{
  /**
  *  Get sesson stat deltas and rates.
  */
  protected MetricResult getData(java.util.Date sampleDate, Object param)
    throws Exception
  {
    if (m_log.isDebugEnabled())
      m_log.debug("DbSessionStatsDelta.getData() in Thread: " + this.getCollectorThread().getName());

    ///////////////////////
    // get data
    ///////////////////////
    MetricResult sessStats = new MetricResult();
    sessStats.setTypeHdr(s_header);
    PreparedStatement getStats = null;
    ResultSet rset             = null;
    String sid                 = null;
    String serial              = null;

    // context is "sid:serial#"
    if (param != null)
    {
      String params = (String)param;
      // The context must contain a colon. Without one, indexOf returns -1 and substring throws
      // StringIndexOutOfBoundsException. For "123:45", sid is "123" and serial is "45".
      sid    = params.substring(0, params.indexOf(":"));
      serial = params.substring(params.indexOf(":")+1);
    }
    else
      throw new MetricCollectorWarningException("DbSessionStatsDelta.getData(): Error, expected session id and serial# context, none provided.");

    try
    {
      EMConnection con           = (EMConnection)this.getCollectorThread().getConnection();
      ValueResolver vresolver    = ValueResolver.getValueResolver(con);
      long numMilliSecondsElapsed= -1;

      // set up sql stmt
      getStats = con.prepareStatement(DbSessionStatsDeltaSQLList.GetSessionStats);
      getStats.setFetchSize(50);

      getStats.setString(1, sid);

      // dig out previous object
      SessionStatisticsObject previousStatsObject =
        (SessionStatisticsObject)this.getCollectorThread().getThreadState("SESSION_STATISTICS:" + sid);

      // The state is keyed by sid alone, so a new serial# under the same sid means the sid now
      // belongs to a different session. Its old values are zeroed, so its first deltas equal the
      // full current values.
      if (previousStatsObject == null)
        previousStatsObject = new SessionStatisticsObject(serial, vresolver.getStatisticsCount());
      else if (!serial.equals(previousStatsObject.m_serialNum))
      {
        // change in serial number - reset old values
        previousStatsObject.m_serialNum = serial;
        previousStatsObject.resetStatValues();
      }

      // On the very first pass numMilliSecondsElapsed stays -1. The rates computed then are
      // negative, but that result is thrown away by the recursive call below.
      if (m_done_first_sample)
      {
        numMilliSecondsElapsed = sampleDate.getTime() - m_lastSampleDate.getTime();
      }

      // The date is stored before the query runs. A failed query still moves the baseline forward
      // for the next interval.
      m_lastSampleDate = sampleDate;
      rset = getStats.executeQuery();
      String statisticsValue = "0";
      String statisticsDeltaValue = null;
      String statDeltaRate = null;

      while (rset.next())
      {
          // The query excludes rows whose value is 0, so a statistic that drops back to zero
          // produces no row. Its previous value then stays in the array.
          ValueRow row   = this.addValueRow(sessStats);
          int statNumber = rset.getInt(1);

          long statLongValue = rset.getLong(2);
          statisticsValue = String.valueOf(statLongValue);

          // resolve the statistic name from its number
          row.setValue("sessstatName", vresolver.getStatisticName(statNumber));

          // calc deltas and rates, if necessary
          if (isCumulativeStatistics(vresolver.getStatisticName(statNumber)))
          {
            // Statistic numbers index straight into the array sized by getStatisticsCount(). A
            // statistic# at or above that count throws ArrayIndexOutOfBoundsException.
            long deltaValue = statLongValue - previousStatsObject.getStatValue(statNumber);
            statisticsDeltaValue = String.valueOf(deltaValue);
            // Floating-point division by an interval of 0 ms yields Infinity or NaN rather than an
            // exception. For example, a delta of 500 over 2000 ms gives a rate of 250.0 per
            // second.
            statDeltaRate = String.valueOf((deltaValue*1000.0)/numMilliSecondsElapsed);

            // save prev values
            previousStatsObject.setStatValue(statNumber, statLongValue);
          }
          else
          {
              statisticsDeltaValue = "0";
              statDeltaRate = "0";
          }

          row.setValue("sessstatValue", statisticsDeltaValue);
          row.setValue("sessstatRate", statDeltaRate);
          row.setValue("sessstatCurValue", statisticsValue);
      }

      // save object for possible reuse
      this.getCollectorThread().setThreadState( "SESSION_STATISTICS:" + sid, previousStatsObject);

      /*
      *  Special case first time: Capture first sample after this - we need the diff.
      */
      if (!m_done_first_sample)
      {
        m_done_first_sample = true;

        // This recursion runs exactly once, because the flag is already set. It passes the
        // current time, so the elapsed time covers the interval since the date just stored.
        return getData(new Date(), param);
      }
      else
      {
        // set transient data values
        sessStats.setDataObject(new Long(numMilliSecondsElapsed));

        // set current result
        this.setMetricResult(sessStats);
      }
    }
    catch(Exception e)
    {
      if (m_log.isEnabledFor(Priority.ERROR))
        m_log.error("ERROR in DbSessionStatsDelta.getData(): " + e.toString(), e);

      throw e;
    }
    finally
    {
      JDBCUtil.close(getStats, rset);
    }

    return sessStats;
  }

  /**
  * Determine if given statistic type is "meant" to be cumulative. Some session stats are "levels"
  * as opposed to accumulators. For these stats, calculating deltas isn't worthwhile.
  */
  private boolean isCumulativeStatistics(String statName)
  {
    // These names are treated as levels, not counters. They report a delta and rate of "0", and
    // their saved values are never updated.
    if (statName.equals("session pga memory") ||
         statName.equals("session pga memory max") ||
         statName.equals("session uga memory") ||
         statName.equals("session uga memory max") ||
         statName.equals("logons current") ||
         statName.equals("opened cursors current") ||
         statName.equals("process last non-idle time") ||
         statName.equals("session cursor cache count") ||
         statName.equals("OS Process heap size") ||
         statName.equals("OS Process stack size")) {
      return false;
    } else {
      return true;
    }
  }

  /**
  * Helper class to save off an idea about a session's stats
  */
  private class SessionStatisticsObject
  {
    /**
    * Constructor
    * @param serial oracle serial# for the session.
    * @param statCount number of defined statistics
    */
    public SessionStatisticsObject( String serial, int statCount )
    {
      m_serialNum  = serial;
      // A new array starts at all zeros, so the first deltas are the full lifetime values.
      m_statValues = new long[statCount];
    }
    /** serial# of the session */
    public String m_serialNum  = null;
    /** values corresponding to statistic # for previous refresh */
    public long[] m_statValues = null;

    /** zero all values */
    public void resetStatValues()
    {
      for (int i=0; i < m_statValues.length; i++)
        m_statValues[i] = 0;
    }

    /** value corresponding to stat# */
    public long getStatValue( int offset)
    {
      return m_statValues[offset];
    }

    /** value corresponding to stat# */
    public void setStatValue( int offset, long value)
    {
      m_statValues[offset] = value;
    }
  }



  //////////
  // FIELDS
  //////////
  /** Type header for this metric */
  private static TypeHeader s_header = new TypeHeader();

  /** First sample or not. */
  private boolean m_done_first_sample  = false;

  /** Stored Date of Last sample. */
  private Date    m_lastSampleDate;

  /**
   * static init. Used to create a cached TypeHeader object for this metric.
   */
  static
  {
    // The column order and types define the row layout that the row.setValue keys below must
    // match.
    s_header.addColType(new ColType("sessstatName",     Metric.TYPES[1] ));
    s_header.addColType(new ColType("sessstatValue",    Metric.TYPES[0] ));
    s_header.addColType(new ColType("sessstatCurValue", Metric.TYPES[0] ));
    s_header.addColType(new ColType("sessstatRate",     Metric.TYPES[0] ));
  }

  private static final Category m_log = Category.getInstance("em.db.perf.session");
}
