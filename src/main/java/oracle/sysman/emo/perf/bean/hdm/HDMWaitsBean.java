/*
 * Loads the ADDM advisor runs recorded for the connected database and instance, and draws them as
 * icons on the inherited waits chart, or draws snapshot icons with start and end markers instead.
 * queryHDMRuns runs two queries: one for completed runs in a time window and one for runs that
 * ended in a fatal error. It turns each kept row into an HDMRunInfo with a link URL, and records
 * it both in the returned sorted array and in a per-bean cache keyed by task id. initHDMRuns
 * stores that array in m_hdmRuns, and most lookups, icon setup and time-range helpers read
 * m_hdmRuns and the cache afterwards. resetHDMRuns and resetSameEndTimeTasks drop this state so
 * that the next lookup queries the database again.
 */
package oracle.sysman.emo.perf.bean.hdm;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Random;
import java.util.ResourceBundle;

import oracle.jdbc.OraclePreparedStatement;
import oracle.sysman.emSDK.chart.EmChartTimebandItem;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.adm.TimeInterval;
import oracle.sysman.emo.perf.bean.BaseWaitsBean;
import oracle.sysman.emo.perf.bean.SnapshotInfo;
import oracle.sysman.emo.perf.hist.InvalidIntervalException;
import oracle.sysman.emo.perf.hist.NoSuchInstanceException;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Relies on state inherited from BaseWaitsBean, namely m_connection, m_timeInterval, m_snapshots,
 * m_snapshotIcons, m_waitsChart and the default time unit and amount. The snapshot array must hold
 * at least one entry before any run is queried, because runs are bounded by its first and last
 * icon dates.
 */
public class HDMWaitsBean extends BaseWaitsBean
{
	/**
	 * HDM Icons corresponding to the list of ADDM Icons, without the
	 * duplicates.
	 */
	private HDMRunInfo[] m_hdmIcons;

	/**
	 * List of all the ADDM Runs performed in the time interval that 
	 * need to be shown. 
	 */
	private HDMRunInfo[] m_hdmRuns;

	/**
	 * List of all the hdm icons in the bean already instantiated where
	 *  associated task id is a key.
	 */
	private Hashtable m_hdmRunCache;

	/**
	 * List of tasks that have the same end time.
	 */
	private ArrayList m_sameEndTimeTasks;

	/**
	 * Random number generator.
	 */
	private static Random m_randomGenerator = new Random();


	/**
	 * Icon type names copied from HDMConstants, which the icon setup methods place into the
	 * chart's icon type lists.
	 */
	public static String ICON_START_SNAPSHOT          = HDMConstants.ICON_START_SNAPSHOT;
	public static String ICON_END_SNAPSHOT            = HDMConstants.ICON_END_SNAPSHOT;
	public static String ICON_SELECTED_HDM_RUN        = HDMConstants.ICON_SELECTED_HDM_RUN;
	public static String ICON_SELECTED_ERROR_HDM_RUN  = HDMConstants.ICON_SELECTED_ERROR_HDM_RUN;
	public static String ICON_ERROR_HDM_RUN           = HDMConstants.ICON_ERROR_HDM_RUN;
	public static String ICON_HDM_RUN                 = HDMConstants.ICON_HDM_RUN;
	public static String ICON_SNAPSHOT                = HDMConstants.ICON_SNAPSHOT;
    public static String ICON_MULTI_HDM_RUN           = HDMConstants.ICON_MULTI_HDM_RUN;
    public static String ICON_SELECTED_MULTI_HDM_RUN  = HDMConstants.ICON_SELECTED_MULTI_HDM_RUN;
    public static String ICON_NO_FINDING_RUN          = HDMConstants.ICON_NO_FINDING_RUN; 
    public static String ICON_SELECTED_NO_FINDING_RUN = HDMConstants.ICON_SELECTED_NO_FINDING_RUN;
    
	/**
	 * Target name and type default to empty strings and go into every run URL built by
	 * queryHDMRuns, so the setters must be called before querying for the links to carry a target.
	 */
	private String m_targetNameForURL = "";
	private String m_targetTypeForURL = "";

	/**
	 * Selectors for setIconsStatus; any other value is handled the same way as NO_ICONS.
	 */
	public static final int  NO_ICONS		 = 0;
	public static final int  SNAPSHOT_ICONS	 = 1;
	public static final int  HDMRUN_ICONS	 = 2;	
        
	//logging------
	private static Category s_log = Category.getInstance(HDMConstants.LOG_CATEGORY_NAME);
	
    //i18n---------
    static Class hdmMsgClass;	
    
	/**
	 * Loads the ADDM runs of the current time interval.
	 */
	public void initHDMRuns() throws SQLException, ParseException, InvalidIntervalException, NoSuchInstanceException{

		// With no interval the method returns before assigning, so m_hdmRuns keeps whatever it
		// held before, possibly null.
		if(m_timeInterval == null ||
		   m_timeInterval.getInterval() == null){
 			return;
 		}

		//set up ADDM runs
		m_hdmRuns = queryHDMRuns(
					 m_timeInterval.getInterval().getStartTime(),
					 m_timeInterval.getInterval().getEndTime());

	}

