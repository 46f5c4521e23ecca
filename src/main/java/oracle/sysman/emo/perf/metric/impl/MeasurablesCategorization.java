package oracle.sysman.emo.perf.metric.impl;

import java.util.Set;

/**
 * Maps a metric group name to the Measurables it holds.
 */
public interface MeasurablesCategorization
{
   /**
      Returns the Measurables subscribed to a specific metric grouping.

      @param metricGroup The grouping of metrics subscribed to.
      
      @return a Set of Measurables representing performance metrics.
   */
   Set getMeasurablesFor(String metricGroup);
}
