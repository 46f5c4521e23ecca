/*
 * Adapts a consumer table to rows keyed by service, module and action so SQL tracing can be
 * switched on or off for each row. The display methods decide which columns show, which can be
 * edited and which offer BOOLEAN_VALUES choices. Blank names in columns 1 and 2 are shown as a
 * localized UNNAMED label. To save, getCurrentInfo builds an SMAEnableInfo from the edited row and
 * getOriginalInfo looks up the stored selection under the same keys. isRowModified compares the
 * two, and the enable and disable hooks hand the row to ConsumerActionHandler with the inherited
 * connection and log.
 */
package oracle.sysman.emo.perf.bean.cnsmr;

import java.util.ResourceBundle;

import oracle.sysman.emSDK.emd.dtd.ValueRow;

public class SQLTraceEnableDataSourceSMA extends SQLTraceEnableDataSource
{
    public SQLTraceEnableDataSourceSMA(TopConsumers topConsumers)
    {
        super(topConsumers);
    }

    public Object getDataAt(int row, int col)
    {
        if (col != 1 && col != 2)
        {
            return super.getDataAt(row, col);
        }

        // The cast assumes columns 1 and 2 hold strings; null, empty and whitespace-only values
        // all fall through to the label lookup.
        String val = (String)super.getDataAt(row, col);
        if (val == null || val.trim().equals(""))
        {
            // The message class is looked up once and kept in the static field, so later calls
            // reuse it, but the bundle itself is fetched for the current locale on every blank
            // cell.
            ResourceBundle bundle = ResourceBundle.getBundle(
                    (m_topConsumersMsgClass == null ?
                            (m_topConsumersMsgClass=classForName("oracle.sysman.db.rsc.inst.TopConsumersMsg")) :
                              m_topConsumersMsgClass
                    ).getName(), getLocale()); // localized

            val = bundle.getString("UNNAMED");
        }

        return val;
    }

    public int getColumnType(int col)
    {
        // Columns 6 and 7 report type 4 and every other column reports type 0.
        if (col == 6 || col == 7)
        {
            return 4;
        }

        return 0;
    }

    public String[] getEnumValues(int col)
    {
        return BOOLEAN_VALUES;
    }

    public boolean isReadOnly(int row, int col)
    {
        if (col == 0 || col == 1 || col == 2)
        {
            return true;
        }

        return false;
    }

    /**
     * Only columns 2, 6 and 7 are always visible; columns 0 and 1 are hidden when the consumer
     * bean is an Actions instance and shown otherwise, and every other index is hidden.
     */
    public boolean isColumnHidden(int index)
    {
        if (index == 0 || index == 1)
        {
            return m_topConsumers instanceof Actions; //in case of action breakdown, these columns is not applied
        }
        else if (index == 2 || index == 6 || index == 7)
        {
            return false;
        }

        return true;
    }

    protected ConsumerEnableInfo getCurrentInfo(ValueRow row) {
        String service = row.getValue("serv");
        String module = row.getValue("mod");
        String action = row.getValue("act");
        String aggrEnabled = row.getValue("aggrEnabled");
        String sqlTraceEnabled = row.getValue("sqlTraceEnabled");
        String sqlTraceWaits = row.getValue("sqlTraceWaits");
        String sqlTraceBinds = row.getValue("sqlTraceBinds");
        String sqlTraceInstName = row.getValue("sqlTraceInstName");

        return new SMAEnableInfo(service, module, action, aggrEnabled, sqlTraceEnabled, sqlTraceWaits, sqlTraceBinds, sqlTraceInstName);
    }

    protected ConsumerEnableInfo getOriginalInfo(ValueRow row) {
        String service = row.getValue("serv");
        String module = row.getValue("mod");
        String action = row.getValue("act");

        // The key joins the three values with slashes, so service "S", module "M" and action "A"
        // give "S/M/A"; the stored entry must be an SMAEnableInfo or the cast throws.
        return (SMAEnableInfo)m_topConsumers.getSelectedItems().get(service+"/"+module+"/"+action);
    }

    protected boolean isRowModified(ConsumerEnableInfo current, ConsumerEnableInfo original){
        return SQLTraceEnableUtil.isRowModified((SMAEnableInfo)current, (SMAEnableInfo)original);
    }

    protected void enableSQLTrace(ConsumerEnableInfo currentInfo) throws Exception
    {
        ConsumerActionHandler.enableSQLTrace(m_conn, (SMAEnableInfo)currentInfo, m_log);
    }

    protected void disableSQLTrace(ConsumerEnableInfo currentInfo) throws Exception
    {
        ConsumerActionHandler.disableSQLTrace(m_conn, (SMAEnableInfo)currentInfo, m_log);
    }

    /**
     * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError so the
     * lookup can sit inside an expression without a try block.
     */
    static Class classForName(String clzName)
    {
        try
        {
            return Class.forName(clzName);
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    static Class m_topConsumersMsgClass;
}
