/*
 * Serves an editable three-column table of owner, original name and new name, listing objects to
 * restore under new names. populate loads the rows as DictionaryData entries, which are the child
 * items of the grid's root node. Cells are read by key through s_columnKeys, whose order matches
 * the column indexes. Only the new-name column accepts edits, and setDataAt stores the user's
 * value back into the row's entry under "newName".
 */
package oracle.sysman.emo.util.rec.ftb;

import java.util.ArrayList;
import java.util.ResourceBundle;

import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

public class UndropRenameDataSource extends SortableDataSource
{
  private RecycleBinHGrid m_hGrid = null;
  private ArrayList m_allItems = null; // list of DictionaryData objects
                                       // that describe the original names of the
                                       // objects and return the new names provided
                                       // by the user.
  private String[] m_columnNames = null;
  private SimpleTableUIDataSource m_uiDataSource = null;
  private static final int[] s_columnTypes = {0, 0, 0};
  private static final int OWNER_COL_IDX   = 0;
  private static final int TABLENAME_COL_IDX = 1;
  private static final int NEWNAME_COL_IDX = 2;
  /**
   * Key order must match the column indexes; key 2 is the same "newName" key that setDataAt
   * writes.
   */
  private static final String[] s_columnKeys = {"owner", "originalName", "newName"};

  public UndropRenameDataSource(RecycleBinHGrid hGrid, ResourceBundle myResource)
  {
    m_hGrid = hGrid;
    m_columnNames = new String[3];
    m_columnNames[OWNER_COL_IDX] = myResource.getString("TABLE_OWNER_COL");
    m_columnNames[TABLENAME_COL_IDX] = myResource.getString("TABLE_NAME_COL");
    m_columnNames[NEWNAME_COL_IDX] = myResource.getString("NEWNAME_COL");
  }

  public int getColumnType(int index)
  {
    return s_columnTypes[index];
  }

  public SimpleTableUIDataSource getUndropRenameUIDataSource()
  {
    if (m_uiDataSource == null)
      m_uiDataSource = new SimpleTableUIDataSource(this);
    return m_uiDataSource;
  }
  
  public String[] getColumnNames()
  {
    return m_columnNames;
  }
  
  public int getRowCount()
  {
    return m_allItems.size();
  }
  
  public int getColumnCount()
  {
    return m_columnNames.length;
  }
  
  public void populate() throws Exception
  {
    // The list stays null until populate runs, so row counts and cell reads depend on this call.
    m_allItems = m_hGrid.getChildItems(m_hGrid.getRootNode(), true, true); 
    super.populate();
  }
  
  public Object getDataAt(int row, int col)
  {
    DictionaryData dictData = (DictionaryData)m_allItems.get(row);
    // Looks up the cell value by the column's key, passing a null context.
    return dictData.selectValue(null, s_columnKeys[col]);
  }
  
  public boolean isReadOnly(int row, int col)
  {
    if (col == NEWNAME_COL_IDX)
      return false;
    else
      return true;
  }
  
  public void setDataAt(int row, int col, Object value)
  {
    // The row passed in is relative to the page shown and is offset by the first visible row,
    // unlike getDataAt. For example, row 2 on a page starting at item 10 updates item 12.
    DictionaryData dictData = (DictionaryData)m_allItems.get(row+getUndropRenameUIDataSource().getIndexOfFirstVisibleRow());
    // Writes to the read-only columns are ignored, which matches isReadOnly.
    if (col == NEWNAME_COL_IDX)
      dictData.put("newName", (String)value);

  }
  
  protected ArrayList getAllItems()
  {
    return m_allItems;
  }
  
  protected String[] getColumnKeysForDictionaryData()
  {
    return s_columnKeys;
  }
}
