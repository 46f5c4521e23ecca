package oracle.sysman.emo.trb.adap;

/**
 * The <code>TRDBAccessException</code> extends <code>Exception</code>. It wraps any 
 * exception produced by database access.
 */
@SuppressWarnings("serial")
public class TRDBAccessException extends Exception
{
  /**
	 * Indicates SQL exception
   */
  public final static int SQL = 1;

  /**
   * Indicates the connection is lost
   */
  public final static int LOST_CONNECTION = 2;

  /**
   * One of SQL or LOST_CONNECTION, as set by TRDBAccess.throwAccessException.
   */
  private int m_type;

  private String m_reason;

  private int m_errorCode;

  /**
   * Filled with the same vendor code as m_errorCode by TRDBAccess.
   */
  private int m_oracleError;

  /**
   * Holds the SQLSTATE passed in by TRDBAccess rather than statement text.
   */
  private String m_sqlStmt;

  /**
	 * Construct a TRDBAccessException with the specified detail message and type.
   * @param msg_ Message
   * @param type_ Type of exception
   */
  public TRDBAccessException (String msg_, int type_)
  {
    // Keeps the message from getMessage, so the standard exception message matches the source
    // exception.
    super (msg_);
    m_type = type_;
  }

  /**
	 * Get the underlying exception type
	 * @returns exception type
   */
  public int getExceptionType ()
  {
    return m_type;
  }

  /**
	 * Set reason
   */
  public void setReason(String reason_)
  {
    m_reason = reason_;
  }

  /**
	 * Get reason
   * @returns reason
   */
  public String getReason()
  {
    return m_reason;
  }

  /**
	 * Set oracle error number
   */
  public void setOracleError(int errorNumber_)
  {
    m_oracleError = errorNumber_;
  }
   
  /**
	 * Get oracle error number
   * @returns oracle error number
   */
  public int getOracleError()
  {
    return m_oracleError;
  }

  /**
	 * Set error code
   */
  public void setErrorCode(int errorNumber_)
  {
    m_errorCode = errorNumber_;
  }
   
  /**
	 * Get error code
   * @returns error code
   */
  public int getErrorCode()
  {
    return m_errorCode;
  }

  /**
	 * Set sql statement
   */
  public void setSQLStatement(String statement_)
  {
    m_sqlStmt = statement_;
  }
   
  /**
	 * Get sql statement
   * @returns sql statement
   */
  public String getSQLStatement()
  {
    return m_sqlStmt;
  }

}
