// Stand-in for the agent client's OperationException (agent not available).
package oracle.sysman.emSDK.emd.comm;

public class OperationException extends AgentException
{
  public OperationException(String msg)
  {
    super(msg, 0);
  }

  public OperationException(String msg, int errCode)
  {
    super(msg, errCode);
  }
}
