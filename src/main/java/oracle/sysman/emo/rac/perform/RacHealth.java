/*
 * Holds the state behind a cluster health page: eleven summary figures kept as display strings
 * that start at "0", view settings (chart or table, advanced mode, drill-down key, excludeSys,
 * sort keys, instance filters), and ten per-instance data source objects created in the
 * constructor. init hands the object to RacHealthInitializer, which loads the data sources and
 * writes the summary strings straight into the public fields. The URL getters all go through
 * getDrillDownURL, which joins the inherited target name and type with the current view settings.
 * The instance filter setters also push the chosen value into slot 0 of the matching data source's
 * filter. The two getSortBy overloads map between sort key names and column indexes.
 */
package oracle.sysman.emo.rac.perform;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.ResourceBundle;

import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.db.util.GenDataObjectList;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.perf.metric.rt.DbFilter;
import oracle.sysman.emo.rac.RacDB;

public class RacHealth extends RacDB
{

    /**
     * Every summary string starts as "0", so a page whose performance load fails or never runs
     * still shows zeros instead of null.
     */
    public RacHealth()
    {
        m_totalTransfer = "0";
        m_physicalReads = "0";
        m_logicalReads = "0";
        m_avgConvertTime = "0";
        m_converts = "0";
        m_avgGetTime = "0";
        m_gets = "0";
        m_requestTime = "0";
        m_curRequests = "0";
        m_CRRequestTime = "0";
        m_CRRequests = "0";
        m_isAdvanced = false;
        m_viewChoice = "CHART";
        m_drillDown = "libraryCache";
        m_excludeSys = true;
        m_topBy = "curBlkReq";
        m_dbFilter = null;
        m_curSortIndex = "curBlkReq";
        m_localInstanceFilter = null;
        m_localFilters = null;
        m_instanceFilter = null;
        m_filters = null;
        m_topLibCacheLock = new TopLibCacheLockDS();
        m_topRowCacheLock = new TopRowCacheLockDS();
        m_rowCacheLock = new RowCacheLockDataSource();
        m_libCacheLock = new LibCacheLockDataSource();
        m_totalTransferByInst = new TotalTransferByInstDS();
        m_cacheConvertByInst = new CacheConvertByInstDS();
        m_curBlkRequestByInst = new CurBlkRequestByInstDS();
        m_CRBlkRequestByInst = new CRBlkRequestByInstDS();
        m_segStatsByInst = new SegStatsByInstDS();
        m_cacheTransferByInst = new CacheTransferByInstDS();
    }

    public void init(boolean tableView, String drillDown)
    {
        // tableView and drillDown are passed straight to RacHealthInitializer, which uses the
        // advanced setting first; tableView only matters when advanced is off.
        RacHealthInitializer.initialize(this, tableView, drillDown);
    }

    public String getTotalTransfer()
    {
        return m_totalTransfer;
    }

    public String getPhysicalReads()
    {
        return m_physicalReads;
    }

    public String getLogicalReads()
    {
        return m_logicalReads;
    }

    public String getAvgConvertTime()
    {
        return m_avgConvertTime;
    }

    public String getConverts()
    {
        return m_converts;
    }

    public String getAvgGetTime()
    {
        return m_avgGetTime;
    }

    public String getGets()
    {
        return m_gets;
    }

    public String getRequestTime()
    {
        return m_requestTime;
    }

    public String getCurRequests()
    {
        return m_curRequests;
    }

    public String getCRRequestTime()
    {
        return m_CRRequestTime;
    }

    public String getCRRequests()
    {
        return m_CRRequests;
    }

    public String getDrillDown()
    {
        return m_drillDown;
    }

    public void setDrillDown(String drillDown)
    {
        m_drillDown = drillDown;
    }

    /**
     * Picks the page title from the RacCommonMsg bundle in the inherited locale: advanced mode
     * gets the LIBRARY_CACHE text and every other case gets HEALTH_OVERVIEW.
     */
    public String getHeader()
    {
        // The bundle class is resolved once and cached in the static racCommonMsgClass; later
        // calls reuse it.
        java.util.ResourceBundle bundle = java.util.ResourceBundle.getBundle((racCommonMsgClass != null ? racCommonMsgClass : (racCommonMsgClass = loadClass("oracle.sysman.db.rsc.rac.RacCommonMsg"))).getName(), getLocale());
        if(getAdvanced())
            return bundle.getString("LIBRARY_CACHE");
        else
            return bundle.getString("HEALTH_OVERVIEW");
    }

