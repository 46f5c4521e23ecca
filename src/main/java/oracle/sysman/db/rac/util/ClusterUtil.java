package oracle.sysman.db.rac.util;

import HTTPClient.HTTPConnection;
import HTTPClient.HTTPResponse;
import HTTPClient.ProtocolNotSuppException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.MalformedURLException;
import java.net.URL;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.jdk.URLUtil;

import org.apache.log4j.Category;

/**
 * Static helpers for looking up RAC database and cluster membership, target properties and agent
 * URLs in the repository. Most lookups come in three forms: PageInfo, servlet context plus
 * request, and a raw Connection; the first two go through a shared cache and the last always
 * queries directly.
 */
public class ClusterUtil {

	/**
	 * Holds the ConnectionService Class object for classForName(String, Class); it is never assigned
	 * here, so every call resolves the class by name.
	 */
	static Class connectionServiceClass;

	/**
	 * Time for which an entry is cached
	 */
	public static final long CACHE_TIME=1000*60*15;

	/**
	 * Logger variable
	 */
	public static Category s_log = Category.getInstance("db.rac");

	/**
	 * Writes the message and the full stack trace as one debug entry, so nothing is logged unless
	 * debug is enabled for the category.
	 */
	static public final void logStackTrace(Category cat, String msg, Throwable t) {
		if (cat.isDebugEnabled()) {
			StringBuffer sb = new StringBuffer();
			sb.append(msg).append("\n");
			StringWriter sw = new StringWriter();
			t.printStackTrace(new PrintWriter(sw));
			sb.append(sw.toString());
			cat.debug(sb.toString());
		}
	}

	/**
	 * Cache variable for properties of target
	 */
	static private final String RAC_PROPS_CACHE="propValues";
	
	/**
	 * Cache variable for the parent name of a RAC instance or cluster node
	 */
	static private final String RAC_ISRACINSTANCEORHOST_CACHE="IsRacInstanceOrHost";
	
	/**
	 * Cache variable for List of nodes or instances in a cluster/RAC Database
	 */
	static private final String RAC_COMPS_CACHE="Components";

	/**
	 * Cache variable for List of nodes in a RAC Database 
	 */
	static private final String RAC_HOSTCOMPS_CACHE="HostComponents";

	/**
	 * Cache variable for boolean value to indicate cluster host or not 
	 */
	static private final String RAC_ISCLUSTERHOST_CACHE="IsClusterHost";
	
	/**
	 * Cache variable to store EMDURL from repository
	 */
	static private final String RAC_EMDFROMREP_CACHE="emdFromRep";
	
	/**
	 * Cache variable to store EMDURL for a RAC/Cluster target
	 */
	static private final String RAC_ENDURL_CACHE="RACEMDURL";

	/**
	 * Cache variable to store the EMDURLs of all instances/nodes for a rac/cluster
	 */
	static private final String RAC_COMPURLS_CACHE="RacCompS";

	/**
	 * Gets the properties for which entry needs to be got
	 * @param req 
	 * @param targetname 
	 * @param targettype 
	 * @param key 
	 * @return Returns the given key in the property vector of the target or null if it is not found
	 */
	public static String getPropValue(PageInfo req, String targetname, String targettype, String key) {
		Hashtable props=getPropValues(req,targetname,targettype);
		if(props==null) return null;
		return (String)props.get(key);
	}

	/**
	 * Gets the properties for which entry needs to be got
	 * @param svltcntxt 
	 * @param req 
	 * @param targetname 
	 * @param targettype 
	 * @param key 
	 * @return Returns the given key in the property vector of the target or null if it is not found
	 */
	public static String getPropValue(ServletContext svltcntxt, HttpServletRequest req, String targetname, String targettype, String key) {
		Hashtable props=getPropValues(svltcntxt,req,targetname,targettype);
		if(props==null) return null;
		return (String)props.get(key);
	}

	/**
	 * Gets the properties for which entry needs to be got
	 * @param conn 
	 * @param targetname 
	 * @param targettype 
	 * @param key 
	 * @return Returns the given key in the property vector of the target or null if it is not found
	 */
	public static String getPropValue(Connection conn, String targetname, String targettype, String key) {
		Hashtable props=getPropValues(conn,targetname,targettype);
		if(props==null) return null;
		return (String)props.get(key);
	}
	
