/*
 * Adds an already-running database to a Data Guard broker configuration as a standby. The
 * constructor builds the database picker table. validatePage2 then connects to the candidate
 * through getStbyInfo, which reads v$instance and v$database and rejects the database on the first
 * failed check: mount state, version, role, control file, DBID, edition, spfile, archive mode,
 * compatible setting. The checks record the standby type and archive destination in fields.
 * addConfig and configBroker later use those fields and the stbyDrsStart flag (set by isBrokerOn)
 * to start the broker and set parameters on the standby. Subclasses supply checkInConfig and the
 * version-specific hooks.
 */
package oracle.sysman.db.dg.crt;

import java.sql.SQLException;
import java.util.Hashtable;

import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.sysman.db.dg.util.StandbyTargetInfo;
import oracle.sysman.db.dg.util.StandbyTargetService;
import oracle.sysman.db.dg.util.StandbyUtil;
import oracle.sysman.db.dg.util.VxxStandbyException;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

public abstract class AddExistingBean extends CreateConfigBean
{
	/**
	 * DBID read from v$database; a physical standby must carry the same DBID as the primary.
	 */
	private String  stbydbID;
	private String  stbyActID;
	/**
	 * LOG_MODE from v$database; NOARCHIVELOG makes getStbyInfo fail.
	 */
	private String  stbyMode;
	/**
	 * CONTROLFILE_TYPE from v$database; the value STANDBY is what marks the database as physical.
	 */
	private String  stbyCtrlFileType;
	// 0 = undetermined, 1 = physical standby, 2 = logical standby
	private int stbyType;
	/**
	 * Picker table of candidate databases, built once in the constructor from the primary's info
	 * and the configuration.
	 */
	private DBTableUI dbTable;

	public AddExistingBean( CreateBean createBean)
	{
		super(createBean);
	    // Runs after the superclass constructor because it reads createBean and getConfigInfo().
	    initDbTable();
	}

	private void initDbTable()
	{
		StandbyTargetInfo primary = createBean.getTruePrmyInfo();
		dbTable = new DBTableUI(m_DGBundle, createBean.getPageInfo().getServletContext(), 
				createBean.getPageInfo().getServletRequest(), primary, 
				getConfigInfo());
		// A SQL error does not stop construction. It is put in a Hashtable keyed by the localized
		// SQL_ERROR label and published as the request attribute "errors" for the page to show.
		String err = dbTable.getSQLError();
		if(err != null){
			Hashtable err1 = new Hashtable();
			err1.put(m_DGBundle.getString("SQL_ERROR"), err);
			createBean.getPageInfo().getServletRequest().setAttribute("errors", err1);
		}
	}


	public DBTableUI getDbTable()
	{
		return dbTable;
	}

