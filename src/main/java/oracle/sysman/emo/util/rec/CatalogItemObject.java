/*
 * Manages one RMAN recovery catalog entry for a web page. It runs RMAN create, drop or upgrade
 * scripts through rmanScriptRemoteHostOp, then inserts, updates or deletes the matching row in
 * mgmt_rcvcat_config in the repository. The operation code from setCatalogOperation must be set
 * first, because it decides whether saveRcvcats inserts or updates, which success message is
 * chosen and whether getRecoveryCatalog loads the password. Outcomes are reported through the
 * inherited error title and message and the success-display flag rather than by exceptions. The
 * class also reads a catalog's settings back from the repository, grants the catalog owner its
 * RMAN role and privilege, and lists database users for a search page through SelectUserDS.
 */
package oracle.sysman.emo.util.rec;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.db.adm.util.SearchKeyUtils;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.util.crypt.Crypt;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class CatalogItemObject extends RmanObject {

	private static final Category m_logger = Category.getInstance("em.jobs");

	/**
	 * Query behind the user search; initUserList binds either the converted search key or "%", so
	 * an empty search lists every user in sys.dba_users, sorted by name.
	 */
	public static final String SQL_LOV_USERS =
		"select username from sys.dba_users where username like ? order by username";
	private ResourceBundle catalogBundle;	
    private ResourceBundle commonBundle;
    private Crypt crypt;

    private String m_catalogGUID;
    private boolean m_dropCatalog;
    private boolean m_createCatalog = false;
    private boolean m_bSuccessDisplay;

	/**
	 * Codes stored in m_catalogOperation: saveRcvcats inserts for ADD and updates for EDIT and
	 * UPGRADE, and getRecoveryCatalog skips loading the password for UPGRADE and REMOVE.
	 */
	public static final int CATALOG_OPERATION_ADD     = 0;
	public static final int CATALOG_OPERATION_EDIT    = 1;
	public static final int CATALOG_OPERATION_UPGRADE = 2;
	public static final int CATALOG_OPERATION_REMOVE  = 3;

	private int m_catalogOperation;
	private String m_searchCriteria = null;
	private SelectUserDS m_selectUserDS = null;
	/**
	 * initUserList empties and refills this same Vector rather than replacing it.
	 */
	private Vector m_userList = new Vector();

	private String m_cancelURL;
    
	public CatalogItemObject(PageInfo p_pageInfo)
	{
		HttpServletRequest hsr = p_pageInfo.getServletRequest();

		// The message class is loaded once and cached in the static catalogMsgClass; only its name
		// is used, to fetch the catalog bundle for the request's locale.
		catalogBundle = NLSUtil.getBundle((catalogMsgClass == null ? (catalogMsgClass = loadClass("oracle.sysman.db.rsc.rec.CatalogMsg")) : catalogMsgClass).getName(),hsr);
		setLocale(NLSUtil.getClientLocale(hsr));
		commonBundle = getCommonMsgBundle();
	}

	public void initialize(EMConnection targetConn,
						   EMConnection m_repConn, String targetGUID, String catGUID)
	{
		// Stores the repository connection that the catalog methods below fetch through
		// getRepConnection and cast to EMConnection.
		setRepConnection(m_repConn);
		return;
	}

	public void setCatalogOperation(int i)
	{
		m_catalogOperation = i;
	}

	public int getCatalogOperation()
	{
		return (m_catalogOperation);
	}

	/*
	 * Returns the catalog database name. For a discovered database the
	 * trailing " (type)" part of the displayed name is stripped.
	 */    
	public String getCredTarget()
	{
		String dbname = getRcDatabase();
		String credtarget;
       	
		if (getRcDiscovered()) {
			// Keeps the text before the first " (", e.g. "orcl (Database Instance)" gives "orcl";
			// a user-entered database name is returned unchanged.
			credtarget = dbname.substring(0,dbname.indexOf(" ("));
		}
		else {
			credtarget = dbname;
		}
       	
		return (credtarget);
    }

	public void setCatalogGUID(String string)
	{
		m_catalogGUID = string;
	}

	public String getCatalogGUID()
	{
		return m_catalogGUID;
	}
    
	public void setCreateCatalog(boolean b)
	{
		m_createCatalog = b;
	}

	public boolean getCreateCatalog()
	{
		return (m_createCatalog);
	}
    
	public void setDropCatalog(boolean b)
	{
		m_dropCatalog = b;
	}

	public boolean getDropCatalog()
	{
		return (m_dropCatalog);
	}

	public void createCatalog()
	{
		if (getCreateCatalog()) {
			// The RMAN script runs only when creation was requested; element 0 of the returned
			// list is a numeric status string and element 1 is the message shown on failure.
			ArrayList resultList = rmanScriptRemoteHostOp("create catalog;\n");
			int result = Integer.parseInt((String)resultList.get(0));
			// Status 0 or 1 counts as success; any other value stops here, before the repository
			// row is written.
			if (result != 0 &&
					result != 1) {
				setErrTitle(commonBundle.getString("ERROR"));
				setErrMsg((String)resultList.get(1));
				setSuccessDisplay(false);
				return;
			}
		}        
        
		// The ADD or EDIT operation code picks INSERT or UPDATE inside saveRcvcats, and the
		// version stored is the one read through the repository connection.
		if (saveRcvcats((EMConnection)getRepConnection(),
					getRcvcatVersion((EMConnection)getRepConnection()),
					getCatalogGUID())) {
			setTargetRegistered(true);
			setErrTitle(commonBundle.getString("INFORMATION"));

			if (getCatalogOperation() == CATALOG_OPERATION_ADD) {
				setErrMsg(catalogBundle.getString("ADD_SUCCESS"));
			}
			else if (getCatalogOperation() == CATALOG_OPERATION_EDIT) {
				setErrMsg(catalogBundle.getString("EDIT_SUCCESS"));
			}
			// setSuccessDisplay also closes the repository connection, so in every branch it comes
			// after all repository work.
			setSuccessDisplay(true);
			return;
		}
		else {
			setErrTitle(commonBundle.getString("ERROR"));
			setSuccessDisplay(false);
			return;
		}
    }
    
	public void removeCatalog()
	{
		if (getDropCatalog()) {
			// RMAN asks for DROP CATALOG a second time as confirmation, so the script sends it
			// twice.
			ArrayList resultList = rmanScriptRemoteHostOp("drop catalog;\n drop catalog;\n");
			int result = Integer.parseInt((String)resultList.get(0));
			if (result != 0 &&
					result != 1) {
				setErrTitle(commonBundle.getString("ERROR"));
				setErrMsg((String)resultList.get(1));
				setSuccessDisplay(false);
				return;
			}
		}
        
		// The repository row is deleted even when no drop was requested, which unregisters the
		// catalog without running any RMAN command.
		if (removeRcvcats((EMConnection)getRepConnection(), getCatalogGUID())) {
			setTargetRegistered(false);
			setErrTitle(commonBundle.getString("INFORMATION"));
			setErrMsg(catalogBundle.getString("REMOVE_SUCCESS"));
			setSuccessDisplay(true);
			return;
		}
		else {
			setErrTitle(commonBundle.getString("ERROR"));
			setSuccessDisplay(false);
			return;
		}
	}

	/**
	 * UPGRADE CATALOG is sent twice for RMAN's confirmation, and on status 0 or 1 the row for guid
	 * is rewritten with the new version. The method returns true only if both steps succeed.
	 * saveRcvcats updates only when the operation code is EDIT or UPGRADE, so that code must be
	 * set first. Unlike createCatalog, this method does not call setSuccessDisplay.
	 */
	public boolean upgradeCatalog(EMConnection m_repConn, String guid) 
	{
		String rmanScript = "upgrade catalog;\n upgrade catalog;\n";
		setRepConnection(m_repConn);
		boolean bReturn = false;

		ArrayList resultList = rmanScriptRemoteHostOp(rmanScript);
		int result = Integer.parseInt((String)resultList.get(0));
		if (result == 0 ||
				result == 1) {
			if (saveRcvcats(m_repConn, getRcvcatVersion(m_repConn),
						guid)) {
				bReturn = true;
				setErrTitle(commonBundle.getString("INFORMATION"));
				setErrMsg(catalogBundle.getString("UPGRADE_SUCCESS"));
			}
			else {
				bReturn = false;
				setErrTitle(commonBundle.getString("ERROR"));
			}
		}
		else {
			bReturn = false;
			setErrTitle(commonBundle.getString("ERROR"));
			setErrMsg((String)resultList.get(1));
		}
		return bReturn;
	}


	/**
	 * Writes the catalog user, encrypted password, connect string, version and target GUID to
	 * mgmt_rcvcat_config. Returns true once the statement executes; on a SQLException it returns
	 * false with the exception text as the error message.
	 */
	public boolean saveRcvcats(EMConnection repConn, String version,
			String guid) {

		boolean result = false;
		String cryptPass;

		PreparedStatement sql2 = null;
		ResultSet rset = null;                
                
		// One Crypt is created on first use and then reused; getRecoveryCatalog decrypts with the
		// same key string.
		if (crypt == null) {
			crypt = new Crypt();
		}
        
		cryptPass = crypt.encrypt(getRcPassword(),
        	   		"mgmt_recovery_catalog");

		try {                    
			// Create a new row in the mgmt_rcvcat_config table
			if (getCatalogOperation() == CATALOG_OPERATION_ADD) {
				sql2 = repConn.prepareStatement(
					"INSERT INTO mgmt_rcvcat_config " +
					"(rcvcat_username, rcvcat_password, rcvcat_connect_str, " +
						"rcvcat_version, target_guid) " +
					"values (?, ?, ?, ?, ?)");
	            if (m_logger.isDebugEnabled())
                m_logger.debug("CatalogItemObject saveRcvcats createRcvcatConfig");
			}
        	// Update the existing row
			else if ((getCatalogOperation() == CATALOG_OPERATION_EDIT) || 
					(getCatalogOperation() == CATALOG_OPERATION_UPGRADE)) {
        		
				sql2 = repConn.prepareStatement(
					"UPDATE mgmt_rcvcat_config " + 
					"set rcvcat_username = ?, rcvcat_password = ?, " +
						 "rcvcat_connect_str = ?, rcvcat_version = ?, target_guid = ? " +
					"WHERE rcvcat_guid = ?");
                if (m_logger.isDebugEnabled())
                m_logger.debug("CatalogItemObject saveRcvcats updateRcvcatConfig");
			}

			// Binds 1 to 5 follow the same column order in the INSERT and the UPDATE, so one block
			// fills either statement; bind 6 exists only in the UPDATE.
			sql2.setString(1, getRcUsername());
			sql2.setString(2, cryptPass);
			sql2.setString(3, getRcConnStr());
			sql2.setString(4, version);
			// Only a discovered target stores its GUID; a user-entered connection stores NULL,
			// which getRecoveryCatalog later treats as a user-created database.
			if (getRcDiscovered()) {
				sql2.setString(5, getSelectedGUID());
			}
			else {
				sql2.setString(5, null);
			}
			if ((getCatalogOperation() == CATALOG_OPERATION_EDIT) || 
					(getCatalogOperation() == CATALOG_OPERATION_UPGRADE)) {

				sql2.setString(6, guid);
			}

			sql2.execute();

			result = true;
			if (m_logger.isDebugEnabled())
				m_logger.debug("CatalogItemObject.saveRcvcats() updated rows: " +
						sql2.getUpdateCount());

			sql2.close();
		}
		catch (SQLException e) {
			m_logger.error("CatalogItemObject.saveRcvcats() SQLException: " + e);
			setErrMsg(e.toString());
		} finally{
            JDBCUtil.close(sql2, rset);
		}
		return result;
	}
    
	/**
	 * Deletes the row by rcvcat_guid; true means the DELETE ran, even if it matched no row, while
	 * a SQLException is logged, copied into the error message and returns false.
	 */
	public boolean removeRcvcats(EMConnection repConn, String guid) {

		boolean result = false;        
                
		PreparedStatement sql4 = null;
		ResultSet rset = null;                
                
		try {                    
			
			sql4 = repConn.prepareStatement(
					"DELETE FROM mgmt_rcvcat_config WHERE rcvcat_guid = ?");
            if (m_logger.isDebugEnabled())
                m_logger.debug("CatalogItemObject removeRcvcats deleteRcvcatConfig");

			sql4.setString(1, guid);
			sql4.execute();
			if (m_logger.isDebugEnabled())
				m_logger.debug("CatalogItemObject.removeRcvcats() updated rows: " +
						sql4.getUpdateCount());
            
			sql4.close();
			result = true;
		}
		catch (SQLException e) {
			m_logger.error("CatalogItemObject.removeRcvcats() SQLException: " + e);
			setErrMsg(e.toString());
		} finally {
			JDBCUtil.close(sql4, rset);
		}

		return result;
	}
    
	/**
	 * Loads one catalog row into a 10-slot array whose slots follow CatalogListObject's
	 * CAT_*_INDEX constants 0 to 9, and copies the user, connect string and host parts into this
	 * object. If no row matches, every slot stays null; a SQLException is only logged.
	 */
	public String[] getRecoveryCatalog(String catGUID) {
        
		EMConnection repConn = (EMConnection)getRepConnection();
		PreparedStatement sql = null;
		ResultSet rset = null;
		String result[] = new String[10];

		try
		{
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
						"t.host_name " +
					"FROM mgmt_rcvcat_config r, mgmt_targets t " + 
					"WHERE r.rcvcat_guid = ? AND (r.target_guid = t.target_guid(+))");
                    
			sql.setString(1, catGUID);
			rset = sql.executeQuery();
			if (rset.next())
			{
				result[0] = rset.getString(1);

				result[1] = rset.getString(2);

				if (crypt == null) {
					crypt = new Crypt();
				}
				String catPass = rset.getString(3);
        
				if (catPass != null) {
					result[2] = crypt.decrypt(catPass,
						"mgmt_recovery_catalog");
				}
				else {
					result[2] = "";
				}
                
				result[3] = rset.getString(4);

				setRcUsername(result[1]);
				// The decrypted password is copied into the object only for ADD and EDIT; UPGRADE
				// and REMOVE leave the current password field unchanged.
				if ((getCatalogOperation() != CATALOG_OPERATION_UPGRADE) && 
						(getCatalogOperation() != CATALOG_OPERATION_REMOVE)) {
					setRcPassword(result[2]);
				}
				setRcConnStr(result[3]);

				result[4] = rset.getString(5);
				result[5] = rset.getString(6);

				// A NULL target GUID becomes "" so that the length test below can choose between a
				// user-entered and a discovered database.
				if (result[5] == null) {
					result[5] = "";
				}

				// Also have to check whether or not database is customer created or not
				String targetGUID = result[5]; 
				if (result[5].length() == 0) {
					setRcDiscovered(false);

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
                    
					setRcHost(host);
					setRcPort(port);
					setRcSID(sid);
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
					// If the outer join found no target, the name is null and the type, target
					// type and host slots stay null.
					if ((result[6] != null) && (result[6].length() != 0)) {
						// Assigning result string for Database Type
						result[7] = rset.getString(8);
						// Assigning result string for Target Type
						result[8] = rset.getString(9);
						// Assigning result string for the host of the target
						result[9] = rset.getString(10);
					}
				}
                
				// Set the selectedDatabase only if EM database is selected so
				// that the name is displayed as the default value on the next
				// page
				if ((targetGUID != null) && (targetGUID.length() > 0)) {
					// A discovered catalog gets a display value of "name (type)", e.g. "orcl" and
					// "Database Instance" give "orcl (Database Instance)".
					setRcDiscovered(true);
					String targetType = result[7];
					setSelectedDatabase(result[6] + " (" + targetType + ")");
				}

				// The host lookup uses the name and target type chosen above, which for a
				// user-entered catalog are "host:port:sid" and "oracle_database".
				setHost(getRcvcatTargetHost2(repConn, result[6], result[8]));
			}
		}
		catch (SQLException e)
		{
			m_logger.error("CatalogItemObject.initRcvcatCred() SQLException: " +
					e);
		}
		finally
		{
            JDBCUtil.close(sql, rset);
		}

		return result;
	}
    
	/**
	 * Grants RECOVERY_CATALOG_OWNER and CREATE TYPE, each only when its need flag is set, on the
	 * catalog database connection. Returns true when every needed grant ran, and also when neither
	 * is needed and no statement runs.
	 */
	public boolean grantToRmanUser() {
		boolean result = false;
		PreparedStatement sql = null;
		String roleSetters      = "GRANT RECOVERY_CATALOG_OWNER TO ";
		String privSetters      = "GRANT CREATE TYPE TO ";

		// The user name is put into the statement text, so it must be a plain
		// or a double-quoted identifier.
		if ((getNeedRmanRole() || getNeedRmanPriv()) &&
				(getRcUsername() == null ||
				 !getRcUsername().matches("[A-Za-z][A-Za-z0-9_$#]*|\"[^\"]+\""))) {
			// A user name that fails the check returns false before any grant runs, e.g. RMAN or
			// "rman user" in double quotes pass, but an unquoted rman user fails.
			return result;
		}

		try {
			if(getNeedRmanRole()){
				String roleSetterSql = new StringBuffer().append(roleSetters).append(getRcUsername()).toString();
				sql = getRcTargetConnection().prepareStatement(roleSetterSql);
				sql.execute();
			}
            
			if(getNeedRmanPriv()){
				String privSetterSql = new StringBuffer().append(privSetters).append(getRcUsername()).toString();
				sql = getRcTargetConnection().prepareStatement(privSetterSql);
				sql.execute();
			}        

			result = true;
		}
		catch (SQLException e) {
			// The error title and message are set only inside this debug check, so with debug
			// logging off a failed grant is reported only by the false return.
			if (m_logger.isDebugEnabled()) {
				m_logger.debug("CatalogItemObject:grantToRmanUser() SQL Exception" +
        				e.getMessage());
				setErrTitle(commonBundle.getString("ERROR"));
				setErrMsg(e.toString());
			}
		}
        finally{
            JDBCUtil.close(sql);
        }

		return result;
    }


	public String getSearchCriteria(){
		return m_searchCriteria;
	}

	public void setSearchCriteria(String p_criteria){
		m_searchCriteria = p_criteria;
	}

	/**
	 * The first call runs the user query and wraps this object in a SelectUserDS; later calls
	 * return that instance without querying again.
	 */
	public SelectUserDS getDataSource()
	{
		if (m_selectUserDS == null) {
			initUserList();
			m_selectUserDS = new SelectUserDS(this, catalogBundle);
		}
		return m_selectUserDS;       
	}
    
	public void search()
		throws SQLException
	{
		// Always queries again; an existing data source is given the refreshed list rather than
		// being rebuilt.
		initUserList();

		if (m_selectUserDS==null) {
			m_selectUserDS = new SelectUserDS(this, catalogBundle);
		}
		else {
			m_selectUserDS.setSelectUserList(getUserList());
		}
	}
    
	public Vector getUserList()
	{
		return m_userList;
	}      
      
	public void initUserList()
	{
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		if (m_userList != null) {
			m_userList.removeAllElements();
		}
		try {
			pstmt =
				getRcTargetConnection().prepareStatement(
    			SQL_LOV_USERS);
			if (m_searchCriteria!=null && !m_searchCriteria.equals("")) {
				pstmt.setString(1, SearchKeyUtils.convertSearchKey(m_searchCriteria));
			}
			else {
				pstmt.setString(1, "%");
			}
			rs = pstmt.executeQuery();
			while (rs.next()) {

				String userName = rs.getString(1);
				m_userList.addElement(userName);
			}
		}
		catch (SQLException e) {
			// Query failures are logged only at debug level, and the list keeps whatever rows were
			// read before the error, possibly none.
			if (m_logger.isDebugEnabled())
				m_logger.debug("SQL Exception with schemas query: " + e.getMessage());
		}
        finally {
            JDBCUtil.close(pstmt, rs);
        }
	}    
	public void setSuccessDisplay(boolean b)
	{
        // Each success or failure report closes the repository connection, so call this only after
        // the request's repository work is finished.
        closeRepConnection();
		m_bSuccessDisplay = b;
	}

	public boolean getSuccessDisplay()
	{
		return m_bSuccessDisplay;
	}

	public void setCancelURL(String s)
	{
		m_cancelURL = s;
	}

	public String getCancelURL()
	{
		return (m_cancelURL);
	}
    
	static Class catalogMsgClass;
    
	/**
	 * Resolves a class by name for the bundle lookups; a missing class is raised as the unchecked
	 * NoClassDefFoundError.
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
