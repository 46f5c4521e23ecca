/*
 * Holds SQL text for role statements: the queries bind the role through a ? parameter, while DROP,
 * CREATE and ALTER place the role name between double quotes through a %s, CREATE and ALTER also
 * taking a trailing clause.
 */
package oracle.sysman.emo.adm.security.role;

public class RoleSQLList
{
      /**
       * RolePasswd
       */
      public static final String RolePasswd = "SELECT password_required FROM sys.dba_roles WHERE role = ?";
      /**
       * RoleDrop
       */
      public static final String RoleDrop = "DROP ROLE \"%s\"";
      /**
       * AvailRoleList
       */
      public static final String AvailRoleList = "SELECT UNIQUE role FROM sys.dba_roles WHERE role like ?";
      /**
       * RoleCreate
       */
      public static final String RoleCreate = "CREATE ROLE \"%s\" %s";
      /**
       * RoleAlter
       */
      public static final String RoleAlter = "ALTER ROLE \"%s\" %s";
	/* GranteeCountOfRole */
	public static final String GranteeCountOfRole = "SELECT count(grantee) FROM sys.dba_role_privs WHERE granted_role=?";	
}
