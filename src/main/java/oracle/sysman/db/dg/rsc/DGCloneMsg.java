/*
 * Maps message keys to English display text for the standby database creation pages, as a
 * java.util.ListResourceBundle. The framework reads the key/value rows through getContents and
 * answers getString or getObject lookups from them. Keys missing here fall back to a parent
 * bundle, which outside code can attach through _setParent. Some texts carry numbered placeholders
 * such as {0} and {1}, which callers fill in. The seven keys declared in DGCloneMsgID all have
 * rows here, so a constant from that interface can be passed directly as the lookup key.
 */
package oracle.sysman.db.dg.rsc;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * ResourceBundle that contains message constants
 */

public class DGCloneMsg extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this when it builds its key lookup and reads each row as a key
   * followed by its value. A row whose key or value is null makes that load throw
   * NullPointerException, so every row here must have both parts set.
   */
  public Object [][] getContents()
  {
    // Hands back the shared static table itself, not a copy, so every instance of this bundle
    // serves the same rows.
    return contents;
  }

  /**
   * ResourceBundle.setParent is protected, so this public method is how code outside the class
   * hierarchy links a parent bundle. Once a parent is set, a getString call for a key that has no
   * row here is passed on to the parent. It throws MissingResourceException only when no bundle in
   * the chain has the key.
   */
  public void _setParent(ResourceBundle parent)
  {
    // Delegates to the inherited setter, which stores the reference that the ResourceBundle lookup
    // methods use for fallback.
    super.setParent(parent);
  }

  /**
   * Each row is a two-element array: a String key, then the displayed text. Texts with numbered
   * placeholders follow java.text.MessageFormat syntax. For example, formatting
   * DELETE_BS_MSG_PROMPT with "/u01/bkp", 2 and "GB" gives "Delete directory /u01/bkp after
   * standby database creation. Minimum disk space required is 2 GB." Several rows quote a button
   * label in single quotes, as in KEEP_SOURCE_DIR_HINT. Read plainly, those quotes stay. If such a
   * text were run through MessageFormat, the quotes would be taken as escape marks and dropped.
   * The key strings are looked up exactly as written, so renaming a key here also means changing
   * every lookup and DGCloneMsgID constant that uses it.
   */
  static final Object[][] contents = {

    { "DELETE_BS_MSG_PROMPT",
      "Delete directory {0} after standby database creation. Minimum disk space required is {1} {2}." },  // message {}, {0}- name of backup set directory, {1}- size, {2} - units
    { "RETAIN_BS_MSG_PROMPT",
      "Retain directory {0} for a future standby database creation. Minimum disk space required is {1} {2}." },  // message {}, {0}- name of backup set directory, {1}- size, {2} - units
    { "SELECT_DESTINATION_INSTRUCTION",
      "The standby database can be created in any Oracle Home that has been discovered by Enterprise Manager. Only Oracle Homes on hosts that match the operating system of the primary host are shown.\n\nSelect the Oracle Home in which to create the standby database." },
    { "LOCATION_INSTRUCTION",
      "Choose the locations for the standby database files. The file names and locations can be the same as the primary database, or the files can be placed into an Oracle Optimal Flexible Architecture (OFA) directory structure." },
    { "BACKUP_SET_LOCATION_INTRO",
      "Choose the method that will be used to make the primary database backup files accessible to the standby host." },
    { "OPTIONS_DIFF_HOST_INSTRUCTION",
      "This option requires a temporary location on the standby host to store the primary database backup files copied from the primary host. This directory will be deleted after the standby database creation is complete." },
    { "OPTIONS_DIFF_HOST_INSTRUCTION2",
      "This option does not require a temporary directory on the standby host. The primary database backup will be directly accessed from the standby host." },
    { "NFS_MOUNT_OPTION",
      "Directly access the primary host backup files directory from the standby host using a network pathname" },
    { "NFS_MOUNT_TIP",
      "This is a network (e.g., NFS) pathname from which the standby host can access the primary host backup files directory." },
    { "SELECT_ORACLE_HOME_HEADER",
      "Standby Database Location" },
    { "SOURCE_DBNAME_PROMPT", "Primary Database" },
    { "SOURCE_HOSTNAME_PROMPT", "Primary Host" },
    { "DESTINATION_HOSTNAME_PROMPT", "Standby Host" },
    { "KEEP_SOURCE_DIR_PROMPT",
      "Keep file names and locations the same as the primary database" },
    // Data Guard specific
    { "KEEP_SOURCE_DIR_HINT",
      "The database files will be created using the same names and paths as the primary database. Click 'Customize' to customize the location for each database file." },
    { "DESTINATION_SID_PROMPT", "Standby Database" },
    { "DEST_DB_NAME_HEADER", "Standby Database" },
    { "DESTINATION_GLOBAL_NAME_PROMPT", "Standby Database Name" },
    // Data Guard specific - Live backup option
    { "NEW_BACKUP_SET_PROMPT",
      "Perform a live backup of the primary database" },
    // Data Guard specific - Use saved backup set option
    { "EXISTING_BACKUP_SET_PROMPT",
      "Use a backup from a previous standby database creation" },
    { "OVERVIEW_TITLE", "Standby Database Creation Overview" },
    { "OPTIONS_SAME_HOST_INSTRUCTION",
      "Since the primary and standby databases are on the same host, the standby database files will be placed into an Oracle Optimal Flexible Architecture (OFA) directory structure. Click 'Customize' to modify individual file names." },
    { "OPTIONS_SAME_HOST_INSTRUCTION_9i",
      "Since the primary and standby databases are on the same host, the standby database files will be placed into an Oracle Optimal Flexible Architecture (OFA) directory structure. Click 'Customize' to modify individual file names." },
    { "OPTIONS_OMF_SAME_HOST_INSTRUCTION",
      "Since the primary database is using Oracle-managed files (OMF), the standby database will be configured to use OMF to ensure a symmetrical configuration. Default values have been selected for the required OMF locations on the standby host." },
    { "SOURCE_HOST_CREDENTIAL_HEADER", "Primary Host Credentials" },
    { "DEST_HOST_CREDENTIAL_HEADER", "Standby Host Credentials" },
    { "SOURCE_HOST_CREDENTIAL_INSTRUCTION",
      "Enter the credentials of the user who owns the primary database Oracle server installation." },
    { "EXIST_BS_HOST_CREDENTIAL_INSTRUCTION",
      "Enter the credentials of a user who can access the existing backup." },
    { "DEST_HOST_CREDENTIAL_INSTRUCTION",
      "Enter the credentials of the user who owns the Oracle installation in the Oracle Home selected below." },
    // Data Guard specific
    { "BACKUP_OPTIONS_HEADER", "Backup Files Directory" },
    { "NEW_BACKUP_SET_INSTRUCTION",
      "Specify a location on the primary host where a directory can be created to store the primary database backup files." },
    // Data Guard specific - Retain backup for future standby creation
    { "NEW_BACKUP_SET_INSTRUCTION_TIP",
      "The directory can optionally be retained for future standby database creations." },
    { "EXISTING_BACKUP_SET_INSTRUCTION",
      "Specify a directory on either the primary or standby host containing backup files retained from a previous standby database creation." },
    { "DATABASE_FILE_LOCATIONS_HEADER",
      "Standby Database File Locations" },
    { "WARNING_TITLE_TEXT", "Add Standby Database: Warning" },
    { "DEST_FILE_OVER_WRITE_SOURCE",
      "The following files would overwrite the primary database files: " },
    { "OVERVIEW_NEW_BS",
      "Standby database {0} will be created and added to the Data Guard configuration." },
    { "GLOBAL_DB_NAME_PROMPT", "Database Name" },
    { "REVIEW_SOURCE_HEADER", "Primary Database" },
    { "REVIEW_DESTINATION_HEADER", "Standby Database" },
    { "DATABASE_FILES_HEADER", "Standby Database File Locations" },
    // Data Guard Specific
    { "DATABASE_FILES_HEADER_1", "Standby Database Storage" },
    { "SHARE_SOURCE_WORKING_DIR", "Share Primary Working Directory" },
    { "NETWORK_CONFIG_FILES_LOCATION_INSTRUCTION",
      "Data Guard will add configuration information for the standby database to the network configuration files (listener.ora and tnsnames.ora) in the specified directory on the standby host." },
    { "DESTINATION_HOSTNAME_PROMPT", "Standby Host" },
    { "SAVED_BS_LOCATION_PROMPT", "Backup Files Directory" },
    { "BS_LOCATION_PROMPT", "Backup Files Directory Location" },
    { "BS_LOCATION_ERR",
      "A backup files directory must be specified." },
    { "EXISTING_BS_ERR",
      "A valid backup files directory must be specified." },
    { "SOURCE_BACKUP_PROMPT", "Backup Files Directory" },
    { "EXISTING_BACKUP_SET_LOCATION_HINT",
      "This directory contains saved backup files from a previous standby database creation." },
    { "BACKUP_SET_LOCATION_HEADER", "Standby Host Backup File Access" },
    { "TRANSFER_FILE_OPTION",
      "Transfer files from the primary host backup files directory to a standby host directory" },
    { "SOURCE_BS_LOCATION_LABEL", "Primary Host Backup Files Directory" },
    { "DEST_BS_LOCATION_LABEL", "Standby Host Network Pathname" },
    { "COMPRESS_BACKUP_FILES_HINT",
      "Compression reduces backup file size and transfer time, but it may also slow down datafile backup and restoration." },
    { "ASM_TARGET_NOT_EXIST_ERR",
      "Since the primary database is using Automatic Storage Management (ASM), Data Guard will automatically configure the standby database to use ASM. However, no ASM instance is being managed as an EM target on the selected standby host. To create a standby database on the selected host, an ASM instance must be added as an EM target." },
    { "SCHEDULE_INSTRUCTION", "Specify a name, description, and start time for the backup job." },
    { "RETAIN_WORKING_DIRECTORY", "Retain Backup Directory" },
    { "SOURCE_NAME", "Primary Database Name" },
    { "NEW_NAME", "Standby Database Name" },
    { "SOURCE_MEMBER", "Primary Database Member" },
    { "DEST_MEMBER", "Standby Database Member" },
    { "SOURCE_DIR_OBJ_PATH", "Primary Directory Path" },
    { "DIR_OBJ_PATH", "Standby Directory Path" },
    { "SOURCE_DIR_OBJ_NAME", "Primary Directory Name" },
    { "DEST_DIR_OBJ_NAME", "Standby Directory Name" },
    { "DATABASE_NOT_OPEN", "The target database is not open. The database must be open to add a standby database." },
    // Data Guard specific
    { "COL_TO_LOCATION", "Standby Location" },
    { "COL_NAME", "Name" },
    { "COL_MEMBER", "Member" },
    { "VIEW_REDOLOGS_CONTROLFILES_INSTRUCTION",
        "The primary database contains the following redo log files and control files." },

    // Data Guard specific
    { "SAME_DIR_PROMPT", "Put all files in same directory" },
    { "CUSTOM_PROMPT", "Put files in different directories" },
    { "DESTINATION_DBNAME_INSTRUCTION_PHYS", "Provide an instance name for the new standby database." },
    { "DG_COMPRESS_FILES", "Compress Backup Files" },
    { "ASM_STANDBY",
      "Since the primary database is using Automatic Storage Management (ASM), Data Guard will automatically configure the standby database to use ASM. A discovered ASM instance will be required on the standby host you choose below. You will be prompted to login to the ASM instance if necessary." },
    { "ASM_STANDBY_TIP",
      "If there is no ASM instance running on the specified standby host, it must be created and discovered in order to proceed with standby database creation." },
    { "STORAGE_TIP", "Choose whether the database files will be put on a conventional file system or on raw devices." }
  };

}
