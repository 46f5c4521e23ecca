/*
 * Turns the related segments of a RelatedSegments backend bean into a paged, sortable table of
 * DictionaryData rows that tracks which rows are selected. A constructor or initRelatedSegments
 * loads the backend bean and clones its segment list. initColumnsInfo then builds the rows and the
 * column metadata from that copy, and only once. onGoto, onSort and saveTableSelection apply
 * posted request values to the list's start row, sort order and per-row "select" flags.
 * getSelectedSegments maps selected rows back to backend segments through each row's stored id.
 * The space-column flag must be set before initColumnsInfo, because it fixes the column count and
 * which row keys are filled.
 */
package oracle.sysman.emo.adm.schema.utilities;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.db.adm.util.NamedStringComparator;
import oracle.sysman.db.util.ColumnInfo;
import oracle.sysman.db.util.GenDataObjectList;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.util.jdbc.EMConnection;

/**
 * UI backing bean for the related (dependent) segments table.
 * 
 * This class keeps the table data, the selection state and the paging and
 * sorting state of the related segments across requests.
 */
public class RelatedSegmentsUI
{

    private int m_rowIndex = 0;
    /**
     * One-based record number shown to the user. onGoto keeps it one higher than the zero-based
     * start passed to the object list.
     */
    private int m_startIndex = 1;

    // selected Index for singleSelect
    private int m_selectedIndex = 0;
    /**
     * When true, initColumnsInfo fills three space keys per row and builds 7 columns instead of 4,
     * and getColumnFormats adds three number formats. Only the value at the single initColumnsInfo
     * run affects the rows.
     */
    private boolean m_bSpaceColsUsed = false;
    /**
     * Chooses how saveTableSelection reads checkboxes: one request parameter per row when true,
     * one shared parameter holding the chosen row index when false.
     */
    private boolean m_bMultiSelectUsed = true;

    /**
     * Created by the first initRelatedSegments call and re-initialized in place by later calls, so
     * getBackendBean keeps returning one instance.
     */
    private RelatedSegments m_segBean = null;

    /**
     * Private clone of the backend bean's list; rows of m_objectList are built from this copy, not
     * from the backend list.
     */
    private ArrayList m_segments = null;
    /**
     * Null until initColumnsInfo builds it; getters such as getSchemaName, getBlockSize and the
     * sort and paging handlers dereference it, so they need that call first.
     */
    private GenDataObjectList m_objectList = null;

    /**
     * Cached chart title; getSegmentUsageTrendTitle computes it once and keeps it until
     * setSegmentUsageTrendTitle replaces it.
     */
    private String m_selSegmentTrendTitle = null;

    private ResourceBundle m_schemaMsgs = null;

    private ResourceBundle m_dbMsgs = null;

    /**
     * Number of rows shown per table page.
     */
    private static final int BLOCKSIZE = 10;
    /**
     * Class objects are resolved once and cached; only their getName() is used, as the resource
     * bundle base name.
     */
    static Class schemaMsgClass;
    static Class dbObjectMsgClass;

    /**
     * Loads the segments before the bundles; the table itself is not built here and stays null
     * until initColumnsInfo runs.
     */
    public RelatedSegmentsUI(Locale locale, String schema, String objName,
                             String objType, EMConnection emConn,
                             boolean rereadAll)
    {
        initRelatedSegments(schema, objName, objType, emConn, rereadAll, locale);
        // The ternary resolves and caches the class on first use; classForName turns a missing
        // class into a NoClassDefFoundError.
        m_schemaMsgs = ResourceBundle.getBundle(
                        (schemaMsgClass == null ? (schemaMsgClass = classForName(
                                        "oracle.sysman.db.rsc.schm." + "SchemaMsg")) :
                         schemaMsgClass).getName(), locale);
        m_dbMsgs = ResourceBundle.getBundle(
                        (dbObjectMsgClass == null ? (dbObjectMsgClass =
                                                     classForName(
                                                                     "oracle.sysman.db.rsc." +
                                                                     "DBObjectMsg")) :
                         dbObjectMsgClass).getName(), locale);
    }

