/*
 * Holds shared names and defaults for the import job, and no state. It gives string keys, each
 * prefixed IMP_, for import parameters, and default values for some of those parameters. It also
 * gives the plain option words for estimate, content, flashback, access method and table-exists
 * choices. Code reads them as static constants or by implementing the interface.
 */
package oracle.sysman.emo.util.data;

public interface ImportConstants
{
        /**
         * Import Type Name
         *
         */
        public static final String IMPORT_TYPE = "IMP_TYPE";
        /**
         * IMPORT_FILE and FILE hold the same string, IMP_FILE, so a lookup by either key reaches
         * the same entry.
         */
        public static final String IMPORT_FILE = "IMP_FILE";
        public static final String IMPORT_LOGFILE = "IMP_LOGFILE";
	public static final String ANALYZE = "IMP_ANALYZE";
	public static final String BUFFER = "IMP_BUFFER";
	public static final String COMMIT = "IMP_COMMIT";
	public static final String CONSTRAINTS = "IMP_CONSTRAINTS";
	public static final String DATAFILES = "IMP_DATAFILES";
	public static final String DESTROY = "IMP_DESTROY";
	public static final String FILE = "IMP_FILE";
	public static final String FROMTABLESPACE = "IMP_FROMTABLESPACE";
	public static final String FROMDATAFILE = "IMP_FROMDATAFILE";
	/**
	 * The constant name says FROMTABLEUSER but its value is IMP_FROMUSER; code that matches on
	 * strings sees only the value.
	 */
	public static final String FROMTABLEUSER = "IMP_FROMUSER";
	public static final String FULL = "IMP_FULL";
	public static final String GRANTS = "IMP_GRANTS";
	public static final String IGNORE = "IMP_IGNORE";
	public static final String INCTYPE = "IMP_INCTYPE";
	public static final String INDEXES = "IMP_INDEXES";
	public static final String INDEXFILE = "IMP_INDEXFILE";
	public static final String LOG = "IMP_LOG";
	public static final String PARFILE = "IMP_PARFILE";
	/**
	 * The value spells RECALCULATE_STATISTICS in full, while the constant name and its default use
	 * the shortened RECALSTATISTICS.
	 */
	public static final String RECALSTATISTICS = "IMP_RECALCULATE_STATISTICS";
	public static final String RECORDLENGTH = "IMP_RECORDLENGTH";
	public static final String ROWS = "IMP_ROWS";
	public static final String SKIP_UNUSABLE_INDEXES = "IMP_SKIP_UNUSABLE_INDEXES";
	public static final String TABLES = "IMP_TABLES";
	public static final String TABLESPACES = "IMP_TABLESPACES";
	public static final String TRANSPORTABLE_TABLESPACE = "IMP_TRANSPORTABLE_TABLESPACE";
	public static final String TTS_OWNERS = "IMP_TTS_OWNERS";
	public static final String TOID_NOVALIDATE = "IMP_TOID_NOVALIDATE";
	public static final String TOTABLESPACE = "IMP_TOTABLESPACE";
	public static final String TODATAFILE = "IMP_TODATAFILE";
	public static final String DATABASE_USERID = "IMP_USERID";

	/**
	 * Defaults are typed as boolean, long or String, unlike the keys above, which are all String.
	 */
	public static final boolean defaultAnalyze 			= true;
	/**
	 * Buffer and record length both default to 65535, the largest value that fits in an unsigned
	 * 16-bit number.
	 */
	public static final long defaultBuffer			= 65535;
	public static final boolean defaultCommit				= false;
	public static final boolean defaultDestroy				= false;
	public static final boolean defaultIgnore				= false;
	/**
	 * Index file and toid default to the empty string.
	 */
	public static final String defaultIndexFile			= "";
        public static final String defaultLog                       = "IMPORT.LOG";
	public static final boolean defaultRecalStatistics	= false;
	public static final long defaultRecordLength		= 65535;
	public static final boolean defaultSkipUnusableIndexes	= false;
	public static final String defaultToid				= "";
        
        // Additional Parameters
        public static final String ESTIMATE_STATISTICS          = "STATISTICS";
        public static final String ESTIMATE_SAMPLING            = "SAMPLING";
        public static final String ESTIMATE_BLOCKS              = "BLOCKS";
        
        public static final String ASSOCIATED_OBJECTS_ALL       = "ALL";
        public static final String ASSOCIATED_OBJECTS_INCLUDE   = "INCLUDE";
        public static final String ASSOCIATED_OBJECTS_EXCLUDE   = "EXCLUDE";
        
        public static final String CONTENT_ALL                  = "ALL";
        public static final String CONTENT_DATA_ONLY            = "DATA_ONLY";
        public static final String CONTENT_METADATA_ONLY        = "METADATA_ONLY";

        /**
         * Each flashback constant holds its own name as its value.
         */
        public static final String FLASHBACK_SCN                = "FLASHBACK_SCN";           
        public static final String FLASHBACK_TIME               = "FLASHBACK_TIME";
        
        public static final String ACCESS_METHOD_AUTOMATIC      = "AUTOMATIC";
        public static final String ACCESS_METHOD_DIRECT_PATH    = "DIRECT_PATH";
        public static final String ACCESS_METHOD_EXTERNAL_TABLE = "EXTERNAL_TABLE";

        /**
         * Four values for the choice made when a table already exists.
         */
        public static final String TABLE_EXISTS_SKIP            = "SKIP";
        public static final String TABLE_EXISTS_APPEND          = "APPEND";
        public static final String TABLE_EXISTS_TRUNCATE        = "TRUNCATE";
        public static final String TABLE_EXISTS_REPLACE         = "REPLACE";
       
}
