/*
 * Builds a sortable 15-column table of SQL statements for one monitored target from stored
 * snapshot summaries. The table holds either the top statements by buffer gets or only the
 * statements flagged by evaluations. init drives loading: getTopSqls first calls getSnapId, which
 * picks the latest evaluated snapshot and fills the shared snapshot id, target GUID, totals and
 * timestamps, then reads one SqlEntity per statement. initSqlProblemStatus then attaches
 * severities to those entities. The rendering methods read the resulting m_sqlList, and sort
 * reorders it in place through one reused comparator while tracking a status per column.
 */
package oracle.sysman.emo.perf.bean.sql;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.ResourceBundle;

import oracle.sysman.db.adm.LinkingUtil;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emo.adm.DBMonitoringTwoDDataSource;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

public class TopSqlReport extends DBMonitoringTwoDDataSource {
    /**
     * Loaded statements in display order; null when the snapshot has no matching rows, which
     * getRowCount reports as zero.
     */
    private ArrayList m_sqlList;
    /**
     * Returned by getRows; nothing in this class changes it from 25.
     */
    private int m_rows = 25;
    private String m_contextPath = "";
    /**
     * Snapshot picked by getSnapId; stays -1 on a fresh instance if no summary row matches, and is
     * bound into every later query.
     */
    private long m_snapId = -1L;
    /**
     * Snapshot totals from the piece -1 summary row, used as denominators for the percentage
     * columns of each statement.
     */
    private long m_sumDiskReads = -1L;
    private long m_sumBufferGets = -1L;
    private String m_targetGuid = null;
    private String m_evalTime = null;
    /**
     * Start of the collection window, the end timestamp minus elapsed time; null when both are
     * equal, which makes getTimeIntervalDesc return null and getUrlAt fall back to the end time.
     */
    private Timestamp m_startCollectionTimestamp = null;
    private Timestamp m_endCollectionTimestamp = null;
    private TopSqlReport.MyRowComparator m_rowComparator = null;
    /**
     * Overwritten for each entity created, so the last statement read decides whether the CPU and
     * elapsed time columns are hidden.
     */
    private boolean m_bHideTimeColumns = false;
    private String[] m_columnNames = null;
    /**
     * True selects every first piece of the snapshot; false keeps only statements that have an
     * eval_type 1 evaluation and also switches the header and description keys.
     */
    private boolean m_bTopSqlReport = true;
    /**
     * Per-column type codes indexed like the column constants; the comparator treats code 1 as
     * numeric.
     */
    private static final int[] COLUMN_TYPES;
    public static final int STATUS_COLUMN = 0;
    public static final int SQL_TEXT_COLUMN = 1;
    public static final int BUFFER_GETS_COLUMN = 2;
    public static final int BUFFER_GETS_PERCENT_COLUMN = 3;
    public static final int BUFFER_GETS_PER_EXEC_COLUMN = 4;
    public static final int EXECUTIONS_COLUMN = 5;
    public static final int DISK_READS_COLUMN = 6;
    public static final int DISK_READS_PERCENT_COLUMN = 7;
    public static final int DISK_READS_PER_EXEC_COLUMN = 8;
    public static final int CPU_TIME_COLUMN = 9;
    public static final int ELAPSED_TIME_COLUMN = 10;
    public static final int PARSE_CALLS_COLUMN = 11;
    public static final int SORTS_COLUMN = 12;
    public static final int SHAREABLE_MEM_COLUMN = 13;
    public static final int MODULE_COLUMN = 14;
    /**
     * getColumnCount, getColumnNames and initTwoDDataSource hard-code the same count of 15.
     */
    public static final int TABLE_COLUMN_NUMBER = 15;
    /**
     * Message bundle class shared by all instances, filled on first use through classForName.
     */
    static Class dbMsgClass;

    public TopSqlReport() {
        this.setIndexOfFirstVisibleRow(0);
    }

