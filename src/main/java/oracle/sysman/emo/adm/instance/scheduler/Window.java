/*
 * Models a database scheduler window for the admin console, keeping a current and an original
 * WindowAttributes set so that create or edit SQL can be built from the difference between them.
 * Each set holds a DBScheduleBean, and the getters turn its state into SQL fragments, either the
 * word null or a quoted literal, for WindowSQLGenerator to consume. open and close run generator
 * DDL over the object's EMConnection. Resource plans and dependent jobs are read with direct
 * queries. initialize needs the connection to be set first, because when creating it hands that
 * connection to both schedule beans.
 */
package oracle.sysman.emo.adm.instance.scheduler;

import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.sql.TIMESTAMPTZ;
import oracle.sysman.db.rsc.DBObjectMsg;
import oracle.sysman.db.rsc.inst.WindowMsg;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.emSDK.admObj.AdminObjectContext;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.AdminObjectFactory;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.emo.adm.EMObjectSQLGenerator;
import oracle.sysman.emo.adm.schema.SchemaObject;
import oracle.sysman.emo.adm.schema.SchemaObjectUIDataSource;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

public class Window extends SchemaObject
{
	// SQL generator
	private WindowSQLGenerator m_sqlGenerator = null;

	// additional modes for opening and closing a window
	public final static int OPEN_MODE = 4;
	public final static int CLOSE_MODE = 5;
	
	// drop force enabled or not by default.
	private String m_dropForce = "TRUE";
		
	/**
	 * Open duration lives on the object itself rather than in the attribute sets, so it never
	 * takes part in create or edit comparison; getOpenDuration folds hours and minutes into a
	 * single minute count.
	 */
	private int m_openDurationHour = 1;
	private int m_openDurationMinute = 0;

	// open force enabled or not by default.
	private String m_openForce = "FALSE";
	
		
	/**
	 * Cache filled lazily by getNamedSchedule and cleared only by resetNamedSchedule.
	 */
	private Schedule m_namedSchedule = null;
	
	// the dependent jobs
	private Vector m_dependentJobs = null;

	/**
	* Default constructor
	*/
	public Window()
	{
		// Both sets start from identical defaults, and each gets its own DBScheduleBean from the
		// WindowAttributes constructor.
		setCurrentAttributes(new WindowAttributes());
		setOriginalAttributes(new WindowAttributes());
	}

	public EMObjectSQLGenerator getSQLGenerator()
	{
		// The generator is fetched once and cached in the field; open and close cast it back to
		// WindowSQLGenerator.
		if(m_sqlGenerator == null)
		{
			m_sqlGenerator = WindowSQLGenerator.getInstance();
		}

		return m_sqlGenerator;
	}

	public String getSQLText()
	{
		String sqlText = "";
		Vector sqlList;

		// Chooses create statements or edit statements and appends a newline after each one; for
		// example, statements A and B give "A\nB\n", while a null list gives an empty string.
		if(isCreating())
			sqlList = getCreateSQLs();
		else	
			sqlList = getEditSQLs();

		if(sqlList != null)
		{
			for(int i=0; i<sqlList.size(); i++)
				sqlText = sqlText + (String)sqlList.elementAt(i) + "\n";
		}
			
		return sqlText;
	}

	public EMObjectInitializer getInitializer()
	{
		return (EMObjectInitializer)WindowInitializer.getInstance();
	}

	public void initializeAll() throws AdminObjectException
	{
		initialize();
	}

	public void initialize() throws AdminObjectException
	{
		// when creating, pass the connection to the ScheduleBeans and
		// set both to the default time zone.

		EMConnection conn = getEMConnection();

		// Only while creating, both beans get the connection and the same default time zone, so
		// the current and original schedules start out equal; the superclass initialisation runs
		// afterwards in every mode.
		if(isCreating())
		{
			((WindowAttributes)getCurrentAttributes()).m_scheduleBean.setConnection(conn);
			((WindowAttributes)getOriginalAttributes()).m_scheduleBean.setConnection(conn);

			String timeZone = ((WindowAttributes)getCurrentAttributes()).m_scheduleBean.getDefaultTimeZone();

			((WindowAttributes)getCurrentAttributes()).m_scheduleBean.setTimeZone(timeZone);
			((WindowAttributes)getOriginalAttributes()).m_scheduleBean.setTimeZone(timeZone);
		}

		super.initialize();
	}
	
