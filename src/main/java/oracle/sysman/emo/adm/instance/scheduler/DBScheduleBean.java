/*
 * Holds a scheduler recurrence for the schedule pages and converts it both ways between bean
 * fields and a calendar expression string. An incoming expression is sent to
 * SYS.DBMS_SCHEDULER.RESOLVE_CALENDAR_STRING in an anonymous PL/SQL block. The returned frequency,
 * interval and comma-joined lists set the repeat type, the time of day and the selected week,
 * month or year days. Expressions with parts the standard controls cannot show are also kept as
 * raw ical text, with five preview dates from EVALUATE_CALENDAR_STRING. In the other direction,
 * getScheduleExpr rebuilds a FREQ/INTERVAL/BY string from the current repeat type and selections.
 * The bean also keeps event schedule fields, a calendar name, a cached default time zone and a
 * paged list of queue subscribers to choose an agent from.
 */
package oracle.sysman.emo.adm.instance.scheduler;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.ArrayDataSet;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sysman.db.adm.util.SearchKeyUtils;
import oracle.sysman.db.util.GenDataObjectList;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.adm.instance.scheduler.sch.ScheduleBean;
import oracle.sysman.emo.util.UIXDataSource;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * DBScheduleBean can be used to maintain and manipulate the values related to recurrence.
 * The init methods of this class should be used to setup the bean to the required
 * state. The way the bean is setup to resolve the scheduleExpr parameters if they
 * are provided. Based on the expression the appropriate radio button is selected.
 *
 */
public class DBScheduleBean extends ScheduleBean implements Cloneable
{
  /**
   * Current calendar expression, set by init, overwritten by the create*CalExpr builders and
   * returned by getScheduleExpr. The empty string is what a one-time schedule produces, and init
   * treats it as no expression.
   */
  private String               m_scheduleExpr = null;
  /**
   * Days before each one-based month in a non-leap year: index 3 (March) holds 59, and January and
   * the unused index 0 hold 0. Index 13 holds 365 so that computeMonthDay can look one month ahead
   * for day numbers near the year end.
   */
  private static final int[]   s_posBase      = {0, 0, 31, 59, 90, 120, 151
                                                , 181, 212, 243, 273, 304, 334 , 365};
  /**
   * Negative day-of-year base per one-based month: minus the number of days in the months after
   * it, so index 2 (February) is -306 and index 12 is 0. A day counted from the year end is this
   * base minus the days left in the month, minus one; Dec 31 gives 0 - ((31 - 31) + 1) = -1.
   */
  private static final int[]   s_negBase      = {-365, -334, -306, -275, -245, -214, -184
                                                , -153, -122, -92, -61, -31, 0, 0};
  /**
   * Lengths of the one-based months, with February fixed at 28. The zero entries pad indices 0 and
   * 13 so all three tables share the same indexes.
   */
  private static final int[]   s_monthDays    = {0, 31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31, 0};

  /**
   * Frequency codes compared with the freq value returned by the resolve block and returned by
   * getRepeatInterval, which uses 0 for no repeat interval.
   */
  private static final int YEARLY = 1;
  private static final int MONTHLY = 2;
  private static final int WEEKLY = 3;
  private static final int DAILY = 4;
  private static final int HOURLY = 5;
  private static final int MINUTELY = 6;
  private static final int SECONDLY = 7;

  /**
   * Frequency names for the FREQ= clause; _createCalendarString passes the secondly, minutely,
   * hourly and daily ones to createIntervalCalExpr.
   */
  private static final String SYEARLY = "YEARLY";
  private static final String SMONTHLY = "MONTHLY";
  private static final String SWEEKLY = "WEEKLY";
  private static final String SDAILY = "DAILY";
  private static final String SHOURLY = "HOURLY";
  private static final String SMINUTELY = "MINUTELY";
  private static final String SSECONDLY = "SECONDLY";

  /**
   * Default time zone text cached by getDefaultTimeZone; null until the first call works out a
   * value.
   */
  private String m_defaultTimeZone = null;


  /**
   * Constructor.
   * @param scheduleType The type of schedule to be created
   */
  public DBScheduleBean(String scheduleType)
  {
    super(scheduleType);
    // Starts as a one-time schedule run "now" with an indefinite end and a repeat count of 0, so
    // the bean has a usable state before any init overload runs.
    super.init("now", "oneTimeOnly",  "indefinite", 0, null, null, true);
  }


  /**
   * Initializes the Schedule Screen with the values. If a scheduler expression is
   * given, the repeat type is resolved from it.
   *
   * @param startTime
   * @param repeatType
   * @param repeatUntil
   * @param repeatCount
   * @param startDate
   * @param endDate
   * @param scheduleExpr
   * @param useDefaultTime
   * @throws SQLException
   */
  public void init(String startTime, String repeatType,  String repeatUntil, int repeatCount, Calendar startDate,
                   Calendar endDate, String scheduleExpr, boolean useDefaultTime) throws SQLException
  {
    // Stored before resolution because resolveScheduleExpr reads m_scheduleExpr, not a parameter.
    m_scheduleExpr = scheduleExpr;

    // A non-empty expression overrides the repeatType argument: the type resolved from the
    // database replaces it, and resolution also fills the hour, minute, second and day selections.
    // A null or empty expression leaves repeatType as given.
    if (m_scheduleExpr != null && !m_scheduleExpr.equals(""))
    {
      repeatType = resolveScheduleExpr();
    }

    // Runs after resolution so the parent sees the derived repeat type. A SQLException from the
    // resolve call propagates and skips this step.
    super.init(startTime, repeatType, repeatUntil, repeatCount, startDate, endDate, useDefaultTime);
  }





  /**
   * Initializes the Schedule Screen with the values. If a scheduler expression is
   * given, the repeat type is resolved from it.
   *
   * @param startTime
   * @param repeatType
   * @param repeatUntil
   * @param repeatCount
   * @param startDate
   * @param endDate
   * @param scheduleExpr
   * @param useDefaultTime
   * @throws SQLException
   */
  public void init(String startTime, String repeatType,  String repeatUntil, String repeatCount, Calendar startDate,
      Calendar endDate, String scheduleExpr, boolean useDefaultTime) throws SQLException
  {
    // Same resolve-then-initialise flow as the int-count overload; only the type of the repeat
    // count handed to the parent differs.
    m_scheduleExpr = scheduleExpr;

    if (m_scheduleExpr != null && !m_scheduleExpr.equals(""))
    {
      repeatType = resolveScheduleExpr();
    }

    super.init(startTime, repeatType, repeatUntil, repeatCount, startDate, endDate, useDefaultTime);
  }

  /**
   * Initializes the Schedule Screen with the values. If a scheduler expression is
   * given, the repeat type is resolved from it.
   *
   * @param startTime
   * @param repeatType
   * @param repeatUntil
   * @param repeatCount
   * @param startDate
   * @param endDate
   * @param scheduleExpr
   * @param useDefaultTime
   * @param timeZone offset time zone
   * @throws SQLException
   */
  public void init(String startTime, String repeatType,  String repeatUntil, String repeatCount, Calendar startDate,
      Calendar endDate, String scheduleExpr, boolean useDefaultTime, String timeZone) throws SQLException
  {
    // Same resolve-then-initialise order, also passing the time zone offset on to the parent.
    m_scheduleExpr = scheduleExpr;

    if (m_scheduleExpr != null && !m_scheduleExpr.equals(""))
    {
      repeatType = resolveScheduleExpr();
    }

    super.init(startTime, repeatType, repeatUntil, repeatCount, startDate, endDate, useDefaultTime, timeZone);
  }



  /**
   * Returns whether Repeat Interval is needed.
   *
   * @return boolean
   */
  public boolean isRepeatInterval()
  {
    // True for each of the seven by... repeat types; oneTimeOnly or any other value gives false.
    String repeatTypeSB = getRepeatTypeSB();

    if ("bySeconds".equals(repeatTypeSB) || "byMinutes".equals(repeatTypeSB)
        || "byHours".equals(repeatTypeSB) || "byDays".equals(repeatTypeSB)
        || "byWeeks".equals(repeatTypeSB) || "byMonths".equals(repeatTypeSB)
        || "byYears".equals(repeatTypeSB))
    {
      return true;
    }

    return false;
  }

  /**
   * Returns the Repeat Interval.
   *
   * @return the Repeat Interval.
   */
  public int getRepeatInterval()
  {
    // Maps the repeat type to its frequency code, e.g. byHours gives HOURLY (5). A type outside
    // the seven gives 0.
    String repeatTypeSB = getRepeatTypeSB();

    if ("byYears".equals(repeatTypeSB))
    {
      return YEARLY;
    }
    else if ("byMonths".equals(repeatTypeSB))
    {
      return MONTHLY;
    }
    else if ("byWeeks".equals(repeatTypeSB))
    {
      return WEEKLY;
    }
    else if ("byDays".equals(repeatTypeSB))
    {
      return DAILY;
    }
    else if ("byHours".equals(repeatTypeSB))
    {
      return HOURLY;
    }
    else if ("byMinutes".equals(repeatTypeSB))
    {
      return MINUTELY;
    }
    else if ("bySeconds".equals(repeatTypeSB))
    {
      return SECONDLY;
    }

    return 0;
  }


