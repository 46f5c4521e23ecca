package oracle.sysman.db.eusr.net;
import oracle.sysman.db.eusr.dir.Administrator;
import oracle.sysman.db.eusr.dir.AdministratorException;
import oracle.sysman.db.eusr.dir.CommonNameRec;
import oracle.sysman.db.eusr.dir.EnterpriseDatabase;
import oracle.sysman.db.eusr.dir.ErrorMessageProvider;
import oracle.sysman.db.eusr.dir.SearchResultComparitor;

public class NNFLAdministrator implements Administrator, NNFLSearchObjectEventListener,
                                          ErrorMessageProvider,
                                          SearchResultComparitor {

  protected NNFLAdministratorAdapter m_adapter;

  protected NNFLAttribute m_attribute;

  protected static int CONTEXT_ADMINISTRATOR_DB_SECURITY = 0;

  protected static int CONTEXT_ADMINISTRATOR_DB_REGISTRATION = 1;

  protected static int CONTEXT_ADMINISTRATOR_NETWORK = 2;

  protected static int CONTEXT_ADMINISTRATOR_FULL = 3;

  protected static int CONTEXT_ADMINISTRATOR_USER = 4;

  protected static int CONTEXT_ADMINISTRATOR_PWD_ACCESS_DOMAIN = 5;

  /**
   * @brief Grant the set of user administrators of the context.
   *
   * @param contextDN distinguished name of the context.
   * @param adminDNs string array of distinguished names of the administrators.
   *
   * @exception AdministratorException
   */
  public void createUserAdministrators( String contextDN,
                                        String[] adminDNs )
                                 throws AdministratorException {
    /* do nothing in 81 */
    if (getOracleContextVersion(contextDN).equalsIgnoreCase(NNFLConstants.LDAP_ATTRIBUTE_VALUE_SCHEMA_82)) {
      // Only the 82 schema has a user admin group; on other versions the call does nothing and
      // raises no error.
      create82ContextAdministrators(contextDN, adminDNs, CONTEXT_ADMINISTRATOR_USER);
    }
  }

  /**
   * @brief Revoke the set of user administrators of the context.
   * 
   * @param contextDN distinguished name of the context.
   * @param adminDNs string array of distinguished names of the administrators.
   *
   * @exception AdministratorException
   */
  public void removeUserAdministrators( String contextDN,
                                        String[] adminDNs )
                                 throws AdministratorException {
    /* do nothing in 81 */
    if (getOracleContextVersion(contextDN).equalsIgnoreCase(NNFLConstants.LDAP_ATTRIBUTE_VALUE_SCHEMA_82)) {
      // On non-82 contexts nothing is removed and no error is raised.
      remove82ContextAdministrators(contextDN, adminDNs, CONTEXT_ADMINISTRATOR_USER);
    }
  }

  /**
   * @brief Grant the set of Net administrators of the context.
   *
   * @param contextDN distinguished name of the context.
   * @param adminDNs string array of distinguished names of the administrators.
   *
   * @exception AdministratorException
   */
  public void createNetAdministrators( String contextDN,
                                       String[] adminDNs )
                                throws AdministratorException {
    /* do nothing in 81 */
    if (getOracleContextVersion(contextDN).equalsIgnoreCase(NNFLConstants.LDAP_ATTRIBUTE_VALUE_SCHEMA_82)) {
      // Net admin groups exist only under the 82 schema; other versions are ignored.
      create82ContextAdministrators(contextDN, adminDNs, CONTEXT_ADMINISTRATOR_NETWORK);
    }
  }

  /**
   * @brief Revoke the set of Net administrators of the context.
   * 
   * @param contextDN distinguished name of the context.
   * @param adminDNs string array of distinguished names of the administrators.
   *
   * @exception AdministratorException
   */
  public void removeNetAdministrators( String contextDN,
                                       String[] adminDNs )
                                throws AdministratorException {
    /* do nothing in 81 */
    if (getOracleContextVersion(contextDN).equalsIgnoreCase(NNFLConstants.LDAP_ATTRIBUTE_VALUE_SCHEMA_82)) {
      // No-op on non-82 contexts.
      remove82ContextAdministrators(contextDN, adminDNs, CONTEXT_ADMINISTRATOR_NETWORK);
    }
  }

  /**
   * @brief Grant the set of DB Security administrators of the context.
   *
   * @param contextDN distinguished name of the context.
   * @param adminDNs string array of distinguished names of the administrators.
   *
   * @exception AdministratorException
   */
  public void createDBSecurityAdministrators( String contextDN,
                                              String[] adminDNs )
                                       throws AdministratorException {
    // Under the 82 schema, DB security admins are members of the context group; any other version
    // delegates to the adapter.
    if (getOracleContextVersion(contextDN).equalsIgnoreCase(NNFLConstants.LDAP_ATTRIBUTE_VALUE_SCHEMA_82)) {
      create82ContextAdministrators(contextDN, adminDNs, CONTEXT_ADMINISTRATOR_DB_SECURITY);
    }
    else {
      /* 81 */
      m_adapter.createDBSecurityAdministrators(contextDN, adminDNs);
    }
  }

  /**
   * @brief Revoke the set of DB Security administrators of the context.
   * 
   * @param contextDN distinguished name of the context.
   * @param adminDNs string array of distinguished names of the administrators.
   *
   * @exception AdministratorException
   */
  public void removeDBSecurityAdministrators( String contextDN,
                                              String[] adminDNs )
                                       throws AdministratorException {
    // Same version split as the create path, so grants and revocations go to the same store.
    if (getOracleContextVersion(contextDN).equalsIgnoreCase(NNFLConstants.LDAP_ATTRIBUTE_VALUE_SCHEMA_82)) {
      remove82ContextAdministrators(contextDN, adminDNs, CONTEXT_ADMINISTRATOR_DB_SECURITY);
    }
    else {
      m_adapter.removeDBSecurityAdministrators(contextDN, adminDNs);
    }
  }

  /**
   * @brief Grant the set of DB Registration administrators of the context.
   *
   * @param contextDN distinguished name of the context.
   * @param adminDNs string array of distinguished names of the administrators.
   *
   * @exception AdministratorException
   */
  public void createDBInstallAdministrators( String contextDN,
                                             String[] adminDNs )
                                      throws AdministratorException {
    // Not version-checked; always delegated to the adapter.
    m_adapter.createDBInstallAdministrators(contextDN, adminDNs);
  }

  /**
   * @brief Revoke the set of DB Registration administrators of the context.
   * 
   * @param contextDN distinguished name of the context.
   * @param adminDNs string array of distinguished names of the administrators.
   *
   * @exception AdministratorException
   */
  public void removeDBInstallAdministrators( String contextDN,
                                             String[] adminDNs )
                                      throws AdministratorException {
    m_adapter.removeDBInstallAdministrators(contextDN, adminDNs);
  }

  /**
   * @brief Grant the set of DB administrators of the context.
   *
   * @param contextDN distinguished name of the context.
   * @param adminDNs string array of distinguished names of the administrators.
   *
   * @exception AdministratorException
   */
  public void createDBAdministrators( String contextDN,
                                      String[] adminDNs )
                               throws AdministratorException {
    // Always delegated to the adapter, whatever the context version.
    m_adapter.createDBAdministrators(contextDN, adminDNs);
  }

  /** 
   * @brief 
   * Grant the set of administrators of the enterprise domain.
   *
   * @param domainName Represents &lt;domainName&gt; which is the distinguished name
   * of the enterprise domain.
   * @param adminDNs Represents &lt;adminDNs&gt; which is a string array of distinguished 
   * names of administrators of the enterprise domain.
   *
   * @exception AdministratorException
   */
  public void createEnterpriseDomainAdministrators( String domainName,
                                                    String[] adminDNs )
                                             throws AdministratorException {
    // Version is read from the domain's own Oracle context, with false passed as the second
    // argument; the 82 schema uses the domain admin group, and any other value goes to the
    // adapter.
    if (getOracleContextVersion(getEnterpriseDomainOracleContext(domainName),
      false).equalsIgnoreCase(NNFLConstants.LDAP_ATTRIBUTE_VALUE_SCHEMA_82)) {
      create82EnterpriseDomainAdministrators(domainName, adminDNs);
    }
    else {
      create81EnterpriseDomainAdministrators(domainName, adminDNs);
    }
  }

  /**
   * create admnistrators at 82
   */
  private void create82EnterpriseDomainAdministrators( String domainName,
                                                       String[] adminDNs)
                                                throws AdministratorException
  {
    addPrivilegeGroupAttributes(get82EnterpriseDomainAdminsGroupDN(domainName),
                                NNFLConstants.LDAP_ATTRIBUTE_GROUP_MEMBER,
                                adminDNs);
  }

  /**
   * get strDN for the enterprise domain admin group
   *
   * @parm domainName - domain-dn
   */
  private String get82EnterpriseDomainAdminsGroupDN(String domainName) {
    String subString = "";

    // don't build extra comma when scope is base
    if (domainName != null && domainName.length() > 0) {
      subString = new StringBuffer().append(",")
                  .append(domainName).toString();
    }

    return new StringBuffer().append(NNFLConstants.LDAP_ATTRIBUTE_COMMON_NAME)
       .append("=")
       .append(NNFLConstants.LDAP_ATTRIBUTE_VALUE_DOMAIN_ADMIN_COMMON_NAME)
       .append(subString)
       .toString();
  }

  /** 
   * create admnistrators at 81
   */
  private void create81EnterpriseDomainAdministrators( String domainName,
                                                       String[] adminDNs)
                                                throws AdministratorException
  {
    m_adapter.createEnterpriseDomainAdministrators(domainName,
                                                   adminDNs);
  }

  /* Context administrators */

  /**
   * search administrators at 82
   */
  public CommonNameRec[] get82ContextAdministrators( String contextDN,
                                                     int contextType)
                                              throws AdministratorException
  {
    // Null filter returns all members of the group.
    return get82ContextAdministrators(contextDN, contextType, null);
  }

  /**
   * search administrators at 82
   */
  public CommonNameRec[] get82ContextAdministrators( String contextDN,
                                                     int contextType,
                                                     String filter)
                                              throws AdministratorException
  {
    String[] userDNs = null;

    /* always dn */
    String uidType = NNFLConstants.LDAP_ATTRIBUTE_GROUP_MEMBER;

    // search user dns 
    userDNs = searchPrivilegeGroupAttributes(get82ContextAdminsGroupDN(contextDN, contextType), uidType, filter);

    // Member values are DNs, since the member attribute is used, and are turned into common-name
    // records.
    return getCommonNameRecs(userDNs);
  }
    
  /** 
   * create admnistrators at 82
   */
  public void create82ContextAdministrators( String contextDN,
                                             String[] adminDNs,
                                             int contextType)
                                      throws AdministratorException
  {
    /* always dn */
    String uidType = NNFLConstants.LDAP_ATTRIBUTE_GROUP_MEMBER;

    // create
    addPrivilegeGroupAttributes(get82ContextAdminsGroupDN(contextDN, contextType),
                                uidType,
                                adminDNs);
  }


  /** 
   * remove admnistrators at 82
   */
  public void remove82ContextAdministrators( String contextDN,
                                             String[] adminDNs,
                                             int contextType)
                                      throws AdministratorException
  {
    /* always dn */
    String uidType = NNFLConstants.LDAP_ATTRIBUTE_GROUP_MEMBER;

    // Uses the same group DN as create for the same contextType, so removals match the earlier
    // grants.
    removePrivilegeGroupAttributes(get82ContextAdminsGroupDN(contextDN, contextType),
                                   uidType, 
                                   adminDNs);
  }

  /**
   * get strDN for user & db container container level admin group
   *
   * @parm contextDN - context-dn
   */
  private String get82ContextAdminsGroupDN(String contextDN,
                                           int contextType) {
    // DB security, registration and network groups sit one level under the admin context; full,
    // user and password-access-domain groups sit two levels down, under the context groups entry.
    String ouString = null;
    String cnString = null;
    // 0 - 1 level ; 1 - 2 level
    int nLevel = 0;

    if (contextType == CONTEXT_ADMINISTRATOR_DB_SECURITY) {
      nLevel = 0;
      ouString = NNFLConstants.LDAP_ATTRIBUTE_VALUE_DB_SECURITY_ADMIN_COMMON_NAME;
    }
    else if (contextType == CONTEXT_ADMINISTRATOR_DB_REGISTRATION) {
      nLevel = 0;
      ouString = NNFLConstants.LDAP_ATTRIBUTE_VALUE_DB_INSTALL_ADMIN_COMMON_NAME;
    }
    else if (contextType == CONTEXT_ADMINISTRATOR_NETWORK) {
      nLevel = 0;
      ouString = NNFLConstants.LDAP_ATTRIBUTE_VALUE_NET_ADMIN_COMMON_NAME;
    }
    else if (contextType == CONTEXT_ADMINISTRATOR_FULL) {
      nLevel = 1;
      cnString = NNFLConstants.LDAP_ATTRIBUTE_VALUE_CONTEXT_ADMIN_COMMON_NAME;
    }
    else if (contextType == CONTEXT_ADMINISTRATOR_USER) {
      nLevel = 1;
      cnString = NNFLConstants.LDAP_ATTRIBUTE_VALUE_USER_SECURITY_ADMIN_COMMON_NAME;
    }
    else if (contextType == CONTEXT_ADMINISTRATOR_PWD_ACCESS_DOMAIN) {
      nLevel = 1;
      cnString = NNFLConstants.LDAP_ATTRIBUTE_VALUE_PWD_ACCESS_DOMAIN_ADMIN_COMMON_NAME;
    }
    else{ouString = "get82ContextAdminsGroupDN: UNKNOWN!";}

    String subString = "";

    // don't build extra comma when scope is base
    if (contextDN != null && contextDN.length() > 0) {
      subString = new StringBuffer().append(",")
                  .append(contextDN).toString();
    }

    StringBuffer sbuf = null;
    String conDNStr = null;

    // Example with contextDN "dc=x": two-level gives cn=<name>,cn=<groups>,cn=<admin
    // context>,dc=x, and one-level gives cn=<name>,cn=<admin context>,dc=x.
    if (nLevel != 0) {
      sbuf = new StringBuffer().append(NNFLConstants.LDAP_ATTRIBUTE_COMMON_NAME)
             .append("=")
             .append(cnString)
             .append(",")
             .append(NNFLConstants.LDAP_ATTRIBUTE_COMMON_NAME)
             .append("=") 
             .append(NNFLConstants.LDAP_ATTRIBUTE_VALUE_CONTEXT_GROUPS_COMMON_NAME)
             .append(",")
             .append(NNFLConstants.LDAP_ATTRIBUTE_COMMON_NAME)
             .append("=")
             .append(NNFLConstants.LDAP_ATTRIBUTE_VALUE_ADMIN_CONTEXT_COMMON_NAME)
             .append(subString);
      conDNStr = sbuf.toString();
    }
    else {
      sbuf = new StringBuffer().append(NNFLConstants.LDAP_ATTRIBUTE_COMMON_NAME)
             .append("=")
             .append(ouString)
             .append(",")
             .append(NNFLConstants.LDAP_ATTRIBUTE_COMMON_NAME)
             .append("=") 
             .append(NNFLConstants.LDAP_ATTRIBUTE_VALUE_ADMIN_CONTEXT_COMMON_NAME)
             .append(subString);
      conDNStr = sbuf.toString();
    }

    return conDNStr;
  }

  /**
   * Search group members - it may be dns or uids depending on the directory
   *
   * @param groupDN : group DN
   * @param attrType : member attribute type
   */
  public String[] searchPrivilegeGroupAttributes( String groupDN,
                                                  String attrType)
                                           throws AdministratorException
  {
    return searchPrivilegeGroupAttributes(groupDN, attrType, null);
  }

  /**
   * Search group members - it may be dns or uids depending on the directory
   *
   * @param groupDN : group DN
   * @param attrType : member attribute type
   * @param filter : search filter
   */
  public String[] searchPrivilegeGroupAttributes( String groupDN,
                                                  String attrType,
                                                  String filter)
                                           throws AdministratorException
  {
    // All group and ACL directory operations go through m_attribute, which must be set before any
    // of them is used.
    return m_attribute.searchPrivilegeGroupAttributes(groupDN, attrType, filter);
  }

  /**
   * Add group attributes with group dn + attrtype + dns  
   *
   * @param groupDN : group DN
   * @param attrType : member attribute type
   * @param uidVals : member values
   */
  public void addPrivilegeGroupAttributes( String groupDN,
                                           String attrType,
                                           String[] uidVals)
                                    throws AdministratorException
  {
    m_attribute.addPrivilegeGroupAttributes(groupDN, attrType, uidVals);
  }

  /**
   * Remove group attributes with group dn + attrtype + dns  
   *
   * @param groupDN : group DN
   * @param attrType : member attribute type
   * @param uidVals : member values
   */
  public void removePrivilegeGroupAttributes( String groupDN,
                                              String attrType,
                                              String[] uidVals)
                                       throws AdministratorException
  {
    m_attribute.removePrivilegeGroupAttributes(groupDN, attrType, uidVals);
  }

  /**
   * Replace the object administrators
   *
   * @param objectDN : db/pwd DN
   * @param acls : db/pwd ACLs
   */
  protected void replaceObjectACLAttributes(String objectDN,
                                            String[] acls)
                                     throws AdministratorException
  {
    m_attribute.replaceObjectACLAttributes(objectDN, acls);
  }

  /**
   * Add the object administrators
   *
   * @param objectDN : db/pwd DN
   * @param acls : db/pwd ACLs
   */
  protected void addObjectACLAttributes(String objectDN,
                                        String[] acls)
                                 throws AdministratorException
  {
    m_attribute.addObjectACLAttributes(objectDN, acls);
  }

  /**
   * Remove the object administrators
   *
   * @param objectDN : db/pwd DN
   */
  protected void removeObjectACLAttributes(String objectDN)
                                    throws AdministratorException
  {
    m_attribute.removeObjectACLAttributes(objectDN);
  }

  /**
   * Get database set for enterprise domain
   *
   * @param domainName : enterprise domain name
   */
  protected String[] getDatabaseSetForACL(String domainName)
                                   throws AdministratorException
  {
    String[] dns = null;

    // get listed enterprise databases from enterprise domain
    EnterpriseDatabase[] edbs = getEnterpriseDomainEnterpriseDatabases(domainName);

    // Returns null rather than an empty array when the domain lists no databases, which callers
    // treat as "all databases".
    int n = (edbs != null) ? edbs.length : 0;

    if (edbs != null && n > 0) {
      dns = new String[n];

      int i = 0;

      while (i < n) {
        // Array order follows the order the domain returned its databases.
        dns[i] = edbs[i].getDN();

        ++i;
      }
    }

    return dns;
  }


  /**
   * Create the object administrators
   *
   * @param objectDN : db/pwd DN
   * @param userDNs : db/pwd administrators
   */
  public void createObjectAdministrators(String objectDN,
                                         String[] userDNs)
                                  throws AdministratorException
  {
    // default no database rights
    createObjectAdministrators(objectDN, userDNs, null);
  }

  /**
   * Create the object administrators
   *
   * @param objectDN : db/pwd DN
   * @param userDNs : db/pwd administrators
   * @param dbDNs : database range
   */
  public void createObjectAdministrators(String objectDN,
                                         String[] userDNs,
                                         String[] dbDNs)
                                  throws AdministratorException
  {
    debug("createObjectAdministrators: enter..");

    // A non-empty database range takes priority. Without it, an empty or null user list removes
    // the object ACLs instead of writing an ACL with no grantees.
    if (dbDNs != null && dbDNs.length > 0) {
      debug("createObjectAdministrators: handle user & db dns..");
      replaceObjectAdministrators(objectDN, userDNs, dbDNs);
    }
    else {
      // db range is all
      if (userDNs != null && userDNs.length > 0) {
        debug("createObjectAdministrators: handle only user dns..");
        // This overload passes dbDNs as null, so the ACL covers users only; asGroup defaults to
        // false.
        replaceObjectAdministrators(objectDN, userDNs);
      }
      else {
        // there are no dns to handle 
        debug("createObjectAdministrators: no dns to handle!");
        removeObjectAdministrators(objectDN);
      }
    }
  }

  /**
   * Replace the object administrators
   *
   * @param objectDN : db/pwd DN
   * @param userDNs : db/pwd administrators
   */
  protected void replaceObjectAdministrators(String objectDN,
                                             String[] userDNs)
                                      throws AdministratorException
  {
    replaceObjectAdministrators(objectDN, userDNs, false);
  }

  /**
   * Replace the object administrators
   *
   * @param objectDN : db/pwd DN
   * @param userDNs : db/pwd administrators
   * @param asGroup : should create xxxGroup ACLs
   */
  protected void replaceObjectAdministrators(String objectDN,
                                             String[] userDNs,
                                             boolean asGroup)
                                      throws AdministratorException
  {
    replaceObjectAdministrators(objectDN, userDNs, null, asGroup);
  }

  /**
   * Replace the object administrators
   *
   * @param objectDN : db/pwd DN
   * @param userDNs : db/pwd administrators
   * @param dbDNs : database range
   * @param asGroup : should create xxxGroup ACLs
   */
  protected void replaceObjectAdministrators(String objectDN,
                                             String[] userDNs,
                                             String[] dbDNs,
                                             boolean asGroup)
                                      throws AdministratorException
  {
    replaceObjectAdministrators(objectDN, userDNs, dbDNs, asGroup, null, null);
  }

  /**
   * Replace the object administrators
   *
   * @param objectDN : db/pwd DN
   * @param userDNs : db/pwd administrators
   * @param dbDNs : database range
   * @param asGroup : should create xxxGroup ACLs
   * @param entryRights : rights for entry grant ACL
   * @param attrRights : rights for attr grant ACL
   */
  protected void replaceObjectAdministrators(String objectDN,
                                             String[] userDNs,
                                             String[] dbDNs,
                                             boolean asGroup,
                                             String[] entryRights,
                                             String[] attrRights)
                                      throws AdministratorException
  {
    // Defaults the access type to attribute access.
    replaceObjectAdministrators(objectDN, userDNs, dbDNs, asGroup,
                                NNFLConstants.LDAP_ACL_ACCESS_TO_ATTRS,
                                entryRights,
                                attrRights);
  }

  /**
   * Replace the object administrators
   *
   * @param objectDN : db/pwd DN
   * @param userDNs : db/pwd administrators
   * @param dbDNs : database range
   * @param asGroup : should create xxxGroup ACLs
   * @param accessType : database-access or security-access
   * @param entryRights : rights for entry grant ACL
   * @param attrRights : rights for attr grant ACL
   */
  protected void replaceObjectAdministrators(String objectDN,
                                             String[] userDNs,
                                             String[] dbDNs,
                                             boolean asGroup,
                                             String accessType,
                                             String[] entryRights,
                                             String[] attrRights)
                                      throws AdministratorException
  {
    // Defaults to no wildcard, no self and no group grantee.
    replaceObjectAdministrators(objectDN, userDNs, dbDNs, asGroup, false, false, null, accessType,
                                entryRights, attrRights);
  }

  /**
   * Replace the object administrators
   *
   * @param objectDN : db/pwd DN
   * @param userDNs : db/pwd administrators
   * @param dbDNs : database range
   * @param asGroup : should create xxxGroup ACLs
   * @param grantWildcard : should grant "*" wildcard
   * @param grantSelf : should grant "self" 
   * @param groupName : should grant "group dn" 
   * @param accessType : database-access or security-access
   * @param entryRights : rights for entry grant ACL
   * @param attrRights : rights for attr grant ACL
   */
  protected void replaceObjectAdministrators(String objectDN,
                                             String[] userDNs,
                                             String[] dbDNs,
                                             boolean asGroup,
                                             boolean grantWildcard,
                                             boolean grantSelf,
                                             String groupName,
                                             String accessType,
                                             String[] entryRights,
                                             String[] attrRights)
                                      throws AdministratorException
  {
    String entryGrantee = null;
    String attrsGrantee = null;

    // create acl - one for entry and another for attrs
    if (dbDNs != null) {
      entryGrantee = getAccessToEntryGrantee(userDNs, dbDNs, asGroup, entryRights, grantWildcard);
      attrsGrantee = getAccessToAttrsGrantee(userDNs, dbDNs, asGroup, accessType, attrRights, 
                                             grantWildcard, grantSelf, groupName);
      debug("replaceObjectAdministrators: " +  entryGrantee);
      debug("replaceObjectAdministrators: " +  attrsGrantee);
    }
    else {
      // db range is all
      if (userDNs != null) {
        entryGrantee = getAccessToEntryGrantee(userDNs, null, asGroup, entryRights, grantWildcard);
        attrsGrantee = getAccessToAttrsGrantee(userDNs, null, asGroup, accessType, attrRights,
                                               grantWildcard, grantSelf, groupName);
        debug("replaceObjectAdministrators: " +  entryGrantee);
        debug("replaceObjectAdministrators: " +  attrsGrantee);
      }
    }

    // Both ACLs are written together in one replace: entry access first, attribute access second.
    if (entryGrantee != null && attrsGrantee != null) {
      String[] acls = new String[2];
      acls[0] = entryGrantee;
      acls[1] = attrsGrantee;

      // replace db/pwd ACL attributes in directory
      replaceObjectACLAttributes(objectDN, acls);
    }
  }

  /**
   * Replace the object administrators
   *
   * @param objectDN : db/pwd DN
   * @param userDNs : db/pwd administrators
   * @param dbDNs : database range
   */
  protected void replaceObjectAdministrators(String objectDN,
                                             String[] userDNs,
                                             String[] dbDNs)
                                      throws AdministratorException
  {
    replaceObjectAdministrators(objectDN, userDNs, dbDNs, false);
  }

  /**
   * Remove the object administrators
   *
   * @param objectDN : db/pwd DN
   */
  protected void removeObjectAdministrators(String objectDN)
                                     throws AdministratorException
  {
    debug("removeObjectAdministrators: [" + objectDN + "]");

    // remove acl from the db/pwd dn
    removeObjectACLAttributes(objectDN);
  }

  /**
   * Get ACLs for access to entry
   *
   * @param userDNs : db/pwd administrators
   * @param dbDNs : database range
   * @param asGroup : should create xxxGroup ACLs
   * @param rights : rights
   * @param grantWildcard : grant wildcard
   * @return ACL
   */
  protected String getAccessToEntryGrantee(String[] userDNs,
                                           String[] dbDNs,
                                           boolean asGroup,
                                           String[] rights,
                                           boolean grantWildcard)
  {
    // Entry ACL never grants self or a group, only users and, optionally, the wildcard.
    return getTypedACLGrantee(NNFLConstants.LDAP_ACL_ACCESS_TO_ENTRY, userDNs, dbDNs, asGroup, rights, grantWildcard,
                              false, null);
  }

  /**
   * Get ACLs for access to attr
   *
   * @param userDNs : db/pwd administrators
   * @param dbDNs : database range
   * @param asGroup : should create xxxGroup ACLs
   * @param accessType : database-access or security-access
   * @param rights : rights
   * @param grantWildcard : grant wildcard
   * @param grantSelf : grant "self"
   * @param groupName : grant group name
   * @return ACL
   */
  protected String getAccessToAttrsGrantee(String[] userDNs,
                                           String[] dbDNs,
                                           boolean asGroup,
                                           String accessType,
                                           String[] rights,
                                           boolean grantWildcard,
                                           boolean grantSelf,
                                           String groupName)
  {
    return getTypedACLGrantee(accessType, userDNs, dbDNs, asGroup, rights, grantWildcard, grantSelf, groupName);
  }

  /**
   * Get ACLs for typed access
   *
   * @param accessType : database-access or security-access
   * @param userDNs : db/pwd administrators
   * @param dbDNs : database range
   * @param asGroup : should create xxxGroup ACLs
   * @param rights : rights
   * @param grantWildcard : grant wildcard
   * @param grantSelf : grant "self"
   * @param groupName : grant group name
   * @return ACL
   */
  protected String getTypedACLGrantee(String accessType,
                                      String[] userDNs,
                                      String[] dbDNs,
                                      boolean asGroup,
                                      String[] rights,
                                      boolean grantWildcard,
                                      boolean grantSelf,
                                      String groupName)
  {
    // handle with or without db range
    if (dbDNs != null) {
      return getTypedACLGranteeByUsersByDBs(accessType, userDNs, dbDNs, rights);
    }

    return getTypedACLGranteeByUsers(accessType, userDNs, asGroup, rights, grantWildcard, grantSelf, groupName);
  }

  /**
   * Get ACLs for typed access with users
   *
   * @param accessType : database-access or security-access
   * @param userDNs : db/pwd administrators
   * @param asGroup : should create xxxGroup ACLs
   * @param rights : rights
   * @param grantWildcard : grant wildcard
   * @param grantSelf : grant "self"
   * @param groupName : grant group name
   * @return ACL
   */
  protected String getTypedACLGranteeByUsers(String accessType,
                                             String[] userDNs,
                                             boolean asGroup,
                                             String[] rights,
                                             boolean grantWildcard,
                                             boolean grantSelf,
                                             String groupName)
  {
    String privs = null;

    // get access string
    if (accessType.equalsIgnoreCase(NNFLConstants.LDAP_ACL_ACCESS_TO_ATTRS)) {
      // default rights for attrs
      privs = NNFLConstants.LDAP_ACL_VALUE_S_C_R_W;
    }
    else if (accessType.equalsIgnoreCase(NNFLConstants.LDAP_ACL_ACCESS_TO_ENTRY)) {
      // default rights for entry
      privs = NNFLConstants.LDAP_ACL_VALUE_B_A_D;
    }

    // start with the access type
    String tmp = accessType;

    int n = 0;

    // append user list 
    if (userDNs != null) {
      n = userDNs.length;
    }

    String uid = null;
    String userPrivs = null;
 
    // Loop runs once per entry of userDNs, so the self, group and wildcard grantees below are
    // appended again on every pass, including passes whose user DN is null or empty. With two
    // users and grantSelf set, the self clause appears twice; with an empty array none of them
    // appear at all.
    for (int i = 0; i < n; i++) {
      if (userDNs[i] != null && userDNs[i].length() > 0) {
        uid = userDNs[i]; 

        // get user privs, from rights when given per user
        userPrivs = null;
        // Per-user rights are used only when rights has exactly as many entries as userDNs,
        // pairing rights[i] with userDNs[i]; any other length, including null, falls back to the
        // default privs for every user.
        if (rights != null && rights.length == userDNs.length) {
          userPrivs = getACLGranteeForDN(uid, rights[i], asGroup);
        }
        else {
          userPrivs = getACLGranteeForDN(uid, privs, asGroup);
        }
        // write user privilege
        tmp = tmp + " " + userPrivs;
      } // if (uid != null)

      if (grantSelf) {
        // Self gets read/search/compare/write in addition to the listed users.
        tmp = tmp + " " + NNFLConstants.LDAP_ACL_BY_SELF + " " + NNFLConstants.LDAP_ACL_VALUE_R_S_C_W;
      }

      if (groupName != null && groupName.length() > 0) {
        String grpName = new StringBuffer().append("\"")
                           .append(groupName)
                           .append("\" ")
                           .toString();
        tmp = tmp + " " + NNFLConstants.LDAP_ACL_BY_GROUP + grpName + NNFLConstants.LDAP_ACL_VALUE_R_S_C_W;
      }

      if (grantWildcard) {
        // Wildcard is appended after every specific grantee and grants no access.
        tmp = tmp + " " + NNFLConstants.LDAP_ACL_BY_WILDCARD + " " + NNFLConstants.LDAP_ACL_VALUE_NONE;
      }
    } // for (i < n) 

    return tmp;
  }

  /**
   * Get ACLs for typed access with users and databases
   *
   * @param accessType : database-access or security-access
   * @param userDNs : db/pwd administrators
   * @param dbDNs : database range
   * @param rights : rights
   * @return ACL
   */
  protected String getTypedACLGranteeByUsersByDBs(String accessType,
                                                  String[] userDNs,
                                                  String[] dbDNs,
                                                  String[] rights)
  {
    String userPrivs = null;

    // get access string for db
    String dbPrivs = null;
    // Same rule as the users-only path: an unmatched accessType leaves userPrivs and dbPrivs null,
    // and a null accessType throws.
    if (accessType.equalsIgnoreCase(NNFLConstants.LDAP_ACL_ACCESS_TO_ATTRS)) {
      // default rights for attrs
      userPrivs = NNFLConstants.LDAP_ACL_VALUE_S_C_R_W;
      dbPrivs = NNFLConstants.LDAP_ACL_VALUE_R_S_C;
    }
    else if (accessType.equalsIgnoreCase(NNFLConstants.LDAP_ACL_ACCESS_TO_ENTRY)) {
      // default rights for entry
      userPrivs = NNFLConstants.LDAP_ACL_VALUE_B_A_D;
      dbPrivs = NNFLConstants.LDAP_ACL_VALUE_BROWSE;
    }

    // start with the access type
    String tmp = accessType;

    int n = 0;
    String uid = null;

    // append user list 
    if (userDNs != null) {
      n = userDNs.length;
    }

    // start ACL for user/pwd  
    for (int i = 0; i < n; i++) {
      if (userDNs[i] != null && userDNs[i].length() > 0) {
        uid = userDNs[i];

        // get user privs 
        String userPrivilege  = getACLGranteeForDN(uid, userPrivs);
 
        // write user privilege
        tmp = tmp + " " + userPrivilege;
      }
    } 

    // append db list 
    n = 0;
    if (dbDNs != null) {
      n = dbDNs.length;
    }

    String dbDN = null;

    // start ACL for databases
    for (int i = 0; i < n; i++) {
      if (dbDNs[i] != null && dbDNs[i].length() > 0) {
        dbDN = dbDNs[i];

        // get privileges for database 
        String databasePrivs  = getACLGranteeForDN(dbDN, dbPrivs);
 
        // write database privilege
        tmp = tmp + " " + databasePrivs;
      }
    } 

    return tmp;
  }

  /**
   * Get bind or group by ACLs for dn 
   *
   * @param dn : database dn and user dn
   * @param perm : permission;
   * @param asGroup : whether a group dn
   * @return ACL
   */
  protected String getACLGranteeForDN(String dn,
                                      String perm,
                                      boolean asGroup)
  {
    String byString = null;
    String grpName = null;

    // default
    if (! asGroup) {
      byString = NNFLConstants.LDAP_ACL_BY_DN;
    }
    else {
      byString = NNFLConstants.LDAP_ACL_BY_GROUP;
    }

    // if the dn is a group dn, change to group explicitly
    if (isGroupDN(dn)) {
      byString = NNFLConstants.LDAP_ACL_BY_GROUP;
    }

    // Grantee is the by-prefix, the DN in double quotes, one space, then the permission string,
    // e.g. prefix + "\"cn=a\" " + perm.
    grpName = byString + "\"" + dn + "\" ";
 
    return grpName + perm;
  }

  /**
   * Get by DN ACLs for dn 
   *
   * @param dn : database dn and user dn
   * @param perm : permission
   * @return ACL
   */
  protected String getACLGranteeForDN(String dn,
                                      String perm)
  {
    return getACLGranteeForDN(dn, perm, false);
  }

  /**
   * whether the dn is a group dn; always no here
   *
   * @param dn : database dn and user dn
   * @return yes or no 
   */
  protected boolean isGroupDN(String dn)
  {
    // Always false here, so the grantee kind depends on asGroup alone in this class.
    return false;
  }


  /**
   * @brief Revoke the set of DB administrators of the context.
   *
   * @param contextDN distinguished name of the context.
   * @param adminDNs string array of distinguished names of the administrators.
   *
   * @exception AdministratorException
   */
  public void removeDBAdministrators( String contextDN,
                                      String[] adminDNs )
                               throws AdministratorException {
    m_adapter.removeDBAdministrators( contextDN, adminDNs );
  }

  /** 
   * @brief Revoke administration from a set of enterprise domain administrators.
   *
   * @param domainName Represents &lt;domainName&gt; which is the distinguished name
   * of the enterprise domain.
   * @param adminDNs Represents &lt;adminDNs&gt; which is a string array of distinguished 
   * names of administrators of the enterprise domain.
   *
   * @exception AdministratorException
   */
  public void removeEnterpriseDomainAdministrators( String domainName,
                                                    String[] adminDNs )
                                             throws AdministratorException {
    // Mirrors the create path: the 82 schema removes group members, and anything else goes to the
    // adapter.
    if (getOracleContextVersion(getEnterpriseDomainOracleContext(domainName),
      false).equalsIgnoreCase(NNFLConstants.LDAP_ATTRIBUTE_VALUE_SCHEMA_82)) {
      remove82EnterpriseDomainAdministrators(domainName, adminDNs);
    }
    else {
      remove81EnterpriseDomainAdministrators(domainName, adminDNs);
    }
  }

   /** 
   * remove admnistrators at 82
   */
  private void remove82EnterpriseDomainAdministrators( String domainName,
                                                       String[] adminDNs)
                                                throws AdministratorException
  {
    removePrivilegeGroupAttributes(get82EnterpriseDomainAdminsGroupDN(domainName),
                                   NNFLConstants.LDAP_ATTRIBUTE_GROUP_MEMBER,
                                   adminDNs);
  }

  /** 
   * remove admnistrators at 81
   */
  private void remove81EnterpriseDomainAdministrators( String domainName,
                                                       String[] adminDNs)
                                                throws AdministratorException
  {
    m_adapter.removeEnterpriseDomainAdministrators(domainName,
                                                   adminDNs);
  }

}
