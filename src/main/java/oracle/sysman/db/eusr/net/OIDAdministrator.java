/*
 * Adapts enterprise-user administration to an OID-style directory by routing every read and write
 * through a shared NNFLAdministrator. Database and domain administrators are read from ACL
 * attribute values, which are parsed into grantee DNs. They are written back as whole lists:
 * create merges the existing names with the new ones, remove keeps the existing names not listed,
 * and both pass the full result to createObjectAdministrators. Domain writes also carry the DNs of
 * the databases attached to the domain, and the assign and remove ACL calls rebuild that set while
 * keeping the current administrators. Security and install administrators are instead stored as
 * member values of fixed group entries under the database DN.
 */
package oracle.sysman.db.eusr.net;

import java.util.Vector;

import oracle.sysman.db.eusr.dir.AdministratorException;
import oracle.sysman.db.eusr.dir.Attribute;
import oracle.sysman.db.eusr.dir.AttributeIdentifier;
import oracle.sysman.db.eusr.dir.CommonNameRec;
import oracle.sysman.db.eusr.dir.EnterpriseDatabase;
import oracle.sysman.db.eusr.dir.Options;
import oracle.sysman.euser.AdminStringUtil;
import oracle.sysman.euser.AdminTRACE;

/**
 * Most methods either return a fixed value for this directory type or reshape their arguments and
 * delegate to the admin object, so behaviour specific to this directory lives mainly in the ACL
 * parsing and list merging below.
 */
public class OIDAdministrator implements NNFLAdministratorAdapter {
   /**
    * Every directory read and write goes through this object; the constructor stores it unchecked,
    * so a null here fails on the first delegating call.
    */
   private NNFLAdministrator m_adminObj = null;

   public OIDAdministrator(NNFLAdministrator top) {
      m_adminObj = top;
   }

   /**
    * Hands the DN and attributes to the add object unchanged, with an empty string as the third
    * argument, and returns its result.
    */
   public int addEntry(NNFLAddObject addObj, String dn, Attribute[] attrs) throws NNFLAddObjectException {
      return addObj.addEntry( dn, attrs, "");
   }

   /**
    * Returns null unless a subclass overrides configNamingContexts to return true, because this
    * class's version always returns false.
    */
   public String[] getNamingContexts() throws AdministratorException {
     String[] nc = null;

      if (configNamingContexts()) {
         nc = m_adminObj.getNamingContextsByDirectoryType("OID");
      }

      return nc;
   }

   /**
    * Protected hook for subclasses; returning true makes getNamingContexts ask the admin object
    * for the naming contexts of the "OID" directory type.
    */
   protected boolean configNamingContexts() {
      return false;
   }

   public String getDirectoryRootSearchBase() {
      return "";
   }

   public String getTypicalNamingContext() {
      return "dc=com";
   }

   public String[] getTypicalAttributeNames() throws AdministratorException {
      return m_adminObj.getTypicalAttributeNames();
   }

   /**
    * attrName must be non-null. Only the object class attribute at level 0 or 1 maps to the
    * organization object class; any other attribute or level gives null.
    */
   public String getDefaultAttributeSearchValue(String attrName, int level) {
      String attrVal = null;
      debug("getDefaultAttributeSearchValue: ["+attrName+"] ["+level+"]");
      if (attrName.equalsIgnoreCase(NNFLConstants.LDAP_ATTRIBUTE_OBJECT_CLASS)) {
         if (level == 1) {
            attrVal = NNFLConstants.LDAP_OBJECT_CLASS_ORGANIZATION;
         } else if (level == 0) {
            attrVal = NNFLConstants.LDAP_OBJECT_CLASS_ORGANIZATION;
         }
      }
      return attrVal;
   }

