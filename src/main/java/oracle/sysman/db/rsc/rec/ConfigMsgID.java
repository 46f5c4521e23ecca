/*
 * Defines the string keys under which ConfigMsg stores each display text of the backup settings
 * screens, grouped under comments by screen section. Each constant's value is the same text as its
 * name. ConfigMsg writes these constants rather than string literals in its table, so a lookup
 * made through the same constant lands on the matching row. The class holds only constants, so
 * nothing has to be created, set up or called in any order.
 */
package oracle.sysman.db.rsc.rec;

/**
 * Every field is a public static final String set from a literal, so the compiler copies the value
 * into each class that references it; a changed value reaches those classes only once they are
 * recompiled. The order of keys here differs from the order of rows in ConfigMsg, which changes
 * nothing because lookups go by key.
 */
public class ConfigMsgID { 
  //Titles:
  public static final String BACKUP_SETTINGS                       = "BACKUP_SETTINGS";
  /**
   * Title keys; each maps in ConfigMsg to a short heading, for example DEVICE to Device.
   */
  public static final String DEVICE                                = "DEVICE";
  public static final String BACKUP_SETS                           = "BACKUP_SETS";	      
  public static final String POLICY				   = "POLICY";
  /**
   * Its text is the heading MMV Parameters; MMV_PARMS_INTRO, NAME and VALUE further down hold the
   * introduction and column captions for the same name and value entry.
   */
  public static final String MMV_PARMS				   = "MMV_PARMS";
  
  //Buttons:
  public static final String OK                                    = "OK";
  public static final String CANCEL                                = "CANCEL";
  
  //Disk Parallelism
  public static final String PARALLELISM                           = "PARALLELISM";
  /**
   * A key ending in _TIP names the explanatory text for the label stored under the same key
   * without that suffix, here the Parallelism field.
   */
  public static final String PARALLELISM_TIP                       = "PARALLELISM_TIP";
  
  //Disk Backup - flash recovery area
  public static final String DISK_CONFIG                           = "DISK_CONFIG";
  public static final String RECOVERY_AREA                         = "RECOVERY_AREA";
  public static final String DISK_FORMAT                           = "DISK_FORMAT";
  /**
   * The disk location tip has one key per case: by ConfigMsg's own grouping, _RA goes with a
   * configured flash recovery area, _NORA with none configured, and the _RO_ keys with the
   * read-only display, so each case has its own complete text.
   */
  public static final String DISK_LOCATION_TIP_RA                  = "DISK_LOCATION_TIP_RA";
  public static final String CONFIGURE_FRA                         = "CONFIGURE_FRA";
  //no flash recovery area configured
  public static final String DISK_LOCATION_TIP_NORA                = "DISK_LOCATION_TIP_NORA";
  /**
   * Same text as DISK_LOCATION_TIP_NORA up to the last sentence, which here asks for a disk other
   * than the Oracle Home disk instead of recommending a flash recovery area.
   */
  public static final String DISK_LOCATION_TIP_NORA_PRE10          = "DISK_LOCATION_TIP_NORA_PRE10";
  //read only, flash recovery area configured
  public static final String DISK_LOCATION_TIP_RO_RA               = "DISK_LOCATION_TIP_RO_RA";
  //read only, no flash recovery area configured
  public static final String DISK_LOCATION_TIP_RO_DIR              = "DISK_LOCATION_TIP_RO_DIR";
  /**
   * RO_DIR and RO_DEF split the read-only, no recovery area case by whether a directory or
   * diskgroup applies or the default location inside the Oracle Home does.
   */
  public static final String DISK_LOCATION_TIP_RO_DEF              = "DISK_LOCATION_TIP_RO_DEF";
 
  //Disk backup type
  public static final String DISK_BACKUP_TYPE                      = "DISK_BACKUP_TYPE";
  /**
   * Sits in the disk backup type group but maps to Tape Backup Type; the backup set, compressed
   * backup set and image copy keys that follow carry the option labels, each with its tip.
   */
  public static final String TAPE_BACKUP_TYPE                      = "TAPE_BACKUP_TYPE";
  public static final String BACKUP_SET                            = "BACKUP_SET";
  public static final String BACKUP_SET_TIP                        = "BACKUP_SET_TIP";
  public static final String COMPRESSED_BACKUP_SET                 = "COMPRESSED_BACKUP_SET";
  public static final String COMPRESSED_BACKUP_SET_TIP             = "COMPRESSED_BACKUP_SET_TIP";
  public static final String IMAGE_COPY                            = "IMAGE_COPY";
  public static final String IMAGE_COPY_TIP                        = "IMAGE_COPY_TIP";
  
