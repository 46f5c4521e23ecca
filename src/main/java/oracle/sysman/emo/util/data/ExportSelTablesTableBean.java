package oracle.sysman.emo.util.data;

import java.util.Comparator;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Selected tables list for the export wizard. Each row is one "SCHEMA.TABLE" string, and both the
 * selected and the available lists are stored in the parent ExportBean, not in this bean.
 */
public class ExportSelTablesTableBean extends SelTableBean
{
  // The parent job bean

  private ExportBean m_parentBean = null;
  /**
   * Created lazily by getComparator and reused after that.
   */
  private TableComparator m_comparator = null;

  /***************************************************************************
   * Constructor.
   **************************************************************************/
  public ExportSelTablesTableBean()
  {
    super();
  }

  /***************************************************************************
   * Set the parent job bean
   **************************************************************************/
  public void setParentBean(Object parent)
  {
    // The cast fails with ClassCastException for anything that is not an ExportBean; every other
    // method dereferences this field, so it must be set before they are called.
    this.m_parentBean = (ExportBean)parent;
  }

  /***************************************************************************
   * Get the parent job bean
   **************************************************************************/
  public Object getParentBean()
  {
    return (m_parentBean);
  }

  /***************************************************************************
   * Retrieve a string from bundle.
   **************************************************************************/
  public String getString(String key)
  {
    return m_parentBean.getString(key);
  }


  /***************************************************************************
   * Set the selected object list.
   **************************************************************************/
  public String setSelObjects(Vector selObjects)
  {
    // Set the selObjects in the tableBean
    m_parentBean.setSelectedTables(selObjects);
    // Set the selObjects in the tableDataSource
    if (m_tableDataSource != null)
    {
      // Keeps an already built table data source showing the new selection; until getTableTable
      // has built one there is nothing to refresh.
      m_tableDataSource.setTableData(selObjects);
    }
    // Always returns null, which callers read as no error; the users bean, by contrast, returns a
    // message.
    return ((String)null);
  }

  /***************************************************************************
   * Return a Vector object.
   **************************************************************************/
  public Vector getSelObjects()
  {
    return m_parentBean.getSelectedTables();
  }

  /***************************************************************************
   * Set the availObjects object list.
   **************************************************************************/
  public void setAvailObjects(Vector availObjects)
  {
    m_parentBean.setAvailableTables(availObjects);
  }

  /***************************************************************************
   * Return a Vector object.
   **************************************************************************/
  public Vector getAvailObjects()
  {
    return m_parentBean.getAvailableTables();
  }

  /***************************************************************************
   * Get the selObjectTableUI Table's column name.
   **************************************************************************/
  public String[] getColumnNames()
  {
    // Column 0 holds the schema and column 1 the table, which matches the indexes used by
    // getDataAt and getSelObjectNames.
    String[] columnNames = new String[2];
    // Get the column name for the schema column
    columnNames[0] = getString("SCHEMA");

    // Get the column name for the object column
    columnNames[1] = getString("TABLE");
    return columnNames;
  }

  /***************************************************************************
   * How many columns?
   **************************************************************************/
  public int getColumnCount()
  {
    return 2;
  }

  /***************************************************************************
   * Return TableComparator to sort rows
   **************************************************************************/
  public Comparator getComparator()
  {
    // Sorts on column 0, the schema.
    if (m_comparator == null)
    {
      m_comparator = new TableComparator(0);
    }
    return m_comparator;
  }

  /***************************************************************************
   * Get the element value for the given row and column
   **************************************************************************/
  public Object getDataAt(Object rowElement, int colIndex)
  {
    String tableColumn = (String)rowElement;
    // Both default to empty but are used only when a dot is found.
    String schemaName = "";
    String tableName = "";
    // Find the points to cut
    int indexdots_0 = tableColumn.indexOf(".");

    // Splits at the first dot, so for "HR.EMP" column 0 gives "HR" and column 1 gives "EMP". When
    // there is no dot, when the string starts with a dot, or when colIndex is anything else, the
    // whole string is returned unchanged.
    if (indexdots_0 > 0)
    {
      schemaName = tableColumn.substring(0, indexdots_0);
      tableName = tableColumn.substring(indexdots_0+1);

      if (colIndex == 0)
      {
        // user column
        return schemaName;
      }
      else if (colIndex == 1)
      {
        // object column
        return tableName;
      }
    }
    return tableColumn;
  }

  /***************************************************************************
   * Get the selected Objects
   **************************************************************************/
  public Vector getSelObjectNames(Vector selRows)
  {
    Vector selTables = new Vector();

    // Get the table model
    SelTableUIDataSource tableUI = getTableTable();

    // Get the number of entries
    int count = tableUI.getRowCount();

    for (Enumeration e = selRows.elements(); e.hasMoreElements();)
    {
      // Row indexes arrive as decimal strings; a value that is not numeric throws
      // NumberFormatException.
      int index = Integer.parseInt((String)e.nextElement());

      // Sanity
      if (index < count)
      {
        // Puts the split columns back together as "SCHEMA.TABLE", the same format getDataAt
        // splits.
        selTables.addElement((String) tableUI.getDataAt(index, 0) + "." +
                             (String) tableUI.getDataAt(index, 1));
      }
    }
    return selTables;
  }

  /***************************************************************************
   * Return a SelTableUIDataSource to hold the selected table data
   *
   * @param viewOnly boolean
   * @see SelTableUIDataSource
   **************************************************************************/
  public SelTableUIDataSource getTableTable(boolean viewOnly)
  {
    // Builds the sources once from the parent's selection; later calls reuse them and only reset
    // viewOnly and reload the data.
    if (m_tableUIDataSource == null)
    {
      m_tableDataSource = new SelTableDataSource(getSelObjects(), this);
      m_tableDataSource.setViewOnly(viewOnly);
      m_tableUIDataSource = new SelTableUIDataSource(m_tableDataSource);
    }
    else
    {
      m_tableDataSource.setViewOnly(viewOnly);
      m_tableDataSource.setTableData(getSelObjects());
    }
    return m_tableUIDataSource;
  }

  /**
   * The default is an editable table.
   */
  public SelTableUIDataSource getTableTable()
  {
    return getTableTable(false);
  }
}
