package oracle.sysman.emo.util.rec;

import java.util.ArrayList;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.sysman.db.rac.util.RacTargetUtil;
import oracle.sysman.db.util.rec.RecoveryController;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.sch.ScheduleBean;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

/**
 * This class represents a backup job. It gathers information for the
 * backup database wizard.
 */
public class BackupObject extends RmanObject 
{
  private static final Category m_logger = Category.getInstance("em.jobs");


  // default to database
  private String m_objectType = "database";

  // default to disk
  private String m_deviceType = "disk";

  // backup archivelogs being generated?
  private boolean m_bBackupAL = false;

  // none, delete_old, delete_all
  private String m_alDelType = "none";

  // old than days to delete
  private int m_alDays = 7;

  // # backups
  private int m_alBackups = 1;

  // full, inc1
  private String m_backupType = "full";

  // cumulative incremental or not (level 0)
  private boolean m_bInc0 = false;

  // roll image copy forward?
  private boolean m_bRollForward = false;

  // offline backup?
  private boolean m_bOfflineBackup = false;

  // use proxy copy?
  private boolean m_bUseProxyCopy = false;

  // run proxy copy only?
  private boolean m_bProxyOnly = false;

  // delete obsolete files after backup being generated?
  private boolean m_bDeleteObsolete = false;


  // files per set
  private String m_filesPerSet = "";

  // max corruption
  private String m_maxCorrupt = "0";


  // basic or advanced 
  private String m_strategy = "basic";

  // day of week to do weekly backup
  private int m_basicBackupDay = 0;

  // daily tape options
  private static String AL_INC = "al_inc";
  private static String AL_FULL = "al_full"; 
  private String m_dailyTapeOption = "archivelogs";

  private String m_osb = null;
  
  /**
   * Creates a new BackupObject instance. Defaults to disk type backup, basic
   * strategy.
   */
  public BackupObject()
  {
    super();

  }

  /**
   * Initialize the object.
   * 
   * @param targetConn    the connection to the target database
   * @param repConn       connection to the repository
   * @param targetName    name of the target database
   * @param targetType    "rac_database" or "database"
   */
  public void initialize(EMConnection targetConn, 
                         EMConnection repConn, 
                         String targetName, 
                         String targetType) {


    // call parent first
    super.initialize(targetConn, repConn, targetName, targetType);

    BackupConfig curr = null;

    // Get Backup Configuration Info if there is a Repository connection
    if ( repConn != null ) {
      initBackupConfiguration(repConn);
    }
     
    // Get the RMAN Configuration Info if there is a Target connection
    if ( targetConn != null && m_hasSysPriv ) {
      // RMAN Configuration
      initRmanConfiguration();

      // override
      if ( m_dbid != 0 )
      {
        BackupConfig curr2 = getCurrentConfig();
        curr2.setdbid(m_dbid);
      }

      // check for block change tracking
      initBlockChangeTracking();

      // Initialize the Archivelog Backup Policy
      setALPolicyConfig();

      // Reconcile any necessary settings, and by doing so
      // propagate the new configuration defaults to the 
      // original configuration
      updateOrigWithCurr();

      if( m_logger.isDebugEnabled() )
      {
        curr = getCurrentConfig();
        m_logger.debug("BackupObject.initialize() current dbid=" + 
                        curr.getdbid());
      }

      // if target db is in "noarchivelog" mode default to blackout mode
      if ( getAlMode().equals("NOARCHIVELOG") )
        setOfflineBackup(true);

      // Save the original configurations to the Repository 
      if ( repConn != null ) {
        // The configuration is saved only after the target's settings are reconciled, so the
        // repository stores the merged defaults.
        saveConfiguration(repConn);
      }
    } 
  }
  
  /**
   * sets the backup strategy
   *
   * @param newVal    "basic" or "advanced"
   */
  public void setBackupStrategy(String newVal) {

    m_strategy = newVal;
    
    // Both strategies start with a 2:00 AM time, and basic then switches to a repeating interval
    // schedule.
    ScheduleBean sb = getJobScheduleBean();
    sb.setStartHourSB("2");
    sb.setStartMinuteSB("00");
    sb.setStartAmPmSB("AM_VALUE");
    
    // setup schedule bean for either basic or advanced 
    if ( m_strategy.equals("basic") ) {
      sb.setScheduleTypeSB("later");
      sb.setRepeatTypeSB("interval");
      sb.setRepeatUntilTypeSB("indefinite");
      sb.setRepeatIntervalConstSB(4);

      setBasicBackupDay(6); // saturday
      setRecoveryWindow(31);
      // default to archivelogs for ARCHIVELOG mode, else "none"
      	if ( getAlMode().equals("ARCHIVELOG") ) {
      		setDailyTapeOption("archivelogs");
      	} else {
    		setDailyTapeOption("none");
      	}      		
    }
    else { // advanced
      sb.setScheduleTypeSB("now");
    }
    
    
  }


  /**
   * returns the backup strategy
   *
   * @return    "basic" or "advanced"
   */
  public String getBackupStrategy() {
    return m_strategy;
  }

    /**
     * Sets the backup location.
     * @param value backup location
     */
    public void setBackupLocation(String value)
    {
      BackupConfig curr = getCurrentConfig();
      curr.setDiskLocation(value);
    }

    /**
     * Gets the backup location.
     * @return backup location
     */
    public String getBackupLocation()
    {
      BackupConfig curr = getCurrentConfig();
      return (curr.getDiskLocation());
    }

    /**
     * Sets the tape parallelism.
     * @param value tape parallelism
     */
    public void setTapeParallelism(String value)
    {
      BackupConfig curr = getCurrentConfig();
      curr.setTapeParallelism(value);
    }

    /**
     * Gets the tape parallism.
     * @return tape parallism
     */
    public String getTapeParallelism()
    {
      BackupConfig curr = getCurrentConfig();
      return (curr.getTapeParallelism());
    }

    public void setRecoveryWindow(int value)
    {
      BackupConfig curr = getCurrentConfig();
      curr.setRecoveryWindow(value);

    }

    public int getRecoveryWindow()
    {
      BackupConfig curr = getCurrentConfig(); 
      // Parses the policy by whitespace tokens and takes the fifth, so "CONFIGURE RETENTION POLICY
      // TO RECOVERY WINDOW OF 14 DAYS" yields 14. A shorter policy string that still contains
      // "RECOVERY WINDOW" makes nextToken throw NoSuchElementException, and a non-numeric fifth
      // token throws NumberFormatException.
      if (curr.getRetentionPolicy().indexOf("RECOVERY WINDOW")!=-1) {
      	StringTokenizer st = new StringTokenizer(curr.getRetentionPolicy());	
      	
      	String tok="";
      
   		// the fifth token holds the number of days
   		for (int ii=0; ii<5; ii++) {
   			tok = st.nextToken();
   		}
   			Integer intObj = new Integer(tok);
   			// Windows under 7 days are treated as unset: 31 is returned, so a stored window of 3
   			// reads back as 31; the current configuration keeps its window.
   			if (intObj.intValue() < 7) 
			{
    			return 31;
			}
   			else
   					{return intObj;}
      		      } 

      // A policy without a recovery window, such as a redundancy policy, reads as 31 days; the
      // current configuration keeps its policy.
      return 31;
    }



