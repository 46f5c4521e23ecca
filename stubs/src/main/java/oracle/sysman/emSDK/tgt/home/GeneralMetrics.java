// Stand-in for the console framework's "General" section of a target home page (label, value, link rows) (host not available).
package oracle.sysman.emSDK.tgt.home;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.emSDK.svlt.PageInfo;

/**
 * The rows of the General section, in the order added. Each row is a map with keys label,
 * value, destination, and optionally image and shortDesc.
 */
public class GeneralMetrics
{
  private final List m_metrics = new ArrayList();

  public GeneralMetrics(PageInfo info)
  {
  }

  public void addGeneralMetric(String label, String value, String destination)
  {
    m_metrics.add(createMetric(label, value, destination, null, null));
  }

  public void addGeneralMetric(Map metric)
  {
    if (metric != null)
      m_metrics.add(metric);
  }

  public List getGeneralMetrics()
  {
    return m_metrics;
  }

  /** One row: label, value, destination (link of the value), image and shortDesc (its tip). */
  public static Map createMetric(String label, String value, String destination, String image,
                                 String shortDesc)
  {
    Map metric = new HashMap();
    metric.put("label", label);
    metric.put("value", value);
    if (destination != null)
      metric.put("destination", destination);
    if (image != null)
      metric.put("image", image);
    if (shortDesc != null)
      metric.put("shortDesc", shortDesc);
    return metric;
  }

  public String toString()
  {
    return m_metrics.toString();
  }
}
