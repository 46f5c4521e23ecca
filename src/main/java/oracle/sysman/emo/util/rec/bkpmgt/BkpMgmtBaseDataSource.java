/*
 * Turns one query result into a sortable, selectable table for the UI. populate runs the SQL given
 * to setSql on the connection, wraps each returned String[] as a row (reformatting date and double
 * columns on the way in), and then postPopulate resets the sort flags, builds one comparator per
 * column from the column types and returns to the first row. Column names and types must be set
 * before populate. m_columnDataIndex, when set, maps each visible column to its slot in the row
 * array, and display, conversion and sorting all use that mapping. sort reorders the shared row
 * Vector in place.
 */
package oracle.sysman.emo.util.rec.bkpmgt;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.emo.util.rec.RowWrapper;

import org.apache.log4j.Category;

public class BkpMgmtBaseDataSource extends SimpleTableUIDataSource
{
	protected static final Category m_logger = Category.getInstance("em.bkp.bkpmgt");
	protected final int BLOCK_SIZE = 10;

	protected String[] m_columnNames;
	protected int[] m_columnTypes;
	/**
	 * Maps visible column i to the index of its value in each row array; null means the two
	 * indexes are the same.
	 */
	protected int[] m_columnDataIndex;
	protected Vector m_rowWrappers;
	protected Locale m_locale;
	protected ResourceBundle m_bundle;
	protected int[] m_sortingStatus;
	/**
	 * Built once per instance and reused by every sort, so column types changed after the first
	 * populate are not reflected.
	 */
	protected BaseComparator[] m_columnComparator;

	protected int m_sortedColumnIndex = -1;
	protected boolean m_sortedColumnAscending = true;

	protected DateFormat m_df;
	protected String m_sql;
	/**
	 * Column count passed to executeQuery; setSql(String) derives it from the select list.
	 */
	protected int m_sqlColNum;

	/**
	 * Cached class whose name selects the message bundle in getBundle, shared by all instances.
	 */
	static Class maintenanceMsgClass;

	public BkpMgmtBaseDataSource()
	{
	}

	public int getBlockSize()
	{
		return BLOCK_SIZE;
	}

	/**
	 * The rows are rebuilt even when the query fails. The finally block wraps whatever list is at
	 * hand (the empty Vector if executeQuery threw) and passes the exception or null to
	 * postPopulate. Only after that does the SQLException reach the caller.
	 */
	public void populate(EMConnection c) throws SQLException
	{
		prePopulate();

		SQLException se = null;
		List l = new Vector();
		try
		{
			l = c.executeQuery(this.m_sql, this.m_sqlColNum);
		}
		catch (SQLException sql)
		{
			se = sql;
			throw sql;
		}
		finally
		{
			m_rowWrappers = constructRowWrappers(l);
			postPopulate(se);
		}
	}

	public void prePopulate()
	{
	}

	public void postPopulate(SQLException se)
	{
		resetColumnSortStatus();
		setColumnComparators();

		setIndexOfFirstVisibleRow(0);
	}

	protected void resetColumnSortStatus()
	{
		m_sortingStatus = new int[m_columnNames.length];
		for (int i = 0; i < m_columnNames.length; i++)
		{
			// 1: not sorted
			m_sortingStatus[i] = 1;
		}
	}

	/**
	 * Needs m_columnNames and m_columnTypes set, with the types at least as long as the names. A
	 * date column's comparator shares the DateFormat that timestampToTime used to write its cells,
	 * so parse reads back what format produced.
	 */
	protected void setColumnComparators()
	{
		// create comparator if it is not set yet.
		if (m_columnComparator == null)
		{
			m_columnComparator = new BaseComparator[m_columnNames.length];
			for (int i = 0; i < m_columnNames.length; i++)
			{
				int colIndex = i;
				if (m_columnDataIndex != null)
				{
					colIndex = m_columnDataIndex[i];
				}
	
				// column types: 1 number, 2 date, otherwise string
				if (m_columnTypes[i] == 1)
				{
					m_columnComparator[i] = new NumericComparator(colIndex);
				}
				else if (m_columnTypes[i] == 2)
				{
					m_columnComparator[i] = new DateComparator(colIndex, getDateFormat());
				}
				else
				{
					// default is string comparator
					m_columnComparator[i] = new StringComparator(colIndex);
				}
			}
		}
	}

	public int getColumnSortingStatus(int colIndex)
	{
		return m_sortingStatus[colIndex];
	}

	public String getSql()
	{
		return this.m_sql;
	}

