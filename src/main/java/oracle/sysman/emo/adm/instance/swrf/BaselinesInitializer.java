/*
 * Loads workload repository baselines for the connection's database into a bean's list, and runs
 * PL/SQL blocks that drop a baseline or build a SQL tuning set from a snapshot range. initialize
 * runs the baseline query bound to the database id and passes each row to the public row method,
 * which builds an Object array laid out by the column constants of BaselinesSQLList. Each method
 * catches SQLException and writes its stack trace to the shared log category. The load methods
 * then carry on quietly, while deleteBaseline and createSTS return the message text.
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

public class BaselinesInitializer
{
  /**
   * Errors are logged rather than thrown. If a read fails partway, the rows added before the
   * failure stay in the list.
   */
  public static void initialize(BaselinesBean baselinesBean, EMConnection conn)
  {
    initializeBaselines(baselinesBean, conn);
  }

  private static void initializeBaselines(BaselinesBean baselinesBean, EMConnection conn)
  {
    PreparedStatement st = null;
    ResultSet rs = null;
 
    try
    {
      // A null connection becomes a bare SQLException, so it takes the same logging path and no
      // rows are loaded.
      if (conn == null) throw new SQLException();

      st = conn.prepareStatement(BaselinesSQLList.getBaselines);
     
      // The database id is the query's only bind parameter, which limits the result to baselines
      // of this database.
      Long l = new Long (conn.getDBID());
      st.setLong(1,l.longValue() );
      rs = st.executeQuery();
      
      // Rows are appended to the bean's list without clearing it first, so each call adds every
      // baseline again.
      while (rs.next())
      {
        initializeBaselines(rs, baselinesBean.m_baselines);
      }
    }
    catch (SQLException ex)
    {
      logStackTrace(ex);
    }
    finally
    {
      JDBCUtil.close(st, rs);
    }
  }

  /**
   * Reads only the row the cursor is on, so the caller must already have called next(). If a
   * column read fails, the error is logged and nothing is added for that row.
   */
  public static void initializeBaselines(ResultSet rs, ArrayList baselines)
  {
    try
    {
      Object baseline[] = new Object[BaselinesSQLList.COLUMN_SIZE];
      // getInt yields 0 for SQL NULL ids and timestamps stay null, but a null name becomes "" so
      // the String cast in getUrlAt gets a non-null value.
      Integer baselineID = new Integer(rs.getInt(BaselinesSQLList.COLUMN_BASELINE_ID));
      String baselineName = rs.getString(BaselinesSQLList.COLUMN_BASELINE_NAME);
      if (baselineName == null) baselineName = "";
      Integer beginSnapshotID = new Integer(rs.getInt(BaselinesSQLList.COLUMN_BEGIN_SNAP_ID));
      Timestamp beginSnapshotTime = rs.getTimestamp(BaselinesSQLList.COLUMN_BEGIN_SNAP_TIME);
      Integer endSnapshotID = new Integer(rs.getInt(BaselinesSQLList.COLUMN_END_SNAP_ID));
      Timestamp endSnapshotTime = rs.getTimestamp(BaselinesSQLList.COLUMN_END_SNAP_TIME);

      // Slots are the JDBC column number minus one because JDBC columns count from 1, so the name
      // in column 2 lands at index 1.
      baseline[BaselinesSQLList.COLUMN_BASELINE_ID - 1] = baselineID;
      baseline[BaselinesSQLList.COLUMN_BASELINE_NAME - 1] = baselineName;
      baseline[BaselinesSQLList.COLUMN_BEGIN_SNAP_ID - 1] = beginSnapshotID;
      baseline[BaselinesSQLList.COLUMN_BEGIN_SNAP_TIME - 1] = beginSnapshotTime;
      baseline[BaselinesSQLList.COLUMN_END_SNAP_ID - 1] = endSnapshotID;
      baseline[BaselinesSQLList.COLUMN_END_SNAP_TIME - 1] = endSnapshotTime;

      baselines.add(baseline);
    }
    catch (SQLException ex)
    {
      logStackTrace(ex);
    }
  }
  
  /**
   * Returns null on success and the exception message on failure. The single bind parameter is the
   * baseline name. The cascade form is used when associated snapshots should be dropped too.
   */
  public static String deleteBaseline(BaselinesBean baselineBean, EMConnection conn)
  {
    OracleCallableStatement st = null;
    String message = null;
    
    try
    {
      if (conn == null) throw new SQLException();
      
      if (baselineBean.getDeleteAssocSnapshots())
      {
        st = (OracleCallableStatement) conn.prepareCall(BaselinesSQLList.deleteBaselineAndSnapshots);
      }
      else
      {
        st = (OracleCallableStatement) conn.prepareCall(BaselinesSQLList.deleteBaseline);
      }
      
      int i = 1;
      st.setString(i++, baselineBean.getBaselineName());
      
      st.execute();
    }
    catch (SQLException ex)
    {
      logStackTrace(ex);
      message = ex.getMessage();
    }
    finally
    {
      JDBCUtil.close(st);
    }
    
    return message;
  }
  
  /**
   * Returns "" on success, unlike the null from deleteBaseline, and the exception message on
   * failure. One anonymous block creates the set, opens a cursor over repository statements
   * between the two snapshot ids and loads the set from that cursor.
   */
  public static String createSTS(BaselinesBean baselineBean, EMConnection conn)
  {
    OracleCallableStatement st = null;
    String message = "";
    
    try
    {
      if (conn == null) throw new SQLException();
      
      // From 10.2 on, the owner is passed as a third create_sqlset argument and as the named
      // sqlset_owner of load_sqlset. Older servers get the positional two-argument forms.
      if (conn.isVersionEqualOrHigher("10.2"))
      {
        st = (OracleCallableStatement) conn.prepareCall("DECLARE sqlset_cur  dbms_sqltune.sqlset_cursor; BEGIN dbms_sqltune.create_sqlset(?, ?, ?);  OPEN sqlset_cur FOR SELECT VALUE(P) FROM TABLE( dbms_sqltune.select_workload_repository(?, ?, NULL, NULL, NULL, NULL, NULL, 1, NULL, NULL) ) P;  dbms_sqltune.load_sqlset(sqlset_name => ?, populate_cursor => sqlset_cur, sqlset_owner => ?);  END; ");
      }
      else
      {
        st = (OracleCallableStatement) conn.prepareCall("DECLARE sqlset_cur  dbms_sqltune.sqlset_cursor; BEGIN dbms_sqltune.create_sqlset(?, ?);  OPEN sqlset_cur FOR SELECT VALUE(P) FROM TABLE( dbms_sqltune.select_workload_repository(?, ?, NULL, NULL, NULL, NULL, NULL, 1, NULL) ) P;  dbms_sqltune.load_sqlset(?, sqlset_cur);  END; ");
      }
      
      // Bind order must follow the placeholders. On 10.2 or later that is name, description,
      // owner, begin id, end id, name, owner (7 values); on older servers it is the same list
      // without the two owner values (5).
      int i = 1;
      st.setString(i++, baselineBean.getStsName());
      st.setString(i++, baselineBean.getDescription());
      if (conn.isVersionEqualOrHigher("10.2"))
      {
        st.setString(i++, conn.getUserName());
      }
      st.setString(i++, baselineBean.getBeginSnapshotID());
      st.setString(i++, baselineBean.getEndSnapshotID());
      
      st.setString(i++, baselineBean.getStsName());
      if (conn.isVersionEqualOrHigher("10.2"))
      {
        st.setString(i++, conn.getUserName());
      }
      
      st.execute();
    }
    catch (SQLException ex)
    {
      logStackTrace(ex);
      message = ex.getMessage();
    }
    finally
    {
      JDBCUtil.close(st);
    }
    
    return message;
  }
  
  private static Category s_log = Category.getInstance("em.db.adm.inst.swrf");
  /**
   * The stack trace is printed into an in-memory buffer that starts at 1000 chars and grows as
   * needed, then logged as a single error-level message.
   */
  public final static void logStackTrace(Throwable e)
  {
    StringWriter s = new StringWriter(1000);
    PrintWriter p = new PrintWriter(s);
    e.printStackTrace(p);
    s_log.error(s.toString());
  }
}