  /**
   * return dailyBackupTapeOption
   *
   * @return dailyBackupTapeOption
   */
  public String getDailyTapeOption() {

    return m_dailyTapeOption;

  }


  /**
   * saves dailyBackupTapeOption
   *
   */
  public void setDailyTapeOption(String val) {

    m_dailyTapeOption = val;

  }


  /**
   * saves basicBackupDay
   *
   * @param    int representing day of week (Sunday is 0)
   */
  public void setBasicBackupDay(int val) {
    m_basicBackupDay = val;
  }


  /**
   * returns day of week
   *
   * @return    int representing day of week (Sunday is 0)
   */
  public int getBasicBackupDay() {
    return m_basicBackupDay;
  }


  /**
   * Sets the method to back up the database.
   * 
   * @param ot   object type to backup
   * <pre>
   *     database
   *     tablespaces
   *     datafiles
   *     archivelogs
   *     recoveryfiles
   * </pre>
   */
  public void setObjectType(String ot)
  {
    m_objectType = ot;

    // Recovery files are backed up only to tape as full backup sets, so device, type, offline and
    // proxy settings are forced to match.
    if(m_objectType.equals( "recoveryfiles" ) )
    {
      // recovery files work only to SBT devices
      // and are always full backup sets. Turn off any 
      // options not supported for this type of backup
      setDeviceType("sbt");
      setBackupType("full");
      setOfflineBackup(false); 
      setUseProxyCopy(false); 
    }
  }

  /**
   * Gets the method to back up the database.
   * @see #setObjectType
   * @return object type
   */
  public String getObjectType()
  {
    return (m_objectType);
  }

  /**
   * whether or not to backup archive log files.
   * @return    boolean
   */
  public boolean getBackupAL()
  {
    return m_bBackupAL;
  }

  /**
   * sets flag to indicate whether or not to backup archive log files.
   * @param bVal    boolean
   */
  public void setBackupAL(boolean bVal)
  {
    m_bBackupAL = bVal;
  }

  /**
   * whether or not to delete archive log files
   *
   */
  public boolean getDeleteAL()
  {
    return m_alDelType.equals("delete_all");
  }

  /**
   * sets whether or not to delete archive log files
   *
   * @param newVal    true or false
   */
  public void setDeleteAL(boolean newVal) {

    if ( newVal )
      m_alDelType = "delete_all";
    else
      m_alDelType = "none";

  }
  
  /**
   * gets type of archive log deletion
   *
   * @return     one of: none, delete_old, delete_all
   */
  public String getAlDelType() {

    return m_alDelType;
  }

  /**
   * sets type of archive log deletion
   *
   * @param newVal    one of: none, delete_old, delete_all
   */
  public void setAlDelType(String newVal) {

    m_alDelType = newVal;

  }


  /**
   * gets number of times to backup archive logs
   *
   */
  public int getAlBackups() {

    return m_alBackups;

  }

  /**
   * sets times to backup achive logs
   *
   * @param newVal    integer
   */
  public void setAlBackups(int newVal) {

    m_alBackups = newVal;

  }


  /**
   * gets days to delete archive logs
   *
   */
  public int getAlDays() {

    return m_alDays;

  }

  /**
   * sets days to delete archive logs
   *
   * @param newVal    integer
   */
  public void setAlDays(int newVal) {

    m_alDays = newVal;

  }



  /**
   * Gets the backup type.
   * @return "full" or "inc1"
   */
  public String getBackupType()
  {
    return m_backupType;
  }

  /**
   * Sets the backup type.
   * @param val "full" or "inc1"
   */
  public void setBackupType(String val)
  {
    m_backupType = val;
  }
  
    /**
     * Sets whether a cumulative incremental should be done (level 0).
     * @param value boolean 
     */
    public void setInc0(boolean value)
    {
      m_bInc0 = value;
    }

    /**
     * Gets whether or not a cumulative incremental level 0 should be done.
     * @return cumulative incremental level 0
     */
    public boolean getInc0()
    {
      return m_bInc0;
    }

    /**
     * Sets whether the level 1 image copies should be rolled forward.
     * @param value boolean 
     */
    public void setRollForward(boolean value)
    {
      m_bRollForward = value;
    }

    /**
     * Gets whether or not the level 1 image copies should be rolled forward.
     * @return roll forward.
     */
    public boolean getRollForward()
    {
      return m_bRollForward;
    }

  /**
   * Sets whether or not to take an offline or online backup
   * @param bVal  boolean
   */
  public void setOfflineBackup(boolean bVal)
  {
    m_bOfflineBackup = bVal;
  }

  /**
   * Gets whether or not to take an offline backup
   * @return boolean
   */
  public boolean getOfflineBackup()
  {
    return m_bOfflineBackup;
  }

  /**
   * get the current backup mode (READ ONLY) (OFFLINE or ONLINE)
   */
  public String getBackupMode() {
    if ( getOfflineBackup() )
      return "OFFLINE";
    else
      return "ONLINE";
  }
  
  /**
   * sets the current backup mode (values: OFFLINE or ONLINE)
   *
   * @param    newVal   
   */
  public void setBackupMode(String newVal) {
    if ( newVal.equals("OFFLINE") )
      setOfflineBackup(true);
    else
      setOfflineBackup(false);
  }


  /**
   * Sets whether or not to take an proxy backup
   * @param bVal  boolean
   */
  public void setUseProxyCopy(boolean bVal)
  {
    m_bUseProxyCopy = bVal;

    // can only do proxy copy if backing up to SBT
    // device type
    if ( m_bUseProxyCopy )
    {
      // Proxy copy forces the tape device; turning it off does not restore the previous device
      // type.
      setDeviceType("sbt");
    }
  }

  /**
   * Gets whether or not to take an proxy backup
   * @return boolean
   */
  public boolean getUseProxyCopy()
  {
    return m_bUseProxyCopy;
  }

  /**
   * Sets whether or not to do proxy copy only
   * @param bVal  boolean
   */
  public void setProxyOnly(boolean bVal)
  {
    m_bProxyOnly = bVal;
  }

  /**
   * Gets whether or not to do proxy copy only
   * @return boolean
   */
  public boolean getProxyOnly()
  {
    return m_bProxyOnly;
  }

  /**
   * Sets whether or not to take delete obsolete files
   * @param bVal  boolean
   */
  public void setDeleteObsolete(boolean bVal)
  {
    m_bDeleteObsolete = bVal;
  }

