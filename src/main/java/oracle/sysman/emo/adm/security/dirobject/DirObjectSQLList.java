package oracle.sysman.emo.adm.security.dirobject;

/**
 * All the SQL statements required for Directory Administration
 */
public interface DirObjectSQLList 
{	
	/**
 	 *	SQL statement that retrieves  Directory attributes
 	 */
	public static final String GET_DIR_INFO =
			"Select DIRECTORY_PATH path From sys.DBA_DIRECTORIES Where DIRECTORY_NAME = ? ";

	/**
 	 *	SQL statement to create  Directory object
 	 */
	public static final String CREATE_DIR = 
			 "CREATE DIRECTORY \"%s\" AS '%s'";

	/**
 	 *	SQL statement to drop Directory object
 	 */
	public static final String DROP_DIR = "DROP DIRECTORY \"%s\"";

	
	/**
 	 *	SQL statement to edit  Directory object
 	 */
	
	public static final String EDIT_DIR =
			 "CREATE OR REPLACE DIRECTORY \"%s\" AS '%s'";

	/**
	 * SQL statement that retrieves a list of database directories
	 */

	public static final String GET_DIR_LIST = 
			"Select DIRECTORY_NAME name, DIRECTORY_PATH path From sys.DBA_DIRECTORIES Where UPPER(DIRECTORY_NAME) like ? Order By 1";
	
	/**
	 * SQL statement that retrieves the users in the directory users hot list
	 */

	public static final String GET_DIR_USER_HOTLIST = 
		    "Select USER_NAME user_name From sysman.MGMT_DIROBJ_USERS_HOTLIST Where dir_name = ? and target_guid = ? order by user_name";
   /**
	* SQL statement that retrieves a list of database users from ALL_TAB_PRIVS to whom
	* the specified directory object privileges are granted
	*/
   public static final  String GET_DIR_USER_FROM_TRG = 
				"Select grantee user_name, PRIVILEGE priv From ALL_TAB_PRIVS  Where table_name = '%s' and grantee in (%s) order by grantee ";

	/**
	 * SQL statement that removes the list of selected database users from the directory users hot list
	 */
	
	public static final String REMOVE_FROM_DIR_USER_LIST = 
			"Delete from sysman.MGMT_DIROBJ_USERS_HOTLIST where target_guid = '%s' and dir_name = '%s' and user_name in ";
	
	/**
	 * SQL statement that removes the hot list entries of the given directories
	 */

	public static final String CLEAN_HOT_LIST = 
						"Delete from sysman.MGMT_DIROBJ_USERS_HOTLIST where target_guid = '%s' and dir_name in ";
	
	/**
	 * SQL statement that retrieves the database users matching a name pattern
	 */
	public static final String GET_ALL_USERS = 
	 		"SELECT UNIQUE username FROM sys.DBA_USERS WHERE username like ? order by username";
	
	
	/**
	 * SQL statement that Grants the read privilege on the directory object to the specified list of users
	 */

	public static final String GRANT_READ_PRIV = 
						"GRANT READ ON DIRECTORY \"%s\" TO ";
	/**
	 * SQL statement that Grants the write privilege on the directory object to the specified list of users
	 */

	public static final String GRANT_WRITE_PRIV = 
					"GRANT WRITE ON DIRECTORY \"%s\" TO ";
	
	/**
	 * SQL statement to revoke the read privilege on the directory object from the specified list of users
	 */

	public static final String REVOKE_READ_PRIV =
						"REVOKE READ ON DIRECTORY \"%s\" FROM ";
	
	/**
	 * SQL statement to revoke the write privilege on the directory object from the specified list of users
	 */
	public static final String REVOKE_WRITE_PRIV =
						"REVOKE WRITE ON DIRECTORY \"%s\" FROM ";

	/**
	 * SQL statement to add the list of selected database users to the directory users hot list
	 */
	
	public static final String ADD_TO_DIR_USER_LIST = 
			"Insert into sysman.MGMT_DIROBJ_USERS_HOTLIST values('%s','%s', '%s')";
	
	/**
	 * SQL statement to get the host name, Oracle home and guid of the target by querying the repository
	 */
	public static final String GET_HOST_ORACLE_HOME_NAME = 
			                    "Select host_name ,property_value,t.target_guid From sysman.mgmt_targets t, sysman.mgmt_target_properties p where " +
			                    "t.target_guid = p.target_guid and " +
			                    "t.target_name = '%s' and t.target_type = '%s' and " +
			                    "p.property_name = 'OracleHome' ";
}
