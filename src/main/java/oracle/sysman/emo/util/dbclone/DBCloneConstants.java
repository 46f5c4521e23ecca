/*
 * Holds the shared string and numeric constants for the database cloning code: job type names, the
 * logging category, backup piece name prefixes, target types, Perl require statements, clone
 * purpose values, file transfer mode tags, metric column names, network file names, initialization
 * parameter names and target property keys. The class has no state or methods; other classes read
 * these values directly, as ControlFileInfo does with LOG_CATEGORY to get its log4j category.
 */
package oracle.sysman.emo.util.dbclone;

/**
 * Every member is public static final and set from a literal, so each is a compile-time constant
 * that Java copies into the classes that reference it; changing a value here needs those callers
 * recompiled as well.
 */
public class DBCloneConstants
{
    
    // DB Clone Type
    public static final String JOBTYPE_LIVE_BACKUP = "DBClone";
    /**
     * The existing-backup job type is the live-backup name plus a suffix, so a prefix check would
     * match both; only exact comparison tells them apart.
     */
    public static final String JOBTYPE_EXISTING_BACKUP = "DBCloneExistingBackup";

    /**
     * Category name passed to Category.getInstance by ControlFileInfo; log4j categories form a
     * dotted hierarchy, so this one inherits level and appenders from "em.jobs" and "em" unless
     * they are set on it directly.
     */
    public static final String LOG_CATEGORY = "em.jobs.dbclone";
    
    // Archivelog mode 
    public static final String ARCHIVELOG_MODE = "ARCHIVELOG";
    
    //Backup file name prefix
    public static final String DATAFILE_BACKUP_PIECE_NAME = "DATAFILE_BACKUP";
    /**
     * The datafile and archive log piece names differ, so pieces of each kind can be told apart by
     * their name prefix.
     */
    public static final String ARCHIVELOG_BACKUP_PIECE_NAME = "LOG_BACKUP";
    public static final String EXTERNAL_FILE_PREFIX = "EXTERNAL_FILE";
    public static final String ARCHIVELOG_PREFIX = "ARCH";
    public static final String CONTROL_FILE_BACKUP_NAME = "CONTROL_FILE_BACKUP";

    // Target types
    public static final String HOST_TARGET_TYPE = "host";
    public static final String ORACLE_DATABASE_TARGET_TYPE = "oracle_database";

    //Perl constants
    public static final String DB_COMMON_PL = 
    	"require \"$ENV{EMDROOT}/sysman/admin/scripts/db/db_common.pl\";\n";
    /**
     * Each Perl constant is a complete require statement ending in a newline, so it can be
     * appended as one line of a generated script; the dollar sign is literal in a Java string, so
     * $ENV{EMDROOT} is expanded by Perl at run time from the environment, not by Java.
     */
    public static final String DB_CLONE_PL =
       "require \"$ENV{EMDROOT}/sysman/admin/scripts/db/dbclone/db_clone.pl\";\n";

    // Clone purpose options
    public static final String CLONE_PURPOSE_NORMAL = "NORMAL";    	
    /**
     * Of the three purpose values only the two standby ones share the STANDBY_ prefix, so a
     * startsWith check separates a normal clone from either standby variant.
     */
    public static final String CLONE_PURPOSE_STANDBY_NO_RECOVERY = 
    "STANDBY_NO_RECOVERY";    	
    public static final String CLONE_PURPOSE_STANDBY_RECOVERY = 
    "STANDBY_RECOVERY";    	    	    
    
    public static final String OFFLINE_STATUS = "OFFLINE";
    public static final String RECOVER_STATUS = "RECOVER";    	
    
    // Move flag tags
    public static final String SAME_HOST = "sameHost";
    public static final String DIFF_HOST = "diffHost";
    public static final String FTP = "ftp";
    public static final String HTTP = "http";
    /**
     * 32768 bytes is 2^15, or 32 KiB, used as a buffer length for reading files.
     */
    public static final int READ_FILE_BUFFERSIZE = 32768;

	// metric constants
	public static final String METRIC_TARGETNAME_COLNAME = "target_name";
	public static final String METRIC_TARGETTYPE_COLNAME = "target_type";
	public static final String METRIC_GENERAL_STATUS = "General Status";
	public static final String METRICCOLUMN_TNSADDRESS = "tnsAddress";
	public static final String METRICCOLUMN_VERSION= "version";

