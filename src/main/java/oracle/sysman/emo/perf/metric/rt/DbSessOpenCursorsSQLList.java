package oracle.sysman.emo.perf.metric.rt;

/**
 * Both queries group by the cursor's identifying columns, so count(*) is the number of open
 * cursors per distinct statement in the session.
 */
public class DbSessOpenCursorsSQLList {

	//=======================================================
	// Queries On Open Cursors - 9i, 10i
	//=======================================================
	public static final String GetSessOpenCur =
		"SELECT "
		 + "TO_CHAR(hash_value,'9999999999'),RAWTOHEX(address),sql_text,count(*)"
		 + " FROM v$open_cursor WHERE sid = ? GROUP BY "
		 + "hash_value,address,sql_text";

	// Added for 10i - SQL_id is available along with sql_text instead of
	// hash_value/address
	public static final String GetSessOpenCur10i =
		"SELECT sql_id,sql_text,count(*)"
		 + " FROM v$open_cursor WHERE sid = ? GROUP BY "
		 + "sql_id,sql_text";	

} // End Of Class Definition
