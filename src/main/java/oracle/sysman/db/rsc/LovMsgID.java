/*
 * Holds a flat set of public string keys for list-of-values text, each a public static final
 * String whose value is spelled exactly like its field name. Code that needs a key can name the
 * constant instead of typing the literal, so a misspelled constant is a compile error while a
 * misspelled literal would still compile. Because each field name is unique and each value repeats
 * its name, no two constants share a value. The class keeps no mutable state and has no methods,
 * so there is no call order to respect.
 */
package oracle.sysman.db.rsc;

/**
 * Every field here is a compile-time constant, so the Java compiler copies its value into each
 * class that reads it; a changed value reaches those classes only after they are recompiled. When
 * adding a key, keep its value equal to its field name, as every existing entry does.
 */
public class LovMsgID {
	/**
	 * The TITLE_ keys come first; apart from TITLE_GENERIC, each pairs the TITLE_ prefix with a
	 * more specific suffix such as TABLE, QUEUE or a synonym kind.
	 */
	public final static String TITLE_GENERIC = "TITLE_GENERIC";
	public final static String TITLE_DIMENSION_OBJECT = "TITLE_DIMENSION_OBJECT";
	public final static String TITLE_DIMENSION_OWNER = "TITLE_DIMENSION_OWNER";
	public final static String TITLE_FACT_SCHEMA = "TITLE_FACT_SCHEMA";
	public final static String TITLE_FACT_TABLE = "TITLE_FACT_TABLE";
	public final static String TITLE_SCHEMA = "TITLE_SCHEMA";
	public final static String TITLE_SCHEMA_TABLE = "TITLE_SCHEMA_TABLE";
	public final static String TITLE_USER_OPEN = "TITLE_USER_OPEN";
	public final static String TITLE_RESTORE_POINT = "TITLE_RESTORE_POINT";
	public final static String TITLE_TAG = "TITLE_TAG";
	public final static String TITLE_BACKUP_JOB = "TITLE_BACKUP_JOB";
	public final static String TITLE_TABLESPACE = "TITLE_TABLESPACE";
	/**
	 * TABLESPACE_NAME and TYPE break the run of TITLE_ keys, but field order has no effect, since
	 * each constant is reached by name and not by position.
	 */
	public final static String TABLESPACE_NAME = "TABLESPACE_NAME";
	public final static String TYPE = "TYPE";
	public final static String TITLE_SCHEMA_TRANSFORMATION = "TITLE_SCHEMA_TRANSFORMATION";
	public final static String TITLE_SCHEMA_DBLINK = "TITLE_SCHEMA_DBLINK";
	public final static String TITLE_SCHEMA_QTABLE = "TITLE_SCHEMA_QTABLE";
	public final static String TITLE_QUEUE = "TITLE_QUEUE";
	public final static String TITLE_PROXY_USER = "TITLE_PROXY_USER";
	public final static String TITLE_DIRECTORY = "TITLE_DIRECTORY";
	public final static String TITLE_TABLE = "TITLE_TABLE";
	public final static String TITLE_CONTEXT = "TITLE_CONTEXT";
	public final static String TITLE_VIEW = "TITLE_VIEW";
	public final static String TITLE_SEQUENCE = "TITLE_SEQUENCE";
	public final static String TITLE_PROCEDURE = "TITLE_PROCEDURE";
	public final static String TITLE_FUNCTION = "TITLE_FUNCTION";
	public final static String TITLE_PACKAGE = "TITLE_PACKAGE";
	public final static String TITLE_MVIEW = "TITLE_MVIEW";
	public final static String TITLE_LIBRARY = "TITLE_LIBRARY";
	public final static String TITLE_OBJECTTYPE = "TITLE_OBJECTTYPE";
	public final static String TITLE_SYNONYM = "TITLE_SYNONYM";
	public final static String TITLE_TABLE_SYNONYM = "TITLE_TABLE_SYNONYM";
	public final static String TITLE_VIEW_SYNONYM = "TITLE_VIEW_SYNONYM";
	public final static String TITLE_SEQUENCE_SYNONYM = "TITLE_SEQUENCE_SYNONYM";
	public final static String TITLE_PROCEDURE_SYNONYM = "TITLE_PROCEDURE_SYNONYM";
	public final static String TITLE_FUNCTION_SYNONYM = "TITLE_FUNCTION_SYNONYM";
	public final static String TITLE_PACKAGE_SYNONYM = "TITLE_PACKAGE_SYNONYM";
	public final static String TITLE_MVIEW_SYNONYM = "TITLE_MVIEW_SYNONYM";
	public final static String TITLE_OBJECTTYPE_SYNONYM = "TITLE_OBJECTTYPE_SYNONYM";
	public final static String TITLE_ARRAYTYPE_SYNONYM = "TITLE_ARRAYTYPE_SYNONYM";	
	public final static String TITLE_TABLETYPE_SYNONYM = "TITLE_TABLETYPE_SYNONYM";
	public final static String TITLE_CLUSTER = "TITLE_CLUSTER";
	public final static String TITLE_ALL_PROCEDURES = "TITLE_ALL_PROCEDURES";
	/**
	 * From here most keys carry no TITLE_ prefix; several share a suffix with a TITLE_ key above,
	 * for example DIMENSION_OBJECT with TITLE_DIMENSION_OBJECT, but the class itself ties no two
	 * keys together.
	 */
	public final static String DIMENSION_OBJECT = "DIMENSION_OBJECT";
	public final static String DIMENSION_OWNER = "DIMENSION_OWNER";
	public final static String EXTENT_MANAGEMENT = "EXTENT_MANAGEMENT";
	public final static String FACT_SCHEMA = "FACT_SCHEMA";
	public final static String FACT_TABLE = "FACT_TABLE";
	public final static String FACT_TYPE = "FACT_TYPE";
	public final static String SCHEMA = "SCHEMA";
	public final static String USER = "USER";
	public final static String RESTORE_POINT_NAME = "RESTORE_POINT_NAME";
	public final static String CREATION_TIME = "CREATION_TIME";
	public final static String GUARANTEED = "GUARANTEED";
	public final static String STORAGE_SIZE = "STORAGE_SIZE";
	public final static String CREATION_SCN = "CREATION_SCN";
	public final static String TAG = "TAG";
	public final static String BACKUP_JOB_NAME = "BACKUP_JOB_NAME";
	public final static String START_TIME = "START_TIME";
	public final static String SESSION_KEY = "SESSION_KEY";
	/**
	 * The modifier order switches from "final static" to "static final" on this line; Java treats
	 * both orders the same, so these fields are constants exactly like those above.
	 */
	public static final String SEGMENT_MANAGEMENT = "SEGMENT_MANAGEMENT";
	public static final String STATUS = "STATUS";
	public static final String OWNER = "OWNER";
	public static final String TABLE = "TABLE";
	public static final String TABLE_NAME = "TABLE_NAME";
	public static final String TABLESPACE = "TABLESPACE";
	public static final String TRANSFORMATION = "TRANSFORMATION";
	public static final String DBLINK = "DBLINK";
	public static final String QTABLE = "QTABLE";
	public static final String QUEUE = "QUEUE";
	public static final String PROXY = "PROXY";
	public static final String CLIENT = "CLIENT";
    public static final String NAME = "NAME";
    public static final String NAMESPACE = "NAMESPACE";
    public static final String PACKAGE = "PACKAGE";
    public static final String PATH = "PATH";
    public static final String OBJECT_SCHEMA = "OBJECT_SCHEMA";
    public static final String REF_OBJECT_NAME = "REF_OBJECT_NAME";
    public static final String REF_OBJECT_TYPE = "REF_OBJECT_TYPE";
    /**
     * BUTTON_ keys form their own prefix group, followed by three MSG_ keys; like every other
     * field they are plain strings with no link between them in this class.
     */
    public static final String BUTTON_CANCEL = "BUTTON_CANCEL";
    public static final String BUTTON_GO = "BUTTON_GO";
    public static final String BUTTON_SELECT = "BUTTON_SELECT";
    public static final String MSG_NO_ITEMS_FOUND = "MSG_NO_ITEMS_FOUND";
    public static final String MSG_TEXT_SEARCH_ITEM = "MSG_TEXT_SEARCH_ITEM";
    public static final String MSG_TEXT_SEARCH_TIP = "MSG_TEXT_SEARCH_TIP";
    /**
     * SEARCH_FOR and its three suffixed forms share one prefix, and SEARCH, SELECT and RESULT
     * follow as bare words.
     */
    public static final String SEARCH_FOR = "SEARCH_FOR";
    public static final String SEARCH_FOR_FACT_SCHEMA = "SEARCH_FOR_FACT_SCHEMA";
    public static final String SEARCH_FOR_FACT_TABLE = "SEARCH_FOR_FACT_TABLE";
    public static final String SEARCH_FOR_SCHEMA = "SEARCH_FOR_SCHEMA";
    public static final String SEARCH_FOR_TABLESPACE = "SEARCH_FOR_TABLESPACE";
    public static final String SEARCH = "SEARCH";
    public static final String SELECT = "SELECT";
    public static final String RESULT = "RESULT";
    /**
     * The missing space before the equals sign is legal Java; the value still matches the field
     * name. This block pairs two SEARCH_ keys with unprefixed keys such as STATE and SIZE_MB.
     */
    public static final String SEARCH_SELECT_DISKGROUP= "SEARCH_SELECT_DISKGROUP";
    public static final String SEARCH_DISKGROUP = "SEARCH_DISKGROUP";
    public static final String DISK_GROUP_NAME = "DISK_GROUP_NAME";
    public static final String STATE = "STATE";
    public static final String REDUNDANCY = "REDUNDANCY";
    public static final String SIZE_MB = "SIZE_MB";
    public static final String PHYSICAL_FREE = "PHYSICAL_FREE";
    public static final String LOGICAL_FREE = "LOGICAL_FREE";
    /**
     * The same layout as the disk-group block repeats here: two SEARCH_ keys, then the unprefixed
     * keys DIRECTORY_NAME and DIRECTORY_PATH.
     */
    public static final String SEARCH_SELECT_DIRECTORY_OBJECT ="SEARCH_SELECT_DIRECTORY_OBJECT";
    public static final String SEARCH_DIRECTORY_OBJECT = "SEARCH_DIRECTORY_OBJECT";
    public static final String DIRECTORY_NAME ="DIRECTORY_NAME";
    public static final String DIRECTORY_PATH ="DIRECTORY_PATH";
    /**
     * ERROR_LOV_DESC is the only key with an ERROR_ prefix.
     */
    public static final String ERROR_LOV_DESC = "ERROR_LOV_DESC";
    
