/*
 * Supplies a line graph of estimated PGA cache hit percentage against PGA target size in MB, read
 * from v$pga_target_advice. populate must run first. It stores each row as four strings, marks
 * every row as plotted and reads pga_aggregate_target as the size to highlight. The curve getters
 * parse those strings on demand, and getPointCount limits plotting to rows up to lastRowForGraph.
 * setHighlightPoint moves the highlighted size, while getOriginalPgaSizeMB keeps the value read
 * from the database; axis titles and legends come from a locale-specific message bundle.
 */
package oracle.sysman.db.adm.inst;

import java.awt.Color;
import java.awt.geom.Point2D;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.db.adm.util.LineGraphDataSource;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

/**
  The PGA advice row (as queried from {@code v$pga_target_advice}) has the following 4 tokens:-
  index 0 = the PGA target for estimate;
  index 1 = the estimated percent cache
  index 2 = the estimated overflow count
  index 3 = the PgaTargetFactor
*/
class PgaAdviceDataSource extends LineGraphDataSource
{
  static final int SIZE_FOR_ESTIMATE = 0;
  static final int ESTD_PERCENT_CACHE_SIZE = 1;
  static final int ESTD_OVERFLOW_COUNT = 2;
  static final int TARGET_FACTOR = 3;

  /**
   * Holds one String[] per advice row, in ascending target order, and stays null until a query
   * succeeds, which getRowCount reports as zero rows.
   */
  private List result = null;
  private int db_block_size = 0;
  private long pgaSizeMB = 0L;
  private long originalPgaSizeMB = 0L;
  private float percentCached = 0.0f;

  /**
   * Index of the last plotted row; getPointCount returns one more than this.
   */
  private int lastRowForGraph;

  private Vector overflowRows;
  private Vector regularRows;

  private ResourceBundle msgBundle;
  static Class s_MemoryMsgClass;
  private static Category s_log = Category.getInstance("em.db.perf.sga");

  PgaAdviceDataSource(Locale locale)
  {
    super();
    // The bundle class is looked up once and shared by all instances, and a missing class makes
    // construction fail with NoClassDefFoundError.
    if (s_MemoryMsgClass == null)
      s_MemoryMsgClass = PgaAdviceDataSource.loadClass("oracle.sysman.db.rsc.inst.MemoryMsg");
    msgBundle = ResourceBundle.getBundle(s_MemoryMsgClass.getName(), locale);
  }

  private void initCacheSize(EMConnection con)
  {
    pgaSizeMB = 0;
    try
    {
      String param = con.getDatabaseParameter("pga_aggregate_target");
      long pgaBytes = Long.parseLong(param);
      // Integer division truncates to whole megabytes, e.g. 104857600 bytes gives 100 and 1572864
      // bytes gives 1; if the parameter read fails, both sizes stay 0.
      pgaSizeMB = pgaBytes/1024/1024;
    }
    catch (SQLException e)
    {
      PgaAdviceDataSource.logStackTrace(e);
    }
    // Kept apart from pgaSizeMB, which setHighlightPoint later overwrites.
    originalPgaSizeMB = pgaSizeMB;
  }

  long getOriginalPgaSizeMB()
  {
    return originalPgaSizeMB;
  }

  /**
    We query the PGA advice table, and store results for later usage,
    then read the current PGA size to highlight.
  */
  void populate(EMConnection con)
  {
    // Targets are rounded to MB in SQL, so column 0 is already in MB, and ORDER BY 1 sorts rows by
    // ascending target, which getHighlightPoint relies on for the x range.
    String query = "SELECT " +
    "round(pga_target_for_estimate/1024/1024) estim_target_mb, " +
    "estd_pga_cache_hit_percentage, " +
    "estd_overalloc_count, " +
    "pga_target_factor " +
    "FROM v$pga_target_advice ORDER BY 1";

    try
    {
      String blockSizeStr = con.getDatabaseParameter("db_block_size");
      db_block_size = Integer.valueOf(blockSizeStr).intValue();
      result = con.executeQuery(query, 4);
      overflowRows = new Vector();
      regularRows = new Vector();
    }
    catch (SQLException e)
    {
      // On failure result keeps its earlier value (null on a first call), so the source reports no
      // rows and lastRowForGraph becomes -1.
      PgaAdviceDataSource.logStackTrace(e);
    }
    // By default all rows are graphed
    //
    lastRowForGraph = getRowCount() - 1;

    // Get the initial PGA cache size to highlight. This will be
    // the current DB setting, or default value if unknown
    //
    initCacheSize(con);
  }

