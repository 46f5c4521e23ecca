package oracle.sysman.emo.adm.usage;

import java.sql.Timestamp;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.adm.DBObject;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.emo.adm.EMObjectSQLGenerator;

/**
 *
 * Abstraction/Summary:
 * <br>
 * Administration object used for handling the DB Feature Usage Search.
 *
 * @see oracle.sysman.emo.adm.DBObject
 * @see oracle.sysman.emo.adm.usage.UsageSearchTableBean
 */
public class UsageSearchBean extends DBObject
{
  private UsageSQLGenerator 		m_usageSQLGenerator 		= null;
  private UsageSearchTableBean 		m_usageSearchTableBean 		= null;
  
  private UsageSearchAttributes 	m_currentDrilldownAttributes 	= null;
  
  
  private OracleConnection            	m_repConn            		= null;
  
	  
  static Class dbFeatureUsageMsgClass;
    
  /*
   * --------------------------------------------------------------
   * Constructor Section
   * --------------------------------------------------------------
   */
  
  public UsageSearchBean()
  {
      super();
      
      setCurrentAttributes( new UsageAttributes() );
      setOriginalAttributes( new UsageAttributes() );
  }
  
  
  /**
   * Description:
   * <br>
   * Initializes this bean and it's table bean.
   */
  public void
  initializeAll() 
    throws AdminObjectException
  {
      initialize();
      getUsageSearchTableBean().initialize();
  }
  
  
  /**
   * Description:
   * <br>
   * Initializes this bean.  NOTE: this function would not initialize
   * any more than than just this bean.  If a table bean exists,  it is the
   * responsibility of the caller to get the reference to that bean
   * and call initialize() on that bean to keep the two consistent
   * in state.
   */
  public void 
  initialize() 
    throws AdminObjectException
  {
      super.initialize();
      
      // These locals are unused; the call only repeats the casts, which throw ClassCastException
      // if the attributes or initializer have another type.
      UsageAttributes currentAttributes = (UsageAttributes)getCurrentAttributes();      
      DBSearchInitializer dbSearchInit =(DBSearchInitializer)getInitializer();
  }
  
  /*
   * Set the jdbc connection that has already been established.
   */
  public void setRepConnection(OracleConnection repConn)
  {
    m_repConn = repConn;
  }

  /*
   * Retrieves the localized message for the resource key passed in.
   */
  public String
  getString(String resourceKey)
  {
      return getBundle().getString( resourceKey );
  }
  
  
  /*
   * ------------------------------------------------------------------
   * Generic helper methods.
   * ------------------------------------------------------------------
   */
  
  
  /**
   * Description:
   * <br>
   * This returns the correct resource bundle based on
   * the users locale
   * 
   * @returns The bundle
   */ 
  private ResourceBundle 
  getBundle() 
  {
      // The message class is resolved once and cached in the static field; the bundle itself is
      // looked up per call with the current locale.
      return ResourceBundle.getBundle( 
              (( dbFeatureUsageMsgClass == null) 
                   ? (dbFeatureUsageMsgClass = classForName("oracle.sysman.db.rsc.usage.DBFeatureUsageMsg")) 
                      : dbFeatureUsageMsgClass).getName(), 
              getLocale() );
  }  
  
  /**
   * Description:
   * <br>
   * Returns the current attributes as usage attributes.
   * 
   * @return The current attributes
   */
  private UsageAttributes 
  refreshCurrentAttributes()
  { 
      return (UsageAttributes)getCurrentAttributes();
  }
  
  
  /*
   * --------------------------------------------------------------
   * Methods that deal with the search table.
   * --------------------------------------------------------------
   */
  
  
  /**
   * Description:
   * <br>
   * This gets the table bean layer to handle user interaction
   * 
   * @return The usage search table.
   * @see UsageSearchTableBean
   */
  public UsageSearchTableBean
  getUsageSearchTableBean()
  {
      // Created lazily and initialized once; an initialization failure is swallowed, leaving a
      // bean that may be only partly set up.
      if ( null == m_usageSearchTableBean )
      {
          try
          {
              m_usageSearchTableBean = new UsageSearchTableBean( this );
              m_usageSearchTableBean.initialize();
          }
          catch ( AdminObjectException aoe )
          {
          }
      }
      return m_usageSearchTableBean;
  }
  
