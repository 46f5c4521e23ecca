/*
 * Collects Data Guard redo statistics for a performance page and exposes them as chart and table
 * data sources. Each refresh, updateData pulls per-database log state: a status label for each
 * primary instance, and the parsed LogApplyStatus property for each standby. The chart getters
 * then turn consecutive readings into rates and append rows to history vectors that persist across
 * refreshes. getLogStatus builds a fresh table snapshot that reads those same vectors. Rate math
 * depends on the cached log sizes from initSetup and on the cumulative reading kept in previous,
 * so call order matters.
 */
package oracle.sysman.db.dg;

import java.util.Date;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.sysman.db.dg.util.ConfigInfo;
import oracle.sysman.db.dg.util.DBInfo;
import oracle.sysman.db.dg.util.InstanceInfo;
import oracle.sysman.db.dg.util.StandbyUtil;
import oracle.sysman.db.dg.util.VxxStandbyException;
import oracle.sysman.emSDK.chart.SimpleChartDataSource;
import oracle.sysman.emSDK.data.SimpleTableUIDataSource;
import oracle.sysman.util.jdbc.EMConnection;

public class ChartBroker extends ChartBean
{
  /**
   * Intended history length for a rate series; addUpToMax itself tests against the literal 60.
   */
  public static final int MAX_DATA_POINTS = 60;

  /**
   * Last cumulative redo reading. Both archive-rate methods share it, so each call reports the
   * growth since the previous call, whichever method made it. Zero means no reading yet.
   */
  private double previous = 0.0D;
  /**
   * Largest online log size in bytes from byteSQL. Zero means not loaded yet, and getApplyRate
   * divides by it.
   */
  private double byteSize = 0.0D;
  /**
   * Largest archived-log block size from sizeSQL. Zero means not loaded yet.
   */
  private int logSize = 0;
  /**
   * Rows of {database name, timestamp, rate} kept across refreshes. The getters append to these,
   * and LogStatusData.calculateRate reads them.
   */
  private Vector applyRateData = new Vector();
  private Vector archiveRateData = new Vector();

  /**
   * Gates getArchiveRateChart. It is set only once both config info and a connection are present.
   */
  private boolean primaryConnectionValid = false;

  private static String archiveRateSQL =
    "select value from v$sysstat where name = 'redo size'";

  private static String sizeSQL =
    "select max(block_size) from v$archived_log where dest_id=1";

  private static String byteSQL =
    "select max(bytes) from v$log";

  private static String currentLogSQL =
    "SELECT  le.leseq, 100*cp.cpodr_bno/LE.lesiz from x$kcccp cp,x$kccle le WHERE  LE.leseq =CP.cpodr_seq";

  private static String physicalStatus =
    "select sequence#,status,block#,blocks from v$managed_standby " +
    "where process like 'MRP%'";

  // logical standby port stuff
  private static String logicalAppliedSCN =
    "select applied_scn from SYS.dba_logstdby_progress";
  private static String logicalStatus =
    "select a.applied_scn, b.first_change#, b.next_change#, b.sequence# from SYS.dba_logstdby_progress a," +
    "   SYSTEM.LOGMNR_LOG$ b where sequence# = (select min(sequence#) from SYSTEM.LOGMNR_LOG$ where session# = 1 and (next_change#) >" +
      " (select applied_scn from SYS.dba_logstdby_progress))";

  private LogStatusData logStatus = null;

  public ChartBroker(ConfigBean configBean)
  {
    super(configBean);
  }

  /**
   * Configs flagged 10i count as valid without a check. Otherwise StandbyUtil must confirm the
   * connection reaches the primary, or archive rates stay off.
   */
  public void setEMConnection(EMConnection conn)
  {
    super.setEMConnection(conn);

    if ((this.m_configInfo == null) || (this.m_conn == null)) return;

    if (this.m_configInfo.is10i())
    {
      this.primaryConnectionValid = true;
    }
    else
    {
      this.primaryConnectionValid = StandbyUtil.isConnectedToPrimary(this.m_configBean);

      if (!this.primaryConnectionValid)
      {
        StandbyUtil.logger.error("ChartBean.setEMConnection: not connected to primary, archive rate not available.");
      }
    }
  }

