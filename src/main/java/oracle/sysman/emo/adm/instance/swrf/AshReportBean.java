package oracle.sysman.emo.adm.instance.swrf;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.ResourceBundle;

import oracle.sysman.emo.adm.DBHistoricalObject;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 *
 *  This bean returns the desired ASH report and manipulates the underlying constructs to create that report.
 *
 *  Interfaces the Ash Report page with the appropriate data
 *
 */
public class AshReportBean extends DBHistoricalObject {
    /**
     * Set by generateAshReport; while true, getShowReport hides whatever is left in m_report.
     */
    protected boolean              m_errors      = false;


    // Variables to store start and end date information.  These
    // default to the five minutes ending now, but
    // can be changed by the user.

    protected GregorianCalendar    m_startDate   = null;
    protected GregorianCalendar    m_endDate     = null;
    private static String[]        s_hours;
    private static String[]        s_minutes;


    // Stores the report
    protected StringBuffer m_report = null;

    // Default report interval: five minutes in milliseconds
    private static final int       LONG_5_MINUTES = 300000;


    /**
     * This sets the Log4j category for the SWRF ASH report.
     */
    private static Category s_log = Category.getInstance("em.db.adm.inst.swrf");


    public String getHeader(){
        // The message class is looked up once and cached in dbMsgClass. Later calls reuse it to
        // name the bundle.
        ResourceBundle _bundle = ResourceBundle.getBundle(((dbMsgClass == null) ? (dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass).getName(),getLocale());
        return _bundle.getString("ASH_REPORT");}

    public void init(EMConnection conn) throws SQLException {
        super.init (conn);
        // Passing -1 for both times gives the default window: the five minutes ending now.
        initTimestamps (-1, -1);}


    public void init(EMConnection conn, long startTime, long endTime) throws SQLException {
        super.init (conn);
        initTimestamps (startTime, endTime);
    }

    /**
     * Does nothing; subclasses may override it.
     */
    public void doGetData() throws Exception {
        return;
    }


    public boolean getShowReport ()
    {
        // The report is shown only if the last generation succeeded and produced at least one
        // character.
        return !m_errors && m_report != null && m_report.length () > 0;
    }

    /**
     * Returns title and message texts if the start time lies after the end time, null otherwise.
     */
    public Hashtable validateTimes ()
    {
    		// Equal start and end times pass; only a start strictly after the end is rejected. The
    		// report is dropped so an outdated one is not shown beside the error.
    		if (m_startDate.after (m_endDate))
    		{
    		    m_report = null;
    			Hashtable   errors = new Hashtable (2);
				errors.put ("titleText", _getResourceBundle().getString ("VALIDATION_ERROR"));
				errors.put ("mainText", _getResourceBundle().getString ("SP_BAD_START_DATE_ERR"));

				return errors;
    		}

    		return null;
    }


    // Methods for initializing the timestamps so that they can be modified and displayed
    private void initTimestamps (long start, long end)
    {
        // Create the end date and time
        ////////////////////////////////
        m_endDate = new GregorianCalendar ();

        // -1 means now. Otherwise the end is start plus end milliseconds: start 1000 and end
        // 300000 give 301000.
        if (end == -1)
            m_endDate.setTime (now ());             // Defaults to now
        else
            m_endDate.setTime (new Date (start + end));


        // Create the start date and time
        ////////////////////////////////
        m_startDate = new GregorianCalendar ();

        // -1 means LONG_5_MINUTES before the end, so an end of 12:05 gives a start of 12:00.
        if (start == -1)
            m_startDate.setTime (new Date (m_endDate.getTime ().getTime () - LONG_5_MINUTES));      // Endtime - 5minutes
        else
            m_startDate.setTime (new Date (start));



        // Initialize the list elements lists

        /////////////////////////////////////

        // Hours - 12 hour clock
        //////////////////////////////

        s_hours = new String[12];

        for (int i = 1; i < 12; i++)
            s_hours[i] = new Integer (i).toString ();

        // Calendar.HOUR counts twelve o'clock as 0, so slot 0 shows "12" and the list reads 12, 1,
        // ..., 11.
        s_hours [0] = "12";



        // Minutes
        /////////////////////////////////

        s_minutes = new String [60];

        // Minutes are padded to two digits, so 5 becomes "05", to match getStartTimeMinute.
        for (int i = 0; i < 60; i++)
        {
            s_minutes [i] = new Integer (i).toString ();

            // Add leading 0's
            if (i < 10)
                s_minutes[i] = new StringBuffer ().append ("0").append (s_minutes[i]).toString ();
        }
    }



    /**
     * Gets an array of hour numbers to be in the hours list box
     */
    public String[] getHoursListSource ()
    {
        return s_hours;
    }

    /**
     * Gets an array of minute numbers to be in the minutes list box
     */
    public String[] getMinutesListSource ()
    {
        return s_minutes;
    }




    /**
     * Gets the current date
     */
    public String getCurrentDate ()
    {
        return DateFormat.getDateInstance (DateFormat.SHORT).format (now ());
    }


    /**
     * Gets the start date
     */
    public String getStartDate ()
    {
        return DateFormat.getDateInstance (DateFormat.SHORT, getLocale ()).format (m_startDate.getTime ());
    }

    /**
     * Sets the start date
     */
    public void setStartDate (String date)
    {
        setDate (date, m_startDate);
    }



    /**
     * Sets the starting Hour based on a string within 1-12.  Modifies the GregorianCalendar object
     */
    public void setStartTimeHour (String hour)
    {
        // HOUR_OF_DAY is cleared so that the hour set below, together with AM_PM, decides the hour
        // of day.
        m_startDate.clear (Calendar.HOUR_OF_DAY);
        if ("12".equals (hour))
            hour = "0";     // Handles 12 O'clock
        // Integer.parseInt throws NumberFormatException if the text is not a number.
        m_startDate.set (Calendar.HOUR, Integer.parseInt (hour));
    }


    public String getStartTimeHour ()
    {
        // Twelve o'clock comes back as "0", not "12".
        return Integer.toString(m_startDate.get(Calendar.HOUR));
    }



    public void setStartTimeMinute (String minute)
    {
        m_startDate.set (Calendar.MINUTE, Integer.parseInt (minute));

    }

    /**
     * Gets the start minute as two digits
     */
    public String getStartTimeMinute ()
    {
        String   minuteString = Integer.toString (m_startDate.get (Calendar.MINUTE));
        if (minuteString.length () == 1)
            minuteString = new StringBuffer ().append ("0").append (minuteString).toString ();

        return minuteString;
    }



    public void setStartTimeAmPm (String amPm)
    {
        // Any value other than "pm" selects AM; a null value throws NullPointerException.
        if (amPm.equals ("pm"))
            m_startDate.set (Calendar.AM_PM, Calendar.PM);
        else
            m_startDate.set (Calendar.AM_PM, Calendar.AM);
    }


    public String getStartTimeAmPm ()
    {
        if (m_startDate.get (Calendar.AM_PM) == Calendar.PM)
            return "pm";
        else
            return "am";
    }


    /**
     * Gets the end date
     */
    public String getEndDate ()
    {
        return DateFormat.getDateInstance (DateFormat.SHORT, getLocale ()).format (m_endDate.getTime ());
    }

    /**
     * Sets the end date
     */
    public void setEndDate (String date)
    {
        setDate (date, m_endDate);
    }




    /**
     * Sets the ending Hour based on a string within 1-12.  Modifies the GregorianCalendar object
     */
    public void setEndTimeHour (String hour)
    {
        // HOUR_OF_DAY is cleared so that HOUR and AM_PM decide the hour, as in setStartTimeHour.
        m_endDate.clear (Calendar.HOUR_OF_DAY);
        if ("12".equals (hour))
            hour = "0";     // Handles 12 O'clock
        m_endDate.set (Calendar.HOUR, Integer.parseInt (hour));
    }


    public String getEndTimeHour ()
    {
        return Integer.toString(m_endDate.get(Calendar.HOUR));
    }



    public void setEndTimeMinute (String minute)
    {
        m_endDate.set (Calendar.MINUTE, Integer.parseInt (minute));

    }

    /**
     * Gets the end minute as two digits
     */
    public String getEndTimeMinute ()
    {
        String   minuteString = Integer.toString (m_endDate.get (Calendar.MINUTE));
        if (minuteString.length () == 1)
            minuteString = new StringBuffer ().append ("0").append (minuteString).toString ();

        return minuteString;
    }

    public void setEndTimeAmPm (String amPm)
    {
        if (amPm.equals ("pm"))
            m_endDate.set (Calendar.AM_PM, Calendar.PM);
        else
            m_endDate.set (Calendar.AM_PM, Calendar.AM);
    }




    public String getEndTimeAmPm ()
    {
        if (m_endDate.get (Calendar.AM_PM) == Calendar.PM)
            return "pm";
        else
            return "am";
    }





    /**
     * Only year, month and day are copied, so the hour and minute already set stay. If the text
     * cannot be parsed for the locale's short format, the calendar is left unchanged and only a
     * log entry is written.
     */
    protected void setDate (String date, GregorianCalendar calendarToSet)
    {
        DateFormat      dateFormat = DateFormat.getDateInstance (DateFormat.SHORT, getLocale ());
        try
        {
            Date    dateStruct = dateFormat.parse (date);

            GregorianCalendar    parsedCalendarDate = new GregorianCalendar ();
            parsedCalendarDate.setTime (dateStruct);

            calendarToSet.set (Calendar.YEAR, parsedCalendarDate.get (Calendar.YEAR));
            calendarToSet.set (Calendar.MONTH, parsedCalendarDate.get (Calendar.MONTH));
            calendarToSet.set (Calendar.DAY_OF_MONTH, parsedCalendarDate.get (Calendar.DAY_OF_MONTH));

        }
        catch ( ParseException e)
        {
            // OK to ignore.  Not changing anything
            s_log.error ("Parse exception in AshReportBean: " + e);
        }

    }



    public String getAshReport ()
    {
        if (m_report == null)
            return "";

        return m_report.toString ();
    }



    /**
     * Generates and returns the ASH Report
     *
     * @return An error message if one occurred, null otherwise
     */
    public String generateAshReport ()
    {
        String          errMessage = null;
        PreparedStatement  stmt       = null;
        ResultSet          rs        = null;

        try
        {
            // Runs the ASH report query
            /////////////////////////////////////////
            if (m_connection == null)
                throw new SQLException ();

            // The parameters are database id, instance number, begin time and end time; the last
            // argument is always 0.
            stmt = m_connection.prepareStatement (
                          "select output from table(dbms_workload_repository.ash_report_html(?, ?, ?, ?, 0))");
            stmt.setLong (1, m_oraInstance.getDbId ());
            stmt.setInt (2, m_oraInstance.getInstanceNumber ());
            stmt.setTimestamp (3, new Timestamp (m_startDate.getTime ().getTime ()));
            stmt.setTimestamp (4, new Timestamp (m_endDate.getTime ().getTime ()));

            // Fetches the text from the generated ASH report, one line at a time
            rs = stmt.executeQuery();


            // The report is rebuilt on every call. If a row fetch fails partway, the partial text
            // stays, but m_errors hides it.
            m_report = new StringBuffer ();
            while (rs.next())
            {
                String  line = rs.getString(1);

                // A null row becomes a single space, so every row still adds one line.
                if (line == null)
                    line = " ";     // Null lines become a blank

                m_report.append (line).append ("\n");
            }

            m_errors = false;

        }
        catch (SQLException e)
            {
                s_log.error (e,e);
                errMessage = e.getMessage ();
                m_errors = true;
            }
            finally
            {
                // This closes the statement and result set on both success and failure.
                JDBCUtil.close (stmt, rs);
            }

        return errMessage;
    }




    /**
     * Gets an example date for the timestamp fields.  The examples change based on locale.
     */
    public String getExampleDate ()
    {

        // Only the date fields are fixed; the time of day comes from now, but only the date is
        // formatted.
        Calendar   c = Calendar.getInstance (getLocale ());

        c.set (Calendar.YEAR, 2003);
        c.set (Calendar.MONTH, Calendar.DECEMBER);
        c.set (Calendar.DAY_OF_MONTH, 15);

        ResourceBundle _bundle = ResourceBundle.getBundle(((dbMsgClass == null) ? (dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass).getName(), getLocale());

        MessageFormat mf = new MessageFormat (_bundle.getString ("EXAMPLE_HINT"));
        DateFormat      dateFmt = DateFormat.getDateInstance (DateFormat.SHORT, getLocale ());
        return mf.format (new String[] { dateFmt.format (c.getTime ())});
    }

    private ResourceBundle   _getResourceBundle()
    {
      return ResourceBundle.getBundle(((dbMsgClass == null) ? (dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass).getName(), getLocale());
    }


    static Class dbMsgClass;


      static Class classForName(String s)
      {
        try
        {
            return Class.forName(s);
        }
        catch (ClassNotFoundException e)
        {
            // A missing message class is turned into an Error, which handlers for Exception do not
            // catch.
            throw new NoClassDefFoundError(e.getMessage());
        }
      }
}
