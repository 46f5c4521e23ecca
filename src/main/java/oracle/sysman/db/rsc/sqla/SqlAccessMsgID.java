/*
 * Declares message keys as public string constants, with the file's own comments grouping them by
 * wizard step, result pages, validation messages and retired entries. Every value is a string
 * literal that either repeats the constant's own name or is the shared value OBSOLETE; nothing is
 * computed, and there are no methods, mutable fields or call order to respect. Several constants
 * with look-alike names differ in kind, because one form keeps its own name while a near neighbour
 * holds OBSOLETE. Constants that hold OBSOLETE are equal to one another by value and cannot be
 * told apart once read.
 */
package oracle.sysman.db.rsc.sqla;

/**
 * Holds only static final fields, so an instance would carry no state and the fields are read
 * through the class name. Each field is a compile-time constant, which Java copies into every
 * class that references it; a changed value here reaches callers only after they are recompiled,
 * and reading a field does not trigger initialization of this class.
 */
public class SqlAccessMsgID
{

	// step1 introduction msgid
	public static final String SELECT_TASK_DESC = "SELECT_TASK_DESC";
	/**
	 * Values in this block repeat their field names exactly, for example DEF_OPTS_BUTTON_DESC
	 * holds the text DEF_OPTS_BUTTON_DESC. Renaming a field changes only the identifier and not
	 * the literal, so after a rename the two no longer match unless the literal is edited too.
	 */
	public static final String DEF_OPTS_BUTTON    = "DEF_OPTS_BUTTON";
	public static final String DEF_OPTS_BUTTON_DESC = "DEF_OPTS_BUTTON_DESC";	
	/**
	 * DEF_OPTS_ and SEL_OPTS_ keys each come as a button key plus a _DESC key; the four literals
	 * are all distinct, so no label compares equal to its description.
	 */
	public static final String SEL_OPTS_BUTTON = "SEL_OPTS_BUTTON";
	public static final String SEL_OPTS_BUTTON_DESC = "SEL_OPTS_BUTTON_DESC";
	public static final String TASK_OPTS = "TASK_OPTS";
	public static final String TEMPLATE_OPTS = "TEMPLATE_OPTS";
	/**
	 * The _TASK_DESC and _TEMP_DESC pair differ only in their suffix, and that suffix is part of
	 * the literal, so the two never share a value.
	 */
	public static final String VIEW_OPTIONS_TASK_DESC       = "VIEW_OPTIONS_TASK_DESC";
	public static final String VIEW_OPTIONS_TEMP_DESC       = "VIEW_OPTIONS_TEMP_DESC";
	public static final String TNAME = "TNAME";
	public static final String DESCRIPTION = "DESCRIPTION";
	/**
	 * VIEW_OPTS_PAGETITLE keeps its own value, while other _PAGETITLE keys such as INTRO_PAGETITLE
	 * and OPT_PAGETITLE among the retired keys hold OBSOLETE.
	 */
	public static final String VIEW_OPTS_PAGETITLE = "VIEW_OPTS_PAGETITLE";

	// step2 workload msgid
	public static final String WORKLOAD_TITLE = "WORKLOAD_TITLE";
	/**
	 * The numbered sibling WORKLOAD_TEXT2 holds OBSOLETE, so only this first text key has a value
	 * of its own.
	 */
	public static final String WORKLOAD_TEXT1 = "WORKLOAD_TEXT1";
	public static final String WORKLOAD_OPTION_BUTTON = "WORKLOAD_OPTION_BUTTON";
	public static final String WORKLOAD_OPTION_BUTTON_DESC = "WORKLOAD_OPTION_BUTTON_DESC";
	public static final String WKLD_USER = "WKLD_USER";
    public static final String WKLD_USER_DESC = "WKLD_USER_DESC";
    /**
     * WKLD_HYPO and WKLD_HYPO2 in the retired block hold OBSOLETE; this third form, together with
     * WKLD_HYPO_DESC and WKLD_HYPO_HINT, carries a distinct value.
     */
    public static final String WKLD_HYPO3 = "WKLD_HYPO3";
    public static final String WKLD_HYPO_DESC ="WKLD_HYPO_DESC";
    public static final String WKLD_HYPO_HINT = "WKLD_HYPO_HINT";
    /**
     * WKLD_REPOS_DESC pairs with the bare WKLD_REPOS near the end of the class, which also keeps
     * its name as value, while WKLD_REPOS_PROMPT holds OBSOLETE.
     */
    public static final String WKLD_REPOS_DESC = "WKLD_REPOS_DESC";
	/**
	 * The yes and no filter choices are separate literals, so neither compares equal to the other.
	 */
	public static final String WKLD_YES_FILTER = "WKLD_YES_FILTER";
	public static final String WKLD_NO_FILTER  = "WKLD_NO_FILTER";
	public static final String WKLD_TABLENAME  = "WKLD_TABLENAME";
	/**
	 * The plural WKLD_SQLTUNINGSETS, declared with the workload resource keys, holds OBSOLETE;
	 * despite the one-letter difference the singular here and that plural are not interchangeable.
	 */
	public static final String WKLD_SQLTUNINGSET = "WKLD_SQLTUNINGSET";

	// step2 workload filters msgid
	public static final String WKLDFLT_CONSIDER = "WKLDFLT_CONSIDER";
	public static final String WKLDFLT_STMTS = "WKLDFLT_STMTS";
	public static final String WKLDFLT_USER = "WKLDFLT_USER";
	/**
	 * Filter keys come in pairs of an include form and an _EXC form, as with WKLDFLT_USER and
	 * WKLDFLT_USER_EXC; each half of a pair has its own literal, which keeps include and exclude
	 * keys apart.
	 */
	public static final String WKLDFLT_USER_EXC = "WKLDFLT_USER_EXC";
	public static final String WKLDFLT_TOP = "WKLDFLT_TOP";
	public static final String WKLDFLT_SQLACC = "WKLDFLT_SQLACC";
	public static final String WKLDFLT_SQLACC_EXC = "WKLDFLT_SQLACC_EXC";
	public static final String WKLDFLT_SQLID = "WKLDFLT_SQLID";
	public static final String WKLDFLT_SQLID_EXC = "WKLDFLT_SQLID_EXC";
  public static final String WKLDFLT_ACTIONS = "WKLDFLT_ACTIONS";
  public static final String WKLDFLT_ACTIONS_EXC = "WKLDFLT_ACTIONS_EXC";
  public static final String WKLDFLT_SQLSTRING = "WKLDFLT_SQLSTRING";
  public static final String WKLDFLT_SQLSTRING_EXC = "WKLDFLT_SQLSTRING_EXC";
  /**
   * Unlike the two-key WKLDFLT_ pairs, SQL text has three keys: a base key plus _INC and _EXC
   * forms, each with a distinct value.
   */
  public static final String SQLTEXT = "SQLTEXT";
  public static final String SQLTEXT_INC = "SQLTEXT_INC";
  public static final String SQLTEXT_EXC = "SQLTEXT_EXC";	
  public static final String RES_CONSUMPTION = "RES_CONSUMPTION";
	public static final String WKLDFLT_TEXT1 = "WKLDFLT_TEXT1";
	public static final String WKLDFLT_TYPE = "WKLDFLT_TYPE";

