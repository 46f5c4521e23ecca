/*
 * Turns a prepared set of clone attributes into a submitted database clone job. submitDBCloneJob
 * drives the whole flow on one repository connection with autocommit off. First,
 * submitJobPreparation gathers the log sequence, stamp and control file limits from the source
 * host and rewrites listener.ora and tnsnames.ora on the destination. Next, getTargets and
 * getParameters build the job's targets and its 72 parameters. Finally, once the job and execution
 * IDs exist, prepareLargeParams writes the generated Perl scripts as large parameters. Each
 * set*Input method stores its script in an instance field that a private getter later hands to
 * prepareLargeParams, so getParameters must run before prepareLargeParams.
 */
package oracle.sysman.emo.util.dbclone;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.security.misc.Checksum;
import oracle.sysman.db.rsc.clone.DBCloneCommonMsg;
import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.job.dtd.Target;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sch.ScheduleData;
import oracle.sysman.emo.util.DBStateUtil;
import oracle.sysman.emo.util.DBVerify;
import oracle.sysman.emo.util.dbclone.xml.CommonAttributes;
import oracle.sysman.emo.util.dbclone.xml.ControlFileMaxInfo;
import oracle.sysman.emo.util.dbclone.xml.TemplateAttributes;
import oracle.sysman.emo.util.dbclone.xml.TemplateManager;
import oracle.sysman.emo.util.rec.RmanObject;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * DBCloneObject.java: Prepares the parameters and large parameters of a DBClone job and submits it
 */

public class DBCloneObject
{
	/**
	 * Marker compared with getExistingArchNamePrefix in setDestDirCreationInput. When the prefix
	 * equals it, no mkDir step for $existingArchNamePrefix is emitted for same-host runs.
	 */
	public static final String REC_AREA = "REC_AREA"; 
	/**
	 * Single log4j category shared by every static and instance method. Debug output is guarded by
	 * isDebugEnabled, so message strings are only built when debug logging is on.
	 */
	private static final Category m_logger = Category.getInstance("em.jobs.dbclone");

	// for cloning
	protected String m_maxLogSequenceNum = null;
	/**
	 * Maximum stamp taken from the template in submitJobPreparation. It is replaced by "0" when
	 * null or empty, then written into the recover database script as the $maxStamp literal.
	 */
	private String m_maxStamp = null;
	/**
	 * Holds the raw spfile value from the template until getParameters folds it into "N" (null or
	 * empty) or "Y" (any other text) for the spfileUsed parameter.
	 */
	private String m_spfileValue = null;

	/**
	 * Source of almost every value used here, including the repository connection. It stays null
	 * when the constructor receives null, and nearly every instance method dereferences it.
	 */
	protected DBCloneAttributes m_cloneAttributes = null;

	/**
	 * Set only when updateNetworkConfigFiles adds a local listener entry to tnsnames.ora. A
	 * non-null value makes getParameters override the local_listener init parameter with this
	 * name.
	 */
	private String m_localListenerName = null;	
	/**
	 * Destination paths of listener.ora and tnsnames.ora. They are recorded only after the backup
	 * on the destination host returns error code 0, and they are the upload targets for the edited
	 * copies.
	 */
	private String m_destListenerFilePath = null;
	private String m_destTnsnamesFilePath = null;	
	/**
	 * Local copies fetched from the destination host. NetworkConfig edits them before upload, and
	 * the catch block in updateNetworkConfigFiles deletes them when a step fails.
	 */
	private String m_tempListenerFilePath = null;
	private String m_tempTnsnamesFilePath = null;
	/**
	 * Built in submitJobPreparation from six control file limits. getParameters and
	 * setCreateStandbyInput both call getControlFileInfo on it, so it must be set before either
	 * runs.
	 */
	private ControlFileInfo m_ctlInfo = null;

	/**
	 * Filled by getTempfileAttributes with one entry per temp file, ordered by file number. It is
	 * left null when the query returns no rows.
	 */
	private TempFileAttributes[] m_tempfiles = null;

	// destination port
	protected String m_destPort = null;

	// Large parameter inputs
	private String m_sourcePrepareInput = "";
	/**
	 * Each script field starts as an empty string and is filled by its set*Input method during
	 * getParameters. prepareLargeParams later reads the fields through the private getters, so an
	 * empty string is what gets written if getParameters never ran.
	 */
	private String m_destDirCreationInput = "";
	private String m_recoverDatabaseInput = "";
	private String m_createStandbyInput = "";
	private String m_destCloningPreparationInput = "";
	private String m_addTempFilesInput = "";
	private String m_restoreOneDatafileInput = "";
	private String m_backupOneDatafileInput = "";

	//====================================================//
	//             Constructors                           //
	//====================================================//   
	public DBCloneObject()
	{
	}

	public DBCloneObject(DBCloneAttributes cloneAttributes)
	{
		// A null argument is ignored, which leaves m_cloneAttributes null just as the no-argument
		// constructor does. The field is protected, so a subclass can assign it before the object
		// is used.
		if (cloneAttributes != null)
		{
			m_cloneAttributes = cloneAttributes;
		}
	}


	//====================================================//
	//             Public Methods                         //
	//====================================================//
	public static boolean deleteFile(String filePath)
	{
		// Returns false for a null or empty path and for a path that does not exist. Otherwise the
		// result is whatever File.delete reports, so a file that cannot be removed also yields
		// false without an exception.
		if (filePath == null || filePath.equals(""))
		{
			return false;
		}
		else
		{
			File file = new File(filePath);
			if (file.exists())
			{
				return file.delete();
			}
			else
			{
				return false;
			}
		}
	}


	/*
	 * Get the default listener location from a certain host
	 */
	public static String getMonitoredDefaultListenerLocation(Connection cx, String hostName, String hostTargetType, String originalDBVersion) throws SQLException
	{
		// Scans the host's monitored targets and returns the ListenerOraDir of the first
		// oracle_listener that isDefaultListener accepts, or null when none qualifies. The
		// statement and cursor are closed in finally, and close failures are swallowed so they
		// cannot replace the SQLException being rethrown.
		OracleCallableStatement ps = null;
		ResultSet rs = null;
		String variables = null;
		String result = null;
		String targetName;
		String targetType;
		int targetNameIndex = 0;
		int targetTypeIndex = 0;
		try
		{
			// construct the query to find all the monitored listeners in a host
			variables = "BEGIN \n  emd_mntr_host.getHostTargetListInfo(?,?,?,?); \nEND; \n";
			// Parameters 1 and 2 are the host name and type. Out parameter 3 is a VARCHAR that is
			// never read, and out parameter 4 is a ref cursor of the host's targets, fetched
			// through getCursor.
			ps = (OracleCallableStatement)((OracleConnection)cx).prepareCall(variables);
			ps.clearParameters();
			ps.setString(1, hostName);
			ps.setString(2, hostTargetType);
			ps.registerOutParameter(3, java.sql.Types.VARCHAR);
			ps.registerOutParameter(4, oracle.jdbc.OracleTypes.CURSOR);
			// execute reports whether the first result is a result set. The value is only logged,
			// and the cursor is taken from out parameter 4 either way.
			boolean ignore = ps.execute();
			if (m_logger.isDebugEnabled())
			{
				m_logger.debug("DBCloneObject.getMonitoredDefaultListenerLocation(): ignore: " + ignore);  
			}
			rs = ps.getCursor(4);    
			// Column positions are resolved by name once, before the loop, so the loop reads by
			// index. The first accepted listener returns from inside the loop, and the finally
			// block still closes the cursor and statement.
			targetNameIndex = rs.findColumn("target_name");                                       
			targetTypeIndex = rs.findColumn("target_type");    
			while( (rs != null) && rs.next())
			{
				targetType = rs.getString(targetTypeIndex);
				if (targetType.equals("oracle_listener"))
				{
					targetName = rs.getString(targetNameIndex);
					// find the default listener from all the monitored listeners
					if (isDefaultListener(cx, targetName, targetType, originalDBVersion))
					{
						result = getListenerAdminLocation(cx, targetName, targetType);
						return result;
					}
				}
			}
			return result;
		}
		catch (SQLException e)
		{
			m_logger.error("DBCloneObject.getMonitoredListeners(): SQLException: " + e);  
			throw e;
		}
		finally
		{
			try
			{
				JDBCUtil.close(ps, rs);
			}
			catch (Exception e)
			{
				// do nothing
			}
		}
	}


	/*
	 * Check if the listener is a default listener
	 */
	public static boolean isDefaultListener(Connection cx, String listenerName, String targetType, String originalDBVersion) throws SQLException
	{
		// Returns true only when the listener's reported version string equals originalDBVersion
		// exactly and its tnsAddress contains both PROTOCOL=TCP and PORT=1521. Every other case
		// returns false, including one where the version or address row is absent.
		if (m_logger.isDebugEnabled())
		{
			m_logger.debug("DBCloneObject.isDefaultListener(): targetName: " + listenerName);
			m_logger.debug("DBCloneObject.isDefaultListener(): targetType: " + targetType);
			m_logger.debug("DBCloneObject.isDefaultListener(): DB version: " + originalDBVersion);
		}
		OracleCallableStatement ps = null;
		ResultSet rs = null;
		boolean result = false;
		String variables = null;
		String category;
		String property;
		String value;
		String tnsAddress = null;
		String version = null;
		try
		{
			// construct the query to find the tnsAddress of a listener
			variables = "BEGIN \n  mgmt_dbnet.get_lsnr_homepage_info(?,?,?,?,?,?,?,?,?,?,?,?,?,?); \nEND; \n";
			ps = (OracleCallableStatement)((OracleConnection)cx).prepareCall(variables);
			if (m_logger.isDebugEnabled())
			{
				m_logger.debug("DBCloneObject.isDefaultListener(): sql: \n" + variables);  
			}
			// All fourteen bind positions are set or registered even though only cursor 13 is
			// read, because every out parameter of the call has to be registered before execute.
			ps.clearParameters();
			ps.setString(1, listenerName);   // EM_TARGET_LISTENER_NAME
			ps.setString(2, targetType);
			ps.registerOutParameter(3, java.sql.Types.VARCHAR);
			ps.registerOutParameter(4, java.sql.Types.VARCHAR);
			ps.registerOutParameter(5, java.sql.Types.NUMERIC);
			ps.registerOutParameter(6, java.sql.Types.NUMERIC);
			ps.registerOutParameter(7, java.sql.Types.NUMERIC);
			ps.registerOutParameter(8, java.sql.Types.NUMERIC);
			ps.registerOutParameter(9, java.sql.Types.VARCHAR);
			ps.registerOutParameter(10, java.sql.Types.VARCHAR);
			ps.registerOutParameter(11, java.sql.Types.NUMERIC);
			ps.registerOutParameter(12, java.sql.Types.DATE);
			ps.registerOutParameter(13, oracle.jdbc.OracleTypes.CURSOR);
			ps.registerOutParameter(14, oracle.jdbc.OracleTypes.CURSOR);
			boolean ignore = ps.execute();
			if (m_logger.isDebugEnabled())
			{
				m_logger.debug("DBCloneObject.isDefaultListener(): ignore: " + ignore);  
			}
			// Rows of cursor 13 carry a category in column 1, a property in column 2 and a value
			// in column 4. Only General Status rows are used, and a later row with the same
			// property overwrites an earlier one.
			rs = ps.getCursor(13);
			while( (rs != null) && rs.next())
			{
				category = rs.getString(1);    
				property = rs.getString(2);    
				if (category.equals("General Status"))
				{
					value = rs.getString(4);    
					if (property.equals("tnsAddress"))
					{
						tnsAddress = value;    
						if (m_logger.isDebugEnabled())
						{
							m_logger.debug("DBCloneObject.isDefaultListener(): tnsAddress: " + tnsAddress);  
						}
					}
					else if (property.equals("version"))
					{
						version = value;    
						if (m_logger.isDebugEnabled())
						{
							m_logger.debug("DBCloneObject.isDefaultListener(): version: " + version);
						}
					}
				}
			}
			if (version != null && tnsAddress != null)
			{
				if (version.equals(originalDBVersion))
				{
					// compare with PROTOCOL=TCP, port number=1521
					String patternTcp = "PROTOCOL=TCP";
					int indexTcp = -1;
					String patternPort1521 = "PORT=1521";
					int indexPort1521 = -1;
					// Both substrings are searched case-sensitively anywhere in the address. For
					// example, (ADDRESS=(PROTOCOL=TCP)(HOST=h1)(PORT=1521)) matches both, while
					// the same address written with PROTOCOL=tcp fails the first test.
					if ((indexTcp = tnsAddress.indexOf(patternTcp)) >= 0)
					{
						if ((indexPort1521 = tnsAddress.indexOf(patternPort1521)) >= 0)
						{
							result = true; 
						}
					}
				}
			}
			return result;
		}
		catch (SQLException e)
		{
			m_logger.error("DBCloneObject.isDefaultListener(): SQLException: " + e);  
			throw e;
		}
		finally
		{
			try
			{
				JDBCUtil.close(ps, rs);
			}
			catch (Exception e)
			{
				// do nothing
			}
		}
	}


	/*
	 * Get the location of saved configuration files for a certain listener
	 */
	public static String getListenerAdminLocation(Connection cx, String listenerName, String targetType) throws SQLException
	{
		// Looks up the ListenerOraDir property of one target by joining targets to their
		// properties on target_guid. If several rows come back, the last one read wins; if no rows
		// come back, the result stays null.
		PreparedStatement ps = null;
		ResultSet rs = null;

		// the property ListenerOraDir holds the listener configuration directory
		String sql =
			"SELECT p.property_value \n" +
			"FROM mgmt_target_properties p, mgmt_targets t \n" +
			"WHERE t.target_name=? and t.target_type=? and \n" +
			"t.target_guid = p.target_guid and p.property_name=? \n";
		String listenerSavedConfigLocation = null;
		try
		{
			ps = cx.prepareStatement(sql);
			if (m_logger.isDebugEnabled())
			{
				m_logger.debug("DBCloneObject.getListenerAdminLocation(): sql: \n" + sql);  
			}
			ps.setString(1, listenerName);
			ps.setString(2, targetType);
			ps.setString(3, "ListenerOraDir");
			rs = ps.executeQuery();
			while (rs.next())
			{
				listenerSavedConfigLocation = rs.getString(1);
			}
			if (m_logger.isDebugEnabled())
			{
				m_logger.debug("DBCloneObject.getListenerAdminLocation(): location: \n" + listenerSavedConfigLocation);  
			}
		}
		catch (SQLException e)
		{
			m_logger.error("DBCloneObject.getListenerAdminLocation(): SQLException: " + e);  
			throw e;
		}
		finally
		{
			try
			{
				JDBCUtil.close(ps, rs);
			}
			catch (Exception e)
			{
				// do nothing
			}
		}
		return listenerSavedConfigLocation;
	}


