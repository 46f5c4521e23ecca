package oracle.sysman.emo.ob;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.util.crypt.Crypt;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/** 
 * Manages OB admin host information.
 *
 */
public class AdminhostObject extends ObObject {

    /**
     * log4j logger.
     */
    private static final Category m_logger =
            Category.getInstance("em.ob");


    /**
     * Built on the first getSelectedAdminhosts call by initializeAdminhosts; once built it is
     * never null, even after a query failure.
     */
    private AdminhostItem[] m_adminhosts = null;
    PageInfo pageInfo = null;
    private Crypt crypt = null;

    private boolean m_is_ms = false;

    /**
     * Object constructor.
     *
     * @param repConn    Database connection.
     * @param obBundle   Resource bundle.
     * @param targetName Target name associated with this ObObject instance.
     */
    public AdminhostObject(EMConnection repConn, ResourceBundle obBundle, 
                             String targetName, String targetUsername, String targetPassword, PageInfo pageInfo) {
        super(repConn, obBundle, targetName, targetUsername, targetPassword, pageInfo);
        // Kept so getAdminInfo can pass the same page info to the media server and media family
        // objects it creates.
        this.pageInfo = pageInfo;
                
    }

    /**
     * Initialize Adminhost object list.
     *
     * @param None
     * @return None
     */
    private void initializeAdminhosts() {
        String sqlStmt = null;
        PreparedStatement stmt = null;
        ResultSet rs = null;

        // A Vector collects the rows because their count is unknown until the result set is
        // exhausted.
        Vector<AdminhostItem> adminhosts = new Vector<AdminhostItem>();

        // Retrieve the admin host(s).
        try {

            // Execute query.
            sqlStmt = "SELECT ob_admin_host, ob_path, ob_username FROM MGMT_OB_ADMIN_HOSTS";
            stmt = repConn.prepareStatement(sqlStmt);
            rs = stmt.executeQuery();	
	
            int index = 0;
            while (rs.next()) {
                AdminhostItem record = new AdminhostItem();
                if (index == 0) {
                    index = 1;
                    record.setSelected(true);
                } else {
                    record.setSelected(false);
                }
                // Column order follows the SELECT: host name, install path, user name.
                record.setName(rs.getString(1));
                record.setInstallPath(rs.getString(2));
                record.setUsername(rs.getString(3));
                record.setPD("0");
                record.setSelected(false);
                adminhosts.add(record);

            }
            stmt.close();
        } catch (SQLException e) {
            m_logger.error("AdminhostObject.initializeAdminhosts() SQLException: " + e);
        }
        finally {
          JDBCUtil.close(stmt,rs);
        }

        // Get results and place them into the item array.
        m_adminhosts = new AdminhostItem[adminhosts.size()];
        // Rows read before an SQLException are still copied, so a failed query gives a partial or
        // empty array, never null.
        adminhosts.copyInto(m_adminhosts);
    }

    /**
     * Get admin host information in short details (os name, path delimiter).
     *
     * @return Determine server info command results.
     */
    public ArrayList getObAdminShort() {

        // "ls" and "host" are appended with no space, so the command word is lshost: "obCLIPath
        // --gui --user obUsername lshost --short --roles admin".
        StringBuffer cmd = new StringBuffer(obCLIPath);
        cmd.append(" ");
        cmd.append("--gui");
        cmd.append(" ");
        cmd.append("--user");
        cmd.append(" ");
        cmd.append(obUsername);
        cmd.append(" ");
        cmd.append("ls");
        cmd.append("host");
        cmd.append(" ");
        cmd.append("--short");
        cmd.append(" ");
        cmd.append("--roles");
        cmd.append(" ");
        cmd.append("admin");
        
        return runObCommand(cmd.toString());
    }


    /**
     * Get local admin host information (admin).
     *
     * @return Determine server info command results.
     */
    public ArrayList getObAdmin() {

        // Same as getObAdminShort but with --long; that output has "Property: value" lines, which
        // getAdminInfo parses. A trailing space follows the last argument.
        StringBuffer cmd = new StringBuffer(obCLIPath);
        cmd.append(" ");
        cmd.append("--gui");
        cmd.append(" ");
        cmd.append("--user");
        cmd.append(" ");
        cmd.append(obUsername);
        cmd.append(" ");
        cmd.append("ls");
        cmd.append("host");
        cmd.append(" ");
        cmd.append("--long");
        cmd.append(" ");
        cmd.append("--roles");
        cmd.append(" ");
        cmd.append("admin");
        cmd.append(" ");

        return runObCommand(cmd.toString());
    }

