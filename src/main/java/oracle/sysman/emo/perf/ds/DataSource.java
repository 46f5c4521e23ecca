package oracle.sysman.emo.perf.ds;

/**
 * A data source that supports structured queries.  Data sources are
 * supplied by {@link MonitoredTarget} instances.
 */
public abstract class DataSource
	implements Queriable
{
	public abstract MonitoredTarget getMonitoredTarget();
	
	@Override
	public abstract StructuredResult query(QuerySignature signature, QueryCriteria params) throws Exception;

	/**
	 * Return the <code>QuerySignature</code> that maps to the stored query
	 * associated with the specified unique identifier.
	 * @param signatureID the unique identifier of a query signature
	 * @return the corresponding query signature
	 */
	public abstract QuerySignature getQuerySignature(String signatureID);

	/**
	 * Static helpers that expose package-private signature internals to subclasses in other
	 * packages. The result is the number of return columns whose type equals the given type
	 * exactly.
	 */
	static protected int getReturnTypeCount(QuerySignature signature, short type) {
		return signature._getReturnTypeCount(type);
	}
	
	/**
	 * The key size is the count of TYP_KEY_STRING return columns.
	 */
	static protected int getKeySize(QuerySignature signature) {
		return signature._getKeySize();
	}	
	
	/**
	 * Maps an absolute parameter index to its position within that parameter's own type group.
	 */
	static protected int getTypelocalParamPos(QuerySignature signature, int arrayParamPos) {
		return signature._getTypelocalParamPos(arrayParamPos);
	}
}
