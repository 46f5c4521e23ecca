/*
 * Defines named string constants that serve as message IDs for the advisor task pages: titles,
 * column labels, search filters, action buttons, warning and confirmation texts, operation codes,
 * errors, task states and default-parameter settings. The class holds no state and no methods, so
 * it needs no instance and no call order. Nearly every value equals its field name. Because each
 * field is a compile-time constant, Java copies the value into every class that refers to it, so
 * changing a value takes effect only after those classes are recompiled.
 */
package oracle.sysman.db.rsc.inst;

public class AdvisorTasksMsgID
{ 
   public static final String ALL_ADVISOR_TASKS = "ALL_ADVISOR_TASKS";
   public static final String ADVISORY_CENTRAL = "ADVISORY_CENTRAL";
   public static final String SEARCH_DESC = "SEARCH_DESC";
   public static final String ADVISORS = "ADVISORS";
   public static final String ADVISOR_TASKS = "ADVISOR_TASKS";
   public static final String SEARCH = "SEARCH";
   public static final String RESULT = "RESULT";
   /**
    * The value drops the final S of the field name, so anything that looks this ID up sees
    * ADVISOR_DEFAULT_SETTING, and a message entry keyed by the field name would not match.
    */
   public final static String ADVISOR_DEFAULT_SETTINGS = "ADVISOR_DEFAULT_SETTING"; 
   public static final String DATA_RETRIEVED = "DATA_RETRIEVED";
   