    /**
     * This block uses the XDBRES_ and XDBACL_ prefixes as they stand, with TITLE_XDBRES keys mixed
     * in; not every TITLE_ key here has a same-suffix partner, as TITLE_XDBRES_XMLSCH shows next
     * to XDBRES_SCHEMAURL.
     */
    public static final String XDBRES_OWNER = "XDBRES_OWNER";
    public static final String XDBRES = "XDBRES";
    public static final String XDBRES_TYPE = "XDBRES_TYPE";
    public static final String XDBRES_FILE = "XDBRES_FILE";
    public static final String XDBRES_FOLDER = "XDBRES_FOLDER";
    public static final String XDBRES_SCHEMAURL = "XDBRES_SCHEMAURL";
    public static final String XDBACL_PRINCIPAL_NAME = "XDBACL_PRINCIPAL_NAME";
    public static final String XDBACL_PRINCIPAL_TYPE = "XDBACL_PRINCIPAL_TYPE";
    public static final String TITLE_XDBRES = "TITLE_XDBRES";
    public static final String TITLE_XDBRES_FILE = "TITLE_XDBRES_FILE";
    public static final String TITLE_XDBRES_FOLDER = "TITLE_XDBRES_FOLDER";
    public static final String TITLE_XDBRES_XMLSCH = "TITLE_XDBRES_XMLSCH";
    public static final String TITLE_XDBACL_PRINCIPAL = "TITLE_XDBACL_PRINCIPAL";
    public static final String XDBRES_DISPNAME = "XDBRES_DISPNAME";   
    
