/*
 * Defines the string keys that name each localized message for the index create, edit and view
 * screens, grouped by page or purpose. Each constant's value is the same text as its name. Bundles
 * such as IndexMsg_de pair these keys with translated text in their contents table. Callers look a
 * message up by passing one of these constants, so a key here only resolves in a bundle that lists
 * it. Some translated messages carry {0} or {1} placeholders that the caller must fill.
 */
package oracle.sysman.db.rsc.schm;

/**
 * Holds only constants, with no state and no methods. Bundles match on a constant's value, not its
 * field name, so renaming a field leaves lookups unchanged as long as the value stays the same.
 * Changing a value needs the same change in every bundle that lists it.
 */
public class IndexMsgID
{
    // common items
    public static final String TABLE_COLS_HEADER = "TABLE_COLS_HEADER";
    public static final String INDEXED_TBL_COLS_HEADER = "INDEXED_TBL_COLS_HEADER"; // Header for Columns table in output wizard
    public static final String INDEXED_TBL_OBJ_HEADER = "INDEXED_TBL_OBJ_HEADER";   // Header for indexed table object in output wizard
    public static final String INDEXED_OBJ = "INDEXED_OBJ";
    public static final String NORMAL_INDEX = "NORMAL_INDEX";
    public static final String BTREE_INDEX = "BTREE_INDEX";
    public static final String BITMAP_INDEX = "BITMAP_INDEX";
    public static final String SORTING_ORDER = "SORTING_ORDER";
    public static final String SCHEMA_INDEX = "SCHEMA_INDEX";
    public static final String COLUMN_POSITION = "COLUMN_POSITION";
    /**
     * The German bundle maps ASC and DESC to text identical to the key, so the sort order labels
     * appear unchanged there.
     */
    public static final String ASC = "ASC";
    public static final String DESC = "DESC";

    // general page
    public static final String GENERAL_TITLE = "GENERAL_TITLE";
    public static final String STORAGE_TITLE = "STORAGE_TITLE";
    public static final String OPTIONS_TITLE = "OPTIONS_TITLE";
    public static final String INDEX_ON = "INDEX_ON";
    public static final String BASE_ON_TABLE = "BASE_ON_TABLE";
    public static final String BASE_ON_CLUSTER = "BASE_ON_CLUSTER";
    public static final String BASED_OBJ_TYPE = "BASED_OBJ_TYPE";
    public static final String INDEX_COLUMNS = "INDEX_COLUMNS";
    public static final String POPULATE_COLUMNS_DESC = "POPULATE_COLUMNS_DESC";
    public static final String POPULATE_COLUMNS = "POPULATE_COLUMNS";
    public static final String SHOW_COLUMNS = "SHOW_COLUMNS";

    // options page
    public static final String INDEX_OPTIONS = "INDEX_OPTIONS";
    public static final String UNIQUE = "UNIQUE";
    public static final String UNIQUE_TEXT = "UNIQUE_TEXT";
    public static final String REVERSE = "REVERSE";
    public static final String REVERSE_TEXT = "REVERSE_TEXT";
    public static final String PARALLEL = "PARALLEL";
    public static final String PARALLEL_DEGREE = "PARALLEL_DEGREE";
    public static final String PARALLEL_TEXT = "PARALLEL_TEXT";
    public static final String COMPRESS = "COMPRESS";
    public static final String COMPRESS_TEXT = "COMPRESS_TEXT";
    /**
     * Label for the prefix length field next to the compress option. The German text is a plain
     * label with no range or placeholder.
     */
    public static final String PREFIX_LENGTH = "PREFIX_LENGTH";
    public static final String EXECUTE_OPTIONS = "EXECUTE_OPTIONS";
    public static final String ONLINE = "ONLINE";
    public static final String ONLINE_TEXT = "ONLINE_TEXT";
    public static final String COMPUTE_STATISTICS = "COMPUTE_STATISTICS";
    public static final String COMPUTE_STATISTICS_TEXT = "COMPUTE_STATISTICS_TEXT";
    public static final String NO_SORT = "NO_SORT";
    public static final String NO_SORT_TEXT = "NO_SORT_TEXT";
    public static final String INSERT_COL_EXP = "INSERT_COL_EXP";
    public static final String DELETE_COL_EXP = "DELETE_COL_EXP";
    public static final String COL_EXP = "COL_EXP";
    /**
     * One message covers any number of rejected column order entries, whether one is bad or
     * several.
     */
    public static final String INVALID_ORDER = "INVALID_ORDER";
    public static final String SPATIAL_ORDER_NOT_SELECTED = "SPATIAL_ORDER_NOT_SELECTED";

