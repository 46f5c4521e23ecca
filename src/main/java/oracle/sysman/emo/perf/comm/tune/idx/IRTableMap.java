package oracle.sysman.emo.perf.comm.tune.idx;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

class IRTableMap extends HashMap
{
  /**
   * Store this table in the mapy
   * @param irTab      IRTable
   */
  protected void put(IRTable irTab)
  {
    // The key is "schema.name", so two references to the same table, even with different aliases,
    // share one entry and the later put wins.
    put(getKey(irTab), irTab);
  }

  /**
   * Remove this table from this map
   * @param irTab      IRTable
   */
  protected void remove(IRTable irTab)
  {
    remove(getKey(irTab));
  }

  /**
   * Return the key of this table
   * @param irTab      IRTable
   * @return   String
   */
  protected static String getKey(IRTable irTab)
  {
    return getKey(irTab.getSchema(), irTab.getName());
  }

  /**
   * Return the key formed from schema and name properties
   * @param schema      String
   * @param name      String
   * @return String
   */
  protected static String getKey(String schema, String name)
  {
    StringBuffer buf = new StringBuffer();
    buf.append(schema).append(".").append(name);
    return buf.toString();
  }

  protected Vector getTables()
  {
    // The order follows HashMap iteration, which is not insertion order.
    Vector vec = new Vector(this.size());
    for (Iterator iter = this.values().iterator(); iter.hasNext(); )
      vec.add(iter.next());
    return vec;
  }

  protected IRTable get(String schema, String name)
  {
    return (IRTable)get(getKey(schema, name));
  }

  /**
   * Find the table that has the specified column
   * @param tableName      String, or null for any table
   * @param colName      String
   * @return IRTable
   */
  protected IRTable getTableForCol(String tableName, String colName)
  {
    for (Iterator iter = this.values().iterator(); iter.hasNext(); )
    {
      IRTable irTab = (IRTable)iter.next();
      // Matching is on table name only, ignoring schema, and the first hit in hash order wins when
      // several tables have the column.
      if (tableName != null && !irTab.getName().equals(tableName)) continue;
      if (irTab.hasColumn(colName)) return irTab;
    }
    return null;
  }

  protected IRTable getTableForCol(String colName)
  {
    return getTableForCol(null, colName);
  }

  protected IRTable getTableForAlias(String tableAlias)
  {
    for (Iterator iter = this.values().iterator(); iter.hasNext(); )
    {
      IRTable irTab = (IRTable)iter.next();
      // getAlias may return null for an unaliased table, and calling equals on it would throw.
      if (irTab.getAlias() != null && irTab.getAlias().equals(tableAlias)) return irTab;
    }
    return null;
  }
}
