/*
 * Fetches details of one database session, picked by SID and optionally serial number, and returns
 * them as a one-row MetricResult. getData chooses one SQL text and one of eight static column
 * headers from the server version band (10.2, 10.0, 9.0, older) and from the context's first-time
 * flag. A first call fetches the full set joined with v$process, and later calls fetch a shorter
 * set. Result columns are read in order through one running index, guarded by the same tests that
 * shaped the SQL, so SQL, header and reads must change together. Follow-up queries add the open
 * cursor count and, on 9.0 and later, resumable details.
 */
package oracle.sysman.emo.perf.metric.rt;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Date;

import oracle.sysman.emSDK.emd.dtd.ColType;
import oracle.sysman.emSDK.emd.dtd.Metric;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.TypeHeader;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emo.perf.metric.eng.MetricCached;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * Subclass of MetricCached whose only method here is getData. All per-call state lives in locals
 * of that method, while the eight headers are static, built once when the class loads and shared
 * by every call and every collector thread that runs this metric.
 */
public class DbSessDetail extends MetricCached {

  //---------------------------------------------------------------------------
  // th header of returned result
  //---------------------------------------------------------------------------

  private static TypeHeader s_header10gR2Full = new TypeHeader();
  /**
   * The header names encode a server version band and Full or Partial. getData passes Full headers
   * to setTypeHdr on the context's first call and Partial headers on every later call, so each
   * header is paired with exactly one SQL text there.
   */
  private static TypeHeader s_header10gR2Partial;
  /**
   * Same as the 10.2 pair but without sessSqlTrace, because the 10.0 queries do not select
   * s.sql_trace.
   */
  private static TypeHeader s_header10gFull;
  private static TypeHeader s_header10gPartial;
  /**
   * The 9i headers start at sessStatus with no sessId, matching getData, which sets sessId only on
   * 10.0 and later.
   */
  private static TypeHeader s_header9iFull;
  private static TypeHeader s_header9iPartial;
  /**
   * The 8i headers have no sessClientID, no resume columns and no sessCurQueueDur, because getData
   * reads client_identifier and current_queue_duration and queries dba_resumable only on 9.0 and
   * later.
   */
  private static TypeHeader s_header8iFull;
  private static TypeHeader s_header8iPartial;
  /**
   * Column names added here must match the strings that getData passes to vrow.setValue, because
   * values are placed by name and not by position. Every column uses the same type entry,
   * Metric.TYPES[1], and getData reads every value with getString except p1 to p3, which go to the
   * wait-parameter translator as numbers.
   */
  static
  {
    // 10gR2 Full
    
    // v$session:
    s_header10gR2Full.addColType(new ColType("sessId",                 Metric.TYPES[1]));
    // sessId comes first in the 10g headers. getData fills it from the context's SID string,
    // because none of the queries selects s.sid.
    s_header10gR2Full.addColType(new ColType("sessStatus",             Metric.TYPES[1]));
    s_header10gR2Full.addColType(new ColType("sessSerial",             Metric.TYPES[1]));
    // The query fills this with NVL(s.username, SUBSTR(p.program,-5,4)). When the username is
    // null, it takes four characters starting five from the end of the process program, so a
    // program of "oracle@host (PMON)" gives "PMON".
    s_header10gR2Full.addColType(new ColType("sessUser",               Metric.TYPES[1]));
    s_header10gR2Full.addColType(new ColType("sessDbOsPid",            Metric.TYPES[1]));
    // The value arrives as text, because the query formats logon_time with TO_CHAR as
    // day-month-year and 24-hour time.
    s_header10gR2Full.addColType(new ColType("sessLogonTime",          Metric.TYPES[1]));
    s_header10gR2Full.addColType(new ColType("sessConnection",         Metric.TYPES[1]));
    s_header10gR2Full.addColType(new ColType("sessType",               Metric.TYPES[1]));
    s_header10gR2Full.addColType(new ColType("sessConsumerGroup",      Metric.TYPES[1]));
    s_header10gR2Full.addColType(new ColType("sessOsUser",             Metric.TYPES[1]));
    s_header10gR2Full.addColType(new ColType("sessClientPid",          Metric.TYPES[1]));
    s_header10gR2Full.addColType(new ColType("sessMachine",            Metric.TYPES[1]));
    s_header10gR2Full.addColType(new ColType("sessTerminal",           Metric.TYPES[1]));
    s_header10gR2Full.addColType(new ColType("sessClientID",           Metric.TYPES[1]));
    s_header10gR2Full.addColType(new ColType("sessClientInfo",         Metric.TYPES[1]));
    // On 10.0 and later this slot holds s.sql_id and sessSqlAddr holds s.sql_child_number. On 9i
    // and 8i they hold sql_hash_value and sql_address. The same split applies to the two
    // sessPreSql columns.
    s_header10gR2Full.addColType(new ColType("sessSqlHash",            Metric.TYPES[1]));
    s_header10gR2Full.addColType(new ColType("sessSqlAddr",            Metric.TYPES[1]));
    // The query fills sessCommand with audit_actions.name through the join s.command = a.action,
    // so the value is a command name and not the numeric code. Because the join is an inner join,
    // a command code with no audit_actions row yields no session row at all.
    s_header10gR2Full.addColType(new ColType("sessCommand",            Metric.TYPES[1]));
    // Filled from s.last_call_et.
    s_header10gR2Full.addColType(new ColType("sessActiveFor",          Metric.TYPES[1]));
    s_header10gR2Full.addColType(new ColType("sessPreSqlHash",         Metric.TYPES[1]));
    s_header10gR2Full.addColType(new ColType("sessPreSqlAddr",         Metric.TYPES[1]));
    s_header10gR2Full.addColType(new ColType("sessProgram",            Metric.TYPES[1]));
    s_header10gR2Full.addColType(new ColType("sessService",            Metric.TYPES[1]));
    s_header10gR2Full.addColType(new ColType("sessModule",             Metric.TYPES[1]));
    s_header10gR2Full.addColType(new ColType("sessAction",             Metric.TYPES[1]));
    // The columns from sessBlockingSID through sessObj are read only on 10.0 and later, inside one
    // guarded block in getData.
    s_header10gR2Full.addColType(new ColType("sessBlockingSID",        Metric.TYPES[1]));
    s_header10gR2Full.addColType(new ColType("sessBlockingFile",       Metric.TYPES[1]));
    s_header10gR2Full.addColType(new ColType("sessBlockNum",           Metric.TYPES[1]));
    s_header10gR2Full.addColType(new ColType("sessRowNum",             Metric.TYPES[1]));
    s_header10gR2Full.addColType(new ColType("waitEvent",              Metric.TYPES[1]));
    s_header10gR2Full.addColType(new ColType("sessWaitClass",          Metric.TYPES[1]));
    // The query picks decode(s.wait_time,0,s.seconds_in_wait,wait_time). A wait_time of 0 with
    // seconds_in_wait 12 gives 12, and a nonzero wait_time such as 3 gives 3.
    s_header10gR2Full.addColType(new ColType("sessWaitTime",           Metric.TYPES[1]));
    s_header10gR2Full.addColType(new ColType("p1Text",                 Metric.TYPES[1]));
    // getData never sets p1, isP1Trans or p1Type (nor their p2 and p3 forms) itself. It passes the
    // raw p1 to p3 numbers and vrow to WaitParamTranslator.translateParams.
    s_header10gR2Full.addColType(new ColType("p1",                     Metric.TYPES[1]));
    s_header10gR2Full.addColType(new ColType("isP1Trans",              Metric.TYPES[1]));
    s_header10gR2Full.addColType(new ColType("p1Type",                 Metric.TYPES[1]));
    s_header10gR2Full.addColType(new ColType("p2Text",                 Metric.TYPES[1]));
    s_header10gR2Full.addColType(new ColType("p2",                     Metric.TYPES[1]));
    s_header10gR2Full.addColType(new ColType("isP2Trans",              Metric.TYPES[1]));
    s_header10gR2Full.addColType(new ColType("p2Type",                 Metric.TYPES[1]));
    s_header10gR2Full.addColType(new ColType("p3Text",                 Metric.TYPES[1]));
    s_header10gR2Full.addColType(new ColType("p3",                     Metric.TYPES[1]));
    s_header10gR2Full.addColType(new ColType("isP3Trans",              Metric.TYPES[1]));
    s_header10gR2Full.addColType(new ColType("p3Type",                 Metric.TYPES[1]));
    // Filled from decode(s.p2text,'object #',s.p2,s.row_wait_obj#). When p2text is exactly 'object
    // #', p2 is used, and otherwise the row-wait object number is used.
    s_header10gR2Full.addColType(new ColType("sessObj",               Metric.TYPES[1]));
    
    // dba_resumable:
    s_header10gR2Full.addColType(new ColType("resumeStatus",           Metric.TYPES[1]));
    // The resume columns are set only on 9.0 and later, and only when v$resumable has a row for
    // the SID and dba_resumable returns a row for it. Otherwise they are left unset.
    s_header10gR2Full.addColType(new ColType("resumeStartTime",        Metric.TYPES[1]));
    s_header10gR2Full.addColType(new ColType("resumeSuspendTime",      Metric.TYPES[1]));
    s_header10gR2Full.addColType(new ColType("resumeTimeout",          Metric.TYPES[1]));
    s_header10gR2Full.addColType(new ColType("resumeSql",              Metric.TYPES[1]));
    s_header10gR2Full.addColType(new ColType("resumeErrorMessage",     Metric.TYPES[1]));
  
    // v$session:
    s_header10gR2Full.addColType(new ColType("sessParsingSchema",      Metric.TYPES[1]));
    // sessParsingSchema, sessFailoverType and sessFailoverMethod are read from the result only on
    // a first call, since only the Full queries select them.
    s_header10gR2Full.addColType(new ColType("sessFailoverType",       Metric.TYPES[1]));
    s_header10gR2Full.addColType(new ColType("sessFailoverMethod",     Metric.TYPES[1]));
    s_header10gR2Full.addColType(new ColType("sessFailedOver",         Metric.TYPES[1]));
    s_header10gR2Full.addColType(new ColType("sessPDMLStatus",         Metric.TYPES[1]));
    s_header10gR2Full.addColType(new ColType("sessPDDLStatus",         Metric.TYPES[1]));
    s_header10gR2Full.addColType(new ColType("sessPQStatus",           Metric.TYPES[1]));
    // Filled from s.current_queue_duration, which is read only on 9.0 and later.
    s_header10gR2Full.addColType(new ColType("sessCurQueueDur",        Metric.TYPES[1]));
    // This is the last column of both 10.2 queries. getData reads it only when the server is 10.2
    // or later.
    s_header10gR2Full.addColType(new ColType("sessSqlTrace",           Metric.TYPES[1]));
    
    // 10gR2 Partial
    
    // v$session:
    s_header10gR2Partial = new TypeHeader();
    // The Partial headers drop the identity columns (serial, user, process ids, logon time,
    // connection, machine and so on), program, service, parsing schema and failover type, and they
    // add sessOpenCursorCount.
    s_header10gR2Partial.addColType(new ColType("sessId",                 Metric.TYPES[1]));
    s_header10gR2Partial.addColType(new ColType("sessStatus",             Metric.TYPES[1]));
    s_header10gR2Partial.addColType(new ColType("sessClientID",           Metric.TYPES[1]));
    s_header10gR2Partial.addColType(new ColType("sessClientInfo",         Metric.TYPES[1]));
    s_header10gR2Partial.addColType(new ColType("sessSqlHash",            Metric.TYPES[1]));
    s_header10gR2Partial.addColType(new ColType("sessSqlAddr",            Metric.TYPES[1]));
    s_header10gR2Partial.addColType(new ColType("sessCommand",            Metric.TYPES[1]));
    s_header10gR2Partial.addColType(new ColType("sessActiveFor",          Metric.TYPES[1]));
    s_header10gR2Partial.addColType(new ColType("sessPreSqlHash",         Metric.TYPES[1]));
    s_header10gR2Partial.addColType(new ColType("sessPreSqlAddr",         Metric.TYPES[1]));
    // sessOpenCursorCount is not in the main query. getData fills it afterward from a separate
    // count(*) over v$open_cursor for the same SID.
    s_header10gR2Partial.addColType(new ColType("sessOpenCursorCount",    Metric.TYPES[1]));
    s_header10gR2Partial.addColType(new ColType("sessModule",             Metric.TYPES[1]));
    s_header10gR2Partial.addColType(new ColType("sessAction",             Metric.TYPES[1]));
    s_header10gR2Partial.addColType(new ColType("sessBlockingSID",        Metric.TYPES[1]));
    s_header10gR2Partial.addColType(new ColType("sessBlockingFile",       Metric.TYPES[1]));
    s_header10gR2Partial.addColType(new ColType("sessBlockNum",           Metric.TYPES[1]));
    s_header10gR2Partial.addColType(new ColType("sessRowNum",             Metric.TYPES[1]));
    s_header10gR2Partial.addColType(new ColType("waitEvent",              Metric.TYPES[1]));
    s_header10gR2Partial.addColType(new ColType("sessWaitClass",          Metric.TYPES[1]));
    s_header10gR2Partial.addColType(new ColType("sessWaitTime",           Metric.TYPES[1]));
    s_header10gR2Partial.addColType(new ColType("p1Text",                 Metric.TYPES[1]));
    s_header10gR2Partial.addColType(new ColType("p1",                     Metric.TYPES[1]));
    s_header10gR2Partial.addColType(new ColType("isP1Trans",              Metric.TYPES[1]));
    s_header10gR2Partial.addColType(new ColType("p1Type",                 Metric.TYPES[1]));
    s_header10gR2Partial.addColType(new ColType("p2Text",                 Metric.TYPES[1]));
    s_header10gR2Partial.addColType(new ColType("p2",                     Metric.TYPES[1]));
    s_header10gR2Partial.addColType(new ColType("isP2Trans",              Metric.TYPES[1]));
    s_header10gR2Partial.addColType(new ColType("p2Type",                 Metric.TYPES[1]));
    s_header10gR2Partial.addColType(new ColType("p3Text",                 Metric.TYPES[1]));
    s_header10gR2Partial.addColType(new ColType("p3",                     Metric.TYPES[1]));
    s_header10gR2Partial.addColType(new ColType("isP3Trans",              Metric.TYPES[1]));
    s_header10gR2Partial.addColType(new ColType("p3Type",                 Metric.TYPES[1]));
    s_header10gR2Partial.addColType(new ColType("sessObj",               Metric.TYPES[1]));
    
    // dba_resumable:
    s_header10gR2Partial.addColType(new ColType("resumeStatus",           Metric.TYPES[1]));
    s_header10gR2Partial.addColType(new ColType("resumeStartTime",        Metric.TYPES[1]));
    s_header10gR2Partial.addColType(new ColType("resumeSuspendTime",      Metric.TYPES[1]));
    s_header10gR2Partial.addColType(new ColType("resumeTimeout",          Metric.TYPES[1]));
    s_header10gR2Partial.addColType(new ColType("resumeSql",              Metric.TYPES[1]));
    s_header10gR2Partial.addColType(new ColType("resumeErrorMessage",     Metric.TYPES[1]));
    
    // v$session:
    s_header10gR2Partial.addColType(new ColType("sessFailoverMethod",     Metric.TYPES[1]));
    // These tail columns line up with the failed_over, pdml_status, pddl_status, pq_status,
    // current_queue_duration and sql_trace columns that close the 10.2 partial query.
    s_header10gR2Partial.addColType(new ColType("sessFailedOver",         Metric.TYPES[1]));
    s_header10gR2Partial.addColType(new ColType("sessPDMLStatus",         Metric.TYPES[1]));
    s_header10gR2Partial.addColType(new ColType("sessPDDLStatus",         Metric.TYPES[1]));
    s_header10gR2Partial.addColType(new ColType("sessPQStatus",           Metric.TYPES[1]));
    s_header10gR2Partial.addColType(new ColType("sessCurQueueDur",        Metric.TYPES[1]));
    s_header10gR2Partial.addColType(new ColType("sessSqlTrace",           Metric.TYPES[1]));
    
    // 10g Full
    
    // v$session:
    s_header10gFull = new TypeHeader();
    // This matches the 10gR2 Full list column for column, up to and including sessCurQueueDur.
    s_header10gFull.addColType(new ColType("sessId",                 Metric.TYPES[1]));
    s_header10gFull.addColType(new ColType("sessStatus",             Metric.TYPES[1]));
    s_header10gFull.addColType(new ColType("sessSerial",             Metric.TYPES[1]));
    s_header10gFull.addColType(new ColType("sessUser",               Metric.TYPES[1]));
    s_header10gFull.addColType(new ColType("sessDbOsPid",            Metric.TYPES[1]));
    s_header10gFull.addColType(new ColType("sessLogonTime",          Metric.TYPES[1]));
    s_header10gFull.addColType(new ColType("sessConnection",         Metric.TYPES[1]));
    s_header10gFull.addColType(new ColType("sessType",               Metric.TYPES[1]));
    s_header10gFull.addColType(new ColType("sessConsumerGroup",      Metric.TYPES[1]));
    s_header10gFull.addColType(new ColType("sessOsUser",             Metric.TYPES[1]));
    s_header10gFull.addColType(new ColType("sessClientPid",          Metric.TYPES[1]));
    s_header10gFull.addColType(new ColType("sessMachine",            Metric.TYPES[1]));
    s_header10gFull.addColType(new ColType("sessTerminal",           Metric.TYPES[1]));
    s_header10gFull.addColType(new ColType("sessClientID",           Metric.TYPES[1]));
    s_header10gFull.addColType(new ColType("sessClientInfo",         Metric.TYPES[1]));
    s_header10gFull.addColType(new ColType("sessSqlHash",            Metric.TYPES[1]));
    s_header10gFull.addColType(new ColType("sessSqlAddr",            Metric.TYPES[1]));
    s_header10gFull.addColType(new ColType("sessCommand",            Metric.TYPES[1]));
    s_header10gFull.addColType(new ColType("sessActiveFor",          Metric.TYPES[1]));
    s_header10gFull.addColType(new ColType("sessPreSqlHash",         Metric.TYPES[1]));
    s_header10gFull.addColType(new ColType("sessPreSqlAddr",         Metric.TYPES[1]));
    s_header10gFull.addColType(new ColType("sessProgram",            Metric.TYPES[1]));
    s_header10gFull.addColType(new ColType("sessService",            Metric.TYPES[1]));
    s_header10gFull.addColType(new ColType("sessModule",             Metric.TYPES[1]));
    s_header10gFull.addColType(new ColType("sessAction",             Metric.TYPES[1]));
    s_header10gFull.addColType(new ColType("sessBlockingSID",        Metric.TYPES[1]));
    s_header10gFull.addColType(new ColType("sessBlockingFile",       Metric.TYPES[1]));
    s_header10gFull.addColType(new ColType("sessBlockNum",           Metric.TYPES[1]));
    s_header10gFull.addColType(new ColType("sessRowNum",             Metric.TYPES[1]));
    s_header10gFull.addColType(new ColType("waitEvent",              Metric.TYPES[1]));
    s_header10gFull.addColType(new ColType("sessWaitClass",          Metric.TYPES[1]));
    s_header10gFull.addColType(new ColType("sessWaitTime",           Metric.TYPES[1]));
    s_header10gFull.addColType(new ColType("p1Text",                 Metric.TYPES[1]));
    s_header10gFull.addColType(new ColType("p1",                     Metric.TYPES[1]));
    s_header10gFull.addColType(new ColType("isP1Trans",              Metric.TYPES[1]));
    s_header10gFull.addColType(new ColType("p1Type",                 Metric.TYPES[1]));
    s_header10gFull.addColType(new ColType("p2Text",                 Metric.TYPES[1]));
    s_header10gFull.addColType(new ColType("p2",                     Metric.TYPES[1]));
    s_header10gFull.addColType(new ColType("isP2Trans",              Metric.TYPES[1]));
    s_header10gFull.addColType(new ColType("p2Type",                 Metric.TYPES[1]));
    s_header10gFull.addColType(new ColType("p3Text",                 Metric.TYPES[1]));
    s_header10gFull.addColType(new ColType("p3",                     Metric.TYPES[1]));
    s_header10gFull.addColType(new ColType("isP3Trans",              Metric.TYPES[1]));
    s_header10gFull.addColType(new ColType("p3Type",                 Metric.TYPES[1]));
    s_header10gFull.addColType(new ColType("sessObj",               Metric.TYPES[1]));
    
    // dba_resumable:
    s_header10gFull.addColType(new ColType("resumeStatus",           Metric.TYPES[1]));
    s_header10gFull.addColType(new ColType("resumeStartTime",        Metric.TYPES[1]));
    s_header10gFull.addColType(new ColType("resumeSuspendTime",      Metric.TYPES[1]));
    s_header10gFull.addColType(new ColType("resumeTimeout",          Metric.TYPES[1]));
    s_header10gFull.addColType(new ColType("resumeSql",              Metric.TYPES[1]));
    s_header10gFull.addColType(new ColType("resumeErrorMessage",     Metric.TYPES[1]));
    
    // v$session:
    s_header10gFull.addColType(new ColType("sessParsingSchema",      Metric.TYPES[1]));
    s_header10gFull.addColType(new ColType("sessFailoverType",       Metric.TYPES[1]));
    s_header10gFull.addColType(new ColType("sessFailoverMethod",     Metric.TYPES[1]));
    s_header10gFull.addColType(new ColType("sessFailedOver",         Metric.TYPES[1]));
    s_header10gFull.addColType(new ColType("sessPDMLStatus",         Metric.TYPES[1]));
    s_header10gFull.addColType(new ColType("sessPDDLStatus",         Metric.TYPES[1]));
    s_header10gFull.addColType(new ColType("sessPQStatus",           Metric.TYPES[1]));
    // The list ends here with no sessSqlTrace. getData skips that read below 10.2, so the 10.0
    // full query returns one column fewer than the 10.2 one.
    s_header10gFull.addColType(new ColType("sessCurQueueDur",        Metric.TYPES[1]));
    
    // 10g Partial
      
    // v$session:
    s_header10gPartial = new TypeHeader();
    // This is the 10gR2 Partial list without sessSqlTrace, paired with the 10.0 partial query.
    s_header10gPartial.addColType(new ColType("sessId",                 Metric.TYPES[1]));
    s_header10gPartial.addColType(new ColType("sessStatus",             Metric.TYPES[1]));
    s_header10gPartial.addColType(new ColType("sessClientID",           Metric.TYPES[1]));
    s_header10gPartial.addColType(new ColType("sessClientInfo",         Metric.TYPES[1]));
    s_header10gPartial.addColType(new ColType("sessSqlHash",            Metric.TYPES[1]));
    s_header10gPartial.addColType(new ColType("sessSqlAddr",            Metric.TYPES[1]));
    s_header10gPartial.addColType(new ColType("sessCommand",            Metric.TYPES[1]));
    s_header10gPartial.addColType(new ColType("sessActiveFor",          Metric.TYPES[1]));
    s_header10gPartial.addColType(new ColType("sessPreSqlHash",         Metric.TYPES[1]));
    s_header10gPartial.addColType(new ColType("sessPreSqlAddr",         Metric.TYPES[1]));
    s_header10gPartial.addColType(new ColType("sessOpenCursorCount",    Metric.TYPES[1]));
    s_header10gPartial.addColType(new ColType("sessModule",             Metric.TYPES[1]));
    s_header10gPartial.addColType(new ColType("sessAction",             Metric.TYPES[1]));
    s_header10gPartial.addColType(new ColType("sessBlockingSID",        Metric.TYPES[1]));
    s_header10gPartial.addColType(new ColType("sessBlockingFile",       Metric.TYPES[1]));
    s_header10gPartial.addColType(new ColType("sessBlockNum",           Metric.TYPES[1]));
    s_header10gPartial.addColType(new ColType("sessRowNum",             Metric.TYPES[1]));
    s_header10gPartial.addColType(new ColType("waitEvent",              Metric.TYPES[1]));
    s_header10gPartial.addColType(new ColType("sessWaitClass",          Metric.TYPES[1]));
    s_header10gPartial.addColType(new ColType("sessWaitTime",           Metric.TYPES[1]));
    s_header10gPartial.addColType(new ColType("p1Text",                 Metric.TYPES[1]));
    s_header10gPartial.addColType(new ColType("p1",                     Metric.TYPES[1]));
    s_header10gPartial.addColType(new ColType("isP1Trans",              Metric.TYPES[1]));
    s_header10gPartial.addColType(new ColType("p1Type",                 Metric.TYPES[1]));
    s_header10gPartial.addColType(new ColType("p2Text",                 Metric.TYPES[1]));
    s_header10gPartial.addColType(new ColType("p2",                     Metric.TYPES[1]));
    s_header10gPartial.addColType(new ColType("isP2Trans",              Metric.TYPES[1]));
    s_header10gPartial.addColType(new ColType("p2Type",                 Metric.TYPES[1]));
    s_header10gPartial.addColType(new ColType("p3Text",                 Metric.TYPES[1]));
    s_header10gPartial.addColType(new ColType("p3",                     Metric.TYPES[1]));
    s_header10gPartial.addColType(new ColType("isP3Trans",              Metric.TYPES[1]));
    s_header10gPartial.addColType(new ColType("p3Type",                 Metric.TYPES[1]));
    s_header10gPartial.addColType(new ColType("sessObj",               Metric.TYPES[1]));
    
    // dba_resumable:
    s_header10gPartial.addColType(new ColType("resumeStatus",           Metric.TYPES[1]));
    s_header10gPartial.addColType(new ColType("resumeStartTime",        Metric.TYPES[1]));
    s_header10gPartial.addColType(new ColType("resumeSuspendTime",      Metric.TYPES[1]));
    s_header10gPartial.addColType(new ColType("resumeTimeout",          Metric.TYPES[1]));
    s_header10gPartial.addColType(new ColType("resumeSql",              Metric.TYPES[1]));
    s_header10gPartial.addColType(new ColType("resumeErrorMessage",     Metric.TYPES[1]));
    
    // v$session:
    s_header10gPartial.addColType(new ColType("sessFailoverMethod",     Metric.TYPES[1]));
    s_header10gPartial.addColType(new ColType("sessFailedOver",         Metric.TYPES[1]));
    s_header10gPartial.addColType(new ColType("sessPDMLStatus",         Metric.TYPES[1]));
    s_header10gPartial.addColType(new ColType("sessPDDLStatus",         Metric.TYPES[1]));
    s_header10gPartial.addColType(new ColType("sessPQStatus",           Metric.TYPES[1]));
    s_header10gPartial.addColType(new ColType("sessCurQueueDur",        Metric.TYPES[1]));
    
    //---------------------------------------------------------------------------
    // 9i Full
    //---------------------------------------------------------------------------
    
    // v$session:
    s_header9iFull = new TypeHeader();
    // The 9i Full list has no sessId, no sessService and none of the blocking, wait or p-parameter
    // columns, since getData reads those only on 10.0 and later.
    s_header9iFull.addColType(new ColType("sessStatus",             Metric.TYPES[1]));
    s_header9iFull.addColType(new ColType("sessSerial",             Metric.TYPES[1]));
    s_header9iFull.addColType(new ColType("sessUser",               Metric.TYPES[1]));
    s_header9iFull.addColType(new ColType("sessDbOsPid",            Metric.TYPES[1]));
    s_header9iFull.addColType(new ColType("sessLogonTime",          Metric.TYPES[1]));
    s_header9iFull.addColType(new ColType("sessConnection",         Metric.TYPES[1]));
    s_header9iFull.addColType(new ColType("sessType",               Metric.TYPES[1]));
    s_header9iFull.addColType(new ColType("sessConsumerGroup",      Metric.TYPES[1]));
    s_header9iFull.addColType(new ColType("sessOsUser",             Metric.TYPES[1]));
    s_header9iFull.addColType(new ColType("sessClientPid",          Metric.TYPES[1]));
    s_header9iFull.addColType(new ColType("sessMachine",            Metric.TYPES[1]));
    s_header9iFull.addColType(new ColType("sessTerminal",           Metric.TYPES[1]));
    // This is the first column that the 9i headers have and the 8i headers lack. getData reads
    // client_identifier only on 9.0 and later.
    s_header9iFull.addColType(new ColType("sessClientID",           Metric.TYPES[1]));
    s_header9iFull.addColType(new ColType("sessClientInfo",         Metric.TYPES[1]));
    s_header9iFull.addColType(new ColType("sessSqlHash",            Metric.TYPES[1]));
    s_header9iFull.addColType(new ColType("sessSqlAddr",            Metric.TYPES[1]));
    s_header9iFull.addColType(new ColType("sessCommand",            Metric.TYPES[1]));
    s_header9iFull.addColType(new ColType("sessActiveFor",          Metric.TYPES[1]));
    s_header9iFull.addColType(new ColType("sessPreSqlHash",         Metric.TYPES[1]));
    s_header9iFull.addColType(new ColType("sessPreSqlAddr",         Metric.TYPES[1]));
    s_header9iFull.addColType(new ColType("sessProgram",            Metric.TYPES[1]));
    s_header9iFull.addColType(new ColType("sessModule",             Metric.TYPES[1]));
    s_header9iFull.addColType(new ColType("sessAction",             Metric.TYPES[1]));
    
    // dba_resumable:
    s_header9iFull.addColType(new ColType("resumeStatus",           Metric.TYPES[1]));
    // On 9i the same two-step resumable lookup as on 10g fills these columns.
    s_header9iFull.addColType(new ColType("resumeStartTime",        Metric.TYPES[1]));
    s_header9iFull.addColType(new ColType("resumeSuspendTime",      Metric.TYPES[1]));
    s_header9iFull.addColType(new ColType("resumeTimeout",          Metric.TYPES[1]));
    s_header9iFull.addColType(new ColType("resumeSql",              Metric.TYPES[1]));
    s_header9iFull.addColType(new ColType("resumeErrorMessage",     Metric.TYPES[1]));
    
    // v$session:
    s_header9iFull.addColType(new ColType("sessParsingSchema",      Metric.TYPES[1]));
    s_header9iFull.addColType(new ColType("sessFailoverType",       Metric.TYPES[1]));
    s_header9iFull.addColType(new ColType("sessFailoverMethod",     Metric.TYPES[1]));
    s_header9iFull.addColType(new ColType("sessFailedOver",         Metric.TYPES[1]));
    s_header9iFull.addColType(new ColType("sessPDMLStatus",         Metric.TYPES[1]));
    s_header9iFull.addColType(new ColType("sessPDDLStatus",         Metric.TYPES[1]));
    s_header9iFull.addColType(new ColType("sessPQStatus",           Metric.TYPES[1]));
    s_header9iFull.addColType(new ColType("sessCurQueueDur",        Metric.TYPES[1]));
    
    //---------------------------------------------------------------------------
    // 9i Partial
    //---------------------------------------------------------------------------
    
    // v$session:
    s_header9iPartial = new TypeHeader();
    // The 9i partial query selects 16 columns. The first eleven feed the names here, skipping
    // sessOpenCursorCount, which comes from the cursor count query.
    s_header9iPartial.addColType(new ColType("sessStatus",             Metric.TYPES[1]));
    s_header9iPartial.addColType(new ColType("sessClientID",           Metric.TYPES[1]));
    s_header9iPartial.addColType(new ColType("sessClientInfo",         Metric.TYPES[1]));
    s_header9iPartial.addColType(new ColType("sessSqlHash",            Metric.TYPES[1]));
    s_header9iPartial.addColType(new ColType("sessSqlAddr",            Metric.TYPES[1]));
    s_header9iPartial.addColType(new ColType("sessCommand",            Metric.TYPES[1]));
    s_header9iPartial.addColType(new ColType("sessActiveFor",          Metric.TYPES[1]));
    s_header9iPartial.addColType(new ColType("sessPreSqlHash",         Metric.TYPES[1]));
    s_header9iPartial.addColType(new ColType("sessPreSqlAddr",         Metric.TYPES[1]));
    s_header9iPartial.addColType(new ColType("sessOpenCursorCount",    Metric.TYPES[1]));
    s_header9iPartial.addColType(new ColType("sessModule",             Metric.TYPES[1]));
    s_header9iPartial.addColType(new ColType("sessAction",             Metric.TYPES[1]));
    
    // dba_resumable:
    s_header9iPartial.addColType(new ColType("resumeStatus",           Metric.TYPES[1]));
    s_header9iPartial.addColType(new ColType("resumeStartTime",        Metric.TYPES[1]));
    s_header9iPartial.addColType(new ColType("resumeSuspendTime",      Metric.TYPES[1]));
    s_header9iPartial.addColType(new ColType("resumeTimeout",          Metric.TYPES[1]));
    s_header9iPartial.addColType(new ColType("resumeSql",              Metric.TYPES[1]));
    s_header9iPartial.addColType(new ColType("resumeErrorMessage",     Metric.TYPES[1]));
    
    // v$session:
    s_header9iPartial.addColType(new ColType("sessFailoverMethod",     Metric.TYPES[1]));
    // These match the last five columns of the 9i partial query: failed_over, pdml_status,
    // pddl_status, pq_status and current_queue_duration.
    s_header9iPartial.addColType(new ColType("sessFailedOver",         Metric.TYPES[1]));
    s_header9iPartial.addColType(new ColType("sessPDMLStatus",         Metric.TYPES[1]));
    s_header9iPartial.addColType(new ColType("sessPDDLStatus",         Metric.TYPES[1]));
    s_header9iPartial.addColType(new ColType("sessPQStatus",           Metric.TYPES[1]));
    s_header9iPartial.addColType(new ColType("sessCurQueueDur",        Metric.TYPES[1]));
    
    //---------------------------------------------------------------------------
    // 8i Full
    //---------------------------------------------------------------------------
    
    // v$session:
    s_header8iFull = new TypeHeader();
    // The 8i Full list ends its v$session part with sessPQStatus and has no resume section,
    // because the 8i full query stops at pq_status.
    s_header8iFull.addColType(new ColType("sessStatus",             Metric.TYPES[1]));
    s_header8iFull.addColType(new ColType("sessSerial",             Metric.TYPES[1]));
    s_header8iFull.addColType(new ColType("sessUser",               Metric.TYPES[1]));
    s_header8iFull.addColType(new ColType("sessDbOsPid",            Metric.TYPES[1]));
    s_header8iFull.addColType(new ColType("sessLogonTime",          Metric.TYPES[1]));
    s_header8iFull.addColType(new ColType("sessConnection",         Metric.TYPES[1]));
    s_header8iFull.addColType(new ColType("sessType",               Metric.TYPES[1]));
    s_header8iFull.addColType(new ColType("sessConsumerGroup",      Metric.TYPES[1]));
    s_header8iFull.addColType(new ColType("sessOsUser",             Metric.TYPES[1]));
    s_header8iFull.addColType(new ColType("sessClientPid",          Metric.TYPES[1]));
    s_header8iFull.addColType(new ColType("sessMachine",            Metric.TYPES[1]));
    s_header8iFull.addColType(new ColType("sessTerminal",           Metric.TYPES[1]));
    // On 8i, client_info directly follows the terminal column in the query, because no
    // client_identifier exists in that query.
    s_header8iFull.addColType(new ColType("sessClientInfo",         Metric.TYPES[1]));
    s_header8iFull.addColType(new ColType("sessSqlHash",            Metric.TYPES[1]));
    s_header8iFull.addColType(new ColType("sessSqlAddr",            Metric.TYPES[1]));
    s_header8iFull.addColType(new ColType("sessCommand",            Metric.TYPES[1]));
    s_header8iFull.addColType(new ColType("sessActiveFor",          Metric.TYPES[1]));
    s_header8iFull.addColType(new ColType("sessPreSqlHash",         Metric.TYPES[1]));
    s_header8iFull.addColType(new ColType("sessPreSqlAddr",         Metric.TYPES[1]));
    s_header8iFull.addColType(new ColType("sessProgram",            Metric.TYPES[1]));
    s_header8iFull.addColType(new ColType("sessModule",             Metric.TYPES[1]));
    s_header8iFull.addColType(new ColType("sessAction",             Metric.TYPES[1]));
    
    // v$session:
    s_header8iFull.addColType(new ColType("sessParsingSchema",      Metric.TYPES[1]));
    // These columns follow s.schemaname in the 8i full query, in the same order: failover_type,
    // failover_method, failed_over, pdml_status, pddl_status, pq_status.
    s_header8iFull.addColType(new ColType("sessFailoverType",       Metric.TYPES[1]));
    s_header8iFull.addColType(new ColType("sessFailoverMethod",     Metric.TYPES[1]));
    s_header8iFull.addColType(new ColType("sessFailedOver",         Metric.TYPES[1]));
    s_header8iFull.addColType(new ColType("sessPDMLStatus",         Metric.TYPES[1]));
    s_header8iFull.addColType(new ColType("sessPDDLStatus",         Metric.TYPES[1]));
    s_header8iFull.addColType(new ColType("sessPQStatus",           Metric.TYPES[1]));
    
    //---------------------------------------------------------------------------
    // 8i Partial
    //---------------------------------------------------------------------------
    
    // v$session:
    s_header8iPartial = new TypeHeader();
    // The 8i partial query returns 14 columns, read as indexes 1 to 14: status, client_info, two
    // SQL columns, command name, last_call_et, two previous-SQL columns, module, action, and the
    // four status columns at the end.
    s_header8iPartial.addColType(new ColType("sessStatus",             Metric.TYPES[1]));
    s_header8iPartial.addColType(new ColType("sessClientInfo",         Metric.TYPES[1]));
    s_header8iPartial.addColType(new ColType("sessSqlHash",            Metric.TYPES[1]));
    s_header8iPartial.addColType(new ColType("sessSqlAddr",            Metric.TYPES[1]));
    s_header8iPartial.addColType(new ColType("sessCommand",            Metric.TYPES[1]));
    s_header8iPartial.addColType(new ColType("sessActiveFor",          Metric.TYPES[1]));
    s_header8iPartial.addColType(new ColType("sessPreSqlHash",         Metric.TYPES[1]));
    s_header8iPartial.addColType(new ColType("sessPreSqlAddr",         Metric.TYPES[1]));
    s_header8iPartial.addColType(new ColType("sessOpenCursorCount",    Metric.TYPES[1]));
    s_header8iPartial.addColType(new ColType("sessModule",             Metric.TYPES[1]));
    s_header8iPartial.addColType(new ColType("sessAction",             Metric.TYPES[1]));
    
    // v$session:
    s_header8iPartial.addColType(new ColType("sessFailoverMethod",     Metric.TYPES[1]));
    s_header8iPartial.addColType(new ColType("sessFailedOver",         Metric.TYPES[1]));
    s_header8iPartial.addColType(new ColType("sessPDMLStatus",         Metric.TYPES[1]));
    s_header8iPartial.addColType(new ColType("sessPDDLStatus",         Metric.TYPES[1]));
    s_header8iPartial.addColType(new ColType("sessPQStatus",           Metric.TYPES[1]));
  }

