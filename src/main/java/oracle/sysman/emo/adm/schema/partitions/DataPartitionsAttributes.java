package oracle.sysman.emo.adm.schema.partitions;

import java.util.ArrayList;

import oracle.sysman.emSDK.admObj.ComponentAttributes;
import oracle.sysman.emo.adm.schema.SchemaObject;

/**
 * The partitioning of one table or index: the partitioning type, the partition and
 * subpartition key columns, the partitions with their subpartitions, the subpartition template,
 * the local indexes, and the partition maintenance operations (PMOPs) queued while editing.
 * Partition operations and subpartition operations are queued separately; the subpartition
 * ones join the partition list when the subpartition page is finished (saveSubPMOPs).
 */
public class DataPartitionsAttributes extends ComponentAttributes
{
  // Opcodes of OnePMOP as the data sources create them
  private static final int OP_MERGE = 1;
  private static final int OP_SPLIT = 2;

  private SchemaObject m_parentObj = null;

  // 0 = range, 1 = hash, 2 = list, 3 = range-hash, 4 = range-list, 5 = index, ...
  private int m_partitionType = 0;
  // type of the partitioned index (-1 until known)
  private int m_objectPartitionType = -1;
  private int m_numDefSubs = 0;

  /**
   * The getters return these lists themselves, not copies, and callers such as the XML initializer
   * clear and fill them directly.
   */
  private ArrayList m_partitions = new ArrayList();
  private ArrayList m_subpartitions = new ArrayList();
  private ArrayList m_partitionColumns = new ArrayList();
  private ArrayList m_subpartitionColumns = new ArrayList();
  private ArrayList m_localIdxList = new ArrayList();

  private ArrayList m_pmopList = new ArrayList();
  private ArrayList m_subPMOPList = new ArrayList();
  /**
   * The current operation; savePMOP never queues it when it is null or temporary.
   */
  private OnePMOP m_pmop = null;

  private boolean m_apply = false;
  private boolean m_revert = false;

  public DataPartitionsAttributes(SchemaObject parentObj)
  {
    m_parentObj = parentObj;
  }

  /** The table or index that owns these partitions. */
  public SchemaObject getParentObject()
  {
    return m_parentObj;
  }

  public int getPartitionType()
  {
    return m_partitionType;
  }

  public void setPartitionType(int type)
  {
    m_partitionType = type;
  }

  public int getObjectPartitionType()
  {
    return m_objectPartitionType;
  }

  public void setObjectPartitionType(int type)
  {
    m_objectPartitionType = type;
  }

  /** Number of subpartitions each new partition gets by default. */
  public int getNumDefSubs()
  {
    return m_numDefSubs;
  }

  public void setNumDefSubs(int num)
  {
    m_numDefSubs = num;
  }

  /** Partitions, OneDataPartitionAttributes elements in partition order. */
  public ArrayList getPartitions()
  {
    return m_partitions;
  }

  /** The subpartition template. */
  public ArrayList getSubpartitions()
  {
    return m_subpartitions;
  }

  /** Partition key columns, OnePartitionColAttributes elements. */
  public ArrayList getPartitionColumns()
  {
    return m_partitionColumns;
  }

  public ArrayList getSubpartitionColumns()
  {
    return m_subpartitionColumns;
  }

  /** Local indexes of a partitioned table. */
  public ArrayList getLocalIdxList()
  {
    return m_localIdxList;
  }

  public ArrayList getPMOPList()
  {
    return m_pmopList;
  }

  public ArrayList getSubPMOPList()
  {
    return m_subPMOPList;
  }

  /** The operation being edited on the current request. */
  public OnePMOP getPMOP()
  {
    return m_pmop;
  }

  public void setPMOP(OnePMOP pmop)
  {
    m_pmop = pmop;
  }

  /**
   * Queues the current operation, subpartition operations apart from partition ones. A
   * temporary operation or one already queued is not added again.
   */
  public void savePMOP()
  {
    if (m_pmop == null || m_pmop.isTemp())
      return;
    ArrayList list = m_pmop.isSub() ? m_subPMOPList : m_pmopList;
    if (!list.contains(m_pmop))
      list.add(m_pmop);
  }

