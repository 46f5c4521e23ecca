/*
 * Holds the SQL text that the wait metric code runs against the database's v$ and sys views, as
 * static strings plus one builder method. Several statements come in sets that read the same data
 * through different view columns, with names ending in 10i, Pre10i, 92 or Beta2. Statements with ?
 * take bind values by position, and WaitParamTranslator reads result columns by position, so the
 * order of each select list is part of its contract with the code that reads it.
 */
package oracle.sysman.emo.perf.metric.rt;

public class WaitSQLList
{
  /**
   * Only static members; no instances are made.
   */
  private WaitSQLList()
  {
  }


  /**
   * inList is pasted verbatim between the IN parentheses, so it must already be a comma-separated
   * list of quoted event names and must not be empty. NVL shows the background process name for
   * sessions with no username, and the outer join keeps sessions that have no v$bgprocess row.
   */
  protected static final String getWaitDetailsQuery(String inList)
  {
    return new StringBuffer().append("SELECT s.sid, sw.event, sw.p1, sw.p2, sw.p3, s.status, ")
                             .append("NVL(s.username, bg.name), RTRIM(s.osuser), p.spid, s.machine, ")
                             .append("s.program, s.module, s.sql_hash_value, s.sql_address ")
                             .append(" FROM v$session_wait sw, v$session s, v$process p, v$bgprocess bg ")
                             .append("WHERE sw.event in (").append(inList).append(") AND sw.sid = s.sid")
                             .append(" AND p.addr = s.paddr AND bg.paddr(+) = s.paddr ")
                             .toString();
  }


  /**
   * Returns the same 14 columns in the same order as getWaitDetailsQuery, but reads the event and
   * params from v$session and takes a wait class as its only bind value.
   */
  protected static final String waitDetailsQuery10i = "SELECT "
                                                    + "s.sid, s.event, s.p1, s.p2, s.p3, "
                                                    + "s.status, NVL(s.username, bg.name), RTRIM(s.osuser), p.spid, s.machine, "
                                                    + "s.program, s.module, s.sql_hash_value, s.sql_address "
                                                    + " FROM v$session s, v$process p, v$bgprocess bg "
                                                    + "WHERE s.wait_class = ? "
                                                    + " AND p.addr = s.paddr AND bg.paddr(+) = s.paddr ";

  /**
   * Binds an object number and returns name, owner name and type# in columns 1 to 3, the positions
   * processApplicationEvent reads.
   */
  protected static final String objFromOidSql = "select o.name, u.name, o.type# from sys.obj$ o, sys.user$ u where o.obj#  = ? and o.owner# = u.user# ";

  /**
   * Binds the transaction sequence taken from p3; a transaction holding several objects yields
   * several rows, and processApplicationEvent uses only the first.
   */
  protected static final String oidForTXSql = "select object_id from v$locked_object where xidsqn = ? and locked_mode <> 0 ";

  /**
   * Binds a session id and returns the object that the session's current row wait refers to.
   */
  protected static final String waitOidForSessSql = "select row_wait_obj# from v$session where sid = ?";

  /**
   * Column 1 is the name and column 2 the number, the order ensureFileNames reads; tempFileNameSql
   * below keeps the same order for ensureTempFileNames.
   */
  protected static final String fileNameSql = "select name, file# from v$datafile";

  protected static final String tempFileNameSql = "select name, file# from v$tempfile";

  /**
   * Returns the db_files setting, which ensureDbFileParam reads as a long from column 1.
   */
  protected static final String dbFileParamSql = "select value from v$parameter where name = 'db_files'";

  /**
   * The order by latch# makes each name's list position follow latch# order, which the p2 lookup
   * in WaitParamTranslator depends on.
   */
  protected static final String latchNameSql = "select name from v$latchname order by latch#";

  /**
   * Returns sessions with a valid blocking session plus the sessions that block them, so a blocker
   * that is not itself blocked still appears; nvl turns a null sql_id into 0.
   */
  protected static final String blockingSessionsSql = "select sid, username, serial#, process, nvl(sql_id,0), "
                                                    + "sql_address, blocking_session,  wait_class, event, p1, p2, p3, "
                                                    + "seconds_in_wait from v$session "
                                                    + "where blocking_session_status = 'VALID' "
                                                    + "OR sid IN (select blocking_session from v$session "
                                                    + "where blocking_session_status = 'VALID') ";

