/*
 * Loads database instance data into DBInstance and HistPerfPageBean objects: status fields, alert
 * lists, Data Guard and RAC details, and series for real-time and historical performance charts.
 * Repository PL/SQL calls return structs whose attributes are copied into fields by position.
 * Repository queries fill alert lists and historical host data, and agent metric histories fetched
 * through DBUtil become chart series or GIF row lists. Many loaders read fields that earlier ones
 * set, such as the target GUID, host name, Data Guard role, related alert list and the waits
 * chart's first and last timestamps, so call order matters. Most loaders catch and log their own
 * failures.
 */
package oracle.sysman.emo.smap;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleTypes;
import oracle.sql.STRUCT;
import oracle.sysman.db.adm.LinkingUtil;
import oracle.sysman.db.adm.util.AreaChartGraphicsSVG;
import oracle.sysman.db.rac.util.RacTargetUtil;
import oracle.sysman.db.uix.DBUtil;
import oracle.sysman.dbTarget.db.console.databeans.DBHomeBaseDB;
import oracle.sysman.dbTarget.db.emSDKOverride.page.mtrx.DatabeanBase;
import oracle.sysman.dbTarget.db.emSDKOverride.page.mtrx.GetDataException;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.jobs.JobStatusBean;
import oracle.sysman.emo.adm.OurBajaContext;
import oracle.sysman.emo.perf.bean.hdm.HDMResultsInitializer;
import oracle.sysman.emo.perf.hist.ExceptionLogger;
import oracle.sysman.emo.perf.hist.Interval;
import oracle.sysman.emo.perf.metric.eng.MetricCollectorTarget;
import oracle.sysman.emo.perf.metric.rt.SgaMetricCollectorTarget;
import oracle.sysman.emo.perf.metric.rt.WaitsList;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * Holds only static loaders. All state lives in the DBInstance or HistPerfPageBean passed in,
 * apart from the logger and the three Class fields cached through loadClass.
 */
public class DBInstanceInitializer {

  // offsets into dbsitemap struct
  static final int DBSITEMAP_TYPE_DISPLAY_NAME    = 0;
  /**
   * Each DBSITEMAP_ constant is the position of one attribute in the SMP_EMD_DBSITEMAP_OBJ struct.
   * The switch in initializeGeneral is keyed on these positions, so they must follow the attribute
   * order the repository returns.
   */
  static final int DBSITEMAP_LAST_UPDATED_TIME    = 1;
  static final int DBSITEMAP_CURRENT_STATUS       = 2;
  static final int DBSITEMAP_AVAIL_PCT            = 3;
  static final int DBSITEMAP_START_TIMESTAMP      = 4;
  static final int DBSITEMAP_TIME_ZONE            = 5;
  static final int DBSITEMAP_INSTANCE_NAME        = 6;
  static final int DBSITEMAP_INSTANCE_STARTTIME   = 7;
  static final int DBSITEMAP_INSTANCE_VERSION     = 8;
  static final int DBSITEMAP_ORACLE_HOME          = 9;
  static final int DBSITEMAP_CPU_COUNT            = 10;
  static final int DBSITEMAP_OPEN_MODE            = 11;
  static final int DBSITEMAP_SQL_COUNT            = 12;
  static final int DBSITEMAP_SQL_SEVERITY         = 13;
  static final int DBSITEMAP_TBSP_COUNT           = 14;
  static final int DBSITEMAP_TBSP_SEVERITY        = 15;
  static final int DBSITEMAP_ARCHLOG_MODE         = 16;
  static final int DBSITEMAP_ARCHAREA_PCTUSED     = 17;
  static final int DBSITEMAP_ARCHAREA_SEVERITY    = 18;
  static final int DBSITEMAP_DUMPAREA_PCTUSED     = 19;
  static final int DBSITEMAP_DUMPAREA_SEVERITY    = 20;
  static final int DBSITEMAP_ALERTLOG_TIMESTAMP   = 21;
  static final int DBSITEMAP_ALERTLOG_SEVERITY    = 22;
  static final int DBSITEMAP_HOST_NAME            = 23;
  static final int DBSITEMAP_TARGET_GUID          = 24;
  static final int DBSITEMAP_DUP_SQL_COUNT        = 25;
  static final int DBSITEMAP_RESPONSE_SEVERITY    = 26;
  static final int DBSITEMAP_TOPSQL_COUNT         = 27;
  static final int DBSITEMAP_STG_PERF_COUNT       = 28;
  static final int DBSITEMAP_STG_PERF_SEVERITY    = 29;
  static final int DBSITEMAP_ARCH_COUNT           = 30;
  static final int DBSITEMAP_BADARCH_COUNT        = 31;
  static final int DBSITEMAP_LISTENER_NAME        = 32;
  static final int DBSITEMAP_MTTR                 = 33;

  /**
   * The ASM target name is stored through setOsmTargetName, and initializeOsmAlerts later reads it
   * as the target name of its alert query.
   */
  static final int DBSITEMAP_ASM_TARGET_NAME = 34;
  /**
   * Expected attribute count, one past the last position. initializeGeneral throws a
   * RuntimeException when the struct has any other count, so adding an attribute needs both a new
   * position and a larger length.
   */
  static final int DBSITEMAP_ATTRIBUTES_LENGTH = 35;

  // offsets into dbcommon struct
  static final int DBCOMMON_TARGET_GUID            = 0;
  /**
   * Positions in SMP_EMD_DBSITEMAP_COMMON_OBJ, read by the switch in initializeDbCommon. The role,
   * primary name and primary type positions supply the values that initializeDGStatus depends on.
   */
  static final int DBCOMMON_DB_SIZE                = 1;
  static final int DBCOMMON_DG_ROLE                = 2;
  static final int DBCOMMON_PRMY_EM_NAME           = 3;
  static final int DBCOMMON_PRMY_TYPE              = 4;
  static final int DBCOMMON_BACKUP_STATUS          = 5;
  static final int DBCOMMON_BACKUP_TIMESTAMP       = 6;
  static final int DBCOMMON_FLASHBACK_TIME         = 7;
  static final int DBCOMMON_RECOVERY_PCT           = 8;
  static final int DBCOMMON_FRA                    = 9;
  static final int DBCOMMON_LOG_MODE               = 10;
  static final int DBCOMMON_FLASHBACK_ON           = 11;
  /**
   * Must equal the common struct's attribute count; initializeDbCommon throws a RuntimeException
   * on any other count.
   */
  static final int DBCOMMON_ATTRIBUTES_LENGTH      = 12;

  static private int NUM_UNAVAILABLE = -1;

  protected static String [] SYSTAT_0 = {
      "SYSTAT_logons cumulative",
      "LOAD"
  };

  /**
   * Resource keys for the throughput chart's curve names. Entry 0 labels the value read from value
   * row 0 of each DB_THROUGHPUT sample, and entry 1 labels the value read from value row 3, which
   * is only charted when the rate type is 0.
   */
  public static String [] SYSTAT_0_NAMES = {
      "SP_LP_LOGONS",
      "SP_LP_TRANSACTIONS"
  };

  protected static String [] SYSTAT_1 = {
      "SYSTAT_physical reads",
      "SYSTAT_redo size"
  };

  /**
   * Resource keys for the blocks throughput chart: entry 0 labels value row 1 and entry 1 labels
   * value row 2 of each DB_THROUGHPUT sample.
   */
  public static String [] SYSTAT_1_NAMES = {
      "SP_LP_PHYS_READS_KB",
      "SP_LP_REDO_SIZE_KB"
  };

  public static String [] SYSTAT_2_NAMES = {
      "SESSOVERVIEW_ACTIVE",
      "SESSOVERVIEW_INACTIVE",
      "SESSOVERVIEW_TOTAL",
  };

  /**
   * Chart names set both by setupSVGCharts and by the chart loaders at the end of their work;
   * CHART_NAME_CPU also names the historical host chart.
   */
  public static String CHART_NAME_CPU    = "cpuChart";
  public static String CHART_NAME_COUNTS = "sysstatCountsChart";
  public static String CHART_NAME_BLOCKS = "sysstatBlocksChart";
  public static String CHART_NAME_IO     = "ioChart";

  /**
   * Threshold on how long ago the historical interval starts, measured from now: at or under it,
   * the pre-10.2 historical host queries read raw metric rows.
   */
  private static final long LONG_24_HOURS = 90000000L;
  /**
   * Above LONG_24_HOURS and up to this threshold, the historical host queries read hourly rollups;
   * beyond it they read daily rollups.
   */
  private static final long LONG_30_DAYS = 2700000000L;
  private static final long LONG_1_HOUR = 3600000L;
  /**
   * Index of the task id inside each Object[] value in the map built by getAddmRuns; index 1 of
   * the same array holds the icon time.
   */
  private final static int ADDM_TASK_ID = 0;
  private final static int ADDM_START_TIME = 1;

  // Debug logger
  private static Category s_log = Category.getInstance("em.db.perf.sitemap");

  /**
   * Does nothing; all loading goes through the overload that takes a mode.
   */
  public static void initialize(DBInstance dbInstance, EMConnection repDBConn){}
  /**
   * Runs the loader set chosen by mode. Mode 1 fills the summary fields, alert lists, job, HDM and
   * Data Guard data; mode 2 fills the real-time charts; modes 3 and 4 only load the general
   * attributes. Most steps also require isInstanceInit. Any exception in the mode block is
   * swallowed and ends the remaining steps of that block.
   */
  public static void initialize(DBInstance dbInstance, EMConnection repDBConn,
                                int mode)
  {
    try
    {
      if (1 == mode)
      {
        // The listener and ASM loaders append to the list that initializeRelatedAlerts creates,
        // and job status and HDM read the target GUID that initializeGeneral stores, so this order
        // must be kept.
        if (dbInstance.isInstanceInit())
        {
          initializeGeneral(dbInstance, repDBConn);
          initializeAlerts(dbInstance, repDBConn);
          initializeRelatedAlerts(dbInstance, repDBConn);
          initializeListenerAlerts(dbInstance, repDBConn);
          initializeOsmAlerts(dbInstance, repDBConn);
          initializeFromAgent(dbInstance, repDBConn);
          initializeJobStatus(dbInstance,repDBConn);
          initializeHDM(dbInstance,repDBConn);
        }
        // These two run even when the per-instance part is skipped. initializeDGStatus reads the
        // Data Guard role and the primary name and type that initializeDbCommon stores, so it must
        // come second.
        initializeDbCommon(dbInstance, repDBConn);
        initializeDGStatus(dbInstance,repDBConn);
      }
      else if (2 == mode)
      {
       if (dbInstance.isInstanceInit())
       {
         // In mode 2 the general attributes are loaded only in repository mode.
         if (dbInstance.isRepositoryMode())
         {
           initializeGeneral(dbInstance, repDBConn);
         }

         // On the SVG path the charts only get their names here; their data comes from the
         // protected chart loaders. The GIF path instead builds row lists on the instance.
         if( dbInstance.getUseSVG() )
         {
           setupSVGCharts(dbInstance);
         }
         else
         {
           initializeWaitsGIF(dbInstance, repDBConn);
           initializeThroughputGIF(dbInstance, repDBConn);

           // IO rows are built only when the datasource is not SGA and a target connection of
           // version 10.2 or later exists. initializeIOGIF also applies its own version and
           // datasource check.
           if ((!"SGA".equals(dbInstance.getDatasource())) &&
               (null!=dbInstance.getTargetDBConnection()) &&
               (dbInstance.getTargetDBConnection().isVersionEqualOrHigher("10.2")))
             initializeIOGIF(dbInstance, repDBConn);
         }
       }
      }
      else if (3 == mode)
      {
        if (dbInstance.isInstanceInit())
        {
          initializeGeneral(dbInstance, repDBConn);
        }
      }
      else if (4 == mode)
      {
        if (dbInstance.isInstanceInit())
        {
          initializeGeneral(dbInstance, repDBConn);
        }
      }
    }
    catch(Exception e)
    {
    }
    // These calls sit outside the try block, so they run for every mode value, even an unknown one
    // or after a failed step. initializeRacInterconns reads the RAC flag that initializeHeader
    // sets, so initializeHeader must run first.
    initializeHeader( dbInstance, repDBConn );
    initializeRacInterconns(dbInstance, repDBConn);

  }

  /**
   * Loads only the general attributes, the Data Guard status and the RAC header flag. An exception
   * ends the remaining steps and is ignored. Because initializeDbCommon is not called here, the
   * Data Guard step sees only whatever role an earlier call stored.
   */
  public static void initializeInstanceProperties(DBInstance dbInstance,
                                                  EMConnection repDBConn)
  {
    try
    {
      initializeGeneral(dbInstance, repDBConn);
      initializeDGStatus(dbInstance,repDBConn);
      initializeHeader( dbInstance, repDBConn );
    }
    catch(Exception e){}
  }

  /**
   * Host details must be loaded first, because both historical host loaders query by the host name
   * they store. The SVG flag then chooses between filling the historical host chart and building
   * its GIF rows.
   */
  public static void initialize(HistPerfPageBean dbHistInstance,
                                EMConnection repDBConn, Interval interval)
  {
    // get data like HostName and emdUrl from MGMT_TARGETS
    initializeHistoricalHostInfo(dbHistInstance, repDBConn);

    if( dbHistInstance.getUseSVG() )
    {
      initializeHistoricalHost(dbHistInstance, repDBConn, interval);
    }
    else
    {
      initializeHistoricalHostGIF(dbHistInstance, repDBConn, interval);
    }
  }

  /**
   * Calls getDBSiteMapInfo with the target name and type and copies the returned struct into the
   * instance. Init flag 1 guards it, so later calls on the same instance return at once. The flag
   * is also set after a SQLException, so a failed load is not retried. A null connection is turned
   * into a SQLException so that it follows the same logged path.
   */
  private static void initializeGeneral(DBInstance dbInstance,
                                        EMConnection repDBConn)
  {
    if (dbInstance.initialized(1))
      return;

    OracleCallableStatement cstmt = null;

    try {
      if (repDBConn == null) throw new SQLException();
      cstmt = (OracleCallableStatement)repDBConn.prepareCall
                    ("begin emd_database.getDBSiteMapInfo(?,?,?); end;");

      cstmt.setString(1, dbInstance.getTargetName());
      cstmt.setString(2, dbInstance.getTargetType());
      cstmt.registerOutParameter(3, OracleTypes.STRUCT,
                                     "SMP_EMD_DBSITEMAP_OBJ");
      cstmt.execute();

      STRUCT refStruct = cstmt.getSTRUCT(3);
      Object [] attr = refStruct.getAttributes();

      // A struct of a different shape would shift every position, so it is rejected rather than
      // read. The RuntimeException passes out of this method after the statement is closed, and
      // init flag 1 is left unset.
      if( attr.length != DBSITEMAP_ATTRIBUTES_LENGTH )
        throw new RuntimeException("Error: incorrect number of attributes for "+
                                   "dbsitemap.  Your repository may not be up "+
                                   "to date.");

      initializeGeneral(attr, dbInstance, repDBConn);

      // caches the instance version
      dbInstance.getInstanceVersion();
    }
    catch(SQLException e)
    {
      if (s_log.isEnabledFor(Priority.ERROR)) {
        s_log.error( "Failed to initialize object: " + e.getMessage() );
      }
    }
    finally
    {
      JDBCUtil.close(cstmt);
    }
    dbInstance.setInitFlag(1);
  }

  /**
   * Rounds to two decimal places by scaling by 100, rounding half up to a long and dividing by
   * 100.0. For example, 3.14159 becomes 314 and then 3.14.
   */
  private static double convertTo2DecimalPoints(double value)
  {
    return (Math.round(value*100))/100.0;
  }

