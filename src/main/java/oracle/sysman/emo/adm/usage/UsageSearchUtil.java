package oracle.sysman.emo.adm.usage;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;

/**
 *
 * Abstraction/Summary:
 * This utility class provides any static methods needed by the DB
 * Feature Usage admin object.
 *
 */
public class UsageSearchUtil
{
    private final static String DEFAULT_CONSOLE = "/console";
    
      
    static Class connectionServiceClass;
    
    /**
     * Description:
     * <br>
     * This helper method will get the Entmgr repository connection based on
     * the page information passed in.
     * @param pageInfo the page information of the current request
     * @return the connection to the entmgr repository, or null
     */
    public static OracleConnection 
    getRepConnection( PageInfo pageInfo ) 
    {
        OracleConnection repConn = null;
        if ( null != pageInfo )
        {
            // The service class is resolved once and cached; lookup uses its class name as the
            // key.
            ConnectionService connService = (ConnectionService)ServiceUtil.getService( pageInfo.getServletContext(),
                                     (connectionServiceClass == null
                                              ? (connectionServiceClass = classForName("oracle.sysman.emSDK.svc.conn.ConnectionService"))
                                      : connectionServiceClass).getName()  );
            try
            {
            	// A SQLException is swallowed, so callers get null both for a missing page and for
            	// a failed connection.
            	repConn = connService.getConnection(pageInfo.getServletRequest());
            }
            catch (SQLException sqle)
            {
                // nothing.
            }
        }
        return repConn;
    }
    
    /**
     * Description:
     * This method will go and get the string that identifies the path to
     * the site console.
     * @param pageInfo the page information of the current request
     * @return the site console path.
     */
    public static String
    getConsolePath( PageInfo pageInfo )
    {
        // Used only when there is no page info; otherwise the servlet path is returned as given.
        String retVal = DEFAULT_CONSOLE;
        if ( null != pageInfo )
        {
            retVal = EMServletUtil.getConsoleServletPath( pageInfo.getServletContext() );
        }
        return retVal;
    }
    
  
    /*
     * ------------- Everything else. ------------------------------
     */
    
    
    public static Timestamp getCurrentTimeStamp()
    {
        long inMillis = (new Date()).getTime();
        return ( new Timestamp( inMillis) );
    }
    
    public static Date getCurrentDateObject()
    {
        long inMillis = (new Date()).getTime();
        return ( new Date( inMillis) );
    }
    
    public static String
    trimReqParam( String value )
    {
        String result = value;
        
        if ( isNotEmpty( value ) )
        {
            // Only non-empty values are trimmed; null and "" come back unchanged, and "  " becomes
            // "".
            result = value.trim();
        }
        
    	return result;
    }
    
    public static boolean
    isNotEmpty( String value )
    {
        // Whitespace counts as not empty, e.g. " " returns true.
        return ( null == value ||
                0 == value.length()
               )?false:true;
    }
    
    static Class classForName(String name)
    {
      try
      {
          return Class.forName(name);
      }
      catch (ClassNotFoundException exc)
      {
          throw new NoClassDefFoundError(exc.getMessage());
      }
    }
    
}
