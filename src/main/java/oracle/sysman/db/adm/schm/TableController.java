/*
 * Routes the events of the table create, edit and view pages and picks the page each request is
 * forwarded to. onEvent first matches fixed event names, then events tied to the submitting page,
 * then hands anything left to the current sub-controller and finally to the superclass. Tables,
 * constraints, segments, IOT settings and indexes are built lazily by getters and kept in the page
 * cache, so later requests reuse the same objects until resetBean removes them. onSubmitForm
 * copies request parameters onto whichever bean getBean picks for the page, and onApply validates
 * and commits. getTableBean needs an "event" request parameter and sets the table's mode from it
 * on each call.
 */
package oracle.sysman.db.adm.schm;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.db.adm.AdminObjectInfoException;
import oracle.sysman.db.adm.DBObjectLinkFactory;
import oracle.sysman.db.adm.SubController;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.dbTarget.db.changemgr.emo.util.CMLinkUtils;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.adm.schema.SchemaObjectSegment;
import oracle.sysman.emo.adm.schema.partitions.DataPartSPartDataSource;
import oracle.sysman.emo.adm.schema.partitions.DataPartitionsDataSource;
import oracle.sysman.emo.adm.schema.partitions.DataPartitionsUIDataSource;
import oracle.sysman.emo.adm.schema.table.OneTableConstraintAttributes;
import oracle.sysman.emo.adm.schema.table.Table;
import oracle.sysman.emo.adm.schema.table.TableColumnDataSource;
import oracle.sysman.emo.adm.schema.table.TableColumns;
import oracle.sysman.emo.adm.schema.table.TableConst;
import oracle.sysman.emo.adm.schema.table.TableConstraintDataSource;
import oracle.sysman.emo.adm.schema.table.TableConstraints;
import oracle.sysman.emo.adm.schema.table.TableIOT;
import oracle.sysman.emo.adm.schema.table.TableIndexesDataSource;
import oracle.sysman.emo.adm.schema.table.TableSegment;
import oracle.sysman.emo.adm.schema.utilities.EstimateSizeUI;
import oracle.sysman.emo.adm.schema.utilities.IOTSegment;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

/**
 * This class is the controller for the table pages.
 *
 */

