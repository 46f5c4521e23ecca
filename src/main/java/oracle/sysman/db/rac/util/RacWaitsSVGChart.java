package oracle.sysman.db.rac.util;

import java.util.Hashtable;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.db.adm.LinkingUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;

/**
 * RacWaitsSVGChart - the active sessions chart of a cluster database,
 * drawn as stacked areas: either one curve per wait class for the whole
 * cluster (WAITS_CHART) or one curve per instance for one wait class
 * (WAIT_DETAIL_CHART).
 */
public class RacWaitsSVGChart extends RacGenericChart
{
  /** Active sessions by wait class of the cluster. */
  public static final String WAITS_CHART = "1";
  /** Active sessions of one wait class by instance. */
  public static final String WAIT_DETAIL_CHART = "2";

  private ServletContext m_context;
  private HttpServletRequest m_request;

  public RacWaitsSVGChart(RacChartDataSource chartDS, String type)
  {
    m_chartDS = chartDS;
    m_type = type;
  }

  public RacWaitsSVGChart(RacChartDataSource chartDS)
  {
    // Without a type, the chart is the cluster chart of wait classes.
    this(chartDS, WAITS_CHART);
  }

  /**
   * Fetches the current data from the chart data source and returns the
   * chart built from it.
   */
  public RacGenericChart getChart(ServletContext ctx, HttpServletRequest request) throws Exception
  {
    // Kept so the links of this chart can be built; the chart returned may be another object, so
    // it is given the same context and request below.
    m_context = ctx;
    m_request = request;

    RacWaitsSVGChart chart;
    if (WAIT_DETAIL_CHART.equals(m_type))
      chart = m_chartDS.getWaitDetailsSVGChart(ctx, request);
    else
      chart = m_chartDS.getWaitsSVGChart(ctx, request);

    chart.m_context = ctx;
    chart.m_request = request;
    return chart;
  }

  /** The wait class of a wait detail chart: the part of its name after '@'. */
  private String getWaitClass()
  {
    String name = getChartName();
    if (name == null)
      return m_chartDS.getMetricName();
    int at = name.indexOf('@');
    // A name such as "c1@User I/O" gives "User I/O"; a null name or one without '@' falls back to
    // the metric name.
    return (at >= 0) ? name.substring(at + 1) : m_chartDS.getMetricName();
  }

  private String getContextPath()
  {
    // Without a request, "/em" is used as the context path.
    return (m_request != null) ? m_request.getContextPath() : "/em";
  }

  /**
   * Link of a curve: for the cluster chart the cluster performance
   * details of the wait class, for the detail chart the wait details page
   * of the instance.
   */
  public String getCurveLegendURL(int index)
  {
    // An index past the last curve name, or a missing name list, gives no link.
    if (m_cNames == null || index >= m_cNames.size())
      return null;
    String curveName = (String)m_cNames.get(index);

    if (WAIT_DETAIL_CHART.equals(m_type))
    {
      String target = m_chartDS.getRacTargetName();
      String instName;
      // Without a context and request, the instance name is built directly: target "c1" and curve
      // "i1" give "c1_[INST]i1".
      if (m_context != null && m_request != null)
        instName = RacTargetUtil.getRacInstTargetName(m_context, m_request,
                                                      target + "_[INST]" + curveName,
                                                      "oracle_database");
      else
        instName = target + "_[INST]" + curveName;
      return LinkingUtil.getWaitDetailsURL(getContextPath(), instName, "oracle_database",
                                           getWaitClass());
    }

    Hashtable parameters = new Hashtable();
    parameters.put("target", m_chartDS.getRacTargetName());
    parameters.put("type", m_chartDS.getRacTargetType());
    parameters.put("wait", curveName);
    parameters.put("drillDown", "wait");
    parameters.put("event", "doLoad");
    return URLUtil.getURL(getContextPath() + "/console/rac/racPerfDetails", parameters);
  }

  public String getCurveURL(int index)
  {
    // Clicking a curve goes where its legend goes, and its tooltip is the legend text.
    return getCurveLegendURL(index);
  }

  public String getCurveTooltip(int index)
  {
    return getCurveLegend(index);
  }
}
