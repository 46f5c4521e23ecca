// Stand-in for the agent client's SetCollectionException (agent not available).
package oracle.sysman.emSDK.emd.comm;

public class SetCollectionException extends AgentException
{
  public SetCollectionException(String msg)
  {
    super(msg, 0);
  }

  public SetCollectionException(String msg, int errCode)
  {
    super(msg, errCode);
  }
}
