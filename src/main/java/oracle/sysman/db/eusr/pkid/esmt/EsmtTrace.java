package oracle.sysman.db.eusr.pkid.esmt;

import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;

/**
 * Utility class for the jsps
 */
public class EsmtTrace
{
    /**
     * Global variable for debugging
     */
    private static boolean debugOnFlag = true;
    
    /**
     * Outputs message
     */
    public static void writeTrace(String inMessage)
    {
        if ( debugOnFlag )
        {
            System.out.println(inMessage);
        }
    }
    
    /**
     * Outputs debugging information about given request
     */
    public static void debugRequest(ServletRequest request)
    {
        // The request is cast to HttpServletRequest, so passing any other ServletRequest type
        // throws ClassCastException.
        if ( debugOnFlag && request != null )
        {
            System.out.println(((HttpServletRequest)request).getQueryString());
        }
    }   
}
