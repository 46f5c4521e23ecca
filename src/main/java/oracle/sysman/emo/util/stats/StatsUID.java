/*
 * Holds a table of typed columns and rows of cells, exposed through the DataSet interface and
 * paged in blocks. Each row is a StatsUIDCell array with one cell per column, built by createRow
 * from the column definitions, so columns must come from the typed constructor or initialize
 * before any row is added. The per-cell getters and setters look the row up in the rows Vector and
 * index into it, while row-wide flags (selected, rendered, disabled) live on the row's first cell.
 * sort reorders the rows with the column's comparator and records a sorting status on every
 * column. Paging and selection state is kept alongside the rows and handed out through getRowData
 * and the pager accessors.
 */
package oracle.sysman.emo.util.stats;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Vector;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataSet;
import oracle.cabo.ui.data.PagedDataObjectList;
import oracle.sysman.db.adm.LoginController;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.util.jdbc.EMConnection;

/**
   A data set that can contain rows and columns of data values.
 */

public class StatsUID implements DataSet
{
  /**
   * One definition per column; null after the no-argument constructor, so every column lookup and
   * createRow throw NullPointerException until columns are set.
   */
  protected StatsUIDColumn[] columns;
  /**
   * Each element is a StatsUIDCell array whose length is the column count at the moment the row
   * was created; later initialize calls do not rebuild existing rows.
   */
  protected Vector rows = new Vector();
  /**
   * Rows per page; getSelectedRowIndex and removeRowAt use it to map absolute row numbers onto a
   * block.
   */
  protected int m_blockSize = 10;
  /**
   * One-based index of the first row on the current page; getRowData subtracts one before passing
   * it on.
   */
  private int m_startIndex;
  /**
   * Current row cursor, set by getItem.
   */
  protected int m_rowIndex;
  /**
   * Absolute selected row number; getSelectedRowIndex reduces it to a position within a block.
   */
  protected int m_selectedRowIndex;
  protected ArrayList m_selectedRowsList;
  /**
   * Defaults to "multiSelect"; any other value makes getDisplayRemove return true.
   */
  protected String m_selectType;
  /**
   * Cached by getEMConnection so the lookup runs at most once per instance.
   */
  private EMConnection m_targetConn = null;

  /**
   * Leaves columns null, so initialize must be called before rows are added or columns are
   * configured.
   */
  public StatsUID()
  {
    m_startIndex = 1;
    m_rowIndex = 0;
    m_selectedRowIndex = 0;
    m_selectedRowsList = new ArrayList();
    m_selectType = "multiSelect";
    columns = null;
  }

  /**
     Constructor to be used when using items in a table.
     @param columnTypes An array denoting the column type of each column.
            A column of type 103 is treated as a column of items.
            All items within a row must be of the same column type.
     @param columnItemCounts An array denoting the number of items that can be
            within a cell for each column of type 103. The number associated
            with a column is ignored if the column is not of that type.
            A -1 indicates that the number of items in a cell for this column
            can be variable.
   */
  public StatsUID(int[] columnTypes, int[] columnItemCounts, String selectType)
  {
    // Runs the no-argument constructor first so the paging and selection defaults are in place
    // before columns are built.
    this();
    this.columns = new StatsUIDColumn[columnTypes.length];

    for(int i = 0; i < columnTypes.length; i++)
    {
      this.columns[i] = new StatsUIDColumn();
      this.columns[i].type = columnTypes[i];
      // 103: column of items
      if(this.columns[i].type == 103)
      {
        // columnItemCounts is read only at positions whose type is 103, but it must be at least as
        // long as the highest such position; other columns keep the default item count of -1.
        this.columns[i].itemCount = columnItemCounts[i];
      }
    }
    this.m_selectType = selectType;
  }

  /**
   * Needs to be called if you have columns with different types
   */
  public void initialize(int[] columnTypes)
  {
    // Replaces every column definition, dropping names, comparators and item counts set earlier.
    // Item counts start at -1 here, so a type 103 column needs setItemCount before rows are
    // created, because createRow sizes its item array from that count.
    this.columns = new StatsUIDColumn[columnTypes.length];
    for(int i = 0; i < columnTypes.length; i++)
    {
      this.columns[i] = new StatsUIDColumn();
      this.columns[i].type = columnTypes[i];
    }
  }

