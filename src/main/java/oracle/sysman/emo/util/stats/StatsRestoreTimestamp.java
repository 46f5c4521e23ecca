package oracle.sysman.emo.util.stats;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.TimeZone;
import java.util.Vector;

import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleResultSet;
import oracle.sql.TIMESTAMPTZ;
import oracle.sysman.emSDK.sch.TimeZoneInfo;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * The StatsRestoreTimestamp class helps with the logic of constructing UI panel
 * elements that show a date-time specification. This class needs to be
 * initialized with the time (to show as default values) and the users locale.
 */
public class StatsRestoreTimestamp {

    /**
     * Resolved once and cached, so the class lookup for the logger runs only on first use;
     * loadClass turns a missing class into NoClassDefFoundError.
     */
    static Class cachedClass;
    private static final Category s_log = Category.getInstance(cachedClass == null ? (cachedClass = loadClass("oracle.sysman.emo.util.stats.StatsRestoreTimestamp")) : cachedClass);

    // Bean name
    public static final String BEAN_NAME = "restoreTimestampBean";

    // date format
    public static final String DATE_FORMAT = "MMM-dd-yyyy";

    // fallback date format used when parsing
    public static final String DATE_FORMAT2 = "MM-dd-yyyy";

    // new time zone format
    private static final String TZ_DATE_TIME_FORMAT = "YYYY-MM-DD HH24:MI:SS";

    // AM and PM string values
    private static final String AM_VALUE = "AM_VALUE";
    /**
     * These are keys exchanged with the UI, not display text; getCalendarAMPM accepts only these
     * two exact strings and throws for any other value.
     */
    private static final String PM_VALUE = "PM_VALUE";

    // the effectve locale
    private Locale m_locale = Locale.getDefault();

    private OracleConnection m_conn;

    /**
     * Use the locale format for the date string
     */
    private boolean useLocaleDateFormat = false;

    /**
     * When true, output strings carry a "TZH:TZM" offset and the database conversion expects one;
     * turning it off drops the offset from the generated text.
     */
    private boolean m_showTimeZone = true;

    // the default timezone offset in minutes
    private int m_tzMinuteOffset;

    // the default timezone region name (may be null).
    private String m_tzRegionName = null;

    // the default date
    private Calendar m_startDate;

    // list of minute intervals (e.g. "once an hour, on the hour")
    private String[] m_intervals;

    // labels to display to the right of the minute intervals
    private String[] m_intervalsDisplay;

    // local timezone GMTs
    private String[] m_timeZones;

    // local timezone regions
    private Vector m_timeZoneRegions;

    // local timezone region map
    private Hashtable m_timeZoneRegionMap;

    // minutes values list
    private String[] m_minutes;
    // second values list
    private String[] m_seconds;

    /**
     * roundOff reads this: when false, seconds snap to 0 or to the next minute instead of to a
     * 5-second step.
     */
    private boolean m_showSeconds = true;

    //
    // List of values for the time component
    //
    private static final String[] s_hours = new String[12];

    static {
        // Index 0 is left for "12" below, because Calendar.HOUR reports twelve o'clock as 0;
        // getCalendarField indexes this array directly by that field.
        for (int i = 1; i < 12; i++) {
            s_hours[i] = new Integer(i).toString();
        }
        s_hours[0] = new String("12");
    }

    /**
     * Two-digit labels "00".."59" indexed by value, so any MINUTE or SECOND field value 0..59 maps
     * straight to its label.
     */
    private static final String[] s_0_60 = new String[60];
    static {
        for (int i = 0; i < 60; i++) {
            s_0_60[i] = new Integer(i).toString();
            if (i < 10) {
                s_0_60[i] = new StringBuffer().append("0").append(s_0_60[i]).toString();
            }
        }
    }

    /**
     * Every fifth entry of s_0_60, e.g. index 3 -> "15"; roundOff detects 5-step mode by reference
     * equality with this array, so use it as is rather than copying it.
     */
    private static final String[] s_0_60_by_5 = new String[12];
    static {
        for (int i = 0; i < 12; i++) {
            s_0_60_by_5[i] = s_0_60[i * 5];
        }
    }

