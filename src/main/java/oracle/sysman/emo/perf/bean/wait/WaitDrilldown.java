/*
 * Backs a wait drilldown page for one wait class by creating two sub-section beans, top wait
 * events and waiting sessions, on first request and caching them. Each sub-section is given this
 * bean's wait class, target, locale, context, credentials and version flag, then initialized on
 * the connection kept by init. init must therefore run after the setters and before any
 * sub-section or date getter is used. When no class was set but an event was marked as specified,
 * init looks the class up from the event. The reported time range comes from the top wait events,
 * with the waiting sessions' compute time as a fallback.
 */
package oracle.sysman.emo.perf.bean.wait;

import java.text.MessageFormat;
import java.util.Date;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.adm.DBMonitoringObject;
import oracle.sysman.emo.perf.bean.sesn.WaitingSessions;
import oracle.sysman.emo.perf.metric.rt.WaitsList;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

/**
 * Main Drilldown class containing 2 sub-sections: TopWaitEventsByClass & WaitingSessions
 */
public class WaitDrilldown extends DBMonitoringObject
{
  //instance variables
  private static final Category m_log = Category.getInstance("em.db.perf.wait");
  private ResourceBundle          m_resBundle = null;
  private TopWaitEventsByClass    m_topWaitEvents = null;
  private WaitingSessions         m_waitingSessions = null;
  private String                  m_waitClass = null;
  private String                  m_waitEvent = null;
  private boolean                 m_isWaitEventSpecified = false;
  private boolean                 m_is10iOrHigher = false;
  private EMConnection m_conn;
  /**
   * Offset in milliseconds that is subtracted from the compute time when no start date exists.
   */
  private static long DELTA_FIRST_INTERVAL = 1000;
  static Class dbMsgClass;

  public String getHeader()
  {
    // The wait class fills the first placeholder of the message; if no class is set, MessageFormat
    // inserts "null".
    return MessageFormat.format(getBundle().getString("WAIT_DRILLDOWN_HEADER"),
                                new Object[]{m_waitClass});               
  }

  /**
   * Initialize the drilldown
   */  
  protected void init(EMConnection conn) throws Exception
  {
    //Check whether the database version is 10 or higher
    m_is10iOrHigher = conn.isVersionEqualOrHigher("10");
    // Kept for the sub-sections, which initialize lazily after init has returned.
    m_conn = conn;
    
    //Resolve the wait class from the wait event if needed
    _setWaitClass();
  }
  
  private ResourceBundle getBundle()
  {
    if(m_resBundle == null)
    {
       // message class is resolved by name and cached
       if (dbMsgClass == null)
       {
         // Cached separately from the field of the same name in WaitDetailsTableJspBean; the
         // lookup runs once for this class.
         dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg");
       }
       m_resBundle = ResourceBundle.getBundle(dbMsgClass.getName(), getLocale());
    }

    return m_resBundle;
  }
  
  /**
   * Retrieve the TopWaitEventsByClass sub-section
   */  
  public TopWaitEventsByClass getTopWaitEvents() throws Exception
  {
    if(m_topWaitEvents == null)
    {
      m_topWaitEvents = new TopWaitEventsByClass();
      
      //Copy properties
      m_topWaitEvents.setWaitClass(m_waitClass);
      // The sub-sections get this bean's context instead of reading it themselves, so every
      // property must be copied before initialize runs.
      m_topWaitEvents.setBajaContext(getBajaContext());
      m_topWaitEvents.setTargetName(getTargetName());
      m_topWaitEvents.setTargetType(getTargetType());
      m_topWaitEvents.setLocale(getLocale());
      m_topWaitEvents.setContextPath(getContextPath());
      m_topWaitEvents.setCredentials(getCredentials());
      m_topWaitEvents.setIs10iOrHigher(m_is10iOrHigher);
      
      //initialize
      m_topWaitEvents.initialize(m_conn);
    }
    
    return m_topWaitEvents;
  }

  /**
   * Retrieve the WaitingSessions sub-section
   */
  public WaitingSessions getWaitingSessions() throws Exception
  {
    if(m_waitingSessions == null)
    {
      m_waitingSessions = new WaitingSessions();

      //Copy properties
      m_waitingSessions.setWaitClass(m_waitClass);
      m_waitingSessions.setBajaContext(getBajaContext());
      m_waitingSessions.setTargetName(getTargetName());
      m_waitingSessions.setTargetType(getTargetType());
      m_waitingSessions.setLocale(getLocale());
      m_waitingSessions.setContextPath(getContextPath());
      m_waitingSessions.setCredentials(getCredentials());
      m_waitingSessions.setIs10iOrHigher(m_is10iOrHigher);
      
      //initialize
      m_waitingSessions.initialize(m_conn);
    }

    return m_waitingSessions;
  }

  public Date getStartDate() throws Exception
  {
    Date startDate = getTopWaitEvents().getStartDate();
    if (startDate == null)
    {
      // Example: a compute time of t milliseconds gives a start of t − 1000, a one-second window
      // that ends at the compute time getEndDate returns.
      startDate = new Date(getWaitingSessions().getComputeDate().getTime() - DELTA_FIRST_INTERVAL);  // get data 1 second earlier
    }
    return startDate;    
  }

  public Date getEndDate() throws Exception
  {
    Date endDate = getTopWaitEvents().getEndDate();
    if (endDate == null)
    {
      endDate = new Date(getWaitingSessions().getComputeDate().getTime());
    }
    return endDate; 
  }

  /**
   * Find the wait class(if it hasn't been found and the wait event is specified
   */
  private void _setWaitClass() throws Exception
  {
    // An explicitly set class wins; the lookup runs only when none was set and the event flag is
    // true, so setWaitEvent and setWaitEventSpecified must be called before init.
    if(m_waitClass ==  null && m_isWaitEventSpecified)
    {
      m_waitClass = WaitsList.getWaitClass(m_waitEvent, m_conn);
    }
  }

  //setters
  public void setWaitClass(String waitClass)
  {
    m_waitClass = waitClass;
  }

  /** used by jsp page
   */
  public boolean getIs10iOrHigher()
  {
    return m_is10iOrHigher;
  }

  public void setWaitEvent(String waitEvent)
  {
    m_waitEvent = waitEvent;
  }

  public String getRetrievalTime()
  {
    // Formats the current time on each call, not the time the data was fetched.
    return NLSUtil.getFormattedDate(getLocale(), new Date());
  }

  public void setWaitEventSpecified(boolean specified)
  {
    m_isWaitEventSpecified = specified;
  }
   
  //getters
  public String getWaitClass()
  {
    return m_waitClass;
  }

  public String getWaitEvent()
  {
    return m_waitEvent;
  }
  
  public boolean isWaitEventSpecified()
  {
    return m_isWaitEventSpecified;
  }
  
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
  
}
