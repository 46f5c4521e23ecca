/*
 * Flattens the join keys of one named hierarchy into a read-only four-column table with one row
 * per child key column, showing parent level, child level, parent column and child column. The
 * constructor does all the work: it counts the rows, sizes four parallel arrays and fills them.
 * getDataAt only reads those arrays. Column headers come from a resource bundle and are rebuilt on
 * each call, so a bundle set through setResourceBundle applies to later header lookups. A UI
 * wrapper is created lazily and then reused.
 */
package oracle.sysman.emo.adm.olap.dimension;

import java.util.ResourceBundle;

import oracle.sysman.db.rsc.olap.DimensionMsg;
import oracle.sysman.emSDK.data.AbstractTwoDDataSource;

public class DimLevelJoinKeysDataSource extends AbstractTwoDDataSource
{
  /**
   * Every column reports type code 0; getColumnType indexes this array directly, so col must be 0
   * to 3.
   */
  private static final int[] s_columnTypes = {
    0, 
    0, 
    0, 
    0
  };

  private String[] s_columnNames;
  private DimLevelJoinKeysUIDataSource m_levelJoinKeysUIDS = null;

  /**
   * Row count, the total of the childKeyColumns lengths across all join keys of the hierarchy. The
   * four arrays below hold one entry per row and start empty, so getRowCount and getDataAt work
   * when there are no joins.
   */
  private int m_numJoins = 0;
  private String[] m_parentLevels = new String[0];
  private String[] m_parentColumns = new String[0];
  private String[] m_childLevels = new String[0];
  private String[] m_childColumns = new String[0];

  private int m_selectedIndex = 0;
  private static final int PARENT_LEVEL_NAME = 0;
  private static final int CHILD_LEVEL_NAME = 1;
  private static final int PARENT_COLUMN_NAME = 2;
  private static final int CHILD_COLUMN_NAME = 3;

  private ResourceBundle m_rbDim = ResourceBundle.getBundle(DimensionMsg.class.getName(), getLocale()); 

  public DimLevelJoinKeysDataSource(String aDimHierName, DimensionAttributes dimAttributes)
  {
    DimHierarchy dimHier = null;
    // The hierarchy is looked up only when the list is non-empty; otherwise dimHier stays null and
    // the table stays empty.
    if(dimAttributes.m_hierarchies.size()!=0)
      dimHier = DimHelper.findHierarchy(dimAttributes.m_hierarchies, aDimHierName);

    if (dimHier!=null && dimHier.joinKeys!=null)
      for (int i=0; i<dimHier.joinKeys.length; i++)
        m_numJoins += dimHier.joinKeys[i].childKeyColumns.length;

    // With no join columns the arrays keep their empty defaults and the constructor stops here, so
    // dimHier is not dereferenced below while it is null.
    if (m_numJoins==0) return;

    m_parentLevels = new String[m_numJoins];
    m_parentColumns = new String[m_numJoins];
    m_childLevels = new String[m_numJoins];
    m_childColumns = new String[m_numJoins];

    int index = 0;
    for (int i=0; i<dimHier.joinKeys.length; i++)
      for (int j=0; j<dimHier.joinKeys[i].childKeyColumns.length; j++)
      {
        // The parent level is looked up again for each child column. If it is not found the row is
        // skipped and index does not advance, so filled rows stay packed from 0 and the unfilled
        // slots at the end stay null.
        DimLevel dimLevel = DimHelper.findLevel(dimAttributes.m_levels, dimHier.joinKeys[i].parentLevelName);

        if (dimLevel!=null)
        {
          // Parent columns info from the dim levels.
          DimColumn[] dimCols = dimLevel.levelColumns;

          StringBuffer sb = new StringBuffer();

          String tableName;
          // Parent column j pairs with child key column j, and any schema prefix is dropped: table
          // SALES.PRODUCTS with column PROD_ID gives PRODUCTS.PROD_ID. A dot at position 0 leaves
          // the name whole.
          int delimiter = dimCols[j].tableName.indexOf(".");
          if (delimiter>0)
              tableName = dimCols[j].tableName.substring(delimiter+1);
          else
              tableName = dimCols[j].tableName;

          sb.append(tableName).append(".").append(dimCols[j].columnName);
          m_parentColumns[index] = sb.toString();

          // Child columns info from the dim hier.
          if (dimHier.joinKeys[i].childKeyColumns[j]!=null)
          {
            // A null child key column leaves this row's child column null, while the other three
            // cells are still filled.
            StringBuffer childName = new StringBuffer();
            delimiter = dimHier.joinKeys[i].childKeyColumns[j].tableName.indexOf(".");
            if (delimiter>0)
                tableName = dimHier.joinKeys[i].childKeyColumns[j].tableName.substring(delimiter+1);
            else
                tableName = dimHier.joinKeys[i].childKeyColumns[j].tableName;

            childName.append(tableName).append(".").append(dimHier.joinKeys[i].childKeyColumns[j].columnName);
            m_childColumns[index] = childName.toString();
          }

          // Parent level info.
          m_parentLevels[index] = dimHier.joinKeys[i].parentLevelName;

          // Child level info from the hierarhy joinKeys structure - based off the level rollup
          int k = 0;
          // With rollup YEAR, QUARTER, MONTH and parent QUARTER, k becomes 2 and the child is
          // MONTH. A parent missing from the rollup leaves k at 0, so the first entry is used. A
          // parent in the last position makes k equal the length, so the child level stays null.
          int levelLen = dimHier.levelRollup.length;
          for (int r=0; r<levelLen; r++)
            if (dimHier.levelRollup[r].equals(dimHier.joinKeys[i].parentLevelName))
            {
              k = r+1;  // child-level will be at the following index
              break;
            }

          if (k<dimHier.levelRollup.length)
            m_childLevels[index] = dimHier.levelRollup[k];
          index++;
        }
      }
  }

