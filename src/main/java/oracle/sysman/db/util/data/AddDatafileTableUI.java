/*
 * Presents an AddDatafileTableDS to the table UI, hiding columns and supplying cell links and
 * click handlers according to the wrapped source's type string.
 */
package oracle.sysman.db.util.data;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

public class AddDatafileTableUI extends SimpleTableUIDataSource
{
  AddDatafileTableUI(AddDatafileTableDS dataSource)
  {
    super(dataSource);
    // The view starts at the first row.
    indexOfFirstVisibleRow = 0;
  }

  public int getColumnType(int col)
  {
    return(super.getColumnType(col));
  }

  /**
   * Column 0 is always shown. Columns 1 and 2 are hidden only for ADD_DATAFILE_TABLE and
   * SUMMARY_DF_COPY_ONLY_TABLE, and every other type shows all columns.
   */
  public boolean isColumnHidden(int col)
  {
    AddDatafileTableDS abstract2dDS = (AddDatafileTableDS) getTwoDDataSource();
    boolean isHidden = false;

    if (abstract2dDS != null && col > 0 && !AddDatafileTableDS.GENERATE_DATAFILE_TABLE.equals(abstract2dDS.getDataSourceType())
        && !AddDatafileTableDS.CONVERT_DATAFILE_TABLE.equals(abstract2dDS.getDataSourceType()))
    {
      if ( (abstract2dDS != null) && (AddDatafileTableDS.ADD_DATAFILE_TABLE.equals(abstract2dDS.getDataSourceType())
                                      || AddDatafileTableDS.SUMMARY_DF_COPY_ONLY_TABLE.equals(abstract2dDS.getDataSourceType())))
      {
        isHidden = true;
      }
    }
    return isHidden;
  }

  public String getUrlAt(int nRow, int nCol)
  {
    return(((AddDatafileTableDS) (twoDDataSource)).getUrlAt(nRow, nCol));
  }
  
  /**
   * The click handler is the same javascript URL as the link, or empty for other types.
   */
  public String getOnClickAt(int nRow,int nCol)
   {
     return getUrlAt(nRow,nCol);
   }

}
