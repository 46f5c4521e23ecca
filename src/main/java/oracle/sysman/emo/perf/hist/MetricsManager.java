/*
 * Maps a metric name to a Class in the oracle.sysman.emo.perf.metric.hist package, using a fixed
 * table of name and short-class-name pairs. The map is filled from that table on the first call
 * and then shared through a public static field.
 */
package oracle.sysman.emo.perf.hist;

import java.util.HashMap;

public class MetricsManager
{
  // Managing metrics
  // currently it is hard coded

  public static HashMap s_metricsmap = null;

  private static final String CLASS_NAME_PREFIX = "oracle.sysman.emo.perf.metric.hist.";

  public MetricsManager()
  {
  }

  public static Class getMetricClass(String metricName)
  {
    // Filled on first use. The array it reads is a static field set up when the class initializes,
    // so it is ready even though it is declared after this method.
    if (s_metricsmap == null)
    {
      int size = s_metricsMapings.length;

      s_metricsmap = new HashMap(size);

      for (int i = 0; i < size; i++)
      {
        s_metricsmap.put(s_metricsMapings[i][0],
                         s_metricsMapings[i][1] );
      }
    }

    // The short name is appended to the package prefix, so CPU_HIST gives
    // "oracle.sysman.emo.perf.metric.hist.CpuHist".
    String clsName = CLASS_NAME_PREFIX+(String) s_metricsmap.get(metricName);
    Class retVal = null;

    if (clsName != null && clsName.length() > 0)
    {
      try
      {
        // Any lookup failure is swallowed and leaves retVal null, so callers must handle a null
        // Class.
        retVal = Class.forName(clsName);
      }
      catch (Exception ignore)
      {}
    }

    return retVal;
  }

  /**
   * Each row is {metric key, short class name}; column 0 becomes the map key and column 1 the
   * value.
   */
  private static final String[][] s_metricsMapings =
  {
    {
    MetadataConstants.SQL_STATS, "SqlStatistics"
    },
    {
    MetadataConstants.SQL_USER_EXEC, "SqlUserExec"
    },
    {
    MetadataConstants.SQL_ELAPSED_EXEC, "SqlElapsedExec"
    },
    {
    MetadataConstants.ASH_HIST_ACTIVITY, "AshHistActivity"
    },
     {
    MetadataConstants.ASH_HIST_ACTIVITY_ROLLUP, "AshHistActivityRollup"
    },
     {
    MetadataConstants.CPU_HIST, "CpuHist"
    },
    {
    MetadataConstants.IO_HIST, "IOHist"
    },
     {
    MetadataConstants.HIST_TOP_SQL, "TopSql"
    },
    {
    MetadataConstants.SCAN_FOR_ACTIVITY, "ScanForActivity"
    }
  };
}
