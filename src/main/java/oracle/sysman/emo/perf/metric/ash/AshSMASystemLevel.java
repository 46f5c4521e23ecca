package oracle.sysman.emo.perf.metric.ash;

import oracle.sysman.db.util.HashKey;

/**
 * The ASH Level for system level for Service, Module and Action dimension.
 *
 */
public class AshSMASystemLevel extends AshSystemLevel
{
/**
 * Get the key for the given raw ASH data row
 *
 * @param   row   The row
 * @return  The key(HashKey)
 */
public Object getKey(AshData row)
{
  // System rows are keyed like SMA class rows, without wait event; input must be an SMA class row.
  AshSMAClassData rawRow = (AshSMAClassData)row;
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
  // Copies the class row, keeping its service, module and action.
  AshSMAClassData rawRow = (AshSMAClassData)row;
  return new AshSMAClassData(rawRow);
}
}