  public String getChartWidth()
  {
    return this.m_configBean.getChartWidth();
  }

  public String getChartHeight()
  {
    return this.m_configBean.getChartHeight();
  }

  public String getChartLegendPosition()
  {
    return this.m_configBean.getChartLegendPosition();
  }

  public String getPerfTitle()
  {
    return StandbyUtil.formatOEMTitle(this.m_pageInfo.getServletRequest(), getPerfHeader());
  }

  /**
   * Shows the status chart only for a connection at version 10.0.0 or higher. With no connection
   * it returns false.
   */
  public boolean getShowStatusChart()
  {
    if (this.m_conn != null)
    {
      return this.m_conn.isVersionEqualOrHigher("10.0.0");
    }
    return false;
  }

  /**
   * Clears the accumulated total size on every valid standby, skipping the primary and invalid
   * databases.
   */
  public void resetBeanInfo()
  {
    if (this.m_configInfo == null) return;

    Enumeration enumVal = this.m_configInfo.getDBEnum();
    while (enumVal.hasMoreElements())
    {
      DBInfo dbInfo = (DBInfo)enumVal.nextElement();
      if ((dbInfo.isPrimary()) || (!dbInfo.isDBValid()))
        continue;
      dbInfo.resetTotalSize();
    }
  }

  /**
   * Loads each size only while it is still zero, so a zero query result is retried on the next
   * call. Run this before getApplyRate, which divides by byteSize.
   */
  public void initSetup()
  {
    if (this.logSize == 0)
    {
      this.logSize = getIntValue(sizeSQL);
    }

    if (this.byteSize == 0.0D)
    {
      this.byteSize = getDValue(byteSQL);
    }
  }

  /**
   * Each database gets its own try block, so one database's failure is logged and reported without
   * stopping the others. dbName keeps the name most recently read, so the error handler names the
   * failing database.
   */
  public void updateData()
  {
    if (this.m_configInfo == null)
    {
      return;
    }

    String dbName = "";
    try
    {
      // Only 10i configs refresh the PDL and RNA figures. A failure here is logged and the
      // per-database loop still runs.
      if (this.m_configInfo.is10i()) this.m_configImpl.getPDLandRNA(this.m_configInfo);
    }
    catch (VxxStandbyException se) {
      StandbyUtil.logger.error("ChartBean Standby Exception:" + se.getMessage());
    }

    Enumeration enumList = this.m_configInfo.getDBEnum();
    while (enumList.hasMoreElements())
    {
      try
      {
        DBInfo dbInfo = (DBInfo)enumList.nextElement();

        dbName = dbInfo.getName();

        this.m_configImpl.updateLogInfo(dbInfo);

        if (!dbInfo.isPrimary()) {
          getLogApplyStatus(dbInfo);
        }
        else
          updatePrimaryInfo(dbInfo);
      }
      catch (VxxStandbyException se)
      {
        StandbyUtil.logger.error("ChartBean Standby Exception:" + se.getMessage());
        StandbyUtil.handleError(this.m_pageInfo, se, dbName, this.m_DGBundle);
      }

    }

    // While a test runs, test data is gathered for every database. Failures are logged at info
    // level only and the loop continues.
    if (this.m_configBean.isTestRunning())
    {
      Enumeration enumList1 = this.m_configInfo.getDBEnum();
      while (enumList1.hasMoreElements())
      {
        try
        {
          DBInfo dbInfo1 = (DBInfo)enumList1.nextElement();
          getTestData(dbInfo1);
        }
        catch (VxxStandbyException se)
        {
          if (!StandbyUtil.logger.isInfoEnabled()) continue;
          StandbyUtil.logger.info("ChartBean Test Exception:" + se.getMessage());
        }
      }
    }
  }

