/*
 * Backs a two-column table of a dimension's hierarchies (name and number of levels) and the level
 * editors that go with it. It works directly on the hierarchy and level Vectors taken from
 * DimensionAttributes, so sorting, renaming or removing rows changes those shared Vectors.
 * m_selectedIndex picks the hierarchy whose rollup feeds the level tree, the header text and the
 * available/selected level lists. m_ChoiceIndex walks the hierarchies for a choice list. Column
 * labels come from two resource bundles, and sorting uses one comparator per column plus a
 * per-column status array.
 */
package oracle.sysman.emo.adm.olap.dimension;

import java.text.MessageFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.tree.SimpleTreeData;
import oracle.cabo.ui.data.tree.TreeDataProxy;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.data.AbstractTwoDDataSource;
import oracle.sysman.emo.adm.olap.util;

public class DimHierarchiesDataSource extends AbstractTwoDDataSource
{
  /**
   * After a sort every column holds 1 except the name column, which holds 2 when ascending and 3
   * when descending.
   */
  protected int[]                   m_sortingStatus;
  protected BaseComparator[]        m_columnComparator;

  // Keep track of currently sorted column
  protected int                     m_sortedColumnIndex = -1;
  /**
   * sort() compares this with the requested direction: the same direction on the column in
   * m_sortedColumnIndex makes it return without touching the list.
   */
  protected boolean                 m_sortedColumnAscending = true;  // Flag for ascending/descending order

  private static final int[] s_columnTypes =
    {
      0,
      1
    };

  /**
   * Rebuilt from the bundles on each getColumnNames call, and its length of 2 sizes the
   * sort-status and comparator arrays.
   */
  private String[] s_columnNames;

  private DimHierarchiesUIDataSource m_hiersUIDS = null;
  private Vector m_hierarchies = null;
  private Vector m_levels = null;
  /**
   * Level names outside and inside the selected hierarchy's rollup; getAvailLevels rebuilds both
   * lists and the setters replace them with the caller's Vectors.
   */
  private Vector m_availLevelNames = new Vector(1);
  private Vector m_selLevelNames = new Vector(1);
  /**
   * When true, getAvailLevels offers every level and leaves the selected list empty instead of
   * reading the selected hierarchy.
   */
  private boolean m_addMode = false;
  private int m_selectedIndex = 0;
  /**
   * Cursor for the hierarchy choice list: getDimHiers resets it, getValueDimHier reads it and
   * getTextDimHier advances it.
   */
  private int m_ChoiceIndex = 0;

  private static final int HIER_NAME   = 0;
  private static final int NUM_LEVELS  = 1;

  /**
   * Field initializers run after super() and before the constructor body, so both bundles exist
   * when the constructor reads its column labels.
   */
  private ResourceBundle m_rbDim = ResourceBundle.getBundle(dimensionMsgClass.getName(),
                                                            getLocale());
  private ResourceBundle m_rbDB = ResourceBundle.getBundle(dbObjectMsgClass.getName(),
                                                           getLocale());

  public DimHierarchiesDataSource(DimensionAttributes attrs)
  {
    super();

    // These are the caller's Vectors rather than copies, so sort, removeRowAt and renameLevel also
    // change the hierarchies and levels held by attrs.
    m_hierarchies = attrs.m_hierarchies;
    m_levels = attrs.m_levels;
    s_columnNames = new String[2];
      // get the name label from the DBObjectMsg resource bundle
    s_columnNames[0] = getDBMsgString("NAME");
    s_columnNames[1] = getMsgString("LEVELS");

    // Both calls size their arrays from s_columnNames.length, so the labels must be set first.
    initializeColumnSortStatus();
    setColumnComparators();
  }

  public void setAddMode()
  {
    m_addMode = true;
  }

  public void clearAddMode()
  {
    m_addMode = false;
  }

  public boolean isHasHiers()
  {
    if (m_hierarchies.size() > 0) return true;
    return false;
  }

  public String getSelHier()
  {
    // Uses m_selectedIndex as is, without the fallback to row 0 that getLevelsDOList and
    // getLevelsForHeader apply.
    DimHierarchy hier = (DimHierarchy) m_hierarchies.elementAt(m_selectedIndex);
    return hier.hierarchyName;
  }

