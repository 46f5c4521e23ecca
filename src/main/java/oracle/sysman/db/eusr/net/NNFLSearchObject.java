package oracle.sysman.db.eusr.net;

import java.util.Enumeration;
import java.util.Vector;

import oracle.net.ldap.NNFLWrapper;
import oracle.sysman.db.eusr.dir.Attribute;
import oracle.sysman.db.eusr.dir.BinaryAttribute;
import oracle.sysman.euser.AdminTRACE;
import oracle.sysman.euser.ListenerManager;

/**
 * Runs LDAP searches through one NNFLWrapper session and pushes each found entry, wrapped in an
 * NNFLEvent, to the registered listeners. The last event pushed is also kept so single-entry
 * lookups can read it back after the search returns.
 */
public class NNFLSearchObject implements NNFLSearchObjectEventNotifier
{
  /**
    * private switches etc
    */
  private boolean           m_debug = true;
  /**
   * Only ever true in this class, so the "not connected" branch of nnflFindEntry never runs unless
   * something else changes it.
   */
  private boolean           m_isConnected = true;
  private NNFLWrapper       m_session = null;
  private ListenerManager   m_listenerManager = null;
  /**
   * Overwritten by every non-null addData call. getObjectAttributes clears it before a search and
   * reads it after, so a search that finds nothing leaves it null.
   */
  private Object            m_lastEventData = null;
  
  /**
   * A value of 0 means "don't override the session time limit" when nnflFindEntry applies the
   * options.
   */
  private int               m_maxTime = 0;
  private int               m_maxResults = 0;
  private String            m_searchFilter = null;
  /**
   * Error codes besides 0 that still let results be read. Null or empty means only 0 is accepted.
   */
  private Integer           m_okErrors[] = null;
  private String            m_ignoreEntries[] = null;
  /**
   * When false, nnflFindEntry never calls setOptions, so maxResults and maxTime are ignored.
   */
  private boolean           m_permitOptions = false;

  /**
   * The session is not opened here and is used exactly as given. Every search goes through it.
   */
  public NNFLSearchObject( NNFLWrapper session, int maxTime, int maxResults, String filter, Integer okErrors[], boolean permitOptions )
  {
    m_maxTime = maxTime;
    m_maxResults = maxResults;
    m_searchFilter = filter;
    m_okErrors = okErrors;
    m_session = session;

    /**
      * set up for listener notifications
      */
    m_listenerManager = new ListenerManager();
    
    /**
      * option flag on search operations, the option setting itself
      * is done in nnflFindEntry().
      */
    m_permitOptions = permitOptions ;

  } // constructor
  

  /**
   * Defaults permitOptions to true.
   */
  public NNFLSearchObject( NNFLWrapper session, int maxTime, int maxResults, String filter, Integer okErrors[] )
  {
    this( session, maxTime, maxResults, filter, okErrors, true );
  } // constructor
  
  
  /**
   * Zero limits and a null filter and error list. A search through the stored defaults then sends
   * an empty filter string.
   */
  public NNFLSearchObject( NNFLWrapper session )
  {
    this( session, 0, 0, null, null );
  } // constructor
  
  
  /**
    * this method takes a list of cn values that are to be ignored localy.
    *
    * These hidden objects are removed from returned objects by this search object
    * and as a result they are never passed on to the listeners.
    *
    */
  public void setUnwantedEntries( String[] entries )
  {
    // The array is kept as given, so later changes to it by the caller affect filtering. Matching
    // compares each entry's first cn value, ignoring case.
    m_ignoreEntries = entries;
  } // setUnWantedEntries


  // access methods
  
  public void setMaxTime( int t )
  {
    m_maxTime = t;
  } // setMaxTime
  
  
  /**
   * A value of 0 leaves the session's size limit as set by nnflFindEntry's default step.
   */
  public void setMaxResults( int r )
  {
    m_maxResults = r;
  } // setMaxResults
  

  public void setSearchFilter( String filter )
  {
    m_searchFilter = filter;
  } // setSearchFilter

