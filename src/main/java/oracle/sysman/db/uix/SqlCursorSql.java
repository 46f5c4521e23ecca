/*
 * Holds one query and its bind and column positions for listing the v$sql cursors that share one
 * address and hash value, grouped by plan hash value and optimizer cost, with statistics summed
 * over the VALID child cursors of each group and the address bound as a hex string.
 */
package oracle.sysman.db.uix;

public interface SqlCursorSql
{
  // ------------------------------------------------------------
  // get sql cursor list command
  // ------------------------------------------------------------
  // bind vars
  public static final int PARAM_GETCURSORLIST_ADDR = 1;
  public static final int PARAM_GETCURSORLIST_HASH = 2;
  // output columns
  public static final int COLUMN_GETCURSORLIST_SQLTEXT      = 1;
  public static final int COLUMN_GETCURSORLIST_SQLTEXTLEN   = 2;
  public static final int COLUMN_GETCURSORLIST_DISKREADS    = 3;
  public static final int COLUMN_GETCURSORLIST_BUFFERGETS   = 4;
  public static final int COLUMN_GETCURSORLIST_EXECUTIONS   = 5;
  public static final int COLUMN_GETCURSORLIST_SHARABLEMEM  = 6;
  public static final int COLUMN_GETCURSORLIST_SORTS        = 7;
  public static final int COLUMN_GETCURSORLIST_PARSECALLS   = 8;
  public static final int COLUMN_GETCURSORLIST_ROWS         = 9;
  /**
   * The outer joins to all_users keep cursors whose parsing ids have no user row, and NVL then
   * reports the current session user instead.
   */
  public static final int COLUMN_GETCURSORLIST_SCHEMA       = 10;
  public static final int COLUMN_GETCURSORLIST_USER         = 11;
  /**
   * COUNT(*) of the group: three valid children, two on one plan and one on another, give two rows
   * with 2 and 1.
   */
  public static final int COLUMN_GETCURSORLIST_VERSIONS     = 12;
  public static final int COLUMN_GETCURSORLIST_CHILDNUM     = 13;
  public static final int COLUMN_GETCURSORLIST_COMMANDTYPE  = 14;
  // SQL statement
  public static final String GETCURSORLIST_COMMAND =
      "SELECT " +
      "MAX(q.sql_text), " +
      "MAX(LENGTHB(q.sql_text)), " +
      "SUM(q.disk_reads), " +
      "SUM(q.buffer_gets), " +
      "SUM(q.executions), " +
      "SUM(q.sharable_mem), " +
      "SUM(q.sorts), " +
      "SUM(q.parse_calls), " +
      "SUM(q.rows_processed), " +
      "NVL(MAX(s.username), user), " +
      "NVL(MAX(u.username), user), " +
      "COUNT(*), " +
      "MIN(q.child_number), " +
      "MAX(q.command_type) " +
      "FROM v$sql q, all_users s, all_users u " +
      "WHERE q.address = HEXTORAW(:1) " +
      "AND q.hash_value = :2 " +
      "AND q.object_status = 'VALID' " +
      "AND q.parsing_schema_id = s.user_id(+) " +
      "AND q.parsing_user_id = u.user_id(+) " +
      "GROUP BY q.address, q.hash_value, q.plan_hash_value, q.optimizer_cost";
}
