/*
 * Holds a job page's credential settings: either use the targets' preferred credentials, or use
 * host and database credentials typed into the form. It validates those settings and turns them
 * into credential records. initialize seeds the fields from the stored override credentials of an
 * existing job, and setCredsInfo then overwrites them from posted form parameters.
 * readCredsBeanToData writes the values back to the page with passwords masked, and a masked value
 * posted back is ignored. validateCredentials fills an error table keyed by localized labels,
 * which toMessageData maps onto form fields. Only job types starting with "OSCommand" or
 * "RMANScript" need credentials, and only RMANScript ones also need database credentials.
 */
package oracle.sysman.db.util.rman;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.MessageData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleTypes;
import oracle.sql.STRUCT;
import oracle.sysman.emSDK.creds.CredRowRecord;
import oracle.sysman.emSDK.creds.JobCredRecord;
import oracle.sysman.emSDK.job.dtd.Target;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.BeanUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emdrep.jobs.JobEngine;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

/**
 * An instance is reached through the job UI bean kept in the session. Fields hold raw values that
 * may be null, while the public getters turn null into a default choice or level or an empty
 * string.
 */
public class JobCredsBean {
    /**
     * jobCredsBeanClass has no initializer and is still null when this runs, so loadClass resolves
     * the class here and caches it in that field.
     */
    private static final Category m_log =
        Category.getInstance((JobCredsBean.jobCredsBeanClass == null ?
                              (JobCredsBean.jobCredsBeanClass = loadClass("oracle.sysman.db.util.rman.JobCredsBean")) :
                              JobCredsBean.jobCredsBeanClass));

    /**
     * A fresh bean starts as preferred credentials at normal level until initialize or
     * setCredsInfo changes it.
     */
    private String m_credChoice = CHOICE_PREFERRED;
    private String m_credLevel = LEVEL_NORMAL;
    private String m_hostUsername = null;
    private String m_hostPassword = null;
    private String m_dbUsername = null;
    private String m_dbPassword = null;
    private String m_dbRole = null;
    /**
     * validateOverrideCredentials compares these against the primary passwords; initialize copies
     * the loaded passwords here so an existing job passes the re-entry check without retyping.
     */
    private String m_reEnteredHostPassword = null;
    private String m_reEnteredDbPassword = null;
    private String m_jobName = null;
    private String m_jobType = null;  // OSCommand or RMANScript
    private String m_user = null;  // user who creates or alters the job
    private String m_jobId = null;
    /**
     * Stored credentials are loaded only when this is "createLike", "editJob" or "viewJob" and a
     * job id is present.
     */
    private String m_mode = null;
    
    static final String CRED_HEADER_KEY = "createJobCredHeader";
    static final String CRED_TIP_KEY = "createJobCredTip";
    /**
     * These two names serve as form parameter names and also as bean property names, matching
     * getReEnteredJobHostPassword and getReEnteredJobDbPassword for BeanUtil lookups.
     */
    static final String REENTER_HOST_KEY = "reEnteredJobHostPassword";
    static final String REENTER_DB_KEY = "reEnteredJobDbPassword";

    static final String CRED_CHOICE_KEY = "credChoice";
    static final String CHOICE_PREFERRED = "PREFERRED";
    static final String CHOICE_OVERRIDE = "OVERRIDE";
    
    static final String CRED_LEVEL_KEY = "credLevel";
    static final String LEVEL_NORMAL = "NORMAL";
    static final String LEVEL_PRIV = "PRIV";

    /**
     * Each name must match a getter, since readCredsBeanToData reads them by property name (for
     * example "jobHostLogin" reads getJobHostLogin). The same strings are the form parameter names
     * in setCredsInfo and the field names in toMessageData.
     */
    static final String[] s_readableCredsBeanProps = {
        CRED_CHOICE_KEY,
        CRED_LEVEL_KEY, 
        REENTER_HOST_KEY, 
        REENTER_DB_KEY,
        "jobHostLogin",
        "jobHostPassword",
        "jobDbLogin",
        "jobDbPassword",
        "jobDbRole"
    };


    /**
     * Returns column-name and decrypted value pairs of the job's stored credentials for one user,
     * skipping rows with no value. Bind 1 is the job id as hex text, and bind 2 is the user name.
     */
    private static final String s_getOverrideCred = 
    "SELECT c.credential_set_column as credential_set_column, " +
    "DECRYPT(c.credential_value) as credential_value " +
         "FROM MGMT_JOB_CREDENTIALS j, MGMT_CREDENTIALS2 c "+
         "WHERE j.credential_guid = c.credential_guid AND " +
         "j.target_guid = '00000000000000000000000000000000' AND "+
         "c.credential_value IS NOT NULL AND "+
         "j.job_id = HEXTORAW( ? ) AND "+
         "j.user_name = ? ";

