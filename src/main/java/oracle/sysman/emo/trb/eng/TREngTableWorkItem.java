package oracle.sysman.emo.trb.eng;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import oracle.sysman.emo.cmu.CMUtilAssertionException;
import oracle.sysman.emo.trb.adap.TRDBAccessException;
import oracle.sysman.emo.trb.adap.TRDBObjectException;
import oracle.sysman.emo.trb.adap.TRScript;
import oracle.sysman.emo.trb.adap.TRTableAdapter;
import oracle.sysman.emo.trb.adap.TRTableConstraintAdapter;

/**
 * Work item for a table.
 * <p>
 * A table is normally moved with ALTER TABLE ... MOVE through the inherited
 * generation. A table marked drop/create (LONG columns, clustered tables) is
 * copied to an interim table, dropped and created again, then reloaded; the
 * foreign keys that reference it, its indexes, grants and dependent source
 * objects are scripted around the rebuild. A table marked for online
 * reorganization is redefined with DBMS_REDEFINITION.
 */
public class TREngTableWorkItem extends TREngWorkItem
{
    //  Table properties, set while the work items are built.
    private boolean m_isIOT = false;
    private boolean m_hasMappingTable = false;
    private boolean m_isNestedTable = false;
    private boolean m_reorganizingOverflow = false;
    private boolean m_clustered = false;
    private boolean m_hasLongColumn = false;
    private boolean m_hasLOBColumns = false;
    private boolean m_isOuterJoinTable = false;
    private boolean m_useUpdGlblIndexes = false;
    private boolean m_doOnlineReorg = false;

    //  State of this table after the steps generated so far (not the original state).
    private boolean m_exists = true;
    /**
     * m_exists is false between the generated DROP and CREATE steps. dropTable and createTable
     * check it, so each step is generated only once whichever side runs first.
     */
    private boolean m_genRightDone = false;

    //  Foreign keys owned by this table.
    private TREngFgnConsNode m_fgnConsNode = null;
    //  Nodes holding foreign keys of other tables that reference this table.
    private Vector m_childFgnConsNodes = null;

    private Vector m_dependentIndexes = null;
    private Vector m_dependentSourceObjects = null;
    private Vector m_grants = null;

    //  Column lists of this table's constraints, by constraint name.
    private Hashtable m_consColLists = null;
    //  Interim names given to the foreign keys that reference this table.
    private Hashtable m_refInterimConsNames = null;

    //  Name of the copy the data is kept in during a drop/create.
    private String m_holdingTableName = null;

    public TREngTableWorkItem(TREngTurboReorg turboReorg, String schemaName, String tableName)
    {
        super(turboReorg, 13, schemaName, tableName);
    }

    //--------------------------------------------------------------------
    //  PROPERTIES
    //--------------------------------------------------------------------
    void setIsIOT(boolean b)
    {
        m_isIOT = b;
    }

    boolean getIsIOT()
    {
        return m_isIOT;
    }

    void setHasMappingTable(boolean b)
    {
        m_hasMappingTable = b;
    }

    void setIsNestedTable(boolean b)
    {
        m_isNestedTable = b;
    }

    boolean getIsNestedTable()
    {
        return m_isNestedTable;
    }

    void setReorganizingOverflow(boolean b)
    {
        m_reorganizingOverflow = b;
    }

    void setClustered(boolean b)
    {
        m_clustered = b;
    }

    boolean getClustered()
    {
        return m_clustered;
    }

    void setHasLongColumn(boolean b)
    {
        m_hasLongColumn = b;
    }

    boolean getHasLongColumn()
    {
        return m_hasLongColumn;
    }

    void setHasLOBColumns(boolean b)
    {
        m_hasLOBColumns = b;
    }

    boolean getHasLOBColumns()
    {
        return m_hasLOBColumns;
    }

    void setIsOuterJoinTable(boolean b)
    {
        m_isOuterJoinTable = b;
    }

    void setUseUpdGlblIndexes(boolean b)
    {
        m_useUpdGlblIndexes = b;
    }

    boolean getUseUpdGlblIndexes()
    {
        return m_useUpdGlblIndexes;
    }

    void setDoOnlineReorg(boolean b)
    {
        m_doOnlineReorg = b;
    }

    boolean getDoOnlineReorg()
    {
        return m_doOnlineReorg;
    }

    boolean getExists()
    {
        return m_exists;
    }

    boolean genRightDone()
    {
        return m_genRightDone;
    }