	// listener and network file constants
	public static final String LSNR_TNS_ADMN_PROPERTY = "ListenerOraDir";
	public static final String LSNR_DEFAULT_PROTOCOL = "PROTOCOL=TCP";
	public static final String LSNR_DEFAULT_PORT = "PORT=1521";
	/**
	 * The default port is kept twice: LSNR_DEFAULT_PORT as a "PORT=1521" key-value fragment
	 * alongside LSNR_DEFAULT_PROTOCOL, and LSNR_DEFAULT_PORT_NUM as the bare number; changing one
	 * without the other leaves them disagreeing.
	 */
	public static final String LSNR_DEFAULT_PORT_NUM = "1521";
	public static final String LSNR_FILE_NAME = "listener.ora";
	public static final String TNSNAMES_FILE_NAME = "tnsnames.ora";
	public static final String SQLNET_FILE_NAME = "sqlnet.ora";

	//dbparam names
	public static final String AUDIT_FILE_DEST = "audit_file_dest";
	public static final String BACKGROUND_DUMP_DEST = "background_dump_dest";
	public static final String CONTROL_FILES = "control_files";
	public static final String CLUSTER_DATABASE = "cluster_database";
	public static final String CLUSTER_DATABASE_INSTANCES = "cluster_database_instances";
	public static final String CORE_DUMP_DEST = "core_dump_dest";
	public static final String DB_CREATE_ONLINE_LOG_DEST = "db_create_online_log_dest";
	/**
	 * Numbered families: five online log destinations here and ten archive destinations with ten
	 * matching state names below, one constant per suffix.
	 */
	public static final String DB_CREATE_ONLINE_LOG_DEST_1 = "db_create_online_log_dest_1";
	public static final String DB_CREATE_ONLINE_LOG_DEST_2 = "db_create_online_log_dest_2";
	public static final String DB_CREATE_ONLINE_LOG_DEST_3 = "db_create_online_log_dest_3";
	public static final String DB_CREATE_ONLINE_LOG_DEST_4 = "db_create_online_log_dest_4";
	public static final String DB_CREATE_ONLINE_LOG_DEST_5 = "db_create_online_log_dest_5";
	public static final String DB_CREATE_FILE_DEST = "db_create_file_dest";
	public static final String DB_DOMAIN = "db_domain";
	public static final String DB_FILE_NAME_CONVERT = "db_file_name_convert";
	public static final String DB_NAME = "db_name";
	public static final String DB_UNIQUE_NAME = "db_unique_name";
	public static final String DB_RECOVERY_FILE_DEST = "db_recovery_file_dest";
	public static final String DB_RECOVERY_FILE_DEST_SIZE = "db_recovery_file_dest_size";
	public static final String DISPATCHERS = "dispatchers";
	public static final String EVENT = "event";
	public static final String FAL_CLIENT = "fal_client";
	public static final String FAL_SERVER = "fal_server";
	public static final String IFILE = "ifile";
	public static final String INSTANCE_NAME = "instance_name";
	public static final String INSTANCE_NUMBER = "instance_number";
	public static final String LOCAL_LISTENER = "local_listener";
	public static final String LOCK_NAME_SPACE = "lock_name_space";
	public static final String REMOTE_LISTENER = "remote_listener";
	public static final String LOG_ARCHIVE_DEST = "log_archive_dest";
	public static final String LOG_ARCHIVE_DUPLEX_DEST = "log_archive_duplex_dest";
	public static final String LOG_ARCHIVE_START = "log_archive_start";
	public static final String LOG_ARCHIVE_CONFIG = "log_archive_config";
	public static final String LOG_ARCHIVE_DEST_1 = "log_archive_dest_1";
	public static final String LOG_ARCHIVE_DEST_2 = "log_archive_dest_2";
	public static final String LOG_ARCHIVE_DEST_3 = "log_archive_dest_3";
	public static final String LOG_ARCHIVE_DEST_4 = "log_archive_dest_4";
	public static final String LOG_ARCHIVE_DEST_5 = "log_archive_dest_5";
	public static final String LOG_ARCHIVE_DEST_6 = "log_archive_dest_6";
	public static final String LOG_ARCHIVE_DEST_7 = "log_archive_dest_7";
	public static final String LOG_ARCHIVE_DEST_8 = "log_archive_dest_8";
	public static final String LOG_ARCHIVE_DEST_9 = "log_archive_dest_9";
	public static final String LOG_ARCHIVE_DEST_10 = "log_archive_dest_10";
	public static final String LOG_ARCHIVE_DEST_STATE_1= "log_archive_dest_state_1";
	public static final String LOG_ARCHIVE_DEST_STATE_2= "log_archive_dest_state_2";
	public static final String LOG_ARCHIVE_DEST_STATE_3= "log_archive_dest_state_3";
	public static final String LOG_ARCHIVE_DEST_STATE_4= "log_archive_dest_state_4";
	public static final String LOG_ARCHIVE_DEST_STATE_5= "log_archive_dest_state_5";
	public static final String LOG_ARCHIVE_DEST_STATE_6= "log_archive_dest_state_6";
	public static final String LOG_ARCHIVE_DEST_STATE_7= "log_archive_dest_state_7";
	public static final String LOG_ARCHIVE_DEST_STATE_8= "log_archive_dest_state_8";
	public static final String LOG_ARCHIVE_DEST_STATE_9= "log_archive_dest_state_9";
	public static final String LOG_ARCHIVE_DEST_STATE_10= "log_archive_dest_state_10";
	public static final String LOG_ARCHIVE_MIN_SUCCEED_DEST = "log_archive_min_succeed_dest";
	public static final String LOG_ARCHIVE_MAX_PROCESSES = "log_archive_max_processes";
	public static final String LOG_ARCHIVE_TRACE = "log_archive_trace";
	public static final String LOG_FILE_NAME_CONVERT = "log_file_name_convert";
	public static final String MTS_DISPATCHERS = "mts_dispatchers";
	public static final String ORACLE_TRACE_COLLECTION_PATH = "oracle_trace_collection_path";
	public static final String ORACLE_TRACE_FACILITY_PATH = "oracle_trace_facility_path";
	public static final String PLSQL_NATIVE_LIBRARY_DIR = "plsql_native_library_dir";
	public static final String SERVICE_NAMES = "service_names";
	public static final String SPFILE = "spfile";
	public static final String STANDBY_ARCHIVE_DEST = "standby_archive_dest";
	public static final String USER_DUMP_DEST = "user_dump_dest";
	/**
	 * This name begins with an underscore, unlike the others here, and ASMSID below does too; any
	 * comparison must keep the underscore.
	 */
	public static final String TRACE_EVENTS = "_trace_events";
	public static final String THREAD="thread";
	public static final String DG_BROKER_CONFIG_FILE1="dg_broker_config_file1";
	public static final String DG_BROKER_CONFIG_FILE2="dg_broker_config_file2";
	