	/**
	 * Fills the standby fields and standbySite from the standby session and returns any warning
	 * from checkInConfig. Every failed check throws VxxStandbyException with a bundle message, so
	 * the first failing check wins.
	 */
	private String getStbyInfo()	throws SQLException, VxxStandbyException
	{
		OraclePreparedStatement stmtStby = null;
		OracleResultSet rsStby = null;
		String warn = null;
		try
		{
			String stbyQuery = "select status, host_name, instance_name from v$instance";
			stmtStby =
					(OraclePreparedStatement) stbySess.prepareStatement(stbyQuery);
			// Host and instance name are copied into the single instance before any check, so they
			// are set even when a later check throws.
			rsStby =
					(OracleResultSet) stmtStby.executeQuery();
			if (rsStby.next())
			{
				// There should be some data returned
				String stbyState = rsStby.getString(1);
				if( StandbyUtil.logger.isInfoEnabled())
					StandbyUtil.logger.info("Standby state = "+stbyState);
				standbySite.getSingleInstance().setHostName(rsStby.getString(2));
				standbySite.getSingleInstance().setInstanceName(rsStby.getString(3));
				standbySite.getSingleInstance().setSid(rsStby.getString(3));
				// STARTED means the instance is only in NOMOUNT state, so v$database cannot be
				// read yet.
				if (stbyState.equalsIgnoreCase("STARTED"))
				{
					throw new VxxStandbyException(
							m_DGBundle.getString("ADD_DRWIZ_NOMOUNT_ERROR"));
				}
				// check version
				String sbyVersion = stbySess.getDBVersion();
				// Any difference between standby and primary versions fails; the message shows the
				// standby version first, then the primary's.
				int ver = StandbyUtil.compareVersion(prmyVersion,sbyVersion);
				if ( ver !=0)
				{
					Object[] source = new Object[2];
					source[0] = sbyVersion;
					source[1] = prmyVersion;
					throw new VxxStandbyException(StandbyUtil.getMessage("ADD_DRWIZ_STBY_VERSION_ERROR",source,m_DGBundle));
				}

				String sbyOracleRel = "SELECT DBID, LOG_MODE, CONTROLFILE_TYPE, DATABASE_ROLE from v$database";

				// The first statement and result set are closed before the variables are reused,
				// because the finally block only closes whatever they hold last.
				JDBCUtil.close(stmtStby, rsStby);
				stmtStby =
						(OraclePreparedStatement) stbySess.prepareStatement(sbyOracleRel);
				rsStby =
						(OracleResultSet) stmtStby.executeQuery();
				if (rsStby.next())
				{
					stbydbID   = rsStby.getString(1);
					if( StandbyUtil.logger.isInfoEnabled())
						StandbyUtil.logger.info("Standby dbID = "+stbydbID);
					stbyMode   = rsStby.getString(2);
					if( StandbyUtil.logger.isInfoEnabled())
						StandbyUtil.logger.info("Standby log_mode = "+stbyMode);
					stbyCtrlFileType  = rsStby.getString(3);
					if( StandbyUtil.logger.isInfoEnabled())
						StandbyUtil.logger.info("Standby controlfile_type = "+stbyCtrlFileType);
					String stdby_role =   rsStby.getString(4);
					// Only the role sets type 2 here; every other role leaves type 0 until the
					// control file type is checked below.
					if(stdby_role.equalsIgnoreCase("LOGICAL STANDBY"))
					{
						if(StandbyUtil.logger.isInfoEnabled()) 
							StandbyUtil.logger.info("Standby type = LOGICAL");
						stbyType=2;
					}
					else
						stbyType=0;

				}
				else
				{
					// No data means error.
					throw new VxxStandbyException(
							m_DGBundle.getString("ADD_DRWIZ_NODATA_ERROR"));
				}

				if (stbydbID == null || stbyCtrlFileType == null || stbyMode == null)
				{
					throw new VxxStandbyException(
							m_DGBundle.getString("ADD_DRWIZ_NODATA_ERROR"));
				}

				// Example: role PHYSICAL STANDBY with control file STANDBY gives 1. Role LOGICAL
				// STANDBY with control file CURRENT keeps 2. Role PRIMARY with control file
				// CURRENT stays 0 and is rejected. A STANDBY control file gives 1 even when the
				// role said logical.
				if(stbyCtrlFileType.equalsIgnoreCase("STANDBY"))
				{
					stbyType =  1;
				}
				else
				{   // might be a logical standby
					if(stbyType!=2)
						throw new VxxStandbyException(m_DGBundle.getString("ADD_DRWIZ_STBY_CONTROLFILE_ERROR"));
				}

				// For physical standbys check if it is the same dbid
				if ( stbyType == 1 &&  !( stbydbID.equalsIgnoreCase(prmydbID)) )
				{
					// Only type 1 reaches this; a logical standby may have its own DBID.
					throw new VxxStandbyException(m_DGBundle.getString("ADD_DRWIZ_STBY_DBID_ERROR"));
				}

				// Check to see if Standby db is enterprise edition
				if (!stbySess.isEnterpriseEdition())
				{
					throw new VxxStandbyException(
							m_DGBundle.getString("ADD_DRWIZ_PRMY_EDITION_ERROR"));
				}

				// Check for spfile
				String spfileLoc = stbySess.getDatabaseParameter ("spfile");
				// A null or empty spfile parameter fails, since the broker settings need a server
				// parameter file.
				if (spfileLoc == null || spfileLoc.equals(""))
				{
					throw new VxxStandbyException(
							m_DGBundle.getString("ADD_DRWIZ_NOSPFILE_ERROR"));
				}

				checkSpName(stbySess);

				if (stbyMode.equalsIgnoreCase("NOARCHIVELOG"))
				{
					throw new VxxStandbyException(m_DGBundle.getString("ADD_DRWIZ_STBY_NOARCHIVELOG_ERROR"));
				}

				// The compatible settings of the two databases must match exactly, ignoring case.
				if (!stbySess.getCompatibleVersion().equalsIgnoreCase(prmySess.getCompatibleVersion()))
					throw new VxxStandbyException(
							
							m_DGBundle.getString("ADD_DRWIZ_STBY_COMPAT_ERROR"));


				// In the 10g subclass this throws if the name is already in the broker; in the 9i
				// subclass it only returns a warning. Either way it calls isBrokerOn, which sets
				// stbyDrsStart for configBroker.
				warn = checkInConfig();

				// Check the local listener setting.
				checkLocalListener();

				// set the standby type in standbySite
				if(stbyType == 1)
					standbySite.setStandbyType("physical");
				else
					standbySite.setStandbyType("logical");

				// Set the standby_archive_dest if not set. Used in configBroker().
				checkLocalDest();


			}
			else
			{
				// No data means error.
				throw new VxxStandbyException(
						m_DGBundle.getString("ADD_DRWIZ_NODATA_ERROR"));
			}
		}
		finally
		{

			// Closes whichever statement and result set are open last, on success or on a thrown
			// check.
			JDBCUtil.close(stmtStby, rsStby);
		}
		return warn;
	}

