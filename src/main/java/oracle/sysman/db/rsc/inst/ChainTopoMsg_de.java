package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

/**
 * German chain topology bundle. Keys left out here fall back to the base ChainTopoMsg through the
 * parent chain. Unlike the base, PROGRAM and SUBCHAIN have no trailing space, while EVENT_SCHEDULE
 * and ACTION do.
 */
public class ChainTopoMsg_de extends ListResourceBundle
{
	// Returns the contents of this ResourceBundle.
	public Object[][] getContents()
	{
		// Read once by ListResourceBundle to build the lookup map. Later changes to the array are
		// not seen.
		return contents;
	}
 	
	// The content of this ResourceBundle is a 2-dimensional array
	// of Objects.  Each row consists of two elements.
	// The first element is a String key; the second element
	// is the associated message, which may be a String or another
	// Object.
	static final Object[][] contents = 
  {
    {"GRAPHID_NOT_FOUND", "Parameter graphID ist erforderlich, in der Anforderung jedoch nicht enthalten."},
    {"PROGRAM",               "Programm" }, 
    {"EVENT_SCHEDULE",        "Ereignisausführungsplan "}, 
    {"SUBCHAIN",              "Unterkette"}, 
    {"CONDITION",        "Bedingung"}, 
    {"ACTION",         "Aktion "}, 
    {"BEGIN",           "Beginn"}, 
    {"END",              "Ende" }, 
    {"CHAIN",              "Kette" }, 
    {"COND_BEGIN",         "Bedingung"},
    {"RULE",         "Regel"},
    {"EXPAND_ALL",             "Alles einblenden" }, 
    {"COLLAPSE_ALL",            "Alles ausblenden" },
  };
}
