package oracle.sysman.emo.perf.bean.cnsmr;

/**
 * SMEnableInfo is a subclass of ConsumerEnableInfo which has information
 * about a single line of SQL Trace and Statistics Aggregation enabled for SM.
 *
 */

public class SMEnableInfo extends ConsumerEnableInfo
{
	
	////////////////////////////// INSTANCE DATA ////////////////////////////

	/*
	 * service name
	 */
	private String m_service = null;
	
	/*
	 * module name
	 */
	private String m_module = null;
	
	/*
	 * instance name
	 */
	private String m_instanceName = null;
	
	////////////////////////////// CONSTRUCTORS ////////////////////////////
	
	/**
	 * Constructs one SQL Trace and Statistics Aggregation line
	 *
	 * @param	service	service name of SQL Trace and Statistics Aggregation line
	 * @param	module	module name of SQL Trace and Statistics Aggregation line
	 * @param	aggrEnabled	whether statistics aggregation is enabled
	 * @param	sqlTraceEnabled	whether SQL Trace is enabled
	 * @param	sqlTraceWaits	whether SQL Trace waits is enabled
	 * @param	sqlTraceBinds	whether SQL Trace binds is enabled
	 * @param	instanceName	instance name
	 */
	public SMEnableInfo(String service, String module, String aggrEnabled,
							String sqlTraceEnabled, String sqlTraceWaits, String sqlTraceBinds,
							String instanceName)
	{
		super(aggrEnabled, sqlTraceEnabled, sqlTraceWaits, sqlTraceBinds);
		// The service and module are stored exactly as given; SMAdmin passes empty strings for a
		// new row.
		m_service = service;
		m_module = module;
		m_instanceName = instanceName;
	}
	
	/////////////////////////// PUBLIC ACCESSORS ///////////////////////////
	
	/**
	 * Get service name
	 */
	public String getService()
	{
		// Callers look up selected items by service + "/" + module, so changing either value
		// changes the lookup key.
		return m_service;
	}
	
	/**
	 * Set service name
	 */
	public void setService(String service)
	{
		m_service = service;
	}
	
	/**
	 * Get module name
	 */
	public String getModule()
	{
		return m_module;
	}
	
	/**
	 * Set module name
	 */
	public void setModule(String module)
	{
		m_module = module;
	}
	
	/**
	 * Get instance name
	 */
	public String getInstanceName()
	{
		return m_instanceName;
	}
	
	/**
	 * Set instance name
	 */
	public void setInstanceName(String instanceName)
	{
		m_instanceName = instanceName;
	}
}
