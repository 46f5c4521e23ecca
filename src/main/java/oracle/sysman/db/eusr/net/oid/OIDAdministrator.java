package oracle.sysman.db.eusr.net.oid;

import java.util.Vector;

import oracle.sysman.db.eusr.dir.AdministratorException;
import oracle.sysman.db.eusr.dir.Attribute;
import oracle.sysman.db.eusr.dir.AttributeIdentifier;
import oracle.sysman.db.eusr.dir.CommonNameRec;
import oracle.sysman.db.eusr.dir.EnterpriseDatabase;
import oracle.sysman.db.eusr.dir.Options;
import oracle.sysman.db.eusr.net.NNFLAddObject;
import oracle.sysman.db.eusr.net.NNFLAddObjectException;
import oracle.sysman.db.eusr.net.NNFLAdministrator;
import oracle.sysman.db.eusr.net.NNFLAdministratorAdapter;
import oracle.sysman.db.eusr.net.NNFLConstants;
import oracle.sysman.euser.AdminStringUtil;
import oracle.sysman.euser.AdminTRACE;

public class OIDAdministrator implements NNFLAdministratorAdapter {
  private NNFLAdministrator m_adminObj = null;

  public OIDAdministrator(NNFLAdministrator adminObj) {
    m_adminObj = adminObj;
  }

  /**
   * defers to the appropriate NNFLAddObject class
   */
  public int addEntry( NNFLAddObject addObject, String dn, Attribute[] entry ) throws NNFLAddObjectException {
    // An empty string is passed as the third argument on every add.
    return addObject.addEntry( dn, entry, "" );
  }

  /**
   * Get the list of naming contexts to display.
   * <p>
   * The list of naming contexts configured for the OID directory is only
   * obtained when configNamingContexts() allows it; otherwise null is returned.
   *
   * @return  a list of naming context to display, or null
   * @throws AdministratorException
   */
  public String [] getNamingContexts() throws AdministratorException {
    String [] ret_val = null;

    // if this flag is true then only get the list from adminObj
    if (configNamingContexts()) {
      ret_val = m_adminObj.getNamingContextsByDirectoryType("OID");
    }

    return ret_val;
  }

  /**
   * a flag that indicates whether or not the application should honor
   * a preconfigured list of naming contexts or not.
   * @return true if the configured list is to be used
   */
  protected boolean configNamingContexts() {
    // Subclasses override this to return true, which makes getNamingContexts read the configured
    // OID list.
    return false;
  }

  /**
   * From which container to start the directory search root (since there may be several NamingContexts as well as
   * global-enabled objects sitting around the directory root)
   * @return  the root search
   */
  public String getDirectoryRootSearchBase() {
    return "";
  }

  /**
   * @return  the typical naming context
   */
  public String getTypicalNamingContext() {
    return "dc=com";
  }

  /**
   * Gets the list of attribute names that will be shown in the ldapAttributeName
   * choice control.
   *
   * @return an array of strings which are the attribute names
   *         that must be searched for
   */
  public String[] getTypicalAttributeNames() throws AdministratorException {
    return m_adminObj.getTypicalAttributeNames();
  }

  /**
   * Get the value for attributeName.
   *
   * Based on the value of attributeName and nameContextLevel, the default
   * search field is generated.  If objectClass is searched for and the
   * name context level is 0 or 1, the organization object class is returned.
   *
   * @param attributeName the name of the attribute
   * @param nameContextLevel the name context level
   * @return the search value, or null
   */
  public String getDefaultAttributeSearchValue (String attributeName,
                                                int nameContextLevel) {
    String search_value = null;

    debug ("getDefaultAttributeSearchValue: [" + attributeName + "] [" + nameContextLevel + "]");

    // attributeName must not be null. The name is compared without case, but nameContextLevel must
    // be exactly 0 or 1; anything else gives null.
    if (attributeName.equalsIgnoreCase (
          NNFLConstants.LDAP_ATTRIBUTE_OBJECT_CLASS)) {
      if ((nameContextLevel == 1) ||
           (nameContextLevel == 0)) {
        search_value = NNFLConstants.LDAP_OBJECT_CLASS_ORGANIZATION;
      }
    }
    return (search_value);
  }

  /**
   * Get a list of object classes for the enterprise users.
   * @return a list of object classes
   */
  public String[] getEnterpriseUserObjectClassList (boolean includeOrclUser) {
    String[] object_class_names = null;

    // The optional class is appended last, so both arrays share the same first four entries in the
    // same order.
    if (includeOrclUser) {
      object_class_names = new String[]{ NNFLConstants.LDAP_OBJECT_CLASS_TOP,
                                     NNFLConstants.LDAP_OBJECT_CLASS_PERSON,
                                     NNFLConstants.LDAP_OBJECT_CLASS_ORGPERSON,
                                     NNFLConstants.LDAP_OBJECT_CLASS_INETORGPERSON,
                                     NNFLConstants.LDAP_OBJECT_CLASS_ORCLUSER };
    } else {
      object_class_names = new String[]{ NNFLConstants.LDAP_OBJECT_CLASS_TOP,
                                     NNFLConstants.LDAP_OBJECT_CLASS_PERSON,
                                     NNFLConstants.LDAP_OBJECT_CLASS_ORGPERSON,
                                     NNFLConstants.LDAP_OBJECT_CLASS_INETORGPERSON };
    }

    return (object_class_names);
  }

