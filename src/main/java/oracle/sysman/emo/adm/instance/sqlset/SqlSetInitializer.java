/*
 * Loads SQL tuning set definitions and the statements of one selected set from the database into
 * the lists held by a SqlSet, and drops a set. Each query method prepares a statement from
 * SqlSetSQLList and walks its result set. It hands every row to a public overload that builds an
 * Object[] and appends it to the target list. SQLExceptions, including the one raised deliberately
 * for a null connection, are logged and not rethrown, and statements and result sets are closed in
 * finally blocks. deleteSTS reports failure through its returned message, which is null on
 * success.
 */
package oracle.sysman.emo.adm.instance.sqlset;

import java.sql.Clob;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;

import oracle.jdbc.OracleCallableStatement;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
* Utility class that initializes attributes of an instance of the SqlSet class.
 * This class also provides an interface that will help to talk to the
 * database to initialize attributes of SqlSet.
 */

public class SqlSetInitializer
{

    /**
     * Static constants used for denoting an error.
     */
    public static final short ERROR_FALSE = 0;

    public static final short ERROR_TRUE = 1;
  
    /**
     * Main interface method to initialize STS related attributes of an
     * instance of SqlSet.
     * @param    sqlset      Instance of sqlset that needs to be initialized
     */
    public static void initialize (SqlSet sqlset, EMConnection emConn)
    {
          // Only the set definitions are loaded here; statement content is loaded separately
          // through initializeSTSContent once a set is selected.
          initializeSqlSets(sqlset, emConn);
    }
    
    /*************************************************************************
    * Initializes the SqlSets property of the SqlSet class
    *************************************************************************/
    private static void initializeSqlSets (SqlSet sqlset, EMConnection emConn)
    {
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;

        try
        {
            // A null connection is turned into an SQLException so that it takes the same
            // log-and-return path as a database failure.
            if (emConn == null) throw new SQLException ();
            preparedStatement = emConn.prepareStatement (SqlSetSQLList.getSqlSets);
            resultSet = preparedStatement.executeQuery();

            while (resultSet.next())
            {
                  // The list is appended to without being cleared first, so calling initialize
                  // twice on one SqlSet leaves each definition in it twice.
                  initializeSqlSets(resultSet,sqlset.m_sqlsets);
            } // while

        }
        catch (SQLException e)
        {
            s_log.error(e,e);            
            return;            
        }
        finally
        {
            // Runs even after the return in the catch block, so the statement and result set are
            // closed on every path.
            JDBCUtil.close (preparedStatement, resultSet);
        } // finally

    }

    /**
     * Builds one row in the six-position layout read by SqlSetDataSource's accessors from the
     * current cursor row; the caller must already have advanced the cursor with next().
     */
    public static void initializeSqlSets(ResultSet rs, ArrayList list)
    {
      try
      {
        Object[] row = new Object[6];

        String name = rs.getString(1);

        String owner = rs.getString(2);
        // Null owner and description become empty strings so that display and string sorting see
        // no nulls; name and the two timestamps are stored as returned.
        if (owner == null) owner = "";

        String desc = rs.getString(3);
        if (desc == null) desc = "";

        Timestamp created = rs.getTimestamp(4);
        Timestamp lastModified = rs.getTimestamp(5);

        // getInt yields 0 for an SQL NULL id, so such a row still gets an Integer.
        Integer id = new Integer(rs.getInt(6));

        row[0] = name; row[1] = owner; row[2] = desc; row[3] = created; row[4] = lastModified; row[5] = id; 

        // add is the last step, so a row that throws SQLException while being read is logged and
        // left out rather than added half-filled.
        list.add(row);
      }
      catch (SQLException e)
      {
        s_log.error(e,e);
      }
    }

    public static void initializeSTSContent(SqlSet sqlset,EMConnection emConn)
    {
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;

        try
        {
            if (emConn == null) throw new SQLException ();
            preparedStatement = emConn.prepareStatement (SqlSetSQLList.getSTSContent);
            // Binds the selected set's id to the single placeholder of getSTSContent.
            preparedStatement.setInt(1, sqlset.getSelectedID());

            resultSet = preparedStatement.executeQuery();

            // Cleared only after the query has executed, so a failing prepare or execute keeps the
            // previous content.
            sqlset.m_STSContent.clear();
            while (resultSet.next())
            {
                  initializeSTSContent(resultSet,sqlset.m_STSContent);
            } // while

        }
        catch (SQLException e)
        {
            s_log.error(e,e);
            return;
        }
        finally
        {
            JDBCUtil.close (preparedStatement, resultSet);
        } // finally

    }

