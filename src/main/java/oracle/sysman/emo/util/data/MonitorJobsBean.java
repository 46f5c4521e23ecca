/*
 * Collects the data pump jobs of one target and serves them to the jobs monitoring page. The
 * constructor loads the message bundle for the given locale and stores the page context. init then
 * stores the connection and runs one query, appending each job's name, owner and state to three
 * parallel vectors ordered by job name, so index i refers to the same job in each vector. Every
 * job gets the same percent value, "25", which the query does not read. The table UI is built
 * lazily on top of this bean, and the getters return the bean's own vectors rather than copies.
 */
package oracle.sysman.emo.util.data;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * EMO MonitorJobs backend
 *
 */
public class MonitorJobsBean
{
  private static final Category m_logger = Category.getInstance("em.jobs.datapump");
  private static final String   DEFAULT_STRING_VALUE = "";

  private ResourceBundle         m_resourceBundle        = null;
  private EMConnection           m_targetConn            = null;
  private MonitorJobsTableUI     m_monitorJobsTableUI    = null;
  /**
   * The vectors are never cleared, so calling init a second time appends every job again after the
   * first set.
   */
  private Vector                 m_jobNames              = new Vector();
  private Vector                 m_jobOwners             = new Vector();
  private Vector                 m_jobStatuses           = new Vector();
  private Vector                 m_percentsDone          = new Vector();
  private Locale                 m_locale                = Locale.getDefault();
  private String                 m_target                = "";
  private String                 m_targetType            = "";
  private String                 m_contextPath            = "";
  private String                 m_cancelURL              = "";
  private boolean                m_isEnterpriseEdition   = false;
  private String                 m_emUser                = "";

  public Locale getLocale()
  {
    return m_locale;
  }

  public void setLocale(Locale currentLocale)
  {
    m_locale  = currentLocale;
  }

  public String getTarget()
  {
    return m_target;
  }

  public String getTargetType()
  {
    return m_targetType;
  }

  public String getContextPath()
  {
    return m_contextPath;
  }

  public String getCancelURL()
  {
    return m_cancelURL;
  }

  public boolean isEnterpriseEdition()
  {
    return m_isEnterpriseEdition;
  }

  public boolean isNotEnterpriseEdition()
  {
    return !isEnterpriseEdition();
  }

  public MonitorJobsBean(Locale locale, String target, String targetType, String contextPath, String cancelURL)
  {
    // The class is loaded once and cached, then its name is used as the bundle base name; a
    // missing bundle throws MissingResourceException from the constructor.
    m_resourceBundle
      = ResourceBundle.getBundle((monitorMsgClass == null ? (monitorMsgClass = loadClass("oracle.sysman.db.rsc.impexp.MonitorMsg")) : monitorMsgClass).getName(),
                                 locale);

    m_locale = locale;

    m_target      = target;
    m_targetType  = targetType;
    m_contextPath  = contextPath;
    m_cancelURL    = cancelURL;

  }  // end constructor


  public void init(EMConnection targetConn)
  {
    if (m_logger.isEnabledFor(Priority.INFO))
    {
      m_logger.info("MonitorJobsBean: init method called");
    }
    m_targetConn = targetConn;
    // The connection must be stored before getJobsInfo runs, because the query goes through
    // m_targetConn.
    getJobsInfo();
  }

  public void setEMUser(String anEMUser)
  {
    m_emUser = anEMUser;
  }

  public String getEMUser()
  {
    return m_emUser;
  }

  /**
   * Queries dba_datapump_jobs view for all info on jobs
   *
   */
  private void getJobsInfo()
  {
    PreparedStatement  pstmt        = null;
    ResultSet          rs           = null;
    Vector             jobInfoVector = new Vector();
    String   []        colInfo      = new String[0];

    try
    {
      // Ordering by job_name fixes the row order shown in the table.
      pstmt = m_targetConn.prepareStatement("SELECT job_name, owner_name, state"
                                            + " FROM dba_datapump_jobs ORDER BY job_name");

      rs = pstmt.executeQuery();

      while ( rs.next() )
      {
        String tmpJobName = rs.getString(1);
        m_jobNames.addElement(tmpJobName);

        String tmpJobOwner = rs.getString(2);
        m_jobOwners.addElement(tmpJobOwner);

        String tmpJobStatus = rs.getString(3);
        m_jobStatuses.addElement(tmpJobStatus);

        // The same "25" is added for every row, so percent done never varies between jobs.
        m_percentsDone.addElement("25");

      }  // end while there are more rows
    }
    catch(Exception e)
    {
      if (m_logger.isEnabledFor(Priority.ERROR))
      {
        // A failure is only logged, so the vectors may be left empty or holding only the rows read
        // before the error.
        m_logger.error("MonitorJobsBean: getJobsInfo(): ",e);
      }
    }
    finally
    {
      // Runs on success or failure, so the statement and result set are closed either way.
      JDBCUtil.close(pstmt, rs);
    }
  }  // end getJobsInfo

  public Vector getJobNames()
  {
    return m_jobNames;
  }

  public Vector getJobOwners()
  {
    return m_jobOwners;
  }

  public Vector getJobStatuses()
  {
    return m_jobStatuses;
  }

  public Vector getPercentsDone()
  {
    return m_percentsDone;
  }

  public MonitorJobsTableUI getMonitorJobsTableUI()
  {
    if ( m_monitorJobsTableUI == null )
    {
      // The data source wraps this bean, so the table reads these job vectors directly.
      MonitorJobsTableDS    tableDS = new MonitorJobsTableDS(this);

      m_monitorJobsTableUI = new MonitorJobsTableUI(tableDS);
    }

    return m_monitorJobsTableUI;
  }

  public MonitorJobsTableDS getMonitorJobsTableDS()
  {
    // The cast holds because the UI's data source is the MonitorJobsTableDS built in
    // getMonitorJobsTableUI.
    return (MonitorJobsTableDS)getMonitorJobsTableUI().getTwoDDataSource();
  }

  public String getPageTitle(String titleValue)
  {
    // The EM user fills placeholder {0} and the title text fills {1} of the TITLE_WITH_USER
    // pattern.
    Object [] tokens = { getEMUser(), titleValue };

    ResourceBundle rb = ResourceBundle.getBundle((sdkUiMsgClass == null ? (sdkUiMsgClass = loadClass("oracle.sysman.emSDK.eml.SDKUIMsg")) : sdkUiMsgClass).getName(), m_locale);

    String titleString = MessageFormat.format(rb.getString("TITLE_WITH_USER"), tokens);

    return titleString;
  }

  public String getMonitorJobsTitle()
  {
    return getPageTitle(m_resourceBundle.getString("DATAPUMP_JOBS"));
  }

  public String getMonitorJobsHeader()
  {
    return m_resourceBundle.getString("DATAPUMP_JOBS");
  }

  /**
   * 'false' is the expected value returned.
   * If 'false' isn't returned, target connection was lost.
   */
  public boolean lostTargetConnection()
  {
    // True only when init has not been called or was given a null connection; a connection that
    // later fails still counts as present.
    return (m_targetConn == null);
  }

  // For localized strings
  private static Class        monitorMsgClass   = null;
  /**
   * Cached bundle classes shared by all instances and filled by loadClass on first use.
   */
  private static Class        sdkUiMsgClass     = null;

  /**
   * Loads a class by name, turning a missing class into a NoClassDefFoundError.
   */
  static Class loadClass(String s)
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

}  // end class MonitorJobsBean
