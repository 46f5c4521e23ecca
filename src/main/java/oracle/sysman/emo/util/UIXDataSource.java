package oracle.sysman.emo.util;

import java.text.DateFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Vector;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.ImageBean;
import oracle.cabo.ui.beans.layout.FlowLayoutBean;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataSet;
import oracle.cabo.ui.data.PagedDataObjectList;

/**
 * Utility class to manage the data structures for inventory type table in 
 * UIX tag pages. 
 * It deals with sorting, reading and setting cell values, create checkboxes, etc. 
 */
public class UIXDataSource implements DataSet
{
	/**
	 * String constant for No in sorting status
	 */	
  private static final String S_SORT_STATUS_NO   = "no";
  
	/**
	 * String constant for Yes in sorting status
	 */    
  private static final String S_SORT_STATUS_YES  = "yes";
  
	/**
	 * String constant for ascending in sorting status
	 */  
  private static final String S_SORT_STATUS_ASC  = "ascending";
  
	/**
	 * String constant for descending in sorting status
	 */  
  private static final String S_SORT_STATUS_DESC = "descending";

	/**
	 * constant to specify a block size of 10 
	 */  
  public static final int S_BLOCK_SIZE_INT = 10;

	/**
	 * constant to specify a block size of 25
	 */  
  public static final int S_BLOCK_SIZE_25 = 25;

	/**
	 * Column type Text 
	 */    
  public static final int TYPE_TEXT = 0;
  
	/**
	 * Column type Float 
	 */    
  public static final int TYPE_FLOAT = 1;
  
	/**
	 * Column type Date (Date) 
	 */    
  public static final int TYPE_DATE = 2;
  
	/**
	 * Column type boolean 
	 */
  public static final int TYPE_BOOLEAN = 3;

	/**
	 * Column type ENUM  
	 */
  public static final int TYPE_ENUM = 4;

	/**
	 * Column type Long
	 */
  public static final int TYPE_LONG = 5;

	/**
	 * Column type Double
	 */
  public static final int TYPE_DOUBLE = 6;

	/**
	 * Column type Date (Calendar) 
	 */    
  public static final int TYPE_CALENDAR = 7;
  
  // Sorting status
	/**
	 * Column is not sortable 
	 */    
  public static final int NOT_SORTABLE = 0;
  
	/**
	 * Column is not sorted.  
	 */    
  public static final int NOT_SORTED = 1;
  
	/**
	 * Column is sorted in ascending order 
	 */  
  public static final int SORTED_ASCENDING = 2;
  
	/**
	 * Column is sorted in descending order
	 */  
  public static final int SORTED_DESCENDING = 3;

	/**
	 * Start index attribute name 
	 */  
  public static final String S_START_INDEX_ATTR = "startIndex";
  
	/**
	 * Row data attribute name 
	 */  
  public static final String S_ROW_DATA_ATTR    = "rowData";
  
	/**
	 * Number of rows attribute
	 */  
  public static final String S_NUM_ROWS_ATTR    = "numRows";
  
	/**
	 * Block size attribute 
	 */  
  public static final String S_BLOCK_SIZE_ATTR  = "blockSize";
  
	/**
	 * Select attribute 
	 */  
  public static final String S_SELECT_ATTR      = "select";
  
  /**
   * Starting capacity of the row list only; it does not limit how many rows can be added.
   */
  private static final int S_INITIAL_ROW_COUNT = 50;


  // Column types list
  protected int[]            m_colTypes         = null;

  // Row list
  protected ArrayList        m_rows             = new ArrayList (S_INITIAL_ROW_COUNT);

  // Row count integer
  private Integer            m_rowCountInteger  = null;

  // Column information (e.g., column type, sorting info)
  protected UIXDataSourceColumn[] m_columns = null;

  // Current row index
  protected int m_rowIndex = 0;

  // Starting index for current data block (1 based)
  private int m_startIndex = 1;

  // Number of rows to display
  private int m_blockSize = S_BLOCK_SIZE_INT;

  // Block size integer
  private Integer            m_blockSizeInteger = null;

  // Flag to indicate whether or not to display all data
  private boolean            m_showAll          = false;
  
