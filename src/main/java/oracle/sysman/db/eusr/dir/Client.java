package oracle.sysman.db.eusr.dir;

import java.util.Vector;

   /** 
    * The OID V2 Java Client interface. 
    *
    * First step for any client of V2: Initialize the API and then load the preferences. 
    */
public interface Client
{
    /**
     * Context attribute types.
     */
    public final static int ATTRIBUTE_TYPE_ADMIN_CONTEXT = 0;    // The attribute contained in OracleContext specifying Admintools attributes (i.e. administrators).
    /**
     * Selector passed as the type argument of getDefaultAttributeSearchValue, together with
     * ATTRIBUTE_TYPE_ADMIN_CONTEXT.
     */
    public final static int ATTRIBUTE_TYPE_USER_SEARCH_BASE = 1; // The attribute contained in OracleContext specifying user search base (environment).
  
    
    /**
     * Directory Types.
     */
    public final static int DIRECTORY_TYPE_OID = 0;        // Oracle Internet Directory
    /**
     * Possible return values of getDirectoryType(). Callers compare against these constants, so
     * the numbers must stay stable.
     */
    public final static int DIRECTORY_TYPE_AD = 1;         // Microsoft Active Directory
    public final static int DIRECTORY_TYPE_NETSCAPE = 2;   // Netscape Directory Server
    public final static int DIRECTORY_TYPE_NDS = 3;        // Novell Directory Service
    /**
     * Returned when the server type cannot be matched. It is negative so it cannot collide with a
     * real type.
     */
    public final static int DIRECTORY_TYPE_UNKNOWN = -1;   // Unknown Type of Directory
    
    
    /**
     * Password actions for setEnterpriseUserPassword.
     */
    public final static int PASSWORD_DIRECTORY = 0;
    /**
     * Values for the action argument of setEnterpriseUserPassword. PASSWORD_DIR_O3L is the
     * combination of PASSWORD_DIRECTORY and PASSWORD_O3LOGON.
     */
    public final static int PASSWORD_O3LOGON = 1;
    /**
     * Value 2 selects both targets at once. It is a separate code, not a bit mask, since 0 | 1
     * would be 1.
     */
    public final static int PASSWORD_DIR_O3L = 2;
    
    /**
     * Gets the context version.
     * @return Returns the context version.
     */
    public int contextVersion();
    
     /**
     * Creates a Directory (with the values from the Login structure) and stores it in the API.
     * @param params Login instance
     * @return No explicit returns.
     */
    public void initializeDirectory(Login params) throws ClientException;

    /**
     * Reset options without reinitialization.
     * @return void
     * @throws ClientException
     */
    public void resetOptions(Options options) throws ClientException;
    
    /**
     * Retrieves the preferred options for this environment
     * @return Returns an Options structure containing the preferred options
     */
    public Options getPreferredOptions() throws ClientException;
    
    /**
     * Retrieves the current options settings for this environment
     * @return Returns an Options structure containing the current options
     */
    public Options getCurrentOptions() throws ClientException;
    
    /**
     * Returns the default wallet location
     * @return Returns the default wallet location
     */
    public String getDefaultWalletLocation() throws ClientException;
    
    /**
     * Gets the directory type.
     * @return Returns one of the following directory types:
     *      DIRECTORY_TYPE_OID
     *      DIRECTORY_TYPE_AD
     *      DIRECTORY_TYPE_NETSCAPE
     *      DIRECTORY_TYPE_NDS
     *      DIRECTORY_TYPE_UNKNOWN
     */
    public int getDirectoryType() throws ClientException;
 
    /**
     * Retrieves the directory servers.
     * @return Returns an array of Strings containing the ldap directory hosts.
     */
    public String[] getDirectoryServers() throws ClientException;
 
    /**
     * Return the location (dn) of the default Oracle Context to be used.
     * @return Returns the location (dn) of the default Oracle Context to be used
     */
    public String getDefaultOracleAdministrationContext() throws ClientException;
    
    /**
     * Returns the dn of the current Oracle Context.
     * @return Returns the dn of the current Oracle Context
     */
    public String getCurrentOracleAdministrationContext() throws ClientException;
    
    /**
     * Sets the runtime default OracleContext for this console
     * @param dn String containing the fully qualified specification
     *        of the new Oracle Administration context entry
     */
    public void setOracleAdministrationContext(String dn) throws ClientException;
    
    /**
     * Gets a list of all Oracle Contexts.
     * @return Returns a list of all Oracle Contexts
     */
    public Vector getOracleContexts() throws ClientException;
    