    public boolean getAdvanced()
    {
        return m_isAdvanced;
    }

    public void setAdvanced(boolean advanced)
    {
        m_isAdvanced = advanced;
    }

    public LibCacheLockDataSource getLibCacheLockDataSource()
    {
        return m_libCacheLock;
    }

    public void setLibCacheLockDataSource(LibCacheLockDataSource libcachelockdatasource)
    {
        m_libCacheLock = libcachelockdatasource;
    }

    public TopLibCacheLockDS getTopLibCacheLockDS()
    {
        return m_topLibCacheLock;
    }

    public void setTopLibCacheLockDS(TopLibCacheLockDS toplibcachelockds)
    {
        m_topLibCacheLock = toplibcachelockds;
    }

    public TopRowCacheLockDS getTopRowCacheLockDS()
    {
        return m_topRowCacheLock;
    }

    public void setTopRowCacheLockDS(TopRowCacheLockDS toprowcachelockds)
    {
        m_topRowCacheLock = toprowcachelockds;
    }

    public RowCacheLockDataSource getRowCacheLockDataSource()
    {
        return m_rowCacheLock;
    }

    public void setRowCacheLockDataSource(RowCacheLockDataSource rowcachelockdatasource)
    {
        m_rowCacheLock = rowcachelockdatasource;
    }

    public TotalTransferByInstDS getTotalTransferByInstDS()
    {
        return m_totalTransferByInst;
    }

    public void setTotalTransferByInstDS(TotalTransferByInstDS totaltransferbyinstds)
    {
        m_totalTransferByInst = totaltransferbyinstds;
    }

    public CacheConvertByInstDS getCacheConvertByInstDS()
    {
        return m_cacheConvertByInst;
    }

    public void setCacheConvertByInstDS(CacheConvertByInstDS cacheconvertbyinstds)
    {
        m_cacheConvertByInst = cacheconvertbyinstds;
    }

    public CurBlkRequestByInstDS getCurBlkRequestByInstDS()
    {
        return m_curBlkRequestByInst;
    }

    public void setCurBlkRequestByInstDS(CurBlkRequestByInstDS curblkrequestbyinstds)
    {
        m_curBlkRequestByInst = curblkrequestbyinstds;
    }

    public CRBlkRequestByInstDS getCRBlkRequestByInstDS()
    {
        return m_CRBlkRequestByInst;
    }

    public SegStatsByInstDS getSegStatsByInstDS()
    {
        return m_segStatsByInst;
    }

    public CacheTransferByInstDS getCacheTransferByInstDS()
    {
        return m_cacheTransferByInst;
    }

    public String getTotalTransferByInstURL()
    {
        return getDrillDownURL("totalTransfer");
    }

    public String getCacheConvertByInstURL()
    {
        return getDrillDownURL("cacheConvert");
    }

    public String getCurBlkRequestByInstURL()
    {
        return getDrillDownURL("curBlkRequest");
    }

    public String getCRBlkRequestByInstURL()
    {
        return getDrillDownURL("CRBlkRequest");
    }

    public String getLibCacheLockByInstURL()
    {
        return getDrillDownURL("libraryCache");
    }

    public String getRowCacheLockByInstURL()
    {
        return getDrillDownURL("rowCache");
    }

    public String getSegStatsByInstURL()
    {
        return getDrillDownURL("segStats");
    }

    public String getCacheTransferByInstURL()
    {
        return getDrillDownURL("cacheTransfer");
    }

    /**
     * Builds the two options for the chart/table selector; each entry pairs localized "text" with
     * a fixed "val" that matches the CHART and TABLE constants stored by setViewChoice.
     */
    public DataObjectList getViewChoices()
    {
        java.util.ResourceBundle bundle = java.util.ResourceBundle.getBundle((racCommonMsgClass != null ? racCommonMsgClass : (racCommonMsgClass = loadClass("oracle.sysman.db.rsc.rac.RacCommonMsg"))).getName(), getLocale());
        GenDataObjectList genDataObjectList = new GenDataObjectList(false);
        DictionaryData dictionaryData = new DictionaryData();
        dictionaryData.put("text", bundle.getString("CHART"));
        dictionaryData.put("val", "CHART");
        genDataObjectList.addItem(dictionaryData);
        DictionaryData dictionaryData1 = new DictionaryData();
        dictionaryData1.put("text", bundle.getString("TABLE"));
        dictionaryData1.put("val", "TABLE");
        genDataObjectList.addItem(dictionaryData1);
        return genDataObjectList;
    }

