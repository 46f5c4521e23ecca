package oracle.sysman.emo.adm.schema.table;

import java.util.ArrayList;
import java.util.Vector;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emSDK.admObj.BaseAdminObject;
import oracle.sysman.emo.adm.DBObject;
import oracle.sysman.emo.adm.DBObjectSQLGenerator;

import org.apache.log4j.Category;

/**
<pre>
 Builds the SQL statements for tables (CREATE, EDIT, DROP).

  o Delegates to the SQLGenerator associated with a
    particular object when the object is owned by a table
    (e.g. when building a CREATE TABLE DDL, the IOT, segment,
    column and constraint parts are produced by their own objects).

  o Extends DBObjectSQLGenerator, which holds the common
    methods for DBObject SQL generation.

</pre>

@see DBObjectSQLGenerator
*/
public class TableSQLGenerator extends DBObjectSQLGenerator implements TableConst
{
	/**
	 * <p>flag used to provide editing SQL for partial modifications:</p>
	 * <ul>
	 *  <li> (flag &amp; 0xe) == 4 : get only drop constraint</li>
	 *  <li> (flag &amp; 0xe) == 2 : get only add constraint</li>
	 *  <li> otherwise : get all clauses</li>
	 * </ul>
	 */
	private int		m_sqlFlag = 255;

	/**
	 * lob clauses
	 * {create, edit}
	 */
	private			String [] m_lobSqls = null;

	// Category to log information.
	private Category cat = Category.getInstance("oracle.sysman.emo.adm.schema.table");


    // ------------------------------------- CREATE ---------------------------------------------

    /**
     * <p>Get the CREATE TABLE SQL.</p>
     */
    public final String getCreateSQL(BaseAdminObject obj)
    {
        Table table = (Table) obj;
        TableAttributes attrs = (TableAttributes) table.getCurrentAttributes();
        StringBuffer buf = new StringBuffer();
        // Clears LOB clauses cached by an earlier create or edit, so getNewLobClause recomputes
        // them for this table in create mode.
        m_lobSqls = null;

        // Add CREATE TABLE
        buf.append("CREATE ");
        if(table.isTemporary())
        {
			buf.append("GLOBAL TEMPORARY ");
        }
		buf.append("TABLE ");

        // Add table name, qualified by the schema name when one is set
		if (attrs.m_schemaName == null || attrs.m_schemaName.equals(""))
		{
			buf.append(BeanUtils.addQuotes(attrs.getName()));
		}
		else
		 {
			buf.append(BeanUtils.addQuotes(attrs.m_schemaName)).append(".").append(BeanUtils.addQuotes(attrs.getName()));
		 }

        // Column definitions, temporary table clause, physical properties,
        // nested tables, lobs and finally the table properties.
        buf.append(" ");
        buf.append(getRelationalPropertyDefinitionSQL(table));
        buf.append(getTempTableClause(table));
        buf.append(getPhysicalPropertyDefinitionSQL(table));
        buf.append(table.m_columns.getCreateNestedTableColumnSQL(true));
        buf.append(getNewLobClause(table, true));
        buf.append(getTablePropertyDefinitionSQL(table));
        return buf.toString();
    }


    /**
     * Create the CREATE statements as a Vector. The first
     * element will be the create table, and the rest will be the
     * spatial metadata delete/insert statements, if any.
     */
    public Vector getCreateSQLs(BaseAdminObject obj)
    {
        Vector retVal = new Vector();
        String sepAsNewline = "";

        Table table = (Table) obj;
        TableAttributes attrs = (TableAttributes) table.getCurrentAttributes();

        TableColumns tcolumns = table.getTableColumns();
        // create SQL for oracle spatial datatype
        if(tcolumns.hasSpatialColumns())
        {
            // multiple statements are separated by a newline
            sepAsNewline = "\n";
            retVal.addElement(getCreateSQL(obj)+sepAsNewline);
            Vector vindex = tcolumns.getIndexsOfSpatialColumns();
            for(int j=0; j<vindex.size(); j++)
            {
                TableSpatial spatial = tcolumns.getUISpatial(((Integer) vindex.elementAt(j)).intValue());
                TableSpatialSQLGenerator ts_sqlgen = (TableSpatialSQLGenerator) spatial.getSQLGenerator();
                String userName = attrs.m_schemaName;
                String tableName = attrs.getName();
                // The metadata for each spatial column is deleted before it is inserted, so the
                // same script can be run again without duplicate rows.
                String del_sql = ts_sqlgen.getSpatialMetadataDeleteSQL(spatial, userName, tableName);
                String ins_sql = ts_sqlgen.getSpatialMetadataInsertSQL(spatial, userName, tableName);
                retVal.addElement(del_sql+sepAsNewline);
                retVal.addElement(ins_sql+sepAsNewline);
            }
        }
        else
        {
            retVal.addElement(getCreateSQL(obj)+sepAsNewline);
        }

        return retVal;
    }


    // ----------------------------------------- EDIT -------------------------------------------

