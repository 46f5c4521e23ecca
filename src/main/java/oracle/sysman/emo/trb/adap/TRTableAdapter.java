package oracle.sysman.emo.trb.adap;

import java.util.Hashtable;
import java.util.Vector;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emo.adm.DBObject;
import oracle.sysman.emo.adm.schema.partitions.DataPartitions;
import oracle.sysman.emo.adm.schema.partitions.OneDataPartitionAttributes;
import oracle.sysman.emo.adm.schema.partitions.PartitionLOB;
import oracle.sysman.emo.adm.schema.table.OneTableColumnAttributes;
import oracle.sysman.emo.adm.schema.table.OneTableConstraintAttributes;
import oracle.sysman.emo.adm.schema.table.Table;
import oracle.sysman.emo.adm.schema.table.TableColumns;
import oracle.sysman.emo.adm.schema.table.TableConstraints;
import oracle.sysman.emo.adm.schema.table.TableIOT;
import oracle.sysman.emo.adm.schema.table.TableSQLGenerator;
import oracle.sysman.emo.adm.schema.utilities.LobSegmentAttributes;
import oracle.sysman.emo.cmu.CMUtilAssertionException;

/**
 *
 *  This class is the Table Reorg adapter to support the various Table UI components.
 */
public class TRTableAdapter extends TRPartStorageAdapter
{

  // Various scope values for SQL creation.
  public static final short TR_NO_CONSTRAINTS = 0;
  /**
   * Scope values are plain shorts; getEmoScope maps each one to a SQL generator flag and rejects
   * any value outside 0 to 4.
   */
  public static final short TR_NOT_DROP_CONSTRAINTS = 1;
  public static final short TR_ONLY_DROP_CONSTRAINTS = 2;
  public static final short TR_ENTIRE_STATEMENT = 3;
  public static final short TR_ONLY_ADD_CONSTRAINTS = 4;

  /**
   * Built lazily by getOverflowSegmentStorage as a second adapter over the same Table, flagged for
   * the overflow segment.
   */
  private TRStorageAdapter m_overflowStorage = null;
  /**
   * Cached column adapters; revert does not clear this cache, so call getColumns(true) to rebuild
   * it after a revert.
   */
  private Vector           m_colVector = null; // TRTableColumnAdapter
  private Vector           m_constVector = null; // TRTableConstraintAdapter
  /*
   * TRTableAdapter hashes TRLOBColumnAdapters, keyed by column name.
   */
  private Hashtable        m_lobCols = null;

  /*
   * Default Constructor
   */
  public TRTableAdapter()
  {
  }

  /*
   * Wrap an existing EMO table object.
   */
  private TRTableAdapter(Table table)
  {
    // The overflow adapter shares this Table, so changes made through either adapter are seen by
    // both.
    setEmoObj(table);
  }

  /*
   * EMO implementation call
   */
  protected DBObject getNewEmoObj()
  {
    return new Table();
  }

  /*
   *
   * Return the EMO implementation object.
   */
  private Table getTableImpl()
  {
    return (Table)getEmoObj();
  }

  /*
   * EMO implementation call
   */
  public DataPartitions getDataPartitions()
  {
    return getTableImpl().getDataPartitions();
  }

  /*
   *
   * EMO implementation call
   */
  public int getNumberPartitions()
  {
    return getDataPartitions().getNumberPartitions();
  }

  /*
   * EMO implementation call
   */
  public TableIOT getTableIOT()
  {
    return getTableImpl().getTableIOT();
  }

  /*
   * Return a vector of Table partition names. Note that this method does not return
   * subpartition names.
   */
  public Vector getPartitionNames() throws TRDBObjectException
  {
    Vector returnVec = new Vector();
    Object curPartition = null;
    int numParts = getDataPartitions().getNumberPartitions();

    for (int i = 0; i < numParts; i++)
      returnVec.addElement(getDataPartitions().getPartitionAt(i).getPartitionName());

    return returnVec;
  }

  /*
   * Return the i th OneDataPartitionAttributes object wrapped in a TROnePartitionAdapter.
   */
  public TROnePartitionAdapter getPartitionAt(int i) throws TRDBObjectException
  {
    OneDataPartitionAttributes onePartition = getDataPartitions().getPartitionAt(i);

    return new TROnePartitionAdapter(onePartition);
  }

  /*
   * Return the i th Overflow OneDataPartitionAttributes object wrapped in a TROnePartitionAdapter.
   * The overflow segment is stored in the partition attribute object itself.
   */
  public TROnePartitionAdapter getOverflowPartitionAt(int i) throws TRDBObjectException
  {
    OneDataPartitionAttributes oneOverflowPartition = getDataPartitions().getPartitionAt(i);
    // The overflow segment is copied into the partition object shared with getPartitionAt(i), so
    // that partition object carries it afterwards too.
    oneOverflowPartition.setOverflowSegment(getDataPartitions().getOverflowSegmentAt(i));

    return new TROnePartitionAdapter(oneOverflowPartition, true);
  }

  /*
   * EMO implementation call
   */
  public void setPartitioned(boolean b) throws TRDBObjectException
  {
    getTableImpl().setHidePartitions(!b);
  }

