/*
 * Loads the SQL statements run by a given set of sessions and presents them as a paged, selectable
 * table. setSids must come before init, because the query is built for and bound with those
 * session ids. init fetches the rows into SqlEntity objects and reorders them to follow the sid
 * order. Paging works from the first visible row in blocks of 25, and selection flags are kept on
 * the entities themselves. The selected entities can be passed to createSQLTuningSetBean, and
 * doSqlAssessment must succeed before getImageAt shows any status icons.
 */
package oracle.sysman.emo.perf.bean.sesn;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.sysman.db.adm.LinkingUtil;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emo.adm.DBMonitoringTwoDDataSource;
import oracle.sysman.emo.adm.OurBajaContext;
import oracle.sysman.emo.perf.bean.sql.SqlEntity;
import oracle.sysman.emo.perf.bean.sql.plan.SqlCollectionUtils;
import oracle.sysman.emo.perf.bean.sqlt.SQLStmt;
import oracle.sysman.emo.perf.bean.sqlt.SQLTuningSet;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class ActiveSqls extends DBMonitoringTwoDDataSource {

    /************************************************************************************************
    *****************************************Constructor******************************************
    ************************************************************************************************/

    public ActiveSqls() {
        // Paging starts at row 0, and every column starts unsorted.
        super();
        setIndexOfFirstVisibleRow(0);
        initTwoDDataSource();
    }
    /************************************************************************************************
    ****************************************End Constructor***************************************
    ************************************************************************************************/

    public String getTitle() {
        // The message bundle class is looked up once and kept in dbMsgClass, then read in the
        // bean's locale.
        return ResourceBundle.getBundle((dbMsgClass == null? (dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass).getName(),
           this.getLocale()).getString("ACTIVE_SQL");
    }

    public String getHeader() {
        return getTitle();
    }

    public int getRows() {
        return m_rows;
    }

    public MetricResult collectMetricResult() throws Exception {
        return null;
    }

    public String[] getSids() {
        return m_sids;
    }

    public ArrayList getSqlDataList() {
        return m_sqlList;
    }

    public     void setSids(String sids) {
        // Splits on commas; StringTokenizer skips empty tokens, so "12,,34" gives ["12","34"].
        StringTokenizer  stk = new StringTokenizer(sids, ",");
        int count = stk.countTokens();
        m_sids = new String[count];
        for(int i = 0; i<count&&stk.hasMoreTokens(); i++)
            m_sids[i] = stk.nextToken();
    }

    public void setLastUpdatedTime (String lastUpdate) {
        m_lastUpdatedTime = lastUpdate;
    }

    public String getLastUpdatedTime() {
        return m_lastUpdatedTime;
    }

    public void setCurrentUrl(String currentUrl) {
        m_currentUrl = currentUrl;
    }

    public String getCurrentUrl() {
        return m_currentUrl;
    }

    public String getShowTime() {
        // Returns the string "true" or "false" for page markup, not a boolean.
        if (m_lastUpdatedTime == null || m_lastUpdatedTime.length()==0)
            return "false";
        else
            return "true";
    }

    public int getRowCount () {
        if(m_sqlList == null)
            return 0;
        else
            return m_sqlList.size();
    }

    public ArrayList getSelection() {
        // Builds one map per row of the current 25-row page, each with a "selected" Boolean. For
        // example, offset 50 over 60 rows yields 10 maps.
        int blockSize = 25;

        ArrayList p = new ArrayList();
        SqlEntity entity = null;
        int offset = getIndexOfFirstVisibleRow();
        for(int i = 0; i < blockSize; i++) {
            HashMap list = new HashMap();
            if( (i + offset) >= m_sqlList.size() )
                break;
            else  {
                entity = (SqlEntity)m_sqlList.get(i + offset) ;
                Boolean selected = new Boolean(entity.getSelected());
                list.put("selected", selected);
                p.add(list);
            }
        }
        return p;
    }

     /**
      * Indices in selection are relative to the visible page. Only that page's 25 rows are cleared
      * first, so selections on other pages survive.
      */
     public void saveSelection(int[] selection) {
        int blockSize = 25;

        if(m_sqlList == null || m_sqlList.size() == 0) {
            return;
        }
        // reset the visible rows to false
        for(int i = 0; i < blockSize; i++) {
            if (( i + getIndexOfFirstVisibleRow()) < m_sqlList.size())
                ((SqlEntity)m_sqlList.get(i +  getIndexOfFirstVisibleRow())).setSelected(false);
        }

        // mark the selected rows
        if(selection == null || selection.length == 0)
        {
            return;
        }
        for(int j = 0; j < selection.length; j++)  {
            // With offset 25 and selection {0,3}, rows 25 and 28 are marked.
            SqlEntity entity = (SqlEntity)m_sqlList.get(selection[j] + getIndexOfFirstVisibleRow());
            entity.setSelected(true);
        }
    }

    /**
     * Scans the whole list, not just the visible page.
     */
    public boolean somethingSelected() {
        for(int i = 0 ; i < m_sqlList.size(); i++) {
            SqlEntity entity =  (SqlEntity)m_sqlList.get(i);
            if (entity.getSelected())
                return true;
        }
        return false;
    }

    public ArrayList getSelectedRows () {
        ArrayList list = new ArrayList();
        SqlEntity entity = null;
        for(int i = 0 ; i < m_sqlList.size(); i++) {
            entity = (SqlEntity)m_sqlList.get(i);
            if (entity.getSelected())
                list.add(entity);
        }
        return list;
    }

    public String getStsDescription() {
        return m_StsDescription;
    }

    public void setStsDescription(String name) {
        m_StsDescription = name;
    }

    public String getStsName() {
        return m_stsName;
    }

    public void setStsName(String name) {
        m_stsName = name;
    }

    public String getStsOwner() {
        return m_stsOwner;
    }

    public void setStsOwner(String owner) {
        m_stsOwner = owner;
    }

    /**
     * SQL text is cut to its first 50 characters, and counts are boxed as Integer or Long.
     * STATUS_COLUMN has no case and yields null.
     */
    public Object getDataAt(int row, int col) {
        SqlEntity entity = (SqlEntity)m_sqlList.get(row);
        Object value = null;
        switch(col) {
        case SQL_TEXT_COLUMN:
            value = entity.getSqlText();
            if (((String)value).length()> 50)
                value = ((String)value).substring(0, 50);
            break;
        case SID_COLUMN:
            value = new Integer(entity.getSid());
            break;
        case BUFFER_GETS_COLUMN:
            value = new Long(entity.getBufferGetsPerExec());
            break;
        case DISK_READS_COLUMN:
            value = new Long(entity.getDiskReadsPerExec());
            break;
        case SHAREABLE_MEM_COLUMN:
            value = new Long(entity.getSharableMem());
            break;
        case PARSING_USER_COLUMN:
            value = entity.getParsingUser();
            break;
        case EXECUTING_USER_COLUMN:
            value = entity.getExecutingUser();
            break;
        case MODULE_COLUMN:
            value = entity.getModule();
            break;
        case APPLICATION_COLUMN:
            value = entity.getApplication();
            break;
        }
       return value;
    }

    public int getColumnCount() {
        return TABLE_COLUMN_NUMBER;
    }

    /**
     * Labels are built once and cached, so the locale in effect at the first call stays for later
     * calls. Their order must follow the column index constants.
     */
    public String[] getColumnNames() {
        if( m_columnNames == null )
        {
            m_columnNames = new String[TABLE_COLUMN_NUMBER];
            ResourceBundle bundle = ResourceBundle.getBundle((dbMsgClass == null? (dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass).getName(), this.getLocale());
            int i =0;
            m_columnNames[i++] = bundle.getString("ASSESSMENT");
            m_columnNames[i++] = bundle.getString("TSQL_TEXT");
            m_columnNames[i++] = bundle.getString("TS_SID");
            m_columnNames[i++] = bundle.getString("TSQL_EXEC_GETS");
            m_columnNames[i++] = bundle.getString("TSQL_EXEC_READS");
            m_columnNames[i++] = bundle.getString("TSQL_SHARE_MEM");
            m_columnNames[i++] = bundle.getString("TS_DBUSER");
            m_columnNames[i++] = bundle.getString("PARSING_USER");
            m_columnNames[i++] = bundle.getString("TSQL_APPLICATION");
            m_columnNames[i++] = bundle.getString("TSQL_MODULE");
       }
       return m_columnNames;
    }

    public void setSWRF(boolean swrf) {
        m_bSWRF = swrf;
    }

    public boolean getSWRF () {
        return m_bSWRF;
    }

    public void setSelectedIndex(int index) {
        // Stores an absolute row index: page offset 25 plus page index 2 gives 27.
        m_indexSelected = index + getIndexOfFirstVisibleRow();
    }

    public int getSelectedIndex() {
        return m_indexSelected;
    }

    public boolean isRowSelectable (int index) {
        return true;
    }

    /**
     * Sets the assessment flag before the work, and clears it again if the work fails, so status
     * icons are shown only after a completed assessment.
     */
    public void doSqlAssessment(EMConnection conn84) {
        m_bAssessment = true;

        try {
            // get the explain plans for all the statements
            HashMap planMap = new HashMap();
            // Explain plans for all listed statements are collected first, because assessSqls
            // takes them as input.
            HashMap plans = SqlCollectionUtils.getSqlExplainPlans(m_sqlList, conn84, planMap);
            // Full SQL texts are loaded in place over the stored texts before assessment runs.
            SqlCollectionUtils.setFullSqlTexts(m_sqlList, conn84);

            // assess all the statements
            OurBajaContext bajaCtx = getBajaContext();
            String dbTargetName = getTargetName();
            String dbTargetType = getTargetType();

            SqlCollectionUtils.assessSqls(m_sqlList, conn84, bajaCtx, dbTargetName,
                dbTargetType, plans);
        } catch (Exception e){
            m_bAssessment = false;
            s_log.error("SQL assessment failed", e);
        }
    }

    public String getSqlTuningUrlAt (int rowIndex) {
        // Links by SQL signature rather than by SQL id, with the current page URL as the return
        // point.
        SqlEntity entity = (SqlEntity)m_sqlList.get(rowIndex);

        // the plan hash value is passed as a string; a negative value is left out
        long pn = entity.getPlanHashValue();

        String pStr = null;
        if (pn >= 0) {
            pStr = pn + "";
        }

        return LinkingUtil.getSqlTuningOneStmtURL(
                                                 getContextPath(),
                                                 getTargetName(),
                                                 getTargetType(),
                                                 entity.getSignature(),
                                                 pStr,
                                                 getCurrentUrl()
                                                 );
    }

    /************************************ override methods **********************************************************/
    protected String[][] getColumns() {return null;}

    protected int[] getColumnTypes() {
        return COLUMN_TYPES;
    }

    /**
     * Sets m_node to "emptyNode" for a null or empty result and to "okNode" otherwise. Sorting
     * runs only for a non-empty list.
     */
    protected void init(EMConnection conn) throws Exception {
        m_sqlList = getActiveSqls(conn);
        if(m_sqlList == null || m_sqlList.size() == 0) {
            m_node = "emptyNode";
            return;
        }
        else
            m_node = "okNode";
        sort(m_sqlList, m_sids);
    }

    protected void initTwoDDataSource() {
        m_columnTypes = COLUMN_TYPES;
        // One sorting-status slot per column, all starting at 0.
        m_sortingStatus = new int[TABLE_COLUMN_NUMBER];
        for(int i = 0; i < m_columnTypes.length; i++)
            m_sortingStatus[i] = 0;
        return;
    }

    /**
     * SID cells link to session details, tagged with this page's source name. Text and status
     * cells link to SQL details, and user cells link to the user view with the current URL as the
     * way back. All other columns return null.
     */
    public String getUrlAt(int row, int col) {
        String pathInUrl=null;
        if(col== SID_COLUMN) {
            String path = "/console/database/instance/sessionDetails";
            String url = "doLoad";
            String sid = ((Integer)getDataAt(row, SID_COLUMN)).toString();
            return LinkingUtil.getSessionDetailsURL(getContextPath(),path,url,getTargetName(), getTargetType(),sid,SOURCE_NAME,"1");
        }
        else if(col == SQL_TEXT_COLUMN || col == STATUS_COLUMN)
        {
            SqlEntity entity = (SqlEntity)m_sqlList.get(row);
           String planHashValue = String.valueOf(entity.getPlanHashValue());
            // For SWRF the link needs only the SQL id and plan hash. Otherwise it identifies the
            // cursor by parsing schema, hash value, address and child number, with "RT_MAN" as the
            // back context.
            if (m_bSWRF){
                pathInUrl = LinkingUtil.getSQLDetailsURL10g(
                                                getContextPath(),
                                                getTargetName(),
                                                getTargetType(),
                                                entity.getSqlId(),
                                                planHashValue,
                                                null,   // parsing schema
                                                null,   // hash value
                                                null,   // address
                                                null,   // child number
                                                null,   // Back Context
                                                "doLoad",
                                                "1"
                                                );
            }
            else {
                pathInUrl=LinkingUtil.getRTSQLDetailsURLPre10g(
                                                getContextPath(),
                                                getTargetName(),
                                                getTargetType(),
                                                entity.getParsingSchema(),
                                                entity.getHashValue(),
                                                entity.getAddress(),
                                                Integer.toString(entity.getChildNumber()),
                                                Long.toString(entity.getPlanHashValue ()),
                                                "RT_MAN",  // BACK CONTEXT
                                                null,
                                                null
                                                );
            }
         }
         else if (col == PARSING_USER_COLUMN || col == EXECUTING_USER_COLUMN){
             String userName = (String)getDataAt(row, col);
             pathInUrl = LinkingUtil.getViewUserURL(getContextPath(), getTargetName(),
                                                    getTargetType(),userName, getCurrentUrl());
         }
         return pathInUrl;
    }

    public String getImageAt(int row, int col){
            String warning = null;
            if(col == STATUS_COLUMN) {
                SqlEntity entity = (SqlEntity)m_sqlList.get(row);

                int severity = entity.getMaxSeverity();

                // No icon is shown until an assessment has completed, whatever severity the entity
                // holds.
                if (!m_bAssessment)
                {
                return null;
                }

                // Severity 22 gives the warning icon, 25 or more the critical icon, and below 20
                // the ok icon.
                warning = "images/ok.gif";
                // 25 and 20 are the critical and warning severity levels
                if (severity >= 25)
                    warning = "images/critical.gif";
                else if ((severity >=  20))
                    warning = "images/warning.gif";
            }
            String url = new StringBuffer().append(getContextPath()).append("/").
	                  append(warning).toString();
            return url;
    }

     /**
      * Status and SID columns get fixed alignment codes, and every other column uses the base
      * class alignment.
      */
     public int getColumnAlignment(int column) {
         if (column == STATUS_COLUMN)
            return 203;
         else if (column == SID_COLUMN)
            return 202;
         else
            return super.getColumnAlignment(column);
     }

    public boolean isColumnHidden(int column) {
        // In SWRF mode the status and parsing-user columns are hidden.
        if (m_bSWRF && (column == STATUS_COLUMN || column == PARSING_USER_COLUMN)) {
            return true;
        }
        else
            return false;
    }

    public String getNoData() {
        return ResourceBundle.getBundle((dbMsgClass == null? (dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass).getName(), this.getLocale()).getString("TABLE_NO_DATA");
    }

    /*************************** end of override methods *****************************************************************/

    protected ArrayList getActiveSqls(EMConnection conn) throws SQLException
    {
        PreparedStatement pStmt72 = null;
        ResultSet rset72 = null;
        ArrayList p = null;

        // The version and privilege flags, together with the number of sids, decide which query
        // text is produced.
        boolean is73OrHigher = conn.isFeatureEnabled(0);
        boolean is90OrHigher = conn.isCompatibleVersionEqualOrHigher("9.0");
	boolean hasDBAppsPrivs = conn.hasAdditionalDbappsPrivs();

        String query = ActiveSqlsSQLList.getActiveSqlsQuery(
							    m_sids.length,
							    is73OrHigher,
							    is90OrHigher,
							    hasDBAppsPrivs);

        // A null query means no statement can be built, so the caller sees null and init treats it
        // as empty.
        if (query == null)
        {
            return null;
        }
        try {
            pStmt72 = conn.prepareStatement(query);
            int len = m_sids.length;
            // each sid is bound twice: at i + 1 and at i + 1 + len
            for(int i =0; i < len; i++) {
                // The query holds two runs of len placeholders. With sids ["12","34"], parameters
                // 1 and 3 get "12", and 2 and 4 get "34".
                pStmt72.setString(i + 1, m_sids[i]);
                pStmt72.setString(i + 1 + len, m_sids[i]);
            }
            rset72 = pStmt72.executeQuery();

            p = new ArrayList();
            while(rset72.next()) {
                SqlEntity entity = createSqlEntityObject(rset72, conn);
                p.add(entity);
            }
       }
       finally {
         // Statement and result set are closed even when the query or row reading throws.
         JDBCUtil.close(pStmt72,rset72);
       }
       return p;
    }

    /**
     * Reads 22 columns by position, so this order must match the query's select list exactly.
     */
    private SqlEntity createSqlEntityObject(ResultSet rset72, EMConnection conn) throws SQLException {
        int i = 1;
        String sqlId = rset72.getString(i++);
        long hv = rset72.getLong(i++);

        String ps =         rset72.getString(i++);
        
        String aa = rset72.getString(i++);
        String sqlText = rset72.getString(i++);
        long diskReads = rset72.getLong(i++);

        long bufferGets = rset72.getLong(i++); 
        long execs = rset72.getLong(i++);
        long sharedMem = rset72.getLong(i++);
        int persistantMem = rset72.getInt(i++);

        int sorts = rset72.getInt(i++);
        long parseCalls = rset72.getLong(i++);
        int commandType = rset72.getInt(i++);
        int numChild = rset72.getInt(i++);
        int runtimeMem = rset72.getInt(i++);
        long rowsProcessed = rset72.getLong(i++);
        String exec = rset72.getString(i++);
        String parsing = rset72.getString(i++);
        int sid =  rset72.getInt(i++);
        String module = rset72.getString(i++);
        String application = rset72.getString(i++);
        int version = rset72.getInt(i++);

        //create the SQL entity
        SqlEntity entity = new SqlEntity(sqlId, hv, numChild, ps, aa);

        //initialize entity with SQL text.
        entity.setSqlText(sqlText);


        entity.setCommandType(commandType);
        entity.setSharableMem(sharedMem);
        entity.setExecutions(execs);
        entity.setParseCalls(parseCalls);
        entity.setOpenVersions(version);

        entity.setDiskReads(diskReads);
        // A statement with zero executions gets 0 per execution instead of a division by zero.
        if (execs == 0)
        {
            entity.setDiskReadsPerExec(0);
        }
        else
        {
            // Integer division truncates: 1000 disk reads over 3 executions gives 333.
            entity.setDiskReadsPerExec(diskReads / execs);
        }

        entity.setBufferGets(bufferGets);
        if (execs == 0)
        {
            entity.setBufferGetsPerExec(0);
        }
        else
        {
            entity.setBufferGetsPerExec(bufferGets / execs);
        }

        entity.setRowsProcessed(rowsProcessed);
        entity.setSorts(sorts);
        entity.setParsingUser(parsing);
        entity.setExecutingUser(exec);
        entity.setSid(sid);
        entity.setModule(module);
        entity.setApplication(application);
        return entity;
     }

    // moves the entities to the front of the list in the order of the given sids
    private void sort(ArrayList list, String[] sids) {
        int i =0;
        int j = 0;
        int size = list.size();
        int count = 0;
        // Each step swaps matching rows into the next front slot. For sids ["7","3"] and row sids
        // [3,7,3], the row with sid 7 swaps to slot 0, giving [7,3,3]. The outer loop runs over
        // sids.length - 1 entries.
        for(i = 0; i < sids.length - 1; i++) {
            int sid = -1;
            try {
                // An id that cannot be parsed stays -1 and matches only entities whose sid is -1.
                sid= Integer.parseInt(sids[i]);
            } catch (Exception e){}
            for(j = count ; j < size; j++) {
                SqlEntity entity = (SqlEntity)list.get(j);
                if(sid == entity.getSid()) {
                    Object backup = list.get(count);
                    list.set(count, entity);
                    list.set(j, backup);
                    count++;
                }
            }
        }
    }

    /**
     * Returns the first selected entity in list order, or null if none is selected or the list was
     * never loaded.
     */
    public SqlEntity getFirstSelectedSqlEntity() {
        ArrayList p = new ArrayList();
        if (m_sqlList != null)
        {
            for(int i = 0 ; i < m_sqlList.size(); i++)
            {
                SqlEntity entity =  (SqlEntity)m_sqlList.get(i);
                if (entity.getSelected())
                {
                    return entity;
                }
            }
        }
        return null;
    }

    /**
     * Each selected entity becomes a statement keyed by SQL id and plan hash. All of them are
     * initialized together over conn, and the set name, owner and description must already be set
     * on this bean.
     */
    public SQLTuningSet createSQLTuningSetBean(EMConnection conn) throws SQLException
    {
        Vector statements = new Vector();

        for(int i = 0; i < m_sqlList.size(); i++)
        {
            SqlEntity entity =  (SqlEntity)m_sqlList.get(i);
            if (entity.getSelected())
            {
                SQLStmt stmt = new SQLStmt(entity.getSqlId(), null, entity.getPlanHashValue());

                stmt.setDataSource(0);

                statements.addElement(stmt);
            }
        }

        SQLStmt[] stmts = (SQLStmt[]) statements.toArray(new SQLStmt[0]);

        //initialize the SQLStmt beans
        SQLStmt.initAll(conn, stmts);

        SQLTuningSet bean = new SQLTuningSet();
        bean.setSTSName(getStsName());
        bean.setSTSOwner(getStsOwner());
        bean.setSTSDescription(getStsDescription());
        bean.setStatements(statements);

        return bean;
    }

    /**
     * A missing class is rethrown as an Error, so callers need no checked exception handling.
     */
    static Class classForName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /***************************************class and class member**************************************************/

    private int m_rows = 25;
    /**
     * Stays null until setSids is called; getActiveSqls reads its length.
     */
    private String[] m_sids = null;
    /**
     * Holds the fetched rows in table order; paging, selection and tuning-set building all index
     * into this list.
     */
    protected ArrayList                 m_sqlList;
    /**
     * Set only at the start of doSqlAssessment and cleared on failure; getImageAt checks it.
     */
    private boolean                       m_bAssessment = false;
    private String[] m_columnNames = null;
    private String  m_lastUpdatedTime = null;
    private String  m_currentUrl = "";
    private boolean m_bSWRF = false;
    private int m_indexSelected = 0;
    private String m_stsName;
    private String m_stsOwner;
    private String m_StsDescription;

    private static final Category s_log = Category.getInstance("em.db.perf.sql");
    /**
     * One type code per column, in column index order; its length must equal TABLE_COLUMN_NUMBER.
     */
    private static final int[] COLUMN_TYPES = {102, 100, 100, 1, 1, 1, 100, 100, 0, 0};

    private static final String CONTROL_PATH_SESSION_DETAIL = "/console/database/instance/sessionDetails";
    private static final String SOURCE_NAME = "activeSqls";
    /**
     * Column indices shared by getDataAt, getUrlAt, getImageAt and the label order in
     * getColumnNames.
     */
    public static final int STATUS_COLUMN = 0;
    public static final int SQL_TEXT_COLUMN = 1;
    public static final int SID_COLUMN = 2;
    public static final int BUFFER_GETS_COLUMN = 3;
    public static final int DISK_READS_COLUMN = 4;
    public static final int SHAREABLE_MEM_COLUMN = 5;
    public static final int EXECUTING_USER_COLUMN = 6;
    public static final int PARSING_USER_COLUMN = 7;
    public static final int APPLICATION_COLUMN = 8;
    public static final int MODULE_COLUMN = 9;
    public static final int TABLE_COLUMN_NUMBER = 10;
    /**
     * Lazily filled cache for the message bundle class, set on first use by classForName.
     */
    static Class dbMsgClass;

}