  /**
   * Gets whether or not to take delete obsolete files
   * @return boolean
   */
  public boolean getDeleteObsolete()
  {
    return m_bDeleteObsolete;
  }

  /**
   * Sets the files per set value
   * @param fps String
   */
  public void setFilesPerSet(String fps)
  {
    m_filesPerSet = fps;
  }

  /**
   * Gets the files per set value
   * @return String
   */
  public String getFilesPerSet()
  {
    return m_filesPerSet;
  }

  /**
   * Checks if files per set is set
   * @return boolean
   */
  public boolean isFilesPerSetSet()
  {
    // An empty string counts as unset. A non-numeric value throws NumberFormatException rather
    // than returning false.
    return ( ( getFilesPerSet().length() > 0 ) && 
             ((Integer.valueOf(getFilesPerSet())).intValue() > 0)  );
  }

  /**
   * Sets the max corrupt value
   * @param mc String
   */
  public void setMaxCorrupt(String mc)
  {
    m_maxCorrupt = mc;
  }

  /**
   * Gets the max corrupt value
   * @return String
   */
  public String getMaxCorrupt()
  {
    return m_maxCorrupt;
  }

  /**
   * Checks if max corrupt is set
   * @return boolean
   */
  public boolean isMaxCorruptSet()
  {
    // Same rule as files per set: empty or "0" counts as unset, and a non-numeric value throws.
    return ( ( getMaxCorrupt().length() > 0 ) && 
             ((Integer.valueOf(getMaxCorrupt())).intValue() > 0)  );
  }

  /**
   * Sets the method to back up to (DISK or TAPE).
   * @param dt String
   */
  public void setDeviceType(String dt)
  {
    m_deviceType = dt;
  }

  /**
   * Gets the method to back up to (DISK or TAPE).
   * @return String
   */
  public String getDeviceType()
  {
    return (m_deviceType);
  }


    /**
     * Sets the disk location for the files.
     * @param dl disk location
     */
    public void setDiskLocation(String dl)
    {
      BackupConfig curr = getCurrentConfig();
      curr.setDiskLocation(dl);
    }

    /**
     * Gets the disk location for the files.
     * @return disk location
     */
    public String getDiskLocation()
    {
      BackupConfig curr = getCurrentConfig();
      return (curr.getDiskLocation());
    }

    public String getTapeParms()
    {
      BackupConfig curr = getCurrentConfig();
      return (curr.getTapeParms());
    }

    public void setTapeParms(String parms)
    {
      BackupConfig curr = getCurrentConfig();
      curr.setTapeParms(parms);
    }


    /**
     * whether or not target is incremental capable
     */
    public boolean isIncrementalSupported() {

      boolean bIsSupported = false;
      
      if ( m_targetConn.isOptionSupported((short) 8) )
        bIsSupported = true;

      return bIsSupported;
    }

    /**
     * whether or not the target database supports rman backup parallelism
     *
     * @return true if target supports parallelism 
     */
    public boolean isParallelismSupported()
    {
      boolean bIsSupported = true;
      
      if ( !m_targetConn.isOptionSupported((short) 10) )
        bIsSupported = false;

      return bIsSupported;
    }



    /**
     * Gets whether to show the tape device settings.  The tape device settings 
     * are hidden for ob-integrated backups without tape parameters.
     * @return boolean
     */

    public boolean getShowTapeSetting()
    {
      boolean showTapeSettings = true;
      String obBackup = getOsb();

      if ( obBackup != null ) {
          if ( obBackup.equals("true") && getCurrentConfig().getOracleBackup() ) {
            // no tape parameters configured
            if ( getTapeParms() == null || getTapeParms() != null && getTapeParms().length() == 0 ) {
              showTapeSettings = false;
            }
          }
      }

      return showTapeSettings;
    }
    
    
//    gets whether to display the tapeParms field

    public boolean getShowTapeParms()
    {
      boolean showTapeParms = true;
      
      if ( getCurrentConfig().getOracleBackup() ) {
        // no tape parameters configured
        if ( getTapeParms() == null || getTapeParms() != null && getTapeParms().length() == 0 ) {
          showTapeParms = false;
        }
      }

      return showTapeParms;
    }

//    gets whether to display a warning about configured tape parameters
    
    public boolean getShowTapeWarning()
    {
      boolean tapeParmsWarn = false;
      
      if ( (getConfigReadOnly() == false) && (getOverrideConfig() == false ) ) {
        if( getTapeParms() != null ) {
          if( getTapeParms().length() > 0) {
            tapeParmsWarn = true;
          }
        }    
      }
      
      return tapeParmsWarn;
    }    
    
    /**
     * Generates the script to run through rman. Initializes the internal rman
     * script variable.
     * @see #getRmanScript
     */
    public void generateRmanScript()
    {
      String szScript = "";

      // On 10g and higher, with the configuration not overridden and no max corruption, the bare
      // backup command is used so the configured channels apply. Otherwise explicit channels are
      // allocated in a run block, which the "set maxcorrupt" statement also needs.
      if (isDB10orHigher() && !getOverrideConfig() && !isMaxCorruptSet())
        szScript = getBackupCommand();
      else {
        String szRunBlock = getBackupCommand();
        szScript = getRunBlock(szRunBlock);
      }

      // Delete-obsolete commands are appended after the run block, so they allocate their own
      // maintenance channel.
      if ( getDeleteObsolete() )
        szScript += getDeleteObsoleteCommand();

      setRmanScript(szScript);
    }

    /**
     * Gets the "set limit channel" command for 8i.
     * @param config BackupConfig
     * @param channel String
     * @return String
     */
    private String getLimitsFor8i(BackupConfig config, String channel)
    {
      StringBuffer retval = new StringBuffer();
      if (config.getMaxPieceSize().length() > 0)
      {
        retval.append(" kbytes ").
              append( RecUtils.getSizeInKbytes(config.getMaxPieceSize(), 
                            config.getPieceSizeUnit()));
      }

      if (retval.length() > 0)
      {
        retval = new StringBuffer("set limit channel ").
                                  append(channel).append(retval.toString()).append(";\n");
      }
      return ( retval.toString() );
    }

    /**
     * Gets the channel limits clause for 9i and higher.
     * @param config BackupConfig
     * @return String
     */
    private String getLimitsFor9i(BackupConfig config)
    {
      StringBuffer retval = new StringBuffer();
      if (config.getMaxPieceSize().length() > 0)
      {
        retval.append(" maxpiecesize ").
              append(config.getMaxPieceSize()).
              append(" ").
              append(config.getPieceSizeUnit());
      }
      return ( retval.toString() );
    }

