package oracle.sysman.db.util.rec;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.db.rsc.ob.OBMsg;
import oracle.sysman.db.rsc.rec.BackupMsg;
import oracle.sysman.db.rsc.rec.ConfigMsg;
import oracle.sysman.db.util.GenDataObjectList;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.util.rec.BackupConfig;
import oracle.sysman.emo.util.rec.BackupObject;
import oracle.sysman.emo.util.rec.DatafileItem;
import oracle.sysman.emo.util.rec.TablespaceItem;

/**
 * Java bean for the Backup Wizard.  Main parameters and GUI state are stored in base class.
 * Provides some functions used in the Summary screens and other miscellaneous functions.
 */
public class BackupBean extends BackupObject
{
	private ResourceBundle m_backupBundle;
	private ResourceBundle m_commonBundle;
    private ResourceBundle m_configBundle;
    private ResourceBundle m_obBundle;
	private TablespacesDS  m_tablespacesDataSource;
	private DatafilesDS    m_datafilesDataSource;

	public BackupBean(PageInfo pageInfo)                      
	{
		HttpServletRequest httpRequest = pageInfo.getServletRequest();

		// get the NLS resources for this bean and save in a class variable for later retrieval
        String bundleName = BackupMsg.class.getName();
		m_backupBundle = NLSUtil.getBundle(bundleName, httpRequest);

		Locale clientLocale = NLSUtil.getClientLocale(httpRequest);
		// The locale must be set in the base class before getCommonMsgBundle() is called, so that
		// the common strings are in the client's language.
		setLocale(clientLocale);  // set the locale in the base class

        // we will also use the common string resources from the base class
        m_commonBundle = getCommonMsgBundle();

        // retrieve config resource bundle for reuse
        bundleName = ConfigMsg.class.getName();
        m_configBundle = NLSUtil.getBundle(bundleName, httpRequest);

        // Grab the OB string bundle
        bundleName = OBMsg.class.getName();
        m_obBundle = NLSUtil.getBundle(bundleName, httpRequest);
	}


	/**
	 * This is deliberately a no-op. The train is always rebuilt from the current state in
	 * getTrainLinks, so links passed in are ignored.
	 */
	public void setTrainLinks(Link[] trainLinks)
	{
		// override the base method to throw it away
	}


	public String[] getTrainLinks()
	{
		Vector linksVector = new Vector();
		String text = null;

		String objectType = getObjectType();

		// The advanced train must list the same pages that getMaxPageSequence counts for that
		// object type. If a step is added or removed here, change the count there too, or the two
		// will disagree.
		if (getBackupStrategy().equals("advanced"))
		{
			if (objectType.equals("recoveryfiles") == false)
			{
				if (objectType.equals("datafiles"))
					linksVector.addElement(getMsgBundle().getString("DATAFILES"));
				else if (objectType.equals("tablespaces"))
					linksVector.addElement(getMsgBundle().getString("TABLESPACES"));
				else if (objectType.equals("archivelogs"))
					linksVector.addElement(getMsgBundle().getString("ARCHIVELOGS"));
			}
			// Archivelogs get an Options step only on 10g or higher. Every other object type,
			// including recovery files, always gets one.
			if (objectType.equals("archivelogs") == false ||
					isDB10orHigher())  // 10g has delete input options
				linksVector.addElement(getMsgBundle().getString("OPTIONS"));
			linksVector.addElement(getMsgBundle().getString("SETTINGS"));
		}
		else
		{
			linksVector.addElement(getMsgBundle().getString("DESTINATION"));
			linksVector.addElement(getMsgBundle().getString("SETUP"));
		}

		linksVector.addElement(getMsgBundle().getString("SCHEDULE"));
		linksVector.addElement(getMsgBundle().getString("REVIEW"));

		String[] linkArray = new String[linksVector.size()];
		linksVector.copyInto(linkArray);

		return linkArray;
	}