    // Read the defatult timezones from the java timezone files
    // and create a set of string timezone GMTs
    private static final String[] s_timeZones;
    // create the GMT prefix once
    private static final String s_GMT = "GMT ";
    static {
        // Remove duplicate GMTs during the initial startup loading of
        // the list of timezones available from Java. There might
        // be two (or more) timezones that share the same offset;
        // only the first occurance is kept.
        ArrayList gmts = new ArrayList();
        // Only the raw offset is used, so zones differing only in daylight saving collapse into
        // one entry; e.g. a raw offset of -18000000 ms gives -300 minutes and "GMT -5:00".
        String[] timezones = TimeZone.getAvailableIDs();
        for (int i = 0; i < timezones.length; i++) {
            String eachTimeZone = timezones[i];
            try {
                TimeZone tz = TimeZone.getTimeZone(eachTimeZone);
                int tzMinutes = tz.getRawOffset() / (1000 * 60);
                String newGMT = new StringBuffer().append(s_GMT).append(_getOffsetString(tzMinutes)).toString();
                if (!gmts.contains(newGMT)) {
                    gmts.add(newGMT);
                }
            } catch (Exception e) {
                // skip this one
                if (s_log.isEnabledFor(Priority.INFO)) {
                    s_log.info(new StringBuffer().append("Error using timezone:").append(eachTimeZone).append(" -- skipping this timezone.").toString());
                }
            }
        }
        // The list keeps the order of first occurrence from getAvailableIDs, not a sorted order.
        s_timeZones = (String[]) gmts.toArray(new String[0]);
    } // end static

    /**
     * Lazily filled by getDateTip to find the message bundle's name.
     */
    static Class cachedSDKUIMsgClass;

    /**
     * Default CONstructor
     */
    public StatsRestoreTimestamp() {

        // Seconds default to 5-second steps while minutes list every value; set5MinuteAccuracy
        // switches minutes to 5-minute steps.
        m_minutes = s_0_60;
        m_seconds = s_0_60_by_5;
        m_timeZones = s_timeZones;

        // Init the default timezone to be computed from
        // the system default. This will ensure that the
        // bean always has proper default values.
        _setDefaultTimeZone();

    } // Constructor

    /**
     * Set the default timezone info from the system.
     */
    protected void _setDefaultTimeZone() {
        GregorianCalendar cal = new GregorianCalendar();
        // Raw offset plus the current DST offset, so the default offset reflects today's daylight
        // saving; e.g. raw -300 plus DST 60 gives -240.
        m_tzMinuteOffset = cal.getTimeZone().getRawOffset() / (1000 * 60);
        // add in the DST value (in millis)
        m_tzMinuteOffset += cal.get(Calendar.DST_OFFSET) / (1000 * 60);
    } // _setDefaultTimeZone()

    /**
     * Return the em connection.
     */
    public OracleConnection getConnection() {
        return m_conn;
    } // getConnection

    /**
     * set the em connnection
     */
    public void setConnection(OracleConnection conn) {
        m_conn = conn;
    } // setConnection

    /**
     * Reset the time values from a TIMESTAMPTZ.
     * 
     * @param tstz
     *            - the TIMESTAMPTZ value from which to determine the date and
     *            time values
     */
    public void init(TIMESTAMPTZ tstz, boolean resetDefaults) throws SQLException {

        // set default timezone and date componets
        init(getOffsetMinutes(tstz), getCalendarDate(tstz), resetDefaults);

    } // init(TIMESTAMPTZ)

    /**
     * Initialize with the passed in timezone offset and date.
     */
    public void init(int tzMinuteOffset, Calendar date, boolean resetDefaults) {

        // Resetting runs first so a non-null date or a non -1 offset passed in still overrides the
        // defaults.
        if (resetDefaults == true) {
            _setDefaultTime();
        }

        // now with the new date
        if (date != null) {
            m_startDate = date;
        }
        // -1 means "keep the current offset"; an actual offset of exactly -1 minute can therefore
        // never be set through this method.
        if (tzMinuteOffset != -1) {
            m_tzMinuteOffset = tzMinuteOffset;
        }
    } // init(offset,date)

    /**
     * reset to the default time
     */
    protected void _setDefaultTime() {

        _setDefaultTimeZone();
        _setDefaultStartTime();

    } // _setDefaultTime

