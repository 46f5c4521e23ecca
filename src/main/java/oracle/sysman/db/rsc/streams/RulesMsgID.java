/*
 * Declares the string keys under which the streams rule pages look up their text in the localized
 * bundles. Each constant's value is spelled exactly like its name, so a key seen in a bundle
 * lookup matches the identifier in source. RulesMsg_de and RulesMsg_es build their tables from
 * these constants rather than from literals, which keeps the key spelling in one place.
 */
package oracle.sysman.db.rsc.streams;

/**
 * Holds only static final String fields, which Java treats as compile-time constants and copies
 * into each class that reads them. A class compiled against an earlier value keeps that value
 * until it is recompiled, so changing a value here means rebuilding the bundles and their callers
 * together.
 */
public class RulesMsgID
{
    /**
     * EDIT_POSITIVE_RS and EDIT_NEGATIVE_RS are distinct keys, but both bundles give them the same
     * title, so either rule set gets an identical heading unless one translation is changed.
     */
    public static final String EDIT_POSITIVE_RS = "EDIT_POSITIVE_RS";
    public static final String EDIT_NEGATIVE_RS = "EDIT_NEGATIVE_RS";
    public static final String RS_DEFINITION = "RS_DEFINITION";
    public static final String NAME = "NAME";
    public static final String OWNER = "OWNER";
    public static final String RULE_TYPE = "RULE_TYPE";
    public static final String STREAMS_RULE_TYPE = "STREAMS_RULE_TYPE";
    public static final String OBJECT = "OBJECT";
    public static final String EVALUATION_CTX = "EVALUATION_CTX";
    public static final String REMOVE = "REMOVE";
    public static final String DELETE = "DELETE";
    public static final String SELECT = "SELECT";
    public static final String RULE_SET = "RULE_SET";
    /**
     * The text under this key has two placeholders: in both bundles {0} is where the rule's name
     * goes and {1} is where the rule set's name goes, so callers must pass the arguments in that
     * order.
     */
    public static final String RULE_DROP_CONFIRMATION = "RULE_DROP_CONFIRMATION";
    public static final String RULE_DELETE_CONFIRMATION = "RULE_DELETE_CONFIRMATION";
    public static final String CONFIRMATION = "CONFIRMATION";    
    public static final String EDIT_RULE = "EDIT_RULE";
    public static final String RULE_NAME = "RULE_NAME";
    public static final String RULE_CONDITION = "RULE_CONDITION";
    public static final String ASSOCIATED_TRANSFORMATION = "ASSOCIATED_TRANSFORMATION";
    public static final String ADD = "ADD";
    public static final String CREATE = "CREATE";
    public static final String EDIT = "EDIT";
    public static final String ADD_RULES = "ADD_RULES";  
    public static final String CREATE_RULE = "CREATE_RULE";
    public static final String CREATE_RULES = "CREATE_RULES"; 
    public static final String GLOBAL_RULE = "GLOBAL_RULE";
    public static final String GLOBAL_RULE_DEF = "GLOBAL_RULE_DEF";
    public static final String SCHEMA_RULE = "SCHEMA_RULE";
    public static final String SCHEMA_RULE_DEF = "SCHEMA_RULE_DEF";
    public static final String TABLE_RULE = "TABLE_RULE";
    public static final String TABLE_RULE_DEF = "TABLE_RULE_DEF";
    public static final String SUBSET_RULE = "SUBSET_RULE";
    public static final String SUBSET_RULE_DEF = "SUBSET_RULE_DEF";    
    public static final String MESG_PROP_RULE = "MESG_PROP_RULE";
    public static final String MESG_PROP_RULE_DEF = "MESG_PROP_RULE_DEF";
    public static final String MESG_RULE = "MESG_RULE";
    public static final String MESG_RULE_DEF = "MESG_RULE_DEF";
    public static final String CANCEL = "CANCEL";
    public static final String OK = "OK";
    public static final String BELONGS_TO_RULE_SET = "BELONGS_TO_RULE_SET";
    public static final String ADD_USER_DEFINED_CONDITION = "ADD_USER_DEFINED_CONDITION";
    public static final String REM_DEL_RULE_TIP = "REM_DEL_RULE_TIP";
    public static final String YES = "YES";
    public static final String NO = "NO";
    /**
     * REMOVE_SUC_MSG, DELETE_SUC_MSG and RULE_EDIT_SUC each carry one {0} placeholder for the rule
     * name, while the other success keys have none.
     */
    public static final String REMOVE_SUC_MSG = "REMOVE_SUC_MSG";
    public static final String RULE_SUC = "RULE_SUC";
    public static final String DELETE_SUC_MSG = "DELETE_SUC_MSG";
    public static final String NO_ITEMS_FOUND = "NO_ITEMS_FOUND";
    public static final String RULE_SUMMARY = "RULE_SUMMARY";
    public static final String SCHEMA_SUMMARY = "SCHEMA_SUMMARY";
    /**
     * Both bundles map GLOBAL, SCHEMA and TABLE to the uppercase word itself, so the same text
     * comes back whatever the locale. The _SK keys below carry the translated, mixed-case labels.
     */
    public static final String GLOBAL = "GLOBAL";   
    public static final String SCHEMA = "SCHEMA";
    public static final String SN = "SN";
    public static final String TN = "TN";
    public static final String TABLE = "TABLE";
    public static final String OP_TYPE = "OP_TYPE";
    public static final String DML_CHNG = "DML_CHNG";
    public static final String DDL_CHNG = "DDL_CHNG";
    public static final String UDC = "UDC"; 
    public static final String CREATE_USER_DEF_RULES = "CREATE_USER_DEF_RULES"; 
    public static final String RELATED_LINKS = "RELATED_LINKS";   
    /**
     * There is one creation-success key for each rule kind named by the _RULE keys above.
     * ADD_RULE_SUC instead reports rules added to an existing set.
     */
    public static final String GLOBAL_RULE_SUC = "GLOBAL_RULE_SUC";    
    public static final String SCHEMA_RULE_SUC = "SCHEMA_RULE_SUC"; 
    public static final String TABLE_RULE_SUC = "TABLE_RULE_SUC"; 
    public static final String MESG_PROP_RULE_SUC = "MESG_PROP_RULE_SUC";
    public static final String MESG_RULE_SUC = "MESG_RULE_SUC"; 
    public static final String SUBSET_RULE_SUC = "SUBSET_RULE_SUC";
    public static final String ADD_RULE_SUC = "ADD_RULE_SUC";
    public static final String RULE_EDIT_SUC = "RULE_EDIT_SUC"; 
    public static final String RULE_NOT_UPDATED = "RULE_NOT_UPDATED";
    public static final String ERROR = "ERROR"; 
    public static final String SCHEMA_SEARCH_MSG = "SCHEMA_SEARCH_MSG";
    public static final String MT = "MT";
    public static final String RC = "RC";
    public static final String MESG_RULE_DEFINITION = "MESG_RULE_DEFINITION";
    public static final String MESG_PROP_RULE_DEFINITION = "MESG_PROP_RULE_DEFINITION";
    public static final String MISSING_MESG_TYPE = "MISSING_MESG_TYPE";
    /**
     * MISSING_RULE_COND and NO_RULE_CONDITION are separate keys with identical text in both
     * bundles.
     */
    public static final String MISSING_RULE_COND = "MISSING_RULE_COND";
    public static final String SUBSET_COND = "SUBSET_COND";
    public static final String ASSC_TRANS = "ASSC_TRANS";
    public static final String PLSQL_FUNC = "PLSQL_FUNC";
    public static final String TRANS_TIP = "TRANS_TIP";
    public static final String SHOW_ALL_SK = "SHOW_ALL_SK";
    public static final String SCHEMA_SK = "SCHEMA_SK";
    public static final String TABLE_SK = "TABLE_SK";
    public static final String GLOBAL_SK = "GLOBAL_SK";
    public static final String NO_RULE_CONDITION = "NO_RULE_CONDITION";
    public static final String UPDATE_MSG = "UPDATE_MSG";
    /**
     * A key added here also needs a row in each locale's contents table. Otherwise a lookup under
     * it goes to the parent bundle, if getBundle set one, or else throws MissingResourceException.
     */
    public static final String INVALID_FUNC = "INVALID_FUNC";
}
