/*
 * Looks up database and host targets in the management repository tables over the request's JDBC
 * connection, and uses EMDClient agents to read, save, remove and refresh targets. Most lookups
 * follow one pattern. They find a target's guid and host in MGMT_TARGETS, copy its name/value rows
 * from MGMT_TARGET_PROPERTIES into a StandbyTargetInfo, build a TNS descriptor from machine name,
 * port and SID, and then add the OS fields of the matching host target. getDBTargetInfo with a
 * DBInfo stores its result on that DBInfo, so later calls skip the queries. Alert clearing, metric
 * error deletion and target removal log SQL failures instead of throwing them.
 */
package oracle.sysman.db.dg.util;

import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.sql.RAW;
import oracle.sysman.db.dg.crt.DGCloneAttributes;
import oracle.sysman.db.rac.util.RacTargetUtil;
import oracle.sysman.emSDK.creds.CredentialManager;
import oracle.sysman.emSDK.creds.TargetCredRecord;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.MetricQuery;
import oracle.sysman.emSDK.emd.comm.NoSuchTargetException;
import oracle.sysman.emSDK.emd.comm.OperationException;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetProperties;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.db.util.EMDLocator;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.xml.sax.SAXException;

/**
 * Provides services for managing and finding EM targets.
 */
public class StandbyTargetService {
    /**
     * MessageFormat pattern filled by buildTNSAddress: placeholder 0 takes the machine name, 1 the
     * port and 2 the SID. The pattern holds no quote characters, so every parenthesis and equals
     * sign is copied literally.
     */
    private static final String TNS_DESC_NO_OH = "(DESCRIPTION=(ADDRESS_LIST = (ADDRESS=(PROTOCOL=tcp)(HOST={0})(PORT={1})))" +
                                                 "(CONNECT_DATA=(SID={2})(SERVER=DEDICATED)))";

    /**
     * Reads every name/value property row of one target, keyed by its RAW guid; callers loop over
     * all rows and keep only the property names they test for, so unknown names are ignored.
     */
    private static final String squery2 = "SELECT property_name, property_value FROM MGMT_TARGET_PROPERTIES WHERE target_guid=?";

    /**
     * PL/SQL call used by removeTarget; the first bind is the target name and the second the
     * target type.
     */
    public static final String deleteCompTarget = "begin mgmt_admin.delete_target(?,?); end;";

    /**
     * Finds a host target whose host_name equals the node ignoring case; getDBTargetInfo only
     * tests that a row exists, while getHostTargetInfo takes the stored TARGET_NAME from it.
     */
    private static final String HOST_TARGET_SQL = "select TARGET_NAME from mgmt_targets where upper(host_name) = upper(?) " +
                                                  "and target_type = 'host'";

    /**
     * Returns the guid of a target of the bound type on the bound host whose INSTANCE property SID
     * equals the bound SID; the host is compared ignoring case, the SID exactly.
     */
    private static final String GUID_HOST_SID_SQL = "select p1.target_guid from MGMT_TARGET_PROPERTIES p1, mgmt_targets p3 WHERE " +
					"p1.target_guid = p3.target_guid and p3.target_type = ? and upper(p3.host_name) = upper(?) " +
                                        "and p1.property_name = 'SID' and p1.property_value = ? and p1.property_type = 'INSTANCE'";

    /**
     * Same joins as GUID_HOST_SID_SQL, but the SID is compared ignoring case as well; chosen when
     * the host's OS passes StandbyUtil.isArchNT.
     */
    private static final String GUID_HOST_SID_SQL_NT = "select p1.target_guid from MGMT_TARGET_PROPERTIES p1, mgmt_targets p3 WHERE " +
					"p1.target_guid = p3.target_guid and p3.target_type = ? and upper(p3.host_name) = upper(?) " +
                                        "and p1.property_name = 'SID' and upper(p1.property_value) = upper(?) and p1.property_type = 'INSTANCE'";

    /**
     * For a cluster, the SID property belongs to a member target, so this joins memberships and
     * returns the composite guid of the bound type that has a member on the bound host with that
     * SID; only the first row is read by the caller.
     */
    private static final String GUID_HOST_SID_SQL_RAC =
        "select p1.composite_target_guid from " +
        "mgmt_target_memberships p1, mgmt_targets p2, mgmt_target_properties p3 where " +
	"p1.composite_target_type = ? and p1.member_target_guid = p2.target_guid and " +
	"p1.member_target_guid = p3.target_guid and " +
        "upper(p2.host_name) = upper(?) and p3.property_name = 'SID' and p3.property_value = ? and " +
	"p3.property_type = 'INSTANCE'";

    /**
     * Maps a guid back to a target name; needed because the GUID_HOST_SID queries return guids
     * only.
     */
    private static final String TARGET_NAME_SQL = "select target_name from MGMT_TARGETS where target_guid = ?";

    /**
     * Lists every target of one type with the four columns the StandbyTargetInfo constructor
     * takes; there is no ORDER BY, so rows come in no fixed order.
     */
    private static final String ALL_TARGETS_SQL = "select target_name, target_type, display_name, type_display_name " +
                                                  "from mgmt_targets where target_type = ?";

    /**
     * For a cluster target and one instance SID, returns the host of the member target with that
     * SID, so callers can replace the cluster's host with the host of that instance.
     */
    private static final String FIX_RAC_HOST_SQL = 
        "select a.host_name from mgmt_targets a, " +
	"mgmt_target_properties b, mgmt_target_memberships c where " +
	"a.target_guid = b.target_guid and a.target_guid = c.member_target_guid and " +
	"c.composite_target_name = ? and c.composite_target_type = 'rac_database' and " +
	"b.property_name = 'SID' and b.property_value = ?";

    /**
     * Metric name re-collected by isDatabaseUp.
     */
    public static final String RESPONSE_METRIC = "Response";

    /**
     * Compared ignoring case against alert metric names when clearMetrics runs with dgOnly set.
     */
    public static final String DATAGUARD_METRIC = "dataguard";

    public static final String DATABASES = "Databases";

    /** Minimum database version accepted by getTargets. */
    public static final String DBVERSION = "9.2";

    public static final String HOSTS = "Hosts";

    /**
     * Type of a single-instance database target; the request-based getDBTargetInfo with node and
     * SID uses it as its fixed type.
     */
    public static final String DATABASE = "oracle_database";

    /**
     * Cluster database type; it selects the membership-based SID query and the per-instance host
     * fix-up in the lookups below.
     */
    public static final String RAC = "rac_database";
    
    public static final String STBY_INFO_ATTR = "StandbyTargetInfo";

    /**
     * Lists the warning and critical alert entries for a target.
     */
    public static final String getAlertEntries =
        "select metric_name, metric_column, " + "b.key_value, message from mgmt_targets a, " +
        "mgmt_current_severity b, mgmt_metrics c, mgmt_current_metrics d " +
        "where a.target_guid = b.target_guid and b.metric_guid = c.metric_guid and " +
        "b.metric_guid = d.metric_guid(+) and b.target_guid = d.target_guid(+) and " +
        "b.key_value = d.key_value(+) and a.target_name = ? and a.target_type = ? " +
        "and (severity_code = 25 or severity_code = 20)";

    /**
     * Clears an alert.
     * The fixed value 15 is the action type for clearing an alert; the last
     * two parameters are the action name and the message.
     */
    public static final String clearAlertEntry =
        "begin emd_schema.add_severity_clear(?,?,?,?,?,15,?,?); end;";


    /**
     * Clears metric errors associated with a given database target
     */
    public static final String clearMetricCollectionErrors =
        "begin delete from sysman.mgmt_current_metric_errors where target_guid = " +
        "(SELECT target_guid FROM MGMT_TARGETS WHERE target_name= ? AND target_type= ?); " +
        "commit; end; ";
    
    /**
     * Query to get the RAC or single instance target name for a DB unique name,
     * used in getTargetFromDBUniqueName
     */
    public static final String GET_TARGET_FROM_DBNAME_SQL = "select "
            + "case when target_guid "
            + "IN (select member_target_guid from mgmt_target_memberships ms where composite_target_type = 'rac_database') "
            + "then (select composite_target_name from mgmt_target_memberships where composite_target_type = 'rac_database' "
            + "and member_target_guid = (select target_guid from mgmt_target_properties where property_name = 'DBName' "
            + "and property_value = ? and rownum = 1)) "
            + "else target_name end from mgmt_targets where target_guid "
            + "= (select target_guid from mgmt_target_properties where property_name = 'DBName' "
            + "and property_value = ? and rownum = 1)";

    /**
     * Finds guid and host_name of one target by exact name and type; the lookups also call it with
     * type host to find a host target by name.
     */
    private static final String squery1 = "SELECT target_guid, host_name FROM MGMT_TARGETS WHERE target_name= ? AND target_type= ?";

    /**
     * Lists the EM targets of the given type.
     */
    public static StandbyTargetInfo[] getTargets(ServletContext ctx, HttpServletRequest request, String targetType) throws SQLException {
        // With no original target, only the minimum-version rule and the cluster-member rule
        // remove database targets.
        return getTargets(ctx, request, targetType, null);
    }

