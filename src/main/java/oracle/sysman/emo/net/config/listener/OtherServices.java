/*
 * Keeps the listener's other services on the current and original ListenerBean of the parent
 * ListenerAdminObject rather than in fields of its own. Every get and set of attributes therefore
 * reads or replaces that bean's m_otherServices. It also owns a one-column table of program names,
 * built on first request. After a service is saved, removed, or all are removed, it updates that
 * table so its rows stay in step with the service list. Acting as its own initializer, initialize
 * copies the bean's other services into the service list.
 */
package oracle.sysman.emo.net.config.listener;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emSDK.admObj.ComponentAttributes;
import oracle.sysman.emo.net.config.NetObjectInitializer;

import org.apache.log4j.Category;

public class OtherServices extends StaticServices implements NetObjectInitializer
{
    private static final Category s_log = Category.getInstance( "emo.net" );
    
    /**
     * The holder of the UIDataSource for the Other Services page.
     */
    private OtherServicesUI m_otherServicesUIDS = null;
    
    
    /**
     * Gives both the current and the original bean an empty StaticServicesAttributes where none is
     * set, so the attribute getters below hand back a non-null object.
     */
    protected void setCurrentAndOriginal()
    {
        if ( s_log.isDebugEnabled() ) s_log.debug( "In OtherServicesCurrent: setCurrentAndOriginal" );

        ListenerAdminObject listenerObject = (ListenerAdminObject)getParentAdminObject();
        ListenerBean listenerBean = (ListenerBean) listenerObject.getCurrentAttributes();

        if(listenerBean.m_otherServices == null)
            listenerBean.m_otherServices = new StaticServicesAttributes();
            
        if ( s_log.isDebugEnabled() ) s_log.debug( "Curr m_otherServices=" + listenerBean.m_otherServices );

        // The same local variable is reused for the original bean, and the null check below
        // repeats the one above for it.
        listenerBean = (ListenerBean) listenerObject.getOriginalAttributes();

        if(listenerBean.m_otherServices == null)
            listenerBean.m_otherServices = new StaticServicesAttributes();
            
        if ( s_log.isDebugEnabled() ) s_log.debug( "Orig m_otherServices=" + listenerBean.m_otherServices );
    }
    
    
    /**
     * Overridden from NetObject
     */
     public ComponentAttributes getCurrentAttributes()
     {
        if ( s_log.isDebugEnabled() ) s_log.debug( "In OtherServicesCurrent: getCurrentAttributes" );
        
        ListenerAdminObject listenerObject = (ListenerAdminObject)getParentAdminObject();
        ListenerBean listenerBean = (ListenerBean) listenerObject.getCurrentAttributes();

        return listenerBean.m_otherServices;
     }
          
     public ComponentAttributes getOriginalAttributes()
     {
        ListenerAdminObject listenerObject = (ListenerAdminObject)getParentAdminObject();
        ListenerBean listenerBean = (ListenerBean) listenerObject.getOriginalAttributes();

        return listenerBean.m_otherServices;
     }

     /**
      * Replaces the whole object on the current bean. The argument must be a
      * StaticServicesAttributes, or the cast throws ClassCastException.
      */
     public void setCurrentAttributes( ComponentAttributes i_componentAttributes )
     {
        ListenerAdminObject listenerObject = (ListenerAdminObject)getParentAdminObject();
        ListenerBean listenerBean = (ListenerBean) listenerObject.getCurrentAttributes();

        listenerBean.m_otherServices = (StaticServicesAttributes)i_componentAttributes;
     }
     
     public void setOriginalAttributes( ComponentAttributes i_componentAttributes )
     {
        if ( s_log.isDebugEnabled() ) s_log.debug( "In OtherServicesCurrent: setOriginalAttributes" );

        ListenerAdminObject listenerObject = (ListenerAdminObject)getParentAdminObject();
        ListenerBean listenerBean = (ListenerBean) listenerObject.getOriginalAttributes();

        listenerBean.m_otherServices = (StaticServicesAttributes)i_componentAttributes;
     }

    
    /**
     * Returns the UIDataSource for this object.
     */
    public OtherServicesUI getOtherServicesUI()
    {
        // Created lazily and filled once. Later changes reach it only through the save and remove
        // methods below, which repopulate or edit it.
        if(m_otherServicesUIDS == null)
        {
            m_otherServicesUIDS = new OtherServicesUI(this);
            m_otherServicesUIDS.populate();
        }
        return m_otherServicesUIDS;
    }
    
    public int getSelectedIndex()
    {
        // Delegates to the table, so asking for the selection creates and populates the table if
        // it did not exist yet.
        return getOtherServicesUI().getSelectedIndex();
    }
    
    public void setSelectedIndex(int i_selectedIndex)
    {
        getOtherServicesUI().setSelectedIndex(i_selectedIndex);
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
        if ( s_log.isDebugEnabled() ) s_log.debug( "In OtherServicesCurrent: initialize" );

        // Assumes m_otherServices on the given bean is already non-null, otherwise this throws
        // NullPointerException. The list is assigned, not merged.
        ListenerBean lBean = (ListenerBean)i_attrs;
        lBean.m_otherServices.m_staticServiceList = lBean.getOtherServices();
    }
    
     public StaticService  getNewService()
     {
        StaticServiceAttributes attrs = new StaticServiceAttributes();
        attrs.init(false);
        
        StaticService other = getStaticServiceObject(attrs);
        
        // Points the current index one past the existing services, so the new service's position
        // follows the last one. For example, with three services (indexes 0 to 2) the index
        // becomes 3.
        m_objectIndex = getServicesCount();
        return other;
     }
     
     
    public void saveCurrentService()
    {
        // The table is rebuilt from the service list rather than edited, since the save may have
        // changed or added a program name. Nothing happens if the table was never requested.
        super.saveCurrentService();
        //reflect changes to ui;
        if(m_otherServicesUIDS != null)
            m_otherServicesUIDS.populate();
    }
    
    public void removeServiceAt(int i_objectIndex)
    {
        // Removing the table row at the same index keeps row i matched to service i, the pairing
        // populate set up.
        super.removeServiceAt(i_objectIndex);
        //reflect changes to UI
        if(m_otherServicesUIDS != null)
            m_otherServicesUIDS.removeItemAt(i_objectIndex);
    }    
    
    public void removeAllElements()
    {
        // Clearing the table as well leaves it as empty as the service list.
        super.removeAllElements();
        // reflect changes in UIDataSource
        if(m_otherServicesUIDS != null)
            m_otherServicesUIDS.removeAllElements();
    }
    
}
