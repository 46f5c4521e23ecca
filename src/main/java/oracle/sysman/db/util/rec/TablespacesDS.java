/*
 * Feeds tablespace rows from an RmanObject to a paged table and keeps track of which rows are
 * checked across pages. populate or populateForExclusion chooses the list to show and empties the
 * selection. setSelectedRows merges the posted checkboxes of the visible page into that selection,
 * and getSelection reports the checked state of the visible page. setSelectedTablespaces and
 * setExcludedTablespaces then push the selection back into the RmanObject. Both lists are null
 * until one of the populate methods runs.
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
import oracle.sysman.emo.util.rec.RmanObject;
import oracle.sysman.emo.util.rec.TablespaceItem;
import oracle.sysman.emo.util.rec.ftb.SortableDataSource;

import org.apache.log4j.Category;

public class TablespacesDS extends SortableDataSource
{
  private static final Category m_logger = Category.getInstance("em.jobs");
  private RmanObject m_obj;
  private String[] m_columnNames;
  private TablespacesUI m_tablespacesUI;
  private ArrayList m_tablespaces;
  /**
   * Holds items taken from m_tablespaces, possibly from several pages. Membership is tested with
   * contains and indexOf, which use TablespaceItem.equals. Each populate call empties it.
   */
  private ArrayList m_selectedTS;
  /**
   * One type code per column, in the same order as the *_IDX constants.
   */
  private static final int[] s_columnTypes = {
                                              0,
                                              1,
                                              0,
                                              0
                                             };

  protected static final int TS_NAME_IDX = 0;
  protected static final int TS_NUM_IDX = 1;
  protected static final int STATUS_IDX = 2;
  protected static final int CONTENTS_IDX = 3;

  /**
   * The bundle is read only here for the four headers, and each key must exist or getString
   * throws.
   */
  public TablespacesDS(RmanObject obj, ResourceBundle bundle)
  {
    this.m_obj = obj;
    m_columnNames = new String[4];
    m_columnNames[0] = bundle.getString("TABLESPACE_NAME");
    m_columnNames[1] = bundle.getString("TABLESPACE_NUM");
    m_columnNames[2] = bundle.getString("STATUS");
    m_columnNames[3] = bundle.getString("CONTENTS");
  }

  public int getColumnType(int col)
  {
    return s_columnTypes[col];
  }

  public SimpleTableUIDataSource getTablespacesUI()
  {
    if(m_tablespacesUI == null)
    {
      m_tablespacesUI = new TablespacesUI(this);
    }
    return m_tablespacesUI;
  }

  public String[] getColumnNames()
  {
    return m_columnNames;
  }

  public int getRowCount()
  {
    return m_tablespaces.size();
  }

  public int getColumnCount()
  {
    return m_columnNames.length;
  }

  public ArrayList getAllItems()
  {
    return m_tablespaces;
  }

  /**
   * selectedOnly chooses between m_obj.getSelectedTablespaces(condition) and all available
   * tablespaces. The selection is cleared so that items from an earlier list do not carry over.
   */
  public void populate(boolean selectedOnly, String condition) throws Exception
  {
    if(selectedOnly)
    {
      m_tablespaces = m_obj.getSelectedTablespaces(condition);
    }
    else
    {
      m_tablespaces = m_obj.getAvailableTablespaces();
    }
    if(m_selectedTS == null)
      m_selectedTS = new ArrayList();
    else
      m_selectedTS.clear();
    super.populate();
  }

  /**
   * Same as populate, but the narrowed list is the excluded tablespaces rather than a
   * condition-filtered one.
   */
  public void populateForExclusion(boolean excludedOnly) throws Exception
  {
    if(excludedOnly)
    {
      m_tablespaces = m_obj.getExcludedTablespaces();
    }
    else
    {
      m_tablespaces = m_obj.getAvailableTablespaces();
    }
    if(m_selectedTS == null)
      m_selectedTS = new ArrayList();
    else
      m_selectedTS.clear();
    super.populate();
  }

  /**
   * Any col other than 0..2 returns the contents. The tablespace number is boxed as an Integer.
   */
  public Object getDataAt(int row, int col)
  {
    TablespaceItem tsi = (TablespaceItem)m_tablespaces.get(row);
    if(col == TS_NAME_IDX)
      return tsi.getName();
    if(col == TS_NUM_IDX)
      return new Integer(tsi.getTSNum());
    if(col == STATUS_IDX)
      return tsi.getStatus();
    // col == CONTENTS_IDX
    return tsi.getContents();
  }

  /**
   * Returns one map per visible row with key "selected" mapped to a Boolean, with the page size
   * fixed at 10. For example, with 23 rows and first visible row 20 it returns 3 maps for rows
   * 20..22; with first visible row 0 it returns 10.
   */
  public List getSelection()
  {
    ArrayList details = new ArrayList();

    int startRow = getTablespacesUI().getIndexOfFirstVisibleRow();
    int oneTimeOnly_VisibleNumOfRows = 0;

    if(((m_tablespaces.size()) - startRow) > 10 )
      oneTimeOnly_VisibleNumOfRows = 10;
    else
      oneTimeOnly_VisibleNumOfRows = (m_tablespaces.size()) - startRow;

    // walk the rows of the visible table page
    for (int i=startRow; i<startRow+oneTimeOnly_VisibleNumOfRows; i++)
    {
        HashMap lineItem = new HashMap();
        if(m_selectedTS.contains((TablespaceItem)m_tablespaces.get(i)))
          lineItem.put("selected",new Boolean(true));
        else
          lineItem.put("selected",new Boolean(false));
        details.add(lineItem);
    }

    return details;
  }

  /**
   * Works in two passes. First it removes every row of the visible page from the selection, using
   * the count from the "name:length" parameter. Then it re-adds the rows the request marks as
   * selected. Rows on other pages keep their state, and an unchecked box on this page drops its
   * row. For example, length 10 and startRow 10 clear rows 10..19, and "ts:selected"=3 then adds
   * row 13.
   */
  public void setSelectedRows(HttpServletRequest request, String name)
  {
    int startRow = getTablespacesUI().getIndexOfFirstVisibleRow();
    String lengthParamValue = request.getParameter((name + ":length"));
    int length = 0;
    if (lengthParamValue != null)
    {
      length = Integer.parseInt(lengthParamValue);
    }

    int i;
    TablespaceItem ts;
    for(i=0; i<length; i++)
    {
      int idx = startRow + i;
      // Stops at the end of the list, because the last page can be shorter than length.
      if(idx >= m_tablespaces.size()) break;
      ts = (TablespaceItem)m_tablespaces.get(idx);
      int idx2 = m_selectedTS.indexOf(ts);
      if(idx2 != -1)
        m_selectedTS.remove(idx2);
    }

    Enumeration paramNames = request.getParameterNames();
    String paramName;
    while (paramNames.hasMoreElements())
    {
      paramName = (String) paramNames.nextElement();
      StringTokenizer st = new StringTokenizer(paramName, ":");
      String first = st.nextToken();
      if (name.equals(first) && "selected".equals(st.nextToken()))
      {
        i = Integer.parseInt(request.getParameter(paramName)) + startRow;
        // Posted indexes outside the list are ignored rather than thrown on.
        if(i >= 0 && i < m_tablespaces.size())
          m_selectedTS.add(m_tablespaces.get(i));
      }
    }
  }

  /**
   * Applies the flag to each selected item in turn; with an empty selection m_obj is not touched.
   */
  public void setSelectedTablespaces(boolean selected)
  {
    for(int i=0; i<m_selectedTS.size(); i++)
    {
      TablespaceItem ts = (TablespaceItem)m_selectedTS.get(i);
      m_obj.setTablespaceItemSelection(ts, selected);
    }
  }

  /**
   * Same loop as setSelectedTablespaces, but it sets the exclusion flag instead.
   */
  public void setExcludedTablespaces(boolean excluded)
  {
    for(int i=0; i<m_selectedTS.size(); i++)
    {
      TablespaceItem ts = (TablespaceItem)m_selectedTS.get(i);
      m_obj.setTablespaceItemExclusion(ts, excluded);
    }
  }

}
