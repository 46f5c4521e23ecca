/*
 * Serves a read-only table that compares current SQL response times with stored baselines from
 * dbsnmp tables for the connection's instance. populate picks one of two loaders by package
 * version. Each turns query rows into String[] rows indexed by the _COL constants, then builds
 * per-column comparators and applies a sort. Below 10.2, current figures are the difference
 * between the two newest captures of each statement; from 10.2 they come from the latest capture.
 * The TwoDDataSource accessors read the baseline list, which sort reorders in place while
 * sortingStatus records the active column and direction.
 */
package oracle.sysman.emo.perf.bean.sql;

import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.db.rsc.inst.SQLMsg;
import oracle.sysman.emSDK.data.AbstractTwoDDataSource;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.jdk.VersionUtil;

import org.apache.log4j.Category;

public class ResponseBaseline extends AbstractTwoDDataSource {

	/**
	 * Positions within each row array; columnTypes and columnNameIDs list their entries in this
	 * same order, and columnTypes decides numeric or string comparison.
	 */
	public static final int CURR_EXECUTIONS_COL =0;
	public static final int CURR_EXECUTIONS_PER_COL =1;
	public static final int CURR_ELAPSED_TIME_COL =2;
	public static final int CURR_ELAPSED_TIME_PER_COL =3;
	public static final int EXECUTIONS_COL = 4;
	public static final int ELAPSED_TIME_PER_EXEC_COL = 5;
	public static final int SQL_ID_COL =6;
	public static final int HASH_VALUE_COL =7;
	public static final int ADDRESS_COL =8;
	public static final int SQL_STMT_COL =9;

	// 1 = numeric column, 0 = string column
	public static final int[] columnTypes = {
			1,
			1,
			1,
			1,
			1,
			1,
			0,
			0,
			0,
			0 };
	/**
	 * Resource keys, in column order, looked up in the SQLMsg bundle by getColumnNames.
	 */
	public static final String[] columnNameIDs = {
			"CURR_EXECUTIONS_COL",
			"CURR_EXECUTIONS_PER_COL",
			"CURR_ELAPSED_TIME_COL",
			"CURR_ELAPSED_TIME_PER_COL",
			"EXECUTIONS_COL",
			"ELAPSED_TIME_COL",
			"SQL_ID_COL",
			"HASH_VALUE_COL",
			"ADDRESS_COL",
			"SQL_STMT_COL" };

	public static final String VERSION_10_2 = "10.2.0.0.0";
	/**
	 * Rows as String[] of length getColumnCount(); each populate replaces the list, and sort
	 * reorders it in place.
	 */
	protected List baseline;
	protected Locale locale;
	/**
	 * Set by populate; until then isDBVersionEqualOrHigher and getEMConnection have no connection
	 * to use.
	 */
	protected EMConnection conn;
	/**
	 * One entry per column holding 1, 2 or 3; null until the first populate.
	 */
	protected int[] sortingStatus = null;
	protected BaseComparator[] columnComparator = null;
	/**
	 * Compared in sort to choose between reversing and a full sort; starts at -1.
	 */
	protected int sortedColumnIndex = -1;
	protected boolean sortedColumnAscending = true;
	
	private static Category s_log = Category.getInstance("em.db.perf.sql");

	public ResponseBaseline(Locale locale) {
		baseline = new ArrayList();
		this.locale = locale;
	}

	public boolean isDBVersionEqualOrHigher(String versionStr) {
		return conn.isVersionEqualOrHigher(versionStr);
	}

	public EMConnection getEMConnection() {
		return conn;
	}
	
