// Stand-in for a job parameter: scalar, vector or large (job system not available).
package oracle.sysman.emSDK.job.dtd;

public class Parameter
{
  public static final int VECTOR = 0;
  public static final int SCALAR = 1;
  public static final int LARGE = 2;

  private String m_name;
  private int m_type;
  private String m_scalar;
  private String[] m_vector;

  /** A large parameter; its value is written later through the job manager. */
  public Parameter(String name)
  {
    m_name = name;
    m_type = LARGE;
  }

  public Parameter(String name, String value)
  {
    m_name = name;
    m_type = SCALAR;
    m_scalar = value;
  }

  public Parameter(String name, String[] values)
  {
    m_name = name;
    m_type = VECTOR;
    m_vector = values;
  }

  public String getName() { return m_name; }
  public int getParamType() { return m_type; }
  public boolean isScalar() { return m_type == SCALAR; }
  public String getScalarValue() { return m_scalar; }
  public String[] getVectorValues() { return m_vector; }
}
