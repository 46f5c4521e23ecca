/*
 * Backs an editable, paged table of partitions or subpartitions: subclasses supply the columns,
 * cell data and new-partition objects, and this class handles selection, block paging, name
 * search, new-partition naming, tablespace assignment, validation and localized headers. All
 * partition data lives in the shared DataPartitions object. A visible row is turned into a list
 * index by adding the first-visible-row offset of the DataPartitionsUIDataSource and then, when a
 * search is active, looking it up in m_aSearchReference. When an existing object is edited,
 * truncate, split, move, rename and exchange are started by their *PMOP method, which stores a
 * OnePMOP as current and sets m_currentOp. They are then completed by finishPMOP or left by
 * cancelPMOP. Rebuild, unusable, coalesce-index and modify-storage operations call addPMOP at once
 * and count a pending PMOP on the partition.
 */
package oracle.sysman.emo.adm.schema.partitions;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import oracle.cabo.share.nls.LocaleContext;
import oracle.cabo.ui.validate.DateValidater;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.dbTarget.db.changemgr.emo.util.CMUIUtils;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.data.AbstractTwoDDataSource;
import oracle.sysman.emo.adm.schema.table.OneTableColumnAttributes;
import oracle.sysman.emo.adm.schema.table.TableColumns;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * This is a base datasource for partitions.
 *
 */
public abstract class DataPartitionsDataSource extends AbstractTwoDDataSource {

    /**
     * Rows per page of the partition table. adjustVisibleRowAfterAdd and removeRowAt keep the
     * first visible row a multiple of this, and getCanSearch offers search only when there are
     * more partitions than this.
     */
    protected final static byte BLOCKSIZE = 10; // # parts/subs shown in one block
    protected final static byte FLAG_SELECTION_COL = 0;
    protected final static byte NAME_COL = 1;
    /**
     * validatePartitions rejects names longer than MAX_NAME_LEN. MAX_PART_NAME_LEN caps the
     * parent-name part of a generated prefix: 25 characters plus "_" plus the one-letter prefix
     * gives 27, which leaves 5 characters of the 32 for the counter.
     */
    protected final static byte MAX_NAME_LEN = 32; // max partition name length
    protected final static byte MAX_PART_NAME_LEN = 25; // default max NEW partition name length (some of this reserved for seq #)
    /**
     * Value of m_currType that setPartitionType restores and that getHaveAddOptions,
     * getPlaceIndexesUI and isColumnHidden compare against.
     */
    static final byte PARTS = 0;

    /**
     * Resource keys for partition type display names. A type id is a position in this array, so
     * getDisplayType returns m_partitionTypes[id]; for example, id 1 shows the text of key "HASH"
     * and id 5 the text of key "LOCAL".
     */
    private static final String[] PARTITION_TYPE_IDS = {"RANGE", "HASH", "LIST", "RANGEHASH", "RANGELIST", "LOCAL",
            "GLOBALRANGE", "GLOBALHASH"};
    
    /**
     * Read from DataPartitions.getDefaultTablespace in loadNLSStrings. A tablespace equal to this
     * marker is never passed to prepForSQL and never looked up in the database.
     */
    protected String m_defaultTS = null; // default tablespace
    /**
     * Status text that addPMOP and splitPMOP give to new partitions when the partitions are not of
     * a table type.
     */
    protected String m_notApplicable = null; // 'Not applicable' default value
    
    protected final static String DEFAULT_VALUE = "DEFAULT";
    protected final static String MAXVALUE = "MAXVALUE";

    private String m_defaultTableHdr = null;
    private String m_defaultIndexHdr = null;
    /**
     * Patterns formatted with the current partition name as the single argument. They are built
     * once in loadNLSStrings and reused by the header getters.
     */
    private MessageFormat m_storageHdr = null;
    private MessageFormat m_overflowHdr = null;
    private MessageFormat m_lobAttrHdr = null;
    private MessageFormat m_statsHdr = null;
    private MessageFormat m_PLIStorageHdr = null;
    
    /**
     * Bundle loaded for m_locale in loadNLSStrings; formatMessage and every label and error string
     * come from it.
     */
    ResourceBundle m_partitionMsgs = null;
    
    /**
     * Created lazily by getDataPartitionsUI. setSelectedIndex, removeRowAt, insertRowAt,
     * getSelectedIndex and saveVisibleIndex dereference it, so the UI source must be requested
     * before these are called.
     */
    protected DataPartitionsUIDataSource m_dataPartitionsUIDataSource = null;
    private DataPartitionsUIDataSource m_dataSubpartTemplateUIDataSource = null;
    protected DataPartitions m_partitions = null;
    /**
     * Partition chosen by the last setSelectedIndex call. Header texts, segment getters and PMOP
     * starters all work on it.
     */
    protected OneDataPartitionAttributes m_currPart = null;
    
    protected byte m_currType = PARTS;
    protected Locale m_locale = null;
    
    private String[] m_partitionTypes = null;
    
    private String m_path = null;
    
    private String m_lovParams = ""; // parameters used by LOVs

    /**
     * m_selectedIndex is relative to the visible block, while m_adjustedIndex is the list index
     * after adding the block offset and mapping through a search. For example, first visible row
     * 20 and selected row 3 with no search give 23.
     */
    protected int m_selectedIndex = 0; // current selected row (top row = 0)
    protected int m_adjustedIndex = 0; // adjust for block offset of selection
    /**
     * Offset saved by saveVisibleIndex. restoreVisibleIndex sets it to -1 after use, so a second
     * restore does nothing.
     */
    protected int m_savedIndexOfVisibleRow = 0;

    // error keys and messages
    protected String m_errKey1 = null;
    /**
     * Error keys used in the validation Hashtable. Keys for a single row get "[n]" appended, where
     * n is the 1-based row number.
     */
    protected String m_errKey2 = null;
    protected String m_errKey3 = null;
    protected String m_errKey4 = null;
    protected String m_errNoParts = null;
    protected String m_errNoPname = null;
    protected String m_errNoValue = null;
    protected String m_errLongPname = null;

    protected DateValidater m_dateFormatter = null;
    protected String m_dateExample = null;

    protected String[] m_columnNames = null;
    private String m_lobCol = null;

    /**
     * Running counter used as the numeric suffix of new partition names. It starts at the count
     * found at construction, goes up on each add and goes down when a new, unsaved partition is
     * removed while editing.
     */
    protected int m_numPartitionsAdded = 0;
    /**
     * Partition count at construction; getNewPartitions and resetPartitionCount compare against it
     * or restore from it.
     */
    private int m_numOrigPartitions = 0;
    /**
     * Sizes of m_tablespaces and m_overflowTablespaces after setupTablespaceLists;
     * getNextTablespace and getNextOverflowTablespace cycle by them.
     */
    private int m_tsCount = 0;
    private int m_otsCount = 0;
    /**
     * Created in the constructor only for IOT parents. It stays null otherwise, and
     * setupTablespaceLists tests for that before filling it.
     */
    private ArrayList m_tablespaces = null;
    private ArrayList m_overflowTablespaces = null;
    /**
     * Comma-separated tablespace lists entered by the user. They are null until the getter fills a
     * default or a setter stores a value, and setupTablespaceLists parses them.
     */
    private String m_tablespaceList = null;
    private String m_overflowTablespaceList = null;
    /**
     * Names the database has confirmed, stored in their prepForSQL form. checkTablespaceExists
     * skips the query for these names.
     */
    protected HashSet m_validTablespaces = null;

    /**
     * -1 until setNumParts stores a value; both directions go through BeanUtils.suppressValues.
     */
    protected int m_numIdxPartitionsToAdd = -1;

    // MOP Page (Partition Merge, Split or Move) Page
    // ---------------------------------------------------------------------------------
    private MessageFormat m_splitHdr = null;
    /**
     * These operation texts are built in loadNLSStrings only when the parent is being edited.
     * Their getters therefore need an editing session.
     */
    private MessageFormat m_renameHdr = null;
    private MessageFormat m_moveHdr = null;
    private MessageFormat m_mergeHdr = null;
    private MessageFormat m_mergeText = null;
    private MessageFormat m_exchangeHdr = null;
    private MessageFormat m_editValsHdr = null;
    private MessageFormat m_rebuildPartHdr = null;
    private MessageFormat m_deleteText = null;
    private MessageFormat m_deleteIndexText = null;
    private MessageFormat m_truncateText = null;
    private MessageFormat m_rebuildText = null;
    private MessageFormat m_unusableIndexesText = null;
    private MessageFormat m_coalesceIdxText = null;
    private MessageFormat m_deletePartText = null;

    /**
     * Built by setupPartitionPrefix. m_prevParentName keeps the object name used, so
     * checkForNameChange can tell when the object was renamed.
     */
    protected String m_partitionPrefix = null; // prefix for new partition names
    protected String m_pPrefix = null; // first character of the PREFIX message
    protected String m_prevParentName = null; // used to see if name has changed
    /**
     * Set by removeRowAt when an existing partition is removed while editing; getDeletedPartText
     * reports it.
     */
    protected String m_deletedPartName = null;

    protected String m_selectTS = null;
    /**
     * True from the start of a move, split or exchange until finishPMOP or cancelPMOP. While it is
     * set, getDataPartitionsUI keeps m_currType and isColumnHidden hides the flag column.
     */
    protected boolean m_bInPMOP = false;
    /**
     * Operation code set by the starters: 0 truncate, 1 merge, 2 split, 3 rename, 4 move, 5
     * coalesce, 6 rebuild index, 7 unusable, 8 exchange, 9 edit values, 10 add, 11 delete, 12
     * modify storage, 13 coalesce index. addRows resets it to -1 after an add while editing.
     */
    protected byte m_currentOp = -1; // current PMOP type, -1 if none

    // general PMOP fields
    // place indexes -------------------------------------------------------------------
    protected boolean m_bIsPlaceIndex = false;
    /**
     * m_bIsPlaceIndex is set by getPlaceIndexesUI and cleared by getDataPartitionsUI, which tells
     * which of the two tables is showing.
     */
    protected int m_selectedIndex3 = 0; // current selected row (top row = 0)

    // merge ---------------------------------------------------------------------------
    protected boolean m_bIsMergeChoice = true;
    protected int m_selectedIndex4 = 0; // selected local index row

    /**
     * Offset by the first visible row of the place-indexes table in setSelectedIndex4.
     * getLocalIndexSegment and getPLIStorageHdr use it to pick the local index.
     */
    protected int m_adjustedIndex4 = 0; // adjust for block offset

    /**
     * Values the user typed for the current operation. During a merge their setters also copy them
     * into the PMOP's result partition, and rename and exchange finishing read m_newPartName.
     */
    protected String m_newPartName = "";
    protected String m_newTablespace = "";
    protected String m_newOverflowTablespace = "";

    // ---------------------------------------------------------------------------------
    PlaceIndexesDataSource m_placeIndexesDataSource = null;
    /**
     * Built on the first getPlaceIndexesUI call. Later calls reuse it with a fresh local index
     * list and mode.
     */
    PlaceIndexesUIDataSource m_placeIndexesUIDataSource = null;

    // ---------------------------------------------------------------------------------
    protected ArrayList m_aSearchReference = null;
    protected String m_searchPartName = "";
    
    /**
     * Class for the message bundle, looked up once via classForName on first use in
     * loadNLSStrings.
     */
    static Class partitionsMsgClass;
    
    /** constructor: create data source for partitions */
    public DataPartitionsDataSource(DataPartitions partitions, String path, Locale locale) {
        super();
        // Fields must be set before getIsIOT, getNumberPartitions and loadNLSStrings run, because
        // all of them read m_partitions or m_locale.
        m_partitions = partitions;
        m_path = path;
        m_locale = locale;
        
        m_tablespaces = new ArrayList(10);
        if (getIsIOT())
            m_overflowTablespaces = new ArrayList(10);
        // Both counters start at the current count, so getNewPartitions stays false until
        // something is added. With 4 partitions, the first generated suffix is 5.
        m_numPartitionsAdded = m_numOrigPartitions = getNumberPartitions();

        // Load Language properties file only once
        loadNLSStrings();
    }

    public abstract void mergePMOP();

    public abstract void editValsPMOP();

    protected abstract int getPartTablespaceColIndex();

