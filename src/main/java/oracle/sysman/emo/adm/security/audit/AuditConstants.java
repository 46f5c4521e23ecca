/*
 * Shared names for the audit pages: keys for page data, table columns, sort criteria and beans,
 * tag values that tell item types apart, page destinations and menu IDs, and a few int codes.
 * Audit and AuditAttributes implement it so they can use these names unqualified.
 */
package oracle.sysman.emo.adm.security.audit;

public interface AuditConstants
{
  // General Constants
  public static final String S_PAGE_HEADER = "pageHeader";
  public static final String S_PAGE_TITLE = "pageTitle";
  public static final String S_PAGE_DESTINATION = "pageDestination";

  // Various Strings for columns
  public static final String S_USER_COL = "user";
  public static final String S_SCHEMA_COL = "schema";
  public static final String S_ONAME_COL = "oname";
  public static final String S_OTYPE_COL = "otype";
  /**
   * Same string as the context attribute "auditOptions" that AuditCommandHandler.getDeleteSQL
   * reads.
   */
  public static final String S_AUD_OPT_COL = "auditOptions";
  public static final String S_PROXY_COL = "proxy";
  public static final String S_PRIVILEGE_COL = "privilege";
  public static final String S_STATEMENT_COL = "statement";
  public static final String S_SUCCESS_COL = "success";
  public static final String S_FAILURE_COL = "failure";
  public static final String S_OBJECTS_COL = "objects";
  public static final String S_OBJECT_OWNER = "objectOwner";
  public static final String S_OBJECT_NAME = "objectName";
  /**
   * S_OBJECT_TYPE and TYPE_AUDIT_OBJECT hold the same string, "objectType".
   */
  public static final String S_OBJECT_TYPE = "objectType";
  public static final String S_EDIT_OBJ_ITEM_COL = "editAuditObj";
  public static final String S_PRIV_USER = "privUser";
  public static final String S_PRIV_PROXY = "privProxy";
  public static final String S_PRIV_PRIVILEGE = "privPrivilege";
  public static final String S_STMT_USER = "stmtUser";
  public static final String S_STMT_PROXY = "stmtProxy";
  public static final String S_STMT_OPTION = "stmtOption";
  public static final String S_EDIT_STMT_ITEM_COL = "editAuditStmt";

  // Criteria bean sort by column names
  public static final String S_SORT_USER_COL = "sortUserCol";
  /**
   * There is one sort key for each column above except the audit-options and objects columns,
   * which have none.
   */
  public static final String S_SORT_SCHEMA_COL = "sortSchemaCol";
  public static final String S_SORT_ONAME_COL = "sortONameCol";
  public static final String S_SORT_OTYPE_COL = "sortOTypeCol";
  public static final String S_SORT_STATEMENT_COL = "sortStatementCol";
  public static final String S_SORT_PROXY_COL = "sortProxyCol";
  public static final String S_SORT_PRIVILEGE_COL = "sortPrivilegeCol";
  public static final String S_SORT_SUCCESS_COL = "sortSuccessCol";
  public static final String S_SORT_FAILURE_COL = "sortFailureCol";

  // Bean Names
  public static final String AUDIT_STMT_ITEM_BEAN = "auditStatementItem";
  /**
   * Bean names come in pairs, an item bean and a data-source bean, for statements, objects,
   * privileges and default options.
   */
  public static final String AUDIT_OBJ_ITEM_BEAN = "auditObjectItem";
  public static final String AUDIT_PRIV_ITEM_BEAN = "auditPrivilegeItem";
  public static final String DEFAULT_AUDIT_ITEM_BEAN = "defaultAuditItem";
  public static final String AUDIT_STMT_DS_BEAN = "auditStmtsDS";
  public static final String AUDIT_OBJECT_DS_BEAN = "auditObjectsDS";
  public static final String AUDIT_PRIV_DS_BEAN = "auditPrivsDS";
  public static final String DEFAULT_AUDIT_DS_BEAN = "defaultAuditDS";
  public static final String NOAUDIT_TYPE = "noauditType";
  public static final String AUDIT_TYPE = "auditType";
  public static final String SUBTAB_INDEX = "subTabIndex";
  /**
   * Sub-tab indices are strings: privileges 0, objects 1, statements 2.
   */
  public static final String PRIV_SUBTAB_INDEX = "0";
  public static final String OBJ_SUBTAB_INDEX = "1";
  public static final String STMT_SUBTAB_INDEX = "2";

