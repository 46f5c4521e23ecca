package oracle.sysman.emo.adm;

import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.Date;
import java.util.ResourceBundle;

import oracle.sysman.db.rac.util.RacTargetUtil;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdk.VersionUtil;

/**
 * represents a Database Home
 * 
 */
public class DatabaseHome extends DBObject
{
	/**
	 * Starts empty rather than null. Until setLoginUserName is called, every link ends in
	 * "&schemaName=" with no value.
	 */
	private String				m_userName						= "";

	/**
	 * Shared base for the plain schema-object links. The getters append
	 * "&objectType=X&schemaName=user" to it; for user SCOTT, getTableLink adds
	 * "&objectType=TABLE&schemaName=SCOTT".
	 */
	private String				DBOBJECTS_SEARCH_PAGE			= resolveURLPrefix("/database/databaseObjectsSearch?event=search&otype=schema");
	
	/**
	 * Dimension, analytic, cube, measure-folder and data-mining links each use their own otype
	 * base instead of "schema". The objectType added by the getter must stay paired with the
	 * matching base.
	 */
	private String				DBOBJECTS_SEARCH_PAGE_FOR_DIM 	= resolveURLPrefix("/database/databaseObjectsSearch?event=search&otype=dimension");
	
	private String				DBOBJECTS_SEARCH_PAGE_FOR_ANALYTIC 	= resolveURLPrefix("/database/databaseObjectsSearch?event=search&otype=analytic");
	
	/** link to the cube tab **/
	private String				DBOBJECTS_SEARCH_PAGE_FOR_CUBE 	= resolveURLPrefix("/database/databaseObjectsSearch?event=search&otype=cube");

	/** link to the measure folder tab **/
	private String				DBOBJECTS_SEARCH_PAGE_FOR_MEASFLDR 	= resolveURLPrefix("/database/databaseObjectsSearch?event=search&otype=measfldr");

	// Data Mining Related objects
	/** link to the data mining "Mining function Settings" management page **/
	private String				DBOBJECTS_SEARCH_PAGE_FOR_DM_MFS = resolveURLPrefix("/database/databaseObjectsSearch?event=search&otype=dmMFS");
	/** link to the data mining "Physical Data Set" management page **/
	private String				DBOBJECTS_SEARCH_PAGE_FOR_DM_PDS = resolveURLPrefix("/database/databaseObjectsSearch?event=search&otype=dmPDS");
	/** link to the data mining "Model Apply Operators" management page **/
	private String				DBOBJECTS_SEARCH_PAGE_FOR_DM_MAO = resolveURLPrefix("/database/databaseObjectsSearch?event=search&otype=dmMAO");
	/** link to the data mining "Mining Tasks" management page **/
	private String				DBOBJECTS_SEARCH_PAGE_FOR_DM_TASK = resolveURLPrefix("/database/databaseObjectsSearch?event=search&otype=dmTask");
	/** link to the data mining "Mining Models" management page **/
	private String				DBOBJECTS_SEARCH_PAGE_FOR_DM_MODEL = resolveURLPrefix("/database/databaseObjectsSearch?event=search&otype=dmModel");
	/** link to the data mining "Mining Model Results" management page **/
	private String				DBOBJECTS_SEARCH_PAGE_FOR_DM_RESULT = resolveURLPrefix("/database/databaseObjectsSearch?event=search&otype=dmResult");

	/** 'OPEN' database status **/
	public static final String	OPEN_STATUS						= "OPEN";

	/** 'MOUNTED' database status **/
	public static final String	MOUNTED_STATUS					= "MOUNTED";

	/** 'NOMOUNT' database status **/
	public static final String	STARTED_STATUS					= "STARTED";

	/** 'DOWN' database status **/
	public static final String	DOWN_STATUS						= "DOWN";

	/** database in 'ARCHIVELOG' mode **/
	public static final String	ARCHIVE_LOG_MODE				= "ARCHIVELOG";

