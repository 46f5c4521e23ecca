/*
 * Runs a multi-page servlet wizard that collects source and destination database settings for a
 * replication setup, validates them, and then either downloads the generated scripts or schedules
 * them as a job. Button events reach onEvent and numbered navigation reaches handleGoto. Both copy
 * form fields into a StreamSetupBean cached per console user and return the next page path, or the
 * posted pageName to redisplay the page with errors. Download events skip page handling in
 * handleRequest and stream a script. Before each render, setRequestAttributes exposes the bean,
 * titles and LOV targets, some taken from controller fields set by an earlier event.
 */
package oracle.sysman.db.adm.dist.streams;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.nio.charset.Charset;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.jdbc.OracleConnection;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.db.rsc.DBObjectMsg;
import oracle.sysman.db.rsc.streams.StreamsMsg;
import oracle.sysman.db.rsc.streams.StrmSetupMsg;
import oracle.sysman.db.rsc.streams.TTSMsg;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.sch.ScheduleBean;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.dist.streams.DODataSource;
import oracle.sysman.emo.dist.streams.DOUIDataSource;
import oracle.sysman.emo.dist.streams.ExTableDataSource;
import oracle.sysman.emo.dist.streams.ExTableSchemaDataSource;
import oracle.sysman.emo.dist.streams.ExTableSchemaUIDataSource;
import oracle.sysman.emo.dist.streams.ExTableUIDataSource;
import oracle.sysman.emo.dist.streams.IncludeSchemaDataSource;
import oracle.sysman.emo.dist.streams.IncludeSchemaUIDataSource;
import oracle.sysman.emo.dist.streams.IncludeTableDataSource;
import oracle.sysman.emo.dist.streams.IncludeTableUIDataSource;
import oracle.sysman.emo.dist.streams.LovObj;
import oracle.sysman.emo.dist.streams.ProcsDataSource;
import oracle.sysman.emo.dist.streams.ProcsUIDataSource;
import oracle.sysman.emo.dist.streams.PropagateDataSource;
import oracle.sysman.emo.dist.streams.PropagateUIDataSource;
import oracle.sysman.emo.dist.streams.SchemaDataSource;
import oracle.sysman.emo.dist.streams.SchemaUIDataSource;
import oracle.sysman.emo.dist.streams.StreamSetupBean;
import oracle.sysman.emo.dist.streams.StreamSetupCommandHandler;
import oracle.sysman.emo.dist.streams.StreamSetupSQLGenerator;
import oracle.sysman.emo.dist.streams.StreamsRemoteHelper;
import oracle.sysman.emo.dist.streams.SubsetObject;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Builds on the shared streams controller. Its handleRequest, handleEvent, onEvent and handleGoto
 * are called as fallbacks, and this class decides forwards only for the setup wizard's own page
 * paths and event names.
 */
public class SetupController extends StreamsController {
    /**
     * Every logging call in the class is guarded by isDebugEnabled, so messages are built only
     * when debug output is on. This includes the error-level call in verifyHostCredentials.
     */
    private final static  Category s_log = Category.getInstance("eml.streams");

    public static final String                             PAGE_FORWARD_ATTR   = "fwdRqd";    
    /**
     * Wizard page paths are used in two ways: they are returned as forward targets, and they are
     * compared with equals against the posted pageName parameter or pageInfo.getFileName(). A page
     * therefore has to post back exactly its own path for the right branch to run.
     */
    private static String                                      WIZARD_PAGE1        = "/database/dist/streams/setup/sourceDB";
    private static String                                      CREATE_USER         = "/database/dist/streams/setup/sourceDBCreateAdmin";
    private static String                                      DEST_USR_PAGE       = "/database/dist/streams/setup/destDBCreateAdmin";
    private static String                                      CONFIRMATION_PAGE   = "/database/dist/streams/setup/confirmation";
    private static String                                      DEST_DBC_USR_PAGE   = "/database/dist/streams/setup/destDBCreateAdminDBC";
    private static String                                      CONFIG_REP_PAGE     = "/database/dist/streams/setup/configRepln";
    private static String                                      CONFIG_REP_LOV_PAGE = "/database/dist/streams/setup/configReplnLOV";
    private static String                                     PROPAGATE_LOV_PAGE  = "/database/dist/streams/setup/propagateLOV";
    private static String                                      CONFIG_REP_DO_PAGE  = "/database/dist/streams/setup/configReplnDO";
    private static String                                      GLOBAL_PAGE         = "/database/dist/streams/setup/globalRule";
    private static String                                      GLOBAL_PAGE_EXCLUDE_TABLE = "/database/dist/streams/setup/globalRuleExcludeTable";
    private static String                                        SCHEMA_PAGE_EXCLUDE_TABLE = "/database/dist/streams/setup/schemaRuleExcludeTable";
    private static String                                      SCHEMA_PAGE         = "/database/dist/streams/setup/schemaRule";
    private static String                                      TABLE_PAGE          = "/database/dist/streams/setup/tableRule";
    private static String TABLE_RULE_SUBSET_TABLE                                  = "/database/dist/streams/setup/tableRuleSubsetTable";
    private static String TABLE_LOV_PAGE                                           = "/database/dist/streams/setup/tableLOV";
    private static String SUMMARY_PAGE                                             = "/database/dist/streams/setup/summaryPage";
    private static String SCHEDULE_PAGE = "/database/dist/streams/setup/schedule";
    private static String SAVE_SCRIPTS_PAGE                                        = "/database/dist/streams/setup/saveScripts";  
    private static String SRC_DIR_OBJ_PAGE                                         = "/database/dist/streams/setup/createDirObj";
    private static String DEST_DIR_OBJ_PAGE                                         = "/database/dist/streams/setup/createDestDirObj";
    
    private static String      WIZARD_PAGE2DBC     = "/database/dist/streams/setup/destDBControl";
    private static String      WIZARD_PAGE2        = "/database/dist/streams/setup/destDB";    
    /**
     * These are event names compared against the event request parameter by onEvent and
     * handleRequest.
     */
    private static String      GOTO                = "goto";
    private static String      OK_SAVE             = "okSave";
    private static String SCHEDULE                                                 = "schedule";
    private static String      FINISH              = "finish";
    /**
     * handleRequest sends the three download events straight to _handleSaveOptions. That method
     * writes a script file into the response instead of forwarding to a page.
     */
    private static String      DOWNLOAD_SETUP_SQL  = "downloadSetupSql";
    private static String      DOWNLOAD_STARTUP_SQL= "downloadStartupSql";
    private static String DOWNLOAD_EXPIMP_SCRIPT                                   = "downloadExpImpScript";
    private static String CHANGE_CRITERIA = "changeSchemaSearchCriteria";
    private static String      STRM_SETUP = "configStrm";
    private static String      CREATE_SRC_USER     = "create_src_user";
    private static String      CREATE_USER_ON_SRC  = "create_user_src";
    private static String      CANCEL_USER_ON_SRC  = "cancel_user_src";
    private static String CANCEL_SCHEDULE                                          = "cancelSchedule";
    private static String      CREATE_DEST_USER    = "create_dest_user";
    private static String      CREATE_USER_ON_DEST = "create_user_dest";
    private static String      CANCEL_USER_ON_DEST = "cancel_user_dest";
    private static String      SAVE                = "saveScripts";
    private static String CREATE_SRC_DIR_OBJ                                       = "createSrcDirObj";
    private static String CREATE_DEST_DIR_OBJ                                       = "createDestDirObj";  
    private static String OK_SRC_DIROBJ                                            = "create_src_dirobj";
    private static String CANCEL_SRC_DIROBJ = "cancel_src_dirobj";
    private static String OK_DEST_DIROBJ                                           = "create_dest_dirobj";
    private static String CANCEL_DEST_DIROBJ = "cancel_dest_dirobj";
    private static String SHOW_CAPTURE                                             = "showCaptureProc";    
    private static String SHOW_PROPAGATE = "showPropagateProc";  
    private static String SHOW_APPLY = "showApplyProc";
    private static String SHOW_SRC_DIR                                             = "showSrcDirObj";
    private static String SHOW_DEST_DIR = "showDestDirObj";
    private static String      CANCEL_PROCESS      = "cancelProcess";
    private static String      SELECT_PROCESS      = "selectProcess";
    private static String ADD5MORE                                                 = "add5more";
    private static String DELETEROW                                                = "deleteRow";
    private static String EXCLUDE_TABLES = "excludeTables";
    private static String SUBSET_TABLES                                            = "subsetTables";
    private static String CANCEL_EXCLUDE_TABLE                                     = "cancelExcludeTable";
    private static String OK_EXCLUDE_TABLE                                         = "okExcludeTable";
    private static String SELECT_INCLUDE_SCHEMA                                    = "selectIncludeSchema";
    private static String SELECT_TABLE                                             = "selectTable";
    /**
     * These are values of the value parameter read by handleGoto. 1 returns to the source page. 2
     * leads to the destination page, forward from the source page or back from the configuration
     * page. 3 goes to the configuration page from the destination or rule pages. 4 goes from the
     * configuration or summary page to a rule page. 5 builds the summary.
     */
    private static String ONE                                                      = "1";
    private static String TWO                                                      = "2";
    private static String THREE                                                    = "3";
    private static String FOUR                                                     = "4";
    private static String FIVE                                                     = "5";

    StreamSetupCommandHandler handler                                              = null;
    /**
     * The SQL generator is filled on the first download from StreamSetupSQLGenerator.getInstance()
     * and reused for later downloads handled by this controller instance.
     */
    StreamSetupSQLGenerator sqlGen                                                 = null;
    private boolean          isLogModeChecked                                      = false;
    private boolean          gridControlMode                                       = false;
    /**
     * These flags are raised together with the bean's create-admin flags in the create-user
     * handlers for the source and the destination.
     */
    private boolean          isCreateSrcStrmAdmin                                  = false;
    private boolean          isCreateDestStrmAdmin                                 = false;
    /**
     * Records which list the last SHOW_ event loaded: capture, propagate, apply, src_dir_obj or
     * dest_dir_obj. The value is held on the controller instance, not in the session. It is read
     * when the LOV page renders, to choose which configRepln field receives the picked value.
     */
    private String processType                                                            = null;
    /**
     * The page path sent with the selectTable event. When the table LOV renders,
     * setRequestAttributes uses it to pick the opener form and grid cell that the chosen table is
     * written into.
     */
    private String previousPage                                                    = null;
    /**
     * Target name and type taken from the request when onSetupStreams starts a new wizard run.
     */
    private String target = null;
    private String type = null;
    
    /**
     * Handles step value 3. Leaving a destination page validates the destination admin in the
     * console's mode and returns either the configuration page or the same page with errors.
     * Leaving a global, schema or table rule page saves that page's grid into the bean and returns
     * the configuration page. Any other pageName yields null.
     */
    private String getConfigurationPage(PageInfo pageInfo) {

        HttpServletRequest request = pageInfo.getServletRequest();
        String pageName = request.getParameter("pageName");

        // Both destination page variants come here. isGridControl decides which fields are
        // expected: a target name in one mode, or host, port and SID in the other.
        if (pageName.equals(WIZARD_PAGE2) || (pageName.equals(WIZARD_PAGE2DBC))
           ) {
            // Save the data from the old form
            if (isGridControl(pageInfo)) {
                // Check that strm user is valid in the Grid Control Case.
                return checkForUserOnGridMode(pageInfo);
            } else {
                // Check in DBC mode.
                return checkForUserOnDBCMode(pageInfo);
            }
        } else if (pageName.equals(GLOBAL_PAGE)) {
            // Saving before leaving keeps the excluded-schema edits in the bean, where the summary
            // text later lists them.
            saveGlobalPage(pageInfo);
            return CONFIG_REP_PAGE;
        } else if (pageName.equals(SCHEMA_PAGE)) {
            saveSchemaPage(pageInfo);
            return CONFIG_REP_PAGE;
        } else if (pageName.equals(TABLE_PAGE)) {
            // saveTablePage also splits the grid into whole tables and table/condition pairs on
            // the bean.
            saveTablePage(pageInfo);
            return CONFIG_REP_PAGE;
        } else {
            //shouldn't happen
            return null;
        }
    }
    
    /**
     * Handles deleteRow. It removes one row from the grid shown on the current page and returns
     * that same page so it redisplays without the row. Exclude-table pages post the row index in
     * ExTableUIRow and the rule pages post it in tablerow. Integer.parseInt throws
     * NumberFormatException if the index is absent or not a decimal number. The row is removed
     * straight from the data source, without first saving other cells edited in the form. Unknown
     * pages return null.
     */
    private String getDeleteRowReturnPage(PageInfo pageInfo) {
        HttpServletRequest request = pageInfo.getServletRequest();

        HttpSession session = request.getSession(true);
        String pageName = request.getParameter("pageName");
        if (pageName.equals(GLOBAL_PAGE_EXCLUDE_TABLE)) {
            // Exclude-table grids name the clicked row in ExTableUIRow, the same parameter that
            // the table LOV later reads to know which row to fill.
            String tableDataSourceIndex = request.getParameter("ExTableUIRow");
            int ind = Integer.parseInt(tableDataSourceIndex);
            if(s_log.isDebugEnabled()) {
                s_log.debug("Row to delete :: " + ind);
            }
            StreamSetupBean bean = (StreamSetupBean)getBean(pageInfo);
            if (bean != null) {
                ExTableUIDataSource uids =(ExTableUIDataSource)bean.getTableDataSource();
                ExTableDataSource tds = null;
                if (uids != null) {
                    tds = (ExTableDataSource)uids.getTwoDDataSource();
                    if (tds != null) {
                        tds.deleteRow(ind);
                    }
                }
                
            }
            return GLOBAL_PAGE_EXCLUDE_TABLE;
        } else if (pageName.equals(GLOBAL_PAGE)) {
            String selectedRow = request.getParameter("tablerow");
            int ind = Integer.parseInt(selectedRow);
            StreamSetupBean bean = (StreamSetupBean)getBean(pageInfo);
            if (bean != null) {
                SchemaUIDataSource suids = (SchemaUIDataSource)bean.getExcludeSchemaDataSource();  
                SchemaDataSource sds = null;
                if (suids != null) {
                    sds = (SchemaDataSource) suids.getTwoDDataSource();
                    if (sds != null) {
                        sds.deleteRow(ind);
                    }
                }
                
            }
            
            return GLOBAL_PAGE;
        } else if (pageName.equals(TABLE_PAGE)) {
            String selectedRow = request.getParameter("tablerow");
            int ind = Integer.parseInt(selectedRow);
            StreamSetupBean bean = (StreamSetupBean)getBean(pageInfo);
            if (bean != null) {
                IncludeTableUIDataSource ituids = (IncludeTableUIDataSource)bean.getIncludeTableDataSource();  
                IncludeTableDataSource itds = null;
                if (ituids != null) {
                    itds = (IncludeTableDataSource)ituids.getTwoDDataSource();
                    if (itds != null){
                        itds.deleteRow(ind);
                    }
                }
            }
            return TABLE_PAGE;
        } else if (pageName.equals(SCHEMA_PAGE_EXCLUDE_TABLE)) {
            String tableDataSourceIndex = request.getParameter("ExTableUIRow");
            int ind = Integer.parseInt(tableDataSourceIndex);
                StreamSetupBean bean = (StreamSetupBean)getBean(pageInfo);
                if (bean != null)
                {
                    ExTableSchemaUIDataSource uids =(ExTableSchemaUIDataSource)bean.getExcludeTableSchemaRuleDataSource();
                    ExTableSchemaDataSource tds = null;
                    if (uids != null) {
                    tds = (ExTableSchemaDataSource)uids.getTwoDDataSource();
                    if(tds != null) 
                        tds.deleteRow(ind);
                    }
                }
            return SCHEMA_PAGE_EXCLUDE_TABLE;
        } else if (pageName.equals(SCHEMA_PAGE)) {
            String selectedRow = request.getParameter("tablerow");
            int ind = Integer.parseInt(selectedRow);
            StreamSetupBean bean = (StreamSetupBean)getBean(pageInfo);
            if (bean != null) {
                IncludeSchemaUIDataSource isuids = (IncludeSchemaUIDataSource)bean.getIncludeSchemaDataSource();
                IncludeSchemaDataSource isds = null;
                if (isuids != null) {
                    isds = (IncludeSchemaDataSource)isuids.getTwoDDataSource();
                    if (isds != null) {
                        isds.deleteRow(ind);
                    }
                }
                
            }
            return SCHEMA_PAGE;
        }
        return null;
    }
    
    /**
     * Handles okExcludeTable. It saves the exclude-table grid of whichever exclude page posted it.
     * When the owner checks pass it returns the parent rule page; otherwise the save method
     * returns the current page with an error. Other pages give null.
     */
    private String getOkExcludeTablePage(PageInfo pageInfo) {
        HttpServletRequest request = pageInfo.getServletRequest();
        String pageName = request.getParameter("pageName");
        
            if (pageName.equals(GLOBAL_PAGE_EXCLUDE_TABLE)) {
                return saveGlobalPageExcludeTable(pageInfo);
            } else if (pageName.equals(SCHEMA_PAGE_EXCLUDE_TABLE)) {
                return saveSchemaPageExcludeTable(pageInfo);
            } else {
                return null;
            }
    }
    
    /**
     * Handles add5more on the global page. Cells post as dataSourceName:column:row, so with three
     * rows the loop reads excludeSchemaDataSource:0:0, excludeSchemaDataSource:0:1 and
     * excludeSchemaDataSource:0:2. Entries whose parameter is absent stay null in the array. The
     * posted values are saved before add5Rows so the redisplayed grid keeps what was typed,
     * followed by five empty rows.
     */
    private void addFiveGlobalPage(PageInfo pageInfo) {
        HttpServletRequest request = pageInfo.getServletRequest();
        int numOfRows = 0;
        StreamSetupBean bean = (StreamSetupBean)getBean(pageInfo);
        if (bean != null) {
            SchemaUIDataSource uids = (SchemaUIDataSource)bean.getExcludeSchemaDataSource();  
            SchemaDataSource sds = null;
            if (uids != null) {
                sds = (SchemaDataSource) uids.getTwoDDataSource();
                if (sds != null) {
                    numOfRows = sds.getRowCount();
                }
            }
            
            // The array is sized from the server-side row count. A count of zero gives an empty
            // array, and the loop reads nothing.
            String[] data = new String[numOfRows];
            for (int row = 0; row < numOfRows; row++) {
                String rowValue = request.getParameter("excludeSchemaDataSource" + ":" + 0 + ":" + row );
                if(rowValue != null){
                    data[row] = rowValue;                
                }
            }
            sds.saveLovData(data);
            sds.add5Rows();
        }
    }
    
