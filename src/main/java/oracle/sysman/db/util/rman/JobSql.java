/*
 * Holds the SQL text and PL/SQL call strings that the job pages run against the job repository
 * tables, plus one helper that builds a status filter. Callers bind `?` placeholders by position.
 * Most `?` job, execution, output and parameter ids pass through HEXTORAW, so they take hex
 * strings; the step ids and the first bind of `getExecTarget` are bound as-is. Several strings are
 * only partial statements: `getAllJobs` and `getJobExecutions` end inside their WHERE clause and
 * are extended by appending the target clause fragments and `statusClause` output, each of which
 * starts with a space. No mutable state is shared; `NULL_EXEC_ID` is the only constant reused
 * inside other queries.
 */
package oracle.sysman.db.util.rman;

// global - basic or detail (single job)
public class JobSql {

   /**
    * Kept as a plain int rather than a SQL string, so it is a compile-time constant that callers
    * can compare directly or use as a switch case label.
    */
   public static final
   int SQL_EDIT_EXPIRED_JOB_ERROR = 20424;

   // find all jobs with basic information
 
   public static final
   String getAllJobs =
    "SELECT Job.job_type, Job.job_name, "                                +
    " Job.job_description, "                                             +
    " Job.job_owner, "                                                   +
    " JobSumm.scheduled_time, "                                          +
    " JobSumm.end_time, "                                                +
    " JobSumm.timezone_region, "                                         +
    " JobSumm.status, JobSumm.job_id, JobSumm.execution_id "             +
    // from
    " FROM MGMT_JOB Job, MGMT_JOB_EXEC_SUMMARY JobSumm "                 +

    // where
    " WHERE JobSumm.job_id=Job.job_id ";




   /**
    * Like `getAllJobs`, but also joins the schedule and keeps only rows with `is_library = 0`. The
    * DECODE turns `frequency_code` into the `repeating` column: 3 gives 'FREQ_DAILY', and any code
    * outside 1 to 6, NULL included, gives 'FREQ_UNKNOWN'. The string ends with no trailing space,
    * so any appended clause must begin with a space, as the clause fragments and `statusClause`
    * output do.
    */
   public static final
   String getJobExecutions =
    "SELECT Job.job_type, Job.job_name, "                        +
    " Job.job_description, "                                     +
    " Job.job_owner, "                                           +
    " JobSumm.scheduled_time, "                                  +
    " JobSumm.end_time, "                                        +
    " JobSumm.timezone_region, "                                 +
    " JobSumm.status, JobSumm.job_id, JobSumm.execution_id, "    +
    " DECODE(jobSched.frequency_code, "                          +  
    " 1, 'FREQ_ONCE', "                                          +
    "2, 'FREQ_HOURLY', "                                         +  
    "3, 'FREQ_DAILY', "                                          +
    "4, 'FREQ_WEEKLY', "                                         +
    "5, 'FREQ_MONTHLY', "                                        +
    "6, 'FREQ_YEARLY', "                                         +
    "'FREQ_UNKNOWN') repeating "                                 +
    // from
    " FROM MGMT_JOB Job, MGMT_JOB_EXEC_SUMMARY JobSumm, MGMT_JOB_SCHEDULE JobSched "          +
    // where
    " WHERE JobSumm.job_id = Job.job_id "                                                      +
    " AND Job.schedule_id = JobSched.schedule_id "                                             +
    " AND Job.is_library = 0";


   /**
    * NULL_EXEC_ID is concatenated here as a quoted literal, so the job_id bind selects the targets
    * the job was submitted to, not those of one execution.
    */
   public static
   final String getExecTargetSubmittedTo =
      "SELECT Targets.target_guid, Targets.display_name, Targets.type_display_name "
      +"FROM MGMT_JOB_TARGET jobTargets, MGMT_TARGETS Targets "
      +"WHERE jobTargets.job_id = ? "
      +"AND jobTargets.execution_id = '"+JobSql.NULL_EXEC_ID+"' "
      +"AND jobTargets.target_guid = Targets.target_guid "
      +"GROUP BY Targets.target_guid, Targets.display_name, Targets.type_display_name";
   
