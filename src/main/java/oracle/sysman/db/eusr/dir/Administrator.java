package oracle.sysman.db.eusr.dir;

   /**
    * The DAS V2 Administrator interface.
    */
public interface Administrator extends Client
{
    /**
     * Sets a user specified session identifier string which will precede all 
     * logged LDAP audit commands.
     * @param sessionIdentifier session identifier string.
     * @exception AdministratorException
     */
    public void setSessionIdentifier(String sessionIdentifier) throws AdministratorException;
    
    /**
     * Gets the user provided session identifier string.
     * @return session identifier string,
     * @exception AdministratorException
     */
    public String getSessionIdentifier() throws AdministratorException;
    
    
    /**
     * Gets the entries for which this administrator has 
     * administration privileges under the current context.
     * @param currentContext - the DN of the current Administrator Context.
     * @return Array of authorized entries.
     * @exception AdministratorException
     */
    public CommonNameRec[] getAuthorizedUsers(String currentContext) throws AdministratorException;
    
    /**
     * Gets the OracleUserCertificateIssuedDN attribute.
     * If found, this DN must match that of the Certificate
     * being used on new user Wallet creation.
     * @return OracleUserCertificateIssuedDN attribute.
     * @exception AdministratorException
     */
    public String getUserWalletIssuedDN() throws AdministratorException;
    
    /**
     * Gets the OracleUserCertificateSubjectDN attribute.
     * If found, this DN must be the same as the DN
     * being used on new Wallet user DN.
     * @return OracleUserCertificateSubjectDN attribute or null.
     * @exception AdministratorException
     */
    public String getUserSubjectDN() throws AdministratorException;
    
    /**
     * Create an User Wallet for the Enterprise User.
     * @param rootName the root name of the wallet files.
     * @param password the password for the new wallet.
     * @param locn the directory where files will be written,
     * @exception AdministratorException
     */
    public void createUserWallet(String rootName, String password, String locn) throws AdministratorException;
    
    /**
     *  Creates the successive nodes beneath the DN specified.
     * @param parentDN      Parent DN under which to add the entries
     * @param names         names to be created
     * @exception AdministratorException
     */
    public void createEnterpriseDomainEnterpriseUsers(String parentDN, String[] names) throws AdministratorException;

    /**
     *  Returns the EnterpriseRole specified in the "useRole" context attribute.
     * @return the EnterpriseRole
     * @exception AdministratorException
     */
    public String getEnterpriseUsersEnterpriseRole() throws AdministratorException;
    
    /**
     *  Creates the EnterpriseDomain specified.
     * @param domain  EnterpriseDomain to be created
     * @exception AdministratorException
     */
    public void createEnterpriseDomain(EnterpriseDomain domain) throws AdministratorException;
    
    /**
     *  Removes the EnterpriseDomain from the directory.
     * @param domain  EnterpriseDomain to be removed
     * @exception AdministratorException
     */
    public void removeEnterpriseDomain(String domain) throws AdministratorException;
    
    /**
     *  Sets the password trust option for the Enterprise Domain.
     * @param domain  fully qualified EnterpriseDomain (DN)
     * @param flag  false if password trust is not permitted
     * @exception AdministratorException
     */
    public void setEnterpriseDomainTrust(String domain, boolean flag) throws AdministratorException;
    
    /**
     *  Sets the database authorization type for users in this Enterprise Domain.
     * @param domain fully qualified EnterpriseDomain (DN)
     * @param authType specifies the db authorization
     * @exception AdministratorException
     */
    public void setEnterpriseDomainDBAuth(String domain, String authType) throws AdministratorException;
    
    /**
     *  Creates the EnterpriseRole specified
     * @param role  EnterpriseRole to be created
     * @exception AdministratorException
     */
    public void createEnterpriseRole(EnterpriseRole role) throws AdministratorException;
    
    /**
     *  Removes the EnterpriseRole from the directory
     * @param role  EnterpriseRole to be removed
     * @exception AdministratorException
     */
    public void removeEnterpriseRole(String role) throws AdministratorException;
    
    /**
     * Adds the names to uniqueMember attribute of the EnterpriseRole.
     * @parm enterpriseRole fully qualified EnterpriseRole (DN)
     * @parm enterpriseUsers fully qualified EnterpriseUsers (DN)
     * @exception AdministratorException 
     */
    public void assignEnterpriseRoleEnterpriseUsers(String enterpriseRole, String[] enterpriseUsers) throws AdministratorException;
    
    /**
     * Removes the names from the uniqueMember attribute of the EnterpriseRole.
     * @parm enterpriseRole fully qualified EnterpriseRole (DN)
     * @parm enterpriseUsers fully qualified EnterpriseUsers (DN)
     * @exception AdministratorException 
     */
    public void revokeEnterpriseRoleEnterpriseUsers(String enterpriseRole, String[] enterpriseUsers) throws AdministratorException;

