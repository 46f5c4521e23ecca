package oracle.sysman.emo.adm;

/**
 * Class representing SQL statment used to acess DatabaseHome
 */
public class DatabaseHomeSQLList
{
	/** selecting database instances attributes SQL query**/
	public static final String	instanceInfo = "select status,startup_time,instance_name,version, host_name from v$instance";

	/** selecting database attributes SQL query**/
	public static final String	databaseInfo = "select log_mode from v$database";
}