  //Test Disk Backup
  public static final String TEST_DISK                             = "TEST_DISK";
  
  //Tape backup 
  public static final String TAPE_CONFIG                           = "TAPE_CONFIG";
  public static final String CONFIGURE_TAPE                        = "CONFIGURE_TAPE";
  public static final String NUM_TAPES                             = "NUM_TAPES";
  public static final String NUM_TAPES_TIP                         = "NUM_TAPES_TIP";
  /**
   * Maps to a sample parameter string in the ENV=(NAME=VALUE, ...) form.
   */
  public static final String MMV_EXAMPLE                           = "MMV_EXAMPLE";
  /**
   * Its text says to mount tape drives before a backup and to check the settings with the
   * TEST_TAPE action before saving them.
   */
  public static final String MOUNT_TIP                             = "MOUNT_TIP";
  public static final String MMV_LIBRARY                           = "MMV_LIBRARY";
  public static final String TEST_TAPE                             = "TEST_TAPE";
  
  //Alerts
  public static final String DISK_BACKUP_SUCCESS                   = "DISK_BACKUP_SUCCESS";
  public static final String TAPE_BACKUP_SUCCESS                   = "TAPE_BACKUP_SUCCESS";
  public static final String DISK_BACKUP_FAILURE                   = "DISK_BACKUP_FAILURE";
  public static final String TAPE_BACKUP_FAILURE                   = "TAPE_BACKUP_FAILURE";
  /**
   * NO_DEFAULT_BEAN and NO_REP_CONN map to alerts that report something missing, unlike the four
   * test result alerts above.
   */
  public static final String NO_DEFAULT_BEAN	    		   = "NO_DEFAULT_BEAN";
  public static final String NO_REP_CONN                           = "NO_REP_CONN"; 
  
  //Media Management Software Parameters
  public static final String MMV_PARMS_INTRO                       = "MMV_PARMS_INTRO";
  public static final String NAME                            	   = "NAME";
  public static final String VALUE                                 = "VALUE";
  
  //Set/Piece Size
  public static final String LIMIT_SET_SIZE                        = "LIMIT_SET_SIZE";
  public static final String LIMIT_PIECE_SIZE                   = "LIMIT_PIECE_SIZE";
  public static final String LIMIT_PIECE_SIZE_TIP               = "LIMIT_PIECE_SIZE_TIP";
  /**
   * KBYTES, MBYTES and GBYTES give the unit captions KB, MB and GB in the set and piece size
   * group.
   */
  public static final String KBYTES                                = "KBYTES";
  public static final String MBYTES                                = "MBYTES";
  public static final String GBYTES                                = "GBYTES";
  
  //Number of copies
  public static final String COPY_INTRO                            = "COPY_INTRO";
  public static final String NUM_DF_COPY                           = "NUM_DF_COPY";
  public static final String NUM_DF_COPY_TIP                     = "NUM_DF_COPY_TIP";
  public static final String NUM_AL_COPY                           = "NUM_AL_COPY";
  public static final String NUM_AL_COPY_TIP                     = "NUM_AL_COPY_TIP";
  /**
   * Its text says the copy counts above need additional configuration on different media pools.
   */
  public static final String COPY_TIP                              = "COPY_TIP";
  
  // Backup Policy
  public static final String BACKUP_POLICY                         = "BACKUP_POLICY";
  public static final String AUTOBACKUP                            = "AUTOBACKUP";
  public static final String AUTOBACKUP_LOCATION                   = "AUTOBACKUP_LOCATION";
  /**
   * The two autobackup location tips differ in the fallback they name when no location is entered:
   * the _RA text names the flash recovery area, the _NORA text the default location inside the
   * Oracle Home.
   */
  public static final String AUTOBACKUP_LOCATION_TIP_RA               = "AUTOBACKUP_LOCATION_TIP_RA";
  public static final String AUTOBACKUP_LOCATION_TIP_NORA             = "AUTOBACKUP_LOCATION_TIP_NORA";
  public static final String OPTIMIZE     			   = "OPTIMIZE";
  
  //Exclude tablespaces from whole database backup
  public static final String EXCLUDE_TS			   = "EXCLUDE_TS";
  public static final String EXCLUDE_TS_INTRO		   = "EXCLUDE_TS_INTRO";
  public static final String EXCLUDE_TS_TIP		   = "EXCLUDE_TS_TIP";
  public static final String EDIT                     = "EDIT";
  