   // target from which we have to view
   public static final
   String getExecTarget =
    "SELECT jobTarget.target_guid, Targets.display_name, Targets.type_display_name " +
    " FROM mgmt_job_target jobTarget, mgmt_targets Targets "                         +
    "WHERE job_id = ? and execution_id = ? "                                         +
    "AND jobTarget.target_guid = Targets.target_guid";

   // subselect blocks to facilitate splitting one query into multiple quickly
   public static final String getAllJobsFirstTargetClause = 
      " AND JobSumm.EXECUTION_ID IN " +
      " ( SELECT EXECUTION_ID "+
      "   FROM MGMT_JOB_TARGET jobTgt, MGMT_TARGETS tgt "+
      "   WHERE jobTgt.target_guid = tgt.target_guid ";

   /**
    * Appended after `getAllJobsFirstTargetClause`, which opens a parenthesised subquery on the
    * `tgt` alias; the caller supplies the quoted pattern after `like` and must close the
    * parenthesis itself. With LIKE, a pattern such as '%db%' matches any display name containing
    * that text.
    */
   public static final String getAllJobsTargetNameClause = 
      " AND tgt.display_name like ";

   /**
    * Same use as the name clause, but the type display name must match exactly. Both fragments can
    * follow one opening clause, giving an AND of name and type before the closing parenthesis.
    */
   public static final String getAllJobsTargetTypeClause = 
      " AND tgt.type_display_name = ";


    // find all execution of a job
    public static final
    String getAllExecsInRun =
      "SELECT JobSumm.execution_id targets, "                                +
      " JobSumm.execution_id, JobSumm.status, JobSumm.start_time, "          +
      " JobSumm.end_time, "                                                  +
      " JobSumm.timezone_region, "                                           +
      " (( DECODE ( JobSumm.end_time, NULL, MGMT_GLOBAL.sysdate_UTC, JobSumm.end_time ) "       +
      "         -JobSumm.start_time)*24*60*60)   run_time_seconds "          +
      // from
      " FROM MGMT_JOB_EXEC_SUMMARY JobSumm "                                +
      // where
      " WHERE JobSumm.job_id=? "                                         +
      " AND JobSumm.scheduled_time= " +
      " ( SELECT JobSumm.scheduled_time " +
      "   FROM MGMT_JOB_EXEC_SUMMARY JobSumm " +
      "   WHERE JobSumm.execution_id=? ) ";

   /**
    * DISTINCT gives one row per job type present in any job, library or not.
    */
   public static final
    String getJobTypes =
      "SELECT DISTINCT job_type "                                            +
      // from
      " FROM MGMT_JOB ";
  
   /**
    * No DISTINCT, so a job type with several display-info rows appears once per row with its
    * bundle.
    */
   public static final
    String getJobTypeBundles =
      "SELECT job_type, nls_bundle "                                            +
      // from
      " FROM MGMT_JOB_TYPE_DISPLAY_INFO ";
  
   /**
    * A job type is listed once, however many URI rows it has, provided at least one has `uri_use =
    * 7` and a non-null `uri`.
    */
   public static final
    String getCreatableJobTypes =
      "SELECT DISTINCT job_type "                                            +
      // from
      " FROM MGMT_JOB_TYPE_URI_INFO "                                        +
      // where
      " WHERE ( uri_use = 7 "                                                +
             "     AND uri is NOT NULL "                                     +
             "    ) ";
  

