package oracle.sysman.emo.adm.instance.scheduler.sch;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.TimeZone;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.ArrayDataSet;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleConnection;
import oracle.sql.TIMESTAMPTZ;
import oracle.sysman.db.adm.util.SearchKeyUtils;
import oracle.sysman.db.util.GenDataObjectList;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * The ScheduleBean allows the user to select a schedule pattern. Its
 * properties are bound to the UI Components and define the model.
 * 
 * We provide utility functions to serialize the schedule information to 
 * Oracle Database types in String format.
 */
public class ScheduleBean implements Cloneable
{
	// Cached class objects
	static Class scheduleBeanClass;
	static Class sdkUiMsgClass;
	static Class scheduleMsgClass;

	/**
	 * The class object is looked up by name and cached in scheduleBeanClass, so the logger
	 * category is named after this class.
	 */
	private static final Category s_log 
			= Category.getInstance( scheduleBeanClass  == null ? 
                scheduleBeanClass = loadClass( "oracle.sysman.emo.adm.instance.scheduler.sch.ScheduleBean" ) : 
                scheduleBeanClass );

	public static final String BEAN_NAME = "scheduleBean";

	public static final String NOW  = "now";
	public static final String LATER = "later";

	public static final String ONE_TIME_ONLY = "oneTimeOnly";
	public static final String BY_SECONDS = "bySeconds";
	public static final String BY_MINUTES = "byMinutes";
	public static final String BY_HOURS = "byHours";
	public static final String BY_DAYS = "byDays";
	public static final String BY_WEEKS = "byWeeks";
	public static final String BY_MONTHS = "byMonths";
	public static final String BY_YEARS = "byYears";

	public static final String INDEFINITE = "indefinite";
	public static final String CUSTOM = "custom";


	public static final String DAY_OF_WEEK_PREFIX = "dayOfWeek";
	public static final String DAY_OF_MONTH_PREFIX = "dayOfMonth";
	public static final String VALUE = "value";
	public static final String NAME = "name";
	public static final String CHECKED = "checked";
	public static final String TEXT = "text";
	public static final String VAL = "val";
	public static final String DATE_FORMAT = "MMM-dd-yyyy";
	public static final String DATE_FORMAT2 = "MM-dd-yyyy";
	public static final String AM_VALUE = "AM_VALUE";
	public static final String PM_VALUE = "PM_VALUE"; 

	private static final String TZ_DATE_TIME_FORMAT = "YYYY-MM-DD HH24:MI:SS";
	private static final String TZ_DATE_FORMAT = "YYYY-MM-DD";

	// These variables are for the time zone popup
	public static final String TZ_FORM_DEST = "tzFormDest";
	public static final String SEL_TZ_DEST = "selectTimeZoneDest";
	public static final String SEL_TZ_URL = "selectTimeZoneURL";
	public static final String SEL_TZ = "selectTimeZone";
	public static final String CHG_TZ_SEARCH = "changeTZSearch";
	public static final int BLOCK_SIZE = 10;
	public static final String DO_SUBMIT = "doSubmit";
	public static final String TZ_TAB = "tzTab";
	public static final String TZO_TAB = "tzoTab";

	public static final String SELECT_TZ_PAGE = 
		"database/instance/scheduler/schedule/selectTimeZone";

	public static final String OFFSET = "offset";
	public static final String REGION = "region";

	// Initialization variables
	private Locale m_locale = Locale.getDefault();
	private OracleConnection m_conn;
	private String m_formName;
	private String m_scheduleType = NOW;
	private String m_repeatType = ONE_TIME_ONLY;
	private String m_oldRepeatType = ONE_TIME_ONLY;
	private String m_repeatUntilType = CUSTOM;
	private boolean m_showOneTimeOnlyRepeatType = true;
	private int m_tzMinuteOffset;

	// Schedule specific variables
	private java.util.Calendar m_startDate;
	private java.util.Calendar m_endDate;
	private int m_repeatCount = 1;
	private ArrayDataSet m_repeatChoicesSB = null;  // static list for this bean.
	private HashMap m_daysOfWeek = new HashMap(7);
	private HashMap m_daysOfMonth = new HashMap(33);
	private ArrayList m_monthOfDaysInYear = new ArrayList();
	private ArrayList m_dayOfDaysInYear = new ArrayList();
	private int m_durationHour = 1, m_durationMinute = 0;
	private boolean m_showDuration = false;
	private String[] m_intervals;

	// Timezone minutes
	private String[]  m_minutes;
	private String[]  m_seconds;

	private boolean m_showSeconds = true;

	/**
	 * s_hours[0] is "12" so that Calendar.HOUR value 0 displays as 12; indexes 1 to 11 hold their
	 * own numbers.
	 */
	private static final String[] s_hours = new String[12];
	/**
	 * The repeat arrays keep index 0 as an empty string for "not set", so each holds one entry
	 * more than its display counterpart.
	 */
	private static final String[] s_repeatHours = new String[13];
	static
	{
		for (int i = 1; i < 12; i++)
		{
			s_hours[i] = new Integer(i).toString();
			s_repeatHours[i] = s_hours[i];
		}
		s_hours[0] = "12";

		s_repeatHours[0] = "";
		s_repeatHours[12] = "12";
	}

	// String arrays to show the repeat hours, seconds and minutes.
	private static final String[] s_0_60 = new String[60];
	/**
	 * s_repeat_0_60 is s_0_60 shifted by one place: index 0 is "", index 1 is "00", index 60 is
	 * "59".
	 */
	private static final String[] s_repeat_0_60 = new String[61];
	static
	{
		for (int i = 0; i < 60; i++)
		{
			s_0_60[i] = new Integer(i).toString();
			if (i < 10)
			{
				// Values below ten get a leading zero so the lists sort and align as two digits,
				// e.g. 7 becomes "07".
				s_0_60[i] = "0" + s_0_60[i]; // Prepend a 0
			}
			s_repeat_0_60[i+1] = s_0_60[i];
		}
		s_repeat_0_60[0] = "";
	}

	/**
	 * Every fifth entry of s_0_60: "00", "05", ... "55".
	 */
	private static final String[] s_0_60_by_5 = new String[12];
	private static final String[] s_repeat_0_60_by_5 = new String[13];
	static
	{
		for (int i = 0; i < 12; i++)
		{
			// s_0_60 must be filled before this block, which is why the static blocks keep this
			// order.
			s_0_60_by_5[i] = s_0_60[i * 5];
			s_repeat_0_60_by_5[i+1] = s_0_60_by_5[i];
		}
		s_repeat_0_60_by_5[0] = "";
	}

	private static final String[] s_timeZones;
	static
	{
		ArrayList tzs = new ArrayList();
		String[] ids = TimeZone.getAvailableIDs();
		for (int i=0; i<ids.length; i++)
		{
			String id = ids[i];
			try
			{
				TimeZone tz = TimeZone.getTimeZone(id);
				int offset = tz.getRawOffset();
				// Offsets are whole minutes; raw offsets map to strings such as "GMT +5:30" or
				// "GMT -8:00", and zones sharing an offset collapse into one entry.
				String tzStr = ScheduleBean.s_GMT + 
						ScheduleBean._getOffsetString(offset/(60*1000));
				if (!tzs.contains(tzStr))
				{
					tzs.add(tzStr);
				}
			}
			catch(Exception e)
			{
				// Should not happen.
				if (s_log.isEnabledFor(Priority.INFO))
				{
					s_log.info("Error using timezone:" + id + "-- skipping this timezone.");
				}
			}
		}
		// Collected in a list so that we do not duplicate timezones.
		s_timeZones = (String[])tzs.toArray(new String[0]);
	}

	/**
	 * s_GMT is read by the static block above before this line runs in textual order; being a
	 * compile-time constant string, it is inlined, so the block never sees null.
	 */
	public static final String s_GMT = "GMT ";


	// Bind vars
	private GenDataObjectList m_dayInYearRow = new GenDataObjectList(false);
	private GenDataObjectList m_monthChoices = null;
	private String m_repeatHr = "";
	private String m_repeatMin = "";
	private String m_repeatSec = "";
	private String m_repeatAMPM = AM_VALUE;

	private int m_dbTimeZone = -1;
	private GenDataObjectList m_timeZones = null;
	private boolean m_showTimeZone = true;

	private boolean m_useAllTimeZones = false;
	private String m_timeZone = null; // the actual timezone that the user has selected 

	// Time zone popuplist
	private GenDataObjectList m_tzList = null;
	private int m_tzVal = 1;
	private String m_tzSearchVal = "";
	private boolean m_bTimeZoneSearch = true;	

	// Time zone offset popuplist
	private GenDataObjectList m_tzoList = null;
	private int m_tzoVal = 1;
	private String m_timeZoneType = REGION;

	/**
	 * ScheduleBean
	 */
	public ScheduleBean( String formName )
	{
		// Default granularity: minutes in steps of one, seconds in steps of five.
		m_minutes = s_0_60;
		m_seconds = s_0_60_by_5;
		m_formName = formName;
		// Sets m_tzMinuteOffset to the JVM's current offset; init may overwrite it.
		_setDefaultTimeZone();
		// Builds the yearly table with just the empty trailing row, since both day-in-year lists
		// start empty.
		refreshDayInYearRow();
	}

	/**
	 * tzMinuteOffset is minutes from GMT, with -1 meaning no offset. defaultTime resets the zone,
	 * start and end to now before any given dates are applied, so non-null startDate and endDate
	 * still win.
	 */
	public void init( String scheduleType, String repeatType,
		String repeatUntilType, int tzMinuteOffset,
		java.util.Calendar startDate, java.util.Calendar endDate, 
		boolean defaultTime)
	{
		m_scheduleType = scheduleType;
		m_repeatType = repeatType;
		m_repeatUntilType = repeatUntilType;
		m_tzMinuteOffset = tzMinuteOffset;
		if ( defaultTime ) 
		{
			_setDefaultTime();
			if ( tzMinuteOffset != -1 )
			{
				m_tzMinuteOffset = tzMinuteOffset;
			}
		}

		if ( startDate != null ) 
		{
			m_startDate = startDate;
		}
		// An end date is kept only for repeating schedules with a custom end; otherwise m_endDate
		// stays as it was, which may be null.
		if ( !repeatType.equals( ONE_TIME_ONLY ) &&
			repeatUntilType.equals( CUSTOM ) &&
			endDate != null ) 
		{
			m_endDate = endDate;
		}
		refreshDayInYearRow();
	}

	public void init( String scheduleType, String repeatType,
				String repeatUntilType, 
				String timeZone, Calendar startDate, 
				Calendar endDate, 
				boolean defaultTime)
	{
		// Passing -1 as the minute offset makes the timestamp builders use the named zone in
		// m_timeZone instead of a numeric offset.
		init( scheduleType, repeatType, repeatUntilType, -1, startDate, endDate, defaultTime);
		m_timeZone = timeZone; 
		// These flags are set after the delegated init so they are not reset by it;
		// m_useAllTimeZones switches the getters to m_timeZone.
		m_useAllTimeZones = true;
		m_showTimeZone = false;
	}

	public void init( String scheduleType, String repeatType,
				String repeatUntilType, 
				String timeZone, Calendar startDate, 
				Calendar endDate, 
				boolean defaultTime, String duration) throws SQLException
	{
		// duration must parse as an int number of minutes, or _saveDuration throws
		// NumberFormatException.
		init( scheduleType, repeatType, repeatUntilType, -1, startDate, endDate, defaultTime);
		this._saveDuration(duration);
		// Rebuilt again here; the call inside the delegated init already did so, and the lists are
		// unchanged.
		refreshDayInYearRow();
		m_timeZone = timeZone; 
		m_useAllTimeZones = true;
		m_showTimeZone = false;
	}

