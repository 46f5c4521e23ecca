package oracle.sysman.emo.adm.instance.rsrcgrp;

import java.util.Vector;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

/**
 * Paged UI view of the available users table that keeps selections across pages by user name
 * rather than by row index.
 */
public class RsrcgrpAvailUsersTableUIDataSource extends SimpleTableUIDataSource
{
  // store selected rows for this table
  private Vector m_selectedRows =  new Vector();

  /*****************************************************************************************
  * the constructor
  ****************************************************************************************/
  public RsrcgrpAvailUsersTableUIDataSource(RsrcgrpAvailUsersTableDataSource dataSource)
  {
    super(dataSource);

    // set the index of the first visible row to 0
    indexOfFirstVisibleRow = 0;
  }

  /*****************************************************************************************
  * functions from SimpleTableUIDataSource overriden
  ****************************************************************************************/
  public Object getDataAt(int row, int col)
  {
    
    return super.getDataAt(row,col);
  }

  /**
   * Use a different form name to distingush from edit table
   */
  public String getFormValueName(int col)
  {
    return "AvailUserTable";
  }

  /****************************************************************************
  * Sets the selected rows for a table
  ***************************************************************************/
  public void setSelectedRows(Vector selectedRows)
  {
    // Only rows present in selectedRows as decimal strings ("0", "3") are kept; any earlier
    // selection is discarded, not merged.
    int rowCount = super.getRowCount();
    // store the selections afresh
    m_selectedRows = new Vector();
    // iterate through each row in the table and store 
    // the user of each selected row
    for (int i = 0 ; i < rowCount; i++)
    {
      // retrieve the each selection
      if (selectedRows.contains(Integer.toString(i)))
      {
        // The user name is stored instead of the index so the selection survives sorting or paging
        // that moves rows.
        String userRetrieved = (String)this.getDataAt(i,RsrcgrpAvailUsersTableDataSource.USER_COL);
        m_selectedRows.addElement(userRetrieved);
      }
    }

  }
  /****************************************************************************
  * Returns the selected rows for a table
  * Note: We need to update the table indexes of selected rows in a table 
  * based on the pagination requirement. For eg: 
  * User selects 1st and 2nd row in page 1 and goes to page 2
  * and selects 5th row and goes to page 3.
  * Now clicking Add button on page 3 should get the rows for selection
  * as 1st row, 2nd row and 5th row as selection index for 1st and 2nd row as
  * identified when user clicked Add on page 1 will be wrong
  * 
  * Logic:
  * Walk the table rows until all stored users are found; each row whose
  * user was selected contributes its current row index.
  ****************************************************************************/
  public Vector getSelectedRows()
  {
    
    int row = 0;
    // store actual selected indexes of a table
    Vector newSelectedRows = new Vector();
    int rowCount = getRowCount();
    int numSelected = m_selectedRows.size();
    // counts the selections found so far
    int idx = 0;

    // Stops early once every stored user has been matched; if a user name appears twice, only the
    // first match counts toward idx.
    for (row = 0; idx < numSelected && row < rowCount; row++)
    {
      String userRetrieved = (String)this.getDataAt(row,RsrcgrpAvailUsersTableDataSource.USER_COL);
      if (m_selectedRows.contains(userRetrieved))
      {
        // Indexes are returned as strings to match the form used by setSelectedRows.
        newSelectedRows.addElement(Integer.toString(row));
        idx++;
      }
    }
    return newSelectedRows;
  }
  
  
}
