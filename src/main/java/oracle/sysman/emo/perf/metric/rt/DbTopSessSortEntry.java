package oracle.sysman.emo.perf.metric.rt;

/**
 * Sort entry used to keep per-session stats for the "Top Sessions" metric
 * Extends DbSortEntry with some session-specific values
 */
public class DbTopSessSortEntry extends DbSortEntry
{
  /**
   * Stores active, killed and SQL trace state alongside the values inherited from DbSortEntry.
   */
  public DbTopSessSortEntry(String key, long[] values, int nvals, long time)
  {
    super(key, values, nvals, time);
  }

  public DbTopSessSortEntry(String key)
  {
    super(key);
  }

  public DbTopSessSortEntry()
  {
  }

  /** Whether the session is active
   */
  private boolean m_bActive = false;

  /** Whether the session is killed
   */
  private boolean m_bKilled = false;

  /**
   * Sql Trace Status: 'ENABLED' or 'DISABLED'
   */
  private String m_sqlTrace;
  
  public boolean isActive() {
    return m_bActive;
  }

  public void setActive(boolean bActive) {
    this.m_bActive = bActive;
  }

  public boolean isKilled() {
    return m_bKilled;
  }

  public void setKilled(boolean bKilled) {
    this.m_bKilled = bKilled;
  }

  public String getSqlTrace() {
    return m_sqlTrace;
  }
  
  public void setSqlTrace(String sqlTrace) {
    this.m_sqlTrace = sqlTrace;
  }

}
