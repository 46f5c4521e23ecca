/*
 * Extends the dimensioned metric adapter with an array of segment components; the array is stored
 * as given and returned as that same array, not a copy, through the Segmented implementation.
 */
package oracle.sysman.emo.perf.metric.impl;

import oracle.sysman.emo.perf.ds.Segmented;
import oracle.sysman.emo.perf.metric.Measurable;

public
class SegmentedMetricAdapter
extends DimensionedMetricAdapter
implements Segmented {
  protected String[] m_segmentComponents;

  public
  SegmentedMetricAdapter(
    Measurable measurable,
    String[]   dimensionNames,
    String[]   segmentComponents,
    String     rc) {
    super(measurable, dimensionNames, rc);

    m_segmentComponents = segmentComponents;
  }

  // Implementation of Segmented
  public
  String[] getSegmentComponents() {
    return m_segmentComponents;
  }
}
