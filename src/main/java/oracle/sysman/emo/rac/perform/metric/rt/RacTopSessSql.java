package oracle.sysman.emo.rac.perform.metric.rt;

/**
 * This class defin all the SQL for RacTopSess
 *
 */

class RacTopSessSql
{
    //get all the statistic name we are interested
    static final String getStatName =
        "SELECT name, statistic# FROM v$statname ORDER BY statistic#";

    // get session statistics @ first execution
     static final String firstSessionStatsSql = 
        "SELECT sess.inst_id, sess.sid, sess.serial#, sess.fixed_table_sequence,        stat.statistic#, stat.value, sess.status FROM gv$sesstat stat, gv$session sess WHERE stat.sid = sess.sid AND stat.value > 0 AND  stat.inst_id = sess.inst_id AND       stat.statistic# IN ({0})";
    
    /**
     * The ({0}) placeholder is filled with the list of statistic numbers, and the doubled quotes
     * in the queries below suggest they are run through a message formatter first. The 10gr2
     * variants add sess.sql_trace as column 8.
     */
    static final String firstSessionStatsSql_10gr2 = 
        "SELECT sess.inst_id, sess.sid, sess.serial#, sess.fixed_table_sequence,        stat.statistic#, stat.value, sess.status, sess.sql_trace FROM gv$sesstat stat, gv$session sess WHERE stat.sid = sess.sid AND stat.value > 0 AND  stat.inst_id = sess.inst_id AND       stat.statistic# IN ({0})";

    // get session statistics @ non-first execution
    static final String sessionStatsSql = 
        "SELECT sess.inst_id, sess.sid, sess.serial#, sess.fixed_table_sequence,        stat.statistic#, stat.value, sess.status FROM gv$sesstat stat, gv$session sess WHERE (sess.status=''ACTIVE'' OR sess.fixed_table_sequence >= ? OR sess.status=''KILLED'')       AND stat.sid = sess.sid AND stat.value > 0 AND  stat.inst_id = sess.inst_id AND       stat.statistic# IN ({0})";
    
    /**
     * The bound parameter is the fixed_table_sequence limit. Active and killed sessions are always
     * included whatever value is bound.
     */
    static final String sessionStatsSql_10gr2 = 
        "SELECT sess.inst_id, sess.sid, sess.serial#, sess.fixed_table_sequence,        stat.statistic#, stat.value, sess.status, sess.sql_trace FROM gv$sesstat stat, gv$session sess WHERE (sess.status=''ACTIVE'' OR sess.fixed_table_sequence >= ? OR sess.status=''KILLED'')       AND stat.sid = sess.sid AND stat.value > 0 AND  stat.inst_id = sess.inst_id AND       stat.statistic# IN ({0})";


    // sql to get a detailed session info list for all sessions
    static final String all_session_info_sql =
        "SELECT /*+ FIRST_ROW */ s.inst_id,s.sid,s.serial#,s.status,NVL(s.username,bg.name),       RTRIM(s.osuser),p.spid,s.machine,s.program FROM gv$session s, gv$bgprocess bg, gv$process p WHERE p.addr = s.paddr AND bg.paddr(+) = s.paddr AND s.inst_id=p.inst_id AND bg.inst_id(+) =s.inst_id";

    // same sql to get a detailed session info list for all sessions for db version 8.1
    static final String all_session_info_sql_8i =
        "SELECT /*+ FIRST_ROW */ s.inst_id,s.sid,s.serial#,s.status,        NVL(s.username,SUBSTR(p.program,-5,4)),RTRIM(s.osuser),       p.spid,s.machine,s.program FROM gv$session s, gv$bgprocess bg, gv$process p WHERE p.addr = s.paddr AND bg.paddr(+) = s.paddr AND s.inst_id=p.inst_id AND bg.inst_id(+)=s.inst_id";


    // sql to get a detailed session info for specific sessions
    static final String session_info_sql =
        "SELECT /*+ ALL_ROWS */ s.serial#,s.status,NVL(s.username,bg.name),RTRIM(s.osuser),       p.spid,s.machine,s.program FROM gv$session s, gv$bgprocess bg, gv$process p WHERE s.sid = ? AND s.inst_id=? AND  s.inst_id=p.inst_id AND bg.inst_id(+)=s.inst_id AND p.addr = s.paddr AND bg.paddr(+) = s.paddr";

    // same sql to get a detailed session info list for specific sessions on database version 8.1
    static final String session_info_sql_8i =
        "SELECT /*+ ALL_ROWS */ s.serial#,s.status,NVL(s.username,SUBSTR(p.program,-5,4)),       RTRIM(s.osuser),p.spid,s.machine,s.program FROM gv$session s, gv$bgprocess bg, gv$process p WHERE s.sid = ? AND s.inst_id=? AND s.inst_id=p.inst_id AND bg.inst_id(+)=s.inst_id AND p.addr = s.paddr AND bg.paddr(+) = s.paddr";
 

}
