/*
 * Builds an editable grid of storage attributes on top of ReorgUIDS for one of four layouts:
 * overflow segment, LOB columns, table subpartitions or index subpartitions. The constructor picks
 * a column subset from a master list of nineteen columns, loads the headers from a resource bundle
 * in the bean's locale, and sets column types, names, length limits and string sorting. It also
 * hides the segment management column. After rows are loaded, setAttributesRWStatus locks or
 * unlocks cells row by row from the extent and segment management values. compare diffs one row
 * against the same row of another table of the same layout and gathers this table's differing
 * values into a TREngStorage. setDataAt turns text written into the check-box column into a
 * Boolean.
 */
package oracle.sysman.emo.util.reorg;

import java.util.ResourceBundle;

import oracle.sysman.emo.cmu.CMUtilAssertionException;
import oracle.sysman.emo.cmu.CMUtilIntKOrMDiffValue;
import oracle.sysman.emo.cmu.CMUtilIntUnlimDiffValue;
import oracle.sysman.emo.trb.eng.TREngStorage;

//-------------------------------------------------------------
// ReorgObjectAttrTable
// It is used to extend ReorgUIDS and adapted to show structure
// storage attributes of database objects.
//
//-------------------------------------------------------------

public class ReorgObjectAttrTable extends ReorgUIDS {

    /**
     * Layout selector, fixed at construction. One of the ATTR_* values picks the column subset,
     * the length limits, the read-only rules and the comparison branch. Any other value leaves the
     * table with no columns, and every later switch falls through to its default.
     */
    private int m_type;
    /**
     * Used only to supply the locale for the header bundle. It must be non-null and must be
     * assigned before initColumns runs, which the constructor's order of statements ensures.
     */
    private ReorgBean m_reorgBean;

    /** used to hold columns in reorg actual database storage layout in defined order.*/
    private static int[] m_colTypes = null;
    /**
     * Both projected arrays are static, so each construction of any instance reassigns them. The
     * constructor reads them right after initColumns fills them. Their length decides how many
     * columns the base table is given.
     */
    private static String[] m_colNames = null;

    /** used to hold all columns may appear in reorg actual database storage layout in defined order.*/
    private static int[] m_colAllTypes = { 0, 0, 0, 0,
        1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1,
        3,
        1
    };
    /**
     * Header text for all nineteen master columns, kept index-aligned with m_colAllTypes and the
     * COL_* constants. It is rebuilt from the bundle on every construction, so it holds the
     * headers of the most recently built table. Entry 17 is the only master column of type 3, the
     * check-box type that setDataAt converts to Boolean.
     */
    private static String[] m_colAllNames = null;

    /**
     * These are indexes into the master arrays. The first four (name, tablespace, extent
     * management, segment management) sit at the same positions in every subset. That is why
     * COL_EXTENT_MGMT and COL_SEGMENT_MGMT can also address the live table's columns. The other
     * indexes only make sense in the master list; the live table uses the per-layout constants
     * further down.
     */
    public static int COL_NAME = 0;
    public static int COL_TABLESPACE = 1;
    public static int COL_EXTENT_MGMT = 2;
    public static int COL_SEGMENT_MGMT = 3;
    public static int COL_FREE_SPACE = 4;
    public static int COL_USED_SPACE = 5;
    public static int COL_INIT_TRANS = 6;
    public static int COL_MAX_TRANS = 7;
    public static int COL_INIT_EXTENT_SIZE = 8;
    public static int COL_NEXT_EXTENT_SIZE = 9;
    public static int COL_EXTENT_INCR_SIZE = 10;
    public static int COL_MIN_EXTENTS = 11;
    public static int COL_MAX_EXTENTS = 12;
    public static int COL_FREE_LISTS = 13;
    public static int COL_FREE_LIST_GROUPS = 14;
    /**
     * Chunk and version percent, like store-in-row after them, appear only in the LOB subset. The
     * other three subsets end at free list groups, master index 14.
     */
    public static int COL_CHUNK = 15;
    public static int COL_PCTVERSION = 16;
    /**
     * Master index 17 is the Boolean store-in-row flag. It is reachable only through the LOB
     * subset, where it lands at table column 13.
     */
    public static int COL_STORE_IN_ROW = 17;
    /**
     * Gets a header from the COL_SIZE key and a type of 1 in the master arrays, but no subset
     * lists index 18, so none of the four layouts ever shows it.
     */
    public static int COL_CLUSTER_SIZE = 18; // not used for now. 

    /** Used to hold columns would be used in overflow segment storage. */
    private static int[] m_colForOverflowSegment = {
        COL_NAME, COL_TABLESPACE, COL_EXTENT_MGMT, COL_SEGMENT_MGMT,
        COL_FREE_SPACE, COL_USED_SPACE, COL_INIT_TRANS, COL_MAX_TRANS, COL_INIT_EXTENT_SIZE,
        COL_NEXT_EXTENT_SIZE, COL_EXTENT_INCR_SIZE, COL_MIN_EXTENTS, COL_MAX_EXTENTS, COL_FREE_LISTS,
        COL_FREE_LIST_GROUPS
    };

    /** Used to hold columns would be used in LOB columns storage. */
    private static int[] m_colForLOBColumns = {
        COL_NAME, COL_TABLESPACE, COL_EXTENT_MGMT, COL_SEGMENT_MGMT,
        COL_INIT_EXTENT_SIZE, COL_NEXT_EXTENT_SIZE, COL_EXTENT_INCR_SIZE, COL_MIN_EXTENTS,
        COL_MAX_EXTENTS, COL_FREE_LISTS, COL_FREE_LIST_GROUPS, COL_CHUNK, COL_PCTVERSION,
        COL_STORE_IN_ROW
    };

    /** Used to hold columns would be used in subpartitions of table storage. */
    private static int[] m_colForTableSubpartitions = {
        COL_NAME, COL_TABLESPACE, COL_EXTENT_MGMT, COL_SEGMENT_MGMT,
        COL_FREE_SPACE, COL_USED_SPACE, COL_INIT_TRANS, COL_MAX_TRANS, COL_INIT_EXTENT_SIZE,
        COL_NEXT_EXTENT_SIZE, COL_EXTENT_INCR_SIZE, COL_MIN_EXTENTS, COL_MAX_EXTENTS, COL_FREE_LISTS,
        COL_FREE_LIST_GROUPS
    };

    /** Used to hold columns would be used in subpartitions of index storage. */
    private static int[] m_colForIndexSubpartitions = {
        COL_NAME, COL_TABLESPACE, COL_EXTENT_MGMT, COL_SEGMENT_MGMT,
        COL_FREE_SPACE, COL_INIT_TRANS, COL_MAX_TRANS, COL_INIT_EXTENT_SIZE,
        COL_NEXT_EXTENT_SIZE, COL_EXTENT_INCR_SIZE, COL_MIN_EXTENTS, COL_MAX_EXTENTS, COL_FREE_LISTS,
        COL_FREE_LIST_GROUPS
    };

    /** Constant values for type of reorg table. */
    public static final int ATTR_OVERFLOW_SEGMENT = 1;
    public static final int ATTR_LOB_COLUMNS = 2;
    /**
     * The two partition values select the subpartition subsets m_colForTableSubpartitions and
     * m_colForIndexSubpartitions. The constants are also the case labels in every switch below.
     */
    public static final int ATTR_TABLE_PARTITIONS = 3;
    public static final int ATTR_INDEX_PARTITIONS = 4;

    /** Constant values for columns of referred storage page layout. */
    protected static final int OVERFLOW_SEG_COL_FREE_SPACE = 4;
    /**
     * Overflow positions equal the matching COL_* values, because the overflow subset is the first
     * fifteen master columns in order. Free space is therefore table column 4 and free list groups
     * is column 14.
     */
    protected static final int OVERFLOW_SEG_COL_USED_SPACE = 5;
    protected static final int OVERFLOW_SEG_COL_INIT_TRANS = 6;
    protected static final int OVERFLOW_SEG_COL_MAX_TRANS = 7;
    protected static final int OVERFLOW_SEG_COL_INIT_EXTENT_SIZE = 8;
    protected static final int OVERFLOW_SEG_COL_NEXT_EXTENT_SIZE = 9;
    protected static final int OVERFLOW_SEG_COL_EXTENT_INCR_SIZE = 10;
    protected static final int OVERFLOW_SEG_COL_MIN_EXTENTS = 11;
    protected static final int OVERFLOW_SEG_COL_MAX_EXTENTS = 12;
    protected static final int OVERFLOW_SEG_COL_FREE_LISTS = 13;
    protected static final int OVERFLOW_SEG_COL_FREE_LIST_GROUPS = 14;

