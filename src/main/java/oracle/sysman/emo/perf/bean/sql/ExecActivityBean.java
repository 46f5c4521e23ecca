/*
 * Charts a SQL statement's elapsed time per execution across historical snapshots, and keeps a
 * shared SQLDetail in step with the window and the snapshot icon the user selects. setupData
 * centers the time window on the master interval and loads SQL_ELAPSED_EXEC data into the chart.
 * It then builds the snapshot icons and picks one, by begin snap id or else by detail time.
 * setIndexOfSelectedIcon turns that icon into begin, start and end snapshots, which it writes back
 * to SQLDetail as snap ids and a detail interval. updateMasterTime finally pushes the loaded
 * window back as the master interval.
 */
package oracle.sysman.emo.perf.bean.sql;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Vector;

import oracle.sysman.emSDK.chart.SimpleChartDataSource;
import oracle.sysman.emo.adm.TimeInterval;
import oracle.sysman.emo.perf.bean.BaseWaitsBean;
import oracle.sysman.emo.perf.bean.SnapshotInfo;
import oracle.sysman.emo.perf.hist.HistoricalDataService;
import oracle.sysman.emo.perf.hist.Interval;
import oracle.sysman.emo.perf.hist.InvalidIntervalException;
import oracle.sysman.emo.perf.hist.NoSuchInstanceException;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

public class ExecActivityBean extends BaseWaitsBean
{

    /**
     * Every marker starts at -1 or null, so the first setupData call centers the window and
     * selects an icon from scratch.
     */
    public ExecActivityBean(SQLDetail sqldetail)
    {
	m_sqlDetail = null;
	m_initTimeInterval = -1L;
	m_isInit = false;
	m_detailTime = -1L;
	m_selectedSnapshot = -1;
	m_beginSnapID = -1L;
	m_beginSelectedSnap = null;
	m_startSelectedSnap = null;
	m_endSelectedSnap = null;
	m_sqlDetail = sqldetail;
	setDefaultTimeRange(11, 24);
	setSkipNoActivityPeriod(true);
    }

    /**
     * m_isInit becomes true only after the base init returns; if it throws, the flag stays false.
     */
    public void init(EMConnection conn)
	throws SQLException
    {
	super.init(conn);
	m_isInit = true;
    }

    public boolean getIsInit()
    {
	return m_isInit;
    }

    /**
     * A -1 result means either master timestamp is missing, and setupData then keeps its current
     * window.
     */
    private long getMasterTime()
    {
	Timestamp beginTimestamp = m_sqlDetail.getMasterBeginTimestamp();
	Timestamp endTimestamp = m_sqlDetail.getMasterEndTimestamp();
	// midpoint of the master interval, halved separately to avoid overflow
	if(beginTimestamp != null && endTimestamp != null)
	    return beginTimestamp.getTime() / 2L + endTimestamp.getTime() / 2L;
	else
	    return -1L;
    }

    /**
     * Copies the interval to SQLDetail as its master interval as well, so both views show the same
     * window.
     */
    public void setTimeInterval(TimeInterval timeinterval)
    {
	super.setTimeInterval(timeinterval);
	m_sqlDetail.setMasterTimeInterval(timeinterval);
    }

    /**
     * Prefers the detail begin time, falls back to the master end time, and gives -1 when neither
     * is set.
     */
    private long getDetailTime()
    {
	Timestamp timestamp = m_sqlDetail.getDetailBeginTimestamp();
	if(timestamp != null)
	    return timestamp.getTime();
	timestamp = m_sqlDetail.getMasterEndTimestamp();
	if(timestamp != null)
	    return timestamp.getTime();
	else
	    return -1L;
    }

    public void setupData(String param)
	throws Exception, SQLException, ParseException, InvalidIntervalException, NoSuchInstanceException
    {
	long masterTime = getMasterTime();
	// m_initTimeInterval is -1 before the first call, 0 after centering on the default with no
	// master time, and otherwise the master midpoint last used.
	if(m_initTimeInterval == -1L)
	{
	    if(masterTime == -1L)
	    {
		initDefaultTimeInterval();
		m_initTimeInterval = 0L;
	    } else
	    {
		initDefaultTimeInterval(new Date(masterTime));
		m_initTimeInterval = masterTime;
	    }
	} else
	if(masterTime != m_initTimeInterval && masterTime != -1L)
	{
	    initDefaultTimeInterval(new Date(masterTime));
	    m_initTimeInterval = masterTime;
	}
	setupElapsedExecData(param);
	setupSnapshotsIcons();
	int i = -1;
	long beginSnapId = m_sqlDetail.getBeginSnapId();
	// A known begin snap id takes precedence over any time-based match.
	if(beginSnapId != -1L)
	{
	    i = getCloseSnapshotIconIndexSnapID(beginSnapId);
	    m_beginSnapID = beginSnapId;
	} else
	{
	    long detailTime = getDetailTime();
	    // The detail time picks an icon only when it differs from the last one used; otherwise i
	    // stays -1 and the last icon is selected below.
	    if(detailTime != -1L && m_detailTime != detailTime)
	    {
		i = getCloseSnapshotIconIndex(detailTime);
		m_detailTime = detailTime;
	    }
	}
	if(i > -1)
	{
	    setIndexOfSelectedIcon(i);
	} else
	if(m_snapshotIcons != null)
	{
	    int lastIndex = m_snapshotIcons.length - 1;
	    if(lastIndex >= 0)
		setIndexOfSelectedIcon(lastIndex);
	}
	// This must run after the selection, because getSelectedIconIndex reads the m_selectedSnapshot
	// that setIndexOfSelectedIcon sets.
	setupSnapshotsIconTypes();
	updateMasterTime();
    }