  // Locale - default to null so all formatting will use system default
  private Locale             m_locale           = null;
  
  // Float formatter
  private NumberFormat		 m_floatFormat		= null;
  
  // Long formatter
  private NumberFormat		 m_longFormat		= null;
  
  // Date formatter
  private DateFormat		 m_dateFormat		= null;
  
  // Selected indexes
  private Vector			 m_selectedIndexes  = new Vector ();
  /**
   * Kept apart from the per-row selected flags; nothing in this class reads it except
   * getSelectedItems.
   */
  private Vector             m_selectedValues   = new Vector ();

  /**
   * Default constructor
   */
  public UIXDataSource () 
  {
    // Leaves m_columns and m_colTypes null, so getNumCols returns 0 and any column access throws
    // until a subclass sets them up.
    super ();
  }

  /**
   * Constructor
   * @param columnCount
   *          the number of columns to be 
   *          added to this data source.
   */
  public UIXDataSource (int columnCount) 
  {
    super ();
    // Column types stay null here, so getColumnType and getFormatDataAt throw NullPointerException
    // for a source built this way.
    initialize (columnCount);
  }

  /**
   * Constructor
   * @param colTypes
   *          list of column types (e.g., FLOAT, TEXT)
   */
  public UIXDataSource (int[] colTypes) 
  {
    super ();

    m_colTypes     = colTypes;

    // Columns must exist before the comparators are attached, because setColumnComparators walks
    // m_columns.
    initialize (m_colTypes.length);

    setColumnComparators ();
  }

  /**
   * This implementaion of the DataSet interface 
   * method does not keep a row list. It simply
   * returns itself but maintains an internal index
   * that can be referenced by selectValue.
   * 
   * @param index the index of the item requested
   * @return a reference to this DataObject
   */
  public DataObject getItem (int index) 
  {
    // The framework renders rows through this one object, so selectValue for "select" reads
    // whichever row was requested last; calls must stay in getItem-then-selectValue order.
    m_rowIndex = index;

    return this;
  }

  /**
   * Return current displayInRows information
   * @return current displayInRows value
   */
  public boolean isShowAll () 
  {
    return m_showAll;
  }

  /**
   * Set displayInRows information
   * @param showAll      user 's displayInRows choice: true means display in many rows
   */
  public void setShowAll (
    boolean showAll)
  {
    m_showAll = showAll;
  }

  /**
   * Get a value from this DataObject with a specified key.
   * This value may be a String or another DataObject.
   * 
   * @param context The rendering context for generated content
   * @param key The key to retrieve the value of
   * @return the key object value
   */
  public Object selectValue (
    RenderingContext context,
    Object           key)
  {
    Object value = null;

    // Keys that match none of the attribute names give null rather than an error.
    if (key.equals (S_SELECT_ATTR)) 
    {
      // for preserving checkbox state
      value = ((UIXDataSourceRow)m_rows.get (getRowIndex ())).getSelected ();
    }
    else if (key.equals (S_START_INDEX_ATTR)) 
    {
      value = new Integer (getStartIndex ());
    }
    else if (key.equals (S_ROW_DATA_ATTR)) 
    {
      value = getRowData ();
    }
    else if (key.equals (S_NUM_ROWS_ATTR)) 
    {
      // Null until rows are added, reset or the count is set explicitly.
      value = getRowCountInteger ();
    }
    else if (key.equals (S_BLOCK_SIZE_ATTR)) 
    {
      // Null until setBlockSize is called, even though m_blockSize defaults to 10.
      value = getBlockSizeInteger ();
    }
    
    return value;
  }

  /**
   * Get length
   *
   */
  public int getLength () 
  {
    // The real list size, which can differ from getRowCount when setRowCountInteger was given
    // another value.
    return m_rows.size ();
  }

  /*
   * set up columns
   * @param columnCount 
   *          the number of columns
   */
  private void initialize (int columnCount) 
  {
    // initialize the cols
    m_columns = new UIXDataSourceColumn[columnCount];

    for (int i = 0; i < columnCount; i++) 
    {
      m_columns[i] = new UIXDataSourceColumn ();
    }
  }

