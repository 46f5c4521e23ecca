package oracle.sysman.emo.perf.metric.ash;

public class AshSqlDetailData extends AshEventData
{
  protected long   m_sqlPlanHash;
  protected long   m_sessionId;
  protected long   m_sessionSerialNumber;
  protected long   m_userId;
  protected String m_program;
  protected long   m_service;

  /**
   * Constructs a new sql detail data.
   *
   * @param   row raw row to copy
   */
  public AshSqlDetailData (AshRawData row)
  {
    super(row);
    m_sqlPlanHash         = row.getSqlPlanHash();
    m_sessionId           = row.getSessionId();
    m_sessionSerialNumber = row.getSessionSerialNumber();
    m_userId              = row.getUserId();
    m_program             = row.getProgram();
    // Holds a single plan hash and session fields so each row can be traced back to a session.
    m_service             = row.getService();
  }

  /**
   * Returns the sql plan hash
   *
   * @return  The sql plan hash
   */
  public long getSqlPlanHash() {return(m_sqlPlanHash);}

  /**
   * Returns the session id
   *
   * @return  The Session id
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
   * Returns the service
   *
   * @return  The service id
   */
  public long getService() {return(m_service);}

  /**
   * Returns a string which represents the row
   *
   * @return  The string representation
   */
  public String toString() {return(new StringBuffer().append(this.getCount()).append(" ").append(this.getWaitEvent()).append(" ").append(this.getWaitStateIdx()).append(" ").append(m_sqlPlanHash).append(" ").append(m_sessionId).append(" ").append(m_sessionSerialNumber).append(" ").append(m_userId).append(" ").append(m_program).append(" ").append(m_service).toString());}
}
