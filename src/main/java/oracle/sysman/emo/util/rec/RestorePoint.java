package oracle.sysman.emo.util.rec;

import java.sql.Timestamp;

/**
 * One restore point as read from v$restore_point: name, creation time, whether it guarantees
 * flashback ("YES"/"NO"), the space it holds and its SCN.
 */
public class RestorePoint
{
  private String m_name;
  private Timestamp m_time;
  private String m_guaranteed;
  private long m_size;
  private long m_scn;

  public RestorePoint(String name, Timestamp time, String guaranteed, long size, long scn)
  {
    m_name = name;
    m_time = time;
    m_guaranteed = guaranteed;
    m_size = size;
    m_scn = scn;
  }

  public String getName() { return m_name; }

  public Timestamp getTime() { return m_time; }

  /** "YES" for a guaranteed restore point. */
  public String getGuaranteed() { return m_guaranteed; }

  /** Bytes of flashback logs kept for a guaranteed restore point. */
  public long getSize() { return m_size; }

  public long getSCN() { return m_scn; }
}
