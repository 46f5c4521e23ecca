package oracle.sysman.emo.perf.bean.sqlt;

/** SQL commands used for implementing the SQL Tuning store procedures. */
class TuningSQL
{
    /** The command to create a tuning task for an SQL Tuning Set. */
    static String createTaskFromSTS_PRE10gR2 = 
        "BEGIN ? := " +
        "dbms_sqltune.create_tuning_task(" +
        "sqlset_name => ?, " +
        "scope => ?, " +
        "time_limit => ?, " +
        "task_name => ?, " +
        "description => ?); END;";

    
    /** The command to create a tuning task for an SQL Tuning Set. */
    static String createTaskFromSTS = 
        "BEGIN ? := " +
        "dbms_sqltune.create_tuning_task(" +
        "sqlset_name => ?, " +
        "scope => ?, " +
        "time_limit => ?, " +
        "task_name => ?, " +
        "description => ?, " +
        "sqlset_owner => ?); END;";
  
    /** The command to create a tuning task for a stmt in the cursor cache. */
    static String createTaskFromCacheForOneSQL = 
        "BEGIN ? := " +
        "dbms_sqltune.create_tuning_task(" +
        "sql_id => ?, " +
        "plan_hash_value => ?, " +
        "scope => ?, " +
        "TIME_LIMIT => ?, " +
        "TASK_NAME => ?, " +
        "DESCRIPTION => ?); " +
        "END;";
            
    /** The command to create a tuning task for a stmt in the cursor cache
      * without any plan hash value. */
    static String createTaskFromCacheForOneSQLWithNoPlanHashValue = 
        "BEGIN ? := " +
        "dbms_sqltune.create_tuning_task(" +
        "sql_id => ?, " +
        "scope => ?, " +
        "TIME_LIMIT => ?, " +
        "TASK_NAME => ?, " +
        "DESCRIPTION => ?); " +
        "END;";
            
    /** The command to create a tuning task for a stmt from a snapshot. */
    static String createTaskFromSWRFForOneSQL = 
        "BEGIN ? := " +
        "dbms_sqltune.create_tuning_task(" +
        "begin_snap => ?, " +
        "end_snap => ?, " +
        "sql_id => ?, " +
        "plan_hash_value => ?, " +
        "scope => ?, " +
        "TIME_LIMIT => ?, " +
        "TASK_NAME => ?, " +
        "DESCRIPTION => ?); " +
        "END;";
    
    /** The command to create a tuning task for a stmt from a snapshot 
      * without any plan hash value. */
    static String createTaskFromSWRFForOneSQLNoPlanHashValue = 
        "BEGIN ? := " +
        "dbms_sqltune.create_tuning_task(" +
        "begin_snap => ?, " +
        "end_snap => ?, " +
        "sql_id => ?, " +
        "scope => ?, " +
        "TIME_LIMIT => ?, " +
        "TASK_NAME => ?, " +
        "DESCRIPTION => ?); " +
        "END;";

    /** The first part of the command to create an STS. */
    public static final String createSTSPart1 =
        "DECLARE " +
        "sqlset_cur  dbms_sqltune.sqlset_cursor; " +
        "basic_filter  VARCHAR2(";
   
    /** The second part of the command to create an STS. */
    public static final String createSTSPart2 =
        "); BEGIN " +
        "dbms_sqltune.create_sqlset(" +
        "sqlset_name => ?, " +
        "description => ?, " +
        "sqlset_owner => ?);  ";

    /** The second part of the command to create an STS for pre 10gR2 DB. */
    public static final String createSTSPart2_PRE10gR2 =
        "); BEGIN " +
        "dbms_sqltune.create_sqlset(" +
        "sqlset_name => ?, " +
        "description => ?);  ";
    
    /** The third part of the command to create an STS. */
    public static final String createSTSPart3 =
        "OPEN sqlset_cur FOR " +
        "SELECT VALUE(P) FROM TABLE( " +
        "dbms_sqltune.select_workload_repository(?, ?, " +
        "basic_filter, NULL, NULL, NULL, NULL, 1, NULL, NULL) ) P; " +
        " dbms_sqltune.load_sqlset(" +
        "sqlset_name => ?, populate_cursor => sqlset_cur, " +
        "sqlset_owner => ?); " +
        " END; ";

    /** The third part of the command to create an STS for pre 10gR2 DB. */
    public static final String createSTSPart3_PRE10gR2 =
        "OPEN sqlset_cur FOR " +
        "SELECT VALUE(P) FROM TABLE( " +
        "dbms_sqltune.select_workload_repository(?, ?, " +
        "basic_filter, NULL, NULL, NULL, NULL, 1, NULL) ) P; " +
        " dbms_sqltune.load_sqlset(" +
        "sqlset_name => ?, populate_cursor => sqlset_cur); " +
        " END; ";
    
