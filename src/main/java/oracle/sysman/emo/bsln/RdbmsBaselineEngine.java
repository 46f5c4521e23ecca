package oracle.sysman.emo.bsln;

import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import oracle.sysman.util.jdbc.ConnectionWrapper;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * RDBMS/EM baseline engine.
 */
public class RdbmsBaselineEngine extends BaselineEngine
{
  /** Instance name position within a target name value array. */
  private static final int _POS_INSTANCE_NAME = 0;

  /** Instance number position within a target name value array. */
  private static final int _POS_INSTANCE_NUMBER = 1;

  /** RDBMS database identifier. */
  protected long m_dbid;

  /** EM relative baseline assistant. */
  protected EmBaselineEngine m_emEngn;

  /** Target name to database instance name and instance number mapping. */
  protected HashMap m_tgtToInst;

  /** Records whether the current database is collecting for baseline. */
  protected Boolean m_isCollecting;

  /** Oracle database baseline retention in days. */
  protected Integer m_retention;

  /** Oracle database baseline maximum accumulation in days. */
  protected Integer m_accumulation;

  /** Threshold data source GUID to metric mapping. */
  protected HashMap m_guidToMtrc;

  /**
   * Constructs an RDBMS baseline engine.
   *
   * @param  dbid              the RDBMS database identifier.
   * @param  emEngn            the related EM relative baseline assistant.
   */
  public RdbmsBaselineEngine(long dbid, EmBaselineEngine emEngn)
  {
    // The base engine gets no connection here; every connection call below goes to the EM engine
    // when one is given, else to the base class.
    super(null);
    m_dbid = dbid;
    m_tgtToInst = new HashMap();
    m_emEngn = emEngn;
    m_guidToMtrc = new HashMap();
  }

  /**
   * Retrieves the baseline retention for a given type of target in days.
   *
   * @param   targetName          the name of the target for which to retrieve the baseline retention period.
   * @param   targetType          the type of the target for which to retrieve the baseline retention period.
   * @return  int                 the baseline retention period in days.
   */
  public int getRetention(String targetName, String targetType)
    throws Exception
  {
    // Perform a check to the target type
    isCollecting(targetName, targetType);
    // Throws NullPointerException only if isCollecting left the field unset; isCollecting always
    // fills both retention and accumulation, with 0 for non-database types.
    return m_retention.intValue();
  }

  /**
   * Retrieves the baseline maximum accumulation for a given type of target in days.
   *
   * @param   targetName          the name of the target for which to retrieve the baseline maximum accumulation period.
   * @param   targetType          the type of the target for which to retrieve the baseline maximum accumulation period.
   * @return  int                 the baseline maximum accumulation period in days.
   */
  public int getAccumulation(String targetName, String targetType)
    throws Exception
  {
    // Perform a check to the target type
    isCollecting(targetName, targetType);
    return m_accumulation.intValue();
  }

  /**
   * Retrieves the subinterval keys available for a given type of target and baseline duration.
   *
   * @param   targetName          the name of the target for which to retrieve the subinterval keys.
   * @param   targetType          the type of the target for which to retrieve the subinterval keys.
   * @param   baselineDuration    the duration of the baseline in days.
   * @return  String[]            the list of subinterval keys for the baseline duration.
   */
  public String[] getSubintervalKeys(String targetName, String targetType, int baselineDuration)
  {
    // Determine the list of subintervals available, at increasing levels of granularity
    String[] subintervalKeys;
    // Each threshold adds finer keys, so a 91-day baseline offers all nine keys and a 6-day one
    // only "XX" and "NX".
    if (baselineDuration >= 91)
      subintervalKeys = new String[]{"XX", "NX", "XW", "NW", "XD", "ND", "HX", "HW", "HD"};
    else if (baselineDuration >= 35)
      subintervalKeys = new String[]{"XX", "NX", "XW", "NW", "XD", "ND", "HX", "HW"};
    else if (baselineDuration >= 21)
      subintervalKeys = new String[]{"XX", "NX", "XW", "NW", "XD", "ND", "HX"};
    else if (baselineDuration >= 7)
      subintervalKeys = new String[]{"XX", "NX", "XW", "NW", "XD"};
    else
      subintervalKeys = new String[]{"XX", "NX"};
    return subintervalKeys;
  }

