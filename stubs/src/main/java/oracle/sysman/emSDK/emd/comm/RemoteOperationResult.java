// Stand-in for the agent client's result of a remote command (agent not available).
package oracle.sysman.emSDK.emd.comm;

public class RemoteOperationResult
{
  private String m_output;
  private int m_exitVal;

  public RemoteOperationResult()
  {
    this("", 0);
  }

  public RemoteOperationResult(String output, int exitVal)
  {
    m_output = output;
    m_exitVal = exitVal;
  }

  public String getOutput()
  {
    return m_output;
  }

  public int getExitVal()
  {
    return m_exitVal;
  }
}
