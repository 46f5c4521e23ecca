/*
 * Holds the state of a wizard that runs the rconfig tool as a database job. initialize reads the
 * local host, its cluster, the host OS and the ASM instance target from the repository, and reads
 * db_name, storage destinations, RAC, standby and ASM facts from the database itself. Wizard pages
 * then store host selections, listener, storage area and credential choices, most of which fall
 * back to derived defaults when unset. Credentials live in one ASMComboCredsBean shared by the
 * credential accessors and validateASMComboCreds. submitJob picks the agent, sets the execution
 * SID, pushes key files and submits with the parameters from getJobParameters.
 */
package oracle.sysman.emo.util.rconfig;

import java.io.File;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.db.adm.osm.OsmLoginController;
import oracle.sysman.db.conn.DBMetaConnection;
import oracle.sysman.db.rac.util.ClusterUtil;
import oracle.sysman.db.rsc.rconfig.RconfigMsg;
import oracle.sysman.emSDK.creds.DBCredsBean;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.job.dtd.Target;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.util.DBJobObject;
import oracle.sysman.emo.util.DBVerify;
import oracle.sysman.emo.util.convert.ConvertUtil;
import oracle.sysman.util.jdbc.EMConnection;

/**
 * Extends DBJobObject, which supplies the target name and type, repository connection, Oracle
 * home, SID, DB version and fallback host credentials that the methods here read through inherited
 * fields.
 */
public class RconfigObject extends DBJobObject
{
  /**
   * Shared credential holder for host, database and ASM logins; while it is null, the host
   * credential accessors fall back to DBJobObject and the user and password getters return an
   * empty string.
   */
  private ASMComboCredsBean m_asmComboCredsBean;
  /**
   * Created lazily by getDBCredsBean for the database target.
   */
  private DBCredsBean       m_dbCredsBean;

  // ConvertToRAC args
  private String              m_recoveryArea;
  private String              m_databaseArea;
  /**
   * Set by initDatabaseAttributes when a db_recovery_file_dest row is returned, whatever its
   * value.
   */
  private boolean             m_isRecoveryAreaConfigured = false;
  private String              m_dbName;                                  /* v$parameter db_name */
  private String              m_asmTargetName;                           /* Target Name for ASM Instance */
  private String              m_asmTargetType;                           /* Target Type for ASM Instance */

  private String              m_instancePrefix;
  private boolean             m_isASMDatabase            = false;
  private boolean             m_isStorageShared          = false;        /* Cluster File System in case on RAC */
  private boolean             m_isRACDatabase            = false;        /* v$parameter cluster_database */
  private boolean             m_isStandby                = false;        /* v$database database_role */

  /**
   * -1 means no usable port; setListenerPort stores -1 for an existing listener or unparsable
   * input, and getListenerPort then returns an empty string.
   */
  protected int               m_listenerPort             = -1;
  private String              m_localStorageType;

  private String              m_invoker;

  /**
   * Holds HostListItem entries; every selection method casts each element, so an element of
   * another type fails with ClassCastException.
   */
  protected ArrayList         m_hostList;

  protected String            m_localHost;                               /* Agent's Host */

  private String              m_cluster;                                 /* get the cluster name to which the localhost is a part of */

  private Vector              m_clusterHosts;                            /* get the cluster host associated with the cluster */

  /**
   * XML of the step being submitted; submitJob sets it before the remote key puts and the job
   * submission, and getLargeJobParameterValue returns it.
   */
  protected String            _stepXML;

  protected ResourceBundle    m_rconfigBundle;
  protected String            m_requestName;

  // for reference
  protected PageInfo          m_pageInfo;

  private String              m_newInstanceName          = null;
  private String              m_asmSID                   = null;
  private String              m_agentHome                = null;
  private String              m_cancelUrl                = null;
  private String              m_targetOS                 = null;

  /**
   * The three type fields hold 'new' or 'existing'; null means not yet chosen, and each getter
   * stores a default on first read.
   */
  protected String            m_lsnrType                 = null;
  protected String            m_dbAreaType               = null;
  protected String            m_recoveryAreaType         = null;
  protected String            m_existing_lsnr            = null;
  protected String            m_existing_recovery        = null;
  protected String            m_existing_data            = null;
  /**
   * Read by getIsListenerNotExisting, which decides the default listener type.
   */
  protected boolean           m_clusterListenerRunning   = false;

  public RconfigObject(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    // The bundle is resolved with the servlet request, and its ERROR key labels every message this
    // class puts into a messages table.
    m_rconfigBundle = NLSUtil.getBundle(RconfigMsg.class.getName(), request);

    m_hostList = new ArrayList();

    boolean isEnterprise = EMServletUtil.isEnterpriseMode(pageInfo.getServletContext());
    RConfigLogger.debug("enterpriseMode=" + isEnterprise);

    // The invoker is passed to rconfig as the emflag job parameter: GRIDCONTROL in enterprise
    // mode, DBCONTROL otherwise.
    if (isEnterprise)
    {
      m_invoker = "GRIDCONTROL";
    }
    else
    {
      m_invoker = "DBCONTROL";
    }

    m_pageInfo = pageInfo;

    RConfigLogger.info("calling constructor for RconfigObject");
  }

