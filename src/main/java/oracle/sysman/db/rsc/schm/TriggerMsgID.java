/*
 * Defines the string keys that the trigger message bundles in this package share. Each constant's
 * value equals its own name, and each locale bundle maps these same keys to display text. Callers
 * pass a constant to a bundle lookup instead of typing the literal, so one key string is used
 * everywhere.
 */
package oracle.sysman.db.rsc.schm;

/**
 * Holds only static final String constants. These are compile-time constants, so their values are
 * inlined into calling classes, and those classes must be recompiled if a value here changes.
 */
public class TriggerMsgID
{
  /**
   * The keys from here through REFNG_NEW_AS label dialog titles and form fields. A value must
   * equal the key string in each bundle row, and this holds as long as the rows reference these
   * constants rather than literals.
   */
  public static final String VIEW_TRIGGER = "VIEW_TRIGGER";
  public static final String CREATE_TRIGGER = "CREATE_TRIGGER";
  public static final String EDIT_TRIGGER = "EDIT_TRIGGER";
  public static final String ENABLE = "ENABLE";
  public static final String TRIGGER_BODY = "TRIGGER_BODY";
  public static final String TRIGGER_ON = "TRIGGER_ON";
  public static final String WHEN = "WHEN";
  public static final String EVENT = "EVENT";
  public static final String TRIGGER_FOR_EACH_ROW = "TRIGGER_FOR_EACH_ROW";
  public static final String UPDATE_OF_COLUMNS = "UPDATE_OF_COLUMNS";
  public static final String REFNG_OLD_AS = "REFNG_OLD_AS";
  public static final String REFNG_NEW_AS = "REFNG_NEW_AS";

  public static final String CONDITION = "CONDITION";
  public static final String TRIGGERING_STMT = "TRIGGERING_STMT";
  public static final String REFERENCING = "REFERENCING";
  public static final String OLD_AS = "OLD_AS";
  public static final String NEW_AS = "NEW_AS";

  /**
   * UPDATE_COL_ERROR keys a message saying the table name must be given first, while the two FIRE
   * keys label the firing choice.
   */
  public static final String UPDATE_COL_ERROR = "UPDATE_COL_ERROR";
  public static final String FIRE_TRIGGER = "FIRE_TRIGGER";
  public static final String FIRE_TRIGGER_ON_EVENT = "FIRE_TRIGGER_ON_EVENT";

  public static final String BEFORE = "BEFORE";
  public static final String AFTER = "AFTER";
  public static final String INSERT = "INSERT";
  public static final String DELETE = "DELETE";
  public static final String UPDATE = "UPDATE";

  public static final String REPLACE_IF_EXISTS = "REPLACE_IF_EXISTS";

  public static final String ON_TABLE = "ON_TABLE";
  public static final String ON_VIEW= "ON_VIEW";
  public static final String ON_SCHEMA = "ON_SCHEMA";
  public static final String COLUMN = "COLUMN";
  public static final String TRIGGER_FIRE_EVENT = "TRIGGER_FIRE_EVENT";
  public static final String TRIGGER_EVENT_TYPE = "TRIGGER_EVENT_TYPE";

  /**
   * The keys from here through TRIGGER_NEED_TABLE_NAME map to full-sentence status and validation
   * messages rather than short labels.
   */
  public static final String TRIGGER_COMPILE_SUCCESS = "TRIGGER_COMPILE_SUCCESS";
  public static final String TRIGGER_COMPILE_ERROR = "TRIGGER_COMPILE_ERROR";
  public static final String TRIGGER_MODIFY_SUCCESS = "TRIGGER_MODIFY_SUCCESS";
  public static final String TRIGGER_NEED_BODY = "TRIGGER_NEED_BODY";
  public static final String TRIGGER_NEED_SCHEMA = "TRIGGER_NEED_SCHEMA";
  public static final String TRIGGER_NEED_NAME = "TRIGGER_NEED_NAME";

  public static final String TRIGGER_NEED_EVENT = "TRIGGER_NEED_EVENT";
  public static final String TRIGGER_NEED_VIEW_NAME = "TRIGGER_NEED_VIEW_NAME";
  public static final String TRIGGER_NEED_TABLE_NAME = "TRIGGER_NEED_TABLE_NAME";

  /**
   * In the bundles, the text for the two header keys takes two placeholders joined by a dot, and
   * the warning takes one placeholder. Callers must supply matching arguments.
   */
  public static final String EDIT_TRIGGER_HEADER = "EDIT_TRIGGER_HEADER";
  public static final String VIEW_TRIGGER_HEADER = "VIEW_TRIGGER_HEADER";
  public static final String SUCCESS_CREATE_TRIGGER_WITH_WARNING = "SUCCESS_CREATE_TRIGGER_WITH_WARNING";
}
