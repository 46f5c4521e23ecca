/*
 * Labels and links the slices of a wait-details pie whose data entries are service/module/action
 * ASH records. Both getKeyDisplayValue and getUrlForKey cast the parent bean to Overview and
 * resolve the service name through its connection. Labels show the bundle's UNNAMED text for blank
 * parts, while links lead to the action details page for the slice.
 */
package oracle.sysman.emo.perf.bean.cnsmr;

import java.util.ResourceBundle;

import oracle.sysman.db.adm.LinkingUtil;
import oracle.sysman.emo.adm.DBMonitoringObject;
import oracle.sysman.emo.perf.bean.wait.WaitDetailsPie;
import oracle.sysman.emo.perf.metric.ash.AshSMAClassData;
import oracle.sysman.emo.util.ValueResolver;

public class TopSMAPie extends WaitDetailsPie
{
	/**
	 * Cached by the first getResourceBundle call, so it keeps the locale the parent had at that
	 * time.
	 */
	private ResourceBundle m_resBundle = null;

	public TopSMAPie(DBMonitoringObject parent)
	{
		super(parent);
	}
	
	/**
	 * Builds "action (module) (service)"; for example, with an empty module the result is "act1
	 * (UNNAMED text) (svc)", where the middle part is the bundle's UNNAMED string.
	 */
	protected String getKeyDisplayValue(int i)
	{
		Overview parent = (Overview)m_parentBean;
		AshSMAClassData data = (AshSMAClassData)m_pieData[i];
		String serviceName = 
			ValueResolver.getServiceName(data.getService(), parent.getConnection());
		String moduleName = data.getModule();
		String actionName = data.getAction();
		
		if ((serviceName == null) || serviceName.trim().equals(""))
			serviceName = getResourceBundle().getString("UNNAMED");

		if ((moduleName == null) || moduleName.trim().equals(""))
			moduleName = getResourceBundle().getString("UNNAMED");

		if ((actionName == null) || actionName.trim().equals(""))
			actionName = getResourceBundle().getString("UNNAMED");
		
		return actionName + " (" + moduleName + ") (" + serviceName + ")";
	}
	
	protected String getUrlForKey(int i)
	{
		Overview parent = (Overview)m_parentBean;
		AshSMAClassData data = (AshSMAClassData)m_pieData[i];
		String serviceName = 
			ValueResolver.getServiceName(data.getService(), parent.getConnection());
		String moduleName = data.getModule();
		String actionName = data.getAction();
		
		// Only a null part suppresses the link; empty names still produce a URL, even though the
		// label shows them as UNNAMED.
		if ((serviceName != null) && (moduleName != null) && (actionName != null))
			return getSMADetailsURL(serviceName, moduleName, actionName);
		else
			return null;
	}	
	
	protected String getSMADetailsURL(String serviceName, String moduleName, String actionName)
	{
		Overview parent = (Overview)m_parentBean;
		String contextPath     = parent.getContextPath();
		String action          = "doLoad";
		String targetName      = parent.getTargetName();
		String targetType      = parent.getTargetType();
		String refreshChoice   = parent.getRefreshChoice();

		return LinkingUtil.getSMADetailsURL(contextPath, action, targetName, targetType, serviceName,
			moduleName, actionName, refreshChoice);
	}
	
	/**
	 * Loaded on first use with the parent bean's locale and reused for every later label.
	 */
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
