/*
 * SQL text constants for the session metrics, all package-private and used only through the class.
 * They cover a statistic-number lookup, two top-session queries over v$sesstat (one joining
 * v$session_wait by event), and two wait-event queries that filter idle events through a shared
 * list. Callers bind the placeholders and run the text. Two rules hold across the queries: the
 * seven statistic placeholders always come in the same order, and sessPerWaitBase is incomplete
 * until a sort expression is appended.
 */
package oracle.sysman.emo.perf.metric.rt;

/**
 * SQL statements used by the session metrics.
 * 
 */
class DbSessSQLList {
    /**
     * Looks up the statistic# of seven statistics, sorted by name. Alphabetically these come as
     * CPU, parse hard, parse total, physical reads, logical reads, pga memory and disk sorts. This
     * matches the order of the cpu, parse, parse_total, io, logio, mem and disk_sorts placeholders
     * below, so the fetched numbers can be bound one after another.
     */
    static final String sessPerWaitStatistics = 
        "SELECT statistic#" +
        " FROM  v$statname " +
        " WHERE name in ( " +
              "'CPU used by this session', " +
              "'parse count (hard)', " +
              "'parse count (total)', " +
              "'physical reads', " +
              "'session logical reads', " +
              "'session pga memory', " +
              "'sorts (disk)')" +
        " ORDER BY name";
    /**
     * Has eight placeholders: the seven statistic numbers, then the wait event name. The text ends
     * with "order by ", so a sort expression must be appended before it can run. The outer join to
     * v$bgprocess keeps sessions with no background process, and NVL then shows the background
     * name only when username is null. Each v$sesstat subquery is an inner join, so a session
     * without all seven statistics is left out.
     */
    static final String sessPerWaitBase =
        "SELECT s.sid, cpu.value, parse.value, parse_total.value, io.value, " +
                "logio.value, mem.value, disk_sorts.value, " +
                "s.status,NVL(s.username,bg.name),RTRIM(s.osuser),p.spid,s.machine,s.program " +
        "FROM v$session_wait sw, v$session s, " +
             " v$process p, v$bgprocess bg," + 
             "(SELECT sid,value FROM v$sesstat WHERE statistic# = ?) cpu ,"  + 
             "(SELECT sid,value FROM v$sesstat WHERE statistic# = ?) parse," + 
             "(SELECT sid,value FROM v$sesstat WHERE statistic# = ?) parse_total," +
             "(SELECT sid,value FROM v$sesstat WHERE statistic# = ?) io," + 
             "(SELECT sid,value FROM v$sesstat WHERE statistic# = ?) logio," + 
             "(SELECT sid,value FROM v$sesstat WHERE statistic# = ?) mem ," + 
             "(SELECT sid,value FROM v$sesstat WHERE statistic# = ?) disk_sorts " +
        "WHERE " +
             " sw.event = ? " +
             "AND  sw.sid = s.sid " +
             "AND s.sid = cpu.sid " +
             "and p.addr = s.paddr " +
             "and bg.paddr(+) = s.paddr " +
             "and mem.sid = s.sid " +
             "and io.sid  = s.sid " +
             "and logio.sid = s.sid " +
             "and parse.sid = s.sid  " +
             "and parse_total.sid = s.sid " +
             "and disk_sorts.sid = s.sid " +
             "order by " ;

    /**
     * A list of quoted event names with commas between them and no surrounding parentheses; the
     * two queries below put it inside NOT IN (...). A new entry needs its own quotes and a comma,
     * or both queries break.
     */
    static final String idleWaitClause = "'ARCH random i/o','ARCH sequential i/o'," +
            "'KXFX: execution message dequeue - Slaves','LGWR random i/o'," + 
            "'LGWR sequential i/o','LGWR wait for redo copy','Null event'," + 
            "'PL/SQL lock timer','PX Deq Credit: need buffer','PX Deq: Execute Reply'," + 
            "'PX Deq: Execution Msg','PX Deq: Index Merge Close'," +
            "'PX Deq: Index Merge Execute','PX Deq: Index Merge Reply','PX Deq: Join ACK'," + 
            "'PX Deq: Msg Fragment','PX Deq: Par Recov Change Vector'," +
            "'PX Deq: Par Recov Execute','PX Deq: Par Recov Reply','PX Deq: Parse Reply'," + 
            "'PX Deq: Table Q Normal','PX Deq: Table Q Sample','PX Deq: Txn Recovery Reply'," +
            "'PX Deq: Txn Recovery Start','PX Deque wait','PX Idle Wait'," + 
            "'Queue Monitor Shutdown Wait','Queue Monitor Slave Wait','Queue Monitor Wait'," +
            "'RFS random i/o','RFS sequential i/o','RFS write'," + 
            "'SQL*Net message from client','SQL*Net message from dblink'," +
            "'STREAMS apply coord waiting for slave message'," + 
            "'STREAMS apply coord waiting for some work to finish'," +
            "'STREAMS apply slave idle wait'," + 
            "'STREAMS capture process filter callback wait for ruleset'," +
            "'STREAMS fetch slave waiting for txns','WMON goes to sleep'," +
            "'async disk IO','client message'," + 
            "'control file parallel write','control file sequential read'," +
            "'control file single write'," + 
            "'db file single write'," +
            "'db file parallel write','dispatcher timer'," + 
            "'gcs log flush sync','gcs remote message','ges reconfiguration to start'," +
            "'ges remote message'," + 
            "'io done','jobq slave wait'," +
            "'lock manager wait for remote message','log file parallel write'," +
            "'log file sequential read','log file single write'," + 
            "'parallel dequeue wait'," +
            "'parallel recovery coordinator waits for cleanup of slaves'," +           
            "'parallel query dequeue','parallel query idle wait - Slaves'," + 
            "'pipe get','pmon timer','queue messages'," +            
            "'rdbms ipc message','recovery read','single-task message','slave wait'," + 
            "'smon timer','statement suspended, wait error to be cleared'," +
            "'unread message'," + 
            "'virtual circuit','virtual circuit status'," +
            "'wait for activate message','wait for transaction'," + 
            "'wait for unread message on broadcast channel'," + 
            "'wait for unread message on multiple broadcast channels'," + 
            "'wakeup event for builder','wakeup event for preparer'," +
            "'wakeup event for reader','wakeup time manager'";