    /**
     * Get the ALTER TABLE statements for the changes made to the table.
     * Depending on the SQL flag, only the drop constraint or only the
     * add constraint statements are returned.
     */
    public final Vector getEditSQLs(BaseAdminObject oldobj)
    {
        Table table = (Table) oldobj;
        String sepAsNewline = "";

        TableColumns tcolumns = table.getTableColumns();
        // When spatial columns exist, each statement ends with a newline so the statements can be
        // told apart; otherwise nothing is appended.
        if(tcolumns.hasSpatialColumns())
        {
            sepAsNewline = "\n";
        }

        TableAttributes currentTableAtts = (TableAttributes) table.getCurrentAttributes();
        TableAttributes originalTableAtts = (TableAttributes) table.getOriginalAttributes();

        // Set the lob clauses to null as this is the start of a new table edit
        m_lobSqls = null;

        String defineClause = null;
        Vector retVal = null;

        // Use these flags to determine which edit SQLs to
        // return from this method.
        int sqlFlag = getSQLFlag();

        // Return only the constraint partial SQL statements.
        // For drop constraint(s)
        if ((sqlFlag & 0xe) == 4)
        {
            Vector vretVal = new Vector();

            // Get all drop constraint statements
            StringBuffer sbDropConstraint = getDropConstraintClause(table);

            if (sbDropConstraint.length() > 0)
            {
				// The ALTER header is added only when there is at least one drop clause, so an
				// empty result is an empty Vector and never a bare header.
				sbDropConstraint = sbDropConstraint.insert(0, getAlterHeader(table));
                vretVal.addElement(sbDropConstraint.toString());
            }
            return vretVal;
        }

        // For add constraint(s)
        if ((sqlFlag & 0xe) == 2)
        {
            if (retVal == null)
            {
                retVal = new Vector();
            }

            // This element is added even when there are no constraints to add, in which case it is
            // the empty string.
            defineClause = getAddConstraintSQL(table);
            retVal.addElement(defineClause);
            return retVal;
        }

        // retVal is always null here because both partial branches return, so execution continues
        // to the full edit.
        if (retVal != null)
        {
            return retVal;
        }

        String combinableEditClause =
            getCombinableEditClause(table);
        Vector notRepeatableEditClauses =
            getNotRepeatableEditClauses(table);
        Vector singleAttributeEditClauses =
            getSingleAttributeEditClauses(table);

        // Get all edit partitioning clauses here
        Vector editPartitioningClauses =
            getPartitionEditClauses(table);

        String disableEnableClause = getDisableEnableClause(table);
        boolean disableEnableDealtWith = false;

        // Now create the full Vector and return it...
        retVal = new Vector();

		// the table RENAME comes before any other ALTER statement
		String renameTableClause = getRenameClause(table);
		// The rename goes first because getAlterHeader uses the current name; every ALTER after it
		// targets the new name, which exists only once the rename has run.
		if (!renameTableClause.equals(""))
        {
            retVal.addElement(renameTableClause+sepAsNewline);
        }

		// rename column statements
		getRenameColumnSQLs(table, retVal);
		String alterHeader = getAlterHeader(table);

		// Add each single attribute clause as its own statement
        for (int i = 0; i < singleAttributeEditClauses.size(); i++)
        {
            retVal.addElement((String) singleAttributeEditClauses.elementAt(i)+sepAsNewline);
        }

        // We can add in the disable/enable here by 'merging' it into the
        // first statement that it comes accross and adding it to the vector.
        if (notRepeatableEditClauses.size() > 0)
        {
            for (int i = 0; i < notRepeatableEditClauses.size(); i++)
            {
                String header = alterHeader;
                // The combinable clause (column adds/modifies, nested tables, new LOBs) is joined
                // only onto the first modify-constraint statement, so it is issued exactly once.
                if (i==0)
                    header += combinableEditClause;
                String currVal = (String) notRepeatableEditClauses.elementAt(i);
                String modVal = header + currVal;

                boolean hasInitially = false;
                boolean hasRely = false;

                // Only append it once.
                if (!disableEnableClause.equals("") && !disableEnableDealtWith )
                {
                    // The disable/enable clause is not merged into a statement that contains
                    // INITIALLY or RELY; it waits for a later statement or is issued on its own
                    // below.
                    hasInitially = (currVal.indexOf("INITIALLY") >= 0);
                    hasRely = (currVal.indexOf("RELY") >= 0);

                    if (!hasInitially && !hasRely)
                    {
                        modVal = modVal + disableEnableClause;
                        disableEnableDealtWith = true;
                    }
                }
                retVal.addElement(modVal+sepAsNewline);
            }
        }
        else
        {
            // With no modify-constraint statements, the combinable and disable/enable clauses
            // share a single ALTER, and are skipped when both are empty.
            if ((combinableEditClause.length() > 0) || (disableEnableClause.length() > 0))
            {
                retVal.addElement(alterHeader + combinableEditClause+ disableEnableClause+sepAsNewline);
                disableEnableDealtWith = true;
            }
        }

        // Add in the disable/enable clause separately if it has
        // not already been added to the return vector.
        if (!disableEnableClause.equals("") && !disableEnableDealtWith )
        {
            retVal.addElement(alterHeader + disableEnableClause+sepAsNewline);
        }

        // Add any partitioning edits now, one statement per clause.
        for (int i = 0; i < editPartitioningClauses.size(); i++)
        {
            retVal.addElement(alterHeader + (String) editPartitioningClauses.elementAt(i)+sepAsNewline);
        }

        // Clean up and update the spatial metadata for every spatial column
        // that is new or has changed (the insert works for both cases).
        TableColumns tableColumns = table.getTableColumns();
        if(tableColumns.hasSpatialColumns())
        {
            Vector vindex = tableColumns.getIndexsOfSpatialColumns();
            for(int j=0; j<vindex.size(); j++)
            {
                TableSpatial spatial = tableColumns.getUISpatial(((Integer) vindex.elementAt(j)).intValue());
                TableSpatialAttributes originalSpatialAtt = (TableSpatialAttributes) spatial.getOriginalAttributes();
                TableSpatialAttributes currentSpatialAtt = (TableSpatialAttributes) spatial.getCurrentAttributes();
                // update if there's a change in the spatial metadata
                if((originalSpatialAtt == null) || !originalSpatialAtt.equals(currentSpatialAtt))
                {
                    TableSpatialSQLGenerator ts_sqlgen = (TableSpatialSQLGenerator) spatial.getSQLGenerator();
                    String userName = currentTableAtts.m_schemaName;
                    String tableName = currentTableAtts.getName();
                    String del_sql =ts_sqlgen.getSpatialMetadataDeleteSQL(spatial, userName, tableName);
                    String ins_sql =ts_sqlgen.getSpatialMetadataInsertSQL(spatial, userName, tableName);
                    retVal.addElement(del_sql+sepAsNewline);
                    retVal.addElement(ins_sql+sepAsNewline);
                }
            }
        }


        return retVal;
    }

