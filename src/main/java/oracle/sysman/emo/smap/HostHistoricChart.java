/*
 * Historic counterpart of the host chart, taking its context path, host name, locale and version
 * from a HistPerfPageBean instead of a DBInstance. populate does nothing, so nothing is loaded
 * from the request here. Margins are worked out from the bean by DBInstanceInitializer. The Y-axis
 * title depends on the database version and on whether load data exists.
 */
package oracle.sysman.emo.smap;

import java.awt.Color;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

public class HostHistoricChart extends GenericChart {
  private HistPerfPageBean m_bean;
  private ResourceBundle m_rb;


  public HostHistoricChart(HistPerfPageBean bean) {
    m_bean = bean;
  }

  private ResourceBundle getBundle()  {
    if(m_rb == null)
    {
      m_rb = ResourceBundle.getBundle(oracle.sysman.db.rsc.inst.DBMsg.class.getName(), m_bean.getLocale());
    }
    return m_rb;
  }

  /**
   * Empty override: unlike the live chart it does not call super.populate, so the request is never
   * read.
   */
  public void populate(ServletContext servletcontext,
                       HttpServletRequest request) throws Exception {
  }

  public int getLeftMargin() {

    // Left margin is the bean's historic chart width plus 5.
    return DBInstanceInitializer.getChartWidthHistoric(m_bean) + 5;

  }

  public int getRightMargin() {
    return DBInstanceInitializer.getChartRightMarginHistoric(m_bean);
    

  }

  /**
   * Same host summary link as the live chart, but the target is the bean's m_hostName as is, with
   * no fallback for an empty name.
   */
  public String getCurveURL(int i) {
    return new StringBuffer()
    .append(m_bean.getContextPath())
    .append("/console/monitoring/hostSummary")
    .append("$pageType=current")
    .append("$selTab=1")
    .append("$target=")
    .append(m_bean.m_hostName)
    .append("$type=").append("host").toString();
  }
  /**
   * For example, version 10.2 with no load data gives PERCENT, while an earlier version keeps
   * RUNNABLE_PROCESSES whether or not load data exists.
   */
  public String getYAxisTitle()
  {
	    String label = getBundle().getString("RUNNABLE_PROCESSES");
	    
	    // 10.2 and later without load data show a percentage instead
	    if(m_bean.getVersion_gte10_2() && !m_bean.hasLoad())
	    	label = getBundle().getString("PERCENT");
	
	    return label;
	}

    public String getChartHeader() {
      return DBInstanceInitializer.CHART_NAME_CPU.equals(getChartName()) ? getBundle().getString("HOST") : null;
    }


    public Color getCurveColor(int curve) {
      return DBInstanceInitializer.CHART_NAME_CPU.equals(getChartName()) ? (Color) defaultTable.get(0) : (Color) defaultTable.get(1);
    }

    static Class classForName(String s) {
      try {
        return Class.forName(s);
      } catch(ClassNotFoundException e) {
        throw new NoClassDefFoundError(e.getMessage());
      }
    }
    static Class dbMsgClass;

  }
