/*
 * Holds the lookup keys for the BkpMgmtMsg text bundle as String constants, so page code can name
 * a message through a checked identifier instead of retyping the key. Each value is the constant's
 * own name and matches a key in the first column of the contents table in BkpMgmtMsg. A caller
 * passes the constant to the bundle's getString to get the display text. Each field is a static
 * final String set from a literal, so the compiler copies its value into every class that uses it,
 * and changing a value means rebuilding those classes too.
 */
package oracle.sysman.db.rsc.rec;

/**
* Messages for Backup Management.
*/
public class BkpMgmtMsgID{
  // Table header 
  public static final String DATABASE = "DATABASE";
  public static final String JOB_NAME = "JOB_NAME";
  public static final String START_TIME = "START_TIME";
  public static final String TIME_TAKEN = "TIME_TAKEN";
  public static final String STATUS = "STATUS";
  public static final String TYPE = "TYPE";
  /**
   * The shown text need not equal the key: the bundle maps DEVICES to "Output Devices" and
   * OUTPUT_RATE to "Output Rate Per Sec".
   */
  public static final String DEVICES = "DEVICES";
  public static final String INPUT_SIZE = "INPUT_SIZE";
  public static final String OUTPUT_SIZE = "OUTPUT_SIZE";
  public static final String OUTPUT_RATE = "OUTPUT_RATE";
  public static final String OUTPUT_LOG = "OUTPUT_LOG";
  
  // BUTTONS
  public static final String OK = "OK";
  
  // General
  public static final String GENERAL = "GENERAL";
  