  public Vector getAvailLevels() throws AdminObjectException
  {
    Vector levels = m_levels;
    int numlevels = m_levels.size();
    Vector avail = new Vector();
    // Both lists start fresh on each call, so values passed earlier to setAvailLevels or
    // setSelLevels are dropped.
    m_availLevelNames = new Vector(1);
    m_selLevelNames = new Vector(1);
    DimLevel level = null;

    for (int i=0; i<numlevels; i++)
    {
      level = (DimLevel) levels.elementAt(i);
      m_availLevelNames.addElement(level.levelName);
    }

    // In edit mode each rollup name that matches a level moves from the available list to the
    // selected list, in rollup order, and rollup names with no matching level are skipped. For
    // example, levels DAY, MONTH, YEAR with rollup YEAR, MONTH give available [DAY] and selected
    // [YEAR, MONTH].
    if (!m_addMode)
    {
      DimHierarchy selHier = DimHelper.findHierarchy(m_hierarchies, getSelHier());
      String[] rollups = selHier.levelRollup;
      String currRollup = null;

      for (int i=0; i<rollups.length; i++)
      {
        currRollup = rollups[i];
        for (int j=0; j<numlevels; j++)
        {
          level = (DimLevel) m_levels.elementAt(j);
          if (!level.levelName.equals(currRollup))
          {
            continue;
          }
          else
          {
            m_availLevelNames.removeElement(level.levelName);
            m_selLevelNames.addElement(level.levelName);
            // Ends the inner loop after the first matching level.
            j = numlevels;
          }
        }
      }
    }

    return m_availLevelNames;
  }

  public void setAvailLevels(Vector lvls)
  {
    m_availLevelNames = lvls;
  }

  public Vector getSelLevels() throws AdminObjectException
  {
    // Returns the list built by the last getAvailLevels call or passed to setSelLevels.
    return m_selLevelNames;
  }

  public void setSelLevels(Vector lvls)
  {
    m_selLevelNames = lvls;
  }

  public DataObjectList getLevelsDOList()
  {
    int sel = 0;
    // Falls back to the first hierarchy when the selection is past the end.
    if (m_selectedIndex < getRowCount())
    {
      sel = m_selectedIndex;
    }
    DimHierarchy dh = (DimHierarchy) m_hierarchies.elementAt(sel);
    int numRollups = dh.levelRollup.length;
    int lastIdx = numRollups - 1;
    SimpleTreeData[] levels = new SimpleTreeData[numRollups];

    // Each rollup level becomes the only child of the one before it, and all but the last are
    // marked expanded; rollup YEAR, QUARTER, MONTH gives the chain YEAR > QUARTER > MONTH with
    // YEAR and QUARTER expanded.
    for (int i = 0; i < numRollups; ++i)
    {
      levels[i] = new SimpleTreeData();
      levels[i].setText(dh.levelRollup[i]);

      if (i < lastIdx)
      {
        levels[i].setExpandable("expanded");
      }

      if (i != 0)
      {
        levels[i-1].addChild(levels[i]);
      }
    }
    return new LevelDataObjList(levels[0]);
  }

  public TreeDataProxy getLevelsTDProxy()
  {
    return null;
  }

  public Vector getDimHiers()
  {
    // Resets the cursor so that a following run of getValueDimHier/getTextDimHier pairs starts
    // again from the first hierarchy.
    m_ChoiceIndex = 0;
    return m_hierarchies;
  }

  public String getValueDimHier()
  {
    String ret = "";
    DimHierarchy dh = getItem(m_ChoiceIndex);
    if (dh != null) ret = dh.hierarchyName;
    return ret;
  }

  public String getTextDimHier()
  {
    // Returns the same name as getValueDimHier and then advances the cursor; with hierarchies H1
    // and H2, alternating value/text calls give H1, H1, H2, H2, then empty strings once getItem
    // returns null.
    String ret = getValueDimHier();
    ++m_ChoiceIndex;
    return ret;
  }

  public DimHierarchiesUIDataSource getDimHierarchiesUI()
  {
    if (m_hiersUIDS == null)
    {
      m_hiersUIDS = new DimHierarchiesUIDataSource(this);
    }
    return m_hiersUIDS;
  }

  public void setSelectedIndex(int index)
  {
    m_selectedIndex = index;
  }

  public int getSelectedIndex()
  {
    return m_selectedIndex;
  }

  public String getLevelsForHeader()
  {
    // Fills the LEVELS_FOR pattern with the selected hierarchy's name, using row 0 when the
    // selection is past the end.
    MessageFormat mf = new MessageFormat(getMsgString("LEVELS_FOR"));
    int sel = 0;
    if (m_selectedIndex < getRowCount())
    {
      sel = m_selectedIndex;
    }
    Object[] objArr = new Object[]
        {
      getDataAt(sel,0)
    };
    return mf.format(objArr);
  }

  // TwoDDataSource implementation
  public int getColumnCount()
  {
    return getColumnNames().length;
  }

  public int getColumnType(int col)
  {
    return s_columnTypes[col];
  }

