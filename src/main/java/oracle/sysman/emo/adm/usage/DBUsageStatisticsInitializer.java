package oracle.sysman.emo.adm.usage;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.util.jdbc.EMConnection;

//------------------------------------------------------------------
/**
 * This class is used to initialize the DBUsageStatistics component.
 **/
//------------------------------------------------------------------
public class DBUsageStatisticsInitializer
  extends EMObjectInitializer
{
  /**
   * Shared lazily built instance with no synchronization on first creation.
   */
  private static DBUsageStatisticsInitializer s_instance = null;

  public static DBUsageStatisticsInitializer getInstance()
  {
    if (null == s_instance)
    {
      s_instance = new DBUsageStatisticsInitializer();
    }

    return s_instance;
  }

  private DBUsageStatisticsInitializer()
  {
  }

  public void initialize(Attributes attrs,
                         EMConnection emConnection)
    throws AdminObjectException
  {
    // The cast still fails fast with ClassCastException if attrs is not a UsageAttributes.
    UsageAttributes usageAttributes = (UsageAttributes)attrs;//as usage bean
    // attributes are not used in datamodel
    // we can leave it as it is.
  }
}
