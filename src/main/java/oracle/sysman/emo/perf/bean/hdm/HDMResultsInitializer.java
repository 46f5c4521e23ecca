/*
 * Loads ADDM task results into bean objects, either from the monitored database's advisor views or
 * from the repository's latest-findings table. initialize first fills the task's identity, status,
 * snapshot range, period dates and informational messages. It builds the findings list only for a
 * COMPLETED task. initializeHDMFromRepository does the same from repository tables keyed by target
 * GUID. The lookup methods resolve a task ID from snapshots, from a time, or as the newest
 * completed task, and return "-1" when none matches; initializeTaskReport fetches the text report
 * using the name and owner set earlier. Database failures are recorded in result fields or logged
 * rather than thrown.
 */
package oracle.sysman.emo.perf.bean.hdm;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import oracle.jdbc.OracleCallableStatement;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class HDMResultsInitializer
{
  /**
   * Label given to recommendation rows whose type is blank; the findings code also compares
   * incoming types against it when normalizing them.
   */
  protected static final String UNCATEGORIZED_REC_TYPE = "Uncategorized";

  /**
   * Order matters here: initializeHDMTaskID sets m_status and m_dbElapsedTime, which decide
   * whether findings are read at all and are used to turn each impact into a percent.
   */
  public static void initialize(HDMResults results, EMConnection em_connection)
  {
    initializeHDMTaskID(results, em_connection);
    if(results.m_status.equals("COMPLETED"))
    {
      initializeHDMFindings(results.m_findingsList, results.m_taskID,
                            results.m_dbElapsedTime, em_connection);
    }
  }

  /**
   * Reads task details by target GUID, then reads findings in repository mode. Elapsed time is
   * passed as -1 because the repository rows already carry impact percentages.
   */
  public static void initializeHDMFromRepository(HDMTaskCommonAttributes results,
                                                 String dbTargetID,
                                                 EMConnection em_connection)
  {
    initializeHDMTaskInfoFromRepository(results, dbTargetID, em_connection);
    initializeHDMFindings(results.m_findingsList,
                          results.m_taskID, em_connection, true, -1, dbTargetID);
  }

  /**
   * Fills owner, name, status and error message. For completed or errored tasks it also fills the
   * snapshot range, period dates and informational messages; a task ID of "-1" leaves the bean
   * untouched.
   */
  private static void initializeHDMTaskID(HDMResults results,
                                          EMConnection em_connection)
  {
    // don't initialize if the id is -1
    if(results.m_taskID.equals("-1"))
    {
      return;
    }

    ResultSet rs = null;
    PreparedStatement stmt = null;

    try
    {
      if(em_connection.isVersionEqualOrHigher("10.1.0.2"))
      {
        stmt = em_connection.prepareStatement(
            "SELECT owner, task_name, " +
            "status,error_message " +
            "FROM dba_advisor_tasks " +
            "WHERE task_id=?");
      }
      else
      {
        stmt = em_connection.prepareStatement(
            "SELECT owner, task_name, " +
            "status,error_message " +
            "FROM dba_advisor_log " +
            "WHERE task_id=?");
      }
      ((oracle.jdbc.OraclePreparedStatement)stmt).setDisableStmtCaching(true);
      stmt.setString(1, results.m_taskID);

      rs = stmt.executeQuery();

      // If several rows match, the fields keep the last row's values; with no row they keep what
      // they held before.
      while(rs.next())
      {
        results.m_owner = rs.getString(1);
        results.m_name = rs.getString(2);
        results.m_status = rs.getString(3);
        results.m_errorMessage = rs.getString(4);
      }

      // The first statement is closed before the variable is reused, because the finally block
      // only closes the latest statement and result set.
      JDBCUtil.close(stmt, rs);

      // if the task is neither COMPLETED nor in error, do not get properties
      if(results.m_status.equals("COMPLETED") ||
         results.m_status.indexOf("ERROR") > -1)
      {
        if(em_connection.isVersionEqualOrHigher("10.1.0.2"))
        {
          stmt = em_connection.prepareStatement(
              "SELECT parameter_value,parameter_name FROM " +
              "dba_advisor_parameters_proj WHERE task_id=? " +
              "AND (parameter_name='START_SNAPSHOT' " +
              "OR parameter_name='END_SNAPSHOT' " +
              "OR parameter_name='DB_ELAPSED_TIME' " +
              "OR parameter_name='START_TIME' " +
              "OR parameter_name='END_TIME') " +
              "ORDER BY parameter_name");
        }
        else
        {
          stmt = em_connection.prepareStatement(
              "SELECT parameter_value,parameter_name FROM " +
              "dba_advisor_parameters WHERE task_id=? " +
              "AND (parameter_name='START_SNAPSHOT' " +
              "OR parameter_name='END_SNAPSHOT' " +
              "OR parameter_name='DB_ELAPSED_TIME' " +
              "OR parameter_name='START_TIME' " +
              "OR parameter_name='END_TIME') " +
              "ORDER BY parameter_name");
        }

        ((oracle.jdbc.OraclePreparedStatement)stmt).setDisableStmtCaching(true);
        stmt.setString(1, results.m_taskID);

        rs = stmt.executeQuery();


        // Advisor parameters hold times as text in this month-day-year pattern, the same one the
        // time-context query parses with MM-DD-YYYY HH24:MI:SS.
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy HH:mm:ss");

        // Rows arrive sorted by parameter name, so they are read by position: DB_ELAPSED_TIME,
        // END_SNAPSHOT, END_TIME, START_SNAPSHOT, START_TIME.
        if(rs.next())
          results.m_dbElapsedTime = rs.getLong(1);

        if(rs.next())
        {
          results.m_endSnapID = rs.getString(1);
        }

        if(rs.next())
        {
          String time = rs.getString(1);
          // A time of UNUSED means the end date is looked up from the end snapshot instead. This
          // works because END_SNAPSHOT sorts before END_TIME, so m_endSnapID is already set.
          if(!time.equals("UNUSED"))
          {
            results.m_endPeriodDate = sdf.parse(time);
          }
          else
          {
            results.m_endPeriodDate = HDMProperties.querySnapshotTime(Integer.
                parseInt(results.m_endSnapID), em_connection);
          }
        }

        if(rs.next())
        {
          results.m_startSnapID = rs.getString(1);
        }

        // Same fallback for the start date, again relying on START_SNAPSHOT being read before
        // START_TIME.
        if(rs.next())
        {
          String time = rs.getString(1);
          if(!time.equals("UNUSED"))
          {
            results.m_startPeriodDate = sdf.parse(time);
          }
          else
          {
            results.m_startPeriodDate = HDMProperties.querySnapshotTime(Integer.
                parseInt(results.m_startSnapID), em_connection);
          }
        }

        JDBCUtil.close(stmt, rs);
        // Collects the distinct INFORMATION and WARNING finding messages, which the findings query
        // leaves out, into one preformatted block.
        stmt = em_connection.prepareStatement(
            "SELECT distinct message FROM dba_advisor_findings " +
            "WHERE task_id=? AND (type= 'INFORMATION' OR type= 'WARNING')");
        stmt.setString(1, results.m_taskID);
        ((oracle.jdbc.OraclePreparedStatement)stmt).setDisableStmtCaching(true);
        rs = stmt.executeQuery();

        results.m_nonProblems = "";
        String nonProblems = "";
        // A newline is added after each message unless it already ends with one. For messages "A"
        // and "B\n" the result is "<pre>\nA\nB\n</pre>\n".
        while(rs.next())
        {
          nonProblems += rs.getString(1);
          if(rs.getString(1) != null && !rs.getString(1).equals("") &&
             !rs.getString(1).endsWith("\n"))
          {
            nonProblems += "\n";
          }
        }
        // With no messages, m_nonProblems stays the empty string set above rather than becoming an
        // empty <pre> block.
        if(nonProblems != null && !nonProblems.equals(""))
        {
          nonProblems = "<pre>\n" + nonProblems + "</pre>\n";
          results.m_nonProblems = nonProblems;
        }
      } // END TASK COMPLETED
    }
    catch(SQLException sql_e)
    {
      // Errors, including date parse failures, are kept in m_lastError for the caller to show;
      // fields set before the failure keep their values.
      results.m_lastError = sql_e.getMessage();
    }
    catch(Exception e)
    {
      results.m_lastError = e.getMessage();
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
  } // END initializeHDMTaskID()

  /**
   * Queries the DBA_ADVISOR_FINDINGS view and stores the data in the findings list
   * @param findingsList - list of findings
   * @param taskID - task ID
   * @param dbElapsedTime - time spent in the database
   * @param em_conn - connection
   */

  public static void initializeHDMFindings(ArrayList findingsList,
                                           String taskID,
                                           long dbElapsedTime,
                                           EMConnection em_conn)
  {
    // Delegates in live-database mode with an empty target GUID.
    initializeHDMFindings(findingsList, taskID, em_conn, false, dbElapsedTime, "");
  }


  /**
   * Appends one Object[] per top-level problem finding: index 0 is the finding ID, 1 the message,
   * 2 the impact percent as Double, 3 a list of {type, column 5} pairs, and 5 the raw impact as
   * Long or -1; index 4 is left null. Live mode reads the advisor views for taskID and scales
   * impact by dbElapsedTime. Repository mode reads rows for targetGuid and does not use taskID.
   */
  public static void initializeHDMFindings(ArrayList findingsList,
                                           String taskID, EMConnection em_conn, boolean fromRepository,
                                           long dbElapsedTime, String targetGuid)
  {
    ResultSet rs = null;
    PreparedStatement stmt = null;

    try
    {
      if(!fromRepository)
      {
        // The outer join yields one row per finding and recommendation type, with the count of
        // recommendations of that type. A finding without recommendations gives a single row with
        // null type and count. INFORMATION and WARNING findings and child findings (parent not 0)
        // are excluded.
        stmt = em_conn.prepareStatement(
            "SELECT f.finding_id," +
            "f.message,  " +
            "f.impact,  " +
            "recInfo.type, " +
            "recInfo.recCount " +
            "FROM dba_advisor_findings f," +
            "(SELECT finding_id, count(r.rec_id) recCount,r.type " +
            "FROM dba_advisor_recommendations r " +
            "WHERE task_id=? " +
            "GROUP BY r.finding_id, r.type) recInfo " +
            "WHERE f.task_id=? AND f.type<>'INFORMATION' " +
            "AND f.type<>'WARNING' AND f.parent=0 AND  " +
            "f.finding_id=recInfo.finding_id (+)  " +
            "ORDER BY f.finding_id");
        // taskID is bound twice: once for the recommendation subquery and once for the findings
        // themselves.
        stmt.setString(1, taskID);
        stmt.setString(2, taskID);
      }
      else
      {
        stmt = em_conn.prepareStatement(
            "SELECT finding_id,"+
            "message,  "+
            "impact_pct, rec_type,rec_count " +
            "FROM  mgmt_db_latest_hdm_findings " +
            "WHERE target_guid=?  ORDER BY finding_id");
        stmt.setString(1, targetGuid);
      }
      ((oracle.jdbc.OraclePreparedStatement)stmt).setDisableStmtCaching(true);

      // The cast above requires an Oracle JDBC statement; with implicit statement caching
      // disabled, the statement is not kept for reuse after it is closed.
      rs = stmt.executeQuery();

      // Rows are ordered by finding ID, so all rows of one finding are adjacent and comparing
      // against prev_finding detects continuation rows.
      String prev_finding = "";
      int num_rows = 0;
      ArrayList recommendationsList = new ArrayList();
      String st;

      while(rs.next())
      {
        st = rs.getString(1);
        // a finding seen before only adds another recommendation
        if(st.equals(prev_finding))
        {
          // A continuation row adds to the list already stored at index 3 of the current finding,
          // since it is the same object. Rows whose column 5 is empty are dropped.
          Object[] recommendationsArr = new Object[2];
          String recType = rs.getString(4);
          if(recType == null)
          {
            recType = "";
          }
          if(recType.trim().equals("") || recType.trim().equals(
              UNCATEGORIZED_REC_TYPE))
          {
            recType = UNCATEGORIZED_REC_TYPE;
          }

          String recActions = rs.getString(5);
          if(recActions == null)
          {
            recActions = "";
          }
          if(!recActions.equals(""))
          {
            recommendationsArr[0] = recType;
            recommendationsArr[1] = recActions;
            recommendationsList.add(recommendationsArr);
          }

          continue; // continue with the next row
        }

        // if this is a new finding, then add it
        // in the findings list
        prev_finding = st;
        Object[] findingsArr = new Object[6];
        // A fresh list is needed because the previous finding still holds a reference to the old
        // one.
        recommendationsList = new ArrayList();
        if(!fromRepository)
        {
          long impact =  rs.getLong(3);
          findingsArr[5] = new Long(impact);
          // Impact is taken as a share of database time: impact 30 with dbElapsedTime 120 gives
          // 25.0. Anything above 100 is capped at 100.
          double impactPercent = (rs.getDouble(3) * 100 ) / dbElapsedTime;
          if(impactPercent > 100)
            impactPercent = 100; // maximum
          findingsArr[2] = new Double(impactPercent);
        }
        else
        {
          // the repository already holds the impact percent;
          // no duration is available, so -1 is stored
          findingsArr[5] = new Long(-1);
          findingsArr[2] = new Double(rs.getDouble(3));
        }

        findingsArr[0] = st;
        findingsArr[1] = rs.getString(2);
        String recType = rs.getString(4);
        if(recType == null)
        {
          recType = "";
        }

        String recActions = rs.getString(5);
        if(recActions == null)
        {
          recActions = "";
        }

        // an uncategorized record with actions is marked Uncategorized;
        // an Uncategorized record without actions gets an empty type
        if(  recType.trim().equals("") ||
             recType.trim().equals(UNCATEGORIZED_REC_TYPE) )
        {
          if(recActions.equals(""))
          {
            if(recType.trim().equals(UNCATEGORIZED_REC_TYPE))
            {
              recType = "";
            }
          }
          else
          {
            recType = UNCATEGORIZED_REC_TYPE;
          }
        } // END recType.equals(""))

        // The first row's pair is always added, even when both values are empty, so every finding
        // has at least one entry in its list.
        Object[] recommendationsArr = new Object[2];
        recommendationsArr[0] = recType;
        recommendationsArr[1] = recActions;
        recommendationsList.add(recommendationsArr);


        findingsArr[3] = recommendationsList;


        findingsList.add(findingsArr);
        num_rows++;
      }
    }
    catch(SQLException sqle)
    {
      // Errors are only logged, and findings appended before the failure stay in the list.
      logStackTrace(sqle);
    }
    catch (Exception sqle)
    {
      logStackTrace(sqle);
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
  } // END initializeHDMFindings()


  /**
   * Resolves the target GUID from the target name and type in mgmt_targets, and continues with the
   * GUID form only when a match is found; otherwise results is left unchanged.
   */
  public static void initializeHDMTaskInfoFromRepository(HDMTaskCommonAttributes results,
                                                         String db_target_name,
                                                         String dbTargetType,
                                                         EMConnection em_connection)
  {
    ResultSet rs = null;
    PreparedStatement stmt = null;
    String dbTargetId = null;

    //get the dbTargetId, given the dbname and dbtype
    try
    {
      stmt = em_connection.prepareStatement(
          "SELECT target_guid FROM mgmt_targets " +
          "WHERE target_name = ? AND target_type = ?");

      stmt.setString(1, db_target_name);
      stmt.setString(2, dbTargetType);

      rs = stmt.executeQuery();

      if(rs.next() )
      {
        dbTargetId = rs.getString(1);
      }
    }
    catch(SQLException sql_e)
    {
      s_log.error(sql_e, sql_e);
    }
    finally
    {
      JDBCUtil.close(stmt,rs);
    }

    if(dbTargetId != null) //proceed with getting the info, if it exists
    {
      initializeHDMTaskInfoFromRepository(results, dbTargetId, em_connection);
    }
  } // initializeHDMTaskInfoFromRepository()

  /**
   * Takes the first task row for the target and sets the task ID, the period bounds and the count
   * of distinct findings, which is stored as a string in m_recCount.
   */
  public static void initializeHDMTaskInfoFromRepository(HDMTaskCommonAttributes results,
                                                         String dbTargetId,
                                                         EMConnection em_connection)
  {
    ResultSet rs = null;
    PreparedStatement stmt = null;
    try
    {
      // get the task_id, timeperiodStart, timePeriodEnd and the number of findings
      stmt = em_connection.prepareStatement(
          "SELECT distinct task_id, " +
          "start_time, " +
          "end_time, " +
          "count(distinct finding_id) FROM " +
          "mgmt_db_latest_hdm_findings WHERE target_guid=?" +
          " GROUP BY task_id, start_time, end_time");

      stmt.setString(1, dbTargetId);

      rs = stmt.executeQuery();

      if(rs.next())
      {
        results.m_taskID = rs.getString(1);
        results.m_startPeriodDate  = rs.getTimestamp(2);
        results.m_endPeriodDate = rs.getTimestamp(3);
        results.m_recCount = rs.getString(4);

        if(results.m_recCount == null || results.m_recCount.equals(""))
        {
          results.m_recCount = "0";
        }
      }

      JDBCUtil.close(stmt, rs);

      // if m_recCount is still null here, then check the helper table
      if(results.m_recCount == null)
      {
        // With no findings row, a helper row whose task_available is not -1 still shows that a
        // task exists, so m_recCount becomes "0". This tells a task with no findings apart from no
        // task at all.
        stmt = em_connection.prepareStatement(
            "SELECT task_available FROM mgmt_db_hdm_metric_helper " +
            "WHERE target_guid=? AND task_available!=-1");

        stmt.setString(1, dbTargetId);

        rs = stmt.executeQuery();

        if(rs.next())
        {
          results.m_recCount = "0";
        }
      }
    }
    catch(SQLException sqle)
    {
      HDMResultsInitializer.logStackTrace(sqle);
    }
    catch(Exception e)
    {
      HDMResultsInitializer.logStackTrace(e);
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
  } // initializeHDMTaskInfoFromRepository()

  /**
   * Finds the task whose END_SNAPSHOT and START_SNAPSHOT parameters equal the given IDs and whose
   * INSTANCE and DB_ID match this connection. The parameters view is joined to itself once per
   * parameter. Returns "-1" when nothing matches or on error.
   */
  public static String getTaskIDFromSnapshot(EMConnection em_conn,
                                             String endSnapID,
                                             String startSnapID)
  {
    String taskID = "-1";
    ResultSet rs = null;
    PreparedStatement stmt = null;

    try
    {
      if(em_conn.isVersionEqualOrHigher("10.1.0.2"))
      {
        stmt = em_conn.prepareStatement(
                    "SELECT pend.task_id " +
                    "FROM " +
                    "  dba_advisor_parameters_proj pend, " +
                    "  dba_advisor_parameters_proj pstart, " +
                    "  dba_advisor_parameters_proj p1, " +
		    "  dba_advisor_parameters_proj p2 " +
		    "WHERE " +
		    "  pend.task_id = pstart.task_id " +
		    "  AND  pend.task_id = p1.task_id " +
		    "  AND  pend.task_id = p2.task_id " +
		    "  AND  pend.parameter_name = 'END_SNAPSHOT' " +
		    "  AND  pend.parameter_value = ? " +
		    "  AND  pstart.parameter_name = 'START_SNAPSHOT' " +
		    "  AND  pstart.parameter_value = ? " +
		    "  AND  p1.parameter_name = 'INSTANCE' " +
		    "  AND  p1.parameter_value = to_char(?) " +
		    "  AND  p2.parameter_name = 'DB_ID' " +
		    "  AND  p2.parameter_value = to_char(?)");
      }
      else
      {
        stmt = em_conn.prepareStatement(
                    "SELECT pend.task_id " +
                    "FROM " +
                    "  dba_advisor_parameters pend, " +
                    "  dba_advisor_parameters pstart, " +
                    "  dba_advisor_parameters p1, " +
		    "  dba_advisor_parameters p2 " +
		    "WHERE " +
		    "  pend.task_id = pstart.task_id " +
		    "  AND  pend.task_id = p1.task_id " +
		    "  AND  pend.task_id = p2.task_id " +
		    "  AND  pend.parameter_name = 'END_SNAPSHOT' " +
		    "  AND  pend.parameter_value = ? " +
		    "  AND  pstart.parameter_name = 'START_SNAPSHOT' " +
		    "  AND  pstart.parameter_value = ? " +
		    "  AND  p1.parameter_name = 'INSTANCE' " +
		    "  AND  p1.parameter_value = to_char(?) " +
		    "  AND  p2.parameter_name = 'DB_ID' " +
		    "  AND  p2.parameter_value = to_char(?)");
      }
      stmt.setString(1, endSnapID);
      //if startSnapID is empty, then set it to 1 before the endSnapID
      if(startSnapID == null || startSnapID.equals(""))
      {
        // An empty start takes the snapshot just before the end, so end "105" gives start "104".
        startSnapID = String.valueOf(Integer.parseInt(endSnapID.trim()) - 1);
      }

      stmt.setString(2, startSnapID);
      // The query turns the numeric instance number and DBID into text with to_char so they
      // compare with the text parameter values.
      stmt.setInt(3, em_conn.getInstanceNumber());

      stmt.setLong(4, em_conn.getDBID());

      rs = stmt.executeQuery();

      // If several tasks match, only the first row returned is used.
      if(rs.next())
      {
        taskID = rs.getString(1);
      }
      JDBCUtil.close(stmt, rs);
    }
    catch(SQLException sqle)
    {
      HDMResultsInitializer.logStackTrace(sqle);
    }
    catch(Exception e)
    {
      HDMResultsInitializer.logStackTrace(e);
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }

    return taskID;
  } // getTaskIDFromSnapshot()

  /**
   * Get task ID given a time context
   */

  public static String getTaskIDFromTimeContext(EMConnection em_conn,
      String timeInMillis)
  {
    // timeInMillis is epoch milliseconds as text. The method returns the lowest task ID whose
    // END_TIME is at or after that instant on this instance and database, or "-1". END_TIME values
    // of UNUSED decode to null and so never match.
    String taskID = "-1";
    ResultSet rs = null;
    PreparedStatement stmt = null;

    try
    {
      if(em_conn.isVersionEqualOrHigher("10.1.0.2"))
      {
        stmt = em_conn.prepareStatement(
                    "SELECT p.task_id " +
                    " FROM " +
                    "  dba_advisor_parameters_proj p, " +
		    "  dba_advisor_parameters_proj p1, " +
		    "  dba_advisor_parameters_proj p2 " +
		    "WHERE " +
		    "p.parameter_name = 'END_TIME' AND " +
		    "to_timestamp(decode(p.parameter_value, 'UNUSED', null," +
		    "p.parameter_value), " +
		    "'MM-DD-YYYY HH24:MI:SS') >= ? " +
		    "  AND  p1.task_id = p.task_id " +
		    "  AND  p1.parameter_name = 'INSTANCE' " +
		    "  AND  p1.parameter_value = to_char(?) " +
		    "  AND  p2.task_id = p.task_id " +
		    "  AND  p2.parameter_name = 'DB_ID' " +
		    "  AND  p2.parameter_value = to_char(?) " +
		    "ORDER BY p.task_id");
      }
      else
      {
        stmt = em_conn.prepareStatement(
                    "SELECT p.task_id " +
                    " FROM " +
                    "  dba_advisor_parameters p, " +
		    "  dba_advisor_parameters p1, " +
		    "  dba_advisor_parameters p2 " +
		    "WHERE " +
		    "p.parameter_name = 'END_TIME' AND " +
		    "to_timestamp(decode(p.parameter_value, 'UNUSED', null," +
		    "p.parameter_value), " +
		    "'MM-DD-YYYY HH24:MI:SS') >= ? " +
		    "  AND  p1.task_id = p.task_id " +
		    "  AND  p1.parameter_name = 'INSTANCE' " +
		    "  AND  p1.parameter_value = to_char(?) " +
		    "  AND  p2.task_id = p.task_id " +
		    "  AND  p2.parameter_name = 'DB_ID' " +
		    "  AND  p2.parameter_value = to_char(?) " +
		    "ORDER BY p.task_id");
      }

      // Non-numeric input throws NumberFormatException here, which the generic catch logs, and the
      // method returns "-1".
      stmt.setTimestamp(1, new Timestamp(Long.parseLong(timeInMillis.trim())));
      stmt.setInt(2, em_conn.getInstanceNumber());
      stmt.setLong(3, em_conn.getDBID());

      rs = stmt.executeQuery();

      if(rs.next())
      {
        taskID = rs.getString(1);
      }

      JDBCUtil.close(stmt, rs);
    }
    catch(SQLException sqle)
    {
      HDMResultsInitializer.logStackTrace(sqle);
    }
    catch(Exception e)
    {
      HDMResultsInitializer.logStackTrace(e);
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }

    return taskID;
  }


  /**
   * Get the ID of the latest completed ADDM task for the current instance
   */
  public static String getLatestTaskID(EMConnection em_conn)
  {
    ResultSet rs = null;
    PreparedStatement stmt = null;
    String taskID = "-1";
    try
    {
      // The inner query lists completed ADDM tasks whose INSTANCE parameter equals the session's
      // instance, newest first. rownum = 1 on the outer query keeps only the newest, so the loop
      // below runs at most once.
      stmt = em_conn.prepareStatement(
                  "SELECT task_list.task_id " +
                  "FROM " +
                  // completed tasks, ordered in decreasing order
                  // of creation date
                  "(SELECT  t.task_id, " +
                  "t.created " +
                  "FROM dba_advisor_tasks t, " +
		  "dba_advisor_parameters p, " +
                  "dba_advisor_log l " +
                  "WHERE t.advisor_name='ADDM' " +
		  "AND t.task_id = p.task_id " +
                  "AND t.task_id = l.task_id " +
		  "AND t.owner = p.owner " +
		  "AND t.owner = l.owner " +
		  "AND l.status = 'COMPLETED' " +
		  "AND p.parameter_name = 'INSTANCE' " +
		  "AND p.parameter_value = " +
		  "sys_context('USERENV','INSTANCE') " +
		  "ORDER BY t.created DESC) " +
		  " task_list where rownum = 1 ");

      rs = stmt.executeQuery();
      while(rs.next())
      {
        taskID = rs.getString(1);
      }
    }
    catch(SQLException sqle)
    {
      HDMResultsInitializer.logStackTrace(sqle);
    }
    catch(Exception e)
    {
      HDMResultsInitializer.logStackTrace(e);
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }

    // Stays "-1" when no task qualifies or the query failed.
    return taskID;
  }

  public static void initializeTaskReport(EMConnection em_connection,
                                          HDMResults results)
  {
    CallableStatement stmt = null;

    try
    {
      if(em_connection.isVersionEqualOrHigher("10.1.0.2"))
      {
        stmt = em_connection.prepareCall(
            "begin ? := dbms_advisor.get_task_report(?,'TEXT','TYPICAL','ALL',?); " +
            " end;");
      }
      else
      {
        stmt = em_connection.prepareCall(
            "begin ? := dbms_advisor.get_task_report(?,'TEXT','TYPICAL'); " +
            " end;");
      }

      // Parameter 1 receives the function's CLOB return value; the newer call has a third bind for
      // the task owner.
      stmt.registerOutParameter(1, java.sql.Types.CLOB);

      stmt.setString(2, results.m_name);

      // set the owner only for 10.1.0.2 and higher
      if(em_connection.isVersionEqualOrHigher("10.1.0.2"))
      {
        stmt.setString(3, results.m_owner);
      }

      // disable statement caching
      ( (OracleCallableStatement) stmt).setDisableStmtCaching(true);
      stmt.executeQuery();
      // The whole CLOB is read into one string, using its length cast to int, and wrapped in <pre>
      // tags for display.
      Clob clob = stmt.getClob(1);

      if(clob != null)
      {
        results.m_taskReport = "<pre>\n";
      }

      results.m_taskReport = results.m_taskReport +
          clob.getSubString(1, (int)clob.length());
      results.m_taskReport = results.m_taskReport + "</pre>\n";
    }
    catch(SQLException sql_e)
    {
      // Failures are kept in m_taskReportError for display rather than thrown.
      results.m_taskReportError = sql_e.getMessage();
    }
    catch(Exception e)
    {
      results.m_taskReportError = e.getMessage();
    }
    finally
    {
      if(stmt != null)
      {
        JDBCUtil.close(stmt);
      }
    }
    // This is set after the try block, so a failed attempt is also marked initialized and its
    // error stays in the bean.
    results.m_bTaskReportInitialized = true;
  } // END initializeTaskReport()

  /**
   * Logger shared by the whole class: the target lookup logs exceptions directly, and the other
   * methods log through logStackTrace.
   */
  private static Category s_log = Category.getInstance(HDMConstants.
      LOG_CATEGORY_NAME);
  /**
   * Prints the full stack trace into a string so the whole trace goes out as one error entry.
   */
  public final static void logStackTrace(Throwable thrw)
  {
    StringWriter sw = new StringWriter(1000);
    thrw.printStackTrace(new PrintWriter(sw));

    s_log.error(sw.toString());
  } // END logStackTrace()

} // END HDMResultsInitializer
