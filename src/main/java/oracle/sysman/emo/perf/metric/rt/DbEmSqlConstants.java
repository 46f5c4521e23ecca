/*
 * Shared constants for the oracle_database collector: SQL query strings that read Oracle v$ views,
 * and integer indices for the matching metrics. Every EM_ index has a SQL_EM_..._90100 query with
 * the same stem, e.g. EM_SYSSTAT and SQL_EM_SYSSTAT_90100. Most queries turn numbers into strings
 * with TO_CHAR and wrap them in nvl(...,-1), so a NULL comes back as the string -1, not as null.
 * Code that implements the interface can refer to all of them without qualification.
 */
package oracle.sysman.emo.perf.metric.rt;

/**
 * Constants for the oracle_database collector metrics
 */
public interface DbEmSqlConstants
{

    /**
     * Its value is the same text as its name.
     */
    String SQL_STORAGE= "SQL_STORAGE";

    // EM metric indices

    int EM_DATABASE_INSTANCE         = 0;
    /**
     * EM_SYSSTAT is 16 though listed second; the twenty indices use each value from 0 to 19
     * exactly once, so the next free value is 20.
     */
    int EM_SYSSTAT                   = 16;
    int EM_SGA_STAT                  = 1;
    int EM_BG_EVENT_SUMMARY          = 2;
    int EM_BUFFER_POOL_STATISTICS    = 3;
    int EM_DB_CACHE_ADVICE           = 4;
    int EM_DLM_MISC                  = 5;
    int EM_ENQUEUE_STAT              = 6;
    int EM_LATCH_MISSES_SUMMARY      = 8;
    int EM_LIBRARY_CACHE             = 9;
    int EM_PARAMETER                 = 10;
    int EM_PGASTAT                   = 11;
    int EM_RESOURCE_LIMIT            = 12;
    int EM_ROLLSTAT                  = 13;
    int EM_ROWCACHE_SUMMARY          = 14;
    int EM_SGA                       = 15;
    int EM_SYSTEM_EVENT              = 17;
    int EM_UNDOSTAT                  = 18;
    int EM_WAITSTAT                  = 19;
    /**
     * Declared last but takes 7, the gap between EM_ENQUEUE_STAT (6) and EM_LATCH_MISSES_SUMMARY
     * (8).
     */
    int EM_LATCH                     = 7;


    // SQL queries for EM oracle_database collector metrics

    String SQL_EM_DB_VERSION =
            "SELECT version FROM v$instance ";


    /**
     * Statistic number and value are converted to text with no nvl, unlike most queries here.
     */
    String SQL_EM_SYSSTAT_90100 =
            "SELECT TO_CHAR(vs.statistic#) statistic, vs.name, TO_CHAR(vs.value) value "+
            "FROM   v$sysstat vs ";

    /**
     * Returns the latch name plus twelve numeric columns as text, then a fourteenth column,
     * wait_time. It is the literal TO_CHAR(-1), so it is "-1" on every row.
     */
    String SQL_EM_LATCH_90100 =
            "SELECT vl.name, TO_CHAR(vl.latch#) latch#, TO_CHAR(vl.level#) level#, "+
                    "TO_CHAR(vl.gets) gets, TO_CHAR(vl.misses) misses, "+
                    "TO_CHAR(vl.sleeps) sleeps, TO_CHAR(vl.immediate_gets) immediate_gets,"+
                    "TO_CHAR(vl.immediate_misses) immediate_misses, TO_CHAR(vl.spin_gets) spin_gets, "+
                    "TO_CHAR(vl.sleep1) sleep1, TO_CHAR(vl.sleep2) sleep2, "+
                    "TO_CHAR(vl.sleep3) sleep3, TO_CHAR(vl.sleep4) sleep4, TO_CHAR(-1) wait_time "+
            "FROM  v$latch vl ";


    /**
     * Startup time uses DD-MON-YYYY HH24:MI:SS. v$database and v$instance have no join condition,
     * so the result holds every pairing of their rows.
     */
    String SQL_EM_DATABASE_INSTANCE_90100 =
            "SELECT TO_CHAR(vi.startup_time,'DD-MON-YYYY HH24:MI:SS'), vi.parallel, "+
                    "vi.version, db.name, vi.instance_name, vi.host_name "+
            "FROM   v$database db, v$instance vi ";

    /**
     * bytes is nvl'd so a NULL size reads as -1; name and pool are passed through as they are.
     */
    String SQL_EM_SGA_STAT_90100 =
            "SELECT vs.name, vs.pool, TO_CHAR(nvl(vs.bytes,-1)) bytes "+
            "FROM v$sgastat vs ";

