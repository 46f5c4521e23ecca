/*
 * Defines the string keys under which the initialization-parameter screens look up their display
 * text in the InitParametersMsg resource bundle. Each constant's value is the same text as its own
 * field name, so a key reads the same in the bundle table as in calling code. Java forbids two
 * fields of one class from sharing a name, so no two keys here can be equal. The bundle's rows
 * refer to these constants rather than repeating literals, which keeps each key spelled one way in
 * both classes.
 */
package oracle.sysman.db.rsc.inst;

/**
 * Holds only public static final String fields initialized from literals, so they are compile-time
 * constants that the Java compiler copies into every class that reads them. A changed value does
 * not reach callers that were already compiled until they are recompiled. It must also still match
 * the key used in InitParametersMsg and in any translated bundle.
 */
public class InitParametersMsgID
{
    /**
     * Keys from here to SEARCHDESC label columns, buttons, modes and page titles; looking up NAME
     * in InitParametersMsg returns "Name" and VALUE returns "Value".
     */
    public static final String NAME                 = "NAME";
    public static final String VALUE                = "VALUE";
    public static final String COMMENTS             = "COMMENTS";
    public static final String TYPE                 = "TYPE";
    /**
     * The text stored for this key is "Modified" rather than "Default", so the key names the
     * column while the bundle decides its heading.
     */
    public static final String DEFAULT              = "DEFAULT";
    public static final String DYNAMIC              = "DYNAMIC";
    /**
     * Shares the display text "Category" with CATEGORY_HEADER_LABEL, but the two are separate
     * keys, so either row can change without affecting the other.
     */
    public static final String CATEGORY             = "CATEGORY";
    public static final String INSTANCE             = "INSTANCE";
    public static final String CONSTRAINT           = "CONSTRAINT";
    public static final String BASIC                = "BASIC";
    public static final String HELP                 = "HELP";
    public static final String SHOWSQL              = "SHOWSQL";
    public static final String REVERT               = "REVERT";
    public static final String APPLY                = "APPLY";
    public static final String GO                   = "GO";
    public static final String CANCEL               = "CANCEL";
    public static final String OK                   = "OK";
    public static final String TRYAGAIN             = "TRYAGAIN";
    public static final String SHOWNAVIGATION       = "SHOWNAVIGATION";
    public static final String SHOWALL              = "SHOWALL";
    public static final String ADD                  = "ADD";
    public static final String RESET                = "RESET";
    public static final String GENINITORA           = "GENINITORA";
    public static final String YES                  = "YES";
    public static final String NO                   = "NO";
    public static final String ALL                  = "ALL";
    public static final String SAVE_TO_FILE         = "SAVE_TO_FILE";
    /**
     * RUNNING and CONFIGURED name the two views of parameter values, shown as "Current" and
     * "SPFile", and each has a description key right after it.
     */
    public static final String RUNNING              = "RUNNING";
    public static final String RUNNINGDESC          = "RUNNINGDESC";
    public static final String CONFIGURED           = "CONFIGURED";
    public static final String CONFIGUREDDESC       = "CONFIGUREDDESC";
    public static final String INITPARAMETERSTITLE  = "INITPARAMETERSTITLE";
    public static final String CONFIRMATIONTITLE    = "CONFIRMATIONTITLE";
    public static final String RELATEDLINKSTITLE    = "RELATEDLINKSTITLE"; 
    public static final String GENERATEDINITORA     = "GENERATEDINITORA"; 
    public static final String INITPARAMCHGHISLINK  = "INITPARAMCHGHISLINK";
    public static final String INITPARAMHISLINK     = "INITPARAMHISLINK";
    public static final String SEARCHLABEL          = "SEARCHLABEL";
    public static final String SEARCHDESC           = "SEARCHDESC";

