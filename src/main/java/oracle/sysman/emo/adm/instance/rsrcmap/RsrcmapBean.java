package oracle.sysman.emo.adm.instance.rsrcmap;

import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.db.adm.util.SearchKeyUtils;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emo.adm.DBObject;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.emo.adm.EMObjectSQLGenerator;
import oracle.sysman.emo.adm.instance.rsrcutil.SQLVecHelper;
import oracle.sysman.util.jdbc.EMConnection;

/**
    Bean holding the resource consumer group mappings, the available groups,
	users and service names, and the map tables shown for them.
**/

public class RsrcmapBean extends DBObject
{
	private RsrcmapSQLGenerator m_rsrcmapSQLGenerator                 = null;

	private RsrcmapMapBean m_rsrcmapMapBean                           = null;

    // Utility for populating the lists
    private SQLVecHelper m_sqlHelper = new SQLVecHelper();


    // This is a convenience variable that points to the
    // m_rsrcmapMapAttributes in the RsrcmapAttributes
    private RsrcmapMapAttributes m_currentMapAttributes  = null;

    private RsrcmapUsersTableUIDataSource m_usersTableUIDataSource   = null;

    // Filter for the list of users
    private String m_searchFilter = new String();


    // Holds all of the map table beans
    private RsrcmapMapTableBean m_mapTableBeans[] =
    new RsrcmapMapTableBean[7];


	// Lazily loaded message bundle class
	static Class rsrcMapMsgClass;

	public RsrcmapBean()
	{
		super();
		// Current and original are separate objects, so edits to current never alter what revert
		// returns to.
		setCurrentAttributes( new RsrcmapAttributes() );
        setOriginalAttributes( new RsrcmapAttributes() );
	}


	/**
		This method is used to initialize both the properties and map tab.
	**/
	public void initializeAll() throws AdminObjectException
	{
		// Don't initialize the map if we are in creation mode.
		if( !isCreating() )
		{
			// The properties must be initialized first, because the map bean reads the attributes
			// that initialize sets up.
			this.initialize();
			this.getRsrcmapMapBean().initialize();
		}
	}


	/**
		This method is used to initialize the properties tab
	**/
	public void initialize() throws AdminObjectException
	{
		// Edit mode must be set before super.initialize, which loads the attributes that the map
		// reference is then taken from.
		super.setEditMode();
		super.initialize();

		EMConnection dbConn = getEMConnection();

		// Initialize the SQL helper
		m_sqlHelper.setEMConnection( dbConn );

		// Initialize the maps....

		// +++ If additional data is necessary for the maps, then this is
		// +++ where it should be set and the attributes called when the map
		// +++ lists are re-initialized.
		refreshCurrentMapAttributes();


	}

	public String getString( String key )
    {
        return getBundle().getString(key);
    }


	private ResourceBundle getBundle()
    {
		// The class is loaded on first use and cached in a static field. An unsynchronized race
		// only repeats the load.
		Class tmpClass = rsrcMapMsgClass == null ?
        	(rsrcMapMsgClass = loadClass("oracle.sysman.db.rsc.inst.RsrcMapMsg")) : rsrcMapMsgClass;

		return ResourceBundle.getBundle(tmpClass.getName(), getLocale());
    }


	/**
	 * Must be called after any replacement of the current attributes, or the bean keeps pointing
	 * at stale map data. If the attributes hold no map, a detached empty one is used and is not
	 * stored back.
	 */
	public RsrcmapMapAttributes refreshCurrentMapAttributes()
	{
		//  +++ This method sets the m_currentMapAttributes.

		// Convenience variable -- in the attributes this is called
		// m_rsrcmapMapAttributes, but its referred to as m_currentMapAttributes
		// when in the bean

		// Get the map attributes
		m_currentMapAttributes = ( (RsrcmapAttributes)getCurrentAttributes() ).m_rsrcmapMapAttributes;

		// If there are no map attributes, then create them

		if ( null == m_currentMapAttributes )
			m_currentMapAttributes = new RsrcmapMapAttributes();

		return( m_currentMapAttributes );

	}

