/*
 * Supplies the Simplified Chinese texts for the index pages of Oracle Enterprise Manager and is
 * chosen by ResourceBundle.getBundle when the requested locale is zh_CN. It lists the same keys in
 * the same order as IndexMsg_pt_BR, so code looking up a key gets a text in whichever of the two
 * locales applies. ListResourceBundle reads the table once through getContents, builds a key map
 * from it, and serves getString calls from that map. It falls back to the parent bundle chain for
 * any key absent here.
 */
package oracle.sysman.db.rsc.schm;

import java.util.ListResourceBundle;

/**
 * Carries no fields other than the static table and defines no lookup logic of its own. All key
 * resolution, caching and fallback come from ListResourceBundle and ResourceBundle.
 */
public class IndexMsg_zh_CN extends ListResourceBundle
{
    static final Object[][] contents =
    {
        { "TABLE_COLS_HEADER", "\u8868\u5217" },
        { "INDEXED_TBL_COLS_HEADER", "\u7D22\u5F15\u8868\u5217" },
        { "INDEXED_TBL_OBJ_HEADER", "\u7D22\u5F15\u8868\u5BF9\u8C61" },
        { "INDEXED_OBJ", "\u7D22\u5F15\u8868\u5BF9\u8C61" },
        { "NORMAL_INDEX", "\u666E\u901A" },
        { "BTREE_INDEX", "\u6807\u51C6 - B \u6811" },
        { "BITMAP_INDEX", "\u4F4D\u56FE" },
        { "SORTING_ORDER", "\u6392\u5E8F" },
        { "SCHEMA_INDEX", "Schema.Index" },
        { "COLUMN_POSITION", "\u5217\u4F4D\u7F6E" },
        { "ASC", "ASC" },
        { "DESC", "DESC" },
        { "GENERAL_TITLE", "Oracle Enterprise Manager - \u201C\u7D22\u5F15\u4E00\u822C\u4FE1\u606F\u201D\u9875" },
        { "STORAGE_TITLE", "Oracle Enterprise Manager - \u201C\u7D22\u5F15\u5B58\u50A8\u201D\u9875" },
        { "OPTIONS_TITLE", "Oracle Enterprise Manager - \u201C\u7D22\u5F15\u9009\u9879\u201D\u9875" },
        { "INDEX_ON", "\u7D22\u5F15\u5EFA\u4E8E" },
        { "BASE_ON_TABLE", "\u7D22\u5F15\u57FA\u4E8E\u8868" },
        { "BASE_ON_CLUSTER", "\u7D22\u5F15\u57FA\u4E8E\u7C07" },
        { "BASED_OBJ_TYPE", "\u57FA\u4E8E\u7684\u5BF9\u8C61\u7C7B\u578B" },
        { "INDEX_COLUMNS", "\u7D22\u5F15\u5217" },
        { "POPULATE_COLUMNS_DESC", "\u4ECE\u4E0B\u9762\u5217\u51FA\u7684\u8868\u5217\u4E2D\u9009\u62E9\u7D22\u5F15\u5217\u5E76\u6307\u5B9A\u5B83\u4EEC\u7684\u987A\u5E8F\u3002" },
        { "POPULATE_COLUMNS", "\u7F6E\u5165\u5217" },
        { "SHOW_COLUMNS", "\u663E\u793A\u5217" },
        { "INDEX_OPTIONS", "\u7D22\u5F15\u9009\u9879" },
        { "UNIQUE", "\u552F\u4E00" },
        { "UNIQUE_TEXT", "\u552F\u4E00 - \u6307\u5B9A\u7D22\u5F15\u6240\u57FA\u4E8E\u7684\u5217\u7684\u503C\u5FC5\u987B\u662F\u552F\u4E00\u7684\u3002" },
        { "REVERSE", "\u9006\u5E8F" },
        { "REVERSE_TEXT", "\u9006\u5E8F - \u6309\u9006\u5E8F\u5B58\u50A8\u7D22\u5F15\u5757\u7684\u5B57\u8282, \u4E0D\u5305\u62EC\u884C ID\u3002" },
        { "PARALLEL", "\u5E76\u884C" },
        { "PARALLEL_DEGREE", "\u5E76\u884C\u5EA6" },
        { "PARALLEL_TEXT", "\u5E76\u884C - \u4F7F\u7528\u6B64\u9009\u9879\u53EF\u4EE5\u66F4\u6539\u7D22\u5F15\u4E0A\u7684\u67E5\u8BE2\u548C DML \u7684\u9ED8\u8BA4\u5E76\u884C\u5EA6\u3002" },
        { "COMPRESS", "\u538B\u7F29" },
        { "COMPRESS_TEXT", "\u538B\u7F29 - \u907F\u514D\u5173\u952E\u5B57\u5217\u7684\u503C\u91CD\u590D\u51FA\u73B0, \u53EF\u4EE5\u5927\u5927\u51CF\u5C11\u5B58\u50A8\u7A7A\u95F4\u3002" },
        { "PREFIX_LENGTH", "\u524D\u7F00\u957F\u5EA6" },
        { "EXECUTE_OPTIONS", "\u6267\u884C\u9009\u9879" },
        { "ONLINE", "\u8054\u673A" },
        { "ONLINE_TEXT", "\u8054\u673A - \u5728\u521B\u5EFA/\u91CD\u5EFA\u7D22\u5F15\u65F6, \u5141\u8BB8\u5BF9\u8868\u6267\u884C DML \u64CD\u4F5C\u3002" },
        { "COMPUTE_STATISTICS", "\u8BA1\u7B97\u7EDF\u8BA1\u4FE1\u606F" },
        { "COMPUTE_STATISTICS_TEXT", "\u8BA1\u7B97\u7EDF\u8BA1\u4FE1\u606F - \u5728\u521B\u5EFA/\u91CD\u5EFA\u7D22\u5F15\u65F6, \u4EE5\u975E\u5E38\u5C0F\u7684\u4EE3\u4EF7\u6536\u96C6\u7EDF\u8BA1\u4FE1\u606F\u3002" },
        { "NO_SORT", "\u4E0D\u6392\u5E8F" },
        { "NO_SORT_TEXT", "\u4E0D\u6392\u5E8F - \u5728\u521B\u5EFA\u7D22\u5F15\u65F6, \u7531\u4E8E\u884C\u5DF2\u7ECF\u4EE5\u964D\u5E8F\u6392\u5217, \u56E0\u800C\u4E0D\u5BF9\u884C\u8FDB\u884C\u6392\u5E8F\u3002" },
        { "INSERT_COL_EXP", "\u6DFB\u52A0\u5217\u8868\u8FBE\u5F0F" },
        { "DELETE_COL_EXP", "\u5220\u9664\u5217\u8868\u8FBE\u5F0F" },
        { "COL_EXP", "COLUMN EXPRESSION" },
        { "INVALID_ORDER", "\u60A8\u5DF2\u7ECF\u8F93\u5165\u4E00\u4E2A\u6216\u591A\u4E2A\u65E0\u6548\u7684\u987A\u5E8F" },
        { "SPATIAL_ORDER_NOT_SELECTED", "\u60A8\u672A\u4E3A\u7D22\u5F15\u9009\u62E9\u7A7A\u95F4\u5217" },
        { "INDEX_DIMS_FOR_GEODETIC_COLUMN", "\u7D22\u5F15\u7A7A\u95F4\u5217\u7684\u7C7B\u578B\u4E3A '\u6D4B\u91CF'\u3002\u6D4B\u91CF\u5217\u7684 '\u7D22\u5F15\u7EF4\u6570' \u7684\u552F\u4E00\u5141\u8BB8\u503C\u4E3A 2\u3002" },
        { "INDEX_ON_SPATIAL_COLUMN", "\u60A8\u9009\u62E9\u7684\u8868\u5177\u6709\u4E00\u4E2A\u6216\u591A\u4E2A\u7A7A\u95F4\u5217\u3002\u56E0\u6B64, \u66F4\u6539\u4E86\u6B64\u8868\u7684\u5C5E\u6027\u9875\u3002\u7A7A\u95F4\u5C5E\u6027\u9875\u5DF2\u6DFB\u52A0, \u5E76\u4E14\u9009\u9879\u548C\u5206\u533A\u5C5E\u6027\u9875\u5DF2\u5220\u9664\u3002" },
        { "LAST_ANALYZED", "\u4E0A\u6B21\u5206\u6790\u65F6\u95F4" },
        { "BLEVEL", "\u5757\u7EA7" },
        { "DISTINCT_KEYS", "\u552F\u4E00\u952E" },
        { "CLUSTERING_FACTOR", "\u96C6\u7C07\u56E0\u5B50" },
        { "LEAF_BLOCKS", "\u53F6\u5757" },
        { "AVG_LEAF_BLOCKS_PER_KEY", "\u6BCF\u952E\u7684\u5E73\u5747\u53F6\u5757\u6570" },
        { "AVG_DATA_BLOCKS_PER_KEY", "\u6BCF\u952E\u7684\u5E73\u5747\u6570\u636E\u5757\u6570" },
        { "NUM_ROWS", "\u884C\u6570" },
        { "SAMPLE_SIZE", "\u6837\u672C\u5927\u5C0F" },
        { "INDEX_COLUMNS_TIP", "\u7531\u201C\u987A\u5E8F\u201D\u5B57\u6BB5\u6307\u793A\u7D22\u5F15\u7684\u5217\u53CA\u5176\u987A\u5E8F" },
        { "SPATIAL_COLUMNS_TIP", "\u6B64\u8868\u5177\u6709\u4E00\u4E2A\u6216\u591A\u4E2A SPATIAL \u5217\u3002\u53EF\u4EE5\u5BF9\u5176\u4E2D\u4E00\u4E2A '\u7A7A\u95F4\u5217' \u521B\u5EFA\u7D22\u5F15, \u4E5F\u53EF\u4EE5\u5BF9\u4E00\u4E2A\u6216\u591A\u4E2A '\u975E\u7A7A\u95F4\u5217' \u521B\u5EFA\u7D22\u5F15\u3002" },
        { "SPATIAL_COLUMNS_TIP_SINGLE_SELECT", "\u65E0\u6CD5\u5728\u591A\u4E2A\u5217\u4E2D\u6784\u5EFA '\u57DF\u7D22\u5F15' (\u7A7A\u95F4\u7D22\u5F15)\u3002" },
        { "COLUMN_EXP_ALIAS_TIP", "\u5982\u679C\u5217\u8868\u8FBE\u5F0F\u5F15\u7528\u4EFB\u4F55\u5BF9\u8C61\u7C7B\u578B\u5C5E\u6027\u6216\u5BF9\u8C61\u7C7B\u578B\u65B9\u6CD5, \u5219\u9700\u8981\u6B64\u522B\u540D\u3002" },
        { "CREATE_INDEX", "\u521B\u5EFA\u7D22\u5F15" },
        { "EDIT_INDEX", "\u7F16\u8F91\u7D22\u5F15" },
        { "VIEW_INDEX", "\u67E5\u770B\u7D22\u5F15" },
        { "VIEW_INDEX_PARTITIONS", "\u67E5\u770B\u7D22\u5F15 (\u5206\u533A)" },
        { "PCT_FREE_SLOTS", "\u7D22\u5F15\u6811\u4E2D\u7A7A\u95F2\u63D2\u69FD\u7684\u767E\u5206\u6BD4\u7684\u8303\u56F4\u4E3A 0 \u5230 50" },
        { "FREE_SLOTS_INDEX_TREE", "\u7D22\u5F15\u6811\u4E2D\u7684\u7A7A\u95F2\u63D2\u69FD\u5E94\u4E3A\u6570\u5B57" },
        { "INDEX_NAME_MISSING", "\u5FC5\u987B\u6307\u5B9A\u7D22\u5F15\u540D\u79F0" },
        { "INDEX_OBJ_SCHEMA_MISSING", "\u5FC5\u987B\u6307\u5B9A\u7D22\u5F15\u7684\u5BF9\u8C61\u65B9\u6848\u540D" },
        { "INDEX_OBJ_NAME_MISSING", "\u5FC5\u987B\u6307\u5B9A\u7D22\u5F15\u7684\u5BF9\u8C61\u540D" },
        { "INDEX_OBJ_COLUMNS_ORDER_MISSING", "\u6309\u7167\u521B\u5EFA\u65B0\u7D22\u5F15\u6240\u9009\u62E9\u7684\u987A\u5E8F\u6765\u6307\u5B9A\u7D22\u5F15\u5217" },
        { "INVALID_OBJ", "\u7D22\u5F15\u7684\u5BF9\u8C61\u5177\u6709\u65E0\u6548\u7684\u540D\u79F0\u6216\u65B9\u6848\u540D" },
        { "INDEX_ALIAS_FOR_TABLE", "\u8868 {0} \u7684\u522B\u540D" },
        { "INDEX_POPULATE_INDEX_COLS", "\u9996\u5148\u7F6E\u5165\u7D22\u5F15\u7684\u5217\u3002" },
        { "EDIT_INDEX_HEADER", "\u7F16\u8F91\u7D22\u5F15: {0}.{1}" },
        { "VIEW_INDEX_HEADER", "\u67E5\u770B\u7D22\u5F15: {0}.{1}" },
        { "VIEW_INDEX_HEADER", "\u67E5\u770B\u7D22\u5F15: {0}.{1}" },
        { "VIEW_INDEX_PARTITIONS_HEADER", "\u67E5\u770B\u7D22\u5F15 (\u5206\u533A): {0}.{1}" },
        { "PARTITION_NOT_AVAIL_FOR_CLUSTER", "\u60A8\u6B63\u5728\u521B\u5EFA\u4E00\u4E2A\u96C6\u7FA4\u7D22\u5F15\u3002\u53EA\u6709\u5176\u57FA\u7840\u8868\u672A\u7ECF\u805A\u7C07\u7684\u8868\u7D22\u5F15\u652F\u6301\u5206\u533A\u3002" },
    };
    /**
     * ListResourceBundle calls this to obtain the pairs it indexes. It does so when the bundle
     * first needs its lookup map, not on every getString call.
     */
    public Object[][] getContents()
    {
        // Returns the static array directly, so all instances of this bundle share one set of
        // rows. Any key missing from it resolves through the parent bundle, and throws
        // MissingResourceException if no bundle in the chain has it.
        return contents;
    }
}
