/*
 * Supplies the zh_TW text for the advisor task pages as a ListResourceBundle. Each row of contents
 * pairs a String key with its message, and getContents hands the whole table to the
 * ListResourceBundle machinery. ResourceBundle.getBundle picks this class for the zh_TW locale by
 * its class-name suffix. On the first lookup, ListResourceBundle calls getContents once and copies
 * the rows into its own map. Keys absent from this table are looked up in the parent chain that
 * getBundle sets. Messages containing {0} or {1} are patterns whose slots the caller fills; for
 * example, RESCHEDULE_WARNING_MSG takes two arguments.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

/**
 * Lookups match case-sensitively on the exact key strings in contents, so
 * REMOTE_INSTNACE_NOT_AVAILABLE must be asked for spelled as it stands. A getString with a key
 * found neither here nor in a parent throws MissingResourceException. The rows CREATED, RUNNING
 * and ERROR keep the same upper-case word as their key. JOB_FAILED and JOB_STOPPED map to their
 * key with the underscore turned into a space. If the {0} patterns are formatted with
 * MessageFormat, any apostrophe added to one of them would need doubling to print.
 */
public class AdvisorTasksMsg_zh_TW extends ListResourceBundle
{
  // Returns the contents of this ResourceBundle.
  public Object[][] getContents()
  {
    // Every call returns the same static array, not a copy. ListResourceBundle reads it only once
    // per bundle instance, when the first key is looked up, and builds its lookup map from it.
    // Each row must hold a String key and a non-null value, or that load throws ClassCastException
    // or NullPointerException. If two rows share a key, the later row's value replaces the earlier
    // one in the map. Editing the array after that first lookup does not change what this bundle
    // returns.
    return contents;
  }

