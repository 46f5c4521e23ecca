package oracle.sysman.emo.perf.metric.hist;

/**
 * Map keys for the snap/sample pair vector.
 */
public class MetricHistConstants
{
  // The key to access the snap_id from the snap/sample pair vector.
  public static final String ASH_ACT_SNAP_ID = "snap_id";
  
  // The key to access the sample_id from the snap/sample pair vector.
  public static final String ASH_ACT_SAMPLE_ID = "sample_id";
}
