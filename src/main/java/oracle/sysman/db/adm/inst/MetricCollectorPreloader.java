/*
 * Runnable that warms a metric collector target. It asks the factory for the target of the given
 * name, type and credentials and, when one is returned, requests its DB_WAIT_CLASS metric history
 * through the session's collector session. Any exception is swallowed, so a failed preload leaves
 * nothing behind and never stops the running thread.
 */
package oracle.sysman.db.adm.inst;

import javax.servlet.http.HttpSession;

import oracle.sysman.db.uix.DBUtil;
import oracle.sysman.emo.perf.metric.eng.MetricCollectorTarget;
import oracle.sysman.emo.perf.metric.eng.MetricCollectorTargetFactory;

class MetricCollectorPreloader implements Runnable {

    private MetricCollectorTargetFactory m_factory;
    private HttpSession m_session;
    private String m_targetName;
    private String m_targetType;
    private String m_creds[];

    MetricCollectorPreloader(MetricCollectorTargetFactory factory, HttpSession session, String targetName,
            String targetType, String creds[])
    {
        m_factory = factory;
        m_session = session;
        m_targetName = targetName;
        m_targetType = targetType;
        m_creds = creds;
    }

    public void run()
    {
        try
        {
            MetricCollectorTarget mctarget = m_factory.getTarget(m_session, m_targetName, m_targetType, m_creds);
            if(mctarget != null)
            {
                mctarget.getMetricHistory(DBUtil.getCollectorSession(m_session), "DB_WAIT_CLASS");
            }
        }
        catch(Exception exception) { }
    }
}