	/**
	 *   Check to see if add standby database has already been added to the Broker configuration.
	 *   @return              A warning string if the site has already been added to the broker configuration, null otherwise.
	 */
	protected abstract String checkInConfig() throws SQLException,VxxStandbyException;

	/**
	 *   Check local listener // 10g only
	 */
	protected void checkLocalListener() throws SQLException,VxxStandbyException
	{

		// nothing to do here, just a hook.
	}

	/**
	 *   Store the standby archive destination in stbyArchDest if not set yet.
	 */
	protected void checkLocalDest() throws SQLException,VxxStandbyException
	{
		// Only fills an empty destination, so a value a subclass found first is kept; if the
		// parameter is also unset, the field stays null.
		if(stbyArchDest==null)
			stbyArchDest= stbySess.getDatabaseParameter ("standby_archive_dest");
	}


	/**
	 *  Returns true if broker is already on, else false
	 */
	protected final boolean isBrokerOn() throws SQLException
	{
		// Besides returning the result, sets stbyDrsStart. A missing row or any value other than
		// TRUE counts as off.
		OraclePreparedStatement stmtBroker = null;
		OracleResultSet    rsBroker = null;
		try
		{
			String brokerQuery = "SELECT value from v$parameter where name = \'dg_broker_start\'";
			stmtBroker = (OraclePreparedStatement)stbySess.prepareStatement(brokerQuery);
			rsBroker = (OracleResultSet)stmtBroker.executeQuery();
			if (rsBroker.next())
			{
				String brokerVal = rsBroker.getString(1);
				if (brokerVal.equalsIgnoreCase("TRUE"))
				{
					stbyDrsStart = true;
					return true;
				}
			}
		}
		finally
		{

			JDBCUtil.close(stmtBroker, rsBroker);
		}
		stbyDrsStart = false;
		return false;
	}
	public boolean getUsingRecArea()
	{
		// True only when the destination is the keyword USE_DB_RECOVERY_FILE_DEST; configBroker
		// then leaves the parameter untouched.
		return (stbyArchDest !=null && stbyArchDest.equalsIgnoreCase("USE_DB_RECOVERY_FILE_DEST"));
	}

	public void setDGStatusProperty()
	{
		super.setDGStatusProperty();

		String sitemap = StandbyUtil.getMessage("LOGICAL_SITEMAP", m_DGBundle);
		if(stbyType == 1)
			sitemap = StandbyUtil.getMessage("PHYSICAL_SITEMAP", m_DGBundle);

		try
		{
			// A failure to refresh the target's dynamic properties is only logged at info level,
			// so adding the standby still completes.
			StandbyTargetService.updateDynamicProperties(privRepConn,
					stbyInfo.targetName, stbyInfo.targetType, m_DGBundle);
		}
		catch (Exception e)
		{
			if ( StandbyUtil.logger.isInfoEnabled())
				StandbyUtil.logger.info(
						"CreateBean.addconfig(): setDGStatusProperty() failed: "
						+ e.getMessage());
			// let's not stop for that; just continue
		}
	}
	public void configBroker() throws SQLException,VxxStandbyException
	{
		// Skips starting the broker when isBrokerOn already saw dg_broker_start=TRUE during
		// validation.
		if ((stbySess != null) && !stbyDrsStart)
		{
			setDrsStart(stbySess, "TRUE");
			StandbyUtil.waitForDR(stbySess);
		}
		if (stbyType == 1 && stbySess != null)
		{
			try
			{
				// Physical standbys only; an error is logged and the rest of the setup continues.
				stbySess.executeDDL("alter system set standby_file_management=auto");
			}
			catch (Exception e)
			{
				if( StandbyUtil.logger.isInfoEnabled())
					StandbyUtil.logger.info("AddExistingBean.addconfig(): setting standby_file_management=auto failed"
							+ e.getMessage());
				// let's continue
			}
		}   
		// Writes back the destination found by checkLocalDest unless it is the recovery-area
		// keyword; the superclass setup runs after these standby changes.
		if( stbyArchDest !=null && ! getUsingRecArea()) {
			String dg = "ALTER SYSTEM SET standby_archive_dest = \'"+stbyArchDest+"\'";
			if( StandbyUtil.logger.isInfoEnabled())
				StandbyUtil.logger.info("AddExistinBean.addConfig(): "+dg);
			stbySess.executeDDL(dg);
		}       
		super.configBroker();
	}

