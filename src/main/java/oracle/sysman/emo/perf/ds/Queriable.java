package oracle.sysman.emo.perf.ds;

/**
 * Queriable interface that should be supported by clients of the data source
 * system.
 */
public interface Queriable
{
	/**
	 * Return results for the specified query signature and parameters.
	 * @param signature the query signature
	 * @param params parameters for the specified signature
	 * @return the result of the query
	 * @throws Exception when queries cannot be completed
	 */
	public StructuredResult query(QuerySignature signature, QueryCriteria params) throws Exception;
}
