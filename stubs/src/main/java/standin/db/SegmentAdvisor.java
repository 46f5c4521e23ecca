// Stand-in for the server's Segment Advisor (dbms_advisor.create_object, reset_task, execute_task; dbms_space.asa_recommendations): seed aliases FOR these methods.
package standin.db;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * A task's objects are rows of DBA_ADVISOR_OBJECTS. Running a Segment Advisor task looks at the segments of its
 * objects (a tablespace: all its segments; a table, index or LOB: its segments) in DBA_SEGMENTS: the space a segment
 * uses is its table's blocks (DBA_TABLES) or its index's leaf blocks (DBA_INDEXES) and a header block, the rest of
 * its allocated space is reclaimable. Each segment analysed becomes an object of the run; one with reclaimable space
 * a finding, a recommendation and a shrink action (command 36) with its statements. Tasks of the other advisors are
 * left as they are (their run is not modelled).
 */
public class SegmentAdvisor
{
  private static final String ADVISOR = "Segment Advisor";

  /** dbms_advisor.create_object(task, type, attr1, attr2, attr3, attr4, object_id OUT): each argument's value after the call. */
  public static String[] createObject(Connection c, String task, String type, String a1, String a2, String a3, String a4, String id)
    throws SQLException
  {
    long[] t = task(c, task);
    long n = next(c, t[0]);
    PreparedStatement p = c.prepareStatement("INSERT INTO DBA_ADVISOR_OBJECTS (OWNER, OBJECT_ID, TYPE, TYPE_ID, TASK_ID, TASK_NAME, ATTR1, ATTR2, ATTR3, ATTR4)"
                           + " VALUES (@STANDIN_USER, ?1, UPPER(?2), NULL, ?3, ?4, ?5, ?6, ?7, ?8)");
    p.setLong(1, n);
    p.setString(2, type);
    p.setLong(3, t[0]);
    p.setString(4, task);
    p.setString(5, a1);
    p.setString(6, a2);
    p.setString(7, a3);
    p.setString(8, a4);
    p.executeUpdate();
    p.close();
    return new String[] {task, type, a1, a2, a3, a4, String.valueOf(n)};
  }

  /** dbms_advisor.reset_task(task): a Segment Advisor task loses the results of its last run and is INITIAL again. */
  public static void resetTask(Connection c, String task) throws SQLException
  {
    long[] t = task(c, task);
    // A task of another advisor is not reset here, though the server resets any advisor's task.
    if (t[1] == 0)
      return;
    clear(c, t[0]);
    update(c, "UPDATE DBA_ADVISOR_TASKS SET STATUS = 'INITIAL', STATUS# = 1, LAST_EXECUTION = NULL, EXECUTION_START = NULL,"
           + " EXECUTION_END = NULL, PCT_COMPLETION_TIME = 0, RECOMMENDATION_COUNT = 0, LAST_MODIFIED = SYSDATE WHERE TASK_ID = ?1", t[0]);
    update(c, "UPDATE DBA_ADVISOR_LOG SET STATUS = 'INITIAL', EXECUTION_START = NULL, EXECUTION_END = NULL, PCT_COMPLETION_TIME = 0,"
           + " RECOMMENDATION_COUNT = 0 WHERE TASK_ID = ?1", t[0]);
  }