  /**
   * Get the search string which is passed to the search API in order
   * to find enterprise users or groups.
   */
  public String getSearchUsersAndGroupsFilter () throws AdministratorException {
    String search_dn = null;

    search_dn = NNFLConstants.LDAP_SEARCH_ENTERPRISE_USERS;
    return (search_dn);
  }

  /**
   * Gets the object that contains the preferences that the directory
   * uses to set up the directory browser.  The object that is returned
   * contains attributes describing:  the size limit for the user and group
   * search, the search base, the number of children that can be
   * displayed in a container and the search filter.
   * @return the options object
   */
  public Options getPreferredOptions () throws AdministratorException {
    int size_limit = 30;
    int child_limit = 100;
    // The filter and search base are fetched on each call; the size limit 30 and child limit 100
    // are fixed.
    String search_string = getSearchUsersAndGroupsFilter ();
    String search_base = m_adminObj.getEnterpriseUserSearchBase();

    return (new Options (size_limit, child_limit, search_string, search_base));
  }

  /**
   * Returns flag that indicates whether or not the directory supports
   * group level enterprise roles
   */
  public boolean enterpriseRoleGroupLevelSupport () {
    boolean role_support = false;

    return (role_support);
  }

  /**
   * Get the groups to which the enterprise user belongs.
   * Not supported for this directory; always returns null.
   * @param domainDN the dn of the user
   * @return null
   * @throws AdministratorException
   */
  public String[] getEnterpriseUserGroups(String domainDN)
    throws AdministratorException {

    String[] groups = null;

    return (groups);
  }

  /**
   * Assign enterprise domain database ACLs such that each of the administrators
   * for the enterprise domain will have add privileges on the database.
   * @throws AdministratorException
   * @param   domainDN     the domain dn
   * @param   databaseDNs  the set of database dns to add to the domain ACLs
   */
  public void assignEnterpriseDomainDatabaseACLs(String domainDN,
        String[] databaseDNs) throws AdministratorException {

    oidAssignEnterpriseDomainDatabaseACLs(domainDN, databaseDNs);
  }

  /**
   * Remove databases from the enterprise domain's ACLs.
   */
  public void removeEnterpriseDomainDatabaseACLs(String domainDN,
        String[] databaseDNs)  throws AdministratorException {

    oidRemoveEnterpriseDomainDatabaseACLs(domainDN, databaseDNs);
  }

  /**
   * Get the attribute identifiers supported by the OID directory.
   */
  public AttributeIdentifier[] getAttributeIdentifiers() throws AdministratorException {
    AttributeIdentifier[] attr_id_list = null;

    attr_id_list = m_adminObj.getOIDAttributeIdentifiers();

    return (attr_id_list);
  }

  /**
   * Returns an array of CommonNameRec objects which must have at least the
   * COMMON_NAME_ATTRIBUTE included in the attribute list.
   *
   * @throws AdministratorException
   * @param domainDN the distinguished name of the enterprise domain
   */
  public CommonNameRec[] getDBSecurityAdministrators (String domainDN)
    throws AdministratorException {

    CommonNameRec[] db_admins = oidGetDBSecurityAdministrators (domainDN);

    return (db_admins);
  }

  /**
   * Returns an array of CommonNameRec objects which must have at least the
   * COMMON_NAME_ATTRIBUTE included in the attribute list.
   *
   * @throws AdministratorException
   * @param domainDN the distinguished name of the enterprise domain
   */
  public CommonNameRec[] getDBInstallAdministrators (String domainDN)
    throws AdministratorException {

    CommonNameRec[] db_admins = oidGetDBInstallAdministrators (domainDN);

    return (db_admins);
  }

  /**
   * @return an array of CommonNameRec objects which must have at least the
   * COMMON_NAME_ATTRIBUTE included in the attribute list.
   *
   * @param domainDN the distinguished name of the enterprise domain
   * @throws AdministratorException
   */
  public CommonNameRec[] getDBAdministrators (String domainDN)
    throws AdministratorException {

    CommonNameRec[] db_admins = oidGetDBAdministrators(domainDN);

    return (db_admins);
  }

  /**
   * Obtains the enterprise domain administrators from a Directory.
   */
  public CommonNameRec[] getEnterpriseDomainAdministrators(String domainDN)
                  throws AdministratorException {
    CommonNameRec[] enterprise_admins = oidGetEnterpriseDomainAdministrators(domainDN);

    return (enterprise_admins);
  }

  /**
   * Create set of users who are now assigned as database security administrators of
   * the enterprise domain associated with domainDN.
   */
  public void createDBSecurityAdministrators(String domainDN,
        String[] e_inclusionList)  throws AdministratorException {

    oidCreateDBSecurityAdministrators(domainDN, e_inclusionList);
  }

  /**
   * Remove the subset set of users from the list of administrators for the
   * enterprise domain.
   */
  public void removeDBSecurityAdministrators(String domainDN,
                        String[] e_exclusionList) throws AdministratorException {

    oidRemoveDBSecurityAdministrators(domainDN, e_exclusionList);
  }

  /**
   * Create the subset set of users from the list of the install administrators
   */
  public void createDBInstallAdministrators(String domainDN,
                        String[] e_inclusionList) throws AdministratorException {

    oidCreateDBInstallAdministrators(domainDN, e_inclusionList);
  }

  /**
   * Remove the subset set of users from the list of the install administrators
   */
  public void removeDBInstallAdministrators(String domainDN,
                        String[] e_exclusionList)  throws AdministratorException {

    oidRemoveDBInstallAdministrators(domainDN, e_exclusionList);
  }

