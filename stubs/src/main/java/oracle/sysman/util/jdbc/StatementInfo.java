// Stand-in for the console's record of one statement in a connection's SQL history (console framework not available).
package oracle.sysman.util.jdbc;

import java.util.Hashtable;

public class StatementInfo
{
  private String m_sql;
  private long m_timestamp;
  private long m_duration;
  private String m_url;
  private Hashtable m_bindVars;

  public StatementInfo(String sql, long timestamp, long duration, String url, Hashtable bindVars)
  {
    m_sql = sql;
    m_timestamp = timestamp;
    m_duration = duration;
    m_url = url;
    m_bindVars = bindVars;
  }

  public String getSql() { return m_sql; }
  /** Start time in milliseconds since the epoch. */
  public long getTimestamp() { return m_timestamp; }
  /** Duration in milliseconds. */
  public long getDuration() { return m_duration; }
  public String getUrl() { return m_url; }
  /** Bind values by position (Integer), or null when there were none. */
  public Hashtable getBindVars() { return m_bindVars; }
}
