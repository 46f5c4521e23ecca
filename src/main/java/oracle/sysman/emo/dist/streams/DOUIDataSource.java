package oracle.sysman.emo.dist.streams;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

import org.apache.log4j.Category;

/**
 * UI data source for the table of selected directory objects.
 */
public class DOUIDataSource extends SimpleTableUIDataSource
{
  private static final Category s_log = Category.getInstance("emo.streams");

  public DOUIDataSource( DODataSource dsCore )
  {
    super( dsCore );
    indexOfFirstVisibleRow = 0;
  }
  
  public String getFormValueName(int index)
  {
    String str;
    if ( index == 0 ) /* DIRECTORY NAME */
      str = "Directory Name";
    else if (index == 1) // DIRECTORY PATH
      str = "Directory Path";
    else              // selected column
      str = "Selected";
    return str;
  }  
  
  /**
   * The selected column (index 2) takes its value from the directory name column.
   */
  public Object getDataAt(int rowIndex, int colIndex)
  {
    // Reading column 2 gives the directory name, so a selected row is identified by its name.
    if( 2 == colIndex )
    {
      colIndex = 0;
    }
    return super.getDataAt( rowIndex, colIndex );
  }
}
