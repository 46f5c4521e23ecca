package oracle.sysman.emo.smap;

import java.awt.Color;
import java.text.DecimalFormat;
import java.text.Format;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.db.adm.LinkingUtil;
import oracle.sysman.emo.perf.metric.rt.PerfColorUtil;

public class WaitsAreaChart extends GenericChart
{
  private ResourceBundle m_rb;

  private String[] m_iconsURLs;
  //icon positions
  protected Long[] m_iconPositions = null; 
  
  public static String ICON_RUN_ADDM_NOW = "/images/runADDMNow.gif";

  public WaitsAreaChart(DBInstance instance)
  {
    // This cast does nothing, since the parameter already has that type.
    m_instance = instance;
  }

  private ResourceBundle getBundle()
  {
    if(m_rb == null)
    {
      // Both the class and the bundle are resolved once, so the bundle keeps the locale in force
      // at the first call.
      if(dbMsgClass == null) dbMsgClass = classForName ("oracle.sysman.db.rsc.inst.DBMsg"); 
      m_rb = ResourceBundle.getBundle(dbMsgClass.getName(), m_instance.getLocale());
    }
    return m_rb;
  }

  public String getChartName()
  {
    return "waitMetricsChart";
  }

  /**
   * Returns the secton header for this chart
   */
  public String getChartHeader()
  {
    return getBundle().getString("AVERAGE_ACTIVE_SESSIONS");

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
    super.populate(context, request);

    m_instance.initSVGCharts();
  }

  /**
   * Returns maximum of axis Y .
   * <p>
   * @return Object maximum value for axis Y.
   */
  public Object getMaxLevelValue()
  {
    // The maximum Y-axis level comes from the instance's CPU count value.
    return new Integer(m_instance.m_maxCpu);
  }
  /**
   * Returns levels label for axis Y.
   * <p>
   * @return String label for chart level
   */
  public String getMaxLevelLabel()
  {
    return getBundle().getString("MAX_CPU");
  }
  
  /**
   * Returns levels color for axis Y.
   * <p>
   * @return Color color for chart level
   */  
  public Color getMaxLevelColor()
  {
    return Color.red;
  }
  
  /**
   * Returns the format for axis Y.
   *
   * @return Format for axis Y.
   */
  public Format getYAxisLabelFormat()
  {
    return new DecimalFormat("#0.0");
  }  

  /**
   * Returns drilldown url based on the curve number.
   * <p>
   * @param curveNum the curve number
   * @return String the URL used when curve is clicked.
   */
  public String getCurveURL(int curveNum)
  {
   String URL = LinkingUtil.getWaitDetailsURL(m_instance.getContextPath(), m_instance.getTargetName(), m_instance.getTargetType(), getCurveLegend(curveNum));
   // For the SGA data source the drill-down link carries that data source along.
   if("SGA".equals(m_instance.getDatasource()))
     URL += "&datasource=SGA";
   return URL;
  }

  /**
   * Returns Y axis caption.
   *
   * @return String for y axis.
   */
  public String getYAxisTitle()
  {
    return getBundle().getString("ACTIVE_SESSIONS");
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


  public void setIconURLs(String[] iconsURLs)
  {
    m_iconsURLs = iconsURLs;
  }

  /**
   * Returns list of the icon positions.
   *
   * @return list of the icon positions.
   */
  public Object[] getIconPositions()
  {
    return m_iconPositions;
  }
  
  /**
   * Returns list of the icon types.
   *
   * @return list of the icon types.
   */
  public String [] getIconTypes()
  {
    // This throws if no icon positions have been set, because the array stays null until then.
    String [] types = new String[m_iconPositions.length];
    for(int i = 0; i < types.length; i++)
      types[i] = ICON_HDM_RUN;
    return types;
  }
  /**
   * Returns chart curve color for specific curve.
   * @param curveNum The curve number.
   * @return Color Color for given curve.
   */
  public Color getCurveColor(int curveNum)
  {
    return (Color)PerfColorUtil.getWaitColorsList(m_instance.m_isRacInstance).get(curveNum);
  }

  public String[] getActionIconURLs()
  {
    // Action icons exist only when isSvrMan() is true; otherwise all three action arrays are null.
    if(!m_instance.isSvrMan())
      return null;
        
    //If version 10.1, show only Run ADDM, version 10.2 on, show 
    //and ASH Report and Run ADDM
    String[] iconURLs;
    // The URL, type and tip arrays must stay the same length and order: index 0 is Run ADDM, and
    // index 1, present only from 10g R2 on, is the ASH report.
    if(m_instance.getInstanceVersion_gte10gR2())
    {
      iconURLs = new String[2];
      iconURLs[1] = LinkingUtil.getAshReportURL(m_instance.getContextPath(), m_instance.getTargetName(), m_instance.getTargetType());
    }
    else
      iconURLs = new String[1];

    iconURLs[0] = LinkingUtil.getRunADDMNowURLFromDBPerfPage(m_instance.getContextPath(), m_instance.getTargetName(), m_instance.getTargetType());    
    return iconURLs; 
  }
  public String[] getActionIconTypes()
  {
    if(!m_instance.isSvrMan())
      return null;
    String[] iconTypes;
    if(m_instance.getInstanceVersion_gte10gR2())
    {
      iconTypes = new String[2];
      // The ASH report entry reuses the Run ADDM icon image.
      iconTypes[1] = ICON_RUN_ADDM_NOW;
    }
    else
      iconTypes = new String[1];
    iconTypes[0] = ICON_RUN_ADDM_NOW;
    return iconTypes;
  }  

  public String[] getActionIconTips()
  {
    if(!m_instance.isSvrMan())
      return null;
        
    //If version 10.1, show only Run ADDM, version 10.2 on, show 
    //and ASH Report and Run ADDM
    String[] iconTips;
    if(m_instance.getInstanceVersion_gte10gR2())
    {
      iconTips = new String[2];
      iconTips[1] = getBundle().getString("ASH_REPORT");
    }
    else
      iconTips = new String[1];
    iconTips[0] = getBundle().getString("ADDM_REPORT");
    return iconTips; 
  }

  /**
   * Returns static text for right side header
   */
  public String getRightSideHeaderText()
  {
    // This reads m_rb directly, so it throws unless getBundle() has already run.
    return m_rb.getString("ACTIVITY_DETAILS");
  }
  
  /**
   * Returns URL for the right hand side header
   */
  public String getRightSideHeaderURL()
  {
    return LinkingUtil.getWaitDetailsURL(m_instance.getContextPath(), m_instance.getTargetName(), m_instance.getTargetType(), "Overview");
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