	/**
	 * Query list of ADDM runs that have happened in the time interval.
	 * The period is determined by the startTime and endTime.
	 */
	public HDMRunInfo[] queryHDMRuns(Timestamp startTime, Timestamp endTime)
	throws SQLException, ParseException, InvalidIntervalException, NoSuchInstanceException
	{
		ResultSet	   rset	 = null;
		PreparedStatement ps = null;
		int		   i = 0;
		ArrayList	   array = new ArrayList();
	
		//initialize cached data
		if(m_hdmRunCache == null){
			// The cache is created lazily and survives later queries until resetHDMRuns, so runs
			// found for an earlier interval can still be looked up by task id.
			m_hdmRunCache = new Hashtable();
		}
	
		// get task list
		try
		{
			// The version check selects advisor_id = 1 with the *_proj parameter view, or
			// otherwise advisor_name = 'ADDM' with the base parameter view.
			boolean newViews = m_connection.isVersionEqualOrHigher("10.1.0.2");

			// Joins each ADDM task to its END_TIME, INSTANCE and DB_ID parameters and outer-joins
			// a per-task count of findings whose type is neither INFORMATION nor WARNING. END_TIME
			// values of 'UNUSED' decode to null, so those rows fail both range tests and drop out.
			// The binds, in order, are start, end, instance number and database id.
			String sql = 		
				"SELECT /*+ NO_MERGE(t) USE_NL(t) USE_NL(p) ORDERED */ " +
				"       t.task_id, t.task_name, " +
				"       to_timestamp(p.parameter_value, 'MM-DD-YYYY HH24:MI:SS'), f.num_findings " +
				"FROM   (SELECT task_id, task_name " +
				"        FROM   dba_advisor_tasks " +
	        
				(newViews ? "        WHERE  advisor_id = 1 " : "        WHERE  advisor_name = 'ADDM' ") +

				"       ) t, " +
				(newViews ?
				"       dba_advisor_parameters_proj p, " +
				"       dba_advisor_parameters_proj p1, " +
				"       dba_advisor_parameters_proj p2, " :
				"       dba_advisor_parameters p, " +
				"       dba_advisor_parameters p1, " +
				"       dba_advisor_parameters p2, "
				) +
				(newViews ? 
	        		            "(SELECT task_id,COUNT(finding_id) num_findings FROM  dba_advisor_findings  WHERE type<>'INFORMATION' " +
	        		        	" AND type<>'WARNING' GROUP BY task_id) f WHERE " : 
	        		            "(SELECT task_id,COUNT(finding_id) num_findings FROM  dba_advisor_findings " +
	        		         	" WHERE  type<>'INFORMATION' AND type<>'WARNING' GROUP BY task_id) f WHERE " 
	        	) +
		
	    	"       p.task_id = t.task_id " +
			" AND  p.parameter_name = 'END_TIME' " +
			" AND  to_timestamp(decode(p.parameter_value, 'UNUSED', null, " +
			"              p.parameter_value), 'MM-DD-YYYY HH24:MI:SS') " +
			"              >= ? " +
			" AND  to_timestamp(decode(p.parameter_value, 'UNUSED', null, " +
			"              p.parameter_value), 'MM-DD-YYYY HH24:MI:SS') " +
			"              <= ? " +
			" AND  p1.task_id = t.task_id " +
			" AND  p1.parameter_name = 'INSTANCE' " +
			" AND  p1.parameter_value = to_char(?) " +
			" AND  p2.task_id = t.task_id " +
			" AND  p2.parameter_name = 'DB_ID' " +
			" AND  p2.parameter_value = to_char(?) " +
	    	" AND  t.task_id=f.task_id(+)";
		
			ps = m_connection.prepareStatement(sql);
			ps.setTimestamp(1, startTime);
			ps.setTimestamp(2, endTime);
			ps.setInt(3, m_connection.getInstanceNumber());
			ps.setLong(4, m_connection.getDBID());
			rset = ps.executeQuery();
			while(rset.next() ){
				String taskID	   = rset.getString(1);
				String taskName    = rset.getString(2);
				Date runTime	   = rset.getTimestamp(3);
				// The outer join leaves num_findings NULL for tasks with no counted findings, and
				// getInt then returns 0 for them.
				int num_findings   = rset.getInt(4);
			
				// A null start or end bound rejects every row, and the range test repeats the SQL
				// filter on the Java side.
				if(runTime == null ||
				startTime == null ||
				endTime   == null ||
				runTime.compareTo(startTime) < 0 ||
				runTime.compareTo(endTime)	 > 0){
				continue;
				}

				// These parameters build the link that opens the result page for this task inside
				// the current target.
				Hashtable params = new Hashtable();
				params.put("event",             "view_result");
				params.put("resetTimeInterval", "false");
				params.put(HDMConstants.TASK_ID_PARAM,         taskID);
				params.put("target",            m_targetNameForURL);
				params.put("type",              m_targetTypeForURL);
				String url = URLUtil.getURL(getContextPath()+"/console/database/instance/hdm",
									params);
				HDMRunInfo run_info = new HDMRunInfo(taskID, taskName, runTime,
							url, getSecondSnapshotTime(),
							getLastSnapshotTime(),
							m_defaultTimeUnit,
							m_defaultTimeAmount); 
				run_info.setNumFindings(num_findings);
				// A run is kept only if its icon date, computed from the same snapshot bounds and
				// default unit and amount as the run itself, lies between the first and last
				// snapshot icon dates inclusive.
				if(runTime == null ||
				HDMRunInfo.getIconDate(
					runTime,
					getSecondSnapshotTime(),
					getLastSnapshotTime(),
					m_defaultTimeUnit,
					m_defaultTimeAmount).before(m_snapshots[0].iconDate) ||
				HDMRunInfo.getIconDate(
					runTime,
					getSecondSnapshotTime(),
					getLastSnapshotTime(),
					m_defaultTimeUnit,
					m_defaultTimeAmount).after(m_snapshots[m_snapshots.length-1].iconDate)){
					continue;
				}
			
				array.add(run_info);
					
				// If the task id is already cached, its entry is replaced, so the cache always
				// holds the object from the latest query.
				if(	m_hdmRunCache.get(taskID)!=null){
					m_hdmRunCache.remove(taskID);
				}
				m_hdmRunCache.put(taskID, run_info);
			
			}

		}finally{
		
			// Both resources are closed here because the second query reuses the same ps and rset
			// variables.
			JDBCUtil.close(ps, rset);
		
		}

		// Fatal-error runs are placed at the time of their END_SNAPSHOT parameter rather than an
		// END_TIME. They are not limited to the time window in SQL; only the snapshot icon-date
		// bounds below filter them. The newer form checks the task status, while the older form
		// joins the advisor log for the status.
		try
		{
		
			//ADDM runs that ended in a fatal error
			String sql2;
			
			if (m_connection.isVersionEqualOrHigher("10.1.0.2"))
			{
				sql2 = "SELECT t.task_id, t.task_name, p1.parameter_value " +
		           	   "FROM dba_advisor_tasks t, dba_advisor_parameters_proj p1, " +
		           	   "dba_advisor_parameters_proj p2, dba_advisor_parameters_proj p3 " +
	                   "WHERE t.task_id=p1.task_id and t.task_id=p2.task_id and t.task_id=p3.task_id and " +
 	                   "t.advisor_id=1 and t.status='FATAL ERROR' and p1.parameter_name='END_SNAPSHOT' " +
	                   "and p2.parameter_name='DB_ID' and p2.parameter_value=to_char(?) " +
		        	   "and p3.parameter_name='INSTANCE' and p3.parameter_value=to_char(?)"; 
			}
			else
			{
				sql2 = "SELECT t.task_id, t.task_name, p1.parameter_value " +
		           	   "FROM dba_advisor_tasks t, dba_advisor_log l," +
		           	   "dba_advisor_parameters p1, dba_advisor_parameters p2, dba_advisor_parameters p3 " +
	                   "WHERE t.task_id=l.task_id and t.task_id=p1.task_id and t.task_id=p2.task_id and t.task_id=p3.task_id and " +
 	                   "t.advisor_name='ADDM' and l.status='FATAL ERROR' and p1.parameter_name='END_SNAPSHOT' " +
	                   "and p2.parameter_name='DB_ID' and p2.parameter_value=to_char(?) " +
		        	   "and p3.parameter_name='INSTANCE' and p3.parameter_value=to_char(?)";
			}
            
			// The binds run in the opposite order to the first query: database id first, then
			// instance number.
			ps = m_connection.prepareStatement(sql2);
			ps.setLong(1, m_connection.getDBID());
			ps.setInt(2, m_connection.getInstanceNumber());
			((OraclePreparedStatement)ps).setDisableStmtCaching(true);

			rset = ps.executeQuery();

			// These three lists are filled in step, so index j refers to the same task in each of
			// them.
			ArrayList taskID_arr = new ArrayList();
			ArrayList taskName_arr = new ArrayList();
			ArrayList parameterValue_arr = new ArrayList();
			int n = 0;

			while(rset.next() ){ 
				taskID_arr.add(rset.getString(1));
				taskName_arr.add(rset.getString(2));
				parameterValue_arr.add(rset.getString(3));		
			}

			if(parameterValue_arr.size() > 0)
			{
				String[] snapshotID_arr = new String[parameterValue_arr.size()];
				for(int j=0; j<parameterValue_arr.size(); j++)
				{
					snapshotID_arr[j]=(String)parameterValue_arr.get(j);
				}

				// The loop below indexes taskID_arr and taskName_arr with the same j as
				// snapshotTime. This only works if querySnapshotTimes returns one entry per input
				// id, in input order.
				java.util.Date[] snapshotTime = HDMProperties.querySnapshotTimes(
					 snapshotID_arr, m_connection);

				for(int j=0; j<snapshotTime.length; j++)
				{
					java.util.Date snapshot_time = snapshotTime[j];

					// Rows whose snapshot time is missing, or whose icon date falls outside the
					// first and last snapshot icon dates, are skipped.
					if(snapshot_time == null ||
						HDMRunInfo.getIconDate(
							snapshot_time,
							getSecondSnapshotTime(),
							getLastSnapshotTime(),
							m_defaultTimeUnit,
							m_defaultTimeAmount).before(m_snapshots[0].iconDate) ||

						HDMRunInfo.getIconDate(
							snapshot_time,
							getSecondSnapshotTime(),
							getLastSnapshotTime(),
							m_defaultTimeUnit,
							m_defaultTimeAmount).after(m_snapshots[m_snapshots.length-1].iconDate)){
						continue;
					}

					Hashtable params  = new Hashtable();
					params.put("event",             "view_result");
					params.put("resetTimeInterval", "false");
					params.put(HDMConstants.TASK_ID_PARAM,         (String)taskID_arr.get(j));
					params.put("target",            m_targetNameForURL);
					params.put("type",              m_targetTypeForURL);
					String url = URLUtil.getURL(getContextPath()+"/console/database/instance/hdm",
									params);

					String taskID = (String)taskID_arr.get(j);

					// These runs use the constructor that takes an extra boolean, passed as false
					// here, while completed runs from the first query use the shorter form.
					HDMRunInfo run_info = new HDMRunInfo(taskID,
						(String)taskName_arr.get(j),
						snapshot_time,
						url,
						getSecondSnapshotTime(),
            		    getLastSnapshotTime(),
						m_defaultTimeUnit,
						m_defaultTimeAmount, false);
				
					array.add(run_info);
				
					if(	m_hdmRunCache.get(taskID)!=null){
						m_hdmRunCache.remove(taskID);
					}
					m_hdmRunCache.put(taskID, run_info);			
				
				
				}
			}
		}finally{
		
			JDBCUtil.close(ps, rset);
		
		}

		

		// The combined list is ordered by HDMRunInfo.compareTo. setupHDMRunsIcons later lets the
		// first run at each icon date stand for that date, so this order decides which run that
		// is.
		Collections.sort(array, new HDMRunInfoComparator());

		return (HDMRunInfo[])array.toArray(new HDMRunInfo[0]);
	}


