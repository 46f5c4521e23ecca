/*
 * Supplies the English text for the measure folder screens as a ListResourceBundle. String keys
 * for titles, button labels, column headers, search help, confirmation prompts and error messages
 * each map to the text shown. With no locale suffix in its class name, it is the base bundle of
 * its family. getBundle uses it when no locale-specific class matches, and any locale variant
 * falls back to it for keys it lacks.
 */
package oracle.sysman.db.rsc.olap;

import java.util.ListResourceBundle;

/**
 * Lookup comes from ListResourceBundle; a base bundle normally has no parent, so a key absent from
 * this table ends in MissingResourceException from getString.
 */
public class MeasfldrMsg extends ListResourceBundle {
    /**
     * Public and argument-free because getBundle instantiates bundle classes reflectively through
     * such a constructor.
     */
    public MeasfldrMsg() {
    }

    /**
     * Hands ListResourceBundle the shared table, not a copy. It is read once on first lookup, and
     * a row with a null key or value would throw NullPointerException then.
     */
    public Object[][] getContents() {
      return contents;
    }

    /**
     * Rows are {key, value} pairs; the tabs between them are only whitespace. Values with numbered
     * markers are returned raw: MSG_DELETE_CONFIRMATION_MEASURE_QUESTION takes schema, cube and
     * measure in that order. Formatting it with MessageFormat and SALES_SCH, C1, M1 ends it with
     * "(Schema:SALES_SCH, Cube:C1, Measure: M1)?".
     */
    static final Object[][] contents = {

        {"CREATE_MEASFLDR",	"Create Measure Folder"},
          {"EDIT_MEASFLDR",	"Edit Measure Folder: {0}"},
          {"VIEW_MEASFLDR",	"View Measure Folder: {0}"},
          {"TITLE_GENERAL",	"Oracle Enterprise Manager - Measure Folder General"},
          {"TITLE_MODIFY_MEASURES",	"Oracle Enterprise Manager - Modify Measures"},
          {"TITLE_VIEW",	"Oracle Enterprise Manager - Measure Folder"},
          {"MODIFY_MEASURES",	"Modify Measures"},
          {"SELECTED_MEASURES",	"Selected Measures"},
          {"AVAILABLE_MEASURES",	"Available Measures"},
          {"ROOT",	"<root>"},
          {"ADD_MEASURES",	"Add Measures"},
          {"DELETE_MEASURE",      "Delete Measure"},
          {"HEADER_SQL",	"SQL"},
          {"MESSAGE_TYPE_CONFIRMATION",	"Confirmation"},
          {"MESSAGE_TYPE_ERROR",	"Error"},
          {"MESSAGE_TYPE_INFORMATION",	"Information"},
          {"MESSAGE_TYPE_WARNING",	"Warning"},
          {"MESSAGE_TYPE_VALIDATION_ERROR",	"Validation Error"},
          {"MESSAGE_TYPE_EXCEPTION_ERROR",	"Exception Error"},
          {"BUTTON_ADD",	"Add"},
          {"BUTTON_CANCEL",	"Cancel"},
          {"BUTTON_DELETE",	"Delete"},
          {"BUTTON_GO",	"Go"},
          {"BUTTON_NO",	"No"},
          {"BUTTON_OK",	"Ok"},
          {"BUTTON_SELECT",	"Select"},
          {"BUTTON_YES",	"Yes"},
          {"COL_HEADER_CUBE_NAME",	"Cube Name"},
          {"COL_HEADER_MEASURE_NAME",	"Measure Name"},
          {"COL_HEADER_SCHEMA",	"Schema"},
          {"COL_HEADER_STATE",	"State"},
          {"LABEL_DESCRIPTION",	"Description"},
          {"LABEL_DESCRIPTION_LONG",	"Long Description"},
          {"LABEL_DESCRIPTION_SHORT",	"Short Description"},
          {"LABEL_MEASURE",	"Measure"},
          {"LABEL_NAME",	"Name"},
          {"LABEL_PARENT_FOLDER",	"Parent Folder"},
          {"LABEL_SEARCH",	"Search"},
          {"ERROR_MSG_CORRECT_ERROR",	"Please correct the following error:"},
          {"ERROR_MSG_SPECIFIED_MEASURE_FOLDER_NAME",	"A measure folder name must be specified."},
          {"ERROR_MSG_DUPLICATE_MEASURE_FOLDER_NAME",	"The measure folder name already exists in the same parent folder."},
          {"MSG_DELETE_CONFIRMATION_MEASURE_BODY",	"Deleting a measure removes the measure from this folder."},
          {"MSG_DELETE_CONFIRMATION_MEASURE_QUESTION",	"Are you sure you want to delete measure (Schema:{0}, Cube:{1}, Measure: {2})?"},
          {"MSG_NO_OBJECT_FOUND",	"No object found."},
          {"MSG_STATE_NEW",	"New"},
          {"MSG_TEXT_CONFIRM_TIP",	"This will generate the SQL for this operation. The SQL will not execute until you click the \"Apply\" button on the property page."},
          {"MSG_TEXT_SEARCH_ITEM",	"To find your item, enter a word in the text field, then select the \"Go\" button. To see a list of all items, clear all search boxes and click the \"Go\" button."},
          {"MSG_TEXT_SUCCESSFUL_MODIFIED",	"Measure Folder {0} has been modified successfully."},
          {"MSG_TEXT_SUCCESSFUL_SQL",	"PL/SQL procedure successfully completed."},
          {"ERR_MEASFLDR_INIT",   "Failed to initialize measure folder object: {0}."},
          {"ERR_CLIENT_LOCALE",   "Error - got a null returned for NLSUtil.getClientLocale()"},
          {"ERR_GENERAL",   "Error processing the measure folder object."}
    };
}
