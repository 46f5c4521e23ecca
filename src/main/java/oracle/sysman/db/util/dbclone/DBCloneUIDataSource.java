/*
 * Wraps a DBCloneDataSource for table display. Which columns are hidden depends on the source's
 * type string, read once at construction, and on the hide-destination flag. Read-only state and
 * click URLs are passed straight through to the wrapped source.
 */
package oracle.sysman.db.util.dbclone;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;
import oracle.sysman.emSDK.data.TwoDDataSource;

/**
 * Table UI data source for the database clone tables; hides internal columns
 */
public class DBCloneUIDataSource extends SimpleTableUIDataSource implements DBCloneConstants
{
    private String m_type = null;
    private boolean m_hideDest = false;

    /**
     * The argument must be a DBCloneDataSource, or the cast throws ClassCastException. Its type
     * should be non-null, because the methods below call equals on it.
     */
    public DBCloneUIDataSource(TwoDDataSource data)
    {
        super(data);
        setIndexOfFirstVisibleRow(0);
        m_type = ((DBCloneDataSource)data).getType();
    }

    /**
     * Branches are checked in order and the first match wins. Id or status columns of each file
     * table are always hidden; destination-name columns are hidden only when m_hideDest is set.
     * For example, TF_TABLE column 6 is hidden, while DF_TABLE column 4 fails the first test (4 is
     * not 5) and is hidden only with m_hideDest.
     */
    public boolean isColumnHidden(int columnIndex)
    {
        boolean result = false; 

        if (m_type.equals(DF_TABLE) &&
            (columnIndex == DBCloneConstants.DATAFILE_ID_INDEX))
        {
            result = true;
        }
        else if (m_type.equals(TF_TABLE) &&
            (columnIndex == TEMP_FILE_ID_INDEX ||
             columnIndex == TEMP_FILE_AUTOEXTEND_INDEX ||
             columnIndex == TEMP_FILE_NEXTSIZE_INDEX ||
             columnIndex == TEMP_FILE_MAXSIZE_INDEX))
        {
            result = true;
        }
        else if (m_type.equals(CF_TABLE) &&
            (columnIndex == CONTROL_FILE_STATUS_INDEX))
        {
            result = true;
        }
        else if (m_type.equals(LF_TABLE) &&
            (columnIndex == LOG_FILE_STATUS_INDEX))
        {
            result = true;
        }
        else if (m_type.equals(EF_TABLE) &&
            (columnIndex == EXTERNAL_FILE_ID_INDEX))
        {
            result = true;
        } 
        else if (m_hideDest &&
                 ((m_type.equals(DF_TABLE) &&
                 columnIndex == DATAFILE_NAME_INDEX) ||
                 (m_type.equals(TF_TABLE) &&
                  columnIndex == TEMP_FILE_NAME_INDEX) ||
                 (m_type.equals(CF_TABLE) &&
                  columnIndex == CONTROL_FILE_NAME_INDEX) ||
                 (m_type.equals(LF_TABLE) &&
                  columnIndex == LOG_FILE_NAME_INDEX)))
        {
            result = true;
        }
        return result;
    }

    /**
     * For the database and host selection tables, every column gets the same name 'Hidden'; other
     * table types use the inherited name.
     */
    public String getFormValueName(int column)
    {
        String result = null;
        
        if (m_type.equals(SELECT_DATABASE_TABLE) ||
            m_type.equals(SELECT_HOST_TABLE))
        {
            result = "Hidden";
        }
        else
        {
            result = super.getFormValueName(column);
        } 
        return result;
    }

    public void setReadOnly(boolean readOnly)
    {
        ((DBCloneDataSource)twoDDataSource).setReadOnly(readOnly);
    }
    
    public String getUrlAt(int row, int column)
    {
        return ((DBCloneDataSource)twoDDataSource).getUrlAt(row, column);
    }
    
    public void setHideDest(boolean hide)
    {
        m_hideDest = hide;
    }
    
    /**
     * Returns the same string as getUrlAt, so clicking a cell uses that cell's URL from the
     * wrapped source.
     */
    public String getOnClickAt(int row, int column)
    {
        return this.getUrlAt(row, column);
    }

}