    private String getRunBlock(String backupcmd)
    {
      StringBuffer retval = new StringBuffer();
      String szFormat = null;
      retval.append("run {\n");
      BackupConfig config = getCurrentConfig();

    // allocate channels
    // disk

    if (getDeviceType().compareTo("disk") == 0) 
    {
      for(int i = 0; i < config.getDiskParallelism(); i++)
      {
        String channel = "oem_backup_disk" + (i + 1);

        if ( config.getUseRecoveryArea() ) {
          retval.append("allocate channel ").
          append(channel).
          append(" type disk ");
        } else {
          retval.append("allocate channel ").
          append(channel).
          append(" type disk format '").
          append(config.getDiskFormat()).
          append("'");
        }
        // Handle the limits....
        if (isDB901orHigher())
        {
          retval.append( getLimitsFor9i(config) );
          retval.append(";\n");
        }
        else
        {
          retval.append(";\n");
          retval.append( getLimitsFor8i(config, channel));
        }
      } // i
    }

    // tape
    else { // sbt

      // sbt-tapeParallelism
      for(int i = 0; i < config.getTapeParallelismCount(); i++)
      {
        String channel = "oem_backup_sbt" + (i + 1);

        // On 8.1.7 duplexing is set per channel before allocation, when more than one datafile
        // copy is configured.
        if (isDB817() && config.getTapeDFCopies()>1) retval.append("set duplex "+config.getTapeDFCopies()+";\n");

        retval.append("allocate channel ").
        append(channel).
        append(" type '").
        append("SBT_TAPE").
        append("' ").
        append("format '").
        append(BackupConfig.FORMAT).
        append("'");

        if((config.getTapeParms() != null) && (config.getTapeParms().length() > 0))
        {
          retval.append(" parms '").
                 append(config.getTapeParms()).
                 append("'");
        }

        // Handle the limits
        if(isDB901orHigher())
        {
          retval.append(getLimitsFor9i(config));
          retval.append(";\n");
        }
        else
        {
          retval.append(";\n");
          retval.append(getLimitsFor8i(config, channel));
        }


        // media family

        if ( (config.getMediaFamilyName() != null) && (config.getMediaFamilyName().length() > 0) ) {

          retval.append("SEND '").
                 append("OB_MEDIA_FAMILY ").
                 append(config.getMediaFamilyName()).
                 append("';\n");
        }
        

        ArrayList restrictedDevices = config.getRestrictedDevices();

        int rdSize = 0;
        if ( ( restrictedDevices != null ) && ( ( rdSize = restrictedDevices.size() ) > 0 ) ) {

    	  int j;
    	  for ( j = 0; j < rdSize; j++ ) {
            // The first restricted device is "OB_DEVICE" and later ones are numbered from 1, so
            // devices a, b, c give "SEND 'OB_DEVICE a OB_DEVICE_1 b OB_DEVICE_2 c';".
            if ( j == 0 ) {
    	  		retval.append("SEND '").
                   	   append("OB_DEVICE ").
                   	   append(restrictedDevices.get(j));

            } else if ( j > 0 ) {
                   retval.append(" OB_DEVICE" + "_" + j ).
                   	   	  append(" ").
                   	   	  append(restrictedDevices.get(j));
            }
          }

          retval.append("';\n");
        }        
      }
  }

	// The maxcorrupt setting is placed inside the run block before the backup command, which is
	// why isMaxCorruptSet forces a run block.
	if (getObjectType().compareTo("datafiles") == 0)
	{
	  if( isMaxCorruptSet() )
	  {
	  retval.append("set maxcorrupt for datafile ").
	      append(getDatafileToBackup()).
	      append(" to ").
		  append(getMaxCorrupt()).
		  append(";\n");
	  }
	}

    // command
    retval.append(backupcmd);

    // free channels

    // disk
    if (getDeviceType().compareTo("disk") == 0) 
    {
      for(int i = 0; i < config.getDiskParallelism(); i++)
      {
        String channel = "oem_backup_disk" + (i + 1);
        retval.append("release channel ").
        append(channel).
        append(";\n");
        }
      } 

      // tape
      else { // sbt

        for(int i = 0; i < config.getTapeParallelismCount(); i++)
        {
          String channel = "oem_backup_sbt" + (i + 1);
          retval.append("release channel ").
          append(channel).
          append(";\n");
        }
      }

      retval.append("}\n");

      return retval.toString();
    }


  /**
   * get the generic backup command for the object type
   */
  private String getBackupCommand()
  {
    // archivelogs
    if(getObjectType().compareTo("archivelogs") == 0)
    {
      return getCmdForArchivelogs();
    }
    // recovery files
    else if(getObjectType().compareTo(
                  "recoveryfiles") == 0)
    {
      return getCmdForRecoveryFiles();
    }
    // real targets
    else
    {
      StringBuffer cmd = new StringBuffer();
      cmd.append( "backup" );
  
      // level 0 or level 1 cumulative
      if(getBackupType().equals("full") && getInc0())
      {
        cmd.append( " incremental level 0 cumulative" );
      }
      else if(getBackupType().equals("inc1"))
      {
        cmd.append( " incremental level 1 cumulative" );
      }
        
      cmd.append( getBackupOperands( false ) );

      // objects to back up
      if(getObjectType().compareTo("database") == 0)
      {
        cmd.append( " database");
      }
      else if(getObjectType().compareTo(
                      "tablespaces") == 0)
      {
        cmd.append( " tablespace").append( getTablespaceToBackup() );
      }
      else if(getObjectType().compareTo(
                      "datafiles") == 0)
      {
        cmd.append( " datafile").append( getDatafileToBackup() );
      }

      // controlfile - *must* be last item prior to ending semicolon
      if( !getCurrentConfig().getAutoBackup() ) {
        cmd.append( " include current controlfile");
      }
  
      // add terminator
      cmd.append( ";\n" );

      // Rolling forward applies only to disk level 1 backups, and runs after the backup statement
      // so the image copies take in the new incremental.
      if ( getDeviceType().equals("disk") && 
           getBackupType().equals("inc1") && getRollForward() ) {
          if(getObjectType().compareTo("database") == 0)
          {
            cmd.append("recover copy of database;\n");
          }
          else if(getObjectType().compareTo(
                          "tablespaces") == 0)
          {
    	    cmd.append("recover copy of tablespace").append( getTablespaceToBackup() ).append(";\n");
          }
          else if(getObjectType().compareTo(
                          "datafiles") == 0)
          {
    	    cmd.append("recover copy of datafile").append( getDatafileToBackup() ).append(";\n");
          }
      }

      // Archivelog backups
      if (getBackupAL())
      {
        cmd.append( getCmdForArchivelogs() );
      }
  
      return cmd.toString();
    }
  }

