/*
 * SQL text for the repository tables that hold admin hosts, the admin host used for each client
 * database, and discovered targets. Each '?' is a JDBC bind placeholder, filled in order by the
 * caller's PreparedStatement.
 */
package oracle.sysman.emo.ob;

public class ObSQLList
{
  // these are generic SQL queries
  // some use bind sets
  public static final String addAdminHost =
    "INSERT INTO MGMT_OB_ADMIN_HOSTS (OB_ADMIN_HOST, OB_PATH, OB_USERNAME, OB_PASSWORD) values (?,?,?,?)";
  /**
   * Binds five values in order: the new host name, path, username and password, then the current
   * host name for the WHERE clause, so a host can be renamed.
   */
  public static final String updateAdminHost =
    "UPDATE MGMT_OB_ADMIN_HOSTS SET OB_ADMIN_HOST = ?, OB_PATH = ?, OB_USERNAME = ?, OB_PASSWORD = ? WHERE ob_admin_host = ?" ;
  // updating w/o a new password
  public static final String updateAdminHostWOPass =
    "UPDATE MGMT_OB_ADMIN_HOSTS SET OB_ADMIN_HOST = ?,  OB_PATH = ?, OB_USERNAME = ? WHERE ob_admin_host = ?" ;

  /**
   * Removes the admin host row by its name.
   */
  public static final String deleteAdminHost =
    "DELETE FROM MGMT_OB_ADMIN_HOSTS WHERE ob_admin_host = ?";
  public static final String getAdminHostList =
    "SELECT ob_admin_host FROM MGMT_OB_ADMIN_HOSTS" ;
  public static final String getAdminHostDataList =
    "SELECT ob_admin_host, ob_path, ob_username FROM MGMT_OB_ADMIN_HOSTS" ;

  public static final String getAS =
    "SELECT ob_admin_host FROM MGMT_OB_ADMIN_HOSTS where ob_admin_host = ?" ;
  public static final String getPath =
    "SELECT ob_path FROM MGMT_OB_ADMIN_HOSTS where ob_admin_host = ?" ;
  public static final String getUser =
    "SELECT ob_username FROM MGMT_OB_ADMIN_HOSTS where ob_admin_host = ?" ;
  /**
   * ObObject.getAdminHostInfo reads these columns by position (1 path, 2 username, 3 encrypted
   * password), so the select order must stay as it is.
   */
  public static final String getAdminHostData =
    "SELECT ob_path, ob_username, ob_password FROM MGMT_OB_ADMIN_HOSTS WHERE ob_admin_host = ?" ;

  // these are used by a single client DB
  public static final String addACDBHost =
    "INSERT INTO MGMT_OB_ADMIN_CLIENT_DB (OB_ADMIN_HOST, OB_CLIENT_HOST, OB_TARGET_GUID) values (?,?,?)" ;
  /**
   * Rows are keyed by target GUID, so the admin and client host names can both change.
   */
  public static final String updateACDBHost =
    "UPDATE MGMT_OB_ADMIN_CLIENT_DB set OB_ADMIN_HOST = ?, OB_CLIENT_HOST = ? WHERE OB_TARGET_GUID = ?" ;
  public static final String getAdminHostFromDBClient =
    "SELECT OB_ADMIN_HOST FROM MGMT_OB_ADMIN_CLIENT_DB WHERE (OB_TARGET_GUID = ?)" ;
  /**
   * Deletes every client database mapping that points at the given admin host.
   */
  public static final String deleteAdminHostFromDBClient =
    "DELETE FROM MGMT_OB_ADMIN_CLIENT_DB WHERE ob_admin_host = ?";

  // these are used in for DB targets
  public static final String getDiscoveredHosts =
    "select target_name FROM mgmt_targets where target_type = 'host'" ;
  /**
   * The bound value is a LIKE pattern, so any wildcards come from the caller.
   */
  public static final String searchDiscoveredHosts =
    "select target_name FROM mgmt_targets where target_type = 'host' and target_name like ?" ;
  /**
   * Returns one row per target with no filter, so types repeat.
   */
  public static final String lookForRacDBs =
    "select target_type FROM mgmt_targets" ;
  public static final String getTargetGUID =
    "select target_GUID from mgmt_targets where target_name=?";
  public static final String getDbHostFromGUID =
    "select host_name from mgmt_targets where target_guid=?";
}
