// Stand-in for the agent client's CommException (agent not available).
package oracle.sysman.emSDK.emd.comm;

public class CommException extends AgentException
{
  public CommException(String msg)
  {
    super(msg, 0);
  }

  public CommException(String msg, int errCode)
  {
    super(msg, errCode);
  }
}
