package oracle.sysman.emo.util.shrinkAdv;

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
 * ShrinkAdvUID is a table model made of rows of ShrinkAdvUIDCell and
 * column definitions of type ShrinkAdvUIDColumn. It also keeps the list
 * of selected rows.
 */
public class ShrinkAdvUID
  implements DataSet
{
  // vector of type ShrinkAdvUIDCell[]
  protected Vector rows = new Vector();

  // columns of type ShrinkAdvUIDColumn
  protected ShrinkAdvUIDColumn[] columns = null;

  // Number of rows to be displayed in a block
  private int m_blockSize = 10;

  // starting index
  private int m_startIndex = 1;

  // current row index
  protected int m_rowIndex = 0;

  // List of selected rows
  protected ArrayList m_selectedRowsList = new ArrayList();

  // select type
  protected String m_selectType = "multiSelect";

  private EMConnection m_targetConn = null;

  public ShrinkAdvUID()
  {
  }

  /**
   * constructor.
   * @param columnTypes Column types
   * @param itemCounts Item counts, used for composite columns
   * @param selectType describes whether multiple rows can be selected or 
   * only single row can be selected
   */
  public ShrinkAdvUID(int[] columnTypes, int[] itemCounts, String selectType)
  {
    // Only composite columns read itemCounts[i], so itemCounts must be at least as long as
    // columnTypes wherever a composite type appears; other entries are ignored and their columns
    // keep itemCount -1.
    columns = new ShrinkAdvUIDColumn[columnTypes.length];
    for (int i = 0; i < columnTypes.length; ++i)
    {
      columns[i] = new ShrinkAdvUIDColumn();
      columns[i].type = columnTypes[i];
      if (columns[i].type == ShrinkAdvUIDColumn.COL_TYPE_COMPOSITE)
        columns[i].itemCount = itemCounts[i];
    }
    m_selectType  = selectType;
  }

  /**
   * Initialize one dimensional ShrinkAdvUID
   * @param columnTypes
   */
  public void initialize(int[] columnTypes)
  {
    // Replaces every column definition and drops names, comparators and other settings; no
    // itemCount is set, so composite columns made here get -1 and createRow would then fail
    // building their items.
    columns = new ShrinkAdvUIDColumn[columnTypes.length];
    for (int i = 0; i < columnTypes.length; ++i)
    {
      columns[i] = new ShrinkAdvUIDColumn();
      columns[i].type = columnTypes[i];
    }
  }

  /**
   * @return number of columns in ShrinkAdvUID
   */
  public int getColumnCount()
  {
    return columns.length;
  }

  /**
   * @param columnIndex
   * @return column type for the column at columnIndex
   */
  public int getColumnType(int columnIndex)
  {
    return columns[columnIndex].type;
  }

  /**
   * Set column name at columnIndex column
   * @param columnIndex
   * @param name new column name
   */
  public void setColumnName(int columnIndex, String name)
  {
    columns[columnIndex].name = name;
  }

  /**
   * set all column names
   * @param columnNames String array of names,
   * length same as column count
   */
  public void setColumnNames(String[] columnNames)
  {
    for (int i = 0; i < columnNames.length; ++i)
      columns[i].name = columnNames[i];
  }

  /**
   * Get column names of all columns
   * @return array of column names, or null if no column has a name
   */
  public String[] getColumnNames()
  {
    // Stays true only when every name is null, so a table whose columns were never named returns
    // null rather than an array of nulls.
    boolean   nullcolumns = true; 
    String[] ColNames = new String[columns.length];
    for (int i = 0; i < columns.length; ++i)
    {
      ColNames[i] = columns[i].name;
      if (ColNames[i] != null)
        nullcolumns = false;
    }
    if (nullcolumns)
      return null;
    else
      return ColNames;
  }

  /**
   * set comparator to be used with sort() to sort data in a column
   * @param columnIndex
   * @param comparator ShrinkAdvUIDComparatorNumeric for Integer/Float values
   * or ShrinkAdvUIDComparatorString for string values
   */
  public void setComparator(int columnIndex, Comparator comparator)
  {
    columns[columnIndex].comparator = comparator;
  }

  /**
   * set column sorting status
   * @param columnIndex
   * @param status ShrinkAdvUIDColumn.SORTING_NO, ShrinkAdvUIDColumn.SORTING_YES,
   * ShrinkAdvUIDColumn.SORTING_ASC, ShrinkAdvUIDColumn.SORTING_DESC
   */
  public void setColumnSortingStatus(int columnIndex, int status)
  {
    columns[columnIndex].sortingStatus = status;
  }

  /**
   * get column sorting status
   * @param columnIndex
   * @return sorting status ShrinkAdvUIDColumn.SORTING_NO, ShrinkAdvUIDColumn.SORTING_YES,
   * ShrinkAdvUIDColumn.SORTING_ASC or ShrinkAdvUIDColumn.SORTING_DESC
   */
  public int getColumnSortingStatus(int columnIndex)
  {
    return columns[columnIndex].sortingStatus;
  }

  /**
   * get column sorting status as string
   * @param columnIndex
   * @return "no", "yes", "ascending", "descending" or null
   */
  public String getColumnSortingStatusString(int columnIndex)
  {
    String str = null;
    int status = getColumnSortingStatus(columnIndex);
    if (status == ShrinkAdvUIDColumn.SORTING_NO)
      str = "no";
    else if (status == ShrinkAdvUIDColumn.SORTING_YES)
      str = "yes";
    else if (status == ShrinkAdvUIDColumn.SORTING_ASC)
      str = "ascending";
    else if (status == ShrinkAdvUIDColumn.SORTING_DESC)
      str = "descending";
    return str;
  }

  /**
   * @return number of rows
   */
  public int getRowCount()
  {
    return rows.size();
  }

  /**
   * Set data at specific row, column
   * @param rowIndex
   * @param columnIndex
   * @param data new value of the cell
   */
  public void setDataAt(int rowIndex, int columnIndex, Object data)
  {
    // Only the upper bound is checked here; a negative rowIndex or a bad columnIndex still fails
    // inside the Vector or array access.
    if (rowIndex >= rows.size())
      throw new RuntimeException("rowIndex out of bounds: call addRows(n) first");
    ((ShrinkAdvUIDCell[]) rows.elementAt(rowIndex))[columnIndex].data = data;
  }

  /**
   * get data at specific row, column
   * @param rowIndex
   * @param columnIndex
   * @return data at specific cell. Use columns[columnIndex].type to decide
   * on Object type casting.
   */
  public Object getDataAt(int rowIndex, int columnIndex)
  {
    return ((ShrinkAdvUIDCell[])rows.elementAt(rowIndex))[columnIndex].data;
  }

  /**
   * set readonly value of a cell
   * @param rowIndex
   * @param columnIndex
   * @param readOnly readonly value
   */
  public void setReadOnly(int rowIndex, int columnIndex, boolean readOnly)
  {
    ((ShrinkAdvUIDCell[]) rows.elementAt(rowIndex))[columnIndex].readOnly = readOnly;
  }

  /**
   * get readonly value of the cell at (rowIndex, columnIndex). 
   * @param rowIndex
   * @param columnIndex
   * @return true if the cell at (rowIndex, columnIndex) is readonly
   */
  public boolean isReadOnly(int rowIndex, int columnIndex)
  {
    return ((ShrinkAdvUIDCell[]) rows.elementAt(rowIndex))[columnIndex].readOnly;
  }

  /**
   * Utility function. Checks if the row selection has been applied
   * to the row with specified rowIndex
   * @param rowIndex
   * @return true if the rowIndex row has been selected.
   */
  public boolean isSelected(int rowIndex)
  {
    // Row-level flags (selected, rendered, disabled) live only in the cell of column 0; the other
    // cells of the row carry their own flags but these accessors never read them.
    return ((ShrinkAdvUIDCell[]) rows.elementAt(rowIndex))[0].isSelected;
  }

  /**
   * Utility function. Checks if the row can be rendered
   * @param rowIndex
   * @return true if the rowIndex row can be rendered
   */
  public boolean isRendered(int rowIndex)
  {
    return ((ShrinkAdvUIDCell[]) rows.elementAt(rowIndex))[0].isRendered;
  }

  /**
   * Utility function. Checks if the checkbox or radiobutton at 
   * the row is disabled
   * @param rowIndex
   * @return true if the rowIndex row is disabled
   */
  public boolean isDisabled(int rowIndex)
  {
    return ((ShrinkAdvUIDCell[]) rows.elementAt(rowIndex))[0].isDisabled;
  }

  /**
   * Utility function. Sets whether the row with specified rowIndex
   * is selected
   * @param rowIndex
   * @param isSelected
   */
  public void setIsSelected(int rowIndex, boolean isSelected)
  {
    ((ShrinkAdvUIDCell[]) rows.elementAt(rowIndex))[0].isSelected = isSelected;
  }

  /**
   * Utility function. Sets whether the row can be rendered
   * @param rowIndex
   * @param isRendered
   */
  public void setIsRendered(int rowIndex, boolean isRendered)
  {
    ((ShrinkAdvUIDCell[]) rows.elementAt(rowIndex))[0].isRendered = isRendered;
  }

  /**
   * Utility function. Sets whether the checkbox or radiobutton at 
   * the row is disabled
   * @param rowIndex
   * @param isDisabled
   */
  public void setIsDisabled(int rowIndex, boolean isDisabled)
  {
    ((ShrinkAdvUIDCell[]) rows.elementAt(rowIndex))[0].isDisabled = isDisabled;
  }

  /**
   * Utility function. Creates a row for internal use.
   * @return internal representation of a row
   */
  protected ShrinkAdvUIDCell[] createRow()
  {
    // Each cell is a fresh object, so rows never share cells; composite columns get their item
    // cells made up front with the column's itemCount.
    ShrinkAdvUIDCell[] row = new ShrinkAdvUIDCell[columns.length];
    for (int i = 0; i < columns.length; ++i)
    {
      if (columns[i].type == ShrinkAdvUIDColumn.COL_TYPE_COMPOSITE)
        row[i] = new ShrinkAdvUIDCell(columns[i].itemCount);
      else
        row[i]= new ShrinkAdvUIDCell();
    }

    return row;
  }

  /**
   * Adds rowCount rows
   * @param rowCount
   */
  public void addRows(int rowCount)
  {
    for (int i = 0; i < rowCount; ++i)
      rows.addElement(createRow());
  }

  /**
   * insert a row at index rowIndex
   * @param rowIndex
   */
  public void insertRowAt(int rowIndex)
  {
    rows.insertElementAt(createRow(), rowIndex);
  }

  /**
   * remove row at rowIndex
   * @param rowIndex
   */
  public void removeRowAt(int rowIndex)
  {
    // Afterwards, when the remaining length is a whole number of blocks, the start index moves to
    // the first row of the last full block; e.g. 21 rows, block 10, remove one leaves 20, so the
    // start index becomes 11.
    rows.removeElementAt(rowIndex);
    
    // Update startIndex after removing rows.
    if( getLength() >= m_blockSize && getLength() % m_blockSize == 0 )
    {
      m_startIndex = getLength() - m_blockSize + 1;
    }    
  }

  /**
   * remove all rows
   */
  public void removeAllRows()
  {
    rows.removeAllElements();
  }

  /**
   * move row at from index to toIndex
   * @param from
   * @param to
   */
  public void moveRow(int from, int to)
  {
    // The row is removed before reinsertion, so "to" indexes the shortened list; moving row 2 to 5
    // in six rows places it last.
    ShrinkAdvUIDCell[] row = (ShrinkAdvUIDCell[]) rows.elementAt(from);
    rows.removeElementAt(from);
    rows.insertElementAt(row, to);
  }

  /**
   * Sort rows using the set comparator
   * @param columnIndex
   * @param asc - true for ascending
   */
  public void sort(int columnIndex, boolean asc)
  {
    // Only comparators extending ShrinkAdvUIDComparatorBase work here, since the cast below is
    // unchecked and any other Comparator throws ClassCastException.
    Comparator cmp = columns[columnIndex].comparator;

    if (cmp == null)
      throw new RuntimeException("No comparator set for column index " + columnIndex);

    ((ShrinkAdvUIDComparatorBase)cmp).setAscending(asc);
    // Collections.sort is stable, so rows that compare equal keep their relative order.
    Collections.sort(rows, cmp);

    // Every column is reset to plain sortable first, so only the column just sorted reports
    // ascending or descending.
    for (int i=0; i<columns.length; ++i)
      columns[i].sortingStatus = ShrinkAdvUIDColumn.SORTING_YES;

    columns[columnIndex].sortingStatus = (asc ? ShrinkAdvUIDColumn.SORTING_ASC : ShrinkAdvUIDColumn.SORTING_DESC);
  }

  /**
   * set maximum number of local characters to be used
   * @param columnIndex
   * @param maximumLength
   * Default maximum length is 15
   */
  public void setMaximumLength(int columnIndex, int maximumLength)
  {
    columns[columnIndex].maximumLength = maximumLength;
  }

  /**
   * get maximum number of local characters to be used
   * @param columnIndex
   */
  public int getMaximumLength(int columnIndex)
  {
    return columns[columnIndex].maximumLength;
  }

  /**
   * set date format to be used while formatting dates in the column
   * @param columnIndex
   * @param dateFormat
   */
  public void setDateFormat(int columnIndex, DateFormat dateFormat)
  {
    columns[columnIndex].dateFormat = dateFormat;
  }

  /**
   * get date format
   * @param columnIndex
   */
  public DateFormat getDateFormat(int columnIndex)
  {
    return columns[columnIndex].dateFormat;
  }

  /**
   * set the enumerated values for a column
   * @param columnIndex
   * @param enumValues
   */
  public void setEnumValues(int columnIndex, String[] enumValues)
  {
    columns[columnIndex].enumValues = enumValues;
  }

  /**
   * get the enumerated values for a column
   * @param columnIndex
   */
  public String[] getEnumValues(int columnIndex)
  {
    return columns[columnIndex].enumValues;
  }

  /**
   * set column alignment
   * @param columnIndex
   * @param alignment
   */
  public void setColumnAlignment(int columnIndex, int alignment)
  {
    columns[columnIndex].alignment = alignment;
  }

  /**
   * get column alignment
   * @param columnIndex
   * @return alignment
   */
  public int getColumnAlignment(int columnIndex)
  {
    return columns[columnIndex].alignment;
  }

  /**
   * set url at rowIndex, columnIndex
   * @param rowIndex
   * @param columnIndex
   * @param url
   */
  public void setUrlAt(String url, int rowIndex, int columnIndex)
  {
    ((ShrinkAdvUIDCell[]) rows.elementAt(rowIndex))[columnIndex].url = url;
  }

  /**
   * get url at rowIndex, columnIndex
   * @param rowIndex
   * @param columnIndex
   * @return the url for the specific cell
   */
  public String getUrlAt(int rowIndex, int columnIndex)
  {
    return ((ShrinkAdvUIDCell[])rows.elementAt(rowIndex))[columnIndex].url;
  }

  /**
   * set image at rowIndex, columnIndex
   * @param rowIndex
   * @param columnIndex
   * @param image
   */
  public void setImageAt(String image, int rowIndex, int columnIndex)
  {
    ((ShrinkAdvUIDCell[]) rows.elementAt(rowIndex))[columnIndex].image = image;
  }

  /**
   * get image for cell at rowIndex, columnIndex
   * @param rowIndex
   * @param columnIndex
   * @return the image for the specific cell
   */
  public String getImageAt(int rowIndex, int columnIndex)
  {
    return ((ShrinkAdvUIDCell[])rows.elementAt(rowIndex))[columnIndex].image;
  }

  /**
   * set short description for cell at rowIndex, columnIndex
   * @param shortDesc the short description
   * @param rowIndex
   * @param columnIndex
   */
  public void setShortDescAt(String shortDesc, int rowIndex, int columnIndex)
  {
    ((ShrinkAdvUIDCell[]) rows.elementAt(rowIndex))[columnIndex].shortDesc = shortDesc;
  }

  /**
   * get short description for cell at rowIndex, columnIndex
   * @param rowIndex
   * @param columnIndex
   * @return the short description for the specific cell
   */
  public String getShortDescAt(int rowIndex, int columnIndex)
  {
    return ((ShrinkAdvUIDCell[])rows.elementAt(rowIndex))[columnIndex].shortDesc;
  }

  /**
   * get style class for cell at rowIndex, columnIndex
   * @param rowIndex
   * @param columnIndex
   * @return the style class for the specific cell
   */
  public String getStyleClassAt(int rowIndex, int columnIndex)
  {
    return ((ShrinkAdvUIDCell[])rows.elementAt(rowIndex))[columnIndex].styleClass;
  }

  /**
   * set onClick value for cell at rowIndex, columnIndex
   * @param rowIndex
   * @param columnIndex
   * @param onClick
   */
  public void setOnClickAt(String onClick, int rowIndex, int columnIndex)
  {
    ((ShrinkAdvUIDCell[]) rows.elementAt(rowIndex))[columnIndex].onClick = onClick;
  }

  /**
   * get onClick value for cell at rowIndex, columnIndex
   * @param rowIndex
   * @param columnIndex
   * @return the onclick value for the specific cell
   */
  public String getOnClickAt(int rowIndex, int columnIndex)
  {
    return ((ShrinkAdvUIDCell[])rows.elementAt(rowIndex))[columnIndex].onClick;
  }

  /**
   * set width for the image at rowIndex, columnIndex
   * @param rowIndex
   * @param columnIndex
   * @param imageWidth
   */
  public void setImageWidthAt(String imageWidth, int rowIndex, int columnIndex)
  {
    ((ShrinkAdvUIDCell[]) rows.elementAt(rowIndex))[columnIndex].imageWidth = imageWidth;
  }

  /**
   * get width of the image for cell at rowIndex, columnIndex
   * @param rowIndex
   * @param columnIndex
   * @return the width of the image for the specific cell
   */
  public String getImageWidthAt(int rowIndex, int columnIndex)
  {
    return ((ShrinkAdvUIDCell[])rows.elementAt(rowIndex))[columnIndex].imageWidth;
  }

  /**
   * set height for the image at rowIndex, columnIndex
   * @param rowIndex
   * @param columnIndex
   * @param imageHeight
   */
  public void setImageHeightAt(String imageHeight, int rowIndex, int columnIndex)
  {
    ((ShrinkAdvUIDCell[]) rows.elementAt(rowIndex))[columnIndex].imageHeight = imageHeight;
  }

  /**
   * get height of the image at rowIndex, columnIndex
   * @param rowIndex
   * @param columnIndex
   * @return the height of the image for the specific cell
   */
  public String getImageHeightAt(int rowIndex, int columnIndex)
  {
    return ((ShrinkAdvUIDCell[])rows.elementAt(rowIndex))[columnIndex].imageHeight;
  }

  /**
   * set form value name for column at columnIndex
   * @param columnIndex
   * @param formValueName
   */
  public void setFormValueName(int columnIndex, String formValueName)
  {
    columns[columnIndex].formValueName = formValueName;
  }

  /**
   * get form value name for column at columnIndex
   * @param columnIndex
   * @return the form value name for the specific column
   */
  public String getFormValueName(int columnIndex)
  {
    return columns[columnIndex].formValueName;
  }

  /**
   * set whether a column is hidden or not
   * @param columnIndex
   * @param isHidden
   */
  public void setColumnHidden(int columnIndex, boolean isHidden)
  {
    columns[columnIndex].hidden = isHidden;
  }

  /**
   * get whether column is hidden or not
   * @param columnIndex
   */
  public boolean isColumnHidden(int columnIndex)
  {
    return columns[columnIndex].hidden;
  }

  /**
   * set number of items in composite column
   * @param columnIndex
   * @param itemCount
   */
  public void setItemCount(int columnIndex, int itemCount)
  {
    columns[columnIndex].itemCount = itemCount;
  }
    
  /**
   * get number of items in composite column
   * @param columnIndex
   */
  public int getItemCount(int columnIndex)
  {
    return columns[columnIndex].itemCount;
  }

  /**
   * set layout type of items in composite column
   * @param columnIndex
   * @param layout
   */
  public void setItemLayout(int columnIndex, int layout)
  {
    columns[columnIndex].layout = layout;
  }

  /**
   * get layout  type of items in composite column
   * @param columnIndex
   */
  public int getItemLayout(int columnIndex)
  {
    return columns[columnIndex].layout;
  }

  /**
   * set item spacing of items in composite column
   * @param columnIndex
   * @param itemSpacing
   */
  public void setItemSpacing(int columnIndex, int itemSpacing)
  {
    columns[columnIndex].itemSpacing = itemSpacing;
  }

  /**
   * get item spacing of items in composite column
   * @param columnIndex
   */
  public int getItemSpacing(int columnIndex)
  {
    return columns[columnIndex].itemSpacing;
  }

  /**
   * get column item type
   * @param columnIndex
   * @param itemIndex
   * @return int type of this item.
   */
  public int getItemType(int columnIndex, int itemIndex)
  {
    return columns[columnIndex].itemTypes[itemIndex];
  }

  /**
   * set data at specific row, column, item
   * @param rowIndex
   * @param columnIndex
   * @param itemIndex
   * @param data new value of the cell
   */
  public void setDataAt(Object data, int rowIndex, int columnIndex, int itemIndex)
  {
    (((ShrinkAdvUIDCell[]) rows.elementAt(rowIndex))[columnIndex]).items[itemIndex].data = data;
  }

  /**
   * get data at specific row, column, item
   * @param rowIndex
   * @param columnIndex
   * @param itemIndex
   * @return data at specific item.
   */
  public Object getDataAt(int rowIndex, int columnIndex, int itemIndex)
  {
    return ((ShrinkAdvUIDCell[])rows.elementAt(rowIndex))[columnIndex].items[itemIndex].data;
  }

  /**
   * set image for item at rowIndex, columnIndex, itemIndex.
   * @param image
   * @param rowIndex
   * @param columnIndex
   * @param itemIndex
   */
  public void setImageAt(String image, int rowIndex, int columnIndex, int itemIndex)
  {
    (((ShrinkAdvUIDCell[]) rows.elementAt(rowIndex))[columnIndex]).items[itemIndex].image = image;
  }

  /**
   * get image for item at rowIndex, columnIndex, itemIndex
   * @param rowIndex
   * @param columnIndex
   * @param itemIndex
   */
  public String getImageAt(int rowIndex, int columnIndex, int itemIndex)
  {
    return (((ShrinkAdvUIDCell[])rows.elementAt(rowIndex))[columnIndex]).items[itemIndex].image;
  }

  /**
   * set short description for item at rowIndex, columnIndex, itemIndex
   * @param shortDesc the short description
   * @param rowIndex
   * @param columnIndex
   * @param itemIndex
   */
  public void setShortDescAt(String shortDesc, int rowIndex, int columnIndex, int itemIndex)
  {
    (((ShrinkAdvUIDCell[]) rows.elementAt(rowIndex))[columnIndex]).items[itemIndex].shortDesc = shortDesc;
  }

  /**
   * get short description for item at rowIndex, columnIndex, itemIndex
   * @param rowIndex
   * @param columnIndex
   * @param itemIndex
   * @return the short description for the specific item
   */
  public String getShortDescAt(int rowIndex, int columnIndex, int itemIndex)
  {
    return (((ShrinkAdvUIDCell[])rows.elementAt(rowIndex))[columnIndex]).items[itemIndex].shortDesc;
  }

  /**
   * get style class for item at rowIndex, columnIndex, itemIndex
   * @param rowIndex
   * @param columnIndex
   * @param itemIndex
   * @return the style class for the specific item
   */
  public String getStyleClassAt(int rowIndex, int columnIndex, int itemIndex)
  {
    return (((ShrinkAdvUIDCell[])rows.elementAt(rowIndex))[columnIndex]).items[itemIndex].styleClass;
  }

  /**
   * set onClick value for item at rowIndex, columnIndex, itemIndex
   * @param rowIndex
   * @param columnIndex
   * @param itemIndex
   * @param onClick
   */
  public void setOnClickAt(String onClick, int rowIndex, int columnIndex, int itemIndex)
  {
    (((ShrinkAdvUIDCell[]) rows.elementAt(rowIndex))[columnIndex]).items[itemIndex].onClick = onClick;
  }

  /**
   * get onClick value for item at rowIndex, columnIndex, itemIndex
   * @param rowIndex
   * @param columnIndex
   * @param itemIndex
   * @return the onclick value for the specific item
   */
  public String getOnClickAt(int rowIndex, int columnIndex, int itemIndex)
  {
    return (((ShrinkAdvUIDCell[])rows.elementAt(rowIndex))[columnIndex]).items[itemIndex].onClick;
  }

  /**
   * set width for the image for item at rowIndex, columnIndex, itemIndex
   * @param rowIndex
   * @param columnIndex
   * @param itemIndex
   * @param imageWidth
   */
  public void setImageWidthAt(String imageWidth, int rowIndex, int columnIndex, int itemIndex)
  {
    (((ShrinkAdvUIDCell[]) rows.elementAt(rowIndex))[columnIndex]).items[itemIndex].imageWidth = imageWidth;
  }

  /**
   * get width of the image for item at rowIndex, columnIndex, itemIndex
   * @param rowIndex
   * @param columnIndex
   * @param itemIndex
   * @return the width of the image for the specific item
   */
  public String getImageWidthAt(int rowIndex, int columnIndex, int itemIndex)
  {
    return (((ShrinkAdvUIDCell[])rows.elementAt(rowIndex))[columnIndex]).items[itemIndex].imageWidth;
  }

  /**
   * set height for the image for item at rowIndex, columnIndex, itemIndex
   * @param imageHeight
   * @param rowIndex
   * @param columnIndex
   * @param itemIndex
   */
  public void setImageHeightAt(String imageHeight, int rowIndex, int columnIndex, int itemIndex)
  {
    (((ShrinkAdvUIDCell[]) rows.elementAt(rowIndex))[columnIndex]).items[itemIndex].imageHeight = imageHeight;
  }

  /**
   * get height of the image for item at rowIndex, columnIndex, itemIndex
   * @param rowIndex
   * @param columnIndex
   * @param itemIndex
   * @return the height of the image for the specific item
   */
  public String getImageHeightAt(int rowIndex, int columnIndex, int itemIndex)
  {
    return (((ShrinkAdvUIDCell[])rows.elementAt(rowIndex))[columnIndex]).items[itemIndex].imageHeight;
  }

  /**
   * set composite item's url at rowIndex, columnIndex
   * @param rowIndex
   * @param columnIndex
   * @param itemIndex
   * @param url
   */
  public void setUrlAt(String url, int rowIndex, int columnIndex, int itemIndex)
  {
    (((ShrinkAdvUIDCell[]) rows.elementAt(rowIndex))[columnIndex]).items[itemIndex].url = url;
  }

  /**
   * get composite item url at rowIndex, columnIndex
   * @param rowIndex
   * @param columnIndex
   * @param itemIndex
   * @return the url for the specific item
   */
  public String getUrlAt(int rowIndex, int columnIndex, int itemIndex)
  {
    return (((ShrinkAdvUIDCell[])rows.elementAt(rowIndex))[columnIndex]).items[itemIndex].url;
  }

  /**
   * @param pageInfo 
   * @return boolean 
   */
  public boolean handlePageInfo(PageInfo pageInfo)
  {
    return false;
  }

  /**
   * @return PagedDataObjectList
   */
  public PagedDataObjectList getRowData()
  {
    // m_startIndex is one-based while PagedDataObjectList takes a zero-based offset, hence the
    // minus one; with the default 1 the page starts at row 0.
    return new PagedDataObjectList(this, m_blockSize, m_startIndex -1);
  }

  /**
   * @return number of rows
   */
  public int getLength()
  {
    return rows.size();
  }

  /**
   * Set current row index
   * @param rowIndex an int value
   * @return a DataObject
   */
  public DataObject getItem(int rowIndex)
  {
    // The table is itself the row object, so getItem only moves the row cursor; callers must read
    // a row's values before asking for the next one.
    m_rowIndex = rowIndex;
    return this;
  }

  /**
   * set the start index, used in getRowData
   * @param startIndex start index
   */
  public void setStartIndex(int startIndex)
  {
    m_startIndex = startIndex;
  }

  /**
   * get start index
   */
  public int getStartIndex()
  {
    return m_startIndex;
  }

  /**
   * set select type
   * @param selectType select type
   */
  public void setSelectType(String selectType)
  {
    m_selectType = selectType;
  }

  /**
   * get select type
   * @return select type
   */
  public String getSelectType()
  {
    return m_selectType;
  }

  /**
  * adds a row to selected rows list
  */
  public void addSelectedRow(int rowID)
  {
    // Duplicates are not checked, so the same row id can be listed more than once;
    // removeSelectedRow then drops only the first copy.
    m_selectedRowsList.add(new Integer(rowID));
  }

  /**
   * @return a boolean
   */
  public boolean getDisplayRemove()
  {
    // True for any select type other than "multiSelect", including null.
    if( !ShrinkAdvUIDColumn.SELECT_MULTI.equals(m_selectType) )
    {
      return true;
    }
    return false;
  }

  /**
  * removes a row from selected rows list
  */
  public void removeSelectedRow(int rowID)
  {
    // A boxed Integer is searched for so that the list is matched by value through equals, not by
    // position; removing by the int itself would treat it as an index.
    int indx = m_selectedRowsList.indexOf(new Integer(rowID));

    if( indx >= 0 )
    {
      m_selectedRowsList.remove(indx);
    }
  }

  /**
  * Adds a row to total list of rows
  */
  public void addRow(ShrinkAdvUIDCell[] rowData)
  {
    // The array is stored as given, with no check that its length matches the column count.
    rows.add(rowData);
  }

  /**
  * @return an ArrayList
  */
  public ArrayList getSelectedRowsList()
  {
    return m_selectedRowsList;
  }



  /**
  * @return int
  */
  public int getBlockSize()
  {
    return m_blockSize;
  }

  /**
  * @return int
  */
  public int getRowIndex()
  {
    return m_rowIndex;
  }

  /**
   * @param rc a RenderingContext value
   * @param key an Object value
   * @return an Object value
   */
  public Object selectValue(RenderingContext rc, Object key)
  {
    return null;
  }

  /**
   * The connection is fetched once from the first request's PageInfo and reused afterward, so
   * later PageInfo arguments are ignored.
   */
  protected EMConnection getEMConnection(PageInfo pageInfo)
  {
    if(m_targetConn == null)
      m_targetConn = LoginController.getEMConnection(pageInfo.getServletRequest());
    return m_targetConn;
  }
  
}