  /**
   * Gives every primary instance, whether single or one per thread, the database's error string
   * when the database is invalid, and the localized CURRENT_LOG label otherwise.
   */
  private void updatePrimaryInfo(DBInfo dbInfo)
    throws VxxStandbyException
  {
    if (!dbInfo.isMultiThreadedPrimary())
    {
      InstanceInfo iInfo = dbInfo.getSingleInstance();
      if (!dbInfo.isDBValid())
      {
        iInfo.setLogStatus(dbInfo.getErrorString());
      }
      else
      {
        iInfo.setLogStatus(this.m_DGBundle.getString("CURRENT_LOG"));
      }

    }
    else {
      Vector iV = dbInfo.getInstanceList();
      for (int i = 0; i < iV.size(); i++)
      {
        InstanceInfo iInfo = (InstanceInfo)iV.elementAt(i);

        if (!dbInfo.isDBValid())
        {
          iInfo.setLogStatus(dbInfo.getErrorString());
        }
        else
        {
          iInfo.setLogStatus(this.m_DGBundle.getString("CURRENT_LOG"));
        }
      }
    }
  }

  /**
   * Runs only for 10i standbys. On RAC it reports against the instance doing the apply, and it
   * returns early if there is none. Example: "1,245,APPLYING_LOG,37.5" gives log "245", percent
   * 37.5, and the localized APPLYING_LOG label.
   */
  private void getLogApplyStatus(DBInfo dbInfo) throws VxxStandbyException {
    if (!dbInfo.is10i()) return;

    InstanceInfo iInfo = dbInfo.getSingleInstance();

    if (dbInfo.isRAC())
    {
      iInfo = dbInfo.getActualApplyInstanceInfo();

      if (iInfo == null) {
        StandbyUtil.logger.error("ChartBean.getLogApplyStatus: no apply instance...");
        return;
      }

    }

    String dbInfoID = dbInfo.getDBObjectID();

    String logApplyStatus = this.m_configImpl.getPropertyUsingID("LogApplyStatus", dbInfoID, this.m_conn);

    if ((logApplyStatus != null) && (!logApplyStatus.equals("")))
    {
      // LogApplyStatus is read as thread,log,status,percent; an empty percent field is read as an
      // empty string, and fewer than three tokens makes nextToken throw NoSuchElementException,
      // which is not caught here.
      StringTokenizer st = new StringTokenizer(logApplyStatus, ",");

      String thread = st.nextToken();
      String log = st.nextToken();
      String status = st.nextToken();
      String percent = st.hasMoreTokens() ? st.nextToken() : "";

      try
      {
        // A percent that is not a number is logged, and the instance keeps its earlier percent.
        if ((percent != null) && (!percent.equals("")))
        {
          iInfo.setPercentCompleted(Double.valueOf(percent));
        }
      }
      catch (NumberFormatException e)
      {
        StandbyUtil.logger.error("ConfigImpl::getLogApplyStatus: NumberFormatException");
      }

      // The two known states map to bundle labels. Any other state is passed through
      // StandbyUtil.FormatString.
      if (status.equalsIgnoreCase("WAIT_FOR_LOG"))
      {
        status = this.m_DGBundle.getString("WAITING_FOR_LOG");
      }
      else if (status.equalsIgnoreCase("APPLYING_LOG"))
      {
        status = this.m_DGBundle.getString("APPLYING_LOG");
      }
      else
      {
        status = StandbyUtil.FormatString(status);
      }

      // The thread suffix is added only when the primary is multithreaded, since only then does
      // the thread number tell redo streams apart.
      if (this.m_configInfo.getPrimary().isMultiThreadedPrimary())
      {
        Object[] args = { thread };

        status = status + StandbyUtil.getMessage("FROM_THREAD", args, this.m_DGBundle);
      }

      iInfo.setLogStatus(status);

      iInfo.setCurrentLog(log);
    }
    else
    {
      if (StandbyUtil.logger.isInfoEnabled())
      {
        StandbyUtil.logger.info("ConfigImpl::getLogApplyStatus: no value");
      }

      // An empty or missing property leaves the database's error string as the status.
      iInfo.setLogStatus(dbInfo.getErrorString());
    }
  }