  /**
   * Retrieves the preferred subinterval key for a given type of target and baseline duration.
   *
   * @param   targetName          the name of the target for which to retrieve the preferred subinterval key.
   * @param   targetType          the type of the target for which to retrieve the preferred subinterval key.
   * @param   baselineDuration    the duration of the baseline in days.
   * @return  String              the preferred subinterval key for the baseline duration.
   */
  public String getPreferredSubintervalKey(String targetName, String targetType, int baselineDuration)
  {
    // Determine the preferred subinterval key available, at increasing levels of granularity
    String subintervalKey;
    // The preferred key always comes from the list getSubintervalKeys returns for the same
    // duration: 40 days gives "HW", 25 gives "ND", 10 gives "NW" and 3 gives "XX".
    if (baselineDuration >= 35)
      subintervalKey = "HW";
    else if (baselineDuration >= 21)
      subintervalKey = "ND";
    else
    {
      if (baselineDuration >= 7)
        subintervalKey = "NW";
      else
        subintervalKey = "XX";
    }
    return subintervalKey;
  }

  /**
   * Indicates whether a target of a given type can be administered.
   *
   * @param   targetName          the name of the target to check whether it can be administered.
   * @param   targetType          the type of the target to check whether it can be administered.
   * @return  boolean             whether the target type can be administered at all.
   */
  public boolean canAdminister(String targetName, String targetType)
  {
    // Only Oracle database targets, unless the EM engine decides otherwise.
    boolean canAdminister = "oracle_database".equals(targetType);
    // When an EM engine is present its answer replaces the type check entirely, so it may allow or
    // refuse any target type.
    if (m_emEngn != null)
      canAdminister = m_emEngn.canAdminister(targetName, targetType);
    return canAdminister;
  }

  /**
   * Retrieves the most fined-grained level of data availability for a given type of target.
   *
   * @param   targetName          the name of the target to check.
   * @param   targetType          the type of the target to check.
   * @return  int                 a flag signifying the most fined-grained level of data availability.
   */
  public int getDataAvailabilityGranularity(String targetName, String targetType)
    throws Exception
  {
    // Oracle database targets report 1, all others 2.
    return "oracle_database".equals(targetType) ? 1 : 2;
  }

  /**
   * Determines whether a target of a particular type is collecting statistics so that baselines can be built on the data.
   * Also caches the retention and maximum accumulation of the target.
   *
   * @param   targetName       the name of the target to check whether it is collecting baseline statistics on.
   * @param   targetType       the type of the target to check whether it is collecting baseline statistics on.
   * @return  boolean          whether the target is being collected for baselining.  If its value is true, then the baseline can be built.
   */
  public boolean isCollecting(String targetName, String targetType)
    throws Exception
  {
    // Check whether the Oracle-specific target is collecting for baseline
    if (m_isCollecting == null)
    {
      // Set to false before the query so a non-database type, an empty result or a thrown SQL
      // error still leaves a cached value; only forgetCollecting clears it again.
      m_isCollecting = Boolean.FALSE;
      if ("oracle_database".equals(targetType))
      {
        EMConnection conn = null;
        Statement stmt = null;
        ResultSet rset = null;
        try
        {
          conn = _getConnection();
          stmt = conn.createStatement();
          // The decode turns the package's numeric flag into 'true' or 'false' so that new Boolean
          // can parse it.
          rset = stmt.executeQuery("select decode(dbsnmp.mgmt_bsln.is_enabled, 1, 'true', 'false') from dual");
          if (rset.next())
            m_isCollecting = new Boolean(rset.getString(1));
        }
        finally
        {
          JDBCUtil.close(stmt, rset);
          // Runs even when the query throws, so a connection borrowed from the EM engine is always
          // handed back.
          _putConnection(conn);
        }
      }
    }

    // Check what the retention and maximum accumulation for this target is
    if (m_retention == null || m_accumulation == null)
    {
      // Zeroed first so non-database targets and failed calls report 0 days rather than null.
      m_retention = new Integer(0);
      m_accumulation = new Integer(0);
      if ("oracle_database".equals(targetType))
      {
        EMConnection conn = null;
        CallableStatement cstmt = null;
        try
        {
          conn = _getConnection();
          // The PL/SQL block binds accumulation as the first placeholder and retention as the
          // second; the out-parameter indexes below must follow that order. Accumulation stays 0
          // when retention is 0, and is the rounded day count back to the oldest flushed metric
          // within retention, for example 12.6 days rounds to 13.
          cstmt = conn.prepareCall(
            "declare l_retention_size number := 0; l_retention_begin date; l_accumulation_size number := 0; begin " +
            "for control in (select sysdate - retention retention_begin, extract(day from retention) retention_size from dba_hist_wr_control) loop " +
            "l_retention_begin := control.retention_begin; l_retention_size := control.retention_size; end loop; " +
            "if l_retention_size > 0 then " +
            "for flushed in (select round(sysdate - min(d.end_time)) accumulation_size from dba_hist_sysmetric_history d where " +
            "d.end_time >= l_retention_begin) loop l_accumulation_size := flushed.accumulation_size; end loop; end if; ? := l_accumulation_size; ? := l_retention_size; end;");
          cstmt.registerOutParameter(1, Types.NUMERIC);
          cstmt.registerOutParameter(2, Types.NUMERIC);
          cstmt.execute();
          m_accumulation = new Integer(cstmt.getInt(1));
          m_retention = new Integer(cstmt.getInt(2));
        }
        finally
        {
          JDBCUtil.close(cstmt);
          _putConnection(conn);
        }
      }
    }
    // The collecting flag is cached once for the engine, not per target, so targetName is ignored.
    return m_isCollecting.booleanValue();
  }