    /**
     * Gives the first icon whose close snapshots include snapId, or -1; an exception while reading
     * one icon's snapshots skips that icon.
     */
    public int getCloseSnapshotIconIndexSnapID(long snapId)
    {
	int i = -1;
	if(m_snapshotIcons != null)
	{
	    int count = m_snapshotIcons.length;
	    for(int k = 0; k < count; k++)
		try
		{
		    ArrayList closeSnapshots = getCloseSnapshots(k);
		    int size = closeSnapshots.size();
		    if(closeSnapshots != null)
		    {
			for(int j = 0; j < size; j++)
			{
			    SnapshotInfo snapshotinfo = (SnapshotInfo)closeSnapshots.get(j);
			    if(snapshotinfo.snapid == snapId)
				return k;
			}

		    }
		}
		catch(Exception e) { }
	}
	return i;
    }

    /**
     * Publishes the loaded chart window, m_beginDate to m_endDate, to SQLDetail as its master
     * interval.
     */
    public void updateMasterTime()
    {
	if(m_beginDate != null && m_endDate != null)
	{
	    TimeInterval timeinterval = new TimeInterval(getLocale(), new Timestamp(m_beginDate.getTime()), new Timestamp(m_endDate.getTime()));
	    m_sqlDetail.setMasterTimeInterval(timeinterval);
	}
    }

    /**
     * The detail interval starts at the previous icon's last snapshot, or at the selected icon's
     * first snapshot when there is none, and ends at the selected icon's last snapshot.
     */
    public void updateDetailTime()
    {
	SnapshotInfo snapshotinfo = m_beginSelectedSnap;
	if((m_startSelectedSnap != null || m_beginSelectedSnap != null) && m_endSelectedSnap != null)
	{
	    if(snapshotinfo == null)
		snapshotinfo = m_startSelectedSnap;
	    TimeInterval timeinterval = new TimeInterval(getLocale(), new Timestamp(snapshotinfo.time.longValue()), new Timestamp(m_endSelectedSnap.time.longValue()));
	    m_sqlDetail.setDetailTimeInterval(timeinterval);
	}
    }

    /**
     * Snap ids cover only the selected icon's own snapshots, from first to last.
     */
    public void updateSnapID()
    {
	if(m_startSelectedSnap != null && m_endSelectedSnap != null)
	{
	    m_sqlDetail.setBeginSnapId(m_startSelectedSnap.snapid);
	    m_sqlDetail.setEndSnapId(m_endSelectedSnap.snapid);
	}
    }

    /**
     * Gives the first icon whose time is strictly later than time; for icon times 100, 200 and 300
     * and time 200, the result is 2, and for time 300 it is -1.
     */
    private int getCloseSnapshotIconIndex(long time)
    {
	int i = -1;
	if(m_snapshotIcons != null)
	{
	    int count = m_snapshotIcons.length;
	    for(int k = 0; k < count; k++)
		if(m_snapshotIcons[k].iconTime > time)
		    return k;

	}
	return i;
    }

