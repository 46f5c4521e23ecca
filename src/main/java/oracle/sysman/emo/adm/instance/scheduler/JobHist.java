/*
 * Holds one scheduler job log entry, with optional run details, as strings that start empty and
 * are filled through setters. The resource bundle given to the constructor supplies the label for
 * getViewHeader. getDest and getDestFromRun build URLs to the job page from the entry's owner and
 * name. getShowLogInfo reports whether the log info has any visible text.
 */
package oracle.sysman.emo.adm.instance.scheduler;

import java.util.HashMap;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.util.jdk.URLUtil;

public class JobHist
{
    /**
     * Must be non-null before getViewHeader is called, the only method that reads it.
     */
    private ResourceBundle m_bundle = null;
    String m_logID = "";
    String m_owner = "";
    String m_name = "";
    String m_logDate = "";
    String m_operation = "";
    String m_status = "";
    String m_userName = "";
    String m_logInfo = "";
    String m_errorNo = "";

    //Job run details
    String m_reqStartDate = "";
    String m_actualStartDate = "";
    String m_runDuration = "";
    String m_instID = "";
    String m_sessionID = "";
    String m_slavePID = "";
    String m_cpuUsed = "";
    String m_details = "";
    /**
     * Set by callers; nothing in this class reads it except its getter.
     */
    private boolean m_showDetails = false;

    /**
     * The bundle is kept as given and used only for the view header label.
     */
    public JobHist(ResourceBundle bundle)
    {
        m_bundle = bundle;
    }

    public void setLogID(String s)
    {
        m_logID = s;
    }

    public String getLogID()
    {
        return m_logID;
    }

    public void setOwner(String s)
    {
        m_owner = s;
    }

    public String getOwner()
    {
        return m_owner;
    }

    public void setName(String s)
    {
        m_name = s;
    }

    public String getName()
    {
        return m_name;
    }

    public void setLogDate(String s)
    {
        m_logDate = s;
    }

    public String getLogDate()
    {
        return m_logDate;
    }

    public void setOperation(String s)
    {
        m_operation = s;
    }

    public String getOperation()
    {
        return m_operation;
    }

    public void setStatus(String s)
    {
        m_status = s;
    }

    public String getStatus()
    {
        return m_status;
    }

    public void setUserName(String s)
    {
        m_userName = s;
    }

    public String getUserName()
    {
        return m_userName;
    }

    public void setLogInfo(String s)
    {
        m_logInfo = s;
    }

    public String getLogInfo()
    {
        return m_logInfo;
    }

    public void setErrorNo(String s)
    {
        m_errorNo = s;
    }

    public String getErrorNo()
    {
        return m_errorNo;
    }

    public void setReqStartDate(String s)
    {
        m_reqStartDate = s;
    }

    public String getReqStartDate()
    {
        return m_reqStartDate;
    }

    public void setActualStartDate(String s)
    {
        m_actualStartDate = s;
    }

    public String getActualStartDate()
    {
        return m_actualStartDate;
    }

    public void setRunDuration(String s)
    {
        m_runDuration = s;
    }

    public String getRunDuration()
    {
        return m_runDuration;
    }

    public void setInstID(String s)
    {
        m_instID = s;
    }

    public String getInstID()
    {
        return m_instID;
    }

    public void setSessionID(String s)
    {
        m_sessionID = s;
    }

    public String getSessionID()
    {
        return m_sessionID;
    }

    /**
     * The process ID is held in m_slavePID, so setProcessID and getProcessID are the only
     * accessors for that field.
     */
    public void setProcessID(String s)
    {
        m_slavePID = s;
    }

    public String getProcessID()
    {
        return m_slavePID;
    }

    public void setCpuUsed(String s)
    {
        m_cpuUsed = s;
    }

    public String getCpuUsed()
    {
        return m_cpuUsed;
    }

    public void setDetails(String s)
    {
        m_details = s;
    }

    public String getDetails()
    {
        return m_details;
    }

    public void setShowDetails(boolean b)
    {
        m_showDetails = b;
    }

    public boolean getShowDetails()
    {
        return m_showDetails;
    }

    public String getViewHeader()
    {
        // The OP_DETAIL label is joined to the log ID with a colon. Example: log ID 42 gives the
        // label followed by :42.
        return m_bundle.getString("OP_DETAIL") + ":" + m_logID;
    }

    public String getDest()
    {
        // The capacity matches the three parameters added; event view with the owner as sname and
        // the name as oname addresses the job page.
        HashMap pageParams = new HashMap(3);
        pageParams.put("event", "view");
        pageParams.put("sname", getOwner());
        pageParams.put("oname", getName());
        String dest = URLUtil.getURL("job", pageParams, null, true);

        return dest;
    }

    public String getDestFromRun(String fromPage)
    {
        // Adds fromPage to the same owner and name parameters and uses the event viewRun instead
        // of view.
        HashMap pageParams = new HashMap(4);
        pageParams.put("event", "viewRun");
        pageParams.put("sname", getOwner());
        pageParams.put("oname", getName());
        pageParams.put("fromPage", fromPage);
        String dest = URLUtil.getURL("job", pageParams, null, true);

        return dest;
    }
    public boolean getShowLogInfo()
    {
        // True only when the log info is non-null and has a non-blank character; for example,
        // three spaces trim to length 0 and give false.
        if (m_logInfo != null && m_logInfo.trim().length() != 0)
        {
            return true;
        }
        else
        {
            return false;
        }
    }
}