	/** user-friendly name of the target associated with the database **/
	private String 				m_targetName;


	/**
	 * Constructs a <code>DatabaseHome</code>.
	 */
	public DatabaseHome()
	{
		// Current and original attribute sets are separate instances, so later edits to the
		// current set do not alter the original one.
		setCurrentAttributes(new DatabaseHomeAttributes());
		setOriginalAttributes(new DatabaseHomeAttributes());
	}

	/**
	 * returns the EMObjectSQLGenerator associated with the
	 * <code>EMObject</code>
	 * 
	 * @return an <code>EMObjectSQLGenerator</code> object
	 * @see oracle.sysman.emSDK.admObj.EMObjectSQLGenerator
	 */
	public EMObjectSQLGenerator getSQLGenerator()
	{
		// No SQL generator exists for this object; callers get null and must not try to generate
		// DDL from it.
		return null;
	}

	/**
	 * returns the EMObjectInitializer associated with the
	 * <code>EMObject</code>
	 * 
	 * @return an <code>EMObjectInitializer</code> object
	 * @see oracle.sysman.emSDK.admObj.EMObjectInitializer
	 */
	public EMObjectInitializer getInitializer()
	{
		// Only initialization type 0 has an initializer. For any other type this returns null, and
		// initialize() must cope with that.
		if (getInitializationType() == 0)
			return (EMObjectInitializer) DBDatabaseHomeInitializer.getInstance();
		else
			return null;
	}

	/**
	 * initializes all attributes of this object
	 */
	public void initializeAll() throws AdminObjectException
	{
		initialize();
	}

	/**
	 * returns true if Oracle version is equal or higher than 10i
	 * 
	 * @return true if Oracle version is equal or higher than 10i
	 */	
	public boolean isVersion10iOrHigher()
	{
		// Unlike getVersion_gte10, this asks the live connection rather than the cached m_version
		// attribute, so the two can disagree before initialization has run.
		String verString = "10.0";
		return getEMConnection().isVersionEqualOrHigher(verString);
	}
	
	/**
	 * returns the database instance's status, possible values are one of
	 * OPEN|MOUNTED|
	 * NOMOUNT|DOWN
	 * 
	 * @return 'status' database instance's current status
	 * 
	 */
	public String getStatus()
	{
		return ((DatabaseHomeAttributes) getCurrentAttributes()).m_status;
	}

	/**
	 * returns the database instance's startup time i.e. the time when this
	 * database instance was last started up
	 * 
	 * @return String startup time
	 * 
	 */
	public String getStartupTime()
	{
		return ((DatabaseHomeAttributes) getCurrentAttributes()).m_startupTime;
	}

	/**
	 * returns the database instance's name
	 * 
	 * @return 'instanceName'
	 * 
	 */
	public String getInstanceName()
	{
		return ((DatabaseHomeAttributes) getCurrentAttributes()).m_instanceName;
	}

	/**
	 * returns the database instance's host name
	 * 
	 * @return 'host' database instance's host on which it is running or last
	 *         ran.
	 * 
	 */
	public String getHost()
	{
		return ((DatabaseHomeAttributes) getCurrentAttributes()).m_host;
	}

