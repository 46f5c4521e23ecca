package oracle.sysman.db.rac.util;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.NumberFormat;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sql.STRUCT;
import oracle.sysman.db.adm.LoginController;
import oracle.sysman.db.conn.DBMetaConnection;
import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * This class contains all helper methods required to
 * access the repository to get RAC specific data
 * that is either dynamic or not stored in a meaningful way
 * in the repository.
 */
public class RacTargetUtil
{

    /**
     * Static properties common for both databases and Listener
     */
    public static final String RAC_PROP_CLUSTERNAME = "ClusterName";
    public static final String RAC_PROP_MACHINENAME = "MachineName";
    public static final String RAC_PROP_ORACLEHOME = "OracleHome";
    public static final String RAC_PROP_PORT = "Port";

    /**
     * Static properties for database
     */
    public static final String RAC_PROP_SID = "SID";
    public static final String RAC_PROP_SERVICENAME = "ServiceName";

    /**
     * Dynamic properties for database
     */
    public static final String RAC_DPROP_DBNAME = "DBName";
    public static final String RAC_DPROP_DBVERSION = "Version";
    public static final String RAC_DPROP_ARCHIVEMODE = "log_archive_mode";

    public static final String RAC_INST_PATTERN = "_[INST]";
    public static final String RAC_CONN_PATTERN = "_[CONN]";

    public static String instQuery = "select instance_number, instance_name from gv$instance order by inst_id";
    public static String instNumQuery = "select count(distinct thread#) from v$log";

    public static Category s_log = Category.getInstance("db.rac");

    //cache resuted values for 15 minutes.
    public static final long CACHE_TIME  = 15*60*1000;


    static Class connectionServiceClass;
    static Class racCommonMsgClass;


    /**
     * Gets all the dynamic property values for the given target by calling
     * the stored PL/SQL procedure emd_rac.get_db_dyn_properties
     * @param connection - repository database connection
     * @param targetName - target name
     * @param targetType - target type
     * @return Hashtable    - hastable containing all the dynamic property names
     * and their values for the database.
     */
    public static Hashtable getDynPropValues(Connection connection, String targetName, String targetType)
    {
        Hashtable hsValue = new Hashtable();

        OracleCallableStatement stmt = null;
        ResultSet rset = null;

        try
        {
            if(connection == null)
                return hsValue;
            stmt = (OracleCallableStatement) connection.prepareCall("begin emd_rac.get_db_dyn_properties(?,?,?,?,?); end;");
            stmt.clearParameters();
            stmt.setString(1, targetName);
            stmt.setString(2, targetType);
            stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
            rset = stmt.executeQuery();

            hsValue.put(RAC_DPROP_DBVERSION, stmt.getString(3));
            hsValue.put(RAC_DPROP_DBNAME, stmt.getString(4));
            hsValue.put(RAC_DPROP_ARCHIVEMODE, stmt.getString(5));

        }
        catch(SQLException se)
        {
            ClusterUtil.logStackTrace(s_log,"RacTargetUtil:getDynPropValues:",se);
            return hsValue;
        }
        finally
        {
            JDBCUtil.close(stmt, rset);
        }

        return hsValue;

    }

    /**
     * Gets all the dynamic property values for the given target by calling
     * the stored PL/SQL procedure emd_rac.get_db_dyn_properties
     * This version of the method uses PageInfo object as the argument to
     * get the repository connection.
     * @param pageInfo - page info object
     * @param targetName - target name
     * @param targetType - target type
     * @return Hashtable    - hastable containing all the dynamic property names
     * and their values for the database
     */
    public static Hashtable getDynPropValues(PageInfo pageInfo, String targetName, String targetType)
    {
        CacheManager cacheManager = (CacheManager)
                                      ServiceUtil.getService(pageInfo.getServletContext(), CacheManager.class.getName());

        // Cache keys are built as name + type + a suffix, so each lookup kind has its own entry
        // per target.
        String cacheName = targetName + targetType + "DynPropValues";

        Hashtable hsValue = (Hashtable) cacheManager.getCachedObject(cacheName);

        if(hsValue == null)
        {
            EMConnection connection = ClusterUtil.getRepConnection(pageInfo);
            if(connection == null)
                return hsValue;
            hsValue = getDynPropValues(connection, targetName, targetType);
            // The table from the connection overload is never null. An empty table, as after a SQL
            // error, is therefore cached for the full 15 minutes.
            if(hsValue != null)
                cacheManager.setCachedObject(cacheName, hsValue, CACHE_TIME);
        }
        return hsValue;
    }

    /**
     * Gets a dynamic property value for a given dynamic property name of a
     * target by calling the PL SQL procedure emd_rac.get_db_dyn_properties.
     * This method gets a PageInfo object and compute the rep connection for that
     * PageInfo object. If the PageInfo object does not contain the connection, the
     * method returns null
     * @param pageInfo - PageInfo oracle
     * @param targetName target name
     * @param targetType target type
     * @param propName Dynamic property name
     * @return value of the dynamic property named by the parameter.
     */
    public static String getDynPropValue(PageInfo pageInfo, String targetName, String targetType, String propName)
    {

        Hashtable hs = getDynPropValues(pageInfo, targetName, targetType);
        if(hs == null)
            return null;
        return (String)hs.get(propName);
    }

    /**
     * Sets the RAC instance addresses like machinenames, ports and SIDs to an DBMetaConnection object
     * @param pageInfo - PageInfo object
     * @param targetName - target name
     * @param targetType - target type
     * @param dbMetaConnection - DBMetaConnection object
     */
    public static final void setRacAddress(PageInfo pageInfo, String targetName, String targetType, DBMetaConnection dbMetaConnection)
    {
        setRacAddress(ClusterUtil.getRepConnection(pageInfo), targetName, targetType, dbMetaConnection);

    }

    /**
     * Sets the RAC instance addresses such as machine names, ports and SIDs to an DBMetaConnection object
     * @param connection - Repository connection
     * @param targetName - target name
     * @param targetType - target type
     * @param dbMetaConnection - DBMetaConnection object
     */
    public static final void setRacAddress(Connection connection, String targetName, String targetType, DBMetaConnection dbMetaConnection)
    {
        String eventType = null;

        PreparedStatement stmt = null;
        ResultSet rset = null;
        Vector addrList = new Vector();
        try
        {
            if(connection == null)
                return;
            // All three arrays are indexed by member position, so addresses stay in the same order
            // as the members.
            Vector members = ClusterUtil.getMembers(connection, targetName, targetType);
            String[] arrMachine = new String[members.size()];
            String[] arrPort = new String[members.size()];
            String[] arrSID = new String[members.size()];
            eventType = ClusterUtil.getMemberType(targetType);
            String serviceName = getServiceName(connection, targetName, targetType);
            s_log.info("RAcTargetUtil: serviceName for target"+targetName+" type "+targetType+" is:"+serviceName);
            for(int i=0; i<members.size(); i++)
            {
                //let the JDBC driver figure out sid if any
                stmt = connection.prepareStatement("select prop.property_name, prop.property_value from mgmt_target_properties prop, mgmt_targets tgt where "
                                                       + " tgt.target_name = ? and tgt.target_type = ? and "
                                                       + " tgt.target_guid = prop.target_guid and "
                                                       + " prop.property_name in ('MachineName','Port','SID')");
                stmt.setString(1, (String) members.elementAt(i));
                stmt.setString(2, eventType);
                rset = stmt.executeQuery();
                // A member without some property leaves a null in that slot, and the null is
                // passed on as is.
                while((rset != null) && (rset.next()))
                {
                    String propName = rset.getString(1);
                    if(propName.equals("MachineName"))
                    {
                        arrMachine[i] = rset.getString(2);
                    }
                    else if(propName.equals("Port"))
                    {
                        arrPort[i] = rset.getString(2);
                    }
                    else if(propName.equals("SID"))
                    {
                        arrSID[i] = rset.getString(2);
                    }
                }
                // The statement is closed on each pass because a new one is prepared for every
                // member. The finally block only closes the last one.
                JDBCUtil.close(stmt, rset);
            }

            for(int j=0; j<members.size(); j++)
            {
                dbMetaConnection.addAddressList(arrMachine[j], arrPort[j], arrSID[j]);
            }
            dbMetaConnection.setServiceName(serviceName);
        }
        catch(SQLException se)
        {
            ClusterUtil.logStackTrace(s_log,"RacTargetUtil:getRacTNSAddress:",se);
            return;
        }
        finally
        {
            JDBCUtil.close(stmt, rset);
        }
    }

    /**
     * Gets the service name of a target. Uses the first entry of the
     * ServiceName property, or the DBName property when that is empty,
     * and appends the DBDomain property.
     * @param connection - repository connection
     * @param targetName - target name
     * @param targetType - target type
     * @return service name
     */
    public static final String getServiceName(Connection connection, String targetName, String targetType)
    {
        String serviceName = null;
        String dbDomain = null;
        // Example: ServiceName "svc1,svc2" with DBDomain "dom" gives "svc1.dom". An empty
        // ServiceName falls back to DBName.
        serviceName = ClusterUtil.getPropValue(connection, targetName, targetType, RAC_PROP_SERVICENAME);
        if(serviceName == null || serviceName.equals(""))
        {
            serviceName = ClusterUtil.getPropValue(connection, targetName, targetType, RAC_DPROP_DBNAME);
        }
        else
        {
            //only the first of a comma separated list of service names is used
            int loc = serviceName.indexOf(",");
            if( loc != -1)
            {
                serviceName = serviceName.substring(0,loc);
            }
        }
        //append the domain name unless the service name already ends with it
        dbDomain = ClusterUtil.getPropValue(connection, targetName, targetType, "DBDomain");
        // The endsWith check keeps the domain from being added twice, so "svc1.dom" stays as it
        // is.
        if((serviceName != null) &&
           (dbDomain != null) &&
           !(serviceName.endsWith(dbDomain)))
        {
            serviceName = serviceName + "."+ dbDomain;
        }
        s_log.info("##Servicename for target "+targetName+"("+targetType+") is:"+serviceName);
        return serviceName;
    }

    /**
     * Gets RAC Database's instances TNS address.
     * @param pageInfo - The PageInfo object
     * @param targetName  - The name of the RAC database target
     * @param targetType  - The type of the RAC database target
     * @return TNSAddress
     */
    public static final String getRacTNSAddress(PageInfo pageInfo, String targetName, String targetType)
    {
        return getRacTNSAddress(ClusterUtil.getRepConnection(pageInfo), targetName, targetType);
    }

