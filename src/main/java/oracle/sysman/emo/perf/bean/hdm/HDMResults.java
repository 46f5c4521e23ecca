package oracle.sysman.emo.perf.bean.hdm;

import java.sql.SQLException;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.emo.adm.DBMonitoringObject;
import oracle.sysman.util.jdbc.EMConnection;

/**
 * This bean contains the HDM data and display methods to access the data Any
 * JSP/UI modules need to get HDM data will go through this bean.
 * 
 * Attributes are protected; the UI layer reads them through getXXX methods.
 * At a minimum, the getXXX methods of the following attributes will be
 * accessed by UI:-
 * m_taskID m_name, * m_startPeriod, * m_endPeriod, * m_status,
 * m_dbElapsedTime, * m_findingsList
 * 
 * Plus some other attributes and methods.
 */
public class HDMResults extends DBMonitoringObject
{
	/* HDM task data */
	protected String m_taskID = "-1";
	protected String m_owner = "";
	protected String m_name = "";
	protected String m_status = "";
	protected Date m_startPeriodDate;
	protected Date m_endPeriodDate;
	protected String m_startPeriod; // formatted String
	protected String m_endPeriod; // formatted String
	protected String m_periodDuration;
	protected String m_startSnapID;
	protected String m_endSnapID;

	/* HDM time statistics */
	protected long m_dbElapsedTime;
	protected double m_periodDurationMillis;
	private NumberFormat m_numberFormat = NumberFormat.getInstance();

	// HDM task status values
	protected static final String STATUS_COMPLETED = "COMPLETED";
	protected static final String STATUS_EXECUTING = "EXECUTING";

	/* HDM Findings */
	protected ArrayList m_findingsList = new ArrayList();

	protected HDMFindingsUIDataSource m_hdmFindingsUIDataSource;

	/* dynamic data source part */
	protected HDMFindingsDataSource m_hdmFindingsDataSource;

	/* No problem */
	protected String m_nonProblems = "";

	/* Error Status */
	protected String m_errorMessage;

	/* textual report of conducted analysis */
	protected String m_taskReport = "";

	// task report retrieval should only happen once to minimize database
	// communication
	protected boolean m_bTaskReportInitialized = false;

	protected String m_taskReportError;

	/** error messages, if applicable */
	protected String m_lastError;

	/**
	 * used to suppress display of problems and only show non problems
	 * assume false
	 */
	protected boolean m_bShowNonProblems = false;

	ResourceBundle m_rb = null;

	private long m_deltaTime = 0;
	private long m_lastUpdatedTime;
	
	protected ArrayList m_sameEndTimeTasks = null;
	
	protected String m_timeRangeString = new String();


	public HDMResults()
	{
		// The bundle class is looked up once and cached in a static field, and the bundle is
		// resolved using the current locale.
		m_rb = ResourceBundle.getBundle(
				(HDM_MSG_CLASS == null ? (HDM_MSG_CLASS =
						classForName("oracle.sysman.db.rsc.inst.HDMMsg"))
						: HDM_MSG_CLASS).getName(), getLocale());
		// Every number this bean formats is limited to one decimal place.
		m_numberFormat = NumberFormat.getNumberInstance(getLocale());
		m_numberFormat.setMaximumFractionDigits(1);
	}

	public void setLocale(Locale l)
	{
		super.setLocale(l);
		// The bundle and number format are rebuilt here, but any findings data sources already
		// cached keep the bundle and locale they were created with.
		m_rb = ResourceBundle.getBundle(
				(HDM_MSG_CLASS == null ? (HDM_MSG_CLASS =
						classForName("oracle.sysman.db.rsc.inst.HDMMsg"))
						: HDM_MSG_CLASS).getName(), getLocale());
		m_numberFormat = NumberFormat.getNumberInstance(getLocale());
		m_numberFormat.setMaximumFractionDigits(1);
	}