  public void printObject()
  {
    RConfigLogger.info("RconfigObject: printing object..");
    // Includes the host user name through getHostUserName, but no password is written to the log.
    RConfigLogger.info(
                       "\n" + "m_recoveryArea = " + m_recoveryArea + "\nm_databaseArea= " + m_databaseArea + "\nm_isRecoveryAreaConfigured= " +
                       m_isRecoveryAreaConfigured + "\nm_dbName= " + m_dbName + "\nm_instancePrefix= " + m_instancePrefix +
                       "\nm_isASMDatabase= " + m_isASMDatabase + "\nm_isStorageShared= " + m_isStorageShared + "\nm_isRACDatabase= " +
                       m_isRACDatabase + "\nm_isStandby= " + m_isStandby + "\nm_listenerPort = " + m_listenerPort + "\nhostUser = " +
                       getHostUserName() + "\nasmSID = " + m_asmSID + "\nasmTargetName = " + m_asmTargetName + "\nasmTargetType = " +
                       m_asmTargetType + "\n" + "m_hostList= " + m_hostList + "\nm_localHost= " + m_localHost + "\nm_targetOS= " + m_targetOS +
                       "\nm_cluster = " + m_cluster + "\nm_clusterHosts = " + m_clusterHosts);
  }

  /****************************************************************************
  * 
  * The following routines are used in the wizard flow
  * 
  ****************************************************************************/

  /**
   * Looks up the local host, its cluster, the host OS and the ASM target,
   * then initializes the DBJobObject class
   */
  public void initialize(EMConnection conn, EMConnection repConn, String targetName, String targetType)
  {

    // Both repository queries bind in order: params[0] to db.target_name and params[1] to
    // db.target_type. Any failure is caught at the end and only logged, so callers get no signal;
    // fields not yet reached stay null or at their defaults, and super.initialize may not run.
    String[] params = new String[2];
    params[0] = targetName;
    params[1] = targetType;
    ArrayList al = null;

    try
    {
      RConfigLogger.debug("RconfigObject:Enter initialize conn = " + conn + " repConn=" + repConn + " targetName = " + targetName
                          + " targetType = " + targetType);

      /* find the localHost */
      String query = "" + "\n" + "SELECT    host.target_name " + "\n" + "FROM      mgmt_targets host, " + "\n" + "          mgmt_targets db "
                     + "\n" + "WHERE     db.target_name   = ? AND " + "\n" + "          db.target_type   = ? AND  " + "\n"
                     + "          host.target_type = 'host' AND " + "\n" + "          db.emd_url       =  host.emd_url " + "\n";
      // Joins the database target to the host target registered under the same agent URL
      // (emd_url).
      al = ConvertUtil.executeQuery(repConn, query, params);
      // Rows from ConvertUtil.executeQuery start at index 3, hence the size > 3 test and get(3);
      // with several matching hosts only the first row is used, and with none m_localHost stays
      // null.
      if (al.size() > 3)
      {
        String[] rs = (String[]) al.get(3);
        m_localHost = rs[0];
      }
      /* find if the localhost belongs to a cluster */
      m_cluster = ClusterUtil.getParent(repConn, m_localHost, "host");
      // A null or empty parent means the host is not in a cluster, and m_clusterHosts then stays
      // null.
      if (m_cluster != null && m_cluster.length() != 0)
      {
        m_clusterHosts = ClusterUtil.getMembers(repConn, m_cluster, "cluster");
      }
      RConfigLogger.debug("Host to check OS=" + m_localHost);

      /* check the OS of the local host, Linux if not found */
      m_targetOS = "Linux";
      // This inner try keeps an OS lookup failure from aborting the rest of initialize.
      try
      {
        query = "" + "\n" + "SELECT property_value " + " FROM mgmt_targets, mgmt_target_properties " + "\n"
                + "WHERE mgmt_targets.TARGET_GUID=mgmt_target_properties.TARGET_GUID " + "\n"
                + "AND target_name = ? AND target_type = ? AND property_name = ? " + "\n";
        String[] otherParams = { m_localHost, "host", "OS" };

        // A missing OS property leaves the Linux default in place.
        al = ConvertUtil.executeQuery(repConn, query, otherParams);
        if (al.size() > 3)
        {
          String[] rs = (String[]) al.get(3);
          m_targetOS = rs[0];
        }
      }
      catch (Exception e)
      {
        RConfigLogger.debug("Exception getting OS:", e);
        e.printStackTrace();
      }

      RConfigLogger.debug("Target is running on OS=" + m_targetOS);

      // Must run before the ASM lookup below, because it is what sets m_asmSID.
      initDatabaseAttributes(conn);

      if (m_asmSID != null)
      {
        //
        // Get the corresponding targetName and targetType for the ASM SID
        //   a. The ASMSID is stored as property value in the asm instance target
        //   b. TargetType for ASM is osm_instance
        //
        query = "" + "\n" + "SELECT target_name, target_type " + " FROM mgmt_targets, mgmt_target_properties " + "\n"
                + "WHERE mgmt_targets.TARGET_GUID=mgmt_target_properties.TARGET_GUID " + "\n"
                + "AND UPPER(property_value) = ? AND property_name = 'SID' " + "\n" + "AND target_type= 'osm_instance' " + "\n";
        // The SID is upper-cased and compared with UPPER(property_value), so the match ignores
        // case; if no osm_instance target matches, the ASM target fields stay null and validateASM
        // later rejects the ASM database.
        al = ConvertUtil.executeQuery(repConn, query, new String[] { m_asmSID.toUpperCase() });
        if (al != null && al.size() > 3)
        {
          String[] targetInfo = (String[]) al.get(3);
          m_asmTargetName = targetInfo[0];
          m_asmTargetType = targetInfo[1];
        }
      }

      // The superclass is initialized last; printObject runs after it, so with no combo bean its
      // host user comes from the initialized superclass.
      super.initialize(conn, repConn, targetName, targetType);

      printObject();
    }
    catch (Exception e)
    {
      RConfigLogger.error("RconfigObject.initialize(): Exception: " + e.getMessage());
    }

    RConfigLogger.debug("RconfigObject: initialize Leave");
  }