	public String getResourcePlan()
	{
		return ((WindowAttributes)getCurrentAttributes()).m_resourcePlan;
	}

	public void setResourcePlan(String rPlan)
	{
		((WindowAttributes)getCurrentAttributes()).m_resourcePlan = rPlan;
	}

	public String getOriginalResourcePlan()
	{
		return ((WindowAttributes)getOriginalAttributes()).m_resourcePlan;
	}
	
	public String getEnabled()
	{
		return ((WindowAttributes)getCurrentAttributes()).m_enabled;
	}

	public void setEnabled(String enabled)
	{
		((WindowAttributes)getCurrentAttributes()).m_enabled = enabled;
	}

	public String getOriginalEnabled()
	{
		return ((WindowAttributes)getOriginalAttributes()).m_enabled;
	}

	public String getPriority()
	{
		return ((WindowAttributes)getCurrentAttributes()).m_priority;
	}

	public void setPriority(String priority)
	{
		((WindowAttributes)getCurrentAttributes()).m_priority = priority;
	}

	public String getOriginalPriority()
	{
		return ((WindowAttributes)getOriginalAttributes()).m_priority;
	}
	
	public String getComment()
	{
		return ((WindowAttributes)getCurrentAttributes()).m_comment;
	}

	public void setComment(String comment)
	{
		((WindowAttributes)getCurrentAttributes()).m_comment = comment;
	}

	public String getOriginalComment()
	{
		return ((WindowAttributes)getOriginalAttributes()).m_comment;
	}

	public String getStartDate()
	{
		DBScheduleBean sBean = getScheduleBean();
		
		String scheduleType = sBean.getScheduleTypeSB();
		
		// The literal text null is returned so the generated SQL passes NULL as the start date
		// when the schedule type is "now"; otherwise the bean's TIMESTAMPTZ string is used.
		if(scheduleType.equals("now"))
			return "null";
		else
			return sBean.getStartTIMESTAMPTZStr();
	}

	public String getOriginalStartDate()
	{
		DBScheduleBean sBean = getOriginalScheduleBean();
		
		String scheduleType = sBean.getScheduleTypeSB();
		
		// Same rule as getStartDate, applied to the original bean so edit SQL can compare old and
		// new start dates.
		if(scheduleType.equals("now"))
			return "null";
		else
			return sBean.getStartTIMESTAMPTZStr();
	}

	public String getDuration()
	{
		return String.valueOf(getScheduleBean().getDuration());
	}

	public String getOriginalDuration()
	{
		return String.valueOf(getOriginalScheduleBean().getDuration());
	}

	public String getScheduleName()
	{
		WindowAttributes wAttr = (WindowAttributes)getCurrentAttributes();

		// When no schedule name is set, it is filled from the first row of the UI data source as
		// column 0, then ".", then column 1, and stored in the current attributes; an empty data
		// source leaves the name unchanged.
		if(wAttr.m_scheduleName == null || wAttr.m_scheduleName.equals(""))
		{
			SchemaObjectUIDataSource ds = getSchemaObjectUIDataSource();
		
			if(ds.getRowCount() > 0)
			{
				wAttr.m_scheduleName = ds.getDataAt(0, 0) + "." + ds.getDataAt(0, 1);
			}
		}

		return wAttr.m_scheduleName;
	}

	public String getRepeatInterval()
	{
		try
		{
			DBScheduleBean sBean = getScheduleBean();

			String exprName = null;
			
			// An ical schedule type takes the ical expression, and any other type takes the plain
			// schedule expression.
			if("ical".equals(sBean.getEventScheduleTypeSB()))
				exprName = sBean.getIcalExpr();
			else
				exprName = sBean.getScheduleExpr();

			String repeatInterval = "null";

			// A null or empty expression stays as the SQL word null; anything else is quoted, so
			// FREQ=DAILY becomes 'FREQ=DAILY'. A SQLException from the bean yields an empty string
			// instead.
			if(exprName != null && !exprName.equals(""))
				repeatInterval = toSQLLiteral(exprName);

			return repeatInterval;
		}
		catch(SQLException e)
		{
			return "";
		}
	}

	public void setScheduleName(String scheduleName)
	{
		((WindowAttributes)getCurrentAttributes()).m_scheduleName = scheduleName;
	}

