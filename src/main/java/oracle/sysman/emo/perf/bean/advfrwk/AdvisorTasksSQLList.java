/*
 * Holds the SQL text and PL/SQL blocks used to list, filter and manage database advisor tasks and
 * their scheduler jobs, all as string constants with ? placeholders. The task-list queries come as
 * numbered fragments that are syntactically incomplete on their own: each first fragment opens
 * nested subqueries that later fragments close. They therefore form valid SQL only when joined in
 * ascending order, with the short AND-clause fragments placed at their numbered position. Every
 * list query returns the same sixteen columns and joins each task to a scheduler job named 'ADV_'
 * plus the task name and to that job's latest RUN log entry. The remaining constants are single
 * statements, mostly anonymous blocks wrapping one DBMS_ADVISOR or DBMS_SCHEDULER call.
 */
package oracle.sysman.emo.perf.bean.advfrwk;

/**
 * Only static final String fields are declared, so nothing here holds per-instance state and every
 * member can be read without an instance.
 */
public class AdvisorTasksSQLList {

    
   /**
    * Selects, in order: advisor name, task name, instance, description, owner, task status,
    * execution start and end, days until expiry, task id, recommendation count, job state, latest
    * job-run status, job start timestamp, creation date and days since creation. Days until expiry
    * is trunc(created)-trunc(sysdate)+DAYS_TO_EXPIRE, so a task created 3 days ago with a value of
    * 30 gives -3+30 = 27, and a negative result means expiry has passed. Its only placeholder is
    * the task-name LIKE pattern, and the text stops inside the mt subquery's WHERE clause.
    */
   public static final String getDBALastRunAdvisorTasks_1= 
      "SELECT a.advisor_name, a.task_name, a.inst_id, a.description, " + 
      "a.owner, a.status, a.execution_start, a.execution_end, " +
      "trunc(a.created)-trunc(sysdate)+a.days_to_expire, a.task_id, " + 
      "a.recommendation_count, a.state, jl.status, " +
      "cast(nvl(a.start_date,a.last_start_date) as TIMESTAMP), a.created, trunc(sysdate)-trunc(a.created) " +
       
      "FROM   (SELECT b.*, j.state as state, j.start_date as start_date, " +
                     "j.last_start_date as last_start_date " +
              "FROM " +
                    "(SELECT /*+ NO_MERGE(mt) ORDERED */ t.advisor_name as advisor_name, t.task_name as task_name, " +
                            "t.description as description, t.owner as owner, t.created as created, t.status as status, " +
                            "t.execution_start as execution_start, t.execution_end as execution_end, " +
                            "t.task_id as task_id, t.recommendation_count as recommendation_count, " +
                            "mt.exec_time as max_execution_time, p1.parameter_value as days_to_expire, " +
                            "p2.parameter_value as inst_id " +
                     "FROM  " +  
                         "(SELECT /*+ ORDERED */ p1.parameter_value as inst_id, t.advisor_id, max(t.execution_start) as exec_time " +
                          "FROM   dba_advisor_tasks t,  " +  
                            "(SELECT task_id, parameter_value "+
                             "FROM   dba_advisor_parameters_proj " +
                             "WHERE   parameter_name = 'INSTANCE') p1, "+
                            "(SELECT task_id, parameter_value " +
                             "FROM   dba_advisor_parameters_proj " +
                             "WHERE   parameter_name = 'DB_ID') p2 "+
                          "WHERE  task_name like ? AND " +
                                 "t.task_id=p1.task_id AND " +
                                 "t.task_id=p2.task_id(+) ";   
      
   /**
    * Optional filter that lands inside mt, where status can only resolve to t.status because p1
    * and p2 expose just task_id and parameter_value. Since it runs before the GROUP BY, the latest
    * task is chosen only among tasks with that status. In the instance filter that follows, p1 is
    * INSTANCE and p2 is DB_ID. A task with no DB_ID row still passes through the (+) join, and one
    * whose INSTANCE is 'UNUSED' passes whatever values are bound.
    */
   public static final String getDBALastRunAdvisorTasks_2= 
      "AND status = ? ";          

/* Restricts the tasks to the given instance and database id */
   public static final String getDBALastRunAdvisorTasks_3= 
      "AND (p1.parameter_value='UNUSED' or (p1.parameter_value=to_char(?) AND (p2.parameter_value is null or p2.parameter_value = to_char(?))))";
  
