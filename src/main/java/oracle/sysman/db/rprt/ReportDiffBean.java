package oracle.sysman.db.rprt;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.ecm.track.util.SnapshotUrls;

/**
 * Child class of ReportTableBean
 * gets data from the ReportDiff data source
 */
public class ReportDiffBean extends ReportTableBean
{
    /** Name of the first target */
    private String m_firstTargetName;

    /** Name of the second target */
    private String m_secondTargetName;

    /** Host name of the first target */
    private String m_firstHost;

    /** Host name of the second target */
    private String m_secondHost;

    /** The value which corresponds to the key column */
    private String m_keyValue;

    /** Report type */
    private String m_reportType;

    /** The side of the report click on */
    private String m_side;

    private PageInfo m_pageInfo;

    private int m_subTabBarSelectedIndex = 0;

    /** Whether or not to show all attributes or only those that are different */
    private boolean m_isShowAll = true;

    /** The "options" (Show All, Show Differences) link selected */
    private String m_showOptions = "All";

    /**
     * Resource bundle
     */
    private ResourceBundle m_rb = null;

    // Whether the first target is a rac instance.
    private boolean m_bFirstTargetRacInst = false;

    // Whether the second target is a rac instance.
    private boolean m_bSecondTargetRacInst = false;

    // report types whose cached data sources are cleared by clearReportCache
    private static final String[] s_reportDiffTypes = {"reportDiffGeneral",
                                                       "reportDiffSga",
                                                       "reportDiffInitParams",
                                                       "reportDiffTbsp",
                                                       "reportDiffDatafiles",
                                                       "reportDiffControlfiles",
                                                       "reportDiffRedologs",
                                                       "reportDiffRollbacksegs",
                                                       "different",
                                                       "differentDatafile",
                                                       "differentControlfile",
                                                       "differentRedologs",
                                                       "differentRollbacksegs"};

    /*
     * Constructor
     *
     * @param pageInfo the current page information
     */
    public ReportDiffBean(PageInfo pageInfo) {
        // Order matters: the bundle has to be loaded before setPageInfo runs, because
        // setParameters calls isRacInstance, which reads m_rb.
        super(pageInfo);
        setBundle(pageInfo);
        setPageInfo(pageInfo);
    }

    /**
     * Set PageInfo object
     *
     * @param pageInfo the current page information
     */
    public void setPageInfo(PageInfo pageInfo) {
        // Replacing the page info always reloads every request-derived field, overwriting any
        // values that were set through the setters earlier.
        m_pageInfo = pageInfo;
        setParameters();
    }

    private void setBundle(PageInfo pageInfo) {
        m_rb =
            ResourceBundle.getBundle(oracle.sysman.db.rsc.rprt.DBConfigCommonMsg.class.getName(),
                                     pageInfo.getServletRequest().getLocale());
    }

    /**
     * Every field is read straight from the request, so a missing parameter leaves its field null.
     * Since a null "options" makes m_isShowAll false, a request without that parameter shows only
     * the differences.
     */
    private void setParameters() {
        HttpServletRequest request = m_pageInfo.getServletRequest();

        m_firstTargetName = request.getParameter("firstSelectedDb");
        m_secondTargetName = request.getParameter("secondSelectedDb");
        m_firstHost = request.getParameter("firstCompareTarget");
        m_secondHost = request.getParameter("secondCompareTarget");
        m_reportType = request.getParameter("reportType");
        m_keyValue = request.getParameter("keyValue");
        m_showOptions = request.getParameter("options");
        m_side = request.getParameter("side");

        // Only the exact string "All" means show all. Any other value, including null, filters the
        // view down to the differing attributes.
        m_isShowAll = "All".equals(m_showOptions);
        m_bFirstTargetRacInst = isRacInstance(m_pageInfo, m_firstTargetName);
        m_bSecondTargetRacInst = isRacInstance(m_pageInfo, m_secondTargetName);
    }

    /**
     * Set the side of the click
     *
     *  @param side The side of the report that was clicked in the table: "left" or "right".
     */
    public void setSide(String side) {
        m_side = side;
    }

    public String getSide() {
        return m_side;
    }

    /**
     * Set whether or not to show only the differences or show all attributes
     *
     * @param options The "Options" (Show All, Differences Only) whether or not to show only differences
     */

