// Stand-in for the agent client's MetricGetException (agent not available).
package oracle.sysman.emSDK.emd.comm;

public class MetricGetException extends AgentException
{
  public MetricGetException(String msg)
  {
    super(msg, 0);
  }

  public MetricGetException(String msg, int errCode)
  {
    super(msg, errCode);
  }
}
