package oracle.sysman.emo.trb.eng;

import java.util.Vector;

import oracle.sysman.emo.cmu.CMFPObject;
import oracle.sysman.emo.cmu.CMUtilAssertionException;
import oracle.sysman.emo.cmu.CMUtilComment;
import oracle.sysman.emo.trb.adap.TRDBAccessException;
import oracle.sysman.emo.trb.adap.TRDBObjectException;
import oracle.sysman.emo.trb.adap.TRIndexAdapter;
import oracle.sysman.emo.trb.adap.TRScript;

/**
 * Work item for an index.
 */

public class TREngIndexWorkItem extends TREngWorkItem
{
    //  Owner entities of this index.
    private TREngTableWorkItem m_parentTable = null;
    /**
     * Set only for a bitmap index, whose second owner is the outer join table; null for a regular
     * index.
     */
    private TREngTableWorkItem m_outerJoinTable = null;

    //  Index dependencies.
    private boolean m_constraintWillDrop = false; //  unique or pk
    //                                                constraint will be dropped instead of this index.

    private boolean m_indexForCluster = false;  //  this index is for a cluster entity.
    /**
     * Starts true and is changed by dropCreate as drop and create statements are generated, so it
     * tracks the state after the script runs, not the original state.
     */
    private boolean m_exists = true;  //  state of this entity after operations (not original state).

    //  Database interrogation information
    private String[] m_indexColumns = null;  //  list of columns in its implementation, if any

    /**
     * Constructor.
     * <p>
     * @param model
     * The TREngTurboReorg.
     * <p>
     *
     * @param inSchema
     * The index schema name.
     * <p>
     *
     * @param inName
     * The index name.
     * <p>
     *
     */
    public TREngIndexWorkItem(
            TREngTurboReorg model, String inSchema, String inName )
    {
        // 4 is the work item type code passed to the inherited constructor; it is kept as given.
        super( model, 4, inSchema, inName );
    }

    /**
     * set this index parent table if applicable
     * <p>
     * @param inTWI
     * The TREngTableWorkItem.
     * <p>
     *
     */

    void setParentTable(TREngTableWorkItem inTWI)
    {
        m_parentTable = inTWI;
    }


    /**
     * set this bitmap index outer join table
     * <p>
     * @param inTWI
     * The TREngTableWorkItem.
     * <p>
     *
     */

    void setOuterJoinTable(TREngTableWorkItem inTWI)
    {
        m_outerJoinTable = inTWI;
    }

    /**
     * obtain this bitmap index outer join table
     *
     * @return
     * The TREngTableWorkItem
     */

    TREngTableWorkItem getOuterJoinTable()
    {
        return m_outerJoinTable;
    }


    /**
     * Get whether this index exists in the schema.
     * @return
     * True if this index exists in the schema.
     */
    boolean getExists()
    {
        return m_exists;
    }


    /**
     * Set whether this index exists in the database.
     * @param existFlag
     * The existFlag.
     */
    void setExists( boolean existFlag )
    {
        m_exists = existFlag;
    }


    /**
     * Mark this index as being for a cluster.
     *
     * @param inFlag
     * The inFlag boolean.
     *
     */
    void setIndexForCluster(boolean inFlag )
    {
        m_indexForCluster = inFlag;
    }

    /**
     * get whether this index is for a cluster.
     *
     * @return
     * true if this index is for a cluster.
     */
    boolean getIndexForCluster()
    {
        return m_indexForCluster;
    }


  //  Check whether the object is top-level, i.e. not for a cluster and without owner tables.
    boolean isTopLevelObject()
    {
        // An index with any owner or a cluster is handled through its owner, so only an index with
        // none of these counts as top level.
        return !m_indexForCluster && m_parentTable == null && m_outerJoinTable == null;
    }


    /**
     * Get the "INDEX" identifer string.
     *
     * @inheritDoc
     */
    protected String getTypeName()
    {
        return "INDEX";
    }