	// step3 recommendations method msgid
	public static final String METHOD_BOTH = "METHOD_BOTH";
	public static final String METHOD_REC_TYPES = "METHOD_REC_TYPES";
	public static final String METHOD_ADV_OPT = "METHOD_ADV_OPT";
	public static final String OPT_MODE = "OPT_MODE";
	/**
	 * The OPT_ prefix makes OPT_BRIEF and OPT_DETAILED separate literals from the bare BRIEF and
	 * DETAILED declared a few lines below, so the two pairs never collide.
	 */
	public static final String OPT_BRIEF = "OPT_BRIEF";
	public static final String OPT_DETAILED = "OPT_DETAILED";
	public static final String OPT_ADVANCED = "OPT_ADVANCED";
	public static final String OPT_PRIORITY = "OPT_PRIORITY";	
	/**
	 * WKLDFLT_USER_LIST, WKLDFLT_ACTLIST, WKLDFLT_TABLIST and WKLDFLT_MODLIST share the WKLDFLT_
	 * prefix with the filter block but are declared here; their values follow the same
	 * name-equals-value rule.
	 */
	public static final String WKLDFLT_USER_LIST = "WKLDFLT_USER_LIST";
	public static final String WKLDFLT_ACTLIST = "WKLDFLT_ACTLIST";	
	public static final String WKLDFLT_TABLIST = "WKLDFLT_TABLIST";
	public static final String WKLDFLT_MODLIST = "WKLDFLT_MODLIST";
	public static final String WKLDFLT_FILTER = "WKLDFLT_FILTER";
	public static final String FILTER_TIP = "FILTER_TIP";
	/**
	 * None of these keys from BUFFER_GETS to EXECUTIONS shares its literal with any other constant
	 * in the class, so each one can serve as a distinct lookup key or case label.
	 */
	public static final String BUFFER_GETS = "BUFFER_GETS";
	public static final String OPTIMIZER_COST = "OPTIMIZER_COST";
	public static final String CPU_TIME = "CPU_TIME";
	public static final String DISK_READS = "DISK_READS";
	public static final String ELAPSED_TIME = "ELAPSED_TIME";
	public static final String EXECUTIONS = "EXECUTIONS";
	public static final String ACTIONS_MOD_DESC = "ACTIONS_MOD_DESC";
	/**
	 * The unprefixed INDEX_SCHEMA, INDEX_TABLESPACE, MV_SCHEMA and MV_TABLESPACE further down hold
	 * OBSOLETE; only these OPT_ forms carry their own values.
	 */
	public static final String OPT_INDEX_SCHEMA = "OPT_INDEX_SCHEMA";
	public static final String OPT_INDEX_TBLSPACE = "OPT_INDEX_TBLSPACE";
	public static final String OPT_MV_SCHEMA = "OPT_MV_SCHEMA";
	public static final String OPT_MV_TBLSPACE = "OPT_MV_TBLSPACE";
	public static final String BRIEF = "BRIEF";
	public static final String DETAILED = "DETAILED";
	public static final String MODE_DESC = "MODE_DESC";
	public static final String HIDE_TEMPLATE_LIST = "HIDE_TEMPLATE_LIST";
	public static final String METHOD_INDEXES = "METHOD_INDEXES";
	public static final String METHOD_MVS = "METHOD_MVS";
	/**
	 * OPT_SPACE and its question, choice, limit and error keys share a prefix but are separate
	 * literals; OPT_SPACE_LIMIT_ERR in particular is not derived from OPT_SPACE_LIMIT.
	 */
	public static final String OPT_SPACE = "OPT_SPACE";
	public static final String OPT_SPACE_QUES = "OPT_SPACE_QUES";
	public static final String OPT_NO_SPACE = "OPT_NO_SPACE";
	public static final String OPT_YES_SPACE = "OPT_YES_SPACE";
	public static final String OPT_SPACE_LIMIT = "OPT_SPACE_LIMIT";
	public static final String OPT_SPACE_LIMIT_ERR = "OPT_SPACE_LIMIT_ERR";
	/**
	 * MB_MULT, GB_MULT and TB_MULT later in the class hold OBSOLETE, so these three OPT_ unit keys
	 * are the ones with values of their own. The class stores no size factors, only key names.
	 */
	public static final String OPT_MB = "OPT_MB";
	public static final String OPT_GB = "OPT_GB";
	public static final String OPT_TB = "OPT_TB";
	public static final String USERNAME_LIST = "USERNAME_LIST";
	public static final String ACTION_LIST = "ACTION_LIST";	
	/**
	 * TABLES_INC and TABLES_EXC repeat the include and exclude pattern of the filter block, with
	 * distinct values for each side.
	 */
	public static final String TABLES_INC = "TABLES_INC";
	public static final String TABLES_EXC = "TABLES_EXC";		
	
	

   // step4 review msgid	 
   public static final String INVALID_USERNAME_LIST_DESC = "INVALID_USERNAME_LIST_DESC";
   /**
    * Most list descriptions here pair with a bare key declared further down, such as
    * INVALID_USERNAME_LIST; the bare key and its _DESC form hold different literals.
    */
   public static final String VALID_USERNAME_LIST_DESC = "VALID_USERNAME_LIST_DESC";
   public static final String JOURNALING_DESC = "JOURNALING_DESC";
   public static final String IMPLEMENT_EXIT_ON_ERROR_DESC = "IMPLEMENT_EXIT_ON_ERROR_DESC";
   public static final String EXECUTION_TYPE_DESC = "EXECUTION_TYPE_DESC";
   public static final String VALID_TABLE_LIST_DESC = "VALID_TABLE_LIST_DESC";
   public static final String DEF_INDEX_TABLESPACE_DESC = "DEF_INDEX_TABLESPACE_DESC";
   public static final String MVIEW_NAME_TEMPLATE_DESC = "MVIEW_NAME_TEMPLATE_DESC";
   public static final String STORAGE_CHANGE_DESC = "STORAGE_CHANGE_DESC";
   public static  final String ORDER_LIST_WKLD_DESC = "ORDER_LIST_WKLD_DESC";
   public static final String SHOW_RETAINS_DESC = "SHOW_RETAINS_DESC";
   public static final String OPTION_LIST_DESC = "OPTION_LIST_DESC";
   public static final String JOURNAL_LIST_DESC = "JOURNAL_LIST_DESC";
   public static final String DAYS_TO_EXPIRE_DESC = "DAYS_TO_EXPIRE_DESC";
   public static final String DEF_INDEX_OWNER_DESC = "DEF_INDEX_OWNER_DESC";
   public static final String DEF_MVIEW_TABLESPACE_DESC = "DEF_MVIEW_TABLESPACE_DESC";
   public static final String DEF_MVLOG_TABLESPACE_DESC = "DEF_MVLOG_TABLESPACE_DESC";
   public static final String DML_VOLATILITY_DESC = "DML_VOLATILITY_DESC";
   public static final String EVALUATION_ONLY_DESC = "EVALUATION_ONLY_DESC";
   public static final String IMPORT_WKLD_DESC = "IMPORT_WKLD_DESC";
   public static final String INDEX_NAME_TEMPLATE_DESC = "INDEX_NAME_TEMPLATE_DESC";
   public static final String INVALID_ACTION_LIST_DESC = "INVALID_ACTION_LIST_DESC";
   public static final String INVALID_MODULE_LIST_DESC = "INVALID_MODULE_LIST_DESC";
   public static final String INVALID_SQLSTRING_LIST_DESC = "INVALID_SQLSTRING_LIST_DESC";
   public static final String INVALID_TABLE_LIST_DESC = "INVALID_TABLE_LIST_DESC";
   /**
    * Its bare counterpart ORDER_LIST, among the retired keys, holds OBSOLETE, so only this
    * description key and ORDER_LIST_WKLD_DESC keep values of their own.
    */
   public static final String ORDER_LIST_DESC = "ORDER_LIST_DESC";
   public static final String SQL_LIMIT_DESC = "SQL_LIMIT_DESC";
   public static final String VALID_ACTION_LIST_DESC = "VALID_ACTION_LIST_DESC";
   public static final String VALID_MODULE_LIST_DESC = "VALID_MODULE_LIST_DESC";
   public static final String VALID_SQLSTRING_LIST_DESC = "VALID_SQLSTRING_LIST_DESC";
   /**
    * RUN_IMMEDIATELY and SCHEDULE_JOB in the schedule group hold OBSOLETE, while these REVI_
    * choice keys each hold their own name.
    */
   public static final String REVI_SCHED = "REVI_SCHED";
   public static final String REVI_IMMED = "REVI_IMMED";
   public static final String REVI_SUBMIT = "REVI_SUBMIT";
   public static final String EXECUTION_TYPE = "EXECUTION_TYPE";
   public static final String WORKLOAD_INPUT_SOURCE = "WORKLOAD_INPUT_SOURCE";
   /**
    * MV_EXECUTION_TYPE and INDEX_EXECUTION_TYPE are separate keys from EXECUTION_TYPE and from
    * EXECUTION_TYPE_DESC above; all four literals differ.
    */
   public static final String MV_EXECUTION_TYPE = "MV_EXECUTION_TYPE";
   public static final String INDEX_EXECUTION_TYPE = "INDEX_EXECUTION_TYPE";

