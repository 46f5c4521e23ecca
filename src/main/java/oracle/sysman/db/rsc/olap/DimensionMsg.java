/*
 * Supplies the English display text for a dimension editor's labels, page titles, dialog text,
 * wizard prompts and error messages as a java.util.ListResourceBundle. Each row of the contents
 * table pairs a key from DimensionMsgID with its text, and ResourceBundle lookups by that key
 * return the text. Under ResourceBundle's standard loading, a subclass in the same package whose
 * name adds a locale suffix wins for that locale and falls back here for any key it lacks. Some
 * texts carry numbered placeholders that the caller fills in, so argument order at the call site
 * must match the numbering in the text.
 */
package oracle.sysman.db.rsc.olap;

import java.util.ListResourceBundle;

/**
 * Extends ListResourceBundle so that the lookup table is built from getContents. The superclass
 * reads the pairs on the first lookup, stores them in a map keyed by the first element, and
 * answers handleGetObject and getKeys from that map. A null key or value in any pair makes that
 * first lookup throw NullPointerException. If a key appears twice, the later pair silently
 * replaces the earlier one.
 */
public class DimensionMsg extends ListResourceBundle
{
    /**
     * ResourceBundle.getBundle creates class-based bundles by reflection through a public
     * no-argument constructor, so the bundle cannot be loaded if this constructor stops being
     * public or gains parameters. It needs no state because all text lives in the static contents
     * table.
     */
    public DimensionMsg()
    {
    }

    /**
     * Returns the pairs that the superclass turns into its lookup map. In each inner array the key
     * must be a String at index 0 and the value must sit at index 1. Lookups compare key strings
     * with equals, so the match is made on the value of the DimensionMsgID constant, not on the
     * constant's name.
     */
    public Object[][] getContents()
    {
    	// Returns the static array itself, so every instance of this bundle shares one table. The
    	// superclass calls this only once per instance, when it first needs a value.
    	return contents;
    }
    
