package oracle.sysman.emo.perf.metric.rt;

/**
 * SQL text shared by the top sessions collector; {0} is a MessageFormat placeholder for the
 * statistic# list, which is why literal quotes are doubled as ''ACTIVE''.
 */
class DbTopSessDeltaSql
{
//  Retrieves statistics names
  static final String getStatName = 
    "SELECT name, statistic# " + 
    "FROM v$statname " +
    "ORDER BY statistic#";

//  Retrieves the first block of statistics for the top session list
  static final String firstSessionStatsSql = 
    "SELECT /*+ ORDERED */ sess.sid, sess.serial#, sess.fixed_table_sequence, " +
    "       stat.statistic#, stat.value, sess.status " +
    "FROM (select sid, serial#, status, fixed_table_sequence " +
    " from v$session ) sess " +
    ", (select sid, statistic#, value " +
    " from v$sesstat " +
    "where value > 0 and " +
    " statistic# IN ({0}) ) stat " +
    "WHERE stat.sid = sess.sid ";
   
//  Retrieves the delta statistics for the top session list
  static final String sessionStatsSql =
    "SELECT /*+ ORDERED */ sess.sid, sess.serial#, sess.fixed_table_sequence, " +
    "       stat.statistic#, stat.value, sess.status " +
    "FROM (select sid, serial#, status, fixed_table_sequence " +
      "from v$session " +
      " where status = ''ACTIVE'' or fixed_table_sequence >= ? " +
      " or status = ''KILLED''" +
      ") sess, " +
    "(select sid, statistic#, value " +
     "from v$sesstat " +
     " where value > 0 and statistic# in " +
     " ({0}) ) stat " +
     " where " +
    " sess.sid = stat.sid ";

  /**
   * 10gR2 variants add sess.sql_trace as a seventh column; the first six columns stay in the same
   * order as the older queries.
   */
  static final String firstSessionStatsSql_10gR2 = 
    "SELECT /*+ ORDERED */ sess.sid, sess.serial#, sess.fixed_table_sequence, " +
    "       stat.statistic#, stat.value, sess.status, sess.sql_trace " +
    "FROM (select sid, serial#, status, fixed_table_sequence, sql_trace " +
    " from v$session ) sess " +
    ", (select sid, statistic#, value " +
    " from v$sesstat " +
    "where value > 0 and " +
    " statistic# IN ({0}) ) stat " +
    "WHERE stat.sid = sess.sid ";
     
  //  Retrieves the delta statistics for the top session list
  static final String sessionStatsSql_10gR2 =
    "SELECT /*+ ORDERED */ sess.sid, sess.serial#, sess.fixed_table_sequence, " +
    "       stat.statistic#, stat.value, sess.status, sess.sql_trace " +
    "FROM (select sid, serial#, status, fixed_table_sequence, sql_trace " +
    "from v$session " +
    " where status = ''ACTIVE'' or fixed_table_sequence >= ? " +
    " or status = ''KILLED''" +
    ") sess, " +
    "(select sid, statistic#, value " +
    "from v$sesstat " +
    " where value > 0 and statistic# in " +
    " ({0}) ) stat " +
    " where " +
    " sess.sid = stat.sid ";
  
  // Gets all relevant columns for all sessions
  // Columns include username, status, main process pid etc of the session
  static final String all_session_info_sql =
    "SELECT s.sid,s.serial#,s.status,NVL(s.username,bg.name)," +
    "       RTRIM(s.osuser),p.spid,s.machine,s.program " +
    "FROM v$session s, v$bgprocess bg, v$process p " +
    "WHERE p.addr = s.paddr AND bg.paddr(+) = s.paddr";
  
  // 8i-compatible version of all_session_info_sql
  //    e.g. No v$bgprocess.name
  static final String all_session_info_sql_8i = 
    "SELECT s.sid,s.serial#,s.status, " +
    "       NVL(s.username,SUBSTR(p.program,-5,4)),RTRIM(s.osuser)," +  // Background processes always end in 4-letter name
    "       p.spid,s.machine,s.program " +
    "FROM v$session s, v$bgprocess bg, v$process p " +
    "WHERE p.addr = s.paddr AND bg.paddr(+) = s.paddr";
  
// Gets all relevant columns for a single session
// Columns include username, status, main process pid etc of the session
static final String session_info_sql =
  "SELECT s.serial#,s.status,NVL(s.username,bg.name),RTRIM(s.osuser), " +
  "      p.spid,s.machine,s.program " +
  "FROM v$session s, v$bgprocess bg, v$process p " +
  "WHERE s.sid = ? AND p.addr = s.paddr AND bg.paddr(+) = s.paddr";

  // 8i-compatible version of session_info_sql
  //    e.g. No v$bgprocess.name
  static final String session_info_sql_8i = 
    "SELECT s.serial#,s.status," + 
    "NVL(s.username,SUBSTR(p.program,-5,4))," + // Background processes always end in 4-letter name
    "       RTRIM(s.osuser),p.spid,s.machine,s.program " +
    "FROM v$session s, v$bgprocess bg, v$process p " +
    "WHERE s.sid = ? AND p.addr = s.paddr AND bg.paddr(+) = s.paddr";

  // Session information for suspended resumable statements
  static final String resumableSql = "SELECT status, sid, timeout " +
    "FROM v$resumable WHERE status= 'SUSPENDED'";
  
}