    /** The third part of the spot command to create an STS. */
    public static final String createSTSPart3Spot =
        "OPEN sqlset_cur FOR " +
        "SELECT VALUE(P) FROM TABLE( " +
        "dbms_sqltune.select_cursor_cache(" +
        "basic_filter, NULL, NULL, NULL, NULL, 1, NULL, NULL) ) P; " +
        " dbms_sqltune.load_sqlset(" +
        "sqlset_name => ?, populate_cursor => sqlset_cur, " +
        "sqlset_owner => ?); " +
        " END; ";

    /** The third part of the command to create an STS for pre 10gR2 DB. */
    public static final String createSTSPart3Spot_PRE10gR2 =
        "OPEN sqlset_cur FOR " +
        "SELECT VALUE(P) FROM TABLE( " +
        "dbms_sqltune.select_cursor_cache(" +
        "basic_filter, NULL, NULL, NULL, NULL, 1, NULL) ) P; " +
        " dbms_sqltune.load_sqlset(" +
        "sqlset_name => ?, populate_cursor => sqlset_cur); " +
        " END; ";
    
    /** The command to execute the task. */
    static String executeTask =    
        "BEGIN dbms_sqltune.execute_tuning_task(?); END;";
    
    /** The command to get the task ID from a task name and owner. */
    static String getTaskId = 
        "SELECT task_id " +
        "  FROM dba_advisor_tasks " +
        " WHERE task_name = ? and owner = ?";
    
    /** The command to get the log information about a task. */
    static String getTaskLog = 
        "SELECT task_name, status, recommendation_count, " +
        "execution_start, execution_end " +
        "  FROM dba_advisor_log " +
        " WHERE task_id = ?";
    
    /** The command to get the job status of a task. */
    static String getJobStatus = 
        "SELECT status " +
        "  FROM dba_scheduler_job_log " +
        " WHERE operation='RUN' and job_name = ?";
    
    /** The command to get the status of a task. */
    static String getTaskStatus = 
        "SELECT status " +
        "  FROM dba_advisor_log " +
        " WHERE task_name = ?";
    
    /** The command to get the parameters of a task. */
    static String getParams =
        "SELECT parameter_name, parameter_value " +
        "  FROM dba_advisor_parameters " +
        " WHERE task_id = ?";
    
    /** The command to get information about tuning task object. */
    static String getObjAttr =
         "SELECT type, attr1, attr3 " +
         "  FROM dba_advisor_objects " +
         " WHERE task_id = ? " +
         "   AND object_id = ?";
          
    /** The command to get information about tuning task object in pre 10gr2. */
    static String getObjAttr_PRE10gR2 =
         "SELECT type, attr1 " +
         "  FROM dba_advisor_objects " +
         " WHERE task_id = ? " +
         "   AND object_id = ?";
    
     /** The command to get the definition of an SQL Tuning Set for pre 10gR2 DB. */
    static String sqlsetDefByName_PRE10gR2 =
        "SELECT id, owner, description, created, last_modified " +
        "  FROM dba_sqlset WHERE name = ?";
     
    /** The command to get the definition of an SQL Tuning Set. */
    static String sqlsetDefByName =
        "SELECT id, owner, description, created, last_modified " +
        "  FROM dba_sqlset WHERE name = ? and owner = ?";
    
    /** The command to get the statements in an SQL Tuning Set. */
    static String sqlsetStmts =
        "SELECT s.sql_id, s.sql_text, u.username " +
        "  FROM dba_sqlset_statements s, dba_users u " +
        " WHERE s.parsing_schema_id = u.user_id(+) " +
        "   AND sqlset_id = ?";
    
    /** The command to get the statements of a tuning task result. */
    static String getResultStmts =
        "SELECT o.object_id, s.sql_id, s.sql_text, u.username " +
        "  FROM dba_advisor_objects o, dba_sqlset_statements s, dba_users u " +
        " WHERE o.task_id = ? " +
        "   AND s.sql_id = o.attr1 " +
        "   AND s.sqlset_id = ? " +
        "   AND s.parsing_schema_id = u.user_id(+) ORDER BY o.object_id";
 
    
 /** The command to get the sql stmt for one sql from DBA_ADVISOR_OBJECTS. */  
static String getResultStmtForOneSQL =
    "SELECT attr1 sql_id, attr4 sql_text " +
    "FROM   dba_advisor_objects " +
    "WHERE  task_id = :1 " +
    "AND object_id = :2";

 
    /** The command to get details of a SQL statement. */
    static String getSQLDetails =
        "SELECT s.sql_id, s.sql_text " +
        "  FROM dba_sqlset_statements s, dba_advisor_objects o " +
        " WHERE o.task_id = ? " +
        "   AND o.object_id = ? " +
        "   AND s.sql_id = o.attr1";
   
