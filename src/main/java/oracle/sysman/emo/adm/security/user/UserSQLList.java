/*
 * Holds the SQL text for user administration as constants: queries whose ? marks a bind parameter,
 * and statement templates whose %s slots are filled by substitution. UserSQLGenerator reads
 * UserDrop, UserCreate, UserAlter and SelectTablespaces.
 */
package oracle.sysman.emo.adm.security.user;

/*
 *  List of the SQL statements for user security objects.
 *
 */
public class UserSQLList
{
  public static final String UserInfo = "SELECT password, default_tablespace, temporary_tablespace, profile, account_status, expiry_date, external_name FROM sys.dba_users WHERE username = ?";
  public static final String UserDrop = "DROP USER \"%s\"";
  public static final String UserDropCascade = "DROP USER \"%s\" CASCADE";
  /**
   * UserCreate and UserAlter have a quoted name slot and eight more adjacent %s slots, so each
   * clause fragment must carry its own leading space.
   */
  public static final String UserCreate = "CREATE USER \"%s\" %s%s%s%s%s%s%s%s";
  public static final String UserAlter = "ALTER USER \"%s\" %s%s%s%s%s%s%s%s";
  public static final String profileList = "SELECT UNIQUE profile FROM sys.dba_profiles";
  public static final String UserList = "SELECT UNIQUE username FROM sys.dba_users";
  public static final String AvailUserList = "SELECT UNIQUE username FROM sys.dba_users WHERE username like ? ORDER BY 1";

  public static final String SelectTablespaces =  "SELECT tablespace_name FROM sys.dba_tablespaces WHERE STATUS != \'INVALID\' ORDER BY tablespace_name";
  public static final String SelectDefaultTablespace = "SELECT default_tablespace FROM dba_users where username = ?";
  /**
   * max_blocks != 0 leaves out rows whose block limit is zero.
   */
  public static final String UserQuotas ="SELECT tablespace_name, max_bytes FROM dba_ts_quotas where username = ? and max_blocks != 0";
  public static final String GetProxyUsers = "SELECT proxy from proxy_users WHERE client = ?";
  public static final String GetProxiedForUsers = "SELECT client FROM sys.proxy_users WHERE proxy = ?";
  public static final String UserObjectCount = "SELECT count(object_name) FROM sys.dba_objects WHERE owner = ?";

}
