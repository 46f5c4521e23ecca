/*
 * Supplies the English display text for the recovery catalog screens as a Java resource bundle.
 * Each row pairs a key constant from CatalogMsgID with the string shown to users.
 * ResourceBundle.getBundle loads the class by its fully qualified name. On the first lookup,
 * ListResourceBundle calls getContents and builds its lookup map from the pairs, and getString
 * then returns the text for a key. Some strings hold numbered placeholders such as {0} and {1},
 * which callers fill in before display, so arguments must be supplied in the order the numbers
 * give.
 */
package oracle.sysman.db.rsc.rec;

import java.util.ListResourceBundle;

/**
 * Extending ListResourceBundle means the class only has to provide key/value pairs; lookup, key
 * enumeration and parent fallback come from the library. getBundle creates the bundle through the
 * implicit public no-argument constructor, so adding only constructors that take parameters would
 * stop it from loading. Under the standard naming rule, a translation would be a sibling class
 * such as CatalogMsg_fr with the same keys. getBundle picks it for a matching locale and falls
 * back to this class for any key it lacks, because this base bundle becomes its parent.
 */
public class CatalogMsg extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this when it builds its lookup map. It returns the static table
   * itself, so every instance serves the same pairs. The library requires each key to be a String
   * and each key and value to be non-null. A null in either throws NullPointerException when the
   * map is built on first lookup, not when this class loads. If the same key appeared in two rows,
   * the later row would silently replace the earlier one.
   */
  public Object[][] getContents() {
    return contents;
  }
  
  /**
   * Row order has no effect on lookup. Keys come from CatalogMsgID constants rather than literals,
   * so a misspelled key fails to compile. A key with no row here makes getString throw
   * MissingResourceException at run time. Example: getString(CatalogMsgID.REGISTER) looks up the
   * string "REGISTER" and returns "Register Database". Formatted with MessageFormat and the
   * arguments sales and rcat, REPOS_OPTION1_CONFIRM_AUTO becomes "Database sales will be
   * automatically registered with rcat catalog." Under MessageFormat, the doubled single quotes in
   * the last row each render as one quote.
   */
  static final Object[][] contents = {
    {CatalogMsgID.RECOVERY_CATALOG,                  "Recovery Catalog Settings"},

    {CatalogMsgID.CATALOG_INFO,                      "Catalog Information"},
    
    {CatalogMsgID.SCHEDULE,                          "Schedule"},

    {CatalogMsgID.STATUS,                            "Status"},

    {CatalogMsgID.RC_ERROR_TITLE,                    "Incorrect Recovery Catalog Information"},
    {CatalogMsgID.NO_DB_KEY_ERROR,                   "Unable to obtain target DB_KEY from recovery catalog."},
    {CatalogMsgID.UNREGISTER_SUCCESS,                "The target database has been unregistered from the recovery catalog."},
    {CatalogMsgID.REGISTER_SUCCESS,                  "The target database has been registered in the recovery catalog."},
    {CatalogMsgID.RESYNC_SUCCESS,                    "The recovery catalog has been resynchronized with the target database."},
    {CatalogMsgID.CONNECT_STR,                       "TNS Descriptor"},
    {CatalogMsgID.VALIDATE_CATALOG,                  "Validate Recovery Catalog"},
    {CatalogMsgID.REGISTER,                          "Register Database"},
    {CatalogMsgID.UNREGISTER,                        "Unregister Database"},
    {CatalogMsgID.RESYNC,                            "Resynchronize Catalog"},
    {CatalogMsgID.CLEAR_SETTINGS,                    "Clear Recovery Catalog Settings"},
    

    //use control file
    {CatalogMsgID.REPOS_INTRO1,                      "The Recovery Manager (RMAN) repository is a collection of metadata about the target database that is used by backup and recovery operations. The information can be stored in the control file or in a recovery catalog - a schema in a separate database that can hold information for one or more databases."},
    {CatalogMsgID.REPOS_INTRO2,                      "If you select a recovery catalog for which this database is not registered, the database will automatically be registered when you click OK."},
    {CatalogMsgID.REPOS_OPTION1_LABEL,               "Use Control File"},
    {CatalogMsgID.RMAN_RECORDS_LABEL,                "Keep RMAN Records (days)"},
    {CatalogMsgID.RMAN_RECORDS_TIP,                  "Specify how long to keep RMAN records in the control file before they can be reused."},


    //use recovery catalog
    {CatalogMsgID.REPOS_OPTION2_LABEL,               "Use Recovery Catalog"},
    {CatalogMsgID.RECOVERY_CATALOG_LABEL,            "Recovery Catalog"},
    {CatalogMsgID.RECOVERY_CATALOG_ADD,              "Add Recovery Catalog"},
    {CatalogMsgID.CREDS_TIP,                         "Host username and password is required if your database is not registered with the selected catalog."},

    {CatalogMsgID.REPOS_OPTION1_CONFIRM1,            "Are you sure you want to use recovery catalog {0}?"},
    {CatalogMsgID.REPOS_OPTION1_CONFIRM_AUTO,        "Database {0} will be automatically registered with {1} catalog."},
    {CatalogMsgID.REPOS_OPTION1_CONFIRM_REG,         "Database {0} is already registered with {1} catalog."},
    {CatalogMsgID.REPOS_OPTION2_CONFIRM1,            "Are you sure you want to use the control file rather than the recovery catalog for recovery and backup operations?"},
    {CatalogMsgID.REPOS_OPTION2_CONFIRM2,            "Enterprise Manager will retain the recovery catalog information for later use should you choose to re-enable use of the recovery catalog."},
    {CatalogMsgID.OPERATION_NOCAT_ERROR,             "The operation cannot be performed because there are no recovery catalogs configured. If you have an existing catalog or would like to create a new catalog to use with this database, click Recovery Catalogs below."},
    {CatalogMsgID.REGISTER_ERROR,                    "An error has occurred while trying to register the database."},
    {CatalogMsgID.UNREGISTER_ERROR,                  "An error has occurred while trying to unregister the database"},
    {CatalogMsgID.RESYNC_ERROR,                      "An error has occurred while trying to resynchronize the recovery catalog."},
    {CatalogMsgID.NO_CATALOGS_DROPLIST,              "(No recovery catalogs configured.)"},
    {CatalogMsgID.SCHEMA_AND_VERSION_ERROR,          "An error has occurred while trying to verify the recovery catalog schema and version in the recovery catalog database."},

    {CatalogMsgID.REGISTER_INTRO,                    "Register the database target in the recovery catalog."},
    {CatalogMsgID.UNREGISTER_INTRO,                  "Unregister the database target from the recovery catalog."},
    {CatalogMsgID.RESYNC_INTRO,                      "Resynchronize the RMAN metadata for the database target in the recovery catalog."},
                                                 
    {CatalogMsgID.CATALOG_LIST,                      "Recovery Catalogs"},
    {CatalogMsgID.LIST_INTRO,                        "The following table lists the recovery catalogs configured for use by Enterprise Manager."},
    {CatalogMsgID.NO_CATALOGS_ITEMS,                 "No recovery catalogs configured."},
    {CatalogMsgID.NO_CATALOGS_INFO,                  "There are no recovery catalogs configured. Click on Add to configure and create a recovery catalog."},
    {CatalogMsgID.TABLE_COL_NAME,                    "Name"},
    {CatalogMsgID.TABLE_COL_TYPE,                    "Type"},
    {CatalogMsgID.TABLE_COL_VERSION,                 "Version"},
    {CatalogMsgID.TABLE_COL_HOST,                    "Host"},
    {CatalogMsgID.TABLE_COL_HOST_CLUSTER,            "Host/Cluster"},
    {CatalogMsgID.TABLE_COL_REC_USER,                "Recovery Catalog Username"},
    {CatalogMsgID.TABLE_COL_REC_VER,                 "Recovery Catalog Version"},
    {CatalogMsgID.TABLE_COL_REG_COUNT,               "Registered Databases"},
    {CatalogMsgID.TABLE_ACTION_ADD,                  "Add"},
    {CatalogMsgID.TABLE_ACTION_REMOVE,               "Remove"},
    {CatalogMsgID.TABLE_ACTION_UPGRADE,              "Upgrade"},
    {CatalogMsgID.TABLE_ACTION_EDIT,                 "Edit"},

    {CatalogMsgID.ADD_SUCCESS,                       "The recovery catalog database has been successfully configured."},
    {CatalogMsgID.ADD_ERROR,                         "An error has occurred while trying to add a recovery catalog."},
    {CatalogMsgID.EDIT_SUCCESS,                      "The recovery catalog information has been successfully updated."},
    {CatalogMsgID.EDIT_ERROR,                        "An error has occurred while trying to edit the recovery catalog."},
    {CatalogMsgID.REMOVE_SUCCESS,                    "The recovery catalog has been successfully removed."},
    {CatalogMsgID.REMOVE_ERROR,                      "An error has occurred while trying to remove the recovery catalog."},
    {CatalogMsgID.UPGRADE_SUCCESS,                   "The recovery catalog has been successfully upgraded."},
    {CatalogMsgID.UPGRADE_ERROR,                     "An error has occurred while trying to upgrade the recovery catalog."},

    {CatalogMsgID.ADD_DATABASE_TITLE,                "Add Recovery Catalog: Database"},
    {CatalogMsgID.ADD_DATABASE_INTRODB,              "Specify the host, port, and SID of a database with an existing recovery catalog along with the recovery catalog username and password."},
    {CatalogMsgID.ADD_DATABASE_INTROGC,              "Select a database target for the recovery catalog or specify the host, port, and SID of a database that is not an Enterprise Manager target."},
    {CatalogMsgID.ADD_DATABASE_INTRO2,               "The recovery catalog should be stored in a dedicated database that is on a different disk than the target database. Protect the recovery catalog by backing it up."},
    {CatalogMsgID.ADD_DATABASE_SEL_TARGET,           "Select a database target"},
    {CatalogMsgID.ADD_DATABASE_TARGET,               "Database Target"},
    {CatalogMsgID.ADD_DATABASE_SEL_NONTARGET,        "Specify a database that is not an Enterprise Manager target"},
    {CatalogMsgID.ADD_CREDS_TITLE,                   "Add Recovery Catalog: Credentials"},
    {CatalogMsgID.ADD_CREDS_FUNC,                    "Credentials"},
    {CatalogMsgID.ADD_CREDS_INTRO,                   "Specify the Host and Database credentials for the recovery catalog database."},
    {CatalogMsgID.ADD_CREDS_HOST_INTRO,              "Specify the operating system username and password to log into the recovery catalog database machine."},
    {CatalogMsgID.ADD_CREDS_HOST_TIP,                "The host must be an Enterprise Manager target."},
    {CatalogMsgID.ADD_CREDS_DB_INTRO,                "Specify the credentials for the recovery catalog database."},
    {CatalogMsgID.ADD_USER_TITLE,                    "Add Recovery Catalog: User"},
    {CatalogMsgID.ADD_USER_FUNC,                     "User"},
    {CatalogMsgID.ADD_USER_INTRO,                    "Specify an existing recovery catalog user that will be used to connect to the recovery catalog database during backup and recovery operations. The recovery catalog user will be granted the necessary roles and privileges, if needed, to create and access the recovery catalog."},
    {CatalogMsgID.ADD_REVIEW_TITLE,                  "Add Recovery Catalog: Review"},
    {CatalogMsgID.ADD_REVIEW_FUNC,                   "Review"},
    {CatalogMsgID.ADD_REVIEW_INTRO1,                 "The recovery catalog database will be configured in Enterprise Manager."},
    {CatalogMsgID.ADD_REVIEW_DATABASE,               "Recovery Catalog Database"},
    {CatalogMsgID.ADD_REVIEW_USER,                   "Recovery Catalog User"},
    {CatalogMsgID.ADD_REVIEW_ADD_ROLE,               "Role to Add to Recovery Catalog User"},
    {CatalogMsgID.ADD_REVIEW_ADD_PRIV,               "Privilege to Add to Recovery Catalog User"},
    {CatalogMsgID.ROLE_RECOVERY_CATALOG_OWNER,       "RECOVERY_CATALOG_OWNER"},
    {CatalogMsgID.PRIV_CREATE_TYPE,                  "CREATE TYPE"},
    {CatalogMsgID.ADD_FINISH,                        "Finish"},
    {CatalogMsgID.EDIT_DATABASE_TITLE,               "Edit Recovery Catalog: Database"},
    {CatalogMsgID.EDIT_CREDS_TITLE,                  "Edit Recovery Catalog: Credentials"},
    {CatalogMsgID.EDIT_USER_TITLE,                   "Edit Recovery Catalog: User"},
    {CatalogMsgID.EDIT_REVIEW_TITLE,                 "Edit Recovery Catalog: Review"},

    {CatalogMsgID.REMOVE_TITLE,                      "Remove Recovery Catalog"},
    {CatalogMsgID.REMOVE_INTRO,                      "The recovery catalog database will be removed from Enterprise Manager. The recovery catalog schema will also be dropped from the recovery catalog database unless you choose to keep the recovery catalog."},
    {CatalogMsgID.REMOVE_DROP_CATALOG_CHECK,         "Drop the recovery catalog schema"},
    {CatalogMsgID.REMOVE_DROP_CATALOG_TIP,           "All registered databases will be impacted by this operation."},
    {CatalogMsgID.REMOVE_CREDS_HOST_INTRO,           "To drop the recovery catalog schema, specify the operating system username and password of the recovery catalog database machine."},
    
    {CatalogMsgID.UPGRADE_TITLE,                     "Upgrade Recovery Catalog"}, 
    {CatalogMsgID.UPGRADE_INTRO,                     "If necessary, the existing recovery catalog will be upgraded to the latest version of the recovery catalog schema. Any currently registered databases will continue to work with the latest version of the recovery catalog."},
    {CatalogMsgID.UPGRADE_CREDS_HOST_INTRO,          "To upgrade the recovery catalog schema, specify the operating system username and password of the recovery catalog database machine."},

    {CatalogMsgID.SELECT_USER_TITLE,                 "Search And Select: User"},
    {CatalogMsgID.SELECT_USER_OBJECT,                "User"},
    {CatalogMsgID.SELECT_USER_SEARCH_ITEM,           "To find your item, enter a word in the text field, then select the \"Go\" button. To see a list of all items, clear the search box and click the \"Go\" button."},
    {CatalogMsgID.MSG_NO_ITEMS_FOUND,                "No items found."},

    {CatalogMsgID.PP_TITLE_ADD,                      "Configuring Catalog"},
    {CatalogMsgID.PP_HEADER_ADD,                     "Configure Catalog"},
    {CatalogMsgID.PP_MESSAGE_ADD,                    "Attempting to configure catalog"},
    {CatalogMsgID.PP_TITLE_REMOVE,                   "Dropping Catalog"},
    {CatalogMsgID.PP_HEADER_REMOVE,                  "Drop Catalog"},
    {CatalogMsgID.PP_MESSAGE_REMOVE,                 "Attempting to drop catalog"},
    
    {CatalogMsgID.NOT_AVAILABLE,                     "n/a"},

    {CatalogMsgID.WARNING_MAIN_TEXT,                 "The target database is already registered in a recovery catalog.  Are you sure you want to register it in another recovery catalog?"},
    {CatalogMsgID.WARNING_HEADER,                    "Warning"},

    //{0} is the name of the primary database
    {CatalogMsgID.RC_SETTINGS_ERROR_FOR_PHY_STBY,    "You cannot configure the recovery catalog settings for a physical standby database. Instead, you must configure the recovery catalog settings for the primary database ''{0}''."},

  };
}
