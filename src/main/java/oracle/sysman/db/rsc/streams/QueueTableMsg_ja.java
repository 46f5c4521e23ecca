package oracle.sysman.db.rsc.streams;

import java.util.ListResourceBundle;

/**
 * ResourceBundle finds this class only by its name, the base name plus the _ja suffix, so renaming
 * it or moving its package breaks lookup without any compile error. The class also needs a public
 * no-argument constructor, which the implicit default supplies.
 */
public class QueueTableMsg_ja extends ListResourceBundle {
  /**
   * Each inner array is one key/value pair. ListResourceBundle throws a NullPointerException if a
   * key or value is null, and with a duplicate key the later pair replaces the earlier one in its
   * lookup map. The QTABLE, QTABLES and QTABLENAME entries carry identical escape sequences, so
   * those three keys show the same text here. Keys are matched exactly, so COMPAT_8i must keep its
   * lowercase i.
   */
  static final Object[][] contents = { { "QTABLE", "\u30ad\u30e5\u30fc\u8868" }, 
  
  { "QTABLES", "\u30ad\u30e5\u30fc\u8868" }, 
  
  { "QTABLENAME", "\u30ad\u30e5\u30fc\u8868" }, 
  
  { "SCHEMA", "\u30b9\u30ad\u30fc\u30de" }, 
  
  { "TYPE", "\u30bf\u30a4\u30d7" }, 
  
  { "LOB_STORAGE", "LOB\u8A18\u61B6\u57DF" }, 
  
  { "NUM_QUEUES", "\u30ad\u30e5\u30fc\u306E\u6570" }, 
  
  { "COMPATIBLE", "\u4E92\u63DB\u6027" }, 
  
  { "USER_COMMENT", "\u8AAC\u660E" }, 
  
  { "QUEUE_FEATURE_COMPAT", "\u30AD\u30E5\u30FC\u6A5F\u80FD\u306E\u4E92\u63DB\u6027" }, 
  
  { "RAW", "RAW" }, 
  
  { "OBJECT", "\u30AA\u30D6\u30B8\u30A7\u30AF\u30C8" }, 
  
  { "VARIANT", "\u5909\u6570" }, 
  
  { "ALLOW_MSG_GROUPING", "\u30E1\u30C3\u30BB\u30FC\u30B8\u306E\u30B0\u30EB\u30FC\u30D7\u5316\u3092\u8A31\u53EF" }, 
  
  { "ALLOW_SUBS", "\u8907\u6570\u306E\u30B5\u30D6\u30B9\u30AF\u30E9\u30A4\u30D0\u3092\u8A31\u53EF" }, 
  
  { "PAYLOAD_TYPE", "\u30DA\u30A4\u30ED\u30FC\u30C9\u30FB\u30BF\u30A4\u30D7" }, 
  
  { "OPTIONS", "\u30AA\u30D7\u30B7\u30E7\u30F3" }, 
  
  { "SORT_LIST", "\u30BD\u30FC\u30C8\u9806\u5E8F" }, 
  
  { "SORT_LIST_INSTR", "\u6607\u9806\u306E\u30BD\u30FC\u30C8\u30FB\u30AD\u30FC\u3068\u3057\u3066\u4F7F\u7528\u3059\u308B\u5217\u3092\u6307\u5B9A\u3057\u307E\u3059\u3002\u7279\u5B9A\u306E\u9806\u5E8F\u4ED8\u3051\u65B9\u6CD5\u3092\u4F7F\u7528\u3057\u3066\u30AD\u30E5\u30FC\u8868\u3092\u4F5C\u6210\u3059\u308B\u3068\u3001\u30ad\u30e5\u30fc\u8868\u5185\u306e\u3059\u3079\u3066\u306e\u30ad\u30e5\u30fc\u306f\u540C\u3058\u30C7\u30D5\u30A9\u30EB\u30C8\u3092\u7D99\u627F\u3057\u307E\u3059\u3002\u30ad\u30E5\u30FC\u8868\u306E\u4F5C\u6210\u5F8C\u306B\u30AD\u30E5\u30FC\u8868\u306E\u9806\u5E8F\u3092\u5909\u66F4\u3059\u308B\u3053\u3068\u306F\u3067\u304D\u307E\u305B\u3093" }, 
  
  { "PRIORITY", "\u512A\u5148\u9806\u4F4D" }, 
  
  { "ENQ_TIME", "\u30A8\u30F3\u30ad\u30E5\u30FC\u6642\u9593" }, 
  
  { "COMMIT_TIME", "\u30B3\u30DF\u30C3\u30C8\u6642\u9593" }, 
  
  { "PRIO_ENQ_TIME", "\u512A\u5148\u9806\u4F4D\u3001\u30A8\u30F3\u30AD\u30E5\u30FC\u6642\u9593" }, 
  
  { "PRIO_COMMIT_TIME", "\u512A\u5148\u9806\u4F4D\u3001\u30B3\u30DF\u30C3\u30C8\u6642\u9593" }, 
  
  { "ENQ_TIME_PRIO", "\u30A8\u30F3\u30AD\u30E5\u30FC\u6642\u9593\u3001\u512A\u5148\u9806\u4F4D" }, 
  
  { "COMPAT_80", "Oracle 8.0" }, 
  
  { "COMPAT_8i", "Oracle 8.1" }, 
  
  { "COMPAT_10", "Oracle 10.0" }, 
  
  { "LOB_ATTR_NAME", "\u5C5E\u6027\u540D" }, 
  
  { "LOB_INSTR", "\u30AD\u30E5\u30FC\u8868\u5185\u306E\u30E9\u30FC\u30B8\u30FB\u30AA\u30D6\u30B8\u30A7\u30AF\u30C8(LOB)\u8A18\u61B6\u57DF\u7528\u30D1\u30E9\u30E1\u30FC\u30BF\u306E\u6307\u5B9A" }, 
  
  { "DEFAULT_LOB_INSTR", "\u3059\u3079\u3066\u306eLOB\u306B\u540C\u3058\u8a18\u61b6\u57df\u5C5E\u6027\u3092\u4F7F\u7528" }, 
  
  { "SPECIFIC_LOB_INSTR", "\u5404LOB\u306B\u7570\u306a\u308B\u8a18\u61b6\u57df\u5c5e\u6027\u3092\u4f7f\u7528" }, 
  
  { "LOB_ATTRS", "LOB\u5C5E\u6027\u306E\u6307\u5B9A" }, 
  
  { "SET_DEF_LOB", "\u30C7\u30D5\u30A9\u30EB\u30C8\u306ELOB\u5C5E\u6027\u306E\u8A2D\u5B9A" }, 
  
  { "SET_SPECIFIC_LOB", "LOB\u5C5E\u6027\u306E\u6307\u5B9A" }, 
  
  { "DELETE_MSG", "\u3053\u306E\u30AD\u30E5\u30FC\u8868\u5185\u306E\u3059\u3079\u3066\u306E\u30AD\u30E5\u30FC\u306F\u505C\u6B62\u3055\u308C\u3001\u81EA\u52D5\u7684\u306B\u524A\u9664\u3055\u308C\u307E\u3059\u3002" }, 
  
  { "NO_QTABLES_FOUND", "\u30AD\u30E5\u30FC\u8868\u304C\u898B\u3064\u304B\u308A\u307E\u305B\u3093" }, 
  
  { "NO_LOBS_FOUND", "LOB\u304C\u898B\u3064\u304B\u308A\u307E\u305B\u3093" }, 
  
  { "V_QTABLE_NAME", "\u30ad\u30e5\u30fc\u8868\u540d\u306f\u7a7a\u767d\u306b\u3067\u304d\u307e\u305b\u3093" }, 
  
  { "V_SCHEMA_NAME", "\u30b9\u30ad\u30fc\u30de\u540d\u306f\u7a7a\u767d\u306b\u3067\u304d\u307e\u305b\u3093" }, 
  
  { "V_OBJECT_TYPE", "\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u30fb\u30bf\u30a4\u30d7\u306f\u7a7a\u767d\u306b\u3067\u304d\u307e\u305b\u3093" }, 
  
  { "LOB_ATTR_SUMMARY", "\u3053\u306e\u8868\u306b\u306f\u3001\u3053\u306e\u30ad\u30e5\u30fc\u8868\u30da\u30a4\u30ed\u30fc\u30c9\u306eLOB\u306E\u30EA\u30B9\u30C8\u304C\u8868\u793A\u3055\u308C\u307E\u3059" }, 
  
  { "SELECT_LOB", "LOB\u306E\u9078\u629E" }, 
  
  { "QTABLE_LIST_SUMMARY", "\u3053\u306E\u8868\u306B\u306F\u3001\u3053\u306E\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u306E\u30AD\u30E5\u30FC\u8868\u306E\u30EA\u30B9\u30C8\u304C\u8868\u793A\u3055\u308C\u307E\u3059" }, 
  
  { "QTABLE_SELECT", "\u30AD\u30E5\u30FC\u8868\u3092\u9078\u629E" } };
  
  /**
   * Returns the shared static array. ListResourceBundle reads it once, on the first lookup, and
   * caches the resulting map. A key absent here is then sought in the parent bundle before
   * getString throws MissingResourceException.
   */
  public Object[][] getContents() {
    return contents;
  }
}