    /**
     * reset the startDate (and not the timezone) to default times.
     */
    protected void _setDefaultStartTime() {

        Calendar dt1 = GregorianCalendar.getInstance();
        dt1.set(Calendar.MILLISECOND, 0);
        dt1.set(Calendar.SECOND, 0);
        // ZONE_OFFSET is set from the stored minutes, so the date's fields are read in that offset
        // rather than the JVM zone; minutes are floored to a multiple of 5, e.g. 47 -> 45.
        dt1.set(Calendar.ZONE_OFFSET, m_tzMinuteOffset * 60 * 1000);
        int ms1Min = dt1.get(Calendar.MINUTE);
        dt1.set(Calendar.MINUTE, (ms1Min - (ms1Min % 5)));

        // setStartDate rounds again according to the current minute and second lists.
        setStartDate(dt1);

    } // _setDefaultStartTime

    /**
     * set the show times to 5 minute accuracy
     */
    public void set5MinuteAccuracy() {
        m_minutes = s_0_60_by_5;
        m_showSeconds = false;
    } // set5MinuteAccuracy

    /**
     * show or hide the seconds of the time component
     */
    public void setShowSeconds(boolean yesOrNo) {
        m_showSeconds = yesOrNo;
    } // setShowSeconds

    /**
     * set the locale
     */
    public void setLocale(Locale locale) {
        m_locale = locale;
    } // setLocale

    /**
     * get the locale
     */
    public Locale getLocale() {
        return m_locale;
    } // getLocale

    /**
     * Set the flag for displaying date in the locale's format (like MMM dd,
     * yyyy).
     * 
     * @param useit
     *            use the locale format
     */
    public void setUseLocaleDateFormat(boolean useit) {
        useLocaleDateFormat = useit;
    } // setUseLocaleDateFormat

    /**
     * Get the flag for displaying date in the locale's format (like MMM dd,
     * yyyy).
     */
    public boolean getUseLocaleDateFormat() {
        return useLocaleDateFormat;
    } // getUseLocaleDateFormat

    protected DateFormat getDateFormat() {
        if (useLocaleDateFormat) {
            return DateFormat.getDateInstance(DateFormat.MEDIUM, getLocale());
        } else {
            // A new instance is built each time because SimpleDateFormat keeps mutable state;
            // DATE_FORMAT uses the default locale for month names.
            return new SimpleDateFormat(DATE_FORMAT);
        }
    } // getDateFormat

    public String getDateTip() {

        ResourceBundle rb;
        rb = ResourceBundle.getBundle((cachedSDKUIMsgClass == null ? (cachedSDKUIMsgClass = loadClass("oracle.sysman.emSDK.eml.SDKUIMsg")) : cachedSDKUIMsgClass).getName(), getLocale());

        DateFormat fmt = DateFormat.getDateInstance(DateFormat.MEDIUM, getLocale());

        // The tip shows today's date formatted as an example of the expected input.
        return MessageFormat.format(rb.getString("DATE_INPUT_TIP_CUSTOM"), fmt.format(new Date()));

    } // getDateTip

    /**
     * return the date in TO_TIMESTAMP_TZ() format
     */
    public String getStartTIMESTAMPTZStr() {
        // Returns "" when no start date is set.
        return _createToTIMESTAMPTZStr(_constructTIMESTAMPTZ(m_startDate, m_tzMinuteOffset, m_showTimeZone), m_showTimeZone);
    } // getStartTIMESTAMPTZStr

    /**
     * return the date in a TIMESTAMPTZ value.
     */
    public TIMESTAMPTZ getStartTIMESTAMPTZ() throws SQLException {
        return _convertToTIMESTAMPTZ(_constructTIMESTAMPTZ(m_startDate, m_tzMinuteOffset, m_showTimeZone));
    } // getStartTIMESTAMPTZ

    //
    // convert a TSTZ string to a database TIMESTAMPTZ
    private TIMESTAMPTZ _convertToTIMESTAMPTZ(String aTstzStr) throws SQLException {

        TIMESTAMPTZ theTSTZ = null;
        PreparedStatement ps = null;
        OracleResultSet rs = null;
        try {
            // This mask matches the "yyyy-MM-dd HH:mm:ss" text that _constructTIMESTAMPTZ produces,
            // with the offset only when the timezone is shown.
            ps = m_conn.prepareStatement("select to_timestamp_tz(?, '" + TZ_DATE_TIME_FORMAT + (m_showTimeZone ? " TZH:TZM" : "") + "') from dual");
            ps.setString(1, aTstzStr.toString());
            rs = (OracleResultSet) ps.executeQuery();

            // With no row returned, null is returned instead of an exception.
            if (rs.next()) {
                theTSTZ = rs.getTIMESTAMPTZ(1);
            }
        } finally {
            try {
                if (ps != null) {
                    ps.close();
                }
                if (rs != null) {
                    rs.close();
                }
            } catch (SQLException ignore) {
            }
        }
        return theTSTZ;
    } // _convertToTIMESTAMPTZ