  /**
   * Description:
   * This helper method will return the table ui datasource of the
   * search result table.
   *
   * @return the table ui datasource for the result table.
   */
   public UsageSearchTableUIDataSource
   getSearchResultsTable()
   {
	   return getUsageSearchTableBean().getSearchResultsTable();
   }
   
   
   /*
    * --------------------------------------------------------------
    * Plumbing methods needed for the Usage Search Administration
    * object to work correctly with the DBObject.
    * --------------------------------------------------------------
    */
   /**
    * Description:
    * <br>
    * Retrieves the SQL generator that produces the feature usage
    * search SQL.
    * @return the usage SQL generator
    */
   public EMObjectSQLGenerator
   getSQLGenerator()
   {
       // The local is unused; the generator is fetched once and given the locale only when first
       // created, so a later locale change does not reach it.
       EMObjectSQLGenerator sqlGenerator = null;       
       if ( null == m_usageSQLGenerator )
       {
           m_usageSQLGenerator = UsageSQLGenerator.getInstance();
           m_usageSQLGenerator.setLocale( getLocale() );
       }
       return m_usageSQLGenerator;
   }

   
   /**
    * Description:
    * <br>
    * This method is used to determine which object will initialize
    * the attributes of this bean.
    * 
    * @return the initializer to use, or null for any initialization
    *         type other than 0.
    */
   public EMObjectInitializer
   getInitializer()
   {
       EMObjectInitializer retVal = null;
       
       // Only initialization type 0 gets an initializer; any other type returns null.
       if ( 0 == getInitializationType() )
       {
           retVal = DBSearchInitializer.getInstance();
       }
       return retVal;
   }
    
   
  /*
   * --------------------------------------------------------------
   * Accessor Section - These methods forward their calls to the
   * underlying usage attributes object.
   * --------------------------------------------------------------
   */

   //
   // UsageSearchTable Accessors
   //
   
   /**
    * Description:
    * <br>
    * This method tells whether the seach results are empty or not
    * 
    * 
    * @return whether the feature usage search results are empty or not
    */
   public boolean
   getNoSearchResults()
   {
       // Throws NullPointerException if no search has filled the results yet.
       return ( 0 == getFeatureUsageSearchResults().size() )?true:false;
   }
  
   
   /**
    * Description:
    * <br>
    * This method returns the table data.
    *
    * @return the stats result.
    */
    public Vector
    getFeatureUsageSearchResults()
    {
        return refreshCurrentAttributes().featureUsageSearchResults;
    }
    
    
    /**
     * Description:
     * <br>
     * This function returns the high water marks.
     * 
     * @return the high watermarks
     */
    public Vector
    getHighWaterMarks()
    {
        return refreshCurrentAttributes().highWaterMarks;
    }
    
    
    /**
     * Description:
     * <br>
     * This function allows the initializer to set the initial high
     * watermarks
     * 
     * @param watermarks The initial high watermarks
     */
    public void
    setHighWaterMarks( Vector watermarks )
    {
        refreshCurrentAttributes().highWaterMarks = watermarks;
    }
    

