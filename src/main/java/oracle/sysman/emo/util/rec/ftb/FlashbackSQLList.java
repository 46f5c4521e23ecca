/*
 * Holds the SQL and PL/SQL text used by the flashback pages, as constants whose ? markers the
 * caller binds by position. The two call strings use JDBC escape syntax, where the first ? is the
 * function's returned value and the second its input.
 */
package oracle.sysman.emo.util.rec.ftb;

import oracle.sysman.emo.util.DBJobSQLList;

public class FlashbackSQLList extends DBJobSQLList
{
    /**
     * For a given table, returns the owner and name of the tables
     * referenced by its foreign keys
     */
public static final String getDependencies =
  "select other.owner, other.table_name from sys.all_constraints this, sys.all_constraints other where this.owner = ? and this.table_name = ? and this.r_owner = other.owner and this.r_constraint_name = other.constraint_name and this.constraint_type='R'"
    ;

// utility method
public static final String  getTableColumns =
  "select column_name, data_type from sys.all_tab_columns where owner = ? and table_name = ?";

/**
 * Given an SCN, returns the latest recorded time at or before it in sys.smon_scn_time; getSCN
 * below does the reverse mapping from a time.
 */
public static final String  getTimestamp =
  "select max(time_dp) from sys.smon_scn_time where scn_bas <= ?";

public static final String  getSCN =
  "select max(scn_bas) from sys.smon_scn_time where time_dp <= ?";

/**
 * Returns the highest recorded SCN and the highest recorded time, each taken independently with
 * max.
 */
public static final String  getMaxTimeAndSCN =
  "select max(scn_bas), max(time_dp) from sys.smon_scn_time";

/**
 * Reads the undo_retention setting from v$parameter as a string value.
 */
public static final String getUndoRetention =
  "select value from v$parameter where name='undo_retention'";

// checks if user has a particular privilege. input should be the priv
public static final String getPriv =
  "select privilege from session_privs where privilege=?";

// get transaction information by transaction id
public static final String  getTxnInfoBETA =
  "select logon_user, commit_scn, commit_timestamp, operation, table_owner, table_name, undo_sql from dba_transaction_query where xid = hextoraw(?)";

/**
 * Same columns as getTxnInfoBETA but read from flashback_transaction_query; the transaction ID is
 * bound as a hex string and converted with hextoraw.
 */
public static final String  getTxnInfo =
  "select logon_user, commit_scn, commit_timestamp, operation, table_owner, table_name, undo_sql from flashback_transaction_query where xid = hextoraw(?)";

// tables across multiple schemas, excluding dropped ones
public static final String  getTables =
  "select owner, table_name from all_tables where owner like ? and table_name like ? and dropped='NO'";

// Display available schemas
public static final String  getSchemas =
  "select username from all_users where username like ? order by username";

/**
 * Anonymous PL/SQL block with three bind positions, run through sys.dbms_fbt; fbt_execute takes
 * two and fbt_discard none.
 */
public static final String  fbt_analyze =
	"begin \n" +
	"  sys.dbms_fbt.fbt_analyze(?,?,?); \n" +
	"end; \n";

// Create an array of tablesnames of varryin length from 0 to 100
public static final String  createTableArray = "CREATE OR REPLACE TYPE FB_TABLES_ARRAY IS VARRAY(100) OF VARCHAR2(30)";

/**
 * Lets every user execute the FB_TABLES_ARRAY type made by createTableArray, which holds up to 100
 * names of at most 30 characters.
 */
public static final String  publicTableArray = "GRANT EXECUTE ON FB_TABLES_ARRAY TO PUBLIC";

public static final String  dropTableArray = "DROP TYPE FB_TABLES_ARRAY";

public static final String  fbt_execute =
	"begin \n" +
	"  sys.dbms_fbt.fbt_execute(?,?); \n" +
	"end; \n";

public static final String  fbt_discard =
	"begin \n" +
	"  sys.dbms_fbt.fbt_discard; \n" +
	"end; \n";

/**
 * Owner and name are LIKE patterns, so "%" matches all; unlike the user_recyclebin version it also
 * filters on and returns owner.
 */
public static final String  getTablesFromDBARecycleBin =
  "select original_name, type, ts_name, droptime, createtime, space, object_name, can_undrop, can_purge, base_object, owner from dba_recyclebin where type='TABLE' and original_name like ? and owner like ?";

/**
 * Lists recycle-bin entries other than tables whose base_object equals the bound value.
 */
public static final String  getDependObjsFromDBARecycleBin =
  "select original_name, partition_name, type, ts_name, droptime, " +
  "createtime, space, object_name, can_undrop, can_purge, owner " +
  "from dba_recyclebin where base_object=? " +
  "and type != 'TABLE'";

  public static final String  getTablesFromUserRecycleBin =
  "select original_name, type, ts_name, droptime, createtime, space, object_name, can_undrop, can_purge, base_object from user_recyclebin where original_name like ? and type like 'TABLE'";

  public static final String  getDependObjsFromUserRecycleBin =
	  "select original_name, partition_name, type, ts_name, droptime, " +
	  "createtime, space, object_name, can_undrop, can_purge " +
	  "from user_recyclebin where base_object=?  " +
	  "and type != 'TABLE'";

// get time for given SCN
public static final String  scn_to_timestamp =
  "{? = call sys.scn_to_timestamp(?)}";

// get SCN for given timestamp
public static final String  timestamp_to_scn =
  "{? = call sys.timestamp_to_scn(?)}";

}