  /**
   * Builds a new row set on every call: name, potential data loss and apply delay for each enabled
   * standby. A standby is left out when either value is negative. Returns null if the data source
   * cannot be built.
   */
  public SimpleChartDataSource getApplyBehindChart()
  {
    Vector data = new Vector();

    if (this.m_configInfo != null)
    {
      Enumeration enumVal = this.m_configInfo.getDBEnum();
      while (enumVal.hasMoreElements())
      {
        DBInfo dbInfo = (DBInfo)enumVal.nextElement();

        if ((dbInfo.isPrimary()) || (!dbInfo.isEnabled()))
          continue;
        double dataloss = dbInfo.getPotentialDataLoss();
        double behind = dbInfo.getActualApplyDelay();

        if ((dataloss >= 0.0D) && (behind >= 0.0D))
        {
          Object[] row = { dbInfo.getName(), new Double(dataloss), new Double(behind) };

          data.add(row);
        }
      }
    }

    try
    {
      return new SimpleChartDataSource(data);
    }
    catch (Exception e)
    {
    }
    return null;
  }

  /**
   * Appends one point per standby to the persistent apply series. A negative rate adds no point,
   * but zero does, so a first-sample zero is charted.
   */
  public SimpleChartDataSource getApplyRateChart() {
    if (this.m_configInfo != null)
    {
      Enumeration enumVal = this.m_configInfo.getDBEnum();
      while (enumVal.hasMoreElements()) {
        DBInfo dbInfo = (DBInfo)enumVal.nextElement();

        if (dbInfo.isPrimary())
          continue;
        double rate = getApplyRate(dbInfo);

        if (StandbyUtil.logger.isInfoEnabled())
        {
          StandbyUtil.logger.info("Apply Rate: " + rate);
        }

        if (rate < 0.0D) continue;
        Object[] row = { dbInfo.getName(), this.m_timeStamp, new Double(rate) };
        addUpToMax(this.applyRateData, row); }
    }
    try {
      return new SimpleChartDataSource(this.applyRateData);
    }
    catch (Exception e) {
      StandbyUtil.logger.error("ChartBean.getApplyRateChart exception: " + e);
    }return null;
  }

  /**
   * Only primaries are sampled, and only when primaryConnectionValid is set. With it unset, the
   * existing history is still returned.
   */
  public SimpleChartDataSource getArchiveRateChart()
  {
    if ((this.m_configInfo != null) && (this.primaryConnectionValid))
    {
      Enumeration enumVal = this.m_configInfo.getDBEnum();
      while (enumVal.hasMoreElements()) {
        DBInfo dbInfo = (DBInfo)enumVal.nextElement();

        if (!dbInfo.isPrimary())
          continue;
        double rate = 0.0D;

        // 10i primaries sum the RedoGenerated property. Others read the cumulative redo statistic
        // through archiveRateSQL.
        if (dbInfo.is10i())
        {
          rate = getArchiveRate10i(dbInfo);

        }
        else
        {
          rate = getArchiveRate();
        }

        if (StandbyUtil.logger.isInfoEnabled())
        {
          StandbyUtil.logger.info("Archive Rate: " + rate);
        }

        if (rate < 0.0D) continue;
        Object[] row = { dbInfo.getName(), this.m_timeStamp, new Double(rate) };
        addUpToMax(this.archiveRateData, row); }
    }
    try {
      return new SimpleChartDataSource(this.archiveRateData);
    }
    catch (Exception e) {
      StandbyUtil.logger.error("ChartBean.getArchiveRateChart exception: " + e);
    }return null;
  }

  /**
   * Removes the oldest row only when the vector already holds more than 60 rows. It then appends,
   * so a series grows to 61 rows and stays there.
   */
  public void addUpToMax(Vector data, Object row)
  {
    if (data.size() > 60)
    {
      data.removeElementAt(0);
    }

    data.add(row);
  }

