/*
 * Holds only compile-time String and int constants, which a class implementing the interface can
 * use unqualified. Several names share one value, and the filter strings spell attribute and
 * object class names out literally instead of concatenating the constants above them. Renaming a
 * value here therefore means editing every copy by hand.
 */
package oracle.sysman.db.eusr.net;

/**
 * NNFLConstants - names used with the directory server that holds the
 * enterprise users, roles, domains and databases: return codes of the
 * directory calls, attribute and object class names, entry names of the
 * Oracle context, access control (orclaci) syntax and search filters.
 * A filter that ends open (..._ENTERPRISE_DOMAINS, ..._ENTERPRISE_ROLES
 * with a member) is completed by its caller with the member DN and "))".
 */
public interface NNFLConstants
{
  // return codes of the directory calls
  public static final int NNFL_RETURN_SUCCESS = 0;
  /**
   * Only one failure code exists, so a result of 1 says that a call failed but not why.
   */
  public static final int ERROR = 1;

  // attributes
  public static final String LDAP_ATTRIBUTE_COMMON_NAME = "cn";
  public static final String LDAP_ATTRIBUTE_OBJECT_CLASS = "objectclass";
  public static final String LDAP_ATTRIBUTE_ACL = "orclaci";
  /**
   * The same string as LDAP_ATTRIBUTE_ENTERPRISE_DOMAIN_ENTERPRISE_DATABASE,
   * LDAP_ATTRIBUTE_ENTERPRISE_ROLE_GRANTEE and the literal uniquemember= in the open filters, so
   * the three names are interchangeable in any directory call.
   */
  public static final String LDAP_ATTRIBUTE_GROUP_MEMBER = "uniquemember";
  public static final String LDAP_ATTRIBUTE_GLOBALID = "orclglobalid";
  public static final String LDAP_ATTRIBUTE_LOCALITY_NAME = "l";
  public static final String LDAP_ATTRIBUTE_MAIL = "mail";
  public static final String LDAP_ATTRIBUTE_ORGANIZATION_NAME = "o";
  public static final String LDAP_ATTRIBUTE_ORGANIZATION_UNIT_NAME = "ou";
  public static final String LDAP_ATTRIBUTE_STATE_NAME = "st";
  public static final String LDAP_ATTRIBUTE_SURNAME = "sn";
  public static final String LDAP_ATTRIBUTE_TELEPHONE_NUMBER = "telephonenumber";
  public static final String LDAP_ATTRIBUTE_USERID = "uid";
  public static final String LDAP_ATTRIBUTE_USER_PASSWORD = "userpassword";
  /**
   * Distinct from userpassword; this is the attribute that LDAP_ACL_ACCESS_TO_DB_PASSWORD_ATTR
   * names, written there as a literal.
   */
  public static final String LDAP_ATTRIBUTE_USER_ORACLE_PASSWORD = "orclpassword";
  public static final String LDAP_ATTRIBUTE_USER_PASSWORD_HINT = "orclpasswordhint";
  public static final String LDAP_ATTRIBUTE_USER_WALLET = "userpkcs12";
  /**
   * Takes the values of the three ..._DBAUTH_ constants further down.
   */
  public static final String LDAP_ATTRIBUTE_ENTERPRISE_DOMAIN_DBAUTH = "orcldbauthtypes";
  public static final String LDAP_ATTRIBUTE_ENTERPRISE_DOMAIN_ENTERPRISE_DATABASE = "uniquemember";
  /**
   * Takes the TRUE or FALSE strings further down as text, not a Java boolean.
   */
  public static final String LDAP_ATTRIBUTE_ENTERPRISE_DOMAIN_TRUST = "orcldbtrustedusers";
  public static final String LDAP_ATTRIBUTE_ENTERPRISE_ROLE_GLOBAL_ROLE = "orcldbserverrole";
  public static final String LDAP_ATTRIBUTE_ENTERPRISE_ROLE_GRANTEE = "uniquemember";
  public static final String LDAP_ATTRIBUTE_MAPPING_NATIVE_USER = "orcldbnativeuser";
  public static final String LDAP_ATTRIBUTE_MAPPING_VALUES = "orcldbdistinguishedname";
  public static final String LDAP_ORCL_DB_VERSION_COMPATIBILITY = "orclversioncompatibility";
  public static final String LDAP_INDEXED_ATTRIBUTE = "orclindexedattribute";

  // attributes of the Oracle context and of its common entry
  public static final String LDAP_ATTRIBUTE_VALUE_ORACLE_CONTEXT_VERSION = "orclversion";
  public static final String LDAP_ATTRIBUTE_VALUE_COMMON_SEARCH_BASE = "orclcommonusersearchbase";
  public static final String LDAP_ATTRIBUTE_VALUE_COMMON_NICKNAME = "orclcommonnicknameattribute";
  public static final String LDAP_ATTRIBUTE_VALUE_COMMON_GUID = "orclcommonguid";
  public static final String LDAP_ATTRIBUTE_VALUE_COMMON_PASSWORD_POLICY = "orclcommonpasswordpolicy";

