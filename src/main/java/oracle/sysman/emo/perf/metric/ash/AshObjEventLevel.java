package oracle.sysman.emo.perf.metric.ash;

import oracle.sysman.db.util.HashKey;

/**
 * The ASH Level for event level for Object dimension.
 *
 */
public class AshObjEventLevel extends AshEventLevel
{
/**
 * Determines if the row need to be aggregated
 *
 * @param   row  Raw data row
 * @return  true means the row need to be aggregated
 */
protected boolean needAggregated(AshRawData row)
{
  // Null rows are never aggregated.
  boolean needAgg = false;
  if (row != null)
  {
    //only rows with wait state index 2 are aggregated
    needAgg = row.getWaitStateIdx() == 2;
  }
  return needAgg;
}

/**
 * Get the key for the given raw ASH data row
 *
 * @param   row   The row
 * @return  The key(HashKey)
 */
public Object getKey(AshData row)
{
  AshRawData rawRow = (AshRawData)row;
  // Key pairs wait event and object number; rows differing in either stay separate.
  return new HashKey(new Object[] {rawRow.getWaitEvent(), new Long(rawRow.getObjNum())});
}

/**
 * Get the event row from the given raw ASH data row and return the row
 *
 * @param   row   The row
 * @return  The row
 */
public AshData createRow(AshData row)
{
  AshRawData rawRow = (AshRawData)row;
  return new AshObjEventData(rawRow);
}
}