   /**
    * Both lists start with the same four classes in the same order; disableEUS true appends the
    * ORCLUSER class as a fifth entry.
    */
   public String[] getEnterpriseUserObjectClassList(boolean disableEUS) {
      String[] objectClasses = null;
      if (disableEUS) {
         objectClasses = new String[] { NNFLConstants.LDAP_OBJECT_CLASS_TOP, NNFLConstants.LDAP_OBJECT_CLASS_PERSON,
                                        NNFLConstants.LDAP_OBJECT_CLASS_ORGPERSON, NNFLConstants.LDAP_OBJECT_CLASS_INETORGPERSON,
                                        NNFLConstants.LDAP_OBJECT_CLASS_ORCLUSER };
      } else {
         objectClasses = new String[] { NNFLConstants.LDAP_OBJECT_CLASS_TOP, NNFLConstants.LDAP_OBJECT_CLASS_PERSON,
                                        NNFLConstants.LDAP_OBJECT_CLASS_ORGPERSON, NNFLConstants.LDAP_OBJECT_CLASS_INETORGPERSON};
      }
      return objectClasses;
   }

   /**
    * Always returns the fixed enterprise-user search filter constant; the local filter variable is
    * never read.
    */
   public String getSearchUsersAndGroupsFilter() throws AdministratorException {

      String filter = null;
      return NNFLConstants.LDAP_SEARCH_ENTERPRISE_USERS;
   }

   /**
    * Combines the fixed limits 30 and 100 with the filter above and the search base supplied by
    * the admin object.
    */
   public Options getPreferredOptions() throws AdministratorException {
      int timeLimit = 30;
      int sizeLimit = 100;
      String filter = getSearchUsersAndGroupsFilter();
      String searchBase = m_adminObj.getEnterpriseUserSearchBase();

      return new Options(timeLimit, sizeLimit, filter, searchBase);
   }

   public boolean enterpriseRoleGroupLevelSupport() {
      return false;
   }

   /**
    * Returns null for every user, in line with enterpriseRoleGroupLevelSupport reporting false.
    */
   public String[] getEnterpriseUserGroups( String userDN ) throws AdministratorException {
      return null;
   }

   /**
    * Rewrites the domain's administrator ACLs so that they cover the existing databases plus
    * databaseDNs; see oidAssignEnterpriseDomainDatabaseACLs.
    */
   public void assignEnterpriseDomainDatabaseACLs(String domainDN, String[] databaseDNs) throws AdministratorException{
      oidAssignEnterpriseDomainDatabaseACLs(domainDN,databaseDNs);
   }
   public void removeEnterpriseDomainDatabaseACLs(String domainDN, String[] databaseDNs) throws AdministratorException{
      oidRemoveEnterpriseDomainDatabaseACLs(domainDN,databaseDNs);
   }

   /**
    * Delegates entirely to the admin object; the local ids variable is never read.
    */
   public AttributeIdentifier[] getAttributeIdentifiers() throws AdministratorException{
      AttributeIdentifier []ids = null;
      return m_adminObj.getOIDAttributeIdentifiers();
   }

   public CommonNameRec[] getDBSecurityAdministrators(String dbDN) throws AdministratorException {
      return oidGetDBSecurityAdministrators(dbDN);
   }

   public CommonNameRec[] getDBInstallAdministrators(String dbDN) throws AdministratorException {
      return oidGetDBInstallAdministrators(dbDN);
   }

   public CommonNameRec[] getDBAdministrators(String dbDN) throws AdministratorException {
      return oidGetDBAdministrators(dbDN);
   }

   public CommonNameRec[] getEnterpriseDomainAdministrators(String dbDN) throws AdministratorException {
      return oidGetEnterpriseDomainAdministrators(dbDN);
   }

   public void createDBSecurityAdministrators( String dbDN, String[] adminDN ) throws AdministratorException {
      oidCreateDBSecurityAdministrators(dbDN, adminDN);
   }

   public void removeDBSecurityAdministrators( String dbDN, String[] adminDN ) throws AdministratorException {
      oidRemoveDBSecurityAdministrators(dbDN, adminDN);
   }

   public void createDBInstallAdministrators( String dbDN, String[] adminDN ) throws AdministratorException {
      oidCreateDBInstallAdministrators(dbDN, adminDN);
   }

   public void removeDBInstallAdministrators( String dbDN, String[] adminDN ) throws AdministratorException {
      oidRemoveDBInstallAdministrators(dbDN, adminDN);
   }