    /**
     * The LOB subset skips master columns 4 to 7, so each LOB position is its master index minus
     * 4. Initial extent size, master 8, becomes table column 4, and store-in-row, master 17,
     * becomes column 13.
     */
    protected static final int LOB_COLUMNS_COL_INIT_EXTENT_SIZE = 4;
    protected static final int LOB_COLUMNS_COL_NEXT_EXTENT_SIZE = 5;
    protected static final int LOB_COLUMNS_COL_EXTENT_INCR_SIZE = 6;
    protected static final int LOB_COLUMNS_COL_MIN_EXTENTS = 7;
    protected static final int LOB_COLUMNS_COL_MAX_EXTENTS = 8;
    protected static final int LOB_COLUMNS_COL_FREE_LISTS = 9;
    protected static final int LOB_COLUMNS_COL_FREE_LIST_GROUPS = 10;
    protected static final int LOB_COLUMNS_COL_CHUNK = 11;
    protected static final int LOB_COLUMNS_COL_PCTVERSION = 12;
    /**
     * This is the one LOB position whose cells hold Boolean values rather than Strings. compare
     * casts it to Boolean, and setDataAt converts text written to it.
     */
    public static final int LOB_COLUMNS_COL_STORE_IN_ROW = 13;

    /**
     * Table subpartition positions repeat the overflow ones exactly, because both subsets list the
     * same fifteen master columns in the same order.
     */
    protected static final int TABLE_PARTS_COL_FREE_SPACE = 4;
    protected static final int TABLE_PARTS_COL_USED_SPACE = 5;
    protected static final int TABLE_PARTS_COL_INIT_TRANS = 6;
    protected static final int TABLE_PARTS_COL_MAX_TRANS = 7;
    protected static final int TABLE_PARTS_COL_INIT_EXTENT_SIZE = 8;
    protected static final int TABLE_PARTS_COL_NEXT_EXTENT_SIZE = 9;
    protected static final int TABLE_PARTS_COL_EXTENT_INCR_SIZE = 10;
    protected static final int TABLE_PARTS_COL_MIN_EXTENTS = 11;
    protected static final int TABLE_PARTS_COL_MAX_EXTENTS = 12;
    protected static final int TABLE_PARTS_COL_FREE_LISTS = 13;
    protected static final int TABLE_PARTS_COL_FREE_LIST_GROUPS = 14;

    /**
     * The index subset has no used-space column. From init trans onward, each position is
     * therefore one less than its master index: master 6 maps to 5, and master 14 maps to 13.
     */
    protected static final int INDEX_PARTS_COL_FREE_SPACE = 4;
    protected static final int INDEX_PARTS_COL_INIT_TRANS = 5;
    protected static final int INDEX_PARTS_COL_MAX_TRANS = 6;
    protected static final int INDEX_PARTS_COL_INIT_EXTENT_SIZE = 7;
    protected static final int INDEX_PARTS_COL_NEXT_EXTENT_SIZE = 8;
    protected static final int INDEX_PARTS_COL_EXTENT_INCR_SIZE = 9;
    protected static final int INDEX_PARTS_COL_MIN_EXTENTS = 10;
    protected static final int INDEX_PARTS_COL_MAX_EXTENTS = 11;
    protected static final int INDEX_PARTS_COL_FREE_LISTS = 12;
    protected static final int INDEX_PARTS_COL_FREE_LIST_GROUPS = 13;

    /** maximum column lengh */
    private static final int MAX_COL_LENGTH = 4;

    /**
     * Builds a table of the given ATTR_* layout. reorgBean must be non-null because its locale is
     * read while the headers load. An unrecognised type still constructs, with zero columns.
     */
    public ReorgObjectAttrTable(int type, ReorgBean reorgBean) {
        super();
        m_type = type;
        m_reorgBean = reorgBean;

        // Order matters here. initColumns needs m_type and m_reorgBean, which were assigned just
        // above. It must also fill the static type and name arrays before initialize and
        // setColumnNames read them; otherwise they would see null or another table's columns.
        initColumns();
        // initialize receives the freshly projected type array. Its length fixes the column count:
        // 15 for overflow or table partitions, 14 for LOB or index partitions.
        initialize(m_colTypes);
        // Names come from the array filled in the same pass as the types, so each header lines up
        // with the type passed on the line above.
        setColumnNames(m_colNames);
        // Limits are applied only after the columns exist. setColumnLengths addresses them by
        // per-layout position, not by master index.
        setColumnLengths();

        int nCol;
        // Every column, including the one hidden below, gets sorting status 1 and a string
        // comparator bound to its own index. For an unknown type m_colNames is empty, so this loop
        // runs zero times.
        for (nCol = 0; nCol < m_colNames.length; nCol++) {
            setColumnSortingStatus(nCol, 1);
            setComparator(nCol, new ReorgUIDSComparatorString(nCol));
        }
        setIndexOfFirstVisibleRow(0);

        // Column 3 is segment management in every subset, so this one index hides it in all four
        // layouts. setAttributesRWStatus still reads its value through getDataAt.
        setColumnHidden(COL_SEGMENT_MGMT, true);
    }

    /**
     * Returns the ATTR_* value given at construction. compare branches only on this table's type
     * and reads targetTable with the same positions, so the target should report the same value
     * here.
     */
    public int getType() {
        return m_type;
    }

    /**
     * initialize columns for storage layout table.
     */
    private void initColumns() {
        // load resource bundle dinamically
        ResourceBundle rsc = ResourceBundle.getBundle((reorgMsgClass == null ?
                                                       (reorgMsgClass =
                                                        loadClass("oracle.sysman.db.rsc.reorg.ReorgMsg")) :
                                                       reorgMsgClass).getName(),
                                                      m_reorgBean.getLocale());
        // init all columns name for storage layout
        m_colAllNames = new String[m_colAllTypes.length];
        // The bundle base name is the name of the message class. That class is resolved once
        // through loadClass and cached in reorgMsgClass. Keys are read eagerly, so a key missing
        // from the bundle makes getString throw MissingResourceException and construction fails.
        // Several keys differ from the constant names: index 8 uses COL_INIT_EXT_SIZE, 14 uses
        // COL_FREE_LIST_GRPS and 18 uses COL_SIZE.
        m_colAllNames[0] = rsc.getString("COL_NAME");
        m_colAllNames[1] = rsc.getString("COL_TABLESPACE");
        m_colAllNames[2] = rsc.getString("COL_EXTENT_MGMT");
        m_colAllNames[3] = rsc.getString("COL_SEGMENT_MGMT");
        m_colAllNames[4] = rsc.getString("COL_FREE_SPACE");
        m_colAllNames[5] = rsc.getString("COL_USED_SPACE");
        m_colAllNames[6] = rsc.getString("COL_INIT_TRANS");
        m_colAllNames[7] = rsc.getString("COL_MAX_TRANS");
        m_colAllNames[8] = rsc.getString("COL_INIT_EXT_SIZE");
        m_colAllNames[9] = rsc.getString("COL_NEXT_EXT_SIZE");
        m_colAllNames[10] = rsc.getString("COL_EXT_INCR_SIZE");
        m_colAllNames[11] = rsc.getString("COL_MIN_EXTENTS");
        m_colAllNames[12] = rsc.getString("COL_MAX_EXTENTS");
        m_colAllNames[13] = rsc.getString("COL_FREE_LISTS");
        m_colAllNames[14] = rsc.getString("COL_FREE_LIST_GRPS");
        m_colAllNames[15] = rsc.getString("COL_CHUNK");
        m_colAllNames[16] = rsc.getString("COL_PCTVERSION");
        m_colAllNames[17] = rsc.getString("COL_STORE_IN_ROW");
        m_colAllNames[18] = rsc.getString("COL_SIZE");

        // Each case copies types and names through its subset's index array, so table position i
        // holds master column subset[i]. For LOB with i = 13, subset[13] is 17, which yields type
        // 3 and the store-in-row header.
        switch (m_type) {
        case ATTR_OVERFLOW_SEGMENT:
            // setup columns used in overflow segment storage
            m_colTypes = new int[m_colForOverflowSegment.length];
            // Both arrays are sized by the subset, not the master list. An overflow table
            // therefore has 15 columns and no chunk, version percent or store-in-row column.
            m_colNames = new String[m_colForOverflowSegment.length];
            for (int index = 0; index < m_colForOverflowSegment.length; ++index) {
                m_colTypes[index] = m_colAllTypes[m_colForOverflowSegment[index]];
                m_colNames[index] = m_colAllNames[m_colForOverflowSegment[index]];
            }
            break;
        case ATTR_LOB_COLUMNS:
            // setup columns used in LOB columns storage
            m_colTypes = new int[m_colForLOBColumns.length];
            m_colNames = new String[m_colForLOBColumns.length];
            // Walking the subset in order is what places master 17 last, at position 13. The
            // public LOB_COLUMNS_COL_STORE_IN_ROW constant depends on that position.
            for (int index = 0; index < m_colForLOBColumns.length; ++index) {
                m_colTypes[index] = m_colAllTypes[m_colForLOBColumns[index]];
                m_colNames[index] = m_colAllNames[m_colForLOBColumns[index]];
            }
            break;
        case ATTR_TABLE_PARTITIONS:
            // setup columns used in subpartitions of table storage
            m_colTypes = new int[m_colForTableSubpartitions.length];
            m_colNames = new String[m_colForTableSubpartitions.length];
            // Table partitions reuse the overflow column list entry for entry, so the two layouts
            // share positions, limits and read-only rules.
            for (int index = 0; index < m_colForTableSubpartitions.length; ++index) {
                m_colTypes[index] = m_colAllTypes[m_colForTableSubpartitions[index]];
                m_colNames[index] = m_colAllNames[m_colForTableSubpartitions[index]];
            }
            break;
        case ATTR_INDEX_PARTITIONS:
            // setup columns used in subpartitions of index storage
            m_colTypes = new int[m_colForIndexSubpartitions.length];
            m_colNames = new String[m_colForIndexSubpartitions.length];
            // The index subset drops master 5, used space, so every later entry shifts left by
            // one. Master 6, init trans, lands at position 5.
            for (int index = 0; index < m_colForIndexSubpartitions.length; ++index) {
                m_colTypes[index] = m_colAllTypes[m_colForIndexSubpartitions[index]];
                m_colNames[index] = m_colAllNames[m_colForIndexSubpartitions[index]];
            }
            break;
            // default type will not be accepted.        
        default:
            // An unknown type yields zero columns rather than an exception. The table still
            // builds, but it shows nothing and every later switch does nothing.
            m_colTypes = new int[0];
            m_colNames = new String[0];
            break;
        }
    }

