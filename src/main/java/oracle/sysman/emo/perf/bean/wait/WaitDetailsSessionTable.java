/*
 * Builds the top-sessions table on the wait details page: one row per session, with an activity
 * column plus SID, user name and program columns, backed by the ASH rows loaded through setData.
 * Each row is read as AshSessionClassData when the parent bean is in CPU or overview mode and as
 * AshSessionEventData otherwise, and every accessor repeats that choice, so the loaded rows must
 * match the parent's mode. Loading data also refreshes the value resolver's user map, which later
 * display, link and sort calls use to turn user ids into names. When the datasource request
 * parameter is SGA, the user name column is hidden and SID links go to the hang drilldown page.
 */
package oracle.sysman.emo.perf.bean.wait;

import java.text.MessageFormat;

import oracle.sysman.db.adm.LinkingUtil;
import oracle.sysman.emo.adm.DBMonitoringObject;
import oracle.sysman.emo.perf.metric.ash.AshData;
import oracle.sysman.emo.perf.metric.ash.AshKeyAndData;
import oracle.sysman.emo.perf.metric.ash.AshSessionClassData;
import oracle.sysman.emo.perf.metric.ash.AshSessionEventData;
import oracle.sysman.emo.perf.metric.rt.PerfColorUtil;

public class WaitDetailsSessionTable extends WaitDetailsTable
{
	/**
	 * Column indexes used by every switch below; the activity column 0 is also the key column that
	 * the single-argument overloads pass on.
	 */
	protected static final int TOP_SESS_WAIT_EVENT_COLUMN = 0;

	protected static final int TOP_SESS_SID_COLUMN = 1;

	protected static final int TOP_SESS_USER_NAME_COLUMN = 2;

	protected static final int TOP_SESS_PROGRAM_COLUMN = 3;

	/**
	 * Returned by getColumnCount, and it matches the four entries built in getColumnNames and
	 * getColumnTypes.
	 */
	protected static final int TOP_SESS_COLUMN_COUNT = 4;

	protected WaitDetailsSessionTable(final DBMonitoringObject parentBean)
	{
		super(parentBean);
	}

	public String getHeader()
	{
		// The overview gets a fixed title; otherwise the parent's wait class is inserted into the
		// message pattern.
		if (((WaitDetails) m_parentBean).isOverview())
		{
			return getBundle().getString("TOP_SESSIONS_HEADER");
		}
		else
		{
			return MessageFormat.format(getBundle().getString("WAIT_EVENTS_SESS_FOR_CLASS"),
					new Object[]{((WaitDetails) m_parentBean).getWaitClass()});
		}
	}

	protected String getUrlForKey(final int rowIndex)
	{
		return getUrlForKey(rowIndex, TOP_SESS_WAIT_EVENT_COLUMN);
	}

