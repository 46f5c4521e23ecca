/*
 * Defines the string keys under which DimensionMsg stores its texts, one public static final
 * String per entry, so callers and the bundle share each key without repeating literals. Each
 * constant's value is spelled the same as its name, and ResourceBundle lookups match that value
 * with equals. These are compile-time constants, so the compiler copies their values into every
 * class that uses them; a changed value takes effect only in classes compiled again afterwards. A
 * key with no matching row in DimensionMsg or in a locale variant makes getString throw
 * MissingResourceException.
 */
package oracle.sysman.db.rsc.olap;

/**
 * Only holds constants, read as DimensionMsgID.NAME; the class has no state and only the implicit
 * default constructor. The group comments below follow the same sections as the contents table in
 * DimensionMsg, which helps place a new key consistently in both.
 */
public class DimensionMsgID
{
    /**
     * These first label keys map to single words or short phrases in DimensionMsg, none with
     * placeholders.
     */
    public static final String ATTRIBUTES = "ATTRIBUTES";
    public static final String HIERARCHIES = "HIERARCHIES";
    public static final String OLAP_OPTIONS = "OLAP_OPTIONS";
    public static final String JOIN_KEYS = "JOIN_KEYS";
    public static final String DETAILS = "DETAILS";
    public static final String LEVELS = "LEVELS";
    public static final String TABLE = "TABLE";
    public static final String COLUMNS = "COLUMNS";
    public static final String HIERARCHICAL = "HIERARCHICAL";
    public static final String LEVEL = "LEVEL";
    public static final String HIERARCHY = "HIERARCHY";
    
    public static final String ATTRIBUTE = "ATTRIBUTE";
    public static final String ASCENDING = "ASCENDING";
    public static final String DESCENDING = "DESCENDING";
    /**
     * The key is abbreviated, but its text in DimensionMsg is the full word "Component".
     */
    public static final String COMP = "COMP";
    public static final String TYPE = "TYPE";
    public static final String DISP_NAME = "DISP_NAME";
    public static final String DESCR = "DESCR";
    public static final String ATTRIB_SRC_COL = "ATTRIB_SRC_COL";
    public static final String LEVEL_SRC_COLS = "LEVEL_SRC_COLS";
    public static final String PARENT = "PARENT";
    public static final String CHILD = "CHILD";
    public static final String LEVEL_PAIR = "LEVEL_PAIR";
    public static final String PARENT_COL = "PARENT_COL";
    public static final String CHILD_COL = "CHILD_COL";
    public static final String DISP_LEVELS = "DISP_LEVELS";
    public static final String DISP_LEV_JKS = "DISP_LEV_JKS";
    