    /**
     * Description:
     * <br>
     * This function handles refreshing the feature usage statistics.
     * 
     * @param currentAttributes the attributes to store the statistics in
     */
    private void
    refreshFeatureUsageStatistics( UsageAttributes currentAttributes )
    {
        if ( null == currentAttributes )
        {
            // A fresh object gets the statistics and then becomes the current attributes.
            currentAttributes = new UsageAttributes();
        }
        
        // Build the query
        UsageSQLGenerator sqlGenerator = (UsageSQLGenerator)getSQLGenerator();
        String query = sqlGenerator.getSearchSQL();
        
        // Go get the table
        UsageSQLFeatureUsageSearchHelper dbHelper = new UsageSQLFeatureUsageSearchHelper( m_repConn );
        currentAttributes.featureUsageStatistics = 
            (Vector)dbHelper.executeQuery( query,
                                           null
                                         );
       
        setCurrentAttributes( currentAttributes );
    }
    
    
    /**
     * This method will refresh the featureusagesearchresults vector.
     */
    public void
    refreshFeatureUsageSearchResults()
    {
        // Get a reference to the current attributes
        UsageAttributes currentAttributes = (UsageAttributes)getCurrentAttributes();
        
        // Check first to see if we need to initialize the attributes
        if ( null == currentAttributes )
        {
            currentAttributes = new UsageAttributes();
        }
        
        // Statistics are loaded only once, when absent or empty; later refreshes reuse them and
        // query only the search results.
        if ( null == currentAttributes.featureUsageStatistics ||
             currentAttributes.featureUsageStatistics.isEmpty()
           )
        {
            // This stores the attributes as current before the search query runs, so the search
            // SQL sees them.
            refreshFeatureUsageStatistics( currentAttributes );
        }
        
        // build the query
        UsageSQLGenerator sqlGenerator = (UsageSQLGenerator)getSQLGenerator();
        // The search SQL is built from this bean, so the search criteria set through the accessors
        // must be in place before this call.
        String query = sqlGenerator.getSearchSQL( this );
        
        // go get the table
        UsageSQLFeatureUsageSearchHelper dbHelper = new UsageSQLFeatureUsageSearchHelper( m_repConn );
        currentAttributes.featureUsageSearchResults = 
            (Vector)dbHelper.executeQuery( query,
                                           null
                                         );
        setCurrentAttributes( currentAttributes );
        // The table bean is told after the attributes are stored, so its data source and first
        // visible row match the new results.
        getUsageSearchTableBean().setTableData( currentAttributes.featureUsageSearchResults );
    }
    
    
    /**
     * Description:
     * <br>
     * This function will set the current attributes to those
     * appropriate for drilldown.
     * 
     * @param database the database of the feature
     * @param target_type the target type of the feature
     * @param feature_name the name of the feature
     */
    public void
    setCurrentDrilldownAttributes( String database,                                   
                                   String target_type,                                   
                                   String feature_name                                   
                                 )
    {
        // Cleared first so that a failed lookup leaves no stale drilldown; the getters below then
        // throw NullPointerException until a match is found.
        m_currentDrilldownAttributes = null;
        Vector featureUsageStatistics = null;
        UsageAttributes currentAttributes = (UsageAttributes)getCurrentAttributes();
        if ( null != currentAttributes )
        {
            featureUsageStatistics = currentAttributes.featureUsageStatistics;
        }
        
        // Only the cached statistics are searched; nothing is queried here, so
        // refreshFeatureUsageSearchResults must run first for a match to exist.
        if ( null != featureUsageStatistics &&
                  !featureUsageStatistics.isEmpty()
           )
        {
            // loop through the stats and find the one we're looking for.
            Enumeration iter = featureUsageStatistics.elements();
            while ( iter.hasMoreElements() )
            {
                UsageSearchAttributes stats = (UsageSearchAttributes)iter.nextElement();
                // The first row matching all three keys wins; a null field in a row would throw
                // here, while null arguments only fail to match.
                if ( stats.database.equals( database ) &&
                     stats.target_type.equals( target_type ) &&
                     stats.name.equals( feature_name )
                   )
                {
                    // A clone is kept so later refreshes of the statistics vector do not change
                    // the drilldown values.
                    m_currentDrilldownAttributes = (UsageSearchAttributes)stats.clone();
                    break;
                }
            }
        }
    }
    

    /**
     * Description:
     * <br>
     * This method returns the header to display at the top of the table.
     *
     * @return the subheader string for the search table.
     */
     public String
     getHeader()
     {
         return getString("DB_FEATURE_USAGE_STATS");
     }
     
     
     /**
      * Description:
      * Get the current time, formatted for the user's locale.
      *
      * @return the page time stamp for the search table.
      * @see #getHeader
      */
      public String
      getPageTimeStamp()
      {
          Timestamp currentTimeStamp = UsageSearchUtil.getCurrentTimeStamp();
          return NLSUtil.getFormattedDate(getLocale(), currentTimeStamp);
      }
      
      /**
       * Description:
       * <br>
       * This method returns the hostname that the feature is currently
       * installed on
       *
       * 
       * @return the host name
       */
       public String 
       getHostname()
       {
           // The drilldown getters read fixed column positions of the statistics row; these
           // indexes must stay in step with the statistics query's column order.
           return (String) m_currentDrilldownAttributes.getColumnObject( 0 );
       }      

      
       /**
        * Description:
        * <br>
        * This method returns the database that the feature is currently
        * installed on
        *
        * 
        * @return the database
        */
        public String 
        getDatabase()
        {
            return (String) m_currentDrilldownAttributes.getColumnObject( 1 );
        }      
        
        
       /**
        * Description:
        * <br>
        * This method returns the target type of the feature 
        *
        * 
        * @return the target type.
        */
        public String 
        getTargetType()
        {
            return (String) m_currentDrilldownAttributes.getColumnObject( 10 );
        }        
        
        
       /**
        * Description:
        * <br>
        * This method returns the instance name of the database
        *
        * 
        * @return the instance name
        */
        public String 
        getInstanceName()
        {
            return (String) m_currentDrilldownAttributes.getColumnObject( 11 );
        }        
      
