package oracle.sysman.emo.perf.ds;

/**
 * Objects that carry a sequence number.
 */
public interface Sequenced
{
	/**
	 * Used by getTimeAsLong in place of a raw time value.
	 */
	public long  getSequenceNumber();
}