  /**************************************************************************
   *
   * method : nnflFindEntry
   *
   * desc : using the parameters supplied, hammer throught the directory using
   * the nnfl wrapper functionality
   *
   * code is formulated here for both single and binary attribute fetching:
   * this method is launched either way, and the result fetching is controlled
   * by the binaryFetch parameter, TRUE performs a binary fetch.
   *
   * returns 0 for success, other nnfl error codes for failure. If the error is one
   * of the array of valid errors then the found entries are still processed and
   * the error code is returned.
   *
   **************************************************************************/
  public int nnflFindEntry ( String  ldapSearchFilter,
                             Object  eventTag,
                             String  baseDN,
                             int     searchType,
                             String  attributeFilter[],
                             Object  eventData,
                             int     maxResults,
                             int     maxTime,
                             Integer ignoreErrors[],
                             boolean binaryFetch )
      throws NNFLSearchObjectException
  {
    // numberOfValues is set once the query has run, so the freeResultMemory step at the end releases it.
    int returnCode = 0,
        sizeLimit = 100,
        timeLimit = 30,
        numberOfValues = 0;
          
    String currentDN = null;
    

    Attribute    currentAttr;
    BinaryAttribute currentBinAttr;

    // A binary fetch requests only this attribute, whatever attributeFilter holds.
    String WALLET_ATTRIBUTE = NNFLConstants.LDAP_ATTRIBUTE_USER_WALLET;

    /**************************************************************************
     *
     * test connection and set options first
     *
     **************************************************************************/
    debug("nnflFindEntry: enter..");

    // Sets -1 so that every later step, which all test returnCode == 0, is skipped.
    if ( m_isConnected == false )
    {
      debug("nnflFindEntry: not connected!");
      returnCode = -1;
    } // if
    else
    {
      // Applies the default limits first, 100 results and 30 seconds. The caller's own limits
      // below replace them only when non-zero.
      if ( m_permitOptions )
      {
        debug("nnflFindEntry: attempt options set on session..");

        // option 3: size limit
        returnCode = m_session.setOptions( 3, sizeLimit );
        
        if ( returnCode == 0 )
        {
          debug("nnflFindEntry: 0 size option set ok..");
          debug("nnflFindEntry: try time option..");
  
          // option 4: time limit
          returnCode = m_session.setOptions( 4, timeLimit );
  
          // Logged even when the time option returned an error.
          debug("nnflFindEntry: 0 time option set ok..");
        } // if
        else
        {
          debug("nnflFindEntry: attempt failed!");
        } // else
      }
      else
      {
        debug("nnflFindEntry: no options set on session..");
      } // else

      /**************************************************************************
        *
        * Log the search parameters
        *
        **************************************************************************/
      debug("nnflFindEntry: ldapSearchString =" + ldapSearchFilter);
      debug("nnflFindEntry: baseDN = " + baseDN);
      debug("nnflFindEntry: searchType = " + searchType);
        
      if (  attributeFilter == null ||
            attributeFilter.length == 0)
      {
        debug("nnflFindEntry: attributeFilter = null");
      } // if
      else
      {
        debug("nnflFindEntry: attributeFilter =");
        
        for ( int i = 0; i < attributeFilter.length; i++ )
          debug("nnflFindEntry:  " + attributeFilter[i]);
      } // else
        
      debug("nnflFindEntry: maxResults = " + maxResults );
      debug("nnflFindEntry: maxTime = " + maxTime );

      /**************************************************************************
        *
        * if we are permitted to use opitons then attempt to set here if permitted
        *
        **************************************************************************/
      if ( m_permitOptions )
      {
        // If this fails, the time option is skipped and the search below does not run.
        if ( maxResults != 0 )
          returnCode = m_session.setOptions( 3, maxResults );
        else
          debug("nnflFindEntry: declined maxResults..");

        // When maxResults is 0, returnCode still holds the result of the default-option step, so a
        // failure there also blocks this.
        if (  returnCode == 0 )
        {
          if ( maxTime != 0 )
            returnCode = m_session.setOptions( 4, maxTime );
          else
            debug("nnflFindEntry: declined maxTime..");
        } // if
        
      } // if
        
    } // else
    
    /**************************************************************************
     *
     * Set realistic option for search scope
     *
     **************************************************************************/
    if ( returnCode == 0 )
    {
      // Maps the caller's scope to the session's: 1 becomes 0 (base), 2 becomes 1, and anything
      // else becomes 2 (subtree). For example, getObjectAttributes passes 1 and gets scope 0.
      switch ( searchType )
      {
        case 1 :
          searchType = 0;
          break;
  
        case 2 :
          searchType = 1;
          break;
  
        /**************************************************************************
          *
          * By default set to SUBTREE. Try this instead of just returning failure.
          *
          **************************************************************************/
        default :
          searchType = 2;
          break;
      } // switch
    } // if

    /**************************************************************************
     *
     * Run the basic query
     *
     **************************************************************************/
    if ( returnCode == 0 )
    {
      returnCode = protectedQueryByFilter( baseDN, searchType, ldapSearchFilter,
                                           binaryFetch ? new String[] { WALLET_ATTRIBUTE } : attributeFilter,
                                           binaryFetch
                                         );
      numberOfValues = 1;
    }

    /**************************************************************************
     *
     * Filter for allowed errors before going any further with the extraction.
     *
     **************************************************************************/
    if ( nnflErrorAllowed( returnCode, ignoreErrors ) == true )
    {
      /**************************************************************************
       *
       * A binary fetch gets the user wallet attribute of each entry, otherwise
       * all string attributes of the entry are fetched.
       *
       **************************************************************************/
      while ( ( m_session.getNextEntry() == 0 ) )
      {
        /**************************************************************************
         *
         * The name of the entry we are at is stored in currDN, we need this to create
         * the actual entry
         *
         **************************************************************************/
        currentDN = m_session.currDN;
        // Entries are read only while getNextEntry returns 0. A failed query that still counts as
        // allowed may therefore yield no entries.
        debug("nnflFindEntry: find DN : " + currentDN);

        /**************************************************************************
         *
         * Get values for each attribute.
         *
         **************************************************************************/
        Vector attributes = new Vector();
        
        /**************************************************************************
          *
          * For a binary fetch make a direct request for the user_wallet attribute
          * of the entry and add that single attribute.
          *
          **************************************************************************/
        if ( binaryFetch )
        {
          debug("nnflFindEntry: Binary Fetch!");

          // An entry without the wallet attribute still produces a search entry, holding an empty
          // attribute array.
          if ( m_session.getAttrBinValues( WALLET_ATTRIBUTE ) == 0 )
          {
            currentBinAttr = new BinaryAttribute( WALLET_ATTRIBUTE, m_session.currBinVals );
            
            /**************************************************************************
              *
              * Store away in vector until time is right
              *
              **************************************************************************/
              attributes.addElement( currentBinAttr );
          } // if
            
        } // if
          
        else
        {
          // Gathers every string attribute the session returns for this entry, until getAttrValues
          // returns non-zero.
          while ( ( m_session.getAttrValues() == 0 ) )
          {
            /**************************************************************************
             *
             * Store away in vector until its time is right
             *
             **************************************************************************/
            currentAttr = new Attribute( m_session.currAttr, m_session.currVals );
            attributes.addElement ( currentAttr );
          } // while
            
        }  // else
              
        /**************************************************************************
         *
         * Create the entry
         *
         **************************************************************************/
        NNFLSearchEntry sE = null;
          
        /**************************************************************************
          *
          * sort out entry type dependant on which binary of non-binary method 
          * called us..
          *
          **************************************************************************/
        if ( binaryFetch )
        {
          // The array type must match what was stored in the vector. copyInto throws
          // ArrayStoreException on a mismatch.
          BinaryAttribute a[] = new BinaryAttribute[ attributes.size() ];
          attributes.copyInto ( a );
          sE = new NNFLSearchEntry( m_session.currDN, a );
        } // if
          
        else
        {
          Attribute a[] = new Attribute[ attributes.size() ];
          attributes.copyInto ( a );
          sE = new NNFLSearchEntry( m_session.currDN, a );
        } // else
          
        // Hidden entries are dropped before m_lastEventData is updated, so they never reach
        // listeners or the single-entry lookups.
        if ( unwantedEntry( sE ) == false )
        {
          /**************************************************************************
            *
            * Have search entry, create the eventdata and place this on the queue. This
            * will included the supplied eventdata and the eventtag.
            *
            **************************************************************************/
          NNFLEvent event = new NNFLEvent( sE, eventData );
          event.setNNFLEventTag( eventTag );
          // Listeners are notified synchronously, once per entry, while the search loop is still
          // running.
          searchFoundEntry ( event);
        } // if
        
      } // while
    } // if
    
    /**************************************************************************
     *
     * Now free up the result memory
     *
     **************************************************************************/
    if ( numberOfValues != 0 )
    {
      m_session.freeResultMemory();
    } // if

    // An allowed, non-zero error code is returned even though the entries were delivered.
    debug("nnflFindEntry: returning [" + returnCode + "]");
    return returnCode;
  
  } // nnflFindEntry
  


