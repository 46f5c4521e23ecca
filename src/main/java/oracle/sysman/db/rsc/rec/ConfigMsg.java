/*
 * Supplies the English display texts for the backup and recovery settings screens as a Java
 * resource bundle. Each row of the static table pairs a key constant from ConfigMsgID with the
 * text shown for it. ListResourceBundle reads the table through getContents the first time any key
 * is looked up, then answers later getString or getObject calls from the map it builds. Lookups go
 * by key, so the order and grouping of rows only aid reading and change no result.
 */
package oracle.sysman.db.rsc.rec;

import java.util.ListResourceBundle;

/**
 * Extending ListResourceBundle and keeping the implicit public no-argument constructor lets
 * ResourceBundle.getBundle create this class from its fully qualified name. A key that is not in
 * the table falls through to any parent bundle and then ends in a MissingResourceException, so
 * every key asked for needs a row here. For example, a lookup with ConfigMsgID.NUM_TAPES, whose
 * value is the string NUM_TAPES, returns Tape Drives. Every value is a plain String, which is what
 * getString needs: getString casts the stored object to String, so a value of another type would
 * fail there with a ClassCastException.
 */
public class ConfigMsg extends ListResourceBundle {
	/**
	 * ListResourceBundle calls this itself when it first needs its lookup map; screen code reads
	 * texts through getString instead. The superclass walks every pair, takes the first element as
	 * a String key and the second as the value, and throws a NullPointerException if either one is
	 * null. Every row must therefore carry both a non-null key and a non-null text, or the whole
	 * bundle fails to load at the first lookup rather than only the broken entry.
	 */
	public Object[][] getContents() 
	{
		// Hands back the shared static array itself, not a copy. Returning the same array on every
		// call is enough because the superclass loads it once per bundle instance and then answers
		// all lookups from the map it cached.
		return contents;
	}
	
