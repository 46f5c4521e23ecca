/*
 * Defines the string keys shared by the chain message bundles, so pages and locale tables name
 * each message through one constant instead of a literal. Each constant's value is the same text
 * as its own name; for example, NAME holds "NAME". These are compile-time constants, so Java
 * copies them into every class that uses them, and changing a value means recompiling the bundles
 * and their callers together.
 */
package oracle.sysman.db.rsc.inst;

/**
 * Holds only constants and keeps no state.
 */
public class ChainsMsgID 
{
	public static final String CHAINS = "CHAINS";
	/**
	 * CHAIN is listed twice in each chain bundle table, and the later row is the one lookup keeps.
	 */
	public static final String CHAIN = "CHAIN";
	public static final String CREATE_CHAIN = "CREATE_CHAIN";
	public static final String VIEW = "VIEW";
	public static final String EDIT = "EDIT";	
	public static final String DELETE = "DELETE";	
	public static final String CREATE_LIKE = "CREATE_LIKE";
	public static final String NAME = "NAME";
	public static final String OWNER = "OWNER";	
	public static final String COMMENT = "COMMENT";
	public static final String EVAL_INTERVAL = "EVAL_INTERVAL";
	public static final String NO_OF_RULES = "NO_OF_RULES";
	public static final String NO_OF_STEPS = "NO_OF_STEPS";
	public static final String ENABLED = "ENABLED";
	public static final String YES = "YES";
	public static final String NO = "NO";
	public static final String EDIT_CHAIN = "EDIT_CHAIN";	
	public static final String VIEW_CHAIN = "VIEW_CHAIN";		
	public static final String GENERAL = "GENERAL";		
	public static final String OPTIONS = "OPTIONS";
	/**
	 * ERROR maps to the untranslated word ERROR even in the German table.
	 */
	public static final String ERROR = "ERROR";
	public static final String NO_ITEM_FOUND = "NO_ITEM_FOUND";
	/**
	 * NAME_SPECIFY and RULE_NAME_SPECIFY are separate keys with the same English text, so the
	 * chain and rule forms can change their wording independently.
	 */
	public static final String NAME_SPECIFY = "NAME_SPECIFY";
	public static final String OWNER_SPECIFY = "OWNER_SPECIFY";
	public static final String RELATED_LINK = "RELATED_LINK";	
	public static final String JOBS = "JOBS";
	public static final String FORCE_DROP = "FORCE_DROP";
	public static final String NO_CHAINS_FOUND = "NO_CHAINS_FOUND";
	public static final String SEL_OWNER_DESC = "SEL_OWNER_DESC";
	public static final String CREATE = "CREATE";
	public static final String FORCE_YES = "FORCE_YES";
	public static final String FORCE_NO = "FORCE_NO";
	public static final String SEARCH_SEL_USER_PROG = "SEARCH_SEL_USER_PROG";
	public static final String SEARCH_SEL_USER_CHAIN = "SEARCH_SEL_USER_CHAIN";
	public static final String SEARCH_SEL_USER_EVSCH ="SEARCH_SEL_USER_EVSCH";
	public static final String RULESET_NAME ="RULESET_NAME";
	public static final String RULESET_OWNER = "RULESET_OWNER";
	public static final String USER_RULESET = "USER_RULESET";
	public static final String EVALINTERVAL_NOTE = "EVALINTERVAL_NOTE";
        public static final String STEPS  = "STEPS";   
        public static final String STEP_NAME = "STEP_NAME";
        public static final String STEP_TYPE = "STEP_TYPE";
        public static final String STEP_OBJECT = "STEP_OBJECT";
        public static final String STEP_SKIP   = "STEP_SKIP";
        public static final String STEP_PAUSE  = "STEP_PAUSE";
        public static final String NO_STEPS_FOUND = "NO_STEPS_FOUND";
	public static final String ADD_STEPS      = "ADD_STEPS";
	/**
	 * Their texts take one argument at {0}: a step name for STEP_OBJECT_ERR and an object name for
	 * STEP_NAME_ERR.
	 */
	public static final String STEP_OBJECT_ERR = "STEP_OBJECT_ERR";
	public static final String STEP_NAME_ERR = "STEP_NAME_ERR";
	public static final String RULES  = "RULES";   
	public static final String RULE_NAME = "RULE_NAME";
	public static final String RULE_COND = "RULE_COND";
	public static final String RULE_ACTION = "RULE_ACTION";
	public static final String RULE_DESCR   = "RULE_DESCR";
	public static final String NO_RULES_FOUND = "NO_RULES_FOUND";
	/**
	 * ADD and CREATE are distinct keys with the same text: Create in English and Erstellen in
	 * German.
	 */
	public static final String ADD      = "ADD";
	public static final String EDIT_RULE = "EDIT_RULE";
	public static final String ADD_RULE = "ADD_RULE";
	
	public static final String CONDITION_SPECIFY = "CONDITION_SPECIFY";
	public static final String ACTION_SPECIFY = "ACTION_SPECIFY";
	public static final String RULE_NAME_SPECIFY = "RULE_NAME_SPECIFY";
	public static final String RULE_SPECIFY_NAME = "RULE_SPECIFY_NAME";
	public static final String RULE_SYSTEM_DEF = "RULE_SYSTEM_DEF";
	public static final String CREATE_JOB_USING_CHAIN = "CREATE_JOB_USING_CHAIN";
	/**
	 * TRUE and FALSE map to the uppercase words in both shown tables, German included.
	 */
	public static final String TRUE="TRUE";
	public static final String FALSE="FALSE";
	/**
	 * For these three step-type keys, the bundle text drops the STEP_TYPE_ prefix, giving PROGRAM,
	 * SUBCHAIN and EVENT_SCHEDULE, and stays untranslated in English and German.
	 */
	public static final String STEP_TYPE_PROGRAM = "STEP_TYPE_PROGRAM";
	public static final String STEP_TYPE_SUBCHAIN = "STEP_TYPE_SUBCHAIN";
	public static final String STEP_TYPE_EVENT_SCHEDULE = "STEP_TYPE_EVENT_SCHEDULE";	
	public static final String TOPOLOGY = "TOPOLOGY";

}
