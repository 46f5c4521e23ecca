/*
 * Holds the workload repository snapshot settings of one database for a settings page. init fills
 * the raw interval text and timestamps through WorkloadReposInitializer, and the getters turn that
 * text into days or minutes. The setters store what the user entered; a non-empty entry or choice
 * takes precedence over the value derived from the database. After the setters, validate checks
 * the entries, checkSqlChanges reports when nothing would change, and getSqlList builds the PL/SQL
 * call. init must run before any getter that parses raw text or formats a timestamp.
 */
package oracle.sysman.emo.perf.bean.workload;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.sysman.emo.adm.DBMonitoringObject;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

public class WorkloadReposBean extends DBMonitoringObject
{
  // Stores details of the snapshot settings
  protected String m_retentionTime = "";
  /**
   * m_retentionTime and m_snapInterval hold interval text in the form sign, days, space, hh:mm:ss,
   * which parseDays and parseMinutes expect. The ForSetting fields hold the user's entry in days
   * or minutes, and an empty string means nothing was entered.
   */
  protected String m_retentionTimeForSetting = "";
  protected String m_snapInterval = "";
  protected String m_snapIntervalForSetting = "";
  /**
   * Choices are "1" for on, "0" for off, and "" when the user has not chosen, in which case the
   * getters derive a value.
   */
  protected String m_purgingChoice = "";
  protected String m_collectionChoice = "";
  /**
   * Stays null until the initializer finds a settings row; getNextSnapshotTime and
   * getMostRecentTimestamp format it.
   */
  protected Timestamp m_mostRecentSnapTime;
  protected Timestamp m_earliestSnapTime;
  protected String m_collectionLevel = "";
  protected int m_snapshotCount = 0;
  protected int m_baselineCount = 0;
  /**
   * Loaded with the locale at construction time.
   */
  protected ResourceBundle rb_DBMsg = ResourceBundle.getBundle("oracle.sysman.db.rsc.inst.DBMsg", getLocale());


  public String getHeader()
  {
    return rb_DBMsg.getString("WORKLOAD_REPOS");
  }

  // This should get called before any of the other methods
  public void init(EMConnection emConn) throws SQLException
  {

    // Reloaded so the messages follow the locale in effect when init runs, not the one at
    // construction.
    rb_DBMsg = ResourceBundle.getBundle("oracle.sysman.db.rsc.inst.DBMsg", getLocale());

    WorkloadReposInitializer.initialize(this, emConn);
  }

