/*
 * Backs a two-column table that pairs each key column of a parent level with the child key column
 * that joins it. It works on the level pair and hierarchy currently chosen in a DimensionBean. The
 * level pair string holds the parent level name before " -" and the child level name starting
 * three characters later. The constructor finds an existing join key or falls back to the parent
 * level's columns, and setDataAt creates and appends a join key on the first edit. Only the child
 * column can be edited, with choices taken from the child level's table.
 */
package oracle.sysman.emo.adm.olap.dimension;

import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.emSDK.data.AbstractTwoDDataSource;

public class DimJoinKeysDataSource extends AbstractTwoDDataSource
{
  private static final int[] s_columnTypes =
    {
      0,
      4
    };

  private String[] s_columnNames;

  private DimJoinKeysUIDataSource m_joinKeysUIDS = null;
  private Vector m_hierarchies = null;

  /**
   * Key columns of the parent level, one per row; null when the selection matched no level.
   */
  private DimColumn[] m_parentColumns = null;
  /**
   * Join key for the selected pair, or null until one is found or created; when set, its child
   * columns fix the row count.
   */
  private DimJoinKey  m_joinKey = null;
  private DimensionBean m_dim = null;
  private int m_selectedIndex;
  private boolean m_updateable = false; 
  /**
   * Name of the child level's table without the schema prefix, used to list column choices.
   */
  private String    m_childTable = null;

  private static final int PARENT_COLUMN  = 0;
  private static final int CHILD_COLUMN   = 1;

  private ResourceBundle m_rbDim = ResourceBundle.getBundle(dimensionMsgClass.getName(),
                                                            getLocale());

  public DimJoinKeysDataSource(DimensionBean dim, DimensionAttributes attrs)
  {
    super();
    m_dim = dim;
    String levelPair = m_dim.getSelLevelPair();
    // For "MONTH - DAY" idx is 5, so the parent is "MONTH" and the child, read from idx+3, is
    // "DAY".
    int idx = levelPair.indexOf(" -");

    m_hierarchies = attrs.m_hierarchies;

    if (m_hierarchies.size() != 0)
    {
      DimHierarchy dh = DimHelper.findHierarchy(m_hierarchies, m_dim.getSelHier());

      // An existing join key for the parent level is used first; the else branch handles a pair
      // with no join key yet and leaves m_joinKey null.
      if (dh != null && dh.joinKeys.length > 0 && !levelPair.equals("") && idx != -1
          && (m_joinKey = DimHelper.findJoinKey(dh.joinKeys,
                                                levelPair.substring(0, idx))) != null)
      {
        DimLevel level = DimHelper.findLevel(attrs.m_levels,
                                             m_joinKey.parentLevelName);

        if (level != null)
        {
          m_parentColumns = level.levelColumns;
        }

        level = DimHelper.findLevel(attrs.m_levels, levelPair.substring(idx+3));

        if (level != null)
        {
          // Table name is in SCHEMA.TABLE format; keep only the table part
          idx = level.levelColumns[0].tableName.indexOf(".");
          // "SALES.TIMES" gives idx 5 and the result "TIMES"; with no dot idx is -1 and the whole
          // name is kept.
          m_childTable = level.levelColumns[0].tableName.substring(idx+1);
        }
      }
      else if (idx != -1)
      {
        DimLevel level = DimHelper.findLevel(attrs.m_levels, levelPair.substring(0, idx));

        if (level != null)
        {
          m_parentColumns = level.levelColumns;
        }

        level = DimHelper.findLevel(attrs.m_levels, levelPair.substring(idx+3));

        if (level != null)
        {
          // Table name is in SCHEMA.TABLE format; keep only the table part
          idx = level.levelColumns[0].tableName.indexOf(".");
          m_childTable = level.levelColumns[0].tableName.substring(idx+1);                      
        }
      }
    }
  }

  public DimJoinKeysUIDataSource getDimJoinKeysUI()
  {
    if (m_joinKeysUIDS == null)
    {
      m_joinKeysUIDS = new DimJoinKeysUIDataSource(this);
    }
    return m_joinKeysUIDS;
  }

  public Vector getHierarchies()
  {
    return m_hierarchies;
  }

  public void setSelectedIndex(int index)
  {
    m_selectedIndex = index;
  }

  public int getSelectedIndex()
  {
    return m_selectedIndex;
  }

  public boolean getUpdateable()
  {
    return m_updateable;
  }

  public void setUpdateable(boolean on)
  {
    m_updateable = on;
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
    s_columnNames = new String[2];
    s_columnNames[0] = getMsgString("PARENT_COL");
    s_columnNames[1] = getMsgString("CHILD_COL");
    return s_columnNames;
  }