	/**
	* Reverts the attributes and refreshes the map attributes and map tables.
	*/
	public void revert(  )
	{
		super.revert();

		// After the attributes are reverted, the reference to the map attributes
		// has to be re-established, otherwise the map tables keep showing the
		// data of the attributes that were replaced.
		refreshCurrentMapAttributes();
		// Every registered table is pushed its rows again from the refreshed map attributes.
		refreshMapTables();
	}



	/*
	* Returns a tab bean that handles displaying the map tabs of the Resource Management page
	**/
	public RsrcmapMapBean getRsrcmapMapBean()
	{
		if( null == m_rsrcmapMapBean )
		{
			m_rsrcmapMapBean = new RsrcmapMapBean();
			m_rsrcmapMapBean.setup( this );
		}

		return m_rsrcmapMapBean;
	}


	/**
	  * Returns the SQL generator for the resource map
	*/
	public EMObjectSQLGenerator getSQLGenerator()
	{
		EMObjectSQLGenerator result  = null;

		if( null == m_rsrcmapSQLGenerator  )
		{
			m_rsrcmapSQLGenerator = RsrcmapSQLGenerator.getInstance();
		}

        return( m_rsrcmapSQLGenerator );
	}


    /**
	* Gives information on how to initialize the Resource Map
	* @return Return type is EMObjectInitializer
	**/
    public EMObjectInitializer getInitializer()
    {
		// Only initialization type 0, the database type, has an initializer. Any other type gets
		// null.
		DBRsrcmapInitializer result  =  null;

		// If a Database Object, return a DB initializer service
		if( getInitializationType() == 0 )
			result  = DBRsrcmapInitializer.getInstance();

	   return result;
   }


	public String getRsrcmapName()
	{
		return getName();
	}

	public void setRsrcmapName(String name)
	{
        setName(name);
	}


    /**
	* Get the list of available consumer group name
	*/
	public Vector getAvailGroupNames()
    {
        refreshCurrentMapAttributes();
		RsrcmapAttributes attributes = (RsrcmapAttributes)getCurrentAttributes();

        // An empty list is treated as not loaded, so an empty result is queried again on every
        // call.
        if( null == attributes.availGroupNames || 0 == attributes.availGroupNames.size() )
            refreshAvailGroupNames( attributes, getEMConnection()  );

        return( attributes.availGroupNames );
    }


    /**
    * Refresh the list of available consumer group names.
    * @param attributes  The Attributes for this object
    * @param conn  The database connection to use.
    */
    private void refreshAvailGroupNames( RsrcmapAttributes attributes, EMConnection conn )
    {
        SQLVecHelper sqlHelper = new SQLVecHelper( conn );
		attributes.availGroupNames  = ( Vector )sqlHelper.executeQuery( "SELECT consumer_group FROM sys.dba_rsrc_consumer_groups WHERE (status <> 'PENDING' OR status IS NULL)and consumer_group != 'OTHER_GROUPS' ORDER BY consumer_group", null );
    }


    /**
    * Get the list of available user names
    */
    public Vector getAvailUsers()
    {
        return(getAvailUsers(null));
    }


    /**
    * Get the list of available user names
    */
	private Vector getAvailUsers( String searchKey )
    {
        refreshCurrentMapAttributes();
        RsrcmapAttributes attributes = ( RsrcmapAttributes )getCurrentAttributes();

        // A non-null search key always forces a new query. A null key reuses the cached list
        // unless it is empty.
        if( null == attributes.availUsers || 0 == attributes.availUsers.size() ||
			// If a search key has been supplied, then always grab fresh copy.
			null != searchKey  )
            refreshAvailUsers( attributes, searchKey, getEMConnection()  );

        return( attributes.availUsers );
    }