  public String getTimeStamp()
  {
    return StandbyUtil.getPageRefreshTS(this.m_DGBundle, this.m_configBean.getLocale());
  }

  /**
   * Converts the growth in cumulative redo bytes to megabytes rounded to two decimals. Example:
   * previous 10,000,000 and current 15,242,880 give 5,242,880 bytes, which is 5.0. The first call
   * only records the reading and returns 0.
   */
  public double getArchiveRate()
  {
    double redoGenerated = 0.0D;
    double rate = 0.0D;

    redoGenerated = getDValue(archiveRateSQL);

    if (this.previous > 0.0D)
    {
      rate = redoGenerated - this.previous;

      rate = Math.rint(rate / 1024.0D / 1024.0D * 100.0D) / 100.0D;
    }

    this.previous = redoGenerated;

    return rate;
  }

  /**
   * Any failure to read the property returns 0 and leaves previous unchanged.
   */
  public double getArchiveRate10i(DBInfo dbInfo)
  {
    double rate = 0.0D;
    double totalRedo = 0.0D;
    String dbInfoId = "";

    dbInfoId = dbInfo.getDBObjectID();

    String redoGeneratedInfo = "";
    try
    {
      redoGeneratedInfo = this.m_configImpl.getPropertyUsingID("RedoGenerated", dbInfoId, this.m_conn);

      if ((redoGeneratedInfo == null) || (redoGeneratedInfo.length() == 0))
      {
        StandbyUtil.logger.error("ChartBean::getArchiveRate: RedoGenerated not returned ");
        return 0.0D;
      }
    }
    catch (VxxStandbyException ese)
    {
      StandbyUtil.logger.error("ChartBean::getArchiveRate: Standby Exception:" + ese.getMessage());
      return 0.0D;
    }

    // The property is read as name,value pairs, and only each value is summed. Example:
    // "a,100,b,250" totals 350.
    StringTokenizer stRedoGeneratedInfo = new StringTokenizer(redoGeneratedInfo, ",");

    while (stRedoGeneratedInfo.hasMoreTokens())
    {
      String redoName = stRedoGeneratedInfo.nextToken();
      String redoValue = stRedoGeneratedInfo.nextToken();
      try
      {
        totalRedo += Double.valueOf(redoValue).doubleValue();
      }
      catch (NumberFormatException e)
      {
        StandbyUtil.logger.error("ChartBean::getArchiveRate: NumberFormatException");
        return 0.0D;
      }
    }

    // Dividing by 1000 and multiplying by 1000 cancel, so this is rint(rate)/1000. Example: a
    // growth of 2,500,000 gives 2500.0.
    if (this.previous > 0.0D)
    {
      rate = totalRedo - this.previous;

      rate = Math.rint(rate / 1000.0D * 1000.0D) / 1000.0D;
    }

    this.previous = totalRedo;

    return rate;
  }

  /**
   * Chart height is 160 plus 30 for each database beyond four. Example: 6 databases give 160 + 60
   * = 220.
   */
  public String getApplyRateHeight()
  {
    int height = 160;
    if ((this.m_configInfo != null) && (this.m_configInfo.getDBSize() > 4))
    {
      height += (this.m_configInfo.getDBSize() - 4) * 30;
    }

    return Integer.toString(height);
  }