   // Global UI - summary
   public static final
   String getJobSummary =
    "SELECT Job.job_type "
    +" ,Job.job_name "
    +" ,Job.job_description "
    +" ,Job.job_owner "
    +" ,JobSumm.scheduled_time "
    +" ,JobSumm.start_time "
    +" ,JobSumm.end_time "
    +" ,JobSumm.timezone_region "
    +" ,((JobSumm.start_time-JobSumm.scheduled_time)*24*60*60) delay_seconds "
    +" ,(( DECODE ( JobSumm.end_time, NULL, MGMT_GLOBAL.sysdate_utc, JobSumm.end_time ) "
      +"         -JobSumm.start_time)*24*60*60)   run_time_seconds "
    +" ,JobSumm.status "
    +" ,Job.schedule_id "
    +" ,JobSch.frequency_code "
    +" ,JobType.suspendable "
    +" ,JobType.editable "                                                                     
    +" ,JobType.restartable " 
    +" ,JobType.restartable " 
    +" ,MGMT_JOB_UI.get_display_uri(Job.job_type "
          +" ,8) "                   // 8 = CREATE
          +"  as create_like_uri "
    +" ,MGMT_USER.has_priv(MGMT_USER.GET_CURRENT_EM_USER "
                  +" ,'FULL_JOB' "
                  +",Job.job_id ) "                                
          +"  as has_full_job "
    +" ,MGMT_USER.has_priv(MGMT_USER.GET_CURRENT_EM_USER "
                  +" ,'SUPER_USER') "                              
          +"  as is_super_user "

    +" ,JobSumm.job_id "
    +" ,JobSumm.source_execution_id "
    +" FROM MGMT_JOB Job "   
    +"   ,MGMT_JOB_EXEC_SUMMARY JobSumm "
    +"   ,MGMT_JOB_SCHEDULE     JobSch "  
    +"    ,MGMT_JOB_TYPE_INFO    JobType "
    +" WHERE "
    +" JobSumm.job_id=Job.job_id "
    +" AND Job.job_type    = JobType.job_type "
    +" AND Job.schedule_id = JobSch.schedule_id "

    +" AND JobSumm.execution_id=HEXTORAW( ? ) ";  


   // get next retry's execution id
   public static final
   String getRetriedNextInfo =
      "SELECT JobSumm.execution_id retried_next_execution_id, "                   +
      " JobSumm.scheduled_time, "                                                 +
      " JobSumm.timezone_region "                                                 +
      // from
      " FROM MGMT_JOB_EXEC_SUMMARY JobSumm "                                      +
      // where
      " WHERE JobSumm.source_execution_id != JobSumm.execution_id "               +  // get execution id
      " AND JobSumm.source_execution_id=HEXTORAW( ? ) ";

   //****************************************************************************
   public static
   final String getScheduledTime =
      "SELECT JobSumm.scheduled_time, " +
      " JobSumm.timezone_region " +
      " FROM " +
      " MGMT_JOB_EXEC_SUMMARY JobSumm " +
      " WHERE JobSumm.execution_id=HEXTORAW( ? ) ";

   // query job steps and steps statuses

   // steps, execution summary with execution summary info only
   public static final
   String getJobSteps =
      "SELECT JobExec.step_name, step_id, "        +
      // VV only use status - get info separately
      " JobExec.step_status "                       +
      // from
      " FROM MGMT_JOB_HISTORY JobExec "                +
      // where.
      " WHERE JobExec.step_type=1 and JobExec.execution_id=HEXTORAW( ? ) " + // job
      // sorting
      " ORDER BY step_id ";

   // detail request
   public static final
   String getJobInfo =
      "SELECT JOB_NAME,JOB_TYPE FROM MGMT_JOB WHERE JOB_ID = HEXTORAW( ? ) ";


   /**
    * The hex bind is an output id such as the `output_id` column returned by `getStepLog`.
    */
   public static final
   String getExecOutput =
      "SELECT jo.output "                                              +
      " FROM MGMT_JOB_OUTPUT jo "                                      +
      " WHERE jo.output_id= HEXTORAW( ? ) ";

   /**
    * Binds the job id first and the execution id second, both as hex strings. Unlike
    * `getExecTarget`, it returns host and internal target names and converts both binds with
    * HEXTORAW.
    */
   public static final
   String getJobTargetsShort =
      "SELECT t.target_guid, t.host_name, t.display_name, t.target_name, t.target_type "  +
      " FROM MGMT_TARGETS t, MGMT_JOB_TARGET jt "                  +
      " WHERE jt.target_guid = t.target_guid "                     +
      "   AND jt.job_id = HEXTORAW( ? ) "                      +
      "   AND jt.execution_id = HEXTORAW( ? ) ";


