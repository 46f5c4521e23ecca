package oracle.sysman.emo.perf.metric.ash;

/**
 * The ASH Level for class level for Object dimension.
 *
 */
public class AshObjClassLevel extends AshClassLevel
{
/**
 * Get the key for the given raw ASH data row
 *
 * @param   row   The row
 * @return  The key(object)
 */
public Object getKey(AshData row)
{
  // Input must be an event row of the Object dimension; any other row type fails the cast.
  AshObjEventData rawRow = (AshObjEventData)row;
  // The class level groups by object number alone, so all events on one object fold into one row.
  return new Long(rawRow.getObjNum());
}

/**
 * Get the class row from the given raw ASH data row and return the row
 *
 * @param   row   The row
 * @return  The row
 */
public AshData createRow(AshData row)
{
  // Same input type rule as getKey.
  AshObjEventData rawRow = (AshObjEventData)row;
  return new AshObjClassData(rawRow);
}
}