	/**
	 * Gets all the properties as a Hashtable
	 * @param req 
	 * @param targetname 
	 * @param targettype 
	 * @return Returns all the property entries of the target as Hashtable
	 */
    public static Hashtable getPropValues(PageInfo req, String targetname, String targettype) {
        return getPropValues(req.getServletContext(), req.getServletRequest(), targetname, targettype);
    }

	/**
	 * Gets all the properties as a Hashtable
	 * @param svltcntxt 
	 * @param req 
	 * @param targetname 
	 * @param targettype 
	 * @return Returns all the property entries of the target as Hashtable
	 */
	public static Hashtable getPropValues(ServletContext svltcntxt, HttpServletRequest req, String targetname, String targettype) {
		CacheManager cm=(CacheManager)ServiceUtil.getService(svltcntxt, CacheManager.class.getName());
		// The key is formed by plain concatenation with no separator, so name "ab" with type "c"
		// and name "a" with type "bc" share one cache entry.
		String cachekey = targetname+targettype+RAC_PROPS_CACHE;
		Hashtable props=(Hashtable)cm.getCachedObject(cachekey);
		if(props==null) {
			Connection conn=getRepConnection(svltcntxt, req);
			// Returns null, not an empty table, when no repository connection is available (for
			// example for DB-admin-only logins), and nothing is cached in that case.
			if(conn==null) return props;
			props= getPropValues(conn,targetname,targettype);
			// The Connection overload never returns null, so an empty table from a failed query is
			// also cached for CACHE_TIME.
			if(props!=null) cm.setCachedObject(cachekey , props, CACHE_TIME);
		}
		return props;
	}

	/**
	 * Gets all the properties as a Hashtable
	 * @param conn 
	 * @param targetName 
	 * @param targetType 
	 * @return Returns all the property entries of the target as Hashtable
	 */
	public static Hashtable getPropValues(Connection conn, String targetName, String targetType) {
		Hashtable prop = new Hashtable();
		PreparedStatement ps=null;
		ResultSet rs=null;
		try {
			// A null connection gives an empty table rather than null.
			if(conn == null) return prop;
			
			ps=conn.prepareCall("select prop.property_name, prop.property_value from mgmt_target_properties prop, mgmt_targets tgt "
					+ "where tgt.target_name =? and tgt.target_type=? and tgt.target_guid=prop.target_guid");
			ps.clearParameters();
			ps.setString(1, targetName);
			ps.setString(2, targetType);
			rs=ps.executeQuery();
			String value=null;
			while(rs!=null && rs.next() ) {
				value=rs.getString(2);
				// NULL property values are stored as "" because Hashtable rejects null values.
				if(value==null) value="";
				prop.put(rs.getString(1), value);
			}
		} catch(SQLException e) {
			logStackTrace(s_log, "ClusterUtil:getPropValues failed:", e);
		} finally {
			JDBCUtil.close(ps, rs);
		}
		return prop;
	}

	/**
	 * Returns the cluster name if the given target is a RAC instance or a cluster-node, 
	 * empty string if the target is not a RAC instance or cluster-node
	 * @param req 
	 * @param name 
	 * @param type
	 * @return cluster name if the given target is a RAC instance or a cluster-node
	 */
	public static String isRacInstanceOrHost(PageInfo req, String name, String type) {
		return isRacInstanceOrHost(req.getServletContext(), req.getServletRequest(), name, type);
	}

	/**
	 * Returns the cluster name if the given target is a RAC instance or a cluster-node, 
	 * empty string if the target is not a RAC instance or cluster-node
	 * @param svltcntxt 
	 * @param req 
	 * @param name 
	 * @param type
	 * @return cluster name if the given target is a RAC instance or a cluster-node
	 */
	public static String isRacInstanceOrHost(ServletContext svltcntxt, HttpServletRequest req, String name, String type) {

		// DB-admin-only logins always get "", the same as a target that has no parent.
		if (LoginUtil.isDBAdminOnly(svltcntxt, req)) {
			return "";
		}
		CacheManager cm=(CacheManager)ServiceUtil.getService(svltcntxt, CacheManager.class.getName());
		String cachekey = name+type+RAC_ISRACINSTANCEORHOST_CACHE;
		String parentname=(String)cm.getCachedObject(cachekey);
		if(parentname==null) {
			Connection conn=getRepConnection(svltcntxt, req);
			if(conn==null) return "";
			parentname=isRacInstanceOrHost(conn,name,type);
			// The Connection overload returns "" rather than null, so a "no parent" answer is
			// cached as well.
			if(parentname!=null) cm.setCachedObject(cachekey , parentname, CACHE_TIME);
		}
		return parentname;
	}

