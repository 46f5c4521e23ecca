/*
 * Holds the TSDatafilesUIDataSource given at construction and returns it unchanged from
 * getDatafilesTable.
 */
package oracle.sysman.emo.adm.storage.tablespace;

public class TSDatafilesUIBean
{
  TSDatafilesUIDataSource m_table;

  public TSDatafilesUIBean(TSDatafilesUIDataSource dataTable)
  {
    m_table = dataTable;
  }

  public TSDatafilesUIDataSource getDatafilesTable()
  {
    return m_table;
  }
}
