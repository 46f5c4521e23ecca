/*
 * Holds display values for the listener home page: the TNS ping status, time and severity icon,
 * and the established and refused connection counts, each paired with a destination string. The
 * paired setters fill these values and the getters read them back. The registered-database data
 * object is created on its first request.
 */
package oracle.sysman.emo.net.config.listener;

/**
 *  This class is being used for storing data for
 *  the listener home page
 */
public class ListenerHomePage 
{
	private String m_estConns;
	private String m_estConnsDest;
	private String m_refConns;
	private String m_refConnsDest;
	
	private String m_tnsPing;
	private String m_tnsPingDest;
	private String m_tnsPingSevIcon;
    private RegisteredDBUI m_registeredDBUI;

	public ListenerHomePage()
	{
	}

	public void setTnsPing(String status, String time, String icon)
	{
		// Each call replaces all three ping values together.
		m_tnsPing = status;
		m_tnsPingDest = time;
		m_tnsPingSevIcon = icon;
	}

	public String getTnsPing()
	{
		return m_tnsPing;
	}

	public String getTnsPingDest()
	{
		return m_tnsPingDest;
	}

	public String getTnsPingSevIcon()
	{
		return m_tnsPingSevIcon;
	}

	public void setRefConns(String refConns, String action)
	{
		m_refConns = refConns;
		m_refConnsDest= action;
	}

	public String getRefConns()
	{
		return m_refConns;
	}

	public String getRefConnsDest()
	{
		return m_refConnsDest;
	}

	public void setEstConns(String estConns, String action)
	{
		m_estConns = estConns;
		m_estConnsDest= action;
	}

	public String getEstConns()
	{
		return m_estConns;
	}

	public String getEstConnsDest()
	{
		return m_estConnsDest;
	}
	
	public RegisteredDBUI getRegisteredDBUI()
	{
		// Created on the first call and reused on every later call.
		if(m_registeredDBUI == null)
		{
			m_registeredDBUI = new RegisteredDBUI();
		}

		return m_registeredDBUI;
	}
    
}
