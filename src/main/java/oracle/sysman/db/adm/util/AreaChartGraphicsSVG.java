/*
 * Writes one or more charts as SVG text, stacked vertically in bands that share a width. draw
 * writes the document wrapper and calls drawContents, which moves each band down by the heights
 * before it and calls drawChart. drawChart gets the data extent from getRange, builds the plot box
 * from the margins, header, legend rows and x label strip, and maps every value to pixels through
 * xPos and yPos. The per-chart settings live in instance arrays indexed by band position, so they
 * must be set before draw. toX and toY turn whatever the data source returns into numbers, falling
 * back to 0.
 */
package oracle.sysman.db.adm.util;

import java.awt.Color;
import java.io.PrintWriter;
import java.text.DateFormat;
import java.text.Format;
import java.util.Date;
import java.util.Locale;

import org.apache.log4j.Category;

/**
 * AreaChartGraphicsSVG - draws one or more area (or line) charts, one
 * above the other and sharing the x axis, as an SVG document. Each chart
 * takes its curves, axis titles, margins, icons and slider from an
 * AreaChartDataSource3. X values are times (java.util.Date or a number of
 * milliseconds) or plain numbers; y values are numbers.
 *
 * Text widths are estimated from the character count at the fixed font
 * sizes the chart uses, so layouts computed by the callers (left and right
 * margins) agree with the drawing.
 */
public class AreaChartGraphicsSVG
{
  /**
   * Used only to log, at debug level, x or y values that cannot be parsed.
   */
  private static final Category s_log = Category.getInstance("oracle.sysman.db.adm.util.AreaChartGraphicsSVG");

  /** Font sizes (pixels) of axis labels, legend labels and axis titles. */
  public static final int LABEL_FONT_SIZE = 10;
  public static final int LEGEND_FONT_SIZE = 11;
  public static final int TITLE_FONT_SIZE = 11;

  /** Average character width relative to the font size. */
  private static final double CHAR_WIDTH_RATIO = 0.6;

  /**
   * Pixels left above the plot, or above the header when a chart has one.
   */
  private static final int TOP_MARGIN = 10;
  /**
   * Height of the strip under the plot that holds the x labels; when labels are hidden, 4 pixels
   * are kept instead.
   */
  private static final int X_LABEL_HEIGHT = 16;
  private static final int LEGEND_ROW_HEIGHT = 16;
  /**
   * Number of intervals on the y axis, giving five grid lines; for a range of 0 to 100 they fall
   * at 0, 25, 50, 75 and 100.
   */
  private static final int Y_TICKS = 4;

  private Locale m_locale;
  private String m_chartName = "";
  /**
   * These arrays are indexed by the chart's position in the columns array; a null or short array
   * reads as false for the missing charts.
   */
  private boolean[] m_stacked;
  private boolean[] m_hideXAxisLabels;
  private boolean[] m_timeClick;
  /**
   * Legend columns per chart; missing entries default to 4, and drawChart raises anything below 1
   * to 1.
   */
  private int[] m_legendColumns;
  private boolean m_preserveAspectRatio = true;
  /**
   * The refresh description is written only when this is above zero and an update url is set.
   */
  private int m_updateIntervalSeconds = -1;
  /**
   * Only "right" (in any case) moves the legend beside the plot; every other value puts it below.
   */
  private String m_legendPosition = "bottom";
  private String m_updateUrl;

  public AreaChartGraphicsSVG(Locale locale)
  {
    // A null locale falls back to the JVM default, which xLabel then uses for dates.
    m_locale = (locale == null) ? Locale.getDefault() : locale;
  }

  // ---------------------------------------------------------------------
  // text widths used for layout
  // ---------------------------------------------------------------------

  private static double textWidth(String text, int fontSize)
  {
    // A null text is 0 wide; otherwise the width is count times size times 0.6, so "12.5" at 10 px
    // is 4 * 10 * 0.6 = 24.
    if (text == null)
      return 0;
    return text.length() * fontSize * CHAR_WIDTH_RATIO;
  }

  /** Width in pixels of a y axis label. */
  public static double getYAxisLabelWidth(String label)
  {
    return textWidth(label, LABEL_FONT_SIZE);
  }

  /** Width in pixels of a legend label. */
  public static double getLegendLabelWidth(String label)
  {
    return textWidth(label, LEGEND_FONT_SIZE);
  }

