// Stand-in for the agent client's SetCollectionException (agent not available).
package oracle.sysman.emSDK.emd.comm;

import java.util.Locale;

public class SetCollectionException extends Exception
{
  private int m_errCode;

  public SetCollectionException(String msg)
  {
    super(msg);
  }

  public SetCollectionException(String msg, int errCode)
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