	/**
	 * Performs a linear scan that tests for exact millisecond equality through compareTo.
	 */
	private boolean sameTimeExists(ArrayList array, Date date)
	{
		for(int i = 0; i < array.size(); ++i)
		{
			if(((Date) array.get(i)).compareTo(date) == 0)
			{
				return true;
			}
		}
		
		return false;
	}
	
	
	/**
	 * Counts the runs in m_hdmRuns that share the given icon date and stops at two. For example,
	 * three runs at one date return true after the second match.
	 */
	private boolean isMultipleRuns(Date date)
	{
	    int num_runs = 0;
	    
	    for( int i = 0; i < m_hdmRuns.length; ++i )
	    {
	        if (m_hdmRuns[i].iconDate.compareTo(date) == 0)
	        {
	            ++num_runs;
	            
	            if(num_runs >= 2)
	            {
	                break;
	            }
	        }
	    }
	    
	    return num_runs >= 2;
	}

	/**
	 * Returns true as soon as any run at this icon date has a positive findings count.
	 */
	private boolean atLeastOneFinding(Date date)
	{
		boolean one_finding_exists = false;
		
		for( int i = 0; i < m_hdmRuns.length; ++i )
		{
			if (m_hdmRuns[i].iconDate.compareTo(date) == 0)
			{
				if(m_hdmRuns[i].m_numFindings>0)
				{
					one_finding_exists = true;
					break;
				}
			}
		}

		return one_finding_exists;
	}