    /**
     * Get the DROP TABLE statement as a Vector.
     * @param obj The table to drop
     * @return a Vector holding the DROP TABLE statement
     */
    public final Vector getDropSQLs(DBObject obj)
    {
        Vector retVal = new Vector(1);
        retVal.addElement(getDropSQL(obj));
        return retVal;
    }


    /**
     * Get Drop Constraint statement to be embedded into a table edit sql
     */
    public final StringBuffer getDropConstraintClause(Table table)
    {
        StringBuffer sbConstraint = new StringBuffer("");

        if (getConSQLGen(table) != null)
        {
            sbConstraint = sbConstraint.append(getConSQLGen(table).getDropConstraintSQL(table.m_constraints));
        }

        return sbConstraint;
    }

    /**
     * Get Add Constraint statement to be embedded into a table edit sql
     */
    public final String getAddConstraintSQL(Table table)
    {
        StringBuffer sbConstraint = new StringBuffer("");

        if (getConSQLGen(table) != null)
        {
            sbConstraint = sbConstraint.append(getConSQLGen(table).getAddConstraintSQL(table.m_constraints));
        }


        if (sbConstraint.length() > 0)
        {
            sbConstraint = sbConstraint.insert(0, " ADD (").insert(0, getAlterHeader(table)).append(")");
        }

        return sbConstraint.toString();
    }

    /**
     * Get constraint SQL generator
     */
    public final TableConstraintsSQLGenerator getConSQLGen(Table table)
    {
        TableConstraintsSQLGenerator conSQLGen = null;
        // Returns null when there is no table or no constraints object, and every caller checks
        // for that before use.
        if ((table == null) || (table.m_constraints == null))
        {
            return conSQLGen;
        }

        conSQLGen = (TableConstraintsSQLGenerator)
                table.m_constraints.getSQLGenerator();

        // The constraint generator is shared with the constraints object, so the current flag is
        // pushed to it on every lookup to keep partial-SQL requests consistent.
        conSQLGen.setSQLFlag(getSQLFlag());
        return conSQLGen;
    }

    /**
     * Get the sql flag value, which may indicate that only some
     * sql statements need to be generated.
     * @return an int
     */
    public final int getSQLFlag()
    {
        return m_sqlFlag;
    }


    /**
     * Set the sql flag value to get only partial sql statements.
     */
    public final void setSQLFlag(int flag)
    {
        m_sqlFlag = flag;
    }


    // -------------------------------------------------------------------------------------
    //                                  PRIVATE METHODS
    // -------------------------------------------------------------------------------------

    // Returns the SQL for the table DROP
    private final String getDropSQL(DBObject obj)
    {
        // CASCADE CONSTRAINTS also drops foreign keys in other tables that refer to this one, so
        // the drop is not blocked by them.
        String dropPattern = "DROP TABLE \"%s\".\"%s\" CASCADE CONSTRAINTS";
        TableAttributes attrs = (TableAttributes) ((Table) obj).getCurrentAttributes();
        return doSubs(dropPattern, new String [] {
                              attrs.m_schemaName,
                              attrs.getName()
                });
    }