  /**
   * This log4j category is shared by all instances. It logs debug entry traces and errors from
   * getData.
   */
  private final static Category m_log = Category.getInstance("em.db.perf.session");

  // Query the session details for the given context and return them
  protected MetricResult getData(Date instantDt, Object objCtx)
    throws Exception
  {
    // The guard keeps the message and the thread-name lookup from being built when debug logging
    // is off.
    if (m_log.isDebugEnabled())
      m_log.debug("DbSessDetail.getData() in Thread: " + getCollectorThread().getName());
    
    // This result gets a header inside the version branches and receives the single ValueRow at
    // the end. It is the same object that is stored with setMetricResult and returned.
    MetricResult headres = new MetricResult();
    PreparedStatement pstmt = null;
    ResultSet rs = null;
    EMConnection econn = null;
    ValueRow vrow = new ValueRow();
    // This is a one-based JDBC column index, shared by every read of the main query. Each guarded
    // read advances it only when the matching column was selected, so skipping or adding a read
    // out of step shifts every later value into the wrong name.
    int index = 1;
    
    try
    {
      // Need to query the db to get the data.
      econn = (EMConnection) getCollectorThread().getConnection();
      
      // The context must be a SessionDetailContext. Any other type throws a ClassCastException,
      // which the catch below logs and rethrows.
      SessionDetailContext sDetailCtx = (SessionDetailContext) objCtx;
      String sqlQ = null;
      String sessId = sDetailCtx.getSID();
      String sessSerNum = sDetailCtx.getSerialNumber();
      // When this is true, the Full query and header are used. Otherwise the Partial ones are
      // used, and the same flag later decides which columns are read.
      boolean callView1 = sDetailCtx.isFirstTime();
      
      if (callView1) {
        // The bands are tested from highest to lowest, so the first match wins. A 10.1 server
        // fails the "10.2" test, passes "10.0" and gets the 10g pair, and an 8.1 server falls
        // through to the 8i branch.
        if (econn.isVersionEqualOrHigher("10.2")) {
          // This query joins v$process on paddr to get the server process id and the fallback
          // username, and it joins audit_actions to turn the command code into a name. It selects
          // 47 columns, ending with current_queue_duration at 46 and sql_trace at 47.
          sqlQ = "SELECT s.status,s.serial#,NVL(s.username,SUBSTR(p.program,-5,4)),p.spid,TO_CHAR(s.logon_time,'DD-MM-YYYY HH24:MI:SS'),s.server,s.type,s.resource_consumer_group,s.osuser,s.process,s.machine,s.terminal,s.client_identifier,s.client_info,s.sql_id,s.sql_child_number,a.name,s.last_call_et,s.prev_sql_id,s.prev_child_number,s.program,s.service_name,s.module,s.action,s.blocking_session,s.row_wait_file#,s.row_wait_block#,s.row_wait_row#,s.event,s.wait_class,decode(s.wait_time,0,s.seconds_in_wait,wait_time),s.p1text,s.p2text,s.p3text,s.p1,s.p2,s.p3,decode(s.p2text,'object #',s.p2,s.row_wait_obj#),s.schemaname,s.failover_type,s.failover_method,s.failed_over,s.pdml_status,s.pddl_status,s.pq_status,s.current_queue_duration,s.sql_trace FROM v$session s, audit_actions a, v$process p WHERE s.sid = ? AND s.paddr = p.addr AND s.command = a.action";
          headres.setTypeHdr(s_header10gR2Full);
        }
        else if (econn.isVersionEqualOrHigher("10.0")) {
          // This is the same text as the 10.2 full query without the trailing s.sql_trace, so it
          // has 46 columns.
          sqlQ = "SELECT s.status,s.serial#,NVL(s.username,SUBSTR(p.program,-5,4)),p.spid,TO_CHAR(s.logon_time,'DD-MM-YYYY HH24:MI:SS'),s.server,s.type,s.resource_consumer_group,s.osuser,s.process,s.machine,s.terminal,s.client_identifier,s.client_info,s.sql_id,s.sql_child_number,a.name,s.last_call_et,s.prev_sql_id,s.prev_child_number,s.program,s.service_name,s.module,s.action,s.blocking_session,s.row_wait_file#,s.row_wait_block#,s.row_wait_row#,s.event,s.wait_class,decode(s.wait_time,0,s.seconds_in_wait,wait_time),s.p1text,s.p2text,s.p3text,s.p1,s.p2,s.p3,decode(s.p2text,'object #',s.p2,s.row_wait_obj#),s.schemaname,s.failover_type,s.failover_method,s.failed_over,s.pdml_status,s.pddl_status,s.pq_status,s.current_queue_duration FROM v$session s, audit_actions a, v$process p WHERE s.sid = ? AND s.paddr = p.addr AND s.command = a.action";
          headres.setTypeHdr(s_header10gFull);
        }
        else if (econn.isVersionEqualOrHigher("9.0")) {
          // This query uses sql_hash_value, sql_address, prev_hash_value and prev_sql_addr in
          // place of the 10g SQL id columns. It has no service, blocking, wait or p-parameter
          // columns, so its 31 columns end at current_queue_duration.
          sqlQ = "SELECT s.status,s.serial#,NVL(s.username,SUBSTR(p.program,-5,4)),p.spid,TO_CHAR(s.logon_time,'DD-MM-YYYY HH24:MI:SS'),s.server,s.type,s.resource_consumer_group,s.osuser,s.process,s.machine,s.terminal,s.client_identifier,s.client_info,s.sql_hash_value, s.sql_address,a.name,s.last_call_et,s.prev_hash_value,s.prev_sql_addr,s.program,s.module,s.action,s.schemaname,s.failover_type,s.failover_method,s.failed_over,s.pdml_status,s.pddl_status,s.pq_status,s.current_queue_duration FROM v$session s, audit_actions a, v$process p WHERE s.sid = ? AND s.paddr = p.addr AND s.command = a.action";
          headres.setTypeHdr(s_header9iFull);
        }
        else {
          // This is the 9i full text without client_identifier and current_queue_duration, giving
          // 29 columns that end at pq_status.
          sqlQ = "SELECT s.status,s.serial#,NVL(s.username,SUBSTR(p.program,-5,4)),p.spid,TO_CHAR(s.logon_time,'DD-MM-YYYY HH24:MI:SS'),s.server,s.type,s.resource_consumer_group,s.osuser,s.process,s.machine,s.terminal,s.client_info,s.sql_hash_value, s.sql_address,a.name,s.last_call_et,s.prev_hash_value,s.prev_sql_addr,s.program,s.module,s.action,s.schemaname,s.failover_type,s.failover_method,s.failed_over,s.pdml_status,s.pddl_status,s.pq_status FROM v$session s, audit_actions a, v$process p WHERE s.sid = ? AND s.paddr = p.addr AND s.command = a.action";
          headres.setTypeHdr(s_header8iFull);
        }
      }
      else {
        if (econn.isVersionEqualOrHigher("10.2")) {
          // The Partial queries skip the v$process join, because none of the identity columns they
          // need come from it. The 10.2 version has 31 columns, ending with sql_trace.
          sqlQ = "SELECT s.status,s.client_identifier,s.client_info,s.sql_id,s.sql_child_number,a.name,s.last_call_et,s.prev_sql_id,s.prev_child_number,s.module,s.action,s.blocking_session,s.row_wait_file#,s.row_wait_block#,s.row_wait_row#,s.event,s.wait_class,decode(s.wait_time,0,s.seconds_in_wait,wait_time),s.p1text,s.p2text,s.p3text,s.p1,s.p2,s.p3,decode(s.p2text,'object #',s.p2,s.row_wait_obj#),s.failed_over,s.pdml_status,s.pddl_status,s.pq_status,s.current_queue_duration,s.sql_trace FROM v$session s, audit_actions a WHERE s.sid = ? AND s.command = a.action";
          headres.setTypeHdr(s_header10gR2Partial);
        }
        else if (econn.isVersionEqualOrHigher("10.0")) {
          // This is the same as the 10.2 partial query without s.sql_trace, so it has 30 columns.
          sqlQ = "SELECT s.status,s.client_identifier,s.client_info,s.sql_id,s.sql_child_number,a.name,s.last_call_et,s.prev_sql_id,s.prev_child_number,s.module,s.action,s.blocking_session,s.row_wait_file#,s.row_wait_block#,s.row_wait_row#,s.event,s.wait_class,decode(s.wait_time,0,s.seconds_in_wait,wait_time),s.p1text,s.p2text,s.p3text,s.p1,s.p2,s.p3,decode(s.p2text,'object #',s.p2,s.row_wait_obj#),s.failed_over,s.pdml_status,s.pddl_status,s.pq_status,s.current_queue_duration FROM v$session s, audit_actions a WHERE s.sid = ? AND s.command = a.action";
          headres.setTypeHdr(s_header10gPartial);
        }
        else if (econn.isVersionEqualOrHigher("9.0")) {
          // This 9i partial query has 16 columns and no 10g-only wait or blocking columns.
          sqlQ = "SELECT s.status,s.client_identifier,s.client_info,s.sql_hash_value,s.sql_address,a.name,s.last_call_et,s.prev_hash_value,s.prev_sql_addr,s.module,s.action,s.failed_over,s.pdml_status,s.pddl_status,s.pq_status,s.current_queue_duration FROM v$session s, audit_actions a WHERE s.sid = ? AND s.command = a.action";
          headres.setTypeHdr(s_header9iPartial);
        }
        else {   // 8i
          // This is the 9i partial text without client_identifier and current_queue_duration.
          sqlQ = "SELECT s.status,s.client_info,s.sql_hash_value,s.sql_address,a.name,s.last_call_et,s.prev_hash_value,s.prev_sql_addr,s.module,s.action,s.failed_over,s.pdml_status,s.pddl_status,s.pq_status FROM v$session s, audit_actions a WHERE s.sid = ? AND s.command = a.action";
          headres.setTypeHdr(s_header8iPartial);
        }
      }
      // The serial filter is appended to the SQL only when the context carries a serial number.
      // Without it, any session that currently holds the SID matches.
      if (sessSerNum != null)
      {
        sqlQ += " AND s.serial# = ?";
        pstmt = econn.prepareStatement(sqlQ);
      }
      else
      {
        pstmt = econn.prepareStatement(sqlQ);
      }
      
      // The SID is always bind parameter 1 and the optional serial is parameter 2. This order
      // matches the appended clause, which follows the s.sid = ? condition already in each query.
      pstmt.setString(1, sessId);
      if (sessSerNum != null)
        pstmt.setString(2, sessSerNum);
      
      rs = pstmt.executeQuery();
      // Only the first row is used. Without a match, nothing below runs and vrow is added to the
      // result as constructed, with no header link, no sizing and no values.
      if (rs.next())
      {
        // The row is linked to the result before sizing, because the size comes from the header
        // that the version branch chose.
        vrow.setResult(headres);
        // The value list is sized to the chosen header's column count before any setValue, so each
        // header column has a slot. Columns not set below stay unfilled, such as the resume
        // columns when the session is not suspended.
        vrow.getValues().setSize(headres.getTypeHdr().getColTypes().size());
        
        // No query selects s.sid, so on 10.0 and later sessId is copied from the context and index
        // is not advanced.
        if (econn.isVersionEqualOrHigher("10.0")) {
          vrow.setValue("sessId", sessId);
        }
        // Column 1 of every query is s.status.
        vrow.setValue("sessStatus", rs.getString(index++));
        
        // Indexes 2 to 12 exist only in the Full queries: serial#, user, process id, logon time,
        // server, type, consumer group, OS user, client process, machine and terminal.
        if (callView1) {
          vrow.setValue("sessSerial", rs.getString(index++));
          vrow.setValue("sessUser", rs.getString(index++));
          vrow.setValue("sessDbOsPid", rs.getString(index++));
          vrow.setValue("sessLogonTime", rs.getString(index++));
          vrow.setValue("sessConnection", rs.getString(index++));
          vrow.setValue("sessType", rs.getString(index++));
          vrow.setValue("sessConsumerGroup", rs.getString(index++));
          vrow.setValue("sessOsUser", rs.getString(index++));
          vrow.setValue("sessClientPid", rs.getString(index++));
          vrow.setValue("sessMachine", rs.getString(index++));
          vrow.setValue("sessTerminal", rs.getString(index++));
        }
        
        // client_identifier is present in both 9.0-and-later queries, Full and Partial, right
        // before client_info.
        if (econn.isVersionEqualOrHigher("9.0"))
          vrow.setValue("sessClientID", rs.getString(index++));
        vrow.setValue("sessClientInfo", rs.getString(index++));
        // On 10.0 and later these two reads take sql_id and sql_child_number, and the two
        // previous-SQL reads take prev_sql_id and prev_child_number.
        vrow.setValue("sessSqlHash", rs.getString(index++));
        vrow.setValue("sessSqlAddr", rs.getString(index++));
        vrow.setValue("sessCommand", rs.getString(index++));
        vrow.setValue("sessActiveFor", rs.getString(index++));
        vrow.setValue("sessPreSqlHash", rs.getString(index++));
        vrow.setValue("sessPreSqlAddr", rs.getString(index++));
        
        // program is read only on first calls, and service_name is read after it only on 10.0 and
        // later, matching the column order of the Full queries.
        if (callView1) {
          vrow.setValue("sessProgram", rs.getString(index++));
          if (econn.isVersionEqualOrHigher("10.0"))
            vrow.setValue("sessService", rs.getString(index++));
        }
        
        vrow.setValue("sessModule", rs.getString(index++));
        vrow.setValue("sessAction", rs.getString(index++));
        // On a 10.2 first call this block reads indexes 25 to 38. That covers blocking session
        // through wait time, the three parameter texts at 32 to 34, the raw p1 to p3 at 35 to 37,
        // and the object number at 38.
        if (econn.isVersionEqualOrHigher("10.0")) {
          vrow.setValue("sessBlockingSID", rs.getString(index++));
          vrow.setValue("sessBlockingFile", rs.getString(index++));
          vrow.setValue("sessBlockNum", rs.getString(index++));
          vrow.setValue("sessRowNum", rs.getString(index++));
          vrow.setValue("waitEvent", rs.getString(index++));
          vrow.setValue("sessWaitClass", rs.getString(index++));
          vrow.setValue("sessWaitTime", rs.getString(index++));        
          vrow.setValue("p1Text", rs.getString(index++));
          vrow.setValue("p2Text", rs.getString(index++));
          vrow.setValue("p3Text", rs.getString(index++));
        
          // This call updates vrow with the translated parameters:
          WaitParamTranslator.getWaitParamTranslator(econn).translateParams(econn, vrow,   // econn, vrow,
                                                                            rs.getBigDecimal(index++).toBigInteger(),    // p1,
                                                                            rs.getBigDecimal(index++).toBigInteger(),    // p2,
                                                                            rs.getBigDecimal(index++).toBigInteger());   // p3
          // This read comes after the three BigDecimal reads consumed p1 to p3 through the shared
          // index, so it lands on the decode of p2text and row_wait_obj#.
          vrow.setValue("sessObj", rs.getString(index++));
        }
        
        // These three reads exist only in the Full queries, where schemaname, failover_type and
        // failover_method sit between the wait columns and failed_over.
        if (callView1) {
          vrow.setValue("sessParsingSchema", rs.getString(index++));
          vrow.setValue("sessFailoverType", rs.getString(index++));
          vrow.setValue("sessFailoverMethod", rs.getString(index++));
        }
        
        // Every query has failed_over, pdml_status, pddl_status and pq_status in this order, which
        // are the last columns of the 8i queries.
        vrow.setValue("sessFailedOver", rs.getString(index++));
        vrow.setValue("sessPDMLStatus", rs.getString(index++));
        vrow.setValue("sessPDDLStatus", rs.getString(index++));
        vrow.setValue("sessPQStatus", rs.getString(index++));
        // current_queue_duration is read on 9.0 and later, and sql_trace after it only on 10.2 and
        // later. This keeps the final index equal to the query's column count, for example 31 on a
        // 10.2 partial call.
        if (econn.isVersionEqualOrHigher("9.0"))
          vrow.setValue("sessCurQueueDur", rs.getString(index++));
        if (econn.isVersionEqualOrHigher("10.2"))
          vrow.setValue("sessSqlTrace", rs.getString(index++));

        // The main statement and result set are closed before pstmt and rs are reused. Otherwise
        // the finally block would close only the last pair.
        JDBCUtil.close(pstmt, rs);
        
        // Get the count of open cursors for the session
        pstmt = econn.prepareStatement("SELECT count(*) FROM v$open_cursor WHERE sid = ?");
        // The count uses only the SID, not the serial number, and it is run for both Full and
        // Partial calls.
        pstmt.setString(1, sessId);
        rs = pstmt.executeQuery();
        // A count(*) query returns one row even when no cursors match, so this normally sets the
        // value, for example "0".
        if (rs.next()) {
          vrow.setValue("sessOpenCursorCount", rs.getString(1));
        }
        
        // The resumable lookup runs only on 9.0 and later. On 8i, pstmt and rs still hold the
        // cursor count query for the finally block to close.
        if (econn.isVersionEqualOrHigher("9.0")) {
          JDBCUtil.close(pstmt, rs);
          // v$resumable is checked first, and dba_resumable is queried only when the session has a
          // row here.
          pstmt = econn.prepareStatement("select sid from v$resumable where sid = ?");
          pstmt.setString(1, sessId);
          rs = pstmt.executeQuery();
          // The flag only records whether v$resumable returned any row for the SID. The row's
          // content is not read.
          boolean isSuspended = false;
          if (rs.next()) {
            isSuspended = true;
          }
          
          // *** dba_resumable ***
          if (isSuspended) {
            JDBCUtil.close(pstmt, rs);
            // This query selects seven columns, but only the first six are read below, into the
            // six resume columns.
            pstmt = econn.prepareStatement("select status, start_time, suspend_time, timeout, sql_text," +
                                           "error_msg, error_number from dba_resumable where session_id =?");
            // This is a separate one-based index, because this result set is unrelated to the main
            // query's column positions.
            int resumeIndex = 1;
            pstmt.setString(1, sessId);
            rs = pstmt.executeQuery();
          
            // Only the first matching dba_resumable row is used. Without one, the resume columns
            // stay unset even though v$resumable had a row.
            if (rs.next()) {
              vrow.setValue("resumeStatus",         rs.getString(resumeIndex++));
              vrow.setValue("resumeStartTime",      rs.getString(resumeIndex++));
              vrow.setValue("resumeSuspendTime",    rs.getString(resumeIndex++));
              vrow.setValue("resumeTimeout",        rs.getString(resumeIndex++));
              vrow.setValue("resumeSql",            rs.getString(resumeIndex++));
              vrow.setValue("resumeErrorMessage",   rs.getString(resumeIndex++));
            }
          }
        }
      }
      
      // The row is added whether or not the session was found, so the result always carries
      // exactly one ValueRow.
      headres.addValueRow(vrow);

      // The result is stored on the MetricCached side before returning. An exception anywhere
      // above skips this, so a failed call stores nothing new.
      setMetricResult(headres);
    }
    catch(Exception e)
    {
      // The error is logged with its stack trace and then rethrown unchanged, so the caller still
      // sees the failure.
      if (m_log.isEnabledFor(Priority.ERROR))
        m_log.error("ERROR in DbTestQuery.getData(): " + e.toString(), e);
        
      throw e;
    }
    finally
    {
      // This runs on success and on failure. The connection from the collector thread is passed to
      // JDBCUtil.close with the statement and result set last assigned, because earlier ones were
      // closed when they were replaced.
      JDBCUtil.close(econn,pstmt,rs);
    }
    
    // This returns the same object given to setMetricResult.
    return headres;
  }

}
