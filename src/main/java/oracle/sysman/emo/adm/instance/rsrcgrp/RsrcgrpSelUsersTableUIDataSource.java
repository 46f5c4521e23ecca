/*
 * Wraps the table data source for display starting at the first row, and keeps the row selection
 * as user names rather than positions. setSelectedRows turns string indexes into the names in
 * those rows. getSelectedRows turns the names back into string indexes against the current rows,
 * so a selection follows its users when rows are sorted or removed.
 */
package oracle.sysman.emo.adm.instance.rsrcgrp;

import java.util.Vector;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

public class RsrcgrpSelUsersTableUIDataSource extends SimpleTableUIDataSource
{

  /**
   * Holds user names, not row indexes.
   */
  private Vector m_selectedRows = new Vector();

  public RsrcgrpSelUsersTableUIDataSource(
        RsrcgrpSelUsersTableDataSource dataSource)
  {
        super(dataSource);
        // Used to determine where to start the display:
        indexOfFirstVisibleRow = 0;
  }

    public Object getDataAt(int rowIndex, int columnIndex) {
        return super.getDataAt(rowIndex, columnIndex);
    }
  
    public String getFormValueName(int columnIndex)
    {
        // Every column uses the same form field name.
        return "UserTable";
    }

    public void setSelectedRows(Vector selectedRowEnum) {
      int numRows = super.getRowCount();
      m_selectedRows = new Vector();
      for( int i=0; i<numRows; i++)
      {
        if(selectedRowEnum.contains(Integer.toString(i)))
        {
          String nameAtRow = (String) getDataAt(i, RsrcgrpUserAttributes.USER);
          m_selectedRows.addElement(nameAtRow);
        }
      }
    }
    
    public Vector getSelectedRows() {
      // Gather the index numbers from the current set:
      Vector results = new Vector();
      int rowCount = getRowCount();
      int selSize = m_selectedRows.size();
      int selFound = 0;
      // The scan stops once as many matches as stored names have been found.
      for( int i=0; selFound<selSize && i<rowCount; i++)
      {
        String nameAtRow = (String) getDataAt(i, RsrcgrpUserAttributes.USER);
        if(m_selectedRows.contains(nameAtRow))
        {
          results.addElement(Integer.toString(i));
          selFound++;
        }
      }
      return results;
    }

  public String getUrlAt(int rowIndex, int columnIndex)
  {
    return ((RsrcgrpSelUsersTableDataSource)getTwoDDataSource()).getUrlAt(rowIndex, columnIndex);
  }

}
