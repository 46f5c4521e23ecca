package oracle.sysman.emo.rac.perform.metric.rt;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;

import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emo.perf.metric.rt.DbFilterConstants;
import oracle.sysman.emo.perf.metric.rt.DbTopSessDelta;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * This class implements the "SESSION" metrics. It overrides the methods in base DbTopSessDelta to add logic
 *  that is specific to getting the list of Sessions in a RAC database.
 */
public class RacTopSess extends DbTopSessDelta implements DbFilterConstants
{
  /**
   * This holds the cluster-wide statistics for the current sample. getInstName reads it to map
   * instance IDs to names and returns an empty string while it is null.
   */
  private RacGVStatsData sc = null;
  private static Category s_log = Category.getInstance("db.rac");

  /**
   * get data from Target
   *
   * @param pCurTime
   * @param pObject
   *
   * @return MetricResult
   *
   * @throws Exception
   */
  // getData
  protected MetricResult getData(Date pCurTime, Object pObject)
          throws Exception
  {
    MetricResult showResult = new MetricResult();
    PreparedStatement sessStatPStmt = null;
    ResultSet sessStatRS = null;
    Connection conn = null;
    dbVersion = getCollectorThread().getTarget().getVersion();

    long startTime = System.currentTimeMillis();
    s_log.info("#### start retrieving TOP Session info!");

    try
    {

      // makes connection to Target:
      conn = (Connection)getCollectorThread().getDedicatedConnection();

      // builds up type header for MetricResult
      showResult.setTypeHdr(_getTypeHeader(conn));
      m_cur_sample_time = pCurTime.getTime();

      sc = (RacGVStatsData)getCollectorThread().getThreadState(RacGVStatsData.class, pCurTime);

      // delta of "session logical reads"
      double currentSessionLogicalReads = 0;
      // delta of "physical reads"
      double currentPhysicalReads = 0;

      // gets the update statement
      sessStatPStmt = _getStatement(conn, !m_done_first_sample);

      // These deltas are read from the cluster-wide statistics before the session list is built,
      // and read again below for the reported sample.
      currentSessionLogicalReads = sc.getDeltaValueByName("session logical reads");
      currentPhysicalReads = sc.getDeltaValueByName("physical reads");

      // If logical reads went negative, reset both deltas to 0.
      if (currentSessionLogicalReads < 0)
      {
        currentSessionLogicalReads = 0;
        currentPhysicalReads = 0;
      }

      // Call method to create sorted list (or update the existing sorted list)
      // with the session metrics collected in this method,
      // and give sortedList the ability to to get cpu time etc
      _getSessions(conn, sessStatPStmt, currentPhysicalReads, currentSessionLogicalReads);

      // On the first sample or after an option change, deltas are not usable yet
      if (!m_done_first_sample || m_optionChanged)
      {
        // The flags are cleared before the recursive call, so the nested call takes the reporting
        // branch and the recursion stops after one extra level.
        m_done_first_sample = true;
        m_optionChanged = false;

        //run an extra cycle
        Thread.sleep(1000);
        // The extra sample is timestamped one second later to match the sleep, so it has a prior
        // sample to compute deltas against.
        showResult = getData(new Date(pCurTime.getTime() + 1000), pObject);

        synchronized (m_optionEvaulated)
        {
          //tell everyone we have finished
          m_optionEvaulated.notifyAll();
        }

        return showResult;

      }
      else
      {

        currentSessionLogicalReads = sc.getDeltaValueByName("session logical reads");
        currentPhysicalReads = sc.getDeltaValueByName("physical reads");

        if (currentSessionLogicalReads < 0)
        {
          currentSessionLogicalReads = 0.0;
          currentPhysicalReads = 0.0;
        }

        // get the resumable session information
        get_resumable_info(conn);


        // Update the metric result with the sorted list entries
        _updateResult(conn, showResult);

        //Now set the metric result.
        setMetricResult(showResult);
      } // else
    }
    catch (Exception e)
    {
      throw e;
    }
    finally
    {
      JDBCUtil.close(sessStatPStmt, sessStatRS);
    } // finally
    s_log.info("#### Top Sessions takes:" + (System.currentTimeMillis() - startTime));
    return showResult;
  } // getData

