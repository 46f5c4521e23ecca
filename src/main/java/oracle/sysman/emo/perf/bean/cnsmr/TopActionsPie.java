/*
 * Draws a pie chart of actions whose slices are AshSMAClassData entries, each labelled by action
 * name and linked to a service, module and action details page. Labels fall back to a localized
 * UNNAMED string, whose bundle is loaded once per chart using the parent bean's locale. Links
 * resolve the numeric service id through the parent's connection, so the parent bean must be
 * castable to both ConsumerDetails and SMDetails.
 */
package oracle.sysman.emo.perf.bean.cnsmr;

import java.util.ResourceBundle;

import oracle.sysman.db.adm.LinkingUtil;
import oracle.sysman.emo.adm.DBMonitoringObject;
import oracle.sysman.emo.perf.bean.wait.WaitDetailsPie;
import oracle.sysman.emo.perf.metric.ash.AshSMAClassData;
import oracle.sysman.emo.util.ValueResolver;

public class TopActionsPie extends WaitDetailsPie
{
    public TopActionsPie(DBMonitoringObject parentBean)
    {
        super(parentBean);
    }

    protected String getKeyDisplayValue(int index)
    {
        // Assumes m_pieData holds an AshSMAClassData at every index shown.
        String key = ((AshSMAClassData)m_pieData[index]).getAction();

        if (key == null || key.trim().equals(""))
        {
            key = getResourceBundle().getString("UNNAMED");
        }

        return key;
    }

    protected String getUrlForKey(int index)
    {
        ConsumerDetails parent = (ConsumerDetails)m_parentBean;
        long serviceId = ((AshSMAClassData)m_pieData[index]).getService();
        // A null name from the resolver or a null module leaves the slice without a link, while a
        // null action is still passed on.
        String service = ValueResolver.getServiceName(serviceId, parent.getConnection());

        String module = ((AshSMAClassData)m_pieData[index]).getModule();
        String action = ((AshSMAClassData)m_pieData[index]).getAction();

        if(service!= null && module!=null)
        {
            return getSMADetailsURL(service, module, action);
        }
        else
        {
            return null;
        }
    }

    protected String getSMADetailsURL(String service, String module, String action)
    {
        SMDetails parent = (SMDetails)m_parentBean;
        // Builds the link with the doLoad event from the parent's context path, target name and
        // type, and refresh choice.
        return LinkingUtil.getSMADetailsURL(parent.getContextPath(), "doLoad", parent.getTargetName(), parent.getTargetType(), service, module, action, parent.getRefreshChoice());
    }

    protected ResourceBundle getResourceBundle()
    {
        // The bundle is cached per chart, while the message class is cached in the static field
        // that all charts share.
        if (m_resBundle == null)
        {
            m_resBundle = ResourceBundle.getBundle((m_topConsumersMsgClass == null ?
                    (m_topConsumersMsgClass=classForName("oracle.sysman.db.rsc.inst.TopConsumersMsg")) :
                    m_topConsumersMsgClass).getName(), m_parentBean.getLocale());
        }
        return m_resBundle;
    }

    private ResourceBundle m_resBundle = null;

    /**
     * Loads a class by name, rethrowing a missing class as NoClassDefFoundError.
     */
    static Class classForName(String clsName)
    {
        try {
            return Class.forName(clsName);
        } catch(ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    static Class  m_topConsumersMsgClass;
}