   // get execution's logs for display on the Logs page
   public static final
   String getExecLogs =
      "SELECT step_name, "             +
      " step_status, step_type, "      +
      " step_id, "                     +
      " start_time, "                                                            +
      " end_time, "                                                              +
      " timezone_region, "                                                       +
      " (( DECODE ( end_time, NULL, MGMT_GLOBAL.sysdate_utc, end_time ) "                     +
      "         - start_time)*24*60*60)     run_time_seconds, "                             +
      " MGMT_JOB_UI.get_step_targets_str(step_id) targets " +
      " FROM MGMT_JOB_HISTORY "                                                     +
      " WHERE execution_id = HEXTORAW( ? ) "                         +
      "    AND step_type <= ? ";

   // get execution's step log for display on the Details page
   public static final
   String getStepLog =
      "SELECT JobExec.step_name, "                          +
      " Job.job_name, "                                     +
      " JobExec.step_status, "                              +
      " JobExec.step_type, "                                +
      " JobExec.output_id, "                                +
      " JobExec.error_id, "                                 +
      " JobExec.start_time, "                               +
      " JobExec.end_time, "                                 +
      " JobExec.timezone_region, "                          +
      " (( DECODE ( JobExec.end_time, NULL, MGMT_GLOBAL.sysdate_utc, JobExec.end_time ) " +
      "         -JobExec.start_time)*24*60*60)     run_time_seconds, " +
      " MGMT_JOB_UI.get_step_targets_str(JobExec.step_id) targets, " +
      " JobExec.iterate_param, JobExec.iterate_param_index, "  +
      " ExecPlan.command_name "                             +
      " FROM MGMT_JOB_HISTORY JobExec, "  +
      "      MGMT_JOB_EXECPLAN ExecPlan, MGMT_JOB Job "                             +
      "  WHERE step_id=? AND ExecPlan.step_name=JobExec.step_name "     +
      "    AND ExecPlan.job_type=Job.job_type AND " +
      "        Job.job_id=JobExec.job_id ";

   /**
    * `step_id` is bound directly, with no HEXTORAW, matching the id type used by `getStepLog`.
    */
   public static final
   String getStepCommandBlocks =
      "SELECT command_block_id, " +
      "    command_block_status " +
      " FROM MGMT_JOB_STEP_COMMAND_LOG " +
      " WHERE step_id=? ";

   /**
    * Binds `step_id` first and `command_block_id` second, reading one block's status, text id and
    * error from the same table `getStepCommandBlocks` lists.
    */
   public static final
   String getCommandBlockInfo =
      "SELECT command_block_status, " +
      "    command_block_text_id, " +
      "    command_block_error " +
      " FROM MGMT_JOB_STEP_COMMAND_LOG " +
      " WHERE step_id=? and command_block_id=?";

    /**
     * Fetches one stored parameter value by its hex id; no row comes back if the id is unknown.
     */
    public static final
    String getLargeParamValue =
    "SELECT param_value " +
    "FROM MGMT_JOB_LARGE_PARAMS " +
    "WHERE param_id = HEXTORAW(?)";

    /**
     * `unique` acts as DISTINCT inside the count, so an execution with several summary rows counts
     * once. Being an aggregate with no GROUP BY, it always returns one row, with 0 for a job that
     * has no executions.
     */
    public static final
    String getNumExecutions =
       "SELECT count(unique execution_id) numExec "     +
       // from
       "FROM MGMT_JOB_EXEC_SUMMARY "                    +
       // where
     
       " WHERE job_id=HEXTORAW( ? ) ";
     
