/*
 * Configures one RAC line chart per type code and supplies its labels, margins and drill-down
 * links. getChart reads m_type to pick which RacChartDataSource builder makes the chart that is
 * actually rendered. It copies this object's rate, throughput or drill-down settings onto that new
 * chart, sets a localized header for some types, and hands it the servlet context and request. The
 * legend, curve-link, axis-title and max-level methods on that chart then branch on the same
 * m_type code, so m_type must hold a valid code before any of them run.
 */
package oracle.sysman.db.rac.util;

import java.awt.Color;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.db.adm.LinkingUtil;
import oracle.sysman.db.rsc.inst.DBMsg;
import oracle.sysman.db.rsc.rac.RacCommonMsg;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;

/**
 * RacLinesSVGChart - plotting chart data to svg chart.
 */

public class RacLinesSVGChart extends RacGenericChart
{
  /**
   * Codes are compared to m_type with equals. getCurveLegendURL also accepts "AVGCURTIME" and
   * "AVGCRTIME", and a code that no branch matches falls to each method's final else.
   */
  public static final String WAIT_RATIO_CHART          = "0";
  public static final String THRUPUT_CHART             = "1";
  public static final String THRUPUT_DETAIL_CHART      = "2";
  public static final String COHERENCY_CHART             = "3";
  public static final String TRANSFER_CHART       = "4";
  public static final String AVGTIME_CHART             = "5";
  public static final String CCC_DETAIL_CHART          = "6";
  /**
   * "statPerSec" gives the per-second y-axis title; any other non-null value gives the
   * per-transaction title. It is also sent as the rateType link parameter.
   */
  String m_rateType;
  /**
   * Only the value "count" makes getChart set the throughput header on a THRUPUT_CHART.
   */
  String m_throughputChart;
  /**
   * Selects the coherency detail chart in getChart and is sent as the topBy link parameter.
   */
  String m_drillDown;
  /**
   * Null until getChart runs. getCurveLegendURL then builds the instance name itself instead of
   * resolving it.
   */
  private ServletContext m_context;
  private HttpServletRequest m_request;
  
  /**
   * Uses the defaults per-second rate, count throughput and "CRRATIO" drill-down.
   */
  public RacLinesSVGChart(RacChartDataSource chartDS, String type)
  {
   
    m_chartDS = chartDS;
    m_type = type;
    m_rateType = "statPerSec";
    m_throughputChart = "count";
    m_drillDown = "CRRATIO"; 
  }
  public RacLinesSVGChart(RacChartDataSource chartDS, String type, String rateType, String throughputChart)
  {
  
    m_chartDS = chartDS;
    m_type = type;
    m_rateType = rateType;
    m_throughputChart = throughputChart;
    m_drillDown = "CRRATIO";
  }

  /**
   * Returns -1 for THRUPUT_DETAIL, CCC detail and any unmatched code. getRightMargin below follows
   * the same split.
   */
  public int getLeftMargin()
  {
    if(m_type.equals(THRUPUT_CHART))
      return super.getLeftMargin();
    else if(m_type.equals(COHERENCY_CHART) || m_type.equals(TRANSFER_CHART) || m_type.equals(AVGTIME_CHART))
      return m_chartDS.getMaxCCCLeftMargin();
    else
      return -1;
  }