	// view recommendations page msgid
	public static final String REVREC_TASKHEADER = "REVREC_TASKHEADER";
	public static final String SUMM_WKLDPERF = "SUMM_WKLDPERF";
	public static final String SUMM_PERC_WORKLOAD = "SUMM_PERC_WORKLOAD";
    public static final String SUMM_AVG_COST_WKLD = "SUMM_AVG_COST_WKLD";
	public static final String SUMM_COST_IMPR  = "SUMM_COST_IMPR";
	public static final String SUMM_WKLD_IO_COST = "SUMM_WKLD_IO_COST";
	public static final String SUMM_SPACE_REQ = "SUMM_SPACE_REQ";
	public static final String SUMM_SQLSKIP = "SUMM_SQLSKIP";
	public static final String SUMM_RECTOTAL = "SUMM_RECTOTAL";
	public static final String SUMM_QUERY_SPEEDUP = "SUMM_QUERY_SPEEDUP";
	public static final String SUMM_AVG_COST_REC = "SUMM_AVG_COST_REC";
	public static final String SUMM_USER_SPACE_REQ = "SUMM_USER_SPACE_REQ";
    /**
     * The three colour keys are independent literals; the class itself holds no rule that maps a
     * measured value to one of them.
     */
    public static final String SUMM_WKLDGREEN = "SUMM_WKLDGREEN";
    public static final String SUMM_WKLDYELLOW = "SUMM_WKLDYELLOW";
    public static final String SUMM_WKLDRED = "SUMM_WKLDRED";
    public static final String SUMM_SQLGOOD = "SUMM_SQLGOOD";
    public static final String SUMM_SQLIMPR = "SUMM_SQLIMPR";
    /**
     * SUMM_SQLIMPR2 is a separate key from SUMM_SQLIMPR rather than a variant of it; the trailing
     * digit is part of the literal.
     */
    public static final String SUMM_SQLIMPR2 = "SUMM_SQLIMPR2";
    public static final String SUMM_SQLPROCTIP = "SUMM_SQLPROCTIP";
    public static final String SUMM_NA = "SUMM_NA";
	public static final String SUMM_SHOW_STMT_BKDWN = "SUMM_SHOW_STMT_BKDWN";
	public static final String SUMM_HIDE_STMT_BKDWN = "SUMM_HIDE_STMT_BKDWN";
	public static final String SUMM_SHOW_REC_BKDWN = "SUMM_SHOW_REC_BKDWN";
	public static final String SUMM_HIDE_REC_BKDWN = "SUMM_HIDE_REC_BKDWN";
	public static final String SUMM_INSERT = "SUMM_INSERT";
	public static final String SUMM_SELECT = "SUMM_SELECT";
	public static final String SUMM_UPDATE = "SUMM_UPDATE";
	public static final String SUMM_DELETE = "SUMM_DELETE";
	public static final String SUMM_MERGE = "SUMM_MERGE";
	public static final String SUMM_SKIP_NO_STATS = "SUMM_SKIP_NO_STATS";
	public static final String SUMM_SKIP_NO_PRIVS = "SUMM_SKIP_NO_PRIVS";
	/**
	 * The class holds only the names of this graded series, from SUMM_1X to SUMM_10X_PLUS, and no
	 * numeric bounds for choosing among them.
	 */
	public static final String SUMM_1X = "SUMM_1X";
	public static final String SUMM_2X = "SUMM_2X";
	public static final String SUMM_4X = "SUMM_4X";
	public static final String SUMM_6X = "SUMM_6X";
	public static final String SUMM_8X = "SUMM_8X";
	public static final String SUMM_10X = "SUMM_10X";
	public static final String SUMM_10X_PLUS = "SUMM_10X_PLUS";
	/**
	 * These keys split into the SUMM_CREATE to SUMM_ALTER group and the SUMM_INDEX to SUMM_MV_LOG
	 * group; the two groups are independent constants with no link in code.
	 */
	public static final String SUMM_CREATE = "SUMM_CREATE";
	public static final String SUMM_DROP = "SUMM_DROP";
	public static final String SUMM_RETAIN = "SUMM_RETAIN";
	public static final String SUMM_ALTER = "SUMM_ALTER";
	public static final String SUMM_INDEX  = "SUMM_INDEX";
	public static final String SUMM_MV  = "SUMM_MV";
	public static final String SUMM_MV_LOG  = "SUMM_MV_LOG";
	/**
	 * SUMM_SQL_COST_IMPR differs from SUMM_COST_IMPR and from COST_IMPR; each of the three holds
	 * its own literal.
	 */
	public static final String SUMM_QUERY_RESP_IMPR = "SUMM_QUERY_RESP_IMPR";
	public static final String SUMM_NO_IMPR = "SUMM_NO_IMPR";
	public static final String SUMM_NEW_COST = "SUMM_NEW_COST";
	public static final String SUMM_ORIG_COST = "SUMM_ORIG_COST";
	public static final String SUMM_SQL_COST_IMPR = "SUMM_SQL_COST_IMPR";
	/**
	 * EVAL_ONLY_MODE, EVALUATION_ONLY and EVALUATION_ONLY_DESC are three distinct literals, so one
	 * cannot stand in for another.
	 */
	public static final String EVAL_ONLY_MODE = "EVAL_ONLY_MODE";
	public static final String REVREC_REC = "REVREC_REC";
	public static final String REVREC_SELECT = "REVREC_SELECT";	
	public static final String IMPLEMENT = "IMPLEMENT";
	public static final String COST_IMPR = "COST_IMPR";
	public static final String COST_IMPR_PERC = "COST_IMPR_PERC";
	public static final String SQL_STMTS = "SQL_STMTS";
	public static final String NO_RECOMMENDATIONS = "NO_RECOMMENDATIONS";
	public static final String REVREC_RECDESC = "REVREC_RECDESC";
	/**
	 * The four implementation status keys all differ in value, so no two of them compare equal.
	 */
	public static final String NOT_IMPL = "NOT_IMPL";
	public static final String SUCC_IMPL = "SUCC_IMPL";
	public static final String FAIL_IMPL = "FAIL_IMPL";
	public static final String PART_IMPL = "PART_IMPL";
	public static final String SHOW_RETAINS = "SHOW_RETAINS";
	public static final String REVREC_VIEWSUMM = "REVREC_VIEWSUMM";
	public static final String REVREC_BARTITLE = "REVREC_BARTITLE";
	public static final String REVREC_VIEWSQL = "REVREC_VIEWSQL";
	/**
	 * Though declared among keys that keep their names, this and REVREC_SQLHEADER hold OBSOLETE
	 * and so equal each other and every retired constant. Because Java interns string literals,
	 * even REVREC_RECID == BACK is true.
	 */
	public static final String REVREC_RECID = "OBSOLETE";
	public static final String REVREC_SQLHEADER = "OBSOLETE";
	/**
	 * REV_SHOWSQL, SHOWSQL and REVREC_VIEWSQL are three separate keys; only the literal, not the
	 * similar name, decides equality.
	 */
	public static final String REV_SHOWSQL = "REV_SHOWSQL";
	public static final String ORIG_COST = "ORIG_COST";
	public static final String NEW_COST = "NEW_COST";
	public static final String REVSQL_CHARTDESC = "REVSQL_CHARTDESC";
	public static final String REVSQL_IMPROVE_PERC = "REVSQL_IMPROVE_PERC";
	public static final String REVSQL_SELECTSQL = "REVSQL_SELECTSQL";
	public static final String REVREC_VIEWTASK = "REVREC_VIEWTASK";
	public static final String INFO = "INFO";
	public static final String REVREC_OPTIONS = "REVREC_OPTIONS";
	public static final String OPT_DEF_STORAGE = "OPT_DEF_STORAGE";
	/**
	 * These missing-name and length keys are distinct from the general NAME_TOO_LONG further down;
	 * the class stores no length limits, only the keys.
	 */
	public static final String SCHEDULE_NAME_MISSING = "SCHEDULE_NAME_MISSING";
	public static final String WINDOW_NAME_MISSING = "WINDOW_NAME_MISSING";
	public static final String TASK_DESC_TOO_LONG = "TASK_DESC_TOO_LONG";
	public static final String TASK_NAME_TOO_LONG = "TASK_NAME_TOO_LONG";
	public static final String JOB_NAME_TOO_LONG = "JOB_NAME_TOO_LONG";
	/**
	 * NO_J_ENTRIES and J_ENTRIES hold different literals, giving the two cases separate keys.
	 */
	public static final String J_ENTRIES = "J_ENTRIES";
	public static final String NO_J_ENTRIES = "NO_J_ENTRIES";
	public static final String ENTRY = "ENTRY";
	public static final String SEVERITY = "SEVERITY";
	public static final String EDITACT_TITLE = "EDITACT_TITLE";
	public static final String OPT_TBLSPACE = "OPT_TBLSPACE";
	public static final String OPT_SCHEMA = "OPT_SCHEMA";
	public static final String NO_NAME = "NO_NAME";
	public static final String NO_SCHEMA = "NO_SCHEMA";	
	public static final String IMPL_JOBID = "IMPL_JOBID";
	public static final String IMPL_SCHEDDESC = "IMPL_SCHEDDESC";
	public static final String STOP_ON_ERROR = "STOP_ON_ERROR";
	
