package oracle.sysman.emo.adm.instance.rsrcpln;

import java.util.Vector;

import oracle.sysman.emSDK.admObj.AdminObject;
import oracle.sysman.util.jdbc.EMConnection;

/**
 * The Rsrcpln page UI bean, which implements functionality to allow the
 * user to manage a resource plan's Session Pool directives.
 *
 *
 */

public class RsrcplnSessionPoolBean extends AdminObject
{

	/** The Admin Framework connection transmission object */
	private EMConnection m_emConnection	= null;
	
	/** The default agent destination */
	private String m_destination = null;

	/** Contains all Session Pool Administration directives' values */
	private RsrcplnSessionPoolDataSource m_sessionPoolDataSource = null;

	private RsrcplnSessionPoolUIDataSource m_sessionPoolUIDataSource = null;
	
	/** Contains the RsrcplnPlanBean associated with this page*/
	private RsrcplnPlanBean m_planBean = null;
	
	
	/** Constructor */
	public RsrcplnSessionPoolBean() 
	{
	}

	public void setEMConnection(EMConnection emConnection)
    {
        m_emConnection = emConnection;
    }


	public String getDestination()
	{
		return m_destination;
	}


	public void setDestination(String destination)
	{
		m_destination = destination;
	}


	public void setPageName(String pageName)
	{
	}


	public RsrcplnDirectiveAttributes getDirective(int index)
	{
		return (RsrcplnDirectiveAttributes)getSelDirectives().get(index);
	}


	/**
	 * Returns the checkbox names of the Session Pool table. The Session Pool
	 * table uses no checkboxes, so the vector is empty.
	 *
	 * @return Vector Vector of the checkbox names.
	 */
	public Vector getCheckboxNames()
	{
		return m_sessionPoolDataSource.getCheckboxNames();
	}


	/**
	 * Get the directives that belong to this Bean.
	 *
	 * @return Vector The directive attributes
	 */
	public Vector getSelDirectives()
	{
		return m_planBean.getSelDirectives();
	}


	/**
	 * Get the RsrcMgr Administration directives that belong to this Bean. The
	 * directives returned only belong to groups that have been selected for
	 * display using the page in question.
	 *
	 * @return Vector Vector containing the selected directives
	 */
	public Vector getSelGroups()
	{
		return m_planBean.getSelGroups();
	}


	/**
	 * The data sources are created once and reused afterwards. Later calls only rebind the rows to
	 * the current selected groups, so the sort state survives between requests.
	 */
	public RsrcplnSessionPoolUIDataSource getSessionPoolTable()
	{
		if(m_sessionPoolUIDataSource == null)
		{
			// The data source is built before the UI wrapper because the wrapper needs it in its
			// constructor.
			m_sessionPoolDataSource = new RsrcplnSessionPoolDataSource(getSelGroups(), this);
			m_sessionPoolUIDataSource = new RsrcplnSessionPoolUIDataSource(m_sessionPoolDataSource);		  
		}
		else
		{
			m_sessionPoolDataSource.setDirectives(getSelGroups());
		}

		return m_sessionPoolUIDataSource;
	}	


	/**
	 * Set the RsrcplnPlanBean associated with this bean.
	 * 
	 * @param planBean
	 */
	public void setPlanBean(RsrcplnPlanBean planBean)
	{
		m_planBean = planBean;
		if (null != m_planBean)
			m_planBean.setSessionPoolBean(this);
	}
	

	/**
	 * Find a UI property by looking it up in the parent bean.
	 * 
	 * @param key
	 * @return value for key or null
	 */
	public String getString(String key)
	{
		return getParentBean().getString(key);
	}
    
    
    /**
     * Get the parent RsrcplnBean
     * 
     * @return the RsrcplnBean
     */
    public RsrcplnBean getParentBean()
    {
        return (RsrcplnBean) m_planBean.getParentAdminObject();
    }

}