  /**
   * Copies struct attributes into instance fields by position. Null attributes are skipped, so the
   * matching field keeps its earlier value. Each attribute is converted inside its own try block,
   * so a failed cast on one position is logged with its index and the loop goes on with the next.
   */
  private static void initializeGeneral(Object [] attr, DBInstance dbInstance,
                                        EMConnection repDBConn)
  {
    for( int i=0; i < attr.length; ++i )
    {
      try
      {
        if( attr[i] != null )
        {
          switch(i)
          {
          case DBSITEMAP_TYPE_DISPLAY_NAME:
            dbInstance.m_typeDisplayName = attr[i].toString();
            break;
          case DBSITEMAP_LAST_UPDATED_TIME:
            dbInstance.m_lastUpdatedTime = (Timestamp)attr[i];
            break;
          case DBSITEMAP_CURRENT_STATUS:
            // When the instance mode is 2, the status is set to 1 instead of taking the repository
            // value.
            if( dbInstance.getMode() == 2 )
              dbInstance.m_currentStatus = 1;
            else
              dbInstance.m_currentStatus =
                                   ((Number)attr[i]).shortValue();
            break;
          case DBSITEMAP_AVAIL_PCT:
            dbInstance.m_availPct = ((Number)attr[i]).doubleValue();
            break;
          case DBSITEMAP_START_TIMESTAMP:
            dbInstance.m_startTimestamp = (Timestamp)attr[i];
            break;
          case DBSITEMAP_TIME_ZONE:
            dbInstance.m_timezone = attr[i].toString();
            break;
          case DBSITEMAP_INSTANCE_NAME:
            dbInstance.m_instanceName = attr[i].toString();
            break;
          case DBSITEMAP_INSTANCE_STARTTIME:
            dbInstance.m_instanceStartTime = (Timestamp)attr[i];
            break;
          case DBSITEMAP_INSTANCE_VERSION:
            dbInstance.m_instanceVersion = attr[i].toString();
            break;
          case DBSITEMAP_ORACLE_HOME:
            dbInstance.m_oracleHome = attr[i].toString();
            break;
          case DBSITEMAP_CPU_COUNT:
            dbInstance.m_maxCpu = ((Number)attr[i]).shortValue();
            break;
          case DBSITEMAP_OPEN_MODE:
            dbInstance.m_openMode = attr[i].toString();
            break;
          case DBSITEMAP_SQL_COUNT:
            dbInstance.m_sqlCount = ((Number)attr[i]).intValue();
            break;
          case DBSITEMAP_SQL_SEVERITY:
            dbInstance.m_sqlSeverity = ((Number)attr[i]).shortValue();
            break;
          case DBSITEMAP_TBSP_COUNT:
            dbInstance.m_tbspCount = ((Number)attr[i]).intValue();
            break;
          case DBSITEMAP_TBSP_SEVERITY:
            dbInstance.m_tbspSeverity = ((Number)attr[i]).shortValue();
            break;
          case DBSITEMAP_ARCHLOG_MODE:
            dbInstance.m_archLogMode = ((Number)attr[i]).intValue();
            break;
          case DBSITEMAP_ARCHAREA_PCTUSED:
            dbInstance.m_archAreaPctUsed = ((Number)attr[i]).doubleValue();
            break;
          case DBSITEMAP_ARCHAREA_SEVERITY:
            dbInstance.m_archAreaSeverity = ((Number)attr[i]).shortValue();
            break;
          case DBSITEMAP_DUMPAREA_PCTUSED:
            dbInstance.m_dumpAreaPctUsed = ((Number)attr[i]).doubleValue();
            break;
          case DBSITEMAP_DUMPAREA_SEVERITY:
            dbInstance.m_dumpAreaSeverity = ((Number)attr[i]).shortValue();
            break;
          case DBSITEMAP_ALERTLOG_TIMESTAMP:
            dbInstance.m_alertLogTimestamp = (Timestamp)attr[i];
            break;
          case DBSITEMAP_ALERTLOG_SEVERITY:
            dbInstance.m_alertLogSeverity = ((Number)attr[i]).shortValue();
            break;
          case DBSITEMAP_HOST_NAME:
            dbInstance.m_hostName = attr[i].toString();
            break;
          case DBSITEMAP_TARGET_GUID:
            dbInstance.m_targetGuid = attr[i].toString();
            break;
          case DBSITEMAP_DUP_SQL_COUNT:
            dbInstance.m_dupSqlCount = ((Number)attr[i]).intValue();
            break;
          case DBSITEMAP_RESPONSE_SEVERITY:
            dbInstance.m_responseSeverity = ((Number)attr[i]).shortValue();
            break;
          case DBSITEMAP_TOPSQL_COUNT:
            dbInstance.m_topSqlCount = ((Number)attr[i]).intValue();
            break;
          case DBSITEMAP_STG_PERF_COUNT:
            dbInstance.m_stgPerfCount = ((Number)attr[i]).intValue();
            break;
          case DBSITEMAP_STG_PERF_SEVERITY:
            dbInstance.m_stgPerfSeverity = ((Number)attr[i]).shortValue();
            break;
          case DBSITEMAP_ARCH_COUNT:
            dbInstance.m_archCount = ((Number)attr[i]).intValue();
            break;
          case DBSITEMAP_BADARCH_COUNT:
            dbInstance.m_badArchCount = ((Number)attr[i]).intValue();
            break;
          case DBSITEMAP_LISTENER_NAME:
            dbInstance.m_listenerName = attr[i].toString();
            break;
          case DBSITEMAP_MTTR:
            dbInstance.m_dbMTTR = ((Number)attr[i]).intValue();
            break;
          case DBSITEMAP_ASM_TARGET_NAME:
            // Stored through the setter rather than a field; initializeOsmAlerts reads it back
            // through getOsmTargetName.
            dbInstance.setOsmTargetName(attr[i].toString());
            break;
          }
        }
      }
      catch(Exception e)
      {
        if (s_log.isEnabledFor(Priority.ERROR))
          s_log.error("DBInstanceInitializer.initializeGeneral: "+
                      "failed to initialize attribute number: "+i,e);
      }
    }
  }

  /**
   * Calls getDBSiteMapCommonInfo for the target and copies the returned struct into the instance.
   * Unlike initializeGeneral, no init flag guards it, so every call runs the PL/SQL again. A null
   * connection takes the logged SQLException path. An attribute-count mismatch throws a
   * RuntimeException to the caller after the statement is closed.
   */
  private static void initializeDbCommon(DBInstance dbInstance,
                                         EMConnection repDBConn)
  {
    OracleCallableStatement cstmt = null;

    try
    {
      if (repDBConn == null)
        throw new SQLException();

      cstmt = (OracleCallableStatement)repDBConn.prepareCall("begin emd_database.getDBSiteMapCommonInfo(?,?,?); end;");

      cstmt.setString(1, dbInstance.getTargetName());
      cstmt.setString(2, dbInstance.getTargetType());
      cstmt.registerOutParameter(3, OracleTypes.STRUCT,
                                 "SMP_EMD_DBSITEMAP_COMMON_OBJ");
      cstmt.execute();

      STRUCT refStruct = cstmt.getSTRUCT(3);
      Object [] attr = refStruct.getAttributes();

      if(attr.length != DBCOMMON_ATTRIBUTES_LENGTH)
        throw new RuntimeException("Error: incorrect number of attributes for "+
                                   "dbsitemap.  Your repository may not be up "+
                                   "to date.");

      initializeDbCommon(attr,dbInstance,repDBConn);
    }
    catch(SQLException e)
    {
      if (s_log.isEnabledFor(Priority.ERROR))
        s_log.error( "Failed to initialize object: " + e.getMessage() );
    }
    finally {
      JDBCUtil.close(cstmt);
    }
  }

  /**
   * Follows the same rules as the general copy: nulls are skipped, and each attribute fails on its
   * own. It also writes m_targetGuid and m_archLogMode. When it runs after initializeGeneral, as
   * in mode 1, its non-null values replace the ones that initializeGeneral stored.
   */
  private static void initializeDbCommon(Object [] attr, DBInstance dbInstance,
                                         EMConnection repDBConn)
  {
    for( int i = 0; i < attr.length; ++i )
    {
      try
      {
        if( attr[i] != null )
        {
          switch( i )
          {
          case  DBCOMMON_TARGET_GUID:
            dbInstance.m_targetGuid = attr[i].toString();
            break;
          case DBCOMMON_DB_SIZE:
            // The repository size is divided by 1024 before it is stored; for example, 2048 is
            // stored as 2.0.
            dbInstance.setDBSize((((Number)attr[i]).floatValue())/1024);
            break;
          case DBCOMMON_DG_ROLE:
            dbInstance.m_DGRole = attr[i].toString();
            break;
          case DBCOMMON_PRMY_EM_NAME:
            dbInstance.m_prmyEMName = attr[i].toString();
            break;
          case DBCOMMON_PRMY_TYPE:
            dbInstance.m_prmyType = attr[i].toString();
            break;
          case DBCOMMON_BACKUP_STATUS:
          	dbInstance.m_backupStatus = attr[i].toString();
          	break;
          case DBCOMMON_BACKUP_TIMESTAMP:
            dbInstance.m_backupTimestamp = (Timestamp)attr[i];
          	break;
          case DBCOMMON_FLASHBACK_TIME:
            dbInstance.m_flashbackTimestamp = (Timestamp)attr[i];
            break;
          case DBCOMMON_RECOVERY_PCT:
            dbInstance.m_recoveryReclaimablePct = ((Number)attr[i]).doubleValue();
            break;
          case DBCOMMON_FRA:
            dbInstance.m_flashRecoveryArea = attr[i].toString();
            break;
          case DBCOMMON_LOG_MODE:
            // Only the text NOARCHIVELOG, in any letter case, gives 0; every other non-null value
            // gives 1.
            dbInstance.m_archLogMode =
              (attr[i].toString().equalsIgnoreCase("NOARCHIVELOG")?0:1);
            break;
          case DBCOMMON_FLASHBACK_ON:
            dbInstance.m_flashbackLogging = attr[i].toString();
            break;
          }
        }
      }
      catch( Exception e )
      {
        if (s_log.isEnabledFor(Priority.ERROR))
          s_log.error("DBInstanceInitializer.initializeCommon: "+
                      "failed to initialize attribute number: " + i, e);
      }
    }
  }

  /**
   * Reads HOMETAB_METRIC history from the agent and takes only the first metric result and its
   * first value row. It returns without changes when getTargetDown is true. A failure is logged
   * and leaves the fields as they were. The active session count is then derived from whatever
   * values are present.
   */
  private static void initializeFromAgent(DBInstance dbInstance,
                                          EMConnection repDBConn )
  {
    dbInstance.getAlertsUIDataSource();
    if( dbInstance.getTargetDown() )
    {
      return;
    }

    Vector homeTabMetricResults    = null;

    String targetName = dbInstance.getTargetName();
    String targetType = dbInstance.getTargetType();

    try
    {
      homeTabMetricResults = DBUtil.getMetricHistory(
                                      dbInstance.getServletRequest(),
                                      targetName, targetType,
                                      "HOMETAB_METRIC" );

      if( homeTabMetricResults != null )
      {
        if( homeTabMetricResults.size() > 0 )
        {
          MetricResult metricResult = (MetricResult)homeTabMetricResults.elementAt(0);
          if( metricResult != null )
          {
            ValueRow valueRow = (ValueRow)metricResult.getValueRows().elementAt(0);
            // The CPU and wait counts, the page scan rate and the CPU load are rounded to two
            // decimals; the two CPU percentages are stored unrounded.
            dbInstance.m_userCpuTime =
              convertTo2DecimalPoints(valueRow.getNumValue("user_cpu_time_cnt"));
            dbInstance.m_userioWait =
              convertTo2DecimalPoints(valueRow.getNumValue("userio_wait_cnt"));
            dbInstance.m_otherWait =
              convertTo2DecimalPoints(valueRow.getNumValue("other_wait_cnt"));
            dbInstance.m_cpuUsagePct =
              valueRow.getNumValue("host_cpu_usage_pct");
            dbInstance.m_actInstCPU =
              valueRow.getNumValue("avg_user_cpu_time_pct");

            dbInstance.m_pageOutRate =
              convertTo2DecimalPoints(valueRow.getNumValue("pgScanRate"));
            dbInstance.m_runQueue =
              convertTo2DecimalPoints(valueRow.getNumValue("cpuLoad"));

            // Response time, its baseline and the response version are read only for instances of
            // version 9 or later.
            if( dbInstance.getInstanceVersion_gte9() )
            {
              dbInstance.m_response           = valueRow.getNumValue("time");
              dbInstance.m_responseBaseline   = valueRow.getNumValue("baselineTime");
              dbInstance.m_responseVersion    = valueRow.getValue("responseVersion");
            }

              dbInstance.m_errorMsg = valueRow.getValue("error_msg");

          }
        }
      }
    }
    catch( Exception e)
    {
      s_log.error( e, e );
    }

    // Active sessions are computed from the OS stat values when not already set
    // and at least one of those values is populated.
    if ((dbInstance.m_activeSessCount < 0.0) &&
        ((dbInstance.m_userCpuTime >= 0.0) || (dbInstance.m_userioWait >= 0.0) || (dbInstance.m_otherWait >= 0.0)))
    {
      // Negative components count as missing and are left out of the sum. For example, CPU 1.2,
      // user I/O 0.5 and other wait -1 give 1.7. If all three are negative, the count stays unset.
      double sum=0.0;
      if (dbInstance.m_userCpuTime >= 0.0)
        sum += dbInstance.m_userCpuTime;
      if (dbInstance.m_userioWait >= 0.0)
        sum += dbInstance.m_userioWait;
      if (dbInstance.m_otherWait >= 0.0)
        sum += dbInstance.m_otherWait;

      dbInstance.m_activeSessCount =
        convertTo2DecimalPoints(sum);
    }

    return;
  }

  /**
   * Names the four real-time SVG charts and loads no data.
   */
  private static void setupSVGCharts( DBInstance dbInstance )
  {
    dbInstance.m_sysstatChart.setChartName( CHART_NAME_COUNTS );
    dbInstance.m_sysstatBlocksChart.setChartName( CHART_NAME_BLOCKS );
    dbInstance.m_ioChart.setChartName( CHART_NAME_IO );
    dbInstance.m_hostChart.setChartName( CHART_NAME_CPU );
  }

  /**
   * Builds the GIF waits list: for each DB_WAIT_CLASS sample, one Object[3] row per service class
   * holding the class name, the sample Date and the seconds. It also records the largest
   * per-sample total in m_waitsGifMaxValue. For the SGA datasource the metric comes from the
   * oracle_database_sga type. If the history or the connection cannot be fetched, m_waits becomes
   * an empty list and nothing else is loaded.
   */
  private static void initializeWaitsGIF(DBInstance dbInstance, EMConnection repDBConn)
  {
    dbInstance.getBajaContext();
    String                 targetName   = dbInstance.getTargetName();
    String                 targetType   = dbInstance.getTargetType();

    Vector                 waitTimes = null;
    EMConnection           targetDBConn = null;
    ArrayList              waits = new ArrayList();

    String datasource = dbInstance.getDatasource();
    if ("SGA".equals(datasource))
    {
      // When data source is SGA, the metric to get is different.
      // It is SGA_TARGET specific metric.
      targetType = "oracle_database_sga";
    }

    MetricCollectorTarget  mt = null;
    try
    {
      waitTimes    = DBUtil.getMetricHistory(
                                dbInstance.getServletRequest(),
                                targetName, targetType,
                                "DB_WAIT_CLASS");

      mt = DBUtil.getCollectorTarget(dbInstance.getServletRequest(),
          dbInstance.getTargetName(), targetType);
      targetDBConn = (EMConnection)mt.getConnection(null);
  		if (targetDBConn != null)
      {
  		  dbInstance.setSvrMan(targetDBConn.isFeatureEnabled(0));
  		}
    }
    catch( Exception e )
    {
      if (s_log.isEnabledFor(Priority.ERROR))
        s_log.error( "can't get EMD data", e);

      dbInstance.m_waits = waits;
      return; // Do not try to plot data, if it cannot be loaded.
    }

    // Service class names and their indexes are built once and then reused from the instance. They
    // must exist before _getServiceTimeByClass is called, because it sizes its result from the
    // index hash.
    if( dbInstance.getWaitIndexHash() == null || dbInstance.getServiceClassNames() == null )
    {
      _initializeServiceClassInfo( dbInstance, targetDBConn );
    }

    if( waitTimes != null )
    {
      try
      {
        // max CPU is retrieved from the database
        Integer numCPU = null;

        // For a non-SGA datasource the CPU count comes from the cpu_count parameter on the target
        // connection; for SGA it is read from the collector target cast to
        // SgaMetricCollectorTarget.
        if (!"SGA".equals(datasource))
        {
          numCPU = targetDBConn.getDatabaseParameterInt("cpu_count");
        }
        else
          // When datasource is SGA_TARGET, we don't have a connection of SGA_TARGET.
          // Instead, we have a connection to its parent database target.
          // The cpu count information can be retrieved directly from metricCollectorTarget object.
          numCPU = new Integer(((SgaMetricCollectorTarget)mt).getCpuCount());

        // A null parameter value leaves the earlier CPU count in place.
        if(numCPU != null) dbInstance.m_maxCpu = numCPU;

        // Reset for every call. Because it starts at 0, a list with no samples or only zero totals
        // reports 0 as its maximum.
        dbInstance.m_waitsGifMaxValue = 0;

        ArrayList serviceClassNames = dbInstance.getServiceClassNames();

        for( int i = 0; i < waitTimes.size(); i++ )
        {
          MetricResult metricResult = (MetricResult)waitTimes.elementAt(i);
          Vector rows = metricResult.getValueRows();
          float [] waitFractions = _getServiceTimeByClass( rows, dbInstance.getWaitIndexHash(), targetDBConn );

          float totServiceTime = 0;
          // Position j lines up with serviceClassNames, because both put CPU at 0 and wait class i
          // at i+1. With the classes CPU Used, User I/O and Commit, one sample adds three rows,
          // and its total is the sum of their seconds.
          for( int j = 0; j < waitFractions.length; j++ )
          {
            ValueRow valueRow    = (ValueRow)rows.elementAt(j);
            Object [] chartData = new Object[3];
            chartData[0] = (String)serviceClassNames.get(j);
            chartData[1] = new Date( metricResult.getComputeTime() );
            chartData[2] = new Float( waitFractions[j] );

            totServiceTime += waitFractions[j];
            waits.add( chartData );
          }

          // Update the maximum total service time
          if( totServiceTime > dbInstance.m_waitsGifMaxValue )
          {
            dbInstance.m_waitsGifMaxValue = totServiceTime;
          }
       }
      }
      catch( Exception e )
      {
        if (s_log.isEnabledFor(Priority.ERROR))
          s_log.error( e, e );
      }
    }
    // Assigned even when the loop failed partway, so the list may hold only the samples read
    // before the error.
    dbInstance.m_waits = waits;
  }