  /**
   * Clears the record about whether a specified target is or is not collecting for baseline statistics so that
   * a subsequent retrieval forces a check on the target that may result in a different status.
   *
   * @param   targetName  the name of the target to forget the collecting status of.
   * @param   targetType  the type of the target to forget the collecting status of.
   */
  public void forgetCollecting(String targetName, String targetType)
  {
    // Clearing all three makes the next isCollecting, getRetention or getAccumulation call query
    // the database again.
    m_isCollecting = null;
    m_retention = null;
    m_accumulation = null;
  }

  /**
   * Enable or disable baseline collection for a given type of target.
   * Throws an exception if the setting could only be applied in memory.
   *
   * @param  targetName       the name of the target to enable or disable baseline collection against.
   * @param  targetType       the type of the target to enable or disable baseline collection against.
   * @param  enable           whether baseline collection should be turned on or off for the target.
   */
  public void enableCollection(String targetName, String targetType, boolean enable)
    throws Exception
  {
    EMConnection conn = null;
    CallableStatement cstmt = null;
    try
    {
      // The setting is first tried with scope = both; only if that raises does the block fall back
      // to scope = memory and report 'false' as the fifth out parameter.
      conn = _getConnection();
      // Set the parameter persistently if possible, else in memory only, and report the resulting state
      cstmt = conn.prepareCall(
        "declare " +
        "l_stmt varchar2(64) := 'alter system set \"_awr_flush_threshold_metrics\" = '; " +
        "l_to_enable varchar2(12) := ?; l_enabled varchar2(12) := 'false'; " +
        "l_persistent varchar2(12) := 'true'; " +
        "l_retention_size number := 0; l_retention_begin date; " +
        "l_accumulation_size number := 0; " +
        "begin " +
        "begin execute immediate (l_stmt || l_to_enable || ' scope = both'); " +
        "exception when others then execute immediate (l_stmt || l_to_enable || ' scope = memory'); l_persistent := 'false'; end; " +
        "if lower(l_to_enable) = 'true' then dbsnmp.mgmt_bsln.enable; else " +
        "dbsnmp.mgmt_bsln.disable; end if; if dbsnmp.mgmt_bsln.is_enabled = dbsnmp.mgmt_bsln.K_TRUE then l_enabled := 'true'; end if; ? := l_enabled; " +
        "for control in (select sysdate - retention retention_begin, extract(day from retention) retention_size from dba_hist_wr_control) loop " +
        "l_retention_begin := control.retention_begin; l_retention_size := control.retention_size; end loop; " +
        "if l_retention_size > 0 then " +
        "for flushed in (select round(sysdate - min(d.end_time)) accumulation_size from dba_hist_sysmetric_history d where " +
        "d.end_time >= l_retention_begin) loop l_accumulation_size := flushed.accumulation_size; end loop; end if; " +
        "? := l_accumulation_size; ? := l_retention_size; ? := l_persistent; end;");
      // Placeholders are numbered by position in the block: 1 the wanted state, 2 the resulting
      // state, 3 accumulation, 4 retention, 5 persistence.
      cstmt.setString(1, new Boolean(enable).toString());
      cstmt.registerOutParameter(2, Types.VARCHAR);
      cstmt.registerOutParameter(3, Types.NUMERIC);
      cstmt.registerOutParameter(4, Types.NUMERIC);
      cstmt.registerOutParameter(5, Types.VARCHAR);
      cstmt.execute();
      // The cached values are updated before the persistence check, so they reflect the new state
      // even when the exception below is thrown.
      m_isCollecting = new Boolean(cstmt.getString(2));
      m_accumulation = new Integer(cstmt.getInt(3));
      m_retention = new Integer(cstmt.getInt(4));
      // An exception with no message means the change took effect in memory only and will not
      // survive a restart.
      if (!Boolean.valueOf(cstmt.getString(5)).booleanValue())
        throw new Exception();
    }
    finally
    {
      JDBCUtil.close(cstmt);
      _putConnection(conn);
    }
  }

