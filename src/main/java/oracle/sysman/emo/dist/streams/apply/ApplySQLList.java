/*
 * Holds SQL queries and anonymous PL/SQL blocks as string constants, each with JDBC "?"
 * placeholders that callers bind by position in the order they appear in the text. Queries read
 * the data dictionary and V$ views (DBA_APPLY, ALL_STREAMS_RULES, DBA_APPLY_ERROR and the
 * V$STREAMS_APPLY_* views) or the MGMT_METRICS_RAW tables. The blocks call DBMS_APPLY_ADM and
 * DBMS_RULE_ADM to start, stop, drop and alter apply processes, set handlers and parameters, and
 * run or delete error transactions. The error blocks chain together: LIST_APPLY_ERRORS yields
 * transaction ids, GET_ERROR_LCRS inspects one message of a transaction, and GET_OLDVALUES or
 * GET_NEWVALUES then read single column values of that message. The class holds no state beyond
 * these constants.
 */
package oracle.sysman.emo.dist.streams.apply;

/**
 * Holds the SQL statements used for Streams apply processes.
 */
public class ApplySQLList
{
  /**
   * The SQL for the list of apply processes
   */
  public final static String APPLY_MAIN = 
      " SELECT A.APPLY_NAME, NVL(SOURCE_DATABASE, 'n/a'), NVL(RULE_SET_NAME, 'n/a' "+
     ")," +
     "  NVL(NEGATIVE_RULE_SET_NAME, 'n/a' ), QUEUE_NAME, APPLY_CAPTURED, " +
     " APPLY_TAG, STATUS,DDL_HANDLER,PRECOMMIT_HANDLER,MESSAGE_HANDLER"+
     " FROM DBA_APPLY A,DBA_APPLY_PROGRESS B "+
     " WHERE B.APPLY_NAME(+)=A.APPLY_NAME ";


  /**
   * Binds only the apply name. It reads the live reader state from V$STREAMS_APPLY_READER rather
   * than the STATUS column of DBA_APPLY, so callers must handle a result with no row when the view
   * has no entry for that name.
   */
  public final static String APPLY_STATE =
      " SELECT STATE FROM V$STREAMS_APPLY_READER WHERE APPLY_NAME = ?";

  /**
   * Binds in order: the new rule set name, the apply name, then the negative rule set name. Both
   * calls run in one block, so a failure in CREATE_RULE_SET stops the block before ALTER_APPLY
   * runs. To attach the set just created, the first and third values must be the same name.
   */
  public final static String CREATE_APPLY_RULESET =
      " BEGIN \n DBMS_RULE_ADM.CREATE_RULE_SET( "+
      "   rule_set_name  => ? ); \n " +
      " DBMS_APPLY_ADM.ALTER_APPLY("+
      "    apply_name             => ? ," +
      "    negative_rule_set_name => ? "+
      "); \n  END; \n";

        /**
         * Binds only the apply name, passed to STOP_APPLY as a named argument.
         */
        public final static String STOP_APPLY = " BEGIN\n "+
           "  DBMS_APPLY_ADM.STOP_APPLY( "+
           " apply_name => ?); \n END;";

        /**
         * Binds only the apply name. It has the same shape as STOP_APPLY, so one binding routine
         * can serve both.
         */
        public final static String START_APPLY = " BEGIN\n "+
           "  DBMS_APPLY_ADM.START_APPLY( "+
           " apply_name => ?); \n END;";

        /**
         * Binds only the apply name. With drop_unused_rule_sets set to true, DROP_APPLY also drops
         * the process's rule sets when nothing else uses them.
         */
        public final static String DROP_APPLY = " BEGIN\n "+
           "  DBMS_APPLY_ADM.DROP_APPLY( "+
          " apply_name => ?," +
          "  drop_unused_rule_sets => true"+
          "); \n END;";

  /**
   * Binds the apply name and returns the STATUS column of DBA_APPLY as one row, or no row when no
   * apply has that name.
   */
  public final static String APPLY_STATUS =
    "SELECT STATUS FROM DBA_APPLY WHERE APPLY_NAME = ?";


  /**
   * The SQL for the apply details.
   */
  public final static String APPLY_DETAILS =
      " SELECT QUEUE_NAME, QUEUE_OWNER, " +
      "STATUS, NVL(RULE_SET_NAME,'n/a'), NVL(RULE_SET_OWNER,'n/a')," +
      " NVL(NEGATIVE_RULE_SET_NAME,'n/a'), NVL(NEGATIVE_RULE_SET_OWNER,'n/a')," +
      " PRECOMMIT_HANDLER, DDL_HANDLER, MESSAGE_HANDLER," +
      " ERROR_NUMBER, APPLY_CAPTURED, APPLY_TAG," +
      " MAX_APPLIED_MESSAGE_NUMBER" +
      " FROM DBA_APPLY WHERE APPLY_NAME = ? ";


