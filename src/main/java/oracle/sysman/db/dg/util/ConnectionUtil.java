package oracle.sysman.db.dg.util;

import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleConnection;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.db.dg.ConfigBean;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.util.jdbc.EMConnection;

/**
 * methods dealing with connecting to the host and database
 */
public class ConnectionUtil
{
  //-----------------------------------------------------------------------

  public final static String RAC_INST_LIST_SQL = 
  "select instance_name, host_name from gv$instance";

  //-----------------------------------------------------------------------
  
  /** 
   * check if we need a DB login for dbName. We look for working DBA creds
   * starting with the DG cache for dbName, then the other creds in the
   * DG cache, then the DB cache creds for dbName and for the context database.
   * @param pageInfo holds info about servlet and request
   * @param bean Backing bean of controller
   * @param dbName name of db we're looking for creds for
   * @param targetType target type of dbName
   * @param useCachedCreds cache the connection when a login succeeds
   * @return true if we cannot find DBA creds
   */
  public static boolean needDBLogin(PageInfo pageInfo, ConfigBean bean,
                                    String dbName, String targetType,
                                    boolean useCachedCreds) throws SQLException
  {
    // Passes a null connect string, so the string is taken from the DBInfo when it is needed.
    return needDBLogin(pageInfo, bean, dbName, targetType, useCachedCreds, null);
  }

  //-----------------------------------------------------------------------

  /** 
   * check if we need a DB login for dbName. We look for working DBA creds
   * starting with the DG cache for dbName, then the other creds in the
   * DG cache, then the DB cache creds for dbName and for the context database.
   * @param pageInfo holds info about servlet and request
   * @param bean Backing bean of controller
   * @param dbName name of db we're looking for creds for
   * @param targetType target type of dbName
   * @param useCachedCreds cache the connection when a login succeeds
   * @param connectString used to cache connections. If not
   * passed, we get from DBInfo
   * @return true if we cannot find DBA creds
   */
  public static boolean needDBLogin(PageInfo pageInfo, ConfigBean bean,
                                    String dbName, String targetType,
                                    boolean useCachedCreds,
                                    String connectString)
    throws SQLException
  {
    // Uses the repository connection from pageInfo to look up targets and cached creds.
    return needDBLogin(StandbyUtil.getRepConnection(pageInfo),
        pageInfo, bean, dbName, targetType, useCachedCreds, connectString);
  }

  //-----------------------------------------------------------------------