  // schema versions of the Oracle context
  public static final String LDAP_ATTRIBUTE_VALUE_SCHEMA_81 = "81600";
  public static final String LDAP_ATTRIBUTE_VALUE_SCHEMA_82 = "90000";

  // entry names (values of cn)
  public static final String LDAP_ATTRIBUTE_VALUE_ADMIN_CONTEXT_COMMON_NAME = "OracleContext";
  /**
   * These are bare cn values; a DN built from one needs the cn= attribute prefix and the DN of its
   * parent entry appended.
   */
  public static final String LDAP_ATTRIBUTE_VALUE_COMMON_COMMON_NAME = "Common";
  public static final String LDAP_ATTRIBUTE_VALUE_PROD_CONTAINER_COMMON_NAME = "Products";
  public static final String LDAP_ATTRIBUTE_VALUE_SEC_CONTAINER_COMMON_NAME = "OracleDBSecurity";
  public static final String LDAP_ATTRIBUTE_VALUE_CONTEXT_ADMIN_COMMON_NAME = "OracleContextAdmins";
  public static final String LDAP_ATTRIBUTE_VALUE_CONTEXT_GROUPS_COMMON_NAME = "Groups";
  public static final String LDAP_ATTRIBUTE_VALUE_DB_INSTALL_ADMIN_COMMON_NAME = "OracleDBCreators";
  public static final String LDAP_ATTRIBUTE_VALUE_DB_SECURITY_ADMIN_COMMON_NAME = "OracleDBSecurityAdmins";
  public static final String LDAP_ATTRIBUTE_VALUE_DOMAIN_ADMIN_COMMON_NAME = "OracleDomainAdmins";
  public static final String LDAP_ATTRIBUTE_VALUE_NET_ADMIN_COMMON_NAME = "OracleNetAdmins";
  public static final String LDAP_ATTRIBUTE_VALUE_USER_SECURITY_ADMIN_COMMON_NAME = "OracleUserSecurityAdmins";
  public static final String LDAP_ATTRIBUTE_VALUE_PWD_ACCESS_DOMAIN_ADMIN_COMMON_NAME = "OraclePasswordAccessibleDomains";

  // values of the enterprise domain attributes
  public static final String LDAP_ATTRIBUTE_VALUE_ENTERPRISE_DOMAIN_DBAUTH_ALL = "ALL";
  public static final String LDAP_ATTRIBUTE_VALUE_ENTERPRISE_DOMAIN_DBAUTH_PSWD = "PASSWORD";
  public static final String LDAP_ATTRIBUTE_VALUE_ENTERPRISE_DOMAIN_DBAUTH_SSL = "SSL";
  public static final String LDAP_ATTRIBUTE_VALUE_ENTERPRISE_DOMAIN_TRUST_TRUE = "TRUE";
  public static final String LDAP_ATTRIBUTE_VALUE_ENTERPRISE_DOMAIN_TRUST_FALSE = "FALSE";

  // object classes
  public static final String LDAP_OBJECT_CLASS_TOP = "top";
  /**
   * top, person, organizationalPerson and inetOrgPerson form the standard superclass chain of an
   * LDAP user entry, each class extending the one before it.
   */
  public static final String LDAP_OBJECT_CLASS_PERSON = "person";
  public static final String LDAP_OBJECT_CLASS_ORGPERSON = "organizationalPerson";
  public static final String LDAP_OBJECT_CLASS_INETORGPERSON = "inetOrgPerson";
  public static final String LDAP_OBJECT_CLASS_ORCLUSER = "orclUser";
  public static final String LDAP_OBJECT_CLASS_ORGANIZATION = "organization";
  public static final String LDAP_OBJECT_CLASS_GROUP_OF_UNIQUE_NAMES = "groupOfUniqueNames";
  public static final String LDAP_OBJECT_CLASS_PRIVILEGE_GROUP = "orclPrivilegeGroup";
  public static final String LDAP_OBJECT_CLASS_SERVICE = "orclService";
  public static final String LDAP_OBJECT_CLASS_ENTERPRISE_DATABASE = "orclDBServer";
  public static final String LDAP_OBJECT_CLASS_ENTERPRISE_DOMAIN = "orclDBEnterpriseDomain";
  /**
   * The _82 auxiliary classes are the ones matched by the two LDAP_82_ filters at the end of the
   * search section.
   */
  public static final String LDAP_OBJECT_CLASS_ENTERPRISE_DOMAIN_AUX82 = "orclDBEnterpriseDomain_82";
  public static final String LDAP_OBJECT_CLASS_ENTERPRISE_ROLE = "orclDBEnterpriseRole";
  public static final String LDAP_OBJECT_CLASS_ENTERPRISE_ROLE_AUX82 = "orclDBEnterpriseRole_82";
  public static final String LDAP_OBJECT_CLASS_ENTRY_LEVEL_MAPPING = "orclDBEntryLevelMapping";
  public static final String LDAP_OBJECT_CLASS_SUBTREE_LEVEL_MAPPING = "orclDBSubtreeLevelMapping";