  /** initialize the DB Specific Attributes  
   *  Fetch the remaining attributes
   *  1. RecoveryAreaDestination, DatabaseAreaDestination
   *  2. Is the database a RAC, Standby, ASM client 
   *       
   **/
  private void initDatabaseAttributes(EMConnection conn)
  {
    // Three queries run under one catch, so a failure in any of them skips those after it and
    // leaves their fields unchanged.
    ArrayList al = null;

    try
    {
      RConfigLogger.debug("RconfigObject:Enter initDatabaseAttributes conn = " + conn);

      String queryStr = "SELECT name, value FROM v$parameter WHERE name in ('db_create_file_dest', " + "'db_recovery_file_dest', 'db_name', "
                        + "'cluster_database')";

      al = ConvertUtil.executeQuery(conn, queryStr, null);

      if (al.size() > 3)
      {
        // Each row is a name/value pair; names are matched ignoring case and unknown names are
        // skipped. cluster_database sets the RAC flag only for 'true' in any case, e.g. 'FALSE'
        // leaves it false.
        for (int size = 3; size < al.size(); size++)
        {
          String[] rs = (String[]) al.get(size);
          if (rs[0].equalsIgnoreCase("db_recovery_file_dest"))
          {
            m_recoveryArea = rs[1];
            m_isRecoveryAreaConfigured = true;
          }
          else if ((rs[0]).equalsIgnoreCase("db_create_file_dest"))
          {
            m_databaseArea = rs[1];
          }
          else if ((rs[0]).equalsIgnoreCase("db_name"))
          {
            m_dbName = rs[1];
          }
          else if ((rs[0]).equalsIgnoreCase("cluster_database"))
          {
            String isRAC = rs[1];

            if (isRAC.equalsIgnoreCase("true"))
            {
              m_isRACDatabase = true;
            }
          }
        }
      }

      /* database is STANDBY */
      queryStr = "\n" + "SELECT database_role " + "FROM v$database" + "\n";

      al = ConvertUtil.executeQuery(conn, queryStr, null);
      // Any role other than PRIMARY, e.g. PHYSICAL STANDBY, marks the database as standby; with no
      // row the flag keeps its previous value.
      if (al.size() > 3)
      {
        String[] rs = (String[]) al.get(3);
        if (rs[0].equalsIgnoreCase("PRIMARY"))
          m_isStandby = false;
        else m_isStandby = true;
      }

      /* find the ASM instance serving this database */
      queryStr = "\n" + "SELECT instance_name " + "FROM v$asm_client" + "\n";

      al = ConvertUtil.executeQuery(conn, queryStr, null);
      // A row in v$asm_client marks the database as an ASM client; only the first row's instance
      // name is kept as m_asmSID.
      if (al != null && al.size() > 3)
      {
        String[] rs = (String[]) al.get(3);
        m_asmSID = rs[0];
        m_isASMDatabase = true;
      }
      else
        m_isASMDatabase = false;

      RConfigLogger.debug("ASM_INSTANCE=" + m_asmSID);

    }

    catch (Exception e)
    {
      RConfigLogger.error("RconfigObject.initialize(): Exception: " + e.getMessage());
    }

    RConfigLogger.debug("RconfigObject: initDatabaseAttributes Leave");

  }

  /*****************************************************************************
   ****** Routines used to retrieve a configured target (current selection)  ****
   *****************************************************************************/

  /** getDBCredsBean() 
   * 
   * Return the Default DBCredsBean instance
   * if (m_dbCredsBean == null)
   *   Initialize with current targetname, targettype
   */
  public DBCredsBean getDBCredsBean(PageInfo pageInfo)
  {
    // Created once for the database target; pageInfo on later calls is ignored.
    if (m_dbCredsBean == null)
    {
      m_dbCredsBean = new DBCredsBean(pageInfo, m_targetName, m_targetType);
    }

    return m_dbCredsBean;
  }

  /** 
   * getASMComboCredsBean()
   * 
   * This can be either Database target or ASM target 
   * 
   * return m_asmComboCredsBean, either to get database or asm credentials
   * if m_asmComboCredsBean is null
   *   if (m_asmTargetName != null )
   *       Instantiate with the local asm target name and type
   *   else
   *       Instantiate using the current targetname, targettype
   */
  public ASMComboCredsBean getASMComboCredsBean(PageInfo pageInfo)
  {
    RConfigLogger.debug("ASM Target Name=" + m_asmTargetName + " ASM Target Type=" + m_asmTargetType);
    // Built once, preferring the ASM target when initialize found one and the database target
    // otherwise; later calls return the same bean regardless of pageInfo.
    if (m_asmComboCredsBean == null)
      if (m_asmTargetName != null)
        m_asmComboCredsBean = new ASMComboCredsBean(pageInfo, m_asmTargetName, m_asmTargetType);
      else
        m_asmComboCredsBean = new ASMComboCredsBean(pageInfo, m_targetName, m_targetType);

    return m_asmComboCredsBean;
  }

