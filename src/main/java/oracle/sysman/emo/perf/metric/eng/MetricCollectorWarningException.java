package oracle.sysman.emo.perf.metric.eng;

/**
 * An Exception subclass used to signal that the data is valid but some part
 * of the data might be missing or partially missing but not all of it 
 * 
 */
public class MetricCollectorWarningException extends Exception
{

  /**
   * Thrown when data is valid but part of it may be missing.
   */
  public MetricCollectorWarningException(String message)
  {
    super(message);
  }

}