  // The content of this ResourceBundle is a 2-dimensional array
  // of Objects.  Each row consists of two elements.
  // The first element is a String key; the second element
  // is the associated message, which may be a String or another
  // Object.
  static final Object[][] contents =
  {
    {"ALL_ADVISOR_TASKS", "\u6240\u6709\u5efa\u8b70\u7a0b\u5f0f\u5de5\u4f5c"},
    {"ADVISORY_CENTRAL", "\u5efa\u8b70\u7a0b\u5f0f\u4e2d\u5fc3"},
    {"SEARCH_DESC", "\u9078\u53d6\u4e00\u500b\u5efa\u8b70\u985e\u578b, \u4e26\u9078\u64c7\u662f\u5426\u8981\u8f38\u5165\u5de5\u4f5c\u540d\u7a31\u4f86\u7be9\u9078\u60a8\u7684\u7d50\u679c\u96c6\u6240\u986f\u793a\u7684\u8cc7\u6599."},
    {"ADVISORS", "\u5efa\u8b70\u7a0b\u5f0f"},
    {"ADVISOR_TASKS", "\u5efa\u8b70\u7a0b\u5f0f\u5de5\u4f5c"},
    {"SEARCH", "\u641c\u5c0b"},
    {"RESULT", "\u7d50\u679c"},
    {"ADVISOR_DEFAULT_SETTING", "\u5efa\u8b70\u7a0b\u5f0f\u9810\u8a2d\u503c"},
    {"DATA_RETRIEVED", "\u5f9e\u76ee\u6a19\u6536\u96c6"},
    {"ADVISORY_TYPE", "\u5efa\u8b70\u985e\u578b"},
    {"NAME", "\u540d\u7a31"},
    {"INST_NUM", "\u57f7\u884c\u8655\u7406\u7de8\u865f"},
    {"DESCRIPTION", "\u8aaa\u660e"},
    {"USER", "\u4f7f\u7528\u8005"},
    {"STATUS", "\u72c0\u614b"},
    {"START_TIME", "\u555f\u52d5\u6642\u9593"},
    {"END_TIME", "\u7d50\u675f\u6642\u9593"},
    {"EXPIRES_IN", "\u5230\u671f\u671f\u9650 (\u5929)"},
    {"DAYS", "\u5929"},
    {"NO_ITEM_FOUND", "(\u627e\u4e0d\u5230\u9805\u76ee)"},
    {"ADVISORY_TYPE_LABEL", "\u5efa\u8b70\u985e\u578b"},
    {"ALL_TYPES", "\u6240\u6709\u985e\u578b"},
    {"TASK_NAME_LABEL", "\u5de5\u4f5c\u540d\u7a31"},
    {"ADVISOR_RUNS", "\u5efa\u8b70\u7a0b\u5f0f\u57f7\u884c"},
    {"LAST_RUN", "\u4e0a\u6b21\u57f7\u884c"},
    {"LAST_24_HOURS", "\u904e\u53bb 24 \u5c0f\u6642"},
    {"LAST_7_DAYS", "\u904e\u53bb 7 \u5929"},
    {"ALL", "\u5168\u90e8"},
    {"ACTION_LABEL", "\u52d5\u4f5c"},
    {"VIEW_BTN", "\u6aa2\u8996\u5b9a\u7fa9"},
    {"VIEW_RESULT_BTN", "\u6aa2\u8996\u7d50\u679c"},
    {"EDIT_BTN", "\u7de8\u8f2f"},
    {"DELETE_BTN", "\u522a\u9664"},
    {"CREATE_LIKE", "\u5efa\u7acb\u76f8\u540c\u5167\u5bb9"},
    {"RESCHEDULE", "\u91cd\u65b0\u6392\u5b9a"},
    {"INTERRUPT", "\u4e2d\u65b7"},
    {"CANCEL", "\u53d6\u6d88"},
    {"RESET", "\u91cd\u8a2d"},
    {"CHANGE_EXPIRATION", "\u8b8a\u66f4\u904e\u671f"},
    {"GO_BTN", "\u57f7\u884c"},
    {"DELETE_WARNING_MSG", "\u78ba\u5b9a\u8981\u522a\u9664\u5de5\u4f5c {0} ?"},
    {"INTERRUPT_WARNING_MSG", "\u78ba\u5b9a\u8981\u4e2d\u65b7\u5de5\u4f5c {0} ?"},
    {"CANCEL_WARNING_MSG", "\u78ba\u5b9a\u8981\u53d6\u6d88\u5de5\u4f5c {0} ?"},
    {"RESET_WARNING_MSG", "\u78ba\u5b9a\u8981\u91cd\u8a2d\u5de5\u4f5c {0} ?"},
    {"RESCHEDULE_WARNING_MSG", "\u91cd\u65b0\u6392\u5b9a\u5de5\u4f5c\u4e4b\u5f8c, \u6703\u5c07\u6240\u6709\u5efa\u8b70\u548c\u5de5\u4f5c {0} \u7684\u4e2d\u4ecb\u8cc7\u6599\u79fb\u9664. \u78ba\u5b9a\u8981\u91cd\u65b0\u6392\u5b9a\u5de5\u4f5c {1}?"},
    {"DELETE_CONFIRM_MSG", "\u5df2\u9806\u5229\u522a\u9664\u5de5\u4f5c {0}"},
    {"INTERRUPT_CONFIRM_MSG", "\u5df2\u9806\u5229\u4e2d\u65b7\u5de5\u4f5c {0}"},
    {"CANCEL_CONFIRM_MSG", "\u5df2\u9806\u5229\u53d6\u6d88\u5de5\u4f5c {0}"},
    {"RESET_CONFIRM_MSG", "\u5df2\u9806\u5229\u91cd\u8a2d\u5de5\u4f5c {0}"},
    {"CHANGE_EXPIRATION_CONFIRM_MSG", "\u5de5\u4f5c {0} \u7684\u904e\u671f\u65e5\u5df2\u7d93\u8b8a\u66f4\u6210 {1}"},
    {"RESCHEDULE_CONFIRM_MSG", "\u5df2\u9806\u5229\u91cd\u65b0\u6392\u5b9a\u5de5\u4f5c {0}"},
    {"DELETE_OP", "\u522a\u9664"},
    {"INTERRUPT_OP", "\u4e2d\u65b7"},
    {"CANCEL_OP", "\u53d6\u6d88"},
    {"RESET_OP", "\u91cd\u8a2d"},
    {"EDIT_OP", "\u7de8\u8f2f"},
    {"VIEW_OP", "\u6aa2\u8996"},
    {"VIEW_RESULT_OP", "\u6aa2\u8996\u7d50\u679c"},
    {"CREATE_LIKE_OP", "\u5efa\u7acb\u76f8\u540c\u5167\u5bb9"},
    {"RESCHEDULE_OP", "\u91cd\u65b0\u6392\u5b9a"},
    {"CHANGE_EXPIRATION_OP", "\u8b8a\u66f4\u904e\u671f"},
    {"NOT_OWNER_ERROR", "\u60a8\u53ea\u80fd {0} \u81ea\u5df1\u7684\u5de5\u4f5c"},
    {"TASK_NOT_RUNNING_ERROR", "\u60a8\u53ea\u80fd {0} \u76ee\u524d\u6b63\u5728\u57f7\u884c\u7684\u5de5\u4f5c"},
    {"RESCHEDULE_INVALID", "\u7576\u5de5\u4f5c\u662f {0} \u6642\u5c31\u7121\u6cd5\u91cd\u65b0\u6392\u5b9a"},
    {"MUST_RESET", "\u91cd\u65b0\u6392\u5b9a\u5de5\u4f5c\u4e4b\u524d\u5fc5\u9808\u5148\u5c07\u5de5\u4f5c\u91cd\u8a2d\u6210 INITIAL \u72c0\u614b"},
    {"NOT_SUPPORTED_OP", "\u6240\u9078\u5de5\u4f5c\u7684\u5efa\u8b70\u985e\u578b\u4e0d\u652f\u63f4\u9019\u9805\u4f5c\u696d {0}"},
    {"INVALID_VALUE", "\u8f38\u5165\u503c\u7121\u6548.  \u8acb\u8f38\u5165\u6b63\u6574\u6578."},
    {"NO_SELECTION_ERROR", "\u672a\u9078\u53d6\u5de5\u4f5c.  \u8acb\u9078\u53d6\u8981\u57f7\u884c\u4f5c\u696d\u7684\u5de5\u4f5c"},
    {"RESCHEDULE_PAGE", "\u91cd\u65b0\u6392\u5b9a"},
    {"CHANGE_EXPIRATION_PAGE", "\u8b8a\u66f4\u904e\u671f"},
    {"EXPIRES_IN_LABEL", "\u5230\u671f\u671f\u9650 (\u5929)"},
    {"CREATED", "CREATED"},
    {"SCHEDULED", "SCHEDULED"},
    {"RUNNING", "RUNNING"},
    {"INTERRUPTED", "INTERRUPTED"},
    {"CANCELLED", "CANCELLED"},
    {"COMPLETED", "COMPLETED"},
    {"ERROR", "ERROR"},
    {"JOB_FAILED", "JOB FAILED"},
    {"JOB_STOPPED", "JOB STOPPED"},
    {"GLOBAL", "\u5168\u57df"},
    {"MEMORY_ADVISOR", "\u8a18\u61b6\u9ad4\u5efa\u8b70\u7a0b\u5f0f"},
    {"MTTR_ADVISOR", "MTTR \u5efa\u8b70\u7a0b\u5f0f"},
    {"TUNING_MODE", "\u5efa\u8b70\u7a0b\u5f0f\u6a21\u5f0f"},
    {"STARTED", "\u5df2\u555f\u52d5"},
    {"ENDED", "\u5df2\u7d50\u675f"},
    {"TIME_LIMIT", "\u6642\u9593\u9650\u5236 (\u79d2)"},
    {"TASK_STATUS", "\u72c0\u614b"},
    {"RUNNING_TIME", "\u57f7\u884c\u6642\u9593 (\u79d2)"},
    {"SECONDS", "(\u79d2)"},
    {"TASK_ERROR", "\u5de5\u4f5c\u932f\u8aa4"},
    {"SCHED_JOB", "\u6392\u7a0b\u5668\u5de5\u4f5c"},
    {"RUNNING_TASK_INVALID_OP", "\u60a8\u7121\u6cd5 {0} \u57f7\u884c\u4e2d\u7684\u5de5\u4f5c."},
		{"CHANGE_DEFAULT_EXPIRATION", "\u8b8a\u66f4\u9810\u8a2d\u904e\u671f"},
		{"SET_DEFAULT_EXPIRATION_DESC", "\u5de5\u4f5c\u5728\u88ab\u6574\u500b\u6e05\u9664\u4e4b\u524d\u4fdd\u7559\u5728\u8cc7\u6599\u5eab\u4e2d\u7684\u5929\u6578."},
		{"CHANGE_DEFAULT_EXPIRATION_CONFIRM", "\u9810\u8a2d\u904e\u671f\u65e5\u5df2\u7d93\u8b8a\u66f4\u6210 {0}."},
 		{"EXPIRED", "\u904e\u671f"},
    {"DURATION", "\u6301\u7e8c\u6642\u9593 (\u79d2)"},
    {"CHANGE_GLOBAL_PARAMETERS", "\u8b8a\u66f4\u9810\u8a2d\u53c3\u6578"},
    {"ALL_TASK_PARAMETERS", "\u6240\u6709\u5de5\u4f5c\u53c3\u6578"},
    {"ADDM_TASK_PARAMETERS", "ADDM \u5de5\u4f5c\u53c3\u6578"},
    {"DBIO_EXPECTED", "\u9810\u671f\u7684\u8cc7\u6599\u5eab I/O \u5ef6\u9072 (\u767e\u842c\u5206\u4e4b\u4e00\u79d2)"},
    {"SET_DBIO_EXPECTED_DESC", "\u503c\u61c9\u8a72\u662f\u8b80\u53d6\u55ae\u4e00\u8cc7\u6599\u5eab\u5340\u584a\u7684\u5e73\u5747\u6642\u9593 (\u767e\u842c\u5206\u4e4b\u4e00\u79d2)."},
    {"CHANGE_DEFAULT_DBIO_EXPECTED_CONFIRM", "\u9810\u8a2d\u7684\u9810\u671f\u8cc7\u6599\u5eab I/O \u5df2\u8b8a\u66f4\u70ba {0}."},
    {"NO_DEF_PARAM_CHANGE_MESSAGE", "\u672a\u8b8a\u66f4\u9810\u8a2d\u5de5\u4f5c\u53c3\u6578"},
    {"CHANGE_DEFAULT_PARAMETERS_SUCCESSFUL", "\u5df2\u9806\u5229\u8b8a\u66f4\u9810\u8a2d\u5de5\u4f5c\u53c3\u6578."},
    {"REMOTE_INSTNACE_NOT_AVAILABLE", "\u9078\u5b9a\u5de5\u4f5c\u7684\u57f7\u884c\u8655\u7406\u7121\u6cd5\u4f7f\u7528, \u8acb\u6aa2\u67e5\u8a72\u57f7\u884c\u8655\u7406\u7684\u72c0\u614b, \u7136\u5f8c\u518d\u8a66\u4e00\u6b21."},
    {"INSUFFICIENT_PRIVS_WARNING_R2", "\u60a8\u6c92\u6709\u57f7\u884c\u5efa\u8b70\u7a0b\u5f0f\u7684\u6b0a\u9650. \u60a8\u5fc5\u9808\u8981\u64c1\u6709 OEM_ADVISOR \u89d2\u8272\u624d\u80fd\u9019\u6a23\u505a."},
    {"INSUFFICIENT_PRIVS_WARNING", "\u60a8\u6c92\u6709\u57f7\u884c\u5efa\u8b70\u7a0b\u5f0f\u7684\u6b0a\u9650. \u60a8\u5fc5\u9808\u8981\u64c1\u6709 ADVISOR, CREATE JOB \u548c ADMINISTER SQL TUNING SET \u6b0a\u9650, \u624d\u80fd\u9019\u6a23\u505a."},
    {"NO_EXEC_WR_PRIV", "\u60a8\u5fc5\u9808\u64c1\u6709 DBMS_WORKLOAD_REPOSITORY \u7684 EXECUTE \u6b0a\u9650, \u624d\u80fd\u5b8c\u6210\u5de5\u4f5c."},
    {"SEARCH_HINT", "\u4f9d\u7167\u9810\u8a2d, \u641c\u5c0b\u6703\u4ee5\u5168\u90e8\u5927\u5beb\u50b3\u56de\u7b26\u5408\u4ee5\u60a8\u8f38\u5165\u7684\u5b57\u4e32\u70ba\u958b\u982d\u7684\u7d50\u679c. \u82e5\u8981\u57f7\u884c\u78ba\u5be6\u6216\u5340\u5206\u5927\u5c0f\u5beb\u7684\u641c\u5c0b, \u8acb\u7528\u96d9\u5f15\u865f\u62ec\u4f4f\u641c\u5c0b\u5b57\u4e32. \u60a8\u53ef\u4ee5\u5728\u96d9\u5f15\u865f\u62ec\u4f4f\u7684\u5b57\u4e32\u4e2d\u4f7f\u7528\u842c\u7528\u5b57\u5143\u7b26\u865f (%)."}
  };
}