  /*
   * EMO implementation call
   */
  public boolean getPartitioned() throws TRDBObjectException
  {
    return getTableImpl().isPartitioned();
  }

  /*
   * EMO implementation call, returns the TROnePartitionAdapter instance
   * for the given partition and subpartition names.
   */
  public TROnePartitionAdapter getSubpartition(String partitionName, String sbpName) throws TRDBObjectException
  {
    OneDataPartitionAttributes sbp = getTableImpl().getSubpartition(partitionName, sbpName);

    return new TROnePartitionAdapter(sbp);
  }

  /*
   * EMO implementation method
   */
  public void setTablespace(String s) throws TRDBObjectException
  {
    try
    {
      // The same tablespace property is routed to the IOT overflow tablespace when this adapter
      // was built for the overflow segment.
      if (!this.getForOverflowSegment())
        getTableImpl().setTablespace(s);
      else
        getTableIOT().setOverflowTablespace(s);
    }
    catch(AdminObjectException aoe)
    {
      throwDBObjectException(aoe, "TRTableAdapter.setTablespace");
    }
  }

  /*
   * EMO implementation method
   */
  public String getTablespace() throws TRDBObjectException
  {
    String retVal = null;

    if (!this.getForOverflowSegment())
      retVal = getTableImpl().getTablespace();
    else
      retVal = getTableIOT().getOverflowTablespace();

    return retVal;
  }

  /*
   * Map a TR scope value to the EMO SQL generator flag.
   */
  private int getEmoScope(short scope) throws CMUtilAssertionException
  {
    // The flag values come from the SQL generator and are passed through unchanged; the default
    // case throws, so -1 is never returned.
    int rVal = -1;

    switch (scope)
    {
      case TR_NO_CONSTRAINTS: rVal = -15;
                              break;
      case TR_NOT_DROP_CONSTRAINTS: rVal = -5;
                                    break;
      case TR_ONLY_DROP_CONSTRAINTS: rVal = 4;
                                     break;
      case TR_ENTIRE_STATEMENT: rVal = 255;
                                break;
      case TR_ONLY_ADD_CONSTRAINTS: rVal = 2;
                                    break;
      default: throw new CMUtilAssertionException("Unrecognized value for scope: " + scope);
    }

    return rVal;
  }

  /*
   * Set the SQL generator flag and return the create or edit SQLs.
   */
  private Vector getSQLVector(int flag)
  {
    Vector rVec = null;

    ((TableSQLGenerator)(getTableImpl().getSQLGenerator())).setSQLFlag(flag);
    // The generator flag is set before the SQLs are built, and the mode decides whether create or
    // edit SQLs come back.
    if (getTableImpl().isCreating())
      rVec = getTableImpl().getCreateSQLs();
    else
      rVec = getTableImpl().getEditSQLs();

    return rVec;
  }
  
  /*
   * Get a Vector of SQL statements necessary to create this table according to the scope requested.
   * The table is temporarily switched to create mode and restored afterwards.
   */
  public Vector getCreateSQLVector(short scope) throws TRDBObjectException, CMUtilAssertionException
  {
    int mode = getTableImpl().getMode();

    // Create mode is forced so that create SQL is produced even for an existing table; the saved
    // mode is restored afterwards. If SQL generation throws, the table is left in create mode.
    getTableImpl().setCreateMode();
    // An unknown scope throws CMUtilAssertionException here, after the mode was changed and before
    // it is restored.
    Vector SQLVec = getSQLVector(getEmoScope(scope));
    getTableImpl().setMode(mode);
    return SQLVec;
  }

  /*
   * Get a Vector of SQL statements necessary to alter this table according to
   * the scope requested.
   */
  public Vector getAlterSQLVector(short scope) throws TRDBObjectException, CMUtilAssertionException
  {
    // The table is not switched to create mode here, so a table that is still being created
    // returns create SQLs.
    return getSQLVector(getEmoScope(scope));
  }
  
  /*
   * Not supported.
   */
  public void setIsClustered(boolean b) throws TRDBObjectException
  {
  }

  /*
   * EMO implementation call
   */
  public boolean getIsClustered() throws TRDBObjectException
  {
    return getTableImpl().isClusterTable();
  }

  /*
   * Setting the IOT flag is not supported.
   */
  public void setIsIOT(boolean b) throws TRDBObjectException
  {
  }

  /*
   * EMO implementation call
   */
  public boolean getIsIOT() throws TRDBObjectException
  {
    return getTableImpl().isIOT();
  }

  /*
   * EMO implementation call
   */
  public void setHasOverflowSegment(boolean b) throws TRDBObjectException
  {
    getTableIOT().setOverflow(b);
  }

  /*
   * EMO implementation call
   */
  public boolean getHasOverflowSegment() throws TRDBObjectException
  {
    return getTableIOT().isOverflow();
  }

  /*
   * EMO implementation call
   */
  public TRStorageAdapter getOverflowSegmentStorage() throws TRDBObjectException
  {
    // Created once and reused. The overflow flag is set only on the new adapter, and this
    // adapter's own flag stays as it was.
    if (m_overflowStorage == null)
    {
      m_overflowStorage = new TRTableAdapter(getTableImpl());
      m_overflowStorage.setForOverflowSegment(true);
    }

    return m_overflowStorage;
  }