  public String[] getColumnNames()
  {
      // get the name label from the DBObjectMsg resource bundle
    s_columnNames = new String[2];
    // Rebuilt on every call, so a bundle swapped in through setResourceBundle or
    // setResourceBundleDB shows up in the labels.
    s_columnNames[0] = getDBMsgString("NAME");
    s_columnNames[1] = getMsgString("LEVELS");
    return s_columnNames;
  }

  public int getRowCount()
  {
    int ret = 0;
    if (m_hierarchies != null)
    {
      ret = m_hierarchies.size();
    }
    return ret;
  }

  public DimHierarchy getDimHierarchy(String hierName)
  {
    DimHierarchy ret = null;

    int numHiers = 0;
    // Returns null for a null or empty list or for a name that util.isValidString rejects;
    // otherwise it returns the first hierarchy whose name matches ignoring case.
    if ( (m_hierarchies != null) &&
        (numHiers = m_hierarchies.size()) > 0 &&
        util.isValidString(hierName))
    {
      DimHierarchy dh = null;
      for (int i=0; i<numHiers; i++)
      {
        dh = (DimHierarchy) m_hierarchies.elementAt(i);
        if (hierName.equalsIgnoreCase(dh.hierarchyName))
        {
          ret = dh;
          break;
        }
      }
    }

    return ret;
  }

  public DimHierarchy getItem(int index)
  {
    // Yields null when index is at or past the row count.
    return (getRowCount() > index) ?
        (DimHierarchy) m_hierarchies.elementAt(index) : null;
  }

  public Object getDataAt(int row, int col)
  {
    switch (col)
    {
      case NUM_LEVELS:
        // Boxes the rollup length, so a rollup of three names gives 3; the result is null when
        // there are no hierarchies or the rollup is empty.
        return ( (m_hierarchies.size() == 0) || ((DimHierarchy) m_hierarchies.elementAt(row)).levelRollup.length == 0) ?
          null :
          new Integer(((DimHierarchy) m_hierarchies.elementAt(row)).levelRollup.length);
      case HIER_NAME:
        return (m_hierarchies.size() == 0) ? null : ((DimHierarchy) m_hierarchies.elementAt(row)).hierarchyName;

      default:
        return null;
    }
  }

  public boolean isReadOnly(int row, int col)
  {
    return true;
  }

  public void setDataAt(int row, int col, Object value)
  {
    // Only HIER_NAME changes the hierarchy; values for the level-count column are ignored.
    DimHierarchy dh = (DimHierarchy) m_hierarchies.elementAt(row);
    switch (col)
    {
      case HIER_NAME:
        dh.hierarchyName = (String)value;
        break;
      default:
        break;
    }
  }

  public boolean isColumnHidden(int col)
  {
    return false;
  }

  public void removeRowAt(int index)
  {
    // Removes from the shared Vector, so the row also disappears from attrs, and later rows move
    // down by one index.
    m_hierarchies.removeElementAt(index);
  }

  protected void initializeColumnSortStatus()
  {
    int size = s_columnNames.length;
    m_sortingStatus = new int[size];
    for (int i = 0; i < size ; i++)
    {
      m_sortingStatus[i] = 1;
    }
  }

  public int getColumnSortingStatus(int col)
  {
    switch (col)
    {
      // The level-count column always reports 0, whatever m_sortingStatus holds.
      case NUM_LEVELS:
        return 0;
    }
    return m_sortingStatus[col];
  }

  protected void setColumnComparators()
  {
    int size = s_columnNames.length;
    m_columnComparator = new BaseComparator[size];
    for (int i = 0; i < size; i++)
    {
      // Creates one StringComparator per column, ascending by default.
      m_columnComparator[i] = new StringComparator(i);
    }
  }

  public void sort(int col, boolean sortAscending)
  {
    // The opposite direction on the column in m_sortedColumnIndex is served by reversing the list
    // in place, which relies on the list already being in that column's order.
    if (col == m_sortedColumnIndex)
    {
      if (m_sortedColumnAscending == sortAscending)
      {
        return;
      }
      Collections.reverse(m_hierarchies);
    }
    else
    {
      // Sets the shared comparator's direction before sorting; Collections.sort is stable, so
      // hierarchies with equal names keep their relative order.
      m_columnComparator[col].setAscending(sortAscending);
      Collections.sort(m_hierarchies, m_columnComparator[col]);
    }
    // Reset the sorting status of all columns
    for (int i = 0; i < m_sortingStatus.length; i++)
    {
      m_sortingStatus[i] = 1;
    }

    // Only the name column records its sorting status
    if (col == HIER_NAME)
    {
      m_sortingStatus[col] = (sortAscending) ? 2 : 3;
    }
  }

