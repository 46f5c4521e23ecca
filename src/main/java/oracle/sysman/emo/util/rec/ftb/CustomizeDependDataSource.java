/*
 * Supplies a one-column table listing the dependencies of one flashback table, with each row's
 * selected state taken from that table's current selected dependencies. populate must run before
 * the row count, cell data or selection are read, since it fills the arrays they index.
 * setSelectedRows rebuilds the selection from the posted form and stores it back in the
 * FlashbackObject for that table.
 */
package oracle.sysman.emo.util.rec.ftb;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.data.AbstractTwoDDataSource;
import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

public class CustomizeDependDataSource
  extends AbstractTwoDDataSource
  implements FlashbackConstants
{

  private FlashbackObject                  m_object = null;
  private String[]                  m_columnNames = null;
  /**
   * Wrapper created on first request by getCustomizeDependUIDataSource and then reused.
   */
  SimpleTableUIDataSource           m_uiDataSource = null;
  private TableObj                  m_tableObj = null;
  private TableObj[]                m_depTableObjs = null;
  private ArrayList                 m_selectedDepTableObjs = null;

  /**
   * One entry per column; getColumnType indexes it directly, so only column 0 is valid.
   */
  private static final int   s_columnTypes[] = {
    0};
  private static final int SELECT_TAB_DEPEND_COL_IDX = 0;

  public String getDestination()
  {
     return "/console/database/rec/flashback";
  }

  public CustomizeDependDataSource(FlashbackObject object,
                                   ResourceBundle recoveryBundle)
  {
    m_object = object;
    m_columnNames = new String[1];
    m_columnNames[SELECT_TAB_DEPEND_COL_IDX] = recoveryBundle.getString(
      "SELECT_TAB_DEPEND_COL");
  }

  public int getColumnType(int column)
  {
    return s_columnTypes[column];
  }

  public SimpleTableUIDataSource getCustomizeDependUIDataSource()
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
    return m_depTableObjs.length;
  }

  public int getColumnCount()
  {
    return m_columnNames.length;
  }

  public void populate(TableObj tableObj)
    throws InvalidTableNameException, InternalErrorException
  {
    m_tableObj = tableObj;
    // Rows follow the order of this array; the selected list is kept separately and only used for
    // membership tests.
    m_depTableObjs = (TableObj[]) (m_object.getDependencies(m_tableObj).toArray(
      new TableObj[0]));
    m_selectedDepTableObjs = m_object.getSelectedDependencies(m_tableObj);
  }

  public Object getDataAt(int row, int col)
  {
    StringBuffer sb = new StringBuffer();
    if (col == SELECT_TAB_DEPEND_COL_IDX) {
      sb.append(m_depTableObjs[row]);
    }

    return sb.toString();
  }

  public String getSelectedTableName()
  {
    return m_tableObj.toString();
  }

  /**
   * Produces one map per row, in row order, whose "selected" Boolean is true when that row's
   * dependency is in the selected list.
   */
  public List getSelection()
  {
    ArrayList selectionList = new ArrayList();
    getCustomizeDependUIDataSource().getIndexOfFirstVisibleRow();
    // create a selection list from the data
    for (int i=0; i < m_depTableObjs.length; i++) {
      HashMap map = new HashMap();
      if (m_selectedDepTableObjs.contains(m_depTableObjs[i])) {
        map.put("selected", new Boolean(true));
      } else {
        map.put("selected", new Boolean(false));
      }
      selectionList.add(map);
    }
    return selectionList;
  }

  /**
   * Empties the current selection, then adds a dependency for each parameter whose first two
   * colon-separated tokens are prefix and "selected", using the parameter's value as a row index;
   * e.g. with prefix "deps", "deps:selected:0" holding "2" adds the third dependency. The result
   * is then handed to the FlashbackObject for this table.
   */
  public void setSelectedRows(HttpServletRequest request, String prefix)
  {
    String length = request.getParameter(prefix + ":length");
    int itemLength = 0;
    if (length != null) {
      itemLength = Integer.parseInt(length);
    }

    StringTokenizer st;

    m_selectedDepTableObjs.clear();
    Enumeration e = request.getParameterNames();
    while (e.hasMoreElements()) {
      String param = (String)e.nextElement();
      st = new StringTokenizer(param, ":");
      // the second token is only read when the prefix matches
      if (!prefix.equals(st.nextToken()) || !"selected".equals(st.nextToken())) {
        continue;
      }
      String stringIdx = request.getParameter(param);
      // A value that is not a number, or not a valid row index, throws.
      int idx = Integer.parseInt(stringIdx);
      m_selectedDepTableObjs.add(m_depTableObjs[idx]);
    }
    m_object.setSelectedDependencies(m_tableObj, m_selectedDepTableObjs);
  }
}