       /**
        * Description:
        * <br>
        * This method returns the feature name 
        *
        * 
        * @return the feature name
        */
        public String 
        getFeatureName()
        {
            return (String) m_currentDrilldownAttributes.getColumnObject( 2 );
        }      
        
      
       /**
        * Description:
        * <br>
        * This method returns the currently used status
        *
        * 
        * @return the currently used
        */
        public String 
        getCurrentlyUsed()
        {
            return getBooleanString( (String) m_currentDrilldownAttributes.getColumnObject( 3 ));
        }      
        
        
       /**
        * Description:
        * <br>
        * This method returns the number of detected usages  
        *
        * 
        * @return the number of detected usages.
        */
        public Long 
        getDetectedUsages()
        {
            return (Long) m_currentDrilldownAttributes.getColumnObject( 4 );
        }      
        
        
       /**
        * Description:
        * <br>
        * This method returns the first usage date 
        *
        * 
        * @return the first usage date
        */
        public String 
        getFirstUsageDate()
        {
            return getFormattedDate(
            		(String) m_currentDrilldownAttributes.getColumnObject( 5 )
            		); 
        }      
        
        
       /**
        * Description:
        * <br>
        * This method returns the last usage date 
        *
        * 
        * @return the last usage date
        */
        public String 
        getLastUsageDate()
        {
            return getFormattedDate(
            		(String) m_currentDrilldownAttributes.getColumnObject( 6 )  
            		); 
        }                  
        
       /**
        * Description:
        * <br>
        * This method returns the Version of the feature 
        *
        * 
        * @return the version
        */
        public String 
        getVersion()
        {
            return (String) m_currentDrilldownAttributes.getColumnObject( 7 );
        }   
        
       /**
        * Description:
        * <br>
        * This method returns the total number of samples of db_feature_usage_statistics  
        *
        * 
        * @return the total number  of samples
        */
        public Long 
        getTotalSamples()
        {
            return (Long) m_currentDrilldownAttributes.getColumnObject( 12 );
        }  
        

       /**
        * Description:
        * <br>
        * This method returns the last sample date of db_feature_usage_statistics  
        *
        * @return the last sample date
        */
        public String 
        getLastSampleDate()
        {
        	return getFormattedDate(
        			(String) m_currentDrilldownAttributes.getColumnObject( 13 )  
        			);
        }  
        

       
      /**
       * Description:
       * <br>
       * This method returns the next sample date of db_feature_usage_statistics  
       *
       * @return the next sample date
       */
       public String 
       getNextSampleDate()
       {
    	   return getFormattedDate(
    			   (String) m_currentDrilldownAttributes.getColumnObject( 14 ) 
    			   );
       }  
        
        

       
       /**
        * Description:
        * <br>
        * This method returns the last sample period of db_feature_usage_statistics  
        *
        * @return the last sample peroid of time
        */
        public String 
        getLastSamplePeriod()
        {
            return (String) m_currentDrilldownAttributes.getColumnObject( 15 );
        }  
        
       /**
        * Description:
        * <br>
        * This method returns the description of  the feature 
        *
        * 
        * @return the description
        */
        public String 
        getDescription()
        {
            return (String) m_currentDrilldownAttributes.getColumnObject( 16 );
        }   
        
        
       /**
        * Description:
        * <br>
        * This method returns the Aux Count Name  
        *
        * 
        * @return the Aux count name
        */
        public String 
        getAuxCount()
        {
            return (String) m_currentDrilldownAttributes.getColumnObject( 17 );
        }    
        
        
       /**
        * Description:
        * <br>
        * This method figures out if the Aux count name is null or not
        *
        * 
        * @return the null status of the the Aux count name
        */
        public boolean 
        getAuxCountNull()
        {
            return ( null == m_currentDrilldownAttributes.getColumnObject( 17 ))
                           ?true:false;
        }             
        
   /**
    * Description:
    * This helper method will reset the search criteria in the
    * current attributes.
    */
     public void
     resetSearchCriteria()
     {
         ((UsageAttributes)getCurrentAttributes()).resetSearchCriteria();
     }
     
