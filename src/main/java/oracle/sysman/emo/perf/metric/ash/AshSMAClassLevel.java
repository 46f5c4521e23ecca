package oracle.sysman.emo.perf.metric.ash;

import oracle.sysman.db.util.HashKey;

/**
 * The ASH Level for class level for Service, Module and Action dimension.
 *
 */
public class AshSMAClassLevel extends AshClassLevel
{
/**
 * Get the key for the given raw ASH data row
 *
 * @param   row   The row
 * @return  The key(HashKey)
 */
public Object getKey(AshData row)
{
  AshSMAEventData rawRow = (AshSMAEventData)row;
  // Class rows are keyed by service, module and action with no wait event, so all events for one
  // triple merge.
  return new HashKey(new Object[] {new Long(rawRow.getService()), rawRow.getModule(), rawRow.getAction()});
}

/**
 * Get the class row from the given raw ASH data row and return the row
 *
 * @param   row   The row
 * @return  The row
 */
public AshData createRow(AshData row)
{
  // Input must be an SMA event row; other types fail the cast.
  AshSMAEventData rawRow = (AshSMAEventData)row;
  return new AshSMAClassData(rawRow);
}
}