	/**
	 * Returns true if any run sharing this icon date has its succeeded flag set. The date's icon
	 * is shown as an error only when none of its runs succeeded.
	 */
	private boolean atLeastOneSucceeded(Date date)
	{
		for( int i = 0; i < m_hdmRuns.length; ++i )
		{
			if (m_hdmRuns[i].iconDate.compareTo(date) == 0)
			{
				if(m_hdmRuns[i].succeeded)
				{
					return true;
				}
			}
		}
		
		return false;
	}

	public void setTargetNameForURL(String targetName)
	{
		m_targetNameForURL = targetName;
	}

	public void setTargetTypeForURL(String targetType)
	{
		m_targetTypeForURL = targetType;
	}

	/**
	 * Rounds to the nearest second, with halves going up. For example, 12:00:00.499 becomes
	 * 12:00:00.000, and 12:00:00.500 becomes 12:00:01.000.
	 */
	private Date roundUpToSecond(Date date)
	{
		long d = date.getTime();

		long left = d % 1000;
		if( left >= 500) //up
		{
		return new Date(d - left + 1000);
		}else { //down
		return new Date(d - left);
		}
	
	}

	/**
	* Use for snapshot icons.
	*/
	public void setupSnapshotsIcons(Date startTime, Date endTime) 
		throws InvalidIntervalException, SQLException, NoSuchInstanceException{

	//set up icons
	setupSnapshotsIcons();
	// The no-argument overload fills m_snapshotIcons. If it stays null, the chart's icon types are
	// left untouched. Both dates must be non-null, because they are compared below.
	if(m_snapshotIcons == null){
		return;
	}

	// A start marker is placed only when startTime lies inside the current interval; otherwise
	// icon_date1 stays null and no icon gets the start type.
	Date icon_date1 = null;
	if(startTime.before(getTimeInterval().getInterval().getStartTime()) ||
		startTime.after(getTimeInterval().getInterval().getEndTime())){
	}else{
		icon_date1 = SnapshotInfo.getIconDate(
					startTime,
					getSecondSnapshotTime(),
					getLastSnapshotTime(),
					m_snapshots[0].date,
					m_snapshots[m_snapshots.length-1].date,
					m_defaultTimeUnit,
					m_defaultTimeAmount);
	}
	
	Date icon_date2 = null;
	if(endTime.before(getTimeInterval().getInterval().getStartTime()) ||
		endTime.after(getTimeInterval().getInterval().getEndTime())){
	}else{
		icon_date2 = SnapshotInfo.getIconDate(
					endTime,
					getSecondSnapshotTime(),
					getLastSnapshotTime(),
					m_snapshots[0].date,
					m_snapshots[m_snapshots.length-1].date,
					m_defaultTimeUnit,
					m_defaultTimeAmount);
	}

	//add start and end icons
	ArrayList array = new ArrayList();
	// The end match is checked first, so if the start and end times map to the same icon, that
	// icon shows ICON_END_SNAPSHOT.
	for(int i=0; i<m_snapshotIcons.length; i++){
	Date iconDate = m_snapshotIcons[i].iconDate;
	if(icon_date2 != null && iconDate.compareTo(icon_date2) == 0){
		array.add(ICON_END_SNAPSHOT);
	}else if(icon_date1 != null && iconDate.compareTo(icon_date1) == 0){
		array.add(ICON_START_SNAPSHOT);
	}else{
		array.add(ICON_SNAPSHOT);
	}
	}

	//set icon types
	m_waitsChart.setIconTypes(array);

	}


