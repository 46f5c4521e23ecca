/*
 * Backs an area chart of active sessions over time. Margins come from measured label widths: the
 * left from the widest y-axis value plus the axis title, the right from the widest legend label.
 * When the slider is enabled, its bounds are taken from the inherited time samples on first
 * request and cached in fields, unless setters supplied them earlier. Icon positions, types and
 * URLs are kept as parallel lists and handed out as arrays, or null when empty.
 */
package oracle.sysman.emo.perf.bean;

import java.awt.Color;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.db.adm.util.AreaChartGraphicsSVG;
import oracle.sysman.db.rsc.inst.DBMsg;
import oracle.sysman.emo.smap.GenericChart;

import org.apache.log4j.Category;

public class BaseWaitsAreaChart extends GenericChart {
  private java.util.ResourceBundle m_rb;

  // Chart title
  protected String m_chartHeader = null;

  /**
   * Icon positions, read back as Long values by getIconPositions; any other element type fails
   * there.
   */
  protected ArrayList m_icons = new ArrayList();

  protected ArrayList m_iconURLs = new ArrayList();

  protected ArrayList m_iconTypes = new ArrayList();

  /**
   * Stays -1 until setIndexOfSelectedIcon is called.
   */
  protected int m_selectedIconIndex = -1;

  private boolean m_sliderAvailable = false;

  private Long m_sliderStartTime = null;

  private Long m_sliderEndTime = null;

  /**
   * Defaults to one day, 86,400,000 ms, measured back from the last time sample.
   */
  private long m_sliderWidth = ONE_DAY_IN_MILLISEC;

  public static final long ONE_HOUR_IN_MILLISEC = 3600000;

  public static final long ONE_DAY_IN_MILLISEC = 24 * ONE_HOUR_IN_MILLISEC;


  // Category for logging messages
  private static Category s_log = Category
      .getInstance("em.db.inst");

  // Constructor
  public BaseWaitsAreaChart(Locale locale) {

    m_rb = ResourceBundle.getBundle(DBMsg.class.getName(), locale);
  }

  public void populate(ServletContext context, HttpServletRequest request)
      throws Exception {
  }

  /**
   * @return Format for a y-axis label. This method should be overridden by
   *         child classes. If null is returned a default format should be
   *         applied.
   */
  public java.text.Format getYAxisLabelFormat() {
    return new java.text.DecimalFormat("#0.0#");
  }

  public String getCurveURL(int i) {
    return null;
  }

  public int getLeftMargin() {

    // Five pixels of padding beyond the y-axis label and title width.
    return getChartWidth() + 5;
  }

  public int getRightMargin() {

    return getChartRightMargin();
  }

  public String getYAxisTitle() {

    return m_rb.getString("ACTIVE_SESSIONS");
  }

  public Object getCurvePointY(int i, int j) {
    // Values are stored curve after curve, each taking as many slots as curve 0 has points; with
    // 10 points per curve, curve 2 point 3 is index 23.
    return m_values.get((i * getPointCount(0)) + j);
  }

  public void setChartHeader(String chartHeader) {
    m_chartHeader = chartHeader;
  }

  public String getChartHeader() {
    return m_chartHeader;
  }

  /**
   * Picks one of three fixed entries of the inherited color table: 0 gives entry 2, 1 gives entry
   * 22, and any other value gives entry 10.
   */
  public Color getCurveColor(int fillColorInt) {
    if (fillColorInt == 0) {
      return (Color) m_waitsColorsTable.get(2);
    } else if (fillColorInt == 1) {
      return (Color) m_waitsColorsTable.get(22);
    } else {
      return (Color) m_waitsColorsTable.get(10);
    }
  }

  protected int getChartRightMargin() {
    // -1 signals no space for a legend.
    if (!showLegend())
      return -1;
    ArrayList list = new ArrayList();
    list.addAll(getChartLegend());

    int maxSizeOfLabel = -1;
    int temp;
    for (int i = 0; i < list.size(); i++) {
      temp = (int) AreaChartGraphicsSVG.getLegendLabelWidth((String) list
          .get(i));
      if (temp > maxSizeOfLabel)
        maxSizeOfLabel = temp;
    }

    // Adds 30 pixels to the widest label; an empty legend yields -1 + 30 = 29.
    return maxSizeOfLabel + 30;
  }