	/**
	 * The result depends only on strategy and object type. Each branch sets one fixed count and
	 * keeps the largest value seen. The "+= 0" lines are the place to add steps from an extra
	 * sub-wizard if one is ever added.
	 */
	public int getMaxPageSequence()
	{
		int maxSeq = 0;
		int seq;

		if (getBackupStrategy().equals("basic"))
		{
			seq = 4;         // destination / setup / schedule / review
			seq += 0;        // no extra wizard
			if (seq > maxSeq) maxSeq = seq;
		}
		else
		{
			String objectType = getObjectType();
			if (objectType.equals("database"))
			{
				seq = 4;         // fe / destination / settings / review
				seq += 0;        // no extra wizard
				if (seq > maxSeq) maxSeq = seq;
			}
			else if (objectType.equals("datafiles"))
			{
				seq = 5;         // fe / datafiles / options / settings / review
				seq += 0;        // no extra wizard
				if (seq > maxSeq) maxSeq = seq;
			}
			else if (objectType.equals("tablespaces"))
			{
				seq = 5;         // fe / tablespaces / options / settings / review
				seq += 0;        // no extra wizard
				if (seq > maxSeq) maxSeq = seq;
			}
			else if (objectType.equals("archivelogs"))
			{
				// 10g has options for deleting input but not 8i/9i
				if (isDB10orHigher())
					seq = 5;     // fe / options / settings / schedule / review
				else
					seq = 4;     // fe / settings / schedule / review
				seq += 0;        // no extra wizard
				if (seq > maxSeq) maxSeq = seq;
			}
			else
			{
				// Any type not matched above, in practice "recoveryfiles", falls through to here.
				seq = 4;         // fe/ options / settings / review  (recovery area)
				seq += 0;        // no extra wizard
				if (seq > maxSeq) maxSeq = seq;
			}
		}

		return maxSeq;
	}


	public DataObjectList getAllObjectTypes()
	{
		GenDataObjectList dol = new GenDataObjectList(false);

		DictionaryData dd;

		// Any mode other than exactly "ARCHIVELOG" is treated as NOARCHIVELOG, which offers only
		// the whole database.
		if (getAlMode().equals("ARCHIVELOG"))
		{
			dd = new DictionaryData();
			dd.put("text", getMsgBundle().getString("WHOLE_DATABASE"));
			dd.put("value", "database");
			// The tip is empty when no tablespaces are excluded (see getExcludedTSTip).
			dd.put("tip", getExcludedTSTip());
			dol.addItem(dd);

			dd = new DictionaryData();
			dd.put("text", getMsgBundle().getString("TABLESPACES"));
			dd.put("value", "tablespaces");
			dol.addItem(dd);

			dd = new DictionaryData();
			dd.put("text", getMsgBundle().getString("DATAFILES"));
			dd.put("value", "datafiles");
			dol.addItem(dd);

			dd = new DictionaryData();
			dd.put("text", getMsgBundle().getString("ARCHIVELOGS"));
			dd.put("value", "archivelogs");
			dol.addItem(dd);
		}
		else
		{
			// this is a NOARCHIVELOG database - backing up the whole DB is the only option
			dd = new DictionaryData();
			dd.put("text", getMsgBundle().getString("WHOLE_DATABASE"));
			dd.put("value", "database");
			dd.put("tip", getMsgBundle().getString("DATABASE_NOAL_TIP"));
			dol.addItem(dd);
		}

		// This item is added in both archive modes, so a NOARCHIVELOG 10g database gets two
		// choices.
		if (isDB10orHigher())  // recovery files only offered for 10g and higher
		{
			dd = new DictionaryData();
			dd.put("text", getMsgBundle().getString("RECOVERY_FILES_DISK"));
			dd.put("value", "recoveryfiles");
			dd.put("tip", getMsgBundle().getString("RECOVERY_FILES_DISK_TIP"));
			dol.addItem(dd);
		}

		return dol;
	}