  /**
   * Setup URLs for snapshot icons; snapshot icons have no URLs.
   */
	public void setupSnapshotsIconsURL(){
	
		// Passing null removes all icon links from the chart.
		m_waitsChart.setIconURLs(null);
	}


   /**
    * Set up the status of icons on the chart. 
    *
    * @param type - type of icons
    * @param taskName - task to be selected
    */
	public void setIconsStatus(int type, String taskName) 
		throws InvalidIntervalException, SQLException, NoSuchInstanceException{
	
		// Dates are passed as null, so this form suits NO_ICONS and HDMRUN_ICONS. SNAPSHOT_ICONS
		// needs non-null start and end dates.
		setIconsStatus(type, taskName, null, null);
	}

	/**
	 *@param type - type of icons
	 *@param startTime - start time of the task 
	 *@param endTime - end time of the task 
	 */
	public void setIconsStatus(int type, Date startTime, Date endTime) 
		throws InvalidIntervalException, SQLException, NoSuchInstanceException{
	    // The task name is null, so for HDMRUN_ICONS getTaskFromCache returns null, and no run
	    // icon is drawn as selected.
	    setIconsStatus(type, null, startTime, endTime);
	}
	
	public void setIconsStatus(int type, String taskName, Date startTime, Date endTime) 
	    throws InvalidIntervalException, SQLException, NoSuchInstanceException{

		// Each branch replaces the chart's icon state. Clearing sets both the icons and their URLs
		// to null.
		switch(type)
		{
			case NO_ICONS:
				m_waitsChart.setIcons(null);
				m_waitsChart.setIconURLs(null);
				break;
			case SNAPSHOT_ICONS:
				setupSnapshotsIcons(startTime, endTime);
				break;
			case HDMRUN_ICONS:
				setupHDMRunsIcons(taskName);
				break;
			default:
				m_waitsChart.setIcons(null);
				m_waitsChart.setIconURLs(null);
				break;
			}
	}

	/*getter to get task ID of a particular chart icon*/
	public String getHDMRunTaskID(int v)
	{
		// v is an index into m_hdmIcons, which holds one run per icon in chart order. An index at
		// or past the end returns null, and v must not be negative.
		if( m_hdmIcons != null && v < m_hdmIcons.length )
		{
			return m_hdmIcons[v].taskID;	
		}
		else 
		{
			return null;
		}
	}

	/**
	 * Setup ADDM runs' icons.
	 */
	public void setupHDMRunsIcons(String taskName)
	{
	
        // URLs are cleared first, so run icons never carry links, even when m_hdmRuns is null and
        // nothing else changes.
        m_waitsChart.setIconURLs(null);

		// set up icon type
		if(m_hdmRuns == null){
			return;
		}
		
		ArrayList hdm_icons = new ArrayList();
		
		try
		{
			ArrayList icons = new ArrayList();
			ArrayList icon_dates = new ArrayList();
			ArrayList icon_types = new ArrayList();
	
			if(m_hdmRuns != null)
			{
				// Gets the icon date of the cached run keyed by the argument. A null result means
				// no icon is drawn as selected.
				Date date = getTaskIconTime(taskName);

				// Builds one icon per distinct icon date, keeping icons, icon_dates, icon_types
				// and hdm_icons aligned by index. A date with any successful run is typed as a run
				// icon if some run there has findings, or as a no-finding icon if none do; a date
				// with no successful run becomes an error icon. Each type has a selected variant
				// for the matched date. For example, a failed run and a successful run with 3
				// findings at 10:00 give ICON_HDM_RUN.
				for(int i = 0; i < m_hdmRuns.length; ++i)
				{
					if(!sameTimeExists(icon_dates, m_hdmRuns[i].iconDate)) 
					{
						hdm_icons.add(m_hdmRuns[i]);
						icon_dates.add(m_hdmRuns[i].iconDate);
						icons.add(m_hdmRuns[i].iconTime);
						
						if(date != null &&
							m_hdmRuns[i].iconDate != null &&
							m_hdmRuns[i].iconDate.compareTo(date)==0)
						{
							if(	atLeastOneSucceeded( m_hdmRuns[i].iconDate ) )
							{
								if(atLeastOneFinding( m_hdmRuns[i].iconDate ))
								{	
							    	icon_types.add(ICON_SELECTED_HDM_RUN);
								}else
						 		{
						 			icon_types.add(ICON_SELECTED_NO_FINDING_RUN);
						 		}
						 	} else
						 	{
							    icon_types.add(ICON_SELECTED_ERROR_HDM_RUN);
							}
						}else
						{
							if(	
								atLeastOneSucceeded( m_hdmRuns[i].iconDate ) )
								{
									if( atLeastOneFinding( m_hdmRuns[i].iconDate ) )
									{
										icon_types.add(ICON_HDM_RUN);
									}else 
						            {
						                icon_types.add (ICON_NO_FINDING_RUN);
						            }
								}
							else
							{
								icon_types.add(ICON_ERROR_HDM_RUN);	
							}
						 }
					}
				 }
					
				//set icons
				m_waitsChart.setIcons(icons);

				//set icon types
				m_waitsChart.setIconTypes(icon_types);

				// hdm_icons was built from the already sorted m_hdmRuns, and Collections.sort is
				// stable, so its order still matches the icons list that getHDMRunTaskID indexes.
				Collections.sort(hdm_icons, new HDMRunInfoComparator());
				m_hdmIcons = (HDMRunInfo[]) hdm_icons.toArray(new HDMRunInfo[0]);
			}


		}catch(Exception e){
			// Exceptions are logged and not rethrown. If the failure comes before the assignment
			// above, m_hdmIcons keeps its previous value.
			logStackTrace(e);
		}
	}