  /**
   * Adds the given users to the current database administrators.
   */
  public void createDBAdministrators(String domainDN,
                    String[] e_inclusionList)   throws AdministratorException {
    String[] db_administrators = null;
    int     admin_count = 0;

    Vector merged_admins = new Vector ();

    //
    // get the old administrators, add that to the parameter list
    // and then hand that off to the oid create routine
    //

    //
    // get the current list and put it into the final vector
    //
    CommonNameRec[] enterprise_admins = oidGetDBAdministrators(domainDN);
    // A null from the lookup is treated as no current administrators.
    if (null != enterprise_admins) {
      admin_count = enterprise_admins.length;
    }
    // The merged list is written back in full, so the existing administrators must come first or
    // they would be dropped. Duplicates are not filtered: a DN already present and also passed
    // appears twice.
    for (int i=0; i < admin_count; i++) {
      merged_admins.addElement(enterprise_admins[i].getDN());
    }

    //
    // bolt on the included administrators that were passed
    //
    admin_count = 0;
    if (null != e_inclusionList) {
      admin_count = e_inclusionList.length;
    }

    for (int i=0; i < admin_count; i++) {
      merged_admins.addElement(e_inclusionList[i]);
    }

    db_administrators = new String [merged_admins.size()];
    merged_admins.copyInto(db_administrators);

    // call the command to create the database administrators
    oidCreateDBAdministrators(domainDN, db_administrators);
  }

  /**
   * Adds the given users to the current enterprise domain administrators.
   */
  public void createEnterpriseDomainAdministrators(String domainDN,
                          String[] e_inclusionList) throws AdministratorException {
    String[] enterprise_administrators = null;
    int     admin_count = 0;

    Vector merged_admins = new Vector ();

    //
    // get the old administrators, add that to the parameter list
    // and then hand that off to the oid create routine

    //
    // get the current list and put it into the final vector
    //
    CommonNameRec[] enterprise_admins = oidGetEnterpriseDomainAdministrators(domainDN);
    if (null != enterprise_admins) {
      admin_count = enterprise_admins.length;
    }
    // Current administrators are read first because the create call replaces the set. Duplicates
    // pass through unchanged.
    for (int i=0; i < admin_count; i++) {
      merged_admins.addElement(enterprise_admins[i].getDN());
    }

    //
    // bolt on the included administrators that were passed
    //
    admin_count = 0;
    if (null != e_inclusionList) {
      admin_count = e_inclusionList.length;
    }

    for (int i=0; i < admin_count; i++) {
      merged_admins.addElement(e_inclusionList[i]);
    }

    enterprise_administrators = new String [merged_admins.size()];
    merged_admins.copyInto(enterprise_administrators);

    // get the list of databases for the ACLs
    String[] databaseDNs = getDatabaseSetForACL(domainDN);

    // call the command to create the enterprise domain administrators
    oidCreateEnterpriseDomainAdministrators(domainDN, enterprise_administrators, databaseDNs);
  }

  /**
   * This private method is used to get the list of databases for an enterprise domain.
   *
   * @throws AdministratorException
   * @param domainDN
   * @returns String [], or null if there are no databases
   */
  private String[] getDatabaseSetForACL(String domainDN)
                                  throws AdministratorException {
    String[] databaseDNs  = null;

    // get the current enterprise domain enterprise databases
    EnterpriseDatabase[] enterpriseDomainEnterpriseDatabases = m_adminObj.getEnterpriseDomainEnterpriseDatabases(domainDN);
    // A null result from getEnterpriseDomainEnterpriseDatabases counts as no databases.
    // An empty array gives a null result.
    int edb_count = (null != enterpriseDomainEnterpriseDatabases) ? enterpriseDomainEnterpriseDatabases.length : 0;

    // Null when there are no databases; the value is passed unchanged as the object set to
    // createObjectAdministrators.
    if ((null != enterpriseDomainEnterpriseDatabases) && (edb_count > 0)) {
      databaseDNs = new String[edb_count];

      for (int i=0; i < edb_count; i++) {
        databaseDNs[i] = enterpriseDomainEnterpriseDatabases[i].getDN();
      }
    }

    return(databaseDNs);
  }

  /**
   * Remove the subset set of users from the list of administrators for the
   * enterprise domain.
   */
  public void removeDBAdministrators(String domainDN,
                       String[] e_exclusionList)  throws AdministratorException {
    String[] db_administrators = null;
    int     admin_count = 0;

    // merged_admins are basically the "include list" from whats currently in OID
    Vector merged_admins = new Vector ();

    //
    // get the old administrators, compare the values for any oid entries
    // that are not in the passed parameter list, add those to the array we're
    // building and hand that off to the oid create routine
    //

    //
    // get the current list and put it into the final vector
    //
    CommonNameRec[] enterprise_admins = oidGetDBAdministrators(domainDN);
    if (null != enterprise_admins) {
      admin_count = enterprise_admins.length;
    }
    // The full surviving set is written back through createObjectAdministrators, not a delta.
    // Every current administrator not excluded is kept, so the exclusion list only needs the DNs
    // to drop.
    for (int i=0; i < admin_count; i++) {
      //
      // found an entry that we need to keep
      //
      if (!isEntryPresent (enterprise_admins[i].getDN(), e_exclusionList)) {
          merged_admins.addElement(enterprise_admins[i].getDN());
      }
    }

    db_administrators = new String [merged_admins.size()];
    merged_admins.copyInto(db_administrators);

    // call the command to set the remaining database administrators
    oidRemoveDBAdministrators(domainDN, db_administrators);
  }

