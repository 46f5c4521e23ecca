/*
 * Groups four job default settings, set once through the constructor and kept as package-visible
 * strings with no accessors.
 */
package oracle.sysman.emo.adm.instance.scheduler;

public class JobDefault {
    
    String m_instStick = null;
    
    String m_priority = null;
    
    String m_restartable = null;
    
    String m_loggingLevel = null;
    
    public JobDefault(String instStick, String priority, String restartable, String loggingLevel)
    {
        m_instStick = instStick;
        m_priority = priority;
        m_restartable = restartable;
        m_loggingLevel = loggingLevel;
    }
    
}