    /**
     * For the two database types the list is built in two passes: the first reads each target's
     * properties and drops cluster member instances and versions that fail the filters, the second
     * reads each survivor's host data and drops OS mismatches. When origTarget is given, its name
     * is left out and its Version and OS must match ignoring case. Other types come back with only
     * the four listed columns filled.
     */
    public static StandbyTargetInfo[] getTargets(ServletContext ctx, HttpServletRequest request, String targetType,
                                                 StandbyTargetInfo origTarget) throws SQLException {

        ConnectionService connService = (ConnectionService) ServiceUtil.getService(ctx, ConnectionService.class.getName());

        OracleConnection conn = null;
        OraclePreparedStatement pstmt = null;
        OracleResultSet rs = null;

        // filter by version and platform info
        String filterVersion = null;
        String filterOS = null;
        String filterTarget = null;

        // The filters stay null when origTarget is null, and each null filter turns its test off.
        if (origTarget != null) {
            filterVersion = origTarget.Version;
            filterOS = origTarget.OS;
            filterTarget = origTarget.targetName;
        }

        try {
            // The connection is not closed here; the finally block closes only the last statement
            // and result set.
            conn = connService.getConnection(request);

            // Get all targets from EM of the given target type.
            pstmt = (OraclePreparedStatement) conn.prepareStatement(ALL_TARGETS_SQL);
            pstmt.setString(1, targetType);
            rs = (OracleResultSet) pstmt.executeQuery();

            Vector dbs = new Vector();

            // Every row becomes a StandbyTargetInfo with name, type, display name and type display
            // name; all other fields stay unset until the passes below.
            while (rs.next()) {
                String targetName = rs.getString(1);

                // filter by targetName. Skip if its the same
                if (filterTarget != null){
                    // Exact, case-sensitive name match, so listing candidates for a target named
                    // prim leaves prim itself out but keeps PRIM.
                    if (targetName.equals(filterTarget)){
                        continue;
                    }
                }
                
                String targType = rs.getString(2);
                String displayName = rs.getString(3);
                String typeName = rs.getString(4);

                dbs.add(new StandbyTargetInfo(targetName, targType, displayName, typeName));
            }

            // The array is sized for all listed rows; in the database branch only a prefix is
            // filled, and the trailing null slots are dropped by the second pass.
            Object[] objects = dbs.toArray();
            StandbyTargetInfo[] targetInfos = new StandbyTargetInfo[objects.length];

            // Get the target info for each of those targets.
 	        if (targetType.equals(DATABASE) || targetType.equals(RAC)){
 	            // skip marks the current object as rejected and validDBCount is the next slot to
 	            // write, so a rejected object's slot is overwritten by the next one. Example:
 	            // objects A, B rejected, C give slots A, C, null after the loop.
 	            int skip = 0;
 	            int validDBCount = 0;
	            for (int i = 0; i < objects.length; i++) {
	                skip = 0;
	                // cast the objects into StandbyTargetInfo objects
	                targetInfos[validDBCount] = (StandbyTargetInfo) objects[i];
	
	                // Get their Properties using targetGUID. See 'squery1', 'squery2'
	                // 1. Get the target properties for the current targetInfo.
	                // 2. Store the value into the new object.
	
	                // a. Is this database a RAC target?=> Check if it had targetInfo to an instance
	                String targName = RacTargetUtil.isRacInstance(conn, targetInfos[validDBCount].targetName, targetInfos[validDBCount].targetType);
	                // A non-empty name from RacTargetUtil.isRacInstance marks a cluster member;
	                // the continue leaves validDBCount unchanged, so this slot is reused.
	                if (targName != null && !targName.equals("")) {
	                    // Skip RAC member instances
	                    skip = 1;
	                    continue;
	                }

	                // 1. Get target_guid from MGMT_TARGETS using target_name = targetInfo.targetName
		            // and target_type = targetInfo.targetType
	
	                JDBCUtil.close(pstmt, rs);
	
	                // Same text as squery1. The previous pair is closed first because both
	                // variables are reassigned here and finally closes only the last pair.
	                pstmt =  (OraclePreparedStatement) conn.prepareStatement("SELECT target_guid, host_name FROM MGMT_TARGETS WHERE target_name= ? AND target_type= ?");
	                pstmt.setString(1, targetInfos[validDBCount].targetName);
	                pstmt.setString(2, targetInfos[validDBCount].targetType);
	                rs = (OracleResultSet) pstmt.executeQuery();
	
	                // 2. Get the target properties with target_guid in mgmt_target_properties
	                // Note: I'm taking it for granted that target properties always exist.
	                // 2.1 Extracting the target_guid of the 1st instance
	                if(rs.next()) {  // If not ResultSet, i.e., target is not discovered in EM.
	                    // When no row matches, the target keeps only its listed fields, gets no
	                    // TNS address and still counts as valid.
	                    RAW targetGuid = rs.getRAW(1);
	                    targetInfos[validDBCount].hostName = rs.getString(2);
	
	                    JDBCUtil.close(pstmt, rs);
	                    pstmt = (OraclePreparedStatement) conn.prepareStatement(squery2);
	                    pstmt.setRAW(1, targetGuid);
	                    rs = (OracleResultSet) pstmt.executeQuery();
	
	
	                    // 2.2 Store values into a StandbyTargetInfo targetInfo object
	                    while(rs.next()) {
	                        String value;
	                        String propName = rs.getString(1);
	                        // Property names are matched case-sensitively; a name not tested here
	                        // is skipped.
	                        if (propName.equals("InstanceName")) {
	                            value = rs.getString(2);
	                            targetInfos[validDBCount].instanceName = value;
				    
	                        } else if (propName.equals("SID")) {
	                            value = rs.getString(2);
	                            targetInfos[validDBCount].SID = value;
				    
	                        } else if (propName.equals("MachineName")) {
	                            value = rs.getString(2);
	                            targetInfos[validDBCount].machineName = value;
	
	                        } else if (propName.equals("ClusterName")) {
	                            value = rs.getString(2);
	                            targetInfos[validDBCount].ClusterName = value;

	                        } else if (propName.equals("Port")) {
	                            value = rs.getString(2);
	                            targetInfos[validDBCount].port = value;
	                            
	                        } else if (propName.equals("OracleHome")) {
	                            value = rs.getString(2);
	                            // The home goes through convertToADE, which changes it only in dev
	                            // mode.
	                            targetInfos[validDBCount].oHome = convertToADE(value);

	                        } else if (propName.equals("DBName")) {
	                            value = rs.getString(2);
	                            targetInfos[validDBCount].DBUniqueName = value;

	                        } else if (propName.equals("Version")) {
	                            value = rs.getString(2);
	                            // A null Version passes both version tests and is stored as null.
	                            if (value != null){
	                                if (filterVersion != null){
	                                    // The break leaves the property loop at once, so
	                                    // properties after Version are not read; the target is
	                                    // dropped anyway.
	                                    if (!value.equalsIgnoreCase(filterVersion)){
	                                        skip = 1;
	                                        break;
	                                    }
	                                }
	                                // A result below zero from StandbyUtil.compareVersion drops
	                                // the target, which makes DBVERSION the lowest version kept.
	                                if (StandbyUtil.compareVersion(value, DBVERSION) < 0){
	                                    skip = 1;
	                                    break;
	                                }
	                            }
	                            targetInfos[validDBCount].Version = value;

	                        }
	                    } // While, after extracting target properties.
	
	                    // Don't include this target if its version is filtered out
	                    if (skip == 1){
	                        // The continue skips validDBCount++, so the next object overwrites
	                        // this slot and no TNS address is built for it.
	                        continue;
	                    }
	                   
	                    // Store TNSAdress in this.
	                    targetInfos[validDBCount].TNSAddress = buildTNSAddress(targetInfos[validDBCount]);
	                    
	                } // If .hasNext() from rs.

	                // Increment the validDB count
	                validDBCount++;
	            } // For(targetInfo)
	
	            // skip reflects only the last object. If that one was rejected it still sits in
	            // slot validDBCount and is cleared here; objects rejected earlier were already
	            // overwritten.
	            if(skip == 1){
	                targetInfos[validDBCount] = null;
	            }
	          
	            // Get the host targets information and populate those as well.
                
                // filter databases by the OS of their host
                Vector tinfosVector = new Vector();
                
	            // Second pass: null slots are passed over, and each remaining database is matched
	            // to a host target through its host name.
	            for (int i = 0; i < targetInfos.length; i++) {
	                int skipTarget = 0;
	                
	                if(targetInfos[i] != null){
                        JDBCUtil.close(pstmt, rs);
                        
                        // Get the target properties for the host name.
                        // 2.1 Extracting the target_guid of the 1st instance
                        pstmt = (OraclePreparedStatement) conn.prepareStatement(squery1);
                        // hostName is MGMT_TARGETS.host_name, and squery1 compares target_name
                        // exactly, so a host target is found only when its name has the same
                        // spelling.
                        pstmt.setString(1, targetInfos[i].hostName);
                        pstmt.setString(2, "host");
                        rs = (OracleResultSet) pstmt.executeQuery();

                        // if discovered in EM
                        if (rs.next()){  
                            // With no matching host target, the database is kept with its OS
                            // fields unset, even when an OS filter is set.
                            RAW targetGuid = rs.getRAW(1);

                            JDBCUtil.close(pstmt, rs);

                            pstmt = (OraclePreparedStatement) conn.prepareStatement(squery2);
                            pstmt.setRAW(1, targetGuid);

                            rs = (OracleResultSet) pstmt.executeQuery();

                            // 2.2 Store values into a StandbyTargetInfo target object
                            while(rs.next()) {
                                String value;
                                String propName = rs.getString(1);

                                // Host property names overlap the database ones, so the host's
                                // Version is stored in OS_version, not in Version.
                                if (propName.equals("OS")) {
                                    value = rs.getString(2);
                                    // With an OS filter, the first OS value that differs ignoring
                                    // case drops the target and stops reading the host's other
                                    // properties.
                                    if (filterOS != null && !value.equalsIgnoreCase(filterOS)){
                                        skipTarget = 1;
                                        break;
                                    }
                                    
                                    targetInfos[i].OS = value;
                                    
                                } else if (propName.equals("OS_patchlevel")) {
                                    value = rs.getString(2);
                                    targetInfos[i].OS_patchlevel = value;
                                    
                                } else if (propName.equals("Version")) {
                                    value = rs.getString(2);
                                    targetInfos[i].OS_version = value;
                                    
                                } else if (propName.equals("Platform")){
                                    value = rs.getString(2);
                                    targetInfos[i].Platform = value;
                                }
                            } // while
                        }
                        
                        // Only targets that passed both passes reach tinfosVector, in the order
                        // the listing query returned them.
                        if (skipTarget == 1) continue;
                        
                        tinfosVector.addElement(targetInfos[i]);
                        
                    }
	
	            } // For(targetInfo)

                
                // Vector.toArray returns Object[], so the survivors are copied into a
                // StandbyTargetInfo array of exactly their count.
                objects = tinfosVector.toArray();
                targetInfos = new StandbyTargetInfo[objects.length];
                
                for (int i = 0; i < targetInfos.length; i++){
                    targetInfos[i] = (StandbyTargetInfo)objects[i];  
                }

                // An array's toString gives its type and identity hash, so this log line shows no
                // target fields.
                if(StandbyUtil.logger.isDebugEnabled()) {
                    StandbyUtil.logger.debug("StandbyTargetService.getTargets1 : " + targetInfos.toString());
                }
                return targetInfos;
	        }

            // other target types are returned as listed
            for (int i = 0; i < targetInfos.length; i++){
                // Types other than the two database types keep the first query's list unchanged,
                // with no property or host data.
                targetInfos[i] = (StandbyTargetInfo)objects[i];
            }
            
            if(StandbyUtil.logger.isDebugEnabled()) {
                StandbyUtil.logger.debug("StandbyTargetService.getTargets2 : " + targetInfos.toString());
            }
            return targetInfos;

        } finally {
            // Only the last statement and result set can still be open here; earlier pairs were
            // closed when the variables were reassigned.
            JDBCUtil.close(pstmt);
            JDBCUtil.close(rs);
        }
    }