  /**
   * Fills the real-time SVG waits chart from DB_WAIT_CLASS history. Times hold one compute time
   * per sample. Values are laid out sample by sample, one per service class: with 3 classes and 2
   * samples the order is c0t0, c1t0, c2t0, c0t1, c1t1, c2t1. The first and last sample times
   * become the bounds used by initializeHostChart and addAddmIcons.
   */
  protected static void initializeWaits(DBInstance dbInstance, EMConnection repDBConn)
  {
    dbInstance.getBajaContext();
    String                 targetName   = dbInstance.getTargetName();
    String                 targetType   = dbInstance.getTargetType();
    Vector                 waitTimes    = null;
    EMConnection           targetDBConn = null;

    String datasource = dbInstance.getDatasource();
    if ("SGA".equals(datasource))
    {
      // When data source is SGA, the metric to get is different.
      // It is SGA_TARGET specific metric.
      targetType = "oracle_database_sga";
    }

    MetricCollectorTarget  mt = null;

    try
    {
      waitTimes    = DBUtil.getMetricHistory(
                                dbInstance.getServletRequest(),
                                targetName, targetType,
                                "DB_WAIT_CLASS");

      mt = DBUtil.getCollectorTarget(dbInstance.getServletRequest(),
          dbInstance.getTargetName(), targetType);
      targetDBConn = (EMConnection)mt.getConnection(null);

      if (targetDBConn != null)
      {
        dbInstance.setSvrMan(targetDBConn.isFeatureEnabled(0));
      }
      else {
        dbInstance.setSvrMan(false);
      }
    }
    catch( Exception e )
    {
      if (s_log.isDebugEnabled())
        s_log.debug("can't get EMD data", e);

      // Returning here leaves the chart, the timestamps and the CPU count untouched.
      return; // Do not try to plot data, if it cannot be loaded.
    }

    ArrayList times      = new ArrayList();
    ArrayList values     = new ArrayList();
    WaitsAreaChart waitsChart = dbInstance.m_waitsChart;

    if( dbInstance.getWaitIndexHash() == null || dbInstance.getServiceClassNames() == null )
    {
      _initializeServiceClassInfo( dbInstance, targetDBConn );
    }

    // names of service categories are formed and set in a chart.
    waitsChart.setNames( dbInstance.getServiceClassNames() );
    // number of service categories (wait classes and CPU usage) is number of curves on Waits chart
    waitsChart.setCurveCount( dbInstance.getServiceClassNames().size() );

    if( waitTimes != null )
    {
      try
      {
        // Because it starts at -1, the first sample's total always becomes the maximum; with no
        // samples the chart maximum stays -1.
        float waitsMaxValue = -1.0f; // initial maximum value of the chart

        for( int i = 0; i < waitTimes.size(); i++ )
        {
          MetricResult metricResult = (MetricResult)waitTimes.elementAt(i);
          Vector rows = metricResult.getValueRows();

          // time points are stored
          times.add( new Long( metricResult.getComputeTime() ) );

          // The CPU count is read once, at the first sample. It comes from the target connection
          // when there is one, otherwise from the SGA collector target for the SGA datasource, and
          // otherwise it is 1. A null parameter value from the connection leaves the earlier
          // count.
          if( i == 0 )
          {
            // first tick time is used to  reset histogram to start
            // sampling at beginning of the chart
            dbInstance.m_firstTimestamp = metricResult.getComputeTime();

            // max CPU
            Integer numCPU = new Integer(1);

            if (targetDBConn!=null)
              numCPU = targetDBConn.getDatabaseParameterInt("cpu_count");
            // When datasource is SGA_TARGET, we don't have a connection of SGA_TARGET.
            // Instead, we have a connection to its parent database target.
            // The cpu count information can be retrieved directly from metricCollectorTarget object.
            else if ("SGA".equals(datasource))
                 numCPU = new Integer(((SgaMetricCollectorTarget)mt).getCpuCount());

            if (numCPU != null)
              dbInstance.m_maxCpu = numCPU;
          }

          if( i == waitTimes.size() - 1 )
          {
            // last tick time is used to  reset histogram to stop
            // sampling at end of the chart
            dbInstance.m_lastTimestamp = metricResult.getComputeTime();
          }

          // The stacked height of a sample is the sum of its class values, and the largest stacked
          // height becomes the chart maximum.
          float sum = 0;
          float [] waitFractions = _getServiceTimeByClass( rows, dbInstance.getWaitIndexHash(), targetDBConn );
          for( int j = 0; j < waitFractions.length; j++ )
          {
            values.add( new Float( waitFractions[j] ) );
            sum += waitFractions[j];
          }

          if( sum > waitsMaxValue )
            waitsMaxValue = sum;
        }
        waitsChart.setTimes( times );
        waitsChart.setValues( values );
        waitsChart.setMaxValue( waitsMaxValue );

        // Adding ADDM icons only when the feature is enabled on the target connection
        if( targetDBConn!=null && targetDBConn.isFeatureEnabled(0) && waitTimes.size() > 0 )
          addAddmIcons( dbInstance, targetDBConn );
      }
      catch( Exception e )
      {
        if (s_log.isDebugEnabled())
          s_log.debug( e, e );
      }
      return;
    }
  }


  /**
   * Puts an ADDM icon on the real-time waits chart for each run between the chart's first and last
   * timestamps. It needs m_firstTimestamp and m_lastTimestamp from initializeWaits, which passes
   * the target connection in here. Positions and URLs share one loop index, so entry i of each
   * refers to the same run. Their order follows the HashMap, not time. Exceptions are logged.
   */
  public static void addAddmIcons(DBInstance dbInstance, EMConnection repDBConn)
  {
    try
    {
      HashMap addmRuns = getAddmRuns(repDBConn, new Timestamp(dbInstance.m_firstTimestamp), new Timestamp(dbInstance.m_lastTimestamp), true);
      Set keySet = addmRuns.keySet();
      Long [] iconPositions = new Long[keySet.size()];
      String [] iconURLs = new String[keySet.size()];

      int i = 0;
      for (Iterator runsIterator = keySet.iterator(); runsIterator.hasNext(); )
      {
        Object [] addmRun = (Object []) addmRuns.get(runsIterator.next());
        iconPositions[i] = new Long(((Date) addmRun[1]).getTime());
        iconURLs[i++] = LinkingUtil.getAddmDetailsURL(dbInstance.getContextPath(), dbInstance.getTargetName(), dbInstance.getTargetType(), (String) addmRun[0], "2");
      }
      dbInstance.m_waitsChart.setIconURLs(iconURLs);
      dbInstance.m_waitsChart.m_iconPositions = iconPositions;
    }
    catch (Exception e)
    {
        s_log.error(e, e);
    }
  }

  /**
   * Returns the date moved to an odd minute, with the seconds cleared
   */
  private static Date getRealTimeIconTime(Date iconTime)
  {
    // Two calendars are used so the minute is read from an unchanged copy. An even minute is moved
    // forward by one and an odd minute is kept: 10:14:37 gives 10:15 and 10:15:20 gives 10:15.
    // Minute 58 becomes 59, so the hour never changes.
    Calendar initCal = Calendar.getInstance();
    Calendar iconCal = Calendar.getInstance();
    initCal.setTime(iconTime);
    iconCal.setTime(iconTime);

    int min = initCal.get(Calendar.MINUTE);
    if ((min%2)==0)
      iconCal.set(Calendar.MINUTE, min+1);
    else
      iconCal.set(Calendar.MINUTE, min);

    iconCal.clear(Calendar.SECOND);

    return iconCal.getTime();
  }

  /**
   * Rounds a run time to the nearest half hour for the historical chart. Minutes 0 to 15 go to
   * :00, 16 to 45 go to :30, and 46 to 59 go to the next hour's :00; so 09:50 becomes 10:00 and
   * 09:16 becomes 09:30. Seconds are cleared. At hour 23 the hour is set to 24, which the default
   * lenient Calendar rolls into the next day.
   */
  private static Date getHistoricalIconTime(Date iconTime)
  {
    Calendar initCal = Calendar.getInstance();
    Calendar iconCal = Calendar.getInstance();
    initCal.setTime(iconTime);
    iconCal.setTime(iconTime);

    int hour = initCal.get(Calendar.HOUR_OF_DAY);
    int min = initCal.get(Calendar.MINUTE);
    if ((min>15)&&(min<=45))
    {
      iconCal.set(Calendar.MINUTE, 30);
    }
    else if (min>45)
    {
      iconCal.set(Calendar.HOUR_OF_DAY, hour + 1);
      iconCal.set(Calendar.MINUTE, 0);
    }
    else
    {
      iconCal.set(Calendar.MINUTE, 0);
    }

    iconCal.clear(Calendar.SECOND);

    return iconCal.getTime();
  }

  /**
   * Return a HashMap loaded with ADDM runs between the given timestamps
   * Returns a HashMap where the keys are the icon times, and the elements
   * in the HashMap are another Object [] containing the task id and icon time
   */
  protected static HashMap getAddmRuns(EMConnection repDBConn, Timestamp lowerBound, Timestamp upperBound, boolean realTime)
  {
    // Icon times are the map keys, so runs that round to the same icon time collapse into one
    // entry, the last one read. On a null connection or a SQLException, the map comes back empty
    // or holding the runs read so far.
    PreparedStatement pstmt = null;
    ResultSet rset = null;
    HashMap addmRuns = new HashMap();

    try
    {
      if (repDBConn == null)
        throw new SQLException();

      if (repDBConn.isVersionEqualOrHigher("10.1.0.2"))
      {
        pstmt = repDBConn.prepareStatement(
                        "SELECT /*+ NO_MERGE(t) USE_NL(t) USE_NL(p) ORDERED */ " +
                        "       t.task_id, " +
                        "       to_timestamp(p.parameter_value, 'MM-DD-YYYY HH24:MI:SS')" +
                        " FROM   (SELECT task_id " +
                        "         FROM   dba_advisor_tasks " +
                        "        WHERE  advisor_id = 1"+
                        "        AND execution_start>= ?"+
                        "       ) t,                   "+
                        "       dba_advisor_parameters_proj p, " +
                        "       dba_advisor_parameters_proj p1, " +
                        "       dba_advisor_parameters_proj p2 " +
                        " WHERE  p.task_id = t.task_id " +
                        "   AND  p.parameter_name = 'END_TIME' "+
                        "   AND  to_timestamp(decode(p.parameter_value, 'UNUSED', null," +
                        "              p.parameter_value), 'MM-DD-YYYY HH24:MI:SS')"+
                        "              >= ? "+
                        "   AND  to_timestamp(decode(p.parameter_value, 'UNUSED', null," +
                        "              p.parameter_value), 'MM-DD-YYYY HH24:MI:SS')"+
                        "              <= ? "+
                        "   AND  p1.task_id = t.task_id " +
                        "   AND  p1.parameter_name = 'INSTANCE' "+
                        "   AND  p1.parameter_value = to_char(?)"+
                        "   AND  p2.task_id = t.task_id " +
                        "   AND  p2.parameter_name = 'DB_ID' "+
                        "   AND  p2.parameter_value = to_char(?)");
      }
      else
      {
        pstmt = repDBConn.prepareStatement(
                        "SELECT /*+ NO_MERGE(t) USE_NL(t) USE_NL(p) ORDERED */ " +
                        "       t.task_id, " +
                        "       to_timestamp(p.parameter_value, 'MM-DD-YYYY HH24:MI:SS')" +
                        " FROM   (SELECT task_id " +
                        "         FROM   dba_advisor_tasks " +
                        "        WHERE  advisor_name = 'ADDM'"+
                        "       ) t,                   "+
                        "       dba_advisor_parameters p, " +
                        "       dba_advisor_parameters p1, " +
                        "       dba_advisor_parameters p2 " +
                        " WHERE  p.task_id = t.task_id " +
                        "   AND  p.parameter_name = 'END_TIME' "+
                        "   AND  to_timestamp(decode(p.parameter_value, 'UNUSED', null," +
                        "              p.parameter_value), 'MM-DD-YYYY HH24:MI:SS')"+
                        "              >= ? "+
                        "   AND  to_timestamp(decode(p.parameter_value, 'UNUSED', null," +
                        "              p.parameter_value), 'MM-DD-YYYY HH24:MI:SS')"+
                        "              <= ? "+
                        "   AND  p1.task_id = t.task_id " +
                        "   AND  p1.parameter_name = 'INSTANCE' "+
                        "   AND  p1.parameter_value = to_char(?)"+
                        "   AND  p2.task_id = t.task_id " +
                        "   AND  p2.parameter_name = 'DB_ID' "+
                        "   AND  p2.parameter_value = to_char(?)");
      }

      // The newer query has one more placeholder, so there the lower bound is bound twice: once
      // for execution start and once for END_TIME. For the older query, lower bound, upper bound,
      // instance number and DBID go to positions 1 to 4; for the newer one they shift to 2 to 5.
      int i = 1;
      if (repDBConn.isVersionEqualOrHigher("10.1.0.2"))
        pstmt.setTimestamp(i++, lowerBound );
      pstmt.setTimestamp(i++, lowerBound );
      pstmt.setTimestamp(i++, upperBound );
      pstmt.setInt(i++, repDBConn.getInstanceNumber() );
      pstmt.setLong(i++, repDBConn.getDBID() );

      rset = pstmt.executeQuery();
      String rAddmTaskId = null;
      Timestamp rStartTime = null;
      Date iconTime = null;

      while( rset.next() )
      {
        rAddmTaskId = rset.getString(1);
        // The second column is the END_TIME parameter converted to a timestamp; that value, not
        // the task's start, sets the icon position.
        rStartTime = rset.getTimestamp(2);

        // realTime chooses odd-minute rounding for the real-time chart and half-hour rounding for
        // the historical chart.
        if (realTime)
          iconTime = getRealTimeIconTime(rStartTime);
        else
          iconTime = getHistoricalIconTime(rStartTime);

        if (rAddmTaskId != null && iconTime != null)
        {
          addmRuns.put(iconTime, new Object[] {rAddmTaskId, iconTime});
        }
      }
    }
    catch( SQLException e )
    {
      if (s_log.isDebugEnabled())
        s_log.debug( "Failed to initialize object: " + e.getMessage() );

      s_log.error( e, e );
    }
    finally {
      JDBCUtil.close(pstmt, rset);
    }

    return addmRuns;
  }

  /**
   * Works like addAddmIcons, but for the historical waits chart. Runs are looked up between the
   * bean's start and end timestamps and rounded to half hours. Each link also carries the bean's
   * collection start and end times in milliseconds.
   */
  public static void addHistoricalAddmIcons(HistPerfPageBean dbHistInstance, EMConnection repDBConn)
  {
    try
    {
      HashMap addmRuns = getAddmRuns(repDBConn, dbHistInstance.m_startTimestamp, dbHistInstance.m_endTimestamp, false);
      Set keySet = addmRuns.keySet();
      Long [] iconPositions = new Long[keySet.size()];
      String [] iconURLs = new String[keySet.size()];

      int i = 0;
      for (Iterator runsIterator = keySet.iterator(); runsIterator.hasNext(); )
      {
        Object [] addmRun = (Object []) addmRuns.get(runsIterator.next());
        iconPositions[i] = new Long(((Date) addmRun[1]).getTime());
        iconURLs[i++] = LinkingUtil.getAddmDetailsURL(dbHistInstance.getContextPath(),
                                                      dbHistInstance.getTargetName(),
                                                      dbHistInstance.getTargetType(),
                                                      (String) addmRun[ADDM_TASK_ID], "2",
                                                      "HIST_CUST", Long.toString(dbHistInstance.getCollectionStartTime().getTime()),
                                                      Long.toString(dbHistInstance.getCollectionEndTime().getTime()));
          }
      dbHistInstance.m_waitsChart.setIconURLs(iconURLs);
      dbHistInstance.m_waitsChart.m_iconPositions = iconPositions;
    }
    catch (Exception e)
    {
        s_log.error(e, e);
    }
  }


  // For each service class its name and index are initialized.
  private static void _initializeServiceClassInfo( DBInstance dbInstance, EMConnection targetDBConn )
  {
    // Wait classes come from WaitsList for the given connection, in the order it returns them.
    String [] sortedWaitClasses = WaitsList.getNonDiscardedWaitClasses( targetDBConn );

    // CPU usage class has index 0 in the names list, wait classes follow it;
    // the hash maps each wait class name to its index among the wait classes.
    ArrayList serviceClassNames = new ArrayList( sortedWaitClasses.length + 1 );
    // For the classes User I/O and Commit, the names are CPU Used, User I/O, Commit, and the hash
    // maps User I/O to 0 and Commit to 1. _getServiceTimeByClass adds 1 to these indexes to skip
    // the CPU slot.
    HashMap waitIndexHash = new HashMap( sortedWaitClasses.length );

    String curClass;
    serviceClassNames.add( "CPU Used" ); // CPU usage is always at first place
    for( int i = 0; i < sortedWaitClasses.length; i++ )
    {
      curClass = sortedWaitClasses[i];
      waitIndexHash.put( curClass, new Integer( i ) );
      serviceClassNames.add( curClass );
    }

    // Service Classes and Wait Class Indicies information is stored in
    // DBInstance attributes
    dbInstance.setWaitIndexHash( waitIndexHash );
    dbInstance.setServiceClassNames( serviceClassNames );
  }