    public void setupElapsedExecData(String param)
	throws Exception, SQLException, ParseException, InvalidIntervalException, NoSuchInstanceException
    {
	String planHashValue = m_sqlDetail.getPlanHashValue();
	long planHash = -1L;
	// An unparseable plan hash leaves planHash at -1, so the plan hash is left out of the query
	// parameters.
	if(planHashValue != null)
	{
	    try
	    {
		planHash = Long.parseLong(planHashValue);
	    }
	    catch(Exception e) { }
	}
	HistoricalDataService historicaldataservice = m_oraInstance.getHistoricalDataService();
	Object unused = null;
	String params[];
	// Version 10 and higher query by SQL id plus an optional plan hash, while older versions query
	// by hash value; params[0] is always the caller's param.
	if(getConnection().isVersionEqualOrHigher("10"))
	{
	    if(planHash == -1L)
	    {
		params = new String[2];
	    } else
	    {
		params = new String[3];
		params[2] = planHashValue;
	    }
	    params[1] = m_sqlDetail.getSqlId();
	} else
	{
	    params = new String[2];
	    params[1] = m_sqlDetail.getHashValue();
	}
	params[0] = param;
	Interval interval = m_timeInterval.getInterval();
	Vector elapsedExecData = (Vector)historicaldataservice.getData("SQL_ELAPSED_EXEC", params, m_oraInstance.getDbId(), m_oraInstance.getInstanceNumber(), interval);
	m_chartDataSource = new SimpleChartDataSource(elapsedExecData);
	SnapshotInfo snapshots[] = setupSnapshots();
	ArrayList times = new ArrayList();
	// Snapshot 0 is left out of the chart times and the window, so setupSnapshots must return at
	// least two entries.
	for(int i = 1; i < snapshots.length; i++)
	    times.add(snapshots[i].time);

	m_waitsChart.setTimes(times);
	m_beginDate = snapshots[1].date;
	m_endDate = snapshots[snapshots.length - 1].date;
    }

    /**
     * m_selectedSnapshot records the id of the icon's first snapshot, so getSelectedIconIndex can
     * find the icon again after the icons are rebuilt.
     */
    public void setIndexOfSelectedIcon(int i)
    {
	m_waitsChart.setIndexOfSelectedIcon(i);
	m_selectedSnapshot = -1;
	ArrayList selectedSnapshots = null;
	try
	{
	    Object unused = null;
	    selectedSnapshots = getCloseSnapshots(i);
	    if(selectedSnapshots != null && selectedSnapshots.size() > 0)
	    {
		SnapshotInfo snapshotinfo = (SnapshotInfo)selectedSnapshots.get(0);
		if(snapshotinfo != null)
		    m_selectedSnapshot = snapshotinfo.snapid;
	    }
	}
	catch(Exception e) { }
	// The range is cleared first, so a failed lookup or icon 0 leaves no range, and updateSnapID
	// and updateDetailTime then leave SQLDetail unchanged.
	m_beginSelectedSnap = null;
	m_startSelectedSnap = null;
	m_endSelectedSnap = null;
	// Icon 0 has no previous icon to supply a begin snapshot, so it never gets a range.
	if(i > 0)
	{
	    try
	    {
		Object unusedBegin = null;
		ArrayList previousSnapshots = getCloseSnapshots(i - 1);
		if(previousSnapshots != null && previousSnapshots.size() > 0)
		    m_beginSelectedSnap = (SnapshotInfo)previousSnapshots.get(previousSnapshots.size() - 1);
		Object unusedRange = null;
		if(selectedSnapshots != null && selectedSnapshots.size() > 0)
		{
		    m_startSelectedSnap = (SnapshotInfo)selectedSnapshots.get(0);
		    m_endSelectedSnap = (SnapshotInfo)selectedSnapshots.get(selectedSnapshots.size() - 1);
		}
	    }
	    catch(Exception e) { }
	}
	updateSnapID();
	updateDetailTime();
	m_sqlDetail.resetInitialized(4);
    }

    /**
     * Finds the icon holding m_selectedSnapshot, or -1 when none is selected or none matches.
     */
    private int getSelectedIconIndex()
    {
	if(m_selectedSnapshot == -1)
	    return -1;
	int i = -1;
	int count = m_snapshotIcons.length;
	try
	{
	    boolean found = false;
	    for(int k = 0; k < count; k++)
	    {
		ArrayList closeSnapshots = getCloseSnapshots(k);
		if(closeSnapshots == null)
		    continue;
		for(int j = 0; j < closeSnapshots.size(); j++)
		{
		    SnapshotInfo snapshotinfo = (SnapshotInfo)closeSnapshots.get(j);
		    if(snapshotinfo != null && m_selectedSnapshot == snapshotinfo.snapid)
		    {
			found = true;
			i = k;
			break;
		    }
		}

		if(found)
		    return i;
	    }

	}
	catch(Exception e)
	{
	    // An exception ends the search and returns -1, since any match has already returned inside
	    // the loop.
	    return i;
	}
	return i;
    }