    /**
     * set maximum column lengths of current table corresponding to different type.
     */
    private void setColumnLengths() {
        // Every non-key column of the chosen layout gets the same maximum, MAX_COL_LENGTH, which
        // is 4. Columns 0 to 3 (name, tablespace and the two management columns) get no limit from
        // this method.
        switch (m_type) {
        case ATTR_OVERFLOW_SEGMENT:
            // set column lengths of overflow segment storage
            setMaximumLength(OVERFLOW_SEG_COL_FREE_SPACE, MAX_COL_LENGTH);
            setMaximumLength(OVERFLOW_SEG_COL_USED_SPACE, MAX_COL_LENGTH);

            setMaximumLength(OVERFLOW_SEG_COL_INIT_TRANS, MAX_COL_LENGTH);
            setMaximumLength(OVERFLOW_SEG_COL_MAX_TRANS, MAX_COL_LENGTH);

            setMaximumLength(OVERFLOW_SEG_COL_INIT_EXTENT_SIZE, MAX_COL_LENGTH);
            setMaximumLength(OVERFLOW_SEG_COL_NEXT_EXTENT_SIZE, MAX_COL_LENGTH);
            setMaximumLength(OVERFLOW_SEG_COL_EXTENT_INCR_SIZE, MAX_COL_LENGTH);
            setMaximumLength(OVERFLOW_SEG_COL_MIN_EXTENTS, MAX_COL_LENGTH);
            setMaximumLength(OVERFLOW_SEG_COL_MAX_EXTENTS, MAX_COL_LENGTH);
            setMaximumLength(OVERFLOW_SEG_COL_FREE_LISTS, MAX_COL_LENGTH);
            setMaximumLength(OVERFLOW_SEG_COL_FREE_LIST_GROUPS, MAX_COL_LENGTH);
            break;
        case ATTR_LOB_COLUMNS:
            // set column lengths of LOB columns storage
            setMaximumLength(LOB_COLUMNS_COL_INIT_EXTENT_SIZE, MAX_COL_LENGTH);
            setMaximumLength(LOB_COLUMNS_COL_NEXT_EXTENT_SIZE, MAX_COL_LENGTH);
            setMaximumLength(LOB_COLUMNS_COL_EXTENT_INCR_SIZE, MAX_COL_LENGTH);
            setMaximumLength(LOB_COLUMNS_COL_MIN_EXTENTS, MAX_COL_LENGTH);
            setMaximumLength(LOB_COLUMNS_COL_MAX_EXTENTS, MAX_COL_LENGTH);
            setMaximumLength(LOB_COLUMNS_COL_FREE_LISTS, MAX_COL_LENGTH);
            setMaximumLength(LOB_COLUMNS_COL_FREE_LIST_GROUPS, MAX_COL_LENGTH);
            setMaximumLength(LOB_COLUMNS_COL_CHUNK, MAX_COL_LENGTH);
            setMaximumLength(LOB_COLUMNS_COL_PCTVERSION, MAX_COL_LENGTH);
            setMaximumLength(LOB_COLUMNS_COL_STORE_IN_ROW, MAX_COL_LENGTH);
            break;
        case ATTR_TABLE_PARTITIONS:
            // set column lengths of table subpartition storage
            setMaximumLength(TABLE_PARTS_COL_FREE_SPACE, MAX_COL_LENGTH);
            setMaximumLength(TABLE_PARTS_COL_USED_SPACE, MAX_COL_LENGTH);

            setMaximumLength(TABLE_PARTS_COL_INIT_TRANS, MAX_COL_LENGTH);
            setMaximumLength(TABLE_PARTS_COL_MAX_TRANS, MAX_COL_LENGTH);

            setMaximumLength(TABLE_PARTS_COL_INIT_EXTENT_SIZE, MAX_COL_LENGTH);
            setMaximumLength(TABLE_PARTS_COL_NEXT_EXTENT_SIZE, MAX_COL_LENGTH);
            setMaximumLength(TABLE_PARTS_COL_EXTENT_INCR_SIZE, MAX_COL_LENGTH);
            setMaximumLength(TABLE_PARTS_COL_MIN_EXTENTS, MAX_COL_LENGTH);
            setMaximumLength(TABLE_PARTS_COL_MAX_EXTENTS, MAX_COL_LENGTH);
            setMaximumLength(TABLE_PARTS_COL_FREE_LISTS, MAX_COL_LENGTH);
            setMaximumLength(TABLE_PARTS_COL_FREE_LIST_GROUPS, MAX_COL_LENGTH);
            break;
        case ATTR_INDEX_PARTITIONS:
            // set column lengths of index subpartition storage table
            setMaximumLength(INDEX_PARTS_COL_FREE_SPACE, MAX_COL_LENGTH);

            setMaximumLength(INDEX_PARTS_COL_INIT_TRANS, MAX_COL_LENGTH);
            setMaximumLength(INDEX_PARTS_COL_MAX_TRANS, MAX_COL_LENGTH);

            setMaximumLength(INDEX_PARTS_COL_INIT_EXTENT_SIZE, MAX_COL_LENGTH);
            setMaximumLength(INDEX_PARTS_COL_NEXT_EXTENT_SIZE, MAX_COL_LENGTH);
            setMaximumLength(INDEX_PARTS_COL_EXTENT_INCR_SIZE, MAX_COL_LENGTH);
            setMaximumLength(INDEX_PARTS_COL_MIN_EXTENTS, MAX_COL_LENGTH);
            setMaximumLength(INDEX_PARTS_COL_MAX_EXTENTS, MAX_COL_LENGTH);
            setMaximumLength(INDEX_PARTS_COL_FREE_LISTS, MAX_COL_LENGTH);
            setMaximumLength(INDEX_PARTS_COL_FREE_LIST_GROUPS, MAX_COL_LENGTH);
            break;
            // default type will not be accepted.        
        default:
            // For an unknown type the static arrays are reset to empty again, which matches what
            // initColumns has already done.
            m_colTypes = new int[0];
            m_colNames = new String[0];
            break;
        }
    }

    /**
     * Set the read/write status of attrubutes in this table
     * based on their extent management,segment management.
     */
    public void setAttributesRWStatus() {
        // Scan and disable/enable cells based on table attribute setting.
        //
        for (int row = 0; row < getRowCount(); row++) {
            // Based on extent management and segment management,
            // we could figure out whether some attributes should be
            // editable or not.
            //
            String strExtentMgmt = (String) getDataAt(row, COL_EXTENT_MGMT);
            // With no rows this loop does nothing, so the method only has effect once rows are
            // loaded. The extent and segment management cells must be non-null Strings, because
            // equals is called on them. Matching is exact and case-sensitive.
            if (strExtentMgmt.equals("LOCAL")) {
                String strSegmentMgmt = (String) getDataAt(row, COL_SEGMENT_MGMT);
                // Any segment management value other than exactly MANUAL takes the automatic
                // branch. That includes AUTO and also lower-case manual.
                if (strSegmentMgmt.equals("MANUAL"))
                    setAttrRWStatusLocalManual(row);
                else
                    setAttrRWStatusLocalAuto(row);

            } else if (strExtentMgmt.equals("DICTIONARY")) {
                // Extent management values other than LOCAL and DICTIONARY leave that row's
                // read-only flags untouched, so they keep whatever state they had before.
                setAttrRWStatusDictionary(row);
            }
        }
    }

