// Stand-in for the job system's conversion between a schedule form bean and a stored schedule (job system not available).
package oracle.sysman.emSDK.sch;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class ScheduleData
{
  private Schedule m_schedule;

  /** The schedule the bean describes. */
  public ScheduleData(ScheduleBean bean)
  {
    Timestamp start = "now".equals(bean.getScheduleTypeSB()) ? null
                      : new Timestamp(bean.getStartDate().getTimeInMillis());
    Timestamp end = (bean.getEndDate() == null || "indefinite".equals(bean.getRepeatUntilTypeSB())) ? null
                    : new Timestamp(bean.getEndDate().getTimeInMillis());
    String rt = bean.getRepeatTypeSB();
    int freq = Schedule.ONCE;
    int minutes = 0;
    if ("interval".equals(rt))
    {
      freq = Schedule.INTERVAL;
      int n = Math.max(1, bean.getRepeatCountSB());
      int unit = bean.getRepeatIntervalConstSB();
      minutes = n * (unit == ScheduleBean.HOURS ? 60 : unit == ScheduleBean.DAYS ? 1440
                     : unit == ScheduleBean.WEEKS ? 10080 : 1);
    }
    else if ("daily".equals(rt))
      freq = Schedule.DAILY;
    else if ("weekly".equals(rt))
      freq = Schedule.WEEKLY;
    else if ("monthly".equals(rt))
      freq = Schedule.MONTHLY;
    else if ("yearly".equals(rt))
      freq = Schedule.YEARLY;
    m_schedule = new Schedule(freq, start, end, minutes, null, new TimeZoneInfo());
  }

  /** The schedule stored in the repository under the id (hex). */
  public ScheduleData(Connection conn, String scheduleId) throws SQLException
  {
    PreparedStatement ps = conn.prepareStatement(
      "SELECT frequency_code, start_time, end_time, repeat_interval FROM mgmt_job_schedule"
      + " WHERE schedule_id = HEXTORAW(?)");
    try
    {
      ps.setString(1, scheduleId);
      ResultSet rs = ps.executeQuery();
      if (!rs.next())
        throw new SQLException("schedule " + scheduleId + " does not exist");
      m_schedule = new Schedule(rs.getInt(1), rs.getTimestamp(2), rs.getTimestamp(3), rs.getInt(4), null,
                                new TimeZoneInfo());
      rs.close();
    }
    finally
    {
      ps.close();
    }
  }

  public Schedule getSchedule()
  {
    return m_schedule;
  }

  /** True for a one-time schedule whose start has passed. */
  public boolean isOnceAndPast()
  {
    return m_schedule.getFrequency() == Schedule.ONCE && m_schedule.getStartTime() != null
           && m_schedule.getStartTime().getTime() < System.currentTimeMillis();
  }

  /** Fills the bean with this schedule. */
  public void initBean(ScheduleBean bean)
  {
    Calendar start = null;
    if (m_schedule.getStartTime() != null)
    {
      start = new GregorianCalendar();
      start.setTime(m_schedule.getStartTime());
    }
    Calendar end = null;
    if (m_schedule.getEndTime() != null)
    {
      end = new GregorianCalendar();
      end.setTime(m_schedule.getEndTime());
    }
    String[] types = { "", "oneTimeOnly", "interval", "daily", "weekly", "monthly", "yearly" };
    int f = m_schedule.getFrequency();
    String rt = (f >= 1 && f < types.length) ? types[f] : "oneTimeOnly";
    int count = m_schedule.getIntervalMinutes();
    bean.init(start == null ? "now" : "later", rt, end == null ? "indefinite" : "specified",
              count > 0 ? count : -1, start, end, ScheduleBean.MINUTES, 0, true);
  }
}