    /**
     * Marks the selected icon with ICON_SELECTED_SNAPSHOT and hands the chart a full list of icon
     * types; it does nothing when no snapshots are loaded or no icon matches.
     */
    public void setupSnapshotsIconTypes()
    {
	if(m_snapshots == null)
	    return;
	int i = getSelectedIconIndex();
	if(i < 0)
	    return;
	String iconTypes[] = m_waitsChart.getIconTypes();
	if(iconTypes != null && i < iconTypes.length)
	{
	    iconTypes[i] = ICON_SELECTED_SNAPSHOT;
	    ArrayList iconTypeList = new ArrayList(iconTypes.length);
	    for(int j = 0; j < iconTypes.length; j++)
		iconTypeList.add(iconTypes[j]);

	    m_waitsChart.setIconTypes(iconTypeList);
	}
    }

    /**
     * Gives the begin and end dates of the selected range, or null when icon 0 or nothing is
     * selected.
     */
    public Date[] getIconStartEndTime()
    {
	if(m_beginSelectedSnap != null && m_endSelectedSnap != null)
	{
	    Date beginDate = m_beginSelectedSnap.date;
	    Date endDate = m_endSelectedSnap.date;
	    Date dates[] = {
		beginDate, endDate
	    };
	    return dates;
	} else
	{
	    return null;
	}
    }

    public Interval getIconInterval()
    {
	Date dates[] = getIconStartEndTime();
	if(dates == null)
	{
	    return null;
	} else
	{
	    Interval interval = new Interval(new Timestamp(dates[0].getTime()), new Timestamp(dates[1].getTime()));
	    return interval;
	}
    }

    /**
     * Index 0 does not count as a selection, matching setIndexOfSelectedIcon, which gives icon 0
     * no range.
     */
    public boolean isSelectedIcon()
    {
	int i = m_waitsChart.getIndexOfSelectedIcon();
	return i >= 1;
    }

    public int getBeginSnapId()
    {
	if(m_beginSelectedSnap != null)
	    return m_beginSelectedSnap.snapid;
	else
	    return -1;
    }

    public int getStartSnapId()
    {
	if(m_startSelectedSnap != null)
	    return m_startSelectedSnap.snapid;
	else
	    return -1;
    }

    public int getEndSnapId()
    {
	if(m_endSelectedSnap != null)
	    return m_endSelectedSnap.snapid;
	else
	    return -1;
    }

    /**
     * Falls back to the current time before any chart data has set m_beginDate; getEndDate does
     * the same for m_endDate.
     */
    public Date getBeginDate()
    {
	if(m_beginDate != null)
	    return super.getBeginDate();
	else
	    return new Date(System.currentTimeMillis());
    }

    public Date getEndDate()
    {
	if(m_endDate != null)
	    return super.getEndDate();
	else
	    return new Date(System.currentTimeMillis());
    }

    /**
     * Context list: SQL id (empty if absent), goBackward, the ASH flag, the plan hash, and the hash
     * value only when there is no SQL id.
     */
    protected Object getContextForActivityScan(boolean goBackward)
    {
	ArrayList context = new ArrayList(5);
	String sqlId = m_sqlDetail.getSqlId();
	boolean hasSqlId = true;
	if(sqlId == null || sqlId.length() == 0)
	{
	    sqlId = "";
	    hasSqlId = false;
	}
	context.add(sqlId);
	context.add(new Boolean(goBackward));
	boolean isAsh = m_sqlDetail.getIsAsh();
	context.add(new Boolean(isAsh));
	long planHashValue = m_sqlDetail.getPlanHashValueLong();
	context.add(new Long(planHashValue));
	// The hash value is appended only when there is no SQL id, so the list has five entries only
	// in that case.
	if(!hasSqlId)
	    context.add(m_sqlDetail.getHashValue());
	return context;
    }

    protected String getMetricForActivityScan()
    {
	return "SCAN_FOR_ACTIVITY";
    }

    private SQLDetail m_sqlDetail;
    public static String ICON_SELECTED_SNAPSHOT = "selected_snapshot.gif";
    /**
     * Holds the master midpoint the window was last centered on, using the -1 and 0 markers that
     * setupData sets.
     */
    private long m_initTimeInterval;
    private boolean m_isInit;
    /**
     * Holds the detail time that last chose an icon, so an unchanged detail time does not override
     * a later selection.
     */
    private long m_detailTime;
    /**
     * Holds the snap id of the first snapshot in the selected icon, or -1.
     */
    private int m_selectedSnapshot;
    private long m_beginSnapID;
    /**
     * Holds the last snapshot of the icon before the selected one, which begins the detail
     * interval.
     */
    private SnapshotInfo m_beginSelectedSnap;
    /**
     * Holds the first and last snapshots of the selected icon; start feeds the begin snap id and
     * end closes every range.
     */
    private SnapshotInfo m_startSelectedSnap;
    private SnapshotInfo m_endSelectedSnap;
    static final Category s_log = Category.getInstance("em.db.perf.sql");

}