    /**
     * Gets RAC Database's instances TNS address.
     * @param connection - Repository connection
     * @param targetName  - The name of the RAC database target
     * @param targetType  - The type of the RAC database target
     * @return TNSAddress
     */
    public static final String getRacTNSAddress(Connection connection, String targetName, String targetType)
    {
        String eventType = null;

        PreparedStatement stmt = null;
        ResultSet rset = null;
        String tnsAddr = "";
        Vector vecAddr = new Vector();
        try
        {
            if(connection == null)
                return tnsAddr;
            Vector members = ClusterUtil.getMembers(connection, targetName, targetType);

            String[] arrMachine = new String[members.size()];
            String[] arrPort = new String[members.size()];
            String[] arrSID = new String[members.size()];
            eventType = ClusterUtil.getMemberType(targetType);
            String serviceName = getServiceName(connection, targetName, targetType);
            s_log.info("RAcTargetUtil: serviceName for target"+targetName+" is:"+serviceName);

            for(int i=0; i<members.size(); i++)
            {
                //let the JDBC driver figure out sid if any
                stmt = connection.prepareStatement("select prop.property_name, prop.property_value from mgmt_target_properties prop, mgmt_targets tgt where "
                                                       + " tgt.target_name = ? and tgt.target_type = ? and "
                                                       + " tgt.target_guid = prop.target_guid and "
                                                       + " prop.property_name in ('MachineName','Port','SID')");
                stmt.setString(1, (String) members.elementAt(i));

                stmt.setString(2, eventType);

                rset = stmt.executeQuery();

                while((rset != null) && (rset.next()))
                {
                    String propName = rset.getString(1);

                    if(propName.equals("MachineName"))
                    {
                        arrMachine[i] = rset.getString(2);
                    }
                    else if(propName.equals("Port"))
                    {
                        arrPort[i] = rset.getString(2);
                    }
                    else if(propName.equals("SID"))
                    {
                        arrSID[i] = rset.getString(2);
                    }
                }
                JDBCUtil.close(stmt, rset);
            }
            // With two members the result is
            // (DESCRIPTION=(ADDRESS_LIST=(ADDRESS=...h1...)(ADDRESS=...h2...)(LOAD_BALANCE=yes))(CONNECT_DATA=(SERVICE_NAME=s))).
            tnsAddr = "(DESCRIPTION=(ADDRESS_LIST=";
            for(int j=0; j<members.size(); j++)
            {
                tnsAddr = tnsAddr + "(ADDRESS=(PROTOCOL=TCP)(HOST=" + arrMachine[j] + ")(PORT=" + arrPort[j] + "))";
            }
            tnsAddr = tnsAddr + "(LOAD_BALANCE=yes)";
            tnsAddr = tnsAddr + ")";
            tnsAddr = tnsAddr + "(CONNECT_DATA=(SERVICE_NAME=" + serviceName + ")";
            tnsAddr = tnsAddr + "))";

        }
        catch(SQLException se)
        {
            ClusterUtil.logStackTrace(s_log,"RacTargetUtil:getRacTNSAddress:",se);
            // On a SQL error the partly built string is returned. When the error occurs before the
            // loop, that is the empty string.
            return tnsAddr;
        }
        finally
        {
            JDBCUtil.close(stmt, rset);
        }
        return tnsAddr;
    }

    /**
     * Delete the cluster target where the cluster name is the same as
     * the database name.
     *       - GOAL is to remove the composite target cluster.
     * @param clusterName name of the cluster
     */
    public static boolean deleteClusterTarget(PageInfo pageInfo, String clusterName)
    {
        return deleteClusterTarget(ClusterUtil.getRepConnection(pageInfo), clusterName);
    }

    /**
     * Delete the cluster target together with its members.
     * @param clusterName name of the cluster
     */
    public static boolean deleteClusterTarget(Connection connection, String clusterName)
    {
        boolean retVal = false;
        retVal = deleteCompTarget(connection, clusterName, "cluster",
                true, 1);
        return retVal;
    }

    /**
     * Delete the RAC database target.
     * @param dbName name of the RAC database
     */
    public static boolean deleteRacTarget(PageInfo pageInfo, String dbName)
    {
        return deleteCompTarget(pageInfo, dbName, "rac_database", 1);
    }

    /**
     * Delete the rac target
     * @param connection conenction used to make the deletion
     * @param dbName name of the database to be deleted
     */
    public static boolean deleteRacTarget(Connection connection, String dbName)
    {
        return deleteCompTarget(connection, dbName, "rac_database", 1);
    }


    /**
     * Delete the RAC database target.
     *       - Pass removeDependents as true, if we would like to remove the
     *       instances(members) of the RAC database.
     * @param dbName name of the RAC database
     * @param removeDependents whether the members are removed too
     */
    public static boolean deleteRacTarget(PageInfo pageInfo,
                                          String dbName, boolean removeDependents)
    {
        return deleteCompTarget(pageInfo, dbName, "rac_database", removeDependents, 1);
    }

    /**
     * Deletes a composite target from the repository without its dependents.
     * @param pageInfo PageInfo object
     * @param compTarget composite target name
     * @param compType composite target type
     * @param flag delete flag passed to mgmt_admin.delete_target
     */
    public static boolean deleteCompTarget(PageInfo pageInfo,
                                           String compTarget, String compType,
                                           int flag)
    {
        return deleteCompTarget(ClusterUtil.getRepConnection(pageInfo),
                                compTarget,
                                compType,
                                false,
                                flag);
    }

    /**
     * Deletes a composite target from the repository.
     * @param pageInfo PageInfo object
     * @param dbName composite target name
     * @param type composite target type
     * @param removeDependents whether the members are removed too
     * @param flag delete flag passed to mgmt_admin.delete_target
     */
    public static boolean deleteCompTarget(PageInfo pageInfo,
                                           String dbName, String type,
                                           boolean removeDependents, int flag)
    {
        return deleteCompTarget(ClusterUtil.getRepConnection(pageInfo),
                                dbName,
                                type,
                                removeDependents,
                                flag);
    }

    /**
     * Delete the composite target where the target name is the same as
     * the database name.
     *       - GOAL is to delete the cluster (if rac) from repository.
     * @param connection conenction used to make the deletion
     * @param dbName name of the database to be deleted
     */
    public static boolean deleteCompTarget(Connection connection, String dbName, String type,
                                           int flag)
    {
        return deleteCompTarget(connection, dbName, type, false, flag);
    }

    /**
     * Delete the composite target, optionally with its components.
     * @param connection conenction used to make the deletion
     * @param targetName name of the composite target
     * @param targetType type of the composite target
     * @param removeDependents whether the members are removed too
     * @param flag delete flag passed to mgmt_admin.delete_target
     */
    public static boolean deleteCompTarget(Connection connection, String targetName, String targetType,
                                           boolean removeDependents, int flag)
    {
        OracleCallableStatement  stmt =  null;
        boolean ret = false;

        if(connection == null)
            return ret;

        try
        {
                  // Parameter 5 is 1 when dependents are removed and 0 otherwise. Parameter 4 is
                  // always 0.
                  stmt =  ( OracleCallableStatement )connection.prepareCall(" begin mgmt_admin.delete_target(?,?,?,?,?); end;");
                  stmt.clearParameters();
                  stmt.setString(1,targetName);
                  stmt.setString(2,targetType);
                  stmt.setInt(3,flag);
                  stmt.setInt(4,0);

                  if ( removeDependents ) {
                      stmt.setInt(5,1);
                  }
                  else stmt.setInt(5,0);

                  // For a PL/SQL block, execute() tells whether a result set came back, not
                  // whether the delete worked.
                  stmt.execute();
                  // The delete is committed here. Any exception rolls the work back, and a failed
                  // rollback is ignored.
                  connection.commit();
                  ret = true;
        }  catch ( Exception  e ) {
            s_log.info(e.getMessage(),e);
            try
            {
                connection.rollback();
            }
            catch ( SQLException  se )
            {
            }

        }
        finally
        {
            JDBCUtil.close(stmt);
        }
        return ret;
    }

    /**
     * Deletes a member target, optionally with its dependents.
     * @param dbName name of the target
     * @param type type of the target
     * @param removeDependents whether the dependents are removed too
     */
    public static boolean deleteCompMember(PageInfo pageInfo,
                                           String dbName, String type,
                                           boolean removeDependents)
    {

        return deleteCompMember(ClusterUtil.getRepConnection(pageInfo), dbName, type, removeDependents);
    }

    public static boolean deleteCompMember(Connection connection,
                                           String targetName, String targetType,
                                           boolean dependentFlag)

    {
        boolean ret = false;
        OracleCallableStatement  stmt  =  null;
        if(connection == null)
            return ret;

        try {
               stmt =  (OracleCallableStatement)
                 connection.prepareCall(" begin mgmt_admin.delete_target(?,?,?,?,?); " +
                                        "end;");
                 stmt.clearParameters();
                 stmt.setString(1,targetName);
                 stmt.setString(2,targetType);
                 // Unlike deleteCompTarget, the delete flag here is fixed at 0.
                 stmt.setInt(3,0);
                 stmt.setInt(4,0);

                 if(dependentFlag)
                     stmt.setInt(5,1);
                 else
                     stmt.setInt(5,0);

                 stmt.execute();
                 connection.commit();
                 ret = true;
        } catch(Exception e){
            s_log.info(e.getMessage(),e);
                try
                {
                    connection.rollback();
                }
                catch(SQLException se){}
        }
        finally
        {
            JDBCUtil.close(stmt);
        }
        return ret;
    }


    /**
     * Checks whether a given target is a RAC target, by
     * fetching the target name and type from request and calls
     * method isRAC() with PageInfo object
     * @param pageInfo    - PageInfo object
     * @return boolean    - true if the target is a Rac target
     *                     false if the target is not a RAC tarhet
     */
    public static boolean isRac(PageInfo pageInfo, boolean checkLogin)
    {
        ServletContext servletContext = pageInfo.getServletContext();
        HttpServletRequest request = pageInfo.getServletRequest();

        boolean isRAC = false;
        String targetName = request.getParameter("target");
        String targetType = request.getParameter("type");

        if((targetName != null)&&(targetType != null))
        {
            isRAC = isRac(pageInfo, targetName, targetType, checkLogin);
        }
        return isRAC;
    }



    /**
     * Checks whether a given target is a RAC target, by
     * fetching the target name and type from request and calls
     * method isRAC() with PageInfo object
     * @param pageInfo    - PageInfo object
     * @return boolean    - true if the target is a Rac target
     *                     false if the target is not a RAC tarhet
     */
    public static boolean isRac(PageInfo pageInfo)
    {
        return isRac(pageInfo, true);
    }


    /**
     * Checks whether a given target is a RAC target
     * @param pageInfo    - PageInfo object
     * @param targetName  - target name
     * @param targetType     - target type
     * @return boolean    = true if the target is a Rac target
     *                     false if the target is not a RAC tarhet
     */
    //checkLogin is for checking if it is dbadmin login to distinguish between rac and nonrac
    public static boolean isRac(PageInfo pageInfo, String targetName, String targetType, boolean checkLogin)
    {
        return isRac(pageInfo.getServletContext(),
                     pageInfo.getServletRequest(),
                     targetName,targetType, checkLogin);
    }