    /**
    * Refresh the list of available user names.  This is called from
    * getAvailUsers when no available users exist in the attributes or
    * a search key has been supplied.
    * @param attributes  The Attributes for this object
    */
    private void refreshAvailUsers( RsrcmapAttributes attributes, String searchKey, EMConnection conn )
    {
        RsrcmapSQLUsersHelper sqlHelper = new RsrcmapSQLUsersHelper( conn );
		Vector vecBind = null;

        // Make the search key used much more manageable
		if( null != searchKey && 0 != searchKey.length() )
		{
			// The query is built from m_searchFilter, not from searchKey. searchKey only decides
			// whether a bind is used, so setSearchFilter must run first. With no bind, all users
			// are returned.
			String sqlQuery = SearchKeyUtils.convertSearchKey( m_searchFilter );
			vecBind = new Vector();
			vecBind.addElement( sqlQuery );
		}
		attributes.availUsers = ( Vector )sqlHelper.executeQuery( vecBind );
    }


    /**
    * Get the list of service names
    */
	public Vector getServiceNames()
    {
        refreshCurrentMapAttributes();
		RsrcmapAttributes attributes = (RsrcmapAttributes)getCurrentAttributes();

        if( null == attributes.serviceNames  || 0 == attributes.serviceNames.size() )
            refreshServiceNames( attributes, getEMConnection()  );

        return attributes.serviceNames;
    }


    /**
    * Refresh the list of service names.  This is called from
    * getServiceNames when no available services exist in the
    * attributes.
    * @param attributes  The Attributes for this object
    * @param conn  The database connection to use.
    */
    private void refreshServiceNames( RsrcmapAttributes attributes, EMConnection conn )
    {
        SQLVecHelper sqlHelper = new SQLVecHelper( conn  );
		attributes.serviceNames  = ( Vector )sqlHelper.executeQuery( "SELECT nls_upper(name) FROM sys.dba_services ORDER BY 1", null );
    }


    /**
    *  Sets the map table bean and the name in the appropriate map.
    * @param tableBean  The Map Table Bean to set
    */
	public void setMapTableBean(  RsrcmapMapTableBean tableBean, String tableClassName )
    {
       	String valueColumnName = null;
		int mapIndex = -1;

		// An unknown class name leaves mapIndex at -1, so nothing is stored, and the column name
		// is set to null.
		if( tableClassName.equals("OracleUserMapTableBean" ) )
		{
			valueColumnName = getString("ORACLE_USER");
			mapIndex = getMapNameIndex("ORACLE_USER" );
		}
		else if( tableClassName.equals("ClientOSMapTableBean") )
		{
			valueColumnName = getString("CLIENT_OS_USER");
			mapIndex = getMapNameIndex( "CLIENT_OS_USER" );
		}
		else if( tableClassName.equals("ClientProgramMapTableBean") )
		{
			valueColumnName = getString("CLIENT_PROGRAM");
			mapIndex = getMapNameIndex( "CLIENT_PROGRAM" );
		}
		else if( tableClassName.equals("ClientMachineMapTableBean") )
		{
			valueColumnName = getString("CLIENT_MACHINE");
			mapIndex = getMapNameIndex( "CLIENT_MACHINE" );
		}
		else if( tableClassName.equals("ServiceNameMapTableBean") )
		{
			valueColumnName = getString("SERVICE_NAME");
			mapIndex = getMapNameIndex( "SERVICE_NAME" );
		}
		else if( tableClassName.equals("ModuleNameMapTableBean") )
		{
			valueColumnName = getString("MODULE_NAME");
			mapIndex = getMapNameIndex( "MODULE_NAME" );
		}
		else if( tableClassName.equals("ModuleActionMapTableBean") )
		{
			valueColumnName = getString("MODULE_NAME_AND_ACTION");
			// The bundle key and the map name differ here: the bundle key is
			// MODULE_NAME_AND_ACTION and the map name is MODULE_NAME_ACTION.
			mapIndex = getMapNameIndex( "MODULE_NAME_ACTION" );
		}
		else if( tableClassName.equals("ExplicitMapTableBean") )
		{
			valueColumnName = getString("EXPLICIT");
			mapIndex = getMapNameIndex( "EXPLICIT" );
		}

		// set the map
		if( 0 <= mapIndex && mapIndex < m_mapTableBeans.length )
		{
			m_mapTableBeans[mapIndex] = tableBean;
		}

        // set the map name before retrieving the data for the table
       	tableBean.setValueColumnName( valueColumnName );
    }

