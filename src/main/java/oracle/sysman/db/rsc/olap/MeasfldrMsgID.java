/*
 * Defines the lookup keys for the measure folder message bundles. Each constant's value is exactly
 * its own name, and the German, Spanish and French bundles pair every one of these constants with
 * a translated string in their contents arrays. The bundles use the constants as keys rather than
 * literals, so renaming or removing one shows up as a compile error in each bundle instead of a
 * MissingResourceException at lookup time.
 */
package oracle.sysman.db.rsc.olap;

/**
 * Holds only static final String constants. A new key must be added here and also given a row in
 * every locale bundle; otherwise a lookup for that locale falls through to the parent bundle
 * chain, and throws MissingResourceException if no bundle there defines it.
 */
public class MeasfldrMsgID {

  /* Dialog titles */
  public static final String CREATE_MEASFLDR = "CREATE_MEASFLDR";
  /**
   * Its translations carry one {0} placeholder after the colon, so the text is a pattern to be
   * filled in with a formatter such as java.text.MessageFormat rather than shown as it stands.
   */
  public static final String EDIT_MEASFLDR = "EDIT_MEASFLDR";
  public static final String VIEW_MEASFLDR = "VIEW_MEASFLDR";
  public static final String TITLE_GENERAL = "TITLE_GENERAL";
  public static final String TITLE_MODIFY_MEASURES = "TITLE_MODIFY_MEASURES";
  public static final String TITLE_VIEW = "TITLE_VIEW";
  public static final String MODIFY_MEASURES = "MODIFY_MEASURES";
  public static final String SELECTED_MEASURES = "SELECTED_MEASURES";
  public static final String AVAILABLE_MEASURES = "AVAILABLE_MEASURES";
  public static final String ROOT = "ROOT";

  /* General Titles */
  public static final String ADD_MEASURES = "ADD_MEASURES";
  public static final String DELETE_MEASURE = "DELETE_MEASURE";
  public static final String HEADER_SQL = "HEADER_SQL";

  /* Message types */
  public static final String MESSAGE_TYPE_CONFIRMATION = "MESSAGE_TYPE_CONFIRMATION";
  public static final String MESSAGE_TYPE_ERROR = "MESSAGE_TYPE_ERROR";
  public static final String MESSAGE_TYPE_INFORMATION = "MESSAGE_TYPE_INFORMATION";
  public static final String MESSAGE_TYPE_WARNING = "MESSAGE_TYPE_WARNING";
  public static final String MESSAGE_TYPE_VALIDATION_ERROR = "MESSAGE_TYPE_VALIDATION_ERROR";
  public static final String MESSAGE_TYPE_EXCEPTION_ERROR = "MESSAGE_TYPE_EXCEPTION_ERROR";

  /* Button types */
  public static final String BUTTON_ADD = "BUTTON_ADD";
  public static final String BUTTON_CANCEL = "BUTTON_CANCEL";
  public static final String BUTTON_DELETE = "BUTTON_DELETE";
  public static final String BUTTON_GO = "BUTTON_GO";
  public static final String BUTTON_NO = "BUTTON_NO";
  public static final String BUTTON_OK = "BUTTON_OK";
  public static final String BUTTON_SELECT = "BUTTON_SELECT";
  public static final String BUTTON_YES = "BUTTON_YES";

  /* Table Header Labels */
  public static final String COL_HEADER_CUBE_NAME = "COL_HEADER_CUBE_NAME";
  public static final String COL_HEADER_MEASURE_NAME = "COL_HEADER_MEASURE_NAME";
  public static final String COL_HEADER_SCHEMA = "COL_HEADER_SCHEMA";
  public static final String COL_HEADER_STATE = "COL_HEADER_STATE";

  /* Labels */
  public static final String LABEL_DESCRIPTION = "LABEL_DESCRIPTION";
  public static final String LABEL_DESCRIPTION_LONG = "LABEL_DESCRIPTION_LONG";
  public static final String LABEL_DESCRIPTION_SHORT = "LABEL_DESCRIPTION_SHORT";
  public static final String LABEL_MEASURE = "LABEL_MEASURE";

  public static final String LABEL_NAME = "LABEL_NAME";
  public static final String LABEL_PARENT_FOLDER = "LABEL_PARENT_FOLDER";
  public static final String LABEL_SEARCH = "LABEL_SEARCH";

  /* Miscellaneous */
  public static final String ERROR_MSG_CORRECT_ERROR = "ERROR_MSG_CORRECT_ERROR";
  public static final String ERROR_MSG_SPECIFIED_MEASURE_FOLDER_NAME = "ERROR_MSG_SPECIFIED_MEASURE_FOLDER_NAME";
  public static final String ERROR_MSG_DUPLICATE_MEASURE_FOLDER_NAME = "ERROR_MSG_DUPLICATE_MEASURE_FOLDER_NAME";
  public static final String MSG_DELETE_CONFIRMATION_MEASURE_BODY = "MSG_DELETE_CONFIRMATION_MEASURE_BODY";
  /**
   * Translations take three arguments in a fixed order, {0} schema, {1} cube and {2} measure, as
   * their wording labels them; for example, SALES, CUBE1 and UNITS give the Spanish text
   * (Esquema:SALES, Cubo:CUBE1, Medida: UNITS).
   */
  public static final String MSG_DELETE_CONFIRMATION_MEASURE_QUESTION = "MSG_DELETE_CONFIRMATION_MEASURE_QUESTION";
  public static final String MSG_NO_OBJECT_FOUND = "MSG_NO_OBJECT_FOUND";
  public static final String MSG_STATE_NEW = "MSG_STATE_NEW";
  public static final String MSG_TEXT_CONFIRM_TIP = "MSG_TEXT_CONFIRM_TIP";
  public static final String MSG_TEXT_SEARCH_ITEM = "MSG_TEXT_SEARCH_ITEM";
  /**
   * Its translations take one {0} argument, which stands where the folder name appears in the
   * sentence.
   */
  public static final String MSG_TEXT_SUCCESSFUL_MODIFIED = "MSG_TEXT_SUCCESSFUL_MODIFIED";
  public static final String MSG_TEXT_SUCCESSFUL_SQL = "MSG_TEXT_SUCCESSFUL_SQL";

  /* Error Messages*/
  public static final String ERR_MEASFLDR_INIT = "ERR_MEASFLDR_INIT";
  public static final String ERR_CLIENT_LOCALE = "ERR_CLIENT_LOCALE";
  public static final String ERR_GENERAL = "ERR_GENERAL";
}