	/*
	 * Update listener.ora and tnsnames.ora on destination host
	 */
	public void updateNetworkConfigFiles() throws Exception
	{
		// Rewrites the destination host's network files in a fixed order. It backs up listener.ora
		// and tnsnames.ora on the host, downloads listener.ora, tnsnames.ora and sqlnet.ora, picks
		// or creates a listener, and registers the SID with it. Only listener.ora and tnsnames.ora
		// are then uploaded. Every remote step uses the destination host target with the
		// destination credential set.
		OracleConnection cx = m_cloneAttributes.getRepConnection();
		String targetName = m_cloneAttributes.getDestHostName();
		String targetType = "host";
		String preferredCredSetName = m_cloneAttributes.getDestUserName();
		String credential = m_cloneAttributes.getDestPassWord();
		String oraHome = m_cloneAttributes.getDestOracleHome();
		String globalDBName = m_cloneAttributes.getDestGlobalName();
		String oraSID = m_cloneAttributes.getDestSid();
		Locale locale = m_cloneAttributes.getLocale();
		// Paths come from getDefaultNetworkFilePath, so they follow either the configured network
		// location or the separator style of the destination Oracle home.
		String listenerFilePath = getDefaultNetworkFilePath(oraHome, "listener.ora");
		String tnsnamesFilePath = getDefaultNetworkFilePath(oraHome, "tnsnames.ora");
		String sqlnetFilePath = getDefaultNetworkFilePath(oraHome, "sqlnet.ora");

		long time = System.currentTimeMillis();
		// The backup suffix is a dot plus the current time in milliseconds, shared by both files.
		// For example, a time of 123456 backs up listener.ora as listener.ora.123456 and
		// tnsnames.ora as tnsnames.ora.123456.
		String backupSuffix = new StringBuffer().append(".").append(String.valueOf(time)).toString();
		String listenerBackupPath = new StringBuffer().append(listenerFilePath).append(backupSuffix).toString();
		String tnsnamesBackupPath = new StringBuffer().append(tnsnamesFilePath).append(backupSuffix).toString();

		ArrayList backupResult = null;
		// backup listener.ora and tnsnames.ora files
		if (m_logger.isDebugEnabled())
		{
			m_logger.debug("DBCloneObject.updateNetworkConfigFiles(): Start backupNetworkConfigFiles.");  
		}
		backupResult = DBCloneVerify.backupNetworkConfigFiles(cx, targetName, targetType, preferredCredSetName, credential,
			listenerFilePath, listenerBackupPath, tnsnamesFilePath, tnsnamesBackupPath, sqlnetFilePath, locale);
		// The backup result list carries a numeric error code at index 0 and a message at index 2.
		// Any code other than 0 aborts before anything is downloaded, so the destination path
		// fields are only set after a successful backup.
		String backupErrCode = (String)backupResult.get(0);    
		String backupErrMsg = (String)backupResult.get(2);
		if (Integer.parseInt(backupErrCode) == 0)
		{
			// the files have been backed up successfully
			if (m_logger.isDebugEnabled())
			{
				m_logger.debug("DBCloneObject.updateNetworkConfigFiles(): listener.ora and tnsnames.ora files have been backed up.");
			}
			m_destListenerFilePath = listenerFilePath;
			m_destTnsnamesFilePath = tnsnamesFilePath;
		}
		else
		{
			m_logger.error("DBCloneObject.updateNetworkConfigFiles(): backupNetworkConfigFiles: " + backupErrMsg);
			throw new Exception(backupErrMsg);
		}

		// local copy of sqlnet.ora
		String tempSqlnetFilePath = null;
		try
		{
			// get listener.ora and tnsnames.ora file from the destination host 
			m_tempListenerFilePath = DBCloneVerify.getFileFromEMD(cx, targetName, targetType, preferredCredSetName, credential,
				listenerFilePath, "listener", ".ora", locale);
			m_tempTnsnamesFilePath = DBCloneVerify.getFileFromEMD(cx, targetName, targetType, preferredCredSetName, credential,
				tnsnamesFilePath, "tnsnames", ".ora", locale);
			// sqlnet.ora is fetched only so NetworkConfig can read it. It is deleted afterwards on
			// both the success and failure paths and is never uploaded.
			tempSqlnetFilePath = DBCloneVerify.getFileFromEMD(cx, targetName, targetType, preferredCredSetName, credential,
				sqlnetFilePath, "sqlnet", ".ora", locale);
			if (m_logger.isDebugEnabled())
			{
				m_logger.debug("DBCloneObject.updateNetworkConfigFiles(): Get file from EMD to EM: " + m_tempListenerFilePath);
				m_logger.debug("DBCloneObject.updateNetworkConfigFiles(): Get file from EMD to EM: " + m_tempTnsnamesFilePath);
				m_logger.debug("DBCloneObject.updateNetworkConfigFiles(): Get file from EMD to EM: " + tempSqlnetFilePath);
				m_logger.debug("DBCloneObject.updateNetworkConfigFiles(): classpath: " + System.getProperty("java.class.path"));
			}

			// update the listener.ora and tnsnames.ora files
			NetworkConfig networkConfig = new NetworkConfig("");
			// add local listener entry in tnsnames.ora
			boolean addLocalListener = false;
			// The destination host name given here is the same name later passed to
			// findLocalListener, isTCPProtocol and addTCPAddress.
			networkConfig.setBestAddrHost(targetName);
			// file kinds: 3 = listener.ora, 0 = tnsnames.ora, 2 = sqlnet.ora
			networkConfig.setFilename(3, m_tempListenerFilePath);
			networkConfig.setFilename(0, m_tempTnsnamesFilePath);
			networkConfig.setFilename(2, tempSqlnetFilePath);
			// select a listener from listener.ora file
			// each SID is associated with a listener on the destination host
			String[] listenerNameArray = networkConfig.getListeners();
			// Listener choice has four outcomes. If NetworkConfig finds a listener local to the
			// host, it is reused and no tnsnames entry is added. Otherwise the first listener with
			// a TCP address for the host is used and a local listener entry is added. Failing
			// that, a free port is added to the first listener. When listener.ora defines no
			// listener at all, a new LISTENER_<SID> listener is created on a free port.
			String[] selectedListeners = null;

			// get the local listener name from listener.ora
			if (listenerNameArray != null && listenerNameArray.length >= 1)
			{
				if (m_logger.isDebugEnabled())
				{
					for (int i = 0; i < listenerNameArray.length; i++)
					{
						m_logger.debug("DBCloneObject.updateNetworkConfigFiles(): Listener[" + i + "] = " + listenerNameArray[i]);
					}
				}

				// select the listener which is running on the local host
				String localListenerName = networkConfig.findLocalListener(listenerNameArray, targetName);
				if (localListenerName == null)
				{
					if (m_logger.isDebugEnabled())
					{
						m_logger.debug("DBCloneObject.updateNetworkConfigFiles(): No local listener is found.");
					}
					// no local listener is found
					// first find a TCP address from listener.ora
					int index = 0;
					// The loop leaves index equal to the array length when no listener has a TCP
					// address for the host, which is what the branch below tests.
					for (index = 0; index < listenerNameArray.length; index++)
					{
						if (networkConfig.isTCPProtocol(listenerNameArray[index], targetName))
						{
							break;
						}
					}
					if (index < listenerNameArray.length)  // TCP address is found in listener.ora
					{
						selectedListeners = new String[1];
						selectedListeners[0] = listenerNameArray[index];
						addLocalListener = true;
					}
					else
					{
						// no proper network configuration is found for a local listener
						// need to add a new TCP address in listener.ora file

						// get a free port on the destination host
						String freePort = getFreePort(cx, targetName, targetType, preferredCredSetName, credential, locale);
						// A local listener entry is requested only when the free port is not 1521.
						// For example, a free port of 1522 sets addLocalListener, while 1521
						// leaves it false and only the TCP address is added.
						if(!freePort.equals("1521")) {
							addLocalListener = true;
						} 

						// add the free port to listener.ora
						networkConfig.addTCPAddress(listenerNameArray[0], targetName, freePort);
						selectedListeners = new String[1];
						selectedListeners[0] = listenerNameArray[0];
					}
				}
				else
				{
					if (m_logger.isDebugEnabled())
					{
						m_logger.debug("DBCloneObject.updateNetworkConfigFiles(): No local listener needs to be added.");
					}
					// the local listener already exists
					selectedListeners = new String[1];
					selectedListeners[0] = localListenerName;
				}
			}
			else
			{
				// no valid listener is found
				// need to add one listener and one TCP address in listener.ora
				// get a free port on the destination host
				String freePort = getFreePort(cx, targetName, targetType, preferredCredSetName, credential, locale);
				if(!freePort.equals("1521")) {
					addLocalListener = true;
				} 
				// add the free port into listener.ora
				// set the default local listener name
				String defaultLocalListenerName = new StringBuffer().append("LISTENER_").append(oraSID).toString();
				networkConfig.addTCPAddress(defaultLocalListenerName, targetName, freePort);
				selectedListeners = new String[1];
				selectedListeners[0] = defaultLocalListenerName;
			}

			// Every path above fills exactly one entry, so selectedListeners[0] is set here. The
			// SID is registered under that listener with the destination global name and Oracle
			// home.
			networkConfig.addSidToListener(selectedListeners[0], globalDBName, oraHome, oraSID);

			if (addLocalListener)
			{
				// The entry name is derived from the SID and completed with the default domain.
				// Storing it in m_localListenerName is what later makes getParameters set
				// local_listener to this name.
				this.m_localListenerName = networkConfig.appendDefaultDomain(NetworkConfig.getLocalListenerEntryName(oraSID));
				if (m_logger.isDebugEnabled())
				{
					m_logger.debug("DBCloneObject.updateNetworkConfigFiles(): Local listener name in tnsnames.ora: " + m_localListenerName);
				}
				networkConfig.addLocalListenerEntry(selectedListeners[0], m_localListenerName);
				networkConfig.addTNSEntry(selectedListeners[0], globalDBName, false);
			}

			// set the destination port
			m_destPort = networkConfig.getPort(selectedListeners[0]);

			// set the listener name and listener file

			m_cloneAttributes.setListenerName(selectedListeners[0]);
			// The chosen listener name and the destination listener.ora path go back into the
			// attributes, because getParameters reads them as destListenerName and
			// destListenerFile, and the scripts use the listener file.
			m_cloneAttributes.setListenerFile(m_destListenerFilePath);

			// put the updated files from EM to EMD
			DBCloneVerify.putFileToEMD(cx, targetName, targetType, preferredCredSetName, credential,
				m_tempListenerFilePath, m_destListenerFilePath, locale);
			// The upload writes the edited local copies over the original paths that were recorded
			// after the backup step.
			DBCloneVerify.putFileToEMD(cx, targetName, targetType, preferredCredSetName, credential,
				m_tempTnsnamesFilePath, m_destTnsnamesFilePath, locale);

			// delete the temporary files
			boolean listenerFileDeleted = deleteFile(m_tempListenerFilePath);
			// Deletion results only feed debug logging; a failed delete does not fail the update.
			boolean tnsnamesFileDeleted = deleteFile(m_tempTnsnamesFilePath);
			boolean sqlnetFileDeleted = deleteFile(tempSqlnetFilePath);
			if (m_logger.isDebugEnabled())
			{
				if (listenerFileDeleted)
				{
					m_logger.debug("DBCloneObject.updateNetworkConfigFiles(): Temp listener.ora has been deleted.");
				}
				if (tnsnamesFileDeleted)
				{
					m_logger.debug("DBCloneObject.updateNetworkConfigFiles(): Temp tnsnames.ora has been deleted.");
				}
				if (sqlnetFileDeleted)
				{
					m_logger.debug("DBCloneObject.updateNetworkConfigFiles(): Temp sqlnet.ora has been deleted.");
				}
				m_logger.debug("DBCloneObject.updateNetworkConfigFiles(): Network files have been updated.");
			}
		}
		catch (Exception e)
		{
			// delete the downloaded files
			if (m_tempListenerFilePath != null)
			{
				// Paths that are still null are skipped. After cleanup the original exception is
				// logged and rethrown unchanged.
				deleteFile(m_tempListenerFilePath);
			}
			if (m_tempTnsnamesFilePath != null)
			{
				deleteFile(m_tempTnsnamesFilePath);
			}
			if (tempSqlnetFilePath != null)
			{
				deleteFile(tempSqlnetFilePath);
			}
			m_logger.error("DBCloneObject.updateNetworkConfigFiles(): Exception: " + e.toString());
			throw e;
		}
	}


	//====================================================//
	//             Private Methods                        //
	//====================================================//
	/*
	 * Get a free port from destination host
	 */
	private static String getFreePort(Connection connection, String targetName, String targetType, String preferredCredSetName, String credential, Locale locale) throws Exception
	{
		// Asks the destination host for an unused port. A non-empty message at index 2 of the
		// result means failure; otherwise index 3 holds the port text. An empty port is turned
		// into the localized CANNOT_FIND_FREE_PORT message and thrown.
		String errorMsg = "";
		String freePortOutput = "";

		// get a free port
		if (m_logger.isDebugEnabled())
		{
			m_logger.debug("DBCloneObject.getFreePort(): Start getFreePort.");
		}
		ArrayList result = null;
		result = DBCloneVerify.getFreePort(connection, targetName, targetType, preferredCredSetName, credential, locale);
		errorMsg = (String)result.get(2);    
		if (!errorMsg.equals(""))
		{
			m_logger.error("DBCloneObject.getFreePort(): getFreePort: " + errorMsg);
			throw new Exception(errorMsg);
		}
		else
		{
			freePortOutput = (String)result.get(3);
			if (m_logger.isDebugEnabled())
			{
				m_logger.debug("DBCloneObject.getFreePort(): free port: " + freePortOutput);
			}
			if (freePortOutput == null || freePortOutput.equals(""))
			{
				errorMsg = getMessage(locale, "CANNOT_FIND_FREE_PORT");
				m_logger.error("DBCloneObject.getFreePort(): " + errorMsg);
				throw new Exception(errorMsg);
			}
		}

		return freePortOutput;
	}


	private static String getMessage (Locale locale, String key) {
		// Messages come from the DBCloneCommonMsg bundle for the caller's locale.
		// ResourceBundle.getString throws MissingResourceException when the key is absent.
		ResourceBundle sr = ResourceBundle.getBundle(DBCloneCommonMsg.class.getName(), locale);
		return sr.getString(key);
	}


