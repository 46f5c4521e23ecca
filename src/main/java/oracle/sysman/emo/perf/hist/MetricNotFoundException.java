/*
 * Checked exception carrying only a message, thrown when a metric name cannot be resolved.
 */
package oracle.sysman.emo.perf.hist;

public class MetricNotFoundException extends Exception
{
  public MetricNotFoundException(String s)
  {
    super(s);
  }
}