  public String getASMTargetName()
  {
    return m_asmTargetName;
  }

  /*****************************************************************************
   ***** Routines used to select a target e.g Location etc *********************
   *****************************************************************************/

  /**
   * setASMComboCredsBean()
   */
  public void setASMComboCredsBean(ASMComboCredsBean credsBean)
  {
    m_asmComboCredsBean = credsBean;
    // The new Exception is only handed to the logger to record the caller's stack; nothing is
    // thrown.
    RConfigLogger.debug("m_asmComboCredsBean is being set:", new Exception());
  }

  /**
   * getLocalHost()
   * Returns the m_localHost found during initialize
   */
  public String getLocalHost()
  {
    return m_localHost;
  }

  /**
   * getClusterName()
   * returns the cluster name for the m_localHost. Populated in the initialize routine
   */
  public String getClusterName()
  {
    // Empty names are normalized to null, so callers need only a null check.
    if (m_cluster != null && m_cluster.length() != 0)
    {
      return m_cluster;
    }
    return null;
  }

  /**
   * setHostList()
   *  Setting the cluster host
   */
  public void setHostList(ArrayList hostList)
  {
    // Stores the reference without copying, so later selection calls change the caller's
    // HostListItem objects in place.
    m_hostList = hostList;
  }

  /** 
   * getClusterHosts
   * returns the members of the cluster found during initialize
   */
  public Vector getClusterHosts()
  {
    return m_clusterHosts;
  }

  /** getHostList()
  *
  */
  public ArrayList getHostList()
  {
    // An empty list is logged as an error but still returned.
    if (m_hostList.size() == 0)
    {
      RConfigLogger.error("RconfigObject: Unexpected - hostlist must not be empty");
    }
    return m_hostList;
  }

  /** 
   * getSelectedHostList()
   *  Returns the hosts of m_hostList whose selection is ON
   */
  public ArrayList getSelectedHostList()
  {
    // Returns null when m_hostList is null, otherwise a new list of the selected items in list
    // order; an exception midway is logged and the partial list is returned.
    ArrayList selectedHostList = new ArrayList();

    try
    {
      if (m_hostList == null)
        return null;

      for (int size = 0; size < m_hostList.size(); size++)
      {
        HostListItem hi = (HostListItem) m_hostList.get(size);
        if (hi.getSelected())
        {
          selectedHostList.add((HostListItem) m_hostList.get(size));
        }
      }
      RConfigLogger.debug("size of selectedHostList =" + selectedHostList.size());
    }
    catch (Exception e)
    {
      RConfigLogger.error("Exception: RconfigObject.getSelectedHostList(): " + e.getMessage());
    }

    return selectedHostList;
  }

  /**
   * setSelectedHostList()
   *  If a host of m_hostList appears in the given list, its selection is turned ON (selected=true)
   */
  public void setSelectedHostList(ArrayList selectedHostList)
  {
    // The argument list must be mutable, because for ConvertToRAC the local host item is appended
    // to it. Each item's flag is recomputed from membership via contains, which compares with
    // HostListItem.equals.
    try
    {
      if (m_hostList == null)
        return;

      for (int size = 0; size < m_hostList.size(); size++)
      {
        HostListItem hi = (HostListItem) m_hostList.get(size);

        /** selected is TRUE for the localhost **/
        if (getRequestName().equals("ConvertToRAC") && hi.getName().equals(getLocalHost()))
        {
          // For ConvertToRAC the local host is marked disabled and selected, and added to the list
          // so the contains check below keeps it selected.
          hi.setDisabled(true);
          hi.setSelected(true);
          selectedHostList.add(hi);
        }

        if (selectedHostList.contains(hi))
          hi.setSelected(true);
        else hi.setSelected(false);

        RConfigLogger.debug("#######setting Host=" + hi.getName() + "instance=" + hi.getInstanceName() + " selected=" + hi.getSelected());
      }
    }
    catch (Exception e)
    {
      RConfigLogger.error("Exception: RconfigObject.setSelectedHostList(): " + e.getMessage());
    }
  }

  /**
   * Matches by name, treating two null names as equal, and updates only the first matching item;
   * with no match nothing changes.
   */
  public void setHostListItemSelection(HostListItem item, boolean isSelected)
  {
    RConfigLogger.debug("Size of hostlist:" + m_hostList.size());
    for (int size = 0; size < m_hostList.size(); size++)
    {
      String name = ((HostListItem) m_hostList.get(size)).getName();
      if (name == null ? item.getName() == null : name.equals(item.getName()))
      {
        ((HostListItem) m_hostList.get(size)).setSelected(isSelected);
        return;
      }
    }
  }

  /**
   * True only when an item with exactly this name, compared case-sensitively, is selected.
   */
  public boolean isHostSelected(String host)
  {
    for (int size = 0; size < m_hostList.size(); size++)
      if (((HostListItem) m_hostList.get(size)).getSelected() && ((HostListItem) m_hostList.get(size)).getName().equals(host))
        return true;

    return false;
  }

