package oracle.sysman.emo.dist.streams;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

import org.apache.log4j.Category;

/**
 * Creating a UIDataSource for displaying data in the form :
 * <TABLE>
 *   <TR>
 *    <TH><INPUT TYPE="CHECKBOX" NAME="CHECK"></TH>
 *    <TH>TABLE</TH>
 *    <TH>SCHEMA</TH>
 *  </TR>
 *  <TR>
 *    <TD><INPUT TYPE="CHECKBOX" NAME="CB1" VALUE="CB1"></TD>
 *    <TD>table1</TD>
 *    <TD>SCHEMA1</TD>
 *  </TR>
 * </TABLE>
 * */
public class TableSelectUIDataSource extends SimpleTableUIDataSource
{


  private static final Category s_log = Category.getInstance("emo.streams");
  TableSelectDataSource ds = null;

  public TableSelectUIDataSource
         (
           TableSelectDataSource stds
         ) 
  {
    super(stds);
    this.ds = stds;
    indexOfFirstVisibleRow = 0;   
  }

  /**
   * getFormValueName()
   * Gets the value name for the input column number
   */
  public String getFormValueName(int col)
  {
    if (col == 0) 
      return "Table Name"; 
    else if (col == 1)
      return "Schema";
    else
      return "Selected";// This is the checkbox
  }  
  

  /**
   * Overrides the base behavior so that the selection column yields
   * Schema.Table Name.
   **/
  public Object getDataAt(int row, int col)
  {
    // For the checkbox column, the value is the owner.table string, so a submitted selection names
    // the table.
    if (2 == col)
    {
      return ds.getOwnerAndTableName(row);
    }//if
    else
      return super.getDataAt(row, col);
  }//getDataAt
}
