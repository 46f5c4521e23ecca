package oracle.sysman.emo.dist.streams;

/**
 * One error row of a capture, propagation or apply process: the process name, the error number,
 * the time (empty where the view has none) and the message text.
 */
public class StreamsErrorsObject
{
  /**
   * Every field starts null, and the setters store values as given, the error number as text;
   * nothing here turns a missing time into an empty string.
   */
  private String streamsName = null;
  private String errorNo = null;
  private String errorTime = null;
  private String errorMsg = null;

  public String getStreamsName()
  {
    return streamsName;
  }

  public void setStreamsName(String name)
  {
    streamsName = name;
  }

  public String getErrorNo()
  {
    return errorNo;
  }

  public void setErrorNo(String no)
  {
    errorNo = no;
  }

  public String getErrorTime()
  {
    return errorTime;
  }

  public void setErrorTime(String time)
  {
    errorTime = time;
  }

  public String getErrorMsg()
  {
    return errorMsg;
  }

  public void setErrorMsg(String msg)
  {
    errorMsg = msg;
  }
}