  /**
   * Constructs a new baseline for the specified target.
   *
   * @param  name              the name of the baseline.
   * @param  targetName        the name of the target whose statistics the baseline will be based on.
   * @param  targetType        the type of the target whose statistics the baseline will be based on.
   * @return Baseline          the new baseline.
   */
  public Baseline newBaseline(String name, String targetName, String targetType)
  {
    // Create a RDBMS concrete-class instance
    // Use the cached database ID and instance name and number.
    return new RdbmsBaseline(this, name, targetName, getDbid(),
      getInstanceName(targetName, targetType), getInstanceNumber(targetName, targetType));
  }

  /**
   * Registers a source for baseline data.
   *
   * @param  source            the data source to register with the baseline engine.
   */
  public void registerDataSource(DataSource source)
    throws Exception
  {
    // Nothing to register for this engine.
  }

  /**
   * Returns the collection of data sources registered for collection by baseline explorer for a target.
   *
   * @param  targetName this target's name.
   * @param  targetType this target's type.
   * @return DataSource[] the array of data sources registered for collection for the target; always empty.
   */
  public DataSource[] getRegisteredDataSources(String targetName, String targetType)
    throws Exception
  {
    return new DataSource[0];
  }

  /**
   * Returns the metrics eligible for data registration.
   *
   * @param  metricTargetType this metric target type to get eligible metrics for.
   * @return BaselineMetric[] the array of metrics available for data registration; always empty.
   */
  public BaselineMetric[] getEligibleMetrics(String metricTargetType)
    throws Exception
  {
    return new BaselineMetric[0];
  }

  /**
   * Returns the active baseline for this target. If this target has no active baseline, a null is returned.
   *
   * @param  targetName        the name of the target to get the baseline from.
   * @param  targetType        the type of the target to get the baseline from.
   * @return Baseline          the target's baseline.
   */
  public Baseline getActiveBaseline(String targetName, String targetType)
    throws Exception
  {
    // Get the currently active baseline data
    RdbmsBaseline baseline = null;
    EMConnection conn = null;
    PreparedStatement pstmt = null;
    ResultSet rset = null;
    try
    {
      conn = _getConnection();
      pstmt = conn.prepareStatement(
        "select b.bsln_guid, b.subinterval_key, " +
        "i.interval_begin, i.interval_end, nvl(i.interval_days, 0), b.name from dbsnmp.mgmt_bsln_baselines b, dbsnmp.mgmt_bsln_intervals i " +
        "where b.target_uid = dbsnmp.mgmt_bsln.target_uid(?, ?) " +
        "and b.status = ? " +
        "and i.bsln_guid = b.bsln_guid");
      pstmt.setLong(1, m_dbid);
      // getInstanceNumber needs a prior _registerInstance for this target name and type, otherwise
      // the lookup fails with NullPointerException.
      pstmt.setInt(2, getInstanceNumber(targetName, targetType));
      pstmt.setString(3, "ACTIVE");
      rset = pstmt.executeQuery();
      // Only the first matching row is used; a second active row or a second interval row is
      // ignored.
      if (rset.next())
      {
        baseline = (RdbmsBaseline)newBaseline(rset.getString(6), targetName, targetType);

        // Store all the data for this one baseline
        baseline._setGuid(rset.getString(1));
        baseline._setSubdividedBy(rset.getString(2));

        // Determine if this is a period or range
        int pathDays = rset.getInt(5);
        // An interval_days value of 0, also produced by nvl for null, marks a fixed time range; a
        // positive value marks a moving window of that many days.
        if (pathDays == 0)
          baseline._addInterval(rset.getTimestamp(3), rset.getTimestamp(4));
        else
          baseline._setIntervalDays(pathDays);
      }
    }
    finally
    {
      JDBCUtil.close(pstmt, rset);
      _putConnection(conn);
    }
    return baseline;
  }