	public void setSql(String sql, int colNum)
	{
		this.m_sql = sql;
		this.m_sqlColNum = colNum;
	}

	public void setSql(String sql)
	{
		this.m_sql = sql;
		this.m_sqlColNum = getColNum(sql);
	}

	/**
	 * Counts the commas before the first upper-case FROM, or lower-case from if there is none, and
	 * adds one. For "SELECT a, b, c FROM t" two commas give 3. With neither keyword present the
	 * loop never runs and the result is 1.
	 */
	public static int getColNum(String sql)
	{
		int fromIdx = sql.indexOf("FROM");
		if (fromIdx < 0)
		{
			fromIdx = sql.indexOf("from");
		}

		int count = 1;
		int beginIdx = -1;
		while ((beginIdx = sql.indexOf(',', beginIdx + 1)) > 0 && beginIdx < fromIdx)
		{
			count++;
		}
		return count;
	}

	/**
	 * Sizes both arrays from m_sqlColNum, so setSql must come first; every column becomes a string
	 * column titled Col 1, Col 2 and so on.
	 */
	public void setDefaultColumns()
	{
		m_columnTypes = new int[m_sqlColNum];
		for (int i = 0; i < m_columnTypes.length; i++)
		{
			// 0: string
			m_columnTypes[i] = 0;
		}

		m_columnNames = new String[m_sqlColNum];
		for (int i = 0; i < m_columnNames.length; i++)
		{
			m_columnNames[i] = "Col " + (i + 1);
		}
	}

	public void setLocale(Locale locale)
	{
		this.m_locale = locale;
	}

	public Locale getLocale()
	{
		return this.m_locale;
	}

	public ResourceBundle getBundle()
	{
		if (m_bundle == null)
		{
			// ResourceBundle.getBundle throws NullPointerException for a null locale, so setLocale
			// must come before the first call; the bundle is then cached and later locale changes
			// do not reload it.
			m_bundle = ResourceBundle.getBundle( (maintenanceMsgClass == null ? (maintenanceMsgClass = loadClass("oracle.sysman.db.rsc.rec.MaintenanceMsg")) : maintenanceMsgClass).getName(), m_locale);
		}
		return m_bundle;
	}
	
	public String[] getColumnNames()
	{
		return this.m_columnNames;
	}

	public void setColumnNames(String[] colname)
	{
		this.m_columnNames = colname;
	}

	public int getColumnType(int index)
	{
		return this.m_columnTypes[index];
	}

	public int[] getColumnTypes()
	{
		return this.m_columnTypes;
	}

	public void setColumnTypes(int[] coltypes)
	{
		this.m_columnTypes = coltypes;
	}

	public int[] getColumnDataIndex()
	{
		return this.m_columnDataIndex;
	}

	public void setColumnDataIndex(int[] coldata)
	{
		this.m_columnDataIndex = coldata;
	}

	public int getColumnCount()
	{
		return this.m_columnNames.length;
	}

	public int getRowCount()
	{
		if (m_rowWrappers == null)
		{
			return 0;
		}
		else
		{
			return this.m_rowWrappers.size();
		}
	}

	protected String getRawDataAt(int row, int col)
	{
		RowWrapper rw = (RowWrapper) m_rowWrappers.get(row);
		return rw.getColumnDataAt(col);
	}

	/**
	 * Both the visible-to-data mapping and the empty-value substitution apply here, whereas
	 * getRawDataAt indexes the row array directly with no mapping.
	 */
	public Object getDataAt(int row, int col)
	{
		RowWrapper rw = (RowWrapper) m_rowWrappers.get(row);
		int realCol = col;

		if (this.m_columnDataIndex != null)
		{
			realCol = m_columnDataIndex[col];
		}

		return getDisplayString(rw.getColumnDataAt(realCol), realCol);
	}

	/**
	 * Null and empty values both become getNAStr(), which is empty here unless a subclass
	 * overrides it; col is the data index, not the visible one.
	 */
	protected String getDisplayString(String input, int col)
	{
		if ( (input != null) && (!input.equals("")) )
		{
			return input;
		}
		return getNAStr();
	}

	protected String getNAStr()
	{
		return ("");
	}

	/**
	 * Rows outside 0..size-1 are ignored instead of raising an exception, and getSelectedAt
	 * answers false for them.
	 */
	public void setSelectedAt(int row, boolean isSelected)
	{
		if (row >= 0 && m_rowWrappers.size() > row)
		{
			RowWrapper rw = (RowWrapper) m_rowWrappers.get(row);
			rw.setSelected(isSelected);
		}
	}