	public void init(EMConnection connection) throws SQLException
	{
		// create and loaded HDM data from DB
		HDMResultsInitializer.initialize(this, connection);

        // Any list given through setSameEndTimeTasks before init is replaced by an empty list
        // here, so the list must be set after init.
        m_sameEndTimeTasks = new ArrayList();

		/* apply this formatter to the time fields */
		DateFormat dc =
			DateFormat.getDateTimeInstance(
				DateFormat.MEDIUM,
				DateFormat.FULL,
				getLocale());

		// Formatting, duration and the last updated time are set only when both period dates were
		// loaded. Otherwise the formatted fields stay null and m_periodDurationMillis stays 0.
		if (m_startPeriodDate != null && m_endPeriodDate != null)
		{
			/* update the time info: start, end, runtime duration */
			m_startPeriod = dc.format(m_startPeriodDate);
			m_endPeriod = dc.format(m_endPeriodDate);

			// update millisec. duration
			m_periodDurationMillis =
				m_endPeriodDate.getTime() - m_startPeriodDate.getTime();

			// update duration readable to user with 1 decimal after point
			double np =
						(double) (m_endPeriodDate.getTime() - m_startPeriodDate
						.getTime()) / ((double) 1000 * 60);

			m_periodDuration = m_numberFormat.format(np);

			// The delta between the connection's clock and the local clock shifts the last updated
			// time so it matches database time. It is stored here so updateLastUpdatedTime keeps
			// applying the same offset later.
			m_deltaTime = connection.getDeltaTime();
			m_lastUpdatedTime = System.currentTimeMillis() - m_deltaTime;
		}
	}

	/** 
	 * generator of tabular findings data to be used by UI
	 * @return HDMFindingsUIDataSource findings UI table
	 **/
	public HDMFindingsUIDataSource getFindingsTableUI()
	{

		// The UI table is built once and cached. Later changes to the findings list, locale or
		// task ID are not reflected in it.
		if (m_hdmFindingsUIDataSource == null)
		{

			// check if we already generated the findings data
			if (m_hdmFindingsDataSource == null)
				m_hdmFindingsDataSource = getFindingsDataSource();

			m_hdmFindingsUIDataSource =
				new HDMFindingsUIDataSource(m_hdmFindingsDataSource, m_rb);

			/* pass on more info on the Task not available in UI layer */
			m_hdmFindingsUIDataSource.setContextPath(getContextPath());
			m_hdmFindingsUIDataSource.setTargetName(getTargetName());
			m_hdmFindingsUIDataSource.setTargetType(getTargetType());

			m_hdmFindingsUIDataSource.setTaskID(m_taskID);
		}
		return m_hdmFindingsUIDataSource;
	}

	/** 
	 *@return HDMFindingsDataSource findings data source
	 **/
	private HDMFindingsDataSource getFindingsDataSource()
	{
		if (m_hdmFindingsDataSource == null)
		{
			// The findings list and DB elapsed time are captured when this object is first built,
			// so it must not be built before init has loaded them.
			m_hdmFindingsDataSource =
				new HDMFindingsDataSource(m_findingsList, m_rb);
			m_hdmFindingsDataSource.setLocale(getLocale());
			m_hdmFindingsDataSource.setDBElapsedTime(m_dbElapsedTime);
		}
		return m_hdmFindingsDataSource;
	}

	/** 
	 *@return String start period of HDM time period
	 **/
	public String getStartPeriod()
	{
		return m_startPeriod;
	}

	/** 
	 *@return Date unformatted StartPeriod 
	 **/
	public Date getStartPeriodDate()
	{
		return m_startPeriodDate;
	}
	/** 
	 *@return String end period of HDM time period
	 **/
	public String getEndPeriod()
	{
		return m_endPeriod;
	}

	/** 
	 *@return Date unformatted end period of HDM time period
	 **/
	public Date getEndPeriodDate()
	{
		return m_endPeriodDate;
	}

	/**
	 * This method returns the HDM time duration statistic info.
	 * @return String the time duration in minutes for that of HDM period
	 **/
	public String getPeriodDuration()
	{
		return m_periodDuration;
	}

