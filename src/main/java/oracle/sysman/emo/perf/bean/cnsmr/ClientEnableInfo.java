/*
 * Adds a client name to the flag strings held by ConsumerEnableInfo; ClientAdmin reads and writes
 * its rows through this type.
 */
package oracle.sysman.emo.perf.bean.cnsmr;

public class ClientEnableInfo extends ConsumerEnableInfo
{
    private String m_client = null;

    public ClientEnableInfo(String client, String aggrEnabled, String SQLTraceEnabled, String waits, String binds)
    {
        super(aggrEnabled, SQLTraceEnabled, waits, binds);
        m_client = client;
    }

    public String getClient()
    {
        return m_client;
    }

    public void setClient(String client)
    {
        m_client = client;
    }
}