  /**
   * Returns the baselines available to the target. If this target has no associated baselines, an empty array is returned.
   *
   * @param  targetName       the name of the target to get the baseline from.
   * @param  targetType       the type of the target to get the baseline from.
   * @return Baseline[]       the target's baselines.
   */
  public Baseline[] getBaselines(String targetName, String targetType)
    throws Exception
  {
    // Get the data for all the baselines, instantiate them, and return them
    ArrayList baselines = new ArrayList(3);
    EMConnection conn = null;
    PreparedStatement pstmt = null;
    ResultSet rset = null;
    try
    {
      conn = _getConnection();
      // Column 6 is a literal 0, so every baseline returned here is read as a fixed range, never
      // as a moving window.
      pstmt = conn.prepareStatement(
        "select b.name, b.bsln_guid, b.subinterval_key, " +
        "i.interval_begin, i.interval_end, 0, b.status " +
        "from dbsnmp.mgmt_bsln_baselines b, dbsnmp.mgmt_bsln_intervals i " +
        "where b.target_uid = dbsnmp.mgmt_bsln.target_uid(?, ?) " +
        "and b.type = 'S' " +
        "and i.bsln_guid = b.bsln_guid order by b.name");
      pstmt.setLong(1, m_dbid);
      pstmt.setInt(2, getInstanceNumber(targetName, targetType));
      rset = pstmt.executeQuery();
      // Fetched once before the loop so the supported set is not rebuilt for every row.
      Set allSubs = _getSubdividedBys();
      while (rset.next())
      {
        RdbmsBaseline baseline = (RdbmsBaseline)newBaseline(rset.getString(1), targetName, targetType);

        // Store all the data for this one baseline
        baseline._setGuid(rset.getString(2));
        baseline._setSubdividedBy(rset.getString(3));

        // Determine if this is a period or range
        int pathDays = rset.getInt(6);
        if (pathDays == 0)
          baseline._addInterval(rset.getTimestamp(4), rset.getTimestamp(5));
        else
          baseline._setIntervalDays(pathDays);

        // Determine if this is the active baseline
        baseline._setActive("ACTIVE".equals(rset.getString(7)));

        // Only keep baselines whose subinterval is in the supported list
        if (allSubs.contains(baseline.getSubdividedBy()))
          baselines.add(baseline);
      }
    }
    finally
    {
      JDBCUtil.close(pstmt, rset);
      _putConnection(conn);
    }
    // Empty when no rows match or none has a supported subinterval key.
    return (Baseline[])baselines.toArray(new Baseline[0]);
  }

  /**
   * Retrieves the database ID associated with a baseline engine.
   *
   * @return  long               the database ID whose metric or statistics baseline data the engine will be collecting and maintaining.
   */
  public long getDbid()
  {
    return m_dbid;
  }

  /**
   * Retrieves the database instance name registered for the given target.
   *
   * @param  targetName  the name of this target to identify the associated database instance name.
   * @param  targetType  the type of this target to identify the associated database instance name.
   * @return String      the target's database instance name.
   */
  public String getInstanceName(String targetName, String targetType)
  {
    // The key is "name.type"; a target that was never registered gives a NullPointerException
    // here.
    return (String)((Object[])m_tgtToInst.get(new StringBuffer(targetName).append('.').append(targetType).toString()))[_POS_INSTANCE_NAME];
  }