  // Backup job list page
  public static final String JOB_PAGE_DESC_CF = "JOB_PAGE_DESC_CF";
  /**
   * JOB_PAGE_DESC_CF and JOB_PAGE_DESC_RC share the same opening text and differ only in naming
   * the data source, the control file or the recovery catalog; the caller chooses one of the pair.
   */
  public static final String JOB_PAGE_DESC_RC = "JOB_PAGE_DESC_RC";
  public static final String VIEW_BKPMGMT = "VIEW_BKPMGMT";
  public static final String SEARCH = "SEARCH";
  public static final String CURRENT_DATABASE = "CURRENT_DATABASE";
  /**
   * The OPT_ keys label the time-window choices of the filter, from All through Within 1 month.
   * They name display text only and carry no duration, so any time arithmetic for a choice belongs
   * to the code that reads the selection.
   */
  public static final String OPT_ALL = "OPT_ALL";
  public static final String OPT_8_HR = "OPT_8_HR";
  public static final String OPT_1_DAY = "OPT_1_DAY";
  public static final String OPT_2_DAY = "OPT_2_DAY";
  public static final String OPT_1_WK = "OPT_1_WK";
  public static final String OPT_1_MON = "OPT_1_MON";
  public static final String GO = "GO";
  public static final String RESULT = "RESULT";
  public static final String NO_JOB_FOUND = "NO_JOB_FOUND";
  public static final String BACKUP_REPORT = "BACKUP_REPORT";
  public static final String BY_JOB = "BY_JOB";
  public static final String BACKUP_JOB = "BACKUP_JOB";
  public static final String BY_DATE = "BY_DATE";
  public static final String START_DATE = "START_DATE";
  public static final String END_DATE = "END_DATE";
  public static final String INPUT_SUMMARY = "INPUT_SUMMARY";
  public static final String DATAFILE = "DATAFILE";
  public static final String FILES_BACKED_UP = "FILES_BACKED_UP";
  public static final String DISTINCT_FILES = "DISTINCT_FILES";
  public static final String DISTINCT_TABLESPACES = "DISTINCT_TABLESPACES";
  public static final String TOTAL_SIZE = "TOTAL_SIZE";
  /**
   * COMPRESSION_RATE is shown as "Compression Ratio"; renaming the key means changing both this
   * value and the bundle row together.
   */
  public static final String COMPRESSION_RATE = "COMPRESSION_RATE";
  public static final String OLDEST_CHECKPOINT_TIME = "OLDEST_CHECKPOINT_TIME";
  public static final String NEWEST_CHECKPOINT_TIME = "NEWEST_CHECKPOINT_TIME";
  public static final String ARCHIVED_LOG = "ARCHIVED_LOG";
  public static final String RECOVERY_RANGE = "RECOVERY_RANGE";
  public static final String CONTROL_FILE = "CONTROL_FILE";
  public static final String SPFILE = "SPFILE";
  public static final String OLDEST_MODIFICATION_TIME = "OLDEST_MODIFICATION_TIME";
  public static final String NEWEST_MODIFICATION_TIME = "NEWEST_MODIFICATION_TIME";
  public static final String OUTPUT_SUMMARY = "OUTPUT_SUMMARY";
  public static final String BACKUP_SET = "BACKUP_SET";
  public static final String TOTAL_BACKUP_SETS = "TOTAL_BACKUP_SETS";
  public static final String OLDEST_BACKUP = "OLDEST_BACKUP";
  public static final String NEWEST_BACKUP = "NEWEST_BACKUP";
  public static final String IC_DF_CF = "IC_DF_CF";
  public static final String TOTAL_COPIES = "TOTAL_COPIES";
  public static final String DISTINCT_COPIES = "DISTINCT_COPIES";
  public static final String PC_DF_CF = "PC_DF_CF";
  public static final String PC_ARCH_LOG = "PC_ARCH_LOG";
  public static final String INPUTS = "INPUTS";
  public static final String DATAFILES = "DATAFILES";
  public static final String NO_ITEM_FOUND = "NO_ITEM_FOUND";
  public static final String CONTROL_FILES = "CONTROL_FILES";
  public static final String ARCHIVED_LOGS = "ARCHIVED_LOGS";
  public static final String OUTPUTS = "OUTPUTS";
  public static final String BACKUP_SETS = "BACKUP_SETS";
  public static final String PIECES = "PIECES";
  public static final String IC_DATAFILE = "IC_DATAFILE";
  public static final String IC_CONTROLFILE = "IC_CONTROLFILE";
  public static final String PC_DATAFILE = "PC_DATAFILE";
  public static final String PC_CONTROLFILE = "PC_CONTROLFILE";
  public static final String PC_ARCH_LOGS = "PC_ARCH_LOGS";
  public static final String MANAGE_BACKUP_JOBS = "MANAGE_BACKUP_JOBS";
  /**
   * The text for SUMMARY_TITLE holds one {0} placeholder; formatted with a job name X, it reads
   * "Summary of Job: X".
   */
  public static final String SUMMARY_TITLE = "SUMMARY_TITLE";
  public static final String KEY = "KEY";
  public static final String COPIES = "COPIES";
  public static final String COMPLETION_TIME = "COMPLETION_TIME";
  public static final String SIZE = "SIZE";
  public static final String INCREMENTAL_LEVEL = "INCREMENTAL_LEVEL";
  public static final String CONTAINED_IN = "CONTAINED_IN";
  public static final String CONTAINER_KEY = "CONTAINER_KEY";
  public static final String CHECKPOINT_TIME = "CHECKPOINT_TIME";
  public static final String FILE_CHECKPOINT_SCN = "FILE_CHECKPOINT_SCN";
  public static final String RESETLOGS_SCN = "RESETLOGS_SCN";
  public static final String DATAFILE_NUMBER = "DATAFILE_NUMBER";
  public static final String TABLESPACE = "TABLESPACE";
  public static final String CORRUPTIONS = "CORRUPTIONS";
  public static final String FILE_CREATION_TIME = "FILE_CREATION_TIME";
  public static final String NAME = "NAME";
  public static final String THREAD_NUMBER = "THREAD_NUMBER";
  public static final String SEQUENCE_NUMBER = "SEQUENCE_NUMBER";
  public static final String LOW_TIME = "LOW_TIME";
  public static final String HIGH_TIME = "HIGH_TIME";
  public static final String TAG = "TAG";
  public static final String PIECE_NUMBER = "PIECE_NUMBER";
  public static final String COPY_NUMBER = "COPY_NUMBER";
  public static final String DEVICE = "DEVICE";
  public static final String COMPRESSED = "COMPRESSED";
  public static final String COPY_KEY = "COPY_KEY";
  /**
   * This value must keep exactly the spelling of the bundle key MODIFICATON_TIME. Lookups compare
   * strings exactly, so changing the spelling on only one side makes getString throw
   * MissingResourceException.
   */
  public static final String MODIFICATON_TIME = "MODIFICATON_TIME";
  /**
   * Status labels for job counts and states. TOTAL_N and COMPLETED_N show as "Total" and
   * "Completed", and the rest cover the completed, running, failed and unknown states, with
   * warning and error variants.
   */
  public static final String TOTAL_N = "TOTAL_N";
  public static final String COMPLETED_N = "COMPLETED_N";
  public static final String COMPLETED_WITH_WARNINGS = "COMPLETED_WITH_WARNINGS";
  public static final String COMPLETED_WITH_ERRORS = "COMPLETED_WITH_ERRORS";
  public static final String RUNNING = "RUNNING";
  public static final String RUNNING_WITH_WARNINGS = "RUNNING_WITH_WARNINGS";
  public static final String RUNNING_WITH_ERRORS = "RUNNING_WITH_ERRORS";
  public static final String FAILED = "FAILED";
  public static final String UNKNOWN = "UNKNOWN";
  public static final String NO_DATA_FOUND_JOB = "NO_DATA_FOUND_JOB";
  public static final String NO_DATA_FOUND_TIME = "NO_DATA_FOUND_TIME";
  /**
   * Like the job list pair, each of the JOB_REP_ and JOB_DET_ pairs differs only in naming the
   * control file or the recovery catalog as the source. Both JOB_DET_ texts end in a space, so
   * text placed straight after them needs no extra separator.
   */
  public static final String JOB_REP_PAGE_DESC_CF = "JOB_REP_PAGE_DESC_CF";
  public static final String JOB_REP_PAGE_DESC_RC = "JOB_REP_PAGE_DESC_RC";
  public static final String JOB_DET_PAGE_DESC_CF = "JOB_DET_PAGE_DESC_CF";
  public static final String JOB_DET_PAGE_DESC_RC = "JOB_DET_PAGE_DESC_RC";
  /**
   * Holds the text saying that a backup job must be selected; the check that shows it lives in the
   * calling page, not here.
   */
  public static final String INPUT_ERR_NO_JOB_SELECTED = "INPUT_ERR_NO_JOB_SELECTED";
  public static final String REP_SEARCH_TIP = "REP_SEARCH_TIP";
  public static final String HOST = "HOST";
  public static final String BACKUP_NAME = "BACKUP_NAME";
  public static final String LATEST_BACKUP_INTRO = "LATEST_BACKUP_INTRO";
  public static final String VERSION_TIP = "VERSION_TIP";
  public static final String REFRESH = "REFRESH";
  public static final String RELATED_LINKS = "RELATED_LINKS";
  public static final String RECOVERY_CATALOGS = "RECOVERY_CATALOGS";
  public static final String VIEW_BACKUP_REPORT = "VIEW_BACKUP_REPORT";
  /**
   * BACKUP_REPORT_BY_DATE takes two arguments, {0} for the start and {1} for the end of the range,
   * while BACKUP_REPORT_BY_JOB takes one. If MessageFormat gets fewer arguments than a pattern
   * uses, the missing placeholder is printed as written, such as a literal "{1}".
   */
  public static final String BACKUP_REPORT_BY_JOB = "BACKUP_REPORT_BY_JOB";
  public static final String BACKUP_REPORT_BY_DATE = "BACKUP_REPORT_BY_DATE";
  /**
   * ORACLE_BACKUP and BACKUP_REPORT_NO_JOB appear here in the reverse of their order in the bundle
   * table. That causes no mismatch, since both sides are matched by key alone and their order
   * never matters.
   */
  public static final String ORACLE_BACKUP = "ORACLE_BACKUP";
  public static final String BACKUP_REPORT_NO_JOB = "BACKUP_REPORT_NO_JOB";

}
