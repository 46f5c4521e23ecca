/*
 * Callback receiving a CollectionEvent, carrying its collector thread, when collection starts.
 */
package oracle.sysman.emo.perf.metric.eng;

public interface CollectionListener
{
  public void startCollecting(CollectionEvent event);
}
