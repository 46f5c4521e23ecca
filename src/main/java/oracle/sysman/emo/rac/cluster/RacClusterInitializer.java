/*
 * Fills a RacCluster's fields from the management repository, one page tab at a time. initialize
 * is the entry point: it can first load the cluster's nodes, then runs a fixed sequence of private
 * loaders chosen by the tab id (1, 3 or 4). Each loader resets the fields it owns and writes its
 * results straight into the cluster. They reach the shared connection through stored-procedure
 * calls, plain queries or helper classes. Most loaders catch and log their own database failures,
 * so a later loader still runs. The targets tab relies on the node list being loaded first and
 * leaves its list empty without it.
 */
package oracle.sysman.emo.rac.cluster;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleTypes;
import oracle.sysman.db.rac.util.RacTargetUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.eml.jobs.GrpJobDataSource;
import oracle.sysman.eml.jobs.GrpJobUIDataSource;
import oracle.sysman.emo.rac.RacDBInitializer;
import oracle.sysman.emo.rac.mbrfrsh.MemberRefreshREPUtil;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 *  Resposible for populating all data for RAC Cluster
 */
public class RacClusterInitializer
{

  // property keys
  public static String OSInfoPropKey = "OSInfo"; // os property key
  public static String CWVersionPropKey = "Version"; // cw property key
  public static String HWInfoPropKey = "Platform"; // hw property key
  public static String CRSVersionPropKey = "CRSVersion"; // CRS property key
  public static String CRSHomePropKey = "OracleHome"; // CRS property key
  public static String IsVendorCWKey = "isVendorCW"; // vendor CW key
  public static String ClusterNameKey = "ClusterName";


  /**
   * One shared logger for every loader here; failures are logged under "db.rac" rather than passed
   * to the caller.
   */
  private static Category s_log = Category.getInstance("db.rac");

  /**
   * Delegates to the four-argument form for the overview tab (1).
   */
  public static void initialize(RacCluster cluster, EMConnection conn, boolean isPrimary)
  {
    initialize(cluster, conn, 1, true);
  }

  /**
   * General method for initializing given RAC Cluster
   * @param cluster The RacCluster to be initialized
   * @param conn The jdbc connection to use for data fetch
   * @param requestTab The tab Id of the required data (1 overview, 3 targets, 4 interconnects)
   * @param isPrimary if true, the cluster's nodes are initialized as well
   */
  public static void initialize(RacCluster cluster, EMConnection conn, int requestTab, boolean isPrimary)
  {
    // Nodes are loaded before any tab loader because initAllTargets returns an empty list when
    // m_comps is still null.
    if (isPrimary)
    {
      initComps(cluster, conn);
    }

    // A tab id other than 1, 3 or 4 loads nothing beyond the optional nodes. Within a tab,
    // initOverview always runs first, so status and availability are present whichever tab is
    // shown.
    if (requestTab == 1)
    {
      initOverview(cluster, conn);
      initConfiguration(cluster, conn);
      initRacDBList(cluster, conn);
      initAlerts(cluster, conn);
      initRelatedAlerts(cluster, conn);
      initializeJobActivityTable(cluster, conn);
      initIntrconnectServerity(cluster, conn);
    }
    else if (requestTab == 3)
    {
      initOverview(cluster, conn);
      initAllTargets(cluster, conn);
    }
    else if (requestTab == 4)
    {
      initOverview(cluster, conn);
      initConfiguration(cluster, conn);
      initInterconnects(cluster, conn); 
    }
  }