  // Returns the service time of each class (CPU first), in seconds
  private static float [] _getServiceTimeByClass( Vector rows, HashMap waitIndexHash, EMConnection repDBConn )
  {
    // One slot per wait class plus the CPU slot at 0; classes that do not appear in the sample
    // stay 0. The CPU value is read from row 0 as text and parsed, while the wait rows use numeric
    // values.
    float [] waitFractions = new float[waitIndexHash.size() + 1];

    // first check user time
    waitFractions[0] = Float.valueOf(((oracle.sysman.emSDK.emd.dtd.ValueRow )rows.elementAt(0)).getValue("waitTime")).floatValue();

    // remaining rows are matched to their wait class by name
    for( int i = 1; i < rows.size(); i++ )
    {
      // Rows whose waitName is not in the hash are dropped, so a class that was absent when the
      // hash was built never reaches the chart.
      Integer index = (Integer)waitIndexHash.get(((oracle.sysman.emSDK.emd.dtd.ValueRow )rows.elementAt(i)).getValue("waitName"));
      if (index != null)
      {
        waitFractions[index.intValue() + 1] = ((oracle.sysman.emSDK.emd.dtd.ValueRow )rows.elementAt(i)).getNumValue("waitTime");
      }
    }

    // For example, a waitTime of 250 becomes 2.5.
    for( int i = 0; i < waitFractions.length; i++ )
    {
      // conversion from centi-sec to sec
      waitFractions[i] /= 100;
    }
    return waitFractions;
  }

  // low level chart inits
  protected static void initializeThroughput( DBInstance dbInstance, EMConnection repDBConn )
  {
    // Throughput Blocks
    initializeThroughputBlocks( dbInstance, repDBConn );

    // Fills the SVG throughput chart from DB_THROUGHPUT history, after the blocks chart is filled.
    // Values are laid out curve by curve: all row 0 values in time order, then, for rate type 0,
    // all row 3 values. With 3 samples the order is r0t0, r0t1, r0t2, r3t0, r3t1, r3t2. Times get
    // one entry per sample.
    Vector sysstats = null;
    Exception excp = null;

    ArrayList times      = new ArrayList();   // Time values
    ArrayList values     = new ArrayList();   // Data values
    ArrayList curveNames = new ArrayList();	 // Curve information list

    float chartMaxValue         = -1.0f; // Initialize to minimum value

    // Sysstat Throughput Chart Data
    SysstatChart sysstatChart    = dbInstance.m_sysstatChart;
    String targetName          = dbInstance.getTargetName();
    String targetType          = dbInstance.getTargetType();
    String datasource          = dbInstance.getDatasource();

    dbInstance.getBajaContext();
    if ("SGA".equals(datasource))
    {
      // When data source is SGA, the metric to get is different.
      // It is SGA_TARGET specific metric.
      targetType = "oracle_database_sga";
    }

    // Set the number of curves on chart
    if (dbInstance.getRateType() == 1)
        sysstatChart.setCurveCount( SYSTAT_0_NAMES.length - 1 );
    else
    	sysstatChart.setCurveCount( SYSTAT_0_NAMES.length );

	// The message bundle class is loaded on first use and cached in dbMsgClass; the bundle is then
	// resolved for the instance's locale.
	ResourceBundle l_rb = ResourceBundle.getBundle(
                           (dbMsgClass==null
                           ? dbMsgClass=DBInstanceInitializer.loadClass("oracle.sysman.db.rsc.inst.DBMsg")
                           : dbMsgClass).getName(),
                            dbInstance.getLocale() );
    try
    {
        sysstats     = DBUtil.getMetricHistory(
                                         dbInstance.getServletRequest(),
                                         targetName, targetType,
                                         "DB_THROUGHPUT");
       // Curve names are added only after the history call succeeds, so after a failure the chart
       // gets an empty name list.
       curveNames.add(l_rb.getString(SYSTAT_0_NAMES[0]));
	    if (dbInstance.getRateType() == 0)
	        curveNames.add(l_rb.getString(SYSTAT_0_NAMES[1]));
    }
    catch( Exception e )
    {
      excp = e;
      if (s_log.isDebugEnabled())
        s_log.debug("can't get EMD data", e);
    }

    if( excp == null )
    {
      try
      {
        MetricResult metricResult;
        Vector row;
        ValueRow valueRow = null;
        String metricName;

        // When the rate type field is 0, the perSec column is read; any other value reads perTxn.
        if (dbInstance.m_rateType == 0)
          metricName = "perSec";
        else
          metricName = "perTxn";

        for( int i = 0; i < sysstats.size(); i++ )
        {
          metricResult = (MetricResult)sysstats.elementAt(i);
          times.add( new Long(metricResult.getComputeTime()) );
          row = metricResult.getValueRows();
          valueRow = (ValueRow)row.elementAt(0);
          Number value = valueRow.getNumValue(metricName);
          values.add( new Float(value.floatValue()) );
          chartMaxValue = Math.max( value.floatValue(), chartMaxValue );
        }
        if (dbInstance.getRateType() == 0)
      	  for( int i = 0; i < sysstats.size(); i++ )
            {
              metricResult = (MetricResult)sysstats.elementAt(i);
              row = metricResult.getValueRows();
              valueRow = (ValueRow)row.elementAt(3);
              Number value = valueRow.getNumValue(metricName);
              values.add( new Float(value.floatValue()) );
              chartMaxValue = Math.max( value.floatValue(), chartMaxValue );
            }
      }
      catch( Exception e )
      {
        // cannot do much if throughput metrics collection or parsing failed
        if (s_log.isDebugEnabled())
          s_log.debug( e, e );
      }
    }

    // The chart is always updated. After a failure it gets empty series with maximum -1.
    sysstatChart.setNames(curveNames);

    sysstatChart.setTimes( times );
    sysstatChart.setValues( values );
    sysstatChart.setMaxValue( chartMaxValue );
    sysstatChart.setChartName( CHART_NAME_COUNTS );
  }

  // low level chart inits
  protected static void initializeIO( DBInstance dbInstance, EMConnection repDBConn )
  {
    // Fills the SVG IO chart from DB_IO history with four curves, all read from value row 0 of
    // each sample: physReadKB, otherReadKB, physWriteKB and otherWriteKB, laid out curve by curve.
    // No maximum value is set on this chart.
    Vector sysstats = null;
    Exception excp = null;

    ArrayList times      = new ArrayList();   // Time values
    ArrayList values     = new ArrayList();   // Data values
    ArrayList curveNames = new ArrayList();	 // Curve information list

    // IO Chart Data
    IOChart IOChart    = dbInstance.m_ioChart;
    String targetName          = dbInstance.getTargetName();
    String targetType          = dbInstance.getTargetType();
    String datasource          = dbInstance.getDatasource();

    dbInstance.getBajaContext();

    if ("SGA".equals(datasource))
    {
      // When data source is SGA, the metric to get is different.
      // It is SGA_TARGET specific metric.
      targetType = "oracle_database_sga";
    }

    // Set the number of curves on chart
    IOChart.setCurveCount( 4 );

	ResourceBundle l_rb = ResourceBundle.getBundle(
                           (dbMsgClass==null
                           ? dbMsgClass=DBInstanceInitializer.loadClass("oracle.sysman.db.rsc.inst.DBMsg")
                           : dbMsgClass).getName(),
                            dbInstance.getLocale() );
    try
    {
        sysstats     = DBUtil.getMetricHistory(
                                         dbInstance.getServletRequest(),
                                         targetName, targetType,
                                         "DB_IO" );

       // The name order must match the order of the four value loops below.
       curveNames.add(l_rb.getString("PHYS_READS_KB"));
       curveNames.add(l_rb.getString("OTHER_READS_KB"));
       curveNames.add(l_rb.getString("PHYS_WRITES_KB"));
       curveNames.add(l_rb.getString("OTHER_WRITES_KB"));
    }
    catch( Exception e )
    {
      excp = e;
      if (s_log.isDebugEnabled())
        s_log.debug("can't get data", e);
    }

    if( excp == null )
    {
      try
      {
        MetricResult metricResult;
        Vector row;
        ValueRow valueRow = null;

      	  for( int i = 0; i < sysstats.size(); i++ )
            {
              metricResult = (MetricResult)sysstats.elementAt(i);
              row = metricResult.getValueRows();
              valueRow = (ValueRow)row.elementAt(0);
              Number physReadsKB = valueRow.getNumValue("physReadKB");
              values.add( new Float(physReadsKB.floatValue()) );
            }

      	  for( int i = 0; i < sysstats.size(); i++ )
            {
              metricResult = (MetricResult)sysstats.elementAt(i);
              row = metricResult.getValueRows();
              valueRow = (ValueRow)row.elementAt(0);
              Number otherReadsKB = valueRow.getNumValue("otherReadKB");
              values.add( new Float(otherReadsKB.floatValue()) );
            }
      	  for( int i = 0; i < sysstats.size(); i++ )
            {
              metricResult = (MetricResult)sysstats.elementAt(i);
              row = metricResult.getValueRows();
              valueRow = (ValueRow)row.elementAt(0);
              Number physWritesKB = valueRow.getNumValue("physWriteKB");
              values.add( new Float(physWritesKB.floatValue()) );
            }
          // Times are added only in this last loop, so the chart gets one time per sample for all
          // four curves.
          for( int i = 0; i < sysstats.size(); i++ )
           {
             metricResult = (MetricResult)sysstats.elementAt(i);
             times.add( new Long(metricResult.getComputeTime()) );
             row = metricResult.getValueRows();
             valueRow = (ValueRow)row.elementAt(0);
             Number otherWritesKB = valueRow.getNumValue("otherWriteKB");
             values.add( new Float(otherWritesKB.floatValue()) );
           }
      }
      catch( Exception e )
      {
        // cannot do much if IO metrics collection or parsing failed
        if (s_log.isDebugEnabled())
          s_log.debug( e, e );
      }
    }

    IOChart.setNames(curveNames);

    IOChart.setTimes( times );
    IOChart.setValues( values );
    IOChart.setChartName( CHART_NAME_IO );
  }



  /**
   * Fills the SVG blocks chart from DB_THROUGHPUT history. Value rows 1 and 2 of each sample
   * become two curves laid out curve by curve. They read perSec when the rate type field is 0 and
   * perTxn otherwise. Times come only from the first loop, one per sample.
   */
  protected static void initializeThroughputBlocks( DBInstance dbInstance, EMConnection repDBConn )
  {
    Vector sysstats = null;
    Exception excp = null;

    ArrayList times      = new ArrayList();   // Time values
    ArrayList values     = new ArrayList();   // Data values
    ArrayList curveNames = new ArrayList();	 // Curve information list


    float chartMaxValue         = -1.0f; // Initialize to minimum value

    // Sysstat Throughput Chart Data
    SysstatChart sysstatBlocksChart    = dbInstance.m_sysstatBlocksChart;
    String targetName          = dbInstance.getTargetName();
    String targetType          = dbInstance.getTargetType();
    String datasource          = dbInstance.getDatasource();

    dbInstance.getBajaContext();
    if ("SGA".equals(datasource))
    {
      // When data source is SGA, the metric to get is different.
      // It is SGA_TARGET specific metric.
      targetType = "oracle_database_sga";
    }

    // Set the number of curves on chart
    sysstatBlocksChart.setCurveCount( SYSTAT_1_NAMES.length );

	ResourceBundle l_rb = ResourceBundle.getBundle(
                         (dbMsgClass==null
                         ? dbMsgClass=DBInstanceInitializer.loadClass("oracle.sysman.db.rsc.inst.DBMsg")
                         : dbMsgClass).getName(),
                          dbInstance.getLocale() );
    try
    {
        sysstats = DBUtil.getMetricHistory(
                                         dbInstance.getServletRequest(),
                                         targetName, targetType,
                                         "DB_THROUGHPUT" );
	   curveNames.add(l_rb.getString(SYSTAT_1_NAMES[0]));
	   curveNames.add(l_rb.getString(SYSTAT_1_NAMES[1]));
    }
    catch( Exception e )
    {
      if (s_log.isDebugEnabled())
        s_log.debug( e, e );

      excp = e;
    }

    if( excp == null )
    {
      try
      {
        MetricResult metricResult;
        Vector row;
        ValueRow valueRow = null;
        String metricName;

        if (dbInstance.m_rateType == 0)
          metricName = "perSec";
        else
          metricName = "perTxn";

        for( int i = 0; i < sysstats.size(); i++ )
        {
          metricResult = (MetricResult)sysstats.elementAt(i);
          times.add( new Long(metricResult.getComputeTime()) );
          row = metricResult.getValueRows();
          valueRow = (ValueRow)row.elementAt(1);
          Number value = valueRow.getNumValue(metricName);
          values.add( new Float(value.floatValue()) );
          chartMaxValue = Math.max( chartMaxValue, value.floatValue() );
        }
        for( int i = 0; i < sysstats.size(); i++ )
        {
          metricResult = (MetricResult)sysstats.elementAt(i);
          row = metricResult.getValueRows();
          valueRow = (ValueRow)row.elementAt(2);
          Number value = valueRow.getNumValue(metricName);
          values.add( new Float(value.floatValue()) );
          chartMaxValue = Math.max( chartMaxValue, value.floatValue() );
        }
      }
      catch( Exception e )
      {
        // cannot do much if throughput metrics collection or parsing failed
        if (s_log.isDebugEnabled())
          s_log.debug( e, e );
      }
    }

    sysstatBlocksChart.setNames(curveNames);

    sysstatBlocksChart.setTimes( times );
    sysstatBlocksChart.setValues( values );
    sysstatBlocksChart.setMaxValue( chartMaxValue );
    sysstatBlocksChart.setChartName( CHART_NAME_BLOCKS );
  }


  /**
   * Fills the SVG host chart from DB_HOST history, clipped to the waits chart's range, so
   * initializeWaits must have set m_firstTimestamp and m_lastTimestamp first. The first kept value
   * is also placed at the first timestamp, and the last value is repeated at the last timestamp,
   * so the curve spans the whole chart.
   */
  protected static void initializeHostChart( DBInstance dbInstance, EMConnection repDBConn )
  {
    Vector hosts = null;
    Exception excp = null;

    ArrayList times    = new ArrayList();   // Time values
    ArrayList values   = new ArrayList();   // Data values
    ArrayList names    = new ArrayList();   // Curve information list

    float chartMaxValue         = -1.0f; // Initialize to minimum value
    HostChart hostChart         = dbInstance.m_hostChart;
    String targetName           = dbInstance.getTargetName();
    String targetType           = dbInstance.getTargetType();
    String datasource           = dbInstance.getDatasource();

    dbInstance.getBajaContext();
    if ("SGA".equals(datasource))
    {
      // When data source is SGA, the metric to get is different.
      // It is SGA_TARGET specific metric.
      targetType = "oracle_database_sga";
    }
    
	ResourceBundle l_rb = ResourceBundle.getBundle(
                           (dbMsgClass==null
                           ? dbMsgClass=DBInstanceInitializer.loadClass("oracle.sysman.db.rsc.inst.DBMsg")
                           : dbMsgClass).getName(),
                            dbInstance.getLocale() );
    try
    {
        hosts = DBUtil.getMetricHistory(
                                         dbInstance.getServletRequest(),
                                         targetName, targetType,
                                         "DB_HOST" );
    }
    catch( Exception e )
    {
      excp = e;
      if (s_log.isDebugEnabled())
        s_log.debug( "can't get EMD data", e);
    }
    Boolean hasLoad = null;
    if( excp == null )
    {
      try
      {
        // the first value is also placed at the chart's first timestamp
        boolean bOldDataInserted = false;
        for( int i = 0; i < hosts.size(); i++ )
        {
          MetricResult metricResult = (MetricResult)hosts.elementAt( i );
          // With bounds 100 and 400 and samples at 50, 150, 300 and 450, the sample at 50 is
          // skipped and the one at 450 ends the loop. Times become 100, 150, 300, 400, with values
          // v150, v150, v300, v300.
          if (metricResult.getComputeTime() < dbInstance.m_firstTimestamp)
          {
            continue;
          }
          else if (metricResult.getComputeTime() > dbInstance.m_lastTimestamp)
          {
            break;
          }

          ValueRow valueRow = (ValueRow)metricResult.getValueRows().firstElement();

          float metricValue = 0.0f;
          try {
               // Only the first kept sample decides between the load and CPU utilization legends,
               // by checking whether its cpuMetricName is cpuLoad.
               if (hasLoad == null) {
                   if ("cpuLoad".equals(valueRow.getValue("cpuMetricName"))) {
                       hasLoad = Boolean.TRUE;
                   } else {
                       hasLoad = Boolean.FALSE;
                   }
               }
            // A missing cpuMetricValue, or a failure reading it, is charted as 0.
            if (valueRow.getValue("cpuMetricValue") != null) {
                metricValue = valueRow.getNumValue("cpuMetricValue");
            }
          }
          catch (Exception ex) {
            if (s_log.isDebugEnabled())
              s_log.debug( ex, ex );
          }
          values.add( new Float(metricValue) );
          if( !bOldDataInserted )
          {
            values.add( new Float(metricValue));
          }

          // track the maximum value
          if (metricValue > chartMaxValue )
            chartMaxValue = metricValue;

          if( !bOldDataInserted )
          {
            times.add( new Long(dbInstance.m_firstTimestamp) );
            bOldDataInserted = true;
          }
          times.add( new Long( metricResult.getComputeTime() ) );
        }
      }
      catch( Exception e )
      {
        // cannot do much if host metrics collection or parsing failed
        if (s_log.isDebugEnabled())
          s_log.debug( e, e );
      }
    }
    if (times.size() > 0)
    {
      times.add( new Long(dbInstance.m_lastTimestamp) );
      values.add(values.get(values.size() - 1));
    }

    // With no kept samples, the load legend is used.
    if (hasLoad == null) {
        hasLoad = Boolean.TRUE;
    }
    names.add(hasLoad.booleanValue() ? l_rb.getString("LOAD_AVERAGE") : l_rb.getString("RC_HOST_CPU_UTILIZATION"));
    hostChart.setNames(names);
    hostChart.setTimes( times );
    hostChart.setValues( values );
    hostChart.setCurveCount(1);

    // A load curve is scaled to its own largest value; a utilization curve always uses 100.
    hostChart.setMaxValue( (hasLoad.booleanValue() ? chartMaxValue : 100.0) );
    hostChart.setChartName( CHART_NAME_CPU );

  }

