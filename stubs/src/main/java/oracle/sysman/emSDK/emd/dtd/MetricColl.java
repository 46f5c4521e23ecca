// Stand-in for the collection settings of one metric: properties and threshold conditions (agent not available).
package oracle.sysman.emSDK.emd.dtd;

import java.util.Vector;

public class MetricColl
{
  private String m_metricName;
  private String m_collName;
  private Vector m_conditions = new Vector();
  private Vector m_itemProps = new Vector();

  public MetricColl(String metricName, String collName)
  {
    m_metricName = metricName;
    m_collName = collName;
  }

  public String getMetricName() { return m_metricName; }
  public String getCollName() { return m_collName; }
  public Vector getConditions() { return m_conditions; }
  public Vector getItemProperties() { return m_itemProps; }

  public void addItemProperty(ItemProperty p)
  {
    m_itemProps.addElement(p);
  }

  public ItemProperty getItemProperty(String name)
  {
    for (int i = 0; i < m_itemProps.size(); i++)
    {
      ItemProperty p = (ItemProperty) m_itemProps.elementAt(i);
      if (name != null && name.equals(p.getName()))
        return p;
    }
    return null;
  }
}
