/*
 * Loads a table's constraints from the data dictionary into the constraints object of a
 * TableAttributes, in three passes that must run in order. The first pass creates one constraint
 * object per row and numbers it from 1. For each foreign key, it also looks up the referenced
 * table. The second pass attaches each constraint's column names and flags the matching column
 * objects. The third pass attaches the referenced column names of foreign keys. Both later passes
 * find constraints by name, so they rely on the first pass. Each query reads sys base tables by
 * object number when the connection reports extra privileges and the object number is not -1;
 * otherwise it reads the dba views by owner and table name.
 */
package oracle.sysman.emo.adm.schema.table;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 *	
 * The initializer for TableConstraintsAttributes
 *
 */
public class DBTableConstraintsInitializer extends EMObjectInitializer
{
    public DBTableConstraintsInitializer()
    {
    }
  
    /**
     * Initialize the table constraints object
     * @param attr an instance of TableAttributes
     * @param con an instance of EMConnection
     */
    public void initialize(Attributes attr, EMConnection con)
      throws AdminObjectException
    {
        // Order matters: the column passes look up the constraints created by initializeGeneral by
        // name.
        initializeGeneral(attr, con);        
        initializeConstraintColumns(attr, con);
        initializeConstraintReferencedColumns(attr, con);
    }

    protected void initializeGeneral(Attributes attrs, EMConnection con)
      throws AdminObjectException
    {
        TableAttributes tblAttrs = (TableAttributes)attrs;    
        TableConstraintsAttributes tblConstrAttrs =  tblAttrs.getConstraintsAttr();
        PreparedStatement ps = null;
        ResultSet rs = null;
        
        try
        {
            int colIdx = 1;
            ps = getInitializeTableConstraintsSQL(con, tblAttrs);
            rs = ps.executeQuery();
            // A short ordinal that counts from 1 in the query's constraint-name order.
            short i = 1;
            while(rs.next())
            {
                tblConstrAttrs.addConstraint(initializeTableConstraintAttributes(rs, con, i++));
            }
        }
        catch(SQLException ex)
        {
            throw new AdminObjectException("Failed initialize TableConstraints object: " + ex.getMessage());
        }
        finally
        {
            // we close the ResultSet and JdbcStatement
            JDBCUtil.close(ps, rs);
        }
    }

