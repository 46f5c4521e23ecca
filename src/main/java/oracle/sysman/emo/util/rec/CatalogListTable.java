/*
 * Turns the recovery catalog rows that a CatalogListObject returns at construction into a
 * read-only table data source for the console UI. Each row is a String array, and getDataAt maps
 * its raw positions onto the column index constants. Only the first six columns have headers and
 * sorting status. Each availability cell has two items, an icon from getImageAt and a label from
 * the three-argument getDataAt, both driven by the integer in element 10 of the row. getUrlAt adds
 * a link from that cell to the console availability overview page.
 */
package oracle.sysman.emo.util.rec;

import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;

/**
 * Class used in the "Recovery Catalog List" for an EM Target
 */
public class CatalogListTable extends SimpleTableUIDataSource
{

  // Index's into the column arrays.
  public static final int NAME_COLUMN_INDEX         = 0;
  public static final int TYPE_COLUMN_INDEX         = 1;
  public static final int AVAILABILITY_COLUMN_INDEX = 2;
  public static final int HOST_COLUMN_INDEX         = 3;
  public static final int CAT_USER_COLUMN_INDEX     = 4;
  public static final int CAT_VER_COLUMN_INDEX      = 5;
  public static final int CAT_GUID_COLUMN_INDEX     = 6;

  // New member variables to hold cat_pass,cat_conn_str, target_guid & target_type
  public static final int CAT_PASSWORD_COLUMN_INDEX = 7;
  public static final int CAT_CONNSTR_COLUMN_INDEX  = 8;
  public static final int TARGET_GUID_COLUMN_INDEX  = 9;
  public static final int TARGET_TYPE_COLUMN_INDEX  = 10;

  private CatalogListObject m_catalogListObject;
  private ResourceBundle    m_resourceBundle;
  private ResourceBundle    m_sdkBundle;

  /**
   * Headers for the six visible columns, filled per instance by the constructor. Its length is the
   * column count, so indexes 6 to 10 have no header and are reached only by callers that ask for
   * them directly.
   */
  private String[]          s_columnNames;

  private int               selectedIndex = -1;

  private Vector            m_catalogList = new Vector();

  /**
   * Holds only six entries, so getColumnSortingStatus throws ArrayIndexOutOfBoundsException for
   * any column index of 6 or above.
   */
  private int[]             m_sortingStatus = 
    {
      1, 1, 1,
      1, 1, 1
    };

  /**
   * Column type array
   */
  public static final int   s_columnTypes[] = 
    {0, 0,
     103,
     0, 0,
     0};

  /**
   * The constructor
   */
  CatalogListTable(CatalogListObject catObj, ResourceBundle rb, ResourceBundle sdkBundle)
  {
    m_catalogListObject = catObj;
    m_resourceBundle = rb;
    m_sdkBundle = sdkBundle;

    // Header order must match index constants 0 to 5. The availability header comes from the SDK
    // bundle, the rest from the page bundle, and a missing key makes getString throw
    // MissingResourceException.
    s_columnNames = new String[6];
    int index = 0;
    s_columnNames[index++] = m_resourceBundle.getString("TABLE_COL_NAME");
    s_columnNames[index++] = m_resourceBundle.getString("TABLE_COL_TYPE");
    s_columnNames[index++] = m_sdkBundle.getString("AVAILABILITY");
    s_columnNames[index++] = m_resourceBundle.getString("TABLE_COL_HOST");
    s_columnNames[index++] = m_resourceBundle.getString("TABLE_COL_REC_USER");
    s_columnNames[index++] = m_resourceBundle.getString("TABLE_COL_REC_VER");
    // Creating CatalogList table.

    m_catalogList = m_catalogListObject.getRecoveryCatalogs();

    // Runs after the rows are loaded and passes this object to setTwoDDataSource, with row 0 as
    // the first visible row.
    setTwoDDataSource(this);
    setIndexOfFirstVisibleRow(0);
  }

  // Required methods

  /**
   * @see UIDataSource
   */
  public int getColumnCount()
  {
    return s_columnNames.length;
  }

  /**
   * @see UIDataSource
   */
  public int getColumnType(int columnIndex)
  {
    // Only six entries exist, and the availability column gets a type code different from the
    // others.
    return s_columnTypes[columnIndex];
  }

  /**
   * @see UIDataSource
   */
  public String[] getColumnNames()
  {
    return s_columnNames;
  }

  /**
   * @see UIDataSource
   */
  public int getColumnSortingStatus(int columnIndex)
  {
    return m_sortingStatus[columnIndex];
  }

