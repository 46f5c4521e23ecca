/*
 * Constants for the enterprise user console: tab labels and links, page paths, layout values,
 * global header indexes, certificate delimiters, request parameter names, directory DNs, table and
 * form names, and audit log text. Classes that implement the interface, such as EuserController,
 * use them without qualification.
 */
package oracle.sysman.db.eusr;

public interface EuserConstants
{
    // Various labels used while creating the Body of the EUser Home page.
    String ORACLE_CTX        = "cn=OracleContext";

    /**
     * The numbers follow the order of the five areas, and the LINK_ constants below name the same
     * areas; two links are JSP paths, LINK_WALLET is a bare word and the policy links are relative
     * jazn paths.
     */
    String TAB_LABEL1        = "Self Service";

    String TAB_LABEL2        = "Enrollment";

    String TAB_LABEL3        = "Wallet";

    String TAB_LABEL4        = "Global Policy";

    String TAB_LABEL5        = "Realm Policy";

    String LINK_SELFSERVICE  = "/euser/ela/login.jsp";

    String LINK_ENROLLMENT   = "/euser/ela/caLogin.jsp";

    String LINK_WALLET       = "Wallet";

    String LINK_GLOBAL_POLICY = "jazn/jaznGlobalPolicy";

    String LINK_REALM_POLICY = "jazn/jaznRealmPolicy";

    /**
     * These paths start at /console, while the admin page names later in the file are given
     * without their ADMIN_PATH prefix.
     */
    String PAGE_EUSER_SECURITY = "/console/euser/euserSecurity";

    String PAGE_SERV_LOGIN     = "/console/euser/serv/login";

    String PAGE_SERV_CHANGE    = "/console/euser/serv/changePasswd";

    String PAGE_SERV_DOWNLOAD  = "/console/euser/serv/downloadWallet";

    String PAGE_ENROLL_LOGIN   = "/console/euser/enroll/enrollLogin";

    String PAGE_ENROLL_USER    = "/console/euser/enroll/createUser";

    String PAGE_ENROLL_EMD     = "/console/euser/enroll/enrollEmd";

    String PAGE_AUTHORIZATION  = "/console/euser/jazn/jaznRealmPolicy";

    String CONTAINER_WIDTH    = "500";

    String CONTAINER_BACKGROUND = "BACKGROUND_LIGHT";

    /**
     * These indexes match the link order built in EuserController.getGlobalHeaderLinks: home,
     * auth, self and enroll, numbered 0 through 3.
     */
    int GHLINK_EUSHOME        = 0;

    int GHLINK_AUTH           = 1;

    int GHLINK_SELF_SERVICE   = 2;

    int GHLINK_ENROLLMENT     = 3;

    String IMAGE_CONFIRM      = "/images/confirmation.gif";

    String ADMIN_PATH         = "euser/admin/";

    String PAGE_ADMIN_LDAP       = "ldapSetup";

    String PAGE_ADMIN_SSL        = "sslSetup";

    String PAGE_ADMIN_SSL_ADD    = "sslCertificateAdd";

    String PAGE_ADMIN_SSL_VIEW   = "sslCertificateView";

    String PAGE_ADMIN_SSL_VERIFY = "sslCertificateVerify";

    String PAGE_CERT_DELETE_CONFIRM = "sslCertDelConfirm";

    String SEPARATOR             = ":";

    /**
     * PEM-style delimiter lines for certificate text.
     */
    String CERTIFICATE_BEGIN     = "-----BEGIN CERTIFICATE-----";

    String CERTIFICATE_END       = "-----END CERTIFICATE----";


    // Query elements

    String TARGETS            = "targets";
    /**
     * These are parameter and property names read from requests and page properties; they are not
     * values.
     */
    String PREF               = "pref";
    String TARGET_PAGE_PROPERTY      = "target";
    String TARGET_TYPE_PAGE_PROPERTY = "type";
    String DO_LOAD_EVENT             = "doLoad";
    String PARAM_EVENT               = "event";
 
    /**
     * These are relative page names under euser/oid, with no leading slash.
     */
    String PAGE_OID_HOME        = "euser/oid/oidHome";

    String PAGE_OID_PERFORMANCE = "euser/oid/oidPerformance";

    /**
     * Like ADMIN_PATH, this ends in a slash, and the user admin page names that follow carry no
     * prefix.
     */
    String PAGE_PATH        = "euser/userAdmin/";

    String PAGE_EUSER_ADMIN      = "euserAdmin";

    String PAGE_EUSER_ADMIN_VIEW = "euserAdminView";

    String PAGE_EUSER_CHANGE_PWD = "euserChangePwd";

    String PAGE_EUSER_EDIT_ROLE  = "euserEditRole";

    String PAGE_EROLE_EDIT_GRANTEES = "eroleEditGrantees";

    String PAGE_EROLE_EDIT_GLOBAL_ROLES = "eroleEditGlobalRoles";

    /**
     * This ends in the same cn=OracleContext entry as ORACLE_CTX, so the domain sits beneath that
     * context.
     */
    String EUSER_ADMIN_DOMAIN  = "cn=OracleDefaultDomain,cn=OracleDBSecurity,cn=Products,cn=OracleContext";

    String ENTERPRISE_USER     = "Enterprise User: ";

    String ENTERPRISE_ROLE     = "Enterprise Role: ";

    String SEARCH_BASE         = "";

    String CN                  = "cn";
    
    String DEFAULT_KEY         = "a";

    String EUSER_TABLE         = "euserTable";

    String EROLE_TABLE         = "eroleTable";

    String LOGIN_FORM          = "loginForm";

    String WORK_FORM           = "workForm";

    // Operation text in audit log
    String ADD                 = "Added";

    /**
     * Audit entries use this together with ADD and UNKNOWN as the operation text.
     */
    String REMOVE              = "Removed";

    String UNKNOWN             = "Unknown";

    // Upload form destination.  Upload servlet redirects request here
    String UPLOAD_FORM_DEST    = "euser/admin/upload";
}