	/*
	 * Get control file max info values and the character set
	 */
	private static String[] getMaxInfo(Connection cx) throws Exception
	{
		OracleCallableStatement ps = null;
		String variables = null;
		String[] result = null;
		String maxLogfiles = null;
		String maxLogmembers = null;
		String maxDatafiles = null;
		String maxInstances = null;
		String maxArchlogs = null;
		String charSet = null;

		try
		{
			// The procedure fills five integer limits and a character set. The result array keeps
			// that order: log files, log members, datafiles, instances, archived logs, then
			// character set.
			variables = "BEGIN \n" +    
				"  dbms_backup_restore.getMaxInfo(?,?,?,?,?,?); \n" +
				"END; \n";
			ps = (OracleCallableStatement)((OracleConnection)cx).prepareCall(variables);
			if (m_logger.isDebugEnabled())
			{
				m_logger.debug("DBCloneObject.getMaxInfo(): sql: \n" + variables);  
			}
			ps.clearParameters();
			ps.registerOutParameter(1, java.sql.Types.INTEGER);
			ps.registerOutParameter(2, java.sql.Types.INTEGER);
			ps.registerOutParameter(3, java.sql.Types.INTEGER);
			ps.registerOutParameter(4, java.sql.Types.INTEGER);
			ps.registerOutParameter(5, java.sql.Types.INTEGER);
			ps.registerOutParameter(6, java.sql.Types.VARCHAR);
			boolean ignore = ps.execute();
			if (m_logger.isDebugEnabled())
			{
				m_logger.debug("DBCloneObject.getMaxInfo(): ignore: " + ignore);  
			}
			// Integer outs become decimal strings through String.valueOf. A SQL NULL read by
			// getInt arrives as 0, so it becomes "0".
			maxLogfiles = String.valueOf(ps.getInt(1));
			maxLogmembers = String.valueOf(ps.getInt(2));
			maxDatafiles = String.valueOf(ps.getInt(3));
			maxInstances = String.valueOf(ps.getInt(4));
			maxArchlogs = String.valueOf(ps.getInt(5));
			charSet = ps.getString(6);

			result = new String[6];
			result[0] = maxLogfiles;
			result[1] = maxLogmembers;
			result[2] = maxDatafiles;
			result[3] = maxInstances;
			result[4] = maxArchlogs;
			result[5] = charSet;
			if (m_logger.isDebugEnabled())
			{
				for (int i = 0; i < result.length; i++)
				{
					m_logger.debug("DBCloneObject.getMaxInfo(): max info " + (i+1) + ": " + result[i]);
				}
			}
		}
		catch (Exception e)
		{
			m_logger.error("DBCloneObject.getMaxInfo(): Exception: " + e);  
			throw e;
		}
		finally
		{
			try
			{
				// Only the statement needs closing here. A close failure is logged and rethrown,
				// and in Java an exception thrown from finally replaces any exception already
				// leaving the try block.
				if (ps != null) ps.close();
			}
			catch (SQLException sql_err)
			{
				m_logger.error("DBCloneObject.getMaxInfo(): SQLException: " + sql_err);  
				throw sql_err;
			}
		}
		return result;
	}


	/*
	 * Get tempfile attributes array of source database
	 */
	private void getTempfileAttributes(Connection cx) throws Exception
	{
		PreparedStatement ps = null;
		ResultSet rs = null;
		Vector tmpTempfileAttr = new Vector();
		// Sizes are converted to kilobytes in SQL: bytes/1024 for the current size, and
		// increment_by or maxblocks times block_size/1024 for growth and limit. For example,
		// increment_by 1280 with 8192-byte blocks gives 10240. Columns are read by position, so
		// the aliases, including next_szie, are never used.
		String sql =
			"SELECT v.file#, d.tablespace_name, (d.bytes/1024) file_size, d.autoextensible, (d.increment_by * v.block_size/1024 ) next_szie, (d.maxblocks * v.block_size/1024) max_size \n" +
			"FROM v$tempfile v, sys.dba_temp_files d \n" +
			"WHERE v.file# = d.file_id \n" +
			"ORDER BY v.file# \n";
		try
		{
			ps = cx.prepareStatement(sql);
			if (m_logger.isDebugEnabled())
			{
				m_logger.debug("DBCloneObject.getTempfileAttributes(): sql: \n" + sql);  
			}
			rs = ps.executeQuery();
			while (rs.next())
			{
				TempFileAttributes tf = new TempFileAttributes();
				tf.fileID = rs.getString(1);
				tf.tableSpace = rs.getString(2);
				tf.size = rs.getString(3);
				tf.autoExtend = rs.getString(4);
				tf.nextSize = rs.getString(5);
				tf.maxSize = rs.getString(6);
				tmpTempfileAttr.add(tf);
			}

			// An empty result sets m_tempfiles to null rather than to an empty array, so readers
			// of the field must check for null.
			if (tmpTempfileAttr.size() < 1)
			{
				// no tempfile in the database
				m_tempfiles = null;
			}
			else
			{
				// get the result
				m_tempfiles = new TempFileAttributes[tmpTempfileAttr.size()];
				tmpTempfileAttr.copyInto(m_tempfiles);
				tmpTempfileAttr.removeAllElements();
				if (m_logger.isDebugEnabled())
				{
					m_logger.debug("DBCloneObject.getTempfileAttributes(): Done.");
				}
			}
		}
		catch (SQLException e)
		{
			m_logger.error("DBCloneObject.getTempfileAttributes(): SQLException: " + e);  
			throw e;
		}
		finally
		{
			try
			{
				JDBCUtil.close(ps, rs);
			}
			catch (Exception e)
			{
				// do nothing
			}
		}
	}


	/*
	 * Get the source DB credential line of DBClone Perl scripts 
	 * @return the perl script line to construct source DB credential
	 */
	protected String getSrcDBCredentialLine()
	{
		// Returns a Perl call that passes $sourceDBUserName and $sourceDBPassword.
		// submitJobPreparation hands this line to each remote source operation, and the method is
		// protected so a subclass can supply a different line.
		return "setSrcDBCredential($sourceDBUserName, $sourceDBPassword); \n";
	}


	/*
	 * get file name from a full path name for Unix file or Windows file
	 */
	private String getFileNameFromPath(String fullPathFileName)
	{
		String fileName;
		// The last of '/', '\\' and ']' marks where the file name starts. For example,
		// /u01/oradata/system01.dbf yields system01.dbf. A name containing none of the three gives
		// index -1, so the whole string is returned.
		int lastSlashIndex = fullPathFileName.lastIndexOf('/');
		int lastBackSlashIndex = fullPathFileName.lastIndexOf('\\');
		int lastBackIndex = fullPathFileName.lastIndexOf(']');
		int maxIndex = Math.max(Math.max(lastSlashIndex, lastBackSlashIndex), lastBackIndex);
		fileName = fullPathFileName.substring(maxIndex + 1);
		return fileName;
	}


	/************************************************************
	 *                   getTargets
	 *
	 * Returns the list of all targets that are to be used for this job
	 ************************************************************/
	public Target[] getTargets()
	{
		// The destination host comes first and the source host second. For same-host cloning, both
		// entries name the same host.
		Target targets[] = new Target[2];

		// Set the target type as host for the target and push it on the array
		targets[0] = new Target(m_cloneAttributes.getDestHostName(), "host");
		targets[1] = new Target(m_cloneAttributes.getSrcHostName(), "host");
		return targets;
	}