	/**
	 * VALID_TABLE_RULE elsewhere holds OBSOLETE, while VALID_TABLE_LIST and INVALID_TABLE_LIST
	 * carry their own names.
	 */
	public static final String VALID_TABLE_LIST = "VALID_TABLE_LIST";
    public static final String INVALID_TABLE_LIST = "INVALID_TABLE_LIST";
   public static final String MODULE_LIST = "MODULE_LIST";
   public static final String INVALID_MODULE_LIST = "INVALID_MODULE_LIST";
   public static final String INVALID_USERNAME_LIST = "INVALID_USERNAME_LIST";
   public static final String INVALID_ACTION_LIST = "INVALID_ACTION_LIST";
   public static final String VALID_SQLSTRING_LIST = "VALID_SQLSTRING_LIST";
   public static final String INVALID_SQLSTRING_LIST = "INVALID_SQLSTRING_LIST";
   
   public static final String OPT_MVLOG_TBLSPACE = "OPT_MVLOG_TBLSPACE";
   
   /**
    * AFFECTED_SQL2 is its own key, not a formatted form of AFFECTED_SQL.
    */
   public static final String AFFECTED_SQL = "AFFECTED_SQL";
   public static final String AFFECTED_SQL2 = "AFFECTED_SQL2";
   
   public static final String CREATION_COST = "CREATION_COST";   
   public static final String CREATION_COST_DESC = "CREATION_COST_DESC";
   public static final String OPT_CREATION_COST = "OPT_CREATION_COST";
   public static final String OPT_CREATION_COST_DESC = "OPT_CREATION_COST_DESC";
   /**
    * USE_CREATION_COST and IGNORE_CREATION_COST are the two choice keys; CREATION_COST and
    * OPT_CREATION_COST each also have a _DESC key, and all six values are distinct.
    */
   public static final String USE_CREATION_COST = "USE_CREATION_COST";
   public static final String IGNORE_CREATION_COST = "IGNORE_CREATION_COST";
   public static final String TYPE = "TYPE";
   public static final String TEMPLATE = "TEMPLATE";
   public static final String WORKLOAD_SCOPE = "WORKLOAD_SCOPE";
   
   /**
    * Step keys are spread through the class: STEP_WORKLOAD, STEP_METHODS and STEP_OPTIONS among
    * others keep their names as values, while STEP_INTRO among the retired keys holds OBSOLETE.
    */
   public static final String STEP_WORKLOAD = "STEP_WORKLOAD";
   public static final String OPT_PRIORITY_DESC = "OPT_PRIORITY_DESC";
   
   /**
    * OVERVIEW_TITLE and OVERVIEW_TEXT keep their own values, while the bare OVERVIEW among the
    * report keys holds OBSOLETE.
    */
   public static final String OVERVIEW_TITLE = "OVERVIEW_TITLE";
   public static final String TASKS_TEMPLATES = "TASKS_TEMPLATES";
   public static final String NO_TASKS = "NO_TASKS";
   public static final String TASK_CREATION_TEXT1 = "TASK_CREATION_TEXT1";
   public static final String TEMPLATE_TIP = "TEMPLATE_TIP";
   
   public static final String STEP_METHODS = "STEP_METHODS";
      
   public static final String STEP_REVIEW = "STEP_REVIEW";
   public static final String REVI_TITLE = "REVI_TITLE";
   public static final String SCHED_TITLE = "SCHED_TITLE";
   public static final String REVI_TEXT1 = "REVI_TEXT1";
   public static final String MODIFIED = "MODIFIED";
  
   /**
    * VIEW_REC_DETAILS has its own value, but REC_DETAILS further down holds OBSOLETE.
    */
   public static final String VIEW_REC_DETAILS = "VIEW_REC_DETAILS";
   public static final String STATUS = "STATUS";
   public static final String REVREC_EVAL = "REVREC_EVAL";
   public static final String REVSQL_EVAL = "REVSQL_EVAL"; 
   public static final String REC_IDS = "REC_IDS";
   public static final String EDITACT_DESC = "EDITACT_DESC";
   public static final String ACTIONS = "ACTIONS";
   public static final String ACTION = "ACTION";
   public static final String SPACE_USAGE = "SPACE_USAGE";
   
