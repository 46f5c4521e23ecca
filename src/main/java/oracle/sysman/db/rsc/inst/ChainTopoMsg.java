package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

/**
 * Base ChainTopoMsg bundle, used for locales with no closer match. The keys must match the
 * constants in ChainTopoMsgID. Several values end in a space, so callers that append text after
 * them keep the gap.
 */
public class ChainTopoMsg extends ListResourceBundle
{
	// Returns the contents of this ResourceBundle.
	public Object[][] getContents()
	{
		// ListResourceBundle takes its key map from this array on the first lookup. The same array
		// object is returned on every call.
		return contents;
	}
 	
	// The content of this ResourceBundle is a 2-dimensional array
	// of Objects.  Each row consists of two elements.
	// The first element is a String key; the second element
	// is the associated message, which may be a String or another
	// Object.
	static final Object[][] contents = 
  {
    {"GRAPHID_NOT_FOUND", "graphID parameter is required, but not present in the request."},
    {"PROGRAM",               "Program "}, 
    {"EVENT_SCHEDULE",        "Event Schedule "}, 
    {"SUBCHAIN",        "Subchain "}, 
    {"CONDITION",        "Condition "}, 
    { "ACTION",         "Action "}, 
    { "BEGIN",           "begin"}, 
    { "END",              "End" }, 
    {"CHAIN",              "Chain" }, 
    {"COND_BEGIN",         "Condition"},
    {"RULE",         "Rule"},
    {"EXPAND_ALL",             "Expand All" }, 
    {"COLLAPSE_ALL",            "Collapse All" },
    {"ICON_LEGEND_HEADER",      "Icon Key" },
	};
}