	public void populate(EMConnection conn) throws SQLException {
		this.conn = conn;
		// the line below checks for package version 10.2 and higher
		if (VersionUtil.compareVersion(
				ResponseBaselineUtils.getPackageVersion(conn), VERSION_10_2) >= 0) {
			populate102(conn);
			return;
		}
		// Outer joins keep baseline rows with no capture. Ordering by hash value then capture_id
		// descending groups each statement's rows together, newest capture first.
		String query = "SELECT b.t_per_exec, b.hash_value, b.address, "
				+ "c.executions, c.elapsed_time, b.sql_text FROM "
				+ " dbsnmp.mgmt_response_baseline b, "
				+ "dbsnmp.mgmt_response_capture c "
				+ "WHERE b.hash_value = c.hash_value(+) "
				+ "AND b.address = c.address(+) "
				+ "AND b.instance_number = c.instance_number(+) "
				+ "AND b.instance_number = ? ORDER BY b.hash_value, c.capture_id desc";

		List list = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;

		try {
			pstmt = conn.prepareStatement(query);
			pstmt.setInt(1, conn.getInstanceNumber());
			rs = pstmt.executeQuery();
			// One String[] per result row with the 6 selected columns; the statement and result
			// set are closed before the rows are processed.
			list = ResponseBaselineUtils.getRows(rs, 6);
		} finally {
			JDBCUtil.close(pstmt, rs);
		}
		baseline = new ArrayList();

		String hashValue = null;
		int i = 0, length = list.size();

		// row layout: t_per_exec, hash_value, address, executions, elapsed_time, sql_text
		while (i < length) {
			// Cells not assigned below stay null; this path never fills CURR_EXECUTIONS_PER_COL,
			// EXECUTIONS_COL or SQL_ID_COL.
			String[] outRow = new String[getColumnCount()];
			String[] inRow = (String[]) list.get(i);
			String[] next = null;

			if (i + 1 < length) {
				next = (String[]) list.get(i + 1);
			}

			// Only the first row of each hash value makes an output row; later rows with the same
			// hash value are passed over.
			if (hashValue == null || 
				hashValue.equals(inRow[1]) == false) {

				hashValue = inRow[1];
				double tperExec = Double
						.parseDouble(inRow[0]);
				outRow[ELAPSED_TIME_PER_EXEC_COL] = ResponseBaselineUtils.roundUpToTheFirstDecimalString(conn,
						locale, tperExec);
				outRow[HASH_VALUE_COL] = inRow[1];
				outRow[ADDRESS_COL] = inRow[2];
				outRow[SQL_STMT_COL] = inRow[5];

				// Example: newest 150 executions/900 elapsed, previous 100/400 → 50 executions, 10
				// per execution. A baseline of 8 then gives 125%. The extra i++ consumes the older
				// row.
				if (next != null
						&& inRow[1]
								.equals(next[1])) {
					// we have two samples.
					i++;
					// Null executions or elapsed time, as the outer join gives when no capture
					// exists, count as 0.
					double exec1 = inRow[3] == null ? 0
							: Double
									.parseDouble(inRow[3]);
					double exec2 = next[3] == null ? 0
							: Double
									.parseDouble(next[3]);
					double et1 = inRow[4] == null ? 0
									: Double
											.parseDouble(inRow[4]);
					double et2 = next[4] == null ? 0
									: Double
											.parseDouble(next[4]);
					double executionsDelta = exec1 - exec2;
					double etDelta = et1 - et2;

					outRow[CURR_EXECUTIONS_COL] =  String.valueOf(Math.round(executionsDelta));
					double tperExecDelta = 0;
					// When elapsed time or executions did not grow, the current time per execution
					// is reported as 0.
					if (etDelta > 0 && executionsDelta > 0) {
						tperExecDelta = etDelta / executionsDelta;
					}
					outRow[CURR_ELAPSED_TIME_COL] = ResponseBaselineUtils.roundUpToTheFirstDecimalString(conn,
							locale, tperExecDelta);

					double tPerExecPer = 0;

					if (tperExec > 0) {
						tPerExecPer = (tperExecDelta * 100) / tperExec;
					}
					outRow[CURR_ELAPSED_TIME_PER_COL] = ResponseBaselineUtils.roundUpToTheFirstDecimalString(conn,
							locale, tPerExecPer);

					baseline.add(outRow);
				} else {
					// we only have one sample.
					// we do not know what, if any, the deltas are
					outRow[CURR_EXECUTIONS_COL] = "0";
					// These fixed strings are not passed through the locale-aware rounding used
					// for computed values.
					outRow[CURR_ELAPSED_TIME_COL] = "0.0";
					outRow[CURR_ELAPSED_TIME_PER_COL] = "0.0";
					baseline.add(outRow);
				}
			}
			i++;
		}
		// Comparators must exist first, because initializeColumnSortStatus sorts through them.
		setColumnComparators();
		initializeColumnSortStatus();
	}