  /*
   * set comparator for column cellIndex
   */
  protected void setComparator (
    int        cellIndex, 
    Comparator comparator) 
  {
    m_columns[cellIndex].setComparator (comparator);
  }

  /**
   * Set sorting status
   * @param columnIndex    column index (0 based)
   * @param sortingStatus  sorting status (ascending, descending, no, yes)
   */
  protected void setColumnSortingStatus (
    int columnIndex,
    int sortingStatus) 
  {
    m_columns[columnIndex].setSortingStatus (sortingStatus);
  }

  /**
   * Get sorting status
   * @param columnIndex column index (0 based)
   */
  protected int getColumnSortingStatus (
    int columnIndex) 
  {
    return m_columns[columnIndex].getSortingStatus ();
  }

  /**
   * Get sorting status string - used to generate sorting symbols
   * @param columnIndex  column index (0 based)
   * @return the sorting status value (String)
   */
  public String getColumnSortingStatusString (
    int columnIndex) 
  {
    int sortingStatus = this.getColumnSortingStatus (columnIndex);

    if (sortingStatus == NOT_SORTABLE) 
    {
      return S_SORT_STATUS_NO;
    }
    else if (sortingStatus == NOT_SORTED) 
    {
      return S_SORT_STATUS_YES;
    }
    else if (sortingStatus == SORTED_ASCENDING) 
    {
      return S_SORT_STATUS_ASC;
    }
    else if (sortingStatus == SORTED_DESCENDING) 
    {
      return S_SORT_STATUS_DESC;
    }
    
    // Reached only for a status value outside the four constants.
    return null;
  }

  /**
   * Reset starting index for display to 1
   */
  public void resetStartIndex () 
  {
    m_startIndex = 1;
  }

  /**
   * Reset data
   */
  protected void reset () 
  {
    // initialize rows 
    m_rows = new ArrayList (S_INITIAL_ROW_COUNT);

    // reset startIndex
    m_startIndex = 1;

    // Selected indexes and column sorting status survive a reset.
    m_rowCountInteger = new Integer (0);    
  }

  /**
   * Set cell value
   * @param rowIndex     row number (0 based)
   * @param columnIndex  column number (0 based)
   * @param data         data value
   */
  protected void setDataAt (
    int    rowIndex, 
    int    columnIndex, 
    Object data) 
  {
    // Only the upper bound is checked; a negative index fails inside the list instead.
    if (rowIndex >= m_rows.size())
    {
      throw new RuntimeException ("UIXDataSource setDataAt: " + 
                                  "rowIndex out of bounds, rowIndex is: " + 
                                  rowIndex + " size is: " + 
                                  m_rows.size ());
    }
    
    UIXDataSourceCell[] cells = ((UIXDataSourceRow)m_rows.get (rowIndex)).getCells ();

    cells[columnIndex].setData (data);
  }

  /**
   * Get cell value
   * @param rowIndex  row number (0 based)
   * @param columnIndex column number (0 based)
   * @return the data object, or null if the row does not exist
   */
  public Object getDataAt (
    int rowIndex, 
    int columnIndex)
  {
    if (rowIndex < m_rows.size())
    {
      UIXDataSourceCell[] cells = ((UIXDataSourceRow)m_rows.get (rowIndex)).getCells ();
 
      return cells[columnIndex].getData ();
    } else {
    return null;
    }
  }

  /**
   * Get _formatted_ cell value
   * @param rowIndex     row number (0 based)
   * @param columnIndex  column number (0 based)
   * @return the formatted data
   */
  public Object getFormatDataAt(
    int rowIndex, 
    int columnIndex)
  {
	// Nulls, and any column type without a formatter such as text, boolean or enum, come back
	// unchanged.
	Object data = getDataAt(rowIndex, columnIndex);
	if(data == null)
	{
	  return data;
	}
	  
	if((m_colTypes[columnIndex] == TYPE_DOUBLE) || (m_colTypes[columnIndex] == TYPE_FLOAT))
	{
	  // Needs setLocale to have run first, since the formatters are created only there.
	  data = m_floatFormat.format(data);
	}
	else
	{
	  if((m_colTypes[columnIndex] == TYPE_LONG))
	  {
        data = m_longFormat.format(data);
  	  }
	  else
	  {
		if((m_colTypes[columnIndex] == TYPE_DATE))
  		{
          // The cell must hold a Date here and a Calendar for TYPE_CALENDAR, or the cast throws
          // ClassCastException.
          data = m_dateFormat.format((Date)data);
	    }
		else
		{
		  if((m_colTypes[columnIndex] == TYPE_CALENDAR))
		  {
	        data = m_dateFormat.format( ( (Calendar) data).getTime());
		  }
	    }
	  }
	}
	  
	return data;
  }
  