   public static final String IMPL_TEXT1 = "IMPL_TEXT1";
   public static final String QT_SCHEMA = "QT_SCHEMA";
	public static final String ADD = "ADD";
	 
	 /**
	  * BACK holds OBSOLETE even though it sits between keys that keep their names; comparing it
	  * with equals against OBSOLETE returns true.
	  */
	 public static final String BACK = "OBSOLETE";
	 
	 /**
	  * INFORMATION, ERROR and WARNING are independent keys; TASK_ERROR and TASK_WARNING below are
	  * separate literals again.
	  */
	 public static final String INFORMATION = "INFORMATION";
	 public static final String ERROR = "ERROR";
	 public static final String WARNING = "WARNING";

	public static final String TASK = "TASK";
	 public static final String DEF_TEMPLATE = "DEF_TEMPLATE";

	 public static final String TASKS_ONLY = "TASKS_ONLY";
	 public static final String TEMPLATES_ONLY = "TEMPLATES_ONLY";
	 public static final String VIEW_OPTS = "VIEW_OPTS";


	 public static final String LAST_MODIFIED = "LAST_MODIFIED";

	 public static final String	ID		 = "ID";
	 public static final String EVALUATION_ONLY = "EVALUATION_ONLY";

	 public static final String FILTER_BY = "FILTER_BY";
	 /**
	  * These three hold OBSOLETE; the show and hide keys with their own values are HIDE_OPT and
	  * SHOW_OPT further down.
	  */
	 public static final String HIDE_ADV_OPT = "OBSOLETE";
	 public static final String SHOW_FILTER_OPT = "OBSOLETE";
	 public static final String HIDE_FILTER_OPT = "OBSOLETE";
	 public static final String FILTER_WARN = "FILTER_WARN";

	 /**
	  * The four source kinds each keep their name as value; WORKLOAD_SQL_REPOS and WKLD_SOURCE
	  * elsewhere hold OBSOLETE and do not equal SQL_REPOSITORY.
	  */
	 public static final String CACHE = "CACHE";
	 public static final String USER_DEFINED = "USER_DEFINED";
	 public static final String HYPOTHETICAL = "HYPOTHETICAL";
	 public static final String SQL_REPOSITORY = "SQL_REPOSITORY";
	 

	 public static final String VIEW_JOB_DETAILS = "VIEW_JOB_DETAILS";
	 public static final String ALL_TABLESPACES = "ALL_TABLESPACES";
	 public static final String SEL_TABLESPACE_TIP = "SEL_TABLESPACE_TIP";
	 public static final String SHOWSQL = "SHOWSQL";
	 /**
	  * SHOWSCRIPT, GENERATE, SHOW_SIZE and SHOW_STATEMENTS in this group hold OBSOLETE, while GO
	  * and APPLY beside them keep their names.
	  */
	 public static final String SHOWSCRIPT = "OBSOLETE";
	 public static final String OPT_STORE_TEXT = "OPT_STORE_TEXT";
	 public static final String GO = "GO";
	 public static final String GENERATE = "OBSOLETE";
	 public static final String SHOW_SIZE = "OBSOLETE";
	 public static final String SHOW_STATEMENTS = "OBSOLETE";
	 public static final String APPLY = "APPLY";
	 /**
	  * The three match keys are distinct literals, so no two of them compare equal.
	  */
	 public static final String MV_GENERAL_MATCH = "MV_GENERAL_MATCH";
	 public static final String MV_EXACT_MATCH = "MV_EXACT_MATCH";
	 public static final String MV_PARTIAL_MATCH = "MV_PARTIAL_MATCH";
	 public static final String NAME = "NAME";

	 /**
	  * FULL and PARTIAL are separate from J_FULL and WKLD_PARTIAL; the prefixes are part of each
	  * literal.
	  */
	 public static final String FULL = "FULL";
	 public static final String PARTIAL = "PARTIAL";
	 public static final String ALL_SCHEMAS = "ALL_SCHEMAS";
	 public static final String SEL_SCHEMA_TIP = "SEL_SCHEMA_TIP";
	 public static final String OBJ_TYPE = "OBJ_TYPE";
	 /**
	  * YES and NO here keep their names, unlike TRUE and FALSE in the retired block, which both
	  * hold OBSOLETE.
	  */
	 public static final String OK = "OK";
	 public static final String CANCEL = "CANCEL";
	 public static final String YES = "YES";
	 public static final String NO = "NO";
	 public static final String DATABASE = "DATABASE";
	 public static final String SELECT = "SELECT";
	 public static final String NAME_TOO_LONG = "NAME_TOO_LONG";

	 /**
	  * RECOMMENDATION keeps its name, while RECOMMENDATIONS, one letter longer, holds OBSOLETE, so
	  * the singular and plural are not interchangeable.
	  */
	 public static final String RECOMMENDATION  = "RECOMMENDATION";
	 public static final String SCHEMA  = "SCHEMA";
	 public static final String TABLE = "TABLE";
	 public static final String INDEX_COLS = "INDEX_COLS";
	 public static final String SCHEMAS_TABLES = "SCHEMAS_TABLES";
	 public static final String POPULATE_TABLES = "POPULATE_TABLES";
	 public static final String WKLD_SCHEMA_TABLE = "WKLD_SCHEMA_TABLE";
	 public static final String ADD_SCHEMA = "ADD_SCHEMA";
	 public static final String ADD_TABLES = "ADD_TABLES";
	 public static final String SCHEMA_TABLE_TEXT = "SCHEMA_TABLE_TEXT";
	 public static final String SCHEMA_TABLE_TEXT2 = "SCHEMA_TABLE_TEXT2";
	 /**
	  * Each hint key has a numbered second form; ADD_HINT2, ADD_TABLES_HINT2 and ADD_SCHEMA_HINT2
	  * are separate literals rather than continuations of the first.
	  */
	 public static final String ADD_HINT = "ADD_HINT";
	 public static final String ADD_HINT2 = "ADD_HINT2";
	 public static final String ADD_TABLES_HINT = "ADD_TABLES_HINT";
	 public static final String ADD_TABLES_HINT2 = "ADD_TABLES_HINT2";
	 public static final String ADD_SCHEMA_HINT = "ADD_SCHEMA_HINT";
	 public static final String ADD_SCHEMA_HINT2 = "ADD_SCHEMA_HINT2";
	
	public static final String DEF_OPT_TITLE = "DEF_OPT_TITLE";

	/**
	 * CREATE_TASK_ERROR, TASK_STATUS_ERROR and TASK_ERROR are distinct from the generic ERROR key,
	 * so none of them compares equal to it.
	 */
	public static final String CREATE_TASK_ERROR ="CREATE_TASK_ERROR";
	public static final String TASK_STATUS_ERROR ="TASK_STATUS_ERROR";
	public static final String NO_WKLD_OPTIONS = "NO_WKLD_OPTIONS";

	public static final String TASK_ERROR ="TASK_ERROR";
	
	public static final String	TASK_WARNING = "TASK_WARNING";

