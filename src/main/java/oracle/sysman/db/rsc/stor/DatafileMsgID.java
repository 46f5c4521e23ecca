/*
 * Defines the string keys that name each datafile message. Every constant holds the key under
 * which the German and Spanish ListResourceBundle subclasses store their translated text, and
 * those bundles build their rows from these constants rather than from literals. Adding a message
 * means adding a constant here and a row in each bundle that should translate it, since a bundle
 * answers only the keys it lists.
 */
package oracle.sysman.db.rsc.stor;

public class DatafileMsgID 
{
  /**
   * All values here are compile-time constants, so the bundles compile the literal strings into
   * their own class files; after changing a value, recompile every class that uses it or its
   * lookups keep the old key.
   */
  public static final String TITLE_GENERAL = "TITLE_GENERAL";
  public static final String TITLE_VIEW = "TITLE_VIEW";
  public static final String NAME = "NAME"; 
  public static final String FILE_NAME = "FILE_NAME"; 
  public static final String FILE_PATH = "FILE_PATH"; 
  public static final String TABLESPACE = "TABLESPACE"; 
  public static final String STATUS = "STATUS"; 
  public static final String FILE_SIZE = "FILE_SIZE"; 
  /**
   * In both bundles the text for this key holds one argument slot, {0}, placed in parentheses
   * after the file size label.
   */
  public static final String FILE_SIZE_WITH_UNITS = "FILE_SIZE_WITH_UNITS"; 
  public static final String AUTO_EXTEND = "AUTO_EXTEND"; 
  public static final String EXTEND_INCREMENT = "EXTEND_INCREMENT"; 
  public static final String EXTEND_MAX_SIZE = "EXTEND_MAX_SIZE"; 
  public static final String HDR_STORAGE = "HDR_STORAGE"; 
  public static final String HDR_GENERAL = "HDR_GENERAL"; 
  public static final String TXT_AUTO_EXTEND = "TXT_AUTO_EXTEND"; 
  public static final String LBL_NAME = "LBL_NAME"; 
  public static final String LBL_TABLESPACE = "LBL_TABLESPACE"; 
  public static final String LBL_STATUS = "LBL_STATUS"; 
  public static final String TXT_BYTES = "TXT_BYTES"; 
  public static final String TXT_K_BYTES = "TXT_K_BYTES"; 
  public static final String TXT_G_BYTES = "TXT_G_BYTES"; 
  public static final String TXT_T_BYTES = "TXT_T_BYTES"; 
  /**
   * Its key string is TXT_TM_BYTES rather than the field name. Both bundles store their MB label
   * under this constant, so a lookup must go through the constant, not the literal TXT_M_BYTES.
   */
  public static final String TXT_M_BYTES = "TXT_TM_BYTES";
  public static final String TXT_ONLINE = "TXT_ONLINE";
  public static final String TXT_OFFLINE = "TXT_OFFLINE";
  public static final String TXT_RECOVER = "TXT_RECOVER";
  public static final String TXT_UNLIMITED = "TXT_UNLIMITED";
  public static final String TXT_VALUE = "TXT_VALUE";
  public static final String TXT_YES = "TXT_YES";
  public static final String TXT_NO = "TXT_NO";
  public static final String TXT_EXAMINE_ERRORS = "TXT_EXAMINE_ERRORS";
  public static final String TXT_SPECIFY_NAME = "TXT_SPECIFY_NAME";
  public static final String TXT_SPECIFY_PATH = "TXT_SPECIFY_PATH";
  public static final String TXT_SPECIFY_DISK_GROUP = "TXT_SPECIFY_DISK_GROUP";
  public static final String TXT_SELECT_TABLESPACE = "TXT_SELECT_TABLESPACE";
  /**
   * Each online or offline message comes as a singular key whose {0} is one datafile and a plural
   * key ending in S whose {0} stands for several.
   */
  public static final String TXT_PLACE_ONLINE = "TXT_PLACE_ONLINE";
  public static final String TXT_PLACE_ONLINES = "TXT_PLACE_ONLINES";
  public static final String TXT_TAKE_OFFLINE = "TXT_TAKE_OFFLINE";
  public static final String TXT_TAKE_OFFLINES = "TXT_TAKE_OFFLINES";
  public static final String TXT_PLACED_ONLINE = "TXT_PLACED_ONLINE";
  public static final String TXT_PLACED_ONLINES = "TXT_PLACED_ONLINES";
  public static final String TXT_TAKEN_OFFLINE = "TXT_TAKEN_OFFLINE";
  public static final String TXT_TAKEN_OFFLINES = "TXT_TAKEN_OFFLINES";
  /**
   * The bundle texts for these take two arguments: {0} for the datafile and {1} for the error
   * reported.
   */
  public static final String ERR_PLACE_ONLINE = "ERR_PLACE_ONLINE";
  public static final String ERR_TAKE_OFFLINE = "ERR_TAKE_OFFLINE";
  public static final String CREATE_DATAFILE = "CREATE_DATAFILE";
  public static final String EDIT_DATAFILE = "EDIT_DATAFILE";
  public static final String TAB_STORAGE = "TAB_STORAGE";
  public static final String ERROR_ENTER_VALID_NUMBER = "ERROR_ENTER_VALID_NUMBER";
  public static final String ERROR_ENTER_TABLESPACE = "ERROR_ENTER_TABLESPACE";
  public static final String ERROR_ENTER_POSITIVE_INTEGER = "ERROR_ENTER_POSITIVE_INTEGER";
  public static final String REUSE_EXISTING_FILE = "REUSE_EXISTING_FILE";
  public static final String STORAGE_TYPE = "STORAGE_TYPE";
  public static final String FILE_SYSTEM = "FILE_SYSTEM";  
  public static final String OSM_DISK_GROUP = "OSM_DISK_GROUP";
  public static final String DISK_GROUP = "DISK_GROUP";
  public static final String TEMPLATE = "TEMPLATE";
  public static final String ALIAS_DIRECTORY = "ALIAS_DIRECTORY";
  public static final String ALIAS_NAME = "ALIAS_NAME";
  public static final String ADD_DATAFILE = "ADD_DATAFILE";
  public static final String SIZE = "SIZE";
  public static final String PATH = "PATH";
  public static final String EM2GO_AUTO_EXTEND = "EM2GO_AUTO_EXTEND";
  public static final String FILE_SIZE_UNIT = "FILE_SIZE_UNIT";
  public static final String EXTEND_INCREMENT_UNIT = "EXTEND_INCREMENT_UNIT";
  public static final String EXTEND_MAX_SIZE_UNIT = "EXTEND_MAX_SIZE_UNIT";
  public static final String INVALID_PATH_CHAR = "INVALID_PATH_CHAR";
  public static final String ERROR_INVALID_CHAR_ALIAS_PATH = "ERROR_INVALID_CHAR_ALIAS_PATH";
  public static final String ERROR_SPECIFY_ALIAS_NAME = "ERROR_SPECIFY_ALIAS_NAME";
  /**
   * These two form one sentence with a value between them. PART1 ends with a comma and a space and
   * PART2 starts with a comma, so PART1, then a disk group name, then PART2 reads as one message.
   */
  public static final String ERROR_DISK_GROUP_ALIAS_PATH_DIFF_PART1 = "ERROR_DISK_GROUP_ALIAS_PATH_DIFF_PART1";
  public static final String ERROR_DISK_GROUP_ALIAS_PATH_DIFF_PART2 = "ERROR_DISK_GROUP_ALIAS_PATH_DIFF_PART2";

  /**
   * Neither the German nor the Spanish bundle has rows for these three keys, so in those locales
   * their text can come only from a parent bundle that lists them.
   */
  public static final String FILE_SIZE_MB = "FILE_SIZE_MB";
  public static final String INCREMENT_SIZE_MB = "INCREMENT_SIZE_MB";
  public static final String MAX_FILE_SIZE_MB = "MAX_FILE_SIZE_MB";
  /**
   * In the bundles, ERR_CANT_DROP, ERR_SYSTEM_TS and DROP_DF_WARN each take the datafile in {0},
   * while CONTINUE is a plain question with no argument.
   */
  public static final String CANT_DROP = "CANT_DROP";
  public static final String ERR_CANT_DROP = "ERR_CANT_DROP";
  public static final String ERR_SYSTEM_TS = "ERR_SYSTEM_TS";
  public static final String DROP_DF_WARN = "DROP_DF_WARN";
  public static final String CONTINUE = "CONTINUE";

}
