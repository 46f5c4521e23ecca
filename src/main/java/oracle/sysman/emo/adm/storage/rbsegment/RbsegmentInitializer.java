/*
 * Supplies a lazily created shared initializer for rollback segment attributes whose
 * connection-based initialize leaves them unchanged.
 */
package oracle.sysman.emo.adm.storage.rbsegment;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.util.jdbc.EMConnection;

public class RbsegmentInitializer extends EMObjectInitializer
{
  private static RbsegmentInitializer s_instance = null;

  public static RbsegmentInitializer getInstance()
  {
    if(null == s_instance)
      s_instance = new RbsegmentInitializer();

    return s_instance;
  }

  private RbsegmentInitializer()
  {}

  /**
   * Reads nothing from the connection and throws nothing.
   */
  public void initialize(Attributes attrs, EMConnection conn) throws AdminObjectException
  {
    
  }
}
