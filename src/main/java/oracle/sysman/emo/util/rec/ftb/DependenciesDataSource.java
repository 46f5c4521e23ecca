/*
 * Supplies a two-column table with one row per flashback table: its qualified name and a
 * comma-separated list of its dependencies. populate reads the tables from the FlashbackObject
 * and, depending on the showAllDependencies flag, either every dependency or only the selected
 * ones; it must run before row count or cell data are read.
 */
package oracle.sysman.emo.util.rec.ftb;

import java.util.ArrayList;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.data.AbstractTwoDDataSource;
import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

public class DependenciesDataSource
  extends AbstractTwoDDataSource
{

  private FlashbackObject                  m_object = null;
  private String[]                  m_columnNames = null;
  private SimpleTableUIDataSource   m_uiDataSource = null;
  /**
   * Chooses in populate between getDependencies and getSelectedDependencies; set only through the
   * three-argument constructor.
   */
  private boolean                   m_showAllDependencies = false;
  private TableObj[]                m_tableObjs = null;
  /**
   * Parallel to m_tableObjs: entry i holds the dependencies of table i.
   */
  private TableObj[][]               m_depTableObjs = null;

  private static final int   s_columnTypes[] = {
    0
    , 0};
  private static final int TABLE_COL_IDX        = 0;
  private static final int SELECT_TAB_DEPEND_COL_IDX = 1;
  public static final String FLASHBACK_DEST = "/console/database/rec/flashback";

  public String getDestination()
  {
     return FLASHBACK_DEST;
  }


  public DependenciesDataSource(FlashbackObject object,
                             ResourceBundle recoveryBundle)
  {
    m_object = object;
    m_columnNames = new String[2];
    m_columnNames[TABLE_COL_IDX] = recoveryBundle.getString("TABLE_COL");
    m_columnNames[SELECT_TAB_DEPEND_COL_IDX] = recoveryBundle.getString("SELECT_TAB_DEPEND_COL");
  }

  public DependenciesDataSource(FlashbackObject object, ResourceBundle recoveryBundle,
                                boolean showAllDependencies)
  {
    this(object, recoveryBundle);
    m_showAllDependencies = showAllDependencies;
  }

  public int getColumnType(int column)
  {
    return s_columnTypes[column];
  }

  public SimpleTableUIDataSource getDependenciesUIDataSource()
  {
    if (m_uiDataSource == null) {
      m_uiDataSource = new SimpleTableUIDataSource(this);
    }

    return m_uiDataSource;
  }

  /**
   * Shares m_uiDataSource with getDependenciesUIDataSource, so both methods return the same
   * wrapper.
   */
  public SimpleTableUIDataSource getShowAllDependUIDataSource()
  {
    if (m_uiDataSource == null) {
      m_uiDataSource = new SimpleTableUIDataSource(this);
    }

    return m_uiDataSource;
  }

  public String[] getColumnNames()
  {
    return m_columnNames;
  }

  public int getRowCount()
  {
    return m_tableObjs.length;
  }

  public int getColumnCount()
  {
    return m_columnNames.length;
  }

  public void populate()
      throws InvalidTableNameException, InternalErrorException
  {
    m_tableObjs = (TableObj[])(m_object.getFlashbackTables().toArray(new TableObj[0]));
    m_depTableObjs = new TableObj[m_tableObjs.length][];
    for (int i=0; i < m_tableObjs.length; i++) {
      ArrayList depTableObjs = null;
      if (m_showAllDependencies) {
        depTableObjs = m_object.getDependencies(m_tableObjs[i]);
      }
      else {
        depTableObjs = m_object.getSelectedDependencies(m_tableObjs[i]);
      }
      //create a tableObj array of size depTableObjs.
      TableObj[] objs = new TableObj[depTableObjs.size()];
      // toArray fills the pre-sized array, so each entry's length matches the dependency count.
      m_depTableObjs[i] = objs;
      //populate the array
      m_depTableObjs[i] = (TableObj[])(depTableObjs.toArray(m_depTableObjs[i]));
    }
  }

  /**
   * Column 0 gives schema.table, e.g. "HR" and "EMP" give "HR.EMP"; column 1 joins each
   * dependency's string form with ", ", giving an empty string when there are none. Any other
   * column also yields an empty string.
   */
  public Object getDataAt(int row, int col)
  {
    StringBuffer sb = new StringBuffer();
    if (col == TABLE_COL_IDX) {
      TableObj obj = m_tableObjs[row];
      sb.append(obj.schemaName);
      sb.append(".");
      sb.append(obj.tableName);
    } else if (col == SELECT_TAB_DEPEND_COL_IDX) {
      TableObj[] deps = m_depTableObjs[row];
      for (int i=0; i < deps.length; i++) {
        if (i != 0) {
          sb.append(", ");
        }
        sb.append(deps[i]);
      }
    }
    return sb.toString();
  }

  /**
   * index is a row number in this data source's table order.
   */
  public TableObj getSelectedTable(int index)
  {
    return m_tableObjs[index];
  }
}