    protected abstract int getPartOverflowTablespaceColIndex();

    protected abstract OneDataPartitionAttributes getOneNewPart();

    protected abstract OneDataPartitionAttributes getOneCopyPart(OneDataPartitionAttributes part);

    // ---- methods from AbstractTwoDDataSource overridden here -----------------------
    public abstract int getColumnCount();

    public abstract Object getDataAt(int row, int col);

    public abstract boolean isReadOnly(int row, int col);

    public abstract int getRowCount();

    public abstract void setDataAt(int row, int col, Object o);

    // ---- methods from AbstractTwoDDataSource overridden here -----------------------
    public String[] getColumnNames() {
        // Filled by subclasses and null until they set it.
        return m_columnNames;
    }

    public void insertRowAt(int row) {
        // row is relative to the visible block. With first visible row 10 and row 2, the new
        // partition goes to list position 12. The counter is raised, but no name is given here.
        m_partitions.addPartitionAt(getOneNewPart(), m_dataPartitionsUIDataSource.getIndexOfFirstVisibleRow() + row);
        m_numPartitionsAdded++;
    }

    /** return max length of the values of a table column */
    public int getMaximumLength(int col) {
        // 40 for the name column and 10 for all others. The 32-character name limit is enforced
        // only in validatePartitions.
        int max = 10;
        if (col == NAME_COL)
            max = 40;
        return max;
    }

    /** return column type of a table column */
    public int getColumnType(int col) {
        // Returns 106 (dropdown) for the tablespace column, and for the overflow column only for
        // table types; 101 (flag icon) for the selection flag column; 0 otherwise.
        int type = 0;
        if (col == getPartTablespaceColIndex())
            type = 106; // dropdown
        else if (getIsTableType() && col == getPartOverflowTablespaceColIndex()) // only for table type
            type = 106; // dropdown
        else if (col == getFlaggedSelectionColIndex())
            type = 101; // flag icon
        return type;
    }

    /** add new rows to table */
    public void addRows(int numrows) {
        // rows is the count before adding and therefore the index of the first new row. Paging
        // uses it at the end. When creating, numrows partitions are generated. When editing,
        // numrows is ignored, and the single partition held as part1 of the current PMOP is added.
        int rows = getRowCount();
        OneDataPartitionAttributes newPart = null;
        if (isCreating()) {
            // The object name and tablespace list may have changed since the last add, so both are
            // rebuilt each time.
            setupPartitionPrefix(); // do this for each add rows op
            setupTablespaceLists(); // do this for each add rows op
            String defaultTablespace = m_partitions.getRealTablespace();
            for (int i = 0; i < numrows; i++) {
                newPart = getOneNewPart();
                // Pre-increment makes the first name one past the previous count. With prefix pre
                // and counter 3, adding two rows gives pre4 and pre5.
                newPart.setPartitionName(m_partitionPrefix + String.valueOf(++m_numPartitionsAdded));
                // i cycles through the parsed list, so list "A,B" and three new rows give A, B, A.
                newPart.setTablespace(getNextTablespace(i), defaultTablespace);
                newPart.setOverflowTablespace(getNextOverflowTablespace(i));
                addRow(newPart);
            }
        } else {
            m_numPartitionsAdded++;
            newPart = getCurrentPMOP().getPart1();
            addRow(newPart);
            m_currentOp = -1;
        }
        adjustVisibleRowAfterAdd(rows);
    }

    /**
     * Prefix is the object name cut to getMaxPartitionNameLength, then "_" and the one-letter
     * m_pPrefix. A 30-character name becomes 25 characters plus 2, while a null or empty name
     * gives just the letter. The name used is recorded for checkForNameChange.
     */
    protected void setupPartitionPrefix() {

        m_prevParentName = m_partitions.getObjectName();
        if ((m_prevParentName == null) || (m_prevParentName.length() == 0))
            m_partitionPrefix = m_pPrefix;
        else {
            StringBuffer buf = new StringBuffer(m_prevParentName);
            int maxLen = getMaxPartitionNameLength();
            if (buf.length() > maxLen)
                buf.setLength(maxLen);
            buf.append("_").append(m_pPrefix);
            m_partitionPrefix = buf.toString();
        }
    }

    /** remove this row from table */
    public void removeRowAt(int row) {
        // index (block offset plus row) is used only for paging. The removal itself uses
        // m_adjustedIndex and m_currPart from the last setSelectedIndex, so the row must have been
        // selected first.
        int index = m_dataPartitionsUIDataSource.getIndexOfFirstVisibleRow() + row;
        int adjustedIndex = m_adjustedIndex;
        OneDataPartitionAttributes part = m_currPart;
        if (!isCreating()) {
            // adjust PMOP subscripts for delete of this partition if necessary
            ((DataPartitionsAttributes) m_partitions.getCurrentAttributes()).adjustForDelete(part, false);
            if (!part.getIsNew()) {
                m_deletedPartName = part.getPartitionName();
                m_partitions.savePMOP();
            } else
                m_numPartitionsAdded--; // new partition: undo its count
        }
        m_partitions.removePartitionAt(adjustedIndex);
        
        // Indexes after the removed one shift down, so the search results are rebuilt from the
        // current name.
        buildSearchReference();
        
        // If the removed row was the only one on the last block, the view steps back one block.
        // With 21 partitions showing from row 20, removing row 0 gives index 20 and a count of 20,
        // so the first visible row becomes 10.
        if ((index >= BLOCKSIZE) && (index == getPartitionRowCount()) && (index % BLOCKSIZE == 0))
            m_dataPartitionsUIDataSource.setIndexOfFirstVisibleRow(index - BLOCKSIZE);
    }

    /** cleanup: remove all rows from table */
    public void removeAllRows() {
        // The counter drops to 0 so later generated names start again at 1; m_numOrigPartitions is
        // left unchanged.
        m_partitions.removeAllPartitions();
        m_numPartitionsAdded = 0;
    }

    public boolean getIsParts() {
        return true;
    }

    public boolean getIsSubs() {
        return !(getIsParts());
    }

    public boolean getIsHash() {
        return false;
    }

    public boolean getCanPlaceIndexes() {
        // True only on 10.0+ for non-IOT table types during add (10), merge (1), move (4) or split
        // (2).
        if (getIs10i() && getIsTableType() && !getIsIOT() && ((m_currentOp == 10) || (m_currentOp == 1) ||
                (m_currentOp == 4) || (m_currentOp == 2)))
            return true;
        return false;
    }

    public boolean getCanCoalesceIdx() {
        if (getIs9i() && getIsIOT())
            return true;
        return false;
    }

    public boolean getCanUpdateIndexes() {
        // Needs 9.0+ and a non-IOT table type. For add (10) it also needs type id 1 or 3, which
        // are HASH and RANGEHASH in PARTITION_TYPE_IDS.
        if (getIs9i() && getIsTableType() && !getIsIOT() && ((m_currentOp != 10) ||
                (m_partitions.getPartitionType() == 1) || (m_partitions.getPartitionType() == 3)))
            return true;
        return false;
    }

    public boolean getCanParallel() {
        // Parallel is refused only for truncate (0), delete (11) or exchange (8) when updating
        // indexes is not offered.
        if (((m_currentOp == 0) || (m_currentOp == 11) || (m_currentOp == 8)) &&
            !this.getCanUpdateIndexes())
            return false;
        return true;
    }

    public boolean getCanPlaceIndexesAction() { // 10i only
        // Needs 10.0+, a non-IOT parent, local indexes and a place-index PMOP already present.
        if (getIs10i() && !getIsIOT() && m_partitions.hasLocalIndexes() && m_partitions.placeIndexPMOPExists())
            return true;
        return false;
    }

    public boolean getDisablePlaceIndexes() {
        return !m_partitions.hasLocalIndexes();
    }

    public boolean getIsTruncate() {
        return (m_currentOp == 0);
    }

    public boolean getIsAdd() {
        return (m_currentOp == 10);
    }

    public boolean getIsMerge() {
        return (m_currentOp == 1);
    }

    public boolean getIsPlaceIndex() {
        return m_bIsPlaceIndex;
    }

    public boolean getCanUseMappingTable() {
        return ((m_currentOp == 4) && (getIsIOTMappingTable()) && (getIs10i()));
    }

    public boolean getCanRebuild() {
        return true;
    }
    
    public boolean getHaveAddOptions() {
        // True on 10.0+, for HASH (1), or for RANGEHASH (3) when the current level is not PARTS.
        if (getIs10i() || (m_partitions.getPartitionType() == 1) ||
                ((m_partitions.getPartitionType() == 3) && (m_currType != PARTS)))
            return true;
        return false;
    }

    /** return data source for partition or subpartition "list of values" page */
    public DataPartitionsUIDataSource getDataPartitionsUI() {
        // Besides returning the shared UI source, each call has side effects. Outside an operation
        // it resets the level to partitions, and it always marks the partition table, not the
        // place-index table, as active.
        if (m_dataPartitionsUIDataSource == null) {
            m_dataPartitionsUIDataSource = new DataPartitionsUIDataSource(this, m_path, false, false);
        }

        if (!m_bInPMOP)
            setPartitionType();

        m_bIsPlaceIndex = false;
        return m_dataPartitionsUIDataSource;
    }

    /** return data source for the place local indexes table */
    public PlaceIndexesUIDataSource getPlaceIndexesUI() {
        // The current PMOP's local index list is refreshed from the attributes on every call. The
        // two data sources are built once and afterwards only get a new list and a new
        // partition/subpartition mode.
        OnePMOP pmop = getCurrentPMOP();
        pmop.initLocalIndexList(((DataPartitionsAttributes)
                m_partitions.getCurrentAttributes()).getLocalIdxList());

        if (m_placeIndexesUIDataSource == null) {
            m_placeIndexesDataSource = new PlaceIndexesDataSource(pmop.getLocalIndexList(), m_locale, (m_currType ==
                    PARTS));
            m_placeIndexesUIDataSource = new PlaceIndexesUIDataSource(m_placeIndexesDataSource, this, m_path);
        } else {
            m_placeIndexesDataSource.setLocalIndexes(pmop.getLocalIndexList());
            m_placeIndexesDataSource.setMode(m_currType == PARTS);
        }

        m_bIsPlaceIndex = true;
        return m_placeIndexesUIDataSource;
    }

    public int getSelectedIndex() {

        // Resets the selection to row 0 when it falls outside the rows left in the current block.
        // With 12 rows showing from row 10, a stored selection of 2 is out of range, since 2 >= 12
        // - 10. setSelectedIndex(0) also refreshes m_currPart.
        int rowCount = getPartitionRowCount();
        if ((m_selectedIndex < 0) || (m_selectedIndex >= rowCount) || (m_selectedIndex >=
                (rowCount - m_dataPartitionsUIDataSource.getIndexOfFirstVisibleRow())))
            setSelectedIndex(0);
        return m_selectedIndex;
    }

    /**
     * identify the partition or subpartition attributes associated with row index that
     * has been selected
     *
     */
    public void setSelectedIndex(int index) {
        m_selectedIndex = index;
        // With a search list [3, 7, 15], first visible row 0 and index 1, m_adjustedIndex becomes
        // 7, and m_currPart is the partition at list position 7.
        m_adjustedIndex = getPartitionRowIndex(m_dataPartitionsUIDataSource.getIndexOfFirstVisibleRow() +
                m_selectedIndex);
        m_currPart = getPartitionAt(m_adjustedIndex);
    }

    /** return name of currently selected partition or subpartition, changed to mixed case */
    public String getSelectedPart() {
        return BeanUtils.prepForDisplay(m_currPart.getPartitionName());
    }

    /** return type description of current (sub)partition type: Range, List, Hash, ... */
    public String getDisplayType() {
        // The type id indexes m_partitionTypes directly, so it must lie within the eight entries
        // of PARTITION_TYPE_IDS.
        return m_partitionTypes[m_partitions.getPartitionType()];
    }

    /** return type id of current (sub)partition type: 0 for Range, 1 for Hash, ... */
    public String getSelectedType() {
        return String.valueOf(m_partitions.getPartitionType());
    }

    /** return type id of current (sub)partition type: 0 for Range, 1 for Hash, ... */
    public int getSelectedTypeInt() {
        return m_partitions.getPartitionType();
    }