	/**
	 * Returns the cluster name if the given target is a RAC instance or a cluster-node, 
	 * empty string if the target is not a RAC instance or cluster-node
	 * @param conn 
	 * @param name 
	 * @param type 
	 * @return cluster name if the given target is a RAC instance or a cluster-node
	 */
	public static String isRacInstanceOrHost(Connection conn, String name, String type) {
		String parentname="";
		PreparedStatement ps=null;

		ResultSet rs=null;
		try {
			// getParentType only returns null for a null type, so this guard effectively rejects
			// null arguments. Types other than oracle_database and host are passed through
			// unchanged, so the query then looks for a composite of the same type.
			if(conn == null || name==null || type==null || getParentType(type)==null) return parentname;
			ps=conn.prepareCall("select composite_target_name, composite_target_type, composite_target_guid, member_target_name, member_target_type, member_target_guid from mgmt_target_memberships where member_target_name=? and member_target_type=? and composite_target_type=?");
			ps.clearParameters();
			ps.setString(1, name);
			ps.setString(2, type);
			ps.setString(3, getParentType(type));
			rs=ps.executeQuery();

			// Only the first membership row is used; if there are several parents of the parent
			// type, which one is returned depends on row order.
			if(rs!=null && rs.next()) {
				parentname=rs.getString(1);
			}
		} catch(SQLException e) {
			logStackTrace(s_log,"ClusterUtil:isRacInstanceOrHost:",e);
		} finally {
			JDBCUtil.close(ps, rs);
		}
		return parentname;
	}

	/**
	 * Returns the cluster/rac-database name and GUID if the given target is a RAC instance or a cluster-node,
	 * else null,null if the target is not a RAC instance or cluster-node
	 * @param conn 
	 * @param name 
	 * @param type 
	 * @return cluster/rac-database name and GUID if the given target is a RAC instance or a cluster-node
	 */
	public static String[] getRacOrClusterInfo(Connection conn, String name, String type) {
		// Element 0 is the composite name and element 1 its GUID; both stay null when there is no
		// match or the query fails.
		String[] parentinfo = new String[2];
		parentinfo[0]=null;
		parentinfo[1]=null;
		PreparedStatement ps=null;

		ResultSet rs=null;
		try {
			if(conn == null || name==null || type==null || getParentType(type)==null) return parentinfo;
			ps=conn.prepareCall("select composite_target_name, composite_target_type, composite_target_guid, member_target_name, member_target_type, member_target_guid from mgmt_target_memberships where member_target_name=? and member_target_type=? and composite_target_type=?");
			ps.clearParameters();
			ps.setString(1, name);
			ps.setString(2, type);
			ps.setString(3, getParentType(type));
			rs=ps.executeQuery();

			if(rs!=null && rs.next()) {
				parentinfo[0]=rs.getString(1);
				parentinfo[1]=rs.getString(3);
			}
		} catch(SQLException e) {
			logStackTrace(s_log,"ClusterUtil:getRacOrClusterInfo:",e);
		} finally {
			JDBCUtil.close(ps, rs);
		}
		return parentinfo;
	}

	/**
	 * Gets the repository connection as EMConnection from the connection service
	 * @param req 
	 * @return Returns repository connection, or null for DB-admin-only logins or on failure
	 */
	public static EMConnection getRepConnection(PageInfo req) {
		return getRepConnection(req.getServletContext(), req.getServletRequest());
	}

