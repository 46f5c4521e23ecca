/*
 * Collects the string keys used by the scheduler global-attributes code: page paths, request and
 * page value names, and the attribute names the initializer recognises.
 */
package oracle.sysman.emo.adm.instance.scheduler;

public class AttributesConstants
{
    /**
     * PAGE_PATH ends in a slash, so a page name can be appended to it directly.
     */
    public static final String PAGE_PATH            = "database/instance/scheduler/";
    public static final String ATTRIBUTES_PAGE      = "attributes";

    public static final String CONFIRMATION         = "database/confirmation";
    public static final String SQL_PAGE             = "/database/showSQL";

    public static final String DEFAULT_BEAN         = "defaultBean";

    public static final String BUNDLE               = "bundle";
    public static final String DBOBJ_BUNDLE         = "DBObjectBundle";

    public static final String EVENT                = "event";
    //  Page values
    public static final String ATTR                 = "attr";
    public static final String VAL                  = "val";
    public static final String DES                  = "des";
    public static final String TITLE_TEXT           = "titleText";
    public static final String MSG_TEXT             = "mainText";
    public static final String ERRORS               = "errors";
    public static final String INFO                 = "info";
    public static final String SHOW_SQL             = "showSql";
    public static final String REVERT               = "revert";
    public static final String CANCEL               = "cancel";
    public static final String APPLY                = "apply";

    public static final String DO_LOAD              = "doLoad";
    //  Attribute cluster tag
    public static final String ATTR_LEN             = "aTab:length";
    public static final String ATAB_ATTR            = "aTab:attr:";

    /**
     * These are compared exactly against attribute_name values, so the case must match what the
     * database returns.
     */
    public static final String DEFAULT_TIMEZONE     = "DEFAULT_TIMEZONE";
    public static final String LOG_HISTORY          = "LOG_HISTORY";
    public static final String MAX_JOB_SLAVE_PROCESSES     = "MAX_JOB_SLAVE_PROCESSES";
}
