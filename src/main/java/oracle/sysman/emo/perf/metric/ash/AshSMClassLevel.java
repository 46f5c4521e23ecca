package oracle.sysman.emo.perf.metric.ash;

import oracle.sysman.db.util.HashKey;

/**
 * The ASH Level for class level for Service and Module dimension.
 *
 */
public class AshSMClassLevel extends AshClassLevel
{
/**
 * Get the key for the given raw ASH data row
 *
 * @param   row   The row
 * @return  The key(HashKey)
 */
public Object getKey(AshData row)
{
  // Input is an SMA class row; dropping the action merges every action of one service and module.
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
  // Returns a plain SM class row, so the action is not kept.
  AshSMAClassData rawRow = (AshSMAClassData)row;
  return new AshSMClassData(rawRow);
}
}