	// Accessors and modifiers

	/**
	 * Returns the OracleConnection to the bean
	 *
	 * @return The OracleConnection attribute
	 */
	public OracleConnection getConnection()
	{
		return m_conn;
	}

	/**
	 * Sets the OracleConnection for the bean
	 *
	 */
	public void setConnection( OracleConnection conn )
	{
		m_conn = conn;
	}

	public void setLocale( Locale locale )
	{
		m_locale = locale;
	}

  	public Locale getLocale()
	{
		return m_locale;
	}

	public String getFormName()
	{
		return m_formName;
	}

	public void setFormName( String formName )
	{
		m_formName = formName;
	}

	/**
	 * Change the minutes string array to 12 entries to specify the
	 * time in 5 minute granularity, and hide the seconds.
	 * NOTE: Always call this method before init method for
	 * proper behavior.
	 */
	public void set5MinuteAccuracy()
	{
		m_minutes = s_0_60_by_5;
		m_showSeconds = false;
	}

	/**
	 * Enables you to specify if the seconds should be shown or not.
	 * It controls the display of seconds in the UI.
	 */
	public void setShowSeconds( boolean showSeconds )
	{
		m_showSeconds = showSeconds;
	}

	/**
	 * Return the DateFormat object.
	 */
    protected DateFormat getDateFormat()
	{
		return DateFormat.getDateInstance( DateFormat.MEDIUM, getLocale() );
    }
  
    /**
     * Return the Date input tip for the current day.
     */
    public String getDateTip()
	{
		ResourceBundle bundle = ResourceBundle.getBundle( 
                    (sdkUiMsgClass == null ? sdkUiMsgClass = loadClass("oracle.sysman.emSDK.eml.SDKUIMsg") : sdkUiMsgClass).getName(), 
                    getLocale() ); 
		DateFormat fmt = DateFormat.getDateInstance( DateFormat.MEDIUM, getLocale() );
		String today = fmt.format( new java.util.Date() );
		// The message pattern receives today's date, formatted in the bean's locale, as argument
		// {0}.
		return MessageFormat.format( bundle.getString("DATE_INPUT_TIP_CUSTOM"), today );
    }


	/**
	 * Returns a string representing the start time stamp with time zone type.
	 */
	public String getStartTIMESTAMPTZStr()
	{
		if ( m_useAllTimeZones ) 
		{
			// A zone that does not parse as an offset is treated as a region name and gets the TZR
			// format mask.
			boolean regionTimeZone = isRegionTimeZone(m_timeZone);
			return _createToTIMESTAMPTZStr( 
				_constructTIMESTAMPTZ( m_startDate, -1, true, getShowStartTime(), m_timeZone ), 
				true, getShowStartTime(), regionTimeZone );
		}
		else
		{
			// The offset is written only when m_showTimeZone is set; the time part is written only
			// for one-time and second, minute or hour repeats.
			return _createToTIMESTAMPTZStr( 
				_constructTIMESTAMPTZ( m_startDate, m_tzMinuteOffset, m_showTimeZone, getShowStartTime(), m_timeZone ), 
				m_showTimeZone, getShowStartTime(), false );
		}
	}

	/**
	 * Returns a string representing the end time stamp with time zone type.
	 */
	public String getEndTIMESTAMPTZStr()
	{
		if ( m_useAllTimeZones ) 
		{
			boolean regionTimeZone = isRegionTimeZone(m_timeZone);
			return _createToTIMESTAMPTZStr( 
				_constructTIMESTAMPTZ( m_endDate, -1, true, getShowStartTime(), m_timeZone ), 
				true, getShowStartTime(), regionTimeZone );
		}
		else
		{
			return _createToTIMESTAMPTZStr( 
				_constructTIMESTAMPTZ( m_endDate, m_tzMinuteOffset, m_showTimeZone, getShowStartTime(), m_timeZone ), 
				m_showTimeZone, getShowStartTime(), false );
		}
	}

	/**
	 * Returns a clone of the ScheduleBean.
	 */
	public Object clone()
	{
		ScheduleBean clonedBean = null;
		try
		{
			clonedBean = (ScheduleBean)super.clone();
			clonedBean.m_daysOfWeek = (HashMap)m_daysOfWeek.clone();
			clonedBean.m_daysOfMonth = (HashMap)m_daysOfMonth.clone();
			clonedBean.m_monthOfDaysInYear = (m_monthOfDaysInYear == null) ? null : (ArrayList)m_monthOfDaysInYear.clone();
			clonedBean.m_dayOfDaysInYear = (m_dayOfDaysInYear == null) ? null : (ArrayList)m_dayOfDaysInYear.clone();
			if ( m_startDate != null )
			{
				clonedBean.m_startDate = (Calendar)m_startDate.clone();
			}
			if ( m_endDate != null )
			{
				clonedBean.m_endDate = (Calendar)m_endDate.clone();
			}
		}
		catch (CloneNotSupportedException ex)
		{
			// Should never happen.
		}
		return clonedBean;
	}

	/*********************************************************************************
	 *  Logic for all the nasty select time zone popuplist.
	 * 
	 ********************************************************************************/

	/**
	 * set the value of the search
	 */
	public void setTimeZoneSearch( boolean bTimeZoneSearch )
	{
		m_bTimeZoneSearch = bTimeZoneSearch;
	}

	/**
	 * get the value of the search
	 */
	public String getTzSearchVal()
	{
		return m_tzSearchVal;
	}

	/**
	 * set the value of the search
	 */
	public void setTzSearchVal( String tzSearchVal )
	{
		m_tzSearchVal = tzSearchVal;
	}

	/**
		 * Return the value that is to be used when paging the time zone poppulist
		 */
		public int getTimeZoneVal()
		{
			return m_tzVal;
		}

    /**
     * The minimum value of the time zone poppulist
     */
    public int getTimeZoneMinValue()
    {
      return 1;
    }

	/**
	 * Return the block size of the time zone poppulist
	 */
	public int getTimeZoneBlockSize()
	{
		// The list is built lazily on first use, which needs a connection; with none it stays
		// empty.
		if( null == m_tzList )
		{
			initTZList();
		}
		return m_tzList.getBlockSize();
	}


	/**
	 * Return the total number of time zones
	 */
	public int getTimeZoneMaxValue()
	{
		if( null == m_tzList )
		{
			initTZList();
		}
		return m_tzList.getMax();
	}

	/**
	 * Set the time zone list start
	 */
	public void setTimeZoneStart( int val )
	{
		int pageSize = m_tzList.getBlockSize();
		if( m_tzList.getMax() > pageSize )
		{
			m_tzList.setStart( val - 1 );
		}
		m_tzVal = val;
	}

	/**
	 * Initialize the list of time zones
	 */
	private void initTZList()
	{
		// Building the list always goes back to the first page.
		m_tzVal = 1;

		PreparedStatement pstmt = null;
		ResultSet rs = null;

		DictionaryData dictData;

		m_tzList = new GenDataObjectList();

		try
		{
			OracleConnection conn = getConnection();
			if ( conn != null )
			{		
				if (m_tzSearchVal != null && !"".equals(m_tzSearchVal) ) 
				{
					String sql = null;
					// A double-quoted search key is matched case-sensitively; otherwise tzname is
					// upper-cased before the like comparison, and SearchKeyUtils turns the key
					// into the pattern.
					if (SearchKeyUtils.isDoubleQuoted(m_tzSearchVal) )
					{
						sql = "select distinct tzname from v$timezone_names where tzname like ?";
					}
					else
					{
						sql = "select distinct tzname from v$timezone_names where upper(tzname) like ?";
					}
					pstmt = conn.prepareStatement(sql);
					pstmt.setString( 1, SearchKeyUtils.convertSearchKey(m_tzSearchVal));
				}
				else 
				{
					pstmt = conn.prepareStatement("select distinct tzname from v$timezone_names where upper(tzname) like ?");
					// With no search value, "%" matches every zone name.
					pstmt.setString( 1, "%" );
				}

				for (rs = pstmt.executeQuery(); rs != null && rs.next();)
				{
					dictData = new DictionaryData();
					dictData.put( NAME, rs.getString( 1 ));

					m_tzList.addItem( dictData );
				}
			}
		}
		catch( SQLException ex )
		{
		}
		finally
		{
			JDBCUtil.close( pstmt, rs );
		}

		m_tzList.setBlockSize( BLOCK_SIZE );
		m_tzList.setStart( m_tzVal - 1 );
		// The search flag is cleared so later getTimeZonesList calls reuse this list until
		// setTimeZoneSearch(true).
		m_bTimeZoneSearch = false;
	}


	/**
	 * Returns the list of time zones
	 */
	public DataObjectList getTimeZonesList()
	{
		// A pending search forces a new query even when a list exists.
		if( null == m_tzList || m_bTimeZoneSearch)
		{
			initTZList();
		}
		return m_tzList;
	}

	/**
	 * Returns the various column formats, to be applied to each column
	 */
	public DataObjectList getTimeZoneColFormats()
	{
		GenDataObjectList list = new GenDataObjectList(false);
		DictionaryData dictData = new DictionaryData();
		dictData.put("columnDataFormat", "textFormat");
		dictData.put("width", "100%");
		list.addItem(dictData);
		return list;
	}

	/**
	 * Returns the column (just the name) Header for the UI
	 */
	public DataObjectList getTimeZoneColHeader()
	{
		ResourceBundle bundle = ResourceBundle.getBundle(
					(sdkUiMsgClass == null ? sdkUiMsgClass = loadClass("oracle.sysman.emSDK.eml.SDKUIMsg") : sdkUiMsgClass).getName(), 
					getLocale() ); 
		GenDataObjectList list = new GenDataObjectList(false);
		DictionaryData dictData = new DictionaryData();
		dictData.put("text", bundle.getString("NAME"));
		list.addItem(dictData);
		return list;
	}

	/**********************************************************************
	 *
	 * time zone offsets
	 *
	 **********************************************************************/

	/**
	 * Return the value that is to be used when paging the time zone offset poppulist
	 */
	public int getTimeZoneOffsetVal()
	{
		return m_tzoVal;
	}

    /**
     * The minimum value of the time zone offset poppulist
     */
    public int getTimeZoneOffsetMinValue()
    {
      return 1;
    }

	/**
	 * Return the block size of the time zone offset poppulist
	 */
	public int getTimeZoneOffsetBlockSize()
	{
		if( null == m_tzoList )
		{
			initTZOList();
		}
		return m_tzoList.getBlockSize();
	}


	/**
	 * Return the total number of time zone offsets
	 */
	public int getTimeZoneOffsetMaxValue()
	{
		if( null == m_tzoList )
		{
			initTZOList();
		}
		return m_tzoList.getMax();
	}

	/**
	 * Set the time zone offset list start
	 */
	public void setTimeZoneOffsetStart( int val )
	{
		int pageSize = m_tzoList.getBlockSize();
		if( m_tzoList.getMax() > pageSize )
		{
			m_tzoList.setStart( val - 1 );
		}
		m_tzoVal = val;
	}