  /**************************************************************************
   *
   * method : nnflFindEntry
   *
   * desc : using the parameters supplied, hammer throught the directory using
   * the nnfl wrapper functionality
   *
   * this is a wrapper method that launches the more extended method. The non-
   * binary fetching option is set as default.
   *
   * returns 0 for success, other nnfl error codes for failure.
   *
   **************************************************************************/
  public int nnflFindEntry ( String  ldapSearchFilter,
                             Object  eventTag,
                             String  baseDN,
                             int     searchType,
                             String  attributeFilter[],
                             Object  eventData,
                             int     maxResults,
                             int     maxTime,
                             Integer ignoreErrors[] )
      throws NNFLSearchObjectException
  {
    // Defaults to a string-attribute fetch.
    return nnflFindEntry ( ldapSearchFilter, 
                           eventTag, 
                           baseDN, 
                           searchType, 
                           attributeFilter, 
                           eventData, 
                           maxResults, 
                           maxTime, 
                           ignoreErrors, 
                           false
                         );
  } // nnflFindEntry
  
 






  /**************************************************************************
    *
    * method : nnflFindBinaryEntry
    *
    * desc : using the parameters supplied, hammer throught the directory using
    * the nnfl wrapper functionality and return any associated user_wallet
    * attribute values. 
    *
    * returns 0 for success, other nnfl error codes for failure.
    *
    **************************************************************************/
   public int nnflFindBinaryEntry ( String  ldapSearchFilter,
                                    Object  eventTag,
                                    String  baseDN,
                                    int     searchType,
                                    String  attributeFilter[],
                                    Object  eventData,
                                    int     maxResults,
                                    int     maxTime,
                                    Integer ignoreErrors[] )
      throws NNFLSearchObjectException
  {
    int retCode = 0;

    // Same search with binaryFetch on: only the user wallet attribute is read from each entry.
    retCode = nnflFindEntry ( ldapSearchFilter, 
                              eventTag, 
                              baseDN, 
                              searchType, 
                              attributeFilter, 
                              eventData, 
                              maxResults, 
                              maxTime, 
                              ignoreErrors, 
                              true
                            );
    
    return retCode;
      
  } // nnflFindBinaryEntry
  





  