    public static final String UNSPECIFIED          = "UNSPECIFIED";
    public static final String SQLERROR             = "SQLERROR";   
    public static final String SQLERRORMSG          = "SQLERRORMSG";   
    public static final String WARNING              = "WARNING"; 
    public static final String RESTARTDBMSG         = "RESTARTDBMSG";
    public static final String UPDATE               = "UPDATE";
    /**
     * No row in InitParametersMsg uses this key, so getString with it succeeds only if another
     * bundle in the lookup chain supplies it; otherwise ResourceBundle throws
     * MissingResourceException.
     */
    public static final String DBRESTARTEDMSG       = "DBRESTARTEDMSG";
    public static final String CHANGEMADEMSG        = "CHANGEMADEMSG";
    public static final String NOCHANGEMSG          = "NOCHANGEMSG";
    public static final String NOTSYSDBAMSG         = "NOTSYSDBAMSG";
    public static final String SYSOPERERROR         = "SYSOPERERROR";
    public static final String SYSOPERERRORMSG      = "SYSOPERERRORMSG";
    public static final String SPFILETORUNNINGMSG   = "SPFILETORUNNINGMSG";
    public static final String RUNNINGTOSPFILEMSG   = "RUNNINGTOSPFILEMSG";
    public static final String CHANGESTATICMSG      = "CHANGESTATICMSG";
    public static final String ADDERROR             = "ADDERROR";
    /**
     * The text for ISREADONLYMSG and IDENTICALMSG, like RESETSUCMSG below, begins with a space and
     * has no subject, so it reads as the end of a sentence that follows other text such as a
     * parameter name.
     */
    public static final String ISREADONLYMSG        = "ISREADONLYMSG"; 
    public static final String IDENTICALMSG         = "IDENTICALMSG";    
    public static final String DMLLOCKSMSG          = "DMLLOCKSMSG"; 
    public static final String RESETERROR           = "RESETERROR"; 
    public static final String RESETERRORMSGPROMPT  = "RESETERRORMSGPROMPT"; 
    public static final String RESETSUCMSG          = "RESETSUCMSG";
    public static final String REVERTTITLE          = "REVERTTITLE";
    public static final String REVERTMSG            = "REVERTMSG"; 
    public static final String VALIDATIONERROR      = "VALIDATIONERROR"; 
    /**
     * The three VLDERR keys hold validation phrases; VLDERR_DUPENT maps to the bare fragment
     * "duplicate entries", with no capital letter or full stop.
     */
    public static final String VLDERR_UNIQUEEACHINST= "VLDERR_UNIQUEEACHINST";    
    public static final String VLDERR_DUPENT        = "VLDERR_DUPENT";
    public static final String VLDERR_UNIQUEACROSSINST = "VLDERR_UNIQUEACROSSINST"; 
    public static final String DATABASEERROR        = "DATABASEERROR";
    /**
     * The value repeats the field name letter for letter, so a lookup by literal string must use
     * exactly this spelling.
     */
    public static final String NOPARAMETESRFOUND    = "NOPARAMETESRFOUND";  
    public static final String SEARCH_REVISIONS     = "SEARCH_REVISIONS";
    public static final String SEARCH_LATEST_VALUES = "SEARCH_LATEST_VALUES"; 
    public static final String RESET_PARAM_TIP      = "RESET_PARAM_TIP";   
    public static final String TIP                  = "TIP";
    public static final String SHOW_ADVANCED        = "SHOW_ADVANCED";
    public static final String TIME                 = "TIME";
    public static final String OLD_VALUE            = "OLD_VALUE";
    public static final String NEW_VALUE            = "NEW_VALUE";
    public static final String REVISIONS            = "REVISIONS";
    /**
     * The text for this key is "Initialization Parameter History: {0}"; formatted with
     * java.text.MessageFormat and the argument "processes", it reads "Initialization Parameter
     * History: processes".
     */
    public static final String INIT_HISTORY_TITLE   = "INIT_HISTORY_TITLE";
    public static final String MISMATCH_MSG         = "MISMATCH_MSG";
    public static final String NOSQLCHANGE          = "NOSQLCHANGE";
    public static final String DBRESTARTPROMPT      = "DBRESTARTPROMPT";
    public static final String DBEXCEPTIONPROMPT    = "DBEXCEPTIONPROMPT";
    public static final String ERR_RESET_ON_STAR    = "ERR_RESET_ON_STAR";
    public static final String RAC_CONSTRAINT_WARNING   = "RAC_CONSTRAINT_WARNING";