    /**
     *  A list of the GlobalRoles associated with an Enterprise User
     * @parm enterpriseUser fully qualified EnterpriseUser (DN)
     * @parm enterpriseDomain fully qualified EnterpriseDomain (DN)
     * @exception AdministratorException 
     */
    public GlobalRole[] getEnterpriseUserGlobalRoles(String enterpriseUser, String enterpriseDomain)  throws AdministratorException;
    
    /**
     * Adds a list of Global Roles to the groupOfUniqueNames entries of 
     * the EnterpriseRole passed in.
     * @parm enterpriseRole fully qualified EnterpriseRole (DN)
     * @parm globalRoles Global Role entries to be added
     * @exception AdministratorException
     */
    public void createEnterpriseRoleGlobalRoles(String enterpriseRole, GlobalRole[] globalRoles) throws AdministratorException;
    
    /**
     * Removes a list of Global Roles from the groupOfUniqueNames entries of 
     * the EnterpriseRole passed in.
     * @parm enterpriseRole fully qualified EnterpriseRole (DN)
     * @parm globalRoles Global Role entries to be deleted
     * @exception AdministratorException 
     */
    public void removeEnterpriseRoleGlobalRoles(String enterpriseRole, GlobalRole[] globalRoles) throws AdministratorException;

    /**
     *  Creates the EnterpriseDatabase specified
     * @param enterpriseDatabase EnterpriseDatabase to be created.
     * @exception AdministratorException
     */
    public void createEnterpriseDatabase(EnterpriseDatabase enterpriseDatabase) throws AdministratorException;
    
    /**
     *  Removes the EnterpriseDatabase from the directory
     * @param enterpriseDatabase EnterpriseDatabase to be removed
     * @exception AdministratorException
     */
    public void removeEnterpriseDatabase(String enterpriseDatabase) throws AdministratorException;

    /**
     *  Adds the EnterpriseDatabases to the EnterpriseDomain
     * @param enterpriseDomain fully qualified EnterpriseDomain (DN)
     * @param enterpriseDatabases EnterpriseDatabases to be added
     * @exception AdministratorException
     */
    public void createEnterpriseDomainEnterpriseDatabases(String enterpriseDomain, String[] enterpriseDatabases) throws AdministratorException;
    
    /**
     * Removes the EnterpriseDatabases from the EnterpriseDomain
     * @param enterpriseDomain fully qualified EnterpriseDomain (DN)
     * @param enterpriseDatabases EnterpriseDatabases to be removed
     * @exception AdministratorException
     */
    public void removeEnterpriseDomainEnterpriseDatabases(String enterpriseDomain, String[] enterpriseDatabases) throws AdministratorException;

    
    /**
     * Removes the entry of the specified mapping
     * @param mappingDN fully qualified mapping (DN)
     * @exception AdministratorException
     */
    public void removeMapping(String mappingDN) throws AdministratorException;

    /**
     * Creates the specified mapping
     * @param mapping Mapping to be created
     * @exception AdministratorException
     */
    public void createMapping(Mapping mapping) throws AdministratorException;
    
    /**
     * Changes mapping properties.
     * @param mapping Mapping to be altered
     * @exception AdministratorException
     */
    public void alterMapping(Mapping mapping) throws AdministratorException;

    /**
     * Removes the entry of the specified name form the entries of the mapping
     * @param mapping fully qualified mapping (DN)
     * @param entry Mappings to be removed
     * @exception AdministratorException
     */
    public void removeMappingValue(String mapping, String entry) throws AdministratorException;

    /**
     * Adds the entry of the specified name form to the entries of the mapping
     * @param mapping fully qualified mapping (DN)
     * @param entry to be added to mapping
     * @exception AdministratorException
     */
    public void setMappingValue(String mapping, String entry) throws AdministratorException;

    /**
     * Sets the target attribute of the mapping to the name form that is 
     * supplied as the target
     * @param mapping fully qualified mapping (DN)
     * @param target Target of the mapping
     * @exception AdministratorException
     */
    public void setMappingTarget(String mapping, String target) throws AdministratorException;

    /**
     * Loops through the supplied <code>MappingSet</code> and determines which
     * need to be updated on the directory.
     * @param mappings mapping set to be checked for updates
     * @exception AdministratorException
     */
    public void updateMappings(MappingSet mappings) throws AdministratorException;

    /**
     * Creates all context attributes
     * @param context Context dn
     * @param fullContextAdministrators Fully specified (entry dn) administrators
     * @exception AdministratorException
     */
    public void createFullContextAdministrators(String context, String[] fullContextAdministrators) throws AdministratorException;
    /**
     * Removes only the specified context attribute values
     * @param context Context dn
     * @param fullContextAdministrators Fully specified (entry dn) administrators
     * @exception AdministratorException
     */
    public void removeFullContextAdministrators(String context, String[] fullContextAdministrators) throws AdministratorException;

