/*
 * Adapts a Vector of user records to a TwoDDataSource table: rows are records, and columns are
 * picked by the index constants of RsrcgrpUserAttributes. Form edits arrive as strings, where "on"
 * means true, and changing the initial-group flag recomputes the record's current initial group
 * against the original record supplied by the owning bean. Sorting reorders the Vector in place
 * with a comparator per column and records the sorted column and its direction. View-only mode
 * makes every cell read-only and reports sort status 0. Only removal changes the row count.
 */
package oracle.sysman.emo.adm.instance.rsrcgrp;

import java.text.DateFormat;
import java.util.Collections;
import java.util.HashMap;
import java.util.Vector;

import oracle.sysman.emSDK.data.TwoDDataSource;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.adm.instance.rsrcutil.BaseComparator;

public class RsrcgrpSelUsersTableDataSource implements TwoDDataSource
{

  /**
   * Held by reference, so in-place sorts and removals act on the list the caller passed in.
   */
  private Vector m_tableData   = null;
  private RsrcgrpSelUsersTableBean m_bean  = null;
  private boolean m_viewOnly   = false;

  /**
   * One entry per column name, sized by initializeColumnSortStatus.
   */
  protected int[] sortingStatus = null;
  protected BaseComparator[] columnComparator = null;

  // -1: no column sorted yet
  protected int sortedColumnIndex = -1;
  protected boolean sortedColumnAscending = true;

  public RsrcgrpSelUsersTableDataSource (Vector data, RsrcgrpSelUsersTableBean bean)
  {
    // m_bean must be set first, because initializeColumnSortStatus reads column names from the
    // bean's resource strings.
    m_bean = bean;
    initializeColumnSortStatus();
    setColumnComparators();
    setTableData(data);
  }

  public Vector getTableData()
  {
    return m_tableData;
  }

  public void setTableData (Vector data)
  {
    m_tableData = data;
  }

  public int getColumnCount ()
  {
    return RsrcgrpUserAttributes.NUM_COLUMNS;
  }

  public int getColumnType (int column)
  {
    // Columns other than USER and CURR_INIT_GROUP keep the default code 3.
    int type = 3;
    switch (column)
    {
      case RsrcgrpUserAttributes.USER:
        type = 100;
        break;
  
      case RsrcgrpUserAttributes.CURR_INIT_GROUP:
        type = 0;
        break;
  
      default:
    }
    return type;
  }

  public String[] getColumnNames ()
  {
    // The array is sized by getColumnCount, and only the USER and ADMIN_OPTION slots are filled
    // from the bean's strings.
    String[] columnNames = new String[getColumnCount()];
    columnNames[RsrcgrpUserAttributes.USER]         = m_bean.getString("USER");
    columnNames[RsrcgrpUserAttributes.ADMIN_OPTION] = m_bean.getString("ADMIN_OPTION");

    return columnNames;
  }

  public int getRowCount ()
  {
    // Reports 0 rows when no data has been set.
    int count = 0;
    if (null != m_tableData)
    {
      count = m_tableData.size();
    }
    return count;
  }

  public Object getDataAt (int row, int column)
  {
    // The row must be in range, or Vector.get throws; column indexes outside the four constants
    // return null.
    RsrcgrpUserAttributes user = (RsrcgrpUserAttributes) m_tableData.get(row);
    Object returnValue = null;
    switch (column)
    {
      case RsrcgrpUserAttributes.USER:
        returnValue = user.user;
        break;
  
      case RsrcgrpUserAttributes.ADMIN_OPTION:
        returnValue = user.adminOption;
        break;
  
      case RsrcgrpUserAttributes.INIT_GROUP:
        returnValue = user.initialGroup;
        break;
  
      case RsrcgrpUserAttributes.CURR_INIT_GROUP:
        returnValue = user.currentInitialGroup;
        break;
  
      default:
        returnValue = null;
    }
    return returnValue;
  }

  public void setDataAt (int row, int column, Object value)
  {
    // Rows past the end are ignored without error; for example, with 3 rows a write to row 3
    // returns because 3 + 1 > 3. Unknown columns are also ignored.
    if(row + 1 > getRowCount())
    {
      return;
    }
    RsrcgrpUserAttributes user = (RsrcgrpUserAttributes) m_tableData.get(row);
    if (RsrcgrpUserAttributes.USER == column)
    {
      user.user = (String) value;
    }
    else if (RsrcgrpUserAttributes.ADMIN_OPTION == column)
    {
      user.adminOption = getBooleanData((String) value);
    }
    else if (RsrcgrpUserAttributes.INIT_GROUP == column)
    {
      user.initialGroup = getBooleanData((String) value);
      // The current initial group depends on the flag, so it must be recomputed after every flag
      // edit.
      resetCurrentInitialGroup(user);
    }
    else if (RsrcgrpUserAttributes.CURR_INIT_GROUP == column)
    {
      user.currentInitialGroup = (String) value;
    }
    
  }
  
  public void setViewOnly(boolean viewOnly)
  {
    m_viewOnly = viewOnly;
  }

  public boolean getViewOnly()
  {
    return m_viewOnly;
  }

  private String getCurrentGroupName()
  {
    String groupName = "";
    if (null != m_bean)
    {
      groupName = m_bean.getGroupName();
    }
    return groupName;
  }