	public String getOriginalScheduleName()
	{
		return ((WindowAttributes)getOriginalAttributes()).m_scheduleName;
	}

	public String getOriginalRepeatInterval()
	{
		try
		{
			DBScheduleBean sBean = getOriginalScheduleBean();
			
			String exprName = null;
			
			if("ical".equals(sBean.getEventScheduleTypeSB()))
				exprName = sBean.getIcalExpr();
			else
				exprName = sBean.getScheduleExpr();

			String repeatInterval = "null";

			// Same selection and quoting as getRepeatInterval, applied to the original bean.
			if(exprName != null && !exprName.equals(""))
				repeatInterval = toSQLLiteral(exprName);

			return repeatInterval;
		}
		catch(SQLException e)
		{
			return "";
		}
	}

	private static String toSQLLiteral(String value)
	{
		// Wraps the value in single quotes and doubles each embedded quote, so O'X becomes 'O''X';
		// the initial capacity is only a hint, and the buffer grows when quotes are doubled.
		StringBuffer buf = new StringBuffer(value.length() + 2);
		buf.append('\'');
		for(int i = 0; i < value.length(); i++)
		{
			char c = value.charAt(i);
			if(c == '\'')
				buf.append('\'');
			buf.append(c);
		}
		buf.append('\'');
		return buf.toString();
	}

	public String getScheduleType()
	{
		return ((WindowAttributes)getCurrentAttributes()).m_scheduleType;
	}

	public void setScheduleType(String scheduleType)
	{
		((WindowAttributes)getCurrentAttributes()).m_scheduleType = scheduleType;
	}

	public String getOriginalScheduleType()
	{
		return ((WindowAttributes)getOriginalAttributes()).m_scheduleType;
	}

	public String getEndDate()
	{
		DBScheduleBean sBean = getScheduleBean();
		
		String repeatType = sBean.getRepeatUntilTypeSB();
		
		// An "indefinite" repeat-until type gives the SQL word null, meaning no end date; any
		// other type uses the bean's end TIMESTAMPTZ string.
		if(repeatType.equals("indefinite"))
			return "null";
		else
			return sBean.getEndTIMESTAMPTZStr();
	}

	public String getOriginalEndDate()
	{
		DBScheduleBean sBean = getOriginalScheduleBean();
		
		String repeatType = sBean.getRepeatUntilTypeSB();
		
		if(repeatType.equals("indefinite"))
			return "null";
		else
			return sBean.getEndTIMESTAMPTZStr();
	}

	public String getDropForce()
	{
		return m_dropForce;
	}

	public void setDropForce(String dropForce)
	{
		m_dropForce = dropForce;
	}

	public String getHeader()
	{
		ResourceBundle msgBundle = ResourceBundle.getBundle(DBObjectMsg.class.getName(), getLocale());
		ResourceBundle msgBundle2 = ResourceBundle.getBundle(WindowMsg.class.getName(), getLocale());

		// Modes 0, 1 and 2 select the create, edit and view headers; only edit and view include
		// the window name. OPEN_MODE and CLOSE_MODE use their own window messages, and any other
		// mode falls back to "Window: name".
		if(getMode() == 0)
		{
			MessageFormat mf = new MessageFormat(msgBundle.getString("CREATE_OBJ_HDR"));
			String objName = msgBundle2.getString("WINDOW");
			return mf.format(new Object[] {objName});
		}
		else if(getMode() == 1)
		{
			MessageFormat mf = new MessageFormat(msgBundle.getString("EDIT_OBJ_HDR"));
			String objName = msgBundle2.getString("WINDOW");
			return mf.format(new Object[] {objName, getName()});
		}
		else if(getMode() == 2)
		{
			MessageFormat mf = new MessageFormat(msgBundle.getString("VIEW_OBJ_HDR"));
			String objName = msgBundle2.getString("WINDOW");
			return mf.format(new Object[] {objName, getName()});
		}
		else if (getMode() == OPEN_MODE)
		{
			MessageFormat mf = new MessageFormat(msgBundle2.getString("OPEN_WINDOW_BIND"));
			return mf.format(new Object[] {getName()});
		}
		else if (getMode() == CLOSE_MODE)
		{
			MessageFormat mf = new MessageFormat(msgBundle2.getString("CLOSE_WINDOW_BIND"));
			return mf.format(new Object[] {getName()});
		}
		else
			return msgBundle2.getString("WINDOW") + ": " + getName();
	}