    /**
     * Helper method to get admin host names. 	
     *	 
     * 	 @param conn Database connection.
     * 	 @return Admin host names.			  			 	 		
     */
     public ArrayList getAdminHostName(EMConnection conn) {
        // Get all admin host names using ls host --short --roles admin

        StringBuffer cmd = new StringBuffer(obCLIPath);
        cmd.append(" ");
        cmd.append("--gui");
        cmd.append(" ");
        cmd.append("--user");
        cmd.append(" ");
        cmd.append(obUsername);
        cmd.append(" ");
        cmd.append("ls");
        cmd.append("host");
        cmd.append(" ");
        cmd.append("--short");
        cmd.append(" ");
        cmd.append("--roles");
        cmd.append(" ");
        cmd.append("admin");
        cmd.append(" ");
		ArrayList results = runObCommand(cmd.toString());

        return results;

      }	

	  /**
	   * Set the selection state of the first admin host item.
	   *  
	   *  @param admin host item, selection state.
	   *  @return None			  			 	 		
	   */
    public void setAdminhostItemSelection(AdminhostItem item, boolean select) {
        // Only index 0 is touched, whatever item is passed. m_adminhosts must already be built, as
        // it is after getSelectedAdminhosts, or this throws NullPointerException.
        int i = 0;
        if (i < m_adminhosts.length) {
            m_adminhosts[i].setSelected(select);
        }
    }

    /**
     * Get selected admin host items.
	 *
	 * @param None
	 * @return ArrayList of selected admin hosts.
     */
    public ArrayList getSelectedAdminhosts() {
		ArrayList availAdminhosts = new ArrayList();

        // Initialize Admin host environment.
        if (m_adminhosts == null) {
            initializeAdminhosts();
        }


        // Returns every item, not only the selected ones, in repository row order. The list is new
        // on each call but holds the same item objects.
        for (int i = 0; i < m_adminhosts.length; i++)
           availAdminhosts.add(m_adminhosts[i]);


       return availAdminhosts;
    }


    /**
     * Helper method to get admin info.
	 * @param tabType
	 * @param ldapHost
	 * @return String buffer for the summary info.
     */
    public String getAdminInfo(String tabType, String ldapHost) {

		String msg = "";
    	// tabType must not be null. "1" gives the service status text, "3" and "4" give counts as
    	// decimal strings, and "6" gives the count of media servers not in service. Any other
    	// value returns "".
    	if (tabType.equals("1")) {  // Overall Summary
		   	/* example
			CLI command OB_HOME/bin/obtool --gui --user usr ls host --long --roles admin
 			CLI return code 0
			CLI output 
				Operations command completed successfully

				Host: backuphost.example
				In service: yes
				Roles: admin
				Path: ORACLE_HOME/product/10.2.0/db_1/bin
				Catalog max version: 40
				Catalog min version: 40
				Catalog size: 9K
 			*/

			// Get detailed host information.
			ArrayList alist = getObAdmin(); 

			// Retrieve from log message.
        	if (((String)alist.get(0)).equals("0")) {
	         	// Element 0 of the raw output is the status code, "0" on success. handleOBError's
	         	// result replaces the list before the lines are parsed.
	         	alist = handleOBError(alist);
				String  temp = "Not in service";
            	// Default used when no "In service" line appears in the output.
            	for (int ii=0; ii < alist.size(); ii++) {
					String tt = (String)alist.get(ii);
			    	if (tt == null || tt.length() <= 1) continue;
			    	// Each line is split at its first colon: "In service: yes" gives property "In
			    	// service" and value "yes". Lines of one character or less are skipped.
			    	String property = tt.substring(0,tt.indexOf(":")).trim();
			    	String value = tt.substring(tt.indexOf(":")+1).trim(); 
			    	if (property == null || value == null) continue;

					if (property.equals("In service")) {
			    		if (value.equals("yes")) {
                            temp = "In service";
                        }
                        else if (value.equals("no")) {
                            temp = "Not in service";
                        }
                        else {
                            // Any value other than yes or no is shown as returned.
                            temp = value;
                        }
	    	        }
    	            else if (property.equals("Roles")) {
        	            // m_is_ms is only ever set to true here, so after one summary that lists
        	            // the mediaserver role, isMS stays true for the life of this object.
        	            if (value.indexOf("mediaserver") != -1) m_is_ms = true;
       		        }
            	} // for 
                msg = temp;
			}
			else {
            	// Handle remote operation errors.
	            handleRemoteOpError(alist); 	
	    	   	// A failed command leaves the summary empty.
	    	   	msg = "";

			}
		}
		else if (tabType.equals("3")) {  // Registered Media Servers

			MediaserverObject mediaServers = new MediaserverObject(repConn, obBundle, targetName, targetUsername, 
			  targetPassword, pageInfo);
			ArrayList temp = mediaServers.getObMSNames();
			// The count is the number of names returned; for example, two media servers give "2".
			Integer Msg = new Integer(temp.size());
			msg = Msg.toString();

		}
		else if (tabType.equals("4")) {  // Registered Media Families

			MediafamilyObject mediaFamilyObject;
			mediaFamilyObject = new MediafamilyObject(repConn, obBundle, targetName, targetUsername, 
			  targetPassword, pageInfo);
			ArrayList temp = mediaFamilyObject.getObMFNames();
			Integer Msg = null;
			// A null name list counts as zero, so the tab shows "0".
			if (temp != null)
				Msg = (Integer)temp.size();
			else 
				Msg = new Integer(0);			
			msg = Msg.toString();

		}    	
		else if (tabType.equals("6")) {  // Not in service Media servers

			MediaserverObject mediaServers = new MediaserverObject(repConn, obBundle, targetName, targetUsername, 
			  targetPassword, pageInfo);
			ArrayList temp =  mediaServers.getObNISMSNames();
			int nisSize = 0;
			if (temp != null)
			nisSize = temp.size();
			msg = nisSize+""; 	
		}

		return msg;
    }

