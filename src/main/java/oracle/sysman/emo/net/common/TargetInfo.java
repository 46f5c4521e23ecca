/*
 * Holds the GUID, name, type and display names of one target, plus a Properties bag of extra
 * string key/value pairs. Properties rejects null keys and values, and getProperty returns null
 * for a key never set.
 */
package oracle.sysman.emo.net.common;

import java.util.Enumeration;
import java.util.Properties;

public class TargetInfo
{

  public String m_targetGUID;
  public String m_targetName;
  public String m_targetType;
  public String m_targetDisplayName;
  
  public String m_targetTypeDisplayName;
  private Properties m_properties;

  public TargetInfo( String targetGUID, String targetName, String targetType, 
                     String targetDisplayName, String targetTypeDisplayName )
  {
    m_targetGUID            = targetGUID;
    m_targetName            = targetName;
    m_targetType            = targetType;
    m_targetDisplayName     = targetDisplayName;
    m_targetTypeDisplayName = targetTypeDisplayName;

    m_properties = new Properties();
  }

  public void setProperty( String key, String value )
  {
    m_properties.setProperty( key, value );
  }

  public String getProperty( String key )
  {
    return m_properties.getProperty( key );
  }

  public Enumeration getNames()
  {
    return m_properties.propertyNames();
  }

}
