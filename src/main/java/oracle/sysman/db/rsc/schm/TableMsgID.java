/*
 * Declares the String keys that look up entries in the TableMsg resource bundle, grouped roughly
 * by page: headers and titles, column editing, table organization, constraints, storage and
 * options, validation errors, and drop choices. Each key is a compile-time constant, so Java
 * inlines its value into every class that refers to it. After changing a value, all users must be
 * recompiled, and the matching row in TableMsg must still use the constant rather than a copied
 * literal. Most values equal their field names, but lookups compare the string value only.
 */
package oracle.sysman.db.rsc.schm;

/**
 * Holds only constants; nothing here is instantiated or computed, and a new message needs both a
 * field here and a row in TableMsg.contents keyed by that field.
 */
public class TableMsgID
{
    /**
     * Header keys whose texts take placeholders. EDIT_HEADER and VIEW_HEADER expect {0} as the
     * schema and {1} as the table, separated by a dot in the text.
     */
    public static final String CREATE_HEADER         = "CREATE_HEADER";
    public static final String EDIT_HEADER           = "EDIT_HEADER";
    public static final String VIEW_HEADER           = "VIEW_HEADER";
    public static final String VIEW_PARTITION_HEADER = "VIEW_PARTITION_HEADER";
    public static final String VIEW_TITLE            = "VIEW_TITLE";
    public static final String GENERAL_TITLE         = "GENERAL_TITLE";

    /**
     * Part of the column editor group. Its value must stay unique among these constants, because
     * two fields with equal values would address one bundle entry.
     */
    public static final String INSERT_BEFORE           = "INSERT_BEFORE";
    public static final String INSERT_COLUMN           = "INSERT_COLUMN";
    public static final String STANDARD_DT             = "STANDARD_DT";
    public static final String ABSTRACT_DT             = "ABSTRACT_DT";
    public static final String CONSTRAINTS             = "CONSTRAINTS";
    public static final String SCALE                   = "SCALE";
    public static final String NOT_NULL                = "NOT_NULL";
    public static final String ADD_ROWS                = "ADD_ROWS";
    public static final String COLUMNS                 = "COLUMNS";
    public static final String XML_TYPE                = "XML_TYPE";
    public static final String COLUMNS_HEADER          = "COLUMNS_HEADER";
    public static final String DEFAULT_VALUE           = "DEFAULT_VALUE";
    public static final String TBL_ORG                 = "TBL_ORG";
    public static final String ORG                     = "ORG";
    public static final String STNDRD_HEAP             = "STNDRD_HEAP";
    public static final String STNDRD_TMP              = "STNDRD_TMP";
    public static final String STNDRD_TMP_SESS         = "STNDRD_TMP_SESS";
    public static final String STNDRD_TMP_TRANS        = "STNDRD_TMP_TRANS";
    /**
     * IOT maps to the short label and IOT_FULL to the spelled-out "Index Organized Table", so the
     * abbreviated and full forms can be chosen per widget.
     */
    public static final String IOT                     = "IOT";
    public static final String IOT_FULL                = "IOT_FULL";
    public static final String CLUSTERED               = "CLUSTERED";
    public static final String DEFINE_AS_CLUSTER       = "DEFINE_AS_CLUSTER";

    public static final String ABSTRACT_TYPE           = "ABSTRACT_TYPE";
    public static final String DEFINE_USING            = "DEFINE_USING";
    public static final String SQL_INFO                = "SQL_INFO";
    public static final String OBJ_TYPE_HINT           = "OBJ_TYPE_HINT";
    public static final String SQL_DEF_TIP             = "SQL_DEF_TIP";
    public static final String SET_DEFAULT_LOB_ATTRS   = "SET_DEFAULT_LOB_ATTRS";

