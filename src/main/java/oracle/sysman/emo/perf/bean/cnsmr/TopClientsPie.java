/*
 * Labels and links the slices of a pie chart built from ASH client data held in m_pieData. Each
 * slice shows its client ID, with blank IDs shown as the localized UNNAMED text. Each slice with a
 * non-empty ID links to the client details page, built from the parent bean's target and refresh
 * settings.
 */
package oracle.sysman.emo.perf.bean.cnsmr;

import java.util.ResourceBundle;

import oracle.sysman.db.adm.LinkingUtil;
import oracle.sysman.emo.adm.DBMonitoringObject;
import oracle.sysman.emo.perf.bean.wait.WaitDetailsPie;
import oracle.sysman.emo.perf.metric.ash.AshClientClassData;

public class TopClientsPie extends WaitDetailsPie
{
	/**
	 * Loaded on the first getResourceBundle call and then reused, so the parent bean's locale at
	 * that first call holds for this object.
	 */
	private ResourceBundle m_resBundle = null;
	
	public TopClientsPie(DBMonitoringObject dbMon)
	{
		super(dbMon);
	}
	
	protected String getKeyDisplayValue(int i)
	{
		String text = ((AshClientClassData)m_pieData[i]).getClientID();
		
		// Whitespace-only IDs count as unnamed too, because of trim().
		if (text == null || text.trim().equals(""))
		{
			text = getResourceBundle().getString("UNNAMED"); //$NON-NLS-1$
		}
		
		return text;
	}
	
	protected String getUrlForKey(int i)
	{
		AshClientClassData ashData = (AshClientClassData)m_pieData[i];
		
		String url = null;
		String clientID = ashData.getClientID();
		
		// Null or empty IDs get no link, so the method returns null.
		if (clientID != null && !clientID.equals(""))
		{
			url = getClientDetailsURL(clientID);
		}
		
		return url;
	}
	
	
	/**
	 * Get Client Details link for given clientID
	 * 
	 * @return LinkingUtil.getClientDetailsURL
	 */
	protected String getClientDetailsURL(String clientId)
	{
		// m_parentBean must be an Overview, or this cast throws ClassCastException.
		Overview bean = (Overview)m_parentBean;
		return LinkingUtil.getClientDetailsURL(bean.getContextPath(),
				"doLoad", bean.getTargetName(), //$NON-NLS-1$
				bean.getTargetType(), clientId, bean.getRefreshChoice());
	}
	
	/**
	 * Returns the resource bundle
	 * 
	 * @return resource bundle
	 */
	protected ResourceBundle getResourceBundle() 
	{
		if (m_resBundle == null)
		{
			m_resBundle = ResourceBundle.getBundle(
					(sm_resources_topConsumersMsg == null ? (sm_resources_topConsumersMsg = lookupClass("oracle.sysman.db.rsc.inst.TopConsumersMsg")) : sm_resources_topConsumersMsg).getName()
					, m_parentBean.getLocale());
		}

		return m_resBundle;
	}
	
	static Class sm_resources_topConsumersMsg;
	
    /**
     * Turns a missing class into NoClassDefFoundError, so the caller need not handle a checked
     * exception.
     */
    static Class lookupClass(String s)
    {
        try
        {
            return Class.forName(s);
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