    public String getViewChoice()
    {
        return m_viewChoice;
    }

    public void setViewChoice(String viewChoice)
    {
        m_viewChoice = viewChoice;
    }

    /**
     * Builds a link to the racDrillDowns page for one drill-down key; the public URL getters above
     * differ only in the key they pass.
     */
    private String getDrillDownURL(String drillDown)
    {
        // Hashtable rejects null values, so the inherited target name and type must be set before
        // any URL getter runs.
        Hashtable params = new Hashtable();
        params.put("target", getTargetName());
        params.put("type", getTargetType());
        params.put("drillDown", drillDown);
        // Only the two lock drill-downs add advanced=true.
        if(drillDown.equals("libraryCache") || drillDown.equals("rowCache"))
            params.put("advanced", "true");
        // With view "CHART" and key "segStats" the parameters are target, type, drillDown=segStats
        // and viewChoice=CHART; a null view choice adds none of the view parameters.
        if(getViewChoice() != null)
        {
            params.put("viewChoice", getViewChoice());
            // excludeSys and event=doLoad are added only for the table view, and excludeSys is
            // always written explicitly as "true" or "false".
            if(getViewChoice().equals("TABLE"))
            {
                if(getExcludeSys())
                    params.put("excludeSys", "true");
                else
                    params.put("excludeSys", "false");
                params.put("event", "doLoad");
            }
        }
        return URLUtil.getURL("racDrillDowns", params);
    }

    /**
     * Link to the top sessions page for the same target, asking it to load at once through
     * event=doLoad.
     */
    public String getTopSessionsDest()
    {
        Hashtable params = new Hashtable();
        params.put("target", getTargetName());
        params.put("type", getTargetType());
        params.put("event", "doLoad");
        return URLUtil.getURL("/console/rac/racTopSessions", params);
    }

    /**
     * Link to the lock page, opened on its blocking locks view.
     */
    public String getLocksDest()
    {
        Hashtable params = new Hashtable();
        params.put("target", getTargetName());
        params.put("type", getTargetType());
        params.put("event", "doLoad");
        params.put("viewBy", "blockingLocks");
        return URLUtil.getURL("/console/rac/racLock", params);
    }

    /**
     * Storing the filter also applies it as filter 0 of the cache transfer source, so the two
     * cannot drift apart.
     */
    public void setLocalInstanceFilter(String localInstanceFilter)
    {
        m_localInstanceFilter = localInstanceFilter;
        getCacheTransferByInstDS().setFilter(0, m_localInstanceFilter);
    }

    public String getLocalInstanceFilter()
    {
        return m_localInstanceFilter;
    }

    public ArrayList getLocalInstanceFilterList()
    {
        return m_localFilters;
    }

    public void setLocalInstanceFilterList(ArrayList localFilters)
    {
        m_localFilters = localFilters;
    }

    /**
     * Same pattern as setLocalInstanceFilter, but the filter goes to the segment statistics
     * source.
     */
    public void setInstanceFilter(String instanceFilter)
    {
        m_instanceFilter = instanceFilter;
        getSegStatsByInstDS().setFilter(0, m_instanceFilter);
    }

    public String getInstanceFilter()
    {
        return m_instanceFilter;
    }

    public ArrayList getInstanceFilterList()
    {
        return m_filters;
    }

    public void setInstanceFilterList(ArrayList filters)
    {
        m_filters = filters;
    }

    public boolean getExcludeSys()
    {
        return m_excludeSys;
    }

    public void setExcludeSys(boolean excludeSys)
    {
        m_excludeSys = excludeSys;
    }

    public DbFilter getDbFilter()
    {
        return m_dbFilter;
    }

    public void setDbFilter(DbFilter dbfilter)
    {
        m_dbFilter = dbfilter;
    }

    public String getTopBy()
    {
        return m_topBy;
    }

    public void setTopBy(String topBy)
    {
        m_topBy = topBy;
    }

    public String getCurSortIndex()
    {
        return m_curSortIndex;
    }

    public void setCurSortIndex(String curSortIndex)
    {
        m_curSortIndex = curSortIndex;
    }

