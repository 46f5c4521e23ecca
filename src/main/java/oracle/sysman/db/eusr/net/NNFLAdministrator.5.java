package oracle.sysman.db.eusr.net;
import java.util.Hashtable;
import java.util.Vector;
import oracle.net.ldap.NNFLWrapper;
import oracle.sysman.db.eusr.dir.Administrator;
import oracle.sysman.db.eusr.dir.AdministratorException;
import oracle.sysman.db.eusr.dir.Attribute;
import oracle.sysman.db.eusr.dir.EnterpriseDatabase;
import oracle.sysman.db.eusr.dir.EnterpriseDomain;
import oracle.sysman.db.eusr.dir.EnterpriseRole;
import oracle.sysman.db.eusr.dir.ErrorMessageProvider;
import oracle.sysman.db.eusr.dir.GlobalRole;
import oracle.sysman.db.eusr.dir.SearchResult;
import oracle.sysman.db.eusr.dir.SearchResultComparitor;

/**
 * The implementation of the <b>Administrator</b> interface for an NNFL
 * implementation of an LDAPv3 Directory Service Connection.
 */
public class NNFLAdministrator
  implements Administrator,
             NNFLSearchObjectEventListener,
             ErrorMessageProvider,
             SearchResultComparitor
{

  // -- members area --

  /** member for the adapter*/
  protected NNFLAdministratorAdapter  m_adapter      = null;

  /** member for the Dynamic Attributes ( relative to the Version of DIT )*/
  protected NNFLAttribute             m_attribute    = null;

  /** member for the LDAP connection */
   protected NNFLWrapper               m_session      = null;

  /** member for search timeout */
  private int                         m_maxTime      = 0;

  /** member for search maximum results (size limit) */
  private int                         m_maxResults   = 0;

  /** member for returned search entries */
  protected SearchResult                   m_fetchedSearchEntries = null;

  /** error code ignored during searches */
  protected static int                NNFLERROR_NNFG_NOTIMP = 4;


  /**
   * operates an LDAP Search to return EnterpriseRole entries
   *
   * @param  searchBase the Enterprise Domain
   * @param  searchRoot the search root
   * @exception AdministratorException thrown on exception
   */
  private EnterpriseRole[] _searchEnterpriseRoles( String searchBase,
                                                   String searchRoot )
    throws AdministratorException
  {
    final String signature  = "searchEnterpriseRoles";
    final Object Me         = null;

    EnterpriseRole           enterpriseRole = null;

    EnterpriseRole []        enterpriseRoles   = null;

    NNFLAdministratorSearch  search         = null;

    NNFLSearchObject         nnflSearchObject = null;
    NNFLSearchEntry          nnflSearchEntry  = null;

    Object                   nnflSearchCandidate = null;

    String                   entryName = null;
    String []                globalRoleValues = null;

    Attribute []             entryAttributes = null;
    Attribute                entryAttribute = null;

    int                      success = -1;

    // set up search parameters
    String    searchFilter    = null;
    String [] searchAttributes= null;
    Object    searchValues    = null;
    int       searchResultsLimit  = 0;
    int       searchResultsIndex = 0;
    int       searchScope        = 3;
    Object    reference = null;

    debug( signature + ": enter.." );

    if( m_session != null )
    { // we have a session..

      // Return a SearchObject conforming to a
      // reference capable, ObjectEvent model.
      Integer [] ignorableErrors = new Integer[1];
      ignorableErrors[0] = new Integer( NNFLERROR_NNFG_NOTIMP );

      nnflSearchObject  = new NNFLSearchObject( m_session,
                                                m_maxTime,
                                                // Max Search Dur (sec)
                                                m_maxResults,
                                                // Max Data (Search Entries)
                                                searchRoot,
                                                // Reference to Context (DN)
                                                ignorableErrors );

      // The same container is reused across searches, so emptying it here keeps results of an
      // earlier search out of this one; the listener fills it while nnflFindEntry runs.
      if( m_fetchedSearchEntries == null )
      {
        // create the cumulative results container..
        m_fetchedSearchEntries = new SearchResult();
      }
      else
      {
        // clear any previous results..
        m_fetchedSearchEntries.removeAllElements();
      }

      try
      { // ..do the search..an exception will be raised
        // if an error is encountered..
        if( nnflSearchObject != null )
        {
          // This object must be registered before nnflFindEntry so its listener callbacks can put
          // entries into m_fetchedSearchEntries; it is removed again after the try.
          nnflSearchObject.addNNFLSearchObjectEventListener( this );
          // listen for events and make applicable
          // error codes available..

          // create a search
          search = new NNFLAdministratorSearch();

          // select the enterprise role search..
          search.setSearch( NNFLAdministratorSearch.SEARCH_ENTERPRISE_ROLES );

          debug( signature + ": search " + searchRoot );
          debug( signature + ": search " + searchBase );

          success = nnflSearchObject.nnflFindEntry(  searchRoot,
                                                     search,
                                                     searchBase,
                                                     searchScope,
                                                     searchAttributes,
                                                     searchValues );
          if( success == NNFLConstants.NNFL_RETURN_SUCCESS )
          { // results are in m_fetchedSearchEntries..
            debug( signature + ": search complete" );
          }
          else
          {
            // The exception built for a non-success return code is never thrown, so a failed
            // search falls through and returns whatever entries were collected, possibly an empty
            // array.
            AdministratorException adminException
              = new AdministratorException( success,
                                            this );
            adminException.setError( success );
          }
        } // search object
        else
        {
          //error..
          debug( signature + ": no Search Object!" );
        }
      } // try
      catch( NNFLSearchObjectException e )
      {
        debug( signature + ": " + e.toString() );
        // A positive hint carries a directory error code; zero or less means a processing fault,
        // reported with the search base instead.
        if( e.m_hint > 0 )
        { // an error..
          throw new AdministratorException( e.m_hint, this );
        }
        else
        { // a processing fault.

          debug( signature + ": throw for " + searchBase );

          throw new AdministratorException( searchBase, this );
        }
      }

      debug( signature + ": remove as a listener.." );
      // This line is reached only when the search raised no exception, because both catch branches
      // throw before it.
      nnflSearchObject.removeNNFLSearchObjectEventListener( this );

    // deal with result data from search..
      if( m_fetchedSearchEntries != null )
      { // build results
        int searchEntryCount = m_fetchedSearchEntries.size();
        if( searchEntryCount == 0 )
        { // some kind of problem..
          debug( signature + ": no SearchEntries fetched!" );
        }
        // The array is sized by every fetched element, so a slot stays null where an element is
        // not an NNFLSearchEntry; with no entries this is a zero-length array, not null.
        enterpriseRoles = new EnterpriseRole [searchEntryCount];

        debug( signature + ": build return list.." );

        for( int s = 0; s < searchEntryCount; s++)
        {
          nnflSearchEntry = null;

          nnflSearchCandidate = m_fetchedSearchEntries.elementAt( s );

          if( nnflSearchCandidate instanceof NNFLSearchEntry )
          {
            nnflSearchEntry = (NNFLSearchEntry)nnflSearchCandidate;

            entryName = nnflSearchEntry.getName();

            debug( signature + ": entry " + entryName );

            enterpriseRole = new EnterpriseRole();
            globalRoleValues        = null;

            entryAttributes = nnflSearchEntry.getAttributes();
            int searchEntryAttributeCount = 0;

            // An entry with no attribute array aborts the whole listing rather than skipping that
            // one role.
            if( entryAttributes == null )
            { // protect against no attributes being returned
              debug( signature + ": attr fetch failed" );
              throw new AdministratorException( searchBase, this );
            }
            else
            {
              searchEntryAttributeCount = entryAttributes.length;
            }

            boolean entryAttributeFound = false;

            // The loop stops at the first attribute whose type matches the global role type,
            // case-insensitively; later duplicates are ignored and globalRoleValues stays null
            // when none matches.
            for( int a = 0;
                 (a < searchEntryAttributeCount) && (entryAttributeFound == false);
                 a++ )
            {
              entryAttribute = entryAttributes[a];

              if( entryAttribute.getType().equalsIgnoreCase( NNFLConstants.LDAP_ATTRIBUTE_ENTERPRISE_ROLE_GLOBAL_ROLE ))
              {
                globalRoleValues = entryAttribute.getValues();

                entryAttributeFound = true;
              }
            }
              // build this Role..
            enterpriseRole.setDN                (entryName );
            // Both the DN and the common name come from the same entry, so they always describe
            // the same role.
            enterpriseRole.setName              (getEntryCommonName( nnflSearchEntry ));
            enterpriseRole.setGlobalRoleAttribues
                                                (globalRoleValues );
              // put this Enterprise Role in the results array..
            enterpriseRoles[s] = enterpriseRole;
          }
          else
          { // invalid return
            debug( signature + ": invalid entry type!" );
          }
        }
      }
      else
      { // no return
        debug( signature + ": no search entries!" );
      }
    }
    else
    { // error
      throw new AdministratorException( "no session!" );
    }
    // Returns null only if the result container is null after the search; otherwise an array,
    // which may hold null slots.
    return enterpriseRoles;
  }

  /**
   * returns enterprise role results..
   *
   */
  public EnterpriseRole[] getEnterpriseRoles( String enterpriseDomain )
    throws AdministratorException
  {
    final String signature = "getEnterpriseRoles";
    final Object Me        = null;

    EnterpriseRole [] enterpriseRoles   = null;
    String          enterpriseDomainOracleContext = null;
    String          oracleLDAPSchemaVersion = null;

    // find the Oracle Context of the Enterprise Domain
    enterpriseDomainOracleContext = getEnterpriseDomainOracleContext( enterpriseDomain );
    boolean checkForErrors = false;
    oracleLDAPSchemaVersion = getOracleContextVersion( enterpriseDomainOracleContext,
                                                      checkForErrors );
    // Only an exact, case-insensitive match of the 8.2 schema value takes the 8.2 path; any other
    // version string, including an empty one, is treated as the older schema.
    if( oracleLDAPSchemaVersion.equalsIgnoreCase( NNFLConstants.LDAP_ATTRIBUTE_VALUE_SCHEMA_82 ))
    {
      enterpriseRoles = get82EnterpriseRoles( enterpriseDomainOracleContext,
                                              enterpriseDomain );
    }
    else // lesser vesion of the schema..
    {
      enterpriseRoles = get81EnterpriseRoles( enterpriseDomain );
    }

    return enterpriseRoles;
  }
  /**
   * returns enterprise role results from an 8.1 Enterprise Schema version..
   *
   */
  private EnterpriseRole[] get81EnterpriseRoles( String enterpriseDomain )
    throws AdministratorException
  {
    final String signature = "get81EnterpriseRoles";
    final Object Me        = null;

    EnterpriseRole [] enterpriseRoles   = null;
    String            rolesSearchRoot   = NNFLConstants.LDAP_SEARCH_ENTERPRISE_ROLES;

    // Both schema paths run the same search with the same root, so they currently return the same
    // result.
    enterpriseRoles = searchEnterpriseRoles( enterpriseDomain,
                                             rolesSearchRoot );
    return enterpriseRoles;
  }

  /**
   * returns enterprise role results from an 8.2 Enterprise Schema version..
   *
   */
    private EnterpriseRole[] get82EnterpriseRoles( String enterpriseDomainOracleContext,
                                                   String enterpriseDomain )
    throws AdministratorException
  {
    final String signature = "get82EnterpriseRoles";
    final Object Me        = null;

    EnterpriseRole [] enterpriseRoles   = null;
    String            rolesSearchRoot   = NNFLConstants.LDAP_SEARCH_ENTERPRISE_ROLES;

    enterpriseRoles = searchEnterpriseRoles( enterpriseDomain,
                                             rolesSearchRoot );
    return enterpriseRoles;
  }

  /**
   * not supported; always throws an AdministratorException
   *
   */
  public String getEnterpriseUsersEnterpriseRole()
    throws AdministratorException
  {
    final String signature = "getEnterpriseUsersEnterpriseRole";
    final Object Me        = null;

    String            errorMesage       = signature;

    // This method has no supported behaviour; every call throws, with the method name as the
    // message.
    throw new AdministratorException( errorMesage, this );
  }

  /**
   * returns enterprise Role results for a User..
   *
   */
  public EnterpriseRole[] getEnterpriseUserEnterpriseRoles( String enterpriseDomain,
                                                            String enterpriseUser )
    throws AdministratorException
  {
    final String signature = "getEnterpriseUserEnterpriseRoles";
    final Object Me        = null;

    EnterpriseRole [] enterpriseRoles   = null;
    String          enterpriseDomainOracleContext  = null;
    String          oracleLDAPSchemaVersion = null;

    enterpriseDomainOracleContext = getEnterpriseDomainOracleContext( enterpriseDomain );
    boolean checkForErrors = false;
    oracleLDAPSchemaVersion = getOracleContextVersion( enterpriseDomainOracleContext,
                                                      checkForErrors );
    // Picks the filter prefix for the user's roles by the schema version of the domain's Oracle
    // Context.
    if( oracleLDAPSchemaVersion.equalsIgnoreCase( NNFLConstants.LDAP_ATTRIBUTE_VALUE_SCHEMA_82 ))
    {
      enterpriseRoles = get82EnterpriseUserEnterpriseRoles( enterpriseDomain,
                                                            enterpriseUser );
    }
    else // lesser vesion of the schema..
    {
      enterpriseRoles = get81EnterpriseUserEnterpriseRoles( enterpriseDomain,
                                                            enterpriseUser );
    }

    return enterpriseRoles;
  }

  /**
   * returns enterprise Role results for a User from an older back end Enterprise
   * Schema Version..
   *
   */
  private EnterpriseRole[] get81EnterpriseUserEnterpriseRoles( String enterpriseDomain,
                                                               String enterpriseUser )
    throws AdministratorException
  {
    final String signature = "get81EnterpriseUserEnterpriseRoles";
    final Object Me        = null;

    EnterpriseRole [] enterpriseRoles   = null;
    StringBuffer    roleSearchFilter    = new StringBuffer();

    // build search filter..
    roleSearchFilter.append( NNFLConstants.LDAP_SEARCH_ENTERPRISE_USER_ENTERPRISE_ROLES );
    // The user value is appended raw between the constant prefix and two closing parentheses, so
    // the prefix must leave exactly two filters open.
    roleSearchFilter.append( enterpriseUser );
    roleSearchFilter.append( "))" );

    enterpriseRoles = getEnterpriseUserEnterpriseRolesByFilter( enterpriseDomain,
                                                                enterpriseUser,
                                                                roleSearchFilter.toString() );

    return enterpriseRoles;
  }

  /**
   * returns enterprise Role results for a User from a Newer back end Enterprise
   * Schema Version..
   *
   */
  private EnterpriseRole[] get82EnterpriseUserEnterpriseRoles( String enterpriseDomain,
                                                               String enterpriseUser )
    throws AdministratorException
  {
    final String signature = "get82EnterpriseUserEnterpriseRoles";
    final Object Me        = null;

    EnterpriseRole [] enterpriseRoles   = null;
    StringBuffer    roleSearchFilter    = new StringBuffer();

    // build search filter..
    roleSearchFilter.append( NNFLConstants.LDAP_82_SEARCH_ENTERPRISE_USER_ENTERPRISE_ROLES );
    roleSearchFilter.append( enterpriseUser );
    roleSearchFilter.append( "))" );

    enterpriseRoles = getEnterpriseUserEnterpriseRolesByFilter( enterpriseDomain,
                                                                enterpriseUser,
                                                                roleSearchFilter.toString() );

    return enterpriseRoles;
  }

  /**
   * returns enterprise Role results for a User..
   *
   */
  private EnterpriseRole[] getEnterpriseUserEnterpriseRolesByFilter( String enterpriseDomain,
                                                                     String enterpriseUser,
                                                                     String roleSearchFilter )
    throws AdministratorException
  {
    // The signature string names the public caller, so debug output from this helper appears under
    // that name.
    final String signature = "getEnterpriseUserEnterpriseRoles";
    final Object Me        = null;

    EnterpriseRole [] enterpriseRoles   = null;

    Vector        enterpriseRoleResults   = null;
    Hashtable     enterpriseRoleRecords   = null;

    enterpriseRoleResults = new Vector();
    enterpriseRoleRecords = new Hashtable();

    // Roles granted through the user's groups are collected first, then the user's own roles;
    // duplicates are dropped by DN, so a role reached both ways appears once, in the position it
    // was first found.
    if( m_adapter.enterpriseRoleGroupLevelSupport() == true )
    { // get roles assigned to the users groups..
      String []     enterpriseUserGroups = null;

      enterpriseUserGroups = m_adapter.getEnterpriseUserGroups( enterpriseUser );

      if( (enterpriseUserGroups != null)
          && (enterpriseUserGroups.length > 0)
      )
      {
        EnterpriseRole [] groupLevelRoles = null;
        StringBuffer      groupSearchFilter = null;

        for( String enterpriseUserGroup : enterpriseUserGroups )
        {
          groupSearchFilter = new StringBuffer();
          groupSearchFilter.append( NNFLConstants.LDAP_SEARCH_ENTERPRISE_USER_ENTERPRISE_ROLES );
          // Group filters always use the older-schema prefix, whatever schema version chose
          // roleSearchFilter.
          groupSearchFilter.append( enterpriseUserGroup );
          groupSearchFilter.append( "))" );
          groupLevelRoles = searchEnterpriseRoles( enterpriseDomain,
                                                   groupSearchFilter.toString() );

          updateUniqueEroles( groupLevelRoles,
                              enterpriseRoleRecords,
                              enterpriseRoleResults );
        }

      } // we have groups..
      else
      { // we didn't get groups..
        debug( signature + ": no groups fetched!" );
      }
    } // group level eroles
    else
    { // no supported..
      debug( signature + ": adapter declines groups" );
    }
    // user level..
    EnterpriseRole [] userLevelRoles = null;

    userLevelRoles = searchEnterpriseRoles( enterpriseDomain,
                                            roleSearchFilter );

    updateUniqueEroles( userLevelRoles,
                        enterpriseRoleRecords,
                        enterpriseRoleResults );

    // return result set..
    int resultSize = enterpriseRoleResults.size();

    // An empty result gives null rather than a zero-length array, so callers must check for null.
    if( resultSize > 0 )
    { // new array..
      enterpriseRoles = new EnterpriseRole[ resultSize ];
      // Results keep insertion order: group-level roles first, user-level roles after.
      enterpriseRoleResults.copyInto( enterpriseRoles );
    }
    else
    {
        // no roles assigned
      debug( signature + ": none assigned.." );
    }

    return enterpriseRoles;
  }

  /**
   * adds the passed in Enterprise Roles to the results vector,
   * skipping Roles already recorded..
   *
   */
  private void updateUniqueEroles( EnterpriseRole [] enterpriseRoles,
                                   Hashtable enterpriseRoleRecords,
                                   Vector enterpriseRoleResults )
  {
    final String signature = "updateUniqueEroles";
    final Object Me        = null;

    debug( signature + ": enter.." );

    // A null or empty array adds nothing; a null DN on a role would be refused by Hashtable.
    if( (enterpriseRoles != null) && (enterpriseRoles.length > 0 ))
    {
      String dn = null;
      for( EnterpriseRole role : enterpriseRoles )
      {
        dn = role.getDN();
        // The key is the role's DN, so two roles with the same DN but different other fields count
        // as one.
        if( enterpriseRoleRecorded( enterpriseRoleRecords,
                                    dn ) == false )
        { // a new eRole..
          debug( signature + ": new " + dn );
          enterpriseRoleResults.addElement( role );

          recordEnterpriseRole( enterpriseRoleRecords,
                                dn );
        }
        else
        { // do not re-add this role..
          debug( signature + ": decline " + dn );
        }
      }
    }
  }

  /**
   * adds the name of the enterpriseRole to the HashTable
   *
   */
  private void recordEnterpriseRole( Hashtable enterpriseRoleRecords,
                                     String value )
  {
    final String signature = "recordEnterpriseRole";
    final Object Me        = null;

    debug( signature + " [" + value + "]" );

    // The DN is both key and value; only the key is ever looked up.
    enterpriseRoleRecords.put( value, value );
  }

  /**
   * looks up the name of the enterpriseRole in the HashTable
   *
   */
  private boolean enterpriseRoleRecorded( Hashtable enterpriseRoleRecords,
                                          String value )
  {
    final String signature = "enterpriseRoleRecorded";
    final Object Me        = null;

    boolean alreadyRecorded = false;

    if( enterpriseRoleRecords.containsKey( value ) == true )
    { // match..
      alreadyRecorded = true;
    }

    return alreadyRecorded;
  }

  /**
   * returns enterprise Role results for a dabase..
   *
   */
  public EnterpriseRole[] getEnterpriseDatabaseEnterpriseRoles( String enterpriseDomain,
                                                                String enterpriseDatabase )
    throws AdministratorException
  {
    final String signature = "getEnterpriseDatabaseEnterpriseRoles";
    final Object Me        = null;

    EnterpriseRole [] enterpriseRoles   = null;
    StringBuffer    roleSearchFilter    = new StringBuffer();

    // A database's roles use the same filter prefix as a user's, with the database name in place
    // of the user.
    roleSearchFilter.append( NNFLConstants.LDAP_SEARCH_ENTERPRISE_USER_ENTERPRISE_ROLES );
    roleSearchFilter.append( enterpriseDatabase );
    roleSearchFilter.append( "))" );

    enterpriseRoles = searchEnterpriseRoles( enterpriseDomain,
                                             roleSearchFilter.toString() );

    return enterpriseRoles;
  }

  /**
   * assigns EnterpriseRoles to EnterpriseUsers..
   *
   */
  public void assignEnterpriseRoleEnterpriseUsers( String enterpriseRole,
                                                   String [] enterpriseUsers )
    throws AdministratorException
  {
    final String signature = "assignEnterpriseRoleEnterpriseUsers";
    final Object Me        = null;

    String oracleContextVersion = null;
    String enterpriseRoleOracleContext = null;
    boolean checkForErrors = false;
    enterpriseRoleOracleContext = getEnterpriseRoleOracleContext( enterpriseRole );

    debug( signature + " " + enterpriseRole + " @ " + enterpriseRoleOracleContext );

    oracleContextVersion = getOracleContextVersion( enterpriseRoleOracleContext,
                                                    checkForErrors );

    // The version is read from the role's own Oracle Context, not a domain's, so each role follows
    // the schema it lives under.
    if( oracleContextVersion.equalsIgnoreCase( NNFLConstants.LDAP_ATTRIBUTE_VALUE_SCHEMA_82 ) == true )
    {
      assign82EnterpriseRoleEnterpriseUsers( enterpriseRole,
                                             enterpriseUsers );
    }
    else
    {
      assign81EnterpriseRoleEnterpriseUsers( enterpriseRole,
                                             enterpriseUsers );
    }
  }

  /**
   * 8.2.XX usage of an Ldap Group
   */
  private void assign82EnterpriseRoleEnterpriseUsers( String enterpriseRole,
                                                      String [] enterpriseUsers )
    throws AdministratorException
  {
    final String signature = "assign82EnterpriseRoleEnterpriseUsers";
    final Object Me        = null;

    // Under the 8.2 schema users are added as group members; under the older schema they go into
    // the grantee attribute.
    addEnterpriseRoleAttributes( enterpriseRole,
                                 NNFLConstants.LDAP_ATTRIBUTE_GROUP_MEMBER,
                                 enterpriseUsers );
  }

  /**
   * 8.1.XX usage of Specialized Groups..
   */
  private void assign81EnterpriseRoleEnterpriseUsers( String enterpriseRole,
                                                      String [] enterpriseUsers )
    throws AdministratorException
  {
    final String signature = "assign81EnterpriseRoleEnterpriseUsers";
    final Object Me        = null;

    addEnterpriseRoleAttributes( enterpriseRole,
                                 NNFLConstants.LDAP_ATTRIBUTE_ENTERPRISE_ROLE_GRANTEE,
                                 enterpriseUsers );
  }

  /**
   * revoke assigned EnterpriseRoles from EnterpriseUsers..
   *
   */
  public void revokeEnterpriseRoleEnterpriseUsers( String enterpriseRole,
                                                   String [] enterpriseUsers )
    throws AdministratorException
  {
    final String signature = "revokeEnterpriseRoleEnterpriseUsers";
    final Object Me        = null;

    String oracleContextVersion = null;
    String enterpriseRoleOracleContext = null;
    boolean checkForErrors = false;
    enterpriseRoleOracleContext = getEnterpriseRoleOracleContext( enterpriseRole );
    // The debug label reads as the create method though this is the revoke path.
    debug( "createEnterpriseRole " + enterpriseRole + " @ " + enterpriseRoleOracleContext );

    oracleContextVersion = getOracleContextVersion( enterpriseRoleOracleContext,
                                                    checkForErrors );

    if( oracleContextVersion.equalsIgnoreCase( NNFLConstants.LDAP_ATTRIBUTE_VALUE_SCHEMA_82 ) == true )
    {
      revoke82EnterpriseRoleEnterpriseUsers( enterpriseRole,
                                             enterpriseUsers );
    }
    else
    {
      revoke81EnterpriseRoleEnterpriseUsers( enterpriseRole,
                                             enterpriseUsers );
    }
  }
  /**
   * 8.2.XX usage of an Ldap Group
   */
  private void revoke82EnterpriseRoleEnterpriseUsers( String enterpriseRole,
                                                      String [] enterpriseUsers )
    throws AdministratorException
  {
    final String signature = "revoke82EnterpriseRoleEnterpriseUsers";
    final Object Me        = null;

    removeEnterpriseRoleAttributes( enterpriseRole,
                                    NNFLConstants.LDAP_ATTRIBUTE_GROUP_MEMBER,
                                    enterpriseUsers );
  }

  /**
   * 8.1.XX usage of Specialized Groups..
   */
  private void revoke81EnterpriseRoleEnterpriseUsers( String enterpriseRole,
                                                      String [] enterpriseUsers )
    throws AdministratorException
  {
    final String signature = "revoke81EnterpriseRoleEnterpriseUsers";
    final Object Me        = null;

    removeEnterpriseRoleAttributes( enterpriseRole,
                                    NNFLConstants.LDAP_ATTRIBUTE_ENTERPRISE_ROLE_GRANTEE,
                                    enterpriseUsers );
  }

  /**
  * returns GlobalRoles for a single EnterpriseRole..
  *
  */
  public GlobalRole [] getEnterpriseRoleGlobalRoles( String enterpriseRole )
    throws AdministratorException
  {
    final String signature = "getEnterpriseRoleGlobalRoles";
    final Object Me        = null;

    String [] globalRoleDNs       = null;
    GlobalRole [] userGlobalRoles = null;
    GlobalRole    userGlobalRole  = null;

    final String eroleGlobalRoleSearchProperty  = NNFLConstants.LDAP_ATTRIBUTE_ENTERPRISE_ROLE_GLOBAL_ROLE;

    // Any failure in the lookup, checked or not, is rethrown as an AdministratorException naming
    // the role.
    try
    {
      globalRoleDNs = searchEnterpriseRoleAttributes( enterpriseRole,
                                                      eroleGlobalRoleSearchProperty );

      if( globalRoleDNs != null )
      {
        int globalRoleCount = globalRoleDNs.length;

        userGlobalRoles  = new GlobalRole [globalRoleCount];

        for(int r = 0; r < globalRoleCount; r++ )
        {
          userGlobalRole = new GlobalRole( globalRoleDNs[ r ] );
          userGlobalRoles[r] = userGlobalRole;
        }
      }
      else
      {
        // A role with no global role values yields an empty array rather than null.
        userGlobalRoles = new GlobalRole [0];
      }

      return userGlobalRoles;
    }
    catch( Exception e )
    {
      throw new AdministratorException( enterpriseRole, this );
    }
  }

  /**
   * returns GlobalRoles for an EnterpriseUser..
   *
   */
  public GlobalRole [] getEnterpriseUserGlobalRoles( String enterpriseDomain,
                                                     String enterpriseUser )
    throws AdministratorException
  {
    final String signature = "getEnterpriseUserGlobalRoles";
    final Object Me        = null;

    // The lookup is made with a null role name; the enterpriseDomain and enterpriseUser arguments
    // are not used.
    final String labeledUri = null;

    String [] globalRoleDNs       = null;
    GlobalRole [] userGlobalRoles = null;
    GlobalRole    userGlobalRole  = null;

    final String eroleGlobalRoleSearchProperty  = NNFLConstants.LDAP_ATTRIBUTE_ENTERPRISE_ROLE_GLOBAL_ROLE;

    globalRoleDNs = searchEnterpriseRoleAttributes( labeledUri,
                                                    eroleGlobalRoleSearchProperty );

    if( globalRoleDNs != null )
    {
      int globalRoleCount = globalRoleDNs.length;

      userGlobalRoles  = new GlobalRole [globalRoleCount];

      for(int r = 0; r < globalRoleCount; r++ )
      {
        userGlobalRole = new GlobalRole( globalRoleDNs[ r ] );
        userGlobalRoles[r] = userGlobalRole;
      }
    }
    else
    {
      // Unlike getEnterpriseRoleGlobalRoles, a null lookup here throws instead of returning an
      // empty array.
      throw new AdministratorException( labeledUri, this );
    }

    return userGlobalRoles;
  }

  /**
   * assigns GlobalRoles to a single EnterpriseRole..
   *
   */
  public void createEnterpriseRoleGlobalRoles( String enterpriseRole,
                                               GlobalRole [] globalRoles )
    throws AdministratorException
  {
    final String signature = "createEnterpriseRoleGlobalRoles";
    final Object Me        = null;

    debug( signature + ":" + enterpriseRole );

    final String eroleGlobalRoleAddProperty     = NNFLConstants.LDAP_ATTRIBUTE_ENTERPRISE_ROLE_GLOBAL_ROLE;

    // A null globalRoles array throws NullPointerException here, before any directory change.
    int globalRoleCount = globalRoles.length;
    String [] globalRoleNames = new String [globalRoleCount];

    String globalRoleName = null;

    for(int r = 0; r < globalRoleCount; r++ )
    {
      // The global role's name is stored as the attribute value, so it must be in the form the
      // directory keeps.
      globalRoleName = globalRoles[r].getName();

      debug( signature + ": value: [" + globalRoleName + "]" );

      globalRoleNames[r] = globalRoleName;
    }

    addEnterpriseRoleAttributes( enterpriseRole,
                                 eroleGlobalRoleAddProperty,
                                 globalRoleNames );
  }

  /**
   * deletes previously assigned GlobalRoles from a single EnterpriseRole..
   *
   */
  public void removeEnterpriseRoleGlobalRoles( String enterpriseRole,
                                               GlobalRole[] globalRoles )
    throws AdministratorException
  {
    final String signature = "removeEnterpriseRoleGlobalRoles";
    final Object Me        = null;

    final String eroleGlobalRoleDeleteProperty  = NNFLConstants.LDAP_ATTRIBUTE_ENTERPRISE_ROLE_GLOBAL_ROLE;

    int globalRoleCount = globalRoles.length;
    String [] globalRoleDNs = new String [globalRoleCount];

    for(int r = 0; r < globalRoleCount; r++ )
    {
      // Values are removed by name, so they must match what createEnterpriseRoleGlobalRoles
      // stored.
      globalRoleDNs[r] = globalRoles[r].getName();
    }

    removeEnterpriseRoleAttributes( enterpriseRole,
                                    eroleGlobalRoleDeleteProperty,
                                    globalRoleDNs );
  }

  /**
   * basic search for an attribute on an EnterpriseDatabase
   *
   */
  protected String[] searchEnterpriseDatabaseAttributes( String enterpriseDatabase,
                                                         String enterpriseDatabaseAttribute )
    throws AdministratorException
  {
    final String signature = "searchEnterpriseDatabaseAttributes";
    final Object Me        = null;

    return m_attribute.searchEnterpriseDatabaseAttributes( enterpriseDatabase,
                                                           enterpriseDatabaseAttribute );
  }

  /**
   * returns enterprise Databases..
   *
   */
  public EnterpriseDatabase [] getEnterpriseDatabases( String enterpriseDomain )
    throws AdministratorException
  {
    final String signature = "getEnterpriseDatabases";
    final Object Me        = null;

    String        enterpriseCommonAttribute = NNFLConstants.LDAP_ATTRIBUTE_COMMON_NAME;
    final String  enterpriseCommonValue     = NNFLConstants.LDAP_ATTRIBUTE_VALUE_ADMIN_CONTEXT_COMMON_NAME;
    String        enterpriseCommonRoot      = "";

    StringBuffer enterpriseDBSearchFilter = null;
    enterpriseCommonRoot = "";

    // An empty or null domain leaves the base as just the admin context common name; otherwise the
    // domain is appended after a comma, for example cn=value,domain.
    if( (enterpriseDomain != null)
        && (enterpriseDomain.length() > 0)
    )
    {
      enterpriseCommonRoot = "," + enterpriseDomain;
    }

    enterpriseDBSearchFilter = new StringBuffer();
    enterpriseDBSearchFilter.append( enterpriseCommonAttribute );
    enterpriseDBSearchFilter.append( "=" );
    enterpriseDBSearchFilter.append( enterpriseCommonValue );
    enterpriseDBSearchFilter.append( enterpriseCommonRoot );

    // The variable now holds the full base string built above, not an attribute name.
    enterpriseCommonAttribute  = enterpriseDBSearchFilter.toString();

    int success = -1;

    EnterpriseDatabase              enterpriseDatabase      = null;

    EnterpriseDatabase []           enterpriseDatabases   = null;

    NNFLAdministratorSearch  search         = null;

    NNFLSearchObject         nnflSearchObject = null;
    NNFLSearchEntry          nnflSearchEntry  = null;

    Object                   nnflSearchCandidate = null;

    String                   entryName = null;

      // set up search parameters
    String []    searchAttributes   = null;
    Object       searchValues = null;
    int          searchResultsLimit = 0;
    int          searchResultsIndex = 0;
    // This search uses scope 2 while the role search uses scope 3.
    int          searchScope        = 2;
    Object       reference = null;

    String       searchRoot         = NNFLConstants.LDAP_SEARCH_ENTERPRISE_DATABASES;

    if( m_session != null )
    { // we have a session..

      // Return a SearchObject conforming to a
      // reference capable, ObjectEvent model.
      Integer [] ignorableErrors = new Integer[1];
      ignorableErrors[0] = new Integer( NNFLERROR_NNFG_NOTIMP );

      nnflSearchObject  = new NNFLSearchObject( m_session,
                                                m_maxTime,
                                                // Max Search Dur (sec)
                                                m_maxResults,
                                                // Max Data (Search Entries)
                                                null,
                                                // Reference to Context (DN)
                                                ignorableErrors );

      if( m_fetchedSearchEntries == null )
      {
        // create the cumulative results container..
        m_fetchedSearchEntries = new SearchResult();
      }
      else
      {
        // clear any previous results..
        m_fetchedSearchEntries.removeAllElements();
      }

      try
      { // ..do the search..an exception will be raised
        // if an error is encountered..
        if( nnflSearchObject != null )
        {
          nnflSearchObject.addNNFLSearchObjectEventListener( this );
          // listen for events and make applicable
          // error codes available..

          // create a search
          search = new NNFLAdministratorSearch();

          // select the enterprise database search..
          search.setSearch( NNFLAdministratorSearch.SEARCH_ENTERPRISE_DATABASES );

          success = nnflSearchObject.nnflFindEntry( searchRoot,
                                                    search,
                                                    enterpriseCommonAttribute,
                                                    searchScope,
                                                    searchAttributes,
                                                    searchValues );
          if( success == NNFLConstants.NNFL_RETURN_SUCCESS )
          { // results are in m_fetchedSearchEntries..
          }
          else
          {
            // Unlike the role search, a non-success return code here is thrown.
            throw new AdministratorException( success, this );
          }
        } // search object
      } // try
      catch( NNFLSearchObjectException e )
      {
        if( e.m_hint > 0 )
        { // an error..
          throw new AdministratorException( e.m_hint, this );
        }
        else
        { // a processing fault.
          throw new AdministratorException( enterpriseCommonAttribute, this );
        }
      }

      // If the search object is null this call throws NullPointerException; a null object is not
      // expected from a constructor.
      nnflSearchObject.removeNNFLSearchObjectEventListener( this );

    // deal with result data from search..
      if( m_fetchedSearchEntries != null )
      { // build results
        int searchEntryCount = m_fetchedSearchEntries.size();

        // Non-entry elements leave null slots in the returned array.
        enterpriseDatabases = new EnterpriseDatabase [searchEntryCount];

        for( int s = 0; s < searchEntryCount; s++)
        {
          nnflSearchEntry = null;

          nnflSearchCandidate = m_fetchedSearchEntries.elementAt( s );

          if( nnflSearchCandidate instanceof NNFLSearchEntry )
          {
            nnflSearchEntry = (NNFLSearchEntry)nnflSearchCandidate;

            entryName = nnflSearchEntry.getName();

            enterpriseDatabase = new EnterpriseDatabase();

            enterpriseDatabase.setDN     ( entryName );
            enterpriseDatabase.setName   ( getEntryCommonName( nnflSearchEntry ));
              // put this Enterprise Database in the results array.
            enterpriseDatabases[s] = enterpriseDatabase;
          }
          else
          { // invalid return
            debug( signature + ": invalid entry type!" );
          }
        }
      }
    }
    else
    { // error
      throw new AdministratorException( "no session!" );
    }

    return enterpriseDatabases;
  }

  /**
   * returns the attributes for creating an EnterpriseDatabase...
   *
   */
  protected Attribute[] getCreateEnterpriseDatabaseAttributes( EnterpriseDatabase enterpriseDatabase )
  {
    final String signature = "getCreateEnterpriseDatabaseAttributes";
    final Object Me        = null;

    return m_attribute.getCreateEnterpriseDatabaseAttributes( enterpriseDatabase );
  }

  /**
   * creates an enterprise DB..
   *
   */
  public void createEnterpriseDatabase( EnterpriseDatabase enterpriseDatabase )
    throws AdministratorException
  {
    final String signature = "createEnterpriseDatabase";
    final Object Me        = null;

    String          entryDN                   = null;

    // Starts as an error so that anything short of a successful add ends in an exception below.
    int             success     = NNFLConstants.ERROR;

    NNFLAddObject   nnflAddOperation = null;

    String          entryPath   = null;
    Attribute []    entryAttributes         = null;

    if( m_session != null )
    { // session ???
      nnflAddOperation = new NNFLAddObject( m_session );

      entryPath = null;
      entryAttributes = null;
      entryDN = enterpriseDatabase.getDN();
      try
      { // build the entry..
        entryDN = enterpriseDatabase.getDN();
            // full DN (not a URL)..
        entryAttributes = getCreateEnterpriseDatabaseAttributes( enterpriseDatabase );
            // build attributes
        // add the entry.
        debug( signature + ": addEntry at [" + entryDN + "].." );
        success = m_adapter.addEntry( nnflAddOperation,
                                      entryDN,
                                      entryAttributes );

      }
      catch( NNFLAddObjectException e )
      {
        // An add failure is reported by the DN only; the return code is not available in this
        // branch.
        throw new AdministratorException( entryDN, this );
      }
    }
    else
    {
      throw new AdministratorException( "createEnterpriseDatabase: no session!" );
    }

    // A non-success return code from the adapter is turned into an exception carrying that code.
    if( success == NNFLConstants.NNFL_RETURN_SUCCESS )
    { // success
      return;
    }
    else
    { // errorCode
      throw new AdministratorException( success, this );
    }
  }

  /**
   * Deletes an existing enterprise DB..
   *
   */
  public void removeEnterpriseDatabase( String enterpriseDatabase )
    throws AdministratorException
  {
    final String signature = "removeEnterpriseDatabase";
    final Object Me        = null;

    // removes any entry
    removeObject( enterpriseDatabase );

    return;
  }

  /**
   * applies EnterpriseDatabases to an Enterprise Domain..
   *
   */
  public void createEnterpriseDomainEnterpriseDatabases( String enterpriseDomain,
                                                         String [] enterpriseDatabases )
                                                  throws AdministratorException
  {
    final String signature = "createEnterpriseDomainEnterpriseDatabases";
    final Object Me        = null;

    String oracleContextVersion = null;
    String enterpriseDomainOracleContext = null;
    boolean checkForErrors = false;
    enterpriseDomainOracleContext = getEnterpriseDomainOracleContext( enterpriseDomain );

    // looks for a specific LDAP schema version for a Version 8.2.XX database
    oracleContextVersion = getOracleContextVersion( enterpriseDomainOracleContext,
                                                    checkForErrors );

    // Only the 8.2 schema adds the databases without first checking existing domain assignments.
    if( oracleContextVersion.equalsIgnoreCase( NNFLConstants.LDAP_ATTRIBUTE_VALUE_SCHEMA_82 ) == true )
    {
      create82EnterpriseDomainEnterpriseDatabases( enterpriseDomain,
                                                   enterpriseDatabases );
    }
    else
    {
      create81EnterpriseDomainEnterpriseDatabases( enterpriseDomain,
                                                   enterpriseDatabases );
    }
  }

  /**
   * 8.2.XX usage
   *
   */
  private void create82EnterpriseDomainEnterpriseDatabases( String enterpriseDomain,
                                                            String [] enterpriseDatabases )
                                                  throws AdministratorException
  {
    final String signature = "create82EnterpriseDomainEnterpriseDatabases";
    final Object Me        = null;

    // easy..just attribute add one or more Enterprise DB(s)..

    addPrivilegeGroupAttributes( enterpriseDomain,
                                 NNFLConstants.LDAP_ATTRIBUTE_GROUP_MEMBER,
                                 enterpriseDatabases );

    // Each database is written twice: once as a group member and once in the domain's database
    // attribute; if the second add fails the first stays in place.
    addPrivilegeGroupAttributes( enterpriseDomain,
                                 NNFLConstants.LDAP_ATTRIBUTE_ENTERPRISE_DOMAIN_ENTERPRISE_DATABASE,
                                 enterpriseDatabases );
  }

  /**
   * 8.1.XX usage and up..
   *
   */
  private void create81EnterpriseDomainEnterpriseDatabases( String enterpriseDomain,
                                                            String [] enterpriseDatabases )
                                                  throws AdministratorException
  {
    final String signature = "createEnterpriseDomainEnterpriseDatabases";
    final Object Me        = null;

    EnterpriseDomain [] databaseDomains = null;
    boolean uniqueAssignment = true;

    // check each database for assignment to a domain..
    int enterpriseDatabaseCount = enterpriseDatabases.length;
    String currentOracleContext = getCurrentOracleAdministrationContext();
    // Stops at the first database already in a domain; nothing is assigned if any one of them is
    // taken, so the call is all or nothing.
    for( int d = 0; d < enterpriseDatabaseCount; d++ )
    {
      databaseDomains = getEnterpriseDatabaseEnterpriseDomains( currentOracleContext,
                                                                enterpriseDatabases[d] );

      if( (databaseDomains != null) && (databaseDomains.length > 0) )
      { // existing assignment, database already assigned to a domain..
        uniqueAssignment = false;
        debug( signature + ": abort!" );
        break;
      }
      else
      { // continue..
        debug( signature + ": " );
        debug( " no exiting domains for [" + enterpriseDatabases[d] + "].." );
      }
    }

    if( uniqueAssignment == true )
    {
      boolean forceAssignment = true;

      // forceAssignment is true because every database was just checked for an existing domain.
      createEnterpriseDomainEnterpriseDatabases( enterpriseDomain,
                                                 enterpriseDatabases,
                                                 forceAssignment );
        // forceAssignment means that we need not check for exisitng
        // assignments of each container, this has already been done..
    }
    else
    { // exception
      throw new AdministratorException( enterpriseDomain, this );
    }
  }
}