    /**
     * Category keys follow, one per group of parameters. The trailing comments numbered 00 to 43
     * match those on the rows of InitParametersMsg, so the two lists can be checked against each
     * other line by line. The bundle itself never uses these numbers, since lookup is by key.
     */
    public static final String CATEGORY_POOL                      = "CATEGORY_POOL";     /* 00 */
    public static final String CATEGORY_CURSORS_N_LIBCACHE        = "CATEGORY_CURSORS_N_LIBCACHE";   /* 01 */
    public static final String CATEGORY_PROCESSES_N_SESSIONS      = "CATEGORY_PROCESSES_N_SESSIONS";   /* 02 */
    public static final String CATEGORY_PARALLEL_QUERIES          = "CATEGORY_PARALLEL_QUERIES";   /* 03 */
    public static final String CATEGORY_TXN_ROLLBACK              = "CATEGORY_TXN_ROLLBACK";   /* 04 */
    public static final String CATEGORY_LOCKS                     = "CATEGORY_LOCKS";   /* 05 */
    public static final String CATEGORY_CACHE_N_IO                = "CATEGORY_CACHE_N_IO";   /* 06 */
    public static final String CATEGORY_REDO_RECOVERY_CTRLFILE    = "CATEGORY_REDO_RECOVERY_CTRLFILE";   /* 07 */
    public static final String CATEGORY_ARCHIVE                   = "CATEGORY_ARCHIVE";   /* 08 */
    public static final String CATEGORY_BKUP_RESTORE              = "CATEGORY_BKUP_RESTORE";   /* 09 */
    public static final String CATEGORY_STANDBY_DB                = "CATEGORY_STANDBY_DB";   /* 10 */
    public static final String CATEGORY_OPTIMIZER                 = "CATEGORY_OPTIMIZER";   /* 11 */
    public static final String CATEGORY_SORT_N_HASH               = "CATEGORY_SORT_N_HASH";   /* 12 */
    public static final String CATEGORY_SEQUENCES                 = "CATEGORY_SEQUENCES";   /* 13 */
    public static final String CATEGORY_OBJECTS                   = "CATEGORY_OBJECTS";   /* 14 */
    public static final String CATEGORY_MTS                       = "CATEGORY_MTS";   /* 15 */
    public static final String CATEGORY_PLSQL                     = "CATEGORY_PLSQL";   /* 16 */
    public static final String CATEGORY_LICENSE_LIMITS            = "CATEGORY_LICENSE_LIMITS";   /* 17 */
    public static final String CATEGORY_SEC_N_AUDIT               = "CATEGORY_SEC_N_AUDIT";   /* 18 */
    public static final String CATEGORY_NLS                       = "CATEGORY_NLS";   /* 19 */
    public static final String CATEGORY_OPS                       = "CATEGORY_OPS";   /* 20 */
    public static final String CATEGORY_DISTRIBUTED               = "CATEGORY_DISTRIBUTED";   /* 21 */
    public static final String CATEGORY_JOB_QUEUES                = "CATEGORY_JOB_QUEUES";   /* 22 */
    public static final String CATEGORY_ANSI                      = "CATEGORY_ANSI";   /* 23 */
    public static final String CATEGORY_MIGRATION                 = "CATEGORY_MIGRATION";   /* 24 */
    public static final String CATEGORY_DUMP_STATISTICS           = "CATEGORY_DUMP_STATISTICS";   /* 25 */
    public static final String CATEGORY_NWK_REG                   = "CATEGORY_NWK_REG";   /* 26 */
    public static final String CATEGORY_MEMORY                    = "CATEGORY_MEMORY";   /* 27 */
    public static final String CATEGORY_SMU                       = "CATEGORY_SMU";   /* 28 */
    public static final String CATEGORY_FILE_CONFIGURATION        = "CATEGORY_FILE_CONFIGURATION";   /* 29 */
    public static final String CATEGORY_SGA_MEMORY                = "CATEGORY_SGA_MEMORY";   /* 30 */
    public static final String CATEGORY_RESOURCE_MANAGER          = "CATEGORY_RESOURCE_MANAGER";   /* 31 */
    /**
     * Kept apart from CATEGORY_REDO_RECOVERY_CTRLFILE at 07: the two keys show "Redo log, Recovery
     * and Control File" and "Redo Log and Recovery".
     */
    public static final String CATEGORY_REDO_LOG_N_RECOVERY       = "CATEGORY_REDO_LOG_N_RECOVERY";   /* 32 */
    public static final String CATEGORY_SORT_HASH_N_BITMAP_INDEXES       = "CATEGORY_SORT_HASH_N_BITMAP_INDEXES";   /* 33 */
    public static final String CATEGORY_TRANSACTIONS              = "CATEGORY_TRANSACTIONS";   /* 34 */
    public static final String CATEGORY_DATABASE_ID               = "CATEGORY_DATABASE_ID";   /* 35 */
    public static final String CATEGORY_INSTANCE_ID               = "CATEGORY_INSTANCE_ID";   /* 36 */
    public static final String CATEGORY_MISC                      = "CATEGORY_MISC";   /* 37 */
    /**
     * Its text, "Category", is a heading word rather than the name of a parameter group like its
     * neighbours.
     */
    public static final String CATEGORY_HEADER_LABEL              = "CATEGORY_HEADER_LABEL";   /* 38 */
    public static final String CATEGORY_SHARED_SERVER             = "CATEGORY_SHARED_SERVER";   /* 39 */
    public static final String CATEGORY_STREAMS                   = "CATEGORY_STREAMS";   /* 40 */
    public static final String CATEGORY_MAIL                      = "CATEGORY_MAIL";   /* 41 */
    public static final String CATEGORY_DATA_GUARD                = "CATEGORY_DATA_GUARD";   /* 42 */
    /**
     * Last numbered category, 43. A new category needs a key here and a row with the same key in
     * InitParametersMsg, or getString throws MissingResourceException for it.
     */
    public static final String CATEGORY_AUTO_STORAGE                = "CATEGORY_AUTO_STORAGE";   /* 43 */
}
