package oracle.sysman.emo.rac;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.adm.OurBajaContext;
import oracle.sysman.emo.perf.bean.hdm.HDMTaskCommonAttributes;
import oracle.sysman.emo.smap.DBInstanceInitializer;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Fills a cluster database (RacDB) from the management repository: its availability and last
 * load time, its member instances with their status and alert counts, and its current alerts.
 * The component and alert helpers are shared with the cluster initializer.
 */
public class RacDBInitializer
{
  private static Category s_log = Category.getInstance("db.rac");

  // availability status of a target: 0 down .. 6 unknown (see RacDB.getInstCountForStatus)
  private static final int STATUS_UP = 1;
  /**
   * Used as the NVL default when a target has no availability row, and as the clamp for
   * out-of-range status values in initComps.
   */
  private static final int STATUS_UNKNOWN = 6;

  /**
   * The (+) outer join keeps the target even without an availability row, and its status then
   * reads as STATUS_UNKNOWN.
   */
  private static final String GET_TARGET_INFO =
    "SELECT t.target_guid, NVL(a.current_status, " + STATUS_UNKNOWN + ") " +
    "FROM mgmt_targets t, mgmt_current_availability a " +
    "WHERE t.target_name = ? AND t.target_type = ? AND a.target_guid(+) = t.target_guid";

  // members of a composite target with their status and warning and critical alert counts
  private static final String GET_MEMBERS =
    "SELECT m.member_target_name, NVL(a.current_status, " + STATUS_UNKNOWN + "), " +
    "(SELECT COUNT(*) FROM mgmt_current_severity s WHERE s.target_guid = t.target_guid AND s.severity_code = 20), " +
    "(SELECT COUNT(*) FROM mgmt_current_severity s WHERE s.target_guid = t.target_guid AND s.severity_code = 25), " +
    "(SELECT COUNT(*) FROM mgmt_current_severity s WHERE s.target_guid = t.target_guid AND s.severity_code = 15) " +
    "FROM mgmt_target_memberships m, mgmt_targets t, mgmt_current_availability a " +
    "WHERE m.composite_target_name = ? AND m.composite_target_type = ? " +
    "AND m.member_target_type = ? " +
    "AND t.target_name = m.member_target_name AND t.target_type = m.member_target_type " +
    "AND a.target_guid(+) = t.target_guid " +
    "ORDER BY 1";

  // member instances of a cluster database: instance name, status, host and the time the status began
  private static final String GET_INSTS =
    "SELECT p.property_value, NVL(a.current_status, " + STATUS_UNKNOWN + "), t.host_name, a.start_collection_timestamp " +
    "FROM mgmt_target_memberships m, mgmt_targets t, mgmt_target_properties p, mgmt_current_availability a " +
    "WHERE m.composite_target_name = ? AND m.composite_target_type = ? AND m.member_target_type = 'oracle_database' " +
    "AND t.target_guid = m.member_target_guid AND p.target_guid = t.target_guid AND p.property_name = 'SID' " +
    "AND a.target_guid(+) = t.target_guid " +
    "ORDER BY 1";

  /**
   * The outer joins to mgmt_current_metrics keep alerts that have no current value. Ordering by
   * severity_code descending puts the highest code first, and initAlertsList reads column 14 by
   * position.
   */
  private static final String GET_ALERTS =
    "select severity_code, message, b.collection_timestamp, d.value, d.collection_timestamp, metric_name, metric_column, " +
    "       b.key_value, c.metric_label, c.column_label, a.target_name, b.message_nlsid, b.message_params, " +
    "       a.type_display_name " +
    "  from mgmt_targets a, mgmt_current_severity b, mgmt_metrics c, mgmt_current_metrics d " +
    " where a.target_guid = b.target_guid and b.metric_guid = c.metric_guid " +
    "   and b.metric_guid = d.metric_guid(+) " +
    "   and b.target_guid = d.target_guid(+) " +
    "   and b.key_value = d.key_value(+) " +
    "   and a.target_name = ? " +
    "   and a.target_type = ? " +
    "   and c.type_meta_ver = a.type_meta_ver " +
    "  order by 1 desc";

  private RacDBInitializer()
  {
  }

  public static void initialize(RacDB db, EMConnection conn, boolean isPrimary)
  {
    // dbid is ignored by the overload, so 0 is passed.
    initialize(db, conn, 0, isPrimary);
  }