    public void setOptions(String options) {
        // A null option is ignored, so the current filter and its label are kept as they are.
        if (options == null)
            return;

        m_isShowAll = "All".equals(options);
        m_showOptions = options;
    }

    public String getOptions() {
        return m_showOptions;
    }

    /**
     * Set the host name of the first target
     *
     * @param firstHost host of the first target
     */
    public void setFirstHost(String firstHost) {
        m_firstHost = firstHost;
    }

    /**
     * Get the host name of the first target
     *
     * @return the host name of the first target
     */
    public String getFirstHost() {
        return m_firstHost;
    }

    /**
     * Get the home page destination for the host of the first target
     *
     * @return Home page destination for the host of the first target
     */
    public String getFirstHostHomeDestination() {
        return getTargetHomeDestination(m_firstHost, "host");
    }

    /**
     * Set the host name of the second target
     *
     * @param secondHost host of the second target
     */
    public void setSecondHost(String secondHost) {
        m_secondHost = secondHost;
    }

    /**
     * Get the host name of the second target
     *
     * @return the host name of the second target
     */
    public String getSecondHost() {
        return m_secondHost;
    }

    /**
     * Get the home page destination for the host of the second target
     *
     * @return home page destination for the host of the second target
     */
    public String getSecondHostHomeDestination() {
        return getTargetHomeDestination(m_secondHost, "host");
    }

    /**
     * Set the name of the first target
     *
     * @param firstTargetName Name of the first target
     */
    public void setFirstTargetName(String firstTargetName) {
        m_firstTargetName = firstTargetName;
    }

    /**
     * Get the name of the first target
     *
     * @return the name of the first target
     */
    public String getFirstTargetName() {
        return m_firstTargetName;
    }

    /**
     * Get the Grid Control home page of the first target
     *
     * @return The Grid Control home page of the first target
     */
    public String getFirstTargetHomeDestination() {
        return getTargetHomeDestination(m_firstTargetName, "oracle_database");
    }

    /**
     * Set the name of the second target
     *
     * @param secondTargetName name of the second target
     */
    public void setSecondTargetName(String secondTargetName) {
        m_secondTargetName = secondTargetName;
    }

    /**
     * Get the name of the second target
     *
     * @return the name of the second target
     */
    public String getSecondTargetName() {
        return m_secondTargetName;
    }

    /**
     * Get the home page destination of the second target
     *
     * @return the home page destination of the second target
     */
    public String getSecondTargetHomeDestination() {
        return getTargetHomeDestination(m_secondTargetName, "oracle_database");
    }

    /**
     * Set the report type: collated, initParams, tablespace, datafiles,
     * controlfiles, redologs, etc.
     *
     * @param reportType The method to generate the report data
     */
    public void setReportType(String reportType) {
        m_reportType = reportType;
    }

    /**
     * Get the report type
     *
     * @return the report type
     */
    public String getReportType() {
        return m_reportType;
    }

    /**
     * Set the key value. This corresponds to the value of the column which is the primary key
     *
     * @param keyValue the column value which is a key
     */
    private void setKeyValue(String keyValue) {
        m_keyValue = keyValue;
    }

    /**
     * Get the key value, the value of the column that has a key
     *
     * @return the key value
     */
    public String getKeyValue() {
        return m_keyValue;
    }

    /**
     * Return the options value (All, Differences Only) to support re-sorting
     * keeping the currently selected report attributes filter.
     *
     * @return The currently selected options value
     */
    public String getSelectedValue() {
        return m_showOptions;
    }

    /**
     * Return the destination of a sub-tab. This is based on the parameters (Database, Host names) selected
     *
     * @param reportType The report type to be generated when the link is chosen.
     * @return String which corresponds to the tab URL
     */
    private String getTabDestination(String reportType) {
        // Load factor 1.0 with capacity 8 fits the eight entries put below without a rehash.
        HashMap h = new HashMap(8, (float)1.0);

        h.put("reportType", reportType);
        h.put("firstSelectedDb", m_firstTargetName);
        h.put("secondSelectedDb", m_secondTargetName);
        h.put("firstCompareTarget", m_firstHost);
        h.put("secondCompareTarget", m_secondHost);

        //m_keyValue might not have a value in it, ok to pass this info in
        h.put("keyValue", m_keyValue);

        //always show all when drilling down into the tabs
        h.put("options", "All");

        // The report context is passed along so the sub-tab page keeps the same console context,
        // database or ECM, as the current page.
        if (m_isFromDbContext)
            h.put("reportCxt", "dbCxt");
        else
            h.put("reportCxt", "ecmCxt");

        // All sub-tabs link back to the same reports page, and only the query parameters differ
        // between them.
        String url = m_consoleRoot + "/database/reports/reports";
        return URLUtil.getURL(url, h);
    }

