/*
 * Holds every setting of a database conversion job in one mutable object: target host and database
 * identity, conversion options, job and schedule details, two database connections and an optional
 * set of database file lists. Callers fill it through the public setters, which are grouped by
 * concern. The package-private getters let only classes in this package read the values back.
 * Every String field starts non-null, so a read before any setter sees a default rather than null;
 * the connections, schedule bean, locale and dir token start null. Once setDatabaseFiles builds a
 * DatabaseFileAttributes, its datafile IDs and names take precedence over the strings given
 * through setConversionOptions.
 */
package oracle.sysman.emo.util.convert;

import java.util.Locale;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.sch.ScheduleBean;
import oracle.sysman.emo.util.DBVerify;

import org.apache.log4j.Category;

/**
 * This class stores convert job attributes.
 *
 */
public class ConvertAttributes
{

    // This is a thin wrapper/container class for holding convert job attributes
    static private final Category m_logger =
        Category.getInstance(ConvertConstants.LOG_CATEGORY);

    private String m_hostName;
    /**
     * Credentials are kept for the job's use; printConvertAttributes prints both usernames but
     * neither password.
     */
    private String m_hostUsername;
    private String m_hostPassword;
    private String m_dbName;
    private String m_dbUsername;
    private String m_dbPassword;
    private String m_oracleHome;
    private String m_oracleSid;
    private String m_dbVersion;
    private String m_archiveMode;
    private String m_changeTrackingFlag;
    private String m_flashbackFlag;
    private String m_targetName;     // unique name for the target db
    private String m_targetType;     // target type (oracle_database or rac_database)
    /**
     * Like the other *Array fields here, this is one string whose items are joined with
     * ConvertConstants.PARAM_DELIMITER, e.g. two instances as "inst1:::inst2"; an empty string
     * means none.
     */
    private String m_dbInstancesArray; // all db instances, separated by ":::"
    private String m_asmInstancesArray; // all asm instances, separated by ":::"

    // conversion options
    private String m_isMigrateDBFiles;
    private String m_isMigrateRecoveryFiles;
    private String m_deleteArchLocation;
    private String m_spfileUsed;
    private String m_pfileFullName;
    private String m_dbFilesLoc;
    /**
     * Read only through getDbFileIDsArray, which returns this value just while no
     * DatabaseFileAttributes supplying datafile IDs is present.
     */
    private String m_dbFileIDsArray;
    private String m_dbFileLocsArray;

    // spfile migration
    private String m_isMigrateSPFile;
    private String m_migratedSpfile;

    // if m_isDeleteSourceDB is Y, then delete source database 
    private String m_isDeleteSourceDB;

    // recovery files migration
    private String m_multiplexLocsArray;
    private String m_recoveryFilesLoc;  // can not exist if m_recoveryFilesSize is empty
    private String m_recoveryFilesSize;  // can not exist if m_recoveryFilesLoc is empty
    private String m_isSetupRecoveryAreaOnly;  // Y or N
    private String m_logBackupLoc; 
    private String m_hotMigration;
    private String m_suspendSwitchDatabase;
    private String m_isMigrateArchivedLogs;
    private String m_parallelizeCopying;
    private String m_asmTest;

    
    private String m_jobName;
    private String m_jobOwner;
    private String m_jobDescription;
    /**
     * Null until setJobAttributes runs; printConvertAttributes reads its start date directly, so a
     * bean must be set before printing.
     */
    private ScheduleBean m_scheduleBean;

    // repository connection
    private OracleConnection m_repConn;

    /**
     * Kept apart from m_repConn; printConvertAttributes reports each of the two connections
     * separately by testing it against null.
     */
    private OracleConnection m_emConn;

    /**
     * Created lazily by setDatabaseFiles with a back-reference to this object; while it is null,
     * the datafile getters fall back to the strings from setConversionOptions.
     */
    private DatabaseFileAttributes m_dbFileAttr;

    private Locale m_locale;

    /**
     * Stored and returned unchanged; apart from its getter, only printConvertAttributes reads it.
     */
    private String m_dirToken;

    // set to "Y" if the target database is the reposDB, otherwise set to "N"
    private String m_targetDBReposDB;