  //Block change tracking
  public static final String BLOCK_CHANGE_ENABLE	   = "BLOCK_CHANGE_ENABLE";
  public static final String BLOCK_CHANGE_FILE		   = "BLOCK_CHANGE_FILE";
  /**
   * Its text says an Oracle managed file is created in the database area when no location and file
   * are given.
   */
  public static final String BLOCK_CHANGE_FILE_TIP    = "BLOCK_CHANGE_FILE_TIP";
  
  //Backup Retention
  public static final String RETENTION_POLICY    		=   "RETENTION_POLICY";
  public static final String NO_DELETE           		=   "NO_DELETE";
  public static final String NO_DELETE_TIP      		=   "NO_DELETE_TIP";
  /**
   * RECOVERY_WINDOW and REDUNDANCY hold the long option sentences, while their _TIP keys hold the
   * short names Recovery Window and Redundancy; DAYS and NUMBER give the unit captions Days and
   * Backups.
   */
  public static final String RECOVERY_WINDOW     		=   "RECOVERY_WINDOW";
  public static final String RECOVERY_WINDOW_TIP 		=   "RECOVERY_WINDOW_TIP";
  public static final String DAYS                		=   "DAYS";
  public static final String REDUNDANCY          		=   "REDUNDANCY";
  public static final String REDUNDANCY_TIP      		=   "REDUNDANCY_TIP";
  public static final String NUMBER              		=   "NUMBER";
  public static final String AVAILABLE_TS        		= 	"AVAILABLE_TS";
  
  //Whole Database Backup (Overriding backup and retention policy)
  public static final String OVERRIDE_BACKUP_POLICY	   = "OVERRIDE_BACKUP_POLICY";
  /**
   * The FORCE and NOEXCLUDE texts describe one backup overriding the settings worded under
   * OPTIMIZE and EXCLUDE_TS.
   */
  public static final String FORCE				       = "FORCE";
  public static final String NOEXCLUDE                           = "NOEXCLUDE";
  public static final String OVERRIDE_RETENTION_POLICY = "OVERRIDE_RETENTION_POLICY";
  public static final String NO_KEEP					   = "NO_KEEP";
  public static final String KEEP					   = "KEEP";
  public static final String KEEP_FOREVER				   = "KEEP_FOREVER";
  /**
   * Holds the message that no backup or retention policy can be overridden for this backup.
   */
  public static final String NO_POLICY			       = "NO_POLICY";
  
  //Update Errors
  public static final String UPDATE_ERR			       = "UPDATE_ERR";
  
  //Flash Recovery Area Deletion Policy
  public static final String AL_POLICY_HEADER          = "AL_POLICY_HEADER";
  /**
   * The AL_POLICY_ keys together give the heading, the two deletion choices, a tip for the standby
   * choice and the introduction for the archived redo log deletion section.
   */
  public static final String AL_POLICY_NONE            = "AL_POLICY_NONE";
  public static final String AL_POLICY_STANDBY         = "AL_POLICY_STANDBY";
  public static final String AL_POLICY_STANDBY_TIP     = "AL_POLICY_STANDBY_TIP";
  public static final String AL_POLICY_INTRO           = "AL_POLICY_INTRO";
  
  //Test Tape Backup Progress Page
  public static final String PROGRESS_PAGE_HEADER_TAPE	 = "PROGRESS_PAGE_HEADER_TAPE";
  /**
   * The tape and disk progress page keys use the same HEADER, MESSAGE and TITLE parts and differ
   * only in their _TAPE or _DISK ending.
   */
  public static final String PROGRESS_PAGE_MESSAGE_TAPE = "PROGRESS_PAGE_MESSAGE_TAPE";
  public static final String PROGRESS_PAGE_TITLE_TAPE	 = "PROGRESS_PAGE_TITLE_TAPE";
  
  //Test Disk Backup Progress Page
  public static final String PROGRESS_PAGE_HEADER_DISK	 = "PROGRESS_PAGE_HEADER_DISK";
  public static final String PROGRESS_PAGE_MESSAGE_DISK = "PROGRESS_PAGE_MESSAGE_DISK";
  public static final String PROGRESS_PAGE_TITLE_DISK	 = "PROGRESS_PAGE_TITLE_DISK";
  
  //Media Management Software
  public static final String MMS_INTRO                  = "MMS_INTRO";
  

}