    /**
     * Suppress the subobject information when the parent table updates global indexes
     * and the row is not user specified, overriding the inherited default behaviour.
     *
     * @inheritDoc
     */
    protected String getSubobjectInfo(TREngDependRow inRow, String inSchema, boolean inIsMilestone)
        throws CMUtilAssertionException
    {
        String rtnVal;    // function return value

        // Subobject info is suppressed only for rows not chosen by the user, whose parent updates
        // global indexes, and whose storage type is 1, or 2 on an index whose partitioning type is
        // 2.
        if ( m_parentTable != null && m_parentTable.getUseUpdGlblIndexes() && !inRow.getIsUserSpecified() &&
             (inRow.getStorageType() == 1 ||
              inRow.getStorageType() == 2 && getPartitioningType() == 2 ) )
        {
            rtnVal = null;
        }
        else
        {
            rtnVal = super.getSubobjectInfo( inRow, inSchema, inIsMilestone );
        }

        return rtnVal;
    }

    /**
     * Get the "REBUILD" verb string.
     *
     * @inheritDoc
     */
    protected String getRebuildVerb()
    {
        return "REBUILD";
    }


    /**
     * Get the start of the index statistics gathering call.
     *
     * @inheritDoc
     */
    protected String getGatherStatsRoutine()
    {
        return "BEGIN DBMS_STATS.GATHER_INDEX_STATS";
    }


    /**
     * Get the " ONLINE" clause for the entity type, or an empty string if the
     * index cannot be reorganized online (the impact is then logged).
     *
     * @inheritDoc
     */
    protected String getOnline( TREngDependRow inRow ) throws CMUtilAssertionException
    {
        String rtnVal = "";
        TREngTurboReorg mdl = getTurboReorg();
        if ( mdl.getOnlineReorganization() )
        {
            // Each case either returns " ONLINE" or logs an impact and returns an empty string;
            // the version checks decide which for types 1, 2 and 5.
            switch ( getOnlineReorgType() )
            {
                case 1:
                    if (mdl.is100orLater()) rtnVal = " ONLINE";
                    else mdl.getImpactLog().logImpact( "0009", "0004", new CMUtilComment( "2001" ), new CMUtilComment( "2012" ), 4, getUnquotedObjName() );
                    break;
                case 2:
                    if (mdl.is100orLater()) rtnVal = " ONLINE";
                    else mdl.getImpactLog().logImpact( "0009", "0004", new CMUtilComment( "2001" ), new CMUtilComment( "2011" ), 4, getUnquotedObjName() );
                    break;
                case 3:
                    // Type 3 is always rebuilt online, with no version check.
                    rtnVal = " ONLINE";
                    break;
                case 5:
                    if (mdl.is90orLater()) rtnVal = " ONLINE";
                    else mdl.getImpactLog().logImpact( "0009", "0004", new CMUtilComment( "2001" ), new CMUtilComment( "2010" ), 4, getUnquotedObjName() );
                    break;
                case 6:
                    // Type 6 is never rebuilt online; the impact is always logged.
                    mdl.getImpactLog().logImpact( "0009", "0004", new CMUtilComment( "2001" ), new CMUtilComment( "2013" ), 4, getUnquotedObjName() );
                    break;
                default:
                    // Any other type means the work item is not a valid index, so generation stops
                    // here instead of emitting a wrong clause.
                    throw new CMUtilAssertionException("Unrecognized index type (or not an index): " +
                            getOnlineReorgType());
            }
        }

        return rtnVal;
    }


    /**
     * Return the "NOLOGGING" identifer string, if required
     *
     * @inheritDoc
     */
    protected String getNologging( TREngDependRow inRow )
    {
        String rtnVal = "";  // return value

        // Storage type 6 never gets NOLOGGING, matching getResetLogging, which emits no reset for
        // it.
        if ( inRow.getStorageType() != 6 )
            rtnVal = " NOLOGGING";

        return rtnVal;
    }

