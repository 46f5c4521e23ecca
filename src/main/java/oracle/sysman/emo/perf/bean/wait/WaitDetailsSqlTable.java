/*
 * Supplies the rows, columns, sort order, links and tooltips for a table of top SQL statements in
 * the wait-details view, building on the generic table in WaitDetailsTable. Each row is read from
 * the inherited m_ashDataList and cast to AshSqlEventData when the parent is neither a CPU view
 * nor an overview, otherwise to AshSqlClassData; the _isCpu and _isOverview pair picks that cast
 * everywhere. The parent's isSvrMan flag switches the key column between SQL ID and plan hash,
 * shows or hides the command column, and turns on SQL text tooltips. setIndexOfFirstVisibleRow
 * batch-loads SQL text through the same value resolver that getShortDescAt queries per row.
 */
package oracle.sysman.emo.perf.bean.wait;

import java.text.MessageFormat;

import oracle.sysman.db.adm.LinkingUtil;
import oracle.sysman.emo.adm.DBMonitoringObject;
import oracle.sysman.emo.perf.metric.ash.AshData;
import oracle.sysman.emo.perf.metric.ash.AshEventData;
import oracle.sysman.emo.perf.metric.ash.AshKeyAndData;
import oracle.sysman.emo.perf.metric.ash.AshSqlClassData;
import oracle.sysman.emo.perf.metric.ash.AshSqlEventData;
import oracle.sysman.emo.perf.metric.rt.PerfColorUtil;

public class WaitDetailsSqlTable extends WaitDetailsTable
{
	/**
	 * Index of the third column, which holds the SQL command name derived from the row's opcode;
	 * getDataAt, _compareEvents and isColumnHidden all test against it.
	 */
	protected static final int              COLUMN_SQL_OPCODE = 2;

	protected WaitDetailsSqlTable(DBMonitoringObject parentBean)
	{
		super(parentBean);
	}

	public String getHeader()
	{

		// An overview gets the fixed top-SQL header; otherwise the header names the parent's
		// current wait class through the bundle pattern.
		if (((WaitDetails) m_parentBean).isOverview())
			return this.getBundle().getString("TOP_SQL_HEADER");
		else
			return MessageFormat.format(this.getBundle().getString("WAIT_EVENTS_SQL_FOR_CLASS"),
										new Object[]
										{ ((WaitDetails) m_parentBean).getWaitClass() });

	}

	/**
	 * Builds the drill-down link for the key column; returns null for the SGA data source and for
	 * rows whose SQL ID is null or "0".
	 */
	protected String getUrlForKey(int row)
	{
		// No SQL details page for the SGA data source
		if("SGA".equals(m_parentBean.getServletRequest().getParameter("datasource")))
			return null;
		
		String key = null;
		// The same cast rule as everywhere else: event data for a single non-CPU wait class, class
		// data for CPU or overview.
		String ashKey = !_isCpu() && !_isOverview() ? ((AshSqlEventData) this.m_ashDataList
				.getAshData(row)).getSqlId() : ((AshSqlClassData) this.m_ashDataList
				.getAshData(row)).getSqlId();
		String planHashValue = String
				.valueOf(!_isCpu() && !_isOverview()
								? ((AshSqlEventData) this.m_ashDataList.getAshData(row))
										.getSqlPlanHash()
								: ((AshSqlClassData) this.m_ashDataList.getAshData(row))
										.getSqlPlanHash());
		if (ashKey != null && !"0".equals(ashKey) && planHashValue != null)
		{
			WaitEventAreaChart chart = ((WaitDetails) this.m_parentBean).getWaitAreaChart();
			String refreshValue = ((WaitDetails) m_parentBean).getRefreshChoice();
			// A missing or empty refresh choice falls back to "RT_15" so the linked page always
			// receives a refresh value.
			if(refreshValue == null || refreshValue.length() == 0)
		       refreshValue = "RT_15";
			// Both slider bounds are cast straight to Long, so the chart must hold Long values
			// here or a ClassCastException is thrown.
			long sliderLeft = ((Long) chart.getSliderLeft()).longValue();
			long sliderRight = ((Long) chart.getSliderRight()).longValue();
			// With isSvrMan the link carries SQL ID, plan hash and the slider window; otherwise it
			// carries plan hash and SQL ID with the refresh value and no window.
			if (((WaitDetails) m_parentBean).isSvrMan())
			{
				key = LinkingUtil.getSQLDetailsURL10g(this.m_parentBean.getContextPath(), this.m_parentBean
						.getTargetName(), this.m_parentBean.getTargetType(), ashKey,
						planHashValue, refreshValue, null, null, String.valueOf(sliderLeft),
						String.valueOf(sliderRight), null, "2");
			}
			else
			{
				key = LinkingUtil.getRTSQLDetailsURLPre10g(this.m_parentBean.getContextPath(), this.m_parentBean.
						getTargetName(), this.m_parentBean.getTargetType(), null,
						planHashValue, ashKey, null, null, refreshValue, null, null);
			}
		}

		return key;
	}

