/*
 * Backs the historical wait details page with two linked time windows. The master interval
 * defaults to the last 24 hours and is plotted on an area chart, and roll can shift it, bounded by
 * the current time and the first snapshot. The detail interval is a window ending at a slider
 * mark; updateSlider uses it to refresh the top-N pies, file bar and tables for sessions, SQL,
 * objects, files, services, modules and actions, and the sample and wait-time totals. doGetData
 * and _doGetMasterData reload the chart series and move the detail interval back inside the master
 * interval when it falls outside. The wait class is resolved lazily from its name once the
 * instance exists, and the name "Overview" switches the tables to class-level data. The two
 * one-element interval arrays also serve as locks, and every method that holds both takes the
 * master lock first.
 */
package oracle.sysman.emo.perf.bean.wait;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.emo.adm.DBHistoricalObject;
import oracle.sysman.emo.adm.MasterDetail;
import oracle.sysman.emo.adm.TimeInterval;
import oracle.sysman.emo.model.OraAction;
import oracle.sysman.emo.model.OraActionable;
import oracle.sysman.emo.model.OraActionableWait;
import oracle.sysman.emo.model.OraFile;
import oracle.sysman.emo.model.OraModule;
import oracle.sysman.emo.model.OraResource;
import oracle.sysman.emo.model.OraSQL;
import oracle.sysman.emo.model.OraSegment;
import oracle.sysman.emo.model.OraService;
import oracle.sysman.emo.model.OraSession;
import oracle.sysman.emo.model.OraWaitClass;
import oracle.sysman.emo.model.OraWaitProfile;
import oracle.sysman.emo.perf.hist.ExceptionLogger;
import oracle.sysman.emo.perf.hist.Interval;
import oracle.sysman.emo.perf.hist.OraTypeId;
import oracle.sysman.emo.perf.metric.Measurable;
import oracle.sysman.emo.perf.metric.OrderingSpecification;
import oracle.sysman.emo.perf.metric.impl.OraWaitMeasurables;
import oracle.sysman.util.jdbc.EMConnection;

/**
 * Bean implementation used by the jsp of the historical wait details page.
 */

public class HistoricalWaitDetails extends DBHistoricalObject implements WaitDetailsJspBean, MasterDetail
{
    /*package*/ 
    	static final String	_LOG_CATEGORY	="em.database.HistoricalWaitDetails";
    /*package*/ 
    	static final String	_SESSION_TAB	="session";

	/**
	 * Requested wait class name, kept until _initWaitClass resolves it and then set to null;
	 * isOverview reads this field, so it reports true only while the name is still stored here.
	 */
	protected      String			   			   m_waitClassName;

	/**
	 * Resolved wait class, null until a lookup succeeds; it filters every detail query and
	 * supplies the totals in updateSlider.
	 */
	protected      OraWaitClass                 m_waitClass;
    /**
     * Stays -1 until updateSlider runs with a resolved wait class; getSampleCountMessage shows it
     * as at least 0.
     */
    protected      long                         m_samples;
	/**
	 * Sum of actionable wait time over the detail interval, written next to m_samples under the
	 * detail lock.
	 */
	protected      long                         m_waitTime;

	/**
	 * Defaults to true; getUseSVG and getNotUseSVG expose it and its negation to the page.
	 */
	private		   boolean						m_useSVG					=true;

    /**
     * The array reference is final, so it can serve as the master lock returned by _getMasterLock
     * while element 0 is replaced.
     */
    protected      final Interval[]				   m_masterInterval;
    protected      HistoricalWaitDetailsAreaChart                  m_waitAreaChart;
    /**
     * The same one-element scheme as the master interval; this array is the detail lock returned
     * by _getDetailLock.
     */
    protected      final Interval[]				   m_detailInterval;

	protected	   HistoricalWaitDetailsPie		   m_sqlPie;
    protected	   HistoricalWaitDetailsTable	   m_sqlTable;

	protected	   HistoricalWaitDetailsPie		   m_sessionPie;
    protected	   HistoricalWaitDetailsTable	   m_sessionTable;

	protected	   HistoricalWaitDetailsFileBar	   m_fileBar;
	protected	   HistoricalWaitDetailsFileTable	   m_fileTable;

	protected	   HistoricalWaitDetailsPie		   m_objPie;
	protected	   HistoricalWaitDetailsTable	   m_objTable;

	protected	   HistoricalWaitDetailsServiceTable m_serviceTable;
	protected	   HistoricalWaitDetailsModuleTable	 m_moduleTable;
	protected	   HistoricalWaitDetailsActionTable	 m_actionTable;

    /**
     * While null, getTabName returns the empty string instead.
     */
    protected String m_tabName=null;

    /*package*/ 
    	static final long				HIST_DETAIL_WINDOW_MILLI=1800000L;

    /* package */
        static final long        HIST_MASTER_WINDOW_MILLI=86400000L;

	    /**
	     * Each metric orders one detail query through an OrderingSpecification built on the
	     * current detail interval.
	     */
	    protected static final Measurable		_DETAIL_METRIC_SESSION	=OraWaitMeasurables.ASH_WAIT_SESSION_FREQ;
	    protected static final Measurable		_DETAIL_METRIC_SQL	=OraWaitMeasurables.ASH_WAIT_SQL_FREQ;
	    protected static final Measurable		_DETAIL_METRIC_FILE	=OraWaitMeasurables.ASH_WAIT_FILE_FREQ;
	    protected static final Measurable		_DETAIL_METRIC_OBJECT	=OraWaitMeasurables.ASH_WAIT_OBJECT_FREQ;
	    protected static final Measurable       _DETAIL_METRIC_SERVICE=OraWaitMeasurables.ASH_WAIT_SERVICE_FREQ;