  /** dbms_advisor.execute_task(task): runs a Segment Advisor task over its objects' segments (see the class comment). */
  public static void executeTask(Connection c, String task) throws SQLException
  {
    long[] t = task(c, task);
    if (t[1] == 0)
      return;
    clear(c, t[0]);
    String exec = "EXEC_" + t[0];
    PreparedStatement p = c.prepareStatement("SELECT s.OWNER, s.SEGMENT_NAME, s.PARTITION_NAME, s.SEGMENT_TYPE, s.TABLESPACE_NAME, s.BYTES, s.BLOCKS,"
      + " LEAST(s.BLOCKS, COALESCE((SELECT b.BLOCKS FROM DBA_TABLES b WHERE b.OWNER = s.OWNER AND b.TABLE_NAME = s.SEGMENT_NAME AND s.SEGMENT_TYPE LIKE 'TABLE%'),"
      + " (SELECT i.LEAF_BLOCKS FROM DBA_INDEXES i WHERE i.OWNER = s.OWNER AND i.INDEX_NAME = s.SEGMENT_NAME AND s.SEGMENT_TYPE LIKE 'INDEX%'), s.BLOCKS - 1) + 1)"
      + " FROM DBA_SEGMENTS s WHERE EXISTS (SELECT 1 FROM DBA_ADVISOR_OBJECTS o WHERE o.TASK_ID = ?1 AND o.EXECUTION_NAME IS NULL"
      + " AND (o.TYPE = 'TABLESPACE' AND s.TABLESPACE_NAME = o.ATTR1 OR o.TYPE <> 'TABLESPACE' AND s.OWNER = o.ATTR1 AND s.SEGMENT_NAME = o.ATTR2"
      + " AND s.SEGMENT_TYPE LIKE o.TYPE || '%' AND (TRIM(o.ATTR3) IS NULL OR s.PARTITION_NAME = TRIM(o.ATTR3))))"
      + " ORDER BY s.TABLESPACE_NAME, s.OWNER, s.SEGMENT_NAME, s.PARTITION_NAME");
    p.setLong(1, t[0]);
    ResultSet r = p.executeQuery();
    long object = next(c, t[0]);
    int recs = 0;
    while (r.next())
    {
      String owner = r.getString(1), name = r.getString(2), part = r.getString(3), type = r.getString(4);
      long bytes = r.getLong(6), blocks = r.getLong(7), used = blocks == 0 ? 0 : bytes / blocks * r.getLong(8);
      PreparedStatement q = c.prepareStatement("INSERT INTO DBA_ADVISOR_OBJECTS (OWNER, OBJECT_ID, TYPE, TASK_ID, TASK_NAME, EXECUTION_NAME,"
        + " ATTR1, ATTR2, ATTR3, ATTR4) VALUES (@STANDIN_USER, ?1, ?2, ?3, ?4, ?5, ?6, ?7, ?8, ?9)");
      q.setLong(1, object);
      q.setString(2, type);
      q.setLong(3, t[0]);
      q.setString(4, task);
      q.setString(5, exec);
      q.setString(6, owner);
      q.setString(7, name);
      q.setString(8, part);
      q.setString(9, r.getString(5));
      q.executeUpdate();
      q.close();
      if (bytes > used)
      {
        recs++;
        String kind = type.startsWith("INDEX") ? "index" : "table";
        String target = kind + " \"" + owner + "\".\"" + name + "\"" + (part == null ? "" : " modify partition \"" + part + "\"");
        String[] sql = {"alter " + target + " shrink space COMPACT", "alter " + target + " shrink space",
                        kind.equals("table") ? "alter table \"" + owner + "\".\"" + name + "\" enable row movement" : null};
        q = c.prepareStatement("INSERT INTO DBA_ADVISOR_FINDINGS (OWNER, TASK_ID, TASK_NAME, EXECUTION_NAME, FINDING_ID, FINDING_NAME, TYPE, TYPE_ID,"
          + " PARENT, OBJECT_ID, IMPACT_TYPE, IMPACT, MESSAGE, MORE_INFO, FILTERED, FLAGS) VALUES (@STANDIN_USER, ?1, ?2, ?3, ?4, 'Space', 'INFORMATION', 4,"
          + " 0, ?5, 'Reclaimable space', ?6, ?7, ?8, 'N', 0)");
        q.setLong(1, t[0]);
        q.setString(2, task);
        q.setString(3, exec);
        q.setLong(4, recs);
        q.setLong(5, object);
        q.setLong(6, bytes - used);
        q.setString(7, "Perform shrink, estimated savings is " + (bytes - used) + " bytes.");
        q.setString(8, "Allocated Space:" + bytes + ": Used Space:" + used + ": Reclaimable Space :" + (bytes - used) + ":");
        q.executeUpdate();
        q.close();
        q = c.prepareStatement("INSERT INTO DBA_ADVISOR_RECOMMENDATIONS (OWNER, TASK_ID, TASK_NAME, EXECUTION_NAME, REC_ID, FINDING_ID, TYPE, RANK,"
          + " BENEFIT_TYPE, BENEFIT, FLAGS, FILTERED) VALUES (@STANDIN_USER, ?1, ?2, ?3, ?4, ?4, 'SHRINK', ?4, 'Reclaimable space', ?5, 0, 'N')");
        q.setLong(1, t[0]);
        q.setString(2, task);
        q.setString(3, exec);
        q.setLong(4, recs);
        q.setLong(5, bytes - used);
        q.executeUpdate();
        q.close();
        q = c.prepareStatement("INSERT INTO DBA_ADVISOR_ACTIONS (OWNER, TASK_ID, TASK_NAME, EXECUTION_NAME, REC_ID, ACTION_ID, OBJECT_ID, COMMAND,"
          + " COMMAND_ID, FLAGS, ATTR1, ATTR2, ATTR3, MESSAGE, FILTERED) VALUES (@STANDIN_USER, ?1, ?2, ?3, ?4, ?4, ?5, 'SHRINK SPACE', 36, 0, ?6, ?7, ?8,"
          + " 'Shrink the segment to reclaim its free space.', 'N')");
        q.setLong(1, t[0]);
        q.setString(2, task);
        q.setString(3, exec);
        q.setLong(4, recs);
        q.setLong(5, object);
        q.setString(6, sql[0]);
        q.setString(7, sql[1]);
        q.setString(8, sql[2]);
        q.executeUpdate();
        q.close();
      }
      object++;
    }
    p.close();
    p = c.prepareStatement("UPDATE DBA_ADVISOR_TASKS SET STATUS = 'COMPLETED', STATUS# = 3, LAST_EXECUTION = ?2, EXECUTION_START = SYSDATE,"
      + " EXECUTION_END = SYSDATE, PCT_COMPLETION_TIME = 100, RECOMMENDATION_COUNT = ?3, LAST_MODIFIED = SYSDATE WHERE TASK_ID = ?1");
    p.setLong(1, t[0]);
    p.setString(2, exec);
    p.setInt(3, recs);
    p.executeUpdate();
    p.close();
    p = c.prepareStatement("UPDATE DBA_ADVISOR_LOG SET STATUS = 'COMPLETED', EXECUTION_START = SYSDATE, EXECUTION_END = SYSDATE,"
      + " PCT_COMPLETION_TIME = 100, RECOMMENDATION_COUNT = ?2 WHERE TASK_ID = ?1");
    p.setLong(1, t[0]);
    p.setInt(2, recs);
    p.executeUpdate();
    p.close();
  }