    // Constructor
    public ConvertAttributes() {
        m_hostName = "";
        m_hostUsername = "";
        m_hostPassword = "";
        m_dbName = "";
        m_dbUsername = "";
        m_dbPassword = "";
        m_oracleHome = "";
        m_oracleSid = "";
        m_dbVersion = "";
        m_archiveMode = "";
        m_changeTrackingFlag = "";
	m_flashbackFlag = "";
        m_targetName = "";
        m_targetType = "";
        m_dbInstancesArray = "";
        m_asmInstancesArray = "";

        // Yes/no options default to "N" and the archive deletion choice to "NONE", so these
        // defaults hold for a job built without setConversionOptions.
        m_isMigrateDBFiles = "N";
        m_isMigrateRecoveryFiles = "N";
        m_deleteArchLocation = "NONE";
        m_spfileUsed = "N";
        m_pfileFullName = "";
        m_dbFilesLoc = "";
        m_dbFileIDsArray = "";
        m_dbFileLocsArray = "";

        m_isMigrateSPFile = "N";
        m_migratedSpfile = "";

        m_isDeleteSourceDB = "N";

        m_multiplexLocsArray = "";
        m_recoveryFilesLoc = "";
        m_recoveryFilesSize = "";
        m_isSetupRecoveryAreaOnly = "N";
        m_logBackupLoc = "";
        // Unlike the neighbouring flags, these two start as empty strings rather than "N", so a
        // caller comparing them with "N" gets no match before setConversionOptions runs.
        m_hotMigration = "";
        m_suspendSwitchDatabase = "";
        m_isMigrateArchivedLogs = "N";
        m_parallelizeCopying = "N"; 
        m_asmTest = "N";

        m_jobName = "";
        m_jobOwner = "";
        m_jobDescription = "";
        m_scheduleBean = null;

        m_repConn = null;
        m_emConn = null;

        m_dbFileAttr = null;

        m_locale = null;

        m_dirToken = null;

        // The target counts as the repository database until setTargetDBReposDB(false) is called.
        m_targetDBReposDB = "Y";
    }


    /**
     * set source target attributes
     *
     */
    public void setTargetAttributes(String hostname, 
                                    String hostUsername, 
                                    String hostPassword, 
                                    String dbname, 
                                    String dbUsername, 
                                    String dbPassword, 
                                    String oracleHome, 
                                    String oracleSid, 
                                    String dbVersion, 
                                    String archiveMode, 
                                    String changeTrackingFlag, 
                                    String flashbackFlag, 
                                    String targetName,
                                    String targetType,
                                    String dbInstancesArray,
                                    String asmInstancesArray) {

        // Every field in the group is overwritten without checks, so a null argument replaces the
        // empty-string default with null.
        m_hostName = hostname;
        m_hostUsername = hostUsername;
        m_hostPassword = hostPassword;
        m_dbName = dbname;
        m_dbUsername = dbUsername;
        m_dbPassword = dbPassword;
        m_oracleHome = oracleHome;
        m_oracleSid = oracleSid;
        m_dbVersion = dbVersion;
        m_archiveMode = archiveMode;
        m_changeTrackingFlag = changeTrackingFlag;
		m_flashbackFlag = flashbackFlag;
        m_targetName = targetName;
        m_targetType = targetType;
        m_dbInstancesArray = dbInstancesArray;
        m_asmInstancesArray = asmInstancesArray;
    }


    /* get source target attributes */
    String getHostName() {
        // The getters return what setTargetAttributes stored, or the constructor's empty strings
        // if it was never called.
        return m_hostName;
    }
    String getHostUsername() {
        return m_hostUsername;
    }
    String getHostPassword() {
        return m_hostPassword;
    }
    String getDbName() {
        return m_dbName;
    }
    String getDbUsername() {
        return m_dbUsername;
    }
    String getDbPassword() {
        return m_dbPassword;
    }
    String getOracleHome() {
        return m_oracleHome;
    }
    String getOracleSid() {
        return m_oracleSid;
    }
    String getDbVersion() {
        return m_dbVersion;
    }
    String getArchiveMode() {
        return m_archiveMode;
    }
    String getChangeTrackingFlag() {
        return m_changeTrackingFlag;
    }

	String getFlashbackFlag() {
        return m_flashbackFlag;
    }
    String getTargetName() {
        return m_targetName;
    }
    String getTargetType() {
        return m_targetType;
    }
    String getDbInstancesArray() {
        return m_dbInstancesArray;
    }
    String getAsmInstancesArray() {
        return m_asmInstancesArray;
    }

