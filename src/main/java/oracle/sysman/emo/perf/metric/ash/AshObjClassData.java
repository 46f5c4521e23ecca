package oracle.sysman.emo.perf.metric.ash;

/**
 * The ASH Data for class level for Object dimension.
 *
 */
public class AshObjClassData extends AshClassData
{
  /** Object number */
  protected long m_objNum;

/**
 * Constructor
 *
 * @param   row   Source data used to construct this row
 */
public AshObjClassData(AshObjEventData row)
{
  super(row);
  m_objNum = row.getObjNum();
}

/**
 * Get Object Number
 *
 * @return Object Number
 */
public long getObjNum() { return m_objNum; }

/**
 * Checks if the given row data is matching with this row
 *
 * @param   row   Raw ASH data row
 * @return  true if they are matching.
 */
protected boolean isMatching(AshData row)
{
  // Both class rows and event rows can be compared, so a class row can absorb event rows and other
  // class rows alike.
  if (row instanceof AshObjClassData)
  {
    return ((AshObjClassData)row).getObjNum() == getObjNum();
  }
  else if (row instanceof AshObjEventData)
  {
    return ((AshObjEventData)row).getObjNum() == getObjNum();
  }
  // Rows of any other type never match, even with an equal object number.
  return false;
}

}