	/**
	 * @return long the DB elapsed time of the HDM period in microseconds
	 **/
	public long getDBElapsedTime()
	{
		return m_dbElapsedTime;
	}

	/**
	 * This method returns the HDM average active session statistic info.
	 * @return String the average number of active sessions over the HDM period
	 **/
	public String getAvgNoActiveSessions()
	{
		// Result is average active sessions: microseconds of DB time over 1000 times the period in
		// milliseconds, both in microseconds. Example: 1,200,000,000 microseconds of DB time over
		// a 600,000 ms period gives 1200000000 / 600000000 = 2.0. A zero period gives Infinity, or
		// NaN when DB time is also zero.
		double avg_sess =
					(double) m_dbElapsedTime
					/ ((double)1000 * m_periodDurationMillis);
		return m_numberFormat.format(avg_sess);
	}
	
	/** 
	 * This getter is for findings data source, specific to find all possible 
	 * avenues for DBTIME. This method takes no parameters just for convenience.
	 * @return String this HDM db elapsed time in minutes
	 **/
	public String getDbElapsedTimeInfo()
	{
		double i = (double) m_dbElapsedTime / ((double) 60 * 1000 * 1000);
		return m_numberFormat.format(i);
	}


	/** 
	* convert a time in microseconds into minutes
	* @return String the time in minutes
	**/
	public String getTimeInMin(long microsecTime)
	{
		return m_numberFormat.format(
			(double) microsecTime
				/ ((double) 60 * 1000 * 1000));
	}

	/** 
	* shortcut for HDM time statistic db elapsed percent, capped at 100
	* @return String percentage of the HDM db elapsed time for specified time 
	* statistic avenue.  The avenue time is specified as argument.
	**/
	public String getDBElapsedPctTime(long time)
	{
		// A zero m_dbElapsedTime gives Infinity, which the cap turns into 100, or NaN when time is
		// also zero. Example: 30,000,000 of 120,000,000 gives 25.
		double pctTime = ((double) time * 100.0 / (double) m_dbElapsedTime);
		
		// An avenue time larger than the total DB time is shown as 100 rather than above it.
		if(pctTime > 100.0){
			pctTime = 100.0;
		}

		return m_numberFormat.format(pctTime);
	}


	/** 
	 * formats a time given in microseconds as milliseconds, seconds or
	 * minutes and seconds
	 *@return String the formatted time with its unit
	 *
	 **/
	public static String convertTimeFromMicroS(long microS, ResourceBundle rb)
	{

		/* given the DB elapsed time, put it into right magnitude */
		String unit;

		// now in mili s, get into bigger unit if possible
		long dt = microS / 1000;

		// now in mili s, get into sec unit
		if (dt > 1000)
		{
			// now in millisec, convert to  secords
			dt = (dt / (long)1000);

			// if larger than a minute, convert to minute
			if (dt > 60)
			{
				// now in sec, convert to  min and remaining secs
				int dsec = (int) (dt / (long)60);
				int sec = (int) (dt % (long)60);

				// Example: 125,000,000 microseconds is 125,000 ms, then 125 s, shown as 2 minutes
				// 5 seconds. Whole minutes with no remainder omit the seconds part.
				unit = dsec + " " + rb.getString("MINUTES");
				if (sec > 0)
					unit += " " + sec + " " + rb.getString("SEC");
			}
			else
			{
				unit = dt + " " + rb.getString("SEC");
			}
		}
		else
		{
			// Values up to and including 1000 ms stay in milliseconds, and values up to and
			// including 60 s stay in seconds. Any fraction below a millisecond is dropped.
			unit = dt + " " + rb.getString("MILLISEC");
		}
		return unit;
	}

	/** 
	 * @param taskID the current task ID
	 **/
	public void setTaskID(String taskID)
	{
		// A null ID or the LATEST_HDM_TASK marker leaves the current ID unchanged, so the default
		// "-1" stays until a concrete ID is set.
		if(taskID != null && !taskID.equals(HDMConstants.LATEST_HDM_TASK))
		m_taskID = taskID;
	}

