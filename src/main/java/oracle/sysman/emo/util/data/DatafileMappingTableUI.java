/*
 * Table UI adapter over DatafileMappingTableDS that shows every column and keeps the source's
 * column types; only code in this package can construct it.
 */
package oracle.sysman.emo.util.data;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

public class DatafileMappingTableUI extends SimpleTableUIDataSource {

  DatafileMappingTableUI(DatafileMappingTableDS dataSource) {
    super(dataSource);
  }
  
  public int getColumnType(int column) {
    return super.getColumnType(column);
  }

  public boolean isColumnHidden(int column){
    return false;
   }
} //DatafileMappingTableUI
