/*
 * Supplies fixed English display text for a cube editing interface as a Java resource bundle. The
 * text covers message severities, page titles, tab and button labels, section headers, field and
 * column labels, cell values, invalidity causes, prompts and error messages. Callers obtain the
 * bundle through ResourceBundle.getBundle, which creates it with the no-argument constructor, and
 * then ask for a string by key. The ListResourceBundle base calls getContents to build its key
 * lookup. The class holds no data except the static table, and nothing in it changes that table.
 * Several values carry numbered placeholders such as {0}, which callers fill by formatting the
 * text they look up.
 */
package oracle.sysman.db.rsc.olap;

import java.util.ListResourceBundle;

/**
 * Because the class name has no locale suffix, getBundle treats it as the base bundle for its
 * name. It is used for any requested locale that has no more specific variant, and it is the
 * parent of those variants. A missing key makes getString throw MissingResourceException rather
 * than return null, so every key a page asks for must appear in the table below or in a variant.
 */
public class CubeMsg extends ListResourceBundle
{
    /**
     * Stays public and parameterless because getBundle creates bundle classes reflectively through
     * such a constructor. Narrowing its access or adding required parameters would make loading
     * fail with a MissingResourceException. It does no work, since all text lives in the static
     * table.
     */
    public CubeMsg()
    {
    }

    /**
     * Hands the base class the whole table, each row a two-element array of a String key and its
     * value. The base class reads the table when it builds its lookup. A row whose key is not a
     * String fails with ClassCastException, and a null key or value fails with
     * NullPointerException, so every row must stay a complete non-null pair.
     */
    public Object[][] getContents()
    {
        // Returns the shared static array itself, not a copy, so a caller that writes into it
        // changes the table for every instance of this class. Once a bundle has built its lookup
        // map, such writes no longer reach that bundle's lookups. Row order does not affect
        // lookup. If a key appeared twice, the later row's value would replace the earlier one in
        // the map.
        return contents;
    }