    /**
     * Takes one sid. It drops events with zero time waited and events in the idle list, then sorts
     * the heaviest waits first.
     */
    static final String sessionWaitsSql =
        "select s.event,s.time_waited from v$session_event s " +
        "where s.sid = ? and  s.time_waited != 0 " +
        "and event not in (" + idleWaitClause + ") order by s.time_waited desc";

    /**
     * Has no placeholders. It counts, across all sessions, the rows with wait_time = 0 for each
     * non-idle event, with the most common event first.
     */
    static final String sessionWaitingSql =
        "SELECT event, count(*) cnt " +
        "FROM v$session_wait " +
        "WHERE wait_time = 0 " +
        "AND event NOT IN (" + idleWaitClause + ") " +
        "GROUP BY event " +
        "order by cnt desc";

    /**
     * Binds the seven statistic numbers in the same order as sessPerWaitBase, but has no event
     * filter and no ORDER BY, so rows come back in whatever order the database returns them.
     */
    static final String topSessSql =       
        "SELECT s.sid, cpu.value, parse.value, parse_total.value, io.value, " +
                "logio.value, mem.value, disk_sorts.value, " +
                "s.status,NVL(s.username,bg.name),RTRIM(s.osuser),p.spid,s.machine,s.program " +
        "FROM v$session s, " +
             " v$process p, v$bgprocess bg," + 
             "(SELECT sid,value FROM v$sesstat WHERE statistic# = ?) cpu ,"  + 
             "(SELECT sid,value FROM v$sesstat WHERE statistic# = ?) parse," + 
             "(SELECT sid,value FROM v$sesstat WHERE statistic# = ?) parse_total," +
             "(SELECT sid,value FROM v$sesstat WHERE statistic# = ?) io," + 
             "(SELECT sid,value FROM v$sesstat WHERE statistic# = ?) logio," + 
             "(SELECT sid,value FROM v$sesstat WHERE statistic# = ?) mem ," + 
             "(SELECT sid,value FROM v$sesstat WHERE statistic# = ?) disk_sorts " +
        "WHERE " +
             " s.sid = cpu.sid " +
             "and p.addr = s.paddr " +
             "and bg.paddr(+) = s.paddr " +
             "and mem.sid = s.sid " +
             "and io.sid  = s.sid " +
             "and logio.sid = s.sid " +
             "and parse.sid = s.sid  " +
             "and parse_total.sid = s.sid " +
             "and disk_sorts.sid = s.sid" ;

     /**
      * Leaves out v$bgprocess. A null username falls back to SUBSTR(p.program,-5,4): for a program
      * ending in "(ABCD)", the last five characters are "ABCD)" and the first four of those give
      * "ABCD".
      */
     static final String topSessSql9i =       
         "SELECT s.sid, cpu.value, parse.value, parse_total.value, io.value, " +
                 "logio.value, mem.value, disk_sorts.value, " +
                 "s.status,NVL(s.username,SUBSTR(p.program,-5,4)),RTRIM(s.osuser),p.spid,s.machine,s.program " +
         "FROM v$session s, " +
              " v$process p," + 
              "(SELECT sid,value FROM v$sesstat WHERE statistic# = ?) cpu ,"  + 
              "(SELECT sid,value FROM v$sesstat WHERE statistic# = ?) parse," + 
              "(SELECT sid,value FROM v$sesstat WHERE statistic# = ?) parse_total," +
              "(SELECT sid,value FROM v$sesstat WHERE statistic# = ?) io," + 
              "(SELECT sid,value FROM v$sesstat WHERE statistic# = ?) logio," + 
              "(SELECT sid,value FROM v$sesstat WHERE statistic# = ?) mem ," + 
              "(SELECT sid,value FROM v$sesstat WHERE statistic# = ?) disk_sorts " +
         "WHERE " +
              " s.sid = cpu.sid " +
              "and p.addr = s.paddr " +
              "and  mem.sid = s.sid " +
              "and io.sid  = s.sid " +
              "and logio.sid = s.sid " +
              "and parse.sid = s.sid  " +
              "and parse_total.sid = s.sid " +
              "and disk_sorts.sid = s.sid" ;

  /**
   * The private constructor blocks instantiation, since the class holds only static constants.
   */
  private DbSessSQLList()
	{
	}
	
} // End Of Class Definition