  /**
   * Binds an event name and returns one row per histogram bucket.
   */
  protected static final String waitHistogramSql = "select wait_count, wait_time_milli from v$event_histogram where event = ?";

  /**
   * Binds a sid; the 10i form reads the session's recent wait history and adds seq# as a ninth
   * column, while the Pre10i form returns the current wait in eight columns.
   */
  protected static final String sessionWaitDetails10i = "select event, p1text, p2text, p3text, wait_time, "
                                                      + "p1, p2, p3, seq# from v$session_wait_history where sid = ?";

  protected static final String sessionWaitDetailsPre10i = "select event, p1text, p2text, p3text, wait_time, "
                                                         + "p1, p2, p3 from v$session_wait where sid = ?";

  /**
   * The 10i form totals time by wait class; the Pre10i form returns per-event rows instead.
   */
  protected static final String totalWaitTime10i = "select wait_class, time_waited from v$system_wait_class";

  protected static final String totalWaitTimePre10i = "select event, total_waits, total_timeouts, time_waited, average_wait "
                                                    + "from v$system_event";

  /**
   * Returns a single row holding one CPU statistic.
   */
  protected static final String totalCpuTime = "select value from v$sysstat where name='CPU used when call started'";

  /**
   * Lists system-wide wait totals per event in name order, leaving out a fixed list of event
   * names.
   */
  static final String topWaitsSql = "select " +
          " event,time_waited,total_waits, total_timeouts from v$system_event " +
          "where event not in ('ARCH random i/o','ARCH sequential i/o','KXFX: execution message dequeue" +
          " - Slaves','LGWR random i/o','LGWR sequential i/o','LGWR wait for redo copy','Null " +
          "event','PL/SQL lock timer','PX Deq Credit: need buffer','PX Deq: Execute Reply','PX Deq:" +
          " Execution Msg','PX Deq: Index Merge Close','PX Deq: Index Merge Execute','PX Deq: Index" +
          " Merge Reply','PX Deq: Join ACK','PX Deq: Msg Fragment','PX Deq: Par Recov Change Vector'," +
          "'PX Deq: Par Recov Execute','PX Deq: Par Recov Reply','PX Deq: Parse Reply','PX Deq: Table" +
          " Q Normal','PX Deq: Table Q Sample','PX Deq: Txn Recovery Reply','PX Deq: Txn Recovery " +
          "Start','PX Deque wait','PX Idle Wait','Queue Monitor Shutdown Wait','Queue Monitor Slave " +
          "Wait','Queue Monitor Wait','RFS random i/o','RFS sequential i/o','RFS write','SQL*Net " +
          "message from client','SQL*Net message from dblink','STREAMS apply coord waiting for slave" +
          " message','STREAMS apply coord waiting for some work to finish','STREAMS apply slave idle " +
          "wait','STREAMS capture process filter callback wait for ruleset','STREAMS fetch slave " +
          "waiting for txns','WMON goes to sleep','async disk IO','client message','control file " +
          "parallel write','control file sequential read','control file single write','db file single " +
          "write','db file parallel write','dispatcher timer','gcs log flush sync','gcs remote message" +
          "','ges reconfiguration to start','ges remote message','io done','jobq slave wait','lock " +
          "manager wait for remote message','log file parallel write','log file sequential read'," +
          "'log file single write','parallel dequeue wait','parallel recovery coordinator waits for " +
          "cleanup of slaves','parallel query dequeue','parallel query idle wait - Slaves','pipe" +
          " get','pmon timer','queue messages','rdbms ipc message','recovery read','single-task" +
          " message','slave wait','smon timer','statement suspended, wait error to be cleared','unread" +
          " message','virtual circuit','virtual circuit status','wait for activate message','wait for " +
          "transaction','wait for unread message on broadcast channel','wait for unread message on " +
          "multiple broadcast channels','wakeup event for builder','wakeup event for preparer','wakeup" +
          " event for reader','wakeup time manager') order by event";


/**
 * Combines per-interval wait time for each wait class with CPU usage per second, tagged -1 in
 * place of a class number. intsize_csec is in centiseconds, so dividing by intsize_csec/100 turns
 * time_waited into a rate per second of interval: 3000 waited over an intsize_csec of 6000 gives
 * 3000 / 60 = 50. Ordering by begin_time then class number sorts -1 ahead of any nonnegative class
 * number in each interval.
 */
static final String prePopulateWaitClass = "select begin_time, wait_class#,        "
                                          +"(time_waited)/(intsize_csec/100) from v$waitclassmetric_history union all "
                                          +"select begin_time, -1, value from v$sysmetric_history "
                                          +"where metric_name = 'CPU Usage Per Sec' and group_id = 2 "
                                          +"order by begin_time, wait_class#";

/**
 * Same result shape as the statement above, read from the current-interval views instead of the
 * history views.
 */
static final String populateWaitClass =   "select begin_time, wait_class#,        "
                                         +"(time_waited)/(intsize_csec/100) from v$waitclassmetric union all "
                                         +"select begin_time, -1, value from v$sysmetric "
                                         +"where metric_name = 'CPU Usage Per Sec' and group_id = 2 "
                                         +"order by begin_time, wait_class#";



/**
 * Forms of the two statements above that name the class column class_id instead of wait_class#.
 */
static final String prePopulateWaitClassBeta2 = "select begin_time, class_id,        "
                                          +"(time_waited)/(intsize_csec/100) from v$waitclassmetric_history union all "
                                          +"select begin_time, -1, value from v$sysmetric_history "
                                          +"where metric_name = 'CPU Usage Per Sec' and group_id = 2 "
                                          +"order by begin_time, class_id";

static final String populateWaitClassBeta2 =   "select begin_time, class_id,        "
                                         +"(time_waited)/(intsize_csec/100) from v$waitclassmetric union all "
                                         +"select begin_time, -1, value from v$sysmetric "
                                         +"where metric_name = 'CPU Usage Per Sec' and group_id = 2 "
                                         +"order by begin_time, class_id";


/**
 * Distinct wait class names with their numbers; the Beta2 form reads the class and class# columns
 * instead.
 */
static final String getWaitClass = "SELECT UNIQUE(wait_class), wait_class# FROM v$event_name";
static final String getWaitClassBeta2 = "SELECT UNIQUE(class), class# FROM v$event_name";

/**
 * Maps each event number to its name and wait class; the 92 form has no class column and returns
 * two columns.
 */
static final String waitClassInfo   = "select event#, name, wait_class from v$event_name";
static final String waitClassInfoBeta2   = "select event#, name, class from v$event_name";
static final String waitClassInfo92 = "select event#, name from v$event_name";

// Column positions in the waitEventsPre10i result.
static final int COLUMN_PRE10I_SESSIONID = 1;
static final int COLUMN_PRE10I_SQLADDRESS = 2;
static final int COLUMN_PRE10I_SQLHASH = 3;
static final int COLUMN_PRE10I_EVENT_NAME = 4;
/**
 * Column 5 holds sw.p1, named here as a file number.
 */
static final int COLUMN_PRE10I_FILE_NUM = 5;
/**
 * Column 6 is 'W' when wait_time is 0 and 'C' otherwise.
 */
static final int COLUMN_PRE10I_CPU_INDICATOR = 6;
static final int COLUMN_PRE10I_SERIAL_NUMBER = 7;
static final int COLUMN_PRE10I_USERID = 8;
static final int COLUMN_PRE10I_PROGRAM = 9;

/**
 * Joins every session to its current wait row; the select list order matches the COLUMN_PRE10I
 * positions above.
 */
static final String waitEventsPre10i = "SELECT s.sid, s.sql_address, s.sql_hash_value, " 
+ "sw.event, sw.p1, " 
+ "DECODE(sw.wait_time, 0, 'W', 'C'), " 
+ "s.serial#, s.user#, s.program "
+ "FROM v$session s, v$session_wait sw WHERE s.sid = sw.sid";
}
