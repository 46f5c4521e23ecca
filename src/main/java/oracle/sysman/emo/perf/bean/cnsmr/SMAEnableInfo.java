package oracle.sysman.emo.perf.bean.cnsmr;

/**
 * SMAEnableInfo is a subclass of ConsumerEnableInfo which has information
 * about a single line of SQL Trace and Statistics Aggregation enabled for SMA.
 *
 */

public class SMAEnableInfo extends ConsumerEnableInfo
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
	 * action name
	 */
	private String m_action = null;
	
	/*
	 * instance name
	 */
	private String m_instanceName = null;
	
	////////////////////////////// CONSTRUCTORS ////////////////////////////
	
	/**
	 * Constructs one SQL Trace and Statistics Aggregation line
	 *
	 * @param	service	service name of SQL Trace and Statistics Aggregation
	 * @param	module	module name of SQL Trace and Statistics Aggregation
	 * @param	action	action name of SQL Trace and Statistics Aggregation
	 * @param	aggrEnabled	whether statistics aggregation is enabled
	 * @param	sqlTraceEnabled	whether SQL Trace is enabled
	 * @param	sqlTraceWaits	whether SQL Trace waits is enabled
	 * @param	sqlTraceBinds	whether SQL Trace binds is enabled
	 * @param   instanceName instance name
	 */
	public SMAEnableInfo(String service, String module, String action, String aggrEnabled,
							String sqlTraceEnabled, String sqlTraceWaits, String sqlTraceBinds,
							String instanceName)
	{
		super(aggrEnabled, sqlTraceEnabled, sqlTraceWaits, sqlTraceBinds);
		// The service, module and action fields are stored as given, with no trimming or null
		// check; the enable flags are kept by the parent.
		m_service = service;
		m_module = module;
		m_action = action;
		// The instance name may be null, as in the default row SMAdmin builds.
		m_instanceName = instanceName;
	}
	
	/////////////////////////// PUBLIC ACCESSORS ///////////////////////////
	
	/**
	 * Get service name
	 */
	public String getService()
	{
		// Service, module and action together identify the row; setters change that identity, so
		// callers keying by these values must re-key after a change.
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
	 * Get action name
	 */
	public String getAction()
	{
		return m_action;
	}
	
	/**
	 * Set action name
	 */
	public void setAction(String action)
	{
		m_action = action;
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