  /*****************************************************************************
   ***** Routines to set/retrieve the User Inputs          *********************
   *****************************************************************************/
  public String getUserName()
  {
    // Without a combo bean an error is logged and an empty string is returned instead of null.
    if (m_asmComboCredsBean != null)
      return m_asmComboCredsBean.getUserName();
    else
    {
      RConfigLogger.error(" RconfigObject: Unexpected error - m_asmComboCredsBean should not be null ");
      return "";
    }
  }

  /**
   * Ignored when no combo bean exists, unlike setHostUserName, which falls back to the superclass.
   */
  public void setUserName(String username)
  {
    if (m_asmComboCredsBean != null)
      m_asmComboCredsBean.setUserName(username);
  }

  public String getPassword()
  {
    if (m_asmComboCredsBean != null)
      return m_asmComboCredsBean.getPassword();
    else
    {
      RConfigLogger.error(" RconfigObject: Unexpected error - m_asmComboCredsBean should not be null ");
      return "";
    }
  }

  /**
   * Masks by the host password: any non-empty host password yields ten asterisks, while null or
   * empty is returned as is.
   */
  public String getSecretPassword()
  {
    String password = getHostPassword();
    if (password != null && !password.equals(""))
      return ("**********");
    return password;
  }

  public void setSecretPassword(String password)
  {
    if (m_asmComboCredsBean != null)
      m_asmComboCredsBean.setSecretPassword(password);
  }

  /**
   * Once a combo bean is attached it owns the host credentials; before that the DBJobObject values
   * are used, so a value set on the superclass is not seen after a bean is attached.
   */
  public String getHostUserName()
  {
    if (m_asmComboCredsBean != null)
      return (m_asmComboCredsBean.getHostUserName());
    else
      return (super.getHostUserName());
  }

  public void setHostUserName(String userName)
  {
    if (m_asmComboCredsBean != null)
      m_asmComboCredsBean.setHostUserName(userName);
    else
      super.setHostUserName(userName);
  }

  public String getHostPassword()
  {
    if (m_asmComboCredsBean != null)
      return (m_asmComboCredsBean.getHostPassword());
    else
      return (super.getHostPassword());
  }

  public String getHostSecretPassword()
  {
    String password = getHostPassword();
    if (password != null && !password.equals(""))
      return ("**********");
    return password;
  }

  /**
   * With a combo bean the value is passed on unfiltered; otherwise null and the ten-asterisk mask
   * from getHostSecretPassword are ignored, so resubmitting a masked form field keeps the stored
   * password.
   */
  public void setHostSecretPassword(String password)
  {
    if (m_asmComboCredsBean != null)
      m_asmComboCredsBean.setHostSecretPassword(password);
    else if (password != null && !password.equals("**********"))
      super.setHostPassword(password);
  }

  /**
   * getInstancePrefix()
   */
  public String getInstancePrefix()
  {
    // Null and empty both return null; e.g. after setInstancePrefix("  ") the trimmed value is
    // empty and this returns null.
    if (m_instancePrefix != null && m_instancePrefix.length() != 0)
    {
      return m_instancePrefix;
    }
    return null;
  }

  /**
   * The argument must not be null, since trim is called on it; e.g. " rac " is stored as "rac".
   */
  public void setInstancePrefix(String instancePrefix)
  {
    m_instancePrefix = instancePrefix.trim();
  }

  public String getNewInstanceName()
  {
    return m_newInstanceName;
  }

  public void setNewInstanceName(String newInstanceName)
  {
    m_newInstanceName = newInstanceName;
  }

  /** 
   * getIsRecoveryAreaConfigured()
   */
  public boolean getIsRecoveryAreaConfigured()
  {
    // True once m_existing_recovery holds any value, including an empty string.
    return (m_existing_recovery != null);
  }

  /**
   * getDBName()
   */
  public String getDBName()
  {
    // Null when db_name was not read or is empty.
    if (m_dbName != null && m_dbName.length() != 0)
    {
      return m_dbName;
    }
    return null;
  }

  /**
   * getIsASMDatabase()
   */
  public boolean getIsASMDatabase()
  {
    return m_isASMDatabase;
  }

  /**
   * getIsStorageShared()
   */
  public boolean getIsStorageShared()
  {
    return m_isStorageShared;
  }

  /**
   * m_localStorageType
   */
  public void setLocalStorageType(String localStorageType)
  {
    m_localStorageType = localStorageType;
  }

  public String getLocalStorageType()
  {
    return m_localStorageType;
  }

  /**
   *  setIsStorageShared
   */
  public void setIsStorageShared(boolean isStorageShared)
  {
    m_isStorageShared = isStorageShared;
  }

  /**
   * getIsRACDatabase()
   */
  public boolean getIsRACDatabase()
  {
    return m_isRACDatabase;
  }

  /**
   * getIsStandby()
   */
  public boolean getIsStandby()
  {
    return m_isStandby;
  }

  public boolean isDB10gR2orHigher()
  {
    if (m_dbVersion == null)
      // an unknown version is treated as a recent one
      return true;
    // A compareDBVersionTo result of 0 or more means version 10.2 or later.
    return compareDBVersionTo("10.2") >= 0;
  }

  public String getOracleHome()
  {
    return m_oracleHome;
  }