  /**
   * If the flag equals the original, the original value is kept, unless the bean is creating and
   * the flag is set, in which case this group's name is used. A newly set flag gives this group's
   * name. A newly cleared flag gives the original value when creating and "DEFAULT_CONSUMER_GROUP"
   * otherwise. The user must exist in the original list, or origUser is null.
   */
  private void resetCurrentInitialGroup(RsrcgrpUserAttributes user)
  {
    RsrcgrpUserAttributes origUser = m_bean.getOriginalUser(user);
    String currGroupName = getCurrentGroupName();
    if (user.initialGroup.booleanValue() == origUser.initialGroup.booleanValue())
    {
      if (m_bean.isCreating() && user.initialGroup.booleanValue())
      {
        user.currentInitialGroup = currGroupName;
      }
      else
      {
        user.currentInitialGroup = origUser.currentInitialGroup;
      }
    }
    else if (user.initialGroup.booleanValue() == true)
    {
      user.currentInitialGroup = currGroupName;
    }
    else
    {
      if (m_bean.isCreating() && user.initialGroup.booleanValue() == false)
      {
        user.currentInitialGroup = origUser.currentInitialGroup;
      }
      else
      {
        user.currentInitialGroup = "DEFAULT_CONSUMER_GROUP";
      }
    }
  }

  private Boolean getBooleanData (String value)
  {
    // Only the exact string "on" gives true, and any other string, including "", gives false;
    // value must not be null.
    Boolean booleanValue = new Boolean(false);
    if (value.equals("on"))
    {
      booleanValue = new Boolean(true);
    }
    return booleanValue;
  }

  public String getUrlAt(int row, int column)
  {
    String retUrl = null;
    // The cast needs a String column, so it works for USER or CURR_INIT_GROUP, while a Boolean
    // column would throw ClassCastException.
    String userName = (String) getDataAt(row, column);
    if (null == userName)
    {
      return retUrl;
    }

    String strURLPrefix = m_bean.resolveURLPrefix("/database/security/user");

    HashMap paramMap = new HashMap();
    paramMap.put("oname", userName);
    paramMap.put("event", "view");
    paramMap.put("otype", "USER");
    paramMap.put("originParam", "fromRsrcGroups");

    // The link opens the user's view page with the user name and the origin marker as parameters.
    retUrl = URLUtil.getURL(strURLPrefix, paramMap);

    return retUrl;
  }

  public String[] getEnumValues(int column)
  {
    return null;
  }

  public boolean isReadOnly(int row, int column)
  {
    boolean retVal = false;
    switch (column)
    {
      case RsrcgrpUserAttributes.USER:
        retVal = true;
        break;
        
      case RsrcgrpUserAttributes.CURR_INIT_GROUP:
        retVal = true;
        break;
        
      default:
    }
    
    // View-only mode overrides the per-column result, so every cell becomes read-only.
    if (getViewOnly() == true)
    {
      retVal = true;
    }
    return retVal;
  }


  public void addRows (int numRows)
  {
  }

  public void insertRowAt (int row)
  {
  }

  public void removeRowAt (int row)
  {
    // Later rows shift up by one, and an out-of-range row throws.
    m_tableData.remove(row);
  }

  public void removeAllRows ()
  {
    m_tableData.removeAllElements();
  }

  public void moveRow (int fromRow, int toRow)
  {
  }

  // -----------------------------------------------------------------------
  // Sorting interface details

  protected void setColumnComparators()
  {
    int columnCount = getColumnCount();
    
    columnComparator = new BaseComparator[columnCount];
    BaseComparator aColumnComparator = null;
    // Fill in the appropriate object of comparator type for each column.
    // When a sort is requested you immediately know which column was
    // suggested and how to order the two items.

    for (int i=0; i < columnCount; i++)
    {
      // Index i in the array is the comparator for column i; for an unknown index it stays null.
      aColumnComparator = RsrcgrpUserAttributes.getColumnComparator(i);
      columnComparator[i] = aColumnComparator;
    }
  }
  /**
   * Sorts the table data on the requested column.  The boolean states
   * whether the sort is ascending.
   */
  public void sort(int column, boolean ascending)
  {
    // Each column has a single shared comparator, so its direction is set just before every sort.
    columnComparator[column].setAscending(ascending);
    Collections.sort(m_tableData, columnComparator[column]);

    sortedColumnIndex = column;
    sortedColumnAscending = ascending;
    // Every column is reset to unsorted so that only the column just sorted carries a direction.
    for (int i=0; i < sortingStatus.length; i++)
    {
      sortingStatus[i] = 1;
    }
    // 2 = ascending, 3 = descending
    sortingStatus[column] = ascending?2:3;
  }

  protected void initializeColumnSortStatus()
  {
    // Sized from getColumnNames so that it matches getColumnCount.
    int numColumns = getColumnNames().length;
    sortingStatus = new int[numColumns];
    for (int index=0; index < numColumns; index++)
    {
      // 1 = not sorted
      sortingStatus[index] = 1;
    }
  }

  public int getColumnSortingStatus (int column)
  {
    // Returns 2 (ascending), 3 (descending) or 1 (not sorted);
    // view-only tables always report 0
    int retStatus = sortingStatus[column];
    if (getViewOnly() == true)
    {
      retStatus = 0;
    }
    return retStatus;
  }

  public int getMaximumLength (int column)
  {
    int length = 0;
    return length;
  }

  public DateFormat getDateFormat (int column)
  {
    // No date columns in this table
    return null;
  }

}
