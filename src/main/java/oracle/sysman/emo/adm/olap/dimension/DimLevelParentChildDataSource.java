/*
 * Presents the join keys of one named hierarchy as a read-only two-column table of parent level
 * and child level. Each child level is worked out from the hierarchy's level rollup at read time.
 * The constructor finds the hierarchy and keeps both it and its join keys, and getDataAt reads
 * them for each cell. The stored selected row feeds getJoinsForParentLevelHeader, which formats a
 * header naming that row's parent level.
 */
package oracle.sysman.emo.adm.olap.dimension;

import java.text.MessageFormat;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.db.rsc.DBObjectMsg;
import oracle.sysman.db.rsc.olap.DimensionMsg;
import oracle.sysman.emSDK.data.AbstractTwoDDataSource;

public class DimLevelParentChildDataSource extends AbstractTwoDDataSource
{
  private static final int[] s_columnTypes = {
    0, 
    0
  };

  private final String[] s_columnNames;
  private DimLevelParentChildUIDataSource m_levelParentChildUIDS = null;

  private Vector m_hierarchies = null;
  private DimHierarchy m_hier = null;
  /**
   * Stays null when no hierarchy matches or the match has no join keys; getRowCount then gives 0
   * and getDataAt gives null.
   */
  private DimJoinKey[] m_joinKeys = null;
  private int m_selectedIndex;
  private static final int PARENT_NAME = 0;
  private static final int CHILD_NAME = 1;

  private ResourceBundle m_rbDim = ResourceBundle.getBundle(DimensionMsg.class.getName(), getLocale()); 
  private ResourceBundle m_rbDB = ResourceBundle.getBundle(DBObjectMsg.class.getName(), getLocale()); 
  
  public DimLevelParentChildDataSource(String aDimHierName, DimensionAttributes dimAttributes)
  {
    m_hierarchies = dimAttributes.m_hierarchies;
    int len = m_hierarchies.size();

    if(len!=0)
    {
      for(int i=0; i<len; i++)
      {
        // m_hier is overwritten on every pass, so without a match it ends as the last hierarchy in
        // the list while m_joinKeys stays null.
        m_hier = (DimHierarchy)m_hierarchies.elementAt(i);
        if(m_hier.hierarchyName.equals(aDimHierName))
        {
          if(m_hier.joinKeys.length > 0)
            m_joinKeys = m_hier.joinKeys;

          i = len; // to exit from the loop.
        }
      }
    }

    // Headers are read once here, so a later change of bundle does not alter them.
    s_columnNames = new String[2];
    s_columnNames[PARENT_NAME] = m_rbDim.getString("PARENT"); 
    s_columnNames[CHILD_NAME] = m_rbDim.getString("CHILD"); 
  }

  public Vector getDimHiers()
  {
    return m_hierarchies;
  }

  public DimJoinKey[] getJoinKeys()
  {
    return m_joinKeys;
  }

  public DimLevelParentChildUIDataSource getDimLevelParentChildUI()
  {
    if (m_levelParentChildUIDS == null)
      m_levelParentChildUIDS = new DimLevelParentChildUIDataSource(this);
    return m_levelParentChildUIDS;
  }

  public void setSelectedIndex(int index)
  {
    m_selectedIndex = index;
  }

  public int getSelectedIndex()
  {
    return m_selectedIndex;
  }

  public String getJoinsForParentLevelHeader()
  {
    MessageFormat form = new MessageFormat(m_rbDim.getString("JOINS_FOR_PAR_LEV"));
    String parent = (String)getDataAt(m_selectedIndex, 0);
    // A missing cell and the NO_ITEMS_FOUND message both become a single space, so that
    // placeholder is never shown as a level name. For example, with no join keys getDataAt returns
    // null and the header gets a single space.
    if (parent == null || parent.equals(m_rbDB.getString("NO_ITEMS_FOUND")))
      parent = " ";

    Object args[] = {parent};
    return form.format(args);
  }

  public int getColumnCount()
  {
    return s_columnNames.length;
  }

  public int getColumnType(int col)
  {
    return s_columnTypes[col];
  }

  public String[] getColumnNames()
  {
    return s_columnNames;
  }

  public int getRowCount()
  {
    return m_joinKeys==null ? 0 : m_joinKeys.length;
  }

  public Object getDataAt(int row, int col)
  {
    if (m_joinKeys==null) return null;

    switch(col)
    {
      case PARENT_NAME:
        return m_joinKeys[row].parentLevelName;

      case CHILD_NAME:
        // find the index of parent level from the level rollup.
        // child level is one after the parent.
        int j=0;
        // A parent missing from the rollup leaves j at 0, so the first rollup entry is returned.
        int len = m_hier.levelRollup.length;
        for (int r=0; r<len; r++)
          if (m_hier.levelRollup[r].equals(m_joinKeys[row].parentLevelName))
          {
            j = r+1;  // child-level will be the following index
            break;
          }
        return m_hier.levelRollup[j];

      default:
        return null;
    }
  }

  /**
   * Every cell is read-only, and setDataAt ignores all columns.
   */
  public boolean isReadOnly(int row, int col)
  {
    return true;
  }

  public void setDataAt(int row, int col, Object data)
  {
    switch (col)
    {
    } 
  }

  public boolean isColumnHidden(int col)
  {
    return false;
  }

  /**
   * Loads a class.
   * 
   * @param s string containing the name of the class.
   * @return the class object.
   */
  static Class loadClass(String s)
  {
    try
    {
      return Class.forName(s);
    }
    catch (ClassNotFoundException e)
    {
      // A missing class is rethrown as NoClassDefFoundError with the same message.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