  /**
   * Set the read-only attribute of a cell
   * @param rowIndex     row number (0 based)
   * @param columnIndex  column number (0 based)
   * @param bReadOnly    true/false
   */
  protected void setReadOnly (
    int     rowIndex, 
    int     columnIndex, 
    boolean bReadOnly) 
  {
    UIXDataSourceCell[] cells = ((UIXDataSourceRow)m_rows.get (rowIndex)).getCells ();

    cells[columnIndex].setReadOnly (bReadOnly);
  }

  /**
   * Get the read-only attribute of a cell
   * @param rowIndex     row number (0 based)
   * @param columnIndex  column number (0 based)
   * @return true/false
   */
  protected boolean isReadOnly (
    int rowIndex, 
    int columnIndex) 
  {
    UIXDataSourceCell[] cells = ((UIXDataSourceRow)m_rows.get (rowIndex)).getCells ();

    return cells[columnIndex].getReadOnly ();
  }

  /**
   * Sort column data in ascending or descending order
   * @param columnIndex  column number (0 based)
   * @param bAscending   true by default
   */
  public void sort (
    int     columnIndex,
    boolean bAscending)
  {
    Comparator comparator = m_columns[columnIndex].getComparator ();

    if (comparator == null) 
    {
      throw new RuntimeException ("UIXDataSource sort: " + 
				  "No comparator set for column index " + 
				  columnIndex);
    }
    else 
    {
      ((UIXDataSourceComparatorBase)comparator).setAscending (bAscending);
      // Every row is reordered, so row indexes held elsewhere, including selected indexes, no
      // longer point at the same data.
      Collections.sort (m_rows, comparator);

      // set all columns ascending status, not sorted
      // set this column ascending status
      for (int i = 0; i < m_columns.length; i++) 
      {
	// Only one column at a time is marked as sorted; clearing every sortable column first keeps
	// the old marker from lingering.
	if (m_columns[i].getSortingStatus () != NOT_SORTABLE)
	{
	  m_columns[i].setSortingStatus (NOT_SORTED);
	}
      }

      // indicates that the column has been sorted
      m_columns[columnIndex].setSortingStatus (bAscending ? 
                                               SORTED_ASCENDING : 
                                               SORTED_DESCENDING);
    }
  }

  /**
   * Set the rendering attribute of a column
   * @param columnIndex  column number (0 based)
   * @param bRendered    true/false
   */
  protected void setColumnRendered (
    int     columnIndex, 
    boolean bRendered) 
  {
    m_columns[columnIndex].setRendered (bRendered);
  }

  /**
   * Get the rendering attribute of a column
   * @param columnIndex column number (0 based)
   * @return true/false
   */
  protected boolean isColumnRendered (
    int columnIndex) 
  {
    return m_columns[columnIndex].getRendered ();
  }

  /**
   * Get a PagedDataObjectList instance
   * It represents the data set for current block
   * @return the PagedDataObjectList object
   */
  protected PagedDataObjectList getRowData () 
  {
    // For example, with startIndex 11 and block size 10, rows 10 through 19 (0 based) are shown.
    // Show-all takes the whole list from the start index.
    return new PagedDataObjectList (this, 
                                    isShowAll () ? getLength () : m_blockSize, 
                                    m_startIndex - 1);//m_startIndex is 1 based 
                                                      //while startRow is 0 based
  }

  /**
   * Set start index
   * @param startIndex  starting index of current block
   */
  public void setStartIndex (int startIndex) 
  {
    m_startIndex = startIndex;
  }

