/*
 * Backs an editable one-column table of client names, with each row stored as a ClientEnableInfo.
 * init sets the column heading, type and sort state and adds one starting row. getDataAt and
 * setDataAt read and write a row's client, validate checks the rows in order, and enableStatAggr
 * hands a row to ConsumerActionHandler with the bean's connection and log.
 */
package oracle.sysman.emo.perf.bean.cnsmr;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Hashtable;

import oracle.sysman.util.jdbc.EMConnection;

public class    ClientAdmin extends GeneralAdmin
{
    public ClientAdmin()
    {
        m_source = "topClients";
    }

    protected void init(EMConnection conn) throws Exception
    {
        m_columnNames = new String[1];
        m_columnNames[0] = getBundle().getString("CLIENT");

        m_columnTypes = new int[1];
        m_columnTypes[0] = 0;

        m_sortingStatus = new int[1];
        m_sortingStatus[0] = 1;

        addRows(1);
    }

    protected ConsumerEnableInfo getDefaultRow()
    {
        // A new row has an empty client name and "FALSE" for aggregation, and leaves the trace,
        // waits and binds flags null.
        return new ClientEnableInfo("", "FALSE", null, null, null);
    }

    public String getTitle()
    {
        return getBundle().getString("ADD_CLIENT");
    }

    public String getPageDescText()
    {
        return getBundle().getString("ADD_CLIENT_TEXT");
    }
    
    /**
     * Rows are checked in order, and only the first problem is recorded under "twoDUIDataSource"
     * before returning. A row's blank check runs before its duplicate check. For example, rows
     * "a", "a" report DUPLICATE_CLIENT with "2", and rows "", "" report CLIENT_MISSING with "1".
     */
    public void validate(Hashtable errorTable)
    {
        HashMap tempTable = new HashMap();
        for (int i = 0; i < getRowCount(); i++)
        {
            String client = (String)getDataAt(i, 0);
            if (client == null || client.trim().equals(""))
            {
                String[] args = new String[1];
                args[0] = String.valueOf(i+1);
                errorTable.put("twoDUIDataSource", MessageFormat.format(getBundle().getString("CLIENT_MISSING"), args));
                return;
            }
            // Names are compared exactly, so "a" and "a " are distinct; trim is used only for the
            // blank check.
            if (tempTable.containsKey(client))
            {
                String[] args = new String[1];
                args[0] = String.valueOf(i+1);
                errorTable.put("twoDUIDataSource", MessageFormat.format(getBundle().getString("DUPLICATE_CLIENT"), args));
                return;
            }
            tempTable.put(client, "");
        }
    }

    public Object getDataAt(int row, int col)
    {
        if (m_rows == null)
        {
            return null;
        }
        if (row < m_rows.size() && col < getColumnCount())
        {
            ClientEnableInfo cei = (ClientEnableInfo)m_rows.get(row);
            switch (col)
            {
                case 0:
                    return cei.getClient();
            }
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
            ClientEnableInfo cei = (ClientEnableInfo)m_rows.get(row);
            // The value is cast to String, so a non-String value throws ClassCastException.
            String strVal = (String)value;
            switch (col)
            {
                case 0:
                    cei.setClient(strVal);
                    return;
            }
        }
    }

    public void enableStatAggr(ConsumerEnableInfo cei) throws Exception
    {
        ConsumerActionHandler.enableStatAggr(getConnection(), (ClientEnableInfo)cei, m_log);
    }
}
