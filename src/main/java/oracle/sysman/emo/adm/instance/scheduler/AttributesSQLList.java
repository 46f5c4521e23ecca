/*
 * Holds the SQL text for listing and setting scheduler global attributes.
 */
package oracle.sysman.emo.adm.instance.scheduler;

public class AttributesSQLList
{
  public static final String allAttributes =
    "SELECT attribute_name, value  FROM all_scheduler_global_attribute WHERE attribute_name != 'CURRENT_OPEN_WINDOW' order by 1";

  /**
   * There are two %s slots: the name, quoted here, then a value passed either already quoted or as
   * null.
   */
  public static final String setAttribute =
    " dbms_scheduler.set_scheduler_attribute('%s',%s); \n";
}