    /**
     * Online redefinition is used only when the run asks for it, on 10.0 or
     * later (dependents are copied with COPY_TABLE_DEPENDENTS), and for
     * tables without LONG columns that are neither clustered nor nested.
     */
    boolean canReorgOnline()
    {
        TREngTurboReorg tre = getTurboReorg();
        // All five conditions must hold. A table failing any of them is moved or dropped and
        // created instead.
        return tre.getOnlineReorganization() && tre.is100orLater() &&
               !m_hasLongColumn && !m_clustered && !m_isNestedTable;
    }

    //  A nested table is reorganized through its parent, a clustered table through its cluster.
    boolean isTopLevelObject()
    {
        return !m_isNestedTable && !m_clustered;
    }

    //--------------------------------------------------------------------
    //  DEPENDENTS
    //--------------------------------------------------------------------
    TREngFgnConsNode getFgnConsNode()
    {
        // Created on first use, so there is one node per table.
        if (m_fgnConsNode == null)
            m_fgnConsNode = new TREngFgnConsNode(this);
        return m_fgnConsNode;
    }

    void addChildFgnConsNode(TREngFgnConsNode node)
    {
        if (m_childFgnConsNodes == null)
            m_childFgnConsNodes = new Vector();
        // Duplicate nodes are ignored. addGrant, by contrast, keeps duplicates.
        if (!m_childFgnConsNodes.contains(node))
            m_childFgnConsNodes.addElement(node);
    }

    void addDependentIndex(TREngIndexWorkItem index)
    {
        if (m_dependentIndexes == null)
            m_dependentIndexes = new Vector();
        if (!m_dependentIndexes.contains(index))
            m_dependentIndexes.addElement(index);
    }

    void addDependentSourceObject(TREngSourceObject srcObj)
    {
        if (m_dependentSourceObjects == null)
            m_dependentSourceObjects = new Vector();
        if (!m_dependentSourceObjects.contains(srcObj))
            m_dependentSourceObjects.addElement(srcObj);
    }

    void addGrant(TREngObjectGrant grant)
    {
        if (m_grants == null)
            m_grants = new Vector();
        m_grants.addElement(grant);
    }

    /**
     * Moves each grant made by a grantee holding the privilege WITH GRANT
     * OPTION under the grant it came from, so it is revoked and granted again
     * in the right order. Chains start at the owner's direct grants; a grant
     * no chain takes stays on its own.
     */
    void distributeRegrants()
    {
        if (m_grants == null)
            return;

        // Passes repeat while any grant was placed, because placing one grant can make a chain
        // root for another. The loop ends only after a full pass places nothing.
        boolean placed = true;
        while (placed)
        {
            placed = false;
            for (int i = 0; i < m_grants.size(); i++)
            {
                TREngObjectGrant g = (TREngObjectGrant)m_grants.elementAt(i);
                // Direct grants start chains and are never placed under another grant. Grants
                // already regranted are skipped.
                if (g.isDirectGrant() || g.isRegranted())
                    continue;
                for (int j = 0; j < m_grants.size(); j++)
                {
                    TREngObjectGrant root = (TREngObjectGrant)m_grants.elementAt(j);
                    if (root == g || !root.isDirectGrant() || root.isRegranted())
                        continue;
                    if (root.placeInGrantChain(g))
                    {
                        placed = true;
                        // Once the grant is placed, the search moves on to the next grant.
                        break;
                    }
                }
            }
        }
    }

    //--------------------------------------------------------------------
    //  CONSTRAINT HELPERS
    //--------------------------------------------------------------------

    /**
     * Quoted, comma-separated list of the given column names.
     */
    static String getQuotedColList(Vector columns)
    {
        // A null or empty list gives "". ["A", "B"] gives "A", "B" with each name in double
        // quotes.
        StringBuffer sb = new StringBuffer(200);
        if (columns != null)
        {
            for (int i = 0; i < columns.size(); i++)
            {
                if (i > 0)
                    sb.append(", ");
                sb.append('\"');
                sb.append((String)columns.elementAt(i));
                sb.append('\"');
            }
        }
        return sb.toString();
    }

