package oracle.sysman.emo.perf.comm.tune.idx;

import java.util.HashMap;
import java.util.Iterator;

import oracle.qsma.QsmaSqlColumnRef;

/**
 * This class is a container for a set of IRWhereCol objects. The container
 * is keyed by the Analysis column name. It also maintains a reference to the
 * associated IRTable.
 */
class IRWhereColMap extends HashMap
{
  private IRTable m_table;

  /**
   * Creates a WhereColMap with a column name key and IRWhereCol instance
   * @param table IRTable
   */
  protected IRWhereColMap(IRTable table)
  {
    m_table = table;
  }

  /**
   * Add an where column reference to this container if not already there.
   * Update the frequencies of join, equal, and unequal operators.
   * @param colRef QsmaSqlColumnRef
   * @return IRWhereCol
   */
  protected IRWhereCol add(QsmaSqlColumnRef colRef)
  {
    // Keyed by plain column name, so every column in one map is expected to belong to m_table.
    IRWhereCol irWcol = (IRWhereCol)get(colRef.getName());
    if (irWcol == null)
    {
      irWcol = new IRWhereCol(colRef, m_table);
      put(colRef.getName(), irWcol);
    }
    else
      irWcol.add(colRef);
    return irWcol;
  }

  /**
   * Return map columns which have at least one join or equality reference.
   * @return IRWhereColMap
   */
  protected IRWhereColMap getWhereColsEqualAndJoin()
  {
    // Run thru a copy of the map and drop the columns without join or equality references
    IRWhereColMap eqJoinWhereColMap = (IRWhereColMap)this.clone();
    for (Iterator iter = eqJoinWhereColMap.keySet().iterator(); iter.hasNext(); )
    {
      String colName = (String)iter.next();
      IRWhereCol irWcol = (IRWhereCol)eqJoinWhereColMap.get(colName);
      // A column kept here has at least one join or equality reference, so this result and
      // getWhereColsOnlyUnequal split the map with no overlap.
      if (irWcol.getNumEqual() == 0 && irWcol.getNumJoin() == 0)
        iter.remove();
    }
    return eqJoinWhereColMap;
  }

  /**
  * Return map column which has no join or equality references. Used for construction
  * of index with unequal referenced columns as the "tail"
   * @return      IRWhereColMap
   */
  protected IRWhereColMap getWhereColsOnlyUnequal()
  {
    // Run thru the map and construct a new map as above
    IRWhereColMap newWhereColMap = (IRWhereColMap)this.clone();
    for (Iterator iter = newWhereColMap.keySet().iterator(); iter.hasNext(); )
    {
      String colName = (String)iter.next();
      IRWhereCol irWcol = (IRWhereCol)newWhereColMap.get(colName);
      // A single equality or join reference excludes the column, even when it also has unequal
      // references.
      if (irWcol.getNumEqual() != 0 || irWcol.getNumJoin() != 0) iter.remove();
    }
    return newWhereColMap;
  }
}