	/**
	 * Gets the repository connection as EMConnection from the connection service
	 * @param svltcntxt 
	 * @param req 
	 * @return Returns repository connection, or null for DB-admin-only logins or on failure
	 */
	public static EMConnection getRepConnection(ServletContext svltcntxt,HttpServletRequest req) {

		EMConnection conn=null;
		// No connection is requested for DB-admin-only logins.
		if(LoginUtil.isDBAdminOnly(svltcntxt, req)) return conn;
		try {
			// The ConnectionService is looked up through the classForName helper by its fully qualified
			// name.
			ConnectionService cs = (ConnectionService)ServiceUtil.getService(svltcntxt, classForName("oracle.sysman.emSDK.svc.conn.ConnectionService", connectionServiceClass).getName());
			conn=(EMConnection)cs.getConnection(req);
		} catch(Exception e) {
			logStackTrace(s_log, "ClusterUtil:getRepConnection:", e);
		} 
		return conn;
	}

	/**
	 * Gets the private repository connection as EMConnection from the connection service
	 * @param req 
	 * @return Returns repository connection
	 */
	public static EMConnection getPrivateRepConnection(PageInfo req) {
		return getPrivateRepConnection(req.getServletContext(), req.getServletRequest());
	}

	/**
	 * Gets the private repository connection as EMConnection from the connection service
	 * @param svltcntxt 
	 * @param req 
	 * @return Returns repository connection
	 */
	public static EMConnection getPrivateRepConnection(ServletContext svltcntxt,HttpServletRequest req) {

		EMConnection conn=null;
		try {
			ConnectionService cs = (ConnectionService)ServiceUtil.getService(svltcntxt, classForName("oracle.sysman.emSDK.svc.conn.ConnectionService", connectionServiceClass).getName());
			// A null request falls back to the request-less private connection.
			if(req==null) {
				conn=(EMConnection)cs.getPrivateConnection();
			} else {
				conn=(EMConnection)cs.getPrivateConnection(req);
			}
		} catch(Exception e) {
			logStackTrace(s_log,"ClusterUtil:getPrivateRepConnection:",e);
		} 
		return conn;
	}

	/**
	 * Get list of nodes/instances associated with the given rac instance/cluster node
	 * @param req 
	 * @param name 
	 * @param type
	 * @return vector of components in the cluster/rac instance
	 */
	public static Vector getMembers(PageInfo req, String name, String type) {
		return getMembers(req.getServletContext(), req.getServletRequest(), name, type);
	}

	/**
	 * Get list of nodes/instances associated with the given rac instance/cluster node
	 * @param svltcntxt 
	 * @param req 
	 * @param name 
	 * @param type
	 * @return vector of components in the cluster/rac instance
	 */
	public static Vector getMembers(ServletContext svltcntxt, HttpServletRequest req, String name, String type) {
		CacheManager cm=(CacheManager)ServiceUtil.getService(svltcntxt, CacheManager.class.getName());
		String cachekey = name+type+RAC_COMPS_CACHE;
		Vector members=(Vector)cm.getCachedObject(cachekey);
		if(members==null) {
			Connection conn=getRepConnection(svltcntxt, req);
			// Returns null without caching when there is no repository connection.
			if(conn==null) return members;
			members=getMembers(conn, name,type);
			if(members!=null) cm.setCachedObject(cachekey , members, CACHE_TIME);
		}
		return members;
	}

	/**
	 * Get list of nodes/instances associated with the given rac instance/cluster node
	 * @param conn 
	 * @param targetName 
	 * @param targetType
	 * @return vector of components in the cluster/rac instance
	 */
	public static Vector getMembers(Connection conn, String targetName, String targetType) {
		
		Vector members = new Vector();
		PreparedStatement ps=null;
		ResultSet rs=null;
		try {
			// The connection must not be null here: a null connection throws inside the try, is
			// logged, and an empty vector is returned. Only member names are collected; member
			// types are dropped.
			ps=conn.prepareStatement("select member_target_name, member_target_type from mgmt_target_memberships where composite_target_name = ? and composite_target_type = ?");
			ps.setString(1, targetName);
			ps.setString(2, targetType);
			rs=ps.executeQuery();
			while(rs!=null && rs.next()) {
				members.addElement(rs.getString(1));
			}
		} catch(Exception ex) {
			s_log.error(ex.getMessage(), ex);
		} finally {
			JDBCUtil.close(ps, rs);
		}
		return members;
		
	}
	
