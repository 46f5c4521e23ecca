package oracle.sysman.emo.adm.instance.rsrcpln;

import java.util.Vector;

import oracle.sysman.emSDK.admObj.AdminObject;
import oracle.sysman.util.jdbc.EMConnection;

/**
 * Resource Plan Group Switching Bean - Handles all client communication for the Resource Group Switching form.
 */
public class RsrcplnGroupSwitchingBean extends AdminObject
{
	
	// EMConnection object.
	private EMConnection m_emConnection = null;
	
	// The destination of the services.
	private String m_destination = null;
	
	private RsrcplnGroupSwitchingDataSource m_groupSwitchingDataSource = null;
	private RsrcplnGroupSwitchingUIDataSource m_groupSwitchingUIDataSource = null;
	
	// A global reference to the RsrcplnPlanBean. This is
	// optionally set to get access to parent specific values.
	private RsrcplnPlanBean m_planBean = null;
	// A global reference to the parent RsrcplnBean.
	private RsrcplnBean m_parentBean = null;

	// Constructor
	public RsrcplnGroupSwitchingBean()
	{
	}
	
	/**
	 * Sets the EM connection object used by this bean.
	 * 
	 * @param emConnection The EM Connection.
	 */	
	public void setEMConnection(EMConnection emConnection)
	{
		m_emConnection = emConnection;
	}
	
	/**
	 * Gets the destination of the services.
	 * 
	 * @return The destination as a <code>String</code>.
	 */	
	public String getDestination()
	{
		return m_destination;
	}
	
	/**
	 * Sets the destination of the services.
	 * 
	 * @param destination The destination as a <code>String</code>.
	 */	
	public void setDestination(String destination)
	{
		m_destination = destination;
	}
	
	/**
	 * Sets the page name. The value is ignored by this bean.
	 * @param name A <code>String</code> representing the page name.
	 */
	public void setPageName(String name)
	{
		// Ignored.
	}
	
	public Vector getAvailGroupNames()
	{
		return m_planBean.getAvailGroupNames();
	}
	
	public RsrcplnDirectiveAttributes getDirective(int i)
	{
		return (RsrcplnDirectiveAttributes)getSelDirectives().get(i);
	}

	/**
	 * This method returns the checkbox names held by the group switching data source.
	 * 
	 * @return A vector containing the checkbox names.
	 */
	public Vector getCheckboxNames()
	{
		// Fails if no switching table has been built yet.
		return m_groupSwitchingDataSource.getCheckboxNames();
	}
	
	public Vector getSelDirectives()
	{
		return m_planBean.getSelDirectives();
	}
	
	public Vector getSelGroups()
	{
		return m_planBean.getSelGroups();
	}
	
	/**
	 * This method returns a <code>RsrcplnGroupSwitchingUIDataSource</code> object for
	 * the Group Switching SimpleTable page component. This UIDataSource is 
	 * functionally the same, except that it does not set the ViewOnly flag. It presents the data
	 * in an editable format that is better for selecting options or values.
	 * 
	 * @return A <code>RsrcplnGroupSwitchingUIDataSource</code> object with the Table definition.
	 */	
	public RsrcplnGroupSwitchingUIDataSource getGroupSwitchingTable()
	{
		return getGroupSwitchingTable(false);
	}

	/**
	 * This method returns a <code>RsrcplnGroupSwitchingUIDataSource</code> object for
	 * the Group Switching SimpleTable page component. This UIDataSource is 
	 * functionally the same, except that it sets the ViewOnly flag to true. It presents the data
	 * in a non-editable format that is better for viewing the results.
	 * 
	 * @return A <code>RsrcplnGroupSwitchingUIDataSource</code> object with the Table definition.
	 */	
	public RsrcplnGroupSwitchingUIDataSource getGroupSwitchingViewTable()
	{
		return getGroupSwitchingTable(true);
	}

	public RsrcplnGroupSwitchingUIDataSource getGroupSwitchingTable(boolean viewOnly)
	{
		// The data source is made once and reused; later calls refresh its rows, choices and
		// read-only flag.
		if (m_groupSwitchingDataSource == null)
		{
			m_groupSwitchingDataSource = new RsrcplnGroupSwitchingDataSource(getSelGroups(), this);
			m_groupSwitchingDataSource.setAvailGroups(getAvailGroupNames());
			m_groupSwitchingDataSource.setViewOnly(viewOnly);
			m_groupSwitchingUIDataSource = new RsrcplnGroupSwitchingUIDataSource(m_groupSwitchingDataSource);
		}
		else
		{
			m_groupSwitchingDataSource.setDirectives(getSelGroups());
			m_groupSwitchingDataSource.setViewOnly(viewOnly);
			m_groupSwitchingDataSource.setAvailGroups(getAvailGroupNames());
		}
		
		return m_groupSwitchingUIDataSource;
	}
	
	/**
	 * This method sets the optional Plan Bean that contains the selected Group Directives.
	 * 
	 * @param planBean A <code>RsrcplnPlanBean</code> with the selected Plan.
	 */	
	public void setPlanBean(RsrcplnPlanBean planBean)
	{
		this.m_planBean = planBean;
		// Registers this bean back with the plan bean so the plan bean can reach it.
		if (null != this.m_planBean)
			this.m_planBean.setGroupSwitchingBean(this);
	}

	/**
	 * This method sets the optional parent bean.
	 * 
	 * @param parentBean A <code>RsrcplnBean</code> with the selected parent bean.
	 */	
	public void setParentBean(RsrcplnBean parentBean)
	{
		m_parentBean = parentBean;
	}

	/**
	 * This method returns a resource bundled string with the specified key.
	 * 
	 * @param key The resource key of the specified string.
	 * 
	 * @return The requested string.
	 */	
	public String getString(String key)
	{
		// This goes through the plan bean's parent admin object rather than m_parentBean, so it
		// needs the plan bean to be set.
		return getParentBean().getString(key);
	}

	public RsrcplnBean getParentBean()
	{
		return (RsrcplnBean)m_planBean.getParentAdminObject();
	}
	
	public boolean getDbVersionPre10()
	{
		boolean dbVersionPre10 = false;
		// Gives false when no parent bean has been set.
		if (null != m_parentBean)
		{
			dbVersionPre10 = m_parentBean.getDbVersionPre10();
		}
		return dbVersionPre10;
	}
}
