/*
 * Holds fixed SQL text for reading SGA sizes, per-pool allocations from v$sgastat and
 * cache-related init parameters; none of the queries take bind variables.
 */
package oracle.sysman.emo.adm.instance.memory;

public class SGADetailsSQLList {
	public static final String SGA_DETAILS = "SELECT name, value FROM v$sga";
	public static final String SGASTAT_DETAILS = "SELECT pool, name, bytes FROM v$sgastat";
	public static final String INIT_PARAM_DETAILS = "SELECT name, value FROM v$parameter WHERE name LIKE 'db%cache_size' OR name IN ('shared_pool_reserved_size', 'db_block_buffers', 'db_block_size')";

	/**
	 * Yields (pool, 'used' or 'free', bytes) rows; entries with a null pool are grouped by name
	 * instead, so each one reports as its own used row.
	 */
	public static final String USED_FREE_DETAILS = "SELECT pool, 'used', sum(bytes) "
			+ "FROM v$sgastat "
			+ "WHERE (name != 'free memory' AND pool IS NOT NULL) "
			+ "GROUP BY pool "
			+ "UNION ALL "
			+ "SELECT pool, 'free' ,sum(bytes) "
			+ "FROM v$sgastat "
			+ "WHERE name = 'free memory' "
			+ "GROUP BY pool "
			+ "UNION ALL "
			+ "SELECT name, 'used', sum(bytes) "
			+ "FROM v$sgastat " + "WHERE pool IS NULL " + "GROUP BY name";
}
