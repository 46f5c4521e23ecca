/*
 * Holds the SQL text used to list, read and drop scheduler chains and to read their steps and
 * rules. Queries with ? placeholders take the owner first and the chain name second. setAttr and
 * setAttrNull have %s slots for chain name, attribute and value.
 */
package oracle.sysman.emo.adm.instance.scheduler;

import oracle.sysman.emo.adm.schema.SchemaSQLList;

public class ChainSQLList extends SchemaSQLList
{
  public static final String allChains = 
          "SELECT chain_name, owner, number_of_rules, number_of_steps, enabled, comments FROM all_scheduler_chains";

  /**
   * This block and dropChainTrue differ only in the force argument.
   */
  public static final String dropChain = 
          "BEGIN \n  dbms_scheduler.drop_chain( chain_name => ? , force => FALSE); \nEND;\n";
  public static final String dropChainTrue = 
          "BEGIN \n  dbms_scheduler.drop_chain( chain_name => ? , force => TRUE); \nEND;\n";

  /**
   * Converts the evaluation interval to minutes rounded to two places. For example, 1 day, 2 hours
   * and 30 seconds gives 60*(24*1+2)+0+30/60 = 1560.5.
   */
  public static final String chainDetail = 
          "SELECT comments, enabled, round(60*(24*extract(day from evaluation_interval) + "+
          "extract(hour from evaluation_interval)) + extract(minute from evaluation_interval) + "+
          "extract(second from evaluation_interval)/60 , 2), rule_set_name, rule_set_owner, user_rule_set FROM all_scheduler_chains WHERE owner = ? AND chain_name = ?";

  public static final String setAttr =
          "  sys.dbms_scheduler.set_attribute( name => '%s', attribute => '%s', value => %s); \n";

  public static final String setAttrNull =
          "  sys.dbms_scheduler.set_attribute_null( name => '%s', attribute => '%s'); \n";

  public static final String chainsSteps = 
          "SELECT step_name, step_type, program_name, program_owner, event_schedule_name, event_schedule_owner, skip, pause FROM all_scheduler_chain_steps WHERE owner = ? AND chain_name = ?";

  public static final String chainsRules = 
          "SELECT rule_name, condition, action, comments FROM all_scheduler_chain_rules WHERE owner = ? AND chain_name = ?";

}
