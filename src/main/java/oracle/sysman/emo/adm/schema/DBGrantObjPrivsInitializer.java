package oracle.sysman.emo.adm.schema;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.util.jdbc.EMConnection;

/**
 * Shared initializer for granting object privileges, reached through getInstance.
 */
public class DBGrantObjPrivsInitializer extends EMObjectInitializer
{
  private static DBGrantObjPrivsInitializer s_instance = null;


  /**
   * Lazily created without synchronization, so concurrent first calls may create more than one
   * instance.
   */
  protected static DBGrantObjPrivsInitializer getInstance() {
    if (s_instance == null)
      s_instance = new DBGrantObjPrivsInitializer();
    return s_instance;
  }

  /**
   * Nothing is loaded for granting object privileges; the attributes are left as given.
   *
   * @param  attributes     the attributes of the object.
   * @throws AdminObjectException       thrown if failed in initialization
   */
  public void initialize(Attributes attributes,
                                EMConnection conn) throws AdminObjectException
  {
    // The connection is not used and nothing is queried.
    return;
  }
}
