// Stand-in for one collection item of a target: its metric collections (agent not available).
package oracle.sysman.emSDK.emd.dtd;

import java.util.Enumeration;
import java.util.Vector;

public class CollectionItem
{
  private String m_collName;
  private Vector m_metricColls = new Vector();

  public CollectionItem(String collName)
  {
    m_collName = collName;
  }

  public String getCollName() { return m_collName; }

  public void addMetricColl(MetricColl mc)
  {
    m_metricColls.addElement(mc);
  }

  public Enumeration getMetricCollsEn()
  {
    return m_metricColls.elements();
  }

  public MetricColl getMetricColl(String metricName)
  {
    for (int i = 0; i < m_metricColls.size(); i++)
    {
      MetricColl mc = (MetricColl) m_metricColls.elementAt(i);
      if (mc.getMetricName().equals(metricName))
        return mc;
    }
    return null;
  }

  /** The metric collection named like the item, else the first one. */
  public MetricColl getDefaultMetricColl()
  {
    MetricColl mc = getMetricColl(m_collName);
    if (mc == null && m_metricColls.size() > 0)
      mc = (MetricColl) m_metricColls.elementAt(0);
    return mc;
  }
}