	/**
	 * Initialize the list of time zones (offsets)
	 */
	private void initTZOList()
	{
		m_tzoVal = 1;

		DictionaryData dictData;

		// Offset list entries come from the static s_timeZones and need no database.
		m_tzoList = new GenDataObjectList();

		for (int i=0, len = s_timeZones.length; i<len; i++)
		{
			dictData = new DictionaryData();
			dictData.put( NAME, s_timeZones[i] );

			m_tzoList.addItem( dictData );
		}

		m_tzoList.setBlockSize( BLOCK_SIZE );
		m_tzoList.setStart( m_tzoVal - 1 );
	}


	/**
	 * Returns the list of time zone offsets
	 */
	public DataObjectList getTimeZoneOffsetList()
	{
		if( null == m_tzoList )
		{
			initTZOList();
		}
		return m_tzoList;
	}

	/**
	 * Returns the various column formats, to be applied to each column
	 */
	public DataObjectList getTimeZoneOffsetColFormats()
	{
		GenDataObjectList list = new GenDataObjectList(false);
		DictionaryData dictData = new DictionaryData();
		dictData.put("columnDataFormat", "textFormat");
		dictData.put("width", "100%");
		list.addItem(dictData);
		return list;
	}

	/**
	 * Returns the column (just the name) Header for the UI
	 */
	public DataObjectList getTimeZoneOffsetColHeader()
	{
		ResourceBundle bundle = ResourceBundle.getBundle(
					(sdkUiMsgClass == null ? sdkUiMsgClass = loadClass("oracle.sysman.emSDK.eml.SDKUIMsg") : sdkUiMsgClass).getName(), 
					getLocale() ); 
		GenDataObjectList list = new GenDataObjectList(false);
		DictionaryData dictData = new DictionaryData();
		dictData.put("text", bundle.getString("NAME"));
		list.addItem(dictData);
		return list;
	}

	/*
	 * Used to indicate whether a regional timezone is selected
	 */
	public String getTimeZoneType()
	{
		return m_timeZoneType;
	}

	/**
	 * Used to indicate whether a regional timezone is selected
	 */
	public void setTimeZoneType( String timeZoneType )
	{
		m_timeZoneType = timeZoneType;
	}


	/*********************************************************************************
	 *  Logic for all the nasty date picker
	 ********************************************************************************/

	public int getRepeatCount()
	{
		return getRepeatCountSB();
	}

	public String getScheduleTypeSB()
	{
		return m_scheduleType;
	}

	public void setScheduleTypeSB( String scheduleType ) 
	{
		m_scheduleType = scheduleType;
	}

	public String getRepeatTypeSB()
	{
		return m_repeatType;
	}

	/**
	 * The previous type is kept because bindData binds the checkbox state of the old type when the
	 * change came from the repeat-type list itself.
	 */
	public void setRepeatTypeSB( String repeatType )
	{
		// Save the old state, in case the user chooses on the select list
		// just to refresh the screen
		m_oldRepeatType = m_repeatType;
		m_repeatType = repeatType;
	}

	public String getRepeatUntilTypeSB()
	{
		return m_repeatUntilType;
	}

	public void setRepeatUntilTypeSB( String repeatUntilType ) 
	{
		m_repeatUntilType = repeatUntilType;
	}

	/**
	 * The "until" section applies to every repeat type except one-time.
	 */
	public boolean getShowRepeatUntilSB()
	{
		if ( ONE_TIME_ONLY.equals(m_repeatType) ) 
		{
			return false;
		}
		return true;
	}

	public boolean getShowRepeatUntilTimeSB()
	{
		if ( BY_SECONDS.equals(m_repeatType) ||
		 BY_MINUTES.equals(m_repeatType) ||
		 BY_HOURS.equals(m_repeatType) ) 
		{
			return true;
		}
		return false;
	}

	/**
	 * Daily and longer repeats carry a date only; their timestamps omit the time part.
	 */
	public boolean getShowStartTime()
	{
		if ( ONE_TIME_ONLY.equals(m_repeatType) ||
				BY_SECONDS.equals(m_repeatType) ||
				BY_MINUTES.equals(m_repeatType) ||
				BY_HOURS.equals(m_repeatType) )
		{
			return true;
		}

		return false;
	}

	public String[] getHoursSB()
	{
		return s_hours;
	}

	public String[] getMinutesSB()
	{
		return m_minutes;
	}

	public String[] getSecondsSB()
	{
		return m_seconds;
	}

	public boolean getShowSeconds()
	{
		return m_showSeconds;
	}

	public String[] getTimeZonesSB()
	{
		return s_timeZones;
	}

	public String getStartDateSB()
	{
		if ( m_startDate == null ) 
		{
			return null;
		}
		return (getDateFormat()).format( m_startDate.getTime() );
	}

	protected Date parseDate( String str ) throws ParseException
	{
		try
		{
			return (getDateFormat()).parse( str );
		}
		catch( ParseException e )
		{
			// Fall back to the numeric date pattern.
			SimpleDateFormat fmt2 = 
			new SimpleDateFormat( DATE_FORMAT2 );

			Date dt2 = fmt2.parse( str );
			return dt2;	
		}
	}

	/**
	 * Only year, month and day change; the time of m_startDate is kept. m_startDate must not be
	 * null. The input is first parsed in the locale's medium format, then as MM-dd-yyyy.
	 */
	public void setStartDateSB( String date ) throws ParseException
	{
		Date dt = null;
		Calendar cal = null;
		dt = parseDate( date );
		cal = new GregorianCalendar();
		// The parsed date is read through a fresh calendar in the JVM zone, so the fields match
		// what the parser produced.
		cal.setTime( dt );
		m_startDate.set( Calendar.YEAR, cal.get( Calendar.YEAR ) );
		m_startDate.set( Calendar.MONTH, cal.get( Calendar.MONTH ) );
		m_startDate.set( Calendar.DATE, cal.get( Calendar.DATE ) );
	}

	public Calendar getStartDate()
	{
		return m_startDate;
	}

	public Calendar getEndDate()
	{
		return m_endDate;
	}

	/**
	 * The calendar is kept by reference and rounded in place, so the caller's object changes too.
	 */
	public void setStartDate(Calendar startCal)
	{
		m_startDate = startCal;
		roundOff(m_startDate);
	}

	public void setEndDate(Calendar endCal)
	{
		m_endDate = endCal;
		roundOff(m_endDate);
	}

	/**
	 * Get the selected value in a calendar for a particular field.
	 */
	protected String getCalendarField( Calendar cal, int field )
	{
		String val = null;
		int calField = cal.get( field );
		// HOUR reads 0 to 11 and indexes s_hours, so 0 shows "12"; other fields index s_0_60 and
		// must lie in 0 to 59.
		val = (Calendar.HOUR == field) ? s_hours[calField] : s_0_60[calField];
		return val;
	}

	/**
	 * Set the calendar field with the specified value.
	 */
	protected void setCalendarField( Calendar cal, int field, String val )
		throws NumberFormatException
	{
		int intVal = 0;
		intVal = Integer.parseInt( val );
		// The UI hour 12 is stored as Calendar.HOUR 0, the first hour of the AM or PM half; AM_PM
		// decides which.
		if ((Calendar.HOUR == field) && (12 == intVal))
		{
			intVal = 0;
		}
		cal.set( field, intVal );
	}

	public String getStartHourSB()
	{
		return getCalendarField( m_startDate, Calendar.HOUR );
	}

	public void setStartHourSB( String val )
	{
		setCalendarField( m_startDate, Calendar.HOUR, val );
	}

	public String getStartMinuteSB()
	{
		return getCalendarField( m_startDate, Calendar.MINUTE );
	}

	public void setStartMinuteSB( String val )
	{
		setCalendarField( m_startDate, Calendar.MINUTE, val );
	}

	public String getStartSecondSB()
	{
		return getCalendarField( m_startDate, Calendar.SECOND );
	}

	public void setStartSecondSB( String val )
	{
		setCalendarField( m_startDate, Calendar.SECOND, val );
	}

	/**
	 * Returns the AM PM String value.
	 * Throws an IllegalArgumentException if value is not
	 * Calendar.AM or Calendar.PM
	 */
	protected String getAMPMStringValue( int calendarAMPM )
	{
		String stringAMPM = null;
		if ( calendarAMPM == Calendar.AM ) 
		{
			stringAMPM = AM_VALUE;
		}
		else if ( calendarAMPM == Calendar.PM )
		{
			stringAMPM = PM_VALUE;
		}
		else 
		{
			throw new IllegalArgumentException( 
				"Invalid Calendar value for AM/PM: " + calendarAMPM );
		}
		return stringAMPM;
	}

	protected int getCalendarAMPM( String val )
	{
		// AM is the default, but any other value, including null, throws.
		int calendarAMPM = Calendar.AM;
		if ( AM_VALUE.equals(val) ) 
		{
			calendarAMPM = Calendar.AM;
		}
		else if ( PM_VALUE.equals(val) )
		{
			calendarAMPM = Calendar.PM;
		}
		else 
		{
			throw new IllegalArgumentException( 
				"Invalid String value for AM/PM: " + val );
		}
		return calendarAMPM;
	}

	public String getStartAmPmSB()
	{
		return getAMPMStringValue( m_startDate.get( Calendar.AM_PM ) );
	}

	public void setStartAmPmSB( String val )
	{
		m_startDate.set( Calendar.AM_PM, getCalendarAMPM(val) );
	}


	public int getTimeZoneMinuteOffset()
	{
		return m_tzMinuteOffset;
	}

	public void setTimeZoneMinuteOffset( int val )
	{
		m_tzMinuteOffset = val;
	}

	public String getStartTimeZoneSB()
	{
		if ( m_useAllTimeZones ) 
		{
			return m_timeZone;
		}
		return s_GMT + _getOffsetString(m_tzMinuteOffset);
	}

	/**
	 * A zone is kept as a name when all zones are in use, else parsed to minutes; an unparsable
	 * string yields -1 there. Either way the type flag follows whether tz parses as an offset.
	 */
	public void setStartTimeZoneSB( String tz )
	{
		if ( m_useAllTimeZones )
		{
			m_timeZone = tz;
		}
		else 
		{
			m_tzMinuteOffset = getOffsetMinutes(tz);
		}

		if (isRegionTimeZone(tz))
		{
			m_timeZoneType = REGION;
		}
		else
		{
			m_timeZoneType = OFFSET;
		}
	}

	/*********************************************************************************
	 *  Logic for all the other properties.
	 ********************************************************************************/

	public String getEndDateSB()
	{
		if ( m_endDate == null ) 
		{
			return null;
		}
		return (getDateFormat()).format( m_endDate.getTime() );
	}

	/**
	 * Same rules as setStartDateSB, applied to m_endDate, which must not be null.
	 */
	public void setEndDateSB( String date ) throws ParseException
	{
		Date dt = null;
		Calendar cal = null;
		dt = parseDate( date );
		cal = new GregorianCalendar();
		cal.setTime( dt );
		m_endDate.set( Calendar.YEAR, cal.get( Calendar.YEAR ) );
		m_endDate.set( Calendar.MONTH, cal.get( Calendar.MONTH ) );
		m_endDate.set( Calendar.DATE, cal.get( Calendar.DATE ) );
	}

	public String getEndHourSB()
	{
		return getCalendarField( m_endDate, Calendar.HOUR );
	}

	public void setEndHourSB( String val )
	{
		setCalendarField( m_endDate, Calendar.HOUR, val );
	}

	public String getEndMinuteSB()
	{
		return getCalendarField( m_endDate, Calendar.MINUTE );
	}

