/*
 * Singleton command handler for the usage component whose delete SQL is always an empty string. It
 * also has a helper that reads localized messages from a resource bundle named after a message
 * class.
 */
package oracle.sysman.emo.adm.usage;

import java.util.ResourceBundle;

import oracle.sysman.emSDK.admObj.AdminObjectContext;
import oracle.sysman.emo.adm.DBObjectCommandException;
import oracle.sysman.emo.adm.DBObjectCommandHandler;

public class UsageCommandHandler extends DBObjectCommandHandler
{
  private static UsageCommandHandler s_usageCommandHandler;
  private UsageCommandHandler()
  {
  }

  protected String getDeleteSQL(AdminObjectContext aoc)
    throws DBObjectCommandException
  {
    String             sql = "";
    return(sql);
  }

  public static UsageCommandHandler getInstance()
  {
    if (s_usageCommandHandler == null)
         s_usageCommandHandler = new UsageCommandHandler();
    return s_usageCommandHandler;
  }


  private String getString(String s)
  {
    return getBundle().getString(s);
  }

  /**
   * The message class is loaded once and cached in the static field; its class name is then used
   * as the bundle base name for the handler's locale.
   */
  private ResourceBundle getBundle()
  {
    return ResourceBundle.getBundle((dbFeatureUsageMsgClass == null ?dbFeatureUsageMsgClass = loadClass("oracle.sysman.db.rsc.usage.DBFeatureUsageMsg") :dbFeatureUsageMsgClass).getName(), getLocale());
  }

  static Class dbFeatureUsageMsgClass;

  static Class loadClass(String s)
  {
    try
    {
      return(Class.forName(s));
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
