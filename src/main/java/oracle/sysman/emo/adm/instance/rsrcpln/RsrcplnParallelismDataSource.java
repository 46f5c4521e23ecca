package oracle.sysman.emo.adm.instance.rsrcpln;

import java.util.Collections;
import java.util.Vector;

import oracle.sysman.emSDK.data.AbstractTwoDDataSource;
import oracle.sysman.emo.adm.instance.rsrcutil.BaseComparator;
import oracle.sysman.emo.adm.instance.rsrcutil.IntegerComparator;
import oracle.sysman.emo.adm.instance.rsrcutil.StringComparator;

/**
 *  Data source for the parallelism table, holding one directive per row.
 */
public class RsrcplnParallelismDataSource extends AbstractTwoDDataSource {

  // Object members
   RsrcplnParallelismBean m_bean = null;
   private int[]          sortingStatus = null;
   private BaseComparator[]    columnComparator = null;
  private int sortedColumnIndex = -1;
  private boolean sortedColumnAscending = true;
   private Vector        m_tableData = new Vector();

    // Misc. Constants
   private final static int GROUP_COL = 0;
   private final static int MAX_DEG_PARALLEL_COL = 1;
  private final static int NUM_COLUMNS = 2;

   /**
    * The bean must be assigned before the two init calls below, because both reach
    * getColumnNames(), which reads labels from m_bean.
    */
   public RsrcplnParallelismDataSource (Vector policyData, RsrcplnParallelismBean bean)
   {
      super();

      // Initialize the data and bean members
      setDirectives(policyData);
      m_bean = bean;

      initializeColumnSortStatus();
      setColumnComparators();
   }
   /**
    * Sets the directives shown in the table.
    */
   public void setDirectives (Vector data)
   {
      // Keeps the caller's vector itself, so edits made through setDataAt change the caller's
      // directive objects.
      m_tableData = data;
   }

  public int getColumnCount()
   {
    return getColumnNames().length;
   }

   public int getColumnType (int column)
   {
      // Group column reports type 0; every other column reports 1.
      int type = 1;

      switch (column) {
         case GROUP_COL:
            type = 0;
         break;
      }
      return type;
   }

   public String[] getColumnNames ()
   {
      String[] columnNames = new String[NUM_COLUMNS];

      columnNames[GROUP_COL] = m_bean.getString("GROUP");
      columnNames[MAX_DEG_PARALLEL_COL] = m_bean.getString("MAX_DEGREE_PARALLELISM");

      return columnNames;
   }

   /**
    * @return the number of rows in the table
    */
  public int getRowCount ()
   {
        return m_tableData.size();
  }
   /**
    * Get the element at the specified row and column.
    *
    * @param row the row to get data in
    * @param column the column to get data in
    * @return the Object at the given rows and column
    */
   public Object getDataAt(int row, int column)
   {
      // Vector.get throws for a row outside the table. A column other than the two known ones
      // returns null.
      RsrcplnDirectiveAttributes data = (RsrcplnDirectiveAttributes) m_tableData.get(row);
      Object value = null;

      switch (column)
      {
         case GROUP_COL:
         {
            value = data.group_or_subplan;
            break;
         }
         case MAX_DEG_PARALLEL_COL:
         {
            // The stored int is shown as text through the directive's own helper.
            value = data.getIntAsString(data.parallel_degree_limit_p1);
         break;
         }
      }

      return value;
   }

   /*
    * Sets the value at the given row and column into the directive.
    */
   public void setDataAt (int row, int column, Object element)
   {
      // ignore rows that are not in the table
      if (row + 1 > getRowCount())
         return;

      RsrcplnDirectiveAttributes data = (RsrcplnDirectiveAttributes) m_tableData.get(row);

      switch (column)
      {
         case GROUP_COL:
         {
            data.group_or_subplan = (String) element;
         break;
         }
         case MAX_DEG_PARALLEL_COL:
         {
            // The element must be a String, or the cast throws ClassCastException.
            data.parallel_degree_limit_p1 = data.getStringAsInt((String)element);
         break;
         }
      }
   }

  public void removeRowAt(int row)
  {
    // Later rows shift up by one, so row indexes held elsewhere become stale.
    m_tableData.removeElementAt(row);
  }
  /**
   * Returns if the cell at the given row and column is read only or editable.
   * @param row the table row position.
   * @param column the table column position.
   * @return true if is read only.
   */
  public boolean isReadOnly( int row, int column )
  {
    // Column 0 (GROUPS) is readOnly. Others are editable
    return ( GROUP_COL == column ? true : false );
  }

   protected void setColumnComparators()
   {
    //for each column, determine the corresponding comparator to be used
    int columnCount = getColumnCount();
    // Holds one comparator per column, indexed by column number.
    columnComparator = new BaseComparator[columnCount];
    String suffix = null;

    for(int i = 0; i < columnCount; i++)
    {
     BaseComparator comparator;
     switch(i)
     {
     case GROUP_COL:
      comparator = new StringComparator(i);
     break;
     default:
      // Every non-group column gets an integer comparator.
      comparator = new IntegerComparator(9);
     break;
     }
     columnComparator[i] = comparator;
    }
   }

   /**
    * Sorts the selected directives by the column with the given index, either
    * in ascending order or descending order.
    * @param columnIndex the index of the column we wish to sort
    * @param ascendingOrder if true, then we sort in ascending order, otherwise, we sort in descending order
    */
   public void sort(int columnIndex, boolean ascendingOrder)
   {
    // Sorts the bean's selected-directive vector in place. The comparator's direction is set first
    // because Collections.sort uses it as it stands.
    Vector selDirectives = m_bean.getSelDirectives();
    columnComparator[columnIndex].setAscending(ascendingOrder);

    Collections.sort(selDirectives,
                     columnComparator[columnIndex]);

    // set the sorted column index to the given column index, and the sorted column
    // order to the given order
    sortedColumnIndex = columnIndex;
    sortedColumnAscending = ascendingOrder;

    // sorting status: 1 = unsorted, 2 = ascending, 3 = descending
    for(int i = 0; i < sortingStatus.length; i++)
    {
      // Resets every column to unsorted, so only one column is ever marked as sorted. For example,
      // sort(1, false) leaves {1, 3}.
      sortingStatus[i] = 1;
    }

    sortingStatus[sortedColumnIndex] = sortedColumnAscending ? 2 :
                                       3;
    // After sorting, the table rows are replaced by the bean's selected groups, not by the vector
    // that was just sorted.
    m_tableData = m_bean.getSelGroups();
   }

   protected void initializeColumnSortStatus()
   {
    // Sized from the column names, which is always NUM_COLUMNS (2). This requires m_bean to be
    // set.
    int columnCount = getColumnNames().length;
    sortingStatus = new int[columnCount];
    for(int i = 0; i < columnCount; i++)
     sortingStatus[i] = 1;
   }

   public int getColumnSortingStatus(int column)
   {
    // Has no bounds check; a column outside 0..1 throws ArrayIndexOutOfBoundsException.
    return sortingStatus[column];
   }

}