	public void setEndMinuteSB( String val )
	{
		setCalendarField( m_endDate, Calendar.MINUTE, val );
	}

	public String getEndSecondSB()
	{
		return getCalendarField( m_endDate, Calendar.SECOND );
	}

	public void setEndSecondSB( String val )
	{
		setCalendarField( m_endDate, Calendar.SECOND, val );
	}

	public String getEndAmPmSB()
	{
		return getAMPMStringValue( m_endDate.get( Calendar.AM_PM ) );
	}

	public void setEndAmPmSB( String val )
	{
		m_endDate.set( Calendar.AM_PM, getCalendarAMPM(val) );
	}

	public int getRepeatCountSB()
	{
		return m_repeatCount;
	}

	public void setRepeatCountSB( int count )
	{
		m_repeatCount = count;
	}

	/**
	 * Round off the seconds and minutes to the granularity shown in the UI.
	 */
	protected void roundOff(Calendar cal)
	{
		// Milliseconds are always cleared so the stored time matches the shown one.
		cal.set(Calendar.MILLISECOND, 0);
		if (!m_showSeconds)	// We don't show seconds
		{
			// Seconds above 30 become 60, which a lenient Calendar carries into the next minute:
			// 12:04:45 becomes 12:05:00.
			cal.set(Calendar.SECOND, cal.get(Calendar.SECOND) > 30 ? 60 : 0);
		}
		else if (s_0_60_by_5 == m_seconds) // Default mechanism
		{
			int seconds = cal.get(Calendar.SECOND);
			int modVal = seconds % 5;
			// Rounds to the nearest multiple of five, with remainders 3 and 4 going up: 58 seconds
			// becomes 60, carrying into the next minute, and 12 becomes 10.
			int secVal = ((modVal) > 2) ? (seconds - modVal + 5) : (seconds - modVal); 
			cal.set(Calendar.SECOND, secVal);
		}

		if (s_0_60_by_5 == m_minutes) // Default mechanism
		{
			int minutes = cal.get(Calendar.MINUTE);
			int modVal = minutes % 5;
			// Same rounding on minutes: 57 becomes 60, which rolls the hour forward.
			int minVal = ((modVal) > 2) ? (minutes - modVal + 5) : (minutes - modVal); 
			cal.set(Calendar.MINUTE, minVal);
		}
	}

	/**
	 * Set up default time zone, start and end times.
	 */
	protected void _setDefaultTime()
	{
		// The time zone must be set before the times that depend on it.
		_setDefaultTimeZone(); // First we need the time zone to set the times.
		_setDefaultStartTime();
		_setDefaultEndTime();
	}

	/** 
	 * Sets the start date. 
	 */
	protected void _setDefaultStartTime()
	{
		int currMinute;
		Calendar cal = GregorianCalendar.getInstance();
		cal.set(Calendar.MILLISECOND, 0);
		cal.set(Calendar.SECOND, 0);
		currMinute = cal.get(Calendar.MINUTE);
		// Truncates down to a multiple of five minutes, e.g. 10:37 becomes 10:35.
		cal.set(Calendar.MINUTE, currMinute - (currMinute % 5));
		setStartDate(cal);
	}

