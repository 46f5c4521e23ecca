/*
 * Supplies the data and display settings for an area chart to a renderer that is not shown here.
 * Subclasses must give each curve's point count and the X and Y value of each point, and may
 * override any other getter. The defaults are one curve, no header, titles, URLs, tooltips, icons
 * or slider, and a legend that is shown and highlighted. Null means a value is absent and -1 means
 * a margin or selection is undefined. populate receives the servlet context and the request, so a
 * subclass can load its data there; by default it does nothing.
 */
package oracle.sysman.db.adm.util;

import java.awt.Color;
import java.text.DecimalFormat;
import java.text.Format;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

public abstract class AreaChartDataSource3 {

  // icon image paths
  public static String ICON_SNAPSHOT = "/images/snapshot.gif";
  public static String ICON_HDM_RUN = "/images/task.gif";

  // cache the context path
  protected String m_contextPath = null;

  // does nothing by default; subclasses may override
  public void populate(ServletContext servletContext,
                       HttpServletRequest request) throws Exception {}

  public String getChartHeader()             { return null; }
  public int getCurveCount()                 { return 1; }
  /**
   * The hue depends on getCurveCount, so a subclass that overrides the curve count also changes
   * how far apart the default colors are.
   */
  public Color getCurveColor(int index)      { return getDefaultColor(index, getCurveCount()); }
  public String getCurveURL(int index)       { return null; }
  public String getCurveTooltip(int index)   { return null; }
  public String getCurveLegend(int index)    { return null; }
  public String getCurveLegendURL(int index) { return null; }
  public abstract int getPointCount(int index);
  public abstract Object getCurvePointX(int curveIndex, int pointIndex);
  public abstract Object getCurvePointY(int curveIndex, int pointIndex);
  /**
   * A new formatter is built on each call and shows three decimals, so 1.5 becomes "1.500".
   */
  public Format getYAxisLabelFormat()        { return new DecimalFormat("#0.000"); }
  public Format getXAxisLabelFormat()        { return new DecimalFormat("#0.000"); }

  public String getXAxisTitle()              { return null; }
  public String getYAxisTitle()              { return null; }

  // left and right margins (-1 = not defined)
  public int getLeftMargin()                 { return -1; }
  public int getRightMargin()                { return -1; }

  public Object[] getIconPositions()         { return null; }
  public String[] getIconURLs()              { return null; }
  public String[] getIconTypes()             { return null; }
  /**
   * -1 means that no icon is selected.
   */
  public int getIndexOfSelectedIcon()        { return -1; }

  public Object getMaxLevelPointX(int index)  { return null; }
  public Object getMaxLevelPointY(int index)  { return null; }
  public Object getSliderLeft()              { return null; }
  public Object getSliderRight()             { return null; }
  // scroll buttons are not available by default
  public boolean scrollButtonsAvailable()  { return false;}

  public Object getMaxLevelValue()           { return null; }
  public String getMaxLevelLabel()           { return null; }
  public Color  getMaxLevelColor()           { return Color.blue; }
  public boolean hideMaxLevel()              { return false; }
  public boolean showLegend()                { return true; }

  public String[] getActionIconURLs()        { return null; }
  public String[] getActionIconTypes()       { return null; }
  public String[] getActionIconTips()        { return null; }

  public String getRightSideHeaderText()     { return null; }
  public String getRightSideHeaderURL()      { return null; }

  public boolean highlightLegends()          { return true; }

  // -----------------------------------------------------------------------
  // support methods
  // -----------------------------------------------------------------------

  // compute default color for nth curve
  // note that we hard-code the saturation and brightness below.
  // the hue is evenly distributed along the color map, one curve to another
  protected static Color getDefaultColor(int index, int count) {
    // Hue is index / count, so three curves get hues 0, 0.333 and 0.667. Saturation 0.6 and
    // brightness 0.8 stay the same for every curve, so the colors differ only in hue.
    return new Color(Color.HSBtoRGB((float) index / count, 0.6f, 0.8f));
  }

}
