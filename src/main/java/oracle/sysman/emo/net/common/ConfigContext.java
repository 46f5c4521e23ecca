package oracle.sysman.emo.net.common;

import java.io.InputStream;

import oracle.net.config.Config;
import oracle.sysman.emo.net.util.ServiceNameFeatureInterface;

/**
 * ConfigContext is responsible to load/save a config context. A config context is logicaly a set of Oracle Net
 * Services configuration files used by a system. ConfigContext interface uses an IOHandler object to perform
 * file I/O operation.
 * 
 * @see IOHandler
 */

public interface ConfigContext
{
	// Possible type of context
	public static final int LISTENER_ADMIN = 0; // Listener administration
	/**
	 * Context type values are 0 to 3; CONFIG_FILE_LOC shares the value 4 with SUCC, so the meaning
	 * depends on which method returns it.
	 */
	public static final int LDAP_NAMING_ADMIN = 1; // LDAP admin + service naming

	public static final int LOCAL_NAMING_ADMIN = 2; // Local admin + service naming

	public static final int PROFILE_ADMIN = 3; // Profile admin

	// Loaded via config location
	public static final int CONFIG_FILE_LOC = 4;

	// Positive exit status
	public static final int SUCC = 4;
	
	/**
	 * Status values share one int space with the context types and UNDEFINED.
	 */
	public static final int NOT_SUPPORTED = 5;
	
	// Configuration files conventional names
	public static final String TNSNAMES_FILENAME = "tnsnames.ora";

	public static final String SQLNET_FILENAME = "sqlnet.ora";

	public static final String LISTENER_FILENAME = "listener.ora";

	public static final String LDAP_FILENAME = "ldap.ora";

	/**
	 * Returned by getConfigType() until the type has been settled.
	 */
	public static final int UNDEFINED = -1; // Undefined value for return int
											// by methods


	public abstract Host getHost();

	/**
	 * Accessor to Oracle Home.
	 * 
	 * @return Oracle Home
	 * @see #getTNSAdmin
	 * @see #setOracleHome
	 * @see #setTNSAdmin
	 */
	public abstract String getOracleHome();

	/**
	 * Accessor to TNS_ADMIN location.
	 * 
	 * @return TNS_ADMIN path
	 * @see #getOracleHome
	 * @see #setOracleHome
	 * @see #setTNSAdmin
	 */
	public abstract String getTNSAdmin();

	/**
	 * Setter for the Oracle Home :
	 * 
	 * @param home :
	 *            Oracle Home
	 * @see #getOracleHome
	 * @see #getTNSAdmin
	 * @see #setTNSAdmin
	 */
	public abstract void setOracleHome(String home);

	/**
	 * Setter for the TNS_ADMIN location :
	 * 
	 * @param loc :
	 *            TNS_ADMIN location.
	 * @see #getOracleHome
	 * @see #getTNSAdmin
	 * @see #setOracleHome
	 */
	public abstract void setTNSAdmin(String loc);


	/**
	 * To retrieve the type of this configuration context as described by the context type constants.
	 * 
	 * @return an integer value describing the type of the context. <br>
	 *         ConfigContext.UNDEFINED if the type has not already be settled
	 */
	public int getConfigType();

	/**
	 * Load the configuration context.
	 * 
	 * @see IOHandler
	 */
	public int loadContext(IOHandler ioh, int recursive) throws ContextException;

	/**
	 * Save the configuration.
	 * 
	 * @param ioh
	 *            the I/O handler
	 * @throws ContextException
	 */
	public void saveConfig(IOHandler ioh) throws ContextException;

	/**
	 * Access to oracle.net.config.Config of the context.
	 * 
	 * @see Config
	 */
	public Config getConfig();

	/**
	 * Access to NetProperties of the context.
	 * 
	 * @see NetProperties
	 */
	public NetProperties getNetProperties();

	/**
	 * Access to the ServiceNameFeatureInterface of the context.
	 */
	public ServiceNameFeatureInterface getServiceNameFeatureInterface();
	
	/**
	 * Opens the named configuration file through the given I/O handler.
	 */
	public InputStream getStream(IOHandler ioh, String filename) throws ContextException;
	
	/**
	 * Returns a local path for the named file obtained through the handler.
	 */
	public String getLocalFile(IOHandler ioh, String filename) throws ContextException;

}