  /**
   * Returns the textual scheduler expession based on the values of UI Components.
   *
   * @return The string representing the expression
   */
  public String getScheduleExpr() throws SQLException
  {
    // Rebuilds the expression from the current UI fields on every call, so edits made after init
    // are reflected. For oneTimeOnly the result is the empty string.
    _createCalendarString();
    return m_scheduleExpr;
  }

  public Object clone()
  {
    return super.clone();
  }


  /**
   * Selects the week days given as a comma separated list of day numbers.
   * Invalid entries are ignored.
   * @param days
   */
  private void setWeeklyExpr(String days)
  {
    // Each number is shifted to a zero-based week-day index: "1" selects index 0, which
    // createWeeklyCalExpr writes as MON, and "7" selects index 6 (SUN). Tokens that throw while
    // parsing or setting are skipped, and days already selected are not cleared.
    StringTokenizer st = new StringTokenizer(days, ",");
    while (st.hasMoreTokens())
    {
      String token = st.nextToken();
      try
      {
        setDayOfTheWeek(Integer.parseInt(token)-1, true);
      }
      catch(Exception ex)
      {
        // Ignore
      }
    }
  }

  /**
   * Selects the month days given as a comma separated list of day numbers.
   * Invalid entries are ignored.
   * @param days
   */
  private void setMonthlyExpr(String days)
  {

    // Each day goes through computeDay and then becomes zero-based, except -1, which is passed
    // through as the last-day marker. So "15" selects index 14, "-1" selects -1, and "-2" becomes
    // 30 and then index 29. Tokens that throw while parsing or setting are skipped.
    StringTokenizer st = new StringTokenizer(days, ",");
    while (st.hasMoreTokens())
    {
      String token = st.nextToken();
      try
      {
        int day = 0;
        day = computeDay(Integer.parseInt(token));

        if (day != -1)
        {
          day--;
        }

        setDayOfTheMonth(day, true);
      }
      catch(Exception ex)
      {
        // Ignore
      }
    }
  }

  /**
   * Replaces the days of the year with the ones given as a comma separated list
   * of year day numbers. Invalid entries are ignored.
   * @param days
   */
  private void setYearlyExpr(String days)
  {
    // Both lists are cleared first and then grown in step, one month and one day per token,
    // because createYearlyCalExpr pairs them by position and throws when their sizes differ.
    ArrayList l1 = getMonthsOfDaysOfYear();
    ArrayList l2 = getDaysOfDaysOfYear();

    l1.clear();
    l2.clear();

    StringTokenizer st = new StringTokenizer(days, ",");
    while (st.hasMoreTokens())
    {
      String token = st.nextToken();
      try
      {
        // For example "60" gives {2, 1} (March 1 in a non-leap year) and "-1" gives {11, 31}.
        int [] mdPair = computeMonthDay(Integer.parseInt(token));

        l1.add(new Integer(mdPair[0]));
        l2.add(new Integer(mdPair[1]));
      }
      catch(Exception ex)
      {
        // Ignore
      }
    }
  }





