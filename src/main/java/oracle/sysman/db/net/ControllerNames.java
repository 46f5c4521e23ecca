/*
 * Holds the relative paths of the Net controllers. The administration controller resolves them
 * against the servlet context and sometimes appends "?event=redisplay", so each path is written
 * without a leading slash.
 */
package oracle.sysman.db.net;

public class ControllerNames
{
  /**
   * Every path in this class starts with this segment.
   */
  public static final String NET_ROOT  = "net";

  public final static String ADMIN_PATH  = "net/administration";
  public final static String LISTENER_PATH = "net/listener/listener";
  public final static String LOGIN_PATH  = "net/login";
  public final static String EM2GO_LOGIN_PATH = "net/em2go/login";
  public final static String NET_SERVICE_PATH  = "net/srvc/netService";
  public final static String DIRECTORY_SERVICES_PATH  = "net/srvc/directoryServices";
  public final static String LOCAL_SERVICES_PATH  = "net/srvc/localServices";
  public final static String ALIAS_PATH  = "net/srvc/alias";
  public static final String NET_SERVICE_WIZ_PATH = "net/srvc/netServiceWizard";
  public final static String NET_SESSION_TIMEOUT_PATH = "net/sessionTimeout";

  /**
   * The profile paths below repeat this prefix as literals rather than building on it, so changing
   * it alone moves none of them.
   */
  public final static String PROFILE_BASE_PATH = "net/profile";
  public final static String PROFILE_PATH = "net/profile/profile";
  public final static String LOGGING_PATH = "net/profile/logging";
  public final static String TRACING_PATH = "net/profile/tracing";
  public final static String NAMING_PATH  = "net/profile/naming";
  public final static String AUTH_PATH  = "net/profile/authentication";
  public final static String INTEGRITY_PATH = "net/profile/integrity";
  public final static String ENCRYPTION_PATH  = "net/profile/encryption";
  public final static String SSL_PATH  = "net/profile/ssl";
  public final static String WALLET_PATH  = "net/profile/wallet";
  public final static String ROUTING_PATH = "net/profile/routing";
  public final static String ADVANCED_PATH  = "net/profile/advanced";

}