    /**
     * Obtain the Oracle Context from the directory.
     * @param dn Oracle Context abosolute DN
     * @return OracleContext instance
     */
    public OracleContext getOracleContext(final String dn) throws ClientException;
    
    /**
     * Returns the list of user search bases specified
     * via the context searchbases attribute for
     * the specified context (contextRDN)
     * @param contextRDN the context to search.
     * @return Returns the list of user search bases for the specified context
     */
    public Vector getContextUserSearchBases(String contextRDN) throws ClientException;
    
    /**
     * Return the authenticated Login representing this connection.
     * @return Returns the Login object currently in use.
     */
    public Login getLoginAuthorization() throws ClientException;
 
    /**
     * Destroy the security and LDAP contexts.
     * @return none
     */
    public void disconnect() throws ClientException;

    /*
     *     ENTERPRISE USER
     */
 
    public void createEnterpriseUser(User enterpriseUser) throws ClientException;

    /**
     * Takes the entry's DN, unlike createEnterpriseUser and resetEnterpriseUser, which take a User
     * object.
     */
    public void removeEnterpriseUser(String dn) throws ClientException;
 
    /**
     * Takes a User object, so the entry is identified from the fields of that object.
     */
    public void resetEnterpriseUser(User EnterpriseUser) throws ClientException;

    /**
     * Gets a list of Enterprise Users.
     * @param bIncludeAccessableCertifiates If true, the certificate(s)
     * accessable to the user will be present
     * @param bIncludeX509Certificates Includes the X509(s) associated with the Enterprise User
     * @param contexts Name contexts to search
     * @return Returns a list of all Enterprise Users
     */
    public Vector getEnterpriseUsers(final boolean bIncludeAccessableCertifiates, final boolean bIncludeX509Certificates, final String[] contexts) throws ClientException;
 
    /**
     * Gets a list of Enterprise Users.
     * @param bIncludeAccessableCertifiates If true, the certificate(s)
     * accessable to the user will be present
     * @param bIncludeX509Certificates Includes the X509(s) associated with the Enterprise User
     */
    public Vector getEnterpriseUsers(final boolean bIncludeAccessableCertifiates, final boolean bIncludeX509Certificates) throws ClientException;
  
    /**
     * Retrieves detail information for a specific Enterprise User.
     * @param enterpriseUserDN fully qualified EnterpriseUser (DN)
     * @return User (Enterprise User) instance or null
     */
    public User getEnterpriseUserDetails(String enterpriseUserDN ) throws ClientException;
 
    /**
     * Retrieves the encrypted wallet of the specified EnterpriseUser.
     * @param enterpriseUserDN fully qualified EnterpriseUser (DN)
     * @return Wallet Instance or null
     */
    public Wallet getEnterpriseUserEncryptedWallet(String enterpriseUserDN ) throws ClientException;
  
    /**
     * Retrieves the password reminder of the specified EnterpriseUser.
     * @param enterpriseUserDN fully qualified EnterpriseUser (DN)
     * @return Password reminder string (attribute of the EnterpriseUser)
     */
    public String getEnterpriseUserPasswordReminder(String enterpriseUserDN ) throws ClientException;
 
    /**
     * Stores the encrypted wallet of the specified EnterpriseUser into the directory.
     * @param enterpriseUserDN fully qualified EnterpriseUser (DN)
     * @param userWallet the wallet to store
     * @return void
     */
    public void setEnterpriseUserEncryptedWallet(String enterpriseUserDN, Wallet userWallet) throws ClientException;
    
    /**
     * Sets the password (and password reminder) for the specified EnterpriseUser.
     * @param enterpriseUserDN fully qualified EnterpriseUser (DN)
     * @param  newPassword The new password.
     * @param  oldPassword The current password.
     * @param  passwordReminder This is the optional password reminder.
     * @param  action The option is one of the following:
     *         Client.PASSWORD_DIRECTORY
     *         Client.PASSWORD_O3LOGON
     *         Client.PASSWORD_DIR_O3L
     * @return No explicit returns.
     */
    public void setEnterpriseUserPassword(String enterpriseUserDN, String newPassword, String oldPassword, String passwordReminder, int action) throws ClientException;

    /**
     * Retrieves an array of EnterpriseUser's from the directory corresponding to the EnterpriseRole specified.
     * @param enterpriseRoleDN The EnterpriseRole (DN)
     * @return     Array of EnterpriseUser's
     */
    public CommonNameRec[] getEnterpriseRoleEnterpriseUsers(String enterpriseRoleDN) throws ClientException;
    
