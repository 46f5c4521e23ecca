/*
 * Holds the fixed strings used to build a database cloning template document. They cover the root
 * element with its name, description and version values, and the output file name. They also cover
 * element and attribute names for common attributes, data, control, log and temp files, MaxInfo
 * limits and the instance section, plus result column labels, several of which match aliases in
 * the TemplateSqlList queries. Every member is a public static final String, so there is no state
 * or call order; TemplateUtil takes its logger category from here.
 */
package oracle.sysman.emo.util.dbclone.xml;

/**
 * Constants for template file creation.
 *
 */
public class TemplateConst
{
    // constants for creating the document
    public static final String TEMPLATE_DESCRIPTION = "description";
    /**
     * Paired with the TEMPLATE_DESCRIPTION key, just as TEMPLATE_NAME_VALUE below pairs with
     * TEMPLATE_NAME.
     */
    public static final String TEMPLATE_DESC_VALUE  = "A template for database cloning";
    public static final String TEMPLATE_NAME        = "name";
    public static final String TEMPLATE_NAME_VALUE  = "DBClone";
    /**
     * Two separate version strings exist: this one goes with the TEMPLATE_VERSION key, while
     * DOC_VERSION_VALUE holds a different value of its own.
     */
    public static final String TEMPLATE_VERSION_VALUE = "10.2.0";
    public static final String TEMPLATE_VERSION       = "version";
    public static final String DATABASETEMPLATE       = "DatabaseTemplate";
    public static final String DOC_VERSION_VALUE      = "1.0";
    /**
     * A bare file name with no directory; TemplateUtil.getFileFullPath can join it to a directory
     * using whichever separator that directory already contains.
     */
    public static final String TEMPLATE_FILE_NAME     = "TEMPLATE.XML";
    /*
      Common attributes section
    */
    public static final String COMMON_ATTRIBUTES   = "CommonAttributes";
    // attribute element
    public static final String ATTRIBUTE    = "attr";
    /**
     * These attribute names are mixed case, such as OS_name and DB_ID, so String.equals
     * comparisons against them are case sensitive.
     */
    public static final String OS_NAME      = "OS_name";
    public static final String OS_VERSION   = "OS_version";
    public static final String OS           = "OS";
    public static final String HOST_NAME    = "host_name";
    public static final String ORACLE_HOME  = "oracle_home";
    public static final String ORACLE_SID   = "oracle_sid";
    public static final String DB_VERSION   = "DB_version";
    public static final String ARCH_LOG_MODE  = "archivelog_mode";
    public static final String MAX_LOG_SEQUENCE = "max_log_sequence";
    public static final String INIT_FILE        = "init_file";
    public static final String SP_FILE          = "sp_file";
    public static final String TEMP_SPACE       = "temp_space_MB";
    public static final String TOTAL_SPACE      = "total_space_MB";
    public static final String DB_NAME          = "DB_name";
    public static final String DB_ID            = "DB_ID";
    public static final String BACKUP_TYPE      = "backup_type";
    public static final String PASSWORD_FILE    = "password_file";
    public static final String MAX_STAMP        = "max_stamp";
    // data file element
    public static final String ID           = "Id";
    public static final String FILE_NAME    = "Name";
    public static final String STATUS       = "Status";
    /**
     * Two size names exist: the KB one matches the SIZE(KB) alias of the file list queries, while
     * tablespace sizes come back as SIZE(MB).
     */
    public static final String SIZE         = "SizeKB";
    public static final String MSIZE        = "SizeMB";
    public static final String TYPE         = "Type";
    public static final String DATAFILES    = "DataFiles";
    public static final String CONTROLFILES = "ControlFiles";
    // maxInfo element
    public static final String MAX_INFO        = "MaxInfo";
    /**
     * Six limit names, the same count as the bind positions in TemplateSqlList.getMaxInfo.
     */
    public static final String MAX_DATAFILE    = "maxDatafiles";
    public static final String MAX_LOG_FILE    = "maxLogFiles";
    public static final String MAX_LOG_MEMBER  = "maxLogMembers";
    public static final String MAX_LOG_HISTORY = "maxLogHistory";
    public static final String MAX_INSTANCE    = "maxInstances";
    public static final String CHARACTER_SET   = "characterSet";