	private String getExcludedTSTip()
	{
		String excludedTSList = getCurrentConfig().getExcludedTSList();
		// This assumes getExcludedTSList() never returns null. An empty list gives an empty tip
		// instead of a formatted message with no names in it.
		if (excludedTSList.length() == 0)
			return excludedTSList;
		else
		{
			String pattern = getMsgBundle().getString("EXCLUDED_TS_TIP");
			Object[] args = {excludedTSList};
			return MessageFormat.format(pattern, args);
		}
	}


	public boolean getRecoveryAreaConfigured()
	{
		return (getCurrentConfig().getRecoveryArea().length() > 0);
	}


	public boolean getUseRAForAutoBackup()
	{
		BackupConfig currentConfig = getCurrentConfig();
        //recovery area is used for the auto backup only if no autoBackupLoc is set
		return ( currentConfig.getRecoveryArea().length() > 0 &&
                  currentConfig.getDiskAutoBackupLoc().length() ==0  );
	}


	public DataObjectList getFrontLoadSummary()
	{
		GenDataObjectList dol = new GenDataObjectList(false);
		DictionaryData dd;

		// <Target Name>
		dd = new DictionaryData();
		dd.put("name", m_commonBundle.getString("DATABASE"));
		dd.put("value", getTargetName());
		dol.addItem(dd);

		// Backup Strategy
		dd = new DictionaryData();
		dd.put("name", getMsgBundle().getString("SELECT_STRATEGY"));
		if (getBackupStrategy().equals("basic"))
			dd.put("value", getMsgBundle().getString("SUGGESTED"));
		else
			dd.put("value", getMsgBundle().getString("CUSTOMIZE"));
		dol.addItem(dd);

		// Object Type
		dd = new DictionaryData();
		// This row is added even for the basic strategy. In that case it has neither name nor
		// value.
		if (getBackupStrategy().equals("advanced"))
		{
			dd.put("name", getMsgBundle().getString("OBJECT_TYPE"));
			String objectType = getObjectType();
			if (objectType.equals("database"))
				dd.put("value", getMsgBundle().getString("WHOLE_DATABASE"));
			else if (objectType.equals("datafiles"))
				dd.put("value", getMsgBundle().getString("DATAFILES"));
			else if (objectType.equals("tablespaces"))
				dd.put("value", getMsgBundle().getString("TABLESPACES"));
			else if (objectType.equals("archivelogs"))
				dd.put("value", getMsgBundle().getString("ARCHIVELOGS"));
			else
				dd.put("value", getMsgBundle().getString("RECOVERY_FILES"));
		}
		dol.addItem(dd);

		// Recovery Catalog settings
		if (getUseRC())
		{
			// <RC Username>
			dd = new DictionaryData();
			dd.put("name", m_commonBundle.getString("RC_USERNAME"));
			dd.put("value", getRcUsername());
			dol.addItem(dd);

			// <RC Database>
			dd = new DictionaryData();
			dd.put("name", m_commonBundle.getString("RC_DB"));
			dd.put("value", getRcDatabase());
			dol.addItem(dd);
		}

		return dol;
	}


	// Datasource for pFETablespaces
	public TablespacesDS getTablespacesDataSource()
	{
		if (m_tablespacesDataSource == null)
			m_tablespacesDataSource = new TablespacesDS(this, m_commonBundle);
		return m_tablespacesDataSource;
	}


	// DataSource for pFEDatafiles
	public DatafilesDS getDatafilesDataSource()
	{
		if (m_datafilesDataSource == null)
			m_datafilesDataSource = new DatafilesDS(this, m_commonBundle);
		return m_datafilesDataSource;
	}


	// override BackupObject's BaseBean method - 
	// allows menu bar/links buttons to display strings from BackupMsg
	// (otherwise, base messages will be displayed)
	protected ResourceBundle getMsgBundle()
	{
		return m_backupBundle;
	}

    private ResourceBundle getConfigMsgBundle()
    {
        return m_configBundle;
    }