    /**
     * Loads only the message bundles. m_segBean and m_segments stay null, so initColumnsInfo
     * returns without building until an initRelatedSegments call supplies data.
     */
    public RelatedSegmentsUI(Locale locale)
    {
        m_schemaMsgs = ResourceBundle.getBundle(
                        (schemaMsgClass == null ? (schemaMsgClass = classForName(
                                        "oracle.sysman.db.rsc.schm." + "SchemaMsg")) :
                         schemaMsgClass).getName(), locale);
        m_dbMsgs = ResourceBundle.getBundle(
                        (dbObjectMsgClass == null ? (dbObjectMsgClass =
                                                     classForName(
                                                                     "oracle.sysman.db.rsc." +
                                                                     "DBObjectMsg")) :
                         dbObjectMsgClass).getName(), locale);
    }

    /**
     * Initializes the backend bean for the given segment (creating it on
     * first use) and takes a copy of its related segments.
     * 
     * @param owner
     *            -- schema name of the segment
     * @param name
     *            -- segment name
     * @param type
     *            -- segment type
     * @param emConn
     *            -- database connection
     * @param rereadAll
     *            -- passed on to the backend bean
     * @param locale
     *            -- Locale to use for error message resource
     */
    public final void initRelatedSegments(String owner, String name,
                                          String type, EMConnection emConn,
                                          boolean rereadAll, Locale locale)
    {
        // The first call constructs the backend bean and later calls reuse it; either way the
        // local list is then re-cloned from the backend.
        if (m_segBean == null)
        {
            m_segBean =
                    new RelatedSegments(owner, name, type, emConn, rereadAll,
                                        locale);
        }
        else
        {
            m_segBean.initRelatedSegments(owner, name, type, emConn, rereadAll,
                                          locale);
        }

        // Work on a copy so that the backend bean's list stays untouched.
        m_segments = (ArrayList)m_segBean.getRelatedSegments().clone();
    }

    /**
     * Initializes the backend bean for the given segment (creating it on
     * first use) and takes a copy of its related segments.
     * 
     * @param owner
     *            -- schema name of the segment
     * @param name
     *            -- segment name
     * @param type
     *            -- segment type
     * @param canBeRenamed
     *            -- passed on to the backend bean
     * @param emConn
     *            -- database connection
     * @param locale
     *            -- Locale to use for error message resource
     */
    public final void initRelatedSegments(String owner, String name,
                                          String type, boolean canBeRenamed,
                                          EMConnection emConn,
                                          Locale locale)
    {
        // Delegates with rereadAll set to false.
        initRelatedSegments(owner, name, type, canBeRenamed, emConn, false,
                            locale);
    }

    /**
     * Same flow as the other initializer, but canBeRenamed goes to the backend constructor or
     * initializer.
     */
    public final void initRelatedSegments(String owner, String name,
                                          String type, boolean canBeRenamed,
                                          EMConnection emConn, boolean rereadAll,
                                          Locale locale)
    {
        if (m_segBean == null)
        {
            m_segBean =
                    new RelatedSegments(owner, name, type, canBeRenamed, emConn,
                                        rereadAll, locale);
        }
        else
        {
            m_segBean.initRelatedSegments(owner, name, type, canBeRenamed,
                                          emConn, rereadAll,
                                          locale);
        }

        // Work on a copy so that the backend bean's list stays untouched.
        m_segments = (ArrayList)m_segBean.getRelatedSegments().clone();
    }

    /**
     * Returns the error message encountered during the initialization, if any
     * 
     * @return String the error message
     */
    public String getInitFailedError()
    {
        String errMsg = null;

        // Yields null when no backend bean exists yet, for example after the Locale-only
        // constructor.
        if (m_segBean != null)
        {
            errMsg = m_segBean.getInitFailedError();
        }

        return errMsg;
    }

