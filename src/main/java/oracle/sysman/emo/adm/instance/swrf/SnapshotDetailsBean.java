/*
 * Loads workload statistics for the interval between two snapshots of a database instance, turns
 * them into display rows, and builds the matching workload report text. Callers set the end
 * snapshot, and optionally the start snapshot or a baseline, then call init. init resolves both
 * IDs to timestamps, builds the time interval, fetches one data series per name in statisticNames
 * plus a transaction series, and converts them into four-column rows in m_statsForTable. The UI
 * data source getter wraps that same list, while getSwrfReport queries the report on first use and
 * caches it. Failures during init are logged and recorded in m_errors instead of being thrown.
 */
package oracle.sysman.emo.adm.instance.swrf;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.ResourceBundle;

import oracle.sysman.emo.adm.DBHistoricalObject;
import oracle.sysman.emo.adm.TimeInterval;
import oracle.sysman.emo.perf.hist.IntervalDataSeries;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/** Historical snapshot information Bean.
 */
public class SnapshotDetailsBean extends DBHistoricalObject {
  ////////////////////////////////////////////////////////////////////////////
  //
  //                          Members
  //
  ////////////////////////////////////////////////////////////////////////////
  protected ArrayList m_statsIDS = new ArrayList();
  /**
   * Rows of Object[4] (label, total, per second, per transaction) built from m_statsIDS, whose
   * entries follow the order of statisticNames. The table data source holds this same list
   * instance, so it is cleared and refilled in place.
   */
  protected ArrayList m_statsForTable = new ArrayList();
  protected SnapshotDetailsUIDataSource m_SnapshotDetailsUIDataSource;
  protected SnapshotDetailsDataSource m_SnapshotDetailsDataSource;
  protected Hashtable m_errors = new Hashtable();
  protected IntervalDataSeries m_transactions;
  //
  protected Timestamp m_startTimestamp = null;
  protected Timestamp m_endTimestamp = null;
  /**
   * -1 means unset; init then takes the snapshot just before the end snapshot as the start.
   */
  protected int m_startID = -1;
  protected int m_endID = -1;
  protected String m_baselineID = null;
  protected String m_baselineName = null;
  /**
   * Set only by setBaselineID; it switches the header text and hides the ADDM button.
   */
  protected boolean m_isBaseline = false;
  protected StringBuffer m_report = null;


  //constants

  public static String[] statisticNames =
  {"user calls",                         // 0

  "DB time",                             // 1 divided by 100 to convert to seconds

  "DB cpu",                              // 2 divided by 100 to convert to seconds

  "parse count (total)",                 // 3

  "parse time elapsed",                  // 4 divided by 100 to convert to seconds

  "parse time cpu",                      // 5 divided by 100 to convert to seconds

  "execute count",                       // 6

  "sql execute elapsed time",            // 7 divided by 100 to convert to seconds

  "sql execute cpu time",                // 8 divided by 100 to convert to seconds

  "opened cursors cumulative",           // 9

  "session logical reads",               // 10

  "physical reads",                      // 11
  "physical writes",                     // 12
  "redo size",                           // 13 divided by 1024 to convert to KB

  "user commits",                        // 14
  "workarea executions - optimal",       // 15
  "workarea executions - onepass",       // 16
  "workarea executions - multipass",     // 17

  "session cursor cache hits",           // 18
  "user rollbacks",                      // 19
  "db block changes",                    // 20
  "global cache cr blocks received",     // 21

  "global cache cr block receive time",  // 22 divided by 100 to convert to seconds

  "global cache current blocks received",     // 23
  "global cache current block receive time",  // 24 divided by 100 to convert to seconds
  "global cache gets",                        // 25
  "global cache get time"                     // 26 divided by 100 to convert to seconds
  };

  //