  public boolean isAdviceAvailable()
  {
    boolean isAvailable = true;

    int rownCount = getRowCount();

    if (rownCount == 0)
      isAvailable = false;
    else
    {
      for (int rown=0; rown<rownCount; rown++)
      {
        String estPercentCache = ((String[])result.get(rown))[ESTD_PERCENT_CACHE_SIZE];
        // A single missing percentage makes the whole advice unavailable, so callers can check
        // here before getEstPercentCacheSize, which does not handle a null value.
        if (estPercentCache == null || estPercentCache.equals(""))
        {
          isAvailable = false;
          break;
        }
      }
    }

    return isAvailable;
  }

  public int getRowCount()
  {
    return result == null ? 0 : result.size();
  }

  public long getTargetSize(int rown)
  {
    String s = ((String[])result.get(rown))[SIZE_FOR_ESTIMATE];
    long bytes = 0;
    try
    {
      // Column 0 holds the target in MB despite the local name; a non-numeric value is logged and
      // 0 is returned.
      bytes = Long.parseLong(s);
    }
    catch (NumberFormatException e)
    {
      PgaAdviceDataSource.logStackTrace(e);
    }
    return bytes;
  }

  public float getEstPercentCacheSize(int rown)
  {
    return Float.valueOf(((String[])result.get(rown))[ESTD_PERCENT_CACHE_SIZE]).floatValue();
  }

  public String getPgaTargetFactorAt(int rown)
  {
    return ((String[])result.get(rown))[TARGET_FACTOR];
  }

  public long getOverflowCountAt(int i)
  {
    return Long.parseLong(((String[])result.get(i))[ESTD_OVERFLOW_COUNT]);
  }

  public long getPgaSizeMbAt(int i)
  {
    return Long.parseLong(((String[])result.get(i))[SIZE_FOR_ESTIMATE]);
  }

  public int getCurveCount()
  {
    return 1;
  }

  public int getPointCount(int curven)
  {
    // Example: populate on 20 rows sets lastRowForGraph to 19, giving 20 points, and
    // setLastRowForGraph(9) cuts the curve to the first 10 rows.
    return lastRowForGraph+1;
  }

  /**
    Actual position in PGA axis, measured in Megabytes (rather than estimate
    expressed as a multiple of current value)
  */
  public float getCurveX(int curven, int rown)
  {
    float x = 0;
    try
    {
    // A non-numeric value plots at 0 and is not logged.
    x = Float.valueOf(((String[])result.get(rown))[SIZE_FOR_ESTIMATE]).floatValue();
    }
    catch (NumberFormatException e)
    {
    }
    return x;
  }

  /**
    Estimated cache hit percent for this datapoint
  */
  public float getCurveY(int curven, int rown)
  {
    float y = 0;
    try
    {
      // As with x, an unreadable percentage plots at 0.
      y = Float.valueOf(((String[])result.get(rown))[ESTD_PERCENT_CACHE_SIZE]).floatValue();
    }
    catch (NumberFormatException e)
    {
    }
    return y;
  }