    /**
     * Gets the RelatedSegmentAttrs object at index i
     * 
     * @param i
     * @return RelatedSegmentAttrs object
     */
    public RelatedSegmentAttrs getSegment(int i)
    {
        RelatedSegmentAttrs segment = null;

        // Negative indexes, indexes past the end, or no loaded list all return null instead of
        // throwing.
        if (m_segments != null && i > -1 && i < m_segments.size())
        {
            segment = (RelatedSegmentAttrs)m_segments.get(i);
        }
        return segment;
    }

    /**
     * Returns the backend segments whose table rows carry a true "select" flag, or an empty list
     * before initColumnsInfo. Each row's stored id indexes the backend bean's list, not the local
     * clone: a selected row with id 3 adds element 3 of getRelatedSegments().
     */
    public ArrayList getSelectedSegments()
    {
        ArrayList selSeg = new ArrayList();

        if (m_objectList != null)
        {
            int lMax = m_objectList.getMax();

            for (int idx = 0; idx < lMax; idx++)
            {
                // Collect the segments whose rows are selected
                DictionaryData data =
                    (DictionaryData)m_objectList.getActualItem(idx);


                // Rows that were never marked have no "select" key, so temp is null and the row
                // counts as unselected.
                Boolean temp = (Boolean)data.selectValue(null, UtilConst.RS_SELECT);
                boolean isSelected = false;

                if (temp != null)
                {
                    isSelected = temp.booleanValue();
                }
                
                if (isSelected == true)
                {
                    int id =
                        ((Integer)data.selectValue(null, UtilConst.RS_ID)).intValue();

                    RelatedSegmentAttrs segment = null;

                    // Ids outside the backend list's range are skipped without error.
                    if ((id > -1 && id < m_segBean.getRelatedSegments().size()))
                    {
                        segment =
                                (RelatedSegmentAttrs)m_segBean.getRelatedSegments().get(id);
                        if (segment != null)
                        {
                            selSeg.add(segment);
                        }
                    }
                }
            }
        }

        return selSeg;
    }

    /**
     * Returns the number of currently selected segments.
     * 
     * @return number of selected segments.
     */
    public int getPreviousSelectionCount()
    {
        // Recounts by rescanning every row, so the result reflects the latest saveTableSelection
        // or the initial flags set in initColumnsInfo.
        return getSelectedSegments().size();
    }

    /**
     * Only the selection column (column 0) is editable.
     * 
     * @param row
     *            row of the cell
     * @param col
     *            column of the cell
     * @return false for the selection column, true otherwise
     */
    public boolean isReadOnly(int row, int col)
    {
        boolean isReadOnlyCol = true;

        if (col == 0)
        {
            isReadOnlyCol = false;
        }

        return isReadOnlyCol;
    }

    public boolean getSpaceColsUsed()
    {
        return m_bSpaceColsUsed;
    }

    public void setSpaceColsUsed(boolean _bSpaceColsUsed)
    {
        m_bSpaceColsUsed = _bSpaceColsUsed;
    }

    public boolean getMultiSelectUsed()
    {
        return m_bMultiSelectUsed;
    }

    public void setMultiSelectUsed(boolean bMultiSelectUsed)
    {
        m_bMultiSelectUsed = bMultiSelectUsed;
    }

    // Sets the 'tableDisabled' property on every DictionaryData object
    // of the list, which determines whether the rows in this table are
    // to be disabled.
    public void setTableDisabled(boolean bDisabled)
    {
        // No-op before initColumnsInfo; otherwise writes the same Boolean into each row.
        if (m_objectList != null)
        {
            int lMax = m_objectList.getMax();

            for (int idx = 0; idx < lMax; idx++)
            {
                DictionaryData data =
                    (DictionaryData)m_objectList.getActualItem(idx);

                data.put(UtilConst.RS_TABLE_DISABLED, new Boolean(bDisabled));
            }
        }
    }

    public RelatedSegments getBackendBean()
    {
        return m_segBean;
    }