    /**
     * Same save-then-grow sequence as the global page, applied to the included-schema grid posted
     * under includeSchemaDataSource:0:row.
     */
    private void addFiveSchemaPage(PageInfo pageInfo) {
        HttpServletRequest request = pageInfo.getServletRequest();
        int numOfRows = 0;
        StreamSetupBean bean = (StreamSetupBean)getBean(pageInfo);
        if (bean != null) {
            IncludeSchemaUIDataSource isuids = (IncludeSchemaUIDataSource) bean.getIncludeSchemaDataSource();  
            IncludeSchemaDataSource isds = null;
            if (isuids != null) {
                isds = (IncludeSchemaDataSource) isuids.getTwoDDataSource();
                if (isds != null) {
                    numOfRows = isds.getRowCount();
                }
            }
            
            String[] data = new String[numOfRows];
            for (int row = 0; row < numOfRows; row++) {
                String rowValue = request.getParameter("includeSchemaDataSource" + ":" + 0 + ":" + row );
                if(rowValue != null){
                    data[row] = rowValue;
                }
            }
            isds.saveLovData(data);
            isds.add5Rows();
        }
    }
    
    /**
     * Same save-then-grow sequence, applied to the global exclude-table grid, whose cells post as
     * tableDataSource:0:row.
     */
    private void addFiveGlobalPageExcludeTable(PageInfo pageInfo) {
        HttpServletRequest request = pageInfo.getServletRequest();
        
        int numOfRows = 0;
        StreamSetupBean bean = (StreamSetupBean)getBean(pageInfo);
        if (bean != null) {
         
            ExTableUIDataSource uids =(ExTableUIDataSource)bean.getTableDataSource();
            ExTableDataSource tds = null;
            if (uids != null) {
                tds = (ExTableDataSource)uids.getTwoDDataSource();
                if (tds != null) {
                    numOfRows = tds.getRowCount();
                }
            }
            String[] data = new String[numOfRows];
            for (int row = 0; row < numOfRows; row++)
            {
                String rowValue = request.getParameter("tableDataSource" + ":" + 0 + ":" + row );
                if( rowValue != null){
                    data[row] = rowValue;
                }
            }
            tds.saveLovData(data);
            tds.add5Rows();
        }
    }
    
    /**
     * Same save-then-grow sequence, applied to the schema exclude-table grid, whose cells post as
     * excludeTableSchemaRuleDataSource:0:row.
     */
    private void addFiveSchemaPageExcludeTable(PageInfo pageInfo) {
        HttpServletRequest request = pageInfo.getServletRequest();
        int numOfRows = 0;
        StreamSetupBean bean = (StreamSetupBean)getBean(pageInfo);
        if (bean != null) {
            
            ExTableSchemaUIDataSource uids = (ExTableSchemaUIDataSource)bean.getExcludeTableSchemaRuleDataSource();
            ExTableSchemaDataSource tds = null;
            if (uids != null) {
                tds = (ExTableSchemaDataSource)uids.getTwoDDataSource();
                if (tds != null) {
                    numOfRows = tds.getRowCount();
                }
            }
            
            String[] data = new String[numOfRows];
            for (int row = 0; row < numOfRows; row++)
            {
                String rowValue = request.getParameter("excludeTableSchemaRuleDataSource" + ":" + 0 + ":" + row );
                if( rowValue != null)
                    data[row] = rowValue;
            }
            tds.saveLovData(data);
            tds.add5Rows();
        }
        
    }
    
    /**
     * The table grid has two columns, so this reuses saveTablePage. That stores table names and
     * conditions and refreshes the bean's table lists before five rows are appended.
     */
    private void addFiveTablePage(PageInfo pageInfo) {
        saveTablePage(pageInfo);
        StreamSetupBean bean = (StreamSetupBean)getBean(pageInfo);
        if (bean != null) {
            IncludeTableUIDataSource ituids = (IncludeTableUIDataSource)bean.getIncludeTableDataSource();  
            IncludeTableDataSource itds = null;
            if (ituids != null) {
                itds = (IncludeTableDataSource)ituids.getTwoDDataSource();
                itds.add5Rows();
            }
        }
    }
    
    /**
     * Handles add5more by growing the grid of the posting page and returning that same page. Pages
     * without a grid of their own return null.
     */
    private String getPageForAddFiveMore(PageInfo pageInfo) {
        HttpServletRequest request = pageInfo.getServletRequest();
        HttpSession session = request.getSession(true);
        String pageName = request.getParameter("pageName");
        if (pageName.equals(GLOBAL_PAGE)) {
            addFiveGlobalPage(pageInfo);
            return GLOBAL_PAGE;
        } else if (pageName.equals(SCHEMA_PAGE)) {
            addFiveSchemaPage(pageInfo);
            return SCHEMA_PAGE;
        } else if (pageName.equals(GLOBAL_PAGE_EXCLUDE_TABLE)) {
            addFiveGlobalPageExcludeTable(pageInfo);
            return GLOBAL_PAGE_EXCLUDE_TABLE;
        } else if (pageName.equals(SCHEMA_PAGE_EXCLUDE_TABLE)) {
            addFiveSchemaPageExcludeTable(pageInfo);
            return SCHEMA_PAGE_EXCLUDE_TABLE;
        } else if (pageName.equals(TABLE_PAGE)) {
            addFiveTablePage(pageInfo);
            return TABLE_PAGE;
        }
        return null;
    }
    
    /**
     * Turns saved LovObj rows into a Vector of their non-empty names, dropping rows left blank.
     * For example, rows HR.EMP, an empty row and OE.ORDERS give [HR.EMP, OE.ORDERS].
     */
    private Vector getActualExcludedTables(Vector data ) {
        Vector result = new Vector();
        for (int i = 0; i < data.size(); i++) {
            LovObj obj = (LovObj)data.get(i);
            String table = obj.getName();  
            if (table != null && !table.equals(""))
                result.add(table);
        }
        return result;
    }
    
    /**
     * Same blank-row filtering, applied to the excluded schema names from the global page grid.
     */
    private Vector getActualExcludedSchemas(Vector data ) {
        Vector result = new Vector();
        for (int i = 0; i < data.size(); i++) {
            LovObj schema = (LovObj)data.get(i);
           String name = schema.getName();  
           if (name != null && !name.equals(""))
                result.add(name);
        }
        return result;
    }
    
    /**
     * Picks rows that have a table name but no condition. For rows (HR.EMP, empty), (HR.JOBS,
     * MIN_SALARY > 0) and (empty, empty), only HR.EMP is returned.
     */
    private Vector getActualIncludedTables(Vector data ) {
        Vector result = new Vector();
        for (int i = 0; i < data.size(); i++) {
            SubsetObject obj = (SubsetObject)data.get(i);
            String table = obj.getTabName();
            String subs = obj.getCondition();
            if ((subs == null || subs.equals("")) && (table != null && !table.equals("")))
                result.add(table);
        }
        return result;
    }
    /**
     * Complements getActualIncludedTables. Rows with both a table and a condition become
     * two-element arrays {table, condition}, so the same rows give one pair {HR.JOBS, MIN_SALARY >
     * 0}. A condition with no table name is dropped by both methods.
     */
    private Vector getActualIncludedSubset(Vector data ) {
        Vector result = new Vector();
        for (int i = 0; i < data.size(); i++) {
            SubsetObject obj = (SubsetObject)data.get(i);
            String table = obj.getTabName();
            String subs = obj.getCondition();
            if ( table != null && !table.equals("") &&
                    (subs != null && !subs.equals(""))) {
                String[] data1 = new String[2];
                data1[0] = table;
                data1[1] = subs;
                result.add(data1);
            }
        }
        return result;
    }
    /**
     * Non-empty included schema names from the schema page grid.
     */
    private Vector getActualIncludedSchemas(Vector data ) {
        Vector result = new Vector();
        for (int i = 0; i < data.size(); i++) {
            LovObj schema = (LovObj)data.get(i);
            String name = schema.getName();
            if ( name != null && !name.equals(""))
                result.add(name);
        }
        return result;
    }
    
    /**
     * Handles excludeTables from the global or schema rule page. Before leaving, it records the
     * context path and target on the bean. It also saves the current schema grid into the bean's
     * excluded or included schema list, because the later exclude-table save checks each table
     * owner against that list. The global page goes to the global exclude-table page; the schema
     * page and any other page go to the schema one.
     */
    private String  getExcludeTablePage(PageInfo pageInfo) {
        HttpServletRequest request = pageInfo.getServletRequest();
        String pageName = request.getParameter("pageName");
        if (pageName.equals(GLOBAL_PAGE)) {
            //store the data
            int curInd = 0;
            StreamSetupBean bean = (StreamSetupBean)getBean(pageInfo);
            if (bean != null) {
                bean.setPath(request.getContextPath());               
                String targetName = request.getParameter("target");
                String targetType = request.getParameter("type");
                // Target name and type are overwritten only when both were posted, so a request
                // carrying just one of them leaves the earlier pair in place.
                if (targetName != null && targetType != null) {
                    bean.setTargetName(targetName);
                    bean.setTargetType(targetType);
                }
                
                SchemaUIDataSource suids = (SchemaUIDataSource)bean.getExcludeSchemaDataSource();  
                SchemaDataSource sds = null;
                if (suids != null) {
                    sds = (SchemaDataSource)suids.getTwoDDataSource();
                    if (sds != null) {
                        curInd = sds.getRowCount();
                    }
                }
                
                String[] data = new String[curInd];
                for (int curRow = 0; curRow < curInd; curRow++) {
                   String rowValue = request.getParameter("excludeSchemaDataSource" + ":" + 0 + ":" + curRow );
                   if (rowValue != null) {
                       data[curRow] = rowValue;
                   }
                }
                sds.saveLovData(data);
                Vector allSchemas = getActualExcludedSchemas(sds.getPopulatedData());
                if (allSchemas != null){
                    bean.setExcludedSchemas(allSchemas);
                }
                
            }
            return GLOBAL_PAGE_EXCLUDE_TABLE;
        
        } else if (pageName.equals(SCHEMA_PAGE)) {
            //store the data
            int curInd = 0;
            StreamSetupBean bean = (StreamSetupBean)getBean(pageInfo);
            if (bean != null) {
                bean.setPath(request.getContextPath());               
                String targetName = request.getParameter("target");
                String targetType = request.getParameter("type");
                if (targetName != null && targetType != null) {
                    bean.setTargetName(targetName);
                    bean.setTargetType(targetType);
                }
                
                IncludeSchemaUIDataSource isuids = (IncludeSchemaUIDataSource)bean.getIncludeSchemaDataSource();  
                IncludeSchemaDataSource isds = null;
                if (isuids != null) {
                    isds = (IncludeSchemaDataSource)isuids.getTwoDDataSource();
                    if (isds != null) {
                        curInd = isds.getRowCount();
                    }
                }
                
                String[] data = new String[curInd];
                for (int curRow = 0; curRow < curInd; curRow++) {
                   String rowValue = request.getParameter("includeSchemaDataSource" + ":" + 0 + ":" + curRow );
                   if (rowValue != null) {
                       data[curRow] = rowValue;
                   }
                }
                isds.saveLovData(data);
                Vector allIncludedSchemas = getActualIncludedSchemas(isds.getPopulatedData());
                if (allIncludedSchemas != null){
                    bean.setIncludedSchemas(allIncludedSchemas);
                }
                
            }
            return SCHEMA_PAGE_EXCLUDE_TABLE;
        }
        return SCHEMA_PAGE_EXCLUDE_TABLE;
    }
    
    /**
     * Handles create_dest_user. Before the create-admin page opens, it keeps the destination
     * already chosen on the destination page. In one mode that is the target name; in the other it
     * is each non-empty host, port and SID value.
     */
    public String handleCreateUserDestPage(PageInfo pageInfo) {

        HttpServletRequest request = pageInfo.getServletRequest();

        if (isGridControl(pageInfo)) {
            String tarDB = request.getParameter("tarDB");
            // tarDB is stored only when posted, so a request without it keeps the earlier choice.
            if (tarDB != null) {
                StreamSetupBean bean = (StreamSetupBean)getBean(pageInfo);
                if (bean != null) {
                    bean.setTarDB(tarDB);
                }
            }
            return DEST_USR_PAGE;
        } else {
            String host = request.getParameter("host");
            String port = request.getParameter("port");
            String sid = request.getParameter("sid");
            StreamSetupBean bean = (StreamSetupBean)getBean(pageInfo);
            if (bean != null) {
                if (( host != null) && (!host.equals(""))) {
                    bean.setDestHost(host);
                }
                if (( port != null) && (!port.equals(""))) {
                    bean.setDestPort(port);
                }
                if (( sid != null) && (!sid.equals(""))) {
                    bean.setDestSid(sid);
                }
            }
            return DEST_DBC_USR_PAGE;            
        } 
    }
    
    /**
     * Handles saveScripts by setting the bean's save mode and opening the save-scripts page.
     * onOkSave clears the mode when the user goes back to the summary.
     */
    public String onSaveScripts(PageInfo pageInfo) {

        StreamSetupBean bean = (StreamSetupBean)getBean(pageInfo);
        if (bean != null) {
            //set mode to true here
            bean.setSaveMode(true); 
        }
        return SAVE_SCRIPTS_PAGE;
    }

    public String onOkSave(PageInfo pageInfo) {
        StreamSetupBean bean = (StreamSetupBean)getBean(pageInfo);
        if (bean != null) {
            bean.setSaveMode(false);
        }
        return SUMMARY_PAGE;
    }
    

    /**
     * Streams one generated script as a download. The event picks both the script and a localized
     * file name: downloadSetupSql gives the setup SQL, downloadStartupSql the startup SQL, and
     * downloadExpImpScript the export/import script. Returning null after writing the body means
     * no page forward follows. Any exception inside the try, including the one raised when
     * handleRequest sends a null event here, hands the request to super.handleRequest for ordinary
     * page handling.
     */
    private PageForward _handleSaveOptions(String fileName, Map navigationPath,
                                         java.util.Map started,
                                         ServletContext context,
                                         HttpServletRequest request,
                                         HttpServletResponse response) throws IOException, ServletException {

        // getBean and the SQL generator both take a PageInfo, so one is built here from the raw
        // servlet arguments.
        PageInfo pageInfo =  new PageInfo(fileName, navigationPath, started, context, request, response);                                 

        if (sqlGen == null) {
            sqlGen = StreamSetupSQLGenerator.getInstance();
        }

        // charSet sets both the byte encoding of the file and the charset in the Content-Type
        // header. A missing or unsupported name falls back to UTF-8. For example, ISO-8859-1 is
        // kept, while an unknown name such as nope becomes UTF-8.
        String encoding = request.getParameter("charSet");
        
        if (encoding == null || !isSupportedCharset(encoding))
            encoding = "UTF-8";

        try {

        String theSql = null;
        String fileNm = null;
        //first get the type parameter
        String type = request.getParameter("event");
        if(s_log.isDebugEnabled()) {
            s_log.debug("SetupController :: _handleSaveOptions");
            s_log.debug("Event is : " + type);
            s_log.debug("#####################################");
        }
        ResourceBundle bundle =
            NLSUtil.getBundle(StrmSetupMsg.class.getName(), request);
        StreamSetupBean bean = (StreamSetupBean)getBean(pageInfo);
        if(s_log.isDebugEnabled()) {
            s_log.debug("Got the bean :: " + bean);
        }
        if (type.equals(DOWNLOAD_SETUP_SQL)) {
            //Get the setup script
            if (bean != null) {                
                theSql = sqlGen.getSaveConstructSetupSQL(pageInfo, bean);
            }
            fileNm = bundle.getString("SETUPFILE");
            if(s_log.isDebugEnabled()) {
                s_log.debug("File Name is " + fileNm);
            }
        } else if (type.equals(DOWNLOAD_STARTUP_SQL)) {
            // generate the startup SQL
           if (bean != null) {                
                theSql = sqlGen.getSaveConstructStartupSQL(pageInfo, bean);
            }
            fileNm = bundle.getString("STARTUPFILE");
            if(s_log.isDebugEnabled()) {
                s_log.debug("file Name is " + fileNm);
            }
        } else if (type.equals(DOWNLOAD_EXPIMP_SCRIPT)) {
           if (bean != null) {
                theSql = sqlGen.getSaveExportImportScript(pageInfo,bean);
           }
            fileNm = bundle.getString("EXPIMPFILE");
            if (s_log.isDebugEnabled()) {
                s_log.debug("File name is : " + fileNm);
            }
        }

        // With encoding UTF-8 the header reads application/text/plain; charset=UTF-8.
        // Content-Disposition marks the body as an attachment carrying the bundle's file name.
        String contentType = "application/text/plain; charset=" + encoding;
        response.setContentType(contentType);
        response.setHeader("Content-Disposition","attachment; filename=" + fileNm);        
        //setup the writer
        OutputStream output = response.getOutputStream();
        // The writer uses the same name that was checked above, so the declared charset matches
        // the bytes actually written.
        OutputStreamWriter writer = new OutputStreamWriter(output, encoding);
        PrintWriter out = new PrintWriter(writer);
        out.write(theSql);
        out.flush();
        // Closing the PrintWriter also closes the wrapped writer and the response output stream,
        // which completes the download.
        out.close();
        
        } catch (Exception e) {
            if (s_log.isDebugEnabled()) {
                s_log.debug("###### Exception : " + e.toString());
            }
           // A download request produces a forward only through this fallback; a successful
           // download returns null after the body is written.
           return super.handleRequest(fileName,navigationPath,started,context,request,response);
        }
        return null;
    }    

