/*
 * Presents a MonitorBean's dump-file data as a read-only table with four columns: file name,
 * maximum size, bytes written and percent full. Each cell is read on demand from the MonitorBean
 * vector for that column, at the row's index. The row count comes from the file-name vector, so
 * the other three vectors must be at least that long. Column headers are translated once, on first
 * use, by looking each key up in one message bundle and then in a second, in the locale taken from
 * the bean at construction. The stored request and the bytes-written and max-size getters feed
 * MonitorFilesTableUI when it draws the percent column as a cigar bar.
 */
package oracle.sysman.emo.util.data;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.data.AbstractTwoDDataSource;

public class MonitorFilesTableDS extends AbstractTwoDDataSource
{
    /**
     * Filled on the first getColumnNames call and reused afterwards, so a later setLocale does not
     * change headers that are already built.
     */
    private String  []          m_columnNames        = null;
    private HttpServletRequest  m_requestObject      = null;

    // Indexes for the columns of this table
    public static final int     FILE_NAME_INDEX      = 0;
    public static final int     FILE_MAX_SIZE_INDEX  = 1;
    public static final int     BYTES_WRITTEN_INDEX  = 2;
    public static final int     PERCENT_DONE_INDEX   = 3;

    // columnNameIDs is used to determine the number of columns for this table
    private static String []  m_columnNameIDs  = { "FILE_NAME", "MAX_FILE_SIZE",
                                                   "USED_SIZE_M", "USED_PERCENT" };

    /**
     * getColumnType returns 103 for the percent column instead of the value stored here.
     */
    private int   []   m_columnTypes  = { 0,
                                          0,
                                          0,
                                          101 };

    private MonitorBean  m_monitorBean  = null;  // MonitorBean to carry out methods
    private int             m_selectedIndex  = 0;

    private Locale m_locale = Locale.getDefault();

    /**
     * Shared by all instances and filled by loadClass the first time getTranslatedText needs them.
     */
    private static Class exportMsgClass  = null;
    private static Class dbObjectMsgClass  = null;


    public MonitorFilesTableDS(MonitorBean monitorBean)
    {
        m_monitorBean = monitorBean;
        // Uses the bean's locale, so the headers are in the same language as the bean's own
        // messages.
        setLocale(monitorBean.getLocale());
    }

    protected Locale getLocale()
    {
      return m_locale;
    }

    public void setLocale(Locale locale)
    {
      m_locale = locale;
    }

    public int getColumnType(int columnIndex) {
        if (columnIndex == PERCENT_DONE_INDEX) return 103;
        return m_columnTypes[columnIndex];
    }


    public int getColumnCount()
    {
        return m_columnNameIDs.length;
    }

    public int getRowCount()
    {
        // A null file-name vector counts as zero rows rather than failing.
        if ( m_monitorBean.getDatabaseDumpFileNames() == null )
        {
            return 0;
        }

        return  m_monitorBean.getDatabaseDumpFileNames().size();
    }

    public String[] getColumnNames()
    {
        if (m_columnNames == null)
        {
            m_columnNames = getTranslatedText(m_columnNameIDs);
        }
        return m_columnNames;
    }

    private String[] getTranslatedText(String str[])
    {
        if (str == null)
        {
          return null;
        }

        int len = str.length;

        String[] transText = new String[len];

        // The class name serves as the bundle base name; getBundle throws MissingResourceException
        // if no bundle of that name exists.
        ResourceBundle rb = ResourceBundle.getBundle((exportMsgClass == null ? (exportMsgClass = loadClass("oracle.sysman.db.rsc.impexp.ExportMsg")) : exportMsgClass).getName(), getLocale());

        ResourceBundle rb1 = ResourceBundle.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), getLocale());

        for(int i=0; i<len; i++)
        {
            String transStr = null;

            try
            {
                transStr = rb.getString(str[i]);
            }
            catch(MissingResourceException missingResExp)
            {
                // If a key is missing from the first bundle it is read from the second; if it is
                // missing there too, the exception escapes getColumnNames.
                transStr = rb1.getString(str[i]);
            }

            transText[i]=transStr;
        }

        return transText;
    }


    public boolean isReadOnly(int row, int col)
    {
        return true;
    }

    public int getMaximumLength(int colIndex)
    {
        // File Name column
        if ( colIndex == FILE_NAME_INDEX )
        {
            return 10;
        }
        // Max File Size column
        else if ( colIndex == FILE_MAX_SIZE_INDEX )
        {
            return 40;
        }
        // Bytes Written column
        else if ( colIndex == BYTES_WRITTEN_INDEX )
        {
            return 10;
        }
        // Percent Full column
        else if ( colIndex == PERCENT_DONE_INDEX )
        {
            return 10;
        }

        // Any column index outside 0 to 3 gets a maximum length of 0.
        return 0;

    }  // end getMaximumLength()

    /**
     * Returns the MonitorBean vector backing the given column, or null if the
     * colIndex is unknown.
     */
    private Vector getVectorAt(int colIndex)
    {
        Vector retVector = null;

        // File Name column
        if ( colIndex == FILE_NAME_INDEX )
        {
            retVector = m_monitorBean.getDatabaseDumpFileNames();
        }
        // Max File Size column
        else if ( colIndex == FILE_MAX_SIZE_INDEX )
        {
            retVector = m_monitorBean.getDatabaseFileMaxSizes();
        }
        // Bytes Written column
        else if ( colIndex == BYTES_WRITTEN_INDEX )
        {
            retVector = m_monitorBean.getDumpFileBytesWritten();
        }
        // Percent Full column
        else if ( colIndex == PERCENT_DONE_INDEX )
        {
            retVector = m_monitorBean.getFilePercentsFull();
        }

        return retVector;
    }

    public Object getDataAt(int rowIndex, int colIndex)
    {
        Vector theVector = getVectorAt(colIndex);

        // An unknown column gives null, but a row index past the end of that column's vector makes
        // elementAt throw ArrayIndexOutOfBoundsException.
        return  ( theVector == null )
                ? null
                : theVector.elementAt(rowIndex);
    }

    public String getImageAt(int row, int col)
    {
        return (String)getDataAt(row, col);
    }

    /**
     * Stores the request; a null request is ignored.
     *
     * @param request
     */
    public void setRequestObject(HttpServletRequest request)
    {
        // Ignoring null keeps any request stored earlier.
        if (request != null)
        {
            m_requestObject = request;
        }
    }

    public HttpServletRequest getRequestObject()
    {
        return m_requestObject;
    }

    public int getCigarColumnIndex()
    {
        return PERCENT_DONE_INDEX;
    }

    public int getSizeColumnIndex()
    {
        // The same index as PERCENT_DONE_INDEX, which is also the cigar column.
        return 3;
    }

    /**
     * Returns the bytes written value of the given row.
     */
    public String getBytesWrittenData(int row, int col)
    {
        // The col argument is ignored: bytes written are read from column 2 for any col, and the
        // value must be a String or the cast fails.
        return (String)getDataAt(row, 2);
    }

    /**
     * Returns the maximum file size value of the given row.
     */
    public String getMaxSizeData(int row, int col)
    {
        return (String)getDataAt(row, 1);
    }

    /**
     * Loads a class by name, turning a missing class into a NoClassDefFoundError.
     */
    static Class loadClass(String s)
    {
    try
    {
      // Class.forName also runs the named class's static initialisation.
      return Class.forName(s);
    }
    catch(ClassNotFoundException e)
      {
        throw new NoClassDefFoundError(e.getMessage());
      }

    }

}
