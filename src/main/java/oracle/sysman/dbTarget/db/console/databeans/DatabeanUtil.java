/*
 * Helpers that register a bean for a page in a shared HashMap and translate numeric bean periods
 * into period names. The three buildRegistryItem methods differ only in the fixed values they
 * store in slots 1 and 2 of a three-element period array; slot 0 stays 0 in each.
 */
package oracle.sysman.dbTarget.db.console.databeans;

import java.util.HashMap;

import oracle.sysman.dbTarget.db.emSDKOverride.page.mtrx.BeanRegistryItem;

/**
 * Utility class for the Database Home level 
 */
public class DatabeanUtil
{

  private static final org.apache.log4j.Category m_log = 
   org.apache.log4j.Category.getInstance(DatabeanUtil.databeanUtilClass == null? (databeanUtilClass=classForName("oracle.sysman.dbTarget.db.console.databeans.DatabeanUtil")):DatabeanUtil.databeanUtilClass); 
   
   
   
  public static void buildRegistryItemAwrAll(String beanName,String pageName, boolean populateAtStartup, HashMap registry)
  {
    int[] timePeriods = new int[3];
    timePeriods[2]= 2;
    timePeriods[1]=  127;
    
    BeanRegistryItem regitem = new BeanRegistryItem(beanName, pageName, timePeriods);
    
    // The map is keyed by regitem.getKey(), so registering an item whose key is already present
    // replaces the earlier item.
    registry.put(regitem.getKey(), regitem);
    
    
  }
  public static void buildRegistryItemAwrHour(String beanName,String pageName, boolean populateAtStartup, HashMap registry)
  {
    int[] timePeriods = new int[3];
    timePeriods[2]= 2;
    timePeriods[1]=  2 ;
    
    BeanRegistryItem regitem = new BeanRegistryItem(beanName, pageName, timePeriods);
    
    registry.put(regitem.getKey(), regitem);
    
    
  }

  
  public static void buildRegistryItemAwrSum(String beanName,String pageName, boolean populateAtStartup, HashMap registry)
  {
    int[] timePeriods = new int[3];
    timePeriods[2]= 0;
    timePeriods[1]=  125 ;
    
    BeanRegistryItem regitem = new BeanRegistryItem(beanName, pageName, timePeriods);
    
    registry.put(regitem.getKey(), regitem);
    
    
  }

  
   /**
   * Translate the EM time period to an AWR time period
   * 
   *
   * @param beanPeriod - em time period
   * 
   * @return String - awr time period, or null if there is none
   *
   */

  static String BeanPeriodToAwrPeriod(int beanPeriod)
  {
    // The tests are separate ifs rather than else-if, but each value matches at most one of them.
    // For example, 2 and 4 both give AWR_HOUR and 64 gives AWR_CUSTOM. A value such as 0 or 6
    // matches none, so the method logs an error and returns null, which callers must handle.
    String awrPeriod = null;
    
    
    if (beanPeriod == 2) 
    {
      awrPeriod = "AWR_HOUR";
    }
    
    if (beanPeriod == 4) 
    {
      awrPeriod = "AWR_HOUR";
    }
    
    
    if (beanPeriod == 8) 
    {
      awrPeriod = "AWR_DAY";
    }
  
    if (beanPeriod == 16) 
    {
      awrPeriod = "AWR_WEEK";
    }
    
    if (beanPeriod == 32) 
    {
      awrPeriod = "AWR_MONTH";
    }

  
    if (beanPeriod == 64) 
    {
      awrPeriod = "AWR_CUSTOM";
    }
   

    if (awrPeriod == null)
    {
      // unknown period
      m_log.error("invalid conversion between databean timeperiod and AWRAgentQuery time period");
    }
    

    return awrPeriod;
  }

  static Class databeanUtilClass;

  /**
   * Loads a class by name and turns ClassNotFoundException into NoClassDefFoundError, so the
   * logger initializer needs no checked-exception handling.
   */
  static Class classForName(String s){
        try{
            return Class.forName(s);
        }
        catch(ClassNotFoundException x){
            throw new NoClassDefFoundError(x.getMessage());
        }
    }
}
