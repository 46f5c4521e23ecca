/*
 * Base for the OID table data sources: adds column names, column types and per-cell URLs to the
 * two-dimensional source, with no image by default.
 */
package oracle.sysman.db.eusr.oid;

import oracle.sysman.emSDK.data.AbstractTwoDDataSource;

public abstract class OidTable extends AbstractTwoDDataSource
{
  OidTable ()
  {
  }

  abstract public String []
  getColumnNames ();
  
  abstract public int
  getColumnType (int column);
  
  abstract public String
  getUrlAt (int rowNumber, int columnNumber);
    
  public String
  getImageAt (int rowNumber, int columnNumber)
  {
    return null;
  }  
}
