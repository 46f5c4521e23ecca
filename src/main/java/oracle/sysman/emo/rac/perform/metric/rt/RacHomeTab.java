package oracle.sysman.emo.rac.perform.metric.rt;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Date;
import java.util.Vector;

import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.MetricQuery;
import oracle.sysman.emSDK.emd.comm.MetricResultSet;
import oracle.sysman.emSDK.emd.dtd.Metric;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.TypeHeader;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emo.perf.metric.eng.MetricCached;
import oracle.sysman.emo.perf.metric.eng.MetricColType;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/*
   DESCRIPTION
      This is the collector for real time metrics. It does most of the
      metric collection work in the <i>getData</i> method.

      The metric collection for cluster target is composed of these steps:
         1. Retrieve the wait bottlenecks metric from the master EMDClient
         2. Read the needed columns from the latest value row
         3. Format the data and return

   private-methods
      _getAllData                - get data for real-time present
      _getWaitBottlenecksQuery() - build (once) the wait bottlenecks query

   protected-data
      S_LOG  - log4j category

   private-data
      S_HEADER                  - TypeHdr
      M_WAIT_BOTTLENECKS_QUERY  - Query for the wait bottlenecks metric.
 */
public class RacHomeTab extends MetricCached
{
   private MetricQuery m_waitBottlenecksQuery;

   public static final String CPU_SESSION_COUNT_COL       = "user_cpu_time_cnt";
   public static final String WAIT_SESSION_COUNT_COL      = "other_wait_cnt";
   public static final String IO_SESSION_COUNT_COL        = "userio_wait_cnt";
   public static final String AVG_INST_CPU_COL            = "avg_user_cpu_time_pct";
   public static final String HOST_CPU_USAGE_PCT_COL      = "host_cpu_usage_pct";
   public static final String CPU_LOAD_COL                = "load_average";
   public static final String MAX_CPU_COL                 = "max_cpu_cnt";
   public static final String LOGICAL_CPU_SESSION_COUNT_COL  = "user_cpu_time_cnt";
   public static final String LOGICAL_WAIT_SESSION_COUNT_COL = "other_wait_cnt";
   public static final String LOGICAL_IO_SESSION_COUNT_COL   = "userio_wait_cnt";
   public static final String LOGICAL_AVG_INST_CPU_COL       = "avg_user_cpu_time_pct";
   public static final String LOGICAL_HOST_CPU_USAGE_COL     = "host_cpu_usage_pct";
   public static final String LOGICAL_CPU_LOAD_COL           = "load_average";
   // error message
   public static final String ERROR_MSG_COL = "error_msg";
   public static final String METRIC_WAIT_BOTTLENECKS = "wait_bottlenecks";
   // index of the query result to use
   private static final int INDEX_WAIT_BOTTLENECKS     = 0;

   /**
    * The log category name belongs to RacMetricCollectorTarget, so this class logs under that
    * name.
    */
   private static Category s_log = Category.getInstance(
                        "oracle.sysman.emo.perf.metric.rt.RacMetricCollectorTarget");

   // column types of fetch data
   private static TypeHeader s_header = new TypeHeader();

   /**
    * Column order here fixes the layout of every row this collector emits, with error_msg first. A
    * column added to getData must also be added here.
    */
   static
   {
      s_header.addColType(new MetricColType(ERROR_MSG_COL,               Metric.TYPES[1], 0));
      // bottleneck session counts
      s_header.addColType(new MetricColType(CPU_SESSION_COUNT_COL, Metric.TYPES[0], 0));
      s_header.addColType(new MetricColType(WAIT_SESSION_COUNT_COL, Metric.TYPES[0], 0));
      s_header.addColType(new MetricColType(IO_SESSION_COUNT_COL, Metric.TYPES[0], 0));
      // cpu usage oracle/host
      s_header.addColType(new MetricColType(AVG_INST_CPU_COL,      Metric.TYPES[0], 0));
      s_header.addColType(new MetricColType(HOST_CPU_USAGE_PCT_COL,  Metric.TYPES[0], 0));
      s_header.addColType(new MetricColType(CPU_LOAD_COL,            Metric.TYPES[0], 0));
      s_header.addColType(new MetricColType(MAX_CPU_COL,            Metric.TYPES[0], 0));
   }