    private ResourceBundle getObMsgBundle()
    {
        return m_obBundle;
    }


	public String getJobDescription()
	{
		if (getBackupStrategy().equals("basic"))
		{
			String deviceType = getDeviceType();
			// Any device type other than "disk" or "sbt" is treated as "both".
			if (deviceType.equals("disk"))
				return getMsgBundle().getString("JOB_DESC_OSS_DISK_BKP");
			else if (deviceType.equals("sbt"))
				return getMsgBundle().getString("JOB_DESC_OSS_TAPE_BKP");
			else // both
				return getMsgBundle().getString("JOB_DESC_OSS_DISK_TAPE_BKP");
		}
		else
		{
			String objectType = getObjectType();
			if (objectType.equals("database"))
				return getMsgBundle().getString("JOB_DESC_CUST_WHOLE_BKP");
			else if (objectType.equals("datafiles"))
				return getMsgBundle().getString("JOB_DESC_CUST_DF_BKP");
				else if (objectType.equals("tablespaces"))
				return getMsgBundle().getString("JOB_DESC_CUST_TS_BKP");
				else if (objectType.equals("archivelogs"))
				return getMsgBundle().getString("JOB_DESC_CUST_ARCH_BKP");
			else // RECOVERY FILES
				return getMsgBundle().getString("JOB_DESC_CUST_REC_BKP");
		}
	}


	public GenDataObjectList getBasicSummary()
	{
		// Databases without incremental support get the simpler summary. The 10g and pre-10g
		// branches below assume incremental backups.
		if (isIncrementalSupported() == false)
			return getNoIncBasicSummary();

		GenDataObjectList dol = new GenDataObjectList(false);
		DictionaryData dd;

		if (isDB10orHigher())  // use new schedule format for 10g
		{
			String deviceType = getDeviceType();

			// DESTINATION: <Destination = disk / tape>
			dd = new DictionaryData();
			dd.put("name", getMsgBundle().getString("DESTINATION"));
			if (deviceType.equals("disk"))
			{
				dd.put("value", getMsgBundle().getString("TO_DISK"));
				dol.addItem(dd);

				// DAILY BACKUP
				dd = new DictionaryData();
				dd.put("name", getMsgBundle().getString("DAILY_BACKUP"));
				dd.put("value", getMsgBundle().getString("DAILY_10_DISK"));
				dol.addItem(dd);
			}
			else if (deviceType.equals("sbt"))
			{
				dd.put("value", getMsgBundle().getString("TO_TAPE"));
				dol.addItem(dd);

				// DAILY BACKUP
				dd = new DictionaryData();
				dd.put("name", getMsgBundle().getString("DAILY_BACKUP"));

				// need to decide msg for DB with NOAL
				if (getAlMode().equals("ARCHIVELOG"))
					dd.put("value", getMsgBundle().getString("DAILY_10_TAPE"));
				else
					dd.put("value", getMsgBundle().getString("DAILY_10_TAPE_NOAL"));
				dol.addItem(dd);

				// WEEKLY BACKUP
				dd = new DictionaryData();
				dd.put("name", getMsgBundle().getString("WEEKLY_BACKUP"));
				dd.put("value", getMsgBundle().getString("WEEKLY_10_TAPE"));
				dol.addItem(dd);
			}
			else // both
			{
				dd.put("value", getMsgBundle().getString("TO_BOTH"));
				dol.addItem(dd);

				// DAILY BACKUP
				dd = new DictionaryData();
				dd.put("name", getMsgBundle().getString("DAILY_BACKUP"));
				if (getAlMode().equals("ARCHIVELOG"))
					dd.put("value", getMsgBundle().getString("DAILY_10_BOTH"));
				else
					dd.put("value", getMsgBundle().getString("DAILY_10_BOTH_NOAL"));
				dol.addItem(dd);

				// WEEKLY BACKUP
				dd = new DictionaryData();
				dd.put("name", getMsgBundle().getString("WEEKLY_BACKUP"));
				dd.put("value", getMsgBundle().getString("WEEKLY_10_BOTH"));
				dol.addItem(dd);
			}
		}
		else  // old-style schedule: daily or weekly incremental
		{
			String deviceType = getDeviceType();

			// DESTINATION: <Destination = disk / tape>
			dd = new DictionaryData();
			dd.put("name", getMsgBundle().getString("DESTINATION"));
			if (deviceType.equals("disk"))
				dd.put("value", getMsgBundle().getString("TO_DISK"));
			else // tape
				dd.put("value", getMsgBundle().getString("TO_TAPE"));
			dol.addItem(dd);

			// SCHEDULE:
			dd = new DictionaryData();
			dd.put("name", getMsgBundle().getString("SCHEDULE"));
			// "inc1" means a weekly schedule. Every other backup type is shown as daily.
			if (getBackupType().equals("inc1"))
				dd.put("value", getMsgBundle().getString("WEEKLY_PRE10"));
			else // daily
				dd.put("value", getMsgBundle().getString("DAILY_PRE10"));
			dol.addItem(dd);
		}

		return dol;
	}