   /**
    * The join goes through MGMT_JOB_HISTORY, which is keyed by execution, so the result has one
    * row per history row of that execution, all carrying the same job columns; callers need read
    * only the first row.
    */
   public static final
   String getCreateData =
      "SELECT Job.job_id, job_type, job_name, job_description, schedule_id " +
       " FROM MGMT_JOB Job, MGMT_JOB_HISTORY JobExec "                       +
       " WHERE execution_id = HEXTORAW( ? ) "                               +
       " AND JobExec.job_id=Job.job_id ";

   /**
    * As a compile-time constant it is inlined wherever it is used, so the qualified forward
    * reference in `getExecTargetSubmittedTo` already sees this value. It is embedded in two ways:
    * as a quoted string there, and inside HEXTORAW in `getLibraryCreateParams`.
    */
   public static
   final String NULL_EXEC_ID = "0000000000000000";

   /**
    * Only rows with `parameter_type = 1` are read. `decrypt_scalar` is handed the `encrypted`
    * column together with the stored value, so the `scalar_value` column is whatever that function
    * returns, under the same name.
    */
   public static final
   String getCreateParams =
      "SELECT parameter_name, "                  +
      "     MGMT_JOB_ENGINE.decrypt_scalar(encrypted, scalar_value) scalar_value " +
      " FROM MGMT_JOB_PARAMETER "                +
      " WHERE parameter_type = 1 " +
      "   AND execution_id = HEXTORAW( ? )";

     
   //these are the scheduled statuses
   //NULL is for never run repeating jobs
   public static final
   String getNextExecStatus =
      "SELECT JobSumm.status "                                         +
       " FROM  MGMT_JOB_EXEC_SUMMARY JobSumm "                          +
       "      ,MGMT_JOB              Job "                              +
       "      ,MGMT_JOB_SCHEDULE     JobSched "                         +
       " WHERE JobSumm.job_id  = HEXTORAW( ? ) "                         +
       "   AND JobSumm.job_id  = Job.job_id "                           +
       "   AND Job.schedule_id = JobSched.schedule_id "                 +
       "   AND (  JobSumm.status = 1 "                                  +
       "      or JobSumm.status = 7 "                                   +
       "      or JobSumm.status = 6 "                                   +
       "      or (    JobSched.frequency_code > 1 "                     +
       "          AND JobSumm.end_time is NULL "                        +
       "        ) ) "                                                   +
       " ORDER BY JobSumm.status ";


   /**
    * Lists, once each and in sorted order, the target types that have a row in
    * MGMT_JOB_EXT_TARGETS, found by joining on `target_guid`.
    */
   public static final
      String getTargetTypes_ideal_but_slow =
      "SELECT DISTINCT target_type "  +
      " FROM "                            +
      "    MGMT_TARGETS t, MGMT_JOB_EXT_TARGETS jt " +
      " WHERE "                           +
      "   t.target_guid = jt.target_guid "+
      " ORDER BY target_type ";


   /**
    * Restricts to a fixed list of seven type names, so only those names that currently exist in
    * MGMT_TARGETS come back, sorted alphabetically.
    */
   public static final
      String getTargetTypes =
      "SELECT DISTINCT target_type "  +
      " FROM "                            +
      "    MGMT_TARGETS "+
      " WHERE    target_type in ( 'host', 'oracle_database', 'cluster', 'rac_database', 'composite', 'host_group', 'oracle_database_group') "+
      " ORDER BY target_type ";
      
      

   /**
    * One row per distinct owner across all jobs, library jobs included.
    */
   public static final
   String getOwners =
      "SELECT DISTINCT job_owner "                                           +
      // from
      " FROM MGMT_JOB ";
    
   /**
    * There is no DISTINCT, so a grantee holding the privilege under several GUIDs is returned once
    * per grant row.
    */
   public static final
   String getSuperUsers =
      "SELECT GRANTEE,PRIV_NAME FROM MGMT_PRIV_GRANTS WHERE PRIV_NAME='SUPER_USER'";
  
   /**
    * An anonymous PL/SQL block meant for a callable statement with three positional parameters;
    * the direction of each is set by the procedure's signature.
    */
   public static final
   String updateAccessRepositoryTable =
      " BEGIN MGMT_USER.MODIFY_JOB_GRANTS(?,?,?); END; ";

