/*
 * Defines the message keys for the recovery catalog text bundle as String constants whose values
 * equal their own names, so CatalogMsgID.REGISTER is the string "REGISTER". CatalogMsg uses these
 * constants as the keys of its table, and callers pass them to the bundle's getString. Lookup
 * matches the string value, not the field name. Renaming a field is harmless, but changing a value
 * breaks any bundle row or translation still keyed by the old string. Java copies constant String
 * values into the classes that use them, so those classes must be rebuilt after a value changes.
 */
package oracle.sysman.db.rsc.rec;

/**
 * Holds only constants. Nothing here checks that the values are distinct, so two fields with the
 * same value would share one bundle row.
 */
public class CatalogMsgID
{
  public static final String RECOVERY_CATALOG = "RECOVERY_CATALOG";
  public static final String CATALOG_INFO = "CATALOG_INFO";
  public static final String SCHEDULE  = "SCHEDULE";
  public static final String STATUS = "STATUS";

  /**
   * Keys for the outcome texts of register, unregister and resynchronize, plus a title and a
   * message for when the target's DB_KEY cannot be read from the catalog.
   */
  public static final String RC_ERROR_TITLE = "RC_ERROR_TITLE";
  public static final String NO_DB_KEY_ERROR = "NO_DB_KEY_ERROR";
  public static final String UNREGISTER_SUCCESS = "UNREGISTER_SUCCESS";
  public static final String REGISTER_SUCCESS  = "REGISTER_SUCCESS";
  public static final String RESYNC_SUCCESS = "RESYNC_SUCCESS";

  public static final String CONNECT_STR = "CONNECT_STR";
  public static final String VALIDATE_CATALOG = "VALIDATE_CATALOG";
  public static final String REGISTER = "REGISTER";
  public static final String UNREGISTER = "UNREGISTER";
  public static final String RESYNC = "RESYNC";
  public static final String CLEAR_SETTINGS = "CLEAR_SETTINGS";

  /**
   * Keys for choosing where RMAN metadata is kept. REPOS_OPTION1_LABEL reads "Use Control File",
   * and the RMAN_RECORDS keys label and explain the number of days records stay in the control
   * file.
   */
  public static final String REPOS_INTRO1  = "REPOS_INTRO1";
  public static final String REPOS_INTRO2  = "REPOS_INTRO2";
  public static final String REPOS_OPTION1_LABEL = "REPOS_OPTION1_LABEL";
  public static final String RMAN_RECORDS_LABEL = "RMAN_RECORDS_LABEL";
  public static final String RMAN_RECORDS_TIP = "RMAN_RECORDS_TIP";

  public static final String REPOS_OPTION2_LABEL = "REPOS_OPTION2_LABEL";
  public static final String RECOVERY_CATALOG_LABEL = "RECOVERY_CATALOG_LABEL";
  public static final String RECOVERY_CATALOG_ADD = "RECOVERY_CATALOG_ADD";
  public static final String CREDS_TIP = "CREDS_TIP";

  /**
   * Confirmation and error keys. Despite their numbers, the REPOS_OPTION1_CONFIRM texts concern
   * switching to a recovery catalog, and the REPOS_OPTION2_CONFIRM texts concern switching to the
   * control file. REPOS_OPTION1_CONFIRM1 takes the catalog as {0}. The _AUTO and _REG texts take
   * the database as {0} and the catalog as {1}.
   */
  public static final String REPOS_OPTION1_CONFIRM1 = "REPOS_OPTION1_CONFIRM1";
  public static final String REPOS_OPTION1_CONFIRM_AUTO  = "REPOS_OPTION1_CONFIRM_AUTO";
  public static final String REPOS_OPTION1_CONFIRM_REG = "REPOS_OPTION1_CONFIRM_REG";
  public static final String REPOS_OPTION2_CONFIRM1 = "REPOS_OPTION2_CONFIRM1";
  public static final String REPOS_OPTION2_CONFIRM2 = "REPOS_OPTION2_CONFIRM2";
  public static final String OPERATION_NOCAT_ERROR = "OPERATION_NOCAT_ERROR";
  public static final String REGISTER_ERROR  = "REGISTER_ERROR";
  public static final String UNREGISTER_ERROR = "UNREGISTER_ERROR";
  public static final String RESYNC_ERROR = "RESYNC_ERROR";
  public static final String NO_CATALOGS_DROPLIST  = "NO_CATALOGS_DROPLIST";
  public static final String SCHEMA_AND_VERSION_ERROR = "SCHEMA_AND_VERSION_ERROR";

