/*
 * Presents the import bean's two parallel vectors of source and destination tablespace names as an
 * editable two-column table. The row count follows the source vector, and addRow and removeRow
 * change both vectors together so they stay the same length. Those two methods also move the
 * selected index. Column headings come from a resource bundle, looked up in the locale taken from
 * the bean at construction.
 */
package oracle.sysman.emo.util.data;

import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.emSDK.data.AbstractTwoDDataSource;

public class TablespaceMappingTableDS
   extends AbstractTwoDDataSource
{
    private String[] m_columnNames = null;
    private static String[] m_columnNameIDs  = {"SOURCE_TABLESPACE",
                                                "DESTINATION_TABLESPACE"
                                              };
    private int m_columnTypes[]              = {0,0};
    private ImportBean    m_importbean         = null;
    private  int        m_selectedIndex = 0;
    private Locale      m_locale = Locale.getDefault();
    public TablespaceMappingTableDS(ImportBean bean)
    {
        m_importbean = bean;
        setLocale(bean.getLocale());
    }

    protected Locale getLocale()
    {
        return m_locale;
    }

    public void setLocale(Locale l)
    {
        m_locale = l;
    }
    public int getColumnType(int column)
    {
        return m_columnTypes[column];
    }

    public int getColumnCount()
    {
        return m_columnNameIDs.length;
    }

    public int getRowCount()
    {
        // A null source vector counts as zero rows; the destination vector is not checked here, so
        // it is expected to match the source vector's length.
        return m_importbean.getSourceTablespaceName()==null?0:m_importbean.getSourceTablespaceName().size();
    }

    public String[] getColumnNames()
    {

        // Headings are resolved on the first call only, with whatever locale is set at that
        // moment, and then reused.
        if (m_columnNames == null)
        {
            m_columnNames = new String[m_columnNameIDs.length];
            // The message class is loaded once and cached in importMsgClass; only its name is
            // used, as the bundle base name.
            ResourceBundle m_resource = ResourceBundle.getBundle((importMsgClass == null ? importMsgClass = loadClass("oracle.sysman.db.rsc.impexp.ImportMsg") : importMsgClass)
            .getName(), getLocale());
            for (int i=0; i<m_columnNameIDs.length; i++)
                m_columnNames[i] = m_resource.getString(m_columnNameIDs[i]);
        }
        return m_columnNames;
    }


    public boolean isReadOnly(int row, int col)
    {        
        return false;
    }

    public int getMaximumLength(int col)
    {
         return 40;
    }

    public Object getDataAt(int row, int col)
    {
        Object getObj = null;
        // Any column other than 0 or 1 returns null.
        if(col==0)
            getObj = m_importbean.getSourceTablespaceName().elementAt(row);
        else if(col==1)
            getObj =  m_importbean.getDestinationTablespaceName().elementAt(row);
        return getObj;
    }



    public void setDataAt(int row, int col, Object data)
    {
        Vector singleColumn = null;
        if(col == 0)
            singleColumn = m_importbean.getSourceTablespaceName();
        else if(col == 1)
            singleColumn = m_importbean.getDestinationTablespaceName();
        String str = (String) data;
        // An unknown column leaves singleColumn null, so the write is skipped; the row must
        // already exist, because setElementAt does not grow the vector.
        if(singleColumn !=null )
            singleColumn.setElementAt( str, row);
    }

   
    public void  addRow()
    {
        Vector   sourceColumn   = m_importbean.getSourceTablespaceName();
        Vector   destinationColumn = m_importbean.getDestinationTablespaceName();
        // Both vectors get an empty entry so their lengths stay equal; the new last row becomes
        // selected, e.g. 3 rows grow to 4 and the selection becomes 3.
        String str = "";
        sourceColumn.add(str);
        destinationColumn.add(str);
        m_selectedIndex = destinationColumn.size()-1;
    }
    

    public void  removeRow(int index)
    {
        Vector   sourceColumn     = m_importbean.getSourceTablespaceName();
        Vector   destinationColumn = m_importbean.getDestinationTablespaceName();
        
        // Nothing is removed if either vector is empty. Otherwise the selection stays on the same
        // index if a row still sits there, else it moves back one: removing index 2 of 3 rows
        // selects 1, and removing the only row selects -1.
        if(sourceColumn .size() > 0 && destinationColumn .size() > 0 )
        {
            sourceColumn  .removeElementAt(index);
            destinationColumn .removeElementAt( index);
            if(index < destinationColumn.size())
                m_selectedIndex = index;
            else
                m_selectedIndex = index-1;
        }
    }
   
    public int getSelectedIndex()
    {
        return m_selectedIndex;
    }

    public void setSelectedIndex(int idx)
    {
        m_selectedIndex = idx;
    }

    static Class importMsgClass;

    static Class loadClass(String a_classname)
    {
        try
        {
            return Class.forName(a_classname);
        }
        catch(ClassNotFoundException e)
        {
            // A missing bundle class surfaces as an unchecked error instead of a checked
            // exception.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