  public String getSID()
  {
    return m_sid;
  }

  public String getASMSID()
  {
    return m_asmSID;
  }

  public ResourceBundle getMsgBundle()
  {
    return m_rconfigBundle;
  }

  /**
   * Parameters are added in a fixed order: emflag, oracleHome, host_username, host_password, rcmd,
   * then the xmlInput large parameter. getRConfigCommand needs m_targetOS, which initialize sets.
   */
  public Parameter[] getJobParameters() throws Exception
  {
    RConfigLogger.debug("set job parameters");
    RConfigLogger.debug("oracleHome=" + getOracleHome());
    RConfigLogger.debug("host_username=" + getHostUserName());

    ArrayList paramList = new ArrayList();

    paramList.add(new Parameter("emflag", m_invoker));
    paramList.add(new Parameter("oracleHome", getOracleHome()));
    paramList.add(new Parameter("host_username", getHostUserName()));
    paramList.add(new Parameter("host_password", getHostPassword()));

    String rcmd = getRConfigCommand();
    RConfigLogger.debug("Rconfig Command to execute job=" + rcmd);
    paramList.add(new Parameter("rcmd", rcmd));
    // Only the name is given here; the step XML for it is held in _stepXML and returned by
    // getLargeJobParameterValue.
    paramList.add(new Parameter(getLargeJobParameterName()));

    Parameter[] params = new Parameter[paramList.size()];

    paramList.toArray(params);

    return params;

  }

  public void setStepXML(String stepXML)
  {
    _stepXML = stepXML;
  }

  // returns the XML instance document passed to rconfig
  protected String getLargeJobParameterValue()
  {
    // Null until setStepXML is called.
    return _stepXML;
  }

  // returns the name of the parameter
  // which will be used to pass in the XML instance
  // document to rconfig.
  protected String getLargeJobParameterName()
  {
    return "xmlInput";
  }

  /**
   * getRequestName()
   * 
   * @return
   */
  public String getRequestName()
  {
    return m_requestName;
  }

  public String getInvoker()
  {
    return m_invoker;
  }

  /**
   * 
   * validateASMComboCreds
   *  1. Validates Host Credentials
   *  2. If ASM, then collect the credentials
   *  3. Verifies if connection to ASM instance is successful
   */
  public boolean validateASMComboCreds(PageInfo pageInfo, Hashtable messages)
  {
    // Host and database creds are checked first, then the ASM connection, and creds are saved only
    // when all checks pass; each failure adds one ERROR message and returns false.
    String validCredentials = null;
    if (m_asmComboCredsBean == null)
    {
      messages.put(m_rconfigBundle.getString("ERROR"), "Credentials not specified");
      return false;
    }

    RConfigLogger.debug("Validate Host and ASM Creds");
    // Set before validateCreds and not reset afterwards.
    m_asmComboCredsBean.setSkipDBValidation(true);

    /**
     *  Database creds are validated with the same bean,
     *  so temporarily switch the type and name
     */

    /** Save the current ASM creds type and name **/
    String saveCredType = m_asmComboCredsBean.getCredType();
    String saveCredName = m_asmComboCredsBean.getCredTarget();

    RConfigLogger.debug("Original credtype saved=" + saveCredType);
    RConfigLogger.debug("Original credName saved=" + saveCredName);

    /** Switch the type and name to validate database target creds**/
    m_asmComboCredsBean.setCredType(m_targetType);
    // The database target is swapped in only for validateCreds; the saved ASM type and target are
    // restored right after, before the result is examined, so on a normal return the bean points
    // at its original target.
    m_asmComboCredsBean.setCredTarget(m_targetName);

    RConfigLogger.debug("Temporary setting credtype to=" + m_targetType);
    RConfigLogger.debug("Temporary setting credTarget to=" + m_targetName);

    validCredentials = m_asmComboCredsBean.validateCreds(pageInfo);

    /** In order to validate ASM Creds, the ASM creds type and name are used **/
    m_asmComboCredsBean.setCredType(saveCredType);
    m_asmComboCredsBean.setCredTarget(saveCredName);
    RConfigLogger.debug("Validate Host and ASM Creds, error=" + validCredentials);

    if (validCredentials != null)
    {
      messages.put(m_rconfigBundle.getString("ERROR"), validCredentials);

      return false;
    }

    // Returns true at once for non-ASM databases, so then only the host and database creds must be
    // valid.
    if (!validateASM(pageInfo, messages))
    {
      return false;
    }

    // Credentials stored in EM Store
    m_asmComboCredsBean.saveCreds(pageInfo);

    return true;
  }

