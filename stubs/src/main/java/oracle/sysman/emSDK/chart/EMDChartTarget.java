// Stand-in for the console framework's chart target served by an agent (the chart renderer is not rebuilt).
package oracle.sysman.emSDK.chart;

/** A target whose chart data come from the agent at the given URL. */
public class EMDChartTarget
{
  private String  m_name;
  private String  m_type;
  private String  m_emdUrl;
  private boolean m_realTime;

  public EMDChartTarget(String name, String type, String emdUrl, boolean realTime)
  {
    m_name = name;
    m_type = type;
    m_emdUrl = emdUrl;
    m_realTime = realTime;
  }

  public String getName()
  {
    return m_name;
  }

  public String getType()
  {
    return m_type;
  }

  public String getEmdUrl()
  {
    return m_emdUrl;
  }

  public boolean isRealTime()
  {
    return m_realTime;
  }

  public String toString()
  {
    return "EMDChartTarget(" + m_name + ", " + m_type + ", " + m_emdUrl + ", realTime=" + m_realTime + ")";
  }
}
