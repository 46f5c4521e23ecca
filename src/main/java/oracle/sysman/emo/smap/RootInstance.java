/*
 * Abstract base for a database target's home-page summary, holding availability status,
 * availability percentage, start times, alert-log severity and timestamp, host name and home
 * directory in public fields. Its getters turn these values into localized labels, formatted dates
 * and image paths, and any missing value is replaced by a localized "unavailable" message that is
 * fetched once and cached. Message bundles are looked up by class name, and each Class object is
 * resolved on first use and kept in a static field. The constructor starts every instance at
 * status 6, availability -1 and an empty home directory until its fields are filled.
 */
package oracle.sysman.emo.smap;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.emo.adm.DBMonitoringObject;

public abstract class RootInstance extends DBMonitoringObject
{
    protected static final short SEV_UNKNOWN = 0;
    /**
     * Filled lazily by getNotAvailableMsg with the locale in effect on its first call, then
     * reused.
     */
    public String NOT_AVAILABLE_MSG;
    public short m_currentStatus;
    public double m_availPct;
    public Timestamp m_startTimestamp;
    public String m_instanceName;
    public Timestamp m_instanceStartTime;
    public Timestamp m_alertLogTimestamp;
    public short m_alertLogSeverity;
    public String m_hostName;
    public String m_oracleHome;
    /**
     * Resolved on first use by classForName and shared by all instances.
     */
    static Class dbMsgClass;
    static Class sdkUiMsgClass;

    public String getTrafficStatusStr()
    {
        return MetricUtil.getAvailabilityLabel(getLocale(), m_currentStatus);
    }

    public String getTrafficAvailStr()
    {
        // -1 is the constructor's "no value" marker and is shown as "0" rather than formatted.
        if(m_availPct == -1D)
            return "0";
        else
            return formatDouble(m_availPct);
    }