  /**************************************************************************
   *
   * This method is used to filter out unwanted objects that are found as 
   * a by-product of the util operation.
   *
   * called with a found entry and it is checked agaist the ignore list. 
   * if the entry matches one of the ignoreables the result is TRUE, else
   * fasle.
   *
   * only the cn name is checked for this purpose.
   *
   **************************************************************************/
  private boolean unwantedEntry( NNFLSearchEntry entry )
  {
    boolean unwanted = false;

    if ( m_ignoreEntries != null )
    {
      if ( m_ignoreEntries.length > 0 )
      {

        int    numberTocheck = m_ignoreEntries.length;
        // An entry with no cn attribute, or with an empty cn value list, is never treated as
        // unwanted.
        String objectCN = getEntryCommonName( entry );
        
        if ( objectCN != null )
        {
          for ( int i = 0; i < numberTocheck; i++ )
          {
            // A null element in the ignore list never matches, because equalsIgnoreCase(null)
            // returns false.
            if ( objectCN.equalsIgnoreCase( m_ignoreEntries[i] ) )
            {
              unwanted = true;
              break;
            } // if
          } // for
          
        } // if
        
      } // if
      
    } // if
    
    return unwanted;
    
  } // unwantedEntry


  private String getEntryCommonName( NNFLSearchEntry entry )
  {
    String   objectCNArray[] = null, 
             commonName = null;
    
    // For a binary entry this array may be empty or lack cn, in which case null is returned.
    Attribute attributes[] = entry.getAttributes();
    int       numberOfAttribute = attributes.length;
    boolean   cnfound = false;                            // stop at the first cn found

    // Only the first cn attribute found is used, and only its first value.
    for ( int i = 0; ( i < numberOfAttribute && cnfound == false ); i++ )
    {
      Attribute attribute = attributes[i];
          
      if (  attribute.getType().equalsIgnoreCase( NNFLConstants.LDAP_ATTRIBUTE_COMMON_NAME ) )
      {
        objectCNArray = attribute.getValues();
        cnfound = true;
      } // if

    } // for

    if ( objectCNArray != null )
    {
      if ( objectCNArray.length > 0 )
        commonName = objectCNArray[0];
      
    } // if

    return commonName;
    
  } // getEntryCommonName