    /** The command to get details of a SQL statement from Dba_Advisor_Objects.*/
    static String getSQLDetailsForOneSQL =
        "SELECT attr1, attr4 " +
        "FROM dba_advisor_objects " +
        "WHERE task_id = :1 " +
        "AND object_id = :2";
 
    
 /** The command to get the list of statement recommendations of a statement. */
  static String getStmtRecommendations =
  "SELECT DISTINCT a.rec_id, r.benefit " +
  "  FROM dba_advisor_actions a, dba_advisor_recommendations r " +
  " WHERE a.task_id = r.task_id " +
  "   AND a.rec_id = r.rec_id " +
  "   AND r.task_id = ? " +
  "   AND a.object_id = ? ORDER BY rec_id DESC";
 
    /** The command to get the summary of the action findings of a statement. */
    static String getActionSummary =
     "SELECT object_id, command " +
      "  FROM dba_advisor_actions " +
      " WHERE task_id = ? ";
   
   /** The command to get the summary of the error findings of a statement. */
    static String getErrorSummary =
     "SELECT object_id FROM dba_advisor_findings " +
     "WHERE task_id = :1 and type = 'ERROR' order by object_id";
   
 /** The command to get the actual messages of error findings of a statement. */
  static String getErrors =
"SELECT message FROM dba_advisor_findings " + 
"WHERE task_id = ? AND object_id = ? AND type = 'ERROR'";
  
  /** The command to get the summary of the Miscellaneous findings of a statement. */
    static String getMiscSummary =
     "SELECT object_id FROM dba_advisor_findings " +
     "WHERE task_id = :1 and type = 'INFORMATION' order by object_id";
  
 /** The command to get the actual messages of Miscellaneous findings of a statement. */
  static String getMiscs =
"SELECT message FROM dba_advisor_findings " + 
"WHERE task_id = ? AND object_id = ? AND type = 'INFORMATION'";
   
    /** The command to get the list of actions of a statement. */
    static String getActions =
        "SELECT a.rec_id, a.action_id, a.command, a.attr1, " + 
        "a.attr2, a.attr3, a.attr4, a.attr5, a.message, " +
        "r.benefit, f.message " +
        "FROM dba_advisor_actions a, dba_advisor_recommendations r, " +
        "dba_advisor_findings f " + 
        "WHERE a.task_id = ? AND a.task_id = r.task_id " +
        "AND a.rec_id = r.rec_id " +
        "AND a.object_id = ? AND f.task_id = r.task_id " +
        "AND f.finding_id = r.finding_id AND f.type = 'PROBLEM'";
   
    /** The command to get the rationale of a given action. */
    static String getRationale =
       "SELECT rec_id, message, attr1 " +
       "  FROM dba_advisor_rationale " +
       " WHERE task_id = ? " +
       "   AND object_id = ?";
    
    /** The command to get the SQL text of a statement from the cursor cache. */
    static String getSQLInfoFromCursorCache =
        "SELECT s.sql_text, u.username FROM v$sql s, all_users u " +
        "WHERE s.sql_id = :1 AND s.parsing_schema_id = u.user_id";
    
        /** The command to implement a Hintset profile of a recommendation (BETA). */
 static String implementHintsetRecommendationBETA =
"BEGIN ? := dbms_sqltune.accept_sql_profile(" +
"task_name => ?, object_id => ?); END;";

  /** The command to implement a Hintset profile of a recommendation. */
 static String implementHintsetRecommendation =
"BEGIN ? := dbms_sqltune.accept_sql_profile(" +
"task_name => ?, object_id => ?, task_owner => ?); END;";
   
    /**
     * The command to create a SQL profile using an oracle hintset for a given
     * action Id.
     * 
     * @param taskName tuning task name
     * @param objectId tuning task object ID
     * @return SQL command
     */
    static String getCreateHintsetCommand(
        String taskName,
        int    objectId)
    {
        // Defaults to doubled quoting, for a command that is itself embedded inside another SQL
        // string literal.
        return getCreateHintsetCommand(taskName, objectId, false);
    }
    
