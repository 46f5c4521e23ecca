package oracle.sysman.emo.smap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.ResourceBundle;

import oracle.sysman.db.uix.DBUtil;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emo.adm.DBMonitoringObject;
import oracle.sysman.emo.perf.metric.rt.DbTargetDown;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

/**
 * This class is a simple DTO responsible for retrieving information about
 * components from the target down notification and available database objects
 * and returning it back to JSP page.
 */
public class TargetDownBean extends DBMonitoringObject
{
  /**
   * -1 marks the state-table value as never read; getShowHealthCheck() treats any negative value
   * as absent, so health-check messages are built only for a value of zero or more.
   */
  private int m_healthCheckBits = -1;
  /**
   * The response status uses 1 for succeeded, 0 for failed and anything else, including this -1
   * default, for unavailable.
   */
  private int m_responseStatus = -1;
  private String m_responseOraerr = null;
  private int m_listenerResponseStatus = -1;
  private String m_listenerOraerr = null;
  private String m_listenerTargetName = null;
  private String m_listenerHost = null;
  private String m_listenerPort = null;
  private String m_listenerName = null;
  private String m_listnerOracleHome = null;
  private String m_listenerLocation = null;
  /**
   * initialize() replaces this with the row's "Version" value whenever a metric row is read, even
   * when that value is null.
   */
  private String m_databaseVersion = "8.0"; // assume 8.0 unless otherwise specified
  private String m_databaseHost = null;
  private String m_databasePort = null;  
  private String m_databaseSID = null;
  private String m_databaseOracleHome = null;
  private int m_healthCheckState = -1;
  /**
   * Sent to the metric query as the second argument, wrapped as a Boolean, next to the agent URL.
   */
  private boolean m_collectResponse = true;
  private String m_emdUrl = null;
  /**
   * Each entry is a one-key map holding the message under "text", added in ascending bit order.
   */
  private ArrayList m_healthCheckMessages = new ArrayList(); 
  /**
   * These state codes are internal; getHealthCheckState() turns each one into a resource-bundle
   * label.
   */
  private static final int HC_STATE_DOWN = 0;
  private static final int HC_STATE_MOUNTED = 1;
  private static final int HC_STATE_UNMOUNTED = 2;
  private static final int HC_STATE_UNAVAIL = 3;
  private static final int HC_STATE_OPEN = 4;
  /**
   * Each value is a bit position counted from the least significant bit of the state-table value,
   * not a mask; for example, bit 10 (mounted) matches a value of 1024.
   */
  public static final int HC_BIT_ABNORMAL_TERMINATION = 0;
  public static final int HC_BIT_INSTANCE_SHUTDOWN = 1;
  public static final int HC_BIT_CORRUPT_CONTROLFILE = 2;
  public static final int HC_BIT_CORRUPT_DICT = 3;
  public static final int HC_BIT_INACCESSIBLE_LOGFILE = 4;
  public static final int HC_BIT_STUCK_ARCHIVER = 5;
  public static final int HC_BIT_INSTANCE_RECOVERY = 6;
  public static final int HC_BIT_CLUSTER_RECONFIG = 7;
  public static final int HC_BIT_INSTANCE_RESTART = 8;
  public static final int HC_BIT_OPEN = 9;
  public static final int HC_BIT_MOUNTED = 10;
  public static final int HC_BIT_UNMOUNTED = 11;  
  public static final int HC_BIT_READONLY = 12;
  public static final int HC_BIT_QUIESCED = 13; 
  public static final int HC_BIT_RESTRICTED_ACCESS = 14;  

  private static Category log = Category.getInstance("oracle.sysman.emo.smap");

  private static Class dbMsgClass;
  
  //
  // Constructors
  //
  public TargetDownBean() {
  }
  public TargetDownBean(boolean collectResponse) {
    m_collectResponse = collectResponse;
  }

  /** 
   * This method doesn't need to do anything since all the data is collected
   * in initialize() method
   */
  public void init(EMConnection connection)
  {
  }
  