	public String getObjectName()
	{
		return getName();
	}

	public void setObjectName(String objectName)
	{
		setName(objectName);
	}

	public void validate(Hashtable errTable)
	{
		ResourceBundle dbObjMsgBundle = ResourceBundle.getBundle(DBObjectMsg.class.getName(), getLocale());

		// Only the name is checked here; a missing or empty name is reported under the key
		// "objectName".
		if(getObjectName() == null || getObjectName().equals(""))
			errTable.put("objectName", dbObjMsgBundle.getString("NO_NAME_ERROR"));
	}

	public Vector getResourcePlans()
	{
		// get the resource plan name from database
		Vector resultList = new Vector();

		PreparedStatement pStmt = null;
		ResultSet rs = null;

		try
		{
			EMConnection conn = getEMConnection();
			// Lists every plan name from dba_rsrc_plans; if the query fails, the list holds only
			// the current plan so the UI still shows the selected value. Statement and result set
			// are closed in the finally block on both paths.
			pStmt = conn.prepareStatement("SELECT plan FROM dba_rsrc_plans");
			rs = pStmt.executeQuery();

			while(rs.next())
				resultList.addElement(rs.getString(1));
		}
		catch(SQLException e)
		{
			resultList.addElement(getResourcePlan());
		}
		finally
		{
			JDBCUtil.close(pStmt, rs);
		}

		return resultList;
	}

	public DBScheduleBean getScheduleBean()
	{
		return ((WindowAttributes)getCurrentAttributes()).m_scheduleBean;
	}

	public DBScheduleBean getOriginalScheduleBean()
	{
		return ((WindowAttributes)getOriginalAttributes()).m_scheduleBean;
	}
	
	public int getDurationHour()
	{
		return getScheduleBean().getDurationHourSB();
	}

	public int getDurationMinute()
	{
		return getScheduleBean().getDurationMinuteSB();
	}

	public int getOpenDurationHour()
	{
		return m_openDurationHour;
	}

	public void setOpenDurationHour(int hours)
	{
		m_openDurationHour = hours;
	}

	public int getOpenDurationMinute()
	{
		return m_openDurationMinute;
	}

	public void setOpenDurationMinute(int minutes)
	{
		m_openDurationMinute = minutes;
	}

	public int getOpenDuration()
	{
		// Total open time in minutes, for example 2 hours and 30 minutes gives 2*60+30 = 150; the
		// defaults give 60.
		return m_openDurationHour * 60 + m_openDurationMinute;
	}

	public void open() throws AdminObjectException
	{
		EMConnection conn = getEMConnection();
		
		// Checking the connection before building SQL means a missing connection fails with a
		// clear message; SQL errors are rethrown as AdminObjectException carrying the driver
		// message.
		if (conn == null)
		{
			throw new AdminObjectException("There is no existing database connection");
		}
		
		String openSQL = ((WindowSQLGenerator)getSQLGenerator()).getOpenSQL(this);
		
		try
		{
			conn.executeDDL(openSQL);
		}
		catch(SQLException e)
		{
			throw new AdminObjectException("Failed to open window: " + e.getMessage());
		}
	}

	public String getOpenForce()
	{
		return m_openForce;
	}

	public void setOpenForce(String openForce)
	{
		m_openForce = openForce;
	}

	public void close() throws AdminObjectException
	{
		EMConnection conn = getEMConnection();
		
		// Same connection check and error wrapping as open, using the generator's close statement.
		if (conn == null)
		{
			throw new AdminObjectException("There is no existing database connection");
		}
		
		String closeSQL = ((WindowSQLGenerator)getSQLGenerator()).getCloseSQL(this);
		
		try
		{
			conn.executeDDL(closeSQL);
		}
		catch(SQLException e)
		{
			throw new AdminObjectException("Failed to close window: " + e.getMessage());
		}
	}

	public String getStartDateStr()
	{
		return ((WindowAttributes)getCurrentAttributes()).m_startDateExpr;
	}

	public String getEndDateStr()
	{
		return ((WindowAttributes)getCurrentAttributes()).m_endDateExpr;
	}

