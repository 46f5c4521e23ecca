/*
 * Carries one service's trace settings: the aggregation, trace, waits and binds flags go to
 * ConsumerEnableInfo, while the service name and instance name are kept here and can be set after
 * construction.
 */
package oracle.sysman.emo.perf.bean.cnsmr;

public class ServiceEnableInfo extends ConsumerEnableInfo
{
    public ServiceEnableInfo(String service, String aggrEnabled, String traceEnabled, String waits, String binds, String instanceName)
    {
        super(aggrEnabled, traceEnabled, waits, binds);
        m_service = service;
        // The instance name may be null, and the row comparison treats null the same as an empty
        // name.
        m_instanceName = instanceName;
    }

    public String getService()
    {
        return m_service;
    }

    public void setService(String service)
    {
        m_service = service;
    }

    public String getInstanceName()
    {
        return m_instanceName;
    }

    public void setInstanceName(String instanceName)
    {
        m_instanceName = instanceName;
    }

    private String m_service = null;
    private String m_instanceName = null;
}
