// Stand-in for what the agent client's exceptions share: a message and an error code (agent not available).
package oracle.sysman.emSDK.emd.comm;

import java.util.Locale;

public abstract class AgentException extends Exception
{
  private int m_errCode;

  protected AgentException(String msg, int errCode)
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