    /**
     * Set read/write status of attrubutes for LOCAL managed extent
     * with MANUAL segment management.
     */
    private void setAttrRWStatusLocalManual(int row) {
        // Manual segment management unlocks used space and the free list columns, while extent
        // sizing stays locked. For example, an overflow row with LOCAL and MANUAL ends with
        // columns 5, 13 and 14 editable and columns 8 to 12 read-only.
        switch (m_type) {
            // setting read/write status of overflow segment storage
        case ATTR_OVERFLOW_SEGMENT:
            setReadOnly(row, OVERFLOW_SEG_COL_USED_SPACE, false);
            setReadOnly(row, OVERFLOW_SEG_COL_FREE_LISTS, false);
            setReadOnly(row, OVERFLOW_SEG_COL_FREE_LIST_GROUPS, false);

            // Locally managed extents lock initial, next, increase, minimum and maximum extents in
            // every layout. Only the dictionary case unlocks them.
            setReadOnly(row, OVERFLOW_SEG_COL_INIT_EXTENT_SIZE, true);
            setReadOnly(row, OVERFLOW_SEG_COL_NEXT_EXTENT_SIZE, true);
            setReadOnly(row, OVERFLOW_SEG_COL_EXTENT_INCR_SIZE, true);
            setReadOnly(row, OVERFLOW_SEG_COL_MIN_EXTENTS, true);
            setReadOnly(row, OVERFLOW_SEG_COL_MAX_EXTENTS, true);

            // Free space and both transaction counts are editable in all three management modes,
            // in each layout that has those columns.
            setReadOnly(row, OVERFLOW_SEG_COL_FREE_SPACE, false);
            setReadOnly(row, OVERFLOW_SEG_COL_INIT_TRANS, false);
            setReadOnly(row, OVERFLOW_SEG_COL_MAX_TRANS, false);
            break;
            // setting read/write status of LOB columns storage
        case ATTR_LOB_COLUMNS:
            // LOB rows have no free-space, used-space or transaction columns. Here only free
            // lists, free list groups, chunk, version percent and store-in-row become editable.
            setReadOnly(row, LOB_COLUMNS_COL_FREE_LISTS, false);
            setReadOnly(row, LOB_COLUMNS_COL_FREE_LIST_GROUPS, false);

            setReadOnly(row, LOB_COLUMNS_COL_INIT_EXTENT_SIZE, true);
            setReadOnly(row, LOB_COLUMNS_COL_NEXT_EXTENT_SIZE, true);
            setReadOnly(row, LOB_COLUMNS_COL_EXTENT_INCR_SIZE, true);
            setReadOnly(row, LOB_COLUMNS_COL_MIN_EXTENTS, true);
            setReadOnly(row, LOB_COLUMNS_COL_MAX_EXTENTS, true);

            // Chunk, version percent and store-in-row are editable in all three management modes.
            setReadOnly(row, LOB_COLUMNS_COL_CHUNK, false);
            setReadOnly(row, LOB_COLUMNS_COL_PCTVERSION, false);
            setReadOnly(row, LOB_COLUMNS_COL_STORE_IN_ROW, false);
            break;
            // setting read/write status of table subpartition storage
        case ATTR_TABLE_PARTITIONS:
            // Table partitions follow the overflow rules here, column for column.
            setReadOnly(row, TABLE_PARTS_COL_USED_SPACE, false);
            setReadOnly(row, TABLE_PARTS_COL_FREE_LISTS, false);
            setReadOnly(row, TABLE_PARTS_COL_FREE_LIST_GROUPS, false);

            setReadOnly(row, TABLE_PARTS_COL_INIT_EXTENT_SIZE, true);
            setReadOnly(row, TABLE_PARTS_COL_NEXT_EXTENT_SIZE, true);
            setReadOnly(row, TABLE_PARTS_COL_EXTENT_INCR_SIZE, true);
            setReadOnly(row, TABLE_PARTS_COL_MIN_EXTENTS, true);
            setReadOnly(row, TABLE_PARTS_COL_MAX_EXTENTS, true);

            setReadOnly(row, TABLE_PARTS_COL_FREE_SPACE, false);
            setReadOnly(row, TABLE_PARTS_COL_INIT_TRANS, false);
            setReadOnly(row, TABLE_PARTS_COL_MAX_TRANS, false);
            break;
            // setting read/write status of index subpartition storage
        case ATTR_INDEX_PARTITIONS:
            // Index rows differ from table rows here only in having no used-space column to
            // unlock.
            setReadOnly(row, INDEX_PARTS_COL_FREE_LISTS, false);
            setReadOnly(row, INDEX_PARTS_COL_FREE_LIST_GROUPS, false);

            setReadOnly(row, INDEX_PARTS_COL_INIT_EXTENT_SIZE, true);
            setReadOnly(row, INDEX_PARTS_COL_NEXT_EXTENT_SIZE, true);
            setReadOnly(row, INDEX_PARTS_COL_EXTENT_INCR_SIZE, true);
            setReadOnly(row, INDEX_PARTS_COL_MIN_EXTENTS, true);
            setReadOnly(row, INDEX_PARTS_COL_MAX_EXTENTS, true);

            setReadOnly(row, INDEX_PARTS_COL_FREE_SPACE, false);
            setReadOnly(row, INDEX_PARTS_COL_INIT_TRANS, false);
            setReadOnly(row, INDEX_PARTS_COL_MAX_TRANS, false);
            break;
        default:
            break;
        }
    }

    /**
     * Set read/write status of attrubutes for LOCAL managed extent
     * with AUTO segment management.
     */
    private void setAttrRWStatusLocalAuto(int row) {
        // Automatic segment management also locks used space and the free lists. Apart from the
        // always-open free space and transaction columns, LOB keeps only chunk, version percent
        // and store-in-row editable. For example, a LOB row with LOCAL and AUTO has columns 4 to
        // 10 read-only and 11 to 13 editable.
        switch (m_type) {
        case ATTR_OVERFLOW_SEGMENT:
            // Used space is locked together with the two free list columns. These three open up
            // only under manual segment management with local extents, or, for table partitions,
            // used space also opens under dictionary management.
            setReadOnly(row, OVERFLOW_SEG_COL_USED_SPACE, true);
            setReadOnly(row, OVERFLOW_SEG_COL_FREE_LISTS, true);
            setReadOnly(row, OVERFLOW_SEG_COL_FREE_LIST_GROUPS, true);

            setReadOnly(row, OVERFLOW_SEG_COL_INIT_EXTENT_SIZE, true);
            setReadOnly(row, OVERFLOW_SEG_COL_NEXT_EXTENT_SIZE, true);
            setReadOnly(row, OVERFLOW_SEG_COL_EXTENT_INCR_SIZE, true);
            setReadOnly(row, OVERFLOW_SEG_COL_MIN_EXTENTS, true);
            setReadOnly(row, OVERFLOW_SEG_COL_MAX_EXTENTS, true);

            setReadOnly(row, OVERFLOW_SEG_COL_FREE_SPACE, false);
            setReadOnly(row, OVERFLOW_SEG_COL_INIT_TRANS, false);
            setReadOnly(row, OVERFLOW_SEG_COL_MAX_TRANS, false);
            break;
        case ATTR_LOB_COLUMNS:
            setReadOnly(row, LOB_COLUMNS_COL_FREE_LISTS, true);
            setReadOnly(row, LOB_COLUMNS_COL_FREE_LIST_GROUPS, true);

            setReadOnly(row, LOB_COLUMNS_COL_INIT_EXTENT_SIZE, true);
            setReadOnly(row, LOB_COLUMNS_COL_NEXT_EXTENT_SIZE, true);
            setReadOnly(row, LOB_COLUMNS_COL_EXTENT_INCR_SIZE, true);
            setReadOnly(row, LOB_COLUMNS_COL_MIN_EXTENTS, true);
            setReadOnly(row, LOB_COLUMNS_COL_MAX_EXTENTS, true);

            setReadOnly(row, LOB_COLUMNS_COL_CHUNK, false);
            setReadOnly(row, LOB_COLUMNS_COL_PCTVERSION, false);
            setReadOnly(row, LOB_COLUMNS_COL_STORE_IN_ROW, false);
            break;
        case ATTR_TABLE_PARTITIONS:
            setReadOnly(row, TABLE_PARTS_COL_USED_SPACE, true);
            setReadOnly(row, TABLE_PARTS_COL_FREE_LISTS, true);
            setReadOnly(row, TABLE_PARTS_COL_FREE_LIST_GROUPS, true);

            setReadOnly(row, TABLE_PARTS_COL_INIT_EXTENT_SIZE, true);
            setReadOnly(row, TABLE_PARTS_COL_NEXT_EXTENT_SIZE, true);
            setReadOnly(row, TABLE_PARTS_COL_EXTENT_INCR_SIZE, true);
            setReadOnly(row, TABLE_PARTS_COL_MIN_EXTENTS, true);
            setReadOnly(row, TABLE_PARTS_COL_MAX_EXTENTS, true);

            setReadOnly(row, TABLE_PARTS_COL_FREE_SPACE, false);
            setReadOnly(row, TABLE_PARTS_COL_INIT_TRANS, false);
            setReadOnly(row, TABLE_PARTS_COL_MAX_TRANS, false);
            break;
        case ATTR_INDEX_PARTITIONS:
            setReadOnly(row, INDEX_PARTS_COL_FREE_LISTS, true);
            setReadOnly(row, INDEX_PARTS_COL_FREE_LIST_GROUPS, true);

            setReadOnly(row, INDEX_PARTS_COL_INIT_EXTENT_SIZE, true);
            setReadOnly(row, INDEX_PARTS_COL_NEXT_EXTENT_SIZE, true);
            setReadOnly(row, INDEX_PARTS_COL_EXTENT_INCR_SIZE, true);
            setReadOnly(row, INDEX_PARTS_COL_MIN_EXTENTS, true);
            setReadOnly(row, INDEX_PARTS_COL_MAX_EXTENTS, true);

            setReadOnly(row, INDEX_PARTS_COL_FREE_SPACE, false);
            setReadOnly(row, INDEX_PARTS_COL_INIT_TRANS, false);
            setReadOnly(row, INDEX_PARTS_COL_MAX_TRANS, false);
            break;
        default:
            break;
        }
    }