  /**
   * Sends m_scheduleExpr to the database resolver and maps its parts onto the bean (interval
   * count, time of day, ical mode, selected days), then returns the repeat type for the caller to
   * hand to the parent init. If the frequency is not one of the seven codes and no day list came
   * back, the result stays oneTimeOnly.
   */
  private String resolveScheduleExpr() throws SQLException
  {
    OracleCallableStatement cstmt = null;
    ResultSet rs = null;
    String repeatType = "oneTimeOnly";
    // Block for databases before 10.2. It calls the resolver and joins each returned collection
    // into a comma-separated string, empty when the collection is null. The results come back
    // through binds 2 to 12 in the order freq, intv, bdd, bmonthday, byearday, bh, bm, bs, bdo,
    // bwk, bmonth.
    String plsqlblock = "declare \n"
                         + "  freq pls_integer; \n"
                         + "  intv pls_integer; \n"
                         + "  sbdd VARCHAR2(4000); \n"
                         + "  sbmonthday VARCHAR2(4000); \n"
                         + "  sbyearday VARCHAR2(4000); \n"
                         + "  sbh VARCHAR2(4000); \n"
                         + "  sbm VARCHAR2(4000); \n"
                         + "  sbs VARCHAR2(4000); \n"
                         + "  sbdo VARCHAR2(4000); \n"
                         + "  sbwk VARCHAR2(4000); \n"
                         + "  sbmonth VARCHAR2(4000); \n"
                         + "  bs sys.dbms_scheduler.bylist; \n"
                         + "  bm sys.dbms_scheduler.bylist; \n"
                         + "  bh sys.dbms_scheduler.bylist; \n"
                         + "  bdd sys.dbms_scheduler.bylist; \n"
                         + "  bdo sys.dbms_scheduler.bylist; \n"
                         + "  bwk sys.dbms_scheduler.bylist; \n"
                         + "  bmonthday sys.dbms_scheduler.bylist; \n"
                         + "  byearday sys.dbms_scheduler.bylist; \n"
                         + "  bmonth sys.dbms_scheduler.bylist; \n"
                         + "begin \n"
                         + "  sys.dbms_scheduler.resolve_calendar_string(?,freq,intv,bs,bm,bh,bdd,bdo,bwk,bmonthday,byearday,bmonth); \n"
                         + "  if bdd IS NULL then \n"
                         + "    sbdd := ''; \n"
                         + "  else \n"
                         + "   for i in bdd.FIRST..bdd.LAST LOOP \n"
                         + "     if i > 1 then   sbdd := sbdd || ','; \n"
                         + "     end if; \n"
                         + "     sbdd := sbdd || bdd(i); \n"
                         + "   end loop; \n"
                         + "  end if; \n"
                         + "  if bmonthday IS NULL then \n"
                         + "    sbmonthday := ''; \n"
                         + "  else \n"
                         + "   for i in bmonthday.FIRST..bmonthday.LAST LOOP \n"
                         + "     if i > 1 then   sbmonthday := sbmonthday || ','; \n"
                         + "     end if; \n"
                         + "     sbmonthday := sbmonthday || bmonthday(i); \n"
                         + "   end loop; \n"
                         + "  end if; \n"
                         + "  if byearday IS NULL then \n"
                         + "    sbyearday := ''; \n"
                         + "  else \n"
                         + "   for i in byearday.FIRST..byearday.LAST LOOP \n"
                         + "     if i > 1 then   sbyearday := sbyearday || ','; \n"
                         + "     end if; \n"
                         + "     sbyearday := sbyearday || byearday(i); \n"
                         + "   end loop; \n"
                         + "  end if; \n"
                         + "  if bh IS NULL then \n"
                         + "    sbh := ''; \n"
                         + "  else \n"
                         + "   for i in bh.FIRST..bh.LAST LOOP \n"
                         + "     if i > 1 then   sbh := sbh || ','; \n"
                         + "     end if; \n"
                         + "     sbh := sbh || bh(i); \n"
                         + "   end loop; \n"
                         + "  end if; \n"
                         + "  if bm IS NULL then \n"
                         + "    sbm := ''; \n"
                         + "  else \n"
                         + "   for i in bm.FIRST..bm.LAST LOOP \n"
                         + "     if i > 1 then   sbm := sbm || ','; \n"
                         + "     end if; \n"
                         + "     sbm := sbm || bm(i); \n"
                         + "   end loop; \n"
                         + "  end if; \n"
                         + "  if bs IS NULL then \n"
                         + "    sbs := ''; \n"
                         + "  else \n"
                         + "   for i in bs.FIRST..bs.LAST LOOP \n"
                         + "     if i > 1 then   sbs := sbs || ','; \n"
                         + "     end if; \n"
                         + "     sbs := sbs || bs(i); \n"
                         + "   end loop; \n"
                         + "  end if; \n"
                         + "  if bdo IS NULL then \n"
                         + "    sbdo := ''; \n"
                         + "  else \n"
                         + "   for i in bdo.FIRST..bdo.LAST LOOP \n"
                         + "     if i > 1 then   sbdo := sbdo || ','; \n"
                         + "     end if; \n"
                         + "     sbdo := sbdo || bdo(i); \n"
                         + "   end loop; \n"
                         + "  end if; \n"
                         + "  if bwk IS NULL then \n"
                         + "    sbwk := ''; \n"
                         + "  else \n"
                         + "   for i in bwk.FIRST..bwk.LAST LOOP \n"
                         + "     if i > 1 then   sbwk := sbwk || ','; \n"
                         + "     end if; \n"
                         + "     sbwk := sbwk || bwk(i); \n"
                         + "   end loop; \n"
                         + "  end if; \n"
                         + "  if bmonth IS NULL then \n"
                         + "    sbmonth := ''; \n"
                         + "  else \n"
                         + "   for i in bmonth.FIRST..bmonth.LAST LOOP \n"
                         + "     if i > 1 then   sbmonth := sbmonth || ','; \n"
                         + "     end if; \n"
                         + "     sbmonth := sbmonth || bmonth(i); \n"
                         + "   end loop; \n"
                         + "  end if; \n"
                         + "  ? := freq; \n"
                         + "  ? := intv; \n"
                         + "  ? := sbdd;  \n"
                         + "  ? := sbmonthday;  \n"
                         + "  ? := sbyearday;  \n"
                         + "  ? := sbh;  \n"
                         + "  ? := sbm;  \n"
                         + "  ? := sbs;  \n"
                         + "  ? := sbdo;  \n"
                         + "  ? := sbwk;  \n"
                         + "  ? := sbmonth;  \n"
                         + "end; \n";

    // The version check picks the resolver signature. The bind registration and the reads below
    // must follow the same choice, since the 10.2 block has four more out binds.
    boolean isVersionEqualOrHigher10gR2 = getIsVersionEqualOrHigher10gR2();

    if (isVersionEqualOrHigher10gR2) {
      // Block for 10.2 and later. The resolver also returns a cal flag and the bdy, bdm and
      // bsetpos lists, which are joined the same way and returned as binds 13 to 15. The cal flag
      // is turned into the text 'true' or 'false' in bind 16 so Java can read it as a string.
      plsqlblock = "declare \n"
          + "  freq pls_integer; \n"
          + "  intv pls_integer; \n"
          + "  sbdd VARCHAR2(4000); \n"
          + "  sbmonthday VARCHAR2(4000); \n"
          + "  sbyearday VARCHAR2(4000); \n"
          + "  sbh VARCHAR2(4000); \n"
          + "  sbm VARCHAR2(4000); \n"
          + "  sbs VARCHAR2(4000); \n"
          + "  sbdo VARCHAR2(4000); \n"
          + "  sbwk VARCHAR2(4000); \n"
          + "  sbmonth VARCHAR2(4000); \n"
          + "  bs sys.scheduler$_int_array_type; \n"
          + "  bm sys.scheduler$_int_array_type; \n"
          + "  bh sys.scheduler$_int_array_type; \n"
          + "  bdd sys.scheduler$_int_array_type; \n"
          + "  bdo sys.scheduler$_int_array_type; \n"
          + "  bwk sys.scheduler$_int_array_type; \n"
          + "  bmonthday sys.scheduler$_int_array_type; \n"
          + "  byearday sys.scheduler$_int_array_type; \n"
          + "  bmonth sys.scheduler$_int_array_type; \n"
          + "  cal boolean; \n"
          + "  sbdm VARCHAR2(4000); \n"
          + "  sbdy VARCHAR2(4000); \n"
          + "  sbsetpos VARCHAR2(4000); \n"
          + "  scal VARCHAR2(5); \n"
          + "  bdy sys.scheduler$_int_array_type; \n"
          + "  bdm sys.scheduler$_int_array_type; \n"
          + "  bsetpos sys.scheduler$_int_array_type; \n"
          + "begin \n"
          + "  sys.dbms_scheduler.resolve_calendar_string(?,freq,intv,cal,bs,bm,bh,bdd,bdo,bdy,bdm,bwk," +
          "bmonthday,byearday,bmonth,bsetpos); \n"
          + "  if bdd IS NULL then \n"
          + "    sbdd := ''; \n"
          + "  else \n"
          + "   for i in bdd.FIRST..bdd.LAST LOOP \n"
          + "     if i > 1 then   sbdd := sbdd || ','; \n"
          + "     end if; \n"
          + "     sbdd := sbdd || bdd(i); \n"
          + "   end loop; \n"
          + "  end if; \n"
          + "  if bmonthday IS NULL then \n"
          + "    sbmonthday := ''; \n"
          + "  else \n"
          + "   for i in bmonthday.FIRST..bmonthday.LAST LOOP \n"
          + "     if i > 1 then   sbmonthday := sbmonthday || ','; \n"
          + "     end if; \n"
          + "     sbmonthday := sbmonthday || bmonthday(i); \n"
          + "   end loop; \n"
          + "  end if; \n"
          + "  if byearday IS NULL then \n"
          + "    sbyearday := ''; \n"
          + "  else \n"
          + "   for i in byearday.FIRST..byearday.LAST LOOP \n"
          + "     if i > 1 then   sbyearday := sbyearday || ','; \n"
          + "     end if; \n"
          + "     sbyearday := sbyearday || byearday(i); \n"
          + "   end loop; \n"
          + "  end if; \n"
          + "  if bh IS NULL then \n"
          + "    sbh := ''; \n"
          + "  else \n"
          + "   for i in bh.FIRST..bh.LAST LOOP \n"
          + "     if i > 1 then   sbh := sbh || ','; \n"
          + "     end if; \n"
          + "     sbh := sbh || bh(i); \n"
          + "   end loop; \n"
          + "  end if; \n"
          + "  if bm IS NULL then \n"
          + "    sbm := ''; \n"
          + "  else \n"
          + "   for i in bm.FIRST..bm.LAST LOOP \n"
          + "     if i > 1 then   sbm := sbm || ','; \n"
          + "     end if; \n"
          + "     sbm := sbm || bm(i); \n"
          + "   end loop; \n"
          + "  end if; \n"
          + "  if bs IS NULL then \n"
          + "    sbs := ''; \n"
          + "  else \n"
          + "   for i in bs.FIRST..bs.LAST LOOP \n"
          + "     if i > 1 then   sbs := sbs || ','; \n"
          + "     end if; \n"
          + "     sbs := sbs || bs(i); \n"
          + "   end loop; \n"
          + "  end if; \n"
          + "  if bdo IS NULL then \n"
          + "    sbdo := ''; \n"
          + "  else \n"
          + "   for i in bdo.FIRST..bdo.LAST LOOP \n"
          + "     if i > 1 then   sbdo := sbdo || ','; \n"
          + "     end if; \n"
          + "     sbdo := sbdo || bdo(i); \n"
          + "   end loop; \n"
          + "  end if; \n"
          + "  if bwk IS NULL then \n"
          + "    sbwk := ''; \n"
          + "  else \n"
          + "   for i in bwk.FIRST..bwk.LAST LOOP \n"
          + "     if i > 1 then   sbwk := sbwk || ','; \n"
          + "     end if; \n"
          + "     sbwk := sbwk || bwk(i); \n"
          + "   end loop; \n"
          + "  end if; \n"
          + "  if bmonth IS NULL then \n"
          + "    sbmonth := ''; \n"
          + "  else \n"
          + "   for i in bmonth.FIRST..bmonth.LAST LOOP \n"
          + "     if i > 1 then   sbmonth := sbmonth || ','; \n"
          + "     end if; \n"
          + "     sbmonth := sbmonth || bmonth(i); \n"
          + "   end loop; \n"
          + "  end if; \n"
          + "  if bdm IS NULL then \n"
          + "    sbdm := ''; \n"
          + "  else \n"
          + "   for i in bdm.FIRST..bdm.LAST LOOP \n"
          + "     if i > 1 then   sbdm := sbdm || ','; \n"
          + "     end if; \n"
          + "     sbdm := sbdm || bdm(i); \n"
          + "   end loop; \n"
          + "  end if; \n"
          + "  if bdy IS NULL then \n"
          + "    sbdy := ''; \n"
          + "  else \n"
          + "   for i in bdy.FIRST..bdy.LAST LOOP \n"
          + "     if i > 1 then   sbdy := sbdy || ','; \n"
          + "     end if; \n"
          + "     sbdy := sbdy || bdy(i); \n"
          + "   end loop; \n"
          + "  end if; \n"
          + "  if bsetpos IS NULL then \n"
          + "    sbsetpos := ''; \n"
          + "  else \n"
          + "   for i in bsetpos.FIRST..bsetpos.LAST LOOP \n"
          + "     if i > 1 then   sbsetpos := sbsetpos || ','; \n"
          + "     end if; \n"
          + "     sbsetpos := sbsetpos || bsetpos(i); \n"
          + "   end loop; \n"
          + "  end if; \n"
          + "  if cal then \n"
          + "    scal := 'true'; \n"
          + "  else \n"
          + "    scal := 'false'; \n"
          + "  end if; \n"
          + "  ? := freq; \n"
          + "  ? := intv; \n"
          + "  ? := sbdd;  \n"
          + "  ? := sbmonthday;  \n"
          + "  ? := sbyearday;  \n"
          + "  ? := sbh;  \n"
          + "  ? := sbm;  \n"
          + "  ? := sbs;  \n"
          + "  ? := sbdo;  \n"
          + "  ? := sbwk;  \n"
          + "  ? := sbmonth;  \n"
          + "  ? := sbdm;  \n"
          + "  ? := sbdy;  \n"
          + "  ? := sbsetpos;  \n"
          + "  ? := scal;  \n"
          + "end; \n";
    }

    try
    {
      // PROCESSING : Parse the scheduler expression using SYS.DBMS_SCHEDULER.
      cstmt = (OracleCallableStatement) getConnection().prepareCall(plsqlblock);
      // Bind 1 is the only input. Every other bind is an out bind whose registered type must match
      // the block's assignment: two integers, then strings.
      cstmt.clearParameters();
      cstmt.setString(1, m_scheduleExpr);
      cstmt.registerOutParameter(2, Types.INTEGER);
      cstmt.registerOutParameter(3, Types.INTEGER);
      cstmt.registerOutParameter(4, Types.VARCHAR);
      cstmt.registerOutParameter(5, Types.VARCHAR);
      cstmt.registerOutParameter(6, Types.VARCHAR);
      cstmt.registerOutParameter(7, Types.VARCHAR);
      cstmt.registerOutParameter(8, Types.VARCHAR);
      cstmt.registerOutParameter(9, Types.VARCHAR);
      cstmt.registerOutParameter(10, Types.VARCHAR);
      cstmt.registerOutParameter(11, Types.VARCHAR);
      cstmt.registerOutParameter(12, Types.VARCHAR);
      if (isVersionEqualOrHigher10gR2) {
        cstmt.registerOutParameter(13, Types.VARCHAR);
        cstmt.registerOutParameter(14, Types.VARCHAR);
        cstmt.registerOutParameter(15, Types.VARCHAR);
        cstmt.registerOutParameter(16, Types.VARCHAR);
      }
      // After execute the out binds hold the resolved parts, with the lists as comma-joined
      // strings such as '1,3,5'.
      cstmt.execute();

      // STATE collect all the resolved aspects of the schedule_expr
      int    freq = cstmt.getInt(2);
      int    intv = cstmt.getInt(3);
      String sbdd = cstmt.getString(4);
      String sbmonthday = cstmt.getString(5);
      String sbyearday = cstmt.getString(6);
      String sbh = cstmt.getString(7);
      String sbm = cstmt.getString(8);
      String sbs = cstmt.getString(9);
      String sbdo = cstmt.getString(10);
      String sbwk = cstmt.getString(11);
      String sbmonth = cstmt.getString(12);
      // On older databases the 10.2-only parts stay null and cal stays false, so isIcal then
      // depends only on the bdo, bwk and bmonth lists.
      String sbdm = null;
      String sbdy = null;
      String sbsetpos = null;
      boolean cal = false;
      if (isVersionEqualOrHigher10gR2) {
        sbdm = cstmt.getString(13);
        sbdy = cstmt.getString(14);
        sbsetpos = cstmt.getString(15);
        // Bind 16 carries 'true' or 'false'; Boolean.valueOf gives false for anything else,
        // including null.
        cal = Boolean.valueOf(cstmt.getString(16));
      }


      // Expressions the standard controls cannot represent are kept verbatim as ical text and get
      // preview dates. The rest of this method still runs and fills the standard fields too.
      if (isIcal(sbdo, sbwk, sbmonth, cal)) {
        m_eventScheduleType = ICAL;
        m_icalExpr = m_scheduleExpr;
        initICalDates();
      }

      // STATE set the count of the interval, whose units was already set.
      setRepeatCountSB(intv);

      // STATE set the hour, minute, second according to the values found in the schedule_expr

      String hd = null;
      int h = 0;
      int hTmp = 0;
      String mn = null;
      int m = 0;
      String sc = null;
      int s = 0;

      // A 24-hour value is split into a 12-hour clock: 13 becomes 1 PM, 12 stays 12 PM, 0 becomes
      // 12 AM and 9 stays 9 AM. A list with several hours such as '9,17' does not parse, so h
      // keeps 0 and the hour is shown as 12 AM.
      if (sbh != null && !sbh.equals(""))
      {
        h = 0;
        try
        {
          h = Integer.parseInt(sbh);
        }
        catch (Exception nfe)
        {
          // Ignore
        }
        if (h > 12)
        {
          h = h - 12;
          setRepeatAMPM("PM_VALUE");
          hd = new StringBuffer().append(h).append("").toString();
        }
        else if (h == 12)
        {
          setRepeatAMPM("PM_VALUE");
          hd = new StringBuffer().append(h).append("").toString();
        }
        else
        {
          if (h == 0)
          {
            /*
             * If the h == 0, then it has to be 12 o'clock am. We tag is as such.
            */
            h = 12;
          }
          setRepeatAMPM("AM_VALUE");
          hd = new StringBuffer().append(h).append("").toString();
        }
        setRepeatHr(hd);
      }

      // Minutes are shown with two digits, so 5 becomes '05'. An unparsable list leaves 0, shown
      // as '00'.
      if (sbm != null && !sbm.equals(""))
      {
        mn = "00";
        m = 0;
        try
        {
          m = Integer.parseInt(sbm);
        }
        catch (Exception e)
        {
          // Ignore
        }
        if (m < 10)
        {
          mn = new StringBuffer().append("0").append(m).toString();
        }
        else
        {
          mn = new StringBuffer().append(m).append("").toString();
        }
        setRepeatMin(mn);
      }

      // Seconds are rounded to a multiple of 5 before display: 13 has remainder 3 and becomes 15,
      // while 12 has remainder 2 and becomes 10.
      if (sbs != null && !sbs.equals(""))
      {
        sc = "00";
        s = 0;
        try
        {
          s = Integer.parseInt(sbs);
          // Round the seconds to the nearest multiple of 5
          hTmp = s % 5;
          if (hTmp > 2)
          {
            s = s - hTmp + 5;
          }
          else
          {
            s = s - hTmp;
          }
        }
        catch (Exception nfe)
        {
          // Ignore
        }
        if (s < 10)
        {
          sc = new StringBuffer().append("0").append(s).toString();
        }
        else
        {
          sc = new StringBuffer().append(s).append("").toString();
        }
        setRepeatSec(sc);
      }

      // STATE set the right frequency by translating the freq: With the right specified interval.
      if (freq == SECONDLY)
      {
        // Sub-daily frequencies are decided by freq alone, before any day list is looked at, so
        // day lists returned with them are not applied to the selections.
        repeatType = "bySeconds";
      }
      else if (freq == MINUTELY)
      {
        repeatType = "byMinutes";
      }
      else if (freq == HOURLY)
      {
        repeatType = "byHours";
      }
      else if (sbdd != null && !sbdd.equals(""))
      {
        // A week-day list wins over freq for daily and coarser frequencies, so a daily expression
        // carrying one is shown as weekly. The list goes to the week-day checkboxes, e.g. '1,5'
        // selects MON and FRI.
        repeatType = "byWeeks";
        setWeeklyExpr(sbdd);
        _createCalendarString();
      }
      else if (sbmonthday != null && !sbmonthday.equals(""))
      {
        // Month-day list, used only when no week-day list came back; applied through
        // setMonthlyExpr.
        repeatType = "byMonths";
        setMonthlyExpr(sbmonthday);
        _createCalendarString();
      }
      else if (sbyearday != null && !sbyearday.equals(""))
      {
        // Year-day list, checked last among the lists; setYearlyExpr turns its numbers into month
        // and day pairs.
        repeatType = "byYears";
        setYearlyExpr(sbyearday);
        _createCalendarString();
      }
      else if (freq == DAILY)
      {
        // With no day list, the plain frequency chooses the unit; the interval has already been
        // set as the repeat count.
        repeatType = "byDays";
      }
      else if (freq == WEEKLY)
      {
        repeatType = "byWeeks";
      }
      else if (freq == MONTHLY)
      {
        repeatType = "byMonths";
      }
      else if (freq == YEARLY)
      {
        repeatType = "byYears";
      }
    }
    finally
    {
      // The statement is closed even when execute or a read throws; the SQLException still
      // propagates to init.
      JDBCUtil.close(cstmt);
    }

    return repeatType;
  }


