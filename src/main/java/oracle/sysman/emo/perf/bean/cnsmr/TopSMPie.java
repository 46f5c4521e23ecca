/*
 * Labels and links pie slices whose data entries are service/module ASH records, casting the
 * parent bean to Overview for its connection, target and refresh settings. Labels read "module
 * (service)", with blank parts shown as the bundle's UNNAMED text. Links open the module details
 * page with the history flag set to "1".
 */
package oracle.sysman.emo.perf.bean.cnsmr;

import java.util.ResourceBundle;

import oracle.sysman.db.adm.LinkingUtil;
import oracle.sysman.emo.adm.DBMonitoringObject;
import oracle.sysman.emo.perf.bean.wait.WaitDetailsPie;
import oracle.sysman.emo.perf.metric.ash.AshSMClassData;
import oracle.sysman.emo.util.ValueResolver;

public class TopSMPie extends WaitDetailsPie
{
	/**
	 * Loaded lazily once per instance, using the parent's locale at that time.
	 */
	private ResourceBundle m_resBundle = null;

	public TopSMPie(DBMonitoringObject parent)
	{
		super(parent);
	}
	
	/**
	 * The service name is resolved through the parent's connection before the blank check, so an
	 * unresolved or empty name shows as UNNAMED.
	 */
	protected String getKeyDisplayValue(int i)
	{
		Overview parent = (Overview)m_parentBean;
		AshSMClassData data = (AshSMClassData)m_pieData[i];
		String serviceName = 
			ValueResolver.getServiceName(data.getService(), parent.getConnection());
		String moduleName = data.getModule();
				
		if ((serviceName == null) || serviceName.trim().equals(""))
			serviceName = getResourceBundle().getString("UNNAMED");

		if ((moduleName == null) || moduleName.trim().equals(""))
			moduleName = getResourceBundle().getString("UNNAMED");
		
		return moduleName + " (" + serviceName + ")";
	}
	
	protected String getUrlForKey(int i)
	{
		Overview parent = (Overview)m_parentBean;
		AshSMClassData data = (AshSMClassData)m_pieData[i];
		String serviceName = 
			ValueResolver.getServiceName(data.getService(), parent.getConnection());
		String moduleName = data.getModule();
		
		// A null service or module yields no link, while empty strings still produce one.
		if ((serviceName != null) && (moduleName != null))
			return getSMDetailsURL(serviceName, moduleName);
		else
			return null;
	}	
	
	protected String getSMDetailsURL(String serviceName, String moduleName)
	{
		Overview parent = (Overview)m_parentBean;
		String contextPath     = parent.getContextPath();
		String action          = "doLoad";
		String targetName      = parent.getTargetName();
		String targetType      = parent.getTargetType();
		String refreshChoice   = parent.getRefreshChoice();
		String historyDisabled = "1";

		return LinkingUtil.getSMDetailsURL(contextPath, action, targetName, targetType, serviceName,
			moduleName, historyDisabled, refreshChoice);
	}
	
	protected ResourceBundle getResourceBundle()
	{
		if (m_resBundle == null)
			m_resBundle = ResourceBundle.getBundle(
				classForName("oracle.sysman.db.rsc.inst.TopConsumersMsg").getName(), 
					m_parentBean.getLocale());
		
		return m_resBundle;
	}
	
	static Class classForName(String className)
	{
		try { return Class.forName(className); }
		catch (ClassNotFoundException e)
		{ throw new NoClassDefFoundError(e.getMessage()); }
	}
}