    /**
     * Return the SQL string to reset logging if necessary
     *
     * @inheritDoc
     */
    protected String getResetLogging( TREngDependRow inRow)
    {
        StringBuffer sb = new StringBuffer(100);

        // Logging is reset only when the row had logging value 1; otherwise an empty string is
        // returned.
        if ( inRow.getLogging() == 1 ) {
            if (inRow.getStorageType() != 6) {
                sb.append( "ALTER INDEX " );
                sb.append( getQuotedObjName() );
                // A storage type other than 1 or 2 yields "ALTER INDEX name" with no clause, so
                // callers should expect that partial text for such rows.
                switch (inRow.getStorageType()) {
                    case 1:
                        sb.append(" LOGGING");
                        break;
                    case 2:
                        sb.append( " MODIFY PARTITION \"" );
                        sb.append( inRow.getPartitionName());
                        sb.append( "\" LOGGING" );
                        break;
                    default:
                        break;
                }
            }
        }

        return sb.toString();
    }


    /**
     * Return the boolean indicating whether it is allowable to issue a REBUILD
     * PARALLEL ddl statement for the target object.  Always allowed for indexes;
     * parallelism is marked for reset when the row has storage type 1.
     *
     * @param inRow - TREngDependRow
     *
     * @return boolean true
     */

    protected boolean canAlterReorgParallel( TREngDependRow inRow )
    {

        // A null row is accepted and simply skips the reset flag; the result is true in every
        // case.
        if (  inRow != null &&
              inRow.getStorageType() == 1 )
            setResetParallel();

        return true;
    }


    /**
     * Move the index to a new tablespace and regenerate its statistics.
     *
     * @param inScript - the script to add to
     * @param inCreateWithName - passed on to the inherited move
     * @param inDropAlreadyDone - whether DROP statement needed
     *
     * @throws TRDBAccessException on error
     * @throws CMUtilAssertionException on error
     */
    protected void moveToNewTablespace( TRScript inScript,
                                        String inCreateWithName,
                                        boolean inDropAlreadyDone )
      throws TRDBAccessException, CMUtilAssertionException
    {
        super.moveToNewTablespace(inScript, inCreateWithName,inDropAlreadyDone);
        // Statistics are regenerated after the move because the move rebuilds the index.
        super.regenerateStats(inScript,inDropAlreadyDone);
    }


    /**
     * Apply any outstanding changes to the object adapter, including a changed tablespace.
     *
     * @inheritDoc
     */
    protected void applyChangesToDBObject() throws CMUtilAssertionException, TRDBObjectException
    {

        // With no recorded changes the adapter is left untouched, and the inherited apply is also
        // skipped.
        if ( getObjectChanges() == null )
        {
            return;
        }

        super.applyChangesToDBObject();

        TRIndexAdapter indAdapter = (TRIndexAdapter )getDBObjectAdapter();
        TREngStorage stmt = getObjectChanges().getStorage();
        // The tablespace is copied only when it was set explicitly in the changes, so an unset
        // tablespace keeps the adapter value.
        if ( (null != stmt)  && (stmt.getTablespaceSet()) )
        {
          indAdapter.setTablespace(stmt.getTablespace());
        }

    }



    /**
     * If necessary, drop the index. If necessary, create the index. The index is
     * only created when all of its owners exist.
     *
     * @param inScript Add statements to this script.
     * @param inDropAlreadyDone True to generate the drop, false to generate the create.
     * @see #allOwnersExist
     */
    void dropCreate( TRScript inScript, boolean inDropAlreadyDone )
    throws TRDBAccessException, TRDBObjectException, CMUtilAssertionException
    {
        // The create SQL is built once and cached; later calls reuse it through DO_NOT_CREATE_OBJ.
        if( !createSQLExists() )
        {
            createDBObjectAdapter();
            applyChangesToDBObject();
            getCreateSQL( CREATE_AND_RELEASE_OBJ );
        }

        String s = null;

        if ( inDropAlreadyDone )
        {
            // A drop is generated at most once; m_exists stops a second drop in a later pass.
            if ( m_exists )
            {
                // When the owning constraint drops this index, no DROP is emitted, but the index
                // is still marked as gone.
                if ( !m_constraintWillDrop )
                {
                    s = getDropSQL();
                }
                m_exists = false;
            }
        }
        else if( allOwnersExist() )
        {
            s = getCreateSQL( DO_NOT_CREATE_OBJ );
            m_exists = true;
        }

        if ( s != null )
        {
            if( getTurboReorg().getFailurePrediction() )
            {
                // Failure prediction reads the first dependency row, so at least one must exist.
                CMUtilAssertionException.assertException( hasDependencies(),
                        "index dropCreate: no dependencies" );

                //Now, use CMFP, to input the storage values used by this object
                //inParams: tablespace, schema, dependency row and storage
                CMFPObject cm = getTurboReorg().getFPObject();

                TREngDependRow dr = (TREngDependRow) getDependencyVector().elements().nextElement();
                String tbsp = dr.getTablespace();
                // A drop frees space in the original tablespace; a create is fitted into the new
                // tablespace when the reorg set one, else into the original.
                if( inDropAlreadyDone)
                    cm.removeObjectFromTS( tbsp, getSchema(), dr );
                else {
                    TREngStorage stor = null;
                    if ( isObjectReorg() )
                        stor = getObjStorageFor( dr );
                    String curTBSP = tbsp;
                    if ( isObjectReorg() &&  stor != null )
                      curTBSP = stor.getTablespaceSet() ? stor.getTablespace() : tbsp ;

                    cm.fitObjectInTS( curTBSP, getSchema(), dr, stor);
                }
            }

            // Statistics are handled below even when no statement was emitted in this pass.
            inScript.putStep( s );
        }
        //Taking care of dropping and creating statistics.
        super.regenerateStats(inScript,inDropAlreadyDone);
    }


