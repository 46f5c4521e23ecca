/*
 * Holds the keys of the undo-management screen texts as compile-time String constants, and each
 * value is spelled exactly like its constant's name. Using a constant in place of a literal lets
 * the compiler catch a mistyped name, which would otherwise only surface at lookup time. Nothing
 * here loads or formats text. The constants only name entries that some resource bundle must
 * define, and ResourceBundle.getString throws MissingResourceException for a key that no bundle in
 * its chain holds.
 */
package oracle.sysman.db.rsc.inst;

/**
 * Every field is a static final String set from a literal, so javac copies the value into each
 * class that reads it. After changing a value, those classes must be recompiled, or they keep
 * looking up the old key.
 */
public class UndoMsgID {

  /**
   * Keys for a chart's title, its two axis titles and its legends. The high curve, the average
   * curve and the highlighted points each have their own legend key, so each can be labelled
   * separately.
   */
  public static final String UNDO_CHART_TITLE = "UNDO_CHART_TITLE";
  public static final String UNDO_XAXIS_TITLE = "UNDO_XAXIS_TITLE";
  public static final String UNDO_YAXIS_TITLE = "UNDO_YAXIS_TITLE";
  public static final String UNDO_HIGH_CURVE_LEGEND = "UNDO_HIGH_CURVE_LEGEND";
  public static final String UNDO_AVG_CURVE_LEGEND = "UNDO_AVG_CURVE_LEGEND";
  public static final String UNDO_HIGHLTPT_LEGEND = "UNDO_HIGHLTPT_LEGEND";
  public static final String ADVICETIP = "ADVICETIP";
  /**
   * SMU_SM_UNDO and SMU_RBS_UNDO are two distinct keys, and each needs its own bundle entry.
   */
  public static final String SMU_SM_UNDO = "SMU_SM_UNDO";
  public static final String SMU_RBS_UNDO = "SMU_RBS_UNDO";
  /**
   * The average and maximum tooltip formats are separate keys, so each reading can be worded on
   * its own.
   */
  public static final String UNDO_TOOLTIP_FMT_AVG = "UNDO_TOOLTIP_FMT_AVG";
  public static final String UNDO_TOOLTIP_FMT_MAX = "UNDO_TOOLTIP_FMT_MAX";
  /**
   * Time-unit keys from seconds up to days. Nothing here converts a duration, so picking the unit
   * that fits a value is left to the code that reads these keys.
   */
  public static final String UNDO_SECONDS = "UNDO_SECONDS";
  public static final String UNDO_MINUTES = "UNDO_MINUTES";
  public static final String UNDO_HOURS = "UNDO_HOURS";
  public static final String UNDO_DAYS = "UNDO_DAYS";
  /**
   * Keys for the undo management mode: a general label plus one key for the automatic mode and one
   * for the RBU mode.
   */
  public static final String UNDO_MGMT = "UNDO_MGMT";
  public static final String UNIT = "UNIT";
  public static final String AUTO_UNDO_MGMT = "AUTO_UNDO_MGMT";
  public static final String RBU_UNDO_MGMT = "RBU_UNDO_MGMT";
  /**
   * Keys for the current undo settings section, covering the current tablespace name, its size and
   * the retention.
   */
  public static final String CURR_UNDO_TBS = "CURR_UNDO_TBS";
  public static final String CURR_UNDO_TBS_SIZE = "CURR_UNDO_TBS_SIZE";
  public static final String CURR_UNDO_RET = "CURR_UNDO_RET";
  public static final String CURRENT_UNDO_SETTINGS = "CURRENT_UNDO_SETTINGS";
  /**
   * Generation-rate keys, with separate average and maximum keys and a bare RATE label.
   */
  public static final String UNDO_GENERATION_RATE = "UNDO_GENERATION_RATE";
  public static final String AVG_UNDO_RATE = "AVG_UNDO_RATE";
  public static final String MAX_UNDO_RATE = "MAX_UNDO_RATE";
  public static final String RATE = "RATE";
  /**
   * SUCCESS_MSG and SUCCESS_MSG_NOINCR are distinct keys, so a bundle must define both for either
   * outcome to show text.
   */
  public static final String SUCCESS_MSG = "SUCCESS_MSG";
  public static final String SUCCESS_MSG_NOINCR = "SUCCESS_MSG_NOINCR";
  public static final String NOT_ENOUGH_WARNING = "NOT_ENOUGH_WARNING";
  public static final String UNDO_SPACE_REQUIRED = "UNDO_SPACE_REQUIRED";
  public static final String UNDO_ERROR = "UNDO_ERROR";
  /**
   * General words and button labels. Lookups match a key character for character, so each of these
   * resolves only to an entry with exactly this spelling.
   */
  public static final String OPEN_PARENTHESIS = "OPEN_PARENTHESIS";
  public static final String CLOSE_PARENTHESIS = "CLOSE_PARENTHESIS";
  /**
   * The upper-case and plain forms of yes and no are separate keys. The choice of constant decides
   * which text appears, because no case conversion happens here.
   */
  public static final String NO_UPPERCASE = "NO_UPPERCASE";
  public static final String YES_UPPERCASE = "YES_UPPERCASE";
  public static final String NO = "NO";
  public static final String YES = "YES";
  public static final String OFF = "OFF";
  public static final String ON = "ON";
  public static final String GO = "GO";
  public static final String BYTES = "BYTES";
  public static final String TIME_INTERVAL = "TIME_INTERVAL";
  public static final String CHANGE_TIME_INTERVAL = "CHANGE_TIME_INTERVAL";
  public static final String OK = "OK";
  public static final String CANCEL = "CANCEL";
  public static final String BACK = "BACK";
  public static final String ERROR = "ERROR";
  /**
   * Three graph-update keys. UPDATE_ANALYSIS_GRAPH and UPDATE_GRAPH_ANALYSIS differ only in word
   * order, and each one finds only the entry with its own spelling.
   */
  public static final String UPDATE_GRAPH = "UPDATE_GRAPH";
  public static final String UPDATE_ANALYSIS_GRAPH = "UPDATE_ANALYSIS_GRAPH";
  public static final String UPDATE_GRAPH_ANALYSIS = "UPDATE_GRAPH_ANALYSIS";
  /**
   * State words for a feature that can be switched on or off, plus the action labels for enabling
   * it and for enabling auto-tuning.
   */
  public static final String DISABLED = "DISABLED";
  public static final String ENABLED = "ENABLED";
  public static final String ENABLE = "ENABLE";
  public static final String ENABLE_AUTO_TUNE = "ENABLE_AUTO_TUNE";
  public static final String OEMTITLE = "OEMTITLE";
  public static final String HIGHLIGHT_OUT_RANGE = "HIGHLIGHT_OUT_RANGE";
  public static final String NON_SVRMGMT_INSTRUCTION = "NON_SVRMGMT_INSTRUCTION";
  public static final String RBU_MIGRATION_INSTRUCTION = "RBU_MIGRATION_INSTRUCTION";
  public static final String NO_ITEMS_FOUND = "NO_ITEMS_FOUND";
  /**
   * Section titles for the management page: usage, configuration and recommendation.
   */
  public static final String UNDO_MANAGEMENT = "UNDO_MANAGEMENT";
  public static final String USAGE = "USAGE";
  public static final String CONFIGURATION = "CONFIGURATION";
  public static final String RECOMMENDATION = "RECOMMENDATION";
  public static final String TURN_AUTO_TUNING_ON = "TURN_AUTO_TUNING_ON";
  public static final String APPLY_RECOMMENDATION = "APPLY_RECOMMENDATION";
  /**
   * Keys for the tablespace editing form: the actions, the name, the size and the auto-extensible
   * flag.
   */
  public static final String EDIT_TABLESPACE = "EDIT_TABLESPACE";
  public static final String ONLINE_TABLESPACE = "ONLINE_TABLESPACE";
  public static final String TABLESPACE_NAME = "TABLESPACE_NAME";
  public static final String TABLESPACE_SIZE = "TABLESPACE_SIZE";
  public static final String AUTO_EXTENSIBLE = "AUTO_EXTENSIBLE";
  /**
   * Retention keys for tuning, the plain value and the guarantee setting, plus labels tied to the
   * longest-running query and to system auto-tuning.
   */
  public static final String UNDO_RETENTION_TUNNING = "UNDO_RETENTION_TUNNING";
  public static final String UNDO_RETENTION = "UNDO_RETENTION";
  public static final String UNDO_RETENTION_GUARANTEE = "UNDO_RETENTION_GUARANTEE";
  public static final String RETENTION_GUARANTEE = "RETENTION_GUARANTEE";
  public static final String LONGEST_RUNNING_QUERY = "LONGEST_RUNNING_QUERY";
  public static final String TURN_ON = "TURN_ON";
  public static final String AUTO_TUNED_BY_SYSTEM = "AUTO_TUNED_BY_SYSTEM";
  /**
   * Keys for the confirmation dialog and for the change-tablespace page, which has its own title
   * key.
   */
  public static final String CONFIRMATION = "CONFIRMATION";
  public static final String CONFIRMATION_TEXT = "CONFIRMATION_TEXT";
  public static final String CHANGE_TABLESPACE = "CHANGE_TABLESPACE";
  public static final String CHANGE_TABLESPACE_TITLE = "CHANGE_TABLESPACE_TITLE";
  /**
   * Search instruction and search field keys, followed by four column headings for the tablespace
   * result table.
   */
  public static final String SEARCH_INSTRUCTION = "SEARCH_INSTRUCTION";
  public static final String SEARCH_TABLESPACE = "SEARCH_TABLESPACE";
  public static final String COL_TABLESPACE = "COL_TABLESPACE";
  public static final String COL_STATUS = "COL_STATUS";
  public static final String COL_EXT_MGMT = "COL_EXT_MGMT";
  public static final String COL_SIZE = "COL_SIZE";
  /**
   * Keys for the current tablespace's name and size, followed by two outcome keys that report
   * whether a tablespace switch happened.
   */
  public static final String CUR_TABLESPACE_NAME = "CUR_TABLESPACE_NAME";
  public static final String CUR_TABLESPACE_SIZE = "CUR_TABLESPACE_SIZE";
  public static final String TABLESPACE_SWITCHED = "TABLESPACE_SWITCHED";
  public static final String TABLESPACE_NOT_SWITCHED = "TABLESPACE_NOT_SWITCHED";
  /**
   * Auto-tuning labels. The _MINUTE variants are separate keys for texts shown in minutes.
   */
  public static final String AUTO_TUNING = "AUTO_TUNING";
  public static final String AUTO_TUNING_MINUTE = "AUTO_TUNING_MINUTE";
  public static final String AUTOTUNED_RETENTION_MINUTE = "AUTOTUNED_RETENTION_MINUTE";
  /**
   * Usage chart keys. TBS_SYSTEM, TBS_FREE, TBS_UNEXPIRED and TBS_ACTIVE are four separate keys,
   * one for each space category shown.
   */
  public static final String UNDO_TABLESPACE_USAGE = "UNDO_TABLESPACE_USAGE";
  public static final String USAGE_DETAILS = "USAGE_DETAILS";
  public static final String CHART_TITLE = "CHART_TITLE";
  public static final String X_AXIS_LABEL = "X_AXIS_LABEL";
  public static final String Y_AXIS_LABEL_RATE = "Y_AXIS_LABEL_RATE";
  public static final String Y_AXIS_LABEL_SIZE = "Y_AXIS_LABEL_SIZE";
  public static final String TBS_SYSTEM = "TBS_SYSTEM";
  public static final String TBS_FREE = "TBS_FREE";
  public static final String TBS_UNEXPIRED = "TBS_UNEXPIRED";
  public static final String TBS_ACTIVE = "TBS_ACTIVE";
  /**
   * Six ANALYSIS_INSTRUCTION keys, one plain and five with suffixes. Which one applies is decided
   * outside this class, and each needs its own bundle entry.
   */
  public static final String RECOMMENDATION_INSTRUCTION = "RECOMMENDATION_INSTRUCTION";
  public static final String ANALYSIS = "ANALYSIS";
  public static final String ANALYSIS_INSTRUCTION = "ANALYSIS_INSTRUCTION";
  public static final String ANALYSIS_INSTRUCTION_NO_RECOMM = "ANALYSIS_INSTRUCTION_NO_RECOMM";
  public static final String ANALYSIS_INSTRUCTION_TBS_ONLY = "ANALYSIS_INSTRUCTION_TBS_ONLY";
  public static final String ANALYSIS_INSTRUCTION_RETENTION_ONLY = "ANALYSIS_INSTRUCTION_RETENTION_ONLY";
  public static final String ANALYSIS_INSTRUCTION_RETENTION_TBS = "ANALYSIS_INSTRUCTION_RETENTION_TBS";
  public static final String ANALYSIS_INSTRUCTION_ONLINE_TBS = "ANALYSIS_INSTRUCTION_ONLINE_TBS";
  public static final String POTENTIAL_PROBLEMS = "POTENTIAL_PROBLEMS";
  public static final String RECOMMENDED_ACTION = "RECOMMENDED_ACTION";
  public static final String RECOMMENDATION_RATIONALE = "RECOMMENDATION_RATIONALE";
  public static final String NO_PROBLEM_FOUND = "NO_PROBLEM_FOUND";
  public static final String NO_RECOMMENDATION = "NO_RECOMMENDATION";
  /**
   * A show/hide pair, so a details toggle can label its current action.
   */
  public static final String SHOW_DETAILS = "SHOW_DETAILS";
  public static final String HIDE_DETAILS = "HIDE_DETAILS";
  /**
   * Undo advisor keys: generation-rate labels, advisor instructions with an auto-tune variant, and
   * the page section headers.
   */
  public static final String AVG_UNDO_GEN_RATE = "AVG_UNDO_GEN_RATE";
  public static final String MAX_UNDO_GEN_RATE = "MAX_UNDO_GEN_RATE";
  public static final String UNDO_ADVISOR = "UNDO_ADVISOR";
  public static final String ADVISOR_INSTRUCTION = "ADVISOR_INSTRUCTION";
  public static final String ADVISOR_INSTRUCTION_AUTO_TUNE = "ADVISOR_INSTRUCTION_AUTO_TUNE";
  public static final String SET_RETENTION = "SET_RETENTION";
  public static final String ADVISOR_HEADER = "ADVISOR_HEADER";
  public static final String ANALYSIS_HEADER = "ANALYSIS_HEADER";
  public static final String RECOMMENDATION_HEADER = "RECOMMENDATION_HEADER";
  public static final String TBS_RETENTION_GRAPH_HEADER = "TBS_RETENTION_GRAPH_HEADER";
  /**
   * Keys for new, required, possible and current values of retention and size, used to set
   * proposed figures beside the existing ones.
   */
  public static final String NEW_UNDO_RETENTION = "NEW_UNDO_RETENTION";
  public static final String NEW_UNDO_SIZE = "NEW_UNDO_SIZE";
  public static final String REQUIRED_UNDO_SIZE_CURR_RETENTION = "REQUIRED_UNDO_SIZE_CURR_RETENTION";
  public static final String POSSIBLE_UNDO_RETENTION = "POSSIBLE_UNDO_RETENTION";
  /**
   * Retention labels, one for each time unit plus a no-unit variant, so a value can be shown in
   * whatever unit the caller picks.
   */
  public static final String UNDO_RETENTION_SECOND = "UNDO_RETENTION_SECOND";
  public static final String UNDO_RETENTION_MINUTE = "UNDO_RETENTION_MINUTE";
  public static final String UNDO_RETENTION_HOUR = "UNDO_RETENTION_HOUR";
  public static final String UNDO_RETENTION_DAY = "UNDO_RETENTION_DAY";
  public static final String UNDO_RETENTION_NO_UNIT = "UNDO_RETENTION_NO_UNIT";
  public static final String REQUIRED_UNDO_SIZE = "REQUIRED_UNDO_SIZE";
  public static final String CURRENT_UNDO_RETENTION = "CURRENT_UNDO_RETENTION";
  public static final String CURRENT_UNDO_SIZE = "CURRENT_UNDO_SIZE";
  public static final String REQUIRED_UNDO_RETENTION = "REQUIRED_UNDO_RETENTION";
  public static final String NEW_UNDO_RETENTION_MINUTE = "NEW_UNDO_RETENTION_MINUTE";
  /**
   * Validation keys for retention input. Too large, bad format, empty and negative each have their
   * own key, so a check can report which rule failed.
   */
  public static final String RETENTION_INPUT_TOO_LARGE = "RETENTION_INPUT_TOO_LARGE";
  public static final String RETENTION_FORMAT_ERROR = "RETENTION_FORMAT_ERROR";
  public static final String RECOMMENDED_UNDO_RETENTION = "RECOMMENDED_UNDO_RETENTION";
  public static final String RETENTION_EMPTY = "RETENTION_EMPTY";
  public static final String RETENTION_NEGATIVE = "RETENTION_NEGATIVE";
  /**
   * Advisor graph keys: a curve legend, three x-axis retention markers, the y-axis label and four
   * point annotations.
   */
  public static final String UNDO_CURVE_LEGEND = "UNDO_CURVE_LEGEND";
  public static final String X_CURRENT_RETENTION = "X_CURRENT_RETENTION";
  public static final String X_POSSIBLE_RETENTION = "X_POSSIBLE_RETENTION";
  public static final String X_RECOMMENDED_RETENTION = "X_RECOMMENDED_RETENTION";
  public static final String Y_SPACE_REQUIRED = "Y_SPACE_REQUIRED";
  public static final String ANNOTATION_CURRENT = "ANNOTATION_CURRENT";
  public static final String ANNOTATION_RECOMMENDED = "ANNOTATION_RECOMMENDED";
  public static final String ANNOTATION_MAXIMUM = "ANNOTATION_MAXIMUM";
  public static final String ANNOTATION_NEW = "ANNOTATION_NEW";
  public static final String UNDO_ADVISOR_GRAPH_TIP = "UNDO_ADVISOR_GRAPH_TIP";
  /**
   * Interval keys: three preset periods, a custom option with start and end labels, and messages
   * for an invalid interval and for the interval rule.
   */
  public static final String INTERVAL_INFO = "INTERVAL_INFO";
  public static final String LAST_SEVEN_DAYS = "LAST_SEVEN_DAYS";
  public static final String LAST_ONE_DAY = "LAST_ONE_DAY";
  public static final String LAST_ONE_HOUR = "LAST_ONE_HOUR";
  public static final String CUSTOMIZE_INTERVAL = "CUSTOMIZE_INTERVAL";
  public static final String INTERVAL_STARTS = "INTERVAL_STARTS";
  public static final String INTERVAL_ENDS = "INTERVAL_ENDS";
  public static final String INVALID_INTERVAL = "INVALID_INTERVAL";
  public static final String INTERVAL_RULE = "INTERVAL_RULE";
  /**
   * Labels for the named retention values, such as auto-tuned, low threshold, trial, best,
   * ceiling, floor and maximum.
   */
  public static final String AUTOTUNED_RETENTION = "AUTOTUNED_RETENTION";
  public static final String LOW_THRESHOLD_RETENTION = "LOW_THRESHOLD_RETENTION";
  public static final String TRIAL_RETENTION = "TRIAL_RETENTION";
  public static final String BEST_RETENTION = "BEST_RETENTION";
  public static final String CEILING_RETENTION = "CEILING_RETENTION";
  public static final String FLOOR_RETENTION = "FLOOR_RETENTION";
  public static final String MAXIMUM_RETENTION = "MAXIMUM_RETENTION";
  public static final String RETENTION_INSTRUCTION = "RETENTION_INSTRUCTION";
  /**
   * Empty-state keys, used when no undo tablespace or no data is available.
   */
  public static final String NO_UNDO_TABLESPACE = "NO_UNDO_TABLESPACE";
  public static final String NO_DATA_AVAILABLE = "NO_DATA_AVAILABLE";
  /**
   * The same key string also appears in WindowGroupMsgID and WindowGroupMsg. Each bundle family
   * resolves its own entries, so the two do not clash.
   */
  public static final String RELATED_LINK = "RELATED_LINK";
  public static final String MAXIMUM_EXTENSIBLE_TABLESPACE = "MAXIMUM_EXTENSIBLE_TABLESPACE";
  /**
   * Analysis period keys, including the longest-query and longer-duration-query labels and the
   * desired retention and duration fields.
   */
  public static final String ANALYSIS_PERIOD = "ANALYSIS_PERIOD";
  public static final String ANALYSIS_LONGEST_QUERY = "ANALYSIS_LONGEST_QUERY";
  public static final String ANALYSIS_LONGER_DURATION_QUERY = "ANALYSIS_LONGER_DURATION_QUERY";
  public static final String DESIRED_UNDO_RETENTION = "DESIRED_UNDO_RETENTION";
  public static final String DURATION = "DURATION";
  public static final String EDIT_UNDO_RETENTION = "EDIT_UNDO_RETENTION";
  public static final String UPDATE_ADVICE_GRAPH = "UPDATE_ADVICE_GRAPH";
  /**
   * Header keys for the advice page's sections, plus a hint for the recommended size and the
   * maximum possible query label.
   */
  public static final String HEADER_ADVICE = "HEADER_ADVICE";
  public static final String HEADER_ADVICE_ANALYSIS_PERIOD = "HEADER_ADVICE_ANALYSIS_PERIOD";
  public static final String HEADER_TABLESPACE_INSTANCE = "HEADER_TABLESPACE_INSTANCE";
  public static final String HEADER_SYSTEM_ACTIVITY = "HEADER_SYSTEM_ACTIVITY";
  public static final String HEADER_UNDO_SETTINGS = "HEADER_UNDO_SETTINGS";
  public static final String HINT_RECOMMENDED_SIZE = "HINT_RECOMMENDED_SIZE";
  public static final String MAX_POSSIBLE_QUERY = "MAX_POSSIBLE_QUERY";
  /**
   * The advice text is split into two numbered paragraph keys, and each needs its own entry.
   */
  public static final String MSG_ADVICE_PARAGRAPH_1 = "MSG_ADVICE_PARAGRAPH_1";
  public static final String MSG_ADVICE_PARAGRAPH_2 = "MSG_ADVICE_PARAGRAPH_2";
  public static final String MSG_TS_BY_LONGEST_QUERY = "MSG_TS_BY_LONGEST_QUERY";
  public static final String MSG_TIP_ANIMATED_GRAPH = "MSG_TIP_ANIMATED_GRAPH";
  public static final String NOTE_GRAPH = "NOTE_GRAPH";
  /**
   * Labels for counts of failed transactions and failed queries, followed by a warning about the
   * analysis period.
   */
  public static final String NUMBER_FAILED_TRANSACTION = "NUMBER_FAILED_TRANSACTION";
  public static final String NUMBER_FAILED_QUERY = "NUMBER_FAILED_QUERY";
  public static final String WARNING_ANALYSIS_PERIOD = "WARNING_ANALYSIS_PERIOD";
  /**
   * Minimum required and recommended undo tablespace size labels.
   */
  public static final String MIN_REQ_UNDO_TB_SIZE = "MIN_REQ_UNDO_TB_SIZE";
  public static final String RECOMMENDED_UNDO_TB_SIZE = "RECOMMENDED_UNDO_TB_SIZE";

}
