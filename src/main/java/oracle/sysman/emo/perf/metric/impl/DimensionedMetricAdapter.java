/*
 * Wraps a Measurable as a selected metric with a display name, and adds the key component names
 * that identify its dimensions; getKeyComponents returns the same array reference passed in.
 */
package oracle.sysman.emo.perf.metric.impl;

import oracle.sysman.emo.perf.ds.Dimensioned;
import oracle.sysman.emo.perf.metric.Measurable;

public class DimensionedMetricAdapter extends SelectedMetricAdapter implements Dimensioned
{
  protected String[] m_keyComponents;

  public DimensionedMetricAdapter(Measurable metric, String[] keyComponent, String keyComponentDisplayName)
  {
    super(metric,keyComponentDisplayName);
    m_keyComponents = keyComponent;
  }


  public String[] getKeyComponents()
  {
    return m_keyComponents;
  }
}