  /**
   * table(dbms_space.asa_recommendations(all_runs, show_manual, show_findings)): the Segment Advisor's findings with their
   * sizes and shrink statements, of the last run of each task: the tasks the automatic runs made (DBA_AUTO_SEGADV_CTL; all
   * runs, or only the last one when all_runs is FALSE) and, when show_manual is TRUE, the tasks users made; a finding
   * without a recommendation only when show_findings is TRUE.
   */
  public static ResultSet asaRecommendations(Connection c, String allRuns, String manual, String findings) throws SQLException
  {
    // CHAIN_ROWEXCESS is always 0 here, while the server reports a value from its analysis.
    PreparedStatement p = c.prepareStatement("SELECT CAST(TO_CHAR(o.ATTR4) AS VARCHAR2(30)) TABLESPACE_NAME, CAST(o.ATTR1 AS VARCHAR2(30)) SEGMENT_OWNER,"
      + " CAST(o.ATTR2 AS VARCHAR2(30)) SEGMENT_NAME, CAST(o.TYPE AS VARCHAR2(18)) SEGMENT_TYPE, CAST(o.ATTR3 AS VARCHAR2(30)) PARTITION_NAME,"
      + " CAST(REGEXP_SUBSTR(f.MORE_INFO, 'Allocated Space:([0-9]+)', 1, 1, '', 1) AS NUMBER) ALLOCATED_SPACE,"
      + " CAST(REGEXP_SUBSTR(f.MORE_INFO, 'Used Space:([0-9]+)', 1, 1, '', 1) AS NUMBER) USED_SPACE,"
      + " CAST(REGEXP_SUBSTR(f.MORE_INFO, 'Reclaimable Space :([0-9]+)', 1, 1, '', 1) AS NUMBER) RECLAIMABLE_SPACE, CAST(0 AS NUMBER) CHAIN_ROWEXCESS,"
      + " CAST(a.ATTR1 AS VARCHAR2(1000)) C1, CAST(a.ATTR2 AS VARCHAR2(1000)) C2, CAST(a.ATTR3 AS VARCHAR2(1000)) C3, CAST(f.MESSAGE AS VARCHAR2(1000)) RECOMMENDATIONS,"
      + " CAST(a.COMMAND_ID AS NUMBER) MESG_ID, t.TASK_ID, f.FINDING_ID"
      + " FROM DBA_ADVISOR_TASKS t JOIN DBA_ADVISOR_FINDINGS f ON f.TASK_ID = t.TASK_ID AND f.EXECUTION_NAME = t.LAST_EXECUTION"
      + " JOIN DBA_ADVISOR_OBJECTS o ON o.TASK_ID = f.TASK_ID AND o.OBJECT_ID = f.OBJECT_ID"
      + " LEFT JOIN DBA_ADVISOR_ACTIONS a ON a.TASK_ID = o.TASK_ID AND a.OBJECT_ID = o.OBJECT_ID AND a.EXECUTION_NAME = f.EXECUTION_NAME"
      + " WHERE t.ADVISOR_NAME = ?4 AND (a.REC_ID IS NOT NULL OR UPPER(?3) = 'TRUE')"
      + " AND (t.TASK_ID IN (SELECT PROCESSED_TASKID FROM DBA_AUTO_SEGADV_CTL WHERE UPPER(?1) = 'TRUE'"
      + " OR AUTO_TASKID = (SELECT MAX(AUTO_TASKID) FROM DBA_AUTO_SEGADV_SUMMARY WHERE END_TIME < SYSTIMESTAMP))"
      + " OR UPPER(?2) = 'TRUE' AND t.TASK_ID NOT IN (SELECT PROCESSED_TASKID FROM DBA_AUTO_SEGADV_CTL WHERE PROCESSED_TASKID IS NOT NULL))"
      + " ORDER BY t.TASK_ID, f.FINDING_ID");
    p.setString(1, allRuns);
    p.setString(2, manual);
    p.setString(3, findings);
    p.setString(4, ADVISOR);
    return p.executeQuery();
  }