  /** Moves the queued subpartition operations to the partition operation list. */
  public void saveSubPMOPs()
  {
    // Subpartition operations are appended after the partition operations already queued.
    m_pmopList.addAll(m_subPMOPList);
    m_subPMOPList.clear();
  }

  /** Drops the queued subpartition operations. */
  public void revertSubPMOPs()
  {
    m_subPMOPList.clear();
  }

  /** Drops the temporary operations and the current one after a cancel. */
  public void resetPMOPList()
  {
    // Iterates backwards so a removal does not shift entries that are still to be visited. Only
    // the partition list is filtered here.
    for (int i = m_pmopList.size() - 1; i >= 0; i--)
    {
      if (((OnePMOP)m_pmopList.get(i)).isTemp())
        m_pmopList.remove(i);
    }
    m_pmop = null;
  }

  /**
   * Temporary operations do not count as pending.
   */
  public boolean pendingPMOPs()
  {
    return countQueued(m_pmopList) > 0;
  }

  public boolean pendingSubPMOPs()
  {
    return countQueued(m_subPMOPList) > 0;
  }

  private int countQueued(ArrayList list)
  {
    int n = 0;
    for (int i = 0; i < list.size(); i++)
      if (!((OnePMOP)list.get(i)).isTemp())
        n++;
    return n;
  }

  public boolean pendingMergePMOP(OneDataPartitionAttributes part)
  {
    return findPMOP(part, OP_MERGE) != null;
  }

  public boolean pendingSplitPMOP(OneDataPartitionAttributes part)
  {
    return findPMOP(part, OP_SPLIT) != null;
  }

  /**
   * Searches partition operations first, then subpartition operations. A negative opcode matches
   * any operation.
   */
  private OnePMOP findPMOP(OneDataPartitionAttributes part, int opcode)
  {
    // Works on a copy, so neither queued list is changed.
    ArrayList all = new ArrayList(m_pmopList);
    all.addAll(m_subPMOPList);
    for (int i = 0; i < all.size(); i++)
    {
      OnePMOP op = (OnePMOP)all.get(i);
      if (!op.isTemp() && (opcode < 0 || op.getOpcode() == opcode) && refersTo(op, part))
        return op;
    }
    return null;
  }

  /**
   * Compares by identity, so a cloned partition (for example one from revert()) never matches an
   * operation on the original.
   */
  private static boolean refersTo(OnePMOP op, OneDataPartitionAttributes part)
  {
    return part != null && (op.getPart1() == part || op.getPart2() == part ||
                            op.getPart3() == part || op.getPart4() == part);
  }

  /**
   * The queued operation (the latest one) that involves the given partition or subpartition,
   * or null when there is none.
   */
  public OnePMOP findSelectedPMOP(OneDataPartitionAttributes part)
  {
    // Searches from the end, so the most recently queued match wins.
    ArrayList list = new ArrayList(m_pmopList);
    list.addAll(m_subPMOPList);
    for (int i = list.size() - 1; i >= 0; i--)
    {
      OnePMOP op = (OnePMOP)list.get(i);
      if (!op.isTemp() && refersTo(op, part))
        return op;
    }
    return null;
  }

  public boolean placeIndexPMOPExists()
  {
    return placeIndexes(m_pmopList);
  }

  public boolean placeIndexSubPMOPExists()
  {
    return placeIndexes(m_subPMOPList);
  }

  private static boolean placeIndexes(ArrayList list)
  {
    for (int i = 0; i < list.size(); i++)
    {
      OnePMOP op = (OnePMOP)list.get(i);
      if (!op.isTemp() && op.getPlaceIndexes())
        return true;
    }
    return false;
  }