    public static final String MODIFY_LEVELS = "MODIFY_LEVELS";
    public static final String DISP_JOIN_COLS = "DISP_JOIN_COLS";
    public static final String ADD_HIER = "ADD_HIER";
    public static final String ADD_LEVEL = "ADD_LEVEL";
    public static final String ADD_ATTR = "ADD_ATTR";
    public static final String EDIT_HIER = "EDIT_HIER";
    public static final String EDIT_LEVEL = "EDIT_LEVEL";
    public static final String EDIT_ATTR = "EDIT_ATTR";
    public static final String MODIFY_JKS = "MODIFY_JKS";
    /**
     * Its text takes one argument: formatting it with CAL yields "Levels For CAL".
     */
    public static final String LEVELS_FOR = "LEVELS_FOR";
    /**
     * Its text also takes one argument, {0}, placed after "Parent Level".
     */
    public static final String JOINS_FOR_PAR_LEV = "JOINS_FOR_PAR_LEV";
    public static final String VALID = "VALID";
    public static final String NOT_VALID = "NOT_VALID";
    public static final String DATA_MODEL = "DATA_MODEL";
    public static final String DISP_NAME_DESC = "DISP_NAME_DESC";
    /**
     * NORMAL and ATTRIBUTE_NORMAL are distinct keys that both map to "Normal", so either text can
     * change without affecting the other.
     */
    public static final String NORMAL = "NORMAL";
    public static final String TIME = "TIME";
    public static final String LEVEL_NAME = "LEVEL_NAME";
    public static final String HIER_NAME = "HIER_NAME";
    public static final String ATTRIB_TYPE = "ATTRIB_TYPE";
    public static final String PLURAL_NAME = "PLURAL_NAME";
    public static final String DEF_DISP_HIER = "DEF_DISP_HIER";
    public static final String PRIMARY_ORDER = "PRIMARY_ORDER";
    public static final String SECONDARY_ORDER = "SECONDARY_ORDER";
    public static final String NO_LEVEL_ATTRS = "NO_LEVEL_ATTRS";		
    
    
//  Dimension title strings
    public static final String CREATE_DIM = "CREATE_DIM";
    /**
     * EDIT_DIM and VIEW_DIM take the argument {0} after a colon, unlike CREATE_DIM, which takes
     * none.
     */
    public static final String EDIT_DIM = "EDIT_DIM";
    public static final String VIEW_DIM = "VIEW_DIM";
    public static final String TITLE_GENERAL = "TITLE_GENERAL";
    public static final String TITLE_LEVELS = "TITLE_LEVELS";
    public static final String TITLE_ATTRIBUTES = "TITLE_ATTRIBUTES";
    public static final String TITLE_HIERARCHIES = "TITLE_HIERARCHIES";
    public static final String TITLE_OLAP_OPTIONS = "TITLE_OLAP_OPTIONS";
    public static final String TITLE_JOIN_KEYS = "TITLE_JOIN_KEYS";
    
//  Wizard titles
    public static final String TITLE_MODIFY_JKS = "TITLE_MODIFY_JKS";
    public static final String TITLE_ADD_HIER = "TITLE_ADD_HIER";
    public static final String TITLE_ADD_LEVEL = "TITLE_ADD_LEVEL";
    public static final String TITLE_ADD_ATTR = "TITLE_ADD_ATTR";
    public static final String TITLE_MOD_HIER_LEVELS = "TITLE_MOD_HIER_LEVELS";
    
    public static final String TITLE_VIEW = "TITLE_VIEW";
    
//  Confirmation Buttons
	public static final String BUTTON_YES = "BUTTON_YES";
	public static final String BUTTON_NO = "BUTTON_NO";
	
	// Confimation/Information Dialog title
	public static final String TITLE_DELETE_ATTRIBUTE = "TITLE_DELETE_ATTRIBUTE";
	public static final String TITLE_DELETE_HIERARCHY = "TITLE_DELETE_HIERARCHY";
	public static final String TITLE_DELETE_LEVEL = "TITLE_DELETE_LEVEL";
	
	public static final String MESSAGE_TYPE_CONFIRMATION = "MESSAGE_TYPE_CONFIRMATION";
	public static final String MESSAGE_TYPE_INFORMATION	 = "MESSAGE_TYPE_INFORMATION";
	