  /** 
   * check if we need a DB login for dbName. We look for working DBA creds
   * starting with the DG cache for dbName, then the other creds in the
   * DG cache, then the DB cache creds for dbName and for the context database.
   * @param conn repository connection
   * @param pageInfo holds info about servlet and request
   * @param bean Backing bean of controller
   * @param dbName name of db we're looking for creds for
   * @param targetType target type of dbName
   * @param useCachedCreds cache the connection when a login succeeds
   * @param connectString used to cache connections. If not
   * passed, we get from DBInfo
   * @return true if we cannot find DBA creds
   */
  public static boolean needDBLogin(OracleConnection conn,
                                    PageInfo pageInfo, ConfigBean bean,
                                    String dbName, String targetType,
                                    boolean useCachedCreds,
                                    String connectString)
    throws SQLException
  {
    boolean needLogin  = true;
    String[] dbCreds = null;
    DGCredentialsMgr credMgr = bean.getDBCredMgr();
    // Creds are looked up and saved under the discovered target name when there is one, otherwise
    // under the config name passed in.
    DBInfo dbInfo = bean.getConfig().getDB(dbName);
    if (dbInfo != null)
    {
      /* use the database target name */
      StandbyTargetInfo targetInfo = dbInfo.getDBTargetInfo(conn);
      if (targetInfo != null && targetInfo.targetName != null)
        dbName = targetInfo.targetName;
    }
    if (StandbyUtil.logger.isInfoEnabled())
      StandbyUtil.logger.info("ConnectionUtil:needDBLogin() looking for target "+dbName);
    dbCreds = credMgr.getCredentials(dbName, targetType, conn);

    /* creds marked with "0" mean no login is needed */
    if (dbCreds != null && dbCreds[0].equals("0"))
      return false;

    // Three-element creds carry no connect string; copyCreds adds one as a fourth element, because
    // checkCreds accepts only four non-null entries.
    if (dbCreds != null && dbCreds.length == 3)
    {
      /* the creds need the connect string before they can be tried */
      if (connectString == null && dbInfo != null)
        connectString = StandbyUtil.getConnectString(conn, dbInfo);
      // If no connect string can be found, the three-element array is passed on as it is and
      // checkCreds rejects it, so this first test fails without connecting.
      if (connectString != null && connectString.length() != 0)
        dbCreds = copyCreds(dbCreds, connectString);
    }

    // The first test runs even without creds, because testDBConnection returns false at once when
    // the connection manager already holds a connection for dbName.
    needLogin = testDBConnection(bean, dbCreds, dbName, true, useCachedCreds);
    if (needLogin == false)
    {
      if (StandbyUtil.logger.isInfoEnabled())
        StandbyUtil.logger.info("ConnectionUtil:needDBLogin() using creds from target "
          +dbName+ " found in DG cache");
      return needLogin;
    }

    // Every later attempt combines other creds with dbName's connect string, so without one there
    // is nothing more to try and a login is needed.
    if (connectString == null || connectString.length() == 0 )
    {
      /* we need a connect string to try other creds */
      /* get it from the DBInfo */
      if (dbInfo != null)
        connectString = StandbyUtil.getConnectString(conn, dbInfo);

      /* from DBInfo? */
      if (connectString == null || connectString.length() == 0 )
      {
        return true;
      }
    }
  
    /* now try each of the creds we have cached */
    if (needLogin == true)
    {
      Enumeration enu = credMgr.keys();
      String key = null;
      while (enu.hasMoreElements())
      {
        key = (String)(enu.nextElement());
        // dbName's own entry was already tried above; the other entries are tried against dbName's
        // connect string, and a success is saved under dbName.
        if (!key.equals(dbName)) // tried above
        {
          dbCreds = (String[])credMgr.get(key);
          // copyCreds returns null for entries with fewer than three elements, and
          // testDBConnection then reports that a login is needed for that entry.
          dbCreds = copyCreds(dbCreds, connectString);
          needLogin = testDBConnection(bean, dbCreds, dbName, true, 
            useCachedCreds);
          if (needLogin == false)
          {
            if (StandbyUtil.logger.isInfoEnabled())
            {
              StandbyUtil.logger.info("ConnectionUtil:needDBLogin() using creds from target "
                +key+ " found in DG cache");
            }
            break;
          }
        }
      }
    }
    /* now try dbName creds from DB global cache */
    if (needLogin == true && pageInfo != null)
    {
      // These creds are tried as returned, without copyCreds, so they must already hold four
      // elements, including a connect string, to pass checkCreds.
      dbCreds = StandbyUtil.getCredentials(pageInfo, dbName, targetType);
      needLogin = testDBConnection(bean, dbCreds, dbName, true, 
        useCachedCreds);
      if (needLogin == false)
      {
        if (StandbyUtil.logger.isInfoEnabled())
        {
           StandbyUtil.logger.info("ConnectionUtil:needDBLogin() using creds from target "
            +dbName+ " found in DB cache");
        }
      }
    }

    /* now try context db creds from DB cache */
    if (needLogin == true && pageInfo != null && bean.getContextDBInfo() != null)
    {
      DBInfo contextDBInfo = bean.getContextDBInfo();
      String contextDBName = contextDBInfo.getName();
      dbCreds = StandbyUtil.getCredentials(pageInfo, contextDBName, contextDBInfo.getTargetType());
      /* use the connect string of dbName */
      dbCreds = copyCreds(dbCreds, connectString);
      needLogin = testDBConnection(bean, dbCreds, dbName, true, 
        useCachedCreds);
      if (needLogin == false)
      {
        if (StandbyUtil.logger.isInfoEnabled())
        {
          StandbyUtil.logger.info("ConnectionUtil:needDBLogin() using creds from target "
            +contextDBName+ " found in DB cache");
        }
      }
    }

    /* now try context db target creds from DB cache */
    if (needLogin == true && pageInfo != null && bean.getContextDBInfo() != null)
    {
      // This is tried in addition to the previous step, because the context database may be cached
      // under its target name rather than its config name.
      StandbyTargetInfo contextDBTargetInfo = bean.getContextDBInfo().getDBTargetInfo(pageInfo);
      if (contextDBTargetInfo != null)
      {
        String contextDBTargetName = contextDBTargetInfo.getTargetName();
        dbCreds = StandbyUtil.getCredentials(pageInfo, contextDBTargetName, 
          contextDBTargetInfo.targetType);
        /* use the connect string of dbName */
        dbCreds = copyCreds(dbCreds, connectString);
        needLogin = testDBConnection(bean, dbCreds, dbName, true, 
          useCachedCreds);
        if (needLogin == false)
        {
          if (StandbyUtil.logger.isInfoEnabled())
          {
            StandbyUtil.logger.info("ConnectionUtil:needDBLogin() using creds from target "
              +contextDBTargetName+ " found in DB cache");
          }
        }
      }
    }

    return needLogin;
  }

  //-----------------------------------------------------------------------

  private static String[] copyCreds(String[] credsIn, String connectString)
  {
    // Creds with fewer than three elements return null, which checkCreds then rejects.
    if (credsIn == null || credsIn.length < 3)
      return null;
    // The result is a new array, so the cached creds are never changed; the connect string always
    // goes in position 3, replacing any one already there.
    String[] newCreds = new String[4];
    newCreds[0] = credsIn[0];
    newCreds[1] = credsIn[1];
    newCreds[2] = credsIn[2];
    newCreds[3] = connectString;
    return newCreds;
  }

  //-----------------------------------------------------------------------

  /**
   * helper to determine if dbCreds are valid
   */
  public static boolean checkCreds(String[] dbCreds)
  {
    // Valid creds have exactly four non-null elements, user, password, role and connect string,
    // and the role must be SYSDBA in any letter case.
    if (dbCreds != null  && dbCreds.length == 4 &&
        dbCreds[0] != null  &&
        dbCreds[1] != null  &&
        dbCreds[2] != null  &&
        dbCreds[3] != null  &&
        dbCreds[2].equalsIgnoreCase("SYSDBA"))
      return true;
    else
      return false;
  }