  /**
   * Builds the GIF IO list. Each DB_IO sample gives four Object[3] rows of localized label, Date
   * and value, in the order physical reads, other reads, physical writes, other writes. For
   * instances older than 10gR2, or with the SGA datasource, it returns at once and leaves m_ioData
   * unchanged. After a history failure, m_ioData becomes an empty list.
   */
  private static void initializeIOGIF(DBInstance dbInstance, EMConnection repDBConn)
  {
    if ((!dbInstance.getInstanceVersion_gte10gR2()) ||
       ("SGA".equals(dbInstance.getDatasource())))
    {
      // Display IO stats for 10gR2 and above, excluding SGA data source.
      return;
    }
    
    Exception excp = null;

    ArrayList ioData = new ArrayList();

    dbInstance.getBajaContext();
    String targetName          = dbInstance.getTargetName();
    String targetType          = dbInstance.getTargetType();
    String datasource          = dbInstance.getDatasource();

    if ("SGA".equals(datasource))
    {
      // When data source is SGA, the metric to get is different.
      // It is SGA_TARGET specific metric.
      targetType = "oracle_database_sga";
    }

    Vector ioMetrics = null;

    ResourceBundle l_rb = ResourceBundle.getBundle(
                            (dbMsgClass==null
                            ? dbMsgClass=DBInstanceInitializer.loadClass("oracle.sysman.db.rsc.inst.DBMsg")
                            : dbMsgClass).getName(),
                            dbInstance.getLocale() );
    try
    {
        ioMetrics    = DBUtil.getMetricHistory(
                                         dbInstance.getServletRequest(),
                                         targetName, targetType,
                                         "DB_IO" );
    }
    catch( Exception e )
    {
      if (s_log.isDebugEnabled())
        s_log.debug( "can't get EMD data", e);
      excp = e;
    }

    if( excp == null )
    {
      try
      {
        for( int i = 0; i < ioMetrics.size(); i++ )
        {
          MetricResult metricResult = (MetricResult)ioMetrics.elementAt( i );
          ValueRow valueRow = (ValueRow)metricResult.getValueRows().elementAt(0);
          Date d = new Date(metricResult.getComputeTime());

          Object [] chartData = new Object[3];
          chartData[0] =  l_rb.getString("PHYS_READS_KB");
          chartData[1] = d;
          chartData[2] = new Float(valueRow.getNumValue("physReadKB"));
          ioData.add( chartData );

          chartData = new Object[3];
          chartData[0] = l_rb.getString("OTHER_READS_KB");
          chartData[1] = d;
          chartData[2] = new Float(valueRow.getNumValue("otherReadKB"));
          ioData.add( chartData );

          chartData = new Object[3];
          chartData[0] = l_rb.getString("PHYS_WRITES_KB");
          chartData[1] = d;
          chartData[2] = new Float(valueRow.getNumValue("physWriteKB"));
          ioData.add( chartData );

          chartData = new Object[3];
          chartData[0] = l_rb.getString("OTHER_WRITES_KB");
          chartData[1] = d;
          chartData[2] = new Float(valueRow.getNumValue("otherWriteKB"));
          ioData.add( chartData );
        }
      }
      catch( Exception e )
      {
        // cannot do much if IO metrics collection or parsing failed
        if (s_log.isDebugEnabled())
          s_log.debug( e, e );
      }
    }
    dbInstance.m_ioData = ioData;
  }

  /**
   * Builds the GIF throughput list after building the blocks list. Each DB_THROUGHPUT sample gives
   * one row from value row 0, labelled by SYSTAT_0_NAMES[0]; when the rate type is 0, a second
   * pass adds rows from value row 3. m_sysstatData is always replaced, and it is empty after a
   * failure.
   */
  private static void initializeThroughputGIF(DBInstance dbInstance,
                                                      EMConnection repDBConn)
  {
    initializeThroughputBlocksGIF(dbInstance,repDBConn);

    Exception excp       = null;

    Vector throughputs   = null;
    ArrayList sysstatData  = new ArrayList();

    dbInstance.getBajaContext();
    String       targetName   = dbInstance.getTargetName();
    String       targetType   = dbInstance.getTargetType();
    String       datasource   = dbInstance.getDatasource();
    if ("SGA".equals(datasource))
    {
      // When data source is SGA, the metric to get is different.
      // It is SGA_TARGET specific metric.
      targetType = "oracle_database_sga";
    }

    ResourceBundle l_rb = ResourceBundle.getBundle(
                            (dbMsgClass==null
                            ? dbMsgClass=DBInstanceInitializer.loadClass("oracle.sysman.db.rsc.inst.DBMsg")
                            : dbMsgClass).getName(),
                            dbInstance.getLocale() );

    try
    {
      throughputs = DBUtil.getMetricHistory(
                                         dbInstance.getServletRequest(),
                                         targetName, targetType,
                                         "DB_THROUGHPUT" );
    }
    catch( Exception e )
    {
      excp = e;
      if (s_log.isDebugEnabled())
        s_log.debug( "can't get EMD data", e);
    }
    if( excp == null )
    {
      try
      {
        MetricResult metricResult;
        ValueRow valueRow = null;
        String metricName;
        if (dbInstance.m_rateType == 0)
          metricName = "perSec";
        else
          metricName = "perTxn";

        for( int i = 0; i < throughputs.size(); i++ )
        {
            Object [] chartData = new Object[3];
            metricResult = (MetricResult)throughputs.elementAt(i);
            chartData[0] = l_rb.getString(SYSTAT_0_NAMES[0]);
            chartData[1] = new Date( metricResult.getComputeTime() );
            valueRow = (ValueRow)metricResult.getValueRows().elementAt(0);
            chartData[2] = new Float(valueRow.getNumValue( metricName ));
            sysstatData.add( chartData );
          }
          if (dbInstance.getRateType() == 0) {
              for( int i = 0; i < throughputs.size(); i++ )
              {
                  Object [] chartData = new Object[3];
                  metricResult = (MetricResult)throughputs.elementAt(i);
                  chartData[0] = l_rb.getString(SYSTAT_0_NAMES[1]);
                  chartData[1] = new Date( metricResult.getComputeTime() );
                  valueRow = (ValueRow)metricResult.getValueRows().elementAt(3);
                  chartData[2] = new Float(valueRow.getNumValue( metricName ));
                  sysstatData.add( chartData );
              }
          }
      }
      catch( Exception e )
      {
        if (s_log.isDebugEnabled())
          s_log.debug( e, e );
      }
    }
    dbInstance.m_sysstatData = sysstatData;
  }

  /**
   * Builds the GIF blocks list in two passes over the samples, first value row 1 and then value
   * row 2. Each row is an Object[3] of localized label, Date and value. m_sysstatBlocksData is
   * always replaced.
   */
  private static void initializeThroughputBlocksGIF(DBInstance dbInstance,
                                                              EMConnection repDBConn)
  {
    Exception excp       = null;

    Vector throughputs   = null;
    ArrayList sysstatBlocksData  = new ArrayList();

    dbInstance.getBajaContext();
    String       targetName   = dbInstance.getTargetName();
    String       targetType   = dbInstance.getTargetType();
    String       datasource   = dbInstance.getDatasource();
    if ("SGA".equals(datasource))
    {
      // When data source is SGA, the metric to get is different.
      // It is SGA_TARGET specific metric.
      targetType = "oracle_database_sga";
    }

    ResourceBundle l_rb = ResourceBundle.getBundle(
                           (dbMsgClass==null
                           ? dbMsgClass=DBInstanceInitializer.loadClass("oracle.sysman.db.rsc.inst.DBMsg")
                           : dbMsgClass).getName(),
                            dbInstance.getLocale() );

    try
    {
      throughputs = DBUtil.getMetricHistory(
                                         dbInstance.getServletRequest(),
                                         targetName, targetType,
                                         "DB_THROUGHPUT");
    }
    catch( Exception e )
    {
      if (s_log.isDebugEnabled())
        s_log.debug( e, e );
      excp = e;
    }
    if( excp == null )
    {
      try
      {
        MetricResult metricResult;
        ValueRow valueRow = null;
        String metricName;

        if (dbInstance.m_rateType == 0)
          metricName = "perSec";
        else
          metricName = "perTxn";

        for( int i = 0; i < throughputs.size(); i++ )
        {
            Object [] chartData = new Object[3];
            metricResult = (MetricResult)throughputs.elementAt(i);
            chartData[0] = l_rb.getString(SYSTAT_1_NAMES[0]);
            chartData[1] = new Date( metricResult.getComputeTime() );
            valueRow = (ValueRow)metricResult.getValueRows().elementAt(1);
            chartData[2] = new Float(valueRow.getNumValue( metricName ));
            sysstatBlocksData.add( chartData );
            }
          for( int i = 0; i < throughputs.size(); i++ )
          {
            Object [] chartData = new Object[3];
            metricResult = (MetricResult)throughputs.elementAt(i);
            chartData[0] = l_rb.getString(SYSTAT_1_NAMES[1]);
            chartData[1] = new Date( metricResult.getComputeTime() );
            valueRow = (ValueRow)metricResult.getValueRows().elementAt(2);
            chartData[2] = new Float(valueRow.getNumValue( metricName ));
            sysstatBlocksData.add( chartData );
            }
      }
      catch( Exception e )
      {
        if (s_log.isDebugEnabled())
          s_log.debug( e, e );
      }
    }
    dbInstance.m_sysstatBlocksData = sysstatBlocksData;
  }

    /**
     * Returns an array of host details of the target's host, i.e. host name,
     * host type and emdUrl
     */
  private static String[] getHostDetails( OurBajaContext bajaContext,
    String targetName, String targetType )
  {
    // Looks up the host target that shares the given target's host name. The connection comes from
    // the ConnectionService for the request and is closed in finally. With no matching row, all
    // three entries are null. If the query fails before the array is made, the method returns
    // null.
    String hostDetails[] = null;
    ConnectionService cs =
    (ConnectionService) ServiceUtil.getService(bajaContext,
      (connectionServiceClass==null
       ? connectionServiceClass=DBInstanceInitializer.loadClass("oracle.sysman.emSDK.svc.conn.ConnectionService")
       : connectionServiceClass).getName() );

    Connection rdConn = null;
    PreparedStatement stmt = null;
    ResultSet rset = null;

    try
    {
      rdConn = cs.getConnection(bajaContext.getServletRequest());

      stmt = rdConn.prepareStatement(
        "select target_name, target_type, emd_url "+
        "from mgmt_targets "+
        "where  host_name = (select host_name from mgmt_targets where  target_name = ? "+
        "and target_type = ? ) and target_type='host' " );
      int i =1;
      stmt.setString(i++, targetName);
      stmt.setString(i++, targetType);
      rset = stmt.executeQuery();

      hostDetails = new String[3];
      // Only the first row is read if several host targets match.
      if( rset.next() )
      {
        hostDetails[0] = rset.getString(1);
        hostDetails[1] = rset.getString(2);
        hostDetails[2] = rset.getString(3);
      }
    }
    catch( SQLException e )
    {
      if (s_log.isDebugEnabled())
        s_log.debug( e, e );
    }
    finally {
        JDBCUtil.close(rdConn, stmt, rset);
    }

    return hostDetails;
  }


  // Obtains alerts data from dbhome DBHomeBaseDB object
  private static void initializeAlerts(DBInstance dbInstance, EMConnection repDBConn)
  {
    // Loads the instance's own current alerts through a DBHomeBaseDB databean. It is constructed
    // with placeholder arguments, init binds the target name and type, and populate fetches the
    // data. A null bean or a failed populate becomes a GetDataException. m_alerts is assigned in
    // finally, so it is always a list, possibly empty or partial, and the bean is closed.
    DBHomeBaseDB dbSDKAlerts = null;
    // There are metric alerts to be displayed
    ArrayList alerts = new ArrayList();

    HttpServletRequest request = dbInstance.getBajaContext().getServletRequest();
    ServletContext servletContext = (ServletContext)dbInstance.getBajaContext().
      getService((servletContextClass==null
                  ? servletContextClass=DBInstanceInitializer.loadClass("javax.servlet.ServletContext")
                  : servletContextClass),
                 null);

    // Get the alerts list using DBHomeBaseDB object
    try
    {
      if (s_log.isDebugEnabled())
        s_log.debug("retrieving alert list using new databeans for non-rac DB home");
      dbSDKAlerts = (DBHomeBaseDB) DBHomeBaseDB.construct( servletContext,
                                            request,
                                            "NONE",
                                            "NONE",
                                            "NONE",
                                            "NONE",
                                            32,
                                            DatabeanBase.getMode(servletContext) );
      if( dbSDKAlerts == null )
        throw new GetDataException();
      dbSDKAlerts.init( servletContext,
                        request,
                        dbInstance.getTargetName(),
                        dbInstance.getTargetType() );
      if( !dbSDKAlerts.populate() )
        throw new GetDataException();

      DBHomeBaseDB.AlertData rs = dbSDKAlerts.getAlertData();
      while( rs.next() )
      {
        // Each AlertData row is converted by the AlertData overload and appended to the shared
        // list.
        initializeAlerts(rs, alerts, dbInstance.getTargetType(), dbInstance.getLocale(), dbInstance.getBajaContext().getServletRequest());
      }
    }
    catch(GetDataException e)
    {
      if (s_log.isDebugEnabled())
        s_log.debug("Failed to initialize object: " + e.getMessage());
      if (s_log.isDebugEnabled())
        s_log.debug(e,e);
    }
    catch(Exception e)
    {
      if (s_log.isDebugEnabled())
        s_log.debug("Failed to initialize object: " + e.getMessage());
      if (s_log.isDebugEnabled())
        s_log.debug(e,e);
    }
    finally {
      dbInstance.m_alerts = alerts;
      if (dbSDKAlerts != null)
        dbSDKAlerts.close();
    }
  }

   /**
    * Adds an alert built from the current row of the result set.
    */
  public static void initializeAlerts( ResultSet rs, ArrayList alerts, String targetType, Locale locale)
  {
    // Delegates with a null request, so message localization gets no request.
    initializeAlerts(rs, alerts, targetType, locale, null);
  }

  public static void initializeAlerts( ResultSet rs, ArrayList alerts, String targetType, HttpServletRequest request)
  {
    // The locale is taken from the request before delegating.
    Locale locale = NLSUtil.getClientLocale(request);
    initializeAlerts(rs, alerts, targetType, locale, request);
  }

  public static void initializeAlerts( DBHomeBaseDB.AlertData rs, ArrayList alerts, String targetType, Locale locale, HttpServletRequest request)
  {
    try
    {
      // Builds a 13-slot array from the current AlertData row and appends it. Slots 0 to 11 hold
      // severity, message, timestamp, value, load time, metric name, metric column, key value,
      // metric label, column label, target name and target type; slot 12 stays null. Null strings
      // become empty strings. On any failure the alert is not added.
      Object [] alert = new Object[13];

      // alert table
      Integer severity     = null;
      String message       = "";
      Timestamp timestamp  = null;
      Float pValue         = null;
      Timestamp loadtime   = null;

      // metric table
      String metric_name   = "";
      String metric_column = "";
      String key_value     = "";
      String met_label     = "";
      String col_label     = "";

      // targets
      String targetName = "";
      String messageId = "";
      String messageParams = "";

      severity       = new Integer( rs.getSeverity() );
      message        = rs.getMessage();
      timestamp      = rs.getTimestamp();
      pValue         = new Float( rs.getValue() );
      loadtime       = rs.getLoadTime();
      metric_name    = rs.getMetricName();
      metric_column  = rs.getMetricCol();
      key_value      = rs.getKeyVal();
      met_label      = rs.getMetLabel();
      col_label      = rs.getColLabel();
      targetName     = rs.getTargetName();
      messageId      = rs.getMessageId();
      messageParams  = rs.getMessageParams();

      try
      {
        // If localization throws, the message read from the row is kept.
        message = TargetMetricUtil.getLocalizedSeverityMessage(request, targetType, message, messageId, messageParams);
      }
      catch (Throwable t)
      {
        ExceptionLogger excLogger = new ExceptionLogger(s_log);
        if (excLogger.isErrorEnabled())
        {
          excLogger.error(t + ": " + t.getMessage());
          excLogger.logStackTrace(t);
        }
      }
      alert[0] = severity;
      alert[1] = (message==null?"":message);
      alert[2] = timestamp;

      // no value or load time for alert log and user audit alerts
      if( "alertLog".equals(metric_name) || "UserAudit".equals(metric_name) )
      {
        // Alert log and user audit alerts are stored with a null value and load time.
        alert[3] = null;
        alert[4] = null;
      }
      else
      {
        alert[3] = pValue;
        alert[4] = loadtime;
      }

      alert[5]  = metric_name==null? "":metric_name;
      alert[6]  = metric_column==null?"":metric_column;
      alert[7]  = key_value==null?"":key_value;
      alert[8]  = met_label==null?"":met_label;
      alert[9]  = col_label==null?"":col_label;
      alert[10] = targetName==null?"":targetName;
      alert[11] = targetType;

      alerts.add( alert );
    }
    catch(Exception e)
    {
      if (s_log.isDebugEnabled())
        s_log.debug( "DBInstanceInitializer.initializeAlerts: " +
                   "failed to initialize alerts", e );
    }
  }

