/*
 * Wraps an EuserAdminTable for the UI. It passes the table to SimpleTableUIDataSource and keeps
 * its own reference, so column names, types, URLs and images all come from that table.
 */
package oracle.sysman.db.eusr.usradm;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

/*
  The <code>EuserAdminTableUI</code> class exposes EuserAdminTable information to the UI table.
  It is based on <code>SimpleTableUIDataSource</code> class.
*/

public class EuserAdminTableUI extends SimpleTableUIDataSource
{
  EuserAdminTableUI(EuserAdminTable table)
  {
    super(table);
    m_table = table;
  }

  public String[] getColumnNames ()
  {
    return m_table.getColumnNames();
  }

  public int getColumnType (int columnNum)
  {
    return m_table.getColumnType(columnNum);
  }

  public String getUrlAt (int r, int c)
  {
    return m_table.getUrlAt(r, c);
  }

  public String getImageAt (int r, int c)
  {
    return m_table.getImageAt(r, c);
  }

  public EuserAdminTable getTable()
  {
    return this.m_table;
  }


  /**
   * Package-level alias for setIndexOfFirstVisibleRow. It takes a zero-based row index.
   */
  void setNavIndex(int index)
  {
    setIndexOfFirstVisibleRow(index);
  }

  protected EuserAdminTable m_table = null;
}