    /**
     * Builds the table once. It returns early if the list already exists, and also if no segments
     * are loaded yet, in which case a later call can still build it. Changes made afterwards to
     * the segments or to the space flag do not rebuild the rows.
     */
    public void initColumnsInfo()
    {
        if (m_objectList != null)
        {
            // Already init'ed
            return;
        }
        
        if (m_segments == null)
        {
            // can't init yet
            return;
        }
        m_objectList = new GenDataObjectList();

        for (int i = 0; i < m_segments.size(); i++)
        {
              
            RelatedSegmentAttrs as =
                (RelatedSegmentAttrs)m_segments.get(i);

            DictionaryData dd = new DictionaryData();

            // Keeps the attribute object itself in the row next to the display values.
            dd.put(UtilConst.RS_RELATED_SEGMENT, as);
            dd.put(UtilConst.RS_SCHEMA, as.getSchemaName());
            // A non-dependent entry is the segment under investigation and shows its own object
            // name and type.
            if (!as.getDependent())
            {
                // Current (investigated) segment, not a dependent one.
                dd.put(UtilConst.RS_SEGMENT, as.getObjectName());
                dd.put(UtilConst.RS_TYPE, as.getObjectType());
            }
            else
            {
                if (UtilConst.B_LOB_PART.equals(as.getDependentSegType()) || 
                    UtilConst.B_LOB_SUBPART.equals(as.getDependentSegType()))
                {
                  // LOB (sub)partitions are listed under their LOB partition name.
                 dd.put(UtilConst.RS_SEGMENT, as.getLobPartName());
                  dd.put(UtilConst.RS_TYPE, as.getDependentSegType());
                }
                else
                {
                  // Dependent segment
                  dd.put(UtilConst.RS_SEGMENT, as.getDependentSegName());
                  dd.put(UtilConst.RS_TYPE, as.getDependentSegType());
                }
            }
            dd.put(UtilConst.RS_TABLESPACE, as.getTablespace());
            // The segment's own id is stored, not the loop index. getSelectedSegments uses it to
            // find the segment in the backend list.
            dd.put(UtilConst.RS_ID, new Integer(as.getId()));
            // Space values are only put in rows when the flag is on. DoubleComparator reads them
            // back as Strings.
            if (m_bSpaceColsUsed)
            {
                dd.put(UtilConst.RS_SPACE_USED, as.getSpaceUsed());
                dd.put(UtilConst.RS_SPACE_ALLOC, as.getSpaceAllocated());
                dd.put(UtilConst.RS_WASTED_SPACE, as.getWastedSpace());
            }

            // Only true is written here; unselected rows lack the key, which readers treat as
            // false.
            if (as.getSelected())
            {
                dd.put(UtilConst.RS_SELECT, new Boolean(true));
            }
            m_objectList.addItem(dd);
        }
              
        // The column order here must match getColumnFormats: four text columns, followed by three
        // numeric space columns when enabled.
        int numOfCols = 4;
        if (m_bSpaceColsUsed)
        {
            numOfCols = 7;
        }
        ColumnInfo[] columnMetaData = new ColumnInfo[numOfCols];

        // Each column sorts on its own row key: NamedStringComparator for the text columns,
        // DoubleComparator for the space columns.
        columnMetaData[0] =
                new ColumnInfo(getDBMsg("SCHEMA"), new NamedStringComparator(UtilConst.RS_SCHEMA),
                               true);
        columnMetaData[1] =
                new ColumnInfo(getDBMsg("SEGMENT"), new NamedStringComparator(UtilConst.RS_SEGMENT),
                               true);
        columnMetaData[2] =
                new ColumnInfo(getDBMsg("TYPE"), new NamedStringComparator(UtilConst.RS_TYPE), true);
        columnMetaData[3] =
                new ColumnInfo(getDBMsg("TABLESPACE"), new NamedStringComparator(UtilConst.RS_TABLESPACE),
                               true);
        if (m_bSpaceColsUsed)
        {
            columnMetaData[4] =
                    new ColumnInfo(getSchemaMsg("SPACE_USED"), new DoubleComparator(UtilConst.RS_SPACE_USED),
                                   true);
            columnMetaData[5] =
                    new ColumnInfo(getSchemaMsg("SPACE_ALLOCATED"),
                                   new DoubleComparator(UtilConst.RS_SPACE_ALLOC), true);
            columnMetaData[6] =
                    new ColumnInfo(getSchemaMsg("WASTED_SPACE"), new DoubleComparator(UtilConst.RS_WASTED_SPACE),
                                   true);
        }
        m_objectList.setColumnInfo(columnMetaData);

        // Pages hold BLOCKSIZE (10) rows, and display begins at the first row.
        m_objectList.setBlockSize(BLOCKSIZE);
        m_objectList.setStart(0);
    }