    /**
     * Sums waits, timeouts and wait time per event, counting only sessions whose type is
     * BACKGROUND; the result has one row per event name.
     */
    String SQL_EM_BG_EVENT_SUMMARY_90100 =
            "SELECT e.event, TO_CHAR(sum(e.total_waits)) total_waits, "+
                    "TO_CHAR(sum(e.total_timeouts)) total_timeouts, "+
                    "TO_CHAR(sum(e.time_waited)) time_waited_micro "+
            "FROM   v$session_event e "+
            "WHERE  e.sid in ( select s.sid from v$session s where s.type='BACKGROUND' ) "+
            "GROUP BY  e.event ";

    /**
     * Every numeric column goes through nvl(...,-1) and then TO_CHAR; only name is returned
     * unconverted.
     */
    String SQL_EM_BUFFER_POOL_STATISTICS_90100 =
            "SELECT TO_CHAR(nvl(vb.id,-1)) id, vb.name, TO_CHAR(nvl(vb.block_size,-1)) block_size, "+
                    "TO_CHAR(nvl(vb.set_msize,-1)) set_msize, TO_CHAR(nvl(vb.cnum_repl,-1)) cnum_repl, "+
                    "TO_CHAR(nvl(vb.cnum_write,-1)) cnum_write, TO_CHAR(nvl(vb.cnum_set,-1)) cnum_set, "+
                    "TO_CHAR(nvl(vb.buf_got,-1)) buf_got, TO_CHAR(nvl(vb.sum_write,-1)) sum_write, "+
                    "TO_CHAR(nvl(vb.sum_scan,-1)) sum_scan, TO_CHAR(nvl(vb.free_buffer_wait,-1)) free_buffer_wait, "+
                    "TO_CHAR(nvl(vb.write_complete_wait,-1)) write_complete_wait, TO_CHAR(nvl(vb.buffer_busy_wait,-1)) buffer_busy_wait, "+
                    "TO_CHAR(nvl(vb.free_buffer_inspected,-1)) free_buffer_inspected, "+
                    "TO_CHAR(nvl(vb.dirty_buffers_inspected,-1)) dirty_buffers_inspected, "+
                    "TO_CHAR(nvl(vb.db_block_change,-1)) db_block_change, "+
                    "TO_CHAR(nvl(vb.db_block_gets,-1)) db_block_gets, "+
                    "TO_CHAR(nvl(vb.consistent_gets,-1)) consistent_gets, "+
                    "TO_CHAR(nvl(vb.physical_reads,-1)) physical_reads, "+
                    "TO_CHAR(nvl(vb.physical_writes,-1)) physical_writes "+
            "FROM v$buffer_pool_statistics vb ";

    /**
     * Only rows with advice_status 'ON' are kept, so pools with advice off add no rows;
     * advice_status itself is returned as text unchanged.
     */
    String SQL_EM_DB_CACHE_ADVICE_90100 =
            "SELECT TO_CHAR(nvl(vc.id,-1)) id, vc.name, TO_CHAR(nvl(vc.block_size,-1)) block_size, "+
                    "TO_CHAR(nvl(vc.buffers_for_estimate,-1)) buffers_for_estimate, "+
                    "vc.advice_status, TO_CHAR(nvl(vc.size_for_estimate,-1)) size_for_estimate, "+
                    "TO_CHAR(nvl(vc.estd_physical_read_factor,-1)) estd_physical_read_factor, "+
                    "TO_CHAR(nvl(vc.estd_physical_reads,-1)) estd_physical_reads "+
            "FROM   v$db_cache_advice vc "+
            "WHERE  vc.advice_status = 'ON' ";

    /**
     * statistic# is converted without nvl; value is nvl'd to -1.
     */
    String SQL_EM_DLM_MISC_90100 =
            "SELECT TO_CHAR(vm.statistic#) statistic, vm.name, TO_CHAR(nvl(vm.value,-1)) value "+
            "FROM v$dlm_misc vm ";

    /**
     * Enqueue types with no requests (total_req# equal to 0) are excluded; the remaining counters
     * are nvl'd to -1.
     */
    String SQL_EM_ENQUEUE_STAT_90100 =
            "SELECT ve.eq_type, TO_CHAR(nvl(ve.total_req#,-1)) total_req#, "+
                    "TO_CHAR(nvl(ve.total_wait#,-1)) total_wait#, TO_CHAR(nvl(ve.succ_req#,-1)) succ_req#, "+
                    "TO_CHAR(nvl(ve.failed_req#,-1)) failed_req#, TO_CHAR(nvl(ve.cum_wait_time,-1)) cum_wait_time "+
            "FROM   v$enqueue_stat ve "+
            "WHERE  ve.total_req# != 0 ";