    /**
     * Return the common alter statement header
     * @param table The table
     * @return the ALTER TABLE statement header
     */
    private final String getAlterHeader(Table table)
    {
        TableAttributes attrs = (TableAttributes) table.getCurrentAttributes();
        // Schema and table names are always quoted, so the header always holds a schema-qualified
        // name; getCreateSQL instead leaves out the schema when it is empty.
        return "ALTER TABLE " +
               BeanUtils.addQuotes(attrs.m_schemaName) + "." +
               BeanUtils.addQuotes(attrs.getName()) + " ";
    }

    /**
     * Get any create clauses which are relevant to
     * temporary tables.
     * @param table The table whose clauses are desired
     * @return the full temp clause, with leading space
     */
    private final String getTempTableClause(Table table)
    {
        StringBuffer tempSql = new StringBuffer("");
        int temptablemask = table.getTempType();
        if(table.isTemporary())
        {
            tempSql = tempSql.append(" ON COMMIT ");
            // A temp type of 2 gives ON COMMIT DELETE ROWS and 1 gives PRESERVE ROWS; any other
            // value yields "ON COMMIT  ROWS" with no keyword.
            if (temptablemask == 2)
                tempSql = tempSql.append(" DELETE ");
            else if (temptablemask == 1)
                tempSql = tempSql.append("PRESERVE ");
            tempSql = tempSql.append("ROWS ");
        }

        return tempSql.toString();
    }

    /**
     * Get the trailing table clauses (partitioning, parallel, cache,
     * monitoring, row movement and column definition dependent clauses).
     * @return the full table clause, with leading space
     */
    protected final String getTablePropertyDefinitionSQL(Table table)
    {
        StringBuffer sql = new StringBuffer();
        TableAttributes attrs = (TableAttributes) table.getCurrentAttributes();

        // Add in partitioning clause
        sql = sql.append(getTablePartitioningClauses(table));

        boolean parallel = attrs.getParallel();
        if (parallel)
        {
            if (attrs.getDefaultDegree())
            {
                sql = sql.append(" PARALLEL ");
            }
            else
            {
                // A degree of -1 means no explicit degree, so a plain PARALLEL is written, just as
                // for the default degree.
                if (attrs.getDegree() != -1)
                {
                    sql = sql.append(" PARALLEL " + attrs.getDegree() + " ");
                }
                else
                {
                    // must be an "inherit"
                    sql = sql.append(" PARALLEL ");
                }
            }
        }

        // organization 1 is index-organized
        boolean cache = attrs.getCache();
        // CACHE is left out for index-organized tables (organization 1).
        if (cache && ((table).getOrganization() != 1))
        {
            sql =  sql.append(" CACHE ");
        }

        // The MONITORING clause is written only when the version check passes.
        if(table.isVersionEqualOrHigher81())
        {
            boolean isMonitoring = attrs.getMonitoring();

            if(isMonitoring)
            {
                sql = sql.append(" MONITORING ");
            }
        }

        // Only the value 1 adds ENABLE ROW MOVEMENT on create; the edit path also treats 2 as
        // DISABLE.
        if( attrs.getRowMovement() == 1 )
        {
            sql = sql.append(" ENABLE ") .append("ROW MOVEMENT ");
        }

        // Add the clauses that depend on how the columns are defined
        if((table.m_columns != null) && (table.m_columns.getDefinedUsing() == 1))
        {
            sql = sql.append(table.m_columns.getCreateSQL());
        }
        if((table.m_columns != null) && (table.m_columns.getDefinedUsing() == 3))
        {
            setXmlTypeTableProperties(table, sql);
        }
        if((table.m_columns != null) && (table.m_columns.getDefinedUsing() == 0))
        {
            sql.append(table.m_columns.getXmlTypeColumnAttribSQL(true));
        }

        return sql.toString();
    }

    /**
     * Get the definition SQL which describe the relational aspects
     * of the table (like column definitions, table constraints, etc.)
     * @param table The table whose clauses are desired
     * @return the definition SQL (does NOT take care of the indentation)
     */
    protected final String getRelationalPropertyDefinitionSQL(Table table)
    {
        StringBuffer retSQL = new StringBuffer("");

        // Only mode 0 produces a parenthesized column list; the other modes return an empty string
        // here.
        if (table.m_columns != null && table.m_columns.getDefinedUsing() == 0)
        {
            TableColumnsSQLGenerator gen = (TableColumnsSQLGenerator) table.m_columns.getSQLGenerator();
            gen.setSQLFlag(getSQLFlag());
            retSQL = retSQL.append("(");
            retSQL = retSQL.append(table.m_columns.getCreateSQL());
            // The table-level constraints go inside the same parentheses, after the column
            // definitions.
            retSQL = retSQL.append(getTableConstraintDefinitionSQL(table));
            retSQL = retSQL.append(")");
        }
        return retSQL.toString();
    }

