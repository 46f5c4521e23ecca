/*
 * Supplies the host CPU chart for a live DBInstance by overriding GenericChart hooks. The chart
 * name picks the look: the CPU chart gets a host header, the instance's own Y-axis label and the
 * first default color, and any other name gets a per-second title and the second color. A red
 * maximum line at m_maxCpu is drawn when the instance has load data. Labels come from a message
 * bundle that is loaded once in the instance's locale.
 */
package oracle.sysman.emo.smap;

import java.awt.Color;
import java.text.DecimalFormat;
import java.text.Format;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Category;

public class HostChart extends GenericChart {
  private ResourceBundle m_rb;
  
  private static Category s_log = Category.getInstance("em.db.perf.sitemap");
  
  public HostChart(DBInstance instance) {
    m_instance = instance;
  }
  
  /**
   * The bundle is created on first use and cached, so the locale is read from m_instance only once
   * for this chart.
   */
  private ResourceBundle getBundle() {
    if (m_rb == null)
      m_rb = ResourceBundle.getBundle(oracle.sysman.db.rsc.inst.DBMsg.class.getName(), m_instance.getLocale());
    return m_rb;
  }
  
  public String getChartHeader() {
    // Only the chart named as the CPU chart gets a header; any other name returns null.
    return DBInstanceInitializer.CHART_NAME_CPU.equals(getChartName()) ? getBundle().getString("HOST") : null;
  }
  
  public Format getYAxisLabelFormat() {
    return new DecimalFormat("#0.0");
  }
  
  public void populate(ServletContext ctx, HttpServletRequest request) throws Exception {
    super.populate(ctx, request);
  }
  
  /**
   * The curve index is ignored, so every curve links to the same host summary page; the query
   * parts are joined with '$'.
   */
  public String getCurveURL(int curve) {
    return new StringBuffer()
    .append(m_instance.getContextPath())
    .append("/console/monitoring/hostSummary")
    .append("$pageType=current")
    .append("$selTab=1")
    .append("$target=")
    .append(m_instance.getHostDetailsLinkLabel())
    .append("$type=host").toString();
  }
  
  public String getYAxisTitle() {
    return DBInstanceInitializer.CHART_NAME_CPU.equals(getChartName()) ? m_instance.getYAxisLabel() : getBundle().getString("SP_PER_SECOND");
  }
  
  public Color getCurveColor(int curve) {
    return DBInstanceInitializer.CHART_NAME_CPU.equals(getChartName()) ? (Color) defaultTable.get(0) : (Color) defaultTable.get(1);
  }
  
  public Object getMaxLevelValue() {
    // An "SGA" datasource returns m_maxCpu even with no load data; other datasources use it only
    // when hasLoad() is true and otherwise fall back to the parent's value.
    if("SGA".equals(m_instance.getDatasource()))  {
        return new Integer(m_instance.m_maxCpu);
    }
    else {
        return m_instance.hasLoad() ? (new Integer(m_instance.m_maxCpu)) : super.getMaxLevelValue();
    }
  }
  
  public String getMaxLevelLabel() {
    return m_instance.hasLoad() ? getBundle().getString("MAX_CPU") : super.getMaxLevelLabel();
  }
  
  public Color getMaxLevelColor() {
    return m_instance.hasLoad() ? Color.red : super.getMaxLevelColor();    
  }

  
  /**
   * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError that keeps the
   * same message.
   */
  static Class classForName(String s) {
    try {
      return Class.forName(s);
    } catch(ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
  
  static Class dbMsgClass;

}