    /**
     * The command to create a SQL profile using an oracle hintset for a given
     * action Id.
     * 
     * @param taskName tuning task name
     * @param objectId tuning task object ID
     * @param noQuotes true to quote the task name singly instead of doubly
     * @return SQL command
     */
    static String getCreateHintsetCommand(
        String taskName,
        int    objectId,
        boolean noQuotes)
    {
        // The result is a statement fragment, not a block. It assigns to sname, which the
        // enclosing PL/SQL block must declare. The object ID is an int, so it is appended without
        // quotes.
        String command = "sname := dbms_sqltune.accept_sql_profile(" +
            "task_name => '"; 
        
        // With noQuotes false, task A'B gives task_name => ''A''''B'', which reads as task_name =>
        // 'A''B' once the outer literal is unescaped. With noQuotes true the output is task_name
        // => 'A''B' directly.
        if (!noQuotes)
        {
            command += "'";
        }
        // Each extra level of literal nesting needs the quotes doubled once more, so the name is
        // escaped twice when it sits inside doubled quotes.
        command += (noQuotes ? quoteLiteral(taskName)
            : quoteLiteral(quoteLiteral(taskName))) + "'";
        // This quote and the one above must follow the same flag as the escaping, or the quote
        // count around the name no longer matches it.
        if (!noQuotes)
        {
            command += "'";
        }
        command += ", object_id => " + objectId + ");";
        
        return command;
    }
    
    /**
     * Doubles the single quotes of a value placed inside a SQL string literal.
     */
    private static String quoteLiteral(String value)
    {
        // String.valueOf turns a null value into the text null instead of throwing, so a null name
        // or ID becomes that word inside the literal.
        return String.valueOf(value).replace("'", "''");
    }

    /**
     * The command to get a SQL statement of a given statement Id from the 
     * dba_hist_sqltext table.
     */
    static String getSqlTextFromSWRF =        
        "SELECT sql_text FROM dba_hist_sqltext WHERE sql_id = :1";
        
    /**
     * Sql IDs are inlined as escaped literals, so the returned text has no bind placeholders. For
     * IDs a1 and b2 it ends with WHERE sql_id in ('a1','b2'). An empty array leaves the
     * parentheses empty, so callers need at least one statement.
     */
    public static String getSqlsTextFromSWRFCmd(SQLStmt[] stmts)
    {
        // The command to get the sql text of stmts from AWR.

        StringBuffer query = new StringBuffer("SELECT sql_id, sql_text ");
        query.append("FROM dba_hist_sqltext WHERE sql_id in (");
        for(int i = 0; i < stmts.length; i++)
        {
            // A comma goes before every entry except the first, so the list has no trailing
            // separator.
            if(i != 0)
                query.append(',');
            query.append('\'');
            query.append(quoteLiteral(stmts[i].getSqlId()));
            query.append('\'');
        }
        query.append(')');
        
        return query.toString();
    }
        
    /**
     * The command to get parsing schema names for the SQL statements from the
     * dba_hist_sqlstat. This command assumes that all SQL statements have
     * a valid Plan Hash Value.
     */
    static String getParsingSchemaForSqlsFromSWRFCmd(SQLStmt[] stmts)
    {
        // The command to get the parsing schemas of stmts from AWR.

        StringBuffer query = new StringBuffer("SELECT s.sql_id, ");
        query.append("s.plan_hash_value, ");
        query.append("u.username ");
        query.append("FROM dba_hist_sqlstat s,  dba_users u ");
        query.append("WHERE s.sql_id in (");
        for(int i = 0; i < stmts.length; i++)
        {
            if(i != 0)
            {
                query.append(',');
            }
            query.append('\'');
            query.append(quoteLiteral(stmts[i].getSqlId()));
            query.append('\'');
        }
        // The two IN lists are tested independently. A row matches when its sql_id is any listed
        // ID and its plan hash value is any listed value, not only the value listed with that ID.
        query.append(") AND ");
        
        query.append("s.plan_hash_value ");
        query.append("in (");
        // Every statement contributes a value here, so each one needs its plan hash value set, as
        // the method comment states. Hashes 11 and 22 add s.plan_hash_value in ('11','22').
        for(int i = 0; i < stmts.length; i++)
        {
            if(i != 0)
            {
                query.append(',');
            }
            query.append('\'');
            query.append(Long.toString(stmts[i].getPlanHashValue()));
            query.append('\'');
        }
        
        query.append(") AND ");
        // Both bounds are inclusive. These are the only placeholders, bound in order as the begin
        // and then the end snapshot ID.
        query.append("s.snap_id >= :1 ");
        query.append("AND s.snap_id <= :2 ");
        // This is an inner join, so rows whose parsing schema has no matching user are dropped,
        // unlike the outer join in sqlsetStmts.
        query.append("and s.parsing_schema_id = u.user_id");
        
        return query.toString();
    }

