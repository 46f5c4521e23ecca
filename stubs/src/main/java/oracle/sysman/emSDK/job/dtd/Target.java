// Stand-in for a target of a job (job system not available).
package oracle.sysman.emSDK.job.dtd;

public class Target
{
  private String m_name;
  private String m_type;

  public Target(String name, String type)
  {
    m_name = name;
    m_type = type;
  }

  public String getName() { return m_name; }
  public String getType() { return m_type; }
}