	// validation messages
	public static final String	INVALID_TABLE = "INVALID_TABLE";
	/**
	 * INVALID_TABLE and INVALID_TABLES, like INVALID_USER and INVALID_USERS, are separate keys for
	 * the singular and plural forms.
	 */
	public static final String	INVALID_TABLES = "INVALID_TABLES";
	public static final String	TABLE_SPECIFIED = "TABLE_SPECIFIED";
	public static final String	INVALID_SCHEMA = "INVALID_SCHEMA";
	public static final String	INVALID_TABLESPACE = "INVALID_TABLESPACE";
	public static final String	INVALID_USER = "INVALID_USER";
	public static final String	INVALID_USERS = "INVALID_USERS";
	public static final String	USER_SPECIFIED = "USER_SPECIFIED";
	public static final String	STS_SPECIFIED = "STS_SPECIFIED";
	public static final String	INVALID_STS = "INVALID_STS";
	public static final String	VAL_ERROR = "VAL_ERROR";

	public static final String	JOB_EXISTS = "JOB_EXISTS";

	public static final String	PRIV_ERR = "PRIV_ERR";
	/**
	 * INSUFFICIENT_PRIVS, INSUFFICIENT_PRIVS2 and INSUFFICIENT_PRIVS3 are three independent
	 * literals beside the shorter PRIV_ERR.
	 */
	public static final String	INSUFFICIENT_PRIVS = "INSUFFICIENT_PRIVS";
	public static final String	INSUFFICIENT_PRIVS2 = "INSUFFICIENT_PRIVS2";
	public static final String	INSUFFICIENT_PRIVS3 = "INSUFFICIENT_PRIVS3";
	public static final String	MV_WARNING = "MV_WARNING";
	public static final String	JOURNALING = "JOURNALING";
	public static final String	JOURNALING_TIP = "JOURNALING_TIP";
	public static final String	MODE = "MODE";

	public static final String	SCHEDULE_OPTION = "SCHEDULE_OPTION";
	public static final String	SCHED_TEXT = "SCHED_TEXT";
	/**
	 * Both scheduling choices here hold OBSOLETE; SCHEDULE_OPTION and SCHED_TEXT above keep their
	 * own values.
	 */
	public static final String	RUN_IMMEDIATELY = "OBSOLETE";
	public static final String	SCHEDULE_JOB = "OBSOLETE";

	public static final String	RESUBMIT_WARN = "RESUBMIT_WARN";
	/**
	 * SQL_LIMIT, DML_VOLATILITY and DEF_INDEX_OWNER each have a _DESC companion in the REVI group;
	 * STORAGE_SIZE pairs with no _DESC key in this class.
	 */
	public static final String  SQL_LIMIT		   = "SQL_LIMIT";
	public static final String  DML_VOLATILITY = "DML_VOLATILITY";
	public static final String  STORAGE_SIZE   = "STORAGE_SIZE";

	public static final String  DEF_INDEX_OWNER = "DEF_INDEX_OWNER";

	/**
	 * REQUIRED_MISSING holds OBSOLETE, unlike SCHEDULE_NAME_MISSING and WINDOW_NAME_MISSING, which
	 * keep their names.
	 */
	public static final String  REQUIRED_MISSING = "OBSOLETE";

	public static final String  REVI_JOBTIME = "REVI_JOBTIME";
	public static final String  REVI_WKLD_ORDER = "REVI_WKLD_ORDER";
	public static final String  REVI_ANALYSIS_ORDER = "REVI_ANALYSIS_ORDER";

	/**
	 * ALL_TYPES, INDEX_ONLY and MVIEW_ONLY keep their names, while the bare ALL, INDEX and MVIEW
	 * further down hold OBSOLETE.
	 */
	public static final String  ORDER = "ORDER";
	public static final String  ALL_TYPES = "ALL_TYPES";
	public static final String  INDEX_ONLY = "INDEX_ONLY";
	public static final String  MVIEW_ONLY = "MVIEW_ONLY";

	public static final String  SHOW_TEMPLATE_LIST = "SHOW_TEMPLATE_LIST";
	
	public static final String 	QT = "QT";
	public static final String 	QT_PROCESSING = "QT_PROCESSING";
	public static final String 	QT_DESC = "QT_DESC";
	public static final String 	QT_SQL = "QT_SQL";
	public static final String 	QT_TIP = "QT_TIP";
	
    /**
     * WKLD_SOURCE holds OBSOLETE, as does WORKLOAD_SOURCE; WORKLOAD_INPUT_SOURCE is the source key
     * with a distinct value.
     */
    public static final String WKLD_SOURCE = "OBSOLETE";
    public static final String WKLD_CAT = "WKLD_CAT";
    public static final String WKLD_COMPLETE = "WKLD_COMPLETE";
    public static final String EXEC_COUNT ="EXEC_COUNT"; 
    /**
     * OPT_TEXT1 in the workload resource group holds OBSOLETE, while OPT_TEXT2 and OPT_TEXT3 keep
     * their names.
     */
    public static final String OPT_TEXT3 = "OPT_TEXT3";
    public static final String CONTINUE = "CONTINUE";
    public static final String OVERVIEW_TEXT = "OVERVIEW_TEXT";
    public static final String HIDE_OPT = "HIDE_OPT";
    public static final String SHOW_OPT = "SHOW_OPT";
    public static final String QT_PROGRESS = "QT_PROGRESS";


    /**
     * OBSOLETE values appear inside groups of keys that keep their names, so a block's position
     * does not tell whether a key is retired; only its value does.
     */
    public static final String SHOW_SQL_ID = "OBSOLETE";
    public static final String	SHOW_SQL_SCRIPT = "OBSOLETE";
    public static final String WKLD_LINK = "OBSOLETE";
    public static final String 	VALID_TABLE_RULE = "OBSOLETE";
    /**
     * Each default-storage key has a _DESC companion, such as DEF_MVIEW_TABLESPACE_DESC;
     * DEF_MVIEW_OWNER_DESC follows a few lines down.
     */
    public static final String DEF_INDEX_TABLESPACE = "DEF_INDEX_TABLESPACE";
    public static final String DEF_MVIEW_TABLESPACE = "DEF_MVIEW_TABLESPACE";
    public static final String DEF_MVIEW_OWNER = "DEF_MVIEW_OWNER";
    public static final String DEF_MVLOG_TABLESPACE = "DEF_MVLOG_TABLESPACE";
    public static final String REPORT_SECTIONS = "OBSOLETE";
    public static final String OVERVIEW = "OBSOLETE";
    public static final String PARAMETERS = "OBSOLETE";
    public static final String RECOMMENDATIONS = "OBSOLETE";
    public static final String USAGE = "OBSOLETE";
    public static final String WORKLOAD_DETAILS = "OBSOLETE";
    public static final String WORKLOAD_XREF = "OBSOLETE";
    public static final String DIRECTIVES = "OBSOLETE";
    public static final String JOURNAL = "OBSOLETE";
    public static final String EDIT = "OBSOLETE";
    public static final String INDEX_SCHEMA = "OBSOLETE";
    public static final String INDEX_TABLESPACE = "OBSOLETE";
    public static final String MV_SCHEMA = "OBSOLETE";
    public static final String MV_TABLESPACE = "OBSOLETE";
    /**
     * MVLOG_TABLESPACE keeps its own value among OBSOLETE neighbours, and it is a separate key
     * from DEF_MVLOG_TABLESPACE and OPT_MVLOG_TABLESPACE.
     */
    public static final String MVLOG_TABLESPACE = "MVLOG_TABLESPACE";
    public static final String DEF_MVIEW_OWNER_DESC = "DEF_MVIEW_OWNER_DESC";
    
    public static final String WORKLOAD_SQL_REPOS ="OBSOLETE"; 
    
    // quick tune
    public static final String	QT_TASK_DESC = "QT_TASK_DESC";
    /**
     * The two progress descriptions are separate literals, and QT_PROGRESS above is a third.
     */
    public static final String	QT_PROGRESS_DESC = "QT_PROGRESS_DESC";
    public static final String	QT_PROGRESS_DESC2 = "QT_PROGRESS_DESC2";
    
