/*
 * Holds the shared string and integer keys used by the scheduler chain pages: page paths, request
 * parameter and event names, bean names, table column keys, sort keys and block sizes. The data
 * sources and helpers in this package compare request names and UI data keys against these values.
 * Changing a value therefore changes which request parameters or UI bindings the code recognises.
 */
package oracle.sysman.emo.adm.instance.scheduler;

public class

ChainConstants
{
    /**
     * Base folder for the chain general and view pages. CHAIN_PATH and VIEW_PATH append a page
     * name to it, giving "database/instance/scheduler/chnGeneral" and
     * "database/instance/scheduler/chnView".
     */
    public final static String  PAGE_PATH               = "database/instance/scheduler/";
    /**
     * The chains, chain, program and job pages sit under the "schr" folder rather than under
     * PAGE_PATH, so these are full paths, not suffixes.
     */
    public final static String  CHAINS_PAGE             = "database/instance/schr/chains";
    public final static String  CHAIN_PAGE              = "database/instance/schr/chain";
    public final static String  PROGRAM_PAGE            = "database/instance/schr/program";
    public final static String  CONFIRMATION            = "database/confirmation";
    /**
     * Unlike the other page paths, this one starts with a slash.
     */
    public final static String  SQL_PAGE                = "/database/showSQL";
    /**
     * Same value as DROP_FORCE further down.
     */
    public final static String  DROP_PAGE               = "dropForce";
    public final static String  JOB_PAGE                = "database/instance/schr/job";
    public final static String  CHAINS_URL              = "chains";
    public final static String  CHAIN_URL               = "chain";
    public final static String  GENERAL_PAGE            = "chnGeneral";
    public final static String  VIEW_PAGE               = "chnView";
    public final static String  CHAIN_PATH              = PAGE_PATH + GENERAL_PAGE;
    public final static String  VIEW_PATH               = PAGE_PATH + VIEW_PAGE;
    public final static String  DEFAULT_BEAN            = "defaultBean";
    public final static String  BUNDLE                  = "bundle";
    public final static String  DBOBJ_BUNDLE            = "DBObjectBundle";
    public final static String  UIX_DBOBJ_BUNDLE        = "uixDBObjectBundle";
    public final static String  RSC_BUNDLE              = "ResourceBundle";
    public final static String  PAGENAME                = "pageName";
    public final static String  TAB1                    = "tab1";
    public final static String  TAB2                    = "tab2";
    /**
     * EVENT, VALUE, SOURCE and STATE share their values with the parameter names that
     * ChainBeanUtils skips before processing. ChainBeanUtils writes those names as its own
     * literals rather than using these constants, so changing one here does not change that list.
     */
    public final static String  EVENT                   = "event";
    public final static String  GOTO1                   = "goto1";
    public final static String  GOTO2                   = "goto2";
    public final static String  REFRESH                 = "refresh";
    public final static String  GO                      = "go";
    public static final String  VALUE                   = "value";
    public final static String  GOTO                    = "goto";
    public final static String  DELETE                  = "delete";
    public final static String  DO_DELETE               = "doDelete";
    public final static String  STOP                    = "stop";
    public final static String  CREATE_JOB              = "create_job";
    public final static String  TITLE_TEXT              = "titleText";
    public final static String  MSG_TEXT                = "mainText";
    public final static String  ERRORS                  = "errors";
    public final static String  INFO                    = "info";
    public final static String  CANCEL_URL              = "cancelURL";
    public final static String  REFRESH_DEST            = "refreshDest";
    public final static String  BACK_URL                = "backURL";
    public final static String  DELETE_URL              = "deleteURL";
    public final static String  MSG_TABLE               = "msgTable";
    public final static String  MSGTEXT                 = "msgText";
    public final static String  SOURCE                  = "source";
    public final static String  FORCE_EVENT             = "forceEvent";
    public final static String  NAME                    = "name";
    public final static String  OWNER                   = "owner";
    public final static String  ENABLED                 = "enabled";
    public final static String  NO_OF_RULES             = "noofrules";
    public final static String  COMMENTS                = "comments";
    public final static String  NO_OF_STEPS             = "noofsteps";
    public final static String  CHN_DEST                = "chnDest";
    public final static String  SCHEMA_DEST             = "schemaDest";
    public final static String  CREATE_LIKE             = "create_like";
    public final static String  OMODE                   = "omode";
    public final static String  CREATE                  = "create";
    public final static String  EDIT                    = "edit";
    public static final String  SNAME                   = "sname";
    public static final String  ONAME                   = "oname";
    public static final String  VIEW                    = "view";
    public final static String  SHOW_SQL                = "showSql";
    public final static String  REVERT                  = "revert"; 
    public static final String  CANCEL                  = "cancel";
    public static final String  APPLY                   = "apply";
    public static final String  CREATE_OK               = "create_ok";
    /**
     * Same value as UI_SELECTED in the steps section.
     */
    public static final String  SELECTED                = "selected";
    public static final String  DO_CREATE               = "do_create";
    public static final String  STATE                   = "state";
    public static final String  SORT                    = "sort";
    public static final String  CHAIN_NAME              = "chainName";
    public static final String  SCHEMA_NAME             = "schemaName";
    /**
     * A block size of 25, separate from the 10 used by the step and rule tables.
     */
    public static final int     BLOCK_SIZE              = 25;    
    /**
     * String flags rather than booleans. ChainRuleAttributes stores its system-generated flag as
     * one of these and compares with equals, so the case must match exactly.
     */
    public static final String  FALSE                   = "FALSE";
    public static final String  TRUE                    = "TRUE";
    public static final String  DROP_FORCE              = "dropForce";
    public static final String  CHAIN_FORM              = "generalForm";
    /**
     * Initial value of every text field in ChainRuleAttributes, so its getters return an empty
     * string rather than null for unset fields.
     */
    public static final String  EMPTY                   = "";
    
    // steps
    public static final String  STEPS_BEAN              = "stepsBean";
    public static final int     NUM_NEW_STEPS           = 5;
    public static final int     STEP_BLOCKSIZE          = 10;
    public static final String  STEPS_TABLE             = "stepsTable";
    /**
     * Table bookkeeping names. ChainBeanUtils returns without writing any cell when the second
     * token of a colon-separated parameter equals UI_LENGTH or UI_SELECTED.
     */
    public static final String  UI_SELECTED             = "selected";
    public static final String  UI_LENGTH               = "length";
    public static final String  IS_ENABLED              = "isEnabled";
    public static final String  IS_NOT_CREATE_MODE      = "isNotCreateMode";
    public static final String  IS_NEW                  = "isNew";
    public static final String  STEP_TYPE_LIST          = "stepTypeList";
    public static final String  BOOL_TYPE_LIST          = "boolTypeList";
    public static final String  SELECTEDINDEX_UI        = "selectedIndexUI";
    public static final String  UI_STEP_NAME_SORT       = "stepNameSort";
    public static final String  UI_STEP_TYPE_SORT       = "stepTypeSort";
    public static final String  UI_STEP_OBJECT_SORT     = "stepObjectSort";
    public static final String  UI_STEP_SKIP_SORT       = "stepSkipSort";
    public static final String  UI_STEP_PAUSE_SORT      = "stepPauseSort";
    public static final String  STEP_LOV_URL            = "stepLovUrl";
    public static final String  STEP_OBJECT_URL         = "stepObjectUrl";
    // essential steps attributes
    public static final String  STEP_NAME_COL           = "stepName";
    public static final String  STEP_TYPE_COL           = "stepType";
    public static final String  STEP_OBJECT_COL         = "stepObject";
    public static final String  STEP_SKIP_COL           = "stepSkip";
    public static final String  STEP_PAUSE_COL          = "stepPause";            
    //step types
    public static final String  STEP_TYPE_PROGRAM       = "PROGRAM";
    public static final String  STEP_TYPE_SUBCHAIN      = "SUBCHAIN";
    public static final String  STEP_TYPE_EVENT_SCHEDULE = "EVENT_SCHEDULE";    
    //events
    public static final String  ADD_STEPS               = "addSteps";
    public static final String  DELETE_STEP             = "deleteStep";

    // rules
    public static final String  RULES_BEAN              = "rulesBean";
    /**
     * Passed to setBlockSize by ChainRuleDataSource, so getSelectedIndexUI treats block positions
     * above 10 as off-page.
     */
    public static final int     RULE_BLOCKSIZE          = 10;
    public static final String  RULES_TABLE             = "rulesTable";
    /**
     * UI data keys that ChainRuleDataSource.selectValue answers: the rule being edited, the add or
     * edit header text, and the current mode.
     */
    public static final String  UI_RULE_BEAN            = "ruleBean";
    public static final String  UI_RULE_HEADER          = "ruleHeader";
    public static final String  UI_RULE_MODE            = "ruleMode";
    public static final String  UI_RULE_NAME_SORT       = "ruleNameSort";
    public static final String  UI_RULE_COND_SORT       = "ruleCondSort";
    public static final String  UI_RULE_ACTION_SORT     = "ruleActionSort";
    public static final String  UI_RULE_DESC_SORT       = "ruleDescSort";
    // rules attributes
    public static final String  RULE_NAME_COL           = "ruleName";
    public static final String  RULE_COND_COL           = "ruleCond";
    public static final String  RULE_ACTION_COL         = "ruleAction";
    public static final String  RULE_DESC_COL           = "ruleDesc";
    // events
    public static final String  ADD_RULE               = "addRule";
    public static final String  DELETE_RULE            = "deleteRule";
    public static final String  EDIT_RULE              = "editRule";
    public static final String  RULE_OK                = "ruleOk";
    public static final String  RULE_CANCEL            = "ruleCancel";
    public static final String  RULE_PAGE              = "chainRuleGen";
    /**
     * Prefix for names given to system-generated rules: with three rules already loaded, the next
     * one added becomes "System_Assigned_3".
     */
    public static final String  RULE_NAME_PREFIX       = "System_Assigned_";

    public static final String CMD_TYPE         = "cmdType";
    public static final String CHAIN            = "chain";
    public static final String REFRESH_TOPO     = "refreshTopo";
    public static final String SHOW             = "show";
    public static final String HIDE             = "hide";
    /**
     * An image path, not a page path.
     */
    public static final String TRUE_ICON        = "/em/images/true.gif";          
    
    public static final String ENABLED_DEST     = "enabledDest";  
}