   	/**
   	 * Each inner array is a {key, text} pair with the ConfigMsgID constant first and the display
   	 * text second. Since the superclass stores the pairs in a map, keys have to be unique: when a
   	 * key repeats, the row read later replaces the earlier text and only that one can be looked
   	 * up. Texts split across lines with + are compile-time constants joined into one string, so
   	 * the trailing space inside each fragment is what separates the sentences, and dropping one
   	 * runs two words together. Rows whose keys end in _TIP or _INTRO hold the longer explanations
   	 * that go with the label rows next to them.
   	 */
   	static final Object[][] contents = {
	  //Titles:
       {ConfigMsgID.BACKUP_SETTINGS, "Backup Settings"},
       {ConfigMsgID.DEVICE, "Device"},
       {ConfigMsgID.BACKUP_SETS, "Backup Sets"},
       {ConfigMsgID.POLICY, "Policy"},
       {ConfigMsgID.MMV_PARMS, "MMV Parameters"},
    
       //GUI Labels
       {ConfigMsgID.OK, "OK"},
       {ConfigMsgID.CANCEL, "Cancel"},
       
       //Disk Parallelism
       {ConfigMsgID.PARALLELISM, "Parallelism"},
       {ConfigMsgID.PARALLELISM_TIP, "Concurrent streams to disk drives"},       
 
       //Disk backup 
   	 
   	  //flash recovery area section:
   	   {ConfigMsgID.DISK_CONFIG, "Disk Settings"}, 
   	   {ConfigMsgID.RECOVERY_AREA, "Flash Recovery Area"},
       {ConfigMsgID.DISK_FORMAT, "Disk Backup Location"},
   	   {ConfigMsgID.DISK_LOCATION_TIP_RA, "Flash recovery area is your current the disk backup location. If you would like to override the disk backup location, specify an existing directory or diskgroup name."},
   	   
   	  //no flash recovery area configured:
   	   {ConfigMsgID.DISK_LOCATION_TIP_NORA, "An existing directory or diskgroup name where database files will be backed up. " + 
                    		   "If you do not specify a location, database files will be backed up to the default, platform-specific " +
                			   "location inside the Oracle Home. " + 
                			   "Oracle recommends that you configure flash recovery area as the disk backup location. " +
                			   "Otherwise specify a location that is outside the disk where Oracle Home is installed."},
   	   {ConfigMsgID.CONFIGURE_FRA, "Configure Flash Recovery Area"},
       {ConfigMsgID.DISK_LOCATION_TIP_NORA_PRE10, "An existing directory or diskgroup name where database files will be backed up. " + 
           							  "If you do not specify a location, database files will be backed up to the default, platform-specific " +
           							  "location inside the Oracle Home. " + 
           							  "Oracle recommends that you specify a disk other than the disk where the Oracle Home resides."},
                			 			   
   	  //read-only, flash recovery area configured:
   	   {ConfigMsgID.DISK_LOCATION_TIP_RO_RA, "Database files will be backed up to the flash recovery area location."},
   	  
   	  //read-only, no flash recovery area configured:
   	   {ConfigMsgID.DISK_LOCATION_TIP_RO_DIR, "Database files will be backed up to the specified directory or diskgroup name."},
   	   {ConfigMsgID.DISK_LOCATION_TIP_RO_DEF, "Database files will be backed up to the default, platform-specific location inside the Oracle Home."},
   	   
   	  //disk backup type section: 
       {ConfigMsgID.DISK_BACKUP_TYPE, "Disk Backup Type"},
       {ConfigMsgID.TAPE_BACKUP_TYPE, "Tape Backup Type"},
       {ConfigMsgID.BACKUP_SET, "Backup Set"},
       {ConfigMsgID.BACKUP_SET_TIP, "An Oracle backup file format that allows for more efficient backups by interleaving multiple backup files into one output file."},
       {ConfigMsgID.COMPRESSED_BACKUP_SET, "Compressed Backup Set"},
       {ConfigMsgID.COMPRESSED_BACKUP_SET_TIP, "An Oracle backup set in which the data is compressed to reduce its size."},
       {ConfigMsgID.IMAGE_COPY, "Image Copy"},
       {ConfigMsgID.IMAGE_COPY_TIP, "A bit-by-bit copy of database files that can be used as-is to perform recovery."},
       
       //Test Disk Backup Button
       {ConfigMsgID.TEST_DISK, "Test Disk Backup"},
       
       //Tape backup
       {ConfigMsgID.TAPE_CONFIG, "Tape Settings"},
       {ConfigMsgID.CONFIGURE_TAPE, "Configure tape backups"},
       {ConfigMsgID.NUM_TAPES, "Tape Drives"},
       {ConfigMsgID.NUM_TAPES_TIP, "Concurrent streams to tape drives"},
       {ConfigMsgID.MMV_EXAMPLE, "Example: ENV=(NSR_COMPRESSION=TRUE, NSR_DATA_VOLUME_POOL=test_pool)"},
       {ConfigMsgID.MOUNT_TIP, "Tape drives must be mounted before performing a backup." +
        			 " You should verify that the tape settings are valid by clicking on 'Test Tape Backup', before saving them."},
       {ConfigMsgID.MMV_LIBRARY, "Media Management Vendor Library Parameters"},
       {ConfigMsgID.TEST_TAPE, "Test Tape Backup"},
       
	   //Alerts
	   {ConfigMsgID.DISK_BACKUP_SUCCESS, "Disk Backup Test Successful!"},
	   {ConfigMsgID.TAPE_BACKUP_SUCCESS, "Tape Backup Test Successful!"},
	   {ConfigMsgID.DISK_BACKUP_FAILURE, "Disk Backup Test Failed!"},
	   {ConfigMsgID.TAPE_BACKUP_FAILURE, "Tape Backup Test Failed!"},
	   {ConfigMsgID.NO_DEFAULT_BEAN, "Default Bean Does Not Exist!"},
	   {ConfigMsgID.NO_REP_CONN, "No Repository Connection Exists!"},
       
       //Media Management Parameters
       {ConfigMsgID.MMV_PARMS_INTRO, "Enter the name and value for each parameter of the corresponding media management software. The parameter string will be constructed based on the names and values."},
       {ConfigMsgID.NAME, "Name"},
       {ConfigMsgID.VALUE, "Value"},
       
       //Set/Piece Size
       {ConfigMsgID.LIMIT_SET_SIZE, "Maximum Backup Set Size"},
       {ConfigMsgID.LIMIT_PIECE_SIZE, "Maximum Backup Piece (File) Size"},
       {ConfigMsgID.LIMIT_PIECE_SIZE_TIP, "Specify a value to restrict the size of each backup piece."},
       {ConfigMsgID.KBYTES, "KB"},
       {ConfigMsgID.MBYTES, "MB"},
       {ConfigMsgID.GBYTES, "GB"},

       //NumberOfCopies
       {ConfigMsgID.COPY_INTRO, "Specify the number of identical backups to generate when backing up to tape."},
       {ConfigMsgID.NUM_DF_COPY, "Copies of Datafile Backups"},
       {ConfigMsgID.NUM_DF_COPY_TIP, "Specify the number of identical copies for datafile backups."},
       {ConfigMsgID.NUM_AL_COPY, "Copies of Archivelog Backups"},
       {ConfigMsgID.NUM_AL_COPY_TIP, "Specify the number of identical copies for archivelog backups."},
       {ConfigMsgID.COPY_TIP, "The following parameters require additional configuration on different media pools."},
      
       //Backup Policies
       {ConfigMsgID.BACKUP_POLICY, "Backup Policy"},
       {ConfigMsgID.AUTOBACKUP, "Automatically backup the control file and server parameter file (SPFILE) with every backup and database structural change"},
       {ConfigMsgID.AUTOBACKUP_LOCATION, "Autobackup Disk Location"},
       {ConfigMsgID.AUTOBACKUP_LOCATION_TIP_RA, "An existing directory or diskgroup name where the control file and server parameter file " +
     		  "will be backed up. " +
     			"If you do not specify a location, the files will be backed up to the flash recovery area location."},
       {ConfigMsgID.AUTOBACKUP_LOCATION_TIP_NORA, "An existing directory or diskgroup name where the control file and server parameter file " +
     		  "will be backed up. " +
     			"If you do not specify a location, the files will be backed up to the default, platform-specific " +
     			"location inside the Oracle Home. " +
     			"Oracle recommends that you specify a disk other than the disk where the Oracle Home resides."},
       {ConfigMsgID.OPTIMIZE,"Optimize a whole database backup by skipping unchanged files such as read-only and offline datafiles that have been backed up"},
       {ConfigMsgID.OPTIMIZE,"Optimize the whole database backup by skipping unchanged files such as read-only and offline datafiles that have been backed up"},

       //Exclude these tablespaces from whole database backup
       {ConfigMsgID.EXCLUDE_TS, "Tablespaces Excluded From Whole Database Backup"},
       {ConfigMsgID.EXCLUDE_TS_INTRO, "Populate this table with the tablespaces you want to exclude from a whole database backup. Use the Add button to add tablespaces to this table."},
       {ConfigMsgID.EXCLUDE_TS_TIP, "These tablespaces can be backed up separately using tablespace backup."},  
       {ConfigMsgID.EDIT, "Edit"},
       
       //Block change tracking
       {ConfigMsgID.BLOCK_CHANGE_ENABLE, "Enable block change tracking for faster incremental backups"},
       {ConfigMsgID.BLOCK_CHANGE_FILE, "Block Change Tracking File"},
       {ConfigMsgID.BLOCK_CHANGE_FILE_TIP, "Specify a location and file, otherwise an Oracle managed file will be created in the database area."},
       
       //backup retention
       {ConfigMsgID.RETENTION_POLICY, "Retention Policy"},
       {ConfigMsgID.NO_DELETE, "Retain All Backups"}, 
       {ConfigMsgID.NO_DELETE_TIP, "You must manually delete any backups"},  
       {ConfigMsgID.RECOVERY_WINDOW, "Retain backups that are necessary for a recovery to any time within the specified number of days (point-in-time recovery)"},
       {ConfigMsgID.RECOVERY_WINDOW_TIP, "Recovery Window"},
       {ConfigMsgID.DAYS, "Days"},
       {ConfigMsgID.REDUNDANCY, "Retain at least the specified number of full backups for each datafile"},
       {ConfigMsgID.REDUNDANCY_TIP, "Redundancy"},
       {ConfigMsgID.NUMBER, "Backups"},
       {ConfigMsgID.AVAILABLE_TS, "Available Tablespaces"},
       
       //Whole Database Backup (Overriding backup and retention policy)
       {ConfigMsgID.OVERRIDE_BACKUP_POLICY, "Override Backup Policy"},
       {ConfigMsgID.FORCE, "Backup all files including read-only and offline files in the whole database backup even though they have not changed since the last backup"},
       {ConfigMsgID.NOEXCLUDE, "Include all tablespaces in the database backup"},
       {ConfigMsgID.OVERRIDE_RETENTION_POLICY, "Override Retention Policy"},
       {ConfigMsgID.NO_KEEP, "Do not override the retention policy"},
       {ConfigMsgID.KEEP, "Keep this backup for the specified number of days"},
       {ConfigMsgID.KEEP_FOREVER, "Keep this backup forever"},
       {ConfigMsgID.NO_POLICY, "No backup or retention policy can be overriden for this backup."},
       {ConfigMsgID.UPDATE_ERR, "An error has occurred while configuring the backup settings."},
       
       //Test Tape Backup Progress Page
       {ConfigMsgID.PROGRESS_PAGE_HEADER_TAPE, "Test Tape Backup"},
       {ConfigMsgID.PROGRESS_PAGE_TITLE_TAPE, "Testing backup to tape"},
       {ConfigMsgID.PROGRESS_PAGE_MESSAGE_TAPE, "Test Tape Backup in progress."},
       
       //Test Disk Backup Progress Page
       {ConfigMsgID.PROGRESS_PAGE_HEADER_DISK, "Test Disk Backup"},
       {ConfigMsgID.PROGRESS_PAGE_TITLE_DISK, "Testing backup to disk."},
       {ConfigMsgID.PROGRESS_PAGE_MESSAGE_DISK, "Test Disk Backup in progress."}, 
       
       //Flash Recovery Area Deletion Policy
       {ConfigMsgID.AL_POLICY_HEADER, "Flash Recovery Area Archivelog Deletion Policy"},
       {ConfigMsgID.AL_POLICY_NONE, "Delete archivelogs that are backed up to tertiary device " +
			"and are obsolete based on the retention policy"},  
       {ConfigMsgID.AL_POLICY_STANDBY, "Delete archivelogs after they are applied to the standby database"}, 
       {ConfigMsgID.AL_POLICY_STANDBY_TIP, "Choose this policy if you are not doing backups for this database"},
       {ConfigMsgID.AL_POLICY_INTRO, "Specify the deletion policy for archived redo logs in the flash " +
			"recovery area. The archived redo logs will be eligible for deletion if the flash " +
			"recovery area becomes full."},
       {ConfigMsgID.MMS_INTRO, "If you need to configure a media manager from a third-party vendor, specify the library parameters."}
   };
   
}