  /**
   * searches through a list of values and sees if a particular
   * value is there or not
   *
   * @param value the thing we're looking for
   * @param list an array of entries that we are going to be
   *        looking through for the value
   * @return true if it is there, false if its not
   */
  private boolean isEntryPresent (String value, String[] list) {
    // list must not be null; a null exclusion list throws instead of keeping every administrator.
    int     list_size = 0;

    list_size = list.length;
    for (int j=0; j < list_size; j++) {
      // The comparison is exact and case-sensitive, so a DN that differs only in case is kept.
      if (value.equals (list[j])) {
        return true;
      }
    }

    return false;
  }

  /**
   * Remove the subset set of users from the list of administrators for the
   * enterprise domain.
   *
   * The remaining administrators are written back together with the
   * current set of databases of the domain.
   */
  public void removeEnterpriseDomainAdministrators(String domainDN,
                     String[] e_exclusionList) throws AdministratorException {

    String[] enterprise_administrators = null;
    int     admin_count = 0;

    debug("removeEnterpriseDomainAdministrators :: enter");
    debug("removeEnterpriseDomainAdministrators :: domainDN " + domainDN);
    // merged_admins are basically the "include list" from whats currently in OID
    Vector merged_admins = new Vector ();

    //
    // get the old administrators, compare the values for any oid entries
    // that are not in the passed parameter list, add those to the array we're
    // building and hand that off to the oid create routine

    //
    // get the current list and put it into the final vector
    //
    CommonNameRec[] enterprise_admins = oidGetEnterpriseDomainAdministrators(domainDN);
    if (null != enterprise_admins) {
      admin_count = enterprise_admins.length;
    }
    // Same write-back-the-survivors rule as removeDBAdministrators; the domain's current databases
    // are passed too, so the ACLs keep covering them.
    for (int i=0; i < admin_count; i++) {
      //
      // found an entry that we need to keep
      //
      if (!isEntryPresent (enterprise_admins[i].getDN(), e_exclusionList)) {
          merged_admins.addElement(enterprise_admins[i].getDN());
      }
    }

    enterprise_administrators = new String [merged_admins.size()];
    merged_admins.copyInto(enterprise_administrators);

    // get the list of databases for the ACLs
    String[] databaseDNs = getDatabaseSetForACL(domainDN);

    // call the command to set the remaining enterprise domain administrators
    oidRemoveEnterpriseDomainAdministrators(domainDN, enterprise_administrators, databaseDNs);

  }

  /**
   * Opens and binds a connection to the directory
   */
  public void connect() throws AdministratorException {
    m_adminObj.nnflOpenBindCon();
  }

  public int getPreferredAuthType () {
    return (m_adminObj.getAuthTypeSimple ());
  }

  ///////////////////////////////////////////////////////////////////////
  // private methods
  ///////////////////////////////////////////////////////////////////////

  /**
   * assigns the enterprise domain database ACLs
   * oracle internet directory specific method
   *
   * The current enterprise domain administrators are written back together
   * with the domain's databases plus the given databases.
   */
  private void oidAssignEnterpriseDomainDatabaseACLs(String domainDN,
        String[] databaseDNs)  throws AdministratorException {

    // get the list of databases for the ACLs
    String[] databaseACLs = getDatabaseSetForACLAdd(domainDN, databaseDNs);

    // get the current enterprise domain administrators
    CommonNameRec[] enterprise_admins = oidGetEnterpriseDomainAdministrators(domainDN);

    int     admin_count      = 0;
    String[]entAdminList     = null;

    // pull the administrators out of the CRECs and into a String[]
    if ((null != enterprise_admins) && (enterprise_admins.length > 0)) {
      admin_count = enterprise_admins.length;
      entAdminList = new String[admin_count];

      for (int i=0; i < admin_count; i++) {
        // A null record leaves a null slot in entAdminList instead of shortening the array.
        if(enterprise_admins[i]!=null){
          entAdminList[i] = enterprise_admins[i].getDN();
        }
      }
    }

    // entAdminList is null when the domain has no administrators; it is passed through as is.
    oidCreateEnterpriseDomainAdministrators(domainDN, entAdminList, databaseACLs);
  }

  /**
   * This private method is used to modify a domain ACL in adding the grants to access
   * databases. It will add databases to the grant, while keeping intact the grant.
   *
   * @throws AdministratorException
   * @param domainDN
   * @returns String []
   */
  private String[] getDatabaseSetForACLAdd(String domainDN,
                                String[] databaseDNs)
                                  throws AdministratorException {
    String[] databaseACLs  = null;

    // get the current enterprise domain enterprise databases and put it into a vector
    Vector  merged_dbs = new Vector ();
    EnterpriseDatabase[] enterpriseDomainEnterpriseDatabases = m_adminObj.getEnterpriseDomainEnterpriseDatabases(domainDN);
    // A null lookup result counts as no databases.
    int edb_count = (null != enterpriseDomainEnterpriseDatabases) ? enterpriseDomainEnterpriseDatabases.length : 0;

    if ((null != enterpriseDomainEnterpriseDatabases) && (edb_count > 0)) {
      for (int i=0; i < edb_count; i++) {
        merged_dbs.addElement(enterpriseDomainEnterpriseDatabases[i].getDN());
      }
    }

    // add the new databases to the add set
    for (int j=0; j<databaseDNs.length; j++) {
      merged_dbs.addElement(databaseDNs[j]);
    }

    // copy the merged_dbs set into the array
    databaseACLs = new String[merged_dbs.size()];
    merged_dbs.copyInto(databaseACLs);

    return(databaseACLs);
  }

