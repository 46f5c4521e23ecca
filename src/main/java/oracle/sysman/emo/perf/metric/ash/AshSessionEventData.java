package oracle.sysman.emo.perf.metric.ash;

public class AshSessionEventData extends AshEventData
{
  protected long   m_sessionId;
  protected long   m_sessionSerialNumber;
  protected long   m_userId;
  protected String m_program;

  /**
   * Constructs a new session data.
   *
   * @param   row session row to copy
   */
  public AshSessionEventData (AshRawData row)
  {
    // The parent copies the event fields; the session id, serial, user and program follow.
    super(row);
    m_sessionId           = row.getSessionId();
    m_sessionSerialNumber = row.getSessionSerialNumber();
    m_userId              = row.getUserId();
    m_program             = row.getProgram();
  }

  /**
   * Returns the session id
   *
   * @return  The session id
   */
  public long getSessionId() {return(m_sessionId);}

  /**
   * Returns the session serial number
   *
   * @return  The session serial number
   */
  public long getSessionSerialNumber() {return(m_sessionSerialNumber);}

  /**
   * Returns the user id
   *
   * @return  The user id
   */
  public long getUserId() {return(m_userId);}

  /**
   * Returns the program
   *
   * @return  The program
   */
  public String getProgram() {return(m_program);}
}