    //
    // Private to-timestamp-tz function to standardize this string output
    //
    private static String _createToTIMESTAMPTZStr(String theDateStr, boolean showTimezone) {

        // Empty input yields "" so callers can append the result unconditionally.
        if (theDateStr == null || theDateStr.equals("")) {
            return "";
        }
        StringBuffer sb = new StringBuffer();
        sb.append("to_timestamp_tz(");
        sb.append("'").append(theDateStr).append("', ");
        if (showTimezone) {
            sb.append("'YYYY-MM-DD HH24:MI:SS TZH:TZM')");
        } else {
            sb.append("'YYYY-MM-DD HH24:MI:SS')");
        }
        return sb.toString();
    } // _createToTIMESTAMPTZStr

    public static String createToTIMESTAMPTZStr(Calendar theDate, int tzOffset) {

        if (theDate == null) {
            return "";
        }

        StringBuffer sb = new StringBuffer();
        sb.append("to_timestamp_tz(");
        // -1 means "no timezone", which selects both the text without an offset and the matching
        // format mask.
        sb.append("'").append(_constructTIMESTAMPTZ(theDate, tzOffset, (tzOffset == -1 ? false : true))).append("', ");
        if (tzOffset != -1) {
            sb.append("'YYYY-MM-DD HH24:MI:SS TZH:TZM')");
        } else {
            sb.append("'YYYY-MM-DD HH24:MI:SS')");
        }
        return sb.toString();
    } // createToTIMESTAMPTZStr

    /**
     * Get the list of hour values that user can choose from if the defaults are
     * not to be used,
     */
    public String[] getHoursSB() {
        return s_hours;
    } // getHoursSB

    /**
     * Get the list of minute values that user can choose from if the defaults
     * are not to be used,
     */
    public String[] getMinutesSB() {
        return m_minutes;
    } // getMinutesSB

    public String[] getSecondsSB() {
        return m_seconds;
    } // getSecondsSB

    /**
     * Whether the time component's seconds are shown.
     */
    public boolean getShowSeconds() {
        return m_showSeconds;
    } // getShowSeconds

    public String[] getTimeZonesSB() {
        return m_timeZones;
    } // getTimeZonesSB

    /**
     * Set a custom list of GMT timezone values.
     */
    public void setTimeZoneGMTs(String[] tzOffsets) {
        m_timeZones = tzOffsets;
    } // setTimeZoneGMTs

    /**
     * indicate whether to display the timezone regions - not just the GMT
     * values.
     */
    public boolean getShowTimeZoneRegions() {
        // Regions are shown only when a region list exists; this class never fills
        // m_timeZoneRegions itself.
        return (m_timeZoneRegions != null);
    } // getShowTimeZoneRegions

    /**
     * Returns true if the timezone set has only one value
     */
    public boolean getOnlyOneTimeZone() {
        if (getShowTimeZoneRegions()) {
            return m_timeZoneRegions.size() == 1;
        } else {
            // With a null list set through setTimeZoneGMTs this throws NullPointerException.
            return m_timeZones.length == 1;
        }
    } // getOnlyOneTimeZone

    /**
     * Does the UI need to display the properties that correspond to multiple
     * region timezones? It does IFF regions are shown and there is more than
     * one of them.
     */
    public boolean getShowMultipleTimeZoneRegions() {
        return (getShowTimeZoneRegions() == true && getOnlyOneTimeZone() == false);
    } // getShowMultipleTimeZoneRegions

    /**
     * Does the UI need to display the properties that correspond to timezones
     * with multiple GMT offsets? It does IFF regions are not shown and there is
     * more than one GMT offset.
     */
    public boolean getShowMultipleTimeZoneGMT() {
        return (getShowTimeZoneRegions() == false && getOnlyOneTimeZone() == false);
    } // getShowMultipleTimeZoneGMT

