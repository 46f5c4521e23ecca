package oracle.sysman.emo.adm.usage;

import java.text.DateFormat;
import java.util.Collections;
import java.util.HashMap;
import java.util.Vector;

import oracle.sysman.emSDK.data.TwoDDataSource;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.adm.instance.rsrcutil.BaseComparator;

/**
 * This class is the data source behind UsageHighWaterTable.
 *
 */
public class UsageHighWaterTableDataSource implements TwoDDataSource
{     

    /** Used to populate the table with data */
    private Vector m_tableData;


    // Dependencies
    private UsageHighWaterBean m_bean = null;

    // Set up object sorting information. The basic unit of information is the UsageHighWaterAttributes object.
    // Different columns correspond to property values contained within these objects.
    // As long as we are dealing with a list of  UsageHighWaterAttributes,
    // a comparator needs to be initialized for each column based on the property the column represents.
    protected int[] sortingStatus = null;
    protected BaseComparator[] columnComparator = null;

    protected int sortedColumnIndex = -1;
    protected boolean sortedColumnAscending = true;

    /**
     * Construct a row-column based data source.
     */
    public UsageHighWaterTableDataSource(UsageHighWaterBean bean)
    {
      m_bean = bean;
      // The Vector is stored as returned, so sorting and row removal below act on that same Vector
      // object.
      setTableData(m_bean.getHighWaterMarks());
      // Sort status is sized from getColumnNames, which reads labels through m_bean, so the bean
      // must be set before this call.
      initializeColumnSortStatus();
      setColumnComparators();
    }

    public Vector getTableData()
    {
      return m_tableData;
    }

    public void setTableData(Vector tableData)
    {
      m_tableData = tableData;
    }

    /**
     * Returns the column count in int
     */
    public int getColumnCount()
    {
      // This count must match the four names in getColumnNames and the four cases in getDataAt and
      // getColumnType.
      return 4;
    }

    public int getColumnType(int column)
    {

      // Type 0 marks a text column and type 1 a numeric one.
      int type = 0;

      // columns 0 and 3 hold text, the others hold numbers
      switch( column )
      {
        case 0:
        case 3:  type = 0;
                 break;
        default: type = 1;
                 break;
      }

      return type;

    }

    public String[] getColumnNames()
    {
      String[] colNames = new String[4];
      colNames[0] = m_bean.getString("NAME");
      colNames[1] = m_bean.getString("HIGH_WATER");
      colNames[2] = m_bean.getString("LAST_SUPPLIED_VALUE");
      colNames[3] = m_bean.getString("VERSION");
      return colNames;
    }

    /**
    * Returns the row count.
    *
    * @return The row count
    */
    public int getRowCount()
    {
      int rowCount = 0;
      // With no data the table reports zero rows instead of failing.
      if ( null != m_tableData )
      {
        rowCount = m_tableData.size();
      }
      return rowCount;
    }


    /**
    * Returns the data at a particular row, column (row,column)
    *
    * @param row Row number
    * @param column Column number
    *
    * @return Data
    */
    public Object getDataAt( int row, int column )
    {
      Object dataAtRowCol = null;
      // A row outside the Vector's range makes elementAt throw.
      UsageHighWaterAttributes attributes = (UsageHighWaterAttributes) m_tableData.elementAt( row );
      switch ( column )
      {
        case 0:
          dataAtRowCol = attributes.description;
        break;

        case 1:
          dataAtRowCol = attributes.getLongAsString(attributes.highwater);
        break;

        case 2:
          dataAtRowCol = attributes.getLongAsString(attributes.last_value);
        break;

        case 3:
          dataAtRowCol = attributes.version;
        break;

        // Any column past 3 yields null.
        default: break;
      }
      return dataAtRowCol;
    }

    /*
     * Set the value at row, column
     *
     * @param row Row number
     *
     * @param column Column number
     */
    public void setDataAt( int row, int column, Object value)
    {

      if ( (row + 1) > getRowCount() ) {
        return;
      }

      String valueStr = (String) value;

      UsageHighWaterAttributes attributes = (UsageHighWaterAttributes) m_tableData.elementAt( row );

    }

    /**
     * This function is used to get URL at {@code row} and {@code column}.
     *
     * @param row the row index
     * @param column the column index
     *
     * @return the URL for the specified row or column
     */
    public String getUrlAt(int row, int column)
    {
      String url = null;

      // An empty cell yields no URL; any other cell of any column links to the usage page with the
      // cell text as the object name.
      String target = (String)this.getDataAt(row, column);
      if( null == target )
      {
        return url;
      }

      // Goto Resource Group page
      String rst = m_bean.resolveURLPrefix("/database/usage");
      HashMap params = new HashMap();
      params.put("otype", "RESOURCE_GROUP");
      params.put("event", "edit");
      params.put("oname", target);
      params.put("originParam", "fromDBFeatureUsages");

      // Get URL
      url = URLUtil.getURL(rst, params);

      return url;
    }

