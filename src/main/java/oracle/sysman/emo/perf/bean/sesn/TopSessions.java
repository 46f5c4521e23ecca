package oracle.sysman.emo.perf.bean.sesn;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.MessageFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.bali.share.collection.ArrayMap;
import oracle.sysman.db.adm.LinkingUtil;
import oracle.sysman.db.uix.TopSessViewData;
import oracle.sysman.db.uix.TopSessionDataObject;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.adm.DBMonitoringTwoDDataSource;
import oracle.sysman.emo.adm.OurBajaContext;
import oracle.sysman.emo.perf.bean.cnsmr.ConsumerActionHandler;
import oracle.sysman.emo.perf.bean.cnsmr.SessionEnableInfo;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

public class TopSessions extends DBMonitoringTwoDDataSource {

    private static final Category m_log = Category.getInstance("em.db.perf.session");

    protected String  m_viewBy;  // initial view by
    protected String  m_customizeViewBy = null; // the value we get from user input
    protected boolean m_delta = true;

    // longOrShort, default is 'l'
    protected String  m_longOrShort = "l";
    protected int     m_rows = 20;
    protected ArrayMap m_allViews = null;
    protected Hashtable    m_statNamesMap = null;
    protected String       m_selectedStatCategory = null;
    protected String[]     m_statCategoryNames = null;
    protected String[]     m_allStatCategoryNames = null;
    protected boolean      m_manualRefresh = true;
    protected String       m_selectedSID = null;
    protected String       m_selectedDBUser = null;
    protected String       m_selectedProgram = null;
    protected String       m_selectedSerial = null;

    protected String       m_topNChoice = "topN";
    protected String[] m_nonStatNames = {"instName", "sessId", "sessUser", "sessStatus", "sessProgram", "sessDbOsPid", "sessMachine", "sessOsUser", "sessSerial", "resumableTimeout","sessSqlTrace"};
    protected boolean      m_ascending = false;
    protected String	   m_killSessSQL;
    protected String	   m_killSessMode = "immediate";
    protected String       m_newSqlTrace = null;

    protected static String suspendedStmtImageUrl = "/images/session_susp.gif";
    protected static String sessionImageUrl = "/images/session.gif";

    /**
     * Constructor.
     */
    public TopSessions() {
        m_viewBy =  getBundle().getString("TS_CPU");
        setIndexOfFirstVisibleRow(0);
    }   

    /**
     * Get title of this top sessions
     */
    public String getTitle() {
        Object[] params = {getSelectedView()};
        return MessageFormat.format(getBundle().getString("2016"), params);
    }

    /**
     * Get header of this top sessions
     */
    public String getHeader() {
        Object[] params = {getSelectedView()};
        return MessageFormat.format(getBundle().getString("2015"), params);
    }    

    /**
     * Get name of selected view of this top sessions bean
     */
    public String getSelectedView() {
        return m_viewBy;
    }

    /**
     * Set name of selected view of this top sessions bean
     */
    public void setSelectedView(String value) {
        m_viewBy = value;
	m_customizeViewBy = value;

    }

    /**
     * Whether to show delta or cumulative
     */
    public boolean isDelta() {
        return m_delta;
    }

    /**
     * Set display mode to delta or cumulative
     */
    public void setDelta(boolean value) {
        m_delta = value;
    }

    /**
     * Get long or short
     */
    public String getLongOrShort() {
        return m_longOrShort;
    }


    /**
     * Get number of rows to display
     */
    public int getRows() {
        return m_rows;
    }

    /**
     * Set number of rows to display
     */
    public void setRows(int r) {
        m_rows = r;    
    }

    protected String getViewBy() {
        return TopSessionDataObject.getViewName(m_viewBy);
    }

