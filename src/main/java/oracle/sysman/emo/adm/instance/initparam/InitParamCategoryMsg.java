/*
 * Maps the numeric category codes of initialization parameters, held as strings, to message-bundle
 * keys, and falls back to the miscellaneous key for any code it does not know.
 */
package oracle.sysman.emo.adm.instance.initparam;

import java.util.HashMap;

public class InitParamCategoryMsg
{
  static HashMap map;
  /**
   * The map must exist before addMsgItem runs, since each call puts into it; the table is filled
   * once when the class loads.
   */
  static
  {
    map = new HashMap();

    addMsgItem("1", "CATEGORY_POOL");
    addMsgItem("2", "CATEGORY_CURSORS_N_LIBCACHE");
    addMsgItem("3", "CATEGORY_PROCESSES_N_SESSIONS");
    addMsgItem("4", "CATEGORY_PARALLEL_QUERIES");
    addMsgItem("5", "CATEGORY_TXN_ROLLBACK");
    addMsgItem("6", "CATEGORY_LOCKS");
    addMsgItem("7", "CATEGORY_CACHE_N_IO");
    addMsgItem("8", "CATEGORY_REDO_RECOVERY_CTRLFILE");
    addMsgItem("9", "CATEGORY_ARCHIVE");
    addMsgItem("10", "CATEGORY_BKUP_RESTORE");
    addMsgItem("11", "CATEGORY_STANDBY_DB");
    addMsgItem("12", "CATEGORY_OPTIMIZER");
    addMsgItem("13", "CATEGORY_SORT_N_HASH");
    addMsgItem("14", "CATEGORY_SEQUENCES");
    addMsgItem("15", "CATEGORY_OBJECTS");
    addMsgItem("16", "CATEGORY_MTS");
    addMsgItem("17", "CATEGORY_PLSQL");
    addMsgItem("18", "CATEGORY_LICENSE_LIMITS");
    addMsgItem("19", "CATEGORY_SEC_N_AUDIT");
    addMsgItem("20", "CATEGORY_NLS");
    addMsgItem("21", "CATEGORY_OPS");
    addMsgItem("22", "CATEGORY_DISTRIBUTED");
    addMsgItem("23", "CATEGORY_JOB_QUEUES");
    addMsgItem("24", "CATEGORY_ANSI");
    addMsgItem("25", "CATEGORY_MIGRATION");
    addMsgItem("26", "CATEGORY_DUMP_STATISTICS");
    addMsgItem("27", "CATEGORY_NWK_REG");
    addMsgItem("28", "CATEGORY_MEMORY");
    addMsgItem("29", "CATEGORY_SMU");
    addMsgItem("30", "CATEGORY_FILE_CONFIGURATION");
    addMsgItem("31", "CATEGORY_SGA_MEMORY");
    addMsgItem("32", "CATEGORY_RESOURCE_MANAGER");
    addMsgItem("33", "CATEGORY_REDO_LOG_N_RECOVERY");
    addMsgItem("34", "CATEGORY_SORT_HASH_N_BITMAP_INDEXES");
    addMsgItem("35", "CATEGORY_TRANSACTIONS");
    addMsgItem("36", "CATEGORY_DATABASE_ID");
    addMsgItem("37", "CATEGORY_INSTANCE_ID");
    addMsgItem("38", "CATEGORY_SHARED_SERVER");
    addMsgItem("39", "CATEGORY_MISC");
    addMsgItem("40", "CATEGORY_STREAMS");
    addMsgItem("41", "CATEGORY_MAIL");
    addMsgItem("42", "CATEGORY_DATA_GUARD");
    addMsgItem("43", "CATEGORY_AUTO_STORAGE");
    // "_39" is a distinct key from "39": it yields the header label, while "39" yields
    // CATEGORY_MISC.
    addMsgItem("_39", "CATEGORY_HEADER_LABEL");
  }
  static void addMsgItem(Object key, Object value)
  {
    map.put(key, value);
  }
  /**
   * Keys match by equals, so the code must be passed as a String: getMsgItem("7") gives
   * CATEGORY_CACHE_N_IO, while an Integer 7, an unknown "44" or null all give CATEGORY_MISC.
   */
  static String getMsgItem(Object key)
  {
    String ret = (String) map.get(key);
    if (ret == null)
      ret = "CATEGORY_MISC";
    return ret;
  }
}