    /**
     * Get the table-level constraint definition clauses, which follow
     * the column definitions inside the parenthesized column list.
     * @param table an input table for the clause
     */
    protected final String getTableConstraintDefinitionSQL(Table table)
    {
        String ret = "";

        if (getConSQLGen(table) != null)
        {
            ret = getConSQLGen(table).getCreateSQL(table.m_constraints);
        }

        return ret;
    }


    /**
     * Get the organization/storage SQL using the table's segment and iot objects.
     * @param table The table whose clauses are desired
     * @return the organization/index/storage clause, with leading space
     */
    protected final String getPhysicalPropertyDefinitionSQL(Table table)
    {
        StringBuffer retSQL = new StringBuffer("");
        // Index-organized tables put the segment clause and then the IOT clause after ORGANIZATION
        // INDEX.
        if (table.getOrganization() == 1)
        {
            retSQL = retSQL.append(" ORGANIZATION INDEX ");
            if (table.m_seg != null)
            {
                retSQL = retSQL.append(table.m_seg.getCreateSQL());
            }
            if (table.m_iot != null)
            {
                retSQL = retSQL.append(table.m_iot.getCreateSQL());
            }
        }
        else if (!(table.m_columns.getDefinedUsing() == 3))
        {
            manageStorageQuery(table, retSQL);
        }
        return retSQL.toString();
    }

    /**
     * Get the modify constraint clauses, which can be repeated rather
     * than combined.
     * @param table The table whose clauses are desired
     */
    protected final Vector getNotRepeatableEditClauses(Table table)
    {
        Vector retVal = null;

        if (getConSQLGen(table) != null)
        {
            retVal = getConSQLGen(table).getModifyConstraintSQL(table.m_constraints);
        }

        if (retVal == null)
        {
            retVal = new Vector();
        }

        return retVal;
    }

    /**
     * @return this table's partitioning edit clauses
     */
    protected final Vector getPartitionEditClauses(Table table)
    {
        ArrayList alPartitions = null;
        if ((table.m_partitions != null) && !table.hidePartitions())
            alPartitions = table.m_partitions.getEditPartitionSQL();

        if (alPartitions == null)
        {
            return new Vector();
        }

        // Empty or missing partition edits give an empty Vector, so callers can loop without a
        // null check.
        Vector vRet = new Vector(alPartitions);
        return vRet;
    }


    /**
     * Get the table-specific clause needed for a partitioned table.
     */
    protected final String getTablePartitioningClauses(Table table)
    {
        String retVal = "";
        if ((table.m_partitions != null) && !table.hidePartitions())
        {
            retVal = table.m_partitions.getCreateSQL();
        }
        return retVal;
    }


    /**
     * Manage the Disable/Enable clauses of the table.
     * @param table The table whose disable/enable clauses are desired
     * @return the disable/enable clause, with leading space
     */
    protected final String getDisableEnableClause(Table table)
    {
        String retVal = "";

        if (getConSQLGen(table) != null)
        {
            retVal = getConSQLGen(table).getDisableEnableTableConstraintsSQL(table.m_constraints);
        }

        return retVal;
    }


    /**
     * Get all of the combinable edit clauses as a String. If there are none,
     * this method returns an empty String.
     * Combinable clauses include column adds and modifies.
     * @param table The table whose clauses are desired
     */
    protected final String getCombinableEditClause(Table table)
    {
        return (new StringBuffer(""))
               .append(getAddColumnOrConstraintSQL(table))
               .append(getModifyColumnSQL(table))
               .append(table.m_columns.getCreateNestedTableColumnSQL(false))
               .append(getNewLobClause(table,false))
               .toString();
    }

    /**
     * @param table the database table
     *
     * @return a Vector of ALTER statements for any table attribute which should be
     * handled separately.
     *
     * @see #getEditSQLs
     */
    protected final Vector getSingleAttributeEditClauses(Table table)
    {
        // Define a Vector to hold all edit clauses that should each
        // be specified in a separate ALTER statement
        Vector retVal = new Vector();

        // Declare a StringBuffer to use for assembly
        StringBuffer editClause = new StringBuffer("");

        // Each of these clauses becomes its own ALTER statement, in this order: drop columns, drop
        // constraints, then segment changes.
        addSQLClauseToVector(table, retVal, getDropColumnClause(table));
        addSQLClauseToVector(table, retVal, getDropConstraintClause(table));

        addSQLClauseToVector(table, retVal, getModifySegmentClause(table));

        // Property, parallel and row movement changes share one ALTER statement.
        editClause = editClause.append(getTablePropertyEditSQL(table))
                     .append(getParallelEditClause(table))
                     .append(getRowMovementEditClause(table));
        addSQLClauseToVector(table, retVal, editClause);

        Vector iotEditClauses = getIOTEditClauses(table);
        for (int i = 0; i < iotEditClauses.size(); i++)
        {
            String currClause = (String) iotEditClauses.elementAt(i);
            StringBuffer sbClause = new StringBuffer(currClause);
            addSQLClauseToVector(table, retVal, sbClause);
        }

        addSQLClauseToVector(table, retVal, getLobEditSQL(table) );
        
        return retVal;
    }

