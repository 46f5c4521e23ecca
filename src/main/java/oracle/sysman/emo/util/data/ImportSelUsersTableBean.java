package oracle.sysman.emo.util.data;

import java.util.Vector;

/**
 * This is the bean class for the import selected users table.
 */

public class ImportSelUsersTableBean extends SelTableBean
{
    /**
     * the parent bean
     */
    private ImportBean m_parentBean = null;


    /**
     * This method is view neutral.  The generic Object passed in is
     * converted to the parent bean.
     */
    public void setParentBean(Object parentBean)
    {
        // The cast throws ClassCastException for anything that is not an ImportBean; a null
        // argument is accepted and makes every later delegating call fail.
        m_parentBean = (ImportBean)parentBean;
    }
    /**
     * This method is view neutral.  It is up to the view (JSP, servlet, UI) to interact
     * with the parent bean by making implicit conversions if nessary.
     */
    public Object getParentBean()
    {
        return m_parentBean;
    }
    /**
     * This method is view neutral.  It is up to the view (JSP, servlet, UI) to interact
     * with the parent bean by making implicit conversions if nessary.
     */
    public String getString(String key)
    {
        // Requires setParentBean to have been called with a non-null bean, as do all the selection
        // accessors below.
        return m_parentBean.getString(key);
    }
    /**
     * Set the selected users
     */
    public String setSelObjects(Vector tableData)
    {    
        /* set the selected users in the parent bean */
        m_parentBean.setSelectedFromUsers(tableData);
                
        // The parent bean is updated first, so the selection is kept even when no table data
        // source is attached.
        if (m_tableDataSource != null)
        {
            /* update the table with the list of selected objects */
            m_tableDataSource.setTableData(tableData);
        }
        
        // A null return means success; callers treat a non-null string as an error message.
        return null; // no error message 
    }

    /**
     * Return a Vector of selected items
     */
    public Vector getSelObjects()
    {
        return m_parentBean.getSelectedFromUsers();
    }

    /**
     * This method sets the available users
     */
    public void setAvailObjects(Vector avail)
    {
        m_parentBean.setAvailableFromUsers(avail);
    }

    public Vector getAvailObjects()
    {
        return m_parentBean.getAvailableFromUsers();
    }

    /**
     * Must stay in step with getColumnCount: one column, headed by the localized "USER" string.
     */
    public String[] getColumnNames()
    {
        String colNames[] = new String[1]; 
        colNames[0]=getString("USER");
        return colNames;
    }

    public int getColumnCount()
    {
        return 1;
    }
}