    /** set type id of current partition type */
    public void setSelectedType(int partType) {
        m_partitions.setPartitionType(partType);
    }

    /** get default tablespace list */
    public String getTablespaceList() {
        // Filled on first use and cached. If the parent's tablespace is the default marker and the
        // type is not 5, the real tablespace is shown instead.
        if (m_tablespaceList == null) {
            m_tablespaceList = m_partitions.getTablespace();
            if (m_defaultTS.equals(m_tablespaceList) && (m_partitions.getPartitionType() != 5))
                m_tablespaceList = m_partitions.getRealTablespace();
        }
        return m_tablespaceList;
    }

    public void setTablespaceList(String tablespaceList) {
        m_tablespaceList = tablespaceList;
    }

    /** get default overflow tablespace list */
    public String getOverflowTablespaceList() {
        if (m_overflowTablespaceList == null)
            m_overflowTablespaceList = m_partitions.getOverflowTablespace();
        return m_overflowTablespaceList;
    }

    public void setOverflowTablespaceList(String overflowTablespaceList) {
        m_overflowTablespaceList = overflowTablespaceList;
    }

    /** return true if any partitions have been added by add operation, else return false */
    public boolean getNewPartitions() {
        // With 4 original partitions and a counter of 6, two have been added and the result is
        // true.
        boolean bNewPartitions = false;
        if ((m_numPartitionsAdded - m_numOrigPartitions) > 0)
            bNewPartitions = true;
        return bNewPartitions;
    }

    /** return LOB column names for display */
    public String[] getLobCols() {
        // Two passes: LOB names (column type 1) are first gathered into an array sized for all
        // columns, then the first count of them are copied into an exact-size array in display
        // form.
        TableColumns cols = null;
        OneTableColumnAttributes col = null;
        int count = 0;

        cols = m_partitions.getTableColumns();
        String[] lobs = new String[cols.getNumberColumns()];
        col = null;

        for (int i = 0; i < cols.getNumberColumns(); i++) {
            col = cols.getColumnAt(i);
            if (col.getColumnType() == 1) { // LOB column
                lobs[count++] = col.getColumnName();
            }
        }
        String[] ret = new String[count];
        for (int i = 0; i < count; i++) {
            ret[i] = BeanUtils.prepForDisplay(lobs[i]);
        }
        return ret;
    }

    /** set current LOB column name */
    public void setLobCol(String lobCol) {
        m_lobCol = lobCol;
    }

    /** return current LOB column name, defaulting to the first LOB column */
    public String getLobCol() {

        // Found lazily as the first LOB column. If there is none it becomes "", which is cached so
        // the columns are not scanned again.
        if (m_lobCol == null) {
            m_lobCol = "";
            TableColumns cols = m_partitions.getTableColumns();
            for (int i = 0; i < cols.getNumberColumns(); i++) {
                if (cols.getColumnAt(i).getColumnType() == 1) { // LOB column
                    m_lobCol = cols.getColumnAt(i).getColumnName();
                    break;
                }
            }
        }
        return m_lobCol;
    }

    /** return true if currently selected partition or subpartition is newly added */
    public boolean isCurrentNew() {
        return m_currPart.getIsNew();
    }
    
    /** return true if currently selected partition or subpartition already existed */
    public boolean getCurrentExists() {
        return (m_currPart.getOrigPartNum() >= 0);
    }

    /** reset current type to partitions */
    public void setPartitionType() {
        m_currType = PARTS;
    }

    public void setApply(boolean apply) {
        ((DataPartitionsAttributes) m_partitions.getCurrentAttributes()).setApply(apply);
    }

    public void setRevert(boolean revert) {
        ((DataPartitionsAttributes) m_partitions.getCurrentAttributes()).setRevert(revert);
    }

    /** return segment for currently selected local index of the current PMOP */
    public PartitionSegment getLocalIndexSegment() {
        OnePMOP pmop = getCurrentPMOP();
        // The local index is chosen by m_adjustedIndex4, and the partition or subpartition level
        // comes from the PMOP.
        return m_partitions.getLocalIndexSegmentAt(pmop.getLocalIndexAt(m_adjustedIndex4), pmop.isSub());
    }

    /** return segment for this partition or subpartition */
    public PartitionSegment getPartitionSegment() {
        // These segment getters use m_adjustedIndex, so they follow the row chosen by the last
        // setSelectedIndex.
        return m_partitions.getPartitionSegmentAt(m_adjustedIndex);
    }

    /** return segment for overflow segment associated with this partition or subpartition */
    public PartitionSegment getOverflowSegment() {
        return m_partitions.getOverflowSegmentAt(m_adjustedIndex);
    }

    /** return segment for LOB segment of this partition or subpartition */
    public PartitionLOB getPartitionLOB() {
        return m_partitions.getPartitionLOBSegmentAt(m_adjustedIndex, getLobCol());
    }

    /** return segment for ANALYZE variables of this partition or subpartition */
    public PartitionStats getPartitionStats() {
        return m_partitions.getPartitionStatsAt(m_adjustedIndex);
    }

    /** reinitialize LOB segments for partition or subpartition */
    public void reinitPartitionLOB() {
        m_partitions.reinitLOBSegmentAt(m_adjustedIndex, getLobCol());
    }

    /** validate user input on partitions page */
    public void validate(Hashtable evRet) {
        // there must be at least one partition if there are any columns
        if ((m_partitions.getNumberColumns() > 0) && (getNumberPartitions() < 1))
            evRet.put(m_errKey1, m_errNoParts);
        else
            validatePartitions(evRet);
    }

    /** validate name and tablespaces of each partition */
    public void validatePartitions(Hashtable evRet) {
        // Each partition is checked on its own. A missing or over-32-character name, a missing
        // tablespace (when requireTS allows it), an unknown tablespace and a missing IOT overflow
        // tablespace each add an entry. For example, a blank name on the second partition gives
        // key m_errKey2 + "[2]".
        String pname = null;
        String tablespace = null;
        OneDataPartitionAttributes part = null;

        // confirm each partition: name, value and tablespace filled in by user input
        for (int i = 0; i < getNumberPartitions(); i++) {

            part = getPartitionAt(i);
            // Null slots are skipped without an error.
            if (part != null) {

                // be sure each partition has a valid name
                pname = part.getPartitionName();
                tablespace = part.getTablespace();

                // confirm a name is present and not too long
                if (pname == null || pname.length() == 0) {
                    MessageFormat mf = new MessageFormat(m_errNoPname);
                    Object[] args = {
                        String.valueOf(i + 1)
                    };
                    evRet.put(m_errKey2 + "[" + (i + 1) + "]", mf.format(args));
                } else if (pname.length() > MAX_NAME_LEN) {
                    MessageFormat mf = new MessageFormat(m_errLongPname);
                    Object[] args = {
                        pname
                    };
                    evRet.put(m_errKey2 + "[" + (i + 1) + "]", mf.format(args));
                }

                // confirm tablespace exists
                if (tablespace == null || tablespace.length() == 0) {
                    // requireTS lets a subclass accept an empty tablespace for some partitions.
                    if (requireTS(part))
                        evRet.put(getTSErrKey() + "[" + (i + 1) + "]", m_errNoValue);
                } else {
                    try {
                        // The default marker needs no database lookup. Other values go to
                        // checkTablespaceExists in display form under this row's key, and any
                        // error message is added to evRet there.
                        if (!m_defaultTS.equals(tablespace))
                            checkTablespaceExists(BeanUtils.prepForDisplay(tablespace), getTSErrKey() + "[" + (i + 1) +
                                    "]", evRet);
                    } catch (AdminObjectException e) {
                    }
                }

                // confirm overflow tablespace is present for this IOT
                if (getIsIOTOverflow()) {
                    // The overflow tablespace is checked only for presence and only when the
                    // parent IOT has overflow set; there is no database lookup.
                    tablespace = part.getOverflowTablespace();
                    if (tablespace == null || tablespace.length() == 0)
                        evRet.put(m_errKey4 + "[" + (i + 1) + "]", m_errNoValue);
                }

            }
        }
        return;
    }

    /**
     * Hooks that subclasses may override to use another error key or to waive the tablespace
     * requirement.
     */
    protected String getTSErrKey() {
        return m_errKey3;
    }

    protected boolean requireTS(OneDataPartitionAttributes part) {
        return true;
    }

    /** return true if this editor is for creating partitions, else return false */
    public boolean isCreating() {
        // Creating is simply the inverse of the parent's editing flag; isEditing returns that flag
        // directly.
        return (!m_partitions.isParentEditing());
    }

    /** return true if this editor is for editing partitions, else return false */
    public boolean isEditing() {
        return m_partitions.isParentEditing();
    }

    /** return false if version == 8, or for an IOT on version 9, else return true */
    public boolean getSupportsList() {
        // False on version 8, and false for IOTs on version 9; true otherwise.
        boolean bSupportsList = true;
        if (getEqualsVersion("8"))
            bSupportsList = false;
        else if (getIsIOT() && getEqualsVersion("9"))
            bSupportsList = false;
        return bSupportsList;
    }

    /** don't allow for IOTs or for pre-9.2 databases */
    public boolean getSupportsRangeList() {
        boolean bSupportsRangeList = true;
        if (!getIs92() || getIsIOT())
            bSupportsRangeList = false;
        return bSupportsRangeList;
    }

    /** used to disable advanced options if unable to support one */
    public boolean getSupportsAdvOptions() {
        // Only hash partitioning (type 1) while creating turns advanced options off.
        boolean b = true;
        if (isCreating()) {
            if (m_partitions.getPartitionType() == 1)
                b = false;
        }
        return b;
    }

    public boolean getHasLOBs() {
        return m_partitions.hasLOBs();
    }

    public boolean getHasMultiLOBs() {
        return m_partitions.hasMultiLOBs();
    }

    /** overridden for subpartitioning */
    public boolean getIsComposite() {
        return false;
    }

    public boolean getIsMergeChoice() {
        return m_bIsMergeChoice;
    }

    /** true for Range-Hash and Range-List types, else return false */
    public boolean getIsObjectComposite() {
        // Composite means the parent's type id is 3 or 4, which are RANGEHASH and RANGELIST in
        // PARTITION_TYPE_IDS.
        boolean bIsObjectComposite = true;
        if ((m_partitions.getObjectPartitionType() != 3) &&
            (m_partitions.getObjectPartitionType() != 4))
            bIsObjectComposite = false;
        return bIsObjectComposite;
    }

    public boolean getIsObjectRangeList() {
        if (m_partitions.getObjectPartitionType() == 4)
            return true;
        return false;
    }

    public boolean getIsIOTOverflow() {
        return m_partitions.isParentOverflowSet();
    }

    public boolean getIsIOTMappingTable() {
        return m_partitions.isParentMappingTableSet();
    }

    public boolean getIsIOT() {
        return m_partitions.isParentIOT();
    }

    public boolean getIsNotIOT() {
        return !m_partitions.isParentIOT();
    }

    public boolean getOnlineAllowed() {
        return (m_partitions.isParentOnlineAllowed() && (m_currentOp == 4));
    }

    public boolean getComputeStatsAllowed() {
        return (getIsIndexType() && (m_currentOp == 4));
    }

    public boolean getHaveParts() {
        return (getNumberPartitions() > 0);
    }

    public boolean getIsRangeList() {
        return (m_partitions.getPartitionType() == 4);
    }

    public boolean getIsLocal() {
        return (m_partitions.getPartitionType() == 5);
    }

    /** true for any table type: range, hash, list, rangehash, rangelist; false for index only types */
    public boolean getIsTableType() {
        // Ids 0–4 are the table types. Ids 5 and up (LOCAL, GLOBALRANGE, GLOBALHASH) count as
        // index types, so the two methods are exact complements.
        return (m_partitions.getPartitionType() < 5);
    }

    public boolean getIsIndexType() {
        return (m_partitions.getPartitionType() >= 5);
    }

    public boolean getCanMove() {
        return ((!getIsComposite()));
    }

    public boolean getCanUnusableIdx() {
        return ((!getIsComposite()));
    }

    /** when creating, there must be parts to add to */
    public boolean getCanAdd() {
        // While creating, adding needs at least one existing partition; while editing it is always
        // allowed.
        if (isCreating()) {
            if (getNumberPartitions() > 0) {
                return (true);
            } else {
                return (false);
            }
        }
        return true;
    }

