package oracle.sysman.emo.adm.usage;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.util.jdbc.EMConnection;

//------------------------------------------------------------------
/**
 * This class is used to initialize the DBSearch component.
 **/
//------------------------------------------------------------------
public class DBSearchInitializer
  extends EMObjectInitializer
{
  /**
   * Lazily created singleton; getInstance is not synchronized, so concurrent first calls may each
   * construct an instance.
   */
  private static DBSearchInitializer s_instance = null;

  public static DBSearchInitializer getInstance()
  {
    if ( s_instance == null )
      s_instance = new DBSearchInitializer();
    return s_instance;
  }

  private DBSearchInitializer()
  {
  }

  /**
   * Does no population; the attributes passed in are left exactly as given.
   */
  public void initialize(Attributes attrs,
                         EMConnection emConnection)
    throws AdminObjectException
  {
    // TODO: place any code to do an initial population here
  }
}
