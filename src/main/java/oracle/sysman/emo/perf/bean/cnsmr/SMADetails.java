package oracle.sysman.emo.perf.bean.cnsmr;

import java.text.MessageFormat;

/////////////////////////////////////////////////////////////////////////

/**
 * The SMADetails class provides the function to get the detail information
 * about a SQL Trace enabled table row in Modules Manager pane. It provides
 * data and function for a SMA level detail page. 
 */

public class SMADetails extends ConsumerDetails
{
	protected String m_service;
	protected String m_module;
	protected String m_action;
	
	/**
	 * Sets service name
	 */
	public void setService(String service)
	{
		m_service = service;
	}
	
	/**
	 * Gets service name
	 */
	public String getService()
	{
		return m_service;
	}
	
	/**
	 * Sets module name
	 */
	public void setModule(String module)
	{
		m_module = module;
	}
	
	/**
	 * Gets module name
	 */
	public String getModule()
	{
		return m_module;
	}
	
	/**
	 * Sets action name
	 */
	public void setAction(String action)
	{
		m_action = action;
	}
	
	/**
	 * Gets action name
	 */
	public String getAction()
	{
		return m_action;
	}
	
	/**
	 *  Gets the page description text that appears at the top of the SMA 
	 *  details page.
	 */	
	public String getHeader()
	{
		// The action name must not be null here; a blank or whitespace-only action is shown as the
		// bundle's UNNAMED text instead.
		String name = m_action;
		if (name.trim().equals(""))
			name = getBundle().getString("UNNAMED");
		String[] params = { name };
		return MessageFormat.format(getBundle().getString("SMA_DETAILS"), params);
	}
	
	/**
	 * Gets the type of consumer	 
	 */
	protected String getType()
	{
		return "SMA";
	}
	
	/**
	 * Gets unique key to identify a single row of data.
	 */
	protected String getKey()
	{
		// Service, module and action are joined with a backspace character, which is unlikely to
		// appear in any of the names, so "a"+"bc" and "ab"+"c" give different keys.
		return m_service + "\b" + m_module + "\b" + m_action;
	}
}