    /**
     * Check to see is all owner objects of this index exist in the schema.
     *
     * A bitmap index has two owners. A regular index has one owner.

     * @return
     * True if all owner objects of this index exist in the schema.
     */
    boolean allOwnersExist()
    {
        // A null owner counts as existing, so a regular index checks only its parent table, and an
        // index with no owners always passes.
        return ( m_outerJoinTable == null || m_outerJoinTable.getExists() ) &&
               ( m_parentTable == null || m_parentTable.getExists() );
    }

  //  Returns true if there is no parent table, the parent table is not reorganized online,
  //  or the parent table's right side has already been generated.
    boolean onlineParentTableRightDone()
    {
        // The index waits only on a parent table reorganized online whose right side is not yet
        // generated.
        return m_parentTable == null || !m_parentTable.getDoOnlineReorg() || m_parentTable.genRightDone();
    }


    /**
     * Check to see if the columns of this index match those of a constraint's index.
     *
     * @param inIndexColumns
     * The list of columns.
     *
     * @return
     * True if the index columns match.
     */
    boolean matchesConstraintColumns( Vector inIndexColumns ) throws CMUtilAssertionException, TRDBObjectException
    {
        boolean rtnValue=false;

        String[] thisColumns = getColumns();

        // Unknown columns, or a different column count, never match; otherwise the order and the
        // case-sensitive names must be equal.
        if ( thisColumns!=null && inIndexColumns.size()==thisColumns.length )
        {
            rtnValue=true;
            for ( int i=0; i<inIndexColumns.size(); ++i )
            {
                String col1 = ( String )inIndexColumns.elementAt( i );
                String col2 = thisColumns[i];

                if ( !col1.equals( col2 ) )
                {
                    rtnValue=false;
                    break;
                }
            }
        }

        return rtnValue;
    }
    /**
     * Get columns in the index
     *
     * @return String[]
     */
    private String[] getColumns() throws CMUtilAssertionException, TRDBObjectException
    {

        // Columns are read from the adapter on first use and cached, so later calls work after the
        // adapter is released.
        if(m_indexColumns==null)
        {
            TRIndexAdapter tia = (TRIndexAdapter)getDBObjectAdapter();
            // The first call needs an adapter; the cached array serves later calls.
            CMUtilAssertionException.assertException( tia!=null,
                                                      "Tried to call TREngIndexWorkItem.getColumns() first time with no impl available" );
            m_indexColumns = tia.getColumns();
        }

        return m_indexColumns;
    }

    /**
     * If a constraint will drop this index when necessary, then don't generate a DROP statement for it.
     * CREATE statements will still be issued by the model.
     *
     * @param inConstraintWillDrop
     * True if a constraint will drop this index.
     */
    void markConstraintWillDrop( boolean inConstraintWillDrop )
    {
        m_constraintWillDrop = inConstraintWillDrop;
    }
}
