/*
 * Holds variables as an editable three-column table of type, name and value, each row a VarsItem
 * loaded from a VarsObject. populate loads once, snapshots copies of the originals by name in
 * m_origVars, and guarantees at least one row. The add, delete and replace methods edit only the
 * in-memory list, and getRemovedVars compares it with the snapshot to find variables that
 * disappeared. The type column stores 0 or 1 and is shown as one of two localized labels, which
 * double as the enum values for the type selector.
 */
package oracle.sysman.db.ob;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.data.AbstractTwoDDataSource;
import oracle.sysman.emSDK.data.SimpleTableUIDataSource;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emo.ob.VarsItem;
import oracle.sysman.emo.ob.VarsObject;
import oracle.sysman.util.jdbc.EMConnection;

public class VarsDS extends AbstractTwoDDataSource
{
  public static final int TYPE_IDX  = 0;
  public static final int NAME_IDX  = 1;
  public static final int VALUE_IDX = 2;


  // -----------------------------------------------------------------------
  // data members
  // -----------------------------------------------------------------------
  private boolean           readOnly = false;
  private VarsUI            m_varsUI;
  private ArrayList         m_vars = null;
  /**
   * Snapshot of the loaded variables keyed by name, holding copies so later edits to m_vars leave
   * it unchanged.
   */
  private Hashtable         m_origVars = null;
  private ArrayList         m_selected;
  private VarsObject        m_obj = null;
  private HttpServletRequest m_request;
  private ResourceBundle    m_bundle;
  private int               m_selectedIndex = 0;

  private String[]          m_columnNames;
  /**
   * Indexed by an item's type: entry 0 is the backup label, entry 1 the recover label.
   */
  private String[]          m_typeValues;
  /**
   * The type column is declared INT, although getDataAt returns its label string.
   */
  private int[]             m_columnTypes =
  {AbstractTwoDDataSource.INT, AbstractTwoDDataSource.STRING, AbstractTwoDDataSource.STRING};

// -----------------------------------------------------------------------
// The html select in "add new variable" has no direct link to the data
// source, so the selected variable type is kept here.
// -----------------------------------------------------------------------
  public void setSelectedIndex(int selectedIndex)
  {
    m_selectedIndex = selectedIndex;
  }
  public int getSelectedIndex()
  {
    return m_selectedIndex;
  }

  //------------------------------------------------------------------------
  // Constructor
  //------------------------------------------------------------------------
  public VarsDS(VarsObject obj, ResourceBundle bundle,
     HttpServletRequest request)
  {
    m_obj = obj;
    m_request = request;
    m_bundle = bundle;

    m_columnNames = new String[3];
    m_columnNames[TYPE_IDX] = m_bundle.getString("TYPE");
    m_columnNames[NAME_IDX] = m_bundle.getString("NAME");
    m_columnNames[VALUE_IDX] = m_bundle.getString("VALUE");

    // 0 = backup, 1 = recover
    m_typeValues = new String[2];
    m_typeValues[0] = m_bundle.getString("BACKUP_VAR_TYPE");
    m_typeValues[1] = m_bundle.getString("RECOVER_VAR_TYPE");


  }



  //------------------------------------------------------------------------
  // getVarsUI
  //------------------------------------------------------------------------
 public SimpleTableUIDataSource getVarsUI()
  {
         // Created once and reused, so paging state stays with this data source.
         if (m_varsUI == null) {
              m_varsUI = new VarsUI(this);

         }
         return m_varsUI;
  }


  //------------------------------------------------------------------------
  // getColumnCount
  //------------------------------------------------------------------------
  public int getColumnCount()
  {
    return m_columnNames.length;
  }

  //------------------------------------------------------------------------
  // getColumnNames
  //------------------------------------------------------------------------
  public String[] getColumnNames()
  {
    return m_columnNames;
  }

  //------------------------------------------------------------------------
  // getRowCount
  //------------------------------------------------------------------------
  public int getRowCount()
  {
    if (m_vars == null)
    {
      return 0;
    }

    return m_vars.size();
  }

  //------------------------------------------------------------------------
  // getDataAt
  //------------------------------------------------------------------------
  public Object getDataAt(int row, int col)
  {
    VarsItem item = (VarsItem) m_vars.get(row);

    Object retval;

    if (col == TYPE_IDX)
    {
      // getType must return 0 or 1; any other value throws ArrayIndexOutOfBoundsException.
      retval = m_typeValues[item.getType()];
    }
    else if (col == NAME_IDX)
    {
      retval = item.getName();
    }
    else
    {
      retval = item.getValue();
    }

    // A null name or value is shown as an empty string.
    if (retval == null)
    {
      retval = "";
    }
    return retval;
  }




