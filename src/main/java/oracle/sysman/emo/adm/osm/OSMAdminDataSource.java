/*
 * Holds the per-session state behind the ASM administration pages. It caches the disk group,
 * operations and client database data sources and the disk group table UI, tracks the ASM
 * connection and whether its version is 10.2 or later, and builds localized titles and headers.
 * setOSMConnection, often reached through getDiskGroupsDataSource(conn), has to run before the
 * disk group data source is first created, because the version flag is handed to it only then.
 * setPageInfo must come before getHeader, getDiskGroupsTableUI and setFilterInstances, which read
 * the page info. setFilterInstances fills the list that getFilterInstances, getFilterInstancesText
 * and getNumFilterInstances read.
 */
package oracle.sysman.emo.adm.osm;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.Date;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.jdk.VersionUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

public class OSMAdminDataSource
{
  private static Category s_log = Category.getInstance("emo.adm.osm.OSMAdminDataSource");
  
  private DiskGroupsDataSource m_diskGroupsDataSource = null;

  private ClientDBsDataSource m_clientDBsDataSource = null;

  private OperationsDataSource m_operationsDataSource = null;

  private Locale m_locale = Locale.getDefault();

  /**
   * Default refresh choice. isAutoSelected compares against this same literal, so the two must
   * change together.
   */
  private String m_refreshChoice = "100000000";

  private PageInfo m_pageInfo = null;

  private String m_asmVersion = null;
  // Cache the previous diskgroup table UI
  private DiskGroupsTableUI m_dgTableUI = null;

  // Flag for ASM instance version is 10.2 or higher, 
  // controls availability of certain operations/buttons
  private boolean m_asmVerGE102 = false;

  String m_RACSelectionHeader = "";

  private Vector m_availInstances = null;

  private Vector m_filterInstances = null;

  private boolean m_isRacAsm = false;

  protected EMConnection m_emConnection = null;

  OsmProcess m_processBean = null;
  
  /**
   * These Class objects are looked up through classForName on first use and then reused. Only
   * their names are used, as resource bundle and service keys.
   */
  static Class sdkUiMsgClass;
  static Class osmObjectMsgClass;
  static Class connectionServiceClass;

  /**
   * Create a data source for disk groups and return it.
   * The data source uses the locale set with setLocale(Locale).
   * 
   * @param conn
   *            if not null, it becomes the OSM connection.
   */
  public DiskGroupsDataSource getDiskGroupsDataSource(EMConnection conn)
  {    
    // The connection is set before the data source is created so that m_asmVerGE102 already
    // reflects this connection's version. Once the data source exists, it keeps the boolean it was
    // given, and a later call with another connection does not rebuild it.
    if (conn != null)
      setOSMConnection(conn);
    if (m_diskGroupsDataSource == null)
    {
      m_diskGroupsDataSource = new DiskGroupsDataSource(m_locale, m_asmVerGE102);
    }

    return m_diskGroupsDataSource;
  }
  
  public DiskGroupsDataSource getDiskGroupsDataSource() 
  {
    return getDiskGroupsDataSource(null);
  }

  public OperationsDataSource getOperationsDataSource()
  {
    if (m_operationsDataSource == null)
    {
      m_operationsDataSource = new OperationsDataSource(m_locale);
    }
    return m_operationsDataSource;
  }

  public ClientDBsDataSource getClientDBsDataSource()
  {
    if (m_clientDBsDataSource == null)
    {
      // create the data source for Client dbs
      m_clientDBsDataSource = new ClientDBsDataSource(m_locale);
    }

    return m_clientDBsDataSource;
  }

  /**
   * Set locale so data source knows what language it is dealing with.
   * 
   */
  public void setLocale(Locale l)
  {
    m_locale = l;
  }

  /**
   * Create returns a Table UI for Operations.
   * 
   */
  public OperationsTableUI getOperationsTableUI()
  {
    // A new table UI is built on every call, but each one wraps the same cached operations data
    // source.
    return new OperationsTableUI(getOperationsDataSource());
  }

