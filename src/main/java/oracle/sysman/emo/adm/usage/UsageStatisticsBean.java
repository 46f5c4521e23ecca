package oracle.sysman.emo.adm.usage;

import java.sql.Timestamp;
import java.util.Vector;

import oracle.sysman.emSDK.admObj.AdminObject;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.emo.adm.EMObjectSQLGenerator;

/**
	This class is the AdminObject for the usage statistics page.
	It extends the AdminObject class. It provides the table data sources
	that show {@link UsageStatisticsAttributes} rows and passes feature
	queries on to {@link UsageBean}.
	
	@see UsageBean
	@see AdminObject  

 */
  
public class UsageStatisticsBean extends AdminObject
{		
	// Data
	UsageBean m_usageBean                =   null;
	/**
	 * m_selectedPlan, m_previousFeatureUsageStatistics and m_resetTime are not read or written in
	 * this class.
	 */
	String    m_selectedPlan             =   null;
	Vector	  m_previousFeatureUsageStatistics = null;
	Timestamp m_resetTime                =   null;

	private UsageStatisticsSQLGenerator m_usageStatisticsSQLGenerator 
																		= null;
	private UsageStatisticsTableDataSource m_statisticsTableDataSource 
	        																= null;
	private UsageStatisticsTableUIDataSource m_statisticsTableUIDataSource 
	        																= null;
	private UsageStatisticsTableUIDataSource m_printableStatisticsTableUIDataSource 
																			= null;
	
	/**
	 * This constructor gets the UsageBean
	 * @param usageBean signifies current session of UsageBean
	 */
	public UsageStatisticsBean(UsageBean usageBean)
	{
		m_usageBean = usageBean; 
	}
	
  // OVERRIDDEN from AdminObject
	/**
		This method overrides {@link AdminObject#initialize()}. 
		It resets the data sources.
		
		@exception AdminObjectException
		@see 	AdminObject  
 	 */
	public void initialize() throws AdminObjectException
	{ 		
		// The base initialization runs only when the object is not being created.
		if (!this.isCreating()) 
			super.initialize();
		
		// Clearing the table sources makes the next getStatisticsTable call rebuild them from
		// current data. The printable source is kept, but getPrintableStatisticsTable rebinds it
		// to the current data source on every call.
		m_statisticsTableDataSource = null;  
		m_statisticsTableUIDataSource  = null;	
	}

  // OVERRIDDEN from AdminObject
	/**
		This method overrides {@link AdminObject#getSQLGenerator}. 
		
		@return EMOBjectSQLGenerator   
 	 */	
	public EMObjectSQLGenerator getSQLGenerator()
	{	 
		UsageStatisticsSQLGenerator result = null;

		// The generator is stateless and shared, so it is fetched once and cached.
		if (null == m_usageStatisticsSQLGenerator)
			m_usageStatisticsSQLGenerator = UsageStatisticsSQLGenerator.getInstance();


		result = m_usageStatisticsSQLGenerator;

		return result;
	}

  // OVERRIDDEN from AdminObject
	/**
		This method overrides {@link AdminObject#getInitializer}. 
		
		@return EMOBjectInitializer, or null for other initialization types  
		@see    UsageBean
 	 */
	public EMObjectInitializer getInitializer()
	{
		DBUsageStatisticsInitializer initializer = null;

		// Only initialization type 0 loads from the database. Any other type returns null, and the
		// base class must accept that.
		int type = m_usageBean.getInitializationType();
		if (0 == type)
		{
			//init bean from database
			initializer = DBUsageStatisticsInitializer.getInstance();
		}

		return initializer;
	}

	/**
	 * Get Feature usage statistics object from {@link UsageBean}
	 * @return Vector
	 */
	public Vector getFeatureUsageStatistics()
	{
		// Each of these accessors passes the call to m_usageBean and fails if that bean is null;
		// only resolveURLPrefix checks for null.
		return m_usageBean.getFeatureUsageStatistics();
	}

