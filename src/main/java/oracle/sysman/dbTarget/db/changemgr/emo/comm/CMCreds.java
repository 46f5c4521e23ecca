/*
 * Holds and resolves the database credentials that a change-management job uses, for one target (a
 * baseline capture) or for a left and a right target (a comparison). An initialize overload fills
 * the state first, either from the repository's saved job credentials for a baseline or comparison
 * GUID, or from the EMConnection objects already open to the targets. After that, the page reads
 * and writes the choice (OVERRIDE or PREFERRED), the level and the login fields, with the masked
 * password kept out of round trips. validated then checks the entries against the repository or by
 * a test connection. Finally getCMJobCreds or getCompareJobCreds turns override entries into
 * JobCredRecord arrays for the job.
 */
package oracle.sysman.dbTarget.db.changemgr.emo.comm;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.dbTarget.db.changemgr.emo.util.CMDBUtils;
import oracle.sysman.dbTarget.db.changemgr.emo.util.CMUIUtils;
import oracle.sysman.emSDK.creds.CredRowRecord;
import oracle.sysman.emSDK.creds.JobCredRecord;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.eml.creds.CredsUtil;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class CMCreds {

	
	public static final String s_beanKey = "cmCredsBean";

    /**
     * Choice is "OVERRIDE" or "PREFERRED" and level is "NORMAL" or "PRIVILEGED"; each side starts
     * as a normal override until an initialize overload or a setter changes it.
     */
    private String  m_leftCredChoice    = "OVERRIDE";
    private String  m_leftCredLevel     = "NORMAL";
    private String  m_leftDbUsername    = null;
    private String  m_leftDbPassword    = null;
    private String  m_leftDbRole        = null;
    private String  m_leftTargetName    = null;
    private String  m_leftTargetType    = "oracle_database";
    private String  m_rightCredChoice   = "OVERRIDE";
    private String  m_rightCredLevel    = "NORMAL";
    private String  m_rightDbUsername   = null;
    private String  m_rightDbPassword   = null;
    private String  m_rightDbRole       = null;
    private String  m_rightTargetName   = null;
    private String  m_rightTargetType   = "oracle_database";
    /**
     * Both sides count as databases until a comparison initialize sets these flags; they decide
     * whether right-side state is read, validated or turned into job credentials.
     */
    private boolean m_isLeftDatabase    = true;
    private boolean m_isRightDatabase   = true;
    private String  m_emUser            = null;
	private String  m_jobId             = null;
	/**
	 * In baseline mode only the left fields are used, because useLeft() is then always true.
	 */
	private boolean m_isBaseline        = true;
	private HttpServletRequest m_request     = null;
    private ServletContext     m_context     = null;

    static final String PARAM_CREDENTIAL_SET_NAME = "credential_set_name";

    private static final String CRED_CHOICE_KEY = "credChoice";

    private static final String CRED_LEVEL_KEY = "credLevel";
	
    /**
    * Database credential column names.
    */
    private static final String DB_CREDS_NORMAL_ROLE = "role";

    private static final String DB_CREDS_PRIV_USER = "sysDBAUserName";

    private static final String DB_CREDS_PRIV_PASS = "sysDBAPassword";

    private static final String DB_CREDS_PRIV_ROLE = "sysDBARole";

    /**
     * Takes a baseline GUID as a hex string and yields the capture job plus the source target's id
     * and name.
     */
    private static final String s_getReCaptureCredsJobId =
        "select job_id, source_id, source_name from mgmt_cm_baselines where baseline_guid = hextoraw(?)";

    /**
     * Takes a comparison GUID as a hex string and yields the job plus the left and right target
     * ids.
     */
    private static final String s_getRepeatCompCredsJobId =
        "select job_id, left_id, right_id from mgmt_cm_comparisons where comparison_guid = hextoraw(?)";

    /**
     * Parameters are target GUID, job id, then EM user; each row is one credential column with its
     * value decrypted by the query.
     */
    private static final String s_getReCaptureOverrideCreds =
        "SELECT j.credential_set_name as credential_set_name, c.credential_set_column as credential_set_column, DECRYPT(c.credential_value) as credential_value FROM MGMT_JOB_CREDENTIALS j, MGMT_CREDENTIALS2 c WHERE j.credential_guid = c.credential_guid AND j.target_guid = HEXTORAW(?) AND c.credential_value IS NOT NULL AND j.job_id = HEXTORAW( ? ) AND j.user_name = ? ";

    /**
     * Same rows as the recapture query, but the parameters are ordered job id, EM user, then
     * target GUID, so the comparison code can rebind only the third one for each side.
     */
    private static final String s_getRepeatCompOverrideCreds =
        "SELECT j.credential_set_name as credential_set_name, c.credential_set_column as credential_set_column, DECRYPT(c.credential_value) as credential_value FROM MGMT_JOB_CREDENTIALS j, MGMT_CREDENTIALS2 c WHERE j.credential_guid = c.credential_guid AND c.credential_value IS NOT NULL AND j.job_id = HEXTORAW( ? ) AND j.user_name = ? AND j.target_guid = HEXTORAW(?) ";

    /**
     * A row here means the EM user has target-level preferred credentials of the given set for
     * this exact target.
     */
    private static final String s_getTargetPrefCreds =
        "SELECT t.target_name, t.target_type FROM MGMT_TARGETS t, MGMT_TARGET_CREDENTIALS c WHERE c.target_guid = t.target_guid AND t.target_name = ? AND t.target_type = ? AND c.credential_set_name = ? AND c.user_name = ?";

    /**
     * Fallback check for enterprise-wide preferred credentials, which match on target type instead
     * of a single target.
     */
    private static final String s_getEnterprisePrefCreds =
        "SELECT credential_guid FROM MGMT_ENTERPRISE_CREDENTIALS WHERE target_type = ? AND credential_set_name = ? AND user_name = ?";
    

    public CMCreds() {
    }

    public CMCreds(boolean isBaseline) {
    	// Passing false selects comparison mode, where the left and right fields are kept apart.
    	m_isBaseline = isBaseline;
    }
    
    /**
     * Baseline form: looks up the capture job for the GUID and loads that job's override
     * credentials for the source target into the left fields.
     */
    public void initialize(HttpServletRequest current,
    		               ServletContext context,
        String guid) throws SQLException {
    	// With a null request or GUID, the method logs and returns, leaving all fields at their
    	// defaults.
    	if (current == null || guid == null) {
    		if (s_log.isDebugEnabled()) s_log.debug("Invalid request or guid.");
    		return;
    	}
    	
    	m_request = current;
    	m_context = context;
    	
    	m_emUser = LoginUtil.getUserName(current);
    	
    	String sourceId = null;

		Connection conn = null;
        PreparedStatement pstmt = null;
        java.sql.ResultSet rset      = null;

        try {
            // A single repository connection serves both queries and is closed in the finally
            // block.
            conn = CMDBUtils.getRepConnection(current, context);
            pstmt = conn.prepareStatement(s_getReCaptureCredsJobId);

            pstmt.setString(1, guid);
            rset = pstmt.executeQuery();

            if (rset.next()) {
            	// what about null source_id or job_id ???
            	m_jobId = rset.getString("job_id");
            	m_leftTargetName = rset.getString("source_name");
            	sourceId = rset.getString("source_id");
            }
            
            // The first statement is closed before the variables are reused, so the finally block
            // only has to release the second one.
            JDBCUtil.close(pstmt, rset);

            // now collect defaults info from job credentials table
            if (m_jobId != null) {

                pstmt = conn.prepareStatement(s_getReCaptureOverrideCreds);

                pstmt.setString(1, sourceId);
                pstmt.setString(2, m_jobId);
                pstmt.setString(3, m_emUser);

                rset = pstmt.executeQuery();
            
                String column_name;
                String credential_value;
        
                while (rset.next()) {
                    column_name = rset.getString("credential_set_column");
                    credential_value = rset.getString("credential_value");
            
                    // Normal and SYSDBA column names go to the same field, so whichever set the
                    // job stored ends up as the left login, password and role.
                    if ("username".equals(column_name) || DB_CREDS_PRIV_USER.equals(column_name))
                        m_leftDbUsername = credential_value;
                    else if ("password".equals(column_name) || DB_CREDS_PRIV_PASS.equals(column_name))
                        m_leftDbPassword = credential_value;
                    else if (DB_CREDS_NORMAL_ROLE.equals(column_name) || DB_CREDS_PRIV_ROLE.equals(column_name)) {
                        m_leftDbRole = credential_value;
                        // Roles are upper-cased so later comparisons such as
                        // "NORMAL".equals(getJobDbRole()) match.
                        if (m_leftDbRole != null) m_leftDbRole = m_leftDbRole.toUpperCase();
                    }
                }
            
                // if all three values aren't present don't bother showing
                if (m_leftDbUsername == null || m_leftDbPassword == null || m_leftDbRole == null)  {
                	// Only the choice changes here; the level keeps its current value, "NORMAL"
                	// unless a setter ran earlier.
                	m_leftCredChoice = "PREFERRED";
                }

            }
            
        } catch (java.sql.SQLException se) {
        	throw se;
        } finally {
                JDBCUtil.close(conn, pstmt, rset);
        }
    }

    /**
     * Comparison form: records which sides are databases and their names and types, finds the
     * comparison job, then loads the saved override credentials for each database side.
     */
    public void initialize(HttpServletRequest current,
    		               ServletContext context,
        String guid, boolean isLeftDatabase, 
        String leftTargetName, String leftTargetType, 
        boolean isRightDatabase, String rightTargetName, String rightTargetType) throws SQLException {
	    if (current == null || guid == null) {
	        if (s_log.isDebugEnabled()) s_log.debug("Invalid request or guid.");
	        return;
	    }

	    m_request = current;
	    m_context = context;
	    m_isLeftDatabase  = isLeftDatabase;
	    m_isRightDatabase = isRightDatabase;

	    m_leftTargetName = leftTargetName;
	    m_rightTargetName = rightTargetName;
	    // A side's default type of "oracle_database" is replaced only when that side is a database
	    // and a type was given.
	    if (m_isLeftDatabase && leftTargetType != null) m_leftTargetType = leftTargetType;
	    if (m_isRightDatabase && rightTargetType != null) m_rightTargetType = rightTargetType;

	    m_emUser = LoginUtil.getUserName(current);

	    Connection conn = null;
	    PreparedStatement pstmt = null;
	    java.sql.ResultSet rset      = null;
	    String leftId = null;
	    String rightId = null;

	    try {
	        conn = CMDBUtils.getRepConnection(current, context);
	        pstmt = conn.prepareStatement(s_getRepeatCompCredsJobId);  
	
	        pstmt.setString(1, guid);
	        rset = pstmt.executeQuery();
	
	        if (rset.next()) {
	        	m_jobId = rset.getString("job_id");
	        	// The ids are read only for database sides, so a non-database side keeps a null id
	        	// and is never queried.
	        	if (m_isLeftDatabase)  leftId  = rset.getString("left_id");
	        	if (m_isRightDatabase) rightId = rset.getString("right_id");
	        }
	        
	        JDBCUtil.close(pstmt, rset);
	
	        // now collect defaults info from job credentials table
	        if (!m_isLeftDatabase && !m_isRightDatabase) return;

	        if (m_jobId != null) {  

	            pstmt = conn.prepareStatement(s_getRepeatCompOverrideCreds); 

	            // Parameters 1 and 2 stay bound across both executions; only the target GUID in
	            // parameter 3 changes between the left and right sides.
	            pstmt.setString(1, m_jobId);
	            pstmt.setString(2, m_emUser);
	
	            String column_name;
	            String credential_value;
	
	            if (m_isLeftDatabase) {  // collect left preferred creds    
	                pstmt.setString(3, leftId);
	                rset = pstmt.executeQuery();
	        
	                while (rset.next()) {
	                    column_name = rset.getString("credential_set_column");
	                    credential_value = rset.getString("credential_value");

	                    if ("username".equals(column_name) || DB_CREDS_PRIV_USER.equals(column_name)) {
	                        m_leftDbUsername = credential_value;
	                    } else if ("password".equals(column_name) || DB_CREDS_PRIV_PASS.equals(column_name)) {
	                        m_leftDbPassword = credential_value;
	                    } else if (DB_CREDS_NORMAL_ROLE.equals(column_name) || DB_CREDS_PRIV_ROLE.equals(column_name)) {
	                        m_leftDbRole = credential_value;
	                        if (m_leftDbRole != null) m_leftDbRole = m_leftDbRole.toUpperCase();
	                    }
	                }
	            
	                // if all three values aren't present don't bother showing
	                if (m_leftDbUsername == null || m_leftDbPassword == null || m_leftDbRole == null)  {
	                	// As for the left side, a partial set (for example a username and password
	                	// but no role) makes this side fall back to PREFERRED.
	                	m_leftCredChoice = "PREFERRED";
	                }
	            }
	
	            if (m_isRightDatabase) {  // collect right preferred creds
	                pstmt.setString(3, rightId);
	                rset = pstmt.executeQuery();

	                while (rset.next()) {
	                    column_name = rset.getString("credential_set_column");
	                    credential_value = rset.getString("credential_value");

	                    if ("username".equals(column_name) || DB_CREDS_PRIV_USER.equals(column_name)) {
	                        m_rightDbUsername = credential_value;
	                    } else if ("password".equals(column_name) || DB_CREDS_PRIV_PASS.equals(column_name)) {
	                        m_rightDbPassword = credential_value;
	                    } else if (DB_CREDS_NORMAL_ROLE.equals(column_name) || DB_CREDS_PRIV_ROLE.equals(column_name)) {
	                        m_rightDbRole = credential_value;
	                        if (m_rightDbRole != null) m_rightDbRole = m_rightDbRole.toUpperCase();
	                    }
	                }
	            
	                // if all three values aren't present don't bother showing
	                if (m_rightDbUsername == null || m_rightDbPassword == null || m_rightDbRole == null)  {
	                	m_rightCredChoice = "PREFERRED";
	                }
	            }

	        }
	    
	    } catch (java.sql.SQLException se) {
	        throw se;
	    } finally {
	            JDBCUtil.close(conn, pstmt, rset);
	    }
	}

    /**
     * Connection form for a baseline: when the connection is an EMConnection, the left fields are
     * taken from its login, and the choice is set by whether that login matches the user's
     * preferred credentials.
     */
    public void initialize(HttpServletRequest current,
    		               ServletContext context,
        Connection conn) {
    	    m_request = current;
    	 	m_context = context;
        // A connection of any other type is skipped, so the left fields keep whatever values they
        // already had.
        if (conn != null && conn instanceof EMConnection) {
        	initLeft(conn);
        }
        // m_leftTargetName is not set by this overload, so it has to be set beforehand through
        // setLeftTargetName; otherwise loggedInWithPref sees null and the side becomes OVERRIDE.
        m_emUser = LoginUtil.getUserName(current);
        
        m_isLeftDatabase = true;
    }

    /**
     * Connection form for a comparison: sets both sides' identity, then derives each database
     * side's credential choice from the login of its open connection.
     */
    public void initialize(HttpServletRequest current,
        		               ServletContext context,
	        		           Connection leftConn,
	        		           boolean isLeftDatabase, 
	        		           String leftTargetName, String leftTargetType,
			                   Connection rightConn,
			                   boolean isRightDatabase,
			                   String rightTargetName, String rightTargetType
			) {
	    m_request = current;
	    m_context = context;
	    m_isLeftDatabase  = isLeftDatabase;
	    m_isRightDatabase = isRightDatabase;

	    m_leftTargetName = leftTargetName;
	    m_rightTargetName = rightTargetName;
	    // Unlike the GUID overload, a non-null type is applied here whether or not that side is a
	    // database.
	    if (leftTargetType != null)  m_leftTargetType  = leftTargetType;
	    if (rightTargetType != null) m_rightTargetType = rightTargetType;
	    
	    // initLeft casts leftConn to EMConnection, so a left database call expects that type here.
	    if (m_isLeftDatabase) initLeft(leftConn);
	    
        m_emUser = LoginUtil.getUserName(current);
        
        // When the right side is not a database, the right fields are left untouched.
        if (!m_isRightDatabase) return;

        if (rightConn != null && rightConn instanceof EMConnection) {
        	initRight(rightConn);
        }
    }

    
    /**
     * Copies the right connection's login, password and role, then decides whether they are the
     * user's preferred credentials.
     */
    private void initRight(Connection conn)
	{
		m_rightDbUsername = ((EMConnection) conn).getUsername();
		m_rightDbPassword = ((EMConnection) conn).getPassword();
		m_rightDbRole     = ((EMConnection) conn).getConnectingRole();
        if (m_rightDbRole != null) m_rightDbRole = m_rightDbRole.toUpperCase();

        if (loggedInWithPref(m_request, m_context, m_rightTargetName, m_rightTargetType,
        		m_rightDbUsername, m_rightDbRole)) {
		    setRightCredChoice("PREFERRED");
		    // A preferred login connected as "sysdba" maps to PRIVILEGED; any other role maps to
		    // NORMAL.
		    setRightCredLevel("sysdba".equalsIgnoreCase(m_rightDbRole) ?
		    		"PRIVILEGED" : "NORMAL");
		    // For preferred credentials the explicit values are cleared, so the page shows empty
		    // fields and getRightJobDbPassword returns "".
		    m_rightDbUsername = "";
		    m_rightDbPassword = "";
            m_rightDbRole = "NORMAL";
		} else {
		    setRightCredChoice("OVERRIDE");
		    setRightCredLevel("NORMAL");
		}
	}

    /**
     * Left-side counterpart of initRight; the choice and level go through setCredChoice and
     * setCredLevel, which follow useLeft().
     */
    private void initLeft(Connection conn)
    {
    	m_leftDbUsername = ((EMConnection) conn).getUsername();
    	m_leftDbPassword = ((EMConnection) conn).getPassword();
    	m_leftDbRole     = ((EMConnection) conn).getConnectingRole();
        if (m_leftDbRole != null) m_leftDbRole = m_leftDbRole.toUpperCase();

        if (loggedInWithPref(m_request, m_context, m_leftTargetName, m_leftTargetType,
        		m_leftDbUsername, m_leftDbRole)) {
    	    setCredChoice("PREFERRED");
    	    setCredLevel("sysdba".equalsIgnoreCase(m_leftDbRole) ?
    	    		"PRIVILEGED" : "NORMAL");
            // As on the right side, the preferred case blanks the login and password and resets
            // the role to "NORMAL", so only the choice and level carry the meaning.
            m_leftDbUsername = "";
            m_leftDbPassword = "";
            m_leftDbRole = "NORMAL";
        } else {
		    setCredChoice("OVERRIDE");
		    setCredLevel("NORMAL");
        }
    }
    
    /**
     * Returns true only when the user's preferred credentials for the target are a username,
     * password and role triple whose username matches login, ignoring case.
     */
    private static boolean loggedInWithPref(HttpServletRequest current,
    		                                    ServletContext context,
    		                                    String targetName, String targetType,
    		                                    String login, String role)
    {
    	// Any missing input gives false without touching the repository.
    	if (current == null || context == null ||
    		targetName == null || targetType == null ||
    		login == null || role == null) return false;
    	
    	// The role picks the set to look up; for example "SYSDBA" gives DBCredsSYSDBA, while
    	// "NORMAL" or any other role gives DBCredsNormal.
    	String credSetName = "sysdba".equalsIgnoreCase(role) ?
    			              "DBCredsSYSDBA" :
    			              "DBCredsNormal";

    	java.sql.Connection m_repConn = null;
        
        try
        {
            m_repConn = CMDBUtils.getRepConnection(current, context);
            
        	String[] credsArray = 
        	    CredsUtil.getCreds(m_repConn, targetName, targetType, credSetName, current);

        	// Only the username is compared, not the password or role, so a login that matches the
        	// stored preferred username is counted as preferred.
        	if (credsArray == null || credsArray.length != 3 ||
        		!(login.equalsIgnoreCase(credsArray[0]))) return false;
        	
        	return true;
        }
        catch(Throwable e)
        {
            if (s_log.isDebugEnabled()) e.printStackTrace();
            return false;
        }
        finally
        {
            // The repository connection is opened inside this method and always released here.
            JDBCUtil.close(m_repConn);
        }
    }
    
    public void setIsBaseline(boolean isBaseline) {
    	m_isBaseline = isBaseline;
    }
    
	public boolean getBaselineType() {
		return m_isBaseline;
	}
	
	/**
	 * True only for a comparison where both sides are databases.
	 */
	public boolean getBoth()
	{
		return (!m_isBaseline && m_isLeftDatabase && m_isRightDatabase);
	}
	
	/**
	 * True for every baseline, and for a comparison where exactly one side is a database; a
	 * comparison with no database side gives false from both this and getBoth.
	 */
	public boolean getSingle()
	{
		return (m_isBaseline || 
				(m_isLeftDatabase && !m_isRightDatabase) ||
				(!m_isLeftDatabase && m_isRightDatabase));
	}

	public boolean isLeftDatabase() {
		return m_isLeftDatabase;
	}
	
	public boolean isRightDatabase() {
		return m_isRightDatabase;
	}
	
	/**
	 * Decides which side the unprefixed accessors address: the left one for a baseline or when the
	 * left target is a database, otherwise the right one.
	 */
	private boolean useLeft() { return m_isBaseline || m_isLeftDatabase; }
	
    public String  getJobId() {
    	return m_jobId;
	}

    private boolean isNormal() {
        return "NORMAL".equals(getCredLevel());
    }

    private boolean isRightNormal() {
        return "NORMAL".equals(getRightCredLevel());
    }
    
    private boolean isPrivileged() {
        return "PRIVILEGED".equals(getCredLevel());
    }

    private boolean isRightPrivileged() {
        return "PRIVILEGED".equals(getRightCredLevel());
    }
    
    private boolean isPreferred() {
        return "PREFERRED".equals(getCredChoice());
    }

    private boolean isRightPreferred() {
        return "PREFERRED".equals(getRightCredChoice());
    }

    /**
     * Unlike getCredChoice, this also requires the left flag, so a side that is not a database
     * never counts as an override.
     */
    private boolean isOverride() {
		return (m_isLeftDatabase && "OVERRIDE".equals(getCredChoice()));
	}
    
	private boolean isRightOverride() {
		return (m_isRightDatabase && 
				"OVERRIDE".equals(getRightCredChoice()));
	}
	
	/**
	 * The ten asterisks are the mask that the password getters return; a value equal to the mask
	 * is treated as "unchanged".
	 */
	private static boolean isRealPass(String password) {
		return !"**********".equals(password);
	}
	
	public String getEmUser()
	{
		return m_emUser;
	}
	
	public void setLeftTargetName(String targetName)
	{
		m_leftTargetName = targetName;
	}
	
	public void setLeftTargetType(String targetType)
	{
		m_leftTargetType = targetType;
	}
	
	public String getTargetName()
	{
		return (useLeft() ? m_leftTargetName : m_rightTargetName);
	}

	public String getTargetType()
	{
		return (useLeft() ? m_leftTargetType : m_rightTargetType);
	}
	
	/**
	 * Example: an override whose role is "NORMAL" gives DBCredsNormal, and an override with role
	 * "SYSDBA" gives DBCredsSYSDBA; a preferred choice follows the level instead.
	 */
	public String getCredSetName()
	{
		return getSetName((isPreferred() && isNormal()) ||
				          (isOverride() && "NORMAL".equals(getJobDbRole())));
	}

	public String getRightCredSetName()
	{
		return getSetName((isRightPreferred() && isRightNormal()) ||
		                  (isRightOverride() && "NORMAL".equals(getRightJobDbRole())));
	}
	
	private static String getSetName(boolean preferredOrDBRole)
	{
		return (preferredOrDBRole ? "DBCredsNormal" : 
			                        "DBCredsSYSDBA");
	}
	
	public String[] getCredColumns()
	{
		return getColumns("DBCredsNormal".equals
				(getCredSetName()));
	}

	
	public String[] getRightCredColumns()
	{
		return getColumns("DBCredsNormal".equals
				(getRightCredSetName()));
	}
	
	/**
	 * Both arrays list login, password and role in that order; getCredRecord and
	 * getRightCredRecord pair their values with the columns by index.
	 */
	private static String[] getColumns(boolean normal)
	{
		return (normal ? (new String[] {"username", 
										"password", 
				                        DB_CREDS_NORMAL_ROLE}) :
		                 (new String[] {DB_CREDS_PRIV_USER, DB_CREDS_PRIV_PASS, DB_CREDS_PRIV_ROLE}));
	}

	public String getCredChoice()
	{
		return (useLeft() ? m_leftCredChoice : m_rightCredChoice);
	}
		
	public String getRightCredChoice()
	{
		return m_rightCredChoice;
	}
		
	/**
	 * With a baseline or a left database this writes the left choice; otherwise it writes the
	 * right one, which initLeft relies on.
	 */
	public void setCredChoice(String choice) 
	{
		if(useLeft())
			m_leftCredChoice = choice;
		else 
			m_rightCredChoice = choice;
	}
	
	public void setRightCredChoice(String choice) 
	{
		m_rightCredChoice = choice;
	}
	
	public String getCredLevel() 
	{
		return (useLeft() ? m_leftCredLevel : m_rightCredLevel);
	}
		
	public String getRightCredLevel() 
	{
		return m_rightCredLevel;
	}
		
	public void setCredLevel(String level) 
	{
		if (useLeft())
			m_leftCredLevel = level;
		else 
			m_rightCredLevel = level;
	}
	
	public void setRightCredLevel(String level) 
	{
		m_rightCredLevel = level;
	}

	public String getJobDbLogin()
	{
		return (useLeft() ? m_leftDbUsername : m_rightDbUsername);
	}

	public String getRightJobDbLogin()
	{
		return m_rightDbUsername;
	}

	public void setJobDbLogin(String dbUsername)
	{
		if (useLeft())
			m_leftDbUsername = dbUsername;
		else
			m_rightDbUsername = dbUsername;
	}

	public void setRightJobDbLogin(String dbUsername)
	{
		m_rightDbUsername = dbUsername;
	}

	/**
	 * The mask is returned whenever a login is present, so the real password never reaches the
	 * page; a blank or null login gives "".
	 */
	public String getJobDbPassword()
	{
		return (getJobDbLogin() != null && !("".equals(getJobDbLogin().trim()))) ? 
			                       "**********" : ""; 
	}

	private String getRealPassword()
	{
		return (useLeft() ? m_leftDbPassword : m_rightDbPassword);
	}

	private String getRightRealPassword()
	{
		return m_rightDbPassword;
	}

	/**
	 * Unlike the unprefixed getter, this one tests the stored password itself rather than the
	 * login.
	 */
	public String getRightJobDbPassword()
	{
	    return m_rightDbPassword != null && !("".equals(m_rightDbPassword.trim())) ? 
	                           "**********" : ""; 
	}

	/**
	 * A posted value equal to the mask is ignored, so re-submitting a form that showed
	 * "**********" keeps the stored password.
	 */
	public void setJobDbPassword(String dbPassword)
	{
		if (!isRealPass(dbPassword))
			return;

		if (useLeft())
			m_leftDbPassword = dbPassword;
		else  
			m_rightDbPassword = dbPassword;
	}
	
	public void setRightJobDbPassword(String dbPassword)
	{
		if (!isRealPass(dbPassword))
			return;

		m_rightDbPassword = dbPassword;
	}
	
	public String getJobDbRole()
	{
		return (useLeft() ? m_leftDbRole : m_rightDbRole);
	}

	public String getRightJobDbRole()
	{
		return m_rightDbRole;
	}

	public void setJobDbRole(String dbRole)
	{
		if (useLeft())
			m_leftDbRole = dbRole;
		else
			m_rightDbRole = dbRole;
	}
	
	public void setRightJobDbRole(String dbRole)
	{
		m_rightDbRole = dbRole;
	}
	
    /**
     * Baseline path: returns one record for an override on the left side, and null for a preferred
     * choice.
     */
    public oracle.sysman.emSDK.creds.JobCredRecord[] getCMJobCreds() 
	{
    	// baseline : useLeft -> true;
        if (s_log.isDebugEnabled())
            s_log.debug(" *** CredSetName=" + getCredSetName());

        return (isOverride() ? (new JobCredRecord[] { getCredRecord() }) : null);
	}


	/**
	 * Builds the override record for the side chosen by useLeft(), with the role lower-cased and
	 * the columns from the set that getCredSetName selects.
	 */
	private JobCredRecord getCredRecord()
	{
		String[] credArray = getCredColumns();
		String[] valueArray = new String[] {
			getJobDbLogin(), 
			getRealPassword(),
			getJobDbRole().toLowerCase()};
			
		CredRowRecord[] crrArray = new CredRowRecord[credArray.length];
		
		boolean dbgEnabled = s_log.isDebugEnabled();
		
		for (int j = 0; j < crrArray.length; j++)
		{
			// the password (index 1) is never written to the log
			if (dbgEnabled) s_log.debug(" *** Override Creds:  Col Name=" + credArray[j] +
					                    ", Value=" + (j == 1 ? "**********" : valueArray[j]));
			crrArray[j] = new CredRowRecord(credArray[j], valueArray[j]);
		}

		if (dbgEnabled) s_log.debug(" *** Override Creds:  target name=" + getTargetName() +
				                    ", target type=" + getTargetType());		

		// The record carries the side's target name and type, the EM user and the chosen set name,
		// with the three column and value rows.
		return new JobCredRecord(getTargetName(), getTargetType(), m_emUser, getCredSetName(), crrArray);
	}
	
    /**
     * Right-side counterpart of getCredRecord, reading the right fields directly instead of going
     * through useLeft().
     */
    public JobCredRecord getRightCredRecord()
	{
		String[] credArray = getRightCredColumns();
		String[] valueArray = new String[] {
			getRightJobDbLogin(), 
			getRightRealPassword(),
			getRightJobDbRole().toLowerCase()};
		
		CredRowRecord[] crrArray = new CredRowRecord[credArray.length];
		
		boolean dbgEnabled = s_log.isDebugEnabled();
		
		for (int j = 0; j < crrArray.length; j++)
		{
			// the password (index 1) is never written to the log
			if (dbgEnabled) s_log.debug(" *** Right Override Creds:  Col Name=" + credArray[j] + 
					                    ", Value=" + (j == 1 ? "**********" : valueArray[j]));
			crrArray[j] = new CredRowRecord(credArray[j], valueArray[j]);
		}

		if (dbgEnabled) s_log.debug(" *** Right Override Creds:  target name=" + m_rightTargetName +
				                    ", target type=" + m_rightTargetType);		

		return new JobCredRecord(m_rightTargetName, m_rightTargetType, m_emUser, 
				                 getRightCredSetName(), crrArray);
	}

    /**
     * Returns left then right records when both sides override, one record when only one side
     * does, and null when neither does.
     */
    public JobCredRecord[] getCompareJobCreds() 
	{
    	// comparison
        if (s_log.isDebugEnabled())
            s_log.debug(" *** CredSetName=" + getCredSetName());

        return (isOverride() && isRightOverride() ? (new JobCredRecord[] { getCredRecord(), getRightCredRecord() }) :
        	       isOverride() && !isRightOverride() ? (new JobCredRecord[] { getCredRecord() }) : 
        	       !isOverride() && isRightOverride() ? (new JobCredRecord[] { getRightCredRecord() }) : null);
	}
    
    /**
     * Validates the user credentials and adds to error hash if necessary.
     * 
     * @param conn the db connection
     * @param errorHash contains and accumulates property name/value pairs
     * @param resBundle resource bundle
     * 
     * @return false if not valid, true if valid.
     */
    public boolean validated(Connection conn, Hashtable errorHash,  
    		ResourceBundle resBundle)
    {
    	// The locals called type and leftName receive the password and the role; the values go to
    	// overrideValidated as login, password and role.
    	String name = "";
    	String type = "";
    	String leftName = "";
    	boolean result = true;
    	// The error key names the left side in a comparison and the single database in a baseline,
    	// and is passed through the resource bundle.
    	String propName = (!m_isBaseline ? "LEFT_DB_CREDS" :
    		"DATABASE_CREDENTIALS");


        // left target, or the baseline target
        if (useLeft() && isOverride()) {
        	name    = getJobDbLogin();
        	type    = getRealPassword();
        	leftName = getJobDbRole();
        	
        	if (!overrideValidated(conn, getTargetName(), getTargetType(), 
        			name, type, leftName)) {
        		result = false;
        		String value = CMUIUtils.getDisplayString(resBundle, "ERR_INVALIDCRED");
        		// Each failure adds a localized property name mapped to a localized message; the
        		// map is shared, so errors accumulate with those the caller already put in.
        		errorHash.put(CMUIUtils.getDisplayString(resBundle, propName), value);
        	}
        } else if (useLeft() && isPreferred()) {
        	if (!preferredValidated(conn, getTargetName(), getTargetType(), 
        			getCredSetName(), m_emUser)) {
	        	result = false;
	        	errorHash.put(CMUIUtils.getDisplayString(resBundle, propName), 
	                CMUIUtils.getDisplayString(resBundle, "ERR_INVALIDPREFCRED"));
        	}
        }

        // The right target is checked only for a comparison
        // whose right target is a database
        
        if (!m_isBaseline && m_isRightDatabase)
        {
        	// If we are here we already know that the right target is a 
        	// database. Now check to see if preferred/override credentials
        	// are OK
        	if (isRightOverride())
        	{
	        	name    = getRightJobDbLogin();
	        	type    = getRightRealPassword();
	        	leftName = getRightJobDbRole();
	        	if (!overrideValidated(conn, m_rightTargetName, m_rightTargetType, 
	        			name, type, leftName)) {
	        		result = false;
	        		String value = CMUIUtils.getDisplayString(resBundle, "ERR_INVALIDCRED");
	        		errorHash.put(CMUIUtils.getDisplayString(resBundle, "RIGHT_DB_CREDS"), value);
	        	}
        	} else if (isRightPreferred()) {
	        	if (!preferredValidated(conn, m_rightTargetName, m_rightTargetType, 
	        			getRightCredSetName(), m_emUser)) {
		        	result = false;
		        	errorHash.put(CMUIUtils.getDisplayString(resBundle, "RIGHT_DB_CREDS"), 
		                CMUIUtils.getDisplayString(resBundle, "ERR_INVALIDPREFCRED"));
	        	}
        	}
        }
        	
        return result;
    }
    
    /**
     * Looks first for target-level preferred credentials and then for enterprise-level ones of the
     * same set; finding either one counts as valid.
     */
    private static boolean preferredValidated(Connection conn,
    		                        String targetName, String targetType,
                                    String setName, String emUser)
    {
        if (s_log.isDebugEnabled())
        {
        	// When debug logging is on, this trace goes to standard output rather than to s_log.
        	System.out.println(" preferredValidated: targetName=" + targetName +
        			", targetType=" + targetType + ", credSetName=" + setName +
        			", emUser=" + emUser);
        }

    	PreparedStatement pstmt = null;
    	ResultSet rset = null;
    	boolean result = false;

		try {
			// need to check first if prefs are for target
		    pstmt = conn.prepareStatement(s_getTargetPrefCreds);
		    pstmt.setString(1, targetName);
		    pstmt.setString(2, targetType);
		    pstmt.setString(3, setName);
		    pstmt.setString(4, emUser);
		    
		    rset = pstmt.executeQuery();
		    if (rset.next()) {
		        if (s_log.isDebugEnabled())
		        {
		        	System.out.println(" Target credentials found.");
		        }
                result = true;
		    }
		    
            // The first statement is closed before the variable is reused, so the finally block
            // closes only the enterprise query's statement.
            JDBCUtil.close(pstmt, rset);

		    if (!result)
		    {
			    pstmt = conn.prepareStatement(s_getEnterprisePrefCreds);
			    pstmt.setString(1, targetType);
			    pstmt.setString(2, setName);
			    pstmt.setString(3, emUser);

			    if (pstmt.executeQuery().next()) {
			        if (s_log.isDebugEnabled())
			        {
			        	System.out.println(" Enterprise credentials found.");
			        }
	                result = true;
			    }
		    }
		} catch (java.sql.SQLException se) {
			// A SQL error leaves result false, so a failed lookup is reported as invalid preferred
			// credentials.
			if (s_log.isDebugEnabled()) se.printStackTrace();
		} finally {
	        JDBCUtil.close(pstmt);            
		}
		
		return result;
    }

    
    /**
     * Trims the login, password and role; if any of them is null or blank, it returns false
     * without trying to connect.
     */
    private static boolean overrideValidated(Connection conn,
    		                                 String targetName, String targetType,
                                             String name, String type, String leftName)
    {
        boolean result = false;
        
        if (name != null && !((name = name.trim()).equals("")) &&  
        	type != null && !((type = type.trim()).equals("")) && 
        	leftName != null && !((leftName = leftName.trim()).equals("")))  
        {
             	
            try
            {
                // A test connection to the target with the trimmed values decides the result; any
                // exception it throws counts as a failure.
                result = canConnect(conn, targetName, targetType, name, type, leftName);               
            } 
            catch (Throwable e)
            {
                if (s_log.isDebugEnabled())
                {
                }
            } 		// just swallow it
        }

        return result;
    }
    
    private static boolean canConnect(Connection conn,
    		                          String targetName, String targetType,
    		                          String username, String password, String role) 
    	throws Throwable
    {
        // Passes through to CMDBUtils.canConnect, using conn together with the target's name and
        // type.
        return CMDBUtils.canConnect(conn, targetName, targetType, username, password, role); 
    }
    

    /**
    Category that we'll use for this bean. STATIC!!!
     **/
    private static final Category s_log = Category.getInstance(
        (CMCreds.cmCredsClass == null ? (cmCredsClass = classForName("oracle.sysman.dbTarget.db.changemgr.emo.comm.CMCreds")) : CMCreds.cmCredsClass));

    /**
     * Filled in on first use by the s_log initializer and reused after that.
     */
    static Class cmCredsClass;
    /**
     * Resolves the class by name, turning ClassNotFoundException into NoClassDefFoundError so that
     * the static initializer throws no checked exception.
     */
    static Class classForName(String name) 
    {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }


}
