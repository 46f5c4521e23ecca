package oracle.sysman.emo.perf.bean.sesn;

import java.math.BigInteger;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.ResourceBundle;

import oracle.sysman.db.adm.LinkingUtil;
import oracle.sysman.emSDK.data.TableUIDataSource;
import oracle.sysman.emo.perf.bean.ActivityDetails;
import oracle.sysman.emo.perf.metric.rt.WaitsList;
import oracle.sysman.emo.util.DbObjAttr;
import oracle.sysman.emo.util.ValueResolver;

/**
 * An common base class for Wait, Lock, SQL, Session distribution Details Table classes in SessionDetails
Html tables. Each of these tables should extend this class to get the shared capabilities such 
as sorting.
 *
 */
public abstract class BaseActivityDetailsTable implements TableUIDataSource
{
  protected String showAll = "no";

  protected ResourceBundle m_resBundle = null;
  protected ActivityDetails m_parentBean = null;
  protected int m_indexOfFirstVisibleRow = -1;
  protected int m_sampleCount = 0;
  protected int[]  m_columnTypes;
  protected String[] m_columnNames;
  protected int [] m_sortingStatus;

  protected String m_node;

  protected RowComparator m_rowComparator;

  /**
   * Column holding the sample count of the activity details  
   */
  protected static final int COUNT_COLUMN = 0;
  /**
   * Column holding the key of the activity details  
   */
  protected static final int KEY_COLUMN = 1;

  /**
   * Column representing the SQL ID of the activity details
   */
  protected static final int COLUMN_SQLID = 1;
  /**
   * Column representing the SQL Opcode of the activity details
   */
  protected static final int COLUMN_SQL_OPCODE = 2;

  /**
   * Column representing the SQL Plan hash values of the activity details
   */
  protected static final int COLUMN_SQL_PLAN_HASH = 3;
  

  /**
   * Number of items shown in each cell of the activity details  
   */
  protected static final int COLUMN_COUNT = 2;
  

  // Constants used in ellipse calculations,
  protected static final String _sELLIPSE = "...";
  protected static final int _sFILENAME_START_LEN = 8;
  protected static final int _sFILENAME_ELLIPSE_LEN = _sELLIPSE.length();
  protected static final int _sFILENAME_END_LEN = 16;

  // Maximum length of file names shown in the UI; longer names are shortened
  protected final static int _sFILENAME_UI_LENGTH =
      _sFILENAME_START_LEN + _sFILENAME_ELLIPSE_LEN + _sFILENAME_END_LEN;

  
  

  /**
   * BaseActivityDetailsTable Constructor
   *  
   * @param parentBean ActivityDetails
   */
  protected BaseActivityDetailsTable(ActivityDetails parentBean )
  {
    m_parentBean = parentBean;
    // Starts paging at row 0 instead of the field's initial value of -1.
    setIndexOfFirstVisibleRow(0);
    // Re-applies the field's own initial value "no"; a subclass that overrides setShowAll sees
    // this call during construction, before its own fields are set.
    setShowAll(showAll);
  }
  
  /**
   * Get the UI data soruxe for this Table.
   * 
   */ 
  public TableUIDataSource getTwoDUIDataSource()
  {
      // Recomputes the node and, when data is present, re-sorts on column 0 descending, so each
      // call resets any sort the user picked.
      initTwoDDataSource();
 	 return this;
  }
  
  
  protected void initTwoDDataSource()
  {
  	  // With no data the node becomes "emptyNode" and neither the sort nor the sorting status is
  	  // touched.
  	  if (_isDataAvailable() == false )
      {
  		  m_node = "emptyNode";
      }
      else 
      {
          m_node = "okNode";
  		  // By default sort on the first column in descending order.
  	      this.getSortingStatus();
  	      // The base _doSort returns false, so the status changes only in subclasses that override
  	      // it to really reorder rows.
  	      sort(0, false);
      }
  }
 

  /**
   * Get the message to display for the data was not avaialble.
   */
  public String getNoDataMessage()
  {
      // The message separates two cases: no data for the interval at all, or data with no activity
      // in it.
      if (_isDataAvailable() == false )
      {
          return this.getBundle().getString("NO_DATA_FOR_INTERVAL");    
      }
      else
      {
          return this.getBundle().getString("NO_ACTIVITY_IN_INTERVAL");
      }
  }