  /////// Labels for the statistics above, as shown on the UI/Report
  public static String[] statisticNamesForDisplay =
  {SnapshotDetailsBean.statisticNames[0],          // 0

    "DB time (seconds)",                           // 1

    "DB cpu (seconds)",                            // 2

    SnapshotDetailsBean.statisticNames[3],         // 3

   "parse time elapsed (seconds)",                 // 4

    "parse time cpu (seconds)",                    // 5

   SnapshotDetailsBean.statisticNames[6],          // 6

  "sql execute elapsed time (seconds)",            // 7

    "sql execute cpu time (seconds)",              // 8

    SnapshotDetailsBean.statisticNames[9],         // 9

    SnapshotDetailsBean.statisticNames[10],        // 10

    SnapshotDetailsBean.statisticNames[11],        // 11
    SnapshotDetailsBean.statisticNames[12],        // 12
    "redo size (KB)",                              // 13

    SnapshotDetailsBean.statisticNames[14],        // 14
    SnapshotDetailsBean.statisticNames[15],        // 15
    SnapshotDetailsBean.statisticNames[16],        // 16
    SnapshotDetailsBean.statisticNames[17],        // 17

    SnapshotDetailsBean.statisticNames[18],        // 18
    SnapshotDetailsBean.statisticNames[19],        // 19
    SnapshotDetailsBean.statisticNames[20],        // 20
    SnapshotDetailsBean.statisticNames[21],        // 21

    "global cache cr block receive time (seconds)", // 22

    SnapshotDetailsBean.statisticNames[23],        // 23
    "global cache current block receive time (seconds)", // 24
    SnapshotDetailsBean.statisticNames[25],        // 25
    "global cache get time (seconds)"              // 26
  };

  //
  private static Category s_log = Category.getInstance("em.db.adm.inst.swrf");
  ////////////////////////////////////////////////////////////////////////
  //
  //                   Simple property getters 
  //
  ////////////////////////////////////////////////////////////////////////

  public String getHeader() {
    // The message key depends on the mode: SNAPSHOT_DETAILS unless a baseline ID was set, then
    // BASELINE_DETAILS.
    ResourceBundle resourceBundle = ResourceBundle.getBundle((dbMsgClass == null ? SnapshotDetailsBean.dbMsgClass = SnapshotDetailsBean.classForName("oracle.sysman.db.rsc.inst.DBMsg") : dbMsgClass).getName(), this.getLocale());
    String toReturn;

    if (getIsSnapshots()) {
      toReturn = resourceBundle.getString("SNAPSHOT_DETAILS");
    } else {
      toReturn = resourceBundle.getString("BASELINE_DETAILS");
    }

    return toReturn;
  }

  ////////////////////////////////////////////////////////////////////////////
  //
  //                          Initialization
  //
  ////////////////////////////////////////////////////////////////////////////
  public void init(EMConnection conn) throws SQLException {
    super.init(conn);
    try {
       int[] snapIDs = m_oraInstance.getSnapshotIDs();
       Timestamp[] snapTimes = m_oraInstance.getSnapshotTimestamps();
       // Both IDs are looked up as positions in the instance's snapshot list, and the same
       // positions index the timestamp array.
       int ind2  = findIndexInArray(snapIDs, m_endID);
       int ind1;
       
       // without a start snapshot, the one before the end snapshot is used
       if( m_startID == -1 )
       {  ind1 = ind2 - 1;	 
	  // If the end ID is missing (-1) or is the first snapshot (0), this index is negative and
	  // throws, which lands in the catch below as a recorded error.
	  m_startID = snapIDs[findIndexInArray(snapIDs, m_endID) - 1];
       }  else
        ind1 = findIndexInArray(snapIDs, m_startID);

       // A plain Exception is thrown only to reach the shared error path below.
       if(ind1 < 0 || ind2 < 0) throw new Exception();
          
       m_startTimestamp = snapTimes[ind1];
       m_endTimestamp = snapTimes[ind2];
       

       // doGetData reads m_timeInterval, so the interval must be built first.
       m_timeInterval = new TimeInterval(getLocale(), m_startTimestamp, m_endTimestamp);
        validateTimeIntervalWithShutdowns();
        // doGetData returns without fetching unless the inherited m_isInitialized and
        // m_isIntervalValid flags are both true; conversion then works on whatever m_statsIDS
        // holds.
        doGetData();
        convertStatsToTable();
    } catch(Exception ex) {
      s_log.error(ex,ex);
      ResourceBundle resourceBundle = ResourceBundle.getBundle((dbMsgClass == null ? SnapshotDetailsBean.dbMsgClass = SnapshotDetailsBean.classForName("oracle.sysman.db.rsc.inst.DBMsg") : dbMsgClass).getName(), this.getLocale());
      // One fixed entry is stored under the VALIDATION_ERROR text, so repeated failures overwrite
      // it rather than adding entries; getNoErrors and getShowADDMButton read this map.
      m_errors.put(resourceBundle.getString("VALIDATION_ERROR"), resourceBundle.getString("SNAP_DETAILS_ERROR"));
    }
  }