	/************************************************************
	 *                   getParameters
	 *
	 * Returns the list of all parameters that are to be used for this job
	 ************************************************************/
	public Parameter[] getParameters() throws IOException, Exception
	{
		// get the InitParamAttributes object
		InitParamAttributes initParamAttr = m_cloneAttributes.getInitParametersAttr();

		// update init parameters in InitParamAttributes
		// if a local listener entry was added to tnsnames.ora, need to modify local_listener in init parameters
		if (m_localListenerName != null)
		{
			// Only one init parameter is overridden here, and only when updateNetworkConfigFiles
			// added a local listener entry.
			String[] modifiedInitParamNames = new String[1];
			modifiedInitParamNames[0] = "local_listener";
			String[] modifiedInitParamValues = new String[1];
			modifiedInitParamValues[0] = m_localListenerName;

			m_cloneAttributes.modifyMoreInitParameters(modifiedInitParamNames, modifiedInitParamValues);
		}

		// get the DatabaseFileAttributes object
		DatabaseFileAttributes dbFileAttr = m_cloneAttributes.getDatabaseFileAttr();

		String srcBackupCtlFileName = m_cloneAttributes.getStandbyCtlFileName();
		// An empty standby control file name falls back to CONTROL_FILE_BACKUP. An empty
		// destination name is derived from that source name by getDestinationBackupControlName.
		if (srcBackupCtlFileName.equals(""))
		{
			srcBackupCtlFileName = "CONTROL_FILE_BACKUP";
		}
		String destBackupCtlFileName = m_cloneAttributes.getDestStandbyCtlFileName();
		if (destBackupCtlFileName.equals(""))
		{
			destBackupCtlFileName = m_cloneAttributes.getDestinationBackupControlName(srcBackupCtlFileName);    
		}
		// Every branch below adds the same number of entries; for example, both is_standby
		// branches add two and both isAddTarget branches add five. As a result exactly 72
		// parameters are written and the array is full on return.
		int numOfParams = 72;    
		int i = 0;    
		// m_spfileValue is overwritten with its flag form here, and any non-empty value becomes Y
		// whatever its text.
		if (m_spfileValue == null || m_spfileValue.equals(""))
		{
			m_spfileValue = "N";    
		}
		else
		{
			m_spfileValue = "Y";    
		}

		String srcTempDir = m_cloneAttributes.getSrcBsLocation();
		String destTempDir = m_cloneAttributes.getDestBsLocation();

		Parameter[] Params = new Parameter[numOfParams]; 	

		Params[i++] = new Parameter("clonePurpose", m_cloneAttributes.getClonePurpose());

		Params[i++] = new Parameter("coldCloneFlag", m_cloneAttributes.getColdCloneFlag());

		Params[i++] = new Parameter("stepType", this.getStepType()); 	

		Params[i++] = new Parameter("ftpHttp", this.getFileTransferType());

		Params[i++] = new Parameter("sourceOracleHome", m_cloneAttributes.getSrcOracleHome());

		Params[i++] = new Parameter("sourceOracleSide", m_cloneAttributes.getSrcDbName());

		Params[i++]= new Parameter("sourceDBUsername", this.getSourceDBUsername());

		Params[i++] = new Parameter("sourceDBPassword", this.getSourceDBPassword());

		Params[i++] = new Parameter("sourceUsername", m_cloneAttributes.getSrcUserName());

		Params[i++] = new Parameter("sourcePassword", m_cloneAttributes.getSrcPassWord());

		Params[i++] = new Parameter("spfileUsed", m_spfileValue);

		Params[i++] = new Parameter("initMaxLogSeqNum", m_maxLogSequenceNum);

		Params[i++] = new Parameter("sourceTempDir", m_cloneAttributes.getSrcBsLocation());

		// Password file paths follow the Oracle home's separator style. For example, a Unix home
		// /u01/db with database orcl gives /u01/db/dbs/orapworcl, while a Windows-style home gives
		// database\pwdorcl.ora under the home.
		Params[i++] = new Parameter("sourcePasswdFile", getPasswdFilePath(m_cloneAttributes.getSrcOracleHome(), m_cloneAttributes.getSrcDbName()));

		Params[i++] = new Parameter("sourcePasswdFileUsage", m_cloneAttributes.getPasswordFileUsage());

		// Both temporary password file names are built from the source home and source database
		// name, so the same file name appears in the source and destination staging directories.
		Params[i++] = new Parameter("srcTempPasswdFile", getFullFileName(srcTempDir, getPasswdFileName(m_cloneAttributes.getSrcOracleHome(), m_cloneAttributes.getSrcDbName())));

		Params[i++] = new Parameter("destTempPasswdFile", getFullFileName(destTempDir, getPasswdFileName(m_cloneAttributes.getSrcOracleHome(), m_cloneAttributes.getSrcDbName())));

		Params[i++] = new Parameter("sourceInitFile", getFullFileName(srcTempDir, m_cloneAttributes.getSrcPfileName()));

		Params[i++] = new Parameter("destTempInitFile", getFullFileName(destTempDir, m_cloneAttributes.getSrcPfileName()));

		Params[i++] = new Parameter("sourceCtlFile", getFullFileName(srcTempDir, srcBackupCtlFileName));

		Params[i++] = new Parameter("destTempCtlFile", getFullFileName(destTempDir, srcBackupCtlFileName));

		// Piece names are built from the same shipped datafile ID array as datafile_num_array, so
		// their count and order match it. With retainBackupSet Y, each name also carries its
		// datafile ID.
		Params[i++] = new Parameter("srcBackupPieceNames", getBackupPieceNameArray(m_cloneAttributes.getSrcBsLocation(), getShippedDatafileIDsArray(dbFileAttr), this.getRetainBackupSetFlag()));

		// backup piece name for archived logs
		Params[i++] = new Parameter("srcBackupArchName", getFullFileName(m_cloneAttributes.getSrcBsLocation(), "LOG_BACKUP"));

		// set srcArchNamePrefix
		Params[i++] = new Parameter("srcArchNamePrefix", this.getSrcArchNamePrefix());

		// TNS addresses of the source and destination
		Params[i++] = new Parameter("srcTNSAddr", m_cloneAttributes.getSrcTNSAddr());

		Params[i++] = new Parameter("destTNSAddr", m_cloneAttributes.getDestTNSAddr());

		// whether to retain backup set or not
		Params[i++] = new Parameter("retainBackupSet", this.getRetainBackupSetFlag());

		// whether to use existing backup set or not
		Params[i++] = new Parameter("useExistingBackupSet", this.getUseExistingBackupSetFlag());

		Params[i++] = new Parameter("destOracleHome", m_cloneAttributes.getDestOracleHome());

		Params[i++] = new Parameter("destDbName", m_cloneAttributes.getDestDbName());

		Params[i++] = new Parameter("destOracleSid", m_cloneAttributes.getDestSid());

		Params[i++] = new Parameter("destUsername", m_cloneAttributes.getDestUserName());

		Params[i++] = new Parameter("destPassword", m_cloneAttributes.getDestPassWord());

		Params[i++] = new Parameter("destPasswdFile", getPasswdFilePath(m_cloneAttributes.getDestOracleHome(), m_cloneAttributes.getDestSid()));

		// The destination init file is the destination home's dbs or database directory plus the
		// pfile name. setDestCloningPreparationInput and setCreateStandbyInput write this same
		// path into their scripts.
		Params[i++] = new Parameter("destInitFile", getDBPath(m_cloneAttributes.getDestOracleHome()) + m_cloneAttributes.getPfileName());

		// adminInitFile
		Params[i++] = new Parameter("adminInitFile", m_cloneAttributes.getAdminPfileLocation() + m_cloneAttributes.getDirToken() + m_cloneAttributes.getPfileName());

		Params[i++] = new Parameter("destCtlFile", destBackupCtlFileName);

		Params[i++] = new Parameter("destListenerName", m_cloneAttributes.getListenerName());

		Params[i++] = new Parameter("destListenerFile", m_cloneAttributes.getListenerFile());

		// m_ctlInfo must already be set by submitJobPreparation; otherwise this call throws a
		// NullPointerException.
		Params[i++] = new Parameter("controlfile_max_info", m_ctlInfo.getControlFileInfo());

		Params[i++] = new Parameter("datafile_num_array", this.getShippedDatafileIDsArray(dbFileAttr));

		Params[i++] = new Parameter("datafile_name_array", this.getShippedDatafileNamesArray(dbFileAttr));

		Params[i++] = new Parameter("logfile_group_string", dbFileAttr.getLogGroupNums());

		Params[i++] = new Parameter("destTempDir", m_cloneAttributes.getDestBsLocation());

		Params[i++] = new Parameter("destBackupPieceNames", getBackupPieceNameArray(m_cloneAttributes.getDestBsLocation(), getShippedDatafileIDsArray(dbFileAttr), this.getRetainBackupSetFlag()));

		Params[i++] = new Parameter("destBackupArchName", getFullFileName(m_cloneAttributes.getDestBsLocation(), "LOG_BACKUP"));

		Params[i++] = new Parameter("destArchNamePrefix", this.getDestArchNamePrefix());

		Params[i++] = new Parameter("existingArchNamePrefix", this.getExistingArchNamePrefix());

		// Clone purpose NORMAL gets is_standby N and a ::: filler for sourceDBPasswordOb. Any
		// other purpose gets is_standby Y and a digest of the source DB password.
		if (m_cloneAttributes.getClonePurpose().equals("NORMAL"))
		{
			// Set is_standby to "N"
			Params[i++] = new Parameter("is_standby", "N");
			Params[i++] = new Parameter("sourceDBPasswordOb", ":::");  
		}
		else
		{
			// Set is_standby to "Y"
			Params[i++] = new Parameter("is_standby", "Y");

			// MD5 digest of the source DB password as hex, prefixed with 0
			byte[] md5 = Checksum.MD5(this.getSourceDBPassword().getBytes(), null);         
			// new BigInteger reads the digest bytes as a signed two's-complement number, and
			// toString(16) drops leading zero digits before the 0 is prepended.
			String obStr = new BigInteger(md5).toString(16);                            
			obStr = "0"+obStr;                                                              
			Params[i++] = new Parameter("sourceDBPasswordOb", obStr);  
		}
		Params[i++] = new Parameter("source_target_name", m_cloneAttributes.getSourceTargetName());

		Params[i++] = new Parameter("source_target_type", m_cloneAttributes.getSourceTargetType());

		// A registered database name turns on target registration (isAddTarget Y) only for NORMAL
		// clones. Without a name, every target field gets a filler value (N/A or :::), so the
		// parameter count stays the same.
		if (m_cloneAttributes.getRegisterDBName() != null)
		{
			if (m_cloneAttributes.getClonePurpose().equals("NORMAL"))
			{
				Params[i++] = new Parameter("isAddTarget", "Y");
			}
			else
			{
				Params[i++] = new Parameter("isAddTarget", "N");
			}
			Params[i++] = new Parameter("em_target_name", m_cloneAttributes.getRegisterDBName());

			Params[i++] = new Parameter("em_target_type", "oracle_database");

			Params[i++] = new Parameter("destDBUsername", m_cloneAttributes.getDestDBUsername());

			Params[i++] = new Parameter("destDBPassword", m_cloneAttributes.getDestDBPassword());
		}
		else
		{
			Params[i++] = new Parameter("isAddTarget", "N");

			Params[i++] = new Parameter("em_target_name", "N/A");

			Params[i++] = new Parameter("em_target_type", ":::");

			Params[i++] = new Parameter("destDBUsername", ":::");
			Params[i++] = new Parameter("destDBPassword", ":::");
		}

		// destPort from the selected listener, 1521 otherwise
		if (m_destPort != null)
		{
			Params[i++] = new Parameter("destPort", m_destPort);
		}
		else
		{
			Params[i++] = new Parameter("destPort", "1521");
		}

		// set large params
		// get online datafile names
		String v_online_datafile_name_string = dbFileAttr.getOnlineDatafileNames();
		// get offline datafile names
		String v_offline_datafile_name_string = dbFileAttr.getOfflineDatafileNames();
		String v_offline_datafile_id_string = dbFileAttr.getOfflineDatafileIDs();

		String v_controlfile_name_string = dbFileAttr.getControlFileNames();
		String v_logfile_name_string = dbFileAttr.getLogFileNames();
		String v_logfile_size_string = m_cloneAttributes.getLogfileSizes();
		String v_tempfile_name_string = dbFileAttr.getTempFileNames();
		String v_admin_dump_dir_string = DBCloneUtil.convertStringArrayToString(m_cloneAttributes.getAdminDumpDirs());
		String v_externalfile_name_string = dbFileAttr.getNewExternalFileNames();
		// Each Perl library file is read once from the management server, and its full text is
		// copied into the scripts built below. The clone library goes into most of them.
		String v_clonePerlContent = DBVerify.getFileContent(m_cloneAttributes.getOmsPerlClonePath());
		String v_dgPerlContent = DBVerify.getFileContent(m_cloneAttributes.getOmsPerlDGPath());
		String v_rmanPerlContent = DBVerify.getFileContent(RmanObject.getOMSRMANPerlPath(m_cloneAttributes.getOmsPerlPath()));
		String v_dbStatePerlContent = DBVerify.getFileContent(DBStateUtil.getOMSDBStatePerlPath(m_cloneAttributes.getOmsPerlPath()));   

		// The ::: delimiter declared here is the same filler used above for empty credentials and
		// target fields.
		Params[i++] = new Parameter("paramDelimiter", ":::");

		// set clone Perl utilities on sourcePrepareInput
		Params[i++] = new Parameter("sourcePrepareInput");    
		// This parameter carries only a name. The script text is built into m_sourcePrepareInput
		// by the call below and written later by prepareLargeParams, once the job and execution
		// IDs exist. The seven large parameters that follow use the same pattern.
		this.setSourcePrepareInput(initParamAttr, m_cloneAttributes.getSourceDBPfile(), this.getRetainBackupSetFlag(), m_cloneAttributes.getSrcBsLocation(), dbFileAttr.getOldExternalFileNames(), dbFileAttr.getExternalFileIDs(), v_clonePerlContent);

		// set clone Perl utilities on destDirCreationInput
		Params[i++] = new Parameter("destDirCreationInput");    
		this.setDestDirCreationInput(v_online_datafile_name_string, v_offline_datafile_name_string, v_controlfile_name_string, v_logfile_name_string, v_tempfile_name_string, v_admin_dump_dir_string, v_externalfile_name_string, v_clonePerlContent);

		// set clone Perl utilities on recoverDatabaseInput    
		Params[i++] = new Parameter("recoverDatabaseInput");
		this.setRecoverDatabaseInput(v_online_datafile_name_string, v_offline_datafile_name_string, v_offline_datafile_id_string, v_logfile_name_string, v_logfile_size_string, initParamAttr.getControlFileStringForNonOMFCase(), m_cloneAttributes.getAdminPfileLocation() + m_cloneAttributes.getDirToken() + m_cloneAttributes.getPfileName(), v_clonePerlContent);

		// set DG, clone, RMAN and DB state Perl utilities on createStandbyInput
		Params[i++] = new Parameter("createStandbyInput");    
		this.setCreateStandbyInput(dbFileAttr.getDataOrigFileNames(), dbFileAttr.getDataFileNames(), dbFileAttr.getLogOrigFileNames(), dbFileAttr.getLogFileNames(), dbFileAttr.getLogGroupNums(), dbFileAttr.getTempFileNames(), dbFileAttr.getTempFileTablespaces(), dbFileAttr.getTempFileSizes(), dbFileAttr.getTempFileAutoExendClauses(), v_dgPerlContent, v_clonePerlContent, v_rmanPerlContent, v_dbStatePerlContent);

		// set clone Perl utilities on destCloningPreparationInput
		Params[i++] = new Parameter("destCloningPreparationInput");    
		this.setDestCloningPreparationInput(initParamAttr.getModifiedInitParametersNames(), initParamAttr.getModifiedInitParametersValues(), getDBPath(m_cloneAttributes.getDestOracleHome()) + m_cloneAttributes.getPfileName(), v_clonePerlContent);

		// set clone Perl utilities on addTempFilesInput
		Params[i++] = new Parameter("addTempFilesInput");    
		this.setAddTempFilesInput(dbFileAttr.getTempFileNames(), dbFileAttr.getTempFileTablespaces(), dbFileAttr.getTempFileSizes(), dbFileAttr.getTempFileAutoExendClauses(), dbFileAttr, m_cloneAttributes.getSameHostCloning(), m_cloneAttributes.getNFSMount(), m_cloneAttributes.getSrcBsLocation(), m_cloneAttributes.getUseExistingBackupSet(), dbFileAttr.getNewExternalFileNames(), dbFileAttr.getExternalFileIDs(), v_clonePerlContent);

		// set utilities on restoreOneDatafileInput
		Params[i++] = new Parameter("restoreOneDatafileInput");    
		this.setRestoreOneDatafileInput(v_clonePerlContent);

		// set utilities on backupOneDatafileInput
		Params[i++] = new Parameter("backupOneDatafileInput");    
		this.setBackupOneDatafileInput(v_clonePerlContent);

		// set external file arrays
		if(dbFileAttr.getOldExternalFileNamesArray() != null &&
		(!m_cloneAttributes.getSameHostCloning() || m_cloneAttributes.getNFSMount()))
		{
				// Real external file arrays are sent only when old names exist and the clone is
				// either cross-host or on an NFS mount. Same-host cloning without NFS sends two
				// empty arrays.
				Params[i++] = new Parameter("oldExternalFileArray", dbFileAttr.getOldExternalFileNamesArray());
				Params[i++] = new Parameter("newExternalFileArray", dbFileAttr.getNewExternalFileNamesArray());
		}
		else
		{
				Params[i++] = new Parameter("oldExternalFileArray", new String[0]);
				Params[i++] = new Parameter("newExternalFileArray", new String[0]);
		}
		if (m_cloneAttributes.getNFSMount())
		{
			Params[i++] = new Parameter("NFS", "Y");
		}
		else
		{
			Params[i++] = new Parameter("NFS", "N");
		}
		// The v10g flag comes from TemplateManager.compareVersion against 10.0.0.0.0. The
		// destination preparation script passes it on as $v10g.
		if (TemplateManager.compareVersion(m_cloneAttributes.getSrcDbVersion(), "10.0.0.0.0") >= 0)
		{
			Params[i++] = new Parameter("v10g", "Y");
		}
		else
		{
			Params[i++] = new Parameter("v10g", "N");
		}    

		Params[i++] = new Parameter("compressBackupFiles", m_cloneAttributes.getCompressBackupFilesFlag());

		return Params;
	}


	/*
	 * Get the DG options
	 * @return string of DG options
	 */
	protected String getDGOptions()
	{
		// Protected hook. This class passes no DG options, so the ::: filler ends up in the
		// $dgOpts literal of the create standby script.
		return ":::";
	}


	/*
	 * Get source ArchNamePrefix
	 * @return source ArchNamePrefix
	 */
	protected String getSrcArchNamePrefix()
	{
		// Archived log prefixes default to the backup set locations. These protected methods let a
		// subclass redirect them.
		return m_cloneAttributes.getSrcBsLocation();
	}


	/*
	 * Get destination ArchNamePrefix
	 * @return destination ArchNamePrefix
	 */
	protected String getDestArchNamePrefix()
	{
		return m_cloneAttributes.getDestBsLocation();
	}


	/*
	 * Get existing destination ArchNamePrefix
	 * @return existing destination ArchNamePrefix
	 */
	protected String getExistingArchNamePrefix()
	{
		// The same-host existing backup set prefix is derived from the destination dbs or database
		// directory. setDestDirCreationInput compares the result with REC_AREA.
		return m_cloneAttributes.getSubDirForSameHostExistingBS(getDBPath(m_cloneAttributes.getDestOracleHome()));
	}


	/*
	 * Get source DB username
	 * @return source DB username
	 */
	protected String getSourceDBUsername()
	{
		String dbUserName = m_cloneAttributes.getSrcDbUserName();
		// An empty source DB user name, and likewise an empty password below, becomes ::: so the
		// job parameters and the Perl literals never carry an empty value.
		if (dbUserName.equals(""))
		{
			dbUserName = ":::";
		}
		return dbUserName;
	}


	/*
	 * Get source DB password
	 * @return source DB password
	 */
	protected String getSourceDBPassword()
	{
		String dbPassword = m_cloneAttributes.getSrcDbPassWord();
		if (dbPassword.equals(""))
		{
			dbPassword = ":::";
		}
		return dbPassword;
	}


	/*
	 * get full file name from a directory for Unix file or Windows file
	 */
	protected String getFullFileName(String dir, String fileName)
	{
		String fullFileName = null;
		int lastSlashIndex = 0;
		int lastBackSlashIndex = 0;
		// Joins dir and fileName with whichever separator appears last in dir. For example,
		// /tmp/bs with LOG_BACKUP gives /tmp/bs/LOG_BACKUP, and C:\bs gives C:\bs\LOG_BACKUP. A
		// dir with neither separator leaves both indexes at -1, so null is returned.
		lastSlashIndex = dir.lastIndexOf('/');
		lastBackSlashIndex = dir.lastIndexOf('\\');
		if (lastSlashIndex > lastBackSlashIndex)
		{
			fullFileName = new StringBuffer().append(dir).append("/").append(fileName).toString();
		}
		else if (lastBackSlashIndex > lastSlashIndex)
		{
			fullFileName = new StringBuffer().append(dir).append("\\").append(fileName).toString();
		}
		return fullFileName;
	}


	/*
	 * Get default network file path from oracle home
	 * @return default network file path
	 */
	protected String getDefaultNetworkFilePath(String oraName, String fileName)
	{
		// A configured network location is used as a plain prefix with no separator inserted. Only
		// when it is null is the path built from the Oracle home; for example, /u01/db gives
		// /u01/db/network/admin/listener.ora.
		if(m_cloneAttributes.getNetConfigFileLocation() != null)
		{
			return new StringBuffer().append(m_cloneAttributes.getNetConfigFileLocation()).append(fileName).toString();
		}
			String networkFilePath = null;
			int lastSlashIndex = 0;
			int lastBackSlashIndex = 0;
			lastSlashIndex = oraName.lastIndexOf('/');
			lastBackSlashIndex = oraName.lastIndexOf('\\');
			if (lastSlashIndex > lastBackSlashIndex)
			{
				networkFilePath = new StringBuffer().append(oraName).append("/").append("network/admin/").append(fileName).toString();
			}
			else if (lastBackSlashIndex > lastSlashIndex)
			{
				networkFilePath = new StringBuffer().append(oraName).append("\\").append("network\\admin\\").append(fileName).toString();
			}

			return networkFilePath;
	}