    /**
     * Checks whether a given target is a RAC target
     * @param pageInfo    - PageInfo object
     * @param targetName  - target name
     * @param targetType     - target type
     * @return boolean    = true if the target is a Rac target
     *                     false if the target is not a RAC tarhet
     */
    public static boolean isRac(PageInfo pageInfo, String targetName, String targetType)
    {
        return isRac(pageInfo.getServletContext(),
                     pageInfo.getServletRequest(),
                     targetName,targetType, true);
    }

    /**
     * Checks whether a given target is a RAC target
     * calls the other isRAC() with checkdbadmin boolean true.
     * @param servletContext - servlet context
     * @param request        - HttpServletRequest object
     * @param targetName     - target name
     * @param targetType     - target type
     * @return boolean    = true if the target is a Rac target
     *                     false if the target is not a RAC target
     */
    public static boolean isRac(ServletContext servletContext,
                                HttpServletRequest request,
                                String targetName, String targetType)
    {
        return isRac(servletContext, request, targetName,targetType, true);
    }


    /**
     * Checks whether a given target is a RAC target
     * @param servletContext - servlet context
     * @param request        - HttpServletRequest object
     * @param targetName  - target name
     * @param targetType     - target type
     * @param checkDBAdmin - whether a DBAdmin login checks the RAC option on its own connection
     * @return boolean    = true if the target is a Rac target
     *                     false if the target is not a RAC tarhet
     */
    public static boolean isRac(ServletContext servletContext,
                                HttpServletRequest request,
                                String targetName, String targetType, boolean checkDBAdmin)


    {
        boolean isRac = false;

        if((servletContext == null) ||
            (targetName == null) ||
            (targetType == null))
            return isRac;

        CacheManager cacheManager = (CacheManager)
                                      ServiceUtil.getService(servletContext, CacheManager.class.getName());

        String cacheName = targetName + targetType + "isRAC";

        // A cached answer, whether true or false, returns before any repository access.
        Boolean bIsRAC = (Boolean)cacheManager.getCachedObject(cacheName);
        if(bIsRAC != null)
                return bIsRAC.booleanValue();


        // Checks run from cheapest to costliest: the target type, then the name patterns, then a
        // database lookup. The first match decides.
        if(targetType.equals("rac_database"))
        {
            isRac = true;
        }
        else
        {
            if(targetName.indexOf(RAC_INST_PATTERN) != -1)
            {
                isRac = true;
            }
            else
            {
                if (targetName.indexOf(RAC_CONN_PATTERN) != -1)
                {
                    isRac = true;
                }
                else
                {
                    // A dbadmin-only login has no repository connection, so the option check runs
                    // on the login's own connection instead.
                    if (LoginUtil.isDBAdminOnly(servletContext, request) && checkDBAdmin){
                        //Checking boolean for a dbadmin
                        EMConnection connection = LoginController.getEMConnection(request);
                        if (connection != null){
                            // 2: RAC option
                            isRac = connection.isOptionSupported((short) 2);
                        }
                    }else{
                        EMConnection connection = ClusterUtil.getRepConnection(servletContext, request);
                        if(connection != null)
                        {
                            //See if it has a parent
                            String parentName = ClusterUtil.isRacInstanceOrHost(connection, targetName, targetType);
                            // An empty parent name means the target belongs to no RAC database, so
                            // the answer stays false.
                            if(!parentName.equals(""))
                            {
                                isRac = true;
                            }
                        }
                    }
                }
            }
        }

        // False results are cached too, so a target is not re-checked for 15 minutes.
        cacheManager.setCachedObject(cacheName, new Boolean(isRac), CACHE_TIME);

        return isRac;

    }

    /**
     * Get the database connection string from given target.
     * The connection string is taken from the _[CONN] part of the target name,
     * or, in embedded dbconsole mode, from the repository configuration.
     * @param target name of the database.
     * @return connection string.
     */
    public static String getConnectionString(PageInfo pageInfo, String target)
    {
        String connString = null;

        //see if _[INST], or _[CONN] pattern exists
        int instIndex = target.indexOf(RAC_INST_PATTERN);
        int connIndex = target.indexOf(RAC_CONN_PATTERN);

        // Three cases. "db_[CONN]h:1521:orcl" gives "h:1521:orcl". "db_[CONN]abc_[INST]i1" gives
        // "abc". When _[INST] comes before _[CONN], the result stays null.
        if(connIndex != -1)
        {
            //ok got certainty at least connection pattern exists, lets go deeper
            if(instIndex == -1)
            {
                //good case, conn exists and inst does not exist
                connString = target.substring(connIndex+RAC_CONN_PATTERN.length(), target.length());
            }
            else
            {
                //both patterns exist and only when inst exists after conn then we evaluate the connection otherwise we ignore
                //which is a rare danger condition
                if((instIndex != -1) && (instIndex > connIndex))
                {
                    connString = target.substring(connIndex+RAC_CONN_PATTERN.length(), instIndex );
                }
            }
        }
        else // or the embedded dbcontrol case which too can be thought of as a if-else, both cases cannot be true.
        if (EMServletUtil.isEmbeddedDBConsoleMode(pageInfo.getServletContext()))
        {
            //get the repository connection string
            ConfigManager configManager = ConfigManager.getInstance(pageInfo.getServletContext());
            connString = configManager.getProperty("oracle.sysman.eml.mntr.emdRepConnectDescriptor");
            if((connString == null) ||
                (connString.equals("")))
            {
                //connect by parts
                String machineName = configManager.getProperty("oracle.sysman.eml.mntr.emdRepServer");
                String port = configManager.getProperty ("oracle.sysman.eml.mntr.emdRepPort");
                String sidName = configManager.getProperty("oracle.sysman.eml.mntr.emdRepSID");
                // The fallback string has the form server:port:sid. A missing property shows up as
                // the text "null" in it.
                connString = machineName+":"+port+":"+sidName;
            }
        }
        return connString;
    }

    /**
     * Gets the RAC Target name from the request object.
     * RAC Target name is retrieved either from target name or
     * database Name property of the target if any, in both
     * cases its "DBName" property. For new case of cluster target
     * its just the target name.
     * @param pageInfo PageInfo object
     * @return targetName Rac target name
     */
    public static String getRacTargetName(PageInfo pageInfo, String targetName, String targetType)
    {
        return getRacTargetName(pageInfo.getServletContext(),
                                pageInfo.getServletRequest(),
                                targetName, targetType);
    }

    /**
     * Gets the RAC Target name from the request object.
     * RAC Target name is retrieved either from target name or
     * database Name property of the target if any, in both
     * cases its "DBName" property. For new case of cluster target
     * its just the target name.
     * @param pageInfo PageInfo object
     * @return targetName Rac target name
     */
    public static String getRacTargetName(PageInfo pageInfo, String targetName, String targetType, boolean dbAdmin ){
            return getRacTargetName(pageInfo.getServletContext(),
                                    pageInfo.getServletRequest(),
                                    targetName, targetType, dbAdmin);
        }

        /**
         * Gets the RAC Target name from the request object.
         * RAC Target name is retrieved either from target name or
         * database Name property of the target if any, in both
         * cases its "DBName" property. For new case of cluster target
         * its just the target name.
         * @param servletContext servlet context
         * @param request servlet request
         * @return targetName Rac target name
         */
    public static String getRacTargetName(ServletContext servletContext,
                                          HttpServletRequest request,
                                          String targetName, String targetType){
        return getRacTargetName(servletContext,request,targetName,targetType,true);
    }

    /**
     * Gets the RAC Target name from the request object.
     * RAC Target name is retrieved either from target name or
     * database Name property of the target if any, in both
     * cases its "DBName" property. For new case of cluster target
     * its just the target name.
     * @param servletContext servlet context
     * @param request servlet request
     * @return targetName Rac target name
     */
    public static String getRacTargetName(ServletContext servletContext,
                                                      HttpServletRequest request,
                                                      String targetName, String targetType, boolean checkdbAdmin)


    {

        //get the cache manager
        CacheManager cacheManager = (CacheManager)ServiceUtil.getService(servletContext,
                                                                         CacheManager.class.getName());
        String cacheName = targetName + targetType  + "racTargetName";

        String racTargetName = (String)cacheManager.getCachedObject(cacheName);
        if(racTargetName != null)
            return racTargetName;

        //see if _[INST], or _[CONN] pattern exists
        int instIndex = targetName.indexOf(RAC_INST_PATTERN);
        int dummy = targetName.indexOf(RAC_CONN_PATTERN);


        // A _[CONN] name without _[INST] is itself the cluster name.
        if((dummy != -1) && (instIndex == -1))
        {
            //means its a connector, target name would be
            //the cluster name itself
            racTargetName = targetName;
        }
        else
        {
            //see that this pattern is available at all, else return the same string
            if (instIndex != -1)
            {
                // For example "racdb_[INST]racdb1" gives "racdb".
                racTargetName = targetName.substring(0, instIndex);
            }
            else
            {
                if(targetType.equals("rac_database"))
                    racTargetName = targetName;
                else
                {

                    if (LoginUtil.isDBAdminOnly(servletContext, request) && checkdbAdmin){
                        //Checking boolean for a dbadmin
                        EMConnection connection = LoginController.getEMConnection(request);
                        if (connection != null){
                            racTargetName = getRACDBName(connection);
                        }
                    }else {
                        EMConnection connection = ClusterUtil.getRepConnection(servletContext, request);
                        if(connection != null)
                        {
                            racTargetName = ClusterUtil.isRacInstanceOrHost(connection, targetName, targetType);
                        }
                    }
                }
            }
        }
        // Only non-null names are cached, so a failed lookup is retried on the next call.
        if(racTargetName != null)
            cacheManager.setCachedObject(cacheName, racTargetName, CACHE_TIME);
        return racTargetName;
    }


    /**
     * Gets the RAC Instance name from the request object.
     * @param servletContext servlet context
     * @param request servlet request
     * @return Rac instance name
     */
    public static String getRacInstName(ServletContext servletContext,
                                        HttpServletRequest request,
                                        String targetName,
                                        String targetType)
    {
        return getRacInstName(servletContext,request,targetName,targetType,true);
    }


