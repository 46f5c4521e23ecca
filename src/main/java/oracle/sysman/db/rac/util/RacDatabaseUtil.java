/*
 * Resolves facts about cluster (RAC) databases for monitoring pages: whether a target belongs to a
 * cluster, its cluster and instance target names, its service name, and a load-balanced connect
 * descriptor. Most answers come from repository tables of target properties and memberships. The
 * PageInfo or servlet-context overloads fetch a CacheManager service and build a key from target
 * name, type and a per-kind suffix. On a miss they fall through to the Connection overloads, which
 * run the SQL, and they cache non-null results for 15 minutes. Target names that carry the _[INST]
 * or _[CONN] markers are split directly without any query, while a few methods read v$ and gv$
 * views on a live database connection.
 */
package oracle.sysman.db.rac.util;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sql.STRUCT;
import oracle.sysman.db.adm.LoginController;
import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class RacDatabaseUtil
{
  /**
   * Shared log4j category "db.rac" that every method here writes its info, debug and error output
   * to.
   */
  public static Category s_log = Category.getInstance("db.rac");

  /*start: Clusterware props*/
  public static final String RAC_PROP_CLUSTERNAME     = "ClusterName";
  /**
   * Property names as stored in mgmt_target_properties. MachineName, Port and SID are read per
   * member to build the connect descriptor, and they are the names skipped when properties are
   * saved back.
   */
  public static final String RAC_PROP_MACHINENAME     = "MachineName";
  public static final String RAC_PROP_ORACLEHOME      = "OracleHome";
  public static final String RAC_PROP_PORT            = "Port";
  public static final String RAC_PROP_SID             = "SID";
  public static final String RAC_PROP_SERVICENAME     = "ServiceName";
  /*end: Clusterware props*/

  /*start: Instance props*/
  public static final String DPROP_INSTANCENAME             = "InstanceName";
  /*end: Instance props*/

  /*start: Database props*/
  public static final  String RAC_DPROP_DBNAME                 = "DBName";
  /**
   * DBName is the fallback service name when a target has no ServiceName property, and DBDomain is
   * appended to whichever service name was chosen.
   */
  public static final  String RAC_DPROP_DBDOMAIN              = "DBDomain";
  public static final  String RAC_DPROP_DBVERSION              = "Version";
  public static final  String RAC_DPROP_ARCHIVEMODE            = "log_archive_mode";
  /*end: Database props*/

  private static final String RAC_DYNPROPS_CACHE   = "DynPropValues";
  /**
   * Cache key suffixes. Each key is target name + type + suffix, so different kinds of answers for
   * the same target never share a slot. For example, target "orcl" of type "rac_database" gets the
   * isRAC key "orclrac_databaseisRAC".
   */
  private static final String RAC_ISRAC_CACHE      = "isRAC";
  private static final String RAC_RACTARGETNAME_CACHE   = "racTargetName";
  private static final String RAC_RACINSTNAME_CACHE   = "racInstName";
  private static final String RAC_RACINSTTARGETNAME_CACHE   = "racInstTargetname";
  private static final String RAC_INSTNAMESMAP_CACHE   = "instNamesMap";
  private static final String RAC_HOSTCOMPONENTS_CACHE   = "HostComponents";
  private static final String RAC_ALT_EMD_CACHE  = "altEmd";

  /*Instance Name Pattern String*/
  public  static final String RAC_INST_PATTERN = "_[INST]";

  /*Connection Name Pattern String*/
  public  static final String RAC_CONN_PATTERN = "_[CONN]";

  // get dynamic properties and cache
  public static Hashtable getDynPropValues(PageInfo pageInfo, String targetName, String targetType)
  {
    // The cache is consulted first. If there is a miss and no repository connection, the result is
    // null, unlike the Connection overload, which returns an empty table.
    CacheManager racCache = (CacheManager)ServiceUtil.getService(pageInfo.getServletContext(), "oracle.sysman.emSDK.svc.cache.CacheManager");

    String key = targetName+targetType+RAC_DYNPROPS_CACHE;
    Hashtable hash = (Hashtable)racCache.getCachedObject(key);
    if (hash == null)
    {
      EMConnection conn = ClusterUtil.getRepConnection(pageInfo);
      if (conn == null) return hash;
      hash = getDynPropValues(conn, targetName, targetType);
      // The Connection overload never returns null, so every miss that had a connection gets
      // cached for 15*60*1000 = 900000 ms. That includes an empty table from a failed query.
      if ((hash != null) )
      {
        // Valid for 15 minutes
        racCache.setCachedObject(key, hash, 15*60*1000);
      }
    }

    return hash;
  }

  // get dynamic properties
  public static Hashtable getDynPropValues(Connection conn, String targetName, String targetType)
  {
    // The table starts empty and is returned as it is on a null connection or a SQLException, so
    // callers see an empty or partial result instead of an exception.
    Hashtable hash = new Hashtable();

    PreparedStatement ps = null;
    ResultSet rset = null;

    try
    {
      if (conn == null) return hash;

      // The first UNION branch keeps name/value pairs that appear on more than one member of the
      // composite target, which means values the instances share. It leaves out per-member names
      // such as OracleHome, MachineName, Port, SID, UserName, password and Role. The second branch
      // adds rows only when its subquery finds no such shared pair.
      ps = (OracleCallableStatement)conn.prepareCall(
"SELECT p.property_name, NVL(p.property_value, '') FROM mgmt_target_properties p, mgmt_target_memberships m"+
" WHERE m.composite_target_name = ?"+
        " AND m.composite_target_type =?"+
         " AND p.target_guid=m.member_target_guid"+
        " GROUP BY p.property_name, p.property_value having count(*) > 1 AND p.property_name NOT IN ('OracleHome', 'UserName', 'password', 'Role', 'MachineName', 'Port', 'SID')"+
" UNION"+
" SELECT p.property_name, NVL(p.property_value, '') FROM mgmt_target_properties p"+
        " WHERE NOT EXISTS ( SELECT   "+
          "p.property_name, NVL(p.property_value, '')"+
          " FROM mgmt_target_properties p, mgmt_target_memberships m"+
          " WHERE m.composite_target_name = ?"+
         " AND m.composite_target_type =?"+
         " AND p.property_name NOT IN ('OracleHome', 'UserName', 'password', 'Role', 'MachineName', 'Port', 'SID')"+
  " AND p.target_guid=m.member_target_guid"+
        " group by p.property_name, p.property_value having count(*) > 1) ");

      // The composite name and type are bound twice, once for each UNION branch, in placeholder
      // order.
      ps.clearParameters();
      ps.setString(1, targetName);
      ps.setString(2, targetType);
      ps.setString(3, targetName);
      ps.setString(4, targetType);

      rset = ps.executeQuery();
      while ((rset != null) && rset.next())
      {
        String propVal = rset.getString(2);
        // Oracle treats '' as NULL, so NVL(value, '') can still return null. Mapping null to ""
        // here keeps Hashtable.put, which rejects null values, from throwing.
        if (propVal == null) propVal = "";
        // GROUP BY name and value can return the same property name with two different values; the
        // row read later overwrites the earlier one.
        hash.put(rset.getString(1), propVal.trim());
      }

    }
    catch (SQLException e)
    {
      ClusterUtil.logStackTrace(s_log, "RacDatabaseUtil:getDynPropValues:", e);
    }
    finally
    {
      JDBCUtil.close(ps, rset);
    }

    return hash;
  }

  // get dynamic property
  public static String getDynPropValue(PageInfo pageInfo, String targetName, String targetType, String propName)
  {
    // Goes through the cached table, so repeated lookups within 15 minutes cost no query. Returns
    // null when the property is not among the shared ones.
    return (String )getDynPropValues(pageInfo, targetName, targetType).get(propName);
  }

  // get dynamic property
  public static String getDynPropValue(Connection conn, String targetName, String targetType, String propName)
  {
    // Runs the full UNION query on every call with no caching, then picks one entry.
    return (String )getDynPropValues(conn, targetName, targetType).get(propName);
  }


  // get service name for RAC database
  public static final String getServiceName(PageInfo pageInfo, String targetName, String targetType)
  {
    // Returns null without a repository connection; otherwise it delegates to the Connection
    // overload.
    String servicename = null;
    EMConnection conn = ClusterUtil.getRepConnection(pageInfo);
    if (conn == null) return servicename;
    return getServiceName(conn, targetName, targetType);
  }

  // get service name for RAC database
  public static final String getServiceName(Connection conn, String targetName, String targetType)
  {
    // A ServiceName property on the target takes precedence, and an empty value falls back to the
    // shared DBName property. For example, ServiceName "sales,sales_x" keeps only "sales", and
    // with DBDomain "world" the result is "sales.world".
    String servicename = ClusterUtil.getPropValue(conn, targetName, targetType, RAC_PROP_SERVICENAME);

    if ((servicename == null) || (servicename.equals("")))
    {
      servicename = getDynPropValue(conn, targetName, targetType, RAC_DPROP_DBNAME);
    }

    // Only the first entry of a comma-separated list of service names is kept.
    int idx = servicename.indexOf(",");
    if (idx != -1)
    {
      servicename = servicename.substring(0, idx);
    }
    // The domain is appended only when the name does not already end with it.
    servicename = appendDomainToService(conn, targetName, targetType, servicename);

    s_log.info("RacDatabaseUtil:getServiceName:"+
    "Servicename for target "+targetName+"("+targetType+")"+" is:"+servicename);
    return servicename;
  }

  /**
   * Appends "." plus the DBDomain property. A null service name or a missing domain returns the
   * input unchanged. "sales" with domain "world" becomes "sales.world", while "sales.world" stays
   * as it is. An empty domain matches endsWith(""), so nothing is added.
   */
  public static String appendDomainToService(Connection conn, String targetName, String targetType, String servicename)
  {
    String domain = getDynPropValue(conn, targetName, targetType, RAC_DPROP_DBDOMAIN);
    if ((servicename != null) && (domain != null) && !servicename.endsWith(domain))
    {
      servicename = servicename + "." + domain;
    }

    return servicename;
  }
  // check if cluster database
  public static boolean isRac(PageInfo pageInfo)
  {
    // Uses the admin-only check by default (doAdminView true).
    return isRac(pageInfo, true);
  }
  /**
   * Reads target and type only from the request parameters, not from the session, and returns
   * false if either is absent.
   */
  public static boolean isRac(PageInfo pageInfo, boolean doAdminView) {
    HttpServletRequest request = pageInfo.getServletRequest();
    String targetName = request.getParameter("target");
    String targetType = request.getParameter("type");

    if ((targetName == null) || (targetType == null)) return false;

    return isRac(pageInfo, targetName, targetType, doAdminView);
  }
  // check if cluster database
  public static boolean isRac(PageInfo pageInfo, String targetName, String targetType, boolean doAdminView)
  {
    return isRac(pageInfo.getServletContext(), pageInfo.getServletRequest(), targetName, targetType, doAdminView);
  }

  public static boolean isRac(PageInfo pageInfo, String targetName, String targetType)
  {
    return isRac(pageInfo.getServletContext(), pageInfo.getServletRequest(), targetName, targetType, true);
  }

  // check if cluster database
  public static boolean isRac(ServletContext context,
                                HttpServletRequest request,
                                String targetName,
                                String targetType)
  {
     return isRac(context, request, targetName, targetType, true);
   }
  /**
   * Decides whether a target is part of a cluster database. It tries cheap tests first (type
   * rac_database, an _[INST] or _[CONN] marker in the name), then the login's own database when
   * the user is admin-only and doAdminView is set, and finally the repository.
   */
  public static boolean isRac(ServletContext context,
                                HttpServletRequest request,
                                String targetName,
                                String targetType, boolean doAdminView)
  {
    boolean isRAC = false;
    if ((context == null) || (targetName == null) || (targetType == null)) return isRAC;

    CacheManager racCache = (CacheManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");

    String key = targetName+targetType+RAC_ISRAC_CACHE;
    // A cached Boolean skips every check below. Both true and false are stored at the end, so a
    // false caused by a missing connection also sticks for 15 minutes.
    Boolean hash = (Boolean)racCache.getCachedObject(key);
    if (hash != null)
    {
      return hash.booleanValue();
    }

    if (targetType.equals("rac_database"))
    {
      isRAC = true;
    }
    else if (targetName.indexOf(RAC_INST_PATTERN) != -1)
    {
         isRAC = true;
    }

    // a target named from a connect descriptor carries the connection pattern
    else if (targetName.indexOf(RAC_CONN_PATTERN) != -1)
    {
      isRAC = true;
    }
    else if (LoginUtil.isDBAdminOnly(context, request) && doAdminView)
    {
      // Admin-only logins with doAdminView set never touch the repository; the answer comes from
      // an option query on the login's own connection. Without that connection the result stays
      // false.
      EMConnection emconn = LoginController.getEMConnection(request);
      if (emconn != null)
      {
        // option 2: RAC
        isRAC = emconn.isOptionSupported((short) 2);
      }
    }
    else
    {
        // RAC if the repository knows a cluster target for it
        EMConnection conn = ClusterUtil.getRepConnection(context, request);
        if (conn != null)
        {
          // A non-empty cluster target name from the repository counts as RAC. An empty string
          // leaves isRAC false.
          String racTarget = ClusterUtil.isRacInstanceOrHost(conn, targetName, targetType);
          if (!racTarget.equals("")) isRAC = true;
        }
    }

    // Valid for 15 minutes
    racCache.setCachedObject(key, new Boolean(isRAC), 15*60*1000);

    return isRAC;
  }

  // get connection string for a target
  public static String getConnectionString(PageInfo pageInfo, String racName, String racType)
  {
    String connStr = null;

    // Names with _[CONN] yield the text after the marker, cut at a later _[INST] if present. For
    // example, "db_[CONN]h:1521:s" gives "h:1521:s", and "db_[CONN]abc_[INST]db1" gives "abc". If
    // _[INST] comes before _[CONN], the result stays null. Names without _[CONN] use configuration
    // in embedded console mode, or else a repository-built descriptor.
    int instIdx = racName.indexOf(RAC_INST_PATTERN);
    int connIdx = racName.indexOf(RAC_CONN_PATTERN);

    if (connIdx != -1)
    {
      if (instIdx == -1)
      {
        connStr =
          racName.substring(connIdx+RAC_CONN_PATTERN.length(), racName.length());
      }
      else if (instIdx != -1)
      {
        if (instIdx > connIdx)
        {
          connStr =
            racName.substring(connIdx+RAC_CONN_PATTERN.length(), instIdx);
        }
      }
    }
    else if (EMServletUtil.isEmbeddedDBConsoleMode(pageInfo.getServletContext()))
    {
      // The repository connect descriptor from configuration is used as it is. Only when it is
      // empty is a host:port:sid string assembled from three separate properties.
      ConfigManager cm =
        ConfigManager.getInstance(pageInfo.getServletContext());
      connStr = cm.
        getProperty("oracle.sysman.eml.mntr.emdRepConnectDescriptor");

      if ((connStr == null) || connStr.equals(""))
      {
          String host =
            cm.getProperty("oracle.sysman.eml.mntr.emdRepServer");
        String port =
          cm.getProperty("oracle.sysman.eml.mntr.emdRepPort");
        String sid =
          cm.getProperty("oracle.sysman.eml.mntr.emdRepSID");
        connStr = host + ":" + port + ":" + sid;
      }
    }
    else
    {
      // Regular EM
      connStr = getConnectionString(
        ClusterUtil.getRepConnection(pageInfo), racName, racType);
    }

    return connStr;
  }

  // get Connection string for RAC database
  public static final String getConnectionString(Connection conn, String targetname, String targetType, boolean serverShared)
  {
     // Resolves the service name first (ServiceName, else DBName, plus domain), then builds the
     // descriptor from it.
     String servicename = getServiceName(conn, targetname, targetType);
     s_log.info("RacDatabaseUtil: serviceName for target" + targetname + " is:" + servicename);
    return getConnectionString(conn, targetname, targetType, serverShared, servicename);
  }


  /**
   * Builds a TNS descriptor with one TCP address per member of the cluster target and load
   * balancing on. It returns "" for a null connection and also after a SQLException, because the
   * text is assembled only after every member query has succeeded.
   */
  public static final String getConnectionString(Connection conn, String targetname,
       String targetType, boolean serverShared, String servicename)
  {
    String tnsAddress = "";
    PreparedStatement ps = null;
    ResultSet rset = null;

    try
    {
      if (conn == null) return tnsAddress;

      // Member names come from the repository membership of the composite target. The three arrays
      // are indexed in the same order as this vector.
      Vector hosts_members = ClusterUtil.getMembers(conn, targetname, targetType);

      // Strings field for Hosts' TNS address
      String    hosts[] = new String[hosts_members.size()];
      String    ports[] = new String[hosts_members.size()];
      String      ids[] = new String[hosts_members.size()];

      // target type of member
      String memberType = ClusterUtil.getMemberType(targetType);

      // One query per member collects MachineName, Port and SID. A property the member lacks
      // leaves its slot null, and that prints as "null" in the descriptor.
      for(int i = 0; i < hosts_members.size() ; i++)
      {
        // query host, port and SID of the member
        ps = conn.prepareStatement(
        "select prop.property_name, prop.property_value " +
        "from mgmt_target_properties prop, mgmt_targets tgt " +
        "where " +
        " tgt.target_name = ? and " +
        "tgt.target_type = ? and " +
        " tgt.target_guid = prop.target_guid and " +
        " prop.property_name in ('MachineName','Port','SID')");

        // Binds the member's name with the member type derived from the composite type, so only
        // the matching member targets are searched.
        ps.setString(1,(String)hosts_members.elementAt(i));
        ps.setString(2,memberType);

        rset = ps.executeQuery();

        while((rset != null) && rset.next())
        {
          String propName = rset.getString(1);
          if(propName.equals(RAC_PROP_MACHINENAME))
          {
            hosts[i] = rset.getString(2);
          }
          else if(propName.equals(RAC_PROP_PORT))
          {
             ports[i] = rset.getString(2);
          }
          else if(propName.equals(RAC_PROP_SID))
          {
            ids[i] = rset.getString(2);
          }
        }
        // ps and rset are reused for each member, so each iteration closes its own before the next
        // prepare.
        JDBCUtil.close(ps, rset);
      }

      // For example, members at h1:1521 and h2:1522 with service "sales.world" and serverShared
      // false give
      // "(DESCRIPTION=(ADDRESS_LIST=(ADDRESS=(PROTOCOL=TCP)(HOST=h1)(PORT=1521))(ADDRESS=(PROTOCOL=TCP)(HOST=h2)(PORT=1522))(LOAD_BALANCE=yes))(CONNECT_DATA=(SERVICE_NAME=sales.world)))".
      tnsAddress = "(DESCRIPTION=(ADDRESS_LIST=";

      for(int i = 0 ; i < hosts_members.size() ; i++)
      {
         tnsAddress += "(ADDRESS=(PROTOCOL=TCP)(HOST=";
         tnsAddress += hosts[i];
         tnsAddress += ")(PORT=";
         tnsAddress += ports[i];
         tnsAddress += "))";
      }// end-for

      // When the flag is true, (SERVER=dedicated) is added inside CONNECT_DATA; otherwise
      // CONNECT_DATA holds only the service name.
      if(serverShared == true)
      {
        tnsAddress += "(LOAD_BALANCE=yes))(CONNECT_DATA=(SERVICE_NAME=";
        tnsAddress += servicename;
        tnsAddress += ")(SERVER=dedicated)))";
      }
      else
      {
        tnsAddress += "(LOAD_BALANCE=yes))(CONNECT_DATA=(SERVICE_NAME=";
        tnsAddress += servicename;
        tnsAddress += ")))";
      }

    }
    catch (SQLException e)
    {
      // The descriptor stays "" in this case, since the error can only come from the member
      // queries, which run before any text is appended.
      ClusterUtil.logStackTrace(s_log, "RacDatabaseUtil:getRacTNSAddress:", e);
    }
    finally
    {
      JDBCUtil.close(ps, rset);
    }

    return tnsAddress;
  }

  /**
   * Passes true, so the descriptor asks for a dedicated server.
   */
  public static final String getDedicatedConnectionString(Connection conn,
    String targetname, String targetType)
  {
     return getConnectionString(conn, targetname, targetType, true);
  }

  // get TNS address for RAC database
  public static final String getConnectionString(Connection conn,
     String targetname, String targetType)
  {
     // Passes false, so the descriptor has no SERVER entry.
     return getConnectionString(conn, targetname, targetType, false);
  }


  // get rac target name of a cluster database
  public static String getRacTargetName(PageInfo pageInfo, String targetName, String targetType)
  {
    return getRacTargetName(pageInfo.getServletContext(),pageInfo.getServletRequest(), targetName, targetType);
  }
  public static String getRacTargetName(PageInfo pageInfo, String targetName, String targetType, boolean doAdminView)
  {
    return getRacTargetName(pageInfo.getServletContext(),pageInfo.getServletRequest(), targetName, targetType, doAdminView);
  }

  public static String getRacTargetName(ServletContext context,
                                        HttpServletRequest request,
                                        String targetName, String targetType)
  {
    return getRacTargetName(context,request, targetName, targetType, true);
  }
  public static String getRacTargetName(ServletContext context,
                                        HttpServletRequest request,
                                        String targetName, String targetType, boolean doAdminView)
  {
     // The cluster target name is cached under its own key, separate from the isRAC result.
     CacheManager racCache = (CacheManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");

    String key = targetName+targetType+RAC_RACTARGETNAME_CACHE;
    String hash = (String)racCache.getCachedObject(key);
    if (hash == null)
    {
      // Checks run in this order: a _[CONN] name without _[INST] is returned whole, and
      // "racdb_[INST]racdb1" gives the prefix "racdb". Type rac_database returns the name itself.
      // Admin-only logins read db_name plus db_domain from their own database, and everything else
      // asks the repository.
      int instIdx = targetName.indexOf(RAC_INST_PATTERN);

      // a target named from a connect descriptor is returned as it is
      if ((targetName.indexOf(RAC_CONN_PATTERN) != -1) && (instIdx == -1))
      {
        hash = targetName;
      }

      else if (instIdx != -1)
      {
        hash = targetName.substring(0, instIdx);
      }
      else if (targetType.equals("rac_database"))
      {
        hash = targetName;
      }
      else if (LoginUtil.isDBAdminOnly(context, request) && doAdminView)
      {
        EMConnection emconn = LoginController.getEMConnection(request);
        if (emconn != null)
        {
          hash = getRACDBName(emconn);
        }
      }
      else
      {
        EMConnection conn = ClusterUtil.getRepConnection(context,request);
        if (conn != null)
        {
          // The repository answer may be "", meaning no cluster. That empty string is cached like
          // any other non-null value.
          hash = ClusterUtil.isRacInstanceOrHost(conn, targetName, targetType);
        }
      }

      // Valid for 15 minutes
      if (hash != null)
      {
        racCache.setCachedObject(key, hash, 15*60*1000);
      }
    }

    return hash;
  }

  // get rac instance name of a cluster database
  public static String getRacInstName(ServletContext context,
    HttpServletRequest request,String targetName, String targetType)
  {
     return getRacInstName(context,request, targetName, targetType, true);
  }
  public static String getRacInstName(ServletContext context,
    HttpServletRequest request,String targetName, String targetType, boolean doAdminView)
  {
    CacheManager racCache = (CacheManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");

    String key = targetName+targetType+RAC_RACINSTNAME_CACHE;
    String hash = (String)racCache.getCachedObject(key);
    if (hash == null)
    {
      // "racdb_[INST]racdb1" gives "racdb1". Without the marker, admin-only logins read v$instance
      // on their own connection, and others read the target's InstanceName property from the
      // repository. Unlike getRacTargetName, there is no shortcut by target type here.
      int instIdx = targetName.indexOf(RAC_INST_PATTERN);

      if (instIdx != -1)
      {
        hash = targetName.substring(instIdx+RAC_INST_PATTERN.length(),
                 targetName.length());
      }
      else if (LoginUtil.isDBAdminOnly(context, request) && doAdminView)
      {
        EMConnection emconn = LoginController.getEMConnection(request);
        if (emconn != null)
        {
          hash = getRACInstName(emconn);
        }
      }
      else
      {
        EMConnection conn = ClusterUtil.getRepConnection(context,request);
        if (conn != null)
        {
          hash = ClusterUtil.getPropValue(conn, targetName, targetType, DPROP_INSTANCENAME);
        }
      }

      // Valid for 15 minutes
      if (hash != null)
      {
        racCache.setCachedObject(key, hash, 15*60*1000);
      }
    }

    return hash;
  }

  public static String getRacInstTargetName(PageInfo pageInfo, String targetName, String targetType)
  {
    return getRacInstTargetName(pageInfo.getServletContext(),pageInfo.getServletRequest(), targetName, targetType);
  }

  public static String getRacInstTargetName(ServletContext context,
    HttpServletRequest request,String targetName, String targetType)
  {
    CacheManager racCache = (CacheManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");

    String key = targetName+targetType+RAC_RACINSTTARGETNAME_CACHE;
    String hash = (String)racCache.getCachedObject(key);
    if (hash == null)
    {
      // Needs both the cluster name and the instance name. The instance target is then looked up
      // as the cluster member whose SID property equals that instance name.
      String racTarget = getRacTargetName(context,request, targetName, targetType);
      String instName = getRacInstName(context,request, targetName, targetType);
      hash = instName;

      if ((instName != null) && !instName.equals(""))
      {
        OracleConnection objConn = null;
        PreparedStatement pstmt = null;
        ResultSet rset = null;
        // Matches only oracle_database members of a rac_database composite. If several rows match,
        // the last non-null name read wins.
        String strSql = "SELECT m.member_target_name, m.member_target_type, m.member_target_guid FROM mgmt_target_properties p, mgmt_target_memberships m WHERE m.member_target_guid=p.target_guid AND p.property_name ='SID' AND p.property_value=? AND m.member_target_type='oracle_database' AND m.composite_target_name=? AND m.composite_target_type='rac_database'";

        try
        {
          // Get Repository Connection
          objConn = ClusterUtil.getRepConnection(context,request);
          if (objConn != null)
          {
            pstmt = objConn.prepareCall(strSql);

            pstmt.clearParameters();
            pstmt.setString(1, instName);
            pstmt.setString(2, racTarget);
            rset = pstmt.executeQuery();

            while ((rset != null) && rset.next())
            {
              String instTarget = rset.getString(1);

              if ((instTarget != null))
              hash = instTarget;
            }
          }
          else
          {
            // Without a repository connection, a synthetic name in the marker form is built. For
            // example, cluster "racdb" and instance "racdb1" give "racdb_[INST]racdb1", which the
            // parsers above can split again.
            hash = racTarget+RAC_INST_PATTERN+instName;
          }
        }
        catch (SQLException e)
        {
          ClusterUtil.logStackTrace(s_log, "RacDatabaseUtil:getRacInstTargetName:", e);
        }
        finally
        {
          JDBCUtil.close(objConn, pstmt, rset);
        }
      }

      // The value is cached before the oracle_database fallback below, so that fallback only
      // affects what this call returns.
      if (hash != null)
      {
        racCache.setCachedObject(key, hash, 15*60*1000);
      }

      // For a plain oracle_database with no instance name, the target's own name is returned.
      if (((hash == null) || hash.equals("")) && targetType.equals("oracle_database"))
      {
        hash = targetName;
      }
    }

    return hash;
  }

  public static boolean isLaunchedFromRac(PageInfo pageInfo)
  {
    return isLaunchedFromRac(pageInfo.getServletContext(),pageInfo.getServletRequest());
  }

  // Method determines if launched from a rac database page.
  public static  boolean isLaunchedFromRac(ServletContext context,HttpServletRequest request)
  {
     boolean isRACFirst = false;

    // Request parameters win over session attributes of the same name. getSession() creates a
    // session if none exists.
    HttpSession session = request.getSession();

    String name =request.getParameter("target");
    if (name == null)
    {
      name = (String)session.getAttribute("target");
    }

    String type =request.getParameter("type");
    if (type == null)
    {
      type=(String)session.getAttribute("type");
    }

    if ((name == null) || (type == null)) return isRACFirst;

    // True only when the page's target type is rac_database; the name only has to be present.
    if (type.equals("rac_database"))
    {
      isRACFirst = true;
    }
    return isRACFirst;
  }

  public static  boolean isLaunchedFromRacInstance(PageInfo pageInfo)
  {
    return isLaunchedFromRacInstance(pageInfo.getServletContext(),pageInfo.getServletRequest());
  }

  public static boolean isLaunchedFromRacInstance(ServletContext context,
                              HttpServletRequest request)
  {
    boolean isRACFirst = false;

    // Same lookup order as isLaunchedFromRac: request parameter first, then the session attribute.
    HttpSession session = request.getSession(true);

    String name =request.getParameter("target");
    if (name == null)
    {
      name = (String)session.getAttribute("target");
    }

    String type =request.getParameter("type");
    if (type == null)
    {
      type=(String)session.getAttribute("type");
    }

    if ((name == null) || (type == null))  return isRACFirst;

    // An oracle_database counts as a RAC instance only if isRac says so, and that answer comes
    // through the 15-minute cache.
    if (type.equals("oracle_database"))
    {
      isRACFirst = isRac(context, request, name, type);
    }

    return isRACFirst;
  }

  public static boolean isLaunchedFromRacInstance(ServletContext context,
                     HttpServletRequest request, String targetName, String targetType)
  {
    boolean isRACInst = false;

    // Same test as above, but on the given name and type instead of request or session values.
    if ((targetName == null) || (targetType == null)) return isRACInst;

    if (targetType.equals("oracle_database"))
    {
      isRACInst = isRac(context, request, targetName, targetType);
    }

    return isRACInst;
  }

  public static  boolean isRacInstance(PageInfo pageInfo, String targetName)
  {
      return isRacInstance(ClusterUtil.getRepConnection(pageInfo),
                                   targetName);
  }
  public static boolean isRacInstance(Connection conn, String targetName)
  {
         // Always checks the name as an oracle_database. Any non-null, non-empty cluster name
         // reported by the repository makes it an instance.
         String targetType = "oracle_database";
         boolean isInst = false;

             String racInst = ClusterUtil.isRacInstanceOrHost(conn,
                                  targetName, targetType);
             if ((racInst != null) && (!racInst.equals("")))
             {
                 isInst = true;
          }
     return isInst;
     }

  // Method to retrieve the table consisting of all instances of the clusterdb
  public static Hashtable getInstNamesMap(PageInfo pageInfo, String racName, String racType)
  {
     CacheManager instCache = (CacheManager)ServiceUtil.getService(pageInfo.getServletContext(), "oracle.sysman.emSDK.svc.cache.CacheManager");

    // Cached per cluster name and type. Returns null when there is no repository connection;
    // otherwise the Connection overload's table, which may be empty, is cached.
    String key = racName+racType+RAC_INSTNAMESMAP_CACHE;
    Hashtable hash = (Hashtable)instCache.getCachedObject(key);
    if (hash == null)
    {
        EMConnection conn = ClusterUtil.getRepConnection(pageInfo);
       if (conn == null) return hash;
       hash = getInstNamesMap(conn, racName, racType);
       if ((hash != null) )
         {
            // Valid for 15 minutes
            instCache.setCachedObject(key, hash, 15*60*1000);
        }
     }

    return hash;
  }


  // Method to retrieve the table ([key:value]=>[SID_propValue :
  // targetName_of_that_SID]) of a clusterdb
  public static Hashtable getInstNamesMap(Connection conn, String racName, String racType)
  {
     // Maps each member's SID property to that member's target name. Members are looked up as
     // oracle_database, and a SID shared by two members keeps the member read later.
     Hashtable instsTable = new Hashtable();

     Vector members =  ClusterUtil.getMembers(conn, racName, racType);
     // A cluster with no members yields an empty table, not null.
     if ((members == null) || (members.size() == 0)) return instsTable;

     for (int i=0; i<members.size(); i++)
     {
       String memberName = (String)members.elementAt(i);
       String instSID = ClusterUtil.getPropValue(conn, memberName,
                             "oracle_database",
                             RAC_PROP_SID);
       instsTable.put(instSID, memberName);
     }

     return instsTable;
  }

  // saves the given properties, except MachineName, Port and SID,
  // through emd_rac.update_rac_target
  public static boolean saveRACProperties2Agent(EMConnection conn,
    String targetName, String targetType, Hashtable props, int objectType)
  {
    s_log.info("RAcTargetUtil: saveRACProperties2Agent: IN");

    boolean success = true;
    OracleCallableStatement ost = null;

    try
    {
      // Sends the target name, type, an array of SMP_EMD_NVPAIR structs and objectType to
      // emd_rac.update_rac_target in one call.
      ost = (OracleCallableStatement)conn.prepareCall("begin emd_rac.update_rac_target(?, ?, ?, ?); end;");

      ost.clearParameters();

      Vector propVector = new Vector();

      Enumeration keys = props.keys();
      while (keys.hasMoreElements())
      {
        String[] prop = new String[2];
        prop[0] = (String )keys.nextElement();
        // Per-member connection properties are skipped, compared without regard to case. Other
        // entries become two-element [name, value] structs.
        if (prop[0].equalsIgnoreCase(RAC_PROP_MACHINENAME) ||
            prop[0].equalsIgnoreCase(RAC_PROP_PORT) ||
            prop[0].equalsIgnoreCase(RAC_PROP_SID))
        {
          continue;
        }
        prop[1] = (String) props.get(prop[0]);

        propVector.addElement(JDBCUtil.getStruct(conn, "SMP_EMD_NVPAIR", prop));
      }

      // The struct vector is copied into a typed array, because setArray takes an array of STRUCT.
      // An empty property table still sends an empty array.
      STRUCT propStruct[] = new STRUCT[propVector.size()];
      for (int i=0; i<propVector.size(); i++)
      {
        propStruct[i] = (STRUCT)propVector.elementAt(i);
      }

      ost.setString(1, targetName);
      ost.setString(2, targetType);

      JDBCUtil.setArray(conn, ost, 3, "SMP_EMD_NVPAIR_ARRAY", propStruct);
      ost.setInt(4,objectType);
      ost.execute();
    }
    catch (SQLException e)
    {
      // Only a SQLException turns the result to false. It is logged, and the caller gets no
      // exception.
      success = false;
      ClusterUtil.logStackTrace(s_log, "RacTargetUtil:saveRACproperties2Agent:", e);
    }
    finally
    {
      JDBCUtil.close(ost);
    }

    s_log.info("RAcTargetUtil: saveRACProperties2Agent: OUT");

    return success;
  }

  /**
   * Method to retrieve the list of RAC databases from the Repository,
   * based on the clustername.
   * @param pageInfo The EM <code>PageInfo</code> Object.
   * @return Vector A vector of RAC database names with respect to the current clustername.
   */
  public static Vector getRacDBList(PageInfo pageInfo, String clusterName)
  {
    // May pass a null connection, which the Connection overload answers with an empty vector.
    EMConnection conn = ClusterUtil.getRepConnection(pageInfo);
    return getRacDBList(conn, clusterName);
  }

  /**
   * Method to retrieve the list of RAC databases from the Repository,
   * based on the clustername.
   * @param conn An application level OJDBC <code>Connection</code> Handle.
   * @return Vector A vector of RAC database names with respect to the current clustername.
   */
  public static Vector getRacDBList(Connection conn, String clusterName)
  {
    // Create a Vector
    Vector racdbList = new Vector();

    OracleCallableStatement ost = null;
    ResultSet rset = null;

    try
    {
      if (conn == null) return racdbList;

      // The procedure receives the cluster name, the cluster type "cluster" and the wanted member
      // type "rac_database", and returns a cursor at position 4. Only its first column, the
      // database name, is collected.
      ost = (OracleCallableStatement)conn.prepareCall("begin " +
            "emd_rac.get_cluster_db_list(?,?,?,?); end;");

      ost.clearParameters();

      ost.setString(1, clusterName);
      ost.setString(2,"cluster");
      ost.setString(3,"rac_database");
      ost.registerOutParameter(4, oracle.jdbc.OracleTypes.CURSOR);

      ost.execute();

      rset = ost.getCursor(4);

      while (rset != null && rset.next())
      {
         String rac = rset.getString(1);
         racdbList.addElement(rac);
      }
    }
    catch (SQLException e)
    {
      ClusterUtil.logStackTrace(s_log, "RacDatabaseUtil:getRacDBList",e);
    }
    finally
    {
      JDBCUtil.close(ost, rset);
    }

    return racdbList;
  }

    // Method returns the hosts on which the component is running
    // or the hosts on which the component *should* run
    public static Vector getHosts4Comp(PageInfo pageInfo, String comp_name, String comp_type) {
      // Cached per component name and type. Returns null without a repository connection, while
      // any vector from the Connection overload, even an empty one, is cached.
      CacheManager compCache = (CacheManager)ServiceUtil.getService(pageInfo.getServletContext(), "oracle.sysman.emSDK.svc.cache.CacheManager");

      String key = comp_name+comp_type+RAC_HOSTCOMPONENTS_CACHE;
      Vector hash = (Vector)compCache.getCachedObject(key);
      if (hash == null) {
          EMConnection conn = ClusterUtil.getRepConnection(pageInfo);
          if (conn == null) return hash;
          hash = getHosts4Comp(conn, comp_name, comp_type);
          if ((hash != null) ) {
            // Valid for 15 minutes
            compCache.setCachedObject(key, hash, 15*60*1000);
          }
       }

      return hash;
   }

    // Method returns the hosts on which the component is running
    // or the hosts on which the component *should* run
    public static Vector getHosts4Comp(Connection conn, String comp_name, String comp_type) {
      // Create a Vector
      Vector hosts = new Vector();

      PreparedStatement ps = null;
      ResultSet rset = null;

      try {
        // Returns the host name of every member target of the composite, one entry per member. Two
        // members on the same host give that host twice.
        ps = conn.prepareStatement("select t.host_name, t.emd_url from mgmt_targets t, "+
  			       "mgmt_target_memberships m where m.member_target_name = t.target_name "+
  			       "and m.member_target_type= t.target_type and m.composite_target_name = ? "+
			       "and m.composite_target_type = ?");

	ps.setString(1, comp_name);
	ps.setString(2, comp_type);
	rset = ps.executeQuery();

	while(rset != null && rset.next()) {
	    hosts.addElement(rset.getString(1));
	}
      }
      catch(Exception e) {
	s_log.error(e.getMessage(), e);
      }
      finally {
	JDBCUtil.close(ps, rset);
      }

      return hosts;
   }

  /*Method returns the instance on the host where the master-agent is running
  */
  public static String getInstOnMasterAgent(PageInfo pageInfo, String clusterdb) {
      Connection conn = ClusterUtil.getRepConnection(pageInfo);
      return getInstOnMasterAgent(conn, clusterdb);
  }

  public static String getInstOnMasterAgent(Connection conn, String clusterdb) {
      PreparedStatement ps = null;
      ResultSet rset = null;
      String instName = null;

      if (conn == null) return instName;

      // Finds the members of the cluster database that run under the same agent URL as the
      // rac_database target itself. If several match, the last row read wins, and the result is
      // null when none match.
      String sql = "select t.target_name, t.target_type, t.target_guid"+
        " from mgmt_targets t, mgmt_target_memberships m"+
        " where t.emd_url = ("+
        " select emd_url from mgmt_targets where target_name=? and"+
        " target_type='rac_database'"+
        ") and t.target_name = m.member_target_name"+
        " and t.target_type=m.member_target_type"+
        " and m.composite_target_name=?"+
        " and m.composite_target_type='rac_database'";

      try {
        ps = conn.prepareCall(sql);
        ps.clearParameters();
        ps.setString(1, clusterdb);
        ps.setString(2, clusterdb);
        rset = ps.executeQuery();
        while ((rset != null) && rset.next()) {
          instName = rset.getString(1);
        }

      }catch (Exception e) {
        // Errors are logged at info level only, and the method returns null or the last name read.
        s_log.info(e.getMessage(), e);
      }finally {
        JDBCUtil.close(ps, rset);
      }

      return instName;
  }

  /*Method returns the instance props on the host where the master-agent is running
  */
  public static Hashtable getInstPropsOnMasterAgent(PageInfo pageInfo, String clusterdb) {
      // Fetches the properties of that instance as an oracle_database target.
      return ClusterUtil.getPropValues(pageInfo,
                    getInstOnMasterAgent(pageInfo, clusterdb),
                    "oracle_database");
  }

  public static Hashtable getInstPropsOnMasterAgent(Connection conn, String clusterdb) {
      return ClusterUtil.getPropValues(conn,
                     getInstOnMasterAgent(conn, clusterdb),
                     "oracle_database");
  }

  // always reports the agent as not up
  public static boolean isAgentUpOnInst(PageInfo pageInfo, String targetname, String targetType, String agent) {
      return false;
  }

  // always reports the agent as not up
  public static boolean isAgentUpOnInst(Connection conn, String targetname, String targetType, String agent) {
      return false;
  }

  // always reports the agent as not up
  public static boolean isAgentUpOnConn(PageInfo pageInfo, String targetname, Connection cdttb) {
      return false;
  }

  // always reports the agent as not up
  public static boolean isAgentUpOnConn(Connection conn, String targetname, Connection cdttb) {
      return false;
  }

  /**
   * Method to get a Database InstanceName, based on the current connection Handle.
   * @param conn An application level OJDBC <code>Connection</code> Handle.
   * @return String Name of the RAC database instance, with respect to the current connection handle.
   */
  public static String getRACInstName(EMConnection conn)
  {
    // Returns "" for a null connection or on any SQLException. v$instance describes the instance
    // this connection is attached to.
    String instanceName = "";

    PreparedStatement ps = null;
    ResultSet rset = null;

    try
    {
      if (conn == null) return instanceName;

      ps = conn.prepareStatement("select instance_name from v$instance");

      rset = ps.executeQuery();

      while ((rset != null) && rset.next())
      {
        instanceName = rset.getString(1);
      }
    }
    catch (SQLException e)
    {
      // errors are ignored; the name found so far is returned
    }
    finally
    {
      JDBCUtil.close(ps, rset);
    }

    return instanceName;
  }

  /**
   * Method to get a Database Name, based on the current connection Handle.
   * @param conn An application level OJDBC <code>Connection</code> Handle.
   * @return String Name of the RAC database, with respect to the current connection handle.
   */
  public static String getRACDBName(EMConnection conn)
  {
    String dbName = "";

    if (conn == null) return dbName;

    PreparedStatement ps = null;
    ResultSet rset = null;

    try
    {
      // Both parameters come back in one query. Any row that is not db_name is taken as the
      // domain.
      ps = conn.prepareStatement("select name, value from v$parameter where name='db_name' or name='db_domain'");

      rset = ps.executeQuery();

      String dbDomain = "";
      while (rset != null && rset.next())
      {
        String parm = rset.getString(1);
        if(parm != null && parm.equals("db_name"))
          dbName = rset.getString(2);
        else
          dbDomain = rset.getString(2);
      }

      if(dbName == null) dbName = "";

      // For example, db_name "sales" with db_domain "world" gives "sales.world". A null domain
      // leaves the name as it is, and an empty domain matches endsWith(""), so nothing is added.
      if(dbName != null && dbDomain != null && !dbName.endsWith(dbDomain))
      {
        dbName = dbName + "." + dbDomain;
      }
    }
    catch (SQLException e)
    {
      ClusterUtil.logStackTrace(s_log, "RacDatabaseUtil:getRACDBName:", e);
    }
    finally
    {
      JDBCUtil.close(ps, rset);
    }

    return dbName;
  }


  /**
   * Method to get the number of instances running for the current database
   * @param conn An application level OJDBC <code>Connection</code> Handle.
   * @return int count of the number of instances running for the current database
   */
  public static int getTotalInsts(Connection conn) throws Exception
  {
    // Counts distinct redo threads in v$log as the instance count, so threads 1 and 2 give 2. A
    // null connection returns the default 1, and SQL errors propagate to the caller.
    int totalInsts = 1;

    PreparedStatement ps = null;
    ResultSet rset = null;

    try
    {
      if (conn == null) return totalInsts;

      ps = conn.prepareStatement("select count(distinct thread#) from v$log");
      rset = ps.executeQuery();

      while (rset != null && rset.next())
      {
        totalInsts = rset.getInt(1);
      }
    }
    finally
    {
      JDBCUtil.close(ps, rset);
    }

    return totalInsts;
  }

  /**
   * Method to populate the instances of a rac database from the database
   * @param conn An application level OJDBC <code>Connection</code> Handle.
   * @return Hashtable hashtable containing equivalent key/value pairs
   * of [instance_name:instance_number]
   */
  public static Hashtable populateInstTable(Connection conn) throws Exception
  {
    // Maps instance_name to an Integer instance_number. The ORDER BY is lost in the Hashtable, and
    // SQL errors propagate to the caller.
    Hashtable instTable = new Hashtable();

    PreparedStatement ps = null;
    ResultSet rset = null;

    try
    {
      if (conn == null) return instTable;

      ps = conn.prepareStatement(
             "select instance_number, instance_name from gv$instance "+
           "order by inst_id");

      rset = ps.executeQuery();

      while (rset != null && rset.next())
      {
        instTable.put(rset.getString(2), new Integer(rset.getInt(1)));
      }
    }
    finally
    {
      JDBCUtil.close(ps, rset);
    }

    return instTable;
  }

  /**
   * Method to populate the instances of a rac database from the database
   * @param conn An application level OJDBC <code>Connection</code> Handle.
   * @return Hashtable hashtable containing equivalent key/value pairs
   * of [instance_number:instance_name]
   */
  public static Hashtable populateInstNumToNameTable(Connection conn) throws Exception
  {
    // The inverse of populateInstTable, but the number is read with getString, so keys are strings
    // such as "1", not Integers.
    Hashtable instNumToNameTable = new Hashtable();

    PreparedStatement ps = null;
    ResultSet rset = null;

    try
    {
      if (conn == null) return instNumToNameTable;

      ps = conn.prepareStatement(
             "select instance_number, instance_name from gv$instance "+
           "order by inst_id");

      rset = ps.executeQuery();

      while (rset != null && rset.next())
      {
        instNumToNameTable.put(rset.getString(1), rset.getString(2));
      }

    }
    finally
    {
      JDBCUtil.close(ps, rset);
    }

    return instNumToNameTable;
  }


  /**
   * Method to get the image of a database
   * @param dbStatus Status of the database
   * @param imageBaseStr base context of the image
   * @return String Absolute Name(Including base context) of the image of the database
   */
  public static String getDBImage(String dbStatus, String imageBaseStr)
  {
    // A trailing slash is added if missing. For example, base "/em" with status "OPEN" gives
    // "/em/images/trafficGreen.gif". MOUNTED and STARTED map to yellow, and any other status,
    // including a lowercase one, maps to red.
    String str4ClusterdbImage = imageBaseStr;
    if(!str4ClusterdbImage.endsWith("/"))
      str4ClusterdbImage +=  "/";
    String imgStr = null;
    if(dbStatus.equals("OPEN"))
      imgStr = str4ClusterdbImage + "images/trafficGreen.gif";
    else if(dbStatus.equals("MOUNTED"))
      imgStr = str4ClusterdbImage + "images/trafficYellow.gif";
    else if(dbStatus.equals("STARTED"))
      imgStr = str4ClusterdbImage + "images/trafficYellow.gif";
    else
      imgStr = str4ClusterdbImage + "images/trafficRed.gif";

    return imgStr;

  }

  public static String getAltTarget(PageInfo pageInfo, String clusterdb,
			       String clusterdbType, String hosttype,
			       String comparehost)
  {
    return getAltTarget(pageInfo.getServletContext(), pageInfo.getServletRequest(),
        clusterdb, clusterdbType, hosttype, comparehost);
  }

  public static String getAltTarget(ServletContext context,
                                        HttpServletRequest request, String clusterdb,
			       String clusterdbType, String hosttype,
			       String comparehost)
  {
    CacheManager compCache = (CacheManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");

    // The key joins all four inputs, so each pair of cluster and excluded host has its own
    // 15-minute entry. A null result, such as one caused by a missing connection, is not cached.
    String key =clusterdb+clusterdbType+hosttype+comparehost+RAC_ALT_EMD_CACHE;
    String hash = (String)compCache.getCachedObject(key);
    if (hash == null)
    {
       EMConnection conn = ClusterUtil.getRepConnection(context,request);
       if (conn == null) return hash;
       hash = getAltTarget(conn, clusterdb, clusterdbType, hosttype, comparehost);
       if ((hash != null) )
       {
            // Valid for 15 minutes
            compCache.setCachedObject(key, hash, 15*60*1000);
        }
     }


    return hash;

  }

  // Method to get alternate emd for a clusterdb target.
  public static String getAltTarget(Connection conn, String clusterdb,
			       String clusterdbType, String hosttype,
			       String comparehost)
  {
    String altTarget = null;
    // Any null input returns null before the membership lookup.
    if (conn == null || clusterdb == null || clusterdbType == null
        || hosttype == null || comparehost == null)
        return altTarget;

    Vector members = ClusterUtil.getMembers(conn, clusterdb, clusterdbType);

    s_log.debug("members in "+clusterdb+" target="+members.toString());

    return getAltTarget(conn,members, clusterdbType, hosttype, comparehost);
  }


  // Method to get alternate emd for a clusterdb target.
  // Without a reachable member, the last member looked at is returned.
  public static String getAltTarget(Connection conn, Vector members,
			       String vtype, String hosttype, String comparehost)
  {
    String altTarget = null;
    if (conn == null || members == null || vtype == null
        || hosttype == null || comparehost == null)
        return altTarget;

    // The search runs only when hosttype equals the member type derived from vtype; otherwise the
    // result is null.
    String membertype = ClusterUtil.getMemberType(vtype);

    if (members != null && membertype != null &&
      hosttype.equals(membertype))
    {
       for (int i=0; i<members.size(); i++)
       {
         altTarget = (String)members.elementAt(i);

         // The host given as comparehost is skipped. Each other member's agent URL is looked up in
         // the repository and pinged, and a ping result of zero or more counts as reachable.
         if (altTarget != null && !altTarget.equals(comparehost))
         {
          String rEMD = ClusterUtil.getEMDFromRep(conn, altTarget, membertype);
          if (rEMD != null)
          {
            boolean emdUp = (ClusterUtil.pingEMDURL(rEMD) >= 0);
            if (emdUp)
            {
              // Returns the first reachable member in membership order.
              return altTarget;
            }//endif emdUp
          }//endif rEMD
         }//endif host!=comparehost
       }//endfor
    }//endif vtype

     // altTarget here is null when no member was examined, or else the last member examined.
     s_log.debug("altTarget elected is "+altTarget);

    return altTarget;
  }

}