    /**
     * Collects the metric data for this page.
     */
    public MetricResult collectMetricResult() throws  Exception {

        TopSessViewData vw = getSessViewData(getViewBy());
        OurBajaContext baja = getBajaContext();
        String targetName = getTargetName();
        String type = getTargetType();
        boolean isDelta = isDelta();
        // Choosing anything other than "topN" lifts the row cap to 65536, so "all" is bounded by
        // that number and not unlimited.
        int rows = m_topNChoice.equals("topN") ? getRows() : 65536;
        // session statistics are always sorted descending
        boolean ascending = isSessStatistic(m_viewBy)? false:m_ascending;
        // Only the exact value "all" turns top-N off; any other unrecognised choice keeps top-N on
        // with the 65536 cap from above.
        boolean topN = !m_topNChoice.equals("all");

        MetricResult result = vw.collectData(baja, targetName, type, isDelta, rows, ascending, 
					     topN);

	// retry until data is available, at most 30 times; the result may still be null
	for(int nTry = 0; result == null && nTry < 30; nTry++) {
            Thread.sleep(1000);
	    result = vw.collectData(baja, targetName, type, isDelta, rows, ascending, 
				    topN);
	}

	// A pending trace change is written into the freshly collected row so the new state shows at
	// once; the row must be installed as m_metricResult first, because getSessionRow searches that
	// field.
	if(m_newSqlTrace != null) {
	    m_metricResult = result;
	    ValueRow valueRow = getSessionRow(m_selectedSID, m_selectedSerial);
	    // getSessionRow returns null when the selected session has vanished from the new result,
	    // and then no row is updated.
	    if(valueRow != null) {
	        valueRow.setValue("sessSqlTrace", m_newSqlTrace);
	    }
	    m_newSqlTrace = null;
	}

        // When the result has fewer rows than the current first visible row, paging would start
        // past the end, so it goes back to the first page; e.g. 15 rows with first row 20 resets
        // to 0.
        if( result == null || result.getValueRows() == null || result.getValueRows().size() <= getIndexOfFirstVisibleRow()) {
            setIndexOfFirstVisibleRow(0);
        }
	return result;
    }

    protected void initTwoDDataSource() {
        super.initTwoDDataSource();
        // sorting status: 2 = ascending, 3 = descending
        if(isSessStatistic(m_viewBy)) {
            // Session statistics are always shown descending, whatever the user picked, matching
            // the forced sort order in collectMetricResult.
            m_sortingStatus[getColumnIndex(TopSessionDataObject.getViewName(m_viewBy))] = 3;
        } else {
            m_sortingStatus[getColumnIndex(TopSessionDataObject.getViewName(m_viewBy))] = 
                m_ascending?2
                :3;
        }
    }

    protected String[][] getColumns() { 
        // The column set depends on the "l" long/short flag, the user's chosen view and whether
        // the server is 10.2 or higher, so a sort column index means different things in different
        // modes.
        return getSessViewData(getViewBy()).getColumns(m_longOrShort.equals("l"), 
					   m_customizeViewBy,
					   getLocale(), 
					   getConnection().isVersionEqualOrHigher("10.2"));
    }

    protected void init(EMConnection conn) throws Exception {
        // Stat names are read from the database only once per bean; later inits reuse the cached
        // views and category maps.
        if (m_allViews == null) {
            m_allViews = initAllViews(getAllStatNames(conn));
        }
        super.init(conn);
    }

