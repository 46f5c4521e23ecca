/*
 * Serves a four-column table of datafiles (name, number, status, enabled) from an RmanObject and
 * tracks which rows the user has picked across paged views. populate must run before any row
 * access, because it loads the list and clears the selection. The list holds either the datafiles
 * chosen for a catalog GUID or all available ones. The lazily built DatafilesUI supplies the first
 * visible row, which getSelection and setSelectedRows use to turn on-page row numbers into list
 * indexes. setSelectedRows rebuilds the selection from request parameters, and
 * setSelectedDatafiles then pushes it back to the RmanObject.
 */
package oracle.sysman.db.util.rec;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;
import oracle.sysman.emo.util.rec.DatafileItem;
import oracle.sysman.emo.util.rec.RmanObject;
import oracle.sysman.emo.util.rec.ftb.SortableDataSource;

import org.apache.log4j.Category;

public class DatafilesDS extends SortableDataSource
{
  private static final Category m_logger = Category.getInstance("em.jobs");

  private RmanObject m_obj;
  private String[] m_columnNames;
  private DatafilesUI m_datafilesUI;
  private ArrayList m_datafiles;
  /**
   * Datafiles the user has picked; kept across pages, so setSelectedRows replaces only the entries
   * for rows in the current window.
   */
  private ArrayList m_selectedDF;
  // column types: 0 string, 1 number
  private static final int[] s_columnTypes = {0, 1, 0, 0};
  private static final int DF_NAME_IDX = 0;
  private static final int DF_NUM_IDX = 1;
  private static final int STATUS_IDX = 2;
  private static final int ENABLED_IDX = 3;

  public DatafilesDS(RmanObject obj, ResourceBundle msgBundle)
  {
    m_obj = obj;
    m_columnNames = new String[4];
    m_columnNames[0] = msgBundle.getString("DATAFILE_NAME");
    m_columnNames[1] = msgBundle.getString("DATAFILE_NUM");
    m_columnNames[2] = msgBundle.getString("STATUS");
    m_columnNames[3] = msgBundle.getString("ENABLED");
  }

  public int getColumnType(int column)
  {
    return s_columnTypes[column];
  }

  public SimpleTableUIDataSource getDatafilesUI()
  {
    if (m_datafilesUI == null)
      m_datafilesUI = new DatafilesUI(this);
    return m_datafilesUI;
  }

  public String[] getColumnNames()
  {
    return m_columnNames;
  }

 public int getRowCount()
  {
    return m_datafiles.size();
  }

  public int getColumnCount()
  {
    return m_columnNames.length;
  }

  public ArrayList getAllItems()
  {
    return m_datafiles;
  }

  /**
   * Replaces the list wholesale and empties the selection, so earlier picks are lost; the catalog
   * GUID is used only when populateSelected is true.
   */
  public void populate(boolean populateSelected, String catGuid) throws Exception
  {
    if (populateSelected)
      m_datafiles = m_obj.getSelectedDatafiles(catGuid);
    else
      m_datafiles = m_obj.getAvailableDatafiles();
    if (m_selectedDF == null)
      m_selectedDF = new ArrayList();
    else
      m_selectedDF.clear();
    super.populate();
  }

  /**
   * Any column index other than 0, 1 or 2 returns the enabled value.
   */
  public Object getDataAt(int row, int column)
  {
    DatafileItem df = (DatafileItem) m_datafiles.get(row);
    if (column == DF_NAME_IDX)
      return df.getName();
    else if (column == DF_NUM_IDX)
      return new Integer(df.getFileNum());
    else if (column == STATUS_IDX)
      return df.getStatus();
    else
      return df.getEnabled();
  }

  public List getSelection()
  {
    ArrayList selProp = new ArrayList();
    int indexOfFirstVisibleRow = getDatafilesUI().getIndexOfFirstVisibleRow();
    int numOfVisibleRows;

    // Caps the window at ten rows; for example, 25 datafiles with first visible row 20 give five
    // entries, one per row on the page.
    if((m_datafiles.size() - indexOfFirstVisibleRow) > 10)
      numOfVisibleRows = 10;
    else
      numOfVisibleRows = m_datafiles.size() - indexOfFirstVisibleRow;
    for (int i = indexOfFirstVisibleRow ; i < indexOfFirstVisibleRow + numOfVisibleRows ; i ++)
    {
      HashMap rowSelProp = new HashMap();

      if (m_selectedDF.contains( (DatafileItem) m_datafiles.get(i)))
        rowSelProp.put("selected", new Boolean(true));
      else
        rowSelProp.put("selected", new Boolean(false));
      selProp.add(rowSelProp);
    }
    return selProp;
  }

  public void setSelectedRows(HttpServletRequest request, String tableName)
  {
    int indexOfFirstVisibleRow = getDatafilesUI().getIndexOfFirstVisibleRow();
    String numOfRowsStr = request.getParameter(tableName + ":length");
    int numOfVisibleRows = 0;
    if (numOfRowsStr != null)
      numOfVisibleRows = Integer.parseInt(numOfRowsStr);

    // Drops the on-page rows from the selection first, so a box the user cleared ends up
    // unselected while rows on other pages keep their state.
    for (int i = 0 ; i < numOfVisibleRows ; i ++)
    {
      int dfPosition = i + indexOfFirstVisibleRow;
      if (dfPosition >= m_datafiles.size())
        break;
      DatafileItem df = (DatafileItem) m_datafiles.get(dfPosition);
      int idx = m_selectedDF.indexOf(df);
      if (idx != -1)
        m_selectedDF.remove(idx);
    }

    Object unused = null;
    for (Enumeration paramNames = request.getParameterNames() ; paramNames.hasMoreElements() ; )
    {
      String key = (String) paramNames.nextElement();
      StringTokenizer strTokens = new StringTokenizer(key, ":");
      // Only parameters whose first two colon-separated parts are the table name and "selected"
      // count; their value is a row number on the page, so with first visible row 10 a value of 3
      // selects list index 13.
      if (!tableName.equals(strTokens.nextToken()) || !"selected".equals(strTokens.nextToken()))
        continue;
      int rowIdx = Integer.parseInt(request.getParameter(key)) + indexOfFirstVisibleRow;
      m_selectedDF.add(m_datafiles.get(rowIdx));
    }
  }

  /**
   * Writes the same flag to every picked datafile on the RmanObject; datafiles that are not picked
   * are left untouched.
   */
  public void setSelectedDatafiles(boolean isSelected)
  {
    for (int i = 0 ; i < m_selectedDF.size() ; i ++)
      m_obj.setDatafileItemSelection( (DatafileItem) m_selectedDF.get(i), isSelected);
  }
}
