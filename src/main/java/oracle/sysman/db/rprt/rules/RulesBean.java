package oracle.sysman.db.rprt.rules;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.jdbc.OracleConnection;
import oracle.sysman.db.rprt.search.SearchConfigUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;

/**
 * Holds per-request state for the rules page: paths, locale and bundle, rules type, target and the
 * table data source.
 */
public class RulesBean implements RulesConstants 
{

	// used for constructing URLs   
	protected String               m_consolePath;
	protected String               m_contextPath;
	
	// used for repository connection
	protected OracleConnection     m_repConn;
	
	// used for NLS
	protected Locale               m_locale;
	protected ResourceBundle       m_rb;   	// used for resource bundle
	
	// used for initializing the bean
	protected String               m_rulesType;
	protected String               m_target;
	protected String               m_targetType;
	
	// used for constructing data objects for the rules table
	protected RulesUIDataSource    m_rulesUIDataSource;
	protected String               m_pageName;									// name of the page url that we are on
	
	protected boolean m_showLastConfigData;

	// constructor
	public RulesBean(String rulesType, String target) 
	{
		// initialize member variables
		m_consolePath       = "/console";
		m_contextPath       = "";
		m_repConn           = null;
		m_locale            = Locale.US;
		// Defaults to US English until setBeanLocale supplies the request locale.
		m_rb                = ResourceBundle.getBundle((RulesBean.rulesMsgClass==null?(RulesBean.rulesMsgClass=loadClass("oracle.sysman.db.rsc.rprt.RulesMsg")):RulesBean.rulesMsgClass).getName(), m_locale);
		m_rulesType         = RULES_GENERAL;
		m_target            = "";
		m_targetType        = "oracle_database";
		m_rulesUIDataSource = null;
		m_pageName          = "";

		// take values from the caller
		if (rulesType != null && target != null) 
		{
			if (!rulesType.equals(m_rulesType)) m_rulesType = rulesType;
			if (target.length() != 0)
				m_target = target;
		}
	}

	// sets the repository conection for the bean
	void setRepConnection(OracleConnection conn) 
	{
		// A null connection is ignored, so an earlier connection is never cleared by this setter.
		if (conn != null) m_repConn = conn;
	}

	// gets the repository conection for the bean
	public OracleConnection getRulesBeanRepConnection() 
	{
		return m_repConn;
	}

	// sets the console path for the bean
	void setConsolePath(String path) 
	{
		if (path != null) 
		{
			// Paths are trimmed before storing; null keeps the previous value.
			String new_path = SearchConfigUtil.trimReqParam(path);
			if (!new_path.equals(m_consolePath)) m_consolePath = new_path;
		}
	}

	// sets the context path for the bean
	void setContextPath(String path) 
	{
		if (path != null) 
		{
			String new_path = SearchConfigUtil.trimReqParam(path);
			if (!new_path.equals(m_contextPath)) m_contextPath = new_path;
		}
	}

	// get the console path for the bean
	public String getConsolePath() 
	{
		return m_consolePath;
	}

	// get the context path for the bean
	public String getContextPath() 
	{
		return m_contextPath;
	}

	// check for null, and for the same locale
	// only set if not null and different from the old value
	void setBeanLocale(Locale locale) 
	{
		// A null or unchanged locale keeps the current one, yet the bundle is reloaded in either
		// case.
		if (locale != null && !locale.equals(m_locale)) m_locale = locale;

		setBeanResourceBundle(m_locale);	
	}

	Locale getBeanLocale() 
	{
		return m_locale;
	}		

	// sets the locale and resource bundle for the bean
	private void setBeanResourceBundle(Locale locale) 
	{	
		if(locale != null)
		{
			// ResourceBundle.getBundle falls back to the base bundle when no bundle matches the
			// locale.
			m_rb = ResourceBundle.getBundle((RulesBean.rulesMsgClass==null?(RulesBean.rulesMsgClass=loadClass("oracle.sysman.db.rsc.rprt.RulesMsg")):RulesBean.rulesMsgClass).getName(), locale);
		}	
	}