    /**
     * Returns a boolean value indicating whether the field is readonly
     *
     * @param row Row number
     * @param column Column number
     *
     * @return The ReadOnly state
     */
    public boolean isReadOnly( int row, int column )
    {
      // Every cell is read-only.
      boolean readOnly = true;

      return readOnly;
    }

    /**
     * Method to allow adding rows to the data source.
     * This method is called from the the UITable component.
     *
     * @param index Number of rows to add.
     */
    public void addRows( int index )
    {
     //doesn't do anything now
    }

    /**
     * Method to allow Inserting a row of data.
     * This method is called from the the UITable component.
     *
     * @param index Row Index.
     */
    public void insertRowAt( int index )
    {
     //doesn't do anything now
    }

    /**
     * Method to allow removing rows from the data source.
     * This method is called from the the UITable component.
     *
     * @param index Row index.
     */
    public void removeRowAt( int index )
    {
      // This removes the row from the shared Vector, so the bean's list shrinks too.
      m_tableData.remove( index );
    }

    /**
     * Method to allow removing all rows from the data source.
     * This method is called from the the UITable component.
     */
    public void removeAllRows()
    {
      // This empties the shared Vector, not a copy.
      m_tableData.removeAllElements();
    }

    /**
    * Method to move a row of data.
    * This method is called if row data must be moved (for example after sorting).
    * Not implemented.
    * This method is called from the the UITable component.
    *
    * @param sourceIndex    Source index
    * @param targetIndex    Target index

    */
    public void moveRow( int sourceIndex, int targetIndex )
    {
      //doesn't do anything now
    }

    /**
    * Route for setting the comparator for each column in the data source.
    *
    */
    protected void setColumnComparators()
    {
      int colCount = getColumnCount();
      columnComparator = new BaseComparator[colCount];
      for (int j=0;j<colCount; j++)
      {
        BaseComparator comparator = UsageHighWaterAttributes.getColumnComparator(j);
        columnComparator[j] = comparator;
      }
    }

    /**
     * Method to sort the data source, given the column index, and the order.
     * Sorting the same column again only reverses the data when the order changes.
     *
     * @param column                Column number
     * @param ascending             Boolean indicator whether the column values are to be
     *                              sorted in ascending order or descending order.
     *
     */
     public void sort( int column, boolean ascending )
     {
       // Sort the entire data set in this case.
       if (column == sortedColumnIndex)
       {
         // Don't bother re-sorting.  Just check if we need to reverse
         // array order, then we're done.
         if (sortedColumnAscending != ascending)
         {
           Collections.reverse(m_tableData);
         }
       }
       else
       {
         // Each column has its own comparator; a column outside 0 to 3 throws here.
         columnComparator[column].setAscending(ascending);
         Collections.sort(m_tableData, columnComparator[column]);
       }
       sortedColumnIndex = column;
       sortedColumnAscending = ascending;

       // Re-initialize sorting status (1 = unsorted)...
       for (int i = 0; i < sortingStatus.length; i++)
       {
         sortingStatus[i] = 1;
       }

       // Reset sorting status indicated for sort with this method only supports
       // sorting on one column at a time (2 = ascending, 3 = descending).
       sortingStatus[sortedColumnIndex] = ascending ? 2 : 3;
     }

     /**
      *  Initialization of column sort status; every column starts unsorted.
      */
     protected void initializeColumnSortStatus()
     {
       // For this table the length is 4, one status per column.
       int colNamesCount = getColumnNames().length;
       sortingStatus = new int[colNamesCount];
       for (int i = 0; i < colNamesCount; i++)
       {
         sortingStatus[i] = 1;
       }
     }

    /**
    * Return the current sort status per column.
    * The sorting status returned can be used in determining whether the sort indicator
    * should be shown by the UI control.
    *
    * @param column          Column number
    */
    public int getColumnSortingStatus( int column )
    {
      // The column must lie in 0 to 3.
      return sortingStatus[column];
    }

    /*
     * Returns the maximum display length of the column.
     * This is used for determining the textfield length that will be used to
     * display column value, in the case where the column belongs to a table subcomponent.
     * A return value of 0 indicates no maximum column length limitation.
     *
     * @param col              the column number

     * @return                 the number of characters that can be stored in the column.
     *                         if 0 is returned, this mean that this information is not available, so
     *                         that the default limit will be applied.
     */
     public int getMaximumLength(int col)
     {
       return 0;
     }

    /**
    *  Method that returns possible enumerated values (for example, for an enumerated type attribute).
    *  Only applicable to enumerated types.
    *
    *  @param column          the column number
    *
    *  @return array of enumerated values if the column type belongs to
    *          enumerated type.
    */
    public String[] getEnumValues(int column)
    {
      return null;
    }


    /*
     * Method that returns the DateFormat object being used, thus allowing
     * the user of this interface to know what date format is being used,
     * and to perform locale-specific date parsing.
     *
     * Only applicable to date types.
     *
     * @param column              the column number corresponding to a date attribute
     *
     * @return DateFormat object that handles formatting and parsing of the date value
     *                    null should be returned if the column type does not belong to
     *                    date type.
     */
    public DateFormat getDateFormat(int column)
    {
      return null;
    }
}
