/*
 * Holds the TSOccupantsUIDataSource given at construction and returns it as the occupants table.
 */
package oracle.sysman.emo.adm.storage.tablespace;

public class TSOccupantsUIBean
{
  TSOccupantsUIDataSource m_table;
  public TSOccupantsUIBean(TSOccupantsUIDataSource dataSource)
  {
    m_table = dataSource;
  }
  public TSOccupantsUIDataSource getOccupantsTable()
  {
    return m_table;
  }
}
