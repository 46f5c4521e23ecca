/*
 * Mutable holder for a default controller URL, set at construction and replaceable through the
 * setter; null is stored and returned as is.
 */
package oracle.sysman.emo.net.config;

public class ControllerIdentifier
{
  private String m_defaultControllerURL = null;

  public ControllerIdentifier(String defaultControllerURL)
  {
    m_defaultControllerURL = defaultControllerURL;
  }

  public String getDefaultControllerURL()
  {
    return m_defaultControllerURL;
  }

  public void setDefaultControllerURL(String defaultControllerURL)
  {
    m_defaultControllerURL = defaultControllerURL;
  }
}