	protected String getUrlForKey(final int rowIndex, final int columnIndex)
	{
		// Only the SID and user name columns produce links; every other column, including unknown
		// indexes, returns null.
		switch (columnIndex)
		{
			case TOP_SESS_SID_COLUMN:
			{
				final String sid = String
						.valueOf(_isCpu() || _isOverview() ? ((AshSessionClassData) m_ashDataList.getAshData(rowIndex)).getSessionId()
								: ((AshSessionEventData) m_ashDataList.getAshData(rowIndex)).getSessionId());
				final String serialNumber = String
						.valueOf(_isCpu() || _isOverview() ? ((AshSessionClassData) m_ashDataList.getAshData(rowIndex)).getSessionSerialNumber()
								: ((AshSessionEventData) m_ashDataList.getAshData(rowIndex)).getSessionSerialNumber());
				// A session id of 0 yields an empty string instead of a link.
				if (sid != null && !"0".equals(sid))
				{
					final WaitEventAreaChart areaChart = ((WaitDetails) m_parentBean).getWaitAreaChart();
					// The area chart's slider bounds give the selected time window that is passed
					// on to session details.
					final long sliderLeft = ((Long) areaChart.getSliderLeft()).longValue();
					final long sliderRight = ((Long) areaChart.getSliderRight()).longValue();
					final long sliderMid = (sliderLeft + sliderRight) / 2;
					// Any datasource value other than SGA, including a missing parameter, links to
					// session details; the "2" or "1" argument is chosen by whether the connection
					// version is at least 10.0.
					if (!"SGA".equals(m_parentBean.getServletRequest().getParameter("datasource")))
					{
						return LinkingUtil.getSessionDetailsURL(m_parentBean.getContextPath(), "/console/database/instance/sessionDetails", "doLoad",
								m_parentBean.getTargetName(), m_parentBean.getTargetType(), sid, serialNumber, "waitDetails", m_parentBean
										.getConnection().isVersionEqualOrHigher("10.0") ? "2" : "1", "RT_15", String.valueOf(sliderLeft), String
										.valueOf(sliderRight));
					}
					// The hang drilldown takes the session id minus one as its click id, so sid
					// "57" becomes clickid=56.
					final int dummy = (Integer.parseInt(sid) - 1);
					return new StringBuffer().append(m_parentBean.getContextPath())
							.append("/console/database/instance/hangDrilldown?").append("event=doLoad&target=")
							.append(m_parentBean.getTargetName()).append("&type=").append(m_parentBean.getTargetType())
							.append("&clickid=").append(dummy).toString();
				}
				else
				{
					return "";
				}
			}
			case TOP_SESS_USER_NAME_COLUMN:
			{
				final String userName = _getUserName(rowIndex);
				// _getUserName returns the DROPPED_USER text when the resolver has no name, so the
				// empty check alone would still link dropped users; _hasUserName keeps links for
				// users the resolver actually knows.
				if (userName != null && !userName.equals("") && _hasUserName(rowIndex))
				{
					final String contextPath = m_parentBean.getContextPath();
					final String targetName = m_parentBean.getTargetName();
					final String targetType = m_parentBean.getTargetType();
					final String reportingPageUrl = LinkingUtil.getWaitDetailsTabURL(
							contextPath, targetName, targetType, ((WaitDetails) m_parentBean)
									.getWaitClass(), null);
					return LinkingUtil.getViewUserURL(contextPath, targetName, targetType, userName,
							reportingPageUrl);
				}
				else
				{
					return null;
				}
			}
			case TOP_SESS_WAIT_EVENT_COLUMN:
			case TOP_SESS_PROGRAM_COLUMN:
			default:
				return null;
		}
	}

	public void setData(final AshData[][] ashData, final int index)
	{
		super.setData(ashData, index);
		try
		{
			// After the rows load, the user-id-to-name map is refreshed for every row; any
			// exception is swallowed so the table still loads, and later lookups use whatever the
			// resolver already holds.
			_getValueResolver().updateUsersMap(_getUserIDs(), m_parentBean.getConnection());
		}
		catch (Exception e)
		{
		}
	}

	/**
	 * A null name from the resolver is shown as the DROPPED_USER text, while a lookup that throws
	 * becomes an empty string.
	 */
	private String _getUserName(long userId)
	{
		try
		{
			String userName = _getValueResolver().getUserName(userId);
			if (userName == null)
			{
				userName = getBundle().getString("DROPPED_USER");
			}
			return userName;
		}
		catch (Exception e)
		{
			return "";
		}
	}

	/**
	 * True only when the resolver returns a non-null name; a lookup that throws counts as no name.
	 */
	private boolean _hasUserName(final int rowIndex)
	{
		long userId = _isCpu() || _isOverview() ? ((AshSessionClassData) m_ashDataList
				.getAshData(rowIndex)).getUserId() : ((AshSessionEventData) m_ashDataList
				.getAshData(rowIndex)).getUserId();
		String userName = null;
		try
		{
			userName = _getValueResolver().getUserName(userId);
		}
		catch (Exception e)
		{
			userName = null;
		}
		return (userName != null);
	}