  // Builds an alert from the current row of the result set
  public static void initializeAlerts( ResultSet rs, ArrayList alerts, String targetType, Locale locale, HttpServletRequest request)
  {
    try
    {
      // Builds the same 13-slot array from a result set. Its 13 columns are, by position:
      // severity, message, collection time, value, value time, metric name, metric column, key
      // value, metric label, column label, target name, message id and message parameters. The
      // related, listener and ASM alert queries select in this order. getFloat returns 0 for SQL
      // NULL, so an alert with no current metric value gets 0.0.
      Object [] alert = new Object[13];

      // alert table
      Integer severity     = null;
      String message       = "";
      Timestamp timestamp  = null;
      Float pValue         = null;
      Timestamp loadtime   = null;

      // metric table
      String metric_name   = "";
      String metric_column = "";
      String key_value     = "";
      String met_label     = "";
      String col_label     = "";

      // targets
      String targetName = "";
      String messageId = "";
      String messageParams = "";

      severity       = new Integer( rs.getInt( 1 ) );
      message        = rs.getString( 2 );
      timestamp      = rs.getTimestamp( 3 );
      pValue         = new Float( rs.getFloat( 4 ) );
      loadtime       = rs.getTimestamp( 5 );
      metric_name    = rs.getString( 6 );
      metric_column  = rs.getString( 7 );
      key_value      = rs.getString( 8 );
      met_label      = rs.getString( 9 );
      col_label      = rs.getString( 10 );
      targetName     = rs.getString( 11 );
      messageId      = rs.getString( 12 );
      messageParams  = rs.getString( 13 );
      try
      {
        message = TargetMetricUtil.getLocalizedSeverityMessage(request, targetType, message, messageId, messageParams);
      }
      catch (Throwable t)
      {
        ExceptionLogger excLogger = new ExceptionLogger(s_log);
        if (excLogger.isErrorEnabled())
        {
          excLogger.error(t + ": " + t.getMessage());
          excLogger.logStackTrace(t);
        }
      }
      alert[0] = severity;
      alert[1] = (message==null?"":message);
      alert[2] = timestamp;

      // no value or load time for alert log and user audit alerts
      if( "alertLog".equals(metric_name) || "UserAudit".equals(metric_name) )
      {
        alert[3] = null;
        alert[4] = null;
      }
      else
      {
        alert[3] = pValue;
        alert[4] = loadtime;
      }

      alert[5]  = metric_name==null? "":metric_name;
      alert[6]  = metric_column==null?"":metric_column;
      alert[7]  = key_value==null?"":key_value;
      alert[8]  = met_label==null?"":met_label;
      alert[9]  = col_label==null?"":col_label;
      alert[10] = targetName==null?"":targetName;
      alert[11] = targetType;

      alerts.add( alert );
    }
    catch( SQLException e )
    {
      if (s_log.isDebugEnabled())
        s_log.debug("Problem getting alerts " + e.getMessage());
    }
    catch(Exception e)
    {
      if (s_log.isDebugEnabled())
        s_log.debug( "DBInstanceInitializer.initializeAlerts: " +
                   "failed to initialize alerts", e );
    }
  }


  private static void initializeRelatedAlerts(DBInstance dbInstance, EMConnection repDBConn)
  {
    PreparedStatement pstmt = null;
    ResultSet rset          = null;
    // Loads current alerts of the host target named by m_hostName, which initializeGeneral sets,
    // ordered by severity code descending. The list is assigned to m_relatedAlerts in finally,
    // even after a failure. The listener and ASM loaders append to it, so this must run before
    // them.
    ArrayList alerts        = new ArrayList();

    try
    {
      if (repDBConn == null)
        throw new SQLException();

      // get alerts associated with the host for this target
      pstmt = repDBConn.prepareStatement(
           "select severity_code, message, b.collection_timestamp, d.value, d.collection_timestamp, metric_name, metric_column, " +
           "       b.key_value, c.metric_label, c.column_label, a.target_name, b.message_nlsid, b.message_params " +
           "  from mgmt_targets a, mgmt_current_severity b, mgmt_metrics c, mgmt_current_metrics d " +
           " where a.target_guid = b.target_guid and b.metric_guid = c.metric_guid " +
           "   and b.metric_guid = d.metric_guid(+) " +
           "   and b.target_guid = d.target_guid(+) " +
           "   and b.key_value = d.key_value(+) " +
           "   and a.target_name = ? " +
           "   and a.target_type = ? " +
           "   and c.type_meta_ver = a.type_meta_ver " +
           " AND (c.category_prop_1 = a.category_prop_1 OR           c.category_prop_1 = ' ')" +
           "      AND (c.category_prop_2 = a.category_prop_2 OR            c.category_prop_2 = ' ')" +
           "      AND (c.category_prop_3 = a.category_prop_3 OR            c.category_prop_3 = ' ')" +
           "      AND (c.category_prop_4 = a.category_prop_4 OR            c.category_prop_4 = ' ')" +
           "      AND (c.category_prop_5 = a.category_prop_5 OR            c.category_prop_5 = ' ')" +
           "  order by 1 desc" );
      // The host is queried as a target of type host whose name is the instance's host name.
      pstmt.setString(1, dbInstance.m_hostName );
      pstmt.setString(2, "host" );

      rset = pstmt.executeQuery();

      while( rset.next() )
      {
        initializeAlerts(rset, alerts, "host", dbInstance.getLocale(), dbInstance.getBajaContext().getServletRequest());
      }
    }
    catch(SQLException e)
    {
      if (s_log.isDebugEnabled())
        s_log.debug( "Failed to initialize object: " + e.getMessage() );
    }
    finally {
      dbInstance.m_relatedAlerts = alerts;
      JDBCUtil.close(pstmt, rset);
    }
  }
  
  private static void initializeListenerAlerts(DBInstance dbInstance, 
                                    EMConnection repDBConn)
  {
    // Appends current alerts of every listener target on the instance's host to m_relatedAlerts.
    // The list must already exist, as initializeRelatedAlerts leaves it. These rows follow the
    // host alerts and keep the query's severity order among themselves.
    PreparedStatement pstmt = null;
    ResultSet rset          = null;

    try
    {
      if (repDBConn == null)
        throw new SQLException();

      // get alerts associated with the listener running on same host for this target
      pstmt = repDBConn.prepareStatement(
           "select severity_code, message, b.collection_timestamp, d.value, d.collection_timestamp, metric_name, metric_column, " +
           "       b.key_value, c.metric_label, c.column_label, a.target_name, b.message_nlsid, b.message_params " +
           "  from mgmt_targets a, mgmt_current_severity b, mgmt_metrics c, mgmt_current_metrics d " +
           " where a.target_guid = b.target_guid and b.metric_guid = c.metric_guid " +
           "   and b.metric_guid = d.metric_guid(+) " +
           "   and b.target_guid = d.target_guid(+) " +
           "   and b.key_value = d.key_value(+) " +
           "   and a.host_name = ? " +
           "   and a.target_type = 'oracle_listener' " +
           "   and c.type_meta_ver = a.type_meta_ver " +
           " AND (c.category_prop_1 = a.category_prop_1 OR           c.category_prop_1 = ' ')" +
           "      AND (c.category_prop_2 = a.category_prop_2 OR            c.category_prop_2 = ' ')" +
           "      AND (c.category_prop_3 = a.category_prop_3 OR            c.category_prop_3 = ' ')" +
           "      AND (c.category_prop_4 = a.category_prop_4 OR            c.category_prop_4 = ' ')" +
           "      AND (c.category_prop_5 = a.category_prop_5 OR            c.category_prop_5 = ' ')" +
           "  order by 1 desc" );
      pstmt.setString(1, dbInstance.m_hostName );

      rset = pstmt.executeQuery();

      while( rset.next() )
      {
        initializeAlerts(rset, dbInstance.m_relatedAlerts, "oracle_listener", dbInstance.getLocale(), dbInstance.getBajaContext().getServletRequest());
      }
    }
    catch(SQLException e)
    {
      if (s_log.isDebugEnabled())
        s_log.debug( "Failed to initialize object: " + e.getMessage() );
    }
    finally
    {
      JDBCUtil.close(pstmt, rset);
    }
  }

  private static void initializeJobStatus(DBInstance dbInstance, EMConnection repDBConn ){

    // Creates a new JobStatusBean and gives it the servlet context, request, target name, type and
    // GUID. The GUID comes from the general attributes, so initializeGeneral has to run first.
    // Nothing happens when the instance or the connection is null.
    if(dbInstance != null && repDBConn != null){
      dbInstance.m_jobStatusBean = new JobStatusBean();
      dbInstance.m_jobStatusBean.initialize((ServletContext)dbInstance.getBajaContext().
        getService((servletContextClass==null
                    ? servletContextClass=DBInstanceInitializer.loadClass("javax.servlet.ServletContext")
                    : servletContextClass),
                    null), dbInstance.getBajaContext().getServletRequest(), dbInstance.getTargetName(), dbInstance.getTargetType(), dbInstance.m_targetGuid);
    }
  }

  private static void initializeOsmAlerts(DBInstance dbInstance, EMConnection repDBConn)
  {
    // Runs only when getShowOsmUsage is true. It appends current alerts of the osm_instance target
    // whose name the ASM struct attribute supplied, placing them at the end of m_relatedAlerts.
    if(dbInstance != null && dbInstance.getShowOsmUsage()) {
      PreparedStatement pstmt = null;
      ResultSet rset          = null;

      try
      {
        if (repDBConn == null)
          throw new SQLException();
  
        // get alerts associated with the OSM for this target
        pstmt = repDBConn.prepareStatement(
             "select severity_code, message, b.collection_timestamp, d.value, d.collection_timestamp, metric_name, metric_column, " +
             "       b.key_value, c.metric_label, c.column_label, a.target_name, b.message_nlsid, b.message_params " +
             "  from mgmt_targets a, mgmt_current_severity b, mgmt_metrics c, mgmt_current_metrics d " +
             " where a.target_guid = b.target_guid and b.metric_guid = c.metric_guid " +
             "   and b.metric_guid = d.metric_guid(+) " +
             "   and b.target_guid = d.target_guid(+) " +
             "   and b.key_value = d.key_value(+) " +
             "   and a.target_name = ? " +
             "   and a.target_type = ? " +
             "   and c.type_meta_ver = a.type_meta_ver " +
             " AND (c.category_prop_1 = a.category_prop_1 OR           c.category_prop_1 = ' ')" +
             "      AND (c.category_prop_2 = a.category_prop_2 OR            c.category_prop_2 = ' ')" +
             "      AND (c.category_prop_3 = a.category_prop_3 OR            c.category_prop_3 = ' ')" +
             "      AND (c.category_prop_4 = a.category_prop_4 OR            c.category_prop_4 = ' ')" +
             "      AND (c.category_prop_5 = a.category_prop_5 OR            c.category_prop_5 = ' ')" +
             "  order by 1 desc" );
        pstmt.setString(1, dbInstance.getOsmTargetName() );
        pstmt.setString(2, "osm_instance" );
  
        rset = pstmt.executeQuery();
  
        while( rset.next() )
        {
          initializeAlerts(rset, dbInstance.m_relatedAlerts, "osm_instance", dbInstance.getLocale(), dbInstance.getBajaContext().getServletRequest());
        }
      }
      catch(SQLException e)
      {
        if (s_log.isDebugEnabled())
          s_log.debug( "Failed to initialize osm alerts: " + e.getMessage() );
      }
      finally
      {
        JDBCUtil.close(pstmt, rset);
      }
    }
  }
  
  /**
   * Initialize Data Guard Status (Error/Warning/Normal)
   */
 private static void initializeDGStatus(DBInstance dbInstance, 
                                        EMConnection repDBConn)
  {
    // Reads the dg_status column of the dataguard metrics of the primary database and stores one
    // status in m_DGStatus. It returns without changes when the role is empty or the text null.
    // For a non-primary role, it also returns when the primary name or type is missing.
    PreparedStatement pstmt = null;
    ResultSet rset          = null;

    try
    {
      if (repDBConn == null)
        throw new SQLException();
      
      //Return if m_DGRole is not set
      if(dbInstance.m_DGRole == null || dbInstance.m_DGRole.trim().length() == 0 || dbInstance.m_DGRole.equals("null"))
      {    
        return; 
      }
      
      /* In case of a standby, the primary name and primary type are used
       * to query the mgmt$metric_current view.
       */
      String primaryName = dbInstance.getTargetName();
      String primaryType = dbInstance.getTargetType();
      
      // Any role other than Primary, compared without case, is treated as a standby that reads its
      // primary's status.
      if(!dbInstance.m_DGRole.equalsIgnoreCase("Primary"))
      {
        if (s_log.isDebugEnabled())
          s_log.debug("Secondary TargetName / TargetType= "+dbInstance.getTargetName()+"/"+dbInstance.getTargetType());
        
        /* Obtain the name and type of the primary
         */
        primaryName = dbInstance.m_prmyEMName;
        primaryType = dbInstance.m_prmyType;
        
        if (s_log.isDebugEnabled())
          s_log.debug("primaryEMName / prmiaryType = "+ primaryName + " / "+primaryType);

        if(primaryName == null || primaryName.trim().length() == 0 || primaryName.equals("null") ||  
           primaryType == null || primaryType.trim().length() == 0 || primaryType.equals("null"))
        {
          return;
        }
      }
      
      long t1 = System.currentTimeMillis();
      dbInstance.getBajaContext();
      
      // get the Data Guard status values of the primary
      pstmt = repDBConn.prepareStatement(
           "select value from mgmt$metric_current where target_name  = ? and target_type = ? and metric_name like 'dataguard%' and metric_column = 'dg_status' ");
      pstmt.setString(1, primaryName);
      pstmt.setString(2, primaryType);
      rset = pstmt.executeQuery();
      /* All rows are checked:
       * an Error status wins over everything,
       * a Warning status wins over Normal,
       * Normal is used only if no error/warning is present.
       */
      String DGCurrentStatus = null;
      
      // Values are matched by prefix. Rows Normal, Warning, Normal give Warning, and rows Warning,
      // Error stop at Error. With no rows, or only unmatched values, m_DGStatus is set to null.
      if(rset.isBeforeFirst())
      {
        while(rset.next())
        {  
          String tmp = rset.getString(1);
          if(tmp != null && !tmp.equals(""))
          {
            if (s_log.isDebugEnabled())
              s_log.debug("DBInstanceInitializer.initializeDGStatus: "+tmp);
            
            if(tmp.startsWith("Error"))
            {
              DGCurrentStatus = "Error";
              break; /* Break since error is more important than warnings */
            }
            else if (tmp.startsWith("Warning"))
            {
              DGCurrentStatus = "Warning";
            }
            else if(tmp.startsWith("Normal") && (DGCurrentStatus == null))
            {
              DGCurrentStatus = "Normal";
            }
          }
        }
      }
            
      if (DGCurrentStatus != null)
        s_log.debug("DBInstanceInitializer.initializeDGStatus :: " + DGCurrentStatus + "  completed in " + (System.currentTimeMillis() - t1));
      else
        s_log.debug("DBInstanceInitializer.initializeDGStatus :: NO STATUS completed in " + (System.currentTimeMillis() - t1));
    
      dbInstance.m_DGStatus = DGCurrentStatus;
      
    }
    catch(SQLException e)
    {
      if (s_log.isDebugEnabled())
        s_log.debug( "DBInstanceInitializer.initializeDGStatus: failed to initialize: " +
                     e.getMessage() );
    }
    finally
    {
      JDBCUtil.close(pstmt, rset);
    }
  }

  // get data like HostName and emdUrl from MGMT_TARGETS table
  private static void initializeHistoricalHostInfo( HistPerfPageBean dbHistInstance, EMConnection repDBConn )
  {
    // Stores the host name and emd URL of the target's host on the bean; the host type entry is
    // not used. Any exception is logged at debug level and leaves both fields as they were,
    // including the one raised when getHostDetails returns null.
    String hostDetails[] = null;

    OurBajaContext  bajaContext  = dbHistInstance.getBajaContext();
    String targetName         = dbHistInstance.getTargetName();
    String targetType         = dbHistInstance.getTargetType();

    // Host name, host type and host emdUrl
    try
    {
      hostDetails = getHostDetails(bajaContext, targetName, targetType);
      dbHistInstance.m_hostName =  hostDetails[0];
      dbHistInstance.m_emdUrl =  hostDetails[2];
    }
    catch( Exception e )
    {
	 if (s_log.isDebugEnabled())
          s_log.debug( "can't get EMD data", e);
    }
  }