  /**
   * 
   * validateASM
   *  Verifies if there is a connection to the ASM instance
   */
  public boolean validateASM(PageInfo pageInfo, Hashtable messages)
  {
    // Non-ASM databases need no ASM connection check.
    if (!getIsASMDatabase())
    {
      return true;
    }

    /**
     * The ASM target (sid/osm_instance) differs from the
     * rac db target, so an osm_instance target must have been found
     */
    if (m_asmTargetName == null || m_asmTargetType == null)
    {
      // Fails when initialize found no osm_instance target for m_asmSID.
      messages.put(m_rconfigBundle.getString("ERROR"),
                   "An asm target needs to be configured in EM for the asm instance. Configure the asm target with target type as osm_instance");
      return false;
    }

    // Connects with the combo bean's user, password and role; a null meta connection makes this
    // return false without a message of its own.
    try
    {
      //Attempt connection to ASM instance 
      DBMetaConnection dbMetaConn = OsmLoginController.getDBMetaConnection(pageInfo, m_asmTargetName, m_asmTargetType, m_asmComboCredsBean
                                                                                                                         .getUserName(),
                                                                           m_asmComboCredsBean.getPassword(), m_asmComboCredsBean.getRole(),
                                                                           true, messages);

      RConfigLogger.debug("DBMetaConnection=" + dbMetaConn);

      if (dbMetaConn == null)
        return false;

      // The connection is only checked for null.
      EMConnection conn = (EMConnection) dbMetaConn.getDBConnection();
      RConfigLogger.debug("ASMConnection=" + conn);
      if (conn == null)
      {
        messages.put(m_rconfigBundle.getString("ERROR"), "Connection to ASM failed");
        return false;
      }
    }
    catch (SQLException e)
    {
      RConfigLogger.debug("Connection to ASM instance failed with exception:", e);
      messages.put(m_rconfigBundle.getString("ERROR"), "Connection to ASM failed. Exception is:" + e.getMessage());
      return false;
    }

    // Runs only after a successful connection; a non-null string is the bean's error text and
    // becomes the ERROR message.
    String validError = m_asmComboCredsBean.verifyIsDBA();
    if (validError != null)
    {
      messages.put(m_rconfigBundle.getString("ERROR"), validError);

      return false;
    }

    return true; /* no issues hence successful */
  }

  /**
   * Returns the agent client of the first job target
   */
  protected EMDClient getEMDClientForJobExecution() throws Exception
  {
    // Needs at least one job target; the agent client is built for the first target through the
    // repository connection, and a null client becomes a StepExecutionException.
    Target[] targets = getTargets();
    RConfigLogger.debug("jobtarget name=" + targets[0].getName());
    EMDClient emdClient = DBVerify.createRemoteEMDClient(m_repConn, targets[0].getName(), targets[0].getType());
    if (emdClient == null)
    {
      throw new StepExecutionException("EMDClient not available");
    }
    RConfigLogger.debug("EMDURL for Agent=" + emdClient.getEMDUrl());
    return emdClient;
  }

  /*
   * The following routine is used to submit the job
   * 1. Get the agent to run the job
   * 2. Unless running on another agent, set the execution SID for the agent host
   * 3. Perform the rconfig key RemotePut based on DBCred type
   * 4. For ConvertToRAC on ASM, perform the rconfig_asm.key RemotePut
   * 5. Submit Job and return the job id
   */

  /**
   * submitJob()
   */
  public String submitJob(Step step, boolean runOnOtherAgent) throws Exception
  {
    // The order matters: the SID lookup needs the agent host, and the step XML is set before the
    // remote puts and the submission.
    EMDClient emdClient = getEMDClientForJobExecution();

    // Set the instance the request has to run on
    if (!runOnOtherAgent)
    {
      // The execution SID is the instance of this database local to the agent host; this is
      // skipped when the step runs on another agent.
      String agentHost = emdClient.getHost();
      setTargetSID(m_repConn, agentHost, step);
    }

    setStepXML(step.toXML());
    // Perform the remote store of keys
    RConfigUtil.performRemotePut(emdClient, this, step.getDBCredentials().getLocalKeyFile(),
                                 step.getDBCredentials().getRemoteKeyFile());
    // Only ConvertToRAC on an ASM database pushes the second, ASM key file; a put that throws
    // stops the method before submission.
    if (step.getRequestName().equals("ConvertToRAC"))
    {
      if (getIsASMDatabase())
      {
        RConfigLogger.debug("ASM Database, hence put rconfig_asm.key also");
        RConfigUtil.performRemotePut(emdClient, this, step.getASMCredentials().getLocalKeyFile(),
                                     step.getASMCredentials().getRemoteKeyFile());
      }
    }

    // Submit the execution job
    return super.submitJob();
  }

  /**
   * setTargetSID
   * Sets the execution SID of the step to the local instance on the agent host
   */
  public void setTargetSID(Connection repConn, String agentHost, Step step) throws StepExecutionException
  {

    RConfigLogger.debug("Agent host=" + agentHost);

    // Element 0 is the local cluster member on the agent host and element 1 its SID property.
    String localSID[] = ClusterUtil.getLocalMemberForTarget(repConn, this.getTargetName(), this.getTargetType(), agentHost, "SID");

    RConfigLogger.debug("Agent host=" + agentHost + " relate local member=" + localSID[0] + " SID=" + localSID[1]);
    // A null SID means no instance of this database was found on the agent host, so the step is
    // refused instead of submitted without a SID.
    if (localSID[1] == null)
    {
      throw new StepExecutionException("Incorrect Agent selected for execution of this step. There is no local instance running for this database on host=" + agentHost);
    }
    else
    {
      step.setExecutionSID(localSID[1]);
    }
  }

  public String getAgentHome()
  {
    return m_agentHome;
  }

  protected void setAgentHome(String agentHome)
  {
    m_agentHome = agentHome;
  }

  public void setCancelUrl(String url)
  {
    m_cancelUrl = url;
  }

  public String getCancelUrl()
  {
    return m_cancelUrl;
  }