    private final static String HOST_CREDS_PRIV_USER = "privUserName";
    private final static String HOST_CREDS_PRIV_PASS = "privPassword";
    private final static String DB_CREDS_NORMAL_ROLE = "role";
    /**
     * Column names of the SYSDBA database credential set; getCredentialColumns and
     * setExistingOverrideCreds rely on them.
     */
    private final static String DB_CREDS_PRIV_USER = "sysDBAUserName";
    private final static String DB_CREDS_PRIV_PASS = "sysDBAPassword";
    private final static String DB_CREDS_PRIV_ROLE = "sysDBARole";
    // DB_HOST_CREDS are for DB target to perform OS job
    private final static String DB_HOST_CREDS_USER = "HostUsername";
    private final static String DB_HOST_CREDS_PASS = "HostPassword";

    final static String PARAM_CREDENTIAL_SET_NAME        = "credential_set_name";
    final static String PARAM_CREDENTIAL_COLUMNS         = "credential_columns";
    final static String PARAM_CREDENTIAL_SET_TARGET_TYPE = "credential_set_target_type";

    /**
     * Above this many targets, the preferred-credential error states only a count instead of
     * listing names.
     */
    private static final int MAXIMUM_TARGETS_SHOWN = 20;

    /**
     * Yields null when the session holds no job UI bean.
     */
    public static JobCredsBean getJobCredsBean(HttpSession session) {
        JobBean jb = 
            (JobBean) session.getAttribute("eml.jobs.jobUIBean");

        return  (jb == null ? null : jb.getJobCredsBean());
    }

    /**
     * Records the job identity. It then loads stored override credentials only for
     * credential-needing job types that already have a job id in a mode reusing an existing job.
     * Both early returns leave the choice and passwords as they were.
     */
    public void initialize(ConnectionService connService,
                           HttpServletRequest request,
                           String jobName,
                           String jobType,
                           String jobId,
                           String userName,
                           String mode) {
        m_jobName = jobName;
        m_jobType = jobType;
        m_jobId = jobId;
        m_user = userName;
        m_mode = mode;
        // With no explicit user, the login of the current request owns the job credentials, and
        // that user is bound in the lookup query.
        if (m_user == null) {
            m_user = LoginUtil.getUserName(request);
        }

        // only the "OSCommand" and "RMANScript" types are relevant
        if (m_jobType == null || 
            !(m_jobType.startsWith("OSCommand") || 
              m_jobType.startsWith("RMANScript"))) {
            return;
        }

        if (m_jobId == null || 
            !(("createLike".equals(m_mode)) ||
              ("editJob".equals(m_mode)) ||
              ("viewJob".equals(m_mode)))) {
            // "view" or "createLike" or "edit" will set up a jobId
            return;
        }

        Connection conn = null;
        try {

            // The connection is opened per call and released in the finally block, whether or not
            // loading succeeds.
            conn = connService.getConnection(request);

            if (m_jobType != null 
                && (m_jobType.startsWith("OSCommand") || m_jobType.startsWith("RMANScript"))) {
                setExistingOverrideCreds(conn);
            }

        } catch (SQLException e) {
            if (m_log.isDebugEnabled()) {
                m_log.debug(" Failed initialize JobCredsBean: jobId=" + m_jobId);
            }
        } finally {
            JDBCUtil.close(conn);
        }
            
        // A stored host username means the job ran with override credentials. For example, a
        // loaded "admin" gives OVERRIDE, while none or "" gives PREFERRED.
        if (m_hostUsername != null && !m_hostUsername.equals("")) {
            m_credChoice = CHOICE_OVERRIDE;
        } else {
            m_credChoice = CHOICE_PREFERRED;
        }
        // Copying the loaded passwords into the re-entry fields lets an unchanged job pass the
        // match check in validateOverrideCredentials.
        m_reEnteredHostPassword = m_hostPassword;
        m_reEnteredDbPassword = m_dbPassword;
    }