  private int protectedQueryByFilter( String dn, 
                                      int searchType, 
                                      String ldapSearchFilter, 
                                      String attributeFilter[],
                                      boolean binaryWanted )
  {
    int returnCode = 0, 
        numberAttrib = 0;
    
    /**************************************************************************
     *
     * Straigten out any NULL values
     *
     **************************************************************************/
    dn = getNonNullString( dn );
    // The session always receives non-null strings. A null dn or filter becomes "".
    ldapSearchFilter = getNonNullString( ldapSearchFilter );
    
    /**************************************************************************
     *
     * Where the attribute list is no null, transfer the entries over
     * to an array with "" replacing null atrributes.
     *
     **************************************************************************/
    String attributes[];

    if ( attributeFilter != null )
      numberAttrib = attributeFilter.length;

    // A null attributeFilter becomes an empty array rather than null.
    attributes = new String[ numberAttrib ];

    /**************************************************************************
     *
     * Creat new set of NULL tested attributes to pass on down
     *
     **************************************************************************/
    for ( int cA = 0; cA < numberAttrib; cA++ )
      attributes[cA] = getNonNullString( attributeFilter[cA] );
    
    /**************************************************************************
     *
     * Run the basic query, report back any errors
     *
     **************************************************************************/
    returnCode = m_session.queryByFilter( ldapSearchFilter, searchType, dn, attributes, binaryWanted );
    
    return returnCode;
    
  } // protectedQueryByFilter
  




  
  /**************************************************************************
   *
   * Used to override null string values - returned empty string instead
   *
   **************************************************************************/
  private String getNonNullString( String s )
  {
    String returnString = "";

    if ( s != null )
      returnString = s;

    return returnString;

  } // getNonNullString
  



  
  /**************************************************************************
   *
   * method : nnflErrorAllowed
   *
   * desc : This method is used to check for acceptable errors in the 
   * returning nnfl error code. The reust is used to determine whether
   * nnflFindEntry should be continued (allowed) or exited (not allowed)
   *
   * returns true if error allowed to allow processing to continue, else false.
   *
   **************************************************************************/
  private boolean nnflErrorAllowed ( int error, Integer ignoreErrors[])
  {
    boolean retVal = false;
    
    // 0 is always accepted, whatever the ignore list holds.
    if ( error == 0 )
    {
      retVal = true;
    } // if
    else
    {
      if ( ignoreErrors != null )
      {
        if ( ignoreErrors.length > 0 )
        {
          for ( int i = 0; i < ignoreErrors.length; i++ )
          {
            // A null element in ignoreErrors throws NullPointerException when a non-zero error
            // reaches it.
            if ( ignoreErrors[i].intValue() == error )
            {
              retVal = true;
              break;
            } // if
          } // for
          
        } // if
        
      } // if
      
    } // else

    return retVal;
    
  } // nnflErrorAllowed



  
  
