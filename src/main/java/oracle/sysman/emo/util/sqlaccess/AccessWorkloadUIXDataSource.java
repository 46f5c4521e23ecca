package oracle.sysman.emo.util.sqlaccess;

import java.sql.Clob;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Locale;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.emSDK.chart.SimpleChartDataSource;
import oracle.sysman.emo.util.UIXDataSource;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Table model for the workload statements of one advisor task, with a cached row list for each
 * combination of the two filter flags.
 */
public class AccessWorkloadUIXDataSource extends UIXDataSource
{
	public static final int S_WKLD_SQL_ID_COLUMN_IDX = 0;
	private static final int S_WKLD_SQL_TEXT_COLUMN_IDX = 1;
	public static final int S_WKLD_REC_ID_COLUMN_IDX = 2;
	private static final int S_ORIG_COST_COLUMN_IDX = 3;
	private static final int S_NEW_COST_COLUMN_IDX = 4;
	private static final int S_COST_IMPR_COLUMN_IDX = 5;
	private static final int S_COST_IMPR_PERC_COLUMN_IDX = 6;
	private static final int S_EXECUTIONS_COLUMN_IDX = 7;
	/**
	 * Must equal the length of m_columnTypes and the number of column indices above; getData
	 * resets the sorting status of exactly this many columns.
	 */
	private static final int S_NUM_COLS = 8;
	
	// The maximum number of bars used in the chart on this page.
	private static final int S_WKLD_MAX_BAR_COUNT = 20;
	/**
	 * Longer statement text is cut to this many characters and has "..." appended, so a shown
	 * value is at most 303 characters.
	 */
	private static final int S_WKLD_MAX_SQL_LENGTH = 300;

    // The type code of each column, used by the parent class UIXDataSource
    // to determine the class of the column for sorting purposes.
    private static final int[] m_columnTypes =
    {
		5, // S_WKLD_SQL_ID_COLUMN_IDX
		0, // S_WKLD_SQL_TEXT_COLUMN_IDX
		5, // S_WKLD_REC_ID_COLUMN_IDX
		5, // S_ORIG_COST_COLUMN_IDX
		5, // S_NEW_COST_COLUMN_IDX
		5, // S_COST_IMPR_COLUMN_IDX
		6, // S_COST_IMPR_PERC_COLUMN_IDX
		5 // S_EXECUTIONS_COLUMN_IDX
    };

	private SimpleChartDataSource	m_barDataSource;

    // Records all data from the cursor.  Used to temporarily stored rows if a
    // filter is applied
    private ArrayList m_allRows = null;

    // Records all data from the cursor except for the implemented statements and
    // remaining statements that have been filtered out of the repository
    private ArrayList m_noRetainsRows = null;

    // Records all data from the cursor except for the statements without a workload
    private ArrayList m_noWkldRows = null;

    // Records all data from the cursor except for the implemented statements and
    // remaining statements that have been filtered out of the repository
    // and the statements without a workload
    private ArrayList m_noRetainsNoWkldRows = null;

	/**
	 * Remembered so that switching filters re-applies the user's last sort; the default matches
	 * the SQL ORDER BY 6 DESC, which is cost improvement descending.
	 */
	private int m_prevSortColIdx = S_COST_IMPR_COLUMN_IDX;
	private boolean m_bPrevSortColAsc = false;

	// Creates a data source for the workload statements of the given task
	public AccessWorkloadUIXDataSource(EMConnection connection, String taskName, boolean bRetains,
		boolean bNoWkld, Locale locale)
	{
		// Call the parent constructor and specify the column types
		super(m_columnTypes);

		// Each page can have 10 rows.
		setBlockSize(10);
		setLocale(locale);

		// Fills m_rows and caches it under the list that matches the two flags.
		getData(connection, taskName, bRetains, bNoWkld);
	}