  /**
   * Gets the node type as okNode when data is available. or 
   * emptyNode when data is not available.
   * 
   */ 
  public String getNode()
  {
    return m_node;
  }
  
  
  /**
   * Gets the column types 
   * 
   */ 
  public abstract int[] getColumnTypes();
   

  /**
   * Gets the column names 
   * 
   */
  public abstract String[] getColumnNames();
  
  /**
   * Gets the number column names 
   * 
   */
  public int getColumnCount()
  {
    return getColumnNames().length;
  }
  
  /**
   * Gets the type of the column at the colum index.
   * @param columnIndex
   */ 
  public int getColumnType(int columnIndex)
  {
    // The index is not range-checked; a value outside the column types throws
    // ArrayIndexOutOfBoundsException.
    return getColumnTypes()[columnIndex];
  }

  /**
   * Gets the sorting order of the column.
   * @param columnIndex
   */
   public int getColumnSortingStatus(int columnIndex)
   {
       // The sorting status is allocated on first use, so this works even before any sort has run.
       return getSortingStatus()[columnIndex];
   }
   
   
   /**
    * Sort the rows by the columnIndex
    * @param columnIndex
    * @param ascending. true if ascending order. else descending order.
    */
   public void sort(int columnIndex, boolean ascending)
   {
        // Status values: 0 not sortable, 1 sortable, 2 ascending, 3 descending
        if ( _doSort(columnIndex, ascending) )
        {
            // Reset every sortable column (status not 0) to plain sortable so only one column
            // shows a sort direction; columns marked 0 stay unsortable.
            for (int i = 0; i< m_sortingStatus.length; i++)
            {
                if (m_sortingStatus[i] != 0)
                {
                    m_sortingStatus[i] = 1;
                }
            }
            // The sorted column gets 2 for ascending or 3 for descending; this runs only when
            // _doSort reports that rows were actually sorted, so the status never claims an order
            // the rows lack.
            m_sortingStatus[columnIndex] = 
                ascending ? 2 : 3;
       
        }
   }

   /**
    * Gets the sorting Status of the columns of the table view 
    */
   protected int [] getSortingStatus()
   {
       if (this.m_sortingStatus  == null)
       {
           // Allocated lazily, sized from getColumnNames, so subclasses must be able to return
           // their column names by the time this first runs. Every column starts as sortable (1).
           m_sortingStatus =  new int [getColumnCount()];
           for (int i = 0; i< getColumnCount(); i++)
           {
               m_sortingStatus [i]= 1;
           }
       }
       return m_sortingStatus;
   }

   /**
    * Gets the  the index of the first visible row. 
    * Please refer to getDataAt(row, col) explaination
    */
   public int getIndexOfFirstVisibleRow()
   {
    return m_indexOfFirstVisibleRow;
   }

   /**
   * This tells the first visible row for which the data should be retried in the 
     getData(row, col) interface. 
     This is set by the Ui toolkit based on the row at which the first visible row 
     is currently positioned. Here this is used in the case in which there is no option to show all the rows in table
   */
   public void setIndexOfFirstVisibleRow(int indexOfFirstVisibleRow)
   {
    m_indexOfFirstVisibleRow = indexOfFirstVisibleRow;
   }

   /**
    * Gets the flga which deterines if all rows should be shown or not. 
    */
   public String getShowAll()
   {
    return showAll;
   }

   /**
    * Sets the flag which determines if all rows should be shown or not. 
    */
   public void setShowAll(String showAll)
   {
    this.showAll = showAll;
   }

    /**
   * Gets the date format. Provide the java.text.DateFormat.
   * This will be called only if the getColumnType(col) is a date type.
   * @return the date format that supports the StreamDateFormatter 
   */
   public DateFormat getDateFormat(int col)
   {
        // A new formatter is made on every call because SimpleDateFormat is not thread-safe; it
        // uses the default locale's pattern.
        return  new SimpleDateFormat();
   }