    /**
     * get the backup command for archivelog objects <BR>
     */
    private String getCmdForArchivelogs()
    {
      StringBuffer cmd = new StringBuffer();

      // Before 9i, an online backup forces a log switch first so the current redo is archived and
      // included; offline backups cannot run the SQL.
      if (!isDB901orHigher() && !getOfflineBackup() )
        cmd.append("sql 'alter system archive log current';\n");      

        cmd.append("backup");
        cmd.append(getBackupOperands( true ));
        cmd.append(" archivelog ");

        // When archivelog backup is not flagged, no selector follows "archivelog" and the
        // statement ends right after it.
        if ( getBackupAL() )
        {
          if ( getAlDelType().equals("delete_all") )
          {
            // inputs are only deleted here for a single backup
            if (getAlBackups() > 1)
              cmd.append("all not backed up ").
                  append(getAlBackups()).append(" times");
            else {
              // 9i and higher use "delete all input"; earlier versions accept only "delete input".
              if (isDB901orHigher())
                cmd.append("all not backed up delete all input");
              else
                cmd.append("all not backed up delete input");
            }
          }
          else if ( getAlDelType().equals("delete_old") )
          {
            if (getAlBackups() > 1)
              cmd.append("all not backed up ").
                  append(getAlBackups()).append(" times");
            else
              cmd.append("all not backed up");
          }
          else {
            if (getAlBackups() > 1)
              cmd.append("all not backed up ").
                  append(getAlBackups()).append(" times");
            else
              cmd.append("all not backed up");
          }
        }
        cmd.append(";\n");

        if ( getAlDelType().equals("delete_all") )
        {
          if (getAlBackups() > 1)
            cmd.append("delete noprompt archivelog backed up ").
                append(getAlBackups()).append(" times").
                append(" to device type ").append(getDeviceType()).append(";\n ");
        }
        else if ( getAlDelType().equals("delete_old") )
        {
          // Deletes only logs older than m_alDays days that already have the required number of
          // backups on this device; with the defaults, 7 days and 1 copy.
          cmd.append("delete noprompt archivelog until time 'sysdate - ").
              append(getAlDays()).append("' backed up ").
              append(getAlBackups()).append(" times").
              append(" to device type ").append(getDeviceType()).append(";\n ");
        }

            return cmd.toString();

      }



      private String getBackupOperands( boolean isArchive )
      {
        StringBuffer subcommand = new StringBuffer();
    String objTyp = getObjectType();
    String subbackupType ="";
    boolean db10orHigher = isDB10orHigher();



    // device type disk/sbt
    if ( db10orHigher && !getOverrideConfig() && !isMaxCorruptSet() )
      subcommand.append(" device type ").append(getDeviceType());

    if (getDeviceType().equals("sbt") && getUseProxyCopy())
    {
      // archivelogs use proxy copy only for 10g and higher;
      // database, tablespaces and datafiles for any version
      if ( isArchive )
      {
            if ( db10orHigher)
            {
          subcommand.append(" proxy ");
        }
      } 
      else if (objTyp.equals("database") ||
               objTyp.equals("tablespaces") ||
               objTyp.equals("datafiles"))
      {
        subcommand.append(" proxy ");
      }
    } 

    BackupConfig config = getCurrentConfig();
    if(getDeviceType().equals("disk"))
    {
      subbackupType = config.getDiskBackupType();
    }
    else
    {
      subbackupType = config.getTapeBackupType();
    }

    // filesperset applies only to backup sets, so on 10g and higher it is left out for image
    // copies.
    if ( !db10orHigher ||
         (db10orHigher && 
          (subbackupType.equals("BACKUPSET") ||
           subbackupType.equals("COMPRESSED BACKUPSET") )) )
    {
      // files per set 
      subcommand.append(getFilesPerSetClause());
    }

    // copies for 9i when the configuration is not overridden
    if ( !getOverrideConfig() && (isDB901() || isDB92()) && 
         getDeviceType().equals("sbt") )
    {
      if(config.getTapeALCopies() > 1 && isArchive)
      {    
        subcommand.append(" copies ").append(config.getTapeALCopies());
      }
      if(config.getTapeDFCopies() > 1 && !isArchive && 
         !objTyp.equals("recoveryfiles")  )
      {
        subcommand.append(" copies ").append(config.getTapeDFCopies());
      }
    }

    if ( getOverrideConfig() )
    {
      if(!isArchive && !objTyp.equals("recoveryfiles"))
      {
        subcommand.append(getCmdForKeep());
      }

      // copies 9i, 10g custom backup
      if ( getDeviceType().equals("sbt") && isDB901orHigher() )
      {
        if(config.getTapeALCopies() > 1 && isArchive)
        {    
          subcommand.append(" copies ").append(config.getTapeALCopies());
        }
        if(config.getTapeDFCopies() > 1 && !isArchive && 
           !objTyp.equals("recoveryfiles")  )
        {
          subcommand.append(" copies ").append(config.getTapeDFCopies());
        }
      }

      // force/noexclude only for non-archivelog database backups
      if ( objTyp.equals("database") &&
           !isArchive )
      {
        if ( config.getForce() )
          subcommand.append(" force ");
        if ( config.getNoExclude() )
          subcommand.append(" noexclude ");
      }

      // backup type only for 10g and higher
      if ( isDB10orHigher() )
      {
        // On 10g and higher an overridden configuration names the backup type explicitly, taken
        // from the disk or tape setting of the current device.
        subcommand.append(" as ");
        if(getDeviceType().equals("disk"))
        {
          subcommand.append( config.getDiskBackupType() );
        }
        else
        {
          subcommand.append( config.getTapeBackupType() );
        }
      }
    }

    // for 8i the backup tag is not allowed for archivelog backups
    // for 10g backup type = COPY, tag not allowed
    if ( (!isDB817() || !isArchive ) &&
         (!db10orHigher || !isArchive || !subbackupType.equals("COPY")) )
      subcommand.append(" tag '").append(getTagName()).append("'");

    return subcommand.toString();
          }
        
        
          private String getCmdForRecoveryFiles()
          {
            StringBuffer cmd = new StringBuffer();
            cmd.append("backup");
            cmd.append(getBackupOperands( true ));
            cmd.append(" recovery files;");
            return cmd.toString();
          }
        
          /**
           * get the command for the KEEP parameters for 9i and higher
           */
          private String getCmdForKeep()
          {
            // keep clause supported for 9i
            if ( !isDB901orHigher() )
              return "";

            StringBuffer cmd = new StringBuffer();
            BackupConfig config = getCurrentConfig();
        
            String policyType = config.getRetentionPolicy();
            if(m_logger.isDebugEnabled())
                m_logger.debug("====CAT getCmdForKeep retentionPolicy: "+policyType);
        
            // A KEEP clause is generated only when a recovery window or redundancy policy is
            // configured. Offline backups use "nologs", and online ones keep "logs" so they stay
            // recoverable.
            if( (policyType.indexOf("RECOVERY WINDOW")!=-1) || 
            	(policyType.indexOf("REDUNDANCY")!=-1)	)
            {
              if(config.getKeepType().equals("until"))
              {
            	  if(getOfflineBackup() )
                    cmd.append(" keep until time 'SYSDATE+").append(config.getUntilDays()).append("' nologs");
            	  else
                    cmd.append(" keep until time 'SYSDATE+").append(config.getUntilDays()).append("' logs");
                    
              }
              else if(config.getKeepType().equals("forever"))
              {
                if(getOfflineBackup() )
                  cmd.append(" keep forever nologs");
                else
                  cmd.append(" keep forever logs");
              }
            }
        
            return cmd.toString();
          }
        