    /**
     * This fills m_statNamesMap, m_allStatCategoryNames and m_statCategoryNames as side effects
     * and returns every stat name in query order (sorted by name). During the loop the map holds
     * Vectors; after it, String arrays.
     */
    protected String[] getAllStatNames(EMConnection conn) throws Exception {
        PreparedStatement stmt = null;
        ResultSet rs = null;
        String sql = TopSessionsSQLList.AllStatNames;
        String[] retVal = null;
        try {
            stmt = conn.prepareStatement(sql);
            rs = stmt.executeQuery();
            Vector strs = new Vector();
            Vector classNames = new Vector();
            Vector allClassNames = new Vector();
            m_statNamesMap = new Hashtable();
            while(rs.next()) {
                String className = getClassName(rs.getInt(1));
                String str = rs.getString(2);
                allClassNames.add(className);
                strs.add(str);
                if(classNames.contains(className)) {
                    Vector v = (Vector)m_statNamesMap.get(className);
                    v.add(str);
                    m_statNamesMap.put(className, v);
                } else { // found new class name
                    int j = 0;
                    // keep the class names in sorted order
                    while(j < classNames.size() && ((String)classNames.elementAt(j)).compareTo(className) <= 0) {
                        j++;
                    }
                    classNames.insertElementAt(className, j);
                    Vector v = new Vector();
                    v.add(str);
                    m_statNamesMap.put(className, v);
                }
            }

            retVal = new String[strs.size()];
            strs.copyInto(retVal);
            // This holds one category per stat row, parallel to the returned names, duplicates
            // included, and not the distinct list.
            m_allStatCategoryNames = new String[allClassNames.size()];
            allClassNames.copyInto(m_allStatCategoryNames);
            for(int i = 0; i < classNames.size(); i++) {
                String className = (String)classNames.elementAt(i);
                Vector v = (Vector)m_statNamesMap.get(className);
                String[] temp = new String[v.size()];
                v.copyInto(temp);
                m_statNamesMap.put(className,temp);
            }
            // "ALL" is appended after sorting, so it is always the last category and maps to every
            // stat name.
            classNames.add(getBundle().getString("ALL"));
            m_statNamesMap.put(getBundle().getString("ALL"), retVal);
            m_statCategoryNames = new String[classNames.size()];
            classNames.copyInto(m_statCategoryNames);   
        } catch (Exception e) {
            if(m_log.isEnabledFor(Priority.ERROR))
            	m_log.error("TopSessions.getAllStatNames got error " + e.toString(), e);
            throw e;
        } finally {
            JDBCUtil.close(stmt, rs);
        }
        return retVal;
    }

    /**
     * The codes are single bit values; a combined code such as 3 matches no case and falls into
     * OTHER.
     */
    protected String getClassName(int code) {
        switch(code) {
        case 1:
            return getBundle().getString("USER");
        case 2:
            return getBundle().getString("REDO");
        case 4:
            return getBundle().getString("ENQUEUE");
        case 8:
            return getBundle().getString("CACHE");
        case 16:
            return getBundle().getString("OS");
        case 32:
            return getBundle().getString("RAC");
        case 64:
            return getBundle().getString("SQL");
        case 128:
            return getBundle().getString("DEBUG");
        default:
            return getBundle().getString("OTHER");
        }
    }

    /**
     * Stat views and the fixed non-stat columns share one map keyed by name, so a stat named like
     * a non-stat key would be overwritten by it.
     */
    protected ArrayMap initAllViews(String[] statNames) {
        ArrayMap viewDatas = new ArrayMap(statNames.length);
        for(int i = 0; i < statNames.length; i++) {
            String statName = statNames[i];
            String[][] columns = new String[1][2];
            columns[0][0] = statName;
            columns[0][1] = TopSessionDataObject.getViewLabel(statName);
            viewDatas.put(statName, new TopSessViewData(statName, -1, columns, null));
        }
        for(int i = 0; i < m_nonStatNames.length; i++) {
            String s = m_nonStatNames[i];
            String[][] columns = new String[1][2];
            columns[0][0] = s;
            columns[0][1] = s;
            viewDatas.put(s, new TopSessViewData(s, -1, columns, null));
        }

        return viewDatas;
    }

    protected TopSessViewData getSessViewData(String viewName) {
        // A null view name falls back to this stat name; the lookup still returns null if the
        // database did not report it.
        if(viewName == null) viewName = "CPU used by this session";
        return (TopSessViewData)m_allViews.get(viewName);
    }

    protected int getColumnIndex(String colName) {
        int colCount = m_cols.length;
        for(int i = 0; i < colCount; i++) {    
            if(colName.equals(m_cols[i][0])) {
                return i;
            }   
        }
        // An unknown column name maps to column 0 and does not fail.
        return 0;
    }

    public String getUrlAt(int row, int col) {
        // The link sits on the first visible data column, which shifts right by one when the
        // instance name is shown.
        if((showInstName() && col == 1) || (!showInstName() && col == 0)) {
            return LinkingUtil.getSessionDetailsURL(getContextPath(),
						    "/console/database/instance/sessionDetails", 
						    "doLoad", getTargetName(), getTargetType(),
						    (String)getDataAt(row, 0), // sid
						    (String)getDataAt(row, 1), // serial#
						    "topSessions", "1", 
						    getManualRefresh()?"RT_MAN":"RT_15");
        }	
        return null;
    }