   /**
   * Sets the data at the particular row and column. 
   * @param row the row index. Return -1 for table header, -1 for column header
   * @param col column index.  -1 for column header
   * @param value the data to set at the particular row and column.
   */
  public void setDataAt(int row, int col, Object value)
  {
     //DO NOthing. since readonly.  isReadonly always return true.
  }

  /**
   * false if the cell is editable
   * @return false if the cell is editable.
   */
   public boolean isReadOnly(int row, int col)
   {
     return true;
   }
   /**
    * Overriden method to provide the functionality to add the rows to the table.
    * After adding rows, call the Table UI tool kit so that the new data will be updated to the UI.
    */  
   public void addRows(int count)
   {
       //Does nothing, since the table is read only
   }

   /**
   * Inserts the row at the particular index. The indexes of the existing rows below this index should be 
   * increases by one. After inserting call the Table UI tool kit so that the new data will be updated to the UI.
   */
   public void insertRowAt(int index)
   {
     //Does nothing, since the table is read only
   }

   /**
    * Removes a rows at the given index. Table UI kit will be called to update the new data in the UI.
    * @param index 
    */
   public void removeRowAt(int index)
   {
     //Does nothing, since the table is read only
   }

   /**
    * Removes all the rows. After removing the rows, call the Table UI tool kit so that the new data will be updated to the UI. 
    */
   public void removeAllRows()
   {
     //Does nothing, since the table is read only
   }

     /**
   * If row reordering is supported,  this method will be called when a row is moved from 
   * row 'from' to row 'to'. Move the value from row 'from' to row 'to'. After moving, call the Table UI tool kit so 
   * that the new data will be updated to the UI.@param from, index of row moving from. 
   * @param to, index of row moving to
   */
   public void moveRow(int from, int to)
   {
    //Does nothing, since the table is read only
   }

   /**
   * Gets the maximum length. This will be called only if the canFitAt returns false. 
   * Otherwise the column is considered as auto fittable and MaximumLength is not required
   * This value will be taken only for the String types.
   * @return the max length. if the return value is less than 5, then it is set as 5.
   */
   public int getMaximumLength(int col)
   {
     return 10;
   }
   /**
   * Gets the image URL at the particular row and column.
   * @returns the image URL  
   * @param row the row index. Return -1 for table header, -1 for column header
   * @param col column index. -1 for column header 
   */
   public String getImageAt(int row, int col)
   {
     return null;
   }

   /**
    * Gets the length of the image at the particular row and column.
    * @returns the image length  
    * @param row the row index. Return -1 for table header, -1 for column header
    * @param col column index.  -1 for column header
    * 
    */
   public String getImageWidthAt(int row, int col)
   {
     return null;
   }

   /**
   * Gets the short description at the particular row and column.
   * @returns the short description  
   * @param row the row index. Return -1 for table header, -1 for column header
   * @param col column index.   -1 for column header
   */
   public String getShortDescAt(int row, int col)
   {
     return null;
   }
   /**
   * Sets the style class at the particular row, col and item.
   * @param styleClass the style class
   * @param row the row index. Return -1 for table header, -1 for column header
   * @param col column index.  -1 for column header
   * @param item the item index within the cell for the layout. 
   *  Always 0 for simple layout
   */
   public void setStyleClassAt(String styleClass, int row, int col, int item)
   {
   }