    /**
     * Looks up a single-instance database by host and SID over the request's connection; nothing
     * is cached on any object.
     */
    public static StandbyTargetInfo getDBTargetInfo(ServletContext ctx, HttpServletRequest request, String node, String SID) throws SQLException {
	ConnectionService connService = (ConnectionService)
	ServiceUtil.getService(ctx, ConnectionService.class.getName());

	OracleConnection conn = connService.getConnection(request);
	  
	// The (conn, node, SID, targType) overload is used, so "node" and "SID" are passed as host
	// and SID, with the single-instance database target type.
	StandbyTargetInfo target = getDBTargetInfo(conn, node, SID, DATABASE);
	
	return target;
    }

    /**
     * Same as the previous method, but the caller chooses the type, for example RAC to use the
     * membership-based SID query.
     */
    public static StandbyTargetInfo getDBTargetInfo(ServletContext ctx, HttpServletRequest request, String node, String SID, String targType) throws SQLException {
	ConnectionService connService = (ConnectionService)
	ServiceUtil.getService(ctx, ConnectionService.class.getName());

	OracleConnection conn = connService.getConnection(request);
	  
	StandbyTargetInfo target = getDBTargetInfo(conn, node, SID, targType);
	
	return target;
    }

    /**
     * Returns db's stored target when there is one; otherwise resolves it over the request's
     * connection and stores the result on db.
     */
    public static StandbyTargetInfo getDBTargetInfo(ServletContext ctx, HttpServletRequest request, DBInfo db) throws SQLException {
	StandbyTargetInfo target = null;
	
	// A stored null counts as absent, so a database that did not resolve is queried again on every
	// call.
	if ((target = db.getDBTargetInfo()) != null){
	    if (StandbyUtil.logger.isDebugEnabled()){
		StandbyUtil.logger.debug("StandbyTargetInfo.getDBTargetInfo: returning cached info for " 
		       + target.getTargetName());
	    }

	    return target;
	}
	
	ConnectionService connService = (ConnectionService)
	ServiceUtil.getService(ctx, ConnectionService.class.getName());

	OracleConnection conn = connService.getConnection(request);
	  
	// cache the target info in 'db' for faster access
	target = getDBTargetInfo(conn, db);
	db.setDBTargetInfo(target);

	return target;
    }

    /**
     * No PageInfo is passed on; the lookup steps are the same.
     */
    public static StandbyTargetInfo getDBTargetInfo(OracleConnection conn, DBInfo db)throws SQLException{
        return getDBTargetInfo(conn, db, (PageInfo)null);
    }

    /**
     * Resolves a DBInfo in three stages: the target stored on db; a lookup by db's name and type,
     * accepted only when host address and SID agree with db; and lookups by host and SID. For a
     * cluster, each entry of db's instance list is tried. Every result returned after a lookup is
     * first stored on db.
     */
    public static StandbyTargetInfo getDBTargetInfo(OracleConnection conn, DBInfo db, PageInfo pgInfo)throws SQLException{
	StandbyTargetInfo target = null;
        target = db.getDBTargetInfo();
        if(target != null){
            if (StandbyUtil.logger.isDebugEnabled()){
               StandbyUtil.logger.debug("StandbyTargetInfo.getDBTargetInfo::returning cached info for " + target.getTargetName()); 
            }
            return target;
        }
        
        if(target == null){
	  // Returns null when db's name and type match no row in MGMT_TARGETS, which sends control to
	  // the host-and-SID lookups further down.
	  target = getDBTargetInfo(conn, db.getName(), db.getTargetType(), pgInfo);
        }
	if (target != null) {
                // now match DBInfo with the database discovered in EM
		  // If the node and SID from DBInfo and target retrieved from EM match, 
		  // return the target. Else, select the instance from the target list 
		  // corrsponding to the DBInfo and return the target.

		if (db.getTargetType() == RAC) {
		  // check if the primary node and SID matches. If not, search the
		  // RAC instances for a match for <node, SID> from DBInfo
		    Vector v = db.getInstanceList();
		    // For a cluster the name-lookup result is not returned itself; each instance is looked
		    // up by host and SID, and the first one whose host address and SID agree with the
		    // instance entry is stored and returned.
		    for (int i = 0; i < v.size(); i++) {
			  InstanceInfo instance = (InstanceInfo) v.elementAt(i);
			  String node = instance.getHostName();
			  String SID = instance.getSid();
			  StandbyTargetInfo inst = getDBTargetInfo(conn, 
                          node, SID, RAC, pgInfo);
			  if (inst != null) {
			      // match IP of the hosts as well
                          String targetHostIP = StandbyUtil.getIPAddr(node);
                          // Hosts are compared through StandbyUtil.getIPAddr, so two spellings of
                          // a name that give the same address match; a null address fails the
                          // test.
                          String inHostIP = StandbyUtil.getIPAddr(inst.hostName);

			      // The SID test is exact, so orcl and ORCL do not match here even when the
			      // Windows query found the target.
			      if (targetHostIP != null && inHostIP != null && SID != null && inst.SID != null &&
				  targetHostIP.equals(inHostIP) && SID.equals(inst.SID)) {
                                  db.setDBTargetInfo(inst);
				  return inst;
			      }
			  }
		      }
		  }
		  else {
		      // A single instance found by name is accepted when db's host and the target's host
		      // give the same address and db's SID equals the target's SID.
		      String targetHostIP = StandbyUtil.getIPAddr(db.getHostName());
                      String inHostIP = StandbyUtil.getIPAddr(target.hostName);
                      if (targetHostIP != null && inHostIP != null &&
		          db.getSid() != null && target.SID != null && targetHostIP.equals(inHostIP) &&
			  db.getSid().equals(target.SID)){
		          db.setDBTargetInfo(target);
			  return target;
                      }
		      // A mismatch is only logged; control falls through to the host-and-SID lookup below.
		      StandbyUtil.logger.error("StandbyTargetService:getDBTargetInfo: no match found for info "
				   + "HOST: " + db.getHostName() + ", " + "SID: " + db.getSid() + ", IP: " + targetHostIP
				   + " : target " + "HOST: " + target.hostName + ", " + "SID: " + target.SID + ", IP: "+ inHostIP);
		  }
	}
		
	// Reached when the name lookup found nothing or nothing matched. For a cluster, the first
	// instance that resolves at all is stored and returned, without the address and SID test made
	// above.
	if (db.getTargetType() == RAC) {
	    Vector v = db.getInstanceList();
	    for (int i = 0; i < v.size(); i++) {
		InstanceInfo instance = (InstanceInfo) v.elementAt(i);
		String node = instance.getHostName();
		String SID = instance.getSid();
		
		StandbyTargetInfo inst = getDBTargetInfo(conn, node, SID, RAC, pgInfo);
		if (inst != null) {
		    db.setDBTargetInfo(inst);
		    return inst;
		}
	    }
	}
	else {
	    // For a single instance the host-and-SID result is stored on db and returned, even when it
	    // is null.
	    target = getDBTargetInfo(conn, db.getHostName(), db.getSid(), db.getTargetType(), pgInfo);
	    db.setDBTargetInfo(target);
	    return target;
	}

	// Only a cluster whose instances all fail to resolve ends here.
	return null;
    }