  private static void initializeHistoricalHostGIF ( HistPerfPageBean dbInstance, EMConnection repDBConn, Interval interval )
  {
    // Builds GIF rows for the historical host chart into m_hostChartRunQueueGIF. A null interval
    // defaults to the 24 hours ending now. hasLoad picks both the metric column, cpuLoad or
    // cpuUtil, and the legend used as each row's name. For version 10.2 or later, the bean's
    // historical CPU metric results are used; otherwise the repository is queried.
    PreparedStatement pstmt = null;
    ResultSet rset          = null;
    ArrayList runQueue      = new ArrayList();

    ResourceBundle l_rb = ResourceBundle.getBundle( (dbMsgClass==null
                                     ? dbMsgClass=DBInstanceInitializer.loadClass("oracle.sysman.db.rsc.inst.DBMsg")
                                     : dbMsgClass).getName(),
                                     dbInstance.getLocale() );
    String runQMetric = "cpuLoad";

    long tmpTimestamp = System.currentTimeMillis();
    String maxRunQLegend;

    if (interval == null) {
        interval = new Interval(new Timestamp(tmpTimestamp - 86400000), new Timestamp(tmpTimestamp));
    }

    if (dbInstance.hasLoad()) {
                    runQMetric = "cpuLoad";
    	maxRunQLegend = l_rb.getString("LOAD_AVERAGE");
    } else {
                    runQMetric = "cpuUtil";
    	maxRunQLegend = l_rb.getString("RC_HOST_CPU_UTILIZATION");
    }


    // start and end times of the chart are potential data points.
    long lHistoricInterval = tmpTimestamp - interval.getStartTime().getTime();
    if(dbInstance.getVersion_gte10_2()){
        initializeHistoricalHostValues(true, dbInstance.getHistoricalCpu(), runQueue, null, interval.getStartTime().getTime(),
                                  interval.getEndTime().getTime(), maxRunQLegend);

    } else {
    try
    {
      if (repDBConn == null)
        throw new SQLException();
      // The table is chosen by how long ago the interval starts, measured from now, not by the
      // interval's length. So an interval from 40 days ago to 39 days ago reads daily rollups even
      // though it spans one day.
      if( lHistoricInterval <= LONG_24_HOURS )
      {
        pstmt = repDBConn.prepareStatement
        ("select data.collection_timestamp, data.value " +
         "from mgmt_targets tgt, mgmt_metrics met, mgmt_metrics_raw data where "+
         "tgt.target_name = ? and "+
         "tgt.target_type = ? and "+
         "tgt.target_type = met.target_type and met.metric_name = ? and "+
         "met.metric_column = ? and met.metric_guid = data.metric_guid and "+
         "tgt.target_guid = data.target_guid and "+
         "data.collection_timestamp >= ? and "+
         "data.collection_timestamp <= ? "+
         "  AND met.type_meta_ver = tgt.type_meta_ver  "+
         " AND (met.category_prop_1 = tgt.category_prop_1 OR          "+
               " met.category_prop_1 = ' ')  "+
         " AND (met.category_prop_2 = tgt.category_prop_2 OR          "+
               " met.category_prop_2 = ' ')  "+
         " AND (met.category_prop_3 = tgt.category_prop_3 OR          "+
               " met.category_prop_3 = ' ')  "+
         " AND (met.category_prop_4 = tgt.category_prop_4 OR          "+
               " met.category_prop_4 = ' ')  "+
         " AND (met.category_prop_5 = tgt.category_prop_5 OR          "+
               " met.category_prop_5 = ' ') "+
         "order by tgt.target_name, data.key_value, "+
         "data.collection_timestamp");
        }
        else if( lHistoricInterval > LONG_24_HOURS &&
                 lHistoricInterval <= LONG_30_DAYS)
        {
          pstmt = repDBConn.prepareStatement
          ("select data.rollup_timestamp, data.value_average from "+
           "mgmt_targets tgt, mgmt_metrics met, mgmt_metrics_1hour data "+
           "where tgt.target_name = ? "+
           "and tgt.target_type = ? "+
           "and tgt.target_type = met.target_type and met.metric_name = ? "+
           "and met.metric_column = ? "+
           "and met.metric_guid = data.metric_guid and "+
           "tgt.target_guid = data.target_guid and "+
           "data.rollup_timestamp >= ? and "+
           "data.rollup_timestamp <= ? "+
           "  AND met.type_meta_ver = tgt.type_meta_ver  "+
           " AND (met.category_prop_1 = tgt.category_prop_1 OR          "+
                 " met.category_prop_1 = ' ')  "+
           " AND (met.category_prop_2 = tgt.category_prop_2 OR          "+
                 " met.category_prop_2 = ' ')  "+
           " AND (met.category_prop_3 = tgt.category_prop_3 OR          "+
                 " met.category_prop_3 = ' ')  "+
           " AND (met.category_prop_4 = tgt.category_prop_4 OR          "+
                 " met.category_prop_4 = ' ')  "+
           " AND (met.category_prop_5 = tgt.category_prop_5 OR          "+
                 " met.category_prop_5 = ' ') "+
           "order by tgt.target_name, data.key_value, "+
           "data.rollup_timestamp");
        }
        else
        {
          pstmt = repDBConn.prepareStatement
          ("select data.rollup_timestamp, data.value_average from "+
           "mgmt_targets tgt, mgmt_metrics met, mgmt_metrics_1day data "+
           "where tgt.target_name = ? "+
           "and tgt.target_type = ? "+
           "and tgt.target_type = met.target_type "+
           "and met.metric_name = ? "+
           "and met.metric_column = ? "+
           "and met.metric_guid = data.metric_guid and "+
           "tgt.target_guid = data.target_guid and "+
           "data.rollup_timestamp >= ? and "+
           "data.rollup_timestamp <= ? "+
           "  AND met.type_meta_ver = tgt.type_meta_ver  "+
           " AND (met.category_prop_1 = tgt.category_prop_1 OR          "+
                 " met.category_prop_1 = ' ')  "+
           " AND (met.category_prop_2 = tgt.category_prop_2 OR          "+
                 " met.category_prop_2 = ' ')  "+
           " AND (met.category_prop_3 = tgt.category_prop_3 OR          "+
                 " met.category_prop_3 = ' ')  "+
           " AND (met.category_prop_4 = tgt.category_prop_4 OR          "+
                 " met.category_prop_4 = ' ')  "+
           " AND (met.category_prop_5 = tgt.category_prop_5 OR          "+
                 " met.category_prop_5 = ' ') "+
           "order by tgt.target_name, data.key_value, "+
           "data.rollup_timestamp");
        }
      pstmt.setString(1, dbInstance.m_hostName);
      pstmt.setString(2, "host");
      // Both host loaders read the column named by runQMetric of the host's Load metric.
      pstmt.setString(3, "Load");
      pstmt.setString(4, runQMetric);

      // one hour of margin on each side of the interval
      pstmt.setTimestamp(5, new Timestamp(interval.getStartTime().getTime() - 3600000));
      pstmt.setTimestamp(6, new Timestamp(interval.getEndTime().getTime() + 3600000));

      // The widened range lets the last row before the start and the first row after the end reach
      // initializeHistoricalHostValues, which uses them to interpolate the chart edges.
      rset = pstmt.executeQuery();

      initializeHistoricalHostValues(true, rset,
                                     runQueue, null, interval.getStartTime().getTime(),
                                     interval.getEndTime().getTime(),
                                     maxRunQLegend);
    }
    catch( SQLException e )
    {
      if (s_log.isDebugEnabled())
        s_log.debug( "Failed to initialize object: " + e.getMessage() );
    }
    finally {
      JDBCUtil.close(pstmt, rset);
    }
    }

    // Assigned in every case, so a failed query leaves an empty list.
    dbInstance.m_hostChartRunQueueGIF = runQueue;

  }

  private static void initializeHistoricalHost ( HistPerfPageBean dbInstance, EMConnection repDBConn, Interval interval )
  {
    // Fills the bean's SVG historical host chart. It uses the same default interval, metric column
    // and table choice as the GIF loader, but collects times and values in parallel lists and sets
    // the chart maximum from the value returned by initializeHistoricalHostValues.
    PreparedStatement pstmt   = null;
    ResultSet         rset    = null;
    String            runQMetric = "cpuLoad";
    long              tmpTimestamp = System.currentTimeMillis();

    if (interval == null) {
        interval = new Interval(new Timestamp(tmpTimestamp - 86400000), new Timestamp(tmpTimestamp));
    }

    ResourceBundle l_rb = ResourceBundle.getBundle( (dbMsgClass==null
                                     ? dbMsgClass=DBInstanceInitializer.loadClass("oracle.sysman.db.rsc.inst.DBMsg")
                                     : dbMsgClass).getName(),
                                     dbInstance.getLocale() );

    String maxRunQLegend;

    if (dbInstance.hasLoad()) {
        runQMetric    = "cpuLoad";
        maxRunQLegend = l_rb.getString("LOAD_AVERAGE");
    } else {
        runQMetric    = "cpuUtil";
        maxRunQLegend = l_rb.getString("RC_HOST_CPU_UTILIZATION");
    }

    // start and end times of the chart are potential data points.
    long lHistoricInterval = tmpTimestamp - interval.getStartTime().getTime();

    float  chartMaxValue = -1.0f; // Initialize to minimum value

    java.util.ArrayList  names         = new java.util.ArrayList();   // Curve information list
    java.util.ArrayList  values        = new java.util.ArrayList();   // Data values
    java.util.ArrayList  times         = new java.util.ArrayList();   // Time values

    HostHistoricChart histoChart = dbInstance.m_hostChartRunQueue;

    names.add( maxRunQLegend );
    histoChart.setNames( names );
    histoChart.setCurveCount( 1 );

    if(dbInstance.getVersion_gte10_2())
    {
      // Metric results are charted as they are, with no clipping to the interval and no edge
      // interpolation.
      Vector<MetricResult> mrList = dbInstance.getHistoricalCpu();

      chartMaxValue = initializeHistoricalHostValues(false, mrList, times, values,
                                                     interval.getStartTime().getTime(),
                                                     interval.getEndTime().getTime(),
                                                     null);
    }
    else
    {
        try
        {
            values = new ArrayList();
            times = new ArrayList();

            if (repDBConn == null)
                throw new SQLException();
            if( lHistoricInterval <=       LONG_24_HOURS )
            {
                pstmt = repDBConn.prepareStatement
                    ("select data.collection_timestamp, data.value "+
                     "from mgmt_targets tgt, mgmt_metrics met, "+
                     "mgmt_metrics_raw data where "+
                     "tgt.target_name = ? and "+
                     "tgt.target_type = ? and "+
                     "tgt.target_type = met.target_type and "+
                     "met.metric_name = ? and met.metric_column = ? and "+
                     "met.metric_guid = data.metric_guid and "+
                     "tgt.target_guid = data.target_guid and "+
                     "data.collection_timestamp >= ? and "+
                     "data.collection_timestamp <= ? "+
                     "  AND met.type_meta_ver = tgt.type_meta_ver  "+
                     " AND (met.category_prop_1 = tgt.category_prop_1 OR          "+
                     " met.category_prop_1 = ' ')  "+
                     " AND (met.category_prop_2 = tgt.category_prop_2 OR          "+
                     " met.category_prop_2 = ' ')  "+
                     " AND (met.category_prop_3 = tgt.category_prop_3 OR          "+
                     " met.category_prop_3 = ' ')  "+
                     " AND (met.category_prop_4 = tgt.category_prop_4 OR          "+
                     " met.category_prop_4 = ' ')  "+
                     " AND (met.category_prop_5 = tgt.category_prop_5 OR          "+
                     " met.category_prop_5 = ' ') "+
                     "order by tgt.target_name, data.key_value, "+
                     "data.collection_timestamp");
            }
            else if( lHistoricInterval > LONG_24_HOURS &&
                     lHistoricInterval <=              LONG_30_DAYS)
            {
                pstmt = repDBConn.prepareStatement
                    ("select data.rollup_timestamp, data.value_average from "+
                     "mgmt_targets tgt, mgmt_metrics met, "+
                     "mgmt_metrics_1hour data "+
                     "where tgt.target_name = ? "+
                     "and tgt.target_type = ? "+
                     "and tgt.target_type = met.target_type and met.metric_name = ? "+
                     "and met.metric_column = ? "+
                     "and met.metric_guid = data.metric_guid and "+
                     "tgt.target_guid = data.target_guid and "+
                     "data.rollup_timestamp >= ? "+
                     "and data.rollup_timestamp <= ? "+
                     "  AND met.type_meta_ver = tgt.type_meta_ver  "+
                     " AND (met.category_prop_1 = tgt.category_prop_1 OR          "+
                     " met.category_prop_1 = ' ')  "+
                     " AND (met.category_prop_2 = tgt.category_prop_2 OR          "+
                     " met.category_prop_2 = ' ')  "+
                     " AND (met.category_prop_3 = tgt.category_prop_3 OR          "+
                     " met.category_prop_3 = ' ')  "+
                     " AND (met.category_prop_4 = tgt.category_prop_4 OR          "+
                     " met.category_prop_4 = ' ')  "+
                     " AND (met.category_prop_5 = tgt.category_prop_5 OR          "+
                     " met.category_prop_5 = ' ') "+
                     "order by tgt.target_name, data.key_value, "+
                     "data.rollup_timestamp");
            }
            else
            {
                pstmt = repDBConn.prepareStatement
                    ("select data.rollup_timestamp, data.value_average from "+
                     "mgmt_targets tgt, mgmt_metrics met, "+
                     "mgmt_metrics_1day data "+
                     "where tgt.target_name = ? "+
                     "and tgt.target_type = ? "+
                     "and tgt.target_type = met.target_type and met.metric_name = ? "+
                     "and met.metric_column = ? "+
                     "and met.metric_guid = data.metric_guid and "+
                     "tgt.target_guid = data.target_guid and "+
                     "data.rollup_timestamp >= ? "+
                     "and data.rollup_timestamp <= ? "+
                     "  AND met.type_meta_ver = tgt.type_meta_ver  "+
                     " AND (met.category_prop_1 = tgt.category_prop_1 OR          "+
                     " met.category_prop_1 = ' ')  "+
                     " AND (met.category_prop_2 = tgt.category_prop_2 OR          "+
                     " met.category_prop_2 = ' ')  "+
                     " AND (met.category_prop_3 = tgt.category_prop_3 OR          "+
                     " met.category_prop_3 = ' ')  "+
                     " AND (met.category_prop_4 = tgt.category_prop_4 OR          "+
                     " met.category_prop_4 = ' ')  "+
                     " AND (met.category_prop_5 = tgt.category_prop_5 OR          "+
                     " met.category_prop_5 = ' ') "+
                     "order by tgt.target_name, data.key_value, "+
                     "data.rollup_timestamp");
            }

            pstmt.setString(1, dbInstance.m_hostName);
            pstmt.setString(2, "host");
            pstmt.setString(3, "Load");
            pstmt.setString(4, runQMetric);

            // one hour of margin on each side of the interval
            pstmt.setTimestamp(5, new Timestamp(interval.getStartTime().getTime() - 3600000));
            pstmt.setTimestamp(6, new Timestamp(interval.getEndTime().getTime() + 3600000));

            rset = pstmt.executeQuery();

            chartMaxValue = initializeHistoricalHostValues(false, rset, times,
                                                           values, interval.getStartTime().getTime(),
                                                           interval.getEndTime().getTime(),
                                                           maxRunQLegend);
        }
        catch( SQLException e )
        {
            if (s_log.isDebugEnabled())
                s_log.debug( e, e );
        }
        finally
        {
            JDBCUtil.close(pstmt, rset);
        }
    }
    
    // The chart is always updated; after a failed query it gets empty lists and maximum -1.
    histoChart.setTimes( times );
    histoChart.setValues( values );
    histoChart.setMaxValue( chartMaxValue );
    histoChart.setChartName( CHART_NAME_CPU );

    dbInstance.m_hostChartRunQueue = histoChart;

  }