	/**
	 * @return String the current task ID
	 */
	public String getTaskID()
	{
		return m_taskID;
	}

	/** 
	 *@return String full name of the HDM Task object - owner.name
	 **/
	public String getFullName()
	{
		return m_owner + "." + m_name;
	}

	/** 
	 *@return String the owner of the HDM Task object
	 **/
	public String getOwner()
	{
		return m_owner;
	}

	/** 
	 *@return String the name of the HDM Task object
	 **/
	public String getName()
	{
		return m_name;
	}

	/** 
	 *@return String the text message of any "No problem found" returned by this HDM Task
	 **/
	public String getNonProblems()
	{
		return m_nonProblems;
	}

	/** 
	 *@return true if this HDM Task returned "No problem found"
	 **/
	public boolean isNonProblemExists()
	{
		return (m_nonProblems != null && !m_nonProblems.equals(""));
	}

	/** 
	 *@return String the text status message of this HDM Task
	 **/
	public String getStatus()
	{

		/* let us access the ADVISOR Error Status info */
		ResourceBundle brb =
			ResourceBundle.getBundle(
				(ADVISOR_TASKS_MSG_CLASS == null
					? (ADVISOR_TASKS_MSG_CLASS =
						classForName("oracle.sysman.db.rsc.inst.AdvisorTasksMsg"))
					: ADVISOR_TASKS_MSG_CLASS).getName(),
				getLocale());

		// Only the exact status "FATAL ERROR" is replaced with the localized error text. Other
		// statuses are returned raw.
		if (m_status != null && m_status.equals("FATAL ERROR"))
			return brb.getString("ERROR");
		return m_status;
	}

	/** 
	 *@return boolean if status message indicates an error
	 **/
	public boolean isStatusError()
	{
		// Any status containing "ERROR", including "FATAL ERROR", counts as an error.
		return (m_status != null && m_status.indexOf("ERROR") > -1);
	}

	/** 
	 * @return String full error message obtained from database
	 **/
	public String getErrorStatusMessage()
	{
		return m_errorMessage;
	}

	/** 
	 *@return boolean true if this an INVALID HDM TASK
	 **/
	public boolean isInvalidTask()
	{
		// never initialized
		return (
			!m_taskID.equals("-2")
				&& (m_status == null || m_status.equals("")));
	}

	/** 
	 *@return boolean true if there is no task for the snapshot
	 **/
	public boolean isNoTaskForSnapshot()
	{
		return m_taskID.equals("-2");
	}

	/** 
	 *@return boolean true if task execution is completed
	 **/
	public boolean getIsCompleted()
	{
		return (m_status != null && m_status.equals(STATUS_COMPLETED));
	}

	/** 
	 *@return boolean true if task is executing
	 **/
	public boolean isExecuting()
	{
		return (m_status != null && m_status.equals(STATUS_EXECUTING));
	}

	/** 
	 *@return FindingInfo - details of the given finding, or null
	 **/
	public FindingInfo getFindingDetails(String findingID)
	{

		// getFindingsDataSource builds the source when it is missing, so the null check below is
		// only a guard.
		if (m_hdmFindingsDataSource == null)
			m_hdmFindingsDataSource = getFindingsDataSource();
		if (m_hdmFindingsDataSource != null)
			return m_hdmFindingsDataSource.getFindingDetails(findingID);
		return null;
	}

	public String getStartSnapshotID()
	{
		return m_startSnapID;
	}

	public String getEndSnapshotID()
	{
		return m_endSnapID;

	}

	/**
	 * generic method, to avoid field specific calls from JSP
	 * @return rb.getString("HDM_FINDINGS_HEADER")
	 **/
	public String getHeader()
	{
		return m_rb.getString("HDM_FINDINGS_HEADER");
	}

	/** 
	 * sets the last updated time to the current time, adjusted by the delta time
	 */
	public void updateLastUpdatedTime()
	{
		m_lastUpdatedTime = System.currentTimeMillis() - m_deltaTime;
	}


	/** MISC METHODS HERE **/

