/*
 * Checked exception carrying only a message; MetricDefinition.getIntervalData declares it.
 */
package oracle.sysman.emo.perf.hist;

public class NotEnoughSnapshotsException extends Exception
{
  public NotEnoughSnapshotsException(String s)
  {
    super(s);
  }
}