  //-----------------------------------------------------------------------

  /**
   * test if we can use dbCreds to login 
   */
  public static boolean testDBConnection(ConfigBean bean, String[] dbCreds,
                                     String targetName, boolean saveCreds,
                                     boolean useCachedCreds)
  {
    boolean needLogin  = true;
    try
    {
      EMConnection econ = null;

      /* already have a conn from cache? */
      if ((econ = bean.getConnMgr().getConnection(targetName)) != null)
      {
        econ.refresh();
        return false;
      }

      if (checkCreds(dbCreds))
      {
        econ = StandbyUtil.connectDB(dbCreds);
        if (econ != null) // success
        {
          if (saveCreds) // ok to save them
            bean.getDBCredMgr().addCredentials(targetName, dbCreds);
          if (useCachedCreds) // ok to cache the conn
          {
            // Any connection already cached under targetName is closed before being replaced;
            // errors from that close are ignored so the new one is still cached.
            EMConnection connTmp = bean.getConnMgr().getConnection(targetName);
            if (connTmp != null)
            {
              try
              {
                connTmp.close();
              }
              catch (SQLException ex) { }
            }
            bean.getConnMgr().addConnection(targetName, econ);
          }
          else // not going to cache so clean up after ourselves
            econ.close();
          needLogin = false;
        }
      }
    }
    catch (SQLException e)
    {
      // The failure message is kept on the bean so the login page can show why the stored creds
      // were refused.
      bean.setLastConnExc(e.getMessage());
      if (StandbyUtil.logger.isInfoEnabled())
      {
        StandbyUtil.logger.info("ConnectionUtil:testDBConnection() SQLException "
          + e.toString());
      }
    }
    return needLogin;    
  }

  //-----------------------------------------------------------------------

  /**
   * helper to setup ConnectBean
   */
  public static void setConnectBean(ConfigBean bean, DBInfo dbInfo, 
                                    PageInfo pageInfo,
                                    String connectString, String role,
                                    String title, String connectMsg, 
                                    int selectedRole, boolean roleDisabled, 
                                    boolean savePrefCreds, boolean handleSkipOnErrors)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    ConnectBean cb = bean.getConnBean();
    if (cb == null)
    {
      cb = new ConnectBean();
      bean.setConnBean(cb);
    }