    /*
     * ---------------------------------------------------------------------
     * Helper methods
     * ---------------------------------------------------------------------
     * 
     * Following are a list of helper accessors.  
     */
   /**
    * Description:
    * <br>
    * This helper method will return an 0 based integer identifying the
    * operator used in a comparison.
    * @param operator the localized operator used for a comparison.
    * @return the integer identifying the operator, 0 if not recognized.
    */
    private int
    getOperatorInt( String operator )
    {
        // An unrecognized or null operator maps to 0, the same index as "ANY", so a bad value
        // widens the search instead of failing.
        int index = 0;
        
        // Matching is against localized strings, so the operator text must come from this bean's
        // bundle in the same locale.
        if ( getString("ANY").equals( operator ) )
        {
            index = 0;
        }
        else if ( getString("CONTAINS").equals( operator ) )
        {
            index = 1;
        }
        else if ( getString("NOT_CONTAIN").equals( operator ) )
        {
            index = 2;
        }
        else if ( getString("STARTS_WITH").equals( operator ) )
        {
            index = 3;
        }
        else if ( getString("NOT_START_WITH").equals( operator ) )
        {
            index = 4;
        }
        else if ( getString("MATCHES").equals( operator ) )
        {
            index = 5;
        }        
        else if ( getString("NOT_MATCH").equals( operator ) )
        {
            index = 6;
        }  
        else if ( getString("LESS_THAN").equals( operator ) )
        {
            index = 7;
        }
        else if ( getString("LESS_THAN_EQUAL_TO").equals( operator ) )
        {
            index = 8;
        }
        else if ( getString("GREATER_THAN").equals( operator ) )
        {
            index = 9;
        }
        else if ( getString("GREATER_THAN_EQUAL_TO").equals( operator ) )
        {
            index = 10;
        }
        else if ( getString("YES").equals( operator ) )
        {
            index = 11;
        }
        else if ( getString("NO").equals( operator ) )
        {
            index = 12;
        }
        
        return index;
    }
    
    /**
     * Description:
     * <br>
     * This helper method will return the localized operator
     * given the 0 base int used for comparisons.
     * @param operatorInt a zero based integer identifying an
     *                    operator.
     * @return the localized operator. 
     */
    private String
     getOperatorString( int operatorInt )
     {
         String retVal = "";
         // Indexes must match getOperatorInt one for one; out of range values fall back to "ANY".
         switch ( operatorInt )
         {
         case 0:
             retVal = getString("ANY");
             break;
          
         case 1:
             retVal = getString("CONTAINS");
             break;
          
         case 2:
             retVal = getString("NOT_CONTAIN");
             break;
          
         case 3:
             retVal = getString("STARTS_WITH");
             break;
          
         case 4:
             retVal = getString("NOT_START_WITH");
             break;
          
         case 5:
             retVal = getString("MATCHES");
             break;
          
         case 6:
             retVal = getString("NOT_MATCH");
             break;
          
         case 7:
             retVal = getString("LESS_THAN");
             break;
          
         case 8:
             retVal = getString("LESS_THAN_EQUAL_TO");
             break;
          
         case 9:
             retVal = getString("GREATER_THAN");
             break;
          
         case 10:
             retVal = getString("GREATER_THAN_EQUAL_TO");
             break;
          
         case 11:
             retVal = getString("YES");
             break;
          
         case 12:
             retVal = getString("NO");
             break;
 
         default:
             retVal = getString("ANY");
         }
         return retVal;
     }

     
   /**
    * Description:
    * <br>
    * This function sets the Hostname operator
    * 
    * @param hostnameOperator The operator
    */
   public void
   setHostnameOperator( String hostnameOperator )
   {
       ((UsageAttributes)getCurrentAttributes()).hostnameOperator =
           getOperatorInt( hostnameOperator );
   }
   
   
   /**
    * Description:
    * <br>
    * This function returns the Hostname operator.
    * 
    * @return The hostname operator
    */
   public String
   getHostnameOperator()
   {
       return getOperatorString(((UsageAttributes)getCurrentAttributes()).hostnameOperator );
   }
   
   
   /**
    * Description:
    * <br>
    * This function sets the Hostname value.
    * 
    * @param hostnameText The Hostname value
    */
   public void
   setHostnameText( String hostnameText )
   {
       ((UsageAttributes)getCurrentAttributes()).hostnameText = hostnameText;
   }
   
   
   /**
    * Description:
    * <br>
    * This function returns the Hostname value.
    * 
    * @return The Hostname value.
    */
   public String
   getHostnameText()
   {
       return ((UsageAttributes)getCurrentAttributes()).hostnameText; 
   }
   
   
   /**
    * Description:
    * <br>
    * This function sets the db operator
    * 
    * @param dbOperator The operator
    */
   public void
   setDbOperator( String dbOperator )
   {
       ((UsageAttributes)getCurrentAttributes()).databaseOperator =
           getOperatorInt( dbOperator );
   }
   
   
   /**
    * Description:
    * <br>
    * This function returns the db operator
    * 
    * @return The db operator
    */
   public String
   getDbOperator()
   {
       return getOperatorString(((UsageAttributes)getCurrentAttributes()).databaseOperator
                               );
   }
   
   
   /**
    * Description:
    * <br>
    * This function sets the db value
    * 
    * @param databaseText The db value
    */
   public void
   setDbText( String databaseText )
   {
       ((UsageAttributes)getCurrentAttributes()).databaseText = databaseText;
   }
   
   
   /**
    * Description:
    * <br>
    * This function returns the db value
    * 
    * @return The db value.
    */
   public String
   getDbText()
   {
       return ((UsageAttributes)getCurrentAttributes()).databaseText; 
   }
   