  /**
   * Retrieves the "Overview" information for the cluster and puts the data into the cluster instance
   * @param cluster The RacCluster to be initialized
   * @param conn The jdbc connection to use for data fetch
   */
  private static void initOverview(RacCluster cluster, EMConnection conn)
  {
    // Preset so the availability reads "-1" whenever the call fails before the percentage is read.
    cluster.m_availPct = "-1";
    OracleCallableStatement stmt    = null;
    ResultSet               rs      = null;
    String                  bindVal = "";
    long                    timMills  = 0;
    long                    timMills2 = 0;
    try
    {
      bindVal = "";
      timMills = System.currentTimeMillis();
      // Arguments 1 and 2 are inputs (target name and the fixed type "cluster"), and 3 to 8 are
      // outputs; only outputs 4, 5 and 6 are read below.
      String sqlStr = "begin emd_rac.get_overview_info(?,?,?,?,?,?,?,?); end;";
      stmt = (OracleCallableStatement) conn.prepareCall(sqlStr);
      s_log.info("Query: " + sqlStr);
      stmt.clearParameters();
      stmt.setString(1, cluster.getTargetName());
      stmt.setString(2, "cluster");
      stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(4, java.sql.Types.DATE);
      stmt.registerOutParameter(5, java.sql.Types.INTEGER);
      stmt.registerOutParameter(6, java.sql.Types.NUMERIC); 
      stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(8, java.sql.Types.VARCHAR);

      stmt.execute();
      // The repository's latest load time wins; the procedure's DATE output, read as a timestamp,
      // is only a fallback when that lookup gives null.
      cluster.m_lastUpdatedTime = RacDBInitializer.getLatestLoadTime(conn,"cluster",cluster.getTargetName());  
      if (cluster.m_lastUpdatedTime == null)
        cluster.m_lastUpdatedTime = stmt.getTimestamp(4);
      // Status and availability are stored as strings; a SQL null status reads as 0 and gives "0",
      // and an availability of 99.5 gives "99.5".
      cluster.m_currentStatus = String.valueOf(stmt.getInt(5));
      cluster.m_availPct = String.valueOf(stmt.getDouble(6));
    }
    catch (Exception e)
    {
      RacTargetUtil.logStackTrace(s_log, "ERROR in RacDBInitializer.initOverview(): "+e.toString(), e);
    }
    finally
    {
      // The statement is released even when execution fails, so the connection can be reused by
      // the next loader.
      JDBCUtil.close(conn, stmt);
    }
  }

  /**
   * Retrieves the "Alerts" information for the given cluster and adds to the cluster instance
   * @param cluster The RacCluster to be initialized
   * @param conn The jdbc connection to use for data fetch
   */
  private static void initAlerts(RacCluster cluster, EMConnection conn)
  {
    // A fresh list is created on every call, so alerts from a previous load never accumulate; the
    // shared helper fills it using the current servlet request.
    cluster.m_alerts = new ArrayList();
    HttpServletRequest req = cluster.getBajaContext().getServletRequest();
    RacDBInitializer.initAlertsList(cluster.m_alerts, cluster.getTargetName(), cluster.getTargetType(), conn, req);
  }

  /**
   * Stub implementation that does nothing yet, can be used to initialize "related alerts" for the cluster
   * @param cluster The RacCluster to be initialized
   * @param conn The jdbc connection to use for data fetch
   */
  private static void initRelatedAlerts(RacCluster cluster, EMConnection conn)
  {
  }

