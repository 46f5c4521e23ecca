/*
 * Supplies a stacked column chart of estimated work area executions per memory-size bucket for one
 * PGA target factor, taken from v$pga_target_advice_histogram. populate binds that factor into the
 * query and stores each returned row as five strings: the bucket start label, the bucket end
 * label, and then the optimal, one-pass and multipass execution counts. Each row becomes one chart
 * category, and its three counts are the three series, read through getExecutions. Series colors
 * are hues from a nine-step color wheel, and titles and legends come from a locale-specific
 * message bundle.
 */
package oracle.sysman.db.adm.inst;

import java.awt.Color;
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

import oracle.sysman.db.adm.util.StackedColumnDataSource;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

/**
 The datasource holds pga execution histogram.  

 It basically wraps the return result of v$pga_target_advice_histogram,
 providing the API to generate the detail dataset for the chart to display

*/

class PgaDetailsDataSource extends StackedColumnDataSource
{
  /**
   * Column positions of the three execution counts in each result row; columns 0 and 1 hold the
   * bucket labels.
   */
  private static final int INDEX_OPTIMAL_EXECUTIONS    = 2;
  private static final int INDEX_ONEPASS_EXECUTIONS    = 3;
  private static final int INDEX_MULTIPASS_EXECUTIONS  = 4;
  /**
   * A single formatter, shared by every instance and returned by getXAxisFormat.
   */
  private static final DecimalFormat xAxisFormat
                = new DecimalFormat("####.#");

  /**
   * Holds one String[] per histogram bucket in ascending bucket order and stays null until a query
   * succeeds, which counts as zero rows.
   */
  private List result = null;
  private float physicalReadFactor = 1.0f;

  private ResourceBundle msgBundle;

  /**
   * Every series color uses this saturation and brightness, so only the hue tells the series
   * apart.
   */
  static final float SATURATION = 0.4f;
  static final float BRIGHTNESS = 0.9f;

  // The bounds of each histogram bucket are formatted into
  // labels such as "64 KB" and "128 KB"
  private static String sql = 
"select                                                         " +
"case                                                     " +
"   when LOW < 1024*1024                                  " +
"   then round(LOW/1024) || ' KB'                         " +
"   when LOW < 1024*1024*1024                             " +
"   then round(LOW/1024/1024) || ' MB'                    " +
"   when LOW < 1024*1024*1024*1024                        " +
"   then round(LOW/1024/1024/1024) || ' GB'               " +
"   else round(LOW/1024/1024/1024/1024) || ' TB'          " +
" end size_range_begin,                                   " +
"case                                                     " +
"   when HIGH < 1024*1024                                 " +
"   then round(HIGH/1024) || ' KB'                        " +
"   when HIGH < 1024*1024*1024                            " +
"   then round(HIGH/1024/1024) || ' MB'                   " +
"   when HIGH < 1024*1024*1024*1024                       " +
"   then round(HIGH/1024/1024/1024) || ' GB'              " +
"   else round(HIGH/1024/1024/1024/1024) || ' TB'         " +
" end size_range_end,                                     " +
"  optimal,                                               " +
"  onepass,                                               " +
"  multipasses                                            " +
"from                                                     " +
"  (select decode(rownum, 1, 0, low_optimal_size) low,    " +
"        decode(sum_forward, 0, max_high_size, high_optimal_size) high," +
"        optimal,                                         " +
"        onepass,                                         " +
"        multipasses                                      " +
"   from                                                  " +
"     (select                                             " +
"        low_optimal_size,                                " +
"        high_optimal_size+1 high_optimal_size,           " +
"        estd_optimal_executions optimal,                 " +
"        estd_onepass_executions onepass,                 " +
"        estd_multipasses_executions multipasses,         " +
"        sum(estd_total_executions)                       " +
"          over (order by high_optimal_size desc) sum_forward," +
"        sum(estd_total_executions)                       " +
"          over (order by high_optimal_size) sum_backward," +
"        sum(estd_total_executions)                       " +
"          over (order by high_optimal_size rows 1 preceding) sum_with_prev," +
"        max(high_optimal_size) over () max_high_size     " +
"      from v$pga_target_advice_histogram                 " +
"      where PGA_TARGET_FACTOR = ? )                      " +
"   where (sum_forward != 0 or                            " +
"         (sum_forward = 0 and sum_with_prev != 0))       " +
"         and sum_backward != 0)                          " +
"   order by low                                          " ;

  private static Category s_log = Category.getInstance("em.db.perf.sga");

  static Class s_MemoryMsgClass;

  public PgaDetailsDataSource(Locale locale)
  {
    super();
    // The bundle class is looked up once and shared, and a missing class makes construction fail
    // with NoClassDefFoundError.
    if (s_MemoryMsgClass == null)
      s_MemoryMsgClass = loadClass("oracle.sysman.db.rsc.inst.MemoryMsg");
    msgBundle = ResourceBundle.getBundle(s_MemoryMsgClass.getName(), locale);
  }

  void populate(EMConnection con, String targetFactor)
  {
    String [] bindVars = new String [1];

    // The query keeps only the given factor and adds 1 to each high_optimal_size. It then computes
    // running totals of estimated executions: sum_forward over this bucket and all larger ones,
    // sum_backward over this bucket and all smaller ones, and sum_with_prev over this bucket and
    // the next smaller one. Leading empty buckets are dropped, and of the trailing empty buckets
    // only the first is kept, with its upper bound stretched to the largest high_optimal_size.
    // Example: bucket counts 0, 0, 5, 3, 0, 0 keep the third, fourth and fifth buckets.
    bindVars[0] = targetFactor;
    // run query
    try
    {
      // Bounds below 1024*1024 are labelled in KB, those below 1024^3 in MB, and so on, after
      // rounding, e.g. 65536 becomes "64 KB" and 2097152 becomes "2 MB"; the first row numbered by
      // the middle query gets a lower bound of 0.
      result = con.executeQuery(sql, bindVars, 5);
    }
    catch (SQLException e)
    {
      // On failure result keeps its earlier value (null on a first call), so the chart has no
      // categories.
      PgaDetailsDataSource.logStackTrace(e);
    }
  }

