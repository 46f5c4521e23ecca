package oracle.sysman.emo.perf.hist;

/**
 * Base for services supplying historical data to gatherers.
 */
public abstract class DataService
{
    /**
     * Returns the gatherer for instance data.
     */
     protected abstract InstanceDataGatherer getInstanceDataGatherer();
}