   /**
    * Run the same way as `updateAccessRepositoryTable`, through a callable statement with three
    * positional parameters.
    */
   public static final
   String getJobGrants =
    "BEGIN MGMT_USER.GET_JOB_GRANTS(?,?,?); END; ";

   /**
    * Returns every privilege name granted to the bound user, one row per grant.
    */
   public static final
   String getEmUserType =
    "SELECT PRIV_NAME FROM MGMT_PRIV_GRANTS WHERE GRANTEE= ?";

   /**
    * Adds a GUID bind after the grantee, so only grants on that one object are returned.
    */
   public static final
   String getEmUserTypeAndAccess =
    "SELECT PRIV_NAME FROM MGMT_PRIV_GRANTS WHERE GRANTEE= ? AND GUID = ? ";

   /**
    * MINUS and UNION have equal precedence and run left to right, so this gives (matching users
    * minus super users) united with matching roles. It binds six patterns in order: two for user
    * names, two for super-user grantees and two for role names. A super user matching the first
    * patterns is therefore dropped, and UNION removes duplicate name and kind pairs.
    */
   public static final
   String getAllAdministrators =
     " select user_name,'ADMIN' from mgmt_created_users where user_name like ? or user_name like ? " +
     " minus " +
     " select grantee,'ADMIN' from mgmt_priv_grants " +
     " where priv_name='SUPER_USER' " +
     " and ( grantee like ? " +
     " or grantee like ? )" + 
     " union " +
     " select role_name,'ROLE' from mgmt_roles " +
     " where role_name like ? or role_name like ? ";

   /**
    * Binds two LIKE patterns; a role is returned if either one matches, tagged 'ROLE' in the
    * second column.
    */
   public static final
   String getRoles =
     " select role_name,'ROLE' from mgmt_roles " +
     " where role_name like ? or role_name like ? ";

   /**
    * The first half of `getAllAdministrators` without the role union, so it binds four patterns:
    * two for user names, then two for the super-user grantees to subtract.
    */
   public static final
   String getAdministrators =
     " select user_name,'ADMIN' from mgmt_created_users where user_name like ? or user_name like ? " +
     " minus " +
     " select grantee,'ADMIN' from mgmt_priv_grants " +
     " where priv_name='SUPER_USER' " +
     " and ( grantee like ? " +
     " or grantee like ? ) "; 

   /**
    * Gives no row for an unknown id, and one row otherwise.
    */
   public static final
   String getJobOwner =
      "SELECT JOB_OWNER FROM MGMT_JOB WHERE JOB_ID = HEXTORAW( ? ) ";





   /**
    * A PL/SQL call with six positional parameters, run through a callable statement.
    */
   public static final
   String get_job_status_data = 
      "BEGIN mgmt_job_ui.get_status_rollup_counts(?,?,?,?,?,?); END;" ;


   /**
    * A PL/SQL call with seven positional parameters, run the same way as `get_job_status_data`.
    */
   public static final
   String get_job_library_data = 
      "BEGIN mgmt_job_ui.get_library_data(?,?,?,?,?,?,?); END;" ;


   // library edit/create mode queries
   public static final
   String getLibraryCreateData =
      "SELECT Job.job_id, job_type, job_name, job_description, schedule_id " +
       " FROM MGMT_JOB Job "                         +
       " WHERE job_id = HEXTORAW( ? ) ";

   /**
    * Only the job id is bound. The execution id is fixed to `NULL_EXEC_ID` through HEXTORAW, so
    * the parameters read are those stored against the library job itself rather than any one run.
    */
   public static final
   String getLibraryCreateParams =
      "SELECT parameter_name, "                  +
      "     MGMT_JOB_ENGINE.decrypt_scalar(encrypted, scalar_value) scalar_value " +
      " FROM MGMT_JOB_PARAMETER "                +
      " WHERE parameter_type = 1 " +
      "   AND job_id = HEXTORAW( ? ) AND execution_id = HEXTORAW('"+NULL_EXEC_ID+"')";