	public void populate102(EMConnection conn) throws SQLException {
		this.conn = conn;
				// Both placeholders take the instance number: one picks that instance's latest
				// capture_id, the other its baseline rows.
				String query = 
				"SELECT b.t_per_exec, b.hash_value, c.executions, " +
				"c.elapsed_time, b.sql_text, b.sql_id, b.executions, " + 
				"c.t_per_exec " +
				"FROM " +
				"dbsnmp.mgmt_baseline_sql b, " +
				"     (SELECT * FROM dbsnmp.mgmt_latest_sql " +
				"      WHERE capture_id = (SELECT capture_id " +
				"                          FROM dbsnmp.mgmt_latest " +
				"                          WHERE instance_number = ?)) c " +
				"WHERE b.hash_value = c.hash_value(+) " +
				"AND b.instance_number = ? " +
				"ORDER BY c.executions desc" ; 

		List list = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;

		try {
			pstmt = conn.prepareStatement(query);
			pstmt.setInt(1, conn.getInstanceNumber());
			pstmt.setInt(2, conn.getInstanceNumber());
			rs = pstmt.executeQuery();
			list = ResponseBaselineUtils.getRows(rs, 8);
		} finally {
			JDBCUtil.close(pstmt, rs);
		}

		baseline = new ArrayList();

		// no need to look at ascending/descending order
		// the rows are ordered by the most-executed SQL
		//
		// row layout: t_per_exec, hash_value, executions, elapsed_time,
		// sql_text, sql_id, baseline executions, latest t_per_exec
		int i = 0, length = list.size();
		while (i < length) {
			String[] outRow = new String[getColumnCount()];
			String[] inRow = (String[]) list.get(i);
			// Baseline t_per_exec here and baseline executions (inRow[6]) below are parsed without
			// a null check, so both must be present.
			double tperExec = Double.parseDouble(inRow[0]);
			outRow[ELAPSED_TIME_PER_EXEC_COL] = 
				ResponseBaselineUtils.roundUpToTheFirstDecimalString(conn,
						locale, tperExec);
			outRow[HASH_VALUE_COL] = inRow[1];
			// Address is fixed at "-1" in this layout; CURR_ELAPSED_TIME_PER_COL is not filled and
			// stays null.
			outRow[ADDRESS_COL] = "-1";
			outRow[SQL_ID_COL] = inRow[5];
			outRow[SQL_STMT_COL] = inRow[4];
			outRow[EXECUTIONS_COL] = inRow[6];

			double exec1 = inRow[2] == null ? 0
							: Double.parseDouble(inRow[2]);
			double et1 = inRow[3] == null ? 0
							: Double.parseDouble(inRow[3]);
			outRow[CURR_EXECUTIONS_COL] = String.valueOf(Math.round(exec1));
			double currExecutionsPer = 0.0;
			double baselineExecutions = Double.parseDouble(inRow[6]);
			// Example: 30 current executions against a baseline of 120 → 25.0; a baseline of 0
			// leaves the percentage at 0.
			if (baselineExecutions > 0) {
				currExecutionsPer = (exec1 * 100)/baselineExecutions;
			}
			outRow[CURR_EXECUTIONS_PER_COL] = 
				ResponseBaselineUtils.roundUpToTheFirstDecimalString(conn,
						locale, currExecutionsPer);
			
			double currTPerExec = 0.0;
			// Taken from the latest capture's own t_per_exec rather than a delta; a missing
			// capture gives 0.0.
			currTPerExec = (inRow[7] == null) ? 0.0 :
				 Double.parseDouble(inRow[7]);
			outRow[CURR_ELAPSED_TIME_COL] = 
				ResponseBaselineUtils.roundUpToTheFirstDecimalString(conn,
						locale, currTPerExec);
			baseline.add(outRow);
			i++;
		}
		setColumnComparators();
		initializeColumnSortStatus();
	}