  /**
   * @see UIDataSource
   */
  public int getColumnAlignment(int columnIndex)
  {
    // The availability column gets its own alignment code, and every other column falls back to
    // the superclass.
    if (columnIndex == AVAILABILITY_COLUMN_INDEX)
      return 203;

    return super.getColumnAlignment(columnIndex);
  }

  /**
   * @see UIDataSource
   */
  public int getRowCount()
  {
    return m_catalogList.size();
  }

  /**
   * @see UIDataSource
   */
  public int getSelectedIndex()
  {
    // User has already made selection
    if (selectedIndex != -1)
    {
      return selectedIndex;
    }

    // Automatically select if there is only one target
    if (getRowCount() > 1)
    {
      return -1;
    }

    // Reached with zero or one rows, so an empty list also reports 0 here.
    return 0;

  }

  /**
   * @see UIDataSource
   */
  public void setDataAt(int rowIndex, int columnIndex,
                        Object data)
  {
  }

  /**
   * @see UIDataSource
   */
  public boolean isReadOnly(int row,
                            int col)
  {
    return true;
  }

  /**
   The should return the data at the given row and column index
   **/
  /**
   * @see UIDataSource
   */
  public Object getDataAt(int rowIndex, int colIndex)
  {
    // An empty list yields null. A rowIndex past the end makes Vector.elementAt throw
    // ArrayIndexOutOfBoundsException, and a non-String[] element makes the cast fail.
    if (getRowCount() > 0)
    {
      String[] row = (String[])m_catalogList.elementAt(rowIndex);
      Object rObj;
      switch (colIndex)
      {
      // Raw row layout as read here: 0 catalog GUID, 1 user, 2 password, 3 connect string, 4
      // version, 5 target GUID, 6 name, 7 type, 8 target type, 9 host. For example, column 0
      // returns row[6] and column 4 returns row[1].
      case NAME_COLUMN_INDEX:
        rObj = row[6];
        break;
      case TYPE_COLUMN_INDEX:
        rObj = row[7];
        break;
      case AVAILABILITY_COLUMN_INDEX:
        rObj = null;
        break;
      case HOST_COLUMN_INDEX:
        rObj = row[9];
        break;
      case CAT_USER_COLUMN_INDEX:
        rObj = row[1];
        break;
      case CAT_VER_COLUMN_INDEX:
        rObj = row[4];
        break;
      case CAT_GUID_COLUMN_INDEX:
        rObj = row[0];
        break;
      case CAT_PASSWORD_COLUMN_INDEX:
        rObj = row[2];
        break;
      case CAT_CONNSTR_COLUMN_INDEX:
        rObj = row[3];
        break;
      case TARGET_GUID_COLUMN_INDEX:
        rObj = row[5];
        break;
      case TARGET_TYPE_COLUMN_INDEX:
        rObj = row[8];
        break;
      default:
        rObj = null;
      }

      return rObj;
    }

    return null;
  }

  /**
   * @see UIDataSource
   */
  public String getUrlAt(int rowIndex, int colIndex, int itemIndex)
  {
    if (getRowCount() > 0)
    {
      String[] row = (String[])m_catalogList.elementAt(rowIndex);
      String dest = null;
      switch (colIndex)
      {

      case AVAILABILITY_COLUMN_INDEX:
        // The column constants are used here as raw row positions, so "target" gets row[6] and
        // "type" gets row[8], the values getDataAt shows as name and target type.
        String target_guid = row[CAT_GUID_COLUMN_INDEX];
        String target_type = row[CAT_CONNSTR_COLUMN_INDEX];
        // The context type is always the literal "Databases", whichever row is asked for.
        dest = getAvailabilityDest(m_catalogListObject.getPageInfo(), target_guid, target_type, "Databases");
        break;
      }

      return dest;
    }

    return null;
  }

  private String getAvailabilityText(PageInfo pageInfo, int avail)
  {
    return MetricUtil.getAvailabilityLabel(pageInfo.getServletRequest(), avail);
  }

  private String getAvailabilityDest(PageInfo pageInfo,
                                     String target_guid,
                                     String target_type,
                                     String context_type)
  {
    // The page path is the console servlet path with "/monitoring/availOverview" appended.
    String actionPath = EMServletUtil.getConsoleServletPath(pageInfo.getServletContext()) + "/" +
                        "monitoring/availOverview";

    // Hashtable.put throws NullPointerException on a null value, so a null row[6] or row[8] fails
    // here.
    Hashtable params = new Hashtable();
    params.put("target", target_guid);
    params.put("type", target_type);
    params.put("ctxType", context_type);
    params.put("pageType", "byDay");
    return URLUtil.getUixURL(pageInfo.getServletRequest(), pageInfo.getServletResponse(),
                             pageInfo.getServletContext(),
                             actionPath, params, null);
  }

