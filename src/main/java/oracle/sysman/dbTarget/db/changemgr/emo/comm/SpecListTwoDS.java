/*
 * Builds a sortable two-dimensional table of baseline or comparison specifications for a web page.
 * The constructor copies the request, context, spec type and search settings from the supplied
 * table. It then sets up column ids, localized names, alignments and sort flags from
 * SpecListDescriptors. Finally it runs a stored procedure and reads the returned cursor into rows,
 * choosing a comparator for each column from the cursor's metadata. getDataAt turns raw cells into
 * display text, getUrlAt builds links from them, and updateRequest and updateContext replace the
 * request and context that these later calls use.
 */
package oracle.sysman.dbTarget.db.changemgr.emo.comm;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleTypes;
import oracle.sysman.db.rsc.cm.ChangeMgrCommonMsg;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.dbTarget.db.changemgr.emo.util.CMDBUtils;
import oracle.sysman.dbTarget.db.changemgr.emo.util.CMLinkUtils;
import oracle.sysman.dbTarget.db.changemgr.emo.util.CMUIUtils;
import oracle.sysman.emSDK.data.AbstractTwoDDataSource;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.util.jdbc.JDBCUtil;

public class SpecListTwoDS extends AbstractTwoDDataSource {
	private String[]					m_columnIds;
	private String[]					m_columnNames;
	private int[]					m_columnTypes;
	private int[]					m_columnAligns;
	private int[]					m_sortingStatus;
	/**
	 * -1 means no column is sorted yet, so the first sort call on any column goes through a
	 * comparator instead of a reverse.
	 */
	private int						m_sortedColumnIndex = -1;
	private boolean					m_sortedColumnAscending;
	private ColumnComparator[]			m_columnComparator;
	/**
	 * Each element is an Object[] with one cell per cursor column; it stays null when no cursor is
	 * read, and getRowCount then reports 0.
	 */
	private List					m_rows;
	private HttpServletRequest		m_request;
	private ServletContext			m_context;
	private String					m_specType;
	private String					m_ctx;
	private String					m_searchType;
	private String					m_searchValue;
	public SpecListTwoDS(SpecListInterface table) throws SQLException {
		m_request = table.getRequestObject();
		m_context = table.getContextObject();
		m_specType = table.getSpecType();
		m_ctx = table.getContextType();
		m_searchType = table.getSearchType();
		m_searchValue = table.getSearchValue();
		// Column setup must come first, because populate sizes the comparator array from
		// m_columnNames.
		initializeEmptyTable(table.getLocale());
		initializeRows();
	}
	private void initializeEmptyTable(Locale locale) {
		ResourceBundle rb = ResourceBundle.getBundle(ChangeMgrCommonMsg.class.getName(), locale);
		m_columnIds = SpecListDescriptors.getColIdsFor(m_specType);
		m_columnTypes = SpecListDescriptors.getColTypesFor(m_specType);
		m_columnNames = new String[m_columnIds.length];
		for (int i = 0, iCount = m_columnIds.length; i < iCount; ++i) {
			m_columnNames[i] = CMUIUtils.getDisplayString(rb, m_columnIds[i]);
		}
		initializeSortingStatus();
		initializeColumnAlignment();
	}
	/**
	 * Picks a comparator for each display column from its JDBC type. For example, NUMERIC gets a
	 * numeric comparator, DATE or TIMESTAMP gets a date comparator, and VARCHAR gets a string
	 * comparator. Each comparator is built with its column index so it can find that cell in each
	 * Object[] row.
	 */
	private void initializeComparator(int[] cT) {
		m_columnComparator = new ColumnComparator[m_columnNames.length];
		for (int i = 0, iCount = m_columnNames.length; i < iCount; ++i) {
			if (cT[i] == Types.NUMERIC) {
				m_columnComparator[i] = new NumericComparator(i);
			} else if (cT[i] == Types.DATE || cT[i] == Types.TIMESTAMP) {
				m_columnComparator[i] = new DateComparator(i);
			} else {
				m_columnComparator[i] = new StringComparator(i);
			}
		}
	}
	private void initializeColumnAlignment() {
		m_columnAligns = new int[m_columnIds.length];
		for (int i=0,iCount=m_columnIds.length;i<iCount;++i) {
			// The VERSIONS column gets a different alignment code from every other column.
			m_columnAligns[i] = ("VERSIONS".equals(m_columnIds[i])) ? 202 : 200;
		}
	}
	private void initializeSortingStatus() {
		m_sortingStatus = new int[m_columnNames.length];
		for (int i = 0, iCount = m_columnNames.length; i < iCount; ++i) {
			// 1 marks a column as unsorted, the base state that setSortState restores before it
			// marks a column 2 or 3.
			m_sortingStatus[i] = 1;
		}
	}
	/**
	 * Only BASELINES and comparison spec types run a query; any other type leaves m_rows and the
	 * comparators null.
	 */
	private void initializeRows() throws SQLException {
		if ("BASELINES".equals(m_specType)) {
			populate("begin mgmt_cm.get_baselines_rollup(?,?,?,?,?); end;",getBindings());
		} else if (CMUIUtils.isComparisonType(m_specType)) {
			populate("begin mgmt_cm.get_comparisons_rollup(?,?,?,?,?); end;",getBindings());
		}
	}
	/**
	 * Returns values for IN parameters 1 to 4, or null for no filter. For example, OWNER with
	 * value "x" gives {null, null, "x", null]. The literal text "null" counts as no search value,
	 * and a DATABASE search on a spec type that is neither baseline nor comparison also falls
	 * through to null.
	 */
	private String[] getBindings() {
		if(m_searchValue == null || m_searchValue.equals("null")) {
			return null;
		}
		if ("DATABASE".equals(m_searchType)) {
			if (CMUIUtils.isBaselineType(m_specType)) {
				return new String[]{m_searchValue, null, null, null};
			} else if (CMUIUtils.isComparisonType(m_specType)) {
				return new String[]{m_searchValue, "D", null, null};
			}
		} else if ("OWNER".equals(m_searchType)) {
			return new String[]{null, null, m_searchValue, null};
		} else if ("NAME".equals(m_searchType)) {
			return new String[]{null, null, null, m_searchValue};
		}
		return null;
	}
	private void populate(String query, String[] paramVals ) throws SQLException {
		Connection conn = null;
		OracleCallableStatement stmt = null;
		ResultSet rs = null;
		try {
			conn = CMDBUtils.getRepConnection(m_request, m_context);
			stmt = (OracleCallableStatement) conn.prepareCall(query);
			if(paramVals != null) {
				for(int i = 0; i < paramVals.length; i++) {
					stmt.setString(i + 1, paramVals[i]);
				}
			} else {
				// With no filter, all four IN parameters are bound to SQL NULL so the procedure
				// returns every row.
				for(int i = 0; i < 4; i++) {
					stmt.setString(i + 1, null);
				}
			}
			// Parameter 5 is the OUT ref cursor; it can only be read with getCursor after execute.
			stmt.registerOutParameter(5, OracleTypes.CURSOR);
			stmt.execute();
			rs = stmt.getCursor(5);
			if (rs != null) {
				populate(rs);
			}
		} catch (SQLException e) {
			// The exception is rethrown unchanged, and the finally block closes the connection,
			// statement and cursor on both paths. That is why the cursor is copied fully into
			// memory before returning.
			throw e;
		} finally {
			JDBCUtil.close(conn, stmt, rs);
		}
	}
	/**
	 * Copies every cursor row into memory. DATE and TIMESTAMP cells are kept as Timestamp objects
	 * so getRealDataAt can format them with the row's time zone; every other cell is read as a
	 * string.
	 */
	private void populate(ResultSet baselineResultSet) throws SQLException {
		ResultSetMetaData rsmd = baselineResultSet.getMetaData();
		int colsCount =  rsmd.getColumnCount();
		int[] cT = new int[colsCount];
		for(int i = 0; i < colsCount; i++){
			cT[i] = rsmd.getColumnType(i+1);
		}
		initializeComparator(cT);
		m_rows = new ArrayList();
		while (baselineResultSet.next()) {
			Object[] row = new Object[colsCount];
			for(int i=0;i<colsCount;i++){
				if (cT[i] == Types.DATE || cT[i] == Types.TIMESTAMP) {
					row[i] = baselineResultSet.getTimestamp(i+1);
				} else {
					row[i] = baselineResultSet.getString(i+1);
				}
			}
            m_rows.add(row);
        }
	}
	public int getColumnAlignment(int colId) {
		return m_columnAligns[colId];
	}
	public int getColumnType(int i) {
		return m_columnTypes[i];
	}
	public String[] getColumnNames() {
		return m_columnNames;
	}
	public int getColumnSortingStatus(int colId) {
		return m_sortingStatus[colId];
	}
	public int getColumnCount() {
		return m_columnNames.length;
	}
	public int getRowCount() {
		return (m_rows == null) ? 0 : m_rows.size();
	}
	/**
	 * Returns display text. For LEFT_TYPE and RIGHT_TYPE, a raw baseline or database code becomes
	 * a localized label, and any other code passes through unchanged. For LEFT_NAME and RIGHT_NAME
	 * on a baseline side, the name is combined with the matching version column.
	 */
	public Object getDataAt(int row, int column) {
		Object ret =  getRealDataAt(row, column);
		String c = m_columnIds[column];
		if(ret != null &&  ("LEFT_TYPE".equals(c) || "RIGHT_TYPE".equals(c))) {
			ResourceBundle cmCommonRB = ResourceBundle.getBundle(ChangeMgrCommonMsg.class.getName(), m_request.getLocale());
			if(CMUIUtils.isSourceTypeBaseline((String)ret)) {
				ret = CMUIUtils.getDisplayString(cmCommonRB, "BASELINE_NFMT");
			} else if(CMUIUtils.isSourceTypeDatabase((String)ret)) {
				ret = CMUIUtils.getDisplayString(cmCommonRB, "DATABASE_TYPE");
			}
		} else if(ret != null && "LEFT_NAME".equals(c)) {
			// The type is read through getRealDataAt so that the raw code is tested, not the
			// localized label that getDataAt would return.
			if (CMUIUtils.isSourceTypeBaseline((String)getRealDataAt(row, getColumnIdx("LEFT_TYPE")))) {
				ret = CMUIUtils.getNameWithVersion((String) ret, (String)getRealDataAt(row, getColumnIdx("LEFT_VERSION")));
			}
		} else if(ret != null && "RIGHT_NAME".equals(c)) {
			//only baselines have versions
			if (CMUIUtils.isSourceTypeBaseline((String)getRealDataAt(row, getColumnIdx("RIGHT_TYPE")))) {
				ret = CMUIUtils.getNameWithVersion((String) ret, (String)getRealDataAt(row, getColumnIdx("RIGHT_VERSION")));
			}
		}

		return ret;
	}
	/**
	 * Returns the trimmed raw cell, or null when getSafeDataAt yields null. A Date is formatted
	 * with the same row's TIMEZONE_REGION value and the request locale; that recursive call
	 * returns the region as a trimmed string. Link cells give their trimmed text.
	 */
	public Object getRealDataAt(int row, int column) {
		Object ret = null;
		if((ret = CMUIUtils.getSafeDataAt(m_rows, row, column)) == null) {
			return null;
		}
		if (ret instanceof Date) {
			String tzRegion = (String)getRealDataAt(row, getColumnIdx("TIMEZONE_REGION"));
			ret = CMUIUtils.getFormattedReposUTCWithTZ((Date) ret, tzRegion, m_request.getLocale()); //return the real data which is used for comparators
		} else if (ret instanceof Link) {
			ret = ((Link) ret).getText().trim();
		} else {
			ret = ret.toString().trim();
		}
		return ret;
	}
	/**
	 * Returns null for a negative row or column, or for a column past the last id. Only the NAME,
	 * DATABASE, MOST_RECENT_VERSION, LEFT_NAME and RIGHT_NAME columns get a link; every other
	 * column falls through to null.
	 */
	public String getUrlAt(int row, int column) {
		if(row < 0 || column < 0 || column >= m_columnIds.length) {
			return null;
		}
		boolean isBaseline = CMUIUtils.isBaselineType(m_specType);
		String bName = (String) getDataAt(row, getColumnIdx("NAME"));
		String bOwnerId = (String) getDataAt(row, getColumnIdx("SS_GUID"));
		String bGuid = (String) getDataAt(row, getColumnIdx((isBaseline)?"BASELINE_GUID":"COMPARISON_GUID"));
		String c = m_columnIds[column];
		boolean isSrcComparisonTypeDatabase = false;
		boolean isTgtComparisonTypeDatabase = false;
		// Source and target types are checked only for comparisons; for baselines both flags stay
		// false.
		if(!isBaseline) {
			String lt = (String)getRealDataAt(row, getColumnIdx("LEFT_TYPE"));
			String rt = (String)getRealDataAt(row, getColumnIdx("RIGHT_TYPE"));
			isSrcComparisonTypeDatabase = CMUIUtils.isSourceTypeDatabase(lt);
			isTgtComparisonTypeDatabase = CMUIUtils.isSourceTypeDatabase(rt);
		}
		if ("NAME".equals(c)) {
			String url = CMLinkUtils.getSpecDefURL(m_context, bOwnerId, bGuid, bName);
			return ParamUtil.appendParams(url, "target,type,specType", m_request);
		} else if ("DATABASE".equals(c)) {
			String dbName = (String) getDataAt(row, column);
			return CMLinkUtils.getDatabaseHomeURL(m_request, m_context, dbName, "oracle_database");
		} else if ("MOST_RECENT_VERSION".equals(c)) {
			String version = (String) getDataAt(row, getColumnIdx("LATESTVNUM"));
			// Both branches link to the object list for the latest version. Comparisons pass four
			// extra trailing arguments that baselines omit.
			String url = ((isBaseline)?CMLinkUtils
											.getCMObjectListURL(m_context,
																bGuid,
																version,
																m_specType,
																m_ctx,
																null,
																bName,
																bOwnerId) :
								CMLinkUtils
											.getCMObjectListURL(m_context,
																bGuid,
																version,
																m_specType,
																m_ctx,
																null,
																bName,
																bOwnerId, null, null,
																String.valueOf(4),
																"filterResults"));
			return ParamUtil.appendParams(url, "target,type,specType", m_request);
		} else if ("LEFT_NAME".equals(c)) {
			if(isSrcComparisonTypeDatabase) {
				String dbName = (String) getDataAt(row, column);
				return CMLinkUtils.getDatabaseHomeURL(m_request, m_context, dbName, "oracle_database");
			} else {
				// The raw LEFT_NAME is passed so the link gets the plain name, not the name with
				// the version that getDataAt adds.
				String url = CMLinkUtils.getCMObjectListURL(m_context,
															(String) getDataAt(row, getColumnIdx("LEFT_ID")),
															(String) getDataAt(row, getColumnIdx("LEFT_VERSION")),
															"BASELINES", m_ctx, null,
															(String)getRealDataAt(row, getColumnIdx("LEFT_NAME")),
															null);
				// Only target and type are carried over, because the link fixes the spec type to
				// BASELINES.
				return ParamUtil.appendParams(url, "target,type", m_request);
			}
		} else if ("RIGHT_NAME".equals(c)) {
			if(isTgtComparisonTypeDatabase) {
				String dbName = (String) getDataAt(row, column);
				return CMLinkUtils.getDatabaseHomeURL(m_request, m_context, dbName, "oracle_database");
			} else {
				String url = CMLinkUtils.getCMObjectListURL(m_context,
									   (String) getDataAt(row, getColumnIdx("RIGHT_ID")),
									   (String) getDataAt(row, getColumnIdx("RIGHT_VERSION")),
									   "BASELINES", m_ctx, null,
									   (String)getRealDataAt(row, getColumnIdx("RIGHT_NAME")),
									   bOwnerId);
				return ParamUtil.appendParams(url, "target,type", m_request);
			}
		}
		return null;
	}
	public String[] getColumnIds() {
		return m_columnIds;
	}
	/**
	 * Linear scan of the ids; returns -1 for a null, empty or unknown id.
	 */
	public int getColumnIdx(String columnId) {
		if(columnId == null || columnId.equals("")) {
			return -1;
		}
		for (int i = 0, iCount = m_columnIds.length; i < iCount; ++i) {
			if (m_columnIds[i].equals(columnId)) {
				return i;
			}
		}
		return -1;
	}
	public String getGuidAtTable(int i){
		if (CMUIUtils.isBaselineType(m_specType)) {
			return (String) getDataAt(i, getColumnIdx("BASELINE_GUID"));
		} else if (CMUIUtils.isComparisonType(m_specType)) {
			return (String) getDataAt(i, getColumnIdx("COMPARISON_GUID"));
		}
		return null;
	}
	/**
	 * Sorting the same column in the same direction does nothing. Sorting the same column in the
	 * other direction reverses the rows in place instead of sorting again. For example,
	 * sort(2,true) followed by sort(2,false) only reverses. A different column sets the direction
	 * on its comparator and sorts the list.
	 */
	public void sort(int column, boolean ascending) {
		if (column == m_sortedColumnIndex) {
			if (m_sortedColumnAscending == ascending) {
				return;
			} else {
				Collections.reverse(m_rows);
			}
		} else {
			m_columnComparator[column].setAscending(ascending);
			Collections.sort(m_rows, m_columnComparator[column]);
		}
		setSortState(column,ascending);
	}
	public void setSortState(int column,boolean ascending){
		m_sortedColumnIndex = column;
		m_sortedColumnAscending = ascending;
		// Every column is first reset to unsorted so that only one column shows a sort marker.
		for (int i = 0, iCount = m_sortingStatus.length; i < iCount; ++i) {
			m_sortingStatus[i] = 1;
		}
		// 2 marks an ascending sort, 3 a descending one
		m_sortingStatus[column] = (ascending) ? 2 : 3;
	}
	/**
	 * Later getDataAt and getUrlAt calls take their locale and link parameters from this request.
	 */
	public void updateRequest(HttpServletRequest request) {
		m_request = request;
	}
	public void updateContext(ServletContext context) {
		m_context = context;
	}
}