  /**
   * Derives megabytes applied since the last sample from the change in log number and percent
   * complete. A missing or unparsable previous log gives 0. A jump of more than one log also gives
   * 0.
   */
  public double getApplyRate(DBInfo dbInfo)
  {
    double rate = 0.0D;

    InstanceInfo iInfo = dbInfo.getSingleInstance();
    if (dbInfo.isRAC())
    {
      iInfo = dbInfo.getActualApplyInstanceInfo();
    }

    if (iInfo == null)
    {
      StandbyUtil.logger.error("ChartBean.getApplyRate: no instance...");
      return 0.0D;
    }

    if (iInfo.getLogStatus() != null)
    {
      double percent = iInfo.getPercentCompleted();

      double prev_percent = iInfo.getPrevPercentCompleted();

      int prev_log = 0;
      int log = 0;

      try
      {
        prev_log = Integer.parseInt(iInfo.getPrevCurrentLog());
        log = Integer.parseInt(iInfo.getCurrentLog());
      }
      catch (NumberFormatException ne)
      {
      }

      if (prev_log == 0) {
        return 0.0D;
      }

      // Same log: the change in percent times the log size. Example: byteSize 52,428,800 (50 MB),
      // 40% to 60% gives 0.2 × 50 = 10.0.
      if (prev_log == log)
      {
        rate = (percent - prev_percent) / 100.0D * this.byteSize / 1024.0D / 1024.0D;

        rate = Math.rint(rate * 100.0D) / 100.0D;
      }
      else if (prev_log + 1 == log)
      {
        // Next log: the rest of the previous log plus the part of the new one. totalSize × logSize
        // / byteSize gives the previous log's size as a fraction of byteSize. Example: 102,400 ×
        // 512 / 52,428,800 = 1.0; from 80% that leaves 10 MB, plus 30% of the new log is 15 MB,
        // for 25.0.
        double prev_rate = (iInfo.getTotalSize() * this.logSize / this.byteSize - prev_percent / 100.0D) * this.byteSize / 1024.0D / 1024.0D;

        rate = percent / 100.0D * this.byteSize / 1024.0D / 1024.0D;

        rate = Math.rint((rate + prev_rate) * 100.0D) / 100.0D;
      }
    }

    // Resets the instance's size total after each sample, whether or not a rate was computed, so
    // the next sample starts from zero.
    iInfo.setTotalSize(0);

    return rate;
  }

  /**
   * Returns a new snapshot on each call. It reads the current rate histories and instance state at
   * construction.
   */
  public LogStatusData getLogStatus()
  {
    this.logStatus = new LogStatusData(this, this);
    return this.logStatus;
  }

  /**
   * The primary's 10i flag chooses between the DNRL and DNRMB labels. DNRL is used when there is
   * no config or no primary.
   */
  public String getTitlePDL()
  {
    String titlePDL = this.m_DGBundle.getString("DNRL");

    if (this.m_configInfo != null)
    {
      DBInfo dbInfo = this.m_configInfo.getPrimary();

      if ((dbInfo != null) && (dbInfo.is10i()))
      {
        titlePDL = this.m_DGBundle.getString("DNRMB");
      }
    }

    return titlePDL;
  }

  public String getTitleRNA()
  {
    String titleRNA = this.m_DGBundle.getString("DNAL");

    if (this.m_configInfo != null)
    {
      DBInfo dbInfo = this.m_configInfo.getPrimary();

      if ((dbInfo != null) && (dbInfo.is10i()))
      {
        titleRNA = this.m_DGBundle.getString("DNAMB");
      }
    }

    return titleRNA;
  }

  /**
   * One display row of the status table, with every column already rendered as a string. It is an
   * inner class, so rows are created through the owning ChartBroker.
   */
  private class LogStatusEntry
  {
    public String name;
    public String role;
    public String status;
    public String log;
    public String rate;
    public String percent;
    public String info;

    public LogStatusEntry(String name, String role, String status, String log, String rate, String percent, String info)
    {
      this.name = name;
      this.role = role;
      this.status = status;
      this.log = log;
      this.rate = rate;
      this.percent = percent;
      this.info = info;
    }
  }