	/**
	 * The key cell shows the SQL ID when isSvrMan is set and the plan hash as text otherwise,
	 * matching getColumnNameForKey.
	 */
	protected String getDisplayValueForKey(int row)
	{
		if (((WaitDetails) m_parentBean).isSvrMan())
			return String
					.valueOf(!_isCpu() && !_isOverview()
									? ((AshSqlEventData) this.m_ashDataList.getAshData(row))
											.getSqlId()
									: ((AshSqlClassData) this.m_ashDataList.getAshData(row))
											.getSqlId());
		else
		{
			return String
					.valueOf(!_isCpu() && !_isOverview()
									? ((AshSqlEventData) this.m_ashDataList.getAshData(row))
											.getSqlPlanHash()
									: ((AshSqlClassData) this.m_ashDataList.getAshData(row))
											.getSqlPlanHash());

		}

	}

	public AshData getAshData(int row)
	{
		return (AshData) this.m_ashDataList.getAshData(row);
	}

	protected String getColumnNameForKey()
	{
		if (((WaitDetails) m_parentBean).isSvrMan())
			return this.getBundle().getString("SQL_ID");
		else
			return this.getBundle().getString("SQL_HASH");

	}

	/**
	 * Routes event data to the AshData overload so both signatures sort the same way.
	 */
	protected int compareKeys(AshEventData baseData, AshEventData compData, boolean isAscending)
	{
		return compareKeys((AshData) baseData, (AshData) compData, isAscending);
	}

	/**
	 * Compares key values as strings, so plan hashes sort as text: "100" comes before "99" in
	 * ascending order. isAscending only swaps operand order, while a null key is placed first in
	 * both directions.
	 */
	protected int compareKeys(AshData baseData, AshData compData, boolean isAscending)
	{

		int retVal = 0;
		if (((WaitDetails) m_parentBean).isSvrMan())
		{
			String base = !_isCpu() && !_isOverview()
							? ((AshSqlEventData) baseData).getSqlId()
							: ((AshSqlClassData) baseData).getSqlId();

			String comp = !_isCpu() && !_isOverview()
							? ((AshSqlEventData) compData).getSqlId()
							: ((AshSqlClassData) compData).getSqlId();

			if (base != null && comp != null)
			{
				if (isAscending)
					retVal = base.compareTo(comp);
				else
					retVal = comp.compareTo(base);

			}
			else if (base == null && comp == null)
				retVal = 0;
			else if (base == null)
				retVal = -1;
			else
				retVal = 1;

		}
		else
		{
			String base = String.valueOf(!_isCpu() && !_isOverview()
					? ((AshSqlEventData) baseData).getSqlPlanHash()
					: ((AshSqlClassData) baseData).getSqlPlanHash());

			String comp = String.valueOf(!_isCpu() && !_isOverview()
					? ((AshSqlEventData) compData).getSqlPlanHash()
					: ((AshSqlClassData) compData).getSqlPlanHash());

			if (base != null && comp != null)
			{
				if (isAscending)
					retVal = base.compareTo(comp);
				else
					retVal = comp.compareTo(base);

			}
			else if (base == null && comp == null)
				retVal = 0;
			else if (base == null)
				retVal = -1;
			else
				retVal = 1;

		}

		return retVal;
	}

