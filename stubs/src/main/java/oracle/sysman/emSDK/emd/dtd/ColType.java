// Stand-in for the agent's metric column description (agent not available).
package oracle.sysman.emSDK.emd.dtd;

public class ColType
{
  private String m_name;
  private String m_type;

  public ColType(String name, String type)
  {
    m_name = name;
    m_type = type;
  }

  public String getName() { return m_name; }
  public String getType() { return m_type; }

  /** Index of the type in Metric.TYPES: 0 number, 1 string. */
  public int getTypeID()
  {
    for (int i = 0; i < Metric.TYPES.length; i++)
      if (Metric.TYPES[i].equals(m_type))
        return i;
    return -1;
  }
}