  /**
   * Searching rules for the apply based by STREAMS RULE TYPE
   */
  public final static String SEARCH_APPLY_OBJECTS_STREAMS_RULE_TYPE =
      " SELECT SCHEMA_NAME, OBJECT_NAME, RULE_SET_TYPE, RULE_TYPE," +
      " RULE_OWNER, RULE_NAME, STREAMS_RULE_TYPE, SAME_RULE_CONDITION" +
      " FROM ALL_STREAMS_RULES WHERE  STREAMS_RULE_TYPE = ? AND" +
      " STREAMS_TYPE = 'APPLY' AND STREAMS_NAME = ? ";


  /**
   * Searching rules for the apply based by Change Type
   */
  public final static String SEARCH_APPLY_OBJECTS_CHANGE_TYPE =
      " SELECT SCHEMA_NAME, OBJECT_NAME, RULE_SET_TYPE, RULE_TYPE," +
      " RULE_OWNER,RULE_NAME, STREAMS_RULE_TYPE, SAME_RULE_CONDITION" +
      " FROM ALL_STREAMS_RULES WHERE  RULE_TYPE = ? AND" +
      " STREAMS_TYPE = 'APPLY' AND STREAMS_NAME = ? ";

    //Search for positive rules with a name filter
    public final static String SEARCH_POSITIVE =
      " SELECT SCHEMA_NAME, OBJECT_NAME, RULE_SET_TYPE, RULE_TYPE," +
      " RULE_OWNER, RULE_NAME, STREAMS_RULE_TYPE, SAME_RULE_CONDITION"+
      " FROM ALL_STREAMS_RULES WHERE  RULE_SET_TYPE = 'POSITIVE' AND" +
      " STREAMS_TYPE = 'APPLY' AND STREAMS_NAME = ? AND RULE_NAME LIKE ?";

    //Search for negative rules with a name filter
    public final static String SEARCH_NEGATIVE =
      " SELECT SCHEMA_NAME, OBJECT_NAME, RULE_SET_TYPE, RULE_TYPE," +
      " RULE_OWNER, RULE_NAME, STREAMS_RULE_TYPE, SAME_RULE_CONDITION"+
      " FROM ALL_STREAMS_RULES WHERE  RULE_SET_TYPE = 'NEGATIVE' AND" +
      " STREAMS_TYPE = 'APPLY' AND STREAMS_NAME = ? AND RULE_NAME LIKE ?";

    //Search for positive rules without a name filter
    public final static String SEARCH_POSITIVE_NOCRIT =
      " SELECT SCHEMA_NAME, OBJECT_NAME, RULE_SET_TYPE, RULE_TYPE," +
      " RULE_OWNER, RULE_NAME, STREAMS_RULE_TYPE, SAME_RULE_CONDITION"+
      " FROM ALL_STREAMS_RULES WHERE  RULE_SET_TYPE = 'POSITIVE' AND" +
      " STREAMS_TYPE = 'APPLY' AND STREAMS_NAME = ?";

    //Search for negative rules without a name filter
    public final static String SEARCH_NEGATIVE_NOCRIT =
      " SELECT SCHEMA_NAME, OBJECT_NAME, RULE_SET_TYPE, RULE_TYPE," +
      " RULE_OWNER, RULE_NAME, STREAMS_RULE_TYPE, SAME_RULE_CONDITION"+
      " FROM ALL_STREAMS_RULES WHERE  RULE_SET_TYPE = 'NEGATIVE' AND" +
      " STREAMS_TYPE = 'APPLY' AND STREAMS_NAME = ?";

    //Get the persistent statistics of the queue the apply reads from
    public final static String QUEUE_STATS_PERS =
      " SELECT WAITING, READY, EXPIRED, TOTAL_WAIT, ROUND(AVERAGE_WAIT,3)" +
      " FROM GV$AQ, DBA_QUEUES, DBA_APPLY " +
      " WHERE GV$AQ.QID = DBA_QUEUES.QID AND DBA_QUEUES.NAME = " +
      "DBA_APPLY.QUEUE_NAME AND DBA_QUEUES.OWNER = DBA_APPLY.QUEUE_OWNER" +
      " AND APPLY_NAME = ?";

