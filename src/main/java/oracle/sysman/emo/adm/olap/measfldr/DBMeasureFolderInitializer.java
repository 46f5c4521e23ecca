/*
 * Provides one shared initializer, created on the first getInstance call, whose initialize returns
 * without reading the connection or changing the attributes, so no folder data is loaded through
 * it.
 */
package oracle.sysman.emo.adm.olap.measfldr;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.util.jdbc.EMConnection;

public class DBMeasureFolderInitializer extends EMObjectInitializer
{
  private static DBMeasureFolderInitializer s_instance = null;

  public static DBMeasureFolderInitializer getInstance()
  {
      if (s_instance == null)
	  {
          s_instance = new DBMeasureFolderInitializer();
      }
    return s_instance;
  }

  public void initialize(Attributes oattr, EMConnection conn) throws AdminObjectException
  {
  // Intentionally empty
  }
}