	/**
	 * Returns the cluster name if the given target is a RAC instance or a cluster-node, 
	 * empty string if the target is not a RAC instance or cluster-node
	 * @param req 
	 * @param membername 
	 * @param membertype
	 * @return cluster name if the given target is a RAC instance or a cluster-node
	 */
	public static String getParent(PageInfo req, String membername, String membertype) {
		return isRacInstanceOrHost(req, membername, membertype);
	}

	/**
	 * Returns the cluster name if the given target is a RAC instance or a cluster-node, 
	 * empty string if the target is not a RAC instance or cluster-node
	 * @param svltcntxt 
	 * @param req 
	 * @param membername 
	 * @param membertype
	 * @return cluster name if the given target is a RAC instance or a cluster-node
	 */
	public static String getParent(ServletContext svltcntxt, HttpServletRequest req, String membername, String membertype) {
		return isRacInstanceOrHost(svltcntxt, req, membername, membertype);
	}

	/**
	 * Returns the cluster name if the given target is a RAC instance or a cluster-node, 
	 * empty string if the target is not a RAC instance or cluster-node
	 * @param conn 
	 * @param membername
	 * @param membertype
	 * @return cluster name if the given target is a RAC instance or a cluster-node
	 */
	public static String getParent(Connection conn, String membername, String membertype) {
		return isRacInstanceOrHost(conn, membername, membertype);
	}

	/**
	 * Gets the member type of a clustered database. For eg. oracle_database for rac_database
	 * @param type 
	 * @return String member type of given type of cluster
	 */
	public static String getMemberType(String type) {
		// Maps a composite type to its member type; any other type, including null, is returned
		// unchanged.
		if(type!=null && type.equals("rac_database")) {
			type="oracle_database";
		} else if(type!=null && type.equals("cluster")) {
			type="host";
		}
		return type;
	}

	/**
	 * Gets the parent type of a member type. For eg. rac_database for oracle_database
	 * @param type 
	 * @return String parent type of given member type, or the given type if it has no known parent type
	 */
	public static String getParentType(String type) {
		// The inverse of getMemberType. Unknown types come back unchanged and only null yields
		// null, which the membership queries rely on.
		if(type!=null && type.equals("oracle_database")) {
			type="rac_database";
		} else if(type!=null && type.equals("host")) {
			type="cluster";
		}
		return type;
	}

	/**
	 * Returns true if the host is a part of cluster, else false
	 * @param req 
	 * @param name 
	 * @return true if the host is a part of cluster, else false	
	 */
	public static boolean isClusterHost(PageInfo req, String name) {
		return isClusterHost(req.getServletContext(), req.getServletRequest(), name);
	}

	/**
	 * Returns true if the host is a part of cluster, else false
	 * @param svltcntxt 
	 * @param req 
	 * @param name 
	 * @return true if the host is a part of cluster, else false	
	 */
	public static boolean isClusterHost(ServletContext svltcntxt, HttpServletRequest req, String name) {
		String type="host";
		CacheManager cm=(CacheManager)ServiceUtil.getService(svltcntxt, CacheManager.class.getName());
		// The answer is cached as a Boolean under a key built from name + "host" + the cache
		// suffix.
		String cachekey = name+type+RAC_ISCLUSTERHOST_CACHE;
		Boolean bool=(Boolean)cm.getCachedObject(cachekey);
		if(bool==null) {
			Connection conn=getRepConnection(svltcntxt, req);
			// Without a connection the method answers false and does not cache that answer.
			if(conn==null) return false;
			String parentname = isRacInstanceOrHost(conn, name, type);
			if(parentname!=null && !parentname.equals("")) {
				bool=new Boolean("true");
			} else {
				bool=new Boolean("false");
			}
			cm.setCachedObject(cachekey , bool, CACHE_TIME);
		}
		return bool.booleanValue();
	}

	/**
	 * Returns true if the host is a part of cluster, else false
	 * @param conn 
	 * @param name
	 * @return true if the host is a part of cluster, else false
	 */
	public static boolean isClusterHost(Connection conn, String name) {
		String parentname = isRacInstanceOrHost(conn, name, "host");
		int status=0;
		if(parentname!=null && !parentname.equals("")) {
			status=1;
		}
		return (status==1)?true:false;
	}

