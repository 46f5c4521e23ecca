/*
 * Holds string constants for the Java schema controllers: page paths used as navigation results,
 * event names compared with the event parameter, request and cache keys, form field names and
 * message table keys. JavaClassController compares them with equals against request values and
 * uses them as attribute keys, so each value must match exactly what the pages send and read. The
 * class is package-private, so only this package can use them.
 */
package oracle.sysman.db.adm.schm;

class JavaSourceConstants {
  // View types
  public static final String DEFAULT_VIEWS = "/database/schema/javasource/javaSources";

  public static final String DEFAULT_VIEW = "/database/schema/javaSource";

  public static final String SCHEMA_OBJECT_SEARCH = "/database/schema/schemaObjectsSearch";

  // variables used for controller helpers

  public static final String GENERAL_PAGE = "/database/schema/java/javasource/generalPage";

  /**
   * Both a returned page path and the pageName value that onSubmitForm and getHelpTopic test to
   * pick the resolver bean and its help topic.
   */
  public static final String RESOLVERS_PAGE = "/database/schema/java/resolversPage";

  public static final String OPTIONS_PAGE = "/database/schema/java/javasource/options";

  public static final String VIEW_PAGE = "/database/schema/java/javasource/pageView";

  public static final String SELECT_SCHEMA_NAME = "/database/schema/selectSchemaPage";

  /**
   * Also compared with pageName, so a submit from this page with no event is treated as a resolver
   * schema refresh.
   */
  public static final String SELECT_RESOLVER_SCHEMA_NAME = "/database/schema/java/selectResolverSchemaPage";

  public static final String SELECT_OBJECT_TYPE_SCHEMA = "/database/schema/javasource/selectObjectSchemaPage";

  public static final String GET_OBJECT_TYPE = "getObjectType";

  public static final String GET_OBJECT_ATTRIBUTE = "getObjectAttribute";

  /**
   * Event names: the controller matches these two against the event parameter to open the schema
   * pickers.
   */
  public static final String SELECT_OBJ_TYPE_SCHEMA = "selectObjectTypeSchema";

  public static final String SELECT_SNAME = "selectSchemaName";

  public static final String SELECT_OBJECT_ATTRIBUTE = "ObjectAttributes:trailing:items";

  public static final String AVAIL_OBJECT_ATTRIBUTE = "ObjectAttributes:leading:items";

  /**
   * Used both as request attribute and as cache key for the schema picker link, which lets
   * setRequestAttributes restore it on later requests.
   */
  public static final String SELECT_SCHEMA_DEST = "selectSchemaDestination";

  public static final String SELECT_RESOLVER_SCHEMA_DEST = "selectResolverSchemaDestination";

  // Message keys
  public static final String TITLE_TEXT = "titleText";

  /**
   * Same "mainText" key that onSubmitForm fills and getBean reads when building the cancel URL.
   */
  public static final String MSG_TEXT = "mainText";

  public static final String MSG_TYPE = "messageType";

  // Form Field Names
  public static final String REPLACE = "replace";

  /**
   * Checkbox field names; the controller treats a parameter that is present as checked.
   */
  public static final String COMPILE = "compile";

  public static final String NOFORCE = "noForce";

  public static final String FORCE = "force";

  public static final String RESTRICTION = "restriction";

  public static final String USE_OID = "useOID";

  public static final String OBJECT_TYPE_NAME = "objectTypeName";

  public static final String MODE = "mode";

  // emomessages
  public static final String ERRORS = "errors";

  // Table Criteria List Buttons Events
  public static final String ADD_ROW = "addRow";

  public static final String ADD_ROW_LOADJAVA = "addRowLoadJava";

  public static final String ADD_ROW_DROPJAVA = "addRowDropJava";

  public static final String DELETE_ROW_LOADJAVA = "deleteRowLoadJava";

  public static final String DELETE_ROW_DROPJAVA = "deleteRowDropJava";

  // Drop JAva form variables
  public static final String RESOLVE_OPTIONS = "resolveOptions";

  // Load Java geenral options variables
  public static final String FORCE_LOAD_OPTION = "forceLoadOption";

  public static final String GRANT_EXECUTE_LOAD_OPTION = "grantExecuteLoadOption";

  public static final String CREATE_SYNONYM_LOAD_OPTION = "createSynonymLoadOption";

  public static final String DROP_SYNONYM_LOAD_OPTION = "dropCreatedSynonymOption";

  public static final String OTHER_OPTIONS_LOAD_OPTION = "otherOptionsLoadOption";

  // The mode for the java class page
  public static final String CREATE_MODE = "createMode";

  public static final String EDIT_MODE = "editMode";

  public static final String VIEW_MODE = "viewMode";

  // The message types for javascript alerts
  public static final String ERROR_TYPE = "error";

  public static final String INFO_TYPE = "info";

  public static final String TRUE = "true";

  // Object type names
  public static final String VIEW_NAME_TYPE = "javasourceNameType";

  public static final String SCHEMA_NAME_TYPE = "schemaNameType";

  public static final String QUERY_TEXT_TYPE = "queryTextType";

  public static final String VIEW_ERROR = "javasourceError";
}