    protected void initializeConstraintColumns(Attributes attrs, EMConnection con)
      throws AdminObjectException
    {
        TableAttributes tblAttrs = (TableAttributes)attrs;    
        TableConstraintsAttributes tblConstrAttrs =  tblAttrs.getConstraintsAttr();
        TableColumnsAttributes tblColsAttrs = tblAttrs.getTableColumnsAttr();
        PreparedStatement ps = null;
        ResultSet rs = null;
        Vector colNames = new Vector();
        String prevConstrName = null;
       
        try
        {
            int colIdx = 1;
            // The base-table query needs both the extra privileges and a known object number;
            // otherwise the dba_cons_columns view is queried by owner and original table name.
            if(con.hasAdditionalDbappsPrivs() && (tblAttrs.getObjNum() != -1))
            {
                // Rows whose constraint type code is 7 are kept even without a position; the
                // general query reports this code as a column-level CHECK.
                ps = con.prepareStatement("SELECT decode(ac.name, null, col.name, ac.name) column_name, c.name constraint_name, cc.pos# position, col.col# column_id FROM sys.con$ c, sys.col$ col, sys.ccol$ cc, sys.cdef$ cd, sys.attrcol$ ac WHERE cc.obj#=? AND (cc.pos# is not null OR cd.type#=7) AND cd.con# = cc.con# AND cd.type# != 12 AND c.con# = cd.con# AND cc.obj# = col.obj# AND cc.intcol# = col.intcol# AND col.obj# = ac.obj#(+) AND col.intcol# = ac.intcol#(+) ORDER BY constraint_name, position");
                ps.setLong(colIdx++, tblAttrs.getObjNum());
            }
            else
            {
                // This view path returns -1 as column_id for every row.
                ps = con.prepareStatement("SELECT column_name, constraint_name, position, -1 column_id FROM sys.dba_cons_columns WHERE position is not null AND owner = ? AND table_name = ? ORDER BY constraint_name, position");
                ps.setString(colIdx++, tblAttrs.getSchemaName());
                ps.setString(colIdx++, tblAttrs.getOrigObjName());
            }
            rs = ps.executeQuery();
            while(rs.next())
            {
                String colName = rs.getString(1);
                String consName = rs.getString(2);
                int colId = rs.getInt(4);
                OneTableColumnAttributes tcAttrs = null;
                // Rows are ordered by constraint name and then position, so one constraint's
                // columns are contiguous. For example, rows (A,c1), (A,c2), (B,c3) give A the list
                // [c1,c2] when B starts, and B gets [c3] after the loop.
                if(prevConstrName == null)
                    prevConstrName = consName;
                // Looked up before the name check, so on a name change this is the constraint
                // whose group just finished; it is then replaced by the new one.
                OneTableConstraintAttributes tcons = tblConstrAttrs.getConstraint(prevConstrName);
                if(!prevConstrName.equals(consName))
                {
                    tcons.setColumnNames(colNames);
                    colNames = new Vector();
                    prevConstrName = consName;
                    tcons = tblConstrAttrs.getConstraint(prevConstrName);
                }
                colNames.addElement(colName);
                // The column name is collected even when the constraint was not loaded by the
                // first pass; only the column flags below are skipped.
                if(tcons != null)
                {
                    // The column is matched by the column id from the query.
                    tcAttrs = tblColsAttrs.getColumnWithID(colId);
                    // Primary and unique constraints only flag the column; other constraints are
                    // copied onto the column only when marked column-level.
                    if("PRIMARY".equals(tcons.getConstraintType()))
                    {
                        tcAttrs.setPrimaryKeyCol(true);
                        tcAttrs.setChanged(true);
                    }
                    else if("UNIQUE".equals(tcons.getConstraintType()))
                    {
                        tcAttrs.setUniqueKeyCol(true);
                        tcAttrs.setChanged(true);
                    }
                    else if(tcons.getColumnLevelConstraint())
                    {
                        tcAttrs.setConstraintName(tcons.getConstraintName());
                        tcAttrs.setGeneratedConstraintName(tcons.getGeneratedName());
                        tcAttrs.setNewConstraint(false);
                        tcAttrs.setChanged(true);
                    }
                }
            }
            // The last group has no following name change, so its columns are stored here.
            if(prevConstrName != null)
                tblConstrAttrs.getConstraint(prevConstrName).setColumnNames(colNames);
        }
        catch(SQLException ex)
        {
            throw new AdminObjectException("Failed initialize TableConstraints object: " + ex.getMessage());
        }
        finally
        {
            // we close the ResultSet and JdbcStatement
            JDBCUtil.close(ps, rs);
        }
    }

    protected void initializeConstraintReferencedColumns(Attributes attrs, EMConnection con)
      throws AdminObjectException
    {
        TableAttributes tblAttrs = (TableAttributes)attrs;    
        TableConstraintsAttributes tblConstrAttrs =  tblAttrs.getConstraintsAttr();
      
        PreparedStatement ps = null;
        ResultSet rs = null;
       
        try
        {
            int colIdx = 1;
            if(con.hasAdditionalDbappsPrivs() && (tblAttrs.getObjNum() != -1))
            {
                // Selects the referenced columns of constraints with type code 4, which the
                // general query reports as FOREIGN. Rows are ordered by constraint name and
                // referenced position.
                ps = con.prepareStatement("SELECT decode(ac.name, null, col.name, ac.name) col_name, c.name constraint_name, cr.pos# position FROM sys.cdef$ cd, sys.ccol$ cr, sys.col$ col , sys.attrcol$ ac, sys.con$ c WHERE cd.obj# = ? AND cd.type#=4 AND cd.con# = c.con# AND cd.rcon# = cr.con# AND cd.robj# = col.obj# AND cr.intcol# = col.intcol# AND col.obj# = ac.obj#(+) AND col.intcol# = ac.intcol#(+) ORDER BY 2,3");
                ps.setLong(colIdx++, tblAttrs.getObjNum());
            }
            else
            {
                // The view path joins each foreign key to the constraint it references through
                // r_constraint_name and r_owner.
                ps = con.prepareStatement("SELECT r.column_name, c.constraint_name, r.position FROM sys.dba_constraints c, sys.dba_cons_columns r WHERE c.owner = ? AND c.table_name = ? AND c.constraint_type = 'R' AND r.constraint_name = c.r_constraint_name AND r.owner = c.r_owner ORDER BY c.constraint_name, r.position");
                ps.setString(colIdx++, tblAttrs.getSchemaName());
                ps.setString(colIdx++, tblAttrs.getOrigObjName());
            }
            rs = ps.executeQuery();
            
            Vector colNames = new Vector();
            String prevConstrName = null;
            while(rs.next())
            {
                // Fetched before prevConstrName advances, so on a name change it is the constraint
                // whose group just ended, and it receives the collected names.
                OneTableConstraintAttributes tConsAttrs = tblConstrAttrs.getConstraint(prevConstrName);
                String constraintNameFromResultSet = rs.getString(2);
                if(prevConstrName == null)
                {
                    prevConstrName = constraintNameFromResultSet;
                }
                else if(!prevConstrName.equals(constraintNameFromResultSet))
                {
                    tConsAttrs.setRefTabColNames(colNames);
                    prevConstrName = constraintNameFromResultSet;
                    colNames = new Vector();
                }
                colNames.addElement(rs.getString(1));
            }
            // Stores the final group, which no later name change would store.
            if(prevConstrName  != null)
            {
                tblConstrAttrs.getConstraint(prevConstrName).setRefTabColNames(colNames);
            }
        }
        catch(SQLException ex)
        {
            throw new AdminObjectException("Failed initialize TableConstraints object: " + ex.getMessage());
        }
        finally
        {
            // we close the ResultSet and JdbcStatement
            JDBCUtil.close(ps, rs);
        }
    }

