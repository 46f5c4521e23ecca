/*
 * Holds the SQL text that the materialized view log code runs against the data dictionary. Each
 * query takes ? bind parameters filled in order. Pairs of constants differ only in which
 * dictionary view or which column list they use. DropSQL is instead a template whose two %s slots
 * take the schema and the table name.
 */
package oracle.sysman.emo.adm.schema.mvlog;

import oracle.sysman.emo.adm.schema.SchemaSQLList;

public class MViewLogSQLList extends SchemaSQLList
{
	/**
	 * Selects columns of the table that are neither filter columns of the log nor part of its
	 * primary key. The binds are owner, table, owner, log name, owner, table, owner, table. The 9i
	 * variant differs only in reading dba_snapshot_log_filter_cols without the sys prefix.
	 */
	public static final String AvailableColumns = "SELECT column_name FROM sys.dba_tab_columns WHERE owner = ? and table_name = ? " +
		"AND column_name not in ( SELECT column_name   FROM sys.dba_snapshot_log_filter_cols   WHERE owner = ? and name = ?) " +
        "MINUS SELECT column_name FROM sys.dba_cons_columns WHERE constraint_name in ( SELECT constraint_name FROM sys.dba_constraints   WHERE owner = ? and constraint_type = 'P' and table_name = ?) and owner = ? and table_name = ?";
	public static final String AvailableColumns9i = "SELECT column_name FROM sys.dba_tab_columns WHERE owner = ? and table_name = ? " +
		"AND column_name not in ( SELECT column_name   FROM dba_snapshot_log_filter_cols   WHERE owner = ? and name = ?) " +
        "MINUS SELECT column_name FROM sys.dba_cons_columns WHERE constraint_name in ( SELECT constraint_name FROM sys.dba_constraints   WHERE owner = ? and constraint_type = 'P' and table_name = ?) and owner = ? and table_name = ?";
    /**
     * Selects tables matching the owner and table LIKE patterns, minus tables that are already
     * masters of a log, the log tables themselves, and materialized views; it takes five binds.
     * The pre-816 variant removes entries of dba_snapshots instead of dba_mviews.
     */
    public static final String TableList816 = "SELECT owner, table_name from sys.dba_tables where owner like ? AND table_name like ?  " +
			  "MINUS (SELECT distinct log_owner, master from sys.dba_snapshot_logs where log_owner like ?)  " +
			  "MINUS (SELECT log_owner, log_table from sys.dba_snapshot_logs where log_owner like ?)  " +
			  "MINUS (SELECT owner, mview_name from sys.dba_mviews where owner like ?)"; 
    public static final String TableListPre816 = "SELECT owner, table_name from sys.dba_tables where owner like ? AND table_name like ?  " +
			 "MINUS (SELECT distinct log_owner, master from sys.dba_snapshot_logs where log_owner like ? )  " +
			 "MINUS (SELECT log_owner, log_table from sys.dba_snapshot_logs where log_owner like ?)  " +
			 "MINUS (SELECT owner, name from sys.dba_snapshots WHERE owner like ?)";
	public static final String CheckForPrimaryKey = "SELECT constraint_name FROM sys.dba_constraints WHERE owner like ? AND table_name like ? AND constraint_type = 'P'"; 
	/**
	 * NVL supplies degree '1' and cache 'N' when the dictionary value is null.
	 */
	public static final String IniGeneralTable = "SELECT NVL(DEGREE, '1'), NVL(CACHE, 'N') FROM all_tables WHERE owner = ? AND table_name = ?";
	public static final String GetMasterTableName = "SELECT master from sys.dba_snapshot_logs WHERE log_owner = ? AND log_table = ?";
	/**
	 * Both slots sit inside double quotes, so callers double any embedded quotes first.
	 */
	public static final String DropSQL = "DROP MATERIALIZED VIEW LOG ON \"%s\".\"%s\"";
	public static final String GetMasterTableInfo = "SELECT distinct master, rowids, primary_key FROM sys.dba_snapshot_logs WHERE log_owner = ? and log_table = ?";
	/**
	 * Adds the sequence and include_new_values columns to what GetMasterTableInfo returns.
	 */
	public static final String GetMasterTableInfo9i = "SELECT distinct master, rowids, primary_key, sequence, include_new_values FROM sys.dba_snapshot_logs WHERE log_owner = ? and log_table = ?";
	/**
	 * Selects the log's filter columns, excluding any that belong to the master table's primary
	 * key; the binds are owner, log name, owner, table.
	 */
	public static final String FilterColumns = "SELECT column_name from sys.dba_snapshot_log_filter_cols WHERE owner = ? and name = ? and column_name not in" +
	" (SELECT column_name from sys.dba_cons_columns cc, sys.dba_constraints c" +
	" WHERE c.owner=? and c.table_name=? and c.constraint_type='P' and cc.owner=c.owner and cc.constraint_name = c.constraint_name)";
	public static final String FilterColumns9i = "SELECT column_name from dba_snapshot_log_filter_cols WHERE owner = ? and name = ? and column_name not in" +
    " (SELECT column_name from sys.dba_cons_columns cc, sys.dba_constraints c" +
    " WHERE c.owner=? and c.table_name=? and c.constraint_type='P' and cc.owner=c.owner and cc.constraint_name = c.constraint_name)";
	
}