	/*
	 * Get default password file path from oracle home and target name
	 * @return default password file path
	 */
	protected String getPasswdFilePath(String oraName, String targetName)
	{
		String passwdFilePath = null;
		int lastSlashIndex = 0;
		int lastBackSlashIndex = 0;
		// Builds the full path that getPasswdFileName names. A home containing neither separator
		// returns null.
		lastSlashIndex = oraName.lastIndexOf('/');
		lastBackSlashIndex = oraName.lastIndexOf('\\');
		if (lastSlashIndex > lastBackSlashIndex)
		{
			passwdFilePath = new StringBuffer().append(oraName).append("/").append("dbs/").append("orapw").append(targetName).toString();
		}
		else if (lastBackSlashIndex > lastSlashIndex)
		{
			passwdFilePath = new StringBuffer().append(oraName).append("\\").append("database\\").append("pwd").append(targetName).append(".ora").toString();
		}
		return passwdFilePath;
	}


	/*
	 * Get DB path from oracle home
	 * @return path of "dbs"
	 */
	public static String getDBPath(String oraName)
	{
		String result = null;
		int lastSlashIndex = 0;
		int lastBackSlashIndex = 0;
		// For example, /u01/db gives /u01/db/dbs/ with a trailing separator, which is why callers
		// append the pfile name directly. A Windows-style home gives its database directory
		// instead.
		lastSlashIndex = oraName.lastIndexOf('/');
		lastBackSlashIndex = oraName.lastIndexOf('\\');
		if (lastSlashIndex > lastBackSlashIndex)
		{
			result = new StringBuffer().append(oraName).append("/").append("dbs/").toString();
		}
		else if (lastBackSlashIndex > lastSlashIndex)
		{
			result = new StringBuffer().append(oraName).append("\\").append("database\\").toString();
		}
		return result;
	}

	/*
	 * Get default password file name from SID
	 * @return default password file name
	 */
	protected String getPasswdFileName(String oraName, String targetName)
	{
		String passwdFileName = null;
		int lastSlashIndex = 0;
		int lastBackSlashIndex = 0;
		lastSlashIndex = oraName.lastIndexOf('/');
		lastBackSlashIndex = oraName.lastIndexOf('\\');
		// Returns the bare name matching getPasswdFilePath: orapw<name> for a Unix-style home,
		// pwd<name>.ora for a Windows-style one, and null when the home has no separator.
		if (lastSlashIndex > lastBackSlashIndex)
		{
			passwdFileName = new StringBuffer().append("orapw").append(targetName).toString();
		}
		else if (lastBackSlashIndex > lastSlashIndex)
		{
			passwdFileName = new StringBuffer().append("pwd").append(targetName).append(".ora").toString();
		}
		return passwdFileName;
	}


	private String getStepType()
	{
		String stepType = null;
		// sameHost and diffHost are the exact strings the generated Perl scripts compare $stepType
		// against.
		if (m_cloneAttributes.getSameHostCloning())
		{
			stepType = "sameHost";
		}
		else
		{
			stepType = "diffHost";
		}
		return stepType;
	}


	private String getFileTransferType()
	{
		String fileTransferType = null;
		// Chooses ftp or http for the ftpHttp parameter from isFtpForFileTransfer.
		if (m_cloneAttributes.isFtpForFileTransfer())
		{
			fileTransferType = "ftp";
		}
		else
		{
			fileTransferType = "http";
		}
		return fileTransferType;
	}


	protected String getRetainBackupSetFlag()
	{
		String retainBackupSetFlag = null;
		// This Y/N flag is shared by the retainBackupSet parameter, getBackupPieceNameArray and
		// setSourcePrepareInput, each of which acts only on Y.
		if (m_cloneAttributes.getRetainBackupSet())
		{
			retainBackupSetFlag = "Y";     
		}
		else
		{
			retainBackupSetFlag = "N";     
		}
		return retainBackupSetFlag;
	}


	private String getUseExistingBackupSetFlag()
	{
		String useExistingBackupSetFlag = null;
		if (m_cloneAttributes.getUseExistingBackupSet())
		{
			useExistingBackupSetFlag = "Y";     
		}
		else
		{
			useExistingBackupSetFlag = "N";     
		}
		return useExistingBackupSetFlag;
	}


	/*
	 * get an array of shipped source database file IDs for a certain source database
	 * @return shipped source database file ID array
	 */

	protected String[] getShippedDatafileIDsArray(DatabaseFileAttributes dbFileAttr)
	{
		String[] result = null;

		// For NORMAL cloning, a 9i or later source database ships ALL datafiles,
		// an older one only the online datafiles.
		// For DG cloning, ALL datafiles are shipped.

		if ( m_cloneAttributes.getClonePurpose().equals("NORMAL"))
		{
			// If the source database is 9i or later
			if ( getSourceDBis9iFlag().equals("Y"))
			{
				// Use all database files
				result = dbFileAttr.getDatafileIDsArray();
			}
			else
			{
				// use only online database files
				result = dbFileAttr.getOnlineDatafileIDsArray();
			}
		}
		else
		{
			// use all database files in case of DG cloning
			result = dbFileAttr.getDatafileIDsArray();
		}

		return result;

	}


	/*
	 * get an array of shipped source database file names for a certain source database
	 * @return shipped source database file name array
	 */
	private String[] getShippedDatafileNamesArray(DatabaseFileAttributes dbFileAttr)
	{
		// Applies the same decision as getShippedDatafileIDsArray, so datafile_num_array and
		// datafile_name_array draw from matching full or online-only sets.
		String[] result = null;

		// For NORMAL cloning, a 9i or later source database ships ALL datafiles,
		// an older one only the online datafiles.
		// For DG cloning, ALL datafiles are shipped.

		if ( m_cloneAttributes.getClonePurpose().equals("NORMAL"))
		{
			// If the source database is 9i or later
			if ( getSourceDBis9iFlag().equals("Y"))
			{
				// Use all database files
				result = dbFileAttr.getDatafileNamesArray();
			}
			else
			{
				// use only online database files
				result = dbFileAttr.getOnlineDatafileNamesArray();
			}
		}
		else
		{
			// use all database files in case of DG cloning
			result = dbFileAttr.getDatafileNamesArray();
		}

		return result;
	}


	/*
	 * get an array of backup piece names for a certain source database
	 * @return source database backup piece name array
	 **/
	protected String[] getBackupPieceNameArray(String backupDir, String[] datafileNumArray, String retainBackupSet)
	{
		// For example, backupDir /tmp/bs with IDs 1 and 4 and flag Y gives
		// /tmp/bs/DATAFILE_BACKUP_1 and /tmp/bs/DATAFILE_BACKUP_4. With flag N, both entries are
		// /tmp/bs/DATAFILE_BACKUP. An empty ID array yields an empty result.
		String[] pieceNames = new String[datafileNumArray.length];    
		for (int i = 0; i < pieceNames.length; i++)
		{
			pieceNames[i] = this.getFullFileName(backupDir, "DATAFILE_BACKUP");
			if (retainBackupSet.equals("Y"))
			{
				// retain backup set is selected
				pieceNames[i] = new StringBuffer().append(pieceNames[i]).append("_").append(datafileNumArray[i]).toString();
			}
		}
		return pieceNames;
	}


	/*
	 * Get the flag of whether the source database is 9i or later
	 */
	private String getSourceDBis9iFlag()
	{
		String result = null;

		// The ordering from compareVersion decides the flag, not a string match. The Y/N value
		// drives the shipped-file choice and every $v9i literal in the scripts.
		if ( TemplateManager.compareVersion(m_cloneAttributes.getSrcDbVersion(), "9.0.0.0.0") >= 0 )
		{
			// true
			result = "Y";    
		}
		else
		{
			// false
			result = "N";    
		}

		return result;
	}


	protected  void setSourcePrepareInput(InitParamAttributes initParamAttr, String pfile, String retainBackupSet, String srcTempDir, String extFileNames, String extFileIDs, String perlContent)
	{
		// Builds the source-side script. It declares the filtered init parameters and the pfile,
		// creates the source init file and standby control file, closes the database for a cold
		// clone, and copies the password file. Several variables it uses, such as $sourceInitFile,
		// $sourceCtlFile and $coldCloneFlag, match job parameter names set in getParameters.
		String modifiedInitParameters = initParamAttr.getFilteredInitParameters();    
		// A null pfile becomes an empty string, so the $pfile literal is declared as empty text.
		if (pfile == null)
		{
			pfile = "";
		}

		StringBuffer sb = new StringBuffer();
		// Values are escaped for a double-quoted Perl literal so quotes, $ and @ cannot end the
		// string or interpolate. The init parameter text also gets its backslashes escaped, while
		// the pfile path is first run through convertBackslash and its backslashes are left as
		// they are.
		sb.append(new StringBuffer().append("my $filteredInitParams = \"").append(escapePerlString(modifiedInitParameters, true)).append("\";\n").toString());
		sb.append(new StringBuffer().append("my $pfile = \"").append(escapePerlString(DBCloneUtil.convertBackslash(pfile), false)).append("\";\n").toString());
		sb.append("createSourceInitParamFileAndStandbyCtlFile($sourceInitFile, $filteredInitParams, $sourceCtlFile);\n");
		// close DB for cold clone
		sb.append("if($coldCloneFlag eq \"Y\")\n");
		sb.append("{\n");
		sb.append("   closeDBForColdClone($pfile);\n");
		sb.append("}\n");
		// copy password file
		sb.append("require \"$ENV{EMDROOT}/sysman/admin/scripts/db/db_common.pl\";\n");
		sb.append("copyPasswordFile($sourcePasswdFile, $srcTempPasswdFile, $sourceOracleSid, $passwordFileUsage);\n");
		//copy external files to source backup set directory
		if (extFileNames != null && extFileIDs != null && retainBackupSet.equals("Y"))
		{
			// External files are staged into the source backup directory only when backup sets are
			// retained and both the names and the IDs are known. The clone library text is
			// appended in this branch just before copyFilesToOneDir is called.
			sb.append(new StringBuffer().append("my $sourceBSLoc = \"").append(escapePerlString(srcTempDir, true)).append("\";\n").toString());
			sb.append(new StringBuffer().append("my $oldExternalFiles = \"").append(escapePerlString(extFileNames, true)).append("\";\n").toString());
			sb.append("my $pattern = \"EXTERNAL_FILE\";\n");
			sb.append(new StringBuffer().append("my $externalIDs = \"").append(escapePerlString(extFileIDs, true)).append("\";\n").toString());
			sb.append(perlContent);
			sb.append("copyFilesToOneDir($oldExternalFiles, $sourceBSLoc, $pattern, $externalIDs);\n");
			if (m_logger.isDebugEnabled())
			{
				m_logger.debug("DBCloneObject.setSourcePrepareInput(): source backup location: " + srcTempDir);
				m_logger.debug("DBCloneObject.setSourcePrepareInput(): external files: " + extFileNames);
			}
		}
		sb.append("exit 0; \n");
		this.m_sourcePrepareInput = sb.toString();
	}


	private String getSourcePrepareInput()
	{
		return this.m_sourcePrepareInput;
	}


	/*
	 * Build the destination directory creation script
	 */
	private void setDestDirCreationInput(String onlineDatafileNames, String offlineDatafileNames, String controlfileNames, String logfileNames, String tempfileNames, String admin_dump_dir_string, String externalfileNames, String perlContent)
	{
		StringBuffer sb = new StringBuffer();
		// Each path list goes through convertBackslash before escaping, which is why
		// escapePerlString is told to leave backslashes alone for these values.
		sb.append(new StringBuffer().append("my $online_datafile_name_string = \"").append(escapePerlString(DBCloneUtil.convertBackslash(onlineDatafileNames), false)).append("\";\n").toString());
		sb.append(new StringBuffer().append("my $offline_datafile_name_string = \"").append(escapePerlString(DBCloneUtil.convertBackslash(offlineDatafileNames), false)).append("\";\n").toString());
		sb.append(new StringBuffer().append("my $controlfile_name_string = \"").append(escapePerlString(DBCloneUtil.convertBackslash(controlfileNames), false)).append("\";\n").toString());
		sb.append(new StringBuffer().append("my $logfile_name_string = \"").append(escapePerlString(DBCloneUtil.convertBackslash(logfileNames), false)).append("\";\n").toString());
		sb.append(new StringBuffer().append("my $tempfile_name_string = \"").append(escapePerlString(DBCloneUtil.convertBackslash(tempfileNames), false)).append("\";\n").toString());
		sb.append(new StringBuffer().append("my $admin_dump_dir_string = \"").append(escapePerlString(DBCloneUtil.convertBackslash(admin_dump_dir_string), false)).append("\";\n").toString());
		sb.append(new StringBuffer().append("my $externalfile_name_string = \"").append(escapePerlString(DBCloneUtil.convertBackslash(externalfileNames), false)).append("\";\n").toString());
		// call createNewDirs()
		if(m_cloneAttributes.getUseAsm().equals("Y") || m_cloneAttributes.getUseOmf().equals("Y"))
		{
				// With ASM or OMF, the five file lists are passed as empty strings, so only the
				// staging directory, the control file and the dump directories come from this
				// call.
				sb.append("createNewDirs(\"\", \"\", \"\", \"\", \"\", $destTempDir, $destCtlFile, $admin_dump_dir_string);\n");
		}
		else
		{
				sb.append("createNewDirs($online_datafile_name_string, $offline_datafile_name_string, $controlfile_name_string, $logfile_name_string, $tempfile_name_string, $destTempDir, $destCtlFile, $admin_dump_dir_string);\n");
		}
		sb.append(perlContent);
		// External file directories are created only when the job runs as diffHost; the test
		// happens inside the script at run time.
		sb.append("if($stepType eq \"diffHost\")\n");
		sb.append("{\n");
		sb.append("  mkDirs(getDirsFromFiles($externalfile_name_string));\n");
		sb.append("}\n");
		// create destination archived log prefix
		if (!getExistingArchNamePrefix().equals(REC_AREA))
		{
			// OMF is not used in existing backup set
			sb.append("if($stepType eq \"sameHost\")\n");
			sb.append("{\n");
			sb.append("   mkDir($existingArchNamePrefix);\n");
			sb.append("}\n");
		}
		// create new dirs if use OMF
		if (m_cloneAttributes.getUseOmf().equals("Y"))
		{
			// With OMF, the database area, the recovery area and each multiplexed log location are
			// created. For example, multiplex locations /m1:::/m2 are split on ::: into two mkDir
			// steps.
			sb.append(new StringBuffer().append("my $db_create_file_dest = \"").append(escapePerlString(DBCloneUtil.convertBackslash(m_cloneAttributes.getDatabaseArea()), false)).append("\";\n").toString());
			sb.append("mkDir($db_create_file_dest);\n");
			sb.append(new StringBuffer().append("my $db_recovery_file_dest = \"").append(escapePerlString(DBCloneUtil.convertBackslash(m_cloneAttributes.getRecoveryArea()), false)).append("\";\n").toString());
			sb.append("mkDir($db_recovery_file_dest);\n");
			ArrayList multiplexLocs = DBVerify.getTokens(m_cloneAttributes.getMultiplexLocs(), ":::");
			for (int k=0; k<multiplexLocs.size(); k++)
			{
				sb.append(new StringBuffer().append("my $db_online_log_dest = \"").append(escapePerlString(DBCloneUtil.convertBackslash((String)multiplexLocs.get(k)), false)).append("\";\n").toString());
				sb.append("mkDir($db_online_log_dest);\n");
			}
		}
		sb.append("exit 0; \n");
		this.m_destDirCreationInput = sb.toString();
		if (m_logger.isDebugEnabled())
		{
			m_logger.debug("DBCloneObject.setDestDirCreationInput(): \n" + m_destDirCreationInput);  
		}
	}


