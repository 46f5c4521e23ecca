package oracle.sysman.dbTarget.db.changemgr.emo.comm;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;
import oracle.sysman.emSDK.data.TwoDDataSource;

/**
 * This class extends the standard SimpleTableUIDataSource class and
 * adds the following functionality: 
 *     - ability to get GUID's from table for links.
 *     - setting column alignment for the front-end. 
 *     - being able to get a link at a particular row and column. 
 */
public class SpecListTableUI extends SimpleTableUIDataSource
{
  public SpecListTableUI (TwoDDataSource twoDDS)
  {
    super(twoDDS);
    // Starts display at the first row, whatever state the superclass starts in.
    setIndexOfFirstVisibleRow(0);
  }

  /**
   * Gets the GUID at the table row that is selected.
   * @param row The table row that is selected.
   */
  public String getGuidAtTable(int row)
  {
    String guid = null; 
    // Only SpecListTwoDS carries GUIDs; any other source returns null.
    if (twoDDataSource instanceof SpecListTwoDS)
      guid = ((SpecListTwoDS)twoDDataSource).getGuidAtTable(row);
    return(guid);
  }


  /**
   * Find out the column alignment. 
   * @param col The column whose alignment must be found out.
   */
  public int getColumnAlignment(int col) 
  {
    int alignVal;
    if (twoDDataSource instanceof SpecListTwoDS)
      alignVal = ((SpecListTwoDS)twoDDataSource).getColumnAlignment(col);
    else
      alignVal = super.getColumnAlignment(col);
    return(alignVal);
  }

  /**
   * Gets the link Url at the current selected row & column.
   * @param row The row that is selected.
   * @param col The column that is selected.
   */
  public String getUrlAt(int row, int col)
  {
    String url;
    if (twoDDataSource instanceof SpecListTwoDS)
      url  = ((SpecListTwoDS)twoDDataSource).getUrlAt(row, col);
    else
      url = super.getUrlAt(row, col);
    return(url);
  }

  /**
   * Get the name which must be used as the form value to set on
   * the page. This is coded as the id of the column that is used 
   * by the operations class to extract the data. 
   */
  public String getFormValueName(int colIdx)
  {
    // The cast is unconditional, so a data source that is not a SpecListTwoDS throws
    // ClassCastException here, unlike the guarded methods above.
    String[] colNames = ((SpecListTwoDS)twoDDataSource).getColumnIds();
    String   name = null;

    // An index out of range or missing column ids gives null instead of throwing an exception.
    if(colNames != null && colIdx >= 0 && colIdx < colNames.length)
    {
      name = colNames[colIdx];
    }
    return(name);
  }

  /**
   * Returns whether the column is hidden.
   */
  public boolean isColumnHidden(int colIdx)
  {
    // If metadata is not set yet, hide the column.
    String[] colNames = ((SpecListTwoDS)twoDDataSource).getColumnIds();
    // Defaults to hidden so that columns are concealed until column ids are available or when the
    // index is out of range.
    boolean  hidden = true;

    if(colNames != null && colIdx >= 0 && colIdx < colNames.length)
    {
       // TIMEZONE_REGION is carried in the data but never shown.
       hidden = "TIMEZONE_REGION".equals(colNames[colIdx]);
    }
    return(hidden);
  }
}
