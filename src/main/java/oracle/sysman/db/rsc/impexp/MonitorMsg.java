package oracle.sysman.db.rsc.impexp;

import java.util.ListResourceBundle;

/**
 * Base bundle for the export and import job monitor messages, used by ResourceBundle lookup when no closer locale
 * bundle exists; it carries every key of its locale bundles and its callers, in English.
 */
public class MonitorMsg extends ListResourceBundle
{
  /**
   * Returns the shared table itself rather than a copy; ListResourceBundle reads it once into its
   * own lookup map, so changing the array after first use has no effect on loaded bundles.
   */
  public Object[][] getContents()
  {
    return contents;
  }
  /**
   * Each row is {key, text}; keys must be unique, and text with {0} is a MessageFormat pattern
   * whose argument is filled in by the caller.
   */
  static final Object[][] contents = {
     {"TITLE_INTRO", "Control Work of Pump of Data"},
     {"JOB_SUMMARY_TITLE", "Work: {0}"},
     {"DATAPUMP_JOBS_TITLE", "Export and Import Works: {0}"},
     {"MONITOR_JOB_FAILURE_TITLE", "it has not been able to  control the work of pump of data"},
     {"JOB_STATUS", "Job Status"},
     {"CHANGE_JOB_STATE_BUTTON", "Change State of the Work"},
     {"PERCENT_DONE", "Percentage Made"},
     {"ERROR_COUNT", "Headcount of Errors no Fatal"},
     {"CHANGE_PARALLELISM", "Change Parallelism"},
     {"THREAD_TABLE_HEADER", "Objects At present {0}"},
     {"THREAD_TABLE_TEXT", "The number of rows of this table corresponds to the degree of parallelism."},
     {"EXPORT_THREAD_TABLE_NAME", "Exported"},
     {"IMPORT_THREAD_TABLE_NAME", "Imported"},
     {"FILE_TABLE_HEADER", "{0} Archives"},
     {"JOB_PERCENT_DONE_INFO", "The percentage made is only for the data of the table."},
     {"FILE_PERCENT_DONE_INFO", "The percentage of archive used is only for the data of the table."},
     {"CHANGE_PARALLELISM_TITLE", "Change Parallelism of Pump of Data"},
     {"PARALLELISM_TEXT", "Specify the maximum number of threads of active execution operating on behalf of the import job. This option allows you to make tradeoffs between resource consumption and elapsed time. Parallelism is only available in Enterprise Edition."},
     {"ADD_FILE_TITLE", "Add Archive of {0}"},
     {"FILE_SIZE", "File size"},
     {"FIXED_FILE_SIZE", "Fixed (MB)"},
     {"CHANGE_JOB_STATE_TITLE", "Change State of the Work of Pump of Data"},
     {"JOB_EDIT_TEXT", "Select the state of the work to the that wishes to change. The state of the work will change immediately when doing click in Accepting."},
     {"JOB_STOP", "Stop"},
     {"JOB_STOP_TEXT", "The work of pump of data will stop  and will not be able to  reiniciar."},
     {"JOB_SUSPEND", "Pause"},
     {"JOB_SUSPEND_TEXT", "The work of pump of data will suspend ; can restart  later making a change in the state of the work of pump of data and using the option Restart."},
     {"JOB_RESUME", "Restart"},
     {"JOB_RESUME_TEXT", "The work of pump of data suspended at present will restart ."},
     {"JOB_SKIP_CREATION", "Jump creation of the current object"},
     {"JOB_SKIP_CREATION_TEXT", "The work of pump of data has stopped  because of a problem when creating an object. Has to jump  this object to the reiniciar?"},
     {"INVALID_ARGUMENT_ERR", "It has produced  an internal error. Put in contact with the Services of Support Oracle."},
     {"JOB_DOES_NOT_EXIST", "The work does not exist. Likely cause: The work has ended up, but there is not any master table to read the information of the work."},
     {"HANDLE_NOT_VALID", "It can not  obtain the manejador for the work. Likely cause: it Can that the work have suspended , stopped or ended up."},
     {"ERROR_CHANGE_JOB_STATE_FAILURE_TITLE", "Failure of Change of State of the Work"},
     {"ERROR_CHANGE_PARALLELISM_FAILURE_TITLE", "Fail of Change of Parallelism"},
     {"ERROR_ADD_FILE_FAILURE_TITLE", "Fail of Aggregation of Archive"},
     {"DATABASE_NOT_AVAILABLE", "The connection to the database is not available"},
     {"JOB_STATE_UNKOWN", "State of the Unknown Work."},
     {"CANNOT_CHANGE_STATE", "State of the Work: {0}. It can not  change the state of the work."},
     {"CANNOT_ADD_FILE", "State of the Work: {0}. It can not  add the archive."},
     {"CANNOT_CHANGE_PARALLELISM", "State of the Work: {0}. It can not  change the parallelism."},
     {"ADD_FILE_SUCCESS_TITLE", "Aggregation of Correct Archive"},
     {"ADD_FILE_SUCCESS_TEXT", "The archive has added  correctly"},
     {"CHANGE_JOB_STATE_SUCCESS_TITLE", "Change of State of the Correct Work"},
     {"CHANGE_JOB_STATE_SUCCESS_TEXT", "The state of the work has changed  correctly"},
     {"CHANGE_PARALLELISM_SUCCESS_TITLE", "Change of Correct Parallelism"},
     {"CHANGE_PARALLELISM_SUCCESS_TEXT", "The parallelism of the work has changed  correctly"},
     {"Export_Export", "export"},
     {"Export_export_script", "Export Archive of Commandos"},
     {"Export_host_username", "Username"},
     {"Export_host_password", "Password"},
     {"Export_db_username", "Database Username"},
     {"Export_db_password", "Password of Database"},
     {"Export_is_rac", "Database RAC"},
     {"Export_db_role_suffix", "Monitor Role"},
     {"Export_db_10_or_higher", "The version of the database is 10g or upper"},
     {"Export_job_name", "Job Name"},
     {"Export_ExportStep", "export"},
     {"Import_Import", "Import"},
     {"Import_import_script", "Import Archive of Commandos"},
     {"Import_host_username", "Username"},
     {"Import_host_password", "Password"},
     {"Import_db_username", "Database Username"},
     {"Import_db_password", "Password of Database"},
     {"Import_is_rac", "Database RAC"},
     {"Import_db_role_suffix", "Monitor Role"},
     {"Import_db_10_or_higher", "The version of the database is 10g or upper"},
     {"Import_job_name", "Job Name"},
     {"Import_ImportStep", "Import"},
     {"Load_Load", "Upload"},
     {"Load_load_script", "Upload Archive of Commandos"},
     {"Load_host_username", "Username"},
     {"Load_host_password", "Password"},
     {"Load_db_username", "Database Username"},
     {"Load_db_password", "Password of Database"},
     {"Load_is_rac", "Database RAC"},
     {"Load_db_role_suffix", "Monitor Role"},
     {"Load_db_10_or_higher", "The version of the database is 10g or upper"},
     {"Load_LoadStep", "Upload"},
     {"DATAPUMP_JOB_STATUS_TIP", "If it suspends  a work of import or export for a database 10g, the state will appear like \"Failure\". To obtain more information, consult the help."},
     {"MONITOR_NOT_OWNER_ERROR", "Only the owner of the work of pump of data can control it. Descon\u00e9ctese And connect to the database like owner to control the work."},
     {"MONITOR_JOBS", "Control Works of Import and Export"},
     {"JOB_NAME", "Job Name"},
     {"JOB_OWNER", "Owner"},
     {"VIEW_LOG_FILE", "See Archive Log"},
     {"LOG_FILE_CONTENTS", "Content of the Archive Log"},
     {"DELETE_DATAPUMP_JOB", "Suppress Work of Pump of Data"},
     {"DATAPUMP_JOBS", "Export and Import Works"},
     {"NO_DATAPUMP_JOBS_EXIST", "does not exist any work of pump of data in the database"},
     {"DUMP_FILE_SET_ERROR", "There is a problem reading from the import files: {0}."},
     {"MONITOR_JOBS_TEXT", "In the versions 10g and upper of the database, Enterprise Manager uses works of pump of data to make the real operations of import and export. Although the exports and imports of Enterprise Manager also can  control from his pages Round-up of corresponding Work, the works of pump of clear-cut data out of Enterprise Manager only can  control from here."},
     {"JOB_STOP_CONFIRMATION", "Sure that wishes to stop this work of pump of data: {0}?"},
     {"JOB_STOP_CONFIRMATION_TEXT", "They can not  reiniciar the works of pump of data that have stopped . Besides, if there is a work of Enterprise Manager associated to this work of pump of data, will have to suppress  separately."}
  };
}