	// Default value for Top N components of the detail pie, bar and table
    	/*package*/
			protected static final int _DETAIL_TOP_COUNT=10;

	// Default string value to be returned instead of NULL
		/*package*/
			static final String _DEFAULT_MISSING_HEADERVALUE	="";

		/*package*/
			static final String _DEFAULT_MISSING_KEYVALUE		="---";
			/**
			 * Placeholder text for a missing key, column or value; the header placeholder above is
			 * empty instead.
			 */
			static final String _DEFAULT_MISSING_COLUMNVALUE	="---";
			static final String _DEFAULT_MISSING_VALUE		="---";


// Static non-final fields with lazy initialization.
// Loads corresponding classes only upon request, and then remembers them.
	static Class dbMsgClass;
	static Class statspackMsgClass;
	static Class oraSessionClass;
	static Class oraSQLClass;
	static Class oraSegmentClass;
	static Class oraFileClass;
	static Class oraServiceClass;
	static Class oraModuleClass;
	static Class oraActionClass;


// Creates a new HistoricalWaitDetails instance.
    public HistoricalWaitDetails()
    {
		super();
        m_masterInterval	=new Interval[1];
        // Every chart, pie, bar and table receives this bean as its first constructor argument,
        // and each top-N component gets the same top count of 10.
        m_waitAreaChart	=new HistoricalWaitDetailsAreaChart(this);
        m_detailInterval	=new Interval[1];
		m_sqlPie			=new HistoricalWaitDetailsPie(this, _DETAIL_TOP_COUNT);
	    m_sqlTable		=new HistoricalWaitDetailsTable(this, _DETAIL_TOP_COUNT);
		m_sessionPie		=new HistoricalWaitDetailsPie(this, _DETAIL_TOP_COUNT);
	    m_sessionTable	=new HistoricalWaitDetailsTable(this, _DETAIL_TOP_COUNT);
		m_fileBar			=new HistoricalWaitDetailsFileBar(this, _DETAIL_TOP_COUNT);
	    m_fileTable		=new HistoricalWaitDetailsFileTable(this, _DETAIL_TOP_COUNT);
		m_objPie			=new HistoricalWaitDetailsPie(this, _DETAIL_TOP_COUNT);
	    // The object table is declared as a plain HistoricalWaitDetailsTable field but built as
	    // the object-specific subclass.
	    m_objTable		=new HistoricalWaitDetailsObjTable(this, _DETAIL_TOP_COUNT);
	    m_serviceTable	=new HistoricalWaitDetailsServiceTable(this, _DETAIL_TOP_COUNT);
	    m_moduleTable		=new HistoricalWaitDetailsModuleTable(this, _DETAIL_TOP_COUNT);
		m_actionTable		=new HistoricalWaitDetailsActionTable(this, _DETAIL_TOP_COUNT);

        // -1 marks that no detail sample count has been computed yet.
        m_samples=-1L;
        m_waitClassName=null;
        m_waitClass=null;
    }


// Initializes the bean
    public void init(EMConnection connection) throws SQLException
	{
        // The base class initializes first, because the lines below read the connection through
        // getConnection().
        super.init(connection);

        // Only the SQL and session tables get an actionable type here; the other tables are left
        // as constructed.
        m_sqlTable._setActionableType(OraTypeId.SQL);
        m_sessionTable._setActionableType(OraTypeId.SESSION);

    	try
    	{
			// Any failure while reading cpu_count is logged and swallowed, so init still completes
			// and the chart keeps whatever CPU count it already had.
			Integer cpuCount=getConnection().getDatabaseParameterInt("cpu_count");

		    if (cpuCount != null)
	        	m_waitAreaChart.setCpuCount(cpuCount);
		}
		catch (Exception e)
		{
			ExceptionLogger logger=new ExceptionLogger(_LOG_CATEGORY);

			if (logger.isErrorEnabled())
		       	logger.logStackTrace(e);
	    }
    }


// Gets a hash table with wait class name as a key, and area chart's curve index/number as a value
	public HashMap getMasterChartColors()
	{
		// Maps each curve legend to its index, e.g. legends "CPU" and "User I/O" give {CPU=0, User
		// I/O=1}; a repeated legend keeps its last index.
		int curveCount=m_waitAreaChart.getWaitAreaChart().getCurveCount();
		HashMap curves=new HashMap();

	    for ( int i=0;i<curveCount;i++ )
                curves.put(m_waitAreaChart.getWaitAreaChart().getCurveLegend(i), new Integer(i));

		return curves;		
	}


// Gets the current time on the server.
    public Date getDate()
    {
        // A fresh Date on each call; getDetailStartTime and getDetailStartLong use it as the base
        // when no slider position exists.
        return new Date();
    }


// Gets wait class
    public String getWaitClass()
    {
        // A name set before the instance existed is resolved on the first read once it does; if
        // the lookup finds nothing, the raw name is returned and the next call tries again.
        if ((m_waitClass == null) && (m_oraInstance != null))
            _initWaitClass(m_waitClassName);

        return m_waitClass == null ? m_waitClassName : m_waitClass.getName();
    }


// Sets wait class.
    public void setWaitClass(String className)
    {
        // Stores the name either way and resolves it at once only when the instance is already
        // available.
        if (m_oraInstance == null)
            m_waitClassName=className;
        else
        {
            m_waitClassName=className;
            _initWaitClass(className);
        }
    }


// Gets whether this page is for 'User I/O' wait class.
    public boolean getIsUserIOWaitClass()
    {
        // An exact, case-sensitive comparison against the resolved class name, or the raw name
        // when resolution failed.
        return "User I/O".equals(getWaitClass());
    }


// Gets whether the top files bar and the table should be displayed.
    public boolean getShowTopFiles()
    {
        // The file bar and file table are shown for User I/O and for the overview page.
        return getIsUserIOWaitClass() || isOverview(); 
    }


/*
 * Gets whether the top objects pie and the table should be displayed.
 *
 */
	public boolean getShowTopObj()
	{
		// Objects need the same class condition as files, plus a connection at version 10 or
		// higher.
		return (getIsUserIOWaitClass() || isOverview()) && getConnection().isVersionEqualOrHigher("10");
	}


