/*
 * Holds the SQL text for the lock metric as fragments that DbLockManagerQuery.getSQL concatenates,
 * plus the background process name query. The lock query is an outer select naming object and
 * owner around an inline view L2 built from v$lock, v$session, v$process and v$locked_object.
 * Fragment variants differ by the dictionary views used and by database version, and the COL_
 * constants give 1-based positions in the combined select list.
 */
package oracle.sysman.emo.perf.metric.rt;

/*
 *  Encapsulates the sql strings used for a number of metrics related to lock activity
 *  
 */
class DbLockSQLList
{
   // Query returns 21 values from Blocked/Blocker queries.
  public static final int    COL_OBJECTNAME = 1;
  /**
   * Positions 1 to 3 come from Part0 and positions 4 to 21 from L2.* in inner select order;
   * position 4 is the literal 0 that getData reads as the instance id.
   */
  public static final int    COL_OBJECTTYPE = 2;
  public static final int    COL_OBJECTOWNER = 3;
  public static final int    COL_INSTNAME = 4;
  public static final int    COL_SID = 5;
  public static final int    COL_SERIALNUMBER = 6;
  /**
   * Positions 7 and 21 depend on version: the 10g fragment gives nvl(sql_id,0) at 7 and
   * sql_hash_value at 21, the older fragment sql_hash_value at 7 and sql_address at 21.
   */
  public static final int    COL_SQLHASH = 7;
  public static final int    COL_OBJECT_ID = 8;
  public static final int    COL_USERNAME = 9;
  public static final int    COL_ROW_WAIT_OBJ = 10;
  public static final int    COL_ROW_WAIT_BLOCK = 11;
  public static final int    COL_ROW_WAIT_ROW = 12;
  public static final int    COL_ROW_WAIT_FILE = 13;
  public static final int    COL_LOCKTYPE = 14;
  public static final int    COL_MODEHELD = 15;
  public static final int    COL_MODEREQUESTED = 16;
  public static final int    COL_ID1 = 17;
  public static final int    COL_ID2 = 18;
  public static final int    COL_CTIME = 19;
  public static final int    COL_SERVERPID = 20;
  public static final int    COL_SQL_ADDRESS = 21;
  /**
   * With privileges, names come from sys.obj$ and sys.user$ and objtype is O.type#; without, they
   * come from all_objects and all_users and objtype is object_type.
   */
  static final String getLocksSqlPart0 = 
  "select O.name objname, O.type# objtype, U.name objowner, L2.* ";
  static final String getLocksSqlPart0NoPrivs = 
  "select O.object_name objname, O.object_type objtype, U.username objowner, L2.* ";
  /**
   * object_id is id1 for TM locks; for TX it is the matching v$locked_object object, or -1, when
   * nothing is requested, and row_wait_obj# when a mode is requested; other types get -1. Modes 0
   * to 6 decode to names and anything else to '?'.
   */
  static final String getLocksSqlPart1_10g = 
     "from (select /*+ ordered */ 0, S.sid, S.serial#, nvl(S.sql_id,0) " +
           ",DECODE(L.type, 'TM', L.id1, 'TX', " +
           "decode(L.request, 0, NVL(LO.object_id,-1), S.row_wait_obj#), -1) AS object_id " +
           ",S.username, S.row_wait_obj#, S.row_wait_block# " +
           ",S.row_wait_row#, S.row_wait_file#, L.type " +
           ",decode(L.lmode, 0, 'NONE', 1, 'NULL', 2, 'ROW SHARE', 3, " +
                  "'ROW EXCLUSIVE', 4, 'SHARE', 5, 'SHARE ROW EXCLUSIVE', 6, " +
                  "'EXCLUSIVE', '?') " + 
           ",decode(L.request, 0, 'NONE', 1, 'NULL', 2, 'ROW SHARE', 3, " +
                   "'ROW EXCLUSIVE', 4, 'SHARE', 5, 'SHARE ROW EXCLUSIVE', 6, " + 
                   "'EXCLUSIVE', '?') " + 
           ",L.id1, L.id2, L.ctime " +
           ",P.spid, S.sql_hash_value " +
           "from v$lock L, v$session S, v$process P, " +
              "(select object_id,session_id,xidsqn from v$locked_object where xidsqn >0) LO " +
           "where S.sid  = L.sid and  P.addr = S.paddr ";
  static final String getLocksSqlPart1 = 
  "from (select /*+ ordered */ 0, S.sid, S.serial#, S.sql_hash_value " +
        ",DECODE(L.type, 'TM', L.id1, 'TX', " +
               "decode(L.request, 0, NVL(LO.object_id,-1), S.row_wait_obj#), -1) AS object_id " +
        ",S.username, S.row_wait_obj#, S.row_wait_block# " +
        ",S.row_wait_row#, S.row_wait_file#, L.type " +
        ",decode(L.lmode, 0, 'NONE', 1, 'NULL', 2, 'ROW SHARE', 3, " +
               "'ROW EXCLUSIVE', 4, 'SHARE', 5, 'SHARE ROW EXCLUSIVE', 6, 'EXCLUSIVE', '?') " +
        ",decode(L.request, 0, 'NONE', 1, 'NULL', 2, 'ROW SHARE', 3, " +
                "'ROW EXCLUSIVE', 4, 'SHARE', 5, 'SHARE ROW EXCLUSIVE', 6, 'EXCLUSIVE', '?') " +
        ",L.id1, L.id2, L.ctime " +
        ",P.spid, S.sql_address " +
        "from v$lock L, v$session S, v$process P, " +
           "(select object_id,session_id,xidsqn from v$locked_object where xidsqn >0) LO " +
        "where S.sid  = L.sid and  P.addr = S.paddr ";

  /**
   * Begins with the last inner join terms and the closing parenthesis of L2, so it must be
   * appended last; the outer joins keep lock rows that have no matching object or owner.
   */
  static final String getLocksSqlPart2 = 
         "and  L.sid = LO.session_id(+) and  L.id2 = LO.xidsqn(+) ) " + 
	 "          L2 " + 
         ",sys.obj$   O ,sys.user$  U " + 
     "where O.obj#(+) = L2.object_id and O.owner#  = U.user#(+)";
  static final String getLocksSqlPart2NoPrivs = 
         "and  L.sid = LO.session_id(+) and  L.id2 = LO.xidsqn(+) ) " + 
	 "          L2 " + 
         ",all_objects  O ,all_users    U " +
     "where O.object_id(+) = L2.object_id and O.owner  = U.username(+)";
  /**
   * Appended inside L2 just before Part2, excluding locks of type MR.
   */
  static final String getLocksSqlNoMR = "and  L.type != 'MR' ";
  // Following query returns all background process SIDs and names (so we can
  // create a username for them).
  static final String getLocksBackgroundNames =
     "select /*+ ordered */ 0, s.sid, b.name from v$bgprocess b, v$session s " +
     "where b.paddr = s.paddr and b.paddr != HEXTORAW('00')";
   
   /**
    * Private so the class only serves as a holder of constants.
    */
   private DbLockSQLList() 
   {
   }
}