	/**
	 * Gets the emdurl for the target after checking in repository
	 * @param req 
	 * @param target_name 
	 * @param target_type
	 * @return Emdurl of the given target
	 */
	public static String getEMDFromRep(PageInfo req, String target_name, String target_type) {
		return getEMDFromRep(req.getServletContext(), req.getServletRequest(), target_name, target_type);
	}

	/**
	 * Gets the emdurl for the target after checking in repository
	 * @param svltcntxt 
	 * @param req 
	 * @param target_name 
	 * @param target_type
	 * @return Emdurl of the given target
	 */
	public static String getEMDFromRep(ServletContext svltcntxt, HttpServletRequest req, String target_name, String target_type) {
		CacheManager cm=(CacheManager)ServiceUtil.getService(svltcntxt, CacheManager.class.getName());
		String cachekey = target_name+target_type+RAC_EMDFROMREP_CACHE;
		String emd_url=(String)cm.getCachedObject(cachekey);
		if(emd_url==null) {
			Connection conn=getRepConnection(svltcntxt, req);
			if(conn==null) return emd_url;
			emd_url=getEMDFromRep(conn, target_name, target_type);
			// Unlike the other lookups this entry is stored without CACHE_TIME, so its lifetime is
			// whatever CacheManager's default is.
			if(emd_url!=null) cm.setCachedObject(cachekey , emd_url);
		}
		return emd_url;
	}

	/**
	 * Gets the emdurl for the target after checking in repository
	 * @param conn 
	 * @param targetname
	 * @param targettype
	 * @return Emdurl of the given target
	 */
	public static String getEMDFromRep(Connection conn, String targetname, String targettype) {
		PreparedStatement ps=null;
		ResultSet rs=null;
		String url=null;
		try {
			// The connection must be non-null. If several rows match, the loop keeps the last URL.
			ps=conn.prepareStatement("select emd_url  from mgmt_targets where  target_name= ? and target_type=? ");

			ps.setString(1, targetname);
			ps.setString(2, targettype);
			rs=ps.executeQuery();
			while(rs!=null && rs.next()) {
				url = rs.getString(1);
			}
		} catch(Exception ex) {
			s_log.error(ex.getMessage(), ex);
		} finally {
			JDBCUtil.close(ps, rs);
		}
		return url;
	}

	/**
	 * Gets the EMDURL for the given target by first attempting to get the entry from repository, 
	 * then by attempting to get it from config manager, pings it for connectivity and returns EMDURL 
	 * if ping succeeds, otherwise attempts to get the EMDURL of other members, pings them for 
	 * connectivity and returns EMDURL if ping succeeds, otherwise returns the target's EMDURL fetched from repository 
	 * or config manager, even if it doesn't ping
	 * @param req 
	 * @param targetname 
	 * @param targettype
	 * @return EMDURL of the target
	 */
	public static String getEMD(PageInfo req, String targetname, String targettype) {
		return getEMD(req.getServletContext(), req.getServletRequest(), targetname, targettype);
	}

	/**
	 * Gets the EMDURL for the given target by first attempting to get the entry from repository, 
	 * then by attempting to get it from config manager, pings it for connectivity and returns EMDURL 
	 * if ping succeeds, otherwise returns the first reachable EMDURL of the other members, 
	 * or else the target's EMDURL fetched from repository or config manager
	 * @param svltcntxt 
	 * @param req 
	 * @param targetname 
	 * @param targettype
	 * @return EMDURL of the target
	 */
	public static String getEMD(ServletContext svltcntxt, HttpServletRequest req, String targetname, String targettype) {
		String emdurl=getEMDFromRep(svltcntxt, req, targetname, targettype);
		// The EMD_URL configuration property is used only when the repository has no URL for the
		// target.
		if(emdurl==null) {
			ConfigManager cm= ConfigManager.getInstance(svltcntxt);
			if(cm!=null)
				emdurl = cm.getProperty("EMD_URL");
		}

		// Fallback is attempted only when a URL exists and fails to respond. The first responding
		// member URL that differs from the original replaces it; otherwise the unreachable URL is
		// returned.
		if(emdurl!=null && pingEMDURL(emdurl)<0) {
			Vector emdurls = getAllEMDs(svltcntxt, req, targetname, targettype);
			if(emdurls!=null) {
				for(int cnt=0; cnt<emdurls.size(); cnt++) {
					String tmpurl=(String)emdurls.elementAt(cnt);
					if(tmpurl!=null && !tmpurl.equals(emdurl) && pingEMDURL(tmpurl)>=0) {
						emdurl=tmpurl;
						break;
					}
				}
			}
		}
		return emdurl;
	}

