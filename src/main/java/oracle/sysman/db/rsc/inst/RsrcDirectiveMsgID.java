/*
 * Defines the String keys under which the resource group directive bundles store their text.
 * Callers and the RsrcDirectiveMsg, _de and _es tables name each entry through one shared constant
 * rather than a repeated literal. Each constant's value is its own name, and each one has a row in
 * all three tables.
 */
package oracle.sysman.db.rsc.inst;

/**
 * Lookups match these values by String equality against the bundle keys, so a value with no row in
 * the chosen bundle or its parent makes ResourceBundle.getString throw MissingResourceException.
 */
public class RsrcDirectiveMsgID
{
  /**
   * Each field is a compile-time constant, so the Java compiler copies its value into every class
   * that uses it; changing a value takes effect in a using class, the bundle tables included, only
   * once that class is recompiled.
   */
  public final static String RSRC_DIRECTIVE_MGMT = "RSRC_DIRECTIVE_MGMT";
  public final static String GENERAL = "GENERAL";
  public final static String SESSION_LIMITS = "SESSION_LIMITS";
  public final static String DIRECTIVE_NAME = "DIRECTIVE_NAME";
  public final static String DIRECTIVE_PROMPT = "DIRECTIVE_PROMPT";
  public final static String DESCRIPTION_PROMPT = "DESCRIPTION_PROMPT";
  public final static String GROUP_DIRECTIVE = "GROUP_DIRECTIVE";
  public final static String GROUP_MAX_SESSIONS_PROMPT = "GROUP_MAX_SESSIONS_PROMPT";
  public final static String PARALLEL_DEGREE_LIMIT_PROMPT = "PARALLEL_DEGREE_LIMIT_PROMPT";
  public final static String SWITCH_TIME_PROMPT = "SWITCH_TIME_PROMPT";
  public final static String CONNECT_TIME_PROMPT = "CONNECT_TIME_PROMPT";
  public final static String IDLE_TIME_IN_GROUP_PROMPT = "IDLE_TIME_IN_GROUP_PROMPT";
  public final static String IDLE_TIME_SWITCH_PROMPT = "IDLE_TIME_SWITCH_PROMPT";
  public final static String ACTIVE_TIME_IN_CALL_PROMPT = "ACTIVE_TIME_IN_CALL_PROMPT";
  public final static String ACTIVE_TIME_IN_GROUP_PROMPT = "ACTIVE_TIME_IN_GROUP_PROMPT";
  public final static String GROUP_MEMORY_QUOTA_PROMPT = "GROUP_MEMORY_QUOTA_PROMPT";
  public final static String TARGET_UNDO_QUOTA_PROMPT = "TARGET_UNDO_QUOTA_PROMPT";
  public final static String SWITCH_PROMPT = "SWITCH_PROMPT";
  public final static String END_CALL_SWITCH_PROMPT = "END_CALL_SWITCH_PROMPT";
  public final static String USE_ACTIVE_TIME_ESTIMATE_PROMPT = "USE_ACTIVE_TIME_ESTIMATE_PROMPT";
  public final static String IDLE_BLOCKER_TIME_PROMPT = "IDLE_BLOCKER_TIME_PROMPT";
  public final static String UNDO_QUOTA_PROMPT = "UNDO_QUOTA_PROMPT";
  public final static String TEMP_QUOTA_PROMPT = "TEMP_QUOTA_PROMPT";
  public final static String CPU_METHOD_PROMPT = "CPU_METHOD_PROMPT";
  public final static String ACTIVE_SESS_POOL_MTH_PROMPT = "ACTIVE_SESS_POOL_MTH_PROMPT";
  public final static String ACTIVE_SESSION_LIMIT_PROMPT = "ACTIVE_SESSION_LIMIT_PROMPT";
  public final static String PRIVATE_MEMORY_TARGET_PROMPT = "PRIVATE_MEMORY_TARGET_PROMPT";
  public final static String GROUP_PRIVATE_MEMORY_TARGET_PROMPT = "GROUP_PRIVATE_MEMORY_TARGET_PROMPT";
  /**
   * This key and STRICT_SESS_POOL_MTH, along with EMPHASIS through NULL and HOME but not
   * SIXTY_SECS, map to identical text in the English, German and Spanish tables.
   */
  public final static String LENIENT_SESS_POOL_MTH = "LENIENT_SESS_POOL_MTH";
  public final static String STRICT_SESS_POOL_MTH = "STRICT_SESS_POOL_MTH";
  public final static String EMPHASIS = "EMPHASIS";
  public final static String PRIORITY = "PRIORITY";
  public final static String UNLIMITED = "UNLIMITED";
  public final static String TERMINATE = "TERMINATE";
  /**
   * The key and its value are the four-letter text NULL, not a Java null, which ListResourceBundle
   * would reject when loading its table.
   */
  public final static String NULL = "NULL";
  public final static String SIXTY_SECS = "SIXTY_SECS";
  public final static String HOME = "HOME";
  public final static String MIDTIER_HDR = "MIDTIER_HDR";
  public final static String CLIENT_SERVER_HDR = "CLIENT_SERVER_HDR";
  public final static String MIDTIER_CLIENT_SERVER_HDR = "MIDTIER_CLIENT_SERVER_HDR";
  /**
   * The four error keys and DIRECTIVE_MODIFIED_MSG hold full sentences rather than field labels.
   */
  public final static String NAME_ERROR = "NAME_ERROR";
  public final static String NAME_SPACE_ERROR = "NAME_SPACE_ERROR";
  public final static String DUP_NAME_ERROR = "DUP_NAME_ERROR";
  public final static String DIRECTIVE_DELETE_ERROR = "DIRECTIVE_DELETE_ERROR";
  public final static String DIRECTIVE_MODIFIED_MSG = "DIRECTIVE_MODIFIED_MSG";
  public final static String RSRC_DIRECTIVE_TITLE = "RSRC_DIRECTIVE_TITLE";
  public final static String RSRC_DIRECTIVE_GENERAL_TITLE = "RSRC_DIRECTIVE_GENERAL_TITLE";
  public final static String RSRC_DIRECTIVE_SESSION_LIMITS_TITLE = "RSRC_DIRECTIVE_SESSION_LIMITS_TITLE";
  public final static String RSRC_DIRECTIVE_VIEW_TITLE = "RSRC_DIRECTIVE_VIEW_TITLE";
}
