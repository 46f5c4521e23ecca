/*
 * Wraps one partition or subpartition so its tablespace can be read and changed through the
 * storage-adapter API. The base class gets the partition's segment, or its overflow segment with
 * the two-argument constructor. m_overflow alone decides whether setTablespace and getTablespace
 * use the overflow tablespace or the regular one. Subpartitions are reachable only when the
 * partition is a OneDataRPartitionAttributes.
 */
package oracle.sysman.emo.trb.adap;

import oracle.sysman.emo.adm.DBObject;
import oracle.sysman.emo.adm.schema.partitions.OneDataPartitionAttributes;
import oracle.sysman.emo.adm.schema.partitions.OneDataRPartitionAttributes;

public class TROnePartitionAdapter
  extends  TRStorageAdapter
{
  private OneDataPartitionAttributes m_partObj = null;
  /**
   * Set only by the two-argument constructor, and false otherwise.
   */
  boolean m_overflow = false;

  public TROnePartitionAdapter( OneDataPartitionAttributes partObj )
  {
    super(partObj.getSegment(false));
    m_partObj = partObj;
  }

  public TROnePartitionAdapter( OneDataPartitionAttributes partObj, boolean overflow )
  {
    super( partObj.getOverflowSegment(false) );
    m_partObj = partObj;
    m_overflow = overflow;
  }


  protected DBObject getNewEmoObj()
  {
    return null; // Can't be created
  }


  public int getNumberSubpartitions()
  {
    int numSubparts = 0;

    // Any other partition type reports zero subpartitions.
    if (    m_partObj instanceof OneDataRPartitionAttributes )
    {
      numSubparts = ((OneDataRPartitionAttributes) m_partObj).getNumberSubpartitions();
    }

    return numSubparts;
  }

  public TROnePartitionAdapter getSubpartitionAt(int i)
  {
    TROnePartitionAdapter retval      = null;

    // Returns null for partition types without subpartitions. Each call builds a fresh adapter
    // with the overflow flag off.
    if (      m_partObj instanceof OneDataRPartitionAttributes)
    {
      OneDataPartitionAttributes subpart = ((OneDataRPartitionAttributes) m_partObj).getSubpartitionAt(i);
      retval = new TROnePartitionAdapter( subpart );
    }

    return retval;
  }

  public void setTablespace(String tblspcName )
    throws TRDBObjectException
  {
    if ( m_overflow )
    {
      m_partObj.setOverflowTablespaceName( tblspcName );
    } else
    {
      m_partObj.setTablespaceName( tblspcName );
    }
  }

  public String getTablespace()
    throws TRDBObjectException
  {
    String tblspcName = null;
    if (m_overflow)
    {
      tblspcName = m_partObj.getOverflowTablespace();
    } else
    {
      tblspcName = m_partObj.getTablespace();
    }

    return tblspcName;
  }

  public String getPartitionName()
    throws TRDBObjectException
  {
    return m_partObj.getPartitionName();
  }
}