  /**
   * True when the resolver set cal, when any bdo entry differs from '0', or when bwk or bmonth is
   * non-empty. For example, a bdo of '0,0' alone gives false, while '0,2' gives true.
   */
  private boolean isIcal(String sbdo, String sbwk, String sbmonth, boolean cal) {
    if (cal) {
      return true;
    }
    if ((sbdo != null && !sbdo.equals("")))
    {
      StringTokenizer st = new StringTokenizer(sbdo, ",");
      while (st.hasMoreTokens())
      {
        String token = st.nextToken();
        if (!"0".equals(token) )
        {
          return true;
        }
      }
    }

    if ((sbwk != null && !sbwk.equals("")) || (sbmonth != null && !sbmonth.equals("")))
    {
      return true;
    }
    return false;
  }

  /**
   * Computes the next five run dates of m_icalExpr from the bean's start date and stores them,
   * formatted for the bean's locale, in a new IcalDatesDatasource that replaces the previous one.
   * The search starts one second before the start date so the start itself can be the first date,
   * and each later step passes the previous result as the lower bound. On SQLException the stack
   * trace is printed and the list keeps only the rows added before the failure, which is none if
   * execute failed.
   */
  @SuppressWarnings("unchecked")
  public void initICalDates()
  {
    OracleCallableStatement cstmt = null;
    ResultSet rs = null;

    m_icalDates = new IcalDatesDatasource(this);

    try
    {
      String plsqlblock = "declare \n"
            + " type timestmp_varray is varray(5) of timestamp with local time zone; \n"
            + " out_arr timestmp_varray:=timestmp_varray(); \n"
            + " cal_string VARCHAR2(4000) := ?; \n"
            + " nr_of_dates pls_integer := 5; \n"
            + " start_date timestamp with local time zone := ?; \n"
            + " date_after timestamp with local time zone := start_date - interval '1' second; \n"
            + " next_execution_date timestamp with local time zone; \n"
          + " begin \n"
          + " for i in 1 .. nr_of_dates \n"
          + " loop \n"
          + " dbms_scheduler.evaluate_calendar_string(cal_string, start_date, date_after, next_execution_date); \n"
          + " date_after := next_execution_date; \n"
          + " out_arr.EXTEND; \n"
          + " out_arr(i):= next_execution_date; \n"
          + " end loop; \n"
          + " ? := out_arr(1); \n"
          + " ? := out_arr(2); \n"
          + " ? := out_arr(3); \n"
          + " ? := out_arr(4); \n"
            + " ? := out_arr(5); \n"
          + " end; \n";

      // PROCESSING : Evaluate the next five execution dates of the expression using DBMS_SCHEDULER.
      cstmt = (OracleCallableStatement) getConnection().prepareCall(plsqlblock);
      cstmt.clearParameters();
      cstmt.setString(1, m_icalExpr);
      // The start date is bound as a Timestamp built from the Calendar's epoch milliseconds.
      cstmt.setTimestamp(2, new Timestamp( getStartDate().getTimeInMillis()));

      // Binds 3 to 7 receive the five dates in order.
      cstmt.registerOutParameter(3, Types.TIMESTAMP);
      cstmt.registerOutParameter(4, Types.TIMESTAMP);
      cstmt.registerOutParameter(5, Types.TIMESTAMP);
      cstmt.registerOutParameter(6, Types.TIMESTAMP);
      cstmt.registerOutParameter(7, Types.TIMESTAMP);
      cstmt.execute();

      m_icalDates.addRow(NLSUtil.getFormattedDate(getLocale(), cstmt.getTimestamp(3)));
      m_icalDates.addRow(NLSUtil.getFormattedDate(getLocale(), cstmt.getTimestamp(4)));
      m_icalDates.addRow(NLSUtil.getFormattedDate(getLocale(), cstmt.getTimestamp(5)));
      m_icalDates.addRow(NLSUtil.getFormattedDate(getLocale(), cstmt.getTimestamp(6)));
      m_icalDates.addRow(NLSUtil.getFormattedDate(getLocale(), cstmt.getTimestamp(7)));
    }
    catch (SQLException ex)
    {
      ex.printStackTrace();
    }
    finally
    {
      JDBCUtil.close(cstmt);
    }
    return;
  }