    /**
     * set convert options attributes
     */
    public void setConversionOptions(String migrateDBFiles,
                                     String migrateRecoveryFiles, 
                                     String deleteArchLocation, 
                                     String spfileUsed, 
                                     String pfileFullName, 
                                     String dbFilesLoc, // common dir for datafiles, tempfiles, control files and log files
                                     String dbFileIDsArray, //ID numbers of permanent data-file as array separated by ":::"
                                     String dbFileLocsArray, //full path locs of permanent data-file as array separated by ":::"

                                     String migrateSPFile,
                                     String migratedSpfile,

                                     String deleteSourceDB,
		
                                     String multiplexLocsArray,/* multiplex destinations, (LOCS array) separated by ":::"  */
                                     String recoveryFilesLoc,  // can not exist if m_recoveryFilesSize is empty
                                     String recoveryFilesSize,  // can not exist if m_recoveryFilesLoc is empty
                                     String setupRecoveryAreaOnly, // Y or N
                                     String logBackupLoc,
                                     String hotMigration,
                                     String suspendSwitchDatabase,
                                     String migrateArchivedLogs,
                                     String parallelizeCopying
                                     , String asmTest
                                     ) 
    {
	
        // All options are replaced together; changing one means passing every other option again,
        // and a null argument overwrites its default.
        m_isMigrateDBFiles = migrateDBFiles;
        m_isMigrateRecoveryFiles = migrateRecoveryFiles;
        m_deleteArchLocation = deleteArchLocation;
        m_spfileUsed = spfileUsed; 
        m_pfileFullName = pfileFullName; 
        m_dbFilesLoc = dbFilesLoc; 
        // These two strings become fallbacks: once setDatabaseFiles has supplied file lists that
        // yield non-null values, the getters return those instead.
        m_dbFileIDsArray = dbFileIDsArray; 
        m_dbFileLocsArray = dbFileLocsArray;

        m_isMigrateSPFile = migrateSPFile;
        m_migratedSpfile = migratedSpfile; 
	
        m_isDeleteSourceDB = deleteSourceDB;
	
        m_multiplexLocsArray = multiplexLocsArray; 
        m_recoveryFilesLoc = recoveryFilesLoc;
        m_recoveryFilesSize = recoveryFilesSize; 
        m_isSetupRecoveryAreaOnly = setupRecoveryAreaOnly;
        m_logBackupLoc = logBackupLoc;
        m_hotMigration = hotMigration;
        m_suspendSwitchDatabase = suspendSwitchDatabase;
        m_isMigrateArchivedLogs = migrateArchivedLogs;
        m_parallelizeCopying = parallelizeCopying;
        m_asmTest = asmTest;
    }

    /* get convert options attributes */
    String getIsMigrateDBFiles() {
        return m_isMigrateDBFiles;
    }

    String getIsMigrateRecoveryFiles() {
        return m_isMigrateRecoveryFiles;
    }

    String getDeleteArchLocation() {
        return m_deleteArchLocation;
    }

    String getSpfileUsed() {
        return m_spfileUsed;
    }

    String getPfileFullName() {
        return m_pfileFullName;
    }

    String getDbFilesLoc() {
        return m_dbFilesLoc;
    }

    String getDbFileIDsArray()
    {
        // Prefers the ID string from DatabaseFileAttributes; if none was set, or it yields null,
        // the string from setConversionOptions is returned. Example: with no setDatabaseFiles call
        // and "1:::4" passed in, the result is "1:::4".
        if (m_dbFileAttr == null || m_dbFileAttr.getDatafileIDs() == null)
            return m_dbFileIDsArray;
        else
            return m_dbFileAttr.getDatafileIDs();
    }

    String getDbFileLocsArray() {
        // Same precedence as getDbFileIDsArray, applied to datafile names instead of IDs.
        if (m_dbFileAttr == null || m_dbFileAttr.getDatafileNames() == null)
            return m_dbFileLocsArray;
        else
            return m_dbFileAttr.getDatafileNames();
    }

    String getIsMigrateSPFile() {
        return m_isMigrateSPFile;
    }

    String getMigratedSpfile() {
        return m_migratedSpfile;
    }

    String getIsDeleteSourceDB() {
        return m_isDeleteSourceDB;
    }

    String getMultiplexLocsArray() {
        return m_multiplexLocsArray;
    }

    String getRecoveryFilesLoc() {
        return m_recoveryFilesLoc;
    }

    String getRecoveryFilesSize() {
        return m_recoveryFilesSize;
    }

    String getIsSetupRecoveryAreaOnly() {
        return m_isSetupRecoveryAreaOnly;
    }

    String getLogBackupLoc() {
        return m_logBackupLoc;
    }

    String getHotMigrationFlag() {
        return m_hotMigration;
    }

    String getSuspendSwitchDatabaseFlag() {
        return m_suspendSwitchDatabase;
    }

    String getIsMigrateArchivedLogs() {
        return m_isMigrateArchivedLogs;
    }