    public boolean getCanEditOpts() {
        return true;
    }

    public boolean getDisableDelete() {
        // With one partition or none, delete is disabled.
        return (getNumberPartitions() <= 1); // don't allow delete if one or less partitions
    }

    public boolean getCanDelete() {
        return !getDisableDelete();
    }

    public boolean allowDelete() { // overridden if nothing that can be deleted
        return true;
    }

    public boolean getCanSearch() {
        // Besides returning the flag, this clears any previous search when creating or when
        // everything fits in one block. For example, 10 partitions clear the search and return
        // false, while 11 return true.
        boolean canSearch = false;
        if (isCreating() || (getNumberPartitions() <= BLOCKSIZE))
            resetSearchPart(); // clear result of previous search, if any
        else
            canSearch = true;
        return canSearch;
    }

    public boolean getCanCoalesce() {
        return false;
    }

    public boolean getDisableCoalesce() {
        return false;
    }

    /**
     * Empty hooks and false flags for subclasses that support MAXVALUE, DEFAULT or coalesce.
     */
    public void setMAXVALUE() {}

    public void setDEFAULT() {}

    public boolean getCanUseMax() {
        return false;
    }

    public boolean getCanUseDef() {
        return false;
    }

    public boolean getCanUseSubDef() {
        return false;
    }
    
    protected int getMaxPartitionNameLength() {
        return MAX_PART_NAME_LEN;
    }

    protected String getPath() {
        return m_path;
    }

    /** store parameters used by LOV */
    public void setLOVParams(String lovParams) {
        m_lovParams = lovParams;
    }

    /** retrieve parameters used by LOV */
    public String getLOVParams() {
        return m_lovParams;
    }

    /** retrieve number of partitions from DataPartitions */
    public int getNumberPartitions() {
        return m_partitions.getNumberPartitions();
    }

    public boolean getIs9i() {
        return m_partitions.isVersionEqualOrHigher("9.0");
    }

    public boolean getIs92() {
        return m_partitions.isVersionEqualOrHigher("9.2");
    }

    public boolean getIs10i() {
        return m_partitions.isVersionEqualOrHigher("10.0");
    }

    public boolean getEqualsVersion(String version) {
        return m_partitions.getEqualsVersion(version);
    }

    /** return partition or subpartition at index row of the list */
    protected OneDataPartitionAttributes getPartitionAt(int index) {
        return m_partitions.getPartitionAt(index);
    }

    /** return type of object that partitions applies to: table, index */
    public byte getObjectType() {
        return m_partitions.getObjectType();
    }

    protected int getFlaggedSelectionColIndex() {
        return FLAG_SELECTION_COL;
    }

    /**
     * Remembers the current offset and jumps to the top for the operation page. truncatePMOP,
     * movePMOP and splitPMOP call it; finishPMOP and cancelPMOP restore the offset.
     */
    protected void saveVisibleIndex() {
        m_savedIndexOfVisibleRow = m_dataPartitionsUIDataSource.getIndexOfFirstVisibleRow();
        m_dataPartitionsUIDataSource.setIndexOfFirstVisibleRow(0);
    }

    protected void restoreVisibleIndex() {
        // Restores only once, because -1 marks that nothing is saved. The UI source is
        // null-checked here, unlike in saveVisibleIndex.
        if (m_savedIndexOfVisibleRow >= 0) {
            if (m_dataPartitionsUIDataSource != null)
                m_dataPartitionsUIDataSource.setIndexOfFirstVisibleRow(m_savedIndexOfVisibleRow);
            m_savedIndexOfVisibleRow = -1;
        }
    }

    /** ensure that visible row is correct, based on blocksize */
    private void adjustVisibleRowAfterAdd(int selectedRow) {
        // Row 23 gives first visible row 20 and selected row 3. Calling getDataPartitionsUI here
        // also resets the level and the place-index flag.
        getDataPartitionsUI().setIndexOfFirstVisibleRow(selectedRow / BLOCKSIZE * BLOCKSIZE); // maintain block
        setSelectedIndex(selectedRow % BLOCKSIZE);
    }

    /** (add) add the partition(s) or subpartition(s) to the table */
    protected void addRow(OneDataPartitionAttributes part) {
        // Marking the storage as new tells modifyStoragePMOP to skip this partition. When editing,
        // the add is saved as a PMOP and counted as pending, which makes the row's flag show.
        part.setIsNew(true);
        part.setIsNewStorage(true);
        m_partitions.addPartition(part);
        if (isEditing()) {
            m_partitions.savePMOP();
            part.incrPendingPMOPs(); // store pmop for add so changes are rolled back if cancel
        }
    }

    /**
     * While creating, the comma list is split, tokens are trimmed and empties dropped, so "A, ,B"
     * gives [A, B] with a count of 2. A null list falls back to the real tablespace. While
     * editing, both lists hold only the object's own tablespace. Overflow lists are built only for
     * IOT parents.
     */
    protected void setupTablespaceLists() {
        if (isCreating()) {
            m_tsCount = 0;
            if (m_tablespaceList != null) {
                StringTokenizer tokens = new StringTokenizer(m_tablespaceList, ",");
                String token = null;
                m_tsCount = tokens.countTokens();
                m_tablespaces.clear();
                for (int i = 0; i < m_tsCount; i++) {
                    token = tokens.nextToken().trim();
                    if (token.length() > 0)
                        m_tablespaces.add(token);
                }
                // A list of only commas leaves the count at 0, and getNextTablespace then returns
                // the default marker.
                m_tsCount = m_tablespaces.size();
            } else {
                m_tsCount = 1;
                m_tablespaces.clear();
                m_tablespaces.add(m_partitions.getRealTablespace());
            }
            m_otsCount = 0;
            if (m_overflowTablespaces != null && m_overflowTablespaceList != null) {
                StringTokenizer tokens = new StringTokenizer(m_overflowTablespaceList, ",");
                String token = null;
                m_otsCount = tokens.countTokens();
                m_overflowTablespaces.clear();
                for (int i = 0; i < m_otsCount; i++) {
                    token = tokens.nextToken().trim();
                    if (token.length() > 0)
                        m_overflowTablespaces.add(token);
                }
                m_otsCount = m_overflowTablespaces.size();
            } else if (m_overflowTablespaces != null) {
                m_otsCount = 1;
                m_overflowTablespaces.clear();
                m_overflowTablespaces.add(m_partitions.getOverflowTablespace());
            }
        } else {
            m_tsCount = 1;
            m_tablespaces.clear();
            m_tablespaces.add(m_partitions.getRealTablespace());
            if (m_overflowTablespaces != null) {
                m_otsCount = 1;
                m_overflowTablespaces.clear();
                m_overflowTablespaces.add(m_partitions.getOverflowTablespace());
            }
        }
    }

    protected String getNextTablespace(int i) {

        if (m_tsCount > 0) {
            // Round robin by index: with 3 tablespaces, i = 4 gives entry 1. Names other than the
            // default marker are converted with prepForSQL.
            String name = (String) m_tablespaces.get(i % m_tsCount);
            if (!m_defaultTS.equals(name))
                name = BeanUtils.prepForSQL(name);
            return name;
        } else
            return m_defaultTS;

    }

    protected String getNextOverflowTablespace(int i) {

        if (m_otsCount > 0) {
            // Same cycling for overflow. Non-IOT parents keep the count at 0 and always get the
            // default marker.
            String name = (String) m_overflowTablespaces.get(i % m_otsCount);
            if (!m_defaultTS.equals(name))
                name = BeanUtils.prepForSQL(name);
            return name;
        } else
            return m_defaultTS;

    }

    /** return true if col is an hidden column in partitions table, else return false */
    public boolean isColumnHidden(int col) {
        // At partition level, the overflow column is hidden for table types without overflow and
        // for index types while creating. The flag column is hidden while creating, during an
        // operation, or when no PMOPs are pending.
        if (col == getPartOverflowTablespaceColIndex() && (m_currType == PARTS)) {
            if (getIsTableType()) {
                if (!m_partitions.isParentOverflowSet()) {
                    return true;
                }
            } else if (isCreating())
                return true;
        }

        if (col == getFlaggedSelectionColIndex()) {
            if (isCreating())
                return true;
            else if (m_bInPMOP)
                return true;
            else
                return (!((DataPartitionsAttributes) m_partitions.getCurrentAttributes()).pendingPMOPs());
        }
        
        return false;
    }

    /** load all strings for internalization */
    private void loadNLSStrings() {
        // set partition string labels
        m_partitionMsgs = ResourceBundle.getBundle((
                partitionsMsgClass == null ? (partitionsMsgClass = classForName("oracle.sysman.db.rsc.schm.PartitionsMsg")) : partitionsMsgClass).getName(), m_locale);
        // Read before any tablespace comparison; getNextTablespace, validatePartitions and
        // checkTablespaceExists all depend on it.
        m_defaultTS = m_partitions.getDefaultTablespace();
        m_notApplicable = m_partitionMsgs.getString("NOT_APPLICATION");
        
        // One display string per type id, in the same order as PARTITION_TYPE_IDS.
        m_partitionTypes = new String[PARTITION_TYPE_IDS.length];
        for (byte i = 0; i < PARTITION_TYPE_IDS.length; i++)
            m_partitionTypes[i] = m_partitionMsgs.getString(PARTITION_TYPE_IDS[i]);

        // Only the first character of the PREFIX message is kept as the prefix letter used in new
        // names.
        StringBuffer buf = new StringBuffer(m_partitionMsgs.getString("PREFIX"));
        if (buf.length() > 1)
            buf.setLength(1);
        m_pPrefix = buf.toString();

        m_defaultTableHdr = m_partitionMsgs.getString("TABLE_PARTS");
        m_defaultIndexHdr = m_partitionMsgs.getString("INDEX_PARTS");

        m_storageHdr = new MessageFormat(m_partitionMsgs.getString("STORAGE_PAGE_HDR"));
        m_overflowHdr = new MessageFormat(m_partitionMsgs.getString("OVERFLOW_PAGE_HDR"));
        m_lobAttrHdr = new MessageFormat(m_partitionMsgs.getString("LOB_ATTR_PAGE_HDR"));
        m_statsHdr = new MessageFormat(m_partitionMsgs.getString("STATS_PAGE_HDR"));
        m_PLIStorageHdr = new MessageFormat(m_partitionMsgs.getString("PLI_STORAGE_PAGE_HDR"));

        // Operation texts are needed only when an existing object is edited.
        if (!isCreating()) {
            m_splitHdr = new MessageFormat(m_partitionMsgs.getString("SPLIT_PAGE_HDR"));
            m_renameHdr = new MessageFormat(m_partitionMsgs.getString("RENAME_PAGE_HDR"));
            m_moveHdr = new MessageFormat(m_partitionMsgs.getString("MOVE_PAGE_HDR"));
            m_mergeHdr = new MessageFormat(m_partitionMsgs.getString("MERGE_PAGE_HDR"));
            m_mergeText = new MessageFormat(m_partitionMsgs.getString("MERGE_SELECT"));
            m_exchangeHdr = new MessageFormat(m_partitionMsgs.getString("EXCHANGE_PAGE_HDR"));
            m_editValsHdr = new MessageFormat(m_partitionMsgs.getString("EDIT_VALS_PAGE_HDR"));
            m_rebuildPartHdr = new MessageFormat(m_partitionMsgs.getString("REBUILDPART_PAGE_HDR"));
            m_deleteText = new MessageFormat(m_partitionMsgs.getString("CONFIRM_DELETE_QUESTION"));
            m_deleteIndexText = new MessageFormat(m_partitionMsgs.getString("CONFIRM_DELETE_INDEX_QUESTION"));
            m_truncateText = new MessageFormat(m_partitionMsgs.getString("CONFIRM_TRUNCATE_QUESTION"));
            m_rebuildText = new MessageFormat(m_partitionMsgs.getString("CONFIRM_REBUILD_QUESTION"));
            m_unusableIndexesText = new MessageFormat(m_partitionMsgs.getString("CONFIRM_UNUSABLE_INDEXES_QUESTION"));
            m_coalesceIdxText = new MessageFormat(m_partitionMsgs.getString("CONFIRM_COALESCE_IDX_QUESTION"));
            m_deletePartText = new MessageFormat(m_partitionMsgs.getString("PART_DELETED"));
        }

        // errors strings
        m_errKey1 = m_partitionMsgs.getString("PARTS");
        m_errKey2 = m_partitionMsgs.getString("PNAME");
        m_errKey3 = m_partitionMsgs.getString("TS");
        m_errKey4 = m_partitionMsgs.getString("OVERTS");
        m_errNoParts = m_partitionMsgs.getString("ERR_NOPARTS");
        m_errNoPname = m_partitionMsgs.getString("ERR_NOPNAME");
        m_errNoValue = m_partitionMsgs.getString("MISSING_VALUE");
        m_errLongPname = m_partitionMsgs.getString("NAME_TOO_LONG");
        m_selectTS = m_partitionMsgs.getString("SELECT_TS");

        // One formatter is shared for parsing date values in processDateValue and for the example
        // text in getDateExample.
        m_dateFormatter = new DateValidater(-1,-2);
    }