   /**
    * Description:
    * <br>
    * This function sets the group operator
    * 
    * @param groupOperator The operator
    */
   public void
   setGroupOperator( String groupOperator )
   {
       ((UsageAttributes)getCurrentAttributes()).groupOperator =
           getOperatorInt( groupOperator );
   }
   
   
   /**
    * Description:
    * <br>
    * This function returns the group operator
    * 
    * @return The group operator
    */
   public String
   getGroupOperator()
   {
       return getOperatorString(((UsageAttributes)getCurrentAttributes()).groupOperator 
                               );
   }
   
   
   /**
    * Description:
    * <br>
    * This function sets the group value
    * 
    * @param groupText The group value
    */
   public void
   setGroupText( String groupText )
   {
       ((UsageAttributes)getCurrentAttributes()).groupText 
           = groupText;
   }
   
   
   /**
    * Description:
    * <br>
    * This function returns the group value
    * 
    * @return The group value
    */
   public String
   getGroupText()
   {
       return ((UsageAttributes)getCurrentAttributes()).groupText; 
           
   }
     
   
   /**
    * Description:
    * <br>
    * This function sets the version operator
    * 
    * @param nameOperator The operator
    */
   public void
   setVersionOperator( String nameOperator )
   {
       ((UsageAttributes)getCurrentAttributes()).versionOperator =
           getOperatorInt( nameOperator );
   }
   
   
   /**
    * Description:
    * <br>
    * This function returns the version operator
    * 
    * @return The version operator
    */
   public String
   getVersionOperator()
   {
       return getOperatorString(((UsageAttributes)getCurrentAttributes()).versionOperator 
                               );
   }
   
   
   /**
    * Description:
    * <br>
    * This function sets the version value
    * 
    * @param versionText The version value
    */
   public void
   setVersionText( String versionText )
   {
       ((UsageAttributes)getCurrentAttributes()).versionText 
           = versionText;
   }
   
   
   /**
    * Description:
    * <br>
    * This function returns the version value
    * 
    * @return The version value
    */
   public String
   getVersionText()
   {
       return ((UsageAttributes)getCurrentAttributes()).versionText; 
           
   }
   
   /**
    * Description:
    * <br>
    * This function sets the name operator
    * 
    * @param nameOperator The operator
    */
   public void
   setNameOperator( String nameOperator )
   {
       ((UsageAttributes)getCurrentAttributes()).nameOperator =
           getOperatorInt( nameOperator );
   }
   
   
   /**
    * Description:
    * <br>
    * This function returns the name operator
    * 
    * @return The name operator
    */
   public String
   getNameOperator()
   {
       return getOperatorString(((UsageAttributes)getCurrentAttributes()).nameOperator 
                               );
   }
   
   
   /**
    * Description:
    * <br>
    * This function sets the name value
    * 
    * @param nameText The name value
    */
   public void
   setNameText( String nameText )
   {
       ((UsageAttributes)getCurrentAttributes()).nameText 
           = nameText;
   }
   
   
   /**
    * Description:
    * <br>
    * This function returns the name value
    * 
    * @return The name value
    */
   public String
   getNameText()
   {
       return ((UsageAttributes)getCurrentAttributes()).nameText; 
           
   }
   
   
   
