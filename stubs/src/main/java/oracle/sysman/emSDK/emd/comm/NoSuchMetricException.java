// Stand-in for the agent client's NoSuchMetricException (agent not available).
package oracle.sysman.emSDK.emd.comm;

public class NoSuchMetricException extends AgentException
{
  public NoSuchMetricException(String msg)
  {
    super(msg, 0);
  }

  public NoSuchMetricException(String msg, int errCode)
  {
    super(msg, errCode);
  }
}