    /**
     * Gets the RAC Instance name from the request object.
     * @param servletContext servlet context
     * @param request servlet request
     * @return Rac instance name
     */
    public static String getRacInstName(ServletContext servletContext,
                                        HttpServletRequest request,
                                        String targetName,
                                        String targetType, boolean checkdbAdmin)
    {
        CacheManager cacheManager = (CacheManager)ServiceUtil.getService(servletContext,
                                                                         CacheManager.class.getName());

        String cacheName = targetName + targetType  + "racInstName";
        String racInstName = (String)cacheManager.getCachedObject(cacheName);
        if(racInstName != null)
            return racInstName;

        //see if _[INST] pattern exists
        int instIndex = targetName.indexOf(RAC_INST_PATTERN);
        if (instIndex != -1)
        {
            // For example "racdb_[INST]racdb1" gives "racdb1".
            racInstName = targetName.substring(instIndex+RAC_INST_PATTERN.length(), targetName.length());
        }
        else
        {
            if (LoginUtil.isDBAdminOnly(servletContext, request) && checkdbAdmin){
                //Checking boolean for a dbadmin
                EMConnection connection = LoginController.getEMConnection(request);
                if (connection != null){
                    racInstName = getRACInstName(connection);
                }
            }else{
                // A RAC database has no single instance, so no instance name is looked up for it.
                if(targetType == null || targetType.equals("rac_database"))
                    racInstName = null;
                else
                {

                    EMConnection connection = ClusterUtil.getRepConnection(servletContext, request);
                    if(connection != null)
                    {
                        racInstName = ClusterUtil.getPropValue(connection,targetName,targetType,"InstanceName");
                    }
                }
            }
        }
        if(racInstName != null)
            cacheManager.setCachedObject(cacheName, racInstName, CACHE_TIME);
        return racInstName;
    }

    /**
     * For a given target, refer to ...._[INST]_nnn
     * and return the instance target name using the SID property
     * @param pageInfo
     * @param targetName
     * @param targetType
     * @return target for the given SID passed Or null if not found
     */
    public static String getRacInstTargetName(PageInfo pageInfo, String targetName, String targetType)
    {
        return getRacInstTargetName(pageInfo.getServletContext(),
                                    pageInfo.getServletRequest(),
                                    targetName, targetType);
    }

    /**
     * For a given target, refer to ...._[INST]_nnn
     * and return the instance target name using the SID property
     * @param servletContext
     * @param request
     * @param targetName
     * @param targetType
     * @return target for the given SID passed Or null if not found
     */
     public static String getRacInstTargetName(ServletContext servletContext,
                                               HttpServletRequest request,
                                               String targetName,
                                               String targetType)
    {
        CacheManager cacheManager = (CacheManager)ServiceUtil.getService(servletContext,
                                                                         CacheManager.class.getName());

        String cacheName = targetName + targetType  + "racInstTargetName";
        String racInstName = (String)cacheManager.getCachedObject(cacheName);
        if(racInstName != null)
            return racInstName;

        String racTargetName;

        //gets the RAC Target name.
        racTargetName = getRacTargetName(servletContext, request, targetName, targetType);

        //get instance name
        racInstName = getRacInstName(servletContext, request, targetName, targetType);

        // An instance name is needed to look up its target, so without one the cached and returned
        // value is whatever getRacInstName gave.
        if((racInstName != null) && (!racInstName.equals("")))
        {
            PreparedStatement stmt = null;
            ResultSet rset = null;

            String queryString = "SELECT m.member_target_name, m.member_target_type, m.member_target_guid FROM mgmt_target_properties p, mgmt_target_memberships m WHERE m.member_target_guid=p.target_guid AND p.property_name ='SID' AND p.property_value=? AND m.member_target_type='oracle_database' AND m.composite_target_name=? AND m.composite_target_type='rac_database'";

            OracleConnection repConnection = null;

            try
            {
                //get database connection
                repConnection = (OracleConnection )ClusterUtil.getRepConnection(servletContext, request);


                if(repConnection != null)
                {
                    stmt = repConnection.prepareCall(queryString);
                    stmt.clearParameters();
                    stmt.setString(1, racInstName);
                    stmt.setString(2, racTargetName);
                    rset = stmt.executeQuery();

                    // When several rows match the SID, the last one wins.
                    while((rset != null) && (rset.next()))
                    {
                        String instTarget = rset.getString(1);
                        String instTargetType = rset.getString(2);

                        if(instTarget != null)
                        {
                            racInstName = instTarget;
                        }
                    }
                }
                else
                {
                    // With no repository connection the name is built by pattern, as rac name +
                    // "_[INST]" + instance name.
                    racInstName = racTargetName + RacTargetUtil.RAC_INST_PATTERN + racInstName;
                }

            }
            catch(SQLException se)
            {
                ClusterUtil.logStackTrace(s_log,"RacTargetUtil:getRacInstTargetName:", se);
            }
            finally
            {
                JDBCUtil.close(repConnection, stmt, rset);
            }
        }

        // The cache is written before the fallback below, so that fallback to targetName is never
        // cached.
        if(racInstName != null)
            cacheManager.setCachedObject(cacheName, racInstName, CACHE_TIME);

        // A plain database with no resolvable instance target resolves to its own name.
        if((racInstName == null || racInstName.equals("")) && targetType.equals("oracle_database"))
        {
            racInstName = targetName;
        }

        return racInstName;
    }





    /**
     * Checks the given request object to see if it was launched
     * from a RAC database target.
     * @param pageInfo PageInfo object
     * @return boolean
     *          - true if database was launched from a RAC target
     *          - false otherwise
     */
    public static boolean isLaunchedFromRac(PageInfo pageInfo)
    {
        return isLaunchedFromRac(pageInfo.getServletContext(), pageInfo.getServletRequest());
    }


    /**
     * Checks the given request object to see if it was launched
     * from a RAC database target.
     * @param servletContext servlet context
     * @param request servlet request
     * @return boolean
     *          - true if database was launched from a RAC target
     *          - false otherwise
     */
    public static boolean isLaunchedFromRac(ServletContext servletContext, HttpServletRequest request)
    {
        boolean isLaunchedFromRac = false;

        // getSession(true) creates a session when there is none. Request parameters take
        // precedence over the session attributes.
        HttpSession session = request.getSession(true);
        String targetName = request.getParameter("target");
        if(targetName == null)
        {
            targetName = (String)session.getAttribute("target");
        }
        String targetType = request.getParameter("type");
        if(targetType == null)
        {
            targetType = (String)session.getAttribute("type");
        }

        if((targetName ==null) || targetType == null)
            return isLaunchedFromRac;
        // Only the rac_database type counts. Name patterns are not checked here.
        if(targetType.equals("rac_database"))
            isLaunchedFromRac = true;

        return isLaunchedFromRac;
    }

    /**
     * Checks the given request object to see if it was launched from a RAC instance
     * Added to enable instance home to detect if the instance is from a RAC database
     * and show the apropriate tabs on home.
     *
     * @param pageInfo PageInfo object
     * @return boolean
     *          - true if database was launched from a RAC target
     *          - false otherwise
     */
    public static boolean isLaunchedFromRacInstance(PageInfo pageInfo){
        return isLaunchedFromRacInstance(pageInfo.getServletContext(),pageInfo.getServletRequest());
    }


    /**
     * Checks the given request object to see if it was launched from a RAC instance
     * Added to enable instance home to detect if the instance is from a RAC database
     * and show the apropriate tabs on home.
     *
     * @param servletContext servlet context
     * @param request servlet request
     * @return boolean
     *          - true if database was launched from a RAC target
     *          - false otherwise
     */
    public static boolean isLaunchedFromRacInstance(ServletContext servletContext, HttpServletRequest request)
    {
        boolean isLaunchedFromRacInstance = false;

        HttpSession session = request.getSession(true);
        String targetName = request.getParameter("target");
        if(targetName == null)
        {
            targetName = (String)session.getAttribute("target");
        }
        String targetType = request.getParameter("type");
        if(targetType == null)
        {
            targetType = (String)session.getAttribute("type");
        }

        if((targetName ==null) || targetType == null)
            return isLaunchedFromRacInstance;
        // Only oracle_database targets can be RAC instances. Any other type gives false.
        if(targetType.equals("oracle_database"))
            isLaunchedFromRacInstance = isRac(servletContext, request,targetName,targetType);

        return isLaunchedFromRacInstance;
    }

    /**
     * Checks the given target to see if it is a RAC instance
     * Added to enable instance home to detect if the instance is from a RAC database
     * and show the apropriate tabs on home.
     *
     * @param servletContext servlet context
     * @param request servlet request
     * @return boolean
     *          - true if database was launched from a RAC target
     *          - false otherwise
     */
    public static boolean isLaunchedFromRacInstance(ServletContext servletContext,
                                                    HttpServletRequest request,
                                                    String targetName,
                                                    String targetType)
    {
        boolean isLaunchedFromRacInstance = false;

        if((targetName ==null) || targetType == null)
            return isLaunchedFromRacInstance;
        if(targetType.equals("oracle_database"))
            isLaunchedFromRacInstance = isRac(servletContext, request,targetName,targetType);

        return isLaunchedFromRacInstance;
    }



    /**
     * Method that returns the cluster of an instance
     * @param pageInfo
     * @param racInstance agent instance target
     * @param type target type
     * @return empty if not a cluster instance; otherwise the parent (cluster) name
     */
    public static String isRacInstance(PageInfo pageInfo,
                                       String racInstance, String type)
    {
        return ClusterUtil.isRacInstanceOrHost(pageInfo, racInstance, type);
    }

    /**
     * Method that returns the cluster of an instance
     * @param connection repository connection
     * @param racInstance agent instance target
     * @param type target type
     * @return empty if not a cluster instance; otherwise the parent (cluster) name
     */
    public static String isRacInstance(Connection connection,
                                       String racInstance, String type)
    {
        return ClusterUtil.isRacInstanceOrHost(connection, racInstance, type);

    }


    /**
     * Method that checks if the instance is a cluster instance
     * @param pageInfo PageInfo object
     * @param racInstance agent instance target
     */
    public static boolean isClusterInstance(PageInfo pageInfo,
                                            String racInstance)
    {
        return isClusterInstance(ClusterUtil.getRepConnection(pageInfo), racInstance);
    }

    /**
     * Method that checks if the instance is a cluster instance
     * @param connection Repository connection
     * @param racInstance agent instance target
     */
    public static boolean isClusterInstance(Connection connection, String racInstance)
    {

        boolean retVal = false;

        String type = "oracle_database";

        String value = ClusterUtil.isRacInstanceOrHost(connection, racInstance, type);
        // Both null and empty mean the instance has no rac_database parent.
        if((value !=null) && (!value.equals("")))
            retVal = true;

        return retVal;
    }


    public static String formatDouble(double num, int fdigits)
    {
        // Uses the default locale. For example (3.14159, 2) gives "3.14", and (2, 2) gives "2.00".
        NumberFormat nf = NumberFormat.getInstance();
        nf.setMinimumFractionDigits(fdigits);
        nf.setMaximumFractionDigits(fdigits);
        return nf.format(num);
    }

    /**
     * For the input cluster returns HashTable containing InstanceName->TargetName
     * @param pageInfo PageInfo object
     * @param clusterName cluster name
     * @param cType cluster type
     * @return HashTable containing instance target names
     */
    public static Hashtable getInstNamesMap(PageInfo pageInfo, String clusterName, String cType)
    {
        String iType = "oracle_database";
        HttpServletRequest request = pageInfo.getServletRequest();

        Hashtable instTargetNameMap = new Hashtable();
        Vector members = null;
        members = ClusterUtil.getMembers(pageInfo, clusterName, cType);
        if((members != null) && (members.size() != 0))
        {
            for(int i = 0; i< members.size(); i++)
            {
                String member = (String)members.elementAt(i);
                String sid = ClusterUtil.getPropValue(pageInfo, member, iType, RAC_PROP_SID);
                // Keys are SID values. Members with the same SID overwrite each other, and the
                // last one wins.
                instTargetNameMap.put(sid,member);
            }
        }
        return instTargetNameMap;
    }