  private static float initializeHistoricalHostValues( boolean gif, Object row,
                                                       ArrayList rows, ArrayList values, long startInterval,
                                                       long endInterval, String hostMaxRunQueueCurveName)
  {
    // Turns either a ResultSet of time-ordered timestamp and value rows, or a Vector of
    // MetricResult, into chart points. With gif true, each point is one createGifRow entry in rows
    // and values is unused; otherwise times go to rows and values to values. It returns the
    // tracked maximum, or -1 if none. A SQLException is logged, and the points added so far are
    // kept.
    long tmpTimestamp = 0;
    float tmpData = 0.0f;
    boolean first = false;
    boolean last  = false;
    float  chartMaxValue = -1.0f; // Initialize to minimum value

    try
    {
      if( row instanceof ResultSet)
      {
        ResultSet rs = (ResultSet)row;
        while( rs.next() )
        {
          long t = rs.getTimestamp( 1 ).getTime();
          float data = rs.getFloat( 2 );

          // interpolation necessary for left chart "edge"
          if( t < startInterval )
          {
            // Rows before the start are only remembered. Each one replaces the last, so the latest
            // row before the start is kept for the left edge.
            tmpTimestamp = t;
            tmpData = data;
            continue;
          }

          if( first == false )
          {
            // Left edge: the line through the remembered row and the first in-range row is
            // evaluated at startInterval. With a remembered row at t=1000 with value 2, a first
            // row at t=3000 with 6, and start 2000, the slope is 0.002, the intercept 0 and the
            // edge value 4. Without a remembered row, or when its value is exactly 0, the first
            // row's value is used.
            if( tmpTimestamp != 0 && tmpData != 0.0f )
            {
              // linear interpolation for left "edge" of historical chart
              double p = (data - tmpData)/(t - tmpTimestamp);
              double b = (double)data - p*(double)t;
              float interpolatedData = (float)(p*startInterval + b);
              tmpTimestamp = 0;
              tmpData = 0.0f;

              if( gif )
                rows.add(createGifRow(hostMaxRunQueueCurveName, new Timestamp(startInterval), new Float(interpolatedData)));
              else
              {
                rows.add(new Long(startInterval));
                values.add(new Float(interpolatedData));
                if( interpolatedData > chartMaxValue )
                  chartMaxValue = interpolatedData;
              }
            }
            else
            {
              if( gif )
                rows.add( createGifRow(hostMaxRunQueueCurveName, new Timestamp(startInterval), new Float(data)) );
              else
              {
                rows.add(new Long(startInterval));
                values.add(new Float(data));
              }
            }

            first = true;
            continue;
          }
          else
          {
            // Rows before the end are added unchanged.
            if( t < endInterval )
            {
              if( gif )
                rows.add( createGifRow( hostMaxRunQueueCurveName,
                                        new Timestamp(t),
                                        new Float(data)) );
              else
              {
                rows.add( new Long(t) );
                values.add( new Float(data) );
                if( data > chartMaxValue )
                  chartMaxValue = data;
              }
              continue;
            }
            else
            {
              // Right edge: only the first row at or after the end is used, and the rows after it
              // are skipped.
              if( last ) break;
              // interpolation necessary for right chart "edge"
              float tmpPrevData = 0f;
              long tmpPrevTimestamp = 0;
              if( gif )
              {
                Object [] gifRow = (Object [])rows.get(rows.size() - 1);
                tmpPrevTimestamp = ((java.sql.Timestamp)gifRow[1]).getTime();
                tmpPrevData = ((Float)gifRow[2]).floatValue();
              }
              else
              {
                tmpPrevTimestamp = ((Long)rows.get(rows.size() - 1)).longValue();
                tmpPrevData = ((Float)values.get(values.size() - 1)).floatValue();
              }
              // The line through the last added point and this row is evaluated at endInterval.
              // With a last point at 5000 with value 4, a row at 7000 with 8, and end 6000, the
              // edge value is 6.
              double p = (data - tmpPrevData)/(t - tmpPrevTimestamp);
              double b = (double)data -  p * (double)t;
              float interpolatedData = (float)(p*(double)endInterval + b);
              if( gif )
                rows.add( createGifRow( hostMaxRunQueueCurveName,
                                        new Timestamp(endInterval),
                                        new Float(interpolatedData) ) );
              else
              {
                rows.add( new Long(endInterval) );
                values.add( new Float(interpolatedData) );
                if( interpolatedData > chartMaxValue )
                  chartMaxValue = interpolatedData;
              }
              last = true;
              continue;
            }
          }
        }
      }
      else
      {
        // Every MetricResult sample is added unchanged, without clipping or interpolation; a
        // missing cpuMetricValue is charted as 0.
        Vector wholeData = (Vector)row;
        MetricResult metricResult = null;

        for( int i = 0; i < wholeData.size(); i++ )
        {
          metricResult = (MetricResult)wholeData.elementAt( i );
          ValueRow valueRow = (ValueRow)metricResult.getValueRows().firstElement();
          float metricValue = 0f;
          if (valueRow.getValue("cpuMetricValue") != null)
          {
            metricValue = valueRow.getNumValue("cpuMetricValue");
          }

          if( gif )
          {
            rows.add( createGifRow(
                hostMaxRunQueueCurveName,
                new Timestamp( metricResult.getComputeTime() ),
                new Float( metricValue ) ) );
          }
          else
          {
            rows.add( new Long( metricResult.getComputeTime() ) );
            values.add( new Float( metricValue ) );
          }

          if( metricValue > chartMaxValue )
            chartMaxValue = metricValue;
        }
      }
      // If the rows stopped before the end, the last value is repeated at endInterval so the curve
      // reaches the right edge. This applies only after a ResultSet reached the start, because the
      // Vector branch never sets first.
      if( !last && first )
      {
        if( gif )
        {
          Object [] gifRow = (Object [])rows.get(rows.size() - 1);
          rows.add(createGifRow(hostMaxRunQueueCurveName, new Timestamp(endInterval), gifRow[2]));
        }
        else
        {
          rows.add(new Long(endInterval));
          values.add(new Float(((Float)values.get(values.size() - 1)).floatValue()));
        }
      }
    }
    catch( SQLException e )
    {
      if (s_log.isDebugEnabled())
        s_log.debug( e, e );
    }
  return chartMaxValue;
  }

  /**
   * Layout of one historical GIF row: name, time and value, the same order as the real-time GIF
   * rows.
   */
  private static Object [] createGifRow( Object name, Object timestamp, Object data )
  {
    Object [] chartData = new Object[3];
    chartData[0] = name;
    chartData[1] = timestamp;
    chartData[2] = data;
    return chartData;
  }

  private static void initializeHeader( DBInstance dbInstance, EMConnection repDBConn )
  {
    // Reset first so an earlier true does not persist. In repository mode, a non-empty result from
    // RacTargetUtil.isRacInstance marks a RAC instance. Otherwise the flag comes from an option
    // check on the connection, which also supplies the instance name. Outside repository mode with
    // no connection, the flag stays false.
    dbInstance.m_isRacInstance = false;
    // Repository Mode = RAC/NON_RAC Information
    if (dbInstance.isRepositoryMode())
    {
      if( !RacTargetUtil.isRacInstance(repDBConn, dbInstance.getTargetName(), dbInstance.getTargetType()).equals("") )
        dbInstance.m_isRacInstance = true;
    }
    else
    {
      if (repDBConn == null)
        return;
      dbInstance.m_isRacInstance = repDBConn.isOptionSupported((short) 2);
      dbInstance.m_instanceName = RacTargetUtil.getRACInstName( repDBConn );
    }
  }


  private static void initializeRacInterconns(DBInstance dbInstance, EMConnection repDBConn)
  {
    // Runs only for RAC instances of version 10gR2 or later in repository mode. The first query
    // finds the RAC database name, cluster name and interconnect addresses through the instance's
    // cluster membership and interconnect snapshots. The second query gathers interconnect alerts.
    // The first statement is closed before the second is prepared, and finally closes the second.
    if (dbInstance.m_isRacInstance && dbInstance.getInstanceVersion_gte10gR2()
    && dbInstance.isRepositoryMode())
    {
      PreparedStatement pstmt = null;
      ResultSet rset          = null;

      try
      {
        if (repDBConn == null)
          throw new SQLException();

        pstmt = repDBConn.prepareCall(
          "SELECT t2.property_value, cluster_name, ic_ip " +
          "FROM ( "+
        " SELECT member_target_guid " +
        "     , property_value cluster_name, ic_ip " +
        "  FROM mgmt_target_memberships a, mgmt_target_properties b " +
        "     , mgmt_ha_rac_intr_conn c, mgmt$ecm_current_snapshots d " +
        " WHERE member_target_type=? AND member_target_name=? " +
        "   AND composite_target_type='rac_database' " +
        "   AND composite_target_guid = b.target_guid " +
        "   AND property_name = 'ClusterName' " +
        "   AND member_target_type = d.target_type " +
        "   AND member_target_name = d.target_name " +
        "   and snapshot_type = 'ha_rac_intrconn' " +
        "   AND d.ecm_snapshot_id = c.ecm_snapshot_id) t1, " +
        "     mgmt_target_properties t2 " +
        "WHERE t1.member_target_guid = t2.target_guid " +
        "   AND t2.property_name='DBName' ");

        /* Binding variables */

        pstmt.setString(2, dbInstance.getTargetName());
        // Parameter 1 is the member target type and parameter 2 the member target name; the order
        // of the set calls does not matter.
        pstmt.setString(1, dbInstance.getTargetType());
        rset = pstmt.executeQuery();

        // Each row overwrites the RAC and cluster names. The first address is stored; a later row
        // appends ", ..." and ends the loop, so two rows give the first address followed by ",
        // ...".
        while (rset != null && rset.next())
        {
            dbInstance.m_racDBTargetName = rset.getString(1);
            dbInstance.m_clusterTargetName = rset.getString(2);
            if (dbInstance.m_interconn != null)
            {
                dbInstance.m_interconn = dbInstance.m_interconn + ", ...";
                break;
            }
            else
                dbInstance.m_interconn = rset.getString(3);
        }
        JDBCUtil.close(pstmt, rset);
        pstmt = repDBConn.prepareCall(
                "SELECT NVL(MAX(sev.severity_code),0) severity_code, count(*) "
                        + "FROM mgmt_metric_thresholds thr, mgmt_current_severity sev, "
                        + "( select metric_guid from mgmt_metrics where (metric_name, metric_column) in ( "
                        + "('ha_rac_intrconn_traffic', 'interconnect_rate'), "
                        + "('ha_rac_intrconn_type', 'if_type') ) ) t1, mgmt_targets t2 "
                        + "where thr.target_guid = sev.target_guid AND "
                        + "thr.metric_guid = sev.metric_guid AND "
                        + "thr.metric_guid = t1.metric_guid AND "
                        + "thr.target_guid = t2.target_guid AND "
                        + "target_type = ? AND target_name = ?");

        pstmt.setString(2, dbInstance.getTargetName());
        pstmt.setString(1, dbInstance.getTargetType());
        rset = pstmt.executeQuery();

        // An aggregate without GROUP BY always returns one row; when no alerts match, NVL gives
        // severity 0 and the count is 0.
        if (rset != null && rset.next())
        {
            dbInstance.m_intrconnSeverity = rset.getShort(1);
            dbInstance.m_intrconnAlerts = rset.getInt(2);
        }
        }
        catch( SQLException e )
        {
          if (s_log.isEnabledFor(Priority.ERROR))
            s_log.error("Failed to initialize rac interconnect: " + e.getMessage());
        }
        finally {
          JDBCUtil.close(pstmt, rset);
        }
    }
  }


  /**
   * Returns the left margin for the real-time charts: the pixel width of the longest maximum-value
   * label among the host, waits and two throughput charts, plus the y-axis title width. The label
   * is chosen by character count, and only that one is measured; ties keep the earlier chart. If
   * all four labels are null, only the title width is returned.
   */
  protected static int getChartWidthRT(DBInstance dbInstance)
  {
      // Determine the chart that has the wides y-axis label in pixels
      // Get the number string length from the histo page instead of the SVG chart
      String numbers[] = { dbInstance.m_hostChart.getMaxValueString(),
                           dbInstance.m_waitsChart.getMaxValueString(),
                           dbInstance.m_sysstatChart.getMaxValueString(),
                           dbInstance.m_sysstatBlocksChart.getMaxValueString() };

      // Determine the index of the longest label
      int numberIndex =-1;
      int maxLen      =-1;

      for (int i=0; i<numbers.length; i++)
          if (numbers[i] != null) {
              int len = numbers[i].length();
              if(len > maxLen) {
                  maxLen = len;
                  numberIndex = i;
              }
          }

      // Find in pixels the length, varies by font, and style
      int maxNumYOffset = 0;
      if (numberIndex>-1)
      {
          maxNumYOffset =
              (int)AreaChartGraphicsSVG.getYAxisLabelWidth(numbers[numberIndex]);
      }

      // Pixels for the y title label
      int maxTitleYOffset =
          AreaChartGraphicsSVG.getYAxisTitleWidth();

      return maxNumYOffset+maxTitleYOffset;
  }

  /**
   * Returns the right margin for the real-time charts: the widest legend label in pixels plus 30,
   * so a widest label of 120 pixels gives 150. The host, waits and both throughput charts must all
   * have legends, and the IO legend is added only when present; otherwise 200 is returned.
   */
  protected static int getChartRightMarginRT(DBInstance dbInstance)
  {
      ArrayList labels = new ArrayList();
      // Get the legend labels from the SVG charts
      if ( (dbInstance.m_hostChart.getChartLegend() !=null) &&
           (dbInstance.m_waitsChart.getChartLegend() !=null) &&
           (dbInstance.m_sysstatChart.getChartLegend() !=null) &&
           (dbInstance.m_sysstatBlocksChart.getChartLegend() !=null) ) {

          labels.addAll(dbInstance.m_hostChart.getChartLegend());
          labels.addAll(dbInstance.m_waitsChart.getChartLegend());
          labels.addAll(dbInstance.m_sysstatChart.getChartLegend());
          labels.addAll(dbInstance.m_sysstatBlocksChart.getChartLegend());
	   if ((dbInstance.m_ioChart!=null) && (dbInstance.m_ioChart.getChartLegend()!=null))
	   {
          labels.addAll(dbInstance.m_ioChart.getChartLegend());
	   }
          // Determine the widest label in pixels
          int maxWidth    =-1;
          for (int i=0; i<labels.size(); i++) {
              int width = (int)AreaChartGraphicsSVG.getLegendLabelWidth((String)labels.get(i));
              if(width>maxWidth) {
                  maxWidth = width;
              }
          }

          // Add room for the legend block and padding
          return maxWidth+30;
      }

      // Since the charts can be initalized in anyorder, label info is not always
      // available, therefore being conservative and reserving 200 pixels.
      return 200;
  }

  /**
   * Returns the widest legend label of the historical charts plus 30 pixels. The four main charts
   * must have legends, and the IO chart is optional. With no labels at all, the result is -1 plus
   * 30, which is 29.
   */
  protected static int getChartRightMarginHistoric( HistPerfPageBean bean )
  {
      ArrayList labels = new ArrayList();
      // Get the legend labels from the historic charts
          labels.addAll(bean.m_hostChartRunQueue.getChartLegend());
          labels.addAll(bean.m_hostChartPaging.getChartLegend());
          labels.addAll(bean.m_sysstatChart.getChartLegend());
          labels.addAll(bean.m_waitsChart.getChartLegend());
	     if ((bean.m_ioChart!=null) && (bean.m_ioChart.getChartLegend()!=null))
		  {
          labels.addAll(bean.m_ioChart.getChartLegend());
		  }
          // Determine the widest label in pixels
          int maxWidth    =-1;
          for (int i=0; i<labels.size(); i++) {
              int width = (int)AreaChartGraphicsSVG.getLegendLabelWidth((String)labels.get(i));
              if(width>maxWidth) {
                  maxWidth = width;
              }
          }

          // Add room for the legend block and padding
          return maxWidth+30;
  }

  /**
   * Returns the widest y-axis value label of the historical charts in pixels, plus the title
   * width. Unlike getChartWidthRT, every label is measured, so the pixel widths rather than
   * character counts decide. The IO chart counts only when present.
   */
  protected static int getChartWidthHistoric( HistPerfPageBean bean )
  {
      // Determine the chart that has the widest y-axis label in pixels
      ArrayList labels = new ArrayList();
      labels.add(bean.m_sysstatChart.getMaxValueString());
      labels.add(bean.m_hostChartRunQueue.getMaxValueString());
      labels.add(bean.m_hostChartPaging.getMaxValueString());
      labels.add(bean.m_waitsChart.getMaxValueString());
      if (bean.m_ioChart != null)
	      labels.add(bean.m_ioChart.getMaxValueString());

      // Find in pixels the widest label, varies by font, and style
      int maxNumYOffset =-1;

      for (int i=0; i<labels.size(); i++) {
          int width = (int)AreaChartGraphicsSVG.getYAxisLabelWidth((String)labels.get(i));
          if(width > maxNumYOffset) {
              maxNumYOffset = width;
          }
      }

      // Pixels for the y title label
      int maxTitleYOffset =
          AreaChartGraphicsSVG.getYAxisTitleWidth();

      return maxNumYOffset+maxTitleYOffset;
  }

    // Loads the latest HDM run from the repository and formats its period.
    private static void initializeHDM(DBInstance dbInstance, EMConnection repDBConn){

    // For version 10iR1 or later, loads the latest HDM results for the target GUID into
    // m_hdmTaskCommonAttr. It then formats the start and end dates with medium date and time style
    // in the instance's locale. The duration is the difference in minutes with at most two
    // fraction digits: 5400000 ms gives 90 and 100000 ms gives 1.67. Null dates leave the matching
    // text fields unchanged.
    if(dbInstance.getInstanceVersion_gte10iR1()){
        HDMResultsInitializer.initializeHDMFromRepository(dbInstance.m_hdmTaskCommonAttr, dbInstance.m_targetGuid, repDBConn);

        DateFormat format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, dbInstance.getLocale());
        if(dbInstance.m_hdmTaskCommonAttr.m_startPeriodDate != null) dbInstance.m_hdmTaskCommonAttr.m_startPeriod = format.format(dbInstance.m_hdmTaskCommonAttr.m_startPeriodDate);
        if(dbInstance.m_hdmTaskCommonAttr.m_endPeriodDate != null) dbInstance.m_hdmTaskCommonAttr.m_endPeriod = format.format(dbInstance.m_hdmTaskCommonAttr.m_endPeriodDate);

        if(dbInstance.m_hdmTaskCommonAttr.m_startPeriodDate != null && dbInstance.m_hdmTaskCommonAttr.m_endPeriodDate != null){
            double duration = dbInstance.m_hdmTaskCommonAttr.m_endPeriodDate.getTime() - dbInstance.m_hdmTaskCommonAttr.m_startPeriodDate.getTime();
                duration = duration/(60*1000);
            NumberFormat numFormat = NumberFormat.getNumberInstance(dbInstance.getLocale());
                numFormat.setMaximumFractionDigits(2);

            dbInstance.m_hdmTaskCommonAttr.m_periodDuration = numFormat.format(duration);
            }

        }
    }

    /**
     * Loads a class by name for the cached Class fields. A ClassNotFoundException becomes a
     * NoClassDefFoundError, an Error, so the loaders' catch (Exception) blocks do not catch it.
     */
    static Class loadClass( String className )
    {
        try
        {
            return Class.forName( className );
        }
        catch( ClassNotFoundException ex )
        {
            throw new NoClassDefFoundError( ex.getMessage() );
        }
    }

    /**
     * Each of these fields is null until the first loader that needs the class fills it through
     * loadClass; later calls reuse the cached value.
     */
    static Class dbMsgClass;
    static Class connectionServiceClass;
    static Class servletContextClass;
}
