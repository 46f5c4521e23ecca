package oracle.sysman.emo.adm.instance.rsrcpln;

import java.util.Vector;

import oracle.sysman.emSDK.admObj.AdminObject;
import oracle.sysman.util.jdbc.EMConnection;

/**
 * Holds the parallelism directives for one plan and builds its table on demand.
 */
public class RsrcplnParallelismBean extends AdminObject
{
    private EMConnection m_emConnection = null;
    private String m_destination = null;

    // the table data source:
	private RsrcplnParallelismDataSource m_parallelismDataSource = null;
	private RsrcplnParallelismUIDataSource m_parallelismUIDataSource = null;

	// the plan that we're a part of (parent of this object):
	private RsrcplnPlanBean m_planBean = null;


	public RsrcplnParallelismBean()
	{
	}


    /** Set up this management object's connection
     */
    public void setEMConnection(EMConnection conn)
    {
        m_emConnection = conn;
    }


    /* save and return the destination
     */
    public String getDestination ()
    {
        return this.m_destination;
    }
    public void setDestination (String dest)
    {
        m_destination = dest;
        return;
    }

    /**
     * The page name is not used.
     */
    public void setPageName(String v)
    {
    }


	public RsrcplnDirectiveAttributes getDirective(int index)
	{
		return (RsrcplnDirectiveAttributes)getSelDirectives().get(index);
	}


	public Vector getSelDirectives()
	{
		return m_planBean.getSelDirectives();
	}


	public Vector getSelGroups()
	{
		return m_planBean.getSelGroups();
	}


	public RsrcplnParallelismUIDataSource getParallelismTable()
	{
		// The table objects are built once and reused; later calls only rebind the rows.
		if (m_parallelismUIDataSource == null)
		{
			m_parallelismDataSource = new RsrcplnParallelismDataSource(getSelGroups(), this);
			m_parallelismUIDataSource = new RsrcplnParallelismUIDataSource(m_parallelismDataSource);
		}
		else	// regenerate in case data has changed
		{
			// The rows are reloaded because the plan's selected groups may have changed since the
			// last call.
			m_parallelismDataSource.setDirectives(getSelGroups());
		}

		return m_parallelismUIDataSource;
	}


	public void setPlanBean(RsrcplnPlanBean planBean)
	{
		m_planBean = planBean;
		if (null != m_planBean)
		{
			// map the opposite association:
			m_planBean.setParallelismBean(this);
		}

		return;
	}

	/*
	 * returns the String of the given property found
	 * in the resource bundle:
	 */
	public String getString(String property)
	{
		// Strings come from the plan's parent, so a plan must be set before any column name is
		// asked for.
		return (getParentBean()).getString(property);
	}
  

	/**
	 * Return this bean's parent object:
	 */
	public RsrcplnBean getParentBean()
	{
		return (RsrcplnBean)(m_planBean.getParentAdminObject());
	}


}