    /**
     * Gets the credentials from the dictionary that match the target type.
     * these are used to fill in the table
     * @param con EMconnection object
     * @param targetType target type
     * @param credName credential set name
     * @return Vector containing the credentials required
     */
    public static Vector getCredentialTypes(EMConnection con,
                                            String targetType,
                                            String credName)
    {

        Vector credVec = new Vector();
        ResultSet rset = null;

        String queryStr = "select set_column_name from  mgmt_credential_set_columns where "
                          + "target_type=? and set_name=?";

        PreparedStatement stmt = null;
        try
        {
            // get the subset
            stmt = con.prepareCall(queryStr);
            stmt.clearParameters();
            stmt.setString(1, targetType);
            stmt.setString(2, credName);

            rset = stmt.executeQuery();

            while((rset != null) && (rset.next()))
            {
                String s = rset.getString(1);
                // Null column values are left out, so the vector holds only names.
                if(s != null)
                    credVec.add(s);
            }
        }
        catch(SQLException se)
        {
            return credVec;
        }
        finally
        {
            JDBCUtil.close(stmt, rset);
        }

        return credVec;
    }


    public static boolean saveRACProperties2Agent(EMConnection con, String targetName, String targetType, Hashtable hsRacProperties, int oflag)
    {
        s_log.info("RAcTargetUtil: saveRACProperties2Agent: IN");
        boolean bSave = true;

        OracleCallableStatement pstmt = null;
        try
        { 
            //Store the properties
            pstmt = (OracleCallableStatement) con.prepareCall("begin emd_rac.update_rac_target(?, ?, ?, ?); end;");
            pstmt.clearParameters();
            Vector vpropStruct = new Vector();
            for(Enumeration enumerator = hsRacProperties.keys(); enumerator.hasMoreElements(); )
            {
                String propPair[] = new String[2];
                propPair[0] = (String)enumerator.nextElement();
                //we skip the machinename, port and sid as they are not stored as properties
                if (
                    (propPair[0].equalsIgnoreCase(RAC_PROP_MACHINENAME))
                    ||
                    (propPair[0].equalsIgnoreCase(RAC_PROP_PORT))
                    ||
                    (propPair[0].equalsIgnoreCase(RAC_PROP_SID)))
                {
                    continue;
                }
                else
                {
                propPair[1] = (String)hsRacProperties.get(propPair[0]);
                vpropStruct.addElement(JDBCUtil.getStruct(con, "SMP_EMD_NVPAIR", propPair));
                }
            }
            STRUCT propStruct[] = new STRUCT[vpropStruct.size()];
            for(int cnt =0; cnt < vpropStruct.size(); cnt++)
            {
                propStruct[cnt] = (STRUCT)vpropStruct.elementAt(cnt);
            }           
           
            pstmt.setString(1, targetName);
            pstmt.setString(2, targetType);
            JDBCUtil.setArray(con, pstmt, 3, "SMP_EMD_NVPAIR_ARRAY", propStruct);
            
            
            pstmt.setInt(4, oflag);
            
            // No commit is made here. Committing is left to the owner of the connection.
            pstmt.execute();

        }
        catch(SQLException e)
        {
            bSave = false;
            ClusterUtil.logStackTrace(s_log,"RacTargetUtil:saveRACproperties2Agent:", e);
        }
        finally
        {
            JDBCUtil.close(pstmt);
        }
        s_log.info("RAcTargetUtil: saveRACProperties2Agent: OUT");
        return bSave;
    }

    /**
     * Gets the database name of the connected database, with its domain appended.
     * @param emConnection database connection
     * @return database name, empty if not found
     */
    public static String getRACDBName(EMConnection emConnection)
    {
        PreparedStatement prepStatement = null;
        ResultSet rset = null;
        String dbName = "";
        if(emConnection == null)
            return dbName;

        String query = "";
        try
        {
            prepStatement = emConnection.prepareStatement("select name, value from v$parameter where name='db_name' or name='db_domain'");
            rset = prepStatement.executeQuery();
            String dbDomain = "";
            while((rset != null) && (rset.next()))
            {
                String name = rset.getString(1);
                // Any row that is not db_name is treated as db_domain.
                if((name != null) && name.equals("db_name"))
                    dbName = rset.getString(2);
                else
                    dbDomain = rset.getString(2);
            }
            if(dbName == null)
                dbName = "";
            // For example "orcl" with domain "dom" gives "orcl.dom". A null or empty domain leaves
            // the name unchanged.
            if((dbName != null) && (dbDomain != null) && !dbName.endsWith(dbDomain))
                dbName = dbName + "." + dbDomain;
        }
        catch(SQLException se)
        {
            ClusterUtil.logStackTrace(s_log,"RacTargetUtil:getRACDBName:", se);
            return dbName;
        }
        finally
        {
            JDBCUtil.close(prepStatement, rset);
        }
        return dbName;
    }

    /**
     * Gets the instance name of the connected database.
     * @param emConnection database connection
     * @return instance name, empty if not found
     */
    public static String getRACInstName(EMConnection emConnection)
    {
        PreparedStatement prepStatement = null;
        ResultSet rset = null;
        String instName = "";
        if(emConnection == null)
            return instName;

        String query = "";
        try
        {
            prepStatement = emConnection.prepareStatement("select instance_name from v$instance");
            rset = prepStatement.executeQuery();
            // If several rows come back, the last instance name wins. With no rows the result is
            // "".
            while((rset != null) && (rset.next()))
            {
                instName = rset.getString(1);
            }
        }
        catch(SQLException se)
        {
            return instName;
        }
        finally
        {
            JDBCUtil.close(prepStatement, rset);
        }
        return instName;
    }

    /**
     * Builds one connect string per running instance, keyed by instance name. A string with a
     * colon is taken as host:port:sid; any other string is taken as a full descriptor.
     */
    public static Hashtable getDescriptors(String connStr, EMConnection emConnection)
    {
        PreparedStatement prepStatement =  null;
        ResultSet rset = null;
        Hashtable connections = new Hashtable();
        if(emConnection == null)
            return connections;

        String query = "";

        //accepts MACHINE:port:INST as well as descriptor connection strings

        final String instQueryGV =
                                   "select instance_name, host_name from gv$instance";
        try
        {
            prepStatement=emConnection.prepareStatement(instQueryGV);
            rset =  prepStatement.executeQuery();
            int loc;
            String portNum = "";
            String tmpStr = null;
            String connStrBase = null;

            loc = connStr.indexOf(":");

            if(loc !=-1)
            {
                //host:port:sid connection string
                int loc2 = connStr.lastIndexOf(":");
                if(loc2 != -1)
                    portNum = connStr.substring(loc+1,loc2);
                if(portNum.equals(""))
                   portNum = "1521";
            }
            else
            {
                //descriptor connection string: strip the closing brackets and add the instance name
                tmpStr = connStr.trim();
                connStrBase = tmpStr.substring(0,tmpStr.length()-2);
                connStrBase = connStrBase + "(instance_name=";
            }

            while((rset != null) && rset.next())
            {
                String instanceName = rset.getString(1);
                String hostMachine = rset.getString(2);
                // connStrBase is set only for descriptor strings, so it selects between the two
                // output formats.
                if(connStrBase != null)
                {
                    connections.put(instanceName,connStrBase+instanceName+")))");
                }
                else
                {
                    connections.put(instanceName, hostMachine+":"+ portNum+":"+instanceName);
                }
            }

        }
        catch(SQLException se)
        {
            return connections;
        }
        finally
        {
            JDBCUtil.close(prepStatement, rset);
        }
        return connections;
    }


    /**
     * Get the total number of instances
     * @param connection
     * @return
     */
    public static int getTotalInsts(Connection connection) throws Exception
    {
        // Defaults to 1 when there is no connection. The count is of distinct redo threads.
        int totalInsts = 1;

        PreparedStatement stmt = null;
        ResultSet rset = null;

        try
        {
            if(connection == null)
                return totalInsts;
            stmt = connection.prepareStatement(instNumQuery);
            rset = stmt.executeQuery();
            while(rset.next())
                totalInsts = rset.getInt(1);
        }
        finally
        {
            JDBCUtil.close(stmt, rset);
        }
        return totalInsts;

    }

    /**
     * To populate hash table instances using the above query
     */
    public static Hashtable populateInstTable(Connection connection) throws Exception
    {
        Hashtable instTable = new Hashtable();

        PreparedStatement stmt = null;
        ResultSet rset = null;

        try
        {
            if(connection == null)
                return instTable;
            stmt = connection.prepareStatement(instQuery);
            rset = stmt.executeQuery();
            while(rset.next())
            {
                // Maps instance name to an Integer instance number.
                String instName = rset.getString(2);
                if(instName != null)
                    instTable.put(instName, new Integer(rset.getInt(1)));
            }
        }
        finally
        {
            JDBCUtil.close(stmt, rset);
        }
        return instTable;

    }

    /**
     * To populate instNumber to instName map in Hashtable. It is possible that
     * instanceName can be null in case the instance is not running
     */
    public static Hashtable populateInstNumToNameTable(Connection connection) throws Exception
    {
        Hashtable instTable = new Hashtable();

        PreparedStatement stmt = null;
        ResultSet rset = null;

        try
        {
            if(connection == null)
                return instTable;
            stmt = connection.prepareStatement(instQuery);
            rset = stmt.executeQuery();
            while(rset.next())
            {
                // Unlike populateInstTable, this maps the instance number, read as a string, to
                // the instance name.
                String instName = rset.getString(2);
                if(instName != null)
                    instTable.put(rset.getString(1), instName);
            }
        }
        finally
        {
            JDBCUtil.close(stmt, rset);
        }
        return instTable;

    }


    public static String getTrafficStatusStr(String strStatus, Locale locale)
    {
        int status = -1;
        try
        {
            // Text that is not a number leaves the status at -1.
            status = Integer.parseInt(strStatus);
        }
        catch(Exception e)
        {
        }
        return MetricUtil.getAvailabilityLabel(locale, status);
    }

    public static String getTrafficStatusStr(int status, Locale locale)
    {
        return MetricUtil.getAvailabilityLabel(locale, status);
    }

    public static String getTrafficImage(String strStatus, String appName)
    {
        int status = -1;
        try
        {
            status = Integer.parseInt(strStatus);
        }
        catch(Exception e)
        {
        }
        return appName + MetricUtil.getAvailTrafficIconSource(status);
    }