    public static final String LOGFILES = "LogFiles";
    public static final String GROUP    = "Group";
    public static final String MEMBER   = "Member";
    public static final String TEMPFILES = "TempFiles";
    public static final String TABLESPACE = "TableSpace";
    public static final String AUTOEXTEND = "AutoExtend";
    public static final String NEXT_SIZE  = "NextSizeKB";
    public static final String MAX_SIZE   = "MaxSizeKB";
    public static final String UNIT       = "unit";
    public static final String VALUE      = "value";
    public static final String INCLUDED   = "included";
    /**
     * These have the same values as TEMPLATE_NAME and TEMPLATE_DESCRIPTION, so a string comparison
     * cannot tell those pairs apart.
     */
    public static final String NAME       = "name";
    public static final String DESCRIPTION = "description";
    /*
      Instance section
    */
    public static final String INSTANCE       = "instance";
    public static final String DIRECTORY_OBJS = "DirectoryObjs";
    public static final String DIRECTORY_PATHS = "DirectoryPaths";
    public static final String EXTERNAL_FILES = "ExternalFiles";
    public static final String TABLESPACES    = "Tablespaces";
    /*
      SQL alias names
    */
    public static final String DATAFILE_NAME   = "NAME";
    /**
     * From here the values are result column labels, not XML names; many share text such as STATUS
     * or NAME, so a map keyed by label would keep one entry for all of them.
     */
    public static final String DATAFILE_STATUS = "STATUS";
    public static final String DATAFILE_ID     = "FILE#";
    /**
     * Matches the quoted alias in DATAFILE_LIST_SQL; Oracle keeps quoted aliases exactly as
     * written, parentheses included.
     */
    public static final String DATAFILE_SIZE   = "SIZE(KB)";
    public static final String DATAFILE_TBS    = "TABLESPACE";
    public static final String CONTROL_FILE_NAME   = "NAME";
    public static final String CONTROL_FILE_STATUS = "STATUS";
    public static final String LOG_FILE_GROUP      = "GROUP";
    public static final String LOG_FILE_MEMBER     = "MEMBER";
    public static final String LOG_FILE_STATUS     = "STATUS";
    public static final String LOG_FILE_SIZE       = "SIZE(KB)";
    public static final String TEMP_FILE_NAME      = "NAME";
    public static final String TEMP_FILE_STATUS    = "STATUS";
    public static final String TEMP_FILE_ID        = "TEMP_FILE#";
    public static final String TEMP_FILE_SIZE     = "SIZE(KB)";
    public static final String TEMP_FILE_TABLESPACE = "TABLESPACE";
    public static final String TEMP_FILE_AUTO_EXTEND = "AUTO_EXTEND";
    public static final String TEMP_FILE_NEXT_SIZE = "NEXT_SIZE";
    public static final String TEMP_FILE_MAX_SIZE  = "MAX_SIZE";
    /**
     * These are the dba_directories column names selected by DIRECTORY_OBJECTS_SQL.
     */
    public static final String DIRECTORY_OBJ_NAME  = "DIRECTORY_NAME";
    public static final String DIRECTORY_OBJ_PATH  = "DIRECTORY_PATH";
    public static final String EXTERNAL_FILE_NAME  = "NAME";
    public static final String EXTERNAL_FILE_SIZE  = "SIZE(KB)";
    public static final String TABLESPACE_NAME     = "NAME";
    /**
     * Megabytes, unlike the KB labels above, matching the SIZE(MB) alias of the tablespace query,
     * which rounds each total up to a whole MB.
     */
    public static final String TABLESPACE_SIZE     = "SIZE(MB)";
    public static final String TABLESPACE_STATUS   = "STATUS";
    public static final String TABLESPACE_TYPE     = "TYPE";

    /*
       log category
    */
    public static final String LOG_CATEGORY = "em.jobs.dbclone";

}
