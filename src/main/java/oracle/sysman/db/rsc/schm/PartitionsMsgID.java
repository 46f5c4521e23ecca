/*
 * Holds a flat set of public String constants and nothing else: no methods, no instance fields and
 * no mutable state, so there is no call order to keep and no shared state to guard. Code elsewhere
 * names a constant by its field and gets back the literal text, which in most entries is spelled
 * the same as the field name. Each field is static, final and set from a literal, so Java treats
 * it as a compile-time constant and copies its text into any class that reads it when that class
 * is compiled.
 */
package oracle.sysman.db.rsc.schm;

/**
 * The class declares no constructor, so Java supplies a public no-argument one and the class can
 * be instantiated or subclassed, though an instance carries no state of its own; callers reach the
 * values through the class name, e.g. PartitionsMsgID.PNAME yields "PNAME".
 */
public class PartitionsMsgID
{
    /**
     * Each field in this opening run is set to a literal equal to its own name. A field can
     * therefore be renamed in source without changing the text it yields, while editing the
     * literal changes the text every reader receives. Because the value is inlined at compile
     * time, a class built against the old literal keeps the old text until it is recompiled as
     * well, so rebuild all referencing code after changing any value here.
     */
    public final static String PARTITIONS = "PARTITIONS";
    public final static String PNAME = "PNAME";
    public final static String SEARCHPNAME = "SEARCHPNAME";
    public final static String SEARCHSNAME = "SEARCHSNAME";
    public final static String NPNAME = "NPNAME";
    public final static String SNAME = "SNAME";
    public final static String NSNAME = "NSNAME";
    public final static String TS = "TS";
    public final static String NTS = "NTS";
    public final static String OVERTS = "OVERTS";
    public final static String NOVERTS = "NOVERTS";
    /**
     * Two of these constants joined with + form a constant expression that the compiler folds into
     * one literal, e.g. PREFIX + NAME becomes "PREFIXNAME" in the caller's class file. The joined
     * text is interned like any literal, so it is the same object as an equal literal written
     * elsewhere.
     */
    public final static String PREFIX = "PREFIX";
    public final static String RANGE = "RANGE";
    public final static String HASH = "HASH";
    public final static String LIST = "LIST";
    public final static String RANGEHASH = "RANGEHASH";
    public final static String RANGELIST = "RANGELIST";
    public final static String COLNAME = "COLNAME";
    public final static String DATATYPE = "DATATYPE";
    public final static String ORDER = "ORDER";
    public final static String HIGHVALUE = "HIGHVALUE";
    public final static String VALUES = "VALUES";
    public final static String EMPTY_HEADER = "EMPTY_HEADER";
    public final static String ACTION_PENDING = "ACTION_PENDING";
    public final static String PMETHOD = "PMETHOD";
    public final static String TPMETHOD = "TPMETHOD";
    public final static String PDESC = "PDESC";
    public final static String GO = "GO";
    public final static String ADD = "ADD";
    public final static String REMOVE = "REMOVE";
    public final static String REPLACE = "REPLACE";
    public final static String DELETE = "DELETE";
    public final static String PCOL = "PCOL";
    public final static String LOBCOL = "LOBCOL";
    public final static String PCOLS = "PCOLS";
    public final static String SCOL = "SCOL";
    public final static String SCOLS = "SCOLS";
    public final static String PARTS = "PARTS";
    public final static String NUMPARTS = "NUMPARTS";
    public final static String STOREIN = "STOREIN";
    public final static String INSERT = "INSERT";

