/*
 * Holds the state behind a form for an ADDM advisor task: the page mode, the start and end
 * calendar times, and the task's id, owner, name and status. It also creates and runs that task on
 * the database. Missing times are filled lazily from the instance's two latest snapshot
 * timestamps, or from the last ten minutes when that fails. Existing tasks are loaded from the
 * advisor views by initHDMTask. createHDMTask must run before executeHDMTask, because it sets the
 * task name that executeHDMTask needs; executeHDMTask maps the times to snapshot ids and then
 * calls dbms_advisor procedures. The string setters and the choice getters depend on a waits bean
 * set through setCreateWaitsBean.
 */
package oracle.sysman.emo.perf.bean.hdm;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.ResourceBundle;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.sysman.db.rsc.inst.HDMMsg;
import oracle.sysman.emo.adm.DBHistoricalObject;
import oracle.sysman.emo.perf.bean.SnapshotInfo;
import oracle.sysman.emo.perf.hist.InvalidIntervalException;
import oracle.sysman.emo.perf.hist.NoSuchInstanceException;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/** 
 * The HDMProperties class holds the properties of an HDM (ADDM) task
 * and creates and runs such tasks.
 */

public class HDMProperties extends DBHistoricalObject
{
   /* Modes */
   public static final String EDIT_MODE = "EDIT_MODE";
   /**
    * Together with EDIT_MODE, these are the values getHeader compares m_mode against; run and
    * create-like modes share the same header text.
    */
   public static final String CREATE_LIKE_MODE = "CREATE_LIKE_MODE";
   public static final String RUN_MODE = "RUN_MODE";

   /* Data storage */
   private String m_mode;
   /**
    * Stored and returned unchanged; nothing else in this class reads it.
    */
   private String m_cancelURL;

   /* Calendar fields */
   private Calendar m_startTime;
   /**
    * Either time may be null; the getters then fill both through setDefaultTime.
    */
   private Calendar m_endTime;

   /**
    * Advisor task id kept as a string; createHDMTask sets it from the integer that create_task
    * returns.
    */
   private String m_taskID = null;
   private String m_taskOwner = null;
   private String m_taskName = null;
   private String m_taskStatus = null;
   /**
    * Copy of the task name, taken only when a task is loaded in edit mode.
    */
   private String m_oldTaskName = null;

   /**
    * Labels for Calendar.HOUR values 0 to 11 on a 12-hour clock: slot 0 holds "12" and the others
    * hold their own number, so HOUR 0 shows as "12".
    */
   private static final String[] s_hours = new String[12];
   /**
    * Two-digit labels "00" to "59" for minute and second pickers.
    */
   private static final String[] s_0_60;

   /**
    * Supplies nearby snapshot choices; it must be set before the time-string setters and choice
    * getters run, since they call it without a null check.
    */
   private HDMWaitsBean m_createWaitsBean = null;
   /**
    * Filled lazily by getBundle and cached for the bean's lifetime.
    */
   ResourceBundle m_rb = null;

   /**
    * Stored and returned only; "pickSnapshot" is the starting value.
    */
   private String m_runADDMMode = "pickSnapshot";
   private static final String START_DATE = "startDate";
   private static final String END_DATE = "endDate";
   /**
    * Selects which field setTime writes; resetStartAndEndTime puts it back to START_DATE.
    */
   private String m_whichDate = START_DATE;

   // NOW and LATER Mode for this Bean
   public static final String NOW = "now";
   public static final String LATER = "later";
   private String m_nowOrLater = NOW;		/* now / later */

   /**
    * Milliseconds since the epoch, stamped at construction and by updateLastUpdatedTime.
    */
   private long m_lastUpdatedTime;

   // Category for logging messages
   private static Category s_log;


   // Initialize the static final Strings
   static
   {
      // Starts at 1 because slot 0 is given "12" after the loop.
      for (int i = 1; i < 12; i++)
      {
         s_hours[i] = (new Integer(i)).toString();
      }
      s_hours[0] = "12";

      s_0_60 = new String[60];
      for (int i = 0; i < 60; i++)
      {
         s_0_60[i] = (new Integer(i)).toString();
         // Pads single digits, so 5 becomes "05".
         if (i < 10)
            s_0_60[i] = "0" + s_0_60[i];
      }

      // Initialize the log Category 
      s_log = Category.getInstance(HDMConstants.LOG_CATEGORY_NAME);
   }