	// Refreshes the data if bRetains checkbox is changed
	public void changeRetains(EMConnection connection, String taskName, boolean bRetains, boolean bNoWkld)
	{
		// Reuses a cached list when that flag combination has already been fetched; only the first
		// switch to a combination queries the database.
		if (bNoWkld == false)
		{
			if (bRetains == true && m_allRows != null)
			{
				// The cached list itself becomes m_rows, so a later sort reorders the cache in
				// place.
				m_rows = m_allRows;
				setRowCountInteger(m_rows.size());
			}
			else if (bRetains == false && m_noRetainsRows != null)
			{
				m_rows = m_noRetainsRows;
				setRowCountInteger(m_rows.size());
			}
			else
			{
				getData(connection, taskName, bRetains, bNoWkld);
			}
		}
		else
		{
			if (bRetains == true && m_noWkldRows != null)
			{
				m_rows = m_noWkldRows;
				setRowCountInteger(m_rows.size());
			}
			else if (bRetains == false && m_noRetainsNoWkldRows != null)
			{
				m_rows = m_noRetainsNoWkldRows;
				setRowCountInteger(m_rows.size());
			}
			else
			{
				getData(connection, taskName, bRetains, bNoWkld);
			}
		}

		// Cached lists keep whatever order they had last, so the remembered sort is applied again;
		// this also moves the table back to the first page.
		sort(m_prevSortColIdx, m_bPrevSortColAsc);
	}