  public int getRightMargin()
  {
    if(m_type.equals(THRUPUT_CHART))
      return super.getRightMargin();
    else if(m_type.equals(COHERENCY_CHART) || m_type.equals(TRANSFER_CHART) || m_type.equals(AVGTIME_CHART))
      return m_chartDS.getMaxCCCRightMargin();
    else
      return -1;
  }
  public void setThroughputChart(String throughputChart)
  {
    m_throughputChart = throughputChart; 
  }
  public void setRateType(String rateType)
  {
    m_rateType = rateType;
  }
  public void setDrillDown(String drillDown)
  {
    m_drillDown = drillDown;
  }
  /**
   * Called on a template chart; the returned object is a separate chart from the data source, and
   * this one keeps only the stored context and request.
   */
  public RacGenericChart getChart(ServletContext pcontext, HttpServletRequest prequest) throws Exception
  {
    m_context = pcontext;
    m_request = prequest;
  
    RacLinesSVGChart lineChart = null;
    String onTxt = "";
    if(m_type.equals(THRUPUT_CHART))
    {
      lineChart = m_chartDS.getThruputSVGChart(pcontext, prequest, m_rateType, m_throughputChart);
      // The header is set only for the count view, so other throughput views keep whatever header
      // the data source gave them.
      if(m_throughputChart.equals("count"))
       {
         Locale locale = m_chartDS.getLocale();
    
         // A data source without a locale falls back to NLSUtil's client locale, asked with no
         // request.
         if(locale == null)
           locale = NLSUtil.getClientLocale(null);
         
         ResourceBundle bundle = ResourceBundle.getBundle(RacCommonMsg.class.getName(), locale);
    
         // The up-instance suffix is added only when the data source reports it, and this one ends
         // with a trailing space. Example: a formatted value of "3 of 4" gives " (3 of 4) ".
         if(m_chartDS.getCurrentUpInsts() != null)
         {
           onTxt = " (" + MessageFormat.format(bundle.getString("CURRENT_UP_INSTANCES"), m_chartDS.getCurrentUpInsts()) + ") ";
          
         }
         lineChart.setChartHeader(bundle.getString("DB_THROUGHPUT")+onTxt);
       }
    }   
    else if(m_type.equals(THRUPUT_DETAIL_CHART))
    {
      lineChart = m_chartDS.getThruputDetailSVGChart(pcontext, prequest);
      // Passes the throughput setting on, since the detail chart is a new object with its own
      // fields.
      lineChart.setThroughputChart(m_throughputChart);
    }
    else if(m_type.equals(COHERENCY_CHART))
    {
      lineChart = m_chartDS.getCoherencySVGChart(pcontext, prequest, m_type);
    }
    else if(m_type.equals(TRANSFER_CHART))
     {
       lineChart = m_chartDS.getCoherencySVGChart(pcontext, prequest, m_type);
          
     }
     else if(m_type.equals(AVGTIME_CHART))
      {      
       lineChart = m_chartDS.getCoherencySVGChart(pcontext, prequest, m_type);
       // The time header is set only when the data source is on the sitemap page.
       if(m_chartDS.getOnSitemap())
       {
         Locale locale = m_chartDS.getLocale();
         if(locale == null)
           locale = NLSUtil.getClientLocale(null);    
         ResourceBundle bundle = ResourceBundle.getBundle(RacCommonMsg.class.getName(), locale);
   
         if(m_chartDS.getCurrentUpInsts() != null)
         {
           onTxt = " (" + MessageFormat.format(bundle.getString("CURRENT_UP_INSTANCES"), m_chartDS.getCurrentUpInsts()) + ")";          
         }
         lineChart.setChartHeader(bundle.getString("TIME_HEADER")+onTxt);
       }
      }
    else // CCCDETAILS
    {
      // Also reached for WAIT_RATIO_CHART and any unmatched code, and the drill-down is copied so
      // the chart's segStats links use it as topBy.
      lineChart = m_chartDS.getCoherencyDetailSVGChart(pcontext, prequest, m_drillDown);
      lineChart.setDrillDown(m_drillDown);
    }
    // Every returned chart keeps this call's context and request for its legends and links.
    lineChart.m_context = pcontext;
    lineChart.m_request = prequest;

    return lineChart;

  }

  /**
   * Returns "" for every index when there are no curve names. Throughput curves use throughput
   * labels, and all other types use CCC labels.
   */
  public String getCurveLegend(int index)
  {
    if(m_cNames.size() == 0)
      return "";

    if(m_type.equals(THRUPUT_CHART))
    return RacTargetUtil.getNLSThroughput(m_request, (String)m_cNames.get(index));
    else 
    return RacTargetUtil.getNLSCCC(m_request, (String)m_cNames.get(index));   
   
  }

