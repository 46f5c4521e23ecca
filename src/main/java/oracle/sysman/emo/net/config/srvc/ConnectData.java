/*
 * Edits one connect data entry of a service description: SID or service name, instance, global
 * name, SDU, type of service and heterogeneous services. Each getter and setter reaches through
 * the current ConnectDataAttributes, either to its Description or to its connect data object, so
 * the original attributes stay untouched for comparison. An Addresses child is created lazily and
 * linked back to this object. The class also builds the page title, the header and the URLs for
 * its general and advanced tabs.
 */
package oracle.sysman.emo.net.config.srvc;

import java.text.MessageFormat;
import java.util.ResourceBundle;

import oracle.sysman.db.rsc.net.srvc.ServiceMsg;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emo.net.config.NetObjectInitializer;
import oracle.sysman.emo.net.config.NetworkObject;

import org.apache.log4j.Category;

public class ConnectData extends NetworkObject implements NetObjectInitializer
{
    private static final Category s_log = Category.getInstance("emo.net.config.srvc");

    /**
     * Created on first call to getAddresses and kept for the life of this object.
     */
    private Addresses        m_addresses;
    /**
     * Index of the selected sub tab, starting at the first tab.
     */
    private int m_subTabBarSelectedIndex = 0;

    /**
     * Both attribute sets start without a Description, so the getters below need init(Description)
     * on the current attributes before use.
     */
    public ConnectData()
    {
       super();

       setCurrentAttributes( new ConnectDataAttributes() );
       setOriginalAttributes( new ConnectDataAttributes() );
    }

    /**
     * The new Addresses is set up with this object as its owner before it is cached and returned.
     */
    public Addresses getAddresses()
    {
        if ( s_log.isDebugEnabled() )
        {
            s_log.debug( "ConnectData.getAddresses" );

        }

        if ( m_addresses == null ) {

           m_addresses = new Addresses();
           m_addresses.setup(this);

           if ( s_log.isDebugEnabled() )
           {
              s_log.debug( "create new " );

           }
        }
        else if( s_log.isDebugEnabled() ) {

           s_log.debug( "Use created one" );

        }

        if( s_log.isDebugEnabled() )
        {
           s_log.debug( "ConnectData.getAddresses OUT" );

        }

        return m_addresses;

    }
    
    // Get/set methods for Attributes

    public String getSDU()
    {
        // Reads from the current attributes, so unsaved edits are visible here.
        return ((ConnectDataAttributes)getCurrentAttributes()).getSDU();
    }

    public void setSDU( String SDU ) throws Exception
    {
        ((ConnectDataAttributes)getCurrentAttributes()).setSDU( SDU );
    }

    public boolean isHeterSrvcUsed()
    {
        return ((ConnectDataAttributes)getCurrentAttributes()).isHeterSrvcUsed();
    }

    public void setHeterSrvcUsed( boolean isHeterSrvcUsed ) throws Exception
    {
        ((ConnectDataAttributes)getCurrentAttributes()).setHeterSrvcUsed( isHeterSrvcUsed );
    }

    public boolean isServiceNameUsed()
    {
        return ((ConnectDataAttributes)getCurrentAttributes()).isServiceNameUsed();
    }

    public void setServiceNameUsed( boolean isServiceNameUsed )
    {
        ((ConnectDataAttributes)getCurrentAttributes()).setServiceNameUsed( isServiceNameUsed );
   
    }

    public String getTypeOfService()
    {
        return ((ConnectDataAttributes)getCurrentAttributes()).getTypeOfService();
    }

    /**
     * Exceptions from the setter are discarded, leaving the previous value in place with no signal
     * to the caller. The same holds for every setter below that wraps its call in try.
     */
    public void setTypeOfService( String getTypeOfService )
    {
        try {

           ((ConnectDataAttributes)getCurrentAttributes()).setTypeOfService( getTypeOfService );

        }
        catch ( Exception ex ) {


        }
    }

    /**
     * Goes straight to the public connect data field of the attributes rather than through an
     * accessor.
     */
    public String getServiceName()
    {
        return ((ConnectDataAttributes)getCurrentAttributes()).m_connectData.getSERVICE_NAME();
    }

    public void setServiceName( String serviceName )
    {
        try {
            ((ConnectDataAttributes)getCurrentAttributes()).m_connectData.setSERVICE_NAME( serviceName );
        }
        catch ( Exception ex ) {

        }
    }

