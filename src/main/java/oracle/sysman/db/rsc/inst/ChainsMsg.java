/*
 * Holds the default English text for the scheduler chain screens: list and edit pages, steps,
 * rules, validation messages and help notes. Each row pairs a ChainsMsgID constant with its text.
 * ResourceBundle copies the rows into a map on first lookup and serves them by key. Locale bundles
 * of the same base name, such as the German table, fall back to this table through
 * ResourceBundle's parent chain for any key they lack.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

public class ChainsMsg extends ListResourceBundle {
  /**
   * Returns the shared static array itself. ListResourceBundle calls this once to build its lookup
   * map and throws NullPointerException if any key or value in it is null.
   */
  public Object[][] getContents() {
    return contents;
  }

  /**
   * Row order does not affect lookup, but CHAIN appears twice with the same text. When the map is
   * built the later row wins, so editing only the first copy has no visible effect.
   * STEP_OBJECT_ERR and STEP_NAME_ERR contain a {0} placeholder that the bundle returns unfilled;
   * callers must format it, for example with MessageFormat, before display. ADD_STEPS fixes the
   * number 5 in its text, and EDIT_CHAIN, VIEW_CHAIN, EDIT_RULE and RELATED_LINK end in a colon
   * followed by a space.
   */
  static final Object[][] contents = {
    {ChainsMsgID.CHAINS,"Scheduler Chains"}, 
    {ChainsMsgID.CHAIN,"Chain"},
    {ChainsMsgID.CREATE_CHAIN,"Create Chain"},		
    {ChainsMsgID.VIEW,"View"},    
    {ChainsMsgID.EDIT,"Edit"}, 
    {ChainsMsgID.DELETE,"Delete"},   
    {ChainsMsgID.CREATE_LIKE,"Create Like"},    
    {ChainsMsgID.CREATE_JOB_USING_CHAIN,"Create Job Using Chain"},    
    {ChainsMsgID.NAME,"Name"}, 
    {ChainsMsgID.OWNER,"Schema"}, 
    {ChainsMsgID.COMMENT,"Description"},
    {ChainsMsgID.EVAL_INTERVAL,"Evaluation Interval (minutes)"}, 
    {ChainsMsgID.NO_OF_RULES,"Rules"}, 
    {ChainsMsgID.NO_OF_STEPS,"Steps"}, 
    {ChainsMsgID.ENABLED,"Enabled"}, 
    {ChainsMsgID.YES,"Yes"}, 
    {ChainsMsgID.NO,"No"}, 
    {ChainsMsgID.EDIT_CHAIN,"Edit Chain: "},
    {ChainsMsgID.VIEW_CHAIN,"View Chain: "},
    {ChainsMsgID.GENERAL,"General"},
    {ChainsMsgID.CHAIN,"Chain"},
    {ChainsMsgID.OPTIONS,"Options"},
    {ChainsMsgID.ERROR,"ERROR"},
    {ChainsMsgID.NO_ITEM_FOUND,"No item found."},
    {ChainsMsgID.NAME_SPECIFY,"Name must be specified"},
    {ChainsMsgID.OWNER_SPECIFY,"Schema must be specified"}, 
    {ChainsMsgID.RELATED_LINK,"Related Link: "},
    {ChainsMsgID.JOBS,"Jobs"}, 
    {ChainsMsgID.FORCE_DROP,"Force Drop"},
    {ChainsMsgID.NO_CHAINS_FOUND, "No scheduler chains have been created"},
    {ChainsMsgID.SEL_OWNER_DESC, "Click to select schema"},
    {ChainsMsgID.CREATE, "Create"}, 
    {ChainsMsgID.FORCE_YES, "Drop the chain and all the dependent objects will be disabled."},
    {ChainsMsgID.FORCE_NO,"If there are dependent objects, it will not be dropped."},
    {ChainsMsgID.SEARCH_SEL_USER_PROG, "Search and Select: Program"},
    {ChainsMsgID.SEARCH_SEL_USER_CHAIN, "Search and Select: Chain"},
    {ChainsMsgID.SEARCH_SEL_USER_EVSCH, "Search and Select: Event Schedule"},
    {ChainsMsgID.RULESET_NAME, "Rule Set Name"},
    {ChainsMsgID.RULESET_OWNER, "Rule Set Schema"},
    {ChainsMsgID.USER_RULESET, "User Rule Set"},
    {ChainsMsgID.EVALINTERVAL_NOTE, "If Evaluation Interval is not specified, then re-evaluation of the rules will only be performed when the job starts and when a step completes. If specified then evaluation will additionally occur periodically with the time between successive evaluations equal to the interval given."},
    {ChainsMsgID.STEPS,"Steps"},    
    {ChainsMsgID.STEP_NAME,"Step Name"},
    {ChainsMsgID.STEP_TYPE,"Type"},
    {ChainsMsgID.STEP_OBJECT,"Object Name"},
    {ChainsMsgID.STEP_PAUSE,"Pause"},
    {ChainsMsgID.STEP_SKIP,"Skip"},
    {ChainsMsgID.NO_STEPS_FOUND, "No steps have been defined"},
    {ChainsMsgID.ADD_STEPS, "Add 5 Steps"},
    {ChainsMsgID.STEP_OBJECT_ERR, "Chain step named {0}, must have a Object Name specified."},
    {ChainsMsgID.STEP_NAME_ERR, "Chain step with Object Named {0}, must have a name specified."},
    {ChainsMsgID.TRUE, "TRUE"},
    {ChainsMsgID.FALSE, "FALSE"},
    {ChainsMsgID.STEP_TYPE_PROGRAM, "PROGRAM"},
    {ChainsMsgID.STEP_TYPE_SUBCHAIN, "SUBCHAIN" },
    {ChainsMsgID.STEP_TYPE_EVENT_SCHEDULE, "EVENT_SCHEDULE"},
    {ChainsMsgID.RULES,"Rules"},    
    {ChainsMsgID.RULE_NAME,"Name"},
    {ChainsMsgID.RULE_COND,"Condition"},
    {ChainsMsgID.RULE_ACTION,"Action"},
    {ChainsMsgID.RULE_DESCR,"Description"},
    {ChainsMsgID.NO_RULES_FOUND, "No rules have been defined"},
    {ChainsMsgID.ADD, "Create"},
    {ChainsMsgID.EDIT_RULE,"Edit Rule: "},
    {ChainsMsgID.ADD_RULE,"Create Rule"},
    {ChainsMsgID.RULE_NAME_SPECIFY,"Name must be specified"},
    {ChainsMsgID.CONDITION_SPECIFY,"Condition must be specified"},
    {ChainsMsgID.ACTION_SPECIFY,"Action must be specified"},
    {ChainsMsgID.RULE_SPECIFY_NAME,"Specify Name"},
    {ChainsMsgID.RULE_SYSTEM_DEF,"Use System-Defined Name"},
    {ChainsMsgID.TOPOLOGY,"Topology"}
  };	
}