    // statistics page
    public static final String LAST_ANALYZED = "LAST_ANALYZED";
    public static final String BLEVEL = "BLEVEL";
    public static final String DISTINCT_KEYS = "DISTINCT_KEYS";
    public static final String CLUSTERING_FACTOR = "CLUSTERING_FACTOR";
    public static final String LEAF_BLOCKS = "LEAF_BLOCKS";
    public static final String AVG_LEAF_BLOCKS_PER_KEY = "AVG_LEAF_BLOCKS_PER_KEY";
    public static final String AVG_DATA_BLOCKS_PER_KEY = "AVG_DATA_BLOCKS_PER_KEY";
    public static final String NUM_ROWS = "NUM_ROWS";
    public static final String SAMPLE_SIZE = "SAMPLE_SIZE";

    // wizard common
    public static final String INDEX_DIMS_FOR_GEODETIC_COLUMN = "INDEX_DIMS_FOR_GEODETIC_COLUMN";

    // CMD actions and dialog titles
    public static final String CREATE_INDEX = "CREATE_INDEX";
    public static final String EDIT_INDEX = "EDIT_INDEX";
    public static final String VIEW_INDEX = "VIEW_INDEX";

    /**
     * Title key for the partitions view, kept apart from VIEW_INDEX so each bundle can word the
     * two titles differently.
     */
    public static final String VIEW_INDEX_PARTITIONS = "VIEW_INDEX_PARTITIONS";

    // error check
    public static final String INDEX_NAME_MISSING = "INDEX_NAME_MISSING";
    public static final String INDEX_OBJ_SCHEMA_MISSING = "INDEX_OBJ_SCHEMA_MISSING";
    public static final String INDEX_OBJ_NAME_MISSING = "INDEX_OBJ_NAME_MISSING";
    public static final String INDEX_OBJ_COLUMNS_ORDER_MISSING = "INDEX_OBJ_COLUMNS_ORDER_MISSING";
    public static final String INVALID_OBJ = "INVALID_OBJ";

    // Tips
    public static final String INDEX_COLUMNS_TIP = "INDEX_COLUMNS_TIP";
    public static final String SPATIAL_COLUMNS_TIP = "SPATIAL_COLUMNS_TIP";
    public static final String SPATIAL_COLUMNS_TIP_SINGLE_SELECT = "SPATIAL_COLUMNS_TIP_SINGLE_SELECT";
    public static final String COLUMN_EXP_ALIAS_TIP = "COLUMN_EXP_ALIAS_TIP";

    // create wizard only
    public static final String INDEX_ON_SPATIAL_COLUMN = "INDEX_ON_SPATIAL_COLUMN";
    /**
     * The German text for this key contains a single {0} placeholder after the word for table, so
     * the caller filling it passes one argument.
     */
    public static final String INDEX_ALIAS_FOR_TABLE = "INDEX_ALIAS_FOR_TABLE";
    public static final String INDEX_POPULATE_INDEX_COLS = "INDEX_POPULATE_INDEX_COLS";

    //Titles for edit and view Index dialogs
    public static final String EDIT_INDEX_HEADER = "EDIT_INDEX_HEADER";
    /**
     * The German texts for EDIT_INDEX_HEADER, VIEW_INDEX_HEADER and VIEW_INDEX_PARTITIONS_HEADER
     * each take two arguments, {0} and {1}, joined by a dot. For example, arguments A and B yield
     * "Index bearbeiten: A.B".
     */
    public static final String VIEW_INDEX_HEADER = "VIEW_INDEX_HEADER";
    public static final String VIEW_INDEX_PARTITIONS_HEADER = "VIEW_INDEX_PARTITIONS_HEADER";

    /**
     * Error message for indexing a cluster which has no index partition defined.
     */
    public static final String PARTITION_NOT_AVAIL_FOR_CLUSTER = "PARTITION_NOT_AVAIL_FOR_CLUSTER";

    /**
     * Error message for Free Slots in Index Tree. Format is : 0 <= x <= 50
     */
    public static final String PCT_FREE_SLOTS = "PCT_FREE_SLOTS";

    /**
     * Error message for Index Tree Free Slots. Format is : x = <number>
     */
    public static final String FREE_SLOTS_INDEX_TREE = "FREE_SLOTS_INDEX_TREE";

} /* IndexMsgID */