    /**
     * Returns the general sub-tab URL
     *
     */
    public String getGeneralTabDestination() {
        return getTabDestination("reportDiffGeneral");
    }

    /**
     * Returns the SGA sub-tab URL
     *
     */
    public String getSgaTabDestination() {
        return getTabDestination("reportDiffSga");
    }

    /**
     * Returns the Initial Parameters sub-tab URL
     *
     */
    public String getInitParamsTabDestination() {
        return getTabDestination("reportDiffInitParams");
    }

    /**
     * Returns the Tablespace sub-tab URL
     *
     */
    public String getTbspTabDestination() {
        return getTabDestination("reportDiffTbsp");
    }
    /**
     * Returns the Datafiles sub-tab URL
     *
     */
    public String getDatafileTabDestination() {
        return getTabDestination("reportDiffDatafiles");
    }
    /**
     * Returns the Controlfiles sub-tab URL
     *
     */
    public String getControlfileTabDestination() {
        return getTabDestination("reportDiffControlfiles");
    }
    /**
     * Returns the Redologs sub-tab URL
     *
     */
    public String getRedoTabDestination() {
        return getTabDestination("reportDiffRedologs");
    }

    /**
     * Returns the Rollback Segments sub-tab URL
     *
     */
    public String getRollbackTabDestination() {
        return getTabDestination("reportDiffRollbacksegs");
    }


    /**
     * Returns the currently selected sub-tab
     * @return int currently selected tab
     */
    public int getSubTabBarSelectedIndex() {
        // The index is always computed from the report type, so the value stored by
        // setSubTabBarSelectedIndex is never read here.
        return ReportDiffSimpleDataSource.getDiffReportSubTabIndex(m_reportType);
    }

    /**
     * Sets the currently selected sub-tab
     * @param selected currently selected tab
     */
    public void setSubTabBarSelectedIndex(int selected) {
        m_subTabBarSelectedIndex = selected;
    }