   /**
    * New names are added on top of the current ones rather than replacing them. For example,
    * existing administrators [A,B] and adminDN [C] give [A,B,C]; duplicates are not removed, and a
    * null adminDN just rewrites the existing list.
    */
   public void createDBAdministrators( String dbDN, String[] adminDN ) throws AdministratorException {
      Vector vadminDN = new Vector();

      CommonNameRec[] existingDns = oidGetDBAdministrators(dbDN);
      int significantExistingDns = 0;

      //Add the existing administrators first
      if (existingDns != null) significantExistingDns = existingDns.length;

      for (int index=0;index < significantExistingDns ;index++) {
         vadminDN.addElement(existingDns[index].getDN());
      }

      //Add the new administrators
      int significantAdminDns = 0;
      if (adminDN != null) significantAdminDns = adminDN.length;

      for (int index=0;index < significantAdminDns ;index++) {
         vadminDN.addElement(adminDN[index]);
      }

      // The merged Vector is copied into a fresh array that replaces the parameter, so the
      // caller's array is left untouched.
      adminDN = new String[vadminDN.size()];
      vadminDN.copyInto(adminDN);

      oidCreateDBAdministrators(dbDN, adminDN);

   }

   /**
    * Same merge as createDBAdministrators, but the write also passes the DNs of all databases
    * attached to the domain so the resulting ACLs span them.
    */
   public void createEnterpriseDomainAdministrators( String domainDN, String[] adminDN ) throws AdministratorException{
      Vector vadminDN = new Vector();

      CommonNameRec[] existingDns = oidGetEnterpriseDomainAdministrators(domainDN);
      int significantExistingDns = 0;

      //Add the existing administrators first
      if (existingDns != null) significantExistingDns = existingDns.length;

      for (int index=0;index <significantExistingDns ;index++) {
         vadminDN.addElement(existingDns[index].getDN());
      }

      //Add the new administrators
      int significantAdminDns = 0;
      if (adminDN != null) significantAdminDns = adminDN.length;

      for (int index=0;index < significantAdminDns ;index++) {
         vadminDN.addElement(adminDN[index]);
      }

      adminDN = new String[vadminDN.size()];
      vadminDN.copyInto(adminDN);

      oidCreateEnterpriseDomainAdministrators(domainDN,adminDN, getDatabaseSetForACL(domainDN));
   }

   /**
    * Returns null, not an empty array, when the domain has no databases; otherwise it returns one
    * DN per database in the admin object's order.
    */
   private String[] getDatabaseSetForACL(String domainDN) throws AdministratorException{
      String []databaseSet = null;
        EnterpriseDatabase[] ar = m_adminObj.getEnterpriseDomainEnterpriseDatabases(domainDN);
        int arLength = (ar != null) ? ar.length : 0;
        if((ar != null) && arLength > 0) {
         databaseSet = new String[arLength];
         for(int index = 0; index < arLength; index++) {
            databaseSet[index] = ar[index].getDN();
         }
      }
      return databaseSet;
   }

   /**
    * Removal is done by writing back the administrators to keep: existing [A,B,C] with adminDN [B]
    * gives [A,C]. Matching is exact and case-sensitive, and adminDN must be non-null whenever any
    * administrator exists.
    */
   public void removeDBAdministrators( String dbDN, String[] adminDN ) throws AdministratorException {
      Vector vadminDN = new Vector();

      CommonNameRec []existingDns = oidGetDBAdministrators(dbDN);
      int length = 0;

      if (existingDns != null) length = existingDns.length;

      for (int i = 0; i < length; i++) {
         if (!isEntryPresent(existingDns[i].getDN(),adminDN)) {
            vadminDN.addElement(existingDns[i].getDN());
         }
      }
      adminDN = new String[vadminDN.size()];
      vadminDN.copyInto(adminDN);

      // Although named as a removal, this ends in createObjectAdministrators with the surviving
      // list, the same call used for adding.
      oidRemoveDBAdministrators(dbDN, adminDN);
   }