    //Get the buffered statistics of the queue the apply reads from
    public final static String QUEUE_STATS_BUFF =
      " SELECT NUM_MSGS, SPILL_MSGS FROM V$BUFFERED_QUEUES, DBA_APPLY WHERE " +
      " V$BUFFERED_QUEUES.QUEUE_NAME = DBA_APPLY.QUEUE_NAME" +
      " AND V$BUFFERED_QUEUES.QUEUE_SCHEMA = DBA_APPLY.QUEUE_OWNER" +
      " AND APPLY_NAME = ? ";

    //Get the state of the coordinator
    public final static String COORDINATOR_STATS =
      " SELECT STATE," +
      " TOTAL_APPLIED, TOTAL_WAIT_DEPS, TOTAL_WAIT_COMMITS, TOTAL_ADMIN," +
      " TOTAL_ASSIGNED, TOTAL_RECEIVED, TOTAL_ERRORS, cast(LWM_TIME as TIMESTAMP) , LWM_MESSAGE_NUMBER," +
      " cast(LWM_MESSAGE_CREATE_TIME  as TIMESTAMP),cast(HWM_TIME as TIMESTAMP), HWM_MESSAGE_NUMBER," +
      " cast(HWM_MESSAGE_CREATE_TIME as TIMESTAMP), cast(STARTUP_TIME as TIMESTAMP), ELAPSED_SCHEDULE_TIME" +
      " FROM V$STREAMS_APPLY_COORDINATOR WHERE APPLY_NAME = ?";

    //Get the state of the reader
    public final static String READER_STATS =
      " SELECT STATE," +
      " TOTAL_MESSAGES_DEQUEUED,cast(DEQUEUE_TIME as TIMESTAMP), DEQUEUED_MESSAGE_NUMBER," +
      " cast(DEQUEUED_MESSAGE_CREATE_TIME as TIMESTAMP), SGA_USED, ELAPSED_DEQUEUE_TIME," +
      " ELAPSED_SCHEDULE_TIME, LAST_BROWSE_NUM, OLDEST_SCN_NUM," +
      " LAST_BROWSE_SEQ, LAST_DEQ_SEQ FROM V$STREAMS_APPLY_READER" +
      " WHERE APPLY_NAME = ?";

    //Get the state of the servers for a particular apply
    public final static String SERVER_STATS =
      " SELECT SERVER_ID, XIDUSN, XIDSLT, XIDSQN, TOTAL_ASSIGNED," +
      " TOTAL_MESSAGES_APPLIED, STATE FROM V$STREAMS_APPLY_SERVER" +
      " WHERE APPLY_NAME = ? ";

    //Get the state of the apply queue from MGMT_METRICS_RAW
    public final static String APPLY_Q_STATS =
      " SELECT A.VALUE AS READY, B.VALUE AS WAITING,C.VALUE AS EXPIRED,"+
        " A.COLLECTION_TIMESTAMP" +
      " FROM MGMT_METRICS_RAW A,MGMT_METRICS_RAW B,MGMT_METRICS_RAW C " +
      " WHERE A.METRIC_GUID IN ( " +
      " SELECT METRIC_GUID FROM MGMT_METRICS WHERE METRIC_NAME = ? AND" +
      " METRIC_COLUMN = ? " +
      " ) AND A.TARGET_GUID IN ( " +
      " SELECT TARGET_GUID FROM MGMT_TARGETS WHERE TARGET_NAME = ? " +
      " ) AND A.KEY_VALUE=?" +
      " AND B.METRIC_GUID IN ( " +
      " SELECT METRIC_GUID FROM MGMT_METRICS WHERE METRIC_NAME = ? AND" +
      " METRIC_COLUMN = ? " +
      " ) AND B.TARGET_GUID IN ( " +
      " SELECT TARGET_GUID FROM MGMT_TARGETS WHERE TARGET_NAME = ? " +
      " ) AND B.KEY_VALUE=?" +
      " AND C.METRIC_GUID IN ( " +
      " SELECT METRIC_GUID FROM MGMT_METRICS WHERE METRIC_NAME = ? AND" +
      " METRIC_COLUMN = ? " +
      " ) AND C.TARGET_GUID IN ( " +
      " SELECT TARGET_GUID FROM MGMT_TARGETS WHERE TARGET_NAME = ? " +
      " ) AND C.KEY_VALUE=?" +
      " AND A.COLLECTION_TIMESTAMP=B.COLLECTION_TIMESTAMP AND"+
      " B.COLLECTION_TIMESTAMP=C.COLLECTION_TIMESTAMP ";

