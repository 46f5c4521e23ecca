/*
 * Builds the table model for a database-group summary page. Each member database gets one row
 * holding its name, availability status, warning and critical alert counts, policy violation
 * count, and one column per chosen metric. init runs its queries on one connection in a fixed
 * order: the user's metric preferences (falling back to the summary metric set), then the table
 * layout, then the member rows, then the current metric values, which _setDetailMetrics writes
 * only into rows recorded as up. Two maps from target name to row index, filled during the member
 * query, let the metric pass and the package-level lookup methods find rows. Sorting goes through
 * one TableComparator per column.
 */
package oracle.sysman.db.grp;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.share.util.FastMessageFormat;
import oracle.sysman.emSDK.data.Cell;
import oracle.sysman.emSDK.data.TableUIDataSource;
import oracle.sysman.emSDK.data.TableUIDataSourceImpl;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.dbTarget.db.emSDKOverride.util.Em2goUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.ecm.policy.util.PolicyUtil;
import oracle.sysman.eml.jobs.GrpJobDataSource;
import oracle.sysman.eml.jobs.GrpJobUIDataSource;
import oracle.sysman.eml.mntr.target.TargetData;
import oracle.sysman.eml.mntr.target.TargetUtil;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

/**
 * All state comes from a single init call; the getters and lookup methods only read what init
 * built, so init must run before any of them.
 */
public class DBDetailsBean
{
  /**
   * Table model built in init: four fixed columns followed by one column per metric, in the same
   * order as the metric list.
   */
  private TableUIDataSourceImpl m_dataSource;
  private GrpJobUIDataSource m_jobTable;
  /**
   * Maps every member target name to its row index; filled in the member query loop and read by
   * the lookup methods.
   */
  private HashMap m_targetMap;
  /**
   * Holds only targets whose status is 1; _setDetailMetrics skips any target missing here, so
   * other rows never get metric values.
   */
  private HashMap m_upDbMap;
  private Locale m_locale;
  private String m_targetName;
  /**
   * Set by init for requests from the mobile app; it hides the policy column and switches every
   * link to the mobile paths.
   */
  private boolean m_isMobile = false;

  // Column indices
  private static final int s_DB_NAME_COL    				= 0;
  private static final int s_DB_STATUS_COL   			= 1;
  private static final int s_DB_ALERTS_COL   			= 2;
  private static final int s_DB_POLICY_VIOLATIONS_COL   = 3;
  /**
   * Metric columns start here, so metric i of the list lands in column i + 4.
   */
  private static final int s_DB_METRIC_START_COL   		= 4;

  // Item indices
  private static final int s_WARNING_ITEM_INDEX         = 0;
  /**
   * Item slots inside the multi-value alerts cell: slot 0 holds the warning count and slot 1 the
   * critical count, matching items[0] and items[1] in the comparator.
   */
  private static final int s_CRITICAL_ITEM_INDEX        = 1;

  // Item indices
  private static final int s_METRIC_VALUE_ITEM_INDEX    = 0;
  /**
   * Item slots inside each metric cell: slot 0 holds the formatted value with its detail link, and
   * slot 1 holds the severity icon.
   */
  private static final int s_METRIC_ALERT_ITEM_INDEX    = 1;

  private static final int s_MULTIVAL_ITEM_SPACING      = 5;

  /**
   * Logger named after this class; the class object is obtained through the cached loadClass
   * helper.
   */
  private static final Category s_log =
    Category.getInstance((DBDetailsBean.dbDetailsBeanClass == null
      ? (DBDetailsBean.dbDetailsBeanClass = loadClass("oracle.sysman.db.grp.DBDetailsBean"))
      : DBDetailsBean.dbDetailsBeanClass).getName());

  /**
   * Only stores the group name; nothing is queried until init runs.
   */
  public DBDetailsBean(String grpName)
  {
    this.m_targetName = grpName;
  }

  public void setLocale(Locale locale)
  {
    m_locale = locale;
  }