	/**
	 * Extends the inherited comparator with the command-name column; columns 0 and 1 behave as in
	 * the base class, and a null row sorts after any non-null row.
	 */
	protected int _compareEvents(Object baseKey, Object compKey, boolean isAscending,
			int sortedColumns)
	{
		if (baseKey == null && compKey == null)
			return 0;
		if (baseKey == null && compKey != null)
			return 1; // move null's to bottom except in case of both null
		if (baseKey != null && compKey == null)
			return -1; // move null's to bottom except in case of both null

		AshKeyAndData baseData = (AshKeyAndData) baseKey;
		AshKeyAndData compData = (AshKeyAndData) compKey;
		int retVal = 0;

		switch (sortedColumns)
		{
			case 0:
				// Ascending by total count: 5 versus 3 gives 1, so the larger count moves down;
				// descending reverses it.
				int baseCount = baseData.getTotalCount();
				int compCount = compData.getTotalCount();

				if (isAscending)
					retVal = (baseCount > compCount) ? 1 : ((baseCount < compCount) ? -1 : 0);
				else
					retVal = (compCount > baseCount) ? 1 : ((compCount < baseCount) ? -1 : 0);
				break;

			case 1:
				retVal = compareKeys(baseData.getFirstAshData(), compData.getFirstAshData(),
						isAscending);
				break;
			case COLUMN_SQL_OPCODE:
				// Names come from _getCommandName, so an opcode with no resolved name sorts by its
				// digits as text.
				String baseName = !_isCpu() && !_isOverview()
						? _getCommandName(((AshSqlEventData) baseData.getFirstAshData())
								.getSqlOpcode())
						: _getCommandName(((AshSqlClassData) baseData.getFirstAshData())
								.getSqlOpcode());
				String compName = !_isCpu() && !_isOverview()
						? _getCommandName(((AshSqlEventData) compData.getFirstAshData())
								.getSqlOpcode())
						: _getCommandName(((AshSqlClassData) compData.getFirstAshData())
								.getSqlOpcode());
				if (baseName != null && compName != null)
				{
					if (isAscending)
						return baseName.compareTo(compName);
					else
						return compName.compareTo(baseName);

				}

				if (baseName == null && compName == null)
					return 0;
				else if (baseName == null)
					return -1;
				else
					return 1;

		}

		return retVal;
	}

	/**
	 * Built once and cached in m_columnTypes; later calls return the same array.
	 */
	public int[] getColumnTypes()
	{
		if (m_columnTypes == null)
		{
			int[] temp =
			{ 103,
			100,
			0};
			m_columnTypes = temp;
		}
		return m_columnTypes;
	}

	/**
	 * Cached on first call, so the key column's name reflects isSvrMan as it was then and does not
	 * change later.
	 */
	public String[] getColumnNames()
	{
		if (m_columnNames == null)
		{
			String[] temp =
			{ this.getBundle().getString("ACTIVITY_PER"), getColumnNameForKey(),
					this.getBundle().getString("SQL_TYPE") };
			m_columnNames = temp;
		}
		return m_columnNames;

	}

	/**
	 * Only the command column is handled here; percentage and key columns come from the base
	 * class.
	 */
	public Object getDataAt(int row, int col)
	{
		if (col == COLUMN_SQL_OPCODE)
		{
			return String
					.valueOf(!_isCpu() && !_isOverview()
									? _getCommandName(((AshSqlEventData) this.m_ashDataList
											.getAshData(row)).getSqlOpcode()) : _getCommandName(((AshSqlClassData) this.m_ashDataList
											.getAshData(row)).getSqlOpcode()));

		}
		else
			return super.getDataAt(row, col);

	}

