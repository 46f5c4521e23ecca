/*
 * Fills a materialized view log's attribute object from the Oracle data dictionary, through one
 * shared instance. initialize runs five queries in a fixed order on one connection. They read the
 * log table's degree and cache setting, then the master table and logging options from
 * dba_snapshot_logs, then whether the master has a primary key, then the master's columns that are
 * neither filter nor primary-key columns, then the filter columns that are not primary-key
 * columns. The second query sets m_onTableName, which the last three queries bind, so the order
 * matters. The SQL builders choose a variant by whether the server is version 9.0 or higher, and
 * each SQLException is rethrown as AdminObjectException.
 */
package oracle.sysman.emo.adm.schema.mvlog;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

public class DBMViewLogInitializer extends EMObjectInitializer
  {    
    /**
     * Created on the first call to getInstance and then returned by every later call.
     */
    private static DBMViewLogInitializer s_instance = null;    
    
    /**
     * sClassName is ignored, so the same shared instance comes back for any class name.
     */
    public static EMObjectInitializer getInitializer(String sClassName)
    {
        return getInstance();
    }
    
    protected static DBMViewLogInitializer getInstance()
    {
        if (s_instance == null)
            s_instance = new DBMViewLogInitializer();
        return s_instance;
    }

    /**
     * attr must be a MViewLogAttributes whose m_schemaName and name (the log table's name) are
     * already set, or the cast throws ClassCastException. The same stmt and rs variables are
     * reused for each query, so each step closes its pair before preparing the next.
     */
    public void initialize(Attributes attr, EMConnection conn)
           throws AdminObjectException
    {
        MViewLogAttributes mlAttr = (MViewLogAttributes)attr;
        PreparedStatement stmt = null;
        ResultSet rs = null;
        String sAlterQry = "";
        try
        {
            int col = 1; 
            // A null connection is turned into a SQLException so it reaches the same catch and is
            // reported as an AdminObjectException.
            if (conn == null) 
            {
               throw new SQLException();
            }
            stmt = conn.prepareStatement(getGeneralInitializationSQL(conn));
            stmt.setString(col++, mlAttr.m_schemaName);
            stmt.setString(col++, mlAttr.name);
            rs = stmt.executeQuery();
            // If all_tables has no row for the log table, the original name and the degree and
            // cache fields keep their previous values, and no error is raised.
            if (rs.next())
            {
               mlAttr.setOrigObjName(mlAttr.name);
               initializeGeneralAttributes(mlAttr, rs);
            }
            // This close is needed because the finally block only closes the pair held last.
            JDBCUtil.close(stmt, rs);
            stmt = conn.prepareStatement(getMasterTableInfoSQL(conn));
            col = 1; 
            stmt.clearParameters();
            stmt.setString(col++, mlAttr.m_schemaName);
            stmt.setString(col++, mlAttr.name);
            rs = stmt.executeQuery();
            // With no dba_snapshot_logs row, m_onTableName keeps whatever value it held before,
            // and the next three queries bind that value.
            if (rs.next())
            {
               initializeBasicAttributes(mlAttr, rs, conn);
            }
            JDBCUtil.close(stmt, rs);

            String sOwner = mlAttr.m_schemaName;           
            String sOnTableName = mlAttr.m_onTableName;

            // LIKE is used here, so any % or _ in the bound names acts as a wildcard.
            stmt = conn.prepareStatement(
                  "SELECT " +
                  "constraint_name " +
                  "FROM sys.dba_constraints "+
                  "WHERE owner like ? AND "+ 
                  "table_name like ? AND "+
                  "constraint_type = 'P'");

            col = 1; 
            stmt.clearParameters();
            stmt.setString(col++, mlAttr.m_schemaName);
            stmt.setString(col++, mlAttr.m_onTableName);
            rs = stmt.executeQuery();
            // Only whether a row exists matters; the constraint name that comes back is never
            // read.
            if (rs.next())
            {
               mlAttr.m_bHasPrimaryKey = true;
            }
           else
              mlAttr.m_bHasPrimaryKey = false;
            JDBCUtil.close(stmt, rs);     
            // Eight placeholders are bound as four owner and table pairs, in order of appearance:
            // the master's columns, the filter-column subquery, the primary-key constraint
            // subquery, and the outer dba_cons_columns filter.
            stmt = conn.prepareStatement(getAvailableColumnsSQL(conn));
            col = 1; 
            stmt.clearParameters();
            stmt.setString(col++, sOwner);
            stmt.setString(col++, sOnTableName);
            stmt.setString(col++, sOwner);
            stmt.setString(col++, sOnTableName);
            stmt.setString(col++, sOwner);
            stmt.setString(col++, sOnTableName);
            stmt.setString(col++, sOwner);
            stmt.setString(col++, sOnTableName);
            rs = stmt.executeQuery();
            // The helper steps through rs itself, so no rs.next call is made here.
            initializeAvailableColumnsAttributes(mlAttr, rs);     
            JDBCUtil.close(stmt, rs);
            // Four placeholders: owner and master name for the filter columns, then owner and
            // table for the primary-key constraint.
            stmt = conn.prepareStatement(getFilterColumnsSQL(conn));
            col = 1; 
            stmt.clearParameters();
            stmt.setString(col++, sOwner);
            stmt.setString(col++, sOnTableName);
            stmt.setString(col++, sOwner);
            stmt.setString(col++, sOnTableName);
            rs = stmt.executeQuery();
            initializeFilterColumnsAttributes(mlAttr, rs);
        }
        catch (SQLException e)
        {
            // Only the driver's message text is carried over; the SQLException is not attached as
            // a cause.
            throw new AdminObjectException("Failed initialize materialized view log object: "+e.getMessage());
        }
        finally
        {
           JDBCUtil.close(stmt, rs);
        }

    }
    /**
     * The comparison ignores case, so "yes" gives true. "NO" and every other value give false, and
     * a null argument throws NullPointerException.
     */
    public boolean stringToBoolean(String sBoolean)
    {
      if (sBoolean.compareToIgnoreCase("YES")==0)
         return true;
      else if (sBoolean.compareToIgnoreCase("NO")==0)
         return false;
      else return false;
    }

    /**
     * Columns are read by position. Columns 4 and 5 exist only in the 9.0+ form of
     * getMasterTableInfoSQL, so below 9.0 the sequence and new-value flags keep their prior
     * values.
     */
    protected void initializeBasicAttributes(MViewLogAttributes mlAttr, ResultSet res, 
       EMConnection conn)
            throws AdminObjectException
    {
        int col = 1;
        // This must be the same version test that getMasterTableInfoSQL uses, because that test
        // decides how many columns the row has.
        boolean bIsHigherOrEqual = conn.isVersionEqualOrHigher("9.0");
        try
        {
            String sValue;
            mlAttr.m_onTableName = (res.getString(col++)).trim();  
            sValue  = res.getString(col++).trim();
            mlAttr.m_bUseRowID = stringToBoolean(sValue);
            sValue = res.getString(col++).trim();
            mlAttr.m_bUsePrimaryKey = stringToBoolean(sValue);                        
            if (bIsHigherOrEqual)
            {
               sValue = res.getString(col++).trim();
               mlAttr.m_bUseSequenceValue = stringToBoolean(sValue); 
               sValue = res.getString(col++).trim();
               mlAttr.m_bUseNewValue = stringToBoolean(sValue); 
             }

        }
        catch (SQLException e)
        {
            throw new AdminObjectException("Failed initialize Table object: "+e.getMessage());
        }
    }
    /**
     * Degree mapping after trimming: "1" means not parallel. "DEFAULT" means parallel with the
     * default degree and m_degree set to -1. "4" means parallel with degree 4. Any other
     * non-numeric text throws an uncaught NumberFormatException.
     */
    protected void initializeGeneralAttributes(MViewLogAttributes mlAttr, ResultSet res)
            throws AdminObjectException
    {
        int col = 1;
        try
        {
            String sValue;
            /* Get the degree. */
            sValue = res.getString(col++).trim();
            if (sValue.equals("1"))
               mlAttr.m_bParallel = false;
            else 
            {
               mlAttr.m_bParallel = true;
               if (sValue.equals("DEFAULT"))
               {
                  mlAttr.m_bDefaultDegree = true;
                  // -1 marks "no explicit degree" whenever m_bDefaultDegree is true.
                  mlAttr.m_degree = -1;         
               }
               else 
               {
                  mlAttr.m_bDefaultDegree = false;
                  mlAttr.m_degree = Integer.parseInt(sValue);
               }
             }
             sValue = res.getString(col++).trim();
             // Only an exact "Y" gives true; the query's NVL default 'N' gives false.
             mlAttr.m_bCache = sValue.equals("Y")?true:false;
            
             
        }
        catch (SQLException e)
        {
            throw new AdminObjectException("Failed initialize Table object: "+e.getMessage());
        }
    }

    protected void initializeAvailableColumnsAttributes(MViewLogAttributes mlAttr, ResultSet res)
           throws AdminObjectException
    {
        int col = 1;
        // Clearing first keeps repeated initialization from adding to the list; an empty result
        // leaves the list empty.
        mlAttr.m_availColumns.removeAllElements();
        try {
           while (res.next()) {
              col = 1;
              String column_name = (res.getString(col++)).trim();
              mlAttr.m_availColumns.addElement(column_name);
           }
       }
       catch (SQLException e)
       {
            throw new AdminObjectException("Failed initialize Table object: "+e.getMessage());
        }

    }

    protected void initializeFilterColumnsAttributes(MViewLogAttributes mlAttr, ResultSet res)
         throws AdminObjectException
    {
        int col = 1;
        // Cleared first, as with the available columns, so the list holds only this query's rows.
        mlAttr.m_filterColumns.removeAllElements();
        try {
           while (res.next()) {
              col = 1;
              String column_name = (res.getString(col++)).trim();
              mlAttr.m_filterColumns.addElement(column_name);
           }
       }
       catch (SQLException e)
       {
            throw new AdminObjectException("Failed initialize Table object: "+e.getMessage());
        }

    }

    /**
     * The NVL defaults make a null degree read as "1" (not parallel) and a null cache read as "N".
     */
    protected String getGeneralInitializationSQL(EMConnection conn)
    {
        return ("SELECT NVL(DEGREE, '1'), NVL(CACHE, 'N') " +
                "FROM all_tables " +
                "WHERE owner = ? AND table_name = ?");
    }


    /**
     * The 9.0+ form adds the sequence and include_new_values columns, which
     * initializeBasicAttributes reads as columns 4 and 5.
     */
    protected String getMasterTableInfoSQL(EMConnection conn)
    {
        return (conn.isVersionEqualOrHigher("9.0") ?
                "SELECT distinct master, rowids, primary_key, sequence, include_new_values " +
                "FROM sys.dba_snapshot_logs WHERE log_owner = ? and log_table = ?" :
                "SELECT distinct master, rowids, primary_key " +
                "FROM sys.dba_snapshot_logs WHERE log_owner = ? and log_table = ?");
    }

    /**
     * Returns the master table's columns minus its filter columns and minus its primary-key
     * columns. Both variants have the same eight placeholders and differ only in the sys prefix on
     * the filter-column view.
     */
    protected String getAvailableColumnsSQL(EMConnection conn)
    {
        return (conn.isVersionEqualOrHigher("9.0") ?
                "SELECT column_name " +
                "FROM sys.dba_tab_columns "+
                "WHERE owner = ? and "+
                "table_name = ? "+
                "AND column_name not in "+ 
                "( SELECT column_name "+ 
                "  FROM dba_snapshot_log_filter_cols "+ 
                "  WHERE owner = ? "+
                "and name = ?) "+
                "MINUS "+ 
                "SELECT column_name "+ 
                "FROM sys.dba_cons_columns "+
                "WHERE constraint_name in ( SELECT constraint_name "+ 
                "FROM sys.dba_constraints "+
                "  WHERE owner = ? "+
                "and constraint_type = 'P' "+
                "and table_name = ?) "+
                "and owner = ? "+
                "and table_name = ?" :
                "SELECT column_name " +
                "FROM sys.dba_tab_columns "+
                "WHERE owner = ? and "+
                "table_name = ? "+
                "AND column_name not in "+ 
                "( SELECT column_name "+ 
                "  FROM sys.dba_snapshot_log_filter_cols "+ 
                "  WHERE owner = ? "+
                "and name = ?) "+
                "MINUS "+ 
                "SELECT column_name "+ 
                "FROM sys.dba_cons_columns "+
                "WHERE constraint_name in ( SELECT constraint_name "+ 
                "FROM sys.dba_constraints "+
                "  WHERE owner = ? "+
                "and constraint_type = 'P' "+
                "and table_name = ?) "+
                "and owner = ? "+
                "and table_name = ?" );
    }

    /**
     * Returns the log's filter columns that are not in the master's primary key. Both variants
     * bind four placeholders and differ only in the sys prefix on the filter-column view.
     */
    protected String getFilterColumnsSQL(EMConnection conn)
    {
        return (conn.isVersionEqualOrHigher("9.0") ?
               "SELECT column_name from dba_snapshot_log_filter_cols " +
               "WHERE owner = ? and name = ? and column_name " +
               "not in (SELECT column_name from sys.dba_cons_columns cc, " +
               "sys.dba_constraints c "+
               "WHERE c.owner=? "+
               "and c.table_name=? "+
               "and c.constraint_type='P' "+
               "and cc.owner=c.owner "+
               "and cc.constraint_name = c.constraint_name)" :
               "SELECT column_name from sys.dba_snapshot_log_filter_cols " +
               "WHERE owner = ? and name = ? and column_name " +
               "not in (SELECT column_name from sys.dba_cons_columns cc, " +
               "sys.dba_constraints c "+
               "WHERE c.owner=? "+
               "and c.table_name=? "+
               "and c.constraint_type='P' "+
               "and cc.owner=c.owner "+
               "and cc.constraint_name = c.constraint_name)");
    }

}