    //Get the server details for a current server
    public final static String SERVER_DETAILS =
       " SELECT  XIDUSN,XIDSLT, XIDSQN, COMMITSCN, DEP_XIDUSN," +
       " DEP_XIDSLT, DEP_XIDSQN, STATE, MESSAGE_SEQUENCE, TOTAL_ASSIGNED," +
       " TOTAL_ADMIN, TOTAL_MESSAGES_APPLIED,cast(APPLY_TIME as TIMESTAMP), APPLIED_MESSAGE_NUMBER," +
       " cast(APPLIED_MESSAGE_CREATE_TIME as TIMESTAMP), ELAPSED_DEQUEUE_TIME, ELAPSED_APPLY_TIME," +
       " SID, SERIAL#" +
      " FROM V$STREAMS_APPLY_SERVER" +
      " WHERE SERVER_ID = ? AND APPLY_NAME = ?";

    //Get the coordinator metrics from the MGMT_METRICS_RAW table
    public final static String APPLY_C_STATS = 
      " SELECT A.VALUE AS TOTAL_RECEIVED, B.VALUE AS TOTAL_ASSIGNED," +
      " A.COLLECTION_TIMESTAMP" +
      " FROM MGMT_METRICS_RAW A,MGMT_METRICS_RAW B" +
      " WHERE A.METRIC_GUID IN (" +
      " SELECT METRIC_GUID FROM MGMT_METRICS WHERE METRIC_NAME = ? AND" +
      " METRIC_COLUMN = ?" +
      " ) AND A.TARGET_GUID IN (" +
      " SELECT TARGET_GUID FROM MGMT_TARGETS WHERE TARGET_NAME = ?" +
      " ) AND A.KEY_VALUE=?" +
      " AND B.METRIC_GUID IN (" +
      " SELECT METRIC_GUID FROM MGMT_METRICS WHERE METRIC_NAME = ? AND" +
      " METRIC_COLUMN = ?" +
      " ) AND B.TARGET_GUID IN (" +
      " SELECT TARGET_GUID FROM MGMT_TARGETS WHERE TARGET_NAME = ?" +
      " ) AND B.KEY_VALUE=?" +
      " AND A.COLLECTION_TIMESTAMP=B.COLLECTION_TIMESTAMP";

   /**
    * Get the apply parameters for a particular apply
    */
   public final static String APPLY_PARAMS =
      " SELECT PARAMETER,VALUE FROM DBA_APPLY_PARAMETERS WHERE APPLY_NAME = ?";

    /**
     * Binds the apply name, the parameter name and the new value, in that order. The value is
     * passed as text, so numeric parameters must be bound as their string form.
     */
    public final static String UPDATE_APPLY_PARAMS =
      " BEGIN\n"+
      " DBMS_APPLY_ADM.SET_PARAMETER ( "+
      "  apply_name =>  ?," +
      "  parameter => ?," +
      "  value => ?"+
      ");\n END;\n";

    /**
     * Binds the apply name, then the tag. Only apply_tag is passed to ALTER_APPLY, so the other
     * settings of the process are not touched.
     */
    public final static String UPDATE_APPLY_TAG =
      " BEGIN\n"+
      " DBMS_APPLY_ADM.ALTER_APPLY( "+
      "  apply_name =>  ?," +
      "  apply_tag => ?"+
      ");\n END;\n";

  /**
   * Get the most recent handlers
   */
  public final static String APPLY_HANDLERS =
    " SELECT DDL_HANDLER, MESSAGE_HANDLER, PRECOMMIT_HANDLER FROM DBA_APPLY"+
    " WHERE APPLY_NAME = ?";

   /**
    * Update Apply Handler Procedure ( Command / Message / Precommit )
    */
  public final static String UPDATE_APPLY_HANDLERS =
      " BEGIN\n "+
     "  DBMS_APPLY_ADM.ALTER_APPLY( "+
     "     apply_name      => ? ,"+
     "     ddl_handler => ?,"+
     "      message_handler => ?,"+
     "      precommit_handler => ?"+
     ");  END;\n";

   /**
    * Remove Apply Handler Procedure ( Command / Message / Precommit )
    */
  public final static String DELETE_APPLY_DDL_HANDLERS =
      " BEGIN\n "+
     "  DBMS_APPLY_ADM.ALTER_APPLY( "+
     "     apply_name      => ? ,"+
     "     remove_ddl_handler => true"+
     ");  END;\n";

