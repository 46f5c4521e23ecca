/*
 * Table of single-column rows, each naming a module under the current service for which to enable
 * statistics aggregation. init builds the column header from the bundle and adds one blank row,
 * and validate rejects repeated module names. The inherited execute then sends each row to
 * ConsumerActionHandler.
 */
package oracle.sysman.emo.perf.bean.cnsmr;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Hashtable;

import oracle.sysman.util.jdbc.EMConnection;

public class ModuleAdmin extends GeneralAdmin
{

    public ModuleAdmin()
    {
        m_source = "serviceDetails";
    }

    protected void init(EMConnection conn)
        throws Exception
    {
        m_columnNames = new String[1];
        m_columnNames[0] = getBundle().getString("MODULE");
        m_columnTypes = new int[1];
        m_columnTypes[0] = 0;
        m_sortingStatus = new int[1];
        m_sortingStatus[0] = 1;
        addRows(1);
    }

    /**
     * Copies m_service when the row is made, so setService must be called before init or addRows
     * for the rows to carry the service.
     */
    protected ConsumerEnableInfo getDefaultRow()
    {
        return new SMEnableInfo(m_service, "", "FALSE", null, null, null, null);
    }

    public String getTitle()
    {
        return getBundle().getString("ADD_MODULE");
    }

    public String getPageDescText()
    {
        return getBundle().getString("ADD_MODULE_TEXT");
    }

    /**
     * Reports only the first repeat and then stops. The row number is 1-based, so modules "A",
     * "B", "A" put "3" into the DUPLICATE_SM message under key twoDUIDataSource. Names are
     * compared exactly as entered, without trimming.
     */
    public void validate(Hashtable errors)
    {

        HashMap rows = new HashMap();
        for(int i = 0; i < getRowCount(); i++)
        {
            String module = (String)getDataAt(i, 0);
            if(rows.containsKey(module))
            {
                String args[] = {
                    String.valueOf(i + 1)
                };
                errors.put("twoDUIDataSource", MessageFormat.format(getBundle().getString("DUPLICATE_SM"), args));
                break;
            }
            rows.put(module, "");
        }

    }

    /**
     * Any in-range column index returns the module, since there is only one column. Out-of-range
     * indexes yield null.
     */
    public Object getDataAt(int row_index, int column_index)
    {
        if(m_rows == null)
            return null;
        if(row_index >= m_rows.size() || column_index >= getColumnCount())
            return null;
        else
            return ((SMEnableInfo)m_rows.get(row_index)).getModule();
    }

    public void setDataAt(int row_index, int column_index, Object data)
    {
        if(m_rows == null)
            return;
        if(row_index >= m_rows.size() || column_index >= getColumnCount())
            return;
        ((SMEnableInfo)m_rows.get(row_index)).setModule((String)data);
    }

    public void enableStatAggr(ConsumerEnableInfo consumer)
        throws Exception
    {
        ConsumerActionHandler.enableStatAggr(getConnection(), (SMEnableInfo)consumer, m_log);
    }
}
