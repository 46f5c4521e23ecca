/*
 * Builds the list of recovery catalogs registered in the repository for a table page.
 * getRecoveryCatalogs reads the mgmt_rcvcat_config rows, outer-joined to target and availability
 * data, decrypts each password and turns each row into an 11-slot String array indexed by the
 * CAT_*_INDEX constants. It returns these arrays in a Vector the object holds. initialize must
 * supply the repository connection before that query runs. CatalogListTable is built on first
 * request, and resetCatalogListTable drops it so the next request builds a new one.
 */
package oracle.sysman.emo.util.rec;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.util.crypt.Crypt;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Lists the recovery catalogs registered in the repository.
 */

public class CatalogListObject
{
	private static final Category m_logger = Category.getInstance("em.jobs");
	/**
	 * Slots of the arrays built by getRecoveryCatalogs; slots 0 to 9 match the array returned by
	 * CatalogItemObject.getRecoveryCatalog, and slot 10 holds the availability status.
	 */
	public static final int CAT_GUID_INDEX                = 0;
	public static final int CAT_USER_INDEX                = 1;
	public static final int CAT_PASSWORD_INDEX            = 2;
	public static final int CAT_CONNSTR_INDEX             = 3;
	public static final int CAT_VERSION_INDEX             = 4;
	public static final int CAT_TARGET_GUID_INDEX         = 5;
	public static final int CAT_NAME_INDEX                = 6;
	public static final int CAT_TARGET_TYPE_DISPLAY_INDEX = 7;
	public static final int CAT_TARGET_TYPE_INDEX         = 8;
	public static final int CAT_HOST_INDEX                = 9;
	public static final int CAT_AVAILABILITY_INDEX        = 10;
	protected OracleConnection m_repConn = null;
	private Locale m_locale = Locale.getDefault();
	private ResourceBundle m_catalogBundle;
	private ResourceBundle m_commonBundle;
	private ResourceBundle m_sdkBundle;
	protected CatalogListTable m_catalogListTable;
	private Crypt m_crypt;
	private Vector m_recoveryCatalogs;
	private PageInfo m_pageInfo;

	public CatalogListObject(PageInfo p_pageInfo)
	{
		m_recoveryCatalogs = new Vector();
        
		HttpServletRequest hsr = p_pageInfo.getServletRequest();
        
		// Both message classes are loaded once into static fields and only their names are used,
		// so these bundles follow the request's locale.
		m_catalogBundle = NLSUtil.getBundle((catalogMsgClass == null ? (catalogMsgClass = loadClass("oracle.sysman.db.rsc.rec.CatalogMsg")) : catalogMsgClass).getName(),hsr);
		m_sdkBundle     = NLSUtil.getBundle((sdkUiMsgClass == null ? (sdkUiMsgClass = loadClass("oracle.sysman.emSDK.eml.SDKUIMsg")) : sdkUiMsgClass).getName(),hsr);
		// The locale is set before getCommonMsgBundle runs, so the common bundle it loads uses the
		// client locale rather than the JVM default.
		setLocale(NLSUtil.getClientLocale(hsr));
		m_commonBundle = getCommonMsgBundle();
		setPageInfo(p_pageInfo);
	}

	public ResourceBundle getCommonMsgBundle()
	{
		// for error messages
		if (m_commonBundle == null) {
			m_commonBundle =
				ResourceBundle.getBundle((
    				commonMsgClass == null ? (commonMsgClass = loadClass("oracle.sysman.db.rsc.rec.CommonMsg"))
    				: commonMsgClass).getName(), getLocale());
		}

		return m_commonBundle;
	}

	public void setPageInfo(PageInfo p_pageInfo)
	{
		m_pageInfo = p_pageInfo;
	}

	public PageInfo getPageInfo()
	{
		return m_pageInfo;
	}

	public void initialize(EMConnection repConn)
	{
		// getRecoveryCatalogs casts this connection to EMConnection, so a plain OracleConnection
		// passed through setRepConnection would fail there with a ClassCastException.
		setRepConnection(repConn);
	}

	public OracleConnection getRepConnection()
	{
		return m_repConn;
	}

	public void setRepConnection(OracleConnection repConn)
	{
		m_repConn = repConn;
	}

	public CatalogListTable getCatalogListTable()
	{
		if (m_catalogListTable == null) {
			// Built on first use from this object and both bundles; after resetCatalogListTable,
			// the next call builds a new table.
			m_catalogListTable = new CatalogListTable(this, m_catalogBundle, m_sdkBundle);
		}
		return m_catalogListTable;
	}

	public void resetCatalogListTable()
	{
		m_catalogListTable = null;
	}
    