    /**
     * <pre>add ALTER TABLE table_name statements to the given vector, for any column
     * rename</pre>
     *
     * The rename column SQL is done in the way:
     * <pre>RENAME COLUMN OLD TO NEW</pre> unlike for table:
     * <pre>RENAME TO NEW_NAME</pre>
     *
     * @param table the table object containing rename request
     * @param retvVec array of alter statements
     */
    private void getRenameColumnSQLs(final Table table, Vector retvVec)
    {
        String sepAsNewline = "";

        TableColumns tcolumns = table.getTableColumns();

        // Set sepAsNewline to '\n' only if it is spatial column
        if(tcolumns.hasSpatialColumns())
        {
            sepAsNewline = "\n";
        }

        // Column renames are generated only when the version check passes; otherwise none are
        // produced.
        if(table.isVersionEqualOrHigher92())
        {

            if (tcolumns != null)
            {
                // get the table columns number
                int size = 0;
                size = tcolumns.getNumberColumns();

                OneTableColumnAttributes orignCol = null;
                OneTableColumnAttributes currCol = null;


                for (int j  = 0; j < size; j++)
                {
                    // Reset to null to be safe
                    orignCol = null;
                    // get the new column, this is the column to work with.
                    currCol = tcolumns.getColumnAt(j);

                    // a new column has no original column
                    if (!currCol.getNew())
                    {
                        orignCol = tcolumns.getOrigColumn(currCol.getOrdinal());
                    }

                    // rename only if the original and current names differ
                    if ((orignCol != null)  &&
                        (!currCol.getColumnName().equals(orignCol.getColumnName())))
                    {
                        StringBuffer sbSQL = new StringBuffer(getAlterHeader(table)).
                            append(" RENAME COLUMN ").
                                    append(BeanUtils.addQuotes(orignCol.getColumnName())).
                                    append(" TO ").
                                    append(BeanUtils.addQuotes(currCol.getColumnName()));

                        retvVec.addElement(sbSQL.toString()+sepAsNewline);
                    }
                }
            }
        }

        return;
    }


    /**
     * Simplifies the clause setup from getSingleAttributeEditClauses.
     */
    private final void addSQLClauseToVector(Table table, Vector retVector,
                                            StringBuffer buf)
    {
        // Empty clauses are skipped, so no bare ALTER header is ever added.
        if (buf.length() > 0)
        {
            buf = buf.insert(0, getAlterHeader(table));
            retVector.addElement(buf.toString());
        }
        return;
    }

    /**
     * Generates the edit clauses for index-organized tables
     * @param table The table whose clauses are desired
     */
    protected final Vector getIOTEditClauses(final Table table)
    {
        Vector retVal = new Vector();
        // Returns an empty Vector when the table is not index-organized or has no IOT object.
        if ((table.getOrganization() == 1) && (table.m_iot != null))
        {

           retVal = table.m_iot.getEditSQLs();
        }
        return retVal;
    }

    /**
     * Gets the property editing changes on a table for:
     *   cache/nocache, monitoring/nomonitoring
     *
     * @param table The table whose clauses are desired
     */
    protected final String getTablePropertyEditSQL(final Table table)
    {
        String retVal = "";
        TableAttributes attrs = (TableAttributes) table.getCurrentAttributes();
        TableAttributes originalTableAtts = (TableAttributes) table.getOriginalAttributes();

        // The edit clauses compare current with original attributes and emit only what changed;
        // cache is again skipped for index-organized tables.
        boolean cacheSettingChanged = attrs.getCache() != originalTableAtts.getCache();

        if (cacheSettingChanged && ((table).getOrganization() != 1))
        {
            if (attrs.getCache())
            {
                retVal += " CACHE ";
            }
            else
            {
                retVal += " NOCACHE ";
            }
       }

        if(table.isVersionEqualOrHigher81())
        {
            boolean monitoringChanged = attrs.getMonitoring() != originalTableAtts.getMonitoring();

            if (monitoringChanged)
            {
                if (attrs.getMonitoring())
                {
                    retVal += " MONITORING ";
                }
                else
                {
                    retVal += " NOMONITORING ";
                }
            }
        }

        return retVal;

    }


   // getRowMovementEditClause
    private final String getRowMovementEditClause(final Table table)
    {
        /*
           * To enable row movement for a table:
           * ALTER TABLE table_name ENABLE ROW MOVEMENT;
           * To disable row movement for a table:
           * ALTER TABLE table_name DISABLE ROW MOVEMENT;
        */
        StringBuffer editClause = new StringBuffer("");
        TableAttributes attrs         = (TableAttributes) table.getCurrentAttributes();
        TableAttributes originalTableAtts = (TableAttributes) table.getOriginalAttributes();

        // Only a changed value is written; a new value other than 1 or 2 yields no clause.
        if(attrs.getRowMovement() != originalTableAtts.getRowMovement())
        {
            if(attrs.getRowMovement()==1)
            {
               editClause = editClause.append(" ENABLE ").append("ROW MOVEMENT ");
            }
            else if(attrs.getRowMovement()==2)
            {
               editClause = editClause.append(" DISABLE ").append("ROW MOVEMENT ");
            }
        }
        return editClause.toString();
    }

