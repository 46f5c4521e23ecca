/*
 * Table UI data source for attribute rows that reports no hidden columns.
 */
package oracle.sysman.emo.adm.schema.objtype.objecttype;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

public class OTAttrUIDataSource extends SimpleTableUIDataSource
{

  OTAttrUIDataSource( OTAttrDataSource dataSource )
  {
    super( dataSource );
  }
  public boolean isColumnHidden( int column )
  {
    return false;
  }
}