  /*********************************************************************
   * varient of nnflFindEntry with a null ignoreErrors set. These errors
   * is default and is used if this method is used.
   *
   *********************************************************************/
  public int nnflFindEntry ( String  ldapSearchFilter,
                             Object  eventTag,
                             String  baseDN,
                             int     searchType,
                             String  attributeFilter[],
                             Object  eventData,
                             int     maxResults,
                             int     maxTime)
      throws NNFLSearchObjectException
  {
    // Passing null means only a 0 return lets entries be read.
    debug("nnflFindEntry: pass on call with null IgnoreErrors..");

    /**************************************************************************
     *
     * Finish with returned code from helper
     *
     **************************************************************************/
    return nnflFindEntry( ldapSearchFilter,
                          eventTag,
                          baseDN,
                          searchType,
                          attributeFilter,
                          eventData,
                          maxResults,
                          maxTime,
                          null
                        );

  } // nnflFindEntry
  

  
  /*********************************************************************
   * varient of nnflFindBinaryEntry with a null ignoreErrors set. These errors
   * is default and is used if this method is used.
   *
   *********************************************************************/
  public int nnflFindBinaryEntry ( String  ldapSearchFilter,
                                   Object  eventTag,
                                   String  baseDN,
                                   int     searchType,
                                   String  attributeFilter[],
                                   Object  eventData,
                                   int     maxResults,
                                   int     maxTime)
      throws NNFLSearchObjectException
  {
    return nnflFindBinaryEntry( ldapSearchFilter,
                                eventTag,
                                baseDN,
                                searchType,
                                attributeFilter,
                                eventData,
                                maxResults,
                                maxTime,
                                null
                              );
  } // nnflFindBinaryEntry
  

  
  
  /*********************************************************************
   * varient of nnflFindEntry with default set. In this case the instance
   * variables are populated, why not use them you might say.
   *
   *********************************************************************/
  public int nnflFindEntry ( Object  eventTag,
                             String  baseDN,
                             int     searchType,
                             String  attributeFilter[],
                             Object  eventData)
      throws NNFLSearchObjectException
  {
    // Uses the stored filter, limits and OK errors. A null m_searchFilter is sent as "".
    return nnflFindEntry ( m_searchFilter, // general filter stored in this object
                           eventTag,
                           baseDN,
                           searchType,
                           attributeFilter,
                           eventData,
                           m_maxResults,  // general max results stored in this object
                           m_maxTime,     // general max time stored in this object
                           m_okErrors     // general ok errors stored in this object
                         );
  } // nnflFindEntry
  

  /*********************************************************************
   * varient of nnflFindEntry with default set. In this case the instance
   * variables are populated, why not use them you might say. This 
   * version accepts a specific LDAP filter.
   *
   *********************************************************************/
  public int nnflFindEntry ( String ldapSearchFilter,
                             Object  eventTag,
                             String  baseDN,
                             int     searchType,
                             String  attributeFilter[],
                             Object  eventData)
      throws NNFLSearchObjectException
  {
    return nnflFindEntry ( ldapSearchFilter,
                           eventTag,
                           baseDN,
                           searchType,
                           attributeFilter,
                           eventData,
                           m_maxResults,  // general max results stored in this object
                           m_maxTime,     // general max time stored in this object
                           m_okErrors     // general ok errors stored in this object
                         );
    
  } // nnflFindEntry
  
  
  
  /*********************************************************************
      * method : getObjectAttributes
      *
      * description:
      *   getObjectAttributes method for NNFLObject class
      *
      * parameters
	    * 	ldap user name	
      *
      * return :
      *    Same as getObjectAttributes(name, null).
      *
			*********************************************************************/
	public Attribute [] getObjectAttributes ( String inDN ) 
		throws NNFLSearchObjectException
	{
    // A null attribute name is passed straight to getAttributes, and its meaning is decided there.
    return getObjectAttributes( inDN, null );
    
  } // getObjectAttributes
  

  
  