    /**
     * The second column is the literal 'where', identical on every row. It also appears in GROUP
     * BY, so grouping is by parent_name alone. The sums count only rows with sleep_count above 0.
     */
    String SQL_EM_LATCH_MISSES_SUMMARY_90100 =
            "SELECT vl.parent_name, 'where', TO_CHAR(nvl(sum(vl.nwfail_count),-1)) nwfail_count, "+
                    "TO_CHAR(nvl(sum(vl.sleep_count),-1)) sleep_count, "+
                    "TO_CHAR(nvl(sum(vl.wtr_slp_count),-1)) wtr_slp_count "+
            "FROM    v$latch_misses vl "+
            "WHERE  vl.sleep_count > 0 "+
            "GROUP  BY vl.parent_name, 'where' ";


    /**
     * One row per namespace, with every counter nvl'd to -1 and converted to text.
     */
    String SQL_EM_LIBRARY_CACHE_90100 =
            "SELECT vl.namespace, TO_CHAR(nvl(vl.gets,-1)) gets, TO_CHAR(nvl(vl.gethits,-1)) gethits, "+
                    "TO_CHAR(nvl(vl.pins,-1)) pins, TO_CHAR(nvl(vl.pinhits,-1)) pinhits, "+
                    "TO_CHAR(nvl(vl.reloads,-1)) reloads, TO_CHAR(nvl(vl.invalidations,-1)) invalidations, "+
                   	"TO_CHAR(nvl(vl.dlm_lock_requests,-1)) dlm_lock_requests, TO_CHAR(nvl(vl.dlm_pin_requests,-1)) dlm_pin_requests, "+
                    "TO_CHAR(nvl(vl.dlm_pin_releases,-1)) dlm_pin_releases, "+
                    "TO_CHAR(nvl(vl.dlm_invalidation_requests,-1)) dlm_invalidation_requests, "+
                    "TO_CHAR(nvl(vl.dlm_invalidations,-1)) dlm_invalidation "+
            "FROM v$librarycache vl";


    /**
     * No TO_CHAR or nvl here: name, value, isdefault and ismodified come back exactly as the view
     * gives them.
     */
    String SQL_EM_PARAMETER_90100 =
            "SELECT vp.name, vp.value, vp.isdefault, vp.ismodified "+
            "FROM   v$system_parameter vp";

    /**
     * Name and value pairs, with a NULL value read as -1.
     */
    String SQL_EM_PGASTAT_90100 =
            "SELECT vp.name, TO_CHAR(nvl(vp.value,-1)) value "+
            "FROM  v$pgastat vp ";

    /**
     * Keeps resources whose max_utilization is above 0 and whose limit_value differs from the
     * quoted literal. initial_allocation and limit_value are returned unconverted.
     */
    String SQL_EM_RESOURCE_LIMIT_90100 =
            "SELECT vr.resource_name, TO_CHAR(nvl(vr.current_utilization,-1)) current_util, "+
                    "TO_CHAR(nvl(vr.max_utilization,-1)) max_util,  vr.initial_allocation,  vr.limit_value "+
            "FROM   v$resource_limit vr "+
            "WHERE  vr.limit_value != ' UNLIMITED' AND  vr.max_utilization > 0 ";


    /**
     * No WHERE clause, so every v$rollstat row is returned; usn is converted without nvl, and the
     * other counters are nvl'd to -1.
     */
    String SQL_EM_ROLLSTAT_90100 =
            "SELECT TO_CHAR(vr.usn) usn, TO_CHAR(nvl(vr.extents,-1)) extents, "+
                    "TO_CHAR(nvl(vr.rssize,-1)) rssize, TO_CHAR(nvl(vr.writes,-1)) writes, "+
                    "TO_CHAR(nvl(vr.xacts,-1)) xacts, TO_CHAR(nvl(vr.gets,-1)) gets, "+
                    "TO_CHAR(nvl(vr.waits,-1)) waits, TO_CHAR(nvl(vr.optsize,-1)) optsize, "+
                    "TO_CHAR(nvl(vr.hwmsize,-1)) hwmsize, TO_CHAR(nvl(vr.shrinks,-1)) shrinks, "+
                    "TO_CHAR(nvl(vr.wraps,-1)) wraps, TO_CHAR(nvl(vr.extends,-1)) extends, "+
                    "TO_CHAR(nvl(vr.aveshrink,-1)) aveshrink, TO_CHAR(nvl(vr.aveactive,-1)) aveactive "+
            "FROM v$rollstat vr ";