  /**
   * Table model for the log status table. Its rows are rebuilt by refreshData and served by column
   * index through getDataAt.
   */
  private static class LogStatusData extends SimpleTableUIDataSource
  {
    public static final int NAME_COLUMN_INDEX = 0;
    public static final int ROLE_COLUMN_INDEX = 1;
    public static final int LOG_STATUS_COLUMN_INDEX = 2;
    public static final int LOG_NUMBER_COLUMN_INDEX = 3;
    public static final int PERCENT_COLUMN_INDEX = 4;
    public static final int RATE_COLUMN_INDEX = 5;
    public static final int TEST_COLUMN_INDEX = 6;
    /**
     * Count of columns without the test column. initializeStrings adds a seventh name only while a
     * test is running.
     */
    public static final int MAX_COLS = 6;
    private Vector dbList = new Vector();
    private ConfigInfo config = null;
    private ChartBroker bean = null;
    private ConfigBean configBean = null;

    public String[] m_columnNames = null;
    private Vector logStatusEntries = new Vector();
    private int[] sortingStatus = { 1, 1, 1, 1, 1, 1, 1 };

    /**
     * Column type per index, with entries for all seven columns, including the optional test
     * column.
     */
    public final int[] columnTypes = { 0, 0, 0, 0, 1, 1, 1 };

    private final ChartBroker owner;

    /**
     * Column names are set up before the null check, so a bean without config info still reports
     * headers but has no rows. Otherwise it takes the database list, passes itself to
     * setTwoDDataSource, and fills rows at once.
     */
    LogStatusData(ChartBroker owner, ChartBroker bean)
    {
      this.owner = owner;
      this.bean = bean;
      this.config = this.bean.m_configInfo;
      this.configBean = this.bean.m_configBean;

      initializeStrings();

      if (this.config == null)
      {
        return;
      }

      this.dbList = this.config.getDBList();

      setTwoDDataSource(this);
      refreshData();
    }

    public ConfigInfo getConfig()
    {
      return this.config;
    }

    public int getColumnCount()
    {
      return this.m_columnNames.length;
    }

    public int getColumnType(int colIndex)
    {
      return this.columnTypes[colIndex];
    }

    public String[] getColumnNames()
    {
      return this.m_columnNames;
    }

    public int getColumnSortingStatus(int colIndex)
    {
      return 0;
    }

    public int getRowCount()
    {
      return this.logStatusEntries.size();
    }

    /**
     * Averages one database's series over the time it covers. It sums that database's values,
     * divides by the milliseconds between its first and last timestamps, and scales by 1,000,000.
     * Example: 2.0 and 3.0 sixty seconds apart give 5 / 60000 × 1e6 ≈ 83.0. With one point or none
     * it returns the NOT_APPLICABLE label.
     */
    public String calculateRate(Vector redoData, String id)
    {
      String rateString = this.owner.m_DGBundle.getString("NOT_APPLICABLE");

      double diffTotal = 0.0D;

      Object[] obj = (Object[])null;
      int len = redoData.size();

      if (len == 0) return rateString;

      Date firstDate = new Date(0L);
      Date lastDate = new Date(0L);

      String name = "";
      for (int i = 0; i < len; i++)
      {
        obj = (Object[])redoData.elementAt(i);
        name = (String)obj[0];
        Date currentDate = (Date)obj[1];
        Double valueDouble = (Double)obj[2];
        double value = valueDouble.doubleValue();
        if (!id.equals(name))
        {
          continue;
        }

        // A first date still at the epoch marks that no matching row has been seen. The timestamp
        // in each row must be a Date, or the cast fails.
        if (firstDate.getTime() == 0L)
        {
          firstDate = currentDate;
        }

        lastDate = currentDate;
        diffTotal += value;
      }

      long interval = lastDate.getTime() - firstDate.getTime();

      if (interval > 0L)
      {
        rateString = Double.toString(Math.rint(diffTotal / interval * 1000.0D * 1000.0D));
      }

      return rateString;
    }

    private String getTestData(DBInfo dbInfo)
    {
      return dbInfo.transactions;
    }

