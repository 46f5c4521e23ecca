// Stand-in for the scheduler's time zone choice of a schedule (job system not available).
package oracle.sysman.emSDK.sch;

public class TimeZoneInfo
{
  /** The repository's time zone. */
  public static final int REPOSITORY = 0;
  /** A fixed offset in minutes. */
  public static final int OFFSET = 3;

  private int m_type;
  private int m_offsetMinutes;

  public TimeZoneInfo()
  {
    this(REPOSITORY, 0);
  }

  public TimeZoneInfo(int type, int offsetMinutes)
  {
    m_type = type;
    m_offsetMinutes = offsetMinutes;
  }

  public int getType() { return m_type; }
  public int getOffsetMinutes() { return m_offsetMinutes; }

  public String toString()
  {
    if (m_type == REPOSITORY)
      return "repository";
    int m = Math.abs(m_offsetMinutes);
    return (m_offsetMinutes < 0 ? "-" : "+") + (m / 60 < 10 ? "0" : "") + (m / 60) + ":" + (m % 60 < 10 ? "0" : "") + (m % 60);
  }
}