	public static final String MSG_DELETE_CONFIRMATION_ATTRIBUTE_BODY = "MSG_DELETE_CONFIRMATION_ATTRIBUTE_BODY";
	/**
	 * Every _QUESTION text takes arguments. The attribute one takes {0} and {1}, the hierarchy one
	 * takes {0} and {1}, and the level one takes {0}, {1} and {2}. The _BODY texts take none.
	 */
	public static final String MSG_DELETE_CONFIRMATION_ATTRIBUTE_QUESTION = "MSG_DELETE_CONFIRMATION_ATTRIBUTE_QUESTION";
	public static final String MSG_DELETE_CONFIRMATION_HIERARCHY_BODY = "MSG_DELETE_CONFIRMATION_HIERARCHY_BODY";
	public static final String MSG_DELETE_CONFIRMATION_HIERARCHY_QUESTION = "MSG_DELETE_CONFIRMATION_HIERARCHY_QUESTION";
	public static final String MSG_DELETE_CONFIRMATION_LEVEL_BODY = "MSG_DELETE_CONFIRMATION_LEVEL_BODY";
	public static final String MSG_DELETE_CONFIRMATION_LEVEL_QUESTION = "MSG_DELETE_CONFIRMATION_LEVEL_QUESTION";
	/**
	 * The ONE_LONG and ONE_SHORT texts are plain sentences with no placeholders.
	 */
	public static final String MSG_DIMENSION_ATTRIBUTE_ONE_LONG = "MSG_DIMENSION_ATTRIBUTE_ONE_LONG";
	public static final String MSG_DIMENSION_ATTRIBUTE_ONE_SHORT = "MSG_DIMENSION_ATTRIBUTE_ONE_SHORT";
	
//	Other Dimension related message
	public static final String MSG_TEXT_CONFIRM_TIP = "MSG_TEXT_CONFIRM_TIP";
	
//  Dimension Attribute
	public static final String ATTRIBUTE_NORMAL = "ATTRIBUTE_NORMAL";
	/**
	 * The LONG and SHORT description keys map to "Long Description" and "Short Description", the
	 * same phrases that the ONE_LONG and ONE_SHORT messages use.
	 */
	public static final String ATTRIBUTE_LONG_DESCRIPTION = "ATTRIBUTE_LONG_DESCRIPTION";
	public static final String ATTRIBUTE_SHORT_DESCRIPTION = "ATTRIBUTE_SHORT_DESCRIPTION";
	public static final String ATTRIBUTE_TYPE_END_DATE = "ATTRIBUTE_TYPE_END_DATE";
	public static final String ATTRIBUTE_TYPE_TIME_SPAN = "ATTRIBUTE_TYPE_TIME_SPAN";
		
//	Dimension Time Level
	public static final String TIME_DIMENSION_LEVEL_DAY = "TIME_DIMENSION_LEVEL_DAY";
	public static final String TIME_DIMENSION_LEVEL_MONTH = "TIME_DIMENSION_LEVEL_MONTH";
	public static final String TIME_DIMENSION_LEVEL_QUARTER = "TIME_DIMENSION_LEVEL_QUARTER";
	public static final String TIME_DIMENSION_LEVEL_YEAR = "TIME_DIMENSION_LEVEL_YEAR";
	/**
	 * This key maps to "End_Date" with an underscore, while ATTRIBUTE_TYPE_END_DATE maps to "End
	 * Date" with a space. The two keys carry different texts and are not interchangeable.
	 */
	public static final String TIME_DIMENSION_ATTRIBUTE_END_DATE = "TIME_DIMENSION_ATTRIBUTE_END_DATE";
	public static final String TIME_DIMENSION_ATTRIBUTE_TIME_SPAN = "TIME_DIMENSION_ATTRIBUTE_TIME_SPAN";
	
//	Dimension Wizard Strings
	public static final String SELECT_TABLE = "SELECT_TABLE";
	public static final String SELECT_A_TABLE = "SELECT_A_TABLE";
	public static final String SELECT_TABLE_FROM_LIST = "SELECT_TABLE_FROM_LIST";
	public static final String SELECT_COLUMNS = "SELECT_COLUMNS";
	public static final String SELECT_COLUMNS_FROM_LIST = "SELECT_COLUMNS_FROM_LIST";
	public static final String SELECTED_COLUMNS = "SELECTED_COLUMNS";
	public static final String AVAILABLE_COLUMNS = "AVAILABLE_COLUMNS";
	public static final String POPULATE_COLUMNS = "POPULATE_COLUMNS";
	public static final String SELECTED_ATTRIBUTES = "SELECTED_ATTRIBUTES";
	public static final String AVAILABLE_ATTRIBUTES = "AVAILABLE_ATTRIBUTES";
	public static final String LEVEL_ATTRIBUTE= "LEVEL_ATTRIBUTE";
	public static final String SELECT_LEVELS = "SELECT_LEVELS";
	public static final String SELECT_LEVELS_FROM_LIST = "SELECT_LEVELS_FROM_LIST";
	public static final String SELECTED_LEVELS = "SELECTED_LEVELS";
	public static final String AVAILABLE_LEVELS = "AVAILABLE_LEVELS";
	/**
	 * Its text is the word "None".
	 */
	public static final String NONE = "NONE";
	
//	Dimension Search table
	public static final String BUTTON_GO = "BUTTON_GO";
	/**
	 * This text names the "Go" button, the same word as BUTTON_GO's text. Changing one without the
	 * other makes the instruction and the button disagree.
	 */
	public static final String MSG_TEXT_SEARCH_ITEM = "MSG_TEXT_SEARCH_ITEM";
	public static final String MSG_TEXT_SEARCH_TABLE = "MSG_TEXT_SEARCH_TABLE";
	