    /** The command to get a parsing schema for the SQL statement from the 
     * dba_hist_sqlstat 
     */
    static String getParsingSchemaForSqlFromSWRF =        
        "SELECT u.username FROM dba_hist_sqlstat s,  dba_users u " +
        "WHERE s.sql_id = :1 " +
        "AND s.plan_hash_value = :2 " +
        "AND s.snap_id >= :3 " +
        "AND s.snap_id <= :4 " +
        "and s.parsing_schema_id = u.user_id";
    
    /**
     * This version of method gets the parsing schema for sqls id without plan hash values
     */
    static String getParsingSchemaForSqlsFromSWRFWithoutPlanHashValueCmd(SQLStmt[] stmts)
    {
        
        // This matches the plan-hash variant without the plan hash filter and column, so each
        // statement may match rows under any of its plans. :1 and :2 are still the begin and end
        // snapshot IDs.
        StringBuffer query = new StringBuffer("SELECT s.sql_id, ");
        query.append("u.username ");
        query.append("FROM dba_hist_sqlstat s,  dba_users u ");
        query.append("WHERE s.sql_id in (");
        for(int i = 0; i < stmts.length; i++)
        {
            if(i != 0)
            {
                query.append(',');
            }
            query.append('\'');
            query.append(quoteLiteral(stmts[i].getSqlId()));
            query.append('\'');
        }
        query.append(") AND ");
        
        query.append("s.snap_id >= :1 ");
        query.append("AND s.snap_id <= :2 ");
        query.append("and s.parsing_schema_id = u.user_id");
        
        return query.toString();
    }
    
    /**
     * The command to get a parsing schema for the SQL statement from the 
     * dba_hist_sqlstat 
     */
    static String getParsingSchemaForSqlFromSWRFWithoutPlanHashValue =        
        "SELECT u.username FROM dba_hist_sqlstat s,  dba_users u " +
        "WHERE s.sql_id = :1 " +
        "AND s.snap_id >= :2 " +
        "AND s.snap_id <= :3 " +
        "AND s.parsing_schema_id = u.user_id";
    
     /**
     * Get the creation command for the given index
     * 
     * @param actionObject an Object with index-specific info
     * @return cmd A command to create the given index
     */
    static String getIndexCreateCommand(Action actionObject)   
    {
        String cmd = "";
        // Holds BITMAP or stays empty. The empty case leaves two spaces in create  index, which
        // SQL accepts.
        String indexExists = "";
        
       /*
        * The following lines construct commands of the following 
        * form 
        *    create [BITMAP] index <indname>
        *           on <attr3><attr5>
        */
        String indname = actionObject.attr1; 
        String attr3 = actionObject.m_attr3; 
        String attr5 = actionObject.m_attr5;

        // The match is exact and case-sensitive, so any other m_attr4 value, null included, yields
        // a plain index.
        if ("BITMAP".equals(actionObject.m_attr4))    //attr4
           indexExists = actionObject.m_attr4;


        // Example: attr1 IDX1, m_attr3 T, m_attr5 (C) and m_attr4 BITMAP give create BITMAP index
        // IDX1 on T(C). m_attr3 and m_attr5 are joined with no separator, so any space or
        // parenthesis must already be in the values.
        cmd = "create " + indexExists + " index " + indname;
        cmd += " on " + attr3 + attr5;
        
        return cmd; 
    }
    
    
   /**
    * Takes one positional bind, the task name. TuningTask.executeNow runs it directly in the
    * current session.
    */
   static String executeTuningTask =
        "BEGIN dbms_sqltune.execute_tuning_task(?); END;";
    
  /**
   * Returns one row per advisor object of the task, with no ORDER BY. TuningTask reads only the
   * first row, both for a single statement and for an STS task.
   */
  static String getTaskDetailsForOneStmt =
"SELECT task_id, object_id FROM dba_advisor_objects " +
"WHERE task_name = ?";

//get all sqlprofile for a signature
static String getSqlProfile =
"SELECT name from dba_sql_profiles where signature=dbms_sqltune.sqltext_to_signature(?)";

//will return a signature for the sql text
static String getOutlineSignature =
"BEGIN dbms_outln_edit.GENERATE_SIGNATURE (?, ?); END;";

//command to drop sqlprofile
 static String dropSqlProfile =
"BEGIN dbms_sqltune.drop_sql_profile(name => ?, ignore => TRUE); END;";

//candidate outline.
static String getEnabledOutline =
"SELECT name from dba_outlines where signature=? and enabled='ENABLED'";
   
}