  public int getColumnCount()
  {
    return this.columns.length;
  }

  public int getColumnType(int colIndex)
  {
    return this.columns[colIndex].type;
  }

  public void setColumnName(int colIndex, String colName)
  {
    this.columns[colIndex].name= colName;
  }

  public void setColumnNames(String[] colNames)
  {
    for(int i = 0; i < colNames.length; i++)
    {
      this.columns[i].name = colNames[i];
    }
  }

  /**
   * Return the column names that will be displayed in the top header of the tables.
   * Returns null if no column name has been set.
   */
  public String[] getColumnNames()
  {
    // flag stays true only while every name is null; a single non-null name returns the whole
    // array, with null entries for unnamed columns.
    boolean flag = true;
    String[] arr = new String[columns.length];
    for(int i=0; i<columns.length; i++)
    {
      arr[i] = columns[i].name;
      if(arr[i]!=null)
        flag = false;
    }
    if(flag)
      return null;
    else
      return arr;
  }

  public void setComparator(int colIndex,
                            Comparator comparator)
  {
    this.columns[colIndex].comparator = comparator;
  }

  public void setColumnSortingStatus(int colIndex,
                                     int sortingStatus)
  {
    this.columns[colIndex].sortingStatus = sortingStatus;
  }

  public int getColumnSortingStatus(int colIndex)
  {
    return this.columns[colIndex].sortingStatus;
  }

  public String getColumnSortingStatusString(int colIndex)
  {
    // Maps status codes to strings: 0 "no", 1 "yes", 2 "ascending", 3 "descending"; any other code
    // gives null.
    int colSortingStatus = this.getColumnSortingStatus(colIndex);
    if (colSortingStatus == 0)
      return "no";
    else if (colSortingStatus == 1)
      return "yes";
    else if (colSortingStatus == 2)
      return "ascending";
    else if (colSortingStatus == 3)
      return "descending";
    else
      return null;
  }

  public int getRowCount()
  {
    return this.rows.size();
  }

  public void setDataAt(int rowIndex,
                        int colIndex,
                        Object value)
  {
    // Rows are never created on demand, so the row must already exist through addRows, insertRowAt
    // or addRow. Only the upper bound is checked here; a negative index fails inside elementAt
    // instead.
    if(rowIndex >= this.rows.size())
      throw new RuntimeException("rowIndex out of bounds: call addRows(n) first");

    StatsUIDCell[] rowCells = (StatsUIDCell[])this.rows.elementAt(rowIndex);
    rowCells[colIndex].data = value;
  }


  public Object getDataAt(int rowIndex,
                          int colIndex)
  {
    StatsUIDCell[] rowCells = (StatsUIDCell[])this.rows.elementAt(rowIndex);
    return rowCells[colIndex].data;
  }

  public void setReadOnly(int rowIndex,
                          int colIndex,
                          boolean readOnly)
  {
    StatsUIDCell[] rowCells = (StatsUIDCell[])this.rows.elementAt(rowIndex);
    rowCells[colIndex].readOnly = readOnly;

  }

  public boolean isReadOnly(int rowIndex,
                            int colIndex)
  {
    StatsUIDCell[] rowCells = (StatsUIDCell[])this.rows.elementAt(rowIndex);
    return rowCells[colIndex].readOnly;
  }
  /**
   * Row-wide flags such as selected, rendered and disabled are stored on the row's first cell, so
   * the row must have at least one column.
   */
  public boolean isSelected(int rowIndex)
  {
    StatsUIDCell[] rowCells = (StatsUIDCell[])this.rows.elementAt(rowIndex);
    return rowCells[0].isSelected;
  }

  public boolean isRendered(int rowIndex)
  {
    StatsUIDCell[] rowCells = (StatsUIDCell[])this.rows.elementAt(rowIndex);
    return rowCells[0].isRendered;
  }

  public void setIsSelected(int rowIndex, boolean isSelected)
  {
    StatsUIDCell[] rowCells = (StatsUIDCell[])this.rows.elementAt(rowIndex);
    rowCells[0].isSelected = isSelected;
  }

