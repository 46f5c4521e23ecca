/*
 * Backs a selectable table of a flashback object's columns, showing each column's name and data
 * type. populate loads the full column list and the current evaluate selection from the
 * FlashbackObject, so it must run before any row access, because both vectors stay null until
 * then. setSelectedRows merges the ticked rows of the visible page into that selection and writes
 * it back. setSelectedIndex records a single chosen row and passes that column's name to the
 * object.
 */
package oracle.sysman.emo.util.rec.ftb;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

public class SelectColsDataSource extends SortableDataSource
{

  // ---------------------------------------------------------------------
  // ATTRIBUTES
  // ---------------------------------------------------------------------

  private FlashbackObject m_object;
  private String[] m_columnNames;
  private SimpleTableUIDataSource m_uiDataSource;
  private final static int[] s_columnTypes = {0, 0};
  private Vector m_allColumns;
  private Vector m_selectedColumns;
  private int m_selectedIndex;


  protected static final int COL_NAME_COL_IDX =0;
  protected static final int COL_DATATYPE_COL_IDX =1;

  public static final String FLASHBACK_DEST   = "/console/database/rec/flashback";

  // ---------------------------------------------------------------------
  // CONSTRUCTORS
  // ---------------------------------------------------------------------

  public SelectColsDataSource(FlashbackObject taskObj, ResourceBundle bundle)
  {
    // Fields are nulled before assignment, so until populate runs, only the column headings are
    // available.
    m_object = null;
    m_columnNames = null;
    m_uiDataSource = null;
    m_allColumns = null;
    m_selectedColumns = null;
    m_selectedIndex = 0;
    m_object = taskObj;
    m_columnNames = new String[2];
    // Headings come from the bundle keys COL_NAME_COL and COL_DATATYPE_COL, and their count fixes
    // getColumnCount at 2.
    m_columnNames[0] = bundle.getString("COL_NAME_COL");
    m_columnNames[1] = bundle.getString("COL_DATATYPE_COL");
  }

  // ---------------------------------------------------------------------
  // PUBLIC METHODS
  // ---------------------------------------------------------------------

  public String getDestination()
  {
    return FLASHBACK_DEST;
  }

  public int getColumnType(int col)
  {
    return s_columnTypes[col];
  }


  public SimpleTableUIDataSource getSelectColsUIDataSource()
  {
    // Created lazily once and reused, so its first-visible-row offset persists between requests.
    if(m_uiDataSource == null)
      m_uiDataSource = new SimpleTableUIDataSource(this);
    return m_uiDataSource;
  }

  public String[] getColumnNames()
  {
    return m_columnNames;
  }

  public int getRowCount()
  {
    return m_allColumns.size();
  }

  public int getColumnCount()
  {
    return m_columnNames.length;
  }

  public void populate()
                 throws InvalidTableNameException,
                        InternalErrorException,
                        Exception
  {
    // Both vectors come from the object; selection membership below relies on TabColumn equality
    // between the two.
    m_allColumns = m_object.getAllColumns();
    m_selectedColumns = m_object.getEvaluateColumns();
    super.populate();
  }

  public Object getDataAt(int row, int col)
  {
    // Any column other than 0 or 1 yields an empty string instead of failing.
    StringBuffer sb = new StringBuffer();
    TabColumn entry = (TabColumn) m_allColumns.get(row);
    if(col == COL_NAME_COL_IDX)
      sb.append(entry.columnName);
    else
    if(col == COL_DATATYPE_COL_IDX)
      sb.append(entry.dataType);
    return sb.toString();
  }

  public List getSelection()
  {
    Vector vec = new Vector();
    for(int i = 0; i < m_allColumns.size(); i++)
    {
      HashMap map = new HashMap();
      // Builds one map per row, in row order, whose "selected" flag tells whether that column is
      // in the evaluate selection.
      if(m_selectedColumns.contains((TabColumn) m_allColumns.get(i)))
        map.put("selected", new Boolean(true));
       else
        map.put("selected", new Boolean(false));
      vec.add(map);
    }

    return vec;
  }

  public void setSelectedRows(HttpServletRequest request, String formName)
  {
    // Posted row numbers are relative to the page, so the first visible row is added to map them
    // to list indexes.
    int first = getSelectColsUIDataSource().getIndexOfFirstVisibleRow();
    String lengthParam = request.getParameter(formName + ":length");
    int length = 0;
    if(lengthParam != null)
      length = Integer.parseInt(lengthParam);
    // Unselects every visible row first; the parameter loop below reselects only the ticked ones.
    // With first 0, length 3 and rows A, B, C where A and B were selected, posting selected=2
    // leaves only C selected.
    for(int rowIdx = 0; rowIdx < length; rowIdx++)
    {
      int absoluteRow = rowIdx + first;
      if(absoluteRow >= m_allColumns.size())
        break;
      TabColumn curTable = (TabColumn) m_allColumns.get(absoluteRow);
      int selectedPos = m_selectedColumns.indexOf(curTable);
      if(selectedPos != -1)
        m_selectedColumns.remove(selectedPos);
    }

    for(Enumeration paramNames = request.getParameterNames(); paramNames.hasMoreElements();)
    {
      String paramName = (String)paramNames.nextElement();
      StringTokenizer tokens = new StringTokenizer(paramName, ":");
      String prefix = tokens.nextToken();

      // Only parameters named formName:selected count; each value is one ticked page-relative row
      // index.
      if(formName.equals(prefix) && "selected".equals(tokens.nextToken()))
      {
        int selectedRow = Integer.parseInt(request.getParameter(paramName));
        selectedRow += first;
        m_selectedColumns.add(m_allColumns.get(selectedRow));
      }
    }
    // The merged selection replaces the object's evaluate columns.
    m_object.setEvaluateColumns(m_selectedColumns);
  }

  public int getSelectedIndex()
  {
    return m_selectedIndex;
  }

  public void setSelectedIndex(HttpServletRequest request, String formName)
  {
    String lengthParam = request.getParameter(formName + ":length");
    int length = 0;
    if(lengthParam != null)
      length = Integer.parseInt(lengthParam);
    // If several formName:selected values are posted, the last one processed wins.
    for(Enumeration paramNames = request.getParameterNames(); paramNames.hasMoreElements();)
    {
      String paramName = (String)paramNames.nextElement();
      StringTokenizer tokens = new StringTokenizer(paramName, ":");
      String prefix = tokens.nextToken();

      if(formName.equals(prefix) && "selected".equals(tokens.nextToken()))
      {
        int selectedRow = Integer.parseInt(request.getParameter(paramName));
        // The stored index stays page-relative, while the name lookup uses the absolute row.
        m_selectedIndex = selectedRow;
        int absoluteRow = selectedRow + getSelectColsUIDataSource().getIndexOfFirstVisibleRow();
        String colName = _getSelectedColumnName(absoluteRow);
        m_object.setTempColumnName(colName);

      }
    }

  }

  private String _getSelectedColumnName(int row)
  {
    TabColumn curTable = (TabColumn) m_allColumns.get(row);
    return curTable.columnName;
  }

  /**
   * Returns no list.
   */
  protected ArrayList getAllItems()
  {
    return null;
  }

}