	public boolean getShowDroplist()
	{
		// The droplist shows if any one of the three conditions holds, so every version-10
		// connection shows it.
		return getIsUserIOWaitClass() || isOverview() || getConnection().isVersionEqualOrHigher("10");
	}


// Gets master area chart series.
    public WaitEventAreaChart getWaitAreaChart()
    {
		WaitEventAreaChart chart=null;
		
		if (m_waitAreaChart != null)
		{
			// The chart name is reassigned on every call, before the chart is handed to the page.
			chart=m_waitAreaChart.getWaitAreaChart();
			chart.setChartName("historical.waitEventAreaChart");
		}

		return chart;
		 
    }


// Gets the top sql pie.
    public WaitDetailsPieJspBean getSqlPie()
    {
        return m_sqlPie;
    }
    
    
// Gets the top sql table.
    public WaitDetailsTableJspBean getSqlTable()
    {
        return m_sqlTable;
    }


// Gets the top session pie.
    public WaitDetailsPieJspBean getSessionPie()
    {
        return m_sessionPie;
    }
    
    
// Gets the top session table.
    public WaitDetailsTableJspBean getSessionTable()
    {
        return m_sessionTable;
    }


// Gets the top files bar.
    public WaitDetailsFileBarJspBean getFileBar()
    {
        return m_fileBar;
    }


// Gets the top files table.
    public WaitDetailsTableJspBean getFileTable()
    {
        return m_fileTable;
    }


// Gets the top objects pie.
    public WaitDetailsPieJspBean getObjPie()
    {
        return m_objPie;
    }


// Gets the top objects table.
    public WaitDetailsTableJspBean getObjTable()
    {
        return m_objTable;
    }


// Gets the top services table.
    public WaitDetailsTableJspBean getServiceTable()
    {
        return m_serviceTable;
    } 


// Gets the top modules table.
    public WaitDetailsTableJspBean getModuleTable()
    {
        return m_moduleTable;
    }


// Gets the top actions table.
    public WaitDetailsTableJspBean getActionTable()
    {
        return m_actionTable;
    }

    
// Gets localized page header.
    public String getHeader()
    {
        // The message class is loaded once, cached in the static field and used only for its name,
        // which selects the bundle. CPU is tested before overview, so a "CPU Used" class never
        // gets the overview header.
        ResourceBundle rb=ResourceBundle.getBundle(
				(dbMsgClass == null ? dbMsgClass=classForName("oracle.sysman.db.rsc.inst.DBMsg") : dbMsgClass).getName(), 
				getLocale() );

        if (isCpu())
            return rb.getString("ACTIVE_SESSIONS_WORKING_CPU");
        else if (isOverview()) 
        	return rb.getString("ACTIVITY_DETAILS");
        else
        	return MessageFormat.format(rb.getString("ACTIVE_SESSIONS_WAITING"), new Object[] { getWaitClass() });
    } 
    
    
// Gets localized sample count message.
    public String getSampleCountMessage()
    {
		// Loads or refreshes the detail data before m_samples is read; the -1 initial value is
		// clamped to 0 for display.
		_initializeDetail();
		
        ResourceBundle rb=ResourceBundle.getBundle(
			(statspackMsgClass == null ? statspackMsgClass=classForName("oracle.sysman.db.rsc.inst.StatspackMsg") : statspackMsgClass).getName(), 
			getLocale() );

        return MessageFormat.format(rb.getString("WAITCLASS_SAMPLECOUNT_LABEL"), new Object[] {new Long(Math.max(m_samples, 0))});
    }


// Gets 'HIST_CUST', the custom preset.
    public String getRefreshChoice()
    {
        // The page always runs the custom historical preset, so the setter below discards its
        // input.
        return "HIST_CUST";
    }

// Sets custom preset string (is not necessary in this page).
    public void setRefreshChoice(String preset)
    {
    }


// Gets master interval plotted on the area chart
    public Interval getMasterInterval()
    {
        synchronized (_getMasterLock())
        {
			// Read under the same lock that setMasterInterval and _doGetMasterData hold while they
			// write.
			return m_masterInterval[0];
        }
    }
    
    
// Sets master interval to be plotted on the area chart
    public void setMasterInterval(Interval interval)
    {
        synchronized (_getMasterLock())
        {
			m_masterInterval[0]=interval;
        }
    }

