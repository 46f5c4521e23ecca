/*
 * Shared names for the rules report pages: request parameter and event names, request attribute
 * keys for errors, page paths, status image paths, the bean name, and rule display keys. RulesBean
 * implements the interface to use the names unqualified, while RuleGroupBean qualifies them with
 * the interface name.
 */
package oracle.sysman.db.rprt.rules;

public abstract interface RulesConstants 
{

	// debug print ctrl
	public static final boolean DEBUG = false;

	// Event names
	public static final String RULES_TYPE_NAME         =    "rulesType";
	public static final String EVENT_NAME              =    "event";
	public static final String RULE                    =    "rule";
	public static final String PAGE_NUM                =    "pageNum";
	public static final String CTXTYPE                 =    "ctxType";
	/**
	 * "target" and "type" are the same parameter names RuleGroupBean reads, and RulesBean uses
	 * them as query keys when it builds URLs.
	 */
	public static final String TARGET                  =    "target";
	public static final String TYPE                    =    "type";

	// Text constants
	public static final String TITLE_TEXT              =    "titleText"; 
	/**
	 * The value "mainText" differs from the constant's name; the page reading the ERRORS table
	 * must look up this exact key.
	 */
	public static final String MSG_TEXT                =    "mainText";
	public static final String ERRORS                  =    "errors";	
	// query string parameters

	public static final String RULES_GENERAL           =    "rulesGeneral";
	public static final String SET_SESSION_EVENT       =    "setSession";	


	// Page Roots
	public static final String CONSOLE_RULE_ROOT       = "console/database/reports/rules/rules";
	/**
	 * This root alone starts with a slash, because RulesBean appends it directly to the console
	 * path: "/console" plus RULE_ROOT gives "/console/database/reports/rules/rules".
	 */
	public static final String RULE_ROOT               = "/database/reports/rules/rules";	
	public static final String METRIC_RULE_PATH        = "database/reports/rules/rules";	        
	public static final String RULES_GENERAL_PAGE      = "database/reports/rules/rulesGeneral";
	public static final String RULE_GROUP_PAGE         = "database/reports/rules/ruleGroup";
	public static final String DB_GROUP_PAGE           = "database/group";

	// Image references
	public static final String INFO_IMAGE_URL          = "/images/ok.gif";
	public static final String WARN_IMAGE_URL          = "/images/warning.gif";
	public static final String CRTL_IMAGE_URL          = "/images/critical.gif";

	// Bean names
	public static final String RULES_BEAN              = "rulesBean";

	public static final String RECOMM_SHORT_NAME = "Recomm Settings";

	/**
	 * These keys are English phrases with spaces and mixed case, so any lookup must match them
	 * character for character.
	 */
	public static final String CONTROL_FILES_KEY = "Control files";
	public static final String HIDDEN_PARAMETERS_KEY = "Hidden parameters";
	public static final String SPFILE_USAGE_KEY = "spfile usage";
	public static final String REDOLOG_FILES_KEY = "Redo log files";
	public static final String SYSTEM_RB_KEY = "SYSTEM rollback segments";
	public static final String REDOLOG_SIZE_KEY = "Redo log size";
	public static final String BLOCK_CHECKSUM_KEY = "Block checksum";
	public static final String DICTIONARY_TBSP_KEY = "Dictionary tablespace";
	public static final String UNLIMITED_AUTOEXT_KEY = "Unlimited auto-extension";
	public static final String UNDO_TBSP_KEY = "Undo space management";
	public static final String FORCE_LOGGING_KEY = "Force logging";
	public static final String RECOVERY_DEST_KEY = "Recovery dest";
	public static final String RECOVERY_SIZE_KEY = "Recovery size";
	public static final String CONTROLFILE_AUTOBACKUP_KEY = "Controlfile autobackup";
}