   /**
    * Column and field labels for a listed task: type, name, instance number, owner, status, timing
    * and expiry.
    */
   public static final String ADVISORY_TYPE = "ADVISORY_TYPE";
   public static final String NAME = "NAME";
   public static final String INST_NUM = "INST_NUM";   
   public static final String DESCRIPTION = "DESCRIPTION";
   public static final String USER = "USER";
   public static final String STATUS = "STATUS";
   public static final String START_TIME = "START_TIME";
   public static final String END_TIME = "END_TIME";
   public static final String EXPIRES_IN = "EXPIRES_IN";
   public static final String DAYS = "DAYS";
   public static final String NO_ITEM_FOUND = "NO_ITEM_FOUND";
   public static final String ADVISORY_TYPE_LABEL = "ADVISORY_TYPE_LABEL";
   public static final String ALL_TYPES = "ALL_TYPES";
   public static final String TASK_NAME_LABEL = "TASK_NAME_LABEL";
   /**
    * Choices for limiting which runs are shown: the last run, the last 24 hours, the last 7 days,
    * or all runs.
    */
   public static final String ADVISOR_RUNS = "ADVISOR_RUNS";	
   public static final String LAST_RUN = "LAST_RUN";
   public static final String LAST_24_HOURS = "LAST_24_HOURS";
   public static final String LAST_7_DAYS = "LAST_7_DAYS";
   public static final String ALL = "ALL";
   /**
    * Labels for the actions a user can pick on a selected task, plus the button that submits the
    * choice.
    */
   public static final String ACTION_LABEL = "ACTION_LABEL";
   public static final String VIEW_BTN = "VIEW_BTN";   
   public static final String VIEW_RESULT_BTN = "VIEW_RESULT_BTN";
   public static final String EDIT_BTN = "EDIT_BTN";
   public static final String DELETE_BTN = "DELETE_BTN";
   public static final String CREATE_LIKE = "CREATE_LIKE";   
   public static final String RESCHEDULE = "RESCHEDULE";   
   public static final String INTERRUPT = "INTERRUPT";
   public static final String CANCEL = "CANCEL";
   public static final String RESET = "RESET";
   public static final String CHANGE_EXPIRATION = "CHANGE_EXPIRATION";
   public static final String GO_BTN = "GO_BTN";
   /**
    * Each warning ID here has a matching confirmation ID below, except that change expiration has
    * only a confirmation.
    */
   public static final String DELETE_WARNING_MSG = "DELETE_WARNING_MSG";
   public static final String INTERRUPT_WARNING_MSG = "INTERRUPT_WARNING_MSG";
   public static final String CANCEL_WARNING_MSG = "CANCEL_WARNING_MSG";
   public static final String RESET_WARNING_MSG = "RESET_WARNING_MSG";
   public static final String RESCHEDULE_WARNING_MSG = "RESCHEDULE_WARNING_MSG";
   public static final String DELETE_CONFIRM_MSG = "DELETE_CONFIRM_MSG";
   public static final String INTERRUPT_CONFIRM_MSG = "INTERRUPT_CONFIRM_MSG";
   public static final String CANCEL_CONFIRM_MSG = "CANCEL_CONFIRM_MSG";
   public static final String RESET_CONFIRM_MSG = "RESET_CONFIRM_MSG";
   public static final String CHANGE_EXPIRATION_CONFIRM_MSG = "CHANGE_EXPIRATION_CONFIRM_MSG";
   public static final String RESCHEDULE_CONFIRM_MSG = "RESCHEDULE_CONFIRM_MSG";
   /**
    * Operation codes that name the chosen action; most pair with a button label above through the
    * shared prefix before the _OP or _BTN suffix.
    */
   public static final String DELETE_OP = "DELETE_OP";
   public static final String INTERRUPT_OP = "INTERRUPT_OP";
   public static final String CANCEL_OP = "CANCEL_OP";
   public static final String RESET_OP = "RESET_OP";
   public static final String EDIT_OP = "EDIT_OP";
   public static final String VIEW_OP = "VIEW_OP";
   public static final String VIEW_RESULT_OP = "VIEW_RESULT_OP";
   public static final String CREATE_LIKE_OP = "CREATE_LIKE_OP";   
   public static final String RESCHEDULE_OP = "RESCHEDULE_OP";
   public static final String CHANGE_EXPIRATION_OP = "CHANGE_EXPIRATION_OP";
   /**
    * Error and notice IDs shown when an action can't go ahead, for example a task the user does
    * not own, a task that is not running, or no selection.
    */
   public static final String NOT_OWNER_ERROR = "NOT_OWNER_ERROR";
   public static final String TASK_NOT_RUNNING_ERROR = "TASK_NOT_RUNNING_ERROR";
   public static final String RESCHEDULE_INVALID = "RESCHEDULE_INVALID";
   public static final String MUST_RESET = "MUST_RESET";
   public static final String NOT_SUPPORTED_OP = "NOT_SUPPORTED_OP";
   public static final String INVALID_VALUE = "INVALID_VALUE";
   public static final String NO_SELECTION_ERROR = "NO_SELECTION_ERROR";
   public static final String RESCHEDULE_PAGE = "RESCHEDULE_PAGE";
   public static final String CHANGE_EXPIRATION_PAGE = "CHANGE_EXPIRATION_PAGE";
   public static final String EXPIRES_IN_LABEL = "EXPIRES_IN_LABEL";
   /**
    * Task states a listed task can be shown with, from creation through scheduling and running to
    * one of the end states, plus job-level failure and stop.
    */
   public static final String CREATED = "CREATED";
   public static final String SCHEDULED = "SCHEDULED";
   public static final String RUNNING = "RUNNING";
   public static final String INTERRUPTED = "INTERRUPTED";
   public static final String CANCELLED = "CANCELLED";
   public static final String COMPLETED = "COMPLETED";		
   public static final String ERROR = "ERROR";
   public static final String JOB_FAILED = "JOB_FAILED";
   public static final String JOB_STOPPED = "JOB_STOPPED";
   /**
    * Scope and advisor names; GLOBAL sits with the memory and MTTR advisor entries.
    */
   public static final String GLOBAL = "GLOBAL"; 
   public static final String MEMORY_ADVISOR = "MEMORY_ADVISOR";
   public static final String MTTR_ADVISOR = "MTTR_ADVISOR";
   /**
    * Labels for the detail view of one task: tuning mode, time limit, status, running time in
    * seconds, error and the scheduling job with its start and end.
    */
   public static final String TUNING_MODE = "TUNING_MODE";      
   public static final String TIME_LIMIT = "TIME_LIMIT";
   public static final String TASK_STATUS = "TASK_STATUS";
   public static final String RUNNING_TIME = "RUNNING_TIME";
   public static final String SECONDS = "SECONDS";
   public static final String TASK_ERROR = "TASK_ERROR";
   public static final String SCHED_JOB = "SCHED_JOB";
   public static final String STARTED   ="STARTED";
   public static final String ENDED = "ENDED";	
   public static final String RUNNING_TASK_INVALID_OP ="RUNNING_TASK_INVALID_OP";
   /**
    * IDs for changing defaults across tasks: the default expiration and, for ADDM tasks, the
    * expected DB I/O value, with their descriptions, confirmations and results.
    */
   public static final String CHANGE_DEFAULT_EXPIRATION ="CHANGE_DEFAULT_EXPIRATION"; 
   public static final String SET_DEFAULT_EXPIRATION_DESC ="SET_DEFAULT_EXPIRATION_DESC";
   public static final String CHANGE_DEFAULT_EXPIRATION_CONFIRM ="CHANGE_DEFAULT_EXPIRATION_CONFIRM";
   public static final String EXPIRED = "EXPIRED";   
   public static final String DURATION = "DURATION";
   public static final String CHANGE_GLOBAL_PARAMETERS = "CHANGE_GLOBAL_PARAMETERS";
   public static final String ALL_TASK_PARAMETERS = "ALL_TASK_PARAMETERS";
   public static final String ADDM_TASK_PARAMETERS = "ADDM_TASK_PARAMETERS";
   public static final String DBIO_EXPECTED = "DBIO_EXPECTED";
   public static final String SET_DBIO_EXPECTED_DESC ="SET_DBIO_EXPECTED_DESC";
   public static final String CHANGE_DEFAULT_DBIO_EXPECTED_CONFIRM = "CHANGE_DEFAULT_DBIO_EXPECTED_CONFIRM";
   public static final String NO_DEF_PARAM_CHANGE_MESSAGE = "NO_DEF_PARAM_CHANGE_MESSAGE";
   public static final String CHANGE_DEFAULT_PARAMETERS_SUCCESSFUL = "CHANGE_DEFAULT_PARAMETERS_SUCCESSFUL";
   /**
    * The value spells INSTNACE where the field name has INSTANCE, so the string used as the ID
    * differs from the field name and any entry keyed on it must use the value exactly as written.
    */
   public static final String REMOTE_INSTANCE_NOT_AVAILABLE = "REMOTE_INSTNACE_NOT_AVAILABLE";   
   /**
    * Two privilege warning IDs exist, one with an R2 suffix and one without; the code here does
    * not say which one a page picks.
    */
   public static final String INSUFFICIENT_PRIVS_WARNING_R2 = "INSUFFICIENT_PRIVS_WARNING_R2";
   public static final String INSUFFICIENT_PRIVS_WARNING = "INSUFFICIENT_PRIVS_WARNING";
   public static final String NO_EXEC_WR_PRIV = "NO_EXEC_WR_PRIV";
   public static final String SEARCH_HINT = "SEARCH_HINT";
   
}