    /**
     * Set read/write status of attrubutes for DICTIONARY managed extent.
     */
    private void setAttrRWStatusDictionary(int row) {
        // Dictionary-managed extents unlock the five extent sizing columns and lock free lists and
        // free list groups in every layout, the reverse of the local manual case for those
        // columns.
        switch (m_type) {
        case ATTR_OVERFLOW_SEGMENT:
            // For overflow rows used space is read-only in this mode. The table partition case
            // below leaves it editable.
            setReadOnly(row, OVERFLOW_SEG_COL_USED_SPACE, true);
            setReadOnly(row, OVERFLOW_SEG_COL_FREE_LISTS, true);
            setReadOnly(row, OVERFLOW_SEG_COL_FREE_LIST_GROUPS, true);

            setReadOnly(row, OVERFLOW_SEG_COL_INIT_EXTENT_SIZE, false);
            setReadOnly(row, OVERFLOW_SEG_COL_NEXT_EXTENT_SIZE, false);
            setReadOnly(row, OVERFLOW_SEG_COL_EXTENT_INCR_SIZE, false);
            setReadOnly(row, OVERFLOW_SEG_COL_MIN_EXTENTS, false);
            setReadOnly(row, OVERFLOW_SEG_COL_MAX_EXTENTS, false);

            setReadOnly(row, OVERFLOW_SEG_COL_FREE_SPACE, false);
            setReadOnly(row, OVERFLOW_SEG_COL_INIT_TRANS, false);
            setReadOnly(row, OVERFLOW_SEG_COL_MAX_TRANS, false);
            break;
        case ATTR_LOB_COLUMNS:
            setReadOnly(row, LOB_COLUMNS_COL_FREE_LISTS, true);
            setReadOnly(row, LOB_COLUMNS_COL_FREE_LIST_GROUPS, true);

            setReadOnly(row, LOB_COLUMNS_COL_INIT_EXTENT_SIZE, false);
            setReadOnly(row, LOB_COLUMNS_COL_NEXT_EXTENT_SIZE, false);
            setReadOnly(row, LOB_COLUMNS_COL_EXTENT_INCR_SIZE, false);
            setReadOnly(row, LOB_COLUMNS_COL_MIN_EXTENTS, false);
            setReadOnly(row, LOB_COLUMNS_COL_MAX_EXTENTS, false);

            setReadOnly(row, LOB_COLUMNS_COL_CHUNK, false);
            setReadOnly(row, LOB_COLUMNS_COL_PCTVERSION, false);
            setReadOnly(row, LOB_COLUMNS_COL_STORE_IN_ROW, false);
            break;
        case ATTR_TABLE_PARTITIONS:
            setReadOnly(row, TABLE_PARTS_COL_FREE_LISTS, true);
            setReadOnly(row, TABLE_PARTS_COL_FREE_LIST_GROUPS, true);

            setReadOnly(row, TABLE_PARTS_COL_INIT_EXTENT_SIZE, false);
            setReadOnly(row, TABLE_PARTS_COL_NEXT_EXTENT_SIZE, false);
            setReadOnly(row, TABLE_PARTS_COL_EXTENT_INCR_SIZE, false);
            setReadOnly(row, TABLE_PARTS_COL_MIN_EXTENTS, false);
            setReadOnly(row, TABLE_PARTS_COL_MAX_EXTENTS, false);

            setReadOnly(row, TABLE_PARTS_COL_FREE_SPACE, false);
            // Unlike the overflow case, used space stays editable for table partitions under
            // dictionary management.
            setReadOnly(row, TABLE_PARTS_COL_USED_SPACE, false);
            setReadOnly(row, TABLE_PARTS_COL_INIT_TRANS, false);
            setReadOnly(row, TABLE_PARTS_COL_MAX_TRANS, false);
            break;
        case ATTR_INDEX_PARTITIONS:
            setReadOnly(row, INDEX_PARTS_COL_FREE_LISTS, true);
            setReadOnly(row, INDEX_PARTS_COL_FREE_LIST_GROUPS, true);

            setReadOnly(row, INDEX_PARTS_COL_INIT_EXTENT_SIZE, false);
            setReadOnly(row, INDEX_PARTS_COL_NEXT_EXTENT_SIZE, false);
            setReadOnly(row, INDEX_PARTS_COL_EXTENT_INCR_SIZE, false);
            setReadOnly(row, INDEX_PARTS_COL_MIN_EXTENTS, false);
            setReadOnly(row, INDEX_PARTS_COL_MAX_EXTENTS, false);

            setReadOnly(row, INDEX_PARTS_COL_FREE_SPACE, false);
            setReadOnly(row, INDEX_PARTS_COL_INIT_TRANS, false);
            setReadOnly(row, INDEX_PARTS_COL_MAX_TRANS, false);
            break;
        default:
            break;
        }
    }