  public DataObjectList getIcalDates()
  {
    // Builds the preview list on first access when resolution has not already done so.
    if (m_icalDates == null)
    {
      initICalDates();
    }
    return m_icalDates;
  }

  /**
   * @see ScheduleBean#getShowRepeatUntilSB()
   */
  @Override
  public boolean getShowRepeatUntilSB()
  {
    // The repeat-until controls also show whenever the bean is in ical mode.
    return super.getShowRepeatUntilSB() ||  (ICAL.equals( m_eventScheduleType));
  }

  /**
   * @see ScheduleBean#getShowRepeatUntilTimeSB()
   */
  @Override
  public boolean getShowRepeatUntilTimeSB()
  {
    // The repeat-until time also shows in ical and event modes.
    return super.getShowRepeatUntilTimeSB() ||  (ICAL.equals( m_eventScheduleType))
    || (USE_EVENT.equals(m_eventScheduleType));
  }

  /**
   * @see ScheduleBean#getShowStartTime()
   */
  @Override
  public boolean getShowStartTime()
  {
    // The start time also shows in ical and event modes.
    return super.getShowStartTime() || (ICAL.equals( m_eventScheduleType))
    || (USE_EVENT.equals(m_eventScheduleType));
  }

  /**
   * Returns the recurrence schedule expression.
   *
   * @return Expression string.
   */
  public String getIcalExpr()
  {
    return m_icalExpr;
  }

  /**
   * Set the recurrence expression.
   *
   * @param icalExpr expression.
   */
  public void setIcalExpr( String icalExpr)
  {
    // getScheduleTypeChoicesSB offers the ical choice only while this value is non-null.
    this.m_icalExpr = icalExpr;
  }

  /**
   * Constructs the part of the expression which is generated using only a single
   * interval, like hourly, minutely, secondly, daily.
   */
  private void createIntervalCalExpr(String freq)
  {
    // Builds e.g. 'FREQ=HOURLY;INTERVAL=3;' for a repeat count of 3 and then drops the final ';',
    // giving 'FREQ=HOURLY;INTERVAL=3'. A count of 1 or less omits INTERVAL, and a null or empty
    // freq leaves m_scheduleExpr unchanged.
    if (freq != null && !freq.equals(""))
    {
      String strBuf = "";

      strBuf = new StringBuffer().append(strBuf).append("FREQ=").append(freq).append(";").toString();
      int repeatCount = getRepeatCount();

      if (repeatCount > 1)
      {
        strBuf = new StringBuffer().append(strBuf).append("INTERVAL=").append(repeatCount).append(";").toString();
      }

      m_scheduleExpr= strBuf.substring(0, strBuf.length() - 1);
    }

    return;
  }

  /**
   * Turns the 12-hour UI time into BY clauses to append: 3 PM with minute '30' gives
   * ';BYHOUR=15;BYMINUTE=30'. The result starts with ';' and has no trailing one, so callers can
   * append it directly after another clause; it is empty when no hour, minute or second is set.
   */
  private String getTimeExpr()
  {
    String strBuf = "";
    String hd = getRepeatHr();

    if (hd != null && !hd.equals(""))
    {
      int h = 0;
      strBuf = "";

      try
      {
        h = Integer.parseInt(hd);
      }
      catch (Exception nfe)
      {
        // Ignore
      }
      // 12 AM maps to hour 0 and 12 PM stays 12, while other PM hours add 12. Text that does not
      // parse counts as 0.
      if (h == 12)
      {
        if ("AM_VALUE".equals(getRepeatAMPM()))
        {
          h = 0;
        }
      }
      else
      {
        if ("PM_VALUE".equals(getRepeatAMPM()))
        {
          h = h + 12;
        }
      }
      strBuf = new StringBuffer().append(strBuf).append("BYHOUR=").append(h).append(";").toString();
    }

    String mn = getRepeatMin();

    if (mn != null && !mn.equals(""))
    {
      int m = 0;

      try
      {
        m = Integer.parseInt(mn);
      }
      catch (Exception nfe)
      {
        // Ignore
      }
      strBuf = new StringBuffer().append(strBuf).append("BYMINUTE=").append(m).append(";").toString();
    }

    String sc = getRepeatSec();

    if (sc != null && !sc.equals(""))
    {
      int s = 0;

      try
      {
        s = Integer.parseInt(sc);
      }
      catch (Exception nfe)
      {
        // Ignore
      }
      strBuf = new StringBuffer().append(strBuf).append("BYSECOND=").append(s).append(";").toString();
    }

    int len = strBuf.length();

    if (len > 0)
    {
      // Moves the separator from the end to the front, so 'BYMINUTE=0;' becomes ';BYMINUTE=0'.
      strBuf = new StringBuffer().append(";").append(strBuf.substring(0, len - 1)).toString();
    }

    return strBuf;
  }


  /**
   * Builds the weekly expression from the repeat count, the seven week-day flags (index 0 is MON,
   * 6 is SUN) and the time. With count 2, Monday and Friday selected, hour 9 AM and minute '00',
   * it yields 'FREQ=WEEKLY;INTERVAL=2;BYDAY=MON,FRI;BYHOUR=9;BYMINUTE=0', plus BYSECOND when a
   * second is set.
   */
  private void createWeeklyCalExpr()
  {
    m_scheduleExpr = "";
    m_scheduleExpr = "FREQ=WEEKLY;";

    int repeatCount = getRepeatCount();

    if (repeatCount > 1)
    {
      m_scheduleExpr = new StringBuffer().append(m_scheduleExpr).append("INTERVAL=").append(repeatCount).append(";").toString();
    }

    String strBuf = "";

    if (getDayOfTheWeekSelected(0))
    {
      strBuf = new StringBuffer().append(strBuf).append("MON,").toString();
    }

    if (getDayOfTheWeekSelected(1))
    {
      strBuf = new StringBuffer().append(strBuf).append("TUE,").toString();
    }

    if (getDayOfTheWeekSelected(2))
    {
      strBuf = new StringBuffer().append(strBuf).append("WED,").toString();
    }

    if (getDayOfTheWeekSelected(3))
    {
      strBuf = new StringBuffer().append(strBuf).append("THU,").toString();
    }

    if (getDayOfTheWeekSelected(4))
    {
      strBuf = new StringBuffer().append(strBuf).append("FRI,").toString();
    }

    if (getDayOfTheWeekSelected(5))
    {
      strBuf = new StringBuffer().append(strBuf).append("SAT,").toString();
    }

    if (getDayOfTheWeekSelected(6))
    {
      strBuf = new StringBuffer().append(strBuf).append("SUN,").toString();
    }

    if (strBuf.length() > 0)
    {
      m_scheduleExpr = new StringBuffer().append(m_scheduleExpr).append("BYDAY=").append(strBuf).toString();
    }

    int strBufLen = m_scheduleExpr.length();

    // Drops one trailing character: the comma after the last day or, when no day is selected, the
    // ';' after FREQ or INTERVAL.
    if (strBufLen > 0)
    {
      /* Ignore the last separator */
      m_scheduleExpr = m_scheduleExpr.substring(0, strBufLen - 1);
    }

    strBuf = getTimeExpr();
    m_scheduleExpr = new StringBuffer().append(m_scheduleExpr).append(strBuf).toString();
  }


