package oracle.sysman.emo.perf.metric.ash;

import oracle.sysman.db.util.HashKey;

/**
 * The ASH Level for event level for Service, Module and Action dimension.
 *
 */
public class AshSMAEventLevel extends AshEventLevel
{
/**
 * Get the key for the given raw ASH data row
 *
 * @param   row   The row
 * @return  The key(HashKey)
 */
public Object getKey(AshData row)
{
  AshRawData rawRow = (AshRawData)row;
  // Key combines wait event, service, module and action; rows must agree on all four to merge.
  return new HashKey(new Object[] {rawRow.getWaitEvent(), new Long(rawRow.getService()), rawRow.getModule(), rawRow.getAction()});
}

/**
 * Get the event row from the given raw ASH data row and return the row
 *
 * @param   row   The row
 * @return  The row
 */
public AshData createRow(AshData row)
{
  // Input must be a raw row; other types fail the cast.
  AshRawData rawRow = (AshRawData)row;
  return new AshSMAEventData(rawRow);
}
}