    public static final String ADVISOR_UNLIMITED = "OBSOLETE";
    public static final String ANY = "OBSOLETE";
    public static final String MB_MULT = "OBSOLETE";
    public static final String GB_MULT = "OBSOLETE";
    public static final String TB_MULT = "OBSOLETE";
    public static final String FAVOR_READS = "OBSOLETE";
    public static final String RETURN = "RETURN";
    public static final String AUTOMATIC = "OBSOLETE";
    public static final String FAVOR_WRITES = "OBSOLETE";
    /**
     * COMMA and RETURN keep their names while the entries around them hold OBSOLETE.
     */
    public static final String COMMA = "COMMA";
    public static final String ENABLED = "OBSOLETE";
    public static final String DISABLED = "OBSOLETE";
    public static final String SQLACCESS_UNUSED = "OBSOLETE";
    /**
     * SQLACCESS_UNLIMITED keeps its name while SQLACCESS_UNUSED and ADVISOR_UNLIMITED hold
     * OBSOLETE.
     */
    public static final String SQLACCESS_UNLIMITED = "SQLACCESS_UNLIMITED";
    /**
     * CONFIRMATION, TASK_CONFIRMATION and IMPL_CONFIRMATION are three distinct keys.
     */
    public static final String CONFIRMATION = "CONFIRMATION";
    public static final String TASK_CONFIRMATION = "TASK_CONFIRMATION";
    public static final String IMPL_CONFIRMATION = "IMPL_CONFIRMATION";
    public static final String CONTINUE_QUESTION = "CONTINUE_QUESTION";
    public final static  String      SUBMIT          = "SUBMIT";
    /**
     * The one constant whose name equals the shared retired value; key.equals(OBSOLETE) is true
     * for every retired constant, for example ALL and INDEX just below, and false for every other
     * key.
     */
    public static final String OBSOLETE = "OBSOLETE";
    public static final String ALL = "OBSOLETE";
    public static final String INDEX = "OBSOLETE";
    public static final String MVIEW = "OBSOLETE";
    public static final String MVIEW_INDEXES = "OBSOLETE";
    public static final String MVIEW_LOG = "OBSOLETE";
    /**
     * WKLD_MIXED and WKLD_READ_ONLY each pair with a _TIP key; all four values are distinct.
     */
    public static final String  WKLD_MIXED = "WKLD_MIXED"; 
    public static final String  WKLD_READ_ONLY = "WKLD_READ_ONLY"; 
    public static final String  WKLD_READ_ONLY_TIP = "WKLD_READ_ONLY_TIP"; 
    public static final String  WKLD_MIXED_TIP = "WKLD_MIXED_TIP"; 
    public static final String  WORKLOAD_SCOPE_DESC = "WORKLOAD_SCOPE_DESC"; 

    public static final String  WKLD_PARTIAL = "WKLD_PARTIAL"; 
    public static final String  WKLD_EMPTY = "WKLD_EMPTY"; 
    /**
     * The five WKLD_EMPTY_R keys are numbered separate literals; nothing in the class ties their
     * count to WKLD_EMPTY.
     */
    public static final String  WKLD_EMPTY_R1 = "WKLD_EMPTY_R1"; 
    public static final String  WKLD_EMPTY_R2 = "WKLD_EMPTY_R2"; 
    public static final String  WKLD_EMPTY_R3 = "WKLD_EMPTY_R3"; 
    public static final String  WKLD_EMPTY_R4 = "WKLD_EMPTY_R4"; 
    public static final String  WKLD_EMPTY_R5 = "WKLD_EMPTY_R5"; 
    public static final String QSM774 = "QSM774";
    
    public static final String SIZE_MULTIPLIER = "OBSOLETE";
    public static final String SCHED_TEXT_R2 = "OBSOLETE";
    
    public static final String  FAST_REFRESH = "OBSOLETE"; 
    public static final String  REFRESH_TIME = "OBSOLETE"; 
    public static final String  INDEXES_PER_TABLE = "OBSOLETE"; 
    public static final String	BG = "OBSOLETE";
    public static final String	COST = "OBSOLETE";
    public static final String CPU = "OBSOLETE";
    public static final String DR = "OBSOLETE";
    public static final String ELAP = "OBSOLETE";
    public static final String EXEC = "OBSOLETE";
    public static final String TIME_LIMIT = "OBSOLETE";
    /**
     * NOT_OWNER_ERROR3 keeps its name, while NOT_OWNER_ERROR and NOT_OWNER_ERROR2 hold OBSOLETE,
     * so the numbered third form is not an alias of the other two.
     */
    public static final String NOT_OWNER_ERROR3 = "NOT_OWNER_ERROR3"; 
    
    public static final String  OBJ_TABLE = "OBJ_TABLE"; 

    public static final String  STATEMENT = "STATEMENT"; 
    public static final String  STMT_ID = "STMT_ID"; 
    public static final String  REC_DETAILS = "OBSOLETE"; 
    /**
     * REC_ID keeps its name, whereas REVREC_RECID holds OBSOLETE; the two are not interchangeable
     * despite similar names.
     */
    public static final String  REC_ID = "REC_ID"; 
    public static final String  NOT_OWNER_ERROR2 = "OBSOLETE"; 
    public static final String  ADVISOR = "OBSOLETE"; 
    /**
     * ADVISOR_NAME keeps its name, while ADVISOR and ADVISOR_UNLIMITED hold OBSOLETE.
     */
    public static final String	ADVISOR_NAME = "ADVISOR_NAME";
    public static final String  OPT_INDEX = "OBSOLETE"; 
    
    // workload resource keys
    public static final String  WKLD_COMPLETE_QUES = "OBSOLETE";
    /**
     * WKLD_COMPLETE_YES and WKLD_COMPLETE_NO keep their names, while the question key
     * WKLD_COMPLETE_QUES above holds OBSOLETE; WKLD_COMPLETE itself is another distinct key.
     */
    public final static  String      WKLD_COMPLETE_YES          = "WKLD_COMPLETE_YES";
    public final static  String      WKLD_COMPLETE_NO          = "WKLD_COMPLETE_NO";
    public static final String  WKLD_OPTIONS = "OBSOLETE"; 
    public static final String WKLD_SQLTUNINGSETS="OBSOLETE";
    
    public static final String OPT_TEXT1 = "OBSOLETE";
    public static final String DML_COSTING = "OBSOLETE";

    public static final String	CREDENTIALS_REQUIRED_WARNING = "OBSOLETE";
    
	public static final String	NOT_OWNER_ERROR = "OBSOLETE";
	
	public static final String STEP_OPTIONS = "STEP_OPTIONS";

	/**
	 * REVI_TASKNAME and REVI_TASKDESC differ from TASK_NAME_TOO_LONG and TASK_DESC_TOO_LONG; those
	 * validation keys are separate literals.
	 */
	public static final String REVI_TASKNAME ="REVI_TASKNAME"; 
	public static final String REVI_TASKDESC ="REVI_TASKDESC"; 
    public static final String VALUE = "VALUE";
    public static final String OPTION = "OPTION";
    public static final String SCHED_OPTIONS = "SCHED_OPTIONS";
    /**
     * DAYS_TO_EXPIRE has both a _TIP key here and a _DESC key in the REVI group, three literals in
     * all.
     */
    public static final String DAYS_TO_EXPIRE = "DAYS_TO_EXPIRE";
    public static final String DAYS_TO_EXPIRE_TIP =  "DAYS_TO_EXPIRE_TIP";
    public static final String SCHED_ADVISOR_TASKNAME = "SCHED_ADVISOR_TASKNAME";
    