    String getParallelizeCopying() {
        return m_parallelizeCopying;
    }

    String getAsmTest() {
        return m_asmTest; 
    }

    /**
     * set job attributes
     */
    public void setJobAttributes(String jobName, 
                                 String jobOwner, 
                                 String jobDescription, 
                                 ScheduleBean scheduleBean) {
	
        // Name, owner and description are stored as given; the schedule bean's reference is
        // stored, so changes made to that bean later show through getScheduleBean.
        m_jobName = jobName;
        m_jobOwner = jobOwner;
        m_jobDescription = jobDescription;
        m_scheduleBean = scheduleBean;
    }

    /*
     * get job common attributes
     */
    String getJobName() {
        return m_jobName;
    }
    String getJobOwner() {
        return m_jobOwner;
    }
    String getJobDescription() {
        return m_jobDescription;
    }

    ScheduleBean getScheduleBean() {
        return m_scheduleBean;
    }

    // Sets the repository connection.
    public void setRepConnection(OracleConnection repConn) {
        // The connection is only held here; this class neither opens nor closes it.
        m_repConn = repConn;
    }

    // Returns the repository connection.
    OracleConnection getRepConnection() {
        return m_repConn;
    }

    // Sets the EM connection.
    public void setEMConnection(OracleConnection EMConn) {
        m_emConn = EMConn;
    }

    // Returns the EM connection.
    OracleConnection getEMConnection() {
        return m_emConn;
    }

    // Sets the Database Files.
    public void setDatabaseFiles(DatabaseFileItem[] datafiles, DatabaseFileItem[] controlfiles, DatabaseFileItem[] logfiles, DatabaseFileItem[] tempfiles) 
    {
        // Built once and then reused, so a second call keeps the same DatabaseFileAttributes and
        // passes all four new arrays to its setters.
        if (m_dbFileAttr == null)
            m_dbFileAttr = new DatabaseFileAttributes(this);

        m_dbFileAttr.setDatafiles(datafiles);
        m_dbFileAttr.setControlfiles(controlfiles);
        m_dbFileAttr.setLogfiles(logfiles);
        m_dbFileAttr.setTempfiles(tempfiles);
    }

    // Returns the Database Files.
    public DatabaseFileAttributes getDatabaseFileAttr() {
        // Logs an error and returns null when setDatabaseFiles was never called, so callers must
        // check the result before using it.
        if (m_dbFileAttr == null)
        {
            m_logger.error("ConvertAttributes.getDatabaseFileAttr(): Database file attributes not set!");
            return null;
        }

        return m_dbFileAttr;
    }

    // Sets the locale.
    public void setLocale(Locale locale) {
        m_locale = locale;
    }

    // Returns the locale.
    Locale getLocale() {
        return m_locale;
    }

    // Sets the dir token.
    public void setDirToken(String dirToken) {
        m_dirToken = dirToken;
    }


    // Returns the dir token.
    public String getDirToken() {
        return m_dirToken;
    }

    // Sets the targetDBReposDB flag
    public void setTargetDBReposDB(boolean reposDB) {
        // Stored as "Y" or "N" like the other flags, so getTargetDBReposDB returns that string
        // rather than the boolean given here.
        if (reposDB)
            m_targetDBReposDB = "Y";
        else
            m_targetDBReposDB = "N";
    }

    // Returns the targetDBReposDB flag
    public String getTargetDBReposDB() {
        return m_targetDBReposDB;
    }