    /**
     * The blank line above only separates runs for the reader. Static final fields set from
     * literals do not depend on their order in the class, so a new constant can go anywhere
     * without changing existing values. A new literal that repeats another field's text would make
     * the two fields indistinguishable to any code that compares text.
     */
    public final static String DELETEAP = "DELETEAP";
    public final static String ADDAP = "ADDAP";
    public final static String TSTIP = "TSTIP";
    public final static String NO_PCOLS = "NO_PCOLS";
    public final static String NO_SCOLS = "NO_SCOLS";
    public final static String NO_PARTS = "NO_PARTS";
    public final static String ADVOPT = "ADVOPT";
    public final static String OPTIONS = "OPTIONS";
    public final static String STORAGE = "STORAGE";
    public final static String OVERSTORAGE = "OVERSTORAGE";
    public final static String LOBATTR = "LOBATTR";
    public final static String PART_OPT_NOT_ENABLED = "PART_OPT_NOT_ENABLED";
    public final static String SEARCH = "SEARCH";
    public final static String SEARCH_INSTRUCTION = "SEARCH_INSTRUCTION";
    public final static String SEARCH_INSTRUCTION_SUB = "SEARCH_INSTRUCTION_SUB";
    public final static String COMPRESS_OPT = "COMPRESS_OPT";
    public final static String COMPRESS_OPT_ALL_PART = "COMPRESS_OPT_ALL_PART";
    public final static String COMPRESS_OPT_ALL_SUBPART = "COMPRESS_OPT_ALL_SUBPART";
    public final static String LOGGING_OPT = "LOGGING_OPT";
    public final static String COMPRESS_KEY_OPT = "COMPRESS_KEY_OPT";
    public final static String COMPRESS_KEY_OPT_ALL_PART = "COMPRESS_KEY_OPT_ALL_PART";
    public final static String COMPRESS_KEY_OPT_ALL_SUBPART = "COMPRESS_KEY_OPT_ALL_SUBPART";
    public final static String DESC_OPTS = "DESC_OPTS";
    public final static String IDESC_OPTS = "IDESC_OPTS";
    public final static String EDESC_OPTS = "EDESC_OPTS";
    public final static String DESC_DEF_OPTS = "DESC_DEF_OPTS";
    public final static String DESC_SUB_OPTS = "DESC_SUB_OPTS";
    public final static String IDESC_SUB_OPTS = "IDESC_SUB_OPTS";
    public final static String EDESC_SUB_OPTS = "EDESC_SUB_OPTS";
    public final static String DESC_DEF_SUB_OPTS = "DESC_DEF_SUB_OPTS";
    public final static String COMPRESS_HDR = "COMPRESS_HDR";
    public final static String LOGGING_HDR = "LOGGING_HDR";
    public final static String DEFAULT_OPT = "DEFAULT_OPT";
    public final static String APPLYALL = "APPLYALL";
    public final static String SUBPARTITIONS = "SUBPARTITIONS";
    public final static String SUBTEMPLATE = "SUBTEMPLATE";
    public final static String STORAGE_PAGE_HDR = "STORAGE_PAGE_HDR";
    public final static String OVERFLOW_PAGE_HDR = "OVERFLOW_PAGE_HDR";
    public final static String SUB_STORAGE_PAGE_HDR = "SUB_STORAGE_PAGE_HDR";
    public final static String LOB_ATTR_PAGE_HDR = "LOB_ATTR_PAGE_HDR";
    public final static String SUB_LOB_ATTR_PAGE_HDR = "SUB_LOB_ATTR_PAGE_HDR";
    public final static String SUBTEMP_PAGE_HDR = "SUBTEMP_PAGE_HD";
    public final static String SUB_PAGE_HDR = "SUB_PAGE_HDR";
    public final static String ISUB_PAGE_HDR = "ISUB_PAGE_HDR";
    public final static String PMETHOD_HDR = "PMETHOD_HDR";
    public final static String PART_COLS_HDR = "PART_COLS_HDR";
    public final static String PART_SPEC_HDR = "PART_SPEC_HDR";
    public final static String PART_DESC_HDR = "PART_DESC_HDR";
    public final static String TS_HDR = "TS_HDR";
    public final static String SUBTS_HDR = "SUBTS_HDR";
    public final static String SUBCOLS_HDR = "SUBCOLS_HDR";
    public final static String SUBSPEC_HDR = "SUBSPEC_HDR";
    public final static String SUBDESC_HDR = "SUBDESC_HDR";
    /**
     * The missing space before "=" in RDESC= and LDESC= means nothing to the compiler; the value
     * is still the literal on the right, here "RDESC".
     */
    public final static String RDESC= "RDESC";
    public final static String RCOLS = "RCOLS";
    public final static String RCOLSDESC = "RCOLSDESC";
    public final static String RHVDESC = "RHVDESC";
    public final static String R_MAX_TIP = "R_MAX_TIP";
    public final static String HDESC = "HDESC";
    public final static String HCOLS = "HCOLS";
    public final static String HSCOLS = "HSCOLS";
    public final static String HCOLSDESC = "HCOLSDESC";
    public final static String HSCOLSDESC = "HSCOLSDESC";
    public final static String HDELTIP = "HDELTIP";
    public final static String SUB_HDELTIP = "SUB_HDELTIP";
    public final static String LDESC= "LDESC";
    public final static String LCOLS = "LCOLS";
    public final static String LCOLSDESC = "LCOLSDESC";
    public final static String LVDESC = "LVDESC";
    public final static String L_DEF_TIP = "L_DEF_TIP";
    public final static String SUB_L_DEF_TIP = "SUB_L_DEF_TIP";
    public final static String LSCOLS = "LSCOLS";
    public final static String LSCOLSDESC = "LSCOLSDESC";
    public final static String RHDESC = "RHDESC";
    public final static String RLDESC = "RLDESC";
    public final static String SUBDESC = "SUBDESC";
    public final static String SUBPARTSHDR= "SUBPARTSHDR";
    public final static String SUBTEMPDESC = "SUBTEMPDESC";
    public final static String DESC_SUBS = "DESC_SUBS";
    public final static String SMETHOD = "SMETHOD";
    public final static String SPARTS = "SPARTS";
    public final static String NO_SPARTS = "NO_SPARTS";
    public final static String DELETEAS = "DELETEAS";
    public final static String ADDAS = "ADDAS";
    public final static String NUMSUBPARTS = "NUMSUBPARTS";
    public final static String SPREFIX = "SPREFIX";
    /**
     * The values hold no formatting or placeholders of their own, only upper-case letters, digits
     * and underscores. Any message text or argument substitution tied to a key such as
     * "INFORMATION" comes from whatever code receives it.
     */
    public final static String INFORMATION = "INFORMATION";
    public final static String CONFIRM_TIP = "CONFIRM_TIP";
    public final static String CONFIRM_TIP_SUBMIT = "CONFIRM_TIP_SUBMIT";
    public final static String CONFIRM_DELETE_BODY = "CONFIRM_DELETE_BODY";
    public final static String CONFIRM_DELETE_QUESTION = "CONFIRM_DELETE_QUESTION";
    public final static String CONFIRM_SUB_DELETE_BODY = "CONFIRM_SUB_DELETE_BODY";
    public final static String CONFIRM_SUB_DELETE_QUESTION = "CONFIRM_SUB_DELETE_QUESTION";
    public final static String CONFIRM_DELETE_INDEX_BODY = "CONFIRM_DELETE_INDEX_BODY";
    public final static String CONFIRM_DELETE_INDEX_QUESTION = "CONFIRM_DELETE_INDEX_QUESTION";
    public final static String CONFIRM_TRUNCATE_BODY = "CONFIRM_TRUNCATE_BODY";
    public final static String CONFIRM_TRUNCATE_QUESTION = "CONFIRM_TRUNCATE_QUESTION";
    public final static String CONFIRM_SUB_TRUNCATE_BODY = "CONFIRM_SUB_TRUNCATE_BODY";
    public final static String CONFIRM_SUB_TRUNCATE_QUESTION = "CONFIRM_SUB_TRUNCATE_QUESTION";
    public final static String CONFIRM_REBUILD_BODY = "CONFIRM_REBUILD_BODY";
    public final static String CONFIRM_REBUILD_QUESTION = "CONFIRM_REBUILD_QUESTION";
    public final static String REBUILD_ONLINE = "REBUILD_ONLINE";
    public final static String CONFIRM_SUB_REBUILD_BODY = "CONFIRM_SUB_REBUILD_BODY";
    public final static String CONFIRM_SUB_REBUILD_QUESTION = "CONFIRM_SUB_REBUILD_QUESTION";
    public final static String CONFIRM_UNUSABLE_INDEXES_BODY = "CONFIRM_UNUSABLE_INDEXES_BODY";
    public final static String CONFIRM_UNUSABLE_INDEXES_QUESTION = "CONFIRM_UNUSABLE_INDEXES_QUESTION";
    public final static String CONFIRM_SUB_UNUSABLE_INDEXES_BODY = "CONFIRM_SUB_UNUSABLE_INDEXES_BODY";
    public final static String CONFIRM_SUB_UNUSABLE_INDEXES_QUESTION = "CONFIRM_SUB_UNUSABLE_INDEXES_QUESTION";
    public final static String CONFIRM_COALESCE_BODY = "CONFIRM_COALESCE_BODY";
    public final static String CONFIRM_COALESCE_QUESTION = "CONFIRM_COALESCE_QUESTION";

