/*
 * Checked exception carrying an optional message; getMessage returns that message, or an empty
 * string rather than null when none was given.
 */
package oracle.sysman.emo.util.rec.ftb;

public class InternalErrorException extends Exception
{

  private String m_exceptionMsg;

  public InternalErrorException()
  {
    super();
    m_exceptionMsg = null;
  }

  public InternalErrorException( String exceptionMsg )
  {
    super();
    m_exceptionMsg = exceptionMsg;
  }

  public String getMessage()
  {
    StringBuffer sb = new StringBuffer();

    if (m_exceptionMsg != null) {
      sb.append( m_exceptionMsg );
    }

    return sb.toString();
  }

}