	/**
	 * Sets the end date
	 */
	protected void _setDefaultEndTime()
	{
		int currMinute;
		Calendar cal = GregorianCalendar.getInstance();
		cal.set(Calendar.MILLISECOND, 0);
		cal.set(Calendar.SECOND, 0);
		currMinute = cal.get(Calendar.MINUTE);
		cal.set(Calendar.MINUTE, currMinute - (currMinute % 5));
		setEndDate( 
			(new GregorianCalendar(
				cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE),
				cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE) + 10, 0)));
	}

	/**
	 * helper method to grab the default time zone
	 */
	protected void _setDefaultTimeZone( )
	{
		GregorianCalendar cal = new GregorianCalendar();
		// This offset includes daylight saving for today. Only MILLISECOND is passed as
		// milliseconds in the day, so the time of day is ignored near a transition. The result is
		// in minutes, e.g. 19800000 ms gives 330.
		m_tzMinuteOffset = cal.getTimeZone().getOffset( cal.get( Calendar.ERA ),
			cal.get( Calendar.YEAR ), 
			cal.get( Calendar.MONTH ),
			cal.get( Calendar.DATE ),
			cal.get( Calendar.DAY_OF_WEEK ),  
			cal.get( Calendar.MILLISECOND ) )/(60*1000);
	}

	/**
	 * Converts a TIMESTAMPTZ to a rounded off calendar.
	 */
	private Calendar getCalendarDate( TIMESTAMPTZ tstz ) throws SQLException
	{
		if ( tstz == null )
		{
			return null;
		}
		// Conversion uses m_conn, so a connection must be set.
		java.sql.Date date = TIMESTAMPTZ.toDate( m_conn, tstz.toBytes() );
		Calendar cal = GregorianCalendar.getInstance();
		cal.setTime( date );
		roundOff( cal );
		return cal;
	}

	/**
	 * Returns the offset in minutes of a TIMESTAMPTZ, taken from the
	 * last token of its string form.
	 */
	private int getOffsetMinutes( TIMESTAMPTZ tstz ) throws SQLException
	{
		if ( tstz == null )
		{
			return -1;
		}
		String str = TIMESTAMPTZ.toString( m_conn, tstz.toBytes() );
		// The offset is the last space-separated token of the string form; a region name there
		// yields -1.
		return getOffsetMinutes( str.substring( str.trim().lastIndexOf(" ") + 1 ) );
	}

	/**
	 * Returns the time stamp string, optionally followed by the offset
	 * or the time zone.
	 */
	private static String _constructTIMESTAMPTZ( Calendar cal, int tzMinuteOffset, boolean withOffset, boolean withTime, String timeZone )
	{
		if ( cal == null )
		{
			return "";
		}
		StringBuffer timeStamp = new StringBuffer();

		SimpleDateFormat format = null;
		if ( !withTime ) 
		{
			// Locale.US and fixed patterns keep the text aligned with the YYYY-MM-DD HH24:MI:SS
			// masks whatever the user's locale.
			format = new SimpleDateFormat( "yyyy-MM-dd", Locale.US );
		}
		else 
		{
			format = new SimpleDateFormat( "yyyy-MM-dd HH:mm:ss", Locale.US );
		}
		timeStamp.append( format.format(cal.getTime()) );     

		if ( withOffset ) 
		{
			// -1 means no numeric offset, so the named zone is written instead; a null zone adds
			// just a trailing space.
			if ( tzMinuteOffset != -1 )
			{
				timeStamp.append( " " )
						 .append( _getOffsetString(tzMinuteOffset) );
			}
			else
			{
				timeStamp.append( " " )
						 .append( _getTimeZoneStr(timeZone) );
			}
		}
		return timeStamp.toString();
	}

	/*********************************************************************************
	 *  The next methods handle the duration in minutes.
	 ********************************************************************************/

	protected void _saveDuration( String str )
	{
		m_showDuration = true;
		setDuration(Integer.parseInt(str));
	}

	public void setDuration( int durationInMinutes )
	{
		m_durationHour = durationInMinutes/60;
		// Splits minutes into hours and minutes, e.g. 135 gives 2 and 15. A negative input gives a
		// negative hour and minute.
		m_durationMinute = (durationInMinutes - (m_durationHour * 60)) % 60;
	}
 
 	/*********************************************************************************
 	 *  The following lines gives few utility functions
 	 ********************************************************************************/


	/**
	 * Wraps the given time stamp in a to_timestamp_tz call, with the
	 * format matching the offset, time and region flags.
	 */
	private static String _createToTIMESTAMPTZStr( String timeStamp, boolean withOffset, boolean withTime, boolean isRegion )
	{
		// An empty stamp, from a null calendar, yields "" rather than an expression.
		if ( (timeStamp == null || timeStamp.equals("")) )
		{
			return "";
		}
		StringBuffer str = new StringBuffer();
		str.append( "to_timestamp_tz(" );
		str.append( "'" )
			.append( timeStamp )
			.append( "', ");
		if ( withOffset )
		{
			// Region names use the TZR mask, numeric offsets TZH:TZM; the mask must match the text
			// _constructTIMESTAMPTZ appended.
			if ( isRegion )
			{
				if ( withTime ) 
				{
					str.append( "'" )
						 .append( TZ_DATE_TIME_FORMAT )
						 .append( " TZR" )
						 .append( "')" );
				}
				else 
				{
					str.append( "'" )
							.append( TZ_DATE_FORMAT )
							.append( " TZR" )
							.append( "')" );
				}
			}
			else
			{
				if ( withTime ) 
				{
					str.append( "'" )
						 .append( TZ_DATE_TIME_FORMAT )
						 .append( " TZH:TZM" )
						 .append( "')" );
				}
				else 
				{
					str.append( "'" )
							.append( TZ_DATE_FORMAT )
							.append( " TZH:TZM" )
							.append( "')" );
				}
			}
		}
		else
		{
			if ( withTime ) 
			{
				str.append( "'" )
					 .append( TZ_DATE_TIME_FORMAT )
					 .append( "')" );
			}
			else 
			{
				str.append( "'" )
						.append( TZ_DATE_FORMAT )
						.append( "')" );
			}
		}

		return str.toString();
	}

	/**
	 * Returns a to_timestamp_tz expression for the calendar, with the
	 * offset when tzMinuteOffset != -1.
	 */
	public static String createToTIMESTAMPTZStr( Calendar cal, int tzMinuteOffset, boolean withTime )
	{
		if ( cal == null )
		{
			return "";
		}
		StringBuffer str = new StringBuffer();
		str.append( "to_timestamp_tz(" );
		// The offset is appended only when tzMinuteOffset is not -1, so the mask chosen below
		// matches the stamp.
		String timeStamp = _constructTIMESTAMPTZ( cal, tzMinuteOffset, (tzMinuteOffset != -1), withTime, null );
		str.append( "'" ).append( timeStamp ).append("', ");
		if ( tzMinuteOffset != -1 )
		{
			if ( withTime ) 
			{
				str.append( "'" )
					 .append( TZ_DATE_TIME_FORMAT )
					 .append( " TZH:TZM" )
					 .append( "')" );
			}
			else 
			{
				str.append( "'" )
					 .append( TZ_DATE_FORMAT )
					 .append( " TZH:TZM" )
					 .append( "')" );
			}
		}
		else
		{
			if ( withTime ) 
			{
				str.append( "'" )
					 .append( TZ_DATE_TIME_FORMAT )
					 .append( "')" );
			}
			else 
			{
				str.append( "'" )
					 .append( TZ_DATE_FORMAT )
					 .append( "')" );
			}
		}
		return str.toString();
	}

	/** 
	 * Check if the time zone is a region.
	 */
	public static boolean isRegionTimeZone( String timeZone )
	{
		// Check if this is a region type.
		return _getOffsetMinutes( timeZone ) == -1;
	}

	/**
	 * Returns a to_timestamp_tz expression for the calendar, with the
	 * given time zone when withOffset is set.
	 */
	public static String createToTIMESTAMPTZStr( Calendar cal, String timeZone, boolean withOffset, boolean withTime )
	{
		if ( cal == null )
		{
			return "";
		}
		StringBuffer str = new StringBuffer();
		str.append( "to_timestamp_tz(" );
		String timeStamp = _constructTIMESTAMPTZ( cal, -1, withOffset, withTime, timeZone );
		str.append( "'" ).append( timeStamp ).append("', ");
		if ( withOffset )
		{
			// The mask choice must match _constructTIMESTAMPTZ, which writes the parsed offset or
			// the quoted region name.
			if ( isRegionTimeZone(timeZone) )
			{
				if ( withTime ) 
				{
					str.append( "'" )
						 .append( TZ_DATE_TIME_FORMAT )
							 .append( " TZR" )
						 .append( "')" );
				}
				else 
				{
					str.append( "'" )
							.append( TZ_DATE_FORMAT )
							.append( " TZR" )
						 .append( "')" );
				}

			}
			else
			{
				if ( withTime ) 
				{
					str.append( "'" )
						 .append( TZ_DATE_TIME_FORMAT )
							 .append( " TZH:TZM" )
						 .append( "')" );
				}
				else 
				{
					str.append( "'" )
							.append( TZ_DATE_FORMAT )
							.append( " TZH:TZM" )
							.append( "')" );
				}
			}
		}
		else
		{
			if ( withTime ) 
			{
				str.append( "'" )
					 .append( TZ_DATE_TIME_FORMAT )
					 .append( "')" );
			}
			else 
			{
				str.append( "'" )
						.append( TZ_DATE_FORMAT )
						.append( "')" );
			}
		}
		return str.toString();
	}


	/** 
	 * Returns a string constructed as "[+-]HH:MM" for the GMT string offset. 
	 */
	public static String getOffsetString( int minuteOffset )
	{
		return _getOffsetString( minuteOffset );
	}

	/** 
	 * Returns a string constructed as "[+-]HH:MM" for the GMT string offset. 
	 */
	private static String _getOffsetString( int minuteOffset )
	{
		StringBuffer minuteStr = new StringBuffer();
		// Integer division truncates toward zero, so -330 gives hour -5 and min -30, which becomes
		// 30: "-5:30". Positive hours get "+": 330 gives "+5:30".
		int hour = minuteOffset/60;
		int min = minuteOffset % 60;
		if ( min < 0 ) 
		{
			min = -min;
		}
		// Offsets between -59 and -1 minutes lose their sign: -30 gives hour 0, so the result is
		// "0:30".
		if ( hour > 0 )
		{
			minuteStr.append( "+" );
		}
		minuteStr.append( String.valueOf( hour ))
				 .append( ":" );
		// Nonzero minutes are not padded, so 5 minutes gives "x:5"; only zero becomes "00".
		if ( min != 0 )
		{
			minuteStr.append( String.valueOf( min ));
		}
		else
		{
			minuteStr.append( "00" );
		}
		return minuteStr.toString();
	}

	/** 
	* Returns an int constructed from "[+-]HH:MM" for the GMT string offset. 
	 */
	public static int getOffsetMinutes( String timeZone )
	{
		return _getOffsetMinutes( timeZone );
	}


	/** 
	* Returns an int constructed from "[+-]HH:MM" for the GMT string offset. 
	 */
	private static int _getOffsetMinutes( String timeZone )
	{
		if ( timeZone == null || "".equals(timeZone) ) 
		{
			return -1; // No timezone set.
		}

		// Accepts "GMT +5:30", "+5:30", "-8:00" or a bare hour such as "9".
		if ( timeZone.startsWith(s_GMT) ) 
		{
			timeZone = timeZone.substring( s_GMT.length() );
		}
		if ( timeZone.startsWith("+") )
		{
			timeZone = timeZone.substring(1); // Remove the +
		}
	
		int semiColon = timeZone.indexOf( ":" );
		int minuteOffset = -1;
		try
		{
			int hour = 0, min = 0;
			if ( semiColon == -1 )
			{
				// Now there are some places where we have just the hour.
				hour = Integer.parseInt( timeZone );
			}
			else
			{
				hour = Integer.parseInt( timeZone.substring(0, semiColon) );
				min = Integer.parseInt( timeZone.substring(semiColon+1) );
				// A negative hour carries its sign to the minutes: "-5:30" gives -330. "-0:30"
				// parses hour 0 and comes out as +30.
				if ( hour < 0 ) 
				{
					min = -min;
				}
			}
			minuteOffset = hour * 60 + min;
		}
		catch( Exception ex ) 
		{
			// Any parse failure yields -1, which callers treat as "not an offset". An offset of
			// exactly -60 minutes ("-1:00") also lands on -1, since -1 doubles as that sentinel.
			minuteOffset = -1; // Just incase.
		}

		return minuteOffset;
	}

	/**
	 * Return the time zone as an offset string, or the region name as is.
	 * Quotes are doubled since the result is embedded in a SQL literal.
	 */
	private static String _getTimeZoneStr( String timeZone )
	{
		if ( timeZone == null )
		{
			return "";
		}
		int tzMinuteOffset = _getOffsetMinutes( timeZone );
		if ( tzMinuteOffset == -1 )
		{
			// Region names go inside a quoted SQL literal, so single quotes are doubled.
			return timeZone.replace( "'", "''" );
		}
		else 
		{
			return _getOffsetString( tzMinuteOffset );
		}
	}


	public int getDurationHourSB()
	{
		return m_durationHour;
	}

	public void setDurationHourSB( int hour )
	{
		m_durationHour = hour;
	}

	public int getDurationMinuteSB()
	{
		return m_durationMinute;
	}

	public void setDurationMinuteSB( int minute )
	{
		m_durationMinute = minute;
	}

	public int getDuration()
	{
		return (m_durationHour * 60 + m_durationMinute);
	}

	public void setDuration( String val )
	{
		_saveDuration( val );
	}

	public boolean getShowDurationSB()
	{
		return m_showDuration;
	}

	public void setShowDurationSB(boolean val)
	{
		m_showDuration = val;
	}

	public boolean getShowOneTimeOnlyRepeatTypeSB()
	{
		return m_showOneTimeOnlyRepeatType;
	}

	public void setShowOneTimeOnlyRepeatTypeSB(boolean val)
	{
		m_showOneTimeOnlyRepeatType = val;
	}

	public boolean getShowTimeZone()
	{
		return m_showTimeZone;
	}

	public void setShowTimeZone(boolean val)
	{
		m_showTimeZone = val;
	}

	public boolean getUseAllTimeZones()
	{
		return m_useAllTimeZones;
	}

	public void setUseAllTimeZones(boolean val)
	{
		m_useAllTimeZones = val;
	}

	// Returns the repeat type choices; built once per bean.
	public DataObjectList getRepeatChoicesSB()
	{
		if (m_repeatChoicesSB == null)
		{
			int i = 0;
			ResourceBundle bundle = ResourceBundle.getBundle(
				(sdkUiMsgClass == null ? sdkUiMsgClass = loadClass("oracle.sysman.emSDK.eml.SDKUIMsg") : sdkUiMsgClass).getName(), m_locale ); 
			ResourceBundle jobsBundle = ResourceBundle.getBundle(
				(scheduleMsgClass == null ? scheduleMsgClass = loadClass("oracle.sysman.db.rsc.inst.ScheduleMsg") : scheduleMsgClass).getName(), m_locale );
			// The eight entries follow the declared repeat-type order; STEXT holds the label and
			// SVAL the value.
			DictionaryData[] data = new DictionaryData[8];
			data[i] = new DictionaryData();
			data[i].put(STEXT, bundle.getString("DO_NOT_REPEAT")); data[i].put(SVAL, ONE_TIME_ONLY); i++;
			data[i] = new DictionaryData();
			data[i].put(STEXT, jobsBundle.getString("BY_SECONDS")); data[i].put(SVAL, BY_SECONDS); i++;
			data[i] = new DictionaryData();
			data[i].put(STEXT, bundle.getString("BY_MINUTES")); data[i].put(SVAL, BY_MINUTES); i++;
			data[i] = new DictionaryData();
			data[i].put(STEXT, bundle.getString("BY_HOURS")); data[i].put(SVAL, BY_HOURS); i++;
			data[i] = new DictionaryData();
			data[i].put(STEXT, bundle.getString("BY_DAYS")); data[i].put(SVAL, BY_DAYS); i++;
			data[i] = new DictionaryData();
			data[i].put(STEXT, bundle.getString("BY_WEEKS")); data[i].put(SVAL, BY_WEEKS); i++;
			data[i] = new DictionaryData();
			data[i].put(STEXT, jobsBundle.getString("BY_MONTHS")); data[i].put(SVAL, BY_MONTHS); i++;
			data[i] = new DictionaryData();
			data[i].put(STEXT, jobsBundle.getString("BY_YEARS")); data[i].put(SVAL, BY_YEARS); 
			// Labels are resolved once with the locale at that moment; a later setLocale does not
			// rebuild them.
			m_repeatChoicesSB = new ArrayDataSet(data);
		}
		return m_repeatChoicesSB;
	}

 	/******************************************************
	 *               Weekly 
	 ******************************************************/
	/**
	 * Public method to get the days of the week.
	 *
	 * @return A data set containing the day name (text), the checkbox name (name)
	 * and its state (checked).
	 */
	public DataObjectList getDaysOfWeekSB()
	{
		int i = 0;
		DictionaryData[] data = new DictionaryData[7];
		SimpleDateFormat sdf = null;
		Calendar c = Calendar.getInstance();
		// Move to the Monday of the current week
		c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);

		// build the data set
		sdf = new SimpleDateFormat ("EEEEEE", m_locale);
		sdf.setCalendar(c);
		for (i = 0; i < 7; i++)
		{
			data[i] = new DictionaryData();
			data[i].put(TEXT, sdf.format(c.getTime()));
			// Adding a day to DAY_OF_WEEK moves the date forward, so Sunday lands in the next week
			// and names stay in order.
			c.add(Calendar.DAY_OF_WEEK, 1);
			// Following line will be used to find which ones in the days were checked.
			data[i].put(NAME, DAY_OF_WEEK_PREFIX + i); 
			data[i].put(CHECKED, (getDayOfTheWeekSelected(i) ? Boolean.TRUE : Boolean.FALSE));
		}
		return new ArrayDataSet(data);
	}

	/**
	 * Return a list of Days of the week and its state. The return value should
	 * be used only to retrieve, and to set new values for all days, in the order
	 * Monday - Sunday (days mapped from 0 - 6). Any other modifications will result
   * in undefined behavior.
	 */
	public HashMap getDaysOfTheWeek()
	{
		return m_daysOfWeek;
	}

	/**
	 * Set the state of a Day of the Week. arg is a number in the
	 * range 0-6
	 */
	public void setDayOfTheWeek( int day, boolean isSelected )
	{
		if (day < 0 || day > 6)
		{
				throw (new IllegalArgumentException("Illegal day value - has to between 0-6"));
		}
		// Keys are Integer day numbers and values Boolean; getDayOfTheWeekSelected treats a
		// missing key as false.
		m_daysOfWeek.put( new Integer(day), (isSelected ? Boolean.TRUE : Boolean.FALSE) );
	}

	/**
	 * Check if a day of the week is selected. 
	 */
	public boolean getDayOfTheWeekSelected( int day )
	{
		Boolean val = (Boolean)m_daysOfWeek.get(new Integer(day));
		if (val == null)
		{
			return false;
		}
		return val.booleanValue();
	}

	/******************************************************
	 *               Monthly (by dates)
	 ******************************************************/

	/**
	 * Public method to get the first week of days of the month.
	 *
	 * @return A data set containing the day number (text), the checkbox name (name)
	 * and its state (checked).
	 */
	public DataObjectList getFirstWeekOfMonthSB()
	{
		int i = 0;
		DictionaryData[] data = new DictionaryData[7];
		// Checkbox names use 0-based day numbers: the label "1" is dayOfMonth0.
		for (i = 0; i < 7; i++)
		{
			data[i] = new DictionaryData();
			data[i].put(TEXT, (i+1) + "");
			data[i].put(NAME, DAY_OF_MONTH_PREFIX + i); 
			data[i].put(CHECKED, (getDayOfTheMonthSelected(i) ? Boolean.TRUE : Boolean.FALSE));
		}
		return new ArrayDataSet(data);
	}

	/**
	 * Public method to get the second week of days of the month.
	 *
	 * @return A data set containing the day number (text), the checkbox name (name)
	 * and its state (checked).
	 */
	public DataObjectList getSecondWeekOfMonthSB()
	{
		int i = 0;
		DictionaryData[] data = new DictionaryData[7];
		for (i = 0; i < 7; i++)
		{
			data[i] = new DictionaryData();
			data[i].put(TEXT, (i+8) + "");
			data[i].put(NAME, DAY_OF_MONTH_PREFIX + (i+7)); 
			data[i].put(CHECKED, 
				(getDayOfTheMonthSelected(i+7) ? Boolean.TRUE : Boolean.FALSE));
		}
		return new ArrayDataSet(data);
	}

	/**
	 * Public method to get the third week of days of the month.
	 *
	 * @return A data set containing the day number (text), the checkbox name (name)
	 * and its state (checked).
	 */
	public DataObjectList getThirdWeekOfMonthSB()
	{
		int i = 0;
		DictionaryData[] data = new DictionaryData[7];
		for (i = 0; i < 7; i++)
		{
			data[i] = new DictionaryData();
			data[i].put(TEXT, (i+15) + "");
			data[i].put(NAME, DAY_OF_MONTH_PREFIX + (i+14)); 
			data[i].put(CHECKED, 
				(getDayOfTheMonthSelected(i+14) ? Boolean.TRUE : Boolean.FALSE));
		}
		return new ArrayDataSet(data);
	}

	/**
	 * Public method to get the fourth week of days of the month.
	 *
	 * @return A data set containing the day number (text), the checkbox name (name)
	 * and its state (checked).
	 */
	public DataObjectList getFourthWeekOfMonthSB()
	{
		int i = 0;
		DictionaryData[] data = new DictionaryData[7];
		for (i = 0; i < 7; i++)
		{
			data[i] = new DictionaryData();
			data[i].put(TEXT, (i+22) + "");
			data[i].put(NAME, DAY_OF_MONTH_PREFIX + (i+21)); 
			data[i].put(CHECKED, 
				(getDayOfTheMonthSelected(i+21) ? Boolean.TRUE : Boolean.FALSE));
		}
		return new ArrayDataSet(data);
	}

	/**
	 * Public method to get the fifth week of days of the month.
	 *
	 * @return A data set containing the day number (text), the checkbox name (name)
	 * and its state (checked).
	 */
	public DataObjectList getFifthWeekOfMonthSB()
	{
		int i = 0;
		DictionaryData[] data = new DictionaryData[7];
		// The fifth row holds days 29 to 31 (keys 28 to 30), three hidden cells, and "last day" in
		// the seventh cell.
		for (i = 0; i < 3; i++)
		{
			data[i] = new DictionaryData();
			data[i].put(TEXT, (i+29) + "");
			data[i].put(NAME, DAY_OF_MONTH_PREFIX + (i+28)); 
			data[i].put(CHECKED, 
				(getDayOfTheMonthSelected(i+28) ? Boolean.TRUE : Boolean.FALSE));
		}
		for (i = 3; i < 6; i++)
		{
			data[i] = new DictionaryData();
			data[i].put( "rendered", "false" );
		}

		ResourceBundle bundle = 
			ResourceBundle.getBundle((sdkUiMsgClass == null ? 
				sdkUiMsgClass = loadClass("oracle.sysman.emSDK.eml.SDKUIMsg") : 
                sdkUiMsgClass).getName(), m_locale); 

		// i is 6 after the hidden-cell loop, so this fills the last cell; its key -1 marks the
		// last day of the month.
		data[i] = new DictionaryData();
		data[i].put(TEXT, bundle.getString("LAST"));
		data[i].put(NAME, DAY_OF_MONTH_PREFIX + "-1"); 
		data[i].put(CHECKED, 
				(getDayOfTheMonthSelected(-1) ? Boolean.TRUE : Boolean.FALSE));
		return new ArrayDataSet(data);
	}

 /**
    * Return a list of Days of the month and its state (days mapped from 0 - 30,
    * -1 for the last day). The return value should be used only to retrieve,
    * and to set new values for all days. Any other modifications will result
    * in undefined behavior.
    */
	public HashMap getDaysOfTheMonth()
	{
		return m_daysOfMonth;
	}

	/**
	 * Set the state of a Day of the Month. arg is a number in the
	 * range -1-30. A -1 indicates the last day of the month.
	 */
	public void setDayOfTheMonth( int day, boolean isSelected )
	{
		// Accepts -1 for the last day and 0 to 30 for days 1 to 31.
		if (day < -1 || day > 30)
		{
			throw (new IllegalArgumentException("Illegal day value - has to between -1-30"));
		}
		m_daysOfMonth.put( new Integer(day), (isSelected ? Boolean.TRUE : Boolean.FALSE) );
	}

	/**
	 * Check if a day of the Month is selected. 
	 */
	public boolean getDayOfTheMonthSelected( int day )
	{
		Boolean val = (Boolean)m_daysOfMonth.get(new Integer(day));
		if (val == null)
		{
			return false;
		}
		return val.booleanValue();
	}
	/******************************************************
	 *               YEARLY (by dates)
	 ******************************************************/

	/**
	 * Return the month of days of the year.
	 */
	public ArrayList getMonthsOfDaysOfYear()
	{
		return m_monthOfDaysInYear;
	}

	/**
	 * Set the month of days of the year.
	 */
	public void setMonthsOfDaysOfYear(ArrayList val)
	{
		m_monthOfDaysInYear = val;
	}

	/**
	 * Return the day of days of the year.
	 */
	public ArrayList getDaysOfDaysOfYear()
	{
		return m_dayOfDaysInYear;
	}

	/**
	 * Set the day of days of the year.
	 */
	public void setDaysOfDaysOfYear(ArrayList val)
	{
		m_dayOfDaysInYear = val;
	}

	/**
	 * Public method to get the month of the year.
	 *
	 */
	public String[] getMonthsOfYearSB()
	{
		SimpleDateFormat sdf = null;
		String [] monthsOfTheYear = new String[12];
		Calendar c = Calendar.getInstance();
		c.set(Calendar.MONTH, Calendar.JANUARY);

		// build the data set
		sdf = new SimpleDateFormat ("MMMMM", m_locale);
		sdf.setCalendar(c);
		for (int i = 0; i < 12; i++)
		{
			// Formatting through the calendar keeps the month names in the bean's locale, January
			// first.
			monthsOfTheYear[i] = sdf.format(c.getTime());
			c.add(Calendar.MONTH, 1);
		}
		return monthsOfTheYear;
	}

	/**
	 * Return the month values
	 */
	public String[] getMonthsOfYearValuesSB()
	{
		String [] monthsOfTheYear = new String[12];
		Calendar c = Calendar.getInstance();
		c.set(Calendar.MONTH, Calendar.JANUARY);

		// build the data set
		for (int i = 0; i < 12; i++)
		{
			// Month values are Calendar's 0-based numbers: "0" for January through "11" for
			// December.
			monthsOfTheYear[i] = c.get(Calendar.MONTH) + "";
			c.add(Calendar.MONTH, 1);
		}
		return monthsOfTheYear;
	}

	/**
	 * Public method to get all the days in a month.
	 *
	 */
	public String[] getDaysInMonthSB(int monthValue)
	{
		String[] daysInMonth = null;
		
		// -1 is the unselected month; it gets a single empty choice.
		if (monthValue == -1)
		{
			daysInMonth = new String[1];
			ResourceBundle bundle = 
				ResourceBundle.getBundle((sdkUiMsgClass == null ? sdkUiMsgClass = 
                loadClass("oracle.sysman.emSDK.eml.SDKUIMsg") : 
                sdkUiMsgClass).getName(), m_locale); 
			daysInMonth[0] = "";
			return daysInMonth;
		}

		// February: 28 days and the last day
		if (monthValue == 1)
		{
			// February always lists 28 days plus "last day", so leap years are reached through
			// "last".
			daysInMonth = new String[29];
			for (int i = 0; i < 28; i++)
			{
				daysInMonth[i] = (i+1) + "";
			}	
			ResourceBundle bundle = 
				ResourceBundle.getBundle((sdkUiMsgClass == null ? sdkUiMsgClass = 
					loadClass( "oracle.sysman.emSDK.eml.SDKUIMsg" ) : 
                    sdkUiMsgClass).getName(), m_locale); 
			daysInMonth[28] = bundle.getString("LAST");
			return daysInMonth;
		}

		int days = 0;
		Calendar c = Calendar.getInstance();
		// Counting runs on the current year's calendar; the day is set to 1 first so that a 31st
		// does not roll into the next month.
		c.set(Calendar.MONTH, monthValue);
		c.set(Calendar.DATE, 1);

		// Counts days until the month field changes, e.g. 30 for April.
		for (int i = monthValue; i== monthValue; i=c.get(Calendar.MONTH))
		{
			days++;
			c.add(Calendar.DATE, 1);
		}

		// build the data set
		daysInMonth = new String[days];
		for (int i = 0; i < days; i++)
		{
			daysInMonth[i] = (i+1) + "";
		}
		return daysInMonth;
	}

	/**
	 * Public method to get all the day values in a month.
	 *
	 */
	public String[] getDaysInMonthValuesSB(int monthValue)
	{
		String[] daysInMonth = null;
		
		if (monthValue == -1)
		{
			(daysInMonth = new String[1])[0] = "-99";
			return daysInMonth;
		}

		// February: 28 days and the last day
		if (monthValue == 1)
		{
			daysInMonth = new String[29];
			for (int i = 0; i < 28; i++)
			{
				daysInMonth[i] = (i+1) + "";
			}	
			// "-1" stands for February's last day, whichever year it is.
			daysInMonth[28] = "-1";
			return daysInMonth;
		}

		int days = 0;
		Calendar c = Calendar.getInstance();
		c.set(Calendar.MONTH, monthValue);
		c.set(Calendar.DATE, 1);

		for (int i = monthValue; i== monthValue; i=c.get(Calendar.MONTH))
		{
			days++;
			c.add(Calendar.DATE, 1);
		}

		daysInMonth = new String[days];
		for (int i = 0; i < days; i++)
		{
			daysInMonth[i] = (i+1) + "";
		}
		return daysInMonth;
	}

 
	/******************************************************
	 *               Handling JSP actions.
	 ******************************************************/
   /**
    * Public method to get the onChange javascript for changing the 
	* repeat type.
    *
    * @return A javascript handling the change in repeat type.
    */
	public String getChangeRepeatType()
	{
		StringBuffer sb = new StringBuffer();
		sb.append( "submitForm('" )
          	.append( m_formName )
			.append( "', true, {'event':'" )
			.append( CHANGE_REPEAT_TYPE )
			.append( "'})" );
		return sb.toString();
	}

  	public static final String ADD_ROWS = "addRows";
	public static final String CHANGE_REPEAT_TYPE = "changeRepeatType";
	public static final String CHANGE_MONTH_IN_YEAR = "changeMonthInYear";
	public static final String REMOVE_DATE_IN_YEAR = "removeDateInYear";
	private static final String STEXT = "stext";
	private static final String SVAL = "sval";
	private static final String MONTH_IN_YEAR = "my";
	private static final String MONTH_CHOICES = "monthChoices";
	private static final String CHANGE_MON_YEAR = "changeMonthInYear";
	private static final String REMOVE_DATE_YEAR = "removeDateInYear";
	private static final String DAY_IN_MONTH = "dm";
	private static final String DAY_CHOICES = "dayChoices";
	private static final String REPEAT_TYPE = "repeatTypeSB";
	private static final String LENGTH = "length";
	private static final String YEARTAB = "yearTab";
	public static final String SOURCE = "source";
	private static final String EVENT = "event";

   /**
    * Public method to get the onChange javascript for changing the 
	* month of a row in the year table.
    *
    * @return A javascript handling the event
    */
	public String getChangeMonthInYear( int rowNumber )
	{
		StringBuffer sb = new StringBuffer();
		sb.append( "submitForm('" )
          	.append( m_formName )
			.append( "',0,{event:'" )
			.append( CHANGE_MONTH_IN_YEAR )
			.append( "',source:" )
			.append( rowNumber )
			.append( "}, false); return false;" );
		return sb.toString();
	}

   /**
    * Public method to get the javascript for removing a row of the
	* year table.
    *
    * @return A javascript handling the event
    */
	public String getRemoveDateInYear( int rowNumber )
	{
		StringBuffer sb = new StringBuffer();
		sb.append( "submitForm('" )
          	.append( m_formName )
			.append( "',0,{event:'" )
			.append( REMOVE_DATE_IN_YEAR )
			.append( "',source:" )
			.append( rowNumber )
			.append( "}, false); return false;" );
		return sb.toString();
	}

	/**
	 * Public method to get the selected days of each row. 
	 */
	public GenDataObjectList getDayInYearRow()
	{
		return m_dayInYearRow;
	}

	public int getDayInYearBlockSize()
	{
		return m_dayInYearRow.getMax();
	}

	/**
	 * Method to construct the days in row
	 */
	public void refreshDayInYearRow( )
	{
		// Rows pair m_monthOfDaysInYear and m_dayOfDaysInYear by index; the two lists must be the
		// same size or this throws.
		m_dayInYearRow = new GenDataObjectList(false);

		ArrayList monthInYearList = m_monthOfDaysInYear;
		ArrayList dayInYearList = m_dayOfDaysInYear;
		int len = monthInYearList.size();
		if (len != dayInYearList.size())
		{
			throw (new IllegalStateException(
				"Months and Days part of Days in year are not matching. Internal error"));
		}

		Integer month = null, day = null;

		int i = 0;
		DictionaryData rowData = null;
		GenDataObjectList monthChoices = getMonthChoices();
		for( i = 0; i < len; i++)
		{
			month = (Integer)monthInYearList.get(i);
			day = (Integer)dayInYearList.get(i);
			if (month == null || day == null) // Should not happen.
			{
				continue;
			}
			rowData = new DictionaryData();
			rowData.put("monthInYear", month.toString());
			rowData.put("dayInMonth", day.toString());
			rowData.put(CHANGE_MON_YEAR, getChangeMonthInYear( i ));
			rowData.put(REMOVE_DATE_YEAR, getRemoveDateInYear( i ));
			rowData.put(MONTH_CHOICES, monthChoices);
			rowData.put(DAY_CHOICES, getDayChoices(month.intValue()));
			m_dayInYearRow.addItem(rowData);
		}
		// Now we add an "empty" row that the user has not modified yet.
		rowData = new DictionaryData();
		// i equals len here, so the blank row gets the next row number.
		rowData.put(REMOVE_DATE_YEAR, getRemoveDateInYear( i ));
		rowData.put(CHANGE_MON_YEAR, getChangeMonthInYear( i ));
		rowData.put("monthInYear", "-1");
		rowData.put("dayInMonth", "-1");
		rowData.put(MONTH_CHOICES, monthChoices);
		rowData.put(DAY_CHOICES, getDayChoices(-1));
		m_dayInYearRow.addItem(rowData);
	}

	/**
	 * Get the month choices.
	 */
	private GenDataObjectList getMonthChoices()
	{
		if (m_monthChoices == null)
		{
			GenDataObjectList dayChoices = new GenDataObjectList(false);
			ResourceBundle bundle = ResourceBundle.getBundle(
				(sdkUiMsgClass == null ? sdkUiMsgClass = loadClass("oracle.sysman.emSDK.eml.SDKUIMsg") : sdkUiMsgClass).getName(), m_locale ); 
			String[] months = getMonthsOfYearSB();
			String[] monthValues = getMonthsOfYearValuesSB();
			// Add the initial choice
			DictionaryData ddMonth = new DictionaryData();
			ddMonth.put("text", bundle.getString("SELECT_MONTH_PROMPT"));
			ddMonth.put("value", "-1");
			dayChoices.addItem(ddMonth);
			for (int i = 0; i < months.length; i++)
			{
				ddMonth = new DictionaryData();
				ddMonth.put("text", months[i]);
				ddMonth.put("value", monthValues[i]);
				dayChoices.addItem(ddMonth);
			}
			m_monthChoices = dayChoices;
		}
		return m_monthChoices;
	}

	/**
	 * Get the day choices for a month.
	 */
	private GenDataObjectList getDayChoices(int month)
	{
		GenDataObjectList dayChoices = new GenDataObjectList(false);
		String[] days = getDaysInMonthSB(month);
		String[] dayValues = getDaysInMonthValuesSB(month);
		DictionaryData ddDay = null;
		for (int i = 0; i < days.length; i++)
		{
			ddDay= new DictionaryData();
			ddDay.put("text", days[i]);
			ddDay.put("value", dayValues[i]);
			dayChoices.addItem(ddDay);
		}
		return dayChoices;
	}

	/**
	 * Method to bind the days in row
	 */
	public void bindYearly(PageInfo pageInfo)
	{
		ArrayList monthInYearList = m_monthOfDaysInYear;
		ArrayList dayInYearList = m_dayOfDaysInYear;

		if ( monthInYearList == null || dayInYearList == null )
		{
			return;
		}

		// The request gives the row count as "yearTab:length" and each row as "yearTab:my:N" and
		// "yearTab:dm:N".
		HttpServletRequest request = pageInfo.getServletRequest();
		String len = request.getParameter( YEARTAB + ":" +
									LENGTH );

		String event = request.getParameter( EVENT );
		// The lists are cleared in place and refilled from the request, so callers holding them
		// see the change.
		monthInYearList.clear();
		dayInYearList.clear();

		int deleteRow = -1;
		if ( REMOVE_DATE_IN_YEAR.equals(event) )
		{
			String delRow = request.getParameter(SOURCE);
			try
			{
				deleteRow = Integer.parseInt( delRow );
			}
			catch (NumberFormatException ex)
			{
			}
		}

		if ( len != null )
		{
			int totalRows = -1;
			try
			{
				totalRows = Integer.parseInt(len);
			}
			catch (NumberFormatException ex)
			{
				// Totalrows remains -1.
			}
			if (totalRows > 0)
			{
				for (int i = 0; i < totalRows; i++)
				{
					// The row named by a remove event is skipped, so later rows move up one place.
					if ( deleteRow == i ) 
					{
						continue;
					}
					String monthId  = request.getParameter( YEARTAB + ":" +
							MONTH_IN_YEAR + ":" + i );
					int month = -1;
					if (monthId != null)
					{
						try
						{
							month = Integer.parseInt(monthId);
						}
						catch (Exception ex)
						{
						}
					}

					String dayId  = request.getParameter( YEARTAB + ":" +
							DAY_IN_MONTH + ":" + i );
					int day = -1;
					if (dayId != null)
					{
						try
						{
							day = Integer.parseInt(dayId);
						}
						catch (Exception ex)
						{
						}
					}
					// Rows with no month chosen, including the blank row, are dropped; a chosen
					// month with an unparsable day is kept with day -1.
					if (month != -1)
					{
						monthInYearList.add(new Integer(month));
						dayInYearList.add(new Integer(day));
					}
				}
			}
		}
		refreshDayInYearRow( );
	}
	/**
	 * Binds the state of all the checkboxes of the month days from the request.
	 */
	public void bindMonthly(PageInfo pageInfo)
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		String event = request.getParameter( EVENT );

		String RBDAY_PREFIX = "dayOfMonth";
		// Covers key -1, the last day, and 0 to 30; a checkbox absent from the request clears the
		// day.
		for (int i = -1; i < 31; i++)
		{
			String checked  = request.getParameter( RBDAY_PREFIX + i );
			if ( checked != null && "on".equals(checked) )
			{
				setDayOfTheMonth( i, true );
			}
			else
			{
				setDayOfTheMonth( i, false );
			}
		}
	}

	/**
	 * Public method to get all the days of the week and their state, and
	 * add it as member for post bind processing.
	 */
	public void bindWeekly(PageInfo pageInfo)
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		String event = request.getParameter( EVENT );

		// Checkboxes not sent in the request are unchecked, so every day is reset on each bind.
		for (int i = 0; i < 7; i++)
		{
			String checked  = request.getParameter( DAY_OF_WEEK_PREFIX + i );
			if ( checked != null && "on".equals(checked) )
			{
				setDayOfTheWeek( i, true );
			}
			else
			{
				setDayOfTheWeek( i, false );
			}
		}
	}

	/**
	 * Take care of binding all the data. Basically the dayitemset issues are
	 * taken care of in here.
	 */
	public void bindData( PageInfo pageInfo )
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		String event = request.getParameter( EVENT );

		String repeatTypeSB  = request.getParameter( REPEAT_TYPE );
		// Without a repeat type in the request nothing is bound, and the current selections stay.
		if ( repeatTypeSB == null ||
			repeatTypeSB.equals("") )
		{
			return;
		}

		if ( CHANGE_REPEAT_TYPE.equals(event) ) 
		{
			// On a repeat-type change the submitted checkboxes belong to the previous type, so
			// that type is bound instead.
			repeatTypeSB = m_oldRepeatType;
		}

		if ( BY_WEEKS.equals( repeatTypeSB) )
		{
			bindWeekly( pageInfo );
		}
		else if ( BY_MONTHS.equals(repeatTypeSB) )
		{
			bindMonthly( pageInfo );
		}
		else if ( BY_YEARS.equals(repeatTypeSB) )
		{
			bindYearly( pageInfo );
		}
	}

	/**
	 * Returns the string value of the repeat type chosen.
	 */
	public String getDisplayRepeatType()
	{
		ResourceBundle bundle = ResourceBundle.getBundle(
			(sdkUiMsgClass == null ? sdkUiMsgClass = loadClass("oracle.sysman.emSDK.eml.SDKUIMsg") : sdkUiMsgClass).getName(), m_locale );
		ResourceBundle jobsBundle = ResourceBundle.getBundle(
			(scheduleMsgClass == null ? scheduleMsgClass = loadClass("oracle.sysman.db.rsc.inst.ScheduleMsg") : scheduleMsgClass).getName(), m_locale );
		if ( ONE_TIME_ONLY.equals( m_repeatType) )
		{
			return bundle.getString( "DO_NOT_REPEAT" );
		}
		if ( BY_SECONDS.equals( m_repeatType) )
		{
			return jobsBundle.getString( "BY_SECONDS" );
		}
		if ( BY_MINUTES.equals( m_repeatType) )
		{
			return bundle.getString( "BY_MINUTES" );
		}
		if ( BY_HOURS.equals( m_repeatType) )
		{
			return bundle.getString( "BY_HOURS" );
		}
		if ( BY_DAYS.equals( m_repeatType) )
		{
			return bundle.getString( "BY_DAYS" );
		}
		if ( BY_WEEKS.equals( m_repeatType) )
		{
			return bundle.getString( "BY_WEEKS" );
		}
		if ( BY_MONTHS.equals( m_repeatType) )
		{
			return jobsBundle.getString( "BY_MONTHS" );
		}
		if ( BY_YEARS.equals( m_repeatType) )
		{
			return jobsBundle.getString( "BY_YEARS" );
		}
		
		return "";
	}


	/**
	 * Return the display frequency string
	 */
	public String getDisplayFreq()
	{
		ResourceBundle bundle = ResourceBundle.getBundle(
			(scheduleMsgClass == null ? scheduleMsgClass = loadClass("oracle.sysman.db.rsc.inst.ScheduleMsg") : scheduleMsgClass).getName(), m_locale );
		if ( BY_SECONDS.equals(m_repeatType))
		{
			return bundle.getString("INTERVAL_SECONDS");
		}
		if ( BY_MINUTES.equals(m_repeatType))
		{
			return bundle.getString("INTERVAL_MINUTES");
		}
		if ( BY_HOURS.equals(m_repeatType))
		{
			return bundle.getString("INTERVAL_HOURS");
		}
		if ( BY_DAYS.equals(m_repeatType))
		{
			return bundle.getString("INTERVAL_DAYS");
		}
		if ( BY_WEEKS.equals(m_repeatType))
		{
			return bundle.getString("INTERVAL_WEEKS");
		}
		if ( BY_MONTHS.equals(m_repeatType))
		{
			return bundle.getString("INTERVAL_MONTHS");
		}
		if ( BY_YEARS.equals(m_repeatType))
		{
			return bundle.getString("INTERVAL_YEARS");
		}
		return "";
	}

	/**
	 * Returns the display string of the selected weekly days.
	 */
	public String getDisplayWeeklyDays()
	{
		String str = "";
		Calendar c = Calendar.getInstance();
		// Move to the Monday of the current week
		c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);

		// build the data set
		SimpleDateFormat sdf = new SimpleDateFormat ("EEEEEE", m_locale);
		sdf.setCalendar(c);
		for (int i = 0; i < 7; i++)
		{
			if (getDayOfTheWeekSelected(i))
			{
				str += sdf.format(c.getTime()) + ","; 
			}
			c.add(Calendar.DAY_OF_WEEK, 1);
		}
		int length = str.length();
		if (length > 0)
		{
			// Removes the trailing comma; an empty selection yields "".
			str = str.substring(0, length - 1);
		}
		return str;
	}

	/**
	 * Returns the display string of the selected monthly days.
	 */
	public String getDisplayMonthlyDays()
	{
		String str = "";

		for(int i = 0; i < 31; i++)
		{
			if ( getDayOfTheMonthSelected(i) )
			{
				str += (i+1) + ",";
			}
		}

		if ( getDayOfTheMonthSelected(-1) )
		{
			ResourceBundle bundle =
				ResourceBundle.getBundle((sdkUiMsgClass == null ? 
					sdkUiMsgClass = loadClass("oracle.sysman.emSDK.eml.SDKUIMsg") : 
					sdkUiMsgClass).getName(), m_locale); 
			str += bundle.getString("LAST") + ",";
		}

		int length = str.length();
		if (length > 0)
		{
			str = str.substring(0, length - 1);
		}
		return str;
	}

	/**
	 * Returns the display string of the selected yearly days.
	 */
	public String getDisplayYearlyDays()
	{
		String str = "";
		String[] months = getMonthsOfYearSB();

		ArrayList monthList = getMonthsOfDaysOfYear();
		ArrayList dayList = getDaysOfDaysOfYear();
		int len = monthList.size();
		if (len != dayList.size())
		{
			throw (new IllegalStateException(
				"Months and Days part of Days in year are not matching. Internal error"));
		}

		int i = 0;
		for (i = 0; i < len; i++)
		{
			Integer month = (Integer)monthList.get(i);
			Integer day = (Integer)dayList.get(i);
			// Days print as stored and months by 0-based index, e.g. 15 and 2 give "15 March" in
			// English. A day of -1 prints as "-1".
			str += (day.intValue()) + " " + months[month.intValue()]  + ",";
		}
		int length = str.length();
		if (length > 0)
		{
			str = str.substring(0, length - 1);
		}
		return str;
	}

	/**
	 * Get the start date header depending on the repeat type.
	 */
	public String getStartHeader()
	{
		ResourceBundle bundle = ResourceBundle.getBundle(
			(sdkUiMsgClass == null ? sdkUiMsgClass = loadClass("oracle.sysman.emSDK.eml.SDKUIMsg") : sdkUiMsgClass).getName(), m_locale ); 
		ResourceBundle jobsBundle = ResourceBundle.getBundle(
			(scheduleMsgClass == null ? scheduleMsgClass = loadClass("oracle.sysman.db.rsc.inst.ScheduleMsg") : scheduleMsgClass).getName(), m_locale );
		if ( ONE_TIME_ONLY.equals(m_repeatType))
		{
			return bundle.getString("START");
		}
		else
		{
			return jobsBundle.getString("AVAIL_START");
		}
	}

	public String getRepeatHr()
	{
		return m_repeatHr;
	}

	public void setRepeatHr( String val )
	{
		m_repeatHr = val;
	}

	public String getRepeatMin()
	{
		return m_repeatMin;
	}

	public void setRepeatMin( String val )
	{
		m_repeatMin = val;
	}

	public String getRepeatSec()
	{
		return m_repeatSec;
	}

	public void setRepeatSec( String val )
	{
		m_repeatSec = val;
	}

	public String getRepeatAMPM()
	{
		return m_repeatAMPM;
	}

	public void setRepeatAMPM( String val )
	{
		m_repeatAMPM = val;
	}

	public String[] getRepeatHoursSB()
	{
		return s_repeatHours;
	}

	public String[] getRepeatMinutesSB()
	{
		return s_repeat_0_60;
	}

	public String[] getRepeatSecondsSB()
	{
		return s_repeat_0_60_by_5;
	}

	/**
	 * Get the repeat time.
	 */
	public String getRepeatTime()
	{
		String str = "";
		ResourceBundle bundle = ResourceBundle.getBundle(
			(scheduleMsgClass == null ? scheduleMsgClass = loadClass("oracle.sysman.db.rsc.inst.ScheduleMsg") : scheduleMsgClass).getName(), m_locale );
		boolean hasHour = false;
		String hourStr = getRepeatHr();
		if ( hourStr != null &&
		 !hourStr.equals("") ) 
		{
			str += bundle.getString("HOUR") + ":" + hourStr;
			hasHour = true;	
		}
		String minStr = getRepeatMin();
		if ( minStr != null && !minStr.equals("") ) 
		{
			str += " " + bundle.getString("MINUTE") + ":" + minStr;
		}
		String secStr = getRepeatSec();
		if ( secStr != null && !secStr.equals("") ) 
		{
			str += " " + bundle.getString("SECOND") + ":" + secStr;
		}
		String amPM = getRepeatAMPM();
		// AM or PM is added only when an hour is set; any value other than AM_VALUE prints as PM.
		if ( hasHour && amPM != null && !amPM.equals("") ) 
		{
			if ( AM_VALUE.equals(amPM) ) 
			{
				str += " AM";
			}
			else
			{
				str += " PM";
			}
		}
		return str;
	}

	/**
	 * set the db time zone.
	 */
	public void setDBTimeZone( String tz )
	{
		// A zone that does not parse leaves m_tzMinuteOffset unchanged.
		m_dbTimeZone = ScheduleBean.getOffsetMinutes( tz );
		if ( m_dbTimeZone != -1 )
		{
			m_tzMinuteOffset = m_dbTimeZone;
		}
	}

	// Returns the time zone offset choices, marking the database time zone.
	public GenDataObjectList getTimeZoneList()
	{
		// With a database zone set, the list is rebuilt on every call so the mark follows the
		// current value.
		if ( m_timeZones == null || 
			m_dbTimeZone != -1 )
		{
			boolean hasMarked = false;
			ResourceBundle jobsBundle = ResourceBundle.getBundle(
				(scheduleMsgClass == null ? scheduleMsgClass = loadClass("oracle.sysman.db.rsc.inst.ScheduleMsg") : scheduleMsgClass).getName(), getLocale() );
			m_timeZones = new GenDataObjectList(false);
			int len = s_timeZones.length;
			for (int i=0; i<len; i++)
			{
				DictionaryData data = new DictionaryData();
				// Only the first entry with the database offset is marked.
				if ( hasMarked == false &&
					m_dbTimeZone != -1 &&
					getOffsetMinutes(s_timeZones[i]) == m_dbTimeZone )
				{
					hasMarked = true;
					data.put(TEXT, jobsBundle.getString("DB_TIME_ZONE") + " " + s_timeZones[i] );
				}
				else
				{
					data.put(TEXT, s_timeZones[i]); 
				}
				data.put(VAL, s_timeZones[i]); 
				m_timeZones.addItem(data);
			}
		}
		return m_timeZones;
	}

	public void setTimeZone(String val)
	{
		m_timeZone = val;
	}

	public String getTimeZone()
	{
		return m_timeZone;
	}

	/**
	 * Handle the different navigation changes. 
	 */
	public void handleNavigation(PageInfo pageInfo)
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		String source = request.getParameter( SOURCE );
		// The list must already be built: the time zone list by default, the offset list when the
		// source is tzoTab.
		GenDataObjectList listObj = m_tzList;
		boolean isTimeZone = true;
		if ( TZO_TAB.equals(source) ) 
		{
			listObj = m_tzoList;
			isTimeZone = false;
		}

		String val = request.getParameter( VALUE );

		if( null == val )
    	{
		  val = "1";
    	}

		int pageSize = listObj.getBlockSize();
		if( listObj.getMax() > pageSize )
		{
			int value = 1;
			if( null != val )
			{
				try
				{
					// A non-numeric value falls back to the first page.
					value = Integer.parseInt( val );
				}
				catch( NumberFormatException ex )
				{
				}
			}
			listObj.setStart( value - 1 );
			if ( isTimeZone ) 
			{
				m_tzVal = value;
			}
			else 
			{
				m_tzoVal = value;
			}
		}
	}

	/**
	 * Returns the SQL expression for an immediate start in the selected time zone.
	 */
	public String getImmediateStartDate()
	{
		if ( m_timeZone == null || "".equals(m_timeZone) )
		{
			// Without a zone the database's own systimestamp is used as is.
			return "systimestamp";
		}
		else 
		{
			return "systimestamp at time zone '" +  
					_getTimeZoneStr(m_timeZone) + "'";
		}
	}
	/**
	 * Return the class.
	 */
	static Class loadClass( String className )
    {
        Class cl = null;
        try
        {
            cl = Class.forName( className );
        }
        catch( ClassNotFoundException ex )
        {
            // A missing class becomes an Error, so callers need no checked exception.
            throw new NoClassDefFoundError( ex.getMessage() );
        }
        return cl;
	}
}