  /**
   * Retrieves the database instance number registered for the given target.
   *
   * @param  targetName  the name of this target to identify the associated database instance number.
   * @param  targetType  the type of this target to identify the associated database instance number.
   * @return int         the target's database instance number.
   */
  public int getInstanceNumber(String targetName, String targetType)
  {
    return ((Integer)((Object[])m_tgtToInst.get(new StringBuffer(targetName).append('.').append(targetType).toString()))[_POS_INSTANCE_NUMBER]).intValue();
  }

  /**
   * Returns the array of default data sources for a given type of target.
   *
   * @param  targetName        the target to get default data sources for.
   * @param  targetType        the type of target to get default data sources for.
   * @return DataSource[]      the default data sources for the target type.
   */
  public DataSource[] getDefaultDataSources(String targetName, String targetType)
    throws Exception
  {
    // Non-database types get an empty array rather than null.
    DataSource[] dataSources = new DataSource[0];
    if ("oracle_database".equals(targetType))
    {
      // Set the default metrics for Database
      Object[][] timeMetrics =
      {
        // category                 name                        metric_id
        {"instance_efficiency",     "response_time_pt",         new Integer(2109)},
        {"instance_throughput",     "dbtime_ps",                new Integer(2123)},
        {"system_response_time_per_call", "time_cs",            new Integer(2106)},
        {"instance_throughput",     "usercalls_ps",             new Integer(2026)},
        {"instance_throughput",     "redosize_ps",              new Integer(2016)},
        {"instance_throughput",     "transactions_ps",          new Integer(2003)},
        {"instance_throughput",     "logreads_pt",              new Integer(2031)},
        {"instance_throughput",     "dbblkchanges_pt",          new Integer(2072)},
        {"instance_throughput",     "parses_pt",                new Integer(2045)}
      };
      // Each row yields one data source in table order, with the metric ID taken from the third
      // column.
      int length = timeMetrics.length;
      dataSources = new DataSource[length];
      for (int i = 0; i < length; i++)
      {
        String category = (String)timeMetrics[i][0];
        String name = (String)timeMetrics[i][1];
        int id = ((Integer)timeMetrics[i][2]).intValue();
        dataSources[i] = new DataSource(this, targetName,
          RdbmsBaseline.newMetric(category, name, categoryOf(targetType, category, name), id), " ");
      }
    }
    return dataSources;
  }

  /**
   * Retrieves the display of a given metric through the EM engine.
   *
   * @param  metricDetails     the target/metric details of which to retrieve the final display.
   * @param  sourceIndexes     the indexes of which clients might need the metadata.
   * @param  finalDescs        the description of the metric, after all the metric components have been applied to it.
   * @param  rawFinalDescs     the decription of the metric, before any indexes have been applied to it.
   * @throws UnsupportedOperationException if there is no EM engine.
   */
  void _getMetricDisplay(BaselineMetricMetadata metricDetails, ArrayList sourceIndexes, String[] finalDescs, String[] rawFinalDescs)
  {
    // Call the underlying EM Engine, if available.
    if (m_emEngn != null)
      m_emEngn._getMetricDisplay(metricDetails, sourceIndexes, finalDescs, rawFinalDescs);
    else
      throw new UnsupportedOperationException();
  }

  /**
   * Registers an instance with its name and number for future queries.
   *
   * @param  targetName        the name of the target corresponding to this instance.
   * @param  targetType        the type of the target corresponding to this instance.
   * @param  instanceName      the name of this instance to register.
   * @param  instanceNumber    the number of this instance to register.
   */
  void _registerInstance(String targetName, String targetType, String instanceName, int instanceNumber)
  {
    // A second registration under the same name and type replaces the earlier instance name and
    // number.
    m_tgtToInst.put(new StringBuffer(targetName).append('.').append(targetType).toString(),
      new Object[]{instanceName, new Integer(instanceNumber)});
  }

  /**
   * Registers a threshold guid with its metric in the cache, unless already present.
   *
   * @param  guid              the new guid's value to register.
   * @param  metric            the guid's associated metric attributes to register for future retrieval.
   */
  void _addGuidMetricMapping(String guid, BaselineMetric metric)
  {
    // The first metric for a GUID wins; later mappings for the same GUID are dropped.
    if (!m_guidToMtrc.containsKey(guid))
      m_guidToMtrc.put(guid, metric);
  }