	/**
	 * Returns array of two elements: snap ids for the start and end of the interval
	 * bounding this.getDetailInterval().
	 * If return value is null, then no values are available.
	 */
	 public long[] getSnapIdsForDetailInterval()
	 {
		// Gives null when there is no detail interval, when the bounding interval cannot be
		// obtained, or when either snapshot id lookup throws; otherwise it gives both ids.
		long result[]=null;

		Interval selection=getDetailInterval();

		if (selection != null)
		{
			Interval boundingInterval=null;

			try
			{
				// A failing lookup is handled the same way as an absent bounding interval.
				boundingInterval=m_oraInstance.getBoundingInterval(selection);
			}
			catch (Exception e)
			{
				boundingInterval=null;
			}

			if (boundingInterval != null)
			{
				result=new long[2];

				try
				{
					result[0]=m_oraInstance.getSnapIdForTimestamp(boundingInterval.getStartTime());
					result[1]=m_oraInstance.getSnapIdForTimestamp(boundingInterval.getEndTime());
				}
				catch (Exception e)
				{
					// Discards a partially filled array, so callers get either both ids or none.
					result=null;
				}
			}

		}
		return result;
	 }
	

// Gets detail interval.
    public Interval getDetailInterval()
    {
        synchronized (_getDetailLock())
        {
            return m_detailInterval[0];
        }
    }

    
// Sets the detail interval
    public void setDetailInterval(Interval interval)
    {
        synchronized (_getDetailLock())
        {
            m_detailInterval[0]=interval;

// debug start
				ExceptionLogger logger=new ExceptionLogger(_LOG_CATEGORY);
				// The new selection is logged only when debug logging is on.
				if (logger.isDebugEnabled())
					logger.debug("New detail interval selection is ["+interval+"]");
// debug end
        }
    }


// Gets detail interval sample count.
    public long getDetailSampleCount()
    {
        synchronized (_getDetailLock())
        {
            // Read under the detail lock, the same lock updateSlider holds while it updates the
            // total.
            return m_samples;
        }
    }


    public long getDetailWaitTime()
    {
        synchronized (_getDetailLock())
        {
            return m_waitTime;
        }
	}

	
// Updates slider range.
    public void updateSlider(Long sliderLeft, Long sliderRight) throws Exception
    {
       	// When the connection reports feature 0 as enabled, the slider is placed at the given
       	// bounds and the detail interval and all detail views are recomputed; otherwise only the
       	// slider is reset.
       	if (getConnection().isFeatureEnabled(0))
		{
	        Long mark=m_waitAreaChart.setSlider(true, null, null, sliderLeft, sliderRight);

    	    synchronized (_getDetailLock())
        	{
	            // The detail window ends at the mark the chart returns; with a 1,800,000 ms detail
	            // window, a mark at 10:30 gives 10:00–10:30.
	            m_detailInterval[0]=_computeDetailInterval(mark.longValue());
				
				// The order matters: in the non-overview branch, _updateTables reuses the
				// actionables of the session and SQL pies, the resources of the object pie and the
				// files of the bar, so those must be refreshed first. The overview tables query
				// their data directly, so the pies are skipped there.
				if (!isOverview())
					_updatePies();

				_updateBars();
				_updateTables();

				// Without a resolved class, the totals keep their previous values.
				if (m_waitClass != null)
				{
					m_samples=(long)m_waitClass.getActionableWaitCount(m_detailInterval[0]).getSum();
					m_waitTime=(long)m_waitClass.getActionableWaitTime(m_detailInterval[0]).getSum();
				}
			}
		}
		else
		{
			// The slider bounds are cleared but the detail interval is left as it was.
			m_waitAreaChart.setSlider(true, null, null, null, null);
		}
    }


// Right Arrow button is never disabled
	public boolean isStuckRight()
	{
		return false;
	}
	
	 
    /**
     * Returns the historical time interval to be plotted: the master interval,
     * or the last master window if no master interval is set.
     */
    public TimeInterval getTimeInterval()
    {
		// Without a master interval, the window is the 24 hours ending now; for example, if now is
		// 12:00 today it spans 12:00 yesterday to 12:00 today.
		long endTime;
		long startTime;

		synchronized ( _getMasterLock() )
		{
			Interval interval = getMasterInterval();

			if (interval != null)
			{
				endTime=interval.getEndTime().getTime();
				startTime=interval.getStartTime().getTime();
		   }
		   else
		   {
				endTime=System.currentTimeMillis();
				startTime=endTime-HIST_MASTER_WINDOW_MILLI; 
		   }
		}

		return new TimeInterval(getLocale(), new Timestamp(startTime), new Timestamp(endTime));

    }


    /**
     * Sets the historical time interval to be plotted; ignored here.
     */
    public void setTimeInterval(TimeInterval interval)
    {
    }


    /**
     * Gets historical data for the master interval.
     */
    public void doGetData() throws Exception
    {
    	// Not forced, so the master series are reloaded only when no master interval exists or the
    	// chart has no interval yet.
    	_doGetMasterData(false);
    }