	private String _getUserName(final int rowIndex)
	{
		long userId = _isCpu() || _isOverview() ? ((AshSessionClassData) m_ashDataList
				.getAshData(rowIndex)).getUserId() : ((AshSessionEventData) m_ashDataList
				.getAshData(rowIndex)).getUserId();
		return _getUserName(userId);
	}

	protected String getDisplayValueForKey(final int rowIndex)
	{
		return getDisplayValueForKey(rowIndex, TOP_SESS_WAIT_EVENT_COLUMN);
	}

	protected String getDisplayValueForKey(final int rowIndex, final int columnIndex)
	{
		switch (columnIndex)
		{
			case TOP_SESS_SID_COLUMN:
				return String
						.valueOf(_isCpu() || _isOverview() ? ((AshSessionClassData) m_ashDataList
								.getAshData(rowIndex)).getSessionId()
								: ((AshSessionEventData) m_ashDataList.getAshData(rowIndex))
										.getSessionId());
			case TOP_SESS_USER_NAME_COLUMN:
				// The name is resolved by id on each call, so it reflects the user map refreshed
				// in setData.
				final long userId = _isCpu() || _isOverview() ? ((AshSessionClassData) m_ashDataList
						.getAshData(rowIndex)).getUserId()
						: ((AshSessionEventData) m_ashDataList.getAshData(rowIndex)).getUserId();
				return _getUserName(userId);
			case TOP_SESS_PROGRAM_COLUMN:
				// The program text comes straight from the row with no lookup.
				return _isCpu() || _isOverview() ? ((AshSessionClassData) m_ashDataList
						.getAshData(rowIndex)).getProgram()
						: ((AshSessionEventData) m_ashDataList.getAshData(rowIndex)).getProgram();
			case TOP_SESS_WAIT_EVENT_COLUMN:
			default:
				return null;
		}
	}

	protected String getColumnNameForKey()
	{
		return getColumnNameForKey(TOP_SESS_WAIT_EVENT_COLUMN);
	}

	protected String getColumnNameForKey(final int columnIndex)
	{
		switch (columnIndex)
		{
			case TOP_SESS_SID_COLUMN:
				return getBundle().getString("LOCK_SID");
			case TOP_SESS_USER_NAME_COLUMN:
				return getBundle().getString("USR_NAME");
			case TOP_SESS_PROGRAM_COLUMN:
				return getBundle().getString("PROGRAM");
			case TOP_SESS_WAIT_EVENT_COLUMN:
			default:
				return null;
		}
	}

	protected int compareKeys(final AshData objA, final AshData objB, final boolean isAscending)
	{
		return compareKeys(objA, objB, isAscending, TOP_SESS_WAIT_EVENT_COLUMN);
	}