  /**
   * Returns the baseline metric given a data source GUID.
   *
   * @param  guid              the threshold data source GUID.
   * @return BaselineMetric    the baseline metric associated with this GUID.
   */
  BaselineMetric _getMetric(String guid)
  {
    // Initialize the cache if this is missing
    if (!m_guidToMtrc.containsKey(guid))
    {
      // Cache in all the metrics so that the same query doesn't have to keep hitting the back-end, over and over
      EMConnection conn = null;
      // A miss reloads every known GUID in one query, so later lookups for other GUIDs are served
      // from the cache.
      Statement stmt = null;
      ResultSet rset = null;
      try
      {
        conn = _getConnection();

        stmt = conn.createStatement();
        rset = stmt.executeQuery(
          "select distinct d.datasource_guid, a.internal_metric_category, a.internal_metric_name, d.metric_id " +
          "from v$alert_types a, v$threshold_types t, dbsnmp.mgmt_bsln_datasources d " +
          "where a.reason_id = t.alert_reason_id " +
          "and t.metrics_id = d.metric_id");
        while (rset.next())
        {
          String thrGuid = rset.getString(1);
          String category = rset.getString(2);
          String name = rset.getString(3);
          int id = rset.getInt(4);
          m_guidToMtrc.put(thrGuid,
            RdbmsBaseline.newMetric(category, name, categoryOf("oracle_database", category, name), id));
        }
      }
      catch (SQLException exception)
      {
        // A SQL error is only logged, and the method then returns whatever is cached, which may be
        // null.
        s_log.error(exception.getMessage(), exception);
      }
      finally
      {
        JDBCUtil.close(stmt, rset);
        _putConnection(conn);
      }
    }
    // Return the retrieved metric for the GUID, if any
    return (BaselineMetric)m_guidToMtrc.get(guid);
  }

  /**
   * Returns whether the backend operation represented by the baseline engine is still in progress.
   *
   * @return boolean           whether the operation is still in progress.
   */
  public boolean isConnectionBusy()
  {
    // Busy state, like connections, is kept by the EM engine when one exists, so both engines see
    // the same flag.
    return m_emEngn == null ? super.isConnectionBusy() : m_emEngn.isConnectionBusy();
  }

  /**
   * Internally accept an external signal as to whether the back-end operation represented by the baseline engine is still in progress.
   *
   * @param   isBusy           whether the operation represented by the engine is still in progress.
   */
  void _setConnectionBusy(boolean isBusy)
  {
    if (m_emEngn == null)
      super._setConnectionBusy(isBusy);
    else
      m_emEngn._setConnectionBusy(isBusy);
  }

  /**
   * Sets the associated database connection and clears the metric cache.
   *
   * @param conn               the connection to end user's DB resources.
   */
  public void setConnection(EMConnection conn)
  {
    try
    {
      // Without an EM engine the connection goes to the base class.
      if (m_emEngn == null)
        super.setConnection(conn);
      // Only a null or SYSMAN connection is passed on to EM
      else if (conn == null || ((ConnectionWrapper)conn).getUserName().toUpperCase().equals("SYSMAN"))
        m_emEngn.setConnection(conn);
      // The GUID cache is rebuilt after every connection change, even when the EM engine keeps its
      // old connection.
      m_guidToMtrc = new HashMap();
    }
    catch (SQLException e)
    {
      // The user name lookup can throw SQLException; the error is only logged and the metric cache
      // is left as it was.
      s_log.error(e.getMessage(), e);
    }
  }

  /**
   * Retrieves a private instance of the database connection to use.
   *
   * @return EMConnection              the database connection to use.
   */
  EMConnection _getConnection()
  {
    // The connection comes from, and must go back to, the same owner; _putConnection applies the
    // same m_emEngn test.
    return m_emEngn == null ? super._getConnection() : m_emEngn._getConnection();
  }

  /**
   * Returns the database connection to its owner.
   */
  void _putConnection(EMConnection conn)
  {
    if (m_emEngn == null)
      super._putConnection(conn);
    else
      m_emEngn._putConnection(conn);
  }
}
