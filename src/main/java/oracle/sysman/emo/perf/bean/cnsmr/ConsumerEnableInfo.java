/*
 * Holds one consumer's flag strings for aggregation, SQL tracing, waits and binds. The admin beans
 * create rows with "FALSE" aggregation and the other flags null. Aggregation and trace flags have
 * no setters, so only waits and binds can change after construction.
 */
package oracle.sysman.emo.perf.bean.cnsmr;

public class ConsumerEnableInfo
{
    private String m_SQLTraceEnabled = null;
    private String m_aggrEnabled = null;
    private String m_waits = null;
    private String m_binds = null;

    public ConsumerEnableInfo(String aggrEnabled, String SQLTraceEnabled, String waits, String binds)
    {
        m_aggrEnabled = aggrEnabled;
        m_SQLTraceEnabled = SQLTraceEnabled;
        m_waits = waits;
        m_binds = binds;
    }

    public String getAggrEnabled()
    {
        return m_aggrEnabled;
    }

    public String getSQLTraceEnabled()
    {
        return m_SQLTraceEnabled;
    }

    public String getWaits()
    {
        return m_waits;
    }

    public void setWaits(String waits)
    {
        m_waits = waits;
    }

    public String getBinds()
    {
        return m_binds;
    }

    public void setBinds(String binds)
    {
        m_binds = binds;
    }
}
