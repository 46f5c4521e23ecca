/*
 * Shows a dimension's levels as a table of name, level type, table and comma-joined columns. It is
 * backed by the same level and attribute Vectors held by the DimensionAttributes passed in, so
 * edits made here change those objects. setDataAt writes names, tables and column lists into a
 * level, and addRow and removeRowAt grow and shrink the list. removeRowAt also strips references
 * to the removed level from every attribute. Lookups by level name ignore case, and the level-type
 * column is hidden when no OLAP server is installed.
 */
package oracle.sysman.emo.adm.olap.dimension;

import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.sysman.db.rsc.DBObjectMsg;
import oracle.sysman.db.rsc.olap.DimensionMsg;
import oracle.sysman.emSDK.data.AbstractTwoDDataSource;
import oracle.sysman.emo.adm.olap.util;

public class DimLevelsDataSource extends AbstractTwoDDataSource
{
  private static final int[] s_columnTypes = {
    0, 
    0, 
    0, 
    0
  };

  private String[] s_columnNames;
  private DimLevelsUIDataSource m_levelUIDS = null;
  private Vector m_levels = null;
  private Vector m_attributes = null;
  private int m_dimType = -1;
  private int m_selectedIndex = 0;
  /**
   * Table given by the last TABLE_NAME edit. COLUMN_NAME edits stamp it on every new column, so it
   * is null until a table has been set.
   */
  private String m_newLevelsTable = null;
  private boolean m_olapServerInstalled = true;

  private ResourceBundle m_rbDim = ResourceBundle.getBundle(DimensionMsg.class.getName(), getLocale()); 
  private ResourceBundle m_rbDB = ResourceBundle.getBundle(DBObjectMsg.class.getName(), getLocale());
  private static final int LEVEL_NAME = 0;
  private static final int LEVEL_TYPE = 1;
  private static final int TABLE_NAME = 2;
  private static final int COLUMN_NAME = 3;

  public DimLevelsDataSource(DimensionAttributes dimAttributes)
  {
    m_levels = dimAttributes.m_levels;
    m_attributes = dimAttributes.m_attributes;
    m_dimType = dimAttributes.m_type;
    m_olapServerInstalled = dimAttributes.m_olapServerInstalled;
  }

  public Vector getDimLevels()
  {
    return m_levels;
  }

  public DimLevelsUIDataSource getDimLevelsUI()
  {
    if (m_levelUIDS == null)
      m_levelUIDS = new DimLevelsUIDataSource(this);
    return m_levelUIDS;
  }

  public void setSelectedIndex(int index)
  {
    m_selectedIndex = index;
  }

  public int getSelectedIndex()
  {
    return m_selectedIndex;
  }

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
    // Rebuilt on each call, so the headers follow a bundle set later. Name and type headers come
    // from the DB bundle; table and columns headers come from the dimension bundle.
    s_columnNames = new String[4];
    s_columnNames[LEVEL_NAME] = getDBMsgString("NAME"); 
    s_columnNames[LEVEL_TYPE] = getDBMsgString("TYPE");
    s_columnNames[TABLE_NAME] = getMsgString("TABLE");
    s_columnNames[COLUMN_NAME] = getMsgString("COLUMNS");

