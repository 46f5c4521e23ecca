/*
 * Single shared database initializer for profiles, which ProfileBean returns for initialization
 * type 0; it reads nothing from the connection and leaves the profile-level attributes unchanged.
 */
package oracle.sysman.emo.adm.security.profiles;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.util.jdbc.EMConnection;

public class DBProfileInitializer extends EMObjectInitializer
{
  private static DBProfileInitializer s_instance = null;

  public static DBProfileInitializer getInstance()
  {
    if (s_instance == null)
      s_instance = new DBProfileInitializer();

    return s_instance;
  }

  private DBProfileInitializer()
  {
  }

  public void initialize(Attributes atts, EMConnection con) throws AdminObjectException
  {
    // The cast throws ClassCastException for any Attributes that is not a ProfileAttributes.
    ProfileAttributes attrs = (ProfileAttributes)atts;
  }
}
