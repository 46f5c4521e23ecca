/*
 * Historic I/O chart built on a HistPerfPageBean, which supplies the locale for labels and the
 * values for the margins. Points are read from the flat m_values list in the same layout as the
 * live I/O chart. Curves carry no link, and Y-axis labels are whole numbers.
 */
package oracle.sysman.emo.smap;

import java.awt.Color;
import java.text.DecimalFormat;
import java.text.Format;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

public class IOHistoricChart extends GenericChart {
  private HistPerfPageBean m_bean;
  private ResourceBundle m_rb;
  
  
  public IOHistoricChart(HistPerfPageBean bean) {
    m_bean = bean;
  }
  
  
  private ResourceBundle getBundle() {
    if(m_rb == null)
      m_rb = ResourceBundle.getBundle(oracle.sysman.db.rsc.inst.DBMsg.class.getName(), m_bean.getLocale());
    return m_rb;
  }
  
  
  /**
   * Empty override, so no data is read from the request here.
   */
  public void populate(ServletContext servletcontext,
                       HttpServletRequest request) throws Exception {
  } 
  
  public Object getCurvePointY(int curve, int point) {
    // Flat layout: with 5 points per curve, curve 1 point 0 reads m_values index 5.
    return m_values.get(curve * getPointCount(0) + point);
  }
  
  public String getYAxisTitle() {
    return getBundle().getString("SP_PER_SECOND");
  }

  public String getChartHeader() {
    return getBundle().getString("IO_CHART_HEADER");
  }
  
  public Format getYAxisLabelFormat(){
	  // The "#0" pattern drops the decimals, so 12.6 is shown as 13.
	  return new DecimalFormat("#0");
  }
  
  public String getCurveURL(int i) {
    // Returning null for every index leaves every curve without a link.
    return null;
  } 
  
  public int getLeftMargin() {
	  
	  return DBInstanceInitializer.getChartWidthHistoric(m_bean) + 5;

	  }

  public int getRightMargin() {
	  return DBInstanceInitializer.getChartRightMarginHistoric(m_bean);
	  
	  
	  }
  
  public Color getCurveColor(int i) {
    return (Color)m_instance.getIOColors().get(i);
  }

  static Class classForName(String s)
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
  
  static Class dbMsgClass;

}
