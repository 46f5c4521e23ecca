/*
 * Supplies the English texts for the datafile pages: titles, field labels, size unit
 * abbreviations, status words, confirmation and result messages, and validation errors. Because
 * the class name has no locale suffix, it is the base bundle that ResourceBundle.getBundle uses
 * for locales without their own variant, and the parent of any variant that has one. Callers look
 * texts up by key and pass the patterns with placeholders to MessageFormat.
 */
package oracle.sysman.db.rsc.stor;

import java.util.ListResourceBundle;

/**
 * Keeps no state; lookups use the inherited ResourceBundle methods over the table below.
 */
public class DatafileMsg extends ListResourceBundle

{



  /**
   * Invoked by ListResourceBundle when it builds its lookup; a null key or value in any row makes
   * that load throw NullPointerException.
   */
  public Object[][] getContents()
  {

    // Hands back the static array itself, which every instance of this bundle shares.
    return contents;

  }



  /**
   * Single and plural forms are separate keys, such as TXT_PLACE_ONLINE and TXT_PLACE_ONLINES,
   * each with one {0}; the ERR_ place and take keys take the datafile as {0} and the error text as
   * {1}. FILE_SIZE_WITH_UNITS with the argument "MB" gives "File Size (MB)". The "\\" escape in
   * the path messages stores one backslash character. PART1 ends and PART2 starts with ", ", so a
   * group name set between them reads "The specified Disk Group, DATA, does not match ...".
   */
  static final Object[][] contents = {

	  { "TITLE_GENERAL", "Datafile General Page" },

	  { "TITLE_VIEW", "View Datafile" },

	  { "NAME", "Name" },

	  { "FILE_NAME", "File Name" },

	  { "FILE_PATH", "File Directory" },

	  { "PATH", "Directory" },

	  { "TABLESPACE", "Tablespace" },

	  { "STATUS", "Status" },

	  { "FILE_SIZE", "File Size" },

	  { "SIZE", "Size" },

	  { "FILE_SIZE_WITH_UNITS", "File Size ({0})" },

	  { "AUTO_EXTEND", "AutoExtend" },

	  { "EXTEND_INCREMENT", "Increment" },

	  { "EXTEND_MAX_SIZE", "Maximum File Size" },

	  { "HDR_GENERAL", "General" },

	  { "HDR_STORAGE", "Storage" },

	  { "TAB_STORAGE", "Storage Layout" },
	  

	    { "TXT_BYTES", "Bytes" }, // no language-dependent capitalization

	    { "TXT_K_BYTES", "KB" },  // kilo-bytes (metric) 

	    { "TXT_TM_BYTES", "MB" }, // mega-bytes (metric)

	    { "TXT_G_BYTES", "GB" },  // giga-bytes (metric)

	    { "TXT_T_BYTES", "TB" },  // tera-bytes (metric)
	  
	  
	  { "TXT_ONLINE", "Online" },

	  { "TXT_OFFLINE", "Offline" },

	  { "TXT_RECOVER", "Offline (Needs Recovery)" },

	  { "TXT_UNLIMITED", "Unlimited" },

	  { "TXT_VALUE", "Value" },

	  { "EM2GO_AUTO_EXTEND", "AutoExtend" },

	  { "TXT_AUTO_EXTEND", "Automatically extend datafile when full (AUTOEXTEND)" },

	  { "TXT_PLACE_ONLINE", "Are you sure you want to bring datafile {0} online?" },

	  { "TXT_PLACE_ONLINES", "Are you sure you want to bring the following datafiles online? {0}" },

	  { "TXT_TAKE_OFFLINE", "Are you sure you want to take datafile {0} offline?" },

	  { "TXT_TAKE_OFFLINES", "Are you sure you want to take the following datafiles offline? {0}" },

	  { "TXT_PLACED_ONLINE", "Datafile {0} placed online." },

	  { "TXT_PLACED_ONLINES", "Datafiles {0} placed online." },

	  { "TXT_TAKEN_OFFLINE", "Datafile {0} taken offline." },

	  { "TXT_TAKEN_OFFLINES", "Datafiles {0} taken offline." },

	  { "ERR_PLACE_ONLINE", "Place datafile {0} online failed with the following error: {1}." },

	  { "ERR_TAKE_OFFLINE", "Take datafile {0} offline failed with the following error: {1}." },

	  { "ADD_DATAFILE", "Add Datafile" },

	  { "TXT_YES", "Yes" },

	  { "TXT_NO", "No" },

	  { "TXT_EXAMINE_ERRORS", "Examine and correct the following error(s), then try the operation again." },

	  { "TXT_SPECIFY_NAME", "A datafile name must be specified." },

	  { "TXT_SPECIFY_PATH", "A datafile directory must be specified." },
	  
	  { "TXT_SPECIFY_DISK_GROUP", "A DiskGroup name must be specified." },

	  { "TXT_SELECT_TABLESPACE", "A tablespace must be selected." },

	  { "CREATE_DATAFILE", "Create Datafile" },

	  { "EDIT_DATAFILE", "Edit Datafile: {0}" },

	  { "ERROR_ENTER_VALID_NUMBER", "Please enter a valid number" },

	  { "ERROR_ENTER_TABLESPACE", "Please enter a tablespace name" },

	  { "ERROR_ENTER_POSITIVE_INTEGER", "Please enter a positive integer" }, 
	  
    { "REUSE_EXISTING_FILE", "Reuse Existing File" },
    
    { "STORAGE_TYPE", "Storage Type" },
    
    { "FILE_SYSTEM", "File System" },
    
    { "OSM_DISK_GROUP", "Automatic Storage Management" },
    
    { "DISK_GROUP", "DiskGroup" },
    
    { "TEMPLATE", "Template" },
    
    { "ALIAS_DIRECTORY", "Alias Directory" },
    
    { "ALIAS_NAME", "Alias Name" },
    
    { "FILE_SIZE_UNIT", "File Size Unit" },
    
    { "EXTEND_INCREMENT_UNIT", "Increment Unit" },
    
    { "EXTEND_MAX_SIZE_UNIT", "Maximum File Size Unit" },
    
    { "INVALID_PATH_CHAR", "File path cannot contain both '/' and '\\' characters" },
    
    // Alias directory must not contain the '\' char
    { "ERROR_INVALID_CHAR_ALIAS_PATH", "Alias Directory contains invalid character '\\'." },
    
    { "ERROR_SPECIFY_ALIAS_NAME", "If an Alias Directory is specified, an Alias Name must also be specified." },
    
    // Disk group and alias path differ
    { "ERROR_DISK_GROUP_ALIAS_PATH_DIFF_PART1", "The specified Disk Group, " },
    
    { "ERROR_DISK_GROUP_ALIAS_PATH_DIFF_PART2", ", does not match the disk group specified in the Alias Directory field." },
    
    { "CANT_DROP", "Cannot Delete Datafile" },

	  { "ERR_CANT_DROP", "Datafile {0} cannot be deleted. Possible reasons include: datafile is not empty, datafile is the first or only datafile in the tablespace, or datafile or tablespace is read-only." },

	  { "ERR_SYSTEM_TS", "Datafile {0} cannot be deleted because it belongs to the SYSTEM tablespace." },

	  { "DROP_DF_WARN", "You have chosen to delete datafile {0} from the database and the file system. Once deleted, datafiles cannot be retrieved." },

	  { "CONTINUE", "Are you sure you want to continue?" } }; 

}
