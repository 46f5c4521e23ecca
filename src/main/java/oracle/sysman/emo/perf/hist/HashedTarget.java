package oracle.sysman.emo.perf.hist;

/**
 * Defines the signature of an object that is uniquely identified
 * by id and number.
 */
public interface HashedTarget
{
    /**
     * Together with getNumber, identifies the target.
     */
    public long getId();
    public int getNumber();
}
