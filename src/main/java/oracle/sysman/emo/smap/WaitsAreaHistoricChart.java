package oracle.sysman.emo.smap;

import java.awt.Color;
import java.text.DecimalFormat;
import java.text.Format;
import java.util.ArrayList;
import java.util.Date;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.db.adm.LinkingUtil;
import oracle.sysman.emSDK.chart.SimpleChartDataSource;
import oracle.sysman.emo.perf.metric.rt.PerfColorUtil;
import oracle.sysman.emo.perf.metric.rt.WaitsList;

public class WaitsAreaHistoricChart extends GenericChart
{
  private ResourceBundle m_rb;
  private HistPerfPageBean m_bean;
  /**
   * Stored by setSwrf() but read nowhere in this class.
   */
  private boolean b_swrf;

  public WaitsAreaHistoricChart(HistPerfPageBean bean)
  {
    m_bean = bean;
  }


  private ResourceBundle getBundle()
  {
    if(m_rb == null)
    {
      if(dbMsgClass == null) dbMsgClass = classForName ("oracle.sysman.db.rsc.inst.DBMsg"); 
      m_rb = ResourceBundle.getBundle(dbMsgClass.getName(), m_bean.getLocale());
    }
    return m_rb;
  }  

  /**
   * Populates chart with all required data.
   * <p>
   * @param context  servlet context.
   * @param request  servlet request.
  */
  public void populate(ServletContext context, HttpServletRequest request)
    throws Exception
  {
  }

  //Chart properties
  /**
   * Returns the format for axis Y.
   *
   * @return Format for axis Y.
   */
  public Format getYAxisLabelFormat()
  {
    return new DecimalFormat("#0.#");
  }

  /**
   * Returns drilldown url based on the curve number.
   * <p>
   * @param curveNum the curve number
   * @return String the URL used when curve is clicked.
   */
  public String getCurveURL(int curveNum)
  {
    return LinkingUtil.getWaitDetailsHistoricURL(m_bean.getContextPath(), 
                                                 m_bean.getTargetName(), 
                                                 m_bean.getTargetType(), 
                                                 getCurveLegend(curveNum), 
                                                 m_bean.getTimeInterval().getInterval());
    
  }
  /**
   * Returns left margin of this chart. This margin is used to fix 
   * the problem with different charts length.
   *
   * @return int the left margin.
   */
  public int getLeftMargin()
  {
    return DBInstanceInitializer.getChartWidthHistoric(m_bean) + 5;
  }
    
  /**
   * Returns right margin of this chart. This margin is used to fix 
   * the problem with different charts length.
   *
   * @return int the right margin.
   */
  public int getRightMargin()
  {
    return DBInstanceInitializer.getChartRightMarginHistoric(m_bean);
  }

  /**
   * Returns Y axis caption.
   *
   * @return String for y axis.
   */
  public String getYAxisTitle()
  {
    // This uses m_rb without loading it; it fails if no getBundle()-based getter has run first.
    return m_rb.getString("ACTIVE_SESSIONS");
  }  

  public Object getCurvePointY(int curveNum, int pointNum)
  {
    // Values are stored curve by curve in one flat list; with 10 points per curve, curve 2, point
    // 3 is at index 23. This assumes every curve has as many points as curve 0.
    return m_values.get(curveNum * getPointCount(0) + pointNum);
  }

  /**
   * Returns the secton header for this chart
   */
  public String getChartHeader()
  {
    return getBundle().getString("AVERAGE_ACTIVE_SESSIONS");
  }

  public void setSwrf(boolean b_swrf)
  {
    this.b_swrf = b_swrf;
  }

  /**
   * Returns list of the icon positions.
   *
   * @return list of the icon positions.
   */
  public Object[] getIconPositions()
  {
    // The position array is never filled in this class, so this returns null unless a subclass
    // sets it.
    return m_iconPositions;
  }

  /**
   * Returns list of the icon URLs.
   *
   * @return list of the icon URLs.
   */
  public String[] getIconURLs()
  {
    return m_iconsURLs;
  }

    /**
   * Returns list of the icon types.
   *
   * @return list of the icon types.
   */
  public String [] getIconTypes()
  {
    // Sized from the URL array, so this throws unless setIconURLs() has been called.
    String [] types = new String[m_iconsURLs.length];
    for(int i = 0; i < types.length; i++)
      types[i] = ICON_HDM_RUN;
    return types;
  }

  /**
   * Sets the list of the icon URLs.
   *
   */
  public void setIconURLs(String[] iconsURLs)
  {
    m_iconsURLs = iconsURLs;
  }
  //icon urls
  private String[] m_iconsURLs = null;
  //icon positions, protected for access in subclasses
  protected Long[] m_iconPositions = null; 

  public Object getMaxLevelValue()
  {
    return new Integer(m_bean.m_cpuCount);
  }

  public String getMaxLevelLabel()
  {
    return getBundle().getString("MAX_CPU");
  }

  public Color getMaxLevelColor()
  {
    return Color.red;
  }

  public Color getCurveColor(int curveNum)
  {
    return (Color)PerfColorUtil.getWaitColorsList(WaitsList.isRac(m_bean.getConnection())).get(curveNum);
  }
  public ArrayList getWaitsColorTable()
  {
    return PerfColorUtil.getWaitColorsList(WaitsList.isRac(m_bean.getConnection()));
  }
  
  /**
   * Builds one row of legend, time and value for each stored value, using the same curve-by-curve
   * layout as getCurvePointY().
   */
  public SimpleChartDataSource getChartTagDataSource()
  {
    int rows = m_values.size();
  
    //For create data source
    Object cluster[][] = new Object[rows][3];
    for(int i = 0; i < rows; i++)
    {
      Object row[] = cluster[i];
      // Integer division gives the curve index; for example, with 10 times, value 23 belongs to
      // curve 2 at time index 3.
      row[0] = getCurveLegend(i/m_times.size());
      row[1] = new Date(((Long)m_times.get(i % m_times.size())).longValue());
      row[2] = m_values.get(i);
    }
  
    return new SimpleChartDataSource(cluster);
  }
  /**
   * Returns static text for right side header
   */
  public String getRightSideHeaderText()
  {
    // Like getYAxisTitle(), this needs m_rb to have been loaded by getBundle() first.
    return m_rb.getString("ACTIVITY_DETAILS");
  }

  /**
   * Returns URL for the right hand side header
   */
  public String getRightSideHeaderURL()
  {
    return LinkingUtil.getWaitDetailsHistoricURL(m_bean.getContextPath(), m_bean.getTargetName(), m_bean.getTargetType(), "Overview", m_bean.getTimeInterval().getInterval());
  }

  private static Class dbMsgClass;

  static Class classForName(String name)
  {
    try{
      return Class.forName (name);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError (e.getMessage());
    }
  }
}
