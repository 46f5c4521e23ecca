/*
 * Holds the parameter keys, default values and allowed option values for an export job as
 * constants shared by the classes that use them. The keys all start with EXP_, while the option
 * values are bare strings, some of which repeat across groups.
 */
package oracle.sysman.emo.util.data;

//==============================================================================
// interface ExportConstants
//==============================================================================
/**
 *
 * The purpose of this interface is to contain predefined export parameter 
 * name and value constants.
 *
 */

public interface ExportConstants
{
  /**
   * Parameter name keys; each value is the field name prefixed with EXP_, except EXPORT_TYPE,
   * EXPORT_FILE and EXPORT_LOGFILE, whose values shorten EXPORT to EXP.
   */
  String  EXPORT_TYPE         = "EXP_TYPE";
  String  EXPORT_FILE         = "EXP_FILE";
  String  EXPORT_LOGFILE      = "EXP_LOGFILE";
  String  BUFFER              = "EXP_BUFFER";
  String  COMPRESS            = "EXP_COMPRESS";
  String  CONSISTENT          = "EXP_CONSISTENT";
  String  CONSTRAINTS         = "EXP_CONSTRAINTS";
  String  DATABASE_USERID     = "EXP_DATABASE_USERID";
  String  DIRECT              = "EXP_DIRECT";
  String  FULL                = "EXP_FULL";
  String  GRANTS              = "EXP_GRANTS";
  String  INCTYPE             = "EXP_INCTYPE";
  String  INDEXES             = "EXP_INDEXES";
  String  OBJECT_CONSISTENT   = "EXP_OBJECT_CONSISTENT";
  String  OWNER               = "EXP_OWNER";
  String  PARFILE             = "EXP_PARFILE";
  String  QUERY               = "EXP_QUERY";
  String  RECORD              = "EXP_RECORD";
  String  RECORDLENGTH        = "EXP_RECORDLENGTH";
  String  ROWS                = "EXP_ROWS";
  String  STATISTICS          = "EXP_STATISTICS";
  String  TABLES              = "EXP_TABLES";
  String  TABLESPACES         = "EXP_TABLESPACES";
  String  TRANSPORTABLE_TABLESPACE = "EXP_TRANSPORTABLE_TABLESPACE";
  String  TTS_FULL_CHECK      = "EXP_TTS_FULL_CHECK";

  /**
   * Default values; the buffer and record length defaults are both 65535, and the default
   * statistics type equals STATISTICS_TYPE_ESTIMATE.
   */
  long    defaultBuffer          = 65535;
  boolean defaultConsistent      = false;
  String  defaultConsistentType  = "";
  boolean defaultCompress        = true;
  boolean defaultDirect          = false;
  String defaultLog             = "EXPORT.LOG";
  boolean defaultObjectConsistent= false;
  String  defaultQuery           = "";
  long   defaultRecordLength     = 65535;
  String  defaultStatisticsType  = "ESTIMATE";

  /**
   * STATISTICS_TYPE_NONE and INCTYPE_NONE share the value NONE, so a bare value can only be
   * matched within its own group.
   */
  String  STATISTICS_TYPE_ESTIMATE  = "ESTIMATE";
  String  STATISTICS_TYPE_COMPUTE   = "COMPUTE";
  String  STATISTICS_TYPE_NONE      = "NONE";

  String  INCTYPE_COMPLETE     = "COMPLETE";
  String  INCTYPE_CUMULATIVE   = "CUMULATIVE";
  String  INCTYPE_INCREMENTAL  = "INCREMENTAL";
  String  INCTYPE_NONE         = "NONE";

  /**
   * These values differ from the STATISTICS key, which is EXP_STATISTICS, so a value and a key
   * cannot be confused.
   */
  String  ESTIMATE_STATISTICS  = "STATISTICS";
  String  ESTIMATE_SAMPLING    = "SAMPLING";
  String  ESTIMATE_BLOCKS      = "BLOCKS";
  
  /**
   * ASSOCIATED_OBJECTS_ALL and CONTENT_ALL both hold ALL, so these values must be compared only
   * against their own group.
   */
  String ASSOCIATED_OBJECTS_ALL = "ALL";
  String ASSOCIATED_OBJECTS_INCLUDE = "INCLUDE";
  String ASSOCIATED_OBJECTS_EXCLUDE = "EXCLUDE";
  
  String  CONTENT_ALL           = "ALL";
  String  CONTENT_DATA_ONLY     = "DATA_ONLY";
  String  CONTENT_METADATA_ONLY = "METADATA_ONLY";
  
  String  FLASHBACK_SCN         = "FLASHBACK_SCN";
  String  FLASHBACK_TIME        = "FLASHBACK_TIME";

  /**
   * Access method choices; each value is the constant name without the ACCESS_METHOD_ prefix.
   */
  String  ACCESS_METHOD_AUTOMATIC    = "AUTOMATIC";
  String  ACCESS_METHOD_DIRECT_PATH  = "DIRECT_PATH";
  String  ACCESS_METHOD_EXTERNAL_TABLE = "EXTERNAL_TABLE";
  
}
