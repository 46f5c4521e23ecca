/*
 * Looks up the stored database connection metadata for a target in the HTTP session and returns
 * its credentials as a four-element string array. The two shorter overloads pass no connect-as
 * role and sysdba false to the full one. The full overload asks the session's DBMetaConnectionMgr
 * for the connection by database name and GUID.
 */
package oracle.sysman.db.uix;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.db.conn.DBMetaConnection;
import oracle.sysman.db.conn.DBMetaConnectionMgr;

// ---------------------------------------------------------------------
// Class that provides static utility methods to manage
// database credentials for the target.
// ---------------------------------------------------------------------
public class DBCredentialsManager implements DBConstants  
{
        
    public static final String[] getCredentials(HttpServletRequest req, String databaseName, String guid) 
    {
    // getSession(true) creates a session if none exists, so the lookup always has a session to run
    // against.
    return getCredentials(req.getSession(true), databaseName, guid, null, false);
    }

    public static final String[] getCredentials(HttpSession session, String databaseName, String guid) {
        return getCredentials(session, databaseName, guid, null, false);        
    }
    
    // Credentials are returned in the following order:
    // username, password, roleName, ConnectDescriptor
    public static final String[] getCredentials(HttpSession session, 
                                                String databaseName, 
                                                String guid,
                                                String connectAs,
                                                boolean sysdba) {

    String[] ret = null;
    DBMetaConnectionMgr metaMgr = 
        DBMetaConnectionMgr.getMetaConnectionMgr(session);
        DBMetaConnection dbMetaCon = 
        metaMgr.getMetaConnection(databaseName, guid);

    // Without stored metadata the result is null rather than an empty array, so callers must check
    // for null.
    if (dbMetaCon != null) {
        // Slots follow USERNAME_IDX through CONNECT_STR_IDX, and the length matches CRED_SIZE.
        ret = new String[4];
        ret[0] = dbMetaCon.getUsername();
        ret[1] = dbMetaCon.getPassword();
        ret[2] = dbMetaCon.getRole();
        // Only the descriptor varies with connectAs and sysdba.
        ret[3] = dbMetaCon.getDescriptor(connectAs, sysdba);
    }
    
    return ret;     
    }   
}