    public String getInstanceName()
    {
        return ((ConnectDataAttributes)getCurrentAttributes()).m_connectData.getINSTANCE_NAME();
    }

    public void setInstanceName( String instanceName )
    {
      try {
            ((ConnectDataAttributes)getCurrentAttributes()).m_connectData.setINSTANCE_NAME( instanceName );

      }
      catch ( Exception ex ) {

      }
    }

    public String getGDBName()
    {
        return ((ConnectDataAttributes)getCurrentAttributes()).m_connectData.getGLOBAL_NAME();
    }

    public void setGDBName( String gdbName )
    {
        try {
          ((ConnectDataAttributes)getCurrentAttributes()).m_connectData.setGLOBAL_NAME( gdbName );
        }
        catch ( Exception ex ) {

        }

    }

    public String getRDB_DATABASE()
    {
        return ((ConnectDataAttributes)getCurrentAttributes()).m_connectData.getRDB_DATABASE();
    }

    public void setRDB_DATABASE( String rdbDatabase )
    {
      try {
                ((ConnectDataAttributes)getCurrentAttributes()).m_connectData.setRDB_DATABASE( rdbDatabase );
      }
      catch ( Exception ex ) {

      }

    }

    public String getORACLE_HOME()
    {
        return ((ConnectDataAttributes)getCurrentAttributes()).m_connectData.getORACLE_HOME();
    }

    public void setORACLE_HOME( String oracleHome )
    {
        try
        {
        ((ConnectDataAttributes)getCurrentAttributes()).m_connectData.setORACLE_HOME( oracleHome );
        }
        catch ( Exception ex ) {

        }
    }
    
    /**
     * True for any non-null SID, including an empty string.
     */
    public boolean isSidRequired()
    {

        return getSID() != null ? true : false;
    }

    public String getSID()
    {
        return ((ConnectDataAttributes)getCurrentAttributes()).m_connectData.getSID();
    }

    public void setSID( String sid )
    {
        try {
            ((ConnectDataAttributes)getCurrentAttributes()).m_connectData.setSID( sid );
        }
        catch ( Exception ex ) {

        }
    }

    /**
     * Marks the object as loaded and unchanged, so edits made after this call are what count as
     * modifications.
     */
    public void initializedWithAttributes()
    {
       setModified( false );
       setInitialized( true );

    }
    
    /**
     * The object acts as its own initializer. initialize does nothing, since the attributes are
     * supplied directly.
     */
    public NetObjectInitializer getInitializer()
    {
        return this;
    }
    
    public void initialize( Attributes attrs ) throws AdminObjectException
    {
    }
    
    /**
     * The header is substituted into the TITLE pattern. That bundle is loaded with the default
     * locale, while getHeader uses getLocale.
     */
    public String getTitle()
    {
        String params[] = new String[1];

        params[0] = getHeader();

        return MessageFormat.format(ResourceBundle.getBundle(SDKUIMsg.class.getName()).getString( "TITLE" ), params);

    }

    /**
     * In create mode a fixed header is used. Otherwise the header names the service name or the
     * SID, according to isServiceNameUsed.
     */
    public String getHeader()
    {

        String result;
        ResourceBundle rb = ResourceBundle.getBundle(ServiceMsg.class.getName(), getLocale());

        if( isCreating() ) {

           result = rb.getString( "CONNECT_DATA_PAGE_HDR_CREATE" );
        }
        else {
           // Check here if this is SID or SERVICE_NAME use.
           result = isServiceNameUsed() ?
                    new MessageFormat(rb.getString( "SERVICE_NAME_PAGE_HDR_EDIT" )).format(new Object [] {getServiceName()}) :
                    new MessageFormat(rb.getString( "SID_PAGE_HDR_EDIT" )).format(new Object [] {getSID()});
        }

        return result;

    }

    /**
     * For example, with controller URL u and event "generalTab" the result is u +
     * "?event=generalTab".
     */
    private String getTabDestination( String selEvent )
    {

       return getDefaultControllerURL() + "?" +
               "event" + "=" + selEvent;
    }

    public String getGeneralTabDestination()
    {
        return getTabDestination("generalTab");

    }

    public String getAdvanceTabDestination()
    {
        return getTabDestination("advanceTab");

    }

    /**
     * Holds only the index; nothing here checks it against the number of tabs.
     */
    public int getSubTabBarSelectedIndex()
    {
        return m_subTabBarSelectedIndex;
    }

    public void setSubTabBarSelectedIndex( int index )
    {
        m_subTabBarSelectedIndex = index;
    }

}
