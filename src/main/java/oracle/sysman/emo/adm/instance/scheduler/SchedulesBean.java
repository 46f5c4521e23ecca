/*
 * Loads the schedules listed in all_scheduler_schedules into a 25-row, sortable, pageable table
 * model and builds the links to the single-schedule page for viewing, editing and create-like. The
 * constructor calls init, which runs the query only while the list is null or a refresh is forced,
 * so later calls reuse the cached rows. handleSort and handleNavigation change the sort order and
 * scroll position of that shared list. deleteSchedule drops a schedule, re-queries on success and
 * evicts the schedule's cached bean. SQL errors are not thrown; they are put on the request as an
 * "errors" attribute. After checkConnection or resetAttributes the list is null until init runs
 * again.
 */
package oracle.sysman.emo.adm.instance.scheduler;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.sysman.db.adm.LoginController;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.db.adm.util.NamedStringComparator;
import oracle.sysman.db.adm.util.TimestampComparator;
import oracle.sysman.db.rsc.DBObjectMsg;
import oracle.sysman.db.rsc.inst.SchedulesMsg;
import oracle.sysman.db.util.ColumnInfo;
import oracle.sysman.db.util.GenDataObjectList;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Holds the per-page table state: one connection, one resource bundle, the row list and the
 * current 1-based scroll value.
 */
public class SchedulesBean {
    /* constants */

    private static final Category m_log = 
        Category.getInstance("em.db.adm.scheduler");

    /**
     * Connection used only by init for the listing query; deleteSchedule gets its own connection
     * from LoginController instead.
     */
    private EMConnection m_conn = null;

    /**
     * Bundle for error titles and column headings; resetAttributes reloads it from the current
     * request.
     */
    private ResourceBundle m_bundle = null;

    /**
     * Null means "not loaded yet", which is the condition init tests before querying.
     */
    private GenDataObjectList m_scheduleList = null;

    /**
     * 1-based first visible row; init and handleNavigation pass it to setStart minus one, so the
     * value 26 means start index 25.
     */
    private int m_scheduleVal = 1;            // scroll value
    /**
     * Time of the last query run by init, exposed through getDate.
     */
    private Date m_date = null;

    /**
     * Constructor
     *
     * @param pageInfo The PageInfo for this page
     * @param conn the connection
     */
    public SchedulesBean(PageInfo pageInfo, EMConnection conn) {
        // The request supplies the locale used to pick the message bundle.
        HttpServletRequest request = pageInfo.getServletRequest();

        m_conn = conn;
        m_bundle = 
                NLSUtil.getBundle(SchedulesMsg.class.getName(), request);

        // m_scheduleList is still null here, so this always runs the query.
        init(pageInfo);

    }

    /**
     * Return URL for Edit Schedule Page
     *
     * @param pageInfo The PageInfo object for this page
     * @return A String containing URL addressing Edit page
     */
    public String getEditURL(PageInfo pageInfo, int row) {
        HttpServletRequest request = pageInfo.getServletRequest();

        // Row is an index into the full list; the "owner" and "name" keys it reads are the ones
        // init stores for each row.
        DictionaryData scheduleData = 
            (DictionaryData)m_scheduleList.getItem(row);

        String schemaName = (String)scheduleData.selectValue(null, "owner");
        String schedName = (String)scheduleData.selectValue(null, "name");
        // Only this link also sets state=edit; the create-like and view links send just event,
        // sname and oname.
        Map hargs = new HashMap(4);
        hargs.put("sname", schemaName);
        hargs.put("oname", schedName);
        hargs.put("event", "edit");
        hargs.put("state", "edit");

        String url = URLUtil.getURL(request.getContextPath() + 
                                    request.getServletPath() + "/" + 
                                    "database/instance/schr/schedule", 
                                    hargs, null, true);
        return ParamUtil.appendParams(url, "target,type", request);
    }

    /**
     * Return URL for Create Like Page
     *
     * @param pageInfo The PageInfo object for this page
     * @return A String containing URL addressing Create Like page
     */
    public String getCreateLikeURL(PageInfo pageInfo, int row) {
        HttpServletRequest request = pageInfo.getServletRequest();
        request.getParameter("pageName");

        DictionaryData scheduleData = 
            (DictionaryData)m_scheduleList.getItem(row);

        String schemaName = (String)scheduleData.selectValue(null, "owner");
        String schedName = (String)scheduleData.selectValue(null, "name");
        
        // Same target page as the edit link, but with event create_like and no state parameter.
        Map hargs = new HashMap(3);
        hargs.put("event", "create_like");
        hargs.put("sname", schemaName);
        hargs.put("oname", schedName);

        String url = URLUtil.getURL(request.getContextPath() + 
                                    request.getServletPath() + "/" + 
                                    "database/instance/schr/schedule", 
                                    hargs, null, true);
        return ParamUtil.appendParams(url, "target,type", request);
    }