   /**
    * Linear, case-sensitive search; commonNameRec must be non-null because its length is read
    * before the loop.
    */
   private boolean isEntryPresent(String entryName, String []commonNameRec) {
      boolean flag = false;
      int length = commonNameRec.length;

      for (int i = 0; i < length; i++) {
         if (entryName.equals(commonNameRec[i])) {
            flag = true;
            break;
         }
      }

      return flag;
   }

   /**
    * Same keep-the-rest filtering as removeDBAdministrators, but the write also carries the
    * domain's current database set.
    */
   public void removeEnterpriseDomainAdministrators( String domainDN, String[] adminDN ) throws AdministratorException {
      debug("removeEnterpriseDomainAdministrators :: enter");
      debug("removeEnterpriseDomainAdministrators :: domainDN "+domainDN);
      Vector vadminDN = new Vector();

      CommonNameRec []existingDns = oidGetEnterpriseDomainAdministrators(domainDN);
      int length = 0;

      if (existingDns != null) length = existingDns.length;

      for (int i = 0; i < length; i++) {
         if (!isEntryPresent(existingDns[i].getDN(),adminDN)) {
            vadminDN.addElement(existingDns[i].getDN());
         }
      }

      adminDN = new String[vadminDN.size()];
      vadminDN.copyInto(adminDN);

      oidRemoveEnterpriseDomainAdministrators(domainDN, adminDN, getDatabaseSetForACL(domainDN));
   }

   /**
    * Opens and binds the connection on the shared admin object.
    */
   public void connect() throws AdministratorException {
       m_adminObj.nnflOpenBindCon();
   }

   /**
    * Always reports the simple authentication type the admin object defines.
    */
   public int getPreferredAuthType() {
      return m_adminObj.getAuthTypeSimple();
   }

   /**
    * Reads the current domain administrators and writes them back unchanged with the enlarged
    * database set, so only the database coverage of their ACLs changes. With no administrators,
    * adminDNs stays null; a null record leaves a null slot at its index.
    */
   private void oidAssignEnterpriseDomainDatabaseACLs(String domainDN, String[] databaseDNs) throws AdministratorException{
      String[] newDatabaseSetForACL = getDatabaseSetForACLAdd(domainDN,databaseDNs);

      String[] adminDNs = null;

      CommonNameRec []enterpriseDomainAdminList = oidGetEnterpriseDomainAdministrators(domainDN);

      if ((enterpriseDomainAdminList != null) && (enterpriseDomainAdminList.length > 0)) {
         int length = enterpriseDomainAdminList.length;
         adminDNs = new String[length];
         for (int i = 0; i < length; i++) {
            if (enterpriseDomainAdminList[i] != null) {
               adminDNs[i] = enterpriseDomainAdminList[i].getDN();
            }
         }
      }
      oidCreateEnterpriseDomainAdministrators(domainDN, adminDNs, newDatabaseSetForACL);
   }

   /**
    * Returns the domain's current database DNs followed by databaseDNs, appended as given without
    * comparing against the existing ones. databaseDNs must be non-null, since the for-each loop
    * reads it directly.
    */
   private String[] getDatabaseSetForACLAdd(String domainDN, String [] databaseDNs) throws AdministratorException{
      String []databaseSet = null;
      Vector vdatabaseSet = new Vector();
      EnterpriseDatabase[] ar = m_adminObj.getEnterpriseDomainEnterpriseDatabases(domainDN);
      int arLength = (ar != null) ? ar.length : 0;
      if((ar != null) && arLength > 0) {
         for(int i = 0; i < arLength; i++){
            vdatabaseSet.addElement(ar[i].getDN());
         }
      }

      for(String dn : databaseDNs) {
         vdatabaseSet.addElement(dn);
      }

      databaseSet= new String[vdatabaseSet.size()];
      vdatabaseSet.copyInto(databaseSet);

      return databaseSet;
   }

