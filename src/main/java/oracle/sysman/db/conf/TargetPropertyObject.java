/*
 * Holds a target property's name, type and value strings, set once in the constructor and read
 * back through getters, with no setters.
 */
package oracle.sysman.db.conf;

class TargetPropertyObject
{
  private String m_propName;
  private String m_propType;
  private String m_propValue;

  public TargetPropertyObject(String name, String type, String value)
  {
    m_propName = name;
    m_propType = type;
    m_propValue = value;
  }
  
  public String getPropertyName()
  {
    return m_propName;
  }
  
  public String getPropertyType()
  {
    return m_propType;
  }
  
  public String getPropertyValue()
  {
    return m_propValue;
  }
}