    /**
     * Each row pairs a credential column name with its decrypted value, held here in the variables
     * username and password. OS-command jobs map both the plain host columns and the DB-host
     * columns onto the host fields. RMAN jobs map DB-host columns to the host fields and the
     * normal or SYSDBA database columns to the database fields.
     */
    private void setExistingOverrideCreds(Connection conn) {
        PreparedStatement ps = null; 
        ResultSet rs = null; 

        try {
            ps = conn.prepareStatement(s_getOverrideCred);
            ps.setString(1, m_jobId);
            ps.setString(2, m_user);
            rs = ps.executeQuery();

            boolean dbCredsRequired = isDBCredsRequired(m_jobType);
            // Rows arrive in no particular order, so if two rows carry the same column, the later
            // one wins.
            while (rs.next()) {
                String username = rs.getString("credential_set_column");
                String password = rs.getString("credential_value");

                if (!dbCredsRequired) {
                    if ("username".equals(username)) {
                        m_hostUsername = password;
                    } else if ("password".equals(username)) {
                        m_hostPassword = password;
                    } else if (DB_HOST_CREDS_USER.equals(username)) {
                        m_hostUsername = password;
                    } else if (DB_HOST_CREDS_PASS.equals(username)) {
                        m_hostPassword = password;
                    }

                    // For jobs without database credentials, any other column is dropped and the
                    // database mapping below is skipped.
                    continue;
                }
                // DB Job

                if (DB_HOST_CREDS_USER.equals(username)) {
                    m_hostUsername = password;
                } else if (DB_HOST_CREDS_PASS.equals(username)) {
                    m_hostPassword = password;
                } else if ("username".equals(username) || DB_CREDS_PRIV_USER.equals(username)) {
                    m_dbUsername = password;
                } else if ("password".equals(username) || DB_CREDS_PRIV_PASS.equals(username)) {
                    m_dbPassword = password;
                } else if ("role".equals(username) || DB_CREDS_PRIV_ROLE.equals(username)) {
                    m_dbRole = password;
                    if (m_dbRole != null) {
                        // Uppercasing lets a stored "sysdba" match the "SYSDBA" comparisons in
                        // getCredentialSetName.
                        m_dbRole = m_dbRole.toUpperCase();
                    }
                } // else wrong creds
            }

        } catch (SQLException e) {
            if (m_log.isDebugEnabled()) {
                m_log.debug(" Failed retrieve overriden creds: jobId=" + m_jobId);
            }
        } finally {
            JDBCUtil.close(ps, rs);
        }
        
    }

    /**
     * Choice, level, usernames and role are overwritten by whatever the event returns, and the
     * getters turn null into defaults. Password fields change only when the posted value is not
     * the mask.
     */
    void setCredsInfo(PageEvent event) {
        if (event == null) {
            return;
        }

        m_credChoice = event.getParameter(CRED_CHOICE_KEY);
        m_credLevel = event.getParameter(CRED_LEVEL_KEY);
        m_hostUsername = event.getParameter("jobHostLogin");
        m_dbUsername = event.getParameter("jobDbLogin");
        m_dbRole = event.getParameter("jobDbRole");

        String password = event.getParameter("jobHostPassword");
        // For example, the page shows "******" for a stored password; if the user leaves it, the
        // posted "******" is rejected here and the stored password is kept.
        if (isRealPass(password)) {
            m_hostPassword = password;
        }
        password = event.getParameter("jobDbPassword");
        if (isRealPass(password)) {
            m_dbPassword = password;
        }
        password = event.getParameter(REENTER_HOST_KEY);
        if (isRealPass(password)) {
            m_reEnteredHostPassword = password;
        }
        password = event.getParameter(REENTER_DB_KEY);
        if (isRealPass(password)) {
            m_reEnteredDbPassword = password;
        }
    }

    private static boolean isNormal(String credLevel) {
        return LEVEL_NORMAL.equals(credLevel);
    }

    private static boolean isPriv(String credLevel) {
        return LEVEL_PRIV.equals(credLevel);
    }

    /**
     * Reads the raw field, so a null choice counts as neither preferred nor override here, whereas
     * getCredChoice reports PREFERRED for it.
     */
    public boolean isPrefCredsUsed() {
        return isPreferred(m_credChoice);
    }

    private static boolean isPreferred(String credChoice) {
        return CHOICE_PREFERRED.equals(credChoice);
    }

    public boolean isOverrideCredsUsed() {
        return isOverride(m_credChoice);
    }

    private static boolean isOverride(String credChoice) {
        return CHOICE_OVERRIDE.equals(credChoice);
    }

    /**
     * Both job families need host credentials; isDBCredsRequired marks the RMAN family, which
     * needs database credentials as well.
     */
    private static boolean isHostCredsRequried(String jobType) {
        return (jobType != null && 
                (jobType.startsWith("OSCommand") || jobType.startsWith("RMANScript")));
    }

    private static boolean isDBCredsRequired(String jobType) {
        return (jobType != null && jobType.startsWith("RMANScript"));
    }
    
    /**
     * Compares against the mask readCredsBeanToData writes for passwords; null and "" count as
     * real values.
     */
    private static boolean isRealPass(String password) {
        // If  the password is not masked
        return (! "******".equals(password));
    }

    /**
     * Names of the four password properties that readCredsBeanToData masks on output.
     */
    private static boolean isSecreteField(String password) {
        return (   "jobHostPassword".equals(password)
                || "jobDbPassword".equals(password) 
                || REENTER_HOST_KEY.equals(password)
                || REENTER_DB_KEY.equals(password) );
    }