   /**
    * Closes mt after grouping by instance and advisor, so mt holds the newest execution_start per
    * instance and advisor pair. Tasks are joined back on advisor and that timestamp, giving each
    * advisor's last-run task per instance; two tasks with the same start time both appear. Here p1
    * is DAYS_TO_EXPIRE and p2 is INSTANCE, the reverse of the inner aliases. The advisor-name
    * pattern is bound after the task-name and optional binds. The (+) joins keep tasks with no
    * ADV_ job or no logged run, leaving those columns null.
    */
   public static final String getDBALastRunAdvisorTasks_4=        
          "GROUP BY p1.parameter_value, t.advisor_id ) mt, " + 
                             "dba_advisor_tasks t, " +
                             "dba_advisor_parameters_proj p1, " +
                             "dba_advisor_parameters_proj p2 " +
                     "WHERE t.advisor_id = mt.advisor_id AND " +
                           "t.execution_start = mt.exec_time AND " +
                           "mt.inst_id = p2.parameter_value AND " +
                           "t.advisor_name like ? AND " +
                           "p1.task_id=t.task_id AND " +
                           "p1.parameter_name='DAYS_TO_EXPIRE' AND " +
                           "p2.task_id=t.task_id AND " +
                           "p2.parameter_name='INSTANCE' ) b, " +
                           "dba_scheduler_jobs j " +
                     "WHERE CONCAT('ADV_', b.task_name)=j.job_name (+) AND " +
                            "b.owner=j.owner (+) ) a, " +
                           
                           "(SELECT job_name, operation, status, owner " +
                            "FROM   dba_scheduler_job_log " +
                            "WHERE  operation='RUN' AND " +
                                  " log_id IN (SELECT UNIQUE MAX(log_id) " +
                                              "OVER (PARTITION BY job_name) " +
                                       "FROM   dba_scheduler_job_log " +
                                       "WHERE  operation='RUN') ) jl " +
                            "WHERE  CONCAT('ADV_', a.task_name)=jl.job_name(+) AND " +
                             " a.owner=jl.owner (+)";
                            
  /**
   * Optional final filter with two binds, a job state and then a job-run status. A row is kept if
   * the task is still INITIAL and its job is in the bound state, or if its latest logged run has
   * the bound status. Tasks with no matching job or log row fail both arms, because comparing null
   * to a value is never true. The leading space separates AND from the preceding (+), which the
   * previous fragment leaves without a trailing space.
   */
  public static final String getDBALastRunAdvisorTasks_5=        
       " AND ((a.state = ? and a.status = 'INITIAL') or (jl.status = ?))";

  /**
   * Reads status, execution times and recommendation count from dba_advisor_log rather than the
   * task view, and tags each row with the newest logged execution_start among rows of the same
   * advisor name. Binds the advisor-name pattern first, then the task-name pattern. The text stops
   * inside subquery c's WHERE clause, so an added status filter is applied before the analytic
   * maximum is computed and narrows the rows it is taken over.
   */
  public static final String getDBALastRunAdvisorTasksBETA_1=
       "select       " +
             "a.advisor_name, a.task_name, a.inst_id,       " +
             "a.description, a.owner, a.status,       " +
             "a.execution_start, a.execution_end,       " +
             "trunc(a.created)-trunc(sysdate)+a.days_to_expire, a.task_id,       " +
             "a.recommendation_count, a.state, jl.status,       " +
             "cast(nvl(a.start_date,a.last_start_date) as TIMESTAMP),       " +
             "a.created, trunc(sysdate)-trunc(a.created) " +
       "from       " +
             "(select b.*, j.state as state, j.start_date as start_date,        " +
                    "j.last_start_date as last_start_date        " +
              "from             " +
                   "(select c.*, p1.parameter_value as days_to_expire, p2.parameter_value as inst_id              " +
                    "from                   " +
                         "(select /*+ all_rows ordered no_merge(t)*/                         " +
                                 "t.advisor_name as advisor_name,                         " +
                                 "t.task_name as task_name,                         " +
                                 "t.description as description,                         " +
                                 "t.owner as owner, t.created as created,                         " +
                                 "l.status as status,                         " +
                                 "l.execution_start                              " +
                                      "as execution_start,                         " +
                                 "l.execution_end as execution_end,                         " +
                                 "t.task_id as task_id,                         " +
                                 "l.recommendation_count as recommendation_count,                         " +
                                   "max(l.execution_start) over                               " +
                                      "(partition by t.advisor_name) as max_execution_start                    " +
                          "from                         " +
                                "dba_advisor_log l, dba_advisor_tasks t                    " +
                           "where                         " +
                                "t.task_id=l.task_id                         " +
                                "and t.advisor_name like ? and t.task_name like ?  ";              