  /** Width in pixels taken by the (rotated) y axis title. */
  public static int getYAxisTitleWidth()
  {
    // The rotated title takes one font height of horizontal space plus 6 pixels of gap.
    return TITLE_FONT_SIZE + 6;
  }

  // ---------------------------------------------------------------------
  // settings
  // ---------------------------------------------------------------------

  public void setChartName(String name)              { m_chartName = (name == null) ? "" : name; }
  /**
   * The array is kept by reference, so the caller's later changes show in the next draw.
   */
  public void setStacked(boolean[] stacked)          { m_stacked = stacked; }
  public void setHideXAxisLabels(boolean[] hide)     { m_hideXAxisLabels = hide; }
  public void setTimeClick(boolean[] timeClick)      { m_timeClick = timeClick; }
  public void setLegendColumns(int[] columns)        { m_legendColumns = columns; }
  public void setPreserveAspectRatio(boolean p)      { m_preserveAspectRatio = p; }
  public void setUpdateIntervalSeconds(int seconds)  { m_updateIntervalSeconds = seconds; }
  public void setLegendPosition(String position)     { m_legendPosition = position; }
  public void setUpdateUrl(String url)               { m_updateUrl = url; }

  /**
   * An index beyond the array, or a null array, gives false.
   */
  private static boolean flag(boolean[] flags, int i)
  {
    return flags != null && i < flags.length && flags[i];
  }

  /**
   * Returns dflt when the array is null or too short for the index.
   */
  private static int value(int[] values, int i, int dflt)
  {
    return (values != null && i < values.length) ? values[i] : dflt;
  }

  // ---------------------------------------------------------------------
  // drawing
  // ---------------------------------------------------------------------