  /**
   * Builds the monthly expression. The last-day flag (-1) is listed before days 1 to 31, so the
   * last day and the 15th give 'BYMONTHDAY=-1,15'. Zero-based flag index i is written as day i +
   * 1, and the trailing separator and the time are handled as in the weekly builder.
   */
  private void createMonthlyCalExpr()
  {
    m_scheduleExpr = "";

    m_scheduleExpr = "FREQ=MONTHLY;";

    int repeatCount = getRepeatCount();

    if (repeatCount > 1)
    {
      m_scheduleExpr = new StringBuffer().append(m_scheduleExpr).append("INTERVAL=").append(repeatCount).append(";").toString();
    }

    String strBuf = "";


    if (getDayOfTheMonthSelected(-1))
    {
      strBuf = new StringBuffer().append(strBuf).append("-1,").toString();
    }

    for ( int i = 0; i < 31; i++)
    {
      if (getDayOfTheMonthSelected(i))
      {
        strBuf = new StringBuffer().append(strBuf).append(i+1).append(",").toString();
      }
    }

    if (strBuf.length() > 0)
    {
      m_scheduleExpr = new StringBuffer().append(m_scheduleExpr).append("BYMONTHDAY=").append(strBuf).toString();
    }

    int strBufLen = m_scheduleExpr.length();

    if (strBufLen > 0)
    {
      /* Ignore the last separator */
      m_scheduleExpr = m_scheduleExpr.substring(0, strBufLen - 1);
    }
    strBuf = getTimeExpr();

    m_scheduleExpr = new StringBuffer().append(m_scheduleExpr).append(strBuf).toString();
  }


  /**
   * Builds the yearly expression from the paired month and day lists kept by the parent, turning
   * each pair into a signed day of the year. For example, month index 0 with day 15 gives 15, and
   * month index 2 with day 1 gives getDayofYear(3, 1) = -306, so the clause is
   * 'BYYEARDAY=15,-306'.
   */
  private void createYearlyCalExpr()
  {
    m_scheduleExpr = "FREQ=YEARLY;";

    int repeatCount = getRepeatCount();

    if (repeatCount > 1)
    {
      m_scheduleExpr = new StringBuffer().append(m_scheduleExpr).append("INTERVAL=").append(repeatCount).append(";").toString();
    }

    String strBuf = "";

    ArrayList mlist = getMonthsOfDaysOfYear();
    ArrayList dlist = getDaysOfDaysOfYear();

    int mSize = mlist.size();
    int dSize = dlist.size();

    // The two lists must be filled together. A size mismatch means the pairing is lost, so the
    // build stops with IllegalStateException.
    if (mSize != dSize)
    {
      throw new IllegalStateException("Months and Days part of Days in year are not matching. Internal error");
    }

    for(int i = 0; i < mSize; i++)
    {
      Integer m = (Integer) mlist.get(i); // Month could be 0 -11
      Integer d = (Integer) dlist.get(i); // Day is 1-31. or -1
      strBuf = new StringBuffer().append(strBuf).append(getDayofYear(m.intValue() + 1, d.intValue())).append(",").toString();
    }

    if (strBuf.length() > 0)
    {
      m_scheduleExpr = new StringBuffer().append(m_scheduleExpr).append("BYYEARDAY=").append(strBuf).toString();
    }

    int strBufLen = m_scheduleExpr.length();

    if (strBufLen > 0)
    {
      /* Ignore the last separator */
      m_scheduleExpr = m_scheduleExpr.substring(0, strBufLen - 1);
    }
    strBuf = getTimeExpr();

    m_scheduleExpr = new StringBuffer().append(m_scheduleExpr).append(strBuf).toString();
  }

  /**
   * Constructs the calendar string in an interactive environment.
   */
  private void _createCalendarString() throws SQLException
  {
    // Dispatches on the repeat type; a type outside the eight known values leaves m_scheduleExpr
    // as it was. Interval types get only FREQ and INTERVAL, while daily also gets the time
    // clauses, e.g. 'FREQ=DAILY;BYHOUR=0;BYMINUTE=0' for 12:00 AM every day.
    String repeatTypeSB = getRepeatTypeSB();

    if ("oneTimeOnly".equals(repeatTypeSB))
    {
      m_scheduleExpr = "";
      return;
    }
    else if ("bySeconds".equals(repeatTypeSB))
    {
      createIntervalCalExpr(SSECONDLY);
    }
    else if ("byMinutes".equals(repeatTypeSB))
    {
      createIntervalCalExpr(SMINUTELY);
    }
    else if ("byHours".equals(repeatTypeSB))
    {
      createIntervalCalExpr(SHOURLY);
    }
    else if ("byDays".equals(repeatTypeSB))
    {
      createIntervalCalExpr(SDAILY);
      String strBuf = getTimeExpr();

      m_scheduleExpr = new StringBuffer().append(m_scheduleExpr).append(strBuf).toString();
    }
    else if ("byWeeks".equals(repeatTypeSB))
    {
      // Weekly schedule has the hour, min, sec also inbuilt
      createWeeklyCalExpr();
    }
    else if ("byMonths".equals(repeatTypeSB))
    {
      // Monthly schedule has the hour, min, sec also inbuilt
      createMonthlyCalExpr();
    }
    else if ("byYears".equals(repeatTypeSB))
    {
      // Yearly schedule has the hour, min, sec also inbuilt
      createYearlyCalExpr();
    }
  }

  /**
   * Converts the array into a GenDataObjectList
   *
   * @param values
   *
   * @return GenDataObjectList
   */
  public static GenDataObjectList _toGenDataObjectList(String[] values)
  {
    // Each string becomes one entry whose text and value are the same string, in array order.
    GenDataObjectList list = new GenDataObjectList(false);

    for (int i = 0; i < values.length; i++)
    {
      DictionaryData data  = new DictionaryData();
      data.put("text", values[i]);
      data.put("value", values[i]);
      list.addItem(data);
    }
    return (list);
  }


  /**
   * Converts an offset like "+05:30" or "-3" into minutes.
   *
   * @param offset
   * @return the offset in minutes, or -1 if it is empty or invalid
   */
  public static int convertOffsetMinutes(String offset)
  {
    // Null or empty input returns -1, the same value as text that fails to parse.
    if (offset == null || offset.equals(""))
      {
        return -1;
      }

    int h = 0;
    int m = 0;
    int retValue = -1;

    int index = offset.indexOf(":");

    try
    {
      // Without a colon the whole text is hours, so '-3' gives -180. With a colon, a leading '+'
      // is skipped and the minutes take the sign of the hours: '+05:30' gives 330, and '-03:30'
      // gives -180 - 30 = -210.
      if (index == -1)
      {
        h = Integer.parseInt(offset);
      }
      else
      {
        int startIndex = 0;
        if ("+".equals(offset.substring(0, 1)))
        {
          startIndex = 1;
        }
        h = Integer.parseInt(offset.substring(startIndex, index));
        m = Integer.parseInt(offset.substring(index+1));
        if (h < 0)
          m = -m;
      }

      retValue = h * 60 + m;
    }
    catch(NumberFormatException ne)
    {
      // ignore
    }
    return retValue;
  }

  /**
  * Converts the (month, day) pair into the dayOfYear.
  *
  * NOTE: month is one-based in this method.
  */
  public int getDayofYear(int month, int day)
  {
    int retValue = 0;

    // January, and February days 1 to 28, count from the year start, so Feb 10 gives 31 + 10 = 41.
    if ((month <= 2) && ((month < 2) || ((day <= 28) && (day != -1))))
    { /* Positive months upto feb 28 */
        retValue = s_posBase[month] + day;
    }
    else if ((month == 2) && ((day == -1 || day > 28)))
    { /* Case 28 feb... In leap years */
        // Feb 29, or February's last-day marker -1, maps to -307, the day just before March 1
        // counted from the year end. It names Feb 29 in leap years and Feb 28 otherwise.
        retValue = s_negBase[2] - 1;
    }
    else
    { /* Negative numbers have a different base */
        // Later months count back from the year end: Mar 1 gives -275 - ((31 - 1) + 1) = -306, and
        // Dec 31 gives -1.
        retValue = s_negBase[month] - ((s_monthDays[month] - day) + 1);
    }
    return retValue;
  }

  /**
   * Returns an int array containing the month index and the day. The month
   * index is zero-based, the day is one-based or -1 for the last day of the month.
   */
  public int[] computeMonthDay(int dayOfYear)
  {
    int[] retValue = {0, 0};

    // Zero is not a day of the year and returns {0, 0}.
    if (dayOfYear == 0)
      return retValue;

    int month = 0;
    int day = 0;

    // The month is first estimated as dayOfYear / 30 + 1 and stepped back when the number does not
    // pass that month's base. For 31 the estimate is 2, and 31 <= 31 steps back to month 1, giving
    // day 31 - 0 = 31.
    if (dayOfYear > 0)
    { /* Positive months upto feb 28 */
        month = (dayOfYear / 30) + 1;
        if (dayOfYear <= s_posBase[month])
           {
           month--;
           }
        day = dayOfYear - s_posBase[month];
    }
    else if (dayOfYear == s_negBase[2] - 1)
    { /* Case 28 feb... In leap years */
        // -307 returns February with -1, the bean's last-day-of-month marker, matching what
        // getDayofYear writes for February's end.
        month = 2;
        day = -1 ;
    }
    else
    { /* Negative numbers have a different base */
        // The estimate is 12 + dayOfYear / 30, stepped forward when the number reaches that
        // month's base. For -31 the estimate is 11, and -31 >= -31 moves it to 12, giving day -31
        // - 0 + 31 + 1 = 1 (Dec 1).
        month = 12 + (dayOfYear / 30);
        if (dayOfYear >= s_negBase[month])
        {
          month++;
        }
        day = dayOfYear - s_negBase[month] + s_monthDays[month] + 1;
    }

    /* Adjust the value of the month; the bean handles -1 as last day of the month */
    month = month - 1; // Zero-base

    retValue[0] = month;
    retValue[1] = day;

    return retValue;
  }


