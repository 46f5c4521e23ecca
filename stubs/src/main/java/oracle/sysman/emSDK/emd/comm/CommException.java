// Stand-in for the agent client's CommException (agent not available).
package oracle.sysman.emSDK.emd.comm;

import java.util.Locale;

public class CommException extends Exception
{
  private int m_errCode;

  public CommException(String msg)
  {
    super(msg);
  }

  public CommException(String msg, int errCode)
  {
    super(msg);
    m_errCode = errCode;
  }

  public String getErrMsg()
  {
    return getMessage() == null ? "" : getMessage();
  }

  public int getErrCode()
  {
    return m_errCode;
  }

  public String getTranslatedMessage(Locale locale)
  {
    return getErrMsg();
  }
}