    /**
     * isMS returns whether OB Admin is also a Media Server
     */
    public boolean isMS() {
	return m_is_ms;
    }

  
    /**
     * Check the admin hosts registered in the repository.
     * Returns true when no admin host is registered, false otherwise.
     */
    public boolean isObConfigured() {
    	// A null result and an empty result both mean no admin host is registered, so both return
    	// true.
    	String[] rs = getStringListSQLQuery(
    			"SELECT ob_admin_host FROM MGMT_OB_ADMIN_HOSTS");
    	if (rs != null && rs.length != 0) {
    		return false;
    	}
        return true;
    }
    
    /** 
     * Get admin host list from the repository, 
     * return string array.
     **/ 
    public String[] adminHostList(String AdminHost, EMConnection conn) {
        // Stays null if the query fails; with no rows the result is an empty array, so callers
        // must tell the two apart.
        String[] adminHostList = null;
        String sqlStmt = null;
        PreparedStatement stmt = null;
        ResultSet rs = null;
        Vector<String> adminhost = new Vector<String>();

        // Retrieve the admin host(s).
        try {

            // Execute query.
            sqlStmt = "SELECT ob_admin_host FROM MGMT_OB_ADMIN_HOSTS";

            // Runs on the connection passed in, not on repConn.
            stmt = conn.prepareStatement(sqlStmt);
            rs = stmt.executeQuery();

            while (rs.next()) {
		adminhost.add(rs.getString(1));
            }

            adminHostList = new String[adminhost.size()];
            adminhost.copyInto(adminHostList);
            adminhost.removeAllElements();


        } catch (SQLException e) {
            m_logger.error("AdminhostObject.adminHostList() SQLException: " + e);
        }
        finally {
            JDBCUtil.close(stmt,rs);
        }


        return adminHostList;

    }

/**
   * Register client host for specified host name.
   *
   * @param hostname Client host name.
   * @return Mkhost command results.
   */
  public ArrayList registerClientHost(String hostname) {

   	// Builds "obCLIPath --gui --user obUsername mkhost hostname"; the host name is appended
   	// unquoted here.
   	StringBuffer cmd = new StringBuffer(obCLIPath);
   	cmd.append(" ");
   	cmd.append("--gui");
   	cmd.append(" ");
   	cmd.append("--user");
   	cmd.append(" ");
   	cmd.append(obUsername);
   	cmd.append(" ");
   	cmd.append("mk");
   	cmd.append("host");
   	cmd.append(" ");
   	cmd.append(hostname);

	// Element 0 is the status code. On "0" the list returned is the command output itself;
	// otherwise it is handleRemoteOpError's result.
	ArrayList alist = runObCommand(cmd.toString());
 
    // Get status code
        if (((String)alist.get(0)).equals("0")) {
                // Get log messages
            handleOBError(alist);                
        }
    else
		{
       		// Handle remote operation errors
            alist = handleRemoteOpError(alist);
       }
    return alist;
  }