  public static final String REGISTER_INTRO  = "REGISTER_INTRO";
  public static final String UNREGISTER_INTRO = "UNREGISTER_INTRO";
  public static final String RESYNC_INTRO = "RESYNC_INTRO";

  /**
   * Keys for the catalog list and its empty-list texts; NO_CATALOGS_DROPLIST, in the group above,
   * is the parenthesised variant of the same notice.
   */
  public static final String CATALOG_LIST = "CATALOG_LIST";
  public static final String LIST_INTRO = "LIST_INTRO";
  public static final String NO_CATALOGS_ITEMS = "NO_CATALOGS_ITEMS";
  public static final String NO_CATALOGS_INFO  = "NO_CATALOGS_INFO";


  public static final String TABLE_COL_NAME = "TABLE_COL_NAME";
  public static final String TABLE_COL_TYPE = "TABLE_COL_TYPE";
  public static final String TABLE_COL_VERSION = "TABLE_COL_VERSION";
  public static final String TABLE_COL_HOST = "TABLE_COL_HOST";
  public static final String TABLE_COL_HOST_CLUSTER = "TABLE_COL_HOST_CLUSTER";
  public static final String TABLE_COL_REC_USER = "TABLE_COL_REC_USER";
  public static final String TABLE_COL_REC_VER = "TABLE_COL_REC_VER";
  public static final String TABLE_COL_REG_COUNT = "TABLE_COL_REG_COUNT";
  public static final String TABLE_ACTION_ADD = "TABLE_ACTION_ADD";
  public static final String TABLE_ACTION_REMOVE = "TABLE_ACTION_REMOVE";
  public static final String TABLE_ACTION_UPGRADE = "TABLE_ACTION_UPGRADE";
  public static final String TABLE_ACTION_EDIT  = "TABLE_ACTION_EDIT";

  public static final String ADD_SUCCESS  = "ADD_SUCCESS";
  public static final String ADD_ERROR   = "ADD_ERROR";
  public static final String EDIT_SUCCESS = "EDIT_SUCCESS";
  public static final String EDIT_ERROR = "EDIT_ERROR";
  public static final String REMOVE_SUCCESS = "REMOVE_SUCCESS";
  public static final String REMOVE_ERROR = "REMOVE_ERROR";
  public static final String UPGRADE_SUCCESS = "UPGRADE_SUCCESS";
  public static final String UPGRADE_ERROR  = "UPGRADE_ERROR";