  /**
   * decide sql sentence to retrieve session metrics
   *
   * @param isFirstQuery boolean value about whether first query
   * @return  sql sentence to retrieve session metrics
   */
  protected String getSessionStatsSql(boolean isFirstQuery)
  {
    String sql = "";
    if (isFirstQuery)
    {
      // dbVersion is the target version as an integer; values of 1020 and above select the queries
      // that also return sql_trace.
      if (dbVersion >= 1020)
        sql = RacTopSessSql.firstSessionStatsSql_10gr2;
      else
        sql = RacTopSessSql.firstSessionStatsSql;
    }
    else
    {
      if (dbVersion >= 1020)
        sql = RacTopSessSql.sessionStatsSql_10gr2;
      else
        sql = RacTopSessSql.sessionStatsSql;
    }
    return sql;
  }

  protected String getSessionID(int[] result, ResultSet rs)
          throws SQLException
  {
    String instID = rs.getString(1);
    String sid = rs.getString(2);
    String key = new StringBuffer(20).append(instID).append(".").append(sid).toString();

    // key is built from inst_id and sid; the caller gets column offset 3
    result[0] = 3;
    return key;
  }

  /**
   * Binds 0 as the fixed table sequence, so every session qualifies.
   */
  protected void bindFixedTableSeq(PreparedStatement sessStatPStmt, Long stat)
          throws SQLException
  {
    // Binding 0 makes "fixed_table_sequence >= ?" true for every row, so sessions of any status
    // are returned.
    sessStatPStmt.setLong(1, 0);
  }

  /**
   * decide sql sentence to retrieve statistic name
   *
   * @return  sql sentence to retrieve statistic name
   */
  protected String getStatNameSql()
  {
    return RacTopSessSql.getStatName;
  }

  protected String getSessNonStatObjSql(int dbVer)
  {
    String name_sql = "";
    if (dbVer >= 810)
    {
      name_sql = RacTopSessSql.session_info_sql_8i;
    }
    else
    {
      name_sql = RacTopSessSql.session_info_sql;
    }
    return name_sql;
  }

  protected String getSessNonStatMapSql(int dbVer)
  {
    String map_sql = "";
    if (dbVer >= 810)
    {
      map_sql = RacTopSessSql.all_session_info_sql_8i;
    }
    else
    {
      map_sql = RacTopSessSql.all_session_info_sql;
    }
    return map_sql;
  }

  protected void setSessNonStatObj(PreparedStatement SessionNonStatObj_sql_ps,  String key)
          throws SQLException
  {
    // The key is split at its first dot. A key without a dot is treated as a sid on instance "1".
    int idx = key.indexOf(".");
    String inst_id = "1";
    String sessID = key;
    if (idx != -1)
    {
      inst_id = key.substring(0, idx);
      sessID = key.substring(idx + 1, key.length());
    }

    // Parameter order follows the session info queries, where sid = ? comes before inst_id = ?.
    SessionNonStatObj_sql_ps.setString(1, sessID);
    SessionNonStatObj_sql_ps.setString(2, inst_id);
  }

  public String getInstName(String sessKey, boolean instNameOnly)
  {
    int idx = sessKey.indexOf(".");
    String inst_id = "1";
    String sessID = sessKey;
    if (idx != -1)
    {
      inst_id = sessKey.substring(0, idx);
      sessID = sessKey.substring(idx + 1, sessKey.length());
    }

    String instName = "";

    if (sc != null)
    {
      // Integer.valueOf throws NumberFormatException if the part before the dot is not numeric.
      instName = (String)sc.getInstsNameTable().get(Integer.valueOf(inst_id));
    }

    if (instNameOnly)
    {
      return instName;
    }
    else
    {
      return sessID;
    }

  }

  protected boolean showInstName()
  {
    return true;
  }
}