  /**
   * Compares with =, so the value must match the logged status exactly, unlike the LIKE used by
   * the time-interval texts.
   */
  public static final String getDBALastRunAdvisorTasksBETA_2=
       "AND l.status = ? ";
  
  /**
   * Closes c and joins it to the DAYS_TO_EXPIRE, INSTANCE and DB_ID rows with plain joins, so a
   * task missing any of the three is dropped and no 'UNUSED' exception applies. Binds the
   * instance, then the database id, each compared through to_char. The maximum in c was taken
   * across all instances before this instance filter, so an advisor whose newest logged run
   * belongs to another instance yields no row here.
   */
  public static final String getDBALastRunAdvisorTasksBETA_3=     
                         "                  ) c,                   " +
                         "(select task_id, parameter_value                   " +
                          "from dba_advisor_parameters                   " +
                          "where parameter_name='DAYS_TO_EXPIRE') p1,                   " +
                         "(select task_id, parameter_value                    " +
                          "from dba_advisor_parameters                    " +
                          "where parameter_name='INSTANCE') p2,                   " +
                         "(select task_id, parameter_value                    " +
                          "from dba_advisor_parameters                    " +
                          "where parameter_name='DB_ID') p3             " +
                    "where                   " +
                          "p1.task_id=c.task_id and p2.task_id=c.task_id                   " +
                          "and p3.task_id=c.task_id                   " +
                          "and p2.parameter_value=to_char(?)                   " +
                          "and p3.parameter_value=to_char(?)                   " +
                          "and c.execution_start=c.max_execution_start             " +
                    ") b,            " +
                   "dba_scheduler_jobs j       " +
              "where             " +
                    "concat('ADV_', b.task_name)=j.job_name (+)             " +
                    "and b.owner=j.owner (+)) a,       " +
              "(select job_name, operation, status, owner        " +
               "from dba_scheduler_job_log        " +
               "where operation='RUN' and log_id in             " +
                    "(select unique max(log_id) over (partition by job_name)              " +
                     "from dba_scheduler_job_log              " +
                     "where operation='RUN')       " +
              ") jl where       " +
              "concat('ADV_', a.task_name)=jl.job_name(+)       " +
              "and a.owner=jl.owner (+) ";
              
  /**
   * Two binds, as in the non-log last-run text: job state first, then job-run status.
   */
  public static final String getDBALastRunAdvisorTasksBETA_4=        
       " AND ((a.state = ? and a.status = 'INITIAL') or (jl.status = ?))";
  
  /**
   * Lists every task matching the advisor-name and task-name LIKE patterns, bound in that order,
   * with no per-advisor maximum; subquery c reads status and timing straight from
   * dba_advisor_tasks. For example, patterns '%' and 'MY%' keep every task whose name starts with
   * MY, whatever its advisor.
   */
  public static final String getDBAAllAdvisorTasks_1=
       "SELECT a.advisor_name, a.task_name, a.inst_id, a.description, " +
       "a.owner, a.status, a.execution_start, a.execution_end, " +
       "trunc(a.created) -trunc(sysdate) + a.days_to_expire, a.task_id, " +
       "a.recommendation_count, a.state, jl.status, " +
       "cast(nvl(a.start_date, a.last_start_date) as TIMESTAMP), " +
       "a.created, trunc(sysdate) - trunc(a.created) " +
       "FROM   (SELECT b.*, j.state as state, j.start_date as start_date, " +
                      "j.last_start_date as last_start_date " +
               "FROM   (SELECT c.*, p1.parameter_value as days_to_expire, " +
                                   "p2.parameter_value as inst_id " +
                        "FROM   (SELECT /*+ all_rows ordered no_merge(t)*/ " +
                                       "t.advisor_name as advisor_name, " +
                                       "t.task_name as task_name, " +
                                       "t.description as description, " +
                                       "t.owner as owner, t.created as created, " +
                                        "t.status as status, " +
                                        "t.execution_start as execution_start, " +
                                        "t.execution_end as execution_end, " +
                                        "t.task_id as task_id, " +
                                        "t.recommendation_count as recommendation_count " +
                                  