    /**
     * Call getReportDiffTable to get the generated report and DDPMap
     *
     * @return ReportTableUIDataSource The data source for the report table
     */
    public ReportTableUIDataSource getReportDiffTable() {
        // A null report type produces no table at all, and the method returns null.
        ReportTableUIDataSource uiDS = null;
        if (m_reportType != null) {
            HttpServletRequest request = m_pageInfo.getServletRequest();
            String firstTarget;
            String secondTarget;

            // The target names from the last comparison that succeeded are kept in the report
            // cache, so a later call can tell whether the pair has changed.
            firstTarget = (String)ReportsController.getRprtCachedObject(m_pageInfo, "oldFirstTarget");
            secondTarget = (String)ReportsController.getRprtCachedObject(m_pageInfo, "oldSecondTarget");

            //if the first or second target changed, clear the report cache
            if (!ReportDiffSimpleDataSource.isComparedSame(m_firstTargetName, firstTarget) ||
                !ReportDiffSimpleDataSource.isComparedSame(m_secondTargetName, secondTarget))
                clearReportCache(request, m_pageInfo.getServletContext());


            //if one side showing data, don't cache it
            if (m_reportType.indexOf("single") < 0) {
                // The cache key combines the report type, the show option and a fixed suffix. For
                // example, "reportDiffSga" + "All" gives "reportDiffSgaAlldiffDataSource". That
                // key has to match the suffixes used in clearReportCache, or stale entries will
                // survive a target change.
                uiDS =
                    (ReportTableUIDataSource)ReportsController.getRprtCachedObject(m_pageInfo,
                                                                                   m_reportType + m_showOptions +
                                                                                   "diffDataSource");
            }

            if (uiDS != null)
                return uiDS;
            else {
                ReportDiffSimpleDataSource simpleDS = null;
                String sqlKey = null;

                // The data source constructors fill this table. An empty table afterwards is the
                // only condition under which the result and the target names get cached.
                Hashtable errors = new Hashtable();
                /** choose the method based on the report type */
                if (m_reportType.equals("reportDiffGeneral")) {
                    sqlKey = "dbNInstanceInfo";
                } else if (m_reportType.equals("reportDiffSga")) {
                    sqlKey = "sga";
                } else if (m_reportType.equals("reportDiffTbsp")) {
                    sqlKey = "tablespaces";
                } else if (m_reportType.equals("reportDiffInitParams")) {
                    sqlKey = "initParams";
                } else if (m_reportType.equals("reportDiffDatafiles")) {
                    sqlKey = "datafiles";
                } else if (m_reportType.equals("reportDiffControlfiles")) {
                    sqlKey = "controlfiles";
                } else if (m_reportType.equals("reportDiffRedologs")) {
                    sqlKey = "redoLogs";
                } else if (m_reportType.equals("reportDiffRollbacksegs")) {
                    sqlKey = "rollbacksegs";
                } else /** construct a new simpleDS and uiDS for displaying the DDPs */
                {
                    // For any type not matched above (the drill-down "different*" and "single*"
                    // types, and any unknown type), the key value and the clicked side are used.
                    // The result is returned without being cached, so every drill-down gets
                    // rebuilt on the next call.
                    simpleDS = new ReportDiffSimpleDataSource(m_pageInfo, m_reportType,
                                                              m_firstTargetName, m_secondTargetName, m_firstHost,
                                                              m_secondHost, m_keyValue, m_isShowAll, m_isFromDbContext,
                                                              m_side, errors);
                    uiDS = new ReportTableUIDataSource(simpleDS, m_pageInfo);
                    //remember the compared targets only if there were no errors
                    if (errors == null || errors.isEmpty()) {
                        ReportsController.setRprtCachedObject(m_pageInfo, "oldFirstTarget", m_firstTargetName);
                        ReportsController.setRprtCachedObject(m_pageInfo, "oldSecondTarget", m_secondTargetName);
                    }

                    // The errors are published on the request even when the table is empty, so the
                    // page can show them beside whatever table was built.
                    request.setAttribute("errors", errors);
                    return uiDS;
                }

                // Each sub-tab type maps to a fixed SQL key. To add a tab you need a branch above,
                // an entry in s_reportDiffTypes, and a getter for the tab destination.
                simpleDS = new ReportDiffSimpleDataSource(m_pageInfo, sqlKey, m_firstTargetName,
                                                          m_secondTargetName, m_firstHost, m_secondHost, m_isShowAll,
                                                          m_isFromDbContext, errors);
                uiDS = new ReportTableUIDataSource(simpleDS, m_pageInfo);

                //don't cache it, if any errors
                if (errors == null || errors.isEmpty()) {
                    // The stored target names get updated together with the cached data source, so
                    // that a later target change clears both.
                    ReportsController.setRprtCachedObject(m_pageInfo,
                                                          m_reportType + m_showOptions + "diffDataSource",
                                                          uiDS);
                    ReportsController.setRprtCachedObject(m_pageInfo, "oldFirstTarget", m_firstTargetName);
                    ReportsController.setRprtCachedObject(m_pageInfo, "oldSecondTarget", m_secondTargetName);
                }
                request.setAttribute("errors", errors);
                return uiDS;
            }
        }
        return null;
    }

    /**
     * Return the destination URL for report table
     *
     * @return the destination URL for report table
     */

    public String getReportDiffTableDestination() {
        // Unlike the sub-tab links, this URL carries no "options" parameter. The page it leads to
        // therefore rebuilds with m_isShowAll set to false, unless the options are set again.
        HashMap h = new HashMap(7, (float)1.0);

        h.put("reportType", m_reportType);
        h.put("firstSelectedDb", m_firstTargetName);
        h.put("secondSelectedDb", m_secondTargetName);
        h.put("firstCompareTarget", m_firstHost);
        h.put("secondCompareTarget", m_secondHost);
        h.put("keyValue", m_keyValue);
        if (m_isFromDbContext)
            h.put("reportCxt", "dbCxt");
        else
            h.put("reportCxt", "ecmCxt");

        String url = m_consoleRoot + "/database/reports/reports";
        return URLUtil.getURL(url, h);
    }

