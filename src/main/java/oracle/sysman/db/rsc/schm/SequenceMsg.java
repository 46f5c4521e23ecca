/*
 * Supplies the English display text for the sequence create, view and edit pages as a key/value
 * table that ResourceBundle lookup reads through getContents. The keys match the constants of
 * SequenceMsgID one for one. EDIT_SEQ_HEADER and VIEW_SEQ_HEADER each take two placeholder
 * arguments, shown as {0}.{1}.
 */
package oracle.sysman.db.rsc.schm;

import java.util.ListResourceBundle;

public class SequenceMsg extends ListResourceBundle
{
	/**
	 * Hands back the shared static array; the base class builds its lookup map from it on first
	 * use.
	 */
	public Object[][] getContents() {
		return contents;
	}

	/**
	 * Values are returned exactly as written, including the leading space on each error text and
	 * the trailing space on CYCLE_VALUES_CHECKBOX. Row order does not affect lookup.
	 */
	static final Object[][] contents = {
		{ "SEQUENCE",               "Sequence" },
		{ "GENERAL",                "General" },
		{ "CREATE_SEQUENCE",        "Create Sequence" },
		{ "VIEW_SEQUENCE",          "View Sequence" },
		{ "EDIT_SEQUENCE",          "Edit Sequence" },
		{ "EDIT_SEQ_HEADER",        "Edit Sequence: {0}.{1}" },
		{ "VIEW_SEQ_HEADER",        "View Sequence: {0}.{1}" },
		{ "TYPE",                   "Type" },
		{ "ASCENDING",              "Ascending" },
		{ "DESCENDING",             "Descending" },
		{ "MINIMUM",                "Minimum Value" },
		{ "MAXIMUM",                "Maximum Value" },
		{ "VALUE",                  "Value" },
		{ "UNLIMITED",              "Unlimited" },
		{ "INITIAL",                "Initial" },
		{ "INTERVAL",               "Interval" },
		{ "LAST_NUMBER",            "Last Number" },
		{ "CYCLE_VALUES_CHECKBOX",  "Cycle Values - Sequence will wrap around on reaching limit " },
		{ "ORDER_VALUES_CHECKBOX",  "Order Values - Sequence numbers will be generated in order" },
		{ "CACHE_OPTIONS",          "Cache Options" },
		{ "USE_CACHE",              "Use Cache" },
		{ "NO_CACHE",               "No Cache" },
		{ "CACHE_SIZE",             "Cache Size" },
		{ "CACHE_DEFAULT_OPTION",   "Use the default cache size" },
		{ "CACHE_SPECIFIC_OPTION",  "Use a specific cache size" },
		{ "CACHE_NONE_OPTION",      "Do not use a cache" },
		{ "NO_NAME_ERROR",          " Name must be specified" },
		{ "NO_SCHEMA_ERROR",        " Schema must be specified" },
		{ "MAXVAL_NOT_INT_ERROR",   " Maximum value must be an integer" },
		{ "MINVAL_NOT_INT_ERROR",   " Minimum value must be an integer" },
		{ "INITIAL_NOT_INT_ERROR",  " Initial value must be an integer" },
		{ "INTERVAL_NOT_INT_ERROR", " Interval must be an integer" },
		{ "INTERVAL_ZERO_ERROR",    " Interval cannot be zero" },
		{ "CACHE_NEG_ERROR",        " Cache must be non-negative" },
	};
}