  /*********************************************************************
      * method : getObjectAttributes
      *
      * description:
      *   getObjectAttributes method for NNFLObject class
      *
      * parameters
	    * 	ldap user name	
			* 	attribute to return.
      *
      * return :
      *    Submits a nnflFindEntry to the implementing library for processing.
      *    If found the result is picked out of the last event data and
      *    transferred as a return.
      *
      *    ATTRIBUTE FOUND ON SUCCESS :
      *    Attribute []
      *    
      *    NNFLSearchObjectException if the search fails.
      *
      *    null if no entry or search entry was found.
			*********************************************************************/
	public Attribute [] getObjectAttributes ( String inDN, 
                                            String inAttr ) 
      throws NNFLSearchObjectException
  {
    // Result is read back from m_lastEventData. Concurrent use of this object or of its listeners
    // from another search can therefore return the wrong entry.
    int nnflError;
      
    // return object
    Attribute outAttrB[] = null;
      
    // bogus filter set (we are using BASE)
    String nnflFilter = new String( "(objectClass=*)" );

    // BASE for one object attribs only
    int nnflSearchType = 1;
      
      
    // dummy event tag for the search
    String searchBase = new String( "" );

    // reset error
    nnflError = -1;
    m_lastEventData = null;

    debug( "getObjectAttributes: enter for " + inDN );

    /*********************************************************************
      *
      * Call nnflFindEntry with parameters set. Note that most param are
      * throw aways to base param. 
      *
      *********************************************************************/
    debug( "getObjectAttributes: try an nnlfFindEntry on: " + inDN );

    try 
    {
      // The filter string is sent in the filter position and the empty string is used as the event
      // tag. No OK errors are passed, so only a 0 return gives a result.
      nnflError = nnflFindEntry ( nnflFilter,
                                  searchBase,
                                  inDN,
                                  nnflSearchType,
                                  null,
                                  null,
                                  0,
                                  0
                                );
    }
      
    catch ( NNFLSearchObjectException nsoe )
    {
      debug( "pass on exception: " + nsoe.toString() );
      nsoe.printStackTrace();
      throw nsoe;
    } // catch

    debug( "getObjectAttributes: returned: " + nnflError );
      
    /*********************************************************************
      *
      * Looking at the result: if successful then pull out the latest
      * stored event data. 
      *
      * Note that we are only interested in the returned attributes here!
      *
      *********************************************************************/
    if ( nnflError == NNFLConstants.NNFL_RETURN_SUCCESS ) 
    {
      Attribute sAttrs[];
      NNFLSearchEntry nnfle_SearchResult;

      // If the base search succeeds but returns no entry, this is still null from the reset
      // before the search.
      if ( this.m_lastEventData instanceof NNFLEvent)
      {
          
        nnfle_SearchResult = ( ( NNFLEvent) this.m_lastEventData ).
                                getSearchEntry();

        if ( nnfle_SearchResult != null )
        {
          debug( "getObjectAttributes: found for [" +
                 nnfle_SearchResult.getName() + "].." );

          sAttrs = nnfle_SearchResult.getAttributes( inAttr );
          outAttrB = sAttrs;
        } // if
          
        else
          debug( "getObjectAttributes: null searchEntry!" );
          
      } // if
      else
        debug( "getObjectAttributes: bad event data type!" );
        
    } // if
      
    /*********************************************************************
      *
      * Negative result on the nnflFindEntry, processing an exception
      *
      *********************************************************************/
    else
    {
      debug( "getObjectAttributes: throwing for " + nnflError );
      // Any non-zero code becomes an exception carrying that code as its hint.
      throw new NNFLSearchObjectException( "getObjectAttributes", nnflError );
    } // else
    
    // pass back the result (or as written, null)
    return outAttrB;
    
  } // getObjectAttributes
  
  