    /**
     * idx goes straight to getItem, so the list must already be built by initColumnsInfo.
     */
    public String getSchemaName(int idx)
    {
        DictionaryData dd =
            (DictionaryData)m_objectList.getItem(idx);
        String schema = (String)dd.selectValue(null, UtilConst.RS_SCHEMA);

        return schema;
    }

    public String getObjectName(int idx)
    {
        DictionaryData dd =
            (DictionaryData)m_objectList.getItem(idx);
        String oName = (String)dd.selectValue(null, UtilConst.RS_SEGMENT);

        return oName;
    }

    /** This method returns the "type" value.*/
    public String getObjectType(int idx)
    {
        DictionaryData dd =
            (DictionaryData)m_objectList.getItem(idx);
        String oType = (String)dd.selectValue(null, UtilConst.RS_TYPE);

        return oType;
    }


    public void setSegmentUsageTrendTitle(String selSegmentTrendTitle)
    {
        m_selSegmentTrendTitle = selSegmentTrendTitle;
    }

    /**
     * Computed only when no title is cached, the schema bundle is loaded and the table has rows.
     * For schema APP, segment ORDERS and type "TABLE PARTITION", the arguments are "Table
     * partition" and "APP.ORDERS". Once cached, changing the selected index does not change the
     * title until setSegmentUsageTrendTitle is called.
     */
    public String getSegmentUsageTrendTitle()
    {
        if (m_selSegmentTrendTitle == null && m_schemaMsgs != null &&
            m_objectList.getLength() > 0)
        {
            String schema = getSchemaName(getSelectedIndex());
            String objName = getObjectName(getSelectedIndex());
            String objType =
                initCap(getObjectType(getSelectedIndex()));
            
            String strQualifiedObject = schema + "." + objName;

            // The pattern receives its arguments in the order type, then qualified name.
            m_selSegmentTrendTitle =
                    new MessageFormat(getSchemaMsg("SPACE_USAGE_TREND_TITLE")).format(new
                                                                                              Object[] {
                                                                                              objType,
                                                                                              strQualifiedObject });
        }

        return (m_selSegmentTrendTitle);
    }

    public int getBlockSize()
    {
        return (m_objectList.getBlockSize());
    }

    public int getMaxValue()
    {
        return (m_objectList.getMax());
    }

    public int getStartIndexUI()
    {
        return (getStartIndex() + 1);
    }

    public DataObjectList getSegmentsList()
    {
        return (m_objectList);
    }

    public DataObjectList getColumnHeaders()
    {
        return (m_objectList.getColumnData());
    }