   /**
    * Mirror of the assign path: the administrators are kept and rewritten against the database set
    * without the listed DNs.
    */
   private void oidRemoveEnterpriseDomainDatabaseACLs(String domainDN, String[] databaseDNs) throws AdministratorException{
      String[] newDatabaseSetForACL = getDatabaseSetForACLRemove(domainDN,databaseDNs);

      String[] adminDNs = null;

      CommonNameRec []enterpriseDomainAdminList = oidGetEnterpriseDomainAdministrators(domainDN);

      if ((enterpriseDomainAdminList != null) && (enterpriseDomainAdminList.length > 0)) {
         int length = enterpriseDomainAdminList.length;
         adminDNs = new String[length];
         for (int i = 0; i < length; i++) {
            CommonNameRec commonNameRec = enterpriseDomainAdminList[i];
            if (commonNameRec != null) {
               adminDNs[i] = commonNameRec.getDN();
            }
         }
      }
      else {
         debug("oidRemoveEnterpriseDomainDatabaseACLs: no admins found!");
      }
      oidCreateEnterpriseDomainAdministrators(domainDN, adminDNs, newDatabaseSetForACL);
   }

   /**
    * Keeps each attached database whose DN matches none of databaseDNs, ignoring case. For
    * example, attached [db1,DB2] with databaseDNs [db2] gives [db1]. The result is an empty array,
    * never null, when nothing remains; databaseDNs must be non-null because its length is read
    * first.
    */
   private String[] getDatabaseSetForACLRemove(String domainDN, String [] databaseDNs) throws AdministratorException{
      String []databaseSet = null;
      Vector vdatabaseSet = new Vector();
      EnterpriseDatabase[] ar = m_adminObj.getEnterpriseDomainEnterpriseDatabases(domainDN);
      int arLength = (ar != null) ? ar.length : 0;
      int arRLength2 = databaseDNs.length;
      if((ar != null) && arLength > 0) {
         for(int i = 0; i < arLength; i++){
            String currentDB = ar[i].getDN();
            boolean match = false;
            for(int j = 0; j < arRLength2; j++){
               if(currentDB.equalsIgnoreCase(databaseDNs[j])) {
                  match = true;
                  break;
               }
            }
            if(!match) {
               vdatabaseSet.addElement(currentDB);
            }
         }

      }
      databaseSet= new String[vdatabaseSet.size()];
      vdatabaseSet.copyInto(databaseSet);

      return databaseSet;
   }
   /**
    * Security administrators are member values of a group entry whose DN is built from the
    * database DN, not entries in the database's ACL.
    */
   private void oidCreateDBSecurityAdministrators( String dbDN, String[] adminDN ) throws AdministratorException {
      String attrName = NNFLConstants.LDAP_ATTRIBUTE_GROUP_MEMBER;
      String baseDN = getDBSecurityAdminsGroupDN(dbDN);

      m_adminObj.addPrivilegeGroupAttributes(baseDN, attrName, adminDN);
   }

   private void oidRemoveDBSecurityAdministrators( String dbDN, String[] adminDN ) throws AdministratorException {
      String attrName = NNFLConstants.LDAP_ATTRIBUTE_GROUP_MEMBER;
      String baseDN = getDBSecurityAdminsGroupDN(dbDN);

      m_adminObj.removePrivilegeGroupAttributes(baseDN, attrName, adminDN);
   }

   private void oidCreateDBInstallAdministrators( String dbDN, String[] adminDN ) throws AdministratorException {
      String attrName = NNFLConstants.LDAP_ATTRIBUTE_GROUP_MEMBER;
      String baseDN = getDBInstallAdminsGroupDN(dbDN);
      m_adminObj.addPrivilegeGroupAttributes(baseDN, attrName, adminDN);
   }

   private void oidRemoveDBInstallAdministrators( String dbDN, String[] adminDN ) throws AdministratorException {
      String attrName = NNFLConstants.LDAP_ATTRIBUTE_GROUP_MEMBER;
      String baseDN = getDBInstallAdminsGroupDN(dbDN);

      m_adminObj.removePrivilegeGroupAttributes(baseDN, attrName, adminDN);
   }

   /**
    * Database administrators live in the ACL of the database entry itself, which
    * createObjectAdministrators receives with the full administrator list.
    */
   private void oidCreateDBAdministrators( String dbDN, String[] adminDN ) throws AdministratorException {
      m_adminObj.createObjectAdministrators(dbDN, adminDN);
   }