    /**
     * Return URL for View Page
     *
     * @param pageInfo The PageInfo object for this page
     * @return A String containing URL addressing View page
     */
    public String getViewURL(PageInfo pageInfo, int row) {
        HttpServletRequest request = pageInfo.getServletRequest();
        request.getParameter("pageName");
 
        DictionaryData scheduleData = 
            (DictionaryData)m_scheduleList.getItem(row);
 
        String schemaName = (String)scheduleData.selectValue(null, "owner");
        String schedName = (String)scheduleData.selectValue(null, "name");
         
        // Identical to getViewLink except that owner and name are read from the list row rather
        // than passed in.
        Map hargs = new HashMap(3); 
        hargs.put("event", "view");
        hargs.put("sname", schemaName);
        hargs.put("oname", schedName);
        
        String url = URLUtil.getURL(request.getContextPath() +
                                    request.getServletPath() + "/" +
                                    "database/instance/schr/schedule",
                                    hargs, null, true);
        return ParamUtil.appendParams(url, "target,type", request);
    }

    /**
     * Return URL for View link
     *
     * @param pageInfo The PageInfo object for this page
     * @param schemaName Username of the schedule's owner
     * @param schedName Name of the schedule
     * @return A String containing URL addressing View page for this schedule
     */
    public String getViewLink(PageInfo pageInfo, String schemaName, 
                                      String schedName) {
        HttpServletRequest request = pageInfo.getServletRequest();
 
        // Takes the names directly so init can build each row's schedDest link before the row is
        // added to the list.
        Map hargs = new HashMap(4);
        hargs.put("event", "view");
        hargs.put("sname", schemaName);
        hargs.put("oname", schedName);
        
        String url = URLUtil.getURL(request.getContextPath() +
                                    request.getServletPath() + "/" +
                                    "database/instance/schr/schedule",
                                    hargs, null, true);
        return ParamUtil.appendParams(url,"target,type", request);
    }

    /**
     * Initialize member variables if not already done
     *
     * @param pageInfo The PageInfo object for this page
     */
    // default refresh is not forced
    public void init(PageInfo pageInfo) {
        // With forceRefresh false, an already loaded list is kept as is.
        init(pageInfo, false);
    }