    /**
     * Looks up a target by exact name and type, fills it from its properties, builds its TNS
     * address and adds its host's OS data. Returns null when name and type match no MGMT_TARGETS
     * row.
     */
    public static StandbyTargetInfo getDBTargetInfo(OracleConnection conn, String targetName, String targetType, PageInfo pgInfo) throws SQLException{
        OraclePreparedStatement pstmt = null;
        OracleResultSet rs = null;

        // Display names stay null; only the fields read from properties are filled below.
        StandbyTargetInfo target = new StandbyTargetInfo(targetName, targetType, null, null);

        try{
            // Get target_guid from MGMT_TARGETS using target_name = targetInfo.targetName
	    // and target_type = targetInfo.targetType
	    pstmt =  (OraclePreparedStatement) conn.prepareStatement(squery1);
	    
            pstmt.setString(1, targetName);
            pstmt.setString(2, targetType);
            rs = (OracleResultSet) pstmt.executeQuery();

            // Store host name and SID 
	    // Note: I'm taking it for granted that target properties always exist.
	    // 2.1 Extracting the target_guid of the 1st instance
	    if(rs.next()) { 
	        RAW targetGuid = rs.getRAW(1);
                // The host starts as MGMT_TARGETS.host_name; for a cluster target it may be
                // replaced when the SID property is read.
                target.hostName = rs.getString(2);
                // Closed before reuse because the finally block closes only the last pair.
                JDBCUtil.close(pstmt, rs);

	        pstmt = (OraclePreparedStatement) conn.prepareStatement(squery2);
		pstmt.setRAW(1, targetGuid);
                rs = (OracleResultSet) pstmt.executeQuery();

	        // 2.2 Store values into a StandbyTargetInfo target object
	        while(rs.next()) {
	            String value;
	            String propName = rs.getString(1);
	            if (propName.equals("InstanceName")) {
	                value = rs.getString(2);
		        target.instanceName = value;
	            }
                    else if (propName.equals("SID")) {
	                value = rs.getString(2);
		        target.SID = value;
                        // For a cluster target, the SID property names one instance, so the host
                        // becomes the host of the member with that SID; with no such member the
                        // host read from MGMT_TARGETS stays.
                        if (targetType.equals(RAC)){
                            // Get the Primary node name for the given SID. This is for RAC targets.
                            OraclePreparedStatement pstmt1 = (OraclePreparedStatement) conn.prepareStatement(FIX_RAC_HOST_SQL);
                            pstmt1.setString(1, targetName);
		            pstmt1.setString(2, value);

		            OracleResultSet rs1 = (OracleResultSet) pstmt1.executeQuery();
                            if(rs1.next()) {
                                target.hostName = rs1.getString(1);
                            }

                            // Closed inside the loop because each SID row opens its own statement
                            // and result set.
                            JDBCUtil.close(pstmt1, rs1);
                        }
                    }
                    else if (propName.equals("MachineName")) {
	                value = rs.getString(2);
	                target.machineName = value;
	            }
                    else if (propName.equals("Port")) {
	                value = rs.getString(2);
	                target.port = value;
	            }
                    else if (propName.equals("OracleHome")) {
	                value = rs.getString(2);
	                target.oHome = convertToADE(value);
	            }
                    else if (propName.equals("Version")) {
	                value = rs.getString(2);
	                target.Version = value;
	            }
                    else if (propName.equals("Platform")) {
	                value = rs.getString(2);
	                target.Platform = value;
	            }
                    else if (propName.equals("ClusterName")) {
	                value = rs.getString(2);
	                target.ClusterName = value;
	            }
                    else if (propName.equals("DBName")) {
	                value = rs.getString(2);
	                target.DBUniqueName = value;
	            }
	        }
		
		// Store TNS Adress in this.
		target.TNSAddress = buildTNSAddress(target);

                // The host lookup uses hostName after any fix-up, as the name of a host target;
                // with no such host the OS fields stay unset and the target is still returned.
                JDBCUtil.close(pstmt, rs);

                pstmt =  (OraclePreparedStatement) conn.prepareStatement(squery1);
	        pstmt.setString(1, target.hostName);
	        pstmt.setString(2, "host");
                rs = (OracleResultSet) pstmt.executeQuery();

                if(rs.next()) 
		{
                    // 2.1 Extracting the target_guid of the 1st instance
		    RAW targetGuid1 = rs.getRAW(1);
		    
                    JDBCUtil.close(pstmt, rs);
		    
		    pstmt = (OraclePreparedStatement) conn.prepareStatement(squery2);
		    pstmt.setRAW(1, targetGuid1);
		    rs = (OracleResultSet) pstmt.executeQuery();
		    
		    // 2.2 Store values into a StandbyTargetInfo target object
		    while(rs.next()) {
			String value;
			String propName = rs.getString(1);
			if (propName.equals("OS")) {
			    value = rs.getString(2);
			    target.OS = value;
			}
			else if (propName.equals("OS_patchlevel")) {
			    value = rs.getString(2);
			    target.OS_patchlevel = value;
			}
                        else if (propName.equals("Platform")) {
			    // A host Platform value overwrites any Platform read from the database's own
			    // properties.
			    value = rs.getString(2);
			    target.Platform = value;
			}
		    }
		}
            }
            else {
                // target is not discovered in EM
                return null;
            }

            if(StandbyUtil.logger.isDebugEnabled()) {
                StandbyUtil.logger.debug("StandbyTargetService.getDBTargetInfo1 : " + target.toString());
            }
            return target;

        } finally {
            JDBCUtil.close(pstmt);
            JDBCUtil.close(rs);
        }
    }

    /**
     * Passes no PageInfo; same lookup.
     */
    public static StandbyTargetInfo getDBTargetInfo(OracleConnection conn, String node, String SID, String targType) throws SQLException{
	return getDBTargetInfo(conn, node, SID, targType, null);
    }

    /**
     * Finds a database by host and SID: it resolves the node to a known host, picks the guid query
     * for a cluster, a Windows host or any other host, maps the guid to a name, then reads
     * properties, TNS address and host OS data as the name-based lookup does. Returns null when
     * the node matches no host target or no target has that SID on it.
     */
    public static StandbyTargetInfo getDBTargetInfo(OracleConnection conn, String node, String SID, String targType, PageInfo pgInfo) throws SQLException{
      String SQL1 = null;

            OraclePreparedStatement pstmt = null;
            OraclePreparedStatement pstmt1 = null;
 	    OracleResultSet rs = null;
            OracleResultSet rs1 = null;

            String targNode = null;

            // The name starts null and is set only by TARGET_NAME_SQL, so it also serves as the
            // found flag tested at the end.
            StandbyTargetInfo targetInfo = new StandbyTargetInfo(null, targType, null, null);

        try{
	    pstmt =  (OraclePreparedStatement) conn.prepareStatement(HOST_TARGET_SQL);
	    pstmt.setString(1, node);
	    rs = (OracleResultSet) pstmt.executeQuery();
	    
            // When the node matches a host name, the node string is used as given, not replaced by
            // the stored spelling.
            if(!rs.next()) {
                // no host target by that name; look for a host with the same IP address
                String nodeIP = StandbyUtil.getIPAddr(node);
                // A name that cannot be turned into an address cannot be compared, so the lookup
                // ends with null.
                if (nodeIP == null){
                    return null;
                }
                JDBCUtil.close(pstmt, rs);

                // Scans the HOST_NAME of every host target and takes the first whose address
                // equals the node's address.
                pstmt =  (OraclePreparedStatement) conn.prepareStatement("select HOST_NAME from mgmt_targets where target_type = 'host'");
                rs = (OracleResultSet) pstmt.executeQuery();

                while (rs.next()){
                    String fqdn = rs.getString(1);
                    String fqdnIP = StandbyUtil.getIPAddr(fqdn);
                    if (nodeIP.equals(fqdnIP)){
                        targNode = fqdn;
                        break;
                    }
                }

                // No host with the same address means the database cannot be placed, so null is
                // returned.
                if (targNode == null) return null;
            }
            else{
                targNode = node;
            }

            // The resolved host is the default host; for a cluster it may be replaced once the SID
            // property is read.
            targetInfo.hostName = targNode;

	    JDBCUtil.close(pstmt, rs);

	    // Default query: exact SID match.
	    SQL1 = GUID_HOST_SID_SQL;

            // For RAC targetType, the targetName is retrieved differently
            if (targType.equals(RAC)){
	        // The cluster query returns the composite guid, so targType must be the composite type
	        // for this branch.
	        SQL1 = GUID_HOST_SID_SQL_RAC;
            }
            else{
                // check for windows
                StandbyTargetInfo hostInfo = getHostTargetInfo(conn, targNode);

                // The host's OS comes from getHostTargetInfo; when that host cannot be found or
                // has no OS property, the case-sensitive query stays.
                if (hostInfo != null && hostInfo.OS != null && StandbyUtil.isArchNT(hostInfo.OS)){
                    // On Windows the SID is compared case insensitively
        	    SQL1 = GUID_HOST_SID_SQL_NT;
                    if(StandbyUtil.logger.isDebugEnabled()) {
                        StandbyUtil.logger.debug("StandbyTargetService: Windows platform");
                    } 
                }
            }

	    pstmt = (OraclePreparedStatement) conn.prepareStatement(SQL1);
            // All three queries bind type, host and SID in that order.
            pstmt.setString(1, targType);
	    pstmt.setString(2, targNode);
	    pstmt.setString(3, SID);
	    rs = (OracleResultSet) pstmt.executeQuery();

            // Only the first guid is used; further rows for the same host and SID are ignored.
            if(rs.next()) {
	        RAW targetGuid = rs.getRAW(1);

	        pstmt1 = (OraclePreparedStatement) conn.prepareStatement(TARGET_NAME_SQL);
	        pstmt1.setRAW(1, targetGuid);  
	          
                rs1 = (OracleResultSet) pstmt1.executeQuery();
                // A guid without a MGMT_TARGETS row leaves the name null, so the method returns
                // null after the property reads.
                if (rs1.next()){
		    targetInfo.targetName = rs1.getString(1);
                }
              
		// Closes the guid query; pstmt1 and rs1 stay open until the finally block.
		JDBCUtil.close(pstmt, rs);

	        pstmt = (OraclePreparedStatement) conn.prepareStatement(squery2);
		pstmt.setRAW(1, targetGuid);
           
                rs = (OracleResultSet) pstmt.executeQuery();
              
		while(rs.next()) {
	            String value;
	            String propName = rs.getString(1);
	            if (propName.equals("InstanceName")) {
	                value = rs.getString(2);
		        targetInfo.instanceName = value;
	            }
                    else if (propName.equals("SID")) {
	                value = rs.getString(2);
		        targetInfo.SID = value;
                        // Same host fix-up as in the name-based lookup, keyed by the cluster name
                        // found above.
                        if (targType.equals(RAC)){
                            // Get the Primary node name for the given SID. This is for RAC targets.
                            OraclePreparedStatement pstmt2 = (OraclePreparedStatement) conn.prepareStatement(FIX_RAC_HOST_SQL);
                            pstmt2.setString(1, targetInfo.targetName);
		            pstmt2.setString(2, value);

		            OracleResultSet rs2 = (OracleResultSet) pstmt2.executeQuery();
                            if(rs2.next()) {
                                targetInfo.hostName = rs2.getString(1);
                            }

                            JDBCUtil.close(pstmt2, rs2);
                        }
                    }
                    else if (propName.equals("MachineName")) {
	                value = rs.getString(2);
	                targetInfo.machineName = value;
	            }
                    else if (propName.equals("Port")) {
	                value = rs.getString(2);
	                targetInfo.port = value;
	            }
                    else if (propName.equals("OracleHome")) {
	                value = rs.getString(2);
	                targetInfo.oHome = convertToADE(value);
	            }
                    else if (propName.equals("Version")) {
	                value = rs.getString(2);
	                targetInfo.Version = value;
	            }
                    else if (propName.equals("Platform")) {
	                value = rs.getString(2);
	                targetInfo.Platform = value;
	            }
                    else if (propName.equals("ClusterName")) {
	                value = rs.getString(2);
	                targetInfo.ClusterName = value;
	            }
                    else if (propName.equals("DBName")) {
	                value = rs.getString(2);
	                targetInfo.DBUniqueName = value;
	            }
                }
		
		// Store TNS Adress in this.
		targetInfo.TNSAddress = buildTNSAddress(targetInfo);

                JDBCUtil.close(pstmt, rs);

                // Host data is read for the host after any fix-up, matching it by exact target
                // name.
                pstmt =  (OraclePreparedStatement) conn.prepareStatement(squery1);
	        pstmt.setString(1, targetInfo.hostName);
	        pstmt.setString(2, "host");

                rs = (OracleResultSet) pstmt.executeQuery();

                if(rs.next()) 
		{
                    // 2.1 Extracting the target_guid of the 1st instance
		    RAW targetGuid1 = rs.getRAW(1);
		    
                    JDBCUtil.close(pstmt, rs);
		    
                    pstmt = (OraclePreparedStatement) conn.prepareStatement(squery2);

		    pstmt.setRAW(1, targetGuid1);
                    
                    JDBCUtil.close(rs);
		    rs = (OracleResultSet) pstmt.executeQuery();


		    // 2.2 Store values into a StandbyTargetInfo target object
		    while(rs.next()) {
			String value;
			String propName = rs.getString(1);
			if (propName.equals("OS")) {
			    value = rs.getString(2);
			    targetInfo.OS = value;
			}
			else if (propName.equals("OS_patchlevel")) {
			    value = rs.getString(2);
			    targetInfo.OS_patchlevel = value;
			}
                        else if (propName.equals("Platform")) {
			    value = rs.getString(2);
			    targetInfo.Platform = value;
			}
		    }
		}
            }

            // A null name covers both no guid and no name for the guid.
            if (targetInfo.targetName == null){
                return null;
            }
            else if((StandbyUtil.logger.isDebugEnabled())) {
                StandbyUtil.logger.debug("StandbyTargetService.getDBTargetInfo2 : " + targetInfo.toString());
            } 

            return targetInfo;

        } finally {
            // All four handles are closed here, including the name query, which stays open through
            // the property reads.
            JDBCUtil.close(pstmt);
            JDBCUtil.close(rs);
            JDBCUtil.close(pstmt1);
            JDBCUtil.close(rs1);
        }
    }