    public String getUser() {
        return m_user;
    }

    public String getJobType() {
        return m_jobType;
    }

    /**
     * An OS command job on a database, cluster database or database group target uses the DB host
     * credential set. The type must equal "OSCommand" exactly for this; every other case picks the
     * set from the job type alone.
     */
    static String getCredentialSetName(JobCredsBean jcb, String targetType) {
        // OS command jobs on database targets use the DB host credential set
        if (("oracle_database".equals(targetType)
             || "rac_database".equals(targetType)
             || "oracle_database_group".equals(targetType))
            && jcb != null && "OSCommand".equals(jcb.getJobType())) {
            return "DBHostCreds";
        }

        return getCredentialSetName(jcb);
    }

    /**
     * Examples for an RMAN job: preferred at NORMAL gives "DBCredsNormal", and preferred at PRIV
     * gives "DBCredsSYSDBA". With override, role "SYSOPER" gives "DBCredsSYSDBA" and role "" gives
     * "DBCredsNormal". A host job with preferred at PRIV gives "HostCredsPriv"; with override it
     * always gives "HostCredsNormal".
     */
    static String getCredentialSetName(JobCredsBean jcb) {
        if (jcb == null) {
            return null;
        }

        String jobType = jcb.getJobType();
        if (jobType == null) {
            return null;
        }
 
        if (isDBCredsRequired(jobType)) {
            // DB jobs
            if (jcb.isPrefCredsUsed()) {
                // getCredLevel treats a null level as NORMAL, so only an explicit non-NORMAL level
                // picks the SYSDBA set.
                return (isNormal(jcb.getCredLevel()) ? "DBCredsNormal" : "DBCredsSYSDBA");
            } else {
                return (!"SYSDBA".equals(jcb.getJobDbRole()) && !"SYSOPER".equals(jcb.getJobDbRole())
                        ? "DBCredsNormal" : "DBCredsSYSDBA");
            }
        }

        // Host jobs
        if (jcb.isPrefCredsUsed()) {
            return (isNormal(jcb.getCredLevel()) ? "HostCredsNormal" : "HostCredsPriv");
        } 

        return "HostCredsNormal";
    }

    /**
     * Column order is relied on by the record builders: index 0 is the user, 1 the password and 2
     * the role. An unknown set name gives null.
     */
    static String[] getCredentialColumns(String credSetName) {
        if ("HostCredsNormal".equals(credSetName)
            || "HostCredsPriv".equals(credSetName)) {
            return (new String[] {"username", "password"});
        }

        if ("DBCredsNormal".equals(credSetName)) {
            return (new String[] {"username", "password", "role"});
        }

        if ("DBCredsSYSDBA".equals(credSetName)) {
            return (new String[] {DB_CREDS_PRIV_USER, DB_CREDS_PRIV_PASS, DB_CREDS_PRIV_ROLE});
        }

        if ("DBHostCreds".equals(credSetName)) {
            return (new String[] {DB_HOST_CREDS_USER, DB_HOST_CREDS_PASS});
        }

        return null;
    }


    /**
     * The three database target kinds collapse to "oracle_database"; anything else, including null
     * and "composite", maps to "host".
     */
    static String getCredTargetType(String targetType) {
        if ("oracle_database".equals(targetType)
            || "rac_database".equals(targetType)
            || "oracle_database_group".equals(targetType)) {
            return "oracle_database";
        }

        return "host";
    }

    public String getCredChoice() {
        return (m_credChoice == null ? CHOICE_PREFERRED : m_credChoice);
    }

    public String getCredLevel() {
        return (m_credLevel == null ? LEVEL_NORMAL : m_credLevel);
    }

    /**
     * These getters return "" instead of null so validation and readCredsBeanToData can call
     * equals on the result directly.
     */
    public String getJobHostLogin() {
        return (m_hostUsername == null ? "" : m_hostUsername);
    }

    public String getJobHostPassword() {
        return (m_hostPassword == null ? "" : m_hostPassword);
    }

    public String getJobDbLogin() {
        return (m_dbUsername == null ? "" : m_dbUsername);
    }

    public String getJobDbPassword() {
        return (m_dbPassword == null ? "" : m_dbPassword);
    }

    public String getJobDbRole() {
        return (m_dbRole == null ? "" : m_dbRole);
    }

    public String getReEnteredJobHostPassword() {
        return (m_reEnteredHostPassword == null ? "" : m_reEnteredHostPassword);
    }

    public String getReEnteredJobDbPassword() {
        return (m_reEnteredDbPassword == null ? "" : m_reEnteredDbPassword);
    }