    //********************************************
    //String for insert before a current column
    public static final String INSERT_NEWCOLUMN_MESSAGE = "INSERT_NEWCOLUMN_MESSAGE";
    /**
     * Keys for the column grid and its insert message; SIZE labels the column size field that
     * COLUMN_SIZE_ERR later demands for certain data types.
     */
    public static final String SIZE                     = "SIZE";
    //********************************************

    public static final String SELECT_COLUMN          = "SELECT_COLUMN";

    public static final String TBL_ORG_TIP            = "TBL_ORG_TIP";
    public static final String TBL_ORG_TIP1           = "TBL_ORG_TIP1";
    /**
     * STNDRD_OPT has the same text as STNDRD_HEAP, but it is a distinct key, so the two labels can
     * diverge without touching each other's callers.
     */
    public static final String STNDRD_OPT             = "STNDRD_OPT";
    public static final String TEMP_OPT               = "TEMP_OPT";
    public static final String TEMPORARY              = "TEMPORARY";
    public static final String IOT_OPT                = "IOT_OPT";
    public static final String CLUSTERED_OPT          = "CLUSTERED_OPT";
    public static final String EXTERNAL_OPT           = "EXTERNAL_OPT";


    public static final String ABSTRACT_SEARCH_INFO   = "ABSTRACT_SEARCH_INFO";
    public static final String ABSTRACT_NO_DATATYPES  = "ABSTRACT_NO_DATATYPES";
    public static final String RESULTS                = "RESULTS";
    /**
     * Declared alongside the abstract-type keys, though its bundle row sits with the storage
     * entries; placement in either file has no effect on lookup.
     */
    public static final String DEFAULT_LOB_HINT       = "DEFAULT_LOB_HINT";
    /**
     * Maps to text identical to NOT_NULL; keep both keys, since each may be referenced separately.
     */
    public static final String NOT_NULL_DESC          = "NOT_NULL_DESC";
    public static final String ADD_ABSTRACT_DATATYPE  = "ADD_ABSTRACT_DATATYPE";
    public static final String SEARCH_TEXT_ABSTRACT_DT = "SEARCH_TEXT_ABSTRACT_DT";
    public static final String DATATYPE                = "DATATYPE";


    /**
     * Its text takes {0} before "Column:" and {1} after it, so callers pass two arguments in that
     * order.
     */
    public static final String ATTRS_DEFAULT_PAGE_HEADER  = "ATTRS_DEFAULT_PAGE_HEADER";
    public static final String LOB_STORAGE                = "LOB_STORAGE";
    
    public static final String ADVANCED_ATTRIBUTES        = "ADVANCED_ATTRIBUTES";
    