    /** confirm a list of tablespaces specified by user actually exist in the db */
    public boolean checkTablespaceExists(String tsPairs, String evKey, Hashtable evRet) throws AdminObjectException {

        // Each non-blank name in tsPairs is accepted if it is the default marker or cached, and
        // otherwise queried. Unknown names go into one message under evKey, using the singular or
        // plural key. The return value reflects the last name checked and is forced false once
        // errors are stored. Empty input returns false without a query.
        EMConnection localConn = m_partitions.getEMConnection();
        boolean retVal = false;
        PreparedStatement psTablespace = null;
        ResultSet rsTablespace = null;
        StringBuffer errTsPairs = new StringBuffer(25);
        byte errCount = 0;
        String tablespace = null;
        if (m_validTablespaces == null)
            m_validTablespaces = new HashSet(10);

        StringTokenizer tokens = new StringTokenizer(tsPairs, ",");

        // Without tokens no statement is prepared and false is returned.
        if (tokens.hasMoreTokens()) {
            try {

                // EXISTS makes the count 0 or 1. The statement is prepared once and rebound for
                // each name.
                psTablespace = localConn.prepareStatement(
                        "SELECT COUNT(*) FROM DUAL WHERE EXISTS ( " + "SELECT rowid FROM sys.dba_tablespaces " +
                        "WHERE tablespace_name = ? )");

                do {
                    retVal = false;
                    tablespace = tokens.nextToken();
                    if (tablespace == null | tablespace.trim().length() == 0)
                        ; // do nothing...
                    else {
                        if (m_defaultTS.equals(tablespace))
                            retVal = true;
                        else {
                            // The cache and the query both use the prepForSQL form, so the same
                            // name typed again hits the cache.
                            tablespace = BeanUtils.prepForSQL(tablespace);
                            retVal = m_validTablespaces.contains(tablespace);
                        }

                        if (!retVal) {
                            // set the tablespace column of psTablespace
                            psTablespace.setString(1, tablespace);

                            // execute query and get resultset
                            rsTablespace = psTablespace.executeQuery();

                            // there should be only one value to process
                            rsTablespace.next();
                            // COUNT returns exactly one row, so next() is not tested.
                            if (rsTablespace.getInt(1) > 0) {
                                retVal = true;
                                m_validTablespaces.add(tablespace);
                            }
                            // Each result set is closed inside the loop; the finally block closes
                            // the statement and the last result set.
                            JDBCUtil.close(rsTablespace);
                        }

                        // Names are collected only when both a key and a table are given. With
                        // "A,B" both unknown, the text "A, B" is formatted with NOT_TABLESPACES.
                        if (!retVal && evKey != null && evRet != null) {
                            if (errCount > 0)
                                errTsPairs.append(", ");
                            errTsPairs.append(tablespace);
                            errCount++;
                        }
                    }
                } while (tokens.hasMoreTokens());

                if (errCount > 0) {
                    Object local[] = {
                        errTsPairs.toString()
                    };
                    String ret = null;
                    if (errCount == 1)
                        ret = formatMessage("NOT_A_TABLESPACE", local);
                    else
                        ret = formatMessage("NOT_TABLESPACES", local);
                    evRet.put(evKey, ret);

                    retVal = false; // clear this, now that appropriate messages stored
                }

            }
            // handle any oracle errors
            catch (SQLException sqle) {
                // SQL errors become AdminObjectException, using the driver message or toString
                // when the message is null.
                String message = sqle.getMessage();
                if (message == null)
                    message = sqle.toString();
                throw new AdminObjectException(message);
            }
            // close the result set, and prepared statement
            finally {
                JDBCUtil.close(psTablespace, rsTablespace);
            }
        }

        return retVal;
    }

    /** reset tablespace and overflow tablespace to defaults specified by user */
    public void resetTablespaces() {
        // Every partition is reassigned in list order from the re-parsed lists, so "A,B" gives A,
        // B, A, B over four partitions.
        OneDataPartitionAttributes part = null;
        int nCount = getNumberPartitions();
        setupTablespaceLists();
        for (int i = 0; i < nCount; i++) {
            part = getPartitionAt(i);
            part.setTablespace(getNextTablespace(i));
            part.setOverflowTablespace(getNextOverflowTablespace(i));
        }
    }

    /** number of index partitions to add */
    public String getNumParts() {
        return BeanUtils.suppressValues(m_numIdxPartitionsToAdd);
    }

    /** number of index partitions to add */
    public void setNumParts(String numPartsToAdd) {
        m_numIdxPartitionsToAdd = BeanUtils.suppressValues(numPartsToAdd);
    }

    /** format and return string message specified by key */
    protected String formatMessage(String key) {
        return formatMessage(key, null);
    }

    /** format and return string message specified by key */
    protected String formatMessage(String key, Object[] parms) {
        // With parameters the text is run through MessageFormat. Without them the raw bundle
        // string is returned, so braces and quotes in it are not processed.
        String msg = null;
        if (parms != null) {
            MessageFormat mf = new MessageFormat(m_partitionMsgs.getString(key));
            msg = mf.format(parms);
        } else
            msg = m_partitionMsgs.getString(key);
        return msg;
    }

    public void resetPartitionCount() {
        // Restores the counter to the construction-time count, so getNewPartitions turns false.
        m_numPartitionsAdded = m_numOrigPartitions;
    }

    public void doPartitionSetup() {
        // After the shared setup, non-local partitions being created are renamed when the object
        // name has changed.
        m_partitions.doPartitionSetup();
        if (isCreating() && !getIsLocal())
            checkForNameChange();
    }

    /** if table has been renamed then partition names need to be reset */
    protected void checkForNameChange() {
        // A null or unchanged name does nothing. Otherwise every partition is renamed to prefix
        // plus its 1-based position, replacing names the user typed; three partitions become pre1,
        // pre2 and pre3.
        String newParentName = m_partitions.getObjectName();
        OneDataPartitionAttributes part = null;

        if (newParentName == null || newParentName.equals(m_prevParentName))
            return;
        else {
            setupPartitionPrefix();
            for (int i = 0; i < getNumberPartitions(); i++) {
                part = getPartitionAt(i);
                if (part != null)
                    part.setPartitionName(m_partitionPrefix + String.valueOf(i + 1));
            }
        }
    }

    /**
     * Blank values, MAXVALUE (when bCheckForMax) and DEFAULT (when bCheckForDefault) are returned
     * unchanged. Date columns become a GregorianCalendar when parsing works. Character-like types
     * get single quotes on whichever end lacks one: abc becomes 'abc' and 'abc becomes 'abc'.
     * Other types pass through as strings.
     */
    protected Object processValue(OnePartitionColAttributes col, String value, boolean bCheckForMax,
            boolean bCheckForDefault) {
        Object ret = value;
        if (!(value == null || value.length() == 0 || (bCheckForMax && MAXVALUE.equalsIgnoreCase(value.trim())) || (
                bCheckForDefault && DEFAULT_VALUE.equalsIgnoreCase(value.trim())))) {
            if (col.isDate())
                ret = processDateValue(value);
            // Insert single quotes around char, varchar2, timestamp, raw and urowid types
            // if not already enclosed by single quotes
            else if (col.getDataType().equals("CHAR") ||
                    col.getDataType().equals("VARCHAR2") ||
                    col.getDataType().equals("NCHAR") ||
                    col.getDataType().equals("NVARCHAR2") ||
                    col.getDataType().equals("TIMESTAMP") ||
                    col.getDataType().equals("RAW") ||
                    col.getDataType().equals("UROWID")) {

                StringBuffer buf = null;
                // value is non-empty here, so charAt(0) and the last-character check are in range.
                if (ret.toString().charAt(0) != '\'') {
                    buf = new StringBuffer("'");
                    buf.append(ret);
                } else
                    buf = new StringBuffer(ret.toString());
                if (ret.toString().charAt(ret.toString().length() - 1) != '\'')
                    buf.append("'");
                ret = buf.toString();
            }
        }
        return ret;
    }

    /**
     * Parses with the shared formatter in m_locale. Any failure returns the original string, so a
     * value such as a TO_DATE expression passes through unchanged.
     */
    private Object processDateValue(String value) {
        Object ret;
        GregorianCalendar cal = new GregorianCalendar();

        try {
            cal.setTime(
                    (java.util.Date)m_dateFormatter.parseString(value, new LocaleContext(m_locale) ));
            ret = cal;
        } catch (Exception e) {
            ret = value;
        }
        return ret;
    }

    /** convert aString value to ArrayList of Objects */
    protected ArrayList processValues(OnePartitionColAttributes col, String aString) {
        // Splits at commas outside parentheses, trims each item and runs it through processValue
        // with only the DEFAULT check. "f(a,b), c" gives two items, "f(a,b)" and "c". Text after
        // the last comma is added only if non-empty, so "a," gives one item and "" gives an empty
        // list.
        ArrayList ret = new ArrayList(10);
        String item = null;
        StringBuffer sb = new StringBuffer(aString);
        int curChar = 0; // current character
        int nestCount = 0; // nesting count for parentheses
        int startChar = 0; // current starting character
        Object o = null;

        while (curChar < sb.length()) {
            if (sb.charAt(curChar) == '(')
                nestCount++;
            else if (sb.charAt(curChar) == ')')
                nestCount--;
            else if (sb.charAt(curChar) == ',' && nestCount == 0) {
                item = sb.substring(startChar, curChar);
                o = processValue(col, item.trim(), false, true);
                ret.add(o);
                startChar = curChar + 1;
            }
            curChar++;
        }

        // Picks up the last item, which has no trailing comma.
        if (curChar > startChar) {
            item = sb.substring(startChar, curChar);
            o = processValue(col, item.trim(), false, true);
            ret.add(o);
        }

        return ret;
    }

    /**
     * Database-free conversion used when the data came from XML. All TO_DATE strings are converted
     * first, so if any conversion throws, vals is left as it was.
     */
    private void convertDateStringsOffLine(ArrayList vals) {
        if (vals == null)
            return;

        ArrayList toDateStrings = new ArrayList(10);
        Object o = null;
        int sizeVals = vals.size();

        // Only convert values that are are expressions; i.e. begin with "TO_DATE"
        for (int i = 0; i < sizeVals; i++) {
            o = vals.get(i);
            if (o instanceof String && ((String)o).startsWith("TO_DATE")) {
                toDateStrings.add(o);
            }
        }

        int numStrings = toDateStrings.size();
        if (numStrings <= 0)
            return;

        o = null;

        try {
            // convert the TO_DATE strings to Calendars
            for (int i = 0, iSize = toDateStrings.size(); i < iSize; i++) {
                toDateStrings.set(i, CMUIUtils.getCalendarFromMDAPITO_DATEString( (String)toDateStrings.get(i)));
            }

            // Move the converted values back into vals
            for (int i = 0, j = 0, iSize = vals.size(); i < iSize; i++) {
                o = vals.get(i);
                if (o instanceof String && ((String)o).startsWith("TO_DATE")) {
                    vals.set(i, toDateStrings.get(j++));
                }
            }
        }
        catch (Throwable aThrowable) {
            // just let return vals
        }
    }