    /**
     * Errors go into the given table with a localized label as key and a localized message as
     * value. A null bean yields one "mainText" error. View mode and job types needing no
     * credentials add nothing, and a choice that is neither override nor preferred also adds
     * nothing.
     */
    static void validateCredentials(JobCredsBean jcb, boolean viewMode, HttpServletRequest r, 
                                    ConnectionService connService, Hashtable errors) {
        if (errors == null) {
            errors = new Hashtable();
        }

        // The bundle follows the request's locale; toMessageData must resolve the same locale so
        // its label comparisons match these keys.
        ResourceBundle bundle = 
            NLSUtil.getBundle((jobsResourceClass == null ?
                               (jobsResourceClass = loadClass("oracle.sysman.resources.eml.jobs.JobsResource")) :
                               jobsResourceClass).getName(), 
                              r);

        if (jcb == null) {
            errors.put("mainText", bundle.getString("INVALID_CREDS"));
            return;
        }

        if (viewMode) { // view mode, no validation is needed
            return;
        }

        String jobType = jcb.getJobType();
        if (!isHostCredsRequried(jobType) && !isDBCredsRequired(jobType)) {
            return;
        }

        // validate creds
        String choice = jcb.getCredChoice();
        // getCredChoice maps a null choice to PREFERRED, so an unset choice is validated as
        // preferred credentials.
        if (isOverride(choice)) {
            validateOverrideCredentials(jcb, r, errors);
        } else if (isPreferred(choice)) {
            validatePreferredCredentials(connService, r, jcb, errors);
        }
    }

    /**
     * Checks the host fields for both job families and the database fields only for RMAN jobs.
     * Each failing field adds one error under its label.
     */
    private static void validateOverrideCredentials(JobCredsBean jcb, HttpServletRequest r, Hashtable errors) {
        if (errors == null) {
            errors = new Hashtable();
        }

        ResourceBundle bundle = 
            NLSUtil.getBundle((jobsResourceClass == null ?
                               (jobsResourceClass = loadClass("oracle.sysman.resources.eml.jobs.JobsResource")) :
                               jobsResourceClass).getName(), 
                              r);

        String jobType = jcb.getJobType();
        // requireOsCreds is computed only for non-RMAN types, but the block below runs for either
        // family because its test accepts either flag.
        boolean requireOsCreds = false;
        boolean requireDBCreds = isDBCredsRequired(jobType);
        if (!requireDBCreds) {
            requireOsCreds = isHostCredsRequried(jobType);
        }

        if (requireOsCreds || requireDBCreds) {
            // validate the following for Host job
            String user = jcb.getJobHostLogin();
            String pass = jcb.getJobHostPassword();
            String reenter = jcb.getReEnteredJobHostPassword();
            
            if (user == null || user.equals("")) {
                errors.put(bundle.getString("HOST_USERNAME"), 
                           bundle.getString("INVALID_HOST_CREDS_USERNAME"));
            }
            if (pass == null || pass.equals("")) {
                errors.put(bundle.getString("HOST_PASSWORD"), 
                           bundle.getString("INVALID_HOST_CREDS_PASSWORD"));
            }
            // Re-entry must match exactly. For example, "abc" against "abd" adds the mismatch
            // error, while two empty values add only the missing-password error.
            if (reenter == null || pass == null || (!reenter.equals(pass))) {
                errors.put(bundle.getString("REENTER_HOST_PASSWORD"), 
                           bundle.getString("INVALID_HOST_PASSWORD_REENTER"));
            }

            // validate the following for DB job
            if (requireDBCreds) {
                String dbuser = jcb.getJobDbLogin();
                String dbpass = jcb.getJobDbPassword();
                String dbreenter = jcb.getReEnteredJobDbPassword();

                if (dbuser == null || dbuser.equals("")) {
                    errors.put(bundle.getString("DATABASE_USERNAME"), 
                               bundle.getString("INVALID_DB_CREDS_USERNAME"));
                }
                if (dbpass == null || dbpass.equals("")) {
                    errors.put(bundle.getString("DATABASE_PASSWORD"), 
                               bundle.getString("INVALID_DB_CREDS_PASSWORD"));
                }
                if (dbreenter == null || dbpass == null || (!dbreenter.equals(dbpass))) {
                    errors.put(bundle.getString("REENTER_DB_PASSWORD"), 
                               bundle.getString("INVALID_DB_PASSWORD_REENTER"));
                }
            }
        } 
    }