  /**
   * @param dbid the database id, unused: the repository knows the target by name
   * @param isPrimary when set the member instances are read as well
   */
  public static void initialize(RacDB db, EMConnection conn, int dbid, boolean isPrimary)
  {
    initOverview(db, conn);
    if (isPrimary)
    {
      // The member lists are replaced, not appended to, on every primary initialize.
      db.m_comps = new ArrayList();
      db.m_compCols = new Vector();
      db.m_upInstCount = initComps(db.m_comps, db.getTargetName(), db.getTargetType(), db.getLocale(),
                                   db.m_compCols, conn, true, db.getBajaContext());
      // The total counts every member row, whatever its status. With 2 of 3 instances up,
      // m_upInsts is "2/3".
      db.m_totalInstCount = db.m_comps.size();
      db.m_upInsts = db.m_upInstCount + "/" + db.m_totalInstCount;
      db.m_insts = new ArrayList();
      initInsts(db.m_insts, db.getTargetName(), db.getTargetType(), conn);
    }
    db.m_alerts = new ArrayList();
    OurBajaContext ctx = db.getBajaContext();
    initAlertsList(db.m_alerts, db.getTargetName(), db.getTargetType(), conn,
                   ctx == null ? null : ctx.getServletRequest());
    // the related alerts are those of the member instances
    db.m_relatedAlerts = new ArrayList();
    // When isPrimary is false, m_comps keeps whatever value it had before. Related alerts then
    // come from the members read last, or from none if they were never read.
    if (db.m_comps != null)
    {
      for (int i = 0; i < db.m_comps.size(); i++)
      {
        Object[] comp = (Object[]) db.m_comps.get(i);
        // Each member is looked up as an oracle_database target by its member name.
        initAlertsList(db.m_relatedAlerts, (String) comp[RacCompDataSource.NAME_COL], "oracle_database", conn,
                       ctx == null ? null : ctx.getServletRequest());
      }
    }
  }

  private static void initOverview(RacDB db, EMConnection conn)
  {
    PreparedStatement ps = null;
    ResultSet rs = null;
    try
    {
      ps = conn.prepareStatement(GET_TARGET_INFO);
      ps.setString(1, db.getTargetName());
      ps.setString(2, db.getTargetType());
      rs = ps.executeQuery();
      // With no matching row, the GUID and status keep their earlier values, but the load time is
      // still read.
      if (rs.next())
      {
        db.m_targetGuid = rs.getString(1);
        db.m_currentStatus = (short) rs.getInt(2);
      }
      db.m_lastUpdatedTime = getLatestLoadTime(conn, db.getTargetType(), db.getTargetName());
    }
    catch (SQLException e)
    {
      // SQL errors are logged and not rethrown, so callers get a partly filled RacDB.
      s_log.error("RacDBInitializer.initOverview: " + e.getMessage());
    }
    finally
    {
      JDBCUtil.close(ps, rs);
    }
  }

  /**
   * Adds one row per member instance, in the columns of RacInstDataSource: instance name, status
   * (Integer), host and the time its status began.
   */
  private static void initInsts(ArrayList insts, String targetName, String targetType, EMConnection conn)
  {
    PreparedStatement ps = null;
    ResultSet rs = null;
    try
    {
      ps = conn.prepareStatement(GET_INSTS);
      ps.setString(1, targetName);
      ps.setString(2, targetType);
      rs = ps.executeQuery();
      while (rs.next())
        insts.add(new Object[] {rs.getString(1), new Integer(rs.getInt(2)), rs.getString(3), rs.getTimestamp(4)});
    }
    catch (SQLException e)
    {
      s_log.error("RacDBInitializer.initInsts: " + e.getMessage());
    }
    finally
    {
      JDBCUtil.close(ps, rs);
    }
  }

  /**
   * The latest time data of the composite target or any of its members was loaded, or null.
   */
  public static Timestamp getLatestLoadTime(EMConnection conn, String compositeType, String compositeName)
  {
    PreparedStatement ps = null;
    ResultSet rs = null;
    try
    {
      ps = conn.prepareStatement(RacDBSqlList.GET_LATEST_LOAD_TIME);
      ps.setString(1, compositeType);
      ps.setString(2, compositeName);
      rs = ps.executeQuery();
      // Only the first row is used; no row gives null.
      return rs.next() ? rs.getTimestamp(1) : null;
    }
    catch (SQLException e)
    {
      s_log.error("RacDBInitializer.getLatestLoadTime: " + e.getMessage());
      return null;
    }
    finally
    {
      JDBCUtil.close(ps, rs);
    }
  }

