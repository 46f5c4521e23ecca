/*
 * Base for adapters over a partitioned object's storage. Subclasses supply the DataPartitions
 * model and the per-partition adapters, and this class adds a lookup from a subpartition name to
 * the partition that holds it. getOverflowPartitionAt returns null here unless a subclass
 * overrides it.
 */
package oracle.sysman.emo.trb.adap;

import java.util.ArrayList;
import java.util.Vector;

import oracle.sysman.emo.adm.schema.partitions.DataPartitions;
import oracle.sysman.emo.adm.schema.partitions.DataPartitionsAttributes;
import oracle.sysman.emo.adm.schema.partitions.OneDataRPartitionAttributes;

public abstract class TRPartStorageAdapter
  extends  TRStorageAdapter
{
  abstract public Vector getPartitionNames()
    throws TRDBObjectException;

  abstract public int getNumberPartitions()
    throws TRDBObjectException;

  abstract public TROnePartitionAdapter getPartitionAt(int i)
    throws TRDBObjectException;

  public TROnePartitionAdapter getOverflowPartitionAt(int i)
    throws TRDBObjectException
  {
    return null;
  }

  abstract public TROnePartitionAdapter getSubpartition(String parentName, String partitionName)
    throws TRDBObjectException;

  public String getSubpartitionOwner(String partitionName)
  {
    int partitionType = ((DataPartitionsAttributes)getDataPartitions().getCurrentAttributes()).getPartitionType();
    String retval = null;

    // Only composite partition types (3, 4, 5) have subpartitions
    if ( partitionType != 3
      && partitionType != 4
      && partitionType != 5 )
      return retval;

    // Each partition in the list is cast to OneDataRPartitionAttributes, which relies on the
    // composite-type check above.
    ArrayList partitions  = getDataPartitions().getPartitionList();
    OneDataRPartitionAttributes onePartition = null;

    for ( int i = 0; i < partitions.size(); i++ )
    {
      onePartition = (OneDataRPartitionAttributes) partitions.get(i);
      int numPartitions = onePartition.getNumberSubpartitions();

      // The break leaves only the inner loop, so later partitions are still scanned and the last
      // matching parent wins. For P1{S1,S2} and P2{S3}, asking for "S3" returns "P2", and an
      // unknown name returns null. Names are compared with equals, so case must match.
      for ( int j = 0; j < numPartitions; j++ )
      {
        if ( onePartition.getSubpartitionAt(j).getPartitionName().equals(partitionName) )
        {
          retval = onePartition.getPartitionName();
          break;
        }
      }
    }
    return retval;
  }

  abstract protected DataPartitions   getDataPartitions();

  abstract public void  setPartitioned( boolean on )
    throws TRDBObjectException;


  abstract public boolean getPartitioned()
    throws TRDBObjectException;

}