    /** convert TO_DATE strings to GregorianCalendar objects */
    protected void convertDateStrings(ArrayList vals) {
        // XML-initialized data is converted offline. Otherwise one query is built with a TO_DATE
        // per expression and bound literal arguments. Two expressions with 2 and 3 arguments give
        // SELECT TO_DATE(?,?),TO_DATE(?,?,?) FROM DUAL. An expression that does not parse, or an
        // SQL error, leaves vals unchanged.
        if (m_partitions != null && m_partitions.isXmlInitialized()) {
            convertDateStringsOffLine(vals);
            return;
        }

        ArrayList toDateStrings = new ArrayList(10);
        Object o = null;
        int sizeVals = vals.size();

        // Only convert values that are are expressions; i.e. begin with "TO_DATE"
        for (int i = 0; i < sizeVals; i++) {
            o = vals.get(i);
            if (o instanceof String && ((String)o).startsWith("TO_DATE")) {
                toDateStrings.add(o);
            }
        }

        PreparedStatement pstmt = null;
        ResultSet rset = null;
        Timestamp ts = null;
        o = null;

        int numStrings = toDateStrings.size();
        if (numStrings <= 0)
            return;

        try {

            StringBuffer sbQuery = new StringBuffer("SELECT ");
            ArrayList bindArgs = new ArrayList(numStrings * 3);
            int i;
            for (i = 0; i < numStrings; i++) {
                // A null result means the expression is not a plain list of quoted literals, and
                // the method stops before querying.
                ArrayList args = parseToDateArgs((String)toDateStrings.get(i));
                if (args == null)
                    return;
                if (i > 0)
                    sbQuery.append(",");
                sbQuery.append("TO_DATE(");
                for (int k = 0; k < args.size(); k++) {
                    if (k > 0)
                        sbQuery.append(",");
                    sbQuery.append("?");
                }
                sbQuery.append(")");
                bindArgs.addAll(args);
            }
            sbQuery.append(" FROM DUAL");

            pstmt = m_partitions.getEMConnection().prepareStatement(sbQuery.toString());
            for (int k = 0; k < bindArgs.size(); k++)
                pstmt.setString(k + 1, (String)bindArgs.get(k));
            rset = pstmt.executeQuery();

            // Column i + 1 belongs to the i-th expression. If no row comes back, the strings stay
            // in toDateStrings and are written back as they were.
            if (rset.next()) {
                // set each string to a Calendar
                for (i = 0; i < numStrings; i++) {

                    GregorianCalendar cal = new GregorianCalendar();

                    try {
                        ts = rset.getTimestamp(i + 1);
                        cal.setTime(ts);
                    }
                    // if timestamp conversion does not succeed, just ignore
                    catch (SQLException sqle) {
                        ;
                    }
                    toDateStrings.set(i, cal);
                }
            }

            // Move the converted values back into vals
            int j = 0;
            // j walks toDateStrings in step with the TO_DATE entries of vals, which keep the order
            // of the first scan.
            for (i = 0, sizeVals = vals.size(); i < sizeVals; i++) {
                o = vals.get(i);
                if (o instanceof String && ((String)o).startsWith("TO_DATE")) {
                    vals.set(i, toDateStrings.get(j++));
                }
            }

        }

        // handle any oracle errors
        catch (SQLException sqle) {
            return;
        }

        // close the result set, and prepared statement
        finally {
            JDBCUtil.close(pstmt,rset);
        }
    }

    /** return the quoted literal arguments of a TO_DATE expression, or null if it has another form */
    private static ArrayList parseToDateArgs(String expr) {
        // The caller has already checked the "TO_DATE" prefix. Then come optional spaces, "(", one
        // to three single-quoted literals separated by commas, ")", and nothing but spaces after
        // that. TO_DATE( 'a' , 'b' ) gives [a, b]. An unquoted argument, trailing text or a fourth
        // argument gives null.
        int len = expr.length();
        int pos = "TO_DATE".length();
        while (pos < len && Character.isWhitespace(expr.charAt(pos)))
            pos++;
        if (pos >= len || expr.charAt(pos) != '(')
            return null;
        pos++;
        ArrayList args = new ArrayList(3);
        while (true) {
            while (pos < len && Character.isWhitespace(expr.charAt(pos)))
                pos++;
            // Every argument must start with a quote, so an empty argument list is rejected here.
            if (pos >= len || expr.charAt(pos) != '\'')
                return null;
            pos++;
            StringBuffer arg = new StringBuffer();
            while (true) {
                if (pos >= len)
                    return null;
                char c = expr.charAt(pos++);
                if (c == '\'') {
                    // A doubled quote inside a literal stands for one quote: 'it''s' gives it's.
                    if (pos < len && expr.charAt(pos) == '\'') {
                        arg.append('\'');
                        pos++;
                    } else
                        break;
                } else
                    arg.append(c);
            }
            args.add(arg.toString());
            while (pos < len && Character.isWhitespace(expr.charAt(pos)))
                pos++;
            if (pos >= len)
                return null;
            char sep = expr.charAt(pos++);
            if (sep == ')')
                break;
            if (sep != ',')
                return null;
        }
        while (pos < len && Character.isWhitespace(expr.charAt(pos)))
            pos++;
        // Text after the closing parenthesis, or more than three arguments, rejects the
        // expression.
        if (pos != len || args.size() > 3)
            return null;
        return args;
    }

    public String getDefaultHdr() {
        if (getIsTableType())
            return m_defaultTableHdr;
        return m_defaultIndexHdr;
    }

    /**
     * These getters format the name of m_currPart, so a row must be selected first.
     */
    public String getStorageHdr() {
        Object parms[] = {
            m_currPart.getPartitionName()
        };
        return m_storageHdr.format(parms);
    }

    public String getOverflowHdr() {
        Object parms[] = {
            m_currPart.getPartitionName()
        };
        return m_overflowHdr.format(parms);
    }

    public String getLobAttrHdr() {
        Object parms[] = {
            m_currPart.getPartitionName()
        };
        return m_lobAttrHdr.format(parms);
    }

    public String getStatsHdr() {
        Object parms[] = {
            m_currPart.getPartitionName()
        };
        return m_statsHdr.format(parms);
    }

    public String getPLIStorageHdr() {
        // Uses the local index chosen in the place-indexes table, not the partition selection.
        Object parms[] = {
            getCurrentPMOP().getLocalIndexAt(m_adjustedIndex4).getIndexPartitionName()
        };
        return m_PLIStorageHdr.format(parms);
    }

    public String getPMOPHdr() {
        // Picks the header by operation code; a move (4) on object type 3 uses the rebuild header.
        // Codes without a page header return "".
        if (m_currentOp == 2)
            return getSplitHdr();
        else if (m_currentOp == 3)
            return getRenameHdr();
        else if (m_currentOp == 4) {
            if (getObjectType() == 3) // index object
                return getRebuildPartHdr();
            return getMoveHdr();
        } else if (m_currentOp == 1)
            return getMergeHdr();
        else if (m_currentOp == 8)
            return getExchangeHdr();
        else if (m_currentOp == 9)
            return getEditValsHdr();
        else
            return "";
    }

    public String getSplitHdr() {
        Object parms[] = {
            m_currPart.getPartitionName()
        };
        return m_splitHdr.format(parms);
    }

    public String getRenameHdr() {
        Object parms[] = {
            m_currPart.getPartitionName()
        };
        return m_renameHdr.format(parms);
    }

    public String getMoveHdr() {
        Object parms[] = {
            m_currPart.getPartitionName()
        };
        return m_moveHdr.format(parms);
    }

    public String getMergeHdr() {
        Object parms[] = {
            m_currPart.getPartitionName()
        };
        return m_mergeHdr.format(parms);
    }

    public String getMergeText() {
        Object parms[] = {
            m_currPart.getPartitionName()
        };
        return m_mergeText.format(parms);
    }

    public String getExchangeHdr() {
        Object parms[] = {
            m_currPart.getPartitionName()
        };
        return m_exchangeHdr.format(parms);
    }

    public String getDeleteText() {
        Object parms[] = {
            m_currPart.getPartitionName()
        };
        return m_deleteText.format(parms);
    }

    public String getDeleteIndexText() {
        Object parms[] = {
            m_currPart.getPartitionName()
        };
        return m_deleteIndexText.format(parms);
    }

    public String getTruncateText() {
        Object parms[] = {
            m_currPart.getPartitionName()
        };
        return m_truncateText.format(parms);
    }

    public String getRebuildText() {
        Object parms[] = {
            m_currPart.getPartitionName()
        };
        return m_rebuildText.format(parms);
    }

    public String getUnusableIndexesText() {
        Object parms[] = {
            m_currPart.getPartitionName()
        };
        return m_unusableIndexesText.format(parms);
    }
    
    public String getEditValsHdr() {
        Object parms[] = {
            m_currPart.getPartitionName()
        };
        return m_editValsHdr.format(parms);
    }

    public String getRebuildPartHdr() {
        Object parms[] = {
            m_currPart.getPartitionName()
        };
        return m_rebuildPartHdr.format(parms);
    }

    public String getCoalesceIdxText() {
        Object parms[] = {
            m_currPart.getPartitionName()
        };
        return m_coalesceIdxText.format(parms);
    }

    /**
     * Reports the partition removed by the last removeRowAt while editing.
     */
    public String getDeletedPartText() {
        Object parms[] = {
            m_deletedPartName
        };
        return m_deletePartText.format(parms);
    }

    public String getDateExample() {

        // Built once from the current date and cached, so the example keeps the date of the first
        // call. A formatting error leaves an empty date inside DATE_INSTR2.
        if (m_dateExample == null) {
            String formattedDate = "";

            try {
                formattedDate =
                        m_dateFormatter.formatObject(
                               new java.util.Date(),
                               new oracle.cabo.share.nls.LocaleContext(m_locale) );
            } catch (Exception e) {
                formattedDate = "";
            }

            Object[] dlgArgs = {formattedDate};
            m_dateExample = formatMessage("DATE_INSTR2", dlgArgs);
        }
        return m_dateExample;
    }

    public boolean inPMOP() {
        return m_bInPMOP;
    }

    /** return the current PMOP on this request */
    public OnePMOP getCurrentPMOP() {
        // The PMOP is held by the current attributes object, so every PMOP option getter and
        // setter below goes through it.
        return ((DataPartitionsAttributes) m_partitions.getCurrentAttributes()).getPMOP();
    }

    /** return current operation type */
    public int getCurrentOp() {
        return m_currentOp;
    }

    /** associate PlaceIndexes with PMOP. return true if successful, else false */
    public boolean allowPlaceIndexes() {
        // Finds a PMOP recorded for the selected partition and makes it current for the
        // place-indexes page; returns false when there is none.
        OnePMOP pmop = ((DataPartitionsAttributes) m_partitions.getCurrentAttributes()).
                findSelectedPMOP(m_currPart);
        if (pmop != null) {
            m_partitions.setPMOP(pmop); // need to store this for place indexes page
            return true;
        }
        return false;
    }

    /** true if the current partition has a pending merge */
    public boolean pendingMergePMOP() {
        return ((DataPartitionsAttributes) m_partitions.getCurrentAttributes()).
                pendingMergePMOP(m_currPart);
    }

    /** true if the current partition has a pending split */
    public boolean pendingSplitPMOP() {
        return ((DataPartitionsAttributes) m_partitions.getCurrentAttributes()).
                pendingSplitPMOP(m_currPart);
    }
    
    protected void initLocalPartitions() throws AdminObjectException {
    }

    /**
     * Merging needs at least two partitions.
     */
    public boolean allowMerge() {
        boolean bAllowMerge = false;
        if (getNumberPartitions() > 1)
            bAllowMerge = true;
        return bAllowMerge;
    }

    /** return selected index for place indexes panel */
    public int getSelectedIndex3() {
        return m_selectedIndex3;
    }

    /** set selected index for place indexes panel */
    public void setSelectedIndex3(int index) {
        m_selectedIndex3 = index;
    }

    public int getSelectedIndex4() {
        return m_selectedIndex4;
    }

    public void setSelectedIndex4(int index) {
        m_selectedIndex4 = index;
        // Offset by the first visible row of the place-indexes table. With first visible row 10
        // and index 2 this gives 12.
        m_adjustedIndex4 = m_placeIndexesUIDataSource.getIndexOfFirstVisibleRow() + m_selectedIndex4;
        m_selectedIndex4 = index;
    }

