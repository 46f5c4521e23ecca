/*
 * Adapts the selected-users list held by an ExportBean to the SelTableBean table machinery,
 * showing a single column. setParentBean must be called first, because every getter and setter
 * here forwards to m_parentBean, and a call made before that throws NullPointerException. The
 * selected and available user lists live in the parent bean; this class only keeps the table data
 * source in step with them.
 */
package oracle.sysman.emo.util.data;

import java.util.Vector;

public class ExportSelUsersTableBean extends SelTableBean
{
  // The parent job bean
  private ExportBean m_parentBean = null;

  /***************************************************************************
   * Constructor.
   **************************************************************************/
  public ExportSelUsersTableBean()
  {
    super();
  }

  /***************************************************************************
   * Set the parent job bean
   **************************************************************************/
  public void setParentBean(Object parent)
  {
    // The cast throws ClassCastException if parent is not an ExportBean, so the error surfaces
    // when the parent is set rather than on a later call.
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
    String error = null;
    // Set the selObjects in the tableBean
    try
    {
      m_parentBean.setSelectedUsers(selObjects);
    }
    catch (Exception e)
    {
      // The parent's exception is turned into its message and returned instead of thrown, so the
      // caller must check the result: null means the parent accepted the list.
      error = e.getMessage();
    }

    // Set the selObjects in the tableDataSource
    if (m_tableDataSource != null)
    {
      // Runs whether or not the parent call failed, so the table shows selObjects even when error
      // is set.
      m_tableDataSource.setTableData(selObjects);
    }
    return (error);
  }

  /***************************************************************************
   * Return a Vector object.
   **************************************************************************/
  public Vector getSelObjects()
  {
    return m_parentBean.getSelectedUsers();
  }

  /***************************************************************************
   * Set the availObjects object list.
   **************************************************************************/
  public void setAvailObjects(Vector availObjects)
  {
    m_parentBean.setAvailableUsers(availObjects);
  }

  /***************************************************************************
   * Return a Vector object.
   **************************************************************************/
  public Vector getAvailObjects()
  {
    return m_parentBean.getAvailableUsers();
  }

  /***************************************************************************
   * Get the selObjectTableUI Table's column name.
   **************************************************************************/
  public String[] getColumnNames()
  {
    String[] columnNames = new String[1];

    // The header text comes from the parent's bundle under the key USER; the array length must
    // stay equal to getColumnCount, which returns 1.
    columnNames[0] = getString("USER");

    return columnNames;
  }

  /***************************************************************************
   * How many columns?
   **************************************************************************/
  public int getColumnCount()
  {
    return 1;
  }

}