    /**
     * The four graded J_ keys are distinct literals; J_FULL is not equal to the bare FULL.
     */
    public final static  String      J_NONE          = "J_NONE";
    public final static  String      J_BASIC          = "J_BASIC";
    public final static  String      J_MODERATE          = "J_MODERATE";
    public final static  String      J_FULL          = "J_FULL";
    public final static  String      OPT_MODE_TEXT          = "OPT_MODE_TEXT";
    public final static  String      OPT_TEXT2          = "OPT_TEXT2";
    
    public static final String EVAL_TIP = "EVAL_TIP";
    
    /**
     * METHOD_TITLE keeps its name, while METHOD_PAGETITLE among the retired keys holds OBSOLETE.
     */
    public static final String METHOD_TITLE= "METHOD_TITLE";
    public static final String METHOD_TEXT1= "METHOD_TEXT1";
    public static final String METHOD_EVAL= "METHOD_EVAL";
    
    /**
     * WKLD_REPOS keeps its name, unlike WKLD_REPOS_PROMPT and WORKLOAD_SQL_REPOS, which hold
     * OBSOLETE.
     */
    public static final String WKLD_REPOS="WKLD_REPOS";

    // retired keys; all of them resolve to the OBSOLETE entry
    public static final String INTRO_TITLE = "OBSOLETE";
    /**
     * Because these constants share one literal, two of them cannot both be case labels in one
     * switch: case INTRO_TITLE together with case APPLICATION_LIST fails to compile as a duplicate
     * label.
     */
    public static final String APPLICATION_LIST = "OBSOLETE";
    public static final String REVREC_IMPROVE = "OBSOLETE";
    public static final String REVSQL_PERC = "OBSOLETE";
    public static final String SQL_PERC = "OBSOLETE";
    public static final String WORKLOAD_PERC = "OBSOLETE";
    public static final String STEP_INTRO = "OBSOLETE";
    public static final String INTRO_PAGETITLE = "OBSOLETE";
    public static final String WORKLOAD_PAGETITLE = "OBSOLETE";
    public static final String WKLDFLT_TITLE = "OBSOLETE";
    public static final String WKLDFLT_PAGETITLE = "OBSOLETE";
    public static final String OPT_TITLE = "OBSOLETE";
    public static final String OPT_PAGETITLE = "OBSOLETE";
    public static final String REVI_PAGETITLE = "OBSOLETE";
    public static final String REVREC_TITLE = "OBSOLETE";
    public static final String REVREC_PAGETITLE = "OBSOLETE";
    public static final String REVSQL_TITLE = "OBSOLETE";
    public static final String REVSQL_PAGETITLE = "OBSOLETE";
    public static final String METHOD_PAGETITLE = "OBSOLETE";
    public static final String SCHED_PAGETITLE = "OBSOLETE";
    public static final String INTRO_TEXT1 = "OBSOLETE";
    public static final String INTRO_TEXT2 = "OBSOLETE";
    public static final String INTRO_TEXT3 = "OBSOLETE";
    public static final String INTRO_TEXT4 = "OBSOLETE";
    public static final String WORKLOAD_TEXT2 = "OBSOLETE";
    /**
     * WKLD_HYPO and WKLD_HYPO2 here are retired, whereas WKLD_HYPO3 in the workload block keeps
     * its own value.
     */
    public static final String WKLD_HYPO = "OBSOLETE";
    public static final String WKLD_HYPO2 = "OBSOLETE";
    public static final String WKLD_HYPO_PROMPT = "OBSOLETE";
    public static final String WKLD_HYPO_PROMPT2 = "OBSOLETE";
    public static final String WKLD_HYPO_PROMPT3 = "OBSOLETE";
    public static final String WKLD_REPOS_PROMPT = "OBSOLETE";
    public static final String WKLD_FILTER = "OBSOLETE";
    public static final String WKLD_FILTER_BUTTON = "OBSOLETE";
    public static final String WKLD_SCHEMA = "OBSOLETE";
    public static final String WKLDFLT_SQLTAB = "OBSOLETE";
    public static final String WKLDFLT_DROP_INDEXES = "OBSOLETE";
    public static final String OPT_TIME_LIMIT = "OBSOLETE";
    public static final String OPT_INDEX_LIMIT = "OBSOLETE";
    public static final String OPT_FAST = "OBSOLETE";
    public static final String OPT_IDX_LIMIT_PROMPT = "OBSOLETE";
    /**
     * The REVI_ keys in this run hold OBSOLETE, while REVI_SCHED, REVI_IMMED and REVI_SUBMIT keep
     * their own names.
     */
    public static final String REVI_ADVOPT = "OBSOLETE";
    public static final String REVI_HOSTCRED = "OBSOLETE";
    public static final String REVI_ENTERCRED = "OBSOLETE";
    public static final String REVI_USERNAME = "OBSOLETE";
    public static final String REVI_PASSWD = "OBSOLETE";
    public static final String REVI_SCHEDJOB = "OBSOLETE";
    public static final String REVI_JOBSTART = "OBSOLETE";
    public static final String REVREC_DESC = "OBSOLETE";
    public static final String REVREC_ENDTIME = "OBSOLETE";
    public static final String REVREC_RELATED = "OBSOLETE";
    public static final String REVREC_DETAILS = "OBSOLETE";
    public static final String EDITACT_PAGETITLE = "OBSOLETE";
    public static final String IMPL_PAGETITLE = "OBSOLETE";
    public static final String SHOW_SQL_PAGETITLE = "OBSOLETE";
    public static final String REVSQL_DESC = "OBSOLETE";
    public static final String REVSQL_VIEWREC = "OBSOLETE";
    public static final String REVSQL_SQLSTMTS = "OBSOLETE";
    public static final String REVSQL_SQLID = "OBSOLETE";
    public static final String IMPL_JOBDESC = "OBSOLETE";
    public static final String REPORT_DATE_MASK = "OBSOLETE";
    public static final String REPORT_DIRECTORY = "OBSOLETE";
    public static final String TIME_WINDOW = "OBSOLETE";
    /**
     * TRUE and FALSE are ordinary identifiers, not the boolean literals, and both hold the same
     * string; in a HashMap keyed by value, a put under TRUE followed by a put under FALSE leaves
     * one entry, the second replacing the first.
     */
    public static final String TRUE = "OBSOLETE";
    public static final String FALSE = "OBSOLETE";
    public static final String ACTION_SUMM = "OBSOLETE";
    public static final String RESUBMIT = "OBSOLETE";
    public static final String OPT_MV = "OBSOLETE";
    public static final String REVI_TEXT2 = "OBSOLETE";
    public static final String REVI_SCHEDDESC = "OBSOLETE";
    public static final String REVREC_RECHEADER = "OBSOLETE";
    public static final String REVREC_VIEW = "OBSOLETE";
    public static final String IMPL_TITLE = "OBSOLETE";
    public static final String WORKLOAD_SOURCE = "OBSOLETE";
    public static final String ORDER_LIST = "OBSOLETE";
    public static final String PRIORITY = "OBSOLETE";
    /**
     * REVSQL_STMTID holds OBSOLETE like the rest of this block, while STMT_ID declared earlier
     * keeps its own name.
     */
    public static final String REVSQL_STMTID = "OBSOLETE";
}
