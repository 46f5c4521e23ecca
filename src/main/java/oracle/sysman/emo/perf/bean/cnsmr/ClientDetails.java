/*
 * Details bean for a single client, whose name serves both as the header text and as the metric
 * key. CLIENT_TYPE makes ConsumerStatistics request CLIENT_STATS.
 */
package oracle.sysman.emo.perf.bean.cnsmr;

import java.text.MessageFormat;

public class    ClientDetails extends ConsumerDetails
{
    protected String m_client;

    public void setClient(String name)
    {
        m_client = name;
    }

    public String getClient()
    {
        return m_client;
    }

    public String getHeader()
    {
        String name = m_client;
        // setClient must run first, because a null name throws here. A blank name shows the
        // UNNAMED text.
        if (name.trim().equals(""))
            name = getBundle().getString("UNNAMED");
        String[] args = new String[1];
        args[0] = name;
        return MessageFormat.format(getBundle().getString("CLIENT_DETAILS"), args);
    }

    protected String getType()
    {
        return CLIENT_TYPE;
    }

    protected String getKey()
    {
        return m_client;
    }
}
