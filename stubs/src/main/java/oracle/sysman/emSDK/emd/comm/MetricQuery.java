// Stand-in for the agent client's metric query (agent not available).
package oracle.sysman.emSDK.emd.comm;

import java.util.Vector;

public class MetricQuery
{
  private String m_targetType;
  private String m_targetName;
  private String m_metricName;
  private Vector m_props = new Vector();

  public MetricQuery(String targetType, String targetName, String metricName)
  {
    m_targetType = targetType;
    m_targetName = targetName;
    m_metricName = metricName;
  }

  public void addNVProperty(NVProperty prop)
  {
    m_props.addElement(prop);
  }

  public String getTargetType() { return m_targetType; }
  public String getTargetName() { return m_targetName; }
  public String getMetricName() { return m_metricName; }
  public Vector getNVProperties() { return m_props; }

  public String toString()
  {
    StringBuffer sb = new StringBuffer(m_targetType + "/" + m_targetName + "/" + m_metricName);
    for (int i = 0; i < m_props.size(); i++)
    {
      NVProperty p = (NVProperty) m_props.elementAt(i);
      sb.append(" " + p.getName() + "=" + (p.isEncrypted() ? "****" : p.getValue()));
    }
    return sb.toString();
  }
}
