// Stand-in for the metadata of a target type: metrics and instance properties (agent metadata not available).
package oracle.sysman.emSDK.emd.dtd;

import java.util.Vector;

public class TargetMetadata
{
  private String m_targetType;
  private Vector m_metrics = new Vector();
  private Vector m_instanceProps = new Vector();

  public TargetMetadata(String targetType)
  {
    m_targetType = targetType;
  }

  public String getTargetType() { return m_targetType; }
  public Vector getMetrics() { return m_metrics; }
  public Vector getInstanceProperties() { return m_instanceProps; }

  public Metric getMetric(String name)
  {
    for (int i = 0; i < m_metrics.size(); i++)
    {
      Metric m = (Metric) m_metrics.elementAt(i);
      if (m.getName().equals(name))
        return m;
    }
    return null;
  }
}