    return s_columnNames;
  }

  public int getRowCount()
  {
    if(m_levels != null)
      return m_levels.size();
    else
      return 0;
  }

  public Object getDataAt(int row, int col)
  {
    DimLevel aLevel = null;
    // row must lie within the Vector, because elementAt throws otherwise. A null element gives
    // null for every column.
    aLevel = (DimLevel)m_levels.elementAt(row);

    if(aLevel == null)
      return null;

    switch (col)
    {
      case LEVEL_NAME:
        return aLevel.levelName;

      case LEVEL_TYPE:
        // Type codes 8 to 5 map to Year, Quarter, Month and Day, and any other code shows as
        // Normal. These labels are literal text, not taken from a bundle.
        switch (aLevel.type)
        {
          case 8: return "Year";          

          case 7: return "Quarter";         

          case 6: return "Month";        

          case 5: return "Day";            

          default: return "Normal";
        }
      case TABLE_NAME:
        // A level with an empty name shows an empty table; otherwise the table of its first column
        // is shown.
        return  (aLevel.levelName.equals("")) ? "" : aLevel.levelColumns[0].tableName;
      case COLUMN_NAME:
      {
        String str = new String("");
        // Names are joined with ", ": columns ID and NAME give "ID, NAME", and no columns give an
        // empty string.
        for (int i=0, len=aLevel.levelColumns.length; i<len; i++)
        {
          str = str + aLevel.levelColumns[i].columnName;
          if (i!=(len-1))
            str = str + ", ";
        }
        return str;
      }
      default:
        return null;
    }
  }

  public boolean isReadOnly(int row, int col)
  {
    return true;
  }

  public void setDataAt(int row, int col, Object data)
  {
    DimLevel aLevel = (DimLevel)m_levels.elementAt(row);

    int numColumns = 0;
    switch (col)
    {
    case LEVEL_NAME:
      aLevel.levelName = (String)data;
      break;

    case LEVEL_TYPE:
      // level type is left unchanged
      break;

    case TABLE_NAME:
    {
      // Remembered so that a later column-list edit places the new columns in this table.
      m_newLevelsTable = (String)data;

      numColumns = aLevel.levelColumns.length;
      if (numColumns > 0)
      {
        for (int i=0; i<numColumns; i++)
          aLevel.levelColumns[i].tableName = m_newLevelsTable;
      }
      break;
    }
    case COLUMN_NAME:
    {
      // The text is split on commas and each part is trimmed, so "ID, NAME " gives ID and NAME.
      // StringTokenizer skips empty tokens between adjacent commas, and empty text gives no
      // columns.
      StringTokenizer st = new StringTokenizer((String)data, ",");
      Vector vTemp = new Vector();

      while(st.hasMoreTokens())
      {
        vTemp.addElement(st.nextToken());
        numColumns++;
      }
      // The level is resized to the token count before the columns are filled, so the loop below
      // indexes only the new columns.
      aLevel.addColumns(numColumns);

      for (int i=0; i<numColumns; i++)
      {
        aLevel.levelColumns[i].tableName = m_newLevelsTable;
        String colName = (String)vTemp.get(i);
        aLevel.levelColumns[i].columnName = colName.trim();
      }
      break;
    }
    }
  }

  public boolean isColumnHidden(int col)
  {
    // Only the level-type column is ever hidden, and only when no OLAP server is installed.
    if(col==LEVEL_TYPE && !m_olapServerInstalled)
      return true;

    return false;
  }

  public void addRow(DimLevel aLevel)
  {
    m_levels.add(aLevel);
  }

  public void removeRowAt(int row)
  {
    // The name is read before removal so that the attribute references to it can be found. The
    // match there is case-sensitive, unlike in getDimLevel.
    String levelName = ((DimLevel)m_levels.elementAt(row)).levelName;

    // remove the level from the levels
    m_levels.removeElementAt(row);

    int len = 0;
    len = m_attributes.size();

    // remove the attributes referencing this level also.
    DimAttribute tempAttribute = null;
    for(int i=0; i<len; i++)
    {
      tempAttribute = (DimAttribute)m_attributes.elementAt(i);
      int k=0;      

      // Each matching entry is replaced by a new array from removeLevelAttributeName, and the loop
      // bound is read again from that shorter array.
      for(k=0; k<tempAttribute.levelAttributeNames.length; k++)
      {
        if(tempAttribute.levelAttributeNames[k].levelName.equals(levelName))
          tempAttribute.levelAttributeNames =
            DimensionAttributes.removeLevelAttributeName(tempAttribute.levelAttributeNames,
                                          tempAttribute.levelAttributeNames[k]);
      }
    }
  }

  public DimLevel getItem(int index)
  {
    // An index at or past the row count gives null.
    if(getRowCount()>index)
      return (DimLevel)m_levels.elementAt(index);
    else
      return null;
  }

  public DimLevel getDimLevel(String levelName)
  {
    DimLevel level = null;
    int size = 0;

    // Returns the first level whose name matches, ignoring case. Gives null when the list is null
    // or empty, or when util.isValidString rejects the name.
    if ((m_levels != null) && (size = m_levels.size()) > 0 && util.isValidString(levelName))
    {
        for (int k=0; k<size; k++)
        {
            level = (DimLevel)m_levels.elementAt(k);
            if (levelName.equalsIgnoreCase(level.levelName))
            {
                return level;
            }
        }
    }
    return null;
  }

  public int getDimLevelIndex(String levelName)
  {
    DimLevel level = null;
    int size = 0;

    // Same search as getDimLevel, but it gives the position, or -1 when nothing matches.
    if ((m_levels != null) && (size = m_levels.size()) > 0 && util.isValidString(levelName))
    {
      for (int k=0; k<size; k++)
      {
        if (levelName.equalsIgnoreCase((level = (DimLevel)m_levels.elementAt(k)).levelName))
        {
          return k;
        }
      }
    }
    return -1;
  }

  public void setResourceBundle(ResourceBundle aRb)
  {
    // A null bundle is ignored here and in setResourceBundleDB.
    if(aRb!=null)
      m_rbDim = aRb;
  }

  public String getMsgString(String str)
  {
    return m_rbDim.getString(str);
  }

  public void setResourceBundleDB(ResourceBundle aRb)
  {
    if(aRb!=null)
      m_rbDB = aRb;
  }

  public String getDBMsgString(String str)
  {
    return m_rbDB.getString(str);
  }


  static Class classForName(String s)
  {
    try
    {
      return Class.forName(s);
    }
    catch(ClassNotFoundException e)
    {
      // A missing class is rethrown as NoClassDefFoundError and keeps the original message.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
