/*
 * Builds a read-only table of standby databases that can take part in a protection-mode change,
 * with name, role and redo transport mode per row. The constructor skips the primary and drops
 * standbys that are disabled, unhealthy, or 9i logical standbys while the current mode is "1",
 * recording that any were dropped; the fast-start failover target is kept regardless. It also
 * notes whether any kept standby uses SYNC transport, and getSelection uses that flag to choose
 * the initial and disabled selections. sort keeps the preselected row index aligned with the
 * reordered list.
 */
package oracle.sysman.db.dg;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.db.dg.util.ConfigInfo;
import oracle.sysman.db.dg.util.DBInfo;
import oracle.sysman.db.rprt.StringComparator;
import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

public class DataProtectionTable extends SimpleTableUIDataSource
{
  public static final int NAME_COLUMN_INDEX = 0;
  public static final int TYPE_COLUMN_INDEX = 1;
  public static final int TRANSPORT_COLUMN_INDEX = 2;
  private Vector m_dbList = new Vector();
  private ConfigInfo m_configInfo = null;
  private boolean m_nonSupportedDB = false;
  private boolean m_supportedDB = false;
  private ResourceBundle m_DGBundle;
  private String[] s_columnNames;
  /**
   * -1 means no database has been preselected.
   */
  private int selectedIndex = -1;

  DataProtectionTable(ConfigInfo configInfo, ResourceBundle _myBundle)
  {
    m_DGBundle = _myBundle;
    m_configInfo = configInfo;
    // configInfo must be non-null; its database list, current protection mode and failover target
    // are read once here.
    Vector dbList = m_configInfo.getDBList();
    String dgMode = m_configInfo.getCurProtectionMode();
    String afoTarget = m_configInfo.getAfoTarget();
    s_columnNames = new String[]{ m_DGBundle.getString("LOGXPTMODE_NAME"),
                                  m_DGBundle.getString("LOGXPTMODE_STANDBY_TYPE"),
                                  m_DGBundle.getString("LogXptMode") }; 
    
    for (int i = 0; i < dbList.size(); ++i)
    {
      DBInfo dbInfo = (DBInfo) dbList.elementAt(i);
      boolean afo = false;
      if (dbInfo.isPrimary())
      {
        // do nothing for primary database
      }
      else
      {
        // The fast-start failover target is recorded as the preselected row and is kept even when
        // it would otherwise be excluded. The index follows that row when the table is sorted.
        if(dbInfo.getBrokerName().equals(afoTarget)){
          selectedIndex = m_dbList.size();
          afo = true;
        }
        if ((((dgMode.equals("1")) && (dbInfo.is9i()) && (dbInfo.isLogicalStandby()))
        || !(dbInfo.isEnabled())
        || !(dbInfo.isStatusHealthy())) && !afo)
        {
          // The flag is sticky: one excluded standby is enough to set it.
          setNonSupportedDB(true);
          continue;
        }
        
        // m_supportedDB becomes true once any kept standby ships redo in SYNC mode.
        if (isDBLogXptModeSYNC(dbInfo))
        {
          setSupportedDB(true);
        }
        m_dbList.addElement(dbInfo);
      }
    }
    setTwoDDataSource(this);
  }


  public void setBundle( ResourceBundle bundle )
  {
    m_DGBundle = bundle;
  }
  
  public ConfigInfo getConfig()
  {
    return m_configInfo;
  }
  
  private void setNonSupportedDB(boolean nonSupported)
  {
    m_nonSupportedDB = nonSupported;
  }

  public boolean getNonSupportedDB()
  {
    return m_nonSupportedDB;
  }


  private boolean isDBLogXptModeSYNC(DBInfo dbInfo)
  {
    return dbInfo.getLogXptMode().equals("SYNC");
  }

  private void setSupportedDB(boolean supported)
  {
    m_supportedDB = supported;
  }

  public boolean getSupportedDB()
  {
    return m_supportedDB;
  }

  public int getColumnCount()
  {
    return s_columnNames.length;
  }

