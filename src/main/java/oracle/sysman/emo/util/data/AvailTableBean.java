package oracle.sysman.emo.util.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import oracle.sysman.emSDK.admObj.AdminObject;
import oracle.sysman.emo.util.DBJobObject;
import oracle.sysman.util.jdbc.EMConnection;

/**
 * Holds the available objects, the selection as row-index strings, and the search filter for one
 * available objects table.
 */
public abstract class AvailTableBean extends AdminObject
{
  /**
   * The EMConnection
   */
  private EMConnection m_emConnection = null;

  /**
   * The destination database
   */
  private String m_destination = null;

  /**
   * The available objects
   */
  protected Vector m_items = null;

  /**
   * The AvailTableDataSource.
   */
  protected AvailTableDataSource m_tableDataSource = null;

  /**
   * The AvailTableUIDataSource
   */
  protected AvailTableUIDataSource m_tableUIDataSource = null;

  /**
   * Current filter used to search the avail objects
   */
  protected String m_searchFilter = new String();

  /** List of selected Rows   */
  private Vector m_selectedRows = new Vector();

  /** show table flag */
  private boolean m_showTable = false;

  /**
   * Sets the EMConnection
   * @param emConnection the EMConnection
   */
  public void setEMConnection(EMConnection emConnection)
  {
    m_emConnection = emConnection;
  }

  /**
   * Returns the destination
   * @return the destination
   */
  public String getDestination()
  {
    return m_destination;
  }

  /**
   * Sets the destination
   */
  public void setDestination(String dest)
  {
    this.m_destination = dest;
  }

  /**
   * Get the list of selected rows.
   *
   * @return List - The list of rows that are selected.
   */
  public Vector getSelectedRows()
  {
    return m_selectedRows;
  }

  /**
   * Set the list of selected rows.
   *
   * @param selections List - The selected list of rows.
   */
  public void setSelectedRows(Vector selections)
  {
    m_selectedRows = selections;
  }

  /**
   * Clear the list of selected rows.
   */
  public void clearSelectedRows()
  {
    m_selectedRows = new Vector();
  }

  /**
   * Row index of the current selected table row.
   */
  private int  m_selectedIndex = 0;

  public int getSelectedIndex()
  {
    return m_selectedIndex;
  }

  /**
   * Sets row index of the current selected table row.
   */
  public void  setSelectedIndex(int index)
  {
    m_selectedIndex = index;
  }

  /**
   * This method returns the selection map
   * It satisfies the requirement of Table Protocol interface
   */
  public List  getSelection()
  {
    /** In emSDK, the selection is associated with Table UI,
        Set the selection to the table's first item */

    ArrayList selection = new ArrayList();

    /** Need to get row index of the first row rendered */
    int index = 0;

    // Calling this also refreshes the table data from getAvailObjects before the visible rows are
    // counted.
    AvailTableUIDataSource tablebean 
      = this.getAvailUserTable();

    /** table's first row index */
    int firstRow = tablebean.getIndexOfFirstVisibleRow();

    /** Table's total rows */
    int rowCount = tablebean.getRowCount();

    // One page shows at most 10 rows; with 25 rows and first visible row 20, 5 selection entries
    // are built.
    int maxRows = 10;
    int rowsToDisplay = 0;
    if (rowCount-firstRow>maxRows)
      rowsToDisplay = maxRows;
    else
      rowsToDisplay = rowCount-firstRow;

    // fill the table with records to display
    for (int i=0; i<rowsToDisplay; i++)
    {
      HashMap map = new HashMap();

      index = i+firstRow;
      String rowIndex = Integer.toString(index);
      // Selected rows are stored as decimal strings, so the index is turned into a string before
      // the lookup.
      if (m_selectedRows.contains(rowIndex))
        map.put("selected", new Boolean(true));
      else
        map.put("selected", new Boolean(false));

      selection.add(map);
    }

    return selection;
  }

  /**
   * Set the available objects
   */
  public abstract void  setAvailObjects(Vector objs);

  /**
   * Get the available objects
   */
  public abstract Vector getAvailObjects();

