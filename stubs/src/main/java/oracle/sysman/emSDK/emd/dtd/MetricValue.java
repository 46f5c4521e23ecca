// Stand-in for one value of a metric result row (agent not available).
package oracle.sysman.emSDK.emd.dtd;

public class MetricValue
{
  private String m_contents;

  public MetricValue(String contents)
  {
    m_contents = contents;
  }

  public String getContents() { return m_contents; }
}