  /**
   * removes the ACLs from the enterprise domain
   * oracle internet directory specific method
   */
  private void oidRemoveEnterpriseDomainDatabaseACLs(String domainDN,
        String[] databaseDNs)  throws AdministratorException {

    // get the list of databases for the ACLs
    String[] databaseACLs = getDatabaseSetForACLRemove(domainDN, databaseDNs);

    // get the current enterprise domain administrators
    CommonNameRec[] enterprise_admins = oidGetEnterpriseDomainAdministrators(domainDN);

    int     admin_count      = 0;
    String[]entAdminList     = null;

    // pull the administrators out of the CRECs and into a String[]
    if ((null != enterprise_admins) && (enterprise_admins.length > 0)) {
      admin_count = enterprise_admins.length;
      entAdminList = new String[admin_count];

      for (int i=0; i < admin_count; i++) {
        CommonNameRec crec = enterprise_admins[i];
        if(crec!=null){
          entAdminList[i] = crec.getDN();
        }
      }
    }
    else{
      debug("oidRemoveEnterpriseDomainDatabaseACLs: no admins found!");
    }

    oidCreateEnterpriseDomainAdministrators(domainDN, entAdminList, databaseACLs);
  }

  /**
   * This private method is used to get the database set for an enterprise domain,
   * leaving out the given databases.
   *
   * @throws AdministratorException
   * @param domainDN
   * @returns String []
   */
  private String[] getDatabaseSetForACLRemove(String domainDN,
                                String[] databaseDNs)
                                  throws AdministratorException {
    String[] databaseACLs  = null;

    // get the current enterprise domain enterprise databases and put it into a vector
    Vector  merged_dbs = new Vector ();
    EnterpriseDatabase[] enterpriseDomainEnterpriseDatabases = m_adminObj.getEnterpriseDomainEnterpriseDatabases(domainDN);
    // A null lookup result counts as no databases.
    int edb_count = (null != enterpriseDomainEnterpriseDatabases) ? enterpriseDomainEnterpriseDatabases.length : 0;
    // databaseDNs must not be null, even when the domain has no databases.
    int cand_db_count= databaseDNs.length;
    if ((null != enterpriseDomainEnterpriseDatabases) && (edb_count > 0)) {
      for (int i=0; i < edb_count; i++) {
        String edb_dn = enterpriseDomainEnterpriseDatabases[i].getDN();
        boolean entry_found = false;
        // search the list of removable DN's.  If not there, then it stays.
          for (int j=0; j < cand_db_count; j++) {
            // The match here ignores case, unlike isEntryPresent, which compares DNs exactly.
            if (edb_dn.equalsIgnoreCase(databaseDNs[j])) {
              entry_found = true;
              break;
            }
          }
        if (entry_found == false) {
          merged_dbs.addElement(edb_dn);
        }
      }

    }

    // copy the merged_dbs set into the array
    databaseACLs = new String[merged_dbs.size()];
    merged_dbs.copyInto(databaseACLs);

    return(databaseACLs);
  }

  /**
   * oracle internet directory specific method
   */
  private void oidCreateDBSecurityAdministrators (String domainDN,
                   String[] databaseSecurityAdminGrants) throws AdministratorException {
    // The security and install groups are changed through member attributes, adding only the given
    // DNs, unlike the ACL-based administrators, which are rewritten in full.
    String              whichGroup = NNFLConstants.LDAP_ATTRIBUTE_GROUP_MEMBER;
    String              groupDN = getDBSecurityAdminsGroupDN (domainDN);

    m_adminObj.addPrivilegeGroupAttributes (groupDN, whichGroup, databaseSecurityAdminGrants);
  }

  /**
   * oracle internet directory specific method
   */
  private void oidRemoveDBSecurityAdministrators (String domainDN,
                   String[] exclusionList) throws AdministratorException {
    String              whichGroup = NNFLConstants.LDAP_ATTRIBUTE_GROUP_MEMBER;
    String              groupDN = getDBSecurityAdminsGroupDN (domainDN);

    m_adminObj.removePrivilegeGroupAttributes (groupDN, whichGroup, exclusionList);
  }

  /**
   * oracle internet directory specific method
   */
  private void oidCreateDBInstallAdministrators (String domainDN,
                   String[] e_inclusionList) throws AdministratorException {
    String              whichGroup = NNFLConstants.LDAP_ATTRIBUTE_GROUP_MEMBER;
    String              groupDN = getDBInstallAdminsGroupDN (domainDN);

    m_adminObj.addPrivilegeGroupAttributes (groupDN, whichGroup, e_inclusionList);
  }

  /**
   * oracle internet directory specific method
   */
  private void oidRemoveDBInstallAdministrators (String domainDN,
                   String[] exclusionList) throws AdministratorException {
    String              whichGroup = NNFLConstants.LDAP_ATTRIBUTE_GROUP_MEMBER;
    String              groupDN = getDBInstallAdminsGroupDN (domainDN);

    m_adminObj.removePrivilegeGroupAttributes (groupDN, whichGroup, exclusionList);
  }

  /**
   * oracle internet directory specific method
   */
  private void oidCreateDBAdministrators (String domainDN,
                   String[] e_inclusionList) throws AdministratorException {
    m_adminObj.createObjectAdministrators(domainDN, e_inclusionList);
  }

