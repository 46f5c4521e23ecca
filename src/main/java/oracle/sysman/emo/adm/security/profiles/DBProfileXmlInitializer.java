/*
 * Single shared XML initializer for profile-level attributes, returned by
 * ProfileBean.getXmlInitializer.
 */
package oracle.sysman.emo.adm.security.profiles;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.adm.EMObjectXmlInitializer;

import org.w3c.dom.Node;

public class DBProfileXmlInitializer extends EMObjectXmlInitializer
{
  private static DBProfileXmlInitializer s_instance = null;

  public static DBProfileXmlInitializer instance()
  {
    if (s_instance == null)
      s_instance = new DBProfileXmlInitializer();

    return s_instance;
  }

  private DBProfileXmlInitializer()
  {
  }

  /**
   * Ignores both arguments, so XML initialization leaves the profile-level attributes unchanged
   * and never throws.
   */
  public void initialize(Attributes atts, Node parentNode) throws AdminObjectException
  {
  }
}
