package oracle.sysman.emo.adm.instance.rsrcpln;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.util.jdbc.EMConnection;

/**
 * <p>Title: DBRsrcplnInitializer</p>
 *
 * <p>Description: Base class for resource plan attribute initializers.
 *
 */
public class DBRsrcplnInitializer extends EMObjectInitializer
{
  static private DBRsrcplnInitializer s_instance = null;

  /** Retrieves the singleton instance of this class.
   */
  static public DBRsrcplnInitializer getInstance()
  {
    // This lazy creation is unsynchronized, so two threads calling at once can each create an
    // instance.
    if (s_instance == null)
    {
      s_instance = new DBRsrcplnInitializer();
    }
    return s_instance;
  }

  private DBRsrcplnInitializer()
  {
  }

  public void initialize(Attributes attributes, EMConnection conn)
    throws AdminObjectException
  {
    // The cast only checks the attribute type; nothing else is loaded here.
    RsrcplnAttributes rsrcplnAttr = (RsrcplnAttributes) attributes;
  }
}