    /**
     *  Only the "uniquemember" (distinguished name entry) is added. 
     * @param context Context dn
     * @param userAdministrators         Enterprise User administrators (entry dn)
     * @exception AdministratorException
     */
    public void createUserAdministrators(String context, String[] userAdministrators) throws AdministratorException;
    
    /**
     *  Only the "uniquemember" (distinguished name entry) is removed. 
     * @param context Context dn
     * @param userAdministrators         Enterprise User administrators (entry dn)
     * @exception AdministratorException
     */
    public void removeUserAdministrators(String context, String[] userAdministrators) throws AdministratorException;
    
    /**
     *  Only the "uniquemember" (distinguished name entry) is added. 
     * @param context Context dn
     * @param netAdministrators         Net administrators (entry dn) 
     * @exception AdministratorException
     */
    public void createNetAdministrators(String context, String[] netAdministrators) throws AdministratorException;
    
    /**
     *  Only the "uniquemember" (distinguished name entry) is removed. 
     * @param context Context dn
     * @param netAdministrators         Net administrators (entry dn) to be removed
     * @exception AdministratorException
     */
    public void removeNetAdministrators(String context, String[] netAdministrators) throws AdministratorException;
    
     /**
     *  Only the "uniquemember" (distinguished name entry) is added. 
     * @param context Context dn
     * @param dbSecurityAdministrators         Database Security administrators (entry dn) 
     * @exception AdministratorException
     */
    public void createDBSecurityAdministrators(String context, String[] dbSecurityAdministrators) throws AdministratorException;
    
    /**
     * Only the "uniquemember" (distinguished name entry) is removed. 
     * @param context Context dn
     * @param dbSecurityAdministrators         Database Security administrators (entry dn) 
     * @exception AdministratorException
     */
    public void removeDBSecurityAdministrators(String context, String[] dbSecurityAdministrators) throws AdministratorException;

     /**
     * Only the "uniquemember" (distinguished name entry) is added. 
     * @param context Context dn
     * @param dbInstallAdministrators         Database Install administrators (entry dn)           
     * @exception AdministratorException
     */
    public void createDBInstallAdministrators(String context, String[] dbInstallAdministrators) throws AdministratorException;
    
    /**
     *  Only the "uniquemember" (distinguished name entry) is removed. 
     * @param context Context dn
     * @param dbInstallAdministrators         Database Install administrators (entry dn)           
     * @exception AdministratorException
     */
    public void removeDBInstallAdministrators(String context, String[] dbInstallAdministrators) throws AdministratorException;

    /**
     * Only the "uniquemember" (distinguished name entry) is added. 
     * @param context Context dn
     * @param dbAdministrators         Database administrators (entry dn)      
     * @exception AdministratorException
     */
    public void createDBAdministrators(String context, String[] dbAdministrators) throws AdministratorException;
    
    /**
     * Only the "uniquemember" (distinguished name entry) is removed. 
     * @param context Context dn
     * @param dbAdministrators         Database administrators (entry dn)      
     * @exception AdministratorException
     */
    public void removeDBAdministrators(String context, String[] dbAdministrators) throws AdministratorException;
    
    
    /**
     * Only the "uniquemember" (distinguished name entry) is added. 
     * @param enterpriseDomain Enterprise Domain (DN)
     * @param enterpriseDomainAdministrators Enterprise Domain administrators (entry dn)
     */
    public void createEnterpriseDomainAdministrators(String enterpriseDomain, String[] enterpriseDomainAdministrators) throws AdministratorException;
    
    /**
     * Only the "uniquemember" (distinguished name entry) is removed. 
     * @param enterpriseDomain Enterprise Domain (DN)
     * @param enterpriseDomainAdministrators Enterprise Domain administrators (entry dn)
     */
    public void removeEnterpriseDomainAdministrators(String enterpriseDomain, String[] enterpriseDomainAdministrators) throws AdministratorException;
    
    /**
     * Only the "uniquemember" (distinguished name entry) is added. 
     * @param context Context dn
     * @param accessableDomains Enterprise Domains (entry dn)
     */
    public void createContextAccessableDomains(String context, String[] accessableDomains) throws AdministratorException;
    
    /**
     * Only the "uniquemember" (distinguished name entry) is removed. 
     * @param context Context dn
     * @param accessableDomains Enterprise Domains (entry dn)
     */
    public void removeContextAccessableDomains(String context, String[] accessableDomains) throws AdministratorException;
    
    /**
     * Sets the password restriction flag for the specified users.
     * @param enterpriseUser EnterpriseUser (DN)
     * @param value          flag value
     * @exception AdministratorException
     */
    public void setPasswordRestrictedUsers(String enterpriseUser, boolean value) throws AdministratorException;
    
    /**
     * Set the OracleContext instance.
     * @param context OracleContext instance.
     * @param dn      Distingushied Name.
     * @exception AdministratorException
     */
    public void setOracleContext(OracleContext context, String dn) throws AdministratorException;
}