   // library button state query
   public static final
   String getLibraryButtonData =
"SELECT job_name, job_type, job_owner "   +
" ,MGMT_USER.has_priv(MGMT_USER.GET_CURRENT_EM_USER "               +
" ,'FULL_JOB' "                                             +
",Job.job_id ) "                                                     +
"  as has_full_job "                                                 +
" ,DECODE(job_owner, MGMT_USER.GET_CURRENT_EM_USER, 1, 0 )   as is_owner " +
" ,MGMT_USER.has_priv(MGMT_USER.GET_CURRENT_EM_USER "                   +
                     " ,'SUPER_USER')   as is_super_user "   +
" FROM MGMT_JOB Job "   +
" WHERE Job.job_id= HEXTORAW(?) ";

   //user - used for user privs check, ownership has to be handled separately
   //job - library job id
   //lib - 1/0;
   //returns : job owner
   public static
   final String getOwnerById =
      "SELECT job_owner from MGMT_JOB WHERE job_id = ? AND is_library = ?";



   // negative search values select a group of statuses, other values are matched exactly
   static
   String statusClause( String columnName, String searchValue )
   {
      // An empty return lets callers concatenate the result onto a query unconditionally: with no
      // column or no value, no filter is added.
      if ( columnName == null || columnName.length() == 0 ||
         searchValue == null || searchValue.length() == 0 ) return "";
      // Every non-empty result starts with " AND column", so it can follow any WHERE clause that
      // already holds a condition, such as those in `getAllJobs`.
      StringBuffer retval =
         new StringBuffer( " AND ").append(columnName);

      // The value is matched as an exact string, so only "-4", "-6", "-1", "-2" and "-5" select
      // the IN lists. For example, "-4" gives " AND status IN ( 4, 14, 8, 3 ) ". A variant such as
      // "-04" misses these tests and reaches the numeric branch, where it parses to -4 and yields
      // " AND status = -4 ".
      if ( String.valueOf(-4).equals( searchValue ) )
         retval.append(" IN ( " ).
                append(String.valueOf( 4  )).append( ", ").
                append(String.valueOf( 14 )).append( ", ").
                append(String.valueOf( 8  )).append( ", ").
                append(String.valueOf( 3  )).append( " ) ");
      else
      if ( String.valueOf(-6).equals( searchValue ) )
         retval.append(" IN ( " ).
                append(String.valueOf( 6  )).append( ", ").
                append(String.valueOf( 7  )).append( ", ").
                append(String.valueOf( 11 )).append( ", ").
                append(String.valueOf( 10 )).append( ", ").
                append(String.valueOf( 9  )).append( " ) ");
      else
      if ( String.valueOf(-1).equals( searchValue ) )
         retval.append( " IN ( ")
                .append( String.valueOf( 1 ) ).append( " ) ");
      else
      if ( String.valueOf(-2).equals( searchValue ) )
         retval.append( " IN ( ")
                .append( String.valueOf( 2 ) ).append( " ) ");
      else
      if ( String.valueOf(-5).equals( searchValue ) )
         retval.append( " IN ( ")
                .append( String.valueOf( 5 ) ).append( " ) ");
      else
      {
         // only numeric status values are put into the statement
         try {
            // Parsing first means only an int reaches the SQL text: "12" gives " AND status = 12
            // ", and "+7" parses to 7.
            retval.append( " = " ).append( Integer.parseInt( searchValue ) ).append( " ");
         } catch ( NumberFormatException e ) {
            // Input that is not a number, such as "abc", " -4" with a space, or a value beyond the
            // int range, drops the whole filter instead of raising an error, so the query runs
            // unfiltered by status.
            return "";
         }
      }
      // The result always ends with a space, so further clauses can be appended directly after it.
      return retval.toString();
   }

   public static final String mytest =
"SELECT JOB_ID FROM MGMT_JOB ";
}