   /**
    * Description:
    * <br>
    * This function sets the currently used operator
    * 
    * @param currentlyUsedOperator The operator
    */
   public void
   setCurrentlyUsedOperator( String currentlyUsedOperator )
   {
       ((UsageAttributes)getCurrentAttributes()).currentlyUsedOperator =
           getOperatorInt( currentlyUsedOperator );
   }
   
   
   /**
    * Description:
    * <br>
    * This function returns the currently used operator
    * 
    * @return The currently used operator
    */
   public String
   getCurrentlyUsedOperator()
   {
       return getOperatorString(((UsageAttributes)getCurrentAttributes()).currentlyUsedOperator
                               );
   }
   
   
   /**
    * Description:
    * <br>
    * This function sets the detected operator
    * 
    * @param detectedOperator The operator
    */
   public void
   setDetectedOperator( String detectedOperator )
   {
       ((UsageAttributes)getCurrentAttributes()).detectedOperator = getOperatorInt( detectedOperator );
   }
   
   
   /**
    * Description:
    * <br>
    * This function returns the detected operator.
    * 
    * @return The detected operator
    */
   public String
   getDetectedOperator()
   {
       return getOperatorString(((UsageAttributes)getCurrentAttributes()).detectedOperator
                               );
   }
   
   
   /**
    * Description:
    * <br>
    * This function sets the detected text.
    * 
    * @param detectedText The detected text
    */
   public void
   setDetectedText( String detectedText )
   {
       ((UsageAttributes)getCurrentAttributes()).detectedText =
           detectedText;
   }
   
   
   /**
    * Description:
    * <br>
    * This function returns the detected text.
    * 
    * @return The detected text
    */
   public String
   getDetectedText()
   {
       return ((UsageAttributes)getCurrentAttributes()).detectedText;  
   }
   
   
   /**
    * Description:
    * <br>
    * This function sets the first usage start date
    * 
    * @param firstUsageStartDate The first usage start date
    */
   public void
   setFirstUsageStartDate( String firstUsageStartDate )
   {
       ((UsageAttributes)getCurrentAttributes()).firstUsageStartDate = 
           firstUsageStartDate;
   }
   
   
   /**
    * Description:
    * <br>
    * This function returns the first usage start date
    * 
    * @return The first usage start date
    */
   public String
   getFirstUsageStartDate()
   {
       return ((UsageAttributes)getCurrentAttributes()).firstUsageStartDate;
   }
   
   
   /**
    * Description:
    * <br>
    * This function sets the first usage end date
    * 
    * @param firstUsageEndDate The first usage end date
    */
   public void 
   setFirstUsageEndDate( String firstUsageEndDate )
   {
       ((UsageAttributes)getCurrentAttributes()).firstUsageEndDate =
           firstUsageEndDate;
   }
   
   
   /**
    * Description:
    * <br>
    * This function returns the first usage end date
    * 
    * @return The first usage end date
    */
   public String
   getFirstUsageEndDate()
   {
       return ((UsageAttributes)getCurrentAttributes()).firstUsageEndDate;
   }
   
   
   /**
    * Description:
    * <br>
    * This function sets the last usage start date
    * 
    * @param lastUsageStartDate The last usage start date
    */
   public void
   setLastUsageStartDate( String lastUsageStartDate )
   {
       ((UsageAttributes)getCurrentAttributes()).lastUsageStartDate = 
           lastUsageStartDate;
   }
   
   
   /**
    * Description:
    * <br>
    * This function returns the last usage start date
    * 
    * @return the last usage start date
    */
   public String
   getLastUsageStartDate()
   {
       return ((UsageAttributes)getCurrentAttributes()).lastUsageStartDate;
   }
   
   
   /**
    * Description:
    * <br>
    * This function sets the last usage end date
    * 
    * @param lastUsageEndDate The last usage end date
    */
   public void 
   setLastUsageEndDate( String lastUsageEndDate )
   {
       ((UsageAttributes)getCurrentAttributes()).lastUsageEndDate =
           lastUsageEndDate;
   }

   
   /**
    * Description:
    * <br>
    * This function returns the last usage end date
    * 
    * @return The last usage end date
    */
   public String
   getLastUsageEndDate()
   {
       return ((UsageAttributes)getCurrentAttributes()).lastUsageEndDate;
   }

   
  /**
   * Description:
   * This helper method will write out the searc results to a
   * StringBuffer object.  If there are no results present then
   * an error message is returned via the Hashtable object.
   *
   * @param saveResults the StringBuffer to hold the contents of the
   *                    result table.
   * @param messages the Hashtable containing error messages (in the
   *                 event that no results are present).
   */
    public void
    writeSearchResults( StringBuffer saveResults,
                        Hashtable messages
                      )
    {
        // determine if this instance's table is null and if it is empty
        // if it is then just return 
  	        UsageSearchTableUIDataSource table = getSearchResultsTable();
        // Both stay -1 when there is no table or no rows; cols is only read after rows proves
        // positive.
        int rows = -1;
        int cols = -1;

        if ( null != table )
        {
  		      // A missing data source and a zero row count put the same message, so callers cannot
  		      // tell the two apart.
  		      UsageSearchTableDataSource data =(UsageSearchTableDataSource)table.getTwoDDataSource();
            if ( null == data )
            {
                // Messages are keyed by the localized title, so a second put for the same title
                // replaces the first.
                messages.put( getString("NO_RESULTS_TO_SAVE"),
                              getString("NO_RESULTS_TO_SAVE_MSG")
                            );
            }
            else if ( (rows = data.getRowCount()) <= 0 )
            {
                messages.put( getString("NO_RESULTS_TO_SAVE"),
                              getString("NO_RESULTS_TO_SAVE_MSG")
                            );
            }
            else
            {
                // determine the column count
                cols = data.getColumnCount();
                
                // get the names
                String[] columnNames = data.getColumnNames();
                
                // write out the column names to the string buffer.
                for ( int colindex = 0; colindex < cols; colindex++ )
                {
                    // Every header and data line ends with a trailing comma, so each line has one
                    // more separator than columns.
                    saveResults.append(columnNames[ colindex ]).append( "," );
                }
                saveResults.append( "\n" );
                
                // write out the data, replacing commas within a value by semicolons.
                for ( int rowindex = 0; rowindex < rows; rowindex++ )
                {
                    for ( int colindex = 0; colindex < cols; colindex++ )
                    {
                        // Every cell is cast to String and trimmed, so a null or non-String cell
                        // throws here instead of being written out.
                        String value = ((String)data.getDataAt( rowindex,
                                                                colindex
                                                              )).trim();
                        // Commas inside a value are turned into semicolons so the value stays in
                        // one field, e.g. "a,b,,c" becomes "a;b;c", since the tokenizer drops
                        // empty tokens.
                        if ( value.indexOf( "," ) >= 0 )
                        {
                          StringTokenizer st = new StringTokenizer(value, ",");
                          String temp = "";
                          while (st.hasMoreTokens()) {
                            temp += st.nextToken();
                            if(st.hasMoreTokens())
                              temp += ";";
                          }
                          value = temp;
                        }
                        saveResults.append( value );
                        saveResults.append( "," );
                    }
                    saveResults.append( "\n" );
                }
            }
        }
        else
        {
            messages.put( getString("NO_RESULTS_TO_SAVE"),
                          getString("NO_RESULTS_TO_SAVE_MSG")
                        );
        }
    }
    