	protected int compareKeys(final AshData objA, final AshData objB, final boolean isAscending,
			final int columnIndex)
	{
		int result = 0;
		long sessionIdA, sessionIdB;
		switch (columnIndex)
		{
			case TOP_SESS_SID_COLUMN:
			{
				sessionIdA = _isCpu() || _isOverview() ? ((AshSessionClassData) objA)
						.getSessionId() : ((AshSessionEventData) objA).getSessionId();
				sessionIdB = _isCpu() || _isOverview() ? ((AshSessionClassData) objB)
						.getSessionId() : ((AshSessionEventData) objB).getSessionId();
				// This is a plain three-way comparison with the sign flipped for descending order:
				// session 12 against 40 gives -1 ascending and 1 descending.
				if (isAscending)
				{
					result = (sessionIdA > sessionIdB) ? 1 : (sessionIdA < sessionIdB) ? -1 : 0;
				}
				else
				{
					result = (sessionIdB > sessionIdA) ? 1 : (sessionIdB < sessionIdA) ? -1 : 0;
				}
				break;
			}
			case TOP_SESS_USER_NAME_COLUMN:
			{
				final long userIdA = _isCpu() || _isOverview() ? ((AshSessionClassData) objA)
						.getUserId() : ((AshSessionEventData) objA).getUserId();
				final long userIdB = _isCpu() || _isOverview() ? ((AshSessionClassData) objB)
						.getUserId() : ((AshSessionEventData) objB).getUserId();
				final String userNameA = _getUserName(userIdA);
				final String userNameB = _getUserName(userIdB);
				// The comparison uses the resolved names, so dropped users sort by the
				// DROPPED_USER text and failed lookups sort as an empty string.
				result = (isAscending) ? userNameA.compareTo(userNameB) : userNameB
						.compareTo(userNameA);
				break;
			}
			case TOP_SESS_PROGRAM_COLUMN:
			{
				final String programA = _isCpu() || _isOverview() ? ((AshSessionClassData) objA)
						.getProgram() : ((AshSessionEventData) objA).getProgram();
				final String programB = _isCpu() || _isOverview() ? ((AshSessionClassData) objB)
						.getProgram() : ((AshSessionEventData) objB).getProgram();
				result = (isAscending) ? programA.compareTo(programB) : programB
						.compareTo(programA);
				break;
			}
			// Rows compare equal on the activity column here; ordering by activity is done in
			// _compareEvents.
			case TOP_SESS_WAIT_EVENT_COLUMN:
			default:
				break;
		}
		return result;
	}

	/**
	 * Compares two grouped rows (AshKeyAndData), ordering the activity column by total count and
	 * every other column by the group's first ASH row.
	 */
	protected int _compareEvents(final Object objA, final Object objB, final boolean isAscending,
			final int index)
	{
		// Nulls sort after non-null values whatever isAscending is, and two nulls are equal.
		if ((objA == null && objB == null))
			return 0;
		else if (objA == null && objB != null)
			return 1;
		else if (objA != null && objB == null)
			return -1;

		int result = 0;
		final AshKeyAndData ashKeyAndDataA = (AshKeyAndData) objA;
		final AshKeyAndData ashKeyAndDataB = (AshKeyAndData) objB;
		int totalCountA, totalCountB;
		switch (index)
		{
			case TOP_SESS_WAIT_EVENT_COLUMN:
				totalCountA = ashKeyAndDataA.getTotalCount();
				totalCountB = ashKeyAndDataB.getTotalCount();
				if (isAscending)
				{
					// With counts of 5 and 9, the result is -1 ascending and 1 descending.
					result = (totalCountA > totalCountB) ? 1 : (totalCountA < totalCountB) ? -1 : 0;
				}
				else
				{
					result = (totalCountB > totalCountA) ? 1 : (totalCountB < totalCountA) ? -1 : 0;
				}
				break;
			default:
				// Other columns compare only each group's first row, which carries the session id,
				// user and program.
				result = compareKeys(ashKeyAndDataA.getFirstAshData(), ashKeyAndDataB
						.getFirstAshData(), isAscending, index);
				break;
		}
		return result;
	}

	/**
	 * Only the SID and user name cells are linkable; all other columns return null.
	 */
	public String getUrlAt(final int rowIndex, final int columnIndex)
	{
		String url = null;
		switch (columnIndex)
		{
			case TOP_SESS_SID_COLUMN:
			case TOP_SESS_USER_NAME_COLUMN:
				url = getUrlForKey(rowIndex, columnIndex);
				break;
			case TOP_SESS_WAIT_EVENT_COLUMN:
			case TOP_SESS_PROGRAM_COLUMN:
			default:
				break;
		}
		return url;
	}

	public Object getDataAt(final int rowIndex, int columnIndex)
	{
		// Every branch calls the same method, so column 0 and unknown indexes yield null.
		Object returnValue = null;
		switch (columnIndex)
		{
			case TOP_SESS_WAIT_EVENT_COLUMN:
				returnValue = getDisplayValueForKey(rowIndex, columnIndex);
				break;
			case TOP_SESS_SID_COLUMN:
			case TOP_SESS_USER_NAME_COLUMN:
			case TOP_SESS_PROGRAM_COLUMN:
				returnValue = getDisplayValueForKey(rowIndex, columnIndex);
				break;
			default:
				returnValue = getDisplayValueForKey(rowIndex, columnIndex);
				break;
		}
		return returnValue;
	}
	
