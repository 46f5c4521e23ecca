/*
 * Holds the editable state of one connect data entry by wrapping a Description along with its
 * connect data and address list. init pulls those parts out of the description, and getDescription
 * writes them back before returning it, so changes to either field reach the description. The
 * static helpers sort a text value into "enabled" words, "disabled" words or neither.
 */
package oracle.sysman.emo.net.config.srvc;

import oracle.net.common.netObject.Description;
import oracle.sysman.emSDK.admObj.Attributes;

import org.apache.log4j.Category;

public class ConnectDataAttributes extends Attributes
{
    private static final Category s_log = Category.getInstance("emo.net.config.srvc");

    private Description m_description;
    private boolean m_bServiceNameUsed;
    /**
     * Its address list is taken from the description in init and written back to it in
     * getDescription.
     */
    public AddressesAttributes m_addresses;
    /**
     * Public so that ConnectData can read and write connect data values directly.
     */
    public oracle.net.common.netObject.ConnectData m_connectData;

    public ConnectDataAttributes()
    {
    }

    public ConnectDataAttributes( Description description )
    {
       init ( description );
    }

    /**
     * init must have run first; otherwise m_description and m_addresses are null.
     */
    public Description getDescription()
    {
       m_description.setAddressList( m_addresses.m_addressList );
       m_description.setConnectData( m_connectData );

       return m_description;
    }

    /**
     * The description and its connect data must be non-null, because SERVICE_NAME is read right
     * away.
     */
    public void init ( Description description )
    {
       m_description = description;

       m_connectData = m_description.getConnectData();

       m_addresses = new AddressesAttributes();

       m_addresses.m_addressList = m_description.getAddressList();

       // The flag is derived once here; later changes to SERVICE_NAME do not update it.
       m_bServiceNameUsed = ( m_connectData.getSERVICE_NAME() != null );

    }

    public boolean isServiceNameUsed()
    {
        return m_bServiceNameUsed;
    }

    /**
     * Back compatibility is switched on exactly when the service name is not used, so SID mode
     * sets it to true.
     */
    public void setServiceNameUsed( boolean bServiceNameUsed )
    {
       m_bServiceNameUsed = bServiceNameUsed;

       if ( !m_bServiceNameUsed ) {

           m_connectData.setBackCompat( true );

       }
       else {

           m_connectData.setBackCompat( false );

       }

    }

    public boolean isHeterSrvcUsed()
    {
       if ( s_log.isDebugEnabled() ) {

          s_log.debug( "ConnectDataAttributes.isHeterSrvcUsed getHService=" +
                        m_description.getHService() );

       }

       // True only when HS holds one of the words accepted by isValueSet, for example "ok" or
       // "On".
       return isValueSet( m_description.getHService() );
    }

    public void setHeterSrvcUsed( boolean isHeterSrvcUsed )  throws Exception
    {
        if ( isHeterSrvcUsed ) {

           // "OK" is a word isValueSet accepts, and the empty string is not one, so
           // isHeterSrvcUsed reflects what is set here.
           m_description.setHService( "OK" );
        }
        else {
        
           m_description.setHService( "" );
        }
    }


    // Get/set methods for Attributes

    public String getSDU()
    {
        return m_description.getSDU();
    }

    public void setSDU( String SDU ) throws Exception
    {
        m_description.setSDU( SDU );
    }

    public String getTypeOfService()
    {
        return m_description.getTYPE_OF_SERVICE();
    }

    public void setTypeOfService( String getTypeOfService ) throws Exception
    {
        m_description.setTYPE_OF_SERVICE( getTypeOfService );

    }

    /**
     * Case-insensitive: "yes" becomes "YES" and returns true. Null and any other word, such as
     * "maybe", return false.
     */
    public static boolean isValueSet( String name )
    {
         if ( s_log.isDebugEnabled() ) {

            s_log.debug( "ConnectDataAttributes.isValueSet value=" + name );
        }

        if ( name == null ) {

            return false;
        }

        name = name.toUpperCase();

        if ( name.equals( "ON" ) ||
             name.equals( "YES" ) ||
             name.equals( "TRUE" ) ||
             name.equals( "OK" ) ||
             name.equals( "USE" ) ){

            return true;
        }

        return false;
    }

    /**
     * A value can fall in neither set: null or "maybe" returns false both here and in isValueSet.
     */
    public static boolean isValueDisbled( String name )
    {
         if ( s_log.isDebugEnabled() ) {

            s_log.debug( "ConnectDataAttributes.isValueDisblaed value=" + name );
        }
        
        if ( name == null ) {

            return false;
        }

        name = name.toUpperCase();


        if ( name.equals( "OFF" ) ||
             name.equals( "NO" ) ||
             name.equals( "FALSE" ) ){

            return true;
        }

        return false;
    }
}