  /**
   * Builds the whole table from the repository for the current user and group. A SQLException is
   * logged at info level and swallowed, which leaves whatever was built before the failure.
   * Because the job table is set up last, m_jobTable stays unset whenever any query fails.
   */
  public void init(PageInfo pi)
  {

    ServletContext servletCtx = pi.getServletContext();
    HttpServletRequest request = pi.getServletRequest();
    HttpSession session=request.getSession();
    
    // Mobile detection must happen first, because the column hiding, headers and links below all
    // branch on it.
    if(EMServletUtil.isEm2goApp(request))
    	this.m_isMobile=true;

    // Get a connection to the DB
    ConnectionService cs =
      (ConnectionService) ServiceUtil
        .getService(
          servletCtx,
          (connectionServiceClass == null
            ? (connectionServiceClass = loadClass("oracle.sysman.emSDK.svc.conn.ConnectionService"))
            : connectionServiceClass).getName());

    Connection conn = null;
    PreparedStatement ps = null;
    Statement stmt = null;
    ResultSet rs = null;

    try
    {
      // One connection from the connection service serves every query in this method.
      conn = cs.getConnection(request);

      // Get the list of metrics chosen by user
      ps =
        conn
          .prepareStatement("select distinct pref.metric_guid, " +
                            "met.short_name, " +
                            "met.short_name_nlsid, " +
                            "met.metric_name, " +
                            "met.metric_column, " +
                            "pref.display_order " +
                            "from mgmt_user_type_metric_prefs pref, " +
                            "mgmt_metrics met " +
                            "where pref.user_name = mgmt_user.get_metric_prefs_alias(?, 'oracle_database') and " +
                            "      pref.target_type = 'oracle_database' and " +
                            "      pref.metric_guid = met.metric_guid " +
                            "order by pref.display_order");
      // Binds the logged-in user name; the query passes it through get_metric_prefs_alias before
      // matching preference rows for the database type.
      ps.setString(1, LoginUtil.getUserName(session));
      rs = ps.executeQuery();

      ArrayList listMetrics = new ArrayList();
      // The list keeps the query's display_order, and that list order becomes the left-to-right
      // order of the metric columns. display_order is selected only because DISTINCT needs its
      // ORDER BY columns in the select list; the column is never read.
      while (rs != null && rs.next())
      {
        MetricMetaInfo metric = new MetricMetaInfo();
        int colIdx = 1; // Column index in rs

        metric.metricGuid = rs.getString(colIdx++);
        metric.shortName = rs.getString(colIdx++);
        metric.shortNameNLSID = rs.getString(colIdx++);
        metric.metricName = rs.getString(colIdx++);
        metric.metricColumn = rs.getString(colIdx++);

        listMetrics.add(metric);
      } // end while
      // Resetting both to null keeps the later close calls, including the one in finally, from
      // acting on the already-closed pair.
      JDBCUtil.close(ps, rs);
      ps = null;
      rs = null;

      // If the user's preferred metrics is not defined, then we get the metric prefs
      // from the default db group summary set.
      if (listMetrics.size() == 0)
      {
        ps =
          conn
            .prepareStatement("select metric_guid, " +
                              "short_name, " +
                              "short_name_nlsid, " +
                              "metric_name, " +
                              "metric_column " +
                              "from mgmt_metrics " +
                              "where target_type = 'oracle_database' and " +
                              "      is_for_summary=1 " +
                              "order by short_name");

        rs = ps.executeQuery();
        while (rs != null && rs.next())
        {
          MetricMetaInfo metric = new MetricMetaInfo();
          int colIdx = 1; // Column index in rs

          metric.metricGuid = rs.getString(colIdx++);
          metric.shortName = rs.getString(colIdx++);
          metric.shortNameNLSID = rs.getString(colIdx++);
          metric.metricName = rs.getString(colIdx++);
          metric.metricColumn = rs.getString(colIdx++);

          listMetrics.add(metric);
        } // end while
      } // end if

      // This close matters only when the fallback query ran; otherwise ps and rs were already
      // reset after the first query.
      JDBCUtil.close(ps, rs);
      ps = null;
      rs = null;

      // Set the table columns and their types
      ArrayList typeList = new ArrayList();

      // The length of the type list fixes the column count: four fixed columns plus one per
      // metric, so three metrics give seven columns.
      typeList.add(new Integer(100)); // name
      typeList.add(new Integer(102)); // status
      typeList.add(new Integer(103)); // alerts
      typeList.add(new Integer(100)); // policy violations

      // Add the metric columns
      for (int idx = 0; idx < listMetrics.size(); idx++)
        typeList.add(new Integer(103));

      // Copies the boxed types into the int array that the table constructor takes.
      int[] types = new int[typeList.size()];

      for (int idx = 0; idx < typeList.size(); idx++)
        types[idx] = ((Integer) typeList.get(idx)).intValue();

      m_dataSource = new TableUIDataSourceImpl(types);

      // Set index of first visible row 
      m_dataSource.setIndexOfFirstVisibleRow(0); 

      // On mobile the policy column is still created and filled, only hidden, so every column
      // index stays the same.
      if (m_isMobile)
    	m_dataSource.setColumnHidden(s_DB_POLICY_VIOLATIONS_COL, true);  
      
      // Set the column names
      String[] colNames = new String[types.length];
      // Column headers come from the group message bundle in the locale given to setLocale.
      ResourceBundle skins = ResourceBundle.getBundle((dbGrpMsgClass == null ? (dbGrpMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBGrpMsg")) : dbGrpMsgClass).getName(), m_locale);
      colNames[s_DB_NAME_COL] = skins.getString("NAME");
      if(m_isMobile){
          // Mobile takes the status header from the monitoring bundle instead of the group bundle.
          colNames[s_DB_STATUS_COL] = ResourceBundle.getBundle((mntrResourceBundleClass == null ? (mntrResourceBundleClass = loadClass("oracle.sysman.resources.MntrResourceBundle")) : mntrResourceBundleClass).getName(), m_locale).getString("STATUS");
      }
      else
      {
      colNames[s_DB_STATUS_COL] = skins.getString("STATUS");
      }
      colNames[s_DB_ALERTS_COL] = skins.getString("ALERTS");
      colNames[s_DB_POLICY_VIOLATIONS_COL] = skins.getString("POLICY_VIOLATIONS");
      // Header for column idx comes from metric idx - 4; with three metrics, columns 4, 5 and 6
      // read list entries 0, 1 and 2.
      for (int idx = s_DB_METRIC_START_COL; idx < colNames.length; idx++)
      {
        MetricMetaInfo metric = (MetricMetaInfo) listMetrics.get(idx - s_DB_METRIC_START_COL);
        colNames[idx] =
          TargetMetricUtil.getLocalizedLabel(request, "oracle_database",
                                             metric.shortName,
                                             metric.shortNameNLSID);
      } // end for

      m_dataSource.setColumnNames(colNames);

      // Set the column alignments
      for (int idx = 0; idx < types.length; idx++)
      {
        int align;

        // Name and status each get their own alignment; alerts, policy and every metric column
        // share the default.
        switch (idx)
        {
          case s_DB_NAME_COL:
            align = 201;
            break;
          case s_DB_STATUS_COL:
            align = 203;
            break;
          default:
            align = 202;
        } // end switch

        m_dataSource.setColumnAlignment(idx, align);
      } // end for

      // Set the sort status of each column
      for (int idx = 0; idx < types.length; idx++)
        m_dataSource.setColumnSortingStatus(idx, 1);

      // Set after the loop so that the name column overrides the status just given to every
      // column.
      m_dataSource.setColumnSortingStatus(s_DB_NAME_COL, 2);

      // Set comparators for each column
      for (int idx = 0; idx < types.length; idx++)
        m_dataSource.setComparator(idx, new TableComparator(idx));

      // Set the DB alerts cell (multi-value: warning count, critical count)
      m_dataSource.setItemCount(s_DB_ALERTS_COL, 2);
      m_dataSource.setItemLayout(s_DB_ALERTS_COL, 500);
      m_dataSource.setItemSpacing(s_DB_ALERTS_COL, s_MULTIVAL_ITEM_SPACING);
      m_dataSource.setItemType(s_DB_ALERTS_COL, 0, 107);
      m_dataSource.setItemType(s_DB_ALERTS_COL, 1, 107);

      // Set the metric cells (multi-value: metric value, severity icon)
      for (int idx = s_DB_METRIC_START_COL; idx < typeList.size(); idx++)
      {
        m_dataSource.setItemCount(idx, 2);
        m_dataSource.setItemLayout(idx, 500);
        m_dataSource.setItemSpacing(idx, s_MULTIVAL_ITEM_SPACING);
        m_dataSource.setItemType(idx, 0, 100);
        m_dataSource.setItemType(idx, 1, 102);
      } // end for

      IntegrationManager im = IntegrationManager.getInstance(servletCtx);
      im.getTargetURLGenerator("oracle_database");

      // Lists each member database of the group with its availability, counts of current critical
      // (25) and warning (20) severities, and a summed policy violation count. The counts and
      // violations are outer-joined, so a database with none gets SQL null, which getInt reads as
      // 0. Each violation counts only rows whose ignored_flag is null or 'N'. Availability is an
      // inner join, so a member with no availability row does not appear at all.
      ps =
        conn
          .prepareStatement("select a.member_target_name, " +
                            "b.current_status, " +
                            "c.critical_count, " +
                            "       d.warning_count, " +
                            "nvl(p.violation_count, 0) " +
                            "from mgmt_target_memberships a, " +
                            "     mgmt_current_availability b, " +
                            "     (select target_guid, count(severity_code) critical_count " +
                            "      from mgmt_current_severity " +
                            "      where severity_code = 25 " + // Critical severity
                            "      group by target_guid) c, " +
                            "     (select target_guid, count(severity_code) warning_count " +
                            "      from mgmt_current_severity " +
                            "      where severity_code = 20 " + // Warning severity
                            "group by target_guid) d, " +
                             "     (select t.target_guid, sum(vr.violation_count) as violation_count " +
	                         "      from mgmt_policy_violations v , " +
	                         "           mgmt_targets t, " +
	                         "           (select violation_id, sum(decode (nvl(ignored_flag, 'N'), 'N', 1, 0)) as violation_count " +
	                         "            from mgmt_policy_violation_rows " +
	                         "            group by violation_id) vr " +
	                         "      where v.target_guid = t.target_guid and " +
	                         "            v.violation_id = vr.violation_id " +
	                         "      group by t.target_guid) p" +
                            " where a.composite_target_name = ? and " +
                            "       a.composite_target_type='oracle_database_group' and " +
                            "       a.member_target_guid = b.target_guid and " +
                            "       a.member_target_guid = c.target_guid(+) and " +
                            "       a.member_target_guid = d.target_guid(+) and " +
                            "       a.member_target_guid = p.target_guid(+) " +
                             "order by a.member_target_name");
      // The only bind is the group name given to the constructor.
      ps.setString(1, m_targetName);
      rs = ps.executeQuery();

      int rowIdx = 0;
      m_targetMap = new HashMap();
      m_upDbMap = new HashMap();
      // Rows arrive ordered by name and rowIdx counts them, so the row indices in the table and in
      // both maps follow that order.
      while (rs.next())
      {
        // Get target name, status, critical alert and warning alert counts
        String targetName = rs.getString(1);
        int targetStatus = rs.getInt(2);
        int criticalCount = rs.getInt(3);
        int warningCount = rs.getInt(4);
        int policyViolationCount = rs.getInt(5);

        // Add a row for this target
        m_dataSource.addRows(1);

        // Set the target name
        int col = s_DB_NAME_COL;
        m_dataSource.setDataAt(rowIdx, col, targetName);
        // The name cell links to the target's home destination, and getTargetUrl and getTargetUrls
        // read this link back from column 0.
        m_dataSource.setUrlAt(TargetUtil.getTargetDest(servletCtx, request, null, targetName, "oracle_database", null, null), rowIdx, col);

        // Set the target status
        col = s_DB_STATUS_COL;
        String statusImg = MetricUtil.getAvailShortIconDest(request, targetStatus);
        // The raw status Integer is kept as the cell data so the comparator can sort on it, while
        // the icon is what gets shown.
        m_dataSource.setDataAt(rowIdx, col, new Integer(targetStatus));
        m_dataSource.setImageAt(statusImg, rowIdx, col);

        // Set the URL to point to the Target's Availaibility Overview page
        if(m_isMobile)
        	m_dataSource.setUrlAt(TargetUtil.getDestination(request, null, targetName, "oracle_database", null, Em2goUtil.getEm2goPathForLink("monitoring/availOverview"), "byDay"), rowIdx, col);
        else
        	m_dataSource.setUrlAt(TargetUtil.getDestination(request, null, targetName, "oracle_database", null, "monitoring/availOverview", "byDay"), rowIdx, col);

        // Set the number of warning and critical alerts
        col = s_DB_ALERTS_COL;
        // Alert counts and their links are filled only for status 1; other rows leave both alert
        // items empty, and the comparator reads those as 0.
        if (targetStatus == 1)
        {
          int itemIdx = s_WARNING_ITEM_INDEX;
          // The warning count goes in slot 0, with the warning style and a link to the current
          // status page filtered to warnings.
          m_dataSource.setDataAt(new Integer(warningCount), rowIdx, col, itemIdx); // #warning alert
          m_dataSource.setInlineStyleAt(TargetData.getWarningStyle(), rowIdx, col, itemIdx);
          if(m_isMobile)
        	  m_dataSource.setUrlAt(TargetUtil.getDestination(request, null, targetName, "oracle_database", null, Em2goUtil.getEm2goPathForLink("monitoring/statusCurrent"), null, "warning"), rowIdx, col, itemIdx); //warnings
          else
        	  m_dataSource.setUrlAt(TargetUtil.getDestination(request, null, targetName, "oracle_database", null, "monitoring/statusCurrent", null, "warning"), rowIdx, col, itemIdx); //warnings

          itemIdx = s_CRITICAL_ITEM_INDEX;
          // The critical count goes in slot 1; the comparator sorts on this slot first.
          m_dataSource.setDataAt(new Integer(criticalCount), rowIdx, col, itemIdx); // #critical alert
          m_dataSource.setInlineStyleAt(TargetData.getCriticalStyle(), rowIdx, col, itemIdx);
          
          if(m_isMobile)
        	  m_dataSource.setUrlAt(TargetUtil.getDestination(request, null, targetName, "oracle_database", null, Em2goUtil.getEm2goPathForLink("monitoring/statusCurrent"), null, "critical"), rowIdx, col, itemIdx); //critical
          else
        	  m_dataSource.setUrlAt(TargetUtil.getDestination(request, null, targetName, "oracle_database", null, "monitoring/statusCurrent", null, "critical"), rowIdx, col, itemIdx); //critical
          
          // Add this target to the m_upDbMap which is a map of
          // up databases to row indices
          m_upDbMap.put(targetName, new Integer(rowIdx));
        }
        
        // Set the policy violation count and its URL
        col = s_DB_POLICY_VIOLATIONS_COL;
        // Every row gets a policy count and rollup link, whatever its status.
        m_dataSource.setDataAt(rowIdx, col, new Integer(policyViolationCount));
        // The link is the request context path, then /console/, then the rollup path for this
        // target.
        m_dataSource.setUrlAt("" + request.getContextPath()
							 + "/console/"
							 + PolicyUtil.getRollupURL(targetName, "oracle_database"), rowIdx, col);

        // Add this target to the m_targetMap which is a map of
        // target names to row indices
        m_targetMap.put(targetName, new Integer(rowIdx));

        // The index advances only after both maps have been given the current row.
        rowIdx++;
      } // end while

      ////////////////////////////////////////////////////////////////////////////////////
      // Get the metric values for each target
      ////////////////////////////////////////////////////////////////////////////////////
      JDBCUtil.close(ps, rs);
      ps = null;
      rs = null;

      // Builds one bind marker per metric, comma separated; three metrics give ?, ?, ? here.
      StringBuffer metricGuids = new StringBuffer();
      for (int idx = 0; idx < listMetrics.size(); idx++)
      {
        metricGuids.append("?");
        if (idx != (listMetrics.size() - 1))
          metricGuids.append(", ");
      } // end for

      // The marker list fills {0} in the pattern below; the doubled single quotes in the pattern
      // are MessageFormat escapes and come out as single SQL quotes.
      Object args[] = new Object[] { metricGuids };

      // Fetches current values of the chosen metrics for every group member. The decode gives
      // severity 0 when no threshold text is set or both thresholds read NotDefined; otherwise it
      // gives the current severity code, or 15 when none is recorded. Each category_prop test
      // keeps a metric whose property matches the target's or is a single space.
      ps =
        conn
          .prepareStatement(new FastMessageFormat("select c.target_name, b.short_name, a.value, " +
                                                  "decode(e.warning_threshold || e.critical_threshold, " +
                                                  "       NULL, 0, " +
                                                  "       ''NotDefined'', 0, " +
                                                  "       ''NotDefinedNotDefined'', 0, " +
                                                  "       NVL(d.severity_code, 15)) " +
                                                  "from mgmt_current_metrics a, mgmt_metrics b, " +
                                                  "     mgmt_targets c, mgmt_current_severity d, " +
                                                  "     mgmt_metric_thresholds e " +
                                                  "where a.target_guid in " +
                                                  "      (select member_target_guid " +
                                                  "       from mgmt_target_memberships " +
                                                  "       where composite_target_name = ? and " +
                                                  "             composite_target_type=''oracle_database_group'') and " +
                                                  "      a.metric_guid in ({0}) and " +
                                                  "      a.metric_guid = b.metric_guid and " +
                                                  "      a.target_guid = c.target_guid and " +
                                                  "      a.target_guid = d.target_guid (+) and " +
                                                  "      a.metric_guid = d.metric_guid (+) and " +
                                                  "      a.target_guid = e.target_guid (+) and " +
                                                  "      a.metric_guid = e.metric_guid (+)" +
                                                  "      AND b.type_meta_ver = c.type_meta_ver " +
                                                  "      AND  (b.category_prop_1 = c.category_prop_1 OR " +
                                                  "          b.category_prop_1 = '' '') " +
                                                  "      AND (b.category_prop_2 = c.category_prop_2 OR " +
                                                  "           b.category_prop_2 = '' '') " +
                                                  "      AND (b.category_prop_3 = c.category_prop_3 OR " +
                                                  "           b.category_prop_3 = '' '') " +
                                                  "      AND (b.category_prop_4 = c.category_prop_4 OR " +
                                                  "           b.category_prop_4 = '' '') " +
                                                  "      AND (b.category_prop_5 = c.category_prop_5 OR " +
                                                  "           b.category_prop_5 = '' '') " +
                                                  "order by c.target_name, b.short_name").format(args));

      // Parameter 1 is the group name, and the metric GUIDs take positions 2 onward in list order,
      // matching the marker count.
      ps.setString(1, m_targetName);
      for (int idx = 0; idx < listMetrics.size(); idx++)
      {
        MetricMetaInfo metric = (MetricMetaInfo) listMetrics.get(idx);
        ps.setString(idx + 2, metric.metricGuid);
      } // end for

      rs = ps.executeQuery();

      // Set the metric values for each target
      String targetName = null; // Target name for which the metrics are being set
      HashMap metricHashMap = null; // Map of <metric shortname, metric value>
      // Rows come sorted by target name, so all metrics for one target are consecutive; a change
      // of name flushes the previous target's map into its row.
      while (rs.next())
      {
        String targetNameNew = rs.getString(1);
        String metricSName = rs.getString(2); // Metric short name
        float metricValue = rs.getFloat(3); // Metric value
        int metricSeverity = rs.getInt(4); // Metric severity

        if ((targetName == null) || (!targetName.equals(targetNameNew)))
        {
          if (targetName != null)
            _setDetailMetrics(pi, targetName, metricHashMap, listMetrics);

          targetName = targetNameNew;

          // A fresh map for each target, so values never carry over from one database to the next.
          metricHashMap = new HashMap(listMetrics.size());
        } // end

        MetricData metricData = new MetricData();
        metricData.metricValue = metricValue;
        metricData.metricSeverity = metricSeverity;

        // Keyed by short name, which is how _setDetailMetrics looks metrics up; if one target has
        // two rows with the same short name, the later row wins.
        metricHashMap.put(metricSName, metricData); // Add this metric to the metric map of the current target
      } // end while

      // Flushes the final target; with no rows targetName is still null, and _setDetailMetrics
      // returns at once.
      _setDetailMetrics(pi, targetName, metricHashMap, listMetrics); // Set metrics for the last target

      // Initialize job status table
      GrpJobDataSource ds = new GrpJobDataSource();
      // The job status table is built from a separate data source for the same group; this line is
      // reached only when every query above succeeded.
      ds.initialize(servletCtx, request, m_targetName, "oracle_database_group");
      m_jobTable = new GrpJobUIDataSource(ds);
    }
    catch (SQLException e)
    {
      // The exception is logged only when info logging is on; either way init returns normally.
      if (s_log.isInfoEnabled())
        s_log.info(e, e);
    }
    finally
    {
      // Clean up in all cases
      JDBCUtil.close(ps, rs);
      JDBCUtil.close(stmt);
    }
  } // end init()

  /**
   * Looks up the row via m_targetMap and returns its name-column URL, or null for a name not in
   * the group table.
   */
  String getTargetUrl(String targetName)
  {
    String url = null;

    Integer rowIdx = (Integer) m_targetMap.get(targetName);
    if (rowIdx != null)
    {
      int rowIdxInt = rowIdx.intValue();
      url = m_dataSource.getUrlAt(rowIdxInt, 0);
    } // end if

    return url;
  } // end getTargetUrl()

  /**
   * Returns the availability icon path stored in the status cell, or null for an unknown target.
   */
  String getStatusImgSrc(String targetName)
  {
    String url = null;

    Integer rowIdx = (Integer) m_targetMap.get(targetName);
    if (rowIdx != null)
    {
      int rowIdxInt = rowIdx.intValue();
      url = m_dataSource.getImageAt(rowIdxInt, s_DB_STATUS_COL);
    } // end if

    return url;
  } // end getStatusImgSrc()

  /**
   * Returns the availability overview link of the status cell, or null for an unknown target.
   */
  String getStatusImgUrl(String targetName)
  {
    String url = null;

    Integer rowIdx = (Integer) m_targetMap.get(targetName);
    if (rowIdx != null)
    {
      int rowIdxInt = rowIdx.intValue();
      url = m_dataSource.getUrlAt(rowIdxInt, s_DB_STATUS_COL);
    } // end if

    return url;
  } // end getStatusImgUrl()

  /**
   * Collects the name-column URLs in the current row order; the array length equals the row count.
   */
  String[] getTargetUrls()
  {
    String[] targetUrls = new String[m_dataSource.getRowCount()];

    for (int idx = 0; idx < targetUrls.length; idx++)
      targetUrls[idx] = m_dataSource.getUrlAt(idx, 0);

    return targetUrls;
  } // end getTargetUrls()

  /**
   * True only for the name and status columns; every other column is treated as not ascending by
   * default.
   */
  boolean isDefaultAscending(int colIdx)
  {
    return ((colIdx == s_DB_NAME_COL) || (colIdx == s_DB_STATUS_COL));
  } // end isDefaultAscending()

  // Set the metrics for a given target
  private void _setDetailMetrics(PageInfo pi, String targetName, HashMap metricMap, ArrayList listMetrics)
  {
    // The request is needed for building links and icon paths.
    HttpServletRequest request = pi.getServletRequest();
    if (targetName == null)
      return;

    // Get the index of the row to set
    int rowIdx;
    // Only rows recorded as up get metrics; for any other target the metric cells stay empty.
    Integer rowIdxInt = (Integer) m_upDbMap.get(targetName); // If the database was up, then this should return a value
    if (rowIdxInt == null)
      return;
    else
      rowIdx = rowIdxInt.intValue();

    // The pattern keeps at most two decimals and drops trailing zeros, so 3.14159 becomes 3.14 and
    // 2.0 becomes 2.
    MessageFormat fmt = new MessageFormat("{0,number,#.##}"); // Eliminate trailing zeros
    for (int colIdx = 0; colIdx < listMetrics.size(); colIdx++)
    {
      // Metric list index 0 maps to column 4, index 1 to column 5, and so on.
      int col = colIdx + s_DB_METRIC_START_COL;

      // Get the metric meta info and the metric data for the metric
      MetricMetaInfo metric = (MetricMetaInfo) listMetrics.get(colIdx);
      // A metric with no current row for this target is skipped, which leaves its cell empty; the
      // comparator sorts an empty cell as 0.
      MetricData metricData = (MetricData) metricMap.get(metric.shortName);
      if (metricData == null)
        continue;

      // Set the metric value cell
      Float metricValue = new Float(metricData.metricValue);
      // The value is stored as formatted text, so sorting has to parse it back into a float.
      String metricValueStr = fmt.format(new Object[] { metricValue });
      int itemIdx = s_METRIC_VALUE_ITEM_INDEX;
      m_dataSource.setDataAt(metricValueStr, rowIdx, col, itemIdx); // Metric value
	   
      // Both branches link the value to the metric detail page by metric name and column; mobile
      // resolves the context path from the mobile link path first.
      if(m_isMobile)
      {
    	String contextPath = ServletUtil.getServletContextPath(request, Em2goUtil.getEm2goPathForLink("monitoring/metricDetail"));
        m_dataSource.setUrlAt(TargetUtil.getMetricDetailDest(contextPath, null, targetName, "oracle_database", null, metric.metricName, metric.metricColumn, "byDay", null, false, false), rowIdx, col, itemIdx);	
      }
	  else
      {   
        m_dataSource.setUrlAt(TargetUtil.getMetricDetailDest(request, null, targetName, "oracle_database", null, metric.metricName, metric.metricColumn, "byDay"), rowIdx, col, itemIdx);
      }  
      // Set the severity icon
      if (metricData.metricSeverity > 0)
      {
        // The icon goes in slot 1 only for a positive severity, so a metric with no thresholds
        // shows its value alone.
        itemIdx = s_METRIC_ALERT_ITEM_INDEX;
        String alertImg = MetricUtil.getSeverityIconDest(request, metricData.metricSeverity);
        m_dataSource.setImageAt(alertImg, rowIdx, col, itemIdx); // Severity
      }
    } // end for
  } // end _setDetailMetrics()

  /**
   * Null until init has completed successfully.
   */
  public GrpJobUIDataSource getJobStatusTable()
  {
    return m_jobTable;
  }

  /**
   * Returns the table built by init, or null if init never ran.
   */
  public TableUIDataSource getUIDataSource()
  {
    return m_dataSource;
  }

  // Inner Class: Comparator for comparing rows
  private static class TableComparator implements Comparator
  {
    /**
     * Column index that decides which branch of compare runs.
     */
    private int _colIdx;

    public TableComparator(int colIdx)
    {
      _colIdx = colIdx;
    }

    // If o1 is "less than" o2, then return a value less than 0
    // If o1 is "greater than" o2, then return a value greater than 0
    // If o1 is "equal to" o2, then return 0
    public int compare(Object o1, Object o2)
    {
      // Type cast to cell arrays
      Cell[] row1 = (Cell[]) o1;
      // Rows are compared as Cell arrays indexed by column.
      Cell[] row2 = (Cell[]) o2;

      int result;

      switch (_colIdx)
      {
        case s_DB_NAME_COL:
          // Null names become empty strings, so they sort first when ascending; the comparison is
          // case-sensitive String.compareTo.
          String colVal1 = (String) row1[_colIdx].data;
          String colVal2 = (String) row2[_colIdx].data;
          if (colVal1 == null)
            colVal1 = "";
          if (colVal2 == null)
            colVal2 = "";
          result = colVal1.compareTo(colVal2);
          break;
        case s_DB_STATUS_COL:
          Integer data1 = (Integer) row1[_colIdx].data;
          Integer data2 = (Integer) row2[_colIdx].data;
          // A missing status is treated as Integer.MAX_VALUE, so it sorts after every real status
          // when ascending.
          if (data1 == null)
            data1 = new Integer(Integer.MAX_VALUE);
          if (data2 == null)
            data2 = new Integer(Integer.MAX_VALUE);
          result = data1.intValue() - data2.intValue();
          break;
        case s_DB_ALERTS_COL:
          // The critical count decides first, and equal critical counts fall back to warning
          // counts; for example, critical 2 with warning 0 against critical 2 with warning 5 gives
          // -5.
          data1 = (Integer) row1[_colIdx].items[1].data; // Critical
          data2 = (Integer) row2[_colIdx].items[1].data; // Critical
          if (data1 == null)
            data1 = new Integer(0);
          if (data2 == null)
            data2 = new Integer(0);
          result = data1.intValue() - data2.intValue();
          if (result == 0)
          {
            data1 = (Integer) row1[_colIdx].items[0].data; // Warning
            data2 = (Integer) row2[_colIdx].items[0].data; // Warning
            if (data1 == null)
              data1 = new Integer(0);
            if (data2 == null)
              data2 = new Integer(0);
            result = data1.intValue() - data2.intValue();
          } // end if
          break;
        case s_DB_POLICY_VIOLATIONS_COL:
          // A missing policy count is compared as 0.
          data1 = (Integer) row1[_colIdx].data;
          data2 = (Integer) row2[_colIdx].data;
          if (data1 == null)
            data1 = new Integer(0);
          if (data2 == null)
            data2 = new Integer(0);
          result = data1.intValue() - data2.intValue();
          break;
        default: // Metric values (comparison should be based on the value)
          // Get the value from the first item
          String metricVal1 = (String) row1[_colIdx].items[0].data;
          String metricVal2 = (String) row2[_colIdx].items[0].data;

          float metricF1 = 0;
          float metricF2 = 0;
          try
          {
            if (metricVal1 != null)
              metricF1 = Float.parseFloat(metricVal1);
          }
          catch (NumberFormatException e)
          {
          }
          try
          {
            if (metricVal2 != null)
              metricF2 = Float.parseFloat(metricVal2);
          }
          catch (NumberFormatException e)
          {
          }
          if (metricF1 < metricF2)
            result = -1;
          else if (metricF1 > metricF2)
            result = 1;
          else
            result = 0;
      } // end switch

      return result;
    } // end compare()
  } // end inner class TableComparator

  // Class to capture metric meta info
  private static class MetricMetaInfo
  {
    /**
     * The GUID binds into the metric value query; the short name keys the value map and, with its
     * NLS id, gives the column header; the metric name and column build the detail link.
     */
    String metricGuid;
    String shortName;
    String shortNameNLSID;

    String metricName;
    String metricColumn;
  } // end class MetricMetaInfo

  // Class to capture metric data
  private static class MetricData
  {
    /**
     * Value and severity from one metric row; a severity of 0 or less means no icon is shown.
     */
    float metricValue;
    int metricSeverity;
  } // end class MetricData
  
  /**
   * Class objects are cached here on first use, through loadClass.
   */
  static Class connectionServiceClass;
  static Class dbGrpMsgClass;
  static Class mntrResourceBundleClass;
  static Class dbDetailsBeanClass;

  /**
   * Loads a class by name and turns ClassNotFoundException into NoClassDefFoundError, so static
   * initialisers and callers need no checked exception handling.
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
}