  /**
   * Called before a partition (or subpartition) is deleted: operations queued on that
   * partition become pointless and are dropped, and the positions held by the operations on
   * later partitions move up by one.
   */
  public void adjustForDelete(OneDataPartitionAttributes part, boolean isSub)
  {
    ArrayList list = isSub ? m_subPMOPList : m_pmopList;
    // For subpartitions no positions are shifted, since the index stays -1. This also applies to a
    // partition that is not in the list. Only idx1 is adjusted.
    int index = isSub ? -1 : m_partitions.indexOf(part);
    // Iterates backwards because entries are removed during the loop. For example, deleting the
    // partition at index 2 turns an idx1 of 5 into 4.
    for (int i = list.size() - 1; i >= 0; i--)
    {
      OnePMOP op = (OnePMOP)list.get(i);
      if (refersTo(op, part))
        list.remove(i);
      else if (index >= 0 && op.getIdx1() > index)
        op.setIdx1(op.getIdx1() - 1);
    }
  }

  /** Sets up the subpartition state of every partition again (after a reload). */
  public void resetSubs()
  {
    for (int i = 0; i < m_partitions.size(); i++)
      ((OneDataPartitionAttributes)m_partitions.get(i)).resetSubs();
    // Queued subpartition operations no longer fit the reset subpartitions and are dropped.
    m_subPMOPList.clear();
  }

  /** Restores the subpartitions of every partition as they were at the last resetSubs. */
  public void revertSubs()
  {
    for (int i = 0; i < m_partitions.size(); i++)
      ((OneDataPartitionAttributes)m_partitions.get(i)).revertSubs();
    m_subPMOPList.clear();
  }

  /** Clears the settings taken over from the object a new one is created like. */
  public void resetCreateLike()
  {
    for (int i = 0; i < m_partitions.size(); i++)
      ((OneDataPartitionAttributes)m_partitions.get(i)).resetCreateLike();
  }

  /** After the partitions were read again: nothing is pending any more. */
  public void reset()
  {
    m_pmopList.clear();
    m_subPMOPList.clear();
    m_pmop = null;
    resetSubs();
  }

  /** The partitioning can be written out: there is a key and, except for hash, partitions. */
  public boolean isValid()
  {
    if (m_partitionColumns.size() == 0)
      return false;
    // Per the type codes above, hash (1) is valid without any explicit partitions.
    return m_partitionType == 1 || m_partitions.size() > 0;
  }

  public boolean getApply()
  {
    return m_apply;
  }

  public void setApply(boolean apply)
  {
    m_apply = apply;
  }

  public boolean getRevert()
  {
    return m_revert;
  }

  public void setRevert(boolean revert)
  {
    m_revert = revert;
  }

  /**
   * A copy to keep as the original state: every partition, column and template entry is
   * copied, the queued operations are not (nothing is pending in the original).
   */
  public Object revert()
  {
    // super.clone() is shallow; each list is replaced afterwards, so the copy shares no list with
    // this object. The parent object is still shared.
    DataPartitionsAttributes copy = (DataPartitionsAttributes)super.clone();
    copy.m_partitions = cloneList(m_partitions);
    copy.m_subpartitions = cloneList(m_subpartitions);
    copy.m_partitionColumns = cloneList(m_partitionColumns);
    copy.m_subpartitionColumns = cloneList(m_subpartitionColumns);
    // Only the list is new; the local index entries themselves are shared.
    copy.m_localIdxList = new ArrayList(m_localIdxList);
    copy.m_pmopList = new ArrayList();
    copy.m_subPMOPList = new ArrayList();
    copy.m_pmop = null;
    copy.m_apply = false;
    copy.m_revert = false;
    return copy;
  }

  /**
   * Elements that are ComponentAttributes are cloned; any other element is shared with the
   * original list.
   */
  private static ArrayList cloneList(ArrayList list)
  {
    ArrayList copy = new ArrayList(list.size());
    for (int i = 0; i < list.size(); i++)
    {
      Object o = list.get(i);
      if (o instanceof ComponentAttributes)
        o = ((ComponentAttributes)o).clone();
      copy.add(o);
    }
    return copy;
  }
}