    /**
     * Resolves a node to a host target, by host_name ignoring case or else by address, and returns
     * a host-type StandbyTargetInfo named after that target with its OS, patch level and platform.
     * Returns null only when the node cannot be resolved; a host without such properties gives an
     * object with those fields unset.
     */
    public static StandbyTargetInfo getHostTargetInfo(OracleConnection conn, String node) throws SQLException{
            OraclePreparedStatement pstmt = null;
 	    OracleResultSet rs = null;
            String targNode = null;

            StandbyTargetInfo hostInfo = new StandbyTargetInfo(null, "host", null, null);

        try{
	    pstmt =  (OraclePreparedStatement)
                      conn.prepareStatement(HOST_TARGET_SQL);

	    
	    pstmt.setString(1, node);
	    rs = (OracleResultSet) pstmt.executeQuery();
	    
            // No host_name matches the node, so the node is compared by address against every host
            // target.
            if(!rs.next()) {
                // no host target by that name; look for a host with the same IP address
                String nodeIP = StandbyUtil.getIPAddr(node);
                if (nodeIP == null){
                    return null;
                }
                JDBCUtil.close(pstmt, rs);

                // Unlike the database lookup, this scan resolves TARGET_NAME values, so a match
                // can be used directly as a target name below.
                pstmt =  (OraclePreparedStatement) conn.prepareStatement("select TARGET_NAME from mgmt_targets where target_type = 'host'");
                rs = (OracleResultSet) pstmt.executeQuery();

                while (rs.next()){
                    String fqdn = rs.getString(1);
                    String fqdnIP = StandbyUtil.getIPAddr(fqdn);
                    if (nodeIP.equals(fqdnIP)){
                        targNode = fqdn;
                        break;
                    }
                }

                // Null when no host target resolves to the node's address.
                if (targNode == null) return null;
            }
            else{
                // The stored TARGET_NAME replaces the node, because squery1 below compares
                // target_name exactly.
                targNode = rs.getString(1);
            }

                hostInfo.targetName = targNode;

                JDBCUtil.close(pstmt, rs);

                // Reads the host's guid again by name so that its properties can be fetched with
                // squery2.
                pstmt =  (OraclePreparedStatement) conn.prepareStatement(squery1);
	        pstmt.setString(1, targNode);
	        pstmt.setString(2, "host");

                rs = (OracleResultSet) pstmt.executeQuery();

                if(rs.next()) 
		{
                    // 2.1 Extracting the target_guid of the 1st instance
		    RAW targetGuid = rs.getRAW(1);
		    
                    JDBCUtil.close(pstmt, rs);
		    
		    pstmt = (OraclePreparedStatement) conn.prepareStatement(squery2);
		    pstmt.setRAW(1, targetGuid);

		    rs = (OracleResultSet) pstmt.executeQuery();

		    // 2.2 Store values into a StandbyTargetInfo target object
		    while(rs.next()) {
			String value;
			String propName = rs.getString(1);
			if (propName.equals("OS")) {
			    value = rs.getString(2);
			    hostInfo.OS = value;
			}
			else if (propName.equals("OS_patchlevel")) {
			    value = rs.getString(2);
			    hostInfo.OS_patchlevel = value;
			}
                        else if (propName.equals("Platform")) {
			    value = rs.getString(2);
			    hostInfo.Platform = value;
			}
		    }
		}

            // Returned with its name set even when the property rows were not found.
            return hostInfo;
        } finally {
            JDBCUtil.close(pstmt);
            JDBCUtil.close(rs);
        }
    }

    /**
     * Constructs the TNS Address for the DB
     */
    public static String buildTNSAddress(StandbyTargetInfo targetInfo){
        // The descriptor uses the MachineName property, not hostName, so a host fix-up for a
        // cluster instance does not change it.
        String SID = targetInfo.SID;
        String machineName = targetInfo.machineName;    
        String pNumber = targetInfo.port;
       
        // The port is passed as a String, so MessageFormat inserts it unchanged rather than with
        // digit grouping such as 1,521; a null field is written as the text null.
        Object[] args = {machineName, pNumber, SID};
	// Example: machine db1, port 1521 and SID orcl give a descriptor ending in
	// (HOST=db1)(PORT=1521)))(CONNECT_DATA=(SID=orcl)(SERVER=DEDICATED))).
	String tnsAddress = MessageFormat.format(TNS_DESC_NO_OH, args);

        return tnsAddress;
    }

    /**
     * Returns one target for each distinct pair of home and host, keeping the first target listed
     * for each pair; targets without a home are left out. Example: three databases on host h1, two
     * in /u01/a and one in /u01/b, give two entries.
     */
    public static StandbyTargetInfo[] getOracleHomes(ServletContext ctx, HttpServletRequest request, String type) throws SQLException {
        // getTargets runs without an original target, so only its minimum-version and
        // cluster-member rules apply; for the database types, homes have already been through
        // convertToADE.
        StandbyTargetInfo targets[] = getTargets(ctx, request, type);
        
        Vector oHomes = new Vector();
        
        for (int i = 0; i < targets.length; i++){
            boolean skip = false;
            if (targets[i].oHome != null){
                Enumeration e = oHomes.elements();
                while (e.hasMoreElements()){
                    StandbyTargetInfo target = (StandbyTargetInfo)e.nextElement();
                    // Home and host must both match exactly, so the same home on two hosts gives
                    // two entries.
                    if (target.oHome.equals(targets[i].oHome) && target.hostName.equals(targets[i].hostName)){
                        skip = true; // we have this oHome on same hostName already
                        break;
                    }
                }
                if (skip == false){
                    oHomes.add(targets[i]);
                }
            }
        }
            
        Object[] objects = oHomes.toArray();
        StandbyTargetInfo[] targetInfos = new StandbyTargetInfo[objects.length];

        for (int i = 0; i < targetInfos.length; i++){
            targetInfos[i] = (StandbyTargetInfo)objects[i];  
        }
        
        return targetInfos;
    }

    /**
     * Determine if the EM discovery framework has found a standby database
     */
    public static boolean isSiteDiscovered(ServletContext servletContext, HttpServletRequest servletRequest, DBInfo db) throws SQLException {
        // Matches by host and single-instance SID through the lookup of a single-instance database
        // target. The cached target info on db is neither read nor updated.
        StandbyTargetInfo target = getDBTargetInfo(servletContext, servletRequest, db.getHostName(), 
                                                   db.getSingleInstance().getSid());
        // Any single-instance target found on that host with that SID counts, whatever its name.
        if (target != null){
            return true;
	}
        else{
	    return false;
        }
     }