  public DateFormat getDateFormatter()
  {
    return DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, getLocale());
  }

  public String getMostRecentTimestamp()
  {
    return getDateFormatter().format(m_mostRecentSnapTime);
  }

  public String getEarliestTimestamp()
  {
    return getDateFormatter().format(m_earliestSnapTime);
  }

  // Returns 1 or 0, depending upon whether the auto purge is on/off.
  public String getPurgingChoice()
  {
    if (!m_purgingChoice.equals(""))
      return m_purgingChoice;

    // getRetentionTime may return the user's entry, so a non-numeric entry makes parseInt throw
    // NumberFormatException here.
    if (Integer.parseInt(getRetentionTime()) > 0)
      return "1";

    return "0";
  }

  public void setPurgingChoice(String m_purgingChoice)
  {
    this.m_purgingChoice = m_purgingChoice;
  }

  // Returns 1 or 0, depending upon whether the auto snapshot collection is on/off.
  public String getCollectionChoice()
  {
    if (!m_collectionChoice.equals(""))
      return m_collectionChoice;

    if (Integer.parseInt(getSnapInterval()) > 0)
      return "1";

    return "0";
  }

  public void setCollectionChoice(String m_collectionChoice)
  {
    this.m_collectionChoice = m_collectionChoice;
  }

  public ArrayList getIntervalChoices()
  {
    ArrayList options = new ArrayList();

    // Return text and values for the drop-down
    String[] intervalValues =
      {
        "10", "15", "20", "30"};

    // Adds four minute entries, then two hour entries whose value is still in minutes, so every
    // value can be passed straight to setSnapIntervalForSetting.
    for (int i=0; i<intervalValues.length; i++)
    {
      HashMap entry = new HashMap();
      entry.put("text", intervalValues[i] + " " + rb_DBMsg.getString("SP_RTF_MINUTES"));
      entry.put("value", intervalValues[i]);
      options.add(entry);
    }

    HashMap threeEntry = new HashMap();
    threeEntry.put("text", "1 " + rb_DBMsg.getString("SP_RTF_HOUR"));
    threeEntry.put("value", "60");
    options.add(threeEntry);

    HashMap fourEntry = new HashMap();
    fourEntry.put("text", "2 " + rb_DBMsg.getString("SP_RTF_HOURS"));
    fourEntry.put("value", "120");
    options.add(fourEntry);

    return options;
  }

  // Returns 0 if auto purging is off
  public String getRetentionTime()
  {
    if (!m_retentionTimeForSetting.equals(""))
      return m_retentionTimeForSetting;

    // Get the retention time in number of days
    return new Integer(parseDays(m_retentionTime)).toString();
  }

  public String getRetentionTimeForDisplay()
  {
    // Get the retention time in number of days
    int retentionTime = parseDays(m_retentionTime);

    // Zero retention days means no automatic purge, so the page shows the manual-purging text
    // instead of 0.
    if (retentionTime == 0)
      return rb_DBMsg.getString("MANUAL_PURGING");

    return new Integer(retentionTime).toString();
  }

  public void setRetentionTimeForSetting(String retentionTime)
  {
    this.m_retentionTimeForSetting = retentionTime;
  }

  // Returns 0 if auto collection is off
  public String getSnapInterval()
  {
    if (!m_snapIntervalForSetting.equals(""))
      return m_snapIntervalForSetting;

    // Get the snapshot interval in number of minutes
    return Integer.toString(parseMinutes(m_snapInterval));
  }

  public String getSnapIntervalForDisplay()
  {
    // Get the snapshot interval in number of minutes
    int snapInterval = parseMinutes(m_snapInterval);

    if (snapInterval == 0)
      return rb_DBMsg.getString("COLL_IS_OFF");

    return Integer.toString(snapInterval);
  }

  public void setSnapIntervalForSetting(String interval)
  {
    this.m_snapIntervalForSetting = interval;
  }

  public String getCollectionLevel()
  {
    return m_collectionLevel;
  }

  public int getSnapshotCount()
  {
    return m_snapshotCount;
  }

  public int getBaselineCount()
  {
    return m_baselineCount;
  }

  public String getNextSnapshotTime()
  {
    int interval = parseMinutes(m_snapInterval);

    // A BASIC statistics level is shown as collection off, even when an interval is set.
    if (interval == 0 || m_collectionLevel.equalsIgnoreCase("BASIC"))
      return rb_DBMsg.getString("COLL_IS_OFF");

    long newTime = m_mostRecentSnapTime.getTime();
    // The interval is converted from minutes to milliseconds, for example 60 * 60 * 1000 =
    // 3,600,000 for 60 minutes. The long literals keep the arithmetic in long.
    newTime = newTime + interval*60L*1000L;

    Date date = new Date(newTime);

    return getDateFormatter().format(date);
  }

  public void validate(Hashtable errors)
  {
    ResourceBundle rb_DBMsg = ResourceBundle.getBundle("oracle.sysman.db.rsc.inst.DBMsg", getLocale());

    // Retention is checked only when purging is switched on. The interval entry is checked in
    // every case, including when collection is off.
    if (!isNonNegativeInteger(m_retentionTimeForSetting) && m_purgingChoice.equals("1"))
    {
      errors.put(rb_DBMsg.getString("SNAPSHOT_RETENTION"),
                 rb_DBMsg.getString("RESUMABLE_VALIDATE_TIMEOUT"));
    }
    if (!isNonNegativeInteger(m_snapIntervalForSetting))
    {
      errors.put(rb_DBMsg.getString("SYS_SNAP_INTERVAL"),
                 rb_DBMsg.getString("RESUMABLE_VALIDATE_TIMEOUT"));
    }
  }

  public void checkSqlChanges(Hashtable errors)
  {
    boolean testFailed = false;

    // The else-if chain stops at the first setting that differs from the stored value. For
    // example, purging "1" with stored "+00008 00:00:00.0" and entry "8" matches, so the next
    // branch is tried.
    if ("1".equals(m_purgingChoice)
        && !Integer.toString(parseDays(m_retentionTime)).equals(m_retentionTimeForSetting))
    {
      testFailed = true;
    }
    else if ("0".equals(m_purgingChoice)
        && parseDays(m_retentionTime) > 0)
    {
      testFailed = true;
    }
    else if ("1".equals(m_collectionChoice)
             && !Integer.toString(parseMinutes(m_snapInterval)).equals(m_snapIntervalForSetting))
    {
      testFailed = true;
    }
    else if ("0".equals(m_collectionChoice)
             && Integer.parseInt(getSnapInterval()) > 0)
    {
      testFailed = true;
    }


    // When every branch matched, an information title and message go into the errors table under
    // the titleText and mainText keys.
    if (!testFailed)
    {
      ResourceBundle rb_DBMsg = ResourceBundle.getBundle("oracle.sysman.db.rsc.inst.DBMsg", getLocale());

      errors.put("titleText", rb_DBMsg.getString("INFORMATION"));
      errors.put("mainText",
                 rb_DBMsg.getString("NO_CHANGES_MSG"));

    }
  }

  public Vector getSqlList()
  {
    Vector sqlList = new Vector();

    String sql = "begin DBMS_WORKLOAD_REPOSITORY.MODIFY_SNAPSHOT_SETTINGS(";
    if ("1".equals(m_purgingChoice))
    {
      // Days are converted to minutes for the procedure, for example 8 * 1440 = 11520.
      int retentionInDays = Integer.parseInt(m_retentionTimeForSetting);
      sql = sql + new Integer(1440*retentionInDays).toString();
    }
    else
      sql = sql + "0";

    sql = sql + ",";
    if ("1".equals(m_collectionChoice))
      sql = sql + Integer.toString(Integer.parseInt(m_snapIntervalForSetting));
    else
      sql = sql + "0";

    sql = sql + "); end;";

    sqlList.add(sql);
    return sqlList;
  }

  public static boolean isNonNegativeInteger(String val)
  {
    try
    {
      // A null or non-numeric value makes parseInt throw, which returns false. Zero is accepted.
      int intVal = Integer.parseInt(val);
      if (intVal < 0)
        return false;
    }
    catch (Exception e)
    {
      return false;
    }
    return true;
  }

  public static int parseDays(String interval)
  {
    // Skips the first character (the sign) and reads up to the first space. For example, "+00008
    // 00:00:00.0" gives "00008", which is 8. Text with no space makes substring throw.
    String days = interval.substring(1, interval.indexOf(" "));
    return Integer.parseInt(days);
  }

  public static int parseMinutes(String interval)
  {
    // Keeps the text from the first space onward, so the day count is not added. The tokens are
    // hours, minutes and seconds; parseFloat ignores the leading space. For example, "+00000
    // 01:30:00.0" gives 60 + 30 + 0 = 90, and the cast drops any fraction.
    String time = interval.substring(interval.indexOf(" "));
    StringTokenizer tok = new StringTokenizer(time, ":");
    int i = 0;
    float minutes = 0;

    while (tok.hasMoreTokens())
    {
      float next = Float.parseFloat(tok.nextToken());
      if (i == 0)
        minutes = minutes + next*60;
      else if (i == 1)
        minutes = minutes + next;
      else if (i == 2)
        minutes = minutes + next/60;
      i++;
    }
    return (int) minutes;
  }

  private static Category s_log = Category.getInstance("em.db.perf.workload");

  public static final void logStackTrace(Throwable t)
  {
    // The whole stack trace is written as a single error entry in the workload log category.
    StringWriter sw = new StringWriter(1000);
    t.printStackTrace(new PrintWriter(sw));
    s_log.error(sw.toString());
  }
}