    /**
     * Rebuilds all rows from scratch. A multithreaded primary gets one row per current log, read
     * as thread, log number, percent. Every other database gets one row from its single instance,
     * or from its apply instance on RAC.
     */
    public void refreshData()
    {
      this.logStatusEntries = new Vector();

      for (int i = 0; i < this.dbList.size(); i++)
      {
        DBInfo dbInfo = (DBInfo)this.dbList.elementAt(i);
        if ((dbInfo.isPrimary()) && (dbInfo.isMultiThreadedPrimary()))
        {
          Vector logs = dbInfo.getCurrentLogs();

          for (int logNum = 0; logNum < logs.size(); logNum++)
          {
            String[] log = (String[])logs.elementAt(logNum);

            Object[] args = { log[0] };

            String thread = StandbyUtil.getMessage("THREAD1", args, this.owner.m_DGBundle);

            this.logStatusEntries.add(this.owner.new LogStatusEntry(dbInfo.getName(), 
              dbInfo.getTypeString(), 
              this.owner.m_DGBundle.getString("CURRENT_LOG") + thread, 
              log[1], 
              calculateRate(this.bean.archiveRateData, dbInfo.getName()), 
              log[2], 
              getTestData(dbInfo)));
          }

        }
        else
        {
          InstanceInfo iInfo = dbInfo.getSingleInstance();
          if (dbInfo.isRAC())
          {
            iInfo = dbInfo.getActualApplyInstanceInfo();
          }

          if (iInfo != null)
          {
            String percent = "";
            double percentComplete = iInfo.getPercentCompleted();

            // A zero or negative percent is shown as a blank cell.
            if (percentComplete > 0.0D)
            {
              percent = Double.toString(percentComplete);
            }

            Vector redoData = this.bean.applyRateData;
            // Primaries take their rate from the archive series and standbys from the apply
            // series.
            if (dbInfo.isPrimary())
            {
              redoData = this.bean.archiveRateData;
            }

            LogStatusEntry lEntry = this.owner.new LogStatusEntry(dbInfo.getName(), 
              dbInfo.getTypeString(), 
              iInfo.getLogStatus(), 
              iInfo.getCurrentLog(), 
              calculateRate(redoData, dbInfo.getName()), 
              percent, 
              getTestData(dbInfo));

            this.logStatusEntries.add(lEntry);
          }
          else
          {
            StandbyUtil.logger.error("ChartBean:refreshData: no instance.");
          }
        }
      }
    }

    /**
     * The column order here matches the index constants. An unknown column returns null. The row
     * index must be below getRowCount.
     */
    public Object getDataAt(int row, int col) {
      LogStatusEntry entry = (LogStatusEntry)this.logStatusEntries.elementAt(row);
      switch (col) {
      case 0:
        return entry.name;
      case 1:
        return entry.role;
      case 2:
        return entry.status;
      case 3:
        return entry.log;
      case 4:
        return entry.percent;
      case 5:
        return entry.rate;
      case 6:
        return entry.info;
      }
      return null;
    }

    public boolean isReadOnly(int i, int j) {
      return true;
    }

    public int getMaximumLength(int col) {
      return 5;
    }

    /**
     * Builds column headers from the bundle. A seventh header for test data is added only while a
     * test is running.
     */
    private void initializeStrings()
    {
      int maxCols = 6;

      if (this.configBean.isTestRunning())
      {
        maxCols++;
      }

      this.m_columnNames = new String[maxCols];

      this.m_columnNames[0] = this.owner.m_DGBundle.getString("NAME");
      this.m_columnNames[1] = this.owner.m_DGBundle.getString("ROLE");
      this.m_columnNames[2] = this.owner.m_DGBundle.getString("STATUS");
      this.m_columnNames[3] = this.owner.m_DGBundle.getString("LFD_LOG_COL");
      this.m_columnNames[4] = this.owner.m_DGBundle.getString("PERCENT_COMPLETED");
      this.m_columnNames[5] = this.owner.m_DGBundle.getString("PERF_REDO_RATE");

      if (this.configBean.isTestRunning())
      {
        this.m_columnNames[6] = this.owner.m_DGBundle.getString("TEST_APP_DATA");
      }
    }
  }
}