    /**
     * get discovered stadby site
     */
    public static TargetInstance getDiscoveredTarget(ServletContext ctx, HttpServletRequest request,
                                              String targetName, String targetType,
                                              ResourceBundle rb) throws SQLException, VxxStandbyException {

        ConnectionService connService = (ConnectionService)
        ServiceUtil.getService(ctx, ConnectionService.class.getName());


        OracleConnection conn = connService.getConnection(request);

        // A null client from RemoteCtrl ends the method with null instead of an exception.
        EMDClient oemd = RemoteCtrl.createRemoteEMDClient(conn, targetName, targetType, rb);

        if (oemd == null) {
            if (StandbyUtil.logger.isInfoEnabled())
            StandbyUtil.logger.info("StandbyTargetService.getDiscoveredTarget: can't get target information for " + targetName);
            return null;
        }

        TargetInstance target = null;

        // A communication failure and an unknown target both become VxxStandbyException carrying
        // only the message text.
        try {
            target = oemd.getTarget(targetType, targetName);
        }
        catch (CommException ce) {
            throw new VxxStandbyException(ce.getMessage());
        }
        catch (NoSuchTargetException nst) {
            throw new VxxStandbyException(nst.getMessage());
        }

        return target;
    }

    /**
     * Clear alerts associated with the given db targetName and type
     */
    public static void clearMetrics(ServletContext ctx, HttpServletRequest request,
                                    String targetName, String targetType,
                                    boolean dgOnly, String issuer,
                                    ResourceBundle rb) throws SQLException, VxxStandbyException {

        ConnectionService connService = (ConnectionService)
        ServiceUtil.getService(ctx, ConnectionService.class.getName());


        OracleConnection conn = connService.getConnection(request);

        // The connection overload does all the work; this one only obtains the request's
        // connection.
        clearMetrics(conn, targetName, targetType, dgOnly, issuer, rb);
    }

    /** Clear the alerts of the target, or only its Data Guard alerts if dgOnly is set */
    public static void clearMetrics(OracleConnection conn, String targetName, String targetType,
				    boolean dgOnly, String issuer,
				    ResourceBundle rb) throws SQLException, VxxStandbyException { 

        OraclePreparedStatement getAlertEntry = null;

 	OracleResultSet rs = null;

	Object[] messageArgs = { issuer };
	// The clearing message is built once from the CLEARED_BY_DG resource text, with the issuer in
	// placeholder 0, and reused for every alert.
	String explain = MessageFormat.format(StandbyUtil.getMessage("CLEARED_BY_DG", rb), messageArgs);
        try {
            getAlertEntry = (OraclePreparedStatement) conn.prepareStatement(getAlertEntries);
            getAlertEntry.setString(1, targetName);
            getAlertEntry.setString(2, targetType);

            rs = (OracleResultSet) getAlertEntry.executeQuery();

            // Each alert row is handled on its own, so one failed clear does not stop the rest.
            while (rs.next()) {
                String metricNm = rs.getString(1);
                String columnNm = rs.getString(2);
                String keyValue = rs.getString(3);
                String msg      = rs.getString(4);
		
                // Rows with a null metric name are never cleared. With dgOnly false every other
                // alert is cleared; with dgOnly true only those named dataguard ignoring case, so
                // DataGuard counts and dataguard_lag does not.
                if ((metricNm != null) && (!dgOnly || metricNm.equalsIgnoreCase(DATAGUARD_METRIC))) {
		    if (StandbyUtil.logger.isInfoEnabled())
		    StandbyUtil.logger.info("StandbyTargetService.clearMetrics: clearing alert on " + targetName +
							             " : " + metricNm + " : " + msg);

		    OracleCallableStatement cStmt = null;
		    // A new call statement per alert, closed in its own finally, so each failure is logged
		    // and the loop moves on.
		    cStmt = (OracleCallableStatement) conn.prepareCall(clearAlertEntry);
		    cStmt.clearParameters();
		    cStmt.setString(1, targetName);
		    cStmt.setString(2, targetType);
		    cStmt.setString(3, metricNm);
		    cStmt.setString(4, columnNm);
		    cStmt.setString(5, keyValue);
		    // The sixth bind fills the first placeholder after the fixed action type.
		    cStmt.setString(6, "");
		    cStmt.setString(7, explain);

		    try {
			cStmt.execute();
		    } catch (SQLException sqle) {
			StandbyUtil.logger.error("ConfigBean:clearMetrics(): SQLException: " + sqle);
		    } finally {
			if (cStmt != null) JDBCUtil.close(cStmt);
		    }
		}
		else{
		    if (StandbyUtil.logger.isInfoEnabled())
		    StandbyUtil.logger.info("StandbyTargetService.clearMetrics: skipping alert on " + targetName +
							             " : " + metricNm + " : " + msg);
		}
            }
        } catch (SQLException e) {
            // Failures of the alert query are logged, not rethrown, so callers get no SQLException
            // from it.
            StandbyUtil.logger.error("ConfigBean:clearMetrics(): SQLException " + e);
        } finally {

            JDBCUtil.close(getAlertEntry, rs);

        }

    } 

    /**
     * Clear 'Metric Collection Error's associated with db targetName and type
     */
    public static void clearMetricErrors(OracleConnection conn, String targetName,
                                         String targetType) throws SQLException, VxxStandbyException {
                                          
        OraclePreparedStatement getMCE = null;
        try {
                                              
            if (StandbyUtil.logger.isInfoEnabled())
            StandbyUtil.logger.info("StandbyTargetService.clearMetricErrors: clearing MCEs on " + targetName);
                                                                                      
            // One PL/SQL block deletes the rows and commits; the commit also covers any other
            // pending work on this connection.
            getMCE = (OraclePreparedStatement) conn.prepareStatement(clearMetricCollectionErrors);
            // The subquery must find at most one target for the name and type; more rows make the
            // block fail, which is logged below, and no match deletes nothing.
            getMCE.setString(1, targetName);
            getMCE.setString(2, targetType);
             
            getMCE.execute();
         
            if (StandbyUtil.logger.isInfoEnabled())
            StandbyUtil.logger.info("StandbyTargetService.clearMetricErrors: done clearing MCEs...");
        } catch (SQLException e) {
            // Errors are logged and not rethrown.
            StandbyUtil.logger.error("ConfigBean:clearMetricErrors(): SQLException " + e);
        } finally {
            JDBCUtil.close(getMCE);
        }
	
    }


    /**
     * Determines if the database is up by re-collecting the 'Response'
     * metric and checking the result for ORA-01034.
     */
    public static boolean isDatabaseUp(OracleConnection conn, String targetName,
                                         String targetType) {

        String metricResults = reevaluateMetric(conn, RESPONSE_METRIC, targetName, targetType);
        
        if (metricResults == null){
            // metric may not be computed till yet. Do not delay
            return true;
        }
        // Only that text marks the database as down; any other result, including other errors,
        // counts as up. Example: a result holding ORA-01034 gives false, an empty result gives
        // true.
        if (metricResults != null && (metricResults.indexOf("ORA-01034") != -1)) {
            return false;
        }

        return true;
           
    }

    /**
     * Re-collects a metric on the agent monitoring the target and returns
     * the result as text, or null if it could not be collected.
     */
    public static String reevaluateMetric(OracleConnection conn, String metricName,
                                          String targetName, String targetType) {
        if (StandbyUtil.logger.isInfoEnabled())
        StandbyUtil.logger.info("StandbyTargetService.reevaluating metric (" + metricName + ") for " + targetName);

        OraclePreparedStatement getEMD = null;
        OracleResultSet rs = null;
        EMDClient agent = null;

        String emdUrl = null;
        try {
            // The agent URL comes from MGMT_TARGETS.emd_url; with no row or any failure here,
            // emdUrl stays null and the method returns null.
            getEMD = (OraclePreparedStatement) conn.prepareStatement("select emd_url from " +
                                                    "mgmt_targets where target_name = ? and target_type = ? ");
            getEMD.setString(1, targetName);
            getEMD.setString(2, targetType);

            rs = (OracleResultSet) getEMD.executeQuery();

            if (rs.next()) {
                emdUrl = rs.getString(1);
            }
                
        } catch (Exception e) {
            StandbyUtil.logger.error("ConfigBean:reevaluateMetric(): Exception " + e.getMessage());
        } finally {
            JDBCUtil.close(getEMD, rs);
        }

        if (emdUrl != null) {
            // A client is made from the URL on each call and is not kept once the method returns.
            agent = EMDClient.createRemoteEMDClient(emdUrl);

            MetricQuery q = new MetricQuery(targetType, targetName, metricName);
            try {
                // The collection is requested before the read, and an exception from either call
                // is logged and gives null.
                agent.collectMetric(q);
                // The metric result is returned as its toString text, which isDatabaseUp searches.
                return agent.getMetric(q, false).toString();

            } catch (Exception e) {
                StandbyUtil.logger.error("ConfigBean:reevaluateMetric(): collect Exception " +
                                         e.getMessage());
            }
        }

        return null;

    }

    /**
     * Updates the dynamic properties for the target.
     */
    public static void updateDynamicProperties(ServletContext ctx, HttpServletRequest request,
                                        String targetName, String targetType, ResourceBundle rb) throws SQLException, VxxStandbyException {

        ConnectionService connService = (ConnectionService)
        ServiceUtil.getService(ctx, ConnectionService.class.getName());


        OracleConnection conn = connService.getConnection(request);

        // The connection overload catches all its exceptions, so this method fails only while
        // getting the service or the connection.
        updateDynamicProperties(conn, targetName, targetType, rb);

    }

    /**
     * Updates the dynamic properties for the target.
     */
    public static void updateDynamicProperties(OracleConnection conn, String targetName,
                                        String targetType, ResourceBundle rb) { 

        // Any exception from the Ex variant is only logged; a missing agent there returns quietly
        // anyway, so callers that need to see failures should call updateDynamicPropertiesEx.
        try {

            updateDynamicPropertiesEx(conn, targetName, targetType, rb);

        } catch (Exception e) {
            StandbyUtil.logger.error("ConfigBean:updateDynamicProperties(): Exception " + e.getMessage());
        }

    }