   /**
    * Constructor
    */
   public RacHomeTab()
   {
   }


   // METHODS
   /**
    * Collects the wait bottleneck and cpu values for the current cycle into a
    * single value row.
    */
   protected MetricResult getData(Date time, Object argument) throws Exception
   {
      MetricResult result;
      MetricResultSet resultSet = null;
      Connection conn = null;

      // The collector's target must be a RacMetricCollectorTarget, or this cast throws before any
      // result is built.
      ConnectionService cManager = ((RacMetricCollectorTarget)getCollectorThread()
                                          .getTarget()).getTargetFactory().getConnectionService();
      // The connection is only closed at the end of getData. An exception thrown before that
      // point, such as from addValueRow, would leave it open.
      conn = cManager.getPrivateConnection();

      // error list
      ArrayList errors = new ArrayList(5);
      // Set result object for current cycle
      result = new MetricResult();
      result.setTypeHdr(s_header);
      ValueRow row = addValueRow(result);
      result.setComputeTime(time.getTime());


      // bottleneck sessions/cpu load
      MetricResult mr = null;
      // -1 is the "not collected" marker; every column keeps it unless a value is read
      // successfully.
      float logicalCpuSessions = -1, logicalWaitSessions = -1, logicalIoSessions = -1,
            logicalCpuLoad = -1, logicalHostCpuUsage = -1, logicalInstCpuUsage = -1,
            maxInstanceCpus = -1;
      try
      {
         resultSet = _getAllData(time,argument);
      }
      catch (Exception e)
      {
          handleException(e, errors);
      }
      try
      {
         // If _getAllData threw or found no master client, resultSet is null here; the
         // NullPointerException lands in the catch below and every column stays at -1.
         mr = resultSet.getResult(INDEX_WAIT_BOTTLENECKS);
         if(mr != null && mr.getValueRows() != null)
         {
            // Only the newest row is read. lastElement throws on an empty vector, which the catch
            // below also absorbs, so all values stay -1.
            ValueRow vr = (ValueRow)mr.getValueRows().lastElement();
            if(vr != null)
            {
               // A column the agent did not return is skipped instead of failing, leaving its -1
               // placeholder in place.
               if (mr.findColPos(CPU_SESSION_COUNT_COL) > -1)
               {
                  logicalCpuSessions = getNumValue(vr, CPU_SESSION_COUNT_COL);
               }
               if (mr.findColPos(WAIT_SESSION_COUNT_COL) > -1)
               {
                  logicalWaitSessions = getNumValue(vr, WAIT_SESSION_COUNT_COL);
               }
               if (mr.findColPos(IO_SESSION_COUNT_COL) > -1)
               {
                  logicalIoSessions = getNumValue(vr, IO_SESSION_COUNT_COL);
               }
               if (mr.findColPos(AVG_INST_CPU_COL) > -1)
               {
                  logicalInstCpuUsage = getNumValue(vr, AVG_INST_CPU_COL);
               }
               if (mr.findColPos(HOST_CPU_USAGE_PCT_COL) > -1)
               {
                  logicalHostCpuUsage = getNumValue(vr, HOST_CPU_USAGE_PCT_COL);
               }
               if (mr.findColPos(CPU_LOAD_COL) > -1)
               {
                  logicalCpuLoad = getNumValue(vr, CPU_LOAD_COL);
               }
               if (mr.findColPos(MAX_CPU_COL) > -1)
               {
                  maxInstanceCpus = getNumValue(vr, MAX_CPU_COL);
               }
            }
         }
      }
      catch (Exception e)
      {
          handleException(e, errors);
      }
      // The LOGICAL_* names hold the same strings as the columns declared in s_header, so these
      // writes land in the header's columns.
      row.setValue(LOGICAL_CPU_SESSION_COUNT_COL, logicalCpuSessions);
      row.setValue(LOGICAL_WAIT_SESSION_COUNT_COL, logicalWaitSessions);
      row.setValue(LOGICAL_IO_SESSION_COUNT_COL, logicalIoSessions);
      row.setValue(LOGICAL_AVG_INST_CPU_COL, logicalInstCpuUsage);
      row.setValue(LOGICAL_HOST_CPU_USAGE_COL, logicalHostCpuUsage);
      row.setValue(LOGICAL_CPU_LOAD_COL, logicalCpuLoad);
      row.setValue(MAX_CPU_COL, maxInstanceCpus);

      // Only the first recorded error is reported, even when both the fetch and the parse failed.
      if (errors.size() == 0)
      {
         // A null message marks a clean cycle, so the error column is always written.
         row.setValue(ERROR_MSG_COL, (String)null);
      }
      else
      {
         row.setValue(ERROR_MSG_COL, (String)(errors.get(0)));
      }

      // Closing runs after all work so the connection stays open for the whole cycle.
      JDBCUtil.close(conn);
      // The result is cached before it is returned, so cached readers see the same row as the
      // caller.
      setMetricResult(result);

      return result;
   }