    /**
     * Quoted column list of this table's constraint (primary or unique key
     * referenced by a foreign key); null if the table has no such constraint.
     */
    String getQuotedColListForConstraint(String constraintName)
        throws TRDBObjectException, CMUtilAssertionException
    {
        if (m_consColLists == null)
        {
            // An adapter created only for this lookup is released afterwards, so the caller's
            // adapter state is unchanged.
            boolean created = (getDBObjectAdapter() == null);
            if (created)
                createDBObjectAdapter();

            Hashtable lists = new Hashtable();
            Vector cons = ((TRTableAdapter)getDBObjectAdapter()).getConstraints();
            if (cons != null)
            {
                for (int i = 0; i < cons.size(); i++)
                {
                    TRTableConstraintAdapter tca = (TRTableConstraintAdapter)cons.elementAt(i);
                    // Unnamed constraints cannot be looked up and are skipped.
                    if (tca.getName() != null)
                        lists.put(tca.getName(), getQuotedColList(tca.getConsColumnsVector()));
                }
            }
            m_consColLists = lists;

            if (created)
                releaseDBObjectAdapter();
        }

        // The cache is filled once, from the first call. A null name only fills it and returns
        // null.
        return (constraintName == null) ? null : (String)m_consColLists.get(constraintName);
    }

    /**
     * Interim name for a foreign key referencing this table, used while the
     * table is rebuilt under another name. The same constraint always gets the
     * same name, and the name is registered with the engine so that no other
     * generated name takes it.
     */
    String getReferencingInterimConstraintName(String constraintName)
    {
        if (m_refInterimConsNames == null)
            m_refInterimConsNames = new Hashtable();

        String interim = (String)m_refInterimConsNames.get(constraintName);
        if (interim == null)
        {
            // Names are registered under "CONSTRAINT.<schema>." and perturbed until free.
            // Registering makes later generated names avoid this one.
            String prefix = "CONSTRAINT." + getSchema() + ".";
            interim = getTempName(constraintName);
            while (getTurboReorg().genNameInUse(prefix + interim, constraintName))
                interim = perturb(interim);
            getTurboReorg().addGenName(prefix + interim, constraintName);
            m_refInterimConsNames.put(constraintName, interim);
        }
        return interim;
    }

    //--------------------------------------------------------------------
    //  SCRIPT GENERATION
    //--------------------------------------------------------------------
    void genLeft(TRScript script, String targetTS)
        throws TRDBAccessException, TRDBObjectException, CMUtilAssertionException
    {
        // An online reorg generates nothing here; all its steps are generated by genRight.
        if (m_doOnlineReorg)
        {
            // The redefinition is done as one unit in the right side.
            return;
        }
        if (getDropCreate())
        {
            // Like the cluster: a tablespace reorg drops in the left side, an object reorg next
            // to the create. A clustered table is dropped whenever its cluster asks.
            if (isTablespaceReorg() || m_clustered)
                dropTable(script);
            return;
        }
        super.genLeft(script, targetTS);
    }

    void genRight(TRScript script, String targetTS)
        throws TRDBAccessException, TRDBObjectException, CMUtilAssertionException
    {
        if (m_doOnlineReorg)
        {
            redefineOnline(script);
        }
        else if (getDropCreate())
        {
            // An object reorg does not drop in the left side; do it next to the create.
            if (m_exists)
                dropTable(script);
            createTable(script);
        }
        else
        {
            super.genRight(script, targetTS);
        }
        // Set on every path, including the online and drop/create ones.
        m_genRightDone = true;
    }

    //  Keeps the definition and the data, then drops the table and what goes with it.
    private void dropTable(TRScript script)
        throws TRDBAccessException, TRDBObjectException, CMUtilAssertionException
    {
        if (!m_exists)
            return;

        // The definition is captured before the DROP step, since the create must rebuild the table
        // as it was read.
        prepareCreateSQL();

        // Foreign keys of other tables that reference this one
        if (m_childFgnConsNodes != null)
        {
            Enumeration e = m_childFgnConsNodes.elements();
            while (e.hasMoreElements())
                ((TREngFgnConsNode)e.nextElement()).processConstraintsForTable(script, this, true);
        }

        // Dependent code and triggers
        if (m_dependentSourceObjects != null)
        {
            Enumeration e = m_dependentSourceObjects.elements();
            while (e.hasMoreElements())
                ((TREngSourceObject)e.nextElement()).validate(script, true);
        }

        // Keep the rows in a holding table
        StringBuffer sb = new StringBuffer(200);
        sb.append("CREATE TABLE ");
        sb.append(getQuotedHoldingName());
        String scratch = getTurboReorg().getScratchTablespace();
        // Without a scratch tablespace, the holding table goes to the default tablespace.
        if (!isEmpty(scratch))
        {
            sb.append(" TABLESPACE \"");
            sb.append(scratch);
            sb.append("\"");
        }
        sb.append(" AS SELECT * FROM ");
        sb.append(getQuotedObjName());
        script.putStep(sb.toString());

        // The indexes go with the table
        if (m_dependentIndexes != null)
        {
            Enumeration e = m_dependentIndexes.elements();
            while (e.hasMoreElements())
            {
                TREngIndexWorkItem idx = (TREngIndexWorkItem)e.nextElement();
                // DROP TABLE removes the index, so only its state is recorded
                idx.markConstraintWillDrop(true);
                idx.dropCreate(script, true);
            }
        }

        script.putStep(getDropSQL());
        // Clearing m_exists lets createTable run and makes a second dropTable a no-op.
        m_exists = false;

        regenerateStats(script, true);
    }