	private String getDestDirCreationInput()
	{
		return this.m_destDirCreationInput;
	}


	/*
	 * Build the recover database script
	 */
	private void setRecoverDatabaseInput(String onlineDatafileNames, String offlineDatafileNames, String offlineDatafileIDs, String logfileNames, String logfileSizes, String controlFileString, String adminInitFile, String perlContent)
	{
		StringBuffer sb = new StringBuffer();
		// The clone library comes first, and the script's own declarations and the
		// recoverDatabaseOmf call follow after it.
		sb.append(perlContent);

		sb.append(new StringBuffer().append("my $online_datafile_name_string = \"").append(escapePerlString(DBCloneUtil.convertBackslash(onlineDatafileNames), false)).append("\";\n").toString());
		sb.append(new StringBuffer().append("my $offline_datafile_name_string = \"").append(escapePerlString(DBCloneUtil.convertBackslash(offlineDatafileNames), false)).append("\";\n").toString());
		sb.append(new StringBuffer().append("my $offline_datafile_id_string = \"").append(escapePerlString(offlineDatafileIDs, true)).append("\";\n").toString());
		sb.append(new StringBuffer().append("my $logfile_name_string = \"").append(escapePerlString(DBCloneUtil.convertBackslash(logfileNames), false)).append("\";\n").toString());
		sb.append(new StringBuffer().append("my $logfile_size_string = \"").append(escapePerlString(logfileSizes, true)).append("\";\n").toString());
		sb.append(new StringBuffer().append("my $controlFiles = \"").append(escapePerlString(DBCloneUtil.convertBackslash(controlFileString), false)).append("\";\n").toString());
		// m_maxStamp is filled by submitJobPreparation, which replaces an empty value with 0
		// before this script is built.
		sb.append(new StringBuffer().append("my $maxStamp = \"").append(escapePerlString(m_maxStamp, true)).append("\";\n").toString());
		// The OMF and ASM flags are inserted without escaping, as are the Y/N values of the $v9i
		// literal.
		sb.append(new StringBuffer().append("my $omfFlag = \"").append(m_cloneAttributes.getUseOmf()).append("\";\n").toString());
		sb.append(new StringBuffer().append("my $asmFlag = \"").append(m_cloneAttributes.getUseAsm()).append("\";\n").toString());
		sb.append(new StringBuffer().append("my $adminInitFile = \"").append(escapePerlString(DBCloneUtil.convertBackslash(adminInitFile), false)).append("\";\n").toString());
		sb.append(new StringBuffer().append("my $v9i = '").append(this.getSourceDBis9iFlag()).append("';\n").toString());

		// set environment variables
		sb.append("set_env($destOracleHome, $destOracleSid, $destListenerFile);\n");

		// Several arguments, such as $logfile_group_string, $controlfile_max_info, $destInitFile
		// and $spfileUsed, are not declared in this script text; their names match job parameters
		// set in getParameters.
		sb.append("recoverDatabaseOmf($destDbName, $online_datafile_name_string, $offline_datafile_name_string, $offline_datafile_id_string, $logfile_group_string, $logfile_name_string, $logfile_size_string, $controlfile_max_info, $archPrefix, $destInitFile, $spfileUsed, $maxStamp, $omfFlag, $asmFlag, $controlFiles, $adminInitFile, $v9i);\n");

		sb.append("exit 0; \n");
		this.m_recoverDatabaseInput = sb.toString();
	}


	private String getRecoverDatabaseInput()
	{
		return this.m_recoverDatabaseInput;
	}
	

	/*
	 * Build the create standby script
	 */
	private void setCreateStandbyInput(String dataOrigFileNames, String dataFileNames, String logOrigFileNames, 
	String logFileNames, String logGroupInfo, String tempFileNames, String tempFileTSs, String tempFileSizes, String tempFileAutoExtClauses, 
	String dgPerlContent, String clonePerlContent, String rmanPerlContent, String dbStatePerlContent)
	{
		StringBuffer sb = new StringBuffer();
		// The DG, clone, RMAN and DB state libraries are concatenated in that order ahead of the
		// declarations and the DGcreateStandby_o call.
		sb.append(dgPerlContent);
		sb.append(clonePerlContent);
		sb.append(rmanPerlContent);
		sb.append(dbStatePerlContent);
		
		sb.append(new StringBuffer().append("my $datafile_orig_name_string = \"").append(escapePerlString(DBCloneUtil.convertBackslash(dataOrigFileNames), false)).append("\";\n").toString());
		sb.append(new StringBuffer().append("my $datafile_name_string = \"").append(escapePerlString(DBCloneUtil.convertBackslash(dataFileNames), false)).append("\";\n").toString());
		sb.append(new StringBuffer().append("my $logfile_orig_name_string = \"").append(escapePerlString(DBCloneUtil.convertBackslash(logOrigFileNames), false)).append("\";\n").toString());
		sb.append(new StringBuffer().append("my $logfile_name_string = \"").append(escapePerlString(DBCloneUtil.convertBackslash(logFileNames), false)).append("\";\n").toString());
		sb.append(new StringBuffer().append("my $logfile_group_string = \"").append(escapePerlString(logGroupInfo, true)).append("\";\n").toString());
		sb.append(new StringBuffer().append("my $tempfile_name_string = \"").append(escapePerlString(DBCloneUtil.convertBackslash(tempFileNames), false)).append("\";\n").toString());
		sb.append(new StringBuffer().append("my $tempfile_tablespace_string = \"").append(escapePerlString(tempFileTSs, true)).append("\";\n").toString());
		sb.append(new StringBuffer().append("my $tempfile_size_string = \"").append(escapePerlString(tempFileSizes, true)).append("\";\n").toString());
		sb.append(new StringBuffer().append("my $tempfile_autoextend_string = \"").append(escapePerlString(tempFileAutoExtClauses, true)).append("\";\n").toString());
		// This script declares its own copies of destination values such as the control file, SID,
		// home, listener file and init file, all taken directly from the attributes.
		sb.append(new StringBuffer().append("my $controlfile = \"").append(escapePerlString(DBCloneUtil.convertBackslash(m_cloneAttributes.getDestStandbyCtlFileName()), false)).append("\";\n").toString());
		sb.append(new StringBuffer().append("my $omfFlag = \"").append(m_cloneAttributes.getUseOmf()).append("\";\n").toString());
		sb.append(new StringBuffer().append("my $asmFlag = \"").append(m_cloneAttributes.getUseAsm()).append("\";\n").toString());   
		sb.append(new StringBuffer().append("my $sourceDBUserName = \"").append(escapePerlString(this.getSourceDBUsername(), true)).append("\";\n").toString());
		sb.append(new StringBuffer().append("my $sourceTNSAddr = \"").append(escapePerlString(m_cloneAttributes.getSrcTNSAddr(), true)).append("\";\n").toString());
		sb.append(new StringBuffer().append("my $destTNSAddr = \"").append(escapePerlString(m_cloneAttributes.getDestTNSAddr(), true)).append("\";\n").toString());
		// m_ctlInfo and the destination listener file must already be set; submitJobPreparation
		// and updateNetworkConfigFiles set them before getParameters builds this script.
		sb.append(new StringBuffer().append("my $maxinfo = \"").append(escapePerlString(m_ctlInfo.getControlFileInfo(), true)).append("\";\n").toString());
		sb.append(new StringBuffer().append("my $logfile_sizes = \"").append(escapePerlString(m_cloneAttributes.getLogfileSizes(), true)).append("\";\n").toString());
		sb.append(new StringBuffer().append("my $destOracleSid = \"").append(escapePerlString(m_cloneAttributes.getDestSid(), true)).append("\";\n").toString());
		sb.append(new StringBuffer().append("my $destOracleHome = \"").append(escapePerlString(DBCloneUtil.convertBackslash(m_cloneAttributes.getDestOracleHome()), false)).append("\";\n").toString());
		sb.append(new StringBuffer().append("my $destListenerFile = \"").append(escapePerlString(DBCloneUtil.convertBackslash(m_cloneAttributes.getListenerFile()), false)).append("\";\n").toString());
		sb.append(new StringBuffer().append("my $destInitFile = \"").append(escapePerlString(DBCloneUtil.convertBackslash(getDBPath(m_cloneAttributes.getDestOracleHome()) + m_cloneAttributes.getPfileName()), false)).append("\";\n").toString());
		sb.append(new StringBuffer().append("my $clonePurpose = \"").append(escapePerlString(m_cloneAttributes.getClonePurpose(), true)).append("\";\n").toString());
		sb.append(new StringBuffer().append("my $dgOpts = \"").append(escapePerlString(DBCloneUtil.convertBackslash(this.getDGOptions()), false)).append("\";\n").toString());
		sb.append(new StringBuffer().append("my $destDbName = \"").append(escapePerlString(m_cloneAttributes.getDestDbName(), true)).append("\";\n").toString());
		sb.append("DGcreateStandby_o($destOracleSid, $destOracleHome, $destListenerFile, $destInitFile, $clonePurpose, $datafile_orig_name_string, $datafile_name_string, $logfile_orig_name_string, $logfile_name_string, $logfile_group_string, $logfile_sizes, $tempfile_name_string, $tempfile_tablespace_string, $tempfile_size_string, $tempfile_autoextend_string, $dgOpts, $destDbName, $controlfile, $maxinfo, $omfFlag, $asmFlag);\n");
		sb.append("exit 0; \n");
		this.m_createStandbyInput = sb.toString();
	}


	private String getCreateStandbyInput()
	{
		return this.m_createStandbyInput;
	}


	/*
	 * Build the add temp files script
	 */
	private void setAddTempFilesInput(String tempfileNames, String tempfileTablespaces, String tempfileSizes, String tempfileAutoExendClauses,
			DatabaseFileAttributes dbFileAttr, boolean isSameHost, boolean nfsMount, String srcTempDir, boolean useExistingBackupSet,
			String extFileNames, String extFileIDs, String perlContent)
	{
		StringBuffer sb = new StringBuffer();
		sb.append(perlContent);

		sb.append(new StringBuffer().append("my $tempfile_name_string = \"").append(escapePerlString(DBCloneUtil.convertBackslash(tempfileNames), false)).append("\";\n").toString());
		sb.append(new StringBuffer().append("my $tempfile_tablespace_string = \"").append(escapePerlString(tempfileTablespaces, true)).append("\";\n").toString());
		sb.append(new StringBuffer().append("my $tempfile_size_string = \"").append(escapePerlString(tempfileSizes, true)).append("\";\n").toString());
		sb.append(new StringBuffer().append("my $tempfile_autoextend_string = \"").append(escapePerlString(tempfileAutoExendClauses, true)).append("\";\n").toString());
		sb.append(new StringBuffer().append("my $omfFlag = \"").append(m_cloneAttributes.getUseOmf()).append("\";\n").toString());
		sb.append(new StringBuffer().append("my $asmFlag = \"").append(m_cloneAttributes.getUseAsm()).append("\";\n").toString());
			// Temp files are added first. Directory removal follows, with $stepType choosing the
			// staging directory for diffHost runs and the existing archive prefix for sameHost
			// runs.
			sb.append("addTempFilesToDBOmf($tempfile_name_string, $tempfile_tablespace_string, $tempfile_size_string, $tempfile_autoextend_string, $omfFlag, $asmFlag);\n");
		
		// remove destination backup set directory or existing backup set directory
		sb.append("if($stepType eq \"diffHost\")\n");
		sb.append("{\n");
		sb.append("   removeDir($destTempDir);\n");
		sb.append("}\n");
		sb.append("if($stepType eq \"sameHost\")\n");
		sb.append("{\n");
		sb.append("   removeDir($existingArchNamePrefix);\n");
		sb.append("}\n");
		// Directory objects are recreated only when names exist and the clone is cross-host, on an
		// NFS mount, or built from an existing backup set.
		if (dbFileAttr.getDirObjNames() != null && (!isSameHost || nfsMount || useExistingBackupSet))
		{
			sb.append(new StringBuffer().append("my $dirObjNames = \"").append(escapePerlString(dbFileAttr.getDirObjNames(), true)).append("\";\n").toString());
			sb.append(new StringBuffer().append("my $dirObjPaths = \"").append(escapePerlString(dbFileAttr.getDirObjPaths(), true)).append("\";\n").toString());
			sb.append("createDirectoryObj($dirObjNames, $dirObjPaths);\n");
			if (m_logger.isDebugEnabled())
			{
				m_logger.debug("DBCloneObject.setAddTempFilesInput(): dirObjNames: " + dbFileAttr.getDirObjNames());
				m_logger.debug("DBCloneObject.setAddTempFilesInput(): dirObjPaths: " + dbFileAttr.getDirObjPaths());
			}
		}
		// The copy out of the staging directory runs only for same-host cloning from an existing
		// backup set. setSourcePrepareInput handles the copy into that directory when backup sets
		// are retained.
		if (extFileNames != null && extFileIDs != null && isSameHost && useExistingBackupSet)
		{
			// copy external datafiles only if it is same host cloning with existing backup set
			sb.append(new StringBuffer().append("my $sourceBSLoc = \"").append(escapePerlString(srcTempDir, true)).append("\";\n").toString());
			sb.append(new StringBuffer().append("my $newExternalFiles = \"").append(escapePerlString(extFileNames, true)).append("\";\n").toString());
			sb.append("my $pattern = \"EXTERNAL_FILE\";\n");
			sb.append(new StringBuffer().append("my $externalIDs = \"").append(escapePerlString(extFileIDs, true)).append("\";\n").toString());
			sb.append("copyFilesFromOneDir($sourceBSLoc, $newExternalFiles, $pattern, $externalIDs);\n");
			if (m_logger.isDebugEnabled())
			{
				m_logger.debug("DBCloneObject.setAddTempFilesInput(): source backup location: " + srcTempDir);
				m_logger.debug("DBCloneObject.setAddTempFilesInput(): external files: " + extFileNames);
			}
		}
		sb.append(new StringBuffer().append("my $v9i = '").append(this.getSourceDBis9iFlag()).append("';\n").toString());
		// check database files after they are added
		sb.append("checkDatabaseFiles($v9i);\n");
		// configDBConsole called here
		if (m_cloneAttributes.getConfigDb())
		{
			// Console configuration passes the listener port chosen in updateNetworkConfigFiles
			// plus HTTP, credential and ASM values from the attributes. $asmFlag was declared
			// earlier in this same script.
			sb.append(new StringBuffer().append("my $lsnrPort = \"").append(escapePerlString(m_destPort, true)).append("\";\n").toString());
			sb.append(new StringBuffer().append("my $httpPort = \"").append(escapePerlString(m_cloneAttributes.getHttpport(), true)).append("\";\n").toString());
			sb.append(new StringBuffer().append("my $syspwd = \"").append(escapePerlString(m_cloneAttributes.getSyspassword(), true)).append("\";\n").toString());
			sb.append(new StringBuffer().append("my $dbsnmppwd = \"").append(escapePerlString(m_cloneAttributes.getDbsnmppassword(), true)).append("\";\n").toString());
			sb.append(new StringBuffer().append("my $sysmanpwd = \"").append(escapePerlString(m_cloneAttributes.getsysmanpassword(), true)).append("\";\n").toString());
			sb.append(new StringBuffer().append("my $asmOracleHome = \"").append(escapePerlString(m_cloneAttributes.getAsmOracleHome(), true)).append("\";\n").toString());
			sb.append(new StringBuffer().append("my $asmSID = \"").append(escapePerlString(m_cloneAttributes.getAsmSID(), true)).append("\";\n").toString());
			sb.append(new StringBuffer().append("my $asmPort = \"").append(escapePerlString(m_cloneAttributes.getAsmPort(), true)).append("\";\n").toString());
			sb.append(new StringBuffer().append("my $asmRole = \"").append(escapePerlString(m_cloneAttributes.getAsmRole(), true)).append("\";\n").toString());
			sb.append(new StringBuffer().append("my $asmUsername = \"").append(escapePerlString(m_cloneAttributes.getAsmUsername(), true)).append("\";\n").toString());
			sb.append(new StringBuffer().append("my $sysPassword = \"").append(escapePerlString(m_cloneAttributes.getSysPassword(), true)).append("\";\n").toString());
			sb.append("configDBConsole($lsnrPort, $httpPort, $syspwd, $dbsnmppwd, $sysmanpwd, $asmOracleHome, $asmSID, $asmPort, $asmRole, $asmUsername, $sysPassword, $asmFlag);\n");
		}
		sb.append("exit 0; \n");
		this.m_addTempFilesInput = sb.toString();
	}