    public String getSinceText()
    {
        ResourceBundle bundle = ResourceBundle.getBundle((dbMsgClass == null ? (dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass).getName(), getLocale());
        // Status 5, 1 and 0 map to the blackout, up and down messages; every other status,
        // including the default 6, uses the unknown message.
        switch(m_currentStatus)
        {
        case 5: // '\005'
            return bundle.getString("BLACKED_OUT_SINCE_TEXT");

        case 1: // '\001'
            return bundle.getString("UP_SINCE_TEXT");

        case 0: // '\0'
            return bundle.getString("DOWN_SINCE_TEXT");
        }
        return bundle.getString("UNKNOWN_SINCE_TEXT");
    }

    public String getSinceTime()
    {
        String s = "";
        // DateFormat style 2 is MEDIUM for the date and 0 is FULL for the time.
        DateFormat dateformat = DateFormat.getDateTimeInstance(2, 0, getLocale());
        if(m_startTimestamp != null)
            s = dateformat.format(m_startTimestamp);
        // A missing start timestamp gives the unavailable message even when the status is 1.
        if(s.trim().equals(""))
            return getNotAvailableMsg();
        // For status 1 the instance start time is shown in place of the status start time,
        // provided the start timestamp above is also set.
        if(m_currentStatus == 1)
            if(m_instanceStartTime == null)
                return getNotAvailableMsg();
            else
                return dateformat.format(m_instanceStartTime);
        else
            return s;
    }

    public String getTrafficImage()
    {
        return getTrafficImageSource(m_currentStatus);
    }

    public String getInstanceName()
    {
        if(m_instanceName == null || m_instanceName.trim().length() == 0)
            return getNotAvailableMsg();
        else
            return m_instanceName ;
    }

    public String getOracleHome()
    {
        if(m_oracleHome == "")
            return getNotAvailableMsg();
        else
            return m_oracleHome;
    }

    public String getAlertLogCountIsStr()
    {
        // Gives "true" only for severities 15, 20 and 25, and "false" for anything else, such as
        // the default 0.
        return (new Boolean((m_alertLogSeverity == 15 || m_alertLogSeverity == 20 || m_alertLogSeverity == 25))).toString();
    }

    public boolean getAlertLogCountIsAvail()
    {
        // True exactly when getAlertLogCountIsStr says "false", i.e. the severity is not 15, 20 or
        // 25.
        return Boolean.FALSE.toString().equals(getAlertLogCountIsStr());
    }

    public String getAlertLogCount()
    {
        // In that case no date is shown; otherwise the alert-log timestamp is formatted
        // MEDIUM/MEDIUM, or a "no errors" message is used when it is null.
        if(getAlertLogCountIsAvail())
            return getNotAvailableMsg();
        if(m_alertLogTimestamp != null)
            return DateFormat.getDateTimeInstance(2, 2, getLocale()).format(m_alertLogTimestamp);
        else
            return ResourceBundle.getBundle((dbMsgClass == null ? (dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass).getName(), getLocale()).getString("NO_ORA_ERRORS");
    }

    public String getAlertLogSeverity()
    {
        return getSeverityImage(m_alertLogSeverity);
    }

    public String getHostDetailsLinkLabelIsStr()
    {
        // "true" in exactly the cases where getHostDetailsLinkLabel falls back to the unavailable
        // message.
        if(m_hostName == null || m_hostName.trim().length() == 0)
            return "true";
        else
            return "false";
    }

    public String getHostDetailsLinkLabel()
    {
        if(m_hostName == null || m_hostName.trim().length() == 0)
            return getNotAvailableMsg();
        else
        	return truncateString(30,m_hostName);
    }

    protected String getNotAvailableMsg()
    {
        // The message is cached per instance, so a later locale change does not alter it.
        if(NOT_AVAILABLE_MSG == null)
        {
            NOT_AVAILABLE_MSG = ResourceBundle.getBundle((sdkUiMsgClass == null ? (sdkUiMsgClass = classForName("oracle.sysman.emSDK.eml.SDKUIMsg")) : sdkUiMsgClass).getName(), getLocale()).getString("UNAVAILABLE");

        }
        return NOT_AVAILABLE_MSG;
    }

    public static String getSeverityImage(int i)
    {
        String s = "";
        // Only 25, 20 and 15 have their own images; every other value, including 0, gets the
        // unknown image.
        switch(i)
        {
        default:
            s = "images/unknown.gif";
            break;

        case 25: // '\031'
            s = "images/criticalind_status.gif";
            break;

        case 20: // '\024'
            s = "images/warning.gif";
            break;

        case 15: // '\017'
            s = "cabo/images/t.gif";
            break;
        }
        return s;
    }

    public String getClearImage()
    {
        return getSeverityImage(15);
    }

    public static String truncateString(int i, String s)
    {
        // Strings longer than i keep i-3 characters plus "...", so a 40-character value with i 30
        // becomes 27 characters and "..." (30 in total); when truncation happens, an i below 3
        // makes substring throw.
        if(s != null && s.length() > i)
            return new StringBuffer().append(s.substring(0, i - 3)).append("...").toString();
        else
            return s;
    }

    public static String getTrafficImageSource(int i)
    {
        String s;
        // Status values 0 to 6 each have an image; any other value throws
        // IllegalArgumentException.
        if(i == 0)
            s = "images/40down.gif";
        else
        if(i == 1)
            s = "images/40up.gif";
        else
        if(i == 2)
            s = "images/40errorinmetric.gif";
        else
        if(i == 4)
            s = "images/40unreachable.gif";
        else
        if(i == 5)
            s = "images/40blackout.gif";
        else
        if(i == 3)
            s = "images/40agentsdown.gif";
        else
        if(i == 6)
            s = "images/40inprogress.gif";
        else
            throw new IllegalArgumentException("Invalid Availability State");
        // A leading slash is added, so status 1 gives "/images/40up.gif".
        return new StringBuffer().append("/").append(s).toString();
    }

    /**
     * Turns the checked ClassNotFoundException into an error so the lookup can sit inside a single
     * expression.
     */
    static Class classForName(String s)
    {
        try
        {
            return Class.forName(s);
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    public RootInstance()
    {
        // Status 6 shows the in-progress image until real status is loaded.
        m_currentStatus = 6;
        m_availPct = -1D;
        m_startTimestamp = null;
        m_instanceStartTime = null;
        m_alertLogSeverity = 0;
        m_oracleHome = "";
    }

}