    //  Creates the table again, reloads it and restores what was dropped with it.
    private void createTable(TRScript script)
        throws TRDBAccessException, TRDBObjectException, CMUtilAssertionException
    {
        if (m_exists)
            return;

        // Uses the create statement that dropTable prepared.
        script.putStep(getCreateSQL(DO_NOT_CREATE_OBJ));
        m_exists = true;

        // Steps run in a fixed order: reload, then indexes, referencing foreign keys, grants and
        // source objects. The holding table is dropped only after all of them.
        script.putStep("INSERT /*+ APPEND */ INTO " + getQuotedObjName() +
                       " SELECT * FROM " + getQuotedHoldingName());
        // A direct-path insert must be committed before the session can read the table again, as
        // the index builds that follow do.
        script.putStep("COMMIT");

        if (m_dependentIndexes != null)
        {
            Enumeration e = m_dependentIndexes.elements();
            while (e.hasMoreElements())
                ((TREngIndexWorkItem)e.nextElement()).dropCreate(script, false);
        }

        if (m_childFgnConsNodes != null)
        {
            Enumeration e = m_childFgnConsNodes.elements();
            while (e.hasMoreElements())
                ((TREngFgnConsNode)e.nextElement()).processConstraintsForTable(script, this, false);
        }

        makeGrants(script);

        if (m_dependentSourceObjects != null)
        {
            Enumeration e = m_dependentSourceObjects.elements();
            while (e.hasMoreElements())
                ((TREngSourceObject)e.nextElement()).validate(script, false);
        }

        // The copy of the data is dropped only after everything else has been restored.
        script.putStep("DROP TABLE " + getQuotedHoldingName());

        regenerateStats(script, false);
    }

    //  Redefines the table online into an interim table built from its (changed) definition.
    private void redefineOnline(TRScript script)
        throws TRDBAccessException, TRDBObjectException, CMUtilAssertionException
    {
        // The (changed) definition becomes the interim table's definition.
        String createSQL = prepareCreateSQL();
        String interim = getInterimObjectName();
        String quotedInterim = "\"" + getSchema() + "\".\"" + interim + "\"";

        // Only the first occurrence of the quoted table name is swapped for the interim name. The
        // assertion stops generation if the definition does not contain it.
        int pos = createSQL.indexOf(getQuotedObjName());
        CMUtilAssertionException.assertException(pos >= 0,
            "online redefinition: table name not found in the definition of " + getUnquotedObjName());

        // The redefinition keys rows by ROWID or by primary key, as the run chooses.
        String options = getTurboReorg().getOnlineRowidMethod()
            ? "DBMS_REDEFINITION.CONS_USE_ROWID" : "DBMS_REDEFINITION.CONS_USE_PK";
        String args = sqlLiteral(getSchema()) + ", " + sqlLiteral(getName());

        script.putStep("BEGIN DBMS_REDEFINITION.CAN_REDEF_TABLE(" + args + ", " + options + "); END;");
        script.putStep(createSQL.substring(0, pos) + quotedInterim +
                       createSQL.substring(pos + getQuotedObjName().length()));
        script.putStep("BEGIN DBMS_REDEFINITION.START_REDEF_TABLE(" + args + ", " +
                       sqlLiteral(interim) + ", NULL, " + options + "); END;");
        // Indexes are copied with their original parameters, along with triggers, constraints and
        // privileges. Errors are not ignored.
        script.putStep("DECLARE num_errors PLS_INTEGER; BEGIN DBMS_REDEFINITION.COPY_TABLE_DEPENDENTS(" +
                       args + ", " + sqlLiteral(interim) +
                       ", DBMS_REDEFINITION.CONS_ORIG_PARAMS, TRUE, TRUE, TRUE, FALSE, num_errors); END;");
        // Syncing first leaves less to apply in FINISH_REDEF_TABLE, which swaps the tables.
        script.putStep("BEGIN DBMS_REDEFINITION.SYNC_INTERIM_TABLE(" + args + ", " +
                       sqlLiteral(interim) + "); END;");
        script.putStep("BEGIN DBMS_REDEFINITION.FINISH_REDEF_TABLE(" + args + ", " +
                       sqlLiteral(interim) + "); END;");
        // After FINISH_REDEF_TABLE the interim name holds the old table's segment, so this drops
        // the old data.
        script.putStep("DROP TABLE " + quotedInterim);

        regenerateStats(script, false);
    }