	private String getAddTempFilesInput()
	{
		return this.m_addTempFilesInput;
	}


	/*
	 * Build the restore one datafile script
	 */
	private void setRestoreOneDatafileInput(String perlContent)
	{
		StringBuffer sb = new StringBuffer();
		sb.append(perlContent);

		// The flags are declared once. The choice between the same-host and regular restore call
		// is made by the script at run time from $stepType, and the datafile variables it passes
		// are not declared in this text.
		sb.append(new StringBuffer().append("my $omfFlag = \"").append(m_cloneAttributes.getUseOmf()).append("\";\n").toString());
		sb.append(new StringBuffer().append("my $asmFlag = \"").append(m_cloneAttributes.getUseAsm()).append("\";\n").toString());
		// call restoreOneDatafileOmf()
		sb.append("if($stepType eq \"sameHost\")\n");
		sb.append("{\n");
		sb.append("   restoreOneDatafileOmfSameHost($datafileBackupPiece, $datafileNumber, $datafileName, $omfFlag, $asmFlag);\n");
		sb.append("}\n");
		sb.append("else\n");
		sb.append("{\n");
		sb.append("   restoreOneDatafileOmf($datafileBackupPiece, $datafileNumber, $datafileName, $omfFlag, $asmFlag);\n");
		sb.append("}\n");

		sb.append("exit 0; \n");
		this.m_restoreOneDatafileInput = sb.toString();
	}


	private String getRestoreOneDatafileInput()
	{
		return this.m_restoreOneDatafileInput;
	}


	/*
	 * Build the backup one datafile script
	 */
	protected void setBackupOneDatafileInput(String perlContent)
	{
		StringBuffer sb = new StringBuffer();
		// Protected, so a subclass can replace the backup script. prepareBackupDatafileInput
		// writes whatever this method left in m_backupOneDatafileInput.
		sb.append(perlContent);

		// call backupOneDatafileWithCompressOpt()
		sb.append("backupOneDatafileWithCompressOpt($datafileBackupPiece, $datafileNumber, $compressBackupPiece);\n");

		sb.append("exit 0; \n");
		this.m_backupOneDatafileInput = sb.toString();
	}


	private String getBackupOneDatafileInput()
	{
		return this.m_backupOneDatafileInput;
	}


