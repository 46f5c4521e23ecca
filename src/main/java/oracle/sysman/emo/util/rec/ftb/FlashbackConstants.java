package oracle.sysman.emo.util.rec.ftb;

/**
 * Shared keys and fragments for the flashback pages; values are compared as plain strings
 * elsewhere.
 */
public interface FlashbackConstants
{
  public final static String FLASHBACK_DEST = "/console/database/rec/flashback";
  // Flashback table actions
  public final static String FLASHBACK_TABLE = "flashback_table";
  public final static String UNDROP_TABLE = "undrop_table";
  public final static String FLASHBACK_TXN = "flashback_txn";
  public final static String PURGE_OBJECTS = "purge_objs";

  // SCN String depending on whether we're going to flashback to SCN/Timestamp or a transaction
  public final static String KNOWN_SCN   = "known_scn";
  public final static String UNKNOWN_SCN = "unknown_scn";

  // Choose to use SCN as flash-back time input or Timestamp
  public final static String USE_SCN = "use_SCN";
  public final static String USE_TIMESTAMP = "use_Timestamp";

  // Time selection fields
  public final static String AM = "AM";
  public final static String PM = "PM";



  // What type of dependencies to do
  public final static String DEPEND_CASCADE = "cascade";
  public final static String DEPEND_CUSTOMIZE="customize";
  public final static String DEPEND_RESTRICT="restrict";

  // Jscript Javascript event parameter
  final static public String LOV_START = "javascript:launchLov('";
  final static public String LOV_DEST = "/em/console/database/rec/flashback";
  final static public String LOV_EVENT = "?event=";
  final static public String LOV_PAGE_NAME = "&pageName=/";
  final static public String LOV_END = "',700,500)";
  final static public String SELECT_SCHEMA_EVENT = "selectSchemaLov";
  final static public String SELECT_TABLE_EVENT = "selectTableLov";
  final static public String USE_MIN_MAX  = "use_min_max";

}