    /**
     * Gets the parallel editing changes on a table
     * @param table The table whose clauses are desired
     */
    protected final String getParallelEditClause(final Table table)
    {
        String retVal = "";
        TableAttributes attrs = (TableAttributes) table.getCurrentAttributes();
        TableAttributes originalTableAtts = (TableAttributes) table.getOriginalAttributes();

        // if state of parallel is different from the original, add it
        if(attrs.getParallel() != originalTableAtts.getParallel())
        {
            if (attrs.getParallel())
            {
                    // It is parallel now, but was not before.
                    if (attrs.getDefaultDegree())
                    {
                        retVal += " PARALLEL ";
                    }
                    else
                    {
                        if (attrs.getDegree() != -1)
                        {
                           retVal += " PARALLEL " + attrs.getDegree() + " ";
                        }
                        else
                        {
                           // must be an "inherit"
                           retVal += " PARALLEL ";
                        }
                    }
            }
            // Otherwise, it was parallel before and is not anymore
            else
            {
                retVal += " NOPARALLEL ";
            }
       }
       // if state of parralel has not been changed, check if the dgree of parallelism changed
       else
       {

           // When the parallel state is unchanged, a clause is written only for a parallel table
           // whose default-degree setting changed or, with no default, whose explicit degree
           // changed.
           if( attrs.getParallel())
           {
               if(attrs.getDefaultDegree() != originalTableAtts.getDefaultDegree())
               {
                   if (attrs.getDefaultDegree())
                   {
                       retVal += " PARALLEL ";
                   }
                   else
                   {
                       if (attrs.getDegree() != -1)
                       {
                          retVal += " PARALLEL " + attrs.getDegree() + " ";
                       }
                       else
                       {
                          // must be an "inherit"
                          retVal += " PARALLEL ";
                       }
                   }
               }
               else
               {
                   if(!attrs.getDefaultDegree())
                   {
                       if(attrs.getDegree() != originalTableAtts.getDegree())
                       {
                          if (attrs.getDegree() != -1)
                          {
                             retVal += " PARALLEL " + attrs.getDegree() + " ";
                          }
                          else
                          {
                             // must be an "inherit"
                             retVal += " PARALLEL ";
                          }
                       }
                   }

               }
           }

       }
       return retVal;
   }


    /**
     * @return a StringBuffer containing the modify segment clause(s)
     */
    protected final StringBuffer getModifySegmentClause(final Table table)
    {
        StringBuffer segClause = new StringBuffer("");
        // Temporary tables never get a segment clause.
        if(table.m_seg != null && !table.isTemporary())
        {
            // On a partitioned table the segment changes apply as MODIFY DEFAULT ATTRIBUTES, and
            // only when the segment's edit SQL is non-empty.
            if (table.isPartitioned())
            {
                String str = table.m_seg.getEditSQL();
                if ((str != null) && (str.length() > 0))
                {
                    segClause = segClause.append(" MODIFY DEFAULT ATTRIBUTES ").append(str);
                }
            }
            // not partitioned
            else
            {
                segClause = segClause.append(table.m_seg.getEditSQL());
            }
        }

        return segClause;
    }


    /**
     * @param table table being editted
     *
     * @return  a String containing the table RENAME statement
     */
    protected final String getRenameClause(final Table table)
    {
        TableAttributes atts = (TableAttributes) table.getCurrentAttributes();
        TableAttributes originalTableAtts = (TableAttributes) table.getOriginalAttributes();

        StringBuffer retVal = new StringBuffer();
        if(!atts.name.equals(originalTableAtts.name))
        {
           // The old name is needed here because the table still has it when this statement runs;
           // the schema comes from the current attributes.
           retVal = retVal.append("ALTER TABLE ").
                   append(BeanUtils.addQuotes(atts.m_schemaName)).append(".").append(BeanUtils.addQuotes(originalTableAtts.getName())).
                   append(" ").
                   append(" RENAME TO ").
                   append(BeanUtils.addQuotes(atts.getName())).
                   append(" ");
        }
        return retVal.toString();
    }