    /**
     * Adds a single error listing the targets without preferred credentials; if no target is
     * missing them, nothing is added.
     */
    private static void validatePreferredCredentials(ConnectionService connService,
                                                     HttpServletRequest r, JobCredsBean jcb, Hashtable errors) {
        if (jcb == null) {
            return;
        }

        if (errors == null) {
            errors = new Hashtable();
        }

        Target[] notSetTargets = getTargetsNoPrefCreds(connService, r, jcb);

        int notSetLen = 0;
        if ((notSetTargets == null) || ((notSetLen = notSetTargets.length) <= 0)) {
            return;
        }

        ResourceBundle bundle = 
            NLSUtil.getBundle((jobsResourceClass == null ?
                               (jobsResourceClass = loadClass("oracle.sysman.resources.eml.jobs.JobsResource")) :
                               jobsResourceClass).getName(), 
                              r);

        StringBuffer msg = new StringBuffer();
        // For example, 25 targets produce the count message with "25" substituted. Three targets
        // produce the header followed by "a, b, c.  ".
        if (notSetLen > MAXIMUM_TARGETS_SHOWN) {
            msg.append(MessageFormat.format(bundle.getString("TARGET_PREF_CRED_NOTSET_COUNT"),
                                            String.valueOf(notSetLen)));

        } else {
            msg.append(bundle.getString("TARGET_PREF_CRED_NOTSET")).append(" ");
            // The last name ends with a period and two spaces before the instruction text; earlier
            // names end with a comma.
            int lastIndex = notSetLen - 1;
            for (int i = 0; i < notSetLen; i++) {
                msg.append(notSetTargets[i].getName()).
                    append(i == lastIndex ? ".  " : ", ");
            }
        }
        msg.append(bundle.getString("PREF_CRED_NOTSET_INSTRUCTION"));
        
        // toMessageData attaches this label's error to the credChoice field.
        errors.put(bundle.getString("PREFERRED_CREDENTIALS"), msg.toString());

    }

    /**
     * Reads the target list and target type from the session's "jobDefinition" table, creating a
     * session if none exists. Returns null when there is no definition or no targets.
     */
    private static Target[] getTargetsNoPrefCreds(ConnectionService connService,
                                                   HttpServletRequest r, JobCredsBean credsBean) {
        if (credsBean == null) {
            return null;
        }

        HttpSession session = r.getSession(true);
        Hashtable defHash = (Hashtable) session.getAttribute("jobDefinition");
        if (defHash == null) {
            return null;
        }

        Target[] allTargets = (Target[]) defHash.get("jobTargets");
        if (allTargets == null || allTargets.length == 0) {
            return null;
        }
        String targetType = (String) defHash.get("targetType");
        String credentialName = getCredentialSetName(credsBean, targetType);
        String member_target_type = null;
        // For composite targets the member type is derived from the job family, so the procedure
        // checks members of that type; otherwise null is passed.
        if ("composite".equals(targetType)) {
            String jobType = credsBean.getJobType();
            if (isDBCredsRequired(jobType)) {
                member_target_type="oracle_database";
            } else if (isHostCredsRequried(jobType)) {
                member_target_type="host";
            }
        }
                
        // check if preferred creds are set for the targets
        Connection conn = null;
        OracleCallableStatement ocs = null;
        // Parameter 1 is sent as the full target list and read back as the subset still lacking
        // preferred credentials in the chosen credential set.
        String stmt = "BEGIN MGMT_JOB_UI.get_targets_prefcreds_not_set(?,?,?); END;";


        try {
            conn = connService.getConnection(r);

            ocs = (OracleCallableStatement) conn.prepareCall(stmt);
            JDBCUtil.setArray(conn, ocs, 1, "MGMT_JOB_TARGET_LIST",
                              JobEngine.getTargetsList(conn, allTargets));
            ocs.setString(2, member_target_type); 
            ocs.setString(3, credentialName);
            ocs.registerOutParameter(1, OracleTypes.ARRAY, "MGMT_JOB_TARGET_LIST");
            ocs.execute();
        
            // A null or empty result means every target has preferred credentials set.
            if (ocs.getARRAY(1) == null) {
                return null;
            }
        
            Object[] ary = (Object[]) ocs.getARRAY(1).getArray();
            if (ary == null || ary.length == 0) {
                return null;
            }

            Target[] notSetTargets = new Target[ary.length];
            for (int i = 0; i < ary.length; i++) {
                // Each element is a struct whose first two attributes are read as the target's
                // name and type.
                Object[] attrVal = ((STRUCT) ary[i]).getAttributes();
                notSetTargets[i] = new Target((String) attrVal[0], (String) attrVal[1]);
            }

            return notSetTargets;

        } catch (SQLException e) {
            if (m_log.isDebugEnabled()) {
                m_log.debug(" Exception while validating preferred credentials: " + e.getMessage());
            }

            return allTargets;

        } finally {
            JDBCUtil.close(conn, ocs);
        }

    }