  /**
   * Adds the current alerts of the target to the list, worst first, one Object[] per alert in
   * RacAlertsDataSource's layout, from the row (message localized) that
   * DBInstanceInitializer.initializeAlerts builds.
   */
  public static void initAlertsList(ArrayList alerts, String targetName, String targetType,
                                    EMConnection conn, HttpServletRequest request)
  {
    PreparedStatement ps = null;
    ResultSet rs = null;
    // Without a request, alert messages are localized for the JVM default locale.
    Locale locale = (request == null) ? Locale.getDefault() : NLSUtil.getClientLocale(request);
    try
    {
      // A null connection takes the same path as a SQL error: it is logged and the list is left
      // unchanged.
      if (conn == null)
        throw new SQLException("no repository connection");
      ps = conn.prepareStatement(GET_ALERTS);
      ps.setString(1, targetName);
      ps.setString(2, targetType);
      rs = ps.executeQuery();
      while (rs.next())
      {
        // The helper may add any number of entries per result row. Each entry is remapped by
        // position into RacAlertsDataSource's columns.
        ArrayList smap = new ArrayList(1);
        DBInstanceInitializer.initializeAlerts(rs, smap, targetType, locale, request);
        for (int i = 0; i < smap.size(); i++)
        {
          Object[] a = (Object[]) smap.get(i);
          Object[] row = new Object[RacAlertsDataSource.ALL_ALERTS_COLS];
          row[RacAlertsDataSource.SEVERITYCOL] = a[0];
          row[RacAlertsDataSource.TARGETCOL] = a[10];
          row[RacAlertsDataSource.TYPECOL] = rs.getString(14);
          row[RacAlertsDataSource.CATEGORYCOL] = a[8];
          row[RacAlertsDataSource.METRICNAMECOL] = a[9];
          row[RacAlertsDataSource.MSGCOL] = a[1];
          row[RacAlertsDataSource.TRIGGERTIMECOL] = a[2];
          row[RacAlertsDataSource.LASTVALUECOL] = a[3];
          row[RacAlertsDataSource.UPLOADTIMECOL] = a[4];
          row[RacAlertsDataSource.ITYPECOL] = targetType;
          row[RacAlertsDataSource.METRICCOL] = a[5];
          row[RacAlertsDataSource.METRICCOLCOL] = a[6];
          row[RacAlertsDataSource.KEYVALUECOL] = a[7];
          alerts.add(row);
        }
      }
    }
    catch (SQLException e)
    {
      s_log.error("RacDBInitializer.initAlertsList: " + e.getMessage());
    }
    finally
    {
      JDBCUtil.close(ps, rs);
    }
  }

  /**
   * Adds one row per member (the instances of a cluster database, or the hosts of a cluster):
   * name, status (Integer), "warnings|criticals", policy violations and, for database
   * instances, an empty advisor task and storage instance column.
   * @param compCols names of extra metric columns; none are added here
   * @param dbInstances true for the instances of a cluster database, false for cluster hosts
   * @return the number of members that are up
   */
  public static int initComps(ArrayList comps, String targetName, String targetType, Locale locale,
                              Vector compCols, EMConnection conn, boolean dbInstances,
                              OurBajaContext ctx)
  {
    int up = 0;
    PreparedStatement ps = null;
    ResultSet rs = null;
    try
    {
      if (conn == null)
        throw new SQLException("no repository connection");
      ps = conn.prepareStatement(GET_MEMBERS);
      ps.setString(1, targetName);
      ps.setString(2, targetType);
      ps.setString(3, dbInstances ? "oracle_database" : "host");
      rs = ps.executeQuery();
      while (rs.next())
      {
        int status = rs.getInt(2);
        // Values outside 0..6 are shown as unknown rather than passed on.
        if (status < 0 || status > STATUS_UNKNOWN)
          status = STATUS_UNKNOWN;
        if (status == STATUS_UP)
          up++;
        // Rows of database instances have 6 columns; rows of cluster hosts have 4.
        Object[] row = new Object[dbInstances ? 6 : 4];
        row[RacCompDataSource.NAME_COL] = rs.getString(1);
        row[RacCompDataSource.STATUS_COL] = new Integer(status);
        // Warnings 2 and criticals 1 give "2" + DELIMITER + "1".
        row[RacCompDataSource.ALERTNUM_COL] = rs.getInt(3) + RacCompDataSource.DELIMITER + rs.getInt(4);
        row[RacCompDataSource.ADVICE_COL] = String.valueOf(rs.getInt(5));
        if (dbInstances)
        {
          row[4] = new HDMTaskCommonAttributes();
          row[5] = "";
        }
        comps.add(row);
      }
    }
    catch (SQLException e)
    {
      s_log.error("RacDBInitializer.initComps: " + e.getMessage());
    }
    finally
    {
      JDBCUtil.close(ps, rs);
    }
    // After an SQL error this still returns the count of rows read before the failure, and those
    // rows stay in comps.
    return up;
  }
}