    /**
     * Sums each counter per parameter, folding all rows with the same parameter into one.
     * total_usage is the sum of count, and none of the sums use nvl.
     */
    String SQL_EM_ROWCACHE_SUMMARY_90100 =
            "SELECT vr.parameter, TO_CHAR(sum(vr.count)) total_usage, TO_CHAR(sum(vr.usage)) usage, "+
                    "TO_CHAR(sum(vr.gets)) gets, TO_CHAR(sum(vr.getmisses)) getmisses, "+
                    "TO_CHAR(sum(vr.scans)) scans, TO_CHAR(sum(vr.scanmisses)) scanmisses, "+
                    "TO_CHAR(sum(vr.scancompletes)) scancompletes, TO_CHAR(sum(vr.modifications)) modifications, "+
                    "TO_CHAR(sum(vr.flushes)) flushes, TO_CHAR(sum(vr.dlm_requests)) dlm_requests, "+
                    "TO_CHAR(sum(vr.dlm_conflicts)) dlm_conflicts, TO_CHAR(sum(vr.dlm_releases)) dlm_releases "+
            "FROM  v$rowcache vr "+
            "GROUP BY vr.parameter ";

    /**
     * v$instance and v$sga have no join condition, so each SGA row carries the instance startup
     * time, parallel flag and version.
     */
    String SQL_EM_SGA_90100 =
            "SELECT vs.name, TO_CHAR(nvl(vs.value,-1)) value, "+
                    "TO_CHAR(vi.startup_time,'DD-MON-YYYY HH24:MI:SS'), vi.parallel,  vi.version "+
            "FROM  v$instance vi, v$sga vs ";

    /**
     * All events are returned with no filter; the three counters are nvl'd to -1.
     */
    String SQL_EM_SYSTEM_EVENT_90100 =
            "SELECT s.event, TO_CHAR(nvl(s.total_waits,-1)) total_waits, "+
                    "TO_CHAR(nvl(s.total_timeouts,-1)) total_timeouts, "+
                    "TO_CHAR(nvl(s.time_waited,-1)) time_waited "+
            "FROM  v$system_event s ";


    /**
     * Returns fifteen columns; begin_time and end_time use the same DD-MON-YYYY HH24:MI:SS format
     * as the instance queries, and every counter is nvl'd to -1.
     */
    String SQL_EM_UNDOSTAT_90100 =
            "SELECT TO_CHAR(nvl(vu.undotsn,-1)) undotsn, TO_CHAR(vu.begin_time,'DD-MON-YYYY HH24:MI:SS'), "+
                    "TO_CHAR(vu.end_time,'DD-MON-YYYY HH24:MI:SS'), TO_CHAR(nvl(vu.undoblks,-1)) undoblks, "+
                    "TO_CHAR(nvl(vu.txncount,-1)) txncount, TO_CHAR(nvl(vu.maxquerylen,-1)) maxquerylen, "+
                    "TO_CHAR(nvl(vu.maxconcurrency,-1)) maxconcurrency, TO_CHAR(nvl(vu.unxpstealcnt,-1)) unxpstealcnt, "+
                    "TO_CHAR(nvl(vu.unxpblkrelcnt,-1)) unxpblkrelcnt, TO_CHAR(nvl(vu.unxpblkreucnt,-1)) unxpblkreucnt, "+
                    " TO_CHAR(nvl(vu.expstealcnt,-1)) expstealcnt, TO_CHAR(nvl(vu.expblkrelcnt,-1)) expblkrelcnt, "+
                    "TO_CHAR(nvl(vu.expblkreucnt,-1)) expblkreucnt, TO_CHAR(nvl(vu.ssolderrcnt,-1)) ssolderrcnt, "+
                    "TO_CHAR(nvl(vu.nospaceerrcnt,-1)) nospaceerrcnt "+
            "FROM v$undostat vu ";



    /**
     * Block class with its wait count and time, where NULLs read as -1 and each alias repeats its
     * column's name.
     */
    String SQL_EM_WAITSTAT_90100 =
            "SELECT ws.class, TO_CHAR(nvl(ws.count,-1)) count, TO_CHAR(nvl(ws.time,-1)) time "+
            "FROM  v$waitstat ws ";

}