	/**
	 * Gets the EMDURL for the given target from repository, pings it for connectivity and returns EMDURL 
	 * if ping succeeds, otherwise returns the first reachable EMDURL of the other members, 
	 * or else the target's EMDURL fetched from repository
	 * @param conn 
	 * @param targetname 
	 * @param targettype
	 * @return EMDURL of the target
	 */
	public static String getEMD(Connection conn, String targetname, String targettype) {
		String emdurl=getEMDFromRep(conn, targetname, targettype);

		if(emdurl!=null && pingEMDURL(emdurl)<0) {
			Vector emdurls = getAllEMDs(conn, targetname, targettype);
			if(emdurls!=null) {
				for(int cnt=0; cnt<emdurls.size(); cnt++) {
					String tmpurl=(String)emdurls.elementAt(cnt);
					if(tmpurl!=null && !tmpurl.equals(emdurl) && pingEMDURL(tmpurl)>=0) {
						emdurl=tmpurl;
						break;
					}
				}
			}
		}
		return emdurl;
	}

	/**
	 * Get list of EMDURL's of all available instances/hosts of the target, out of which at least one connection should suceed
	 * @param req 
	 * @param targetname 
	 * @param targettype 
	 * @return List of EMDURL's of all available instances/hosts of the target
	 */
	public static Vector getAllEMDs(PageInfo req, String targetname, String targettype) {
		return getAllEMDs(req.getServletContext(), req.getServletRequest(), targetname, targettype);
	}

	/**
	 * Get list of EMDURL's of all available instances/hosts of the target, out of which at least one connection should suceed
	 * @param svltcntxt 
	 * @param req 
	 * @param targetname 
	 * @param targettype 
	 * @return List of EMDURL's of all available instances/hosts of the target
	 */
	public static Vector getAllEMDs(ServletContext svltcntxt, HttpServletRequest req, String targetname, String targettype) {
		CacheManager cm=(CacheManager)ServiceUtil.getService(svltcntxt, CacheManager.class.getName());
		// Uses "@" separators, unlike the other cache keys, so name/type pairs cannot collide
		// here.
		String cachekey = targetname+"@"+targettype+"@"+RAC_COMPURLS_CACHE;
		Vector emdurls=(Vector)cm.getCachedObject(cachekey);
		if(emdurls!=null) return emdurls;


		// A null connection makes the Connection overload return null, so nothing is cached for
		// that call.
		Connection conn=getRepConnection(svltcntxt, req);
		emdurls = getAllEMDs(conn, targetname, targettype);
		if(emdurls!=null) cm.setCachedObject(cachekey , emdurls, CACHE_TIME);
		return emdurls;
	}

	/**
	 * Get list of EMDURL's of all available instances/hosts of the target, out of which at least one connection should suceed
	 * @param clu 
	 * @param req 
	 * @param targetname 
	 * @param targettype
	 * @return List of EMDURL's of all available instances/hosts of the target
	 */
	public static Vector getAllEMDs(ConnectionService clu, HttpServletRequest req, String targetname, String targettype) {

		// Returns null on missing arguments, but an empty vector when a connection or query fails.
		if(targetname==null || targettype==null || clu==null) return null;

		Vector emdurls = new Vector();
		Connection conn=null;
		try {
			if(req==null) {
				conn=(Connection)clu.getPrivateConnection();
			} else {
				conn=(Connection)clu.getConnection(req);
			}
			emdurls = getAllEMDs(conn, targetname, targettype);
		} catch(Exception ex) {
			logStackTrace(s_log, ex.getMessage(), ex);
		} finally {
			// This overload obtains its own connection from the service and closes it afterwards,
			// whereas the Connection overloads leave closing to the caller.
			JDBCUtil.close(conn);
		}
		return emdurls;
	}