  private String getAvailabilityImage(PageInfo pageInfo, int avail)
  {
    // Callers in this class reach this only when avail is 1.
    return MetricUtil.getAvailClickableShortIconDest(pageInfo.getServletRequest(), avail);
  }

  // Sort methods

  /**
   * @see UIDataSource
   */
  public void sort(int sortedColumn,
                   boolean sortAscending)
  {
  }

  /**
   * @see UIDataSource
   */
  public int getMaximumLength(int columnIndex)
  {
    int rval;

    switch (columnIndex)
    {
    // Name, user and version columns allow 31 characters, and every other column allows 5.
    case NAME_COLUMN_INDEX:
    case CAT_USER_COLUMN_INDEX:
    case CAT_VER_COLUMN_INDEX:
      rval = 31;
      break;
    default:
      rval = 5;
    }

    return rval;
  }

  // Methods for multiple items in a multi-image search field

  /**
   * @see UIDataSource
   */
  public int getItemCount(int columnIndex)
  {
    int itemCount;

    switch (columnIndex)
    {
    case AVAILABILITY_COLUMN_INDEX:
      // The availability cell is drawn as two items, an image (item 0) and text (item 1). All
      // other columns report no items.
      itemCount = 2;
      break;
    default:
      itemCount = 0;
    }

    return itemCount;
  }

  /**
   * @see UIDataSource
   */
  public int getItemLayout(int columnIndex)
  {
    int layout;

    switch (columnIndex)
    {
    case AVAILABILITY_COLUMN_INDEX:
      layout = 500;
      break;
    default:
      layout = 0;
    }

    return layout;
  }

  public int getItemSpacing(int columnIndex)
  {
    int spacing;

    switch (columnIndex)
    {
    case AVAILABILITY_COLUMN_INDEX:
      spacing = 1;
      break;
    default:
      spacing = 0;
    }

    return spacing;
  }

  /**
   * @see UIDataSource
   */
  public int getItemType(int columnIndex,
                         int itemIndex)
  {
    int type;

    switch (columnIndex)
    {
    case AVAILABILITY_COLUMN_INDEX:
      // Item 0 of the availability cell gets its own item type, and item 1 and all other columns
      // get 0.
      if (itemIndex == 0)
      {
        type = 102;
      }
      else
      {
        type = 0;
      }
      break;
    default:
      type = 0;
    }

    return type;
  }

  /**
   * @see UIDataSource
   */
  public Object getDataAt(int rowIndex,
                          int colIndex,
                          int itemIndex)
  {
    Object rval = null;

    // Only item 1 of the availability column yields text, so any other combination returns null.
    if ((getRowCount() > 0) && (colIndex == AVAILABILITY_COLUMN_INDEX) && (itemIndex == 1))
    {
      int avail_col = 0;

      String[] row = (String[])m_catalogList.elementAt(rowIndex);

      // Element 10 of the row must hold an integer string, or Integer.parseInt throws
      // NumberFormatException.
      int avail = Integer.parseInt(row[TARGET_TYPE_COLUMN_INDEX]);
      // For example, "0" yields the NOT_AVAILABLE label, while "1" yields null, leaving the icon
      // from getImageAt alone in the cell.
      if (avail != 1)
      {
        rval = m_resourceBundle.getString("NOT_AVAILABLE");
      }
      else
      {
        rval = null;
      }
    }

    return rval;

  }

  public String getImageAt(int rowIndex,
                           int colIndex,
                           int itemIndex)
  {
    String rval = null;
    int avail = -1;

    // Only item 0 of the availability column yields an image, so any other combination returns
    // null.
    if ((getRowCount() > 0) && (colIndex == AVAILABILITY_COLUMN_INDEX) && (itemIndex == 0))
    {
      int rec_Col = 0;

      String[] row = (String[])m_catalogList.elementAt(rowIndex);
      String availStr = row[TARGET_TYPE_COLUMN_INDEX];
      avail = Integer.parseInt(availStr);

      // For example, "1" gives the clickable icon destination from MetricUtil, while "0" gives
      // null, so the NOT_AVAILABLE label appears alone.
      if (avail == 1)
      {
        rval = getAvailabilityImage(m_catalogListObject.getPageInfo(), avail);
      }
      else
      {
        rval = null;
      }
    }

    return rval;
  }

}