    /**
     * Maps a sort key name to a column index from 3 to 8; null and any unknown name give 3.
     */
    public int getSortBy(String name)
    {
        byte index = 3;
        if(name == null)
            return index;
        // Several names share an index: "CRRATIO" and "AVGCRTIME" both give 4, "LOGICAL" gives 7
        // and "PHYSICAL" gives 6, so the round trip through getSortBy(int) yields "crBlkReq",
        // "logReads" or "phyReads" instead of the original name.
        if(name.equals("curBlkReq"))
            index = 3;
        else
        if(name.equals("crBlkReq"))
            index = 4;
        else
        if(name.equals("bufBusy"))
            index = 5;
        else
        if(name.equals("phyReads"))
            index = 6;
        else
        if(name.equals("logReads"))
            index = 7;
        else
        if(name.equals("rowLckWaits"))
            index = 8;
        else
        if(name.equals("CRRATIO"))
            index = 4;
        else
        if(name.equals("LOGICAL"))
            index = 7;
        else
        if(name.equals("PHYSICAL"))
            index = 6;
        else
        if(name.equals("AVGCRTIME"))
            index = 4;
        return index;
    }

    /**
     * Reverse of getSortBy(String) for the six primary names; an index outside 3 to 8 falls back
     * to "curBlkReq".
     */
    public String getSortBy(int i)
    {
        String name = "curBlkReq";
        switch(i)
        {
        case 3:
            name = "curBlkReq";
            break;

        case 4:
            name = "crBlkReq";
            break;

        case 5:
            name = "bufBusy";
            break;

        case 6:
            name = "phyReads";
            break;

        case 7:
            name = "logReads";
            break;

        case 8:
            name = "rowLckWaits";
            break;
        }
        return name;
    }

    /**
     * Turns ClassNotFoundException into NoClassDefFoundError, so a missing bundle class surfaces
     * as an Error that callers do not have to catch.
     */
    static Class loadClass(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    /**
     * These drill-down keys are the values getDrillDownURL sends and RacHealthInitializer compares
     * against, so a change here must match both.
     */
    public static final String LIBCACHELOCK = "libraryCache";
    public static final String ROWCACHELOCK = "rowCache";
    public static final String TOTALTRANSFER = "totalTransfer";
    public static final String CACHECONVERT = "cacheConvert";
    public static final String CURBLKREQUEST = "curBlkRequest";
    public static final String CRBLKREQUEST = "CRBlkRequest";
    public static final String SEGSTATS = "segStats";
    public static final String CACHETRANSFER = "cacheTransfer";
    public static final String CHART = "CHART";
    public static final String TABLE = "TABLE";
    public static final String PERFORM_DRILLDOWN_PATH = "racDrillDowns";
    /**
     * Cache for the bundle class, filled on first use by getHeader or getViewChoices.
     */
    static Class racCommonMsgClass;
    /**
     * Public so RacHealthInitializer can call init and set metric results on each source directly.
     */
    public TopLibCacheLockDS m_topLibCacheLock;
    public TopRowCacheLockDS m_topRowCacheLock;
    public LibCacheLockDataSource m_libCacheLock;
    public RowCacheLockDataSource m_rowCacheLock;
    public TotalTransferByInstDS m_totalTransferByInst;
    public CacheConvertByInstDS m_cacheConvertByInst;
    public CurBlkRequestByInstDS m_curBlkRequestByInst;
    public CRBlkRequestByInstDS m_CRBlkRequestByInst;
    public SegStatsByInstDS m_segStatsByInst;
    public CacheTransferByInstDS m_cacheTransferByInst;
    /**
     * Summary figures written by RacHealthInitializer as strings formatted to two decimals.
     */
    public String m_totalTransfer;
    public String m_physicalReads;
    public String m_logicalReads;
    public String m_avgConvertTime;
    public String m_converts;
    public String m_avgGetTime;
    public String m_gets;
    public String m_requestTime;
    public String m_curRequests;
    public String m_CRRequestTime;
    public String m_CRRequests;
    public boolean m_isAdvanced;
    public String m_viewChoice;
    public String m_drillDown;
    public boolean m_excludeSys;
    /**
     * Private state reached only through its accessors; the constructor starts the sort keys at
     * "curBlkReq" and both filters and filter lists at null.
     */
    private String m_topBy;
    private DbFilter m_dbFilter;
    private String m_curSortIndex;
    private String m_localInstanceFilter;
    private ArrayList m_localFilters;
    private String m_instanceFilter;
    private ArrayList m_filters;
}
