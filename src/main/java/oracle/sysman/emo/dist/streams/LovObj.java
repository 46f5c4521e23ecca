package oracle.sysman.emo.dist.streams;

/**
 * One entry of a list of values on the streams pages (a schema or object name).
 */
public class LovObj
{
  private String m_name = "";

  public LovObj()
  {
  }

  public LovObj(String name)
  {
    setName(name);
  }

  public String getName()
  {
    return m_name;
  }

  public void setName(String name)
  {
    // Null is stored as an empty string, so getName and toString never return null.
    m_name = (name == null) ? "" : name;
  }

  public String toString()
  {
    return m_name;
  }
}
