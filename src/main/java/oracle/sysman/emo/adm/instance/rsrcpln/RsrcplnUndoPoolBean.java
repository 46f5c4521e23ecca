package oracle.sysman.emo.adm.instance.rsrcpln;

import java.util.Vector;

import oracle.sysman.emSDK.admObj.AdminObject;
import oracle.sysman.util.jdbc.EMConnection;

/**
 * The Rsrcpln page UI bean, which implements functionality to allow the
 * user to manage a resource plan's Undo Pool directives.
 *
 */

public class RsrcplnUndoPoolBean extends AdminObject
{

	/** The Admin Framework connection transmission object */
	private EMConnection m_emConnection	 = null;

	/** The default agent destination */
	private String m_destination			 = null;

	/** Contains all Undo Pool Administration directives' values */
	private RsrcplnUndoPoolDataSource m_undoPoolDataSource = null;

	private RsrcplnUndoPoolUIDataSource m_undoPoolUIDataSource = null;
	
	/** The parent RsrcplnPlanBean associated with this page*/
	private RsrcplnPlanBean m_planBean = null;

	/** Constructor */
	public RsrcplnUndoPoolBean()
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
	 * Built lazily on first use, then only rebound to the current selected groups, so the existing
	 * data source and its sort state are kept.
	 */
	public RsrcplnUndoPoolUIDataSource getUndoPoolTable()
	{
		if(m_undoPoolUIDataSource == null)
		{
			m_undoPoolDataSource = new RsrcplnUndoPoolDataSource(getSelGroups(), this);
			m_undoPoolUIDataSource = new RsrcplnUndoPoolUIDataSource(m_undoPoolDataSource);
		}
		else
		{
			m_undoPoolDataSource.setDirectives(getSelGroups());
		}

		return m_undoPoolUIDataSource;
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
			m_planBean.setUndoPoolBean(this);
		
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
