/*
 * Backs a one-column table of selected tablespaces and delegates list storage and string lookup to
 * a parent SelTablespaces. setParentBean must be called before any other call. setSelObjects also
 * pushes the new list into the table data source once that exists, so the table shows the stored
 * list. getTablespaceTable builds both data sources on its first call; later calls only refresh
 * the view-only flag and the data.
 */
package oracle.sysman.emo.util.data;

import java.util.Vector;

public class SelTablespacesTableBean extends SelTableBean
{

  private SelTablespaces m_parentBean = null;

  public void setParentBean(Object parentBean)
  {
    // A parent that does not implement SelTablespaces throws ClassCastException here.
    m_parentBean = (SelTablespaces)parentBean;
  }

  public Object getParentBean()
  {
    return m_parentBean;
  }

  public String getString(String type)
  {
    return m_parentBean.getString(type);
  }

  public String setSelObjects(Vector selectedTablespaces)
  {
    m_parentBean.setSelectedTablespaces(selectedTablespaces);
    if (m_tableDataSource != null)
    {
      m_tableDataSource.setTableData(selectedTablespaces);
    }

    return null;
  }

  public Vector getSelObjects()
  {
    return m_parentBean.getSelectedTablespaces();
  }

  public void setAvailObjects(Vector availableTablespaces)
  {
    m_parentBean.setAvailableTablespaces(availableTablespaces);
  }

  public Vector getAvailObjects()
  {
    return m_parentBean.getAvailableTablespaces();
  }

  public String[] getColumnNames()
  {
    String[] columnNames = new String[1];
    columnNames[0] = getString("TABLESPACE");

    return columnNames;
  }

  public int getColumnCount()
  {
    return 1;
  }

  public SelTableUIDataSource getTablespaceTable(boolean viewOnly)
  {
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
   * Return tablespace table data source.
   */
  public SelTableUIDataSource getTablespaceTable()
  {
    return getTablespaceTable(false);
  }

}