   public HDMProperties()
   {
      super();

      // By default, update the last updated time on creation.
      updateLastUpdatedTime();

   }

   /**
    * The bundle is bound to the locale in effect on the first call and is not reloaded if the
    * locale changes later.
    */
   private ResourceBundle getBundle()
   {
      if (m_rb == null)
         m_rb = ResourceBundle.getBundle(HDMMsg.class.getName(), getLocale());
      return m_rb;
   }

   /**
    * Returns an empty string while the mode is unset or holds any value other than the three mode
    * constants.
    */
   public String getHeader()
   {
      // m_mode should be set before this property can be called.
      if (m_mode == null)
         return "";

      if (m_mode.equals(RUN_MODE) || m_mode.equals(CREATE_LIKE_MODE))
      {
         return getBundle().getString ("CREATE_HDM_TASK");
      }
      else if (m_mode.equals(EDIT_MODE))
      {
         return getBundle().getString ("EDIT_HDM_TASK");
      }
      else
         return "";
   }

   public String[] getHours()
   {
      return s_hours;
   }

   public void setMode(String mode)
   {
      m_mode = mode;
   }

   public String getMode()
   {
      return m_mode;
   }

   public void setCancelURL(String cancelURL)
   {
      m_cancelURL = cancelURL;
   }

   public String getCancelURL()
   {
      return m_cancelURL;
   }

   public String[] getMinutes()
   {
      return s_0_60;
   }

   public void setStartTime(Calendar startTime)
   {
      m_startTime = startTime;
   }

   public void setEndTime(Calendar endTime)
   {
      m_endTime = endTime;
   }

   /**
    * Reverses setCalendarField: an HOUR value indexes s_hours, so 0 gives "12"; any other field
    * indexes s_0_60, so its value must lie in 0 to 59.
    */
   private String getCalendarField(Calendar cal, int field)
   {
      int intValue = cal.get(field);
      String fieldString = null;

      if (Calendar.HOUR == field)
         fieldString = s_hours[intValue];
      else
         fieldString = s_0_60[intValue];

      return fieldString;
   }

   /**
    * Hour "12" is stored as Calendar.HOUR 0 to match s_hours; non-numeric text throws
    * NumberFormatException from parseInt.
    */
   private void setCalendarField(Calendar cal, int field, String value) throws NumberFormatException
   {
      int intValue = Integer.parseInt (value);

      // 12 o'clock is stored as hour 0
      if (Calendar.HOUR == field && 12 == intValue)
         intValue = 0;

      cal.set(field, intValue);
   }

   // Round the second value (round off to nearest min).
   private void roundOff(Calendar inputCal)
   {
      // Clears milliseconds, then sets 31 to 59 seconds to 60, which a lenient calendar carries
      // into the next minute: 10:04:45 becomes 10:05:00, while 10:04:30 becomes 10:04:00.
      inputCal.set(Calendar.MILLISECOND, 0);
      int sec = inputCal.get(Calendar.SECOND);
      if (sec > 30)
         sec = 60;
      else sec = 0;
      inputCal.set(Calendar.SECOND, sec);
   }