    /**
     * Builds a new list on each call, in the same column order as initColumnsInfo: text formats
     * for the first four columns, number formats for the space columns.
     */
    public DataObjectList getColumnFormats()
    {
        GenDataObjectList columnFormats = new GenDataObjectList(false);
        DictionaryData temp = new DictionaryData();

        temp.put("columnDataFormat", "textFormat");
        columnFormats.addItem(temp);
        temp = new DictionaryData();
        temp.put("columnDataFormat", "textFormat");
        columnFormats.addItem(temp);
        temp = new DictionaryData();
        temp.put("columnDataFormat", "textFormat");
        columnFormats.addItem(temp);
        temp = new DictionaryData();
        temp.put("columnDataFormat", "textFormat");
        columnFormats.addItem(temp);
        if (m_bSpaceColsUsed)
        {
            temp = new DictionaryData();
            temp.put("columnDataFormat", "numberFormat");
            columnFormats.addItem(temp);
            temp = new DictionaryData();
            temp.put("columnDataFormat", "numberFormat");
            columnFormats.addItem(temp);
            temp = new DictionaryData();
            temp.put("columnDataFormat", "numberFormat");
            columnFormats.addItem(temp);
        }
        return (columnFormats);
    }

    public int getSelectedIndex()
    {
        return (m_selectedIndex);
    }

    public void setSelectedIndex(int selectedIndex)
    {
        m_selectedIndex = selectedIndex;
    }

    public void setStartIndex(int startIndex)
    {
        // It is just record number to print. It is not related to the object list index.
        m_startIndex = startIndex;
    }

    public int getStartIndex()
    {
        return (m_startIndex);
    }

    /**
     * Counts the backend bean's segments rather than the table rows (see getSegmentsCount); 0 when
     * no backend bean exists.
     */
    public int getLength()
    {
        int startLength = 0;

        if (m_segBean != null)
        {
            startLength = m_segBean.getSegmentCount();
        }

        return (startLength);
    }

    /**
     * Reads the posted one-based record number from "value". With 25 rows and value "11", the list
     * start becomes 10 and m_startIndex 11. With no more than one block of rows (10), nothing
     * changes.
     */
    public void onGoto(PageInfo paInfo)
    {
        HttpServletRequest request = paInfo.getServletRequest();
        String gotoVal = request.getParameter("value");

        // If the 'goto' link was typed, with no value, then set default value
        // of '1' (thus causing this to goto to the 'beginning' of the list
        if (gotoVal == null)
        {
            gotoVal = "1";
        }

        if (getMaxValue() > getBlockSize())
        {
            int start = 1;

            if (gotoVal != null)
            {
                try
                {
                    // A non-numeric value leaves start at 1, which jumps to the first page.
                    start = Integer.parseInt(gotoVal);
                }
                catch (NumberFormatException nfex)
                {
                }
            }

            // The object list start is zero-based, so one is subtracted from the one-based record
            // number.
            m_objectList.setStart(start - 1);
            setStartIndex(start);
        }
    }

    /**
     * Loops over the row count posted in the request, not the list size; a missing or non-numeric
     * length updates no rows. In single-select mode, every row reads the same request parameter,
     * and only the row whose index matches its value is checked.
     */
    public void saveTableSelection(PageInfo paInfo)
    {
        HttpServletRequest request = paInfo.getServletRequest();

        // Get table length
        String strTableLength =
            request.getParameter(UtilConst.RS_TBL_LENGTH);
        int nTableLength = 0;

        if ((strTableLength != null) && !strTableLength.trim().equals(""))
        {
            // Convert to int
            try
            {
                nTableLength = Integer.parseInt(strTableLength);
            }
            catch (Exception convertFailure)
            {
            }
        }

        // Rows are reached by getItem with indexes 0 to nTableLength-1.
        for (int nIndex = 0; nIndex < nTableLength; nIndex++)
        {
            // Determine if checkbox has been checked
            DictionaryData item =
                (DictionaryData)m_objectList.getItem(nIndex);
            String paramName = "";

            if (m_bMultiSelectUsed) 
            {
                paramName =
                        UtilConst.RS_TBL_SELECTED_SEG + nIndex;
            }
            else
            {
                paramName = UtilConst.RS_TBL_SINGLE_SELECTED_SEG;
            }

            String checked = request.getParameter(paramName);

            if (!m_bMultiSelectUsed && (checked != null) &&
                !checked.trim().equals(String.valueOf(nIndex)))
            {
                checked = null;
            }

            // Any non-blank value counts as checked. Every other row in the loop is explicitly set
            // to false, so unchecking a box clears an earlier selection.
            if ((checked != null) && !checked.trim().equals(""))
            {
                item.put(UtilConst.RS_SELECT, new Boolean(true));
            }
            else
            {
                item.put(UtilConst.RS_SELECT, new Boolean(false));
            }
        }
    }

