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
    return contents;
  }
  /**
   * Each row is {key, text}; keys must be unique, and text with {0} is a MessageFormat pattern
   * whose argument is filled in by the caller.
   */
  static final Object[][] contents = {
     {"QTABLE", "Queue Table"},
     {"QTABLES", "Tables of Tails"},
     {"QTABLENAME", "Queue Table"},
     {"SCHEMA", "Schema"},
     {"TYPE", "Type"},
     {"LOB_STORAGE", "LOB Storage"},
     {"NUM_QUEUES", "Number of Compatible"},
     {"COMPATIBLE", "Tails"},
     {"USER_COMMENT", "Description"},
     {"QUEUE_FEATURE_COMPAT", "Compatibility of the Function Tail"},
     {"RAW", "RAW"},
     {"OBJECT", "Object"},
     {"VARIANT", "Variant"},
     {"ALLOW_MSG_GROUPING", "Allow Agrupamiento of Messages"},
     {"ALLOW_SUBS", "Allow Several Subscribers"},
     {"PAYLOAD_TYPE", "Type of Payload"},
     {"OPTIONS", "Options"},
     {"SORT_LIST", "Sorting Order"},
     {"SORT_LIST_INSTR", "Specify the columns that will use  like key of ordination in ascending order. Once created the table of tails with a mechanism of specific ordination, all the tails of the table inherit the same values by defect. The order of a table of tails can not  modify after creating the table"},
     {"PRIORITY", "Priority"},
     {"ENQ_TIME", "Enqueue Time"},
     {"COMMIT_TIME", "Commit Time"},
     {"PRIO_ENQ_TIME", "Priority, Time in Tail"},
     {"PRIO_COMMIT_TIME", "Priority, Hour of Confirmation"},
     {"ENQ_TIME_PRIO", "Time in Tail, Priority"},
     {"COMPAT_80", "Oracle 8.0"},
     {"COMPAT_8i", "Oracle 8.1"},
     {"COMPAT_10", "Oracle 10.0"},
     {"LOB_ATTR_NAME", "Attribute Name"},
     {"LOB_INSTR", "Specify parameters for the storage of big objects (LOB) in the table of tails"},
     {"DEFAULT_LOB_INSTR", "Use the same attributes of storage for all the LOB"},
     {"SPECIFIC_LOB_INSTR", "Use attributes of different storage for each LOB"},
     {"LOB_ATTRS", "Specify Attributes LOB"},
     {"SET_DEF_LOB", "Set Default LOB Attributes"},
     {"SET_SPECIFIC_LOB", "Specify Attributes LOB"},
     {"DELETE_MSG", "will stop  and will erase  automatically all the tails of this table of tails."},
     {"NO_QTABLES_FOUND", "It has not found  any table of tails"},
     {"NO_LOBS_FOUND", "has not found  any LOB"},
     {"V_QTABLE_NAME", "The name of the table of tails can not be empty"},
     {"V_SCHEMA_NAME", "Schema Name cannot be blank"},
     {"V_OBJECT_TYPE", "The type of object can not be empty"},
     {"LOB_ATTR_SUMMARY", "This table shows the list of LOB of the payload of table of tails"},
     {"SELECT_LOB", "Select LOB"},
     {"QTABLE_LIST_SUMMARY", "This table shows the list of tables of tails of the database."},
     {"QTABLE_SELECT", "Select Table of Tails"}
  };
}
