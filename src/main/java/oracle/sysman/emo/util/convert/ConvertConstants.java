/*
 * Collects the constants shared by the convert job code: the job type and log category, target
 * type names, Perl require lines, a file read buffer size, archive destination parameter names and
 * the delimiters used to pack lists into single strings.
 */
package oracle.sysman.emo.util.convert;

/**
 * This class defines all Convert related constants. 
 *
 */
public class ConvertConstants
{

    // job type and log category
    public static final String JOBTYPE_CONVERT = "Convert";
    /**
     * ConvertAttributes passes this name to Category.getInstance, so its log output falls under
     * this category.
     */
    public static final String LOG_CATEGORY = "em.jobs.convert";
    public static final String HOST_TARGET_TYPE = "host";
    public static final String ORACLE_DATABASE_TARGET_TYPE = "oracle_database";
    /**
     * Each is a complete Perl require statement ending in a newline, so several can be appended
     * one after another into a script; $ENV{EMDROOT} is left as literal text for Perl to expand
     * from the environment when the script runs.
     */
    public static final String DB_COMMON_PL = "require \"$ENV{EMDROOT}/sysman/admin/scripts/db/db_common.pl\";\n";
    public static final String CONVERT_PL = "require \"$ENV{EMDROOT}/sysman/admin/scripts/db/convert/convert.pl\";\n";

    /**
     * 32768 bytes, which is 32 KB per read.
     */
    public static final int READ_FILE_BUFFERSIZE = 32768;

    public static final String LOG_ARCHIVE_DEST = "log_archive_dest";
    public static final String LOG_ARCHIVE_DUPLEX_DEST = "log_archive_duplex_dest";

    /**
     * The numbered destination names run from 1 to 10, and each LOG_ARCHIVE_DEST_STATE_n pairs
     * with the LOG_ARCHIVE_DEST_n that has the same number.
     */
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
    public static final String LOG_ARCHIVE_DEST_STATE_1 = "log_archive_dest_state_1";
    public static final String LOG_ARCHIVE_DEST_STATE_2 = "log_archive_dest_state_2";
    public static final String LOG_ARCHIVE_DEST_STATE_3 = "log_archive_dest_state_3";
    public static final String LOG_ARCHIVE_DEST_STATE_4 = "log_archive_dest_state_4";
    public static final String LOG_ARCHIVE_DEST_STATE_5 = "log_archive_dest_state_5";
    public static final String LOG_ARCHIVE_DEST_STATE_6 = "log_archive_dest_state_6";
    public static final String LOG_ARCHIVE_DEST_STATE_7 = "log_archive_dest_state_7";
    public static final String LOG_ARCHIVE_DEST_STATE_8 = "log_archive_dest_state_8";
    public static final String LOG_ARCHIVE_DEST_STATE_9 = "log_archive_dest_state_9";
    public static final String LOG_ARCHIVE_DEST_STATE_10 = "log_archive_dest_state_10";

    // spfile
    public static final String SPFILE = "spfile"; 

    // db status
    public static final String OFFLINE_STATUS = "OFFLINE";

    // Delimiter used to delimit parameters in a string
    public static final String PARAM_DELIMITER = ":::";

    // Another delimiter (per-process param delimiter)
    public static final String PPP_DELIMITER = "###";

}