    /**
     * Uses the raw choice, so only an explicit PREFERRED returns null. RMAN jobs get two records
     * (DB host, then database), host jobs get one, and other types get null. Records carry a null
     * target name.
     */
    JobCredRecord []  getJobOverrideCredentials(String targetType) {

        if (isPreferred(m_credChoice)) {
            return null;
        }

        if (isDBCredsRequired(m_jobType)) { // DB job
            return (getDBJobOverrideCredentials(null, "oracle_database", this));
        }
        
        if (isHostCredsRequried(m_jobType)) {  // Host job
            // The page target type is collapsed first, so an OS command job on a cluster database
            // ends up with the DBHostCreds set and columns.
            return (getOSJobOverrideCredentials(null, getCredTargetType(targetType), this));
        }

        return null;

    }

    private static JobCredRecord  []  getOSJobOverrideCredentials(String targetName, String targetType,
                                                                  JobCredsBean jcb) {
        
        JobCredRecord jcredRec[] = new JobCredRecord[1];

        jcredRec[0] = getHostOverrideCredentials(targetName, targetType, jcb);

        return jcredRec;
    }


    /**
     * The host record must sit at index 0 and the database record at index 1.
     */
    private static JobCredRecord [] getDBJobOverrideCredentials(String targetName, String targetType,
                                                                JobCredsBean jcb) {
      
        JobCredRecord jcredRec[] = new JobCredRecord[2];

        // Set OS creds first
        jcredRec[0] = getDbHostOverrideCredentials(targetName, targetType, jcb);

        // then DB creds
        jcredRec[1] = getDbOverrideCredentials(targetName, targetType, jcb);
        
        return jcredRec;

    }



    /**
     * An empty target type falls back to "host". The set name decides the column names, for
     * example "HostCredsNormal" gives "username" and "password", and the values come from the host
     * login and password getters.
     */
    private static JobCredRecord getHostOverrideCredentials(String targetName, 
                                                            String targetType, JobCredsBean jcb) {
        if (jcb == null) {
            return null;
        }

        if (targetType == null || targetType.equals("")) {
            targetType = "host";
        }

        String credentialSetName = getCredentialSetName(jcb, targetType);
        String[] usernames = getCredentialColumns(credentialSetName);

        String[] credValues = new String[2];
        credValues[0] = jcb.getJobHostLogin();
        credValues[1] = jcb.getJobHostPassword();

        CredRowRecord [] credRowRec = new CredRowRecord[2];
        credRowRec[0] = new CredRowRecord(usernames[0], credValues[0]);
        credRowRec[1] = new CredRowRecord(usernames[1], credValues[1]);

        return (new JobCredRecord(targetName, targetType, jcb.getUser(), credentialSetName, credRowRec));

    }


    /**
     * Always uses the DBHostCreds set with its two fixed column names, filled from the host login
     * and password fields.
     */
    private static JobCredRecord getDbHostOverrideCredentials(String targetName,
                                                              String targetType, JobCredsBean jcb) {
        if (jcb == null) {
            return null;
        }

        if (targetType == null || targetType.equals("")) {
            targetType = "oracle_database";
        }

        String credentialSetName = "DBHostCreds";
        String[] usernames = new String[2];
        String[] credValues = new String[2];

        usernames[0] = DB_HOST_CREDS_USER;
        usernames[1] = DB_HOST_CREDS_PASS;
        credValues[0] = jcb.getJobHostLogin();
        credValues[1] = jcb.getJobHostPassword();
        

        CredRowRecord [] credRowRec = new CredRowRecord[2];
        credRowRec[0] = new CredRowRecord(usernames[0], credValues[0]);
        credRowRec[1] = new CredRowRecord(usernames[1], credValues[1]);

        return (new JobCredRecord(targetName, targetType, jcb.getUser(), 
                                  credentialSetName, credRowRec));

    }

    /**
     * Only role "SYSDBA", in any case, picks the SYSDBA set and its column names; any other role,
     * including "" and "SYSOPER", picks the normal set. getJobDbRole returns "" for null, so both
     * case conversions always have a string.
     */
    private static JobCredRecord getDbOverrideCredentials(String targetName, 
                                                          String targetType, JobCredsBean jcb) {
        if (jcb == null) {
            return null;
        }
        
        if (targetType == null || targetType.equals("")) {
            targetType = "oracle_database";
        }
        
        String pwRole = jcb.getJobDbRole().toUpperCase();
        String normal = "DBCredsNormal";
        String priv = "DBCredsSYSDBA";

        String credentialSetName = (pwRole.equals("SYSDBA") ? priv : normal);
        String[] usernames = getCredentialColumns(credentialSetName);
        
        String[] credValues = new String[3];
        credValues[0] = jcb.getJobDbLogin();
        credValues[1] = jcb.getJobDbPassword();
        // The role is stored lowercased, for example "SYSDBA" becomes "sysdba", and
        // setExistingOverrideCreds uppercases it again on load.
        credValues[2] = jcb.getJobDbRole().toLowerCase();
        
        CredRowRecord [] credRowRec = new CredRowRecord[3];
        credRowRec[0] = new CredRowRecord(usernames[0], credValues[0]);
        credRowRec[1] = new CredRowRecord(usernames[1], credValues[1]);
        credRowRec[2] = new CredRowRecord(usernames[2], credValues[2]);
        
        return (new JobCredRecord(targetName, targetType, jcb.getUser(), credentialSetName, credRowRec));
        
    }
    