    //  Grants on the table, each chain from its direct grant.
    private void makeGrants(TRScript script) throws TRDBAccessException
    {
        if (m_grants == null)
            return;
        Enumeration e = m_grants.elements();
        while (e.hasMoreElements())
        {
            TREngObjectGrant g = (TREngObjectGrant)e.nextElement();
            // Regranted grants are made through their chain's direct grant, so they are skipped
            // here.
            if (!g.isRegranted())
                g.makeGrant(script, false);
        }
    }

    private String prepareCreateSQL() throws TRDBObjectException, CMUtilAssertionException
    {
        if (!createSQLExists())
        {
            createDBObjectAdapter();
            applyChangesToDBObject();
            // The constraint columns are read while the adapter is at hand.
            getQuotedColListForConstraint(null);
            return getCreateSQL(CREATE_AND_RELEASE_OBJ);
        }
        return getCreateSQL(DO_NOT_CREATE_OBJ);
    }

    private String getQuotedHoldingName()
    {
        // The name is fixed on first use, so the drop and create steps name the same holding
        // table.
        if (m_holdingTableName == null)
            m_holdingTableName = getInterimObjectName();
        return "\"" + getSchema() + "\".\"" + m_holdingTableName + "\"";
    }

    //  Literal for a name inside generated PL/SQL text; quotes are doubled.
    private static String sqlLiteral(String s)
    {
        // Each quote is doubled inside the literal, so O'X becomes 'O''X'.
        StringBuffer sb = new StringBuffer(s.length() + 2);
        sb.append('\'');
        for (int i = 0; i < s.length(); i++)
        {
            char c = s.charAt(i);
            if (c == '\'')
                sb.append('\'');
            sb.append(c);
        }
        sb.append('\'');
        return sb.toString();
    }

    //--------------------------------------------------------------------
    //  ALTER TABLE ... MOVE CLAUSES
    //--------------------------------------------------------------------
    protected String getTypeName()
    {
        return "TABLE";
    }

    protected String getRebuildVerb()
    {
        return "MOVE";
    }

    protected String getGatherStatsRoutine()
    {
        return "BEGIN DBMS_STATS.GATHER_TABLE_STATS";
    }

    //  Only an index-organized table can be moved online.
    protected String getOnline(TREngDependRow depRow)
        throws CMUtilAssertionException, TRDBAccessException
    {
        // ONLINE is added only for an index-organized table of storage type 1 in an online run.
        if (m_isIOT && getTurboReorg().getOnlineReorganization() && depRow.getStorageType() == 1)
            return " ONLINE";
        return "";
    }

    protected String getMappingTable(TREngDependRow depRow) throws CMUtilAssertionException
    {
        if (m_isIOT && m_hasMappingTable && depRow.getStorageType() == 1)
            return " MAPPING TABLE";
        return "";
    }

    protected String getUpdateGlobalIndexes(TREngDependRow depRow) throws CMUtilAssertionException
    {
        if (m_useUpdGlblIndexes && depRow.getStorageType() == 2 && getTurboReorg().is90orLater())
            return " UPDATE GLOBAL INDEXES";
        return "";
    }

    protected boolean canAlterReorgParallel(TREngDependRow depRow)
    {
        // Also asks for parallel to be reset for storage type 1. The move can always run in
        // parallel.
        if (depRow != null && depRow.getStorageType() == 1)
            setResetParallel();
        return true;
    }

    protected String getNologging(TREngDependRow depRow)
    {
        return " NOLOGGING";
    }

    protected String getResetLogging(TREngDependRow depRow)
    {
        // Only a depRow with logging 1 gets its LOGGING restored after the NOLOGGING move.
        if (depRow.getLogging() != 1)
            return "";

        StringBuffer sb = new StringBuffer(100);
        sb.append("ALTER TABLE ");
        sb.append(getQuotedObjName());
        switch (depRow.getStorageType())
        {
            case 1:
                sb.append(" LOGGING");
                break;
            case 2:
                sb.append(" MODIFY PARTITION \"");
                sb.append(depRow.getPartitionName());
                sb.append("\" LOGGING");
                break;
            default:
                return "";
        }
        return sb.toString();
    }
}