    /**
     * Get the add column SQL clause for the table columns and
     * the table-level constraints.
     * NOTE:  This method does NOT add in nested table SQL
     * clauses, since these are added afterward.
     * @param table The current table whose columns are desired.
     */
    protected final String getAddColumnOrConstraintSQL(Table table)
    {
        StringBuffer addCol = new StringBuffer("");

        if (table.m_columns != null)
        {
            TableColumnsSQLGenerator gen = (TableColumnsSQLGenerator)  table.m_columns.getSQLGenerator();
            gen.setSQLFlag(getSQLFlag());

            String colStr = table.m_columns.getAddColumnSQL();
            String conStr = "";

            if (getConSQLGen(table) != null)
            {
                conStr = getConSQLGen(table).getAddConstraintSQL(table.m_constraints);
            }

            // The new columns and constraints share one ADD ( ... ) list with constraints after
            // columns; e.g. "c1 NUMBER" with "CONSTRAINT k PRIMARY KEY (c1)" gives " ADD (c1
            // NUMBER, CONSTRAINT k PRIMARY KEY (c1)) ".
            if (colStr != null && !colStr.equals(""))
            {
                addCol = addCol.append(" ADD (").append(colStr);
                if (conStr != null && !conStr.equals(""))
                {
                    addCol = addCol.append(", ").append(conStr);
                }
                addCol = addCol.append(") ");
            }
            else
            {
                if (conStr != null && !conStr.equals(""))
                {
                    addCol = addCol.append(" ADD (").append(conStr).append(") ");
                }
            }
        }

        return addCol.toString();
    }
    /**
     * Get the modify column SQL clause
     * @param table The table whose clauses are desired
     */
    protected final String getModifyColumnSQL(Table table)
    {
        String modCol = "";
        if (table.m_columns != null)
        {
            TableColumnsSQLGenerator gen = (TableColumnsSQLGenerator)  table.m_columns.getSQLGenerator();
            gen.setSQLFlag(getSQLFlag());
            modCol = table.m_columns.getModifyColumnSQL();
        }
        return modCol;
    }

   /**
     * Get the DROP column SQL clause
     * @param table The table whose clauses are desired
     */
    protected final StringBuffer getDropColumnClause(Table table)
    {
        StringBuffer retVal = new StringBuffer("");

        if (table.m_columns != null)
        {
            retVal = retVal.append(table.m_columns.getDropColumnSQL());
        }

        return retVal;
    }

    // Returns the {create, edit} LOB clauses
    private final String[] getLobClause(Table table, boolean forCreate)
    {
        StringBuffer createsql = new StringBuffer("");
        StringBuffer editsql = new StringBuffer("");

        if (table.m_columns != null)
        {
            TableColumnsAttributes atts = ((TableColumnsAttributes) table.m_columns.getCurrentAttributes());
            for (int i = 0; i < atts.getColumnCount(); i++)
            {
                OneTableColumnAttributes currAtt = atts.getColumnAt(i);
                // column type 1 is a LOB
                if (currAtt.getColumnType() == 1 && currAtt.getLobAttrs() != null
                        && currAtt.getColumnName().length() > 0)
                {
                    TableLob lob = table.m_columns.getLob(i);
                    // A LOB column added during an edit still needs its full create clause, so it
                    // goes into the combinable ADD part and not into the MODIFY LOB edit part.
                    if(forCreate || lob.getNew())
                        createsql = createsql.append(lob.getCreateSQL());
                    else
                        editsql = editsql.append(lob.getEditSQL());
                }
            }
        }

        // Index 0 holds the create clauses and index 1 the edit clauses, matching the m_lobSqls
        // layout {create, edit}.
        String[] retVal = new String[2];
        retVal[0] = createsql.toString();
        retVal[1] = editsql.toString();

        return retVal;
    }

    /**
     * Get the new LOB clause for a table.
     * @param table The table whose clauses are desired
     * @param forCreate whether the sql is for create or edit table.
     */
    protected final String getNewLobClause(Table table, boolean forCreate)
    {
        // The LOB clauses are computed once per create or edit and cached in m_lobSqls; both entry
        // points reset it to null first, so the forCreate value of whichever getter runs first
        // decides the split for the whole statement set.
        if (m_lobSqls == null)
            m_lobSqls = getLobClause(table, forCreate);

        return m_lobSqls[0];
    }

   /**
     * Get the MODIFY LOB SQL clause for LOB columns
     * @param table The table whose clause is desired
     */
    protected final StringBuffer getLobEditSQL(Table table)
    {
        // In an edit, getCombinableEditClause calls getNewLobClause(table, false) before this
        // runs, so both use the same cached pair: new LOBs in slot 0, modified existing LOBs in
        // slot 1.
        if (m_lobSqls == null)
            m_lobSqls = getLobClause(table, false);

        return new StringBuffer(m_lobSqls[1]);
    }

    private void manageStorageQuery(Table table,StringBuffer sql)
    {
        // storage clause from the segment, not for temporary tables
        if (table.m_seg != null && !table.isTemporary())
        {
            sql.append(table.m_seg.getCreateSQL());
        }
    }


    /**
      * Appends the column definition SQL followed by the storage clause.
      */
     private void setXmlTypeTableProperties(Table table, StringBuffer sql)
     {
         // The column definition SQL is appended first, and the storage clause follows it in the
         // same buffer.
         manageStorageQuery(table, sql.append(table.m_columns.getCreateSQL()));
     }
}