  /**
   * Return -1 if day is -1. Add one 31 to the given day if it is  <= 0.
   *
   * @param day
   *
   * @return day
   */
  public int computeDay(int day)
  {
    // -1 and positive days pass through unchanged. Other non-positive values count back from a
    // 31-day month plus one, so -2 gives 31 - 2 + 1 = 30 and -31 gives 1.
    if ((day == -1) || (day > 0))
    {
      return day;
    }
    else
    {
      return 31 + day + 1;
    }
  }

  /**
   * Returns the default scheduler timezone, falling back to the database
   * timezone and then to the local timezone in GMT format.
   *
   */
  public String getDefaultTimeZone()
  {
    // The last fallback always produces a value, so after the first call the cached text is
    // returned without touching the database.
    if (m_defaultTimeZone != null) return m_defaultTimeZone;

    // Default time zone of the server
    PreparedStatement ps = null;
    ResultSet rs = null;
    EMConnection con = (EMConnection) getConnection();

    // First try to read the global timezone
    try
    {
      if(con != null)
      {
        // The scheduler's DEFAULT_TIMEZONE attribute is tried first. A value that isRegionTimeZone
        // does not accept is treated as an offset and prefixed with 'GMT '. Any error is ignored
        // and the next source is tried.
        ps = con.prepareStatement("select value from all_scheduler_global_attribute " +
                "where attribute_name ='DEFAULT_TIMEZONE'");
        rs = ps.executeQuery();
        if (rs != null && rs.next())
        {
          m_defaultTimeZone = rs.getString(1);
          if (!isRegionTimeZone(m_defaultTimeZone))
          {
            m_defaultTimeZone = new StringBuffer().append("GMT ").append(m_defaultTimeZone).toString();
          }
        }
      }

    }
    catch(Exception e)
    {
      // Ignore
    }
    finally
    {
      JDBCUtil.close(ps, rs);
    }

    if (m_defaultTimeZone == null || "".equals(m_defaultTimeZone))
    {
      // Global timezone not set, so use the database time zone
      try
      {
        if(con != null)
        {
          // Next comes the database time zone, also written as 'GMT ' plus the value.
          m_defaultTimeZone = new StringBuffer().append("GMT ").append(con.getDBTimeZone()).toString();
        }

      }
      catch(Exception e)
      {
        //ignore
      }

      if (m_defaultTimeZone == null || "".equals(m_defaultTimeZone))
      {
        // Database time zone not available, use the local time zone
        GregorianCalendar gc = new GregorianCalendar();
        // Last resort is the JVM default zone's offset in whole minutes, e.g. 19800000 ms / 60000
        // = 330, rendered by getOffsetString after 'GMT '.
        int offsetMin=gc.getTimeZone().getOffset(
          gc.get(Calendar.ERA), gc.get(Calendar.YEAR), gc.get(Calendar.MONTH),
          gc.get(Calendar.DATE), gc.get(Calendar.DAY_OF_WEEK), gc.get(Calendar.MILLISECOND)
          ) / (60*1000);

        m_defaultTimeZone = new StringBuffer().append("GMT ").append(getOffsetString(offsetMin)).toString();
      }
    }

    return m_defaultTimeZone;
  }

  public boolean getIsVersionEqualOrHigher10gR2() {
    // Chooses between the pre-10.2 and 10.2 resolver blocks. The connection must be an
    // EMConnection, or the cast fails.
    return ((EMConnection)getConnection()).isVersionEqualOrHigher("10.2");
}

  /**
   * One-column data source holding the formatted preview dates, which the UI reads under the
   * column name 'date'.
   */
  static class IcalDatesDatasource extends UIXDataSource {
    private static final int DATE = 0;

    private final DBScheduleBean owner;

    public IcalDatesDatasource( DBScheduleBean owner) {
      super(1);
      this.owner = owner;
    }

    public void addRow(String date)
    {
      // Appends an empty row and fills its single column, so the rows keep the order they were
      // added in.
      addRows(1);
      setDataAt(getLength() - 1, DATE, date);
    }

    public Object selectValue(RenderingContext ctx, Object column)
    {
      // The 'date' column reads the row at the current m_rowIndex; any other key goes to the
      // parent lookup.
      if( column.equals("date"))
      {
        return getDataAt(m_rowIndex, DATE);
      }
      else
        return super.selectValue(ctx, column);
    }
  }

  /**
   * Builds the schedule type choices from the localized bundle: standard and event always, and
   * ical only while an ical expression is set. Each entry holds its label under 'stext' and its
   * value under 'sval'. The bundle class is resolved on first use and kept in a static field.
   */
  public DataObjectList getScheduleTypeChoicesSB()
  {
    // get the string bundle
    ResourceBundle bundle =
        ResourceBundle.getBundle((schedulesMsgClass == null ?
        (schedulesMsgClass = classForName("oracle.sysman.db.rsc.inst.SchedulesMsg")) : schedulesMsgClass).getName(), getLocale());

    DictionaryData datas[] = new DictionaryData[m_icalExpr != null ? 3 : 2];
    int i = 0;
    datas[i] = new DictionaryData();
    datas[i].put("stext", bundle.getString("STANDARD"));
    datas[i].put("sval", STANDARD);
    i++;
    datas[i] = new DictionaryData();
    datas[i].put("stext",bundle.getString("USE_EVENT"));
    datas[i].put("sval",USE_EVENT);

    if( m_icalExpr != null )
    {
      i++;
      datas[i] = new DictionaryData();
      datas[i].put("stext",bundle.getString("ICAL"));
      datas[i].put("sval",ICAL);
    }
    // create the array data set
    return new ArrayDataSet(datas);
  }

  public static final String ICAL_REFRESH = "icalRefresh";
  private ArrayDataSet m_scheduleTypeChoicesSB = null;

  public static final String STANDARD = "standard";
  public static final String USE_EVENT = "useEvent";
  public static final String CALENDAR = "calendar";

  public static final String ICAL     = "ical";

  /**
   * Preview dates, null until initICalDates runs.
   */
  private IcalDatesDatasource m_icalDates;

  /**
   * Raw expression kept for ical mode; while non-null it adds the ical choice to the type list.
   */
  private String m_icalExpr = null;
  /**
   * Schedule mode of the bean: STANDARD, USE_EVENT, ICAL or CALENDAR as set by the init overloads
   * and resolveScheduleExpr, or whatever setEventScheduleTypeSB stores.
   */
  private String m_eventScheduleType =  STANDARD;


  /**
   * Returns the event condition, section of schedule within scheduler expressions.
   *
   */
  public String getScheduleEventConditionExpr()
  {
    return m_scheduleEventCondition;
  }

  /**
   * Sets the event condition, section of schedule within scheduler expressions.
   * @param scheduleEventCondition given by the user.
   */
  public void setScheduleEventConditionExpr( String scheduleEventCondition)
  {
    this.m_scheduleEventCondition = scheduleEventCondition;
  }

  /**
   * Returns the event agent , section of schedule within scheduler expressions.
   *
   */
  public String getScheduleEventAgent()
  {
    return m_scheduleEventAgent;
  }

  /**
   * Sets the event agent , section of schedule within scheduler expressions.
   * @param scheduleEventAgent given by the user.
   */
  public void setScheduleEventAgent( String scheduleEventAgent)
  {
    this.m_scheduleEventAgent = scheduleEventAgent;
  }


  /**
   * Returns the queue spec, section of schedule within scheduler expressions.
   *
   */
  public String getScheduleQueueSpecExpr()
  {
    return m_scheduleQueueSpec;
  }

  /**
   * Sets the queue spec, section of schedule within scheduler expressions.
   * @param scheduleQueueSpec given by the user.
   */
  public void setScheduleQueueSpecExpr( String scheduleQueueSpec)
  {
    this.m_scheduleQueueSpec = scheduleQueueSpec;
  }


  /**
   * Event schedule fields start as empty strings rather than null.
   */
  private String m_scheduleEventCondition = new String();
  private String m_scheduleEventAgent = new String();
  private String m_scheduleQueueSpec = new String();

  public String getEventScheduleTypeSB()
  {
    return m_eventScheduleType;
  }

  public void setEventScheduleTypeSB(String s)
  {
    m_eventScheduleType = s;
  }

  /**
   * Whether the event agent is kept; while false, getIsSecure clears m_scheduleEventAgent.
   */
  private boolean m_secure = false;

  /**
   * Returns whether secure fired jobs is YES or NO in the radio button
   *
   */
  public boolean getIsSecure()
  {
    // Reading this flag has a side effect: when it is false, the stored event agent is set to
    // null, so the agent is dropped each time the page asks while secure is off.
    if (!m_secure)
    {
      m_scheduleEventAgent = null;
    }
    return m_secure;
  }

  /**
   * Sets whether secure fired jobs is YES or NO in the radio button
   * @param secure
   */
  public void setIsSecure(boolean secure)
  {
    m_secure = secure;
  }


  /**
   * Returns whether calendar is  selected or not.
   *
   */
  public boolean getIsCalendar()
  {
    // A null, empty or whitespace-only calendar name counts as not selected.
    if (m_calendarType == null || m_calendarType.trim().equals(""))
    {
      return false;
    }
    else
    {
      return true;
    }
  }

  /**
   * Negate getIsCalendar.
   *
   */
  public boolean getIsNotCalendar()
  {
    return !getIsCalendar();
  }


