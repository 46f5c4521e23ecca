package oracle.sysman.emo.perf.metric.ash;

public class AshSessionClassData extends AshClassData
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
  public AshSessionClassData (AshSessionEventData row)
  {
    super(row);
    m_sessionId           = row.getSessionId();
    m_sessionSerialNumber = row.getSessionSerialNumber();
    m_userId              = row.getUserId();
    m_program             = row.getProgram();
  }

  /**
   * Constructs a new session data.
   *
   * @param   row session row to copy
   */
  public AshSessionClassData (AshSessionClassData row)
  {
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

  /**
   * Returns if an other AshData is matching this
   *
   * @return  True if the other data matches
   */
  protected boolean isMatching(AshData row)
  {
    boolean res = false;

    if (row instanceof AshSessionClassData)
    {
      AshSessionClassData otherRow = (AshSessionClassData) row;
      // The program is compared with equals on this row's value, so a null program here throws a
      // NullPointerException.
      res = (this.getSessionId() == otherRow.getSessionId() &&
             this.getSessionSerialNumber() == otherRow.getSessionSerialNumber() &&
             this.getUserId() == otherRow.getUserId() &&
             this.getProgram().equals(otherRow.getProgram()));
    }
    else if (row instanceof AshSessionEventData)
    {
      AshSessionEventData otherRow = (AshSessionEventData) row;
      res = (this.getSessionId() == otherRow.getSessionId() &&
             this.getSessionSerialNumber() == otherRow.getSessionSerialNumber() &&
             this.getUserId() == otherRow.getUserId() &&
             this.getProgram().equals(otherRow.getProgram()));
    }

    return(res);
  }
}
