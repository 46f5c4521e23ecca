/*
 * Holds, as string constants, the SQL queries and PL/SQL blocks that read SQL Access Advisor
 * tasks, workloads, recommendations and actions from the Oracle dictionary views, and that drive
 * the DBMS_ADVISOR and DBMS_SCHEDULER packages. The class has no methods or state: callers prepare
 * a string over JDBC and bind values by position, and every :n or ? placeholder needs its own
 * bind, so a task id used twice must be bound twice. Most constants come in families that share
 * one column layout. In each family, one variant drops actions with command ids 20, 21 and 22, and
 * another keeps only recommendations whose annotation_status is ACCEPT. The summary queries near
 * the end are keyed by task name rather than task id, and each returns one row of counts or totals
 * for a chart or summary figure.
 */
package oracle.sysman.emo.util.sqlaccess;

/**
* A class defining the String constants of the SQL statements and PL/SQL
* blocks used for the SQL Access Advisor.
*/

public class SqlAccessSQLList
{

  /* SQL Statements */

/**
 * The query for retrieving statement level work load information.
 * The user must pass in the task id twice.
 */
public static final String WORKLOAD_STMTS =
 "SELECT "                                              +
 " sa.sql_id "                                          +
 " ,sa.sql_text "                                       +
 " ,sa.rec_id "                                         +
 " ,sa.precost "                                        +
 " ,sa.postcost "                                       +
 " ,sa.precost - sa.postcost "                          +
 " ,DECODE(sa.precost,0,0,((sa.precost-sa.postcost)/sa.precost)*100) " +
 " ,sa.executions" +
 " FROM "                                               +
 " dba_advisor_sqla_wk_stmts sa" +
 " WHERE " +
 "  sa.task_id = :1 " +
 "  AND (SELECT COUNT(*) FROM dba_advisor_actions "+
 "WHERE task_id = :2 AND rec_id = sa.rec_id) > 0 "+
 "  ORDER BY 6 DESC";

/**
 * The query for retrieving statement level work load information.
 * The user must pass in the task id.
 */
public static final String WORKLOAD_STMTS_ALL =
 "SELECT "                                              +
 " sa.sql_id "                                          +
 " ,sa.sql_text "                                       +
 " ,sa.rec_id "                                         +
 " ,sa.precost "                                        +
 " ,sa.postcost "                                       +
 " ,sa.precost - sa.postcost "                          +
 " ,DECODE(sa.precost,0,0,((sa.precost-sa.postcost)/sa.precost)*100) " +
 " ,sa.executions" +
 " FROM "                                               +
 " dba_advisor_sqla_wk_stmts sa" +
 " WHERE " +
 "  sa.task_id = :1 " +
 "  ORDER BY 6 DESC";

/**
 * The query for retrieving statement level work load information associated
 * with recommendations where non-retain actions exist.
 * The user must pass in the task id twice.
 */
public static final String WORKLOAD_STMTS_NO_RETAINS =
 "SELECT "                                              +
 " sa.sql_id "                                          +
 " ,sa.sql_text "                                       +
 " ,sa.rec_id "                                         +
 " ,sa.precost "                                        +
 " ,sa.postcost "                                       +
 " ,sa.precost - sa.postcost "                          +
 " ,DECODE(sa.precost,0,0,((sa.precost-sa.postcost)/sa.precost)*100) " +
 " ,sa.executions" +
 " FROM "                                               +
 " dba_advisor_sqla_wk_stmts sa" +
 " WHERE " +
 "  sa.task_id = :1 " +
 "  AND (SELECT COUNT(*) FROM dba_advisor_actions "+
 "WHERE task_id = :2 "                        +
 "  AND rec_id = sa.rec_id AND command_id NOT IN (20,21,22)) > 0 "+
 "  ORDER BY 6 DESC";

/**
 * The query for retrieving statement level work load information associated
 * with recommendations where non-retain actions exist, or with no associated
 * recommendation.
 * The user must pass in the task id twice.
 */
public static final String WORKLOAD_STMTS_NO_RETAINS_ALL =
 "SELECT "                                              +
 " sa.sql_id "                                          +
 " ,sa.sql_text "                                       +
 " ,sa.rec_id "                                         +
 " ,sa.precost "                                        +
 " ,sa.postcost "                                       +
 " ,sa.precost - sa.postcost "                          +
 " ,DECODE(sa.precost,0,0,((sa.precost-sa.postcost)/sa.precost)*100) " +
 " ,sa.executions" +
 " FROM "                                               +
 " dba_advisor_sqla_wk_stmts sa" +
 " WHERE " +
 "  sa.task_id = :1 " +
 "  AND ((SELECT COUNT(*) FROM dba_advisor_actions "+
 "WHERE task_id = :2 "                        +
 "  AND rec_id = sa.rec_id AND command_id NOT IN (20,21,22)) > 0 "+
 "  OR sa.rec_id = 0) " +
 "  ORDER BY 6 DESC";

/**
 * Statement level work load information limited to accepted recommendations.
 */
public static final String SEL_WORKLOAD_STMTS =
 "SELECT "                                              +
 " sa.sql_id "                                          +
 " ,sa.sql_text "                                       +
 " ,sa.rec_id "                                         +
 " ,sa.precost "                                        +
 " ,sa.postcost "                                       +
 " ,sa.precost - sa.postcost "                          +
 " ,DECODE(sa.precost,0,0,((sa.precost-sa.postcost)/sa.precost)*100) " +
 " ,sa.executions" +
 " FROM "                                               +
 " dba_advisor_sqla_wk_stmts sa, dba_advisor_recommendations r"+
 " WHERE " +
 "  sa.task_id = :1 " +
 "  AND sa.task_id = r.task_id " +
 " AND sa.rec_id = r.rec_id " +
 " AND r.annotation_status = 'ACCEPT' " +
 " AND (SELECT COUNT(*) FROM dba_advisor_actions "+
 "WHERE task_id = :2 AND rec_id = sa.rec_id) > 0 "+
 "  ORDER BY 6 DESC";

/**
 * Combines the ACCEPT join of SEL_WORKLOAD_STMTS with the command_id filter of
 * WORKLOAD_STMTS_NO_RETAINS, so a statement appears only if its recommendation is accepted and has
 * at least one action outside 20, 21 and 22. The task id is bound to :1 and :2. Column 6 is
 * precost minus postcost, so the statements that gain most come first; for example, precost 200
 * and postcost 50 give 150 in column 6 and 75 in column 7.
 */
public static final String SEL_WORKLOAD_STMTS_NO_RETAINS =
 "SELECT "                                              +
 " sa.sql_id "                                          +
 " ,sa.sql_text "                                       +
 " ,sa.rec_id "                                         +
 " ,sa.precost "                                        +
 " ,sa.postcost "                                       +
 " ,sa.precost - sa.postcost "                          +
 " ,DECODE(sa.precost,0,0,((sa.precost-sa.postcost)/sa.precost)*100) " +
 " ,sa.executions" +
 " FROM "                                               +
 " dba_advisor_sqla_wk_stmts sa, dba_advisor_recommendations r"+
 " WHERE " +
 "  sa.task_id = :1 " +
 "  AND sa.task_id = r.task_id " +
 " AND sa.rec_id = r.rec_id " +
 " AND r.annotation_status = 'ACCEPT' " +
 " AND (SELECT COUNT(*) FROM dba_advisor_actions "+
 "WHERE task_id = :2 "                        +
 "  AND rec_id = sa.rec_id AND command_id NOT IN (20,21,22)) > 0 "+
 "  ORDER BY 6 DESC";

/**
* The query for retrieving the actions. The user must
* pass in the rec_id and the task_id.
*/
public static final String RECOMMENDATION_ACTIONS =
   "SELECT "+
   " NVL(num_attr1 / 1024 / 1024, 0),command,action_id,command_id,attr4,flags,attr5 " +
   " FROM " +
   " dba_advisor_actions " +
   " WHERE " +
   " rec_id = :1 AND task_id = :2 " +
   " ORDER BY action_id ASC";

/**
* The query for retrieving the non-retain actions. The user must
* pass in the rec_id and the task_id.
*/
public static final String RECOMMENDATION_ACTIONS_NO_RETAINS =
   "SELECT "+
   " NVL(num_attr1 / 1024 / 1024, 0),command,action_id,command_id,attr4,flags,attr5 " +
   " FROM " +
   " dba_advisor_actions " +
   " WHERE " +
   " rec_id = :1 AND task_id = :2 AND command_id NOT IN (20,21,22) "+
   " ORDER BY action_id ASC";