public class TableController extends SchemaObjectController
       implements TableConst
{

    /**
     * Shared log4j category; in the code shown it only writes debug lines about the table's source
     * page.
     */
    private static  Category cat =
            Category.getInstance("oracle.sysman.db.adm.schm");

    //----------------------------------------------------------------------------
    // Instance fields
    //----------------------------------------------------------------------------

    /**
     * Controller for general table page.
     */
    private TableGeneralController  m_generalController = null;

    /**
     * Controller for data partitions pages.
     */
    private DataPartitionsController  m_partitionsController = null;

    /**
     * Controller for partitions wizard pages.
     */
    private PartitionsWizardController  m_partitionWizController = null;

    /**
     * Controller for Segments/Space usage related pages.
     */
    private SpaceUsageController m_spaceUsageController = null;

    //----------------------------------------------------------------------------
    // Static fields
    //----------------------------------------------------------------------------

    /**
     * bean name for the table columns data source
     */
    public static final String TBL_COLUMN_BEAN = "tableColumnBean";

    /**
     * the index of the General Tab
     */
    public static final byte TBL_GENERAL = 0;
    /**
     * the index of the Constraints Tab
     */
    public static final byte TBL_CONSTRAINTS = 1;

    /**
     * the index of the Cluster columns tab.
     * Used only for clusters.
     */
    public static final byte TBL_CLUSTER_COLUMNS = 2;
    /**
     * the index of the Space Usage Tab
     */
    public static final byte TBL_SPACE_USAGE = 3;
    /**
     * the index of the Storage Tab
     */
    public static final byte TBL_STORAGE = 4;
    /**
     * the index of the Options Tab
     */
    public static final byte TBL_OPTIONS = 5;
    /**
     * the index of the Partitions Tab
     */
    public static final byte TBL_PARTITIONS = 6;
    /**
     * the index of the IOT Tab
     */
    public static final byte TBL_IOT = 7;
    /**
     * the index of the Statistics Tab
     */
    public static final byte TBL_STATS = 8;

    /**
     * the index of the Indexes Tab
     */
    public static final byte TBL_INDEXES = 9;
//----------------------------------------------------------------------------
//
//----------------------------------------------------------------------------

    public static final byte SUB_TAB_EVENT = 0;
    /**
     * Column indexes into each m_tableTabs row: column SUB_TAB_EVENT holds the tab's event name
     * and column SUB_TAB_PAGE its page path, while the TBL_* constants pick the row; for example
     * m_tableTabs[TBL_IOT][SUB_TAB_PAGE] is "/database/schema/table/iotPage".
     */
    public static final byte SUB_TAB_PAGE= 1;

    /**
     * 2D array with events in the table object manager tabs
     */
    public static final String[][] m_tableTabs =
    {{"subTabGeneral", "/database/schema/table/generalPage"},
     {"subTabConstraints", "/database/schema/table/constraintsPage"},
     {"subTabClusterColumns", "/database/schema/table/clusterColumnsPage"},
     {"subTabSpaceUsage", "/database/schema/utilities/spaceUsagePage"},
     {"subTabStorage", "/database/schema/table/storagePage"},
     {"subTabOptions", "/database/schema/table/optionsPage"},
     {"subTabPartitions", "/database/schema/partitions/dataPartitions"},
     {"subTabIOT", "/database/schema/table/iotPage"},
     {"subTabStats", "/database/schema/table/statsPage"},
     {"subTabIndexes", "/database/schema/table/indexesPage"}
    };

/*****************************************************************************
 *
 *                             Constants
 *
 ****************************************************************************/

    /**
     * Fully qualified name of the table bean class
     */
    public static final String TABLE_CLASS =
            (TableController.tableClass != null?TableController.tableClass: ( TableController.tableClass = loadClass( "oracle.sysman.emo.adm.schema.table.Table")) ).getName();

    //Request parameters
    public static final String  DB_PARAMS     = "target,type";

    // Request attributes
    public static final String SQL_ERROR     = "sqlError";
    /**
     * Key for the popup title. Title and main text go into the same Hashtable as the field errors,
     * so that table holds both messages and error entries.
     */
    public static final String ERROR_TITLE   = "titleText";
    public static final String ERROR_TEXT    = "mainText";
    /**
     * ERRORS names the request attribute that carries an error popup table. INFO carries an
     * information popup, as when deleting a constraint is refused in onConstraintPageEvent.
     */
    public static final String ERRORS        = "errors";
    public static final String INFO          = "info";
    /**
     * onApply stores "create" or "edit" in the request under this name before the commit and reads
     * it back afterwards to decide between redirecting and staying.
     */
    public static final String TABLE_MODE  = "mode";

    /**
     * Request attribute names for the list-of-values pop-ups. onEvent and handleGoto set
     * LOV_TABLESPACE_DEST to IOT_TABLESPACE_LOV when the tablespace list serves the IOT overflow
     * field.
     */
    public static final String LOV_SCHEMA_DEST           = "selectSchemaDestination";
    /**
     * Event names for a new LOV search; onEvent checks the literal
     * "changeTablespaceSearchCriteria", which has the same value as LOV_TABLESPACE_SEARCH.
     */
    public static final String LOV_SCHEMA_SEARCH         = "changeSchemaSearchCriteria";
    public static final String LOV_TABLESPACE_DEST       = "selectTablespaceDestination";
    /**
     * Name of the tablespace search event, matched by its literal in onEvent for the IOT overflow
     * list.
     */
    public static final String LOV_TABLESPACE_SEARCH     = "changeTablespaceSearchCriteria";

    /**
     * JavaScript destination that puts the chosen tablespace into the overflowTablespace field of
     * tblForm in the opener window; handleGoto writes the same string as a literal.
     */
    public static final String IOT_TABLESPACE_LOV =
      "javascript:lovSelect(window.opener.document.tblForm.overflowTablespace)";

    // A bean for UI TableColumns object.
    private static final String PART_COLS_UI_BEAN = "partitionColsBean";

/*****************************************************************************
 *
 *                             Members
 *
 ****************************************************************************/

    private static final String CURRENT_CONTROLLER = "tblCurrController";
    /**
     * Event carried by the table-level breadcrumb built in getPageBreadcrumbs; onEvent sends it
     * back to the view page or to the tab stored on the table bean.
     */
    protected static final String BREADCRUMB_EVENT = "breadcrumbEvent";
    /**
     * Event on the extra subpartitions breadcrumb shown above the PMOP page; onEvent cancels the
     * PMOP work and returns to the subpartitions page.
     */
    protected static final String BREADCRUMB_EVENT2 = "breadcrumbEvent2";

/*****************************************************************************
 *
 *                             Cached Class objects
 *
 ****************************************************************************/
    static Class dbObjectMsgClass, tableMsgClass, schemaMsgClass, tableClass;

/*****************************************************************************
 *
 *                            Base class methods implementation
 *
 ****************************************************************************/
    public String resolveURLPrefix(PageInfo info, String value)
    {
        // Delegates to the table bean, so this depends on getTableBean, which finds a bean only
        // when the request carries an "event" parameter.
        return getTableBean(info).resolveURLPrefix(value);
    }

    /**
     * Three stages choose the page: fixed event names first, then, while no page is chosen, a
     * chain on event and submitting pageName that ends in the current sub-controller, and last
     * super.onEvent. Breadcrumbs for the chosen page are stored on the request before returning.
     */
    protected String onEvent(String event, PageInfo info)
            throws ServletException, IOException
    {
        HttpServletRequest request = info.getServletRequest();
        // pageName is the page that submitted the request; it decides which sub-controller is
        // current and which page-specific branch below runs.
        String pageName = request.getParameter("pageName");

        String pageToForward = null;
        // Only the estimateTableSize branch fills this table; every other path ignores it.
        Hashtable errorsPopup = new Hashtable();

        Table tableBean = getTableBean(info);
        // getTableBean returns null when the request has no "event" parameter or no bean could be
        // built; then nothing is forwarded and no breadcrumbs are built.
        if (tableBean == null)
            return null;

        // When no sub-controller is cached yet, one is chosen from the submitting page so the
        // later branches and controller.onEvent can use it; the choice can still be null for pages
        // that setCurrentPageController does not map.
        SubController controller = getCurrentPageController(info);
        if (controller == null)
        {
            setCurrentPageController(pageName, info);
            controller = getCurrentPageController(info);
        }

        // record whether the request comes from an XMLTABLE search or from the table pages
        checkForSource(request, tableBean);

        // selectCreatePage relies on checkForSource having just run: a create coming from the
        // XMLTABLE search starts on the general page, any other create starts on the table
        // organization page.
        if (event.equals("create"))
            pageToForward = selectCreatePage(request, tableBean, pageName);
        else
        if (event.equals("createLike"))
            pageToForward = "/database/schema/table/generalPage";
        else if (event.equals("edit"))
            pageToForward = "/database/schema/table/generalPage";
        else if (event.equals("view"))
            pageToForward = "/database/schema/table/viewTable";
        else if (event.startsWith("subTab"))
        {
            // The form is submitted here, and onSubTab with validate true submits and validates it
            // again; if validation fails, onSubTab returns the submitting page and the tab does
            // not change.
            onSubmitForm(info);
            pageToForward = onSubTab(event, info, true);
        }
        else if ( BREADCRUMB_EVENT.equals(event) )
        {
            // Mode 2 is the value getTableBean sets for the "view" event, so in view mode the
            // breadcrumb returns to the read-only view page instead of a tab.
            Table table = getTableBean(info);
            if ( table.getMode() == 2 )
                 pageToForward = onTableViewPage(info);
            else
            {
                // The cached "pageName" is the last page chosen through onSubTab; leaving the PMOP
                // or subpartitions page through the breadcrumb first cancels the partition work
                // pending there.
                String tt = (String)getCachedObject(info, "pageName");
                if ( "/database/schema/partitions/dataPMOP".equals(tt) )
                {
                    DataPartitionsController pc =
                        (DataPartitionsController)getPartitionsController(info);
                    pc.doCancelPMOP(info,true);
                }
                else if ( "/database/schema/partitions/dataSubpartitions".equals(tt))
                {
                    DataPartitionsController pc =
                        (DataPartitionsController)getPartitionsController(info);
                    pc.doCancelSubs(info);
                }
                // Returns to the tab stored on the table bean with validate false, so no form
                // submission or validation happens on the way back.
                pageToForward = onSubTab(m_tableTabs[table.getSelectedTab()][0], info, false);
            }
        }
        else if ( BREADCRUMB_EVENT2.equals(event) )
        {
            // From the PMOP page reached through subpartitions, the PMOP work is cancelled with
            // the false flag and the user lands back on the subpartitions page.
            DataPartitionsController pc =
                        (DataPartitionsController)getPartitionsController(info);
            pc.doCancelPMOP(info,false);
            pageToForward = "/database/schema/partitions/dataSubpartitions";
        }
        else if ( "backToGenViewPage".equals( event ))
            pageToForward = onTableViewPage(info);
        else
        if (event.equals("showPartDetails"))
        {
            // Switches the table bean to its partitions view; onTableViewPage switches it back
            // with false.
            getTableBean(info).setViewPartitions(true);

            DataPartSPartDataSource dp = (DataPartSPartDataSource)
                getCachedObject(info, "dataPartitionSubPartitionBean");
            // On the partition details page the partition counts are not shown as links;
            // onTableViewPage turns the links back on.
            if (dp != null)
                dp.setShowNumPartsAsLink(false);

            DataPartitionsDataSource ds = (DataPartitionsDataSource)
                getCachedObject(info, "dataPartitionsBean");

            // Reset indexOfFirstVisibleRow
            if (ds != null)
            {
                // An index of -1 resets paging of the partitions table before it is shown again.
                DataPartitionsUIDataSource dataPartitionsUI = ds.getDataPartitionsUI();
                if ( dataPartitionsUI != null )
                    dataPartitionsUI.setIndexOfFirstVisibleRow(-1);
            }

            // The cached partition beans are copied onto the request for partitionsViewPage; any
            // of them may be null if that bean was never cached.
            request.setAttribute("dataPartitionSubPartitionBean", dp);
            request.setAttribute("dataPartitionsBean", ds);
            request.setAttribute(PART_COLS_UI_BEAN, getCachedObject(info, PART_COLS_UI_BEAN));

            pageToForward = "/database/schema/table/partitionsViewPage";
        }

        // Each branch of this chain sets pageToForward, except the constraint-page branch and
        // controller.onEvent, which may return null and leave the choice to super.onEvent.
        if (pageToForward == null)
        {
            // This check starts the chain below it, so once it matches, the page-based branches
            // and controller.onEvent do not run and cannot overwrite pageToForward.
            if (event.equals("selectSchemaAndObject"))
            {
                // The two lookups differ in the object type searched and in the handler; both fall
                // back to the default user when no search schema is set.
                getTableBean(info).setSearchObjectType("TABLE");
                pageToForward = onSelectSchemaAndObject(info);
            }
            
            else if (event.equals("selectClusterName"))
            {
                getTableBean(info).setSearchObjectType("CLUSTER");
                pageToForward = onSelectClusterName(info);
            }
            else if (event.equals("searchSchemaObject"))
            {
                // The search form is submitted first, then onSelectSchemaObject reads the search
                // schema and object names straight from the request.
                onSubmitForm(info);
                pageToForward = onSelectSchemaObject(info);
            }
            else if ("iot".equals(request.getParameter("lovName")) && "changeTablespaceSearchCriteria".equals(event))
            {
                // A new search in the IOT tablespace list starts from the first row; the
                // destination goes on the request for this render and into the cache so later
                // paging keeps the overflow field as target.
                onSubmitForm(info);
                getTableBean(info).setSelectTablespacePageFirstVisibleRow(0);
                request.setAttribute(LOV_TABLESPACE_DEST, IOT_TABLESPACE_LOV);
                setCachedObject(info, LOV_TABLESPACE_DEST, IOT_TABLESPACE_LOV);
                pageToForward = "/database/schema/selectTablespacePage";
            }
            else if (event.equals("estimateTableSize") && getTableBean(info).isCreatingAndVersionHigher10())
            {
                onSubmitForm(info);
                // Validation errors keep the user on the general page; only an empty table leads
                // on to the estimate page.
                validateTable(info, errorsPopup);
                if (errorsPopup.isEmpty())
                {
                    EstimateSizeUI estimateSizeUIBean = getTableBean(info).getEstimateSizeUIBean();
                    // The estimate bean's earlier results are cleared and the bean is cached as
                    // "tableEstimateSizeUIBean" so setRequestAttributes can expose it while
                    // rendering.
                    estimateSizeUIBean.resetEstimateTableSize();
                    estimateSizeUIBean.resetSpaceAllocated();
                    setCachedObject(info, "tableEstimateSizeUIBean", estimateSizeUIBean);
                    pageToForward =  "/database/schema/table/estimateTableSizePage";
                }
                else
                    pageToForward =  "/database/schema/table/generalPage";
            }
            else if (event.equals("cancelEstimateTableSize"))
            {
                // A typed projected row count is kept on the estimate bean. An empty value is
                // skipped and a non-numeric one such as "12a" throws NumberFormatException, which
                // is ignored, so the earlier count stays.
                String rowCount = request.getParameter("projectedRowCount");
                if (rowCount != null && !rowCount.equals(""))
                {
                    try
                    {
                        int iRowCount = Integer.parseInt(rowCount);
                        getTableBean(info).getEstimateSizeUIBean().setProjectedRowCount(iRowCount);
                    }
                    catch (NumberFormatException err)
                    {}
                }

                // The general page needs the general controller's request attributes to render
                // after the estimate page is cancelled.
                getGeneralController(info).setRequestAttributes(info);
                pageToForward =  "/database/schema/table/generalPage";
            }
            else if (event.equals("estimateTableButton"))
            {
                // Submission and reinitialization are tried together; an AdminObjectException is
                // swallowed and the estimate page is shown anyway.
                try
                {
                    onSubmitForm(info);
                    getTableBean(info).getEstimateSizeUIBean().reinitialize();
                }
                catch (AdminObjectException err)
                {}
                pageToForward =  "/database/schema/table/estimateTableSizePage";
            }
            else if ("/database/schema/table/constraintPage".equals(pageName) ||
                "/database/schema/table/constraintsPage".equals(pageName) ||
                "/database/schema/selectSchemaObjectPage".equals(pageName))
                pageToForward = onConstraintPageEvent(event, info);
            else if ("/database/schema/table/clusterColumnsPage".equals(pageName))
                pageToForward = onClusterColumnsPageEvent(event, info);
            else if ("selectTablespace".equals(event) && "/database/schema/table/iotPage".equals(pageName))
            {
                // Choosing a tablespace from the IOT page points the tablespace list at the
                // overflow field instead of the general page's tablespace field.
                request.setAttribute(LOV_TABLESPACE_DEST, IOT_TABLESPACE_LOV);
                pageToForward = "/database/schema/selectTablespacePage";
            }
            else if ("iotStorageButton".equals(event))
            {
                // The IOT page's fields are submitted before the overflow segment is initialized
                // and exposed as "iotSegment"; if initialization fails, the storage page is still
                // shown.
                onSubmitForm(info);
                try
                {
                    getIOTSegmentBean(info).initialize();
                    request.setAttribute("iotSegment", getIOTSegmentBean(info));
                }
                catch (AdminObjectException err)
                {
                }
                pageToForward = "/database/schema/table/iotStoragePage";
            }
            else if ("cancelIotStorage".equals(event)) pageToForward = "/database/schema/table/iotPage";
            else if ("finishIotStorage".equals(event))
            {
                // onSubmitForm copies the iotStoragePage fields onto the IOT overflow segment
                // before returning to the IOT page.
                onSubmitForm(info);
                pageToForward = "/database/schema/table/iotPage";
            }
            else if ("overflowClicked".equals(event))
            {
                // Submitting stores the overflow checkbox state on the IOT bean, and the IOT page
                // is shown again to reflect it.
                onSubmitForm(info);
                pageToForward = "/database/schema/table/iotPage";
            }
            else if ( "addConstraint".equals(event) )
            {
                // Adding a constraint from the IOT page always starts a PRIMARY row; fromIOT true
                // makes finishing or cancelling in onConstraintPageEvent return to the IOT page.
                info.getServletRequest().setAttribute(
                        "tableConstraintBean", getTableConstraintBean(info) );
                OneTableConstraintAttributes constrAttr = new OneTableConstraintAttributes();
                constrAttr.setConstraintType("PRIMARY");
                getTableConstraintBean(info).setAddMode(true);
                getTableConstraintBean(info).setFromIOT(true);
                getTableConstraintBean(info).addRow(
                        constrAttr);
                pageToForward = "/database/schema/table/constraintPage";
            } else
            if ((controller != null))
                pageToForward = controller.onEvent(event, info);
        }

        // Events that nothing above handled, or for which a handler returned null, go to the
        // superclass.
        if ( pageToForward == null )
            pageToForward = super.onEvent(event, info);

        // Builds the breadcrumbs for the chosen page and stores them as a request attribute, where
        // the public getNavigatorPath picks them up.
        getNavigatorPath(info, pageToForward);

        return pageToForward;
    }

    protected String getSelectSchemaDestination()
    {
        // JavaScript destination that puts the chosen schema into the schemaName field of tblForm
        // in the opener window.
        return "javascript:lovSelect(window.opener.document.tblForm.schemaName)";
    }

    protected String getSelectTablespaceDestination()
    {
        // Same as the schema destination, for the tablespace field of tblForm.
        return "javascript:lovSelect(window.opener.document.tblForm.tablespace)";
    }

    /**
     * Retrieves the correct link for table's View page
     *
     * @param info
     * @return
     */
    private String onTableViewPage(PageInfo info)
    {
        // Prepares the read-only view page: partitions shown as a list with count links, and the
        // cached beans copied onto the request.
        HttpServletRequest request = info.getServletRequest();
        Table tableBean = getTableBean(info);

        // The column bean must already be cached under TBL_COLUMN_BEAN; it is given the current
        // page info before the page renders it.
        TableColumnDataSource ds = (TableColumnDataSource)getCachedObject(info, TBL_COLUMN_BEAN);
        ds.setPageInfo(info);

        // Undoes the showPartDetails switch so the view page shows the table, not its partition
        // details.
        tableBean.setViewPartitions(false);

        DataPartSPartDataSource dp = (DataPartSPartDataSource)
        getCachedObject(info, "dataPartitionSubPartitionBean");

        if (dp != null)
            dp.setShowNumPartsAsLink(true);

        // The cached beans are exposed on the request; any of them may be null if it was never
        // cached.
        request.setAttribute("dataPartitionSubPartitionBean", dp);
        request.setAttribute(TBL_COLUMN_BEAN, getCachedObject(info, TBL_COLUMN_BEAN));
        request.setAttribute("dataPartitionsBean",
                             getCachedObject(info, "dataPartitionsBean"));
        request.setAttribute(PART_COLS_UI_BEAN, getCachedObject(info, PART_COLS_UI_BEAN));

        return "/database/schema/table/viewTable";
    }

    /**
     * Process the sub tab that has been selected.
     *
     * @param tabName name of the selected sub tab
     * @param info page info
     * @param validate submit and validate the form before switching tabs
     * @return the page to forward to
     */
    private String onSubTab(String tabName, PageInfo info, boolean validate)
    {
        // The submitting page is the default result, so a failed validation or a tab name that
        // matches no row leaves the user where they were.
        String pageToForward = info.getServletRequest().getParameter("pageName");
        if ( validate )
        {
            // onSubmitForm returns null only when getBean finds no bean; the null check below
            // allows that.
            Hashtable errors = onSubmitForm(info);

            validateTable(info, errors);
            if (errors != null && !errors.isEmpty())
                return pageToForward;
        }

        // Each branch records the tab index on the table bean, takes the page path from the same
        // m_tableTabs row and makes the matching sub-controller current.
        if (m_tableTabs[TBL_GENERAL][SUB_TAB_EVENT].equals(tabName))
        {
            getTableBean(info).setSelectedTab(TBL_GENERAL);
            pageToForward = m_tableTabs[TBL_GENERAL][SUB_TAB_PAGE];
            setCurrentPageController(pageToForward, info);
        }
        else if (m_tableTabs[TBL_CONSTRAINTS][SUB_TAB_EVENT].equals(tabName))
        {
            // fromIOT is cleared so finishing or cancelling a constraint returns to the
            // constraints tab, not the IOT page.
            info.getServletRequest().setAttribute(
                    "tableConstraintBean", getTableConstraintBean(info) );
            getTableConstraintBean(info).setFromIOT(false);
            getTableBean(info).setSelectedTab(TBL_CONSTRAINTS);
            pageToForward = m_tableTabs[TBL_CONSTRAINTS][SUB_TAB_PAGE];
            setCurrentPageController(pageToForward, info);
        }
        else if (m_tableTabs[TBL_CLUSTER_COLUMNS][SUB_TAB_EVENT].equals(tabName))
        {   
            getTableBean(info).setSelectedTab(TBL_CLUSTER_COLUMNS);
            pageToForward = m_tableTabs[TBL_CLUSTER_COLUMNS][SUB_TAB_PAGE];
            setCurrentPageController(pageToForward, info);
        }
        else if (m_tableTabs[TBL_SPACE_USAGE][SUB_TAB_EVENT].equals(tabName))
        {
            getTableBean(info).setSelectedTab(TBL_SPACE_USAGE);
            pageToForward = m_tableTabs[TBL_SPACE_USAGE][SUB_TAB_PAGE];
            setCurrentPageController(pageToForward, info);
        }
        else if (m_tableTabs[TBL_STORAGE][SUB_TAB_EVENT].equals(tabName))
        {
            getTableBean(info).setSelectedTab(TBL_STORAGE);
            pageToForward = m_tableTabs[TBL_STORAGE][SUB_TAB_PAGE];
            setCurrentPageController(pageToForward, info);
            try
            {
                // The storage tab needs a freshly initialized segment on the request as
                // "tblSegment"; if initialization fails, the page is shown with the segment as it
                // is.
                getTableSegmentBean(info).initialize();
                info.getServletRequest().setAttribute("tblSegment", getTableSegmentBean(info));
            }
            catch (AdminObjectException err)
            {
            }
        }
        else if (m_tableTabs[TBL_OPTIONS][SUB_TAB_EVENT].equals(tabName))
        {
            getTableBean(info).setSelectedTab(TBL_OPTIONS);
            pageToForward = m_tableTabs[TBL_OPTIONS][SUB_TAB_PAGE];
            setCurrentPageController(pageToForward, info);
        }
        else if (m_tableTabs[TBL_PARTITIONS][SUB_TAB_EVENT].equals(tabName))
        {
            getTableBean(info).setSelectedTab(TBL_PARTITIONS);
            pageToForward = m_tableTabs[TBL_PARTITIONS][SUB_TAB_PAGE];
            setCurrentPageController(pageToForward, info);
            // setCurrentPageController has just chosen the controller for the partitions page, and
            // doPartitionSetup prepares that page through it.
            DataPartitionsController contr = (DataPartitionsController)getCurrentPageController(info);
            contr.doPartitionSetup(info);
        }
        else if (m_tableTabs[TBL_IOT][SUB_TAB_EVENT].equals(tabName))
        {
            // The IOT tab reads "tableIOTBean" from the request, so the lazily built IOT bean is
            // exposed here.
            info.getServletRequest().setAttribute(
                            "tableIOTBean", getTableIOTBean(info) );
            getTableBean(info).setSelectedTab(TBL_IOT);
            pageToForward = m_tableTabs[TBL_IOT][SUB_TAB_PAGE];
            setCurrentPageController(pageToForward, info);
        }
        else if (m_tableTabs[TBL_STATS][SUB_TAB_EVENT].equals(tabName))
        {
            getTableBean(info).setSelectedTab(TBL_STATS);
            pageToForward = m_tableTabs[TBL_STATS][SUB_TAB_PAGE];
            setCurrentPageController(pageToForward, info);
        }
        else if (m_tableTabs[TBL_INDEXES][SUB_TAB_EVENT].equals(tabName))
        {
            // The indexes tab reads "indexesDS"; getTableIndexesDataSource builds and caches it on
            // first use.
            info.getServletRequest().setAttribute(
                            "indexesDS", getTableIndexesDataSource(info) );
            getTableBean(info).setSelectedTab(TBL_INDEXES);
            pageToForward = m_tableTabs[TBL_INDEXES][SUB_TAB_PAGE];
            setCurrentPageController(pageToForward, info);
        }

        // The page shown is cached under "pageName"; breadcrumb handling in onEvent,
        // getPageBreadcrumbs and getHelpTopic read it later.
        setCachedObject(info, "pageName", pageToForward);

        return pageToForward;
    }

    private void setCurrentPageController(String  pageName, PageInfo info)
    {
        // The controller is replaced only when none is cached or the cached one reports a
        // different, non-null page name; a controller whose page name is null stays current.
        SubController  controller = getCurrentPageController(info);
        if (controller == null ||
            (controller.getPageName() != null &&
             !controller.getPageName().equals(pageName)))
        {
            // Null is tested first, so a null pageName selects the general controller and the
            // equals calls below never see null.
            if ( pageName == null ||
                 pageName.equals("/database/schema/table/generalPage") ||
                 pageName.equals("/database/schema/table/estimateTableSizePage")||
                 pageName.equals("/database/schema/table/viewTable") ||
/*****************************************************************************/
/******* The following pages are also handled by TableGeneralController ******/
/*****************************************************************************/
                 pageName.equals("/database/schema/table/attrDefaultPage")||
                 pageName.equals("/database/schema/table/defaultLobStoragePage")  ||
                 pageName.equals("/database/schema/table/tblOrgPage")  ||
                 pageName.equals("/database/schema/table/abstTypePage")  ||
                 pageName.equals("/database/schema/utilities/spatialSRIDs"))
              // URL to SRID definition page for tables/materialized views.
            {
                // The general controller is kept in the field and in the page cache, so
                // getPageHeader can compare the cached controller with the field.
                m_generalController = (TableGeneralController)getGeneralController(info);
                setCurrentPageController(info, m_generalController);
            }
            else if ( pageName.equals("/database/schema/partitions/dataPartitions")       ||
                      pageName.equals("/database/schema/partitions/dataSubpartitions")   ||
                      pageName.equals("/database/schema/partitions/dataPartitionsStorage")    ||
                      pageName.equals("/database/schema/partitions/dataPartitionsOverflow")   ||
                      pageName.equals("/database/schema/partitions/dataPartitionsLOB")        ||
                      pageName.equals("/database/schema/partitions/dataPartitionsStats")      ||
                      pageName.equals("/database/schema/partitions/addPartitionConfirmation")    ||
                      pageName.equals("/database/schema/partitions/deletePartitionConfirmation") ||
                      pageName.equals("/database/schema/partitions/deleteAllConfirmation") ||
                      pageName.equals("/database/schema/partitions/recreateConfirmation") ||
                      pageName.equals("/database/schema/partitions/truncatePartitionConfirmation") ||
                      pageName.equals("/database/schema/partitions/rebuildPartitionConfirmation") ||
                      pageName.equals("/database/schema/partitions/unusableIndexesConfirmation") ||
                      pageName.equals("/database/schema/partitions/coalescePartitionConfirmation") ||
                      pageName.equals("/database/schema/partitions/coalesceIdxConfirmation") ||
                      pageName.equals("/database/schema/partitions/placeLocalIndexes") ||
                      pageName.equals("/database/schema/partitions/placeLocalIndexStorage") ||
                      pageName.equals("/database/schema/partitions/dataPMOP"))
            {
                // Without a table bean, or when editing or viewing, the partitions pages belong to
                // DataPartitionsController.
                Table tableBean = getTableBean(info);
                if (tableBean == null || !tableBean.isCreating())
                {
                    m_partitionsController = (DataPartitionsController)getPartitionsController(info);
                    setCurrentPageController(info, m_partitionsController);
                }
                else
                {
                   // In create mode the partitions pages belong to the partitions wizard.
                    m_partitionWizController = getPartitionWizController(info);
                    // The wizard sets up its main page only when entering dataPartitions; the
                    // other partitions pages reuse its state.
                    setCurrentPageController(info, m_partitionWizController);
                    if (pageName.equals("/database/schema/partitions/dataPartitions"))
                        m_partitionWizController.showMainPageSetup(info);
                }
            }
            else if ( pageName.equals("/database/schema/partitions/wizMethod")      ||
                      pageName.equals("/database/schema/partitions/wizMultiCol")   ||
                      pageName.equals("/database/schema/partitions/wizSingleCol")  ||
                      pageName.equals("/database/schema/partitions/wizPartSpec")  ||
                      pageName.equals("/database/schema/partitions/wizPartDesc")   ||
                      pageName.equals("/database/schema/partitions/wizTablespaces") ||
                      pageName.equals("/database/schema/partitions/wizSubTablespaces") ||
                      pageName.equals("/database/schema/partitions/wizSubPartMultiCol") ||
                      pageName.equals("/database/schema/partitions/wizSubPartSingleCol")||
                      pageName.equals("/database/schema/partitions/wizSubPartSpec")||
                      pageName.equals("/database/schema/partitions/wizSubPartDesc") )
            {
                // Every wizard step page shares one PartitionsWizardController instance.
                m_partitionWizController = getPartitionWizController(info);
                setCurrentPageController(info, m_partitionWizController);
            }
            else if (pageName.equals("/database/schema/utilities/spaceUsagePage"))
            {
               // Chart data is prepared each time the space usage page becomes current, before the
               // controller is cached.
               m_spaceUsageController = getSpaceUsageController(info);
               m_spaceUsageController.initChartData(info);
               setCurrentPageController(info, m_spaceUsageController );
            }
            else
                setCurrentPageController(info, null);
        }
    }

    private SubController getCurrentPageController(PageInfo info)
    {
        // Returns null until setCurrentPageController stores a controller, and again whenever a
        // page with no sub-controller was last selected.
        return (SubController)getCachedObject(info, CURRENT_CONTROLLER);
    }

    private void setCurrentPageController(PageInfo info, Object ctr)
    {
        // Stores the controller in the page cache under CURRENT_CONTROLLER; null is stored as
        // well.
        setCachedObject(info, CURRENT_CONTROLLER, ctr);
    }

    public String onCancel(PageInfo info)
    {
        // Clears any stored SQL error and redirects to the cached cancelURL; null is returned
        // because the redirect is set through setPageForward.
        removeCachedObject(info, SQL_ERROR);
        String  cancelURL = (String) getCachedObject(info, "cancelURL");
        setPageForward(info, new PageForward(cancelURL, true));
        return null;
    }

    /**
     * Handles the constraints list, the single-constraint page and the schema-object selection
     * page, and returns null for any other event so onEvent falls back to the superclass.
     */
    private String onConstraintPageEvent(String event, PageInfo info)
            throws ServletException, IOException
    {
        HttpServletRequest request = info.getServletRequest();

        // Get the message bundles. These bundles contain
        // localized messages.
        ResourceBundle  tblmsgBundle = NLSUtil.getBundle(
            (dbObjectMsgClass != null ? dbObjectMsgClass :
            (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg") )).getName(), info.getServletRequest());
        // The message classes are loaded once through loadClass and kept in static fields; the
        // bundles themselves are fetched on each call for the request's locale.
        ResourceBundle  tablebundle = NLSUtil.getBundle(
            (tableMsgClass != null ? tableMsgClass :
            (tableMsgClass = loadClass("oracle.sysman.db.rsc.schm.TableMsg") )).getName(), info.getServletRequest());
        // A new constraint row of the type chosen in "addConstraintType" is appended, and add mode
        // tells the constraint page to treat it as new.
        if ("addC".equals(event))
        {
            OneTableConstraintAttributes constrAttr = new OneTableConstraintAttributes();
            constrAttr.setConstraintType(request.getParameter("addConstraintType"));
            getTableConstraintBean(info).setAddMode(true);
            getTableConstraintBean(info).addRow(
                    constrAttr);
            return "/database/schema/table/constraintPage";
        }
        else if ("insert".equals(event))
        {
            // createdMode is "false" only while editing and the selected row is a newly added
            // constraint. For example, editing a table and selecting row 2, which getNew reports
            // as new, gives "false", so the insert is refused with CON_INSERT_ERR.
            OneTableConstraintAttributes constrAttr = new OneTableConstraintAttributes();
            String selected = request.getParameter("constraintsTableUI:selected");
            int indSelected = Integer.parseInt(selected);
            String createdMode = getTableBean(info).isEditing() ?
                ( getTableConstraintBean(info).getConstraintAt(indSelected).getNew() ?
                  "false" : "true" ) : "true";
            if ( !( "true".equals(createdMode)) )
            {
                Hashtable errPopup = new Hashtable();
                errPopup.put( ERROR_TITLE, tblmsgBundle.getString( "ERRORS" ) );
                errPopup.put( ERROR_TEXT, tablebundle.getString( "CON_INSERT_ERR" ) );
                request.setAttribute( ERRORS, errPopup );
                return "/database/schema/table/constraintsPage";
            }
            else
            {
                // The new row goes in at the selected index, which also becomes the selected index
                // the constraint page edits.
                getTableConstraintBean(info).setAddMode(true);
                getTableConstraintBean(info).setSelectedIndex(indSelected);
                getTableConstraintBean(info).insertRowAt(
                        constrAttr, indSelected );
            }
            return "/database/schema/table/constraintPage";
        }
        else if ("deleteC".equals(event))
        {
            // setSelectedIndex must run before getConstraintType, which reads the type of the
            // selected row.
            Hashtable popup = null;
            String selected = request.getParameter("constraintsTableUI:selected");
            if (selected != null)
            {
                getTableConstraintBean(info).setSelectedIndex(
                        Integer.parseInt(selected) );
                Table table = getTableBean(info);
                // In edit mode (1), a PRIMARY constraint of a table whose organization value is 1
                // is not deleted; an INFORMATION popup is set instead.
                if (( table.getMode() == 1 )
                    && ( getTableConstraintBean(info).getConstraintType().equals("PRIMARY"))
                    && ( table.getOrganization() == 1 )  )
                {
                    popup = new Hashtable();
                    popup.put( ERROR_TITLE, tblmsgBundle.getString( "INFORMATION" ) );
                    popup.put( "primaryKey", getTableBean(info).getNLSMsg("IOT_REQUIRES_PK_EDIT") );
                    request.setAttribute( INFO, popup );
                }
                // The row is removed only when no popup was raised; no selection leaves the list
                // unchanged.
                if (popup == null)
                {
                    getTableConstraintBean(info).removeRowAt(
                        getTableConstraintBean(info).getSelectedIndex() );
                }
            }
            return "/database/schema/table/constraintsPage";
        }
        else if ("editC".equals(event))
        {
            String selected = request.getParameter("constraintsTableUI:selected");
            if (selected != null)
            {
                // Edit mode targets the existing selected row; without a selection the list page
                // is shown again.
                getTableConstraintBean(info).setAddMode(false);
                getTableConstraintBean(info).setSelectedIndex(
                        Integer.parseInt(selected) );
                return "/database/schema/table/constraintPage";
            }
            return "/database/schema/table/constraintsPage";
        }
        else if ("cancelAddConstraint".equals(event))
        {
            // Cancelling an add removes the row that addC, insert or addConstraint created at the
            // selected index, then returns to the page the add started from.
            getTableConstraintBean(info).removeRowAt(
                    getTableConstraintBean(info).getSelectedIndex() );
            if ( getTableConstraintBean(info).isFromIOT() )
                return "/database/schema/table/iotPage";
            else
                return "/database/schema/table/constraintsPage";
        }
        else if ("cancelEditConstraint".equals(event))
        {
            // Cancelling an edit only leaves the page; this branch does not roll back values
            // already submitted.
            return "/database/schema/table/constraintsPage";
        }
        else if ("finishConstraint".equals(event))
        {
            // The name is read before submission so a name changed by the user can be detected
            // afterwards.
            String oldConstraintName = getTableConstraintBean(info).getConstraintName();

            Hashtable errorsPopup = onSubmitForm(info);
            // a name changed by the user is no longer a generated name
            if ( getTableConstraintBean(info).getConstraintName().equals(oldConstraintName) == false )
            {
                 // The constraint is looked up by its new name in the table's constraints and
                 // marked as no longer generated.
                 getTableConstraintBean(info).
                     getTableconstraints().
                         getConstraint(getTableConstraintBean(info).getConstraintName())
                             .setGeneratedName(false);
            }

            // Submission errors go on the request as "constraintErrors" and keep the user on the
            // constraint page.
            if (errorsPopup != null && !errorsPopup.isEmpty())
            {
                request.setAttribute("constraintErrors", errorsPopup);
                return "/database/schema/table/constraintPage";
            }
            if ( getTableConstraintBean(info).isFromIOT() )
                return "/database/schema/table/iotPage";
            else
                return "/database/schema/table/constraintsPage";
        }
        else if ("changeReferencedSchemaAndTable".equals(event))
        {
            // if the user has changed the referenced schema and
            // table we need to clear the referenced columns selected
            String oldSchema =
                    getTableConstraintBean(info).getConstraintReferencedSchema();
            String oldTable =
                    getTableConstraintBean(info).getConstraintReferencedTable();
            onSubmitForm(info);
            if (!getTableConstraintBean(info).getConstraintReferencedSchema().equals(oldSchema) ||
                !getTableConstraintBean(info).getConstraintReferencedTable().equals(oldTable))
            {
                getTableConstraintBean(info).setConstraintReferencedColumns(new Vector());
            }
            return "/database/schema/table/constraintPage";
        }
        else if ("selectSchema".equals(event))
        {
            // The schema list writes its choice into the constraint's constraintReferencedSchema
            // field, and the schema data source is reset so the list starts afresh.
            request.setAttribute(LOV_SCHEMA_DEST,
              "javascript:lovOK(document.tblForm.schemaName, window.opener.document.tblForm.constraintReferencedSchema)");
            getTableBean(info).resetSchemaDataSource();
            return "/database/schema/selectSchemaPage";
        }
        else if (event.equals("selectTable"))
        {
            // The table list writes into constraintReferencedTable on the opener's form.
            request.setAttribute("selectTableDestination",
                  "javascript:lovOK(document.tblForm.constraintReferencedTable, window.opener.document.tblForm.constraintReferencedTable)");
            return "/database/schema/table/selectTablePage";
        }
        return null;
    }


    /**
     * Event handler for the Cluster columns page. Currently does not
     * do anything.
     * @param event The event on the Cluster columns page.
     * @param info The page info.
     * @return The destination page.
     */
    protected String onClusterColumnsPageEvent(String event, PageInfo info)
    {
        // Returns the cluster columns page for every event.
        return "/database/schema/table/clusterColumnsPage";
    }

    //------------------------------------------------------------------------
    //
    //------------------------------------------------------------------------

    protected String onSelectSchemaObject(PageInfo info)
    {
        String selectObjectDestination;
        HttpServletRequest request = info.getServletRequest();
        // The object list's destination is the onSchemaAndObject field of tblForm; it goes on the
        // request for this render.
        selectObjectDestination = getDestSchemaObjectDestination();

        request.setAttribute("selectSchemaObjectDestination",
                             selectObjectDestination);
        String selectedSchema = null;
        String selectedObject = null;

        // Search values come straight from the request and may be null; they are stored on the
        // table bean as given.
        selectedSchema = request.getParameter("searchSchemaName");
        selectedObject = request.getParameter("searchObjectName");

        request.setAttribute("selectSchemaObjectDestination",
                             getDestSchemaObjectDestination());

        Table tableBean = getTableBean(info);
        tableBean.setSearchSchemaName(selectedSchema);
        tableBean.setSearchObjectName(selectedObject);
        // Resetting the object data source makes the next render run the new search, and the
        // results area is switched on.
        tableBean.resetSchemaObjectDS();
        tableBean.setShowSearchResults(true);

        String pageToForward = "/database/schema/selectSchemaObjectPage";
        return pageToForward;
    }

    protected String onSelectSchemaAndObject(PageInfo info)
    {
        HttpServletRequest request = info.getServletRequest();
        Table tableBean = getTableBean(info);

        // With no search schema set, the search defaults to the bean's default user.
        String schema = tableBean.getSearchSchemaName();

        if(schema == null || schema.equals(""))
        {
            schema = tableBean.getDefaultUser(info);
        }
        tableBean.setSearchSchemaName(schema);
        tableBean.resetSchemaObjectDataSource();

        // The destination goes on the request for this render and into the cache for later paging
        // requests.
        request.setAttribute("selectSchemaObjectDestination",
                             getDestSchemaObjectDestination());

        setCachedObject(info, "selectSchemaObjectDestination",
                             getDestSchemaObjectDestination());

        return "/database/schema/selectSchemaObjectPage";
    }
    
    protected String onSelectClusterName(PageInfo info)
    {
        HttpServletRequest request = info.getServletRequest();
        
        // Same schema default as onSelectSchemaAndObject, but no selection destination is put on
        // the request or in the cache here.
        Table tableBean = getTableBean(info);
        String schema = tableBean.getSearchSchemaName();
        if(schema == null || schema.equals(""))
        {
            schema = tableBean.getDefaultUser(info);
        }
        tableBean.setSearchSchemaName(schema);
        tableBean.resetSchemaObjectDataSource();
        return "/database/schema/selectSchemaObjectPage";  
    }

    protected String getDestSchemaObjectDestination()
    {
        // JavaScript destination writing the chosen schema object into the onSchemaAndObject field
        // of tblForm.
        return "javascript:lovSelect(window.opener.document.tblForm.onSchemaAndObject)";
    }

    /**
     * Returns null only when getBean finds no bean; otherwise the returned table holds the field
     * errors, plus a title and text whenever any error was found.
     */
    protected Hashtable onSubmitForm(PageInfo info)
    {
        Object object = getBean(info);
        if (object == null)
            return null;

        HttpServletRequest request = info.getServletRequest();

        // The submitting page picks the page-specific handling below.
        String pageName = request.getParameter("pageName");

        // BeanUtils, the sub-controller and validate calls all add their errors to this one table.
        Hashtable errorsPopup = new Hashtable();

        // Get the message bundle for the table bean. This bundle contains
        // localized messages.
        ResourceBundle  tblmsgBundle = NLSUtil.getBundle(
            (dbObjectMsgClass != null ? dbObjectMsgClass :
            (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg") )).getName(), info.getServletRequest());

        // Set the request parameters on the selected 'object' (from getBean())
        // and then on the table bean.
        BeanUtils.setPropertiesFromRequest(object,request,errorsPopup);
        // The table bean always gets the request parameters too; when getBean already returned the
        // table bean, it receives them twice.
        BeanUtils.setPropertiesFromRequest(getTableBean(info), request, errorsPopup);

        // The current sub-controller reads its own fields and adds its errors after the generic
        // copy.
        SubController controller = getCurrentPageController(info);
        if ( controller != null )
            controller.onSubmitForm(info, errorsPopup);
        
        //get objects based on pageName
        if (pageName != null )
        {
            // The constraint page passes the listed flag names to the four-argument
            // setPropertiesFromRequest; a flag is left out while its read-only check is true, and
            // RELY also needs isVersionEqualOrHigher81.
            if ( pageName.equals("/database/schema/table/constraintPage"))
            {
                Vector booleanParams = new Vector();
                booleanParams.addElement("constraintDisable");
                if ( !getTableConstraintBean(info).isConstraintDeferrableReadOnly() )
                    booleanParams.addElement("constraintDeferrable");
                if ( !getTableConstraintBean(info).isConstraintInitiallyDeferredReadOnly() )
                    booleanParams.addElement("constraintInitiallyDeferred");
                if ( !getTableConstraintBean(info).isConstraintValidateReadOnly() )
                    booleanParams.addElement("constraintValidate");
                if ( ( getTableBean(info).isVersionEqualOrHigher81()) &&
                     ( !getTableConstraintBean(info).isConstraintRELYReadOnly()))
                    booleanParams.addElement("constraintRELY");
                if ( !getTableConstraintBean(info).isConstraintCascadeOnDeleteReadOnly())
                    booleanParams.addElement("constraintCascadeOnDelete");
                BeanUtils.setPropertiesFromRequest(object, request, errorsPopup, booleanParams);
                // Non-CHECK constraints take their columns from the shuttle's semicolon list. For
                // example "EMPNO;DEPTNO" becomes a two-element Vector; an empty string gives an
                // empty list; a missing parameter leaves the columns unchanged.
                if ( !(((TableConstraintDataSource)object).getConstraintType().equals("CHECK")))
                {
                    // submit the columns behind the scene
                    String allSelected = request.getParameter("tableColumns:trailing:items");
                    if (allSelected != null)
                    {
                        StringTokenizer tokens = new StringTokenizer(allSelected, ";");
                        Vector selectedCols = new Vector();
                        while (tokens.hasMoreTokens())
                            selectedCols.addElement( tokens.nextToken() );
                        ((TableConstraintDataSource)object).setConstraintTableColumns(selectedCols);
                    }
                    // Only FOREIGN constraints also read the referenced-column shuttle, parsed the
                    // same way.
                    if (((TableConstraintDataSource)object).getConstraintType().equals("FOREIGN"))
                    {
                        // Its foreign key, submit the columns behind the scene
                        allSelected = request.getParameter("referencedTableColumns:trailing:items");
                        if (allSelected != null)
                        {
                            StringTokenizer tokens = new StringTokenizer(allSelected, ";");
                            Vector selectedCols = new Vector();
                            while (tokens.hasMoreTokens())
                                selectedCols.addElement( tokens.nextToken() );
                            ((TableConstraintDataSource)object).setConstraintReferencedColumns(selectedCols);
                        }
                    }
                }
                ((TableConstraintDataSource)object).validate(errorsPopup);
            }
            else if ( pageName.equals("/database/schema/table/storagePage") )
                BeanUtils.setPropertiesFromRequest(getTableSegmentBean(info), request, errorsPopup);
            else if (pageName.equals("/database/schema/table/optionsPage") )
            {
                // The options page passes parallel and cache, and monitoring on version 8.1 or
                // higher, to both the table bean and its segment bean.
                Vector booleanParams = new Vector();
                booleanParams.addElement("parallel");
                booleanParams.addElement("cache");
                if (getTableBean(info).isVersionEqualOrHigher81())
                    booleanParams.addElement("monitoring");
                BeanUtils.setPropertiesFromRequest(object, request, errorsPopup, booleanParams);
                BeanUtils.setPropertiesFromRequest(getTableSegmentBean(info), request, errorsPopup, booleanParams);
            }
            else if (pageName.equals("/database/schema/table/iotPage"))
            {
                // IOT fields: a missing "overflow" parameter clears the flag, the overflow
                // tablespace changes only when sent, and mapping becomes 2 when "iotMapping" is
                // missing and 1 when present.
                TableIOT tableIOT = getTableBean(info).getTableIOT();
                BeanUtils.setPropertiesFromRequest(tableIOT, request, errorsPopup);

                if (request.getParameter("overflow") == null) tableIOT.setOverflow(false);

                String overflowTablespace = request.getParameter("overflowTablespace");
                if (overflowTablespace != null) tableIOT.setOverflowTablespace(overflowTablespace);

                if (request.getParameter("iotMapping") == null)
                    tableIOT.setMapping((byte)2);
                else
                    tableIOT.setMapping((byte)1);
            }
            else if (pageName.equals("/database/schema/table/iotStoragePage"))
                BeanUtils.setPropertiesFromRequest(getIOTSegmentBean(info), request, errorsPopup);

            else if (pageName.equals("/database/schema/table/estimateTableSizePage"))
                BeanUtils.setPropertiesFromRequest(getTableBean(info).getEstimateSizeUIBean(), request, errorsPopup);

            else if (pageName.equals("/database/schema/table/clusterColumnsPage"))
            {
                // On the cluster columns page the estimate-size bean receives the parameters, with
                // "asCluster" passed as the fourth argument.
                Vector vecToExclude = new Vector();
                vecToExclude.add("asCluster");
                BeanUtils.setPropertiesFromRequest(getTableBean(info).getEstimateSizeUIBean(),
                        request, errorsPopup,vecToExclude);

            }
        }

        // report the errors
        if (errorsPopup != null && !errorsPopup.isEmpty())
        {
            // Title and text are added only when errors already exist, so callers that test
            // isEmpty still see an empty table when nothing failed.
            errorsPopup.put( ERROR_TITLE, tblmsgBundle.getString( "VALIDATION_ERROR" ) );
            errorsPopup.put( ERROR_TEXT, tblmsgBundle.getString( "EXAMINE_AND_CORRECT" ) );
        }

        return errorsPopup;
    }

    /**
     * Handles the goto (navigation) events of the table pages.
     */
    protected String handleGoto(PageInfo info) throws ServletException, IOException
    {
         // Paging requests carry the page in "pageName" and the paged widget in "source".
         HttpServletRequest request = info.getServletRequest();
         String sourcePage = request.getParameter("pageName");

         String source = request.getParameter("source");
         String pageToForward = sourcePage;

         // The controller is read before super.handleGoto runs, and the partitions branch below
         // checks its page name.
         SubController subController = getCurrentPageController(info);

         // Index paging is handled entirely here: "value" is the new start index, 1 when missing,
         // and the superclass is skipped.
         if ( source != null && source.equals("indexesUITable") )
         {
             TableIndexesDataSource indexesUI = getTableIndexesDataSource(info);

             String value = request.getParameter("value");
             if ( value != null )
                indexesUI.setStartIndex( Integer.parseInt(value) );
             else
                indexesUI.setStartIndex( 1 );

             return pageToForward;
         }

         // The superclass does its generic paging first; the branches below then choose the page
         // and any destination attributes.
         super.handleGoto(info);

         // Paging the tablespace list opened for the IOT overflow field keeps the list page and
         // its overflow destination.
         if (source.equals("tablespaceDataSource"))
         {
             if ( "iot".equals(request.getParameter("lovName")) )
             {
                 request.setAttribute(LOV_TABLESPACE_DEST,
                 "javascript:lovSelect(window.opener.document.tblForm.overflowTablespace)");
                 pageToForward = "/database/schema/selectTablespacePage";
             }
             else
             if ( subController != null)
             {
                 // On the partitions page, the partitions controller decides where the chosen
                 // tablespace goes.
                 String subControllerPageName = subController.getPageName();
                 if ( subControllerPageName.equals( "/database/schema/partitions/dataPartitions") )
                     pageToForward = ( (DataPartitionsController)
                                     getCurrentPageController(info) ).onSelectTablespace(info);
             }
         }
         else if (source.equals("schemaObjectUIDataSource"))
         {
             // Paging the object list keeps its destination so a selection still fills the
             // onSchemaAndObject field.
             request.setAttribute("selectSchemaObjectDestination",
                                  getDestSchemaObjectDestination());
             pageToForward = "/database/schema/selectSchemaObjectPage";
         }
         else if (source.equals("schemaDataSource"))
         {
             // The schema list stays on whichever schema page it was opened from.
             if ("/database/schema/table/selectSearchSchemaPage".equals(sourcePage))
                 pageToForward = "/database/schema/table/selectSearchSchemaPage";
             else
              pageToForward = "/database/schema/selectSchemaPage";
         }
         else
         {
            // Other widgets belong to a sub-controller chosen from the source page, which then
            // handles the paging.
            setCurrentPageController(sourcePage, info);
            SubController controller = getCurrentPageController(info);
            if (controller != null)
                pageToForward = controller.handleGoto(info);
         }

         return pageToForward;
    }

    /**
     * this is called when one of the columns in a table is clicked on
     * to sort by.
     */
    protected String handleSort(PageInfo info)
            throws ServletException, IOException
    {
        // The "source" parameter names the table widget whose column header was clicked.
        HttpServletRequest request = info.getServletRequest();

        // figure out which page we are currently on
        String sourcePage = request.getParameter ("pageName");
        // figure out which table widget we clicked the anchor on
        String source = request.getParameter("source");

        // figure out which page to forward to
        String pageToForward = null;

        // Related-segment sorting goes to the space usage controller, which exists only once
        // getSpaceUsageController has been called.
        if(source.equals("relatedSegsTable")&&m_spaceUsageController!=null)
        {
            return m_spaceUsageController.handleSort(info);
        }
        if ( source.equals("indexesUITable") )
        {
            // Indexes are sorted on column 3 only when "value" is sent. ascending is true when no
            // status exists or the status is not "ascending": first click ascending, second click
            // descending.
            TableIndexesDataSource indexesUI = getTableIndexesDataSource(info);
            String value = request.getParameter("value");
            if ( value != null )
            {
                int column = 3;
                boolean ascending =
                    indexesUI.getColumnSortingStatusString(column) == null ?
                    true :
                    indexesUI.getColumnSortingStatusString(column).
                    equals("ascending") == false;
                indexesUI.sort(column, ascending);

                return sourcePage;
            }
        }
        // SRID list sorting is passed to the general controller when it exists.
        if("SRIDTableUI".equals(source) && m_generalController != null )
            return m_generalController.handleSort( info );

        // redirect to super class
        pageToForward = super.handleSort(info);
        // The object list destination is set again after the superclass sorts, in case the sorted
        // page is that list.
        request.setAttribute("selectSchemaObjectDestination",
                             getDestSchemaObjectDestination());
        if ( pageToForward != null )
            return pageToForward;

        // Without a superclass result the submitting page is shown again.
        return request.getParameter("pageName");
    }

    protected void onShowSql(PageInfo info)
            throws ServletException, IOException
    {
        try
        {
            // The segment is initialized before the superclass generates SQL; a failure is ignored
            // and the SQL is shown anyway.
            getTableSegmentBean(info).initialize();
        }
        catch (AdminObjectException err)
        {
        }
        super.onShowSql(info);

        // Builds the breadcrumbs for the showSQL page: the table link back, then the SHOWSQL
        // label.
        getNavigatorPath(info, "/database/showSQL");

    }

    /**
     * Process the apply event.
     * @param info The page info.
     * @return the errors found while validating or committing the table.
     */
    protected Hashtable onApply(PageInfo info)
            throws ServletException, IOException
    {
        // Returns the errors; an empty table means the commit went through or no table bean was
        // found.
        HttpServletRequest request = info.getServletRequest();
        Hashtable errorsPopup = new Hashtable();
        Table tableBean = getTableBean(info);
        //get the message bundle for the table bean
        ResourceBundle  tblmsgBundle = NLSUtil.getBundle(
            (dbObjectMsgClass != null ? dbObjectMsgClass :
            (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg") )).getName(), info.getServletRequest());

        // The segment is initialized before submission and validation; a failure is ignored.
        try
        {
            getTableSegmentBean(info).initialize();
        } catch (AdminObjectException err){}

        // The mode is recorded before commit and read back afterwards to pick between redirecting
        // and staying.
        if (tableBean != null && tableBean.isCreating())
        {
            request.setAttribute(TABLE_MODE, "create");
        }
        else
        {
            request.setAttribute(TABLE_MODE, "edit");
        }

        if (tableBean != null)
        {
            // Submission errors are merged first; table validation, and IOT validation when the
            // organization is IOT, add to the same table.
            Hashtable submitErrors = onSubmitForm(info);
            if (submitErrors != null)
                errorsPopup.putAll(submitErrors);
            validateTable( info, errorsPopup );
            if ( tableBean.isOrganizationIOT() )
                validateTableIOT( info, errorsPopup );

            if (errorsPopup.isEmpty())
            {
                try
                {
                    // Commit runs only when no error was collected. A successful create redirects
                    // to where the user came from, with createOK, sname and oname appended, e.g.
                    // sname HR and oname T1.
                    tableBean.commit();
                    if (request.getAttribute(TABLE_MODE).equals("create"))
                    {
                        String fromURL = null;

                        // Tables defined with value 3, the XMLType case set by selectCreatePage,
                        // return to the XMLTABLE search; other creates use the cached cancelURL.
                        if(tableBean.getTableColumns().getDefinedUsing() == 3)
                            fromURL = getCancelURLOfXMLTypeSearch( request );
                        else
                            fromURL = (String)getCachedObject(info, "cancelURL");
                        // A cancelURL that isLocalURL rejects is replaced by the search redisplay
                        // URL before parameters are appended.
                        if (fromURL != null && !isLocalURL(fromURL))
                            fromURL = getSearchRedisplayUrl(info);

                        String cancelURL = appendURLParam(fromURL, "createOK", "true");
                        cancelURL = appendURLParam(cancelURL, "sname", tableBean.getSchemaName());
                        cancelURL = appendURLParam(cancelURL, "oname", tableBean.getTableName());
                        setPageForward(info, new PageForward(cancelURL, true));
                    }
                    else
                    {
                        // After an edit, the partitions controller, when one exists, clears its
                        // pending-status column.
                        if (m_partitionsController != null)
                            m_partitionsController.clearPendingStatusColumn(info);
                    }
                }
                catch (AdminObjectInfoException aoie)
                {
                    // An info exception is converted by catchAdminObjectInfoException, whose
                    // result replaces the whole error table.
                    errorsPopup = catchAdminObjectInfoException(aoie, info);
                }
                catch(AdminObjectException err)
                {
                    // Other commit failures show the SQL_ERROR title with the exception's message
                    // as the text.
                    errorsPopup.put( ERROR_TITLE, tblmsgBundle.getString( "SQL_ERROR" ) );
                    errorsPopup.put( ERROR_TEXT, err.getMessage());
                }
            }
        }
        return errorsPopup;
    }

    protected void onRevert(PageInfo info)
            throws ServletException, IOException
    {
        // Revert order: the partitions controller prepares first, the table bean reverts, then the
        // partitions controller reverts its own state.
        if (m_partitionsController != null)
            m_partitionsController.preRevert( info );

        getTableBean(info).revert();

        if (m_partitionsController != null)
            m_partitionsController.onRevert( info );
    }

    protected String handleRevert(PageInfo info)
            throws ServletException, IOException
    {
        // After the superclass revert, the stored SQL error is cleared and the submitting page is
        // shown again.
        super.handleRevert(info);

        HttpServletRequest request = info.getServletRequest();
        removeCachedObject(info, SQL_ERROR);

        return request.getParameter("pageName");
    }

    /**
     * get the correct bean
     */
    protected Object getBean(PageInfo info)
    {
        // Picks the bean that receives request parameters and renders the submitting page;
        // onSubmitForm relies on this choice.
        HttpServletRequest request = info.getServletRequest();
        String pageName = request.getParameter("pageName");

        Object renderBean = null;
        Table tableBean = getTableBean(info);
        // When no table bean exists, the second call also returns null, so getBean returns null.
        if (tableBean == null)
        {
            renderBean = getTableBean(info);
        }
        //pageName is null when the request did not come from a page;
        //return the table bean.
        else if (pageName == null)
        {
            // With no submitting page, the table bean gets the context path as its URL prefix.
            getTableBean(info).setURLPrefix(request.getContextPath());
            renderBean = getTableBean(info);
        }
        else if (pageName.equals("/database/schema/table/generalPage"))
        {
            // On the general page, a request whose source is "columns" targets the column table
            // bean from the general controller rather than the table.
            String fromWhere = request.getParameter("source");
            if ( "columns".equals(fromWhere) )
            {
                TableGeneralController genController = (TableGeneralController)getGeneralController(info);
                renderBean = genController.getUIBean( info );
            }
            else
                renderBean = getTableBean(info);

        }
        else if (pageName.equals("/database/schema/table/constraintsPage") ||
            pageName.equals("/database/schema/table/constraintPage"))
        {
            renderBean = getTableConstraintBean(info);
        }
        else if (pageName.equals("/database/schema/table/storagePage"))
        {
            renderBean = getTableSegmentBean(info);
        }
        else if (pageName.equals("/database/schema/table/optionsPage"))
        {
            renderBean = getTableBean(info);
        }
        else if (pageName.equals("/database/schema/table/iotPage"))
        {
            renderBean = getTableIOTBean(info);
        }
        else if (m_partitionsController != null &&
                 getTableBean(info).isEditing() &&
                 ( pageName.endsWith("dataPartitions") ||
                   pageName.endsWith("dataPMOP") ||
                   pageName.endsWith("dataSubpartitions") ))
        {
            renderBean = m_partitionsController.getDataPartitionsBean(info);
            DataPartitionsDataSource dataPartitionsDS = (DataPartitionsDataSource)renderBean;
            dataPartitionsDS.setLocale(NLSUtil.getClientLocale(request));
        }
        else if (m_partitionWizController != null &&
                 getTableBean(info).isCreating() &&
                 (pageName.endsWith("dataPartitions") ||
                  pageName.endsWith("dataSubpartitions") ||
                  pageName.startsWith("wiz") ||
                  pageName.startsWith("/database/schema/partitions/wiz")) )
        {
            renderBean = m_partitionWizController.getDataPartitionsBean(info);
        }
        else
        {
            // Any other page uses the table bean, with the context path as its URL prefix.
            getTableBean(info).setURLPrefix(request.getContextPath());
            renderBean = getTableBean(info);
        }

        return renderBean;
    }

    /**
     * Sets the request attributes needed to render the table pages.
     */
    protected void setRequestAttributes(PageInfo info)
    {
        HttpServletRequest req = info.getServletRequest();
        // The "event" parameter is the mode: create, view, createLike or any other event.
        String mode = req.getParameter("event");
        // get the message bundle for the table bean
        ResourceBundle bndl =
                NLSUtil.getBundle(
                        (dbObjectMsgClass != null ? dbObjectMsgClass :
                         (dbObjectMsgClass = loadClass( "oracle.sysman.db.rsc.DBObjectMsg") )).getName(),
                        info.getServletRequest() );

        // The current controller is read first; for events other than create, view and createLike
        // it sets its own attributes.
        SubController contr = getCurrentPageController(info);
        setLoggedInUserNameInRequest(info);
        setLOVDestOnRequest(info);
        /**
         * Figure out whether the db supports xmldb.
         */
        EMConnection emconn = getDBConnection(info);
        // "xdbEnabled" stays an empty string when XML initialization is requested; otherwise it
        // holds "true" or "false" from the connection's option check.
        String isXdbInstalled = "";
        if ( !isXmlInitRequested(req))
            isXdbInstalled = String.valueOf(emconn.isOptionSupported( (short) 22 ));
        req.setAttribute("xdbEnabled", isXdbInstalled);

        /**
         * For XMLType tables, expose the XMLType table attributes.
         */
        TableColumns ctable = getTableBean(info).getTableColumns();
        // Defined-using value 3, the XMLType case, also exposes the XMLType table attributes.
        if(ctable.getDefinedUsing() == 3)
        {
            req.setAttribute("XMLTypeTable_Bean", ctable.getXmlTypeTableAttrs( true ));
        }

        // The page gets the bundle class name as a string and the table, schema and generic
        // message bundles wrapped as BundleDataObject for UIX.
        req.setAttribute("DBObjectBundle", (dbObjectMsgClass != null ? dbObjectMsgClass :
            (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg") )).getName());

        req.setAttribute("uixTableBundle", new BundleDataObject(
            NLSUtil.getBundle(
            (tableMsgClass != null ? tableMsgClass :
            (tableMsgClass = loadClass("oracle.sysman.db.rsc.schm.TableMsg") )).getName(), req)));
        req.setAttribute("uixSchemaBundle", new BundleDataObject(
            NLSUtil.getBundle(
                (schemaMsgClass != null ? schemaMsgClass :
                (schemaMsgClass = loadClass("oracle.sysman.db.rsc.schm.SchemaMsg") )).getName(), req)));
        req.setAttribute("uixDBObjectBundle", new BundleDataObject(
             NLSUtil.getBundle(
                (dbObjectMsgClass != null ? dbObjectMsgClass :
                (dbObjectMsgClass = loadClass( "oracle.sysman.db.rsc.DBObjectMsg") )).getName(), req)));

        // The table bean is exposed under three attribute names for the pages that read each of
        // them.
        req.setAttribute("mainEmoBean", getTableBean( info ));
        req.setAttribute("objectBean", getTableBean( info ));
        req.setAttribute("defaultBean", getTableBean(info));
        // A create render stops here, so none of the indexes, segment, IOT, constraint, SQL error
        // or estimate attributes below are set.
        if ( "create".equals( mode ) )
        {
            return;
        }
        else if ( "view".equals( mode ) || "createLike".equals( mode ) )
        {
            // View and createLike need the full set of general, partition, constraint and IOT
            // attributes at once.
            initAttributesForViewEditPage( info );
        }
        else
        {
            if (contr != null)
                contr.setRequestAttributes(info);
        }

        // The rendered file name, not the submitting page, decides whether indexes are exposed;
        // the view page lists all of them.
        String pageName = info.getFileName();
        if (pageName != null)
        {
            if (pageName.equals("/database/schema/table/indexesPage") ||
                pageName.equals("/database/schema/table/viewTable"))
            {
                TableIndexesDataSource indexesDS = getTableIndexesDataSource(info);
                if ( pageName.equals("/database/schema/table/viewTable") )
                    indexesDS.setShowAll(true);
                req.setAttribute("indexesDS", indexesDS);
            }
        }

        // The segment is exposed on every non-create render, and getTableSegmentBean builds it on
        // first use.
        req.setAttribute("tblSegment", getTableSegmentBean(info));

        // The IOT bean is exposed only when the table is an IOT and the bean was already cached.
        TableIOT iot = (TableIOT) getCachedObject(info, "tableIOTBean");
        if ( getTableBean(info).isIOT() )
            if ( iot != null )
                req.setAttribute("tableIOTBean", iot);

        TableConstraintDataSource tds =
            (TableConstraintDataSource)getCachedObject( info, "tableConstraintBean" );
        if ( tds != null)
            req.setAttribute("tableConstraintBean", tds );

        // A stored SQL error turns into an error popup with the SQL_ERROR title and the stored
        // text.
        if (getCachedObject(info,SQL_ERROR) != null)
        {
            Hashtable errorsPopup = new Hashtable();
            errorsPopup.put( ERROR_TITLE, bndl.getString( "SQL_ERROR" ) );
            errorsPopup.put( ERROR_TEXT, getCachedObject(info, SQL_ERROR) );
            req.setAttribute(ERRORS, errorsPopup);
        }

        // The estimate bean is exposed only for creates above version 10, matching when onEvent
        // caches it.
        if (getTableBean(info).isCreatingAndVersionHigher10())
        {
            EstimateSizeUI obj = (EstimateSizeUI)getCachedObject(info, "tableEstimateSizeUIBean");
            if (obj != null)
                req.setAttribute("tableEstimateSizeUIBean", obj);
        }
    }

    protected void initAttributesForViewEditPage( PageInfo info )
    {
        HttpServletRequest req = info.getServletRequest();
        // Reached for "view" and "createLike" events, so mode is not null at the equals check
        // below.
        String mode = req.getParameter("event");

        // The general and partitions controllers both fill their request attributes, as both tabs'
        // data appear on these pages.
        getGeneralController(info).setRequestAttributes(info);

        getPartitionsController(info).setRequestAttributes(info);
        DataPartitionsDataSource ds = (DataPartitionsDataSource)getCachedObject(info, "dataPartitionsBean");

        // A missing operation choice counts as an empty string. Partition paging resets for a view
        // event or for operationsGo with ANALYZE.
        String  operationChoice = req.getParameter("selectedOperationChoice");
        if ( operationChoice == null )
            operationChoice = "";

        // Reset indexOfFirstVisibleRow for the view event and the analyze operation.
        if (( ds != null && "view".equals( mode )) ||
            ( ds != null && "operationsGo".equals( mode ) && operationChoice.equals( "ANALYZE" )) )
        {
            DataPartitionsUIDataSource dataPartitionsUI = ds.getDataPartitionsUI();
            if ( dataPartitionsUI != null )
                dataPartitionsUI.setIndexOfFirstVisibleRow(-1);
        }


        // IOT details are exposed only for IOT tables.
        if ( getTableBean(info).isIOT() )
            req.setAttribute("tableIOTBean", getTableIOTBean(info));

        // The constraint bean is exposed with column sorting switched off for these pages, and the
        // data partition/subpartition bean is set up.
        req.setAttribute("tableConstraintBean", getTableConstraintBean(info));
        getTableConstraintBean(info).disableColumnSorting();
        ((DataPartitionsController)getPartitionsController(info)).initDataPartSPartitionBean(info);

        // Only the view event lists indexes here.
        if (mode.equals("view"))
        {
            TableIndexesDataSource indexesDS = getTableIndexesDataSource(info);
            req.setAttribute("indexesDS", indexesDS);
        }

    }

    /**
     * Returns the Table Indexes data source for this table.
     *
     * @param info
     * @return TableIndexesDataSource An instance of this data source is
     *                                returned. If the data source does not
     *                                exist, one is created.
     */
    public TableIndexesDataSource getTableIndexesDataSource(PageInfo info)
    {
        // Built once and cached as "indexesDS". The fourth constructor argument is true only in
        // view mode (2). An SQLException from initialize is ignored and the bean is still cached.
        TableIndexesDataSource ds = (TableIndexesDataSource)getCachedObject(info, "indexesDS");

        if(ds == null)
        {
            Table tbl = getTableBean(info);
            ds = new TableIndexesDataSource(getEMConnection(info),
                                            tbl.getSchemaName(), tbl.getName(),
                                            tbl.getMode() == 2);
            ds.setCancelUrl( getViewEditCancelUrl( info ));
            try
            {
                ds.initialize( info );
            }
            catch ( SQLException sqlEx )
            {}
        }

        // Re-caching an existing bean changes nothing; for a new one it makes later calls reuse
        // it.
        setCachedObject(info, "indexesDS", ds);
        return ds;
    }

    private void setLOVDestOnRequest(PageInfo info)
    {
        // Destinations depend on the file being rendered, not on the submitting page.
        String pageName = info.getFileName();
        if ( "/database/schema/table/constraintPage".equals(pageName) )
        {
            setNonModalLOVDest(info, "constlovdest", "/database/schema/table", "selectSchemaAndObject", "/database/schema/table/constraintPage", null);
        }
        else if ("/database/schema/table/iotPage".equals(pageName))
        {
            // The "&lovName=iot" suffix is what onEvent and handleGoto check to keep the
            // tablespace list aimed at the overflow field.
            setModalLOVDest(info, "iotlovdest", "/database/schema/table", "selectTablespace", "/database/schema/table/iotPage", "&lovName=iot","callBackLov");
        }
        // non-modal destinations for the schema and tablespace LOVs
        else if ("/database/schema/table/generalPage".equals(pageName))
        {
            // The general page gets non-modal destinations for both its schema and tablespace
            // lists.
            setNonModalLOVDest(info, "snamelovdest", "/database/schema/table", "selectSchema", "/database/schema/table/generalPage", null);
            setNonModalLOVDest(info, "tblspclovdest", "/database/schema/table", "selectTablespace", "/database/schema/table/generalPage", null );
        }
    }

    protected void resetBean(PageInfo info)
    {
        // The superclass resets first; then every cached object this controller owns is removed,
        // so the getters build fresh ones on next use.
        super.resetBean( info );
        HttpServletRequest request = info.getServletRequest();
        removeCachedObject( info, "objectBean" );
        removeCachedObject( info, "sname" );
        removeCachedObject( info, "oname" );
        removeCachedObject( info, "otype" );
        removeCachedObject( info, "pageName" );
        // The controller entry is removed and at once chosen again from the submitting page, so
        // the request continues with a matching sub-controller, or null for unmapped pages.
        removeCachedObject( info, CURRENT_CONTROLLER );
        setCurrentPageController( request.getParameter("pageName"), info );

        // Each sub-controller created so far resets its own cached state.
        if (m_generalController != null)
            m_generalController.resetBean(info);

        removeCachedObject(info, "tableConstraintBean");
        removeCachedObject( info, "tblSegment" );
        removeCachedObject( info, "tableIOTBean" );
        removeCachedObject( info, "iotSegment" );
        removeCachedObject( info, "indexesDS" );

        if (m_partitionsController != null)
            m_partitionsController.resetBean( info );
        if ( m_partitionWizController != null )
            m_partitionWizController.resetBean( info );
        if (m_spaceUsageController != null)
            m_spaceUsageController.resetBean( info );
        removeCachedObject( info, "tableEstimateSizeUIBean" );
        removeCachedObject( info, SQL_ERROR );
    }

    /**
     * get the Table bean
     * retrieve if not already built based on bean name
     */
    public Table getTableBean(PageInfo info)
    {
        // Without an "event" parameter there is no table bean; callers such as onEvent and getBean
        // check for null.
        String mode = info.getServletRequest().getParameter("event");
        if ( mode == null )
            return null;

        // The first call builds the table through the superclass and caches it as "objectBean";
        // later calls reuse it.
        if (getCachedObject(info, "objectBean") == null)
            setCachedObject(info, "objectBean",
                    (Table)super.getBean( info ));

        Table tb = (Table)getCachedObject( info, "objectBean" );
        // The mode follows the event on every call: create and createLike give 0, edit 1, view 2;
        // any other event, such as a tab switch, keeps the previous mode.
        if ( tb != null )
        {
            if ( "create".equals( mode ) || "createLike".equals( mode ) )
            {
                tb.setMode(0);
            }
            else if ( "view".equals( mode ) )
            {
                tb.setMode(2);
            }
            else if ( "edit".equals( mode ) )
            {
                tb.setMode(1);
            }
        }
        return (Table)getCachedObject( info, "objectBean" );
    }

    /**
     * get Table general Bean
     */
    private TableColumnDataSource getTableColumnsUIBean(PageInfo info)
    {
        // The column table bean is owned by the general controller; getHelpTopic uses it to tell
        // spatial columns apart.
        TableGeneralController control =
            (TableGeneralController)getGeneralController( info );

        return control.getUIBean( info );
    }

    /**
     * get Table Constraint Bean
     * retrieve if not already built based on bean name
     */
    TableConstraintDataSource getTableConstraintBean(PageInfo info)
    {
        // Built once from the table's constraints, which are initialized only when the table is
        // not XML-initialized. On an AdminObjectException or a missing table, null is cached and
        // returned.
        HttpServletRequest request = info.getServletRequest();
        TableConstraintDataSource tableConstraintBean =
            (TableConstraintDataSource)getCachedObject(info, "tableConstraintBean");

        if (tableConstraintBean == null)
            // get the table object
            try
            {
                Table tableBean = getTableBean(info);
                if ( tableBean != null )
                {
                    TableConstraints constrs = tableBean.getTableConstraints();
                    if ( !tableBean.isXmlInitialized() )
                        constrs.initialize();
                    tableConstraintBean = new TableConstraintDataSource(constrs);
                }
            }
            catch(AdminObjectException err){}

        setCachedObject(info,
                        "tableConstraintBean", tableConstraintBean);

        return tableConstraintBean;
    }
    /**
     * get table segment bean
     * retrieve if not already built based on bean name
     */
    private TableSegment getTableSegmentBean(PageInfo info)
    {
        HttpServletRequest request = info.getServletRequest();
        // The "tblSegment" entry may hold another kind of segment; anything that is not a
        // TableSegment is dropped and rebuilt from the table.
        SchemaObjectSegment tblSegment =
            (SchemaObjectSegment)getCachedObject(info, "tblSegment");

        if (!(tblSegment instanceof TableSegment))
            tblSegment = null;

        if (tblSegment == null)
            // get the table object
            try
            {
                Table tableBean = getTableBean(info);
                if ( tableBean != null )
                {
                    // The table's own segment is used, initialized only when the table is not
                    // XML-initialized; a failure leaves null cached.
                    tblSegment = tableBean.getTableSegment();
                    if ( !tableBean.isXmlInitialized() )
                        tblSegment.initialize();
                }
            }
            catch(AdminObjectException err){}

        setCachedObject(info, "tblSegment", tblSegment);

        return (TableSegment)tblSegment;
    }

    /**
     * get iot bean
     * retrieve if not already built based on bean name
     */
    private TableIOT getTableIOTBean( PageInfo info )
    {
        HttpServletRequest request = info.getServletRequest();
        // Built once from the table's IOT settings and cached as "tableIOTBean"; it is initialized
        // only when the table is not XML-initialized.
        TableIOT iot = (TableIOT)getCachedObject(info, "tableIOTBean");

        if (iot == null)
            try
            {
                Table tableBean = getTableBean(info);
                if ( tableBean != null )
                {
                    iot = tableBean.getTableIOT();
                    if ( !tableBean.isXmlInitialized() )
                        iot.initialize();
                }
            }
            catch( AdminObjectException err ){}

        setCachedObject(info, "tableIOTBean", iot);

        return iot;
    }

    /**
     * get iot Segment bean
     * retrieve if not already built based on bean name
     */
    private IOTSegment getIOTSegmentBean( PageInfo info )
    {
        HttpServletRequest request = info.getServletRequest();
        // The IOT overflow segment is built once from the table's IOT settings and cached as
        // "iotSegment"; failures leave null cached.
        SchemaObjectSegment iotSeg = (SchemaObjectSegment)getCachedObject(info, "iotSegment");

        if (iotSeg == null)
            // get the table object
            try
            {
                Table tableBean = getTableBean(info);
                TableIOT tableIOTObj = null;
                if ( tableBean != null )
                    tableIOTObj = tableBean.getTableIOT();
                if ( tableIOTObj != null )
                {
                    iotSeg = tableIOTObj.getOverflowSegment();
                    if ( !tableBean.isXmlInitialized() )
                        iotSeg.initialize();
                }
            } catch( AdminObjectException err){};

        setCachedObject(info, "iotSegment", iotSeg);

        return (IOTSegment)iotSeg;
    }

    /**
     * return the correct helpTopic string based on pageName
     *
     * @return the correct help topic, null if not found
     */
    protected String getHelpTopic(PageInfo info)
    {
        String helpTopic = null;
        HttpServletRequest request = info.getServletRequest();
        // The topic follows the cached page, the last one chosen through onSubTab, not the
        // submitting page; with none cached there is no topic.
        String pageName = (String) getCachedObject(info, "pageName");
        if (pageName == null)
            return null;
        if(pageName.equals("/database/schema/table/generalPage"))
        {
            helpTopic = "oemdba_consens_table_general_page";
        }
        else if(pageName.equals("/database/schema/table/viewTable"))
        {
            helpTopic = "oemdba_consens_table_view_page";
        }
        else if(pageName.equals("/database/schema/table/constraintsPage"))
        {
            helpTopic = "oemdba_consens_table_constraints_page";
        }
        else if(pageName.equals("/database/schema/table/storagePage"))
        {
            helpTopic = "oemdba_consens_table_storage_page";
        }
        else if(pageName.equals("/database/schema/table/optionsPage"))
        {
            helpTopic = "oemdba_consens_table_options_page";
        }

        else if(pageName.equals("/database/schema/table/tblOrgPage"))
        {
            helpTopic = "oemdba_consens_table_organization_page";
        }
        else if(pageName.equals("/database/schema/table/estimateTableSizePage"))
        {
            helpTopic = "oemdba_consens_estimate_table_size_page";
        }
        else if (pageName.equals("/database/schema/utilities/spaceUsagePage"))
        {
            helpTopic = "oemdba_consens_table_segments_page" ;
        }
        else if (pageName.equals("/database/schema/table/statsPage"))
        {
            helpTopic = "oemdba_consens_table_statistics_page";
        }
        else if(pageName.equals("/database/schema/table/attrDefaultPage"))
        {
            // The advanced attributes page has a separate topic when the column being edited is
            // spatial.
            if ( ( this.getTableColumnsUIBean(info)).isSpatialtype() )
                helpTopic = "oemdba_consens_table_spatial_page";
            else
                helpTopic = "oemdba_consens_table_advanced_attributes_page";
        }
        else if(pageName.equals("/database/schema/table/constraintPage"))
        {
            helpTopic = "oemdba_consens_table_add_constraint_page";
        }
        else if(pageName.equals("/database/schema/table/defaultLobStoragePage"))
        {
            helpTopic = "oemdba_consens_table_set_default_lob_attributes_page";
        }
        else if(pageName.equals("/database/schema/table/iotPage"))
        {
            helpTopic = "oemdba_consens_table_iot_properties_page";
        }
        else if(pageName.equals("/database/schema/table/abstTypePage"))
        {
            helpTopic = "oemdba_consens_insert_abstract_data_type_column_page";
        }
        else if ( pageName.equals("/database/schema/partitions/dataPartitions") )
             helpTopic = "oemdba_consens_table_partitions_page";
        else if ( m_partitionWizController != null )
            helpTopic = m_partitionWizController.getHelpTopic( info );

        if ( helpTopic == null && m_partitionsController != null )
            helpTopic = m_partitionsController.getHelpTopic( info );
        return helpTopic;
    }

    /**
     * return the general page.
     */
    protected String getDefaultPage()
    {
        // The general page is the default.
        return "/database/schema/table/generalPage";
    }

    /**
     * Returns a link to the calling page with the search results.
     *
     * @param req
     * @return
     */
    private String getCancelURLOfXMLTypeSearch(HttpServletRequest req)
    {
        String cancelURL;

        // The XMLTABLE search redisplay URL uses a fixed "/em/console" prefix, repeats the create
        // as lastEvent and copies target and type from the request.
        cancelURL = "/em/console/database/databaseObjectsSearch?event=redisplay";
        cancelURL = appendURLParam(cancelURL, "lastEvent", "create");
        cancelURL = appendURLParam(cancelURL, "target", req.getParameter("target"));
        cancelURL = appendURLParam(cancelURL, "type", req.getParameter("type"));
        cancelURL = appendURLParam(cancelURL, "objectType", "XMLTABLE");
        cancelURL = appendURLParam(cancelURL, "otype", "XMLTABLE");

        return cancelURL;
    }


    /**
     * Get navigator path
     *
     * @param pInfo
     * @return Link
     */
    public Link[] getNavigatorPath(PageInfo pInfo)
    {
        // Change-management requests use that navigator path; otherwise the breadcrumbs stored by
        // onEvent are reused, or built with no page-specific crumb when missing.
        if ( isXmlInitRequested( pInfo ))
            return CMLinkUtils.getCMNavigatorPath( pInfo, "TABLE" );
        else
        {
            Link[] links = (Link[])pInfo.getServletRequest().getAttribute( "oracle_sysman_emSDK_eml_nav_PageBreadCrumbs" );
            if ( links == null )
                links = getNavigatorPath( pInfo, null);

            return links;
        }
    }
    //-------------------------------------------------------------------------
    // Private interface
    //-------------------------------------------------------------------------
    private Link[] getNavigatorPath( PageInfo info, String lastEvent )
    {
        // Breadcrumbs run from the target links through the search results link to the page
        // crumbs, and the result is stored on the request for getNavigatorPath.
        Link[] links = null;
        Vector crumbs = new Vector();

        HttpServletRequest request = info.getServletRequest();
        Table table = getTableBean(info);

        // The source is checked again so an XMLTABLE request gets the XML tables search label
        // below.
        checkForSource(request, table);

        DBObjectLinkFactory.addTargetLinks( info, crumbs );
        // Source value 5 is set by checkForSource for XMLTABLE requests.
        cat.debug("getSourcePage at "+table.getSourcePage());

        // XMLTYPE tables come from the XML table search page
        if (table.getSourcePage() == 5)
             DBObjectLinkFactory.addSearchResultLink(info, crumbs, table.getDbNLSMsg("XMLTABLES") );
        else
            DBObjectLinkFactory.addSearchResultLink( info, crumbs );

        // Page-specific crumbs are added after the search link.
        getPageBreadcrumbs( info, lastEvent, crumbs );

        // The Vector is copied into an array of the same size and stored under the attribute name
        // getNavigatorPath reads.
        links = new Link[ crumbs.size() ];
        crumbs.copyInto(links);

        request.setAttribute( "oracle_sysman_emSDK_eml_nav_PageBreadCrumbs", links );
        return links;
    }

    public Vector getPageBreadcrumbs( PageInfo info, String lastEvent, Vector crumbs )
    {
         // Chooses the crumbs from lastEvent, the page being forwarded to; a null lastEvent gives
         // only the table link.
         Table table = getTableBean(info);
         if ( "/database/schema/table/tblOrgPage".equals(lastEvent) )
         {
             // The table organization page gets one crumb labelled create-table plus ":" plus the
             // organization label, with an empty destination.
             crumbs.add(createLink(
                new StringBuffer(table.getDbNLSMsg("CREATE_TABLE")).
                              append( ":" ).
                              append(table.getDbNLSMsg("TABLE_ORGANIZATION")).toString(), ""));
         }
         else
         if ( "/database/showSQL".equals(lastEvent) ) // the showSQL page
         {
              // The showSQL page links back to the table through getBackURL, followed by a SHOWSQL
              // label.
              crumbs.add(createLink(getTableLinkMsg(getTableBean(info)), getBackURL(info)));
              crumbs.add(createLink(table.getDbNLSMsg("SHOWSQL")));
         }
         else
         {
             // Every other page starts with a table link carrying BREADCRUMB_EVENT, then adds at
             // most one page crumb.
             crumbs.add(getTableLink(info, getTableLinkMsg(getTableBean(info)), BREADCRUMB_EVENT ));
             if ( "/database/schema/table/estimateTableSizePage".equals( lastEvent ) )
                 crumbs.add(createLink( table.getDbNLSMsg( "ESTIMATE_TABLE_SIZE" ) ));
             else
             if ( "/database/schema/table/defaultLobStoragePage".equals( lastEvent ) )
                 crumbs.add(createLink( table.getNLSMsg( "SET_DEFAULT_LOB_ATTRS" ) ));
             else
             if ("/database/schema/table/abstTypePage".equals( lastEvent ) )
                 crumbs.add(createLink( table.getNLSMsg( "ABSTRACT_TYPE" ) ));
             else
             if ( "/database/schema/table/attrDefaultPage".equals(lastEvent))
                 crumbs.add(createLink(getPageHeader(info)));
             else
             if ( "/database/schema/table/constraintPage".equals( lastEvent ))
                 crumbs.add(createLink( getTableConstraintBean(info).getConstraintHeader() ));
             else
             if ( "/database/schema/partitions/wizMultiCol".equals(lastEvent) ||
                  "/database/schema/partitions/wizMethod".equals(lastEvent) )
                 crumbs.add(createLink( table.getDbNLSMsg( "CREATE_PARTITIONS" ) ));
             else
             if ( "/database/schema/table/partitionsViewPage".equals( lastEvent ))
                 crumbs.add(createLink(table.getDbNLSMsg("TABLE_PARTITIONS")));
             else
             if ( "/database/schema/table/iotStoragePage".equals( lastEvent ))
                 crumbs.add(createLink(table.getNLSMsg("IOT_STORAGE")));
             else if (  "/database/schema/partitions/dataPMOP".equals(lastEvent) )
             {
                 // When the PMOP page was reached from subpartitions, a subpartitions link with
                 // BREADCRUMB_EVENT2 comes before the PMOP label.
                 if ( "/database/schema/partitions/dataSubpartitions".equals((String)getCachedObject(info, "pageName")) )
                 {
                     Link l = getTableLink(info, ((DataPartitionsController)
                         getPartitionsController(info)).getSubHeader(info),
                                                BREADCRUMB_EVENT2);
                     crumbs.add(l);
                 }
                 crumbs.add(createLink(((DataPartitionsController)getPartitionsController(info)).getPMOPHeader(info)));
             }
             else if ( "/database/schema/partitions/dataSubpartitions".equals(lastEvent))
             {
                 crumbs.add(createLink(((DataPartitionsController)getPartitionsController(info)).getSubHeader(info)));
             }
         }
         return crumbs;
    }

    //-------------------------------------------------------------------------
    //
    //-------------------------------------------------------------------------

    private String getTableLinkMsg(Table table)
    {
        // The header takes the localized "TABLE" word and "schema.table". Example: schema HR,
        // table T1 in mode 1 gives EDIT_OBJ_HDR filled with "HR.T1"; mode 0 gives CREATE_OBJ_HDR,
        // any other mode VIEW_OBJ_HDR.
        String schemaObjectName = table.getSchemaName() + "." + table.getTableName();
        Object [] objectMsgParms =
               {
                    table.getDbNLSMsg("TABLE"),
                    schemaObjectName,
               };
        String messageKey = null;
        if ( table.getMode() == 0)
        {
            messageKey = table.getDbNLSMsg("CREATE_OBJ_HDR", objectMsgParms);
        }
        else if ( table.getMode() == 1)
        {
            messageKey = table.getDbNLSMsg("EDIT_OBJ_HDR", objectMsgParms);
        }
        else
        {
            messageKey = table.getDbNLSMsg("VIEW_OBJ_HDR", objectMsgParms);
        }

        return messageKey;
    }

    /**
     * Get link for table view page
     *
     * @param text
     * @param event
     * @return Link
     */
    private Link getTableLink(PageInfo info, String text, String event)
    {
        HttpServletRequest request = info.getServletRequest();
        // sname and oname are copied from the current request so the link returns to the same
        // table.
        String sname = request.getParameter("sname");
        String oname = request.getParameter("oname");

        // Example: context "/em", event breadcrumbEvent, sname HR, oname T1 gives
        // "/em/console/database/schema/table?otype=TABLE&event=breadcrumbEvent&sname=HR&oname=T1";
        // empty names are left out.
        StringBuffer dest = new StringBuffer(request.getContextPath()).
                        append("/console/database/");
        dest.append("schema/table");
        dest.append("?otype=TABLE");

        dest.append("&event=").append(event);

        if ( (sname != null) && !sname.equals("") )
            dest = dest.append("&sname=").append(sname);
        if ( (oname != null) && !oname.equals("") )
            dest = dest.append("&oname=").append(oname);

        // ParamUtil adds the request's target and type parameters listed in DB_PARAMS.
        return createLink(text, ParamUtil.appendParams(dest.toString(), DB_PARAMS, request));
    }

    /**
     *  Create navigator link
     */
    private Link createLink(String text)
    {
        // A crumb with an empty destination string.
        return createLink(text, "");
    }

    /**
     *  Create navigator link with a destination
     */
    private Link createLink(String text, String destination)
    {
        // Name and text are both set to the same string.
        Link link = new Link();
        link.setName(text);
        link.setText(text);
        link.setDestination(destination);
        return link;
    }

    /**
     * Get General Controller of table create page
     *
     * @return generalController
     */
    public SubController getGeneralController(PageInfo info)
    {
        // Created on first use and kept in the field; later calls return the same instance
        // whatever info is passed.
        if (m_generalController == null)
            m_generalController = new TableGeneralController( this );
        return m_generalController;
    }

    /**
     * Get Partitions Controller of table object manager page
     *
     * @return partitionsController
     */
    public SubController getPartitionsController(PageInfo info)
    {
        // Same lazy creation, for the partitions controller.
        if (m_partitionsController == null)
            m_partitionsController = new DataPartitionsController( this );
        return m_partitionsController;
    }

    /**
     * Get Partition wizard Controller for table/cluster 
     *
     * @return partitionWizController
     */
    public PartitionsWizardController getPartitionWizController(PageInfo info)
    {
        // Same lazy creation, for the partitions wizard controller.
        if (m_partitionWizController == null)
            m_partitionWizController = new PartitionsWizardController( this );
        return m_partitionWizController;
    }

    /**
     * Get Space usage controller for table/materialized view creation
     * 
     * @return spaceusagecontroller
     */
    public SpaceUsageController getSpaceUsageController( PageInfo info )
    {
        // Same lazy creation, for the space usage controller; handleSort uses the field only once
        // this has run.
        if ( m_spaceUsageController == null )
            m_spaceUsageController = new SpaceUsageController(this);
        
        return m_spaceUsageController;
    }

    
    /**
     * Returns the page to display storage layout.
     * @return The page to display the storage layout on.
     */
    protected String getGraphLayoutPage()
    {
        // The table storage layout page.
        return "/database/schema/table/tableStorageLayout";
    }

    protected String getPageHeader( PageInfo info )
    {
        // The header comes from whichever sub-controller is current, compared by identity with the
        // fields; when none matches, the result is null.
        String pageHeaderStr = null;
        //comes from partitions page
        if (m_partitionWizController != null && getCurrentPageController(info) == m_partitionWizController )
        {
            pageHeaderStr = m_partitionWizController.getPageHeader( info );
        }
        else if (m_partitionsController != null && getCurrentPageController(info) == m_partitionsController)
        {
            pageHeaderStr = m_partitionsController.getPageHeader( info );
        }
        else if (m_generalController != null && getCurrentPageController(info) == m_generalController)
        {
            pageHeaderStr = m_generalController.getPageHeader( info );
        }
        return pageHeaderStr;
    }

    private void validateTable(PageInfo info, Hashtable errors)
    {
        // Adds the table's validation errors to the given table, then adds the popup title and
        // text when any error exists.
        if ( errors == null )
            errors = new Hashtable();

        getTableBean(info).validate( errors );
        addErrorTitleAndText(info, errors);
    }

    private void validateTableIOT(PageInfo info, Hashtable errors)
    {
        // Same as validateTable, for the IOT-specific checks.
        if ( errors == null )
            errors = new Hashtable();

        getTableBean(info).validateIOT( errors );
        addErrorTitleAndText(info, errors);
    }

    private void addErrorTitleAndText(PageInfo info, Hashtable errors )
    {
        // The table is put on the request as "errors" before the title and text are added; it is
        // the same object, so the request attribute sees both entries.
        if (!errors.isEmpty())
        {
            info.getServletRequest().setAttribute("errors", errors);
            errors.put /*Looks like it adds, but it replaces last value*/
                (TableController.ERROR_TITLE, getTableBean(info).getDbNLSMsg("ERRORS"));
            errors.put
                (TableController.ERROR_TEXT, getTableBean(info).getDbNLSMsg("EXAMINE_AND_CORRECT"));
        }
    }


    /**
     * Selects the first page shown for the create event.
     */
    private String selectCreatePage( HttpServletRequest request, Table table, String pageName)
    {
        // Only a create with no submitting page and source 5 starts on the general page, and it
        // marks the columns as defined using value 3; every other case opens the table
        // organization page.
        String viewPage = null;
        if (pageName == null)
        {
            if ( table.getSourcePage() == 5)
            {
                viewPage = "/database/schema/table/generalPage";
                table.getTableColumns().setDefinedUsing(3);
            }
            else
            {
                viewPage = "/database/schema/table/tblOrgPage";
            }
        }
        if (viewPage == null)
            viewPage = "/database/schema/table/tblOrgPage";

        return viewPage;
    }

    private void checkForSource(HttpServletRequest request, Table table)
    {
        // The source page is set from the current request on each call: 5 when otype is
        // "XMLTABLE", 20 otherwise. The debug line logs the previous value.
        cat.debug( "table source page "+table.getSourcePage() );
        String otype = request.getParameter ("otype");

        if (otype != null && otype.equals("XMLTABLE"))
             table.setSourcePage((short) 5);
        else
            table.setSourcePage((short) 20);
    }

     protected boolean needToCheckEditSQLs(PageInfo info) {
        // Only submissions from the view page skip the edit SQL check.
        HttpServletRequest request = info.getServletRequest();
        String pageName = request.getParameter("pageName");
        if (pageName != null &&
            pageName.equals("/database/schema/table/viewTable"))
            return false;
        return true;
    }

    private void printParameters(HttpServletRequest request)
    {
        Enumeration t = request.getParameterNames();
        while(t.hasMoreElements())
        {
            String parameterName = (String)t.nextElement();
            cat.debug(" parameterName "+parameterName+" value is "+request.getParameter(parameterName));
        }
    }



   static Class loadClass( String className )
    {
        try
        {
            // A missing class raises NoClassDefFoundError, an Error, so the static Class fields
            // and TABLE_CLASS fail loudly instead of staying null.
            return  Class.forName(className) ;
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError( e.getMessage() );
        }
    }

}