   /**
   * Sets the style clas at the particular row and col.
   * This is used by the UI kit to set the style for the header when sorting.
   * @param styleClass the style class
   * @param row the row index. Return -1 for table header, -1 for column header
   * @param col column index, -1 for column header
   */
   public void setStyleClassAt(String styleClass, int row, int col)
   {
   }
   /**
   * Gets the style class at the particular row and col.
   * @returns the style class. Can be null  
   * @param row the row index. Return -1 for table header, -1 for column header
   * @param col column index.  -1 for column header
   */
   public String getStyleClassAt(int row, int col)
   {
     return null;
   }
   /**
   * Gets the style class at the particular row, col and item.
   * @param row the row index. Return -1 for table header, -1 for column header
   * @param col column index.  -1 for column header
   * @param item the item index within the cell for the layout. 
   *  Always 0 for simple layout
   * @return the style class. Can be null  
   */
   public String getStyleClassAt(int row, int col, int item)
   {
     return null;
   }
   /**
    * Gets the inline style object at the particular row, col and item. If the return value is string.
    * then it is considered as raw css values. else
    * @return String if raw data. If StyleAttributes it ll be considered as attributes.
    *         If one of StyleAttributes or string is used it overrides getStyleClassAt() value
    * @param row the row index. Return -1 for table header, -1 for column header
    * @param col column index, -1 for column header
    * @param item the item index within the cell for the layout. Always 0 for simple layout 
    */
   public Object getInlineStyleAt(int row, int col, int item)
   {
     return null;
   }
   /**
    * Gets the inline style object at the particular row and col. If the return value is string. 
    * then it is considered as raw css values. else 
    * @return String if raw data. If StyleAttributes it ll be considered as attributes. 
    *         If one of StyleAttributes or string is used it overrides getStyleClassAt() value
    * @param row the row index. Return -1 for table header.
    * @param col column index, -1 for column header
    */
   public Object getInlineStyleAt(int row, int col)
   {
     return null;
   }
   /**
    * Sets the onClick at the particular row, col and item. 
    * @param onClick the onclick script
    * @param row the row index. Return -1 for table header, -1 for column header
    * @param col column index.  -1 for column header
    * @param item the item index within the cell for the layout.
    *  Always 0 for simple layout 
    */
   public void setOnClickAt(String onClick, int row, int col, int item)
   {
   }
   /**
    * Gets the onclick at the particular row, col and item.s
    * @return String  
    * @param row the row index. Return -1 for table header, -1 for column header
    * @param col column index.  -1 for column header
    * @param item the item index within the cell for the layout. Always 0 for simple layout  
    */
   public String getOnClickAt(int row, int col, int item)
   {
     return null;
   }
   /**
    * Gets the onclick at the particular row and col.
    * @return String  
    * @param row the row index. Return -1 for table header, -1 for column header
    * @param col column index.  -1 for column header
    */
   public String getOnClickAt(int row, int col)
   {
     return null;
   }
   /**
   * Gets the image height at the particular row and column.
   * @returns the image height  
   * @param row the row index. Return -1 for table header, -1 for column header
   * @param col column index.  -1 for column header
   * 
   */
   public String getImageHeightAt(int row, int col)
   {
     return null;
   }

   /**
   * Gets the name to be used for form based model
   * When the data is submitted, a parameter is used which contains the values for this column. 
   * The parameter usually has a name which corresponds to the column number, col1, col2, etc. 
   * If you would like the form parameter to have a more meaningful name, you can use 
   * this function to return a name. Simply return the string to be used as the form 
   * parameter name.
   * @param col column index.  -1 for column header
   * @return String.  
   */
   public String getFormValueName(int col)
   {
     return null;
   }

   /**
   * TableDatasource method used to decide if a row can elicit a selection action.  
   * @return a boolean if the row is selectable or not. 
   */
   public boolean isRowSelectable(int row)
   {
     return false;
   }


   /**
   * Indicates whether the item layout is simple or complex, for a particular row.  
   * @returns the layout  
   * @param row the row index. Return -1 for table header, -1 for column header
   */
   public int getItemLayout(int row)
   {
     return 500;
   }

   /**
   * Returns the extra spacing to go into a table cell for items 
   * other than the first one, for a particular row. This amount will be added to the 
   * default cell spacing. For example, the default space between cells is 5 pixels, 
   * so if getItemSpacing() returns 10, then a total of 15 pixels will be placed between items. 
   * @param row the row index. Return -1 for table header
   * @return the item spacing  
   */
   public int getItemSpacing(int row)
   {
     return 5 ;
   }
   /**
   * Get the object at each row instead od setters and getters.
   * @param row the row index. Return -1 for table header, -1 for column header
   * @param col column index.  -1 for column header
   * @param item The property/items's index of the bean whose data is to be set for each row and col...
   * @returns the data 
   */
   public Object getDataAt(int row, int col, int item)
   {
     return null;
   }
   /**
   * Gets the image URL at the particular row, col and item.
   * @param row the row index. Return -1 for table header, -1 for column header
   * @param col column index.  -1 for column header
   * @param item The property/items's index of the bean whose data is to be set for each row and col...
   * @returns the string 
   */
   public String getImageAt(int row, int col, int item)
   {
     return null;
   }