	public GenDataObjectList getNoIncBasicSummary()
	{
		GenDataObjectList dol = new GenDataObjectList(false);
		DictionaryData dd;

		String deviceType = getDeviceType();

		// DESTINATION: <Destination = Disk / Tape>
		dd = new DictionaryData();
		dd.put("name", getMsgBundle().getString("DESTINATION"));
		if (deviceType.equals("disk"))
			dd.put("value", getMsgBundle().getString("TO_DISK"));
		else if (deviceType.equals("sbt"))
			dd.put("value", getMsgBundle().getString("TO_TAPE"));
		else // both
			dd.put("value", getMsgBundle().getString("TO_BOTH"));
		dol.addItem(dd);

		// Schedule: <DAILY to disk / tape or Disk & Tape>
		dd = new DictionaryData();
		dd.put("name", getMsgBundle().getString("SCHEDULE"));
		if (deviceType.equals("disk"))
			dd.put("value", getMsgBundle().getString("NOINC_DISK"));
		else if (deviceType.equals("sbt"))
			dd.put("value", getMsgBundle().getString("NOINC_TAPE"));
		else // both
			dd.put("value", getMsgBundle().getString("NOINC_BOTH"));
		dol.addItem(dd);

		return dol;
	}


	public GenDataObjectList getAdvancedSummary()
	{
		// The script is regenerated first so that the summary and the script reflect the current
		// settings.
		generateRmanScript();

		GenDataObjectList dol = new GenDataObjectList(false);
		DictionaryData dd;

		String deviceType = getDeviceType();

		// DESTINATION: <Destination = disk / tape>
		dd = new DictionaryData();
		dd.put("name", getMsgBundle().getString("DESTINATION"));
		if (deviceType.equals("disk"))
			dd.put("value", getMsgBundle().getString("TO_DISK"));
		else if (deviceType.equals("sbt"))
			dd.put("value", getMsgBundle().getString("TO_TAPE"));
		dol.addItem(dd);

		// BACKUP TYPE: <Incremental level 1 / Incremental level 0 / Full backup>
		dd = new DictionaryData();
		dd.put("name", getMsgBundle().getString("BACKUP_TYPE"));
		// "inc1" takes priority over the getInc0() flag. Full is shown only when neither applies.
		if (getBackupType().equals("inc1"))
			dd.put("value", getMsgBundle().getString("INCREMENTAL_OPTION_1"));
		else if (getInc0())
			dd.put("value", getMsgBundle().getString("INCREMENTAL_OPTION_0"));
		else
			dd.put("value", getMsgBundle().getString("FULL_OPTION"));
		dol.addItem(dd);

		// Backup mode: Online/Offline
		dd = new DictionaryData();
		dd.put("name", getMsgBundle().getString("BACKUP_MODE"));
		if (getOfflineBackup())
			dd.put("value", getMsgBundle().getString("OFFLINE"));
		else                    // online
			dd.put("value", getMsgBundle().getString("ONLINE"));
		dol.addItem(dd);

		if (getUseProxyCopy())
		{
			// proxy copy
			dd = new DictionaryData();
			dd.put("name", getMsgBundle().getString("PROXY_COPY"));
			dd.put("value", getMsgBundle().getString("PROXY_YES"));
			dol.addItem(dd);

			// proxy copy only
			dd = new DictionaryData();
			// The empty name makes this row appear as a continuation of the proxy copy row above
			// it.
			dd.put("name", "");
			dd.put("value", getMsgBundle().getString("PROXY_ONLY_NO"));
			dol.addItem(dd);
		}

		return dol;
	}


