/*
 * Supplies a two-column table of group name and estimated execution time over a Vector of
 * directives that it shares by reference with the caller. Cells read and write each directive's
 * max_est_exec_time through that directive's getIntAsString and getStringAsInt, so UNLIMITED
 * handling follows each directive's own flag. Sorting uses a comparator per column on the bean's
 * selected directives and records which column is sorted for getColumnSortingStatus.
 */
package oracle.sysman.emo.adm.instance.rsrcpln;

import java.util.Collections;
import java.util.Vector;

import oracle.sysman.emSDK.data.AbstractTwoDDataSource;
import oracle.sysman.emo.adm.instance.rsrcutil.BaseComparator;
import oracle.sysman.emo.adm.instance.rsrcutil.IntegerComparator;
import oracle.sysman.emo.adm.instance.rsrcutil.StringComparator;

/**
 *  Data source implementation for editing the estimated execution time
 *  of directives.
 *
 *  @see RsrcplnExecutionTimeUIDataSource
 *  @see RsrcplnExecutionTimeBean
 */
public class RsrcplnExecutionTimeDataSource extends AbstractTwoDDataSource
{
  /**
   * Local column numbers; the comparators below are built with the directive's own column
   * constants instead.
   */
  private static final int GROUP_COL           = 0;
  private static final int EST_EXEC_TIME_COL   = GROUP_COL + 1;
  private static final int NUM_COLUMNS         = EST_EXEC_TIME_COL + 1;

  RsrcplnExecutionTimeBean  m_bean = null;

  private int[] sortingStatus = null;
  private BaseComparator[] columnComparator = null;
  private int sortedColumnIndex = -1;
  private boolean sortedColumnAscending = true;
  private Vector m_tableData;

  public RsrcplnExecutionTimeDataSource(Vector directives, RsrcplnExecutionTimeBean bean)
  {
    m_tableData = new Vector();
    setDirectives(directives);
    // m_bean is assigned before the two init calls because both reach getColumnNames, which reads
    // the labels through m_bean.getString.
    m_bean = bean;
    initializeColumnSortStatus();
    setColumnComparators();
  }

  public void setDirectives(Vector directives) 
  {
    // Keeps the caller's Vector itself, so edits and removeRowAt change that Vector.
    m_tableData = directives;
  }

  public int getColumnCount() 
  {
    return(getColumnNames().length);
  }

  public int getColumnType(int col) 
  {
      // Returns 0 for the text group column and 1 for the numeric column.
      int retval = 1;
      if(GROUP_COL == col ){
          retval = 0;
      }
      return( retval );
  }
  public String[] getColumnNames() 
  {
    String[] colNames = new String[NUM_COLUMNS];
    colNames[GROUP_COL]          = m_bean.getString("GROUP");
    colNames[EST_EXEC_TIME_COL]  = m_bean.getString("EST_EXEC_TIME");
    return(colNames);
  }

  public int getRowCount() 
  {
    return(m_tableData.size());
  }

  public Object getDataAt(int row, int col) 
  {
    RsrcplnDirectiveAttributes dp      = (RsrcplnDirectiveAttributes)m_tableData.get(row);
    Object val   = null;
    if (GROUP_COL == col) 
    {
      val = dp.group_or_subplan;
    }
    else if(EST_EXEC_TIME_COL == col ) 
    {
      // Example: for a directive with hasUnlimited set and max_est_exec_time -1, this cell shows
      // UNLIMITED.
      val = dp.getIntAsString(dp.max_est_exec_time);
    }
    return val;
  }

  public void setDataAt(int row, int col, Object val) {
    int rc = row + 1;
    // Rows at or past the row count are ignored (row 5 in a five-row table) instead of failing in
    // get.
    if(rc   > getRowCount() ) {
      return;
    }
    RsrcplnDirectiveAttributes dp      = (RsrcplnDirectiveAttributes)m_tableData.get(row);
    if (GROUP_COL == col) 
    {
      dp.group_or_subplan = (String)val;
    }
    else if( EST_EXEC_TIME_COL == col ) 
    {
      // The value must be a String; text that is neither a number nor the allowed UNLIMITED word
      // makes getStringAsInt throw.
      dp.max_est_exec_time = dp.getStringAsInt( (String) val );
    }
  }

  public void removeRowAt(int row) 
  {
    m_tableData.removeElementAt(row);
  }

  /**
   * Group name cannot be edited.
   */
  public boolean isReadOnly(int row, int col) 
  {
    boolean readOnly = false;
    if(GROUP_COL == col) {
      readOnly = true;
    }
    return readOnly;
  }

  protected void setColumnComparators() {
    int colCount = getColumnCount();
    columnComparator = new BaseComparator[colCount];
    BaseComparator comparator = null;

    for( int colnd=0; colnd < colCount; colnd++ ) {
      comparator = null;
      if( GROUP_COL == colnd ){
        // colnd 0 equals GROUP_SUBPLAN_COL, so the group column sorts by name; the other column
        // sorts by the directive's MAX_EST_EXEC_TIME column.
        comparator = new StringComparator( colnd );
      }
      else {
        comparator = new IntegerComparator(RsrcplnDirectiveAttributes.MAX_EST_EXEC_TIME);
      }
      columnComparator[colnd] = comparator;
    }
  }

  public void sort(int column, boolean xbl_ascending) {
    //Sort the vector containing the Tabular elements
    Vector directives = m_bean.getSelDirectives();
    //Set the sort direction on the column's comparator
    columnComparator[column].setAscending( xbl_ascending );
    //Issue the sorting operation
    Collections.sort(directives, columnComparator[column] );

    //Update the sorting status (1 unsorted, 2 ascending, 3 descending)
    sortedColumnIndex = column;
    sortedColumnAscending = xbl_ascending;
    for (int i = 0; i < sortingStatus.length; i++) 
    {
      sortingStatus[i] = 1;
    }
    sortingStatus[column] = (xbl_ascending) ? 2 : 3;
    // After sorting, the table reads its rows from the bean's selected groups.
    m_tableData = m_bean.getSelGroups();
  }

  protected void initializeColumnSortStatus() {
    // Every column starts as unsorted (1).
    int colcnt = getColumnNames().length;
    sortingStatus = new int[colcnt];
    for (int i = 0; i < sortingStatus.length; i++) {
      sortingStatus[i] = 1;
    }
  }

  public int getColumnSortingStatus(int column) {
    return sortingStatus[column];
  }
}