	/**
		This method initialize UIDataSource only on a lazy basis.
		
		@return    UsageStatisticsTableUIDataSource
	 	@see       UsageStatisticsTableDataSource
	 	@see       UsageStatisticsTableUIDataSource
 	 */

	public UsageStatisticsTableUIDataSource getStatisticsTable()
	{ 	
		// Lazy Initialization for Usage Statistics table UIDataSource
		if (m_statisticsTableUIDataSource == null)
		{
			// Create the table datasource
			m_statisticsTableDataSource = new UsageStatisticsTableDataSource(this);
			
			// Create the UIDataSource
			m_statisticsTableUIDataSource = new UsageStatisticsTableUIDataSource(m_statisticsTableDataSource);
		}
		
		return m_statisticsTableUIDataSource;	
	}

	/**
		This method initialize the printable UIDataSource only on a lazy basis.
		  
	 	@return    UsageStatisticsTableUIDataSource
	 	@see       UsageStatisticsTableDataSource
	 	@see       UsageStatisticsTableUIDataSource
 	 */
	public UsageStatisticsTableUIDataSource getPrintableStatisticsTable()
	{
		// Create Usage statistics datasource
		if (null == m_statisticsTableDataSource)
			m_statisticsTableDataSource = new UsageStatisticsTableDataSource(this);	

		// Lazy Initialization for Printable Statistics Table Data source
		if (null == m_printableStatisticsTableUIDataSource)
		{
			// The printable source shares the same table data source as the screen source, so both
			// read the same rows.
			m_printableStatisticsTableUIDataSource = new UsageStatisticsTableUIDataSource(m_statisticsTableDataSource);
		}

		// The data source is set again on every call, because initialize may have replaced
		// m_statisticsTableDataSource after this source was built.
		m_printableStatisticsTableUIDataSource.setTwoDDataSource(m_statisticsTableDataSource);
		// The printable view always starts at the first row, so the whole table is printed
		// whatever page the screen shows.
		m_printableStatisticsTableUIDataSource.setIndexOfFirstVisibleRow(0);

		return m_printableStatisticsTableUIDataSource;
	}

	 /**
	 * Set the current feature in {@link UsageBean}
	 * @param feature the feature name
	 */
	 
	public void setCurrentFeature(String feature)
	{
		m_usageBean.setCurrentFeature(feature);
	}

	public String getFeatureName()
	{
		return m_usageBean.getFeatureName();
	}

	public String getFeatureInfo()
	{
		return m_usageBean.getFeatureInfo();
	}

	public int getRowCount()
	{
		int rowCount = 0;

		// Calling getStatisticsTable builds the table sources if they do not yet exist.
		UsageStatisticsTableUIDataSource usageTable = getStatisticsTable();
		if (null != usageTable)
			rowCount = usageTable.getRowCount();

		return rowCount;
	}

	/**
	 * Get description from UsageBean
	 * @return the description
	 * @see UsageBean
	 */
	public String getDescription()
	{
		return m_usageBean.getDescription();
	}
	
	/**
	 * Get Aux Count from UsageBean
	 * @return the aux count
	 * @see UsageBean
	 */

	
	public String getAuxCount()
	{
		return m_usageBean.getAuxCount();
	}

	/**
	 * Get String object from {@link UsageBean}
	 * @param key the resource key
	 * @return the string for the key
	 */
	public String getString(String key)
	{
		return m_usageBean.getString(key);
	}

	/**
	 * Get DBVersionPre10 object from {@link UsageBean}
	 * @return true if the database version is before 10
	 */
	public boolean getDbVersionPre10()
			{
				return m_usageBean.getDbVersionPre10();
			}

	/**
   This method Resolves the prefix and returns it.
   @param  url URL of the image.
   @return String This will return the resolved URL.
             
   @see    UsageBean
   */
	
	public String resolveURLPrefix(String url)
	{
		// Returns null when there is no UsageBean.
		String resolvedURL = null ;
		if (null != m_usageBean )
		{
			resolvedURL = m_usageBean.resolveURLPrefix(url);
		}
		return resolvedURL;
	}

}