  /**
   * oracle internet directory specific method
   */
  private void oidCreateEnterpriseDomainAdministrators (String domainDN,
                   String[] e_inclusionList) throws AdministratorException {
    m_adminObj.createObjectAdministrators(domainDN, e_inclusionList);
  }

  /**
   * oracle internet directory specific method
   */
  private void oidCreateEnterpriseDomainAdministrators (String domainDN,
                   String[] e_inclusionList,
                   String[] objectSet) throws AdministratorException {
    m_adminObj.createObjectAdministrators(domainDN, e_inclusionList, objectSet);
  }

  /**
   * oracle internet directory specific method
   */
  private void oidRemoveDBAdministrators (String domainDN,
                   String[] exclusionList) throws AdministratorException {
    // "Remove" is done by writing back the kept set with the same create call; exclusionList here
    // already holds the survivors.
    m_adminObj.createObjectAdministrators(domainDN, exclusionList);
  }

  /**
   * oracle internet directory specific method
   */
  private void oidRemoveEnterpriseDomainAdministrators (String domainDN,
                   String[] exclusionList) throws AdministratorException {
    m_adminObj.createObjectAdministrators(domainDN, exclusionList);
  }

  /**
   * oracle internet directory specific method
   */
  private void oidRemoveEnterpriseDomainAdministrators (String domainDN,
                   String[] exclusionList,
                   String[] objectSet) throws AdministratorException {
    debug("oidRemoveEnterpriseDomainAdministrators ::  enter");
    debug("oidRemoveEnterpriseDomainAdministrators :: calling the admin obj.createObjectAdministrators");
    // exclusionList holds the administrators to keep, not those to drop; objectSet is the database
    // set for the ACLs.
    m_adminObj.createObjectAdministrators(domainDN, exclusionList, objectSet);
  }

  /**
   * oracle internet directory specific method
   */
  private CommonNameRec[] oidGetDBSecurityAdministrators (String domainDN) throws AdministratorException {
    CommonNameRec[]     db_admins = null;
    String              filteredAttribute = NNFLConstants.LDAP_ATTRIBUTE_GROUP_MEMBER;
    String[]            administratorDNs = null;
    String              groupDN = getDBSecurityAdminsGroupDN (domainDN);

    // get the attribute whose value has to be returned
    administratorDNs = m_adminObj.searchPrivilegeGroupAttributes (groupDN, filteredAttribute);

    // get the common name recs from the ldap dns
    db_admins = m_adminObj.getCommonNameRecs (administratorDNs);

    return (db_admins);
  }

  /**
   * returns the DN of the group containing database security admins
   *
   * @returns String with the DN of the database security admins group
   */
  private String getDBSecurityAdminsGroupDN (String domainDN) {
    String group_dn = "";
    String temp_string = NNFLConstants.LDAP_ATTRIBUTE_COMMON_NAME;
    String security_admin_string = NNFLConstants.LDAP_ATTRIBUTE_VALUE_DB_SECURITY_ADMIN_COMMON_NAME;
    String db_admin_string = NNFLConstants.LDAP_ATTRIBUTE_VALUE_ADMIN_CONTEXT_COMMON_NAME;

    // A null or empty domain gives a group DN with no domain suffix, so the group is named
    // relative to the root.
    if ((null != domainDN) && (domainDN.length() > 0)) {
      domainDN = "," + domainDN;
    } else {
      domainDN = "";
    }

    // The result is cn-style RDN for the security admins, then the admin context RDN, then the
    // domain. For domain "dc=x" this is <cn>=<sec>,<cn>=<ctx>,dc=x.
    group_dn = temp_string + "=" + security_admin_string + "," +
               temp_string + "=" + db_admin_string + domainDN;

    return (group_dn);
  }

  /**
   * oracle internet directory specific method
   */
  private CommonNameRec[] oidGetDBInstallAdministrators (String domainDN) throws AdministratorException {
    CommonNameRec[]     db_admins = null;
    String              filteredAttribute = NNFLConstants.LDAP_ATTRIBUTE_GROUP_MEMBER;
    String[]            administratorDNs = null;
    String              groupDN = getDBInstallAdminsGroupDN (domainDN);

    // get the attribute whose value has to be returned
    administratorDNs = m_adminObj.searchPrivilegeGroupAttributes (groupDN, filteredAttribute);

    // get the common name recs from the ldap dns
    db_admins = m_adminObj.getCommonNameRecs (administratorDNs);

    return (db_admins);
  }

  /**
   * returns the DN of the group containing database install admins
   *
   * @returns String with the DN of the database install admins group
   */
  private String getDBInstallAdminsGroupDN (String domainDN) {
    String group_dn = "";
    String temp_string = NNFLConstants.LDAP_ATTRIBUTE_COMMON_NAME;
    String install_admin_string = NNFLConstants.LDAP_ATTRIBUTE_VALUE_DB_INSTALL_ADMIN_COMMON_NAME;
    String db_admin_string = NNFLConstants.LDAP_ATTRIBUTE_VALUE_ADMIN_CONTEXT_COMMON_NAME;

    // Same suffix rule as getDBSecurityAdminsGroupDN: no leading comma when the domain is null or
    // empty.
    if ((null != domainDN) && (domainDN.length() > 0)) {
      domainDN = "," + domainDN;
    } else {
      domainDN = "";
    }

    // This differs from the security admins group DN only in the first RDN value.
    group_dn = temp_string + "=" + install_admin_string + "," +
               temp_string + "=" + db_admin_string + domainDN;

    return (group_dn);
  }