  /**
   * Writes the whole SVG document: the charts of the data sources, one
   * above the other, each with the height given for it. A null data
   * source leaves an empty band.
   */
  public void draw(AreaChartDataSource3[] columns, PrintWriter out, int width, int[] heights,
                   boolean embedded)
  {
    // The document height is the sum of the band heights; with heights {200} and three columns it
    // is 200 + 300 + 300 = 800.
    int total = 0;
    for (int i = 0; i < columns.length; i++)
      total += value(heights, i, 300);

    // The XML prolog is left out when the SVG goes inside another document.
    if (!embedded)
      out.println("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
    out.print("<svg xmlns=\"http://www.w3.org/2000/svg\" xmlns:xlink=\"http://www.w3.org/1999/xlink\"");
    out.print(" width=\"" + width + "\" height=\"" + total + "\"");
    out.print(" viewBox=\"0 0 " + width + " " + total + "\"");
    // Without this attribute the SVG default keeps the aspect ratio when the viewer resizes the
    // picture.
    if (!m_preserveAspectRatio)
      out.print(" preserveAspectRatio=\"none\"");
    out.println(">");
    out.println("<title>" + escape(m_chartName) + "</title>");
    // The refresh url and interval are written into the desc element only when both are set.
    if (m_updateIntervalSeconds > 0 && m_updateUrl != null)
    {
      out.println("<desc>update=" + escape(m_updateUrl) + ";interval="
                  + m_updateIntervalSeconds + "</desc>");
    }
    // The group id comes from the chart name and wraps exactly what drawContents writes.
    out.println("<g id=\"" + escape(m_chartName) + "_contents\">");
    drawContents(columns, out, width, heights);
    out.println("</g>");
    out.println("</svg>");
  }

  /**
   * Writes only the charts (no document wrapper); used when the page
   * refreshes its charts in place.
   */
  public void drawContents(AreaChartDataSource3[] columns, PrintWriter out, int width,
                           int[] heights)
  {
    // y is the top of the current band; a null data source still advances it, so its band stays
    // empty.
    int y = 0;
    for (int i = 0; i < columns.length; i++)
    {
      int height = value(heights, i, 300);
      if (columns[i] != null)
      {
        out.println("<g transform=\"translate(0," + y + ")\">");
        drawChart(columns[i], i, out, width, height);
        out.println("</g>");
      }
      y += height;
    }
  }

  private void drawChart(AreaChartDataSource3 ds, int index, PrintWriter out, int width,
                         int height)
  {
    int curves = ds.getCurveCount();
    boolean stacked = flag(m_stacked, index);
    boolean hideX = flag(m_hideXAxisLabels, index);
    // At least one column, since the row count and the column position divide by it.
    int legendCols = Math.max(1, value(m_legendColumns, index, 4));
    boolean legendRight = "right".equalsIgnoreCase(m_legendPosition);

    // The range is computed before the layout because the automatic left margin depends on the
    // width of the largest y label.
    DataRangeSVG range = getRange(ds, stacked);

    // layout
    int left = ds.getLeftMargin();
    // A negative left margin asks for one to be computed: with maxY 100 and no format the label
    // "100.0" is 5 * 10 * 0.6 = 30 px, plus 17 for the title and 8 of gap, giving 55.
    if (left < 0)
    {
      Format yf = ds.getYAxisLabelFormat();
      left = (int)getYAxisLabelWidth(format(yf, new Double(range.maxY))) + getYAxisTitleWidth() + 8;
    }
    int right = ds.getRightMargin();
    if (right < 0)
      right = 10;
    int legendRows = 0;
    // Legend rows are reserved only for a legend below the plot: 5 curves in 4 columns need (5 +
    // 3) / 4 = 2 rows.
    if (ds.showLegend() && curves > 0 && !legendRight)
      legendRows = (curves + legendCols - 1) / legendCols;
    int headerHeight = (ds.getChartHeader() != null) ? LEGEND_ROW_HEIGHT : 0;
    int plotTop = TOP_MARGIN + headerHeight;
    // With height 300, x labels shown and 2 legend rows, the plot ends at 300 - 16 - 32 - 4 = 248.
    int plotBottom = height - (hideX ? 4 : X_LABEL_HEIGHT) - legendRows * LEGEND_ROW_HEIGHT - 4;
    int plotLeft = left;
    int plotRight = width - right;
    // Both clamps keep the plot at least 10 pixels wide and high, so the scales never collapse or
    // turn negative.
    if (plotRight <= plotLeft + 10)
      plotRight = plotLeft + 10;
    if (plotBottom <= plotTop + 10)
      plotBottom = plotTop + 10;

    if (ds.getChartHeader() != null)
    {
      out.println("<text x=\"" + plotLeft + "\" y=\"" + (TOP_MARGIN + LEGEND_FONT_SIZE)
                  + "\" font-size=\"" + LEGEND_FONT_SIZE + "\" font-weight=\"bold\">"
                  + escape(ds.getChartHeader()) + "</text>");
    }

    // frame and y grid
    // a chart that selects a time on click names its plot area for the page script
    out.println("<rect " + (flag(m_timeClick, index) ? "id=\"" + escape(m_chartName) + "_plot" + index + "\" " : "")
                + "x=\"" + plotLeft + "\" y=\"" + plotTop + "\" width=\""
                + (plotRight - plotLeft) + "\" height=\"" + (plotBottom - plotTop)
                + "\" fill=\"white\" stroke=\"#999999\"/>");
    Format yFormat = ds.getYAxisLabelFormat();
    for (int t = 0; t <= Y_TICKS; t++)
    {
      // Tick values are spread evenly from minY to maxY, then mapped through yPos like the data.
      double v = range.minY + (range.maxY - range.minY) * t / Y_TICKS;
      int py = yPos(v, range, plotTop, plotBottom);
      out.println("<line x1=\"" + plotLeft + "\" y1=\"" + py + "\" x2=\"" + plotRight + "\" y2=\""
                  + py + "\" stroke=\"#dddddd\"/>");
      out.println("<text x=\"" + (plotLeft - 3) + "\" y=\"" + (py + 3) + "\" font-size=\""
                  + LABEL_FONT_SIZE + "\" text-anchor=\"end\">"
                  + escape(format(yFormat, new Double(v))) + "</text>");
    }
    if (ds.getYAxisTitle() != null)
    {
      // The title is rotated about its own anchor point, halfway down the plot.
      int ty = (plotTop + plotBottom) / 2;
      out.println("<text x=\"" + TITLE_FONT_SIZE + "\" y=\"" + ty + "\" font-size=\""
                  + TITLE_FONT_SIZE + "\" text-anchor=\"middle\" transform=\"rotate(-90 "
                  + TITLE_FONT_SIZE + " " + ty + ")\">" + escape(ds.getYAxisTitle()) + "</text>");
    }

    // x labels: start, middle and end of the range
    if (!hideX && range.maxX > range.minX)
    {
      for (int t = 0; t <= 2; t++)
      {
        // Computed in long arithmetic; for a range of 0 to 3600000 the middle label is at 1800000.
        long xv = range.minX + (range.maxX - range.minX) * t / 2;
        int px = xPos(xv, range, plotLeft, plotRight);
        String anchor = (t == 0) ? "start" : ((t == 2) ? "end" : "middle");
        out.println("<text x=\"" + px + "\" y=\"" + (plotBottom + X_LABEL_HEIGHT - 4)
                    + "\" font-size=\"" + LABEL_FONT_SIZE + "\" text-anchor=\"" + anchor + "\">"
                    + escape(xLabel(ds, xv)) + "</text>");
      }
    }

    // curves; stacked curves are drawn as areas on top of each other
    double[] base = null;
    // base holds the stacked top of the last drawn curve, so each stacked curve sits on the ones
    // before it.
    for (int c = 0; c < curves; c++)
    {
      int n = ds.getPointCount(c);
      // A curve without points draws nothing and leaves base as it was.
      if (n <= 0)
        continue;
      StringBuffer top = new StringBuffer();
      StringBuffer bottom = new StringBuffer();
      double[] newBase = new double[n];
      for (int p = 0; p < n; p++)
      {
        long x = toX(ds.getCurvePointX(c, p));
        double y = toY(ds.getCurvePointY(c, p));
        // Points past the end of the previous curve start from 0.
        double b = (stacked && base != null && p < base.length) ? base[p] : 0.0;
        double yy = stacked ? b + y : y;
        newBase[p] = yy;
        int px = xPos(x, range, plotLeft, plotRight);
        top.append(px).append(',').append(yPos(yy, range, plotTop, plotBottom)).append(' ');
        // The base is built in reverse, so the polygon runs along the top from left to right and
        // back along the base; points at px 10 and 20 give "10,a 20,b " then "20,c 10,d ".
        bottom.insert(0, px + "," + yPos(b, range, plotTop, plotBottom) + " ");
      }
      Color color = ds.getCurveColor(c);
      String rgb = toRGB(color);
      String url = ds.getCurveURL(c);
      String tip = ds.getCurveTooltip(c);
      // The link, when present, wraps the whole curve, tooltip included.
      if (url != null)
        out.println("<a xlink:href=\"" + escape(url) + "\">");
      if (stacked)
        out.print("<polygon points=\"" + top + bottom + "\" fill=\"" + rgb + "\" stroke=\""
                  + rgb + "\">");
      else
        out.print("<polyline points=\"" + top + "\" fill=\"none\" stroke=\"" + rgb
                  + "\" stroke-width=\"2\">");
      if (tip != null)
        out.print("<title>" + escape(tip) + "</title>");
      out.println(stacked ? "</polygon>" : "</polyline>");
      if (url != null)
        out.println("</a>");
      // Kept for the next curve even when the chart is not stacked, where it is then ignored.
      base = newBase;
    }

    // maximum level line
    Object maxLevel = ds.getMaxLevelValue();
    // getRange already widened maxY to this level, so the dashed line lies inside the plot.
    if (maxLevel != null && !ds.hideMaxLevel())
    {
      int py = yPos(toY(maxLevel), range, plotTop, plotBottom);
      String rgb = toRGB(ds.getMaxLevelColor());
      out.println("<line x1=\"" + plotLeft + "\" y1=\"" + py + "\" x2=\"" + plotRight + "\" y2=\""
                  + py + "\" stroke=\"" + rgb + "\" stroke-dasharray=\"4,2\"/>");
      if (ds.getMaxLevelLabel() != null)
        out.println("<text x=\"" + (plotLeft + 2) + "\" y=\"" + (py - 2) + "\" font-size=\""
                    + LABEL_FONT_SIZE + "\" fill=\"" + rgb + "\">"
                    + escape(ds.getMaxLevelLabel()) + "</text>");
    }

    // icons (snapshots, advisor runs) along the x axis
    Object[] icons = ds.getIconPositions();
    String[] iconUrls = ds.getIconURLs();
    String[] iconTypes = ds.getIconTypes();
    // Null positions are skipped; the type string is used as the image href, and without it a dot
    // is drawn, red for the selected icon index.
    if (icons != null)
    {
      for (int i = 0; i < icons.length; i++)
      {
        if (icons[i] == null)
          continue;
        int px = xPos(toX(icons[i]), range, plotLeft, plotRight);
        String img = (iconTypes != null && i < iconTypes.length) ? iconTypes[i] : null;
        String href = (iconUrls != null && i < iconUrls.length) ? iconUrls[i] : null;
        if (href != null)
          out.println("<a xlink:href=\"" + escape(href) + "\">");
        if (img != null)
          out.println("<image x=\"" + (px - 6) + "\" y=\"" + (plotBottom - 12)
                      + "\" width=\"12\" height=\"12\" xlink:href=\"" + escape(img) + "\"/>");
        else
          out.println("<circle cx=\"" + px + "\" cy=\"" + (plotBottom - 4) + "\" r=\"3\" fill=\""
                      + (i == ds.getIndexOfSelectedIcon() ? "red" : "black") + "\"/>");
        if (href != null)
          out.println("</a>");
      }
    }

    // slider: the selected part of the time range
    Object sl = ds.getSliderLeft();
    Object sr = ds.getSliderRight();
    // The band is drawn only when both ends are set and the right end maps to a pixel after the
    // left.
    if (sl != null && sr != null)
    {
      int x1 = xPos(toX(sl), range, plotLeft, plotRight);
      int x2 = xPos(toX(sr), range, plotLeft, plotRight);
      if (x2 > x1)
        out.println("<rect x=\"" + x1 + "\" y=\"" + plotTop + "\" width=\"" + (x2 - x1)
                    + "\" height=\"" + (plotBottom - plotTop)
                    + "\" fill=\"#6666cc\" fill-opacity=\"0.2\" stroke=\"#6666cc\"/>");
    }

    // legend
    if (ds.showLegend() && curves > 0)
    {
      // Each legend column gets an equal share of the plot width, but never less than 40 pixels.
      int colWidth = Math.max(40, (plotRight - plotLeft) / legendCols);
      for (int c = 0; c < curves; c++)
      {
        int lx;
        int ly;
        if (legendRight)
        {
          lx = plotRight + 8;
          ly = plotTop + c * LEGEND_ROW_HEIGHT;
        }
        else
        {
          lx = plotLeft + (c % legendCols) * colWidth;
          // Legend rows start under the x label strip, in the space that plotBottom left for them.
          ly = plotBottom + (hideX ? 4 : X_LABEL_HEIGHT) + (c / legendCols) * LEGEND_ROW_HEIGHT;
        }
        String legend = ds.getCurveLegend(c);
        String legendUrl = ds.getCurveLegendURL(c);
        out.println("<rect x=\"" + lx + "\" y=\"" + (ly + 2) + "\" width=\"10\" height=\"10\" fill=\""
                    + toRGB(ds.getCurveColor(c)) + "\"/>");
        if (legendUrl != null)
          out.println("<a xlink:href=\"" + escape(legendUrl) + "\">");
        out.println("<text x=\"" + (lx + 14) + "\" y=\"" + (ly + 11) + "\" font-size=\""
                    + LEGEND_FONT_SIZE + "\">" + escape(legend == null ? "" : legend) + "</text>");
        if (legendUrl != null)
          out.println("</a>");
      }
    }
  }

  // ---------------------------------------------------------------------
  // values and ranges
  // ---------------------------------------------------------------------

  private DataRangeSVG getRange(AreaChartDataSource3 ds, boolean stacked)
  {
    DataRangeSVG range = new DataRangeSVG();
    boolean first = true;
    double[] sums = null;

    for (int c = 0; c < ds.getCurveCount(); c++)
    {
      int n = ds.getPointCount(c);
      // With stacking, sums grows to the longest curve seen so far and keeps the earlier totals,
      // matching how drawChart stacks the points.
      if (stacked && (sums == null || sums.length < n))
      {
        double[] s = new double[n];
        if (sums != null)
          System.arraycopy(sums, 0, s, 0, sums.length);
        sums = s;
      }
      for (int p = 0; p < n; p++)
      {
        long x = toX(ds.getCurvePointX(c, p));
        double y = toY(ds.getCurvePointY(c, p));
        if (stacked)
        {
          sums[p] += y;
          y = sums[p];
        }
        // The first point seeds minX, maxX and maxY.
        if (first)
        {
          range.minX = x;
          range.maxX = x;
          range.maxY = y;
          first = false;
        }
        range.minX = Math.min(range.minX, x);
        range.maxX = Math.max(range.maxX, x);
        range.maxY = Math.max(range.maxY, y);
        range.minY = Math.min(range.minY, y);
      }
    }

    // A visible maximum level counts toward maxY so its line fits in the plot.
    Object maxLevel = ds.getMaxLevelValue();
    if (maxLevel != null && !ds.hideMaxLevel())
      range.maxY = Math.max(range.maxY, toY(maxLevel));

    // With no points at all the x range becomes a dummy one ending at 1.
    if (first)
    {
      range.isDummyRange = true;
      range.maxX = 1;
    }
    // A flat range is widened by one, so yPos never divides by zero; minY 5 and maxY 5 become 5 to
    // 6.
    if (range.maxY <= range.minY)
      range.maxY = range.minY + 1.0;
    return range;
  }

  /**
   * Dates give milliseconds and numbers are truncated (2.9 gives 2); other objects are parsed from
   * their text, and null or unparsable values give 0.
   */
  private static long toX(Object x)
  {
    if (x instanceof Date)
      return ((Date)x).getTime();
    if (x instanceof Number)
      return ((Number)x).longValue();
    if (x != null)
    {
      try
      {
        return Long.parseLong(x.toString().trim());
      }
      catch (NumberFormatException e)
      {
        if (s_log.isDebugEnabled())
          s_log.debug("not an x value: " + x);
      }
    }
    return 0;
  }

  /**
   * Numbers are used as they are; other objects are parsed from their text, and null or unparsable
   * values give 0.0.
   */
  private static double toY(Object y)
  {
    if (y instanceof Number)
      return ((Number)y).doubleValue();
    if (y != null)
    {
      try
      {
        return Double.parseDouble(y.toString().trim());
      }
      catch (NumberFormatException e)
      {
        if (s_log.isDebugEnabled())
          s_log.debug("not a y value: " + y);
      }
    }
    return 0.0;
  }

  /**
   * Linear map of x onto the plot width: for 0 to 1000 on pixels 50 to 450, x 250 gives 50 +
   * round(250 * 400 / 1000) = 150; a range of one value maps to the left edge.
   */
  private static int xPos(long x, DataRangeSVG r, int left, int right)
  {
    if (r.maxX == r.minX)
      return left;
    return left + (int)Math.round((double)(x - r.minX) * (right - left) / (r.maxX - r.minX));
  }

  /**
   * Pixel y grows downward, so the value is subtracted from the bottom: for 0 to 100 on pixels 10
   * to 250, y 25 gives 250 - round(25 * 240 / 100) = 190.
   */
  private static int yPos(double y, DataRangeSVG r, int top, int bottom)
  {
    return bottom - (int)Math.round((y - r.minY) * (bottom - top) / (r.maxY - r.minY));
  }

  /**
   * Values below the threshold are formatted with the chart's x format, passed as a Long.
   */
  private String xLabel(AreaChartDataSource3 ds, long x)
  {
    Format f = ds.getXAxisLabelFormat();
    // time axes: values look like milliseconds since 1970 (after 2001)
    if (x > 1000000000000L)
      return DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, m_locale)
                       .format(new Date(x));
    return format(f, new Long(x));
  }

