package oracle.sysman.emo.perf.ds;

import java.sql.Timestamp;

/**
 * Implement this interface in order to provide limits and other control
 * over query inputs and the returned results set.
 * Custom classes that implement <code>QueryCriteria</code> can be used as
 * inputs to queries.  Such classes add specific getXyz methods to return
 * the various parameters required.  {@link StandardQueryCriteria} is one
 * generic implementation that relies on a prescribed return type to retrieve
 * the various parameter values.
 * <p>
 * Applications using queries should not require custom classes implementing
 * <code>QueryCriteria</code>.  They can simply supply a <code>QueryCriteria</code>
 * to act as the input, whose values will be compared against the signature of
 * a custom query.
 */
public interface QueryCriteria
{
	/**
	 * Returns true when the criteria carry at least one positional value of any type.
	 */
	public boolean hasQueryParameters();
	
	/**
	 * Return the double value associated with the specified argument position.
	 * @param idx index into an ordered set of parameters
	 * @return the double value of the requested parameter
	 */
	public double getDouble(int idx);
	
	/**
	 * Return the long value associated with the specified argument position.
	 * @param idx index into an ordered set of parameters
	 * @return the long value of the requested parameter
	 */	
	public long   getLong  (int idx);
	
	/**
	 * Return the string value associated with the specified argument position.
	 * @param idx index into an ordered set of parameters
	 * @return the string value of the requested parameter
	 */
	public String getString(int idx);
	
	/**
	 * Return the timestamp value associated with the specified argument position.
	 * @param idx index into an ordered set of parameters
	 * @return the timestamp value of the requested parameter
	 */
	public Timestamp getTimeAsTimestamp(int idx);
	
	/**
	 * Return the long value of a timestamp associated with the specified 
	 * argument position.
	 * @param idx index into an ordered set of parameters
	 * @return the long value of the requested timestamp parameter	 
	 */
	public long   getTimeAsLong(int idx);
	
	/**
	 * Reports whether a positive row limit applies. In StandardQueryCriteria, any value of zero or
	 * less means no limit.
	 */
	public boolean isLimited();
	
	/**
	 * The maximum number of rows. It is meaningful only when isLimited() returns true.
	 */
	public int     getLimit();
	
	/**
	 * Reports whether results should be thinned. StandardQueryCriteria treats any value greater
	 * than zero as sparse.
	 */
	public boolean isSparse();
	
	/**
	 * The sparsity value. StandardQueryCriteria derives it as the interval length in seconds
	 * divided by 48.
	 */
	public int     getSparsity();
}