    /**
     * Gets the userSearchBase attribute
     * @return userSearchBase attribute of the context
     */
    public String getEnterpriseUserSearchBase() throws ClientException;
    
    /**
     * Sets the enterprise user search level.
     * @param level the search level
     */
    public void setEnterpriseUserSearchLevel(int level) throws ClientException;
    
    /**
     * Sets the enterprise user search base.
     * @param searchBase set to the new search base.
     */
    public void setEnterpriseUserSearchBase(String searchBase) throws ClientException;
    
    /*
     *     ENTERPRISE DOMAIN
     */
    
     /**
     * Gets the Enterprise Domains for the specified DN.
     * @param userDN domain or enterpise users' (EnterpriseDomain (DN))
     * @return Array of EnterpriseDomain objects or NULL
     * @exception ClientException
     */
    public EnterpriseDomain[] getEnterpriseDomains(final String userDN) throws ClientException;

    /**
     * Gets the Enterprise Domains in which the Enterprise database resides.
     * @param enterpriseDatabaseDN Enterpise Database (EnterpriseDatabase (DN))
     * @param userDN domain or enterpise users' (EnterpriseDomain (DN))
     * @return Array of EnterpriseDomain objects.
     * @exception ClientException
     */
    public EnterpriseDomain[] getEnterpriseDatabaseEnterpriseDomains(final String enterpriseDatabaseDN, final String userDN)  throws ClientException;

    /**
     * Gets the password trust status (allowed or not allowed) of the specified <code>EnterpriseDomain</code>.
     * @param dn fully qualified EnterpriseDomain (DN)
     * @return boolean value, trusted = true
     * @exception ClientException
     */
    public boolean getEnterpriseDomainTrust(final String dn) throws ClientException;
    
    /**
     * Gets the database authorization for users in an Enterprise Domain.
     * @param dn fully qualified EnterpriseDomain (DN)
     * @return String containing the auth value.
     * @exception ClientException
     */
    public String getEnterpriseDomainDBAuth(final String dn) throws ClientException;
    
    /**
     * Gets the EnterpriseRoles for the specified DN.
     * @param userDN the EnterpriseDomain or EnterpriseRole (DN)
     * @return Array of EnterpriseRole objects or NULL
     * @exception ClientException
     */
    public EnterpriseRole[] getEnterpriseRoles(final String userDN) throws ClientException;
    
    /**
     * Get a list of the EnterpriseRole(s) for the specified EnterpriseUser (identified by its' DN)
     * @param enterpriseUserDN fully qualified EnterpriseUser (DN)
     * @param domainDN fully qualified EnterpriseDomain (DN)
     * @return Array of EnterpriseRole objects or NULL
     * @exception ClientException
     */
    public EnterpriseRole[] getEnterpriseUserEnterpriseRoles(final String enterpriseUserDN, final String domainDN) throws ClientException;
   
    /**
     * Gets the EnterpriseRoles of the EnterpriseDatabase for the user's domain.
     * @param enterpriseDatabaseDN fully qualified database (DN)
     * @param userDN user's DN
     * @return Array of EnterpriseRole objects or NULL
     * @exception ClientException
     */
    public EnterpriseRole[] getEnterpriseDatabaseEnterpriseRoles(final String enterpriseDatabaseDN, final String userDN) throws ClientException;
    
    /**
     * Gets a list of the GlobalRole(s) associated with the EnterpriseRole specified.
     * @param enterpriseRoleDN fully qualified EnterpriseRole (DN)
     * @return Array of GlobalRole objects or NULL
     * @exception ClientException
     */
    public GlobalRole[] getEnterpriseRoleGlobalRoles(String enterpriseRoleDN)  throws ClientException;

    /**
     * Gets a list of the GlobalRole(s) associated with the EnterpriseUser specified
     * @param enterpriseUserDN fully qualified EnterpriseUser (DN)
     * @param domainDN fully qualified EnterpriseDomain (DN)
     * @return Array of GlobalRole objects or NULL
     * @exception ClientException
     */
    public GlobalRole[] getEnterpriseUserGlobalRoles(String enterpriseUserDN, final String domainDN)  throws ClientException;

    /**
     * Retrieves a list of the Enterprise Databases
     * @param context The name context (RDN)
     * @return An array of EnterpriseDatabase objects
     */
    public EnterpriseDatabase[] getEnterpriseDatabases(String context) throws ClientException;
    
    /*
     *     ENTERPRISEDOMAIN ENTERPRISE DATABASE
     */
    
