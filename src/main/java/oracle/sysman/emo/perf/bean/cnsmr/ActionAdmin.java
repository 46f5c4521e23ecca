/*
 * Backs an editable one-column table of action names for the service and module held by the bean,
 * with each row stored as an SMAEnableInfo. init sets the column heading, type and sort state and
 * adds one starting row. getDataAt and setDataAt read and write a row's action, validate reports
 * the first repeated name, and enableStatAggr passes a row to ConsumerActionHandler over the
 * bean's connection.
 */
package oracle.sysman.emo.perf.bean.cnsmr;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Hashtable;

import oracle.sysman.util.jdbc.EMConnection;

public class    ActionAdmin extends GeneralAdmin
{
    public ActionAdmin()
    {
        m_source = "moduleDetails";
    }

    protected void init(EMConnection conn) throws Exception
    {
        m_columnNames = new String[1];
        m_columnNames[0] = getBundle().getString("ACTION");

        m_columnTypes = new int[1];
        m_columnTypes[0] = 0;

        m_sortingStatus = new int[1];
        m_sortingStatus[0] = 1;

        addRows(1);
    }

    protected ConsumerEnableInfo getDefaultRow()
    {
        // A new row carries the current service and module, an empty action and "FALSE" for
        // aggregation, with the other flags null.
        return new SMAEnableInfo(m_service, m_module, "", "FALSE", null, null, null, null);
    }

    public String getTitle()
    {
        return getBundle().getString("ADD_ACTION");
    }

    public String getPageDescText()
    {
        return getBundle().getString("ADD_ACTION_TEXT");
    }
    
    /**
     * Only repeats are rejected; blank actions pass, unlike in ClientAdmin. Scanning stops at the
     * first repeat, and the message gets a 1-based row number. For example, if rows 0 and 2 both
     * hold "A", the error names row 3. Two null actions also count as a repeat, because HashMap
     * accepts a null key.
     */
    public void validate(Hashtable errorTable)
    {
        HashMap tempTable = new HashMap();
        for (int i = 0; i < getRowCount(); i++)
        {
            String action = (String)getDataAt(i, 0);
            if (tempTable.containsKey(action))
            {
                String[] args = new String[1];
                args[0] = String.valueOf(i+1);
                errorTable.put("twoDUIDataSource", MessageFormat.format(getBundle().getString("DUPLICATE_SMA"), args));
                return;
            }
            tempTable.put(action, "");
        }
    }

    public Object getDataAt(int row, int col)
    {
        if (m_rows == null)
        {
            return null;
        }
        // With a single column, any column index below 1 returns the row's action.
        if (row < m_rows.size() && col < getColumnCount())
        {
            SMAEnableInfo edi = (SMAEnableInfo)m_rows.get(row);
            return edi.getAction();
        }
        return null;
    }

    public void setDataAt(int row, int col, Object value)
    {
        if (m_rows == null)
        {
            return;
        }
        if (row < m_rows.size() && col < getColumnCount())
        {
            SMAEnableInfo edi = (SMAEnableInfo)m_rows.get(row);
            // The value is cast to String, so passing any other type throws ClassCastException.
            String strVal = (String)value;
            edi.setAction(strVal);
            return;
        }
    }

    public void enableStatAggr(ConsumerEnableInfo cei) throws Exception
    {
        ConsumerActionHandler.enableStatAggr(getConnection(), (SMAEnableInfo)cei, m_log);
    }
}