	/**
	 * Formats a TIMESTAMPTZ value as a date for the current locale.
	 * 
	 * @param value The TIMESTAMPTZ object
	 * 
	 * @return the formatted date, or an empty string for null
	 */
	public String getTimeStampTZStr(TIMESTAMPTZ value) throws SQLException
	{	
		// Converts through java.sql.Date using the object's connection, then formats with the
		// object's locale.
		if(value == null)
			return "";

		EMConnection conn = getEMConnection();
		Date dt = TIMESTAMPTZ.toDate(conn, value.toBytes());

		return NLSUtil.getFormattedDate(getLocale(), dt);
	}

	public String getScheduleDestination()
	{
		// Builds a javascript link that opens the schedule selection LOV at this object's
		// destination in a 700 by 500 window.
		return "javascript:launchLov('" + getDestination() + "?event=selectSchemaAndObject',700,500)"; 
	}

	public String getDestination()
	{
		return "/em/console/database/instance/schr/window";
	}

	public String getSearchObjectType()
	{
		return "SCHEDULE";
	}

	public int getRepeatCount()
	{
		return getScheduleBean().getRepeatCountSB();
	}

	/**
	 * This loads the existing schedule definition associated with the window.
	 * 
	 * @return Schedule schedule definition associated with the window.
	 */
	public Schedule getNamedSchedule() throws AdminObjectException
	{
		// Loaded once and cached; an empty schedule name returns null without caching, so a later
		// call can try again.
		if(m_namedSchedule == null)
		{
			String scheduleName = getScheduleName();

			if(scheduleName == null || scheduleName.equals(""))
				return null;
			
			// the schedule name has the form SCHEMA.NAME
			AdminObjectContext ctx = new AdminObjectContext();
			// The name has the form SCHEMA.NAME and is split at the first dot: "SYS.DAILY" gives
			// the object name DAILY and the schema SYS. The loaded schedule shares this window's
			// connection and locale.
			m_namedSchedule = (Schedule)AdminObjectFactory.getExistingObject(Schedule.class.getName(), scheduleName.substring(scheduleName.indexOf('.')+1), ctx, false);
			m_namedSchedule.setEMConnection(getEMConnection());
			m_namedSchedule.setSchemaName(scheduleName.substring(0, scheduleName.indexOf('.')));
			m_namedSchedule.setLocale(getLocale());
			m_namedSchedule.initializeAll();
		}
		
		return m_namedSchedule;
	}
	
	public void resetNamedSchedule()
	{
		m_namedSchedule = null;
	}

	/**
	 * This returns whether the details of the named schedule associated with the window should be
	 * shown or not.
	 * 
	 * @return boolean show the details of the named schedule or not.
	 */
	public boolean getShowNamedScheduleDetail()
	{
		// Goes through getScheduleName, so the name may be filled lazily from the data source
		// before the check.
		String namedSchedule = getScheduleName();
		if(namedSchedule == null || namedSchedule.equals(""))
			return false;
		else
			return true;
	}

	public String getWarnMsg()
	{
		ResourceBundle msgBundle = ResourceBundle.getBundle(WindowMsg.class.getName(), getLocale());
		MessageFormat mf1 = new MessageFormat(msgBundle.getString("DEL_QUES"));
		return mf1.format(new Object[] {getName()});
	}

	public boolean getHasDependentJobs() throws SQLException
	{
		PreparedStatement pStmt = null;
		ResultSet rs = null;
		
		try
		{
			EMConnection conn = getEMConnection();
			
			if (conn == null)
				return false;
				
			// Finds jobs whose schedule_name equals this window's name and returns each one as
			// OWNER.JOB_NAME.
			pStmt = conn.prepareStatement(
					"SELECT CONCAT(owner, CONCAT('.', job_name)) FROM all_scheduler_jobs WHERE schedule_name = ?");
					
			pStmt.setString(1, getName());
					
			rs = pStmt.executeQuery();
					
			// The list is reused and cleared on each successful query, so getDependentJobs
			// reflects only the latest call. It stays null until a query runs, and a null
			// connection returns false without touching it.
			if(m_dependentJobs == null)
				m_dependentJobs = new Vector();
			else	
				m_dependentJobs.clear();

			while(rs.next())
				m_dependentJobs.add(rs.getString(1));

			return m_dependentJobs.size() > 0;
		}
		catch(SQLException e)
		{
			// Query errors are swallowed and reported as having no dependent jobs.
			return false;
		}
		finally
		{
			JDBCUtil.close(pStmt, rs);
		}
	}