    /**
     * Binds only the apply name. remove_message_handler is fixed to true, so the block can only
     * clear the message handler, never set one.
     */
    public final static String DELETE_APPLY_MSG_HANDLERS =
      " BEGIN\n "+
     "  DBMS_APPLY_ADM.ALTER_APPLY( "+
     "     apply_name      => ? ,"+
     "     remove_message_handler => true"+
     ");  END;\n";

    /**
     * Binds only the apply name and clears the precommit handler. This mirrors the DDL and message
     * removal blocks, which differ only in the flag named.
     */
    public final static String DELETE_APPLY_PRECOMMIT_HANDLERS =
     " BEGIN\n "+
    "  DBMS_APPLY_ADM.ALTER_APPLY( "+
    "     apply_name      => ? ,"+
    "     remove_precommit_handler => true"+
    ");  END;\n";

    /**
     * Both binds are LIKE patterns, owner first, then table name; callers add the % wildcards
     * themselves. For example, 'SCOTT' and 'EMP%' list SCOTT's tables whose names start with EMP,
     * while binding '%' for both lists every table in DBA_TABLES.
     */
    public final static String LIST_TABLES =
     "SELECT OWNER, TABLE_NAME FROM DBA_TABLES WHERE OWNER LIKE ? AND TABLE_NAME LIKE ?";

    /**
     * Binds the object name, object type, operation name, user procedure and apply name, in that
     * order. error_handler is fixed to false, so the procedure is registered as a plain DML
     * handler; the database link is fixed to NULL.
     */
    public final static String SET_DML_HANDLER =
      " BEGIN\n "+
      "  DBMS_APPLY_ADM.SET_DML_HANDLER( "+
      "    object_name         => ?," +
      "     object_type         => ?," +
      "     operation_name      => ?," +
      "     error_handler       => false," +
      "     user_procedure      => ?," +
      "     apply_database_link => NULL," +
      "     apply_name          => ?" +
      "); END;\n";

  /**
   * Uses the same five binds, in the same order, as SET_DML_HANDLER, so one binding routine fits
   * both. It differs in error_handler being true and in passing no apply_database_link argument,
   * which leaves that argument at its default.
   */
  public final static String SET_ERROR_HANDLER =
      " BEGIN\n "+
      "  DBMS_APPLY_ADM.SET_DML_HANDLER( "+
      "    object_name         => ?," +
      "     object_type         => ?," +
      "     operation_name      => ?," +
      "     error_handler       => true," +
      "     user_procedure      => ?," +
      "     apply_name          => ?" +
      "); END;\n";

    /**
     * Binds the object owner, the object name and the apply name. The OR clause also returns
     * handlers whose APPLY_NAME is null, which are not tied to one apply process. The
     * ERROR_HANDLER column tells error handlers apart from DML handlers.
     */
    public final static String GET_DMLERROR_HANDLERS =
      " SELECT APPLY_NAME,  OPERATION_NAME, USER_PROCEDURE,"+
      " ERROR_HANDLER FROM DBA_APPLY_DML_HANDLERS"+
      " WHERE OBJECT_OWNER = ? AND OBJECT_NAME = ?"+
      " AND ((APPLY_NAME IS NULL) OR (APPLY_NAME = ?))";

   /**
    * Binds the apply name. LOCAL_TRANSACTION_ID is the key the execute, delete and GET_ERROR_LCRS
    * blocks take. MESSAGE_COUNT gives the upper bound for the message index passed to
    * GET_ERROR_LCRS.
    */
   public final static String LIST_APPLY_ERRORS =
      " SELECT LOCAL_TRANSACTION_ID, MESSAGE_NUMBER, MESSAGE_COUNT," +
      " SOURCE_COMMIT_SCN, SOURCE_DATABASE, ERROR_NUMBER, ERROR_MESSAGE" +
      " FROM DBA_APPLY_ERROR WHERE APPLY_NAME = ?";

   /**
    * Binds one local transaction id taken from LIST_APPLY_ERRORS. With execute_as_user set to
    * false, the transaction is re-executed without switching to the user who hit the error.
    */
   public final static String EXECUTE_APPLY_ERROR =
      " BEGIN\n"+
     "  DBMS_APPLY_ADM.EXECUTE_ERROR( "+
     " local_transaction_id => ?," +
     "  execute_as_user      => false); END;\n";

   /**
    * Binds the apply name and re-executes every error transaction queued for that apply, with
    * execute_as_user set to false as in EXECUTE_APPLY_ERROR.
    */
   public final static String EXECUTE_ALL_APPLY_ERRORS =
      " BEGIN\n"+
     "  DBMS_APPLY_ADM.EXECUTE_ALL_ERRORS( "+
     " apply_name => ?," +
     "  execute_as_user      => false); END;\n";

