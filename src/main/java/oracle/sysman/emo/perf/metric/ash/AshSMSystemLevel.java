package oracle.sysman.emo.perf.metric.ash;

import oracle.sysman.db.util.HashKey;

/**
 * The ASH Level for system level for Service and Module dimension.
 *
 */
public class AshSMSystemLevel extends AshSystemLevel
{
/**
 * Get the key for the given raw ASH data row
 *
 * @param   row   The row
 * @return  The key(HashKey)
 */
public Object getKey(AshData row)
{
  // Input is an SMA class row; the key is service and module only, so actions are merged.
  AshSMAClassData rawRow = (AshSMAClassData)row;
  return new HashKey(new Object[] {new Long(rawRow.getService()), rawRow.getModule()});
}

/**
 * Get the class row from the given raw ASH data row and return the row
 *
 * @param   row   The row
 * @return  The row
 */
public AshData createRow(AshData row)
{
  // Emits an SM class row without the action.
  AshSMAClassData rawRow = (AshSMAClassData)row;
  return new AshSMClassData(rawRow);
}
}