  /*
   * EMO implementation call
   */
  public void setPctThreshold(int pct) throws TRDBObjectException
  {
    // The int is converted to the string form the IOT object expects.
    String strPct = BeanUtils.suppressValues(pct);
    getTableIOT().setPctThreshold(strPct);
  }

  /*
   * EMO implementation call
   */
  public int getPctThreshold() throws TRDBObjectException
  {
    return BeanUtils.suppressValues(getTableIOT().getPctThreshold());
  }

  /*
   * EMO implementation call
   */
  public void setIncludingColumn(String col) throws TRDBObjectException
  {
    getTableIOT().setIncludingCol(col);
  }

  /*
   * EMO implementation call
   */
  public String getIncludingColumn() throws TRDBObjectException
  {
    return getTableIOT().getIncludingCol();
  }

  /*
   * Collect the columns, using the cached vector if it has been filled.
   */
  public Vector getColumns() throws TRDBObjectException
  {
    return getColumns(false);
  }
  
  /*
   * Collect the columns. The fill is lazy: the vector is rebuilt only if it is
   * null or a refresh is requested.
   */
  public Vector getColumns(boolean refresh) throws TRDBObjectException
  {
    OneTableColumnAttributes column;

    if (m_colVector == null || refresh)
    {
      m_colVector = new Vector();
      TableColumns tsCols = getTableImpl().getTableColumns();

      for (int i = 0; i < tsCols.getNumberColumns(); i++)
      {
        column = tsCols.getColumnAt(i);
        TRTableColumnAdapter oneAI = new TRTableColumnAdapter(column);

        m_colVector.addElement(oneAI);
      }
    }

    return m_colVector;
  }

  /*
   * Get an adapter for a single LOB column
   */
  public TRLOBColumnAdapter getLOBColumn(String colName) throws TRDBObjectException
  {
    TRLOBColumnAdapter lobAdapter = null;

    // The first call only creates the map, so the lookup is skipped and the new adapter is added
    // below. Each column name maps to one adapter for the life of this object.
    if (m_lobCols == null)
      m_lobCols = new Hashtable();
    else
      lobAdapter = (TRLOBColumnAdapter)m_lobCols.get(colName);

    if (lobAdapter == null)
    {
      lobAdapter = new TRLOBColumnAdapter(getTableImpl(), colName);
      m_lobCols.put(colName, lobAdapter);
    }

    return lobAdapter;
  }

  /*
   * Get an adapter for a single LOB column in one of the partitions.
   * Note that in this case it is NOT cached. Returns null if the partition,
   * LOB or its attributes are not found.
   */
  public TRLOBColumnAdapter getLOBColumnPartition(String partitionName, String colName) throws TRDBObjectException
  {
    TRLOBColumnAdapter lobAdapter = null;
    LobSegmentAttributes lobAttr = null;

    OneDataPartitionAttributes currentPartition = getTableImpl().getPartition(partitionName);

    if(!(currentPartition == null))
    {
      // The false argument is passed through to getLOB; the result can be null, which the next
      // check handles.
      PartitionLOB lob = currentPartition.getLOB(false, getTableImpl(), colName);

      if(!(lob == null))
      {
        lobAttr = (LobSegmentAttributes) lob.getCurrentAttributes();

        if(!(lobAttr == null))
        {
          lobAdapter = new TRLOBColumnAdapter(getTableImpl(), lobAttr, colName);
        }
      }
    }

    return lobAdapter;
  }

  /*
   * Pull the constraint out the table attributes and cache in a vector. If it's been
   * gotten once already, don't do it again.
   */
  public Vector getConstraints() throws TRDBObjectException
  {
    OneTableConstraintAttributes tabCon;

    // Unlike getColumns, there is no refresh flag here; only revert clears this cache.
    if (m_constVector == null)
    {
      TableConstraints tabCons = getTableImpl().getTableConstraints();
      m_constVector = new Vector();
  
      for (int i = 0; i < tabCons.getNumberConstraints(); i++)
      {
        tabCon = tabCons.getConstraintAt(i);
        TRTableConstraintAdapter oneAI = new TRTableConstraintAdapter(tabCon);
        m_constVector.addElement(oneAI);
      }
    }

    return m_constVector;
  }

  /*
   * EMO implementation call
   */
  public void removeConstraint(short ordinal) throws TRDBObjectException
  {
    // The cached m_constVector is cleared here, so it is rebuilt on the next request.
    getTableImpl().getTableConstraints().removeConstraintAt(ordinal);
    m_constVector = null;
  }

  /*
   * Not supported.
   */
  public void setGenConstraintStorage(boolean b) throws TRDBObjectException
  {
  }

  /*
   * Revert and discard the cached constraint adapters so they are rebuilt
   * on the next request.
   */
  public void revert()
  {
    super.revert();

    // Only the constraint cache is dropped; the column, LOB and overflow caches keep their
    // adapters.
    m_constVector = null;
  }
}