    protected PreparedStatement getInitializeTableConstraintsSQL(EMConnection con, TableAttributes tblAttrs)
      throws SQLException
    {
        PreparedStatement ps = null;
        
        int colIdx = 1;
        // All three queries return the same 14 columns in the same order, because
        // initializeTableConstraintAttributes reads them by position.
        if(con.isVersionEqualOrHigher("8.1"))
        {
            if(con.hasAdditionalDbappsPrivs() && (tblAttrs.getObjNum() != -1))
            {
                // Type codes 8 and 12 are excluded. Outer joins keep constraints that have no
                // referenced constraint, with null owner and name. Status is 1 when enabled is
                // NULL, except for type 5, which gives 0.
                ps = con.prepareStatement("SELECT oc.name constraint_name, decode(c.type#, 1, 'CHECK', 2, 'PRIMARY', 3, 'UNIQUE', 4, 'FOREIGN', 7, 'CHECK', null) constraint_type, c.condition, ru.name r_owner, rc.name r_constraint_name, decode(c.type#, 4, decode(c.refact, 1, 1, 0), 0) delete_rule, decode(c.type#, 5, 0, decode(c.enabled, NULL, 1, 0)) status, decode(bitand(c.defer, 1), 1, 1,0) deferrable, decode(bitand(c.defer, 2), 2, 1, 0) deferred, decode(bitand(c.defer, 4), 4, 1,0) validated, decode(bitand(c.defer,32),32, 1,0) rely, decode(bitand(c.defer, 8), 8, 1, 0) generated_name, rc.con# r_constraint_id, decode (c.type#, 7, 1, 0) col_notnull_constraint FROM sys.cdef$ c, sys.con$ oc, sys.con$ rc, sys.user$ ru WHERE c.obj#=? AND c.type# != 8 AND c.type# != 12 AND oc.con# = c.con# AND c.rcon# = rc.con#(+) AND rc.owner# = ru.user#(+) ORDER BY 1");
                ps.setLong(colIdx++, tblAttrs.getObjNum());
            }
            else
            {
                
                // Constant -1 r_constraint_id and 0 column-level flag, so foreign keys are
                // resolved by owner and name, and no constraint is column-level.
                ps = con.prepareStatement("SELECT constraint_name, decode(constraint_type, 'P', 'PRIMARY', 'U','UNIQUE', 'C','CHECK', 'R','FOREIGN', null) constraint_type, search_condition, r_owner, r_constraint_name, decode(delete_rule, 'CASCADE', 1, 0) delete_rule, decode(status, 'DISABLED', 1, 0) status, decode(deferrable, 'DEFERRABLE', 1, 0) deferrable, decode(deferred,'DEFERRED', 1, 0) deferred, decode(validated, 'VALIDATED', 1, 0) validated, decode(rely, 'RELY', 1, 0) rely, decode(generated, 'GENERATED NAME', 1, 0) generated_name, -1 r_constraint_id, 0 col_notnull_constraint FROM sys.dba_constraints WHERE owner = ? AND table_name = ? ORDER BY constraint_name");
                ps.setString(colIdx++, tblAttrs.getSchemaName());
                ps.setString(colIdx++, tblAttrs.getOrigObjName());
            }
        }
        else
        {
            // Same as the view query above, except that rely is always 0.
            ps = con.prepareStatement("SELECT constraint_name, decode(constraint_type, 'P', 'PRIMARY', 'U','UNIQUE', 'C','CHECK', 'R','FOREIGN', null) constraint_type, search_condition, r_owner, r_constraint_name, decode(delete_rule, 'CASCADE', 1, 0) delete_rule, decode(status, 'DISABLED', 1, 0) status, decode(deferrable, 'DEFERRABLE', 1, 0) deferrable, decode(deferred,'DEFERRED', 1, 0) deferred, decode(validated, 'VALIDATED', 1, 0) validated, 0 rely, decode(generated, 'GENERATED NAME', 1, 0) generated, -1 r_constraint_id, 0 col_notnull_constraint FROM sys.dba_constraints WHERE owner = ? AND table_name = ? ORDER BY constraint_name");
            ps.setString(colIdx++, tblAttrs.getSchemaName());
            ps.setString(colIdx++, tblAttrs.getOrigObjName());
        }
        return ps;
    }
    