    /**
     * "value" is the column index; a missing or non-numeric value sorts column 0. With no "state",
     * the column is sorted and its sort state recorded with true. Otherwise the boolean passed to
     * both sort and setSortState is the negation of whether state equals "ascending": "ascending"
     * passes false, and any other state passes true.
     */
    public void onSort(PageInfo paInfo)
    {
        HttpServletRequest request = paInfo.getServletRequest();

        String pageName = request.getParameter("pageName");
        GenDataObjectList oList = m_objectList;

        // These exist in the request parameters.
        String val = request.getParameter("value");
        String state = request.getParameter("state");

        if (val == null)
        {
            val = "0";
        }

        int value = 0;

        if (val != null)
        {
            try
            {
                value = Integer.parseInt(val);
            }
            catch (NumberFormatException nfex)
            {
            }
            if ((state == null) || state.trim().equals(""))
            {
                oList.sort(value);
                oList.setSortState(value, true);
            }
            else
            {
                boolean ascending = false;

                if (state.equals("ascending"))
                {
                    ascending = true;
                }
                oList.sort(value, !ascending);
                oList.setSortState(value, !ascending);
            }
        }

    }

    /**
     * ResourceBundle.getString throws MissingResourceException for an absent key, so every key
     * used here must exist in the bundle.
     */
    public final String getSchemaMsg(String key)
    {
        return (m_schemaMsgs.getString(key));
    }

    public final String getDBMsg(String key)
    {
        return (m_dbMsgs.getString(key));
    }

    /**
     * Lowercases the whole string, then uppercases only its first character: "INDEX PARTITION"
     * becomes "Index partition". Null or blank input yields "".
     */
    public String initCap(String input)
    {
        String output = "";
        if (input != null && !input.trim().equals(""))
        {
            output = input.toLowerCase();
            output =
                    output.substring(0, 1).toUpperCase() + output.substring(1);
        }
        return output;
    }

    /**
     * Counts table rows, unlike getLength, which asks the backend; 0 before initColumnsInfo.
     */
    public int getSegmentsCount()
    {
        int count = 0;
        if (m_objectList == null)
        {
            count = 0;
        }
        else
        {
            count = m_objectList.getLength();
        }

        return count;
    }
    
    /**
     * Converts the checked ClassNotFoundException into an unchecked NoClassDefFoundError so the
     * lookup can run inside the constructors' bundle expressions.
     */
    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Orders rows numerically by parsing the String stored under m_name. An unparsable value
     * becomes -1, so it sorts before any non-negative number: "12.5" against "abc" compares 12.5
     * with -1 and returns a positive result. The no-argument constructor leaves the key as "".
     */
    class DoubleComparator implements Comparator
    {
        String m_name = "";

        public DoubleComparator()
        {
        }

        public DoubleComparator(String n)
        {
            m_name = n;
        }

        public int compare(Object o1, Object o2)
        {
            DataObject d1 = (DataObject)o1;
            DataObject d2 = (DataObject)o2;

            double v1 = -1; //Invalid value
            try
            {
                v1 =
                        Double.valueOf((String)d1.selectValue(null, m_name)).doubleValue();
            }
            catch (NumberFormatException nfe)
            {
            }
            ;

            double v2 = -1; //Invalid value
            try
            {
                v2 =
                        Double.valueOf((String)d2.selectValue(null, m_name)).doubleValue();
            }
            catch (NumberFormatException nfe)
            {
            }
            ;

            return Double.compare(v1, v2);
        }
    }
}
