package oracle.sysman.emo.dist.streams.propagate;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.util.jdbc.EMConnection;

/**
 *  An object initializer for Propagate object. The main responsibly of the 
 *  initializer is to initialize Attributes based on the object's definition.
 **/
public class PropagateInitializer extends EMObjectInitializer
{
  /**
   * Private so instances come only from getInstance.
   */
  private PropagateInitializer ()
  {
  }

  private static PropagateInitializer initializer = null;

  /**
   *  Get a singleton refence to the initializer.
   *
   * @returns PropagateInitializer a singleton of PropagateInitializer
   */

  public static PropagateInitializer getInstance ()
  {
    // Creates the single instance on first call; the check and the assignment are not
    // synchronized, so two threads calling at the same moment can each build one.
    return (initializer==null)?
      initializer = new PropagateInitializer (): initializer;
  }

  /**
   * Initialize the attributes for the Propagate object; 
   * nothing needs to be initialized here.
   * 
   * @param attributes the attributes to intitialize
   * @param connection the connection to initialize attributes
   */

  public void initialize (Attributes      attributes,
			  EMConnection    connection)
    throws AdminObjectException
  {
  }

}