	// Retrieves the workload statements of the task with their costs before
	// and after the recommendations. Column information is listed above.
	// Retrieval is from DBA_ADVISOR_SQLA_WK_STMTS.
	private void getData(EMConnection connection, String taskName, boolean bRetains, boolean bNoWkld)
	{
		ResultSet rset = null;
		PreparedStatement pst = null;

		// Clears the current rows before refilling, so a failed query leaves an empty table rather
		// than the previous rows.
		removeAllRows();
		setRowCountInteger(0);

		// Default all columns to none, user can only sort on one column at a time
		for (int i = 0; i < S_NUM_COLS; i++)
		{
			// A value of 1 is applied to every column here, and 3 to the cost improvement column
			// once loading succeeds; only one column carries a sorting status at a time.
			setColumnSortingStatus(i, 1);
		}

		// Start in paged mode rather than showing all rows
		setShowAll(false);

		// i is for Java row indexing
		int i = -1;
		// Any failure is swallowed, so the table simply shows whatever rows were loaded before the
		// error, and that partial list is not cached.
		try
		{
			// Check if we need to get filtered results
			if (bNoWkld == false)
			{
				// The four queries share one select list and differ only in their filters. The
				// DECODE returns 0 when precost is 0 so the percentage never divides by zero; for
				// example, precost 200 and postcost 50 gives 75.
				if (bRetains == true)
				{
					// Get all rows.
					pst = connection.prepareStatement(
							"SELECT " +
							" sa.sql_id " +
							" ,sa.sql_text " +
							" ,sa.rec_id " +
							" ,sa.precost " +
							" ,sa.postcost " +
							" ,sa.precost - sa.postcost " +
							" ,DECODE(sa.precost,0,0,((sa.precost-sa.postcost)/sa.precost)*100) " +
							" ,sa.executions" +
							" FROM " +
							" dba_advisor_sqla_wk_stmts sa" +
							" WHERE " +
							" sa.task_id = :1 " +
							" ORDER BY 6 DESC");
					pst.setString(1, taskName);
				}
				// Filter out remaining and implemented statements that have been
				// filtered out of the repository
				else
				{
					// Keeps statements that have at least one action whose command_id is not 20,
					// 21 or 22, plus statements with rec_id 0, which have no recommendation.
					pst = connection.prepareStatement(
							"SELECT " +
							" sa.sql_id " +
							" ,sa.sql_text " +
							" ,sa.rec_id " +
							" ,sa.precost " +
							" ,sa.postcost " +
							" ,sa.precost - sa.postcost " +
							" ,DECODE(sa.precost,0,0,((sa.precost-sa.postcost)/sa.precost)*100) " +
							" ,sa.executions" +
							" FROM " +
							" dba_advisor_sqla_wk_stmts sa" +
							" WHERE " +
							" sa.task_id = :1 " +
							" AND "+
							"((SELECT COUNT(*) FROM dba_advisor_actions WHERE task_id = :2 " +
							" AND rec_id = sa.rec_id" +
							" AND command_id NOT IN (20,21,22))" +
							" > 0" +
							" OR sa.rec_id = 0)" +
							" ORDER BY 6 DESC");
					pst.setString(1, taskName);
					pst.setString(2, taskName);
				}
			}
			// Filter out statements without a workload
			else
			{
				if (bRetains == true)
				{
					// Keeps only statements that have at least one action under the task, so
					// rec_id 0 rows drop out.
					pst = connection.prepareStatement(
							"SELECT " +
							" sa.sql_id " +
							" ,sa.sql_text " +
							" ,sa.rec_id " +
							" ,sa.precost " +
							" ,sa.postcost " +
							" ,sa.precost - sa.postcost " +
							" ,DECODE(sa.precost,0,0,((sa.precost-sa.postcost)/sa.precost)*100) " +
							" ,sa.executions" +
							" FROM " +
							" dba_advisor_sqla_wk_stmts sa" +
							" WHERE " +
							" sa.task_id = :1 " +
							" AND "+
							"(SELECT COUNT(*) FROM dba_advisor_actions WHERE task_id = :2 " +
							" AND rec_id = sa.rec_id)" +
							" > 0" +
							" ORDER BY 6 DESC");
					pst.setString(1, taskName);
					pst.setString(2, taskName);
				}
				else
				{
					// Applies both filters; unlike the bRetains=false branch above, rec_id 0 rows
					// are excluded here.
					pst = connection.prepareStatement(
							"SELECT " +
							" sa.sql_id " +
							" ,sa.sql_text " +
							" ,sa.rec_id " +
							" ,sa.precost " +
							" ,sa.postcost " +
							" ,sa.precost - sa.postcost " +
							" ,DECODE(sa.precost,0,0,((sa.precost-sa.postcost)/sa.precost)*100) " +
							" ,sa.executions" +
							" FROM " +
							" dba_advisor_sqla_wk_stmts sa" +
							" WHERE " +
							" sa.task_id = :1 " +
							" AND "+
							"((SELECT COUNT(*) FROM dba_advisor_actions WHERE task_id = :2 " +
							" AND rec_id = sa.rec_id" +
							" AND command_id NOT IN (20,21,22))" +
							" > 0)" +
							" ORDER BY 6 DESC");
					pst.setString(1, taskName);
					pst.setString(2, taskName);
				}
			}
			rset = pst.executeQuery();

			while (rset.next())
			{
				// The row index starts at -1 so that the first row fetched is written to index 0.
				i++;
				addRows(1);

				setDataAt(i, S_WKLD_SQL_ID_COLUMN_IDX, new Long(rset.getLong(1)));

				Clob aClob = (Clob) rset.getObject(2);
				// The CLOB length is narrowed to int; text longer than Integer.MAX_VALUE
				// characters would not fit.
				int length = (new Long(aClob.length())).intValue();

				if (S_WKLD_MAX_SQL_LENGTH >= length)
				{
					// The whole statement will fit, so display it.

					setDataAt(i, S_WKLD_SQL_TEXT_COLUMN_IDX, aClob.getSubString(1L, length));
				}
				else
				{
					// The statement would run off the table, so truncate it
					// and add "..." to indicate this.

					setDataAt(i, S_WKLD_SQL_TEXT_COLUMN_IDX, aClob.getSubString(1L, S_WKLD_MAX_SQL_LENGTH) + "...");
				}
				setDataAt(i, S_WKLD_REC_ID_COLUMN_IDX, new Long(rset.getLong(3)));
				setDataAt(i, S_ORIG_COST_COLUMN_IDX, new Long(rset.getLong(4)));
				setDataAt(i, S_NEW_COST_COLUMN_IDX, new Long(rset.getLong(5)));
				setDataAt(i, S_COST_IMPR_COLUMN_IDX, new Long(rset.getLong(6)));
				setDataAt(i, S_COST_IMPR_PERC_COLUMN_IDX, new Double(rset.getDouble(7)));
				setDataAt(i, S_EXECUTIONS_COLUMN_IDX, new Long(rset.getLong(8)));
			}

			// Store the retrieved rows.
			if (bNoWkld == false)
			{
				// The list is copied so the cache does not depend on later changes to m_rows, such
				// as removeAllRows.
				if (bRetains == true)
					m_allRows = new ArrayList(m_rows);
				else
					m_noRetainsRows = new ArrayList(m_rows);

			}
			else
			{
				if (bRetains == true)
					m_noWkldRows = new ArrayList(m_rows);
				else
					m_noRetainsNoWkldRows = new ArrayList(m_rows);
			}				

			// Marks cost improvement as the sorted column, matching the order returned by the
			// query.
			setColumnSortingStatus(S_COST_IMPR_COLUMN_IDX, 3);
		}
		catch(SQLException e)
		{
		}
		catch(Exception e)
		{
		}
		finally
		{
			JDBCUtil.close(pst, rset);
		}

	}