  /**
   * Create returns a Table UI for Disk Groups.
   * 
   */
  public DiskGroupsTableUI getDiskGroupsTableUI()
  {
    // Unlike the operations and client DB table UIs, this one is cached. Its page info is
    // reassigned on every call, so it follows the latest setPageInfo value, including null.
    if (m_dgTableUI == null)
      m_dgTableUI = new DiskGroupsTableUI(getDiskGroupsDataSource());
    m_dgTableUI.setPageInfo(m_pageInfo);
    return m_dgTableUI;
  }

  /**
   * Create returns a Table UI for Client DBs.
   */
  public ClientDBsTableUI getClientDBsTableUI()
  {
    return new ClientDBsTableUI(getClientDBsDataSource());
  }

  /**
   * return the last updated time - formatted for the locale
   */
  public String getLastUpdatedTime()
  {
    // The timestamp is the moment of this call, not the time any query ran.
    Date dataRetrievedTime = new Date();

    DateFormat df = DateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.LONG, m_locale);

    // The DATA_RETRIEVED pattern is read from the SDKUIMsg bundle in m_locale and receives the
    // formatted time as its single argument.
    ResourceBundle rb = ResourceBundle.getBundle((sdkUiMsgClass == null ? (sdkUiMsgClass = OSMAdminDataSource.classForName("oracle.sysman.emSDK.eml.SDKUIMsg")) : sdkUiMsgClass).getName(), m_locale);

    MessageFormat mf = new MessageFormat(rb.getString("DATA_RETRIEVED"));
    Object[] args = new Object[] { df.format(dataRetrievedTime) };
    String hint = mf.format(args);

