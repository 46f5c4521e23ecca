/*
 * Draws the live I/O chart for a DBInstance, with up to four curves for physical read and write
 * bytes. Each curve index maps to a top-sessions link built by LinkingUtil and to a color from the
 * instance's I/O color list. Y values sit in one flat m_values list, one block of getPointCount(0)
 * points per curve.
 */
package oracle.sysman.emo.smap;

import java.awt.Color;
import java.util.ResourceBundle;

import oracle.sysman.db.adm.LinkingUtil;

public class IOChart extends GenericChart {
  private ResourceBundle m_rb;
  
  public IOChart(DBInstance instance) {
    m_instance = instance;
  }
  
  private ResourceBundle getBundle() {
    if(m_rb == null)
      m_rb = ResourceBundle.getBundle(oracle.sysman.db.rsc.inst.DBMsg.class.getName(), m_instance.getLocale());
    return m_rb;
  }
  
  public String getChartHeader() {
    return getBundle().getString("IO_CHART_HEADER");
  }
  
  /**
   * Indexes 0 to 3 map to read bytes, read total bytes, write bytes and write total bytes; any
   * other index returns null, so that curve gets no link.
   */
  public String getCurveURL(int i) {
    String url = null;
    switch(i) {
      case 0:
        url = LinkingUtil.getTopSessionsViewBy(m_instance.getContextPath(), m_instance.getTargetName(), m_instance.getTargetType(), "physical read bytes");
        break;
      case 1:
        url = LinkingUtil.getTopSessionsViewBy(m_instance.getContextPath(), m_instance.getTargetName(), m_instance.getTargetType(), "physical read total bytes");
        break;
      case 2:
        url = LinkingUtil.getTopSessionsViewBy(m_instance.getContextPath(), m_instance.getTargetName(), m_instance.getTargetType(), "physical write bytes");
        break;
      case 3:
        url = LinkingUtil.getTopSessionsViewBy(m_instance.getContextPath(), m_instance.getTargetName(), m_instance.getTargetType(), "physical write total bytes");
        break;
    }
    return url;
  } 
  
  /**
   * The index must lie within the list returned by getIOColors.
   */
  public Color getCurveColor(int i) {
    return (Color)m_instance.getIOColors().get(i);
  }

  /**
   * This lookup takes every curve to have as many points as curve 0: with 10 points per curve,
   * curve 2 point 3 reads m_values index 23.
   */
  public Object getCurvePointY(int i, int j) {
    return m_values.get(i * getPointCount(0) + j);
  }
  
  public String getYAxisTitle() {
    return getBundle().getString("SP_PER_SECOND");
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