   /**
   * Pings client host for specified host name.
   *
   * @param hostname Client host name.
   * @return Pinghost command results.
   */
  public ArrayList pingHost(String hostname) {

   	StringBuffer cmd = new StringBuffer(obCLIPath);
   	cmd.append(" ");
   	cmd.append("--gui");
   	cmd.append(" ");
   	cmd.append("--user");
   	cmd.append(" ");
   	cmd.append(obUsername);
   	cmd.append(" ");
   	cmd.append("ping");
   	cmd.append("host");
   	cmd.append(" ");
    	// The host name is wrapped in double quotes within the command string.
    	cmd.append("\"" + hostname + "\"");

	ArrayList alist = runObCommand(cmd.toString());

        // Get status code
        if (((String)alist.get(0)).equals("0")) {
                // Get log messages
            	handleOBError(alist);
         	}
        else
		{
       		// Handle remote operation errors
            alist = handleRemoteOpError(alist);
       }
    return alist;
  }

  /**
   * Returns the backup and restore jobs that wait for input or are pending.
   *
   * @param type Waiting type is --inputrequest or --pending 
   * @return Lsjob command results, or null for any other type.
   */
  public ArrayList getJobCount(String type) {

	// Only these two flags are accepted. Any other value, or null, returns null without running a
	// command.
	if (type != null && (type.equals("--inputrequest") || type.equals("--pending"))) {
	
   		StringBuffer cmd = new StringBuffer(obCLIPath);		
   		cmd.append(" ");
   		cmd.append("--gui");
   		cmd.append(" ");
   		cmd.append("--user");
   		cmd.append(" ");
   		cmd.append(obUsername);
   		cmd.append(" ");
   		cmd.append("ls");
   		cmd.append("job");
   		cmd.append(" ");
		cmd.append("--short");
		cmd.append(" ");
   		cmd.append("--type");
   		cmd.append(" ");
   		cmd.append("orabackup");
   		cmd.append(",");
   		cmd.append("orarestore");
   		cmd.append(" ");
   		// Example: "obCLIPath --gui --user obUsername lsjob --short --type orabackup,orarestore
   		// --pending".
   		cmd.append(type);	

   		ArrayList alist = runObCommand(cmd.toString());

   		if (((String)alist.get(0)).equals("0")) 
			return handleOBError(alist);
   		else {
		// handle remote operation errors
		return handleRemoteOpError(alist);
	}
	}
	else
	{
		return null;
	}
  }

  /**
   * Adds the media server role to the host.
   *
   * @param hostname Host name; the domain part is dropped.
   * @return ArrayList Chhost command results.
   */
  public ArrayList setMSRole(String hostname) {

	// Use the short host name when a domain is given
	if (hostname.indexOf(".") != -1)
		hostname = hostname.substring(0,hostname.indexOf("."));
	// hostname must not be null. Trimming comes after the cut, so " backuphost.example " becomes
	// "backuphost".
	hostname = hostname.trim();
	StringBuffer cmd = new StringBuffer(obCLIPath);
 	cmd.append(" ");
   	cmd.append("--gui");
   	cmd.append(" ");
   	cmd.append("--user");
   	cmd.append(" ");
   	cmd.append(obUsername);
   	cmd.append(" ");
   	// "ch" and "host" join into chhost. The role is given as "--addrole mediaserver" before the
   	// quoted short name.
   	cmd.append("ch");
   	cmd.append("host");
   	cmd.append(" ");
	cmd.append("--addrole");
	cmd.append(" mediaserver ");
	cmd.append("\"" + hostname + "\"");	

   	ArrayList alist = runObCommand(cmd.toString());
    
	if (((String)alist.get(0)).equals("0")) {
		handleOBError(alist);
		return alist;
	}
	else
    {
		// handle remote operation errors
		return handleRemoteOpError(alist);
	}
  }