    /**
     * Updates the dynamic properties for the target.
     */
    public static void updateDynamicPropertiesEx(OracleConnection conn, String targetName,
                                        String targetType, ResourceBundle rb) throws VxxStandbyException {
        try {

            // No agent for the target ends the method quietly after an info log.
            EMDClient oemd = RemoteCtrl.createRemoteEMDClient(conn, targetName, targetType, rb);

            if (oemd == null) {
                if (StandbyUtil.logger.isInfoEnabled()) {
                StandbyUtil.logger.info("StandbyTargetService.updateDynamicProperties: can't get target " +
                                            targetName);
                }
                return;
            }

            updateDynamicPropertiesAsync(oemd, targetName, targetType, rb);

        } catch (Exception e) {
            // Every exception becomes a VxxStandbyException built from its message alone.
            throw new VxxStandbyException(e.getMessage());
        }

    }
    
    
    /**
     * Discards the agent's saved state for the target, then has it recompute the dynamic
     * properties, in that order. If the discard throws, the recompute does not run and the failure
     * becomes a VxxStandbyException.
     */
    public static void updateDynamicPropertiesAsync(EMDClient oemd, String targetName,
                                        String targetType, ResourceBundle rb) throws VxxStandbyException {
        try {

            if (StandbyUtil.logger.isInfoEnabled()) {
                StandbyUtil.logger.info("StandbyTargetService.updateDynamicProperties: " + "discarding state for " +
                                        targetName);
            }
            // Runs before the recompute, so the recomputed properties are not read from the state
            // being discarded.
            oemd.discardState(targetType, targetName, true, null);

             if (StandbyUtil.logger.isInfoEnabled()) {
                    StandbyUtil.logger.info("StandbyTargetService.updateDynamicProperties: " +
                                            "re-computing dynamic properties for " + targetName);
             }

             oemd.recomputeDynProps(targetType, targetName);

             if (StandbyUtil.logger.isInfoEnabled()) {
                    StandbyUtil.logger.info("StandbyTargetService.updateDynamicProperties: done updating dynamic properties");
             }

        } catch (Exception e) {
            throw new VxxStandbyException(e.getMessage());
        }

    }
    
    /**
     * Compares the roles of the monitoring credentials of the primary and
     * standby targets. If the standby role is NORMAL and the primary role is
     * SYSDBA, the monitoring credentials of the two targets are swapped.
     */
    public static void checkMonitoringCreds(OracleConnection conn, String stbyTarget,
                                            String stbyType,
                                            String target, String targetType,
					    ResourceBundle rb) throws SQLException, VxxStandbyException {  
        
        TargetCredRecord tgtCred = null;
        Hashtable primaryCreds, standbyCreds;

        CredentialManager cmgr = null;
	cmgr = CredentialManager.getInstance();
	
        // Both reads use the DBCredsMonitoring set, the standby first and then the primary.
        tgtCred = cmgr.getTargetCredentials(conn, stbyTarget, stbyType, 
                                            "DBCredsMonitoring",
                                             null /*connected user*/);

	// keep the values of role for source and standby sites in the respective hashtables
	primaryCreds = getPropList(cmgr.getTargetCredentials(conn, target, targetType, 
						   "DBCredsMonitoring", null));
	// getPropList turns a blank Role into Normal, so a standby with no role counts as NORMAL in
	// the test below.
	standbyCreds = getPropList(tgtCred);

	if (primaryCreds == null || standbyCreds == null) {
	    if (StandbyUtil.logger.isInfoEnabled()){
                StandbyUtil.logger.info("StandbyTargetService.checkMonitoringCreds: " +
                                        "can't set Data Guard status for " + target + " or " + stbyTarget);
	    }

	    return;
	}

	// check the values
	String targetRole = (String)primaryCreds.get("Role");
	// The key is read as Role with this exact case, while getPropList matches Role ignoring case
	// only when it fills in a default.
	String stbyRole = (String)standbyCreds.get("Role");

	// A missing role on either side leaves both credential sets as they are.
	if (targetRole == null || stbyRole == null) {
	    if (StandbyUtil.logger.isInfoEnabled()){
                StandbyUtil.logger.info("StandbyTargetService.checkMonitoringCreds: " +
                                        "can't set Data Guard roles for " + target + " or " + stbyTarget);
	    }
	    
            return;
	}

	if (StandbyUtil.logger.isInfoEnabled()){
            StandbyUtil.logger.info("StandbyTargetService.checkMonitoringCreds: primary " + 
                                    target + " role: " + targetRole + " :: standby " + stbyTarget + " role: " + stbyRole);
        }

	// otherwise nothing to do
	if (stbyRole.equalsIgnoreCase("normal") && targetRole.equalsIgnoreCase("SYSDBA")) {
	    // standby is monitored as NORMAL and primary as SYSDBA: swap the credentials
	    if (StandbyUtil.logger.isInfoEnabled()){
                StandbyUtil.logger.info("StandbyTargetService.checkMonitoringCreds: swapping creds.");
            }
            // Example: standby Normal and primary sysdba; both tests ignore case, so the sets are
            // swapped. Primary NORMAL with standby SYSDBA, or both SYSDBA, leave them unchanged.
            switchMonitoringCreds(conn, stbyTarget, stbyType, standbyCreds, target, targetType, primaryCreds, rb);   
	}
    }


    // some utility functions

    /* get commonly used data by targetName and targetType
     */
    public static TargetProperties getTargetProperties(OracleConnection conn, String targetName,
                                                       String targetType, ResourceBundle rb) throws SQLException,
                                                                                                    VxxStandbyException {
            EMDClient agent = null;
        
        TargetProperties tgtProps = null;
        
            // Properties come from the agent, not from the repository tables the lookups above
            // read.
            agent = RemoteCtrl.createRemoteEMDClient(conn, targetName, targetType, rb);
            
	if (agent == null) {
            if (StandbyUtil.logger.isInfoEnabled()) {
                StandbyUtil.logger.info("StandbyTargetService.getTargetProperties: can't get properties for " +
                                        targetName);
            }
                return null;
            }

            try {
                
                    // A null agent gives null; an unknown target or a communication failure
                    // becomes VxxStandbyException.
                    TargetInstance targ = agent.getTarget(targetType, targetName);

                    tgtProps =  targ.getProperties();
                
            } catch (CommException e) {
                throw new VxxStandbyException(e.getMessage());
            } catch (NoSuchTargetException nste) {
                throw new VxxStandbyException(nste.getMessage());
            }
                    
                    return tgtProps;
                    
                }





    /* get commonly used data by targetName and targetType
     */
    public static String getTargetProperty(OracleConnection conn, String targetName,
                                           String targetType, ResourceBundle rb, String property) throws SQLException,
                                                                                                         VxxStandbyException {
            EMDClient agent = null;
        String targetUserName = null;
        
       
            // The agent is found for the target itself; a null agent returns null after an info
            // log.
            agent = RemoteCtrl.createRemoteEMDClient(conn, targetName, targetType, rb);
            
	if (agent == null) {
	    if (StandbyUtil.logger.isInfoEnabled()){
                StandbyUtil.logger.info("StandbyTargetService.getTargetProperty: can't set Data Guard status for " + 
                                        targetName);
	    }

                return null;
            }

            try {

                    TargetInstance targ = agent.getTarget(targetType, targetName);

                    // Any property name can be read; getMonitoringUser passes UserName.
                    targetUserName = targ.getProperties().getValue(property);

            } catch (CommException e) {
                throw new VxxStandbyException(e.getMessage());
            } catch (NoSuchTargetException nste) {
                throw new VxxStandbyException(nste.getMessage());
            }

        return targetUserName;
    }

    /*
     * get target's monitoring user name
     */
    public static String getMonitoringUser(OracleConnection conn, String targetName,
                                           String targetType, ResourceBundle rb) throws SQLException,
                                                                                        VxxStandbyException {
        // UserName is the key under which addDiscoveredDB and saveCredProps store the monitoring
        // user.
        String pName = "UserName";
        return getTargetProperty(conn, targetName, targetType, rb, pName);
    }

    /**
     * Registers a new oracle_database target on the agent of the clone's destination host, with
     * the destination machine, port, SID and home and the source database's user and password
     * under role SYSDBA. A missing agent returns quietly; XML, communication and operation errors
     * become VxxStandbyException.
     */
    public static void addDiscoveredDB(OracleConnection conn, String DBTargetName, 
                                    DGCloneAttributes cAttrs, ResourceBundle rb)  throws SQLException, 
                                                                    VxxStandbyException {
    
        // 1. Get the agent based upon host name and machine name

        TargetInstance    targ  = null;

        try {

	    // The agent is found through the destination host's host target, since the database target
	    // is only being created here.
	    EMDClient oemd = RemoteCtrl.createRemoteEMDClient(conn, 
							      cAttrs.getDestHostName(), 
							      "host", rb);

	    if (oemd == null) {
	        if (StandbyUtil.logger.isInfoEnabled()){
                    StandbyUtil.logger.info("StandbyTargetService.addDiscoveredDB: can't add discovered target " +
					     DBTargetName);
	        }

		return;
	    }

	    targ = new TargetInstance("oracle_database", DBTargetName);
	    TargetProperties props    = targ.getProperties();

	    targ.setProperties(props);

	    // The destination host name serves as MachineName, which buildTNSAddress uses as the
	    // descriptor's host.
	    props.setProperty(new TargetProperty("MachineName", cAttrs.getDestHostName()));
	    props.setProperty(new TargetProperty("Port",  cAttrs.getDestPort()));

	    props.setProperty(new TargetProperty("SID",  cAttrs.getDestSid()));
	    props.setProperty(new TargetProperty("UserName",  cAttrs.getSrcDbUserName()));
	    // The password goes through setValue with a true flag, the same call saveCredProps uses
	    // for passwords.
	    props.setValue("password", cAttrs.getSrcDbPassWord(), true);
	    // The role is fixed at SYSDBA, the value checkMonitoringCreds tests for on the primary.
	    props.setProperty(new TargetProperty("Role",  "SYSDBA"));
	    props.setProperty(new TargetProperty("OracleHome", cAttrs.getDestOracleHome()));

	    // saveTarget runs once, after all properties are set.
	    oemd.saveTarget(targ, true);

	    if (StandbyUtil.logger.isInfoEnabled()){
	        StandbyUtil.logger.info("StandbyTargetService.addDiscoveredDB: added target " +
				     DBTargetName);					 
	    }

        } catch (SAXException se) {
            throw new VxxStandbyException(se.getMessage());
        } catch (CommException e) {
            throw new VxxStandbyException(e.getMessage());
        } catch (OperationException cldOp) {
            throw new VxxStandbyException(cldOp.getMessage());
        }
    }    