	/** 
	 * format the user friendly date format
	 * @return String the updated last time in user friendly time format
	 */
	public String getLastUpdatedTime()
	{
		return DateFormat
			.getDateTimeInstance(
				DateFormat.MEDIUM,
				DateFormat.FULL,
				getLocale())
			.format(new Date(m_lastUpdatedTime));
	}

	/** 
	 * @return String the last error message, if any
	 */
	public String getErrorMessage()
	{
		return m_lastError;
	}

	/** 
	 *@return String - text of report
	 **/
	public String getTaskReport()
	{
		return m_taskReport;
	}

	/** 
	 *@return String - error generating report
	 **/
	public String getTaskReportError()
	{
		return m_taskReportError;
	}

	/** 
	 *@return boolean - true if the report is OK
	 **/
	public boolean isReportOK()
	{
		return m_taskReportError == null;
	}

	/** 
	 *@return boolean - true if the task report has been retrieved
	 **/
	public boolean isTaskReportInitialized()
	{
		return m_bTaskReportInitialized;
	}

	/**
	 * @param flag - if non problem shoud be displayed
	 */
	public void setShowNonProblems(boolean flag)
	{
		m_bShowNonProblems = flag;
	}

	/**
	 * @return boolean - if non problem should be displayed
	 */
	public boolean getShowNonProblems()
	{
		return m_bShowNonProblems;
	}
	
	
	public void setSameEndTimeTasks(ArrayList sameEndTimeTasks)
	{
	    m_sameEndTimeTasks = sameEndTimeTasks;
	}
	
	public String getTaskNameWithEndTime()
	{
	    return constructTaskNameWithEndTimeString(m_name, m_endPeriodDate);
	}
	
	private String constructTaskNameWithEndTimeString(String taskName, Date endDate)
	{
	    StringBuffer taskNameString = new StringBuffer();
	        
	    taskNameString.append(taskName);
	    taskNameString.append(" (");
	    taskNameString.append(m_rb.getString("END_TIME"));
	    taskNameString.append(":");
	    // The time style here is MEDIUM, unlike the FULL time style used for the period fields.
	    taskNameString.append(
	        DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, getLocale()).format(endDate));
	        taskNameString.append(")");
	        
	    return taskNameString.toString();        
	}

	/**
	 * @return boolean - true if there are more than one tasks with same end time
	 */
	public boolean isMoreThanOneTasks()
	{
		return (getAllSameEndTimeTaskNames().length > 1);
	}
	
	public String[] getAllSameEndTimeTaskNames()
	{
	    // A null list and an empty list both yield an empty array, so isMoreThanOneTasks is false
	    // for both.
	    if(m_sameEndTimeTasks == null || m_sameEndTimeTasks.size() == 0)
	        return new String[0];
	        
	    ArrayList taskArrayList = new ArrayList();    
	    
	    for( int ii=0; ii<m_sameEndTimeTasks.size(); ii++)
	    {
	        // The list elements must be HDMRunInfo objects. Any other element type fails with a
	        // ClassCastException.
	        taskArrayList.add(constructTaskNameWithEndTimeString(((HDMRunInfo)m_sameEndTimeTasks.get(ii)).taskName, 
	                                                             ((HDMRunInfo)m_sameEndTimeTasks.get(ii)).date));
	    }
	    
	    return (String[])taskArrayList.toArray(new String[0]);    
	}
	
	public String getTimeRangeString()
	{
	    return m_timeRangeString;
	}
	
	public void setTimeRangeString(String timeRangeString)
	{
	    m_timeRangeString = timeRangeString;
	}

	/* Shared message bundle classes */
	static Class HDM_MSG_CLASS;
	static Class ADVISOR_TASKS_MSG_CLASS;
    
    static Class classForName(String className)
    {
        Class _cls;
        
        try
        {
            _cls = Class.forName(className);
        }
        catch(ClassNotFoundException ex)
        {
            // A missing bundle class is rethrown as an Error, so callers do not have to handle a
            // checked exception.
            throw new NoClassDefFoundError(ex.getMessage());
        }
                    
        return _cls;
    }    
}