  /**
   * Collects the target down metric data for the given agent URL and
   * sets up the health check details if they are available.
   */  
  public void initialize(String emdUrl)
  {
    m_emdUrl = emdUrl;
    try {
      Object[] args = new Object[]{emdUrl, new Boolean(m_collectResponse)};
      MetricResult result = DBUtil.getMetricResult(getServletRequest(),
                                                     getTargetName(),
                                                     getTargetType(),
                                                     "TARGET_DOWN_METRIC",
                                                     args);

      if (result != null)
      {
        // Only the first value row is read; this throws if the result has no rows, and the catch
        // below logs that case.
        ValueRow row = (ValueRow)result.getValueRows().elementAt(0);
        if (row != null)
        {
          // get data about the connection to the database
          m_responseStatus = (int)DbTargetDown.getNumValue(row, "Status");
          m_responseOraerr = row.getValue("oraerr");
          
          // get data about the listener response
          m_listenerResponseStatus = (int)DbTargetDown.getNumValue(row, "StatusLISTENER");
          m_listenerOraerr = row.getValue("oraerrLISTENER");
          m_listenerTargetName = row.getValue("LOGICAL_LISTENER_TARGET_NAME");
          m_listenerHost = row.getValue("MachineLISTENER");
          m_listenerPort = row.getValue("PortLISTENER");
          m_listenerName = row.getValue("LsnrNameLISTENER");
          m_listnerOracleHome = row.getValue("OracleHomeLISTENER");
          m_listenerLocation = row.getValue("ListenerOraDirLISTENER");
          
          // get data about the database
          m_databaseVersion = row.getValue("Version");
          
          // get database information about the database
          m_databaseHost = row.getValue("MachineName");
          m_databasePort = row.getValue("Port");
          m_databaseSID = row.getValue("SID");
          m_databaseOracleHome = row.getValue("OracleHome");                   

          // Get database health check state
          m_healthCheckBits = (int)DbTargetDown.getNumValue(row, "State_Table");
        }
      }
    } 
    catch (Exception e)
    {
      // A failure is logged and not rethrown, so fields not yet assigned keep their defaults and
      // the page still renders with unavailable statuses.
      log.error(e, e);
    }

    // This runs even after a failure, but it only acts when the state table was read as a value of
    // zero or more.
    if (getShowHealthCheck()) {
      setupHealthCheck();
    }
  }
  
  /**
   * Returns the header name for the page using this bean 
   */
  public String getHeader()
  {
    return "";
  }
  
  /**
   * A non-null error forces the response status to failed; a null argument leaves both fields as
   * they were.
   */
  public void setResponseAlert(String Oraerr)
  {
    if (Oraerr != null)
    {
      m_responseStatus = 0;
      m_responseOraerr = Oraerr;
    }
  }
  
  /**
   * Returns the Oracle repsonse status message for this
   * connection
   */
  public String getResponseStatus()
  {
    ResourceBundle rb = _getResourceBundle();
    if(m_responseStatus == 1)
      return rb.getString("SUCCEEDED");
    else if (m_responseStatus == 0)
      return rb.getString("FAILED");
    else return rb.getString("UNAVAILABLE");
  }
    /**
   * Returns a boolean indicating if either the Response Status
   * or Oraerr data needs to be displayed
   */
  public boolean getShowResponseDetails()
  {
    if(m_responseStatus != 1)
      return true;
   return false;
  }

  /**
   * Returns status of the listener response
   */
  public String getListenerResponseStatus()
  {
    ResourceBundle rb = _getResourceBundle();
    if(m_listenerResponseStatus == 1)
      return rb.getString("UP");
    else if (m_listenerResponseStatus == 0)
      return rb.getString("DOWN");
    else return rb.getString("UNAVAILABLE");
  }
  /**
   * Returns a boolean indicating if either the Listener status
   * or Oraerr data needs to be displayed
   */
  public boolean getShowListenerResponseDetails()
  {
    if(m_listenerResponseStatus != 1)
      return true;
   return false;
  }
  /* 
   * Returns the Oraerr value
   */
  public String getResponseOraerr()
  {
    return m_responseOraerr;
  }

