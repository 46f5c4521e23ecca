/*
 * Adapts the tablespace mapping data source for table display, passing column types through to the
 * superclass and never hiding any column.
 */
package oracle.sysman.emo.util.data;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

public class TablespaceMappingTableUI
   extends SimpleTableUIDataSource
{

    TablespaceMappingTableUI( TablespaceMappingTableDS dataSource)
    {
       
        super(dataSource);
 
    }
    public int getColumnType(int index)
    {
        return super.getColumnType(index);
    }
    public boolean isColumnHidden(int index)
    {
        return false;
    }
    

}