                                  "FROM   dba_advisor_tasks t " +
                                  "WHERE  t.advisor_name like ? AND " +
                                   " t.task_name like ?  " ;

  /**
   * Optional exact-match status filter inside c, where status can only mean t.status because c
   * reads a single table.
   */
  public static final String getDBAAllAdvisorTasks_2=
       "AND status = ? ";

  /**
   * Closes c and inner-joins it to DAYS_TO_EXPIRE and INSTANCE, so tasks missing either row are
   * dropped, while DB_ID is outer-joined through p3. There are no binds here. In this text p2 is
   * INSTANCE and p3 is DB_ID, so the instance filter after it reads p2 and p3 rather than the p1
   * and p2 of the last-run text, and it must follow this fragment, where those aliases are
   * defined.
   */
  public static final String getDBAAllAdvisorTasks_3=
                        ") c, " +
                             "(SELECT task_id, parameter_value " +
                              "FROM   dba_advisor_parameters_proj " +
                              "WHERE  parameter_name = 'DAYS_TO_EXPIRE') p1, " +
                             "(SELECT task_id, parameter_value " +
                              "FROM   dba_advisor_parameters_proj " +
                              "WHERE  parameter_name = 'INSTANCE') p2, " +
                             "(SELECT task_id, parameter_value " +
                              "FROM   dba_advisor_parameters_proj " +
                              "WHERE  parameter_name = 'DB_ID') p3 " +
                         "WHERE  p1.task_id = c.task_id AND " +
                          " p2.task_id = c.task_id AND " +
                          " p3.task_id(+) = c.task_id ";

/* Restricts the tasks to the given instance and database id */ 
  public static final String getDBAAllAdvisorTasks_4=
       "AND (p2.parameter_value='UNUSED' or (p2.parameter_value=to_char(?) AND (p3.parameter_value is null or p3.parameter_value = to_char(?))))";

  /**
   * Closes b and joins it to the scheduler job named 'ADV_' plus the task name for the same owner.
   * The jl subquery keeps, per job name, only the RUN log entry with the highest log_id, found by
   * MAX OVER a partition by job_name, so each job contributes its most recent run. This fragment
   * takes no binds.
   */
  public static final String getDBAAllAdvisorTasks_5=             
                       ") b, " +
                      "dba_scheduler_jobs j " +
                "WHERE  concat('ADV_', b.task_name) = j.job_name (+) " +
                   "AND  b.owner = j.owner (+) ) a, " +
                      "(SELECT job_name, operation, status, owner " +
                       "FROM   dba_scheduler_job_log " +
                       "WHERE  operation = 'RUN' AND " +
                              " log_id in (SELECT unique max(log_id) " +
                                           "over (partition by job_name) " +
                                           "FROM   dba_scheduler_job_log " +
                                           "WHERE  operation = 'RUN') " +
                ") jl WHERE  concat('ADV_', a.task_name) = jl.job_name(+) " +
                             "AND  a.owner=jl.owner(+) ";
                
  /**
   * Two binds: the job state paired with a still-INITIAL task, then the latest job-run status.
   */
  public static final String getDBAAllAdvisorTasks_6=
              " AND ((a.state = ? and a.status = 'INITIAL') or (jl.status = ?))";
  
  /**
   * Like the plain all-tasks text but driven by dba_advisor_log joined to the task view, so a task
   * appears once per log row and its status and timing come from the log. The advisor-name pattern
   * is bound first, then the task-name pattern.
   */
  public static final String getDBAAllAdvisorTasksBETA_1=
       "select       " +
            "a.advisor_name, a.task_name, a.inst_id,       " +
            "a.description, a.owner, a.status,       " +
            "a.execution_start, a.execution_end,       " +
            "trunc(a.created)-trunc(sysdate)+a.days_to_expire, a.task_id,       " +
            "a.recommendation_count, a.state, jl.status,       " +
            "cast(nvl(a.start_date,a.last_start_date) as TIMESTAMP),       " +
            "a.created, trunc(sysdate)-trunc(a.created) " +
       "from       " +
           "(select b.*, j.state as state, j.start_date as start_date,        " +
                   "j.last_start_date as last_start_date        " +
             "from             " +
                  "(select c.*, p1.parameter_value as days_to_expire, p2.parameter_value as inst_id              " +
                   "from                   " +
                        "(select /*+ all_rows ordered no_merge(t)*/                         " +
                                "t.advisor_name as advisor_name,                         " +
                                "t.task_name as task_name,                         " +
                                "t.description as description,                         " +
                                "t.owner as owner, t.created as created,                         " +
                                "l.status as status,                         " +
                                "l.execution_start                               " +
                                     "as execution_start,                         " +
                                "l.execution_end as execution_end,                         " +
                                "t.task_id as task_id,                         " +
                                "l.recommendation_count as recommendation_count                   " +
                           "from                        " +
                                 "dba_advisor_log l, dba_advisor_tasks t                   " +
                          "where                        " +
                                "t.task_id=l.task_id                        " + 
                                "and t.advisor_name like ? and t.task_name like ? ";