  public String getCurveLegendURL(int index)
  {  
    String curveName = (String)m_cNames.get(index);
    String url = "";
    
    if(m_type.equals(THRUPUT_CHART))
    {
        
      // A null rate type is replaced in the field itself, so later calls such as getYAxisTitle see
      // "statPerSec".
      if(m_rateType==null )
        m_rateType = "statPerSec";
       
     
        String throughPutMetric = (String)m_cNames.get(index);
        
        Hashtable params = new Hashtable();
        String target = m_chartDS.getRacTargetName();
        String type = m_chartDS.getRacTargetType();
        params.put("target", target);
        params.put("type", type);
        params.put("throughPut", throughPutMetric);
        params.put("drillDown","thruput");
        params.put("event", "doLoad");
        params.put("rateType",m_rateType);

        url = URLUtil.getURL("/em/console/rac/racPerfDetails", params);

    }
    else if(m_type.equals(THRUPUT_DETAIL_CHART)) 
    {
       String target = m_chartDS.getRacTargetName();
       String instName = null;
       // Without a stored context and request, the raw name is built as target + "_[INST]" +
       // curve. Example: "db1" and "inst2" give "db1_[INST]inst2".
       if(m_context != null && m_request != null)
       {
         instName = RacTargetUtil.getRacInstTargetName(m_context, m_request, target + "_[INST]" + curveName,
                                                    "oracle_database");
      }
      else
      {
          instName = target + "_[INST]" + curveName;
      }
       
       url = LinkingUtil.getTopSessionsViewBy("/em", instName, "oracle_database", 
          m_chartDS.getMetricName());
        
    }  
    
    else if(m_type.equals(COHERENCY_CHART) || m_type.equals(TRANSFER_CHART) || m_type.equals(AVGTIME_CHART))
    {
        Hashtable params = new Hashtable();
        String target = m_chartDS.getRacTargetName();
        String type = m_chartDS.getRacTargetType();
        
        curveName = (String)m_cNames.get(index);
        params.put("target", target);
        params.put("type", type);
        params.put("drillDown",curveName);
        params.put("event", "doLoad");
        url = URLUtil.getURL("/em/console/rac/racDrillDowns", params);
        // On the sitemap, an AVGTIME curve links to racHealth, replacing the racDrillDowns URL
        // built just above.
        if(m_type.equals(AVGTIME_CHART) && m_chartDS.getOnSitemap())
        {
          Hashtable param = new Hashtable();
          param.put("target", target);
          param.put("type", type);
          param.put("event", "doLoad");
          url = URLUtil.getURL("/em/console/rac/racHealth", param);      
         }
         
    }
    
    else if(m_type.equals("AVGCURTIME") || m_type.equals("AVGCRTIME"))
    {
        Hashtable params = new Hashtable();
        String target = m_chartDS.getRacTargetName();
        String type = m_chartDS.getRacTargetType();
        
        curveName = (String)m_cNames.get(index);
        params.put("target", target);
        params.put("type", type);
        params.put("drillDown","cacheTransfer");
        params.put("localInstance", curveName);
        params.put("transferType", m_type);
        url = URLUtil.getURL("/em/console/rac/racDrillDowns", params);
    }
    
    else
    {
        // Segment statistics link with the curve as instanceFilter and m_drillDown as topBy.
        Hashtable params = new Hashtable();
        String target = m_chartDS.getRacTargetName();
        String type = m_chartDS.getRacTargetType();
        curveName = (String)m_cNames.get(index);
        params.put("target", target);
        params.put("type", type);
        params.put("drillDown", "segStats");
        params.put("instanceFilter",curveName);
        params.put("topBy", m_drillDown);
        url = URLUtil.getURL("/em/console/rac/racDrillDowns", params);

     }

    return url;
  }

  /**
   * Clicking a curve goes to the same page as its legend entry.
   */
  public String getCurveURL(int index)
  {
    return getCurveLegendURL(index);
  }

  /**
   * Only the two throughput types recompute m_yAxisTitle, from DBMsg rather than RacCommonMsg.
   * Other types return the inherited value unchanged.
   */
  public String getYAxisTitle()
  {
    
    if(m_type.equals(THRUPUT_CHART) || m_type.equals(THRUPUT_DETAIL_CHART))
    {
      Locale locale = m_chartDS.getLocale();

      if(locale == null)
        locale = NLSUtil.getClientLocale(null);

      ResourceBundle bundle = ResourceBundle.getBundle(DBMsg.class.getName(), locale);

      if(m_rateType.equals("statPerSec"))
        m_yAxisTitle = bundle.getString("SP_PER_SECOND");
      else
        m_yAxisTitle = bundle.getString("SP_PER_TRANSACTION");
    }

    return m_yAxisTitle;
  }
  
  /**
   * Only AVGTIME_CHART gets a level of 10 with an empty label, and other types get null here and
   * in getMaxLevelLabel. The color is red for every type.
   */
  public Object getMaxLevelValue()
  {
    if(m_type.equals(AVGTIME_CHART))
       return new Integer(10);
    else
      return null;
  }
  public String getMaxLevelLabel()
  {
    if(m_type.equals(AVGTIME_CHART))
       return "";
    else
      return null;
  }
  public Color getMaxLevelColor()
  {
    return Color.red;  
  }
}