    /**
     * Get the link destination for the Host at the top of the Compare Hosts
     *
     * @return The URL to call the ECM compare host summary page
     */
    public String getCompareHostDestination() {
        return SnapshotUrls.getSnapshotComparisonSummaryPageURL(m_pageInfo.getServletRequest(),
                                                                m_pageInfo.getServletContext(),
                                                                this.m_firstHost,
                                                                "host",
                                                                this.m_secondHost,
                                                                "host");

    }

    /**
     * Get the display name of the first target of the Compare Host table of the collated.
     *
     * @return The display name
     */
    public String getFirstTargetDisplayName() {
        return m_firstTargetName;
    }

    /**
     * Get the display name of the second target of the Compare Host table of the collated.
     *
     * @return The display name
     */
    public String getSecondTargetDisplayName() {
        return m_secondTargetName;
    }

    /**
     * Get the first prompt. If both targets are rac instances the prompt is
     * FIRST_RACINST; if only the first is, RAC_PROMPT; if only the second is,
     * DATABASE_SHORT_PROMPT; otherwise FIRST_DB.
     *
     * @return The first prompt.
     */
    public String getFirstPrompt() {
        // The two prompts are kept symmetric: when exactly one target is a RAC instance, that side
        // gets RAC_PROMPT and the other gets DATABASE_SHORT_PROMPT.
        if (m_bFirstTargetRacInst && m_bSecondTargetRacInst)
            return m_rb.getString("FIRST_RACINST");
        else if (m_bFirstTargetRacInst)
            return m_rb.getString("RAC_PROMPT");
        else if (m_bSecondTargetRacInst)
            return m_rb.getString("DATABASE_SHORT_PROMPT");

        return m_rb.getString("FIRST_DB");
    }

    /**
     * Get the display name of the first host of the Compare Host table of the collated.
     *
     * @return The display name
     */
    public String getFirstHostDisplayName() {
        return m_firstHost;
    }

    /**
     * Get the display name of the second host of the Compare Host table of the collated.
     *
     * @return The display name
     */
    public String getSecondHostDisplayName() {
        return m_secondHost;
    }

    /**
     * Get the second prompt. If both targets are rac instances the prompt is
     * SECOND_RACINST; if only the first is, DATABASE_SHORT_PROMPT; if only the
     * second is, RAC_PROMPT; otherwise SECOND_DB.
     *
     * @return The second prompt.
     */
    public String getSecondPrompt() {
        if (m_bFirstTargetRacInst && m_bSecondTargetRacInst)
            return m_rb.getString("SECOND_RACINST");
        else if (m_bFirstTargetRacInst)
            return m_rb.getString("DATABASE_SHORT_PROMPT");
        else if (m_bSecondTargetRacInst)
            return m_rb.getString("RAC_PROMPT");

        return m_rb.getString("SECOND_DB");
    }

    /**
     * Get the target name of the masthead
     *
     * @return the name of target
     */
    public String getSingleTargetDisplayName() {
        // Only "left" and "right" are recognised, and any other side value yields null. The same
        // holds for the other single-target masthead getters below.
        if (m_side != null) {
            if (m_side.equals("left"))
                return m_firstTargetName;
            else if (m_side.equals("right"))
                return m_secondTargetName;
        }

        return null;
    }

    /**
     * Get the target Grid Control home page link of the masthead
     *
     * @return the target Grid Control home page link
     */
    public String getSingleTargetHomeDestination() {
        if (m_side != null) {
            if (m_side.equals("left"))
                return getFirstTargetHomeDestination();
            else if (m_side.equals("right"))
                return getSecondTargetHomeDestination();
        }

        return null;
    }

    /**
     * Get the self prompt of the masthead.
     *
     * @return the self prompt
     */
    public String getSinglePrompt() {
        if (m_side != null) {
            if (m_side.equals("left"))
                return m_bFirstTargetRacInst ? m_rb.getString("RAC_PROMPT") : m_rb.getString("DATABASE_SHORT_PROMPT");
            else if (m_side.equals("right"))
                return m_bSecondTargetRacInst ?
                        m_rb.getString("RAC_PROMPT") : m_rb.getString("DATABASE_SHORT_PROMPT");
        }

        return null;
    }

    /**
     * Get the name of the host at the top of the table
     *
     * @return the host name of the masthead
     */
    public String getSingleHostDisplayName() {
        if (m_side != null) {
            if (m_side.equals("left"))
                return m_firstHost;
            else if (m_side.equals("right"))
                return m_secondHost;
        }

        return null;
    }

