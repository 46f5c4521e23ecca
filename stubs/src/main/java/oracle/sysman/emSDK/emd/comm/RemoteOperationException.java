// Stand-in for the agent client's RemoteOperationException (agent not available).
package oracle.sysman.emSDK.emd.comm;

public class RemoteOperationException extends AgentException
{
  public RemoteOperationException(String msg)
  {
    super(msg, 0);
  }

  public RemoteOperationException(String msg, int errCode)
  {
    super(msg, errCode);
  }
}
