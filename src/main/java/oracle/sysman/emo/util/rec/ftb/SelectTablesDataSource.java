/*
 * Backs a selectable table of a flashback object's tables. Each row shows schema, table and a
 * quoted "schema.table" value. populate fetches the table list and empties the selection.
 * setSelectedRows merges the ticked rows of the visible page into the selection and leaves rows on
 * other pages unchanged. addFlashbackTables hands the accumulated selection to the
 * FlashbackObject.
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

public class SelectTablesDataSource extends SortableDataSource
{

  // ---------------------------------------------------------------------
  // ATTRIBUTES
  // ---------------------------------------------------------------------

  private FlashbackObject m_object;
  private String[] m_columnNames;
  private SelectTablesUIDataSource m_uiDataSource;
  private final static int[] s_columnTypes = {0, 0, 105};

  private ArrayList m_allTables;
  /**
   * Starts empty and is emptied on each populate, so selections never carry over from a previous
   * table list.
   */
  private ArrayList m_selectedTables = new ArrayList();

  protected static final int SCHEMA_NAME_COL_IDX =0;
  protected static final int TABLE_NAME_COL_IDX =1;
  protected static final int VALUE_COL_IDX =2;
  public static final String FLASHBACK_DEST   = "/console/database/rec/flashback";

  // ---------------------------------------------------------------------
  // CONSTRUCTORS
  // ---------------------------------------------------------------------

  public SelectTablesDataSource(FlashbackObject baseObject, ResourceBundle bundle)
  {
    m_object = null;
    m_columnNames = null;
    m_uiDataSource = null;
    m_object = baseObject;
    // Three headings give three columns, the last one blank because it holds the quoted value.
    m_columnNames = new String[3];
    m_columnNames[0] = bundle.getString("SCHEMA_NAME_LABEL");
    m_columnNames[1] = bundle.getString("TABLE_NAME_LABEL");
    m_columnNames[2] = "";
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

  public SimpleTableUIDataSource getSelectTablesUIDataSource()
  {
    // Built once and reused, so the page offset read in setSelectedRows comes from this same
    // instance.
    if(m_uiDataSource == null)
      m_uiDataSource = new SelectTablesUIDataSource(this);
    return m_uiDataSource;
  }

  public String[] getColumnNames()
  {
    return m_columnNames;
  }

  public int getRowCount()
  {
    return m_allTables.size();
  }

  public int getColumnCount()
  {
    return m_columnNames.length;
  }

  public void populate(FlashbackObject taskObj)
                 throws InvalidTableNameException,
                        InternalErrorException,
                        Exception
  {
    // Replaces the object given to the constructor, so later addFlashbackTables calls go to this
    // one.
    m_object = taskObj;
    m_allTables = m_object.getTables();
    m_selectedTables.clear();
    super.populate();
  }

  public Object getDataAt(int row, int col)
  {
    StringBuffer sb = new StringBuffer();
    TableObj entry = (TableObj) m_allTables.get(row);
    if(col == SCHEMA_NAME_COL_IDX)
      sb.append(entry.schemaName);
    else
    if(col == TABLE_NAME_COL_IDX)
      sb.append(entry.tableName);
    else if(col == VALUE_COL_IDX)
    {
      // Each part is quoted separately before joining, e.g. schema and table parts each pass
      // through addQuoteIfNecessary, then a dot goes between them.
      sb.append(FlashbackObject.addQuoteIfNecessary(entry.schemaName));
      sb.append(".");
      sb.append(FlashbackObject.addQuoteIfNecessary(entry.tableName));
    }
    return sb.toString();
  }

  public List getSelection()
  {
    ArrayList vec = new ArrayList();
    for(int i = 0; i < m_allTables.size(); i++)
    {
      HashMap map = new HashMap();
      // Membership uses TableObj equality, so the order of m_selectedTables does not matter.
      if(m_selectedTables.contains((TableObj) m_allTables.get(i)))
        map.put("selected", new Boolean(true));
       else
        map.put("selected", new Boolean(false));
      vec.add(map);
    }

    return vec;
  }

  protected ArrayList getAllItems()
  {
    // Hands out the live list, not a copy.
    return m_allTables;
  }

  public void setSelectedRows(HttpServletRequest request, String formName)
  {
    String lengthParam = request.getParameter(formName + ":length");
    int length = 0;
    if(lengthParam != null)
      length = Integer.parseInt(lengthParam);
    // Absolute indexes of the visible page, stored as strings so remove can match them by value.
    Vector visibleRows = new Vector();
    for(int rowIdx = 0; rowIdx < length; rowIdx++)
    {
      int absoluteRow = rowIdx + getSelectTablesUIDataSource().getIndexOfFirstVisibleRow();
      visibleRows.addElement(Integer.toString(absoluteRow));
    }

    for(Enumeration paramNames = request.getParameterNames(); paramNames.hasMoreElements();)
    {
      String paramName = (String)paramNames.nextElement();
      StringTokenizer tokens = new StringTokenizer(paramName, ":");
      String prefix = tokens.nextToken();

      // Only formName:selected parameters count; each value is a page-relative row index.
      if(formName.equals(prefix) && "selected".equals(tokens.nextToken()))
      {
        int selectedRow = Integer.parseInt(request.getParameter(paramName));
        selectedRow += getSelectTablesUIDataSource().getIndexOfFirstVisibleRow();
        // With first 0 and length 3, posting selected=1 leaves "0" and "2" here, which are then
        // unselected below.
        visibleRows.remove(Integer.toString(selectedRow)); //remove selected item
        // A row is added only if not already selected; the loop below removes each
        // unticked row.
        if(!m_selectedTables.contains(m_allTables.get(selectedRow)))
          m_selectedTables.add(m_allTables.get(selectedRow));
      }
    }

    // Whatever visible rows remain were not ticked, so they leave the selection; rows off the page
    // are untouched.
    Enumeration unselectedRows = visibleRows.elements();
    while(unselectedRows.hasMoreElements())
    {
      int row = Integer.parseInt((String)unselectedRows.nextElement());
      if(m_selectedTables.contains(m_allTables.get(row)))
        m_selectedTables.remove(m_selectedTables.indexOf(m_allTables.get(row)));
    }
  }
  
  public void addFlashbackTables()
  {
    // Copies the selection into a typed array in selection order.
    TableObj objArr[] = (TableObj[])m_selectedTables.toArray(new TableObj[0]);
    m_object.addFlashbackTables(objArr);
  }


}