    public String getNewPartName() {
        return m_newPartName;
    }

    public void setNewPartName(String nm) {
        // The raw text is kept for the page. During a merge, the prepared name also goes into the
        // result partition: part3 for subpartition merges, part4 otherwise.
        m_newPartName = nm;
        if (m_bInPMOP && m_currentOp == 1) { // merge
            OnePMOP pmop = getCurrentPMOP();
            if (pmop.isSub())
                pmop.getPart3().setPartitionName(BeanUtils.prepForSQL(nm));
            else
                pmop.getPart4().setPartitionName(BeanUtils.prepForSQL(nm));
        }
    }

    public String getNewTablespace() {
        return m_newTablespace;
    }

    public void setNewTablespace(String nm) {
        m_newTablespace = nm;
        if (m_bInPMOP && m_currentOp == 1) { // merge
            OnePMOP pmop = getCurrentPMOP();
            if (pmop.isSub())
                pmop.getPart3().setTablespace(BeanUtils.prepForSQL(nm));
            else
                pmop.getPart4().setTablespace(BeanUtils.prepForSQL(nm));
        }
    }

    public String getNewOverflowTablespace() {
        return m_newOverflowTablespace;
    }

    public void setNewOverflowTablespace(String nm) {
        m_newOverflowTablespace = nm;
        // Overflow is only copied into part4, whatever the merge level.
        if (m_bInPMOP && m_currentOp == 1) // merge
            getCurrentPMOP().getPart4().setOverflowTablespace(BeanUtils.prepForSQL(nm));
    }

    public String getSelectedAction() {
        return String.valueOf(m_currentOp);
    }

    /**------ Truncate Partition/Subpartition related methods -------------------------*/

    public void truncatePMOP() {
        // Keep-space starts off for IOTs. The PMOP is only set as current; truncatePMOPFinish
        // saves it and counts it as pending. The view jumps to the top.
        OnePMOP pmop = new OnePMOP(m_adjustedIndex, 0, m_currPart);
        if (getIsIOT())
            pmop.setKeepSpaceEnabled(false); // set this false by default
        m_currentOp = 0;
        m_partitions.setPMOP(pmop);
        saveVisibleIndex();
    }

    /**------ Coalesce Partition/Subpartition related methods ------------------------*/

    public void coalescePMOP() {
        // Recorded as the current PMOP with code 5.
        OnePMOP pmop = new OnePMOP(m_adjustedIndex, 5, m_currPart);
        m_currentOp = 5;
        m_partitions.setPMOP(pmop);
    }

    /**------ modify storage of Partition/Subpartition related methods ---------------*/

    public void modifyStoragePMOP() {
        // Adds a PMOP only when the storage is not already new and the segment, the overflow
        // segment or a LOB has edit SQL. It marks the storage new afterwards, so repeat calls add
        // nothing more.
        if (!m_currPart.getIsNewStorage() &&
                ((m_currPart.getSegment(false).getEditSQL().length() > 0) ||
                ((m_currPart.getOverflowSegment(false) != null) &&
                (m_currPart.getOverflowSegment(false).getEditSQL().length() > 0)) ||
                haveLOBchanges(m_currPart))) {

            OnePMOP pmop = new OnePMOP(m_adjustedIndex, 12, m_currPart);
            m_currentOp = 12;
            m_partitions.addPMOP(pmop);
            m_currPart.setIsNewStorage(true);
            m_currPart.incrPendingPMOPs();
        }
    }

    /**
     * True as soon as any LOB of the partition has non-empty edit SQL.
     */
    protected boolean haveLOBchanges(OneDataPartitionAttributes part) {
        // confirm current edit for these LOBs...false if no changes
        PartitionLOB lob = null;
        for (int i = 0; i < part.getNumLOBs(); i++) {
            lob = part.getLOB(i);
            if (lob.getEditSQL().length() > 0)
                return true;
        }
        return false;
    }

    /**------ rebuild index partition/subpartition related methods -------------------*/

    public void rebuildIdxPMOP() {
        // Rebuild, unusable and coalesce-index are added at once and counted as pending, with no
        // finish step.
        OnePMOP pmop = new OnePMOP(m_adjustedIndex, 6, m_currPart);
        m_currentOp = 6;
        m_partitions.addPMOP(pmop);
        m_currPart.incrPendingPMOPs();
    }

    /**------ mark index partition unusable related methods --------------------------*/

    public void unusableIdxPMOP() {
        OnePMOP pmop = new OnePMOP(m_adjustedIndex, 7, m_currPart);
        m_currentOp = 7;
        m_partitions.addPMOP(pmop);
        m_currPart.incrPendingPMOPs();
    }

    /**------ Delete Partition/Subpartition related methods --------------------------*/

    public void deletePMOP() {
        // Index types turn off updating indexes. The PMOP is only set as current; removeRowAt
        // later calls savePMOP when it removes an existing partition.
        OnePMOP pmop = new OnePMOP(m_adjustedIndex, 11, m_currPart);
        if (getIsIndexType())
            pmop.setUpdateIndexes(false);
        m_currentOp = 11;
        m_partitions.setPMOP(pmop);
    }

    /**------ Add Partition/Subpartition related methods ------------------------------*/

    public void addPMOP() {
        // The name uses counter + 1 without changing the counter; addRows raises it when the
        // partition is actually added. The PMOP position is the current count, so it refers to the
        // end of the list. Passing 1 picks the second entry of a multi-entry tablespace list.
        setupPartitionPrefix();
        setupTablespaceLists();
        OneDataPartitionAttributes newPart = getOneNewPart();

        newPart.setPartitionName(m_partitionPrefix + String.valueOf(m_numPartitionsAdded + 1));
        newPart.setTablespace(getNextTablespace(1));
        newPart.setOverflowTablespace(getNextOverflowTablespace(1));
        // For index partitions, set the status to "Not applicable"
        if (!getIsTableType()) {
            newPart.setStatus(m_notApplicable);
        }

        OnePMOP pmop = new OnePMOP(getNumberPartitions(), 10, newPart);
        if (getIsIndexType())
            pmop.setUpdateIndexes(false);
        m_currentOp = 10;
        m_partitions.setPMOP(pmop);
    }

    /**------ Rename Partition/Subpartition related methods --------------------------*/

    public void renamePMOP() {
        // A copy of the partition is the rename target; renamePMOPFinish applies m_newPartName to
        // both the copy and the listed partition.
        OneDataPartitionAttributes newPart = getOneCopyPart(m_currPart);
        OnePMOP pmop = new OnePMOP(m_adjustedIndex, 3, m_currPart, newPart);
        m_currentOp = 3;
        m_partitions.setPMOP(pmop);
    }

    /**------ Move Partition/Subpartition related methods ----------------------------*/

    public void movePMOP() {
        // The copy carries the chosen tablespace, which movePMOPFinish copies back into the listed
        // partition.
        m_bInPMOP = true;
        OneDataPartitionAttributes newPart = getOneCopyPart(m_currPart);
        OnePMOP pmop = new OnePMOP(m_adjustedIndex, 4, m_currPart, newPart);
        m_currentOp = 4;
        m_partitions.setPMOP(pmop);
        saveVisibleIndex();
    }

    /**------ Split Partition/Subpartition related methods ---------------------------*/

    public void splitPMOP() {
        m_bInPMOP = true;
        // Two copies receive suffixed names, so partition P becomes P_1 and P_2 until the user
        // edits them.
        OneDataPartitionAttributes newPart1 = getOneCopyPart(m_currPart);
        newPart1.setPartitionName(newPart1.getPartitionName() + "_1");
        OneDataPartitionAttributes newPart2 = getOneCopyPart(m_currPart);
        newPart2.setPartitionName(newPart2.getPartitionName() + "_2");

        // For index partitions, set the status to "Not applicable"
        if (!getIsTableType()) {
            newPart1.setStatus(m_notApplicable);
            newPart2.setStatus(m_notApplicable);
        }

        OnePMOP pmop = new OnePMOP(m_adjustedIndex, 2, m_currPart, newPart1, newPart2);
        if (this.getIsIndexType())
            pmop.setUpdateIndexes(false);
        m_currentOp = 2;
        m_partitions.setPMOP(pmop);
        saveVisibleIndex();
    }

    /**------ Exchange Partition with Table related methods --------------------------*/

    public void exchangePMOP() {
        m_bInPMOP = true;
        // An empty partition holds the exchange target; exchangePMOPFinish fills its name with a
        // quoted schema.table.
        OneDataPartitionAttributes newPart = new OneDataPartitionAttributes();
        OnePMOP pmop = new OnePMOP(m_adjustedIndex, 8, m_currPart, newPart);
        m_currentOp = 8;
        m_partitions.setPMOP(pmop);
    }

    /**------ Coalesce Index Partition -----------------------------------------------*/

    public void coalesceIdxPMOP() {
        OnePMOP pmop = new OnePMOP(m_adjustedIndex, 13, m_currPart);
        m_currentOp = 13;
        m_partitions.addPMOP(pmop);
        m_currPart.incrPendingPMOPs();
    }

    /**------ Used by Finish button to complete any operation; refer to subclasses ---*/

    public void finishPMOP() {
        // Dispatches to the finish step for codes 0, 1, 2, 3, 4, 8 and 9. Every code then leaves
        // operation mode, restores the saved view offset and rebuilds search results.
        if (m_currentOp == 0)
            truncatePMOPFinish();
        else if (m_currentOp == 1)
            mergePMOPFinish();
        else if (m_currentOp == 2)
            splitPMOPFinish();
        else if (m_currentOp == 3)
            renamePMOPFinish();
        else if (m_currentOp == 4)
            movePMOPFinish();
        else if (m_currentOp == 8)
            exchangePMOPFinish();
        else if (m_currentOp == 9)
            editValsPMOPFinish();

        m_bInPMOP = false;
        restoreVisibleIndex();
        buildSearchReference();
    }

    protected void truncatePMOPFinish() {
        // The PMOP is saved only now and counted on the partition, so the row shows as flagged.
        m_partitions.savePMOP();
        getPartitionAt(m_adjustedIndex).incrPendingPMOPs();
    }

    protected void mergePMOPFinish() {
    }

    protected void splitPMOPFinish() {
        OnePMOP pmop = getCurrentPMOP();
        // The original is removed, then part3 and part2 are both inserted at the same index, so
        // part2 ends up first. At index 4, part2 lands at 4 and part3 at 5.
        m_partitions.getPartitionList().remove(m_adjustedIndex);

        pmop.getPart3().setIsNewStorage(true);
        pmop.getPart3().setCanEdit(true);
        m_partitions.addPartitionAt(pmop.getPart3(), m_adjustedIndex);

        pmop.getPart2().setIsNewStorage(true);
        pmop.getPart2().setCanEdit(true);
        pmop.getPart2().setCanEditValues(true);
        m_partitions.addPartitionAt(pmop.getPart2(), m_adjustedIndex);

        // increment # of pending PMOPs for each split partition and store split PMOP
        pmop.getPart3().incrPendingPMOPs();
        pmop.getPart2().incrPendingPMOPs();
        m_partitions.savePMOP();
    }

    protected void renamePMOPFinish() {
        // The prepared name is applied to both the listed partition and the PMOP's target. The
        // PMOP is saved only for partitions that already existed; a new one is simply renamed.
        String newName = BeanUtils.prepForSQL(m_newPartName);
        m_currPart.setPartitionName(newName);
        getCurrentPMOP().getPart2().setPartitionName(newName);
        m_newPartName = ""; // clear value so not used any place else
        if (!m_currPart.getIsNew()) {
            m_partitions.savePMOP();
            getPartitionAt(m_adjustedIndex).incrPendingPMOPs();
        }
    }

    protected void movePMOPFinish() {
        // The listed partition takes the target's tablespace and is marked as new storage, so
        // modifyStoragePMOP skips it.
        m_currPart.setTablespace(getCurrentPMOP().getPart2().getTablespace());
        m_currPart.setIsNewStorage(true);

        if (!m_currPart.getIsNew()) {
            m_partitions.savePMOP();
            getPartitionAt(m_adjustedIndex).incrPendingPMOPs();
        }
    }

