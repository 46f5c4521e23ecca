package oracle.sysman.db.rprt;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.data.AbstractTwoDDataSource;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

// Class ReportTableDataSource extends the AbstractTwoDDataSource

public class ReportTableDataSource extends AbstractTwoDDataSource implements
                ReportConstants {
	/**
	 * The logger is keyed by this class; classForName resolves the Class object once and caches it in a
	 * static field.
	 */
	private static Category s_log = Category.getInstance((ReportTableDataSource.reportTableDataSourceClass == null) ? (ReportTableDataSource.reportTableDataSourceClass = ReportTableDataSource.classForName("oracle.sysman.db.rprt.ReportTableDataSource")) : ReportTableDataSource.reportTableDataSourceClass);


	ResultSet result = null;
	private int m_columnCount = 0;
	private java.util.List rows;
	private String[] m_columnNames;
	private int[] m_columnTypes;
	private String m_reportType = "";
	private int m_formatType;
	protected int[] sortingStatus = null;
	protected BaseComparator[] columnComparator = null;
	protected int sortedColumnIndex = -1;
	protected boolean sortedColumnAscending = true;
	private boolean m_bRacInstExists = false;
	private Locale m_locale = Locale.getDefault();
	/**
	 * Starts with the default locale; the constructor replaces both locale and bundle with the
	 * request's before any string is looked up.
	 */
	protected ResourceBundle m_rb = ResourceBundle.getBundle(((ReportTableDataSource.dbConfigCommonMsgClass == null) ? (ReportTableDataSource.dbConfigCommonMsgClass = ReportTableDataSource.classForName("oracle.sysman.db.rsc.rprt.DBConfigCommonMsg")) : ReportTableDataSource.dbConfigCommonMsgClass).getName(), this.m_locale);

	private void _setResourceBundle(PageInfo pageInfo) {
		this.m_locale = pageInfo.getServletRequest().getLocale();
		this.m_rb = ResourceBundle.getBundle(((ReportTableDataSource.dbConfigCommonMsgClass == null) ? (ReportTableDataSource.dbConfigCommonMsgClass = ReportTableDataSource.classForName("oracle.sysman.db.rsc.rprt.DBConfigCommonMsg")) : ReportTableDataSource.dbConfigCommonMsgClass).getName(), this.m_locale);
	}

	public static String reportDisplayName(PageInfo pageInfo, String strReportName) {
		ResourceBundle bundle = ResourceBundle.getBundle(((ReportTableDataSource.dbConfigCommonMsgClass == null) ? (ReportTableDataSource.dbConfigCommonMsgClass = ReportTableDataSource.classForName("oracle.sysman.db.rsc.rprt.DBConfigCommonMsg")) : ReportTableDataSource.dbConfigCommonMsgClass).getName(), pageInfo.getServletRequest().getLocale());
		// Throws MissingResourceException when the bundle has no entry for the report's display
		// id.
		return bundle == null ? null : bundle.getString(ReportDescriptors.getReportDisplayId(strReportName));
	}

	public static int reportPageIndex(String reportName) {
		return ReportDescriptors.getReportPageIndex(reportName);
	}

	public static String repositoryTableName(String type) {
		return ReportDescriptors.getSourceTableName(type);
	}

	/**
	 * This is the constructor that constructs RM.
	 * 
	 * @param reportType
	 *            report id
	 * @param targetName
	 *            is the name of the targte for which the report is requested
	 * @param targetType
	 *            is the type of the target for which the report is requested.
	 * @param formatType
	 *            what form you want to dispaly ReportTableDataSource object.
	 * @param messages
	 *            messages generated from the constructor.
	 */
	public ReportTableDataSource(PageInfo pageInfo, String reportType,
					String targetName, String targetType,
					String targetNameForRACDB, int formatType, Hashtable messages) {

		// initialization
		_setResourceBundle(pageInfo);
		this.m_reportType = reportType;
		this.m_formatType = formatType;
		// get the col names from rpt descriptor
		setColumnNames(reportType);

		String target_name;
		ConnectionService cs = null;
		OracleConnection conn = null;
		PreparedStatement ps = null;

		// The list filter comes from the request parameter, not from the targetName argument.
		target_name = pageInfo.getServletRequest().getParameter(
						"list_dbname");

		cs = (ConnectionService) ServiceUtil.getService(pageInfo
						.getServletContext(),
						(connectionServiceClass == null ? (connectionServiceClass = ReportTableDataSource.classForName("oracle.sysman.emSDK.svc.conn.ConnectionService")) : connectionServiceClass).getName());

		String sqlStr = ReportDescriptors.getReportQuery(this.m_reportType);
		// With no descriptor query, only "dblist" reports get SQL; any other type leaves sqlStr
		// null for prepareStatement.
		if (sqlStr == null) {
			if (this.m_reportType.indexOf("dblist") >= 0) {
				sqlStr = getListSql(target_name);
			}

		}

		try {
			conn = cs.getConnection(pageInfo
							.getServletRequest());
			ps = conn.prepareStatement(sqlStr);
			ps.clearParameters();
			// Reference comparison with the constant holds because getListSql returns LIST_SQL
			// itself; the quoted-name query ONE_RAC_INST fails this test and is bound in the next
			// branch.
			if (LIST_SQL.equals(sqlStr)) {
				if ("all_databases".equals(target_name)
								|| target_name == null
								|| "".equals(target_name)) {
					// An empty, missing or "all_databases" name matches every database.
					ps.setString(1, "%");
				} else {
					if (target_name.indexOf("*") >= 0) {
						// A user "*" wildcard becomes SQL "%", and the name is wrapped in "%" and
						// upper-cased to match UPPER(target_name); "db*1" binds as "%DB%1%".
						String tmpName = _replaceChar(target_name, "*", "%");
						ps.setString(1, new StringBuffer().append(
										"%").append(
										tmpName.toUpperCase()).append(
										"%").toString());
					} else {
						ps.setString(1, new StringBuffer().append(
										"%").append(
										target_name.toUpperCase())
										.append("%").toString());
					}
				}
			} else if (target_name != null && target_name.trim().startsWith("\"") && target_name.trim().endsWith("\"")) {
				// a quoted name is matched as given, without the quotes
				String quotedName = target_name.trim();
				ps.setString(1, quotedName.length() < 2 ? "" : quotedName.substring(1, quotedName.length() - 1));
			} else if (this.m_reportType.equals("ha")) {
				// The ha query repeats the name/type pair once per id: with 3 ids, parameters 1..6
				// are name, type, name, type, name, type.
				for (int i = 1; i <= ReportDescriptors.s_haIds.length; i++) {
					{
						ps.setString((2 * i) - 1, targetName);
						ps.setString((2 * i), targetType);
					}
				}
			} else if (targetType != null
					&& targetType.equals("rac_database")
					&& (this.m_reportType.equals("dbNInstanceInfo")
							|| this.m_reportType.equals("initParams")
							|| this.m_reportType.equals("initParamsHistory") 
							|| this.m_reportType.equals("sga"))) {
				// For these RAC reports a member instance name, when given, is queried as a single
				// oracle_database target instead of the cluster.
				if (targetNameForRACDB != null && targetNameForRACDB.length() > 0) {
					ps.setString(1, targetNameForRACDB);
					ps.setString(2, "oracle_database");
				} else {
					ps.setString(1, targetName);
					ps.setString(2, targetType);
				}
			} else {
				ps.setString(1, targetName);
				ps.setString(2, targetType);
			}

			// for case of view report, just get row directly
			result = ps.executeQuery();

			setMetaData(result.getMetaData());
			// setMetaData must run first: it fixes m_columnCount, which sizes every row array.
			rows = _getRows(result, this.m_columnCount);

			// initailize col sorting status
			initializeColumnSortStatus();
			// initailize col sorting comparator
			setColumnComparators();
			// initParamsHistory is marked as sorted descending on the first
			// column, the other reports as sorted ascending
			if ("initParamsHistory".equals(this.m_reportType)) {
				setSortState(0, false);
			} else {
				setSortState(0, true);
			}
		} catch (SQLException e) {
			messages.put("titleText", m_rb.getString("SQL_EXCEPTION"));
			messages.put("mainText", e.getMessage());
			if (s_log.isEnabledFor(Priority.ERROR)) {
				s_log.error(e.getMessage());
			}
		} finally {
			// Rows are fully copied into Strings above, so closing the result set here does not
			// affect later reads.
			JDBCUtil.close(conn, ps, result);
		}
	}

	/**
	 * get all column names;
	 * <p>
	 */
	private void setMetaData(ResultSetMetaData md) throws SQLException {
		// double-check column count
		this.m_columnCount = md.getColumnCount();
		// make sure that immutable and cached m_columnTyps specified in rpt
		// descriptor relates to current result set
		// e.g., if a column added / removed in report result set returned from
		// query,
		// then the cached m_columnTypes array will be reforemd according to
		// result set metadata.
		m_columnTypes = ReportDescriptors.getReportTableColumnTypes(m_reportType);
		// Column types are rebuilt from metadata whenever the descriptor has none or a different
		// column count.
		if (this.m_columnTypes == null
		                || this.m_columnTypes.length != this.m_columnCount) {
			this.m_columnTypes = new int[this.m_columnCount];
			for (int i = 1; i <= this.m_columnCount; i++) {
				// Type codes: 1 numeric, 0 string, 100 for columns 0 and 2 of a dblist report.
				if (md.getColumnType(i) == Types.NUMERIC) {
					// numeric sorting
					this.m_columnTypes[i - 1] = 1;
				} else if (i - 1 != 0
				                && i - 1 != 2
				                || this.m_reportType == null
				                || this.m_reportType.indexOf("dblist") < 0) {
					// string sorting
					this.m_columnTypes[i - 1] = 0;
				} else {
					// name and host columns of the database list
					this.m_columnTypes[i - 1] = 100;
				}
			}
		}
	}

	/**
	 * Replaces every occurrence of search with strReplace; null arguments or no occurrence return
	 * the original.
	 */
	public static String _replaceChar(String strOriginal, String search,
					String strReplace) {
		String strResult = strOriginal;
		if (strOriginal != null && search != null && strReplace != null
						&& strOriginal.indexOf(search) >= 0) {
			if (strOriginal.equals(search)) {
				strResult = strReplace;
			} else {
				// The tokenizer treats each character of search as a delimiter and merges runs of
				// them, so "a**b" with "*" gives "a%b"; leading and trailing matches are re-added
				// once each.
				StringTokenizer toker = new StringTokenizer(strOriginal,
								search, false);
				StringBuffer sb = new StringBuffer();
				if (strOriginal.startsWith(search)) {
					sb.append(strReplace);
				}
				while (toker.hasMoreTokens()) {
					sb.append(toker.nextToken());
					if (toker.hasMoreTokens()) {
						sb.append(strReplace);
					}
				}
				if (strOriginal.endsWith(search)) {
					sb.append(strReplace);
				}
				strResult = sb.toString();
			}
		}
		return strResult;
	}

	private static final String LIST_SQL = "SELECT "
	                + "i.target_name \"Database Name\", "
	                + " p.property_value as property_value, "
	                + " i.host_name \"Host\", "
	                + " i.collection_timestamp \"Last Collection Time\" "
	                + "FROM mgmt$db_dbNInstanceInfo i, "
	                + "mgmt_target_properties p "
	                + "WHERE i.target_type = 'oracle_database' "
	         + " AND  i.target_guid = p.target_guid(+) "
	         + " AND  p.property_name(+) = 'RACOption' "
	         + " AND  UPPER(i.target_name) LIKE ? "
	         + " ORDER BY i.target_name ";

	private static final String ONE_RAC_INST = "SELECT "
	                + "i.target_name \"Database Name\", "
	                + " p.property_value as property_value, "
	                + " i.host_name \"Host\", "
	                + " i.collection_timestamp \"Last Collection Time\" "
	                + "FROM mgmt$db_dbNInstanceInfo i, "
	                + "mgmt_target_properties p "
	                + "WHERE i.target_type = 'oracle_database' "
	         + " AND  i.target_guid = p.target_guid(+) "
	         + " AND  p.property_name(+) = 'RACOption' "
	         + " AND i.target_name LIKE ? "
	         + " ORDER BY i.target_name ";

	private static String getListSql(String path) {
		if (path != null) {
			String trimPath = path.trim();
			// A name in double quotes selects the exact, case-sensitive single-instance query.
			if (trimPath.startsWith("\"") && trimPath.endsWith("\"")) {
				return ONE_RAC_INST;
			}
		}
		return LIST_SQL;
	}

	/**
	 * Get the number of columns in this data source.
	 * 
	 * @return columnCount number of columns.
	 */
	public int getColumnCount() {
		// Format 1 transposes the single result row into two columns: label and value.
		if (this.m_formatType != 1) {
			return this.m_columnCount;
		}
		// Original report one row in database detail encode in xml for flash
		// componant
		else {
			return 2;
		}
	}

	/**
	 * Get the number of rows in this data source.
	 * 
	 * @return row Count rows.
	 */
	public int getRowCount() {
		int temp;
		if (this.m_formatType != 1) {
			temp = this.rows == null ? 0 : this.rows.size();
			return temp;
		}
		// Original report one row in database detail encode in xml for flash
		// componant
		else {
			// In format 1 each result column becomes one display row.
			return this.m_columnCount;
		}

	}

	/**
	 * Get the data in the specified row and column.
	 * 
	 * @return data.
	 */
	public Object getDataAt(int rowIndex, int columnIndex) {
		if (this.m_formatType == 1) {
			// format element/value to verticle 2 columns
			if (columnIndex == 0) {
				if (this.m_columnNames != null
				                && rowIndex < this.m_columnNames.length) {
					// Row labels come from the descriptor ids looked up in the bundle; row index
					// must stay within both the id list and the first data row.
					return this.m_rb.getString(this.m_columnNames[rowIndex]);
				} else {
					return "";
				}
			} else {
				if (this.rows != null && this.rows.size() > 0) {
					return ((String[]) this.rows.get(0))[rowIndex];
				} else {
					return "";
				}
			}
		} else {
			if ((this.rows == null) || (this.rows.size() == 0)) {
				return "";
			} else if (rowIndex >= 0 && rowIndex < this.rows.size()) {
				// An index past the row's length throws; only the row index is range-checked.
				return ((String[]) this.rows.get(rowIndex))[columnIndex];
			} else {
				if (s_log.isEnabledFor(Priority.DEBUG)) {
					s_log.debug(" getDataAt(): Array Out of Bounds.  rows.size() " + this.rows.size() + " rowIndex: " + rowIndex);
				}
				return "";
			}
		}
	}

	/**
	 * Get the column names as a String just like getColumnNames of
	 * AbstractHTMLTableDataSource.
	 * 
	 * @return String.
	 */
	public String[] getColumnNames() {
		if (this.m_formatType != 1) {
			if (this.m_rb == null || this.m_columnNames == null) {
				return null;
			}
			String[] columns = new String[this.m_columnNames.length];
			int length = this.m_columnNames.length;
			for (int i = 0; i < length; i++) {
				columns[i] = this.m_rb.getString(this.m_columnNames[i]);
			}
			return columns;
		} else {
			return null;
		}

	}

	/**
	 * Get the column type.
	 * 
	 * @return one of SORTING_xxx constants.
	 */
	public int getColumnType(int index) {
		// These two report types always sort every column as strings, whatever the cached types
		// say.
		if (this.m_reportType.equals("dbNInstanceInfo") || this.m_reportType.equals("ha")) {
			return 0;
		}
		if (this.m_columnTypes != null) {
			return this.m_columnTypes[index];
		} else {
			return 0;
		}
	}

	/**
	 * Get sorting state of specified column.
	 * 
	 * @return state valide values are those in
	 *         {@link oracle.sysman.emsdk.data.TableConstants}.
	 */
	public int getColumnSortingStatus(int col) {
		return this.sortingStatus[col];
	}

	/**
	 * Initialize sorting status; this must be called whenever column changes.
	 */
	protected void initializeColumnSortStatus() {
		this.sortingStatus = new int[this.m_columnNames.length];
		for (int i = 0; i < this.m_columnNames.length; i++) {
			// not sorted
			this.sortingStatus[i] = 1;
		}
	}

	/**
	 * Set Sorting comparator of each column. this method is called in
	 * constructor.
	 */
	protected void setColumnComparators() {
		int length = this.m_columnNames.length;
		this.columnComparator = new BaseComparator[length];
		for (int i = 0; i < length; i++) {
			// Type 2 selects date sorting; 0, 100 and any other code fall back to string sorting.
			if (getColumnType(i) == 1) {
				this.columnComparator[i] = new NumericComparator(i);
			} else if (getColumnType(i) == 2) {
				this.columnComparator[i] = new DateComparator(i);
			} else {
				this.columnComparator[i] = new StringComparator(i);
			}
		}
	}

	/**
	 * Get all rows.
	 * <p>
	 * 
	 * @return List (String[])
	 * @exception SQLException
	 */
	private java.util.List _getRows(ResultSet result, int colNum) throws SQLException {
		java.util.List allRows = new ArrayList();

		ResultSetMetaData dbmd = result.getMetaData();

		while (result.next()) {
			String[] oneRow = new String[colNum];

			for (int i = 0; i < colNum; ++i) {
				// set time stamp format
				if (dbmd != null
				                && (dbmd.getColumnType(i + 1) == Types.DATE || dbmd.getColumnType(i + 1) == Types.TIMESTAMP)) {
					// Dates and timestamps are formatted for the request locale as text, so later
					// sorting sees the formatted string.
					oneRow[i] = ReportTableDataSource.formatTimestamp(result.getTimestamp(i + 1), this.m_locale);
				} else {
					oneRow[i] = result.getString(i + 1);
				}

				// SQL nulls and the literal text "null" are shown as a single space.
				if (oneRow[i] != null && !oneRow[i].equals("null")) {
					if ((this.m_reportType != null) && (this.m_reportType.indexOf("dblist") >= 0) && (i == 1)) {
						// Column 1 of the list holds the RACOption property; any YES marks that a
						// RAC instance exists, which unhides that column.
						if ("YES".equals(oneRow[i].trim())) {
							this.m_bRacInstExists = true;
							oneRow[i] = this.m_rb.getString("RAC_PROMPT");
						} else {
							oneRow[i] = this.m_rb.getString("DATABASE_SHORT_PROMPT");
						}
					} else if ((this.m_reportType != null)
					                && this.m_reportType.equals("ha")
					                && i == 2
					                && oneRow[i].indexOf("DISK") != -1) {
						// Keeps only the text between the first and last single quote; a value
						// containing DISK but no quote pair makes substring throw.
						int startIndex = oneRow[i].indexOf("'") + 1;
						int endIndex = oneRow[i].lastIndexOf("'");
						oneRow[i] = oneRow[i].substring(startIndex, endIndex);
					}
				} else {
					oneRow[i] = " ";
				}
			}

			allRows.add(oneRow);
		}

		return allRows;
	}

	static String formatTimestamp(Timestamp timestamp, Locale curLocale) {
		try {
			return DateFormat.getDateTimeInstance(DateFormat.LONG,
			                DateFormat.MEDIUM, curLocale).format(timestamp);
		} catch (Exception ex) {
			// fall back to default string form
			return String.valueOf(timestamp);
		}
	}

	/**
	 * Sort by columnIndex.
	 */
	public void sort(int columnIndex, boolean ascending) {
		// Re-sorting the current column in the opposite direction only reverses the rows instead
		// of sorting again.
		if (columnIndex == this.sortedColumnIndex) {
			if (this.sortedColumnAscending == ascending) {
				return;
			}
			java.util.Collections.reverse(this.rows);
		} else {
			this.columnComparator[columnIndex].setAscending(ascending);
			java.util.Collections.sort(this.rows,
			                this.columnComparator[columnIndex]);
		}

		this.sortedColumnIndex = columnIndex;
		this.sortedColumnAscending = ascending;
		// reset sortingStatus array
		for (int i = 0; i < this.sortingStatus.length; i++) {
			this.sortingStatus[i] = 1;
		}
		// 2 = ascending, 3 = descending
		this.sortingStatus[columnIndex] = ascending ? 2
		                : 3;
	}

	/**
	 * Set sorting state.
	 */
	public void setSortState(int columnIndex, boolean ascending) {
		// Records the order the rows already have without reordering them; the query's ORDER BY is
		// what makes this true.
		this.sortedColumnIndex = columnIndex;
		this.sortedColumnAscending = ascending;
		// reset sortingStatus array
		for (int i = 0; i < this.sortingStatus.length; i++) {
			this.sortingStatus[i] = 1;
		}
		// 2 = ascending, 3 = descending
		this.sortingStatus[columnIndex] = ascending ? 2
		                : 3;
	}

	/**
	 * get all column names;
	 * <p>
	 */
	private void setColumnNames(String reportType) {
		this.m_columnNames = ReportDescriptors.getReportTableColumnIds(reportType);
	}

	boolean isRacInstExists() {
		return this.m_bRacInstExists;
	}


	// Cached Classes
	static Class reportTableDataSourceClass;
	static Class dbConfigCommonMsgClass;
	
	static Class connectionServiceClass;

	/**
	 * Turns a missing class into NoClassDefFoundError so the static field initialisers cannot fail
	 * with a checked exception.
	 */
	static Class classForName(String cls) {
		try {
			return Class.forName(cls);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}


}
