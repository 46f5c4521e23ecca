package oracle.sysman.emo.perf.metric.ash;

/**
 * The ASH Data for event level for Object dimension.
 *
 */
public class AshObjEventData extends AshEventData
{
  /** Object number */
  protected long m_objNum;

/**
 * Constructor
 *
 * @param   row   Source data used to construct this row
 */
public AshObjEventData(AshRawData row)
{
  // The object number is copied from the raw row, so class rows built from this keep it.
  super(row);
  m_objNum = row.getObjNum();
}

/**
 * Get Object Number
 *
 * @return Object Number
 */
public long getObjNum() { return m_objNum; }
}