  public Hashtable getErrors() {
    return m_errors;
  }

  public boolean getNoErrors() {
    // A null map and an empty map both count as no errors.
    return (m_errors == null || m_errors.size() == 0);
  }
  
  public void doGetData() throws Exception {

    // Leaves m_statsIDS and m_transactions unchanged when the instance or interval is not usable.
    if(m_isInitialized == false || m_isIntervalValid == false) {
      return;
    }

    try {
      m_statsIDS.clear();
      for(int i = 0; i< statisticNames.length; i++) {
	 // Entry i belongs to statisticNames[i]; convertStatsToTable relies on this position for
	 // labels and unit divisors.
	 m_statsIDS.add( m_oraInstance.getStatistic(statisticNames[i], m_timeInterval.getInterval()));
      } 
       // This series is the divisor for the per-transaction column.
       m_transactions  = m_oraInstance.getTransactions(m_timeInterval.getInterval());


    }catch(Exception ex) {
      s_log.error(ex,ex);
    }
  }

  public void convertStatsToTable()
  {  
      m_statsForTable.clear();
      try {
	for (int i=0; i < m_statsIDS.size(); i++) { 
                  
            IntervalDataSeries stat = (IntervalDataSeries)m_statsIDS.get(i);
	    // Column order must match the COLUMN_ constants of SnapshotDetailsDataSource.
	    Object[] row = new Object[4]; 
	    //the data is divided to convert it to the correct unit, e.g. centiseconds to seconds
            //or redo size / 1024 to convert to KB
            double divideValue  = getDivideValue( i);
	    // For example, for DB time (index 1) a diff of 12345 centiseconds becomes 123.45 in the
	    // value column, under the label "DB time (seconds)".
	    row[0] = statisticNamesForDisplay[i];
	    // Unlike the next two columns, the division here happens before NaN replacement.
	    row[1] = new Double(_replaceNaNs( stat.getDiff()/ divideValue));	   
	    row[2] = new Double(_replaceNaNs(stat.getRate()) / divideValue);	   
 	    // Rate against the transaction series gives the per-transaction figure.
 	    row[3] = new Double(_replaceNaNs( stat.getRate(m_transactions)) / divideValue);

            m_statsForTable.add( row);

	}

     } catch(Exception e) {
            s_log.error(e, e);

     }

  }


  public ArrayList getStatsForTable()
  {   return   m_statsForTable;

  }


  public SnapshotDetailsUIDataSource getSnapshotDetailsUIDataSource() {
    // The first call creates both sources, and the data source constructor sorts the row list by
    // name ascending in place. Later calls only rebind the list without resorting it.
    if(m_SnapshotDetailsUIDataSource == null) {
      m_SnapshotDetailsDataSource = new SnapshotDetailsDataSource(m_statsForTable);
      m_SnapshotDetailsDataSource.setLocale(getLocale());
      m_SnapshotDetailsUIDataSource = new SnapshotDetailsUIDataSource(m_SnapshotDetailsDataSource);
      m_SnapshotDetailsUIDataSource.setIndexOfFirstVisibleRow(0);
    } else
      m_SnapshotDetailsDataSource.setObjects(m_statsForTable);

    return m_SnapshotDetailsUIDataSource;
  }

  public void setBaselineID( String baselineID) {
    m_isBaseline = true;
    m_baselineID = baselineID;
  }

  public boolean getIsBaseline() { return m_isBaseline; }

  public boolean getIsSnapshots() { return !getIsBaseline(); }

  /**
   * The ADDM button is shown only in snapshot mode and when init recorded no error.
   */
  public boolean getShowADDMButton() { return (getIsSnapshots() && getNoErrors()); }

  public String getBaselineID() { return m_baselineID; }

  public void setBaselineName(String baseName) {
    m_baselineName = baseName;
  }

  public String getBaselineName() { return m_baselineName; }

  public void setStartID(int id) {
    m_startID = id;
  }

  public void setEndID(int id) {
    m_endID = id;
  }

  /**
   * Linear scan that returns the first matching position, or -1 when the value is absent.
   */
  public static int findIndexInArray(int[] array, int val) {
    for(int i=0;i<array.length;i++) {
      if(val == array[i])
        return i;
    }
    return -1;
  }