	public String getTablespacesSummary()
	{
		String tablespacesText = "";
		TablespaceItem[] tablespaces = getTablespaces();

		for (int i = 0; i < tablespaces.length; i++)
		{
			if (tablespaces[i].getSelected())
				tablespacesText += tablespaces[i].getName() + ", ";
		}

		// strip the trailing ", "
		if (tablespacesText.length() >= 2)
			tablespacesText = tablespacesText.substring(0, tablespacesText.length() - 2);

		return tablespacesText;
	}


	public String getDatafilesSummary()
	{
		String datafilesText = "";
		DatafileItem[] datafiles = getDatafiles();

		for (int i = 0; i < datafiles.length; i++)
		{
			if (datafiles[i].getSelected())
				datafilesText += datafiles[i].getName() + "\n";
		}

		return datafilesText;
	}


	public DataObjectList getConfigurationSummary()
	{
		GenDataObjectList dol = null;
		if (getBackupStrategy().equals("basic"))
			dol = getBasicSummary();
		else
			dol = getAdvancedSummary();

		BackupConfig currentConfig = getCurrentConfig();
		DictionaryData dd;

		// "both" matches this disk branch and also the tape branch below, so both sets of rows are
		// shown.
		if (getDeviceType().equals("sbt") == false)   // disk backup is being performed
		{
			// DISK BACKUP LOCATION
			dd = new DictionaryData();
			if (getUseRecoveryArea())
			{
				dd.put("name", getMsgBundle().getString("RECOVERY_AREA"));
				dd.put("value", currentConfig.getRecoveryArea());
			}
			else
			{
				dd.put("name", getMsgBundle().getString("DISK_LOCATION"));
				dd.put("value", getDiskLocationDisplay());
			}
			dol.addItem(dd);

			// DISK BACKUP PARALLELISM
			if (currentConfig.getDiskParallelism() > 1)
			{
				dd = new DictionaryData();
				dd.put("name", getMsgBundle().getString("DISK_PARALLELISM"));
				dd.put("value", "" + currentConfig.getDiskParallelism());
				dol.addItem(dd);
			}
		}

		if (getDeviceType().equals("disk") == false)  // tape backup is being performed
		{
			// MMV PARMS
			dd = new DictionaryData();
			dd.put("name", getMsgBundle().getString("MMV_PARMS"));
			dd.put("value", currentConfig.getTapeParms());
			dol.addItem(dd);

			// NUMBER OF TAPES TO USE
			dd = new DictionaryData();
			dd.put("name", getMsgBundle().getString("NUM_TAPES"));
			dd.put("value", "" + currentConfig.getTapeParallelism());
			dol.addItem(dd);

			// NUMBER OF DATAFILE COPIES
			if (currentConfig.getTapeDFCopies() > 1)
			{
				dd = new DictionaryData();
				dd.put("name", getMsgBundle().getString("NUM_DF_COPY"));
				dd.put("value", "" + currentConfig.getTapeDFCopies());
				dol.addItem(dd);
			}

			// NUMBER OF ARCHIVELOG COPIES
			if (currentConfig.getTapeALCopies() > 1)
			{
				dd = new DictionaryData();
				dd.put("name", getMsgBundle().getString("NUM_AL_COPY"));
				dd.put("value", "" + currentConfig.getTapeALCopies());
				dol.addItem(dd);
			}

			// MEDIA FAMILY
			String mf = currentConfig.getMediaFamilyName();
			if (mf != null && mf.length() > 0)
			{
				dd = new DictionaryData();
				dd.put("name", getObMsgBundle().getString("MF"));
				dd.put("value", mf);
				dol.addItem(dd);
			}

			// DEVICES
			String devices = currentConfig.getRestrictedDevicesSelected();
			if (devices != null && devices.length() > 0)
			{
				dd = new DictionaryData();
				dd.put("name", getObMsgBundle().getString("DEVICES"));
				dd.put("value", devices);
				dol.addItem(dd);
			}
		}


		// MAX PIECE SIZE
		if (currentConfig.getMaxPieceSize().length() > 0)
		{
			dd = new DictionaryData();
			dd.put("name", getMsgBundle().getString("MAX_PIECE_SIZE"));
			dd.put("value", currentConfig.getMaxPieceSize() + " " + currentConfig.getPieceSizeUnit());
			dol.addItem(dd);
		}

		return dol;
	}