    /**
     * Initialize member variables, get an update resultset if refresh specified
     *
     * @param pageInfo The PageInfo object for this page
     * @param forceRefresh if true, table is refreshed with new ResultSet if false,
     * table is scrolled to a new view without ResultSet requery
     */
    public void init(PageInfo pageInfo, boolean forceRefresh) {
 
        /* If the member variables are already initialized, do nothing */
        if (m_scheduleList != null && !forceRefresh)
            return;

        // Timestamp of this load, replaced on every actual query.
        m_date = new Date();
        PreparedStatement stmt = null;

        OracleResultSet rs = null;
        // The old list is replaced before querying, so if a SQLException occurs the table keeps
        // only the rows read before the failure.
        m_scheduleList = new GenDataObjectList();
        try {
            // Each date is selected three ways: cast to TIMESTAMP for display, its TZH:TZM offset
            // as text, and its UTC value for sorting. That gives nine columns, read strictly in
            // select order.
            String stmtQ =
"SELECT schedule_name, owner, CAST(start_date AS TIMESTAMP), to_char(start_date, 'TZH:TZM'), sys_extract_utc(start_date), comments, CAST(end_date AS TIMESTAMP), to_char(end_date, 'TZH:TZM'), sys_extract_utc(end_date) FROM all_scheduler_schedules";
            ServletContext context = pageInfo.getServletContext();
            HttpServletRequest request = pageInfo.getServletRequest();

            stmt = m_conn.prepareStatement(stmtQ);
            ((OraclePreparedStatement)stmt).setDisableStmtCaching(true);
            // Statement caching is disabled on the Oracle statement before it executes.
            rs = (OracleResultSet)stmt.executeQuery();
             /* Build one table row per schedule */
            while (rs != null && rs.next()) {
                // k walks columns 1 to 9; any change to the select list must keep the same order
                // or the reads shift.
                int k = 1;
                String schedName = rs.getString(k++);
                String schemaName = rs.getString(k++);
                Timestamp refDateTs = rs.getTimestamp(k++);
                String refDateTzString = rs.getString(k++);
                // A null offset becomes "", so a date such as 10-JAN 09:00 with offset +05:30
                // displays as the formatted date, a space, then "+05:30". With no offset it ends
                // in a bare space.
                refDateTzString = (refDateTzString == null ? "" : refDateTzString);
                String refDateDisplayString = "";
                if (refDateTs != null) {
                   refDateDisplayString = 
                            NLSUtil.getFormattedDate(context, request,
                                    refDateTs) + " " + refDateTzString;
                }
                // UTC value, used for sorting
                refDateTs = rs.getTimestamp(k++);
                // refDateTs now holds the column 5 UTC value, replacing the local value already
                // used for the display string; the end date follows the same two-step pattern
                // below.
                String comment = rs.getString(k++);
                // comments could be null
                comment = (comment == null ? "" : comment);
                Timestamp endDateTs = rs.getTimestamp(k++);
                String endDateTzString = rs.getString(k++);
                endDateTzString = (endDateTzString == null ? "" : endDateTzString);
                String endDateDisplayString = "";
                if(endDateTs != null) {
                   endDateDisplayString = 
                            NLSUtil.getFormattedDate(context, request, 
                                    endDateTs) + " " + endDateTzString;
                }
                // UTC value, used for sorting
                endDateTs = rs.getTimestamp(k++);
                // Each row carries display strings for the table, UTC timestamps for sorting, and
                // the view link under schedDest.
                DictionaryData row = new DictionaryData();
                row.put("name", schedName);
                row.put("owner", schemaName);
                row.put("schedDest", getViewLink(pageInfo, schemaName, 
                                                 schedName));
                row.put("ref_date", refDateDisplayString);
                row.put("end_date", endDateDisplayString);
                // A schedule with no start or end date gets a single space under the _ts key
                // instead of a Timestamp, so the key is always present.
                if (refDateTs == null) 
                    row.put("ref_date_ts", " ");
                else
                    row.put("ref_date_ts", refDateTs);
                if (endDateTs == null)
                    row.put("end_date_ts", " ");
                else
                    row.put("end_date_ts", endDateTs);
                row.put("comments", comment);
                m_scheduleList.addItem(row);
            }
            
        } catch (SQLException se) {
            Hashtable errObj = new Hashtable();
            errObj.put("titleText", m_bundle.getString("ERROR"));
            errObj.put("mainText", se.toString());
            pageInfo.getServletRequest().setAttribute("errors", errObj);
        } 
        finally {
            // Runs on success and on failure, closing both the statement and the result set.
            JDBCUtil.close(stmt, rs);
        }
     
        // The five columns are name, owner, start, end and comment. Their positions are the
        // indexes handleSort receives, and the two date columns compare the UTC _ts values, not
        // the displayed text.
        ColumnInfo[] columns = 
            new ColumnInfo[] { new ColumnInfo(m_bundle.getString("NAME"), 
            new NamedStringComparator("name"), true),
            new ColumnInfo(m_bundle.getString("OWNER"),
            new NamedStringComparator("owner"), true),
            new ColumnInfo(m_bundle.getString("REF_DATE"),
            new TimestampComparator("ref_date_ts"), true),
            new ColumnInfo(m_bundle.getString("END_DATE"),
            new TimestampComparator("end_date_ts"), true),
            new ColumnInfo(m_bundle.getString("COMMENT"),
            new NamedStringComparator("comments"), true)
        };

        m_scheduleList.setColumnInfo(columns);

        // Sets 25 rows per page, which handleNavigation compares against the row count.
        m_scheduleList.setBlockSize(25);
        // Reapplies the saved scroll position, so a forced refresh stays on the same page.
        m_scheduleList.setStart(m_scheduleVal - 1);
    } 

    /**
     * The getter methods required.
     */
    public GenDataObjectList getList(String col) {
        return m_scheduleList;
    }

    public String getSchemaName(String col, int row) {
        // Returns the "owner" value of the given row; the col argument only selects the list
        // through getList.
        DictionaryData itemData = (DictionaryData)getList(col).getItem(row);
        String schemaName = (String)itemData.selectValue(null, "owner");
        return schemaName;
    }

    public String getScheduleName(String col, int row) {
        DictionaryData itemData = (DictionaryData)getList(col).getItem(row);
        // Despite the variable name, this reads the "name" key, i.e. the schedule name.
        String schemaName = (String)itemData.selectValue(null, "name");
        return schemaName;
    }

    public int getScheduleBlockSize() {
        return m_scheduleList.getBlockSize();
    }

    public int getScheduleValue() {
        return m_scheduleVal;
    }