    return hint;
  }

  /**
   * get the user selected refresh rate
   * 
   * @return Refresh Rate.
   */
  public String getRefreshChoice()
  {
    return m_refreshChoice;
  }

  /**
   * set the user selection refresh rate
   * 
   * @param refreshRate
   *            Refresh Rate.
   */
  public void setRefreshChoice(String refreshRate)
  {
    m_refreshChoice = refreshRate;
  }

  public boolean isAutoSelected()
  {
    // Any choice other than the default literal, including null, counts as automatic refresh.
    return !"100000000".equals(m_refreshChoice);
  }
  
  public void setPageInfo(PageInfo pageInfo)
  {
    m_pageInfo = pageInfo;
  }

  public String getTitle()
  {
    // The TITLE pattern comes from the bundle for the JVM default locale, not m_locale, and is
    // filled with getHeader().
    String title = MessageFormat.format(ResourceBundle.getBundle((sdkUiMsgClass == null ? (sdkUiMsgClass = OSMAdminDataSource.classForName("oracle.sysman.emSDK.eml.SDKUIMsg")) : sdkUiMsgClass).getName()).getString("TITLE"),
        new Object[] { getHeader() });
    return title;
  }

  public String getHeader()
  {
    ResourceBundle rb = ResourceBundle.getBundle((osmObjectMsgClass == null ? (osmObjectMsgClass = OSMAdminDataSource.classForName("oracle.sysman.db.rsc.osm.OsmObjectMsg")) : osmObjectMsgClass).getName(), m_locale);
    // m_pageInfo must be set first. The header is the localized OSM label, then ": ", then the
    // target name; label X and target T give "X: T".
    String hostName = OsmUtil.getTargetName(m_pageInfo);
    StringBuffer header = new StringBuffer(rb.getString("OSM")).append(": ").append(hostName);
    return header.toString(); 
  }

  public String getRACSelectionPageHeader()
  {
    return m_RACSelectionHeader;
  }

  public void setRACSelectionPageHeader(String header)
  {
    m_RACSelectionHeader = header;
  }

  public String getRACSelectionTitle()
  {
    // Same TITLE pattern and default-locale bundle as getTitle, filled with the stored RAC
    // selection header instead of getHeader().
    String title = MessageFormat.format(ResourceBundle.getBundle((sdkUiMsgClass == null ? (sdkUiMsgClass = OSMAdminDataSource.classForName("oracle.sysman.emSDK.eml.SDKUIMsg")) : sdkUiMsgClass).getName()).getString("TITLE"), 
                                        new Object[] { this.getRACSelectionPageHeader() });
    return title;
  }
  
  public void populateInstances()
  {
    // Any SQLException escaping setFilterInstances is logged at ERROR and swallowed, so callers
    // see no failure.
    try
    {
      setFilterInstances();
    }
    catch (SQLException sqlException)
    {
      if (s_log.isEnabledFor(Priority.ERROR)) {
        s_log.error("Error populateInstances", sqlException);
      }
    }
  }
  
  public void setOSMConnection(EMConnection conn)
  {
    m_emConnection = conn;
    // m_asmVersion falls back to 10.1 when conn is null or getDBVersion fails. m_asmVerGE102 is
    // only ever set to true here, never cleared.
    m_asmVersion = "10.1"; // default to prior to 10.2
    
    try {
      if (conn != null)
      {
        m_asmVersion = conn.getDBVersion();
  
        if (VersionUtil.compareVersion(m_asmVersion, "10.2") >= 0)       
        {
          m_asmVerGE102 = true;
        }
      }
    }
    catch (Exception e) {
      if (s_log.isEnabledFor(Priority.ERROR)) {
        s_log.error("Error getting ASM version", e);
      }
    }
  }

  public void setRacAsm(boolean rac)
  {
    m_isRacAsm = rac;
  }

  public boolean getRacAsm()
  {
    return m_isRacAsm;
  }  

  public EMConnection getOSMConnection()
  {
    return m_emConnection;
  }
  
  public Vector getAvailableInstances()
  {
    // Creates an empty vector on first use so callers never receive null.
    if (m_availInstances == null)
      m_availInstances = new Vector();

    return m_availInstances;
  }

  /**
   * Assigns the same field as setAvailableInstances.
   */
  public void setAvailRemainingInstances(Vector vec)
  {
    m_availInstances = vec;
  }

  public void setAvailableInstances(Vector vec)
  {
    m_availInstances = vec;
  }

  public void setFilterInstances() throws SQLException
  {
    // The current vector is emptied in place, so any caller still holding it, such as one passed
    // to setAvailableInstances, sees it cleared too.
    if (m_availInstances != null)
    {
      // this is already filtered
      m_availInstances.removeAllElements();
    }

    Vector instancesList = new Vector();
    Vector hostNames = new Vector();
    PreparedStatement stmt = null;
    ResultSet rs = null;
    EMConnection conn = getOSMConnection();

    // Repository query for osm_instance targets whose HostName property matches a host found
    // below. The host predicates and the closing parenthesis are appended during the gv$instance
    // loop, so this string is complete only after that loop.
    String sql = "select target_name from mgmt_targets t, mgmt_target_properties p where t.target_type = 'osm_instance' and t.target_guid = p.target_guid and p.property_name = 'HostName' and ( ";
    
    int rows = 0;
    boolean isRac = false;

    try
    {
      if (conn != null)
      {
        // Runs on the ASM connection and returns one row per instance; only the host name in
        // column 1 is used.
        StringBuffer innerSql = new StringBuffer("select host_name, instance_name, to_char(inst_id) from gv$instance ");

        // Create a Statement
        stmt = conn.prepareStatement(innerSql.toString());
        
        // Execute the Query
        rs = stmt.executeQuery();

        while (rs.next())
        {
          rows++;
          // Each row adds one bind placeholder, OR-joined after the first, and a second row marks
          // the ASM as clustered. Two rows give "( (p.property_value = ?)  OR (p.property_value =
          // ?)  ) order by target_name", with the two host names bound at positions 1 and 2.
          if (rows == 1)  // first
          {
            sql += " (p.property_value = ?) ";
          }
          else
          {
            isRac = true;
            sql += " OR (p.property_value = ?) ";
          }
          hostNames.add(rs.getString(1));
        }
        
        sql += " ) order by target_name ";
      } // if conn != null
      else 
        throw new SQLException();;
    } // try
    catch (SQLException ex)
    {
      // A null connection arrives here as a thrown SQLException and is logged. isRac then stays
      // false, so the repository step is skipped and the filter list becomes empty.
      if (s_log.isEnabledFor(Priority.ERROR)) {
        s_log.error("setFilterInstances", ex);
      }
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }

    // Execute the sql to get host, instances mapping, using the repository connection
    if (isRac)
    {
      // This block runs only when gv$instance returned two or more rows. With a single instance,
      // m_filterInstances becomes an empty list.
      EMConnection repConn = null;
      PreparedStatement pstmt = null;
      ResultSet instRS = null;
      try
      {
        // The repository connection comes from the ConnectionService in the servlet context, so
        // m_pageInfo must be set. On any failure the method returns early and leaves
        // m_filterInstances unchanged, although m_availInstances has already been cleared.
        ConnectionService conService =
            (ConnectionService) ServiceUtil.getService(m_pageInfo.getServletContext(), (connectionServiceClass == null ? (connectionServiceClass = OSMAdminDataSource.classForName("oracle.sysman.emSDK.svc.conn.ConnectionService")) : connectionServiceClass).getName());
        repConn = (EMConnection) conService.getConnection(m_pageInfo.getServletRequest());       
      }
      catch (Exception conE)
      {
        if (s_log.isEnabledFor(Priority.ERROR)) {
          s_log.error("SETFILTERINSTANCES2 Unable to get Repository Connection", conE);
        }
        return;
      }
      try
      {
        // Create a Statement
        pstmt = repConn.prepareStatement(sql);
        // Placeholders were appended in hostNames order, so element i binds to parameter i + 1.
        for (int i = 0; i < hostNames.size(); i++)
        {
          pstmt.setString(i + 1, (String) hostNames.elementAt(i));
        }

        // Execute the Query
        instRS = pstmt.executeQuery();

        while (instRS != null && instRS.next())
        {
          instancesList.add(instRS.getString(1));
        }

      }
      catch (Exception ex)
      {
        if (s_log.isEnabledFor(Priority.ERROR)) {
          s_log.error("SETFILTERINSTANCES3 Error getting RAC", ex);
        }
      }
      finally
      {
        JDBCUtil.close(pstmt, instRS);
      }
      
      // Clustered mode is recorded only when the repository returns more than one target; the flag
      // is not set back to false here.
      if (instancesList.size() > 1)
        setRacAsm(true);
    }

    // Also reached after a failed repository query, in which case the list holds only the rows
    // read before the failure.
    m_filterInstances = instancesList;    
  }

  public void setFilterInstances(Vector vec)
  {
    m_filterInstances = vec;
  }

  public Vector getFilterInstances()
  {
    if (m_filterInstances == null)
      m_filterInstances = new Vector();
    
    return m_filterInstances;
  }
    
  public String getFilterInstancesText()
  {
    String instances = ""; 
    Vector vec = this.getFilterInstances();
    // Joins the names with ", " and no trailing separator, so ["A", "B"] gives "A, B", one name
    // gives just that name, and an empty list gives "".
    for (int i=0; i<vec.size(); i++)
    {
      instances += (String) vec.elementAt(i);
      if (i == (vec.size()-1))
        continue;
      else
        instances += ", ";
    }
    
    return instances;
  }

  public int getNumFilterInstances()
  {
    return this.getFilterInstances().size();
  }

  public OsmProcess getProcessBean()
  {
  	// The process bean is created on first request and then reused.
  	if(m_processBean == null)
	  	m_processBean = new OsmProcess();
  	
  	return m_processBean;
  }
  
  // Return flag whether ASM instance is version 10.2 or higher
  public Boolean getVerGE102()
  {
    if (m_asmVerGE102)
      return Boolean.TRUE; 
    else 
      return Boolean.FALSE;
  }
  
  public Boolean getShowOfflineTip()
  {
    // getDiskGroupsDataSource() creates the data source here if none exists yet, using the current
    // version flag.
    if(getDiskGroupsDataSource().hasOfflineDisks())
    {
      return Boolean.TRUE;
    }
    return Boolean.FALSE;
  }

  /**
   * Wraps Class.forName so the lazy class lookups need no checked-exception handling. A missing
   * class surfaces as NoClassDefFoundError carrying the original message.
   */
  static Class classForName(String x0)
  {
    try
    {
      return Class.forName(x0);
    }
    catch (ClassNotFoundException x1)
    {
      throw new NoClassDefFoundError(x1.getMessage());
    }

  }
}