    if (dbInfo != null) 
    {
      StandbyTargetInfo targetInfo = dbInfo.getDBTargetInfo(pageInfo);
      if (targetInfo != null && targetInfo.targetName != null) 
      {
        cb.initCreds(pageInfo, targetInfo.targetName, 
          targetInfo.targetType, savePrefCreds);
      }
    }
    cb.setDBInfo(dbInfo);
    cb.setConnectString(connectString);
    cb.setRole(role);
    cb.setTitle(StandbyUtil.formatOEMTitle(request, title));
    cb.setHeader(title);
    cb.setConnectMsg(connectMsg);
    cb.setSelectedRole(selectedRole);
    cb.setRoleDisabled(roleDisabled);
    cb.setHandleSkipOnErrors(handleSkipOnErrors);
  }

  //-----------------------------------------------------------------------

  /**
   * Setup to handle DGed database.
   * @param pageInfo
   * @param bean
   * @param dbInfo
   * @param fw where to go after this is done
   * @param skipOnErrors Allow user to skip the DB on errors 
   * @return the URL of the dglogin page
   */
  public static String setupDBLogin(PageInfo pageInfo, ConfigBean bean,
                                    DBInfo dbInfo, String fw, boolean skipOnErrors) 
                    throws VxxStandbyException, SQLException
  {
    String primaryName = null;
    StandbyTargetInfo primTargetInfo = dbInfo.getDBTargetInfo(pageInfo);
    if (primTargetInfo == null)
    {
      // An undiscovered database is allowed only when both the DGTestMode and RAC modes are on; it
      // then uses the config name as the login target.
      if (StandbyUtil.getDGMode("DGTestMode") && 
          StandbyUtil.getDGMode("RAC"))
      {
        if (StandbyUtil.logger.isInfoEnabled())
          StandbyUtil.logger.info("ConnectionUtil.setupDBLogin:setupDBLogin() db not discovered.");
        primaryName = dbInfo.getName();
      }
      else
      {
        Object[] args = { dbInfo.getName() } ;
        throw new VxxStandbyException(StandbyUtil.getMessage(
          "DB_NOT_DISCOVERED", args, bean.getBundle())) ;
      }
    }
    else
    {
      primaryName = primTargetInfo.targetName;
    }

    Object[] titleArgs = { primaryName };
    String title = StandbyUtil.getMessage("LOGIN_DB_TITLE", 
      titleArgs, bean.getBundle());
    String msg = StandbyUtil.getMessage("LOGIN_DB_MSG", 
      titleArgs, bean.getBundle());
    /* setup the bean */
    setConnectBean(bean, dbInfo, pageInfo, 
      StandbyUtil.getConnectString(pageInfo, dbInfo), 
      "sysdba", title, msg, 2, true, true, skipOnErrors);
    bean.getConnBean().setConnectTarget(primaryName);
    return buildURL(bean, pageInfo, primaryName, fw);
  }

  //-----------------------------------------------------------------------

  /**
   * Setup to handle DGed node
   * @param pageInfo
   * @param bean
   * @param dbInfo
   * @param fw 
   * @param connectMsg 
   * @return the URL of the dglogin page
   */
  public static String setupNodeLogin(PageInfo pageInfo, ConfigBean bean,
                                        DBInfo dbInfo, 
                                        String fw, String connectMsg) 
                    throws VxxStandbyException, SQLException
  {
    /* we need to login to the cluster if it is a cluster
       or host if not. */

    String primaryName = dbInfo.getName();

    StandbyTargetInfo primTargetInfo = dbInfo.getDBTargetInfo(pageInfo);
    if (primTargetInfo == null)
    {
      Object[] nameArg = { dbInfo.getName() } ;
      throw new VxxStandbyException(StandbyUtil.getMessage(
        "DB_NOT_DISCOVERED", nameArg, bean.getBundle())) ;
    }

    String host = primTargetInfo.hostName;
    String targetHost = host; // target host
    String cluster = primTargetInfo.ClusterName;
    // For RAC the login target is the cluster, and every current instance must be a discovered
    // database target, or the login page is not shown.
    if (dbInfo.isRAC()) 
    {
      targetHost = cluster;
      Vector instList = cleanupInstanceList(dbInfo, bean, pageInfo);
      StandbyTargetInfo instTargetInfo = null;
      for (int i=0; i < instList.size(); i++)
      {
        InstanceInfo instInfo = (InstanceInfo)instList.elementAt(i);
        String instHost = instInfo.getHostName();
        String instSid = instInfo.getSid();
        instTargetInfo = StandbyTargetService.getDBTargetInfo(
          StandbyUtil.getRepConnection(pageInfo), instHost, instSid, "oracle_database");
        if (instTargetInfo == null)
        {
          Object[] nameArg = { instSid } ;
          throw new VxxStandbyException(StandbyUtil.getMessage(
            "INSTANCE_NOT_DISCOVERED", nameArg, bean.getBundle())) ;
        }
      }
    }

    String title = null;

    Object[] targetArg = { host };
    // The cluster title is used only for RAC with a non-empty cluster name; otherwise the host
    // title is shown, although the connect target may still be the cluster value.
    if (dbInfo.isRAC() && cluster != null && !cluster.equals(""))
    {
      targetArg[0] = cluster;
      title = StandbyUtil.getMessage("LOGIN_CLUSTER_TITLE", 
        targetArg, bean.getBundle());
    }
    else
    {
      title = StandbyUtil.getMessage("LOGIN_HOST_TITLE", 
        targetArg, bean.getBundle());
    }
      
    /* setup the bean */
    setConnectBean(bean,dbInfo,  pageInfo, null, null, title, connectMsg,
       0, false, false, false /* handleSkipOnErrors */);

    String[] defCreds = 
      bean.getHostCredMgr().getCredentials("DGDefaultHostCredentials");
    // The default host creds are put on the form ahead of time and marked to be saved as preferred
    // creds.
    if (defCreds != null)
    {
      bean.getConnBean().setUserName(defCreds[0]);
      bean.getConnBean().setSecretPassword(defCreds[1]);
      bean.getConnBean().setSavePrefCreds(true);
    }
    bean.getConnBean().setConnectTarget(targetHost);
    return buildURL(bean, pageInfo, primaryName, fw);
  }

  //-----------------------------------------------------------------------

  /**
   * Setup to handle DGed Observer node.
   * @param pageInfo
   * @param bean
   * @param host name
   * @param fw 
   * @return the URL of the dglogin page
   */
  public static String setupObserverNodeLogin(PageInfo pageInfo, ConfigBean bean,
                                        String host, 
                                        String fw, String connectMsg) 
                    throws VxxStandbyException, SQLException
  {
    /* we need to login to the observer host */

    String title = null;

    Object[] targetArg = { host };

    title = StandbyUtil.getMessage("LOGIN_HOST_TITLE", targetArg, bean.getBundle());
      
    /* setup the bean */
    setConnectBean(bean, new DBInfo(bean.getBundle()), 
      pageInfo, null, null, title, connectMsg,
       0, false, false, false /* handleSkipOnErrors */);
    bean.getConnBean().initCreds(pageInfo, host, "host", false);
    bean.getConnBean().setConnectTarget(host);
    // The observer host creds are neither saved as preferred creds nor taken from repository mode.
    bean.getConnBean().setRepMode(false);
    bean.getConnBean().setSavePrefCreds(false);
    return buildURL(bean, pageInfo, null, fw);
  }

  //-----------------------------------------------------------------------
 
  /**
   * Setup to handle DGed node for saving pref creds
   * @param pageInfo
   * @param bean
   * @param dbInfo
   */
  public static void setupNodeLoginPrefCreds(PageInfo pageInfo, ConfigBean bean,
                                        DBInfo dbInfo) 
                    throws VxxStandbyException, SQLException
  {
    /* we need to login to the cluster if it is a cluster
       or host if not. */

    StandbyTargetInfo primTargetInfo = dbInfo.getDBTargetInfo(pageInfo);
    if (primTargetInfo == null)
    {
      Object[] nameArg = { dbInfo.getName() } ;
      throw new VxxStandbyException(StandbyUtil.getMessage(
        "DB_NOT_DISCOVERED", nameArg, bean.getBundle())) ;
    }

    String host = primTargetInfo.hostName;
    String targetHost = host; // target host
    String cluster = primTargetInfo.ClusterName;
    if (dbInfo.isRAC()) 
    {
      targetHost = cluster;
      Vector instList = cleanupInstanceList(dbInfo, bean, pageInfo);
      StandbyTargetInfo instTargetInfo = null;
      for (int i=0; i < instList.size(); i++)
      {
        InstanceInfo instInfo = (InstanceInfo)instList.elementAt(i);
        String instHost = instInfo.getHostName();
        String instSid = instInfo.getSid();
        instTargetInfo = StandbyTargetService.getDBTargetInfo(
          StandbyUtil.getRepConnection(pageInfo), instHost, instSid, "oracle_database");
        if (instTargetInfo == null)
        {
          Object[] nameArg = { instSid } ;
          throw new VxxStandbyException(StandbyUtil.getMessage(
            "INSTANCE_NOT_DISCOVERED", nameArg, bean.getBundle())) ;
        }
      }
    }

    setConnectBean(bean, dbInfo,  pageInfo, null, null, null, null,
       0, false, false, false /* handleSkipOnErrors */);
    bean.getConnBean().setConnectTarget(targetHost);
  }

  //-----------------------------------------------------------------------

  /**
   * build the url for redirect to dglogin page
   */
  public static String buildURL(ConfigBean bean, PageInfo pageInfo, 
                          String primaryName, String fw)
  {
    /* ensure referer bean is set */
    String paramName = null;
    String paramValue = null;

    // Only switchover and failover forwards carry the database name to the login page, as the
    // dbName parameter.
    if (fw != null &&
        (fw.equalsIgnoreCase("switchover") 
        || fw.equalsIgnoreCase("failover")))
    {
      paramName = "dbName";
      paramValue = primaryName;
    }

    HttpServletRequest request = pageInfo.getServletRequest();
    String referer = StandbyUtil.buildRedirectURL(request, fw, null, null);
    if (StandbyUtil.logger.isInfoEnabled())
      StandbyUtil.logger.info("ConnectionUtil:setupDBLogin() referer="+referer);
    // The referer is the page to return to after the login, read back by getReferer.
    bean.setReferer(referer);

    String url = StandbyUtil.buildRedirectURL(request, "dgConnect", paramName, paramValue);
    if (StandbyUtil.logger.isInfoEnabled())
      StandbyUtil.logger.info("ConnectionUtil:setupDBLogin() redirect url="+url);
    return url;
  }

  //-----------------------------------------------------------------------

  public static String handleHostCredentials(PageInfo pageInfo, 
                                             ConfigBean bean)
                                          throws VxxStandbyException,
                                                 ConnectException, SQLException
  {
    if (StandbyUtil.logger.isInfoEnabled())
      StandbyUtil.logger.info("ConnectionUtil.handleHostCredentials");
    HttpServletRequest request = pageInfo.getServletRequest();
    Hashtable errors = new Hashtable();
    ConnectBean cb = bean.getConnBean();
    BeanUtils.setPropertiesFromRequest(cb, request, errors);
    StandbyUtil.checkErrors(errors);

    String hostTarget = cb.getConnectTarget();
    String[] connCreds = new String[4];
    // nullCreds is not used in this method.
    final String[] nullCreds = { "0", "0", "0", "0"};
    connCreds[0] = cb.getUserName();
    String error = null;
    if (connCreds[0] == null ||
        connCreds[0].equals(""))
    {
      error = bean.getBundle().getString("userNameError");
      throw new ConnectException(error);
    }
    connCreds[1] = cb.getPassword();
    if (connCreds[1] == null ||
        connCreds[1].equals(""))
    {
      error = bean.getBundle().getString("passwordError");
      throw new ConnectException(error);
    }

    /* verify the creds */
    DBInfo dbInfo = cb.getDBInfo();
    if (dbInfo == null)
    {
      StandbyUtil.logger.error("ConnectionUtil.handleHostCredentials: null dbinfo");
      errors.put("mainText", 
        StandbyUtil.getMessage("BAD_HOST_CREDENTIALS_ERROR", bean.getBundle()));
      throw new VxxStandbyException(errors);
    }
    // A single instance has its creds checked only against the connect target.
    if (!dbInfo.isRAC()) // also for single instance
      testCreds(pageInfo, hostTarget, cb, bean.getBundle());
    else // verify creds for all instances, cache if ok
    {
      Vector insts = cleanupInstanceList(dbInfo, bean, pageInfo);
      String hostName = null;
      for (int i=0; i < insts.size(); i++)
      {
        InstanceInfo instInfo = (InstanceInfo)insts.elementAt(i);
        hostName = instInfo.getHostName();
        try
        {
          testCreds(pageInfo, hostName, cb, bean.getBundle());
          // For RAC each instance host that passes gets its own cache entry, so later host
          // operations on that node find creds.
          bean.getHostCredMgr().addCredentials(hostName, connCreds);
        }
        catch (ConnectException e)
        {
          if (StandbyUtil.logger.isInfoEnabled())
          {
            StandbyUtil.logger.info("ConnectionUtil.handleHostCredentials: exception : "+
              e.getMessage());
          }
          /* fail if the master agent is unknown or this is
             the master agent's instance */
          if (dbInfo.getMasterEMDInfo() == null ||
                dbInfo.getMasterEMDInfo().getHostName().equals(hostName) &&
                dbInfo.getMasterEMDInfo().getSid().equals(instInfo.getSid()))
            throw e;
        }
      }
    }

    // The host creds hold only user and password; positions 2 and 3 stay null.
    bean.getHostCredMgr().addCredentials(hostTarget, connCreds);
    cb.saveCreds(pageInfo);

    // Clearing the connect bean ends the login; the next login page starts with a new one.
    bean.setConnBean(null);
    return getReferer(bean);
  }

  //-----------------------------------------------------------------------

  public static String handleDBLoginConnect(PageInfo pageInfo,
                                            ConfigBean bean, 
                                            boolean useCachedCreds)
                                   throws VxxStandbyException, ConnectException
  {
    if (StandbyUtil.logger.isInfoEnabled())
      StandbyUtil.logger.info("ConnectionUtil.handleDBLoginConnect");
    HttpServletRequest request = pageInfo.getServletRequest();
    Hashtable errors = new Hashtable();
    ConnectBean cb = bean.getConnBean();
    BeanUtils.setPropertiesFromRequest(cb, request, errors);
    StandbyUtil.checkErrors(errors);
    // A null connection means the login failed, and an error is shown instead of saving creds.
    EMConnection econ = cb.login(pageInfo);

    if (econ == null)
    {
      String error = StandbyUtil.getMessage("NO_CONNECTION_ERROR",
                        bean.getBundle());
      throw new ConnectException(error);
    }
    if (StandbyUtil.logger.isInfoEnabled())
      StandbyUtil.logger.info("ConnectionUtil.handleDBLoginConnect: connect successful");

    /* db creds and conn are good, save for later */
    String hostTarget = cb.getConnectTarget();
    // The connect bean is read for creds after being detached from the config bean, so its values
    // remain usable below.
    bean.setConnBean(null);
    String[] connCreds = new String[4];
    connCreds[0] = cb.getUserName();
    connCreds[1] = cb.getPassword();
    connCreds[2] = cb.getRole();
    connCreds[3] = cb.getConnectString();

    bean.getDBCredMgr().addCredentials(hostTarget, connCreds);
    // Recording the login lets getDBCreds skip this database later without testing creds again.
    bean.addDBLogin(hostTarget);

    if (useCachedCreds)
    {
      if (StandbyUtil.logger.isInfoEnabled())
        StandbyUtil.logger.info("ConnectionUtil.handleDBLoginConnect: cache the connection");
      bean.getConnMgr().addConnection(hostTarget, econ);
    }
    else
    {
      // A connection that is not cached is closed here; a failure while closing is logged but does
      // not stop the forward to the referer.
      try
      {
        econ.close();
      }
      catch (SQLException ex)
      {
        StandbyUtil.logger.error("ConnectionUtil.handleDBLoginConnect: SQLException when "+
        "trying to close connection: "+ex.getMessage());
      }
    }
    return getReferer(bean);
  }

  //-----------------------------------------------------------------------

  public static String getReferer(ConfigBean bean)
  {
    /* forward on to referer */
    String referer = bean.getReferer();
    // Without a stored referer the user is sent to the site root.
    if (referer == null)
      referer = "/";
    if (StandbyUtil.logger.isInfoEnabled())
      StandbyUtil.logger.info("ConnectionUtil:handleHostCredentials() referer="+referer);
    return referer;
  }

  //-----------------------------------------------------------------------

  /**
   * test host credentials for this target
   */
  public static boolean testCreds(PageInfo pageInfo, String hostTarget,
                                  ConnectBean cb, ResourceBundle bundle)
                                     throws ConnectException
  {
    String[] connCreds = new String[4];
    connCreds[0] = cb.getUserName();
    connCreds[1] = cb.getPassword();
    try
    {
      OracleConnection conn = StandbyUtil.getRepConnection(pageInfo);
      StandbyTargetInfo targetInfo = StandbyTargetService.getHostTargetInfo(conn, hostTarget);
      if (targetInfo == null)
      {
        Object[] targetArg = { hostTarget };
        throw new ConnectException(StandbyUtil.getMessage("HOST_NOT_DISCOVERED",
           targetArg, bundle));
      }
      /* check the agent is up before verifying the creds */
      RACEmdInfo emdInfo = RACServices.getEMDFromRep(conn, 
          targetInfo.getTargetName(), targetInfo.targetType);
      // The agent must be known and answering pings before the creds are checked, since a down
      // agent would look like bad creds.
      if (emdInfo == null || emdInfo.pingStatus == false)
      {
        Object[] arg = { (emdInfo == null ? targetInfo.getTargetName() :
          emdInfo.hostName) } ;
        String error = StandbyUtil.getMessage("NO_AGENT", arg, bundle) +
                     " " +
                     StandbyUtil.getMessage("RETRY_OPERATION", bundle) ;
        throw new ConnectException(error);
      }
      return RemoteCtrl.verifyDBACredentials(conn, targetInfo,
        connCreds, bundle);
    }
    catch (SQLException ex)
    {
      throw new ConnectException(ex.getMessage());
    }
    catch (VxxStandbyException ex)
    {
      String msg = ex.getMessage();
      // An exception whose message is the text "null" is replaced with a generic remote operation
      // error.
      if (msg.equals("null"))
        msg = StandbyUtil.getMessage("REMOTE_OP_ERROR", bundle);
      throw new ConnectException(msg);
    }
  }

  //-----------------------------------------------------------------------

  /**
   * go through config and get dB logins for each and cache
   */
  public static boolean getAllDBCreds(ConfigBean bean, PageInfo pageInfo,
    String commandName, boolean alwaysTry)
    throws VxxStandbyException, SQLException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    DBInfo dbInfo = null;
    String primaryName = null;

    /* get primary config */
    if (bean == null || bean.getConfig() == null)
      throw new RuntimeException("getAllDBCreds: null ConfigBean");
    ConfigInfo config = bean.getConfig();

    // The first pass handles only the primary, so its creds are asked for before any standby's.
    Enumeration enu = config.getDBEnum();
    while (enu.hasMoreElements())
    {
      // get primary info
      dbInfo = (DBInfo)enu.nextElement();
      primaryName = dbInfo.getName();
      if (dbInfo.isPrimary())
      {
        if (StandbyUtil.logger.isInfoEnabled())
        {
          StandbyUtil.logger.info("DataguardController:getAllDBCreds() primary db="+
            primaryName);
        }
        if (dbInfo.isDBEnabled() == false || dbInfo.isDBOffline())
        {
          if (StandbyUtil.logger.isInfoEnabled())
          {
            StandbyUtil.logger.info("DataguardController:getAllDBCreds() primary disabled "+
              "or offline="+primaryName);
          }
          // A disabled or offline primary ends the whole check with success unless alwaysTry is
          // set.
          if (!alwaysTry)
            return true;
        }
        else
        {
          /* need to get DB creds for primary before standbys */
          if (getDBCreds(bean, pageInfo, dbInfo, commandName, alwaysTry) 
                == false)
            return false;
          // Only the first enabled, online primary is handled.
          break;
        }
      }
    }
    /* now do the rest of the DBs */
    enu = config.getDBEnum();
    while (enu.hasMoreElements())
    {
      /* now get DB credentials for rest */
      dbInfo = (DBInfo)enu.nextElement();
      primaryName = dbInfo.getName();
      if (!dbInfo.isPrimary())
      {
        if (StandbyUtil.logger.isInfoEnabled())
        {
          StandbyUtil.logger.info("DataguardController:getAllDBCreds() standby db="+
            primaryName);
        }
        if (dbInfo.isDBEnabled() == false || dbInfo.isDBOffline())
        {
          if (StandbyUtil.logger.isInfoEnabled())
          {
            StandbyUtil.logger.info("DataguardController:getAllDBCreds() standby disabled "+
              "or offline="+primaryName);
          }
        }
        else
        {
          /* get DB creds for all standbys */
          if (getDBCreds(bean, pageInfo, dbInfo, commandName, true) 
               == false)
            return false;
        }
      }
    }
    return true;
  }

  //-----------------------------------------------------------------------

  /**
   * if needed, display dglogin page
   */
  public static boolean getDBCreds(ConfigBean bean, PageInfo pageInfo,
    DBInfo dbInfo, String commandName, boolean alwaysTry)
    throws VxxStandbyException, SQLException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String primaryName = null;

    ConfigInfo config = bean.getConfig();
    // get primary info
    primaryName = dbInfo.getName();
    // A database already logged in this session is not checked again.
    if (bean.isDBLogin(primaryName) == false)
    {
      try
      {
        if (needDBLogin(pageInfo, bean, primaryName, 
            dbInfo.getTargetType(), true) == false)
          return true;
      }
      catch (SQLException ex)
      {
        // A lookup failure is logged and treated as needing a login, so the user still gets the
        // login page.
        StandbyUtil.logger.error("DataguardController:getDBCreds() SQLException " + ex.toString());
      }
      if (StandbyUtil.logger.isInfoEnabled())
      {
        StandbyUtil.logger.info("DataguardController:getDBCreds() redirecting to dglogin "+
          "page");
      }
      String url = setupDBLogin(pageInfo, bean, dbInfo, commandName, alwaysTry);
      if (StandbyUtil.logger.isInfoEnabled())
        StandbyUtil.logger.info("DataguardController:getDBCreds() redirect url="+ url);
      PageForward pf = new PageForward(url, true);
      StandbyUtil.setPageForward(pageInfo, pf);
      // False tells the caller that a page forward to the login page has been set and the command
      // must stop.
      return false;
    }
    return true;
  }

  //-----------------------------------------------------------------------

  /* get dba connection from cached creds */
  public static EMConnection getDBConnection(OracleConnection repConn,
       PageInfo pageInfo, ConfigBean bean, DBInfo dbInfo)
  {
    EMConnection primConn = null;
    try
    {
      /* get dba creds from cache and get conn */
      needDBLogin(repConn, pageInfo, bean, dbInfo.getName(), dbInfo.getTargetType(),
        false, null); // just get the cached creds
      // Creds may be saved under either the config name or the target name, so both are tried.
      String[] dbaCreds = bean.getDBCredMgr().getCredentials(dbInfo.getName());
      if (dbaCreds == null && dbInfo.getDBTargetInfo() != null)
        /* try target credentials */
        dbaCreds = bean.getDBCredMgr().getCredentials(
            dbInfo.getDBTargetInfo().getTargetName());
        
      // Only SYSDBA creds are used; otherwise null is returned and the caller must ask for a
      // login.
      if (dbaCreds != null && dbaCreds[2].equalsIgnoreCase("SYSDBA"))
      { 
        /* ok to use sysdba */
        primConn = StandbyUtil.connectDB(dbaCreds);
        if (StandbyUtil.logger.isInfoEnabled())
          StandbyUtil.logger.info("ConnectionUtil.getDBConnection: got a connection to "+
            dbInfo.getName());
      }
    }
    catch (SQLException ex)
    {
      StandbyUtil.logger.error("ConnectionUtil.getDBConnection exception "+ex);
    }
    return primConn;
  }

  //-----------------------------------------------------------------------

  /* get dba connection from cached creds */
  public static EMConnection getDBConnection(PageInfo pageInfo, ConfigBean bean,
                                             DBInfo dbInfo)
  {
    try
    {
      OracleConnection repConn = StandbyUtil.getRepConnection(pageInfo);
      return getDBConnection(repConn, pageInfo, bean, dbInfo);
    }
    catch (SQLException ex)
    {
      StandbyUtil.logger.error("ConnectionUtil.getDBConnection exception "+ex);
    }
    return null;
  }

  //-----------------------------------------------------------------------
  /**
   * remove instances that have been deleted
   */
  public static Vector cleanupInstanceList(DBInfo dbInfo, ConfigBean bean, PageInfo pageInfo)
    throws VxxStandbyException, SQLException
  {
    StandbyTargetInfo targetInfo = dbInfo.getDBTargetInfo(pageInfo);
    return cleanupInstanceList(dbInfo, targetInfo, bean);
  }
  
  //-----------------------------------------------------------------------
  /**
   * remove instances that have been deleted
   */
  public static Vector cleanupInstanceList(DBInfo dbInfo, 
    StandbyTargetInfo targetInfo,
    ConfigBean bean)
    throws VxxStandbyException, SQLException
  {
    if (targetInfo == null)
    {
      Object[] nameArg = { dbInfo.getName() } ;
      throw new VxxStandbyException(StandbyUtil.getMessage(
        "DB_NOT_DISCOVERED", nameArg, bean.getBundle())) ;
    }
    Vector insts = dbInfo.getInstanceList();

    EMConnection econ = bean.getConnMgr()
      .getConnection(targetInfo.targetName);
    // With no cached connection for this target, the configured list is returned unfiltered, so
    // instances already removed from the cluster may still appear.
    if (econ == null)
    {
      return insts;
    }

    // Each row holds two columns in RAC_INST_LIST_SQL order: [0] is instance_name and [1] is
    // host_name.
    String [][] instList = StandbyUtil.executeMultiColQuery(econ, 
        RAC_INST_LIST_SQL, 2);

    String inst = null;
    String host = null;
    InstanceInfo instInfo = null;
    String listInst = null;
    String listHost = null;
    Vector resultList = new Vector();
    for (int i=0; i < insts.size(); i++)
    {
      instInfo = (InstanceInfo)insts.elementAt(i);
      inst = instInfo.getSid();
      host = instInfo.getHostName();
      for (int j=0; j < instList.length; j++)
      {
        listInst = instList[j][0];
        listHost = instList[j][1];
        boolean instOk = false;
        // Instance names are compared case-insensitively only when the target OS is Windows (per
        // isArchNT); on other systems the SID must match exactly.
        if (targetInfo.OS != null && StandbyUtil.isArchNT(targetInfo.OS))
          instOk = listInst.equalsIgnoreCase(inst);
        else
          instOk = listInst.equals(inst);
        // match on same ip addr to avoid name confusion
        String listAddr = instOk ? StandbyUtil.getIPAddr(listHost) : null;
        if (listAddr != null && listAddr.equals(StandbyUtil.getIPAddr(host)))
        {
          resultList.addElement(instInfo);
          // Stop at the first matching row so each configured instance is added at most once, even
          // if gv$instance lists it more than once.
          break;
        }
      }
    }
    // The result keeps the order of the configured list, not of the query; an instance missing
    // from gv$instance is left out.
    return resultList;
  }

}