   /**
    * Logs the exception at debug level and records its message, if any.
    */
   private void handleException(Exception e, ArrayList errors)
   {
      if (s_log.isEnabledFor(Priority.DEBUG))
      {
         s_log.debug(e, e);
      }

      // Exceptions with no message are logged but add nothing to the list, so such a failure
      // reports a null error message.
      String msg = e.getMessage();
      if (msg != null)
         errors.add(msg);
   }

   /**
    * Fetches the metrics for this cycle from the master EMDClient.
    */
   private MetricResultSet _getAllData(Date time, Object argument)
                                                             throws Exception
   {
        MetricResultSet resultSet = null;
        try
        {
              // get all the data needed for this cycle
              EMDClient client = ((RacMetricCollectorTarget)getCollectorThread()
                                      .getTarget()).getMasterEMDClient();
            Vector queries = new Vector();
            queries.add(_getWaitBottlenecksQuery());

               // With no master client this returns null rather than throwing, which getData
               // treats like a failed fetch.
               if (client != null && queries != null)
               {
                  // The query at index 0 gives the result read through INDEX_WAIT_BOTTLENECKS, so
                  // the list order must match that constant.
                  resultSet = client.getMetrics(queries, false);
               }
            return resultSet;
        } catch(Exception e)
        {
          // Errors are logged here at error level and then rethrown. getData logs them again at
          // debug level.
          s_log.error(e, e);
          throw e;
        }
   }

   /**
    * Lazily builds the wait bottlenecks query for the collector's target.
    */
   private MetricQuery _getWaitBottlenecksQuery()
   {
      // The query is built once per instance and reused. This assumes the target's type and name
      // do not change after the first build.
      if (m_waitBottlenecksQuery == null)
      {
         RacMetricCollectorTarget t = (RacMetricCollectorTarget)
                                                getCollectorThread().getTarget();
         m_waitBottlenecksQuery = new MetricQuery(t.getTargetType(),
                                                  t.getTargetName(),
                                                  METRIC_WAIT_BOTTLENECKS);
      }
      return m_waitBottlenecksQuery;
   }

   /**
    * Reads a numeric column value, returning -1 if it cannot be read.
    */
   private static float getNumValue(ValueRow vr, String colName)
   {
      float val = -1f;
      try
      {
         // Any read failure, such as a missing or non-numeric value, is turned into -1, the same
         // marker as "not collected".
         val = vr.getNumValue(colName);
      }
      catch (Exception e)
      {
         if (s_log.isEnabledFor(Priority.DEBUG))
         {
            s_log.debug(e, e);
         }
      }
      return val;
   }
}