  /**
   * Removes the media server role from the host.
   *
   * @param hostname Host name; the domain part is dropped.
   * @return ArrayList Chhost command results.
   */
  public ArrayList unsetMSRole(String hostname) {

	// Use the short host name when a domain is given
	if (hostname.indexOf(".") != -1)
		hostname = hostname.substring(0,hostname.indexOf("."));
	// Same short-name rule as setMSRole: "mh.example" becomes "mh".
	hostname = hostname.trim();
	StringBuffer cmd = new StringBuffer(obCLIPath);
 	cmd.append(" ");
   	cmd.append("--gui");
   	cmd.append(" ");
   	cmd.append("--user");
   	cmd.append(" ");
   	cmd.append(obUsername);
   	cmd.append(" ");
   	cmd.append("ch");
   	cmd.append("host");
   	cmd.append(" ");
	// Mirrors setMSRole, with --rmrole in place of --addrole.
	cmd.append("--rmrole");
	cmd.append(" mediaserver ");
	cmd.append("\"" + hostname + "\"");	

   	ArrayList alist = runObCommand(cmd.toString());
    
	if (((String)alist.get(0)).equals("0")) {
		handleOBError(alist);
		return alist;
	}
	else
    {
		// handle remote operation errors
		return handleRemoteOpError(alist);
	}
  }



    /**
     * Add admin host info into Repository DB.
     */
    public boolean addAdminHost(String AdminHost,
                                String InstallPath,
                                String UserName,
                                String PassWord) {


        PreparedStatement stmt = null;
        ResultSet rs = null;
        boolean upddateSuccess = false;

        // One Crypt instance is created on first use and shared by addAdminHost and
        // updateAdminHost. The password is stored only after encryption, with the table name
        // passed as the second argument.
        if (crypt == null) crypt = new Crypt(); 
        // Encrypt the password
        String FinalPW = crypt.encrypt(PassWord,"mgmt_ob_admin_hosts");
         
        // Add admin host info into the Repository.
        try {
		    stmt = repConn.prepareStatement("INSERT INTO MGMT_OB_ADMIN_HOSTS " +
			  "(OB_ADMIN_HOST, OB_PATH, OB_USERNAME, OB_PASSWORD) values (?,?,?,?)");
				if (m_logger.isDebugEnabled())
					m_logger.debug("adminObject.addAdminHost " + AdminHost);

				// Parameter order matches the column list: host, path, user, encrypted password.
				stmt.setString(1, AdminHost);
				stmt.setString(2, InstallPath);
				stmt.setString(3, UserName);
				stmt.setString(4, FinalPW);
				
				stmt.execute();
				// Set only after execute returns without an SQLException; a rejected insert, such
				// as a duplicate, leaves it false.
				upddateSuccess = true;
				if (m_logger.isDebugEnabled())							
					m_logger.debug("adminObject.addAdminHost rows: " + stmt.getUpdateCount());
				stmt.close();
			}
        catch (SQLException e) {
            m_logger.error("adminObject.addAdminHost SQLException: " + e);
        }
		finally {
			JDBCUtil.close(stmt,rs);
		}
                return upddateSuccess;
    }


    /**
     * Update admin host info in Repository DB.
     * The password is kept when it is given as the masked value.
     */
    public boolean updateAdminHost(String AdminHost,
                                String InstallPath,
                                String UserName,
                                String PassWord,
				String oldAdminHost) {


	PreparedStatement stmt = null;
        ResultSet rs = null;
	boolean upddateSuccess = false;
         
        // Update admin host info in the Repository.
        try {
	
	// A null password is treated as empty, so it is encrypted and stored like any other new value.
	if (PassWord == null)
		PassWord ="";

	// Exactly this masked string keeps OB_PASSWORD unchanged; any other string, including the
	// empty one, replaces it.
	if (PassWord.equals("**********")) {
		stmt = repConn.prepareStatement("UPDATE MGMT_OB_ADMIN_HOSTS SET " +
			  "OB_ADMIN_HOST = ?,  OB_PATH = ?, OB_USERNAME = ? " +
			  "WHERE ob_admin_host = ?");
		stmt.setString(1, AdminHost);
		stmt.setString(2, InstallPath);
		stmt.setString(3, UserName);
		// Rows are matched on the old host name, so a different AdminHost renames the row in
		// place.
		stmt.setString(4, oldAdminHost);
	}
	else {
	    if (crypt == null) crypt = new Crypt();
                // Encrypt the password
                String FinalPW = crypt.encrypt(PassWord,"mgmt_ob_admin_hosts");
		stmt = repConn.prepareStatement("UPDATE MGMT_OB_ADMIN_HOSTS SET " +
			  "OB_ADMIN_HOST = ?, OB_PATH = ?, OB_USERNAME = ?, OB_PASSWORD = ? " +
			  "WHERE ob_admin_host = ?");

		
		stmt.setString(1, AdminHost);
		stmt.setString(2, InstallPath);
		stmt.setString(3, UserName);
		stmt.setString(4, FinalPW);
		stmt.setString(5, oldAdminHost);
	}	

	if (m_logger.isDebugEnabled())
                		m_logger.debug("adminObject.updateAdminHost " + AdminHost);

	stmt.execute();
	// True even if no row matched oldAdminHost; only an SQLException leaves it false.
	upddateSuccess = true;
	if (m_logger.isDebugEnabled())							
	          m_logger.debug("adminObject.addAdminHost rows: " + stmt.getUpdateCount());
	stmt.close();
	}
        catch (SQLException e) {
            m_logger.error("adminObject.addAdminHost SQLException: " + e);
        }
		finally {
			JDBCUtil.close(stmt,rs);
		}

        return upddateSuccess;

    }
    
