package oracle.sysman.db.rsc.schm;

import java.util.ListResourceBundle;

/**
 * This class contains the localizable strings for English for trigger classes of
 * this schema objects module in DBCP.
 * <p>
 */



public class TriggerMsg extends ListResourceBundle
{

    /**
     * Return the content of this resource bundle.
     *
     * @return Object array containing the strings localized for English.
     */
    public Object[][] getContents()
    {
        // This is the base bundle, the last fallback for any locale that has no bundle of its own
        // or leaves a key out, so removing a key here makes getString throw
        // MissingResourceException wherever no locale bundle supplies it. The shared static array
        // is returned as is and read once on first lookup. The {0} and {0}.{1} entries are
        // MessageFormat patterns filled by position, and the label entries that end in ": " keep
        // that trailing space so the value shown after them is set apart.
        return contents;
    }

    // The Object array containing the localized strings
    static final Object[][] contents =
        {
            // Title of View Trigger Panel
            {"VIEW_TRIGGER", "View Trigger"},
            // Title of Create Trigger Panel
            {"CREATE_TRIGGER", "Create Trigger"},
            // Title of Edit Trigger Panel
            {"EDIT_TRIGGER", "Edit Trigger"},
            // Check box to enable the trigger
            {"ENABLE", "Enable"},
            // A trigger's body
            {"TRIGGER_BODY", "Trigger Body"},
            // Label for the object the trigger is defined on
            {"TRIGGER_ON", "Trigger On"},
            // The WHEN clause of a trigger
            {"WHEN", "When"},
            // A specifier of trigger events
            {"EVENT", "Event"},
            // A trigger type
            {"TRIGGER_FOR_EACH_ROW", "Trigger for each row"},
            //Name of columns referenced in a trigger object
            {"UPDATE_OF_COLUMNS", "Update of Columns"},
            // The referencing clause
            {"REFNG_OLD_AS", "Referencing Old as"},
            {"REFNG_NEW_AS", "Referencing New as"},
            // The name of trigger condition box
            {"CONDITION", "Condition"},
            // Label for the triggering statement
            {"TRIGGERING_STMT", "Triggering Statement"},
            {"REFERENCING", "Referencing"},
            // Name of old value
            {"OLD_AS", "Old as"},
            // Name of new value
            {"NEW_AS", "New as"},
            // Error shown when columns are chosen before a table name is given
            {"UPDATE_COL_ERROR", "Table name must be specified first"},
            // Labels for when the trigger fires
            {"FIRE_TRIGGER", "Fire Trigger"},
            {"FIRE_TRIGGER_ON_EVENT", "Fire Trigger On Event"},
            // Event types
            {"BEFORE", "Before"},
            {"AFTER", "After"},
            {"INSERT", "Insert"},
            {"DELETE", "Delete"},
            {"UPDATE", "Update"},
            // Replace if Exists check box label
            {"REPLACE_IF_EXISTS", "Replace If Exists"},
            // label of combo box of table name
            {"ON_TABLE", "Table: "},
            // label of combo box of view name
            {"ON_VIEW", "View: "},
            // label of combo box of schema name
            {"ON_SCHEMA", "Schema: "},
            {"COLUMN", "Column"},
            {"TRIGGER_FIRE_EVENT", "Fire Trigger?"},
            {"TRIGGER_EVENT_TYPE", "Event Type"},
            {"TRIGGER_COMPILE_SUCCESS", "The trigger has been compiled successfully."},
            {"TRIGGER_COMPILE_ERROR", "The trigger has been compiled with errors."},
            {"TRIGGER_MODIFY_SUCCESS", "The trigger has been modified successfully."},
            {"TRIGGER_NEED_BODY", "Trigger body must be specified."},
            {"TRIGGER_NEED_SCHEMA", "Schema must be specified."},
            {"TRIGGER_NEED_NAME", "Trigger name must be specified."},
            {"TRIGGER_NEED_EVENT", "At least one trigger event need to be specified."},
            {"TRIGGER_NEED_VIEW_NAME", "View name must be specified."},
            {"TRIGGER_NEED_TABLE_NAME", "Table name must be specified."},
            // Header of Edit Trigger Panel
            {"EDIT_TRIGGER_HEADER", "Edit Trigger: {0}.{1}"},
            // Header of View Trigger Panel
            {"VIEW_TRIGGER_HEADER", "View Trigger: {0}.{1}"},
            {"SUCCESS_CREATE_TRIGGER_WITH_WARNING", "Trigger {0} has been created with compilation errors."}
        };
}