   /**
    * Binds one local transaction id and removes only that error transaction. Once it is deleted,
    * later calls to GET_ERROR_LCRS for that id have no message to read.
    */
   public final static String DELETE_APPLY_ERROR =
      " BEGIN\n"+
     "  DBMS_APPLY_ADM.DELETE_ERROR( "+
     " local_transaction_id => ?); END;\n";

   /**
    * Binds the apply name and removes every error transaction queued for that apply.
    */
   public final static String DELETE_ALL_APPLY_ERRORS =
      " BEGIN\n"+
     "  DBMS_APPLY_ADM.DELETE_ALL_ERRORS( "+
     " apply_name => ?); END;\n";

   /**
    * Every placeholder is numbered by its place in the text, whatever branch runs, so a
    * CallableStatement must handle twelve: 1 transaction id and 2 message index as inputs, then
    * outputs 3 type name, 4 DDL text, 5 command type, 6 old value count, 7 new value count, 8
    * non-LCR note, then 9 source database, 10 owner, 11 object and 12 null-tag flag. Each run
    * assigns only its branch's outputs. For a row LCR of type 'SYS.LCR$_ROW_RECORD', outputs 5 to
    * 7 are set and 4 and 8 are not. For a non-LCR message, 9 to 12 stay unassigned because srcdb,
    * owner, obj and tagnull are never filled.
    */
   public final static String GET_ERROR_LCRS =
      "DECLARE\n" +
     "  txnid    VARCHAR2(30);\n" +
     "  i        NUMBER;\n" +
     "  lcr      SYS.AnyData;\n" +
     "  typenm   VARCHAR2(61);\n" +
     "  ddllcr   SYS.LCR$_DDL_RECORD;\n" +
     "  proclcr  SYS.LCR$_PROCEDURE_RECORD;\n" +
     "  rowlcr   SYS.LCR$_ROW_RECORD;\n" +
     "  res      NUMBER;\n" +
     "  newlist  SYS.LCR$_ROW_LIST;\n" +
     "  oldlist  SYS.LCR$_ROW_LIST;\n" +
     "  ddl_text CLOB;\n" +
     "  srcdb    VARCHAR2(100);\n" +
     "  owner    VARCHAR2(30);\n" +
     "  obj      VARCHAR2(50);\n" +
     "  tagnull  CHAR;\n" +
     "  cmdtype  VARCHAR2(10);\n" +
     "BEGIN\n" +
     "  txnid := ?;\n" +
     "  i := ?;\n" +
     "  lcr := DBMS_APPLY_ADM.GET_ERROR_MESSAGE(i, txnid);\n" +
     "  typenm := lcr.GETTYPENAME();\n" +
     "  ? := typenm;\n" +
     "  IF (typenm = 'SYS.LCR$_DDL_RECORD') THEN\n" +
     "    res := lcr.GETOBJECT(ddllcr);\n" +
     "    srcdb := ddllcr.GET_SOURCE_DATABASE_NAME;\n" +
     "    owner := ddllcr.GET_OBJECT_OWNER;\n" +
     "    obj := ddllcr.GET_OBJECT_NAME;\n" +
     "    tagnull := ddllcr.IS_NULL_TAG;\n" +
     "    DBMS_LOB.CREATETEMPORARY(ddl_text, TRUE);\n" +
     "    ddllcr.GET_DDL_TEXT(ddl_text);\n" +
     "    ? := ddl_text;\n" +
     "    DBMS_LOB.FREETEMPORARY(ddl_text);\n" +
     "  ELSIF (typenm = 'SYS.LCR$_ROW_RECORD') THEN\n" +
     "    res := lcr.GETOBJECT(rowlcr);\n" +
     "    srcdb := rowlcr.GET_SOURCE_DATABASE_NAME;\n" +
     "    owner := rowlcr.GET_OBJECT_OWNER;\n" +
     "    obj := rowlcr.GET_OBJECT_NAME;\n" +
     "    tagnull := rowlcr.IS_NULL_TAG;\n" +
     "    ? := rowlcr.GET_COMMAND_TYPE;\n" +
     "    oldlist := rowlcr.GET_VALUES('OLD');\n" +
     "    ? := oldlist.count;\n" +
     "    newlist := rowlcr.GET_VALUES('NEW');\n" +
     "    ? := newlist.count;\n" +
     "  ELSE\n" +
     "    ? := 'Non-LCR Message with type ' || typenm;\n" +
     "  END IF;\n" +
     "  ? := srcdb;\n" +
     "  ? := owner;\n" +
     "  ? := obj;\n" +
     "  ? := tagnull;\n" +
     "END;";