    /**
     * Look up the admin host registered for a database target.
     * @return The admin host name, or null if none is registered.
     */
    public static String lookupHostAdminDBFromRep(EMConnection conn, String targetId) {
     
      PreparedStatement pstmt = null;
      ResultSet rs = null;
      
      String adminClientHost = null;
      
      // A null or empty id returns null without querying.
      if (targetId == null || targetId.length() == 0)
      		return adminClientHost;
      
      try { 
     	pstmt = conn.prepareStatement("SELECT OB_ADMIN_HOST FROM MGMT_OB_ADMIN_CLIENT_DB WHERE " +
        	                                "(OB_TARGET_GUID = ?)");
            	pstmt.setString(1, targetId);
            	rs = pstmt.executeQuery();
    	
        // Only the first matching row is read.
        if (rs.next()) {
			adminClientHost = rs.getString(1);
		}
        
      } catch (SQLException e) {
          m_logger.error("AdminhostObject.lookupHostAdminDBFromRep() SQLException: " + e);
      } finally {
        JDBCUtil.close(pstmt,rs);
      }
      
      return adminClientHost;
    }
  
    /**
     * Update the db to admin client host relationship.
     * @return true if the repository was changed.
     */
    public boolean registerHostAdminDB(EMConnection conn, String adminHost, String targetId) {
     
      PreparedStatement stmt = null;
      ResultSet rs = null;
      boolean updateSucc = false;
   	String clientHost = "";
	String adminClientHost = null;
                      

	// Add admin host info into the Repository.
      try { 
    
      // A null or empty id returns false without touching the repository.
      if (targetId == null || targetId.length() == 0)
      		return updateSucc;
      
      // lookup for registered entry for this hostname. If present update else insert
      adminClientHost = lookupHostAdminDBFromRep(conn, targetId);
      
      if (adminClientHost == null) {
      	stmt = conn.prepareStatement("INSERT INTO MGMT_OB_ADMIN_CLIENT_DB " +
	   		                       "(OB_ADMIN_HOST, OB_CLIENT_HOST, OB_TARGET_GUID) values (?,?,?)");
        if (m_logger.isDebugEnabled())
        	m_logger.debug("AdminhostObject.registerHostAdminDB() insert client for database target: " + adminHost+targetId);
      
      }
      else if (adminClientHost.equalsIgnoreCase(adminHost)) {
            // The same admin host, compared ignoring case, means there is nothing to change; false
            // is returned and no statement runs.
            return updateSucc;
      }
      else {
      	stmt = conn.prepareStatement("UPDATE MGMT_OB_ADMIN_CLIENT_DB set OB_ADMIN_HOST = ?," +
	   		                       " OB_CLIENT_HOST = ? WHERE OB_TARGET_GUID = ?");
        if (m_logger.isDebugEnabled())
        	m_logger.debug("AdminhostObject.registerHostAdminDB() update client for database target: " + adminHost+ targetId);
      }
	    
      // The INSERT and the UPDATE both take admin host, client host and target id in this order,
      // so one set of bindings serves either statement.
      stmt.setString(1, adminHost);
      // clientHost is always the empty string here, so OB_CLIENT_HOST is written as "" on both
      // insert and update.
      stmt.setString(2, clientHost);
      stmt.setString(3, targetId);
      
      stmt.execute();
      // A lookup that fails inside lookupHostAdminDBFromRep returns null, which leads to the
      // insert branch.
      updateSucc = true;
      if (m_logger.isDebugEnabled())					
        m_logger.debug("AdminhostObject.registerHostAdminDB() " + stmt.getUpdateCount());
      stmt.close();
      } catch (SQLException e) {
          m_logger.error("AdminhostObject.registerHostAdminDB() SQLException: " + e);
      } finally {
        JDBCUtil.close(stmt,rs);
      }
     
      return updateSucc;
    }
  
}
