package oracle.sysman.emo.adm.usage;

import java.util.Vector;

import oracle.sysman.emSDK.admObj.AdminObject;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.emo.adm.EMObjectSQLGenerator;

/**
 * Abstraction/Summary:
 * <br>
 * This class represents the Database Feature Usage Statstics table bean
 * 
 *
 * @see oracle.sysman.emo.adm.DBObject
 */
public class UsageSearchTableBean extends AdminObject
{
	UsageSearchBean m_usageSearchBean = null;
	
    private UsageStatisticsSQLGenerator 		m_usageStatisticsSQLGenerator	= null;
    
    private UsageSearchTableDataSource			m_searchDataSource				= null;
    private UsageSearchTableUIDataSource		m_searchUIDataSource			= null;

    //------------------------------------------------------------------------
    // Constructor Section
    //------------------------------------------------------------------------
    public UsageSearchTableBean( UsageSearchBean usageSearchBean)
    {
        super();
        m_usageSearchBean = usageSearchBean;
    }

    //------------------------------------------------------------------------
    // Description:
    // This will initialize this bean's table datasource.
    //------------------------------------------------------------------------
    public void
    initialize()
      throws AdminObjectException
    {
        // The parent initialization is skipped while creating.
        if ( !isCreating() )
            super.initialize();
        
        // Both data sources are dropped so the next getSearchResultsTable call builds them afresh.
        m_searchDataSource = null;
        m_searchUIDataSource = null;
    }
    
    
    //------------------------------------------------------------------------
    // Description:
    // Retrieves the SQL generator that is assigned to handle generating
    // the SQL needed for a search result table.
    // @return the usage statistics SQL generator
    //------------------------------------------------------------------------
    public EMObjectSQLGenerator
    getSQLGenerator()
    {
        EMObjectSQLGenerator sqlGenerator = null;
        
        if ( null == m_usageStatisticsSQLGenerator )
        {
            m_usageStatisticsSQLGenerator = UsageStatisticsSQLGenerator.getInstance();
        }
        return m_usageStatisticsSQLGenerator;
    }
    
    public EMObjectInitializer
    getInitializer()
    {
        // The initializer follows the owning search bean's initialization type; only type 0 gets
        // one.
        int initializationType = m_usageSearchBean.getInitializationType();
        DBUsageStatisticsInitializer initializer = null;

        if ( 0 == initializationType ) 
        {
            initializer =  DBUsageStatisticsInitializer.getInstance(); 
        }        
        
        return initializer;
    }
    
    
    /**
     * Description:
     * <br>
     * This returns the feature usage search results vector.
     * 
     * @return The feature usage search results vector.
     */
    public Vector
    getFeatureUsageSearchResults()
    {
        return m_usageSearchBean.getFeatureUsageSearchResults();
    }

    /**
     * Set the table data for this table, if its data source exists.
     */
    public void
    setTableData( Vector tableData )
    {
        // Before the table is first requested there is no data source, so the data is not stored
        // here; the data source is built later by getSearchResultsTable.
        if ( null != m_searchDataSource )
        {
            m_searchDataSource.setTableData( tableData );
        }
        if ( null != m_searchUIDataSource )
        {
            // set the first visible row back to 0
            m_searchUIDataSource.setIndexOfFirstVisibleRow( 0 );
        }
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
	     if ( m_searchUIDataSource == null )
	     {
	    	 // The model and UI data source are always created together, so one is never present
	    	 // without the other.
	    	 m_searchDataSource = new UsageSearchTableDataSource( this );
	    	 m_searchUIDataSource = new UsageSearchTableUIDataSource( m_searchDataSource );            
	     }
	     return m_searchUIDataSource;
     }

     
    public String
    getFeatureName()
    {
    	return m_usageSearchBean.getFeatureName();
    }
     
    /**
     * Description:
     * <br>
     * Returns the total number of rows
     * @return row count
     */
    public int 
    getRowCount()
    {
        int rowCount = 0;
        UsageSearchTableUIDataSource retVal = getSearchResultsTable();
        
        if ( null != retVal )
        {
            rowCount = retVal.getRowCount();
        }
        return rowCount;
    }    

    public String
    getString(String key)
    {
        return m_usageSearchBean.getString( key );
    }
    
    /**
     * Description:
     * <br>
     * Resolves the url prefix through the owning search bean.
     * @param urlPrefix the url prefix to resolve
     * @return the resolved url, or null if there is no search bean
     */
    public String 
    resolveURLPrefix( String urlPrefix )
    {
        String result = null;
        
        if ( m_usageSearchBean != null ){
            result = m_usageSearchBean.resolveURLPrefix( urlPrefix );
        }
        
        return result;
    }      
}