	/**
	 * Rolls the master interval to the right by the given fraction of the master window.
	 */
    public void scrollRight(double fraction)
    {
		// The fraction applies to a fixed 24-hour step, so 0.5 moves the window 12 hours forward.
		roll(fraction);
    }


	/**
	 * Rolls the master interval to the left by the given fraction of the master window.
	 */
    public void scrollLeft(double fraction)
    {
		// Negates the fraction so that roll moves the window backward.
		roll(-1.0 * fraction);
    }

	/**
	 * Returns delta between two dates in milliseconds (start and end won't be interpreted and may get swapped).
	 */
	public static long getIntervalLengthInMilliSec(java.util.Date start, java.util.Date end)
	{
		long startMs=start.getTime();
		long endMs=end.getTime();

		// Gives the absolute difference, so arguments of 10:00 and 09:30 give 1,800,000 in either
		// order.
		return startMs > endMs ? startMs-endMs : endMs-startMs;
	}
	
	/**
	 * Returns Date advanced by the specified number of milliseconds. Negative values allowed. 
	 */
	 static public Date roll(Date date, long millis)
	 {
		Date rollOverDate;

		long dateInMillis=date.getTime();

		// A negative millis value moves the date backward.
		rollOverDate=new Date(dateInMillis+millis);

		return rollOverDate;
	 }

	/**
	 * Rolling master interval to the calculated right (>0) or left (<0) step. Returns true on success, false on error.
	 */
	private boolean roll(double fraction)
	{
		boolean succeeded=false;

		Locale locale=getLocale();
		DateFormat dfDate=DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, locale);

		DateFormat dfDD_MM_YY=DateFormat.getDateInstance(DateFormat.SHORT, locale);
		DateFormat dfHHmm=DateFormat.getTimeInstance(DateFormat.SHORT, locale);

		Date startDate=new Timestamp(getMasterInterval().getStartTime().getTime());
		Date endDate=new Timestamp(getMasterInterval().getEndTime().getTime());

		// The step and window length are fixed at 24 hours, whatever the current master interval
		// length.
		long intervalMilli2=86400000L;


// How many milliseconds to roll - it is negative number if rolling backward (to the left).
		long targetRollMilli=new Double(intervalMilli2*fraction).longValue();

// Have the new end Date advanced for the target number of milliseconds, then reset it based on specifics of each particular case
		Date newEndDate=roll(endDate, targetRollMilli);

// The new start is one master window before the new end
		Date newStartDate=roll(newEndDate, (long)(-1.0 * intervalMilli2));

// Finally, need to know current date
		Date now=new java.util.Date();

		// Clamping keeps the window 24 hours long. For example, end 12:00 rolled by 0.25 gives
		// 18:00; if it is now 15:00, the window becomes 15:00 yesterday to 15:00 today.
		if (newEndDate.getTime() > now.getTime())
		{
// Don't roll past the current server time

			newEndDate=now;
			newStartDate=roll(newEndDate, (long)(-1.0 * intervalMilli2));
		}

        Date firstSnapshot=new java.util.Date();
       	try
    	{
			// Element 0 of the snapshot timestamp array serves as the earliest allowed start; a
			// failed lookup is only logged.
			firstSnapshot=new Date(m_oraInstance.getSnapshotTimestamps()[0].getTime());
		}
		catch (Exception e)
		{
			ExceptionLogger logger=new ExceptionLogger(_LOG_CATEGORY);
			logger.logStackTrace(e);
	    }
	    
// Now check we're not, eventually, rolling past the first snapshot
		if (newStartDate.getTime() < firstSnapshot.getTime())
		{
			newStartDate=firstSnapshot;
			newEndDate=roll(newStartDate, intervalMilli2);
		}

        // The new window is stored first, because the forced _doGetMasterData rebuilds the chart
        // from getTimeInterval, which reads the master interval.
        setMasterInterval(new Interval(new Timestamp(newStartDate.getTime()), new Timestamp(newEndDate.getTime()) ));

    	try
    	{
			boolean doGetDetail=_doGetMasterData(true);

			// The detail views are refreshed only when the master reload had to move the detail
			// interval; any failure is logged and makes roll return false.
			if (doGetDetail)
				_doGetDetailData(true);
				
			succeeded=true;
		}
		catch (Exception e)
		{
			ExceptionLogger logger=new ExceptionLogger(_LOG_CATEGORY);
			logger.logStackTrace(e);
	    }