    /**
     * Builds a link to the preferred-credentials page carrying the target type as a parameter; an
     * empty or null type gives null.
     */
    private static String getLongDescLocation(HttpServletRequest r, String targetType) {
        if (targetType == null || targetType.equals("")) {
            return null;
        }
        
        String url = ServletUtil.getServletContextPath(r, "pref/setCredentials");
        Hashtable param = new Hashtable(1, 1.0f);
        param.put("targetType", targetType);
        
        return (PageUtil.getDestination(url, param, null));

    }

    /**
     * Compares each key against the same bundle labels the validators used, to find the form field
     * that should show the error. PREF_CRED_UNSUPPORTED_KEY binds to no field, and unrecognized
     * keys such as "mainText" use the key itself as the field name with no label. A null or empty
     * table returns a result with no data.
     */
    static UIEventResult toMessageData(HttpServletRequest r, Hashtable errors) {
        UIEventResult results = new UIEventResult(null);

        if (errors == null || errors.isEmpty()) {
            return results;
        }

        ResourceBundle bundle = 
            NLSUtil.getBundle((jobsResourceClass == null ?
                               (jobsResourceClass = loadClass("oracle.sysman.resources.eml.jobs.JobsResource")) :
                               jobsResourceClass).getName(), 
                              r);

        MessageData md = new MessageData();

        // Hashtable enumeration order is unspecified, so the order of messages can vary between
        // calls.
        Enumeration keys = errors.keys();
        while (keys.hasMoreElements()) {

            String key = (String) keys.nextElement();

            String value = (String) errors.get(key);
            if (bundle.getString("PREF_CRED_UNSUPPORTED_KEY").equals(key)) {
                md.addError(null, null, null, key, value);
            } else if (bundle.getString("PREFERRED_CREDENTIALS").equals(key)) {
                md.addError(CRED_CHOICE_KEY, null, null, key, value);
            } else if (bundle.getString("HOST_USERNAME").equals(key)) {
                md.addError("jobHostLogin", null, null, key, value);
            } else if (bundle.getString("HOST_PASSWORD").equals(key)) {
                md.addError("jobHostPassword", null, null, key, value);
            } else if (bundle.getString("REENTER_HOST_PASSWORD").equals(key)) {
                md.addError(REENTER_HOST_KEY, null, null, key, value);
            } else if (bundle.getString("DATABASE_USERNAME").equals(key)) {
                md.addError("jobDbLogin", null, null, key, value);
            } else if (bundle.getString("DATABASE_PASSWORD").equals(key)) {
                md.addError("jobDbPassword", null, null, key, value);
            } else if (bundle.getString("REENTER_DB_PASSWORD").equals(key)) {
                md.addError(REENTER_DB_KEY, null, null, key, value);
            } else {
                md.addError(key, null, null, null, value);
            }
        }

        results.setDataProvider(md.toDataProvider());

        return results;
    }

    /**
     * Copies each readable property into the page data, masking non-empty passwords so real
     * passwords never reach the page; empty passwords stay empty. A property that fails to read is
     * logged and skipped, and the others are still copied.
     */
    static void readCredsBeanToData(JobCredsBean credBean, DictionaryData data) {
        if (credBean == null || data == null) {
            return;
        }
        
        for (int i = 0; i < s_readableCredsBeanProps.length; i++) {
            try {
                String key = s_readableCredsBeanProps[i];
                String realValue =
                    (String) BeanUtil.readBeanProperty(credBean, key); 

                // For example, a jobDbPassword of "secret" is written as "******", while a
                // jobDbLogin of "dbuser" is written unchanged.
                if (!realValue.equals("") && isSecreteField(key)) {

                    data.put(key, "******");
                    
                } else {
                    
                    data.put(key, realValue);
                }

            } catch (Exception e) {

                if (m_log.isDebugEnabled()) {
                    m_log.debug(" Exception while reading creds bean. " + 
                                (e == null ? null : e.getMessage()));
                }
            }
        }
    }

    // lazily loaded class objects
    static Class jobCredsBeanClass;
    /**
     * Cached resource class shared by all bundle lookups; filled on first use by loadClass.
     */
    static Class jobsResourceClass;

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, an unchecked Error.
     * Callers need no catch, but a missing class during the logger's setup fails initialization of
     * this class.
     */
    static Class loadClass(String name)
    {
        try {
            return Class.forName(name);
        } catch(ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }


}
