package oracle.sysman.emo.perf.hist;

/**
 * an interface for objects that contain a single data
 * value, and a timestamp.
 *
 * @see Timestamped
 */
public interface TimestampedData extends Timestamped{
/**
 * Retrieves the value of the data element.
 **/
	public abstract double getValue();
}