    public int getScheduleMinValue() {
        // Lower bound of the 1-based scroll value used by the navigation control.
        return 1;
    }

    public int getScheduleMaxValue() {
        // Upper bound reported by the list itself; handleNavigation compares the same getMax value
        // against the block size.
        return m_scheduleList.getMax();
    }

    public DataObjectList getScheduleList() {
        return m_scheduleList;
    }

    public DataObjectList getScheduleColFormats() {

        boolean clearOnRead = false;
        GenDataObjectList formats = null;
        DictionaryData colData = null;
       
        // One format entry per column, in the same order as the ColumnInfo array in init; the
        // widths 15+15+30+30+10 add up to 100%.
        formats = new GenDataObjectList(clearOnRead);

        // column 1
        colData = new DictionaryData();
        colData.put("columnDataFormat", "textFormat");
        colData.put("width", "15%");
        formats.addItem(colData); //get the first column format

        // column 2
        colData = new DictionaryData();
        colData.put("columnDataFormat", "textFormat");
        colData.put("width", "15%");
        formats.addItem(colData);  //get the 2nd column format

        // column 3
        colData = new DictionaryData();
        colData.put("columnDataFormat", "textFormat");
        colData.put("width", "30%");
        formats.addItem(colData);   //get the 3nd column format

        // column 4 
        colData = new DictionaryData();
        colData.put("columnDataFormat", "textFormat");
        colData.put("width", "30%");
        formats.addItem(colData);   //get the 4nd column format

        // column 5
        colData = new DictionaryData();
        colData.put("columnDataFormat", "textFormat");
        colData.put("width", "10%");
        formats.addItem(colData);   //get the 5th column format

        return formats;

    }

    public DataObjectList getScheduleColHeader() {
        // Headers come from the ColumnInfo array that init set, so they exist only after init has
        // run.
        return m_scheduleList.getColumnData();
    }

    /**
     * Update table sorting state
     *
     * @param pageInfo The PageInfo object for this page
     */
    public void handleSort(PageInfo pageInfo) {
        HttpServletRequest request = pageInfo.getServletRequest();
        request.getParameter("pageName");
        GenDataObjectList table = m_scheduleList;
        // The "value" parameter is the column index and "state" is the sort direction.
        String sSortCol = request.getParameter("value");
        String sSortDir = request.getParameter("state");

        // Set default values.
        if (sSortCol == null) {
            sSortCol = "0";
        }
        // A non-numeric value leaves sortCol at 0, which sorts by name.
        int sortCol = 0;

        if (sSortCol != null) {
            try {
                sortCol = Integer.parseInt(sSortCol);
            } catch (NumberFormatException e) {
            }

            // With no direction given, the table is sorted on the column with the one-argument
            // sort and the sort state is set to true.
            if (sSortDir == null || sSortDir.trim().equals("")) {
                table.sort(sortCol);
                table.setSortState(sortCol, true);
            } else {
                // "ascending" gives sortDir 1, so false is passed to sort and setSortState; any
                // other text, such as "descending", passes true.
                int sortDir = 0;

                if (sSortDir.equals("ascending")) {
                    sortDir = 1;
                }
                table.sort(sortCol, sortDir == 0);
                table.setSortState(sortCol, sortDir == 0);
            }
        }
    }

    /**
     * Navigate GUI table
     *
     * @param pageInfo The PageInfo object for this page
     */

    public void handleNavigation(PageInfo pageInfo) {
        HttpServletRequest request = pageInfo.getServletRequest();
        request.getParameter("pageName");
        GenDataObjectList table = m_scheduleList;

        // Value is the 1-based first row requested by the navigation control.
        String sValue = request.getParameter("value");

        // Assign default values
        if (sValue == null) {
            sValue = "1";
        }

        // Nav buttons only active when max value > block size
        int maxRow = table.getBlockSize();

        // Paging applies only when there are more rows than the block size. Example: 30 rows,
        // value "26" gives start 25 and m_scheduleVal 26; a non-numeric value resets both to the
        // first page.
        if (table.getMax() > maxRow) {
            int tblVal = 1;

            if (sValue != null) {
                try {
                    tblVal = Integer.parseInt(sValue);
                } catch (NumberFormatException e) {
                }
            }
            table.setStart(tblVal - 1);
            m_scheduleVal = tblVal;
        }

    }

    /**
     * Fixed value "FALSE" returned to the page.
     */
    public String getDropForce() {
        return "FALSE";
    }