	// CPU activity is drawn in the CPU colour
	public Object getDataAt(final int rowIndex, int columnIndex, final int level)
	{
		// Non-CPU views use the superclass's default colouring.
		Object returnValue = null;
		if(_isCpu())
		{
			returnValue = super.getDataAt(rowIndex, columnIndex, level, PerfColorUtil.CPU_COLOR);
		}
		else
		{
			returnValue = super.getDataAt(rowIndex, columnIndex, level);
		}
		
		return returnValue;
	}

	protected void initTwoDDataSource()
	{
		// m_node selects which node is shown: emptyNode when no data is available, okNode
		// otherwise.
		if (!_isDataAvailable())
		{
			m_node = "emptyNode";
		}
		else
		{
			m_node = "okNode";
			getSortingStatus();
			// After getSortingStatus, the rows are sorted on the activity column with false passed
			// as the order flag.
			sort(TOP_SESS_WAIT_EVENT_COLUMN, false);
		}
	}

	public int[] getColumnTypes()
	{
		// Built on first use and then cached in the inherited field.
		if (m_columnTypes == null)
		{
			m_columnTypes = new int[] {103, 100, 100, 0};
		}
		return m_columnTypes;
	}

	public String[] getColumnNames()
	{
		if (m_columnNames == null)
		{
			// The activity header comes from its own bundle key, and the other headers reuse
			// getColumnNameForKey so the table header and the sort labels match.
			m_columnNames = new String[] {getBundle().getString("ACTIVITY_PER"),
					getColumnNameForKey(TOP_SESS_SID_COLUMN),
					getColumnNameForKey(TOP_SESS_USER_NAME_COLUMN),
					getColumnNameForKey(TOP_SESS_PROGRAM_COLUMN)};
		}
		return m_columnNames;
	}

	public int getColumnCount()
	{
		return TOP_SESS_COLUMN_COUNT;
	}

	/**
	 * Collects one user id per row in list order, keeping duplicates, as input for the resolver's
	 * user map refresh.
	 */
	private long[] _getUserIDs()
	{
		long[] userIDs = new long[m_ashDataList.size()];
		for (int i=0;i<m_ashDataList.size();i++)
		{
			userIDs[i] = _isCpu() || _isOverview() ? ((AshSessionClassData) m_ashDataList
					.getAshData(i)).getUserId() : ((AshSessionEventData) m_ashDataList
					.getAshData(i)).getUserId();
		}
		return userIDs;
	}

	protected void setData(final AshData[] rawData, final int resolution)
	{
		// As in the other setData overload, the user map is refreshed after loading, and failures
		// are ignored.
		super.setData(rawData, resolution);
		try
		{
			_getValueResolver().updateUsersMap(_getUserIDs(), m_parentBean.getConnection());
		}
		catch (Exception e)
		{
		}
	}

	public boolean isColumnHidden(final int columnIndex)
	{
		// The SGA datasource hides the user name column, which matches the SGA branch that builds
		// SID links without a user.
		if (columnIndex == TOP_SESS_USER_NAME_COLUMN
				&& "SGA".equals(m_parentBean.getServletRequest().getParameter("datasource")))
		{
			return true;
		}
		else
		{
			return super.isColumnHidden(columnIndex);
		}
	}
	
	/**
	 * Both mode checks read the parent bean on every call, so a change in the parent's mode also
	 * changes how existing rows are cast.
	 */
	private boolean _isCpu()
	{
		return ((WaitDetails)m_parentBean).isCpu();  
	}
	
	private boolean _isOverview()
	{
		return ((WaitDetails)m_parentBean).isOverview();
	}
}