          /**
           * get the list of selected tablespaces to back up
           */
          private String getTablespaceToBackup()
          {
            StringBuffer tablespaces = new StringBuffer();
            TablespaceItem[] list = getTablespaces();
        
            for(int i = 0; i < list.length; i++)
            {
              if( list[i].getSelected() )
              {
                tablespaces.append(" '").
                            append(list[i].getName()).
                            append( "',");
              }
            }
        
            // replace the trailing comma
            tablespaces.setCharAt(tablespaces.length() - 1, ' ');
        
            return tablespaces.toString();
          }
        
          /**
           * get the list of selected datafiles to back up
           */
          private String getDatafileToBackup()
          {
            StringBuffer datafiles = new StringBuffer();
            DatafileItem[] list = getDatafiles();
        
            for(int i = 0; i < list.length; i++)
            {
              if( list[i].getSelected() )
              {
                datafiles.append(" '").
                          append(list[i].getName()).
                          append( "',");
              }
            }
        
            // replace the trailing comma
            datafiles.setCharAt(datafiles.length() - 1, ' ');
        
            return datafiles.toString();
          }
        
          /**
           * get the clause for the files per set parameter
           */
          private String getFilesPerSetClause()
          {
            if( isFilesPerSetSet() )
            {
              StringBuffer cmd = new StringBuffer();
              cmd.append(" filesperset = ").append(getFilesPerSet());
              return(cmd.toString());
            }
            else
            {
              return("");
            }
          }
        
          /**
           * get the commands to delete obsolete files
           */
          private String getDeleteObsoleteCommand()
          {
            StringBuffer delObs = new StringBuffer();
        
            if ( getDeviceType().equals("disk") )
            {
              delObs.append("allocate channel for maintenance type disk;\n");
              if ( getBackupStrategy().equals("basic") )
              {
                delObs.append("delete noprompt obsolete recovery window of 1 days device type disk;\n");
              } else {
                delObs.append("delete noprompt obsolete device type disk;\n");
              }
              delObs.append("release channel;\n");
            } 
            else if ( getDeviceType().equals("sbt") )
            {
              // The tape maintenance channel carries a parms clause only when tape parameters
              // are configured.
              delObs.append("allocate channel for maintenance type 'SBT_TAPE'");
              if ( (getTapeParms() != null) && (getTapeParms().length() > 0) )
                delObs.append(" parms '").append(getTapeParms()).append("'");
              delObs.append(";\n");
              delObs.append("delete noprompt obsolete device type 'SBT_TAPE';\n");
              delObs.append("release channel;\n");
            }
            else
            {
              delObs.append("delete noprompt obsolete;\n");
            }
        
            return delObs.toString();
          }
        
          /**
           * allocate disk channel
           */
          private String allocDiskChannel(BackupConfig config)
          {
            StringBuffer script = new StringBuffer();
            if (getUseRecoveryArea() ) 
            {
              script.append("allocate channel oem_disk_backup device type disk;\n");
            }
            else
            {
              script.append("allocate channel oem_disk_backup device type disk format '")
                    .append(config.getDiskFormat())
                    .append("'\n;");
            }
            return(script.toString());
          }
        
          /**
           * release disk channel
           */
          private String releaseDiskChannel()
          {
            StringBuffer script = new StringBuffer();
            script.append("release channel oem_disk_backup;\n");
            return(script.toString());
          }
        
        
          private String allocTapeChannel(BackupConfig config)
          {
            StringBuffer script = new StringBuffer();
            String channel;
            for(int i = 0; i < config.getTapeParallelismCount(); i++)
            {
              channel = "oem_sbt_backup" + (i + 1);
        
              script.append("allocate channel ").
              append(channel).
              append(" type 'SBT_TAPE' ").
              append("format '").
              append(BackupConfig.FORMAT).
              append("'");
        
              if((config.getTapeParms() != null) && (config.getTapeParms().length() > 0))
              {
                script.append(" parms '").
                       append(config.getTapeParms()).
                       append("'");
              }
        
              script.append(";\n");
            }
        
            return(script.toString());
          }
        
        
          private String getDailyBackupScriptFor10i()
          {
            StringBuffer runBlock = new StringBuffer("run {\n");
            BackupConfig config = getCurrentConfig();      
      
      // Disk path: roll the tagged level 0 image copy forward, then take a level 1 incremental
      // meant for the next roll-forward. Recover runs first, so each copy lags by one incremental.
      if ( getDeviceType().equals("disk") )
      {
              // alloc disk channel
        runBlock.append("allocate channel oem_disk_backup device type disk;\n");
          
              // roll the level 0 image copy forward
            runBlock.append("recover copy of database with tag 'ORA$OEM_LEVEL_0';\n");
        
                // inc level 1 backup
          runBlock.append("backup incremental level 1 cumulative  copies=1 ")
                  .append("for recover of copy with tag 'ORA$OEM_LEVEL_0' ")
                  .append("database;\n");
      }
      else if ( getDeviceType().equals("sbt") )
      {
            runBlock.append(allocTapeChannel( config ));
            runBlock.append("backup incremental level 1 cumulative database;\n");
            if ( getAlMode().equals("ARCHIVELOG") )
            runBlock.append("backup archivelog all not backed up;\n");
            runBlock.append("delete noprompt obsolete recovery window of ")
                    .append(config.getRecoveryWindow()).append(" days ")
                    .append("device type 'SBT_TAPE';\n");
          }
      else // both disk and tape
      {
        // do incr backup on disk
        runBlock.append("allocate channel oem_disk_backup device type disk;\n");
        
    	// roll the level 0 image copy forward
            runBlock.append("recover copy of database with tag 'ORA$OEM_LEVEL_0';\n");

            // inc level 1 backup
            runBlock.append("backup incremental level 1 cumulative  copies=1 ")
            		.append("for recover of copy with tag 'ORA$OEM_LEVEL_0' ")
            		.append("database;\n");

        runBlock.append(releaseDiskChannel());
        
        // backup to tape, unless the database is in noarchivelog mode
        // and no daily tape option has been chosen
        if ( getAlMode().equals("NOARCHIVELOG") && getDailyTapeOption().equals("none") )
        {}
        else  {
          runBlock.append(allocTapeChannel(  config ));
          if (getDailyTapeOption().equals("archivelogs"))  
          {
            runBlock.append("backup archivelog all not backed up;\n");
          }
          else if(getDailyTapeOption().equals(AL_INC))
          {
            runBlock.append("backup archivelog all not backed up;\n");				
            runBlock.append("backup backupset all not backed up since time 'SYSDATE-1';\n");
          }
          else if(getDailyTapeOption().equals(AL_FULL))
          {
            runBlock.append("backup archivelog all not backed up;\n");
            runBlock.append("backup copy of database from tag='ORA$OEM_LEVEL_0';\n");
          }
          else if (getDailyTapeOption().equals("inc1"))
          {
            runBlock.append("backup backupset all not backed up since time 'SYSDATE-1';\n");
          }
          runBlock.append("delete noprompt obsolete recovery window of ")
                  .append(config.getRecoveryWindow()).append(" days ")
                  .append("device type 'SBT_TAPE';\n");
        }
      }
      
            runBlock.append("}\n");
            return(runBlock.toString());
          }
        
        
          /**
           * Gets the daily backup script.
           *
           * @return    String backup script
           */
          protected String getDailyBackupScript() {
    // 10g changes
    if ( isDB10orHigher() )
      return getDailyBackupScriptFor10i();

            StringBuffer dailyBackupScript = new StringBuffer();

            if(getBackupType().equals("inc1"))
              dailyBackupScript.append("backup incremental level 1 cumulative database;\n");
            else
              dailyBackupScript.append("backup database;\n");

          // archivelog - daily
            if ( getAlMode().equals("ARCHIVELOG") )
            {
	        // The statement appended here has no newline, so the next command follows on the same
	        // line, after the semicolon.
	        if (!isDB901orHigher())
	          dailyBackupScript.append("sql 'alter system archive log current';");
              dailyBackupScript.append("backup archivelog all delete input;\n");
            }

    // add delete obsolete command if 9i (not for 8i)
            if(isDB901orHigher() )
            {
              return(getRunBlock(dailyBackupScript.toString()) + 
                     getDeleteObsoleteCommand());
            }
        
            return ( getRunBlock(dailyBackupScript.toString()) );
          }