   private void oidCreateEnterpriseDomainAdministrators( String domainDN, String[] adminDN ) throws AdministratorException{
      m_adminObj.createObjectAdministrators(domainDN, adminDN);
   }

   private void oidCreateEnterpriseDomainAdministrators( String domainDN, String[] adminDN, String[] databaseDNs ) throws AdministratorException{
      m_adminObj.createObjectAdministrators(domainDN, adminDN, databaseDNs);
   }

   /**
    * Uses the same createObjectAdministrators call as the create path; the caller has already
    * reduced adminDN to the names to keep.
    */
   private void oidRemoveDBAdministrators( String dbDN, String[] adminDN ) throws AdministratorException {
      m_adminObj.createObjectAdministrators(dbDN, adminDN);
   }

   private void oidRemoveEnterpriseDomainAdministrators( String domainDN, String[] adminDN ) throws AdministratorException{
      m_adminObj.createObjectAdministrators(domainDN, adminDN);
   }

   private void oidRemoveEnterpriseDomainAdministrators( String domainDN, String[] adminDN, String[] databaseDNs ) throws AdministratorException{
      debug("oidRemoveEnterpriseDomainAdministrators ::  enter");
      debug ("oidRemoveEnterpriseDomainAdministrators :: calling the admin obj."+ "createObjectAdministrators");
      m_adminObj.createObjectAdministrators(domainDN, adminDN, databaseDNs);
   }

   /**
    * Reads the member values of the security group and turns those DN strings into CommonNameRec
    * objects via the admin object.
    */
   private CommonNameRec[] oidGetDBSecurityAdministrators( String dbDN ) throws AdministratorException {
      CommonNameRec[] dbSecurityAdministrators = null;
      String attrName = NNFLConstants.LDAP_ATTRIBUTE_GROUP_MEMBER;

      String baseDN = getDBSecurityAdminsGroupDN(dbDN);
      String[] allAdmins = m_adminObj.searchPrivilegeGroupAttributes(baseDN, attrName);

      dbSecurityAdministrators = m_adminObj.getCommonNameRecs(allAdmins);

      return dbSecurityAdministrators;
   }

   /**
    * Builds cn=<security admin name>,cn=<admin context name>,<dbDN> from the constants; with a
    * null or empty dbDN the trailing comma and DN are dropped, leaving just the two relative
    * components.
    */
   private String getDBSecurityAdminsGroupDN(String dbDN) {
      String dbContext = "";

      if ((dbDN != null) && (dbDN.length() > 0)) dbContext = "," + dbDN;

      String groupDN = NNFLConstants.LDAP_ATTRIBUTE_COMMON_NAME + "=" + NNFLConstants.LDAP_ATTRIBUTE_VALUE_DB_SECURITY_ADMIN_COMMON_NAME +
               "," + NNFLConstants.LDAP_ATTRIBUTE_COMMON_NAME + "=" + NNFLConstants.LDAP_ATTRIBUTE_VALUE_ADMIN_CONTEXT_COMMON_NAME + dbContext;

      return groupDN;
   }

   private CommonNameRec[] oidGetDBInstallAdministrators( String dbDN ) throws AdministratorException {
      CommonNameRec[] dbInstallAdministrators = null;
      String attrName = NNFLConstants.LDAP_ATTRIBUTE_GROUP_MEMBER;

      String baseDN = getDBInstallAdminsGroupDN(dbDN);
      String[] allAdmins = m_adminObj.searchPrivilegeGroupAttributes(baseDN, attrName);

      dbInstallAdministrators = m_adminObj.getCommonNameRecs(allAdmins);

      return dbInstallAdministrators;
   }