	public boolean getSelectedAt(int row)
	{
		if (row >= 0 && m_rowWrappers.size() > row)
		{
			RowWrapper rw = (RowWrapper) m_rowWrappers.get(row);
			return rw.isSelected();
		}
		else
		{
			return false;
		}
	}

	/**
	 * Sort the table according to the column data.
	 * Ascend order for ascending
	 * Descend order for not ascending (descending)
	 */
	public void sort(int col, boolean isAscending)
	{
		// For the same column, an unchanged direction does nothing and the opposite direction only
		// reverses the current order. Any other column sets its comparator's direction and runs
		// Collections.sort, which is stable, so rows with equal keys keep their previous relative
		// order.
		if (col == m_sortedColumnIndex)
		{
			if (m_sortedColumnAscending == isAscending)
			{
				return;
			}
			Collections.reverse(m_rowWrappers);
		}
		else
		{
			m_columnComparator[col].setAscending(isAscending);
			Collections.sort(m_rowWrappers, m_columnComparator[col]);
		}

		// reset all column sorting status (1: not sorted)
		for (int i = 0; i < m_sortingStatus.length; i++)
		{
			m_sortingStatus[i] = 1;
		}
		// 2: sorted ascending, 3: sorted descending
		m_sortingStatus[col] = isAscending ? 2 : 3;
	}

	class StringComparator extends BaseComparator
	{
		public StringComparator(int col, boolean ascending)
		{
			super(col, ascending);
		}

		public StringComparator(int col)
		{
			super(col);
		}

		/**
		 * Null cells count as empty strings, so they come first ascending and last descending.
		 * String.compareTo orders by character code, so upper case sorts before lower case.
		 */
		public int compare(Object o1, Object o2)
		{
			RowWrapper row1 = (RowWrapper) o1;
			RowWrapper row2 = (RowWrapper) o2;
			String d1 = row1.getColumnDataAt(columnIndex);
			String d2 = row2.getColumnDataAt(columnIndex);

			if (d1 == null)
			{
				d1 = "";
			}
			if (d2 == null)
			{
				d2 = "";
			}

			if (ascending)
			{
				return d1.compareTo(d2);
			}
			else
			{
				return d2.compareTo(d1);
			}
		}
	}

	class DateComparator extends BaseComparator
	{
		protected DateFormat df = null;

		public DateComparator(int col, boolean ascending, DateFormat d)
		{
			super(col, ascending);
			if (d == null)
			{
				df = DateFormat.getDateTimeInstance();
			}
			else
			{
				df = d;
			}
		}

		public DateComparator(int col, DateFormat d)
		{
			super(col);
			if (d == null)
			{
				df = DateFormat.getDateTimeInstance();
			}
			else
			{
				df = d;
			}
		}

		/**
		 * A cell that fails to parse, null included, prints a stack trace and counts as missing.
		 * Ascending puts missing dates first and descending puts them last: with da1 null and da2
		 * set, the descending branch returns 1, which places row1 after row2.
		 */
		public int compare(Object o1, Object o2)
		{
			RowWrapper row1 = (RowWrapper) o1;
			RowWrapper row2 = (RowWrapper) o2;
			String d1 = row1.getColumnDataAt(columnIndex);
			String d2 = row2.getColumnDataAt(columnIndex);

			Date da1 = null;
			Date da2 = null;

			try
			{
				da1 = df.parse(d1);
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
			}
			try
			{
				da2 = df.parse(d2);
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
			}

			if (ascending)
			{
				if (da1 != null && da2 != null)
				{
					return da1.compareTo(da2);
				}
				else
				{
					//there are null values
					return da1 == da2 ? 0 : (da1 == null ? -1 : 1);
				}
			}
			else
			{
				if (da2 != null && da1 != null)
				{
					return da2.compareTo(da1);
				}
				else
				{
					//there are null values
					return da2 == da1 ? 0 : (da2 == null ? -1 : 1);
				}
			}
		}
	}

	class NumericComparator extends BaseComparator
	{
		public NumericComparator(int col, boolean ascending)
		{
			super(col, ascending);
		}

		public NumericComparator(int col)
		{
			super(col);
		}