	/*********************************************************************
      * method : getObjectBinaryAttributes
      *
      * description:
      *   getObjectAttributes method for NNFLObject class
      *
      * parameters
	    * 	ldap user name	
			* 	attribute name (not used by the search).
      *
      * return :
      *    Submits a nnflFindBinaryEntry to the implementing library for processing.
      *    If found the result is picked out of the last event data and
      *    transferred as a return.
      *
      *    ATTRIBUTE FOUND ON SUCCESS :
      *    BinaryAttribute []
      *    
      *    NNFLSearchObjectException if the search fails.
      *
      *    null if no entry or search entry was found.
			*********************************************************************/
	public BinaryAttribute[] getObjectBinaryAttributes( String inDN, 
                                                      String inAttr ) 
    throws NNFLSearchObjectException
  {
    int nnflError;
      
    // return object
    BinaryAttribute outAttrB[] = null;
      
    // bogus filter set (we are using BASE)
    String nnflFilter = new String( "(objectClass=*)" );

    // BASE for one object attribs only
    int nnflSearchType = 1;
      
      
    // dummy event tag for the search
    String searchBase = new String( "" );

    // reset error
    nnflError = -1;
    m_lastEventData = null;

    /*********************************************************************
      *
      * Call nnflFindBinaryEntry with parameters set. Note that most param
      * are throw aways to base param. 
      *
      *********************************************************************/
    try 
    {
      
      // inAttr is not used. The binary search always fetches the user wallet attribute.
      nnflError = nnflFindBinaryEntry ( nnflFilter,
                                        searchBase,
                                        inDN,
                                        nnflSearchType,
                                        null,
                                        null,
                                        0,
                                        0
                                       );
    }
      
    catch ( NNFLSearchObjectException nsoe )
    {
      debug( "pass on exception: " + nsoe.toString() );
      nsoe.printStackTrace();
      throw nsoe;
    } // catch
      
    /*********************************************************************
      *
      * Looking at the result: if successful then pull out the latest
      * stored event data. 
      *
      * Note that we are only interested in the returned attributes here!
      *
      *********************************************************************/
    if ( nnflError == NNFLConstants.NNFL_RETURN_SUCCESS ) 
    {
      NNFLSearchEntry nnfle_SearchResult;

      if ( this.m_lastEventData instanceof NNFLEvent)
      {
          
        nnfle_SearchResult = ( ( NNFLEvent) this.m_lastEventData ).
                                getSearchEntry();

        if ( nnfle_SearchResult != null )
        {
          debug( "getObjectAttributes: found for [" +
                 nnfle_SearchResult.getName() + "].." );

          // Null is returned silently if no event was recorded; unlike the string version, nothing
          // is logged.
          outAttrB = nnfle_SearchResult.getBinaryAttributes();
        } // if
          
      } // if
        
    } // if
      
    /*********************************************************************
      *
      * Negative result on the nnflFindEntry, processing an exception
      *
      *********************************************************************/
    else
      throw new NNFLSearchObjectException( "getObjectAttributes", nnflError );
    
    // pass back the result (or as written, null)
    return outAttrB;
    
  } // getObjectBinaryAttributes
  
  
  

  /**************************************************************************
    *
    * Pass a found entry on to the listeners
    *
    **************************************************************************/
  private void searchFoundEntry (NNFLEvent event )
  {
    addData( event );
    
  } // searchFoundEntry




  
	/**************************************************************************
		*
		*  Event Listener management code
		*
		**************************************************************************/
	public void addNNFLSearchObjectEventListener( NNFLSearchObjectEventListener l )
	{
		m_listenerManager.addListener ( l );
	} // addNNFLSearchObjectEventListener


	public void removeNNFLSearchObjectEventListener( NNFLSearchObjectEventListener l ) 
	{
		m_listenerManager.removeListener ( l );
	} // removeNNFLSearchObjectEventListener

	
	
	/**************************************************************************
		*
		* Push data into the listenres using this method
		*
		**************************************************************************/
	public void addData( Object eventData )
	{
    Enumeration e;
    NNFLSearchObjectEventListener resultListener;
    
    if ( eventData != null )
    {
      Object returnData = null;

      // Stored before notifying, so a listener can already see this as the latest data.
      m_lastEventData = eventData;

      /**************************************************************************
        *
        * Construct new event for addData notification
        *
        **************************************************************************/
      NNFLSearchObjectEvent newEvent = new NNFLSearchObjectEvent( this, eventData );

      /**************************************************************************
        *
        * get listeners and pass on the event.
        *
        **************************************************************************/
      e = ( m_listenerManager.getListeners() );

      // A null enumeration is only logged, and the data is still kept as the last event.
      if ( e != null )
      {
        while ( e.hasMoreElements() ) 
        {
          resultListener = ( NNFLSearchObjectEventListener) e.nextElement();
          // An exception from a listener escapes addData and aborts the rest of the search loop.
          resultListener.addData( newEvent );
        } // while

      } // if
      else
        debug ( "addData: no listeners.." );

    } // if
      
    else
      debug ( "addData: empty eventObject!" );

  } // addData
  
  
	
	/**************************************************************************
		*
		* Base level debug method
		*
		**************************************************************************/
  private void debug(String in)
  {
    AdminTRACE.out( "NNFLSearchObject" + ": " + in );
  } // debug

  
} // NNFLSearchObject