  /**
   * Returns the Listener Oraerr value
   */
  public String getListenerOraerr()
  {
    return m_listenerOraerr;
  }
  
  /**
   * Returns the host associated with the listener
   */
  public String getListenerHost()
  {
    return m_listenerHost;
  }
  
  /**
   * Returns the port associated with the listener
   */
  public String getListenerPort()
  {
    return m_listenerPort;
  }
  
  /**
   * Returns the name associated with the listener
   */
  public String getListenerName()
  {
    return m_listenerName;
  }
  
  /**
   * Returns the Oracle home associated with the listener
   */
  public String getListenerOracleHome()
  {
    return m_listnerOracleHome;
  }
  
  /**
   * Returns the location for the listener
   */
  public String getListenerLocation()
  {
    return m_listenerLocation;
  }

  /**
   * Returns an URL used to start up a stopped listener
   */
  public String getListenerStartURL()
  {
    StringBuffer sbuf = new StringBuffer();
    sbuf.append(getContextPath());
    // The listener values are appended without URL encoding, and a null field appears as the text
    // "null".
    sbuf.append("/console/net/listener/listener?lsnTType=oracle_listener");
    sbuf.append("&lsnTOHome=").append(getListenerOracleHome());
    sbuf.append("&lsnName=").append(getListenerName());
    sbuf.append("&lsnTName=").append(m_listenerTargetName);
    sbuf.append("&lsnTHost=").append(getListenerHost());
    sbuf.append("&lsnTEmdUrl=").append(m_emdUrl);
    sbuf.append("&lsnTTNSAdmin=").append(getListenerLocation());
    sbuf.append("&lsnTStatus=lsnTStatusStopped");
    sbuf.append("&event=lsnTStateChange");
    return sbuf.toString();

  }
  
  /**
   * Returns a boolean indicating if listener start button ahould be displayed
   */
  public boolean getShowListenerStartButton()
  {
    // The start button depends only on having a listener name, not on the listener's reported
    // status.
    return m_listenerName != null;
  }
  
  /**
   * Returns the host associated with the database
   */
  public String getDatabaseHost()
  {
    return m_databaseHost;
  }
  
  /**
   * Returns the port associated with the database
   */
  public String getDatabasePort()
  {
    return m_databasePort;
  }
  
  /**
   * Returns the SID associated with the database
   */
  public String getDatabaseSID()
  {
    return m_databaseSID;
  }

  /**
   * Returns the Oracle home associated with the database
   */
  public String getDatabaseOracleHome()
  {
    return m_databaseOracleHome;
  }
  
  /**
   * Returns a boolean set to true if health check details
   * were obtained successfully
   */
  public boolean getShowHealthCheck()
  {
    // Zero still counts as obtained; no messages are added and the state is worked out as open.
    return m_healthCheckBits > -1;
  }
  /**
   * Returns a boolean set as the oppossite of getShowHealthCheck()
   */
  public boolean getNotShowHealthCheck()
  {
    return !getShowHealthCheck();
  }

  /**
   * Returns a list of messages about the state of the database
   */
  public ArrayList getHealthCheckMessages()
  {
    return m_healthCheckMessages;
  }
    
  /**
   * Look at the state bits recorded in the health check state table and determine
   * appropriate messages for each bit.
   */
  private void setupHealthCheck()
  {
    int bits = m_healthCheckBits;
    // The loop walks from the lowest bit and stops once no set bits remain; for example, 0b101
    // gives bits 0 and 2 in two useful steps.
    for(int i = 0; bits != 0; i++)
    {
      // A set bit with no matching message, such as bit 15 or above, is skipped without adding an
      // entry.
      if((0x1 & bits) == 1)
      {
        HashMap messageMap = new HashMap(1);
        String message = getMessageForStateBit(i);
        if (message != null)
        {
          messageMap.put("text", message);
          m_healthCheckMessages.add(messageMap); // add the message map to the list
        }
      }
      // An arithmetic shift keeps a negative value negative, so it never reaches zero; this is
      // only avoided because the method is called just for values of zero or more.
      bits = bits >> 1; // grab the next bit
    }
    // The overall state is worked out after the message list is filled.
    setupHealthCheckState(); // its now safe to figure out what the actual state of the database is
  }