   /**
    * Same layout as getDBSecurityAdminsGroupDN but with the install administrator common name as
    * the first component.
    */
   private String getDBInstallAdminsGroupDN(String dbDN) {
      String dbContext = "";

      if ((dbDN != null) && (dbDN.length() > 0)) dbContext = "," + dbDN;

      String groupDN = NNFLConstants.LDAP_ATTRIBUTE_COMMON_NAME + "=" + NNFLConstants.LDAP_ATTRIBUTE_VALUE_DB_INSTALL_ADMIN_COMMON_NAME +
               "," + NNFLConstants.LDAP_ATTRIBUTE_COMMON_NAME + "=" + NNFLConstants.LDAP_ATTRIBUTE_VALUE_ADMIN_CONTEXT_COMMON_NAME + dbContext;

      return groupDN;
   }

   /**
    * Fetches the database entry's ACL values, extracts DNs granted the administrator right, and
    * converts them; when no ACL values come back, null is still passed to getCommonNameRecs.
    */
   private CommonNameRec[] oidGetDBAdministrators( String dbDN ) throws AdministratorException {
      CommonNameRec[] dbAdministrators = null;
      String attrName = NNFLConstants.LDAP_ATTRIBUTE_ACL;

      String[] allAdmins;

      allAdmins = m_adminObj.searchFilteredAttributes(dbDN, attrName);

      String [] acL = null;
      if (allAdmins != null) {
         acL = getUsersFromACLs(allAdmins);
      }

      dbAdministrators = m_adminObj.getCommonNameRecs(acL);

      return dbAdministrators;
   }

   /**
    * Unlike oidGetDBAdministrators, this skips getCommonNameRecs and returns null when no grantee
    * DN was found.
    */
   private CommonNameRec[] oidGetEnterpriseDomainAdministrators( String domainDN ) throws AdministratorException{
      CommonNameRec []domainAdministrators = null;
      String attrName = NNFLConstants.LDAP_ATTRIBUTE_ACL;

      String[] allAdmins;

      allAdmins = m_adminObj.searchFilteredAttributes(domainDN, attrName);

      String [] acL = null;
      if (allAdmins != null) {
         acL = getUsersFromACLs(allAdmins);
      }

      if (acL != null) {
         domainAdministrators = m_adminObj.getCommonNameRecs(acL);
      }

      return domainAdministrators;
   }

    /**
     * Defaults to administrator mode, which keeps only grantees whose rights include the add
     * value.
     */
    public String[] getUsersFromACLs(String []allACLs) throws AdministratorException {
       return getUsersFromACLs(allACLs,true);
    }

    /**
     * For each ACL string, the grantees named by DN come first, then those named by group, so the
     * result keeps that per-ACL order. Returns null rather than an empty array when no grantee
     * qualifies; allACLs must be non-null.
     */
    public String[] getUsersFromACLs(String []allACLs, boolean administrator) throws AdministratorException {
         String[] users = null;
         Vector vuser = new Vector();

         for (String acLs : allACLs) {
            debug("getUsersFromACLs: ["+acLs+"].");
            Vector aclUsers = getUsersFromACL(acLs,administrator);

            if (aclUsers != null) {
               int aclUserSize = aclUsers.size();
               for (int j=0; j < aclUserSize; j++) {
                  vuser.addElement(aclUsers.elementAt(j));
               }
            }
            Vector aclGroups = getGroupsFromACL(acLs,administrator);

            if (aclGroups != null) {
               int aclGroupSize = aclGroups.size();

               for (int j=0; j < aclGroupSize; j++) {
                  vuser.addElement(aclGroups.elementAt(j));
               }
            }
         }

         int vuserSize = vuser.size();

         if (vuserSize > 0) {
            users = new String[vuserSize];
            vuser.copyInto(users);
         }

         return users;
    }

    private Vector getUsersFromACL(String aclString,boolean administrator) {
         return getGranteesFromACL(aclString, NNFLConstants.LDAP_ACL_BY_DN,administrator);
    }

    private Vector getGroupsFromACL(String aclString,boolean administrator) {
         return getGranteesFromACL(aclString, NNFLConstants.LDAP_ACL_BY_GROUP,administrator);
    }