  /**
   * Initializes the Schedule Screen for event with the values.
   *
   * @param scheduleType
   * @param queueSpec
   * @param eventAgent
   * @param eventCondition
   * @param startTimeZone
   * @param startDate
   * @param endDate
   * @param setTime
   */
  public void init(String scheduleType, String queueSpec,  String eventAgent, String eventCondition, String startTimeZone,
                   Calendar startDate, Calendar endDate, boolean setTime)
  {
    // Puts the bean in event mode. Secure is derived from the agent: any non-empty agent turns it
    // on.
    setScheduleTypeSB( scheduleType );
    m_scheduleEventAgent = eventAgent;
    if (eventAgent == null || "".equals(eventAgent))
    {
      m_secure = false;
    }
    else
    {
      m_secure =  true;
    }
    m_scheduleQueueSpec = queueSpec;
    m_scheduleEventCondition = eventCondition;
    setStartTimeZoneSB(startTimeZone);
    // Event schedules allow every time zone and hide the zone control.
    setUseAllTimeZones(true);
    setShowTimeZone(false);
    m_eventScheduleType = USE_EVENT;

    if (setTime)
    {
      _setDefaultTime();
    }

    // Null dates keep the current values. A given end date also switches repeat-until to custom.
    if (startDate != null)
    {
      setStartDate(startDate);
    }

    if (endDate != null)
    {
      setEndDate(endDate);
      setRepeatUntilTypeSB("custom");
    }
    refreshDayInYearRow();

  }

  /**
   * Initializes the bean for a calendar based schedule.
   *
   * @param calendarType
   */
  public void init(String calendarType)
  {
    // Selects calendar mode. Only the name is stored, so getIsCalendar is true only for a
    // non-blank name.
    m_calendarType = calendarType;
    m_eventScheduleType = CALENDAR;
  }

  private String m_calendarType = null;

  /**
   * Consumer search text; when empty, every subscriber of the queue is listed.
   */
  private String            m_consumerSearchVal = "";

  public String getConsumerSearchVal()
  {
    return m_consumerSearchVal ;
  }

  public void setConsumerSearchVal(String searchVal)
  {
    m_consumerSearchVal = searchVal;
  }

  /**
   * Request and page keys for the agent selection page; AGENT_TABLE is matched against the
   * 'source' parameter in handleNavigation.
   */
  public static final String SEL_AGENT = "selectAgent";
  public static final String CHG_AGENT_SEARCH = "changeAgentSearch";
  public static final String AGENT_TABLE = "agentTable";


  public static final String SELECT_AGENT_PAGE = "database/instance/scheduler/schedule/selectAgent";

  public static final String AGENT_FORM_DEST     = "agentFormDest";

  public static final String SEL_AGENT_DEST = "selectAgentDest";
  public static final String SEL_AGENT_URL = "selectAgentURL";


  private GenDataObjectList m_agentList = null;
  /**
   * One-based position of the first shown agent row; the list itself starts at m_agentVal - 1.
   */
  private int               m_agentVal  = 1;

  public int getAgentVal()
  {
    return m_agentVal ;
  }

  public int getAgentMinValue()
  {
    return 1;
  }

  public int getAgentBlockSize()
  {
    // Building the list on demand makes sure the block size is set before it is read.
    if (m_agentList == null)
    {
      initAgentList();
    }

    return m_agentList.getBlockSize();
  }

  public int getAgentMaxValue()
  {
    // Built on demand, as for the block size.
    if (m_agentList == null)
    {
      initAgentList();
    }

    return m_agentList.getMax();
  }

  /**
   * Needs m_agentList built first, through getAgentList or initAgentList. The start moves only
   * when there are more agents than one block, but the requested position is stored either way.
   */
  public void setAgentStart(int val)
  {
    int rows = m_agentList.getBlockSize();

    if ( m_agentList.getMax()> rows)
    {
      m_agentList.setStart(val - 1);
    }
    m_agentVal = val;
  }

  private static final String STEXT = "stext";
  private static final String SVAL = "sval";

  /**
   * Initializes the agent list with the subscribers of the queue.
   */
  public void initAgentList()
  {
    // Rebuilds the list from scratch and resets the position to the first row, so each new search
    // shows page one.
    m_agentVal = 1;
    PreparedStatement ps = null;
    ResultSet rs = null;

    m_agentList = new GenDataObjectList();
    try
    {
      OracleConnection con = getConnection();
      if (con != null && m_scheduleQueueSpec != null && m_scheduleQueueSpec.trim().length() > 0)
      {
        // The queue spec is read as owner.name and split at the first '.'. Without a '.' the whole
        // spec is the queue name and the owner is left empty.
        int dotIndex = m_scheduleQueueSpec.indexOf(".");
        // 'APP.JOBQ' gives owner APP and name JOBQ, while 'JOBQ' gives owner '' and name JOBQ,
        // because substring(0) keeps the whole text.
        String queueOwner = dotIndex < 0 ? "" : m_scheduleQueueSpec.substring(0, dotIndex);
        String queueName = m_scheduleQueueSpec.substring(dotIndex+1);
        // With no search text, the pattern '%' matches every consumer name.
        if (m_consumerSearchVal == null || "".equals(m_consumerSearchVal))
        {
          ps = con.prepareStatement("select consumer_name from all_queue_subscribers where queue_name = ? and owner = ? and upper(consumer_name) like ?");
          ps.setString(1, queueName);
          ps.setString(2, queueOwner);
          ps.setString(3, "%");
        }
        else
        {
          String str = "select consumer_name from all_queue_subscribers where queue_name = ? and owner = ? and upper(consumer_name) like ?";
          // A double-quoted key switches to a case-sensitive match on consumer_name; otherwise the
          // name is upper-cased before matching. SearchKeyUtils.convertSearchKey turns the key
          // into the LIKE pattern, and every value is bound rather than joined into the SQL.
          if (SearchKeyUtils.isDoubleQuoted(m_consumerSearchVal))
            str = "select consumer_name from all_queue_subscribers where queue_name = ? and owner = ? and consumer_name like ?";
          ps = con.prepareStatement(str);
          ps.setString(1, queueName);
          ps.setString(2, queueOwner);
          ps.setString(3, SearchKeyUtils.convertSearchKey(m_consumerSearchVal));
        }

        rs = ps.executeQuery();
        while (rs != null && rs.next())
        {
          DictionaryData agent  = new DictionaryData();
          agent.put("name", rs.getString(1));
          m_agentList.addItem( agent );
        }
      }
    }
    catch(SQLException e)
    {
      // Ignore
    }
    finally
    {
      JDBCUtil.close(ps, rs);
    }

    // Paging is set after the query, even when it failed, so the list always shows 10 rows per
    // block from the first row. A failed query leaves only the rows read before it.
    m_agentList.setBlockSize(10);
    m_agentList.setStart(m_agentVal - 1);

  }

  public DataObjectList getAgentList()
  {

    if (m_agentList == null)
    {
      initAgentList();
    }

    return m_agentList;
  }


  public DataObjectList getAgentColFormats()
  {
    // One text column filling the full table width, for the single 'name' field of each agent row.
    GenDataObjectList formats = new GenDataObjectList(false);
    DictionaryData data;
    data = new DictionaryData();
    data.put("columnDataFormat", "textFormat");
    data.put("width",     "100%");
    formats.addItem(data);
    return formats;
  }


  public DataObjectList getAgentColHeader()
  {
    // Localized header for that single column, taken from the NAME key of the bundle loaded on
    // first use.
    ResourceBundle bundle = ResourceBundle.getBundle(
              (sdkUiMsgClass == null ? (sdkUiMsgClass = classForName("oracle.sysman.emSDK.eml.SDKUIMsg")) :
              sdkUiMsgClass).getName(), getLocale());

    GenDataObjectList colHeader = new GenDataObjectList(false);
    DictionaryData data1 = new DictionaryData();
    data1.put("text", bundle.getString("NAME"));
    colHeader.addItem(data1);

    return colHeader;
  }

  /**
   * Handles the navigation fired by other pages.
   */
  public void handleNavigation(PageInfo pageInfo)
  {
    // Handles slider events from the agent table and leaves every other source to the parent. The
    // slider's one-based value defaults to 1 when absent or unparsable, and it is applied only
    // when the list has more rows than a block.
    HttpServletRequest request = pageInfo.getServletRequest();
    String source = request.getParameter("source");
    GenDataObjectList slideBoxList = m_agentList;

    if (AGENT_TABLE.equals(source))
    {
      slideBoxList =  m_agentList;

      String slideTo = request.getParameter("value");

      if (slideTo == null)
      {
        slideTo = "1";
      }

      // The agent list is read here without a null check, so it must have been built before the
      // table posts back.
      int rows = slideBoxList.getBlockSize();

      if (slideBoxList.getMax()> rows)
      {
        int val = 1;

        if (slideTo != null)
        {
          try
          {
            val = Integer.parseInt(slideTo);
          }
          catch (NumberFormatException nfe)
          {
            // Ignore
          }
        }
        slideBoxList.setStart(val - 1);
        m_agentVal = val;
      }
    }
    else
    {
      super.handleNavigation(pageInfo);
    }
  }

  /**
   * Turns ClassNotFoundException into NoClassDefFoundError, so a missing bundle class fails as an
   * error instead of a checked exception.
   */
  private static Class classForName( String s)
  {
    try
    {
      return Class.forName(s);
    }
    catch(ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  // Bundle classes, loaded on first use.
  private static Class schedulesMsgClass;
  private static Class sdkUiMsgClass;

}