  /**
   * Depending on the bits set in the state table decide which overall state the
   * instance appears to be in.
   */
  private void setupHealthCheckState()
  {
    // The checks run in order of priority: down wins over mounted, mounted over unmounted, and any
    // fault bit among 2 to 7 gives unavailable rather than open.
    if(isBitSet(m_healthCheckBits, TargetDownBean.HC_BIT_ABNORMAL_TERMINATION) || // if instance terminated abnormally or was shutdown both are down
       isBitSet(m_healthCheckBits, TargetDownBean.HC_BIT_INSTANCE_SHUTDOWN))
    {
      m_healthCheckState = TargetDownBean.HC_STATE_DOWN;
    }
    else if(isBitSet(m_healthCheckBits, TargetDownBean.HC_BIT_MOUNTED)) // is instance mounted?
      m_healthCheckState = TargetDownBean.HC_STATE_MOUNTED;
    else if(isBitSet(m_healthCheckBits, TargetDownBean.HC_BIT_UNMOUNTED)) // is instance unmounted?
    {
      m_healthCheckState = TargetDownBean.HC_STATE_UNMOUNTED;
    }// if none of the following are set the instance is open
    else if(!isBitSet(m_healthCheckBits, TargetDownBean.HC_BIT_CORRUPT_CONTROLFILE) &&
            !isBitSet(m_healthCheckBits, TargetDownBean.HC_BIT_CORRUPT_DICT) &&
            !isBitSet(m_healthCheckBits, TargetDownBean.HC_BIT_INACCESSIBLE_LOGFILE) &&
            !isBitSet(m_healthCheckBits, TargetDownBean.HC_BIT_STUCK_ARCHIVER) &&
            !isBitSet(m_healthCheckBits, TargetDownBean.HC_BIT_INSTANCE_RECOVERY) &&
            !isBitSet(m_healthCheckBits, TargetDownBean.HC_BIT_CLUSTER_RECONFIG))
    {
      m_healthCheckState = TargetDownBean.HC_STATE_OPEN; // no flags found so database is open
    }
    else
    {
      m_healthCheckState = TargetDownBean.HC_STATE_UNAVAIL; 
    }    
  }

  /**
   * Before the state is worked out it stays -1, which matches no case, so this returns null.
   */
  public String getHealthCheckState()
  {
    switch(m_healthCheckState)
    {
      case HC_STATE_DOWN:
        return _getResourceBundle().getString("DOWN");
      case HC_STATE_MOUNTED:
        return _getResourceBundle().getString("MOUNTED");
      case HC_STATE_UNMOUNTED:
        return _getResourceBundle().getString("UNMOUNTED");
      case HC_STATE_UNAVAIL:
        return _getResourceBundle().getString("INSTANCE_UNAVAILABLE");
      case HC_STATE_OPEN:
        return _getResourceBundle().getString("OPEN");
    }
    return null;
  }

  /**
   * Any state other than open, including one never worked out, shows the down image.
   */
  public String getHealthCheckImage()
  {
    if(m_healthCheckState == TargetDownBean.HC_STATE_OPEN)
    {
      StringBuffer sbuf = new StringBuffer();
      sbuf.append(getContextPath());
      sbuf.append("/images/40up.gif");
      return sbuf.toString();
    }
    StringBuffer sbuf = new StringBuffer();
    sbuf.append(getContextPath());
    sbuf.append("/images/40down.gif");
    return sbuf.toString();

  }