  /**
    Return a list of all target PGA sizes in MB, starting at the
    lowest size, going up
  */
  public int[] getTargetCacheSizes()
  {
    int total = getRowCount();
    int buffers[] = new int[total];
    try
    {
      // A parse failure ends the loop, so the failing entry and every entry after it stay 0.
      for (int i=0; i<total; i++)
      {
        buffers[i] = Integer.parseInt(((String[])result.get(i))[SIZE_FOR_ESTIMATE]);
      }
    }
    catch (NumberFormatException e)
    {
      PgaAdviceDataSource.logStackTrace(e);
    }
    return buffers;
  }

  public void setLastRowForGraph(int i)
  {
    lastRowForGraph = i;
  }

  public Color getCurveColor(int curven)
  {
    return Color.blue;
  }

  public Point2D getHighlightPoint()
  {
    // get x-axis extent
    float x0 = getCurveX(0,0);
    // Because rows are sorted by target, the first and last plotted points bound the x axis; e.g.
    // plotted targets from 64 to 512 MB with pgaSizeMB 1024 return null, so no highlight is drawn.
    float x1 = getCurveX(0,getPointCount(0)-1);
    float x = (float)pgaSizeMB;

    // percentCached stays 0 until setHighlightPoint sets it.
    if (x<x0 || x>x1)
      return null;
    else
      return new Point2D.Float(pgaSizeMB, percentCached);
  }

  public long getPgaSizeMB()
  {
    return pgaSizeMB;
  }

  public void setHighlightPoint(float x, float y)
  {
    // The cast truncates, e.g. x of 300.7 stores 300.
    pgaSizeMB = (long)x;
    percentCached = y;
  }

  public Color getHighlightColor()
  {
    return Color.magenta;
  }

  public Format getXAxisFormat()
  {
    return new DecimalFormat("####.#");
  }

  public Format getYAxisFormat()
  {
    return new PgaAdviceDataSource.PercentageFormat(this);
  }

  static class PercentageFormat extends Format
  {
    private final PgaAdviceDataSource owner;
    DecimalFormat f;

    PercentageFormat(PgaAdviceDataSource owner)
    {
      this.owner = owner;
      f = new DecimalFormat("#0");
    }

    public StringBuffer format(Object object, StringBuffer appendBuf, FieldPosition which)
    {
      // The object must be a Double.
      double d = ((Double)object).doubleValue();
      // values above 100% get no label
      if (d > 100)
        return null;
      StringBuffer buf = f.format(object,appendBuf,which);
      // Appends a percent sign to the whole-number value, e.g. 85.4 becomes "85%"; the returned
      // buffer is a new copy that also holds any earlier text in appendBuf.
      return new StringBuffer(buf + "%");
    }

    public Object parseObject(String value, ParsePosition where)
    {
      // Always returns null, so this format serves only for output.
      return null;
    }
  }

  public String getChartTitle()
  {
    return null;
  }

  public String getXAxisTitle()
  {
    return msgBundle.getString("PGA_ADVICE_XAXIS_TITLE");
  }

  public String getYAxisTitle()
  {
    return msgBundle.getString("PGA_ADVICE_YAXIS_TITLE");
  }

  public String getCurveLegend(int curven)
  {
    return msgBundle.getString("PGA_ADVICE_CURVE_LEGEND");
  }

  public String getHighlightPointLegend()
  {
    return msgBundle.getString("PGA_ADVICE_HIGHLTPT_LEGEND");
  }

/**
    Errors/debugging
  */
  static final protected void logStackTrace(Throwable e)
  {
    StringWriter stringWriter= new StringWriter(1000);
    PrintWriter printWriter= new PrintWriter(stringWriter);
    e.printStackTrace(printWriter);
    // The whole trace goes out as one error entry in the em.db.perf.sga category.
    s_log.error(stringWriter.toString());
  }

  /**
    Loads a class by name, used to get the message bundle name
  */
  static Class loadClass(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException exc)
    {
      // Turns the checked exception into an error, so callers need no try block.
      throw new NoClassDefFoundError(exc.getMessage());
    }
  }
}