    public static String getDBImage(String strStatus, String appName)
    {
        String image = appName;

        // A single slash is kept between the application path and the image path.
        if(!appName.endsWith("/"))
            image += "/";

        // MOUNTED and STARTED share the yellow image. Any other state, including unknown text,
        // shows red.
        if (strStatus.equals("OPEN"))
        {
            image = image + "images/trafficGreen.gif";
        }
        else if(strStatus.equals("MOUNTED"))
        {
            image = image + "images/trafficYellow.gif";
        }
        else if(strStatus.equals("STARTED"))
        {
            image = image + "images/trafficYellow.gif";
        }
        else
        {
            image = image + "images/trafficRed.gif";
        }
        return image;
    }

    public static String getSeveritySource(int severity, String appName)
    {
        String image = appName;

        if(!appName.endsWith("/"))
            image += "/";

        switch (severity)
        {
        case 15: // clear
            image += "images/okind_status.gif";
            break;
        case 20: // warning
            image += "images/warning.gif";
            break;
        case 25: // critical
            image += "images/criticalind_status.gif";
            break;
        default:
            image += "images/unknown.gif";
        }
        return image;
    }

    public static final void logStackTrace(Category log,
                                           String errStr, Throwable t)
    {
        // Nothing is built or printed unless debug logging is enabled.
        if (!log.isDebugEnabled())
        {
            return;
        }
        StringBuffer aStack = new StringBuffer();
        aStack.append(errStr);
        aStack.append("\n");
        final StringWriter aWriter = new StringWriter();

        t.printStackTrace(new PrintWriter(aWriter));

        System.out.println("stack = "+aWriter.toString());

        aStack.append(aWriter.toString());
        System.out.println("logStackTrace: "+aStack);
        log.debug(aStack.toString());
    }

    /**
     * Gets a property value for a given property of a target.
     * @param connection repository connection
     * @param targetName target name
     * @param targetType target type
     * @param propName target property name
     * @return String containing property value.
     */

    public static String getPropValue(Connection connection, String targetName, String targetType, String propName)
    {
        Hashtable hsProp = getPropValues(connection, targetName, targetType);

        if (hsProp ==null)
        {
            return null;
        }

        return (String)hsProp.get(propName);
    }

    /**
     * Gets a property value for a given property of a target.
     * @param pageInfo PageInfo object
     * @param targetName target name
     * @param targetType target type
     * @param propName target property name
     * @return String containing property value.
     */
    public static String getPropValue(PageInfo pageInfo, String targetName, String targetType, String propName)
    {
        Hashtable hsProp = getPropValues(pageInfo, targetName, targetType);

        if (hsProp ==null)
        {
            return null;
        }

        return (String)hsProp.get(propName);
    }

    /**
     * Gets a property value for a given property of a target.
     * @param servletContext servlet context
     * @param request servlet request
     * @param targetName target name
     * @param targetType target type
     * @param propName target property name
     * @return String containing property value.
     */
    public static String getPropValue(ServletContext servletContext,
                                      HttpServletRequest request,
                                      String targetName, String targetType,
                                      String propName)
    {
        Hashtable hsProp = getPropValues(servletContext, request, targetName, targetType);

        if(hsProp == null)
            return null;

        return (String)hsProp.get(propName);
    }


    /**
     *
     * Gets property name-value pairs for a particular target and returns
     * a hashtable containing the properties name - values pair.
     * @param pageInfo - PageInfo object
     * @param targetName- target name
     * @param targetType - target type
     * @return Hashtable
     */
    public static Hashtable getPropValues(PageInfo pageInfo, String targetName, String targetType)
    {

        CacheManager cacheManager = (CacheManager)
                                      ServiceUtil.getService(pageInfo.getServletContext(), CacheManager.class.getName());

        String cacheName = targetName + targetType + "propValues";

        Hashtable hsProp = (Hashtable) cacheManager.getCachedObject(cacheName);

        if(hsProp == null)
        {
            EMConnection connection = getRepConnection(pageInfo);
            if(connection == null)
            {
                return hsProp;
            }
            hsProp = getPropValues(connection, targetName, targetType);
            if(hsProp != null)
                cacheManager.setCachedObject(cacheName, hsProp, CACHE_TIME);
        }
        return hsProp;
    }

    /**
     *
     * Gets property name-value pairs for a particular target and returns
     * a hashtable containing the properties name - values pair.
     * @param servletContext - servlet context
     * @param request  - HttpServleteRequest object
     * @param targetName- target name
     * @param targetType - target type
     * @return Hashtable
     */
    public static Hashtable getPropValues(ServletContext servletContext,
                                          HttpServletRequest request,
                                          String targetName, String targetType)
    {
        CacheManager cacheManager = (CacheManager)
                                      ServiceUtil.getService(servletContext, CacheManager.class.getName());

        String cacheName = targetName + targetType + "propValues";

        Hashtable hsProp = (Hashtable) cacheManager.getCachedObject(cacheName);

        if(hsProp == null)
        {
            EMConnection connection = getRepConnection(servletContext, request);
            if(connection == null)
            {
                return hsProp;
            }
            hsProp = getPropValues(connection, targetName, targetType);
            if(hsProp != null)
                cacheManager.setCachedObject(cacheName, hsProp, CACHE_TIME);
        }
        return hsProp;
    }


    /**
     * Gets property name-value pairs for a particular target and returns
     * a hashtable containing the properties name - values pair.
     * @param connection - repository connection
     * @param targetName- target name
     * @param targetType - target type
     * @return Hashtable
     */
    public static Hashtable getPropValues(Connection connection, String targetName, String targetType)
    {
        Hashtable hsProp = new Hashtable();

        PreparedStatement stmt = null;
        ResultSet rset = null;


        try
        {
            if(connection == null)
                return hsProp;
            stmt = connection.prepareCall("select prop.property_name, prop.property_value from mgmt_target_properties prop, mgmt_targets tgt where "
                                              + "tgt.target_name =? and tgt.target_type=? and "
                                              + "tgt.target_guid=prop.target_guid");
            stmt.clearParameters();

            stmt.setString(1, targetName);
            stmt.setString(2, targetType);

            rset = stmt.executeQuery();

            while((rset != null) && (rset.next()))
            {
                String propValue = rset.getString(2);

                // Hashtable rejects null values, so a null property value is stored as "".
                if(propValue == null)
                    propValue = "";

                hsProp.put(rset.getString(1), propValue);
            }
        }

        catch(SQLException se)
        {
            logStackTrace(s_log, "ClusterUtil:getPropValues failed:", se);
            return hsProp;
        }
        finally
        {
            JDBCUtil.close(stmt, rset);
        }

        return hsProp;
    }

    /**
     * Gets list of rac database for a cluster.
     * @param pageInfo PageInfo object
     * @param clusterName   cluster name
     * @return Vector    a vector containing list of rac databases for a particular cluster
     */
    public static Vector getRacDBList(PageInfo pageInfo, String clusterName)
    {
        return getRacDBList(getRepConnection(pageInfo), clusterName);
    }

    /**
     * Gets list of rac database for a cluster.
     * @param connection - repository connection
     * @param cluster   cluster name
     * @return Vector    a vector containing list of rac databases for a particular cluster
     */
    public static Vector getRacDBList(Connection connection, String cluster)
    {
        Vector retVal = new Vector();
        OracleCallableStatement stmt = null;

        ResultSet rset = null;

        try
        {
            if(connection == null)
                return retVal;

            stmt
            = (OracleCallableStatement) connection.prepareCall("begin emd_rac.get_cluster_db_list(?,?,?,?); end;");
            stmt.clearParameters();

            int pcnt = 1;

            stmt.setString(pcnt++, cluster);
            stmt.setString(pcnt++, "cluster");
            stmt.setString(pcnt++, "rac_database");
            stmt.registerOutParameter(pcnt++, oracle.jdbc.OracleTypes.CURSOR);

            stmt.execute();

            rset = stmt.getCursor(4);

            String tempTargetType;
            String tempTarget;
            while((rset != null) && (rset.next()))
            {
                tempTarget = rset.getString(1);
                tempTargetType = rset.getString(2);
                retVal.addElement(tempTarget);
            }
        }
        catch(SQLException se)
        {
            return retVal;
        }
        finally
        {
            JDBCUtil.close(stmt, rset);
        }

        return retVal;
    }


    public static String isRacInstanceOrHost(PageInfo pageInfo, String targetName, String targetType)
    {
        // A dbadmin-only login has no repository, so "" is returned at once and nothing is cached.
        if (LoginUtil.isDBAdminOnly(pageInfo.getServletContext(), pageInfo.getServletRequest()))
        {
            return "";
        }

        //get the cache manager
        CacheManager cacheManager = (CacheManager)ServiceUtil.getService(pageInfo.getServletContext(),
                                                                         CacheManager.class.getName());
        String cacheName = targetName + targetType  + "IsRacInstanceOrHost";

        String retVal = (String)cacheManager.getCachedObject(cacheName);

        if(retVal != null)
            return retVal;


        //could or could not be for the name of the cluster or the host
        EMConnection connection = getRepConnection(pageInfo);

        if(connection == null)
            return "";

        retVal = isRacInstanceOrHost(connection, targetName, targetType);

        // The result is never null, so "" (not a member) is cached as well.
        if(retVal != null)
            cacheManager.setCachedObject(cacheName, retVal, CACHE_TIME);
        return retVal;
    }

    
    public static String isRacInstanceOrHost(Connection connection, String targetName, String targetType)
    {
        String clusterName = "";
        PreparedStatement stmt = null;
        ResultSet rset = null;
        try
        {
            if(connection == null || targetName == null || targetType == null)
                return clusterName;
            stmt = connection.prepareCall("select composite_target_name, "
                        + "composite_target_type, composite_target_guid, "
                        + "member_target_name, member_target_type, member_target_guid "
                        + "from mgmt_target_memberships where member_target_name=? and "
                        + "member_target_type=? and composite_target_type=?");

            stmt.clearParameters();

            //see our child first

            stmt.setString(1, targetName);
            stmt.setString(2, targetType);
            // The parent type comes from getParentType: oracle_database maps to rac_database and
            // host maps to cluster.
            stmt.setString(3, getParentType(targetType));

            rset = stmt.executeQuery();

            // Only the first matching parent is used.
            if((rset != null) && (rset.next()))
            {
                clusterName = rset.getString(1);
            }

        }
        catch(SQLException se)
        {
            logStackTrace(s_log, "ClusterUtil:isRacInstanceOrHost:", se);
            return clusterName;
        }
        finally
        {
            JDBCUtil.close(stmt, rset);
        }

        return clusterName;

    }
    
