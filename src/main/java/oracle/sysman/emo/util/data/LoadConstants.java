/*
 * Shared names and defaults for loading data: the string constants give LOAD_-prefixed keys for
 * load settings, and the long and boolean defaults seed the matching fields in
 * LoadAttributes.setDefault.
 */
package oracle.sysman.emo.util.data;

/**
 * Interface fields are implicitly public static final, so the first group without modifiers
 * behaves exactly like the public ones below.
 */
public interface LoadConstants
{
    /**
     * Database Constants
     */
    static final String BAD = "LOAD_BAD";
    static final String BINDSIZE = "LOAD_BINDSIZE";
    static final String CONTROL = "LOAD_CONTROL";
    static final String DATA = "LOAD_DATA";
    static final String DIRECT = "LOAD_DIRECT";
    static final String DISCARD = "LOAD_DISCARD";
    static final String DISCARDMAX = "LOAD_DISCARDMAX";
    static final String ERRORS = "LOAD_ERRORS";
    static final String LOAD_FILE = "LOAD_FILE";
    static final String LOAD = "LOAD_LOAD";
    static final String LOAD_LOGFILE = "LOAD_LOGFILE";
    static final String PARFILE = "LOAD_PARFILE";
    static final String PARALLEL = "LOAD_PARALLEL";
    static final String READSIZE = "LOAD_READSIZE";
    static final String ROWS = "LOAD_ROWS";
    static final String SKIP = "LOAD_SKIP";

    static final String SKIP_UNUSABLE_INDEXES = "LOAD_SKIP_UNUSABLE_INDEXES";
    static final String SKIP_INDEX_MAINTENANCE = "LOAD_SKIP_INDEX_MAINTENANCE";

    /* db/rep symbols */
    static final String DATABASE_USERID = "LOAD_USERID";
    static final String LOAD_TYPE = "LOAD_TYPE";
    static final String MAX_RECORD_SIZE = "LOAD_MAX_RECORD_SIZE";
    static final String COMMIT_DISCONTINUE = "LOAD_COMMIT_DISCONTINUE";

    /**
     * Generic defines
     */
    public static final long defaultBindSize = 65535L;
    public static final long defaultDiscardMax = 0L;
    public static final long defaultMaxErrorsSize = 50L;
    public static final long defaultMaxLoadRecords = 0L;
    public static final long defaultReadSize = 65535L;
    public static final long defaultRows = 64L;
    public static final long defaultSkip = 0L;
    public static final boolean defaultSkipUnusableIndexes = false;
    public static final boolean defaultSkipIndexMaintenance = false;

    /**
     * Held as an int, unlike the long defaults above.
     */
    public static final int defaultNumPreviewRecords = 25;
}