    protected void exchangePMOPFinish() {
        // For an exchange, m_newPartName holds the table name, which is quoted per part by
        // prepSchemaAndTable.
        getCurrentPMOP().getPart2().setPartitionName(prepSchemaAndTable(m_newPartName));
        m_newPartName = "";

        // store exchange PMOP and increment pending PMOPs
        m_partitions.savePMOP();
        getPartitionAt(m_adjustedIndex).incrPendingPMOPs();
    }

    protected void editValsPMOPFinish() {
    }

    public void coalescePMOPFinish() {
    }

    /*------ Convenience methods --------------------------------------------------*/

    public void setLocalView(String localView) {
        m_partitions.setLocalView(localView);
    }

    public void setTablespaces() {
    }

    public void setSubTablespaces() {
    }

    public void resetPartitions() {
        // Clears rows and partitioning columns and returns to a local (5) view with no object
        // type. After this, getObjectDisplayType returns "".
        this.removeAllRows();
        m_partitions.removeAllPartitionCols();
        setLocalView("1");
        m_partitions.setPartitionType(5); // local
        m_partitions.setObjectPartitionType(-1);
    }

    /** return type string of parent table: Range, List, Hash, ... */
    public String getObjectDisplayType() {
        // A negative type means none and shows "" instead of indexing the name array.
        int type = m_partitions.getObjectPartitionType();
        return (type >= 0 ? m_partitionTypes[type] : "");
    }

    /** return true if enabled checkbox is enabled, else return false */
    public boolean getPartsEnabled() {
        return m_partitions.getEnabled();
    }

    /** set enabled checkbox to enabled true/false */
    public void setPartsEnabled(boolean bEnabled) {
        m_partitions.setEnabled(bEnabled);
    }

    /** return true if enabled checkbox is disabled, else return false */
    public boolean getPartsDisabled() {
        return !m_partitions.getEnabled();
    }

    public boolean getIsOnPartitioned() {
        return m_partitions.isOnPartitioned();
    }

    public boolean getOnlyGlobalRange() {
        // True only below 10.0 when the object is not on a partitioned table.
        return (!getIsOnPartitioned() && !getIs10i());
    }

    public boolean getOnlyLocal() {
        return m_partitions.isBitmap();
    }

    public String getTSShortDesc() {
        return m_selectTS;
    }

    public String getNoValueShortDesc() {
        return m_errNoValue;
    }

    boolean flagRow(int row) {
        // row is mapped through the search list before the pending flag of that partition is read.
        int idx = getPartitionRowIndex(row);
        return getPartitionAt(idx).getPendingPMOPs();
    }

    public void onCancelPMOP() {
        cancelPMOP();
    }

    /** return to originating dialog from split, merge, move, etc. pmop */
    protected void cancelPMOP() {
        // Only leaves operation mode and restores the saved view offset; the current PMOP on
        // m_partitions is left in place.
        m_bInPMOP = false;
        restoreVisibleIndex();
    }

    public void setSearchPartName(String partName) {
        m_searchPartName = partName;
    }

    public String getSearchPartName() {
        return m_searchPartName;
    }

    public void buildSearchReference() {
        buildSearchReference(getSearchPartName());
    }

    public void buildSearchReference(String searchPart) {
        // Text between the first and last double quote must match a name exactly, with case kept;
        // other text is uppercased and matched as a substring. "emp" finds every name containing
        // EMP. A lone quote counts as partial text. A null or empty string, or no partitions,
        // clears the search. A new search shows results from the top.
        int numParts = 0;
        String part = null;
        OneDataPartitionAttributes currentPart = null;
        ArrayList indexReference = null;
        int idxQuoteStart = 0, idxQuoteEnd = 0;

        boolean bExactMatch = false;

        setSearchPartName(searchPart);

        numParts = getNumberPartitions();

        if (searchPart == null || searchPart.length() <= 0 || numParts <= 0)
            indexReference = null;
        else {
            // if user put quotes around search string, perform exact match search, otherwise
            // partial search is correct
            if ((idxQuoteStart = searchPart.indexOf("\"")) >= 0 &&
                    (idxQuoteEnd = searchPart.lastIndexOf("\"")) > idxQuoteStart) {
                part = searchPart.substring(idxQuoteStart + 1, idxQuoteEnd);
                bExactMatch = true;
            } else {
                part = searchPart.toUpperCase();
            }

            // now build the indexReference

            indexReference = new ArrayList(25);

            for (int i = 0; i < numParts; i++) {
                currentPart = getPartitionAt(i);
                if (currentPart == null)
                    continue;
                String partitionName = currentPart.getPartitionName();

                // check for partition name, which has already been uppercased
                if (bExactMatch) {
                    if (partitionName.equals(part))
                        indexReference.add(new Integer(i));
                } else if (partitionName.indexOf(part) >= 0) {
                    indexReference.add(new Integer(i));
                }
            }

            // show search results from the first row
            if (m_dataPartitionsUIDataSource != null)
                m_dataPartitionsUIDataSource.setIndexOfFirstVisibleRow(0);
        }

        // save the new array list
        m_aSearchReference = indexReference;
    }

    // used by panel to remove search result record when a partition is deleted
    public void removeSearchReferenceIndex(int selectedRowIdx) {
        // selectedRowIdx is a position in the search list, not a partition index. Later entries
        // keep their old partition indexes.
        if (m_aSearchReference != null && m_aSearchReference.size() > 0) {
            if (m_aSearchReference.size() > selectedRowIdx) {
                m_aSearchReference.remove(selectedRowIdx);
            }
        }
    }

    public void resetSearchPart() {
        m_aSearchReference = null;
        setSearchPartName("");
    }

    public int getPartitionRowCount() {
        // With a search active, the row count is the number of matches, not the number of
        // partitions.
        return (m_aSearchReference == null ? getNumberPartitions() : m_aSearchReference.size());
    }

    /**
     * Returns requested row index into the partition list. If m_aSearchReference is null,
     * row is returned otherwise row is adjusted to search position.
     *
     */
    public int getPartitionRowIndex(int row) {
        // Rows beyond the search list are returned unchanged.
        if (m_aSearchReference != null && row < m_aSearchReference.size())
            return ((Integer) m_aSearchReference.get(row)).intValue();
        else
            return row;
    }

    public void setSubpartitionType(boolean bIsSubpartitions) {
    }

    /**
     * Switches subclasses to subpartition mode and lazily builds the second UI source for the
     * template table.
     */
    public DataPartitionsUIDataSource getDataSubpartTemplateUI() {

        setSubpartitionType(true);

        if (m_dataSubpartTemplateUIDataSource == null) {
            m_dataSubpartTemplateUIDataSource = new DataPartitionsUIDataSource(this, getPath(), true, true);
        }

        return m_dataSubpartTemplateUIDataSource;
    }

    /*------ PMOP Options ----------------------------------------*/

    public boolean isUpdateIndexes() {
        // With no current PMOP the getters return defaults: true for update indexes and default
        // degree, false or "" for the others. The setters need a current PMOP.
        if (getCurrentPMOP() != null) {
            return getCurrentPMOP().getUpdateIndexes();
        }
        return true;
    }

    public void setUpdateIndexes(boolean updateIndexes) {
        getCurrentPMOP().setUpdateIndexes(updateIndexes);
    }

    public boolean isParallel() {
        if (getCurrentPMOP() != null) {
            return getCurrentPMOP().getParallel();
        }
        return false;
    }

    public void setParallel(boolean parallel) {
        getCurrentPMOP().setParallel(parallel);
    }

    public boolean isDefaultDegree() {
        if (getCurrentPMOP() != null) {
            return getCurrentPMOP().getDefaultDegree();
        }
        return true;
    }

    public void setDefaultDegree(boolean defaultDegree) {
        getCurrentPMOP().setDefaultDegree(defaultDegree);
    }

    public String getDegree() {
        if (getCurrentPMOP() != null) {
            return BeanUtils.suppressValues(getCurrentPMOP().getDegree());
        }
        return "";
    }

    public void setDegree(String degree)
        throws NumberFormatException {
        getCurrentPMOP().setDegree(BeanUtils.suppressValues(degree));
    }

    public boolean isKeepSpace() {
        if (getCurrentPMOP() != null) {
            return getCurrentPMOP().getKeepSpace();
        }
        return false;
    }

    public void setKeepSpace(boolean keepSpace) {
        getCurrentPMOP().setKeepSpace(keepSpace);
    }

    public boolean isMappingTable() {
        if (getCurrentPMOP() != null) {
            return getCurrentPMOP().getMappingTable();
        }
        return false;
    }

    public void setMappingTable(boolean mappingTable) {
        getCurrentPMOP().setMappingTable(mappingTable);
    }

    public boolean isRebuildOnline() {
        if (getCurrentPMOP() != null) {
            return getCurrentPMOP().getRebuildOnline();
        }
        return false;
    }

    public void setRebuildOnline(boolean rebuildOnline) {
        getCurrentPMOP().setRebuildOnline(rebuildOnline);
    }

    public boolean isComputeStats() {
        if (getCurrentPMOP() != null) {
            return getCurrentPMOP().getComputeStats();
        }
        return false;
    }

    public void setComputeStats(boolean computeStats) {
        getCurrentPMOP().setComputeStats(computeStats);
    }

    public boolean isExchangeIndexes() {
        if (getCurrentPMOP() != null) {
            return getCurrentPMOP().getExchangeIndexes();
        }
        return false;
    }

    public void setExchangeIndexes(boolean exchangeIndexes) {
        getCurrentPMOP().setExchangeIndexes(exchangeIndexes);
    }

    public boolean isMapRows() {
        if (getCurrentPMOP() != null) {
            return getCurrentPMOP().getMapRows();
        }
        return false;
    }

    public void setMapRows(boolean mapRows) {
        getCurrentPMOP().setMapRows(mapRows);
    }

    public boolean isStoreExceptions() {
        if (getCurrentPMOP() != null) {
            return getCurrentPMOP().getStoreExceptions();
        }
        return false;
    }

    public void setStoreExceptions(boolean storeExceptions) {
        getCurrentPMOP().setStoreExceptions(storeExceptions);
    }

    public String getExceptionsTable() {
        if (getCurrentPMOP() != null) {
            return getCurrentPMOP().getExceptionsTable();
        }
        return "";
    }

    public void setExceptionsTable(String exceptionsTable) {
        getCurrentPMOP().setExceptionsTable(prepSchemaAndTable(exceptionsTable));
    }

    /**
     * Without double quotes the first dot splits schema and table, so a.b.c gives a and b.c. With
     * quotes the last dot outside quotes is used, so "a.b".c splits at position 5. Each part is
     * prepared for SQL and quoted. With no dot the whole name is the table.
     */
    protected String prepSchemaAndTable(String name) {

        String apostrophe = "\"";

        // first, find split between schema and table
        // ensure to ignore dot char (.) within double quotes

        int dotIdx = name.indexOf(".");

        // possibly more than one dot in name...so check for quotes
        if (name.indexOf(apostrophe) != -1) {
            dotIdx = -1;
            boolean lookForQuote = true;
            char[] nmArray = name.toCharArray();

            for (int charIdx = 0; charIdx < nmArray.length; charIdx++) {
                // toggle between quote and non-quote chars
                if (nmArray[charIdx] == '\"') {
                    // Each double quote flips inside and outside, so dots between a pair are
                    // ignored.
                    lookForQuote = (lookForQuote ? false : true);
                }
                // only use a dot that is outside of quotes
                if (nmArray[charIdx] == '.' && lookForQuote) {
                    dotIdx = charIdx;
                }
            }
        }

        // if a split wasn't found, everything is the table name
        if (dotIdx == -1) {
            return BeanUtils.addQuotes(BeanUtils.prepForSQL(name));
        }

        // schema and table name have been split
        StringBuffer prepedName =
            new StringBuffer(BeanUtils.addQuotes(BeanUtils.prepForSQL(name.substring(0, dotIdx))));

        prepedName.append(".");
        prepedName.append(BeanUtils.addQuotes(BeanUtils.prepForSQL(name.substring(dotIdx + 1))));
        return prepedName.toString();
    }

    /**
     * Turns the checked ClassNotFoundException into an error, so the lookup can be used inside the
     * expression in loadNLSStrings.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException err) {
            throw new NoClassDefFoundError(err.getMessage());
        }
    }
} // end of class DataPartitionsDataSource