    /**
    * Gets the length of the image at the particular row, col and item
    * @param row the row index. Return -1 for table header, -1 for column header
    * @param col column index.  -1 for column header
    * @param item The property/items's index of the bean whose data is to be set for each row and col...
    * @returns the string 
    */
   public String getImageWidthAt(int row, int col, int item)
   {
     return null;
   }

   /**
    * Gets the image height at the particular row, col and item.
    * @param row the row index. Return -1 for table header, -1 for column header
    * @param col column index.  -1 for column header
    * @param item The property/items's index of the bean whose data is to be set for each row and col...
    * @returns the string 
    */
   public String getImageHeightAt(int row, int col, int item)
   {
     return null;
   }
   
   public String getShortDescAt(int row, int col, int item)
   {
     return null;
   }
   
   public String getUrlAt(int row, int col, int item)
   {
     return null;
   }
   
   
   /**
   * Gets the URL at the particular row and col.
   * @param row the row index. Return -1 for table header, -1 for column header
   * @param col column index.  -1 for column header
   * @returns the string 
   */
   public String getUrlAt(int row, int col)
   {
     return null;
   }
   /**
    * Get all the possible enumated values of a particular column.
    * @param col column index.  -1 for column header
    */
   public String[] getEnumValues(int col)
   {
     return null;
   }
   
   /**
    * Get Table Header.
    */ 
   public String getHeader()
   {
     return "";
   }
  /**
   * Gets the row count of the table
   */
   public abstract int getRowCount();
/**
 * Get the data for the spceified row and column.
 */
   public abstract Object getDataAt(int row, int col);