   /**
    * Binds 1 the transaction id, 2 the message index and 3 a column index, then returns 4 the
    * column name, 5 the type name and 6 the value as text. The message must be a row LCR as
    * reported by GET_ERROR_LCRS. The column index must be between 1 and the old count from its
    * output 6. NUMBER and DATE values become text through implicit conversion. RAW values become
    * hex through RAWTOHEX, so bytes 0A0B give '0A0B'. Any other type yields 'typename is '
    * followed by the type name.
    */
   public final static String GET_OLDVALUES =
     "DECLARE\n" +
     "  txnid    VARCHAR2(30);\n" +
     "  i        NUMBER;\n" +
     "  lcr      SYS.AnyData;\n" +
     "  rowlcr   SYS.LCR$_ROW_RECORD;\n" +
     "  res      NUMBER;\n" +
     "  oldlist  SYS.LCR$_ROW_LIST;\n" +
     "  colindex NUMBER;\n" +
     "  tn       VARCHAR2(61);\n" +
     "  str      VARCHAR2(4000);\n" +
     "  chr      CHAR(255);\n" +
     "  num      NUMBER;\n" +
     "  dat      DATE;\n" +
     "  rw       RAW(4000);\n" +
     "  val      VARCHAR2(4000);\n"+
     "BEGIN\n" +
     "  txnid := ?;\n" +
     "  i := ?;\n" +
     "  colindex := ?;\n" +
     "  lcr := DBMS_APPLY_ADM.GET_ERROR_MESSAGE(i, txnid);\n" +
     "  res := lcr.GETOBJECT(rowlcr);\n" +
     "  oldlist := rowlcr.GET_VALUES('OLD');\n" +
     "  if oldlist(colindex) is not null then\n" +
     "    ? := oldlist(colindex).column_name;\n" +
     "    tn := oldlist(colindex).data.GETTYPENAME();\n" +
     "    ? := tn;\n" +
     "    IF tn = 'SYS.VARCHAR2' THEN\n" +
     "      res := oldlist(colindex).data.GETVARCHAR2(str);\n" +
     "      val := str;\n" +
     "    ELSIF tn = 'SYS.CHAR' then\n" +
     "      res := oldlist(colindex).data.GETCHAR(chr);\n" +
     "      val := chr;\n" +
     "    ELSIF tn = 'SYS.VARCHAR' THEN\n" +
     "      res := oldlist(colindex).data.GETVARCHAR(chr);\n" +
     "      val := chr;\n" +
     "    ELSIF tn = 'SYS.NUMBER' THEN\n" +
     "      res := oldlist(colindex).data.GETNUMBER(num);\n" +
     "      val := num;\n" +
     "    ELSIF tn = 'SYS.DATE' THEN\n" +
     "      res := oldlist(colindex).data.GETDATE(dat);\n" +
     "      val := dat;\n" +
     "    ELSIF tn = 'SYS.RAW' THEN\n" +
     "      res := oldlist(colindex).data.GETRAW(rw);\n" +
     "      val := RAWTOHEX(rw);\n" +
     "    ELSE\n" +
     "      val := 'typename is ' || tn;\n" +
     "    END IF;\n" +
     "    ? := val;\n" +
     "  END IF;\n" +
     "END;";

