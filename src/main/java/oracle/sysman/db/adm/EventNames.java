/*
 * Defines the string values that identify user actions (events) in the database console pages, as
 * public constants with no logic. Callers compare or send these exact, case-sensitive strings, so
 * changing a value changes the event a page sends or matches. Several values differ in spelling
 * from their constant names (for example SHOW_STORAGE_LAYOUT is "storageLayoutTab"), so code must
 * refer to the constant rather than rebuild the text from the name.
 */
package oracle.sysman.db.adm;

/**
 *  Holds event names used in the DB Web Console.
 */

public class EventNames
{
   /**
    * APPLY and REVERT form a pair of opposite form actions with distinct values.
    */
   public static final String APPLY = "apply";
   public static final String REVERT = "revert";

   public static final String GOTO = "goto";
   public static final String CREATE   = "create";
   public static final String CREATE_LIKE = "createLike";
   public static final String EDIT = "edit";
   public static final String CANCEL = "cancel";
   public static final String OK = "ok";
   public static final String FINISH = "finish";
   public static final String LAUNCH = "launch";
   public static final String REFRESH = "refresh";

   /**
    * DELETE and DO_DELETE are two separate events with values "delete" and "doDelete", so a
    * handler can tell the first delete request apart from the follow-up one by the value alone.
    */
   public static final String DELETE = "delete";
   public static final String DO_DELETE = "doDelete";

   public static final String COMPILE = "compile";
   public static final String SHOW_ERRORS = "showErrors";
   public static final String SHOW_SQL = "showSql";
   public static final String SORT = "sort";

   public static final String ADD = "add";
   public static final String INSERT = "insert";
   public static final String SELECT_SCHEMA = "selectSchema";
   public static final String SELECT_TABLESPACE = "selectTablespace";
   public static final String SELECT_VALUE = "selectValue";

   /**
    * The value "createOK" is also the value of ParameterNames.CREATE_OK, so the same text can
    * appear as both an event and a parameter name.
    */
   public static final String CREATE_OK = "createOK";
   public static final String GO = "go";
   public static final String OPERATIONS_GO = "operationsGo";
   public static final String OBJ_LINK = "objLink";
   public static final String ARRAY_LINK = "arrayLink";
   public static final String CLOB_LINK = "clobLink";

   public static final String VIEW = "view";
   public static final String SEARCH = "search";     
   public static final String SELECT_ON_SCHEMA = "selectOnSchema";	

   public static final String CREATE_INDEX = "createIndex";
   public static final String CREATE_TRIGGER = "createTrigger";
   public static final String CREATE_SYNONYM = "createSynonym";
   public static final String SHOW_DDL = "showDDL";
   public static final String OBJECT_PRIVILEGE = "objectPrivilege";
   public static final String GRANT_PRIVILEGE = "grantPrivilege";
   public static final String DISPLAY_CONTENTS = "displayContents";
   /**
    * The value "displayOnOptions" does not match the constant name; compare against the constant,
    * not a string built from the name.
    */
   public static final String DISPLAY_CONTENTS_ON_OPTION = "displayOnOptions";
   public static final String REFINE_QUERY  = "refineQuery";
   /**
    * The lock, unlock and expire-password events each have a second constant with a "do" prefix
    * ("dolockUser", "dounlockUser", "doexpirepasswd"). These are separate values and must be
    * matched exactly, including the all-lowercase "expirepasswd" and "showgrantees".
    */
   public static final String LOCK_USER= "lockUser";
   public static final String UNLOCK_USER= "unlockUser";
   public static final String EXPIREPASSWD= "expirepasswd";
   public static final String SHOW_GRANTEES = "showgrantees";
   public static final String DOLOCK_USER= "dolockUser";
   public static final String DOUNLOCK_USER= "dounlockUser";
   public static final String DOEXPIREPASSWD= "doexpirepasswd";
   public static final String TEST = "test";
   public static final String FINISH_SHOWSQL="finishShowSql";
   /**
    * The value "redisplay" is also used for ParameterNames.REDISPLAY.
    */
   public static final String REDISPLAY = "redisplay";
   public static final String TABGOTO = "tabgoto";
   public static final String COMPILECOMMIT = "compilecommit";
   public static final String LOADJAVA ="loadjava";
   public static final String DROPJAVA ="dropjava";
   public static final String GRANT_PERMISSION = "grantPermission";
   /**
    * The value is "storageLayoutTab", and FILE_INFO below is "fileInfoTab", so these two events
    * carry a "Tab" suffix that their constant names lack.
    */
   public static final String SHOW_STORAGE_LAYOUT="storageLayoutTab";
   public static final String SWITCH_DISPLAY_MODE="switchDisplayMode";
   public static final String FILE_INFO="fileInfoTab";
   public static final String REFRESH_MAP="refreshMap";
   public static final String DROP_MAP="dropMap";
   public static final String NO_SEARCH="noSearch";
   /**
    * The value is the full "switchObjectType", not the abbreviation used in the constant name.
    */
   public static final String SWITCH_OTYPE="switchObjectType";
   public static final String EXPLAIN="explain";
   public static final String EXPLAIN_REWRITE="explainRewrite";
   public static final String TUNE_MVIEW="tuneMView";
   public static final String ANALYZE="analyze";
}