	/**
	 * Retrieve ADDM task id by given task name.
	 */
	public String getTaskID(String taskName)
		throws SQLException, ParseException, InvalidIntervalException, NoSuchInstanceException{
	
		// The lookup tries the current runs, then the cache of earlier queries, and finally the
		// advisor task table. The database search matches the task name only and returns the first
		// row found, or null.
		if(m_hdmRuns == null){
			initHDMRuns();
		}

		//search from ADDM finding runs
		for(int i=0; i<m_hdmRuns.length; ++i){
			if(m_hdmRuns[i].taskName.equals(taskName)){
				return m_hdmRuns[i].taskID;
			}
		}

		//search from cached
		Enumeration iter = m_hdmRunCache.elements();
		HDMRunInfo icon = null;
		while(iter.hasMoreElements()){
			icon = (HDMRunInfo)iter.nextElement();
			if(icon.taskName.equals(taskName)){
				return icon.taskID;
			}
		}

		//search from the database
		ResultSet	   rset	 = null;
		PreparedStatement ps = null;

		try
		{
			String sql = "SELECT task_id FROM dba_advisor_tasks " +
				 "WHERE task_name=?";
			ps = m_connection.prepareStatement(sql);
			ps.setString(1, taskName);
			rset = ps.executeQuery();
			if(rset.next()){
				return rset.getString(1);
			}else{
				return null;
			}
		}finally{
			JDBCUtil.close(ps, rset);
		}
	}


	/**
	 * return a list of tasks that have the same end time with the one
	 * specified.
	 */
	public ArrayList getSameEndTimeTasks(String taskName)
		throws SQLException, ParseException, InvalidIntervalException, NoSuchInstanceException{

		// The result is memoized, so on later calls the argument is ignored until
		// resetSameEndTimeTasks or resetHDMRuns clears the list.
		if(m_sameEndTimeTasks != null){
			return m_sameEndTimeTasks;
		}

		if(m_hdmRuns == null){
			initHDMRuns();
		}

		// An unknown task produces an empty list, which is stored and returned by later calls.
		Date endTime = getTaskIconTime(taskName);
		m_sameEndTimeTasks = new ArrayList();
		
		if(endTime == null){
			return m_sameEndTimeTasks;
		}

		// The on-screen matches keep the sorted order of m_hdmRuns. Cache matches are sorted
		// explicitly, because Hashtable enumeration order is undefined.
		for(int i=0; i<m_hdmRuns.length; ++i){
			if( m_hdmRuns[i].iconDate.compareTo(endTime) == 0){
				m_sameEndTimeTasks.add(m_hdmRuns[i]);
			}
		}

		//fall back to the cache when none are on screen
		if(m_sameEndTimeTasks.size() == 0){
			Enumeration iter = m_hdmRunCache.elements();
			HDMRunInfo icon = null;
			while(iter.hasMoreElements()){
				icon = (HDMRunInfo)iter.nextElement();
				if(icon.iconDate.compareTo(endTime) == 0){
					m_sameEndTimeTasks.add(icon);
				}
			}
			Collections.sort(m_sameEndTimeTasks, new HDMRunInfoComparator());
		}

		return m_sameEndTimeTasks;
	}
	
	/**
	 * reset same end time tasks.
	 */
	public void resetSameEndTimeTasks(){
		m_sameEndTimeTasks = null;
	}


	/**
	 * Retrieve the hdm run on the screen by task id.
	 */
	public HDMRunInfo getTaskOnScreen(String taskID){

		// Requires that m_hdmRuns has been loaded, since the loop reads its length.
		if(taskID == null){
			return null;
		}

		for(int i=0; i<m_hdmRuns.length; ++i){
			if(m_hdmRuns[i].taskID.equals(taskID)){
				return m_hdmRuns[i];
			}
		}
		return null;
	}

	/**
	 * Retrieve the hdm run from memory by task id.
	 */
	public HDMRunInfo getTaskFromCache(String taskID){
	
		if(taskID == null){
			return null;
		}

		if(m_hdmRunCache == null){
			return null;
		}
	
		return (HDMRunInfo)m_hdmRunCache.get(taskID);
	}


	/**
	 * return the timestamp of an ADDM run.
	 *
	 * @param taskID - task id of the ADDM run
	 * @return java.util.Date or null - timestamp of the ADDM run
	 */
	public Date getTaskIconTime(String taskID)
		throws SQLException, ParseException, InvalidIntervalException, NoSuchInstanceException{
	
		// initHDMRuns is called here only to fill the cache. The result is the cached run's icon
		// date, or null when the id is not cached.
		if(m_hdmRuns == null){
			initHDMRuns();
		}
	
		HDMRunInfo icon = getTaskFromCache(taskID);
		if(icon == null){
			return null;
		}
		return icon.iconDate;
	}