    /**
     * Maps the current row by column position; the caller advances the result set.
     */
    private OneTableConstraintAttributes initializeTableConstraintAttributes(ResultSet rs, EMConnection con, short i)
      throws SQLException
    {
        OneTableConstraintAttributes tConsAttrs = new OneTableConstraintAttributes();
        tConsAttrs.setConstraintOrdinal(i);
        tConsAttrs.setConstraintName(rs.getString(1));
        tConsAttrs.setConstraintType(rs.getString(2));
        tConsAttrs.setCheckCondition(rs.getString(3));
        tConsAttrs.setRefdSchema(rs.getString(4));
        tConsAttrs.setRefdConsName(rs.getString(5));
        tConsAttrs.setCascadeOnDelete(rs.getBoolean(6));
        // Column 7 is 1 for a disabled constraint in every query variant.
        tConsAttrs.setDisable(rs.getBoolean(7));
        tConsAttrs.setDeferrable(rs.getBoolean(8));
        tConsAttrs.setDeferred(rs.getBoolean(9));
        tConsAttrs.setValidate(rs.getBoolean(10));
        // The rely flag from column 11 is stored as enforce-constraint.
        tConsAttrs.setEnforceConstraint(rs.getBoolean(11));
        tConsAttrs.setGeneratedName(rs.getBoolean(12));
        tConsAttrs.setRefConstraintId(rs.getInt(13));
        tConsAttrs.setColumnLevelConstraint(rs.getBoolean(14));
        
        // Each foreign key costs one more query to find its referenced table.
        if("FOREIGN".equals(tConsAttrs.getConstraintType()))
        {
            // we need to find the table name that this constraint references
            tConsAttrs.setRefdTableName( getReferencedTableName(con, tConsAttrs));
        }
        tConsAttrs.setNew(false);
        return tConsAttrs;
    }

    private String getReferencedTableName(EMConnection con, OneTableConstraintAttributes tConsAttrs)
      throws SQLException
    {
        // Stays empty when no row matches.
        String referencedTableName = "";
        PreparedStatement ps = null;
        ResultSet rs = null;
        try
        {
            int colIdx = 1;
            // Looks up by constraint id when it is known and the privileges allow it; otherwise by
            // referenced owner and constraint name.
            if(con.hasAdditionalDbappsPrivs() && (tConsAttrs.getRefConstraintId() != -1))
            {
                ps = con.prepareStatement("SELECT o.name FROM sys.obj$ o, sys.cdef$ c WHERE c.con# = ? AND c.obj# = o.obj# AND c.type# != 8 AND c.type# != 12");
                ps.setLong(colIdx++, tConsAttrs.getRefConstraintId());
            }
            else
            {
                ps = con.prepareStatement("SELECT table_name FROM sys.dba_constraints WHERE owner = ? AND constraint_name = ?");
                ps.setString(colIdx++, tConsAttrs.getRefdSchema());
                ps.setString(colIdx++, tConsAttrs.getRefdConsName());
            }
            rs = ps.executeQuery();
            // Only the first row is read.
            if(rs.next())
              referencedTableName = rs.getString(1);
        }
        finally
        {
            // SQLException is not caught here; it reaches initializeGeneral, which wraps it.
            JDBCUtil.close(ps, rs);
        }
        return referencedTableName;
    }
}