    /**
	* Does the current map allow the priority of users to be set explicitly by
	* a Priority List GUI
	* @return Boolean indicator.
    */
    public boolean getAllowsExplicitPriorityChanges()
    {
		boolean result = false;

		if( null != m_rsrcmapMapBean )
			result = m_rsrcmapMapBean.getAllowsExplicitPriorityChanges();

		return result;
    }

	/**
	* Gets the Priority List
	*/
	public  Vector getPriorityList()
    {
		Vector result = new Vector();

		// Initialize the priority list
		if( null != m_rsrcmapMapBean )
			result = m_rsrcmapMapBean.getPriorityList();

		return result;
	}


	/**
	* Sets the Priority List
	*/
	public  void setPriorityList( Vector priorities )
	{
		// Store the priority list
		if( null != m_rsrcmapMapBean )
			m_rsrcmapMapBean.setPriorityList( priorities );
	}

		/**
	* Returns the index of the Map Name based on the determined Map
	* @return Integer index of a map name
	*/
	private int getMapNameIndex( String mapName )
	{
		int result = RsrcmapMapAttributes.getMapAttributeIndex( mapName );
		return result;
	}

	/**
	* Sets the values for the rows in a Map
	* @param rows Vector of vectors to set for a map.
	* @param mapIndex Index of the map (see RsrcmapMapAttributes to determine index constants)
	*/
	public void setMap( Vector rows, int mapIndex )
    {
		if( null != m_rsrcmapMapBean )
			m_rsrcmapMapBean.setMap( rows, mapIndex );
    }


    /**
	* Returns the appropriate map based on the Map ids and the SubTabs defined
	* in this Bean
	* @param mapIndex the identifier for the map
	*/
	private RsrcmapMapTableUIDataSource getMapTable( int mapIndex )
    {
		RsrcmapMapTableUIDataSource result = null;

		if( 0 <= mapIndex && mapIndex < m_mapTableBeans.length )
        {
			RsrcmapMapTableBean tableBean = m_mapTableBeans[mapIndex];

			if( null != tableBean )
			{
				// The index is set each time the table is fetched, so the bean always knows which
				// map it shows.
				tableBean.setMapIndex( mapIndex );
				result = tableBean.getTable();
			}
		}

		return( result );
    }


    /**
	* Returns a the data table containing available users.
    */
    public RsrcmapUsersTableUIDataSource getUsersTable()
    {
        if( null == m_usersTableUIDataSource )
        {
            RsrcmapUsersTableDataSource tableDataSource =
                        new RsrcmapUsersTableDataSource( getAvailUsers(),  this );
            m_usersTableUIDataSource =
                                new RsrcmapUsersTableUIDataSource( tableDataSource );
        }

        return m_usersTableUIDataSource;
    }


	public String getSearchFilter()
	{
		return  m_searchFilter;
	}


	/**
	* A Search Filter used to filter a large set of available users down to
	* a few more manageable choices
	*/
	private void setSearchFilter( String searchFilter )
	{
		// A null or empty filter becomes "". Otherwise the filter is upper-cased in the bean's
		// locale, for example "scott" becomes "SCOTT".
		String localFilter  = new String("");

		// Only a non-empty filter is taken over
		if( null != searchFilter && 0 != searchFilter.length() )
			localFilter = searchFilter;

		m_searchFilter = new String( localFilter );
		m_searchFilter = m_searchFilter.toUpperCase( getLocale() );
	}