  /**
   * Keys for the add steps: database, credentials, user and review. Each step has a _TITLE key,
   * and every step except the database step has a _FUNC short name. ADD_FINISH maps to "Finish".
   * ROLE_RECOVERY_CATALOG_OWNER and PRIV_CREATE_TYPE map to the literal role and privilege names
   * listed on the review step.
   */
  public static final String ADD_DATABASE_TITLE  = "ADD_DATABASE_TITLE";
  public static final String ADD_DATABASE_INTRODB = "ADD_DATABASE_INTRODB";
  public static final String ADD_DATABASE_INTROGC  = "ADD_DATABASE_INTROGC";
  public static final String ADD_DATABASE_INTRO2 = "ADD_DATABASE_INTRO2";
  public static final String ADD_DATABASE_SEL_TARGET = "ADD_DATABASE_SEL_TARGET";
  public static final String ADD_DATABASE_TARGET = "ADD_DATABASE_TARGET";
  public static final String ADD_DATABASE_SEL_NONTARGET = "ADD_DATABASE_SEL_NONTARGET";
  public static final String ADD_CREDS_TITLE = "ADD_CREDS_TITLE";
  public static final String ADD_CREDS_FUNC = "ADD_CREDS_FUNC";
  public static final String ADD_CREDS_INTRO  = "ADD_CREDS_INTRO";
  public static final String ADD_CREDS_HOST_INTRO  = "ADD_CREDS_HOST_INTRO";
  public static final String ADD_CREDS_HOST_TIP = "ADD_CREDS_HOST_TIP";
  public static final String ADD_CREDS_DB_INTRO  = "ADD_CREDS_DB_INTRO";
  public static final String ADD_USER_TITLE = "ADD_USER_TITLE";
  public static final String ADD_USER_FUNC = "ADD_USER_FUNC";
  public static final String ADD_USER_INTRO = "ADD_USER_INTRO";
  public static final String ADD_REVIEW_TITLE  = "ADD_REVIEW_TITLE";
  public static final String ADD_REVIEW_FUNC = "ADD_REVIEW_FUNC";
  public static final String ADD_REVIEW_INTRO1 = "ADD_REVIEW_INTRO1";
  public static final String ADD_REVIEW_DATABASE = "ADD_REVIEW_DATABASE";
  public static final String ADD_REVIEW_USER  = "ADD_REVIEW_USER";
  public static final String ADD_FINISH = "ADD_FINISH";
  public static final String ADD_REVIEW_ADD_ROLE  = "ADD_REVIEW_ADD_ROLE";
  public static final String ADD_REVIEW_ADD_PRIV = "ADD_REVIEW_ADD_PRIV";
  public static final String ROLE_RECOVERY_CATALOG_OWNER = "ROLE_RECOVERY_CATALOG_OWNER";
  public static final String PRIV_CREATE_TYPE  = "PRIV_CREATE_TYPE";
  /**
   * Edit has only step titles keyed here; its other texts have no EDIT_ counterparts.
   */
  public static final String EDIT_DATABASE_TITLE = "EDIT_DATABASE_TITLE";
  public static final String EDIT_CREDS_TITLE = "EDIT_CREDS_TITLE";
  public static final String EDIT_USER_TITLE = "EDIT_USER_TITLE";
  public static final String EDIT_REVIEW_TITLE = "EDIT_REVIEW_TITLE";

  /**
   * REMOVE_DROP_CATALOG_TIP warns that dropping the schema affects every registered database.
   */
  public static final String REMOVE_TITLE  = "REMOVE_TITLE";
  public static final String REMOVE_INTRO = "REMOVE_INTRO";
  public static final String REMOVE_DROP_CATALOG_CHECK = "REMOVE_DROP_CATALOG_CHECK";
  public static final String REMOVE_DROP_CATALOG_TIP = "REMOVE_DROP_CATALOG_TIP";
  public static final String REMOVE_CREDS_HOST_INTRO = "REMOVE_CREDS_HOST_INTRO";

  public static final String UPGRADE_TITLE = "UPGRADE_TITLE";
  public static final String UPGRADE_INTRO = "UPGRADE_INTRO";
  public static final String UPGRADE_CREDS_HOST_INTRO = "UPGRADE_CREDS_HOST_INTRO";

  public static final String SELECT_USER_TITLE = "SELECT_USER_TITLE";
  public static final String SELECT_USER_OBJECT = "SELECT_USER_OBJECT";
  public static final String SELECT_USER_SEARCH_ITEM = "SELECT_USER_SEARCH_ITEM";
  public static final String MSG_NO_ITEMS_FOUND = "MSG_NO_ITEMS_FOUND";

  /**
   * Three keys each for the add and drop progress texts: title, header and message.
   */
  public static final String PP_TITLE_ADD  = "PP_TITLE_ADD";
  public static final String PP_HEADER_ADD = "PP_HEADER_ADD";
  public static final String PP_MESSAGE_ADD = "PP_MESSAGE_ADD";
  public static final String PP_TITLE_REMOVE  = "PP_TITLE_REMOVE";
  public static final String PP_HEADER_REMOVE = "PP_HEADER_REMOVE";
  public static final String PP_MESSAGE_REMOVE = "PP_MESSAGE_REMOVE";

  public static final String NOT_AVAILABLE = "NOT_AVAILABLE";

  /**
   * Text and header for the warning about registering a database that is already registered in a
   * recovery catalog; the text ends with a question.
   */
  public static final String WARNING_MAIN_TEXT = "WARNING_MAIN_TEXT";
  public static final String WARNING_HEADER  = "WARNING_HEADER";

  /**
   * Its text takes the primary database name as {0} and wraps it in doubled single quotes, which
   * MessageFormat renders as one quote each.
   */
  public static final String RC_SETTINGS_ERROR_FOR_PHY_STBY  = "RC_SETTINGS_ERROR_FOR_PHY_STBY";
  
}