  private String getWeeklyBackupScriptFor10i()
  {
    // On 10g and higher, disk-only basic backups have no weekly job; an empty string keeps
    // getJobParameters from adding weekly parameters.
    if ( getDeviceType().equals("disk") )
      return "";

    StringBuffer runBlock = new StringBuffer("run {\n");
    BackupConfig config = getCurrentConfig();

    if ( getDeviceType().equals("sbt") )
    {
      runBlock.append(allocTapeChannel( config ));

      runBlock.append("backup incremental level 0 database;\n");

      if(getAlMode().equals("ARCHIVELOG")) 
        runBlock.append("backup archivelog all not backed up;\n");

      runBlock.append("delete noprompt obsolete recovery window of ")
              .append(config.getRecoveryWindow()).append(" days ")
              .append("device type 'SBT_TAPE';\n");
    }
    else // both disk and tape
    {
      runBlock.append("allocate channel oem_disk_backup device type disk;\n");

      // roll the level 0 image copy forward
      runBlock.append("recover copy of database with tag 'ORA$OEM_LEVEL_0';\n");

      // inc level 1 backup
      runBlock.append("backup incremental level 1 cumulative  copies=1 ")
      		  .append("for recover of copy with tag 'ORA$OEM_LEVEL_0' ")
      		  .append("database;\n");

	  runBlock.append(releaseDiskChannel());

      runBlock.append(allocTapeChannel( config ));
      runBlock.append("backup recovery area;\n");

      runBlock.append("delete noprompt obsolete recovery window of ")
              .append(config.getRecoveryWindow()).append(" days ")
              .append("device type 'SBT_TAPE';\n");
    }

    runBlock.append("}\n");

    return(runBlock.toString());
  }


  /**
   * This is used when only full backups are done through out the week.
   * Used for Noarchive log mode / non-incremental backup cases
   */
  protected String getNoIncWeeklyBackupScript() {

    if(getDeviceType().equals("disk") )
      return "";

    StringBuffer weeklyBackupScript = new StringBuffer();

    weeklyBackupScript.append("backup database;\n");

    // archivelog - weekly
    if ( getAlMode().equals("ARCHIVELOG") )
            weeklyBackupScript.append("backup archivelog all delete input;\n");

        // add delete obsolete command if 9i or higher (not for 8i)
        if ( isDB10orHigher() ) 
          return(weeklyBackupScript.toString() + getDeleteObsoleteCommand());

    if ( isDB901orHigher() )
      return(getRunBlock(weeklyBackupScript.toString()) + 
             getDeleteObsoleteCommand());

      return getRunBlock(weeklyBackupScript.toString());

    }


  /**
   * Gets the weekly backup script.
   * <br>
   * No weekly backup script for disk-only backups on 10g and higher,
   * or for full backups on earlier versions.
   *
   * @return    String backup script
   */
  protected String getWeeklyBackupScript() {

    if ( isDB10orHigher() )
      return getWeeklyBackupScriptFor10i();

    // Before 10g, full backups have no weekly script; the daily script already takes a full
    // backup.
    if(getBackupType().equals("full"))
      return "";

    StringBuffer weeklyBackupScript = new StringBuffer();

    weeklyBackupScript.append("backup database;\n");

    // archivelog - weekly
      if ( getAlMode().equals("ARCHIVELOG") )
      {     
	  	if (!isDB901orHigher())
	    	weeklyBackupScript.append("sql 'alter system archive log current';");

              weeklyBackupScript.append("backup archivelog all delete input;\n");		
    	}

        // add delete obsolete command if 9i (not for 8i)
    if ( isDB901orHigher() )
          return(getRunBlock(weeklyBackupScript.toString()) + 
                 getDeleteObsoleteCommand());

    return getRunBlock(weeklyBackupScript.toString());

  }



  /**
   * Gets the type of job that is to be created and marks the
   * configuration with the device types used.
   * @return job type "Backup"
   */
  public String getJobType()
  {
    if(getDeviceType().equals("disk"))
    {
      BackupConfig config = getCurrentConfig();
      config.setUseDisk( true );
    }
    else if (getDeviceType().equals("sbt"))
    {
      BackupConfig config = getCurrentConfig();
      config.setUseTape( true );
    }
    else {
      // assume both if not explicit in the object type
      BackupConfig config = getCurrentConfig();
      config.setUseDisk( true );
      config.setUseTape( true );
    } 

    return("Backup");
  }


  protected String getUniqueJobName(String name, int counter)
  {
    String stmp = counter + "";
    String pad  = "000000";
    // Zero-pads the counter to six digits, so 42 becomes "000042". A counter of more than six
    // digits gives a negative substring end and throws StringIndexOutOfBoundsException.
    stmp = (pad.substring(0, 6 - stmp.length())) + stmp;
    String ret = name + "_" + m_targetName + "_" + stmp; 

    final int MAX_LEN = 64;
    int MAX_DOMAIN_LEN = MAX_LEN;

    // offline backups outside embedded dbconsole mode use a shorter limit
    if ( getOfflineBackup() && !getEmbeddedDBConsoleMode() ) {
       		MAX_DOMAIN_LEN = 51;	
    }
        

    // Need to trim the database name, if required.
    if(ret.length() > MAX_DOMAIN_LEN)
    {
      // Only the target name is shortened, by exactly the excess, so the prefix and counter stay
      // intact. Example: a 70-character name against a limit of 64 drops the last 6 characters of
      // the target name. If the target name is not longer than the excess, the over-long name is
      // returned unchanged.
      int excessLen = ret.length() - MAX_DOMAIN_LEN;
      if(m_targetName.length() > excessLen)
      {
        String changeName = m_targetName.substring(0, m_targetName.length() - excessLen);
        ret = name + "_" + changeName + "_" + stmp;
      }
    }

    return(ret);
  }