  public DimLevelJoinKeysUIDataSource getDimLevelJoinKeysUI()
  {
    if (m_levelJoinKeysUIDS == null)
      m_levelJoinKeysUIDS = new DimLevelJoinKeysUIDataSource(this);
    return m_levelJoinKeysUIDS;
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
    // Always 4, since getColumnNames builds a fresh four-entry array on each call.
    return getColumnNames().length;
  }

  public int getColumnType(int col)
  {
    return s_columnTypes[col];
  }

  public String[] getColumnNames()
  {
    s_columnNames = new String[4];
    s_columnNames[PARENT_LEVEL_NAME] = getMsgString("PARENT");
    s_columnNames[CHILD_LEVEL_NAME] = getMsgString("CHILD");
    s_columnNames[PARENT_COLUMN_NAME] = getMsgString("PARENT_COL");
    s_columnNames[CHILD_COLUMN_NAME] = getMsgString("CHILD_COL");

    return s_columnNames;
  }

  public int getRowCount()
  {
    return m_numJoins;
  }

  public Object getDataAt(int row, int col)
  {
    // With no joins every cell is null; otherwise row must lie in 0 to m_numJoins-1, and a column
    // outside 0 to 3 gives null.
    if (m_numJoins==0) return null;

    switch (col)
    {
      case PARENT_LEVEL_NAME:
        return m_parentLevels[row];
      case CHILD_LEVEL_NAME:
        return m_childLevels[row];
      case PARENT_COLUMN_NAME:
        return m_parentColumns[row];
      case CHILD_COLUMN_NAME:
        return m_childColumns[row];
    }

    return null;
  }

  /**
   * Every cell is read-only, and setDataAt changes nothing for any column.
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

  public void setResourceBundle(ResourceBundle aRb)
  {
    // A null bundle is ignored, keeping the one loaded for the current locale.
    if(aRb!=null)
      m_rbDim = aRb;
  }

  public String getMsgString(String str)
  {
    // ResourceBundle throws MissingResourceException when the key is absent.
    return m_rbDim.getString(str);
  }

  static Class classForName(String s)
  {
    try
    {
      return Class.forName(s);
    }
    catch(ClassNotFoundException e)
    {
      // A missing class is rethrown as an unchecked error that carries the original message.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