    /**
     * Returns null when the access marker is missing from aclString, otherwise a Vector (possibly
     * empty) of quoted grantee DNs that passed the rights check.
     */
    private Vector getGranteesFromACL(String aclString, String searchString, boolean administrator) {
       Vector vgrantees = null;
       String grantString=null;

       AdminStringUtil adminStringUtil = new AdminStringUtil();

       // Only the text that getRHS returns for the access marker is searched for grantees.
       grantString = adminStringUtil.getRHS(aclString, NNFLConstants.LDAP_ACL_ACCESS);

       if (grantString != null) {
          vgrantees = new Vector();

          String grantees = grantString;
          String grantee = null;
          String aclGrantee = null;

          // Each pass feeds the text getRHS returned back in as the next input, so the loop walks
          // successive occurrences of searchString and stops only when getRHS returns null.
          do {
             grantee = adminStringUtil.getRHS(grantees, searchString);

             if (grantee != null) {
                if (administratorGranteeACL(adminStringUtil,grantee, administrator)) {
                   debug("getGranteesFromACL: ["+grantee+"] good");
                   aclGrantee = getACLGrantee(adminStringUtil,grantee);
                   if (aclGrantee != null) {
                      vgrantees.addElement(aclGrantee);
                   }
                   else {
                      debug("getGranteesFromACL: cannot get DN!");
                   }
                }
                else {
                   debug("getGranteesFromACL: ["+grantee+"] bad");
                }
             }
             grantees = grantee;
          } while (grantees != null);
       }
       else {
          debug("getGranteesFromACL: cannot parse ["+aclString+"]");
       }
       return vgrantees;
    }

    /**
     * administrator true looks for the add value in the granted rights, false for the browse
     * value.
     */
    private boolean administratorGranteeACL(AdminStringUtil adminStringUtil,String grantee, boolean administrator) {
       boolean administratorACL = false;
       String desiredGrant = null;
       if (administrator) {
          desiredGrant = NNFLConstants.LDAP_ACL_VALUE_ADD;
       }
       else {
          desiredGrant = NNFLConstants.LDAP_ACL_VALUE_BROWSE;
       }
       // the granted rights are listed between parentheses
       String grants = getACLGranteeSubString(adminStringUtil, grantee, '(', ')');

       if ((grants != null) && (grants.length() > 0)) {
          // A substring test on the parenthesised rights, so the desired value counts as granted
          // wherever it appears inside them, including inside a longer word.
          administratorACL = (grants.indexOf(desiredGrant) != -1);
       }

       return administratorACL;
    }

    /**
     * Returns the text between the first two double quotes of the grantee, or null when fewer than
     * two are present.
     */
    private String getACLGrantee(AdminStringUtil adminStringUtil,String grantee) {
       // the grantee DN is enclosed in double quotes
       return getACLGranteeSubString(adminStringUtil, grantee, '"');
    }

    private String getACLGranteeSubString(AdminStringUtil adminStringUtil,String grantee,int searchChar) {
       return getACLGranteeSubString(adminStringUtil, grantee, searchChar, searchChar);
    }

    /**
     * Returns the text strictly between the first start character and the next stop character
     * after it. For the grantee text "cn=a" with quote as both characters, startChar is 0, endChar
     * is 5 and the result is cn=a.
     */
    private String getACLGranteeSubString(AdminStringUtil adminStringUtil,String grantee,int startSearchChar, int stopSearchChar) {
       String dn = null;

       debug("getACLGranteeSubString: enter..");

       int startChar = grantee.indexOf(startSearchChar);
       // Searching from startChar + 1 keeps a stop character equal to the start character from
       // matching the opening one itself.
       int endChar = grantee.indexOf(stopSearchChar, startChar + 1);

       // Both indexes must be found; a missing start character gives null even if a stop character
       // appears later.
       if ((startChar != -1) && (endChar != -1)) {
          dn = grantee.substring(startChar + 1, endChar);
       }
       else {
          debug("getACLGranteeSubString: failed!");
       }

       return dn;
    }

   /**
    * Sends the message to AdminTRACE with this class's name prefixed so trace lines can be told
    * apart.
    */
   public void debug(String in)
   {
       AdminTRACE.out("OIDAdministrator: " + in);
   }
}