	/**
	 * returns the database instance's archive log mode i.e. if it is in
	 * ARCHIVELOG mode or not. Possible values - ENABLED or DISABLED
	 * 
	 * @return 'archiveLogMode'
	 * 
	 */
	public String getArchiveLogMode()
	{
		// The bundle is looked up on every call so the label follows the current locale. The
		// message class is resolved once and cached in dbMsgClass, and a missing class surfaces as
		// NoClassDefFoundError.
		ResourceBundle	bundle	= ResourceBundle.getBundle((dbMsgClass == null ? (dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass).getName(), getLocale());
		String archiveLogMode = ((DatabaseHomeAttributes)getCurrentAttributes()).m_archiveLogMode;
		// Only an exact, case-sensitive "ARCHIVELOG" counts as enabled. Null, "NOARCHIVELOG" and
		// any other value all give the ARCHIVE_DISABLED text.
		if (archiveLogMode != null && archiveLogMode.equals(ARCHIVE_LOG_MODE))
			return bundle.getString("ARCHIVE_ENABLED");
		else
			return bundle.getString("ARCHIVE_DISABLED");
	}

	/**
	 * returns the database instance's version
	 * 
	 * @return 'version'
	 * 
	 */
	public String getVersion()
	{
		return ((DatabaseHomeAttributes) getCurrentAttributes()).m_version;
	}

	/**
	 * returns the time when the last status update for this database instance
	 * occurred. Time is returned as a String and is formatted according to the
	 * current locale
	 * 
	 * @return 'lastUpdatedTime' the time when the last status update occurred
	 */
	public String getLastUpdatedTime()
	{
		DatabaseHomeAttributes attr = (DatabaseHomeAttributes) getCurrentAttributes();
		DateFormat df = DateFormat.getDateTimeInstance(DateFormat.LONG,
				DateFormat.LONG);

		// m_lastUpdatedTime is read as epoch milliseconds. An attribute never filled keeps its
		// default of 0 and is formatted as the epoch start. The formatter uses the JVM default
		// locale, not getLocale().
		return df.format(new java.util.Date(attr.m_lastUpdatedTime));
	}

	/**
	 * returns a boolean value that indicates if the database instance is either
	 * in 'mounted' state or in 'open' state, i.e. returns true if instance
	 * status is 'MOUNTED' or 'OPEN' and returns false for all other states.
	 * 
	 * @return 'true' isMountedOrHigher if instance is in 'mounted' or 'open'
	 *         state and 'false' otherwise
	 */
	public boolean isMountedOrHigher()
	{
		String status = ((DatabaseHomeAttributes) getCurrentAttributes()).m_status;
		// Exact, case-sensitive match against MOUNTED and OPEN only. STARTED (nomount), DOWN and
		// null all give false.
		if (status != null
				&& (status.equals(MOUNTED_STATUS) || status
						.equals(OPEN_STATUS)))
			return true;
		else
			return false;
	}

	/**
	 * returns a boolean value that indicates if the database home(instance) is
	 * either in 'nomount' state or in 'mounted' or 'open' state, i.e. returns
	 * true if instance status is 'MOUNTED', 'STARTED' or 'OPEN' and returns
	 * false for 'DOWN' state.
	 * 
	 * @return 'true' isStartedOrHigher if instance is in 'nomount' state or
	 *         higher and 'false' otherwise
	 */
	public boolean isStartedOrHigher()
	{
		String status = ((DatabaseHomeAttributes) getCurrentAttributes()).m_status;
		// Any non-null status other than DOWN counts as started, so unrecognized status strings
		// also give true. A null status gives false.
		if (status != null && !status.equals(DOWN_STATUS))
			return true;
		else
			return false;
	}

	/**
	 * returns a boolean value that indicates if the version of this database
	 * home is greater than or equal to 10.0. Returns false if the version is
	 * missing or empty.
	 */

	public boolean getVersion_gte10()
	{
		DatabaseHomeAttributes attr = (DatabaseHomeAttributes) getCurrentAttributes();
		boolean versionSupported = false;
		
		// If have version and version is not empty
		if ((null != attr.m_version) && (0 != attr.m_version.trim().length()))
		{
			// A version counts unless compareVersion returns -1, so both equal ("10.0") and
			// greater ("11.2") pass. A null or blank version never reaches the comparison and
			// gives false.
			if (-1 != VersionUtil.compareVersion(attr.m_version, "10.0"))
				versionSupported = true;
		}
		
		return versionSupported;
	}

	/**
	 * sets logged in user name
	 */
	public void setLoginUserName(String userName)
	{
		// Stored as given and appended to every link without URL encoding. A null name appears in
		// the links as the text "null".
		this.m_userName = userName;
	}

	/**
	 * returns link to the database table console
	 * 
	 */
	public String getTableLink()
	{
		// All the link getters below follow this pattern and differ only in their base URL and
		// objectType value.
		return (new StringBuffer().append(DBOBJECTS_SEARCH_PAGE).append("&objectType=")
				.append("TABLE").append("&schemaName=").append(m_userName))
				.toString();
	}

	/**
	 * returns link to the database index console
	 * 
	 */
	public String getIndexLink()
	{
		return (new StringBuffer().append(DBOBJECTS_SEARCH_PAGE).append(
				"&objectType=").append("INDEX")
				.append("&schemaName=").append(m_userName)).toString();
	}

	/**
	 * returns link to the database view console
	 * 
	 */
	public String getViewLink()
	{
		return (new StringBuffer().append(DBOBJECTS_SEARCH_PAGE).append("&objectType=")
				.append("VIEW").append("&schemaName=").append(m_userName))
				.toString();
	}

	/**
	 * returns link to the database synonym console
	 * 
	 */
	public String getSynonymLink()
	{
		return (new StringBuffer().append(DBOBJECTS_SEARCH_PAGE).append("&objectType=")
				.append("SYNONYM").append("&schemaName=").append(m_userName))
				.toString();
	}

	/**
	 * returns link to the database sequence console
	 * 
	 */
	public String getSequenceLink()
	{
		return (new StringBuffer().append(DBOBJECTS_SEARCH_PAGE).append("&objectType=")
				.append("SEQUENCE").append("&schemaName=").append(m_userName))
				.toString();
	}

	/**
	 * returns link to the database link console
	 * 
	 */
	public String getDbLinkLink()
	{
		return (new StringBuffer().append(DBOBJECTS_SEARCH_PAGE).append("&objectType=")
				.append("DATABASE_LINK").append("&schemaName=")
				.append(m_userName)).toString();
	}

	/**
	 * returns link to the database package console
	 * 
	 */
	public String getPackageLink()
	{
		return (new StringBuffer().append(DBOBJECTS_SEARCH_PAGE).append("&objectType=")
				.append("PACKAGE").append("&schemaName=")
				.append(m_userName)).toString();
	}
	
	/**
	 * returns link to the database package body console
	 * 
	 */
	public String getPackagebodyLink()
	{
		return (new StringBuffer().append(DBOBJECTS_SEARCH_PAGE).append("&objectType=")
				.append("PACKAGE_BODY").append("&schemaName=")
				.append(m_userName)).toString();
	}
	
	/**
	 * returns link to the database procedure console
	 * 
	 */
	public String getProcedureLink()
	{
		return (new StringBuffer().append(DBOBJECTS_SEARCH_PAGE).append("&objectType=")
				.append("PROCEDURE").append("&schemaName=")
				.append(m_userName)).toString();
	}

	/**
	 * returns link to the database function console
	 * 
	 */
	public String getFunctionLink()
	{
		return (new StringBuffer().append(DBOBJECTS_SEARCH_PAGE).append("&objectType=")
				.append("FUNCTION").append("&schemaName=")
				.append(m_userName)).toString();
	}

	/**
	 * returns link to the database trigger console
	 * 
	 */
	public String getTriggerLink()
	{
		return (new StringBuffer().append(DBOBJECTS_SEARCH_PAGE).append("&objectType=")
				.append("TRIGGER").append("&schemaName=")
				.append(m_userName)).toString();
	}

	/**
	 * returns link to the database javasource console
	 * 
	 */
	public String getJavasourceLink()
	{
		return (new StringBuffer().append(DBOBJECTS_SEARCH_PAGE).append("&objectType=")
				.append("JAVASOURCE").append("&schemaName=")
				.append(m_userName)).toString();
	}

	/**
	 * returns link to the database javaclass console
	 * 
	 */
	public String getJavaclassLink()
	{
		return (new StringBuffer().append(DBOBJECTS_SEARCH_PAGE).append("&objectType=")
				.append("JAVACLASS").append("&schemaName=")
				.append(m_userName)).toString();
	}

	/**
	 * returns link to the database arraytype console
	 * 
	 */
	public String getArraytypeLink()
	{
		return (new StringBuffer().append(DBOBJECTS_SEARCH_PAGE).append("&objectType=")
				.append("ARRAYTYPE").append("&schemaName=")
				.append(m_userName)).toString();
	}

	/**
	 * returns link to the database objecttype console
	 * 
	 */
	public String getObjecttypeLink()
	{
		return (new StringBuffer().append(DBOBJECTS_SEARCH_PAGE).append("&objectType=")
				.append("OBJECTTYPE").append("&schemaName=")
				.append(m_userName)).toString();
	}

	/**
	 * returns link to the database tabletype console
	 * 
	 */
	public String getTabletypeLink()
	{
		return (new StringBuffer().append(DBOBJECTS_SEARCH_PAGE).append("&objectType=")
				.append("TABLETYPE").append("&schemaName=")
				.append(m_userName)).toString();
	}

	/**
	 * returns link to the database dimension console
	 * 
	 */
	public String getDimensionLink()
	{
		return (new StringBuffer().append(DBOBJECTS_SEARCH_PAGE_FOR_DIM).append("&objectType=")
				.append("DIMENSION").append("&schemaName=")
				.append(m_userName)).toString();
	}

	/**
	 * returns link to the database cube console
	 */
	public String getCubeLink()
	{
		return (new StringBuffer().append(DBOBJECTS_SEARCH_PAGE_FOR_CUBE).append("&objectType=")
				.append("CUBE").append("&schemaName=")
				.append(m_userName)).toString();
	}

	/**
	 * returns link to the database measure folder console
	 */
	public String getMeasfldrLink()
	{
		return (new StringBuffer().append(DBOBJECTS_SEARCH_PAGE_FOR_MEASFLDR).append("&objectType=")
				.append("MEASFLDR").append("&schemaName=")
				.append(m_userName)).toString();
	}

	/**
	 * returns link to the database refresh group consoles
	 * 
	 */
	public String getRefGroupLink()
	{
		return (new StringBuffer().append(DBOBJECTS_SEARCH_PAGE).append("&objectType=")
				.append("REFRESH_GROUP").append("&schemaName=")
				.append(m_userName)).toString();
	}

	/**
	 * returns link to the database materialized view console
	 * 
	 */
	public String getMViewLink()
	{
		return (new StringBuffer().append(DBOBJECTS_SEARCH_PAGE).append("&objectType=")
				.append("MATERIALIZED_VIEW").append("&schemaName=")
				.append(m_userName)).toString();
	}

	/**
	 * returns link to the database materialized view log console
	 * 
	 */
	public String getMvLogLink()
	{
		return (new StringBuffer().append(DBOBJECTS_SEARCH_PAGE).append("&objectType=")
				.append("MATERIALIZED_VIEW_LOG").append("&schemaName=")
				.append(m_userName)).toString();
	}

	/**
	 * returns link to the database analytic page
	 * 
	 */
	public String getAnalyticLink()
	{
		return (new StringBuffer().append(DBOBJECTS_SEARCH_PAGE_FOR_ANALYTIC).append("&objectType=")
				.append("ANALYTIC").append("&schemaName=")
				.append(m_userName)).toString();
	}
	/**
	 * returns link to the database Mining Function Settings page
	 *
	 */
	public String getDM_MFS_Link()
	{
		return (new StringBuffer().append(DBOBJECTS_SEARCH_PAGE_FOR_DM_MFS).append("&objectType=")
				.append("DM_MFS").append("&schemaName=")
				.append(m_userName)).toString();
	}

	/**
	 * returns link to the database Physical Data Set page
	 *
	 */
	public String getDM_PDS_Link()
	{
		return (new StringBuffer().append(DBOBJECTS_SEARCH_PAGE_FOR_DM_PDS).append("&objectType=")
				.append("DM_PDS").append("&schemaName=")
				.append(m_userName)).toString();
	}

	/**
	 * returns link to the database Model Apply Operators page
	 *
	 */
	public String getDM_MAO_Link()
	{
		return (new StringBuffer().append(DBOBJECTS_SEARCH_PAGE_FOR_DM_MAO).append("&objectType=")
				.append("DM_MAO").append("&schemaName=")
				.append(m_userName)).toString();
	}

	/**
	 * returns link to the database Mining Tasks page
	 *
	 */
	public String getDM_Task_Link()
	{
		return (new StringBuffer().append(DBOBJECTS_SEARCH_PAGE_FOR_DM_TASK).append("&objectType=")
				.append("DM_TASK").append("&schemaName=")
				.append(m_userName)).toString();
	}

	/**
	 * returns link to the database Mining Models page
	 *
	 */
	public String getDM_Model_Link()
	{
		return (new StringBuffer().append(DBOBJECTS_SEARCH_PAGE_FOR_DM_MODEL).append("&objectType=")
				.append("DM_MODEL").append("&schemaName=")
				.append(m_userName)).toString();
	}

	/**
	 * returns link to the database Model Results page
	 *
	 */
	public String getDM_Result_Link()
	{
		return (new StringBuffer().append(DBOBJECTS_SEARCH_PAGE_FOR_DM_RESULT).append("&objectType=")
				.append("DM_RESULT").append("&schemaName=")
				.append(m_userName)).toString();
	}

	/**
	 * Used only by the non-RAC header; returns null until setTargetName is called.
	 */
	public String getTargetName() {
		return m_targetName; 
	}
	
	public void setTargetName(String targetName) {
		m_targetName = targetName;
	}
	
	/**
	 * get header string
	 * RAC: Cluster Database Instance: &lt;instance name&gt;
	 * Non-RAC: HOMEPAGE_HEADER message formatted with the target name
	 */
	public String getHeader()
	{
		// RAC instances get a fixed English heading built from the instance name; only the non-RAC
		// branch reads the localized HOMEPAGE_HEADER message, so a translated RAC heading has to
		// be added here.
		EMConnection conn = getEMConnection();
		
		// A true result from option 2 picks the RAC heading. Every other connection falls through
		// to the target-name heading, which prints whatever was passed to setTargetName, including
		// "null" if it was never set.
		if (conn.isOptionSupported((short) 2))
		{
			String racInstName = RacTargetUtil.getRACInstName(conn);
			return new StringBuffer().append("Cluster Database Instance: ").append(racInstName).toString();						
		}
		else
		{
			// Same cached message-class lookup as getArchiveLogMode; the two must name the same
			// bundle.
			ResourceBundle	bundle	= ResourceBundle.getBundle((dbMsgClass == null ? (dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass).getName(), getLocale());
			// The target name fills placeholder {0} of the HOMEPAGE_HEADER pattern. For a pattern
			// "Database Instance: {0}" and target "orcl", the result is "Database Instance: orcl".
			return new MessageFormat(bundle.getString("HOMEPAGE_HEADER")).format(new String[] {getTargetName()});
		}
	}

	// helper method declaration
	static Class classForName(String s)
	{
		try
		{
			return Class.forName(s);
		} catch (ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
	/**
	 * Filled lazily by the first caller that needs the message bundle. It is written without
	 * synchronization, so concurrent first calls may each resolve the class; the result is the
	 * same class either way.
	 */
	static Class	dbMsgClass;

}