  private double getDivideValue(int pos) {
    // Centisecond statistics (1, 2, 4, 5, 7, 8, 22, 24, 26) are divided by 100 to get seconds,
    // redo size (13) by 1024 to get KB, and everything else is left unchanged.
    if(pos == 1 || pos == 2 || pos == 4

    || pos == 5 || pos == 7 || pos ==8

     || pos == 22 || pos == 24 || pos == 26)

       return 100;

    else if( pos == 13)

        return 1024;

     else

	return 1;
  }

  ////////////////////////////////////////////////////////////////////////////
  //
  //                          Report
  //
  ////////////////////////////////////////////////////////////////////////////
  public String getStartTime() {
    return DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
    DateFormat.MEDIUM, getLocale()
    ).format(m_startTimestamp);
  }

  public String getEndTime() {
    return DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
    DateFormat.MEDIUM, getLocale()
    ).format(m_endTimestamp);
  }

  public String getStartIdString() { return (new Integer(m_startID)).toString(); }

  public String getEndIdString() { return (new Integer(m_endID)).toString(); }

  public String getSwrfReport() {
    // The report is built once and cached; if the query fails, the error message is returned
    // instead.
    String errMsg = null;
    if( m_report == null ) errMsg = initSwrfReport();
    // With a null connection the query step throws a SQLException without a message, so errMsg is
    // null and an empty string is returned. The next call tries again, because m_report is still
    // null.
    if( m_report == null ) return (errMsg != null ? errMsg : "");
    return m_report.toString();
  }

  public boolean isSwrfReportInitialized() { return m_report != null; }

  public String initSwrfReportBeta2() {
    String errMsg = null;
    PreparedStatement stm = null;
    ResultSet rs = null;
    try {
      if(m_connection == null) {
        throw new SQLException();
      }
      // Older path: the text rows are wrapped in a pre element, null rows become a blank line and
      // a leading form feed is removed.
      stm = m_connection.prepareStatement("select output from table(dbms_workload_repository.swrf_report(?, ?, ?, ?))");
      stm.setLong(1, m_oraInstance.getDbId());
      stm.setInt(2, m_oraInstance.getInstanceNumber());
      stm.setInt(3, m_startID);
      stm.setInt(4, m_endID);

      rs = stm.executeQuery();
      // m_report is assigned before the rows are read, so an error while reading leaves the
      // partial text in place and it is returned later as the cached report.
      m_report = new StringBuffer("<pre>\n");
      while(rs.next()) {
        String str = rs.getString(1);
        if(str == null ) str = " ";
        else if(str.charAt(0)=='\f') str = str.substring(1);

        m_report.append(str).append("\n");
      }
      m_report.append("</pre>");

    }catch(SQLException e) {
      s_log.error(e, e);
      errMsg = e.getMessage();
    }finally {
      JDBCUtil.close( stm, rs);
    }
   return errMsg;    
  }

  public String initSwrfReport() {
    if( m_connection != null && !m_connection.isVersionEqualOrHigher("10.1.0.2") )
      return initSwrfReportBeta2();

    String errMsg = null;
    PreparedStatement stm = null;
    ResultSet rs = null;
    try {
      if(m_connection == null) {
        throw new SQLException();
      }
      // Each row is already HTML output, so the rows are only joined with newlines, without extra
      // markup.
      stm = m_connection.prepareStatement("select output from table(dbms_workload_repository.awr_report_html(?, ?, ?, ?))");
      stm.setLong(1, m_oraInstance.getDbId());
      stm.setInt(2, m_oraInstance.getInstanceNumber());
      stm.setInt(3, m_startID);
      stm.setInt(4, m_endID);

      rs = stm.executeQuery();
      m_report = new StringBuffer();
      while(rs.next()) {
        String str = rs.getString(1);
        if(str == null ) str = " ";
        m_report.append(str).append("\n");
      }
    }catch(SQLException e) {
      s_log.error(e, e);
      errMsg = e.getMessage();
    }finally {
      JDBCUtil.close( stm, rs);
    }
   return errMsg;    
  }

  private ResourceBundle _getResourceBundle() {
    return ResourceBundle.getBundle((dbMsgClass == null ? SnapshotDetailsBean.dbMsgClass = SnapshotDetailsBean.classForName("oracle.sysman.db.rsc.inst.DBMsg") : dbMsgClass).getName(), this.getLocale());
  }

  /**
   * Cached class used to name the message bundle; it is filled on first use by the conditional
   * expressions above.
   */
  static Class dbMsgClass;
  /**
   * Converts a missing class into an error instead of a checked exception.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    }
    catch(ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
