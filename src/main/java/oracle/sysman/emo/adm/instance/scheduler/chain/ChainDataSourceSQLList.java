/*
 * SQL text used by ChainDataSource: two calls to dbms_scheduler.analyze_chain, one naming a stored
 * chain and one passing rule and step-type collections, plus dictionary queries for a chain's step
 * objects and rule texts.
 */
package oracle.sysman.emo.adm.instance.scheduler.chain;

public class ChainDataSourceSQLList
{
   public static final String analyzeChain =
   "BEGIN \n" +
   "   dbms_scheduler.analyze_chain(?,NULL,NULL,?); \n" +
   "END;\n";

   public static final String getStepInfo = 
      "SELECT step_name, program_owner, program_name, " +
      "event_schedule_owner, event_schedule_name " +
      "FROM all_scheduler_chain_steps " + 
      "WHERE owner =? AND chain_name = ?";

   public static final String getRuleInfo = 
      "SELECT rule_owner, rule_name, condition, action  " + 
      "FROM all_scheduler_chain_rules " + 
      "WHERE owner =? AND chain_name = ?";

   public static final String analyzeLocalChain =
   "BEGIN \n" +
   "   dbms_scheduler.analyze_chain(NULL,?,?,?); \n" +
   "END;\n";
}
