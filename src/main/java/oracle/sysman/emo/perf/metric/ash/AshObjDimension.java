package oracle.sysman.emo.perf.metric.ash;

import java.util.ArrayList;

/**
 * ASH Object dimension class.
 *
 */
public class AshObjDimension extends AshDimension
{
  AshObjEventLevel m_objEventLevel = null;
  AshObjClassLevel m_objClassLevel = null;

/**
 * Constructor
 */
public AshObjDimension()
{
  // The event level must come first in the list, since the class level casts its input rows to
  // event rows.
  m_objEventLevel = new AshObjEventLevel();
  m_objClassLevel = new AshObjClassLevel();

  ArrayList objHierarchy = new ArrayList(2);
  objHierarchy.add(m_objEventLevel);
  objHierarchy.add(m_objClassLevel);

  // This dimension has a single hierarchy.
  m_hierarchies = new ArrayList(1);
  m_hierarchies.add(objHierarchy);
}

/**
 * Fetch and return the processed data
 *
 * @param   cut     unused
 * @return  data    ObjData
 */
public Object getData(int cut)
{
  // Only hierarchy 0 is filled and it has no system level, so the third slot is null.
  ObjData data = new ObjData(1);
  data.setDataForHierarchy(0, m_objEventLevel.getWorkingMemory(), m_objClassLevel.getWorkingMemory(), null);
  return data;
}

}
