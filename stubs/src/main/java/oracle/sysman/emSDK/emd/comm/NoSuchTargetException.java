// Stand-in for the agent client's NoSuchTargetException (agent not available).
package oracle.sysman.emSDK.emd.comm;

public class NoSuchTargetException extends AgentException
{
  public NoSuchTargetException(String msg)
  {
    super(msg, 0);
  }

  public NoSuchTargetException(String msg, int errCode)
  {
    super(msg, errCode);
  }
}