  /**
   * Unlike RECOMMENDATION_ACTIONS, this query takes only the task id and returns the actions of
   * every accepted recommendation at once. It therefore adds a.rec_id as column 7 and moves attr5
   * to column 8, so a reader shared with the per-recommendation query would read the wrong column.
   * Column 1 turns num_attr1 from bytes to megabytes, for example 5242880 to 5, and gives 0 when
   * num_attr1 is null.
   */
  public static final String SEL_RECOMMENDATION_ACTIONS =
   "SELECT "+
   " NVL(a.num_attr1 / 1024 / 1024, 0),a.command,a.action_id,a.command_id, a.attr4,a.flags,a.rec_id,a.attr5 " +
   " FROM " +
   " dba_advisor_actions a, dba_advisor_recommendations r " +
   " WHERE " +
   " a.task_id = :1 " +
   " AND a.task_id = r.task_id AND a.rec_id = r.rec_id AND r.annotation_status = 'ACCEPT'" +
   " ORDER BY a.action_id ASC";

  /**
   * Same eight-column layout and single task-id bind as SEL_RECOMMENDATION_ACTIONS, with actions
   * whose command_id is 20, 21 or 22 removed. An accepted recommendation whose actions all have
   * those ids yields no rows here.
   */
  public static final String SEL_RECOMMENDATION_ACTIONS_NO_RETAINS =
   "SELECT "+
   " NVL(a.num_attr1 / 1024 / 1024, 0),a.command,a.action_id,a.command_id, a.attr4,a.flags,a.rec_id,a.attr5 " +
   " FROM " +
   " dba_advisor_actions a, dba_advisor_recommendations r " +
   " WHERE " +
   " a.task_id = :1 AND a.command_id NOT IN (20,21,22) "+
   " AND a.task_id = r.task_id AND a.rec_id = r.rec_id AND r.annotation_status = 'ACCEPT'" +
   " ORDER BY a.action_id ASC";

/**
* The query for retrieving the recommendations. The
* user must pass in the task_id three times.
*/
public static final String RECOMMENDATION_LIST =
"SELECT " +
"  t.rec_id " +
"  ,t.a_cnt " +
"  ,DECODE(sumben,0,0,a.benefit) " +
"  ,DECODE(sumben,0,0,(benefit/sumben)) * 100.0 " +
"  ,NVL(t.a_size / 1024 / 1024, 0) " +
"  ,NVL(r.total_stmts,0)" +
" FROM " +
"  dba_advisor_sqla_rec_sum r " +
"  , dba_advisor_recommendations a " +
"  ,( SELECT " +
"     task_id,rec_id " +
"     ,count(*) a_cnt,sum(num_attr1) a_size " +
"     FROM " +
"      dba_advisor_actions " +
"     WHERE " +
"      task_id=:1 " +
"     GROUP BY task_id,rec_id ) t " +
"  ,(SELECT NVL(sum(benefit),0) AS sumben from dba_advisor_recommendations " +
"     WHERE TYPE = 'ACTIONS' AND task_id=:2) " +
" WHERE " +
"   a.task_id = :3 "+
"   AND a.task_id = t.task_id "+
"   AND a.rec_id = t.rec_id "+
"   AND t.task_id = r.task_id(+) "+
"   AND t.rec_id = r.rec_id(+) "+
"   AND t.a_cnt > 0 \n" +
" ORDER BY 4 DESC";


/**
 * The command_id filter sits inside the grouped subquery t, so a_cnt and a_size count only the
 * remaining actions. A recommendation whose actions all have ids 20, 21 or 22 gets no row in t and
 * drops out through the inner join. sumben is still summed over all recommendations of type
 * ACTIONS, so the percentages can add up to less than 100. For example, a benefit of 30 against a
 * sumben of 120 gives 25.0, and a sumben of 0 gives 0. The task id is bound three times. The (+)
 * outer join to dba_advisor_sqla_rec_sum keeps recommendations that have no summary row, and NVL
 * reports their statement count as 0.
 */
public static final String RECOMMENDATION_LIST_NO_RETAINS =
"SELECT " +
"  t.rec_id " +
"  ,t.a_cnt " +
"  ,DECODE(sumben,0,0,a.benefit) " +
"  ,DECODE(sumben,0,0,(benefit/sumben)) * 100.0 " +
"  ,NVL(t.a_size / 1024 / 1024, 0) " +
"  ,NVL(r.total_stmts,0)" +
" FROM " +
"  dba_advisor_sqla_rec_sum r " +
"  , dba_advisor_recommendations a " +
"  ,( SELECT " +
"     task_id,rec_id " +
"     ,count(*) a_cnt,sum(num_attr1) a_size " +
"     FROM " +
"      dba_advisor_actions " +
"     WHERE " +
"      task_id=:1 AND command_id NOT IN (20,21,22) " +
"     GROUP BY task_id,rec_id ) t " +
"  ,(SELECT NVL(sum(benefit),0) AS sumben from dba_advisor_recommendations " +
"     WHERE TYPE = 'ACTIONS' AND task_id=:2) " +
" WHERE " +
"   a.task_id = :3 "+
"   AND a.task_id = t.task_id "+
"   AND a.rec_id = t.rec_id "+
"   AND t.task_id = r.task_id(+) "+
"   AND t.rec_id = r.rec_id(+) "+
"   AND t.a_cnt > 0 " +
" ORDER BY 4 DESC";

/**
 * Returns the same eight columns, in the same order, as the WORKLOAD_STMTS family, limited to one
 * recommendation. The binds are task id, then rec_id. Rows are sorted by the cost difference in
 * column 6, and DECODE gives 0 percent when precost is 0 instead of dividing by zero.
 */
public static final String SQL_STATEMENTS_PER_REC =
" SELECT " +
"   sql_id " +
"  ,sql_text " +
"  ,rec_id "+
"  ,precost " +
"  ,postcost " +
"  ,precost - postcost " +
"  ,DECODE(precost,0,0,((precost-postcost)/precost )*100) " +
"  ,executions " +
"  FROM dba_advisor_sqla_wk_stmts " +
" WHERE " +
"  task_id = :1 AND rec_id = :2 ORDER BY 6 DESC";

/**
* The PL/SQL block using DBMS_ADVISOR to return the recommendation
* attributes.
*/
public static final String GET_REC_ATTR =
" BEGIN \n" +
 "  DBMS_ADVISOR.GET_REC_ATTRIBUTES(:1,:2,:3,:4,:5); " +
 "\n END;";

/**
 * Calls GET_REC_ATTRIBUTES with a sixth positional argument. The caller must bind six values,
 * where GET_REC_ATTR takes five, and bind them in the package's parameter order.
 */
public static final String GET_REC_ATTR_NOT_OWNER =
" BEGIN \n" +
 "  DBMS_ADVISOR.GET_REC_ATTRIBUTES(:1,:2,:3,:4,:5,:6); " +
 "\n END;";

/**
 * Returns at most one task_name for a task id. Callers can use it to turn an id into the name that
 * the name-keyed blocks and summary queries below expect.
 */
public static final String GET_TASK_NAME =
  "SELECT task_name from dba_advisor_tasks where task_id = :1";

/**
 * Runs DBMS_ADVISOR.UPDATE_REC_ATTRIBUTES with five positional binds. It is a PL/SQL block, so it
 * must be run as a call or statement, not as a query.
 */
public static final String SET_REC_ATTR =
" BEGIN \n" +
  " DBMS_ADVISOR.UPDATE_REC_ATTRIBUTES(:1,:2,:3,:4,:5); " +
    "\n END;";

/**
 * The binds run sql_id, rec_id, task_id, which is the reverse of most queries here that put the
 * task id first. The newline characters only split the text and do not change the SQL.
 */
public static final String SQL_STMT_TEXT =
 " SELECT \n" +
 "  sql_text \n" +
 " FROM \n" +
 "  dba_advisor_sqla_wk_stmts \n" +
 " WHERE \n" +
 "  sql_id = :1 AND rec_id = :2 AND task_id = :3";

/**
 * :1 is an OUT bind that receives the function result, so it must be registered as an output
 * parameter before execution. :2 is the task passed to GET_TASK_SCRIPT, and the fixed
 * 'IMPLEMENTATION' argument selects the script type.
 */
public static final String GET_IMPLEMENT_SCRIPT =
" BEGIN \n" +
  " :1 := DBMS_ADVISOR.GET_TASK_SCRIPT(:2,'IMPLEMENTATION'); " +
    "\n END;";

/**
 * Passes explicit nulls as the third and fourth arguments so that :3 lands in the fifth position
 * of GET_TASK_SCRIPT. Dropping the nulls would shift that bind into the wrong parameter.
 */
public static final String GET_IMPLEMENT_SCRIPT_NOT_OWNER =
" BEGIN \n" +
  " :1 := DBMS_ADVISOR.GET_TASK_SCRIPT(:2,'IMPLEMENTATION',null,null,:3); " +
    "\n END;";



/**
 * Sets a recommendation's annotation through DBMS_ADVISOR.MARK_RECOMMENDATION with three
 * positional binds. The annotation_status it writes is what GET_ANNO_STATUS reads back and what
 * the SEL_ queries compare with 'ACCEPT'.
 */
public static final String MARK_RECOMMENDATION =
" BEGIN \n" +
  " DBMS_ADVISOR.MARK_RECOMMENDATION(:1,:2,:3); " +
    "\n END;";


/**
 * Binds rec_id first, then task id. It returns no row when the pair does not exist, so callers
 * must handle an empty result.
 */
public static final String GET_ANNO_STATUS =
 " SELECT \n" +
 "  annotation_status \n" +
 " FROM \n" +
 "  dba_advisor_recommendations \n" +
 "  WHERE \n" +
 "   rec_id = :1 \n" +
 "   AND task_id = :2 \n";

/**
 * Stores the SHOW_RETAINS task parameter from :2 for the task in :1. INIT_TASK_PARAMS_FROM_TASK
 * reads this same parameter back. Unlike the blocks above, the text has no newlines, only spaces.
 */
public static final String SET_SHOW_RETAINS_10GR2 =
" BEGIN " +
  " DBMS_ADVISOR.SET_TASK_PARAMETER(:1,'SHOW_RETAINS',:2); " +
    " END;";

/**
 * Same shape as SET_SHOW_RETAINS_10GR2, but it writes the IMPLEMENT_EXIT_ON_ERROR task parameter,
 * which is also in the parameter list of INIT_TASK_PARAMS_FROM_TASK.
 */
public static final String SET_IMP_EXIT_ON_ERROR_10GR2 =
" BEGIN " +
  " DBMS_ADVISOR.SET_TASK_PARAMETER(:1,'IMPLEMENT_EXIT_ON_ERROR',:2); " +
    " END;";



/**
 * Like GET_IMPLEMENT_SCRIPT, :1 is the OUT bind for the returned script. :3 and :4 fill the third
 * and fourth arguments of GET_TASK_SCRIPT, which GET_IMPLEMENT_SCRIPT leaves at their defaults.
 */
public static final String GET_ACTION_SQL =
" BEGIN \n" +
  " :1 := DBMS_ADVISOR.GET_TASK_SCRIPT(:2,'IMPLEMENTATION',:3,:4); " +
    "\n END;";

/**
 * Extends GET_ACTION_SQL with a fifth argument bound to :5, the same position that
 * GET_IMPLEMENT_SCRIPT_NOT_OWNER fills. It therefore needs five binds, one of them an OUT bind.
 */
public static final String GET_ACTION_SQL_NOT_OWNER =
" BEGIN \n" +
  " :1 := DBMS_ADVISOR.GET_TASK_SCRIPT(:2,'IMPLEMENTATION',:3,:4,:5); " +
    "\n END;";

/**
 * select task level information
 */
public static final String INITIALIZE_FROM_TASK_ID =
  "SELECT t.task_name, t.description, " +
         "cast(l.execution_start as TIMESTAMP), "+
         " cast(l.execution_end as TIMESTAMP), "+
         "l.status, p.scope, tl.time_limit, l.recommendation_count," +
          "t.owner " +
  "FROM dba_advisor_tasks t, " +
       "dba_advisor_log l, " +
       "(select parameter_value scope from dba_advisor_parameters " +
         "where task_id = :1 and Parameter_name = 'MODE') p, " +
       "(select parameter_value time_limit from dba_advisor_parameters " +
         "where task_id = :2 and Parameter_name = 'TIME_LIMIT') tl " +
  "WHERE t.task_id = :3 AND " +
        "t.task_id = l.task_id";

/**
 * query to initialize the workload parameters from a task
 */
public static final String INIT_WORKLOAD_PARAMS_FROM_TASK =
  "SELECT w.parameter_name, w.parameter_value " +
  "FROM dba_advisor_sqlw_parameters w, dba_advisor_sqla_wk_map m " +
  "WHERE m.task_id = :1 AND m.workload_id = w.workload_id";

/**
 * query to initialize main task parameters from a task
 */
public static final String INIT_TASK_PARAMS_FROM_TASK =
  "SELECT parameter_name, parameter_value " +
  "FROM dba_advisor_parameters " +
  "WHERE task_id = :1 AND " +
        "parameter_name IN ("+
           "'EXECUTION_TYPE'," +
           "'MODE'," +
           "'STORAGE_CHANGE'," +
           "'DML_VOLATILITY'," +
           "'ORDER_LIST'," +
           "'WORKLOAD_SCOPE'," +
           "'DEF_INDEX_TABLESPACE'," +
           "'DEF_INDEX_OWNER'," +
           "'DEF_MVIEW_TABLESPACE'," +
           "'DEF_MVIEW_OWNER'," +
           "'DEF_MVLOG_TABLESPACE'," +
           "'DAYS_TO_EXPIRE'," +
           "'JOURNALING'," +
           "'CREATION_COST'," +
           "'EVALUATION_ONLY'," +
           "'SHOW_RETAINS'," +
           "'IMPLEMENT_EXIT_ON_ERROR')";


/**
 * query to initialize the task data from a task
 */
public static final String GET_INFO_FROM_TASK_ID =
  "SELECT t.task_name, t.description, t.owner, l.status " +
  "FROM dba_advisor_tasks t, dba_advisor_log l " +
  "WHERE t.task_id = :1 AND " +
        "t.task_id = l.task_id";

/**
 * query to initialize the data source from a task
 */
public static final String GET_DATA_SOURCE_FROM_TASK =
  "SELECT s.data_source " +
  "FROM dba_advisor_sqlw_sum s, dba_advisor_sqla_wk_map m " +
  "WHERE m.task_id = :1 AND " +
        "m.workload_id = s.workload_id";

/**
 * query to initialize the EM data from a task
 */
public static final String GET_EM_DATA_FROM_TASK =
  "SELECT parameter_value " +
  "FROM dba_advisor_parameters " +
  "WHERE task_id = :1 AND parameter_name = 'EM_DATA'";

/**
 * query to initialize the workload parameters from a template
 */
public static final String INIT_WORKLOAD_PARAMS_FROM_TEMPLATE =
  "SELECT parameter_name, parameter_value " +
  "FROM dba_advisor_sqlw_parameters " +
  "WHERE workload_id = :1 AND workload_name = :2";

/**
 * query to initialize main task parameters from a template
 */
public static final String INIT_TASK_PARAMS_FROM_TEMPLATE =
  "SELECT parameter_name, parameter_value " +
  "FROM dba_advisor_parameters " +
  "WHERE task_id = :1 AND " +
        "task_name = :2 AND " +
        "parameter_name IN ("+
           "'EXECUTION_TYPE'," +
           "'MODE'," +
           "'STORAGE_CHANGE'," +
           "'DML_VOLATILITY'," +
           "'ORDER_LIST'," +
           "'WORKLOAD_SCOPE'," +
           "'DEF_INDEX_TABLESPACE'," +
           "'DEF_INDEX_OWNER'," +
           "'DEF_MVIEW_TABLESPACE'," +
           "'DEF_MVIEW_OWNER'," +
           "'DEF_MVLOG_TABLESPACE'," +
           "'DAYS_TO_EXPIRE'," +
           "'JOURNALING'," +
           "'CREATION_COST'," +
           "'EVALUATION_ONLY'," +
           "'SHOW_RETAINS'," +
           "'IMPLEMENT_EXIT_ON_ERROR')";

/**
 * query to get error details from scheduler
 */
public static final String JOB_ERROR_DETAIL =
  "SELECT additional_info " +
  "FROM dba_scheduler_job_run_details " +
  "WHERE job_name = :1";

/* query to check for uniqueness of the task name */
public static final String TASK_EXISTS =
  "SELECT count(*) from dba_advisor_tasks "+
  " where task_name = :1 and owner = :2 ";

/* query to check for uniqueness of the job name */
public static final String JOB_EXISTS =
  "SELECT count(*) from dba_scheduler_jobs "+
  " where job_name = :1 and owner = :2 ";

/**
 * block to get the SQL Access Advisor defaults
 */

public static final String GET_ADVISOR_DEFAULTS =
" BEGIN " +
  "  DBMS_ADVISOR.GET_ACCESS_ADVISOR_DEFAULTS(:1,:2,:3,:4); " +
  " END;";

/**
 * drop the scheduler job
 */
public static final String DROP_JOB =
  "BEGIN " +
  "  sys.dbms_scheduler.drop_job(:1, force => TRUE); " +
  "end; ";

/**
 * sql to determine if a table exists
 */
public static final String SQL_SCHEMA_TABLE =
  "SELECT count (*) FROM dba_tables WHERE owner = ? AND table_name = ?";

/**
 * sql to determine if a user exists
 */
public static final String SQL_USER =
  "SELECT count (*) FROM dba_users where username = ?";

/**
 * Counts the tablespaces with the given name. It uses JDBC ? markers instead of :n, so it binds by
 * position like the others. A result of 0 means no such tablespace.
 */
public static final String SQL_TABLESPACE =
  "SELECT count (*) FROM sys.dba_tablespaces where tablespace_name = ?";

/**
 * Matches a SQL tuning set by name only, across all owners, so the count can be above 1. Use
 * SQL_SCHEMA_STS to check within one schema.
 */
public static final String SQL_STS =
  "SELECT count (*) FROM dba_sqlset_definitions where name = ?";

/**
 * Binds owner, then name. Because the count is limited to one schema, a result of 0 means that
 * schema has no SQL tuning set of that name.
 */
public static final String SQL_SCHEMA_STS =
  "SELECT count (*) FROM dba_sqlset_definitions where owner = ? AND name = ?";

/**
 * Counts how many of the two columns USERNAME and SQL_TEXT exist in the given table. A result of 2
 * means both are present, and 0 or 1 means at least one is missing.
 */
public static final String SQL_USER_COLUMNS =
  "SELECT count (*) FROM dba_tab_columns WHERE owner = ? AND table_name = ? AND column_name IN ('USERNAME','SQL_TEXT')";

/**
 * SIGN turns the count into 1 when the session holds ADVISOR and 0 when it does not. This keeps
 * the result a flag even if the privilege were listed more than once.
 */
public static final String GET_ADVISOR_PRIV =
 "SELECT sign(count(*)) FROM session_privs WHERE privilege = 'ADVISOR'";

/**
 * Bit mask of the session privileges: 4 = ADVISOR, 2 = CREATE ANY JOB,
 * 1 = CREATE JOB.
 */
public static final String GET_ADVISOR_JOB_PRIVS =
 "SELECT NVL(SUM(CASE WHEN privilege='ADVISOR' THEN 4 "+
                       "WHEN privilege='CREATE JOB' THEN 1 " +
                       "WHEN privilege='CREATE ANY JOB' THEN 2 " +
                  "END),0) " +
 "FROM session_privs WHERE privilege IN ('ADVISOR', 'CREATE JOB', 'CREATE ANY JOB')";


/**
 * query to initialize journal entries
 */
public static final String JOURNAL_ENTRIES =
  "SELECT journal_entry_type, journal_entry, journal_entry_seq " +
  "FROM dba_advisor_journal " +
  "WHERE task_id = :1" + " UNION ALL " +
  "SELECT journal_entry_type, journal_entry, journal_entry_seq " +
  "FROM dba_advisor_sqlw_journal j, dba_advisor_sqla_wk_map m " +
  "WHERE task_id = :2 AND " +
        "m.workload_id = j.workload_id " +
  "ORDER BY journal_entry_seq ASC";

/**
 * query to get task and workload information
 */
public static final String TASKS_AND_TEMPLATES =
  "SELECT task_name, description, last_modified, 1, task_id " +
  "FROM dba_advisor_tasks " +
  "WHERE advisor_name = 'SQL Access Advisor' AND " +
        "owner = :1" +
  " UNION ALL " +
  "SELECT task_name, description, last_modified, 2, task_id " +
  "FROM dba_advisor_templates " +
  "WHERE advisor_name = 'SQL Access Advisor' AND " +
        "owner = :2";

/**
 * query to get the id of a workload based on its name
 */
public static final String GET_WORKLOAD_ID_FROM_TEMPLATE =
  "SELECT workload_id " +
  "FROM dba_advisor_sqlw_templates " +
  "WHERE workload_name = :1 AND owner = :2";

/**
 * Looks up the log by task name alone, with no owner condition. It can therefore return several
 * rows when tasks in different schemas share a name, and none when the name is unknown.
 */
public static final String GET_STATUS_BY_NAME =
  "SELECT status, task_id " +
  "FROM dba_advisor_log " +
  "WHERE task_name = :1";

/**
 * A count of 0 means the named task has no workload statements.
 */
public static final String CHECK_EMPTY_WORKLOAD =
  "SELECT COUNT(*) " +
  "FROM dba_advisor_sqla_wk_stmts " +
  "WHERE task_name = :1";

/**
 * Reads the DAYS_TO_EXPIRE default that is recorded for 'Default Advisor', not a value set on a
 * specific task. parameter_value is read as text, so callers must convert it themselves.
 */
public static final String GET_DEFAULT_ADVISOR_EXPIRATION =
  "SELECT parameter_value FROM dba_advisor_def_parameters " +
  "WHERE parameter_name = 'DAYS_TO_EXPIRE' AND " +
        "advisor_name = 'Default Advisor'";

/**
 * Takes the total num_attr1 of actions with command ids 2, 3, 4 and 27 and subtracts the total for
 * ids 17, 18 and 19. The task name is bound twice. NVL stops an empty side from making the result
 * null; for example, 300 with no matching second-side rows gives 300 - 0 = 300.
 */
public static final String GET_SUMM_STORAGE_CHANGE =
  "SELECT NVL(a.tot1,0) - NVL(b.tot2,0) " +
  "FROM " +
  "(SELECT SUM(num_attr1) tot1 FROM dba_advisor_actions WHERE task_name = :1 and command_id in (2,3,4,27)) a, "  +
  "(SELECT SUM(num_attr1) tot2 FROM dba_advisor_actions WHERE task_name = :2 and command_id in (17,18,19)) b";

/**
 * Cross-joins six single-row COUNT subqueries, so the result is always exactly one row of six
 * counts, in the order t, i, s, u, d, m. The task name is bound to :1 through :6. The first count
 * covers every statement, and each of the others is filtered on one command_type value.
 */
public static final String GET_SUMM_STMT_COUNTS =
  "SELECT t.cnt, i.cnt, s.cnt, u.cnt, d.cnt, m.cnt " +
  "FROM " +
  "(SELECT COUNT(*) cnt FROM dba_advisor_sqla_wk_stmts WHERE task_name = :1) t," +
  "(SELECT COUNT(*) cnt FROM dba_advisor_sqla_wk_stmts WHERE task_name = :2 AND command_type = 2) i, " +
  "(SELECT COUNT(*) cnt FROM dba_advisor_sqla_wk_stmts WHERE task_name = :3 AND command_type = 3) s, " +
  "(SELECT COUNT(*) cnt FROM dba_advisor_sqla_wk_stmts WHERE task_name = :4 AND command_type = 6) u, " +
  "(SELECT COUNT(*) cnt FROM dba_advisor_sqla_wk_stmts WHERE task_name = :5 AND command_type = 7) d, " +
  "(SELECT COUNT(*) cnt FROM dba_advisor_sqla_wk_stmts WHERE task_name = :6 AND command_type = 189) m";

/**
 * Returns one row with three counts: statements with validated above 0, then validated equal to 1,
 * then validated equal to 2. The task name is bound three times.
 */
public static final String GET_SUMM_SKIP_COUNTS_10GR2 =
  "SELECT c.cnt, d.cnt, e.cnt " +
  "FROM " +
  "(SELECT COUNT(*) cnt FROM dba_advisor_sqla_wk_stmts WHERE task_name = :1 AND validated > 0) c, " +
  "(SELECT COUNT(*) cnt FROM dba_advisor_sqla_wk_stmts WHERE task_name = :2 AND validated = 1) d, " +
  "(SELECT COUNT(*) cnt FROM dba_advisor_sqla_wk_stmts WHERE task_name = :3 AND validated = 2) e";

/**
 * Puts each statement with a positive postcost into a speedup bucket by the ratio
 * precost/postcost. For example, 100/30 is about 3.3, which lands in bucket 4. Each bucket's count
 * is divided by the task's total statement count, including statements with a null or zero cost.
 * The UNION rows add a 0 for buckets 2 through 12, so those buckets always appear even when empty,
 * and the outer GROUP BY sums them. For example, 3 of 10 statements in bucket 4 gives 0.3, which
 * TO_CHAR formats as 30.00. The task name is bound twice.
 */
public static final String GET_SUMM_SPEEDUP_CHART =
  "SELECT TO_CHAR(SUM(percentage) * 100, '990.99') " +
  "FROM " +
  "((SELECT x, COUNT(x)/(" +
             "SELECT COUNT(*) " +
             "FROM dba_advisor_sqla_wk_stmts where task_name = :1" +
           ") percentage " +
  "FROM ( SELECT " +
    "(CASE " +
          "WHEN a.precost / a.postcost <=1 THEN 1 " +
          "WHEN a.precost / a.postcost <=2 THEN 2 " +
          "WHEN a.precost / a.postcost <=4 THEN 4 " +
          "WHEN a.precost / a.postcost <=6 THEN 6 " +
          "WHEN a.precost / a.postcost <=8 THEN 8 " +
          "WHEN a.precost / a.postcost <=10 THEN 10 " +
          "ELSE 12 END" +
          ") x " +
   "FROM dba_advisor_sqla_wk_stmts a " +
   "WHERE a.precost IS NOT NULL AND a.postcost IS NOT NULL AND a.postcost > 0 AND a.task_name = :2 " +
   ") GROUP BY x " +
   ") " +
   "UNION " +
   "SELECT 2, 0 FROM dual "  +
   "UNION " +
   "SELECT 4, 0 FROM dual " +
   "UNION " +
   "SELECT 6, 0 FROM dual " +
   "UNION " +
   "SELECT 8, 0 FROM dual " +
   "UNION " +
   "SELECT 10, 0 FROM dual " +
   "UNION " +
   "SELECT 12, 0 FROM dual " +
   ") GROUP BY x";


/**
 * Returns one row with the total original and total new costs of the task's statements. NVL turns
 * the null that SUM gives over no rows into 0, so an empty workload yields 0 and 0.
 */
public static final String GET_WKLD_NEW_ORIG_COST_CHART =
  "SELECT NVL(SUM(precost),0), NVL(SUM(postcost), 0) FROM " +
           "dba_advisor_sqla_wk_stmts " +
           "WHERE task_name = :1";

/**
 * Returns up to four name/value rows, one per scaleup threshold parameter found for the task. It
 * returns fewer rows if some parameters are absent, so callers must look values up by name, not by
 * row position.
 */
public static final String GET_SUMM_THRESHHOLDS_10GR2 =
  "SELECT parameter_name, parameter_value FROM dba_advisor_parameters " +
  "WHERE task_name = :1 AND " +
  "parameter_name IN ('OVERALL_SCALEUP_GREEN_THRESH','OVERALL_SCALEUP_RED_THRESH', " +
                      "'ADJUSTED_SCALEUP_GREEN_THRESH','ADJUSTED_SCALEUP_RED_THRESH')";

/**
 * The third column weights each statement's precost by its speedup, with a postcost of 0 treated
 * as 1. For example, precost 100 and postcost 25 add 100 * 4 = 400. Dividing that column by the
 * first gives a cost-weighted average speedup.
 */
public static final String GET_SUMM_SCALEUPS_10G =
  "SELECT SUM(precost), SUM(postcost), SUM(precost * (precost / DECODE(postcost,0,1,postcost))) " +
  "FROM dba_advisor_sqla_wk_stmts " +
  "WHERE task_name = :1";

/**
 * Same three sums as GET_SUMM_SCALEUPS_10G, restricted to statements with validated = 0.
 * Statements counted by GET_SUMM_SKIP_COUNTS_10GR2 are therefore left out.
 */
public static final String GET_SUMM_SCALEUPS_10GR2 =
  "SELECT SUM(precost), SUM(postcost), SUM(precost * (precost / DECODE(postcost,0,1,postcost))) " +
  "FROM dba_advisor_sqla_wk_stmts " +
  "WHERE task_name = :1 AND validated = 0";

/**
 * Returns each distinct action_id and command_id pair for the task instead of a total. The caller
 * must do the counting, for example by grouping the rows on command_id.
 */
public static final String GET_SUMM_REC_ACTION_COUNTS =
  "SELECT DISTINCT action_id, command_id " +
  "FROM dba_advisor_actions " +
  "WHERE task_name = :1";

}