	public void addConfig() throws VxxStandbyException, SQLException, Exception
	{
		// Order: standby file management, monitoring user, broker. The cancel check comes only
		// after the broker is configured, and it throws Exception("DGCreateCancel") before the
		// status step.
		setStbyFileMgmt();
		// Create a DG monitoring user account in standby
		setupMonitoringUser();
		configBroker();
		if (isCancelled())
		{
			throw new Exception("DGCreateCancel");
		}
		incrProcess();
		setDGStatusProperty();
		doneProcess();
	}

	public boolean needStandbyLogin() throws VxxStandbyException, SQLException
	{
		// Returns false and keeps the session when createBean.needLogin returns one. Otherwise
		// returns true and sets the LOGIN_TITLE request attribute, naming the target, for the
		// login page.
		stbyInfo = createBean.getStandbyTargetInfo();
		// Login to the target
		EMConnection sess = null;
		sess = createBean.needLogin(stbyInfo);
		if(sess != null){
			stbySess = sess;
			return false;
		}
		createBean.getPageInfo().getServletRequest().setAttribute("LOGIN_TITLE", 
				StandbyUtil.getMessage("LOGIN_DB_TITLE", new String[]{stbyInfo.targetName}, m_DGBundle));
		return true;
	}


	public void doAdd() throws VxxStandbyException, SQLException, Exception
	{
		processBean = new CreateProcBeanExisting(m_DGBundle, createBean.getPageInfo(), this);
		super.doAdd();
	}


	public String getSummaryIntro()
	{
		return StandbyUtil.getMessage("ADD_DRWIZ_SUMMARY_PAGE_INTRO_EXISTING",
		                              new Object[]{"<b>"+createBean.getStbyTargetName()+"</b>"}, 
		                              m_DGBundle);
	}


	public boolean getShowStbyHost()
	{
		// The host is hidden only for a cluster target; it is shown when no target info is loaded
		// yet.
		if (stbyInfo != null)
		{
			String clname = stbyInfo.ClusterName;
			if (clname != null)
				return false;
			else
				return true;
		}
		return true;
	}

	public String validatePage2() throws VxxStandbyException, SQLException
	{
		String ret = null;
		Hashtable err = new Hashtable();
		// The standby checks run first, so a failing check throws before any standbySite naming is
		// done; the returned value is the checkInConfig warning or null.
		ret = getStbyInfo();

		String siteName = _getSiteName(stbySess,stbyInfo.targetName);
		standbySite.setName(siteName);
		standbySite.setConnectDescriptor(stbyInfo.TNSAddress);
		// Set the su name for use later.
		String su_name =
				StandbyUtil.validateName(StandbyUtil.validateName(siteName+"_"+stbyInfo.SID));
		standbySite.getSingleInstance().setName(su_name);
		standbySite.setDisplayName(stbyInfo.targetName);
		if (stbyInfo.ClusterName != null)
			standbySite.setClusterName(stbyInfo.ClusterName);
		return ret;
	}

	public String validatePage3() throws VxxStandbyException, SQLException
	{
		// Page 3 only sets the import destination and never reports a message.
		setImportDest();
		return null;
	}


	/**
	 * Pages 4 to 6 have nothing to validate when adding an existing database, so they return null.
	 */
	public String validatePage4() throws VxxStandbyException, SQLException
	{
		return null;
	}


	public String validatePage5() throws VxxStandbyException, SQLException
	{
		return null;
	}


	public String validatePage6() throws VxxStandbyException, SQLException
	{
		return null;
	}
}
