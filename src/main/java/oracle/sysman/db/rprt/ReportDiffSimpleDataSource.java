/*
 * Builds the rows of a configuration comparison report between two database targets, or a
 * name/value drill-down for one target, for display as a sortable two-dimensional table. Each
 * constructor first derives, from the report name, the SQL, column ids, column types, sort status
 * and comparators; setRows then runs the query once per target and hands both result sets to one
 * of four row builders chosen by report name, which fill m_rows. The getters (getRowCount,
 * getColumnCount, getDataAt, getColumnNames, getLinkAtCell) read only m_rows and the column ids,
 * and "single" reports are shown transposed. sort and setSortState reorder m_rows and keep the
 * per-column sort status in step.
 */
package oracle.sysman.db.rprt;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.data.AbstractTwoDDataSource;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

public class ReportDiffSimpleDataSource extends AbstractTwoDDataSource
                                    implements ReportConstants
{
	// ----------------- private fields ----------------
	// logging category
	private static Category s_log = Category.getInstance(ReportDiffSimpleDataSource.class.getName());
	/**
	 * Zero-based index of the key column within each result row; it stays -1 for the drill-down
	 * and general reports, whose row builders never read it.
	 */
	private int m_keyColumnIndex 	= -1; 
	/**
	 * Number of column ids returned by the report descriptors; it is the width of every row array
	 * built here, so the flat and rollup builders need it to be at least 4 and 3 respectively.
	 */
	private int m_columnCount 	= -1;
	private int m_rowCount 		= -1;
	/**
	 * One type code per column id: 100 for the rollup reports, whose cells are links, and 0 for
	 * all others.
	 */
	private int m_columnTypes[];
	private String m_columnNames[]; 
	/**
	 * Holds String[] rows for most reports and Link[] rows for the rollup reports; it stays null
	 * if the query fails before a row builder runs.
	 */
	private List  m_rows; 
	private String m_reportName = null;
	private String m_firstTargetName = null;
	private String m_secondTargetName = null;
	private String m_firstHost = null;
	private String m_secondHost = null;
	private String m_keyValue = null;
	/**
	 * "right" makes a single-target drill-down bind the second target name instead of the first.
	 */
	private String m_side = null;
	private boolean m_isShowAll = true;
	/**
	 * Passed into every drill-down link so the linked page keeps the same filter; kept in step
	 * with m_isShowAll by setOptions.
	 */
	private String m_showOptions = "All";
	private String m_sql = null;
	/**
	 * The result sets live in fields because the row builders read them directly; setRows closes
	 * both in its finally block, so they are only usable during _setRows.
	 */
	private ResultSet m_firstResultSet;
	private ResultSet m_secondResultSet;

	//sorting
	protected int[] sortingStatus;
	/**
	 * One comparator per column id, built from the column types; sort uses the entry for the
	 * requested column.
	 */
	protected BaseComparator[] columnComparator; 
	protected boolean sortedColumnAscending = true; 
	/**
	 * Column currently sorted, or -1 when none has been sorted yet.
	 */
	protected int sortedColumnIndex = -1;
	
	private PageInfo m_pageInfo;
	private Locale m_locale;
	private ResourceBundle m_rb;
	private boolean m_isFromDbContext = false;

	/**
	 * Class objects are looked up once through loadClass and then reused by every instance.
	 */
	static Class dbConfigCommonMsgClass;
	static Class connectionServiceClass;

	// ------------------------------------------------
	// --------------- Constructor methods ------------
	// ------------------------------------------------
		
	public ReportDiffSimpleDataSource(PageInfo pageInfo,
					  String reportName,
					  String firstTargetName,
					  String secondTargetName,
					  String firstHost,
					  String secondHost,
					  boolean isShowAll,
					  boolean isFromDbContext,
					  Hashtable errorParams)
	{
		// Used for the top-level reports; m_keyValue and m_side stay null, so only the target name
		// is bound in setRows.
		initializeCommon(pageInfo, reportName, firstTargetName, secondTargetName, firstHost, secondHost, isShowAll, isFromDbContext);

		setRows(pageInfo, errorParams);
	}

	public ReportDiffSimpleDataSource(PageInfo pageInfo,
					  String reportName,
					  String firstTargetName,
					  String secondTargetName,
					  String firstHost,
					  String secondHost,
					  String keyValue,
					  boolean isShowAll, 
					  boolean isFromDbContext, 
					  String side, Hashtable errorParams)
	{
		// Used for drill-down reports; the key value and side must be stored before setRows, since
		// it binds the key as the second query parameter and reads the side to pick a target.
		initializeCommon(pageInfo, reportName, firstTargetName, secondTargetName, firstHost, secondHost, isShowAll, isFromDbContext);
		setKeyValue(keyValue);
		setSide(side);

		setRows(pageInfo, errorParams);
	}
	
	private void initializeCommon(PageInfo pageInfo,
                             	  String reportName,
                             	  String firstTargetName,
                             	  String secondTargetName,
                          	  String firstHost,
                          	  String secondHost,
                             	  boolean isShowAll,
                          	  boolean isFromDbContext)

	{
		m_pageInfo = pageInfo;
		// The request locale selects the message bundle and the date format used by the flat
		// comparison rows.
		m_locale = m_pageInfo.getServletRequest().getLocale();

		// The bundle is looked up under the class name of the message class, loading and caching
		// that class on first use.
		m_rb = ResourceBundle.getBundle( (dbConfigCommonMsgClass == null ?
		dbConfigCommonMsgClass = loadClass( "oracle.sysman.db.rsc.rprt.DBConfigCommonMsg" )
		:dbConfigCommonMsgClass)
		.getName(), m_locale);

		m_isFromDbContext = isFromDbContext;

		// The order matters: column names need the report name, the count needs the names, types
		// need the count, and comparators read the types through getColumnType.
		setReportName(reportName);
		setTargetNames(firstTargetName, secondTargetName, firstHost, secondHost);
		setColumnNames(m_reportName);
		setIsShowAll(isShowAll);
		setSqlAndKeyColumnIndex();
		setColumnCount();
		setColumnTypes();
		initializeColumnSortStatus();
		setColumnComparators();
	}

	private void setRows(PageInfo pageInfo, Hashtable errorParams)
	{
		pageInfo.getServletRequest();
		ServletContext context = pageInfo.getServletContext();
		// The connection service is looked up by its class name in the servlet context; one
		// connection is taken per target query.
		ConnectionService cs =  (ConnectionService) ServiceUtil.getService(context,  (connectionServiceClass == null ? connectionServiceClass = loadClass( "oracle.sysman.emSDK.svc.conn.ConnectionService" ) : connectionServiceClass).getName());
		OracleConnection oc1 = null;
		OracleConnection oc2 = null;
		PreparedStatement ps1 = null;
		PreparedStatement ps2 = null;
		// Matching is by substring, so "singleDatafile" counts as single and "differentRedologs"
		// as different.
		boolean isSingle = m_reportName != null && m_reportName.indexOf("single") >= 0;
		boolean isDifferent = m_reportName != null && m_reportName.indexOf("different") >= 0;

		try {
			// Get DB connection
			oc1 = cs.getConnection(pageInfo.getServletRequest());

			// Every query takes the target name as parameter 1; only drill-down queries also take
			// the key value as parameter 2.
			ps1 = oc1.prepareStatement(m_sql);
			ps1.clearParameters();
			// Example: report "single" with side "right" queries the second target, while side
			// "left" or a null side queries the first.
			if (isSingle && "right".equals(m_side)){
				// For single target online/offline jobs, the display target is set to second target name
				ps1.setString (1, m_secondTargetName);
			}
			else{
				// In case :
				// 1) comparison jobs and single target of tablespaces reports
				// 2) single target offline jobs for other standalone reports
				ps1.setString (1, m_firstTargetName);
			}
			// Only the drill-down queries contain a second placeholder, so the key is bound just
			// for "different" and "single" names.
			if(isDifferent || isSingle){
				ps1.setString (2, m_keyValue);
			}

			// Stored in the field because the row builders read it from there rather than from a
			// parameter.
			m_firstResultSet = ps1.executeQuery();	

			// Column names come from the first result only; the row builders use them as message
			// keys and the second result is assumed to have the same shape, as both run the same
			// SQL.
			ResultSetMetaData rsmd = m_firstResultSet.getMetaData();
			int columnCount = rsmd.getColumnCount();
			String[] columnNames = new String[columnCount];
			for (int columns = 1; columns <= columnCount; columns++) {
				columnNames[columns - 1] = rsmd.getColumnName(columns);
			}
			
			// Check if this is a comparison job  
			if (m_secondTargetName != null && !isSingle) {
				// A second query runs only for comparisons; single-target drill-downs leave
				// m_secondResultSet null, which the builders treat as an empty second side.
				oc2 = cs.getConnection(pageInfo.getServletRequest());
				ps2 = oc2.prepareStatement(m_sql);
				ps2.clearParameters();
				ps2.setString (1, m_secondTargetName);
				if(isDifferent){
					ps2.setString (2, m_keyValue);
				}
				m_secondResultSet = ps2.executeQuery();
			}

			// Must run before the finally block closes the result sets, because every value is
			// copied into m_rows here.
			_setRows(columnCount, columnNames);
		}
		catch (SQLException e) {
			// The caller reads these two entries to show an error page; m_rows may be null or
			// partly filled at this point.
			errorParams.put("titleText", m_rb.getString( "SQL_EXCEPTION") );
			errorParams.put("mainText", e.getMessage() );

			if (s_log.isEnabledFor(Priority.ERROR))
	 			s_log.error(" setRows(): SQLException: SQL >>> " + m_sql 
		 			+ " firstTarget=" + m_firstTargetName
		 			+ " secondTarget=" + m_secondTargetName
		 			+ " reportName=" + m_reportName
		 			+ " keyValue=" + m_keyValue 
		 			+ e.getMessage() );
		}
		finally {
			// Both connections are released in finally whether the queries succeeded or threw.
			JDBCUtil.close( oc1, ps1, m_firstResultSet );
			JDBCUtil.close( oc2, ps2, m_secondResultSet );
		}
	}

	/**
	 * Chooses the row builder by report name; any name not matched below leaves m_rows as an empty
	 * list, so the table shows zero rows.
	 */
	private void _setRows(int columnCount, String[] columnNames) throws SQLException {
		if (m_reportName == null) {
			if (s_log.isEnabledFor(Priority.ERROR))
 				s_log.error(" _setRows: Invalid report name,  failed to set row data ");
			return;
		}

		m_rows = new ArrayList();
		// The general report and every "different" drill-down compare one row per target column by
		// column; checked before the "single" case.
		if ("dbNInstanceInfo".equals(m_reportName) || m_reportName.indexOf("different") >= 0) {
			setSingleRSFlatDiffRows(columnCount, columnNames);
		}
		else if ("sga".equals(m_reportName) || "initParams".equals(m_reportName)) {
			setMultiRSFlatDiffRows(columnCount, columnNames);
		}
		else if ("tablespaces".equals(m_reportName) || "datafiles".equals(m_reportName) 
			|| "controlfiles".equals(m_reportName) || "redoLogs".equals(m_reportName) 
			|| "rollbacksegs".equals(m_reportName)) {
			setRollupDiffRows(columnCount, columnNames);
		}
		else {
			// Names containing "single" that are not rollup or flat reports get the raw name/value
			// rows.
			if(m_reportName.indexOf("single") >= 0){
				setNVPairDrillDownRows(columnCount, columnNames);
			}
		}
	}

	/**
	 * Generate result rows for the comparison report in DB Configuration related report.  
	 */
	private void setSingleRSFlatDiffRows(int columnCount, String[] columnNames) throws SQLException{
		setSingleRSFlatDiffRows( m_firstResultSet,
					m_secondResultSet,
					m_columnCount, 
					m_rb,
					m_isShowAll, 
					m_rows,
					m_locale, 
					columnCount, 
					columnNames);
	}

	/**
	 * Reads only the first row of each result set and turns every column into one output row: [0]
	 * localized result, [1] label, [2] first target value, [3] second target value.
	 */
	private static void setSingleRSFlatDiffRows(ResultSet	firstrs,
							ResultSet 	secondrs,
							int 		arraysize,
							ResourceBundle rb,
							boolean 	isShowAll,
							List 		rowlist,
							Locale 		locale,
							int 		columnCount, 
							String[] 	columnNames) 
		throws SQLException{

		// Advancing each cursor once tells whether each target returned a row; if neither did
		// there is nothing to compare.
		boolean f = (firstrs !=null  && firstrs.next());
		boolean s = (secondrs !=null && secondrs.next());

		if (!f && !s) {
			return;
		}

		String rowContent[]=null;
		// Column types are taken from the first result set, so date formatting below follows its
		// metadata.
		ResultSetMetaData rsmd = firstrs.getMetaData();

		for(int i=0; i< columnCount; i++){
			boolean toShow=false;
			rowContent=new String[arraysize];
			//put description into view
			try {
				// A missing message key makes getString throw, so the raw column name is shown as
				// the label instead.
				rowContent[1]=rb.getString(columnNames[i]);
			}
			catch(Exception e) {
				rowContent[1]=columnNames[i];
			}

			//get compare results
			if (!f){ //not found in first target
				// Only the second target has a row, so only column 3 gets a value.
				rowContent[0] = "COMP_RESULT_NOTINFIRST";
				rowContent[3] = secondrs.getString(i+1);
			}
			else if (!s){//not found in second target 
				rowContent[0] = "COMP_RESULT_NOTINSECOND";
				rowContent[2] = firstrs.getString(i+1);
			}
			else { //found in both targets, then compare them
				rowContent[2] = firstrs.getString(i+1);
				rowContent[3] = secondrs.getString(i+1);
			
				// Comparison is case sensitive here, with two nulls counting as equal; for example
				// "ARCHIVELOG" against "archivelog" gives COMP_RESULT_DIFF.
				if (isComparedSame(rowContent[2],rowContent[3])) {
					rowContent[0] = "COMP_RESULT_SAME";
					toShow=true;
				}
				else 
					rowContent[0] = "COMP_RESULT_DIFF";
		
			}

			// toShow is true only for equal values, so with show-all off only differing or
			// one-sided rows are kept.
			if (isShowAll ||!toShow){
				rowContent[0]=rb.getString(rowContent[0]);
				if (rsmd != null) {
					// JDBC columns are one-based, hence i+1.
					int type = rsmd.getColumnType((i+1));	
					// timestamp
					if (type == java.sql.Types.DATE || type == java.sql.Types.TIMESTAMP) {
						// Empty, blank or "null" strings are left as they are rather than being
						// parsed as timestamps.
						if (!isEmptyDataString(rowContent[2]))
							rowContent[2] =  NLSUtil.getFormattedDate(locale, firstrs.getTimestamp(i+1), java.text.DateFormat.LONG);
						if (!isEmptyDataString(rowContent[3]))
							rowContent[3] =  NLSUtil.getFormattedDate(locale, secondrs.getTimestamp(i+1), java.text.DateFormat.LONG);
					} 
				}

				rowlist.add(rowContent);
								
			}
		}
	}

	/**
	 * Generate result rows for the comparison report in SGA and initParams reports
	 */
	private void setMultiRSFlatDiffRows(int columnCount, String[] columnNames) throws SQLException{
		setMultiRSFlatDiffRows( m_firstResultSet, 
					m_secondResultSet, 
					m_columnCount,
					m_rb,
					m_isShowAll, 
					m_rows,
					m_keyColumnIndex, 
					columnCount, 
					columnNames); 
	}

	/**
	 * Merges two result sets that are both ordered by the key column, emitting one row per
	 * distinct key with the key in [1] and the values from column 2 in [2] and [3].
	 */
	private static void setMultiRSFlatDiffRows(ResultSet	firstrs,
							ResultSet 	secondrs,
							int 		arraysize,
							ResourceBundle rb,
							boolean 	isShowAll,
							List 		rowlist,
							int 		keyColumnIndex,
							int 		columnCount, 
							String[] 	columnNames) 
		throws SQLException{
		String key1 = null;
		String value1 = null;
		String value2 = null;
		String key2 = null;
		String[] rowContent;

		boolean hasFirst = firstrs !=null  && firstrs.next();
		boolean hasSecond = secondrs !=null && secondrs.next();

		if (!hasFirst && !hasSecond) {
			return;
		}

		// Each pass consumes a row from the first side, the second side, or both; an exhausted
		// side reports a null key so the other side drains through the one-sided branches.
		while (hasFirst||hasSecond) {
			// value1 & 2 default to null 
			key1 = null;
			key2 = null;
			value1 = null;
			value2 = null;
			boolean toShow=false;
			rowContent=new String[arraysize];

			if (hasFirst){ //found in target1 set
				// JDBC columns are one-based, so the zero-based key index is shifted by one.
				key1 = firstrs.getString(keyColumnIndex+1);
			}
			if(hasSecond){ // found in target2	
				key2 = secondrs.getString(keyColumnIndex+1);
			}
		
			// Both keys null cannot happen inside the loop, because at least one of hasFirst and hasSecond is
			// true and the key column is assumed non-null. The value compared here is always
			// result column 2.
			if (isComparedSameIgnoreCase(key1, key2)) { // found in both targets
				// get values of first/second targets
				value1 = firstrs.getString(2);
				// Value equality ignores case, so "TRUE" and "true" give COMP_RESULT_SAME.
				value2 = secondrs.getString(2);
				if(isComparedSameIgnoreCase(value1,value2)){
					rowContent[0] = "COMP_RESULT_SAME";
					toShow=true;
				} else {
					rowContent[0] = "COMP_RESULT_DIFF";
				}
				rowContent[1] = key1;
				rowContent[2] = value1;
				rowContent[3] = value2;
				// Both cursors advance together after a match.
				hasFirst = firstrs.next();
				hasSecond = secondrs.next();
			} else if (key2 != null && (key1 == null || key1.compareToIgnoreCase(key2) >= 0)) {
				// not found in target1 
				// priority: 1 -> null, 2 -> key2, 3 -> key1
				if (key1 == null || (key2 != null && key1.compareToIgnoreCase(key2) > 0)) {
					rowContent[0] = "COMP_RESULT_NOTINFIRST";
					rowContent[1] = key2;
					rowContent[3] = secondrs.getString(2);
					hasSecond = secondrs.next();
				}
			} else {
				// Reached when the first key sorts before the second or the second side is
				// exhausted; only the first cursor advances.
				rowContent[0] = "COMP_RESULT_NOTINSECOND";
				rowContent[1] = key1;
				rowContent[2] = firstrs.getString(2);
				hasFirst = firstrs.next();
			}
			
			// If show all, show all, 
			// if show different only, only show different ones 
			if (isShowAll || !toShow) {
				// Might be difference between this 
				// and the other, add it to list of rows 
				rowContent[0] =  rb.getString(rowContent[0]);			
				// The result key is localized just before the row is stored.
				rowlist.add(rowContent);
			}
		}
	}

	/**
	 * Generate result rows for the comparison report in rollup hierarchy related report.  
	 * Supported report names:
	 * - Tablespaces
	 * - Datafiles
	 * - Controlfiles
	 * - Redologs 
	 * - Rollbacksegs
	 */
	private void setRollupDiffRows(int columnCount, String[] columnNames) throws SQLException{
		String key1 = null;
		String value1 = null;
		String value2 = null;
		String key2 = null;
		Link[] rowContent;

		// The servlet context is needed by ReportCellLink to build link destinations.
		ServletContext context = m_pageInfo.getServletContext();
		boolean hasFirst = m_firstResultSet != null && m_firstResultSet.next();
		boolean hasSecond = m_secondResultSet != null && m_secondResultSet.next();

		if (!hasFirst && !hasSecond) {
			return;
		}

		String reportName1 = null;
		String reportName2 = null;

		// Resolve diff report name and single report name for different report types.
		if ("tablespaces".equals(m_reportName)) {
			reportName1 = "different";
			reportName2 = "single";
		}
		else if("datafiles".equals(m_reportName)) {
			reportName1 = "differentDatafile";
			reportName2 = "singleDatafile";
		}
		else if("controlfiles".equals(m_reportName)) {
			reportName1 = "differentControlfile";
			reportName2 = "singleControlfile";
		}
		else if("redoLogs".equals(m_reportName)) {
			reportName1 = "differentRedologs";
			reportName2 = "singleRedologs";
		}
		else if("rollbacksegs".equals(m_reportName)) {
			reportName1 = "differentRollbacksegs";
			reportName2 = "singleRollbacksegs";
		}

		final String contextName = "ecmCxt";
		String context_name= contextName;
		if(m_isFromDbContext){
			// Links built from a database context carry "dbCxt" instead of "ecmCxt".
			context_name = "dbCxt";
		}
		
		while (hasFirst||hasSecond) {
			boolean toShow=false;
			// Every cell gets a Link up front, so cells a branch leaves untouched still return
			// text through getDataAt.
			rowContent =new Link[m_columnCount];
			for(int i=0; i<m_columnCount; i++){
				rowContent[i] = new Link();
			}
			String multiMatchValue1 = "";
			String multiMatchValue2 = "";

			// value1 & 2 default to null 
			key1 = null;
			key2 = null;
			value1 = null;
			value2 = null;

			if (hasFirst){ 
				key1 = m_firstResultSet.getString(m_keyColumnIndex+1);
			}
			if(hasSecond){		
				key2 = m_secondResultSet.getString(m_keyColumnIndex+1);
			}
			if (isComparedSameIgnoreCase(key1, key2)) {
			// found in both targets, check if any of the key related columns are different
				boolean different=false;
				// Every result column is compared, ignoring case, stopping at the first
				// difference; one differing column marks the whole row as different.
				for (int j=0; j< columnCount;j++){
					value1 = m_firstResultSet.getString(j+1);
					value2 = m_secondResultSet.getString(j+1);
					if(!isComparedSameIgnoreCase(value1,value2)){
						different=true;
						break;
					}
				}
				if(!different){
					// Found in both targets and no different properties
					rowContent[0].setText(m_rb.getString("COMP_RESULT_SAME"));	
					toShow=true;
					// An empty destination makes getLinkAtCell report no link for the result cell
					// of an identical row.
					rowContent[0].setDestination("");
				} 
				else {
				// Found in both targets and have different properties
				// Fill diff comparison properties page link  
					rowContent[0].setText(m_rb.getString("COMP_RESULT_DIFF"));
					// The diff link carries no side, since the comparison page shows both targets
					// for key1.
					String diffResultsDest = ReportCellLink.getDiffDetailDest(context, 
															reportName1,
															m_firstTargetName,
															m_secondTargetName,
															m_firstHost,
															m_secondHost, 
															key1, 
															null,
															context_name,
															m_showOptions);
					if(diffResultsDest != null){
						rowContent[0].setDestination(diffResultsDest);
					}
					else{
						rowContent[0].setDestination("");
					}
				}
				
				// A matched key is shown in both target columns, each linking to its own
				// single-target page.
				rowContent[1].setText(key1);
				rowContent[2].setText(key1);
				// diff comparison first target link 
				String destLeft = ReportCellLink.getDiffDetailDest(context, 
															reportName2,
															m_firstTargetName,
															m_secondTargetName,	
															m_firstHost,
															m_secondHost,
															key1, 
															"left",
															context_name,
															m_showOptions);
				if(destLeft != null){
					rowContent[1].setDestination(destLeft); 
				}
				else{
					rowContent[1].setDestination("");
				}	
				// diff comparison second target link 			
				String destRight = ReportCellLink.getDiffDetailDest(context, 
															reportName2,
															m_firstTargetName,
															m_secondTargetName,	
															m_firstHost,
															m_secondHost,
															key1, 
															"right",
															context_name,
															m_showOptions);
				if(destRight != null){
					rowContent[2].setDestination(destRight); 
				}	
				else{
					rowContent[2].setDestination("");
				}	
									
				// Both cursors advance together after a match.
				hasFirst = m_firstResultSet.next();
				hasSecond = m_secondResultSet.next();
			} else if (key1 != null && (key2 == null || key1.compareTo(key2) <= 0)) {
				// not match value2 
				// priority: 1 ->  key1, 2 -> null, 3 -> key2
				if (key2 == null || (key1 != null && key1.compareTo(key2) < 0)) {
					rowContent[0].setText(m_rb.getString("COMP_RESULT_NOTINSECOND"));
					rowContent[0].setDestination("");
					rowContent[1].setText(key1);
					String destLeft = ReportCellLink.getDiffDetailDest(context, 
															reportName2,
															m_firstTargetName,
															m_secondTargetName,	
															m_firstHost,
															m_secondHost,
															key1, 
															"left",
															context_name,
															m_showOptions);
					if(destLeft != null){
						rowContent[1].setDestination(destLeft); 
					}		
					else{
						rowContent[1].setDestination("");
					}				
					// The second-target cell stays empty and unlinked because the key exists only
					// in the first target.
					rowContent[2].setText("");
					rowContent[2].setDestination("");
					hasFirst = m_firstResultSet.next();
				}
			} else {
				// Reached when the second key sorts first or the first side is exhausted; only the
				// second-target cell gets the key and a "right" link.
				rowContent[0].setText(m_rb.getString("COMP_RESULT_NOTINFIRST"));	
				rowContent[0].setDestination("");
				rowContent[1].setText("");
				rowContent[1].setDestination("");
				rowContent[2].setText((key2));
				String destRight = ReportCellLink.getDiffDetailDest(context, 
															reportName2,
															m_firstTargetName,
															m_secondTargetName,	
															m_firstHost,
															m_secondHost,
															key2, 
															"right",
															context_name,
															m_showOptions);
				if(destRight != null){
					rowContent[2].setDestination(destRight); 
				}		
				else{
					rowContent[2].setDestination("");
				}				
				hasSecond = m_secondResultSet.next();
			}
			// Identical rows are dropped when only differences are wanted.
			if (m_isShowAll || !toShow){
				// Might be difference between this 
				// and the other, add this row to the list of rows 
				m_rows.add(rowContent);
			}
		}
	}


	/**
	 * Generate result rows for single target online or offline jobs
	 */
	private void setNVPairDrillDownRows(int columnCount, String[] columnNames) throws SQLException{
		// Copies every row of the first result set as is, replacing empty, blank or "null" values
		// with "".
		String[] rowContent;
		while (m_firstResultSet != null && m_firstResultSet.next()) {
			// Row width comes from the query metadata, not from the column ids.
			rowContent = new String[columnCount];
			for (int i = 0; i < rowContent.length; i++){
				String temp = m_firstResultSet.getString(i+1);
				if(isEmptyDataString(temp)){
					rowContent[i] = "";
				}
				else{
					rowContent[i] = temp;
				}	
			}
			m_rows.add(rowContent);
		}
	}

	/**
	 * @see AbstractTwoDDataSource#getLinkAtCell(int row, int column)
	 */
	public String getLinkAtCell(int row, int column)
	{
		// Returns the stored destination of a rollup cell, or null for all other reports,
		// out-of-range columns and empty destinations.
		if (m_reportName == null || m_rows == null)
			return null;
			
		String destLink = null;
		if(m_reportName.equals("tablespaces") 
			|| m_reportName.equals("datafiles")
			|| m_reportName.equals("controlfiles")
			|| m_reportName.equals("redoLogs")
			|| m_reportName.equals("rollbacksegs")) {

			// Only the rollup reports store Link[] rows, so the cast is limited to them.
			Link[] rowContent = (Link[])m_rows.get(row);
			if (rowContent != null && rowContent.length > column && rowContent[column] != null) {			
				destLink = rowContent[column].getDestination();
				if(destLink == null || destLink.equals(""))
					return null;
			}
			else
				return null;
		}
		else {
			return null;
		}
		
		return destLink;
	}

	//
	// Column Information and Column Sorting Information Methods
	//
	
	// Compute the number of data columns. 
	private void setColumnCount()
	{
		// Zero when no column ids were found, which makes every row builder produce zero-width
		// rows.
		m_columnCount = (m_columnNames == null) ? 0 : m_columnNames.length;
	}
	
	/**
	 * Single-target reports are shown as two columns, property name and value.
	 */
	public int getColumnCount() 
	{
		if(m_reportName != null && m_reportName.indexOf("single") >= 0){
            return 2;
        }
		return (m_columnNames == null) ? 0 : m_columnNames.length;
	}

	// Return the number of data rows. 
	public int getRowCount() 
	{
	        // An empty or missing row list reports zero rows for every report type.
	        if( (m_rows == null) || m_rows.isEmpty()){
            		return 0;
        	}
		// For single database comparison, flip the rows data 
		// since one row per column is displayed whereas a single row is stored in m_rows
		if(m_reportName != null && m_reportName.indexOf("single") >= 0){
                // Example: a single tablespace drill-down with ten column ids shows ten rows, one
                // per property, taken from the one stored row.
                return m_columnCount;
        	}
	
		return m_rows.size();
	}

	/**
	 * Set the type for the data in each column: link cells for the rollup
	 * reports, the default type otherwise.
	 */
	private void setColumnTypes()
	{
		// Type 100 selects LinkComparator in setColumnComparators; type 0 falls through to
		// StringComparator.
		m_columnTypes = new int[m_columnNames.length];
		if((m_reportName != null && m_reportName.equals("tablespaces")) 
			|| m_reportName.equals("datafiles")
			|| m_reportName.equals("controlfiles")
			|| m_reportName.equals("redoLogs")
			|| m_reportName.equals("rollbacksegs")) {
		
			for(int i=0; i <m_columnCount; i++){
				m_columnTypes[i] = 100;
			}
		}
		else{ 
		
			for(int i=0; i <m_columnCount; i++){
				m_columnTypes[i] = 0;
			}
		}

	}
	
	/**
	 * The index must be within the column ids; no range check is made.
	 */
	public int getColumnType(int i) 
	{
		return m_columnTypes[i];
	}

	// Return the information at the specified row, column cell. 
	public Object getDataAt(int row, int column) 
	{
	        // No data yields null for every cell.
	        if ( (m_rows == null) || m_rows.size() == 0 ){
            		return null;
       		}

		// For single comparison jobs
		// The report table is a m*2 table 
		// Column 1 stores property names
		// Column 2 stores corresponding properties values
		if(m_reportName != null && m_reportName.indexOf("single") >= 0){
			// Column 0 shows the localized label of the column id at this row.
			if(column == 0){
				if(m_rb != null && row < m_columnNames.length){
					return m_rb.getString(m_columnNames[row]);
				}
				else{
					return null;
				}
			}
			else{
				// Column 1 reads from the first stored row, so the column ids must follow the same
				// order as the query columns.
				return ((String[])m_rows.get(0))[row];
			}
        	}

		// Both String[] and Link[] rows are Object arrays, so one cast serves every report.
		Object[] rowContent = (Object[])m_rows.get(row);
		if (rowContent == null || rowContent.length <= column){
			return null;	
		}

		Object columnData = rowContent[column];
		// Link cells show their text; the destination is exposed separately by getLinkAtCell.
		if(columnData instanceof Link){
			Link link = (Link)columnData;
			return link.getText();
		}
		else{
			return (String)columnData;
		}
	}
	
	
	// ----------------- Utility methods ------------------
	
	// Compare two strings , null values are equal
	static boolean isComparedSame(String first, String second){
		if(first == null && second == null){
			return true;
		}
		if(first == null || second == null){
			return false;
		}
		return first.compareTo(second) == 0;
	}

	// Compare two strings ignoring case , null values are equal
	static boolean isComparedSameIgnoreCase(String first, String second){
		if(first == null && second == null){
			return true;
		}
		if(first == null || second == null){
			return false;
		}
		return first.compareToIgnoreCase(second) == 0;
	}

	// return true consider null, "null" and spaces as empty string 
	private static boolean isEmptyDataString(String str){
		if(str == null){
			return true;
		}
		String trimmed = str.trim();
		if(trimmed.equals("") || trimmed.equals("null")){
			return true;
		}
		else {
			return false;
		}
	}

	// ----------------- Column names methods ------------------

	// Set column names using the column specifiers.
	private void setColumnNames(String reportName)
	{
		// No report name leaves m_columnNames null.
		if(reportName == null || reportName.equals("")){
			return;
		}

		String linkReportName = reportName;
		// The top-level report names are mapped to their descriptor ids; drill-down names such as
		// "singleDatafile" are passed through unchanged.
		if("dbNInstanceInfo".equals(reportName)){
			linkReportName = "reportDiffGeneral";
		}
		else if("initParams".equals(reportName)){
			linkReportName = "reportDiffInitParams";
		}
		else if("sga".equals(reportName)){
			linkReportName = "reportDiffSga";
		}
		else if("tablespaces".equals(reportName)){
			linkReportName = "reportDiffTbsp";
		}
		else if("datafiles".equals(reportName)){
			linkReportName = "reportDiffDatafiles";
		}
		else if("controlfiles".equals(reportName)){
			linkReportName = "reportDiffControlfiles";
		}
		else if("redoLogs".equals(reportName)){
			linkReportName = "reportDiffRedologs";
		}
		else if("rollbacksegs".equals(reportName)){
			linkReportName = "reportDiffRollbacksegs";
		}
		
		m_columnNames = ReportDescriptors.getReportTableColumnIds(linkReportName);	
	}

	/** Returns the localized column headers; the database columns show the target names. */
	public String[] getColumnNames()
	{
		if(m_reportName != null && m_reportName.indexOf("single") >= 0){
			return null;
		}

		if (m_rb == null || m_reportName == null || m_reportName.equals("")){
			return null;	
		}

		String[] strs = new String[m_columnNames.length];

		int dim = m_columnNames.length;

		for (int i = 0; i < dim; i++) {
			// The two database column ids are headed with the target names instead of a message.
			if("FIRST_DATABASE_COL".equals(m_columnNames[i])) {
				strs[i] = m_firstTargetName;
			}
			else if ("SECOND_DATABASE_COL".equals(m_columnNames[i])) {
				strs[i] = m_secondTargetName;
			}
			else {
				strs[i] = m_rb.getString(m_columnNames[i]);
			}
		}

		return strs;
	}

	// ----------------- sorting methods ------------------

	// Set a comparator for each column based on its type
	protected void setColumnComparators()
	{
		// Init sort routine comparators.
		columnComparator = new BaseComparator[m_columnNames.length];
		
		for (int i= 0; i < m_columnNames.length; i++){
			if (getColumnType(i) == 1)
				columnComparator[i] = new NumericComparator(i);
			else if (getColumnType(i) == 2)
				columnComparator[i] = new DateComparator(i);
			else if (getColumnType(i) == 100)
				columnComparator[i] = new LinkComparator(i);
			else
				columnComparator[i] = new StringComparator(i);
		}
	}

	/**
	 * The same column with the opposite direction is only reversed, which assumes m_rows is still
	 * sorted on that column; the same column and direction returns without touching the status.
	 */
	public void sort(int columnIndex, boolean ascending)
	{
		if(columnIndex == sortedColumnIndex){
			if(sortedColumnAscending==ascending){
				// No change to sort order
				return;
			}	
			else{
				sortedColumnAscending=ascending;
				// If just different ordering selected then just reverse the rows 
				Collections.reverse( m_rows );
			}
		}
		else{
			// Since the compare method within the column 
			// comparators can change order so set this here
			columnComparator[columnIndex].setAscending(ascending);
			Collections.sort( m_rows, columnComparator[columnIndex] );
		}
		
		// Remember what column was sorted and how and set status
		sortedColumnIndex = columnIndex;
		sortedColumnAscending = ascending;
		
		// Loop through each column's status and set every columns 
		// sort status to unsorted
		for(int i = 0; i < sortingStatus.length; i++){
			sortingStatus[i] = 1;
		}
		sortingStatus[columnIndex] = ascending ? 2 : 3;
	}

	/**
	 * Returns 0, 1, 2 or 3 as set by initializeColumnSortStatus, sort or setSortState.
	 */
	public int getColumnSortingStatus(int i)
	{
		return sortingStatus[i];
	}
	
	protected void initializeColumnSortStatus()
	{
		sortingStatus = new int[m_columnNames.length];
		// Names containing "different" get 0 for every column.
		boolean isDifferent = m_reportName != null && m_reportName.indexOf("different") >= 0;
		for (int i = 0; i < m_columnNames.length; i++){
			if(isDifferent){
				// Drill-down comparison reports are not sortable
				sortingStatus[i] = 0; 
			}
			else{
				// Make every column sortable by default
				sortingStatus[i] = 1; 
			}
		} 
	}

	/** Set up the sorting status... set only one as sort state */
	public void setSortState(int colIndex, boolean _blnDirection)
	{
		// Remember which column and sort state
		sortedColumnIndex = colIndex;
		sortedColumnAscending = _blnDirection;
		
		// Loop through each column's status and set every columns 
		// sort status to unsorted
		for(int i = 0; i < sortingStatus.length; i++){
			sortingStatus[i] = 1;
		}
		
		// Set this column's sort status up or down based on direction
		sortingStatus[sortedColumnIndex] = sortedColumnAscending ? 2 : 3;
	}

	// ----------------- Subtab handling methods ------------------

	public static int getDiffReportSubTabIndex(String linkReportName) {

		if (linkReportName.equals("reportDiffGeneral"))
			return 0;   	
		else if (linkReportName.equals("reportDiffSga"))
			return 1;   
		else if (linkReportName.equals("reportDiffInitParams"))
			return 2; 
		else if (linkReportName.equals("reportDiffTbsp") || linkReportName.equals("different") || linkReportName.equals("single"))
			return 3;
		else if (linkReportName.equals("reportDiffDatafiles") || linkReportName.equals("differentDatafile") || linkReportName.equals("singleDatafile"))
			return 4;
		else if (linkReportName.equals("reportDiffControlfiles") || linkReportName.equals("differentControlfile") || linkReportName.equals("singleControlfile"))
			return 5;
		else if (linkReportName.equals("reportDiffRedologs") || linkReportName.equals("differentRedologs") || linkReportName.equals("singleRedologs"))
			return 6;
		else if (linkReportName.equals("reportDiffRollbacksegs") || linkReportName.equals("differentRollbacksegs") || linkReportName.equals("singleRollbacksegs"))
			return 7;
		else
			return 0;
	}

	private void setSide(String side)
	{
		m_side = side;
	}

	// ----------------- Sql Strings Method ------------------
	public void setSqlAndKeyColumnIndex()
	{
		if(m_reportName == null){
			return;
		}
		else if(m_reportName.equals("initParams")){
			m_sql = "SELECT   name \"Parameter Name\", value \"Value\", isdefault \"Default\" FROM     MGMT$DB_INIT_PARAMS WHERE    target_name=? AND target_type = 'oracle_database' ORDER BY name";
			m_keyColumnIndex = 0;
		}
		else if(m_reportName.equals("tablespaces")){
			m_sql = "SELECT   tablespace_name \"Name\", status \"Status\",  contents \"Type\", extent_management \"Ext Management\", allocation_type \"Allocation\", logging \"Enable Logging\", TO_CHAR(NVL(tablespace_size/1024/1024, 0),'99G999G990D900') \"Size(M)\", TO_CHAR(NVL(initial_ext_size/1024,0),'99G999G990') \"Init Ext(K)\", TO_CHAR(NVL(increment_by,0),'999999990D00') \"Increase %\", DECODE(max_extents,null,'UNLIMITED',TO_CHAR(max_extents)) \"Maximum Extents\" FROM     MGMT$DB_TABLESPACES WHERE    target_name =? AND target_type = 'oracle_database' ORDER BY tablespace_name";
			m_keyColumnIndex = 0;
		}
		else if(m_reportName.equals("sga")){
			m_sql = "SELECT   sganame \"Name\", TO_CHAR(sgasize,'99G999G990D900') \"Size\" FROM     MGMT$DB_SGA WHERE    target_name= ? AND target_type = 'oracle_database' ORDER BY sganame";
			m_keyColumnIndex = 0;
		}
		else if(m_reportName.equals("datafiles")){
			m_sql = "SELECT   file_name \"File Name\", status \"Status\", tablespace_name \"Tablespace\", TO_CHAR(NVL(file_size/1024/1024, 0), '99999990D000') \"File Size(M)\", autoextensible \"Autoextensible\", TO_CHAR(increment_by,'999999990D000') \"Increment (Blocks)\", DECODE(max_file_size,0,'UNLIMITED',TO_CHAR(NVL(max_file_size/1024/1024,0),'99999990D000')) \"Max File Size(M)\" FROM     MGMT$DB_DATAFILES WHERE    target_name=? AND target_type = 'oracle_database' ORDER BY file_name";
			m_keyColumnIndex = 0;
		}
		else if(m_reportName.equals("controlfiles")){
			m_sql = "SELECT   file_name \"File Name\", status \"Status\", TO_CHAR(creation_date) \"Creation Date\", TO_CHAR(sequence_num) \"Sequence #\", TO_CHAR(change_num) \"Last Change SCN\", TO_CHAR(mod_date) \"Last Modified At\" FROM     MGMT$DB_CONTROLFILES WHERE    target_name =? AND target_type = 'oracle_database' ORDER BY file_name";
			m_keyColumnIndex = 0;
		}
		else if(m_reportName.equals("redoLogs")){
			m_sql = "SELECT   file_name \"Log File\" ,status \"Status\", TO_CHAR(members) \"Members\", TO_CHAR(group_num) \"Group#\", archived \"Archived\", TO_CHAR((logsize/1024), '99G999G990') \"Size(K)\", TO_CHAR(sequence_num) \"Sequence#\", TO_CHAR(first_change_scn) \"First Change#\" FROM     MGMT$DB_REDOLOGS WHERE    target_name=? AND target_type = 'oracle_database'ORDER BY file_name";
			m_keyColumnIndex = 0;
		}
		else if(m_reportName.equals("rollbacksegs")){
			m_sql = "SELECT   rollname \"Name\", status \"Status\", tablespace_name \"Tablespace\", TO_CHAR(extents) \"Extents\", TO_CHAR(NVL(rollsize/1024/1024,0),'99G999G990D900') \"Size(M)\", TO_CHAR(NVL(initial_size/1024,0),'99G999G990') \"Initial Size(K)\",TO_CHAR(NVL(next_size/1024,0),'99G999G990') \"Next Size(K)\",maximum_extents \"Maximum Extents\" FROM     mgmt$db_rollback_segs WHERE    target_name =? AND target_type = 'oracle_database' ORDER BY rollname ";
			m_keyColumnIndex = 0;
		}
		else if(m_reportName.equals("different") || m_reportName.equals("single")){
			m_sql = "SELECT   tablespace_name as NAME_COL, status as STATUS_COL,  contents as TYPE_COL, extent_management as EXT_MANAGEMENT_COL, allocation_type as ALLOCATION_COL, logging as ENABLE_LOGGING_COL, TO_CHAR(NVL(tablespace_size/1024/1024, 0),'99G999G990D900') as SIZE_M_COL, TO_CHAR(NVL(initial_ext_size/1024,0),'99G999G990') as INIT_EXT_K_COL, TO_CHAR(NVL(increment_by,0),'999999990D00') as INCREASE_PCT_COL, DECODE(max_extents,null,'UNLIMITED',TO_CHAR(max_extents)) as MAXIMUM_EXTENTS_COL FROM     MGMT$DB_TABLESPACES WHERE    target_name =? AND          tablespace_name=? ";
		}
		else if(m_reportName.equals("differentDatafile") || m_reportName.equals("singleDatafile")){
			m_sql = "SELECT   file_name as FILE_NAME_COL, status as STATUS_COL, tablespace_name as TABLESPACE_COL, TO_CHAR(NVL(file_size/1024/1024, 0), '99999990D000') as SIZE_M_COL, autoextensible as AUTO_COL, TO_CHAR(increment_by,'999999990D000') as INCREMENT_BLOCKS_COL, DECODE(max_file_size,0,'UNLIMITED',TO_CHAR(NVL(max_file_size/1024/1024,0),'99999990D000')) as MAX_FILE_SIZE_M_COL FROM     MGMT$DB_DATAFILES WHERE    target_name=? AND file_name =? ";
		}
		else if(m_reportName.equals("differentControlfile") || m_reportName.equals("singleControlfile")){
			m_sql = "SELECT   file_name as FILE_NAME_COL, status as STATUS_COL, TO_CHAR(creation_date) as CREATION_DATE_COL, TO_CHAR(sequence_num) as SEQUENCE_NUM_COL, TO_CHAR(change_num) as LAST_CHANGE_SCN_COL, TO_CHAR(mod_date) as LAST_MODIFIED_AT_COL FROM     MGMT$DB_CONTROLFILES WHERE    target_name =? AND file_name =? ";
		}
		else if(m_reportName.equals("differentRedologs") || m_reportName.equals("singleRedologs")){
			m_sql = "SELECT   file_name as LOG_FILE_COL,status as STATUS_COL, TO_CHAR(members) as MEMBERS_COL, TO_CHAR(group_num) as GROUP_NUM_COL, archived as ARCHIVED_COL, TO_CHAR((logsize/1024), '99G999G990') as SIZE_K_COL, TO_CHAR(sequence_num) as SEQUENCE_NUM_COL, TO_CHAR(first_change_scn) as FIRST_CHANGE_NUM_COL FROM     MGMT$DB_REDOLOGS WHERE    target_name=? AND file_name=? ";
		}
		else if(m_reportName.equals("differentRollbacksegs") || m_reportName.equals("singleRollbacksegs")){
			m_sql = "SELECT   rollname as NAME_COL, status as STATUS_COL, tablespace_name as TABLESPACE_COL, TO_CHAR(extents) as EXTENTS_COL, TO_CHAR(NVL(rollsize/1024/1024,0),'99G999G990D900') as SIZE_M_COL, TO_CHAR(NVL(initial_size/1024,0),'99G999G990') as INITIAL_SIZE_K_COL,TO_CHAR(NVL(next_size/1024,0),'99G999G990') as NEXT_SIZE_K_COL,maximum_extents as MAXIMUM_EXTENTS_COL FROM     mgmt$db_rollback_segs WHERE    target_name =? AND rollname=? ";
		}
		else{	
			// Any name not matched above, including "dbNInstanceInfo", uses the general database
			// and instance query with one placeholder.
			m_sql = "SELECT   database_name as DATABASE_NAME_COL, instance_name as INSTANCE_NAME_COL, global_name as GLOBAL_DB_NAME_COL, banner as DB_VERSION_COL, host as HOST_NAME_COL, startup_time as INSTANCE_START_TIME_COL, logins as RESTRICTED_MODE_COL, log_mode as ARCHIVE_LOG_MODE_COL FROM     MGMT$DB_DBNINSTANCEINFO WHERE    target_name=? AND target_type = 'oracle_database' ";
		}
	}

	private void setIsShowAll(boolean isShowAll)
	{
		m_isShowAll = isShowAll;
		// Keeps the link filter string in step with the flag.
		setOptions();
	}

	private void setOptions()
	{
		// false gives "Different" and true gives "All".
		m_showOptions = (!m_isShowAll) ? "Different" : "All";
	}

	public void setKeyValue(String k){
		m_keyValue = k;
	}

	public void setReportName(String reportName){
		m_reportName = reportName;
	}

	public void setTargetNames(String firstTargetName, String secondTargetName, String firstHost, String secondHost){
		m_firstTargetName = firstTargetName;
		m_secondTargetName = secondTargetName;
		m_firstHost = firstHost;
		m_secondHost = secondHost;
	}

	/**
	 * A missing class is rethrown as NoClassDefFoundError, so callers need not handle a checked
	 * exception.
	 */
	static Class loadClass (String className) {
		try {
			return  Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError (e.getMessage());
		}
	}
}
