package oracle.sysman.db.util.data;

import java.util.Vector;

import oracle.sysman.emo.util.data.SelTableBean;
import oracle.sysman.emo.util.data.SelTableDataSource;
import oracle.sysman.emo.util.data.SelTableUIDataSource;

/**
 * Table bean for the selected tablespaces: one visible column, with the selection held as a String
 * array.
 */
public class TTSSelectedTbsTableBean extends SelTableBean
{

    /**
     * Reference to the parent bean
     */
    private Object m_parentBean = null;

    public void setParentBean(Object parentBean)
    {
        m_parentBean = parentBean;
    }


    public Object getParentBean()
    {
        return (m_parentBean);
    }


    /**
     * Replaces the selection with the given Vector's elements, which must all be Strings or
     * copyInto throws ArrayStoreException. An existing table data source is refreshed with the
     * same Vector. Always returns null.
     */
    public String setSelObjects(Vector availableObjects)
    {
        String i_strReturn = null;
        String[] adminRoles = new String[availableObjects.size()];
        availableObjects.copyInto(adminRoles);
        this.setSelectedTablespaces(adminRoles);
        if (m_tableDataSource != null)
        {
            //Re-set the data for the table data source.
            m_tableDataSource.setTableData(availableObjects);
        }

        return (i_strReturn);
    }


    /**
     * getSelObjects
     *
     * @return Selected tablespaces Vector
     */
    public Vector getSelObjects()
    {
        // Builds a new Vector on each call, so changes to it do not reach the stored selection.
        Vector vectorSelObjs = new Vector();

        String[] adminTPs = this.getSelectedTablespaces();
        for (int i = 0; i < adminTPs.length; i++)
        {
            vectorSelObjs.add(adminTPs[i]);
        }

        return(vectorSelObjs);
    }

    /**
     * Copies the Vector into a local array only; nothing is stored on the bean.
     */
    public void setAvailObjects(Vector availObjects)
    {
        String[] sAvailableObjects = null;

        //Convert the Vector to an Array
        sAvailableObjects = new String[availObjects.size()];
        availObjects.copyInto(sAvailableObjects);       
    }


    public Vector getAvailObjects()
    {
        Vector vectorAvailObjs = new Vector();

        String[] adminTPs = new String[0];
        for (int i = 0; i < adminTPs.length; i++)
            vectorAvailObjs.add(adminTPs[i]);

        return(vectorAvailObjs);
    }

    /**
     * Method that returns the Column Names of the Table displayed
     *
     * @return Array of String column names
     */
     public String[] getColumnNames()
     {
         String[] columnNames = new String[1];

         columnNames[0] = "Tablespace";

         return(columnNames);
     }


    public int getColumnCount()
    {
        return(1);
    }

    /**
      * This method returns the SelTableUIDataSource. It creates the data sources if they are null.
      * It sets the viewOnly attribute to the model, updates the table data with (possibly) different data
      * and returns the table that is handled by Cabo.
      *
      * @param isViewOnly
      * @return The SelTableUIDataSource
      */
     public SelTableUIDataSource getTablespaceTable(boolean isViewOnly)
     {
         // The data sources are built once, on the first call; later calls reuse them and only
         // update the view-only flag and reload the rows from the current selection.
         if (m_tableUIDataSource == null)
         {
             // The data source gets this bean as well as the current selection rows.
             m_tableDataSource = new SelTableDataSource(getSelObjects(), this);
             m_tableDataSource.setViewOnly(isViewOnly);
             m_tableUIDataSource = new SelTableUIDataSource(m_tableDataSource);
         }
         else
         {
             // In this branch m_tableDataSource is assumed to be non-null, since
             // m_tableUIDataSource was built from it.
             m_tableDataSource.setViewOnly(isViewOnly);
             m_tableDataSource.setTableData(getSelObjects());
         }
         return m_tableUIDataSource;
     }


     /**
      * This method returns the SelTableUIDataSource by calling getTablespaceTable(false).
      *
      * @return The SelTableUIDataSource
      */
     public SelTableUIDataSource getTablespaceTable()
     {
         // Defaults to an editable table.
         return getTablespaceTable(false);
     }

     /**
      * Holds the list of selected tablespaces.
      */
     private String[] m_selectedTablespaces = new String[0];

     public String[] getSelectedTablespaces()
     {
         return(m_selectedTablespaces);
     }

     public void setSelectedTablespaces(String[] selectedTablespaces)
     {
         // Stores the array reference as given, so later changes to the caller's array show in the
         // selection. A null here makes getSelObjects throw.
         m_selectedTablespaces = selectedTablespaces;
     }


}