    public static void initializeSTSContent(ResultSet rs, ArrayList list)
    {
      try
      {
        // Ten positions, 0 to 9, one per selected column.
        Object[] row = new Object[SqlSetSQLList.STSCONTENT_SIZE];

        Clob sql_text = rs.getClob(SqlSetSQLList.STSCONTENT_SQL_TEXT);

        String user_name = rs.getString(SqlSetSQLList.STSCONTENT_USER_NAME);
        if (user_name == null) user_name = "";

        // Raw values are divided by one million; for example, a stored 2500000 becomes 2.5.
        Double elapsed_time = new Double((rs.getDouble(SqlSetSQLList.STSCONTENT_ELAPSED_TIME))/1000000.0);
        Double cpu_time = new Double((rs.getDouble(SqlSetSQLList.STSCONTENT_CPU_TIME))/1000000.0);

        // getDouble yields 0 for SQL NULL, so missing counts show as 0.0.
        Double executions = new Double(rs.getDouble(SqlSetSQLList.STSCONTENT_EXECUTIONS));

        Double optimizer_cost = new Double(rs.getDouble(SqlSetSQLList.STSCONTENT_OPTIMIZER_COST));

        String module = rs.getString(SqlSetSQLList.STSCONTENT_MODULE);
        if (module == null) module = "";

        Double buffer_gets = new Double(rs.getDouble(SqlSetSQLList.STSCONTENT_BUFFER_GETS));
        Double disk_reads = new Double(rs.getDouble(SqlSetSQLList.STSCONTENT_DISK_READS));

        String sql_id = rs.getString(SqlSetSQLList.STSCONTENT_SQL_ID);

        // Keeps the first 60 characters of the statement text (Clob positions start at 1) and
        // always appends "...", even when the text is shorter.
        row[0] = sql_text.getSubString(1, 60)+"...";
        row[1] = user_name;
        row[2] = elapsed_time;
        row[3] = cpu_time;
        row[4] = executions;
        row[5] = optimizer_cost;
        // Each value lands at its query column position minus one; module is assigned before
        // buffer gets and disk reads, but it still sits in row position 8.
        row[8] = module;
        row[6] = buffer_gets;
        row[7] = disk_reads;
        row[9] = sql_id;

        list.add(row);
      }
      catch (SQLException e)
      {
        s_log.error(e,e);
      }
    }

    public static String deleteSTS(SqlSet sqlset, EMConnection emConn)
    {
      OracleCallableStatement ocs = null;
      String sqlTuneERROR = null;
      try
      {
        if (emConn == null) throw new SQLException ();
        // From this database version on, the two-parameter call that also names the owner is used;
        // earlier versions get the name-only call.
        if (emConn.isVersionEqualOrHigher("10.2.0.0.0"))
        {
          ocs = (OracleCallableStatement)emConn.prepareCall(SqlSetSQLList.deleteSTS);
        }
        else
        {
          ocs = (OracleCallableStatement)emConn.prepareCall(SqlSetSQLList.deleteSTS_PRE10gR2);
        }
        ocs.setString(1, sqlset.getSelectedName());        
        // The owner is bound under the same version test that chose the statement, so the number
        // of bound values always matches the placeholders.
        if (emConn.isVersionEqualOrHigher("10.2.0.0.0")) ocs.setString(2, sqlset.getSelectedOwner());

        ocs.execute();
      }
      catch (SQLException e)
      {
        s_log.error(e,e);
        // The database message becomes the return value; a null return means the drop ran without
        // an SQLException.
        sqlTuneERROR = e.getMessage();
      }
      finally
      {
        JDBCUtil.close (ocs);
      }
      return sqlTuneERROR;
    }

     /**
     * Class identifier for tracing and error logging
     */
    private static Category s_log =
        Category.getInstance ("em.db.adm.inst.sqlset");
}