  /**
   * Sorts the rows by the column specified. 
   * @param columnIndex int
   * @param ascending boolean
   * @return true if the rows were sorted
   */
   protected boolean _doSort(int columnIndex, boolean ascending)
   {
       return false;
   }

   
   /**
    * Returns the Resource bundle to access the Messages. 
    */     
   protected ResourceBundle getBundle()
   {
     if (m_resBundle  == null)
       {
           // The message class is resolved once and cached in the static dbMsgClass; the bundle
           // uses the parent bean's locale, so m_parentBean must be set and must not return a null
           // locale. The bundle is cached per table, so a later locale change on the parent is not
           // picked up.
           m_resBundle  =  ResourceBundle.getBundle((dbMsgClass == null ? dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg") : dbMsgClass).getName(), m_parentBean.getLocale());
       }
       return m_resBundle;
   }

   /**
    * Get the default Row comparator which sort on columnIndex and ascending values.
    */     
   protected RowComparator getRowComparator(int columnIndex, boolean ascending)
   {
       // One comparator instance is reused and re-pointed at the new column and direction, so a
       // comparator handed out earlier changes with it and must not be held across two sorts.
       if ( m_rowComparator  == null)
       {
           m_rowComparator  =  new RowComparator(columnIndex, ascending);
       }
       else
       {
           // Writing the private fields of the inner class directly is legal because RowComparator
           // is nested in this class.
           m_rowComparator.columnIndex = columnIndex;
           m_rowComparator.ascending = ascending;
       }
    return m_rowComparator;
   }
   
    /**
     * Formats the double value with two decimal places
     */
   protected static String _formatData(double db)
   {
     // The pattern "#.00" drops the leading zero, so 0.5 becomes ".50"; digits are rounded
     // half-even and the decimal separator follows the default locale.
     DecimalFormat decimalFormat = new DecimalFormat("#.00");
     
     String fmtDbl = decimalFormat.format(db);
     return fmtDbl;
   }
   protected void reset()
   {
    // Only the sample count is cleared; cached sorting status, comparator and bundle are kept.
    m_sampleCount = 0;
   }
    public int getItemCount(int row)
    {
        return COLUMN_COUNT;
    }
    
    public int getItemType(int row, int col)
    {
        // The count column reports item type 108 and right-style alignment 201; every other column
        // reports 0 and 200.
        if (col == COUNT_COLUMN)
        {
            return 108;
        }
        return 0;        
    }
    public int getColumnAlignment(int col)
    {
        if (col == COUNT_COLUMN)
        {
            return 201;
        }
        return 200;        
    }
   
    /* No column is hidden by default */
    public boolean isColumnHidden(int col)        
    {
        return false;
    }
    /**
     * Comparator that orders rows on a column in the given sorting order.
     */
    public class  RowComparator  implements Comparator{
        private int columnIndex;
        private boolean ascending;

        public RowComparator(int columnIndex, boolean ascending)
        {
          this.columnIndex = columnIndex;
          this.ascending = ascending;
        }

        public int compare(Object row1, Object row2)
        {
            // The ordering is delegated to the subclass's _compare, which receives the direction
            // and must apply it itself.
            return  _compare(row1, row2, ascending, columnIndex);
        }
        /**
        * Compares only of the object is RowComparator with the same columnIndex and sorting order. 
         */ 

        public boolean equals(Object obj)
        {
            if ((obj instanceof RowComparator) == false)
            {
                return false;
            }
            RowComparator comp = (RowComparator) obj;
            return comp.columnIndex == columnIndex &&
                 comp.ascending == ascending;   
        }
    }

   
   /**
    * Returns true if the data is usable. False otherwise.
    * @returns the data availability
    */ 
   protected abstract boolean _isDataAvailable();
   
 
   protected abstract int _compare(Object row1, Object row2, boolean ascending, int columnIndex );
   
   /**
    * Compare string based on the sorting order specified.
    * @returns +ve value if str1 > str2 -ve value if str1 < str2 and 0 if str1 == str2 
    */
   protected int compareStrings(String str1, String str2, boolean ascending)
   {
       // Two non-null strings use natural order, reversed for descending by swapping the operands.
       if (str1 != null && str2 != null)
       {
           if (ascending == true)
           {
             return str1.compareTo(str2);
           }
           else
           {
             return str2.compareTo(str1);
           }
       }
       else if (str1 ==  null && str2 == null)
       {
         return 0;// sorting not required.
       }
       else if (str1 == null)
       {
         return -1;//should be small in order. 
       }
       else
       {
         return 1;
       }
   }
   
    /**
     * Compare two long values based on the specified sorting order.
     * @returns +ve value if lo1 > long2 -ve value if long1 < long2 and 0 if long1 == long2 
     */ 
   protected int compareLongs(long long1, long long2, boolean ascending)
   {
       if (ascending == true)
       {
            // Values are compared explicitly instead of subtracted; a difference such as
            // Long.MIN_VALUE minus 1 would overflow and flip the sign.
            return long1 > long2 ?  (+1) :
                        ((long1 < long2) ? (-1) :0);//long1- long2 will result in error if both are -ve;
       }
       else
       {
            return long2 > long1 ?  (+1) :
                        ((long2 < long1) ? (-1) :0);//long1- long2 will result in error if both are -ve;
       }
   }

   protected int compareBigIntegers(BigInteger b1, BigInteger b2, boolean ascending)
   {
      // Neither argument may be null; BigInteger.compareTo throws a NullPointerException on null.
      return ascending? b1.compareTo(b2) : b2.compareTo(b1);
   }
   
   /****
     *  Code to resolve the various IDs to names.
     * 
     *
     */ 
   
   protected String _getEventNameFromNum(int eventNum)
   {
       return WaitsList.getEventNameFromNum(eventNum, m_parentBean.getConnection());
   }

   protected String _getCommandName(int commandType)
   {
       String commandName = null;
       ValueResolver vRes;
       try
       {
           // Any failure while resolving, including a null or unknown command, falls back to the
           // numeric code, so the column always shows something.
           vRes = _getValueResolver();                          
           commandName = vRes.getSqlCommandName(commandType);
       }
       catch (Exception ex) {    }
       if ( commandName == null )
       {
           commandName  = String.valueOf(commandType);
       }
       return commandName;
   }
   protected String _getObjName(long objId)
   {
       String objectName = null;
       String owner = "";
       DbObjAttr objAttr = null;
       ValueResolver vRes;
       try 
       {
           vRes = _getValueResolver();                          
           objAttr = vRes.getDbObj(objId);
           // The schema prefix is added only when it is non-empty, so a name with no schema shows
           // as "name" and not ".name". A null objAttr throws here and ends up in the numeric
           // fallback.
           if ( objAttr.schema != null && !objAttr.schema.equals("") )
           {
               owner = objAttr.schema + ".";
           }
           // When the name is null the result reads "null" or "schema.null" instead of falling
           // back to the id.
           objectName = owner + objAttr.name;            
       }
       catch (Exception ex) {        }
       if ( objectName == null )
       {
           objectName  = String.valueOf(objId);
       }
       return objectName;
   }
   //This is for link/url to the object
   protected String _getObjURL(long objId)
   {
       String objectName = null;
       DbObjAttr objAttr = null;
       ValueResolver vRes;
   try {
       vRes = _getValueResolver();                          
       objAttr = vRes.getDbObj(objId);
       // Returns null, meaning no link, when the object cannot be resolved or anything fails.
       if (objAttr != null) {
           objectName = LinkingUtil.getObjectURL("view", objAttr.schema, objAttr.name, objAttr.type,
               m_parentBean.getContextPath(), null ,m_parentBean.getTargetName(), m_parentBean.getTargetType());
       }
   }
   catch (Exception ex) {      }
   return objectName;
   }

   
   protected String _getFileName(long fileId)
   {
       String fileName = null;
       ValueResolver vRes;
       
       try 
       {
           vRes = _getValueResolver();                          
           // The long id is narrowed to int, so ids above Integer.MAX_VALUE wrap around. A failed
           // lookup falls back to the numeric id, but a null name is returned as null.
           fileName = vRes.getDbFile((int)fileId).name;
       }
       catch (Exception ex)
       {
           fileName  = String.valueOf(fileId);
       }
       return fileName;
   }
   
   protected String _getServiceName(long serviceId)
   {
       String serviceName = null;
       ValueResolver vRes;
       try 
       {
           vRes = _getValueResolver();                          
           // A null service name from the resolver is passed through; only an exception falls back
           // to the id.
           serviceName = vRes.getServiceName(serviceId);
       }
       catch (Exception ex)
       {
           serviceName  = String.valueOf(serviceId);
       }
       return serviceName; 
   }
       
    protected String getUserName(long user) {
        String userName = null;
        ValueResolver vRes;
        try {
            long[] accessibleUsers = new long[1];
            accessibleUsers[0] = user;
            vRes = _getValueResolver();
            // The users map is refreshed for this one user before each lookup, so every call may
            // go to the database through the connection.
            vRes.updateUsersMap(accessibleUsers, m_parentBean.getConnection());
            userName = vRes.getUserName(user);
        } catch (Exception ex) {
            userName = String.valueOf(user);
        }
            return userName;
    }

    protected ValueResolver _getValueResolver() throws Exception
    {
        // All name lookups go through the parent's connection, and any exception here sends each
        // caller to its fallback.
        return ValueResolver.getValueResolver(m_parentBean.getConnection());   
    }
   
  public String getShortFileName(String fullName)
  {
    StringBuffer sb = new StringBuffer();
    
    if ( fullName == null )
    {
        // Null is shown as an empty cell instead of throwing.
        return "";
    }
    
    // Only names longer than 27 characters (8 + 3 + 16) are shortened. For example, a 40-character
    // name keeps characters 0 to 7, then "...", then characters 24 to 39.
    if ( fullName.length() > _sFILENAME_UI_LENGTH )
    {
        sb.append(fullName.substring(0,_sFILENAME_START_LEN));
        sb.append(_sELLIPSE);
        sb.append(fullName.substring(fullName.length() - _sFILENAME_END_LEN,fullName.length()));
    }
    else
      sb.append(fullName);
    return sb.toString();    
  }

  static Class dbMsgClass;
  
  static Class classForName(String className)
  {  
    try  {  return Class.forName(className); }
    catch (ClassNotFoundException e) {  
      // A missing message class is rethrown as an Error so the caller in getBundle needs no
      // checked handling.
      throw new NoClassDefFoundError(e.getMessage());  }
  }

}
