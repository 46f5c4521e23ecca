/*
 * Produces a backup report for one database in two steps: a caller sets a filter, then
 * doPopulate() loads the data, after which the getters and is*Visible() methods read the stored
 * results. The filter picks either one backup job (by session key) or a date range, and
 * getAvailableJobs() supplies the job choices, cached until resetAvailableJobs(). doPopulate()
 * runs PL/SQL to clear and then set DBMS_RCVMAN session parameters, queries the summary views into
 * string fields through the retrieve* methods, and refills the detail data sources. Each query
 * goes to either an RC_ view or a V$ view, depending on getUseRCView().
 */
package oracle.sysman.emo.util.rec.bkpmgt;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.ParseException;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.Vector;

import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.db.util.GenDataObjectList;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Relies on members it does not declare, which it inherits: getConnection, getUseRCView,
 * getLocale, getBackupJobDetailsViewName, formatTime, formatDouble, m_logger and the DEBUG_ timing
 * calls. Each detail section has a data source field, and each summary section has a group of
 * string fields.
 */
public class
    BkpMgmtReport
    extends BkpMgmtBaseBean
{
    /**
     * Holds the selected job's session key as text. doPopulate() parses it with Long.parseLong
     * only when filtering by job. The sentinel OPTION_VAL_NO_JOB_SELECTED means no job is chosen.
     */
    protected String m_filterJobId = OPTION_VAL_NO_JOB_SELECTED;
    /**
     * Holds the part of a job description before its last dot, kept so getBackupJobDesc() can
     * rebuild the description.
     */
    protected String m_backupJobName = "";
    /**
     * The start and end dates are kept as text and parsed in doPopulate() with a MEDIUM date
     * format for getLocale(). A null or blank value becomes a null timestamp, which leaves that
     * side of the range open.
     */
    protected String m_filterStartDate;
    protected String m_filterEndDate;

    /**
     * These values select the branch doPopulate() takes. Only FILTER_BY_JOB uses the session key.
     * FILTER_BY_TIME and FILTER_BY_NONE both go through the time-range branch, using whatever
     * dates are currently stored.
     */
    protected static final short FILTER_BY_NONE = -1;
    protected static final short FILTER_BY_JOB = 0;
    protected static final short FILTER_BY_TIME = 1;
    protected short m_filter_by = FILTER_BY_NONE;

    /**
     * Caches the job choices. null means the next getAvailableJobs() call runs the query again.
     */
    protected GenDataObjectList m_availJobList;

    // View names
    public static final String V_BACKUP_DATAFILE_SUMMARY       = "V$BACKUP_DATAFILE_SUMMARY";
    /**
     * The view names come in pairs: a *ViewName method returns the RC_ name when getUseRCView() is
     * true and the V$ name otherwise. Each name is substituted into a SQL template with
     * MessageFormat.
     */
    public static final String RC_BACKUP_DATAFILE_SUMMARY      = "RC_BACKUP_DATAFILE_SUMMARY";
    public static final String V_BACKUP_ARCHIVELOG_SUMMARY     = "V$BACKUP_ARCHIVELOG_SUMMARY";
    public static final String RC_BACKUP_ARCHIVELOG_SUMMARY    = "RC_BACKUP_ARCHIVELOG_SUMMARY";
    public static final String V_BACKUP_CONTROLFILE_SUMMARY    = "V$BACKUP_CONTROLFILE_SUMMARY";
    public static final String RC_BACKUP_CONTROLFILE_SUMMARY   = "RC_BACKUP_CONTROLFILE_SUMMARY";
    public static final String V_BACKUP_SPFILE_SUMMARY         = "V$BACKUP_SPFILE_SUMMARY";
    public static final String RC_BACKUP_SPFILE_SUMMARY        = "RC_BACKUP_SPFILE_SUMMARY";

    public static final String V_BACKUP_SET_SUMMARY            =  "V$BACKUP_SET_SUMMARY";
    public static final String RC_BACKUP_SET_SUMMARY           =  "RC_BACKUP_SET_SUMMARY";
    public static final String V_BACKUP_COPY_SUMMARY           =  "V$BACKUP_COPY_SUMMARY";
    public static final String RC_BACKUP_COPY_SUMMARY          =  "RC_BACKUP_COPY_SUMMARY";
    public static final String V_PROXY_COPY_SUMMARY            =  "V$PROXY_COPY_SUMMARY";
    public static final String RC_PROXY_COPY_SUMMARY           =  "RC_PROXY_COPY_SUMMARY";
    public static final String V_PROXY_ARCHIVEDLOG_SUMMARY     =  "V$PROXY_ARCHIVELOG_SUMMARY";
    public static final String RC_PROXY_ARCHIVEDLOG_SUMMARY    =  "RC_PROXY_ARCHIVELOG_SUMMARY";

    public static final String V_BACKUP_DATAFILE_DETAILS       = "V$BACKUP_DATAFILE_DETAILS";
    public static final String RC_BACKUP_DATAFILE_DETAILS      = "RC_BACKUP_DATAFILE_DETAILS";
    public static final String V_BACKUP_CONTROLFILE_DETAILS    = "V$BACKUP_CONTROLFILE_DETAILS";
    public static final String RC_BACKUP_CONTROLFILE_DETAILS   = "RC_BACKUP_CONTROLFILE_DETAILS";
    public static final String V_BACKUP_SPFILE_DETAILS         = "V$BACKUP_SPFILE_DETAILS";
    public static final String RC_BACKUP_SPFILE_DETAILS        = "RC_BACKUP_SPFILE_DETAILS";
    public static final String V_BACKUP_ARCHIVELOG_DETAILS     = "V$BACKUP_ARCHIVELOG_DETAILS";
    public static final String RC_BACKUP_ARCHIVELOG_DETAILS    = "RC_BACKUP_ARCHIVELOG_DETAILS";

    public static final String V_BACKUP_SET_DETAILS            = "V$BACKUP_SET_DETAILS";
    public static final String RC_BACKUP_SET_DETAILS           = "RC_BACKUP_SET_DETAILS";
    public static final String V_BACKUP_PIECE_DETAILS          = "V$BACKUP_PIECE_DETAILS";
    public static final String RC_BACKUP_PIECE_DETAILS         = "RC_BACKUP_PIECE_DETAILS";
    public static final String V_BACKUP_COPY_DETAILS           = "V$BACKUP_COPY_DETAILS";
    public static final String RC_BACKUP_COPY_DETAILS          = "RC_BACKUP_COPY_DETAILS";
    public static final String V_PROXY_COPY_DETAILS            = "V$PROXY_COPY_DETAILS";
    public static final String RC_PROXY_COPY_DETAILS           = "RC_PROXY_COPY_DETAILS";
    public static final String V_PROXY_ARCHIVELOG_DETAILS      = "V$PROXY_ARCHIVELOG_DETAILS";
    public static final String RC_PROXY_ARCHIVELOG_DETAILS     = "RC_PROXY_ARCHIVELOG_DETAILS";

    /**
     * Serves as the option value of the blank first entry in the job list, and as the reset value
     * of m_filterJobId. Both getBackupJobDesc() and isValidJobId() test against it.
     */
    public final static String OPTION_VAL_NO_JOB_SELECTED = "_no_job_selected_";


    // input file summary
    protected String m_df_files_backed_up;
    /**
     * The summary fields hold the raw text from row 0 of a summary query, with times passed
     * through formatTime. Before each query only the count field is reset to "0". The other fields
     * in a group keep their earlier values when a query returns no row.
     */
    protected String m_df_distinct_files;
    protected String m_df_distinct_tbs;
    protected String m_df_total_size;
    protected String m_df_oldest_chkpnt_time;
    protected String m_df_newest_chkpnt_time;

    /**
     * Archived log input summary. The recovery range is stored as one string, "first - next".
     */
    protected String m_log_files_backed_up;
    protected String m_log_distinct_files;
    protected String m_log_total_size;
    protected String m_log_recovery_range;

    /**
     * Control file input summary, filled by retrieveCFSummary().
     */
    protected String m_cf_files_backed_up;
    protected String m_cf_distinct_files;
    protected String m_cf_total_size;
    protected String m_cf_oldest_chkpnt_time;
    protected String m_cf_newest_chkpnt_time;

    /**
     * Server parameter file input summary. It uses modification times where the other groups use
     * checkpoint times.
     */
    protected String m_sp_files_backed_up;
    protected String m_sp_distinct_files;
    protected String m_sp_total_size;
    protected String m_sp_oldest_mod_time;
    protected String m_sp_newest_mod_time;

    // output set summary
    protected String m_bs_total_backup_sets;
    /**
     * Backup set output summary. The compression ratio is formatted for the locale with
     * formatDouble.
     */
    protected String m_bs_total_size;
    protected String m_bs_oldest_backup;
    protected String m_bs_newest_backup;
    protected String m_bs_compression_ratio;

    /**
     * Image copy output summary, filled by retrieveICSummary().
     */
    protected String m_ic_total_copies;
    protected String m_ic_distinct_copies;
    protected String m_ic_total_size;
    protected String m_ic_oldest_chkpnt_time;
    protected String m_ic_newest_chkpnt_time;

    /**
     * Proxy copy summary for datafiles and control files, filled by retrievePCDCSummary().
     */
    protected String m_pc_dc_total_copies;
    protected String m_pc_dc_distinct_copies;
    protected String m_pc_dc_total_size;
    protected String m_pc_dc_oldest_chkpnt_time;
    protected String m_pc_dc_newest_chkpnt_time;

    /**
     * Proxy copy archived log summary. Its count field receives the view's num_files_backed
     * column.
     */
    protected String m_pc_log_total_copies;
    protected String m_pc_log_distinct_copies;
    protected String m_pc_log_total_size;
    protected String m_pc_log_recovery_range;

    /**
     * The detail data sources are created once, in the constructor. Each doPopulate() call gives
     * every one of them new SQL and fills it again. Its matching is*DetailsVisible() method is
     * true when it holds at least one row.
     */
    protected BkpMgmtDFDetDS m_dfDS;
    protected BkpMgmtCFDetDS m_cfDS;
    protected BkpMgmtSPDetDS m_spDS;
    protected BkpMgmtLogDetDS m_logDS;
    protected BkpMgmtBSDetDS m_bsDS;
    protected BkpMgmtPcDetDS m_pcDS;
    
    // image copies and proxy copies
    protected BkpMgmtICDFDetDS m_icdfDS;
    /**
     * These detail sources cover image copies and proxy copies. The datafile and control file
     * sources are each filled from the same view, split on FILE#.
     */
    protected BkpMgmtICCFDetDS m_iccfDS;
    protected BkpMgmtPCDFDetDS m_pcdfDS;
    protected BkpMgmtPCCFDetDS m_pccfDS;
    protected BkpMgmtPCLogDetDS m_pclogDS;

    /**
     * Registers this report with appObj before building the data sources. The locale is read once
     * here, so the data sources keep the locale in force at construction time.
     */
    public
        BkpMgmtReport(BkpMgmtObject appObj)
    {
        super(appObj);
        // push myself into appObj
        appObj.setJobReport(this);

        Locale locale = this.getLocale();

        m_dfDS = new BkpMgmtDFDetDS(locale);
        m_cfDS = new BkpMgmtCFDetDS(locale);
        m_spDS = new BkpMgmtSPDetDS(locale);
        m_logDS = new BkpMgmtLogDetDS(locale);
        m_bsDS = new BkpMgmtBSDetDS(locale);
        m_pcDS = new BkpMgmtPcDetDS(locale);
        
        m_icdfDS = new  BkpMgmtICDFDetDS(locale);
        m_iccfDS = new BkpMgmtICCFDetDS(locale);
        m_pcdfDS  = new BkpMgmtPCDFDetDS(locale);
        m_pccfDS  = new BkpMgmtPCCFDetDS(locale);
        m_pclogDS =  new BkpMgmtPCLogDetDS(locale);
    }

    /**
     * Clears the cache only. The query runs again lazily on the next getAvailableJobs() call.
     */
    public void resetAvailableJobs()
    {
        m_availJobList = null;
    }

    /**
     * Builds the job list on first use. The result is a blank first entry followed by one entry
     * per query row, shown as command_id (column 3) with session_key (column 0) as the value. Rows
     * keep the query's order, which is command_id descending.
     */
    public GenDataObjectList getAvailableJobs()
    {
        if (m_availJobList == null)
        {
            try
            {
                List rv =
                    getConnection().executeQuery(
                        getAllJobsSql(),
                        4);

                // The capacity counts the blank entry. For example, 3 rows give a capacity of 4,
                // and a null result gives 1.
                int listSize = (rv == null) ? 1 : (rv.size() + 1);
                m_availJobList =
                    new GenDataObjectList(false, listSize);

                // add '' as first option
                DictionaryData dd = new DictionaryData();
                dd.put("text", "");
                dd.put("value", OPTION_VAL_NO_JOB_SELECTED);
                m_availJobList.addItem(dd);

                if (rv != null)
                {
                    for (int i = 0; i < rv.size(); i++)
                    {
                        String[] kr = (String[])rv.get(i);
                        dd = new DictionaryData();
                        // The column indexes depend on the SELECT order in getAllJobsSql(): index
                        // 0 is session_key and index 3 is command_id.
                        dd.put("text", kr[3]);
                        dd.put("value", kr[0]);
                        m_availJobList.addItem(dd);
                    }
                }
            }
            catch (SQLException e)
            {
                // If executeQuery throws, m_availJobList is still null. This call then returns
                // null, and the next call tries the query again.
                m_logger.error(e, e);
            }
        }

        return m_availJobList;
    }

    /**
     * Any non-null list stored here is returned as is by getAvailableJobs(), with no query.
     */
    public void setAvailableJobs(GenDataObjectList list)
    {
        m_availJobList = list;
    }

    /**
     * Selects four columns to match the column count of 4 passed to executeQuery in
     * getAvailableJobs().
     */
    protected String getAllJobsSql()
    {
        return MessageFormat.format(
            "SELECT session_key, session_recid, session_stamp, command_id "
                + "FROM {0} order by command_id desc",
            new String[]{getBackupJobDetailsViewName()});
    }

    /**
     * The summary getters return whatever the last doPopulate() stored, or null if nothing has
     * been stored in that field yet.
     */
    public String getDfFilesBackedUp()
    {
        return m_df_files_backed_up;
    }

    public String getDfDistinctFiles()
    {
        return m_df_distinct_files;
    }

    public String getDfDistinctTBS()
    {
        return m_df_distinct_tbs;
    }

    public String getDfTotalSize()
    {
        return m_df_total_size;
    }

    public String getDfOldestChkPntTime()
    {
        return m_df_oldest_chkpnt_time;
    }

    public String getDfNewestChkPntTime()
    {
        return m_df_newest_chkpnt_time;
    }

    public String getLogFilesBackedUp()
    {
        return m_log_files_backed_up;
    }

    public String getLogDistinctFiles()
    {
        return m_log_distinct_files;
    }

    public String getLogTotalSize()
    {
        return m_log_total_size;
    }

    public String getLogRecoveryRange()
    {
        return m_log_recovery_range;
    }

    public String getCfFilesBackedUp()
    {
        return m_cf_files_backed_up;
    }

    public String getCfDistinctFiles()
    {
        return m_cf_distinct_files;
    }

    public String getCfTotalSize()
    {
        return m_cf_total_size;
    }

    public String getCfOldestChkpntTime()
    {
        return m_cf_oldest_chkpnt_time;
    }

    public String getCfNewestChkpntTime()
    {
        return m_cf_newest_chkpnt_time;
    }

    public String getSpFilesBackedUp()
    {
        return m_sp_files_backed_up;
    }

    public String getSpDistinctFiles()
    {
        return m_sp_distinct_files;
    }

    public String getSpTotalSize()
    {
        return m_sp_total_size;
    }

    public String getSpOldestModTime()
    {
        return m_sp_oldest_mod_time;
    }

    public String getSpNewestModTime()
    {
        return m_sp_newest_mod_time;
    }

    public String getBsTotalBackupSets()
    {
        return m_bs_total_backup_sets;
    }

    public String getBsTotalSize()
    {
        return m_bs_total_size;
    }

    public String getBsOldestBackup()
    {
        return m_bs_oldest_backup;
    }

    public String getBsNewestBackup()
    {
        return m_bs_newest_backup;
    }

    public String getBsCompressionRatio()
    {
        return m_bs_compression_ratio;
    }

    public String getIcTotalCopies()
    {
        return m_ic_total_copies;
    }

    public String getIcDistinctCopies()
    {
        return m_ic_distinct_copies;
    }

    public String getIcTotalSize()
    {
        return m_ic_total_size;
    }

    public String getIcOldestChkpntTime()
    {
        return m_ic_oldest_chkpnt_time;
    }

    public String getIcNewestChkpntTime()
    {
        return m_ic_newest_chkpnt_time;
    }

    public String getPcDcTotalCopies()
    {
        return m_pc_dc_total_copies;
    }

    public String getPcDcDistinctCopies()
    {
        return m_pc_dc_distinct_copies;
    }

    public String getPcDcTotalSize()
    {
        return m_pc_dc_total_size;
    }

    public String getPcDcOldestChkpntTime()
    {
        return m_pc_dc_oldest_chkpnt_time;
    }

    public String getPcDcNewestChkpntTime()
    {
        return m_pc_dc_newest_chkpnt_time;
    }

    public String getPcLogTotalCopies()
    {
        return m_pc_log_total_copies;
    }

    public String getPcLogDistinctCopies()
    {
        return m_pc_log_distinct_copies;
    }

    public String getPcLogTotalSize()
    {
        return m_pc_log_total_size;
    }

    public String getPcLogRecoveryRange()
    {
        return m_pc_log_recovery_range;
    }

    public BkpMgmtBaseDataSource getDatafileDataSource()
    {
        return m_dfDS;
    }

    /**
     * This only gives a meaningful answer after doPopulate() has filled m_dfDS. Before that it
     * reflects whatever row count the new data source starts with.
     */
    public boolean isDatafileDetailsVisible()
    {
        return m_dfDS.getRowCount() != 0;
    }

    public BkpMgmtBaseDataSource getControlfileDataSource()
    {
        return m_cfDS;
    }

    public boolean isControlfileDetailsVisible()
    {
        return m_cfDS.getRowCount() != 0;
    }

    public BkpMgmtBaseDataSource getSpfileDataSource()
    {
        return m_spDS;
    }

    public boolean isSpfileDetailsVisible()
    {
        return m_spDS.getRowCount() != 0;
    }

    public BkpMgmtBaseDataSource getArchivedLogDataSource()
    {
        return m_logDS;
    }

    public boolean isArchivedLogDetailsVisible()
    {
        return m_logDS.getRowCount() != 0;
    }

    public BkpMgmtBaseDataSource getBackupSetDataSource()
    {
        return m_bsDS;
    }

    public boolean isBackupSetDetailsVisible()
    {
        return m_bsDS.getRowCount() != 0;
    }

    public BkpMgmtBaseDataSource getPieceDataSource()
    {
        return m_pcDS;
    }

    public boolean isPieceDetailsVisible()
    {
        return m_pcDS.getRowCount() != 0;
    }
    
    public BkpMgmtBaseDataSource getICDatafileDataSource()
    {
        return m_icdfDS;
    }

    public boolean isICDatafileDetailsVisible()
    {
        return m_icdfDS.getRowCount() != 0;
    }


    public BkpMgmtBaseDataSource getICControlfileDataSource()
    {
        return m_iccfDS;
    }

    public boolean isICControlfileDetailsVisible()
    {
        return m_iccfDS.getRowCount() != 0;
    }


    public BkpMgmtBaseDataSource getPCDatafileDataSource()
    {
        return m_pcdfDS;
    }

    public boolean isPCDatafileDetailsVisible()
    {
        return m_pcdfDS.getRowCount() != 0;
    }


    public BkpMgmtBaseDataSource getPCControlfileDataSource()
    {
        return m_pccfDS;
    }

    public boolean isPCControlfileDetailsVisible()
    {
        return m_pccfDS.getRowCount() != 0;
    }


    public BkpMgmtBaseDataSource getPCLogDataSource()
    {
        return m_pclogDS;
    }

    public boolean isPCLogDetailsVisible()
    {
        return m_pclogDS.getRowCount() != 0;
    }


    /**
     * Splits "name.id" at its last dot. If the first character is a double quote, it drops the
     * first and the last character. For example, "\"JOB.A.1234\"" gives the name JOB.A and the id
     * 1234. With no dot, it clears the name and sets the no-job sentinel. An empty string makes
     * charAt(0) throw. The id is not checked here; doPopulate() parses it.
     */
    public void setBackupJobDesc(String desc)
    {
        String jobInfo = desc;
        if (desc.charAt(0) == '\"')
        {
            jobInfo = desc.substring(1, desc.length() - 1);
        }

        int pos = jobInfo.lastIndexOf(".");
        if (pos >= 0)
        {
            setBackupJobName(jobInfo.substring(0, pos));
            setFilterJobId(jobInfo.substring(pos + 1));
        }
        else
        {
            setBackupJobName("");
            setFilterJobId(OPTION_VAL_NO_JOB_SELECTED);
        }
    }

    /**
     * Does the inverse of setBackupJobDesc() for unquoted input: name, a dot, then id. It returns
     * "" whenever the sentinel is set, whatever the name holds.
     */
    public String getBackupJobDesc()
    {
        if (OPTION_VAL_NO_JOB_SELECTED.equals(m_filterJobId))
        {
            return "";
        }
        else
        {
            StringBuffer sb = new StringBuffer();
            sb.append(m_backupJobName).append(".").append(m_filterJobId);
            return sb.toString();
        }
    }

    public void setBackupJobName(String jobName)
    {
        m_backupJobName = jobName;
    }

    public String getBackupJobName()
    {
        return m_backupJobName;
    }

    public void setFilterJobId(String jobId)
    {
        m_filterJobId = jobId;
    }

    public String getFilterJobId()
    {
        return m_filterJobId;
    }

    /**
     * True only for a non-null id other than the sentinel. The id is not checked to be numeric.
     */
    public boolean isValidJobId()
    {
        return m_filterJobId != null && !OPTION_VAL_NO_JOB_SELECTED.equals(m_filterJobId);
    }

    public void setFilterStartDate(String date)
    {
        m_filterStartDate = date;
    }

    public String getFilterStartDate()
    {
        return m_filterStartDate;
    }

    public void setFilterEndDate(String date)
    {
        m_filterEndDate = date;
    }

    public String getFilterEndDate()
    {
        return m_filterEndDate;
    }

    /**
     * Clears the dates to "", so a later time-based populate would run with open bounds until new
     * dates are set.
     */
    public void setFilterByJob()
    {
        m_filter_by = FILTER_BY_JOB;

        m_filterStartDate = "";
        m_filterEndDate = "";
    }

    /**
     * Clears both the job name and the job id, so getBackupJobDesc() returns "" after this.
     */
    public void setFilterByTime()
    {
        m_filter_by = FILTER_BY_TIME;

        m_backupJobName = "";
        m_filterJobId = OPTION_VAL_NO_JOB_SELECTED;
    }

    /**
     * Changes only the mode and keeps the stored job and dates. doPopulate() calls this on
     * failure.
     */
    public void setFilterByNone()
    {
        m_filter_by = FILTER_BY_NONE;
    }

    public boolean isFilterSet()
    {
        return m_filter_by != FILTER_BY_NONE;
    }

    public boolean isFilterByJob()
    {
        return m_filter_by == FILTER_BY_JOB;
    }

    public boolean isFilterByTime()
    {
        return m_filter_by == FILTER_BY_TIME;
    }

    /**
     * Runs everything on the one connection from getConnection(). First the reset PL/SQL, then the
     * filter PL/SQL, then eight summary queries, then eleven detail queries, so the session
     * parameters are set before any view is read. A failure of any unguarded step stops the method
     * at that point. The filter mode is then set back to none, and the error is rethrown as a
     * SQLException.
     */
    public void doPopulate()
        throws SQLException
    {
        List rv = null;
        rv = new Vector();

        EMConnection conn = getConnection();
        PreparedStatement st = null;
        try
        {
            // always reset RCVMAN internal parameters
            st = conn.prepareStatement(getResetReportParametersSql());
            // The reset statement is closed here because st is reassigned just below, and the
            // finally block closes only the last statement held in st.
            st.execute();
            JDBCUtil.close(st);

            // Only the job mode binds a session key. Every other mode, FILTER_BY_NONE included,
            // falls through to the time-range call.
            if (m_filter_by == FILTER_BY_JOB)
            {
                st = conn.prepareStatement(getSetReportParameterByJobKeySql());
                long key;
                try
                {
                    // Parses the id as a long; for example "1234" gives 1234L. The sentinel id, or
                    // any other non-numeric text, ends up as a SQLException, which the outer catch
                    // handles by resetting the filter mode.
                    key = Long.parseLong(m_filterJobId);
                }
                catch (NumberFormatException nfe)
                {
                    m_logger.error(nfe, nfe);
                    throw new SQLException("Invalid format of job id: " + m_filterJobId);
                }
                st.setLong(1, key);
            }
            else
            {
                st = conn.prepareStatement(getSetReportParameterByTimeSql());
                // Parses the dates with the same MEDIUM style and locale, so the stored strings
                // must be in that format or parse() throws ParseException.
                DateFormat df =
                    DateFormat.getDateInstance(
                        DateFormat.MEDIUM,
                        getLocale());

                Timestamp startTime = null;
                Timestamp endTime = null;
                // Uses the formatter's time zone, so the end-of-day adjustment is made in the same
                // zone the date was parsed in.
                Calendar cal =
                    Calendar.getInstance(
                        df.getTimeZone());

                if (m_filterStartDate != null
                    && !m_filterStartDate.trim().equals(""))
                {
                    // A date parsed without a time falls at midnight, so the start bound covers
                    // the whole start day.
                    startTime = new Timestamp(
                        df.parse(m_filterStartDate).getTime());
                }
                if (m_filterEndDate != null
                    && !m_filterEndDate.trim().equals(""))
                {
                    // Moves the parsed end date to 23:59:59 of that day, with milliseconds left at
                    // 0 from the date-only parse. Every backup on the end day then falls inside
                    // the range.
                    cal.setTime(df.parse(m_filterEndDate));
                    cal.set(
                        Calendar.HOUR_OF_DAY,
                        23);
                    cal.set(
                        Calendar.MINUTE,
                        59);
                    cal.set(
                        Calendar.SECOND,
                        59);

                    // set the end time to be just before midnight
                    endTime = new Timestamp(cal.getTime().getTime());
                }
                // A null timestamp is bound as SQL NULL, which leaves that side of the range open.
                // When both dates are empty, both bounds are NULL.
                st.setTimestamp(1, startTime);
                st.setTimestamp(2, endTime);
            }

            // The timing calls only record checkpoints and do not change the query order or
            // results.
            DEBUG_startRecord("Begin");
            st.execute();
            DEBUG_addTimePoint("Set Filter SQL");

            // ///////////////////////////////////////////
            // Populate Datafile summary
            // ///////////////////////////////////////////
            String sql = getDFSummarySql();
            // Each summary query yields a list of String[] rows. The retrieve* method reads only
            // row 0, with columns in the SELECT order.
            rv = conn.executeQuery(sql, BkpMgmtBaseDataSource.getColNum(sql));
            retrieveDFSummary(rv);
            DEBUG_addTimePoint(sql);

            // ///////////////////////////////////////////
            // Populate Log summary
            // ///////////////////////////////////////////

            try
            {
                // This query is guarded. If it fails, retrieveLogSummary(null) sets the count to
                // "0", which hides the section, and populating continues. The failure goes to
                // standard output, not to m_logger.
                sql = getLogSummarySql();
                rv = conn.executeQuery(sql, BkpMgmtBaseDataSource.getColNum(sql));
                retrieveLogSummary(rv);
                DEBUG_addTimePoint(sql);
            }
            catch (SQLException e)
            {
                retrieveLogSummary(null);
                System.out.println("2 failed: " + e.toString());
            }

            // ///////////////////////////////////////////
            // Populate Control File summary
            // ///////////////////////////////////////////
            sql = getCFSummarySql();
            // Unlike the archived log and proxy log queries, this query and the other summary
            // queries are unguarded, so a failure here ends the whole populate.
            rv = conn.executeQuery(sql, BkpMgmtBaseDataSource.getColNum(sql));
            retrieveCFSummary(rv);
            DEBUG_addTimePoint(sql);

            // ///////////////////////////////////////////
            // Populate Spfile summary
            // ///////////////////////////////////////////
            sql = getSPSummarySql();
            rv = conn.executeQuery(sql, BkpMgmtBaseDataSource.getColNum(sql));
            retrieveSPSummary(rv);
            DEBUG_addTimePoint(sql);

            // ///////////////////////////////////////////
            // Populate Backup set summary
            // ///////////////////////////////////////////
            sql = getBSSummarySql();
            rv = conn.executeQuery(sql, BkpMgmtBaseDataSource.getColNum(sql));
            retrieveBSSummary(rv);
            DEBUG_addTimePoint(sql);

            // ///////////////////////////////////////////
            // Populate Image copy summary
            // ///////////////////////////////////////////
            sql = getICSummarySql();
            rv = conn.executeQuery(sql, BkpMgmtBaseDataSource.getColNum(sql));
            retrieveICSummary(rv);
            DEBUG_addTimePoint(sql);

            // ///////////////////////////////////////////
            // Populate Proxy copy summary
            // ///////////////////////////////////////////
            sql = getPCDCSummarySql();
            rv = conn.executeQuery(sql, BkpMgmtBaseDataSource.getColNum(sql));
            retrievePCDCSummary(rv);
            DEBUG_addTimePoint(sql);

            // ///////////////////////////////////////////
            // Populate Proxy Archived Log summary
            // ///////////////////////////////////////////
            try
            {
                // Guarded like the archived log summary. On failure, retrievePCLogSummary(null)
                // leaves the count at "0", and the detail queries still run.
                sql = getPCLogSummarySql();
                rv = conn.executeQuery(sql, BkpMgmtBaseDataSource.getColNum(sql));
                retrievePCLogSummary(rv);
                DEBUG_addTimePoint(sql);
            }
            catch (SQLException e)
            {
                retrievePCLogSummary(null);
                System.out.println("8 failed: " + e.toString());
            }

            // ///////////////////////////////////////////
            // Populate details
            // ///////////////////////////////////////////
            sql = getDFDetailsSql();
            // Each data source is given its SQL before populate(conn) is called on it. Every
            // detail query that follows uses the same pattern.
            m_dfDS.setSql(sql);
            m_dfDS.populate(conn);
            DEBUG_addTimePoint(sql);

            sql = getCFDetailsSql();
            m_cfDS.setSql(sql);
            m_cfDS.populate(conn);
            DEBUG_addTimePoint(sql);

            sql = getSPDetailsSql();
            m_spDS.setSql(sql);
            m_spDS.populate(conn);
            DEBUG_addTimePoint(sql);

            sql = getLogDetailsSql();
            m_logDS.setSql(sql);
            m_logDS.populate(conn);
            DEBUG_addTimePoint(sql);

            sql = getBSDetailsSql();
            m_bsDS.setSql(sql);
            m_bsDS.populate(conn);
            DEBUG_addTimePoint(sql);

            sql = getPcDetailsSql();
            m_pcDS.setSql(sql);
            m_pcDS.populate(conn);
            DEBUG_addTimePoint(sql);
            
            // The image copy datafile and control file sources read the same copy-details view,
            // split on FILE#.
            sql = getICDFDetailsSql();
            m_icdfDS.setSql(sql);
            m_icdfDS.populate(conn);
            DEBUG_addTimePoint(sql);
            
            sql = getICCFDetailsSql();
            m_iccfDS.setSql(sql);
            m_iccfDS.populate(conn);
            DEBUG_addTimePoint(sql);
            
             // The proxy copy datafile and control file sources are split on FILE# in the same way
             // as the image copies.
             sql = getPCDFDetailsSql();
            m_pcdfDS.setSql(sql);
            m_pcdfDS.populate(conn);
            DEBUG_addTimePoint(sql);
            
            sql = getPCCFDetailsSql();
            m_pccfDS.setSql(sql);
            m_pccfDS.populate(conn);
            DEBUG_addTimePoint(sql);
            
            sql = getPCLogDetailsSql();
            m_pclogDS.setSql(sql);
            m_pclogDS.populate(conn);
            DEBUG_addTimePoint(sql);
            
            DEBUG_printTimePoints();
        }
        catch (SQLException e)
        {
            // Resets only the mode; the job id and the dates stay as they were. This is the single
            // place where failures from the whole sequence, the job id parse included, are
            // handled.
            setFilterByNone();
            throw e;
        }
        catch (ParseException pe)
        {
            setFilterByNone();
            // Wraps a date parse failure so callers of doPopulate() need to handle only
            // SQLException.
            throw new SQLException(pe.toString());
        }
        finally
        {
            // Only the last statement assigned to st is closed here. The reset statement prepared
            // first is closed right after it runs.
            JDBCUtil.close(st);
        }
    }

    /**
     * Clears both the session key and the time range, so a filter set earlier on this connection
     * does not carry into this populate. Without RC views, the package name is qualified with SYS.
     */
    protected String getResetReportParametersSql()
    {
        if (getUseRCView())
        {
            return "begin DBMS_RCVMAN.sv_setSessionKey(null);"
                + "DBMS_RCVMAN.SV_SETSESSIONTIMERANGE(null, null); end;";
        }
        else
        {
            return "begin SYS.DBMS_RCVMAN.sv_setSessionKey(null);"
                + "SYS.DBMS_RCVMAN.SV_SETSESSIONTIMERANGE(null, null); end;";
        }
    }

    /**
     * Has one placeholder, bound to the parsed job key in doPopulate().
     */
    protected String getSetReportParameterByJobKeySql()
    {
        if (getUseRCView())
        {
            return "begin DBMS_RCVMAN.sv_setSessionKey (?); end;";
        }
        else
        {
            return "begin SYS.DBMS_RCVMAN.sv_setSessionKey (?); end;";
        }
    }

    /**
     * Has two placeholders, start then end, bound to timestamps that may be NULL.
     */
    protected String getSetReportParameterByTimeSql()
    {
        if (getUseRCView())
        {
            return "begin DBMS_RCVMAN.SV_SETSESSIONTIMERANGE(?, ?); end;";
        }
        else
        {
            return "begin SYS.DBMS_RCVMAN.SV_SETSESSIONTIMERANGE(?, ?); end;";
        }
    }

    /**
     * Selects six columns in the order retrieveDFSummary() assigns them: counts, the size for
     * display, then the oldest and newest checkpoint times.
     */
    protected String getDFSummarySql()
    {
        return MessageFormat.format(
            "SELECT num_files_backed, num_distinct_files_backed, "
                + "num_distinct_ts_backed, input_bytes_display, "
                + "min_checkpoint_time, max_checkpoint_time "
                + "FROM {0}",
            new String[]{getDFSummaryViewName()});
    }

    /**
     * Like every *ViewName method here, the choice depends only on getUseRCView() at the moment of
     * the call.
     */
    protected String getDFSummaryViewName()
    {
        if (getUseRCView())
        {
            // RC_BACKUP_DATAFILE_SUMMARY
            return RC_BACKUP_DATAFILE_SUMMARY;
        }
        else
        {
            // V$BACKUP_DATAFILE_SUMMARY
            return V_BACKUP_DATAFILE_SUMMARY;
        }
    }

    /**
     * Sets the query that doPopulate() passes to m_dfDS, reading every row of the datafile details
     * view.
     */
    protected String getDFDetailsSql()
    {
        return MessageFormat.format(
            "SELECT file#, btype, btype_key, filesize_display, "
                + "tsname, checkpoint_time, incremental_level, "
                + "compression_ratio, marked_corrupt, creation_time, "
                + "checkpoint_change#, resetlogs_change# "
                + "FROM {0}",
            new String[] {getDFDetailsViewName()});
    }

    protected String getDFDetailsViewName()
    {
        if (getUseRCView())
        {
            // RC_BACKUP_DATAFILE_DETAILS
            return RC_BACKUP_DATAFILE_DETAILS;
        }
        else
        {
            // V$BACKUP_DATAFILE_DETAILS
            return V_BACKUP_DATAFILE_DETAILS;
        }
    }

    /**
     * The column names are upper case here and lower case elsewhere. The database treats unquoted
     * identifiers in either case the same way.
     */
    protected String getCFDetailsSql()
    {
        return MessageFormat.format(
            "SELECT BTYPE, BTYPE_KEY, CHECKPOINT_TIME, FILESIZE_DISPLAY, "
                + "CHECKPOINT_CHANGE#, RESETLOGS_CHANGE# "
                + "FROM {0}",
            new String[] {getCFDetailsViewName()});
    }

    protected String getCFDetailsViewName()
    {
        if (getUseRCView())
        {
            // RC_BACKUP_CONTROLFILE_DETAILS
            return RC_BACKUP_CONTROLFILE_DETAILS;
        }
        else
        {
            // V$BACKUP_CONTROLFILE_DETAILS
            return V_BACKUP_CONTROLFILE_DETAILS;
        }
    }

    protected String getSPDetailsSql()
    {
        return MessageFormat.format(
            "SELECT bs_key, modification_time, FILESIZE_DISPLAY "
                + "FROM {0}",
            new String[] {getSPDetailsViewName()});
    }

    protected String getSPDetailsViewName()
    {
        if (getUseRCView())
        {
            // RC_BACKUP_SPFILE_DETAILS
            return RC_BACKUP_SPFILE_DETAILS;
        }
        else
        {
            // V$BACKUP_SPFILE_DETAILS
            return V_BACKUP_SPFILE_DETAILS;
        }
    }

    protected String getLogDetailsSql()
    {
        return MessageFormat.format(
            "SELECT btype, btype_key, thread#, sequence#, "
                + "filesize_display, first_time, next_time, "
                + "compression_ratio, resetlogs_change# "
                + "FROM {0}",
            new String[] {getLogDetailsViewName()});
    }

    protected String getLogDetailsViewName()
    {
        if (getUseRCView())
        {
            // RC_BACKUP_ARCHIVELOG_DETAILS
            return RC_BACKUP_ARCHIVELOG_DETAILS;
        }
        else
        {
            // V$BACKUP_ARCHIVELOG_DETAILS
            return V_BACKUP_ARCHIVELOG_DETAILS;
        }
    }

    protected String getBSDetailsSql()
    {
        return MessageFormat.format(
            "SELECT bs_key, pieces, num_copies, completion_time, "
                + "device_type, output_bytes_display, compression_ratio, "
                + "incremental_level "
                + "FROM {0}",
            new String[] {getBSDetailsViewName()});
    }

    protected String getBSDetailsViewName()
    {
        if (getUseRCView())
        {
            // RC_BACKUP_SET_DETAILS
            return RC_BACKUP_SET_DETAILS;
        }
        else
        {
            // V$BACKUP_SET_DETAILS
            return V_BACKUP_SET_DETAILS;
        }
    }

    protected String getPcDetailsSql()
    {
        return MessageFormat.format(
            "SELECT bs_key, tag, PIECE#, COPY#, "
                + "COMPLETION_TIME, DEVICE_TYPE, "
                + "SIZE_BYTES_DISPLAY, compressed, handle "
                + "FROM {0}",
            new String[] {getPcDetailsViewName()});
    }

    protected String getPcDetailsViewName()
    {
        if (getUseRCView())
        {
            // RC_BACKUP_PIECE_DETAILS
            return RC_BACKUP_PIECE_DETAILS;
        }
        else
        {
            // V$BACKUP_PIECE_DETAILS
            return V_BACKUP_PIECE_DETAILS;
        }
    }

    /**
     * Takes rows with FILE# not 0 as datafile image copies, and includes FILE# in the output.
     */
    protected String getICDFDetailsSql()
    {
        return MessageFormat.format(
            "SELECT copy_key, FILE#, NAME, "
                + "OUTPUT_BYTES_DISPLAY, COMPLETION_TIME, "
                + "MARKED_CORRUPT, CREATION_TIME, "
                + "CHECKPOINT_TIME, CHECKPOINT_CHANGE# "
                + "FROM {0} WHERE FILE# <> 0",
            new String[] {getICDFCFDetailsViewName()});
    }

    /**
     * Takes rows with FILE# = 0 as control file copies. FILE# is left out of the selected columns,
     * since it is always 0 here.
     */
    protected String getICCFDetailsSql()
    {
        return MessageFormat.format(
            "SELECT copy_key, NAME, "
                + "OUTPUT_BYTES_DISPLAY, COMPLETION_TIME, "
                + "MARKED_CORRUPT, CREATION_TIME, "
                + "CHECKPOINT_TIME, CHECKPOINT_CHANGE# "
                + "FROM {0} WHERE FILE# = 0",
            new String[] {getICDFCFDetailsViewName()});
    }

    /**
     * Shared by both image copy detail queries, so they always read the same view.
     */
    protected String getICDFCFDetailsViewName()
    {
        if (getUseRCView())
        {
            // RC_BACKUP_COPY_DETAILS
            return RC_BACKUP_COPY_DETAILS;
        }
        else
        {
            // V$BACKUP_COPY_DETAILS
            return V_BACKUP_COPY_DETAILS;
        }
    }

    /**
     * Proxy copy datafiles, split on FILE# like the image copies. The output shows the proxy
     * HANDLE where the image copy query shows NAME, and it has no MARKED_CORRUPT column.
     */
    protected String getPCDFDetailsSql()
    {
        return MessageFormat.format(
            "SELECT copy_key, FILE#, HANDLE, "
                + "OUTPUT_BYTES_DISPLAY, COMPLETION_TIME, "
                + "CREATION_TIME, "
                + "CHECKPOINT_TIME, CHECKPOINT_CHANGE# "
                + "FROM {0} WHERE FILE# <> 0",
            new String[] {getPCDFCFDetailsViewName()});
    }

    /**
     * Proxy copies with FILE# = 0, read from the same view as getPCDFDetailsSql().
     */
    protected String getPCCFDetailsSql()
    {
        return MessageFormat.format(
            "SELECT copy_key, HANDLE, "
                + "OUTPUT_BYTES_DISPLAY, COMPLETION_TIME, "
                + "CREATION_TIME, "
                + "CHECKPOINT_TIME, CHECKPOINT_CHANGE# "
                + "FROM {0} WHERE FILE# = 0",
            new String[] {getPCDFCFDetailsViewName()});
    }

    protected String getPCDFCFDetailsViewName()
    {
        if (getUseRCView())
        {
            return RC_PROXY_COPY_DETAILS;
        }
        else
        {
            return V_PROXY_COPY_DETAILS;
        }
    }

    /**
     * Has no WHERE clause, so every row of the proxy archived log view is included.
     */
    protected String getPCLogDetailsSql()
    {
        return MessageFormat.format(
            "SELECT COPY_KEY, THREAD#, SEQUENCE#, "
            + "OUTPUT_BYTES_DISPLAY, COMPLETION_TIME, "
            + "FIRST_TIME, NEXT_TIME, "
            + "RESETLOGS_CHANGE# "
            + "FROM {0}",
            new String[] {getPCLogDetailsViewName()});
    }

    protected String getPCLogDetailsViewName()
    {
        if (getUseRCView())
        {
            // RC_PROXY_ARCHIVELOG_DETAILS
            return RC_PROXY_ARCHIVELOG_DETAILS;
        }
        else
        {
            // V$PROXY_ARCHIVELOG_DETAILS
            return V_PROXY_ARCHIVELOG_DETAILS;
        }
    }

    /**
     * Sets the count to "0" first, so a null or empty result leaves the section hidden. Otherwise
     * it copies the first row's six columns in order, passing the two times through formatTime.
     */
    protected void retrieveDFSummary(List rv)
    {
        m_df_files_backed_up = "0";
        if (rv != null && rv.size() > 0)
        {
            String[] row = (String[])rv.get(0);
            int colIndex = 0;
            m_df_files_backed_up = row[colIndex++];
            m_df_distinct_files = row[colIndex++];
            m_df_distinct_tbs = row[colIndex++];
            m_df_total_size = row[colIndex++];
            m_df_oldest_chkpnt_time = formatTime(row[colIndex++]);
            m_df_newest_chkpnt_time = formatTime(row[colIndex++]);
        }
    }

    public boolean isDFSummaryVisible()
    {
        // Treats null, "0" and a blank string as nothing backed up.
        return m_df_files_backed_up != null &&
            !"0".equals(m_df_files_backed_up) &&
            !"".equals(m_df_files_backed_up.trim());
    }

    protected String getLogSummarySql()
    {
        return MessageFormat.format(
            "SELECT num_files_backed, num_distinct_files_backed, "
                + "input_bytes_display, min_first_time, max_next_time "
                + "FROM {0}",
            new String[]{getLogSummaryViewName()});
    }

    protected String getLogSummaryViewName()
    {
        if (getUseRCView())
        {
            // RC_BACKUP_ARCHIVELOG_SUMMARY
            return RC_BACKUP_ARCHIVELOG_SUMMARY;
        }
        else
        {
            // V$BACKUP_ARCHIVELOG_SUMMARY
            return V_BACKUP_ARCHIVELOG_SUMMARY;
        }
    }

    protected void retrieveLogSummary(List rv)
    {
        m_log_files_backed_up = "0";
        if (rv != null && rv.size() > 0)
        {
            String[] row = (String[])rv.get(0);
            int colIndex = 0;
            m_log_files_backed_up = row[colIndex++];
            m_log_distinct_files = row[colIndex++];
            m_log_total_size = row[colIndex++];
            // Java evaluates left to right, so column 3 (min_first_time) comes before column 4
            // (max_next_time). For formatted times A and B, the result is "A - B".
            m_log_recovery_range =
                formatTime(row[colIndex++]) + " - " + formatTime(row[colIndex++]);
        }
    }

    public boolean isLogSummaryVisible()
    {
        // Checks only for "0". A null or blank count, such as before any populate, counts as
        // visible here, unlike in isDFSummaryVisible().
        return !"0".equals(m_log_files_backed_up);
    }

    protected String getCFSummarySql()
    {
        return MessageFormat.format(
            "SELECT num_files_backed, num_distinct_files_backed, "
                + "input_bytes_display, min_checkpoint_time, "
                + "max_checkpoint_time "
                + "FROM {0}",
            new String[]{getCFSummaryViewName()});
    }

    protected String getCFSummaryViewName()
    {
        if (getUseRCView())
        {
            // RC_BACKUP_CONTROLFILE_SUMMARY
            return RC_BACKUP_CONTROLFILE_SUMMARY;
        }
        else
        {
            // V$BACKUP_CONTROLFILE_SUMMARY
            return V_BACKUP_CONTROLFILE_SUMMARY;
        }
    }

    protected void retrieveCFSummary(List rv)
    {
        m_cf_files_backed_up = "0";
        if (rv != null && rv.size() > 0)
        {
            String[] row = (String[])rv.get(0);
            int colIndex = 0;
            m_cf_files_backed_up = row[colIndex++];
            m_cf_distinct_files = row[colIndex++];
            m_cf_total_size = row[colIndex++];
            m_cf_oldest_chkpnt_time = formatTime(row[colIndex++]);
            m_cf_newest_chkpnt_time = formatTime(row[colIndex++]);
        }
    }

    public boolean isCFSummaryVisible()
    {
        // Uses the same null, "0" and blank check as isDFSummaryVisible().
        return m_cf_files_backed_up != null &&
            !"0".equals(m_cf_files_backed_up) &&
            !"".equals(m_cf_files_backed_up.trim());
    }

    protected String getSPSummarySql()
    {
        return MessageFormat.format(
            "SELECT num_files_backed, num_distinct_files_backed, "
                + "input_bytes_display, min_modification_time, "
                + "max_modification_time "
                + "FROM {0}",
            new String[]{getSPSummaryViewName()});
    }

    protected String getSPSummaryViewName()
    {
        if (getUseRCView())
        {
            // RC_BACKUP_SPFILE_SUMMARY
            return RC_BACKUP_SPFILE_SUMMARY;
        }
        else
        {
            // V$BACKUP_SPFILE_SUMMARY
            return V_BACKUP_SPFILE_SUMMARY;
        }
    }

    protected void retrieveSPSummary(List rv)
    {
        m_sp_files_backed_up = "0";
        if (rv != null && rv.size() > 0)
        {
            String[] row = (String[])rv.get(0);
            int colIndex = 0;
            m_sp_files_backed_up = row[colIndex++];
            m_sp_distinct_files = row[colIndex++];
            m_sp_total_size = row[colIndex++];
            m_sp_oldest_mod_time = formatTime(row[colIndex++]);
            m_sp_newest_mod_time = formatTime(row[colIndex++]);
        }
    }

    public boolean isSPSummaryVisible()
    {
        // Checks only for "0", so a count that has never been set counts as visible.
        return !"0".equals(m_sp_files_backed_up);
    }

    protected String getBSSummarySql()
    {
        return MessageFormat.format(
            "SELECT num_backupsets, output_bytes_display, "
                + "oldest_backup_time, newest_backup_time, "
                + "compression_ratio "
                + "FROM {0}",
            new String[]{getBSSummaryViewName()});
    }

    protected String getBSSummaryViewName()
    {
        if (getUseRCView())
        {
            // RC_BACKUP_SET_SUMMARY
            return RC_BACKUP_SET_SUMMARY;
        }
        else
        {
            // V$BACKUP_SET_SUMMARY
            return V_BACKUP_SET_SUMMARY;
        }
    }

    protected void retrieveBSSummary(List rv)
    {
        m_bs_total_backup_sets = "0";
        if (rv != null && rv.size() > 0)
        {
            String[] row = (String[])rv.get(0);
            int colIndex = 0;
            m_bs_total_backup_sets = row[colIndex++];
            m_bs_total_size = row[colIndex++];
            m_bs_oldest_backup = formatTime(row[colIndex++]);
            m_bs_newest_backup = formatTime(row[colIndex++]);
            // The compression ratio is the only summary value formatted as a locale-dependent
            // number, not stored as raw text.
            m_bs_compression_ratio = formatDouble(row[colIndex++], getLocale());
        }
    }

    public boolean isBSSummaryVisible()
    {
        // The output summary checks compare the count text with "0" only.
        return !"0".equals(m_bs_total_backup_sets);
    }

    protected String getICSummarySql()
    {
        return MessageFormat.format(
            "SELECT num_copies, num_distinct_copies, "
                + "output_bytes_display, min_checkpoint_time, "
                + "max_checkpoint_time "
                + "FROM {0}",
            new String[]{getICSummaryViewName()});
    }

    protected String getICSummaryViewName()
    {
        if (getUseRCView())
        {
            // RC_BACKUP_COPY_SUMMARY
            return RC_BACKUP_COPY_SUMMARY;
        }
        else
        {
            // V$BACKUP_COPY_SUMMARY
            return V_BACKUP_COPY_SUMMARY;
        }
    }

    protected void retrieveICSummary(List rv)
    {
        // The image copy count is read from num_copies, not num_files_backed, because this view
        // names its columns differently.
        m_ic_total_copies = "0";
        if (rv != null && rv.size() > 0)
        {
            String[] row = (String[])rv.get(0);
            int colIndex = 0;
            m_ic_total_copies = row[colIndex++];
            m_ic_distinct_copies = row[colIndex++];
            m_ic_total_size = row[colIndex++];
            m_ic_oldest_chkpnt_time = formatTime(row[colIndex++]);
            m_ic_newest_chkpnt_time = formatTime(row[colIndex++]);
        }
    }

    public boolean isICSummaryVisible()
    {
        return !"0".equals(m_ic_total_copies);
    }

    protected String getPCDCSummarySql()
    {
        return MessageFormat.format(
            "SELECT num_copies, num_distinct_copies, "
                + "output_bytes_display, min_checkpoint_time, "
                + "max_checkpoint_time "
                + "FROM {0}",
            new String[]{getPCDCSummaryViewName()});
    }

    protected String getPCDCSummaryViewName()
    {
        if (getUseRCView())
        {
            // RC_PROXY_COPY_SUMMARY
            return RC_PROXY_COPY_SUMMARY;
        }
        else
        {
            // V$PROXY_COPY_SUMMARY
            return V_PROXY_COPY_SUMMARY;
        }
    }

    protected void retrievePCDCSummary(List rv)
    {
        // Reads the same five column positions as retrieveICSummary(), taken from the proxy copy
        // summary view.
        m_pc_dc_total_copies = "0";
        if (rv != null && rv.size() > 0)
        {
            String[] row = (String[])rv.get(0);
            int colIndex = 0;
            m_pc_dc_total_copies = row[colIndex++];
            m_pc_dc_distinct_copies = row[colIndex++];
            m_pc_dc_total_size = row[colIndex++];
            m_pc_dc_oldest_chkpnt_time = formatTime(row[colIndex++]);
            m_pc_dc_newest_chkpnt_time = formatTime(row[colIndex++]);
        }
    }

    public boolean isPCDCSummaryVisible()
    {
        return !"0".equals(m_pc_dc_total_copies);
    }

    protected String getPCLogSummarySql()
    {
        return MessageFormat.format(
            "SELECT num_files_backed, num_distinct_files_backed, "
            + "output_bytes_display, min_first_time, max_next_time "
            + "FROM {0}",
            new String[]{getPCLogSummaryViewName()});
    }

    protected String getPCLogSummaryViewName()
    {
        if (getUseRCView())
        {
            // RC_PROXY_ARCHIVELOG_SUMMARY
            return RC_PROXY_ARCHIVEDLOG_SUMMARY;
        }
        else
        {
            // V$PROXY_ARCHIVELOG_SUMMARY
            return V_PROXY_ARCHIVEDLOG_SUMMARY;
        }
    }

    protected void retrievePCLogSummary(List rv)
    {
        // Also called with null when the proxy log query fails, which leaves the count at "0".
        m_pc_log_total_copies = "0";
        if (rv != null && rv.size() > 0)
        {
            String[] row = (String[])rv.get(0);
            int colIndex = 0;
            m_pc_log_total_copies = row[colIndex++];
            m_pc_log_distinct_copies = row[colIndex++];
            m_pc_log_total_size = row[colIndex++];
            m_pc_log_recovery_range =
                formatTime(row[colIndex++]) + " - " + formatTime(row[colIndex++]);
        }
    }

    public boolean isPCLogSummaryVisible()
    {
        return !"0".equals(m_pc_log_total_copies);
    }

    public boolean isInputSummaryVisible()
    {
        // True if any input summary is visible. Because of the "0"-only checks, this can be true
        // before any populate.
        return isDFSummaryVisible() ||
            isLogSummaryVisible() ||
            isCFSummaryVisible() ||
            isSPSummaryVisible();
    }

    public boolean isOutputSummaryVisible()
    {
        return isBSSummaryVisible() ||
            isICSummaryVisible() ||
            isPCDCSummaryVisible() ||
            isPCLogSummaryVisible();
    }
    
    public boolean isInputDetailsVisible()
    {
        return isDatafileDetailsVisible() ||
            isControlfileDetailsVisible() ||
            isSpfileDetailsVisible() ||
            isArchivedLogDetailsVisible();
    }

    public boolean isOutputDetailsVisible()
    {
        // Covers all seven output detail sources, so a single row in any of them shows the output
        // details region.
        return isBackupSetDetailsVisible() ||
            isPieceDetailsVisible() ||
            isICDatafileDetailsVisible() ||
            isICControlfileDetailsVisible() ||
            isPCDatafileDetailsVisible() ||
            isPCControlfileDetailsVisible() ||
            isPCLogDetailsVisible();
    }
    
    public boolean getHasResultData()
    {
        // Combines the four section checks, so the report counts as having data if any summary or
        // detail section is visible.
        return isInputSummaryVisible() ||
            isOutputSummaryVisible() ||
            isInputDetailsVisible() ||
            isOutputDetailsVisible();
    }
}
