package oracle.sysman.emo.perf.comm.tune.idx;

import java.sql.SQLException;

import oracle.qsma.QsmaSqlColumnRef;
import oracle.sysman.util.jdbc.ConnectionWrapper;

/**
 * This is the base class for column references independent of their role within clauses
 */
abstract class IRCol implements Comparable
{
  private String m_name;
  private IRTable m_table;

  protected String m_dataType;
  protected int m_avgColLen;

  protected boolean m_queryDone;

  /**
   * Instantiate a column
   *
   * @param colRef      QsmaSqlColumnRef
   * @param table      IRTable
   */
  IRCol(QsmaSqlColumnRef colRef, IRTable table)
  {
    // The column is looked up only by name, so two IRCol objects from different tables can carry
    // the same name.
    m_table = table;
    m_name = colRef.getName();
    m_queryDone = false;
  }

  /**
   * Return column name
   * @return String
   */
  protected String getName()
  {
    return m_name;
  }

  /**
   * Return associated table
   * @return IRTable
   */
  protected IRTable getTable()
  {
    return m_table;
  }

  /**
   * Return data type
   * 
   * @return data type
   */
  protected String getDataType()
  {
    return m_dataType;
  }

  
  /**
   * Return average column length
   * 
   * @return column length
   */
  protected int getAvgColLen()
  {
    return m_avgColLen;
  }
  
  /**
   * Get statistics
   *
   * @param connWrap      ConnectionWrapper
   * @throws SQLException
   */
  protected abstract void getStats(ConnectionWrapper connWrap)
    throws SQLException;

  /**
   * Implement comparison based on the column name
   *
   * @param o Object
   * @return int
   */
  public int compareTo(Object o)
  {
    // Orders by name only and ignores the table, so columns that share a name in different tables
    // compare as 0.
    IRCol co = (IRCol)o;
    return m_name.compareTo(co.getName());
  }

  /**
   * Implement equality based on the column name and table
   * 
   * @param co IRCol.
   * @return boolean
   */
  public boolean equals(IRCol co)
  {
    // Overloads rather than overrides Object.equals, so hash-based collections and equals(Object)
    // calls still use identity.
    return m_name.equals(co.getName()) && m_table.equals(co.getTable());
  }
  
  /**
   * Return the column name qualified by its table name
   *
   * @return String
   */
  public String toString()
  {
    // Prints the table name without its schema, e.g. "EMP.SAL".
    StringBuffer buf = new StringBuffer();
    buf.append(m_table.getName()).append(".").append(m_name);
    return buf.toString();
  }
}