  /**
   * gets parameters and their values to be passed in to the job
   *
   *   stores the backup strategy - basic or advanced
   *   stores follow-up daily backup techniques - incr or full
   *         daily backup scripts
   *
   * @return    array of parameters and values
   */
  public Parameter[] getJobParameters() throws Exception {
    String szPerlScript = "";
    
    Vector parms = new Vector();

    parms.add(new Parameter("backup_strategy", getBackupStrategy()));

    // Weekly parameters are added only when a weekly script exists, so disk-only 10g basic backups
    // carry the daily script alone.
    if ( getBackupStrategy().equals("basic") ) {
      szPerlScript = getWeeklyBackupScript();
      parms.add(new Parameter("device_type", getDeviceType()));
      parms.add(new Parameter("daily_backup_script", 
                              RecUtils.getEscapedOutputForPerl(getDailyBackupScript())));
      if ( szPerlScript.length() > 0 ) {
        parms.add(new Parameter("weekly_backup_script", 
                                RecUtils.getEscapedOutputForPerl(szPerlScript)));
        parms.add(new Parameter("weekly_backup_day", ""+getBasicBackupDay()));
      }
    }

    // These two are created without values; their contents are supplied by
    // getLargeJobParameterNames and getLargeJobParameterValues, which must stay in the same order.
    parms.add(new Parameter("rman_perl_script"));
    parms.add(new Parameter("modified_rman_perl_script"));

    // The credential set is overridden only for SYSDBA, compared without regard to case.
    if ( getTargetRole().toUpperCase().equals("SYSDBA") ) {
      parms.add(new Parameter("db_credential_set_name", "DBCredsSYSDBA"));
      m_logger.debug("BackupObject.getJobParameters() db_credential_set_name=DBCredsSYSDBA");
      String [] val = {"sysDBAUserName", "sysDBAPassword", "sysDBARole"};
      parms.add(new Parameter ("db_credential_columns", val));
    } 
    
    String tnsDescriptor = null;

    if ( this.m_targetType.equals("rac_database") ) {
      tnsDescriptor = RacTargetUtil.getRacTNSAddress(getRepConnection(), m_targetName, m_targetType);
      parms.add(new Parameter("db_connect_string", tnsDescriptor));
    } else {
      tnsDescriptor = getTNSDescriptor(m_host, m_port, m_sid);
      parms.add(new Parameter("db_connect_string", tnsDescriptor));      
    }
    
    // offline backup
    if(getOfflineBackup() )
    {
      parms.add(new Parameter( "is_cold_backup", "YES"));

      // Embedded dbconsole mode never requests a blackout, even for offline backups.
      if ( getEmbeddedDBConsoleMode() ) {
	      parms.add(new Parameter( "do_blackout", "NO"));      	
      } else {
	      parms.add(new Parameter( "do_blackout", "YES"));
      }

      if(isRacTarget())
      {
        parms.add(new Parameter("blackout_target_name", getRacDatabaseName()));
        parms.add(new Parameter("blackout_target_type", "rac_database"));
      }
      else
      {
        parms.add(new Parameter("blackout_target_name", m_targetName));
        parms.add(new Parameter("blackout_target_type", m_targetType));
      }
    } 
    else {
      parms.add(new Parameter( "is_cold_backup", "NO"));
      parms.add(new Parameter( "do_blackout", "NO"));
    }

    String objectType = getObjectType();
    if ( ( objectType != null ) && 
         ( objectType.equals("recoveryfiles") ) ) {
      parms.add(new Parameter( "skip_noarchivelog_check", "YES"));
    }

    if( isDB10orHigher() ) {
      parms.add(new Parameter("db_10_or_higher", "YES"));
    }
    else {
      parms.add(new Parameter("db_10_or_higher", "NO"));
    }

    parms.add(new Parameter("db_name", getDatabaseName()));

    
    Parameter[] out = new Parameter[parms.size()];
    parms.copyInto(out);
    
    return(out);
  }

  protected String[] getLargeJobParameterNames()
  {
    String[] ret = new String[2];
    ret[0] = "rman_perl_script";
    ret[1] = "modified_rman_perl_script";
    return ret;
  }

  protected String[] getLargeJobParameterValues()
  {
    String[] ret = new String[2];
    ret[0] = getLargeJobParameterValue();
    ret[1] = "";
    return ret;
  }

  /*
  ** Prepare the PERL script for backup
  */
  public String getLargeJobParameterValue()
  {
    StringBuffer buf = new StringBuffer();

    String isRepDatabase = new String("\"FALSE\"");
    // Tells the pre-backup routine whether the target database is also the repository database.
    if(RecoveryController.isSameDatabase(getTargetConnection(), (EMConnection)getRepConnection()))
      isRepDatabase = "\"TRUE\"";
    if(m_logger.isDebugEnabled())
      m_logger.debug("BackupObject.getLargeJobParameterValue repos database : " + isRepDatabase);

    String rmanScript = getRmanScript();
    // The $rman_script assignment is emitted only when a script was generated, so
    // generateRmanScript must run first for a script to be passed.
    if (rmanScript!=null && rmanScript.length()>0) {
    	buf.append("$rman_script=\"").append(RecUtils.getEscapedOutputForPerl(rmanScript)).append("\";\n");
    }
    buf.append("&br_save_agent_env();\n");
    buf.append("&br_prebackup(");
    buf.append("$l_db_connect_string, $l_is_cold_backup, $l_use_rcvcat, $l_db_10_or_higher, ");
    buf.append("$l_backup_strategy, ");
    buf.append(isRepDatabase);
    buf.append(");\n");
    
    
    buf.append("my $result = &br_backup();\n");
    buf.append("exit($result);\n");
    
    return(buf.toString());
  }

  public String submitJob() throws Exception
  {
    // save parameters for a basic backup scheduled to use tape device type
    if ( (getBackupStrategy().equals("basic")) && (!getDeviceType().equals("disk")) )
      saveMMVParms();

    return super.submitJob();
  } 

  private String getTagName()
  {
	String s = "%TAG";
	return s;
  }

  public String getOsb()
  {
    return m_osb;
  }
  
  public void setOsb(String m_osb)
  {
    this.m_osb = m_osb;
  }
  
}
