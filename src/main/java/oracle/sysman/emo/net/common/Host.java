/*
 * Represents one host target: its name, the file separator for its OS, a map from each oracle home
 * path to its TNS_ADMIN location, and credential arrays stored under caller-chosen keys. The
 * two-argument constructor reads the host's OS property from the repository and picks the
 * separator. It then passes that separator to a stored procedure whose cursor fills the home map.
 * setConfigLocation writes a new location to the repository before updating the map. The static
 * lookups find listener targets on a host by name and TNS_ADMIN location. Each database method
 * takes a connection from the request's ConnectionService and closes it in a finally block.
 */
package oracle.sysman.emo.net.common;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Locale;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class Host
{
    /**
     * One log4j category is shared by all instances. Each debug message is guarded by
     * isDebugEnabled, so its string is only built when debug logging is on.
     */
    private static final Category s_log = Category.getInstance("eml.net");
    /**
     * Either "/" or "\\", chosen by the constructors. getFileParent and getFileName split paths on
     * it, and the repository procedure receives it as its third argument.
     */
    private String m_fileSeparator = null;
    /**
     * Matched as a substring of the upper-cased OS name, so "Windows NT" becomes "WINDOWS NT",
     * matches, and selects the backslash separator.
     */
    private static final String WINDOWS_OS_CONTAINS = "WIN";

    /**
     * The target name given to the constructor, used as the host key in every repository call and
     * query.
     */
    private String m_hostName;
    private String m_hostIP;

    // unique oracle homes and the location of TNS_ADMIN
    // found on this host;
    private java.util.HashMap m_oracleHomeTnsAdmins;

    // whether this host is shared by RAC database instances
    private boolean m_bSupportsRAC = false;

    // UI for oracle homes table
    private OracleHomesTableUI m_oracleHomesUI;

    // Credentials for retrieving files/information from remote hosts
    private Hashtable m_ohomeCreds;

    /**
     * The client locale taken from the request; getOracleHomesUI uses it when it first builds the
     * table UI.
     */
    private java.util.Locale m_locale = null;

    /**
     * Set only by the repository constructor from the "OS" property, so it stays null for the
     * single-home constructor and then isWindowsHost returns false.
     */
    private String m_osName;

    // SQL Queries related constants.
    //
    //constants for procedure MGMT_DBNET.getNetAdminInfoWithUpdate
    public static final String GET_NET_ADMIN_INFO_WITH_UPDATE =
            "begin MGMT_DBNET.getNetAdminInfoWithUpdate(?,?,?,?); end; ";


    //constants for procedure MGMT_DBNET.getNetAdminInfoWithUpdateForSA
    public static final String GET_NET_ADMIN_INFO_WITH_UPDATE_FOR_SA =
            "begin MGMT_DBNET.getNetAdminInfoWithUpdateForSA(?,?,?,?); end; ";


    //constants for procedure MGMT_DBNET.getPropertyValue
    public static final String GET_PROPERTY_VALUE =
            "begin MGMT_DBNET.getPropertyValue(?,?,?,?); end; ";

    //constants for procedure MGMT_DBNET.updateTNS_ADMIN
    public static final String UPDATE_TNS_ADMIN =
            "begin MGMT_DBNET.updateTNS_ADMIN(?,?,?,?); end; ";


    //constants for procedure MGMT_DBNET.updateTNS_ADMIN_FOR_SA
    public static final String UPDATE_TNS_ADMIN_FOR_SA =
            "begin MGMT_DBNET.updateTNS_ADMIN_FOR_SA(?,?,?,?); end; ";


    //constants for procedure MGMT_ADMIN.delete_target
    public static final String DELETE_TARGET =
            "begin MGMT_ADMIN.delete_target(?,?); end; ";

    // Used for getting the property values.
    public static final String HOST_OS_NAME_PROPERTY = "OS";
    public static final String DB_ORACLE_HOME_PROPERTY = "OracleHome";


    /**
     * Create a host object for a single oracle home and its TNS_ADMIN location.
     * The file separator is derived from the oracle home path.
     */

    public Host(PageInfo pageInfo, String targetName, String oracleHomeName, String tnsAdminName)
            throws ContextException
    {
        pageInfo.getServletContext();
        if (s_log.isDebugEnabled())
            s_log.debug("@@@@@@ Host.initialize IN");

        HttpServletRequest request = pageInfo.getServletRequest();
        // getSession(true) creates an HTTP session if the request has none yet.
        request.getSession(true);

        String hostName = targetName;
        String ownerName = "host";

        m_locale = NLSUtil.getClientLocale(request);

        if (s_log.isDebugEnabled())
            s_log.debug("@@@@ target name: " + hostName);

        m_hostName = hostName;
        m_oracleHomeTnsAdmins = new HashMap();
        m_ohomeCreds = new Hashtable();
        // The map holds exactly this one home/location pair; no repository query is made.
        m_oracleHomeTnsAdmins.put(oracleHomeName, tnsAdminName);
        // The separator is inferred from the home path itself: "/u01/app/oracle" contains '/' and
        // gives "/", while "C:\\oracle\\db" gives "\\". A null home name throws a
        // NullPointerException here.
        if (oracleHomeName.indexOf("/") != -1)
        {
            m_fileSeparator = "/";
        } else
        {
            m_fileSeparator = "\\";
        }
    }

    /**
     * Create a host object, loading its OS name and its oracle homes with
     * their TNS_ADMIN locations from the repository.
     */
    public Host(PageInfo pageInfo, String targetName)
            throws ContextException
    {
        ServletContext servletContext = pageInfo.getServletContext();
        if (s_log.isDebugEnabled())
            s_log.debug("Host.initialize IN");

        HttpServletRequest request = pageInfo.getServletRequest();
        request.getSession(true);

        String hostName = targetName;
        String ownerName = "host";

        m_locale = NLSUtil.getClientLocale(request);

        if (s_log.isDebugEnabled())
            s_log.debug("target name: " + hostName);

        m_hostName = hostName;
        m_oracleHomeTnsAdmins = new HashMap();

        m_ohomeCreds = new Hashtable();

        java.sql.ResultSet rset = null;
        oracle.jdbc.OracleCallableStatement  stmt = null;

        // Resolves the ConnectionService by class name and caches the Class in the static field,
        // so later calls skip Class.forName.
        ConnectionService connService = (ConnectionService)
                ServiceUtil.getService(servletContext, (connectionServiceClass == null ?
                (connectionServiceClass =
                        classForName("oracle.sysman.emSDK.svc.conn.ConnectionService")) :
                connectionServiceClass).getName());
        OracleConnection conn = null;
        try
        {
            conn = connService.getConnection(request);

            String sqlString = GET_PROPERTY_VALUE;
            // The first call asks the property procedure for the host's "OS" value, passing the
            // host name, owner type "host" and the property name, and reading the result from
            // VARCHAR out parameter 4.
            stmt = (OracleCallableStatement) conn.prepareCall(sqlString);
            stmt.clearParameters();
            if (s_log.isDebugEnabled()) s_log.debug("Query: " + sqlString);
            if (s_log.isDebugEnabled()) s_log.debug("1= " + hostName + "2= " + ownerName + "3= " + HOST_OS_NAME_PROPERTY);
            stmt.setString(1, hostName);
            stmt.setString(2, ownerName);
            stmt.setString(3, HOST_OS_NAME_PROPERTY);
            stmt.registerOutParameter(4, oracle.jdbc.OracleTypes.VARCHAR);
            boolean ignore = stmt.execute();
            if (s_log.isDebugEnabled()) s_log.debug("ignore: " + ignore);
            m_osName = stmt.getString(4);
            // A null or non-Windows OS name falls through to "/". The separator must be set here
            // because the second procedure call below sends it to the repository.
            if ((m_osName != null) && (m_osName.toUpperCase().indexOf(WINDOWS_OS_CONTAINS) != -1))
            {
                m_fileSeparator = "\\";
                if( s_log.isDebugEnabled()) s_log.debug("Found Windows OS, file separator set to:[" + m_fileSeparator +"]");
            }
            else
            {
                m_fileSeparator = "/";
                if( s_log.isDebugEnabled()) s_log.debug("Found UNIX OS, file separator set to:[" + m_fileSeparator +"]");
            }

            // clean-up
            JDBCUtil.close(stmt);

            // Embedded console mode selects the _FOR_SA variant of the procedure; both variants
            // take the same four parameters.
            if (!EMServletUtil.isEmbeddedDBConsoleMode(pageInfo.getServletContext()))
            {
                sqlString = GET_NET_ADMIN_INFO_WITH_UPDATE;
            } else
            { //for embeddedDBConsole target only
                sqlString = GET_NET_ADMIN_INFO_WITH_UPDATE_FOR_SA;
            }
            stmt = (OracleCallableStatement) conn.prepareCall(sqlString);
            if (s_log.isDebugEnabled()) s_log.debug("Query: " + sqlString);
            stmt.clearParameters();
            stmt.setString(1, hostName);
            stmt.setString(2, ownerName);
            stmt.setString(3, m_fileSeparator);
            // Parameter 4 returns a cursor of rows holding an oracle home path and its TNS_ADMIN
            // location.
            stmt.registerOutParameter(4, oracle.jdbc.OracleTypes.CURSOR);
            ignore = stmt.execute();
            if (s_log.isDebugEnabled()) s_log.debug("ignore: " + ignore);
            rset = stmt.getCursor(4);
            while ((rset != null) && (rset.next()))
            {
                String oHome = rset.getString(1);

                // On Windows hosts, forward slashes in a home path are rewritten, so
                // "C:/oracle/db" becomes "C:\\oracle\\db" and matches the backslash separator used
                // when splitting paths.
                if (m_fileSeparator.equals("\\") && (oHome.indexOf("/") != -1))
                {
                    oHome = oHome.replace('/', '\\');
                }
                String tNSAdminName = rset.getString(2);
                // If two rows give the same home path after this rewrite, the later row's location
                // replaces the earlier one.
                m_oracleHomeTnsAdmins.put(oHome, tNSAdminName);
            }

            // clean-up
            JDBCUtil.close(stmt, rset);
        }
        catch (Exception e)
        {
            if (s_log.isDebugEnabled()) s_log.debug("Error in Host", e);
            // Any failure, SQL or otherwise, surfaces as a ContextException that carries only the
            // message text; the finally block still closes the connection, statement and cursor.
            throw new ContextException(e.getMessage());
        }
        finally
        {
            // clean-up
            JDBCUtil.close(conn, stmt, rset);
        }

    }

    public String getOsName()
    {
        return m_osName;
    }

    /**
     * Recomputes the answer from the stored OS name rather than from the separator, so a host
     * built by the single-home constructor reports false even when its separator is "\\".
     */
    public boolean isWindowsHost()
    {
        boolean windowsHost = false;
        if ((m_osName!= null) && (m_osName.toUpperCase().indexOf(WINDOWS_OS_CONTAINS) != -1))
        {
            windowsHost = true;
        }
        return windowsHost;
    }

    /**
     * Returns null for an unknown key. The table is a Hashtable, so a null key or null value
     * passed to setCredentials throws a NullPointerException.
     */
    public String[] getCredentials(String key)
    {
        return (String[]) m_ohomeCreds.get(key);
    }

    public void setCredentials(String key, String[] value)
    {
        m_ohomeCreds.put(key, value);
    }


    /**
     * Deletes the named target through the repository's delete procedure, with the target type
     * fixed to "oracle_listener". Only SQLException is wrapped in a ContextException; other
     * exceptions propagate as they are.
     */
    public static void removeListenerTargetInfo(String targetName, ServletContext servletContext,HttpServletRequest request)
            throws ContextException
    {
        OracleConnection conn = null;
        OracleCallableStatement stmt = null;

        ConnectionService connService = (ConnectionService)
                ServiceUtil.getService(servletContext, (connectionServiceClass == null ?
                (connectionServiceClass =
                        classForName("oracle.sysman.emSDK.svc.conn.ConnectionService")) :
                connectionServiceClass).getName());

        try
        {
            conn = connService.getConnection(request);
            String sqlString = DELETE_TARGET;

            stmt = (OracleCallableStatement) conn.prepareCall(sqlString);
            stmt.clearParameters();

            stmt.setString(1, targetName);
            stmt.setString(2, "oracle_listener");

            stmt.execute();

        } catch(SQLException e)
        {
            if( s_log.isDebugEnabled()) s_log.debug("Exception in removing target : " + e);
            throw new ContextException(e.getMessage());
        }
        finally
        {
            JDBCUtil.close(conn, stmt);
        }

    }

    /**
     * The field starts out false. IOHandlerFactory checks it to decide whether to build a
     * WebIOHandler.
     */
    public boolean supportsRAC()
    {
        return m_bSupportsRAC;
    }

    /**
     * Iterates the home paths in HashMap order, which is unspecified. The constructors always
     * create the map, so null comes back only if the map were absent.
     */
    public Iterator getOracleHomes()
    {
        if (m_oracleHomeTnsAdmins != null)
        {
            return m_oracleHomeTnsAdmins.keySet().iterator();
        }

        return null;
    }

    public String getHostName()
    {
        return m_hostName;
    }

    public String getHostIP()
    {
        return m_hostIP;
    }

    /**
     * get configuration location for the given oracle home
     */
    public String getConfigLocation(String key)
    {
        // Returns null for a home that is not in the map.
        return (String) m_oracleHomeTnsAdmins.get(key);
    }

    /**
     * Writes the home/location pair to the repository first and updates the in-memory map only
     * after execute succeeds, so on failure the map still holds the old value.
     */
    public void setConfigLocation(PageInfo pageInfo, String oracleHomeName, String tnsAdminName)
            throws ContextException
    {
        ServletContext servletContext = pageInfo.getServletContext();
        if (s_log.isDebugEnabled())
            s_log.debug("Host.setConfigLocation IN");

        HttpServletRequest request = pageInfo.getServletRequest();
        request.getSession(true);

        String ownerName = "host";

        if (s_log.isDebugEnabled())
            s_log.debug("target name: " + m_hostName);

        OracleCallableStatement stmt = null;

        ConnectionService connService = (ConnectionService)
                ServiceUtil.getService(servletContext, (connectionServiceClass == null ?
                (connectionServiceClass =
                        classForName("oracle.sysman.emSDK.svc.conn.ConnectionService")) :
                connectionServiceClass).getName());
        OracleConnection conn = null;
        try
        {
            conn = connService.getConnection(request);

            String sqlString = null;
            // The same embedded-mode switch as in the constructor chooses which update procedure
            // to call.
            if (!EMServletUtil.isEmbeddedDBConsoleMode(servletContext))
            {
                sqlString = UPDATE_TNS_ADMIN;
            } else
            {
                sqlString = UPDATE_TNS_ADMIN_FOR_SA;
            }
            stmt = (OracleCallableStatement) conn.prepareCall(sqlString);
            stmt.clearParameters();
            if (s_log.isDebugEnabled()) s_log.debug("Query: " + sqlString);
            stmt.setString(1, m_hostName);
            stmt.setString(2, ownerName);
            stmt.setString(3, oracleHomeName);
            stmt.setString(4, tnsAdminName);
            boolean ignore = stmt.execute();
            if (s_log.isDebugEnabled()) s_log.debug("ignore: " + ignore);

            m_oracleHomeTnsAdmins.put(oracleHomeName, tnsAdminName);
        }
        catch (Exception e)
        {
            throw new ContextException(e.getMessage());
        }
        // clean-up
        finally
        {
            JDBCUtil.close(conn, stmt);
        }
    }

    /**
     * verify whether the location is valid
     */
    public boolean verifyLocation(String tnsAdminLoc)
    {
        return true;
    }

    public String getFileSeparator()
    {
        return m_fileSeparator;
    }

    /**
     * Cuts the path at its last separator: "/u01/net/admin" gives "/u01/net", and "/a/b/" gives
     * "/a/b". A path with no separator comes back unchanged.
     */
    public String getFileParent(String pathname)
    {
        int index = pathname.lastIndexOf(m_fileSeparator);

        if (index == -1)
            return pathname;

        return pathname.substring(0, index);
    }

    /**
     * Returns the text after the last separator: "/u01/net/listener.ora" gives "listener.ora", and
     * a trailing separator gives "". A path with no separator gives null.
     */
    public String getFileName(String pathname)
    {
        int index = pathname.lastIndexOf(m_fileSeparator);
        if (index == -1)
        {
            return null;
        }
        return pathname.substring(index + 1);
    }

    /**
     * Reports whether any listener target on this host has the given name, compared without regard
     * to case. Any exception is logged and returns false, so an error cannot be told apart from
     * "not registered".
     */
    public boolean isTargetInfo(ServletContext servletContext, HttpServletRequest request, String newTargetName)
    {
        PreparedStatement pStmt = null;
        ResultSet rset = null;
        ConnectionService connService = (ConnectionService)
                ServiceUtil.getService(servletContext, (connectionServiceClass == null ?
                (connectionServiceClass =
                        classForName("oracle.sysman.emSDK.svc.conn.ConnectionService")) :
                connectionServiceClass).getName());
        OracleConnection conn = null;
        try
        {
            conn = connService.getConnection(request);
            String sqlString = "select TARGET_NAME,DISPLAY_NAME,TYPE_DISPLAY_NAME from mgmt_targets where TARGET_TYPE = 'oracle_listener' and " + " HOST_NAME = ?";
            if (s_log.isDebugEnabled())
                s_log.debug("Query: " + sqlString + "NewTargetName:: " + newTargetName + "HostName::" + getHostName());
            pStmt = conn.prepareStatement(sqlString);
            pStmt.setString(1, getHostName());
            rset = pStmt.executeQuery();
            while ((rset != null) && (rset.next()))
            {
                if (s_log.isDebugEnabled())
                    s_log.debug("TARGET_NAME:: " + rset.getString(1) + "DISPLAY_NAME:: " + rset.getString(2) + "TYPE_DISPLAY_NAME:: " + rset.getString(3));
                if (rset.getString(1).equalsIgnoreCase(newTargetName))
                {
                    if (s_log.isDebugEnabled()) s_log.debug("The Target Name specified is already registered");
                    // Returning here still runs the finally block, which closes the connection,
                    // statement and result set.
                    return true;
                }
            }

        }
        catch (Exception e)
        {
            if (s_log.isDebugEnabled()) s_log.debug("Exception in finding target", e);
            return false;
        }
        finally
        {
            JDBCUtil.close(conn, pStmt, rset);
        }
        return false;
    }

    /**
     * check if lsnrName and tnsAdmin are a listener target info and if so, create TargetInfo object.
     */
    public TargetInfo getListenerTargetInfo(ServletContext servletContext, HttpServletRequest request, String lsnrName, String tnsAdmin)
            throws ContextException
    {
        // Delegates to the static lookup using this host's name.
        return getListenerTargetInfo(servletContext, request, lsnrName, tnsAdmin, m_hostName);
    }

    /**
     * check if lsnrName and tnsAdmin are a listener target info and if so, create TargetInfo object.
     */
    public static TargetInfo getListenerTargetInfo(ServletContext servletContext, HttpServletRequest request, String lsnrName, String tnsAdmin, String hostName)
            throws ContextException
    {
        TargetInfo targetInfo = null;

        if (s_log.isDebugEnabled())
        {
            s_log.debug("Host.isListenerTarget IN: listenerName=" + lsnrName + " tnsAdmin=" + tnsAdmin);
        }

        if ((lsnrName == null) || (tnsAdmin == null))
            return targetInfo;

        ResultSet rset = null;
        ResultSet rset1 = null;
        OracleConnection conn = null;
        PreparedStatement pStmt = null;
        PreparedStatement pStmt1 = null;
        String ownerName = "host";

        if (s_log.isDebugEnabled()) s_log.debug("target name: " + hostName);

        ConnectionService connService = (ConnectionService)
                ServiceUtil.getService(servletContext, (connectionServiceClass == null ?
                (connectionServiceClass =
                     classForName("oracle.sysman.emSDK.svc.conn.ConnectionService")) :
                 connectionServiceClass).getName());

        try
        {
            conn = connService.getConnection(request);
            // The innermost subquery looks up the host name of the target of type "host" with this
            // name. If it returns more than one row the database raises an error, which surfaces
            // as a ContextException.
            String sqlString = "SELECT p.target_guid FROM mgmt_target_properties p WHERE " + " p.property_name = ? AND p.property_value = ? AND p.target_guid IN" + " (SELECT t.target_guid FROM mgmt_targets t WHERE t.target_type = 'oracle_listener' AND" + " t.host_name = " + "(SELECT t.host_name FROM mgmt_targets t WHERE t.target_type = ? AND t.target_name = ?))";
            if (s_log.isDebugEnabled()) s_log.debug("Query: " + sqlString);
            pStmt = conn.prepareStatement(sqlString);
            pStmt.setString(1, "ListenerOraDir");
            pStmt.setString(2, tnsAdmin);
            pStmt.setString(3, ownerName);
            pStmt.setString(4, hostName);

            rset = pStmt.executeQuery();
            // All candidate GUIDs are collected first, so the first statement can be closed before
            // the per-GUID queries reuse the connection.
            Vector listenerTargetGUIDs = new Vector();
            while ((rset != null) && (rset.next()))
            {
                if (s_log.isDebugEnabled())
                {
                    s_log.debug("Listener Target GUID Res: " + rset.getString(1));
                }
                listenerTargetGUIDs.addElement(rset.getString(1));
            }

            // clean-up
            JDBCUtil.close(pStmt, rset);

            String sqlString1 = "SELECT prop.property_value FROM mgmt_target_properties prop WHERE" + " prop.property_name = ? AND prop.target_guid = ?";
            pStmt1 = conn.prepareStatement(sqlString1);
            int count = 0;
            for (; count < listenerTargetGUIDs.size(); count++)
            {
                if (s_log.isDebugEnabled())
                {
                    s_log.debug("@@@@Listener Target GUID Res: " + count + "  " + ((String) listenerTargetGUIDs.elementAt(count)).trim());
                }
                pStmt1.setString(1, "LsnrName");
                // GUIDs are trimmed before being bound to the query.
                pStmt1.setString(2, ((String) listenerTargetGUIDs.elementAt(count)).trim());
                rset1 = pStmt1.executeQuery();

                String listenerNameProp = null;
                while (rset1.next())
                {
                    // The labeled block lets a name mismatch use "break running" to skip to the
                    // next property row. On a match, the unlabeled break below leaves the while
                    // loop, so no more rows for this GUID are read.
                    running:
                    {
                        listenerNameProp = rset1.getString(1);
                        if (s_log.isDebugEnabled())
                        {
                            s_log.debug("Listener found " + listenerNameProp);
                        }
                        if (!lsnrName.equalsIgnoreCase(listenerNameProp))
                            break running;
                        String sqlTargetInfo = null;

                        // Look up the target row by its GUID
                        PreparedStatement pStmtTargetInfo = null;
                        ResultSet rsetTargetInfo = null;
                        try
                        {
                            if (s_log.isDebugEnabled()) s_log.debug("FOUND FOUND--> Listener target");
                            sqlTargetInfo = "SELECT TARGET_NAME,TARGET_TYPE,DISPLAY_NAME,TYPE_DISPLAY_NAME" +
                                    " FROM mgmt_targets WHERE TARGET_GUID = ?";

                            pStmtTargetInfo = conn.prepareStatement(sqlTargetInfo);
                            pStmtTargetInfo.setString(1, (String) listenerTargetGUIDs.elementAt(count));
                            rsetTargetInfo = pStmtTargetInfo.executeQuery();
                            // If the GUID query returns several rows, the last one builds the
                            // TargetInfo. If it returns none, targetInfo stays null and the loop
                            // moves on to the next GUID.
                            while (rsetTargetInfo.next())
                            {
                                if (s_log.isDebugEnabled()) s_log.debug("Creating target INFO object");
                                targetInfo = new TargetInfo((String) listenerTargetGUIDs.elementAt(count),
                                        rsetTargetInfo.getString(1),
                                        rsetTargetInfo.getString(2),
                                        rsetTargetInfo.getString(3),
                                        rsetTargetInfo.getString(4));
                                if (s_log.isDebugEnabled()) s_log.debug("target INFO object created");
                            }
                        }
                        catch (Exception e)
                        {
                            if (s_log.isDebugEnabled()) s_log.debug("Exception in finding target", e);
                            throw new ContextException(e.getMessage());
                        }
                        finally
                        {
                            JDBCUtil.close(pStmtTargetInfo, rsetTargetInfo);
                        }
                        break;
                    }
                }
                // clean-up
                JDBCUtil.close(rset1);
                // Stops at the first GUID that produced a TargetInfo, so later candidate listeners
                // are never examined.
                if (targetInfo != null)
                    break;
            }
            // clean-up
            JDBCUtil.close(pStmt1);


            // Loads every property row of the found target into the TargetInfo, keyed by property
            // name.
            if (targetInfo != null)
            {
                if (s_log.isDebugEnabled()) s_log.debug("Setting target properties");
                String sqlQuery = "SELECT property_name,property_value FROM "
                        + "mgmt_target_properties"
                        + " WHERE target_guid = ?";
                pStmt = conn.prepareStatement(sqlQuery);
                pStmt.setString(1, targetInfo.m_targetGUID);
                rset = pStmt.executeQuery();
                while (rset.next())
                {
                    targetInfo.setProperty(rset.getString(1), rset.getString(2));
                    if (s_log.isDebugEnabled()) s_log.debug("Setting property: " + rset.getString(1) + "=" + rset.getString(2));
                }

                if (s_log.isDebugEnabled())
                {
                    s_log.debug("target INFO: m_targetName=" + targetInfo.m_targetName +
                            "m_targetType=" + targetInfo.m_targetType +
                            "m_targetDisplayName=" + targetInfo.m_targetDisplayName +
                            "m_targetTypeDisplayName=" + targetInfo.m_targetTypeDisplayName);

                    // Display all the properties values
                    Enumeration enumProps = targetInfo.getNames();
                    while (enumProps.hasMoreElements())
                    {
                        String propName = (String) enumProps.nextElement();
                        s_log.debug("Property: " + propName + "=" + targetInfo.getProperty(propName));
                    }
                }
            }

        }
        catch (Exception e)
        {
            if (s_log.isDebugEnabled()) s_log.debug("Exception in finding target", e);
            throw new ContextException(e.getMessage());
        }
        finally
        {
            // clean-up
            JDBCUtil.close(conn, pStmt, rset);
            // The second statement and result set are closed separately because they are still
            // open when an exception interrupts the GUID loop.
            JDBCUtil.close(pStmt1, rset1);
        }
        if (s_log.isDebugEnabled()) s_log.debug("Host.getListenerTargetInfo returning " + targetInfo);
        return targetInfo;
    }

    /**
     * Builds the table UI lazily, with the request locale, the first time it is asked for, then
     * returns the same instance on later calls.
     */
    public OracleHomesTableUI getOracleHomesUI()
    {
        if (m_oracleHomesUI == null)
        {
            m_oracleHomesUI = new OracleHomesTableUI();
            m_oracleHomesUI.setDataSource(this, m_locale);
        }

        return m_oracleHomesUI;
    }

    /**
     * Points the table UI at this host with the given locale. On the first call setDataSource runs
     * twice, first with the stored locale and then with this one.
     */
    public void populateOracleHomesUI(Locale locale)
    {
        OracleHomesTableUI tableUI = getOracleHomesUI();
        tableUI.setDataSource(this, locale);
    }


    /**
     * Cached ConnectionService class, resolved by name on first use.
     */
    static Class connectionServiceClass;

    /**
     * Turns ClassNotFoundException into NoClassDefFoundError, an unchecked Error, so the callers
     * that resolve the service class need not declare it.
     */
    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
