package oracle.sysman.emo.util.data;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

/**
 * UI data source wrapping the available objects table data source.
 */
public class AvailTableUIDataSource extends SimpleTableUIDataSource
{
  /**
   * Constructor for AvailTableUIDataSource
   * 
   * @param twoDDataSource The TwoDDataSource to wrap.
   */
  public AvailTableUIDataSource(AvailTableDataSource twoDDataSource)
  {
    super(twoDDataSource);
    // The table always starts showing from the first row; getSelection counts visible rows from
    // here.
    indexOfFirstVisibleRow = 0;
  }
  
  /*
   * (non-Javadoc)
   * @see oracle.sysman.emSDK.data.TableUIDataSource#getDataAt(int, int)
   */
  public Object getDataAt(int row, int col)
  {
    return super.getDataAt(row, col);
  }//getDataAt
  
  /** 
   * Gets the base name used to report a form value back to the server for the
   * specified column.
   */
  public String getFormValueName(int col)
  {
    String  formValueName = "";
    
    switch (col)
    {
      // The first two columns report with an empty base name; columns 2 and 3 use their number,
      // any other column the table name.
      case AvailTableDataSource.USER_COL:
        formValueName = "";
        break;
      case AvailTableDataSource.CURR_INIT_GROUP_COL:
        formValueName = "";
        break;
      case 2://next column
        formValueName = "2";
        break;
      case 3: //next column
        formValueName = "3";
        break;
      default:
        formValueName = "AvailUserTable";
        break;
    }
    
    return formValueName;
  }  
  
}