  public void setIsRendered(int rowIndex, boolean isRendered)
  {
    StatsUIDCell[] rowCells = (StatsUIDCell[])this.rows.elementAt(rowIndex);
    rowCells[0].isRendered = isRendered;
  }

  /**
   * Builds a fresh row from the current column definitions; type 103 columns get a cell holding
   * itemCount child cells, and the rest get a plain cell.
   */
  protected StatsUIDCell[] createRow()
  {
    StatsUIDCell[] rowCells = new StatsUIDCell[this.columns.length];

    for(int i = 0; i < this.columns.length; i++)
    {
      if (this.columns[i].type == 103) {
        rowCells[i] = new StatsUIDCell(this.columns[i].itemCount);
      } else {
        rowCells[i] = new StatsUIDCell();
      }
    }

    return rowCells;
  }

  public void addRows(int numRowsToAdd)
  {
    for(int i = 0; i < numRowsToAdd; i++)
    {
      this.rows.addElement(createRow());
    }
  }

  public void insertRowAt(int rowIndex)
  {
    this.rows.insertElementAt(createRow(), rowIndex);

  }

  /**
   * Worked example with block size 10: 21 rows, remove one, 20 remain; 20 >= 10 and 20 % 10 == 0,
   * so the start index becomes 20 - 10 + 1 = 11, the first row of the last full block. With 15
   * rows remaining, 15 % 10 != 0 and the start index is unchanged.
   */
  public void removeRowAt(int rowIndex)
  {
    this.rows.removeElementAt(rowIndex);
    if(getLength()>=m_blockSize)
    {

      if(getLength()%m_blockSize==0)
        m_startIndex=getLength()-m_blockSize+1;

    }
  }

  /**
   * Clears rows only; the start index, selected rows list and selected row index keep their
   * values.
   */
  public void removeAllRows()
  {
    this.rows.removeAllElements();
  }

  /**
   * newRowIndex applies to the list after the row is taken out; moving row 0 to 2 in A,B,C,D gives
   * B,C,A,D.
   */
  public void moveRow(int oldRowIndex,
                      int newRowIndex)
  {
    StatsUIDCell[] cellRow = (StatsUIDCell[])this.rows.elementAt(oldRowIndex);
    this.rows.removeElementAt(oldRowIndex);
    this.rows.insertElementAt(cellRow, newRowIndex);

  }

  public void sort(int colIndex,
                   boolean ascending)
  {
    // The comparator must be a StatsUIDComparatorBase, because its direction is set through
    // setAscending; another Comparator type causes a ClassCastException. The direction stays on
    // the shared comparator object after the sort.
    Comparator comparator = this.columns[colIndex].comparator;

    if(comparator == null)
    {
      throw new RuntimeException("No comparator set for column index " + colIndex);
    }

    ((StatsUIDComparatorBase)comparator).setAscending(ascending);
    // Collections.sort is stable, so rows that compare equal keep their previous relative order.
    Collections.sort(this.rows, comparator);

    // Every column is reset to status 1 ("yes") before the sorted column is marked 2 for ascending
    // or 3 for descending, so at most one column shows a direction.
    for(int i = 0; i < this.columns.length; i++)
    {
      this.columns[i].sortingStatus = 1;
    }

    this.columns[colIndex].sortingStatus = (ascending
                                            ? 2
                                            : 3);

  }

  public void setMaximumLength(int colIndex,
                               int maxLength)
  {
    columns[colIndex].maximumLength = maxLength;
  }

  public int getMaximumLength(int colIndex)
  {
    return columns[colIndex].maximumLength;
  }

  public void setDateFormat(int colIndex,
                            DateFormat dateFormat)
  {
    this.columns[colIndex].dateFormat = dateFormat;
  }

  public DateFormat getDateFormat(int colIndex)
  {
    return this.columns[colIndex].dateFormat;
  }

  public void setEnumValues(int colIndex,
                            String[] enumValues)
  {
    this.columns[colIndex].enumValues = enumValues;
  }

  public String[] getEnumValues(int colIndex)
  {
    return this.columns[colIndex].enumValues;
  }

  public void setColumnAlignment(int colIndex,
                                 int alignment)
  {
    this.columns[colIndex].alignment = alignment;
  }

  public int getColumnAlignment(int colIndex)
  {
    return this.columns[colIndex].alignment;
  }