	public String getScriptSummary()
	{
		StringBuffer displayText = new StringBuffer();

		if (getBackupStrategy().equals("advanced"))
		{
			// The advanced script is regenerated here as well, because this method may be called
			// without getAdvancedSummary.
			generateRmanScript();
			displayText.append(getMsgBundle().getString("RMAN_SCRIPT") + ":\n");
			displayText.append(getRmanScript());
		}
		else
		{
			// daily script
			displayText.append(getMsgBundle().getString("DAILY_SCRIPT") + ":\n");
			displayText.append(getDailyBackupScript());

			// weekly script (only shown if one was generated)
			String weeklyBackupScript = getWeeklyBackupScript();
			// This assumes getWeeklyBackupScript() returns an empty string rather than null when
			// no weekly script exists.
			if (weeklyBackupScript.length() > 0)
			{
				displayText.append(getMsgBundle().getString("WEEKLY_SCRIPT") + ":\n");
				displayText.append(weeklyBackupScript);
			}
		}

		return displayText.toString();
	}


	public String getDestination()
	{
		return "/console/database/rec/backup";
	}


	public String getRestartDest()
	{
		return "/console/database/rec/backup?event=restart";
	}


	public String getRestartDestText()
	{
		return getMsgBundle().getString("BACK_TO_STRATEGY");
	}


	public String getDiskLocationDisplay()
	{
		// This reads getBackupConfiguration(), whereas getDiskLocationTip reads
		// getCurrentConfig(). The two can differ, so the text and the tip may refer to different
		// configurations.
		String diskLocation = getBackupConfiguration().getDiskLocation();
		if (diskLocation != null && diskLocation.length() > 0)
			return diskLocation;
		else
			return m_commonBundle.getString("DEFAULT");
	}


	// the tip differs depending on whether a disk location is set or the default is used
    public String getDiskLocationTip()
    {
        String diskLocation = getCurrentConfig().getDiskLocation();
        if (diskLocation != null && diskLocation.length() > 0)
            return getConfigMsgBundle().getString("DISK_LOCATION_TIP_RO_DIR");
        else
            return getConfigMsgBundle().getString("DISK_LOCATION_TIP_RO_DEF");
    }


	public String getTapeParmsDisplay()
	{
        String tapeParms = getCurrentConfig().getTapeParms();
		if (tapeParms != null && tapeParms.length() > 0)
			return tapeParms;
		else
			return m_commonBundle.getString("NOT_SPECIFIED");
	}


	public String getDBStateInfo()
	{
		String pattern = getMsgBundle().getString("DB_STATE_INFO");
		// Argument 0 is the database status and argument 1 is the archive log mode.
		Object[] args = {getDbStatus(), getAlMode()};
		return MessageFormat.format(pattern, args);
	}