   /**
    * The newest snapshot becomes the end and the one before it becomes the start. With fewer than
    * two snapshots, the array index throws, and the catch below uses the last ten minutes instead.
    */
   protected void setDefaultTime()
   {
      try
      {
         Timestamp[] snapshots = m_oraInstance.getSnapshotTimestamps();

         int nSnapshots = snapshots.length;

         // Retrive the latest snapshot date (and the previous one).
         Calendar calendar = GregorianCalendar.getInstance();

         calendar.setTime(snapshots[nSnapshots - 1]);
         // Cloned because the same calendar is then moved to the earlier snapshot; without the
         // clone, both fields would share one object.
         setEndTime((Calendar) calendar.clone());

         calendar.setTime(snapshots[nSnapshots - 2]);
         setStartTime((Calendar) calendar.clone());
      }
      // Fall back to the last ten minutes.
      catch (Exception e)
      {
         // End is now and start is ten minutes earlier with zero seconds; a negative minute rolls
         // back through the lenient calendar, so 09:03 gives 08:53.
         Calendar calendar = GregorianCalendar.getInstance();

         setEndTime(calendar);
         setStartTime(new GregorianCalendar(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DATE), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE) - 10, 0));
      }
   }

   /**
    * Clears both times, then refills them from the snapshot defaults.
    */
   public void resetStartAndEndTime()
   {
      m_startTime = null;
      m_endTime = null;

      setDefaultTime();
      setWhichDate (START_DATE);
   }

   /**
    * Uses the same MEDIUM date and FULL time format as getStartTimeString, so formatted strings
    * parse back; returns null on a parse failure.
    */
   private Date parseDate(String timeString)
   {
      try
      {
         Date date = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.FULL, getLocale()).parse (timeString);

         return date;

      }
      catch (ParseException p)
      {
         return null;
      }
   }

   public Calendar getStartTime()
   {
      // setDefaultTime fills both fields, so an end time set earlier is replaced here too.
      if (m_startTime == null)
         setDefaultTime();

      return m_startTime;
   }

   public Calendar getEndTime()
   {
      if (m_endTime == null)
         setDefaultTime();

      return m_endTime;
   }

   public String getStartTimeString()
   {
      if (m_startTime == null)
         setDefaultTime();

      return DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.FULL, getLocale()).format (m_startTime.getTime());
   }

   public String getEndTimeString()
   {
      if (m_endTime == null)
         setDefaultTime();

      return DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.FULL, getLocale()).format (m_endTime.getTime());
   }

   public void setHDMTaskName(String name)
   {
      m_taskName = name;
   }

   public String getHDMTaskName()
   {
      return m_taskName;
   }

   /**
    * The owner is loaded only in edit mode, so this stays null for tasks that were created rather
    * than loaded.
    */
   public String getFullName()
   {
      if (m_taskName == null || m_taskOwner == null)
         return null;
      else
         return m_taskOwner + "." + m_taskName;
   }

   public void setHDMTaskID(String id)
   {
      m_taskID = id;
   }

   public String getHDMTaskID()
   {
      return m_taskID;
   }

   // Retrieve HDMTask info from the DB and initialize the property elements
   private void initTaskInfoFromDB(String taskID, String mode) throws SQLException
   {
      // Reads the owner, name and status of one advisor task; the view queried depends on the
      // database version.
      ResultSet rs = null;
      PreparedStatement stmt = null;

      try
      {
         // The view to query depends on the database version
         if (m_connection.isVersionEqualOrHigher("10.1.0.2"))
         {
            // Both branches select the same columns for one task id; only the view differs.
            stmt = m_connection.prepareStatement
               ("SELECT owner, task_name, status,error_message FROM dba_advisor_tasks WHERE task_id=?");
         }
         else
         {
            stmt = m_connection.prepareStatement
               ("SELECT owner, task_name, status,error_message FROM dba_advisor_log WHERE task_id=?");
         }

         ((OraclePreparedStatement) stmt).setDisableStmtCaching(true);

         // Set the Task ID
         stmt.setString(1, taskID);

         rs = stmt.executeQuery();

         // Only the first row is used; if no row exists, every field keeps its previous value.
         if (rs.next())
         {
            // mode must not be null; it is compared with the literal "edit", not with EDIT_MODE.
            if (mode.equals("edit"))
            {
               // Owner and name are only loaded in edit mode.
               m_taskOwner = rs.getString(1);
               m_taskName = rs.getString(2);
               m_oldTaskName = m_taskName;
            }

            m_taskStatus = rs.getString(3);
         }
      }
      finally
      {
         JDBCUtil.close(stmt, rs);
      }
   }

   /**
     * Returns the id of the last snapshot taken at or before the current start time
     * (the first snapshot if the start time precedes all of them), or -1 if there are no snapshots.
     */
   private int getStartSnapshotID() throws SQLException, NoSuchInstanceException
   {
      // Assumes ascending timestamps aligned with the ids. With times 10:00, 10:30 and 11:00 and a
      // start of 10:40, the loop stops at index 2 and returns the 10:30 id; a start of 09:50 stops
      // at 0 and returns the first id.
      Timestamp[] startSnapshotTimes = m_oraInstance.getSnapshotTimestamps();
      int[] startSnapshotIds = m_oraInstance.getSnapshotIDs();

      long startTimeInMillis = m_startTime.getTime().getTime();

      if (startSnapshotTimes.length == 0 || startSnapshotIds.length == 0)
         return -1;

      int iCtr = 0;
      while (iCtr < startSnapshotTimes.length && startTimeInMillis >= startSnapshotTimes[iCtr].getTime())
         iCtr++;

      return startSnapshotIds[iCtr == 0 ? iCtr : iCtr - 1];
   }

   /**
     * Returns the id of the first snapshot taken at or after the current end time
     * (the last snapshot if the end time follows all of them), or -1 if there are no snapshots.
     */
   private int getEndSnapshotID() throws SQLException, NoSuchInstanceException
   {
      // Scans backward. With times 10:00, 10:30 and 11:00 and an end of 10:40, the index drops to
      // 1 and the 11:00 id is returned. An end of 11:30 stops at once and returns the last id, and
      // an end of 09:00 falls to -1 and returns the first id.
      Timestamp[] endSnapshotTimes = m_oraInstance.getSnapshotTimestamps();
      int[] endSnapshotIds = m_oraInstance.getSnapshotIDs();

      if (endSnapshotTimes.length == 0 || endSnapshotIds.length == 0)
         return -1;

      Date tempEndTime = m_endTime.getTime();
      long endTimeInMillis = m_endTime.getTime().getTime();

      int iCtr = endSnapshotTimes.length - 1;
      while (iCtr >= 0 && endTimeInMillis <= endSnapshotTimes[iCtr].getTime())
         iCtr--;

      return endSnapshotIds[iCtr == endSnapshotTimes.length - 1 ? endSnapshotTimes.length - 1 : iCtr + 1];
   }

   /**
    * Order matters only in that the id is stored first; the info and time period are then read for
    * that same id.
    */
   public void initHDMTask(String taskID, String mode) throws SQLException
   {
      setHDMTaskID(taskID);
      initTaskInfoFromDB(taskID, mode);
      initTimePeriodFromDB(taskID);
   }

   /**
    * Rows that are absent leave the matching field unchanged, so a task with only END_TIME updates
    * the end alone. A value that cannot be parsed replaces both times with the snapshot defaults.
    */
   public void initTimePeriodFromDB(String taskID) throws SQLException
   {
      ResultSet rs = null;
      PreparedStatement stmt = null;

      try
      {
         // The view to query depends on the database version
         if (m_connection.isVersionEqualOrHigher("10.1.0.2"))
         {
            stmt = m_connection.prepareStatement("SELECT parameter_value,parameter_name FROM dba_advisor_parameters_proj WHERE task_id=? AND (parameter_name='START_TIME' OR parameter_name='END_TIME') ORDER BY parameter_name");
         }
         else
         {
            stmt = m_connection.prepareStatement("SELECT parameter_value,parameter_name FROM dba_advisor_parameters WHERE task_id=? AND (parameter_name='START_TIME' OR parameter_name='END_TIME') ORDER BY parameter_name");
         }

         ((OraclePreparedStatement) stmt).setDisableStmtCaching(true);

         // Set the Task ID
         stmt.setString(1, taskID);

         rs = stmt.executeQuery();

         // A fixed numeric pattern in the default locale, independent of the bean's display
         // locale.
         SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd-yyyy HH:mm:ss");

         // Rows are ordered by name, so END_TIME comes before START_TIME.
         if (rs.next())
         {
            Date date = dateFormat.parse (rs.getString(1));
            Calendar calendar = new GregorianCalendar();
            calendar.setTime(date);
            setEndTime(calendar);
         }
         if (rs.next())
         {
            Date date = dateFormat.parse (rs.getString(1));
            Calendar calendar = new GregorianCalendar();
            calendar.setTime(date);
            setStartTime(calendar);
         }
      }
      catch (ParseException e)
      {
         logStackTrace(e);
         setDefaultTime();
      }
      finally
      {
         JDBCUtil.close(stmt, rs);
      }
   }

   public void createHDMTask() throws SQLException
   {
      OracleCallableStatement cstmt = null;
      ResultSet rs = null;
      // Used if the instance number cannot be read; the lookup failure is ignored.
      String instNum = "1";

      try
      {
         instNum = String.valueOf(m_connection.getInstanceNumber());
      }
      catch (SQLException sqlE)
      {
         // Be silent.
      }

      try
      {
         // create task id
         cstmt = (OracleCallableStatement) ((OracleConnection) m_connection).prepareCall(
               "begin" + "   sys.dbms_advisor.create_task('ADDM', ?, ?, NULL, NULL);" + " end; ");

         cstmt.clearParameters();
         cstmt.registerOutParameter(1, Types.INTEGER);
         cstmt.registerOutParameter(2, Types.VARCHAR);

         cstmt.execute();
         // Set the ID & name
         setHDMTaskID(Integer.toString(cstmt.getInt(1)));
         // The generated name is the handle that every later dbms_advisor call in this class
         // passes.
         setHDMTaskName(cstmt.getString(2));
      }
      finally
      {
         JDBCUtil.close(cstmt, rs);
      }
      
      {
         // Binds the task to this connection's instance through its INSTANCE parameter.
         String[] parms = new String[] { m_taskName, "INSTANCE", instNum };
         // set the inst number

         execute("begin" + "   sys.dbms_advisor.set_task_parameter(?, ?, ?);" + " end; ", parms, parms.length);
      }
   }

   /**
    * Returns without doing anything when no task has been created or loaded, or when either
    * snapshot id cannot be found.
    */
   public void executeHDMTask() throws SQLException, NoSuchInstanceException
   {
      if (m_taskName == null)
         return;

      // Both functions return -1 if there are no snapshots.
      int startSnapID = getStartSnapshotID();
      int endSnapID = getEndSnapshotID();

      if (startSnapID < 0 || endSnapID < 0)
         return;

      {
         String[] parms = new String[] { m_taskName };

         // resets the previous info about the task
         execute("begin" + "   sys.dbms_advisor.reset_task(?);" + " end; ", parms, parms.length);
      }

      {
         // The snapshot bounds must be set after the reset and before execute_task, which runs
         // over them.
         String[] parms = new String[] { m_taskName, "START_SNAPSHOT", Integer.toString(startSnapID) };

         execute("begin" + "   sys.dbms_advisor.set_task_parameter(?, ?, ?);" + " end; ", parms, parms.length);
      }

      {
         String[] parms = new String[] { m_taskName, "END_SNAPSHOT", Integer.toString(endSnapID) };

         execute("begin" + "   sys.dbms_advisor.set_task_parameter(?, ?, ?);" + " end; ", parms, parms.length);
      }

      {
         String[] parms = new String[] { m_taskName };

         execute("begin" + "   sys.dbms_advisor.execute_task(?);" + " end; ", parms, parms.length);
      }
   }

   /**
    * Binds the first length entries of parms as strings to placeholders 1 to length, then closes
    * its own statement even when execution fails.
    */
   private void execute(String sql, String[] parms, int length) throws SQLException
   {
      OracleCallableStatement cstmt = null;

      try
      {
         cstmt = (OracleCallableStatement) ((OracleConnection) m_connection).prepareCall(sql);

         cstmt.clearParameters();

         for (int iCtr = 0; iCtr < length; iCtr++)
         {
            cstmt.setString(iCtr + 1, parms[iCtr]);
         }

         cstmt.execute();
      }
      finally
      {
         JDBCUtil.close(cstmt);
      }
   }

   /**
    * Short date and short time in the bean's locale.
    */
   private String CalendarToString(Calendar cal)
   {
      return DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, getLocale()).format (cal.getTime());
   }

   public String getWhichDate()
   {
      return m_whichDate;
   }

   public void setWhichDate(String whichDate)
   {

      m_whichDate = whichDate;
   }

   public String getNowOrLater()
   {
      return m_nowOrLater;
   }

   public void setNowOrLater(String nowOrLater)
   {

      m_nowOrLater = nowOrLater;
   }

   /**
    * Matches the input string against the formatted dates of nearby snapshots. If nothing matches,
    * m_startTime is unchanged; if several match, the last one wins.
    */
   public void setStartTimeString(String startTimeStr) throws Exception, SQLException, ParseException, InvalidIntervalException, NoSuchInstanceException
   {
      Date startTime = parseDate (startTimeStr);

      ArrayList startTimes = m_createWaitsBean.getCloseSnapshots (startTime);
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.FULL, getLocale());
      for (int i = 0; i < startTimes.size(); i++)
      {
         // An exact string comparison, so the input must use the MEDIUM/FULL format in the bean's
         // locale.
         if (df.format (((SnapshotInfo) startTimes.get(i)).date).equals(startTimeStr))
         {
            Calendar c = Calendar.getInstance();
            c.setTime(((SnapshotInfo) startTimes.get(i)).date);
            m_startTime = c;
         }
      }
   }

   /**
    * Mirrors setStartTimeString for the end time, with the same rules for no match or several
    * matches.
    */
   public void setEndTimeString(String endTimeStr) throws Exception, SQLException, ParseException, InvalidIntervalException, NoSuchInstanceException
   {
      Date endTime = parseDate (endTimeStr);

      ArrayList endTimes = m_createWaitsBean.getCloseSnapshots (endTime);
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.FULL, getLocale());
      for (int i = 0; i < endTimes.size(); i++)
      {
         if (df.format (((SnapshotInfo) endTimes.get(i)).date).equals(endTimeStr))
         {
            Calendar c = Calendar.getInstance();
            c.setTime(((SnapshotInfo) endTimes.get(i)).date);
            m_endTime = c;
         }
      }
   }

   /**
    * Any value other than START_DATE, including END_DATE, writes the end time.
    */
   public void setTime(Calendar calendar)
   {
      if (m_whichDate.equals(START_DATE))
         setStartTime(calendar);
      else
         setEndTime(calendar);
   }


   /**
    * Equal times count as invalid. Both times must already be set, because unlike the getters this
    * does not fill defaults.
    */
   public boolean validateDuration()
   {
      return (m_startTime.getTime().getTime() < m_endTime.getTime().getTime());
   }


   public void updateLastUpdatedTime()
   {
      m_lastUpdatedTime = System.currentTimeMillis();
   }

   public String getLastUpdatedTime()
   {
      // Formats the stored stamp with the same MEDIUM/FULL style used for the task times.
      return DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.FULL, getLocale()).format (new Date(m_lastUpdatedTime));
   }

   /**
     * Returns the end time of the task, taken from END_TIME or else from the END_SNAPSHOT time.
     * Return NULL if result can not be found.
     */

   public static Date getTaskEndTime(String taskID, EMConnection conn) throws SQLException
   {
      ResultSet rs = null;
      PreparedStatement stmt = null;
      Date endTime = null;

      try
      {
         // The view to query depends on the database version
         if (conn.isVersionEqualOrHigher("10.1.0.2"))
         {
            stmt = conn.prepareStatement
               ("SELECT parameter_value,parameter_name FROM dba_advisor_parameters_proj WHERE task_id=?" + " AND parameter_name in ('END_TIME', 'END_SNAPSHOT') AND parameter_value!='UNUSED' " + "order by parameter_name desc");
         }
         else
         {
            stmt = conn.prepareStatement
               ("SELECT parameter_value,parameter_name FROM dba_advisor_parameters WHERE task_id=?" + " AND parameter_name in ('END_TIME', 'END_SNAPSHOT') AND parameter_value!='UNUSED' " + "order by parameter_name desc");
         }

         ((OraclePreparedStatement) stmt).setDisableStmtCaching(true);

         stmt.setString(1, taskID);

         rs = stmt.executeQuery();

         SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd-yyyy HH:mm:ss");

         // Descending name order puts END_TIME ahead of END_SNAPSHOT, so when END_TIME exists,
         // endTime is already set before the snapshot row is reached.
         while (rs.next())
         {
            String para_value = rs.getString(1);
            String para_name = rs.getString(2);

            // if END_TIME is defined, ignore END_SNAPSHOT
            if ("END_TIME".equals (para_name))
            {
               Date tmp_endTime = dateFormat.parse (rs.getString(1));
               endTime = tmp_endTime;
            }
            else if ("END_SNAPSHOT".equals (para_name))
            {
               if (endTime == null)
               {
                  // A non-numeric value throws NumberFormatException, which is not caught here.
                  int snapID = Integer.parseInt(para_value);
                  Date tmp_endTime = querySnapshotTime(snapID, conn);
                  endTime = tmp_endTime;
               }
            }
         }
      }
      catch (ParseException e)
      {
         // A bad END_TIME ends the loop before END_SNAPSHOT is read, so the method returns null.
         logStackTrace(e);
      }
      finally
      {
         JDBCUtil.close(stmt, rs);
      }

      return endTime;
   }

   /**
    * Looks up the end of one snapshot interval for the connection's database id and instance, and
    * returns null when no such snapshot exists.
    */
   public static Date querySnapshotTime(int snapID, EMConnection conn) throws SQLException
   {
      ResultSet rs = null;
      PreparedStatement stmt = null;
      Timestamp snapTime = null;

      try
      {
         stmt = conn.prepareStatement
            ("SELECT end_interval_time from dba_hist_snapshot where dbid=? and instance_number=? and snap_id=? ");

         stmt.setLong(1, conn.getDBID());
         stmt.setInt(2, conn.getInstanceNumber());
         stmt.setInt(3, snapID);

         rs = stmt.executeQuery();

         if (rs.next())
         {
            snapTime = rs.getTimestamp(1);
         }
      }
      finally
      {
         JDBCUtil.close(stmt, rs);
      }

      return snapTime;
   }

   /**
    * The statement text comes from HDMSQLList with the database id and instance bound first. The
    * result follows the order and length of snapNames, with null wherever no row matched.
    */
   public static Date[] querySnapshotTimes(String[] snapNames, EMConnection conn) throws SQLException
   {
      ResultSet rs = null;
      PreparedStatement stmt = null;
      Date[] result = new Date[snapNames.length];

      try
      {
         stmt = conn.prepareStatement(HDMSQLList.getSnapshotTimesCmd(snapNames));

         stmt.setLong(1, conn.getDBID());
         stmt.setInt(2, conn.getInstanceNumber());

         rs = stmt.executeQuery();

         // Collect snapshot ids and times, then match them to the requested ids.
         ArrayList snapList = new ArrayList();
         ArrayList timeList = new ArrayList();
         while (rs.next())
         {
            snapList.add(rs.getString(1));
            timeList.add(rs.getTimestamp(2));
         }

         for (int i = 0; i < snapNames.length; i++)
         {
            result[i] = findDate(snapList, timeList, snapNames[i]);
         }
      }
      finally
      {
         JDBCUtil.close(stmt, rs);
      }

      return result;
   }

   /**
    * Linear search; when an id appears more than once, the last matching timestamp is returned.
    */
   private static Date findDate(ArrayList snapList, ArrayList timeList, String snapName)
   {
      Date result = null;
      for (int i = 0; i < snapList.size(); i++)
      {
         if (snapName.equals((String) snapList.get(i)))
         {
            result = (Date) timeList.get(i);
         }
      }
      return result;
   }

   /**
    * Nothing to fetch; all data comes from the explicit init and query calls.
    */
   public void doGetData()
   {
      // no Oracle data to get
   }

   public void setCreateWaitsBean(HDMWaitsBean createWaitsBean)
   {
      this.m_createWaitsBean = createWaitsBean;
   }

   /**
    * Requires m_startTime to be set, since it is read directly rather than through getStartTime.
    */
   public String[] getStartTimeChoices() throws Exception, SQLException, ParseException, InvalidIntervalException, NoSuchInstanceException
   {
      return m_createWaitsBean.getCloseSnapshotTimeStrings (m_startTime.getTime());
   }

   public boolean isMoreThanOneChoicesForStartTime() throws Exception, SQLException, ParseException, InvalidIntervalException, NoSuchInstanceException
   {
      String[] choices = m_createWaitsBean.getCloseSnapshotTimeStrings (m_startTime.getTime());

      // True only when the waits bean offers two or more snapshot times near the start.
      return choices.length > 1 ? true : false;
   }

   public String[] getEndTimeChoices() throws Exception, SQLException, ParseException, InvalidIntervalException, NoSuchInstanceException
   {
      // Requires m_endTime to be set, since it is read directly rather than through getEndTime.
      return m_createWaitsBean.getCloseSnapshotTimeStrings (m_endTime.getTime());
   }

   public boolean isMoreThanOneChoicesForEndTime() throws Exception, SQLException, ParseException, InvalidIntervalException, NoSuchInstanceException
   {
      String[] choices = m_createWaitsBean.getCloseSnapshotTimeStrings (m_endTime.getTime());

      return choices.length > 1 ? true : false;
   }

   public String getRunADDMMode()
   {
      return m_runADDMMode;
   }

   public void setRunADDMMode(String runADDMMode)
   {
      this.m_runADDMMode = runADDMMode;
   }

   /**
    * Writes the full stack trace as one error entry in the HDM log category.
    */
   private static final void logStackTrace(Throwable e)
   {
      StringWriter sWriter = new StringWriter(1000);

      e.printStackTrace(new PrintWriter(sWriter));

      s_log.error (sWriter.toString());
   }

}