	protected void setColumnComparators() {
		// Built once and reused by later populate calls, so each comparator keeps the direction
		// last set by sort.
		if (this.columnComparator != null)
			return;
		
		this.columnComparator = new BaseComparator[getColumnCount()];

		for (int i = 0; i < getColumnCount(); ++i) {
			if (getColumnType(i) == 1)
				this.columnComparator[i] = new NumericComparator(i);
			else
				this.columnComparator[i] = new StringComparator(i);
		}
	}


	// sorting status: 1 = unsorted, 2 = ascending, 3 = descending
	protected void initializeColumnSortStatus() {
		// On a repeated populate, the new rows are re-sorted by whichever column was active; at
		// most one entry differs from 1, because sort resets the rest.
		if (this.sortingStatus != null) {
			for (int i = 0; i < getColumnCount(); i++)
				if (this.sortingStatus[i] != 1)
					sort(i, (this.sortingStatus[i] == 2));

			// Keep the sort order the same.
			return;
		}

		// First population: every column is marked unsorted, then column 0 (current executions) is
		// sorted descending.
		this.sortingStatus = new int[getColumnCount()];

		for (int i = 0; i < getColumnCount(); ++i)
			this.sortingStatus[i] = 1;

		// set the current sorting state for the first column
		sort(0, false);
	}


	public int getColumnSortingStatus(int col) {
		// Reports 1 (unsorted) before the first populate.
		return (this.sortingStatus == null) ? 1
			: this.sortingStatus[col];
	}


	public void sort(int col, boolean ascending) {
		// A direction change on the column already recorded as sorted reverses the list instead of
		// sorting again.
		if (col == this.sortedColumnIndex) {
			if (this.sortedColumnAscending == ascending) {
				return;
			}
			
			Collections.reverse(baseline);
		} else {
			this.columnComparator[col].setAscending(ascending);

			// Collections.sort is stable, so rows with equal keys keep their order from the
			// previous sort.
			Collections.sort(
				this.baseline, this.columnComparator[col]);
		}

		for (int i = 0; i < this.sortingStatus.length; ++i)
			this.sortingStatus[i] = 1;

		// Only the column just sorted is marked: 2 for ascending, 3 for descending.
		this.sortingStatus[col] = ascending ? 2 : 3;
	}


	/**
	 * @see oracle.sysman.emSDK.data.TwoDDataSource#getColumnCount()
	 */
	public int getColumnCount() {
		return columnNameIDs.length;
	}


	/**
	 * @see oracle.sysman.emSDK.data.TwoDDataSource#getColumnType(int)
	 */
	public int getColumnType(int col) {
		return columnTypes[col];
	}


	/**
	 * @see oracle.sysman.emSDK.data.TwoDDataSource#getColumnNames()
	 */
	public String[] getColumnNames() {
		ResourceBundle bundle = ResourceBundle.getBundle(SQLMsg.class.getName(), this.locale);
		String[] result = new String[getColumnCount()];

		for (int i = 0; i < getColumnCount(); ++i) {
			// ResourceBundle.getString throws MissingResourceException when a key is absent from
			// the bundle.
			result[i] = bundle.getString(columnNameIDs[i]);
		}

		return result;
	}