  // values for parameter passed to pages to distinguish the type of item.
  public static final String TYPE_AUDIT_STATEMENT = "statementType";
  /**
   * These tag values are what AuditCommandHandler.getDeleteSQLs compares "deleteObjectType"
   * against, written there as literals: the statement and privilege tags build the BY-user form,
   * the object tag the ON-object form.
   */
  public static final String TYPE_AUDIT_PRIVILEGE = "privilegeType";
  public static final String TYPE_AUDIT_OBJECT = "objectType";

  // Audit tab tags
  public static final String AUDIT_PRIVILEGE     = "auditPrivilege";
  public static final String AUDIT_ROLE          = "auditRole";
  public static final String ACCESS              = "ACCESS";
  public static final String SESSION             = "SESSION";
  /**
   * AuditAttributes starts its when field at this value, "both".
   */
  public static final String AUDIT_ATTR_BOTH     = "both";
  public static final String AUDIT_ATTR_SUCCESS  = "success";
  public static final String AUDIT_ATTR_FAILURE  = "failure";
  /**
   * These hold the same values as SESSION and ACCESS above, so either name gives an equal string;
   * AuditAttributes starts its session-or-access field at SESSION.
   */
  public static final String AUDIT_ATTR_SESSION  = "SESSION";
  public static final String AUDIT_ATTR_ACCESS   = "ACCESS";
  public static final String AUDIT_ATTR_BY_ALL   = "byAll";
  /**
   * AuditAttributes starts its user-or-proxy field at byUser.
   */
  public static final String AUDIT_ATTR_BY_USER  = "byUser";
  public static final String AUDIT_ATTR_BY_PROXY = "byProxy";

  // Strings for table conversion.
  public static final String S_SELECTED = "selected";
  public static final int S_BLOCK_SIZE_INT = 25;

  // Audit Destination
  public static final String AUDIT_DESTINATION =
                                 "/console/database/security/audit";
  // Audit Object Destination
  public static final String AUDIT_OBJ_DESTINATION =
                                 "/console/database/security/objectAudit";

  public static final String SELECTED_OPTIONS = "selectedOptions";
  public static final String ALL_OPTIONS = "allOptions";

  /**
   * Destinations carry a /console prefix; OBJ_AUDIT_DEST and AUDIT_OBJ_DESTINATION hold the same
   * path.
   */
  public static final String AUDIT_HOME_DEST =
                             "/console/database/security/auditHome";
  public static final String STMT_AUDIT_DEST =
                             "/console/database/security/statementAudit";
  public static final String OBJ_AUDIT_DEST =
                             "/console/database/security/objectAudit";
  public static final String PRIV_AUDIT_DEST =
                             "/console/database/security/privilegeAudit";
  public static final String DEF_AUDIT_DEST =
                             "/console/database/security/defaultAuditOptions";

  // Audit Descisions Page menu IDs
  public static final String AUDITED_STMTS_PAGE =
      "/database/security/audit/auditedStatementsPage";
  /**
   * Menu IDs have no /console prefix and share the /database/security/audit path that
   * Audit.getDestination passes to resolveURLPrefix.
   */
  public static final String AUDITED_OBJS_PAGE =
      "/database/security/audit/auditedObjectsPage";
  public static final String AUDITED_PRIVS_PAGE =
      "/database/security/audit/auditedPrivilegesPage";
  public static final String CREATE_AUDIT_STMT_PAGE =
      "/database/security/audit/createAuditStmtPage";
  public static final String CREATE_AUDIT_PRIV_PAGE =
      "/database/security/audit/createAuditPrivPage";
  public static final String CREATE_AUDIT_OBJ_PAGE =
      "/database/security/audit/createAuditObjPage";
  public static final String DEFAULT_AUDIT_OPTIONS_PAGE =
      "/database/security/audit/defaultAuditOptionsPage";
  public static final String DELETE_CONFIRMATION_PAGE =
      "/database/security/audit/deleteConfirmation";

  // Audit What modes
  public static final int CREATE_AUDIT_STMT = 0;
  /**
   * Create modes number statements 0, objects 1 and privileges 2. That order differs from the
   * sub-tab indices, so one set of numbers cannot stand in for the other.
   */
  public static final int CREATE_AUDIT_OBJ = 1;
  public static final int CREATE_AUDIT_PRIV = 2;

  // String used to constrcut key
  public static final String SELECTED_ITEMS_KEY = "selectedItemsKey";
  public static final String NOT_AUDITED_KEY_WORD = "-/-";

}