  /*
   * When a level is renamed, references to the old level name in the
   * hierarchies' rollups and join keys are updated to the new name.
   */
  public void renameLevel(final String oldLevelName,
                          final String levelToRename)
  {
    // Nothing changes when util.isValidString rejects either name.
    if (!util.isValidString(oldLevelName) ||
        !util.isValidString(levelToRename)
        )
      return;

    final int numHiers;
    if ((m_hierarchies != null)
        && (numHiers = m_hierarchies.size()) > 0)
    {
      DimHierarchy hier = null;
      String[] levelRollup = null;
      DimJoinKey[] joinKeys = null;

      for (int i=0; i<numHiers; i++)
      {
        hier = (DimHierarchy) m_hierarchies.elementAt(i);
        int numLevels;
        if ((levelRollup = hier.levelRollup) != null &&
            (numLevels = levelRollup.length) > 0)
        {
          for (int j=0; j<numLevels; j++)
          {
            // Exact, case-sensitive match; only the first occurrence in each hierarchy's rollup is
            // renamed, and the array is changed in place.
            if (oldLevelName.equals(levelRollup[j]))
            {
              levelRollup[j] = levelToRename;
              break;
            }
          }
        }

        int numJoinKeys;
        if ((joinKeys = hier.joinKeys) != null &&
            (numJoinKeys = joinKeys.length) > 0)
        {
          for (int j=0; j<numJoinKeys; j++)
          {
            // Likewise, only the first join key per hierarchy whose parent level matches is
            // renamed; child key columns are left as they are.
            if (oldLevelName.equals(joinKeys[j].parentLevelName))
            {
              joinKeys[j].parentLevelName = levelToRename;
              break;
            }
          }
        }
      }
    }
  }

  // comparator/handler for sorting internal data

  abstract class BaseComparator implements Comparator
  {
    protected int columnIndex;
    protected boolean ascending;

    /**
     * Holds the column to compare and the direction; sort sets the direction through setAscending
     * before each use.
     */
    public BaseComparator(int col, boolean sortAscending)
    {
      columnIndex = col;
      ascending = sortAscending;
    }

    public BaseComparator(int col)
    {
      this(col, true);
    }

    public void setAscending(boolean sortAscending)
    {
      ascending = sortAscending;
    }

    public abstract int compare(Object d1, Object d2);
  }

  class StringComparator extends BaseComparator
  {

    public StringComparator(int col, boolean sortAscending)
    {
      super(col, sortAscending);
    }

    public StringComparator(int col)
    {
      super(col);
    }

    public int compare(Object d1, Object d2)
    {
      DimHierarchy m1 = (DimHierarchy) d1;
      DimHierarchy m2 = (DimHierarchy) d2;

      String name1 = null;
      String name2 = null;

      switch (columnIndex)
      {
        case HIER_NAME:
          name1 = m1.hierarchyName;
          name2 = m2.hierarchyName;
          break;
      }

      // String.compareTo orders by character code, so "Calendar" sorts before "calendar" in
      // ascending order; descending swaps the operands.
      if (ascending)
      {
        return name1.compareTo(name2);
      }

      return name2.compareTo(name1);

    }

  }

  public void setResourceBundle(ResourceBundle rb)
  {
    // A null bundle is ignored and the current one is kept.
    if (rb != null)
      m_rbDim = rb;
  }

  public String getMsgString(String key)
  {
    // ResourceBundle.getString throws MissingResourceException for a key that is absent.
    return m_rbDim.getString(key);
  }

  public void setResourceBundleDB(ResourceBundle rb)
  {
    if (rb != null)
      m_rbDB = rb;
  }

  public String getDBMsgString(String key)
  {
    return m_rbDB.getString(key);
  }

  /**
   * Presents the level tree as a list of exactly one item, its root.
   */
  class LevelDataObjList implements DataObjectList
  {
    SimpleTreeData m_levels;

    public LevelDataObjList(SimpleTreeData master)
    {
      m_levels = master;
    }

    public int getLength()
    {
      return 1;
    }

    public DataObject getItem(int index)
    {
      // Returns the root only for indexes below 1, and returns null when no root was given.
      return (m_levels != null) && index < 1 ? m_levels : null;
    }
  }

  static Class dimensionMsgClass;
  static
  {
    dimensionMsgClass = loadClass("oracle.sysman.db.rsc.olap.DimensionMsg");
  }
  static Class dbObjectMsgClass;
  static
  {
    dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg");
  }

  static Class loadClass(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      // Turns the checked exception into an Error, so a missing message class makes initialization
      // of this class fail.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