	/**
	 * @see oracle.sysman.emSDK.data.TwoDDataSource#getRowCount()
	 */
	public int getRowCount() {
		return this.baseline == null ? 0 : this.baseline.size();
	}


	/**
	 * @see oracle.sysman.emSDK.data.TwoDDataSource#getDataAt(int, int)
	 */
	public Object getDataAt(int row, int col) {
		// Returns the String cell, or null for a cell the loader did not fill.
		return ((String[]) this.baseline.get(row))[col];
	}


	/**
	 * @see oracle.sysman.emSDK.data.TwoDDataSource#isReadOnly(int, int)
	 * param int column column of data to check
	 */
	public boolean isReadOnly(int row, int column) {
		return true;
	}

	class NumericComparator extends BaseComparator {

		public NumericComparator(int colIndex, boolean bAsc) {
			super(colIndex, bAsc);
		}

		public NumericComparator(int colIndex) {
			super(colIndex);
		}

		/**
		 * Missing values sit at the low end in both directions: first when ascending, last when
		 * descending. Example ascending: "10", null, "2.5" → null, 2.5, 10.
		 */
		public int compare(Object o1, Object o2) {
			
			String[] inRow1 = (String[]) o1;
			String[] inRow2 = (String[]) o2;

			String value1 = inRow1[this.columnIndex];
			String value2 = inRow2[this.columnIndex];
			
			BigDecimal dValue1 = null;
			BigDecimal dValue2 = null;

			try {
				// Values are trimmed before parsing; BigDecimal.compareTo treats "1.0" and "1.00"
				// as equal.
				if (value1 != null)
					dValue1 = new BigDecimal(value1.trim());

				if (value2 != null)
					dValue2 = new BigDecimal(value2.trim());
			} catch (NumberFormatException nfe) {
				// values that cannot be parsed are treated as missing
			}
			
			if (dValue1 == null && dValue2 == null) {
				return 0;
			}

			if (this.ascending) {
				if (dValue1 != null && dValue2 != null) {
					return dValue1.compareTo(dValue2);
				} else {
					return (dValue1 == null) ? -1 : 1;
				}
			}
			
			if (dValue2 != null && dValue1 != null) {
				return dValue2.compareTo(dValue1);
			}
			
			return (dValue2 == null) ? -1 : 1;		
		}
	}// end of class NumericComparator


	class StringComparator extends BaseComparator {

		public StringComparator(int colIndex, boolean bAsc) {
			super(colIndex, bAsc);
		}

		public StringComparator(int colIndex) {
			super(colIndex);
		}

		public int compare(Object o1, Object o2) {
			String[] inRow1 = (String[]) o1;
			String[] inRow2 = (String[]) o2;

			String value1 = inRow1[this.columnIndex];
			String value2 = inRow2[this.columnIndex];

			// Null counts as an empty string, so missing cells tie with empty ones and come first
			// when ascending; String.compareTo is case-sensitive by character value.
			value1 = (value1 == null) ? "" : value1;
			value2 = (value2 == null) ? "" : value2;

			//if the sort order is ascending, return the alpha-numeric comparison
			//between value1 and value2
			//ELSE reverse the comparison
			if (this.ascending)
				return value1.compareTo(value2);
			return value2.compareTo(value1);
		}
	}// end of class StringComparator


	/**
	 * Holds the column index and direction shared by both comparators; the one-argument
	 * constructor defaults to ascending. As an inner class, each instance belongs to a
	 * ResponseBaseline.
	 */
	abstract class BaseComparator implements Comparator {
		
		protected int columnIndex;
		
		protected boolean ascending;

		public BaseComparator(int colIndex, boolean bAsc) {
			this.columnIndex = colIndex;
			this.ascending = bAsc;
		}

		public BaseComparator(int colIndex) {
			this(colIndex, true);
		}

		public void setAscending(boolean bAsc) {
			this.ascending = bAsc;
		}

		public abstract int compare(Object o1, Object o2);
	}// end of class BaseComparator
}// end of class ResponseBaseline