  /**
   * Get starting index of current block
   * @return start index
   */
  public int getStartIndex () 
  {
    return m_startIndex;
  }

  /**
   * Get row index (special)
   * @return row index
   */
  protected int getRowIndex () 
  {
    return m_rowIndex;
  }

  /**
   * Set block size
   * @param blockSize  block size
   */
  protected void setBlockSize (int blockSize)
  {
    m_blockSize = blockSize;

    // Keeps the boxed copy in step with the int for selectValue.
    m_blockSizeInteger = new Integer (blockSize);
  }

  /**
   * Remove a row
   * @param rowIndex  row number (0 based)
   */
  protected void removeRow (
    int rowIndex) 
  {
    // An out-of-range index is silently ignored rather than reported.
    if (rowIndex < m_rows.size ()) 
    {
      m_rows.remove (rowIndex);

      m_rowCountInteger = new Integer (m_rows.size ());
    }
  }

  /**
   * Get block size integer value
   * @return block size
   */
  protected Integer getBlockSizeInteger () 
  {
    return m_blockSizeInteger;
  }

  /**
   * Get number of columns
   * @return number of columns
   */
  protected int getNumCols () 
  {
    if (m_columns != null) 
    {
      return m_columns.length;
    }
    else 
    {
      return 0;
    }
  }

  /**
   * Get row count integer value
   * @return row count
   */
  protected Integer getRowCountInteger () 
  {
    return m_rowCountInteger;
  }

  /**
   * Set row count integer value
   * @param rowCount  row count
   */
  protected void setRowCountInteger (int rowCount) 
  {
    m_rowCountInteger = new Integer (rowCount);
  }

  /**
   * Remove all existing rows
   */
  public void removeAllRows ()  
  {
    reset ();
  }

  /*
   * get selection status for a row
   */
  protected Boolean getSelectStatus (
    int rowIndex) 
  {
    // Reads the saved index list, not the per-row flags that getSelected reports.
    if (m_selectedIndexes.contains (new Integer (rowIndex))) 
    {
      return new Boolean (true);
    }
    else 
    {
      return new Boolean (false);
    }
  } 

  /**
   * reset the selected indexes
   */
  public void resetSelectedIndexes ()
  {
	m_selectedIndexes.clear();
  }

  /**
   * get selected rowIndexes
   * @return Vector with selected indexes
   */
  public Vector getSelectedIndexes ()
  {
    return m_selectedIndexes;
  }

  /**
   * Get total row count value
   * @return row count
   */
  public int getRowCount () 
  {
    // Zero until rows have been added or a count has been set.
    return m_rowCountInteger == null ? 0 : m_rowCountInteger.intValue ();
  }

  /**
   * Get selected value for a row
   * @param rowIndex  row number (0 based)
   * @return check or not
   */
  public Boolean getSelected (
    int rowIndex) 
  {
    if (rowIndex >= m_rows.size()) 
    {
      // The message names setDataAt although it is thrown from getSelected.
      throw new RuntimeException ("UIXDataSource setDataAt: " + 
                                  "rowIndex out of bounds, rowIndex is: " + 
                                  rowIndex + " size is: " + 
                                  m_rows.size ());
    }

    return ((UIXDataSourceRow)m_rows.get (rowIndex)).getSelected ();    
  }

  /**
   * Check whether this data source has any check box selected or not
   * @return if any checkbox is selected
   */
  public boolean hasSelection () 
  {
    return getNumSelected () > 0;
  }

  /**
   * Return number of selected rows in the grid
   * @return number of selected rows
   */
  public int getNumSelected () 
  {
    int numSelected = 0;

    for (int i = 0; i < m_rows.size (); i++) 
    {
      // Loops only over rows that exist, so this can also throw if a row's flag was set to null.
      if (getSelected (i).booleanValue ()) 
      {
        numSelected++;
      }
    }

    return numSelected;
  }