  public int getColumnType(int column)
  {
    return s_columnTypes[column];
  }

  public String[] getColumnNames()
  {
    return s_columnNames;
  }

  public int getColumnSortingStatus(int column)
  {
    return m_sortingStatus[column];
  }

  public int getRowCount()
  {
    return m_dbList.size();
  }

  /**
   * Without a preselected row, two or more rows return -1 (nothing selected), while zero or one
   * row returns 0.
   */
  public int getSelectedIndex()
  {
    if(selectedIndex != -1)
    {
      return selectedIndex;
    }
    if(getRowCount() > 1)
      return -1;
    return 0;
  }
  public void setSelectedIndex(int index)
  {
    selectedIndex = index;
  }
  
  public void setDataAt(int row, int column, Object value)
  {
  }

  public boolean isReadOnly(int row, int column)
  {
    return true;
  }

  public Object getDataAt(int row, int column)
  {
    // Only an empty table is checked; an out-of-range row throws from Vector.elementAt, and
    // unknown columns yield null.
    if (getRowCount() > 0)
    {
      DBInfo dbInfo = (DBInfo) m_dbList.elementAt(row);
      switch (column)
      {
      case NAME_COLUMN_INDEX:
        return dbInfo.getName();
      case TYPE_COLUMN_INDEX:
        return dbInfo.getTypeString();
      case TRANSPORT_COLUMN_INDEX:
        return dbInfo.getLogXptMode();
      }
    }
    return null;

  }

  public DBInfo getSelectedDBInfo(int row)
  {
    if (getRowCount() > 0)
    {
      return (DBInfo) m_dbList.elementAt(row);
    }
    return null;
  }

  public void sort(int column, boolean ascending)
  {
    // Reorders m_dbList; selectedIndex is moved to the new position of the selected database.
    DBInfo selectedDB = (selectedIndex != -1) ? (DBInfo) m_dbList.elementAt(selectedIndex) : null;
    Collections.sort(m_dbList,new StringComparator(column,ascending));
    if (selectedDB != null)
      selectedIndex = m_dbList.indexOf(selectedDB);
    for(int i = 0; i < m_sortingStatus.length; i++)
    {
      m_sortingStatus[i] = 1;
    }
    // Every column is reset to 1, then the sorted one becomes 2 for ascending or 3 for descending.
    m_sortingStatus[column] = (ascending?
          2:3);
  }

  /**
   * Name and role columns allow 31 characters, transport allows 10, and any other column allows 5.
   */
  public int getMaximumLength(int column)
  {
    switch (column)
    {
    case NAME_COLUMN_INDEX:
      return 31;
    case TYPE_COLUMN_INDEX:
      return 31;
    case TRANSPORT_COLUMN_INDEX:
      return 10;
    }

    return 5;
  }

  /* Returns the selected/disabled state of each row; SYNC databases are
   * preselected and locked, otherwise the first row is preselected.
   */
  public List getSelection()
  {
    ArrayList selection = new ArrayList();
    int selectedIndex = 0;
    for(int i=0; i < getRowCount(); i++){
      DBInfo curDB = (DBInfo)m_dbList.elementAt(i);
      boolean selected = false;
      boolean disabled = false;
      // When any SYNC standby exists, each SYNC row is selected and disabled and no other row is
      // selected; otherwise only row 0 is selected and nothing is disabled.
      if(getSupportedDB() && isDBLogXptModeSYNC(curDB)){
        selected = true;
        disabled = true;
      }
      if(!getSupportedDB() && i == 0)
        selected = true;

      // Each row becomes a map with Boolean "selected" and "disabled" keys, added in row order.
      HashMap selectionApplet = new HashMap();
      selectionApplet.put("selected", new Boolean(selected));
      selectionApplet.put("disabled", new Boolean(disabled));

      selection.add(selectionApplet); 
    }
    return selection;
  }
  
  /**
   * Starts unsorted (1) for all three columns.
   */
  private int[] m_sortingStatus = {1, 1, 1};

  public static final int s_columnTypes[] =
  { 0, 0, 0 };
}