	public Vector getDependentJobs()
	{
		return m_dependentJobs;
	}

	public String getSchemaName()
	{
		// Windows are always reported under SYS, whatever schema name the superclass holds.
		return "SYS";
	}

	/**
	 * Get the repeat type
	 * 
	 * @return repeat type in a String format
	 */
	public String getRepeatType()
	{
		return ((WindowAttributes)getCurrentAttributes()).m_scheduleBean.getRepeatTypeSB();
	}

	/**
	 * Get the meaningful repeat type
	 * 
	 * @return repeat type in a String format to be displayed in UI
	 */
	public String getDisplayRepeatType ()
	{
		return ((WindowAttributes)getCurrentAttributes()).m_scheduleBean.getDisplayRepeatType();
	}

	/**
	 * Get the meaningful weekly days
	 * 
	 * @return weekly days in a String format to be displayed in UI
	 */
	public String getDisplayWeeklyDays ()
	{
		return ((WindowAttributes)getCurrentAttributes()).m_scheduleBean.getDisplayWeeklyDays();
	}

	/**
	 * Get the meaningful monthly days
	 * 
	 * @return monthly days in a String format to be displayed in UI
	 */
	public String getDisplayMonthlyDays ()
	{
		return ((WindowAttributes)getCurrentAttributes()).m_scheduleBean.getDisplayMonthlyDays();
	}

	/**
	 * Get the meaningful yearly days
	 * 
	 * @return yearly days in a String format to be displayed in UI
	 */
	public String getDisplayYearlyDays ()
	{
		return ((WindowAttributes)getCurrentAttributes()).m_scheduleBean.getDisplayYearlyDays();
	}

	/**
	 * Get the frequency related information
	 * 
	 * @return frequency display string
	 */
	public String getDisplayFreq ()
	{
		return ((WindowAttributes)getCurrentAttributes()).m_scheduleBean.getDisplayFreq();
	}

	/**
	 * Get the repeat time
	 * 
	 * @return repeat time
	 */
	public String getRepeatTime ()
	{
		return ((WindowAttributes)getCurrentAttributes()).m_scheduleBean.getRepeatTime();
	}

	public void setLocale(Locale locale)
	{
		// The locale is pushed down to both schedule beans so their display strings match; the
		// null checks skip any attribute set or bean that is absent.
		super.setLocale(locale);

		WindowAttributes attr = (WindowAttributes)getCurrentAttributes();
		WindowAttributes origAttr = (WindowAttributes)getOriginalAttributes();

		if(attr != null && attr.m_scheduleBean != null)
			attr.m_scheduleBean.setLocale(locale);

		if(origAttr != null && origAttr.m_scheduleBean != null)
			origAttr.m_scheduleBean.setLocale(locale);
	}
	

	/**
	 * Get the Time Zone LOV URL.
	 * 
	 * @param pg
	 *            <code>PageInfo</code> to get the ServletRequest.
	 * 
	 * @return String the LOV URL
	 */
	public String getSelectTimeZoneURL(PageInfo pg)
	{
		HttpServletRequest req = pg.getServletRequest();
		HashMap params = new HashMap();
		String objName = getName();
		// "null" is sent as the object name while creating (mode 0) or when no name is set yet.
		if (objName == null || "".equals(objName) || getMode() == 0)
			objName = "null";
		params.put("oname", objName);
		params.put("event", "selectTimeZone");

		String lovURL = URLUtil.getURL("window", params, null, true);
		// Copies the target and type parameters from the current request onto the LOV URL.
		lovURL = ParamUtil.appendParams(lovURL, "target,type", req);

		StringBuffer lovWindow = new StringBuffer();
		// Produces inline javascript that opens a 700 by 500 dialog named lovWindow, uses
		// myCallBack, and ends with return false.
		lovWindow.append("javascript:openWindow(window, '").append(lovURL).append("',")
				.append("'lovWindow',").append("{width:700, height:500},").append("true,").append(
						"'dialog',").append("myCallBack);").append("return false;");
		return lovWindow.toString();
	}
}