    /**
     * For a name containing illegal characters, Charset.isSupported throws
     * IllegalCharsetNameException, a subclass of IllegalArgumentException; for null it throws
     * IllegalArgumentException. Both cases are reported as unsupported rather than escaping, so a
     * name with a space, such as UTF 8, returns false.
     */
    private static boolean isSupportedCharset(String name) {
        try {
            return Charset.isSupported(name);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /**
     * Entry point for requests to the wizard. A null event, or one of the three download events,
     * goes to _handleSaveOptions. A null event fails inside that method's try and comes back to
     * super.handleRequest, so requests without an event still get normal page handling.
     */
    public PageForward handleRequest(String fileName, Map navigationPath,
                                         java.util.Map started,
                                         ServletContext context,
                                         HttpServletRequest request,
                                         HttpServletResponse response) throws IOException, ServletException {

        String event = request.getParameter("event");
        
        if(s_log.isDebugEnabled()) {
            s_log.debug("##### SetupController :: handleRequest => IN");
            s_log.debug("##### Event => " + event);
        }
        if ((event == null) || (event.equals(DOWNLOAD_SETUP_SQL)) || (event.equals(DOWNLOAD_STARTUP_SQL))|| (event.equals(DOWNLOAD_EXPIMP_SCRIPT))
           ) {
                if (s_log.isDebugEnabled()) {
                    s_log.debug("Event is specific :: calling _handleSaveOptions");
                }
            return _handleSaveOptions(fileName, navigationPath, started, context, request, response);
        }
        else {
            
            if (s_log.isDebugEnabled()) {
                s_log.debug("Event is not specific :: calling super");
            }
            return super.handleRequest(fileName, navigationPath, started, context, request, response);
        }

    }    

    /**
     * Cancel on the schedule page returns to the summary without touching the schedule bean.
     */
    private String onCancelSchedule(PageInfo pageInfo) {
        return SUMMARY_PAGE;
    }

    private String onSchedule(PageInfo pageInfo) {
        return SCHEDULE_PAGE;
    }
    
    /**
     * Handles finish on the schedule page. It copies the posted schedule fields into the cached
     * ScheduleBean, requires a host user and password, and verifies them remotely. It then asks
     * the bean to run the generated scripts as a job. Any failure keeps the user on the posting
     * page with the errors gathered in props. Success returns the confirmation page with a link to
     * the job's run details.
     */
    public String onFinish(PageInfo pageInfo) {

        HttpServletRequest request = pageInfo.getServletRequest();
        ScheduleBean schBean = (ScheduleBean)getScheduleBean(pageInfo);
        Hashtable props = new Hashtable();
        // BeanUtils fills the schedule bean from request parameters. The same props table then
        // collects this method's field errors for setErrorMessage.
        BeanUtils.setPropertiesFromRequest(schBean, request,props);

        StreamSetupBean bean = (StreamSetupBean)getBean(pageInfo);
        String hostUser = request.getParameter("host_user");
        String hostPass = request.getParameter("host_pwd");
        
        //make sure when we do the jobs they are properly set
        bean.setHostUsername(hostUser);
        bean.setHostSecretPassword(hostPass);

        boolean errorExists = false;

         
        ResourceBundle bundle =
        NLSUtil.getBundle(StrmSetupMsg.class.getName(),request);
        
        // Both blank checks always run, so a missing user and a missing password are reported
        // together.
        if((hostUser == null) || (hostUser.equals(""))) {
            props.put("host_user", bundle.getString("NO_HOST_CREDS"));
            errorExists = true;
        }

        if ((hostPass == null) || (hostPass.equals(""))) {
            props.put("host_pwd",bundle.getString("NO_HOST_CREDS"));
            errorExists = true;
        }

        // Remote verification runs only when both fields are non-empty. The values passed are read
        // back from the bean, which was set from the request just above.
        if ( hostUser != null && hostPass != null) {
            if ( !hostUser.equals("") && !hostPass.equals("")) {
                boolean verified = false;
                // An exception during verification is reported with messages from the TTSMsg
                // bundle. The exception text is stored under the localized LOGIN_ERROR key, and
                // the method returns at once, skipping the common error block.
                try {
                    verified = verifyHostCredentials(pageInfo,
                                                       bean.getHostUsername(),
                                                       bean.getHostPassword());
                } catch (Exception e) {
                    ResourceBundle messageBundle =
                        ResourceBundle.getBundle(TTSMsg.class.getName(),
                                                 NLSUtil.getClientLocale(request));
                    props.put(messageBundle.getString("LOGIN_ERROR"), e.toString());
                    setErrorMessage(request, "", "error",
                                    messageBundle.getString("HOST_CREDS"), props);
                    return
                            request.getParameter("pageName");
                }
                if ( verified) {
                    //set user name password on bean here
                    bean.setHostUsername(hostUser);
                    bean.setHostSecretPassword(hostPass);
                } else {
                    // A false result without an exception adds WRONGCREDSMSG under the HOST_CREDS
                    // key. It is then shown by the common error block below.
                    errorExists = true;
                    props.put(bundle.getString("HOST_CREDS"),bundle.getString("WRONGCREDSMSG"));
                }
            }
        } 

       
        if ( errorExists ) {
            setErrorMessage(request,"","error", bundle.getString("ERROR"), props);
            return request.getParameter("pageName");
        }
        Object oldJobConn = null;
        String forwardURL = CONFIRMATION_PAGE;
        HashMap params = new HashMap();
        
        if (bean != null) {
            try {
                // executeScriptsNow returns an array or null. When it is non-null, element 1 is
                // the execution id placed in the runDetails link with runsOrExecutionsChoice=run,
                // and element 2 is exposed as the EXEC_ID request attribute. URLUtil encodes both
                // parameters onto contextPath/console/jobs/runDetails, which becomes destJob.
                String[] jobInfo = bean.executeScriptsNow(pageInfo, schBean);
                if (jobInfo != null) {
                    params.put("runsOrExecutionsChoice","run");
                    params.put("execId",jobInfo[1]);
                    String uri = request.getContextPath() + "/console/jobs/runDetails";
                    String url_target =  URLUtil.getURL(uri, params);
                    request.setAttribute("EXEC_ID",jobInfo[2]);
                    request.setAttribute("destJob",url_target);
                }
                
                
              
            } catch (Exception e) {
                // A job submission failure stores the exception text under the localized ERROR
                // key, uses the literal ERROR as the message title, and returns the posting page.
                ResourceBundle execErrorBundle =
                    ResourceBundle.getBundle(StrmSetupMsg.class.getName(),
                                             NLSUtil.getClientLocale(request));
                props.put(execErrorBundle.getString("ERROR"), e.toString());
                setErrorMessage(request, "", "error",
                                "ERROR", props);
                return request.getParameter("pageName");
            }
        }
        return forwardURL;
    }
    
    /**
     * Handles create_dest_dirobj. It creates a directory object with the posted name and path on
     * the destination database over a direct JDBC connection, then returns the configuration page.
     * The name is saved on the bean first, so the configuration page shows it even if creation
     * fails. A missing name or path redisplays the page with the NOINPUT error.
     */
    public String onCreateDestDirObj(PageInfo pageInfo) {

        HttpServletRequest request = pageInfo.getServletRequest();

        String dirObj = request.getParameter("dirobj");
        String dirObjPath = request.getParameter("dirobjpath");
        
        StreamSetupBean bean = (StreamSetupBean)getBean(pageInfo);
        //save the new name on the bean
        if (bean != null) {
            // super.parseString is applied only to the name stored on the bean. The raw dirobj
            // value is what gets passed to createDirectoryObject.
            bean.setDestDirectoryObject(super.parseString(dirObj));
        }
        
        if ( dirObj != null && !dirObj.equals("") && dirObjPath != null && !dirObjPath.equals("")) {
            if (dirObj != null || !dirObj.equals("") || dirObjPath != null || !dirObjPath.equals("")) {           
                if (isGridControl(pageInfo)) {
                    // In the target-name mode, getTargetInfo returns a three-element array that is
                    // placed into a thin JDBC URL as host, port and SID. For example, {dbhost,
                    // 1522, db1} gives jdbc:oracle:thin:@dbhost:1522:db1.
                    String tarDB = bean.getTarDB();
                    if (tarDB != null) {
                        StreamSetupCommandHandler handler = StreamSetupCommandHandler.getInstance();
                        if (handler != null) {
                            String[] target = handler.getTargetInfo(tarDB,pageInfo);
                            String url = "jdbc:oracle:thin:@"+target[0]+":"+target[1]+":"+target[2];
                            try {
                                // The driver is registered with DriverManager before connecting. A
                                // registration failure is only logged, and getConnection below
                                // reports any problem that follows from it.
                                DriverManager.registerDriver(new oracle.jdbc.OracleDriver());
                            } catch (SQLException e) {
                                if (s_log.isDebugEnabled()) {
                                    s_log.debug("SQLException registering Oracle Driver : " + e.toString());
                                }
                            }                            
                            Connection conn = null;                            
                            Properties props = new Properties();
                            // When the bean says the destination admin is to be created, the
                            // connection uses the SYS user with internal_logon=sysdba. Otherwise
                            // it uses the destination streams admin's own credentials.
                            // SHOW_DEST_DIR and SHOW_APPLY make the same choice.
                            if (bean.getCreateDestStrmUser()) {                                
                                props.put("user",bean.getDestSYSUser());
                                props.put("password",bean.getDestSYSPwd());
                                props.put("internal_logon","sysdba");
                            } else {                               
                                props.put("user",bean.getDestStrmUser());
                                props.put("password",bean.getDestStrmPwd());
                            }
                            try {
                                conn = DriverManager.getConnection(url,props);
                                handler.createDirectoryObject(conn,dirObj,dirObjPath);
                            } catch (SQLException e) {
                                // In this mode an SQLException is attached to the dirobj field,
                                // and the method then continues to return the configuration page.
                                Hashtable error = new Hashtable();
                                ResourceBundle messageBundle =
                                    ResourceBundle.getBundle(StrmSetupMsg.class.getName(),
                                                             NLSUtil.getClientLocale(request));
                                error.put("dirobj", e.getMessage());
                                setErrorMessage(request, "", "error",
                                                messageBundle.getString("ERROR"), error);
                            } finally {
                                // The connection is opened for this single call and closed in
                                // finally, whether or not creation succeeded.
                                JDBCUtil.close(conn);
                            }
                        }
                    }
                } else {
                    //get the dest values from the bean
                    StreamSetupCommandHandler handler = StreamSetupCommandHandler.getInstance();
                    if (handler != null) {                   
                        // Host, port and SID come from the bean, where they were stored from the
                        // destination page.
                        String url = "jdbc:oracle:thin:@"+bean.getDestHost()+":"+bean.getDestPort()+":"+bean.getDestSid();
                        try {
                            DriverManager.registerDriver(new oracle.jdbc.OracleDriver());
                        } catch (SQLException e) {
                            if (s_log.isDebugEnabled()) {
                                s_log.debug("SQLException registering oracle driver : " + e.toString());
                            }
                        }
                        Connection conn = null;                        
                        Properties props = new Properties();
                        if (bean.getCreateDestStrmUser()) {                            
                            props.put("user",bean.getDestSYSUser());
                            props.put("password",bean.getDestSYSPwd());
                            props.put("internal_logon","sysdba");
                        } else {                            
                            props.put("user",bean.getDestStrmUser());
                            props.put("password",bean.getDestStrmPwd());
                        }
                        try {
                            conn = DriverManager.getConnection(url,props);
                            handler.createDirectoryObject(conn,dirObj,dirObjPath);
                        } catch (SQLException e) {
                            Hashtable error = new Hashtable();
                            ResourceBundle messageBundle =
                                ResourceBundle.getBundle(StrmSetupMsg.class.getName(),
                                                         NLSUtil.getClientLocale(request));
                            error.put("dirobj", e.getMessage());
                            setErrorMessage(request, "", "error",
                                            messageBundle.getString("ERROR"), error);
                            // In this mode an SQLException returns the current page, with the
                            // database message attached to the dirobj field.
                            return request.getParameter("pageName");
                        } finally {
                            JDBCUtil.close(conn);
                        }
                    }
                }
                
            }
        } else {
                Hashtable error = new Hashtable();
                ResourceBundle messageBundle =
                    NLSUtil.getBundle(StrmSetupMsg.class.getName(), request);

                setErrorMessage(request, messageBundle.getString("NOINPUTMSG"),
                                "error", messageBundle.getString("NOINPUT"),
                                error);
                return request.getParameter("pageName");
            }
        return CONFIG_REP_PAGE;
    }

    /**
     * Handles create_src_dirobj. The object is created over the console's existing connection from
     * getEMConnection, which this method does not close. The name is saved to the bean first. A
     * failure or missing input redisplays the page with an error; success returns the
     * configuration page.
     */
    public String onCreateSrcDirObj(PageInfo pageInfo) {

        HttpServletRequest request = pageInfo.getServletRequest();
        String dirObj = request.getParameter("dirobj");
        String dirObjPath = request.getParameter("dirobjpath");

        StreamSetupBean bean = (StreamSetupBean)getBean(pageInfo);
        //save the new name on the bean
        if (bean != null) {
            bean.setSourceDirectoryObject(super.parseString(dirObj));
        }
        
        if ( dirObj != null && !dirObj.equals("") && dirObjPath != null && !dirObjPath.equals("")) {
            if (dirObj != null || !dirObj.equals("") || dirObjPath != null || !dirObjPath.equals("")) {           
                StreamSetupCommandHandler handler = StreamSetupCommandHandler.getInstance();
                if (handler != null) {
                    try {
                        handler.createDirectoryObject(getEMConnection(pageInfo),dirObj,dirObjPath);
                    } catch (SQLException e) {
                        Hashtable error = new Hashtable();
                        ResourceBundle messageBundle =
                            ResourceBundle.getBundle(StrmSetupMsg.class.getName(),
                                                     NLSUtil.getClientLocale(request));
                        error.put("dirobj", e.getMessage());
                        setErrorMessage(request, "", "error",
                                        messageBundle.getString("ERROR"), error);
                        return request.getParameter("pageName");
                    }
                }
            }
        } else {
            Hashtable error = new Hashtable();
            ResourceBundle messageBundle =
                NLSUtil.getBundle(StrmSetupMsg.class.getName(), request);

            setErrorMessage(request, messageBundle.getString("NOINPUTMSG"),
                            "error", messageBundle.getString("NOINPUT"), error);
            return request.getParameter("pageName");
        }
        
        return CONFIG_REP_PAGE;
    }

    /**
     * Handles createSrcDirObj, raised from the configuration page. Process names typed so far are
     * stored upper-cased and the replication mode is saved, so they are in the bean while the
     * create-directory page is open. Empty fields leave earlier bean values untouched. For
     * example, capture_name=my_cap is stored as MY_CAP.
     */
    public String onSrcDirObj(PageInfo pageInfo) {

        HttpServletRequest request = pageInfo.getServletRequest();
        String process1 = request.getParameter("capture_name");
        String process2 = request.getParameter("prop_name");
        String process3 = request.getParameter("apply_name");
        String repMode = request.getParameter("repmode");
        StreamSetupBean bean = (StreamSetupBean)getBean(pageInfo);
        if (bean != null) {
            if (process1 != null && !process1.equals("")) {
                bean.setCaptureName(process1.toUpperCase());
            }
            if (process2 != null && !process2.equals("")) {
                bean.setPropagateName(process2.toUpperCase());
            }
            if (process3 != null && !process3.equals("")) {
                bean.setApplyName(process3.toUpperCase());
            }
            if (repMode != null && !repMode.equals("")) {
                bean.setReplicationMode(repMode);
            }
        }

    return SRC_DIR_OBJ_PAGE;
    }

    /**
     * Same as onSrcDirObj, but for the destination directory page. It also keeps a non-empty
     * src_dir_obj chosen on the configuration page.
     */
    public String onDestDirObj(PageInfo pageInfo) {

        HttpServletRequest request = pageInfo.getServletRequest();
        String process1 = request.getParameter("capture_name");
        String process2 = request.getParameter("prop_name");
        String process3 = request.getParameter("apply_name");
        String repMode = request.getParameter("repmode");
        String dirObj = request.getParameter("src_dir_obj");
        StreamSetupBean bean = (StreamSetupBean)getBean(pageInfo);
        if (bean != null) {
            if (process1 != null && !process1.equals("")) {
                bean.setCaptureName(process1.toUpperCase());
            }
            if (process2 != null && !process2.equals("")) {
                bean.setPropagateName(process2.toUpperCase());
            }
            if (process3 != null && !process3.equals("")) {
                bean.setApplyName(process3.toUpperCase());
            }
            if (repMode != null && !repMode.equals("")) {
                bean.setReplicationMode(repMode);
            }
            if ( dirObj != null && !dirObj.equals("")) {
                bean.setSourceDirectoryObject(dirObj);
            }
        }
        return DEST_DIR_OBJ_PAGE;
    }

    /**
     * Dispatches button and link events and returns the page to forward to. The default is the
     * posted pageName, so an event that only records errors redisplays the current page. For
     * events not listed here, super.onEvent runs for its side effects but its return value is not
     * used. changeSchemaSearchCriteria is the one event whose forward page comes from the parent.
     */
    public String onEvent(String event,
                          PageInfo pageInfo) throws ServletException,
                                                    IOException {
        if(s_log.isDebugEnabled()) {
            s_log.debug("SetupController : onEvent -> IN");
        }
        //the return page name
        String forwardPageName = null;
        
        //get the request object
        HttpServletRequest request = pageInfo.getServletRequest();
        
        //get the session object from pageInfo 
        HttpSession session = request.getSession();

        //the current page is the default forward page
        forwardPageName = request.getParameter("pageName");
        String pageNum = request.getParameter("pageNum");
                
        if (event.equals(FINISH)) {
            forwardPageName = onFinish(pageInfo);
        } else if (event.equals(SCHEDULE)) {
            forwardPageName = onSchedule(pageInfo);
        } else if (event.equals(CANCEL_SCHEDULE)) {
            forwardPageName = onCancelSchedule(pageInfo);
        } else if (event.equals(OK_SRC_DIROBJ)) {
            forwardPageName = onCreateSrcDirObj(pageInfo);
        } else if (event.equals(OK_DEST_DIROBJ)) {
            forwardPageName = onCreateDestDirObj(pageInfo);
        } else if (event.equals(CANCEL_SRC_DIROBJ)) {
            // Cancelling either directory-object page returns to the configuration page without
            // creating anything. Process names saved by onSrcDirObj or onDestDirObj stay on the
            // bean.
            forwardPageName = CONFIG_REP_PAGE;
        } else if (event.equals(CANCEL_DEST_DIROBJ)) {
            forwardPageName = CONFIG_REP_PAGE;
        } else if (event.equals(SAVE)) {
            forwardPageName = onSaveScripts(pageInfo);
        } else if (event.equals(CREATE_SRC_DIR_OBJ)) {
            forwardPageName = onSrcDirObj(pageInfo);
        } else if (event.equals(CREATE_DEST_DIR_OBJ)) {
            forwardPageName = onDestDirObj(pageInfo);
        } else if (event.equals(OK_SAVE)) {
            forwardPageName = onOkSave(pageInfo);  
        } else if (event.equals(EXCLUDE_TABLES)) {    
            forwardPageName = getExcludeTablePage(pageInfo);
        } else if (event.equals(SUBSET_TABLES)) { 
            // subsetTables opens the subset page without saving the table grid first.
            forwardPageName = TABLE_RULE_SUBSET_TABLE;
        } else if (event.equals(DELETEROW)) {    
            forwardPageName = getDeleteRowReturnPage(pageInfo);
        } else if (event.equals(CANCEL_EXCLUDE_TABLE)) {   
            if (s_log.isDebugEnabled()) {
                s_log.debug("SetupController :: onEvent :: " + CANCEL_EXCLUDE_TABLE);
            }            
            // Cancel on an exclude-table page goes back to its rule page without saving the grid.
            // The global exclude page maps to the global page, and any other page maps to the
            // schema page.
            String returnPage = SCHEMA_PAGE;
            //called when cancel from either exclude table page
            String pageName = forwardPageName;  
            if (pageName.equals(GLOBAL_PAGE_EXCLUDE_TABLE)) {
                if (s_log.isDebugEnabled()) {
                    s_log.debug("pageName => " + GLOBAL_PAGE_EXCLUDE_TABLE);
                }
                returnPage  = GLOBAL_PAGE;
            }
            if (pageName.equals(SCHEMA_PAGE_EXCLUDE_TABLE)) {
                if (s_log.isDebugEnabled()) {
                    s_log.debug("pagName => " + SCHEMA_PAGE_EXCLUDE_TABLE);
                }
                returnPage  = SCHEMA_PAGE;
            }
            forwardPageName = returnPage;  
           
        } else if (event.equals(OK_EXCLUDE_TABLE)) {    
            
            forwardPageName = getOkExcludeTablePage(pageInfo);
        } else if (event.equals(ADD5MORE)) {
            forwardPageName = getPageForAddFiveMore(pageInfo);
        } else if (event.equals(CHANGE_CRITERIA)) {  
            // Changes to the schema search criteria are handled entirely by the parent, including
            // the page returned.
            forwardPageName = super.onEvent(event,pageInfo);
        }  else if (event.equals(SELECT_TABLE)) {  
            // Stored on the controller so the table LOV rendered next knows which opener form
            // field to fill.
            previousPage = request.getParameter("previousPage");
            forwardPageName = TABLE_LOV_PAGE;
        } else if (event.equals(SHOW_SRC_DIR)) {
            if (s_log.isDebugEnabled()) {
                s_log.debug("onEvent :: SHOW_SRC_DIR");
            }  
            // Lists directory objects on the source database through the console connection into
            // the directory LOV data source. An AdminObjectException is only logged. In that case
            // the data source keeps its earlier contents and the LOV page still opens.
            processType = "src_dir_obj";
            StreamSetupCommandHandler streamHndlr =
                StreamSetupCommandHandler.getInstance();
            if (streamHndlr != null) {
                Vector dirObjs = null;
                try {
                    dirObjs =
                            streamHndlr.populateSrcDirObj(getEMConnection(pageInfo));
                } catch (AdminObjectException ae) {
                    if (s_log.isDebugEnabled()) {
                        s_log.debug("Error getting DirectoryObjects at source database" +
                                    ae.toString());
                    }
                }
                if (dirObjs != null) {
                    StreamSetupBean bean = (StreamSetupBean)getBean(pageInfo);
                    if (bean != null) {
                        DOUIDataSource duids = (DOUIDataSource)bean.getDirectoryDataSource();
                        // Source and destination directory lists fill the same DODataSource, so
                        // each lookup replaces the list left by the other.
                        DODataSource dds = (DODataSource)duids.getTwoDDataSource();
                        dds.populateData(dirObjs);
                    }
                }
            }
            forwardPageName = CONFIG_REP_DO_PAGE;
        }  else if (event.equals(SHOW_DEST_DIR)) {
            if (s_log.isDebugEnabled()) {
                s_log.debug("onEvent :: SHOW_DEST_DIR");
            }  
            // Lists directory objects on the destination. In the target-name mode the target is
            // resolved by name. In the other mode the lookup runs only when the bean's host, port
            // and SID are all non-empty; otherwise the LOV opens with its old contents.
            StreamSetupBean bean = (StreamSetupBean)getBean(pageInfo);
            processType = "dest_dir_obj";
            if (bean != null) {
                //check if it's in grid or standalone mode
                if (isGridControl(pageInfo)) {

                    Vector dirObjs = null;
                    String tarDB = bean.getTarDB();
                    if (tarDB != null) {
                        StreamSetupCommandHandler handler = 
                        StreamSetupCommandHandler.getInstance();
                        if (handler != null) {                             
                            String[] target = handler.getTargetInfo(tarDB,pageInfo);
                            if (bean.getCreateDestStrmUser()) {                                
                                dirObjs = handler.populateDestDirObj(bean.getDestSYSUser(), bean.getDestSYSPwd(), target, bean);
                            } else {                                
                                dirObjs = handler.populateDestDirObj(bean.getDestStrmUser(), bean.getDestStrmPwd(), target, bean);
                            }
                            DOUIDataSource duids = (DOUIDataSource)bean.getDirectoryDataSource();
                            DODataSource dds = (DODataSource)duids.getTwoDDataSource();
                            dds.populateData(dirObjs);
                        }
                    }
                } else {
                        String[] target = new String[3];
                        target[0] = bean.getDestHost();
                        target[1] = bean.getDestPort();
                        target[2] = bean.getDestSid();
                    
                        if (!target[0].equals("") && !target[1].equals("") && !target[2].equals("")) {
                            //from dest database
                            Vector dirObjs = null;                            
                            StreamSetupCommandHandler handler = StreamSetupCommandHandler.getInstance();
                            if (handler != null) {
                                if (bean.getCreateDestStrmUser()) {                                   
                                    dirObjs = handler.populateDestDirObj(bean.getDestSYSUser(), bean.getDestSYSPwd(), target, bean);
                                } else {                                    
                                    dirObjs = handler.populateDestDirObj(bean.getDestStrmUser(), bean.getDestStrmPwd(), target, bean);
                                } 
                                DOUIDataSource duids = (DOUIDataSource)bean.getDirectoryDataSource();
                                DODataSource dds = (DODataSource)duids.getTwoDDataSource();
                                dds.populateData(dirObjs);
                            }
                        }
                }
            }
            forwardPageName = CONFIG_REP_DO_PAGE;
        } else if (event.equals(SHOW_CAPTURE)) {
            if (s_log.isDebugEnabled()) {
                s_log.debug("onEvent :: SHOW_CAPTURE");
            } 
            // Capture processes are read from the source over the console connection. They go into
            // the ProcsDataSource that the apply LOV also fills, so the two lists replace each
            // other.
            processType = "capture";  
            StreamSetupCommandHandler streamHndlr =
                StreamSetupCommandHandler.getInstance();
            if (streamHndlr != null) {
                Vector procs = null;
                try {
                    procs = streamHndlr.getAllCaptureProcs(getEMConnection(pageInfo));
                } catch (AdminObjectException ae) {
                    if (s_log.isDebugEnabled()) {
                        s_log.debug("##### Exception getting processes " +
                                    ae.toString());
                    }
                }
                if (procs != null) {
                    StreamSetupBean bean = (StreamSetupBean)getBean(pageInfo);
                    if (bean != null) {
                        bean.setEventName("configReplnLOV");
                        ProcsUIDataSource puids = (ProcsUIDataSource)bean.getDataSource();
                        ProcsDataSource pds = (ProcsDataSource)puids.getTwoDDataSource();
                        pds.populateData(procs);
                    }
                }
            }
            forwardPageName = CONFIG_REP_LOV_PAGE;

        } else if (event.equals(SHOW_PROPAGATE)) {   
            if (s_log.isDebugEnabled()) {
                s_log.debug("onEvent :: SHOW_PROPAGATE");
            }  
            // Propagations are also read from the source database. They go into their own data
            // source and LOV page, whose destination field is fixed to prop_name.
            processType = "propagate";
            StreamSetupCommandHandler streamHndlr =
                StreamSetupCommandHandler.getInstance();            
            if (streamHndlr != null) {
                Vector procs = null;
                try {
                    procs =
                            streamHndlr.getAllPropagateProcs(getEMConnection(pageInfo));
                } catch (AdminObjectException ae) {
                    if (s_log.isDebugEnabled()) {
                        s_log.debug("##### : Exception getting processes " +
                                    ae.toString());
                    }
                }
                if (procs != null) {
                    StreamSetupBean bean = (StreamSetupBean)getBean(pageInfo);
                    if (bean != null) {
                        bean.setEventName("configReplnLOV");
                        PropagateUIDataSource puids = (PropagateUIDataSource)bean.getPropDataSource();
                        PropagateDataSource pds = (PropagateDataSource)puids.getTwoDDataSource();
                        pds.populateData(procs);
                    }
                }
            }
            forwardPageName = PROPAGATE_LOV_PAGE;
        } else if (event.equals(SHOW_APPLY)) {   
            if (s_log.isDebugEnabled()) {
                s_log.debug("onEvent :: SHOW_APPLY");
            }
            // Apply processes are read from the destination, using the same credential choice as
            // the directory lookup. The bean's service-name flag is passed along; the
            // host/port/SID checks set it when handler.isServiceNameUsed returns true.
            processType = "apply";
            StreamSetupBean bean = (StreamSetupBean)getBean(pageInfo);
            if (bean != null) {
                bean.setEventName("configReplnLOV");
                //check if it's in grid or standalone mode
                if (isGridControl(pageInfo)) {
               
                    Vector applys = null;
                    String tarDB = bean.getTarDB();
                    if (tarDB != null) {
                        StreamSetupCommandHandler handler = StreamSetupCommandHandler.getInstance();
                        if (handler != null) {                           
                            String[] target = handler.getTargetInfo(tarDB,pageInfo);
                            if (bean.getCreateDestStrmUser()) {                                
                                applys = handler.getAllApplyProcs(bean.getDestSYSUser(), bean.getDestSYSPwd(), target, bean.isServiceNameUsed());
                            } else {                               
                                applys = handler.getAllApplyProcs(bean.getDestStrmUser(), bean.getDestStrmPwd(), target, bean.isServiceNameUsed());
                            }
                            ProcsUIDataSource puids = (ProcsUIDataSource)bean.getDataSource();
                            ProcsDataSource pds = (ProcsDataSource)puids.getTwoDDataSource();
                            pds.populateData(applys);
                        }
                    }
                } else {               
                        String[] target = new String[3];
                        target[0] = bean.getDestHost();
                        target[1] = bean.getDestPort();
                        target[2] = bean.getDestSid();
                    
                        if (!target[0].equals("") && !target[1].equals("") && !target[2].equals("")) {
                            //from dest database
                            Vector applys = null;
                            StreamSetupCommandHandler handler = StreamSetupCommandHandler.getInstance();
                            if (handler != null) {                                
                                if (bean.getCreateDestStrmUser()) {                                    
                                    applys = handler.getAllApplyProcs(bean.getDestSYSUser(), bean.getDestSYSPwd(), target,bean.isServiceNameUsed());
                                } else {                                    
                                    applys = handler.getAllApplyProcs(bean.getDestStrmUser(), bean.getDestStrmPwd(), target,bean.isServiceNameUsed());
                                } 
                                ProcsUIDataSource puids = (ProcsUIDataSource)bean.getDataSource();
                                ProcsDataSource pds = (ProcsDataSource)puids.getTwoDDataSource();
                                pds.populateData(applys);
                            }
                        } 
                }
            }
            forwardPageName = CONFIG_REP_LOV_PAGE;

        } else if (event.equals(CREATE_DEST_USER)) {
            forwardPageName = handleCreateUserDestPage(pageInfo);
        } else if (event.equals(CREATE_USER_ON_DEST)) {
            forwardPageName = onCreateUserAtDestination(pageInfo);
        } else if (event.equals(CREATE_USER_ON_SRC)) {
            // Handles create_user_src. The four credentials are stored on the bean before the
            // blank checks, so the bean holds them even when errors send the user back. Each empty
            // field gets its own error. Only when all four are present is the bean marked to
            // create the source admin and the first page returned.
            String strm_user = request.getParameter("strm_user");
            String strm_pwd = request.getParameter("strm_pwd");
            String sys_user = request.getParameter("sys_user");
            String sys_pwd = request.getParameter("sys_pwd");
            StreamSetupBean bean = (StreamSetupBean)getBean(pageInfo);
            if (bean != null) {
                bean.setSrcStrmUser(strm_user);
                bean.setSrcStrmSecretPwd(strm_pwd);
                bean.setSrcSYSUser(sys_user);
                bean.setSrcSYSSecretPwd(sys_pwd);
            }
            //let's just check they aren't blank here
            Hashtable props = new Hashtable();
            // Messages come from the StrmSetupMsg bundle in the client's locale.
            ResourceBundle messageBundle =
                ResourceBundle.getBundle(StrmSetupMsg.class.getName(),
                                         NLSUtil.getClientLocale(request));

            boolean error = false;
            if(( strm_user == null) || (strm_user.equals(""))) {
                props.put("strm_user",messageBundle.getString("NOCREDSMSG"));
                error = true;
            }
            if (( strm_pwd == null) || (strm_pwd.equals(""))) {
                props.put("strm_pwd", messageBundle.getString("NOCREDSMSG"));
                error = true;
            }
            if (( sys_user == null) || (sys_user.equals(""))) {
                props.put("sys_user", messageBundle.getString("NO_SYS_CREDS"));
                error = true;
            }
            if (( sys_pwd == null) || (sys_pwd.equals(""))) {
                props.put("sys_pwd",messageBundle.getString("NO_SYS_CREDS"));
                error = true;
            }
            if (error) {
                setErrorMessage(request,"","error", messageBundle.getString("ERROR"), props);
                return request.getParameter("pageName");
            }
            // The bean flag is what the summary reads to add the create-source-admin line.
            bean.setCreateSrcStrmUser(true);
            isCreateSrcStrmAdmin = true;
            forwardPageName = WIZARD_PAGE1;
        } else if (event.equals(CANCEL_USER_ON_SRC)) {
            forwardPageName = WIZARD_PAGE1;
        } else if (event.equals(CREATE_SRC_USER)) {
            forwardPageName = CREATE_USER;
        } else if (event.equals(CANCEL_USER_ON_DEST)) {
            // Cancelling destination admin creation returns to the destination page variant for
            // the current console mode.
            if (isGridControl(pageInfo)) {
                forwardPageName = WIZARD_PAGE2;
            } else {
                forwardPageName = WIZARD_PAGE2DBC;
            }
        } else if ( event.equals(STRM_SETUP)) {
            // configStrm starts a new wizard run. It is also the only event for which getBean
            // creates a bean.
            forwardPageName = onSetupStreams(pageInfo);
        } else {
            super.onEvent(event,pageInfo);            
        }
        if(s_log.isDebugEnabled()) {
            s_log.debug("SetupController : onEvent -> OUT");
        }
        return forwardPageName;
    }

    /**
     * Starts a new wizard run. It clears this user's cached bean, remembers the invoking page for
     * the cancel link, and warns if the source database is not in archive log mode. The warning
     * does not block: the first page is returned either way. The Next step (value 2) repeats the
     * check and refuses to move on.
     */
    private String onSetupStreams(PageInfo pageInfo) {

        HttpServletRequest request = pageInfo.getServletRequest();

        //before going to the page for source strm user
        //let's check for necessary stuff here (Log mode for ex.)
        String logMode = "ARCHIVELOG";

        String invocationPage = request.getParameter("previousPage");
        target = request.getParameter("target");
        type = request.getParameter("type");
        //remove the bean so we don't store stale data.
        
        removeCachedObject(pageInfo,
                         "objectBean_"+getEMConnection(pageInfo).getUsername());
      
        // The bean removal just above uses the same user-keyed name as getBean, and the event here
        // is configStrm, so the next getBean call in this request builds a fresh bean. The
        // invocation page is removed before it is set again, so a start without previousPage
        // leaves setCancelURL with no cancel link.
        removeCachedObject(pageInfo, "invocationPage");
        if (invocationPage != null) {
            setCachedObject(pageInfo, "invocationPage", invocationPage);
        }

        if (!isArchiveLogMode(pageInfo)) {
            Hashtable h1 = new Hashtable();
            ResourceBundle bundle =
                NLSUtil.getBundle(StrmSetupMsg.class.getName(), request);
            setErrorMessage(request,bundle.getString("CONFIG_PROBLEM_MSG"),"error",
                            bundle.getString("CONFIG_PROBLEM"),h1);
        }
        return WIZARD_PAGE1;

    }
    
    /**
     * Lets the parent handle the event, then checks the page state for the resulting file name. If
     * the state is not valid, the forward is replaced by a redirect to the database instance
     * sitemap. The redirect carries OBJECT_TIMEOUT_MSG, event=doLoad and ctxType=Databases, and
     * ParamUtil appends the posted target and type.
     */
    public PageForward handleEvent(PageInfo pageInfo) throws ServletException,
                                                 IOException {

        PageForward forward = super.handleEvent(pageInfo);

        String pageName = pageInfo.getFileName();
        String target = "";

        // on an invalid page state go back to the database sitemap with a timeout message
        if (!super.validateFileNameState(pageName, pageInfo)) {

            // The timeout text comes from the DBObjectMsg bundle rather than the setup bundles
            // used elsewhere in the wizard.
            ResourceBundle b = NLSUtil.getBundle(DBObjectMsg.class.getName(),
                             pageInfo.getServletRequest());
            Map props = new HashMap();
            props.put("timeout_msg", b.getString("OBJECT_TIMEOUT_MSG"));
            props.put("event", "doLoad");
            props.put("ctxType", "Databases");
            String uri = pageInfo.getServletRequest().getContextPath() + "/console/database/instance/sitemap";
            uri = URLUtil.getURL(uri, props);
            return new PageForward(ParamUtil.appendParams(uri,
                                                          "target, type",
                                                          pageInfo.getServletRequest()),
                                   true);
        }
        return forward;
    }

    /**
     * Handles create_user_dest. Both modes store the posted destination and the four credentials
     * on the bean and report each blank field. In the target-name mode the admin is then accepted
     * without contacting the database. In the host/port/SID mode, the SYS credentials are used to
     * detect service-name use, validate the user and confirm the database version before the bean
     * is marked to create the admin. Success returns the destination page for the mode.
     */
    public String onCreateUserAtDestination(PageInfo pageInfo) {
        HttpServletRequest request = pageInfo.getServletRequest();
        if (isGridControl(pageInfo)) {
            String tarDB = request.getParameter("tarDB");
            String strm_user = request.getParameter("strm_user");
            String strm_pwd = request.getParameter("strm_pwd");
            String sys_user = request.getParameter("sys_user");
            String sys_pwd = request.getParameter("sys_pwd");
            boolean inError = false;
            Hashtable error = new Hashtable();
            ResourceBundle messageBundle =
                ResourceBundle.getBundle(StrmSetupMsg.class.getName(),
                                         NLSUtil.getClientLocale(request));

            StreamSetupBean bean = (StreamSetupBean)getBean(pageInfo);
            if (bean != null) {
                bean.setTarDB(tarDB);
                bean.setDestStrmUser(strm_user);
                bean.setDestStrmSecretPwd(strm_pwd);
                bean.setDestSYSUser(sys_user);
                bean.setDestSYSSecretPwd(sys_pwd);
            }
            if (( strm_user == null) || (strm_user.equals(""))) {
                error.put("strm_user", messageBundle.getString("NOCREDSMSG"));
                inError = true;
            }
            if (( strm_pwd == null ) || (strm_pwd.equals(""))) {
                error.put("strm_pwd", messageBundle.getString("NOCREDSMSG"));
                inError = true;
            }
            if (( sys_user == null) || (sys_user.equals(""))) {
                error.put("sys_user", messageBundle.getString("NO_SYS_CREDS"));
                inError = true;
            }
            if ( ( sys_pwd == null) || (sys_pwd.equals(""))) {
                error.put("sys_pwd", messageBundle.getString("NO_SYS_CREDS"));
                inError = true;
            }
            if (inError) {
                setErrorMessage(pageInfo.getServletRequest(), "", "error",
                                messageBundle.getString("ERROR"), error);
                return request.getParameter("pageName");
            }

            bean.setCreateDestStrmUser(true);
            isCreateDestStrmAdmin = true;
            return WIZARD_PAGE2;
        } else {
            String host = request.getParameter("host");
            String port = request.getParameter("port");
            String sid = request.getParameter("sid");
            String strm_user = request.getParameter("strm_user");
            String strm_pwd = request.getParameter("strm_pwd");
            String sys_user = request.getParameter("sys_user");
            String sys_pwd = request.getParameter("sys_pwd");
            
            StreamSetupBean bean = (StreamSetupBean)getBean(pageInfo);
            if (bean != null) {
                bean.setDestHost(host);
                bean.setDestPort(port);
                bean.setDestSid(sid);
                bean.setDestStrmUser(strm_user);
                bean.setDestStrmSecretPwd(strm_pwd);
                bean.setDestSYSUser(sys_user);
                bean.setDestSYSSecretPwd(sys_pwd);
            }

            boolean inError = false;
            Hashtable error = new Hashtable();
            ResourceBundle messageBundle =
                ResourceBundle.getBundle(StrmSetupMsg.class.getName(),
                                         NLSUtil.getClientLocale(request));
            ResourceBundle streamsBundle =
            ResourceBundle.getBundle(StreamsMsg.class.getName(),NLSUtil.getClientLocale(request));

            if (( strm_user == null) || (strm_user.equals(""))) {
                error.put("strm_user", messageBundle.getString("NOCREDSMSG"));
                inError = true;
            }
            if (( strm_pwd == null ) || (strm_pwd.equals(""))) {
                error.put("strm_pwd", messageBundle.getString("NOCREDSMSG"));
                inError = true;
            }
            if (( sys_user == null) || (sys_user.equals(""))) {
                error.put("sys_user", messageBundle.getString("NO_SYS_CREDS"));
                inError = true;
            }
            if ( ( sys_pwd == null) || (sys_pwd.equals(""))) {
                error.put("sys_pwd", messageBundle.getString("NO_SYS_CREDS"));
                inError = true;
            }
            if (inError) {
                setErrorMessage(pageInfo.getServletRequest(),"","error", messageBundle.getString("ERROR"), error);
                return request.getParameter("pageName");
            }
            
            //now get the username and password from the bean and validate and
            //make sure that the user is actually an STRM ADMIN
            StreamSetupCommandHandler handler = StreamSetupCommandHandler.getInstance();
            String[] t = new String[3];
            t[0] = host;
            t[1] = port;
            t[2] = sid;
            try {
                // The detection result is kept on the bean and later passed to getAllApplyProcs. A
                // false result leaves the flag as it was.
                if (handler.isServiceNameUsed(sys_user,sys_pwd,t)) {
                    bean.setServiceNameUsed(true);
                }
                // Validation problems surface as AdminObjectException, which is caught below and
                // shown as INVALID_STRM_ADMIN. The isValid10gDB check that follows reports
                // VERSION_MISMATCH from the StreamsMsg bundle.
                handler.isValidUser(sys_user,sys_pwd,t,bean);
                if (!handler.isValid10gDB(sys_user,sys_pwd,t,bean)) {
                    setErrorMessage(pageInfo.getServletRequest(),streamsBundle.getString("VERSION_MISMATCH"),"error",messageBundle.getString("ERROR"),error);
                    return request.getParameter("pageName");
                }
            } catch (AdminObjectException e) {
                setErrorMessage(pageInfo.getServletRequest(),messageBundle.getString("INVALID_STRM_ADMIN"),"error",messageBundle.getString("ERROR"),error);
                return request.getParameter("pageName");
            }
            bean.setCreateDestStrmUser(true);
            isCreateDestStrmAdmin = true;
            return WIZARD_PAGE2DBC;
        }
    }

    /**
     * Handles numbered navigation posted in value, plus paging inside the two LOV pages. The
     * forward page starts as the posted pageName. Values 1 to 5 run the steps described at the ONE
     * to FIVE constants. Any other value goes to the parent and keeps the forward page unless the
     * LOV branch changed it.
     */
    protected String handleGoto(PageInfo pageInfo) throws ServletException,
                                          IOException {    
        if (s_log.isDebugEnabled()) {
            s_log.debug("##### SetupController : handleGoto => IN");
        }
        HttpServletRequest request = pageInfo.getServletRequest();
        String value = request.getParameter("value");
        String pageName = null;
        pageName = request.getParameter("pageName");
        String forwardPage = request.getParameter("pageName");
        // Paging is passed to the parent only when source names the grid of that LOV page:
        // tableLOVDataSource for the table LOV, directoryDataSource for the directory LOV.
        if ( pageName != null &&  pageName.equals(TABLE_LOV_PAGE) ){
            if (s_log.isDebugEnabled()) {
                s_log.debug("###### Inside TABLE_LOV_PAGE => handleGoto in SetupController");
            }
            String source = request.getParameter("source");
            if ( source != null && source.equals("tableLOVDataSource")) {
                super.handleGoto(pageInfo);
                forwardPage = TABLE_LOV_PAGE;
            }
        }
        if (pageName != null &&  pageName.equals(CONFIG_REP_DO_PAGE)) {
            String source = request.getParameter("source");
            if (source != null && source.equals("directoryDataSource")) {
                super.handleGoto(pageInfo);
                forwardPage = CONFIG_REP_DO_PAGE;
            }
        }
        // Value 1 returns to the source page. Destination fields are copied into the bean only
        // when every field of that page was posted, so a partial post keeps the earlier values.
        // The two LOV pages are excluded and stay where they are.
        if (value.equals(ONE)) {

            String pName = request.getParameter("pageName");
            if ( pName != null) {
                if ( pName.equals(WIZARD_PAGE2)) {
                    //update the values in the bean
                    String admin = request.getParameter("strm_admin");
                    String pwd = request.getParameter("strm_pwd");
                    String tarDB = request.getParameter("tarDB");
                    if ((admin != null) &&
                        (pwd != null) &&
                        (tarDB != null)) {
                        StreamSetupBean bean = (StreamSetupBean)getBean(pageInfo);
                        if (bean != null) {
                            bean.setDestStrmUser(admin);
                            bean.setDestStrmSecretPwd(pwd);
                            bean.setTarDB(tarDB);
                        }
                    }
                } else if (pName.equals(WIZARD_PAGE2DBC)) {
                    String admin = request.getParameter("strm_admin");
                    String pwd = request.getParameter("strm_pwd");
                    String host = request.getParameter("host");
                    String port = request.getParameter("port");
                    String sid = request.getParameter("sid");
                    StreamSetupBean bean = (StreamSetupBean)getBean(pageInfo);
                    if ((admin != null) &&
                        (pwd != null) &&
                        (host != null) &&
                        (port != null) &&
                        (sid != null) && (bean != null)) {
                        bean.setDestStrmUser(admin);
                        bean.setDestStrmSecretPwd(pwd);
                        bean.setDestHost(host);
                        bean.setDestPort(port);
                        bean.setDestSid(sid);
                    }
                }
            }
            if  (pName.equals(TABLE_LOV_PAGE) || pName.equals(CONFIG_REP_DO_PAGE)) {
                forwardPage = pName;
            } else {
                forwardPage = WIZARD_PAGE1;
            }
        } else if (value.equals(TWO)) {
            
            // Value 2 from any page other than the configuration page requires archive log mode
            // before moving on to the destination page. From the configuration page it goes back
            // to the destination page after saving the configuration fields.
            String pName = request.getParameter("pageName");
            if ( !pName.equals(CONFIG_REP_PAGE) ) {
            //check to see if archive log mode is not going on, if not error
                if (!isArchiveLogMode(pageInfo)) {
                    Hashtable h1 = new Hashtable();
                    ResourceBundle bundle =
                        NLSUtil.getBundle(StrmSetupMsg.class.getName(),
                                          request);
                    setErrorMessage(request,bundle.getString("CONFIG_PROBLEM_MSG"),"error",
                                    bundle.getString("CONFIG_PROBLEM"),h1);
                    return request.getParameter("pageName");
                }
                forwardPage = onForwardFromSrcPage(pageInfo);
            } else if ( pName.equals(CONFIG_REP_PAGE)) {   
                forwardPage =  onBackFromConfigPage(pageInfo);
            }
            
        } else if (value.equals(THREE)) {
            forwardPage = getConfigurationPage(pageInfo);
        } else if (value.equals(FOUR)) {
            forwardPage = handleFourthPage(pageInfo);
        } else if (value.equals(FIVE)) {
            forwardPage = getSummaryPage(pageInfo);
        }
        else {
            super.handleGoto(pageInfo);
        }
        if (s_log.isDebugEnabled()) {
            s_log.debug("##### SetupController : handleGoto => OUT");
        }
        return forwardPage;
    }

    /**
     * Handles value 4. From the configuration page it saves every field into the bean and
     * validates names and directory objects. When all three process names are given, it also runs
     * validateQueueRelationship on them. It then forwards to the rule page for the chosen mode.
     * From the summary page it uses the mode already in the bean to return to the matching rule
     * page.
     */
    private String handleFourthPage(PageInfo pageInfo) {
        HttpServletRequest request = pageInfo.getServletRequest();

        String pageName = request.getParameter("pageName");
        if (!pageName.equals(SUMMARY_PAGE)) {
            String repMode = request.getParameter("repmode");
            String dmlChanges = request.getParameter("dml_changes");
            String ddlChanges = request.getParameter("ddl_changes");
            String copyData = request.getParameter("copy_data");
            String process1 = request.getParameter("capture_name");
            String process2 = request.getParameter("prop_name");
            String process3 = request.getParameter("apply_name");
            String srcDirObj = request.getParameter("src_dir_obj");
            String destDirObj = request.getParameter("dest_dir_obj");

            StreamSetupBean bean = (StreamSetupBean)getBean(pageInfo);
            if (bean != null) {
                bean.setPath(request.getContextPath());
                String targetName = request.getParameter("target");
                String targetType = request.getParameter("type");
                if (targetName != null && targetType != null) {
                    bean.setTargetName(targetName);
                    bean.setTargetType(targetType);
                }
                
                if (repMode != null) {
                    bean.setReplicationMode(repMode);
                }

                // Browsers do not submit unchecked checkboxes, so a null parameter means off and
                // any posted value, whatever its text, means on.
                if (dmlChanges == null) {
                    bean.setDMLChanges(false);
                } else {
                    bean.setDMLChanges(true);
                }

                if (ddlChanges == null) {
                    bean.setDDLChanges(false);
                } else {
                    bean.setDDLChanges(true);
                }

                if (copyData == null) {
                    bean.setCopyData(false);
                } else {
                    bean.setCopyData(true);
                }
                
                // Names are stored upper-cased; for example, prop_name=my_prop becomes MY_PROP.
                bean.setCaptureName(process1.toUpperCase());
                bean.setPropagateName(process2.toUpperCase());
                bean.setApplyName(process3.toUpperCase());
                bean.setSourceDirectoryObject(srcDirObj);
                bean.setDestDirectoryObject(destDirObj);
                
                // Queue names are derived from the process names. Capture MY_CAP gives source
                // queue MY_CAP_QUEUE, and apply MY_APP gives destination queue MY_APP_QUEUE.
                bean.setSrcQueueName(bean.getCaptureName()+"_QUEUE");
                bean.setDestQueueName(bean.getApplyName()+"_QUEUE");
                
                Hashtable error = new Hashtable();
                boolean errorsOccured = false;
                ResourceBundle messageBundle =
                    NLSUtil.getBundle(StrmSetupMsg.class.getName(), request);
                // Each missing process name or directory object adds its own field error, and all
                // of them are shown together instead of stopping at the first.
                if(process1 == null || process1.equals("")) {
                    error.put("capture_name",messageBundle.getString("PERRORMSG"));
                    errorsOccured = true;
                }
                if (process2 == null || process2.equals("")) {
                    error.put("prop_name",messageBundle.getString("PERRORMSG"));
                    errorsOccured = true;
                }
                if (process3 == null || process3.equals("")) {
                    error.put("apply_name",messageBundle.getString("PERRORMSG"));
                    errorsOccured = true;
                }
                if (srcDirObj == null || srcDirObj.equals("")) {
                    error.put("src_dir_obj",messageBundle.getString("MISSING_DIROBJ"));
                    errorsOccured = true;
                }
                if (destDirObj == null || destDirObj.equals("")) {
                    error.put("dest_dir_obj",messageBundle.getString("MISSING_DIROBJ"));
                    errorsOccured = true;
                }
            //need to check relationship here
            //condition is that if none of the processes are empty fields then
            // they must be related
                if(process1 != null &&
                   !process1.equals("") &&
                   process2 != null &&
                   !process2.equals("") &&
                   process3 != null && !process3.equals("")) {
                    //check relationship here
                    boolean result = true;
                    StreamSetupCommandHandler handler =
                        StreamSetupCommandHandler.getInstance();
                   
                    try {
                        // The two calls differ only in their final flag, which carries
                        // isGridControl's result.
                        if (isGridControl(pageInfo)) { 
                            result = handler.validateQueueRelationship(pageInfo,
                                                                       getEMConnection(pageInfo),bean,
                                                                       process1,process2,process3,true);
                        } else {
                            result = handler.validateQueueRelationship(pageInfo,
                                                                       getEMConnection(pageInfo),bean,
                                                                       process1,process2,process3,false);
                        }
                    } catch (AdminObjectException e) {
                        // A validation exception returns at once with VALIDATION_ERROR and
                        // DISTRIB_ERROR from StreamsMsg. Field errors already gathered in the same
                        // table are shown with it.
                        ResourceBundle validateMsgBundle =
                            ResourceBundle.getBundle(StreamsMsg.class.getName(),
                                                     NLSUtil.getClientLocale(request));
                        error.put(validateMsgBundle.getString("VALIDATION_ERROR"),
                                  validateMsgBundle.getString("DISTRIB_ERROR"));
                        setErrorMessage(request,
                                        "",
                                        "error",
                                        validateMsgBundle.getString("VALIDATION_ERROR"),
                                        error);
                        return request.getParameter("pageName");
                    }
                    if (!result) {
                            error.put(messageBundle.getString("ERROR"), messageBundle.getString("MISSING_RELATIONSHIP"));
                            errorsOccured = true;
                    }
                }

                if (errorsOccured) {
                    setErrorMessage(request, "", "error", messageBundle.getString("ERROR"), error);
                    return request.getParameter("pageName");
                }
                // repMode is matched against the localized SCHEMA, GLOBAL and TABLE strings, so
                // the posted value has to equal the display text for the client's locale. A value
                // matching none of them, or a null bean, falls through to the global page.
                if (repMode.equals(messageBundle.getString("SCHEMA"))) {
                    return SCHEMA_PAGE;
                } else if (repMode.equals(messageBundle.getString("GLOBAL"))) {
                    return GLOBAL_PAGE;
                } else if (repMode.equals(messageBundle.getString("TABLE"))) {
                    return TABLE_PAGE;
                }
            }
            return GLOBAL_PAGE;
        }
        //if we come back from summary, then we need to route
        //to the right page with global, table and schema
        ResourceBundle bundle =
            NLSUtil.getBundle(StrmSetupMsg.class.getName(), request);
        // Back from the summary, the mode comes from the bean. A mode matching none of the
        // localized strings leaves forwardPage null.
        String forwardPage = null;
        //need to get the replication mode here
        String repMode = null;
        StreamSetupBean bean = (StreamSetupBean)getBean(pageInfo);
        if (bean != null) {            
            repMode = bean.getReplicationMode();
        }
        if (repMode.equals(bundle.getString("GLOBAL"))) {
            forwardPage = GLOBAL_PAGE;
        } else if (repMode.equals(bundle.getString("SCHEMA"))) {
            forwardPage = SCHEMA_PAGE;
        } else if (repMode.equals(bundle.getString("TABLE"))) {
            forwardPage = TABLE_PAGE;
        }
        return forwardPage;
    }

    /**
     * Saves the global exclude-table grid and accepts it only if no table belongs to a schema that
     * is already excluded. With excluded schemas [HR], rows HR.EMP and OE.ORDERS fail because HR
     * owns HR.EMP, and the page redisplays with IN_TABLES_ERROR. The grid is saved before the
     * check, so the rows stay on screen either way, but the bean's excluded tables are replaced
     * only on success.
     */
    private String saveGlobalPageExcludeTable(PageInfo pageInfo) {
        HttpServletRequest request = pageInfo.getServletRequest();
        HttpSession session = request.getSession(true);
        String pageName = request.getParameter("pageName");
        //store the data
        int curInd = 0;
        StreamSetupBean bean = (StreamSetupBean)getBean(pageInfo);
        if (bean != null) {
            bean.setPath(request.getContextPath());               
            
            ExTableUIDataSource tuids = (ExTableUIDataSource)bean.getTableDataSource();
            ExTableDataSource tds = null;
            if (tuids != null) {
                tds = (ExTableDataSource)tuids.getTwoDDataSource();
                if (tds != null) {
                    curInd = tds.getRowCount();
                }
            }
            
            String[] data = new String[curInd];
            for (int curRow = 0; curRow < curInd; curRow++) {
                String rowValue = request.getParameter("tableDataSource" + ":" + 0 + ":" + curRow );
                if (rowValue != null) {
                    data[curRow] = rowValue;
                }
            }
            tds.saveLovData(data);
            //check if there are schemas in list and if so pop up error
            Vector allTables = getActualExcludedTables(tds.getPopulatedData());
            // Owners are compared against the excluded schemas that getExcludeTablePage or
            // saveGlobalPage stored on the bean.
            boolean result = checkNonOccurance(bean.getExcludedSchemas(), allTables);
            
            if (!result) {
                Hashtable error = new Hashtable();
                ResourceBundle messageBundle = NLSUtil.getBundle(StrmSetupMsg.class.getName(), request);
                setErrorMessage(request, messageBundle.getString("IN_TABLES_ERROR"), "error", messageBundle.getString("ERROR"), error);
                return request.getParameter("pageName");
            } else {
                if (allTables != null){
                    bean.setExcludedTables(allTables);
                }
            }
        }
        return GLOBAL_PAGE;
    }
    
    
    /**
     * Counterpart for the schema rule: every excluded table has to be owned by one of the included
     * schemas. With included [SCOTT], SCOTT.EMP passes and HR.EMP fails with OUT_TABLES_ERROR. As
     * on the global page, the grid keeps the rows, and the bean is updated only on success.
     */
    private String saveSchemaPageExcludeTable(PageInfo pageInfo) {
        HttpServletRequest request = pageInfo.getServletRequest();
        HttpSession session = request.getSession();
        String pageName = request.getParameter("pageName");
        //store the data
        int curInd = 0;
        StreamSetupBean bean = (StreamSetupBean)getBean(pageInfo);
        if (bean != null) {
            bean.setPath(request.getContextPath());               
            ExTableSchemaUIDataSource tsuids = (ExTableSchemaUIDataSource)bean.getExcludeTableSchemaRuleDataSource();
            ExTableSchemaDataSource tsds = null;
            if (tsuids != null) {
                tsds = (ExTableSchemaDataSource)tsuids.getTwoDDataSource();
                if (tsds != null) {
                    curInd = tsds.getRowCount();
                }
            }
            
            String[] data = new String[curInd];
            for (int curRow = 0; curRow < curInd; curRow++) {
                String rowValue = request.getParameter("excludeTableSchemaRuleDataSource" + ":" + 0 + ":" + curRow );
                if (rowValue != null) {
                    data[curRow] = rowValue;
                }
            }
            tsds.saveLovData(data);
            //check that the tables belong to included schemas and if not pop up error
            Vector allTables = getActualExcludedTables(tsds.getPopulatedData());
            // Included schemas come from the bean, stored there when the schema page was left for
            // this page.
            boolean result = checkOccurance(bean.getIncludedSchemas(),allTables);
            if (!result) {
                Hashtable error = new Hashtable();
                ResourceBundle messageBundle = NLSUtil.getBundle(StrmSetupMsg.class.getName(), request);
                setErrorMessage(request,messageBundle.getString("OUT_TABLES_ERROR"),
                                "error",
                                messageBundle.getString("ERROR"),error);
                return request.getParameter("pageName");
            } else {
                bean.setExcludedTables(allTables);
            }
        }
        return SCHEMA_PAGE;
    }
    
    /**
     * Returns false if the owner of any table, meaning the text before the first dot, is in ss. A
     * name without a dot is treated entirely as the owner, and leading dots are skipped by
     * StringTokenizer, so .EMP is checked as owner EMP. Matching uses Vector.contains and
     * therefore the elements' equals, so for Strings HR and hr differ. An empty table list returns
     * true.
     */
    private boolean checkNonOccurance(Vector ss, Vector allTables) {
        
        boolean result = true;
        for(int i = 0; i < allTables.size(); i++) {
            String str = (String)allTables.elementAt(i);
            StringTokenizer token = new StringTokenizer(str,".");
            if (token.hasMoreTokens()) {
                String owner = token.nextToken();
                if (ss.contains(owner)) {
                    result = false;
                }
            }
        }
        return result;
    }

    /**
     * Returns false if any table owner is missing from ss. Once false, the result stays false for
     * the rest of the loop. With an empty ss, any table carrying a non-empty token fails.
     */
    private boolean checkOccurance(Vector ss, Vector allTables) {
        
        boolean result = true;
        for(int i = 0; i < allTables.size(); i++) {
            String str = (String)allTables.elementAt(i);
            StringTokenizer token = new StringTokenizer(str,".");
            if (token.hasMoreTokens()) {
                String owner = token.nextToken();
                if (!ss.contains(owner)) {
                    result = false;
                }
            }
        }
        return result;
    }

    /**
     * Copies the posted excluded-schema grid into its data source and into the bean's excluded
     * schema list. It runs when the global page is left for the configuration page or the summary.
     */
    private void saveGlobalPage(PageInfo pageInfo) {
        HttpServletRequest request = pageInfo.getServletRequest();
        String pageName = request.getParameter("pageName");
        //store the data
        int curInd = 0;
        StreamSetupBean bean = (StreamSetupBean)getBean(pageInfo);
        if (bean != null) {
            SchemaUIDataSource suids = (SchemaUIDataSource)bean.getExcludeSchemaDataSource();  
            SchemaDataSource sds = null;
            if (suids != null) {
                sds = (SchemaDataSource)suids.getTwoDDataSource();
                if (sds != null) {
                    curInd = sds.getRowCount();
                }
            }
            
            String[] data = new String[curInd];
            for (int curRow = 0; curRow < curInd; curRow++) {
                String rowValue = request.getParameter("excludeSchemaDataSource" + ":" + 0 + ":" + curRow );
                if (rowValue != null) {
                    data[curRow] = rowValue;
                }
            }
            sds.saveLovData(data);
            Vector allSchemas = getActualExcludedSchemas(sds.getPopulatedData());
            if (allSchemas != null){
                bean.setExcludedSchemas(allSchemas);
            }
        }
    }
    
    /**
     * Same as saveGlobalPage, but for the included-schema grid and the bean's included schema
     * list, which the summary and the schema exclude-table check both read.
     */
    private void saveSchemaPage(PageInfo pageInfo) {
        HttpServletRequest request = pageInfo.getServletRequest();
        String pageName = request.getParameter("pageName");
        //store the data
        int curInd = 0;
        StreamSetupBean bean = (StreamSetupBean)getBean(pageInfo);
        if (bean != null) {
            IncludeSchemaUIDataSource isuids = (IncludeSchemaUIDataSource)bean.getIncludeSchemaDataSource();  
            IncludeSchemaDataSource isds = null;
            if (isuids != null) {
                isds = (IncludeSchemaDataSource)isuids.getTwoDDataSource();
                if (isds != null) {
                    curInd = isds.getRowCount();
                }
            }
            String[] data = new String[curInd];
            for (int curRow = 0; curRow < curInd; curRow++) {
                String rowValue = request.getParameter("includeSchemaDataSource" + ":" + 0 + ":" + curRow );
               
                if (rowValue != null) {
                    data[curRow] = rowValue;
                }
            }
            isds.saveLovData(data);
            Vector allSchemas = getActualIncludedSchemas(isds.getPopulatedData());
            if (allSchemas != null){
                bean.setIncludedSchemas(allSchemas);
            }
        }
    }

    /**
     * Reads two cells per row: column 0 is the table name and column 1 the condition. For the
     * second row these are includeTableDataSource:0:1 and includeTableDataSource:1:1. A condition
     * is stored only when its table cell was posted. The saved rows are then split on the bean
     * into whole tables and table/condition pairs.
     */
    private void saveTablePage(PageInfo pageInfo) {
        HttpServletRequest request = pageInfo.getServletRequest();
        
        String pageName = request.getParameter("pageName");
        
        //store the data
        int curInd = 0;
        StreamSetupBean bean = (StreamSetupBean)getBean(pageInfo);
        if (bean != null) {
            IncludeTableUIDataSource ituids = (IncludeTableUIDataSource)bean.getIncludeTableDataSource();  
            IncludeTableDataSource itds = null;
            if (ituids != null) {
                itds = (IncludeTableDataSource)ituids.getTwoDDataSource();
                if (itds != null) {
                    curInd = itds.getRowCount();
                }
            }
            // [curInd][2] gives one name/condition pair per row. Cells that were not posted stay
            // null.
            String[][] data = new String[curInd][2];
            for (int curRow = 0; curRow < curInd; curRow++) {
                String rowValue = request.getParameter("includeTableDataSource" + ":" + 0 + ":" + curRow );
                String rowValue2 = request.getParameter("includeTableDataSource" + ":" + 1 + ":" + curRow );
                if (rowValue != null) {
                    data[curRow][0] = rowValue;
                    if (rowValue2 != null) {
                        data[curRow][1] = rowValue2;
                    }
                }
            }
            itds.saveLovData(data);
            // Both lists come from the same saved rows. A row with a name and no condition becomes
            // a table, a row with both becomes a subset pair, and a row with no name becomes
            // neither.
            Vector pop = itds.getPopulatedData();
            Vector allIncluded  = getActualIncludedTables(pop);
            bean.setIncludedTables(allIncluded);
            allIncluded = getActualIncludedSubset(pop);
            bean.setIncludedSubset(allIncluded);
        }
    }

    /**
     * Handles value 5. It saves the rule page being left and enforces a minimum: schema mode needs
     * at least one schema, and table mode needs at least one table or subset. It then builds the
     * summary text. Global mode has no minimum. A failed minimum redisplays the rule page without
     * building the summary.
     */
    private String getSummaryPage(PageInfo pageInfo) {
        HttpServletRequest request = pageInfo.getServletRequest();
        String pageName = request.getParameter("pageName");
        StreamSetupBean bean = (StreamSetupBean)getBean(pageInfo);
        if (pageName.equals(GLOBAL_PAGE)) {
            saveGlobalPage(pageInfo);
        } else if (pageName.equals(SCHEMA_PAGE)) {
            saveSchemaPage(pageInfo);
            Vector schemas = bean.getIncludedSchemas();

            if ((schemas == null) || (schemas.size() <= 0)) {
                Hashtable error = new Hashtable();
                ResourceBundle messageBundle = NLSUtil.getBundle(StrmSetupMsg.class.getName(), request);
                setErrorMessage(request,messageBundle.getString("NO_SCHEMA_MESG"),"error",messageBundle.getString("ERROR"), error);
                return request.getParameter("pageName");
            }
        
        } else if (pageName.equals(TABLE_PAGE)) {
            saveTablePage(pageInfo);
            Vector tables = bean.getIncludedTables();
            Vector subset = bean.getIncludedSubset();
            boolean noTables = false;
            boolean noSubset = false;

            if ((tables == null) || (tables.size() <= 0)) {
                noTables = true;
            }
            if ((subset == null) || (subset.size() <= 0)) {
                noSubset = true;
            }
            // Either list is enough, so a table mode containing only subset rows still reaches the
            // summary.
            if ( noTables && noSubset) {
                Hashtable error = new Hashtable();
                ResourceBundle messageBundle = NLSUtil.getBundle(StrmSetupMsg.class.getName(), request);
                setErrorMessage(request,messageBundle.getString("NO_TABLE_MESG"),"error",messageBundle.getString("ERROR"), error);
                return request.getParameter("pageName");
            }
        }
        constructSummarySteps(pageInfo);
        return SUMMARY_PAGE;
    }

    /**
     * Builds the plain-text action list shown on the summary page and stores it with
     * bean.setActions. Lines are separated by newline characters and list items are joined with a
     * comma and space. For example, excluded schemas [HR, OE] give the EXCLUDE_SCHEMAS message
     * with the argument HR, OE. The replication section is chosen by comparing the bean's mode
     * with the literal strings Global, Schema and Table.
     */
    private void constructSummarySteps(PageInfo pageInfo) {
        HttpServletRequest request = pageInfo.getServletRequest();
        StreamSetupBean bean = (StreamSetupBean)getBean(pageInfo);
        if (bean != null) {
            StringBuffer returnValue = new StringBuffer();
            ResourceBundle messageBundle =
                NLSUtil.getBundle(StrmSetupMsg.class.getName(), request);
            ResourceBundle streamsBundle =
                NLSUtil.getBundle(StreamsMsg.class.getName(), request);

            // The source shown is this request's target parameter. The destination is the target
            // name or the SID, depending on the console mode.
            returnValue.append(messageBundle.getString("SRC_DB")+ ": " +
                               request.getParameter("target"));
            returnValue.append("\n");
            String destination = "";
            if (isGridControl(pageInfo)) {
                destination = bean.getTarDB();
            } else {
                destination = bean.getDestSid();
            }
            returnValue.append(messageBundle.getString("DEST_DB")+ ": " +
                               destination);
            returnValue.append("\n");

            returnValue.append("\n\n");
            returnValue.append(streamsBundle.getString("SETUP_OP_KEY"));
            returnValue.append("\n");
            //if strm admin at source create it is
            if (bean.getCreateSrcStrmUser()) {
                // CREATE_SOURCE_ADMIN is a MessageFormat pattern taking two arguments: argument 0
                // is the admin user and argument 1 is the bean's database name.
                MessageFormat form =
                    new MessageFormat(messageBundle.getString("CREATE_SOURCE_ADMIN"));
                Object[] params = new Object[2];
                params[0] = bean.getSrcStrmUser();
                params[1] = bean.getDBName();
                returnValue.append(form.format(params));
            }

            if (bean.getCreateDestStrmUser()) {
                returnValue.append("\n");
                MessageFormat form =
                    new MessageFormat(messageBundle.getString("CREATE_DEST_ADMIN"));
                Object[] params = new Object[2];
                params[0] = bean.getDestStrmUser();
                if (isGridControl(pageInfo)) {
                    params[1] = bean.getTarDB();
                } else {
                    params[1] = bean.getDestSid();
                }
                returnValue.append(form.format(params));
            }
            returnValue.append("\n");
            //get the rep setup mode
            String repModeTemp = bean.getReplicationMode();
            // One CONFIGURE_REPLICATION pattern is shared, and its single argument is the
            // localized mode name. Within the matching branch, form is then reused for the list
            // patterns.
            MessageFormat form =
                new MessageFormat(messageBundle.getString("CONFIGURE_REPLICATION"));
            Object[] params = new Object[1];
            // Only one of these three literal comparisons can match. A mode equal to none of them
            // adds no replication lines.
            if (repModeTemp.equals("Global")) {
                params[0] = messageBundle.getString("GLOBAL");  
                returnValue.append(form.format(params));
                returnValue.append("\n");
               // get all the excluded schemas, join them together and get a string
                ///append them on                  
                Vector schemas = bean.getExcludedSchemas();
                if (schemas != null && !schemas.isEmpty()) {
                    returnValue.append("\t");
                    form = new MessageFormat(messageBundle.getString("EXCLUDE_SCHEMAS"));                        
                    int size = schemas.size();
                    Object[] params2 = new Object[1];
                    StringBuffer result = new StringBuffer();
                    for (int i = 0; i < size; i++) {                       
                        result.append(schemas.elementAt(i));
                        if (i < (size - 1)) {
                            result.append(", ");
                        }
                    }
                    params2[0] = result.toString();
                    returnValue.append(form.format(params2));
                }
                  
                returnValue.append("\n");
                Vector tables = bean.getExcludedTables();
                if (tables != null && !tables.isEmpty()) {
                    returnValue.append("\t");
                    form = new MessageFormat(messageBundle.getString("EXCLUDE_TABLES"));
                    int size = tables.size();
                    Object[] params2 = new Object[1];
                    StringBuffer result = new StringBuffer();
                    for (int i = 0; i < size; i++) {                        
                        result.append(tables.elementAt(i));
                        if (i < (size - 1)) {
                            result.append(", ");
                        }
                    }
                    params2[0] = result.toString();
                    returnValue.append(form.format(params2));
                }      
            }
            // Schema mode lists the included schemas, followed by any excluded tables.
            if (repModeTemp.equals("Schema")) {
                params[0] = messageBundle.getString("SCHEMA");  
                returnValue.append(form.format(params));
                returnValue.append("\n");

                // get all the included schemas, join them together and get a string
                ///append them on                  
                Vector schemas = bean.getIncludedSchemas();
                if (schemas != null && !schemas.isEmpty()) {
                    returnValue.append("\t");
                    form = new MessageFormat(messageBundle.getString("INCLUDE_SCHEMAS"));                        
                    int size = schemas.size();
                    Object[] params2 = new Object[1];
                    StringBuffer result = new StringBuffer();
                    for (int i = 0; i < size; i++) {                       
                        result.append(schemas.elementAt(i));
                        if (i < (size - 1)) {
                            result.append(", ");
                        }
                    }
                    params2[0] = result.toString();
                    returnValue.append(form.format(params2));
                }
                  
                returnValue.append("\n");
                Vector tables = bean.getExcludedTables();
                if (tables != null && !tables.isEmpty()) {
                    returnValue.append("\t");
                    form = new MessageFormat(messageBundle.getString("EXCLUDE_TABLES"));
                    int size = tables.size();
                    Object[] params2 = new Object[1];
                    StringBuffer result = new StringBuffer();
                    for (int i = 0; i < size; i++) {                        
                        result.append(tables.elementAt(i));
                        if (i < (size - 1)) {
                            result.append(", ");
                        }
                    }
                    params2[0] = result.toString();
                    returnValue.append(form.format(params2));
                }      
            }
            // Table mode lists only whole included tables; table/condition pairs are not listed
            // here.
            if (repModeTemp.equals("Table")) {
                params[0] = messageBundle.getString("TABLE");  
                returnValue.append(form.format(params));
                returnValue.append("\n");
               // get all the included tables, join them together and get a string
                ///append them on                  
                Vector tables = bean.getIncludedTables();
                if (tables != null && !tables.isEmpty()) {
                    returnValue.append("\t");
                    form = new MessageFormat(messageBundle.getString("INCLUDE_TABLES"));
                    int size = tables.size();
                    Object[] params2 = new Object[1];
                    StringBuffer result = new StringBuffer();
                    for (int i = 0; i < size; i++) {                        
                        result.append(tables.elementAt(i));
                        if (i < (size - 1)) {
                            result.append(", ");
                        }
                    }
                    params2[0] = result.toString();
                    returnValue.append(form.format(params2));
                    returnValue.append("\n");
                }                
            }
            
            // The option lines follow the checkbox flags saved from the configuration page.
            if (bean.getDMLChanges()) {
                returnValue.append(messageBundle.getString("DMLMSG"));
                returnValue.append("\n");
            }

            if (bean.getDDLChanges()) {
                returnValue.append(messageBundle.getString("DDLMSG"));
                returnValue.append("\n");
            }

            if (bean.getCopyData()) {
                returnValue.append(messageBundle.getString("COPYMSG"));
                returnValue.append("\n");
            }
            // The closing sections, describing the export/import and startup scripts, are fixed
            // text from StreamsMsg.
            returnValue.append("\n\n");
            returnValue.append(streamsBundle.getString("EXPIMP_OP_KEY"));
            returnValue.append("\n");
            returnValue.append(streamsBundle.getString("EXPIMP_OP_T1"));
            returnValue.append("\n");
            returnValue.append(streamsBundle.getString("EXPIMP_OP_T2"));
            returnValue.append("\n\n");
            returnValue.append(streamsBundle.getString("STARTUP_OP_KEY"));
            returnValue.append("\n");
            returnValue.append(streamsBundle.getString("STARTUP_OP_T1"));
            returnValue.append("\n");
            returnValue.append(streamsBundle.getString("STARTUP_OP_T2"));
            bean.setActions(returnValue.toString());
        }
    }
    /**
     * Validates the destination page in the target-name mode. The admin and password are required.
     * Unless the bean says the admin is to be created, handler.isValidUser checks them against the
     * chosen target, and an AdminObjectException redisplays the page with INVALID_STRM_ADMIN.
     * Passing sets the process names to STREAMS_CAPTURE, STREAMS_PROPAGATION and STREAMS_APPLY,
     * replacing names typed earlier, and returns the configuration page.
     */
    private String checkForUserOnGridMode(PageInfo pageInfo) {
        HttpServletRequest request = pageInfo.getServletRequest();
        String strmAdmin = request.getParameter("strm_admin");
        String password = request.getParameter("strm_pwd");
        String tarDB = request.getParameter("tarDB");
        String origPageName = request.getParameter("pageName");
        //need to set the values on the bean too!
        StreamSetupBean bean = (StreamSetupBean)getBean(pageInfo);
        if (bean != null) {
            bean.setDestStrmUser(strmAdmin);
            bean.setDestStrmSecretPwd(password);
            bean.setTarDB(tarDB);
        }
        Hashtable error = new Hashtable();
        boolean inError = false;
        ResourceBundle messageBundle =
            NLSUtil.getBundle(StrmSetupMsg.class.getName(),
                              request);

        if ((strmAdmin == null) || (strmAdmin.equals(""))) {
            error.put("strm_admin", messageBundle.getString("NOCREDSMSG"));
            inError = true;
        }                
        if ( (password == null) || (password.equals(""))) {
            error.put("strm_pwd", messageBundle.getString("NOCREDSMSG"));
            inError = true;
        }
        if (inError) {
            setErrorMessage(pageInfo.getServletRequest(), "", "error",
                            messageBundle.getString("ERROR"), error);
            return request.getParameter("pageName");
        }
        
        // If tarDB was not posted, the checks and defaults below are skipped, but the
        // configuration page is still returned.
        if ( (strmAdmin != null) &&
             (password != null) &&
             (tarDB != null)) {
            //check the ID on instance !               
            StreamSetupCommandHandler handler =
                StreamSetupCommandHandler.getInstance();
            
            if (handler != null) {
                boolean isValid = false;

                    if (bean != null) {
                        //if it is newly created then just use it, no need to check
                        if (!bean.getCreateDestStrmUser()){
                            String[] target = handler.getTargetInfo(tarDB,pageInfo);   
                            try {
                                isValid = handler.isValidUser(strmAdmin, password, target,bean);
                            } catch (AdminObjectException e) {                               
                                setErrorMessage(request,messageBundle.getString("INVALID_STRM_ADMIN"),"error",messageBundle.getString("ERROR"),error);
                                return request.getParameter("pageName");
                            }
                        } 

                        //now set values on dest strm admin 
                        bean.setDestStrmUser(strmAdmin);
                        bean.setDestStrmSecretPwd(password);
                        bean.setTarDB(tarDB);
                        // These defaults are written each time this step passes, including when
                        // the user comes back through the destination page.
                        bean.setCaptureName("STREAMS_CAPTURE");
                        bean.setPropagateName("STREAMS_PROPAGATION");
                        bean.setApplyName("STREAMS_APPLY");
                
                    }
            }
        }
        String returnPage = CONFIG_REP_PAGE;
       
        return returnPage;
    }

    /**
     * Host/port/SID counterpart of checkForUserOnGridMode. All five fields are required and the
     * port has to be a positive integer. Then, unless the admin is to be created, the admin
     * credentials are used to detect service-name use, validate the user and check the database
     * version. The same default process names are set on success.
     */
    private String checkForUserOnDBCMode(PageInfo pageInfo) {
        HttpServletRequest request = pageInfo.getServletRequest();
        String strmAdmin = request.getParameter("strm_admin");
        String password = request.getParameter("strm_pwd");
        String host = request.getParameter("host");
        String port = request.getParameter("port");
        String sid = request.getParameter("sid");
        String origPageName = request.getParameter("pageName");
        //need to set the values on the bean too!
        StreamSetupBean bean = (StreamSetupBean)getBean(pageInfo);
        if (bean != null) {
            bean.setDestStrmUser(strmAdmin);
            bean.setDestStrmSecretPwd(password);
            bean.setDestHost(host);
            bean.setDestPort(port);
            bean.setDestSid(sid);
        }
        Hashtable error = new Hashtable();
        boolean inError = false;
        ResourceBundle messageBundle =
            NLSUtil.getBundle(StrmSetupMsg.class.getName(),
                              request);
        ResourceBundle streamsBundle =
            NLSUtil.getBundle(StreamsMsg.class.getName(),
                              request);
                              

        if ((strmAdmin == null) || (strmAdmin.equals(""))) {
            error.put("strm_admin", messageBundle.getString("NOCREDSMSG"));
            inError = true;
        }                
        if ( (password == null) || (password.equals(""))) {
            error.put("strm_pwd", messageBundle.getString("NOCREDSMSG"));
            inError = true;
        }
        if (host == null || host.equals("")) {
            error.put("host", messageBundle.getString("NO_HOST"));            
            inError = true;
        }
        if ( port == null || port.equals("")) {
            error.put("port", messageBundle.getString("NO_PORT"));
            inError = true;
        }
        if (sid == null || sid.equals("")) {
            error.put("sid", messageBundle.getString("NO_SID"));
            inError = true;
        }
        if (inError) {
            setErrorMessage(pageInfo.getServletRequest(), "", "error",
                            messageBundle.getString("ERROR"), error);
            return request.getParameter("pageName");
        }
        // This check runs only after the blank checks, so an empty port reports NO_PORT, while 0
        // or 15x reports INVALID_PORT.
        if (!isValidPositiveInt(port,true)) {
            error.put("port", messageBundle.getString("INVALID_PORT"));
            setErrorMessage(pageInfo.getServletRequest(),"","error",
                            messageBundle.getString("ERROR"),error);
            return request.getParameter("pageName");
        }
        if ( (strmAdmin != null) &&
             (password != null) &&
             (host != null)&&
             (port != null)&&
             (sid != null)) {
            
            StreamSetupCommandHandler handler = StreamSetupCommandHandler.getInstance();
            
            if (handler != null) {
                boolean isValid = false;

                    if (bean != null) {
                        //if it is newly created then just use it, no need to check
                        if (!bean.getCreateDestStrmUser()){
                            String[] target = new String[3];
                            target[0] = host;
                            target[1] = port;
                            target[2] = sid;
                            try {
                                if (handler.isServiceNameUsed(strmAdmin,password, target)) {
                                    bean.setServiceNameUsed(true);
                                }
                                isValid = handler.isValidUser(strmAdmin, password, target,bean);
                            } catch (AdminObjectException e) {                               
                                setErrorMessage(request,messageBundle.getString("INVALID_STRM_ADMIN"),"error",messageBundle.getString("ERROR"),error);
                                return request.getParameter("pageName");
                            }
                            if (!handler.isValid10gDB(strmAdmin, password,target, bean)) {
                                setErrorMessage(request,streamsBundle.getString("VERSION_MISMATCH"),"error",messageBundle.getString("ERROR"),error);
                                return request.getParameter("pageName");
                            }
                        } 
                        //now set values on dest strm admin
                        bean.setCaptureName("STREAMS_CAPTURE");
                        bean.setPropagateName("STREAMS_PROPAGATION");
                        bean.setApplyName("STREAMS_APPLY");
                    }
                
                
            }
        }
        String returnPage = CONFIG_REP_PAGE;
            
        return returnPage;
    }
    
    protected String getDefaultPage() {
        return WIZARD_PAGE1;
    }
    
    /**
     * Returns the ScheduleBean cached per console user under SCHEDULEBEAN_ plus the user name. On
     * first use it creates one with a repository connection from ConnectionService and initializes
     * it with now, oneTimeOnly and indefinite.
     */
    private Object getScheduleBean(PageInfo pageInfo) {

        HttpServletRequest request = pageInfo.getServletRequest();
        
        ScheduleBean bean = (ScheduleBean)getCachedObject(pageInfo,  "SCHEDULEBEAN_"+getEMConnection(pageInfo).getUsername());
        if ((bean == null)) {
            try {
                bean = new ScheduleBean();
                ConnectionService svc = (ConnectionService)ServiceUtil.getService((pageInfo.getServletContext()),ConnectionService.class.getName());
                OracleConnection connection = svc.getConnection(request);
                bean.setConnection(connection);
                // init runs only after a connection was obtained.
                bean.init("now", "oneTimeOnly", "indefinite",
                          null, null, 0, 0, true);
            } catch (SQLException e) {
                // If getting the connection throws SQLException, the new bean is still cached
                // below, without a connection or initial schedule.
                if (s_log.isDebugEnabled()) {
                    s_log.debug("SQLException getting repository connection : " +
                                e.toString());
                }
            }
            setCachedObject(pageInfo, "SCHEDULEBEAN_"+getEMConnection(pageInfo).getUsername(), bean);
        }
        return bean;
    }
    
    /**
     * Returns the StreamSetupBean cached per console user under objectBean_ plus the user name. A
     * bean is created only when none is cached and the event is configStrm. Until then callers get
     * null, which is why they check for it. The client locale is set again on each bean returned.
     */
    public Object getBean(PageInfo pageInfo) {
        
        HttpServletRequest request = pageInfo.getServletRequest();
        HttpSession session = request.getSession();
        String event = request.getParameter("event");

        Object ret = null;
        EMConnection emConn = null;

        StreamSetupBean bean = (StreamSetupBean)getCachedObject(pageInfo, "objectBean_"+getEMConnection(pageInfo).getUsername());
                
        // The creating request's target parameter becomes the source name.
        if((bean == null) && (STRM_SETUP.equals(event))) {          
            EMConnection conn = getEMConnection(pageInfo);
            bean = new StreamSetupBean(pageInfo, conn);
            String source = request.getParameter("target");
            bean.setSourceName(source);
            

            //get the strm admin and put it here
            String user = conn.getUsername();
            if (user != null) {
                boolean isAdmin = false;
                
                StreamSetupCommandHandler handler = StreamSetupCommandHandler.getInstance();
                if (handler != null) {
                    // When the console login user is a streams administrator on the connected
                    // database, the source admin fields are prefilled with that user and the
                    // connection's password.
                    isAdmin = handler.isLocalStrmAdmin(conn, user.toUpperCase());
                }
                
                if (isAdmin) {
                    bean.setSrcStrmUser(user);
                    bean.setSrcStrmSecretPwd(conn.getPassword());
                }
            
            }
            setCachedObject(pageInfo, "objectBean_"+getEMConnection(pageInfo).getUsername(), bean);
        }
        if (bean != null) {
            // The locale is set on each call, so messages built by the bean follow the locale of
            // the current request.
            bean.setLocale(NLSUtil.getClientLocale(request));
        }
        if( s_log.isDebugEnabled()) {
            s_log.debug("##### getBean returning :: " + bean);
        }
        return bean;

    }

    public Link[] getNavigatorPath(PageInfo pageInfo) {

        return null;

    }

    /**
     * Builds the Cancel link from the invocation page cached by onSetupStreams, keeping the posted
     * target and type. For captureMain the link is
     * contextPath/console/database/dist/streams/capture with event=captureMain. dbMain goes to the
     * instance sitemap with event=doLoad and pageName=3. An unrecognized value sets cancelURL to
     * null.
     */
    private void setCancelURL(PageInfo pageInfo) {
        
        HttpServletRequest request  = pageInfo.getServletRequest();
        
        String uri = null;
        
        HashMap params = new HashMap();
        String invocationPage = (String)getCachedObject(pageInfo,  "invocationPage");
        params.put("target",request.getParameter("target"));
        params.put("type",request.getParameter("type"));
        
        // With no cached invocation page the cancelURL attribute is not set at all.
        if ( invocationPage != null) {            
            if (invocationPage.equals("applyMain")) {
                params.put("event","applyMain");
                uri = request.getContextPath() + "/console/database/dist/streams/apply";
                uri = URLUtil.getURL(uri, params);
            } else if (invocationPage.equals("captureMain")) {
                params.put("event","captureMain");
                uri = request.getContextPath() + "/console/database/dist/streams/capture";
                uri = URLUtil.getURL(uri, params);
            } else if (invocationPage.equals("propagateMain")) {
                params.put("event","propagateMain");
                uri = request.getContextPath() + "/console/database/dist/streams/propagate";
                uri = URLUtil.getURL(uri, params);
            } else if (invocationPage.equals("dbMain")) {
                params.put("event", "doLoad");
                params.put("pageName", "3");
                uri = request.getContextPath() + "/console/database/instance/sitemap";
                uri = URLUtil.getURL(uri, params);
            } else if (invocationPage.equals("setupMain")) {
                params.put("event","showOptions");
                uri = request.getContextPath() + "/console/database/dist/streams";
                uri = URLUtil.getURL(uri, params);
            } else if (invocationPage.equals("overviewMain")) {
                uri = request.getContextPath() + "/console/database/dist/streams/streamsOverview";
                uri = URLUtil.getURL(uri, params);
            }
           request.setAttribute("cancelURL",uri); 
        }
    }

    /**
     * Prepares each page before it renders. Most pages get the bean as objectBean and defaultBean,
     * a window title made of the parent's title text plus a localized suffix, and a cancel link.
     * The configuration page also registers its modal LOV launchers, and the LOV pages receive the
     * JavaScript that writes the chosen value back into the opener form.
     */
    protected void setRequestAttributes(PageInfo pageInfo) {

        if(s_log.isDebugEnabled()) {
            s_log.debug("SetupController:setRequestAttributes -> IN");
        }
        // The parent sets its attributes first, and the page-specific ones below are added after.
        super.setRequestAttributes(pageInfo);        
        HttpServletRequest request = pageInfo.getServletRequest();
        HttpSession session = request.getSession();
               
        String pageName = pageInfo.getFileName();        
        ResourceBundle messageBundle =
            NLSUtil.getBundle(StrmSetupMsg.class.getName(),request);
        ResourceBundle setupKeys =
        NLSUtil.getBundle(StreamsMsg.class.getName(),request);

        if (pageName.equals(WIZARD_PAGE1)) {
            
            // A failure while preparing the first page is only logged, and the cancel link is
            // still set after it.
            try {
                StreamSetupBean bean = (StreamSetupBean)getBean(pageInfo);
                if (bean != null) {
                    //get the instance name here and set it on the request
                    request.setAttribute("instanceName", bean.getDBName());
                    request.setAttribute("objectBean",bean);
                    request.setAttribute("defaultBean",bean);
                    request.setAttribute("title",super.getWindowTitleText(pageInfo)+ messageBundle.getString("CSSD")); 
                }
            } catch (Exception e) {
                //don't care, just pass over
                if (s_log.isDebugEnabled()) {
                    s_log.debug("**** Exception getting instance name from EMConnection");
                }
            }
            setCancelURL(pageInfo);
        }    
        else if (pageName.equals(WIZARD_PAGE2) || pageName.equals( WIZARD_PAGE2DBC)) {
            StreamSetupBean bean = (StreamSetupBean)getBean(pageInfo);
            if (bean != null ) {
                request.setAttribute("objectBean",bean);
                request.setAttribute("defaultBean",bean);
                request.setAttribute("title",super.getWindowTitleText(pageInfo)+ messageBundle.getString("CSDD")); 
            }
            setCancelURL(pageInfo);
        }
        else if (pageName.equals(CREATE_USER)) {
            //set the title here
            request.setAttribute("title",super.getWindowTitleText(pageInfo)+ messageBundle.getString("SDB_CSA"));
        }
        else if (pageName.equals(DEST_USR_PAGE) || pageName.equals(DEST_DBC_USR_PAGE)) {
            request.setAttribute("title",super.getWindowTitleText(pageInfo)+ messageBundle.getString("DDB_CSA"));
        }
        else if (pageName.equals(CONFIG_REP_PAGE)) {
            
            //set the lov dest here
            setModalLOVDest(pageInfo, "capturelovdest","capture_name",
                "/database/dist/streams/setup",
                "showCaptureProc", CONFIG_REP_LOV_PAGE,
                "&lovName=capture",
                "callBackLov");
            // These modal LOV registrations, together with the capture one just above, each name
            // the receiving form field, the event that loads the list (matching the SHOW_
            // constants) and the LOV page. Capture and apply share CONFIG_REP_LOV_PAGE, and both
            // directory fields share CONFIG_REP_DO_PAGE.
            setModalLOVDest(pageInfo,"propagatelovdest","prop_name",
                "/database/dist/streams/setup",
                "showPropagateProc", PROPAGATE_LOV_PAGE,
                "&lovName=propagate",
                "callBackLov");            
            setModalLOVDest(pageInfo, "applylovdest","apply_name",
                "/database/dist/streams/setup",
                "showApplyProc", CONFIG_REP_LOV_PAGE,
                "&lovName=apply",
                "callBackLov");
            setModalLOVDest(pageInfo, "srcdirobjdest","src_dir", 
                "/database/dist/streams/setup",
                "showSrcDirObj", CONFIG_REP_DO_PAGE,
                "&lovName=srcDir",
                "callBackLov");
            
            setModalLOVDest(pageInfo, "destdirobjdest","dest_dir", 
                "/database/dist/streams/setup",
                "showDestDirObj", CONFIG_REP_DO_PAGE,
                "&lovName=destDir",
                "callBackLov");     
            // The bean is exposed after the LOV setup so the configuration form can show the
            // values already stored.
            StreamSetupBean bean = (StreamSetupBean)getBean(pageInfo);
            if (bean != null) {
                request.setAttribute("objectBean",bean);
                request.setAttribute("defaultBean",bean);
            }
            request.setAttribute("title",super.getWindowTitleText(pageInfo)+ messageBundle.getString("CSCR")); 
            setCancelURL(pageInfo);
            
            
        }
        else if (pageName.equals(CONFIG_REP_LOV_PAGE)) {            
            StreamSetupBean bean = (StreamSetupBean)getBean(pageInfo);
            if (bean != null) {
                request.setAttribute("objectBean",bean);
                request.setAttribute("defaultBean",bean);
            }
            // Which field the process LOV fills depends on processType from the preceding
            // SHOW_CAPTURE or SHOW_APPLY event.
            request.setAttribute("selectProcessDestination",
                getSelectProcessDestination());
        }
        else if (pageName.equals(PROPAGATE_LOV_PAGE)) {            
            StreamSetupBean bean = (StreamSetupBean)getBean(pageInfo);
            if (bean != null) {
                request.setAttribute("objectBean",bean);
                request.setAttribute("defaultBean",bean);
            }
            request.setAttribute("selectPropagateDestination",
                                 getSelectPropagateDestination());
        }
        else if (pageName.equals(CONFIG_REP_DO_PAGE)) {            
            StreamSetupBean bean = (StreamSetupBean)getBean(pageInfo);
            if (bean != null) {
                request.setAttribute("objectBean",bean);
                request.setAttribute("defaultBean",bean);
            }            
            request.setAttribute("selectDirectoryObjectDestination",
            getDirectoryObjectDestination());
        }
        else if (pageName.equals(GLOBAL_PAGE)) {
            StreamSetupBean bean = (StreamSetupBean)getBean(pageInfo);
            if (bean != null) {
                request.setAttribute("objectBean",bean);
                request.setAttribute("defaultBean",bean);
            }
            request.setAttribute("title",super.getWindowTitleText(pageInfo)+ messageBundle.getString("CSOS")); 
            setCancelURL(pageInfo);
        } else if (pageName.equals(TABLE_LOV_PAGE)) {
            // When a request carries no usable ExTableUIRow, the last cached index is used, so the
            // target row survives later requests on the LOV page.
            String ind = request.getParameter("ExTableUIRow");
            // the row index is written into a script, so only digits are accepted
            if (ind != null && !ind.matches("\\d+")) {
                ind = null;
            }
            if (ind != null) {
                setCachedObject(pageInfo, "ExTableUIRow", ind);
            }
            if (ind == null) {
                ind = (String)getCachedObject(pageInfo, "ExTableUIRow");
            }
  
            // For example, ind 3 from the global exclude-table page gives
            // javascript:lovSelect(window.opener.document.globalRuleExcludeTable['tableDataSource:0:3']),
            // which is column 0 of row 3 in the opener's grid. The table page targets column 0 of
            // includeTableDataSource the same way. If previousPage matches none of the three, no
            // destination attribute is set.
            if (previousPage != null) {
                if (previousPage.equals(GLOBAL_PAGE_EXCLUDE_TABLE)) {
                   
                
                    request.setAttribute("selectTableDestination",
                                    "javascript:lovSelect(window.opener.document.globalRuleExcludeTable['tableDataSource"+":0:"+ind+
                                    "'])");
     
                } else if (previousPage.equals(SCHEMA_PAGE_EXCLUDE_TABLE)) {
                    request.setAttribute("selectTableDestination",
                                    "javascript:lovSelect(window.opener.document.schemaRuleExcludeTable['excludeTableSchemaRuleDataSource"+":0:"+ind+
                                    "'])");
                } else if (previousPage.equals(TABLE_PAGE)) {
                    request.setAttribute("selectTableDestination",
                                    "javascript:lovSelect(window.opener.document.tableRule['includeTableDataSource"+":0:"+ind+
                                    "'])");
                }
            }
            StreamSetupBean bean = (StreamSetupBean)getBean(pageInfo);
            if (bean != null) {
                // Stores on the bean the URL prefix resolved for the wizard's base path, and
                // exposes the bean for the LOV page.
                bean.setDestination(resolveURLPrefix(pageInfo,
                              "/database/dist/streams/setup"));
                request.setAttribute("defaultBean",bean);
            }
        } else if (pageName.equals(TABLE_RULE_SUBSET_TABLE)) {
            StreamSetupBean bean = (StreamSetupBean)getBean(pageInfo);
            if (bean != null) {
                bean.setDestination(resolveURLPrefix(pageInfo,
                              "/database/dist/streams/setup"));
                request.setAttribute("defaultBean",bean);
            }
        } else if (pageName.equals(SUMMARY_PAGE)) {
            StreamSetupBean bean = (StreamSetupBean)getBean(pageInfo);
            if (bean != null) {
                request.setAttribute("objectBean",bean);
                request.setAttribute("defaultBean",bean);
            }            
            request.setAttribute("title",super.getWindowTitleText(pageInfo) + messageBundle.getString("CSR"));            
            setCancelURL(pageInfo);
        } else if (pageName.equals(SCHEMA_PAGE)) {
            StreamSetupBean bean = (StreamSetupBean)getBean(pageInfo);
            if (bean != null) {
                request.setAttribute("objectBean",bean);
                request.setAttribute("defaultBean",bean);
            }            
            request.setAttribute("title",super.getWindowTitleText(pageInfo) + messageBundle.getString("CSOS"));        
            setCancelURL(pageInfo);
        } else if (pageName.equals(TABLE_PAGE)) {
            StreamSetupBean bean = (StreamSetupBean)getBean(pageInfo);
            if (bean != null) {
                request.setAttribute("objectBean",bean);
                request.setAttribute("defaultBean",bean);
            }   
            request.setAttribute("title",super.getWindowTitleText(pageInfo) + messageBundle.getString("CSOS")); 
            setCancelURL(pageInfo);
        } else if (pageName.equals(CONFIRMATION_PAGE)) {
            
            StreamSetupBean bean = (StreamSetupBean)getBean(pageInfo);
            if (bean != null) {
               request.setAttribute("objectBean",bean);
               request.setAttribute("defaultBean",bean);
            }
            setCancelURL(pageInfo);
        } else if (pageName.equals(SCHEDULE_PAGE)) {
            StreamSetupBean bean = (StreamSetupBean)getBean(pageInfo);
            if (bean != null) {
               request.setAttribute("objectBean",bean);
               request.setAttribute("defaultBean",bean);
            } 
            // The cached schedule bean is switched to locale date formatting with the client
            // locale each time the page renders.
            ScheduleBean schBean = (ScheduleBean)getScheduleBean(pageInfo);
            schBean.setUseLocaleDateFormat(true);
            schBean.setLocale(NLSUtil.getClientLocale(request));
            request.setAttribute("scheduleBean",schBean);
            request.setAttribute("title",super.getWindowTitleText(pageInfo) + setupKeys.getString("SETUP_TITLE"));
        } else if (pageName.equals(SAVE_SCRIPTS_PAGE)) {
            StreamSetupBean bean = (StreamSetupBean)getBean(pageInfo);
            if (bean != null) {
                request.setAttribute("objectBean",bean);
                request.setAttribute("defaultBean",bean);
            }
            request.setAttribute("title",super.getWindowTitleText(pageInfo) + messageBundle.getString("RSS"));
        }
    }

    /**
     * Chooses which configRepln field the directory LOV writes into. src_dir_obj gives the source
     * field; dest_dir_obj and any other value give the destination field.
     */
    public String getDirectoryObjectDestination() {
        String src = "javascript:lovSelect(window.opener.document."+
                     "configRepln.src_dir_obj)";
        String dest = "javascript:lovSelect(window.opener.document."+
                      "configRepln.dest_dir_obj)";
        if (processType.equals("src_dir_obj")) {
            return src;
        } else if (processType.equals("dest_dir_obj")) {
                    return dest;
        } else {
            return dest;
        }
    }

    /**
     * The propagation LOV has its own page, so its destination field is fixed.
     */
    public String getSelectPropagateDestination() {
        return "javascript:lovSelect(window.opener.document."+
                     "configRepln.prop_name)";
    }

    /**
     * Chooses the capture or apply field by processType; any other value falls back to
     * capture_name.
     */
    public String getSelectProcessDestination() {
        String capture = "javascript:lovSelect(window.opener.document."+
                     "configRepln.capture_name)";
        String apply = "javascript:lovSelect(window.opener.document."+
                     "configRepln.apply_name)";
                     
        if (processType.equals("capture")) {
            return capture;
        } else if (processType.equals("apply")) {
            return apply;
        }
        return "javascript:lovSelect(window.opener.document."+
                     "configRepln.capture_name)";
    }

    /**
     * Returns the selected row index of the named grid. It reads table:selected from the request
     * or, failing that, from the session. Integer.decode accepts hex and octal forms: 12 gives 12,
     * 0x1A gives 26, and 010 gives 8. With no value anywhere the result is -1. A malformed value
     * throws NumberFormatException.
     */
    public int getSelectedIndex(PageInfo pageInfo, String table) {

        HttpServletRequest request = pageInfo.getServletRequest();
        HttpSession session = request.getSession();
        String returnValue;
        int ind = -1;

        returnValue = "";

        returnValue =
                request.getParameter(table+":selected");
        if (returnValue == null) {
            returnValue =
                    (String)session.getAttribute(table + ":selected");
        }
        if( s_log.isDebugEnabled()) {
            s_log.debug("selected iD for table=" + table + " = " +
                        returnValue);
        }
        if (returnValue != null) {
            // Writing the value back to the session keeps the selection for later requests that do
            // not post it.
            session.setAttribute(table + ":selected", returnValue);
            ind = Integer.decode(returnValue).intValue();
            if(s_log.isDebugEnabled()) {
                s_log.debug("ind = " + ind);
            }
        }
        return ind;

    }

    /**
     * Handles value 2 from the configuration page. It stores every configuration field in the
     * bean, without the checks that handleFourthPage applies, and returns the destination page for
     * the console mode.
     */
    private String onBackFromConfigPage(PageInfo pageInfo) {
        //one possible page is replicationPage, so 
        //get all the values and put them on the bean 
                       
        HttpServletRequest request = pageInfo.getServletRequest();
        String repMode = request.getParameter("repmode");
        String dmlChanges = request.getParameter("dml_changes");
        String ddlChanges = request.getParameter("ddl_changes");
        String copyData = request.getParameter("copy_data");
        String process1 = request.getParameter("capture_name");
        String process2 = request.getParameter("prop_name");
        String process3 = request.getParameter("apply_name");
        String srcDirObj = request.getParameter("src_dir_obj");
        String destDirObj = request.getParameter("dest_dir_obj");

        StreamSetupBean bean = (StreamSetupBean)getBean(pageInfo);
        if (bean != null) {
            
            if (repMode != null) {
                bean.setReplicationMode(repMode);
            }

            bean.setCaptureName(process1.toUpperCase());
            bean.setPropagateName(process2.toUpperCase());
            bean.setApplyName(process3.toUpperCase());
            bean.setSourceDirectoryObject(srcDirObj);
            bean.setDestDirectoryObject(destDirObj);

            if (dmlChanges == null) {
                bean.setDMLChanges(false);
            } else {
                bean.setDMLChanges(true);
            }

            if (ddlChanges == null) {
                bean.setDDLChanges(false);
            } else {
                bean.setDDLChanges(true);
            }

            if (copyData == null) {
                bean.setCopyData(false);
            } else {
                bean.setCopyData(true);
            }                
        }
        
         if (isGridControl(pageInfo)) {
                
            return WIZARD_PAGE2;
        } else {
            return WIZARD_PAGE2DBC;
        }
    }    

    /**
     * Handles value 2 from the source page. The source streams admin and password are required. In
     * the target-name mode the bean's target database list must not be empty, or NO_TARGET_MESG is
     * shown. On success both are stored on the bean and the destination page for the mode is
     * returned.
     */
    private String onForwardFromSrcPage(PageInfo pageInfo) {
        HttpServletRequest request = pageInfo.getServletRequest();
        String strmAdmin = request.getParameter("strm_admin");
        String password = request.getParameter("strm_pwd");
        //need to set the values on the bean too!
        
        boolean inError = false;
        Hashtable error = new Hashtable();
        ResourceBundle messageBundle =
            NLSUtil.getBundle(StrmSetupMsg.class.getName(), request);
        
        if ((strmAdmin == null) || (strmAdmin.equals(""))) {
            error.put("strm_admin", messageBundle.getString("NOCREDSMSG"));
            inError = true;
        }
        if ((password == null) || (password.equals(""))) {
            error.put("strm_pwd", messageBundle.getString("NOCREDSMSG"));
            inError = true;
        }
       if (inError) {
            setErrorMessage(pageInfo.getServletRequest(), "", "error",
                            messageBundle.getString("ERROR"), error);
            return request.getParameter("pageName");
        }
        
        if (isGridControl(pageInfo)) {
            StreamSetupBean bean = (StreamSetupBean)getBean(pageInfo);
            if (bean != null) {
                Vector targets = bean.getTargetDBs();
                // A null list passes this check; only a list that exists and is empty is rejected.
                if (targets != null && targets.size() <= 0) {
                    setErrorMessage(pageInfo.getServletRequest(), messageBundle.getString("NO_TARGET_MESG"), "error", messageBundle.getString("ERROR"), error);
                    return request.getParameter("pageName");
                }
            }
      }
      StreamSetupBean bean = (StreamSetupBean)getBean(pageInfo);
      if (bean != null && strmAdmin != null && !strmAdmin.equals("") && !password.equals("")
            && password != null) {
            bean.setSrcStrmUser(strmAdmin);
            bean.setSrcStrmSecretPwd(password);
      }
      
      if (isGridControl(pageInfo)) {
                
            return WIZARD_PAGE2;
      } else {
            return WIZARD_PAGE2DBC;
      }       
    }

   
    /**
     * Checks host credentials for the wizard's target through
     * StreamsRemoteHelper.verifyCredentials. It passes a repository connection from
     * ConnectionService, the posted target name and type, and the client locale. Any exception is
     * logged, at error level but only when debug is enabled, and is rethrown so onFinish can show
     * it under LOGIN_ERROR.
     */
    private boolean verifyHostCredentials(PageInfo pageInfo ,String username,
                                          String password) throws Exception {

        HttpServletRequest request = pageInfo.getServletRequest();
        String target = request.getParameter(
                "target");
        String type = request.getParameter(
                "type");
        int port = 0;
        try {
           	return StreamsRemoteHelper.verifyCredentials(((ConnectionService)ServiceUtil.getService((pageInfo.getServletContext()),ConnectionService.class.getName())).getConnection(
                                                                  request),
                                                         username, password, target,
                                                         type,
                                                         NLSUtil.getClientLocale(request));
        } catch (Exception e) {
            if (s_log.isDebugEnabled()) {
                s_log.error("Exception validating host user : ", e);
            }
            throw e;
        }
    }


    

    /**
     * True unless the servlet context runs in embedded database console mode. It decides how the
     * destination is identified throughout the wizard: a target name (tarDB) and the destDB pages
     * when true, or host, port and SID and the destDBControl pages when false.
     */
    private boolean isGridControl(PageInfo pageInfo) {
        return !EMServletUtil.isEmbeddedDBConsoleMode(pageInfo.getServletContext());
    }    
    
    /**
     * Maps the current page path to a help topic. Pages not listed get null, such as the LOV
     * pages, the subset page, and the create-destination-admin page used in host/port/SID mode.
     */
    public String getHelpTopic(PageInfo pageInfo) {        
        String fileNm = pageInfo.getFileName();
        String helpTopic = null;
        if (fileNm.equals(WIZARD_PAGE1)) {
            helpTopic = "strms_cs_setup_source_db";
        } else if (fileNm.equals(CREATE_USER)) {
            helpTopic = "strms_cs_setup_create_admin_source";
        } else if (fileNm.equals(WIZARD_PAGE2)) {
            helpTopic = "strms_cs_setup_dest_db";
        } else if (fileNm.equals(WIZARD_PAGE2DBC)) {
            helpTopic = "strms_cs_setup_dbc_dest_db";
        } else if (fileNm.equals(DEST_USR_PAGE)) {
            helpTopic = "strms_cs_setup_create_admin_dest";
        } else if (fileNm.equals(CONFIG_REP_PAGE)) {
            helpTopic = "strms_cs_setup_configure_replication";
        } else if (fileNm.equals(SAVE_SCRIPTS_PAGE)) {
            helpTopic = "strms_cs_setup_save_scripts";
        } else if (fileNm.equals(SUMMARY_PAGE)) {
            helpTopic = "strms_cs_setup_review";
        } else if (fileNm.equals(GLOBAL_PAGE) || fileNm.equals(SCHEMA_PAGE) ||
                   fileNm.equals(TABLE_PAGE)) {
            helpTopic = "strms_cs_setup_object_selection";
        } else if (fileNm.equals(GLOBAL_PAGE_EXCLUDE_TABLE) || fileNm.equals(SCHEMA_PAGE_EXCLUDE_TABLE)) {
            helpTopic = "strms_cs_setup_exclude_tables";
        } else if (fileNm.equals(SRC_DIR_OBJ_PAGE) ||fileNm.equals(DEST_DIR_OBJ_PAGE)) {
            helpTopic = "strms_cs_setup_create_directory_object";
        } else if (fileNm.equals(SCHEDULE_PAGE)) {
            helpTopic = "strms_cs_setup_schedule_job";
        } else if (fileNm.equals(CONFIRMATION_PAGE)) {
            helpTopic = "strms_cs_setup_job_confirmation";
        }
        return helpTopic;
    }

    // when bRequired is set, zero and empty input are not valid
    public static boolean isValidPositiveInt(String str, boolean bRequired) {

        // Examples: 5 is valid with either flag. 0 and null are valid only when not required. -3
        // and abc are never valid. parseInt does not trim, so " 7" passes the trimmed-length test
        // but fails to parse. A value beyond int range, such as 99999999999, also fails to parse,
        // and both cases return false.
        boolean bReturn = false;

        if ((null != str) && (str.trim().length() > 0)) {
            try {
                int i = Integer.parseInt(str);
                if (i > 0) {
                    bReturn = true;
                } else if ((0 == i) && (!bRequired)) {
                    bReturn = true;
                }
            } catch (Exception e) {
                bReturn = false;
            }
        } else {
            bReturn = !bRequired;
        }
        return (bReturn);

    }
}