  protected int getChartWidth() {
    String max = getMaxValueString();
    // Only the maximum value label is measured, as it is taken to be the widest.
    String[] values = new String[] { max };

    int maxValueWidth = -1;
    int temp;

    for (int i = 0; i < values.length; i++) {
      temp = (int) AreaChartGraphicsSVG.getYAxisLabelWidth(values[i]);
      if (temp > maxValueWidth)
        maxValueWidth = temp;
    }
    maxValueWidth += AreaChartGraphicsSVG.getYAxisTitleWidth();
    return maxValueWidth;
  }

  public Object getSliderRight() {
    if (isSliderAvailable()) {
      // An end time set through setSliderEndTime is kept as is; otherwise the last time sample is
      // cached on first use.
      if (m_sliderEndTime == null) {
        if (m_times == null || m_times.size() == 0) {
          // Nothing is cached here, so a later call with data can still fill the end time.
          return null;
        } else {
          m_sliderEndTime = (Long) m_times.get(m_times.size() - 1);
        }
      }
      return m_sliderEndTime;
    } else {
      return super.getSliderRight();
    }
  }

  public Object getSliderLeft() {
    if (isSliderAvailable()) {
      if (m_sliderStartTime == null) {
        if (m_times == null || m_times.size() == 0) {
          return null;
        } else {
          long endPointTimeStamp = ((Long) m_times.get(m_times.size() - 1))
              .longValue();

          // For example, with samples spanning 48 hours and the default one-day width, the start
          // is 24 hours after the first sample and is cached.
          long startPointTimeStamp = endPointTimeStamp - getSliderWidth();
          long firstDataPointTimeStamp = ((Long) m_times.get(0)).longValue();
          if (startPointTimeStamp < firstDataPointTimeStamp) {
            // If the window reaches before the first sample, such as 10 hours of data with a
            // one-day width, null is returned and nothing is cached.
            return null;
          } else {
            m_sliderStartTime = new Long(startPointTimeStamp);
          }
        }
      }
      return m_sliderStartTime;
    } else {
      return super.getSliderLeft();
    }
  }

  /**
   * Scroll buttons are available by default;
   * 
   * @return boolean
   */
  public boolean scrollButtonsAvailable() {
    return true;
  }

  public void setSliderWidth(long sliderWidth) {
    m_sliderWidth = sliderWidth;
  }

  public long getSliderWidth() {
    return m_sliderWidth;
  }

  /**
   * @return <code>true</code> if slider available.
   */
  public boolean isSliderAvailable() {
    return m_sliderAvailable;
  }

  public void setSliderAvailable(boolean enabled) {
    m_sliderAvailable = enabled;
  }

  public void setSliderStartTime(Long time) {
    m_sliderStartTime = time;
  }

  public void setSliderEndTime(Long time) {
    m_sliderEndTime = time;
  }

  public Object[] getIconPositions() {
    if (m_icons != null && m_icons.size() > 0) {
      // Returns null rather than an empty array when there are no icons.
      return m_icons.toArray(new Long[0]);
    } else {
      return null;
    }
  }

  public String[] getIconTypes() {
    if (m_iconTypes != null && m_iconTypes.size() > 0) {
      return (String[]) m_iconTypes.toArray(new String[0]);
    } else {
      return null;
    }
  }

  public void setIconTypes(ArrayList iconTypes) {
    // The caller's list is stored itself, not copied, so later changes to it show in the chart.
    m_iconTypes = iconTypes;
  }

  public void setIcons(ArrayList icons) {
    m_icons = icons;
  }

  public void setIconURLs(ArrayList iconUrls) {
    m_iconURLs = iconUrls;
  }

  public String[] getIconURLs() {
    if (m_iconURLs == null || m_iconURLs.size() == 0) {
      return null;
    } else {
      return (String[]) m_iconURLs.toArray(new String[0]);
    }
  }

  public int getIndexOfSelectedIcon() {
    return m_selectedIconIndex;
  }

  public void setIndexOfSelectedIcon(int selectedIndex) {
    m_selectedIconIndex = selectedIndex;
  }

  public boolean showLegend() {
    return true;
  }

  /**
   * Logs stack trace of the specified exception.
   * 
   * @param t
   *            the exception thrown.
   */
  public static final void logStackTrace(Throwable t) {
    // The whole trace is captured as text so it is logged as a single error entry.
    StringWriter sWriter = new StringWriter(1000);
    PrintWriter writer = new PrintWriter(sWriter);
    t.printStackTrace(writer);
    s_log.error(sWriter.toString());
    return;
  }
}