  /**
   * Lazy default on first read: 'new' when no cluster listener is running, else 'existing'; once
   * stored, it changes only through setLsnrType.
   */
  public String getLsnrType()
  {
    if (m_lsnrType == null)
    {
      if (getIsListenerNotExisting())
      {
        m_lsnrType = "new";
      }
      else
      {
        m_lsnrType = "existing";
      }
    }
    return m_lsnrType;
  }

  public void setLsnrType(String newValue)
  {
    m_lsnrType = newValue;
  }

  /**
   * Port text only for a new listener with a parsed port; e.g. type 'new' with port 1521 gives
   * "1521", while an existing listener or port -1 gives "".
   */
  public String getListenerPort()
  {
    if (getLsnrType().equals("new"))
    {
      if (m_listenerPort == -1)
      {
        return "";
      }
      return (new Integer(m_listenerPort)).toString();
    }
    return "";
  }

  /**
   * The listener type should be chosen before the port, since the type at call time decides
   * whether the port is kept. Input is trimmed and parsed: " 1521 " stores 1521, "15x" stores -1.
   */
  public void setListenerPort(String port)
  {
    if (getLsnrType().equals("new"))
    {
      try
      {
        m_listenerPort = (Integer.parseInt(port.trim()));
      }
      catch (NumberFormatException nfe)
      {
        RConfigLogger.debug("RconfigObject: Input format not a number " + port);
        m_listenerPort = -1;
      }
    }
    else
    {
      /* existing */
      m_listenerPort = -1;
    }
  }

  /**
   * Inverse of m_clusterListenerRunning, which is false unless set elsewhere.
   */
  public boolean getIsListenerNotExisting()
  {
    return !m_clusterListenerRunning;
  }

  /**
   * Default on first read: shared storage gives 'existing', otherwise 'new'; a later
   * setIsStorageShared does not change the stored type.
   */
  public String getDbAreaType()
  {
    RConfigLogger.debug("present dbAreaType=" + m_dbAreaType);
    if (m_dbAreaType == null)
    {
      if (getIsStorageShared())
      {
        m_dbAreaType = "existing";
      }
      else
      {
        m_dbAreaType = "new";
      }
    }
    RConfigLogger.debug("returning dbAreaType=" + m_dbAreaType);
    return m_dbAreaType;
  }

  public void setDbAreaType(String type)
  {
    RConfigLogger.debug("setting dbAreaType=" + type);
    m_dbAreaType = type;
  }

  /**
   * Same lazy default rule as getDbAreaType, kept in a separate field.
   */
  public String getRecoveryAreaType()
  {
    if (m_recoveryAreaType == null)
    {
      if (getIsStorageShared())
      {
        m_recoveryAreaType = "existing";
      }
      else
      {
        m_recoveryAreaType = "new";
      }
    }
    return m_recoveryAreaType;
  }

  public void setRecoveryAreaType(String type)
  {
    m_recoveryAreaType = type;
  }

  /**
   * getRecoveryArea()
   */
  public String getRecoveryArea()
  {
    // A path is returned only for a 'new' recovery area with a non-empty value; otherwise null,
    // even when initialize read db_recovery_file_dest.
    if (getRecoveryAreaType().equals("new"))
    {
      if (m_recoveryArea != null && m_recoveryArea.length() != 0)
      {
        return m_recoveryArea;
      }
      return null;
    }
    else
    {
      return null;
    }
  }

  /**
   * For 'existing' the stored path is cleared; for 'new' it is trimmed, and null stays null.
   */
  public void setRecoveryArea(String recoveryArea)
  {
    if (getRecoveryAreaType().equals("new"))
    {
      m_recoveryArea = ((recoveryArea != null) ? recoveryArea.trim() : null);
    }
    else
      m_recoveryArea = null;
  }

  /**
   * Like getRecoveryArea, null unless the type is 'new' and the value is non-empty.
   */
  public String getDatabaseArea()
  {
    if (getDbAreaType().equals("new"))
    {
      RConfigLogger.debug("getDatabaseArea=" + m_databaseArea);
      if (m_databaseArea != null && m_databaseArea.length() != 0)
      {
        return m_databaseArea;
      }
      return null;
    }
    else
    {
      RConfigLogger.debug("returning null for existing");
      return null;
    }

  }

  /**
   * Stored as given, without trimming and regardless of the area type; the type only filters the
   * getter.
   */
  public void setDatabaseArea(String dataArea)
  {
    RConfigLogger.debug("setDatabaseArea=" + dataArea);
    m_databaseArea = dataArea;
  }

  /**
   * Built from m_oracleHome with the path separator of the JVM running this code; e.g. home H and
   * '/' give H/bin/rconfig, and an OS of 'Windows' in any case gives rconfig.bat instead.
   */
  public String getRConfigCommand()
  {
    String cmd = m_oracleHome + File.separator + "bin" + File.separator + "rconfig";
    if (m_targetOS.equalsIgnoreCase("Windows"))
    {
      cmd = m_oracleHome + File.separator + "bin" + File.separator + "rconfig.bat";
    }

    RConfigLogger.debug("rconfig command=" + cmd);

    return cmd;
  }

  /**
   * @return Returns the targetOS.
   */
  public String getTargetOS()
  {
    // Linux when initialize found no OS property; null before initialize runs.
    return m_targetOS;
  }

}