	public Locale getLocale()
	{
		return m_locale;
	}

	public void setLocale(Locale p_locale)
	{
		m_locale = p_locale;
	}
    
	protected Vector getRecoveryCatalogs() {
		EMConnection repConn = (EMConnection)getRepConnection();
		PreparedStatement sql = null;
		ResultSet rset = null;
        
		try	{
			// The outer joins keep catalogs without a target (target_type is null) and drop
			// targets whose type is neither oracle_database nor rac_database; each row read
			// becomes one 11-slot array.
			sql = repConn.prepareStatement(
					"SELECT " +
						"r.rcvcat_guid, " +
						"r.rcvcat_username, " +
						"r.rcvcat_password, " +
						"r.rcvcat_connect_str, " +
						"r.rcvcat_version, " +
						"r.target_guid, " +
						"t.target_name, " +
						"t.type_display_name, " +
						"t.target_type, " +
						"t.host_name, " + " a.current_status " +
                    
						"FROM mgmt_rcvcat_config r, mgmt_targets t, " + 
            			"mgmt_current_availability a " +
						"WHERE (r.target_guid = t.target_guid(+)) " +
						   "AND (r.target_guid = a.target_guid(+)) " + 
						   "AND (t.target_type is null " +
							 "OR t.target_type = 'oracle_database' " +
							 "OR t.target_type = 'rac_database')");
        
			rset = sql.executeQuery();
			while (rset.next()) {
				String[] result = new String[11];
				result[0] = rset.getString(1);
				result[1] = rset.getString(2);
                
				if (m_crypt == null) {
					m_crypt = new Crypt();
				}
				String catPass = rset.getString(3);
        
				if (catPass != null) {
					// Uses the same key string that CatalogItemObject uses when storing, and a
					// NULL stored password becomes "".
					result[2] = m_crypt.decrypt(catPass,
            			"mgmt_recovery_catalog");
               
				}
				else {
					result[2] = "";
				}
                
				result[3] = rset.getString(4);
				result[4] = rset.getString(5);
				result[5] = rset.getString(6);  
                    
				if (result[5] == null) {
					result[5] = "";
				}                    
                    
				if ((result[5].length() == 0)) {
					// User created database.  Let's parse Connection String
					StringTokenizer st = new StringTokenizer(result[3], "()=");
					String host = "", port = "", sid = "";

					while (st.hasMoreTokens()) {
						String key = st.nextToken();

						if (key.equals("HOST")) {
							host = st.nextToken();
						}
						else if (key.equals("PORT")) {
							port=st.nextToken();
						}
						else if (key.equals("SID")) {
							sid =st.nextToken();
                        }
                    }
    
					// Assigning result string for Database Name
					result[6] = new StringBuffer().append(host).append(":").
            				append(port).append(":").append(sid).toString();
					// Assigning result string for Database Type
					result[7] = "Database";
					// Assigning result string for Target Type
					result[8] = "oracle_database";
					// Assigning result string for the host if it is a user created database
					result[9] = host;
                }
                else {        
                	// Assigning result string for Database Name
                	result[6] = rset.getString(7);
                	// Skip targets without a name
                	if ((result[6] == null) || (result[6].length() == 0)) {
                	// The row is skipped before slot 10 is filled and before the add, so this
                	// catalog does not appear in the list.
                	continue;
                	}
                	// Assigning result string for Database Type
                	result[7] = rset.getString(8);
                	// Assigning result string for Target Type
                	result[8] = rset.getString(9);
                	// Assigning result string for the host of the target
                	result[9] = rset.getString(10);
                }

			// getInt returns 0 for a NULL status, so a catalog with no availability row, such as a
			// user-entered one, shows "0".
			result[10] = Integer.toString(rset.getInt(11));
			m_recoveryCatalogs.addElement(result);
			}
		}
		catch (SQLException e) {
			m_logger.error("CatalogListObject.getRecoveryCatalogs() SQLException: " +
					e);
		}
		finally {
            JDBCUtil.close(sql, rset);
		}
		// Rows are appended to the Vector created in the constructor, and that same Vector is
		// returned; a SQLException is only logged, leaving the rows read so far.
		return m_recoveryCatalogs;
	}


	static Class catalogMsgClass, sdkUiMsgClass, commonMsgClass;

	/**
	 * Resolves a class by name for the bundle lookups, turning ClassNotFoundException into the
	 * unchecked NoClassDefFoundError.
	 */
	static Class loadClass(String s)
	{
		try {
			return Class.forName(s);
		}
		catch (ClassNotFoundException _ex) {
			throw new NoClassDefFoundError(_ex.getMessage());
		}
	}
    
}