  public String getListenerImage()
  {
    if(!getShowListenerResponseDetails())
    {
      StringBuffer sbuf = new StringBuffer();
      sbuf.append(getContextPath());
      sbuf.append("/images/40up.gif");
      return sbuf.toString();
    }
    StringBuffer sbuf = new StringBuffer();
    sbuf.append(getContextPath());
    sbuf.append("/images/40down.gif");
    
    return sbuf.toString();
  }
  public String getResponseImage()
  {
    if(m_responseStatus == 1)
    {
      StringBuffer sbuf = new StringBuffer();
     sbuf.append(getContextPath());
     sbuf.append("/images/40up.gif");
     return sbuf.toString();
    }
    StringBuffer sbuf = new StringBuffer();
      sbuf.append(getContextPath());
      sbuf.append("/images/40down.gif");
    return sbuf.toString();
  }

  private String getMessageForStateBit(int bit)
  {
    switch(bit)
    {
      case HC_BIT_ABNORMAL_TERMINATION:
        return _getResourceBundle().getString("HC_ABNORMAL_TERMINATION_MSG");
      case HC_BIT_INSTANCE_SHUTDOWN:
        return _getResourceBundle().getString("HC_INSTANCE_SHUTDOWN_MSG");
      case HC_BIT_CORRUPT_CONTROLFILE:
        return _getResourceBundle().getString("HC_CORRUPTED_CFILE_MSG");
      case HC_BIT_CORRUPT_DICT:
        return _getResourceBundle().getString("HC_CORRUPTED_DICT_MSG");
      case HC_BIT_INACCESSIBLE_LOGFILE:
        return _getResourceBundle().getString("HC_INACCESSIBLE_LOGFILE_MSG");
      case HC_BIT_STUCK_ARCHIVER:
        return _getResourceBundle().getString("HC_STUCK_ARCHIVER_MSG");
      case HC_BIT_INSTANCE_RECOVERY:
        return _getResourceBundle().getString("HC_INSTANCE_RECOVERY_MSG");
      case HC_BIT_CLUSTER_RECONFIG:
        return _getResourceBundle().getString("HC_CLUSTER_RECONFIG_MSG");
      case HC_BIT_MOUNTED:
        return _getResourceBundle().getString("HC_MOUNTED_MSG");
      case HC_BIT_OPEN:
        return _getResourceBundle().getString("HC_OPEN_MSG");
      case HC_BIT_UNMOUNTED:
        return _getResourceBundle().getString("HC_UNMOUNTED_MSG");
      case HC_BIT_READONLY:
        return _getResourceBundle().getString("HC_READONLY_MSG");
      case HC_BIT_QUIESCED:
        return _getResourceBundle().getString("HC_QUIESCED_MSG");
      case HC_BIT_RESTRICTED_ACCESS:
        return _getResourceBundle().getString("HC_RESTRICTED_ACCESS_MSG");
    }
    return null;
  }

  /**
   * @return if start up button should be rendered
   */
  public boolean getRenderStartup()
  {
    // The startup button is shown in every state except open, including when no health check data
    // was read.
    if(m_healthCheckState == TargetDownBean.HC_STATE_OPEN)
    {
      return false;
    }
    return true;
  }
    /**
   * @return if startup recover button should be rendered
   */
  public boolean getRenderRecover()
  {
    // The recover button shows under exactly the same condition as the startup button.
    return getRenderStartup();
  }  

  private boolean isBitSet(int value, int bit)
  {
    return (((value >> bit) & 0x1) == 1); // extract the bit value, check if its set
  }  

  private ResourceBundle _getResourceBundle()
  {
    // The class is looked up once and cached in a static field, but the bundle itself is fetched
    // again on every call for the current locale.
    if(dbMsgClass == null) dbMsgClass = classForName ("oracle.sysman.db.rsc.inst.DBMsg"); 
    ResourceBundle resourceBundle = ResourceBundle.getBundle(dbMsgClass.getName(), getLocale());
    return  resourceBundle;
  }  
  
   static Class classForName(String name)
  {
    try{
      return Class.forName (name);
    }
    catch (ClassNotFoundException e)
    {
      // A missing message class turns into an unchecked error, so callers never see a checked
      // exception.
      throw new NoClassDefFoundError (e.getMessage());
    }
  }  

}