  /**
   * Update selection status for all rows in 
   * current block based on selection status of groupRows
   * 
   * @param groupRows  row list in current group block
   */
  public void setSelected (int[] groupRows) 
  {
    // Uses the stored count, not the list size, so the two must agree or get() may go out of
    // bounds.
    int rowCount = getRowCount ();

    // Reset select check box for all of the rows in this block
    int endRow = Math.min (m_blockSize + m_startIndex - 1, rowCount);
    for (int i = m_startIndex - 1; i < endRow; i++) 
    {
      ((UIXDataSourceRow)m_rows.get (i)).setSelected (Boolean.FALSE);
    }

    if (getLength () == 0) 
    {
      return;
    }
    
    // groupRows are relative to the current block
    for (int i = 0; i < groupRows.length; i++) 
    {
      // For example, block offset 2 with startIndex 11 selects row 12 (0 based).
      int selectedRow = groupRows [i] + m_startIndex - 1;
      
      ((UIXDataSourceRow)m_rows.get (selectedRow)).setSelected (Boolean.TRUE);
    }
  }
  
  /**
   * Set an index to be true in m_selected
   * @param rowIndex  row index (0 based)
   */
  public void setSelected (int rowIndex) 
  {
    int rowCount = getRowCount ();

    // Clears every row, not just the current block, so only one row is left selected.
    if (rowCount > 0) 
    {
      // Reset select check box for all of the rows
      for (int i = 0; i < rowCount; i++) 
      {
	((UIXDataSourceRow)m_rows.get (i)).setSelected (Boolean.FALSE);
      }

      // rowIndex is relative to the current block
      int selectedRow = rowIndex + m_startIndex - 1;
      
      ((UIXDataSourceRow)m_rows.get (selectedRow)).setSelected (Boolean.TRUE);
    }
  }

  /**
   * Get block size (special)
   * @return the block size
   */
  protected int getBlockSize () 
  {
    return m_blockSize;
  }

  /*
   * set up a comparator for each column based on column type
   */
  private void setColumnComparators () 
  {
    // Zero columns means no comparators are set, and sort then throws.
    int numCols = getNumCols ();

    for (int columnIndex = 0; columnIndex < numCols; columnIndex++) 
    {
      // set comparator based on column type
      switch (getColumnType (columnIndex)) 
      {
      case TYPE_FLOAT:
        setComparator (columnIndex, new UIXDataSourceComparatorFloat (columnIndex));
	break;

      case TYPE_LONG:
	    setComparator (columnIndex, new UIXDataSourceComparatorLong (columnIndex));
   	    break;
	  
      case TYPE_DATE:
        setComparator (columnIndex, new UIXDataSourceComparatorDate (columnIndex));
        break;

      case TYPE_CALENDAR:
        setComparator (columnIndex, new UIXDataSourceComparatorCalendar (columnIndex));
        break;

      case TYPE_DOUBLE:
        setComparator (columnIndex, new UIXDataSourceComparatorDouble (columnIndex));
        break;

      // Text, boolean and enum columns all fall back to the String comparator, which casts the
      // data to String.
      default:
        setComparator (columnIndex, new UIXDataSourceComparatorString (columnIndex));
	break;
      }
    }
  }

  /**
   * Generate a cabo node each time in order to avoid HTML generation problem of
   * cabo.  img1, img2 & img3 are optional.
   * 
   * @param ht contains image attributes. 
   * @return the layout node
   */
  public UINode getCigarImage (Hashtable ht)
  {
    FlowLayoutBean layout = new FlowLayoutBean ();

    // img0 must always be given; the others are added only when their src is present.
    ImageBean img0 = new ImageBean ((String)ht.get ("img0Src"));
    img0.setHeight ((String)ht.get ("img0Height"));
    img0.setWidth ((String) ht.get ("img0Width"));
    layout.addIndexedChild (img0);

    if (ht.get ("img1Src") != null)
    {
      ImageBean img1 = new ImageBean ( (String) ht.get ("img1Src"));
      img1.setHeight ( (String) ht.get ("img1Height"));
      img1.setWidth ( (String) ht.get ("img1Width"));
      layout.addIndexedChild (img1);
    }

    if (ht.get ("img2Src") != null)
    {
      ImageBean img2 = new ImageBean ( (String) ht.get ("img2Src"));
      img2.setHeight ( (String) ht.get ("img2Height"));
      img2.setWidth ( (String) ht.get ("img2Width"));
      layout.addIndexedChild (img2);
    }

    if (ht.get ("img3Src") != null)
    {
      ImageBean img3 = new ImageBean ( (String) ht.get ("img3Src"));
      img3.setHeight ( (String) ht.get ("img3Height"));
      img3.setWidth ( (String) ht.get ("img3Width"));
      layout.addIndexedChild (img3);
    }

    //space.
    ImageBean spaceImg = new ImageBean ("/em/cabo/images/t.gif");
    // This spacer is configured but never added to the layout, so it does not render.
    spaceImg.setHeight ( (String) ht.get ("img0Height"));
    spaceImg.setWidth ("20");

    return layout;
  }