    /** 
     * Compares the given row of this table with the same row of the target table
     * and returns a storage holding this table's values that differ, or null if none differ.
     */
    public TREngStorage compare(ReorgObjectAttrTable targetTable, int tgt_row) throws CMUtilAssertionException {

        // Every attribute follows the same pattern. Read the cell from this table and from
        // targetTable at the same tgt_row. Only when both are non-null and the texts differ,
        // create the result on first need, set the attribute's flag and copy this table's value.
        // For example, this free space 10 against target 20 gives a storage with percent free 10.
        // Name, tablespace and both management columns are never compared.
        ReorgObjectAttrTable thisTable = this;
        // Stays null until the first difference is found. A null return therefore means either
        // that no compared cell differs or that the type matched no case.
        TREngStorage storage = null;
        Object thisObj = null;
        Object targetObj = null;

        // Both tables are read with this table's layout constants, so targetTable must have been
        // built with the same type. tgt_row must also be a valid row in both tables.
        switch (m_type) {
        case ATTR_OVERFLOW_SEGMENT: // Overflow Segment
        {
            //update percent free
            String thisPctFree = (String) thisTable.getDataAt(tgt_row, OVERFLOW_SEG_COL_FREE_SPACE);
            String targetPctFree = (String) targetTable.getDataAt(tgt_row, OVERFLOW_SEG_COL_FREE_SPACE);

            // Both sides must be present. A null on either side skips the attribute, so a cell
            // that is null in one table is never reported as a difference.
            if (thisPctFree != null && targetPctFree != null && !thisPctFree.equals(targetPctFree)) {
                // Creating the result lazily keeps it null when nothing differs. Every later block
                // repeats the same null check before writing.
                if (storage == null)
                    storage = new TREngStorage();
                storage.setPercentFreeSet(true);
                // Integer.decode accepts a sign and the 0x, # and leading-zero octal forms, so the
                // text 010 becomes 8. Non-numeric text throws NumberFormatException, which
                // propagates out of compare.
                storage.setPercentFree(Integer.decode(thisPctFree));
            }

            // Update percent used
            //
            String thisPctUsed = (String) thisTable.getDataAt(tgt_row, OVERFLOW_SEG_COL_USED_SPACE);
            String targetPctUsed = (String) targetTable.getDataAt(tgt_row, OVERFLOW_SEG_COL_USED_SPACE);

            if (thisPctUsed != null && targetPctUsed != null && !thisPctUsed.equals(targetPctUsed)) {
                if (storage == null)
                    storage = new TREngStorage();
                storage.setPercentUsedSet(true);
                storage.setPercentUsed(Integer.decode(thisPctUsed));
            }

            // Update INITTRANS 
            //
            String thisIniTrans = (String) thisTable.getDataAt(tgt_row, OVERFLOW_SEG_COL_INIT_TRANS);
            String targetIniTrans = (String) targetTable.getDataAt(tgt_row, OVERFLOW_SEG_COL_INIT_TRANS);

            if (thisIniTrans != null && targetIniTrans != null && !thisIniTrans.equals(targetIniTrans)) {
                if (storage == null)
                    storage = new TREngStorage();
                storage.setIniTransSet(true);
                storage.setIniTrans(Integer.decode(thisIniTrans));
            }

            // Update MAXTRANS 
            //
            String thisMaxTrans = (String) thisTable.getDataAt(tgt_row, OVERFLOW_SEG_COL_MAX_TRANS);
            String targetMaxTrans = (String) targetTable.getDataAt(tgt_row, OVERFLOW_SEG_COL_MAX_TRANS);

            if (thisMaxTrans != null && targetMaxTrans != null && !thisMaxTrans.equals(targetMaxTrans)) {
                if (storage == null)
                    storage = new TREngStorage();
                storage.setMaxTransSet(true);
                storage.setMaxTrans(Integer.decode(thisMaxTrans));
            }

            // Update Initial Extent 
            //
            String thisInitExtent = (String) thisTable.getDataAt(tgt_row, OVERFLOW_SEG_COL_INIT_EXTENT_SIZE);
            String targetInitExtent = (String) targetTable.getDataAt(tgt_row, OVERFLOW_SEG_COL_INIT_EXTENT_SIZE);

            // Only this table's text is decoded. The target text is used only in equals, so a
            // non-numeric target cell cannot throw here.
            if (thisInitExtent != null && targetInitExtent != null && !thisInitExtent.equals(targetInitExtent)) {
                if (storage == null)
                    storage = new TREngStorage();
                // Extent sizes are stored as a CMUtilIntKOrMDiffValue built from the decoded int
                // and the constant 2, rather than as a plain Integer.
                CMUtilIntKOrMDiffValue ext = new CMUtilIntKOrMDiffValue(Integer.decode(thisInitExtent).intValue(),
                                                                        2);
                storage.setInitialExtentSet(true);
                storage.setInitialExtent(ext);
            }

            // Update Next Extent 
            //
            String thisNextExtent = (String) thisTable.getDataAt(tgt_row, OVERFLOW_SEG_COL_NEXT_EXTENT_SIZE);
            String targetNextExtent = (String) targetTable.getDataAt(tgt_row, OVERFLOW_SEG_COL_NEXT_EXTENT_SIZE);

            if (thisNextExtent != null && targetNextExtent != null && !thisNextExtent.equals(targetNextExtent)) {
                if (storage == null)
                    storage = new TREngStorage();
                CMUtilIntKOrMDiffValue ext = new CMUtilIntKOrMDiffValue(Integer.decode(thisNextExtent).intValue(),
                                                                        2);
                storage.setNextExtentSet(true);
                storage.setNextExtent(ext);
            }
            // Update Percent increase
 			//
            String thisPctInc = (String) thisTable.getDataAt(tgt_row, OVERFLOW_SEG_COL_EXTENT_INCR_SIZE);
            String targetPctInc = (String) targetTable.getDataAt(tgt_row, OVERFLOW_SEG_COL_EXTENT_INCR_SIZE);

            // Percent increase comes from the extent-increase column, master index 10. It is
            // stored as a plain Integer, unlike the two extent sizes above.
            if (thisPctInc != null && targetPctInc != null && !thisPctInc.equals(targetPctInc)) {
                if (storage == null)
                    storage = new TREngStorage();
                storage.setPercentIncreaseSet(true);
                storage.setPercentIncrease(Integer.decode(thisPctInc));
            }

            // Update Min-Extents 
            //
            String thisMinExts = (String) thisTable.getDataAt(tgt_row, OVERFLOW_SEG_COL_MIN_EXTENTS);
            String targetMinExts = (String) targetTable.getDataAt(tgt_row, OVERFLOW_SEG_COL_MIN_EXTENTS);

            if (thisMinExts != null && targetMinExts != null && !thisMinExts.equals(targetMinExts)) {
                if (storage == null)
                    storage = new TREngStorage();
                storage.setMinExtentsSet(true);
                storage.setMinExtents(Integer.decode(thisMinExts));
            }

            // Update MAX-Extents 
            //
            String thisMaxExts = (String) thisTable.getDataAt(tgt_row, OVERFLOW_SEG_COL_MAX_EXTENTS);
            String targetMaxExts = (String) targetTable.getDataAt(tgt_row, OVERFLOW_SEG_COL_MAX_EXTENTS);
            // Max extents go through CMUtilIntUnlimDiffValue.setInteger. Any non-numeric text
            // fails inside Integer.decode before the wrapper is reached.
            if (thisMaxExts != null && targetMaxExts != null && !thisMaxExts.equals(targetMaxExts)) {
                if (storage == null)
                    storage = new TREngStorage();
                CMUtilIntUnlimDiffValue ext = new CMUtilIntUnlimDiffValue();
                ext.setInteger(Integer.decode(thisMaxExts));
                storage.setMaxExtentsSet(true);
                storage.setMaxExtents(ext);
            }

            // Update FREELISTS 
            //
            String thisFreeLists = (String) thisTable.getDataAt(tgt_row, OVERFLOW_SEG_COL_FREE_LISTS);
            String targetFreeLists = (String) targetTable.getDataAt(tgt_row, OVERFLOW_SEG_COL_FREE_LISTS);

            if (thisFreeLists != null && targetFreeLists != null && !thisFreeLists.equals(targetFreeLists)) {
                if (storage == null)
                    storage = new TREngStorage();
                storage.setFreelistsSet(true);
                storage.setFreelists(Integer.decode(thisFreeLists));
            }

            // Update FREELIST GROUPS 
            //
            String thisFreeListGrps = (String) thisTable.getDataAt(tgt_row, OVERFLOW_SEG_COL_FREE_LIST_GROUPS);
            String targetFreeListGrps = (String) targetTable.getDataAt(tgt_row, OVERFLOW_SEG_COL_FREE_LIST_GROUPS);

            if (thisFreeListGrps != null && targetFreeListGrps != null &&
                !thisFreeListGrps.equals(targetFreeListGrps)) {
                if (storage == null)
                    storage = new TREngStorage();
                storage.setFreelistGroupsSet(true);
                storage.setFreelistGroups(Integer.decode(thisFreeListGrps));
            }
        }
            // The braces give each case its own scope, which is what allows every branch to reuse
            // the same local variable names.
            break;
        // LOB rows compare extent sizing, free lists, chunk, version percent and store-in-row.
        // Percent free, percent used and the transaction counts are not in this layout, so they
        // are never set.
        case ATTR_LOB_COLUMNS: // LOB Columns Storage
        {
            // Update Initial Extent 
            //
            String thisInitExtent = (String) thisTable.getDataAt(tgt_row, LOB_COLUMNS_COL_INIT_EXTENT_SIZE);
            String targetInitExtent = (String) targetTable.getDataAt(tgt_row, LOB_COLUMNS_COL_INIT_EXTENT_SIZE);

            // The LOB branch starts straight at extent sizing, table column 4, because master
            // columns 4 to 7 are not part of this layout.
            if (thisInitExtent != null && targetInitExtent != null && !thisInitExtent.equals(targetInitExtent)) {
                if (storage == null)
                    storage = new TREngStorage();
                CMUtilIntKOrMDiffValue ext = new CMUtilIntKOrMDiffValue(Integer.decode(thisInitExtent).intValue(),
                                                                        2);
                storage.setInitialExtentSet(true);
                storage.setInitialExtent(ext);
            }

            // Update Next Extent 
            //
            String thisNextExtent = (String) thisTable.getDataAt(tgt_row, LOB_COLUMNS_COL_NEXT_EXTENT_SIZE);
            String targetNextExtent = (String) targetTable.getDataAt(tgt_row, LOB_COLUMNS_COL_NEXT_EXTENT_SIZE);

            if (thisNextExtent != null && targetNextExtent != null && !thisNextExtent.equals(targetNextExtent)) {
                if (storage == null)
                    storage = new TREngStorage();
                CMUtilIntKOrMDiffValue ext = new CMUtilIntKOrMDiffValue(Integer.decode(thisNextExtent).intValue(),
                                                                        2);
                storage.setNextExtentSet(true);
                storage.setNextExtent(ext);
            }

            // Update Percent increase
            //
            String thisPctInc = (String) thisTable.getDataAt(tgt_row, LOB_COLUMNS_COL_EXTENT_INCR_SIZE);
            String targetPctInc = (String) targetTable.getDataAt(tgt_row, LOB_COLUMNS_COL_EXTENT_INCR_SIZE);

            if (thisPctInc != null && targetPctInc != null && !thisPctInc.equals(targetPctInc)) {
                if (storage == null)
                    storage = new TREngStorage();
                storage.setPercentIncreaseSet(true);
                storage.setPercentIncrease(Integer.decode(thisPctInc));
            }

            // Update MINEXTENTS 
            //
            String thisMinExts = (String) thisTable.getDataAt(tgt_row, LOB_COLUMNS_COL_MIN_EXTENTS);
            String targetMinExts = (String) targetTable.getDataAt(tgt_row, LOB_COLUMNS_COL_MIN_EXTENTS);

            if (thisMinExts != null && targetMinExts != null && !thisMinExts.equals(targetMinExts)) {
                if (storage == null)
                    storage = new TREngStorage();
                storage.setMinExtentsSet(true);
                storage.setMinExtents(Integer.decode(thisMinExts));
            }

            // Update MAXEXTENTS 
            //
            String thisMaxExts = (String) thisTable.getDataAt(tgt_row, LOB_COLUMNS_COL_MAX_EXTENTS);
            String targetMaxExts = (String) targetTable.getDataAt(tgt_row, LOB_COLUMNS_COL_MAX_EXTENTS);

            if (thisMaxExts != null && targetMaxExts != null && !thisMaxExts.equals(targetMaxExts)) {
                if (storage == null)
                    storage = new TREngStorage();
                CMUtilIntUnlimDiffValue ext = new CMUtilIntUnlimDiffValue();
                ext.setInteger(Integer.decode(thisMaxExts));
                storage.setMaxExtentsSet(true);
                storage.setMaxExtents(ext);
            }

            // Update FREELISTS 
            //
            String thisFreeLists = (String) thisTable.getDataAt(tgt_row, LOB_COLUMNS_COL_FREE_LISTS);
            String targetFreeLists = (String) targetTable.getDataAt(tgt_row, LOB_COLUMNS_COL_FREE_LISTS);

            if (thisFreeLists != null && targetFreeLists != null && !thisFreeLists.equals(targetFreeLists)) {
                if (storage == null)
                    storage = new TREngStorage();
                storage.setFreelistsSet(true);
                storage.setFreelists(Integer.decode(thisFreeLists));
            }

            // Update FREELIST GROUPS 
            //
            String thisFreeListGrps = (String) thisTable.getDataAt(tgt_row, LOB_COLUMNS_COL_FREE_LIST_GROUPS);
            String targetFreeListGrps = (String) targetTable.getDataAt(tgt_row, LOB_COLUMNS_COL_FREE_LIST_GROUPS);

            if (thisFreeListGrps != null && targetFreeListGrps != null &&
                !thisFreeListGrps.equals(targetFreeListGrps)) {
                if (storage == null)
                    storage = new TREngStorage();
                storage.setFreelistGroupsSet(true);
                storage.setFreelistGroups(Integer.decode(thisFreeListGrps));
            }

            // Update CHUNK
            //
            String thisChunk = (String) thisTable.getDataAt(tgt_row, LOB_COLUMNS_COL_CHUNK);
            String targetChunk = (String) targetTable.getDataAt(tgt_row, LOB_COLUMNS_COL_CHUNK);

            if (thisChunk != null && targetChunk != null && !thisChunk.equals(targetChunk)) {
                if (storage == null)
                    storage = new TREngStorage();
                storage.setChunkSet(true);
                storage.setChunk(Integer.decode(thisChunk));
            }

            // Update PCTVersion
            //
            String thisPctVersion = (String) thisTable.getDataAt(tgt_row, LOB_COLUMNS_COL_PCTVERSION);
            String targetPctVersion = (String) targetTable.getDataAt(tgt_row, LOB_COLUMNS_COL_PCTVERSION);

            if (thisPctVersion != null && targetPctVersion != null && !thisPctVersion.equals(targetPctVersion)) {
                if (storage == null)
                    storage = new TREngStorage();
                storage.setPercentVersionSet(true);
                storage.setPercentVersion(Integer.decode(thisPctVersion));
            }

            // Update Store In Row
            //
            Boolean thisStoreInRow = (Boolean) thisTable.getDataAt(tgt_row, LOB_COLUMNS_COL_STORE_IN_ROW);
            Boolean targetStoreInRow = (Boolean) targetTable.getDataAt(tgt_row, LOB_COLUMNS_COL_STORE_IN_ROW);

            // Store-in-row cells are Boolean objects, which setDataAt produces from text, so
            // Boolean.equals compares their values. This table's Boolean is handed to the storage
            // unchanged.
            if (thisStoreInRow != null && targetStoreInRow != null && !thisStoreInRow.equals(targetStoreInRow)) {
                if (storage == null)
                    storage = new TREngStorage();
                storage.setStoreInRowSet(true);
                storage.setStoreInRow(thisStoreInRow);
            }
        }
            break;
        // Table partition rows compare the same eleven attributes as overflow rows, at identical
        // column positions.
        case ATTR_TABLE_PARTITIONS: //Table Partitions
        {
            //update percent free
            String thisPctFree = (String) thisTable.getDataAt(tgt_row, TABLE_PARTS_COL_FREE_SPACE);
            String targetPctFree = (String) targetTable.getDataAt(tgt_row, TABLE_PARTS_COL_FREE_SPACE);

            if (thisPctFree != null && targetPctFree != null && !thisPctFree.equals(targetPctFree)) {
                if (storage == null)
                    storage = new TREngStorage();
                storage.setPercentFreeSet(true);
                storage.setPercentFree(Integer.decode(thisPctFree));
            }

            // Update percent used
            //
            String thisPctUsed = (String) thisTable.getDataAt(tgt_row, TABLE_PARTS_COL_USED_SPACE);
            String targetPctUsed = (String) targetTable.getDataAt(tgt_row, TABLE_PARTS_COL_USED_SPACE);

            if (thisPctUsed != null && targetPctUsed != null && !thisPctUsed.equals(targetPctUsed)) {
                if (storage == null)
                    storage = new TREngStorage();
                storage.setPercentUsedSet(true);
                storage.setPercentUsed(Integer.decode(thisPctUsed));
            }

            // Update INITTRANS 
            //
            String thisIniTrans = (String) thisTable.getDataAt(tgt_row, TABLE_PARTS_COL_INIT_TRANS);
            String targetIniTrans = (String) targetTable.getDataAt(tgt_row, TABLE_PARTS_COL_INIT_TRANS);

            if (thisIniTrans != null && targetIniTrans != null && !thisIniTrans.equals(targetIniTrans)) {
                if (storage == null)
                    storage = new TREngStorage();
                storage.setIniTransSet(true);
                storage.setIniTrans(Integer.decode(thisIniTrans));
            }

            // Update MAXTRANS 
            //
            String thisMaxTrans = (String) thisTable.getDataAt(tgt_row, TABLE_PARTS_COL_MAX_TRANS);
            String targetMaxTrans = (String) targetTable.getDataAt(tgt_row, TABLE_PARTS_COL_MAX_TRANS);

            if (thisMaxTrans != null && targetMaxTrans != null && !thisMaxTrans.equals(targetMaxTrans)) {
                if (storage == null)
                    storage = new TREngStorage();
                storage.setMaxTransSet(true);
                storage.setMaxTrans(Integer.decode(thisMaxTrans));
            }

            // Update Initial Extent 
            //
            String thisInitExtent = (String) thisTable.getDataAt(tgt_row, TABLE_PARTS_COL_INIT_EXTENT_SIZE);
            String targetInitExtent = (String) targetTable.getDataAt(tgt_row, TABLE_PARTS_COL_INIT_EXTENT_SIZE);

            if (thisInitExtent != null && targetInitExtent != null && !thisInitExtent.equals(targetInitExtent)) {
                if (storage == null)
                    storage = new TREngStorage();
                CMUtilIntKOrMDiffValue ext = new CMUtilIntKOrMDiffValue(Integer.decode(thisInitExtent).intValue(),
                                                                        2);
                storage.setInitialExtentSet(true);
                storage.setInitialExtent(ext);
            }

            // Update Next Extent 
            //
            String thisNextExtent = (String) thisTable.getDataAt(tgt_row, TABLE_PARTS_COL_NEXT_EXTENT_SIZE);
            String targetNextExtent = (String) targetTable.getDataAt(tgt_row, TABLE_PARTS_COL_NEXT_EXTENT_SIZE);

            if (thisNextExtent != null && targetNextExtent != null && !thisNextExtent.equals(targetNextExtent)) {
                if (storage == null)
                    storage = new TREngStorage();
                CMUtilIntKOrMDiffValue ext = new CMUtilIntKOrMDiffValue(Integer.decode(thisNextExtent).intValue(),
                                                                        2);
                storage.setNextExtentSet(true);
                storage.setNextExtent(ext);
            }
            // Update Percent increase
			//
			String thisPctInc = (String)thisTable.getDataAt(tgt_row, TABLE_PARTS_COL_EXTENT_INCR_SIZE);
			String targetPctInc = (String)targetTable.getDataAt(tgt_row, TABLE_PARTS_COL_EXTENT_INCR_SIZE);
			
			if (thisPctInc != null && targetPctInc != null && !thisPctInc.equals(targetPctInc))
			{
				if (storage == null)
					storage = new TREngStorage();
				storage.setPercentIncreaseSet(true);
				storage.setPercentIncrease(Integer.decode(thisPctInc));		                
			}
            // Update Min-Extents 
            //
            String thisMinExts = (String) thisTable.getDataAt(tgt_row, TABLE_PARTS_COL_MIN_EXTENTS);
            String targetMinExts = (String) targetTable.getDataAt(tgt_row, TABLE_PARTS_COL_MIN_EXTENTS);

            if (thisMinExts != null && targetMinExts != null && !thisMinExts.equals(targetMinExts)) {
                if (storage == null)
                    storage = new TREngStorage();
                storage.setMinExtentsSet(true);
                storage.setMinExtents(Integer.decode(thisMinExts));
            }

            // Update MAX-Extents 
            //
            String thisMaxExts = (String) thisTable.getDataAt(tgt_row, TABLE_PARTS_COL_MAX_EXTENTS);
            String targetMaxExts = (String) targetTable.getDataAt(tgt_row, TABLE_PARTS_COL_MAX_EXTENTS);
            if (thisMaxExts != null && targetMaxExts != null && !thisMaxExts.equals(targetMaxExts)) {
                if (storage == null)
                    storage = new TREngStorage();
                CMUtilIntUnlimDiffValue ext = new CMUtilIntUnlimDiffValue();
                ext.setInteger(Integer.decode(thisMaxExts));
                storage.setMaxExtentsSet(true);
                storage.setMaxExtents(ext);
            }

            // Update FREELISTS 
            //
            String thisFreeLists = (String) thisTable.getDataAt(tgt_row, TABLE_PARTS_COL_FREE_LISTS);
            String targetFreeLists = (String) targetTable.getDataAt(tgt_row, TABLE_PARTS_COL_FREE_LISTS);

            if (thisFreeLists != null && targetFreeLists != null && !thisFreeLists.equals(targetFreeLists)) {
                if (storage == null)
                    storage = new TREngStorage();
                storage.setFreelistsSet(true);
                storage.setFreelists(Integer.decode(thisFreeLists));
            }

            // Update FREELIST GROUPS 
            //
            String thisFreeListGrps = (String) thisTable.getDataAt(tgt_row, TABLE_PARTS_COL_FREE_LIST_GROUPS);
            String targetFreeListGrps = (String) targetTable.getDataAt(tgt_row, TABLE_PARTS_COL_FREE_LIST_GROUPS);

            if (thisFreeListGrps != null && targetFreeListGrps != null &&
                !thisFreeListGrps.equals(targetFreeListGrps)) {
                if (storage == null)
                    storage = new TREngStorage();
                storage.setFreelistGroupsSet(true);
                storage.setFreelistGroups(Integer.decode(thisFreeListGrps));
            }
       	}
            break;
        // Index partition rows compare the overflow set without percent used. They use the index
        // positions, which shift down by one from init trans onward.
        case ATTR_INDEX_PARTITIONS: // Index Partitions
        {

            //update percent free
            String thisPctFree = (String) thisTable.getDataAt(tgt_row, INDEX_PARTS_COL_FREE_SPACE);
            String targetPctFree = (String) targetTable.getDataAt(tgt_row, INDEX_PARTS_COL_FREE_SPACE);

            if (thisPctFree != null && targetPctFree != null && !thisPctFree.equals(targetPctFree)) {
                if (storage == null)
                    storage = new TREngStorage();
                storage.setPercentFreeSet(true);
                storage.setPercentFree(Integer.decode(thisPctFree));
            }

            // Update INITTRANS 
            //
            String thisIniTrans = (String) thisTable.getDataAt(tgt_row, INDEX_PARTS_COL_INIT_TRANS);
            String targetIniTrans = (String) targetTable.getDataAt(tgt_row, INDEX_PARTS_COL_INIT_TRANS);

            if (thisIniTrans != null && targetIniTrans != null && !thisIniTrans.equals(targetIniTrans)) {
                if (storage == null)
                    storage = new TREngStorage();
                storage.setIniTransSet(true);
                storage.setIniTrans(Integer.decode(thisIniTrans));
            }

            // Update MAXTRANS 
            //
            String thisMaxTrans = (String) thisTable.getDataAt(tgt_row, INDEX_PARTS_COL_MAX_TRANS);
            String targetMaxTrans = (String) targetTable.getDataAt(tgt_row, INDEX_PARTS_COL_MAX_TRANS);

            if (thisMaxTrans != null && targetMaxTrans != null && !thisMaxTrans.equals(targetMaxTrans)) {
                if (storage == null)
                    storage = new TREngStorage();
                storage.setMaxTransSet(true);
                storage.setMaxTrans(Integer.decode(thisMaxTrans));
            }

            // Update Initial Extent 
            //
            String thisInitExtent = (String) thisTable.getDataAt(tgt_row, INDEX_PARTS_COL_INIT_EXTENT_SIZE);
            String targetInitExtent = (String) targetTable.getDataAt(tgt_row, INDEX_PARTS_COL_INIT_EXTENT_SIZE);

            if (thisInitExtent != null && targetInitExtent != null && !thisInitExtent.equals(targetInitExtent)) {
                if (storage == null)
                    storage = new TREngStorage();
                CMUtilIntKOrMDiffValue ext = new CMUtilIntKOrMDiffValue(Integer.decode(thisInitExtent).intValue(),
                                                                        2);
                storage.setInitialExtentSet(true);
                storage.setInitialExtent(ext);
            }

            // Update Next Extent 
            //
            String thisNextExtent = (String) thisTable.getDataAt(tgt_row, INDEX_PARTS_COL_NEXT_EXTENT_SIZE);
            String targetNextExtent = (String) targetTable.getDataAt(tgt_row, INDEX_PARTS_COL_NEXT_EXTENT_SIZE);

            if (thisNextExtent != null && targetNextExtent != null && !thisNextExtent.equals(targetNextExtent)) {
                if (storage == null)
                    storage = new TREngStorage();
                CMUtilIntKOrMDiffValue ext = new CMUtilIntKOrMDiffValue(Integer.decode(thisNextExtent).intValue(),
                                                                        2);
                storage.setNextExtentSet(true);
                storage.setNextExtent(ext);
            }
            // Update Percent increase
 			//
            String thisPctInc = (String) thisTable.getDataAt(tgt_row, INDEX_PARTS_COL_EXTENT_INCR_SIZE);
            String targetPctInc = (String) targetTable.getDataAt(tgt_row, INDEX_PARTS_COL_EXTENT_INCR_SIZE);

            if (thisPctInc != null && targetPctInc != null && !thisPctInc.equals(targetPctInc)) {
                if (storage == null)
                    storage = new TREngStorage();
                storage.setPercentIncreaseSet(true);
                storage.setPercentIncrease(Integer.decode(thisPctInc));
            }
            // Update Min-Extents 
            //
            String thisMinExts = (String) thisTable.getDataAt(tgt_row, INDEX_PARTS_COL_MIN_EXTENTS);
            String targetMinExts = (String) targetTable.getDataAt(tgt_row, INDEX_PARTS_COL_MIN_EXTENTS);

            if (thisMinExts != null && targetMinExts != null && !thisMinExts.equals(targetMinExts)) {
                if (storage == null)
                    storage = new TREngStorage();
                storage.setMinExtentsSet(true);
                storage.setMinExtents(Integer.decode(thisMinExts));
            }

            // Update MAX-Extents 
            //
            String thisMaxExts = (String) thisTable.getDataAt(tgt_row, INDEX_PARTS_COL_MAX_EXTENTS);
            String targetMaxExts = (String) targetTable.getDataAt(tgt_row, INDEX_PARTS_COL_MAX_EXTENTS);
            if (thisMaxExts != null && targetMaxExts != null && !thisMaxExts.equals(targetMaxExts)) {
                if (storage == null)
                    storage = new TREngStorage();
                CMUtilIntUnlimDiffValue ext = new CMUtilIntUnlimDiffValue();
                ext.setInteger(Integer.decode(thisMaxExts));
                storage.setMaxExtentsSet(true);
                storage.setMaxExtents(ext);
            }

            // Update FREELISTS 
            //
            String thisFreeLists = (String) thisTable.getDataAt(tgt_row, INDEX_PARTS_COL_FREE_LISTS);
            String targetFreeLists = (String) targetTable.getDataAt(tgt_row, INDEX_PARTS_COL_FREE_LISTS);

            if (thisFreeLists != null && targetFreeLists != null && !thisFreeLists.equals(targetFreeLists)) {
                if (storage == null)
                    storage = new TREngStorage();
                storage.setFreelistsSet(true);
                storage.setFreelists(Integer.decode(thisFreeLists));
            }

            // Update FREELIST GROUPS 
            //
            String thisFreeListGrps = (String) thisTable.getDataAt(tgt_row, INDEX_PARTS_COL_FREE_LIST_GROUPS);
            String targetFreeListGrps = (String) targetTable.getDataAt(tgt_row, INDEX_PARTS_COL_FREE_LIST_GROUPS);

            if (thisFreeListGrps != null && targetFreeListGrps != null &&
                !thisFreeListGrps.equals(targetFreeListGrps)) {
                if (storage == null)
                    storage = new TREngStorage();
                storage.setFreelistGroupsSet(true);
                storage.setFreelistGroups(Integer.decode(thisFreeListGrps));
            }
        }
            break;
        // An unknown type compares nothing and returns null, the same result as two identical
        // rows.
        default:
            break;
        }
        // Only the attributes whose Set flag was raised were filled in by this call. The flags,
        // not the values, tell the caller which attributes differ.
        return storage;
    }


