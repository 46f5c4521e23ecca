package oracle.sysman.emo.util.data;

import java.util.Collections;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.Vector;

import oracle.sysman.emSDK.admObj.AdminObject;
import oracle.sysman.util.jdbc.EMConnection;

/**
 * Holds a selected-object list shown in a one-page UniTable; subclasses supply the list storage
 * and column names.
 */
public abstract class SelTableBean extends AdminObject
{

  // EMConnection
  private EMConnection m_emConnection = null;
  private String m_destination = null;

  // data associated with the table
  protected Vector m_items = null;

  // The below two data sources are created for the UniTable component.
  // m_tableDataSource is actually the data and its related operations.
  // m_tableUIDataSource links up the table components and the data.
  protected SelTableDataSource m_tableDataSource = null;
  protected SelTableUIDataSource m_tableUIDataSource = null;

  // selected index of the UniTable component
  private int m_selectedIndex = 0;


  /**
   Sets the EMConnection bean.
   @param conn EMConnection, the basic JDBC connection to the target database.
   */
  public void setEMConnection(EMConnection conn)
  {
    m_emConnection = conn;
  }

  /**
   Returns name of the destination OMS connection bean.
   @return the name of the destination OMS connection bean
   */
  public String getDestination()
  {
    return m_destination;
  }


  /**
   * Sets the name of the destination OMS connection bean.
   * @param dest the name of the destination OMS connection bean
   */
  public void setDestination(String dest)
  {
    m_destination = dest;
  }


  /**
   * Returns the selected index of the UniTable.
   * @return the selected index of the UniTable.
   */
  public int getSelectedIndex()
  {
    return m_selectedIndex;
  }


  /**
   * Sets the selected index of the UniTable.
   * @param selectedIndex selected index of the UniTable
   */
  public void setSelectedIndex(int selectedIndex)
  {
    m_selectedIndex = selectedIndex;
  }


  /**
   * Resets the sorting state of the table data source.
   */
  public void resetSortStatus()
  {
    if (m_tableDataSource != null)
      m_tableDataSource.resetSortStatus();
  }


  /*
   * Does nothing here.
   */
  public void setPageName(String pageName)
  {
  }


  /**
   * Sets the selected objects Vector.
   *
   * @param v selected objects Vector
   * @return null
   */
  public abstract String setSelObjects(Vector v);


  /**
   * Returns the selected objects Vector.
   *
   * @returns the selected objects Vector
   */
  public abstract Vector getSelObjects();


  /**
   * Sets the available objects Vector.
   *
   * @param v available objects Vector
   */
  public abstract void setAvailObjects(Vector v);


  /**
   * Returns the available objects Vector.
   *
   * @returns the available objects Vector
   */
  public abstract Vector getAvailObjects();


  /**
   * Adds a set of object names (String) to the existing selected object vector
   * and sorts it case-insensitively.
   *
   * @param newList the object names to add to the selected objects
   */
  public void addSelObjectNames(Vector newList)
  {
    // Mutates the Vector returned by getSelObjects in place before storing it back; a null
    // selection throws.
    Vector currentlySelected = getSelObjects();
    currentlySelected.addAll(newList);
    // The sort assumes every element is a String.
    Collections.sort(currentlySelected, String.CASE_INSENSITIVE_ORDER);
    setSelObjects(currentlySelected);
  }


  /**
   * Remove a selected object name from the table by index.
   *
   * @param index index on the visible page of the table.
   */
  public void removeRow(int index)
  {
    SelTableUIDataSource myUserTable = getUserTable();
    // Table index passed in is relative to the visible page; adding firstRow gives the absolute
    // position in the list.
    int firstRow = myUserTable.getIndexOfFirstVisibleRow();

    Vector v = getSelObjects();
    // An absolute index outside the list throws ArrayIndexOutOfBoundsException.
    v.removeElementAt(firstRow + index);
    setSelObjects(v);

    // If removed row is not the last row then
    // AFTER deletion the below row should be selected
    if ((firstRow + index) < v.size()) {      
      m_selectedIndex = index;
    } 
    // If removed row is not the first row on the page
    // then after removal the upper row should be selected 
    else if (index > 0) {
      m_selectedIndex = index-1;
    } 
    // Otherwise AFTER removal the first row should be selected and
    // the current first visible row number should be 
    // moved back one page.
    else {      
      m_selectedIndex = 0;
      if (firstRow > 0) {
        // Steps back a fixed 10 rows; e.g. removing the only row on the page starting at 20 makes
        // the page start at 10.
        firstRow -= 10;      	
      }      
    }
    myUserTable.setIndexOfFirstVisibleRow(firstRow);
  }


  /**
   * Return user table data source.
   *
   * @param viewOnly if the table is readonly
   */
  public SelTableUIDataSource getUserTable(boolean viewOnly)
  {
    // The data sources are created once; later calls only refresh the view-only flag and reload
    // the selection.
    if (m_tableUIDataSource == null)
    {
      m_tableDataSource = new SelTableDataSource(getSelObjects(), this);
      m_tableDataSource.setViewOnly(viewOnly);

      m_tableUIDataSource = new SelTableUIDataSource(m_tableDataSource);
    }
    else
    {
      m_tableDataSource.setViewOnly(viewOnly);
      m_tableDataSource.setTableData(getSelObjects());
    }

    return m_tableUIDataSource;
  }


  /**
   * Return user table data source.
   */
  public SelTableUIDataSource getUserTable()
  {
    return getUserTable(false);
  }

  /**
   * Return user view table data source.
   */
  public SelTableUIDataSource getUserViewTable()
  {
    return getUserTable(true);
  }


  /**
   * Each row object is a String, returned as the cell for every column.
   */
  public Object getDataAt(Object obj,int columnIndex)
  {
    String schema = (String)obj;
    return schema;
  }
  public Comparator getComparator()
  {
    return null;
  }

  public int getColumnType(int columnIndex)
  {
    return 0;
  }

  public abstract void setParentBean(Object parentBean);

  public abstract Object getParentBean();

  public abstract String[] getColumnNames();
  public abstract int getColumnCount();

  public void validate(Hashtable submitFormData)
  {
  }
}