	//ASM
	public static final String ASMSID="_asmsid";

	// db target constants
	public static final String DB_PROP_TARGET_TYPE = "INSTANCE";
	/**
	 * Property keys for a database target; their case varies (for example SID against password),
	 * so lookups that match exactly must use these strings as written.
	 */
	public static final String DB_PROP_MACHINE_NAME = "MachineName";
	public static final String DB_PROP_PORT = "Port";
	public static final String DB_PROP_SID = "SID";
	public static final String DB_PROP_ORACLE_HOME = "OracleHome";
	public static final String DB_PROP_USERNAME = "UserName";
	public static final String DB_PROP_PASSWORD = "password";
	
	// constants for free string 
	public static final String PARAM_DELIMITER = ":::";
	/**
	 * Both delimiters are three repeated characters; neither ':' nor '#' is a regular expression
	 * metacharacter, so String.split can take them as given and splits on each full
	 * three-character run.
	 */
	public static final String PPP_DELIMITER = "###";
	
	// 10.2 constants
	public static final String DB_CLONE_10_2_PL = "db_clone_10_2.pl";
	/**
	 * Unlike DB_CLONE_PL, these hold bare Perl script file names, with no path and no require
	 * wrapper.
	 */
	public static final String CLONE_UTIL_10_2_PL = "clone_util_10_2.pl";
	public static final String DGCREATE_10_2_PL = "dgcreate_o.pl";

}
