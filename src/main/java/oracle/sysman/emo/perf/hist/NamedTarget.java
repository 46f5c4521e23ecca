package oracle.sysman.emo.perf.hist;

/**
 * A target identified by name and type.
 */
public interface
NamedTarget
{
    /**
     * return the name of the target.  This is not assumed to be unique.
     */
    public String
    getName();
    /**
     * return the type of target, ie. "Database", "J2EEApplicationServer", ...
     */
    public String
    getType();
}