	// gets the resource bundle for the bean
	ResourceBundle getBeanResourceBundle() 
	{
		return m_rb;	
	}

	// returns the URL for the form action of the rules page
	public String getRulesFormDestination() 
	{
		// The form posts back to the rules page with the current type and target, so they survive
		// a round trip.
		HashMap queryStringParameters = new HashMap();
		queryStringParameters.put(RULES_TYPE_NAME, m_rulesType);
		queryStringParameters.put(TARGET, m_target);	

		// return URL
		return(URLUtil.getURL(m_consolePath + RULE_ROOT, queryStringParameters));
	}

	// sets the name of the current page
	public void setPageName(String pageName)
	{
		if (pageName != null) m_pageName = pageName;
	}	

	// gets the name of the current page
	public String getPageName()
	{
		return m_pageName;
	}

	// sets the rules ui data source for the bean
	void setRulesUIDataSource(Hashtable params) 
	{
		// The data source is only built when type and target are set; otherwise any earlier data
		// source stays in place.
		if (m_rulesType != null && m_target != null)
			m_rulesUIDataSource = new RulesUIDataSource(new RulesDataSource(this, params));	
	}

	// get the rules ui data source for the bean
	public RulesUIDataSource getRulesTable() 
	{
		return m_rulesUIDataSource;	
	}

	// validate query param as a string and trim leading/trailing whitespaces
	// then set it
	void setRulesType(String rulesType)
	{
		if (rulesType != null)
		{
			rulesType = SearchConfigUtil.trimReqParam(rulesType); 
			// The trimmed value is kept, so a parameter with surrounding spaces compares equal to
			// the stored one.
			if (!rulesType.equals(m_rulesType)) m_rulesType = rulesType;
		}
	}	

	// gets the rules type
	public String getRulesType() 
	{
		return m_rulesType;
	}	

	// validate query param as a string and trim leading/trailing whitespaces
	// then set it
	void setTarget(String target)
	{
		if (target != null)
		{
			target = SearchConfigUtil.trimReqParam(target); 
			if (!target.equals(m_target)) m_target = target;
		}
	}	

	// gets the target
	public String getTarget() 
	{
		return m_target;
	}


	// sets the target type
	void setTargetType(String targetType)
	{
		// Not trimmed, unlike target and rules type.
		if (targetType != null) m_targetType = targetType; 
	}	

	// gets the target type
	public String getTargetType() 
	{
		return m_targetType;
	}	 



	// gets the formatted date with timezone to be displayed as timestamp on the page
	public String getPageTimeStamp() 
	{
		return SearchConfigUtil.getFormattedDateWithTZ(m_locale, SearchConfigUtil.getCurrentDateObject());
	}

	// return URL for the last collected link
	public String getLastCollectedDestination() 
	{
		// set up the query string
		HashMap queryStringParameters = new HashMap();
		// Links to the database report with reportType dbNInstanceInfo for the same target and
		// type.
		queryStringParameters.put(TARGET, m_target);
		queryStringParameters.put(TYPE, m_targetType);
		queryStringParameters.put("reportType", "dbNInstanceInfo");
		return URLUtil.getURL(m_consolePath + "/database/reports/reports", queryStringParameters);
	}

	// whether the last collected configuration data is shown
	public boolean getShowLastConfigData() 
	{
		return m_showLastConfigData;
	}

	public void setShowLastConfigData(boolean showLastConfigData) 
	{
		m_showLastConfigData = showLastConfigData;
	}
	static Class rulesMsgClass;
	static Class loadClass(String className) {
	    try {
	      return Class.forName(className);
	    } catch (ClassNotFoundException e) {
	      throw new NoClassDefFoundError(e.getMessage());
	    }
    }
}
