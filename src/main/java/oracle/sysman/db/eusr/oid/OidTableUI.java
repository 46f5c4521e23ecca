/*
 * Wraps an OidTable as a table UI data source. It hands the table to the superclass and forwards
 * column names, types, URLs and images to that same table. setNavIndex sets which row is shown
 * first.
 */
package oracle.sysman.db.eusr.oid;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

public class OidTableUI extends SimpleTableUIDataSource
{
   OidTableUI (OidTable sdds)
   {
       super (sdds);
       m_table = sdds;
   }
   
  public String []
  getColumnNames ()
  {
    return m_table.getColumnNames ();
  }
   
  public int
  getColumnType (int column)
  {
    return m_table.getColumnType (column);
  }
  
  public String
  getUrlAt (int rowNumber, int columnNumber)
  {
    return m_table.getUrlAt (rowNumber, columnNumber);
  }
  
  public String
  getImageAt (int rowNumber, int columnNumber)
  {
    return m_table.getImageAt (rowNumber, columnNumber);
  }
  
  public OidTable 
  getTable () 
  {
    return m_table;
  }
   
  void 
  setNavIndex (int indx)
  {
    setIndexOfFirstVisibleRow (indx);
  }
   
  protected OidTable m_table = null; 
}