    public static String[] getRacOrClusterInfo(Connection connection, String targetName, String targetType)
    {
        // Slot 0 holds the parent name and slot 1 the parent guid. Both are "" when nothing is
        // found.
        String[] racClusterInfo = new String[2];
        racClusterInfo[0] = "";
        racClusterInfo[1] = "";
        
        PreparedStatement stmt = null;
        ResultSet rset = null;
        try
        {
            if(connection == null || targetName == null || targetType == null)
                return racClusterInfo;
            stmt = connection.prepareCall("select composite_target_name, "
                        + "composite_target_type, composite_target_guid, "
                        + "member_target_name, member_target_type, member_target_guid "
                        + "from mgmt_target_memberships where member_target_name=? and "
                        + "member_target_type=? and composite_target_type=?");

            stmt.clearParameters();

            //see our child first

            stmt.setString(1, targetName);
            stmt.setString(2, targetType);
            stmt.setString(3, getParentType(targetType));

            rset = stmt.executeQuery();

            if((rset != null) && (rset.next()))
            {
                racClusterInfo[0] = rset.getString(1);
                racClusterInfo[1] = rset.getString(3);
            }

        }
        catch(SQLException se)
        {
            logStackTrace(s_log, "ClusterUtil:getRacOrClusterInfo:", se);
            return racClusterInfo;
        }
        finally
        {
            JDBCUtil.close(stmt, rset);
        }

        return racClusterInfo;

    }    

    /**
     * an utility method which serves the requests for getting the repository connection handle.
     * Returns null for a dbadmin-only login or when no connection could be obtained.
     * @param pageInfo PageInfo object.
     * @return EMConnection emConnection object.
     */
    public static EMConnection getRepConnection(PageInfo pageInfo)
    {
        return getRepConnection(pageInfo.getServletContext(), pageInfo.getServletRequest());
    }

    /**
     * an utility method which serves the requests for getting the repository connection handle.
     * Returns null for a dbadmin-only login or when no connection could be obtained.
     *
     * @param servletContext servlet context.
     * @param request servlet request.
     * @return EMConnection emConnection object.
     */
    public static EMConnection getRepConnection(ServletContext servletContext, HttpServletRequest request)
    {
        EMConnection repConnection = null;

        // Returns null for dbadmin-only logins, so callers have to handle a missing connection.
        if ( LoginUtil.isDBAdminOnly(servletContext, request) )
        {
            return repConnection;
        }
        try{
            repConnection = (EMConnection)((ConnectionService)
                                           ServiceUtil.getService(servletContext, (connectionServiceClass == null ?
                (connectionServiceClass = classForName("oracle.sysman.emSDK.svc.conn.ConnectionService")) : connectionServiceClass).getName())).
                            getConnection(request);
        }catch(Exception e){
            logStackTrace(s_log, "ClusterUtil:getRepConnection:", e);
        }
        return repConnection;
    }


    /**
     * For the given cluster name extract the cluster information
     * throws back list of all members
     * @param pageInfo page object
     * @param clusterName possibly cluster
     * @return Vector containing list of members in the cluster
     */
    public static Vector getComps(PageInfo pageInfo, String clusterName, String cType)
    {

        CacheManager cacheManager = (CacheManager)
                                      ServiceUtil.getService(pageInfo.getServletContext(), CacheManager.class.getName());

        String cacheName = clusterName + cType + "Components";

        Vector str = (Vector) cacheManager.getCachedObject(cacheName);

        if(str == null)
            {
                EMConnection connection = getRepConnection(pageInfo);
                if(connection == null)
                    return str;
                str = getComps(connection, clusterName, cType);
                if(str != null)
                    cacheManager.setCachedObject(cacheName, str, CACHE_TIME);
            }
        return str;
    }

    /**
     * For the given cluster name extract the cluster information
     * throws back list of all members
     * @param connection Repository connection
     * @param clusterName possibly cluster
     * @return Vector containing list of members in the cluster
     */
    public static Vector getComps(Connection connection, String clusterName, String cType)
    {
        Vector compNames = new Vector();
        PreparedStatement stmt = null;
        ResultSet rset = null;

        try
        {
            // Unlike the other lookups, there is no null check on connection here. The exception
            // it raises is caught and logged, and the vector is returned empty.
            stmt = connection.prepareStatement("select member_target_name, member_target_type "
                                                   + "from mgmt_target_memberships where composite_target_name = ? "
                                                   + "and composite_target_type = ?");

            stmt.setString(1, clusterName);
            stmt.setString(2, cType);

            rset = stmt.executeQuery();

            while(rset != null && rset.next())
            {
                // Only names are kept. The member type column is not read.
                compNames.addElement(rset.getString(1));
            }
        }
        catch(Exception e)
        {
            s_log.error(e.getMessage(), e);
            return compNames;
        }
        finally
        {
            JDBCUtil.close(stmt, rset);
        }
        return compNames;
    }

    /**
     * For the given cluster name extract the cluster information
     * throws back list of all Hosts
     * @param pageInfo page object
     * @param clusterName possibly cluster
     * @return Vector containing list of hosts in the cluster
     */
    public static Vector getHost4Comps(PageInfo pageInfo, String clusterName, String cType)
    {

        CacheManager cacheManager = (CacheManager)
                                      ServiceUtil.getService(pageInfo.getServletContext(), CacheManager.class.getName());

        String cacheName = clusterName + cType + "HostComponents";

        Vector str = (Vector) cacheManager.getCachedObject(cacheName);

        if(str == null)
            {
                EMConnection connection = getRepConnection(pageInfo);
                if(connection == null)
                    return str;
                str = getHost4Comps(connection, clusterName, cType);
                if(str != null)
                    cacheManager.setCachedObject(cacheName, str, CACHE_TIME);
            }
        return str;
    }

    /**
     * For the given cluster name extract the cluster information
     * throws back list of all Hosts
     * @param connection Reporsitory conenction
     * @param clusterName possibly cluster
     * @return Vector containing list of hosts in the cluster
     */
    public static Vector getHost4Comps(Connection connection, String clusterName, String cType)
    {
        Vector hostNames = new Vector();
        PreparedStatement stmt = null;
        ResultSet rset = null;

        try
        {
            stmt = connection.prepareStatement("select t.host_name, t.emd_url "
                                               + "from mgmt_targets t, mgmt_target_memberships m where "
                                               + "m.member_target_name = t.target_name and "
                                               + "m.member_target_type= t.target_type and "
                                               + "m.composite_target_name = ? "
                                               + "and m.composite_target_type = ?");

            stmt.setString(1, clusterName);
            stmt.setString(2, cType);

            rset = stmt.executeQuery();


            while(rset != null && rset.next())
            {
                hostNames.addElement(rset.getString(1));
            }
        }
        catch(Exception e)
        {
            s_log.error(e.getMessage(), e);
            return hostNames;
        }
        finally
        {
            JDBCUtil.close(stmt, rset);
        }
        return hostNames;
    }


    /**
     * To get the parent of a sub component
     */
    public static String getParent(PageInfo pageInfo, String compName, String cmpType)
    {
        return isRacInstanceOrHost(pageInfo, compName, cmpType);
    }

    /**
     * To get the parent of a sub component
     */
    public static String getParent(Connection connection, String compName, String cmpType)
    {
        return isRacInstanceOrHost(connection, compName, cmpType);
    }


    /**
     * @param type target type
     * @return String containing modified type
     */

    public static String getCompType(String type)
    {
        // Maps a composite type to its member type. Other types are returned unchanged.
        if(type.equals("rac_database"))
            type = "oracle_database";
        else if(type.equals("cluster"))
            type = "host";
        return type;
    }

    /**
     * @param type target type
     * @return String containing modified type
     */
    public static String getParentType(String type)
    {
        // The inverse of getCompType. Other types are returned unchanged.
        if(type.equals("oracle_database"))
            type = "rac_database";
        else if(type.equals("host"))
            type = "cluster";
        return type;
    }

    /**
     * Is it a cluster host
     */
    public static boolean isClusterHost(PageInfo pageInfo, String targetName)
    {
        return isClusterHost(pageInfo.getServletContext(), pageInfo.getServletRequest(), targetName);
    }

    /**
     * Is it a cluster host
     */
    public static boolean isClusterHost(ServletContext servletContext,
                                        HttpServletRequest request,
                                        String targetName)
    {
        boolean retVal = false;
        String targetType = "host";

        CacheManager cacheManager = (CacheManager)
                                      ServiceUtil.getService(servletContext, CacheManager.class.getName());

        String cacheName = targetName + targetType + "IsClusterHost";

        Boolean isClusterHost = (Boolean) cacheManager.getCachedObject(cacheName);

        if(isClusterHost == null)
        {
            EMConnection connection = getRepConnection(servletContext, request);
            if(connection == null)
                return retVal;
            String parentName = isRacInstanceOrHost(connection, targetName, targetType);
            if((parentName  != null) && !(parentName.equals("")))
            {
                isClusterHost = new Boolean(true);
            }
            else
            {
                isClusterHost = new Boolean(false);
            }
            // Both true and false results are cached.
            cacheManager.setCachedObject(cacheName, isClusterHost, CACHE_TIME);
        }

        return isClusterHost.booleanValue();
    }

    /**
     * "Throughput statistics" is already translated.
     * @param pageInfo PageInfo object
     * @param category category name
     * @return string containing the translated category.
     */
    public static String getNLSThroughput(PageInfo pageInfo, String category)
    {
        return getNLSThroughput(pageInfo.getServletRequest(), category);
    }
    
    /**
     * "Throughput statistics" is already translated.
     * @param request servlet request
     * @param category category name
     * @return string containing the translated category.
     */
    public static String getNLSThroughput(HttpServletRequest request, String category)
    {
        // The bundle class is resolved once and kept in racCommonMsgClass. Categories with no
        // match are returned untranslated.
        ResourceBundle bundle = NLSUtil.getBundle((racCommonMsgClass == null ? (racCommonMsgClass = classForName("oracle.sysman.db.rsc.rac.RacCommonMsg")) : racCommonMsgClass).getName(), request);
        String nls = category;
        if(category.equals("user commits"))
            nls = bundle.getString("TRANSACTIONS");

        else if(category.equals("logons cumulative"))
            nls = bundle.getString("LOGONS");
        else if(category.equals("redo size"))
            nls = bundle.getString("REDOSIZE");
        else if(category.equals("physical reads"))
            nls = bundle.getString("PHYREADS");
        return nls;
    }
    /**
     * "CURRATIO" is already translated.
     * @param request servlet request
     * @param category category name
     * @return string containing the translated category.
     */
    public static String getNLSCCC(HttpServletRequest request, String category)
    {
    

    
        ResourceBundle bundle = NLSUtil.getBundle((racCommonMsgClass == null ? (racCommonMsgClass = classForName("oracle.sysman.db.rsc.rac.RacCommonMsg")) : racCommonMsgClass).getName(), request);
        String nls = category;
        if(category.equals("CURRATIO"))
            nls = bundle.getString("CURRATIO");
        else if(category.equals("CRRATIO"))
            nls = bundle.getString("CRRATIO");
        else if (category.equals("PHYSICAL"))
            nls = bundle.getString("PHYSICAL");
        else if (category.equals("TOTAL"))
            nls = bundle.getString("TOTAL");
        else if (category.equals("AVGCURTIME"))
            nls = bundle.getString("AVGCURTIME");
        else if (category.equals("AVGCRTIME"))
            nls = bundle.getString("AVGCRTIME");
        return nls;
    }
    /**
     * Translates the host statistics categories AVG, MAX and MIN.
     * @param request servlet request
     * @param category category name
     * @return string containing the translated category.
     */
    public static String getNLSHosts(HttpServletRequest request, String category)
    {
        ResourceBundle bundle = NLSUtil.getBundle((racCommonMsgClass == null ? (racCommonMsgClass = classForName("oracle.sysman.db.rsc.rac.RacCommonMsg")) : racCommonMsgClass).getName(), request);
        String nls = category;
        if(category.equals("AVG"))
            nls = bundle.getString("AVG_HOSTS");
        else if(category.equals("MAX"))
            nls = bundle.getString("MAX_HOSTS");
        else if (category.equals("MIN"))
            nls = bundle.getString("MIN_HOSTS");
        return nls;
    }

