package oracle.sysman.emo.net.config.listener;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emSDK.admObj.ComponentAttributes;
import oracle.sysman.emo.net.config.NetObjectInitializer;

import org.apache.log4j.Category;

public class DBServices extends StaticServices implements NetObjectInitializer
{
    private static final Category s_log = Category.getInstance( "emo.net" );
    
    /**
     * The holder of the UIDataSource for the Database Services page.
     */
    private DBServicesUI m_dbServicesUIDS = null;
    
    
    /**
     * Gives both the current and the original listener beans a StaticServicesAttributes, so the
     * attribute getters below do not return null after this call.
     */
    protected void setCurrentAndOriginal()
    {
        if ( s_log.isDebugEnabled() ) s_log.debug( "In DBServices: setCurrentAndOriginal" );

        ListenerAdminObject listenerObject = (ListenerAdminObject)getParentAdminObject();
        ListenerBean listenerBean = (ListenerBean) listenerObject.getCurrentAttributes();

        if(listenerBean.m_dbServices == null)
            listenerBean.m_dbServices = new StaticServicesAttributes();
            
        if ( s_log.isDebugEnabled() ) s_log.debug( "Curr m_dbServices=" + listenerBean.m_dbServices );

        listenerBean = (ListenerBean) listenerObject.getOriginalAttributes();

        if(listenerBean.m_dbServices == null)
            listenerBean.m_dbServices = new StaticServicesAttributes();
            
        if ( s_log.isDebugEnabled() ) s_log.debug( "Orig m_dbServices=" + listenerBean.m_dbServices );
    }
    
    
    /**
     * Overridden from NetObject
     */
     public ComponentAttributes getCurrentAttributes()
     {
        if ( s_log.isDebugEnabled() ) s_log.debug( "In DBServices: getCurrentAttributes" );
        
        ListenerAdminObject listenerObject = (ListenerAdminObject)getParentAdminObject();
        ListenerBean listenerBean = (ListenerBean) listenerObject.getCurrentAttributes();

        // Returns the bean's own object, so callers change the listener's current state directly.
        return listenerBean.m_dbServices;
     }
          
     public ComponentAttributes getOriginalAttributes()
     {
        ListenerAdminObject listenerObject = (ListenerAdminObject)getParentAdminObject();
        ListenerBean listenerBean = (ListenerBean) listenerObject.getOriginalAttributes();

        return listenerBean.m_dbServices;
     }

     public void setCurrentAttributes( ComponentAttributes i_componentAttributes )
     {
        ListenerAdminObject listenerObject = (ListenerAdminObject)getParentAdminObject();
        ListenerBean listenerBean = (ListenerBean) listenerObject.getCurrentAttributes();

        listenerBean.m_dbServices = (StaticServicesAttributes)i_componentAttributes;
     }
     
     public void setOriginalAttributes( ComponentAttributes i_componentAttributes )
     {
        if ( s_log.isDebugEnabled() ) s_log.debug( "In DBServices: setOriginalAttributes" );

        ListenerAdminObject listenerObject = (ListenerAdminObject)getParentAdminObject();
        ListenerBean listenerBean = (ListenerBean) listenerObject.getOriginalAttributes();

        listenerBean.m_dbServices = (StaticServicesAttributes)i_componentAttributes;
     }

    
    /**
     * Returns the UIDataSource for this object.
     */
    public DBServicesUI getDBServicesUI()
    {
        // Built once on first use. After that, the overrides below keep it in step with the
        // service list.
        if(m_dbServicesUIDS == null)
        {
            m_dbServicesUIDS = new DBServicesUI(this);
            m_dbServicesUIDS.populate();
        }
        return m_dbServicesUIDS;
    }
    
    public int getSelectedIndex()
    {
        return getDBServicesUI().getSelectedIndex();
    }
    
    public void setSelectedIndex(int i_selectedIndex)
    {
        getDBServicesUI().setSelectedIndex(i_selectedIndex);
    }
    
    /**
     * Overridden from NetObject
     */
    public NetObjectInitializer getInitializer()
    {
        return this;
    }
    
    /**
     * Overridden from NetObjectInitializer
     */
    public void initialize(Attributes i_attrs)
        throws AdminObjectException
    {
        if ( s_log.isDebugEnabled() ) s_log.debug( "In DBServices: initialize" );

        ListenerBean lBean = (ListenerBean)i_attrs;
        // Requires m_dbServices on the bean to be non-null, as setCurrentAndOriginal
        // guarantees.
        lBean.m_dbServices.m_staticServiceList = lBean.getDBServices();
    }
    
     public StaticService  getNewService()
     {
        StaticServiceAttributes attrs = new StaticServiceAttributes();
        attrs.init(true);
        
        StaticService db = getStaticServiceObject(attrs);
        
        // The index becomes the slot after the last service, for example 3 with three services.
        // The service is not added to the list here.
        m_objectIndex = getServicesCount();
        return db;
     }
     
     
    public void saveCurrentService()
    {
        // The superclass saves first, so populate reads the updated list.
        super.saveCurrentService();
        //reflect changes to ui;
        if(m_dbServicesUIDS != null)
            m_dbServicesUIDS.populate();
    }
    
    public void removeServiceAt(int i_objectIndex)
    {
        super.removeServiceAt(i_objectIndex);
        //reflect changes to UI
        if(m_dbServicesUIDS != null)
            m_dbServicesUIDS.removeItemAt(i_objectIndex);
    }    
    
    public void removeAllElements()
    {
        super.removeAllElements();
        // reflect changes in UIDataSource
        if(m_dbServicesUIDS != null)
            m_dbServicesUIDS.removeAllElements();
    }
    
}