    /**
     * Return the message shown when there are no sessions.
     * @return text value
     */
    public String getNoData() {
        if(m_delta)
        	return getBundle().getString("NO_DELTA_SESSIONS");
	else
        	return getBundle().getString("NO_SESSIONS");
    }
   
    static Class dbMsgClass;

    protected ResourceBundle getBundle() {
	// The bundle class is resolved on first use and cached in a static field; an unsynchronised
	// race only repeats the lookup.
	return ResourceBundle.getBundle((dbMsgClass == null ? (dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass).getName(), getLocale());
    }
    
    public String[] getSids() {
    	int rowCount = getRowCount();
    	String[] sids = new String[rowCount];
    	for(int i = 0; i < rowCount; i++) {
    	    sids[i] = (String)getDataAt(i, 0);
    	}
    	return sids;
    }

    public String[] getStatCategoryNames() {
    	return m_statCategoryNames;
    }
    
    public String getSelectedStatCategory() {
        if(m_selectedStatCategory == null)
	    m_selectedStatCategory = getBundle().getString("USER");
        return m_selectedStatCategory;
    }
    
    public void setSelectedStatCategory(String value) {
        m_selectedStatCategory = value;
        // Changing the category also resets the sort stat to the first stat of that category; this
        // throws if the category has no stat list.
        setSelectedSortStat(getSortStatNames()[0]);
    }
    
    public String[] getSortStatNames() {
    	return (String[])m_statNamesMap.get(getSelectedStatCategory());
    }
    
    public String getSelectedSortStat() {
    	return m_viewBy;
    }
    
    public void setSelectedSortStat(String value) {
        m_customizeViewBy = value;
        m_viewBy = value;
    }
    
    public String[] getAllStatCategoryNames() {
        return m_allStatCategoryNames;
    }
    
    public MetricResult getMetricResult() {
    	return m_metricResult;
    }

    public Date getStartDate() {
        if(m_metricResult == null)
	    return new Date();

        // The window is taken as the 15 seconds ending at the compute time, e.g. 12:00:15 gives a
        // start of 12:00:00.
        return new Date(m_metricResult.getComputeDate().getTime() - 15*1000);
    }

    public Date getEndDate() {
        if(m_metricResult == null)
	    return new Date();
        return m_metricResult.getComputeDate();
    }

    
    public String getLastUpdatedTime() {
    	if(m_metricResult != null){
    		return NLSUtil.getFormattedDate(getLocale(), m_metricResult.getComputeDate());
    	} else{
		return NLSUtil.getFormattedDate(getLocale(), new Date());
    	}
    }
    

    // if the time string is empty, we don't show the time tag in the front end
    public String getShowTime() {
	    if(getMetricResult() == null || getLastUpdatedTime().trim().length() == 0)
		    return "false";
	    else 
		    return "true";
    }
    
    //   manual refresh selects "RT_MAN" in the generated links, otherwise "RT_15"
    public void setManualRefresh(boolean flag) {
    	m_manualRefresh = flag;
    }
    
    public boolean getManualRefresh() {
    	return m_manualRefresh;
    }
    
    // gets the session row with the given sid and serial number
    public ValueRow getSessionRow(String sid, String serial) {
        if(m_metricResult == null)
	    return null;

        Vector v = m_metricResult.getValueRows();
        ValueRow sessValueRow = null;
        for(int i = 0; i < v.size(); i++) {
            ValueRow row = (ValueRow)v.elementAt(i);
            if(row != null) {
                String sid1 = row.getValue("sessId");
                String serial1 = row.getValue("sessSerial");
                // The order of the equals calls matters: sid must not be null, and a row without a
                // serial throws here.
                if(sid.equals(sid1) && serial1.equals(serial)) { // found the row
                    sessValueRow = row;
                    return sessValueRow;
                }
            }
        }
        return sessValueRow;
    }
    
    public boolean isRowSelectable(int row) {
    	return true;
    }
    
    // select a row and get all info for getting the session
    public void setSelectedIndex(int row) {
    	// The row index is relative to the visible page, so the first visible row offset is added
    	// to reach the data row.
    	m_selectedSID = (String)getDataAt(row + getIndexOfFirstVisibleRow(), 0); // sid is stored in the first column
    	m_selectedSerial = (String)getDataAt(row + getIndexOfFirstVisibleRow(), 1); // serial is stored in the second column
    	m_selectedDBUser = (String)getDataAt(row + getIndexOfFirstVisibleRow(), 2); // dbUser is stored in the third column
    	// Program is read by its position from the end, so adding or removing trailing columns
    	// moves it.
    	m_selectedProgram = (String)getDataAt(row + getIndexOfFirstVisibleRow(), getColumnCount() - 5); //program is stored in the last 5th column
    }
    
    // get the selected index within the current displayed page
    public int getSelectedIndex() {
        if(m_selectedSID == null || m_selectedSerial == null)
	    return 0;

        for(int i = 0; i < getRowCount(); i++) {
            if(m_selectedSID.equals(getDataAt(i, 0)) && m_selectedSerial.equals(getDataAt(i, 1)))
                return i - getIndexOfFirstVisibleRow();
        }
        return 0; // return 0 if we can't find the row
    }

    // get the cancel URL in the kill session popup page
    public String getKillSessionCancelURL() {
        return LinkingUtil.getTopSessionsURL(getContextPath(), "reload",
		 	getTargetName(), getTargetType(), 
			getManualRefresh()?"RT_MAN":"RT_15");
    }
   
    // killMode can only be immediate or postTransaction
    public void killSession(String killSessionMode, String sid, String serialNumber) throws Exception {
        OurBajaContext baja = getBajaContext();
        String targetName = getTargetName();
        String type = getTargetType();
        
        m_killSessMode = killSessionMode;

	// if mode is equal to immediate, set flag to immediate, else set flag to postTransaction
        int killMode = 1;
	if(killSessionMode != null && killSessionMode.equals("immediate")) {
	    killMode = 0;
	}

        PreparedStatement stmt = null;
        String sql = null;
        try {
    	    sql = getKillSessionSQL(sid, serialNumber, killMode);
    	    stmt = getConnection().prepareStatement(sql);
    	    stmt.execute();
        } finally {
    	    JDBCUtil.close(stmt);
        }
    }

    // escapes single quotes so the value stays inside the SQL string literal
    private static String quoteLiteral(String value) {
	// A null value becomes the text "null" rather than throwing.
	return String.valueOf(value).replace("'", "''");
    }

    public String getKillSessionSQL(String sid, String serial, int mode) {
	String sql = null;

	try {
	    if(mode == 0) { //alter system kill session sid, serialnumber immediate
		// Before 8.1.5 the IMMEDIATE clause is left out, so the immediate mode becomes a plain
		// kill there.
		if(!getConnection().isVersionEqualOrHigher("8.1.5")) {
		    sql = "ALTER SYSTEM KILL SESSION " + "'" + quoteLiteral(sid) + "," + quoteLiteral(serial) + "'";
		} else {
		    sql = "ALTER SYSTEM KILL SESSION " + "'" + quoteLiteral(sid) + "," + quoteLiteral(serial) + "'" + " IMMEDIATE";
		}
	    } else {  //alter system disconnect session sid, serialnumber post_transaction
		sql = "ALTER SYSTEM DISCONNECT SESSION " + "'" + quoteLiteral(sid) + "," + quoteLiteral(serial) + "'" + " POST_TRANSACTION";
	    }
	} catch(Exception e) {}
	return sql;
    }
    
    // get the browse sessions URL
    public String getBrowseSessionsURL() {
        return  LinkingUtil.getBrowseSessionsURL(getContextPath(),
				"doLoad", getTargetName(), getTargetType());
    }    

    // getter function of topN choice
    public String getTopNChoice() {
	return m_topNChoice;
    }

    // set the topN choice
    public void setTopNChoice(String topNChoice) {
	m_topNChoice = topNChoice;
    }


    // refresh the data so that the sorting takes the effect
    public void sort(int column, boolean isAscending) {
	m_ascending = isAscending;
        // The view switches to the sorted column, so any column header can become the collection
        // key.
        m_viewBy = getColumns()[column][0];
	try {
            refresh(getConnection());  
        } catch(Exception e) {}
    }
    
    // get the selected sid
    public String getSelectedSID() {
    	return m_selectedSID;
    }
    
    // set the selected sid manually
    public void setSelectedSID(String sid) {
    	m_selectedSID = sid;
    }
    
    // get the selected dbuser
    public String getSelectedDBUser() {
    	return m_selectedDBUser;
    }
    
    // get the selected program
    public String getSelectedProgram() {
        return m_selectedProgram;
    }
    
    // get selected serial number
    public String getSelectedSerialNumber() {
    	return m_selectedSerial;
    }
    
    // set the selected serial number manually
    public void setSelectedSerialNumber(String serial) {
    	m_selectedSerial = serial;
    }
    
    // check if the metric belongs to statistics in v$sesstat
    protected boolean isSessStatistic(String value) {
	// Any name not listed here counts as a statistic and sorts descending. The list checks
	// "sqlTrace", while the column key is "sessSqlTrace".
	return !(value.equals("sessId")
		 || value.equals("instName")
		 || value.equals("sessUser")
		 || value.equals("sessOsUser")
		 || value.equals("sessDbOsPid")
		 || value.equals("sessMachine")
		 || value.equals("sessProgram")
		 || value.equals("sessStatus")
		 || value.equals("sessSerial")
		 || value.equals("resumableTimeout")
		 || value.equals("sqlTrace"));
    }
    
    public Vector getDefinitionSQLs() {
	Vector v = new Vector();
	v.add(m_killSessSQL);
	return v;
    }
    
    public void updateKillSessionSQL(String sid, String serial, String killSessionMode) {
    	try{
	    OurBajaContext baja = getBajaContext();
	    String targetName = getTargetName();
	    String type = getTargetType();
	    
	    m_killSessMode = killSessionMode;
	
	    // if mode is equal to immediate, set flag to immediate, else set flag to postTransaction
	    int killMode = 1;
	    if(killSessionMode != null && killSessionMode.equals("immediate")) {
	        killMode = 0;
	    }
     	
     	m_killSessSQL = getKillSessionSQL(sid, serial, killMode);
    	} catch(Exception e) {}
    }
    
    public String getKillSessMode() {
    	return m_killSessMode;
    }

    public int getColumnAlignment(int col) {
        if(col == 0)
	    return 202;
        else
	    return 200;

    }

    public boolean showInstName() {
        return false;
    }

    public  boolean getShowInstName() {
        return showInstName();
    }

    public boolean isColumnHidden(int colIndex) {
        if((showInstName() && colIndex == 2) || (!showInstName() && colIndex == 1))
            return true;
        return false;
    }

    public boolean isVersion10iOrHigher() {
        return getConnection().isVersionEqualOrHigher("10.1.0.1");
    }

    public void disableSQLTrace(String sid, String serial) throws Exception {
        if(sid == null || serial == null)
            return;

        SessionEnableInfo info = new SessionEnableInfo(sid, serial, null, null, null);
        ConsumerActionHandler.disableSQLTrace(getConnection(), info, m_log);

	// Earlier versions leave m_newSqlTrace unset, so no trace value is patched into the result.
	if(getConnection().isVersionEqualOrHigher("10.2")) { // in 10.2 and higher the metric result shows the trace state,
	                                                     // so set new sql trace to disabled now
	    m_newSqlTrace = getBundle().getString("DISABLED");
	}
    }

    public void enableSQLTrace(String sid, String serial, String waitTraceValue,
                               String bindTraceValue) throws Exception {
        if(sid == null || serial == null)
            return;

        SessionEnableInfo info = new SessionEnableInfo(sid, serial, null, waitTraceValue, bindTraceValue);
        ConsumerActionHandler.enableSQLTrace(getConnection(), info, m_log);

	if(getConnection().isVersionEqualOrHigher("10.2")) { // in 10.2 and higher the metric result shows the trace state,
                                                         // so set new sql trace to enabled now
	    m_newSqlTrace = getBundle().getString("ENABLED");
	}
    }

	static Class classForName(String s) {
		try {
			return Class.forName(s);
	    } catch (ClassNotFoundException e) {
	    	throw new NoClassDefFoundError(e.getMessage());
		}
    }
}