  /**
   * Optional exact status filter on the log row, applied inside c.
   */
  public static final String getDBAAllAdvisorTasksBETA_2=
          "AND l.status = ? ";
  
  /**
   * Closes c with inner joins to all three parameter views, so tasks missing DB_ID are excluded.
   * Binds the instance, then the database id. It has no execution_start = max_execution_start test
   * like the log-based last-run text, so every matching log row remains.
   */
  public static final String getDBAAllAdvisorTasksBETA_3=
                       "                 ) c,                  " +
                       "(select task_id, parameter_value                   " +
                        "from dba_advisor_parameters                   " +
                        "where parameter_name='DAYS_TO_EXPIRE') p1,                  " +
                       "(select task_id, parameter_value                   " +
                        "from dba_advisor_parameters                   " +
                        "where parameter_name='INSTANCE') p2,                  " +
                       "(select task_id, parameter_value                   " +
                        "from dba_advisor_parameters                   " +
                        "where parameter_name='DB_ID') p3             " +
                   "where                  " +      
                        "p1.task_id=c.task_id and p2.task_id=c.task_id                   " + 
                        "and p3.task_id=c.task_id                   " + 
                        "and p2.parameter_value=to_char(?)                   " +
                        "and p3.parameter_value=to_char(?)             " +
                  ") b,             " +
                  "dba_scheduler_jobs j       " +
             "where             " +
                    "concat('ADV_', b.task_name)=j.job_name (+)             " +
                    "and b.owner=j.owner (+)) a,       " +
             "(select job_name, operation, status, owner        " +
              "from dba_scheduler_job_log        " +
              "where operation='RUN' and log_id in             " +
                   "(select unique max(log_id) over (partition by job_name)              " +
                    "from dba_scheduler_job_log              " +
                    "where operation='RUN')       " +
             ") jl where       " + 
                    "concat('ADV_', a.task_name)=jl.job_name(+)       " +
                    "and a.owner=jl.owner(+) ";
  
  /**
   * With 'SCHEDULED' and 'FAILED' bound, a row is kept if it is an INITIAL task whose job is
   * scheduled, or any task whose last run logged FAILED.
   */
  public static final String getDBAAllAdvisorTasksBETA_4=        
         " AND ((a.state = ? and a.status = 'INITIAL') or (jl.status = ?))";

  /**
   * Same opening as the all-tasks query, binding the advisor-name and then the task-name pattern.
   * It stops inside c so that the optional status pattern and the required time window can join
   * c's WHERE clause.
   */
  public static final String getDBALastTimeIntervalAdvisorTasks_1=
       "SELECT a.advisor_name, a.task_name, a.inst_id, a.description, " +
              "a.owner, a.status, a.execution_start, a.execution_end, " +
              "trunc(a.created) - trunc(sysdate) + a.days_to_expire, a.task_id, " +
              "a.recommendation_count, a.state, jl.status, " +
              "cast(nvl(a.start_date, a.last_start_date) as TIMESTAMP), " +
              "a.created, trunc(sysdate)-trunc(a.created) " +
       "FROM   (SELECT b.*, j.state as state, j.start_date as start_date, j.last_start_date as last_start_date " +
               "FROM   (SELECT c.*, p1.parameter_value as days_to_expire, p2.parameter_value as inst_id " +
                        "FROM   (SELECT /*+ all_rows ordered no_merge(t)*/ " +
                                        "t.advisor_name as advisor_name, t.task_name as task_name, " +
                                        "t.description as description, t.owner as owner, t.created as created, " +
                                        "t.status as status, t.execution_start as execution_start, " +
                                        "t.execution_end as execution_end, t.task_id as task_id, " +
                                        "t.recommendation_count as recommendation_count " +
                               "FROM   dba_advisor_tasks t " +
                               "WHERE  t.advisor_name like ? AND " +
                               " t.task_name like ?  ";
       