    /**
     * Shares the value "OBSOLETE" with the next constant, so both fields address one and the same
     * bundle key; the value, not the field name, decides the lookup.
     */
    public static final String TIP_ADVANCED_ATTRIBUTES              = "OBSOLETE";
    public static final String NO_ADVANCED_ATTRIBUTES_WITH_ARGS            = "OBSOLETE";
    public static final String NO_DEF_LOB_ATTR = "NO_DEF_LOB_ATTR";
    public static final String NESTED_TABLE_NAME_REQUIRED = "NESTED_TABLE_NAME_REQUIRED";    
    public static final String SIZE_SEMANTICS = "SIZE_SEMANTICS";
    public static final String PRIMARY_KEY_COL = "PRIMARY_KEY_COL";
    public static final String PRIMARY_KEY_INFO         = "PRIMARY_KEY_INFO";
    public static final String UNIQUE_KEY_INFO         = "UNIQUE_KEY_INFO";
    public static final String NOT_NULL_CON = "NOT_NULL_CON";
    public static final String CONSTRAINT_NAME = "CONSTRAINT_NAME";
    public static final String INDEX_EXISTS_ON_THIS_SPATIAL_COLUMN = "INDEX_EXISTS_ON_THIS_SPATIAL_COLUMN";
    public static final String GEODETIC_SPATIAL_COLUMN_DIMS_NONEDITABLE = "GEODETIC_SPATIAL_COLUMN_DIMS_NONEDITABLE";
    public static final String SRID_PAGE_HEADER = "SRID_PAGE_HEADER";
    public static final String SRID_IN_PROGRESS = "SRID_IN_PROGRESS";
    public static final String CONSTRAINTS_TITLE      = "CONSTRAINTS_TITLE";
    public static final String NO_CONSTRAINTS         = "NO_CONSTRAINTS";
    /**
     * ADD_CONSTRAINT_TITLE and EDIT_CONSTRAINT_TITLE each take a single {0}, which sits before the
     * word "Constraint", so filling it with "Foreign Key" gives "Add Foreign Key Constraint".
     */
    public static final String ADD_CONSTRAINT_TITLE   = "ADD_CONSTRAINT_TITLE";
    public static final String EDIT_CONSTRAINT_TITLE  = "EDIT_CONSTRAINT_TITLE";
    public static final String PRIMARY_DESC           = "PRIMARY_DESC";
    public static final String UNIQUE_DESC            = "UNIQUE_DESC";
    public static final String FOREIGN_DESC           = "FOREIGN_DESC";
    public static final String CHECK_DESC             = "CHECK_DESC";
    public static final String CHECK_CONDITION        = "CHECK_CONDITION";
    public static final String DEFERRABLE_CONST       = "DEFERRABLE_CONST";
    public static final String INIT_DEFERRED_CONST    = "INIT_DEFERRED_CONST";
    public static final String VALIDATE_CONST         = "VALIDATE_CONST";
    public static final String RELY_CONST             = "RELY_CONST";
    public static final String TABLE_COLUMNS          = "TABLE_COLUMNS";
    public static final String REF_TABLE_COLUMNS      = "REF_TABLE_COLUMNS";
    public static final String REF_TABLE              = "REF_TABLE";
    public static final String REF_TABLE_TIP          = "REF_TABLE_TIP";
    public static final String DEFERRABLE             = "DEFERRABLE";
    public static final String INITIALLY_DEFERRED     = "INITIALLY_DEFERRED";
    public static final String VALIDATE               = "VALIDATE";
    public static final String CONSTRAINT_TYPE        = "CONSTRAINT_TYPE";
    public static final String AVAILABLE_COLS         = "AVAILABLE_COLS";
    public static final String SELECTED_COLS          = "SELECTED_COLS";
    public static final String REFERENCED_SCHEMA      = "REFERENCED_SCHEMA";
    public static final String CASCADE_ON_DELETE      = "CASCADE_ON_DELETE";
    public static final String SELECT_CONSTRAINT      = "SELECT_CONSTRAINT";
    public static final String CLUSTER_COLUMNS_TITLE  = "CLUSTER_COLUMNS_TITLE";
    public static final String STORAGE_TITLE          = "STORAGE_TITLE";
    public static final String OPTIONS_TITLE          = "OPTIONS_TITLE";
    public static final String PARALLEL_OPTION        = "PARALLEL_OPTION";
    public static final String PARALLEL_DEGREE        = "PARALLEL_DEGREE";
    public static final String LOGGING_OPTION         = "LOGGING_OPTION";
    public static final String CACHE_OPTION           = "CACHE_OPTION";
    public static final String MONITORING             = "MONITORING";
    public static final String MONITOR_OPTION         = "MONITOR_OPTION";
    public static final String CACHE_ENABLED          = "CACHE_ENABLED";
    public static final String CACHE_DISABLED         = "CACHE_DISABLED";
    public static final String ROW_MOVEMENT           = "ROW_MOVEMENT";
    public static final String PARTITIONS_TITLE       = "PARTITIONS_TITLE";
    /**
     * Maps to the literal "<None>", a display marker for an unset choice that comes from the
     * bundle and is not treated as an empty value.
     */
    public static final String NOT_SPECIFIED          = "NOT_SPECIFIED";
    public static final String IOT_TITLE              = "IOT_TITLE";
    public static final String SESSION                = "SESSION";
    public static final String TRANSACTION            = "TRANSACTION";
    public static final String IOT_STORAGE            = "IOT_STORAGE";
    /**
     * Two variants of the primary key requirement text: the create variant points the user to the
     * Constraints tab, while the edit variant states that the key cannot be dropped.
     */
    public static final String IOT_REQUIRES_PK_CREATE = "IOT_REQUIRES_PK_CREATE";
    public static final String IOT_REQUIRES_PK_EDIT   = "IOT_REQUIRES_PK_EDIT";
    public static final String NAME_ERR               = "NAME_ERR";
    public static final String DEF_SQL_ERR            = "DEF_SQL_ERR";
    public static final String COLUMN_ERR             = "COLUMN_ERR";
    /**
     * COLUMN_SIZE_ERR, COLUMN_NESTED_ERR and XML_TYPE_ATTRIB_ERR each take {0} as the column's
     * position and {1} as its name, matching the "Table column {0}, named {1}" wording.
     */
    public static final String COLUMN_SIZE_ERR        = "COLUMN_SIZE_ERR";
    public static final String COLUMN_NESTED_ERR      = "COLUMN_NESTED_ERR";
    public static final String COL_INSERT_ERR         = "COL_INSERT_ERR";
    public static final String COL_DROP_ERR           = "COL_DROP_ERR";
    
