/*
 * Reads network configuration key=value pairs from a stream and answers whether a component is
 * listed as installed.
 */
package oracle.sysman.emo.net.common;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.StringTokenizer;

public class NetProperties
{
    public static final String SERVER_COMP  = "SERVER";
    public static final String CLIENT_COMP = "CLIENT";
    private  Properties m_netProperties;

    /**
     * Properties.load does not close the stream, so the caller keeps ownership of it.
     */
    public NetProperties( InputStream is ) throws IOException
    {
        m_netProperties = new Properties();
        m_netProperties.load(is);
    }


    public String getProperty(String propName)
    {
        return m_netProperties.getProperty(propName);
    }


    /**
     * With no INSTALLEDCOMPONENTS key, every component counts as installed. Otherwise the value is
     * split on commas and compared without regard to case, so "SERVER,CLIENT" matches "client".
     * Tokens are not trimmed, so in "SERVER, CLIENT" the token " CLIENT" does not match "CLIENT".
     */
    public boolean isComponentInstalled( String compName )
    {
        boolean installed = false;
        StringTokenizer compTokens = null;

        if ( getProperty("INSTALLEDCOMPONENTS" )  == null )
        {
            installed = true;
            return installed;
        }
        compTokens= new StringTokenizer( getProperty( "INSTALLEDCOMPONENTS" ), "," );

        while ( compTokens.hasMoreTokens() )
        {
            if ( compTokens.nextToken().equalsIgnoreCase( compName ) )
            {
                installed = true;
                break;
            }
        }
        return installed;
    }


}
