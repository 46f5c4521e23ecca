package oracle.sysman.emo.perf.hist;

/**
 * A test applied to an arbitrary object.
 */
public interface Condition
{
    // if the object holds for this condition
    public boolean holds(Object obj);
}