    /**
     * get the list of timezone regions.
     */
    public Vector getTimeZoneRegions() {
        return m_timeZoneRegions;
    } // getTimeZoneRegions

    /**
     * Get the wanted start date in human readable form
     */
    public String getStartDateSB() {
        if (m_startDate == null) {
            return null;
        }

        return getDateFormat().format(m_startDate.getTime());
    } // getStartDateSB

    protected Date parseDate(String dateText) throws ParseException {
        try {
            return getDateFormat().parse(dateText);
        } catch (ParseException ex) { // failed, try the old convention
            // Falls back to numeric "MM-dd-yyyy"; if both fail, the second ParseException reaches
            // the caller.
            return new SimpleDateFormat(DATE_FORMAT2).parse(dateText);
        }
    }

    /**
     * Set the wanted start date in human readable form, set the internal
     * m_startDate accordingly.
     */
    public void setStartDateSB(String dateStr) throws ParseException {
        // Only year, month and day are copied, so the time of day and the offset already in
        // m_startDate stay unchanged; m_startDate must be non-null.
        Calendar cal = new GregorianCalendar();
        Date d = parseDate(dateStr);
        cal.setTime(d);
        m_startDate.set(Calendar.YEAR, cal.get(Calendar.YEAR));
        m_startDate.set(Calendar.MONTH, cal.get(Calendar.MONTH));
        m_startDate.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH));
    } // setStartDateSB

    /**
     * Get the wanted start date
     */
    public Calendar getStartDate() {
        return m_startDate;
    } // getStartDate

    public void setStartDate(Calendar startDate) {
        m_startDate = startDate;
        // Rounding changes the caller's Calendar in place, because the reference is stored, not
        // copied.
        roundOff(m_startDate);
    }

    protected String getCalendarField(Calendar cal, int fieldName) {
        int theUInt = cal.get(fieldName);
        String theSInt = null;
        if (Calendar.HOUR == fieldName) {
            // HOUR 0..11 maps through s_hours, so 0 shows as "12"; other fields must be 0..59 or
            // indexing fails.
            theSInt = s_hours[theUInt];
        } else {
            theSInt = s_0_60[theUInt];
        }
        return theSInt;
    }

    protected void setCalendarField(Calendar cal, int fieldName, String valueStr) throws NumberFormatException {
        int theUInt = Integer.parseInt(valueStr);
        // A user's "12" goes back to hour 0; AM/PM is kept in its own field.
        if (Calendar.HOUR == fieldName && 12 == theUInt) {
            theUInt = 0;
        } // 12 o'clock is hour 0
        cal.set(fieldName, theUInt);
    }

    /**
     * @return the start hour in human readable form
     */
    public String getStartHourSB() {
        return getCalendarField(m_startDate, Calendar.HOUR);
    } // getStartHourSB

    /**
     * Set the start hour in human readable form
     */
    public void setStartHourSB(String hourStr) {
        setCalendarField(m_startDate, Calendar.HOUR, hourStr);
    } // setStartHourSB

    /**
     * Return the start minute in human readable form
     */
    public String getStartMinuteSB() {
        return getCalendarField(m_startDate, Calendar.MINUTE);
    } // getStartMinuteSB

    /**
     * Set the start minute in human readable form
     */
    public void setStartMinuteSB(String minutesStr) {
        setCalendarField(m_startDate, Calendar.MINUTE, minutesStr);
    } // setStartMinuteSB

    /**
     * Return the start second in human readable form
     */
    public String getStartSecondSB() {
        return getCalendarField(m_startDate, Calendar.SECOND);
    } // getStartSecondSB

    /**
     * Set the start seconds in human readable form
     */
    public void setStartSecondSB(String secondStr) {
        setCalendarField(m_startDate, Calendar.SECOND, secondStr);
    } // setStartSecondSB

    protected String getAMPMStringValue(int ampm) {
        if (ampm == Calendar.AM) {
            return AM_VALUE;
        } else if (ampm == Calendar.PM) {
            return PM_VALUE;
        }
        throw new IllegalArgumentException("Invalid Calendar value for AM/PM: " + ampm);
    }

    protected int getCalendarAMPM(String value) {
        if (AM_VALUE.equals(value)) {
            return Calendar.AM;
        } else if (PM_VALUE.equals(value)) {
            return Calendar.PM;
        }
        throw new IllegalArgumentException("Invalid String value for AM/PM: " + value);
    }

    /**
     * Return the start ampm in human readable form
     */
    public String getStartAmPmSB() {
        return getAMPMStringValue(m_startDate.get(Calendar.AM_PM));
    } // getStartAmPmSB

    public void setStartAmPmSB(String ampmStr) {
        m_startDate.set(Calendar.AM_PM, getCalendarAMPM(ampmStr));
    }

    // ///////////////////////////////////////////////////////////////////
    // TIME ZONE
    // ///////////////////////////////////////////////////////////////////

    /**
     * Return the start time offset from GMT represented by the selected date/
     * time component.
     * 
     * @return the currect start minute offset from GMT.
     */
    public int getTimeZoneMinuteOffset() {
        return m_tzMinuteOffset;
    } // getTimeZoneOffset

    /**
     * Set a new timezone offset.
     */
    public void setTimeZoneMinuteOffset(int tzOffsetMinutes) {
        m_tzMinuteOffset = tzOffsetMinutes;
    } // setTimeZoneOffset

    /**
     * return the currect start minute offset from GMT.
     */
    public String getStartTimeZoneSB() {
        // the leading "GMT " prefix is stripped again by getOffsetMinutes(String)
        return s_GMT + (_getOffsetString(m_tzMinuteOffset));
    } // getStartTimeZoneSB

    /**
     * set the currect start minute offset from GMT.
     */
    public void setStartTimeZoneSB(String theOffsetGMTStr) {
        m_tzMinuteOffset = getOffsetMinutes(theOffsetGMTStr);
    } // setStartTimeZoneSB

    /**
     * return the currect start time zone region name (may be null).
     */
    public String getStartTimeZoneRegionSB() {
        return m_tzRegionName;
    } // getStartTimeZoneRegionSB

    /**
     * set the start time zone region name.
     */
    public void setStartTimeZoneRegionSB(String theRegionName) {
        m_tzRegionName = theRegionName;
    } // setStartTimeZoneRegionSB

    public TimeZoneInfo getTimeZoneInfo() {
        // The first constructor argument is passed as it is; the offset is in minutes.
        return new TimeZoneInfo(3, getTimeZoneMinuteOffset());
    }

    /**
     * round off the date to nearest 5-min interval
     */
    protected void roundOff(Calendar dt) {

        dt.set(Calendar.MILLISECOND, 0);

        if (m_showSeconds == false) {
            // Seconds over 30 become 60, which lenient Calendar carries into the next minute; e.g.
            // 10:14:45 becomes 10:15:00.
            dt.set(Calendar.SECOND, (dt.get(Calendar.SECOND) > 30 ? 60 : 0));
        } else if (s_0_60_by_5 == m_seconds) {
            int ms1Sec = dt.get(Calendar.SECOND);
            int mod = (ms1Sec % 5);
            // Rounds to the nearest multiple of 5, with remainders 3 and 4 going up: 13 -> 15, 12
            // -> 10, 58 -> 60, which carries over.
            int rnd = (mod > 2 ? (ms1Sec - mod) + 5 : ms1Sec - mod);
            dt.set(Calendar.SECOND, rnd);
        }

        // Minutes are rounded after seconds, so a carry from seconds is part of the minute value
        // being rounded.
        if (s_0_60_by_5 == m_minutes) {
            int ms1Min = dt.get(Calendar.MINUTE);
            int mod = (ms1Min % 5);
            int rnd = (mod > 2 ? (ms1Min - mod) + 5 : ms1Min - mod);
            dt.set(Calendar.MINUTE, rnd);
        }
    } // roundOff

    //
    // Private helper methods
    //

    /**
     * Extract a GregorianCalendar date from a TIMESTAMPTZ
     * 
     * @return the date extracted from the TIMESTAMPTZ
     */
    private Calendar getCalendarDate(TIMESTAMPTZ tstz) throws SQLException {

        if (tstz == null) {
            return null;
        }
        // The date is read through the connection, so its instant is then shown in the JVM default
        // zone; the offset is taken separately by getOffsetMinutes.
        java.sql.Date aTimestamptz = TIMESTAMPTZ.toDate(m_conn, tstz.toBytes());
        Calendar aCal = GregorianCalendar.getInstance();
        aCal.setTime(aTimestamptz);

        // Round off date to nearest 5 min
        roundOff(aCal);

        return aCal;

    } // getCalendarDate

    /**
     * Extract the timezone offset minutes from a tstz
     */
    private int getOffsetMinutes(TIMESTAMPTZ tstz) throws SQLException {
        if (tstz == null) {
            // -1 matches the "keep current offset" marker that init checks.
            return -1;
        }
        String tstzStr = TIMESTAMPTZ.toString(m_conn, tstz.toBytes());
        // The offset is assumed to be the last space-separated token of the database text form.
        tstzStr = tstzStr.substring(tstzStr.trim().lastIndexOf(" ") + 1);
        return getOffsetMinutes(tstzStr);
    } // getOffsetMinutes

    /**
     * Convert a Java date to desired timestamp in string format
     * 
     * @param theDT
     *            the manually created calendar date (the timezone specified by
     *            its creator)
     * @param tzOffset
     *            the timezone offset from GMT minutes (e.g. 300, 60)
     * @param textIncludesTZ
     *            use this if the string output should have the TIMESTAMP/TZ
     *            format (will automatically add the offset GMT for the end of
     *            the string.)
     * @return formatted date string
     */
    private static String _constructTIMESTAMPTZ(Calendar theDT, int tzOffset, boolean textIncludesTZ) {
        if (theDT == null) {
            return "";
        }

        // Format the calendar date and then, if the timezone is
        // wanted, append the offset in the form "+h:mm".
        StringBuffer sb = new StringBuffer();

        // Locale.US keeps the digits ASCII so the database mask "YYYY-MM-DD HH24:MI:SS" matches;
        // the fields come from the JVM default zone, not from tzOffset.
        sb.append(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(theDT.getTime()));

        if (textIncludesTZ) {
            // add the timezone offset
            sb.append(" ").append(_getOffsetString(tzOffset));
        }

        return sb.toString();
    } // _constructTIMESTAMPTZ

    public boolean getShowTimeZone() {
        return m_showTimeZone;
    }

    public void setShowTimeZone(boolean showTimeZone) {
        m_showTimeZone = showTimeZone;
    }

    private static String _getOffsetString(int tzMinutes) {
        // determine gmt offset string from the tzMinutes param
        StringBuffer sb = new StringBuffer();
        // Java division truncates toward zero, so -330 gives hours -5 and mins -30, made positive
        // below: "-5:30". For -30 the hours are 0 and the sign is lost, giving "0:30".
        int diffHours = tzMinutes / 60;
        int diffMins = tzMinutes % 60;
        if (diffMins < 0) {
            diffMins = -diffMins;
        }
        // Zero gets no sign, so offset 0 appears as "0:00".
        if (diffHours > 0) { // positive offset (if not zero)
            sb.append("+");
        }
        sb.append(String.valueOf(diffHours));
        sb.append(":");
        if (diffMins == 0) {
            sb.append("00");
        } else if (diffMins >= 10) {
            sb.append(String.valueOf(diffMins));
        } else {
            sb.append("0" + String.valueOf(diffMins));
        }
        return sb.toString();
    } // _getOffsetString

    /**
     * Convert a timezone string to a hour:min offset value. Strip off "GMT " if
     * its there.
     * 
     * @param toffset
     *            the timezone string suffix which is a colon-delimited display
     *            string of hours:mins (e.g. +05:00)
     * @return the offset (relative to GMT) in minutes of the input string
     */
    private static int getOffsetMinutes(String toffset) {

        // strip off the GMT prefix
        if (toffset.startsWith(s_GMT)) {
            // Strips the prefix that getStartTimeZoneSB and the static list add.
            toffset = toffset.substring(s_GMT.length());
        }
        // strip off a positive offset
        if (toffset.startsWith("+")) {
            toffset = toffset.substring(1);
        }

        int colidx = toffset.indexOf(":");
        int hours = 0;
        int mins = 0;
        if (colidx == -1) {
            hours = Integer.parseInt(toffset);
        } else {
            hours = Integer.parseInt(toffset.substring(0, colidx));
            mins = Integer.parseInt(toffset.substring(colidx + 1));
            // make it the same sign
            if (hours < 0) {
                mins = -mins;
            }
        }

        // translate hours and minutes to minutes
        return (mins + (hours * 60));

    } // getOffsetMinutes

    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
} // StatsRestoreTimestamp