		/**
		 * Null cells become "0", and text BigDecimal cannot read also becomes zero, so "abc", null
		 * and "0" compare equal. BigDecimal.compareTo ignores scale, so "2.50" and "2.5" tie.
		 */
		public int compare(Object o1, Object o2)
		{
			RowWrapper row1 = (RowWrapper) o1;
			RowWrapper row2 = (RowWrapper) o2;
			String d1 = row1.getColumnDataAt(columnIndex);
			String d2 = row2.getColumnDataAt(columnIndex);

			if (d1 == null)
			{
				d1 = "0";
			}
			if (d2 == null)
			{
				d2 = "0";
			}

			BigDecimal b1 = null;
			BigDecimal b2 = null;

			//handle invalid numbers, the returned data might not be a number!
			try
			{
				b1 = new BigDecimal(d1.trim());
			}
			catch (NumberFormatException nfex)
			{
				b1 = new BigDecimal(0.0);
			}

			try
			{
				b2 = new BigDecimal(d2.trim());
			}
			catch (NumberFormatException nfex)
			{
				b2 = new BigDecimal(0.0);
			}

			if (ascending)
			{
				if (b1 != null && b2 != null)
				{
					return b1.compareTo(b2);
				}
				else
				{
					return b1 == null ? -1 : 1;
				}
			}
			else
			{
				if (b2 != null && b1 != null)
				{
					return b2.compareTo(b1);
				}
				else
				{
					//there are null values
					return b2 == null ? -1 : 1;
				}
			}
		}
	}

	/**
	 * Construct the rowWrapper
	 * @param rows list of string arrays, one per row
	 * @return Rows in format of RowWrapper
	 */
	protected Vector constructRowWrappers(List rows)
	{
		Vector ret = new Vector();

		if (rows == null || rows.size() == 0)
		{
			return ret;
		}

		for (int i = 0; i < rows.size(); i++)
		{
			String[] onerow = (String[]) rows.get(i);
			RowWrapper rw = createARowWrapper(onerow);
			ret.addElement(rw);
		}
		return ret;
	}

	/**
	 * Edits the given array in place before wrapping it, and leaves the row as is when no types
	 * are set. A date column is converted from timestamp text; on failure the stack trace is
	 * printed and the cell is kept. A column the subclass marks as double goes through
	 * formatDouble with the current locale. The date test runs first, so a date column is never
	 * treated as double.
	 */
	protected RowWrapper createARowWrapper(String[] onerow)
	{
		if (m_columnTypes == null)
		{
			return new SimpleRowWrapper(onerow);
		}

		for (int i = 0; i < m_columnTypes.length; i++)
		{
			// 2: date column
			if (m_columnTypes[i] == 2)
			{
				int c = i;
				if (m_columnDataIndex != null)
				{
					c = m_columnDataIndex[i];
				}

				try
				{
					onerow[c] = timestampToTime(onerow[c]);
				}
				catch (Exception timex)
				{
					timex.printStackTrace();
				}
			}
			else if (isColumnTypeDouble(i))
			{
				int c = i;
				if (m_columnDataIndex != null)
				{
					c = m_columnDataIndex[i];
				}
				onerow[c] = BkpMgmtBaseBean.formatDouble(onerow[c], m_locale);
			}
		}
		return new SimpleRowWrapper(onerow);
	}
	
	protected boolean isColumnTypeDouble(int i)
	{
		return false;
	}

	/**
	 * Timestamp.valueOf accepts only the JDBC form yyyy-[m]m-[d]d hh:mm:ss[.f...] and throws
	 * IllegalArgumentException otherwise; the output uses medium date and time in the data
	 * source's locale.
	 */
	public String timestampToTime(String datetime) throws IllegalArgumentException
	{
		Timestamp ts = Timestamp.valueOf(datetime);
		String ret = getDateFormat().format(ts);
		return ret;
	}

	/**
	 * Created from m_locale on first use and kept, so setLocale must precede the first populate
	 * for dates to follow that locale.
	 */
	public DateFormat getDateFormat()
	{
		if (m_df == null)
		{
			m_df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, m_locale);
		}
		return m_df;
	}
	
	// -------------------------------------------------------- [ static methods ]
	static Class loadClass(String s)
	{
		// Turns a missing class into the unchecked NoClassDefFoundError, so callers can use this
		// inline in an expression without a try block.
		try
		{
			return Class.forName(s);
		}
		catch(ClassNotFoundException cnfe)
		{
			throw new NoClassDefFoundError(cnfe.getMessage());
		}
	}	

	class SimpleRowWrapper extends RowWrapper
	{
		private String[] row = null;

		public SimpleRowWrapper(String[] rowvalues)
		{
			this.row = rowvalues;
		}

		public String getColumnDataAt(int col)
		{
			// An index past the end of a short row reads as null instead of throwing, and
			// getDisplayString and the comparators treat that as a missing value.
			if (col < row.length)
			{
				return row[col];
			}
			else
			{
				return null;
			}
		}
	}
}