    /**
     * Get the host Grid Control home page link of the masthead.
     *
     * @return host Grid Control home page link
     */
    public String getSingleHostHomeDestination() {
        if (m_side != null) {
            if (m_side.equals("left"))
                return getFirstHostHomeDestination();
            else if (m_side.equals("right"))
                return getSecondHostHomeDestination();
        }

        return null;
    }

    /**
     * Get the subheader of the collated diff drill down pages
     *
     * @return the subheader of the drill down
     */
    public String getDrillDownDiffSubHeader() {
        if (m_reportType != null) {
            MessageFormat mf = null;
            Object[] args = { m_keyValue };

            // Each drill-down type pairs a "different" form with a "single" form that share one
            // subheader pattern. In that pattern, the key value fills the first argument.
            if (m_reportType.equals("different") || m_reportType.equals("single")) {
                mf = new MessageFormat(m_rb.getString("TABLESPACE_DDP"));
            } else if (m_reportType.equals("differentDatafile") ||
                       m_reportType.equals("singleDatafile")) {
                mf = new MessageFormat(m_rb.getString("DATAFILE_DDP"));
            } else if (m_reportType.equals("differentControlfile") ||
                       m_reportType.equals("singleControlfile")) {
                mf = new MessageFormat(m_rb.getString("CONTROLFILE_DDP"));
            } else if (m_reportType.equals("differentRedologs") ||
                       m_reportType.equals("singleRedologs")) {
                mf = new MessageFormat(m_rb.getString("REDOLOG_DDP"));
            } else if (m_reportType.equals("differentRollbacksegs") ||
                       m_reportType.equals("singleRollbacksegs")) {
                mf = new MessageFormat(m_rb.getString("ROLLBACKSEG_DDP"));
            }

            // When the report type has no drill-down subheader, the result is null and no
            // formatting takes place.
            if (mf != null)
                return mf.format(args);
        }

        return null;
    }

    /**
     * Value/label pairs for the Select which determines which attributes to filter out of display based on whether
     * they are the same or not.
     *
     * @return The Show options (All, Differences Only)
     */
    public String[] getShowOptions() {
        return ReportConstants.SHOW_OPTIONS;
    }

    /**
     * Default "Show" is All
     *
     * @return the default value for the show selection
     */
    public String getShowOptionsDefault() {
        return "All";
    }

    /**
     * Reads the marker cached under the target name itself. This instance counts as RAC when the
     * marker is "YES" or equals the localized RAC prompt, so the check relies on the same bundle
     * as the prompts.
     */
    private boolean isRacInstance(PageInfo pageInfo, String targetName) {
        if (pageInfo != null && targetName != null) {
            // get the internal information if targetName is a rac instance.
            String bIsRac = (String)ReportsController.getRprtCachedObject(m_pageInfo, targetName);
            return ("YES".equals(bIsRac) || m_rb.getString("RAC_PROMPT").equals(bIsRac));
        }

        return false;
    }

    /**
     * This will delete the report beans stored in the session (could exist just the destination)
     */
    public static void clearReportCache(HttpServletRequest request, ServletContext sc) {

        // This creates a session when none exists, so clearing always has a session to operate on.
        HttpSession session = request.getSession(true);
        CacheManager cm =
            (CacheManager)ServiceUtil.getService(sc, "oracle.sysman.emSDK.svc.cache.CacheManager");

        //clear ReportDiffBean
        cm.removeCachedObject(session, "reportDiffBean");
        cm.removeCachedObject(session, "oldFirstTarget");
        cm.removeCachedObject(session, "oldSecondTarget");

        //clear any dss
        String suff1st = "AlldiffDataSource";
        String suff2nd = "DifferentdiffDataSource";
        String suff3rd = "nulldiffDataSource";
        // This removes every option variant, including a missing option, for every type in the
        // list, whether or not the type was ever cached.
        for (int i = 0; i < s_reportDiffTypes.length; i++) {
            cm.removeCachedObject(session, s_reportDiffTypes[i] + suff1st);
            cm.removeCachedObject(session, s_reportDiffTypes[i] + suff2nd);
            cm.removeCachedObject(session, s_reportDiffTypes[i] + suff3rd);
        }
    }

}