	/*
	 * Escape a value for use inside a Perl double-quoted string literal.
	 * Backslashes are escaped only when they have not been converted already.
	 */
	private static String escapePerlString(String value, boolean escapeBackslash)
	{
		// Prefixes a backslash to each double quote, $ and @, and to each backslash only when
		// escapeBackslash is true. For example, a"b$c becomes a\"b\$c, and C:\x becomes C:\\x only
		// with the flag set. A null value returns null, which StringBuffer.append writes as the
		// text null.
		if (value == null)
		{
			return null;
		}
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < value.length(); i++)
		{
			char c = value.charAt(i);
			if (c == '"' || c == '$' || c == '@' || (escapeBackslash && c == '\\'))
			{
				sb.append('\\');
			}
			sb.append(c);
		}
		return sb.toString();
	}


	/*
	 * Escape a value for use inside a Perl single-quoted string literal.
	 */
	private static String escapePerlSingleQuoted(String value)
	{
		// Prefixes a backslash to each single quote and each backslash, the two characters that
		// are special inside a single-quoted Perl literal. For example, it's becomes it\'s.
		if (value == null)
		{
			return null;
		}
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < value.length(); i++)
		{
			char c = value.charAt(i);
			if (c == '\'' || c == '\\')
			{
				sb.append('\\');
			}
			sb.append(c);
		}
		return sb.toString();
	}


	/*
	 * Replace each single quotation mark (') with '%%%' before the value is
	 * put into a large parameter.
	 */
	private static String convertSingleQuote(String original)
	{
		// For example, a value 'abc' becomes %%%abc%%%. The argument must not be null, because
		// toCharArray is called on it directly.
		char[] originalByteArray = original.toCharArray();  
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < originalByteArray.length; i++)
		{
			if (originalByteArray[i] == '\'')
			{
				sb.append("%%%");
			}
			else
			{
				sb.append(originalByteArray[i]);
			}
		}
		return sb.toString();
	}


	/*
	 * Build the destination cloning preparation script
	 */
	private void setDestCloningPreparationInput(String modifiedInitParamNames, String modifiedInitParamValues, String destInitFile, String clonePerlContent)
	{
		// Init parameter values are placed in a single-quoted Perl literal, so each single quote
		// is first replaced by %%% to keep the literal intact. The names are escaped for single
		// quotes instead.
		StringBuffer sb = new StringBuffer();

		// convert the single quotation marks of the values
		String modifiedInitParamValuesConvert = convertSingleQuote(modifiedInitParamValues);

		if (m_logger.isDebugEnabled())
		{
			m_logger.debug("DBCloneObject.setDestCloningPreparationInput(): modifiedInitParamNames\n" + modifiedInitParamNames);
			m_logger.debug("DBCloneObject.setDestCloningPreparationInput(): modifiedInitParamValues\n" + modifiedInitParamValuesConvert);
		}

		sb.append(new StringBuffer().append("my $modifiedInitParamNames = '").append(escapePerlSingleQuoted(modifiedInitParamNames)).append("';\n").toString());
		sb.append(new StringBuffer().append("my $modifiedInitParamValues = '").append(DBCloneUtil.convertBackslash(modifiedInitParamValuesConvert)).append("';\n").toString());
		sb.append(new StringBuffer().append("my $destInitFile = \"").append(escapePerlString(DBCloneUtil.convertBackslash(destInitFile), false)).append("\";\n").toString());
		sb.append(new StringBuffer().append("my $v9i = '").append(this.getSourceDBis9iFlag()).append("';\n").toString());
		
		// call modifyInitFile()
		sb.append("modifyInitFile($modifiedInitParamNames, $modifiedInitParamValues, $destInitFile);\n");
		// The password file mode change is guarded by an existence test inside the script, so a
		// destination without a password file skips it.
		sb.append("if(-e $destPasswdFile)\n");
		sb.append("{\n");
		sb.append("   chmod(04640, $destPasswdFile);\n");
		sb.append("}\n");
		// call addEntryToOratab();
		sb.append("addEntryToOratab();\n");
		// call runOradim();
		sb.append("runOradim();\n");
		// call clonePrepare();
		sb.append("clonePrepare($destInitFile, $spfileUsed);\n");
		// The clone library is appended after clonePrepare but before the control file and mount
		// steps. The control file backup is restored only for NORMAL clones.
		sb.append(clonePerlContent);
		// call restoreBackupControlFile() for normal cloning
		if (m_cloneAttributes.getClonePurpose().equals("NORMAL"))
		{
			sb.append("restoreBackupControlFile($destCtlFile);\n");
		}
		// call mountInstanceCleanupControlFileDatafileCopy()
		sb.append("mountInstanceCleanupControlFileDatafileCopy($v9i, $v10g);\n");
		sb.append("exit 0; \n");
		this.m_destCloningPreparationInput = sb.toString();
	}


	private String getDestCloningPreparationInput()
	{
		return this.m_destCloningPreparationInput;
	}


	/**
	 * Run the operations needed before the db clone job is submitted
	 */
	private void submitJobPreparation(Connection cx) throws Exception
	{
		if (m_logger.isDebugEnabled())
		{
			m_logger.debug("DBCloneObject.submitJobPreparation(): *** START ***.");
		}
		// Runs everything that must happen before the job row exists. For a new backup set, it
		// gathers log mode, sequence, stamp and control file limits from the source host. It then
		// copies them into fields, optionally ships a template, and finally rewrites the
		// destination network files.
		String srcHostName = m_cloneAttributes.getSrcHostName();
		String srcTargetType = "host";

		try
		{
			String errorCode = "";
			String errorMsg = "";

			String srcUsername = m_cloneAttributes.getSrcUserName();
			String srcPassword = m_cloneAttributes.getSrcPassWord();
			String srcOracleHome = m_cloneAttributes.getSrcOracleHome();
			String srcOracleSid = m_cloneAttributes.getSrcDbName();
			String sourceDBUsername = this.getSourceDBUsername();
			String sourceDBPassword = this.getSourceDBPassword();
			Locale locale = m_cloneAttributes.getLocale();
			TemplateAttributes templateAttr = null;
			ArrayList resultOutArray = null;

			if (m_logger.isDebugEnabled())
			{
				m_logger.debug("DBCloneObject.submitJobPreparation(): get database template.");
			}
			// The template bean is filled in place. With an existing backup set, none of the
			// remote calls below run, and the bean's current values are used as they are.
			templateAttr = m_cloneAttributes.getTemplateAttributes();

			// fill TemplateAttributes bean
			if (!m_cloneAttributes.getUseExistingBackupSet())
			{
				// it is not existing backup set option
				templateAttr.commAttr.backupType = m_cloneAttributes.getClonePurpose();
				// set max log sequence number
				if (m_cloneAttributes.getColdCloneFlag().equals("N"))
				{
					// it is not cold cloning
					if (m_logger.isDebugEnabled())
					{
						m_logger.debug("DBCloneObject.submitJobPreparation(): checkAndSwitchLogMode.");
					}
					// For a hot clone, the source must be in archivelog mode; a non-zero code from
					// checkAndSwitchLogMode aborts before anything else is read.
					resultOutArray = DBCloneVerify.checkAndSwitchLogMode(cx, srcHostName, srcTargetType, srcUsername, srcPassword, srcOracleHome, srcOracleSid,
						sourceDBUsername, sourceDBPassword, this.getSrcDBCredentialLine(), m_cloneAttributes.getSourceDBPfile(), m_cloneAttributes.getInitParamsToRebounceSrcDB(), locale);
					errorCode = (String)resultOutArray.get(0);    
					errorMsg = (String)resultOutArray.get(2);    
					if (Integer.parseInt(errorCode) != 0)
					{
						m_logger.error("DBCloneObject.submitJobPreparation(): checkAndSwitchLogMode: " + errorMsg);
						throw new Exception(errorMsg);
					}
					else
					{
						// source database is running in archivelog mode
						templateAttr.commAttr.archLogMode = "ARCHIVELOG";
						if (m_logger.isDebugEnabled())
						{
							m_logger.debug("DBCloneObject.submitJobPreparation(): The source database is in archivelog mode now.");
						}
					}

					// get max log sequence number, spfile used
					if (m_logger.isDebugEnabled())
					{
						m_logger.debug("DBCloneObject.submitJobPreparation(): getMaxLogSequenceNum.");
					}
					ArrayList resultOutArray_2 = DBCloneVerify.getMaxLogSequenceNum(cx, srcHostName, srcTargetType, srcUsername, srcPassword, srcOracleHome, srcOracleSid,
						sourceDBUsername, sourceDBPassword, this.getSrcDBCredentialLine(), locale, m_cloneAttributes.getOmsPerlUtilPath());
					errorCode = (String)resultOutArray_2.get(0);    
					errorMsg = (String)resultOutArray_2.get(2);    
					int tmpErrCode = Integer.parseInt(errorCode);
					// Failures with no message, or with code -4096, are reported with the
					// localized PLSQL_EXCEPTION_IN_REMOTE_OPS text instead of the raw message.
					if (tmpErrCode != 0)
					{
						// -4096: internal error code of the remote operation
						if (errorMsg == null || errorMsg.equals("") || tmpErrCode == -4096)
						{
							errorMsg = getMessage(locale, "PLSQL_EXCEPTION_IN_REMOTE_OPS");
						}
						m_logger.error("DBCloneObject.submitJobPreparation(): getMaxLogSequenceNum: " + errorMsg);
						throw new Exception(errorMsg);
					}
					else
					{
						// Indexes 3, 4 and 5 of the result carry the max log sequence, the spfile
						// value and the max stamp.
						templateAttr.commAttr.maxLogSequence = (String)resultOutArray_2.get(3);    
						templateAttr.commAttr.spFile = (String)resultOutArray_2.get(4);    
						templateAttr.commAttr.maxStamp = (String)resultOutArray_2.get(5);    
						if (m_logger.isDebugEnabled())
						{
							m_logger.debug("DBCloneObject.submitJobPreparation(): Max sequence number is: " + templateAttr.commAttr.maxLogSequence);
							m_logger.debug("DBCloneObject.submitJobPreparation(): Spfile value is: " + templateAttr.commAttr.spFile);
							m_logger.debug("DBCloneObject.submitJobPreparation(): Max stamp is: " + templateAttr.commAttr.maxStamp);
						}
					}
				}
				// get max info
				if (m_logger.isDebugEnabled())
				{
					m_logger.debug("DBCloneObject.submitJobPreparation(): getMaxInfo.");
				}
				ArrayList resultOutArray_3 = DBCloneVerify.getMaxInfo(cx, srcHostName, srcTargetType, srcUsername, srcPassword, srcOracleHome, srcOracleSid,
					sourceDBUsername, sourceDBPassword, this.getSrcDBCredentialLine(), locale);
				errorCode = (String)resultOutArray_3.get(0);    
				errorMsg = (String)resultOutArray_3.get(2);    
				int tmpErrCode_2 = Integer.parseInt(errorCode);
				if (tmpErrCode_2 != 0)
				{
					if (errorMsg == null || errorMsg.equals("") || tmpErrCode_2 == -4096)
					{
						errorMsg = getMessage(locale, "PLSQL_EXCEPTION_IN_REMOTE_OPS");
					}
					m_logger.error("DBCloneObject.submitJobPreparation(): getMaxInfo: " + errorMsg);
					throw new Exception(errorMsg);
				}
				else
				{
					// Entries from index 3 onward are the limits. For example, a result of 9
					// entries gives 6 values, and reading maxInfoTmp[0] to [5] needs at least that
					// many.
					String[] maxInfoTmp = new String[resultOutArray_3.size() - 3];
					for (int i = 3; i < resultOutArray_3.size(); i++)
					{
						maxInfoTmp[i-3] = (String)resultOutArray_3.get(i);  
					}
					templateAttr.maxInfo.maxLogfiles = maxInfoTmp[0];    
					templateAttr.maxInfo.maxLogmembers = maxInfoTmp[1];    
					templateAttr.maxInfo.maxDatafiles = maxInfoTmp[2];    
					templateAttr.maxInfo.maxInstances = maxInfoTmp[3];    
					templateAttr.maxInfo.maxArchlogs = maxInfoTmp[4];
					templateAttr.maxInfo.characterSet = maxInfoTmp[5];
					if (m_logger.isDebugEnabled())
					{
						for (int i = 0; i < maxInfoTmp.length; i++)
						{
							m_logger.debug("DBCloneObject.submitJobPreparation(): Max info " + (i+1) + " :" + maxInfoTmp[i]);
						}
					}
				}
			}

			// set values from the TemplateAttributes

			CommonAttributes commAttr = templateAttr.commAttr;
			this.m_maxLogSequenceNum = commAttr.maxLogSequence;
			this.m_spfileValue = commAttr.spFile;
			this.m_maxStamp = commAttr.maxStamp;
			// A null or empty sequence or stamp defaults to "0", which is what reaches
			// initMaxLogSeqNum and the $maxStamp literal. A cold clone skips the remote sequence
			// lookup, so it gets these defaults unless the template already held values.
			if (m_maxLogSequenceNum == null || m_maxLogSequenceNum.equals(""))
			{
				m_maxLogSequenceNum = "0";    
			}
			if (m_maxStamp == null || m_maxStamp.equals(""))
			{
				m_maxStamp = "0";    
			}
			if (m_logger.isDebugEnabled())
			{
				m_logger.debug("DBCloneObject.submitJobPreparation(): Max sequence number is: " + this.m_maxLogSequenceNum);
				m_logger.debug("DBCloneObject.submitJobPreparation(): Spfile value is: " + this.m_spfileValue);
				m_logger.debug("DBCloneObject.submitJobPreparation(): Max stamp is: " + this.m_maxStamp);
			}

			// fill ControlFileInfo
			ControlFileMaxInfo maxInfo = templateAttr.maxInfo;
			// The six values are copied in the order ControlFileInfo receives them: log files, log
			// members, datafiles, instances, archived logs, then character set.
			String[] maxInfoTmp = new String[6];    // 6 max info value
			maxInfoTmp[0] = maxInfo.maxLogfiles;
			maxInfoTmp[1] = maxInfo.maxLogmembers;
			maxInfoTmp[2] = maxInfo.maxDatafiles;
			maxInfoTmp[3] = maxInfo.maxInstances;
			maxInfoTmp[4] = maxInfo.maxArchlogs;
			maxInfoTmp[5] = maxInfo.characterSet;
			if (m_logger.isDebugEnabled())
			{
				for (int i = 0; i < maxInfoTmp.length; i++)
				{
					m_logger.debug("DBCloneObject.submitJobPreparation(): Max info " + (i+1) + " :" + maxInfoTmp[i]);
				}
			}
			this.m_ctlInfo = new ControlFileInfo(maxInfoTmp);

			// create the template file and copy it to source backup set directory
			if ( m_cloneAttributes.getRetainBackupSet() && !m_cloneAttributes.getUseExistingBackupSet() )
			{
				if (m_logger.isDebugEnabled())
				{
					m_logger.debug("DBCloneObject.submitJobPreparation(): create database template file.");  
				}
				// The template is written only when backup sets are retained and a new one is
				// being made. It is created locally, uploaded to the source backup set location,
				// and then the local copy is deleted.
				String srcTempFile = TemplateManager.createTemplate(templateAttr);
				TemplateManager.putFileToEMD((OracleConnection)cx, srcHostName, srcTargetType, srcUsername, srcPassword, srcTempFile, m_cloneAttributes.getSrcBsLocation(), locale);
				boolean fileDeleted = deleteFile(srcTempFile);
				if (m_logger.isDebugEnabled())
				{
					if (fileDeleted)
					{
						m_logger.debug("DBCloneObject.submitJobPreparation(): Temp TEMPLATE.XML has been deleted.");
					}
				}
			}

			// update the network config files
			if (m_logger.isDebugEnabled())
			{
				m_logger.debug("DBCloneObject.submitJobPreparation(): updateNetworkConfigFiles.");
			}
			// Network updates run last, after the source-side steps succeed, so a source failure
			// leaves the destination network files untouched.
			updateNetworkConfigFiles();
		}
		catch (Exception e)
		{
			m_logger.error("DBCloneObject.submitJobPreparation(): Exception: " + e.toString());
			// On failure, the repository connection is closed only for NORMAL clones. For other
			// purposes it is left open, and the exception is rethrown unchanged.
			if (cx != null && m_cloneAttributes.getClonePurpose().equals("NORMAL"))
			{
				try
				{
					JDBCUtil.close(cx);
				}
				catch (Exception ee)
				{
					// do nothing
				}
			}
			throw e;
		}
		if (m_logger.isDebugEnabled())
		{
			m_logger.debug("DBCloneObject.submitJobPreparation(): *** END ***.");
		}
	}


	/************************************************************
	 *                   getScheduleObject
	 *
	 * Returns the Schedule for this Job
	 ************************************************************/

	private Schedule getScheduleObject() throws Exception
	{
		Schedule schedule = null;
		// A null schedule bean yields a null schedule, which makes submitDBCloneJob call submitJob
		// rather than scheduleJob.
		if ( m_cloneAttributes.getScheduleBean() != null )
		{
			try
			{
				schedule = new ScheduleData(m_cloneAttributes.getScheduleBean()).getSchedule();
			}
			catch ( Exception e)
			{
				if  ( m_logger.isEnabledFor(Priority.ERROR)  )
				{
					if ( e.getMessage() != null)
					{
						m_logger.error("DBCloneObject.getScheduleObject(): Exception: " + e.getMessage());
					}
					else
					{
						m_logger.error("DBCloneObject.getScheduleObject(): Exception: " + e.toString());
					}
				}
				throw e;
			}
		}
		return schedule;
	}


	public String getJobType()
	{
		// This job type string is passed to both the submit and the schedule calls.
		return "DBClone";
	}


	/************************************************************
	 *                   submitDBCloneJob
	 *
	 * Submits a DB Clone job
	 ************************************************************/
	public String submitDBCloneJob() throws Exception
	{
		if (m_logger.isDebugEnabled())
		{
			m_logger.debug("DBCloneObject.submitDBCloneJob(): *** START ***.");
		}
		Target targets[] = null;
		String jobId = null;
		String execId = null;
		Parameter[] parameters = null;
		Schedule  scheduleObject  = null;    	

		// The whole submission runs on the repository connection from the attributes. With
		// autocommit off, the job rows and the large parameters are committed together by the
		// single commit below.
		Connection cx = m_cloneAttributes.getRepConnection();
		String jobName = m_cloneAttributes.getJobName();

		try
		{
			// Set the autocommit to false, to connect the target and populate the contents.
			cx.setAutoCommit(false);
			// pre-job operations called here
			if (m_logger.isDebugEnabled())
			{
				m_logger.debug("DBCloneObject.submitDBCloneJob(): submitJobPreparation.");
			}
			// Call order matters. submitJobPreparation sets the control file info, stamp, port and
			// listener data that getParameters reads, and getParameters builds the script texts
			// that prepareLargeParams writes after submission.
			submitJobPreparation(cx);
			if (m_logger.isDebugEnabled())
			{
				m_logger.debug("DBCloneObject.submitDBCloneJob(): getTargets, getParameters.");
			}

			// Get the target lists and other input parameters
			boolean sameHostCloning = m_cloneAttributes.getSameHostCloning();
			targets = getTargets();
			parameters = getParameters();

			// Get Job Description
			String jobDescription = m_cloneAttributes.getJobDescription();
			if (m_logger.isDebugEnabled())
			{
				if (sameHostCloning)
				{
					m_logger.debug("DBCloneObject.submitDBCloneJob(): submit job for same-host cloning.");
				}
				else
				{
					m_logger.debug("DBCloneObject.submitDBCloneJob(): submit job for different-host cloning.");
				}
			}

			// Get the Schedule
			scheduleObject = getScheduleObject();

			String[] jobIDExecID = null;

			// On ORA-20401 the submission is retried once with "a" appended to the job name
			try
			{
				if (scheduleObject == null)
				{
					jobIDExecID = JobManager.instance().submitJob(cx, jobName, getJobType(), jobDescription, targets, parameters);
				}
				else
				{
					jobIDExecID = JobManager.instance().scheduleJob(cx, jobName, getJobType(), jobDescription, targets, parameters, scheduleObject );
				}
			}
			catch (SQLException ex)
			{
				// For example, a job named CLONE1 rejected with 20401 is retried as CLONE1a, and a
				// second failure propagates. The new name is not written back to the attributes,
				// so the info log below still shows the original name.
				if (ex.getMessage().indexOf("20401") != -1)
				{
					String newJobName = jobName + "a";
					m_logger.error("DBCloneObject.submitDBCloneJob(): SQLException: " + ex.getMessage());
					m_logger.error("DBCloneObject.submitDBCloneJob(): retrying submit with new jobname: " + newJobName);
					try
					{
						if (scheduleObject == null)
						{
							jobIDExecID = JobManager.instance().submitJob(cx, newJobName, getJobType(), jobDescription, targets, parameters);
						}
						else
						{
							jobIDExecID = JobManager.instance().scheduleJob(cx, newJobName, getJobType(), jobDescription, targets, parameters, scheduleObject );
						}
					}
					catch (Exception e)
					{
						throw e;
					}
				}
				else
				{
					throw ex;
				}
			}

			// Index 0 of the returned pair is the job ID and index 1 the execution ID. Only the
			// execution ID is returned to the caller; both are used to address the large
			// parameters.
			jobId = jobIDExecID[0];
			execId = jobIDExecID[1];

			// Set the Large Parameters
			prepareLargeParams(cx, jobId, execId);

			//  Commit if successful
			cx.commit();

			if (m_logger.isEnabledFor(Priority.INFO))
			{
				m_logger.info("DBCloneObject.submitDBCloneJob(): Got the Job Id: "+jobId+" for the job:"+jobName);
				m_logger.info("DBCloneObject.submitDBCloneJob(): Got the Exec Id: "+execId+" for the job:"+jobName);
			}
		}
		catch ( Exception e)
		{
			if (e.getMessage() != null)
			{
				m_logger.error("DBCloneObject.submitDBCloneJob(): Exception: " + e.getMessage());  
			}
			else
			{
				m_logger.error("DBCloneObject.submitDBCloneJob(): Exception: " + e.toString());  
			}
			throw e;
		}
		finally
		{
			try
			{
				// For NORMAL clones, the connection is rolled back and closed whether or not the
				// commit ran. After a successful commit the rollback has nothing left to undo, and
				// after a failure it discards the partly written job. Errors here are only logged.
				if (m_cloneAttributes.getClonePurpose().equals("NORMAL"))
				{
					// just close connection for normal cloning
					if (cx != null)
					{
						cx.rollback();
						cx.close();
					}
				}
			}
			catch (Exception e)
			{
				if (e.getMessage() != null)
				{
					m_logger.error("DBCloneObject.submitDBCloneJob(): Finally Exception: " + e.getMessage());  
				}
				else
				{
					m_logger.error("DBCloneObject.submitDBCloneJob(): Finally Exception: " + e.toString());  
				}
			}
		}
		if (m_logger.isDebugEnabled())
		{
			m_logger.debug("DBCloneObject.submitDBCloneJob(): *** END ***.");
		}
		return execId;
	}


	//====================================================//
	//                   Large Parameter                  //
	//====================================================//

	/************************************************************
	 *                   prepareLargeParams
	 *
	 * Prepares all large parameters
	 ************************************************************/
	protected void prepareLargeParams(Connection cx, String jobId, String execId) throws SQLException
	{

		// Set the source DB prepare input large parameter
		prepareSourcePrepareInput(cx, jobId, execId);
		// Set the destination dir creation input large parameter
		JobManager.instance().getLargeParameter(cx, jobId, execId, "destDirCreationInput").putString(1L, getDestDirCreationInput());
		// Set the recover database input large parameter
		JobManager.instance().getLargeParameter(cx, jobId, execId, "recoverDatabaseInput").putString(1L, getRecoverDatabaseInput());
		// Set the create standby input large parameter
		JobManager.instance().getLargeParameter(cx, jobId, execId, "createStandbyInput").putString(1L, getCreateStandbyInput());
		// Set the destination cloning preparation input large parameter
		JobManager.instance().getLargeParameter(cx, jobId, execId, "destCloningPreparationInput").putString(1L, getDestCloningPreparationInput());
		// Set the add temp files input large parameter
		JobManager.instance().getLargeParameter(cx, jobId, execId, "addTempFilesInput").putString(1L, getAddTempFilesInput());
		// Set the restore one datafile input large parameter
		JobManager.instance().getLargeParameter(cx, jobId, execId, "restoreOneDatafileInput").putString(1L, getRestoreOneDatafileInput());
		// Set the backup one datafile input large parameter
		prepareBackupDatafileInput(cx, jobId, execId);
	}


	protected void prepareBackupDatafileInput(Connection cx, String jobId, String execId) throws SQLException
	{
		// Writes the backup script at offset 1 of the backupOneDatafileInput large parameter of
		// the given job execution. It is protected so a subclass can change what is written.
		JobManager.instance().getLargeParameter(cx, jobId, execId, "backupOneDatafileInput").putString(1L, getBackupOneDatafileInput());
	}


	protected void prepareSourcePrepareInput(Connection cx, String jobId, String execId) throws SQLException
	{
		// Same pattern for sourcePrepareInput. prepareLargeParams calls both hooks around its six
		// direct writes, all on the uncommitted connection, so the values become visible only with
		// the commit in submitDBCloneJob.
		JobManager.instance().getLargeParameter(cx, jobId, execId, "sourcePrepareInput").putString(1L, getSourcePrepareInput());
	}
}