  /**
   * oracle internet directory specific method
   */
  private CommonNameRec[] oidGetDBAdministrators (String domainDN) throws AdministratorException {
    // Unlike the enterprise-domain lookup, getCommonNameRecs is called even when administratorDNs
    // is null, including when the ACL search finds nothing.
    CommonNameRec[]     db_admins = null;
    String              filteredAttribute = NNFLConstants.LDAP_ATTRIBUTE_ACL;
    String[]            administratorFilteredAttributes = null;
    String[]            administratorDNs = null;

    // get the attribute whose value has to be returned
    administratorFilteredAttributes = m_adminObj.searchFilteredAttributes (domainDN, filteredAttribute);

    // walk through the ACL looking for administrators
    if (null != administratorFilteredAttributes) {
      // The single-argument form looks for the add access value, which marks administrator grants.
      administratorDNs = getUsersFromACLs (administratorFilteredAttributes);
    }

    // get the common name recs from the ldap dns
    db_admins = m_adminObj.getCommonNameRecs (administratorDNs);

    return (db_admins);
  }

  /**
   * oracle internet directory specific method
   */
  private CommonNameRec[] oidGetEnterpriseDomainAdministrators(String domainDN)
      throws AdministratorException {

    CommonNameRec[] enterprise_admins = null;

    String filteredAttribute = NNFLConstants.LDAP_ATTRIBUTE_ACL;
    String[] administratorFilteredAttributes = null;
    String[] administratorDNs = null;

    // get the attribute whose values will be used to get administrators
    administratorFilteredAttributes = m_adminObj.searchFilteredAttributes(domainDN, filteredAttribute);

    // walk through the ACL looking for administrators
    if (null != administratorFilteredAttributes) {
      administratorDNs = getUsersFromACLs(administratorFilteredAttributes);

    }

    // get the common name recs from the ldap dns
    if (null != administratorDNs) {
      enterprise_admins = m_adminObj.getCommonNameRecs(administratorDNs);
    }

    return (enterprise_admins);
  }

  /**
   * Function returns an array of user DNs which are extracted from a set
   * of ACLs.  The ACL should be of the form:
   *   (target="ACL_TARGET")(targetattr="ACL_TARGET_ATTRIBUTE")
   *     (version 3.0; acl "ACL_TAG"; allow "ACL_ACCESS" (by dn=ACL_GRANTEE) )
   * The function parses the DN from this ACL and adds it to the list if it
   * is for an administrator grant.  The ACL_ACCESS for administrator
   * grants is "add".
   *
   * @param acl a list of ACLs which will be parsed
   *
   * @return  an array of DNS parsed from ACLs or null
   */
  public String[] getUsersFromACLs(String[] acl) throws AdministratorException {
    // The single-argument form passes true, so it collects grantees with add access.
    return getUsersFromACLs(acl, true);
  }

  /**
   * Function returns an array of user and group DNs which are extracted from a set
   * of ACLs.
   *
   * @param acl a list of ACLs which will be parsed
   * @param browseOnly true to look for add access, false to look for browse access
   *
   * @return  an array of DNS parsed from ACLs or null.
   */
  public String[] getUsersFromACLs(String[] acl, boolean browseOnly)
    throws AdministratorException {
    String[] administrators = null;

    Vector merged_admin_dns = new Vector();

    // acl must not be null, since the loop runs over it directly; callers in this class check for
    // null before calling.
    for (String thisACL : acl) {
      debug("getUsersFromACLs: [" + thisACL + "].");

      Vector user_list = getUsersFromACL(thisACL, browseOnly);

      // User grantees are appended before group grantees for each ACL, so the result is grouped
      // per ACL, not by type.
      if (null != user_list) {
        int vector_size = user_list.size();

        for (int i = 0; i < vector_size; i++) {
          merged_admin_dns.addElement(user_list.elementAt(i));
        }
      }

      Vector group_list = getGroupsFromACL(thisACL, browseOnly);

      if (null != group_list) {
        int vector_size = group_list.size();

        for (int i = 0; i < vector_size; i++) {
          merged_admin_dns.addElement(group_list.elementAt(i));
        }
      }
    }

    int num_users = merged_admin_dns.size();

    // When no grantee of either type is found the result is null rather than an empty array, and
    // callers test for null.
    if (num_users > 0) {
      administrators = new String[num_users];
      merged_admin_dns.copyInto(administrators);
    }

    return (administrators);
  }

  /**
   * Gets the user DNs ("by dn" grantees) from the acl.
   *
   * @param acl A string containing the ACL.
   * @param browseOnly true to look for add access, false to look for browse access
   *
   * @return Vector of grantee DNs, or null if the acl cannot be parsed
   */
  private Vector getUsersFromACL(String acl, boolean browseOnly) {
    return getGranteesFromACL(acl, NNFLConstants.LDAP_ACL_BY_DN, browseOnly);
  }

  /**
   * Gets the group DNs ("by group" grantees) from the acl.
   */
  private Vector getGroupsFromACL(String acl, boolean browseOnly) {
    return getGranteesFromACL(acl, NNFLConstants.LDAP_ACL_BY_GROUP, browseOnly);
  }