    /**
     *  Retrieves a list of the Enterprise Databases used by the specified Enterprise Domain
     * @param enterpriseDomain Enterprise Domain (DN)
     * @return An array of the associated enterprise databases 
     */
    public EnterpriseDatabase[] getEnterpriseDomainEnterpriseDatabases(String enterpriseDomain) throws ClientException;
    
    /**
     *  Retrieves a list of the Mappings found at the specified context
     * @param context name context
     * @return array of Mapping objects found under the specified context 
     */
    public Mapping[] getMappings(String context) throws ClientException;
    
    /**
     *  Retrieves a list of the name contexts of the directory
     * @return array of name contexts of this directory
     */
    public String[] getNamingContexts() throws ClientException;
    
    /**
     *  Retrieves a list of the Attribute identifiers.
     * @return array of AttributeIdentifers objects
     * @see AttributeIdentifier
     */
    public AttributeIdentifier[] getAttributeIdentifiers() throws ClientException;
    
    /**
     * Retrieves a list of the Custom Attribute identifiers.
     * @param operation the operation selector
     * @return An array of AttributeIdentifier objects.
     */
    public AttributeIdentifier[] getCustomAttributeIdentifiers(int operation) throws ClientException;
    
    /**
     * Get the default attribute search value.
     * @param attribute Specify the attribute to lookup
     * @param type the attribute type
     * @return Returns the default search value
     */
    public String getDefaultAttributeSearchValue(String attribute, int type) throws ClientException;
    
    /**
     * Return a list of all object DNs from this base that pass the search filter.
     * @param baseDN the search base
     * @param filterSpec the search filter Specification, an array of Attribute instances
     * @param nameOnly name only flag
     * @param existOnly existence only flag
     * @return The array of object DNs found in the search.
     */
    public String[] getAllObjectDNs(String baseDN, Attribute[] filterSpec, boolean nameOnly, boolean existOnly) throws ClientException;
    
    /**
     * Retrieves the attributes and values for a specific object.
     * @param entryDN fully qualified entry (DN)
     * @return the attributes
     */
    public Attribute[] getObjectAttributes(String entryDN) throws ClientException;
    
  
   /**
     *  Retrieves the CommonNameRec instances for the specified object DNs.
     * @param objectDNs fully qualified object DNs
     * @return array of CommonNameRec
     */
    public CommonNameRec[] getCommonNameRecs(String[] objectDNs) throws ClientException;
    
    /**
     * Gets the password restriction flag for the user.
     * @param enterpriseUserDN EnterpriseUserDN (DN)
     * @return boolean
     * @exception ClientException
     */
    public boolean passwordRestrictedUsers(String enterpriseUserDN) throws ClientException;

    /**
     * Gets the domains accessable from the context.
     * @param context Context dn
     * @return @exception ClientException
     */
    public CommonNameRec[] getContextAccessableDomains(String context) throws ClientException;
    
    /**
     * Gets the full context administrators of the context. The returned records carry each
     * administrator's DN.
     */
    public CommonNameRec[] getFullContextAdministrators(String context) throws ClientException;
    
    /**
     * Gets the Enterprise User administrators of the context.
     * @param context Context dn
     * @return @exception ClientException
     */
    public CommonNameRec[] getUserAdministrators(String context) throws ClientException;

    /**
     * Gets the Net administrators of the context.
     * @param context Context dn
     * @return @exception ClientException
     */
    public CommonNameRec[] getNetAdministrators(String context) throws ClientException;

    /**
     * Gets the database security administrators of the context.
     * @param context Context dn
     * @return @exception ClientException
     */
    public CommonNameRec[] getDBSecurityAdministrators(String context) throws ClientException;

    /**
     * Gets the database installation administrators of the context.
     * @param context Context dn
     * @return @exception ClientException
     */
    public CommonNameRec[] getDBInstallAdministrators(String context) throws ClientException;
    
    /**
     * Gets the database administrators of the context.
     * @param context Context dn
     * @return @exception ClientException
     */
    public CommonNameRec[] getDBAdministrators(String context) throws ClientException;
    
    /**
     * Get the names of the administrators associated with this Enterprise Domain.
     * @param enterpriseDomain Enterprise Domain (DN)
     * @return @exception ClientException
     */
    public CommonNameRec[] getEnterpriseDomainAdministrators(String enterpriseDomain) throws ClientException;
    
    /**
     * Returns the message for an error code.
     * @param errCode  The error number that was encountered during a call to a method of this object.
     * @return Returns a string describing the error.
     */
    public String getErrorMessage(int errCode);
}
