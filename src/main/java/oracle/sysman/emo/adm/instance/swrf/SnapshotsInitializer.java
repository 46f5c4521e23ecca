/*
 * Loads the database's workload repository snapshots for the connection's DBID and instance into a
 * bean's row list. It also wraps calls that take a snapshot, create a baseline, build a SQL tuning
 * set from a snapshot range, and drop a snapshot range. Every method catches SQLException itself,
 * logs the stack trace through logStackTrace and reports failure only through its return value, so
 * callers must check that value. A null connection is turned into an SQLException so it takes the
 * same path. Snapshot levels are numbers in the database and LEVEL_ strings in the rows, converted
 * by lookupLevel.
 */
package oracle.sysman.emo.adm.instance.swrf;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;

import oracle.jdbc.OracleCallableStatement;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class SnapshotsInitializer
{
  public static final String LEVEL_0 = "BASIC";
  public static final String LEVEL_1 = "TYPICAL";
  public static final String LEVEL_2 = "ALL";

  /**
   * Returned by deleteSnapshots: ERROR_FALSE on success, ERROR_TRUE when the drop failed.
   */
  public static final short ERROR_FALSE = 0;
  public static final short ERROR_TRUE = 1;

  public static void initialize(SnapshotsBean bean, EMConnection conn)
  {
    initializeSnapshots(bean, conn);
  }

  private static void initializeSnapshots(SnapshotsBean bean, EMConnection conn)
  {
    PreparedStatement snapshot_stmt = null;
    ResultSet snapshot_rset = null;

    try
    {
      if (conn == null)
        throw new SQLException();
      // The query's first bind filters baselines by DBID and the second filters snapshots, so both
      // take the same DBID; the third limits rows to this connection's instance.
      snapshot_stmt = conn.prepareStatement(SnapshotsSQLList.getSnapshots);
      snapshot_stmt.setLong(1, conn.getDBID());
      snapshot_stmt.setLong(2, conn.getDBID());
      snapshot_stmt.setInt(3, conn.getInstanceNumber());

      snapshot_rset = snapshot_stmt.executeQuery();
      // Rows are appended in query order to the bean's list; rows read before an error stay in the
      // list.
      while (snapshot_rset.next())
        initializeSnapshots(snapshot_rset, bean.m_snapshots);
    }
    catch (SQLException e)
    {
      logStackTrace(e);
    }
    finally
    {
      JDBCUtil.close(snapshot_stmt, snapshot_rset);
    }
  }

  public static void initializeSnapshots(ResultSet rset, ArrayList snapshots)
  {
    try
    {
      // Builds one six-element row: snap ID, instance number, capture time, level name, baseline
      // marker and startup time. The row is added only after every column has been read, so a
      // failing column logs and drops just that row.
      Object data[] = new Object[6];
      Integer snap_id = new Integer(rset.getInt(SnapshotsSQLList.COLUMN_SNAP_ID));
      Integer instance_num = new Integer(rset.getInt(SnapshotsSQLList.COLUMN_INSTANCE_NUM));
      Timestamp capture_time = rset.getTimestamp(SnapshotsSQLList.COLUMN_CAPTURE_TIME);
      // A NULL level reads as 0 through getInt and so shows as BASIC.
      String snapshot_level = lookupLevel(rset.getInt(SnapshotsSQLList.COLUMN_SNAP_LEVEL));
      String isBaseline = rset.getString(SnapshotsSQLList.COLUMN_IS_BASELINE);
      Timestamp startup_time = rset.getTimestamp(SnapshotsSQLList.COLUMN_STARTUP_TIME);
      data[0] = snap_id;
      data[1] = instance_num;
      data[2] = capture_time;
      data[3] = snapshot_level;
      // The baseline column is NULL outside every baseline range; storing "" keeps the cell
      // non-null for readers that test for empty.
      if (isBaseline == null)
        isBaseline = "";
      data[4] = isBaseline;
      data[5] = startup_time;
      snapshots.add(data);
    }
    catch (SQLException e)
    {
      logStackTrace(e);
    }
  }

   public static String takeSnapshot (
        EMConnection conn)
   {
      OracleCallableStatement ocs_snapshot = null;
      // Stays null on success, so a null return means the snapshot was taken; otherwise it carries
      // the exception message.
      String errMsg = null;

      try
      {
            if (conn == null)
               throw new SQLException();

            ocs_snapshot = (OracleCallableStatement)
               conn.prepareCall (SnapshotsSQLList.takeSnapshot);
            ocs_snapshot.execute ();
      }
      catch (SQLException e)
      {
         logStackTrace(e);
         errMsg = e.getMessage ();
      }
      finally
      {
         JDBCUtil.close (ocs_snapshot);
      }

      return errMsg;
   } // takeSnapshot

  public static String createBaseline(SnapshotsBean bean, EMConnection conn)
  {
    OracleCallableStatement new_baseline = null;
    // Unlike takeSnapshot, success here returns an empty string, not null.
    String errMsg = "";

    try
    {
      if (conn == null)
        throw new SQLException();

      new_baseline = (OracleCallableStatement) conn.prepareCall(SnapshotsSQLList.createBaseline);

      new_baseline.setString(1, bean.getBeginSnapshotID());
      new_baseline.setString(2, bean.getEndSnapshotID());
      if (bean.getBaselineName() != null)
        new_baseline.setString(3, bean.getBaselineName());
      else
        new_baseline.setString(3, "");
      new_baseline.execute();
    }
    catch (SQLException e)
    {
      logStackTrace(e);
      errMsg = e.getMessage();
    }
    finally
    {
      JDBCUtil.close(new_baseline);
    }

    return errMsg;
  } // createBaseline

  public static String createSTS(SnapshotsBean bean, EMConnection conn)
  {
    OracleCallableStatement creat_sts = null;
    String errMsg = "";

    try
    {
      if (conn == null)
        throw new SQLException();

      // Servers at 10.2 or later get the block that takes an owner and binds seven values; older
      // servers bind five.
      if (conn.isVersionEqualOrHigher("10.2"))
        creat_sts = (OracleCallableStatement) conn.prepareCall(SnapshotsSQLList.createSTS);
      else
        creat_sts = (OracleCallableStatement) conn.prepareCall(SnapshotsSQLList.createSTS_pre10gR2);

      // The running index keeps positions right when the owner binds are skipped. On 10.2+ the
      // binds are name, description, owner, begin, end, name, owner as 1 to 7; on older servers
      // they are name, description, begin, end, name as 1 to 5.
      int argIdx = 1;

      creat_sts.setString(argIdx++, bean.getBaselineName()); // STS name
      creat_sts.setString(argIdx++, bean.getDescription()); // description
      if (conn.isVersionEqualOrHigher("10.2"))
        creat_sts.setString(argIdx++, conn.getUserName()); // sts owner
      creat_sts.setString(argIdx++, bean.getBeginSnapshotID()); // start snapshot ID
      creat_sts.setString(argIdx++, bean.getEndSnapshotID()); // end snapshot ID
      creat_sts.setString(argIdx++, bean.getBaselineName()); // STS name
      if (conn.isVersionEqualOrHigher("10.2"))
        creat_sts.setString(argIdx++, conn.getUserName()); // sts owner
      creat_sts.execute();
    }
    catch (SQLException e)
    {
      logStackTrace(e);
      errMsg = e.getMessage();
    }
    finally
    {
      JDBCUtil.close(creat_sts);
    }

    return errMsg;
  } // createSTS

   public static short deleteSnapshots (
        SnapshotsBean theBean,
        EMConnection conn)
   {
      OracleCallableStatement ocs_delete = null;
      int fail_flag = ERROR_FALSE;

      try
      {
            if (conn == null)
               throw new SQLException();

            ocs_delete = (OracleCallableStatement)
               conn.prepareCall (SnapshotsSQLList.deleteSnapshots);

            ocs_delete.setString(1, theBean.getBeginSnapshotID());
            ocs_delete.setString(2, theBean.getEndSnapshotID());
            ocs_delete.execute();
      }
      catch(SQLException e)
      {
         logStackTrace (e);
         fail_flag = ERROR_TRUE;
      }
      finally
      {
         JDBCUtil.close (ocs_delete);
      }

      return (short) fail_flag;
   } // deleteSnapshots

  /**
   * Maps BASIC and TYPICAL both to 1, and anything else, including null, to 2.
   */
  public static int reverseLookupLevel(String level)
  {
    if (LEVEL_0.equalsIgnoreCase(level))
      return 1;
    if (LEVEL_1.equalsIgnoreCase(level))
      return 1;
    return 2;
  }

  /**
   * 0 gives BASIC, 1 gives TYPICAL, and every other value gives ALL.
   */
  public static String lookupLevel(int x)
  {
    if (x == 0)
      return LEVEL_0;
    if (x == 1)
      return LEVEL_1;
    return LEVEL_2;
  }

  private static Category s_log = Category.getInstance("em.db.adm.inst.swrf");

  /**
   * Writes the whole stack trace into one string so it is logged as a single error entry under the
   * swrf log category.
   */
  public static final void logStackTrace(Throwable e)
  {
    StringWriter sw = new StringWriter(1000);
    PrintWriter pw = new PrintWriter(sw);
    e.printStackTrace(pw);
    s_log.error(sw.toString());
  }
}