	/**
	* A Search Filter used to filter a large set of available users down to
	* a few more manageable choices
	*/
	public void filterAvailUsers( String searchFilter, EMConnection dbConn )
	{
		if( null == searchFilter )
		{
			// Null is turned into "", which is non-null, so getAvailUsers always queries again
			// here. An empty filter reloads the full user list.
			searchFilter = new String("");
		}

		setSearchFilter( searchFilter );

		 // Filter the users
		RsrcmapUsersTableDataSource tableDataSource =
                new RsrcmapUsersTableDataSource( getAvailUsers( searchFilter ),  this );

		// Replaces the cached users table, so later calls to getUsersTable show the filtered list.
		m_usersTableUIDataSource = new RsrcmapUsersTableUIDataSource( tableDataSource );
	}


	/**
	* Updates the rows of each table
	*/
	private void refreshMapTables( )
    {
		for( int index = 0; index < m_mapTableBeans.length; index++ )
		  setMapRows( m_mapTableBeans[index],  index );
    }


	/**
	* Sets the rows of the given map table from the current map attributes
	* @param tableBean the map table to update
	* @param mapIndex the identifier for the map
	*/
	private void setMapRows( RsrcmapMapTableBean tableBean, int mapIndex )
    {
		if( null != tableBean )
		{
            Vector rows = getMapRows( mapIndex );
			tableBean.setMapRows( rows );
        }
    }


	/**
	* Returns the rows of the map with the given index
	* @param mapIndex the identifier for the map
	*/
	public Vector getMapRows( int mapIndex )
    {
		Vector result = new Vector();

		if( null != m_currentMapAttributes )
		{
			// Don't return out of bounds
			if( 0 <= mapIndex && mapIndex < m_currentMapAttributes.mapLists.length )
           		result = m_currentMapAttributes.mapLists[mapIndex];
		}

        return result;
    }


	/**
    * Returns the Oracle User Map Table.
    */
    public RsrcmapMapTableUIDataSource getOracleUserMapTable()
    {
		return getMapTable(  getMapNameIndex("ORACLE_USER") );
    }


    /**
    * Returns the Client OS Map Table.
    */
    public  RsrcmapMapTableUIDataSource getClientOSMapTable()
    {
	     return getMapTable( getMapNameIndex("CLIENT_OS_USER") );
    }


	/**
    * Returns the Client Program Map Table.
    */
    public RsrcmapMapTableUIDataSource getClientProgramMapTable()
    {
	     return getMapTable( getMapNameIndex("CLIENT_PROGRAM") );
    }


	/**
    * Returns the Client Machine Map Table.
    */
    public RsrcmapMapTableUIDataSource getClientMachineMapTable()
    {
	     return getMapTable( getMapNameIndex("CLIENT_MACHINE") );
    }


	/**
    * Returns the ServiceName Map Table.
    */
    public RsrcmapMapTableUIDataSource getServiceNameMapTable()
    {
	     return getMapTable( getMapNameIndex("SERVICE_NAME") );
    }


	/**
    * Returns the ModuleName Map Table.
    */
    public RsrcmapMapTableUIDataSource getModuleNameMapTable()
    {
	     return getMapTable( getMapNameIndex("MODULE_NAME") );
    }


	/**
    * Returns the ModuleName_Action Map Table.
    */
    public RsrcmapMapTableUIDataSource getModuleActionMapTable()
    {
	     return getMapTable( getMapNameIndex("MODULE_NAME_ACTION") );
    }


	/**
    * Returns the Explicit Map Table.
    */
    public RsrcmapMapTableUIDataSource getExplicitMapTable()
    {
	     return getMapTable( getMapNameIndex("EXPLICIT") );
    }


    static Class loadClass(String className)
    {
        try
        {
		  return Class.forName(className);
        }
		catch(ClassNotFoundException e)
        {
            // A missing bundle class is a packaging error, so it is raised as an Error instead of
            // a checked exception.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
