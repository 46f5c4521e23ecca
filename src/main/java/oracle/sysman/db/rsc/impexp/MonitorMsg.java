/*
 * Supplies the English texts for pages that list, monitor and control Data Pump export and import
 * jobs: titles, dialogs for job state and parallelism, error and success messages, and labels for
 * job parameters. ResourceBundle reads the rows through getContents, and callers fetch a text with
 * getString and run texts that hold {0} through MessageFormat. Parameter labels use keys of the
 * form Export_name, Import_name and Load_name, so many parameter names repeat under each prefix. A
 * key that differs only in case, such as export_job_name, is not found.
 */
package oracle.sysman.db.rsc.impexp;

import java.util.ListResourceBundle;

/**
 * Base bundle for the export and import job monitor messages, used by ResourceBundle lookup when no closer locale
 * bundle exists; it carries every key of its locale bundles and its callers, in English.
 */
public class MonitorMsg extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this on the first lookup and turns the rows into a map keyed by the
   * first column, so a row with a null key or text throws NullPointerException at that point. Some
   * texts can be combined: THREAD_TABLE_HEADER formatted with the text of EXPORT_THREAD_TABLE_NAME
   * gives "Objects Currently Being Exported", and FILE_TABLE_HEADER formatted with "Import" gives
   * "Import Files".
   */
  public Object[][] getContents()
  {
    // Returns the static table that all instances share. In a MessageFormat pattern a single quote
    // starts quoted text. MONITOR_JOBS_TEXT holds an apostrophe and no placeholder, so it prints
    // as written through getString but loses the quote if it is run through MessageFormat. If a
    // {0} is ever added to such a text, its apostrophe must be doubled. CANNOT_CHANGE_STATE
    // formatted with "STOPPED" gives "Job state: STOPPED. The state of the job cannot be changed."
    return contents;
  }
  /**
   * Each row is {key, text}; keys must be unique, and text with {0} is a MessageFormat pattern
   * whose argument is filled in by the caller.
   */
  static final Object[][] contents = {
     {"TITLE_INTRO", "Monitor Data Pump Job"},
     {"JOB_SUMMARY_TITLE", "Job: {0}"},
     {"DATAPUMP_JOBS_TITLE", "Export and Import Jobs: {0}"},
     {"MONITOR_JOB_FAILURE_TITLE", "Cannot monitor the Data Pump job"},
     {"JOB_STATUS", "Job Status"},
     {"CHANGE_JOB_STATE_BUTTON", "Change Job State"},
     {"PERCENT_DONE", "Percent Done"},
     {"ERROR_COUNT", "Number of Non-Fatal Errors"},
     {"CHANGE_PARALLELISM", "Change Parallelism"},
     {"THREAD_TABLE_HEADER", "Objects Currently Being {0}"},
     {"THREAD_TABLE_TEXT", "The number of rows in this table equals the degree of parallelism."},
     {"EXPORT_THREAD_TABLE_NAME", "Exported"},
     {"IMPORT_THREAD_TABLE_NAME", "Imported"},
     {"FILE_TABLE_HEADER", "{0} Files"},
     {"JOB_PERCENT_DONE_INFO", "Percent done applies to table data only."},
     {"FILE_PERCENT_DONE_INFO", "File percent used applies to table data only."},
     {"CHANGE_PARALLELISM_TITLE", "Change Data Pump Parallelism"},
     {"PARALLELISM_TEXT", "Higher throughput can be reached by increasing parallelism, at the cost of more resources. There is no benefit in a degree of parallelism above the number of dump files. The degree of parallelism changes as soon as you click OK."},
     {"ADD_FILE_TITLE", "Add {0} File"},
     {"FILE_SIZE", "Max File Size"},
     {"FIXED_FILE_SIZE", "Fixed (MB)"},
     {"CHANGE_JOB_STATE_TITLE", "Change Data Pump Job State"},
     {"JOB_EDIT_TEXT", "Select the job state you want to change to. The job state changes as soon as you click OK."},
     {"JOB_STOP", "Stop"},
     {"JOB_STOP_TEXT", "The Data Pump job will be stopped and cannot be restarted."},
     {"JOB_SUSPEND", "Pause"},
     {"JOB_SUSPEND_TEXT", "The Data Pump job will be suspended. It can be resumed later by running Change Data Pump Job State again with the Resume option."},
     {"JOB_RESUME", "Resume"},
     {"JOB_RESUME_TEXT", "The currently suspended Data Pump job will be resumed."},
     {"JOB_SKIP_CREATION", "Skip creation of the current object"},
     {"JOB_SKIP_CREATION_TEXT", "The Data Pump job stopped because of a problem creating an object. Should this object be skipped on restart?"},
     {"INVALID_ARGUMENT_ERR", "An internal error occurred. Contact support."},
     {"JOB_DOES_NOT_EXIST", "The job does not exist. Probable cause: the job completed, but there is no master table to read the job information from."},
     {"HANDLE_NOT_VALID", "Cannot get a handle for the job. Probable cause: the job may have been suspended or stopped, or it has completed."},
     {"ERROR_CHANGE_JOB_STATE_FAILURE_TITLE", "Changing the job state failed."},
     {"ERROR_CHANGE_PARALLELISM_FAILURE_TITLE", "Changing the parallelism failed"},
     {"ERROR_ADD_FILE_FAILURE_TITLE", "The file could not be added"},
     {"DATABASE_NOT_AVAILABLE", "No database connection available"},
     {"JOB_STATE_UNKOWN", "Job state unknown."},
     {"CANNOT_CHANGE_STATE", "Job state: {0}. The state of the job cannot be changed."},
     {"CANNOT_ADD_FILE", "Job state: {0}. The file cannot be added."},
     {"CANNOT_CHANGE_PARALLELISM", "Job state: {0}. The parallelism cannot be changed."},
     {"ADD_FILE_SUCCESS_TITLE", "File Added Successfully"},
     {"ADD_FILE_SUCCESS_TEXT", "The file was added successfully"},
     {"CHANGE_JOB_STATE_SUCCESS_TITLE", "Job State Changed Successfully"},
     {"CHANGE_JOB_STATE_SUCCESS_TEXT", "The job state was changed successfully"},
     {"CHANGE_PARALLELISM_SUCCESS_TITLE", "Parallelism Changed Successfully"},
     {"CHANGE_PARALLELISM_SUCCESS_TEXT", "The job parallelism was changed successfully"},
     {"Export_Export", "export"},
     {"Export_export_script", "Export Script"},
     {"Export_host_username", "Username"},
     {"Export_host_password", "Password"},
     {"Export_db_username", "Database Username"},
     {"Export_db_password", "DB Password"},
     {"Export_is_rac", "Cluster Database"},
     {"Export_db_role_suffix", "Monitor Role"},
     {"Export_db_10_or_higher", "Database is 10g or later"},
     {"Export_job_name", "Job Name"},
     {"Export_ExportStep", "export"},
     {"Import_Import", "Import"},
     {"Import_import_script", "Import Script"},
     {"Import_host_username", "Username"},
     {"Import_host_password", "Password"},
     {"Import_db_username", "Database Username"},
     {"Import_db_password", "DB Password"},
     {"Import_is_rac", "Cluster Database"},
     {"Import_db_role_suffix", "Monitor Role"},
     {"Import_db_10_or_higher", "Database is 10g or later"},
     {"Import_job_name", "Job Name"},
     {"Import_ImportStep", "Import"},
     {"Load_Load", "Load"},
     {"Load_load_script", "Load Script"},
     {"Load_host_username", "Username"},
     {"Load_host_password", "Password"},
     {"Load_db_username", "Database Username"},
     {"Load_db_password", "DB Password"},
     {"Load_is_rac", "Cluster Database"},
     {"Load_db_role_suffix", "Monitor Role"},
     {"Load_db_10_or_higher", "Database is 10g or later"},
     {"Load_LoadStep", "Load"},
     {"DATAPUMP_JOB_STATUS_TIP", "When an import or export job on a 10g database is interrupted, its status is shown as \"Failed\". See the help for more information."},
     {"MONITOR_NOT_OWNER_ERROR", "Only the owner of a Data Pump job can monitor it. Log out and log in to the database as the owner to monitor the job."},
     {"MONITOR_JOBS", "Monitor Export and Import Jobs"},
     {"JOB_NAME", "Data Pump Job"},
     {"JOB_OWNER", "Owner"},
     {"VIEW_LOG_FILE", "View Log File"},
     {"LOG_FILE_CONTENTS", "Log File Contents"},
     {"DELETE_DATAPUMP_JOB", "Delete Data Pump Job"},
     {"DATAPUMP_JOBS", "Export and Import Jobs"},
     {"NO_DATAPUMP_JOBS_EXIST", "There are no Data Pump jobs in the database"},
     {"DUMP_FILE_SET_ERROR", "A problem occurred while accessing the dump files: {0}."},
     {"MONITOR_JOBS_TEXT", "For database versions 10g and later, the console uses Data Pump jobs for the actual export and import jobs. Although the console's export and import operations can also be monitored from their job summary pages, Data Pump jobs defined outside the console can only be monitored from here."},
     {"JOB_STOP_CONFIRMATION", "Are you sure you want to stop this Data Pump job: {0}?"},
     {"JOB_STOP_CONFIRMATION_TEXT", "Data Pump jobs that have been stopped cannot be restarted. If a console job is linked to this Data Pump job, it must be deleted separately."}
  };
}
