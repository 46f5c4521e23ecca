/*
 * Supplies the default display text for the backup management pages as a Java ListResourceBundle.
 * On first lookup, ResourceBundle calls getContents and loads the key/value rows of contents into
 * a map. Later getString calls are answered from that map, and a key that is missing here and in
 * every parent bundle raises MissingResourceException. The keys are the same strings held by the
 * constants in BkpMgmtMsgID, so callers name a message through those constants rather than literal
 * text.
 */
package oracle.sysman.db.rsc.rec;

import java.util.ListResourceBundle;

/**
 * As a bundle with no locale suffix on its name, this class is the base bundle that
 * ResourceBundle.getBundle falls back to when it finds no class for a closer locale, and a
 * locale-specific class would act as its child.
 */
public class BkpMgmtMsg extends ListResourceBundle {
  /**
   * ResourceBundle.getBundle creates bundle classes by reflection, which needs this public
   * constructor with no arguments; making it non-public or giving it parameters would make loading
   * the bundle fail.
   */
  public BkpMgmtMsg () {
  }
  /**
   * Called by ListResourceBundle when it builds its lookup map. Each row must be a pair of a
   * String key and a non-null value, or loading throws instead of returning text.
   */
  public Object[][] getContents() {
    return contents;
  }
  /**
   * Rows are {key, display text}, and the key column must match the values in BkpMgmtMsgID
   * exactly, including case. If two rows share a key, the later row replaces the earlier one in
   * the lookup map, so a new key has to be unique. Texts holding {0} or {1}, as in SUMMARY_TITLE
   * and the two BACKUP_REPORT_BY_ rows, are returned unfilled in java.text.MessageFormat style;
   * for example, "View Backup Report: From {0} To {1}" needs a start and an end value from the
   * caller. LATEST_BACKUP_INTRO is joined from three literals into one string when compiled.
   */
  static final Object[][] contents = {
    { "DATABASE", "Database" },
    { "JOB_NAME", "Job Name" },
    { "START_TIME", "Start Time" },
    { "TIME_TAKEN", "Time Taken" },
    { "STATUS", "Status" },
    { "TYPE", "Type" },
    { "DEVICES", "Output Devices" },
    { "INPUT_SIZE", "Input Size" },
    { "OUTPUT_SIZE", "Output Size" },
    { "OUTPUT_RATE", "Output Rate Per Sec" },
    { "OUTPUT_LOG", "Output Log" },
    { "OK", "OK" },
    { "GENERAL", "General" },
    { "JOB_PAGE_DESC_CF", 
      "The following backup jobs are known to the database. The data is retrieved from the database control file." },
    { "JOB_PAGE_DESC_RC", 
      "The following backup jobs are known to the database. The data is retrieved from the recovery catalog." },
	{ "VIEW_BKPMGMT", "View Backup Sets And Image Copies" },
    { "SEARCH", "Filter By" },
    { "CURRENT_DATABASE", "Current Database" },
    { "OPT_ALL", "All" },
    { "OPT_8_HR", "Within 8 hours" },
    { "OPT_1_DAY", "Within 1 day" },
    { "OPT_2_DAY", "Within 2 days" },
    { "OPT_1_WK", "Within 1 week" },
    { "OPT_1_MON", "Within 1 month" },
    { "GO", "Go" } ,
    { "RESULT", "Result" },
    { "NO_JOB_FOUND", "No Backup Job Found." },
    { "BACKUP_REPORT", "Backup Report" },
    { "BY_JOB", "By Job" },
    { "BACKUP_JOB", "Backup Job" },
    { "BY_DATE", "By Date" },
    { "START_DATE", "Start Date" },
    { "END_DATE", "End Date" },
    { "INPUT_SUMMARY", "Input Summary" },
    { "DATAFILE", "Datafile" },
    { "FILES_BACKED_UP", "Files Backed Up" },
    { "DISTINCT_FILES", "Distinct Files" },
    { "DISTINCT_TABLESPACES", "Distinct Tablespaces" },
    { "TOTAL_SIZE", "Total Size" },
    { "COMPRESSION_RATE", "Compression Ratio" },
    { "OLDEST_CHECKPOINT_TIME", "Oldest Checkpoint Time" },
    { "NEWEST_CHECKPOINT_TIME", "Newest Checkpoint Time" },
    { "ARCHIVED_LOG", "Archived Log" },
    { "RECOVERY_RANGE", "Recovery Range" },
    { "CONTROL_FILE", "Control File" },
    { "SPFILE", "SPFILE" },
    { "OLDEST_MODIFICATION_TIME", "Oldest Modification Time" },
    { "NEWEST_MODIFICATION_TIME", "Newest Modification Time" },
    { "OUTPUT_SUMMARY", "Output Summary" },
    { "BACKUP_SET", "Backup Set" },
    { "TOTAL_BACKUP_SETS", "Total Backup Sets" },
    { "OLDEST_BACKUP", "Oldest Backup" },
    { "NEWEST_BACKUP", "Newest Backup" },
    { "IC_DF_CF", "Image Copy - Datafile/Control File" },
    { "TOTAL_COPIES", "Total Copies" },
    { "DISTINCT_COPIES", "Distinct Copies" },
    { "PC_DF_CF", "Proxy Copy - Datafile/Control File" },
    { "PC_ARCH_LOG", "Proxy Copy - Archived Log" },
    { "INPUTS", "Inputs" },
    { "DATAFILES", "Datafiles" },
    { "NO_ITEM_FOUND", "No Item Found." },
    { "CONTROL_FILES", "Control Files" },
    { "ARCHIVED_LOGS", "Archived Logs" },
    { "OUTPUTS", "Outputs" },
    { "BACKUP_SETS", "Backup Sets" },
    { "PIECES", "Backup Pieces" },
    { "IC_DATAFILE", "Image Copies - Datafile" },
    { "IC_CONTROLFILE", "Image Copies - Control File" },
    { "PC_DATAFILE", "Proxy Copies - Datafile" },
    { "PC_CONTROLFILE", "Proxy Copies - Control File" },
    { "PC_ARCH_LOGS", "Proxy Copies - Archived Log" },
    { "MANAGE_BACKUP_JOBS", "Manage Current Backups" },
    { "SUMMARY_TITLE", "Summary of Job: {0}" },
    { "KEY", "Key" },
    { "COPIES", "Copies" },
    { "COMPLETION_TIME", "Completion Time" },
    { "SIZE", "File Size" },
    { "INCREMENTAL_LEVEL", "Incremental Level" },
    { "CONTAINED_IN", "Output Type" },
    { "CONTAINER_KEY", "Output Key" },
    { "CHECKPOINT_TIME", "Checkpoint Time" },
    { "FILE_CHECKPOINT_SCN", "File Checkpoint SCN" },
    { "RESETLOGS_SCN", "Resetlogs SCN" },
    { "DATAFILE_NUMBER", "Datafile Number" },
    { "TABLESPACE", "Tablespace" },
    { "CORRUPTIONS", "Corrupted Blocks" },
    { "FILE_CREATION_TIME", "File Creation Time" },
    { "NAME"  , "Name" },
	{ "THREAD_NUMBER", "Thread Number" },
    { "SEQUENCE_NUMBER", "Sequence Number" },
    { "LOW_TIME", "Low Time" },
    { "HIGH_TIME", "High Time" },
    { "TAG", "Tag" },
    { "PIECE_NUMBER", "Piece Number" },
    { "COPY_NUMBER", "Copy Number" },
    { "DEVICE", "Device" },
    { "COMPRESSED", "Compressed" },
    { "COPY_KEY", "Copy Key" },
    { "MODIFICATON_TIME", "Modificaton Time" },
    { "TOTAL_N", "Total" },
    { "COMPLETED_N", "Completed" },
    { "COMPLETED_WITH_WARNINGS", "Completed With Warnings" },
    { "COMPLETED_WITH_ERRORS", "Completed With Errors" },
    { "RUNNING", "Running" },
    { "RUNNING_WITH_WARNINGS", "Running With Warnings" },
    { "RUNNING_WITH_ERRORS", "Running With Errors" },
    { "FAILED", "Failed" },
    { "UNKNOWN", "Unknown" },     
    { "NO_DATA_FOUND_JOB", "No data is found for the job. The output of the job may have been deleted." },
    { "NO_DATA_FOUND_TIME", "No data is found in the selected time period." },
    { "JOB_REP_PAGE_DESC_CF", "The data is retrieved from the database control file." },
    { "JOB_REP_PAGE_DESC_RC", "The data is retrieved from the recovery catalog." },
    { "JOB_DET_PAGE_DESC_CF", "The data is retrieved from the database control file. " },
    { "JOB_DET_PAGE_DESC_RC", "The data is retrieved from the recovery catalog. " },
    { "INPUT_ERR_NO_JOB_SELECTED", "A backup job must be selected. " },
    { "REP_SEARCH_TIP", "You can select a current database and generate a backup report either by job or by date."},
    { "HOST", "Host" },
    { "BACKUP_NAME", "Backup Name" },
    { "LATEST_BACKUP_INTRO", 
         "The most recent backup for each database is listed below. " + 
         "The information is retrieved from the EM repository. " + 
         "You can view the backup for each database following the links."},
    { "VERSION_TIP", "Backups of Oracle 10g Release 1 databases or prior are not reported."},
    { "REFRESH", "Refresh"},
    { "RELATED_LINKS", "Related Links" },
    { "RECOVERY_CATALOGS", "Recovery Catalogs" },
    { "VIEW_BACKUP_REPORT", "Backup Reports" },
    { "BACKUP_REPORT_BY_JOB", "View Backup Report: Job {0}" },
    { "BACKUP_REPORT_BY_DATE", "View Backup Report: From {0} To {1}" },
    { "BACKUP_REPORT_NO_JOB", "View Backup Report: No Job Found" },
    { "ORACLE_BACKUP", "Oracle Secure Backup" }
  };
}
