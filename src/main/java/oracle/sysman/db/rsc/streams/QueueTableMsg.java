package oracle.sysman.db.rsc.streams;

import java.util.ListResourceBundle;

/**
 * Base bundle for the queue table messages, used by ResourceBundle lookup when no closer locale
 * bundle exists; it carries every key of its locale bundles and its callers, in English.
 */
public class QueueTableMsg extends ListResourceBundle
{
  /**
   * Returns the shared table itself rather than a copy; ListResourceBundle reads it once into its
   * own lookup map, so changing the array after first use has no effect on loaded bundles.
   */
  public Object[][] getContents()
  {
    // No text here holds a placeholder, so getString results can be shown as they are. QTABLE and
    // QTABLENAME have the same text but separate keys, so a locale bundle may word them
    // differently; removing either key makes its callers' lookups fail. DELETE_MSG starts and ends
    // with a space, which getString returns unchanged. The five sort texts name the orderings on
    // offer, and the COMPAT_* texts label the compatibility choices.
    return contents;
  }
  /**
   * Each row is {key, text}; keys must be unique, and text with {0} is a MessageFormat pattern
   * whose argument is filled in by the caller.
   */
  static final Object[][] contents = {
     {"QTABLE", "Queue Table"},
     {"QTABLES", "Queue Tables"},
     {"QTABLENAME", "Queue Table"},
     {"SCHEMA", "Schema"},
     {"TYPE", "Type"},
     {"LOB_STORAGE", "LOB Storage"},
     {"NUM_QUEUES", "Number of Queues"},
     {"COMPATIBLE", "Compatible"},
     {"USER_COMMENT", "Description"},
     {"QUEUE_FEATURE_COMPAT", "Queue Feature Compatibility"},
     {"RAW", "RAW"},
     {"OBJECT", "Object"},
     {"VARIANT", "Variant"},
     {"ALLOW_MSG_GROUPING", "Allow Message Grouping"},
     {"ALLOW_SUBS", "Allow Multiple Subscribers"},
     {"PAYLOAD_TYPE", "Payload Type"},
     {"OPTIONS", "Options"},
     {"SORT_LIST", "Sorting Order"},
     {"SORT_LIST_INSTR", "Specify the columns to use as the sort key, in ascending order. Once a queue table is created with a given ordering, all queues in the queue table inherit the same defaults. The ordering of a queue table cannot be changed after the queue table has been created."},
     {"PRIORITY", "Priority"},
     {"ENQ_TIME", "Enqueue Time"},
     {"COMMIT_TIME", "Commit Time"},
     {"PRIO_ENQ_TIME", "Priority, Enqueue Time"},
     {"PRIO_COMMIT_TIME", "Priority, Commit Time"},
     {"ENQ_TIME_PRIO", "Enqueue Time, Priority"},
     {"COMPAT_80", "Oracle 8.0"},
     {"COMPAT_8i", "Oracle 8.1"},
     {"COMPAT_10", "Oracle 10.0"},
     {"LOB_ATTR_NAME", "Attribute Name"},
     {"LOB_INSTR", "Specify the parameters for large object (LOB) storage within the queue table"},
     {"DEFAULT_LOB_INSTR", "Use the same storage attributes for all LOBs"},
     {"SPECIFIC_LOB_INSTR", "Use different storage attributes for each LOB"},
     {"LOB_ATTRS", "Specify LOB Attributes"},
     {"SET_DEF_LOB", "Set Default LOB Attributes"},
     {"SET_SPECIFIC_LOB", "Specify LOB Attributes"},
     {"DELETE_MSG", " All queues in this queue table will be stopped and dropped automatically. "},
     {"NO_QTABLES_FOUND", "No queue tables found"},
     {"NO_LOBS_FOUND", "No LOBs found"},
     {"V_QTABLE_NAME", "The queue table name cannot be empty"},
     {"V_SCHEMA_NAME", "Schema Name cannot be blank"},
     {"V_OBJECT_TYPE", "The object type cannot be empty"},
     {"LOB_ATTR_SUMMARY", "This table lists the LOBs in the queue table payload."},
     {"SELECT_LOB", "Select LOB"},
     {"QTABLE_LIST_SUMMARY", "This table lists the queue tables in the database."},
     {"QTABLE_SELECT", "Select Queue Table"}
  };
}