  /**
   * Optional status filter compared with LIKE, so a pattern such as 'COMP%' matches COMPLETED, and
   * a value without wildcards acts as equality.
   */
  public static final String getDBALastTimeIntervalAdvisorTasks_2=
     "AND status like ? ";

  /**
   * Always adds the window on t.execution_start. The bound number counts days back from sysdate
   * and may be fractional, so 7 keeps runs started in the last week and 0.5 those in the last 12
   * hours. Tasks never executed have a null execution_start and fail the comparison. The fragment
   * then closes c, inner-joining DAYS_TO_EXPIRE and INSTANCE and outer-joining DB_ID through p3.
   */
  public static final String getDBALastTimeIntervalAdvisorTasks_3=
                       "AND  t.execution_start > sysdate - ? " +
                              ") c, " + 
                              "(SELECT task_id, parameter_value " +
                               "FROM   dba_advisor_parameters_proj " +
                               "WHERE  parameter_name = 'DAYS_TO_EXPIRE') p1, " +
                              "(SELECT task_id, parameter_value " +
                               "FROM   dba_advisor_parameters_proj " +
                               "WHERE  parameter_name = 'INSTANCE') p2, " +
                              "(SELECT task_id, parameter_value " +
                               "FROM   dba_advisor_parameters_proj " +
                               "WHERE  parameter_name = 'DB_ID') p3 " +
                          "WHERE  p1.task_id = c.task_id AND " +
                                 " p2.task_id = c.task_id AND " +
                                 " p3.task_id(+) = c.task_id ";
  
  /**
   * Optional instance filter on p2 (INSTANCE) and p3 (DB_ID). An 'UNUSED' instance always passes.
   * Otherwise the instance must equal the first bind, and DB_ID must be absent or equal the
   * second.
   */
  public static final String getDBALastTimeIntervalAdvisorTasks_4=
     "AND (p2.parameter_value='UNUSED' or (p2.parameter_value=to_char(?) AND (p3.parameter_value is null or p3.parameter_value = to_char(?))))";

  /**
   * Closes b and adds the job join and the latest-RUN log join. Unlike most list texts, it also
   * puts jl.operation(+)='RUN' in the outer join, a condition every jl row meets because its
   * subquery keeps only RUN rows. This fragment takes no binds.
   */
  public static final String getDBALastTimeIntervalAdvisorTasks_5= 
                               ") b, " +
                       "dba_scheduler_jobs j " +
                 "WHERE  concat('ADV_', b.task_name) = j.job_name (+) " +
                  "AND  b.owner = j.owner (+) ) a, " +
                       "(SELECT job_name, operation, status, owner " +
                        "FROM   dba_scheduler_job_log " +
                        "WHERE  operation = 'RUN' AND " +
                               " log_id in (SELECT unique max(log_id) " +
                                            "over (partition by job_name) " +
                                     "FROM   dba_scheduler_job_log " +
                                     "WHERE  operation = 'RUN') " +
                 ") jl WHERE  " + 
                     " concat('ADV_', a.task_name) = jl.job_name (+) " +
                      "AND   jl.operation(+)='RUN' " +
                      "AND   a.owner=jl.owner (+) ";
  
   /**
    * Ends the statement with two binds, the job state for INITIAL tasks and then the latest
    * job-run status.
    */
   public static final String getDBALastTimeIntervalAdvisorTasks_6=
      " AND ((a.state = ? and a.status = 'INITIAL') or (jl.status = ?))";