  /*
   * Create a new row of length m_columns.length 
   * @return the newly created row
   */
  private UIXDataSourceRow createRow () 
  {
    // Every row gets one cell per column, so rows added before the columns exist would throw.
    return new UIXDataSourceRow (m_columns.length);
  }

  /**
   * Save selected checkbox indexes. Used to restore grid in page.
   * @param selectedIndexes      indexes for selected checkboxes
   */
  public void setSelectedIndexes (Vector selectedIndexes)
  {
    // Cloned so that later changes to the caller's Vector do not change the saved state.
    m_selectedIndexes = (Vector) selectedIndexes.clone ();
  }

  /*
   * save serialized objects into m_selectedValues 
   * UTIL_TODO: remove me
   */
  public void setSelectedItems (Vector selectedValues) 
  {
    m_selectedValues = (Vector) selectedValues.clone();  
  }

  /*
   * get m_selectedValues
   * UTIL_TODO: remove me
   */
  public Vector getSelectedItems () 
  {
    return m_selectedValues;
  }
  
  /*
   * add empty rows
   * @param num 
   *          the number of new rows to be added
   */
  protected void addRows (int num) 
  {
    for (int i = 0; i < num; i++) 
    {
      m_rows.add (createRow ());
    }

    int size = m_rows.size ();
    m_rowCountInteger = new Integer (size);
  }

  /*
   * add empty rows at given index
   * @param num 
   *          the number of new rows to be added
   * @param index
   *          the right index to add the new rows   
   */
  protected void addRows (
    int num, 
    int index) 
  {
    for (int i = 0; i < num; i++) 
    {
      // Rows are inserted in order, so for example 3 rows at index 5 land at 5, 6 and 7, and the
      // rows after them shift down.
      m_rows.add (index + i, createRow ());
    }
    
    int size = m_rows.size ();
    m_rowCountInteger = new Integer (size);
  }

  /**
   * Set locale and create NumberFormat instance 
   * for decimals conversion.
   * @param locale
   */
  public void setLocale (
    Locale locale)
  {
    // don't create new instances every time.
    if (m_locale != null && m_locale.equals (locale))
    {
      // Passing the same locale again keeps the existing formatters.
      return;
    }
    
    m_locale = locale;
    // Two fixed decimals with grouping; in an English locale 1234.5 shows as "1,234.50".
    m_floatFormat = NumberFormat.getInstance (locale);
    m_floatFormat.setMaximumFractionDigits (2); 
    m_floatFormat.setMinimumFractionDigits (2); 
    m_floatFormat.setGroupingUsed (true);
    
    // No fraction digits, so a value like 2.7 would show rounded as "3".
    m_longFormat = NumberFormat.getInstance (locale);
    m_longFormat.setMaximumFractionDigits (0);
    m_longFormat.setGroupingUsed (true);
    
    // Medium date style with full time style; the exact text depends on the locale.
    m_dateFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, 
                                                  DateFormat.FULL, 
                                                  locale);
  }

  /**
   * Get the type of the column.
   * @param columnIndex  column number (0 based)
   * @return the column type
   */
  public int getColumnType (int columnIndex) 
  {
    return m_colTypes[columnIndex];
  }
  
  /**
   * Get the locale.
   */
  public Locale getLocale ()
  {
    return m_locale;
  }

}