		return succeeded;
	}


	/*
	 * Initializes the detail by retrieving data and plotting
	 * Calls _doGetDetailData(boolean).
	 */
    /*package*/ 
    	void _initializeDetail()
    {
        // The locks are taken in the same master-then-detail order as _doGetMasterData, so no code
        // path holds both in the opposite order. Failures are logged and never thrown to the page.
        synchronized (_getMasterLock())
        {
            synchronized (_getDetailLock())
            {
                            try
                            {
                                _doGetDetailData(false);
                            }
                            catch (Exception e)
                            {
            					ExceptionLogger logger=new ExceptionLogger(_LOG_CATEGORY);

            					if (logger.isErrorEnabled())
            				       	logger.logStackTrace(e);
                            }
            }
        }
    }

    /*package*/ 
    	Object _getMasterLock()
    {
        // The final interval arrays double as the monitors that guard their own contents.
        return m_masterInterval;
    }

    /*package*/ 
    	Object _getDetailLock()
    {
        return m_detailInterval;
    }

    /*
     * Updates the aas series for the master interval
     *
     * @param changed forces the master data to be reloaded
     * @return true if the detail interval was recomputed
     */
    /*package*/ 
    	boolean _doGetMasterData(boolean changed) throws Exception
    {
        boolean result=false;

        synchronized (_getMasterLock())
        {
            Interval masterInterval=getMasterInterval();

            // The series are rebuilt when forced, when no master interval exists, or when the
            // chart has never been given an interval.
            if ((masterInterval == null) || changed || (m_waitAreaChart.getInterval() == null) )
            {
                Interval interval = getTimeInterval().getInterval();
    
			    m_waitAreaChart.setInterval(interval);

				// The overview plots every wait class including CPU, after the instance validates
				// that data is available for the interval. A specific class plots its classified
				// waits, and CPU plots its own single profile.
				if (isOverview())
				{
					m_oraInstance.validateAvailable(interval, true);

					OraWaitClass[] classes=m_oraInstance.getWaitClassificationWithCPU();

					m_waitAreaChart.setWaitClasses(classes);
				}
				else
				{
					OraWaitProfile classes[]=
						isCpu() ?
							new OraWaitProfile[] { m_waitClass } :
							m_oraInstance.getClassifiedWaits(m_waitClass, interval);

					m_waitAreaChart.setClassifiedWaits(classes);
				}

				// The master interval is replaced by what the chart actually plotted, so it can
				// differ from the requested interval.
				setMasterInterval(m_waitAreaChart.getPlottedInterval());
				masterInterval=getMasterInterval();
            }
    
            synchronized (_getDetailLock())
            {
                // A missing detail interval, or one no longer inside the master interval, becomes
                // the window ending at the master end, and true is returned so callers know to
                // refresh the detail views.
                if ((m_detailInterval[0] == null) || !(masterInterval.includes(m_detailInterval[0])))
                {
					long mark=masterInterval.getEndTime().getTime();
                    m_detailInterval[0]=_computeDetailInterval(mark);
                    result=true;
                }
            }
        }
        return result;
    }

    /*package*/ 
    	void _doGetDetailData(boolean changed) throws Exception
    {
        synchronized (_getMasterLock())
        {
            synchronized (_getDetailLock())
            {
                // The slider is pushed to the current detail bounds when the master step just
                // moved the detail interval or when the caller forces a refresh; updateSlider then
                // refreshes all detail views.
                if (_doGetMasterData(false) || changed)
                    updateSlider(new Long( m_detailInterval[0].getStartTime().getTime() ),
                    	new Long( m_detailInterval[0].getEndTime().getTime()));
            }
        }
    }

    /*package*/
        static boolean _isValidActionable(OraActionable actionable)
	{
		// Valid only when the key has a first element that is non-null and non-empty: {"", "x"}
		// gives false, and a null or empty key gives false.
		boolean isValid=false;

		String key[]=actionable.getKey();

		if ((key != null) && (key.length > 0))
		{
			String value=key[0];
			isValid=(value != null) && !("".equals(value));
		}
		return isValid;
	}

    /*package*/
        static boolean _isValidResource(OraResource resource)
	{
		// Accepts every resource without reading the argument.
		return true;
	}

    private Interval _computeDetailInterval(long mark)
    {
		// The chart supplies the window length; a mark of 12:00 with a 30-minute window gives
		// 11:30–12:00.
		return new Interval(new Timestamp(mark-m_waitAreaChart.getDetailWindowMilli()), new Timestamp(mark));
    }

    private void _initWaitClass( String waitClassName )
    {
        m_waitClass=m_oraInstance.getWaitClass( waitClassName );

        // The name is cleared only on success; a failed lookup keeps it, so getWaitClass can fall
        // back to it and retry later.
        if (m_waitClass != null)
            m_waitClassName=null;
    }


    private void _updatePies()
    {
        // Each of the three pies has its own try block, so a failure is stored on that pie and
        // logged, and the remaining pies are still updated.
        OrderingSpecification order;
        
        order=new OrderingSpecification(_DETAIL_METRIC_SESSION, m_detailInterval[0]);

		m_sessionPie.setInterval(m_detailInterval[0]);

		try
		{
			OraSession[] sessionPieActionables=OraSession.getWaitingSessions(m_oraInstance, m_detailInterval[0], m_waitClass, order);

			m_sessionPie.setActionables(sessionPieActionables);
			m_sessionPie._countSamples(m_waitClass, order);
		}
		catch (Exception e)
		{
			m_sessionPie.setException(e);

	    	ExceptionLogger logger=new ExceptionLogger(_LOG_CATEGORY);

			if (logger.isErrorEnabled())
		       	logger.logStackTrace(e);
		}

        order=new OrderingSpecification(_DETAIL_METRIC_SQL, m_detailInterval[0]);

		m_sqlPie.setInterval(m_detailInterval[0]);

		try
		{
			OraSQL[] sqlPieActionables=OraSQL.getWaitingSQL(m_oraInstance, m_detailInterval[0], m_waitClass, order);

			m_sqlPie.setActionables(sqlPieActionables);
			m_sqlPie._countSamples(m_waitClass, order);
		}
		catch (Exception e)
		{
			m_sqlPie.setException(e);

	    	ExceptionLogger logger=new ExceptionLogger(_LOG_CATEGORY);

			if (logger.isErrorEnabled())
		       	logger.logStackTrace(e);
		}

        // The object query requests one more row than the pie's top count.
        order=new OrderingSpecification(_DETAIL_METRIC_OBJECT, m_detailInterval[0], m_objPie.getTopCount()+1);

		m_objPie.setInterval(m_detailInterval[0]);

		try
		{
			// Segments are fetched only for User I/O; other classes get an empty array.
			m_objPie.setResources(getIsUserIOWaitClass() ? OraSegment.getWaitedOnSegments(m_oraInstance, m_detailInterval[0], m_waitClass, order) : new OraSegment[0]);
			// The object pie reuses the session pie's sample count, so the session pie must be
			// updated before it.
			m_objPie.setSampleCount(m_sessionPie.getSampleCount());
		}
		catch (Exception e)
		{
			m_objPie.setException(e);

	    	ExceptionLogger logger=new ExceptionLogger(_LOG_CATEGORY);

			if (logger.isErrorEnabled())
		       	logger.logStackTrace(e);
		}
    }


    private void _updateTables()
    {
	    OrderingSpecification order=null;
		
		// The overview tables are filled at class level for each actionable type directly from the
		// instance. Everything sits in one try block, so a failure leaves the later tables
		// unchanged.
		if (isOverview())
		{

			try
			{
				m_sessionTable.setInterval(m_detailInterval[0]);
				m_sessionTable.setClassLevel(isOverview());
				m_sessionTable.setActionableWaits(
					OraActionable.getActionableWaitsOverview(m_oraInstance, (oraSessionClass == null ? oraSessionClass=classForName("oracle.sysman.emo.model.OraSession") : oraSessionClass), m_detailInterval[0]));

				m_sqlTable.setInterval(m_detailInterval[0]);
				m_sqlTable.setClassLevel(isOverview());
				m_sqlTable.setActionableWaits(
					OraActionable.getActionableWaitsOverview(m_oraInstance, (oraSQLClass == null ? oraSQLClass=classForName("oracle.sysman.emo.model.OraSQL") : oraSQLClass), m_detailInterval[0]));

				m_objTable.setInterval(m_detailInterval[0]);
				m_objTable.setClassLevel(isOverview());
				m_objTable.setActionableWaits(
					OraActionable.getActionableWaitsOverview(m_oraInstance, (oraSegmentClass == null ? oraSegmentClass=classForName("oracle.sysman.emo.model.OraSegment") : oraSegmentClass), m_detailInterval[0]));

				m_fileTable.setInterval(m_detailInterval[0]);
				m_fileTable.setClassLevel(isOverview());
				m_fileTable.setActionableWaits(
					OraActionable.getActionableWaitsOverview(m_oraInstance, (oraFileClass == null ? oraFileClass=classForName("oracle.sysman.emo.model.OraFile") : oraFileClass), m_detailInterval[0]));

				m_serviceTable.setInterval(m_detailInterval[0]);
				m_serviceTable.setClassLevel(isOverview());
				m_serviceTable.setActionableWaits(
					OraActionable.getActionableWaitsOverview(m_oraInstance, (oraServiceClass == null ? oraServiceClass=classForName("oracle.sysman.emo.model.OraService") : oraServiceClass), m_detailInterval[0]));

				m_moduleTable.setInterval(m_detailInterval[0]);
				m_moduleTable.setClassLevel(isOverview());
				m_moduleTable.setActionableWaits(
					OraActionable.getActionableWaitsOverview(m_oraInstance, (oraModuleClass == null ? oraModuleClass=classForName("oracle.sysman.emo.model.OraModule") : oraModuleClass), m_detailInterval[0]));

				m_actionTable.setInterval(m_detailInterval[0]);
				m_actionTable.setClassLevel(isOverview());
				m_actionTable.setActionableWaits(
					OraActionable.getActionableWaitsOverview(m_oraInstance, (oraActionClass == null ? oraActionClass=classForName("oracle.sysman.emo.model.OraAction") : oraActionClass), m_detailInterval[0]));
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		else
		{

			try
			{
		       	// The session and SQL tables expand the actionables already chosen by their pies,
		       	// the object and file tables use the object pie's resources and the bar's files,
		       	// and services, modules and actions are queried directly for the class.
		       	order=new OrderingSpecification(_DETAIL_METRIC_SESSION, m_detailInterval[0]);
				m_sessionTable.setInterval(m_detailInterval[0]);
		   		m_sessionTable.setActionableWaits(OraActionable.getActionableWaits(m_sessionPie.getActionables(), m_detailInterval[0], m_waitClass, order));

		       	order=new OrderingSpecification(_DETAIL_METRIC_SQL, m_detailInterval[0]);
				m_sqlTable.setInterval(m_detailInterval[0]);
		   		m_sqlTable.setActionableWaits(OraActionable.getActionableWaits(m_sqlPie.getActionables(), m_detailInterval[0], m_waitClass, order));

		       	order=new OrderingSpecification(_DETAIL_METRIC_OBJECT, m_detailInterval[0]);
				m_objTable.setInterval(m_detailInterval[0]);
		   		m_objTable.setActionableWaits(getIsUserIOWaitClass() ? OraResource.getActionableWaits(m_objPie.getResources(), m_detailInterval[0], m_waitClass, order) : new OraActionableWait[0]);

		       	order=new OrderingSpecification(_DETAIL_METRIC_FILE, m_detailInterval[0]);
				m_fileTable.setInterval(m_detailInterval[0]);
		   		// Unlike the other detail queries, the file table passes a null wait class.
		   		m_fileTable.setActionableWaits(getIsUserIOWaitClass() ? OraResource.getActionableWaits(m_fileBar.getFiles(), m_detailInterval[0], null, order) : new OraActionableWait[0] );

		       	m_serviceTable.setInterval(m_detailInterval[0]);
		   		m_serviceTable.setActionableWaits(OraService.getServiceWaits(m_oraInstance, m_waitClass, m_detailInterval[0]));

		       	m_moduleTable.setInterval(m_detailInterval[0]);
				m_moduleTable.setActionableWaits(OraModule.getModuleWaits(m_oraInstance, m_waitClass, m_detailInterval[0]));

				m_actionTable.setInterval(m_detailInterval[0]);
				m_actionTable.setActionableWaits(OraAction.getActionWaits(m_oraInstance, m_waitClass, m_detailInterval[0]));
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
    }

    private void _updateBars()
    {
        // Requests one more row than the bar's top count; files are fetched only for User I/O, and
        // a failure is stored on the bar and logged.
        OrderingSpecification order=new OrderingSpecification(_DETAIL_METRIC_FILE, m_detailInterval[0], m_fileBar.getTopCount()+1);

		m_fileBar.setInterval(m_detailInterval[0]);

		try
		{
			m_fileBar.setFiles(getIsUserIOWaitClass() ? OraFile.getWaitedOnFiles(m_oraInstance, m_detailInterval[0], m_waitClass, order) : new OraFile[0]);
		}
		catch (Exception e)
		{
			m_fileBar._setException(e);

	    	ExceptionLogger logger=new ExceptionLogger(_LOG_CATEGORY);

			if (logger.isErrorEnabled())
		       	logger.logStackTrace(e);
		}
    }

    public String getDetailIntervalHeader()
    {
        ResourceBundle rb=ResourceBundle.getBundle(
			(dbMsgClass == null ? dbMsgClass=classForName("oracle.sysman.db.rsc.inst.DBMsg") : dbMsgClass).getName(), 
			getLocale() );

		// The header comes from one fixed key, whatever the actual detail window length.
		return rb.getString("HIST_30MIN_DETAIL_HDR");
    }

    public  String	getDetailStartTime()
    {
		// Formats the slider's left edge with a medium date and a full time; without a slider
		// position it uses the current time minus 30 minutes.
		DateFormat df=DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.FULL,getLocale());

		if (getWaitAreaChart().getSliderLeft() == null)
			return df.format(new Date(getDate().getTime()-HIST_DETAIL_WINDOW_MILLI));
		else
			return df.format(new Date(((Long)getWaitAreaChart().getSliderLeft()).longValue()));
	}

	public  long	getDetailStartLong()
	{
		// The same fallback as getDetailStartTime, given as epoch milliseconds.
		if (getWaitAreaChart().getSliderLeft() == null)
			return getDate().getTime()-HIST_DETAIL_WINDOW_MILLI;
		else
			return ((Long)getWaitAreaChart().getSliderLeft()).longValue();

	}

	/**
	 * Always 1,800,000 ms, i.e. 30 minutes.
	 */
	public  long getDetailIntervalLength(){ return HistoricalWaitDetails.HIST_DETAIL_WINDOW_MILLI; }

    public	boolean	getUseSVG(){ return m_useSVG; }

	public	void	setUseSVG(boolean useSVG){ m_useSVG=useSVG; }

	public	boolean	getNotUseSVG(){ return !m_useSVG; }

	/**
	 * Loads the master data as a side effect; any failure hides the chart and is logged only at
	 * debug level.
	 */
	public	boolean	getShowChart()
	{
	    boolean showChart;

		try
		{
			doGetData();
			showChart=m_waitAreaChart.getShowChart();
		}
   		catch (Exception e)
		{
			ExceptionLogger logger=new ExceptionLogger(_LOG_CATEGORY);
			if (logger.isDebugEnabled())
		
				logger.debug(e+": "+e.getMessage());		
			
			showChart=false;
		}

		return showChart;
	}
	
	public boolean isCpu()
	{
		// Compares the resolved class name, unlike isOverview, which reads the stored raw name.
		return "CPU Used".equals(getWaitClass());
	}

	public boolean isOverview()
	{
        // True only while m_waitClassName still holds "Overview", that is, while no wait class
        // lookup has cleared it.
        return "Overview".equals(m_waitClassName);
	}


	public boolean getIsSvrMan()
	{
		// Reports whether the connection is at version 10 or higher.
		return getConnection().isVersionEqualOrHigher("10");
	}


	public String getTabName()
	{
		return m_tabName == null ? "" : m_tabName;
	}

/** Sets the name of the selected tab.
 */
	public void setTabName(String tabName)
	{
		m_tabName=tabName;
	}


// Replaces Class.forName() in lazy initialization context.
    static Class classForName(String className)
    {
        // Converts the checked ClassNotFoundException into NoClassDefFoundError, an Error, so the
        // lazy-loading expressions need no try block.
        try
		{
        	Class result=Class.forName(className);
	        return result;
        }
		catch (ClassNotFoundException e)
		{
	        throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