    /**
     * dbUniqueName is bound as the target name, so it must equal the name in MGMT_TARGETS; SQL
     * errors are logged, not thrown.
     */
    public static void removeTarget(OracleConnection conn, String dbUniqueName, String targetType) throws SQLException,
                                                                                                         VxxStandbyException {
        OracleCallableStatement cstmt = null;

        try {
	    cstmt = (OracleCallableStatement) conn.prepareCall(deleteCompTarget);
            cstmt.clearParameters();
            cstmt.setString(1, dbUniqueName);
            cstmt.setString(2, targetType);

            cstmt.execute();
        }
	catch (SQLException e) {
            StandbyUtil.logger.error("ConfigBean:removeTarget(): SQLException " + e);
	}
	finally {
		JDBCUtil.close(cstmt);
        }
    }

    public static void removeDiscoveredDB(OracleConnection conn, String DBTargetName,
                                DGCloneAttributes cAttrs, ResourceBundle rb)  throws SQLException, 
                                                                    VxxStandbyException {
	// 1. Get the agent based upon host name and machine name

	try {

	    // As in addDiscoveredDB, the agent comes from the destination host's host target.
	    EMDClient oemd = RemoteCtrl.createRemoteEMDClient(conn, 
							      cAttrs.getDestHostName(), 
							      "host", rb);

	    if (oemd == null) {
		if (StandbyUtil.logger.isInfoEnabled()){
                    StandbyUtil.logger.info("StandbyTargetService.removeDiscoveredDB: can't remove discovered targetr "  +
					     DBTargetName);					 
		}
		return;
	    }

	    // Name comes before type in this call, the reverse of the type-then-name order of
	    // getTarget.
	    oemd.removeTarget(DBTargetName, "oracle_database");

	} catch (CommException ce) {
	    throw new VxxStandbyException(ce.getMessage());
	} catch (OperationException cldOp) {
	    throw new VxxStandbyException(cldOp.getMessage());
	}
    }

    /* 
     * In dev mode, converts an Oracle home containing "ade" to the /ade
     * form, keeping its last two path elements.
     */
     public static String convertToADE(String oracleHome) {
       // Both conditions must hold: dev mode on, and the letters ade anywhere in the path, even
       // inside a longer word.
       if (StandbyUtil.getDevMode() && oracleHome.indexOf("ade") != -1) {
	   int ind = StandbyUtil.findLastSeparator(oracleHome);

	   if (ind != -1) {
	       // Example: /x/ade/view1/oracle is cut at its last separator to /x/ade/view1, and that
	       // string's last separator marks where view1 starts.
	       String xx = oracleHome.substring(0, ind);

	       int ind1 = StandbyUtil.findLastSeparator(xx);

	       if (ind1 != -1) {
		   // Continuing the example, /ade plus /view1/oracle gives /ade/view1/oracle; a path with
		   // only one separator is returned unchanged.
		   oracleHome = new StringBuffer().append("/ade").append(oracleHome.substring(ind1)).toString();
	       }
	   }
        }

        return oracleHome;
     }

    /**
     * Swaps the monitoring credentials: the primary is saved with standbyCreds, the standby's values, and
     * the standby with primaryCreds. The primary is written first. If the standby write fails, both targets
     * hold the same credentials.
     */
    public static void switchMonitoringCreds(OracleConnection conn, String stbyTarget, String stbyType, Hashtable standbyCreds,
						    String target, String targetType, Hashtable primaryCreds, ResourceBundle rb) 
					                     throws SQLException, VxxStandbyException {

        // the primary gets the standby's credentials
        if (targetType.equals(RAC)) {
            // Cluster targets are saved through RacTargetUtil, which needs conn to be an
            // EMConnection; any other connection class fails here with ClassCastException.
            RacTargetUtil.saveRACProperties2Agent((EMConnection) conn, target, targetType, standbyCreds, 1);
        }

        else {
    	  // Single-instance targets are saved through their own agent by saveCredProps.
    	  saveCredProps(conn, target, targetType, standbyCreds, rb);
        }

	     if (StandbyUtil.logger.isInfoEnabled()){
                StandbyUtil.logger.info("StandbyTargetService.switchMonitoringCreds: done swapping creds for primary:" + 
                                     target);
	     }

        // the standby gets the primary's credentials
        if (stbyType.equals(RAC)) {
            // Same split for the standby: cluster through RacTargetUtil, others through
            // saveCredProps.
            RacTargetUtil.saveRACProperties2Agent((EMConnection) conn, stbyTarget, stbyType, primaryCreds, 1);
        }

        else {
       	    saveCredProps(conn, stbyTarget, stbyType, primaryCreds, rb);
        }

	     if (StandbyUtil.logger.isInfoEnabled()){
                StandbyUtil.logger.info("StandbyTargetService.switchMonitoringCreds: done swapping creds for standby:" + 
                                     stbyTarget);
	     }

    }

    public static EMDClient getEmdClient(HttpServletRequest request, ServletContext context, String targetName, String targetType){ 

        EMDClient emdclient = null;

        // EMDLocator picks the agent URL from the request and target, and the client is created
        // from whatever URL it returns.
        String emdURL   = EMDLocator.locateEMD(context, request, targetName, targetType);
        emdclient = EMDClient.createRemoteEMDClient(emdURL);

        return emdclient;
    }

    /* 
     * save the info into agent
     */
    private static void saveCredProps(OracleConnection conn, String targetName, String targetType, Hashtable creds, ResourceBundle rb)
                  throws SQLException, VxxStandbyException
    
     {

        EMDClient                 agent = null;
	TargetInstance            targ  = null;
	TargetProperties          credProps;

        try {
            // Without an agent the method returns and nothing is saved; switchMonitoringCreds
            // cannot tell and goes on to the other target.
            agent = RemoteCtrl.createRemoteEMDClient(conn, targetName, targetType, rb);
            if (agent == null) {
                if (StandbyUtil.logger.isInfoEnabled()){
                    StandbyUtil.logger.info("StandbyTargetService.saveCredProps: can't set Data Guard status for " +
					            targetName);
                }

                return;
            }

            // The current definition is fetched first, and only the three credential values are
            // changed on it before it is saved.
            targ = agent.getTarget(targetType, targetName);

	    credProps = targ.getProperties();

	    // Keys absent from creds are set to null.
	    credProps.setValue("UserName", (String)creds.get("UserName"));
	    // The password is set with a true flag, as in addDiscoveredDB.
	    credProps.setValue("password", (String)creds.get("password"), true);
            credProps.setValue("Role", (String)creds.get("Role"));

	    // Saving with the true flag sends the edited definition back to the same agent it came
	    // from.
	    agent.saveTarget(targ, true);

        } catch (SAXException e) {
            throw new VxxStandbyException(e.getMessage());
        } catch (CommException e) {
            throw new VxxStandbyException(e.getMessage());
        } catch (OperationException e) {
            throw new VxxStandbyException(e.getMessage());
        } catch (NoSuchTargetException nste) {
            throw new VxxStandbyException(nste.getMessage());
        }

     }

 	/*
 	 * save the info to hashtable
 	 */
 	private static Hashtable getPropList(TargetCredRecord tgtCred) {

 	    Hashtable props = new Hashtable();

 	    // Each credential column becomes one entry keyed by its column name, and saveCredProps
 	    // reads UserName, password and Role back from these keys.
 	    for (int i = 0; i < tgtCred.m_values.length; i++) {
 		String key = tgtCred.m_values[i].m_credentialSetColumn;
 		String value = tgtCred.m_values[i].m_credentialValue;

                // when role not set, default to NORMAL
		if (key != null && key.equalsIgnoreCase("Role") && (value == null || value.equals(""))){
			// Example: a Role entry with an empty value is stored as Normal, which
			// checkMonitoringCreds matches as NORMAL.
			value = "Normal";
                }
 		props.put(key, value);
 	    }

 	    return props;
 	}	

     /**
      * Get target name from db unique name
      */
     public static String getTargetFromDBUniqueName(PageInfo pgInfo, String dbUniqueName){
	 HttpServletRequest servletRequest = pgInfo.getServletRequest();
 	    ServletContext servletContext = pgInfo.getServletContext();

            OraclePreparedStatement pstmt = null;
 	    OracleResultSet rs = null;

        try{
                ConnectionService connService = (ConnectionService)
 	            ServiceUtil.getService(servletContext, ConnectionService.class.getName());


                OracleConnection conn = connService.getConnection(servletRequest);

                // check for exsistence of target.	
         	pstmt =  (OracleCallableStatement) conn.prepareCall(GET_TARGET_FROM_DBNAME_SQL);

                // Both placeholders take the same name, one to pick the database target and one to
                // find its cluster. When several targets share the DBName, rownum = 1 takes
                // whichever row comes first, since there is no ORDER BY.
                pstmt.setString(1, dbUniqueName);
                pstmt.setString(2, dbUniqueName);
 	    
 	        rs = (OracleResultSet) pstmt.executeQuery();

             	// No row means no target has that DBName property value.
             	if (!rs.next()) {
                    return null;
                }
                
                String targetName = rs.getString(1);
                
                // Also null when the case expression yields nothing, for example a cluster member
                // whose composite name lookup finds no row.
                if (StandbyUtil.checkEmpty(targetName)){
                    return null;
                }
                
                return targetName;

	
        }
 	catch (SQLException e) {
            // A SQL failure is logged and the method returns null, so callers cannot tell a
            // failure from an unknown name.
            StandbyUtil.logger.error("ConfigBean:removeTarget(): SQLException " + e);
 	}
 	finally {
            JDBCUtil.close(pstmt, rs);
        }
         
        return null;

    } 
}