  /**
   * Gets the grantee DNs of the given type from the ACL, keeping only
   * those whose access rights pass administratorGranteeACL.
   *
   * @param acl A string containing the ACL.
   * @param byType The type to look for in the ACL string, e.g. LDAP_ACL_BY_DN or LDAP_ACL_BY_GROUP.
   * @param browseOnly true to look for add access, false to look for browse access
   *
   * @return a Vector containing the grantee DNs, or null if the acl cannot be parsed
   */
  private Vector getGranteesFromACL(String acl, String byType, boolean browseOnly) {

    Vector grantee_dns = null;
    AdminStringUtil     aStrUtil = new AdminStringUtil ();

    String              remaining_acl = aStrUtil.getRHS (acl, NNFLConstants.LDAP_ACL_ACCESS);
    String              temp_acl;
    // A null result here means the ACL has no access marker at all; the caller then gets null, not
    // an empty Vector, and skips this ACL.
    if (remaining_acl != null) {
      // new user list from each ACL -- append to list at the end.
      grantee_dns = new Vector();

      // Each pass cuts remaining_acl down to the text after the next byType marker, so every
      // grantee of that type in one ACL is visited once, in order. The loop ends when no further
      // marker is found.
      do {
        temp_acl = aStrUtil.getRHS (remaining_acl, byType);

        // found a match
        if (temp_acl != null) {
          // check to make sure that this iteration contains grantee dn
          if (administratorGranteeACL (aStrUtil, temp_acl, browseOnly) == true) {
            debug("getGranteesFromACL: [" + temp_acl + "] good");

            // extract the dn from the acl string & add to list
            String grantee_dn = getACLGrantee (aStrUtil, temp_acl);

            if(grantee_dn == null) {
              debug("getGranteesFromACL: cannot get DN!");
            } else {
              grantee_dns.addElement(grantee_dn);
            }
          }else{
            debug("getGranteesFromACL: [" + temp_acl + "] bad");
          }
        }
        // Grantees are taken from the same remainder that was just tested, so a grantee whose
        // quotes or parentheses are missing is skipped while the scan still moves past it.
        remaining_acl = temp_acl;
      }while (temp_acl != null);

    } else {
      debug("getGranteesFromACL: cannot parse [" + acl + "]");
    }

    return (grantee_dns);
  }

  /**
   * Checks whether the access rights in parentheses of the target string
   * contain the wanted access value.
   *
   * @param aStrUtil
   * @param targetString
   * @param browseOnly true to look for add access, false to look for browse access
   *
   * @return true if this is a legal administrator acl
   */
  private boolean administratorGranteeACL (AdminStringUtil aStrUtil, String targetString, boolean browseOnly) {
    boolean administrator_acl = false;

    // search for access
    String aclExtensionString = null;

    // get the LDAP acl value
    if (browseOnly)
      aclExtensionString = NNFLConstants.LDAP_ACL_VALUE_ADD;
    else
      aclExtensionString = NNFLConstants.LDAP_ACL_VALUE_BROWSE;

    // extract the access rights between the parentheses
    String aclExtensionList = getACLGranteeSubString (aStrUtil, targetString,
                                            '(', ')');

    if ((aclExtensionList != null) && (aclExtensionList.length () > 0)) {
      // This is a plain substring test, so any access list whose text contains the wanted value
      // matches.
      if (aclExtensionList.indexOf (aclExtensionString) != -1) {
        administrator_acl = true;
      }
    }

    return (administrator_acl);
  }

  /**
   * Returns the grantee part, enclosed in double quotes, from a selected acl.
   *
   * @param aStrUtil
   * @param targetString
   *
   * @return The grantee or null
   */
  private String getACLGrantee (AdminStringUtil aStrUtil, String targetString) {
    String grantee = getACLGranteeSubString (aStrUtil, targetString,
                                             '"');
    return (grantee);
  }


  /**
   * Same as getACLGranteeSubString below, but the two delimiter arguments are the same
   * when looking for sub-strings of the target string.
   *
   * @param aStrUtil Passed in util instance.
   * @param targetString
   * @param delimiter
   *
   * @return The contents of targetString between the characters denoted at the delimiters, or null
   */
  private String getACLGranteeSubString(AdminStringUtil aStrUtil,
                                        String targetString,
                                        int delimiter) {
    return (getACLGranteeSubString(aStrUtil, targetString, delimiter, delimiter));
  }

  /**
   * Returns the part of targetString between the first digit1 and the
   * following digit2.
   *
   * @param aStrUtil
   * @param targetString
   * @param digit1 the opening delimiter
   * @param digit2 the closing delimiter
   *
   * @return The contents of targetString between the two characters denoted at the
   *          delimiters, or null
   */
  private String getACLGranteeSubString(AdminStringUtil aStrUtil,
                                        String targetString,
                                        int digit1,
                                        int digit2) {
    String aclGrantee = null;

    debug ("getACLGranteeSubString: enter..");

    // get the index of the bounds that contain the value that is needed.
    // this could return adjacent indices which will result in an
    // empty string
    int    start_index = targetString.indexOf (digit1);
    // Searching from start_index + 1 lets the same character serve as both delimiters; if
    // start_index is -1 the search starts at 0, so only the combined check below rejects that
    // case.
    int    end_index   = targetString.indexOf (digit2, (start_index + 1));

    if (start_index != -1 && end_index != -1) {
      // Adjacent delimiters give an empty string, not null. For targetString "x \"cn=a\" y" with
      // '"' the result is cn=a.
      aclGrantee = targetString.substring (start_index + 1, end_index);
    }else{
      debug ("getACLGranteeSubString: failed!");
    }
    return (aclGrantee);
  }

  /**
   * outputs a debug message through the trace facility
   *
   * @param message
   */
  public void debug(String message) {
    AdminTRACE.out("OIDAdministrator: "+message);
  }
}
