/*
 * Presents the control file copies of a Controlfile as a read-only three-column table of status,
 * file name and directory. The image array is taken once in the constructor, and getDataAt maps
 * column indexes to image fields. getColumnNames localizes the headers through a resource bundle
 * on first call, and the matching UI source is built lazily and reused.
 */
package oracle.sysman.emo.adm.storage.controlfile;

import java.util.ResourceBundle;

import oracle.sysman.emSDK.data.AbstractTwoDDataSource;

public class ControlfilesTableDS extends AbstractTwoDDataSource
{
    private String[]                            m_columnNames      = null;

    /**
     * Position gives both the resource key and the column getDataAt reads: 0 is status, 1 is name,
     * 2 is directory.
     */
    private static String[]                     m_columnNameIDs    = new String[] { "VALID", "FILE_NAME", "FILE_DIRECTORY" };

    private int[]                               columnTypes        = new int[] { 0,
                                                                                        0,
                                                                                        0 };

    private Controlfile                         m_controlfile;

    private ControlfileImage[]                  m_controlfiles;

    private ControlfilesTableUI                 m_controlfilesTableUI = null;

    static Class controlfileMsgClass;

    public ControlfilesTableDS(Controlfile controlfile)
    {
        m_controlfile = controlfile;
        m_controlfiles = m_controlfile.getControlfileImages();
    }

    public int getColumnType(int col)
    {
        return columnTypes[col];
    }

    public int getColumnCount()
    {
        return m_columnNameIDs.length;
    }

    public int getRowCount()
    {
        return m_controlfiles.length;
    }

    public String[] getColumnNames()
    {
        // Cached after the first call, so the headers stay in the locale the controlfile reported
        // at that time.
        if (m_columnNames == null)

        {
            m_columnNames = new String[m_columnNameIDs.length];
            ResourceBundle msg = ResourceBundle.getBundle((controlfileMsgClass == null ? (controlfileMsgClass = classForName("oracle.sysman.db.rsc.stor.ControlfileMsg")) : controlfileMsgClass).getName(), m_controlfile.getLocale());
            for (int i = 0; i < m_columnNameIDs.length; i++)
                m_columnNames[i] = msg.getString(m_columnNameIDs[i]);
        }
        return m_columnNames;
    }

    public boolean isReadOnly(int row, int col)
    {
        return true;
    }

    public int getMaximumLength(int col)
    {
        // The status column allows 30 characters; the name and directory columns allow 70 each.
        if (col == 0)
            return 30;
        else
            return 70;
    }

    public Object getDataAt(int row, int col)
    {
        // Starts as an empty string, so an unknown column index yields "" rather than the null the
        // record-sections table returns.
        String dataValue = "";

        if (col == 0)
            dataValue = m_controlfiles[row].m_status;
        else if (col == 1)
            dataValue = m_controlfiles[row].m_name;
        else if (col == 2)
            dataValue = m_controlfiles[row].m_filepath;

        return (Object) dataValue;
    }

    public void setDataAt(int row, int col, Object newValue)
    {
    }

    public ControlfilesTableUI getControlfilesTableUI()
    {
        if (m_controlfilesTableUI == null)
        {
            m_controlfilesTableUI = new ControlfilesTableUI(this);
        }
        return m_controlfilesTableUI;
    }
    
    /**
     * Wraps ClassNotFoundException in NoClassDefFoundError so the bundle lookup needs no checked
     * exception handling.
     */
    static Class classForName(String s)
    {
        try
        {
            return Class.forName(s);
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
