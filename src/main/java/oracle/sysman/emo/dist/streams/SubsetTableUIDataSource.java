/*
 * Wraps a SubsetTableDataSource for display, fixing column alignment and maximum lengths and
 * naming each column's form value; cell data comes from the base class, and clicks use the base
 * class URL for the cell.
 */
package oracle.sysman.emo.dist.streams;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

import org.apache.log4j.Category;

public class SubsetTableUIDataSource extends SimpleTableUIDataSource
{   
  private static final Category s_log = Category.getInstance("emo.streams");
  
  private String contextPath = null;
  private String targetName = null;
  private String targetType = null;

  public SubsetTableUIDataSource
         (
           SubsetTableDataSource stds,
           String contextPath, String targetName, String targetType
         ) 
  {
    super(stds);
    this.contextPath = contextPath;
    this.targetName = targetName;
    this.targetType = targetType;
    indexOfFirstVisibleRow = 0;
  }

  public int getColumnAlignment(int colNum)
  {
    return 201;
  }

  public int getMaximumLength(int colNum)
  {
    // Column 0, the table name, allows 27 characters and every other column 15.
    if(colNum == 0 )
      return 27;
    else
      return 15;
  }
  
  /**
   * getFormValueName()
   * Gets the value name for the input column number
   */
  public String getFormValueName(int col)
  {
    // Any column other than 0 or 1, even one out of range, maps to the subset condition name.
    if (col == 0) 
      return "Table"; 
    else if ( col == 1)
      return "Schema";
    else
      return "Subset Condition";
      
  }

  public Object getDataAt(int row, int col)
  {
    return super.getDataAt(row, col);    
  }

  public String getOnClickAt(int row, int col)
  {
    return getUrlAt( row, col );
  }
}