    /**
     * To add a text, add a constant to DimensionMsgID and a row here with that constant as key.
     * Values holding {0}, {1} or {2} follow java.text.MessageFormat pattern syntax. For example,
     * EDIT_DIM formatted with SALES gives "Edit Dimension: SALES", and
     * MSG_DELETE_CONFIRMATION_LEVEL_QUESTION takes name, type and table in that order.
     * Backslash-quote sequences put literal double quotes into the text. A single quote in a
     * formatted value acts as MessageFormat quoting and must be written twice. ERR_MIN_LEVEL and
     * ERR_HIERARCHY_MIN_LEVEL have identical text but remain separate entries.
     */
    static final Object[][] contents = {
        {DimensionMsgID.ATTRIBUTES, "Attributes"},
        {DimensionMsgID.HIERARCHIES, "Hierarchies"},
        {DimensionMsgID.OLAP_OPTIONS, "OLAP Options"},
        {DimensionMsgID.JOIN_KEYS, "Join Keys"},
        {DimensionMsgID.DETAILS, "Details"},
        {DimensionMsgID.LEVELS, "Levels"},
        {DimensionMsgID.TABLE,"Table"},
        {DimensionMsgID.COLUMNS,"Columns"},
        {DimensionMsgID.HIERARCHICAL,"Hierarchical"},
        {DimensionMsgID.LEVEL,"Level"},
        {DimensionMsgID.HIERARCHY,"Hierarchy"},
        {DimensionMsgID.ATTRIBUTE,"Attribute"},
        {DimensionMsgID.ASCENDING,"Ascending"},
        {DimensionMsgID.DESCENDING,"Descending"},
        {DimensionMsgID.COMP,"Component"}, 
        {DimensionMsgID.TYPE,"Type"}, 
        {DimensionMsgID.DISP_NAME,"Display Name"}, 
        {DimensionMsgID.DESCR,"Description"}, 
        {DimensionMsgID.ATTRIB_SRC_COL,"Attribute Source Column"}, 
        {DimensionMsgID.LEVEL_SRC_COLS,"Level [Attribute Source Column]"}, 
        {DimensionMsgID.PARENT,"Parent Level"}, 
        {DimensionMsgID.CHILD,"Child Level"}, 
        {DimensionMsgID.LEVEL_PAIR,"Parent Child Level Pair"}, 
        {DimensionMsgID.PARENT_COL,"Parent Column"}, 
        {DimensionMsgID.CHILD_COL,"Child Column"}, 
        {DimensionMsgID.DISP_LEVELS,"Display Levels"}, 
        {DimensionMsgID.DISP_LEV_JKS,"Display Levels and Join Keys"}, 
        {DimensionMsgID.MODIFY_LEVELS,"Edit Hierarchy Levels"}, 
        {DimensionMsgID.DISP_JOIN_COLS,"Display Join Columns"}, 
        {DimensionMsgID.ADD_HIER,"Add Hierarchy"}, 
        {DimensionMsgID.ADD_LEVEL,"Add Level"}, 
        {DimensionMsgID.ADD_ATTR,"Add Attribute"}, 
        {DimensionMsgID.EDIT_HIER,"Edit Hierarchy"}, 
        {DimensionMsgID.EDIT_LEVEL,"Edit Level"}, 
        {DimensionMsgID.EDIT_ATTR,"Edit Attribute"}, 
        {DimensionMsgID.MODIFY_JKS,"Modify Join Keys"}, 
        {DimensionMsgID.LEVELS_FOR,"Levels For {0}"}, 
        {DimensionMsgID.JOINS_FOR_PAR_LEV,"Joins For Parent Level {0}"}, 
        {DimensionMsgID.VALID,"Valid"}, 
        {DimensionMsgID.NOT_VALID,"Not Valid"},
        {DimensionMsgID.DATA_MODEL,"Data Model"},
        {DimensionMsgID.DISP_NAME_DESC,"Display Names and Descriptions"},
        {DimensionMsgID.NORMAL,"Normal"},
        {DimensionMsgID.TIME,"Time"},
        {DimensionMsgID.LEVEL_NAME,"Level Name"},
        {DimensionMsgID.HIER_NAME,"Hierarchy Name"},
        {DimensionMsgID.ATTRIB_TYPE,"Attribute Type"},
        {DimensionMsgID.PLURAL_NAME,"Plural Name"},
        {DimensionMsgID.DEF_DISP_HIER,"Default Display Hierarchy"},
        {DimensionMsgID.PRIMARY_ORDER,"Primary Order"},
        {DimensionMsgID.SECONDARY_ORDER,"Secondary Order"},
        {DimensionMsgID.NO_LEVEL_ATTRS,"No level attributes"},
        
//      Dimension title strings
        {DimensionMsgID.CREATE_DIM, "Create Dimension"},
        {DimensionMsgID.EDIT_DIM, "Edit Dimension: {0}"},
        {DimensionMsgID.VIEW_DIM, "View Dimension: {0}"},
        {DimensionMsgID.TITLE_GENERAL, "Oracle Enterprise Manager - Dimension General"},
        {DimensionMsgID.TITLE_LEVELS, "Oracle Enterprise Manager - Dimension Levels"},
        {DimensionMsgID.TITLE_ATTRIBUTES, "Oracle Enterprise Manager - Dimension Attributes"},
        {DimensionMsgID.TITLE_HIERARCHIES, "Oracle Enterprise Manager - Dimension Hierarchies"},
        {DimensionMsgID.TITLE_OLAP_OPTIONS, "Oracle Enterprise Manager - Dimension OLAP Options"},
        {DimensionMsgID.TITLE_JOIN_KEYS, "Oracle Enterprise Manager - Dimension Join Keys"},
//      Wizard titles
        {DimensionMsgID.TITLE_MODIFY_JKS, "Oracle Enterprise Manager - Modify Join Keys"},
        {DimensionMsgID.TITLE_ADD_HIER, "Oracle Enterprise Manager - Add Hierarchy"},
        {DimensionMsgID.TITLE_ADD_LEVEL, "Oracle Enterprise Manager - Add Level"},
        {DimensionMsgID.TITLE_ADD_ATTR, "Oracle Enterprise Manager - Add Attribute"},
        {DimensionMsgID.TITLE_MOD_HIER_LEVELS, "Oracle Enterprise Manager - Modify Hierarchy Levels"},
        
        {DimensionMsgID.TITLE_VIEW, "Oracle Enterprise Manager - Dimension"},
//      Confirmation Buttons
		{DimensionMsgID.BUTTON_YES, "Yes"},
		{DimensionMsgID.BUTTON_NO, "No"},
		
//		Confimation/Information Dialog title
		{DimensionMsgID.TITLE_DELETE_ATTRIBUTE, "Delete Attribute"},
		{DimensionMsgID.TITLE_DELETE_HIERARCHY, "Delete Hierarchy"},
		{DimensionMsgID.TITLE_DELETE_LEVEL, "Delete Level"},
		{DimensionMsgID.MESSAGE_TYPE_CONFIRMATION, "Confirmation"},
		{DimensionMsgID.MESSAGE_TYPE_INFORMATION, "Information"},
		
		{DimensionMsgID.MSG_DELETE_CONFIRMATION_ATTRIBUTE_BODY, "Deleting a attribute removes the selected attribute and all its associated data with this dimension."},
		{DimensionMsgID.MSG_DELETE_CONFIRMATION_ATTRIBUTE_QUESTION, "Are you sure you want to delete attribute \"{0} (Type: {1})\"?"},
		{DimensionMsgID.MSG_DELETE_CONFIRMATION_HIERARCHY_BODY, "Deleting a hierarchy removes the selected hierarchy and all its associated data with this dimension."},
		{DimensionMsgID.MSG_DELETE_CONFIRMATION_HIERARCHY_QUESTION, "Are you sure you want to delete hierarchy \"{0} (Levels:{1})\"?"},
		{DimensionMsgID.MSG_DELETE_CONFIRMATION_LEVEL_BODY, "Deleting a level removes the selected level and all its associated data with this dimension."},
		{DimensionMsgID.MSG_DELETE_CONFIRMATION_LEVEL_QUESTION, "Are you sure you want to delete level \"{0} (Type:{1}, Table:{2})\"?"},
		{DimensionMsgID.MSG_DIMENSION_ATTRIBUTE_ONE_LONG, "Only one attribute could be specified as Long Description type per dimension."},
		{DimensionMsgID.MSG_DIMENSION_ATTRIBUTE_ONE_SHORT, "Only one attribute could be specified as Short Description type per dimension."},
//		Other Dimension related message
		{DimensionMsgID.MSG_TEXT_CONFIRM_TIP, "This will generate the SQL for this operation. The SQL will not execute until you click the \"Apply\" button on the dimension property page."},
		
//		Dimension Attribute
		{DimensionMsgID.ATTRIBUTE_NORMAL, "Normal"},
		{DimensionMsgID.ATTRIBUTE_LONG_DESCRIPTION, "Long Description"},
		{DimensionMsgID.ATTRIBUTE_SHORT_DESCRIPTION, "Short Description"},
		{DimensionMsgID.ATTRIBUTE_TYPE_END_DATE, "End Date"},
		{DimensionMsgID.ATTRIBUTE_TYPE_TIME_SPAN, "Time Span"},
		
//		Dimension Time Level
		{DimensionMsgID.TIME_DIMENSION_LEVEL_DAY, "Day"},
		{DimensionMsgID.TIME_DIMENSION_LEVEL_MONTH, "Month"},
		{DimensionMsgID.TIME_DIMENSION_LEVEL_QUARTER, "Quarter"},
		{DimensionMsgID.TIME_DIMENSION_LEVEL_YEAR, "Year"},
		{DimensionMsgID.TIME_DIMENSION_ATTRIBUTE_END_DATE, "End_Date"},
		{DimensionMsgID.TIME_DIMENSION_ATTRIBUTE_TIME_SPAN, "Time_Span"},
		
//		Dimension Wizard Strings
		{DimensionMsgID.SELECT_TABLE, "Select Table"},
		{DimensionMsgID.SELECT_A_TABLE, "Select a Table"},
		{DimensionMsgID.SELECT_TABLE_FROM_LIST, "Select a table from the following list."},
		{DimensionMsgID.SELECT_COLUMNS, "Select Columns"},
		{DimensionMsgID.SELECT_COLUMNS_FROM_LIST, "Select columns from the following list."},
		{DimensionMsgID.SELECTED_COLUMNS, "Selected Columns"},
		{DimensionMsgID.AVAILABLE_COLUMNS, "Available Columns"},
		{DimensionMsgID.POPULATE_COLUMNS, "Populate Columns"},
		{DimensionMsgID.SELECTED_ATTRIBUTES, "Selected Attributes"},
		{DimensionMsgID.AVAILABLE_ATTRIBUTES, "Available Attributes"},
		{DimensionMsgID.LEVEL_ATTRIBUTE, "Level Attribute"},
		{DimensionMsgID.SELECT_LEVELS, "Select Levels"},
		{DimensionMsgID.SELECT_LEVELS_FROM_LIST, "Select levels from the following list."},
		{DimensionMsgID.SELECTED_LEVELS, "Selected Levels"},
		{DimensionMsgID.AVAILABLE_LEVELS, "Available Levels"},
		{DimensionMsgID.NONE, "None"},
		
//		Dimension Search table
		{DimensionMsgID.BUTTON_GO, "Go"},
		{DimensionMsgID.MSG_TEXT_SEARCH_ITEM, "To find your item, enter a word in the text field, then select the \"Go\" button. To see a list of all items, clear the search box and click the \"Go\" button."},
		{DimensionMsgID.MSG_TEXT_SEARCH_TABLE, "Search for Table"},
		
        // error messages

        {DimensionMsgID.ERR_DIMENSION_EXISTS, "A dimension with the specified name already exists."},
        {DimensionMsgID.ERR_LEVEL_EXISTS, "A level with the specified name already exists."},
        {DimensionMsgID.ERR_HIERARCHY_EXISTS, "A hierarchy with the specified name already exists."},
        {DimensionMsgID.ERR_ATTRIBUTE_EXISTS, "An attribute with the specified name already exists."},
        {DimensionMsgID.ERR_HIERARCHY_MIN_LEVEL, "Each hierarchy must contain at least one parent and one child level. Please specify at least two levels for the hierarchy."},
        {DimensionMsgID.ERR_MSG_INVALID_SCHEMA, "An invalid entry, a valid schema name must be specified."},
        {DimensionMsgID.ERR_NO_NEW_LEVEL_ATTRIBUTE, "There are no new levels for the attribute to add."},
        {DimensionMsgID.ERR_NO_ATTRIBUTE_SOURCE_COLUMN, "You must select one Attribute Source Column."},
        {DimensionMsgID.ERR_NO_DIM_NAME, "A dimension name must be specified."},
        {DimensionMsgID.ERR_NO_HIER_NAME, "A hierarchy name must be specified."},
        {DimensionMsgID.ERR_NO_LEVEL_NAME, "A level name must be specified."},
        {DimensionMsgID.ERR_NO_ATTR_NAME, "An attribute name must be specified."},
        {DimensionMsgID.ERR_DIM_INIT, "Failed to initialize dimension object: {0}."},
        {DimensionMsgID.ERR_CLIENT_LOCALE, "Error - got a null returned for NLSUtil.getClientLocale()"},
        {DimensionMsgID.ERR_GENERAL, "Error processing the dimension object."},
        {DimensionMsgID.ERR_METADATA, "This dimension does not have complete metadata as needed for use by Oracle OLAP services. This is because either it was created in an earlier version of Oracle database or it was created by an application other than EM Console. EM Console will automatically generate the default metadata for the dimension to make it valid for Oracle OLAP services. Review the metadata changes, make further modifications if necessary and click \"Apply\" to submit the changes."},
//      Client Side Errors
		{DimensionMsgID.ERR_MIN_LEVEL, "Each hierarchy must contain at least one parent and one child level. Please specify at least two levels for the hierarchy."},
		{DimensionMsgID.ERR_INVALID_NUMBER_OF_LEVEL, "There should be at least one level for the dimension."},
		{DimensionMsgID.ERR_INVALID_LEVELS_FOR_HIER, "The levels for hierarchy {0} are invalid."},
		{DimensionMsgID.ERR_INVALID_JOINKEYS_FOR_HIER, "The join keys for hierarchy {0} are invalid"},
		{DimensionMsgID.ERR_AT_LEAST_ONE_COLUMN_FOR_EACH_LEVEL, "There should be at least one column for each level."},
		{DimensionMsgID.ERR_MULTI_SAME_TYPE_LEVELS_FOR_HIER, "There are more than one level with type {0} in hierarchy {1}, and this is invalid. Please make any necessary changes."},
	};
}