   /**
    * Log-driven form of the time-window query, binding the advisor-name and then the task-name
    * pattern. Status and timing come from dba_advisor_log, so the window in the closing fragment
    * tests each logged run rather than the task's own execution_start.
    */
   public static final String getDBALastTimeIntervalAdvisorTasksBETA_1=
       "select       " +
              "a.advisor_name, a.task_name, a.inst_id,       " +
              "a.description, a.owner, a.status,       " +
              "a.execution_start, a.execution_end,       " +
              "trunc(a.created)-trunc(sysdate)+a.days_to_expire, a.task_id,       " +
              "a.recommendation_count, a.state, jl.status,       " +
              "cast(nvl(a.start_date,a.last_start_date) as TIMESTAMP),       " +
              "a.created, trunc(sysdate)-trunc(a.created) " +
        "from       " +
              "(select b.*, j.state as state, j.start_date as start_date,        " +
                     "j.last_start_date as last_start_date        " +
               "from             " +
                    "(select c.*, p1.parameter_value as days_to_expire, p2.parameter_value as inst_id              " +
                     "from                   " +
                          "(select /*+ all_rows ordered no_merge(t)*/                         " +
                                  "t.advisor_name as advisor_name,                         " +
                                  "t.task_name as task_name,                         " +
                                  "t.description as description,                         " +
                                  "t.owner as owner, t.created as created,                         " +
                                  "l.status as status,                         " +
                                  "l.execution_start                               " +
                                        "as execution_start,                         " +
                                  "l.execution_end as execution_end,                         " +
                                  "t.task_id as task_id,                         " +
                                  "l.recommendation_count as recommendation_count                   " +
                            "from                        " +
                                 "dba_advisor_log l, dba_advisor_tasks t                   " +
                           "where                        " +
                                 "t.task_id=l.task_id                        " +
                                 "and t.advisor_name like ? and t.task_name like ?  ";
                  
   /**
    * Optional LIKE pattern on the logged status; the leading space lets it follow the task-name
    * bind directly.
    */
   public static final String getDBALastTimeIntervalAdvisorTasksBETA_2=
           " AND l.status like ? ";

   /**
    * Begins with the day window on l.execution_start, bound before the instance and the database
    * id, so this fragment alone carries three placeholders in that order. DAYS_TO_EXPIRE, INSTANCE
    * and DB_ID are all inner-joined, which drops tasks that lack any of them.
    */
   public static final String getDBALastTimeIntervalAdvisorTasksBETA_3=
                        "                       and l.execution_start > sysdate - ?                  " +
                   ") c,                  " +
                   "(select task_id, parameter_value                   " +
                    "from dba_advisor_parameters                   " +
                    "where parameter_name='DAYS_TO_EXPIRE') p1,                  " +
                   "(select task_id, parameter_value                   " +
                    "from dba_advisor_parameters                   " +
                    "where parameter_name='INSTANCE') p2,                  " +
                   "(select task_id, parameter_value                    " +
                    "from dba_advisor_parameters                    " +
                    "where parameter_name='DB_ID') p3             " +
              "where                 " +
                   "p1.task_id=c.task_id and p2.task_id=c.task_id                   " +
                    "and p3.task_id=c.task_id                   "+
                    "and p2.parameter_value=to_char(?)                   "+
                    "and p3.parameter_value=to_char(?)             " +
              ") b,             " +
             "dba_scheduler_jobs j       " +
       "where             " +
             "concat('ADV_', b.task_name)=j.job_name (+)             " +
             "and b.owner=j.owner (+)) a,       " +
       "(select job_name, operation, status, owner        " +
         "from dba_scheduler_job_log        " +
         "where operation='RUN' and log_id in             " +
           "(select unique max(log_id) over (partition by job_name)              " +
            "from dba_scheduler_job_log              " + 
            "where operation='RUN')       " + 
       ") jl where       " + 
              "concat('ADV_', a.task_name)=jl.job_name (+)       " +
              "and jl.operation(+)='RUN'       " +
              "and a.owner=jl.owner (+) ";
              

    /**
     * Closing filter with two binds in the usual order: job state, then latest job-run status.
     */
    public static final String getDBALastTimeIntervalAdvisorTasksBETA_4=
      " AND ((a.state = ? and a.status = 'INITIAL') or (jl.status = ?))";
    
   /**
    * Anonymous PL/SQL block with one bind, the task name, passed to DBMS_ADVISOR.DELETE_TASK.
    */
   public static final String deleteTask=
      "begin  "+ 
          " sys.dbms_advisor.delete_task(?); "+ 
      "end; "; 

  /**
   * One bind, a SQL workload name, the kind of value getSAAWorkloadNamesFromTaskName selects,
   * passed to DELETE_SQLWKLD.
   */
  public static final String deleteWorkload=
      "begin  "+ 
          " sys.dbms_advisor.delete_sqlwkld(?); "+ 
      "end; "; 

  /**
   * One bind, the task name. INTERRUPT_TASK stops a running task but keeps what it has produced so
   * far, which sets it apart from cancelTask.
   */
  public static final String interruptTask=
      "begin  "+ 
          " sys.dbms_advisor.interrupt_task(?); "+ 
      "end; "; 

