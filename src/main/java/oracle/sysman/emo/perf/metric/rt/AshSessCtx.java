package oracle.sysman.emo.perf.metric.rt;

import oracle.sysman.emo.perf.metric.ash.AshDimension;
import oracle.sysman.emo.perf.metric.ash.AshRawData;
import oracle.sysman.emo.perf.metric.ash.AshSessDetailDimension;

/**
 * ASH-dependent real-time Database Metric Context for a given session
 * (SID and serial number).
 */
public class AshSessCtx extends AshCtx
{
  /**
   * @param sid          the session id, as a number in text
   * @param serialNumber the session serial number, as a number in text
   * @throws NumberFormatException when either is not a number
   */
  public AshSessCtx(String sid, String serialNumber)
  {
    // Surrounding blanks are allowed; a null argument fails on trim with a NullPointerException
    // before any parsing.
    this(Long.parseLong(sid.trim()), Long.parseLong(serialNumber.trim()));
  }

  public AshSessCtx(long sessionId, long serialNumber)
  {
    m_sessionId = sessionId;
    m_serialNumber = serialNumber;
  }

  public Object[] getBindVariables()
  {
    // The order must match the placeholders of getRestriction: session id first, then serial
    // number.
    return new Object[] { new Long(m_sessionId), new Long(m_serialNumber) };
  }

  protected String getRestriction()
  {
    return " AND session_id = ? AND session_serial# = ?";
  }

  protected boolean accept(AshRawData data)
  {
    // This must select the same samples as the SQL restriction, so that samples filtered in memory
    // agree with those read from the database.
    return data.getSessionId() == m_sessionId &&
           data.getSessionSerialNumber() == m_serialNumber;
  }

  public AshDimension createDimension()
  {
    return new AshSessDetailDimension();
  }

  public boolean equals(Object other)
  {
    if (!(other instanceof AshSessCtx))
      return false;
    AshSessCtx o = (AshSessCtx)other;
    return m_sessionId == o.m_sessionId && m_serialNumber == o.m_serialNumber;
  }

  public int hashCode()
  {
    // Uses the same two fields as equals; the long result is cut to int. For example, session 12
    // with serial 5 gives 12 * 31 + 5 = 377.
    return (int)(m_sessionId * 31 + m_serialNumber);
  }

  public String toString()
  {
    return "AshSessCtx[" + m_sessionId + "," + m_serialNumber + "]";
  }

  private long m_sessionId;
  private long m_serialNumber;
}
