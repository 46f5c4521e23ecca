/*
 * Carries one session's trace settings, identified by SID and serial number, together with the
 * trace, waits and binds flags.
 */
package oracle.sysman.emo.perf.bean.cnsmr;

public class SessionEnableInfo extends ConsumerEnableInfo
{
    public SessionEnableInfo(String sid, String serialNumber, String traceEnabled, String waits, String binds)
    {
        // The constructor takes no aggregation flag and always passes "TRUE" for it.
        super("TRUE", traceEnabled, waits, binds);
        m_sid = sid;
        m_serialNumber = serialNumber;
    }

    public String getSID()
    {
        return m_sid;
    }

    public void setSID(String sid)
    {
        m_sid = sid;
    }

    public String getSerialNumber()
    {
        return m_serialNumber;
    }

    public void setSerialNumber(String serialNumber)
    {
        m_serialNumber = serialNumber;
    }

    private String m_sid = null;
    private String m_serialNumber = null;
}
