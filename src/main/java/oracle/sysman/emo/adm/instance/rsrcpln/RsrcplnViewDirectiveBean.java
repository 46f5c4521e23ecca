package oracle.sysman.emo.adm.instance.rsrcpln;

import java.util.Enumeration;
import java.util.Vector;

import oracle.sysman.emSDK.admObj.AdminObject;
import oracle.sysman.util.jdbc.EMConnection;

/**
 * This bean is used to populate the View Plan Directive 
 * page for resource plan administration.
 */
public class RsrcplnViewDirectiveBean extends AdminObject 
{
      
    /**
     * The EMConnection to the target database.
     */
    private EMConnection m_emConnection = null;
    /**
     * The destination on the page (seen in the Form value).
     */
    private String m_destination = null;
    
    private RsrcplnViewDirectiveDataSource m_viewDirectiveDataSource = null;
    private RsrcplnViewDirectiveUIDataSource m_viewDirectiveUIDataSource  = null;
    
    private RsrcplnPlanBean m_planBean = null;
      
    /**
     * Class constructor.  
     */  
    public RsrcplnViewDirectiveBean() 
    {
    }

    /**
     * The EMConnection is used for making connections to the target 
     * database to retrieve the information to display.
     * @param p_emConnection The EMConnection to be used.
     */
    public void setEMConnection(EMConnection p_emConnection)
    {
        m_emConnection = p_emConnection;
    }
    
    /**
     * Get the destination on the page.
     * @return java.lang.String The destination seen in the Form value.
     */
    public String getDestination()
    {
        return m_destination;
    }
    
    /**
     * Set the destination on the page.
     * @param p_destination The destination seen in the Form value.
     */
    public void setDestination(String p_destination)
    {
        m_destination = p_destination;
    }
    
    
    /**
     * Unused.
     */
    public void setPageName(String unused)
    {
    }
    /**
     * Returns the directive information for a particular directive.
     */
    public RsrcplnDirectiveAttributes getDirective(int index)
    {
        // The index must be in range.
        return (RsrcplnDirectiveAttributes)getSelDirectives().get(index);
    }
    
    /**
     * Get the plan directives associated with this plan, if any.
     * @return A Vector of plan directives, if any.
     */
    public Vector getSelDirectives()
    {
        // Only entries whose getIsPlan is false are kept, in their original order; the result is a
        // new Vector, so the plan bean's list is never changed here. A null list from the plan
        // bean makes this throw.
        Vector dirs = m_planBean.getSelDirectives();
        
        // Return only true directives.  Don't want to return what the 
        // plan itself refers to.
        Vector tmpDirs = new Vector();
        Enumeration dirEnum = dirs.elements();
        while(dirEnum.hasMoreElements())
        {
            RsrcplnDirectiveAttributes dir = (RsrcplnDirectiveAttributes)dirEnum.nextElement();
            if (!(dir.getIsPlan()) )
            {
                tmpDirs.addElement(dir);
            }
        }
        return tmpDirs;
    }
    
    public RsrcplnViewDirectiveUIDataSource getViewDirectiveTable()
    {
        // The data sources are built on the first call rather than in the constructor because
        // m_planBean is set only later. Later calls reuse the same objects and just swap in a
        // fresh directive list.
        if (null == m_viewDirectiveUIDataSource)
        {
            // need to do this here, since m_planBean not set until later
            m_viewDirectiveDataSource = new RsrcplnViewDirectiveDataSource(getSelDirectives(), this);
            m_viewDirectiveUIDataSource = new RsrcplnViewDirectiveUIDataSource(m_viewDirectiveDataSource);
        }
        else
        {
            // update the members data source with the latest data.
            m_viewDirectiveDataSource.setDirectives( getSelDirectives() );
        }
        
        return m_viewDirectiveUIDataSource;
    }
    
    /**
     * Set the immediate parent bean and register this bean with it.
     * @param p_planBean - the plan bean.
     */
    public void setPlanBean(RsrcplnPlanBean p_planBean)
    {
        // Passing null clears the link without registering. Most other methods here then fail,
        // because they dereference m_planBean.
        m_planBean = p_planBean;
        
        if (null != m_planBean)
        {
            m_planBean.setViewDirectiveBean(this);
        }
        
    }
    
    public String getString(String p_key)
    {
        // This depends on m_planBean being set and its parent being a RsrcplnBean, otherwise the
        // cast fails.
        return getParentBean().getString(p_key);
    }
    
    /**
     * Get the parent bean.
     * @return RsrcplnBean - The parent bean (rsrcplnBean)
     */
    public RsrcplnBean getParentBean()
    {
        return (RsrcplnBean)m_planBean.getParentAdminObject();
    }

    /**
     * Get the pre 901 database version flag.
     * @return boolean - True if DB version is pre 901.
     */
    public boolean getDbVersionPre901()
    {
        return m_planBean.getDbVersionPre901();
    }

    /**
     * Get the pre 10g database version flag.
     * @return boolean - True if DB version is pre 10g.
     */
    public boolean getDbVersionPre10()
    {
        return m_planBean.getDbVersionPre10();
    }

}