	/**
	 * Builds the bar chart from the rows on the current page, or from the first 20 rows when all
	 * rows are shown, using cost improvement as the bar value.
	 */
	public void rebuildChart()
	{
		// getStartIndex is 1-based; for example, a start of 11 gives row index 10.
		int startIndex = getStartIndex() - 1; // Adjust for Java indexing
		int accessReportRows = 0;
		int numOfBlockRows = 0;
		accessReportRows = getBlockSize();

		if (isShowAll())
		{
			numOfBlockRows = Math.min(S_WKLD_MAX_BAR_COUNT, getLength());
		}
		else
		{
			// Missing default block size rows at end
			numOfBlockRows = Math.min(accessReportRows, getLength() - startIndex);
		}

		Long rows = null;

		ArrayList dataList = new ArrayList(numOfBlockRows);
		String stringClusterId = null;
		for (int i = 0; i < numOfBlockRows; i++)
		{
			stringClusterId = String.valueOf((Long)getDataAt(startIndex + i, S_WKLD_SQL_ID_COLUMN_IDX));
			rows = (Long)getDataAt(startIndex + i, S_COST_IMPR_COLUMN_IDX);
			
			// Construct a very small bar chart using an ArrayList of the following:
			// Index 0: contains the string that represents the SQL statement ID
			// Index 1: the value that will drive the size of the bar in the bar chart
			Object[] displayData = new Object[2];
			displayData[0] = stringClusterId;
			displayData[1] = rows;
			dataList.add(displayData);
		}
		
		try
		{
			// If building the chart fails, the previous chart data source is kept.
			m_barDataSource = new SimpleChartDataSource(dataList);
		}
		catch (SQLException e)
		{
		}
		catch (Exception e)
		{
		}			
	}

	public  SimpleChartDataSource getBarDataSource()
	{
		return m_barDataSource;
	}

	public int getNumVisibleRows()
	{
		int tableLength = getLength();
		int accessReportRows = getBlockSize();
		int nummVisibleRows = 0;
		
		// In show-all mode every row counts, unlike rebuildChart, which caps the chart at 20 bars.
		if (isShowAll())
		{
			nummVisibleRows = tableLength; // Missing default block size rows at end
		}
		else
		{
			int visibleRows = tableLength - (getStartIndex()-1);
			if (visibleRows < accessReportRows)
			{
				nummVisibleRows = visibleRows;
			}
			else
			{
				nummVisibleRows = accessReportRows;
			}
		}
		
		return nummVisibleRows;
	}

	public void sort(int col, boolean isAscending)
	{
		m_prevSortColIdx = col;
		m_bPrevSortColAsc = isAscending;
		super.sort(col, isAscending);
		// After any sort, the table always returns to the first page.
		setStartIndex(1);
	}