    /**
     * Zooms around the given task's run, or the whole chart if the task
     * is not on screen.
     */
    protected void zoom(boolean zoomIn, String taskID)
    	throws InvalidIntervalException, SQLException, NoSuchInstanceException
    {
    	// Zoom centres on the run's icon date only when the task is in m_hdmRuns; otherwise the
    	// inherited whole-chart zoom is used.
    	HDMRunInfo icon = getTaskOnScreen(taskID);

    	if(icon != null)
    	{
        	Locale locale = getLocale();
        	DateFormat.getDateTimeInstance(DateFormat.SHORT, 
											DateFormat.SHORT,
											locale);
		   
        	DateFormat mediumDate = DateFormat.getDateInstance(DateFormat.SHORT, locale);
        	DateFormat mediumTime = DateFormat.getTimeInstance(DateFormat.SHORT, locale);
			
        	// wholeIntervalLength is computed from m_defaultTimeAmount, which zoomIn or zoomOut
        	// has already changed. Zooming in stops when the current window is already no longer
        	// than the new whole length, and zooming out stops when it is already no shorter.
        	long curIntervalLength  = getIntervalLengthInMilliSec(getTimeInterval());
        	long wholeIntervalLength= getTotalLengthInMilliSec(m_defaultTimeUnit,
        								m_defaultTimeAmount);

			if (zoomIn && curIntervalLength <= wholeIntervalLength ||
			  !zoomIn && curIntervalLength >= wholeIntervalLength)
			{
				return;
			}

        	long           newIntervalLength        = curIntervalLength / 2;
        	long           newWholeIntervalLength   = wholeIntervalLength / 2;

        	Date           featureDate  = icon.iconDate;
			// The new window runs half the new whole length on each side of the run's icon date.
			// For example, a whole length of 12 units gives the icon date minus 6 to plus 6.
			Date		   startDate    = roll(featureDate, -1 *
													newWholeIntervalLength);
			Date		   endDate      = roll(featureDate,    newWholeIntervalLength);

      	 	TimeInterval  ti = new TimeInterval(locale);

        	// The bounds pass through locale SHORT date and time text, which typically drops
        	// seconds, before adjustTimeInterval normalises the interval.
        	ti.setStartDate(mediumDate.format(startDate));
        	ti.setStartTime(mediumTime.format(startDate));
	   
        	ti.setEndDate(mediumDate.format(endDate));
        	ti.setEndTime(mediumTime.format(endDate));

        	ti = adjustTimeInterval(ti);
        	setTimeInterval(ti);

    	}else
    	{
        	super.zoom(zoomIn);
    	}

    }

    /**
     * Zoom in
     */
	public void zoomIn( String taskID ) throws InvalidIntervalException, SQLException, NoSuchInstanceException
	{
	
		// Steps the amount 24 to 12 to 8 to 4. Any other value, including 4, leaves it unchanged
		// and skips zoom entirely.
		int saved = m_defaultTimeAmount;
	
		if(m_defaultTimeAmount == 24){
			m_defaultTimeAmount = 12;
		}else if(m_defaultTimeAmount == 12){
			m_defaultTimeAmount = 8;
		}else if(m_defaultTimeAmount == 8){
			m_defaultTimeAmount = 4;
		}

		if(saved != m_defaultTimeAmount){
			zoom(ZOOM_IN, taskID);
		}
	}

	/**
	 * Zoom out
	 */
	public void zoomOut(String taskID) throws InvalidIntervalException, SQLException, NoSuchInstanceException{
		// Reverses the zoomIn steps, 4 to 8 to 12 to 24, and does nothing for any other value.
		int saved = m_defaultTimeAmount;
	
		if(m_defaultTimeAmount == 12){
			m_defaultTimeAmount =24;
		}else if(m_defaultTimeAmount == 8){
			m_defaultTimeAmount = 12;
		}else if(m_defaultTimeAmount == 4){
			m_defaultTimeAmount = 8;
		}
		
		if(saved != m_defaultTimeAmount){
			zoom(ZOOM_OUT, taskID);
		}
	}


	protected void setSelectionAltText(EmChartTimebandItem item, Date selectedDate)
	{

				// The hint shows the icon-period range around the selected date. It uses the
				// snapshot wording when snapshot icons exist, and the run wording otherwise.
				Date [] interval = getTimeRange(
											selectedDate,
											m_defaultTimeUnit,
											m_defaultTimeAmount);
				
			   
				Locale locale = getLocale();

				DateFormat fullDate = DateFormat.getDateTimeInstance
					(DateFormat.MEDIUM, DateFormat.MEDIUM, locale);
					
				String [] arg = new String[2];

				arg[0] = fullDate.format(interval[0]);
				arg[1] = fullDate.format(interval[1]);

				// The message class is resolved once and kept in the static hdmMsgClass. Its name
				// then serves as the resource bundle base name for the locale.
				ResourceBundle res =  ResourceBundle.getBundle((hdmMsgClass == null ? (hdmMsgClass = loadClass("oracle.sysman.db.rsc.inst.HDMMsg")) : hdmMsgClass).getName(), locale);
			
				String selectAlt = "CLICK_TO_SELECT_RUNS";
				if(m_snapshotIcons!=null){
					selectAlt = "CLICK_TO_SELECT_SNAPSHOT";
				}
				
				MessageFormat mf = new MessageFormat(res.getString(selectAlt));

				item.setSelectionAltText(mf.format(arg));
	
	}