  /**
   * Retrieve the avail table object names for the given row ids.
   * @param rowNums Vector - of row indexes as strings.
   * @return the object names of the given rows
   */
  public Vector getAvailObjectNames(Vector rowNums)
  {
    Vector names = new Vector();

    AvailTableUIDataSource uiBean
      = this.getAvailUserTable();

    int numRows = uiBean.getRowCount();

    for (Enumeration e= rowNums.elements(); e.hasMoreElements();)
    {
      // Each entry must be a numeric string or parseInt throws; rows at or past the row count are
      // skipped.
      int row = Integer.parseInt((String)e.nextElement());
      if (row < numRows)
      {
         names.addElement((String)uiBean.getDataAt(row, AvailTableDataSource.USER_COL));
      }
    }
    return names;
  }

  /**
   * Adds the given Avail object rows to the current Avail objects.
   * @param toAdd The array of avail object names to add.
   */
  public void addAvailObjectNames(Vector toAdd)
  {
    Vector currentAvail = getAvailObjects();
    // Duplicates are not removed, and the list is re-sorted case-insensitively so added names fall
    // into place.
    currentAvail.addAll(toAdd);

     /** sort it in */
    Collections.sort(currentAvail, String.CASE_INSENSITIVE_ORDER);
    setAvailObjects(currentAvail);
  }

  /**
   * Removes the given rows from Avail objects.
   * 
   * @param toRemove Vector - of row(User) names to remove.
   */
  public void removeAvailObjectNames(Vector toRemove)
  {
    Vector currentAvail = getAvailObjects();
    // removeAll matches by equals, so names are removed by value, not by row.
    currentAvail.removeAll(toRemove);

    setAvailObjects(currentAvail);
  }

   /**
    * Return the AvailTableUIDataSource, creating it on first use and
    * refreshing its data with the available objects otherwise.
    * @return   The UI data source for the available objects table.
    */
  public AvailTableUIDataSource getAvailUserTable()
  {
    // The data sources are built once and then reused with the data replaced; initializeEmpty
    // clears the UI source to force a rebuild.
    if (null == this.m_tableUIDataSource)
    {
      this.m_tableDataSource
          = new AvailTableDataSource(this.getAvailObjects(), this);
      this.m_tableUIDataSource
          = new AvailTableUIDataSource(this.m_tableDataSource);
    }
    else
    {
      this.m_tableDataSource.setTableData(getAvailObjects());
    }

    return this.m_tableUIDataSource;
  }


  public Object getDataAt(Object row, int index)
  {
    // Each row object is a single String and it is returned regardless of the column index.
    return (String)row;
  }

  public int getColumnType(int index)
  {
    return 0;
  }

  public boolean isShowTable()
  {
      return m_showTable;
  }

  public void setShowTable(boolean showtable)
  {
      m_showTable = showtable;
  }
  public void initializeEmpty()
  {
    m_items  = new Vector();
    setAvailObjects(m_items);
    m_tableUIDataSource = null;
    m_showTable = false;
    clearSearchFilters();
  }

  public void clearSearchFilters()
  {
    m_searchFilter = "";
  }

  public abstract String filterAvailObjects(Vector searchFilters,
                                  Vector filteredObjs,
                                  EMConnection emConnection);


  public String cleanFilterString(String filter, boolean appendPercentage)
  {
    // Null and empty input are returned as is; a lone % or * becomes the empty string.
    if(filter == null || filter.equals(""))
      return filter;
    if(filter.length() == 1 && (filter.equals("%") || filter.equals("*")))
      return "";
    String cleaned;
    // Strips one leading and one trailing % or *; with appendPercentage, "*abc%" becomes "%abc%".
    if(filter.startsWith("%") || filter.startsWith("*"))
      cleaned = filter.substring(1);
    else
      cleaned = filter;
    if(cleaned.endsWith("%") || cleaned.endsWith("*"))
      cleaned = cleaned.substring(0, cleaned.length() - 1);
    if(appendPercentage)
      cleaned = "%" + cleaned + "%";
    return cleaned;
  }

  public void validate(Hashtable data)
  {
  }

   /** Comparator for sorting. If not null, the data source uses this
    * comparator to sort itself.
    */
  public java.util.Comparator getComparator()
  {
    return null;
  }

  public abstract void setParentBean(DBJobObject jobObj);

  public abstract DBJobObject getParentBean();

  public abstract int getColumnCount();

  public abstract String[] getColumnNames();

}