    public void 
    validate( Hashtable messages )
    {
        String value = null;
        
        value = this.getDetectedText();      
        // An empty or null detected-usages field is allowed; anything else must parse as a long,
        // e.g. "12" passes and "1.5" or "ten" fail.
        if ( !(empty( value ) 
              || validNumber( value )
              )
           )
        {
            messages.put( getString( "DETECTED_USAGES" ),
                          getString( "INVALID_CARDINAL_NUMBER_ERROR" )
                        );
        }                
    }
    
    private boolean 
    validNumber( String value )
    {
        boolean result = true;

        try{
            if ( null == value )
            {
                result = false;
            }
            else
            {
                // Negative values such as "-3" also parse and so pass this check.
                Long.parseLong( value );
            }
        }
        catch ( NumberFormatException nfe )
        {
             result = false;   
        }
        return result;
    }
    
    private boolean 
    empty( String value )
    {
        return ( null == value ||
                0 == value.length() 
               )?true:false;
    }
    
 
    public String getFormattedDate( String dateText )
    {
    	String result = dateText;
    	
    	// Null or empty text is returned unchanged; otherwise it must be in JDBC timestamp escape
    	// form, e.g. "2004-01-05 10:20:30", or valueOf throws IllegalArgumentException.
    	if ((dateText != null) && (dateText.length() != 0)){
    		Timestamp dateObj = Timestamp.valueOf( dateText );
    		result = NLSUtil.getFormattedDate( getLocale(), dateObj );
    	}
    	
    	return  result;
    }
    

    private String 
    getBooleanString( String booleanText )
    {
    	String no = getString( "NO" );   	
    	String yes = getString( "YES" );
    	String result = no;

      if (booleanText != null){
    		// Only the exact uppercase "TRUE" counts as yes; null, "true" or any other text gives
    		// the localized no.
    		if (booleanText.equals( "TRUE" )){
    			result = yes;
    		}
    	}
    	
      return result;
    }
    
    
    static Class classForName( String className ){
      try{
        return Class.forName( className );
      }catch( ClassNotFoundException ex ){
        // A missing class is turned into an Error, so callers are not forced to catch a checked
        // exception.
        throw new NoClassDefFoundError( ex.getMessage() );
      }
    }     
}