  /**
   * The cell attribute accessors from here on each look up the row and then read or write one
   * field of a single cell; out-of-range indices throw from the Vector or the array.
   */
  public void setUrlAt(String url,
                       int rowIndex,
                       int colIndex)
  {
    StatsUIDCell[] rowCells = (StatsUIDCell[])this.rows.elementAt(rowIndex);
    rowCells[colIndex].url = url;
  }

  public String getUrlAt(int rowIndex,
                         int colIndex)
  {
    StatsUIDCell[] rowCells = (StatsUIDCell[])this.rows.elementAt(rowIndex);
    return rowCells[colIndex].url;
  }

  public void setImageAt(String imageId,
                         int rowIndex,
                         int colIndex)
  {
    StatsUIDCell[] rowCells = (StatsUIDCell[])this.rows.elementAt(rowIndex);
    rowCells[colIndex].image = imageId;
  }

  public String getImageAt(int rowIndex,
                           int colIndex)
  {
    StatsUIDCell[] rowCells = (StatsUIDCell[])this.rows.elementAt(rowIndex);
    return rowCells[colIndex].image;
  }

  public void setShortDescAt(String shortDesc,
                             int rowIndex,
                             int colIndex)
  {
    StatsUIDCell[] rowCells = (StatsUIDCell[])this.rows.elementAt(rowIndex);
    rowCells[colIndex].shortDesc = shortDesc;
  }

  public String getShortDescAt(int rowIndex,
                               int colIndex)
  {
    StatsUIDCell[] rowCells = (StatsUIDCell[])this.rows.elementAt(rowIndex);
    return rowCells[colIndex].shortDesc;
  }

  public String getStyleClassAt(int rowIndex,
                                int colIndex)
  {
    StatsUIDCell[] rowCells = (StatsUIDCell[])this.rows.elementAt(rowIndex);
    return rowCells[colIndex].styleClass;
  }

  public void setOnClickAt(String onClick,
                           int rowIndex,
                           int colIndex)
  {
    StatsUIDCell[] rowCells = (StatsUIDCell[])this.rows.elementAt(rowIndex);
    rowCells[colIndex].onClick = onClick;
  }

  public String getOnClickAt(int rowIndex,
                             int colIndex)
  {
    StatsUIDCell[] rowCells = (StatsUIDCell[])this.rows.elementAt(rowIndex);
    return rowCells[colIndex].onClick;

  }

  //Now for image width and height
  public void setImageWidthAt(String imageWidth,
                              int rowIndex,
                              int colIndex)
  {
    StatsUIDCell[] rowCells = (StatsUIDCell[])this.rows.elementAt(rowIndex);
    rowCells[colIndex].imageWidth = imageWidth;
  }

  public boolean isDisabled(int rowIndex)
  {
    StatsUIDCell[] rowCells = (StatsUIDCell[])this.rows.elementAt(rowIndex);
    return rowCells[0].isDisabled;
  }

  public void setIsDisabled(int rowIndex, boolean isDisabled)
  {
    StatsUIDCell[] rowCells = (StatsUIDCell[])this.rows.elementAt(rowIndex);
    rowCells[0].isDisabled = isDisabled;
  }

  public String getImageWidthAt(int rowIndex,
                                int colIndex)
  {
    StatsUIDCell[] rowCells = (StatsUIDCell[])this.rows.elementAt(rowIndex);
    return rowCells[colIndex].imageWidth;
  }

  public void setImageHeightAt(String imageheight,
                               int rowIndex,
                               int colIndex)
  {
    StatsUIDCell[] rowCells = (StatsUIDCell[])this.rows.elementAt(rowIndex);
    rowCells[colIndex].imageHeight = imageheight;
  }

  public String getImageHeightAt(int rowIndex,
                                 int colIndex)
  {
    StatsUIDCell[] rowCells = (StatsUIDCell[])this.rows.elementAt(rowIndex);
    return rowCells[colIndex].imageHeight;
  }
  public void setFormValueName(int colIndex, String formValueName)
    {
      this.columns[colIndex].formValueName = formValueName;
    }

  public String getFormValueName(int colIndex)
  {
    return this.columns[colIndex].formValueName;
  }

  public void setColumnHidden(int colIndex, boolean hidden)
  {
    this.columns[colIndex].hidden = hidden;
  }