    /* remove ScheduleBean from cache */
    private void removeBean(PageInfo pageInfo, String schemaName, 
                            String schedName) {

        // Cache key is the Schedule class name, "_", then owner "." schedule name; only an entry
        // stored under exactly this key is removed.
        String beanName = 
            Schedule.class.getName() + "_" + schemaName + "." + schedName;

        ServletContext context = pageInfo.getServletContext();
        HttpSession session = pageInfo.getServletRequest().getSession();
        CacheManager cacheManager = 
            (CacheManager)ServiceUtil.getService(context, CacheManager.class.getName());

        // The entry is removed only if the session cache holds one under this key.
        Object cachedBean = cacheManager.getCachedObject(session, beanName);
        if (cachedBean != null)
            cacheManager.removeCachedObject(session,
                                            beanName);

    }
    /* delete schedule with given name */
    public void deleteSchedule(PageInfo pageInfo, String schemaName, 
                               String schedName) {

        boolean deleteFailed = false;
        HttpServletRequest request = pageInfo.getServletRequest();
        request.getParameter("pageName");
        GenDataObjectList table = m_scheduleList;

        // Drops without force by default; only a dropForce parameter equal to exactly "TRUE"
        // (case-sensitive) switches to force => TRUE.
        String delStmtQ = 
            "BEGIN \n  dbms_scheduler.drop_schedule( schedule_name => ? , force => FALSE); \nEND;\n";
        if ("TRUE".equals(request.getParameter("dropForce"))) {

            delStmtQ = 
                    "BEGIN \n  dbms_scheduler.drop_schedule( schedule_name => ? , force => TRUE); \nEND;\n";
                                                             
        }
        // Owner and schedule name are each passed through addQuotes, then bound as the single
        // schedule_name parameter.
        String qualifiedName = BeanUtils.addQuotes(schemaName) + "." + 
            BeanUtils.addQuotes(schedName);
        PreparedStatement stmt = null;

        try {
            // The drop runs on the request's connection from LoginController, not on m_conn, and
            // is committed on that connection.
            EMConnection conn = 
                LoginController.getEMConnection(request);
            stmt = conn.prepareStatement(delStmtQ);
            stmt.clearParameters();
            stmt.setString(1, qualifiedName);
            stmt.execute();
            conn.commit();
        } catch (SQLException e) {
            Hashtable errObj = new Hashtable();

            errObj.put("titleText", m_bundle.getString("ERROR"));
            errObj.put("mainText", e.toString());
            request.setAttribute("errors", errObj);
            // The flag skips the refresh, the confirmation message and the cache eviction, so a
            // failed drop leaves the table unchanged.
            deleteFailed = true;
        } 
        finally {
            JDBCUtil.close(stmt);

        }

        /* tell user something happened */
        if (!deleteFailed) {
            
            // Re-queries so the dropped schedule disappears; the scroll value is kept, and init
            // reapplies it.
            init (pageInfo, true/*forceRefresh*/);     // get a new ResultSet
            ResourceBundle bundle = 
                NLSUtil.getBundle(SchedulesMsg.class.getName(), request);
            ResourceBundle dbObjbundle = 
                NLSUtil.getBundle(DBObjectMsg.class.getName(), request);
            // The confirmation names the object type from SchedulesMsg and the plain, unquoted
            // owner.name.
            String message = new MessageFormat(dbObjbundle.getString("SUCCESS_DEL_OBJ_WITH_ARGS")).format(new Object[] 
                        {
                            bundle.getString("SCHEDULE"),
                            schemaName + "." + schedName
                        }
            );
            Hashtable infoObj = new Hashtable();

            infoObj.put("titleText", dbObjbundle.getString("CONFIRMATION"));
            infoObj.put("mainText", message);
            request.setAttribute("info", infoObj);
            // Eviction happens only after a successful drop and refresh.
            removeBean(pageInfo, schemaName, schedName);
        }

    }

    public Date getDate()
    {
        // Null after resetAttributes until init queries again.
        return m_date;
    }

    public void resetAttributes(PageInfo pageInfo) {
        // Nulling the list makes the next init run the query again.
        m_scheduleList = null;
        m_scheduleVal = 1;
        m_date = null;
        
        HttpServletRequest request = pageInfo.getServletRequest();
        // Bundle is reloaded so messages follow the current request's locale.
        m_bundle = NLSUtil.getBundle (SchedulesMsg.class.getName(),request);
        
    }
    public void checkConnection(EMConnection conn, PageInfo pageInfo) {
        // Compares connections by reference; a different object, or no stored connection, resets
        // all table state.
        if ((m_conn == null) || (conn != m_conn)) {
            m_conn = conn;
            resetAttributes(pageInfo);
        }
    }
}