    // print all attributes
    public void printConvertAttributes()
    {
        // Writes one line per setting through DBVerify._printMesg, leaving out both passwords. The
        // file ID and location lines show the raw strings from setConversionOptions, not the
        // values the getters would prefer.
        DBVerify._printMesg("ConvertAttributes: Host name: " + m_hostName);
        DBVerify._printMesg("ConvertAttributes: Host username: " + m_hostUsername);
        DBVerify._printMesg("ConvertAttributes: DB name: " + m_dbName);
        DBVerify._printMesg("ConvertAttributes: DB username: " + m_dbUsername);
        DBVerify._printMesg("ConvertAttributes: Oracle Home: " + m_oracleHome);
        DBVerify._printMesg("ConvertAttributes: Oracle SID: " + m_oracleSid);
        DBVerify._printMesg("ConvertAttributes: DB version: " + m_dbVersion);
        DBVerify._printMesg("ConvertAttributes: Target name: " + m_targetName);
        DBVerify._printMesg("ConvertAttributes: Target type: " + m_targetType);
        DBVerify._printMesg("ConvertAttributes: Database instances: " + m_dbInstancesArray);
        DBVerify._printMesg("ConvertAttributes: ASM instances: " + m_asmInstancesArray);
        DBVerify._printMesg("ConvertAttributes: Migrate database files: " + m_isMigrateDBFiles);
        DBVerify._printMesg("ConvertAttributes: Migrate recovery files: " + m_isMigrateRecoveryFiles);
        DBVerify._printMesg("ConvertAttributes: Delete archive location: " + m_deleteArchLocation);
        DBVerify._printMesg("ConvertAttributes: Spfile used: " + m_spfileUsed);
        DBVerify._printMesg("ConvertAttributes: Pfile full name: " + m_pfileFullName);
        DBVerify._printMesg("ConvertAttributes: Database files location: " + m_dbFilesLoc);
        DBVerify._printMesg("ConvertAttributes: Database file IDs: " + m_dbFileIDsArray);
        DBVerify._printMesg("ConvertAttributes: Database file LOCs: " + m_dbFileLocsArray);
        DBVerify._printMesg("ConvertAttributes: Migrate spfile: " + m_isMigrateSPFile);
        DBVerify._printMesg("ConvertAttributes: Unique spfile name: " + m_migratedSpfile);
        DBVerify._printMesg("ConvertAttributes: Delete source database: " + m_isDeleteSourceDB);
        DBVerify._printMesg("ConvertAttributes: Multiplex redo logs and ctl files: " + m_multiplexLocsArray);
        DBVerify._printMesg("ConvertAttributes: Recovery area location: " + m_recoveryFilesLoc);
        DBVerify._printMesg("ConvertAttributes: Recovery area size: " + m_recoveryFilesSize);
        DBVerify._printMesg("ConvertAttributes: Setup recovery area only: " + m_isSetupRecoveryAreaOnly);
        DBVerify._printMesg("ConvertAttributes: Online log backup location: " + m_logBackupLoc); 
        DBVerify._printMesg("ConvertAttributes: Dir token: " + m_dirToken);

        // File lists are printed only after setDatabaseFiles has run, and each one only if its
        // getter returns non-null.
        if (m_dbFileAttr == null)
        {
            DBVerify._printMesg("ConvertAttributes: Database file attributes not set!");
        }
        else
        {
            String datafileNames = m_dbFileAttr.getDatafileNames();
            if (datafileNames != null)
                DBVerify._printMesg("ConvertAttributes: Datafiles: " + datafileNames);

            String datafileIDs = m_dbFileAttr.getDatafileIDs();
            if (datafileIDs != null)
                DBVerify._printMesg("ConvertAttributes: Datafile IDs: " + datafileIDs);

            String controlFileNames = m_dbFileAttr.getControlFileNames();
            if (controlFileNames != null)
                DBVerify._printMesg("ConvertAttributes: Control files: " + controlFileNames);

            String logFileNames = m_dbFileAttr.getLogFileNames();
            if (logFileNames != null)
                DBVerify._printMesg("ConvertAttributes: Log files: " + logFileNames);

            String logGroupNums = m_dbFileAttr.getLogGroupNums();
            if (logGroupNums != null)
                DBVerify._printMesg("ConvertAttributes: Log file IDs: " + logGroupNums);

            String tempFileNames = m_dbFileAttr.getTempFileNames();
            if (tempFileNames != null)
                DBVerify._printMesg("ConvertAttributes: Temp files: " + tempFileNames);

            String tempFileIDs = m_dbFileAttr.getTempFileIDs();
            if (tempFileIDs != null)
                DBVerify._printMesg("ConvertAttributes: Temp file IDs: " + tempFileIDs);
        }
	
        DBVerify._printMesg("ConvertAttributes: job name: " + m_jobName);
        DBVerify._printMesg("ConvertAttributes: job owner: " + m_jobOwner);
        DBVerify._printMesg("ConvertAttributes: job describtion: " + m_jobDescription);
        // The schedule bean is dereferenced directly here, so setJobAttributes must have supplied
        // one before this method is called.
        DBVerify._printMesg("ConvertAttributes: job start date: " + m_scheduleBean.getStartDateSB());

        // Only a null test is made, so "OK" means a connection object was set, not that it was
        // checked as open.
        if (m_repConn != null) 
            DBVerify._printMesg("ConvertAttributes: repository connection is OK.");
        else
            DBVerify._printMesg("ConvertAttributes: repository is not connected!");

        if (m_emConn != null) 
            DBVerify._printMesg("ConvertAttributes: EM connection is OK.");
        else
            DBVerify._printMesg("ConvertAttributes: EM is not connected!");
    }
}
