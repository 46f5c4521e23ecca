/*
 * Holds the text fragments that RacLock.getSQL concatenates into one lock query over the gv$
 * views, plus a separate background-process query. The Part0 and Part2 variants come in matched
 * pairs, because the aliases O and U and their column names must agree. Each fragment ends with a
 * space or a closing clause so the next one can be appended directly.
 */
package oracle.sysman.emo.rac.perform.metric.rt;

//
// Holds the SQL statements used to collect lock data. The statements
// are centralized here so that they can be found with tools like grep
// and studied in one place.
//

public class RacLockSql {

/**
 * Pairs each background process with its session on the same instance; rows whose process address
 * equals HEXTORAW('00') are excluded.
 */
static final String getLocksBackgroundNames=
    "select /*+ ordered */ s.inst_id, s.sid, b.name from gv$bgprocess b, gv$session s where b.paddr = s.paddr and b.paddr != HEXTORAW('00') and b.inst_id=s.inst_id";
    
/**
 * Outer select list over sys.obj$ and sys.user$ columns; it is valid only together with
 * getLocksSqlPart2, which defines O and U.
 */
static final String getLocksSqlPart0=
    "select O.name objname, O.type# objtype, U.name objowner, L2.* ";
/**
 * Same output columns taken from all_objects and all_users; it pairs with getLocksSqlPart2NoPrivs.
 */
static final String getLocksSqlPart0NoPrivs=
    "select O.object_name objname, O.object_type objtype, U.username objowner, L2.* ";
    
    
/**
 * Opens the inner subquery that Part2 later closes as L2. The object id is id1 for TM locks; for
 * TX locks it is the locked object's id (or -1) when nothing is requested, otherwise the session's
 * row_wait_obj#; all other types give -1. The lock mode and request codes 0 to 6 become names, and
 * any other code becomes '?'.
 */
static final String getLocksSqlPart1_10g=    
    "from (select /*+ ordered */" +
                 " S.inst_id, S.sid, S.serial#, nvl(S.sql_id,0) ," +
                 "DECODE(L.type, 'TM', L.id1, 'TX', decode(L.request, 0, NVL(LO.object_id,-1), S.row_wait_obj#), -1) AS object_id ," +
                 "S.username, S.row_wait_obj#, S.row_wait_block# ," +
                 "S.row_wait_row#, S.row_wait_file#, L.type ," +
                 "decode(L.lmode, 0, 'NONE', 1, 'NULL', 2, 'ROW SHARE', 3, 'ROW EXCLUSIVE', 4, 'SHARE', 5, 'SHARE ROW EXCLUSIVE', 6, 'EXCLUSIVE', '?') ," +
                 "decode(L.request, 0, 'NONE', 1, 'NULL', 2, 'ROW SHARE', 3, 'ROW EXCLUSIVE', 4, 'SHARE', 5, 'SHARE ROW EXCLUSIVE', 6, 'EXCLUSIVE', '?') ," +
                 "L.id1, L.id2, L.ctime ,P.spid, S.sql_hash_value " +
          "from gv$lock L, gv$session S, gv$process P, (select object_id,session_id,xidsqn from gv$locked_object where xidsqn >0) LO " +
          "where L.inst_id = S.inst_id and S.inst_id=p.inst_id and S.sid  = L.sid and  P.addr = S.paddr ";  
          
    	  
/**
 * Same as the 10g form, except that it selects sql_hash_value and sql_address in place of sql_id
 * and sql_hash_value.
 */
static final String getLocksSqlPart1=    
    "from (select /*+ ordered */" +
                 " S.inst_id, S.sid, S.serial#, S.sql_hash_value ," +
                 "DECODE(L.type, 'TM', L.id1, 'TX', decode(L.request, 0, NVL(LO.object_id,-1), S.row_wait_obj#), -1) AS object_id ," +
                 "S.username, S.row_wait_obj#, S.row_wait_block# ," +
                 "S.row_wait_row#, S.row_wait_file#, L.type ," +
                 "decode(L.lmode, 0, 'NONE', 1, 'NULL', 2, 'ROW SHARE', 3, 'ROW EXCLUSIVE', 4, 'SHARE', 5, 'SHARE ROW EXCLUSIVE', 6, 'EXCLUSIVE', '?') ," +
                 "decode(L.request, 0, 'NONE', 1, 'NULL', 2, 'ROW SHARE', 3, 'ROW EXCLUSIVE', 4, 'SHARE', 5, 'SHARE ROW EXCLUSIVE', 6, 'EXCLUSIVE', '?') ," +
                 "L.id1, L.id2, L.ctime ,P.spid, S.sql_address " +
          "from gv$lock L, gv$session S, gv$process P, (select object_id,session_id,xidsqn from gv$locked_object where xidsqn >0) LO " +
          "where S.sid  = L.sid and L.inst_id = S.inst_id and S.inst_id=p.inst_id and P.addr = S.paddr ";  
          
          
/**
 * Finishes the inner where clause with outer joins to LO on session and transaction sequence, then
 * outer-joins object and owner rows, so locks with no matching object still appear with null
 * names.
 */
static final String getLocksSqlPart2=
          "and  L.sid = LO.session_id(+) " +
          "and  L.id2 = LO.xidsqn(+) ) " + 
          "          L2 ,sys.obj$   O ,sys.user$  U " + 
          "where O.obj#(+) = L2.object_id " + 
          "and O.owner#  = U.user#(+)";    

          
static final String getLocksSqlPart2NoPrivs=
          "and  L.sid = LO.session_id(+) " +
          "and  L.id2 = LO.xidsqn(+) ) " + 
          "          L2 ,all_objects  O ,all_users    U " + 
          "where O.object_id(+) = L2.object_id " + 
          "and O.owner  = U.username(+)";    
   

/**
 * Inserted between Part1 and Part2, so its leading 'and' extends the inner where clause and drops
 * MR-type locks.
 */
static final String getLocksSqlNoMR=
              "and  L.type != 'MR' ";  




}