  public boolean isColumnHidden(int colIndex)
  {
    return this.columns[colIndex].hidden;
  }

  /**
     Set the number of items for a column (if it is an item column)
   */
  public void setItemCount(int colIndex, int itemCount)
  {
    this.columns[colIndex].itemCount = itemCount;
  }

  public int getItemCount(int colIndex)
  {
    return this.columns[colIndex].itemCount;
  }

  public void setItemLayout(int colIndex, int layout)
  {
    this.columns[colIndex].layout = layout;
  }

  public int getItemLayout(int colIndex)
  {
    return this.columns[colIndex].layout;
  }

  public void setItemSpacing(int colIndex, int spacing)
  {
    this.columns[colIndex].itemSpacing = spacing;
  }

  public int getItemSpacing(int colIndex)
  {
    return this.columns[colIndex].itemSpacing;
  }


  /**
     Used for setting items within an item cell. This is the same
     as setDataAt for all except item cells
   */
  public void setDataAt(Object value,
                        int rowIndex,
                        int colIndex,
                        int itemIndex)
  {
    StatsUIDCell[] rowCells = (StatsUIDCell[])this.rows.elementAt(rowIndex);
    rowCells[colIndex].setItemAt(value, itemIndex);

  }


  public Object getDataAt(int rowIndex,
                          int colIndex,
                          int itemIndex)
  {
    StatsUIDCell[] rowCells = (StatsUIDCell[])this.rows.elementAt(rowIndex);
    return rowCells[colIndex].getItemAt(itemIndex);
  }

  public void setImageAt(String imageId,
                         int rowIndex,
                         int colIndex,
                         int itemIndex)
  {
    StatsUIDCell[] rowCells = (StatsUIDCell[])this.rows.elementAt(rowIndex);
    // The item-level attribute accessors index the cell's child array directly, with the same
    // precondition as the item-level setDataAt.
    rowCells[colIndex].items[itemIndex].image = imageId;
  }

  public String getImageAt(int rowIndex,
                           int colIndex,
                           int itemIndex)
  {
    StatsUIDCell[] rowCells = (StatsUIDCell[])this.rows.elementAt(rowIndex);
    return rowCells[colIndex].items[itemIndex].image;
  }

  public void setShortDescAt(String desc,
                             int rowIndex,
                             int colIndex,
                             int itemIndex)
  {
    StatsUIDCell[] rowCells = (StatsUIDCell[])this.rows.elementAt(rowIndex);
    rowCells[colIndex].items[itemIndex].shortDesc = desc;
  }

  public String getShortDescAt(int rowIndex,
                               int colIndex,
                               int itemIndex)
  {
    StatsUIDCell[] rowCells = (StatsUIDCell[])this.rows.elementAt(rowIndex);
    return rowCells[colIndex].items[itemIndex].shortDesc;
  }

  public String getStyleClassAt(int rowIndex,
                                int colIndex,
                                int itemIndex)
  {
    StatsUIDCell[] rowCells = (StatsUIDCell[])this.rows.elementAt(rowIndex);
    return rowCells[colIndex].items[itemIndex].styleClass;
  }

  public void setOnClickAt(String onClick,
                           int rowIndex,
                           int colIndex,
                           int itemIndex)
  {
    StatsUIDCell[] rowCells = (StatsUIDCell[])this.rows.elementAt(rowIndex);
    rowCells[colIndex].items[itemIndex].onClick = onClick;
  }

  public String getOnClickAt(int rowIndex,
                             int colIndex,
                             int itemIndex)
  {
    StatsUIDCell[] rowCells = (StatsUIDCell[])this.rows.elementAt(rowIndex);
    return rowCells[colIndex].items[itemIndex].onClick;
  }

  public void setImageWidthAt(String imageWidth,
                              int rowIndex,
                              int colIndex,
                              int itemIndex)
  {
    StatsUIDCell[] rowCells = (StatsUIDCell[])this.rows.elementAt(rowIndex);
    rowCells[colIndex].items[itemIndex].imageWidth = imageWidth;
  }