    /**
     * The starred comment lines only group rows by role and have no effect on lookup. Placeholders
     * are written in java.text.MessageFormat pattern form. For example, formatting the
     * BREAD_EDIT_CUBE value with the argument SALES yields Edit Cube: SALES, and the dimension
     * delete question takes three arguments in the order {0}, {1}, {2}. In that form a single
     * quote starts quoted text, so an apostrophe in a formatted value must be written as two
     * quotes. Values split with + are constant expressions joined at compile time into one string,
     * so each piece must carry its own joining space.
     */
    static final Object contents[][] = {
    		//*************The message type
    		{ "MESSAGE_TYPE_CONFIRMATION", "Confirmation" },
    	  	{ "MESSAGE_TYPE_ERROR", "Error" },
    	  	{ "MESSAGE_TYPE_INFORMATION", "Information" },
    	  	{ "MESSAGE_TYPE_WARNING", "Warning" },
    	  	{ "MESSAGE_TYPE_VALIDATION_ERROR", "Validation Error" },
    	  	{ "MESSAGE_TYPE_EXCEPTION_ERROR", "Exception Error" },
    	  	
    	  	//*************The title definition
    	  	{ "TITLE_AGGREGATION", "Oracle Enterprise Manager - Cube Aggregation" },
    	  	{ "TITLE_DIMENSIONS", "Oracle Enterprise Manager - Cube Dimensions" },
    	  	{ "TITLE_GENERAL", "Oracle Enterprise Manager - Cube General" },
    	  	{ "TITLE_MEASURES", "Oracle Enterprise Manager - Cube Measures" },
    	  	
    	  	//*************The tab name definition
    	  	{ "TAB_AGGREGATION", "Aggregation" },
    	  	{ "TAB_DIMENSIONS", "Dimensions" },
    	  	{ "TAB_GENERAL", "General" },
    	  	{ "TAB_MEASURES", "Measures" },
    	
    		//*************The breadcrumb definition
    		{ "BREAD_CREATE_CUBE", "Create Cube" },
    		{ "BREAD_EDIT_CUBE", "Edit Cube: {0}" },
    		
    	  	//*************The button label definition
    	  	{ "BUTTON_ADD", "Add" },
    	  	{ "BUTTON_ADD_AGGREGATION", "Add Aggregation" },
    	  	{ "BUTTON_CANCEL", "Cancel" },
    	  	{ "BUTTON_DELETE", "Delete" },
    	  	{ "BUTTON_EDIT", "Edit" },
    	  	{ "BUTTON_GO", "Go" },
    	  	{ "BUTTON_HIDE_ERROR", "Hide Error" },
    	  	{ "BUTTON_OK", "Ok" },
    	  	{ "BUTTON_POPULATE_PROPERTY", "Populate Property" },
    	  	{ "BUTTON_SHOW_ERROR", "Show Error" },
    	  	{ "BUTTON_SELECT", "Select" },
    	  	{ "BUTTON_YES", "Yes" },
    	  	{ "BUTTON_NO", "No" },

    	    //*************The section header label definition
    	  	{ "SEC_HEADER_ADD_AGGREGATION", "Add Aggregation" },
    	  	{ "SEC_HEADER_ADD_DIMENSION", "Add Dimension" },
    	  	{ "SEC_HEADER_ADD_MEASURE", "Add Measure" },
    	  	{ "SEC_HEADER_DELETE_AGGREGATION", "Delete Aggregation" },
    	  	{ "SEC_HEADER_DELETE_DIMENSION", "Delete Dimension" },
    	  	{ "SEC_HEADER_DELETE_MEASURE", "Delete Measure" },
    	  	{ "SEC_HEADER_EDIT_AGGREGATION", "Edit Aggregation" },
    	  	{ "SEC_HEADER_EDIT_DIMENSION", "Edit Dimension" },
    	  	{ "SEC_HEADER_EDIT_MEASURE", "Edit Measure" },
    	  	{ "SEC_HEADER_FACT_OBJECT", "Fact Object" },
    	  	{ "SEC_HEADER_JOIN_MAP", "Join Level And Key Column Mappings" },
    	  	{ "SEC_HEADER_NEW_MEASURE", "New Measure" },
    	  	{ "SEC_HEADER_RESULTS", "Results" },
    	  	{ "SEC_HEADER_SEARCH", "Search" },
    	  	{ "SEC_HEADER_SEARCH_SELECT_DIMENSION", "Search and Select: Dimension Object" },
    	  	{ "SEC_HEADER_SEARCH_SELECT_DIMENSION_OWNER", "Search and Select: Available Dimension Owner" },
    	  	{ "SEC_HEADER_SEARCH_SELECT_SCHEMA", "Search and Select: Schema" },
    	  	{ "SEC_HEADER_SEARCH_SELECT_FACT_SCHEMA", "Search and Select: Fact Schema" },
    	  	{ "SEC_HEADER_SEARCH_SELECT_FACT_TABLE", "Search and Select: Fact Table" },
    	  	{ "SEC_HEADER_STATUS", "Status" },
    		
    		//*************The label definition
    	  	{ "LABEL_NAME", "Name" },
    	  	{ "LABEL_CUBE_NAME", "Cube Name" },
    	  	{ "LABEL_DISPLAY_NAME", "Display Name" },
    	  	{ "LABEL_DESCRIPTION", "Description" },
    	  	{ "LABEL_SCHEMA", "Schema" },
    	  	{ "LABEL_FACT_SCHEMA", "Fact Schema" },
    	  	{ "LABEL_FACT_TABLE", "Fact Table" },
    	  	{ "LABEL_FACT_TYPE", "Fact Type" },
    	  	{ "LABEL_STATUS", "Status" },
    	  	{ "LABEL_INVALID_CAUSE", "Invalidity Cause" },
    	  	{ "LABEL_DIMENSION_ALIAS", "Dimension Alias" },
    	  	{ "LABEL_DIMENSION_OWNER", "Dimension Owner" },
    	  	{ "LABEL_DIMENSION_SCHEMA", "Schema" },
    	  	{ "LABEL_DIMENSION_OBJECT", "Dimension Object" },
    	  	{ "LABEL_CAL_HIERARCHY", "Calculation Hierarchy" },
    	  	{ "LABEL_JOIN_LEVEL", "Join Level" },
    	  	{ "LABEL_DIMENSION_TABLE", "Dimension Table" },
    	  		
    		//*************The table's column header definition
    	  	{ "COL_HEADER_SELECT", "Select" },
    	  	{ "COL_HEADER_STATE", "State" },
    	  	{ "COL_HEADER_ALIAS", "Dimension Alias" },
    	  	{ "COL_HEADER_SCHEMA", "Schema" },
    	  	{ "COL_HEADER_DIMENSION", "Dimension" },
    	  	{ "COL_HEADER_DIM_OBJECT", "Dimension Object" },
    	  	{ "COL_HEADER_DIM_TABLE", "Dimension Table" },
    	  	{ "COL_HEADER_DEPENDS_UPON", "Dimension Dependency" },
    	  	{ "COL_HEADER_DIMENSION_NAME", "Dimension Name" },
    	  	{ "COL_HEADER_MEASURE_NAME", "Measure Name" },
    	  	{ "COL_HEADER_DISPLAY_NAME", "Display Name" },
    	  	{ "COL_HEADER_SOURCE_NAME", "Source Column" },
    	  	{ "COL_HEADER_DATA_TYPE", "Data Type" },
    	  	{ "COL_HEADER_KEY_COLUMN", "Key Column in Dimension Table" },
    	  	{ "COL_HEADER_FKEY_COLUMN", "FKey Column in Fact Table" },
    	  	{ "COL_HEADER_MAP", "Map" },
    	  	{ "COL_HEADER_ARGUMENT_COLUMN", "Argument Column" },
    	  	{ "COL_HEADER_OPERATOR", "Operator" },
    	  		
    	  	//************* Table cell value
    	  	{ "DATA_VALID", "Valid" },
    	  	{ "DATA_INVALID", "Invalid" },
    	  	{ "DATA_EQUAL", "=" },
    	  	{ "DATA_NONE", "None" },
    	  	
    	  	//************* Cube invalidity cause names
    	  	{ "CUBE_UNKNOWN_CAUSE", "Unknown cause" },
    	  	{ "CUBE_NO_DIMENSIONS", "Cube does not have a dimension" },
    	  	{ "CUBE_NO_MEASURES", "Cube does not have a measure" },
    	  	{ "CUBE_INVALID_DIMENSION", "Invalid dimension" },
    	  	{ "CUBE_INVALID_MEASURE_MAPPING", "Measure is not mapped to a valid column" },
    	  	{ "CUBE_INVALID_FACT_DIM_MAPPING", "Dimension is not mapped to the fact table with a valid foreign key" },
    	  	{ "CUBE_NO_FACT", "Cube is not mapped to a fact table" },
    	  	{ "CUBE_INVALID_FACT", "Invalid fact table" },
    	  		
    	  	//************* Messages
    	  	{ "MSG_CHOOSE_AN_ARGUMENT", "Choose An Argument" },
    	  	{ "MSG_DELETE_CONFIRMATION_AGGREGATION_BODY", "Deleting a aggregation removes the selected aggregation from this cube." },
    	  	{ "MSG_DELETE_CONFIRMATION_AGGREGATION_QUESTION", "Are you sure you want to delete aggregation \"(Measure:{0}, Dimension:{1})\"?" },
    	  	{ "MSG_DELETE_CONFIRMATION_DIMENSION_BODY", "Deleting a dimension removes the dimension and all its associated data with this cube." },
    	  	{ "MSG_DELETE_CONFIRMATION_DIMENSION_QUESTION", "Are you sure you want to delete dimension \"{0} (Owner:{1}, Object:{2})\"?" },
    	  	{ "MSG_DELETE_CONFIRMATION_MEASURE_BODY", "Deleting a measure removes the measure and all its associated data with this cube." },
    	  	{ "MSG_DELETE_CONFIRMATION_MEASURE_QUESTION", "Are you sure you want to delete measure \"{0} (Measure Name: {1})\"?" },
    	  	{ "MSG_NO_OBJECT_FOUND", "No object found." },
    	  	{ "MSG_SELECT_DIMENSION", "Select One Dimension" },
    	  	{ "MSG_SELECT_SOURCE_COLUMN", "Select A Source Column" },
    	  	{ "MSG_STATE_EDIT", "Edit" },
    	  	{ "MSG_STATE_NEW", "New" },
    	  	{ "MSG_TEXT_CONFIRM_TIP", "This will generate the SQL for this operation. The SQL will not execute " +
    	  		"until you click the \"Apply\" button on the cube property page." },
    	  	{ "MSG_TEXT_SEARCH_ITEM", "To find your item, enter a word in the text field, then select the \"Go\" button." +
    	  			" To see a list of all items, clear the search box and click the \"Go\" button." },
    	  	{ "MSG_TEXT_SEARCH_DIMENSION", "Search for Dimension" },
    	  	{ "MSG_TEXT_SEARCH_SCHEMA", "Search for Schema" },
    	  	{ "MSG_TEXT_SEARCH_FACT_SCHEMA", "Search for Fact Schema" },
    	  	{ "MSG_TEXT_SEARCH_FACT_TABLE", "Search for Fact Table" },
    	  	{ "MSG_TEXT_SEARCH_DIMENSION_OBJECT", "Search for Dimension Object" },
    	  	{ "MSG_TEXT_SEARCH_DIMENSION_OWNER", "Search for Available Dimension Owner" },
    	  	{ "MSG_TEXT_SUCCESSFUL_SQL", "PL/SQL procedure successfully completed." },
    	  	
    	  	//************* Error Messages
    	  	{ "ERROR_MSG_CORRECT_ERROR", "Please correct the following error:" },
    	  	{ "ERROR_MSG_CAUGHT_EXCEPTION", "Caught an Exception: " },
    	  	{ "ERROR_MSG_DUPLICATED_CUBE_NAME", "Duplicate cube name with the same schema." },
    	  	{ "ERROR_MSG_EXISTS_DIMENSION", "A dimension alias with the specified name and the dimension owner already exists." },
    	  	{ "ERROR_MSG_EXISTS_MEASURE", "A measure with the specified name already exists." },
    	  	{ "ERROR_MSG_INVALID_CUBE_SCHEMA", "An invalid entry, a valid schema name must be specified." },
    	  	{ "ERROR_MSG_INVALID_DIMENSION", "An invalid entry, a valid dimension object name must be specified." },
    	  	{ "ERROR_MSG_INVALID_DIMENSION_OWNER", "An invalid entry, a valid dimension owner must be specified." },
    	  	{ "ERROR_MSG_INVALID_FACT_SCHEMA", "An invalid entry, a valid fact schema name must be specified." },
    	  	{ "ERROR_MSG_INVALID_FACT_TABLE", "An invalid entry, a valid fact table name must be specified." },
    	  	{ "ERROR_MSG_INVALID_SELECTION_CHOICE", "An invalid selection, you must choose one valid selection." },
    	  	{ "ERROR_MSG_INVALID_SELECTION", "You have submit an invalid selection, please verify with this new default property setting." },
    	  	{ "ERROR_MSG_NO_DIMENSION_BEAN", "Failed to initialize the Dimension Object." },
    	  	{ "ERROR_MSG_NO_GENERAL_BEAN", "Failed to initialize the General Object." },
    	  	{ "ERROR_MSG_NO_MEASURE_BEAN", "Failed to initialize the Measure Object." },
    	  	{ "ERROR_MSG_SELECT_SOURCE_COLUMN", "A source column name must be selected." },
    	  	{ "ERROR_MSG_SPECIFIED_CUBE_NAME", "A cube name must be specified." },
    	  	{ "ERROR_MSG_SPECIFIED_CUBE_SCHEMA", "A valid schema name must be specified." },
    	  	{ "ERROR_MSG_SPECIFIED_DIM_ALIAS", "A dimension alias must be specified." },
    	  	{ "ERROR_MSG_SPECIFIED_DIM_OBJECT", "A valid dimension object must be specified." },
    	  	{ "ERROR_MSG_SPECIFIED_DIM_OWNER", "A valid dimension owner must be specified." },
    	  	{ "ERROR_MSG_SPECIFIED_FACT_SCHEMA", "A valid fact schema name must be specified." },
    	  	{ "ERROR_MSG_SPECIFIED_FACT_TABLE", "A valid fact table name must be specified." },
    	  	{ "ERROR_MSG_SPECIFIED_MEASURE_NAME", "A measure name must be specified." },
    	  	{ "ERROR_MSG_SQL_CUBE_NO_DIMENSION", "No dimension is defined for this cube. "
    	  			+ "A cube must have at least one dimension to be valid." },
    	  	{ "ERROR_MSG_SQL_CUBE_NO_MEASURE", "No measure is defined for this cube. "
    	  			+ "A cube must have at least one measure to be valid." },
    	  	{ "ERROR_MSG_SQL_ERROR", "SQL Error" }
    };
}
