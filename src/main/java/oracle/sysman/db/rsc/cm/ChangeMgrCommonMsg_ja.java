package oracle.sysman.db.rsc.cm;

import java.util.ListResourceBundle;

/**
 * Japanese resource bundle for the change-manager screens. ResourceBundle.getBundle picks this
 * class for Japanese locales by the "_ja" suffix on the class name, so renaming the class or
 * moving its package breaks that lookup. The bundle is created by reflection, so the class must
 * stay public and keep the implicit public no-argument constructor; adding a constructor that
 * takes arguments, without also keeping a no-argument one, makes loading fail at run time. A key
 * missing here is searched for in the parent bundle in the locale fallback chain. A key found
 * nowhere makes getString throw MissingResourceException rather than return null.
 */
public class ChangeMgrCommonMsg_ja extends ListResourceBundle 
{

  /**
   * ListResourceBundle calls this method itself the first time a key is looked up, and builds its
   * own key-to-value map from the rows. Later lookups read that map, so changing the array after
   * that first lookup does not change what the bundle returns.
   */
  public Object[][] getContents()
  {
    // This returns the shared static array itself, not a copy. Every instance of the bundle sees
    // the same rows.
    return contents;
  }
  
  static final Object[][] contents =
  {    
    { "NAME", "\u540d\u524d"}, // (English) name
    { "OWNER", "\u6240\u6709\u8005"}, // (English) owner
    { "DATABASE", "\u30BD\u30FC\u30B9\u30FB\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9"}, // (English) source database
    { "CREATE_LIKE", "\u985E\u4F3C\u4F5C\u6210"}, // (English) create like
    { "EDIT_SCHEDULE", "\u30B9\u30B1\u30B8\u30E5\u30FC\u30EB\u306E\u7DE8\u96C6"}, // (English) edit schedule
    { "REPEAT_NOW", "\u3059\u3050\u306B\u7E70\u8FD4\u3059"}, // (English) repeat now
    { "SHOW_VERSIONS", "\u30D0\u30FC\u30B8\u30E7\u30F3\u306E\u8868\u793A"}, // (English) show versions
    { "GENERATE_DDL", "DDL\u306E\u751F\u6210"}, // (English) generate DDL
    { "RECAPTURE_NOW", "\u3059\u3050\u306B\u518D\u53D6\u5F97"}, // (English) recapture now
    { "BASELINES", "\u30D9\u30FC\u30B9\u30E9\u30A4\u30F3"}, // (English) baselines
    { "COMPARISONS", "\u6BD4\u8F03"}, // (English) comparisons
    { "BASELINE", "\u30D9\u30FC\u30B9\u30E9\u30A4\u30F3: {0}"}, // (English) Baseline: {0}
    { "COMPARISON", "\u6BD4\u8F03: {0}"}, // (English) Comparison: {0}
    { "GENERATE_OBJECT_DDL", "DDL\u306E\u751F\u6210: {0}"}, // (English) Generate DDL: {0}
    { "BASELINE_NFMT", "\u30D9\u30FC\u30B9\u30E9\u30A4\u30F3"}, // (English) Baseline
    { "BASELINE_LOWER", "\u30D9\u30FC\u30B9\u30E9\u30A4\u30F3"}, // (English) baseline
    { "COMPARISON_NFMT", "\u6BD4\u8F03"}, // (English) Comparison
    { "COMPARISON_LOWER", "\u6BD4\u8F03"}, // (English) comparison
    { "METADATA", "\u30E1\u30BF\u30C7\u30FC\u30BF"}, // (English) Metadata
    { "METADATA_BASELINES", "\u30E1\u30BF\u30C7\u30FC\u30BF\u30FB\u30D9\u30FC\u30B9\u30E9\u30A4\u30F3"}, // (English) Metadata Baselines
    { "METADATA_COMPARISONS", "\u30E1\u30BF\u30C7\u30FC\u30BF\u306E\u6BD4\u8F03"}, // (English) Metadata Comparisons
    { "OBJ_SELECTION_METHOD", "\u30AA\u30D6\u30B8\u30A7\u30AF\u30C8\u306E\u9078\u629E\u65B9\u6CD5"}, // (English) object selection method
    { "METADATA_BASELINE_INSTRUCTION", "\u30E1\u30BF\u30C7\u30FC\u30BF\u30FB\u30D9\u30FC\u30B9\u30E9\u30A4\u30F3\u306B\u306F\u3001\u7279\u5B9A\u306E\u6642\u9593\u306B\u53D6\u5F97\u3055\u308C\u305F\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9(\u307E\u305F\u306F\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u306E\u30B5\u30D6\u30BB\u30C3\u30C8)\u306E\u5B9A\u7FA9\u304C\u542B\u307E\u308C\u3066\u3044\u307E\u3059\u3002"}, // (English) A Metadata Baseline contains definitions of a database (or a subset of the database) captured at a point in time.
    { "METADATA_COMPARISON_INSTRUCTION", "\u30E1\u30BF\u30C7\u30FC\u30BF\u306E\u6BD4\u8F03\u306B\u306F\u3001\u7279\u5B9A\u306E\u6642\u9593\u306B\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u30FB\u30AA\u30D6\u30B8\u30A7\u30AF\u30C8\u306E\u5B9A\u7FA9\u3092\u6BD4\u8F03\u3057\u305F\u7D50\u679C\u304C\u542B\u307E\u308C\u3066\u3044\u307E\u3059\u3002\u6BD4\u8F03\u30BD\u30FC\u30B9\u306F\u30012\u3064\u306E\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u30012\u3064\u306E\u30E1\u30BF\u30C7\u30FC\u30BF\u3001\u307E\u305F\u306F1\u3064\u306E\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u30681\u3064\u306E\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u306E\u5834\u5408\u304C\u3042\u308A\u307E\u3059\u3002"}, // (English) A Metadata Comparison contains the results of comparing database object definitions at a point in time. The sources being compared may be two databases, two metadata, or one database and one metadata.
    { "CAPTURE_OBJECTS_INSTRUCTION", "\u53D6\u5F97\u3059\u308B\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u30FB\u30AA\u30D6\u30B8\u30A7\u30AF\u30C8\u3092\u6307\u5B9A\u3057\u3066\u304F\u3060\u3055\u3044\u3002"}, // (English) Specify the object you want to baseline.
    { "COMPARE_OBJECTS_INSTRUCTION", "\u6BD4\u8F03\u3059\u308B\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u30FB\u30AA\u30D6\u30B8\u30A7\u30AF\u30C8\u3092\u6307\u5B9A\u3057\u3066\u304F\u3060\u3055\u3044\u3002"}, // (English) Select the database objects to compare.
    { "VERSIONS", "\u30D0\u30FC\u30B8\u30E7\u30F3"}, // (English) Versions
    { "LEFT_TYPE", "\u5DE6\u5074\u306E\u30BF\u30A4\u30D7"}, // (English) Left Type
    { "LEFT_NAME", "\u5DE6\u5074\u306E\u540D\u524D"}, // (English) Left Name
    { "LEFT_ID", "\u5DE6\u5074\u306EID"}, // (English) Left ID
    { "LEFT_VERSION", "\u5DE6\u5074\u306E\u30D0\u30FC\u30B8\u30E7\u30F3"}, // (English) Left Version
    { "RIGHT_TYPE", "\u53F3\u5074\u306E\u30BF\u30A4\u30D7"}, // (English) Right Type
    { "RIGHT_NAME", "\u53F3\u5074\u306E\u540D\u524D"}, // (English) Right Name
    { "RIGHT_ID", "\u53F3\u5074\u306EID"}, // (English) Right ID
    { "RIGHT_VERSION", "\u53F3\u5074\u306E\u30D0\u30FC\u30B8\u30E7\u30F3"}, // (English) Right Version
    { "DESCRIPTION", "\u8AAC\u660E"}, // (English) Description
    { "MOST_RECENT_VERSION", "\u6700\u65B0\u306E\u30D0\u30FC\u30B8\u30E7\u30F3"}, // (English) Most Recent Version
    { "BASELINE_GUID", "\u30D9\u30FC\u30B9\u30E9\u30A4\u30F3ID"}, // (English) Baseline GUID
    { "COMPARISON_GUID", "\u6BD4\u8F03ID"}, // (English) Comparison GUID
    { "SS_GUID", "\u6709\u52B9\u7BC4\u56F2\u306E\u6307\u5B9AID"}, // (English) Snapshot Specification GUID
    { "LATESTVNUM", "\u6700\u65B0\u30D0\u30FC\u30B8\u30E7\u30F3\u756A\u53F7"}, // (English) Latest Version Number
    { "TIMEZONE_REGION", "\u30BF\u30A4\u30E0\u30BE\u30FC\u30F3\u30FB\u30EA\u30FC\u30B8\u30E7\u30F3"}, // (English) Time Zone Region
    { "SCOPE_SPECIFICATION", "\u6709\u52B9\u7BC4\u56F2\u306E\u6307\u5B9A"}, // (English) Scope Specification
    { "CREATION_DATE", "\u4F5C\u6210\u65E5"}, // (English) Creation Date
    { "VERSION", "\u30D0\u30FC\u30B8\u30E7\u30F3"}, // (English) version
    { "GRANTS_FOR_USERS_ROLES", "\u30E6\u30FC\u30B6\u30FC\u3068\u30ED\u30FC\u30EB\u306B\u5BFE\u3059\u308B\u6A29\u9650"}, // (English) Grants for Users and Roles
    { "OVERVIEW", "\u6982\u8981"}, // (English) Overview
    { "OVERVIEW_MSG1", "\u30E1\u30BF\u30C7\u30FC\u30BF\u30FB\u30D9\u30FC\u30B9\u30E9\u30A4\u30F3\u306E\u4F5C\u6210\u306B\u3088\u308A\u3001\u7279\u5B9A\u306E\u6642\u9593\u306B\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u30FB\u30AA\u30D6\u30B8\u30A7\u30AF\u30C8\u306E\u5B9A\u7FA9\u304C\u53D6\u5F97\u3055\u308C\u307E\u3059\u3002\u53D6\u5F97\u3055\u308C\u305F\u30D9\u30FC\u30B9\u30E9\u30A4\u30F3\u306F\u6BD4\u8F03\u3059\u308B\u5834\u5408\u306B\u8868\u793A\u307E\u305F\u306F\u4F7F\u7528\u3067\u304D\u307E\u3059\u3002\u53D6\u5F97\u5BFE\u8C61\u306F\u3001\u300C\u30AA\u30D6\u30B8\u30A7\u30AF\u30C8\u300D\u624B\u9806\u3092\u4F7F\u7528\u3057\u3066\u4E00\u5EA6\u5B9A\u7FA9\u3057\u3001\u5F8C\u3067\u518D\u53D6\u5F97\u3067\u304D\u307E\u3059\u3002"}, // (English) Capturing a Metadata Baseline enables you to capture a definition of the database objects at a point in time. A captured baseline can be viewed or used in a comparison. You can define what is captured just once by using the Objects page, and then recapture at any point in the future.
    { "SOURCE", "\u30BD\u30FC\u30B9"}, // (English) Source
    { "OBJECTS", "\u30AA\u30D6\u30B8\u30A7\u30AF\u30C8"}, // (English) Objects
    { "JOB_OPTIONS", "\u30B8\u30E7\u30D6\u30FB\u30AA\u30D7\u30B7\u30E7\u30F3"}, // (English) Job Options
    { "REVIEW", "\u78BA\u8A8D"}, // (English) Review
    { "CAPTURE_SELECT_SOURCE", "\u30E1\u30BF\u30C7\u30FC\u30BF\u30FB\u30D9\u30FC\u30B9\u30E9\u30A4\u30F3\u306E\u4F5C\u6210: \u30BD\u30FC\u30B9"}, // (English) Create Metadata Baseline: Source
    { "CAPTURE_OBJECTS", "\u30E1\u30BF\u30C7\u30FC\u30BF\u30FB\u30D9\u30FC\u30B9\u30E9\u30A4\u30F3\u306E\u4F5C\u6210: \u30AA\u30D6\u30B8\u30A7\u30AF\u30C8"}, // (English) Create Metadata Baseline: Objects
    { "CAPTURE_JOB_OPTIONS", "\u30E1\u30BF\u30C7\u30FC\u30BF\u30FB\u30D9\u30FC\u30B9\u30E9\u30A4\u30F3\u306E\u4F5C\u6210: \u30B8\u30E7\u30D6\u30FB\u30AA\u30D7\u30B7\u30E7\u30F3"}, // (English) Create Metadata Baseline: Job Options
    { "CAPTURE_REVIEW", "\u30E1\u30BF\u30C7\u30FC\u30BF\u30FB\u30D9\u30FC\u30B9\u30E9\u30A4\u30F3\u306E\u4F5C\u6210: \u78BA\u8A8D"}, // (English) Create Metadata Baseline: Review
    { "BASELINE_NAME", "\u30D9\u30FC\u30B9\u30E9\u30A4\u30F3\u540D"}, // (English) Baseline Name
    { "CLICK_TO_SELECT_DATABASE", "\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u3092\u9078\u629E\u3059\u308B\u306B\u306F\u3001\u3053\u3053\u3092\u30AF\u30EA\u30C3\u30AF\u3057\u3066\u304F\u3060\u3055\u3044"}, // (English) Click here to select a database
    { "GRANTS", "\u6A29\u9650"}, // (English) Grants
    { "NON_SCHEMA_OBJECTS", "\u975E\u30B9\u30AD\u30FC\u30DE\u30FB\u30AA\u30D6\u30B8\u30A7\u30AF\u30C8"}, // (English) Non-schema Objects
    { "NON_SCHEMA_OBJECT_TYPES", "\u975E\u30B9\u30AD\u30FC\u30DE\u30FB\u30AA\u30D6\u30B8\u30A7\u30AF\u30C8\u30FB\u30BF\u30A4\u30D7"}, // (English) Non-schema Object Types
    { "SCHEMA_OBJECTS", "\u30B9\u30AD\u30FC\u30DE\u30FB\u30AA\u30D6\u30B8\u30A7\u30AF\u30C8"}, // (English) Schema Objects
    { "SELECT_SCHEMA_OBJECTS", "\u30B9\u30AD\u30FC\u30DE\u30FB\u30AA\u30D6\u30B8\u30A7\u30AF\u30C8\u306E\u9078\u629E"}, // (English) Select Schema Objects
    { "INCLUDE_SCHEMAS", "\u542B\u3081\u308B\u30AA\u30D6\u30B8\u30A7\u30AF\u30C8\u30FB\u30BF\u30A4\u30D7\u304A\u3088\u3073\u30B9\u30AD\u30FC\u30DE\u3092\u9078\u629E"}, // (English) Select object types and schemas to include
    { "INCLUDE_OBJECTS", "\u4EFB\u610F\u306E\u30B9\u30AD\u30FC\u30DE\u304B\u3089\u500B\u3005\u306E\u30AA\u30D6\u30B8\u30A7\u30AF\u30C8\u3092\u9078\u629E"}, // (English) Select individual objects from any schema
    { "EXCLUDE_SCHEMAS", "\u542B\u3081\u308B\u30AA\u30D6\u30B8\u30A7\u30AF\u30C8\u30FB\u30BF\u30A4\u30D7\u304A\u3088\u3073\u9664\u5916\u3059\u308B\u30B9\u30AD\u30FC\u30DE\u3092\u9078\u629E"}, // (English) Select object types to include and schemas to exclude
    { "OBJECTS_ADD_EXCLUDE_SCHEMAS", "\u9664\u5916\u3059\u308B\u30B9\u30AD\u30FC\u30DE\u3092\u9078\u629E\u3057\u3066\u304F\u3060\u3055\u3044\u3002"}, // (English) Select schemas to exclude.
    { "SELECT_OBJ_FROM_LEFT", "\u5DE6\u5074\u306E\u30BD\u30FC\u30B9\u304B\u3089\u30AA\u30D6\u30B8\u30A7\u30AF\u30C8\u3092\u9078\u629E\u3057\u3066\u304F\u3060\u3055\u3044\u3002\u9078\u629E\u3057\u305F\u30AA\u30D6\u30B8\u30A7\u30AF\u30C8\u306F\u3001\u53F3\u5074\u306E\u30BD\u30FC\u30B9\u306B\u3042\u308B\u540C\u3058\u540D\u524D\u306E\u30AA\u30D6\u30B8\u30A7\u30AF\u30C8\u3068\u6BD4\u8F03\u3055\u308C\u307E\u3059\u3002"}, // (English) Select the objects from the left source. The selected objects will be compared with the objects of the same name in the right source.
    { "SCHEMAS_TO_INCLUDE", "\u542B\u3081\u308B\u30B9\u30AD\u30FC\u30DE"}, // (English) Schemas to include
    { "SCHEMAS_TO_EXCLUDE", "\u9664\u5916\u3059\u308B\u30B9\u30AD\u30FC\u30DE"}, // (English) Schemas to exclude
    { "OBJECTS_TO_INCLUDE", "\u542B\u3081\u308B\u30AA\u30D6\u30B8\u30A7\u30AF\u30C8"}, // (English) Objects to include
    { "NO_ITEMS_SELECTED", "\u9805\u76EE\u304C\u9078\u629E\u3055\u308C\u3066\u3044\u307E\u305B\u3093"}, // (English) No items selected
    { "NO_OBJECTS_SELECTED", "\u30AA\u30D6\u30B8\u30A7\u30AF\u30C8\u304C\u9078\u629E\u3055\u308C\u3066\u3044\u307E\u305B\u3093"}, // (English) No objects selected
    { "NO_SCHEMAS_SELECTED", "\u30B9\u30AD\u30FC\u30DE\u304C\u9078\u629E\u3055\u308C\u3066\u3044\u307E\u305B\u3093"}, // (English) No schemas selected
    { "REMOVE", "\u524A\u9664"}, // (English) Remove
    { "FINISH", "\u7D42\u4E86"}, // (English) Finish
    { "YES", "\u306F\u3044"}, // (English) Yes
    { "NO", "\u3044\u3044\u3048"}, // (English) No
    { "OBJECTS_ADD", "\u30AA\u30D6\u30B8\u30A7\u30AF\u30C8: \u8FFD\u52A0"}, // (English) Objects: Add
    { "OBJECTS_ADD_SCHEMA", "\u30AA\u30D6\u30B8\u30A7\u30AF\u30C8: \u30B9\u30AD\u30FC\u30DE\u306E\u8FFD\u52A0"}, // (English) Objects: Add Schemas
    { "DATABASE_CREDENTIALS", "\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u8CC7\u683C\u8A3C\u660E"}, // (English) Database Credentials
    { "LEFT_DB_CREDS", "\u5DE6\u5074\u306E\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u8CC7\u683C\u8A3C\u660E"}, // (English) Left Database Credentials
    { "RIGHT_DB_CREDS", "\u53F3\u5074\u306E\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u8CC7\u683C\u8A3C\u660E"}, // (English) Right Database Credentials
    { "CREDENTIAL_TYPE", "\u8CC7\u683C\u8A3C\u660E\u306E\u30BF\u30A4\u30D7"}, // (English) Credential Type
    { "PREFERRED", "\u512A\u5148\u8CC7\u683C\u8A3C\u660E\u306E\u4F7F\u7528"}, // (English) Use Preferred Credential
    { "OVERRIDE", "\u512A\u5148\u8CC7\u683C\u8A3C\u660E\u306E\u4E0A\u66F8\u304D"}, // (English) Override Preferred Credential
    { "NORMAL", "\u6A19\u6E96"}, // (English) Normal
    { "PRIVILEGED", "\u6A29\u9650"}, // (English) Privileged
    { "USERNAME", "\u30E6\u30FC\u30B6\u30FC\u540D"}, // (English) Username
    { "PASSWORD", "\u30D1\u30B9\u30EF\u30FC\u30C9"}, // (English) Password
    { "ROLE", "\u30ED\u30FC\u30EB"}, // (English) Role
    { "SYSDBA", "SYSDBA"}, // (English) SYSDBA
    { "CONFIRMATION", "\u78BA\u8A8D"}, // (English) Confirmation
    { "CONFIRM_INSTRUCTION", "\u3053\u306E\u64CD\u4F5C\u306F\u5373\u6642\u306B\u30B9\u30B1\u30B8\u30E5\u30FC\u30EB\u3055\u308C\u307E\u3059\u3002"}, // (English) This operation will be scheduled immediately.
    { "CONFIRM_RECAPTURE", "\u6B21\u306E\u30D9\u30FC\u30B9\u30E9\u30A4\u30F3\u306E\u65B0\u3057\u3044\u30D0\u30FC\u30B8\u30E7\u30F3\u3092\u53D6\u5F97\u3057\u307E\u3059\u304B\u3002"}, // (English) Will recapture a new version of the following baseline:
    { "CONFIRM_REPEAT", "\u6B21\u306E\u6BD4\u8F03\u306E\u65B0\u3057\u3044\u30D0\u30FC\u30B8\u30E7\u30F3\u3092\u4F5C\u6210\u3057\u307E\u3059\u304B\u3002"}, // (English) Will create a new version of the following comparison:
    { "USE_EDIT_COMPARE", "\u300C\u30B8\u30E7\u30D6\u30fb\u30AA\u30D7\u30B7\u30E7\u30F3\u306E\u7DE8\u96C6\u300D\u3092\u4F7F\u7528\u3057\u3066\u3001\u5373\u6642\u306B\u5B9F\u884C\u3055\u308C\u308B\u6BD4\u8F03\u30B8\u30E7\u30D6\u306E\u304B\u308F\u308A\u306B\u30B9\u30B1\u30B8\u30E5\u30FC\u30EB\u3055\u308C\u305F\u6BD4\u8F03\u30B8\u30E7\u30D6\u3092\u767A\u884C\u3057\u307E\u3059\u3002"}, // (English) Use "Edit Job Options" to schedule a comparison job instead of an immediate execution job.
    { "RECAPTURE_ERROR", "\u518D\u53D6\u5F97\u30A8\u30E9\u30FC"}, // (English) Recapture Error
    { "RECAPTURE_ERROR_DETAIL", "\u53D6\u5F97\u30B8\u30E7\u30D6\u306E\u767A\u884C\u4E2D\u306B\u30A8\u30E9\u30FC\u304C\u767A\u751F\u3057\u307E\u3057\u305F\u3002\u65B0\u3057\u3044\u30D9\u30FC\u30B9\u30E9\u30A4\u30F3\u30FB\u30D0\u30FC\u30B8\u30E7\u30F3\u306F\u4F5C\u6210\u3055\u308C\u307E\u305B\u3093\u3067\u3057\u305F\u3002\u30C8\u30EC\u30FC\u30B9\u30FB\u30ED\u30B0\u3067\u8A73\u7D30\u3092\u78BA\u8A8D\u3057\u3001\u518D\u8A66\u884C\u3057\u3066\u304F\u3060\u3055\u3044\u3002"}, // (English) An error occurred while running the capture job. A new baseline version was not created. Check the trace log for details, and try again.
    { "REPEAT_ERROR", "\u7E70\u8FD4\u3057\u6BD4\u8F03\u30A8\u30E9\u30FC"}, // (English) Repeat Comparison Error
    { "REPEAT_ERROR_DETAIL", "\u6BD4\u8F03\u30B8\u30E7\u30D6\u306E\u767A\u884C\u4E2D\u306B\u30A8\u30E9\u30FC\u304C\u767A\u751F\u3057\u307E\u3057\u305F\u3002\u65B0\u3057\u3044\u6BD4\u8F03\u30D0\u30FC\u30B8\u30E7\u30F3\u306F\u4F5C\u6210\u3055\u308C\u307E\u305B\u3093\u3067\u3057\u305F\u3002\u30C8\u30EC\u30FC\u30B9\u30FB\u30ED\u30B0\u3067\u8A73\u7D30\u3092\u78BA\u8A8D\u3057\u3001\u518D\u8A66\u884C\u3057\u3066\u304F\u3060\u3055\u3044\u3002"}, // (English) An error occurred while running the comparison job. A new comparison version was not created. Check the trace log for details, and try again.
    { "CAPTURE_JOB_ERROR", "\u53D6\u5F97\u30B8\u30E7\u30D6\u767A\u884C\u30A8\u30E9\u30FC"}, // (English) Capture Job Submission Error
    { "CAPTURE_JOB_ERROR_DETAIL", "\u53D6\u5F97\u30B8\u30E7\u30D6\u306E\u767A\u884C\u4E2D\u306B\u30A8\u30E9\u30FC\u304C\u767A\u751F\u3057\u307E\u3057\u305F\u3002\u6700\u521D\u306E\u30D9\u30FC\u30B9\u30E9\u30A4\u30F3\u30FB\u30D0\u30FC\u30B8\u30E7\u30F3\u306F\u4F5C\u6210\u3055\u308C\u307E\u305B\u3093\u3002\u30C8\u30EC\u30FC\u30B9\u30FB\u30ED\u30B0\u3067\u8A73\u7D30\u3092\u78BA\u8A8D\u3057\u3001\u518D\u53D6\u5F97\u3057\u3066\u304F\u3060\u3055\u3044\u3002"}, // (English) An error occurred while submitting the capture job. The first baseline version was not created. Check the trace log for details, and recapture.
    { "SUBMIT_JOB_SUCC", "\u30B8\u30E7\u30D6\u767A\u884C\u306E\u6210\u529F"}, // (English) Job Submission Successful
    { "SUBMIT_JOB_SUCC_DETAIL", "\u30B8\u30E7\u30D6\u306F\u6B63\u5E38\u306B\u767A\u884C\u3055\u308C\u307E\u3057\u305F\u3002\u30B8\u30E7\u30D6\u30FB\u30B9\u30C6\u30FC\u30BF\u30B9\u3092\u78BA\u8A8D\u3059\u308B\u306B\u306F\u3001\u30EA\u30F3\u30AF\u3092\u30AF\u30EA\u30C3\u30AF\u3057\u307E\u3059\u3002"}, // (English) The job was submitted successfully. Click the link to check the job status.
    { "VIEW_JOB_DETAILS", "\u30B8\u30E7\u30D6\u8A73\u7D30\u3092\u8868\u793A"}, // (English) View Job Details
    { "MUST_BE_9I_LATER", "\u30EA\u30EA\u30FC\u30B99i\u4EE5\u4E0A\u3067\u3042\u308B\u5FC5\u8981\u304C\u3042\u308A\u307E\u3059\u3002"}, // (English) Must be Release 9i or later.
    { "EDIT_JOB_OPTIONS", "\u30B8\u30E7\u30D6\u30FB\u30AA\u30D7\u30B7\u30E7\u30F3\u306E\u7DE8\u96C6"}, // (English) Edit Job Options
    { "EDIT_INSTRUCTION_SCHEDULE_NEW", "\u30B9\u30B1\u30B8\u30E5\u30FC\u30EB\u3055\u308C\u305F\u5B9F\u884C\u307E\u305F\u306F\u7E70\u8FD4\u3057\u5B9F\u884C\u304C\u3042\u308A\u307E\u305B\u3093\u3002\u3053\u306E\u64CD\u4F5C\u306B\u3088\u308A\u65B0\u3057\u3044\u30B8\u30E7\u30D6\u304C\u4F5C\u6210\u3055\u308C\u307E\u3059\u3002\u65B0\u3057\u3044\u8CC7\u683C\u8A3C\u660E\u304A\u3088\u3073\u30B9\u30B1\u30B8\u30E5\u30FC\u30EB\u3092\u6307\u5B9A\u3057\u3066\u304F\u3060\u3055\u3044\u3002"}, // (English) There are no scheduled or repeating executions. This operation will create a new job. Specify the new credentials and schedule.
    { "EDIT_INSTRUCTION_EXISTING", "\u30B9\u30B1\u30B8\u30E5\u30FC\u30EB\u3055\u308C\u305F\u5B9F\u884C\u307E\u305F\u306F\u7E70\u8FD4\u3057\u5B9F\u884C\u304C\u3042\u308A\u307E\u3059\u3002\u3053\u306E\u64CD\u4F5C\u306B\u3088\u308A\u8A2D\u5B9A\u304C\u4E0A\u66F8\u304D\u3055\u308C\u307E\u3059\u3002\u65B0\u3057\u3044\u8CC7\u683C\u8A3C\u660E\u304A\u3088\u3073\u30B9\u30B1\u30B8\u30E5\u30FC\u30EB\u3092\u6307\u5B9A\u3057\u3066\u304F\u3060\u3055\u3044\u3002"}, // (English) There are scheduled or repeating executions. This operation will override the configuration. Specify the new credentials and schedule.
    { "EDIT_SCHEDULE_NEW_ERROR", "\u30B8\u30E7\u30D6\u767A\u884C\u30A8\u30E9\u30FC"}, // (English) Job Submission Error
    { "EDIT_SCHEDULE_NEW_ERROR_DETAIL", "\u30B8\u30E7\u30D6\u306E\u767A\u884C\u4E2D\u306B\u30A8\u30E9\u30FC\u304C\u767A\u751F\u3057\u307E\u3057\u305F\u3002\u30C8\u30EC\u30FC\u30B9\u30FB\u30ED\u30B0\u3067\u8A73\u7D30\u3092\u78BA\u8A8D\u3057\u3001\u518D\u8A66\u884C\u3057\u3066\u304F\u3060\u3055\u3044\u3002"}, // (English) An error occurred while running the job. Check the trace log for details, and try again.
    { "EDIT_EXISTING_ERROR", "\u30B8\u30E7\u30D6\u7DE8\u96C6\u30A8\u30E9\u30FC"}, // (English) Edit Job Error
    { "EDIT_EXISTING_ERROR_DETAIL", "\u30B8\u30E7\u30D6\u306E\u7DE8\u96C6\u4E2D\u306B\u30A8\u30E9\u30FC\u304C\u767A\u751F\u3057\u307E\u3057\u305F\u3002\u30C8\u30EC\u30FC\u30B9\u30FB\u30ED\u30B0\u3067\u8A73\u7D30\u3092\u78BA\u8A8D\u3057\u3001\u518D\u8A66\u884C\u3057\u3066\u304F\u3060\u3055\u3044\u3002"}, // (English) An error occurred while editing the job. Check the trace log for details, and try again.
    { "UNAVAILABLE", "\u4F7F\u7528\u4E0D\u53EF"}, // (English) Unavailable
    { "VERSION_LINK_INSTR", "\u3053\u306E\u30D0\u30FC\u30B8\u30E7\u30F3\u306E\u30B3\u30F3\u30C6\u30F3\u30C4\u3092\u8868\u793A\u3059\u308B\u306B\u306F\u3001\u30EA\u30F3\u30AF\u3092\u30AF\u30EA\u30C3\u30AF\u3057\u307E\u3059\u3002"}, // (English) Click the link to view the contents of this version.
    { "JOB_NAME", "\u30B8\u30E7\u30D6\u540D"}, // (English) Job Name
    { "JOB_STATUS", "\u30B8\u30E7\u30D6\u30FB\u30B9\u30C6\u30FC\u30BF\u30B9"}, // (English) Job Status
    { "STATUS", "\u30B9\u30C6\u30FC\u30BF\u30B9"}, // (English) Status
    { "STATUS_CODE", "\u30B9\u30C6\u30FC\u30BF\u30B9\u30FB\u30B3\u30FC\u30C9"}, // (English) Status Code
    { "EXECUTION_ID", "\u5B9F\u884CID"}, // (English) Execution ID
    { "VERSION_ERROR", "\u30D0\u30FC\u30B8\u30E7\u30F3\u6F14\u7B97\u5B50\u30A8\u30E9\u30FC"}, // (English) Version Operator Error
    { "VERSION_ERROR_RUNNING_DDL", "\u3053\u306E\u30D0\u30FC\u30B8\u30E7\u30F3\u7528\u306EDDL\u3092\u751F\u6210\u4E2D\u306E\u305F\u3081\u3001\u64CD\u4F5C\u3092\u5B9F\u884C\u3067\u304D\u307E\u305B\u3093\u3002\u5F8C\u3067\u518D\u8A66\u884C\u3057\u3066\u304F\u3060\u3055\u3044\u3002"}, // (English) This version is unavailable because there is DDL being generated for it. Try again later.
    { "VERSION_ERROR_RUNNING_JOB", "\u3053\u306E\u30D0\u30FC\u30B8\u30E7\u30F3\u306B\u304A\u3051\u308B\u30B8\u30E7\u30D6\u306E\u5B9F\u884C\u3092\u5B9F\u884C\u4E2D\u306E\u305F\u3081\u3001\u64CD\u4F5C\u3092\u5B9F\u884C\u3067\u304D\u307E\u305B\u3093\u3002\u518D\u8A66\u884C\u3059\u308B\u304B\u3001\u307E\u305A\u30B8\u30E7\u30D6\u306E\u5B9F\u884C\u3092\u505C\u6B62\u3057\u3066\u304F\u3060\u3055\u3044\u3002"}, // (English) This operation cannot be performed as there is a job running on this version. Try again or stop the job running first.
    { "VERSION_ERROR_PROBLEM_JOB", "\u30B8\u30E7\u30D6\u306E\u5B9F\u884C\u3067\u554F\u984C\u304C\u767A\u751F\u3057\u307E\u3057\u305F\u3002\u30D0\u30FC\u30B8\u30E7\u30F3\u304C\u7121\u52B9\u3067\u3059\u3002\u7121\u52B9\u306A\u30D0\u30FC\u30B8\u30E7\u30F3\u3067\u306F\u64CD\u4F5C\u3092\u5B9F\u884C\u3067\u304D\u307E\u305B\u3093\u3002"}, // (English) A problem occurred during the job executions. The version is unavailable. This operation cannot be performed on an unavailable version.
    { "GENERATED", "\u751F\u6210\u6E08"}, // (English) Generated
    { "NOT_GENERATED", "\u751F\u6210\u3055\u308C\u3066\u3044\u307E\u305B\u3093"}, // (English) Not generated
    { "BEING_GENERATED", "\u751F\u6210\u4E2D"}, // (English) Being generated
    { "DDL", "DDL"}, // (English) DDL
    { "DDL_STATUS", "DDL\u30B9\u30C6\u30FC\u30BF\u30B9"}, // (English) DDL Status
    { "SAVE_TO_FILE", "\u30D5\u30A1\u30A4\u30EB\u306B\u4FDD\u5B58"}, // (English) Save To File
    { "DROP_DDL", "DDL\u306E\u524A\u9664"}, // (English) Drop DDL
    { "ONLY_SIZE_DDL_DISPLAYED", "DDL\u306E\u6700\u521D\u306E100,000\u30D0\u30A4\u30C8\u3092\u8868\u793A\u3057\u307E\u3059\u3002"}, // (English) Only the first 100,000 bytes of DDL will be displayed.
    { "CONFIRM_GENERATE", "DDL\u306E\u751F\u6210\u306E\u78BA\u8A8D"}, // (English) Confirm Generate DDL
    { "CONFIRM_DROPDDL", "DDL\u306E\u524A\u9664\u306E\u78BA\u8A8D"}, // (English) Confirm Drop DDL
    { "CONFIRM_GENERATE_MAIN", "DDL\u306E\u751F\u6210\u306F\u6B63\u5E38\u306B\u767A\u884C\u3055\u308C\u307E\u3057\u305F\u3002\u30D9\u30FC\u30B9\u30E9\u30A4\u30F3\u30FB\u30D0\u30FC\u30B8\u30E7\u30F3\u306B\u30AA\u30D6\u30B8\u30A7\u30AF\u30C8\u304C\u591A\u6570\u542B\u307E\u308C\u3066\u3044\u308B\u5834\u5408\u3001\u5B8C\u4E86\u307E\u3067\u306B\u6642\u9593\u304C\u304B\u304B\u308B\u3053\u3068\u304C\u3042\u308A\u307E\u3059\u3002"}, // (English) The DDL generation request was submitted successfully. If the baseline version contains a large number of objects, it may take some time to complete.
    { "CONFIRM_DROPDDL_MAIN", "DDL\u306F\u6B63\u5E38\u306B\u524A\u9664\u3055\u308C\u307E\u3057\u305F\u3002"}, // (English) The DDL was dropped successfully.
    { "ERROR_GENERATE_DDL", "DDL\u306E\u751F\u6210\u30A8\u30E9\u30FC"}, // (English) Generate DDL Error
    { "ERROR_DROPDDL", "DDL\u306E\u524A\u9664\u30A8\u30E9\u30FC"}, // (English) Drop DDL Error
    { "ERROR_OPERATION", "\u64CD\u4F5C\u30A8\u30E9\u30FC"}, // (English) Operation Error
    { "ERROR_OPERATION_MAIN", "\u3053\u306E\u64CD\u4F5C\u306E\u9593\u306B\u4F8B\u5916\u304C\u767A\u751F\u3057\u307E\u3057\u305F\u3002\u30ED\u30B0\u3067\u8A73\u7D30\u3092\u78BA\u8A8D\u3057\u3066\u304F\u3060\u3055\u3044\u3002"}, // (English) An exception occurred during this operation. Check the log for details.
    { "ERROR_GENERATE_DDL_ALREADY", "DDL\u306F\u3059\u3067\u306B\u751F\u6210\u3055\u308C\u3066\u3044\u307E\u3059\u3002DDL\u3092\u518D\u751F\u6210\u3059\u308B\u5834\u5408\u3001\u307E\u305ADDL\u30EA\u30F3\u30AF\u3092\u30AF\u30EA\u30C3\u30AF\u3057\u3001DDL\u3092\u524A\u9664\u3057\u3066\u304F\u3060\u3055\u3044\u3002"}, // (English) DDL has already been generated. To regenerate the DDL, click the DDL link first and drop the DDL.
    { "ERROR_GENERATE_DDL_RUNNING", "\u3053\u306E\u30D0\u30FC\u30B8\u30E7\u30F3\u7528\u306EDDL\u306E\u751F\u6210\u306F\u3059\u3067\u306B\u5B9F\u884C\u4E2D\u3067\u3059\u3002"}, // (English) DDL generation for this version is already being run.
    { "ERROR_DETERMINE_STATUS", "\u30AF\u30EA\u30C6\u30A3\u30AB\u30EB\u60C5\u5831\u306E\u53D6\u5F97\u4E2D\u306B\u30A8\u30E9\u30FC\u304C\u767A\u751F\u3057\u307E\u3057\u305F\u3002\u30ED\u30B0\u3067\u8A73\u7D30\u3092\u78BA\u8A8D\u3057\u3001\u5F8C\u3067\u518D\u8A66\u884C\u3057\u3066\u304F\u3060\u3055\u3044\u3002"}, // (English) An error occurred while retrieving critical information. Check the log for details, and try again later.
    { "USE_EDIT_CAPTURE", "\u300C\u30B8\u30E7\u30D6\u30FB\u30AA\u30D7\u30B7\u30E7\u30F3\u306E\u7DE8\u96C6\u300D\u3092\u4F7F\u7528\u3057\u3066\u3001\u5373\u6642\u306B\u5B9F\u884C\u3055\u308C\u308B\u53D6\u5F97\u30B8\u30E7\u30D6\u306E\u304B\u308F\u308A\u306B\u30B9\u30B1\u30B8\u30E5\u30FC\u30EB\u3055\u308C\u305F\u53D6\u5F97\u30B8\u30E7\u30D6\u3092\u767A\u884C\u3057\u307E\u3059\u3002"}, // (English) Use "Edit Job Options" to schedule a capture job instead of an immediate execution job.
    { "DATABASE_TYPE", "\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9"}, // (English) Database
    { "COMPARE_JOB_ERROR", "\u6BD4\u8F03\u30B8\u30E7\u30D6\u767A\u884C\u30A8\u30E9\u30FC"}, // (English) Compare Job Submission Error
    { "COMPARE_JOB_ERROR_DETAIL", "\u6BD4\u8F03\u30B8\u30E7\u30D6\u306E\u767A\u884C\u4E2D\u306B\u30A8\u30E9\u30FC\u304C\u767A\u751F\u3057\u307E\u3057\u305F\u3002\u6700\u521D\u306E\u6BD4\u8F03\u30D0\u30FC\u30B8\u30E7\u30F3\u306F\u4F5C\u6210\u3055\u308C\u307E\u305B\u3093\u3002\u30C8\u30EC\u30FC\u30B9\u30FB\u30ED\u30B0\u3067\u8A73\u7D30\u3092\u78BA\u8A8D\u3057\u3001\u300C\u3059\u3050\u306B\u7E70\u8FD4\u3059\u300D\u3092\u5B9F\u884C\u3057\u3066\u304F\u3060\u3055\u3044\u3002"}, // (English) An error occurred while submitting the compare job. The first comparison version was not created. Check the trace log for details, and execute "Repeat Now".
    { "CONFIRM_DELETE", "{0} {1}\u304A\u3088\u3073\u3059\u3079\u3066\u306E\u30D0\u30FC\u30B8\u30E7\u30F3\u3092\u524A\u9664\u3057\u307E\u3059\u304B\u3002"}, // (English) Will delete {0} {1} and all its versions.
    { "CONFIRM_DELETE_VERSION", "\u3053\u306E{0}\u30D0\u30FC\u30B8\u30E7\u30F3\u3092\u524A\u9664\u3057\u307E\u3059\u304B: {1}"}, // (English) Will delete this {0} version: {1}
    { "CONFIRM_DELETE_DDL", "\u3053\u306E{0}\u30D0\u30FC\u30B8\u30E7\u30F3\u306EDDL\u3092\u524A\u9664\u3057\u307E\u3059\u304B: {1}"}, // (English) Will drop the DDL for this {0} version: {1}
    { "DELETE_SUCCESSFUL", "{0} {1}\u306F\u6B63\u5E38\u306B\u524A\u9664\u3055\u308C\u307E\u3057\u305F\u3002"}, // (English) {0} {1} has been deleted successfully.
    { "DROP_DDL_SUCCESSFUL", "{0} {1}\u306EDDL\u306F\u6B63\u5E38\u306B\u524A\u9664\u3055\u308C\u307E\u3057\u305F\u3002"}, // (English) The DDL for {0} {1} has been dropped successfully.
    { "COMPARE_OVERVIEW_MSG1", "\u30E1\u30BF\u30C7\u30FC\u30BF\u306E\u6BD4\u8F03\u306E\u4F5C\u6210\u306B\u3088\u308A\u3001\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u30FB\u30AA\u30D6\u30B8\u30A7\u30AF\u30C8\u306E\u5B9A\u7FA9\u304C\u6BD4\u8F03\u3055\u308C\u307E\u3059\u3002\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u3068\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u3001\u30D9\u30FC\u30B9\u30E9\u30A4\u30F3\u3068\u30D9\u30FC\u30B9\u30E9\u30A4\u30F3\u3001\u307E\u305F\u306F\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u3068\u30D9\u30FC\u30B9\u30E9\u30A4\u30F3\u3092\u6BD4\u8F03\u3067\u304D\u307E\u3059\u3002\u6BD4\u8F03\u5BFE\u8C61\u306F\u3001\u300C\u30AA\u30D6\u30B8\u30A7\u30AF\u30C8\u300D\u624B\u9806\u3092\u4F7F\u7528\u3057\u3066\u4E00\u5EA6\u5B9A\u7FA9\u3057\u3001\u5F8C\u3067\u518D\u5EA6\u6BD4\u8F03\u3067\u304D\u307E\u3059\u3002"}, // (English) Comparing Metadata involves comparing definitions of database objects from either database to database, baseline to baseline, or database to baseline. You can define what is compared once by using the Objects page and then compare it again in the future.
    { "OPTIONS", "\u30AA\u30D7\u30B7\u30E7\u30F3"}, // (English) Options
    { "MAP_SCHEMAS", "\u30B9\u30AD\u30FC\u30DE\u306E\u30DE\u30C3\u30D4\u30F3\u30B0"}, // (English) Map Schemas
    { "COMPARE_SELECT_LEFT", "\u30E1\u30BF\u30C7\u30FC\u30BF\u306E\u6BD4\u8F03\u306E\u4F5C\u6210: \u5DE6\u5074\u306E\u30BD\u30FC\u30B9"}, // (English) Create Metadata Comparison: Left Source
    { "COMPARE_SELECT_RIGHT", "\u30E1\u30BF\u30C7\u30FC\u30BF\u306E\u6BD4\u8F03\u306E\u4F5C\u6210: \u53F3\u5074\u306E\u30BD\u30FC\u30B9"}, // (English) Create Metadata Comparison: Right Source
    { "COMPARE_OBJECTS", "\u30E1\u30BF\u30C7\u30FC\u30BF\u306E\u6BD4\u8F03\u306E\u4F5C\u6210: \u30AA\u30D6\u30B8\u30A7\u30AF\u30C8"}, // (English) Create Metadata Comparison: Objects
    { "COMPARE_OPTIONS", "\u30E1\u30BF\u30C7\u30FC\u30BF\u306E\u6BD4\u8F03\u306E\u4F5C\u6210: \u30AA\u30D7\u30B7\u30E7\u30F3"}, // (English) Create Metadata Comparison: Options
    { "COMPARE_JOB_OPTIONS", "\u30E1\u30BF\u30C7\u30FC\u30BF\u306E\u6BD4\u8F03\u306E\u4F5C\u6210: \u30B8\u30E7\u30D6\u30FB\u30AA\u30D7\u30B7\u30E7\u30F3"}, // (English) Create Metadata Comparison: Job Options
    { "COMPARE_REVIEW", "\u30E1\u30BF\u30C7\u30FC\u30BF\u306E\u6BD4\u8F03\u306E\u4F5C\u6210: \u78BA\u8A8D"}, // (English) Create Metadata Comparison: Review
    { "OBJECTS_MAP_SCHEMAS", "\u30AA\u30D6\u30B8\u30A7\u30AF\u30C8: \u30B9\u30AD\u30FC\u30DE\u306E\u30DE\u30C3\u30D4\u30F3\u30B0"}, // (English) Objects: Map Schemas
    { "CLICK_TO_SELECT_BASELINE", "\u30D9\u30FC\u30B9\u30E9\u30A4\u30F3\u3092\u9078\u629E\u3059\u308B\u306B\u306F\u3001\u3053\u3053\u3092\u30AF\u30EA\u30C3\u30AF\u3057\u3066\u304F\u3060\u3055\u3044"}, // (English) Click here to select a baseline
    { "CLICK_TO_SELECT_SCHEMA", "\u30B9\u30AD\u30FC\u30DE\u3092\u9078\u629E\u3059\u308B\u306B\u306F\u3001\u3053\u3053\u3092\u30AF\u30EA\u30C3\u30AF\u3057\u3066\u304F\u3060\u3055\u3044"}, // (English) Click here to select a schema
    { "COMPARISON_NAME", "\u6BD4\u8F03\u540D"}, // (English) Comparison Name
    { "SPECIFY_LEFT_SOURCE", "\u6BD4\u8F03\u306E\u5DE6\u5074\u306B\u914D\u7F6E\u3059\u308B\u30BD\u30FC\u30B9\u3092\u6307\u5B9A\u3057\u3066\u304F\u3060\u3055\u3044\u3002"}, // (English) Specify the source to be located on the left side of the comparison.
    { "SPECIFY_RIGHT_SOURCE", "\u6BD4\u8F03\u306E\u53F3\u5074\u306B\u914D\u7F6E\u3059\u308B\u30BD\u30FC\u30B9\u3092\u6307\u5B9A\u3057\u3066\u304F\u3060\u3055\u3044\u3002"}, // (English) Specify the source to be located on the right side of the comparison.
    { "RUNNING_INSTANCE", "\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u30FB\u30A4\u30F3\u30B9\u30BF\u30F3\u30B9"}, // (English) Database Instance
    { "SAVED_BASELINE_VERSION", "\u30D9\u30FC\u30B9\u30E9\u30A4\u30F3\u30FB\u30D0\u30FC\u30B8\u30E7\u30F3"}, // (English) Baseline Version
    { "SAVED_BASELINE_VERSION_TIP", "\u6709\u52B9\u306A\u30D9\u30FC\u30B9\u30E9\u30A4\u30F3\u30FB\u30D0\u30FC\u30B8\u30E7\u30F3\u3092\u6307\u5B9A\u3057\u3066\u304F\u3060\u3055\u3044\u3002\u4F8B: EmployeeDB[2]"}, // (English) Specify a valid baseline version. Example: EmployeeDB[2]
    { "EXAMINE_ERRORS_MAIN", "\u6B21\u306E\u30A8\u30E9\u30FC\u3092\u8ABF\u3079\u3066\u4FEE\u6B63\u3057\u3066\u304B\u3089\u3001\u64CD\u4F5C\u3092\u518D\u8A66\u884C\u3057\u3066\u304F\u3060\u3055\u3044:"}, // (English) Examine and correct the following errors, then try the operation again:
    { "ERR_UNIQUE_NAME", "\u540D\u524D\u304C\u7121\u52B9\u3067\u3042\u308B\u304B\u3001\u3059\u3067\u306B\u4F7F\u7528\u3055\u308C\u3066\u3044\u307E\u3059\u3002\u4E00\u610F\u306E\u540D\u524D\u3092\u6307\u5B9A\u3057\u3066\u304F\u3060\u3055\u3044\u3002"}, // (English) The name is invalid or already in use. Specify a unique name.
    { "ERR_SOURCE_DB", "\u30BD\u30FC\u30B9\u30FB\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u304C\u7121\u52B9\u3067\u3042\u308B\u304B\u3001\u3053\u306E\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u306B\u5BFE\u3057\u3066\u5341\u5206\u306A\u6A29\u9650\u304C\u3042\u308A\u307E\u305B\u3093\u3002\u6709\u52B9\u306A\u30BD\u30FC\u30B9\u30FB\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u3092\u6307\u5B9A\u3057\u3066\u304F\u3060\u3055\u3044\u3002"}, // (English) The source database is not valid or you do not have sufficient privileges to this database. Specify a valid source database.
    { "ERR_SOURCE_BL", "\u30BD\u30FC\u30B9\u30FB\u30D9\u30FC\u30B9\u30E9\u30A4\u30F3\u304C\u7121\u52B9\u3067\u3042\u308B\u304B\u3001\u3053\u306E\u30D9\u30FC\u30B9\u30E9\u30A4\u30F3\u306B\u5BFE\u3057\u3066\u5341\u5206\u306A\u6A29\u9650\u304C\u3042\u308A\u307E\u305B\u3093\u3002\u6709\u52B9\u306A\u30BD\u30FC\u30B9\u30FB\u30D9\u30FC\u30B9\u30E9\u30A4\u30F3(\u30D0\u30FC\u30B8\u30E7\u30F3)\u3092\u6307\u5B9A\u3057\u3066\u304F\u3060\u3055\u3044\u3002"}, // (English) The source baseline is not valid or you do not have sufficient privileges to this baseline. Specify a valid source baseline (version).
    { "ERR_ONE_TYPE", "\u30AA\u30D6\u30B8\u30A7\u30AF\u30C8\u30FB\u30BF\u30A4\u30D7\u304C\u6307\u5B9A\u3055\u308C\u3066\u3044\u307E\u305B\u3093\u3002\u30AA\u30D6\u30B8\u30A7\u30AF\u30C8\u30FB\u30BF\u30A4\u30D7\u30921\u3064\u4EE5\u4E0A\u9078\u629E\u3057\u3066\u304F\u3060\u3055\u3044\u3002"}, // (English) No object type is selected. Select one or more object types.
    { "ERR_ONE_OBJECT", "\u30AA\u30D6\u30B8\u30A7\u30AF\u30C8\u304C\u8FFD\u52A0\u3055\u308C\u3066\u3044\u307E\u305B\u3093\u3002\u30AA\u30D6\u30B8\u30A7\u30AF\u30C8\u30921\u3064\u4EE5\u4E0A\u8FFD\u52A0\u3057\u3066\u304F\u3060\u3055\u3044\u3002"}, // (English) No object has been added. Add one or more object.
    { "ERR_ONE_SCHMTYPE", "1\u3064\u4EE5\u4E0A\u306E\u30B9\u30AD\u30FC\u30DE\u304C\u8FFD\u52A0\u3055\u308C\u3066\u3044\u307E\u3059\u3002\u30B9\u30AD\u30FC\u30DE\u30FB\u30BF\u30A4\u30D7\u30921\u3064\u4EE5\u4E0A\u9078\u629E\u3057\u3066\u304F\u3060\u3055\u3044\u3002"}, // (English) One or more schemas have been added. Select one or more schema type.
    { "ERR_ONE_SCHM", "1\u3064\u4EE5\u4E0A\u306E\u30B9\u30AD\u30FC\u30DE\u30FB\u30BF\u30A4\u30D7\u304C\u9078\u629E\u3055\u308C\u3066\u3044\u307E\u3059\u3002\u30B9\u30AD\u30FC\u30DE\u30921\u3064\u4EE5\u4E0A\u8FFD\u52A0\u3057\u3066\u304F\u3060\u3055\u3044\u3002"}, // (English) One or more schema types has been selected. Add one or more schemas.
    { "ERR_SCHEMAMAP", "1\u3064\u4EE5\u4E0A\u306E\u30B9\u30AD\u30FC\u30DE\u30FB\u30BF\u30A4\u30D7\u304C\u7121\u52B9\u3067\u3042\u308B\u304B\u3001\u8907\u6570\u56DE\u30DE\u30C3\u30D4\u30F3\u30B0\u3055\u308C\u3066\u3044\u307E\u3059\u3002"}, // (English) Either one or more schema is invalid or is mapped more than once.
    { "ERR_INVALIDCRED", "\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u8CC7\u683C\u8A3C\u660E\u304C\u7121\u52B9\u3067\u3059\u3002\u3053\u306E\u30B8\u30E7\u30D6\u306B\u5BFE\u3057\u3066\u6709\u52B9\u306A\u8CC7\u683C\u8A3C\u660E\u3092\u6307\u5B9A\u3057\u3066\u304F\u3060\u3055\u3044\u3002"}, // (English) The database credentials are invalid. Specify valid credentials for this job.
    { "ERR_INVALIDPREFCRED", "\u6307\u5B9A\u3057\u305F\u512A\u5148\u8CC7\u683C\u8A3C\u660E\u306F\u5B58\u5728\u3057\u307E\u305B\u3093\u3002\u512A\u5148\u8CC7\u683C\u8A3C\u660E\u304C\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u306B\u5BFE\u3057\u3066\u6B63\u3057\u304F\u8A2D\u5B9A\u3055\u308C\u3066\u3044\u308B\u3053\u3068\u3092\u78BA\u8A8D\u3057\u3066\u304F\u3060\u3055\u3044\u3002"}, // (English) The specified preferred credential does not exist. Make sure the preferred credential is set correctly on the database.
    { "ERR_GRANTS_FOR_USERS_ROLES", "\u6A29\u9650\u306F\u30E6\u30FC\u30B6\u30FC\u307E\u305F\u306F\u30ED\u30FC\u30EB\u306B\u5BFE\u3057\u3066\u306E\u307F\u4ED8\u4E0E\u3055\u308C\u307E\u3059\u3002"}, // (English) Grants are only capturable for users or roles.
    { "ERR_INSUFFICIENT_PRIVS", "\u6A29\u9650\u306E\u4E0D\u8DB3"}, // (English) Insufficient Privileges
    { "ERR_INSUFFICIENT_PRIVS_MAIN", "\u3053\u306E\u64CD\u4F5C\u3092\u5B9F\u884C\u3059\u308B\u306E\u306B\u5341\u5206\u306A\u6A29\u9650\u304C\u3042\u308A\u307E\u305B\u3093\u3002"}, // (English) You do not have sufficient privileges to perform this operation.
    { "ERR_INSUFFICIENT_VIEWMD_MAIN", "\u30E1\u30BF\u30C7\u30FC\u30BF\u3092\u8868\u793A\u3059\u308B\u306E\u306B\u5341\u5206\u306A\u6A29\u9650\u304C\u3042\u308A\u307E\u305B\u3093\u3002"}, // (English) You do not have sufficient privileges to view the metadata.
    { "LEFT_LOWER", "\u5DE6\u5074"}, // (English) left
    { "RIGHT_LOWER", "\u53F3\u5074"}, // (English) right
    { "SHOW", "\u8868\u793A"}, // (English) Show
    { "ALL", "\u3059\u3079\u3066"}, // (English) all
    { "LEFT", "\u5DE6"}, // (English) Left
    { "LEFT_ONLY", "\u5DE6\u306E\u307F"}, // (English) Left Only
    { "RIGHT", "\u53F3"}, // (English) Right
    { "RIGHT_ONLY", "\u53F3\u306E\u307F"}, // (English) Right Only
    { "SAME", "\u540C\u4E00"}, // (English) Same
    { "DIFFERENT", "\u7570\u306A\u308B"}, // (English) Different
    { "TOTAL", "\u5408\u8A08"}, // (English) Total
    { "LEFT_SOURCE", "\u5DE6\u5074\u306E\u30BD\u30FC\u30B9"}, // (English) Left Source
    { "RIGHT_SOURCE", "\u53F3\u5074\u306E\u30BD\u30FC\u30B9"}, // (English) Right Source
    { "LEFT_SCHEMA", "\u5DE6\u5074\u306E\u30B9\u30AD\u30FC\u30DE"}, // (English) Left Schema
    { "RIGHT_SCHEMA", "\u53F3\u5074\u306E\u30B9\u30AD\u30FC\u30DE"}, // (English) Right Schema
    { "LEFT_ONLY_LONG", "\u5DE6\u306E\u307F - \u5DE6\u5074\u306E\u30BD\u30FC\u30B9\u306B\u306E\u307F\u5B58\u5728"}, // (English) Left Only - Exists only in the left source
    { "RIGHT_ONLY_LONG", "\u53F3\u306E\u307F - \u53F3\u5074\u306E\u30BD\u30FC\u30B9\u306B\u306E\u307F\u5B58\u5728"}, // (English) Right Only - Exists only in the right source
    { "DIFFERENT_LONG", "\u7570\u306A\u308B - \u4E21\u65B9\u306E\u30BD\u30FC\u30B9\u306B\u3042\u308B\u304C\u3001\u5C5E\u6027\u304C\u7570\u306A\u308A\u307E\u3059"}, // (English) Different - Exists in both sources but with differing attributes
    { "SAME_LONG", "\u540C\u4E00 - \u4E21\u65B9\u306E\u30BD\u30FC\u30B9\u306B\u3042\u308A\u3001\u5C5E\u6027\u304C\u540C\u3058\u3067\u3059"}, // (English) Same - Exists in both sources and with the same attributes
    { "SPECIFY_OPTIONS", "\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u30FB\u30AA\u30D6\u30B8\u30A7\u30AF\u30C8\u306E\u6BD4\u8F03\u65B9\u6CD5\u3092\u6307\u5B9A\u3057\u3066\u304F\u3060\u3055\u3044\u3002"}, // (English) Specify how database objects are compared.
    { "STORAGE_ATTRIBUTES", "\u8A18\u61B6\u57DF\u306E\u5C5E\u6027"}, // (English) Storage Attributes
    { "CONSTRAINT_ATTRIBUTES", "\u5236\u7D04\u5C5E\u6027"}, // (English) Constraint Attributes
    { "GENERAL_OPTIONS", "\u4E00\u822C\u30AA\u30D7\u30B7\u30E7\u30F3"}, // (English) General Options
    { "IGNORE_PHYSICAL", "\u7269\u7406\u5C5E\u6027\u3092\u7121\u8996"}, // (English) Ignore Physical Properties
    { "IGNORE_PHYSICAL_TIP", "\u5C5E\u6027\u306E\u5DEE\u7570(\u30A8\u30AF\u30B9\u30C6\u30F3\u30C8\u3084\u9818\u57DF\u4F7F\u7528\u91CF\u306A\u3069)\u304C\u5927\u304D\u304F\u306A\u3044\u5834\u5408\u306F\u3001\u3053\u306E\u30AA\u30D7\u30B7\u30E7\u30F3\u3092\u30C1\u30A7\u30C3\u30AF\u3057\u307E\u3059\u3002"}, // (English) Check this to ignore differences in attributes such as extents and space usage.
    { "IGNORE_TABLESPACE", "\u8868\u9818\u57DF\u3092\u7121\u8996"}, // (English) Ignore Tablespace
    { "IGNORE_TABLESPACE_TIP", "\u30AA\u30D6\u30B8\u30A7\u30AF\u30C8\u306E\u8868\u9818\u57DF\u306E\u5DEE\u7570\u304C\u5927\u304D\u304F\u306A\u3044\u5834\u5408\u306F\u3001\u3053\u306E\u30AA\u30D7\u30B7\u30E7\u30F3\u3092\u30C1\u30A7\u30C3\u30AF\u3057\u307E\u3059\u3002"}, // (English) Check this to ignore tablespace differences in objects.
    { "REPORT_NAME_DIFF", "\u30EC\u30DD\u30FC\u30C8\u540D\u306E\u5DEE\u7570"}, // (English) Report Name Differences
    { "REPORT_NAME_DIFF_TIP", "\u540C\u3058\u5B9A\u7FA9\u3092\u6301\u3064\u5236\u7D04\u306E\u9593\u3067\u540D\u524D\u306E\u5DEE\u5206\u3092\u30EC\u30DD\u30FC\u30C8\u3059\u308B\u5834\u5408\u306F\u3001\u3053\u306E\u30AA\u30D7\u30B7\u30E7\u30F3\u3092\u30C1\u30A7\u30C3\u30AF\u3057\u307E\u3059\u3002\u30B7\u30B9\u30C6\u30E0\u751F\u6210\u306E\u5236\u7D04\u540D\u306E\u5834\u5408\u306F\u3001\u3053\u306E\u30AA\u30D7\u30B7\u30E7\u30F3\u3092\u30C1\u30A7\u30C3\u30AF\u3057\u307E\u305B\u3093\u3002"}, // (English) Check this to report differences in constraint names when they have equivalent definitions. Leave this unchecked when the constraint names are system generated.
    { "MATCH_CONSTRAINTS", "\u4E00\u81F4\u5236\u7D04"}, // (English) Match Constraints
    { "BY_DEFINITION", "\u5B9A\u7FA9\u5225"}, // (English) By Definition
    { "BY_DEFINITION_TIP", "\u540C\u3058\u5217\u30BB\u30C3\u30C8\u306B\u5BFE\u3057\u3066\u540C\u3058\u578B\u304C\u5B9A\u7FA9\u3055\u308C\u3066\u3044\u308B(\u307E\u305F\u306F\u540C\u3058\u30C1\u30A7\u30C3\u30AF\u6761\u4EF6\u3092\u6301\u3064)\u8868\u5236\u7D04\u3092\u6BD4\u8F03\u3059\u308B\u5834\u5408\u306F\u3001\u3053\u306E\u30AA\u30D7\u30B7\u30E7\u30F3\u3092\u9078\u629E\u3057\u307E\u3059\u3002"}, // (English) Select this when comparing table constraints that have the same type definitions (or the same check condition) for the same column sets.
    { "BY_NAME", "\u540D\u524D\u5225"}, // (English) By Name
    { "BY_NAME_TIP", "\u540C\u3058\u540D\u524D\u3092\u6301\u3064\u5236\u7D04\u306E\u5B9A\u7FA9\u3092\u6BD4\u8F03\u3059\u308B\u5834\u5408\u306F\u3001\u3053\u306E\u30AA\u30D7\u30B7\u30E7\u30F3\u3092\u9078\u629E\u3057\u307E\u3059\u3002\u30B7\u30B9\u30C6\u30E0\u751F\u6210\u306E\u5236\u7D04\u540D\u306E\u5834\u5408\u306F\u3001\u3053\u306E\u30AA\u30D7\u30B7\u30E7\u30F3\u3092\u9078\u629E\u3057\u307E\u305B\u3093\u3002"}, // (English) Select this when comparing constraint definitions that have the same names. Leave this unchecked when the constraint names are system generated.
    { "LOGICAL_SQL_COMPARE", "\u8AD6\u7406SQL\u6BD4\u8F03"}, // (English) Logical SQL Compare
    { "LOGICAL_SQL_COMPARE_TIP", "SQL\u30C6\u30AD\u30B9\u30C8\u3067\u3001\u5927/\u5C0F\u6587\u5B57\u306E\u533A\u5225\u3001\u8FFD\u52A0\u306E\u7A7A\u767D\u3001\u4E0D\u8981\u306A\u5F15\u7528\u7B26\u306E\u5DEE\u7570\u3092\u7121\u8996\u3059\u308B\u5834\u5408\u306F\u3001\u3053\u306E\u30AA\u30D7\u30B7\u30E7\u30F3\u3092\u30C1\u30A7\u30C3\u30AF\u3057\u307E\u3059\u3002"}, // (English) Check this to ignore case sensitivity, extra whitespaces, and different enclosing quotes in the SQL texts.
    { "COMPARE_STATS", "\u7D71\u8A08\u306E\u6BD4\u8F03"}, // (English) Compare Statistics
    { "COMPARE_STATS_TIP", "\u8868\u3084\u7D22\u5F15\u306E\u7D71\u8A08\u304C\u751F\u6210\u3055\u308C\u3066\u3044\u3066\u3001\u305D\u308C\u3089\u3092\u6BD4\u8F03\u3059\u308B\u5834\u5408\u306F\u3001\u3053\u306E\u30AA\u30D7\u30B7\u30E7\u30F3\u3092\u30C1\u30A7\u30C3\u30AF\u3057\u307E\u3059\u3002"}, // (English) Check this when statistics are generated for tables and indexes, and you want to compare them.
    { "SCHEMA_MAP", "\u30B9\u30AD\u30FC\u30DE\u30FB\u30DE\u30C3\u30D7"}, // (English) Schema Map
    { "MAPPED_SCHEMAS", "\u30DE\u30C3\u30D7\u3055\u308C\u305F\u30B9\u30AD\u30FC\u30DE"}, // (English) Mapped Schemas
    { "NO_MAPPED_SCHEMAS", "\u30DE\u30C3\u30D7\u3055\u308C\u3066\u3044\u306A\u3044\u30B9\u30AD\u30FC\u30DE"}, // (English) Unmapped Schemas
    { "MAP_SCHEMAS_INFO", "\u30C7\u30D5\u30A9\u30EB\u30C8\u3067\u306F\u3001\u5DE6\u5074\u306E\u30BD\u30FC\u30B9\u306E\u30B9\u30AD\u30FC\u30DE\u304C\u3001\u53F3\u5074\u306E\u30BD\u30FC\u30B9\u306B\u3042\u308B\u540C\u3058\u540D\u524D\u306E\u30B9\u30AD\u30FC\u30DE\u3068\u6BD4\u8F03\u3055\u308C\u307E\u3059\u3002\u30B9\u30AD\u30FC\u30DE\u30FB\u30DE\u30C3\u30D4\u30F3\u30B0\u3092\u4F7F\u7528\u3057\u3066\u3001\u5DE6\u5074\u306E\u30BD\u30FC\u30B9\u306E\u30B9\u30AD\u30FC\u30DE\u3092\u3001\u53F3\u5074\u306E\u30BD\u30FC\u30B9\u306B\u3042\u308B\u5225\u306E\u540D\u524D\u306E\u30B9\u30AD\u30FC\u30DE\u3068\u30AA\u30D7\u30B7\u30E7\u30F3\u3067\u6BD4\u8F03\u3067\u304D\u307E\u3059\u3002\u3069\u306E\u30B9\u30AD\u30FC\u30DE\u30821\u5EA6\u3057\u304B\u30DE\u30C3\u30D7\u3067\u304D\u307E\u305B\u3093\u3002"}, // (English) By default, schemas from the left source are compared with schemas of the same name from the right source. Using schema mapping, you can optionally compare schemas from the left source with schemas of an alternative name from the right source. Each schema can be mapped only once.
    { "NO_ITEMS_ADDED", "\u9805\u76EE\u304C\u9078\u629E\u3055\u308C\u3066\u3044\u307E\u305B\u3093"}, // (English) No items selected
    { "NO_SCHEMAS_AVAILABLE", "\u4F7F\u7528\u53EF\u80FD\u306A\u30B9\u30AD\u30FC\u30DE\u306F\u3042\u308A\u307E\u305B\u3093"}, // (English) No schemas available
    { "MAPSCHEMA_NO_ITEMS_ADDED", "\u9805\u76EE\u304C\u9078\u629E\u3055\u308C\u3066\u3044\u307E\u305B\u3093\u3002\u300C\u8FFD\u52A0\u300D\u30DC\u30BF\u30F3\u3092\u4F7F\u7528\u3057\u3066\u30011\u3064\u4EE5\u4E0A\u306E\u9805\u76EE\u3092\u307E\u305A\u9078\u629E\u3057\u3066\u304F\u3060\u3055\u3044\u3002"}, // (English) No items selected. Before you can specify mappings, use the Add button to select one or more items first.
    { "VIEW_BASELINE", "\u30D9\u30FC\u30B9\u30E9\u30A4\u30F3\u306E\u8868\u793A"}, // (English) View Baseline
    { "VIEW_COMPARISON", "\u6BD4\u8F03\u306E\u8868\u793A"}, // (English) View Comparison
    { "PRINTABLE_PAGE", "\u5370\u5237\u53EF\u80FD\u306A\u30DA\u30FC\u30B8"}, // (English) Print this page
    { "PRINTABLE_HINT", "\u7D50\u679C\u30BB\u30C3\u30C8\u306E\u6700\u521D\u306E{0}\u884C\u306E\u307F\u304C\u8868\u793A\u3055\u308C\u3066\u3044\u307E\u3059\u3002"}, // (English) Only the first {0} rows of the result set are shown.
    { "TYPE_OF_DIFF", "\u5DEE\u5206\u306E\u30BF\u30A4\u30D7"}, // (English) Type of Difference
    { "VIEW_DIFF_FMT", "\u5DEE\u5206\u306E\u8868\u793A: {0}"}, // (English) View Differences: {0}
    { "ATTRIBUTES", "\u5C5E\u6027"}, // (English) Attributes
    { "LEFT_VALUE", "\u5DE6\u5074\u306E\u5024"}, // (English) Left Value
    { "RIGHT_VALUE", "\u53F3\u5074\u306E\u5024"}, // (English) Right Value
    { "DIFFERENCES", "\u5DEE\u5206"}, // (English) Differences
    { "NOT_EXIST", "\u5B58\u5728\u3057\u307E\u305B\u3093"}, // (English) Does not exist
    { "LEFT_DDL", "\u5DE6\u5074\u306EDDL"}, // (English) Left DDL
    { "RIGHT_DDL", "\u53F3\u5074\u306EDDL"}, // (English) Right DDL
    { "CMDIFFS", "\u3059\u3079\u3066\u306E\u5DEE\u5206"}, // (English) All Differences
    { "ENCRYPTED", "\u6697\u53F7\u5316"}, // (English) encrypted
    { "SOURCE_LINE_DIFF", "\u30BD\u30FC\u30B9\u306E\u5DEE\u5206"}, // (English) Source Differences
    { "EXAMINE_LINE_DIFF_TIP", "\u633F\u5165\u3001\u524A\u9664\u3001\u5909\u66F4\u304A\u3088\u3073\u30BD\u30FC\u30B9\u306E\u5DEE\u5206\u304C\u767A\u751F\u3057\u305F\u884C\u756A\u53F7\u3092\u78BA\u8A8D\u3059\u308B\u306B\u306F\u3001\u4E0B\u306E\u300C\u30BD\u30FC\u30B9\u306E\u5DEE\u5206\u300D\u3092\u30AF\u30EA\u30C3\u30AF\u3057\u307E\u3059\u3002"}, // (English) To examine the line numbers where insertions, deletions, modifications and source differences occurred, click Source Differences below.
    { "VIEW_DDL_TIP", "\u5DE6\u5074\u307E\u305F\u306F\u53F3\u5074\u306E\u30AA\u30D6\u30B8\u30A7\u30AF\u30C8\u306EDDL\u3092\u53C2\u7167\u3059\u308B\u306B\u306F\u3001\u4E0B\u306E\u300C\u5DE6\u5074\u306EDDL\u300D\u304B\u300C\u53F3\u5074\u306EDDL\u300D\u3092\u30AF\u30EA\u30C3\u30AF\u3057\u307E\u3059"}, // (English) To view the DDL for an object on the left or right side, click Left DDL or Right DDL below
    { "LEFT_LINE_NUM", "\u5DE6\u5074\u306E\u884C\u756A\u53F7"}, // (English) Left Line Number
    { "RIGHT_LINE_NUM", "\u53F3\u5074\u306E\u884C\u756A\u53F7"}, // (English) Right Line Number
    { "LEFT_TEXT", "\u5DE6\u5074\u306E\u30C6\u30AD\u30B9\u30C8"}, // (English) Left Text
    { "RIGHT_TEXT", "\u53F3\u5074\u306E\u30C6\u30AD\u30B9\u30C8"}, // (English) Right Text
    { "INSERTION", "\u633F\u5165"}, // (English) Insertion
    { "DELETION", "\u524A\u9664"}, // (English) Deletion
    { "CHANGE", "\u5909\u66F4"}, // (English) Modification
    { "SEARCH_AND_SELECT_BASELINE", "\u691C\u7D22\u3068\u9078\u629E: \u30D9\u30FC\u30B9\u30E9\u30A4\u30F3"}, // (English) Search and Select: Baseline
    { "SEARCH_AND_SELECT_SCHEMA_FMT", "\u691C\u7D22\u3068\u9078\u629E: {0}\u30B9\u30AD\u30FC\u30DE"}, // (English) Search and Select: {0} Schema
    { "SELECT_FROM_LEFT_SOURCE_FMT", "{0}\u30BD\u30FC\u30B9\u304B\u3089\u30B9\u30AD\u30FC\u30DE\u3092\u9078\u629E"}, // (English) Select a schema from {0} source
    { "SCHEMA", "\u30B9\u30AD\u30FC\u30DE"}, // (English) Schema
    { "OBJECT_SCHEMA", "\u30AA\u30D6\u30B8\u30A7\u30AF\u30C8\u30FB\u30B9\u30AD\u30FC\u30DE"}, // (English) Object Schema
    { "OBJECT_NAME", "\u30AA\u30D6\u30B8\u30A7\u30AF\u30C8\u540D"}, // (English) Object Name
    { "SYNONYM", "\u30B7\u30CE\u30CB\u30E0"}, // (English) Synonym
    { "DB_LINK", "\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u30FB\u30EA\u30F3\u30AF"}, // (English) Database Link
    { "USER", "\u30E6\u30FC\u30B6\u30FC"}, // (English) User
    { "GLOBAL_NAME", "\u30B0\u30ED\u30FC\u30D0\u30EB\u540D"}, // (English) Global Name
    { "ACCOUNT_STATUS", "\u30A2\u30AB\u30A6\u30F3\u30C8\u30FB\u30B9\u30C6\u30FC\u30BF\u30B9"}, // (English) Account Status
    { "PASSWORD_STATUS", "\u30D1\u30B9\u30EF\u30FC\u30C9\u30FB\u30B9\u30C6\u30FC\u30BF\u30B9"}, // (English) Password Status
    { "PROFILE", "\u30D7\u30ED\u30D5\u30A1\u30A4\u30EB"}, // (English) Profile
    { "PROFILE_LIST", "\u30EA\u30BD\u30FC\u30B9\u30FB\u30D1\u30E9\u30E1\u30FC\u30BF"}, // (English) Resource parameters
    { "PROFILE_LIST_ITEM", "\u30EA\u30BD\u30FC\u30B9\u30FB\u30D1\u30E9\u30E1\u30FC\u30BF"}, // (English) Resource parameter
    { "VALUE", "\u5024"}, // (English) Value
    { "PASS_FUNC_NAME", "\u96E3\u6613\u5EA6\u306E\u6A5F\u80FD"}, // (English) Password Function
    { "TRIGGER", "\u30C8\u30EA\u30AC\u30FC"}, // (English) Trigger
    { "OBJECT_TYPE", "\u30AA\u30D6\u30B8\u30A7\u30AF\u30C8\u30FB\u30BF\u30A4\u30D7"}, // (English) Object Type
    { "OBJECT_OWNER", "\u30AA\u30D6\u30B8\u30A7\u30AF\u30C8\u6240\u6709\u8005"}, // (English) Object Owner
    { "ACTION", "\u30A2\u30AF\u30B7\u30E7\u30F3"}, // (English) Action
    { "TRIGGER_BODY", "\u30C8\u30EA\u30AC\u30FC\u672C\u4F53"}, // (English) Trigger
    { "FOR_EACH_ROW", "\u5404\u884C"}, // (English) For each row
    { "TRIGGER_TYPE", "\u30C8\u30EA\u30AC\u30FC\u30FB\u30BF\u30A4\u30D7"}, // (English) Trigger Type
    { "DEFINITION", "\u5B9A\u7FA9"}, // (English) Definition
    { "ENABLED", "\u6709\u52B9"}, // (English) Enabled
    { "OLD_REFERENCE", "\u53E4\u3044\u53C2\u7167\u540D"}, // (English) Old Reference Name
    { "NEW_REFERENCE", "\u65B0\u3057\u3044\u53C2\u7167\u540D"}, // (English) New Reference Name
    { "TABLE", "\u8868"}, // (English) Table
    { "COL_LIST", "\u5217"}, // (English) Columns
    { "COL_LIST_ITEM", "\u5217"}, // (English) Column
    { "CONSTRAINTS", "\u5236\u7D04"}, // (English) Constraints
    { "CONSTRAINT", "\u5236\u7D04"}, // (English) Constraint
    { "CHECK_CONSTRAINT_LIST", "\u30C1\u30A7\u30C3\u30AF\u5236\u7D04"}, // (English) Check
    { "PRIMARY_KEY_CONSTRAINT_LIST", "\u4E3B\u30AD\u30FC"}, // (English) Primary Key
    { "PRIMARY_KEY_CONSTRAINT_LIST_ITEM", "\u4E3B\u30AD\u30FC"}, // (English) Primary Key
    { "CONDITION", "\u6761\u4EF6"}, // (English) Condition
    { "POS_NUM", "\u4F4D\u7F6E"}, // (English) position
    { "UNIQUE_KEY_CONSTRAINT_LIST", "\u4E00\u610F\u30AD\u30FC"}, // (English) Unique Key
    { "UNIQUE_KEY_CONSTRAINT_LIST_ITEM", "\u4E00\u610F\u30AD\u30FC"}, // (English) Unique Key
    { "FOREIGN_KEY_CONSTRAINT_LIST", "\u5916\u90E8\u30AD\u30FC"}, // (English) Foreign Key
    { "FOREIGN_KEY_CONSTRAINT_LIST_ITEM", "\u5916\u90E8\u30AD\u30FC"}, // (English) Foreign Key
    { "REFERENCE", "\u53C2\u7167"}, // (English) Reference
    { "DATATYPE", "\u30C7\u30FC\u30BF\u578B"}, // (English) Data Type
    { "RETURN_AS", "\u8FD4\u3059\u5185\u5BB9"}, // (English) Return
    { "COL_NUM", "\u5217\u306E\u4F4D\u7F6E"}, // (English) column position
    { "TYPE", "\u30BF\u30A4\u30D7"}, // (English) Type
    { "DEFAULT", "\u30C7\u30D5\u30A9\u30EB\u30C8"}, // (English) Default
    { "LENGTH", "\u9577\u3055"}, // (English) Length
    { "PRECISION", "\u7CBE\u5EA6"}, // (English) Precision
    { "SCALE", "\u30B9\u30B1\u30FC\u30EB"}, // (English) Scale
    { "SORT", "\u30BD\u30FC\u30C8"}, // (English) Sort
    { "TYPE_PROPERTIES", "\u30BF\u30A4\u30D7\u30FB\u30D7\u30ED\u30D1\u30C6\u30A3"}, // (English) Type properties
    { "ON_DELETE", "\u524A\u9664\u6642"}, // (English) On Delete
    { "CACHE", "\u30AD\u30E3\u30C3\u30B7\u30E5"}, // (English) Cache
    { "MONITORING", "\u76E3\u8996"}, // (English) Monitoring
    { "DEGREE", "\u7A0B\u5EA6"}, // (English) degree
    { "PARALLEL", "\u30D1\u30E9\u30EC\u30EB"}, // (English) Parallel
    { "ORGANIZATION", "\u7DE8\u6210"}, // (English) Organization
    { "GLOBAL_TEMPORARY", "\u30B0\u30ED\u30FC\u30D0\u30EB\u4E00\u6642"}, // (English) Global Temporary
    { "ON_COMMIT", "\u30B3\u30DF\u30C3\u30C8\u3054\u3068"}, // (English) On Commit
    { "PRESERVE", "\u4FDD\u6301"}, // (English) preserve
    { "CLUSTER", "\u30AF\u30E9\u30B9\u30BF"}, // (English) Cluster
    { "XMLSCHEMA", "XMLSCHEMA"}, // (English) XMLSCHEMA
    { "SCHEMA_OWNER", "SCHEMA_OWNER"}, // (English) SCHEMA_OWNER
    { "ELEMENT", "ELEMENT"}, // (English) ELEMENT
    { "STORAGE", "\u8A18\u61B6\u57DF"}, // (English) Storage
    { "PHYSICAL_PROPERTIES", "\u7269\u7406\u30D7\u30ED\u30D1\u30C6\u30A3"}, // (English) Physical properties
    { "SEGMENT_ATTRIBUTES", "\u30BB\u30B0\u30E1\u30F3\u30C8\u5C5E\u6027"}, // (English) Segment attributes
    { "TABLE_PROPERTIES", "\u8868\u306E\u30D7\u30ED\u30D1\u30C6\u30A3"}, // (English) Table properties
    { "COLUMN_PROPERTIES", "\u5217\u306E\u30D7\u30ED\u30D1\u30C6\u30A3"}, // (English) Column properties
    { "STORAGE_TABLE", "\u8A18\u61B6\u57DF\u8868"}, // (English) Storage table
    { "CHUNK", "\u30C1\u30E3\u30F3\u30AF"}, // (English) Chunk
    { "PCTVERSION", "\u30D0\u30FC\u30B8\u30E7\u30F3\u7387"}, // (English) PCT version
    { "PCTFREE", "\u7A7A\u304D\u30D1\u30FC\u30BB\u30F3\u30C8"}, // (English) PCT free
    { "PCTUSED", "\u4F7F\u7528\u6E08\u306E\u5272\u5408"}, // (English) PCT used
    { "INITRANS", "\u521D\u671F\u30C8\u30E9\u30F3\u30B6\u30AF\u30B7\u30E7\u30F3"}, // (English) Initial Transactions
    { "TABLESPACE", "\u8868\u9818\u57DF"}, // (English) Tablespace
    { "COMPRESS", "\u5727\u7E2E"}, // (English) Compress
    { "LOGGING", "\u30ED\u30AE\u30F3\u30B0"}, // (English) Logging
    { "INITIAL", "\u521D\u671F\u30B5\u30A4\u30BA"}, // (English) Initial size
    { "NEXT", "\u6B21\u306E\u30B5\u30A4\u30BA"}, // (English) Next size
    { "MAXEXTENTS", "\u6700\u5927\u30A8\u30AF\u30B9\u30C6\u30F3\u30C8"}, // (English) Maximum extents
    { "MINEXTENTS", "\u6700\u5C0F\u30A8\u30AF\u30B9\u30C6\u30F3\u30C8"}, // (English) Minimum Extents
    { "MAXTRANS", "MAXTRANS"}, // (English) MAXTRANS
    { "PCTINCREASE", "\u5897\u5206\u30B5\u30A4\u30BA(%)"}, // (English) Percent increase
    { "PCTTHRESHOLD", "PCTTHRESHOLD"}, // (English) PCTTHRESHOLD
    { "FREELISTS", "\u7A7A\u304D\u30EA\u30B9\u30C8"}, // (English) Freelists
    { "FREELIST_GROUPS", "\u7A7A\u304D\u30EA\u30B9\u30C8\u30FB\u30B0\u30EB\u30FC\u30D7"}, // (English) Freelist groups
    { "BUFFER_POOL", "\u30D0\u30C3\u30D5\u30A1\u30FB\u30D7\u30FC\u30EB"}, // (English) Buffer Pool
    { "USING_INDEX", "\u7D22\u5F15\u3092\u4F7F\u7528"}, // (English) Using index
    { "DEFAULT_TS", "\u30C7\u30D5\u30A9\u30EB\u30C8\u8868\u9818\u57DF"}, // (English) Default tablespace
    { "TEMP_TS", "\u4E00\u6642\u8868\u9818\u57DF"}, // (English) Temporary tablespace
    { "ENABLE_STORAGE_IN_ROW", "\u884C\u5185"}, // (English) Enable storage in row
    { "DEFAULT_PHYSICAL_PROPERTIES", "\u30C7\u30D5\u30A9\u30EB\u30C8\u7269\u7406\u30D7\u30ED\u30D1\u30C6\u30A3"}, // (English) default physical properties
    { "OVERFLOW", "\u30AA\u30FC\u30D0\u30FC\u30D5\u30ED\u30FC"}, // (English) Overflow
    { "EXTERNAL", "\u5916\u90E8"}, // (English) External
    { "STATISTICS", "\u7D71\u8A08"}, // (English) Statistics
    { "ANALYZETIME", "\u6700\u5F8C\u306E\u5206\u6790"}, // (English) last analyzed
    { "AVGSPC", "\u5E73\u5747\u9818\u57DF"}, // (English) Average space
    { "AVGRLN", "\u5E73\u5747\u306E\u884C\u9577\u3055"}, // (English) Average row length
    { "AVGSPC_FLB", "\u5E73\u5747\u9818\u57DF\u7A7A\u304D\u30EA\u30B9\u30C8\u30FB\u30D6\u30ED\u30C3\u30AF"}, // (English) Average space free list blocks
    { "CHNCNT", "\u884C\u30C1\u30A7\u30FC\u30F3"}, // (English) Chain count
    { "EMPCNT", "\u7A7A\u30D6\u30ED\u30C3\u30AF"}, // (English) Number of empty blocks
    { "FLBCNT", "\u7A7A\u304D\u30EA\u30B9\u30C8\u30FB\u30D6\u30ED\u30C3\u30AF"}, // (English) Number of blocks on free lists
    { "ROWCNT", "\u884C\u6570"}, // (English) Row count
    { "SAMPLESIZE", "\u30B5\u30F3\u30D7\u30EB\u30FB\u30B5\u30A4\u30BA"}, // (English) Sample size
    { "PARTCOLS", "\u30D1\u30FC\u30C6\u30A3\u30B7\u30E7\u30F3\u5217"}, // (English) Partition columns
    { "PARTCOLS_ITEM", "\u30D1\u30FC\u30C6\u30A3\u30B7\u30E7\u30F3\u5217"}, // (English) Partition column
    { "PART_LIST", "\u30D1\u30FC\u30C6\u30A3\u30B7\u30E7\u30F3"}, // (English) Partitions
    { "PART_LIST_ITEM", "\u30D1\u30FC\u30C6\u30A3\u30B7\u30E7\u30F3"}, // (English) Partition
    { "PARTTYPE", "\u30D1\u30FC\u30C6\u30A3\u30B7\u30E7\u30F3\u30FB\u30BF\u30A4\u30D7"}, // (English) Partition Type
    { "HIBOUNDVAL", "\u4E0A\u9650\u5024"}, // (English) High bound
    { "ROW_MOVEMENT", "\u6709\u52B9\u884C\u79FB\u52D5"}, // (English) Enable row movement
    { "RANGE_PARTITIONING", "\u30EC\u30F3\u30B8\u30FB\u30D1\u30FC\u30C6\u30A3\u30B7\u30E7\u30F3\u5316"}, // (English) Partitioned by range
    { "LIST_PARTITIONING", "\u30EA\u30B9\u30C8\u30FB\u30D1\u30FC\u30C6\u30A3\u30B7\u30E7\u30F3\u5316"}, // (English) Partitioned by list
    { "LOCAL_PARTITIONING", "\u30ED\u30FC\u30AB\u30EB\u30FB\u30D1\u30FC\u30C6\u30A3\u30B7\u30E7\u30F3\u5316"}, // (English) Partitioned locally
    { "GLOBAL_PARTITIONING", "\u30B0\u30ED\u30FC\u30D0\u30EB\u30FB\u30D1\u30FC\u30C6\u30A3\u30B7\u30E7\u30F3\u5316"}, // (English) Partitioned globally
    { "HASH_PARTITIONING", "\u30CF\u30C3\u30B7\u30E5\u30FB\u30D1\u30FC\u30C6\u30A3\u30B7\u30E7\u30F3\u5316"}, // (English) Partitioned by hash
    { "HASH_SUBPARTITIONING", "\u30CF\u30C3\u30B7\u30E5\u30FB\u30B5\u30D6\u30D1\u30FC\u30C6\u30A3\u30B7\u30E7\u30F3\u5316"}, // (English) Subpartitioned by hash
    { "LIST_SUBPARTITIONING", "\u30EA\u30B9\u30C8\u30FB\u30B5\u30D6\u30D1\u30FC\u30C6\u30A3\u30B7\u30E7\u30F3\u5316"}, // (English) Subpartitioned by list
    { "SUBPARTITION_TEMPLATE", "\u30B5\u30D6\u30D1\u30FC\u30C6\u30A3\u30B7\u30E7\u30F3\u30FB\u30C6\u30F3\u30D7\u30EC\u30FC\u30C8"}, // (English) Subpartition template
    { "SUBPARTITION_LIST", "\u30B5\u30D6\u30D1\u30FC\u30C6\u30A3\u30B7\u30E7\u30F3"}, // (English) Subpartition
    { "SUBPARTITION_LIST_ITEM", "\u30B5\u30D6\u30D1\u30FC\u30C6\u30A3\u30B7\u30E7\u30F3"}, // (English) Subpartition
    { "SUBPARTITION_COUNT", "\u30B5\u30D6\u30D1\u30FC\u30C6\u30A3\u30B7\u30E7\u30F3\u4EF6\u6570"}, // (English) Subpartition count
    { "SUBPARTCOLS", "\u30B5\u30D6\u30D1\u30FC\u30C6\u30A3\u30B7\u30E7\u30F3\u5217"}, // (English) Subpartition columns
    { "SUBPARTCOLS_ITEM", "\u30B5\u30D6\u30D1\u30FC\u30C6\u30A3\u30B7\u30E7\u30F3\u5217"}, // (English) Subpartition column
    { "COMPARTITION_LIST", "\u30B3\u30F3\u30DD\u30B8\u30C3\u30C8\u30FB\u30D1\u30FC\u30C6\u30A3\u30B7\u30E7\u30F3"}, // (English) Composite partitions
    { "COMPARTITION_LIST_ITEM", "\u30B3\u30F3\u30DD\u30B8\u30C3\u30C8\u30FB\u30D1\u30FC\u30C6\u30A3\u30B7\u30E7\u30F3"}, // (English) Composite partition
    { "CHECK", "CHECK"}, // (English) Check
    { "PRIMARY", "PRIMARY"}, // (English) Primary
    { "UNIQUE", "UNIQUE"}, // (English) Unique
    { "FOREIGN", "FOREIGN"}, // (English) Foreign
    { "RELY", "RELY"}, // (English) Rely
    { "VALIDATE", "VALIDATE"}, // (English) Validate
    { "DEFERRED", "DEFERRED"}, // (English) Deferred
    { "DEFERRABLE", "DEFERRABLE"}, // (English) Deferrable
    { "ENABLE", "ENABLE"}, // (English) Enable
    { "DELETE", "DELETE"}, // (English) Delete
    { "INDEX", "\u7D22\u5F15"}, // (English) Index
    { "BITMAP", "\u30D3\u30C3\u30C8\u30DE\u30C3\u30D7"}, // (English) Bitmap
    { "ON_TABLE", "\u8868"}, // (English) On table
    { "ON_CLUSTER", "\u30AF\u30E9\u30B9\u30BF"}, // (English) On cluster
    { "JOIN_TABLE_LIST", "\u8868\u306E\u7D50\u5408"}, // (English) Join tables
    { "FUNCTIONAL", "\u6A5F\u80FD"}, // (English) functional
    { "FUNCTIONAL_ENABLED", "\u6709\u52B9\u6A5F\u80FD"}, // (English) Functional enabled
    { "REVERSE", "\u9006"}, // (English) Reverse
    { "INDEX_ATTRIBUTES", "\u7D22\u5F15\u5C5E\u6027"}, // (English) Index Attributes
    { "COMPUTE_STATISTICS", "\u7D71\u8A08\u306E\u8A08\u7B97"}, // (English) Compute Statistics
    { "DESC", "DESC"}, // (English) Descending
    { "NUMBER", "NUMBER"}, // (English) Number
    { "FLOAT", "FLOAT"}, // (English) Float
    { "VARCHAR2", "VARCHAR2"}, // (English) Varchar2
    { "CHAR", "CHAR"}, // (English) Char
    { "TIMESTAMP", "TIMESTAMP"}, // (English) Timestamp
    { "BLOB", "BLOB"}, // (English) Blob
    { "CLOB", "CLOB"}, // (English) Clob
    { "NCLOB", "NCLOB"}, // (English) Nclob
    { "LONG_RAW", "LONG_RAW"}, // (English) Long Raw
    { "ROWID", "ROWID"}, // (English) Rowid
    { "LONG", "LONG"}, // (English) Long
    { "DATE", "DATE"}, // (English) Date
    { "BFILE", "BFILE"}, // (English) Bfile
    { "XMLTYPE", "XMLTYPE"}, // (English) Xmltype
    { "OF_TYPE", "OF_TYPE"}, // (English) of TYPE
    { "PROCEDURE", "\u30D7\u30ED\u30B7\u30FC\u30B8\u30E3"}, // (English) PROCEDURE
    { "FUNCTION", "\u30D5\u30A1\u30F3\u30AF\u30B7\u30E7\u30F3"}, // (English) FUNCTION
    { "PACKAGE", "\u30D1\u30C3\u30B1\u30FC\u30B8"}, // (English) PACKAGE
    { "PACKAGE_BODY", "\u30D1\u30C3\u30B1\u30FC\u30B8\u672C\u4F53"}, // (English) PACKAGE BODY
    { "DATAFILE_LIST", "\u30C7\u30FC\u30BF\u30D5\u30A1\u30A4\u30EB"}, // (English) Data files
    { "EXTENT_MANAGEMENT", "\u30A8\u30AF\u30B9\u30C6\u30F3\u30C8\u7BA1\u7406"}, // (English) Extent Management
    { "ALLOCATION_TYPE", "\u5272\u5F53\u3066\u30BF\u30A4\u30D7"}, // (English) Allocation Type
    { "BLOCKSIZE", "\u30D6\u30ED\u30C3\u30AF\u30FB\u30B5\u30A4\u30BA(B)"}, // (English) Block Size (B)
    { "SIZE", "\u30B5\u30A4\u30BA"}, // (English) Size
    { "AUTOEXTEND", "\u81EA\u52D5\u62E1\u5F35"}, // (English) Autoextend
    { "INCREMENT", "\u5897\u5206"}, // (English) Increment
    { "MAX_FILE_SIZE", "\u6700\u5927\u30D5\u30A1\u30A4\u30EB\u30FB\u30B5\u30A4\u30BA"}, // (English) Maximum File Size
    { "SEGMENT_SPACE_MANAGEMENT", "\u30BB\u30B0\u30E1\u30F3\u30C8\u9818\u57DF\u306E\u7BA1\u7406"}, // (English) Segment Space Management
    { "VIEW", "\u8868\u793A"}, // (English) View
    { "TEXT", "\u30C6\u30AD\u30B9\u30C8"}, // (English) Text
    { "ALIAS", "\u5225\u540D"}, // (English) Alias
    { "OBJECT_TYPE_SCHEMA", "\u30AA\u30D6\u30B8\u30A7\u30AF\u30C8\u30FB\u30BF\u30A4\u30D7\u30FB\u30B9\u30AD\u30FC\u30DE"}, // (English) Object Type Schema
    { "OBJECT_TYPE_NAME", "\u30AA\u30D6\u30B8\u30A7\u30AF\u30C8\u30FB\u30BF\u30A4\u30D7\u540D"}, // (English) Object Type Name
    { "ROLLBACK_SEGMENTS", "\u30ED\u30FC\u30EB\u30D0\u30C3\u30AF\u30FB\u30BB\u30B0\u30E1\u30F3\u30C8"}, // (English) Rollback Segments
    { "OPTIMAL", "\u6700\u9069\u30B5\u30A4\u30BA"}, // (English) Optimal
    { "OBJECT_IDENTIFIER", "\u30AA\u30D6\u30B8\u30A7\u30AF\u30C8\u8B58\u5225\u5B50"}, // (English) Object identifier
    { "SEQUENCE", "SEQUENCE"}, // (English) SEQUENCE
    { "MINVALUE", "MINVALUE"}, // (English) MINVALUE
    { "MAXVALUE", "MAXVALUE"}, // (English) MAXVALUE
    { "CYCLE", "CYCLE"}, // (English) CYCLE
    { "ORDER", "ORDER"}, // (English) ORDER
    { "START_WITH", "START_WITH"}, // (English) START_WITH
    { "DBLINK", "DBLINK"}, // (English) Dblink
    { "PUBLIC", "PUBLIC"}, // (English) Public
    { "CONNECTED_USER", "CONNECTED_USER"}, // (English) CONNECTED_USER
    { "CURRENT_USER", "CURRENT_USER"}, // (English) CURRENT_USER
    { "USERID", "USERID"}, // (English) USERID
    { "HOST", "HOST"}, // (English) HOST
    { "MATERIALIZED_VIEW", "\u30DE\u30C6\u30EA\u30A2\u30E9\u30A4\u30BA\u30C9\u30FB\u30D3\u30E5\u30FC"}, // (English) Materialized Views
    { "UPDATABLE", "\u66F4\u65B0\u5BFE\u8C61"}, // (English) Updatable
    { "PREBUILT_TABLE", "\u4E8B\u524D\u4F5C\u6210\u8868"}, // (English) Prebuilt table
    { "REDUCED_PRECISION", "\u7CBE\u5EA6\u306E\u4F4E\u4E0B\u3092\u8A8D\u3081\u308B"}, // (English) Reduced precision allowed
    { "REFRESH", "\u30EA\u30D5\u30EC\u30C3\u30B7\u30E5"}, // (English) Refresh
    { "REFRESH_TYPE", "\u30EA\u30D5\u30EC\u30C3\u30B7\u30E5\u30FB\u30BF\u30A4\u30D7"}, // (English) Refresh Type
    { "REFRESH_INTERVAL", "\u30EA\u30D5\u30EC\u30C3\u30B7\u30E5\u9593\u9694"}, // (English) Refresh Interval
    { "REFRESH_DATE", "\u30EA\u30D5\u30EC\u30C3\u30B7\u30E5\u65E5"}, // (English) Refresh date
    { "REFRESH_METHOD", "\u30EA\u30D5\u30EC\u30C3\u30B7\u30E5\u65B9\u6CD5"}, // (English) Refresh method
    { "MASTER_RBS", "\u30DE\u30B9\u30BF\u30FC\u30FB\u30ED\u30FC\u30EB\u30D0\u30C3\u30AF\u30FB\u30BB\u30B0\u30E1\u30F3\u30C8"}, // (English) Master rollback segment
    { "LOCAL_RBS", "\u30ED\u30FC\u30AB\u30EB\u30FB\u30ED\u30FC\u30EB\u30D0\u30C3\u30AF\u30FB\u30BB\u30B0\u30E1\u30F3\u30C8"}, // (English) Local rollback segment
    { "SEG_NAME", "\u30BB\u30B0\u30E1\u30F3\u30C8\u540D"}, // (English) Segment name
    { "QUERY", "\u554F\u5408\u305B"}, // (English) Query
    { "QUERY_REWRITE", "\u30AF\u30A8\u30EA\u30FC\u30FB\u30EA\u30E9\u30A4\u30C8"}, // (English) Query rewrite
    { "PARALLEL_DEGREE", "\u4E26\u5217\u5EA6"}, // (English) Parallel degree
    { "MASTER_OWNER", "\u30DE\u30B9\u30BF\u30FC\u6240\u6709\u8005"}, // (English) Master owner
    { "MASTER_NAME", "\u30DE\u30B9\u30BF\u30FC\u540D"}, // (English) Master name
    { "MASTER_LINK", "\u30DE\u30B9\u30BF\u30FCDB\u30EA\u30F3\u30AF"}, // (English) Master link
    { "FORCE", "\u5F37\u5236"}, // (English) Force
    { "FAST", "\u9AD8\u901F"}, // (English) Fast
    { "COMPLETE", "\u5B8C\u5168"}, // (English) Complete
    { "ON_DEMAND", "\u30EA\u30AF\u30A8\u30B9\u30C8\u3054\u3068"}, // (English) Refreshes on demand
    { "AUTO", "\u81EA\u52D5"}, // (English) Refreshes automatically
    { "NEVER", "\u884C\u308F\u306A\u3044"}, // (English) Never
    { "PRIMARY_KEY", "\u4E3B\u30AD\u30FC"}, // (English) Primary key
    { "MV_ENABLE", "\u6709\u52B9\u5316"}, // (English) Enable
    { "DISABLE", "\u7121\u52B9\u5316"}, // (English) Disable
    { "MATERIALIZED_VIEW_LOG", "\u30DE\u30C6\u30EA\u30A2\u30E9\u30A4\u30BA\u30C9\u30FB\u30D3\u30E5\u30FC\u30FB\u30ED\u30B0"}, // (English) Materialzed View Log
    { "INCLUDE_NEW_VALUE", "\u65B0\u3057\u3044\u5024\u3092\u542B\u3081\u308B"}, // (English) Include new values
    { "TRUE", "True"}, // (English) True
    { "FALSE", "False"}, // (English) False
    { "Y", "\u306F\u3044"}, // (English) Yes
    { "N", "\u3044\u3044\u3048"}, // (English) No
    { "NOT_NULL", "NOT NULL"}, // (English) Not Null
    { "SYSPRIV", "\u30B7\u30B9\u30C6\u30E0\u6A29\u9650"}, // (English) System Privileges
    { "OBJPRIV", "\u30AA\u30D6\u30B8\u30A7\u30AF\u30C8\u6A29\u9650"}, // (English) Object Privileges
    { "PROXY_USER", "\u30D7\u30ED\u30AD\u30B7\u30FB\u30E6\u30FC\u30B6\u30FC"}, // (English) Proxy User
    { "USERQUOTA", "\u30E6\u30FC\u30B6\u30FC\u5272\u5F53\u3066\u5236\u9650"}, // (English) User Quota
    { "CONSUMER_GROUP", "\u30B3\u30F3\u30B7\u30E5\u30FC\u30DE\u30FB\u30B0\u30EB\u30FC\u30D7"}, // (English) Consumer Group
    { "ADMIN_OPTION", "ADMIN OPTION"}, // (English) ADMIN OPTION
    { "MAX_SIZE", "\u6700\u5927\u30B5\u30A4\u30BA"}, // (English) Maxsize
    { "GRANT_OPTION", "GRANT OPTION"}, // (English) GRANT OPTION
    { "HIERARCHY", "\u968E\u5C64"} // (English) Hierarchy
  };
}