  /**
   * Retrieves and adds to cluster instance all the RAC Databases contained within the given cluster
   * @param cluster The RacCluster to be initialized
   * @param conn The jdbc connection to use for data fetch
   */
  private static void initRacDBList(RacCluster cluster, EMConnection conn)
  {
    // Reset up front, so a failed call leaves an empty list rather than stale rows.
    cluster.m_racDBs = new ArrayList();
    ResultSet rs = null;
    OracleCallableStatement stmt    = null;

    String                  bindVal = "";
    long                    timMills  = 0;
    long                    timMills2 = 0;
    try
    {
      bindVal = "";
      timMills = System.currentTimeMillis();
      // Arguments are the cluster name and type, the member type "rac_database", and a ref cursor
      // out parameter that yields one row per database.
      String sqlStr = "begin emd_rac.get_cluster_db_list(?,?,?,?); end;";
      stmt = (OracleCallableStatement) conn.prepareCall(sqlStr);
      stmt.clearParameters();
      stmt.setString(1, cluster.getTargetName());
      stmt.setString(2, cluster.getTargetType());
      stmt.setString(3, "rac_database");
      stmt.registerOutParameter(4, OracleTypes.CURSOR);
      stmt.execute();
      rs = stmt.getCursor(4);
      // The null check covers a procedure that returns no cursor; the loop then adds nothing.
      while (rs != null && rs.next())
      {
        // Each database becomes an Object array: slot 0 holds the first cursor column, slot 1 the
        // total instance count as an Integer, and slot 2 the alert and job counts.
        Object[] entry = new Object[5];
        String dbName = "", sid = "", instHost = "";
        int runningInsts = 0;
        int totalInsts = 2;
        int jobs = 0;
        int alerts = 0;
        String version = "";
        String upTime = "";
        String severity = "";

        entry[0]  = rs.getString(1);
        dbName    = rs.getString(2);
        instHost  = rs.getString(3);
        sid       = rs.getString(4);
        runningInsts = rs.getInt(5);
        totalInsts = rs.getInt(6);
        entry[1] = new Integer(totalInsts);
        alerts  = rs.getInt(7);
        upTime = rs.getString(8);
        // A null uptime column gives the text "Not available"; otherwise the timestamp is
        // formatted in medium date and time style for the server's default locale, not the
        // cluster's.
        if (upTime == null)
          upTime = "Not available";
        else
          upTime = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, Locale.getDefault()).format(rs.getTimestamp(8));
        jobs = rs.getInt(9);
        // Joined with a colon, so 3 alerts and 1 job give "3:1"; initAllTargets uses "|" instead.
        entry[2] = alerts+":"+jobs;
        version = rs.getString(10);
        if (version == null)
          version = "";
        cluster.m_racDBs.add(entry);
      }
    }
    catch (Exception e)
    {
      RacTargetUtil.logStackTrace(s_log, "ERROR in RacDBInitializer.initRacDBList(): "+e.toString(), e);
    }
    finally
    {
      // The result set is closed before its statement, and the statement close also receives the
      // connection.
      JDBCUtil.close(rs);
      JDBCUtil.close(conn, stmt);
    }
  }


  /**
   * Initializes the RAC Cluster's nodes
   * @param cluster The RacCluster to be initialized
   * @param conn The jdbc connection to use for data fetch
   */
  private static void initComps(RacCluster cluster, EMConnection conn)
  {
    // Both collections are replaced before the shared helper fills them; the helper appends node
    // rows and column descriptions and returns how many nodes are up.
    cluster.m_comps = new ArrayList();
    cluster.m_compCols = new Vector();
    int upNodeCount = RacDBInitializer.initComps(cluster.m_comps, cluster.getTargetName(), cluster.getTargetType(), cluster.getLocale(), cluster.m_compCols, conn, false, cluster.getBajaContext());
    // Shown as up over total, so 2 running nodes out of 3 give "2/3"; no nodes at all gives "0/0".
    cluster.m_upNodes = new Integer(upNodeCount).toString() + "/" + cluster.m_comps.size();
  }


  /**
   * Initializes the cluster's "Configuration" information
   * @param cluster The RacCluster to be initialized
   * @param conn The jdbc connection to use for data fetch
   */
  private static void initConfiguration(RacCluster cluster, EMConnection conn)
  {
    // First of two independent phases: a failure reading properties is logged and the OS lookup
    // below still runs.
    try
    {
      // fetch current properties of the target instance
      TargetInstance tInstance = new TargetInstance(cluster.getTargetType(),cluster.getTargetName());
      // Fills tInstance in place with its stored properties; the getProperty calls below read from
      // it.
      MemberRefreshREPUtil.getPropertiesOfTarget(conn, tInstance, null);

      // fetch the child target instances
      Vector childInstances = MemberRefreshREPUtil.getChildTargetsFromRep(conn, tInstance.getType(), tInstance.getName());

      // assign the cluster properties
      cluster.m_OSInfo = tInstance.getProperty(OSInfoPropKey);
      cluster.m_CWVersion = tInstance.getProperty(CWVersionPropKey);
      cluster.m_CRSVersion = tInstance.getProperty(CRSVersionPropKey);
      cluster.m_CRSHome = tInstance.getProperty(CRSHomePropKey);
      cluster.m_clusterName = tInstance.getProperty(ClusterNameKey);

      String isVendorCW = tInstance.getProperty(IsVendorCWKey);
      // Only "1" marks vendor clusterware; any other value sets FALSE, and an absent property
      // leaves m_isVendorCW unchanged.
      if (isVendorCW != null)
      {
        if ("1".equals(isVendorCW))
          cluster.m_isVendorCW = Boolean.TRUE;
        else
          cluster.m_isVendorCW = Boolean.FALSE;
      }

      // With no child targets the hardware info is left untouched.
      if (childInstances.size() > 0)
      {
        // fetch hw info from the first child instance only
        TargetInstance compInstance  = (TargetInstance)childInstances.elementAt(0);
        cluster.m_HWInfo = compInstance.getProperty(HWInfoPropKey);
      }
    }
    catch (Exception e)
    {
      RacTargetUtil.logStackTrace(s_log, "ERROR in RacDBInitializer.initConfiguration(): " + e.toString(), e);
    }

    PreparedStatement pstmt = null;
    ResultSet rs = null;
    try
    {
      // A missing connection is turned into a SQLException so it goes to the logged catch below
      // instead of escaping as a null-pointer error.
      if (conn == null)
        throw new SQLException();

      // fetch the OS name of the cluster's host
      String qry = "SELECT os.name FROM mgmt_hc_os_summary os, " + "mgmt_ecm_snapshot s, " + "mgmt_targets t " + "WHERE os.snapshot_guid = s.snapshot_guid " + "AND t.target_name=? " + "AND t.target_type=? " + "AND s.target_name=t.host_name " + "AND s.target_type='host' " + "AND s.is_current = 'Y'";

      // Joins the cluster to its host's current configuration snapshot to find the OS name; both
      // placeholders bind the cluster's name and type.
      pstmt = conn.prepareCall(qry);
      pstmt.setString(1, cluster.getTargetName());
      pstmt.setString(2, cluster.getTargetType());
      rs = pstmt.executeQuery();
      if (rs != null)
      {
        // Only the first row is used; with no row m_onWin keeps its prior value.
        if (rs.next())
        {
          String osName= rs.getString(1);
          // A case-sensitive substring test, so a name containing "Win" anywhere sets true and a
          // null name sets false.
          cluster.m_onWin = (osName != null && osName.indexOf("Win") >= 0);
        }
      }
    }
    catch (SQLException sqle)
    {
      s_log.error("Failed to initialize rac interconnect: " + sqle.getMessage());
    }
    finally
    {
      JDBCUtil.close(pstmt, rs);
    }     
  }

  /* initialize jobs activity table */
  private static void initializeJobActivityTable(RacCluster cluster, EMConnection conn)
  {
    // Built from the servlet context and request of the cluster's Baja context, scoped to this
    // cluster's name and type; the UI wrapper is what the page reads.
    GrpJobDataSource js = new GrpJobDataSource();
    js.initialize((ServletContext)cluster.getBajaContext().getService(ServletContext.class, null), cluster.getBajaContext().getServletRequest(), 
      cluster.getTargetName(), cluster.getTargetType());

    cluster.m_jobTable = new GrpJobUIDataSource(js);
  }

  /**
   * Retrieves and adds the given cluster's member targets to the cluster instance
   * @param cluster The RacCluster to be initialized
   * @param conn The jdbc connection to use for data fetch
   */
  private static void initAllTargets(RacCluster cluster, EMConnection conn)
  {
    // Reset first; when the nodes were not loaded the method stops here and the list stays empty.
    cluster.m_allTargets = new ArrayList();
    if (cluster.m_comps == null)
      return;
    OracleCallableStatement stmt    = null;
    ResultSet               rs      = null;
    String                  bindVal = "";

    // Argument 3 is an unused VARCHAR output and argument 4 a ref cursor of member targets.
    String                  sqlStr  = "begin emd_rac.getAllTargetsInCluster(?,?,?,?); end;";
    try
    {
      stmt = (OracleCallableStatement) conn.prepareCall(sqlStr);
      s_log.debug("Query: " + sqlStr);
      stmt.clearParameters();
      stmt.setString(1, cluster.getTargetName());
      stmt.setString(2, "cluster");
      stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(4, OracleTypes.CURSOR);
      boolean ignore = stmt.execute();
      s_log.debug("ignore: " + ignore);
      rs = stmt.getCursor(4);
      while (rs != null && rs.next())
      {
        // Each target is gathered into a Vector and then turned into an Object array. The order is
        // guid, target name (column 4), version, total instances, "alerts|jobs", display name
        // (column 3), uptime and type.
        Vector  entry = new Vector();
        String name = "";
        String type = "";
        String impBy = "";
        String agentURL = "";
        int runningInsts = 0;
        int totalInsts = 2;
        int jobs = 0;
        int alerts = 0;
        String version = "";
        String upTime = "";
        String severity = "";

        String targetGuid = rs.getString(1);
        String targetType = rs.getString(2);
        name              = rs.getString(3);
        String targetName = rs.getString(4);
        runningInsts      = rs.getInt(5);
        totalInsts        = rs.getInt(6);
        alerts            = rs.getInt(7);
        upTime            = rs.getString(8);
        // A null uptime stays null here rather than becoming "Not available", and the format uses
        // the cluster's locale, not the default one.
        if (upTime != null)
        {
          upTime = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, cluster.getLocale()).format(rs.getTimestamp(8));
        }
        jobs = rs.getInt(9);
        version = rs.getString(10);

        entry.addElement(targetGuid);
        entry.addElement(targetName);
        entry.addElement(version);
        entry.addElement(new Integer(totalInsts)); // number of instances
        // For example, 2 alerts and 5 jobs give "2|5".
        entry.addElement(alerts+"|"+jobs);
        entry.addElement(name);
        entry.addElement(upTime);
        entry.addElement(targetType);
        Object[] entryObjs = entry.toArray();
        cluster.m_allTargets.add(entryObjs);
      }
    }
    catch (Exception e)
    {
      // Any failure, including a bad cast or a null connection, is logged and leaves whatever rows
      // were added before it.
      s_log.error(e, e);
    }
    finally
    {
      JDBCUtil.close(rs);
      // Only the statement is closed here; the connection is not passed in, as it is in the other
      // loaders.
      JDBCUtil.close(stmt);
    }
  }

  /**
   * Retrieves and adds the given cluster's interconnects data to the cluster instance
   * @param cluster The RacCluster to be initialized
   * @param conn The jdbc connection to use for data fetch
   */
  private static void initInterconnects(RacCluster cluster, EMConnection conn)
  {
    // network interconnects
    cluster.m_clsInterconns =  new ArrayList();
    try
    {
      // Seven selected columns match the last argument. Each row arrives as a String[]: host,
      // interface, subnet, public flag, total rate, total error rate and inbound rate.
      List list = conn.executeQuery("select host_name, if_name, if_subnet, if_public, totrate_5min, toterr_5min, inrate_5min from MGMT$CLUSTER_INTERCONNECTS where cluster_name = ?", new String[]{cluster.getTargetName()}, 7);
      // The stored list holds the same arrays as the query result, so the severity suffixes
      // written below show up in m_clsInterconns.
      cluster.m_clsInterconns.addAll(list);
      double totalTrafficBytes = 0;
      for (int i=0; i<list.size(); i++)
      {
        String[] info = (String[])list.get(i);
        // Only interfaces flagged "NO" (not public) count toward private traffic; a null or
        // unparsable inbound rate is skipped by the empty catch.
        if ("NO".equals(info[3]))
        try
        {
          totalTrafficBytes += Double.parseDouble(info[6]);
        }
        catch (Exception e){}
      }
      // Formatted for the cluster's locale with up to 8 decimals, so 1234.5 under an English
      // locale becomes "1,234.5".
      NumberFormat fmt = DecimalFormat.getInstance(cluster.getLocale());
      fmt.setMaximumFractionDigits(8);
      try { cluster.m_privateTraffic = fmt.format(totalTrafficBytes); }catch (Exception e){}

      List threList = conn.executeQuery("SELECT thr.target_guid, t2.member_target_name target_name, thr.metric_guid, metric_name, metric_column, sev.key_value, NVL(sev.severity_code,0) severity_code FROM mgmt_metric_thresholds thr, mgmt_current_severity sev, ( select metric_guid, metric_name, metric_column from mgmt_metrics where (metric_name, metric_column) in ( ('Network', 'totalRate'), ('Network', 'totalErrorRate') ) ) t1, mgmt_target_memberships t2 where thr.target_guid = sev.target_guid AND thr.metric_guid = sev.metric_guid AND thr.metric_guid = t1.metric_guid AND thr.target_guid = t2.member_target_guid AND t2.composite_target_type = 'cluster' AND t2.composite_target_name = ? ", new String[]{cluster.getTargetName()}, 7);
      Hashtable thresholdsHash = new Hashtable();
      for (int i=0; i<threList.size(); i++)
      {
        String[] info = (String[])threList.get(i);
        // The key joins target name, metric name, metric column and key value with no separator.
        // Host "node1" with Network/totalRate on interface "eth1" gives
        // "node1NetworktotalRateeth1", and the value is that severity code.
        thresholdsHash.put(info[1]+ info[3]+ info[4]+ info[5], info[6]);
      }
      for (int j = 0; j < cluster.m_clsInterconns.size(); j++)
      {
        String[] info = (String[])cluster.m_clsInterconns.get(j);
        // The lookup rebuilds the same key from the row's host and interface name, so a match
        // needs the exact same strings.
        String alertSev = (String)thresholdsHash.get(info[0]+"Network"+"totalRate"+info[1]);
        if (alertSev != null)
        {
          // The severity is appended after a "|" to the rate text, so rate 3.2 with code 25
          // becomes "3.2|25". A null rate gives "|25", and the page must split on "|".
          if (info[4] == null)
            info[4] = "|" + alertSev;
          else
            info[4] = info[4] + "|" + alertSev;
        }
        // Same lookup for the error-rate metric, with the result appended to the error-rate column
        // (index 5).
        alertSev = (String)thresholdsHash.get(info[0]+"Network"+"totalErrorRate"+info[1]);
        if (alertSev != null)
        {
          if (info[5] == null)
            info[5] = "|" + alertSev;
          else
            info[5] = info[5] + "|" + alertSev;
        }
      }
    }catch (SQLException se) {s_log.error(se, se);};

    // database interconnects
    cluster.m_clsDBInterconns =  new ArrayList();
    try
    {
      // Ten columns per row, in the order of the select list; index 1 is the SID, 2 the interface,
      // 5 the public flag, 7 the transfer rate and 9 the instance target.
      List list = conn.executeQuery("select db_name, sid, if_name, host_name, if_ip, if_public, if_source, xferrate_5min, db_target, instance_target from MGMT$RACDB_INTERCONNECTS where cluster_name = ? ", new String[]{cluster.getTargetName()}, 10);
      cluster.m_clsDBInterconns.addAll(list);
      // Collects thresholds for the interconnect traffic and type metrics on members of RAC
      // databases whose hosts belong to this cluster; rows are keyed the same way as the network
      // thresholds above.
      List threList = conn.executeQuery("SELECT thr.target_guid, t2.member_target_name target_name, thr.metric_guid, metric_name, metric_column, sev.key_value, NVL(sev.severity_code,0) severity_code FROM mgmt_metric_thresholds thr, mgmt_current_severity sev, ( select metric_guid, metric_name, metric_column from mgmt_metrics where (metric_name, metric_column) in ( ('ha_rac_intrconn_traffic', 'interconnect_rate'), ('ha_rac_intrconn_type', 'if_type') ) ) t1, mgmt_target_memberships t2 where thr.target_guid = sev.target_guid AND thr.metric_guid = sev.metric_guid AND thr.metric_guid = t1.metric_guid AND thr.target_guid = t2.member_target_guid AND composite_target_guid in ( select target_guid from mgmt_targets where target_type = 'rac_database' and host_name in (select member_target_name from mgmt_target_memberships where member_target_type = 'host' and composite_target_type = 'cluster' and composite_target_name=? ))", new String[]{cluster.getTargetName()}, 7);
      Hashtable thresholdsHash = new Hashtable();
      for (int i=0; i<threList.size(); i++)
      {
        String[] info = (String[])threList.get(i);
        thresholdsHash.put(info[1]+ info[3]+ info[4]+ info[5], info[6]);
      }
      for (int j = 0; j < cluster.m_clsDBInterconns.size(); j++)
      {
        String[] info = (String[])cluster.m_clsDBInterconns.get(j);
        // The type severity is keyed by instance target plus interface name and appended to the
        // public-flag column.
        String alertSev = (String)thresholdsHash.get(info[9]+"ha_rac_intrconn_typeif_type"+info[2]);
        if (alertSev != null)
        {
          if (info[5] == null)
            info[5] = "|" + alertSev;
          else
            info[5] = info[5] + "|" + alertSev;
        }
        // The traffic severity is keyed by instance target plus SID, not interface, and appended
        // to the transfer-rate column.
        alertSev = (String)thresholdsHash.get(info[9]+"ha_rac_intrconn_trafficinterconnect_rate"+info[1]);
        if (alertSev != null)
        {
          if (info[7] == null)
            info[7] = "|" + alertSev;
          else
            info[7] = info[7] + "|" + alertSev;
        }          
      }

    }catch (SQLException se) {s_log.error(se, se);};
  }

  // private method to get max severity for interconnects for the cluster

  private static void initIntrconnectServerity (RacCluster cluster, EMConnection conn)
  {
    PreparedStatement pstmt = null;
    ResultSet rs = null;
    try
    {
      if (conn == null)
          throw new SQLException();
      // Combines both interconnect metric families, RAC database and cluster network, keeping only
      // severity codes of 20 or more. It then takes their maximum and count; an aggregate without
      // grouping always yields one row.
      pstmt = conn.prepareCall
        (
         "SELECT MAX(NVL(severity_code,0)) severity_code, count (*) FROM " +
         "( select sev.severity_code severity_code " +
           "from mgmt_metric_thresholds thr, mgmt_current_severity sev, " +
                "( select metric_guid from mgmt_metrics where (metric_name, metric_column) in " +
                  "( ('ha_rac_intrconn_traffic', 'interconnect_rate'), " +
                    "('ha_rac_intrconn_type', 'if_type') ) ) t1, " +
                "mgmt_target_memberships t2 " +
          "where thr.target_guid = sev.target_guid AND thr.metric_guid = sev.metric_guid AND " +
                "thr.metric_guid = t1.metric_guid AND " +
                "thr.target_guid = t2.member_target_guid AND " +
                "composite_target_guid in ( " +
                  "select target_guid from mgmt_targets where target_type = 'rac_database' and host_name " +
                  "in (select member_target_name from mgmt_target_memberships where member_target_type = 'host' " +
                   "and composite_target_type = 'cluster' and composite_target_name=?) ) " +
                "and sev.severity_code >= 20 " +
         " UNION ALL "+
         "SELECT sev.severity_code severity_code " +
           "FROM mgmt_metric_thresholds thr, mgmt_current_severity sev, " +
                "( select metric_guid from mgmt_metrics where (metric_name, metric_column) " +
                  "in ( ('Network', 'totalRate'), ('Network', 'totalErrorRate') ) ) t1 " +
          "where thr.target_guid = sev.target_guid " +
            "AND thr.metric_guid = sev.metric_guid " +
            "AND thr.metric_guid = t1.metric_guid " +
            "AND thr.target_guid " +
                  "in ( select member_target_guid from mgmt_target_memberships " +
                      "where composite_target_type = 'cluster' and composite_target_name = ? ) " +
            "and sev.severity_code >= 20 " +
         ")"
         );
      // Both placeholders take the cluster name, so the order of these two calls does not matter.
      pstmt.setString(2, cluster.getTargetName());
      pstmt.setString(1, cluster.getTargetName());
      rs = pstmt.executeQuery();
      if (rs != null)
      {
        if (rs.next())
        {
          // With no qualifying rows MAX is SQL null and getShort returns 0, while the count is 0;
          // together they give the worst severity and the number of such alerts.
          cluster.m_intrconnSeverity = rs.getShort(1);
          cluster.m_intrconnAlerts = rs.getInt(2);
        }
      }
    }
    catch (SQLException sqle)
    {
      s_log.error("Failed to initialize rac interconnect: " + sqle.getMessage());
    }
    finally
    {
      JDBCUtil.close(pstmt, rs);
    }
  }


}