    /**
     * STRM_ and RULESET_ keys are each followed by a single TITLE_ key for their group.
     */
    public static final String STRM_TYPE = "STRM_TYPE";
    public static final String STRM_OWNER = "STRM_OWNER";
    public static final String TITLE_STRM_TYPE = "TITLE_STRM_TYPE";
    public static final String RULESET_OWNER = "RULESET_OWNER";
    public static final String RULESET_NAME = "RULESET_NAME";
    public static final String TITLE_RULESET = "TITLE_RULESET";   
    public static final String OWNER_NAME = "OWNER_NAME";
    public static final String OBJECT_NAME = "OBJECT_NAME";
    public static final String PROCEDURE_NAME = "PROCEDURE_NAME";
    
    /**
     * Each TITLE_..._OPEN key here is placed directly before an unprefixed key, PROGRAM, CHAIN or
     * EVENT_SCHEDULE, while the earlier TITLE_USER_OPEN sits far from USER; placement carries no
     * meaning in the code.
     */
    public static final String TITLE_PROGRAM_OPEN = "TITLE_PROGRAM_OPEN";
    public static final String PROGRAM = "PROGRAM";
    public static final String TITLE_CHAIN_OPEN = "TITLE_CHAIN_OPEN";
    public static final String CHAIN= "CHAIN";
    public static final String TITLE_EVSCHD_OPEN = "TITLE_EVSCHD_OPEN";
    public static final String EVENT_SCHEDULE= "EVENT_SCHEDULE";
    
    /**
     * TITLE_USERS and TITLE_STS add to the TITLE_ set, and DESCRIPTION is a bare key placed with
     * them.
     */
    public static final String TITLE_USERS = "TITLE_USERS";
    public static final String TITLE_STS = "TITLE_STS";
    public static final String DESCRIPTION = "DESCRIPTION";
    
    /**
     * New keys may go anywhere in the class, but each needs a field name not already used here, or
     * the class will not compile.
     */
    public static final  String TITLE_USER_WORKLOAD = "TITLE_USER_WORKLOAD";
}
