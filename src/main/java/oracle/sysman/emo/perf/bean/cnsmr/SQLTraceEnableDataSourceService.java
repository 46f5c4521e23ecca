/*
 * Follows the same editing and saving flow as the per-action variant, but each row is keyed by
 * service name alone. Only columns 0, 4 and 5 are visible, column 0 is the only read-only one, and
 * columns 4 and 5 report type 4 with BOOLEAN_VALUES choices. To save, it builds a
 * ServiceEnableInfo from the row, finds the original selection by service name and compares the
 * two through SQLTraceEnableUtil. The enable and disable hooks pass the row to
 * ConsumerActionHandler.
 */
package oracle.sysman.emo.perf.bean.cnsmr;

import oracle.sysman.emSDK.emd.dtd.ValueRow;

public class SQLTraceEnableDataSourceService extends SQLTraceEnableDataSource
{
    public SQLTraceEnableDataSourceService(TopConsumers topConsumers)
    {
        super(topConsumers);
    }

    public int getColumnType(int col)
    {
        if (col == 4 || col == 5)
        {
            return 4;
        }

        return 0;
    }

    public String[] getEnumValues(int col)
    {
        // Every column gets the same choices; only the visible columns 4 and 5 have type 4.
        return BOOLEAN_VALUES;
    }

    public boolean isReadOnly(int row, int col)
    {
        if (col == 0)
        {
            return true;
        }

        return false;
    }

    public boolean isColumnHidden(int index)
    {
        if (index != 0 && index != 4 && index != 5)
        {
            return true;
        }

        return false;
    }

    protected ConsumerEnableInfo getCurrentInfo(ValueRow row) {
        String service = row.getValue("serv");
        String aggrEnabled = row.getValue("aggrEnabled");
        String sqlTraceEnabled = row.getValue("sqlTraceEnabled");
        String sqlTraceWaits = row.getValue("sqlTraceWaits");
        String sqlTraceBinds = row.getValue("sqlTraceBinds");
        String sqlTraceInstName = row.getValue("sqlTraceInstName");

        return new ServiceEnableInfo(service, aggrEnabled, sqlTraceEnabled, sqlTraceWaits, sqlTraceBinds, sqlTraceInstName);
    }

    protected ConsumerEnableInfo getOriginalInfo(ValueRow row) {
        String service = row.getValue("serv");

        // The lookup uses the raw service name, and the stored entry must be a ServiceEnableInfo
        // or the cast throws.
        return (ServiceEnableInfo)m_topConsumers.getSelectedItems().get(service);
    }

    protected boolean isRowModified(ConsumerEnableInfo current, ConsumerEnableInfo original)
    {

        return SQLTraceEnableUtil.isRowModified((ServiceEnableInfo)current, (ServiceEnableInfo)original);
    }

    protected void enableSQLTrace(ConsumerEnableInfo currentInfo) throws Exception
    {
        ConsumerActionHandler.enableSQLTrace(m_conn, (ServiceEnableInfo)currentInfo, m_log);
    }

    protected void disableSQLTrace(ConsumerEnableInfo currentInfo) throws Exception
    {
        ConsumerActionHandler.disableSQLTrace(m_conn, (ServiceEnableInfo)currentInfo, m_log);
    }

}