    // error messages
  public static final String ERR_DIMENSION_EXISTS = "ERR_DIMENSION_EXISTS";
  public static final String ERR_LEVEL_EXISTS = "ERR_LEVEL_EXISTS";
  public static final String ERR_HIERARCHY_EXISTS = "ERR_HIERARCHY_EXISTS";
  public static final String ERR_ATTRIBUTE_EXISTS = "ERR_ATTRIBUTE_EXISTS";
  /**
   * Its text is identical to that of ERR_MIN_LEVEL, but lookups treat the two as separate keys.
   */
  public static final String ERR_HIERARCHY_MIN_LEVEL = "ERR_HIERARCHY_MIN_LEVEL";
  
  public static final String ERR_MSG_INVALID_SCHEMA = "ERR_MSG_INVALID_SCHEMA";
  public static final String ERR_NO_NEW_LEVEL_ATTRIBUTE = "ERR_NO_NEW_LEVEL_ATTRIBUTE";
  public static final String ERR_NO_ATTRIBUTE_SOURCE_COLUMN = "ERR_NO_ATTRIBUTE_SOURCE_COLUMN";
  public static final String ERR_NO_DIM_NAME = "ERR_NO_DIM_NAME";
  public static final String ERR_NO_HIER_NAME = "ERR_NO_HIER_NAME";
  public static final String ERR_NO_LEVEL_NAME = "ERR_NO_LEVEL_NAME";
  public static final String ERR_NO_ATTR_NAME = "ERR_NO_ATTR_NAME";
  /**
   * Its text takes one argument, {0}, after the colon.
   */
  public static final String ERR_DIM_INIT = "ERR_DIM_INIT" ;
  public static final String ERR_CLIENT_LOCALE = "ERR_CLIENT_LOCALE";
  public static final String ERR_GENERAL = "ERR_GENERAL";
  public static final String ERR_METADATA = "ERR_METADATA";
//  Client Side Errors
	public static final String ERR_MIN_LEVEL = "ERR_MIN_LEVEL";
	public static final String ERR_INVALID_NUMBER_OF_LEVEL = "ERR_INVALID_NUMBER_OF_LEVEL";
	/**
	 * Both hierarchy-validity texts take the hierarchy as {0}.
	 */
	public static final String ERR_INVALID_LEVELS_FOR_HIER = "ERR_INVALID_LEVELS_FOR_HIER";
	public static final String ERR_INVALID_JOINKEYS_FOR_HIER = "ERR_INVALID_JOINKEYS_FOR_HIER";
	public static final String ERR_AT_LEAST_ONE_COLUMN_FOR_EACH_LEVEL = "ERR_AT_LEAST_ONE_COLUMN_FOR_EACH_LEVEL";
  /**
   * Its text takes the level type as {0} and the hierarchy as {1}. Formatting it with Month and
   * CAL yields "There are more than one level with type Month in hierarchy CAL, and this is
   * invalid.", followed by the request to make changes.
   */
  public static final String ERR_MULTI_SAME_TYPE_LEVELS_FOR_HIER = "ERR_MULTI_SAME_TYPE_LEVELS_FOR_HIER";
}