  /** {task id, 1 when it is a Segment Advisor task} of the signed-in user's task; none fails as on the server. */
  private static long[] task(Connection c, String task) throws SQLException
  {
    PreparedStatement p = c.prepareStatement("SELECT TASK_ID, ADVISOR_NAME FROM DBA_ADVISOR_TASKS WHERE TASK_NAME = ?1 AND OWNER = @STANDIN_USER");
    p.setString(1, task);
    ResultSet r = p.executeQuery();
    if (!r.next())
    {
      p.close();
      throw new SQLException("ORA-13605: The specified task or object " + task + " does not exist for the current user.", "72000", 13605);
    }
    long[] t = {r.getLong(1), ADVISOR.equals(r.getString(2)) ? 1 : 0};
    p.close();
    return t;
  }

  /** Removes the results of a task's run: its findings, recommendations, actions and the objects the run added. */
  private static void clear(Connection c, long id) throws SQLException
  {
    String[] tables = {"DBA_ADVISOR_FINDINGS", "DBA_ADVISOR_RECOMMENDATIONS", "DBA_ADVISOR_ACTIONS", "DBA_ADVISOR_RATIONALE"};
    for (int i = 0; i < tables.length; i++)
      update(c, "DELETE FROM " + tables[i] + " WHERE TASK_ID = ?1", id);
    update(c, "DELETE FROM DBA_ADVISOR_OBJECTS WHERE TASK_ID = ?1 AND EXECUTION_NAME IS NOT NULL", id);
  }

  private static long next(Connection c, long id) throws SQLException
  {
    PreparedStatement p = c.prepareStatement("SELECT COALESCE(MAX(OBJECT_ID), 0) + 1 FROM DBA_ADVISOR_OBJECTS WHERE TASK_ID = ?1");
    p.setLong(1, id);
    ResultSet r = p.executeQuery();
    r.next();
    long n = r.getLong(1);
    p.close();
    return n;
  }

  private static void update(Connection c, String sql, long id) throws SQLException
  {
    PreparedStatement p = c.prepareStatement(sql);
    p.setLong(1, id);
    p.executeUpdate();
    p.close();
  }
}