    /**
     * For the given target name and type, obtain the corresponding hostname,
     * one can find out any local agent too.
     * @param connectionService - connection service
     * @param request - http servlet request
     * @param targetName name
     * @param targetType type
     * @return host name and corresponding emdclient as a hastable
     */

    public static Hashtable locateRacHostNEMDs(ConnectionService connectionService, HttpServletRequest request,
                                               String targetName,
                                               String targetType)
    {
        Hashtable eHosts = new Hashtable();

        // Missing arguments give null, but a failure during the query gives an empty table.
        if(targetName == null || targetType == null || connectionService == null)
        {
            return null;
        }


        PreparedStatement stmt = null;
        ResultSet rset = null;
        Connection connection = null;

        try
        {
            // Without a request, a private connection is used. Either connection is closed in the
            // finally block.
            if(request == null)
                connection = connectionService.getPrivateConnection();
            else
                connection = (Connection)connectionService.getConnection(request);


            stmt = connection.prepareStatement("select t.host_name, t.emd_url "
                                                   + "from mgmt_targets t, mgmt_target_memberships m where "
                                                   + "m.member_target_name = t.target_name and "
                                                   + "m.member_target_type= t.target_type and "
                                                   + "m.composite_target_name = ? "
                                                   + "and m.composite_target_type = ?");

            stmt.setString(1, targetName);
            stmt.setString(2, targetType);
            rset = stmt.executeQuery();

            EMDClient emdClient;
            String hostName, emdURL;
            while((rset != null) && rset.next())
            {
                hostName = rset.getString(1);
                emdURL = rset.getString(2);

                if(hostName!=null && emdURL!=null)
                {
                    emdClient =  EMDClient.createRemoteEMDClient(emdURL);

                    // Only hosts for which an agent client could be created are included. A
                    // repeated host name overwrites the earlier entry.
                    if(emdClient != null)
                        eHosts.put(hostName, emdClient);
                }
            }
        }
        catch(Exception e)
        {
            ClusterUtil.logStackTrace(s_log, "RacTargetUtil:locateRacHostNEMDs:", e);
            return eHosts;
        }
        finally
        {
            JDBCUtil.close(connection, stmt, rset);
        }
        return eHosts;
    }


    /**
     * For the given target name and type, obtain the corresponding host targets,
     * one can find out any local agent too.
     * @param connection repository connection
     * @param targetName name
     * @param targetType type
     * @return emd url and corresponding host target name as a hastable
     */

    public static Hashtable locateRacEMDNHosts(Connection connection, String targetName,
                                               String targetType)
    {
        Hashtable emdNHosts = new Hashtable();

        if(targetName == null || targetType == null || connection == null)
        {
            return null;
        }


        PreparedStatement stmt = null;
        ResultSet rset = null;

        try
        {

            stmt = connection.prepareStatement("select h.target_name, t.emd_url from mgmt_targets t, mgmt_target_memberships m, mgmt_targets h where "
                                               + "m.member_target_name = t.target_name and "
                                               + "m.member_target_type= t.target_type and "
                                               + "m.composite_target_name =? "
                                               + "and m.composite_target_type =? and h.host_name=t.host_name and h.target_type='host'");

            stmt.setString(1, targetName);
            stmt.setString(2, targetType);
            rset = stmt.executeQuery();

            String hostName, emdURL;
            while((rset != null) && rset.next())
            {
                hostName = rset.getString(1);
                emdURL = rset.getString(2);

                if(hostName!=null && emdURL!=null)
                {
                    // Keyed by agent URL, so members on the same agent collapse into one entry.
                    emdNHosts.put(emdURL, hostName);
                }
            }
        }
        catch(Exception e)
        {
            ClusterUtil.logStackTrace(s_log, "RacTargetUtil:locateRacEMDNHosts:", e);
            return emdNHosts;
        }
        finally
        {
            JDBCUtil.close(stmt, rset);
        }
        return emdNHosts;
    }


    /**
     * if its for cluster instance name, there would be no host target someone gives us
     * because it might not be monitored...so if it finds the possible host target, then
     * it throws back exact same string if it fails
     * @return possible host target
     */
    public static String getHostTargetFromInstName(ServletContext servletContext,
                                                   HttpServletRequest request,
                                                   String targetName, String targetType,
                                                   String instName)
    {
        CacheManager cacheManager = (CacheManager)
                                      ServiceUtil.getService(servletContext, CacheManager.class.getName());
        String cacheName = targetName + targetType + instName + "hostTargetNameFromInst";

        String hostTarget = (String)cacheManager.getCachedObject(cacheName);
        if(hostTarget == null)
        {
            //_[INST]
            //convert if necessary if its a cluster type
            if (targetType.equals("rac_database")){
                targetName += RAC_INST_PATTERN+instName;
                targetType = "oracle_database";
            }

            String instanceName;

            //get instance target name
            instanceName = getRacInstTargetName(servletContext, request, targetName, targetType);

            String queryString = "select t1.target_name from mgmt_targets t1, mgmt_targets t2 where t1.host_name=t2.host_name and t2.target_name=? and t2.target_type='oracle_database'  and t1.target_type='host'";


            OracleConnection repConnection = null;

            PreparedStatement stmt = null;
            ResultSet rset = null;

            try
            {
                //get database connection
                repConnection = (OracleConnection )ClusterUtil.getRepConnection(servletContext, request);

                if(repConnection != null)
                {
                    stmt = repConnection.prepareCall(queryString);
                    stmt.clearParameters();
                    stmt.setString(1, instanceName);
                    rset = stmt.executeQuery();

                    while((rset != null) && (rset.next()))
                    {
                        String hTarget = rset.getString(1);
                        if(hTarget != null)
                        {
                            hostTarget = hTarget;
                        }
                    }
                }
            }
            catch(SQLException se)
            {
                ClusterUtil.logStackTrace(s_log, "RacTargetUtil:getRacInstTargetName:", se);
            }
            finally
            {
                JDBCUtil.close(repConnection, stmt, rset);
            }

        }

        // A missing host is not cached, and instName itself is returned as a fallback.
        if(hostTarget != null)
            cacheManager.setCachedObject(cacheName, hostTarget, CACHE_TIME);
        else
            hostTarget = instName;

        return hostTarget;
    }

    public static String getDBMetadataVersion(EMConnection con, String targetName, String targetType)
    {
        // "1.0" is returned when no row is found or the query fails.
        String dbVersion = "1.0";
        PreparedStatement pstmt = null;
        ResultSet rset = null;
        try
        {
            pstmt = con.prepareStatement("select type_meta_ver from mgmt_targets where target_name = ? and target_type = ?");
            pstmt.setString(1, targetName);
            pstmt.setString(2, targetType);
            rset = pstmt.executeQuery();
            if(rset.next())
            {
                dbVersion=rset.getString(1);
            }
        }
        catch(Exception e)
        {
            s_log.error(e,e);
        }
        finally
        {
            JDBCUtil.close(pstmt, rset);
        }
        return dbVersion;
    }


    public static String replaceUrl(String inputStr, HashMap smap)
    {
        // An empty or null map returns the input unchanged.
        if((smap == null) || (smap.size() == 0))
            return inputStr;
        int idx = inputStr.indexOf('?');
        String queryString = inputStr;
        if(idx != -1)
        {
            queryString = inputStr.substring(idx+1);
        }
        StringTokenizer strTok = new StringTokenizer(queryString, "&");

        StringBuffer strBuff = new StringBuffer();
        String strToken;
        while(strTok.hasMoreTokens())
        {
            if(strBuff.length() != 0)
                strBuff.append("&");
            strToken = strTok.nextToken().trim();
            int idx2 = strToken.indexOf("=");
            // Example: "page?a=1&b=2" with {b=9} gives "page?a=1&b=9". Tokens without "=" are
            // dropped.
            if(idx2 != -1)
            {
                String param = strToken.substring(0,idx2);
                String value = strToken.substring(idx2+1);
                if(smap.containsKey(param))
                {
                    value = (String)smap.get(param);
                }
                strBuff.append(param+"="+value);
            }
        }

        // Without a "?", the whole input is treated as the query string, and only the rebuilt
        // pairs are returned.
        if(idx != -1)
            return inputStr.substring(0,idx)+"?"+strBuff.toString();
        else
            return strBuff.toString();   
    }

    public static String getOutBracket(String source)
    {
        String retVal = source;
        int idx = source.indexOf("(");
        if(idx != -1)
        {
            retVal = source.substring(0,idx).trim();
        }
        return retVal;
    }

    public static String getInBracket(String source)
    {
        String retVal = source;
        int idx = source.indexOf("(");
        if(idx != -1)
        {
            // Assumes the last character closes the bracket. For example "cpu (max)" gives "max",
            // and getOutBracket gives "cpu".
            retVal = source.substring(idx+1, source.length()-1).trim();
        }
        return retVal;
    }

    public static String getBeforeColon(String source)
    {
        return getBeforeDelimiter(source,":");
    }
    public static String getBeforeDelimiter(String source, String delim)
    {
        String retVal = source;
        int idx = source.indexOf(delim);
        if(idx != -1)
        {
            retVal = source.substring(0,idx).trim();
        }
        return retVal;
    }

    public static String getAfterColon(String source)
    {
        return getAfterDelimiter(source,":");
    }
    public static String getAfterDelimiter(String source, String delim)
    {
        String retVal = source;
        int idx = source.indexOf(delim);
        if(idx != -1)
        {
            // For example "host:1521" with ":" gives "1521". Without the delimiter the source is
            // returned untrimmed.
            retVal = source.substring(idx+1).trim();
        }
        return retVal;
    }

    static Class classForName(String s)
    {
        try
        {
            return Class.forName(s);
        }
        catch (ClassNotFoundException e)
        {
            // Turns the checked exception into an Error, so callers do not have to declare it.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }





    }
