// Stand-in for the agent client's set of metric results (agent not available).
package oracle.sysman.emSDK.emd.comm;

import java.util.Vector;

import oracle.sysman.emSDK.emd.dtd.MetricResult;

public class MetricResultSet
{
  private Vector m_results = new Vector();

  public void addResult(MetricResult result)
  {
    m_results.addElement(result);
  }

  public MetricResult getResult(int i)
  {
    return (i >= 0 && i < m_results.size()) ? (MetricResult) m_results.elementAt(i) : null;
  }

  public int size()
  {
    return m_results.size();
  }
}