    /**
     * override setDataAt ( row/col/obj ) so that String data put into a check box
     * column (type 3) is stored as a Boolean: "YES" or "on" gives true, any other
     * text gives false. Other data is stored unchanged.
     */
    public void setDataAt(int rowIndex, // row of data to set
                          int columnIndex, // column of data to set
                          Object data) // data value to set
    {
        // Only rows that are already allocated can be written. An index equal to or beyond
        // rows.size() throws RuntimeException instead of growing the table.
        if (rowIndex >= rows.size()) {
            throw new RuntimeException("rowIndex out of bounds: call addRows(n) first");
        } else if (getColumnType(columnIndex) == 3) {
            // Type 3 is the check-box type, carried in this class only by master column 17.
            // Mapping text to Boolean is what lets compare cast the store-in-row cells to Boolean.
            // A Boolean or any other non-String object is stored unchanged, and columns of other
            // types take any value without conversion.
            if (data instanceof String) {
                String strData = (String) data;
                // Matching is exact, so YES and on give true while yes, Y or TRUE give false. For
                // example, writing the text on to column 13 of a LOB table, which has type 3
                // there, stores Boolean true.
                if (strData.equals("YES") || strData.equals("on"))
                    ((ReorgUIDSCell[]) rows.elementAt(rowIndex))[columnIndex].data = new Boolean(true);
                else
                    ((ReorgUIDSCell[]) rows.elementAt(rowIndex))[columnIndex].data = new Boolean(false);
            } else
                ((ReorgUIDSCell[]) rows.elementAt(rowIndex))[columnIndex].data = data;

        } else
            ((ReorgUIDSCell[]) rows.elementAt(rowIndex))[columnIndex].data = data;
    }

    // static fields for resource bundle
    static Class reorgMsgClass;

    /**
     * Resolves the message class by name so that initColumns can take the bundle base name from
     * getName. After the first call, initColumns reuses the cached reorgMsgClass instead of
     * calling this again.
     */
    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            // A missing class is rethrown as NoClassDefFoundError carrying the original message.
            // Because that is an Error rather than a checked exception, the constructor that
            // triggers the load needs no throws clause.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
  }