  /**
   * One bind, the task name. A cancelled task does not keep results from the run it stopped.
   */
  public static final String cancelTask=
      "begin  "+ 
          " sys.dbms_advisor.cancel_task(?); "+ 
      "end; "; 

  /**
   * One bind, the task name. Resetting returns the task to its initial state so that it can be
   * executed again.
   */
  public static final String resetTask=
      "begin  "+ 
          " sys.dbms_advisor.reset_task(?); "+ 
      "end; "; 

  /**
   * Binds the owner, then the bare task name; the 'ADV_' prefix is added in SQL to match the
   * job-name join used by the list queries. Returns the job's start_date, or last_start_date when
   * start_date is null, and returns no row when no such job exists.
   */
  public static final String getJobStartDate=
      "select nvl(start_date, last_start_date) from dba_scheduler_jobs " + 
      "where owner=? and job_name=concat('ADV_', ?)";

  /**
   * Binds the owner, then the full job name. Unlike getJobStartDate, no 'ADV_' prefix is added, so
   * the complete name must be passed. An empty result means the owner has no such job.
   */
  public static final String doesJobExist=
      "select job_name from dba_scheduler_jobs " + 
      "where owner=? and job_name=?";
      
  /**
   * Binds the task name, then the new DAYS_TO_EXPIRE value for that one task; the list queries'
   * days-left column is computed from this parameter.
   */
  public static final String changeExpiration=
      "begin  "+ 
          " sys.dbms_advisor.set_task_parameter(?, 'DAYS_TO_EXPIRE', ?); "+ 
      "end; "; 
      
  /**
   * Returns the value and then the name for DAYS_TO_EXPIRE and DBIO_EXPECTED. Ordering by name
   * puts every DAYS_TO_EXPIRE row ahead of any DBIO_EXPECTED row, because 'DA' sorts before 'DB'.
   */
  public static final String getDefaultParameters =
      "select parameter_value,parameter_name from dba_advisor_def_parameters " +
      "where parameter_name = 'DAYS_TO_EXPIRE' OR parameter_name = 'DBIO_EXPECTED' ORDER by parameter_name" ;
   

  /**
   * One bind, the new value. It changes the DAYS_TO_EXPIRE default stored under 'Default Advisor'
   * and leaves existing tasks' own parameters alone.
   */
  public static final String changeDefaultExpiration=
      "begin  "+ 
          " sys.dbms_advisor.set_default_task_parameter( 'Default Advisor', 'DAYS_TO_EXPIRE', ?); "+ 
      "end; ";

  /**
   * One bind, in named notation. force => TRUE lets DROP_JOB remove a job even while it runs,
   * stopping it first.
   */
  public static final String dropJob=
      "begin  "+ 
          " sys.dbms_scheduler.drop_job(job_name => ?, force => TRUE); "+ 
      "end; ";

  /**
   * One bind, the job name. Stopping leaves the job defined, unlike dropJob.
   */
  public static final String stopJob=
      "begin  "+ 
          " sys.dbms_scheduler.stop_job(job_name => ?); "+ 
      "end; ";

  /**
   * No binds; returns one row per advisor definition.
   */
  public static final String getAdvisoryTypes=
      "select advisor_name from dba_advisor_definitions";

  /**
   * Binds a parameter name, then its value, as a default for the 'ADDM' advisor; any parameter
   * name can be passed, not only DAYS_TO_EXPIRE.
   */
  public static final String changeDefaultADDMParameters=
      "begin  "+ 
          " sys.dbms_advisor.set_default_task_parameter( 'ADDM', ?, ?); "+ 
      "end; ";

  /**
   * One bind, the task name. A task may map to several workloads or to none, so several rows or
   * none may come back.
   */
  public static final String getSAAWorkloadNamesFromTaskName = "SELECT workload_name FROM sys.dba_advisor_sqla_wk_map WHERE task_name = ?";

  /**
   * Returns the subset of ADVISOR, CREATE JOB and ADMINISTER SQL TUNING SET that the current
   * session holds, sorted so a full result reads ADMINISTER SQL TUNING SET, ADVISOR, CREATE JOB.
   * Three rows mean all three are held, and zero rows mean none.
   */
  public static final String checkPrivileges = 
                               "select privilege from session_privs where privilege in ('ADVISOR', 'CREATE JOB', "+
                               "'ADMINISTER SQL TUNING SET')" + " order by privilege";
  
                            
}
