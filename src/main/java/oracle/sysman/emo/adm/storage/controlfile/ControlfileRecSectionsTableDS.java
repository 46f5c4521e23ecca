/*
 * Presents the record sections of a Controlfile as a read-only five-column table. The constructor
 * takes the tuple array once, and getDataAt maps each column index to one tuple field.
 * getColumnNames turns the column IDs into localized headers through a resource bundle chosen by
 * the controlfile's locale. The paired UI source is created on first request and reused.
 */
package oracle.sysman.emo.adm.storage.controlfile;

import java.util.ResourceBundle;

import oracle.sysman.emSDK.data.AbstractTwoDDataSource;

public class ControlfileRecSectionsTableDS extends AbstractTwoDDataSource
{
    private String[]                                    m_columnNames          = null;
    /**
     * Position matters: index i is both the resource key for header i and the column getDataAt
     * reads, from TYPE through DESCRIPTION.
     */
    private static String[]                             m_columnNameIDs        = new String[] { "TYPE", "RECORD_SIZE",
                                                                                                "RECORDS_TOTAL",
                                                                                                "RECORDS_USED",
                                                                                                "DESCRIPTION" };

    private int[]                                       m_columnTypes          = new int[] { 0,
                                                                                                0,
                                                                                                0,
                                                                                                0,
                                                                                                0 };

    protected Controlfile                         m_controlfile;
    private ControlfileRecSecTuple[]              m_controlfileRecSecs;
    private ControlfileRecSectionsTableUI         m_recsecTableUI;

    static Class controlfileMsgClass;

    public ControlfileRecSectionsTableDS(Controlfile controlfile)
    {
        m_controlfile = controlfile;
        // The array is read once here, and getRowCount and getDataAt index into it directly.
        m_controlfileRecSecs = m_controlfile.getControlfileRecSecTuples();
    }

    public int getColumnType(int i)
    {
        return m_columnTypes[i];
    }

    public int getColumnCount()
    {
        return m_columnNameIDs.length;
    }

    public int getRowCount()
    {
        return m_controlfileRecSecs.length;
    }

    public String[] getColumnNames()
    {
        // Headers are built once and cached, so they keep the locale in force on the first call; a
        // missing key makes ResourceBundle.getString throw MissingResourceException.
        if (m_columnNames == null)

        {
            m_columnNames = new String[m_columnNameIDs.length];
            // The message class is looked up by name on first use and kept in the static field;
            // only its name is used, as the bundle base name.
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
        return 50;
    }

    public Object getDataAt(int row, int col)
    {
        String dataValue = null;

        // A column index outside 0 to 4 leaves dataValue null, so the cell is empty rather than an
        // error; a row out of range throws from the array access.
        if (col == 0)
            dataValue = m_controlfileRecSecs[row].m_type;
        else if (col == 1)
            dataValue = m_controlfileRecSecs[row].m_size;
        else if (col == 2)
            dataValue = m_controlfileRecSecs[row].m_total;
        else if (col == 3)
            dataValue = m_controlfileRecSecs[row].m_used;
        else if (col == 4)
            dataValue = m_controlfileRecSecs[row].m_description;

        return dataValue;
    }

    public void setDataAt(int row, int col, Object newValue)
    {
    }

    public ControlfileRecSectionsTableUI getControlfileRecSectionsTableUI()
    {
        if (m_recsecTableUI == null)
        {
            m_recsecTableUI = new ControlfileRecSectionsTableUI(this);
        }
        return m_recsecTableUI;
    }
    
    
    /**
     * Turns a missing class into NoClassDefFoundError, an Error, so getColumnNames need not handle
     * a checked exception.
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