  public String getImageWidthAt(int rowIndex,
                                int colIndex,
                                int itemIndex)
  {
    StatsUIDCell[] rowCells = (StatsUIDCell[])this.rows.elementAt(rowIndex);
    return rowCells[colIndex].items[itemIndex].imageWidth;
  }

  public void setImageHeightAt(String imageHeight,
                               int rowIndex,
                               int colIndex,
                               int itemIndex)
  {
    StatsUIDCell[] rowCells = (StatsUIDCell[])this.rows.elementAt(rowIndex);
    rowCells[colIndex].items[itemIndex].imageHeight = imageHeight;
  }

  public String getImageHeightAt(int rowIndex,
                                 int colIndex,
                                 int itemIndex)
  {
    StatsUIDCell[] rowCells = (StatsUIDCell[])this.rows.elementAt(rowIndex);
    return rowCells[colIndex].items[itemIndex].imageHeight;
  }

  public void setUrlAt(String url,
                       int rowIndex,
                       int colIndex,
                       int itemIndex)
  {
    StatsUIDCell[] rowCells = (StatsUIDCell[])this.rows.elementAt(rowIndex);
    rowCells[colIndex].items[itemIndex].url = url;
  }

  public String getUrlAt(int rowIndex,
                         int colIndex,
                         int itemIndex)
  {
    StatsUIDCell[] rowCells = (StatsUIDCell[])this.rows.elementAt(rowIndex);
    return rowCells[colIndex].items[itemIndex].url;
  }

  public int getItemType(int colIndex,
                         int itemIndex)
  {
    return this.columns[colIndex].itemTypes[itemIndex];
  }

  /**
   * Pager implementation
   */

    public boolean handlePageInfo(PageInfo pg){
        return false;
    }
    public PagedDataObjectList getRowData()
    {
        // Converts the one-based start index to zero-based; with m_startIndex 11 the page begins
        // at row 10.
        PagedDataObjectList obj=new PagedDataObjectList(this,10,m_startIndex-1);
        return obj;
    }

    public int getLength(){
        return rows.size();
    }

    /**
     * Returns this same object for every row and only moves the cursor, so a row's values must be
     * read before getItem is called for another row.
     */
    public DataObject getItem(int rowIndex){
        m_rowIndex=rowIndex;
        return this;
    }

    public void setStartIndex(int i){
        m_startIndex=i;
    }

    public int getStartIndex(){
        return m_startIndex;
    }

   public  void setSelectType(String selectType){
        m_selectType=selectType;
    }

    public  String getSelectType(){
        return m_selectType;
    }

    public  boolean getDisplayRemove(){
        // True for every select type except "multiSelect", including null.
        boolean bool=(!"multiSelect".equals(m_selectType))?true:false;
        return bool;
    }

    /**
     * Duplicate entries are allowed; removeSelectedRow takes out only the first matching one.
     */
    public  void addSelectedRow(int row){
        m_selectedRowsList.add(new Integer(row));
    }


    public  void removeSelectedRow(int row){
        // indexOf compares Integer values with equals, so a new Integer with the same number finds
        // the stored entry; a row that is not in the list is ignored.
        int index=m_selectedRowsList.indexOf(new Integer(row));
        if(index>=0)
            m_selectedRowsList.remove(index);

    }

    /**
     * The row is appended as given, without checking its length against the column count.
     */
    public void addRow(StatsUIDCell[] row){
        rows.add(row);
    }

    public  ArrayList getSelectedRowsList(){
        return m_selectedRowsList;
    }

     /**
      * Returns the position within the current block; with block size 10, a selected row index of
      * 23 gives 3.
      */
     public int getSelectedRowIndex(){
         return m_selectedRowIndex%m_blockSize;
    }

    public void setSelectedRowIndex(int index){
        m_selectedRowIndex=index;
    }

    public int getBlockSize(){
        return m_blockSize;
    }

    public Object selectValue(RenderingContext prc, Object bUseAllValues){
        return null;
    }

   /**
    * Looks up the connection from the request on the first call only; later calls return the
    * cached connection and ignore their pageInfo.
    */
   protected EMConnection getEMConnection(PageInfo pageInfo)
   {
        if (m_targetConn == null)
        {
            m_targetConn = LoginController.getEMConnection(pageInfo.getServletRequest());
        }
    return m_targetConn;
   }//End getEMConnection()
} //End class StatsUID