  /**
   * Has the same placeholders, in the same order, as GET_OLDVALUES, but reads the NEW list, so its
   * column index is bounded by the new count from output 7 of GET_ERROR_LCRS. Values fetched into
   * the CHAR(255) variable come back blank-padded to 255 characters.
   */
  public final static String GET_NEWVALUES =
    "DECLARE\n" +
    "  txnid    VARCHAR2(30);\n" +
    "  i        NUMBER;\n" +
    "  lcr      SYS.AnyData;\n" +
    "  rowlcr   SYS.LCR$_ROW_RECORD;\n" +
    "  res      NUMBER;\n" +
    "  newlist  SYS.LCR$_ROW_LIST;\n" +
    "  colindex NUMBER;\n" +
    "  tn       VARCHAR2(61);\n" +
    "  str      VARCHAR2(4000);\n" +
    "  chr      CHAR(255);\n" +
    "  num      NUMBER;\n" +
    "  dat      DATE;\n" +
    "  rw       RAW(4000);\n" +
    "  val      VARCHAR2(4000);\n"+
    "BEGIN\n" +
    "  txnid := ?;\n" +
    "  i := ?;\n" +
    "  colindex := ?;\n" +
    "  lcr := DBMS_APPLY_ADM.GET_ERROR_MESSAGE(i, txnid);\n" +
    "  res := lcr.GETOBJECT(rowlcr);\n" +
    "  newlist := rowlcr.GET_VALUES('NEW');\n" +
    "  if newlist(colindex) is not null then\n" +
    "    ? := newlist(colindex).column_name;\n" +
    "    tn := newlist(colindex).data.GETTYPENAME();\n" +
    "    ? := tn;\n" +
    "    IF tn = 'SYS.VARCHAR2' THEN\n" +
    "      res := newlist(colindex).data.GETVARCHAR2(str);\n" +
    "      val := str;\n" +
    "    ELSIF tn = 'SYS.CHAR' then\n" +
    "      res := newlist(colindex).data.GETCHAR(chr);\n" +
    "      val := chr;\n" +
    "    ELSIF tn = 'SYS.VARCHAR' THEN\n" +
    "      res := newlist(colindex).data.GETVARCHAR(chr);\n" +
    "      val := chr;\n" +
    "    ELSIF tn = 'SYS.NUMBER' THEN\n" +
    "      res := newlist(colindex).data.GETNUMBER(num);\n" +
    "      val := num;\n" +
    "    ELSIF tn = 'SYS.DATE' THEN\n" +
    "      res := newlist(colindex).data.GETDATE(dat);\n" +
    "      val := dat;\n" +
    "    ELSIF tn = 'SYS.RAW' THEN\n" +
    "      res := newlist(colindex).data.GETRAW(rw);\n" +
    "      val := RAWTOHEX(rw);\n" +
    "    ELSE\n" +
    "      val := 'typename is ' || tn;\n" +
    "    END IF;\n" +
    "    ? := val;\n" +
    "  END IF;\n" +
    "END;";

   //DBA_APPLY_DML_HANDLERS
    public final static String ALL_DMLERROR_HANDLERS =
      " SELECT APPLY_NAME,OBJECT_OWNER, OBJECT_NAME,"+
      "  OPERATION_NAME, USER_PROCEDURE,"+
      " ERROR_HANDLER FROM DBA_APPLY_DML_HANDLERS"+
      " WHERE ((APPLY_NAME IS NULL) OR (APPLY_NAME = ?))";

   /**
    * Takes no binds. DISTINCT gives one row per apply name and ERROR_HANDLER pair, so an apply
    * with both DML and error handlers gives two rows. Handlers with a null APPLY_NAME are left
    * out.
    */
   public final static String CHECK_DMLERROR_HANDLERS =
      "SELECT DISTINCT APPLY_NAME, ERROR_HANDLER FROM DBA_APPLY_DML_HANDLERS"+
      " WHERE APPLY_NAME IS NOT NULL";

   /**
    * Binds the apply name and returns its STATUS from DBA_APPLY, with no row for an unknown name.
    */
   public final static String GET_CURRENT_STATUS =
      "SELECT STATUS FROM DBA_APPLY WHERE APPLY_NAME = ?";

   /**
    * Binds the object owner, then the object name, in the same order as PRIMARY_KEY_COLUMNS, so
    * one pair of values can run both queries. The result can then be compared with the table's
    * primary key columns.
    */
   public final static String APPLY_KEY_COLUMNS =
      "SELECT column_name FROM dba_apply_key_columns "+
      "WHERE object_owner = ? AND object_name = ?";

    /**
     * SQL: Query the primary key columns of the table in local database
     */
   public final static String PRIMARY_KEY_COLUMNS =
      " SELECT cc.column_name FROM dba_cons_columns cc, dba_constraints c "
   + "WHERE c.owner = ? "
   + "AND c.table_name = ? "
   + "AND c.constraint_type = 'P' "
   + "AND cc.owner = c.owner "
   + "AND cc.table_name = c.table_name "
   + "AND cc.constraint_name = c.constraint_name ";


   //An SQL clause to get the list of parameters, value and if the user updated them
   public final static String PARAM_LIST =
      " select parameter, value, set_by_user from dba_apply_parameters where apply_name = ? ";

   /**
    * Binds the apply name and returns the single APPLY_TAG column, the value that UPDATE_APPLY_TAG
    * sets.
    */
   public final static String GET_APPLY_TAG =
     "select apply_tag from dba_apply where apply_name = ?";


}