	/**
	 * Returns an empty string when the task has no cached run. Otherwise it formats the
	 * icon-period range around the run's icon date with the TIME_RANGE_VALUE message.
	 */
	public String getTimeRangeString(String taskID)
		throws SQLException, ParseException, InvalidIntervalException, NoSuchInstanceException{
		
		if(m_hdmRuns == null){
			initHDMRuns();
		}

		Date endTime = getTaskIconTime(taskID);

		if(endTime == null){
			return new String();
		}
		Date [] interval = getTimeRange(
						endTime,
						m_defaultTimeUnit,
						m_defaultTimeAmount);
		    
		Locale locale = getLocale();

		DateFormat fullDate = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
										   DateFormat.MEDIUM, locale);
				   
		String [] arg = new String[2];

		arg[0] = fullDate.format(interval[0]);
		arg[1] = fullDate.format(interval[1]);

		ResourceBundle res =  ResourceBundle.getBundle((hdmMsgClass == null ? (hdmMsgClass = loadClass("oracle.sysman.db.rsc.inst.HDMMsg")) : hdmMsgClass).getName(), locale);
				   
		MessageFormat mf = new MessageFormat(res.getString("TIME_RANGE_VALUE"));

		return mf.format(arg);

	}

	/**
	 * Calculates time range based on a timestamp and parameters
	 * @param currentTime - current time
	 * @param unit - time unit
	 * @param amount - time range
	 */
	public static Date[] getTimeRange(Date currentTime, int unit, int amount){

		// Widens the time by half an icon period on each side, carrying at most one hour either
		// way. For example, with a 30-minute period, 10:50:40 gives 10:35 to 11:05, because end
		// minute 65 becomes hour 11, minute 5. Likewise, 10:05 gives a start of 9:50. An hour of
		// 24 or -1 is rolled into the adjacent day by the default lenient Calendar.
		Date[] dateArray = new Date[2];

		int start_min,start_hour, end_min,end_hour;

		int iconMin = BaseWaitsBean.getIconTimePeriodInMin(unit, amount);

		Calendar curTime = Calendar.getInstance();
		Calendar leftTime = Calendar.getInstance();
		Calendar rightTime = Calendar.getInstance();

		curTime.setTime(currentTime);
		leftTime.setTime(currentTime);
		rightTime.setTime(currentTime);

		start_min = end_min = curTime.get(Calendar.MINUTE);
		start_hour = end_hour = curTime.get(Calendar.HOUR_OF_DAY);


		//widen by half an icon period on each side
		start_min -= iconMin/2;
		end_min   += iconMin/2;
		if(end_min >= 60){
			end_hour += 1;
			rightTime.set(Calendar.HOUR_OF_DAY, end_hour);
			end_min -= 60;
		}


		if(start_min < 0){
			start_hour -= 1;
			leftTime.set(Calendar.HOUR_OF_DAY, start_hour);
			start_min += 60;
		}

		// Seconds are cleared before the minutes are set, so both bounds land on whole minutes.
		leftTime.clear(Calendar.SECOND);
		rightTime.clear(Calendar.SECOND);
		leftTime.set(Calendar.MINUTE, start_min);
		rightTime.set(Calendar.MINUTE, end_min);

		dateArray[0] = leftTime.getTime();
		dateArray[1] = rightTime.getTime();

		return dateArray;
	}

	public void resetHDMRuns()
	{
		// Clearing all four fields, including the cache, forces the next lookup or initHDMRuns to
		// query the database again.
		m_hdmIcons = null;
		m_hdmRuns = null;
		m_hdmRunCache = null;
		m_sameEndTimeTasks = null;
	}

	/**
	 * Logs the stack trace of the given throwable.
	 */
	private static final void logStackTrace( Throwable throwable ) 
	{
		// The full stack trace is written into a string so that it can be logged as one error
		// entry.
		StringWriter strWriter = new StringWriter( 1000 );
		throwable.printStackTrace( new PrintWriter( strWriter ) );
		s_log.error( strWriter.toString()  );
	}

   static Class loadClass(String className)
   {
     try
     {
       // A missing class becomes NoClassDefFoundError, an unchecked error, so the bundle lookups
       // that call this need no checked exception handling.
       return Class.forName( className );
     }
     catch( ClassNotFoundException cnf )
     {
       throw new NoClassDefFoundError( cnf.getMessage() );
     }
   }
	
    /**
     * Orders HDMRunInfo pairs by their own compareTo. Any other pair is cast to String and
     * compared as text, so a mixed pair throws ClassCastException.
     */
    class HDMRunInfoComparator implements Comparator
	{
	    public int compare(Object o1, Object o2)
	    {
	        if(o1 instanceof HDMRunInfo && o2 instanceof HDMRunInfo){
				HDMRunInfo run1 = (HDMRunInfo) o1 ;
				HDMRunInfo run2 = (HDMRunInfo) o2 ;
	            return run1.compareTo(run2);
	        } else {
	            String value1 = (String) o1 ;
	            String value2 = (String) o2 ;
	            return value1.compareTo(value2);
	        }
	    }
	}

}