    public String getHeader() {
        return ResourceBundle.getBundle((dbMsgClass == null ? (dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass).getName(), this.getLocale()).getString(this.m_bTopSqlReport ? "TOP_SQL_REPORT_HEADER" : "PROBLEM_SQL");
    }

    public String getPageDesc() {
        return ResourceBundle.getBundle((dbMsgClass == null ? (dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass).getName(), this.getLocale()).getString(this.m_bTopSqlReport ? "TOP_SQL_REPORT_DESC" : "BAD_SQL_REPORT_DESC");
    }

    public String getTimeIntervalDesc() {
        ResourceBundle bundle = ResourceBundle.getBundle((dbMsgClass == null ? (dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass).getName(), this.getLocale());
        MessageFormat form = new MessageFormat(bundle.getString("TIME_INTERVAL_DESC"));
        String desc = "";
        // Both ends are needed; when getSnapId cleared the start because it equalled the end, the
        // method returns null instead of a one-point interval.
        if (this.m_startCollectionTimestamp != null && this.m_endCollectionTimestamp != null) {
            // Style 2 is DateFormat.MEDIUM for both date and time, localized to the page locale.
            String startDateTime = DateFormat.getDateTimeInstance(2, 2, this.getLocale()).format(this.m_startCollectionTimestamp);
            String endDateTime = DateFormat.getDateTimeInstance(2, 2, this.getLocale()).format(this.m_endCollectionTimestamp);
            Object[] arg = new String[]{startDateTime, endDateTime};
            desc = form.format(arg);
        } else {
            desc = null;
        }

        return desc;
    }

    public int getRows() {
        return this.m_rows;
    }

    public MetricResult collectMetricResult() throws Exception {
        return null;
    }

    public int getRowCount() {
        if (this.m_sqlList == null) {
            return 0;
        } else {
            int size = this.m_sqlList.size();
            return size;
        }
    }

    /**
     * nRowIndex must be below getRowCount; values come from getRowDataAt, the same extractor the
     * comparator sorts by.
     */
    public Object getDataAt(int nRowIndex, int nColIndex) {
        return this.getRowDataAt(this.m_sqlList.get(nRowIndex), nColIndex);
    }

    /**
     * Maps a column constant to a boxed value of the row's SqlEntity; an index outside 0 to 14
     * yields null.
     */
    protected Object getRowDataAt(Object oRowData, int nColIndex) {
        SqlEntity sql = (SqlEntity)oRowData;
        Object oData = null;
        switch (nColIndex) {
            case 0:
                oData = new Integer(sql.getMaxSeverity());
                break;
            case 1:
                String text = sql.getSqlText();
                // The table shows at most 50 characters; the full text stays in the entity.
                if (text.length() > 50) {
                    oData = text.substring(0, 50);
                } else {
                    oData = text;
                }
                break;
            case 2:
                oData = new Long(sql.getBufferGets());
                break;
            case 3:
                oData = new Double(sql.getPercentBufferGets());
                break;
            case 4:
                oData = new Long(sql.getBufferGetsPerExec());
                break;
            case 5:
                oData = new Long(sql.getExecutions());
                break;
            case 6:
                oData = new Long(sql.getDiskReads());
                break;
            case 7:
                oData = new Double(sql.getPercentDiskReads());
                break;
            case 8:
                oData = new Long(sql.getDiskReadsPerExec());
                break;
            case 9:
                // Times are stored in microseconds and shown as seconds with two decimals, e.g.
                // 1500000 becomes 1.50.
                oData = formatMicroSecs(sql.getCpuTime());
                break;
            case 10:
                oData = formatMicroSecs(sql.getElapsedTime());
                break;
            case 11:
                oData = new Long(sql.getParseCalls());
                break;
            case 12:
                oData = new Integer(sql.getSorts());
                break;
            case 13:
                oData = new Long(sql.getSharableMem());
                break;
            case 14:
                oData = sql.getModule();
        }

        return oData;
    }

    public int getColumnCount() {
        return 15;
    }

    protected String[][] getColumns() {
        return (String[][])null;
    }

    protected int[] getColumnTypes() {
        return COLUMN_TYPES;
    }

    protected void init(EMConnection conn) throws Exception {
        // Column types, names and sort status are set up before rows are loaded, because sort and
        // the renderer read them.
        this.initTwoDDataSource();
        // getTopSqls returns null rather than an empty list when nothing matches, so both cases
        // choose emptyNode.
        this.m_sqlList = this.getTopSqls(conn);
        if (this.m_sqlList != null && this.m_sqlList.size() != 0) {
            this.m_node = "okNode";
        } else {
            this.m_node = "emptyNode";
        }

        // Runs after loading because severities are attached to entities already in the list; it
        // returns at once on a null list.
        this.initSqlProblemStatus(this.m_sqlList, conn);
    }

    protected void initTwoDDataSource() {
        this.m_columnTypes = COLUMN_TYPES;
        this.m_columnNames = this.getColumnNames();
        // The status array is sized from the names array, and the loop below assumes it has 15
        // entries.
        this.m_sortingStatus = new int[this.m_columnNames.length];

        for(int i = 0; i < 15; ++i) {
            this.m_sortingStatus[i] = 1;
        }

        // Column 0 starts with status 3, the value sort records for a descending order.
        this.m_sortingStatus[0] = 3;
    }

    /**
     * The first argument is used as the row index and the second as the column; only the status
     * and SQL text columns get a link, others return null.
     */
    public String getUrlAt(int nColIndex, int nColIndex2) {
        String xlink = null;
        if(nColIndex2 != 1 && nColIndex2 != 0) {
            return xlink;
        } else {
            SqlEntity sql = (SqlEntity)this.m_sqlList.get(nColIndex);
            String sql_text = sql.getSqlText();
            String suffix = sql_text != null && sql_text.length() > 31 ? sql_text.substring(0, 31) : "";
            String act = "doLoad";
            // Uses the end time as the start when no separate start exists, so the link then spans
            // one instant; the end timestamp must already be set by getSnapId.
            String startMillis = Long.toString((this.m_startCollectionTimestamp != null ? this.m_startCollectionTimestamp : this.m_endCollectionTimestamp).getTime());
            String endMillis = Long.toString(this.m_endCollectionTimestamp.getTime());
            String hv = sql.getHashValue();
            // Link target is the historical SQL detail page keyed by the statement's hash value
            // and the window in epoch milliseconds.
            xlink = LinkingUtil.getHistSQLDetailsURLPre10g(this.getContextPath(), this.getTargetName(), this.getTargetType(), hv, (String)null, startMillis, endMillis, (String)null, (String)null, (String)null, (String)null);
            return xlink;
        }
    }

    public String getImageAt(int nRowIndex, int nColIndex) {
        String image = null;
        if (nColIndex == 0) {
            SqlEntity sql = (SqlEntity)this.m_sqlList.get(nRowIndex);
            int maxSeverity = sql.getMaxSeverity();
            image = "images/ok.gif";
            // Severity thresholds: 25 and above is critical, 20 to 24 warning, anything lower ok;
            // e.g. severity 20 gives warning.gif.
            if (maxSeverity >= 25) {
                image = "images/critical.gif";
            } else if (maxSeverity >= 20) {
                image = "images/warning.gif";
            }
        }

        return this.getContextPath() + "/" + image;
    }

    public int getColumnAlignment(int nColIndex) {
        // Column 0 gets a fixed alignment code; other columns use the base class rule.
        if (nColIndex == 0) {
            return 203;
        } else {
            int align = super.getColumnAlignment(nColIndex);
            return align;
        }
    }

    public boolean isColumnHidden(int nColIndex) {
        // Only the CPU time and elapsed time columns can be hidden, and only when
        // m_bHideTimeColumns was set during loading.
        return this.m_bHideTimeColumns && (nColIndex == 9 || nColIndex == 10);
    }

    public String getNoData() {
        ResourceBundle bundle = ResourceBundle.getBundle((dbMsgClass == null ? (dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass).getName(), this.getLocale());
        String msg = bundle.getString("TABLE_NO_DATA");
        return msg;
    }

    protected ArrayList getTopSqls(EMConnection conn) throws SQLException {
        // Java evaluates arguments left to right, so getSnapId fills m_targetGuid before it is
        // read as the third argument; reordering them would pass the GUID from before this load.
        this.m_evalTime = this.getMaxEvalTime(conn, this.getSnapId(conn), this.m_targetGuid);
        ArrayList res = null;
        PreparedStatement stmt = null;
        ResultSet rset = null;
        // Both queries keep only piece 0 rows ordered by buffer gets descending; the second also
        // joins distinct eval_type 1 evaluations of the same snapshot, which needs the snapshot
        // and GUID bound twice.
        String SQL_SQL = this.m_bTopSqlReport ? "SELECT s.piece, s.sql_text, s.plan_hash_value, s.module, s.sharable_mem, s.sorts, s.loaded_versions, s.executions, s.loads, s.invalidations, s.parse_calls, s.disk_reads, s.disk_reads / s.executions, s.buffer_gets, s.buffer_gets / s.executions, s.rows_processed, s.command_type, s.address, s.hash_value, s.version_count, s.cpu_time, s.elapsed_time, s.outline_sid, s.outline_category FROM mgmt_sql_summary s WHERE s.snap_id = :1 AND s.target_guid = hextoraw(:2) AND s.piece = 0 ORDER BY s.buffer_gets desc, s.address, s.hash_value, s.plan_hash_value, s.piece" : "SELECT s.piece, s.sql_text, s.plan_hash_value, s.module, s.sharable_mem, s.sorts, s.loaded_versions, s.executions, s.loads, s.invalidations, s.parse_calls, s.disk_reads, s.disk_reads / s.executions, s.buffer_gets, s.buffer_gets / s.executions, s.rows_processed, s.command_type, s.address, s.hash_value, s.version_count, s.cpu_time, s.elapsed_time, s.outline_sid, s.outline_category FROM mgmt_sql_summary s, (SELECT hash_value, address, plan_hash_value from mgmt_sql_evaluation e WHERE eval_type = 1 AND snap_id = :1 AND target_guid = hextoraw(:2) GROUP BY hash_value, address, plan_hash_value) e WHERE s.snap_id = :3 AND s.target_guid = hextoraw(:4) AND s.piece = 0 AND s.hash_value = e.hash_value AND s.address = e.address AND s.plan_hash_value = e.plan_hash_value ORDER BY s.buffer_gets desc, s.address, s.hash_value, s.plan_hash_value, s.piece";

        try {
            stmt = conn.prepareStatement(SQL_SQL);
            stmt.setLong(1, this.m_snapId);
            stmt.setString(2, this.m_targetGuid);
            // Parameters 3 and 4 exist only in the problem SQL variant with its evaluation
            // subquery.
            if (!this.m_bTopSqlReport) {
                stmt.setLong(3, this.m_snapId);
                stmt.setString(4, this.m_targetGuid);
            }

            rset = stmt.executeQuery();
            res = new ArrayList();
            // An empty result returns null, not the empty list; otherwise the cursor stays on the
            // first row for the loop below.
            if (!rset.next()) {
                return null;
            }

            // createSqlEntityObject consumes the current row and advances the cursor itself, so
            // this loop ends once that advance passes the last row.
            while(!rset.isAfterLast()) {
                SqlEntity sql = this.createSqlEntityObject(rset, conn, this.m_sumDiskReads, this.m_sumBufferGets);
                res.add(sql);
            }
        } finally {
            // Closes statement and result set whether reading succeeds or throws.
            JDBCUtil.close(stmt, rset);
        }

        return res;
    }

    public boolean getTopSqlReportType() {
        return this.m_bTopSqlReport;
    }

    public void setTopSqlReportType(boolean bTopSqlReport) {
        this.m_bTopSqlReport = bTopSqlReport;
    }

    /**
     * Reads every evaluation of the snapshot and passes each row's severity to the matching
     * statement; statements without an evaluation keep whatever severity the entity started with.
     */
    protected void initSqlProblemStatus(ArrayList sqlList, EMConnection conn) throws SQLException {
        if (sqlList == null) {
            return;
        }

        PreparedStatement stmt = null;
        ResultSet rset = null;
        String SQL_SQL_PROBLEMS = "SELECT e.address, e.hash_value, e.plan_hash_value, e.reason_code, e.severity FROM mgmt_sql_evaluation e WHERE e.snap_id = :1 AND e.target_guid = hextoraw(:2) ORDER BY e.address, e.hash_value, e.plan_hash_value";

        try {
            stmt = conn.prepareStatement(SQL_SQL_PROBLEMS);
            stmt.setLong(1, this.m_snapId);
            stmt.setString(2, this.m_targetGuid);
            rset = stmt.executeQuery();

            while(rset.next()) {
                int arg = 1;
                String address = rset.getString(arg++);
                String hashValue = rset.getString(arg++);
                long planHashValue = rset.getLong(arg++);
                int reasonCode = rset.getInt(arg++);
                int severity = rset.getInt(arg++);
                this.setProblemsToSqlObject(sqlList, address, hashValue, planHashValue, reasonCode, severity);
            }
        } finally {
            JDBCUtil.close(stmt, rset);
        }

    }

    private static String formatMicroSecs(long microsecs) {
        return (new DecimalFormat("#0.00")).format((double)microsecs * 1.0D / 1000000.0D);
    }

    /**
     * Linear search for the first entity with the same address, hash value and plan hash value;
     * evaluation rows without a match in the list are ignored.
     */
    private void setProblemsToSqlObject(ArrayList sqlList, String address, String hashValue, long planHashValue, int reasonCode, int severity) {
        int size = sqlList.size();

        for(int j = 0; j < size; ++j) {
            SqlEntity sql = (SqlEntity)sqlList.get(j);
            if (address.equals(sql.getAddress()) && hashValue.equals(sql.getHashValue()) && planHashValue == sql.getPlanHashValue()) {
                sql.setMaxSeverity(severity);
                break;
            }
        }

    }

    /**
     * Status 1 marks a column that is not the current sort column; for it the requested direction
     * is inverted.
     */
    public void sort(int columnIndex, boolean sortInInt) {
        if (this.m_sortingStatus[columnIndex] == 1) {
            sortInInt = !sortInInt;
        }

        Collections.sort(this.m_sqlList, this.getRowComparator(columnIndex, sortInInt));

        // Resets every other column to 1; entries with status 0 are left unchanged.
        for(int i = 0; i < this.m_sortingStatus.length; ++i) {
            if (this.m_sortingStatus[i] != 0) {
                this.m_sortingStatus[i] = 1;
            }
        }

        // Records 2 for ascending and 3 for descending; e.g. sort(2, true) on a column with status
        // 1 sorts descending and stores 3.
        this.m_sortingStatus[columnIndex] = sortInInt ? 2 : 3;
    }

    public String[] getColumnNames() {
        // Names are built once per instance in the locale current at that time and cached; their
        // order must match the column constants.
        if (this.m_columnNames == null) {
            this.m_columnNames = new String[15];
            ResourceBundle bundle = ResourceBundle.getBundle((dbMsgClass == null ? (dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass).getName(), this.getLocale());
            int k = 0;
            this.m_columnNames[k++] = bundle.getString("ASSESSMENT");
            this.m_columnNames[k++] = bundle.getString("TSQL_TEXT");
            this.m_columnNames[k++] = bundle.getString("TSQL_BUFFER_GETS");
            this.m_columnNames[k++] = bundle.getString("TSQL_GETS_PERCENT");
            this.m_columnNames[k++] = bundle.getString("TSQL_EXEC_GETS");
            this.m_columnNames[k++] = bundle.getString("TSQL_EXECS");
            this.m_columnNames[k++] = bundle.getString("TSQL_DISK_READS");
            this.m_columnNames[k++] = bundle.getString("TSQL_READS_PERCENT");
            this.m_columnNames[k++] = bundle.getString("TSQL_EXEC_READS");
            // Columns 9 and 10 use numeric bundle keys.
            this.m_columnNames[k++] = bundle.getString("2442");
            this.m_columnNames[k++] = bundle.getString("2443");
            this.m_columnNames[k++] = bundle.getString("TSQL_PARSE_CALLS");
            this.m_columnNames[k++] = bundle.getString("TSQL_SORTS");
            this.m_columnNames[k++] = bundle.getString("TSQL_SHARE_MEM");
            this.m_columnNames[k++] = bundle.getString("TSQL_MODULE");
        }

        return this.m_columnNames;
    }

    private long getSnapId(EMConnection conn) throws SQLException {
        PreparedStatement stmt = null;
        ResultSet rset = null;
        // Finds the totals row (piece -1) of the snapshot whose collection time equals the newest
        // eval_type 1 evaluation for the named target; its start time is collection time minus
        // elapsed time, taken as 0 when null.
        String SQL_SNAPID = "SELECT s.snap_id, s.target_guid, s.disk_reads, s.buffer_gets, s.collection_timestamp, s.collection_timestamp - nvl(elapsed_time, 0) FROM mgmt_targets t, mgmt_sql_summary s WHERE t.target_name = :1 AND t.target_type = :2 AND t.target_guid = s.target_guid AND s.piece = -1 AND s.collection_timestamp = (SELECT MAX(e.collection_timestamp) FROM mgmt_sql_evaluation e WHERE e.target_guid = s.target_guid AND e.eval_type = 1  AND e.snap_id = s.snap_id)";

        try {
            stmt = conn.prepareStatement(SQL_SNAPID);
            stmt.setString(1, this.getTargetName());
            stmt.setString(2, this.getTargetType());
            rset = stmt.executeQuery();
            // Only the first row is read; with no row every field keeps its earlier value.
            if (rset.next()) {
                this.m_snapId = rset.getLong(1);
                this.m_targetGuid = rset.getString(2);
                this.m_sumDiskReads = rset.getLong(3);
                this.m_sumBufferGets = rset.getLong(4);
                this.m_endCollectionTimestamp = rset.getTimestamp(5);
                this.m_startCollectionTimestamp = rset.getTimestamp(6);
                // Equal start and end, as when elapsed time is null or 0, leave no window, so the
                // start is cleared.
                if (this.m_startCollectionTimestamp.equals(this.m_endCollectionTimestamp)) {
                    this.m_startCollectionTimestamp = null;
                }
            }
        } finally {
            JDBCUtil.close(stmt, rset);
        }

        return this.m_snapId;
    }

    private String getMaxEvalTime(EMConnection conn, long snapId, String targetGuid) throws SQLException {
        PreparedStatement stmt = null;
        ResultSet rset = null;
        // Oracle date format pattern, quoted as a SQL literal and inserted into the query text by
        // MessageFormat.
        String evalTimeStr = "'HH:MI:SS PM Mon DD YYYY'";
        String SQL_EVALTIME = MessageFormat.format("SELECT MAX(to_char(e.eval_timestamp, {0})) FROM mgmt_sql_evaluation e WHERE e.target_guid = :1 AND e.eval_type = 1  AND e.snap_id = :2", evalTimeStr);
        // Stays null when the query returns no row.
        String evalTime = null;

        try {
            stmt = conn.prepareStatement(SQL_EVALTIME);
            stmt.setString(1, targetGuid);
            stmt.setLong(2, snapId);
            rset = stmt.executeQuery();
            if (rset.next()) {
                evalTime = rset.getString(1);
            }
        } finally {
            JDBCUtil.close(stmt, rset);
        }

        return evalTime;
    }

    /**
     * Reads one statement from the current row, with column positions fixed by the select lists in
     * getTopSqls, and leaves the cursor on the next statement's row or after the last row.
     */
    private SqlEntity createSqlEntityObject(ResultSet rset, EMConnection conn, long sumDiskReads, long sumBufferGets) throws SQLException {
        int arg = 1;
        int piece;
        // skip rows until one holds the first piece of a statement
        for(piece = rset.getInt(arg++); piece != 0 && rset.next(); piece = rset.getInt(arg++)) {
        }

        // Returns null only if the rows ran out before a piece 0 row was found.
        if (piece != 0) {
            return null;
        } else {
            StringBuffer sqlText = new StringBuffer(rset.getString(arg++));
            long planHashValue = rset.getLong(arg++);
            String module = rset.getString(arg++);
            long sharableMem = rset.getLong(arg++);
            int sorts = rset.getInt(arg++);
            // Position 7 (loaded_versions) is skipped; position 9 (loads) is read and discarded
            // and position 10 (invalidations) skipped.
            arg++;
            long executions = rset.getLong(arg++);
            rset.getInt(arg++);
            arg++;
            long parseCalls = rset.getLong(arg++);
            long diskReads = rset.getLong(arg++);
            // Position 13 holds the per-execution disk reads computed by the query; the value is
            // recomputed here with integer division instead.
            arg++;
            long diskReadsPerExec = diskReads / executions;
            // The percentage keeps two decimals by scaling before dividing: 1234 reads of 5000
            // give 12340000 / 5000 = 2468, stored as 24.68.
            long percentDuskReads = diskReads * 10000L / sumDiskReads;
            double percentDiskReads = (double)percentDuskReads / 100.0D;
            long bufferGets = rset.getLong(arg++);
            // Position 15, per-execution buffer gets from the query, is skipped for the same
            // reason.
            arg++;
            long bufferGetsPerExec = bufferGets / executions;
            long percentGetsReads = bufferGets * 10000L / sumBufferGets;
            double percentBufferGets = (double)percentGetsReads / 100.0D;
            long rowsProcessed = rset.getLong(arg++);
            int commandType = rset.getInt(arg++);
            String address = rset.getString(arg++);
            String hashValue = rset.getString(arg++);
            // Position 20 (version_count) is skipped; the outline columns 23 and 24 are never
            // read.
            arg++;
            long cpuTime = rset.getLong(arg++);
            long elapsedTime = rset.getLong(arg++);
            SqlEntity ids = new SqlEntity(address, hashValue, 0);
            ids.setCommandType(commandType);
            ids.setSharableMem(sharableMem);
            ids.setExecutions(executions);
            ids.setParseCalls(parseCalls);
            ids.setOpenVersions(1);
            ids.setDiskReads(diskReads);
            ids.setDiskReadsPerExec(diskReadsPerExec);
            ids.setPercentDiskReads(percentDiskReads);
            ids.setBufferGets(bufferGets);
            ids.setBufferGetsPerExec(bufferGetsPerExec);
            ids.setPercentBufferGets(percentBufferGets);
            ids.setRowsProcessed(rowsProcessed);
            ids.setSorts(sorts);
            ids.setPlanHashValue(planHashValue);
            ids.setCpuTime(cpuTime);
            ids.setElapsedTime(elapsedTime);
            ids.setModule(module);
            // A negative elapsed time hides both time columns for the whole table.
            this.m_bHideTimeColumns = elapsedTime < 0L;

            // append the following pieces of the same statement
            while(rset.next() && rset.getInt(1) > 0) {
                rset.getInt(1);
                sqlText.append(rset.getString(2));
            }

            ids.setSqlText(sqlText.toString());
            return ids;
        }
    }

    /**
     * One comparator per report is created and then re-pointed, so each sort changes the object
     * later sorts reuse.
     */
    private TopSqlReport.MyRowComparator getRowComparator(int columnIndex, boolean sortInInt) {
        if (this.m_rowComparator == null) {
            this.m_rowComparator = new TopSqlReport.MyRowComparator(columnIndex, sortInInt);
        } else {
            this.m_rowComparator.setRowComparator(columnIndex, sortInInt);
        }

        return this.m_rowComparator;
    }

    /**
     * Turns a missing class into NoClassDefFoundError so the bundle lookups need no checked
     * exception handling.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    static {
        // Columns 0 and 1 carry their own codes, columns 2 to 13 the numeric code 1, and column 14
        // code 0.
        int[] typesArr = new int[]{102, 100, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 0};
        COLUMN_TYPES = typesArr;
    }

    /**
     * Orders SqlEntity rows by the text of the value getRowDataAt gives for one column, in the
     * direction set by its owner.
     */
    private class MyRowComparator implements Comparator {
        private int m_columnIndex;
        private boolean m_ascending;

        public MyRowComparator(int columnIndex, boolean ascending) {
            this.m_columnIndex = columnIndex;
            this.m_ascending = ascending;
        }

        public void setRowComparator(int columnIndex, boolean ascending) {
            this.m_columnIndex = columnIndex;
            this.m_ascending = ascending;
        }

        public int compare(Object row1, Object row2) {
            Object oData1 = TopSqlReport.this.getRowDataAt(row1, this.m_columnIndex);
            Object oData2 = TopSqlReport.this.getRowDataAt(row2, this.m_columnIndex);
            String data1 = oData1 == null ? null : oData1.toString();
            String data2 = oData2 == null ? null : oData2.toString();
            // If either value is null the two rows compare as equal.
            if (data1 != null && data2 != null) {
                int colType = TopSqlReport.this.getColumnType(this.m_columnIndex);
                int result;
                // Numeric columns are compared as floats parsed from the display text, which
                // includes the two-decimal seconds of the time columns; other columns compare the
                // text lexicographically.
                if (colType == 1) {
                    double value1 = (double)Float.valueOf(data1);
                    double value2 = (double)Float.valueOf(data2);
                    if (this.m_ascending) {
                        result = value1 > value2 ? 1 : (value1 < value2 ? -1 : 0);
                    } else {
                        result = value2 > value1 ? 1 : (value2 < value1 ? -1 : 0);
                    }

                    return result;
                } else if (this.m_ascending) {
                    result = data1.compareTo(data2);
                    return result;
                } else {
                    result = data2.compareTo(data1);
                    return result;
                }
            } else {
                return 0;
            }
        }

        /**
         * Two comparators are equal when both the column and the direction match.
         */
        public boolean equals(Object obj) {
            if (obj instanceof TopSqlReport.MyRowComparator) {
                TopSqlReport.MyRowComparator comparator = (TopSqlReport.MyRowComparator)obj;
                return comparator.m_columnIndex == this.m_columnIndex && comparator.m_ascending == this.m_ascending;
            } else {
                return false;
            }
        }
    }
}