	public boolean isDiskDisabled()
	{
		// Recovery-file backups and proxy copy both disable the disk option.
		if (getObjectType().equals("recoveryfiles") ||
					getUseProxyCopy())
			return true;
		else
			return false;
	}


	// controls whether the disk tile is shown
	public boolean isDiskShown()
	{
		return !(getDeviceType().equals("sbt"));
	}


	// controls whether the tape tile is shown
	public boolean isTapeShown()
	{
		return !(getDeviceType().equals("disk"));
	}


	public String getOracleBackupVersionDisplay()
	{
		String oracleBackupVersion = getCurrentConfig().getOracleBackupVersion();
		if (oracleBackupVersion != null && oracleBackupVersion.length() > 0)
			return oracleBackupVersion;
		else
			return m_commonBundle.getString("UNKNOWN");
	}


	// determines when to show the Change Tracking row
	public boolean getTrackingShown()
	{
		// only shown for 10g or higher
		if (!isDB10orHigher())
			return false;

		return true; // show tracking row
	}


	// determines when to show the Incremental row
	public boolean getIncrementalShown()
	{
		// first check: is incremental actually supported for this type of DB?
		if (!isIncrementalSupported())
			return false;

		String objectType = getObjectType();

		// check: incremental not supported for archivelogs or recovery files
		if (objectType.equals("archivelogs") || objectType.equals("recoveryfiles"))
			return false;

		return true;
	}


	// determines when to show the Offline row
	public boolean getOfflineShown()
	{
		// first check: the database must be in ARCHIVELOG mode
		if (!getAlMode().equals("ARCHIVELOG"))
			return false;

		// next check: offline is only supported for whole-DB
		String objectType = getObjectType();
		if (!objectType.equals("database"))
			return false;

		return true;
	}


	// determines when to show the Proxy Copy row
	public boolean getProxyShown()
	{
		// first check: proxy copy is always shown for non-archivelogs
		if (!getObjectType().equals("archivelogs"))
			return true;

		// next check: for archivelogs, only shown for 10g or higher
		if (isDB10orHigher())
			return true;

		return false;
	}


	// determines whether we show "include archivelogs" (as opposed to
	// simply having that radio button disabled)
	public boolean getArchivelogShown()
	{
		// first check: DB has to be AL
		if (getAlMode().equals("NOARCHIVELOG"))
			return false;

		// next check: we can't use this for archivelog/recovery files
		String objectType = getObjectType();
		if (objectType.equals("archivelogs") || objectType.equals("recoveryfiles"))
			return false;

		return true;
	}


	// determines whether we show options for deleting obsolete backups
	public boolean getDeleteObsoleteShown()
	{
		String objectType = getObjectType();

		// first check: is the target of an appropriate version?
		if (!isDB901orHigher())
			return false;

		// next check: only whole database, tablespaces and datafiles can see this option
		if (objectType.equals("database") ||
				objectType.equals("tablespaces") ||
				objectType.equals("datafiles"))
			return true;

		// other object types
		return false;
	}


	// files per set is shown for whole db, TS, DF, or arch wiz
	public boolean getFilesPerSetShown()
	{
		String objectType = getObjectType();

		// Recovery files are the only type for which this option is hidden.
		if (objectType.equals("database") ||
			objectType.equals("tablespaces") ||
			objectType.equals("datafiles") ||
			objectType.equals("archivelogs"))
			return true;
		else
			return false;
	}


	// "max corrupt blocks" is shown for the Datafiles wizard only
	public boolean getMaxCorruptShown()
	{
		String objectType = getObjectType();

		if (objectType.equals("datafiles"))
			return true;
		else
			return false;
	}


    public boolean getLaunchedFromWizard()
    {
        // This is true whenever the configuration is read-only or overridden.
        return (getConfigReadOnly() || getOverrideConfig() ) ;
    }


}