  public boolean isAdviceAvailable()
  {
    boolean isAvailable = true;

    int rownCount = getRowCount();

    // Only an empty result makes advice unavailable; row values are not inspected.
    if (rownCount == 0)
      isAvailable = false;

    return isAvailable;
  }

  public int getRowCount()
  {
    return result == null ? 0 : result.size();
  }

  public int getSeriesCount()
  {
    // Optimal, one-pass and multipass executions, in that order.
    return 3;
  }

  public int getCategoryCount()
  {
    return getRowCount();
  }

  public long getExecutions(int i, int j)
  {
    // the query returns optimal, onepass and multipass executions in column 2 - 4

    int index = -1;
    switch (j)
    {
      case 0:
        index = INDEX_OPTIMAL_EXECUTIONS;
        break;
      case 1:
        index = INDEX_ONEPASS_EXECUTIONS;
        break;
      case 2:
        index = INDEX_MULTIPASS_EXECUTIONS;
        break;
    }
    // A series index other than 0, 1 or 2 leaves index at -1, so this array access throws.
    String temp = ((String[])result.get(i))[index];

    long v = 0;

    try
    {
      // A non-numeric or missing count prints its stack trace and counts as 0.
      v = Long.valueOf(temp).longValue();
    }
    catch (NumberFormatException e)
    {
      e.printStackTrace();
    }
    return v;
  }

  public float getValue(int i, int j)
  {
    // Widens the long count to float for the chart.
    return getExecutions(i, j);
  }

  public Color getSeriesColor(int seriesn)
  {
    switch (seriesn)
    {
      case 0:
        // Optimal, one-pass and multipass take hues 2/9, 5/9 and 0/9 of the wheel.
        return getCoolColor(2, 9);
      case 1:
        return getCoolColor(5, 9);
      case 2:
        return getCoolColor(0, 9);
      default:
        return null;
    }
  }

  public Color getHighlightColor()
  {
    return Color.magenta;
  }

  public Format getXAxisFormat()
  {
    return xAxisFormat;
  }

  public Format getYAxisFormat()
  {
    return new YAxisFormat(this);
  }

  static class YAxisFormat extends Format
  {
    private final PgaDetailsDataSource owner;
    DecimalFormat f;

    YAxisFormat(PgaDetailsDataSource owner)
    {
      this.owner = owner;
      f = new DecimalFormat("#0");
    }

    public StringBuffer format(Object object, StringBuffer appendBuf, FieldPosition which)
    {
      double d = ((Double)object).doubleValue();
      // large values are shown in thousands
      if (d > 99999)
      {
        DecimalFormat f1 = new DecimalFormat("######");
        // Values above 99999 are shown rounded to thousands, e.g. 150400 becomes "150K", while
        // 99999 still prints in full.
        StringBuffer buf = f1.format(Math.round(d/1000),appendBuf,which);
        return new StringBuffer(buf.append("K").toString());
      }
      else
      {
        // Smaller values print as whole numbers; in both branches the returned buffer is a new
        // copy that also holds any earlier text in appendBuf.
        StringBuffer buf = f.format(object,appendBuf,which);
        return new StringBuffer(buf.toString());
      }
    }

    public Object parseObject(String value, ParsePosition where)
    {
      // Always returns null, so this format serves only for output.
      return null;
    }
  }

  public String getChartTitle()
  {
    return  msgBundle.getString("PGA_CHART_TITLE");
  }

  public String getXAxisTitle()
  {
    return msgBundle.getString("PGA_XAXIS_TITLE");
  }

  public String getYAxisTitle()
  {
    return msgBundle.getString("PGA_YAXIS_TITLE");
  }

  public String getSeriesLegend(int seriesn)
  {
    switch (seriesn)
    {
      case 0:
        return msgBundle.getString("PGA_LEGEND_OPTIMAL");
      case 1:
        return msgBundle.getString("PGA_LEGEND_ONEPASS");
      case 2:
        return msgBundle.getString("PGA_LEGEND_MULTIPASS");
      default:
        return null;
    }
  }

  public String getCategoryLabelLine1(int i)
  {
    String lowRangeStr = ((String[])result.get(i))[0];

    // The start label ends with a dash and the end label goes on the next line, e.g. a 64 KB to
    // 128 KB bucket reads "64 KB-" over "128 KB ".
    return lowRangeStr.trim() + "-";
  }

  public String getCategoryLabelLine2(int i)
  {
    String highRangeStr = ((String[])result.get(i))[1];

    return highRangeStr.trim() + " ";
  }

  public long getCategorySum(int i)
  {
    long sum = 0;

    for (int j=0; j<getSeriesCount(); j++)
    {
      // Adds the three series counts for row i, so unreadable counts add 0.
      sum+=getExecutions(i,j);
    }

    return sum;
  }

  /**
    Returns a color whose hue is index/total of the color wheel,
    with fixed saturation and brightness
   */
  static Color getCoolColor(int index, int total)
  {
    // Example: index 5 of 9 gives hue 0.5556; HSBtoRGB uses only the fractional part of the hue,
    // so 0 of 9 and 9 of 9 give the same color.
    float temp = (float) index / total;
    int rgbValue = Color.HSBtoRGB(temp, SATURATION, BRIGHTNESS);
    return new Color(rgbValue);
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