	/**
	 * Returns the value for the given key in the current row, falling back to
	 * the parent class first.
	 *
	 * @param rc
	 * @param key
	 * @return
	 */

	public Object selectValue(RenderingContext rc, Object key)
	{
		Object value = null;
		value = super.selectValue(rc,key);

		if (value == null)
		{
			if (key.equals("sqlIdCol"))
			{
				value = getDataAt(m_rowIndex, S_WKLD_SQL_ID_COLUMN_IDX); // SQL Statement ID
			}
			else if (key.equals("sqlTextCol"))
			{
				value = getDataAt(m_rowIndex, S_WKLD_SQL_TEXT_COLUMN_IDX); // SQL Statement Text
			}
			else if (key.equals("recIdCol"))
			{
				Long recId = (Long)getDataAt(m_rowIndex, S_WKLD_REC_ID_COLUMN_IDX); // Recommendation ID
				// A rec_id of 0 means the statement has no recommendation, so the cell is left
				// blank rather than showing 0.
				if (null != recId && recId.longValue() == 0)
					value = "";
				else
					value = recId;
			}
			else if (key.equals("origCostCol"))
			{
				value = getDataAt(m_rowIndex, S_ORIG_COST_COLUMN_IDX); // Original Cost
			}
			else if (key.equals("newCostCol"))
			{
				value = getDataAt(m_rowIndex, S_NEW_COST_COLUMN_IDX); // New Cost
			}
			else if (key.equals("costImprCol"))
			{
				value = getDataAt(m_rowIndex, S_COST_IMPR_COLUMN_IDX); // Cost Improvement
			}
			else if (key.equals("costImprPercCol"))
			{
				value = getFormatDataAt(m_rowIndex, S_COST_IMPR_PERC_COLUMN_IDX); // Cost Improvement Percentage
			}
			else if (key.equals("execCol"))
			{
				value = getDataAt(m_rowIndex, S_EXECUTIONS_COLUMN_IDX); // Executions
			}
			else if (key.equals("recIdClick"))
			{
				value = "submitForm('" + "review" + "',1,{event:'" +
					"rec_details" + getDataAt(m_rowIndex, S_WKLD_REC_ID_COLUMN_IDX)
					+  "'});" + "return false;";			
			}
			else if (key.equals("sqlIdClick"))
			{
				// The event name carries both ids as show_sql<recId>:<sqlId>, so the receiver must
				// split on the colon.
				value = "submitForm('" + "review" + "',1,{event:'" +
					"show_sql" + getDataAt(m_rowIndex, S_WKLD_REC_ID_COLUMN_IDX) + ":" + getDataAt(m_rowIndex, S_WKLD_SQL_ID_COLUMN_IDX)
					+  "'});" + "return false;";			
			}
			else if (key.equals("sqlIdSort"))
			{
				value = getColumnSortingStatusString(S_WKLD_SQL_ID_COLUMN_IDX);
			}
			else if (key.equals("sqlTextSort"))
			{
				value = getColumnSortingStatusString(S_WKLD_SQL_TEXT_COLUMN_IDX);
			}
			else if (key.equals("recIdSort"))
			{
				value = getColumnSortingStatusString(S_WKLD_REC_ID_COLUMN_IDX);
			}
			else if (key.equals("origCostSort"))
			{
				value = getColumnSortingStatusString(S_ORIG_COST_COLUMN_IDX);
			}
			else if (key.equals("newCostSort"))
			{
				value = getColumnSortingStatusString(S_NEW_COST_COLUMN_IDX);
			}
			else if (key.equals("costImprSort"))
			{
				value = getColumnSortingStatusString(S_COST_IMPR_COLUMN_IDX);
			}
			else if (key.equals("costImprPercSort"))
			{
				value = getColumnSortingStatusString(S_COST_IMPR_PERC_COLUMN_IDX);
			}
			else if (key.equals("execSort"))
			{
				value = getColumnSortingStatusString(S_EXECUTIONS_COLUMN_IDX);
			}
		}
		return value;
	}
}