  public int getRowCount()
  {
    int ret = 0;
    // An existing join key sets the row count to its number of child columns; otherwise there is
    // one row per parent key column.
    if (m_joinKey != null)
    {
      ret = m_joinKey.childKeyColumns.length;
    }
    else if (m_parentColumns != null)
    {
      ret = m_parentColumns.length;
    }
    return ret;
  }

  /*
   * Columns are shown as "table"."column", without the schema prefix.
   */    
  public Object getDataAt(int row, int col)
  {
    switch (col)
    {
      case PARENT_COLUMN:
        if (m_parentColumns != null)
        {
          String table = null;
          int idx = m_parentColumns[row].tableName.indexOf(".");
          // No dot, or a dot at index 0, keeps the name whole; table "SALES.TIMES" with column
          // TIME_ID displays as "TIMES.TIME_ID".
          if (idx <= 0)
            table = m_parentColumns[row].tableName;
          else
            table = m_parentColumns[row].tableName.substring(idx+1);
          return new StringBuffer(table).append(".").append(m_parentColumns[row].columnName).toString();

        }
        else
        {
          return null;
        }

      case CHILD_COLUMN:
        // Null for a slot not yet filled, for example in a join key that setDataAt has just
        // created.
        if (m_joinKey != null && m_joinKey.childKeyColumns != null
            && m_joinKey.childKeyColumns[row] != null)
        {
          String table = null;          
          int idx = m_joinKey.childKeyColumns[row].tableName.indexOf(".");

          if (idx <= 0)
            table = m_joinKey.childKeyColumns[row].tableName;
          else
            table = m_joinKey.childKeyColumns[row].tableName.substring(idx+1);          
          return new StringBuffer(table).append(".").append(m_joinKey.childKeyColumns[row].columnName).toString();
        }
        else
        {
          return null;
        }

      default:
        return null;
    }
  }

  public String[] getEnumValues(int col)
  {
    // The same list of child-table columns serves every column; m_childTable is null when the
    // child level was not found.
    return m_dim.getChildTableCols(m_childTable);
  }

  public boolean isReadOnly(int row, int col)
  {
    return (col == CHILD_COLUMN) ? false : true;
  }

  public void setDataAt(int row, int col, Object value)
  {
    // The selection is read from the bean again on each call, rather than taken from what the
    // constructor set up.
    DimHierarchy dh = DimHelper.findHierarchy(m_hierarchies, m_dim.getSelHier());

    String levelPair = m_dim.getSelLevelPair();
    int idx = levelPair.indexOf(" -");

    DimJoinKey dj = null;
    if (dh != null)
    {
      dj = DimHelper.findJoinKey(dh.joinKeys, levelPair.substring(0, idx));
    }

    // On the first edit of a pair with no join key, the new key gets one empty child slot per
    // current row, sized before m_joinKey is replaced. It then becomes this table's join key so
    // later calls find it.
    if (dj == null)
    {
      dj = new DimJoinKey();
      dj.parentLevelName = levelPair.substring(0, idx);
      dj.childKeyColumns = new DimColumn[getRowCount()];
      // Appended only when a hierarchy matched the selection.
      if (dh != null)
        dh.joinKeys = DimensionAttributes.appendJoinKey(dh.joinKeys, dj);
      m_joinKey = dj;
    }

    switch (col)
    {
      case CHILD_COLUMN:
        DimColumn c = new DimColumn();
        String qualifiedName = (String)value;
        // Column name in Table.Column format
        idx = qualifiedName.indexOf(".");

        // The value is split at its first dot and the schema from m_dim is put back in front:
        // "TIMES.TIME_ID" becomes table schema + ".TIMES" and column "TIME_ID".
        c.tableName= new StringBuffer().append(m_dim.getSchemaName()).append(".").append(qualifiedName.substring(0, idx)).toString();

        c.columnName = qualifiedName.substring(idx + 1);

        dj.childKeyColumns[row] = c;
        break;
      case PARENT_COLUMN:
        // Parent columns come from the level and are not changed here.
        break;

      default:
        break;
    }

  }

  public boolean isColumnHidden(int col)
  {
    return false;
  }

  /* -----------------------------------------------------------------------
   *
   * Resource bundle.
   *
   *------------------------------------------------------------------------
   */
  public void setResourceBundle(ResourceBundle rb)
  {
    if (rb != null)
      m_rbDim = rb;
  }

  public String getMsgString(String key)
  {
    return m_rbDim.getString(key);
  }

  static Class dimensionMsgClass;
  static
  {
    dimensionMsgClass = loadClass("oracle.sysman.db.rsc.olap.DimensionMsg");
  }

  static Class loadClass(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

}