	/**
	 * Get list of EMDURL's of all available instances/hosts of the target, out of which at least one connection should suceed
	 * @param conn 
	 * @param targetname 
	 * @param targettype
	 * @return List of EMDURL's of all available instances/hosts of the target
	 */
	public static Vector getAllEMDs(Connection conn, String targetname, String targettype) {

		if(targetname==null || targettype==null || conn==null) return null;

		Vector v = new Vector();
		try {
			Vector members = getMembers(conn, targetname,targettype);
		
			if (members != null) {
				// Member URLs are looked up under the member type, e.g. members of a "cluster" are
				// looked up as "host" targets.
				String membertype = ClusterUtil.getMemberType(targettype);
				if(membertype!=null) {
					for (int cnt=0; cnt < members.size(); cnt++) {
						String mem=(String)members.elementAt(cnt);
						String emdurl=ClusterUtil.getEMDFromRep(conn, mem, membertype);
						if(emdurl!=null)
							v.addElement(emdurl);
					}
				}
			}
		} catch(Exception ex) {
			logStackTrace(s_log, ex.getMessage(), ex);
		}
		return v;
	}

	/**
	 * Pings the emdurl by sending it an http request 
	 * @param emdurl 
	 * @return 0 if the agent answers with a status code below 300, otherwise -1
	 */
	public static int pingEMDURL(String emdurl){
		// Returns 0 for a response status below 300, and -1 for any status of 300 or above or for
		// any exception, including a malformed URL.
		int status=0;
		HTTPConnection hc=null;
		HTTPResponse resp=null;
		URL realurl = null;


		try {
			realurl=URLUtil.getURL(emdurl);
			hc=new HTTPConnection(realurl);
			// Requests only the path part of the URL, since the connection already carries the
			// host and port.
			resp=hc.Get(realurl.getFile());
			if(resp.getStatusCode()>=300) {
				status=-1;
			}
		} catch(MalformedURLException e) {
			return -1;
		} catch(ProtocolNotSuppException ex) {
			return -1;
		} catch(Exception ex) {
			return -1;
		} finally {
			// Stops the HTTP connection on every path, including the early exception returns.
			if(hc!=null) hc.stop();
		}

		return status;
	}

	/**
	 * Gets the name and property value of the instance running on a given node of a RAC db,
	 *  based on the property name
	 * @param conn 
	 * @param compositetarget_name
	 * @param compositetarget_type
	 * @param nodename
	 * @param property 
	 * @return member target name and its property value for the given node
	 */
	public static String[] getLocalMemberForTarget(Connection conn, String compositetarget_name, String compositetarget_type, String nodename, String property) {
		String[] node_instance = new String[2];
		PreparedStatement ps=null;
		ResultSet rs=null;
		try {
			
			// Finds the member of the composite whose host_name equals nodename, together with the
			// value of the named property.
			String sqlquery = "select m1.target_name, m3.property_value "
				+ "from mgmt_targets m1, mgmt_target_memberships m2, mgmt_target_properties m3 "
				+ "where m1.target_guid=m2.member_target_guid "
				+ "and m3.target_guid=m1.target_guid "
				+ "and m1.target_name=m2.member_target_name "
				+ "and m2.composite_target_name=? "
				+ "and m2.composite_target_type=? "
				+ "and m1.host_name=? "
				+ "and m3.property_name=? ";
			s_log.debug("SQL to execute="+sqlquery);
			s_log.debug("conn="+conn);
			ps=conn.prepareStatement(sqlquery);
			ps.setString(1, compositetarget_name);
			ps.setString(2, compositetarget_type);
			ps.setString(3, nodename);
			ps.setString(4, property);

			rs=ps.executeQuery();

			// If several rows match, the last row wins. Both array elements stay null when there
			// is no match.
			while(rs!=null && rs.next() ) {
				node_instance[0]=rs.getString(1);
				node_instance[1]=rs.getString(2);
			}
		} catch(Exception e) {
			s_log.error(e.getMessage(), e);
		} finally {
			JDBCUtil.close(ps, rs);
		}
		return node_instance;
	}

	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch ( ClassNotFoundException e ) {
			throw new NoClassDefFoundError(e.getMessage());
		} 
	} 
	/**
	 * Returns the cached Class when it is set; otherwise loads it by name, and a missing class
	 * becomes NoClassDefFoundError.
	 */
	static Class classForName(String className, Class cached) {
			return cached != null ? cached : classForName(className);
	}
}