    public static final String XML_TYPE_ATTRIB_ERR    = "XML_TYPE_ATTRIB_ERR";
    
    public static final String INFORMATION_MESSAGE    = "INFORMATION_MESSAGE";
    public static final String CANT_INSERT_BEFORE_ORIGINAL_ROW   = "CANT_INSERT_BEFORE_ORIGINAL_ROW";
    /**
     * The value differs from the field name; TableMsg keys its row with this constant, so lookups
     * must also go through the field and not a literal copy of the name.
     */
    public static final String NESTED_TABLE_NAME_MUST_SPECIFY = "NESTED_TABLE_NAME_MUST_BE_SPECIFY";
    /**
     * Constraint validation messages. CON_COL_CNT_ERR is shown when the count of referenced
     * columns differs from the count of table columns, such as two against three.
     */
    public static final String CON_INIT_ATTR_ERR      = "CON_INIT_ATTR_ERR";
    public static final String CON_RELY_ATTR_ERR      = "CON_RELY_ATTR_ERR";
    public static final String CON_CHECK_ERR          = "CON_CHECK_ERR";
    public static final String CON_COL_ERR            = "CON_COL_ERR";
    public static final String CON_REF_SCHM_ERR       = "CON_REF_SCHM_ERR";
    public static final String CON_REF_TBL_ERR        = "CON_REF_TBL_ERR";
    public static final String CON_REF_COL_ERR        = "CON_REF_COL_ERR";
    public static final String CON_COL_CNT_ERR        = "CON_COL_CNT_ERR";
    public static final String CON_INSERT_ERR         = "CON_INSERT_ERR";
    public static final String NO_ABSTRACT_TYPE_ERROR = "NO_ABSTRACT_TYPE_ERROR";
    /**
     * Keys for the choices offered when removing a table: DROP with an optional CASCADE
     * CONSTRAINTS, DELETE of rows only, and TRUNCATE, each with its own tip text.
     */
    public static final String DROP_OPTION            = "DROP_OPTION";
    public static final String DROP_OPTION_TIP        = "DROP_OPTION_TIP";
    public static final String DROP_OPTION_CASCADE    = "DROP_OPTION_CASCADE";
    public static final String DELETE_OPTION          = "DELETE_OPTION";
    /**
     * TRUNCATE_OPTION_TIP is the final row of TableMsg.contents, describing TRUNCATE as faster but
     * without rollback.
     */
    public static final String  TRUNCATE_OPTION       = "TRUNCATE_OPTION";
    public static final String  TRUNCATE_OPTION_TIP   = "TRUNCATE_OPTION_TIP";

}
