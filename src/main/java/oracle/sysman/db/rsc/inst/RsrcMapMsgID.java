/*
 * Holds the string keys that label the rows in each RsrcMapMsg bundle, the English one and the
 * translated ones, so all tables name a message through one shared constant. The value of each
 * constant spells its own name, and bundles match on that value. Renaming a constant therefore
 * leaves lookups unchanged. Editing a value renames the key in every table at once, because they
 * all refer to the constant. A new key needs a row at least in RsrcMapMsg, or getString for it
 * throws MissingResourceException.
 */
package oracle.sysman.db.rsc.inst;

/**
 * Message resource keys for creating resource group mappings.
 *
 *@see oracle.sysman.db.rsc.inst.RsrcMapMsg
 */
public class RsrcMapMsgID
{
   /**
    * These are compile-time constants, so javac inlines their values into any class that uses
    * them. A changed value reaches such a class only after that class is recompiled.
    */
   public static final String GENERAL                           = "GENERAL";
   public static final String VIEW                              = "VIEW";
   public static final String CONSUMER_GROUP_MAPPING = 
       "CONSUMER_GROUP_MAPPING";
   public static final String SESSION_LOGIN_ATTRIBUTE_MAPPING = 
       "SESSION_LOGIN_ATTRIBUTE_MAPPING";
   public static final String SESSION_RUNTIME_ATTRIBUTE_MAPPING = 
       "SESSION_RUNTIME_ATTRIBUTE_MAPPING";
   public static final String ATTRIBUTE_MAPPINGS = "ATTRIBUTE_MAPPINGS";
   public static final String CONSUMER_GROUP = "CONSUMER_GROUP";
   public static final String CONSUMER_GROUP_NAME = "CONSUMER_GROUP_NAME";
   public static final String AVAILABLE_USERS = "AVAILABLE_USERS";
   public static final String USER = "USER";
   public static final String ORACLE_USER_MAP = "ORACLE_USER_MAP";
   public static final String CLIENT_OS_USER_MAP = "CLIENT_OS_USER_MAP";
   public static final String CLIENT_PROGRAM_MAP = "CLIENT_PROGRAM_MAP";
   public static final String CLIENT_MACHINE_MAP = "CLIENT_MACHINE_MAP";
   public static final String SERVICE_NAME_MAP = "SERVICE_NAME_MAP";
   public static final String MODULE_NAME_MAP = "MODULE_NAME_MAP";
   public static final String MODULE_NAME_AND_ACTION_MAP = 
       "MODULE_NAME_AND_ACTION_MAP";
   public static final String EXPLICIT_MAP = "EXPLICIT_MAP";
   public static final String ORACLE_USER = "ORACLE_USER";
   public static final String CLIENT_OS_USER = "CLIENT_OS_USER";
   public static final String CLIENT_PROGRAM = "CLIENT_PROGRAM";
   public static final String CLIENT_MACHINE = "CLIENT_MACHINE";
   public static final String SERVICE_NAME = "SERVICE_NAME";
   public static final String MODULE_NAME = "MODULE_NAME";
   public static final String SERVICE_MODULE = "SERVICE_MODULE";
   public static final String MODULE_NAME_AND_ACTION = 
       "MODULE_NAME_AND_ACTION";
   public static final String SERVICE_MODULE_ACTION = "SERVICE_MODULE_ACTION";
   public static final String EXPLICIT = "EXPLICIT";
   public static final String PRIORITIES = "PRIORITIES";
   public static final String PRIORITY_REORDER_TEXT = "PRIORITY_REORDER_TEXT";
   public static final String EXPLICIT_PRIORITY_MSG = "EXPLICIT_PRIORITY_MSG";
   public static final String ADD = "ADD";
   public static final String REMOVE = "REMOVE";
   public static final String ADD_ROW = "ADD_ROW";
   public static final String MAP_MODIFIED_MSG = "MAP_MODIFIED_MSG";
   /**
    * Its texts and those of EMPTY_IN_COLUMN_MSG hold a {0} argument, so they read correctly only
    * after java.text.MessageFormat fills it. For example, MessageFormat.format("{0} column must
    * not contain duplicate values.", "User") gives "User column must not contain duplicate
    * values."
    */
   public static final String DUPLICATE_IN_COLUMN_MSG = 
       "DUPLICATE_IN_COLUMN_MSG";
   public static final String EMPTY_IN_COLUMN_MSG = "EMPTY_IN_COLUMN_MSG";
   /**
    * In each language table the three title keys share one leading text. The general and view
    * variants add the GENERAL or VIEW wording after a separator.
    */
   public static final String RSRC_GROUP_MAPPING_TITLE = 
       "RSRC_GROUP_MAPPING_TITLE";
   public static final String RSRC_GROUP_MAPPING_GENERAL_TITLE = 
       "RSRC_GROUP_MAPPING_GENERAL_TITLE";
   public static final String RSRC_GROUP_MAPPING_VIEW_TITLE = 
       "RSRC_GROUP_MAPPING_VIEW_TITLE";
   public static final String SERVICE_MODULE_MAP = "SERVICE_MODULE_MAP";
   public static final String SERVICE_MODULE_ACTION_MAP = 
       "SERVICE_MODULE_ACTION_MAP";
   public static final String ACTION_NAME = "ACTION_NAME";
   public static final String AVAILABLE_SERVICES = "AVAILABLE_SERVICES"; 

   /**
    * Its texts are full instructional sentences rather than short labels, so translations can run
    * much longer than the English.
    */
   public static final String RSRC_MAPPING_INSTR = "RSRC_MAPPING_INSTR";

}