    /**
     * The JVM interns String literals, so two reads of the same field give the same String object,
     * and == between them is true. equals is still the comparison to use against text built at run
     * time, such as a key read from input, because that text is usually a distinct object even
     * when its characters match.
     */
    public final static String WIZARD_BUTTON = "WIZARD_BUTTON";
    public final static String NO_COLUMNS = "NO_COLUMNS";
    public final static String GLOBAL = "GLOBAL";
    public final static String PART_SPEC = "PART_SPEC";
    public final static String GLOBAL_SUBPART = "GLOBAL_SUBPART";
    public final static String PART_HDR = "PART_HDR";
    public final static String METHOD_INSTR = "METHOD_INSTR";
    public final static String TRAIN_COLS = "TRAIN_COLS";
    public final static String TRAIN_SPEC = "TRAIN_SPEC";
    public final static String TRAIN_DESC = "TRAIN_DESC";
    public final static String TRAIN_TS = "TRAIN_TS";
    public final static String TRAIN_SUBTS = "TRAIN_SUBTS";
    public final static String TRAIN_SUBCOLS = "TRAIN_SUBCOLS";
    public final static String TRAIN_SUBSPEC = "TRAIN_SUBSPEC";
    public final static String TRAIN_SUBDESC = "TRAIN_SUBDESC";
    public final static String MULTICOLS_RANGE_INSTR = "MULTICOLS_RANGE_INSTR";
    public final static String MULTICOLS_HASH_INSTR = "MULTICOLS_HASH_INSTR";
    public final static String SUBPART_COLS = "SUBPART_COLS";
    /**
     * Fields such as PSPEC_NUMPART are constant expressions, so they can serve as case labels in a
     * switch on String. The compiler rejects two labels with the same text, which is where two
     * fields sharing one literal would first show up.
     */
    public final static String PSPEC_NUMPART  = "PSPEC_NUMPART";
    public final static String PSPEC_TABLESPACES = "PSPEC_TABLESPACES";
    public final static String PSPEC_USE_DEF_TS = "PSPEC_USE_DEF_TS";
    public final static String PSPEC_USE_TABLE_TS = "PSPEC_USE_TABLE_TS";
    public final static String PSPEC_USE_TABLE_OVERTS  = "PSPEC_USE_TABLE_OVERTS";
    public final static String PSPEC_USE_LIST_TS ="PSPEC_USE_LIST_TS";
    public final static String PSPEC_TS_HINT = "PSPEC_TS_HINT";
    public final static String PSPEC_SUBTS_HINT = "PSPEC_SUBTS_HINT";
    public final static String PSPEC_AG_HINT = "PSPEC_AG_HINT";
    public final static String PSPEC_TS_DEF_HINT = "PSPEC_TS_DEF_HINT";
    public final static String PSPEC_TS_CHANGE_HINT = "PSPEC_TS_CHANGE_HINT";
    public final static String PSPEC_OFTS_CHANGE_HINT = "PSPEC_OFTS_CHANGE_HINT";
    public final static String PSPEC_AUTO = "PSPEC_AUTO";
    public final static String PSPEC_AUTO_HDR = "PSPEC_AUTO_HDR";
    public final static String PSPEC_AUTO_HINT = "PSPEC_AUTO_HINT";
    public final static String PSPEC_AUTO_TEXT= "PSPEC_AUTO_TEXT";
    public final static String PSPEC_AUTO_TIP1 = "PSPEC_AUTO_TIP1";
    public final static String PSPEC_AUTO_TIP2 = "PSPEC_AUTO_TIP2";
    public final static String PSPEC_NUM_TIP = "PSPEC_NUM_TIP";
    public final static String PSPEC_MAX = "PSPEC_MAX";
    public final static String PSPEC_MAX_HINT = "PSPEC_MAX_HINT";
    public final static String PSPEC_DEF = "PSPEC_DEF";
    public final static String PSPEC_DEF_HINT = "PSPEC_DEF_HINT";
    public final static String PSPEC_DEF_SUB_HINT = "PSPEC_DEF_SUB_HINT";
    public final static String TS_INSTR = "TS_INSTR";
    public final static String TS_SUB_INSTR = "TS_SUB_INSTR";
    public final static String AUTOGEN_SMALL_NUM = "AUTOGEN_SMALL_NUM";
    public final static String AUTOGEN_NUM_RANGE = "AUTOGEN_NUM_RANGE";
    public final static String AUTOGEN_SMALL_DATE = "AUTOGEN_SMALL_DATE";
    public final static String AUTOGEN_DATE_RANGE = "AUTOGEN_DATE_RANGE";
    public final static String AUTOGEN_COL_HDR = "AUTOGEN_COL_HDR";
    public final static String MONTHS = "MONTHS";
    public final static String DAYS = "DAYS";
    public final static String WEEKS = "WEEKS";
    public final static String YEARS = "YEARS";
    public final static String ADD_PARTS = "ADD_PARTS";
    public final static String ADD_SUBPARTS = "ADD_SUBPARTS";
    public final static String PSPEC_OVERFLOW_TS = "PSPEC_OVERFLOW_TS";
    public final static String PSPEC_SUB_TS_HINT = "PSPEC_SUB_TS_HINT";
    public final static String PSPEC_HASH_HINT  = "PSPEC_HASH_HINT";
    public final static String PSPEC_SUB_HASH_HINT = "PSPEC_SUB_HASH_HINT";
    public final static String ORDER_KEY = "ORDER_KEY";
    public final static String ORDER_POSITIVE = "ORDER_POSITIVE";
    public final static String SEQUENCE_KEY = "SEQUENCE_KEY";
    public final static String SEQUENCE = "SEQUENCE";
    /**
     * These constants carry no ordinal, unlike enum members, so code cannot loop over them or
     * compare positions without reflection. getDeclaredFields returns them in no order the
     * language promises.
     */
    public final static String VALIDATION_ERR = "VALIDATION_ERR";
    public final static String NEED_ORDER = "NEED_ORDER";
    public final static String NEED_TABLESPACE = "NEED_TABLESPACE";
    public final static String IN_ORDER = "IN_ORDER";
    public final static String DUP_ORDER = "DUP_ORDER";
    public final static String MISSING_AUTOGEN = "MISSING_AUTOGEN";
    public final static String RANGE_POSITIVE = "RANGE_POSITIVE";
    public final static String LENGTH_POSITIVE = "LENGTH_POSITIVE";
    public final static String DIFFERENT_TS_NEEDED = "DIFFERENT_TS_NEEDED";
    public final static String LIST_TS_NEEDED = "LIST_TS_NEEDED";
    public final static String NOT_A_TABLESPACE = "NOT_A_TABLESPACE";
    public final static String NOT_TABLESPACES ="NOT_TABLESPACES";
    public final static String MISSING_VALUE = "MISSING_VALUE";
    public final static String HIGH_VALUES_IN_ORDER = "HIGH_VALUES_IN_ORDER";
    public final static String TOO_MANY_COLS = "TOO_MANY_COLS";
    public final static String UNIQUE_VALUES = "UNIQUE_VALUES";
    public final static String PRIMARY_KEY = "PRIMARY_KEY";
    public final static String NO_PRIMARY_KEY = "NO_PRIMARY_KEY";
    public final static String DATATYPES = "DATATYPES";
    public final static String NO_LOBS  = "NO_LOBS";
    public final static String ALL_LOB_KEYS = "ALL_LOB_KEYS";
    public final static String NO_LONGS = "NO_LONGS";
    public final static String BAD_PART_NUM = "BAD_PART_NUM";
    public final static String NO_PART_NUM = "NO_PART_NUM";
    public final static String VALIDATE_TS_ERR = "VALIDATE_TS_ERR";
    public final static String USE_TABLE_TS_ERR = "USE_TABLE_TS_ERR";
    public final static String OF_USE_TABLE_TS_ERR = "OF_USE_TABLE_TS_ERR";
    public final static String USE_LIST_TS_ERR = "USE_LIST_TS_ERR";
    public final static String OF_USE_LIST_TS_ERR = "OF_USE_LIST_TS_ERR";
    public final static String INVALID_DATE = "INVALID_DATE";
    public final static String INVALID_NUMBER = "INVALID_NUMBER";
    public final static String NOT_POWER2 = "NOT_POWER2";
    public final static String SUB_NOT_POWER2 = "SUB_NOT_POWER2";
    public final static String ERR_NOPCOLS = "ERR_NOPCOLS";
    public final static String ERR_NOPARTS = "ERR_NOPARTS";
    public final static String ERR_NOPNAME = "ERR_NOPNAME";
    public final static String ERR_NOHVALS = "ERR_NOHVALS";
    public final static String ERR_NOVALS = "ERR_NOVALS";
    /**
     * No field here can be null, since each is assigned a non-null literal and final forbids
     * reassignment. A caller can call methods on any of them without a null check; for example,
     * ACTIONS.length() is 7.
     */
    public final static String ACTIONS = "ACTIONS";
    public final static String TRUNCATE = "TRUNCATE";
    public final static String COALESCE = "COALESCE";
    public final static String REBUILD_IDX  = "REBUILD_IDX";
    public final static String UNUSABLE_IDX = "UNUSABLE_IDX";
    public final static String EXCH_INDEXES_OPT = "EXCH_INDEXES_OPT";
    public final static String EXCH_MAPPING_OPT = "EXCH_MAPPING_OPT";
    public final static String EXCH_EXCEPTIONS_OPT = "EXCH_EXCEPTIONS_OPT";
    public final static String ETABLE = "ETABLE";
    public final static String SPLIT = "SPLIT";
    public final static String SPLIT_PAGE_HDR = "SPLIT_PAGE_HDR";
    public final static String SUB_SPLIT_PAGE_HDR = "SUB_SPLIT_PAGE_HDR";
    public final static String RSPLIT_DESC = "RSPLIT_DESC";
    public final static String LSPLIT_DESC = "LSPLIT_DESC";
    public final static String SUB_SPLIT_DESC = "SUB_SPLIT_DESC";
    public final static String MERGE = "MERGE";
    public final static String MERGE_PAGE_HDR = "MERGE_PAGE_HDR";
    public final static String SUB_MERGE_PAGE_HDR = "SUB_MERGE_PAGE_HDR";
    public final static String RMERGE_DESC = "RMERGE_DESC";
    public final static String LMERGE_DESC = "LMERGE_DESC";
    public final static String LSMERGE_DESC = "LSMERGE_DESC";
    public final static String MERGE_SELECT = "MERGE_SELECT";
    public final static String SUB_MERGE_SELECT = "SUB_MERGE_SELECT";
    public final static String EXCHANGE = "EXCHANGE";
    public final static String EXCHANGE_PAGE_HDR = "EXCHANGE_PAGE_HDR";
    public final static String SUB_EXCHANGE_PAGE_HDR = "SUB_EXCHANGE_PAGE_HDR";
    public final static String EXCHANGE_DESC = "EXCHANGE_DESC";
    public final static String SUB_EXCHANGE_DESC = "SUB_EXCHANGE_DESC";
    public final static String RHEXCHANGE_DESC = "RHEXCHANGE_DESC";
    public final static String RLEXCHANGE_DESC = "RLEXCHANGE_DESC";
    public final static String EXCHANGE_WARN = "EXCHANGE_WARN";
    public final static String SUB_EXCHANGE_WARN = "SUB_EXCHANGE_WARN";
    /**
     * Because each field is a constant variable, reading one such as TABLE from another class does
     * not trigger initialization of PartitionsMsgID. The text is already in the reader's class
     * file, so no code in this class runs on that read.
     */
    public final static String TABLE = "TABLE";
    public final static String HTABLE = "HTABLE";
    public final static String LTABLE = "LTABLE";
    public final static String TABLE_TIP = "TABLE_TIP";
    public final static String RENAME = "RENAME";
    public final static String RENAME_PAGE_HDR = "RENAME_PAGE_HDR";
    public final static String SUB_RENAME_PAGE_HDR = "SUB_RENAME_PAGE_HDR";
    public final static String RENAME_DESC = "RENAME_DESC";
    public final static String SRENAME_DESC = "SRENAME_DESC";
    public final static String RENAME_TIP = "RENAME_TIP";
    public final static String SRENAME_TIP = "SRENAME_TIP";
    public final static String IRENAME_TIP = "IRENAME_TIP";
    public final static String ISRENAME_TIP = "ISRENAME_TIP";
    public final static String MOVE = "MOVE";
    public final static String MOVE_PAGE_HDR = "MOVE_PAGE_HDR";
    public final static String SUB_MOVE_PAGE_HDR = "SUB_MOVE_PAGE_HDR";
    public final static String MOVE_DESC = "MOVE_DESC";
    public final static String SUB_MOVE_DESC = "SUB_MOVE_DESC";
    public final static String EDIT_VALS = "EDIT_VALS";
    public final static String EDIT_VALS_PAGE_HDR = "EDIT_VALS_PAGE_HDR";
    public final static String SUB_EDIT_VALS_PAGE_HDR = "SUB_EDIT_VALS_PAGE_HDR";
    public final static String EDIT_VALS_DESC = "EDIT_VALS_DESC";
    public final static String SEDIT_VALS_DESC  = "SEDIT_VALS_DESC";
    public final static String LOCAL = "LOCAL";
    public final static String GLOBALRANGE = "GLOBALRANGE";
    public final static String GLOBALHASH = "GLOBALHASH";
    public final static String PMETHODL = "PMETHODL";
    public final static String PMETHODGR = "PMETHODGR";
    public final static String PMETHODGH = "PMETHODGH";
    public final static String ENABLEPART = "ENABLEPART";
    public final static String GRDESC = "GRDESC";
    public final static String GRCOLS = "GRCOLS";
    public final static String GRCOLSDESC = "GRCOLSDESC";
    public final static String PREFIX_TIP = "PREFIX_TIP";
    public final static String GRDEL_TIP = "GRDEL_TIP";
    public final static String GHDESC = "GHDESC";
    public final static String GHCOLS = "GHCOLS";
    public final static String GHCOLSDESC = "GHCOLSDESC";
    public final static String LODESC = "LODESC";
    public final static String LDEFAULT  = "LDEFAULT";
    public final static String LOVERRIDE = "LOVERRIDE";
    public final static String LSUBOVERRIDE = "LSUBOVERRIDE";
    public final static String REBUILDPART = "REBUILDPART";
    public final static String REBUILDPART_DESC  = "REBUILDPART_DESC";
    public final static String SUB_REBUILDPART_DESC  = "SUB_REBUILDPART_DESC";
    public final static String REBUILDPART_PAGE_HDR  = "REBUILDPART_PAGE_HDR";
    public final static String SUB_REBUILDPART_PAGE_HDR  = "SUB_REBUILDPART_PAGE_HDR";
    public final static String SELECT_TS = "SELECT_TS";
    public final static String SELECT_OVERTS = "SELECT_OVERTS";
    public final static String SELECT_EXCH_TABLE = "SELECT_EXCH_TABLE";
    public final static String SELECT_EXCP_TABLE = "SELECT_EXCP_TABLE";
    public final static String MAPPING_TABLE_OPTION = "MAPPING_TABLE_OPTION";
    public final static String CONFIRM_COALESCE_IDX_BODY = "CONFIRM_COALESCE_IDX_BODY";
    public final static String CONFIRM_COALESCE_IDX_QUESTION = "CONFIRM_COALESCE_IDX_QUESTION";
    public final static String CONFIRM_SUB_COALESCE_IDX_QUESTION = "CONFIRM_SUB_COALESCE_IDX_QUESTION";
    public final static String CONFIRM_COALESCE_SUB_BODY = "CONFIRM_COALESCE_SUB_BODY";
    public final static String CONFIRM_COALESCE_SUB_QUESTION = "CONFIRM_COALESCE_SUB_QUESTION";
    public final static String CONFIRM_IDX_TIP = "CONFIRM_IDX_TIP";
    /**
     * The values are case-sensitive text. STATUS yields "STATUS", and a lookup with "status" does
     * not match it under equals but does under equalsIgnoreCase.
     */
    public final static String STATUS = "STATUS";
    public final static String NOT_APPLICABLE = "NOT_APPLICATION";
    public final static String STATS = "STATS";
    public final static String STATS_PAGE_HDR = "STATS_PAGE_HDR";
    public final static String SUB_STATS_PAGE_HDR  = "SUB_STATS_PAGE_HDR";
    public final static String STATS_TIP = "STATS_TIP";
    public final static String IDX_STATS_TIP = "IDX_STATS_TIP";
    public final static String CONFIDENCE_LEVEL = "CONFIDENCE_LEVEL";
    public final static String LAST_ANALYZED = "LAST_ANALYZED";
    public final static String NUM_ROWS = "NUM_ROWS";
    public final static String SAMPLE_SIZE = "SAMPLE_SIZE";
    public final static String BLOCKS = "BLOCKS";
    public final static String EMPTY_BLOCKS = "EMPTY_BLOCKS";
    public final static String AVG_SPACE = "AVG_SPACE";
    public final static String AVG_ROW_LEN  = "AVG_ROW_LEN";
    public final static String CHAIN_CNT = "CHAIN_CNT";
    public final static String BLEVEL = "BLEVEL";
    public final static String DISTINCT_KEYS = "DISTINCT_KEYS";
    public final static String CLUSTERING_FACTOR = "CLUSTERING_FACTOR";
    public final static String LEAF_BLOCKS = "LEAF_BLOCKS";
    public final static String AVG_LEAF_BLOCKS = "AVG_LEAF_BLOCKS";
    public final static String AVG_DATA_BLOCKS = "AVG_DATA_BLOCKS";
    public final static String UPDINDEXES = "UPDINDEXES";
    public final static String UPDINDEXES_HINT = "UPDINDEXES_HINT";
    public final static String UPDGINDEXES = "UPDGINDEXES";
    public final static String UPDGINDEXES_HINT = "UPDGINDEXES_HINT";
    public final static String CONFIRM_ADD_BODY = "CONFIRM_ADD_BODY";
    public final static String CONFIRM_ADD_QUESTION = "CONFIRM_ADD_QUESTION";
    public final static String CONFIRM_SUB_ADD_BODY = "CONFIRM_SUB_ADD_BODY";
    public final static String CONFIRM_SUB_ADD_QUESTION = "CONFIRM_SUB_ADD_QUESTION";
    public final static String PLACE_INDEXES = "PLACE_INDEXES";
    public final static String PLACE_IDX_DESC = "PLACE_IDX_DESC";
    public final static String PLACE_IDX_V_DESC = "PLACE_IDX_V_DESC";
    public final static String SUB_PLACE_IDX_DESC = "SUB_PLACE_IDX_DESC";
    /**
     * To know which text a caller receives, read the literal on the right rather than the field
     * name. The two are spelled alike in most entries, but the compiler does not check that.
     */
    public final static String INAME = "INAME";
    public final static String ISNAME  = "ISNAME";
    public final static String TPNAME = "TPNAME";
    public final static String IPNAME = "IPNAME";
    public final static String SUB_TPNAME = "SUB_TPNAME";
    public final static String SUB_IPNAME = "SUB_IPNAME";
    public final static String CONFIRM_ADD_IDX_BODY = "CONFIRM_ADD_IDX_BODY";
    public final static String PLI_STORAGE_PAGE_HDR  = "PLI_STORAGE_PAGE_HDR";
    public final static String PLI_SUB_STORAGE_PAGE_HDR = "PLI_SUB_STORAGE_PAGE_HDR";
    public final static String DATE_INSTR2 = "DATE_INSTR2";
    public final static String ENTER_TABLESPACE = "ENTER_TABLESPACE";
    public final static String ENTER_TABLESPACE2 = "ENTER_TABLESPACE2";
    public final static String CHANGE = "CHANGE";
    public final static String CHANGE_TABLESPACE = "CHANGE_TABLESPAC";
    /**
     * Deleting a field here breaks compilation of any source that names it. An already-compiled
     * class that read the field keeps working, because the literal was copied into that class and
     * no field lookup happens at run time.
     */
    public final static String MAXVALUE_LAST = "MAXVALUE_LAST";
    public final static String ILLEGAL_MAXVALUE = "ILLEGAL_MAXVALUE";
    public final static String DEFAULT_LAST = "DEFAULT_LAST";
    public final static String TOO_MANY_IDX_COLS = "TOO_MANY_IDX_COLS";
    public final static String BAD_PART_COL = "BAD_PART_COL";
    public final static String PART_EXISTS = "PART_EXISTS";
    public final static String SUB_EXISTS = "SUB_EXISTS";
    public final static String NAME_TOO_LONG = "NAME_TOO_LONG";
    public final static String SUB_NAME_TOO_LONG = "SUB_NAME_TOO_LONG";
    public final static String NAMES_TOO_LONG = "NAMES_TOO_LONG";
    public final static String SUB_NAMES_TOO_LONG = "SUB_NAMES_TOO_LONG";
    public final static String SPLIT_ADD = "SPLIT_ADD";
    public final static String SUB_SPLIT_ADD = "SUB_SPLIT_ADD";
    public final static String SPLIT_MOVE_ALL = "SPLIT_MOVE_ALL";
    public final static String SUB_SPLIT_MOVE_ALL = "SUB_SPLIT_MOVE_ALL";
    public final static String SUB_SPLIT_INHERIT = "SUB_SPLIT_INHERIT";
    public final static String SUB_MERGE_INHERIT = "SUB_MERGE_INHERIT";
    public final static String BAD_LIST_SPLIT = "BAD_LIST_SPLIT";
    public final static String SUB_BAD_LIST_SPLIT = "SUB_BAD_LIST_SPLIT";
    public final static String LIST_DUPLICATE = "LIST_DUPLICATE";
    public final static String LIST_DUPLICATE2 = "LIST_DUPLICATE2";
    public final static String SUB_LIST_DUPLICATE = "SUB_LIST_DUPLICATE";
    /**
     * String.hashCode is computed from the characters alone, so a value such as
     * "SUB_LIST_DUPLICATE2" hashes the same in every run. A map keyed by these constants therefore
     * behaves the same across restarts.
     */
    public final static String SUB_LIST_DUPLICATE2 = "SUB_LIST_DUPLICATE2";
    public final static String ADD_MULT_SUBS = "ADD_MULT_SUBS";
    public final static String MULT_SUB_INSTR = "MULT_SUB_INSTR";
    public final static String NAME = "NAME";
    public final static String REVERT_TEMPLATE = "REVERT_TEMPLATE";
    public final static String NO_HASH_STORAGE = "NO_HASH_STORAGE";
    public final static String SUBS_NO_STORAGE = "SUBS_NO_STORAGE";
    public final static String HV_BOUND = "HV_BOUND";
    public final static String PART_DELETED = "PART_DELETED";
    public final static String SUB_DELETED = "SUB_DELETED";
    public final static String DELETE_LAST = "DELETE_LAST";
    public final static String SUB_DELETE_LAST = "SUB_DELETE_LAST";
    public final static String COALESCE_COMPLETE = "COALESCE_COMPLETE";
    public final static String LOBATTRCOL  = "LOBATTRCOL";
    public final static String SUB_DEFAULT_TS = "SUB_DEFAULT_TS";
    public final static String TABLE_PARTS = "TABLE_PARTS";
    public final static String INDEX_PARTS = "INDEX_PARTS";
    public final static String HASH_WARN = "HASH_WARN";
    public final static String SUB_HASH_WARN = "SUB_HASH_WARN";
    public final static String SUB_NAME_INSTR = "SUB_NAME_INSTR";
    public final static String TS_ONLY = "TS_ONLY";
    /**
     * If one of these fields were set from a method call or any other non-constant expression
     * instead of a literal, it would stop being a constant variable. Callers would then read it at
     * run time rather than inline it, and switch case labels or annotation values that use it
     * would no longer compile.
     */
    public final static String PDESC_STORAGE_PAGE_HDR = "PDESC_STORAGE_PAGE_HDR";
    public final static String PDESC_OVERFLOW_PAGE_HDR = "PDESC_OVERFLOW_PAGE_HDR";
    public final static String PDESC_LOB_ATTR_PAGE_HDR = "PDESC_LOB_ATTR_PAGE_HDR";
    public final static String SDESC_SUB_STORAGE_PAGE_HDR = "SDESC_SUB_STORAGE_PAGE_HDR";
    public final static String SDESC_SUB_LOB_ATTR_PAGE_HDR = "SDESC_SUB_LOB_ATTR_PAGE_HDR";
    public final static String TABLE_LOGGING_DEF = "TABLE_LOGGING_DEF";
    public final static String INDEX_LOGGING_DEF = "INDEX_LOGGING_DEF";
    public final static String SUB_TABLE_LOGGING_DEF = "SUB_TABLE_LOGGING_DEF";
    public final static String SUB_INDEX_LOGGING_DEF = "SUB_INDEX_LOGGING_DEF";
    public final static String TABLE_COMPRESS_DEF = "TABLE_COMPRESS_DEF";
    public final static String INDEX_COMPRESS_DEF = "INDEX_COMPRESS_DEF";
    public final static String SUB_TABLE_COMPRESS_DEF = "SUB_TABLE_COMPRESS_DEF";
    public final static String SUB_LVDESC = "SUB_LVDESC";
    public final static String RECREATE_WARN = "RECREATE_WARN";
    public final static String DELETE_ALL_WARN = "DELETE_ALL_WARN";
    public final static String SUB_DELETE_ALL_WARN = "SUB_DELETE_ALL_WARN";
    public final static String SUBPART_DELETE_ALL_WARN = "SUBPART_DELETE_ALL_WARN";
    public final static String CONTINUE_QUESTION = "CONTINUE_QUESTION";
    public final static String TRUNCATE_STORAGE = "TRUNCATE_STORAGE";
    public final static String TRUNCATE_KEEP = "TRUNCATE_KEEP";
    public final static String TRUNCATE_KEEP_HINT = "TRUNCATE_KEEP_HINT";
    public final static String TRUNCATE_DROP = "TRUNCATE_DROP";
    public final static String TRUNCATE_DROP_HINT = "TRUNCATE_DROP_HINT";
    /**
     * As compile-time constants, fields like PARALLEL and PARALLEL_HINT can also be used as
     * annotation element values, which only accept constant expressions.
     */
    public final static String PARALLEL = "PARALLEL";
    public final static String PARALLEL_HINT = "PARALLEL_HINT";
    public final static String UPDATE_BLOCK_REFS = "UPDATE_BLOCK_REFS";
    public final static String COMPUTE_STATS = "COMPUTE_STATS";
    public final static String COMPUTE_STATS_HINT = "COMPUTE_STATS_HINT";
    public final static String REBUILD_ONLINE_HINT = "REBUILD_ONLINE_HINT";
    public final static String IDX_PART_INSTR = "IDX_PART_INSTR";
    public final static String IDX_SUBPART_INSTR = "IDX_SUBPART_INSTR";
    public final static String PMOP_FAILED = "PMOP_FAILED";
    public final static String PMOP_NOT_ALLOWED = "PMOP_NOT_ALLOWED";
    public final static String COMBO_NOT_ALLOWED = "COMBO_NOT_ALLOWED";
    public final static String VALUES_MISSING = "VALUES_MISSING";
    public final static String VALUES_MISSING2 = "VALUES_MISSING2";
    public final static String FOREIGN_KEY = "FOREIGN_KEY";
    public final static String UNIQUE = "UNIQUE";
    public final static String CHECK = "CHECK";
    public final static String CONSTRAINTS = "CONSTRAINTS";
    public final static String NOT_NULL = "NOT_NULL";
    public final static String PMOP_PROGRESS = "PMOP_PROGRESS";
    public final static String CREATE_TABLE_PROGRESS = "CREATE_TABLE_PROGRESS";
    public final static String CREATE_INDEX_PROGRESS = "CREATE_INDEX_PROGRESS";
    public final static String PARTTABLE_SUMM = "PARTTABLE_SUMM";
    public final static String IDX_PARTTABLE_SUMM = "IDX_PARTTABLE_SUMM";
    public final static String SUBTEMPTABLE_SUMM = "SUBTEMPTABLE_SUMM";
    public final static String SUBPARTTABLE_SUMM = "SUBPARTTABLE_SUMM";
    public final static String IDX_SUBPARTTABLE_SUMM = "IDX_SUBPARTTABLE_SUMM";
    public final static String PMOPTABLE_SUMM = "PMOPTABLE_SUMM";
    public final static String SUBPMOPTABLE_SUMM = "SUBPMOPTABLE_SUMM";
    public final static String PARTCOLTABLE_SUMM = "PARTCOLTABLE_SUMM";
    public final static String SUBPARTCOLTABLE_SUMM = "SUBPARTCOLTABLE_SUMM";
    public final static String IDX_PARTCOLTABLE_SUMM = "IDX_PARTCOLTABLE_SUMM";
    public final static String PLITABLE_SUMM = "PLITABLE_SUMM";
    public final static String SUBPLITABLE_SUMM = "SUBPLITABLE_SUMM";
    public final static String PARTTABLE_SEL = "PARTTABLE_SEL";
    public final static String SUBPARTTABLE_SEL = "SUBPARTTABLE_SEL";
    public final static String IDX_PARTTABLE_SEL = "IDX_PARTTABLE_SEL";
    public final static String IDX_SUBPARTTABLE_SEL = "IDX_SUBPARTTABLE_SEL";
    public final static String PMOPMERGE_SEL = "PMOPMERGE_SEL";
    public final static String PMOPMERGESUB_SEL = "PMOPMERGESUB_SEL";
    public final static String PLITABLE_SEL = "PLITABLE_SEL";
    /**
     * The blank lines and the marker comment after this field set apart the last four fields, but
     * the compiler treats those fields exactly like the ones above.
     */
    public final static String SUBPLITABLE_SEL = "SUBPLITABLE_SEL";



// $$$ obsolete
    public final static String OBSOLETE = "OBSOLETE";
    /**
     * HIGH_VALUE_ERR yields its own name as text, unlike the two fields after it, so code reading
     * it gets "HIGH_VALUE_ERR" and not the shared "OBSOLETE".
     */
    public final static String HIGH_VALUE_ERR = "HIGH_VALUE_ERR";
    /**
     * DATE_FORMAT yields "OBSOLETE", the same text as the OBSOLETE field and DATE_INSTR. Code that
     * compares by text cannot tell these three apart, and as interned literals they are the same
     * object under == as well.
     */
    public final static String DATE_FORMAT = "OBSOLETE";
    /**
     * A reader of DATE_INSTR also receives "OBSOLETE", so a switch on String cannot have case
     * labels for both this field and OBSOLETE or DATE_FORMAT, since the compiler rejects duplicate
     * labels.
     */
    public final static String DATE_INSTR = "OBSOLETE";
}
