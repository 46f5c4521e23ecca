/*
 * Singleton initializer for the search-usage component. getInstance creates one instance on its
 * first call and returns that instance afterwards. initialize accepts the component's attributes
 * and connection but loads no data.
 */
package oracle.sysman.emo.adm.usage;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.util.jdbc.EMConnection;

//------------------------------------------------------------------
/**
 * This class is used to initialize the DBSearchUsage component.
 **/
//------------------------------------------------------------------
public class DBSearchUsageInitializer
  extends EMObjectInitializer
{
  private static DBSearchUsageInitializer s_instance = null;

  public static DBSearchUsageInitializer getInstance()
  {
    if (null == s_instance)
      {
        s_instance = new DBSearchUsageInitializer();
      }
    return s_instance;
  }

  private DBSearchUsageInitializer()
  {
  }

  public void initialize(Attributes attrs,
                         EMConnection emConnection)
    throws AdminObjectException
  {
    // The cast means callers must pass a UsageAttributes instance; any other Attributes subclass
    // raises ClassCastException here.
    UsageAttributes usageAttributes = (UsageAttributes)attrs;

    // TODO Do an initial populate here.
  }
}