  //------------------------------------------------------------------------
  // getColumnType
  //------------------------------------------------------------------------
  public int getColumnType(int i)
  {
    return m_columnTypes[i];
  }

  /**
   * Only the type column offers a fixed choice list; the others are free text.
   */
  public String[] getEnumValues(int col)
  {

    // 0 = backup, 1 = recover
    if (col == TYPE_IDX)
    {
      return m_typeValues;
    }

    return null;
  }

  public int getMaximumLength(int col)
  {
    // Every column reports a maximum length of 10.
    return 10;
  }



  //------------------------------------------------------------------------
  // populate
  //------------------------------------------------------------------------
  public void populate(EMConnection conn, String volume, String numchannel, String username, String trackString, PageInfo pageInfo )
                 throws Exception
  {
    // Loads only once; later calls keep the user's unsaved edits.
    if (m_obj == null || m_vars == null)
    {
    m_obj = new VarsObject(conn, m_bundle,  volume, numchannel, username, pageInfo);
    // A non-empty trackString loads its variables; otherwise an existing list is kept, or an empty
    // one is started.
    if (trackString != null && trackString.length() > 0)
    {
        m_vars = m_obj.getSelectedVars(trackString);
    }
    else
    {
      if (m_vars == null)
      {
        m_vars = new ArrayList();
      }
    }

    // Keep a copy of the original from the database for updating

    int size = m_vars.size();
    // Duplicate names keep only the last item's copy.
    m_origVars = new Hashtable(size);
    for (int i = 0; i < size; i++)
    {
      VarsItem item = (VarsItem) m_vars.get(i);
      m_origVars.put(item.getName(), item.copy());
    }


    // A blank row is added so the form always has one editable line.
    if (m_vars != null && m_vars.size() == 0)
      {
      addVarsItem();
      }
    }
  }


  /**
   * Does nothing before populate has created the list.
   */
  public void addVarsItem()
  {
    if (m_vars != null)
    {
      VarsItem item = new VarsItem();
      item.setName("");
      item.setValue("");
      m_vars.add(item);
    }
  }


  public void deleteVarsItem(int index)
  {
    if (m_vars != null && index < m_vars.size())
    {
      m_vars.remove(index);
    }
    // Deleting the last row leaves one blank row, keeping the one-row rule from populate.
    if (m_vars.size() == 0)
    {
      addVarsItem();
    }
  }


  /**
   * An out-of-range index is ignored. The type label is matched against m_typeValues: the recover
   * label gives 1, and null, the backup label or any unknown text gives 0.
   */
  public void replaceVarsItem(int index, String name, String value, String type)
  {
    if (index < 0 || index >= m_vars.size())
    {
      return;
    }

    if (type == null)
    {
      type = "";
    }

    int typeValue = 0;  // backup

    if (type.equals(m_typeValues[1]))
    {
      typeValue = 1;  // recover
    }
    else if (type.equals(m_typeValues[0]))
    {
      typeValue = 0;  // backup
    }

    VarsItem item = (VarsItem) m_vars.get(index);
    item.setName(name);
    item.setValue(value);
    item.setType(typeValue);
  }


  public ArrayList getVars()
  {
    return m_vars;
  }


  /**
   * Each name still in the list is struck from the snapshot, so what remains is the set of removed
   * originals; this changes m_origVars itself. A variable renamed from A to B reports its original
   * A as removed.
   */
  public ArrayList getRemovedVars()
  {
    for (int i = 0; i < m_vars.size(); i++)
    {
       VarsItem item = (VarsItem) m_vars.get(i);
       Object origItem = m_origVars.get(item.getName());
       if (origItem != null)
       {
        // Remove the selected ones to leave the removed ones
        m_origVars.remove(item.getName());
       }
    }
    ArrayList arr = new ArrayList(m_origVars.size());
    Enumeration e = m_origVars.keys();
    while (e.hasMoreElements())
    {
      String key = (String) e.nextElement();
      arr.add(m_origVars.get(key));
    }
    return arr;
  }

public boolean isReadOnly(int row, int column) {
	// Every cell is editable.
	return false;
}



}