  // search filters and bases
  public static final String LDAP_SEARCH_ALL_ENTRIES = "(objectclass=*)";
  /**
   * Written as an attribute=value pair without parentheses, unlike the filters around it, so it
   * reads as a DN component rather than a search filter.
   */
  public static final String LDAP_SEARCH_CATALOGS = "cn=catalogs";
  /**
   * Both conditions must hold; the cn value repeats LDAP_ATTRIBUTE_VALUE_ADMIN_CONTEXT_COMMON_NAME
   * as a literal.
   */
  public static final String LDAP_SEARCH_ORACLE_CONTEXTS = "(&(objectclass=orclContext)(cn=OracleContext))";
  public static final String LDAP_SEARCH_ENTERPRISE_USERS = "(objectclass=inetOrgPerson)";
  /**
   * The class names in these filters are copies of the LDAP_OBJECT_CLASS_ values, not references
   * to them.
   */
  public static final String LDAP_SEARCH_ENTERPRISE_DATABASES = "(objectclass=orclDBServer)";
  public static final String LDAP_SEARCH_ENTERPRISE_DOMAINS = "(objectclass=orclDBEnterpriseDomain)";
  public static final String LDAP_SEARCH_ENTERPRISE_ROLES = "(objectclass=orclDBEnterpriseRole)";
  /**
   * The | operator matches an entry of either mapping class, entry level or subtree level.
   */
  public static final String LDAP_SEARCH_MAPPINGS =
    "(|(objectclass=orclDBEntryLevelMapping)(objectclass=orclDBSubtreeLevelMapping))";
  /** Completed with the database DN and "))". */
  public static final String LDAP_SEARCH_ENTERPRISE_DATABASE_ENTERPRISE_DOMAINS =
    "(&(objectclass=orclDBEnterpriseDomain)(uniquemember=";
  /**
   * Completing it with a database DN such as cn=db1,cn=OracleContext and "))" gives
   * (&(objectclass=orclDBEnterpriseDomain_82)(uniquemember=cn=db1,cn=OracleContext)). The prefix
   * opens two parentheses, so exactly two must close. A DN containing (, ), * or a backslash has
   * to be escaped as LDAP filter syntax requires, or the filter breaks.
   */
  public static final String LDAP_82_SEARCH_ENTERPRISE_DATABASE_ENTERPRISE_DOMAINS =
    "(&(objectclass=orclDBEnterpriseDomain_82)(uniquemember=";
  /** Completed with the user DN and "))". */
  public static final String LDAP_SEARCH_ENTERPRISE_USER_ENTERPRISE_ROLES =
    "(&(objectclass=orclDBEnterpriseRole)(uniquemember=";
  /**
   * Same completion as above with the user DN, but it only finds roles that carry the _82
   * auxiliary class.
   */
  public static final String LDAP_82_SEARCH_ENTERPRISE_USER_ENTERPRISE_ROLES =
    "(&(objectclass=orclDBEnterpriseRole_82)(uniquemember=";

  // access control (orclaci) syntax
  public static final String LDAP_ACL_ACCESS = "access to";
  /**
   * The shared prefix of the next three. An orclaci value joins a target, one or more by clauses
   * and a rights list, for example access to entry by group="..." (browse,add,delete) by * (none).
   */
  public static final String LDAP_ACL_ACCESS_TO_ENTRY = "access to entry";
  /**
   * attr=(*) covers every attribute of the entry, while the next constant narrows the target to
   * orclpassword only.
   */
  public static final String LDAP_ACL_ACCESS_TO_ATTRS = "access to attr=(*)";
  public static final String LDAP_ACL_ACCESS_TO_DB_PASSWORD_ATTR = "access to attr=(orclpassword)";
  public static final String LDAP_ACL_BY_DN = "by dn=";
  public static final String LDAP_ACL_BY_GROUP = "by group=";
  public static final String LDAP_ACL_BY_SELF = "by self";
  public static final String LDAP_ACL_BY_WILDCARD = "by *";
  /**
   * The rights lists keep their parentheses inside the constant, so each one is appended as it
   * stands after a by clause.
   */
  public static final String LDAP_ACL_VALUE_NONE = "(none)";
  public static final String LDAP_ACL_VALUE_ADD = "(add)";
  public static final String LDAP_ACL_VALUE_BROWSE = "(browse)";
  public static final String LDAP_ACL_VALUE_B_A_D = "(browse,add,delete)";
  public static final String LDAP_ACL_VALUE_B_NA_ND = "(browse,noadd,nodelete)";
  public static final String LDAP_ACL_VALUE_R_S_C = "(read,search,compare)";
  public static final String LDAP_ACL_VALUE_R_S_C_W = "(read,search,compare,write)";
  public static final String LDAP_ACL_VALUE_R_S_C_NW_NSW = "(read,search,compare,nowrite,noselfwrite)";
  /**
   * Lists the same four rights as LDAP_ACL_VALUE_R_S_C_W in another order, so comparing ACL text
   * by string equality treats the two as different.
   */
  public static final String LDAP_ACL_VALUE_S_C_R_W = "(search,compare,read,write)";
}