  /**
   * A null format, or one that rejects the value's type, falls back to String.valueOf.
   */
  private static String format(Format f, Object value)
  {
    try
    {
      return (f == null) ? String.valueOf(value) : f.format(value);
    }
    catch (IllegalArgumentException e)
    {
      return String.valueOf(value);
    }
  }

  /**
   * The alpha byte is masked off and the hex padded to six digits: pure blue gives "ff", padded to
   * "#0000ff".
   */
  private static String toRGB(Color c)
  {
    if (c == null)
      return "#000000";
    String s = Integer.toHexString(c.getRGB() & 0xffffff);
    while (s.length() < 6)
      s = "0" + s;
    return "#" + s;
  }

  /**
   * Replaces the four characters that would break the markup with entities, both in text content
   * and in the double-quoted attributes used here; null gives an empty string.
   */
  private static String escape(String s)
  {
    if (s == null)
      return "";
    StringBuffer sb = new StringBuffer(s.length());
    for (int i = 0; i < s.length(); i++)
    {
      char ch = s.charAt(i);
      switch (ch)
      {
        case '<': sb.append("&lt;"); break;
        case '>': sb.append("&gt;"); break;
        case '&': sb.append("&amp;"); break;
        case '"': sb.append("&quot;"); break;
        default: sb.append(ch);
      }
    }
    return sb.toString();
  }
}