	/**
	 * CPU rows are drawn as one bar in the CPU color; other rows get the base class's stacked bar
	 * of waits.
	 */
	public Object getDataAt(int row, int col, int groupIdx)
	{
		Object val = null;
		if (_isCpu())
			return super.getDataAt(row, col, groupIdx, PerfColorUtil.CPU_COLOR);
		else
			return super.getDataAt(row, col, groupIdx);
	}

	/**
	 * Resolver errors are swallowed, and an unresolved opcode is shown as its number, e.g. opcode
	 * 3 with no name gives "3".
	 */
	private String _getCommandName(int opcode)
	{

		// Falls back to the numeric opcode when no name can be resolved
		String retVal = null;
		try
		{
			retVal = this._getValueResolver().getSqlCommandName(opcode);
		}
		catch (Exception e)
		{
		}

		if (retVal == null)
			return String.valueOf(opcode);
		return retVal;

	}

	public boolean isColumnHidden(int col)
	{
		// The command column is shown only when isSvrMan is set.
		if (col == COLUMN_SQL_OPCODE && (!((WaitDetails) m_parentBean).isSvrMan()))
		{
			return true;
		}
		else
			return super.isColumnHidden(col);

	}

	protected boolean _isCpu()
	{
		return ((WaitDetails) m_parentBean).isCpu();
	}

	protected boolean _isOverview()
	{
		return ((WaitDetails) m_parentBean).isOverview();
	}

	public String getShortDescAt(int row, int col)
	{
		// Only the key column under isSvrMan gets a tooltip, holding the SQL text for the row's
		// SQL ID; any resolver exception yields an empty string.
		if (((WaitDetails) m_parentBean).isSvrMan() && col == 1)
		{
			String sqlID = (!_isCpu() && !_isOverview())
					? ((AshSqlEventData) this.m_ashDataList.getAshData(row)).getSqlId()
					: ((AshSqlClassData) this.m_ashDataList.getAshData(row)).getSqlId();
			try
			{
				final String descr = _getValueResolver().getSqlText(sqlID);
				return descr;
			}
			catch (Exception e)
			{
				return "";
			}
		}
		else
		{
			return super.getShortDescAt(row, col);
		}

	}

	public void setIndexOfFirstVisibleRow(int idx)
	{
		// Base class state is updated first, then SQL text is preloaded for the new page.
		super.setIndexOfFirstVisibleRow(idx);
		
		// Preloading matters only under isSvrMan, the one case in which getShortDescAt asks for
		// SQL text.
		if (!((WaitDetails) m_parentBean).isSvrMan())
			return;
		
		// Prefetches SQL text in one batch for at most 10 rows from idx; e.g. 25 rows with idx 20
		// fetch 5. An idx past the end gives a negative count and nothing is fetched.
		int numRows = this.getRowCount() - idx;
		if (numRows > 10)
			numRows = 10; // initialise only next 10 rows
		
		if (numRows <= 0)
			return;
		
		// Entries may be null when a row has no SQL ID; they are passed on as they are.
		String[] sqlIds = new String[numRows];
		for (int i = 0; i < numRows; i++)
		{
			String sqlID = (!_isCpu() && !_isOverview())
					? ((AshSqlEventData) this.m_ashDataList.getAshData(idx + i)).getSqlId()
					: ((AshSqlClassData) this.m_ashDataList.getAshData(idx + i)).getSqlId();
			sqlIds[i] = sqlID;
		}
		try
		{

			// Failures are ignored; getShortDescAt still makes its own per-row lookup.
			_getValueResolver().initSqlText(sqlIds, true);
		}
		catch (Exception e)
		{
		}

	}

}
